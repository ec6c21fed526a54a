/*
 * Clears the fields of a copied Sochgline line that must not carry over to the new line, so the
 * copy starts without links to its source, original figures, purchase order data or costs. The
 * resetter's own initialize and cleanup do nothing, so the only state it reads is the application
 * home found in the parent contexts and its DUPCONT setting.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sochgline;

import java.math.BigDecimal;

/**
 * Handles duplication of Sochgline.
 */
public class SochglineDuplicateResetter implements DuplicateResetter {
    /**
     * Keeps no state, so nothing has to be prepared before resetDuplicate is called.
     */
    public void initialize(ValueContext[] parent) {
        //do nothing
    }

    /**
     * The argument must be a Sochgline, or the first cast throws ClassCastException; it is changed
     * in place. The copied rec key becomes the ref rec key only when it is not negative, and
     * toBigInteger drops any fraction, so 12.7 gives 12 while null or -1 gives null. The original
     * quantities and costs become zero and the original UOM ratio becomes one, while the PO fields
     * become null.
     */
    public void resetDuplicate(Object argument, ValueContext[] parent) {
        // The home is used only for the DUPCONT lookup below.
        final ApplicationHome home = ValueContextUtility.findApplicationHome(parent);

        //Clear the source, original and PO columns of the copy; the copied rec key becomes the ref rec key
        ((Sochgline)argument).setLineNo(null);
        ((Sochgline)argument).setOriRecKey(null);
        ((Sochgline)argument).setSrcCode(null);
        ((Sochgline)argument).setSrcDocId(null);
        ((Sochgline)argument).setSrcRecKey(null);
        ((Sochgline)argument).setSrcLineRecKey(null);
        ((Sochgline)argument).setSrcLocId(null);
        ((Sochgline)argument).setRefRecKey(((Sochgline)argument).getRecKey() != null && ((Sochgline)argument).getRecKey().compareTo(BigDecimal.ZERO) >= 0 ? ((Sochgline)argument).getRecKey().toBigInteger() : null);
        ((Sochgline)argument).setOriCinvQty(BigDecimal.ZERO);
        ((Sochgline)argument).setOriCrnQty(BigDecimal.ZERO);
        ((Sochgline)argument).setOriDiscChr(null);
        ((Sochgline)argument).setOriDiscNum(BigDecimal.ZERO);
        ((Sochgline)argument).setOriDoQty(BigDecimal.ZERO);
        ((Sochgline)argument).setOriDpQty(BigDecimal.ZERO);
        ((Sochgline)argument).setOriInvQty(BigDecimal.ZERO);
        ((Sochgline)argument).setOriListPrice(BigDecimal.ZERO);
        ((Sochgline)argument).setOriNetPrice(BigDecimal.ZERO);
        ((Sochgline)argument).setOriOut3plQty(BigDecimal.ZERO);
        ((Sochgline)argument).setOriRncQty(BigDecimal.ZERO);
        ((Sochgline)argument).setOriSalesCost(BigDecimal.ZERO);
        ((Sochgline)argument).setOriStkId(null);
        ((Sochgline)argument).setOriStkQty(BigDecimal.ZERO);
        ((Sochgline)argument).setOriUom(null);
        ((Sochgline)argument).setOriUomQty(null);
        ((Sochgline)argument).setOriUomRatio(BigDecimal.ONE);
        ((Sochgline)argument).setPoSuppId(null);
        ((Sochgline)argument).setPoNetPrice(null);
        ((Sochgline)argument).setPoStkQty(null);
        ((Sochgline)argument).setPoRecKey(null);
        ((Sochgline)argument).setPoLineRecKey(null);
        ((Sochgline)argument).setPoName(null);
        ((Sochgline)argument).setPoUom(null);
        ((Sochgline)argument).setPochgFlg(Character.valueOf('Y'));
        ((Sochgline)argument).setCostPrice(BigDecimal.ZERO);
        ((Sochgline)argument).setTrnCostPrice(BigDecimal.ZERO);
        ((Sochgline)argument).setSalesCost(BigDecimal.ZERO);
        ((Sochgline)argument).setLineCost(BigDecimal.ZERO);
        ((Sochgline)argument).setLineTrnCost(BigDecimal.ZERO);
        // The reference fields are cleared only when DUPCONT is exactly "Y"; a null, "N" or
        // lowercase "y" keeps the copied values.
        final String dupcontSetting = BusinessUtility.getAppSetting(home, "DUPCONT");
        if(dupcontSetting != null && "Y".equals(dupcontSetting)){
            ((Sochgline)argument).setRef1(null);
            ((Sochgline)argument).setRef2(null);
            ((Sochgline)argument).setRef3(null);
            ((Sochgline)argument).setRef4(null);
            ((Sochgline)argument).setLineRef(null);
        }
    }

    /**
     * Holds nothing to release.
     */
    public void cleanup() {
        //do nothing
    }
}
