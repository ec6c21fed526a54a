/*
 * Fills a new price book header from the session held in ApplicationHomeVariable. The session
 * supplies the org, location, user, employee and app code, and the home org id is also used to
 * look up the home currency. The status is set to 'A', and the document, start and end dates all
 * start as today. The no-discount flag comes from an app setting.
 */
package com.solrolin.app.ppbstkn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PurpbMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

/**
 * Fills a new purchase price book header: the session's org, location, user, employee and app
 * code, the org's home currency, active status, and today as document, start and end date.
 */
public class PurpbMasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Status flag written on every new header.
     */
    private final Character characterA = Character.valueOf('A');
    /**
     * The N and Y flags are used only for the DEFNODISC setting below.
     */
    private final Character characterN = Character.valueOf('N');
    private final Character characterY = Character.valueOf('Y');

    public PurpbMasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        PurpbMas purpbMas = (PurpbMas) applicant;
        purpbMas.setOrgId(applicationHomeVariable.getHomeOrgId());
        purpbMas.setLocId(applicationHomeVariable.getHomeLocId());
        purpbMas.setUserId(applicationHomeVariable.getHomeUserId());
        purpbMas.setEmpId(applicationHomeVariable.getHomeEmpId());
        purpbMas.setAppCode(applicationHomeVariable.getHomeAppCode());
        // One query per new header, keyed by the same home org id set just above.
        purpbMas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        purpbMas.setStatusFlg(characterA);
        // today() is called once per date, so all three dates come from separate calls.
        purpbMas.setDocDate(BusinessUtility.today());
        purpbMas.setStartDate(BusinessUtility.today());
        purpbMas.setEndDate(BusinessUtility.today());
        // app setting DEFNODISC: "Y" / "N" give the no-discount flag of new price books
        String nodiscSet = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFNODISC");
        // Any other value, including a missing setting, leaves noDiscFlg untouched. The match is
        // case sensitive, so "y" does not set it.
        if ("N".equals(nodiscSet)) {
            purpbMas.setNoDiscFlg(characterN);
        } else if ("Y".equals(nodiscSet)) {
            purpbMas.setNoDiscFlg(characterY);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
