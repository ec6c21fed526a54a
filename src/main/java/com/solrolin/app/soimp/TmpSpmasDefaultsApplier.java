/*
 * Sets starting values on a new TmpSpmas row: tax flag N, line type S, zero prices and reference
 * quantity, unit ratios and quantities of one, and the default discount. It also sets the home
 * user, location and org, with app code SON. The discount values are read once when the applier is
 * built, while the home ids are read on every call.
 */
package com.solrolin.app.soimp;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.TmpSpmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class TmpSpmasDefaultsApplier implements DefaultsApplier {

    public TmpSpmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be a TmpSpmas; any other type throws ClassCastException here.
        TmpSpmas tmpSpmas = (TmpSpmas) applicant;
        tmpSpmas.setTaxFlg(characterN);
        tmpSpmas.setLineType(characterS);
        tmpSpmas.setListPrice(BigDecimal.ZERO);
        tmpSpmas.setNetPrice(BigDecimal.ZERO);
        tmpSpmas.setDiscChr(discChr);
        tmpSpmas.setDiscNum(discNum);
        tmpSpmas.setRefQty(BigDecimal.ZERO);
        tmpSpmas.setUomQty(BigDecimal.ONE);
        tmpSpmas.setUomRatio(BigDecimal.ONE);
        tmpSpmas.setStkQty(BigDecimal.ONE);

        // These ids come from applicationHomeVariable on each call, so they follow any change to
        // the home values between rows.
        tmpSpmas.setImpUserId(applicationHomeVariable.getHomeUserId());
        tmpSpmas.setAppCode(APP_CODE);
        tmpSpmas.setLocId(applicationHomeVariable.getHomeLocId());
        tmpSpmas.setOrgId(applicationHomeVariable.getHomeOrgId());

        tmpSpmas.setPurUomQty(BigDecimal.ONE);
        tmpSpmas.setPurUomRatio(BigDecimal.ONE);
        tmpSpmas.setPurStkQty(BigDecimal.ONE);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    /**
     * These values are read once at construction, so every row gets the discount defaults in
     * effect when this applier was created.
     */
    private final String discChr = EpbCommonSysUtility.getDefDiscChr();
    private final BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
    private final ApplicationHomeVariable applicationHomeVariable;
    private static final String APP_CODE = "SON";
}
