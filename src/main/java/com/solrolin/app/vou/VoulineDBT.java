/*
 * Builds the prepared query that loads the Vouline rows of one voucher. setup rewrites the block's
 * recKey criterion as "masRecKey =" with type BigDecimal. Rows come back in lineNo order unless
 * the block gives its own order items. With no recKey criterion, CriteriaItem.NEVER_TRUE stays the
 * only condition.
 */
package com.solrolin.app.vou;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Vouline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VoulineDBT extends DatabaseBufferingThread {
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    private static final Log LOG = LogFactory.getLog(VoulineDBT.class);

    public VoulineDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        List<Object> parameters = new ArrayList<>();
        CriteriaItem criteriaItem = CriteriaItem.NEVER_TRUE;
        
        // Stops at the first recKey criterion; other criteria the block holds take no part in the
        // query.
        for (CriteriaItem keyCriteriaItem : super.getCriteriaItems()) {
            if (VoulineDBT.REC_KEY.equals(keyCriteriaItem.getFieldName())) {
                // The child key here is BigDecimal, while VouclrDBT binds its key as BigInteger.
                criteriaItem = new CriteriaItem(VoulineDBT.MAS_REC_KEY, BigDecimal.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(keyCriteriaItem.getValue());
                break;
            }
        }

        local = false;
        preparedStatementSQL = 
            SQLUtility.toSQLWithAnds(Vouline.class, null, new CriteriaItem[] {criteriaItem}, parameters) 
            + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {VoulineDBT.LINE_NO}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The values bound during SQL building are copied out in placeholder order before the list
        // is cleared.
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }
}
