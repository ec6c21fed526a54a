/*
 * Builds the query that loads the line rows for one header. setup looks for a recKey item among
 * the incoming criteria and turns its value into an equality filter on masRecKey. If no recKey
 * item is found, it keeps CriteriaItem.NEVER_TRUE as the filter. It then fills the superclass's
 * prepared SQL and bind parameters. Rows are ordered by the caller's order items, or by lineNo
 * then recKey when none are given.
 */
package com.solrolin.app.csrinn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Csrinline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CsrinlineDBT extends DatabaseBufferingThread {

    public void setup() {


        List<Object> feedBackParameters = new ArrayList<>();

        // Only the first recKey criterion is used, because the loop breaks on it. For example, a
        // criterion recKey = 1001 becomes masRecKey = 1001.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // toSQLWithAnds appends the bind values to feedBackParameters while it builds the WHERE
        // clause.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Csrinline.class,
                null,
                new CriteriaItem[]{
                    masRecKeyCriteriaItem
                },
                feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values into a new array, so clearing the list afterwards leaves the
        // stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(CsrinlineDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";

    public CsrinlineDBT(Block block) {
        super(block);
    }
}
