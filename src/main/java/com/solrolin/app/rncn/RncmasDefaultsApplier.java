/*
 * Sets every starting field of a new header from the session's home variables, system defaults and
 * the current date. It reads no value contexts, so a header gets the same starting values however
 * it is created. No line number or key is assigned here.
 */
package com.solrolin.app.rncn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Rncmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Rncmas with its starting values: orgId the home organisation, locId the home
 * location, userId the current user, empId the user's employee, deptId the user's department,
 * currId the home currency, currRate 1, docDate today, dlyDate today, discChr the default discount,
 * discNum the default discount, lumpsumDisc 0, statusFlg 'A', printFlg 'N', ttCompletFlg 'N'.
 */
public class RncmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public RncmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Rncmas rncmas = (Rncmas) applicant;
        rncmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        rncmas.setLocId(applicationHomeVariable.getHomeLocId());
        rncmas.setUserId(applicationHomeVariable.getHomeUserId());
        rncmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        rncmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The home currency is looked up from the home org on each new header.
        rncmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // A rate of 1 matches the home currency chosen on the line above.
        rncmas.setCurrRate(bigDecimalONE);
        rncmas.setDocDate(BusinessUtility.today());
        // docDate and dlyDate come from two separate calls to today().
        rncmas.setDlyDate(BusinessUtility.today());
        rncmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        rncmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        rncmas.setLumpsumDisc(bigDecimalZERO);
        rncmas.setStatusFlg(characterA);
        // A new header starts with printFlg 'N' and ttCompletFlg 'N', while statusFlg starts as
        // 'A'.
        rncmas.setPrintFlg(characterN);
        rncmas.setTtCompletFlg(characterN);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
