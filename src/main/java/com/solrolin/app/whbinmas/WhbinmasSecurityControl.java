/*
 * Lets a Whbinmas row be removed only when the summed STK_QTY in WH_SUMMARY for its whId and
 * whbinId is zero. Rows of other blocks, and Whbinmas rows without a whbinId, fall back to the
 * inherited rule.
 */
package com.solrolin.app.whbinmas;

import com.bririren.framework.Block;
import com.bririren.pst.entity.WhSummary;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.math.BigDecimal;
import java.util.List;

public class WhbinmasSecurityControl extends DefaultSecurityControl {

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    @Override
    public boolean isRemoveRowAllowed(Block block, Object rowObject) {
        if (Whbinmas.class.equals(block.getTemplateClass())) {
            String whbinId = (rowObject instanceof Whbinmas) ? ((Whbinmas)rowObject).getWhbinId(): null;
            // A null or empty whbinId skips the stock check.
            if (whbinId != null && !whbinId.isEmpty()){
                // a bin may only be removed when it holds no stock
                List<Object> whBinIds = EPBRemoteFunctionCall.pullEntities(
                        "SELECT NVL(SUM(STK_QTY), 0) STK_QTY FROM WH_SUMMARY WHERE WH_ID = ? AND WHBIN_ID = ?",
                        new Object[]{((Whbinmas)rowObject).getWhId(), whbinId}, WhSummary.class);
                // NVL makes a bin with no summary rows report 0, so it counts as empty; compareTo
                // ignores scale, so a sum of 0.00 also allows removal.
                if (ZERO.compareTo(((WhSummary)whBinIds.get(0)).getStkQty()) == 0){
                    return true;
                }else{
                    return false;
                }
            }else{
                return super.isRemoveRowAllowed(block, rowObject);
            }
    	} else {
            return super.isRemoveRowAllowed(block, rowObject);
    	}            
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
