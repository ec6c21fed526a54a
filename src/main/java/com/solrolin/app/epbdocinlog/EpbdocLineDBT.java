/*
 * Builds the SQL for the line block. The value of the incoming recKey criterion is compared with
 * each line's masRecKey, so only lines carrying that key are fetched. The SQL and bind values are
 * stored in the inherited fields.
 */
package com.solrolin.app.epbdocinlog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpbdocLine;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbdocLineDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(EpbdocLineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public EpbdocLineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a recKey criterion the NEVER_TRUE item is used as it is.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The criterion arrives under recKey but the test is on masRecKey, declared as
                // BigInteger with '='. Only the first recKey criterion is used.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // The default order is lineNo, then recKey, which breaks ties between lines that share a
        // line number.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpbdocLine.class,
                    null,
                    new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // Bind values are copied after toSQLWithAnds fills the list, and the copy is unaffected by
        // the clear.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
