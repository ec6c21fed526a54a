/*
 * Fills each new SalepbCatItem line with starting values: one for qty1 and ratio, a fixed large
 * qty2, zero prices, and the system-wide default discount code and number.
 */
package com.solrolin.app.spbcatn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SalepbCatItem;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class SalepbCatItemDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Built once per applier and shared by every line it fills; BigDecimal is immutable, so
     * sharing it is harmless.
     */
    private final BigDecimal bigDecimalQty2 = new BigDecimal("999999999");

    public SalepbCatItemDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Throws ClassCastException if the block hands over anything but a SalepbCatItem.
        SalepbCatItem salepbCatItem = (SalepbCatItem)applicant;
        
        salepbCatItem.setQty1(bigDecimalONE);
        salepbCatItem.setQty2(bigDecimalQty2);
        salepbCatItem.setRatio(bigDecimalONE);
        salepbCatItem.setListPrice(bigDecimalZERO);
        salepbCatItem.setNetPrice(bigDecimalZERO);
        salepbCatItem.setMinPrice(bigDecimalZERO);
        // The discount defaults come from EpbCommonSysUtility instead of from the value contexts.
        salepbCatItem.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        salepbCatItem.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        //do-nothing
    }

    @Override
    public void cleanup() {
        //do-nothing
    }
    
}
