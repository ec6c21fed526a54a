/*
 * Queries the SalepbEmpScope rows of one master record, for the employee scope block. setup looks
 * for a recKey criterion and reuses its value as a masRecKey = value filter. It then records the
 * built SQL and bound values in the inherited fields.
 */
package com.solrolin.app.spbstk;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SalepbEmpScope;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SalepbEmpScopeDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SalepbEmpScopeDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String EMP_ID = "empId";

    public SalepbEmpScopeDBT(final Block block) {
        super(block);
    }

    /**
     * Only the first recKey item is read, so recKey = 300 gives masRecKey = 300; when none is
     * present, CriteriaItem.NEVER_TRUE is the sole criterion.
     */
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Ordered by empId by default; order items from the block, when present, take over
        // completely.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SalepbEmpScope.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{EMP_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters array is a copy, so clearing the working list does not affect it.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
