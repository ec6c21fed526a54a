/*
 * Gives a new booking line its starting values. The inherited database defaults are applied first.
 * The line then gets type 'S' and status 'A', a unit ratio and common quantities of one, and zero
 * prices and quantities. Its discount comes from the system defaults, and every other tracked
 * quantity field is also set to zero.
 */
package com.solrolin.app.sbookingn2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Sbookingline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * This <code>DefaultsApplier</code> is a <code>SBOOKINGLINE</code>
 * implementation.
 */
public class SbookinglineDefaultsApplier extends DatabaseDefaultsApplier {

    /**
     * These constant objects are set on every entity that is filled; Character and BigDecimal
     * values cannot be changed, so the entities can share them.
     */
    private final Character characterS = new Character('S');
    private final Character characterA = new Character('A');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final ApplicationHomeVariable applicationHomeVariable;    

    /**
     * Creates a <code>SbookinglineDefaultsApplier</code> instance.
     *
     * @param applicationHomeVariable the application home variable.
     */
    public SbookinglineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The superclass runs first, so the explicit values below replace any it set on the same
        // fields.
        super.applyDefaults(applicant, valueContexts);
        // The applicant must be a Sbookingline; any other type throws ClassCastException.
        Sbookingline sbookingline = (Sbookingline) applicant;
        // Set default values on the specified entity.
        Character lineType = characterS;
        Character statusFlg = characterA;
        BigDecimal uomQty = bigDecimalZERO;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalZERO;
        BigDecimal listPrice = bigDecimalZERO;
        BigDecimal netPrice = bigDecimalZERO;
        // The discount character and number are fetched from the system defaults on each call
        // rather than fixed here.
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        BigDecimal comUomQty = bigDecimalONE;
        BigDecimal comStkQty = bigDecimalONE;
        sbookingline.setLineType(lineType);
        sbookingline.setStatusFlg(statusFlg);
        sbookingline.setUomQty(uomQty);
        sbookingline.setUomRatio(uomRatio);
        sbookingline.setStkQty(stkQty);
        sbookingline.setListPrice(listPrice);
        sbookingline.setNetPrice(netPrice);
        sbookingline.setDiscChr(discChr);
        sbookingline.setDiscNum(discNum);
        sbookingline.setComUomQty(comUomQty);
        sbookingline.setComStkQty(comStkQty);
        // Every quantity set from here on starts at zero.
        sbookingline.setRncrQty(bigDecimalZERO);
        sbookingline.setRncQty(bigDecimalZERO);
        sbookingline.setCrnQty(bigDecimalZERO);
        sbookingline.setInvQty(bigDecimalZERO);
        sbookingline.setDoQty(bigDecimalZERO);
        sbookingline.setDpQty(bigDecimalZERO);
        sbookingline.setSoQty(bigDecimalZERO);
        sbookingline.setInvtrntQty(bigDecimalZERO);
        sbookingline.setInvtrnpQty(bigDecimalZERO);
        sbookingline.setInvtrniQty(bigDecimalZERO);
        sbookingline.setInvtrnrQty(bigDecimalZERO);
        sbookingline.setSugStkQty(bigDecimalZERO);        
    }

    /**
     * initialize and cleanup only pass through to the superclass.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
