/*
 * Gives a new Pklline its starting values before the user edits it. Carton, measurements and
 * volume come from the single warehouse package flagged as default, or zero and no carton when
 * none is found. Charge and weights start at zero in kilograms, quantity is one, and location is
 * the home location from the injected ApplicationHomeVariable. A line number one above the
 * injected calculator's current maximum is set, except when an importer reports a load type of 0,
 * 1 or 2. In that case the line number is left unset.
 */
package com.solrolin.app.pkln;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Pklline;
import com.bririren.pst.entity.Whpackage;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;

public class PkllineDefaultsApplier implements DefaultsApplier {

    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    private final String weightUom = "Kg";
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    
    public PkllineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    
    @Override
    public void initialize(ValueContext[] vc) {
    }

    @Override
    public void applyDefaults(Object o, ValueContext[] vc) {
        Pklline pklline = (Pklline) o;

        // Looks up the package whose DEF_FLG is 'Y'. A null result means there is no default
        // package, and each fallback below then uses zero or null.
        Whpackage defaultPackage = (Whpackage) EpbApplicationUtility.getSingleEntityBeanResult(
                Whpackage.class,
                "SELECT * FROM WHPACKAGE WHERE DEF_FLG = ?",
                Arrays.asList(new Object[]{new Character('Y')}));
        
        // The measurements are zeroed first and then set again just below from the default
        // package.
        pklline.setMeasureH(bigDecimalZERO);
        pklline.setMeasureL(bigDecimalZERO);
        pklline.setMeasureW(bigDecimalZERO);
        pklline.setVolumn(bigDecimalZERO);
        
        pklline.setCarton(null == defaultPackage? null : defaultPackage.getWhpackageId());
        pklline.setMeasureH(null == defaultPackage? bigDecimalZERO: defaultPackage.getPackH());
        pklline.setMeasureL(null == defaultPackage? bigDecimalZERO: defaultPackage.getPackL());
        pklline.setMeasureW(null == defaultPackage? bigDecimalZERO: defaultPackage.getPackW());
        pklline.setVolumn(null == defaultPackage? bigDecimalZERO: defaultPackage.getVolumn());
        pklline.setChargeAmt(bigDecimalZERO);
        pklline.setGrossWt(bigDecimalZERO);
        pklline.setNetWt(bigDecimalZERO);
        pklline.setWtUom(weightUom);
        pklline.setLocId(applicationHomeVariable.getHomeLocId());
        pklline.setQty(BigInteger.ONE);
        pklline.setTotalGrossWt(BigDecimal.ZERO);
        pklline.setTotalNetWt(BigDecimal.ZERO);
        
        //apply line no
        final Object loadType = ValueContextUtility.findValueIn(vc, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // loadType is compared by reference with the cached Integer.valueOf(0), (1) and (2)
        // instances, which autoboxed small ints share. When it matches one of them, line numbering
        // is skipped; null or any other value gets a new number.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNoObj = this.maxLineNoCalculator.getCurrentValue();
            BigDecimal maxLineNo = maxLineNoObj == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNoObj).longValue());
            BigDecimal nextLineNo = maxLineNo.add(bigDecimalONE);
            pklline.setLineNo(nextLineNo);
        }
    }

    @Override
    public void cleanup() {
    }
}
