/*
 * Loads the parameter rows for one log record by turning the recKey criterion from the current
 * criteria into a masRecKey criterion. Rows are ordered by lineNo unless other ordering is given.
 */
package com.solrolin.app.wabalog;

import com.bririren.beans.WhatsappNotificationParam;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class WhatsappNotificationParamDBT extends DatabaseBufferingThread {
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    
    public WhatsappNotificationParamDBT(Block block) {
        super(block);
    }
    
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // If no recKey criterion is present, this NEVER_TRUE item stays in place as the query's
        // only criterion.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem ci : super.getCriteriaItems()) {//replace recKey criterion with masRecKey to get the details
            if (REC_KEY.equals(ci.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(ci.getValue());
                // Only the first recKey criterion is used; any later ones are ignored.
                break;
            }
        }
        super.local = false;
        // The query always has exactly one criterion, so joining with OR gives the same result as
        // joining with AND.
        super.preparedStatementSQL = SQLUtility.toSQLWithOrs(WhatsappNotificationParam.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"lineNo"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
        
    }
}
