/*
 * Fills a new PosMcMas header with starting values. Its identity fields come from the
 * ApplicationHomeVariable given to the constructor. The status and option flags are constants, and
 * the date and time fields start at today's date. The class implements DefaultsApplier directly,
 * so no inherited defaults run before these.
 */
package com.solrolin.app.poscamn2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosMcMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class PosMcMasDefaultsApplier implements DefaultsApplier{

    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * Creates new <code>PosMcMasDefaultsApplier</code> applier for default
     * values of the pos mc mas header
     *
     * @param applicationHomeVariable application home variable
     */
    public PosMcMasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable){
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * Every field set here comes from the home variable, a constant, or BusinessUtility.today().
     * The applicant must be a PosMcMas, or the cast throws ClassCastException.
     */
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        PosMcMas posMcMas = (PosMcMas) applicant;
        // The organisation, location, user, employee and application code are copied from the home
        // context held since construction.
        posMcMas.setOrgId(applicationHomeVariable.getHomeOrgId());
        posMcMas.setLocId(applicationHomeVariable.getHomeLocId());
        posMcMas.setUserId(applicationHomeVariable.getHomeUserId());
        posMcMas.setEmpId(applicationHomeVariable.getHomeEmpId());
        posMcMas.setAppCode(applicationHomeVariable.getHomeAppCode());
        posMcMas.setStatusFlg(flagA);
        // docDate, dateFrom, dateTo and recureStopDate all start as today, so the first range
        // covers a single day.
        posMcMas.setDocDate(BusinessUtility.today());
        // Together with timeTo, this window covers the whole day, from 00:00 to 23:59.
        posMcMas.setTimeFrom("00:00");
        posMcMas.setTimeTo("23:59");
        // The string "0" parses to a Short of zero days.
        posMcMas.setRecureDaysAftExp(new Short("0"));
        posMcMas.setRecureFlg(flagN);
        posMcMas.setMaxPromoFlg(flagN);
        posMcMas.setVipBirthdayFlg(flagN);
        posMcMas.setDateFrom(BusinessUtility.today());
        posMcMas.setDateTo(BusinessUtility.today());
        posMcMas.setRecureStopDate(BusinessUtility.today());
    }

    /**
     * Both lifecycle hooks are empty, so nothing is prepared or released between calls.
     */
    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    /**
     * These fields are declared after applyDefaults but are assigned during construction, so they
     * are set before any call uses them.
     */
    private final Character flagA = new Character('A');

    private final Character flagN = new Character('N');
}
