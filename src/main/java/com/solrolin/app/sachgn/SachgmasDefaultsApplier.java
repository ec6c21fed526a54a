/*
 * Gives a new document header its starting values from the session's home variables: organisation,
 * location, user, employee and department. The currency is looked up as the home currency of the
 * home organisation, and the rate is set to one to match it. The date is today, the status 'A',
 * the print flag 'N', and the discount comes from the system defaults. Nothing is kept between
 * calls, so initialize and cleanup have no work to do.
 */
package com.solrolin.app.sachgn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sachgmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Sachgmas with its starting values: orgId the home organisation, locId the home
 * location, userId the current user, empId the user's employee, deptId the user's department,
 * currId the home currency, currRate 1, docDate today, discChr the default discount, discNum the
 * default discount, printFlg 'N'.
 */
public class SachgmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * A single Character shared as the print flag of every header this applier fills.
     */
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public SachgmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Sachgmas sachgmas = (Sachgmas) applicant;
        sachgmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        sachgmas.setLocId(applicationHomeVariable.getHomeLocId());
        sachgmas.setUserId(applicationHomeVariable.getHomeUserId());
        sachgmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        sachgmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The rate of 1 set below pairs with the home currency chosen here.
        sachgmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        sachgmas.setCurrRate(bigDecimalONE);
        sachgmas.setDocDate(BusinessUtility.today());
        sachgmas.setStatusFlg(Character.valueOf('A'));
        sachgmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        sachgmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        sachgmas.setPrintFlg(characterN);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
