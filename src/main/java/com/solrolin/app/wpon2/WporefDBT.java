/*
 * Builds the query that loads the Wporef rows of one master record. setup() turns the block's
 * recKey criterion into an equality test on masRecKey, so rows are matched by their master's key,
 * not their own. It then appends the block's order items or, if there are none, lineNo then
 * recKey.
 */
package com.solrolin.app.wpon2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Wporef;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WporefDBT
        extends DatabaseBufferingThread {

    private final static Log LOG = LogFactory.getLog(WporefDBT.class);
    private final static String REC_KEY = "recKey";
    private final static String MAS_REC_KEY = "masRecKey";
    private final static String LINE_NO = "lineNo";

    public WporefDBT(Block block) {
        super(block);
    }

   @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // This is used unchanged when no criterion is named recKey, so the query still gets
        // exactly one condition.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : this.getCriteriaItems()) {
            if (REC_KEY.equals(ci.getFieldName())) {

                // Only the first recKey criterion counts; break stops the search there.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(ci.getValue());
                break;
            }
        }

        this.local = false;
        this.preparedStatementSQL = SQLUtility.toSQLWithAnds(Wporef.class, null,
                new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters);
        this.preparedStatementSQL += (this.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{})
                : SQLUtility.toOrderBy(this.getOrderItems());
        // toArray returns a new array, so clearing the list next leaves these parameters intact.
        this.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
