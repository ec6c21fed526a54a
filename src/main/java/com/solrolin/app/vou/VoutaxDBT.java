/*
 * Builds the prepared query that loads the Voutax rows of one voucher. setup rewrites the block's
 * recKey criterion as a BigDecimal "masRecKey =" condition. Rows are ordered by recKey unless the
 * block supplies order items. If no recKey criterion is found, the query keeps
 * CriteriaItem.NEVER_TRUE.
 */
package com.solrolin.app.vou;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Voutax;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VoutaxDBT extends DatabaseBufferingThread {
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    private static final Log LOG = LogFactory.getLog(VoutaxDBT.class);

    public VoutaxDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        List<Object> parameters = new ArrayList<>();
        CriteriaItem criteriaItem = CriteriaItem.NEVER_TRUE;
        
        // Only the first recKey criterion matters; the break skips the rest.
        for (CriteriaItem keyCriteriaItem : super.getCriteriaItems()) {
            if (VoutaxDBT.REC_KEY.equals(keyCriteriaItem.getFieldName())) {
                // The parent's key becomes the filter on this table's masRecKey column, so recKey
                // 500 selects the rows whose masRecKey is 500.
                criteriaItem = new CriteriaItem(VoutaxDBT.MAS_REC_KEY, BigDecimal.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(keyCriteriaItem.getValue());
                break;
            }
        }

        local = false;
        preparedStatementSQL = 
            SQLUtility.toSQLWithAnds(Voutax.class, null, new CriteriaItem[] {criteriaItem}, parameters)            
            + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {VoutaxDBT.REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is taken while parameters still holds the values bound by toSQLWithAnds,
        // before the clear on the next line.
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
