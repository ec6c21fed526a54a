/*
 * Fills a new supplier record with defaults: org, location, user, employee and department come
 * from the application home, along with fixed flags, today's date, the home currency and the
 * default discount. Four supplier settings are read once in the constructor. They then decide the
 * type, report type, tax flag and tax id, replacing the fixed values wherever a setting is valid.
 */
package com.solrolin.app.nsuppn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Nsuppmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class NsuppmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast assumes a Nsuppmas applicant; anything else throws ClassCastException.
        Nsuppmas nsuppmas = (Nsuppmas) applicant;
        nsuppmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        nsuppmas.setLocId(applicationHomeVariable.getHomeLocId());
        nsuppmas.setUserId(applicationHomeVariable.getHomeUserId());
        nsuppmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        nsuppmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        nsuppmas.setStatusFlg(characterA);
        nsuppmas.setSuppstatusFlg(characterA);
        nsuppmas.setDocDate(BusinessUtility.today());
        // The type setting is copied as read, null included, without the validation applied to
        // report type and tax flag.
        nsuppmas.setType(defTypeSetting);
        nsuppmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        nsuppmas.setDlyRatio(bigdecimalZERO);
        // Provisional only; the tax flag block below sets the flag again and decides the final
        // value.
        nsuppmas.setTaxFlg(characterN);
        nsuppmas.setPartialDlyFlg(characterY);
        nsuppmas.setConsignmentFlg(characterN);
        nsuppmas.setDefDisc(EpbCommonSysUtility.getDefDiscNum());
        nsuppmas.setContGenSinv(characterN);

        // Only exactly "A", "B" or "C" is accepted; anything else, e.g. "a" or "AB", falls back to
        // 'A'.
        if (defRptTypeSetting != null && ("A".equals(defRptTypeSetting) || "B".equals(defRptTypeSetting) || "C".equals(defRptTypeSetting))) {
            nsuppmas.setRptType(defRptTypeSetting.charAt(0));
        } else {
            nsuppmas.setRptType(characterA);
        }
        // Same pattern: only "Y" or "N" is taken, so a setting of "y" still yields 'N'.
        if (defTaxFlgSetting != null && ("Y".equals(defTaxFlgSetting) || "N".equals(defTaxFlgSetting))) {
            nsuppmas.setTaxFlg(defTaxFlgSetting.charAt(0));
        } else {
            nsuppmas.setTaxFlg(characterN);
        }
        // With no tax id setting the tax id is left untouched rather than cleared.
        if (defTaxIdSetting != null && !"".equals(defTaxIdSetting)) {
            nsuppmas.setTaxId(defTaxIdSetting);
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }
    /**
     * Shared Character instances reused by every applyDefaults call on this instance.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    private final BigDecimal bigdecimalZERO = BigDecimal.ZERO;
    private final String defRptTypeSetting;
    private final String defTaxFlgSetting;
    private final String defTaxIdSetting;
    private final String defTypeSetting;

    /**
     * The settings are read once here for the home location and organisation, so this instance
     * keeps applying the values as they stood at construction; applicationHomeVariable must be
     * non-null because it is dereferenced at once.
     */
    public NsuppmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        defRptTypeSetting = BusinessUtility.getAppSetting("SUPPLIER", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "DEFRPTTYPE");
        defTaxFlgSetting = BusinessUtility.getAppSetting("SUPPLIER", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "DEFTAXFLG");
        defTaxIdSetting = BusinessUtility.getAppSetting("SUPPLIER", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "DEFTAXID");
        defTypeSetting = BusinessUtility.getAppSetting("SUPPLIER", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "DEFTYPE");
    }
}
