/*
 * Fills a new Customer with defaults taken from the home organisation and from application
 * settings. The constructor reads eight settings once through EpbCommonQueryUtility and keeps them
 * in final fields, so applyDefaults uses the values that were current at construction.
 * applyDefaults lets the superclass run first. It then sets fixed values, then settings-driven
 * values that may replace some of them. Last, it may ask the supplied CustIdGenerator for a
 * customer ID, depending on a flag and on the value contexts.
 */
package com.solrolin.app.customer;

import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Customer;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Applies customer defaults on top of DatabaseDefaultsApplier; initialize and cleanup only
 * delegate to the superclass.
 */
public class CustomerDefaultsApplier extends DatabaseDefaultsApplier {

    /**
     * Creates a <code>DefaultsApplier</code> which handles defaults for
     * <code>Customer</code>.
     *
     * @param applicationHomeVariable the <code>ApplicationHomeVariable</code>
     * which provides values needed for default settings.
     * @param autoGenerateCustId a predefined flag indicates to automatically
     * generate the customer ID.
     * @param custIdGenerator the predefined <code>CustIdGenerator</code> object
     * to provide method generating customer ID.
     */
    public CustomerDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, boolean autoGenerateCustId,
            CustIdGenerator custIdGenerator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.autoGenerateCustId = autoGenerateCustId;
        this.custIdGenerator = custIdGenerator;
        // Each setting is read here once, so a setting changed later is not seen by this instance.
        this.defTaxFlgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTAXFLG");
        this.defTaxIdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTAXID");
        this.defTermIdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTERMID");
        this.defRptTypeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFRPTTYPE");
        this.defcustgroupSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFCUSTGROUP");
        this.defsalesaccSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFSALESACC");
        this.defcontgeninvSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFCONTGENINV");
        this.defTypeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTYPE");
    }

    //<editor-fold defaultstate="collapsed" desc="Members">
    private final ApplicationHomeVariable applicationHomeVariable;
    private final boolean autoGenerateCustId;
    private final CustIdGenerator custIdGenerator;
    /**
     * Setting values as read at construction, possibly null or empty; applyDefaults checks each
     * before use except defTypeSetting, which is copied as is.
     */
    private final String defTaxFlgSetting, defTaxIdSetting, defTermIdSetting, defRptTypeSetting, defcustgroupSetting, defsalesaccSetting, defcontgeninvSetting, defTypeSetting;
    //</editor-fold>

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The superclass runs first, so each property set below wins over any value it gives that
        // same property.
        super.applyDefaults(applicant, valueContexts);
        Customer entity = (Customer) applicant;
        entity.setOrgId(applicationHomeVariable.getHomeOrgId());
        // Currency follows the home organisation, the same one used for orgId.
        entity.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));

        entity.setDefDiscChr(EpbCommonSysUtility.getDefDiscChr());
        entity.setDefDiscNum(EpbCommonSysUtility.getDefDiscNum());

        entity.setDlyRatio(BigDecimal.ZERO);

        entity.setPartialDlyFlg(characterY);
        entity.setStatusFlg(characterA);
        entity.setContStatment(characterY);
        // 'N' is only a fallback; a non-empty DEFCONTGENINV setting replaces it near the end of
        // this method.
        entity.setContGenInv(characterN);
        entity.setConsignmentFlg(characterN);

        entity.setHaveTransactions(characterN);

        entity.setDistRate(hundred);
        entity.setTermGracePeriod(shortZero);
        entity.setType(defTypeSetting);
        // Only the exact strings "Y" and "N" are accepted; anything else, such as "y" or "Yes", or
        // a missing setting, gives 'N'.
        if (defTaxFlgSetting != null && ("Y".equals(defTaxFlgSetting) || "N".equals(defTaxFlgSetting))) {
            entity.setTaxFlg(defTaxFlgSetting.charAt(0));
        } else {
            entity.setTaxFlg(characterN);
        }
        // Tax, term, group and sales account IDs are copied only when their setting is non-empty;
        // otherwise the entity keeps whatever value it already had.
        if (defTaxIdSetting != null && !"".equals(defTaxIdSetting)) {
            entity.setTaxId(defTaxIdSetting);
        }
        if (defTermIdSetting != null && !"".equals(defTermIdSetting)) {
            entity.setTermId(defTermIdSetting);
        }
        // Report type must be exactly "A", "B" or "C"; any other value sets it to null rather than
        // leaving an earlier value.
        if (defRptTypeSetting != null && ("A".equals(defRptTypeSetting) || "B".equals(defRptTypeSetting) || "C".equals(defRptTypeSetting))) {
            entity.setRptType(defRptTypeSetting.charAt(0));
        } else {
            entity.setRptType(null);
        }
        if (autoGenerateCustId) {
            // The clipboard load type is looked up in the importer's context.
            Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
            // An ID is generated when no load type is found or it matches none of the values 0, 1
            // and 2.
            if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
                // Proceed as long as action involves neither "Edit as New Record" nor importing.
                entity.setCustId(custIdGenerator.generateCustId());
            }
        }
        if (defcustgroupSetting != null && !"".equals(defcustgroupSetting)) {
            entity.setCustomergroupId(defcustgroupSetting);
        }

        if (defsalesaccSetting != null && !"".equals(defsalesaccSetting)) {
            entity.setAccId1(defsalesaccSetting);
        }
        if (defcontgeninvSetting != null && !"".equals(defcontgeninvSetting)) {
            // Only the first character is used, so "Yes" stores 'Y' and overrides the 'N' set
            // earlier.
            entity.setContGenInv(defcontgeninvSetting.charAt(0));
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
    //<editor-fold defaultstate="collapsed" desc="Constants">
    private final BigDecimal hundred = new BigDecimal(100);
    /**
     * Shared Character and Short instances handed to the entity's setters.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    private final Short shortZero = new Short("0");
    //</editor-fold>
}
