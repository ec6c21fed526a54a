/*
 * Loads the reference lines that belong to one master record. setup() finds the first recKey
 * criterion among the block's criteria and reuses its value as a masRecKey equality filter on
 * Replacetrref. If no recKey criterion is present, the fallback CriteriaItem.NEVER_TRUE is used as
 * the only criterion. The resulting SQL and its parameters are stored in the inherited
 * prepared-statement fields.
 */
package com.solrolin.app.replacetr;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Replacetrref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReplacetrrefDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(ReplacetrrefDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";

    @Override
    public void setup() {
        // create feedback paramater list
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays the fallback unless a recKey criterion is found below.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used; any later ones are ignored.
                break;
            }
        }

        super.local = false;
        // With no order items from the block, rows are ordered by lineNo, then recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Replacetrref.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public ReplacetrrefDBT(Block block) {
        super(block);
    }

}
