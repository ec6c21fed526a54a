/*
 * Fills a new Sdrnmas header from the session values held in ApplicationHomeVariable and from
 * system-wide discount settings. The currency is looked up from the home organisation, both dates
 * are set to today, and the status and print flags get fixed characters. No number or line logic
 * runs here, and the value contexts are not read.
 */
package com.solrolin.app.sdrnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sdrnmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Sdrnmas with its starting values: orgId the home organisation, locId the home
 * location, userId the current user, empId the user's employee, deptId the user's department,
 * currId the home currency, currRate 1, docDate today, dlyDate today, discChr the default discount,
 * discNum the default discount, statusFlg 'A', printFlg 'N'.
 */
public class SdrnmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * These flag values are created once per applier and reused for every new header.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public SdrnmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast is unchecked, so any other applicant type fails with ClassCastException.
        final Sdrnmas sdrnmas = (Sdrnmas) applicant;
        sdrnmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        sdrnmas.setLocId(applicationHomeVariable.getHomeLocId());
        sdrnmas.setUserId(applicationHomeVariable.getHomeUserId());
        sdrnmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        sdrnmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The home organisation is read a second time here as the key for the currency lookup;
        // currRate 1 is set right after.
        sdrnmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        sdrnmas.setCurrRate(bigDecimalONE);
        // today() is called separately for each date, so both fields hold the day on which the
        // defaults were applied.
        sdrnmas.setDocDate(BusinessUtility.today());
        sdrnmas.setDlyDate(BusinessUtility.today());
        sdrnmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        sdrnmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        sdrnmas.setStatusFlg(characterA);
        sdrnmas.setPrintFlg(characterN);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
