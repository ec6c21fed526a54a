/*
 * Sets default values on a new Prline after the superclass has applied its own, so any value the
 * superclass gave these fields is overwritten. The line gets type 'S', with quantity, UOM ratio
 * and stock quantity of one. Weight, volume, prices and the other quantities are zero, and the
 * weight unit is "Kg". The discount comes from system settings, the store is the default for the
 * home location, and the flags are set to N, Y, N and A.
 */
package com.solrolin.app.prnn2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Prline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class PrlineDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        // The applicant must be a Prline; any other type throws ClassCastException.
        Prline prline = (Prline) applicant;
        Character lineType = characterS;
        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal unitWeight = bigDecimalZERO;
        String unitWeightUom = uomKG;
        BigDecimal volumn = bigDecimalZERO;
        BigDecimal listPrice = bigDecimalZERO;
        BigDecimal netPrice = bigDecimalZERO;
        // The discount character and number are read from system settings on each call, not
        // cached.
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        // The store is looked up on each call, using the location of the home variable given to
        // the constructor.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        prline.setLineType(lineType);
        prline.setUomQty(uomQty);
        prline.setUomRatio(uomRatio);
        prline.setStkQty(stkQty);
        prline.setUnitWeight(unitWeight);
        prline.setUnitWeightUom(unitWeightUom);
        prline.setVolumn(volumn);
        prline.setListPrice(listPrice);
        prline.setNetPrice(netPrice);
        prline.setDiscChr(discChr);
        prline.setDiscNum(discNum);
        prline.setStoreId(storeId);
        prline.setLastPrice(bigDecimalZERO);
        prline.setConfirmUomQty(bigDecimalZERO);
        prline.setInitQty(bigDecimalZERO);
        prline.setRfqQty(bigDecimalZERO);
        prline.setPoQty(bigDecimalZERO);
        // The completion flag starts as 'N'. The sum type is 'Y', the tax flag 'N' and the handle
        // type 'A'.
        prline.setCompleteFlg(characterN);
        prline.setSumType(characterY);
        prline.setTaxFlg(characterN);
        prline.setHandleType(characterA);
    }

    /**
     * initialize and cleanup only delegate to the superclass.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    public PrlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    /**
     * The home variable is supplied by the creator, and only its home location is read here.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    private final Character characterA = new Character('A');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
}
