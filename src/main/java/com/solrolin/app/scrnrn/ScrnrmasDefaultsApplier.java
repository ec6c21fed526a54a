/*
 * Sets a new header bean's starting values straight through its typed setters. Identity values
 * come from the ApplicationHomeVariable given at construction. The currency and discount defaults
 * come from lookups made on every call. initialize and cleanup do nothing, so the applier carries
 * no state from one header to the next.
 */
package com.solrolin.app.scrnrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Scrnrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Scrnrmas with its starting values: orgId the home organisation, locId the home
 * location, userId the current user, empId the user's employee, deptId the user's department,
 * currId the home currency, currRate 1, docDate today, dlyDate today, discChr the default discount,
 * discNum the default discount, lumpsumDisc 0, statusFlg 'A'.
 */
public class ScrnrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Constant instances are held once and reused for every header this applier fills.
     */
    private final Character characterA = new Character('A');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public ScrnrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast means any applicant other than a Scrnrmas throws ClassCastException before a
        // single field is set.
        final Scrnrmas scrnrmas = (Scrnrmas) applicant;
        scrnrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        scrnrmas.setLocId(applicationHomeVariable.getHomeLocId());
        scrnrmas.setUserId(applicationHomeVariable.getHomeUserId());
        scrnrmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        scrnrmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The currency is looked up for the home organisation, the same one set as orgId above,
        // and the rate set next is 1.
        scrnrmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        scrnrmas.setCurrRate(bigDecimalONE);
        // docDate and dlyDate each call today() separately; they agree unless the day turns
        // between the two calls.
        scrnrmas.setDocDate(BusinessUtility.today());
        scrnrmas.setDlyDate(BusinessUtility.today());
        scrnrmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        scrnrmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        scrnrmas.setLumpsumDisc(bigDecimalZERO);
        scrnrmas.setStatusFlg(characterA);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
