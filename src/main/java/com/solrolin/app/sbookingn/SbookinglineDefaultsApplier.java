/*
 * Fills a new Sbookingline with starting values when the framework asks for defaults.
 * applyDefaults casts the applicant, then sets line type, status, unit and stock quantities,
 * prices, discount and a set of quantity counters. initialize and cleanup do nothing. The discount
 * defaults are read from EpbCommonSysUtility once, when the class loads, and every instance shares
 * them.
 */
package com.solrolin.app.sbookingn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sbookingline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class SbookinglineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Any applicant that is not an Sbookingline makes this cast throw ClassCastException.
        Sbookingline sbookingline = (Sbookingline) applicant;

        Character lineType = STOCK_ITEM;
        Character statusFlg = ACTIVE;
        BigDecimal uomQty = ONE;
        BigDecimal uomRatio = ONE;
        BigDecimal stkQty = ONE;
        BigDecimal listPrice = ZERO;
        BigDecimal netPrice = ZERO;
        BigDecimal comUomQty = ZERO;
        BigDecimal comStkQty = ZERO;
        
        // Each setter runs unconditionally, so any value already on the line is overwritten.
        sbookingline.setLineType(lineType);
        sbookingline.setStatusFlg(statusFlg);
        sbookingline.setUomQty(uomQty);
        sbookingline.setUomRatio(uomRatio);
        sbookingline.setStkQty(stkQty);
        sbookingline.setListPrice(listPrice);
        sbookingline.setNetPrice(netPrice);
        sbookingline.setDiscChr(DEFDISCHR);
        sbookingline.setDiscNum(DEFDISCNUM);
        sbookingline.setComUomQty(comUomQty);
        sbookingline.setComStkQty(comStkQty);
        
        sbookingline.setRncrQty(ZERO);
        sbookingline.setRncQty(ZERO);
        sbookingline.setCrnQty(ZERO);
        sbookingline.setInvQty(ZERO);
        sbookingline.setDoQty(ZERO);
        sbookingline.setDpQty(ZERO);
        sbookingline.setSoQty(ZERO);
        sbookingline.setInvtrntQty(ZERO);
        sbookingline.setInvtrnpQty(ZERO);
        sbookingline.setInvtrniQty(ZERO);
        sbookingline.setInvtrnrQty(ZERO);
        sbookingline.setSugStkQty(ZERO);
    }

    public void cleanup() {
    }

    /**
     * new Character makes objects distinct from cached ones, so comparisons with these codes need
     * equals rather than ==.
     */
    private static final Character STOCK_ITEM = new Character('S');
    private static final Character ACTIVE = new Character('A');

    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Read once at class initialization. Later changes to the system default are not seen, and a
     * failure here stops the class from loading.
     */
    private static final String DEFDISCHR = EpbCommonSysUtility.getDefDiscChr();
    private static final BigDecimal DEFDISCNUM = EpbCommonSysUtility.getDefDiscNum();

    public SbookinglineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
