/*
 * Builds the prepared statement that loads PosMcScopeVip class rows for one master record; the
 * rows are ordered by classId unless order items are supplied.
 */
package com.solrolin.app.poscam;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosMcScopeVip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosMcScopeVipDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(PosMcScopeVipDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String CLASS_ID = "classId";

    public PosMcScopeVipDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE unless a recKey criterion is present; the first recKey
        // item found becomes masRecKey = value, so a recKey of 101 gives the single criterion
        // masRecKey = 101.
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
        // feedBackParameters, filled by toSQLWithAnds, becomes the statement parameters; any
        // supplied order items replace the default classId order entirely.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PosMcScopeVip.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{CLASS_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray makes a new array, so the clear that follows leaves the parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
