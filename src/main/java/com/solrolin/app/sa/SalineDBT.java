/*
 * Builds the query that loads the SALINE lines of one master record. setup copies the value of the
 * block's recKey criterion into a masRecKey = condition. It stores the SQL and its bind values in
 * the inherited fields that DatabaseBufferingThread runs.
 */
package com.solrolin.app.sa;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Saline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SalineDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List parameters = new ArrayList();

        // Stays CriteriaItem.NEVER_TRUE when the block gives no recKey criterion.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The master's key is matched against masRecKey as a BigDecimal; only the first
                // recKey criterion counts, and every other criterion is left out.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // Lines are sorted by lineNo unless the caller supplies order items.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Saline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, parameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // The values were already copied into the array, so clearing the list leaves the
        // statement's values as they are.
        parameters.clear();
    }
    private final static Log LOG = LogFactory.getLog(SalineDBT.class);
    private final static String REC_KEY = "recKey";
    private final static String MAS_REC_KEY = "masRecKey";
    private final static String LINE_NO = "lineNo";

    public SalineDBT(Block block) {
        super(block);
    }
}
