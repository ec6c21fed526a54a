/*
 * Builds the query that loads Assetadjline rows belonging to one master record, for the inherited
 * DatabaseBufferingThread machinery to run. setup turns the master's recKey criterion into a
 * masRecKey equality filter and orders lines by lineNo unless the block supplies its own order.
 */
package com.solrolin.app.assetadj;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetadjline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetadjlineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(AssetadjlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public AssetadjlineDBT(Block block) {
        super(block);
    }

    public void setup() {
        List feedBackParameters = new ArrayList();

        // NEVER_TRUE stays in place when no recKey criterion is given, so the query then returns
        // no lines rather than every line in the table.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Assetadjline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the collected values into a new array, so clearing the list
        // does not touch the statement parameters.
        feedBackParameters.clear();
    }
}
