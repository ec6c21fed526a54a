/*
 * Fills a newly created Customer with starting values before the user edits it. The constructor
 * reads six application settings once and keeps them, so applyDefaults only reads fields and needs
 * no further lookups. applyDefaults runs the inherited defaults first and then overwrites them
 * with organisation, currency, discount, flag and setting-based values. When enabled, it also
 * draws a new customer id from the supplied generator on each call.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Customer;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class CustomerDefaultsApplier extends DatabaseDefaultsApplier{
    
    /**
     * The constructor sets every field once; the settings are read at construction, so a setting
     * changed afterwards is not seen by this instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final boolean autoGenerateCustId;
    private final CustIdGenerator custIdGenerator;
    private final String defTaxFlgSetting;
    private final String defTaxIdSetting;
    private final String defTermIdSetting;
    private final String defRptTypeSetting;
    private final String defcustgroupSetting;
    private final String defsalesaccSetting;
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The inherited defaults are applied first, so every value set below replaces anything the
        // parent put there.
        super.applyDefaults(applicant, valueContexts);
        Customer customer = (Customer)applicant;
        
        // Organisation and currency both come from the home organisation id, and the currency is
        // looked up from that id.
        customer.setOrgId(applicationHomeVariable.getHomeOrgId());
        customer.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        customer.setDefDiscChr(EpbCommonSysUtility.getDefDiscChr());
        customer.setDefDiscNum(EpbCommonSysUtility.getDefDiscNum());
        customer.setDlyRatio(BigDecimal.ZERO);
        
        
        customer.setPartialDlyFlg(characterY);
        customer.setStatusFlg(characterA);
        customer.setContStatment(characterY);
        customer.setContGenInv(characterN);
        customer.setConsignmentFlg(characterN);
        customer.setDistRate(hundred);
        customer.setTermGracePeriod(shortZero);
        
        // set default type as trade
        customer.setType(trade);
        
        
        // Only the exact strings "Y" and "N" are accepted; null, "", "y" or "YES" all give N,
        // because equals is case-sensitive.
        if (defTaxFlgSetting == null || ( (!"Y".equals(defTaxFlgSetting))  && (!"N".equals(defTaxFlgSetting)))) {
            customer.setTaxFlg(characterN);
        } else {
            customer.setTaxFlg(defTaxFlgSetting.charAt(0));
        }
        
        // A null or empty setting leaves the tax id as the inherited defaults left it; the term
        // id, customer group and sales account settings below follow the same rule.
        if (defTaxIdSetting != null && !"".equals(defTaxIdSetting)) {
            customer.setTaxId(defTaxIdSetting);
        }
        
        if (defTermIdSetting != null && !"".equals(defTermIdSetting)) {
            customer.setTermId(defTermIdSetting);
        }
        
        // The report type accepts only "A", "B" or "C" and is otherwise cleared to null; for
        // example "D" gives null.
        if (defRptTypeSetting == null || !("A".equals(defRptTypeSetting)) && !("B".equals(defRptTypeSetting)) && !("C".equals(defRptTypeSetting))) {
            customer.setRptType(null);
        } else {
            customer.setRptType(defRptTypeSetting.charAt(0));
        }
          
        // When enabled, each call asks the generator for one new id.
        if (autoGenerateCustId) {
            customer.setCustId(custIdGenerator.generateCustId());
        }
        if (defcustgroupSetting != null && !"".equals(defcustgroupSetting)) {
            customer.setCustomergroupId(defcustgroupSetting);
        }
        if (defsalesaccSetting != null && !"".equals(defsalesaccSetting)) {
            customer.setAccId1(defsalesaccSetting);
        }
        
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }
    @Override
    public void cleanup() {
        super.cleanup();       
    }

    /**
     * The constructor makes six setting lookups, all using the same ApplicationHomeVariable.
     */
    public CustomerDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, boolean autoGenerateCustId, CustIdGenerator custIdGenerator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.autoGenerateCustId = autoGenerateCustId;
        this.custIdGenerator = custIdGenerator;
        defTaxFlgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTAXFLG");
        defTaxIdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTAXID");
        defTermIdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFTERMID");
        defRptTypeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFRPTTYPE");
        defcustgroupSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFCUSTGROUP");
        defsalesaccSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFSALESACC");
    }
    
    /**
     * These constants are instance field initialisers, so Java sets them before the constructor
     * body runs, and they are ready whenever applyDefaults runs.
     */
    private final BigDecimal hundred = new BigDecimal(100);
    private final Character characterA = 'A';
    private final Character characterN = 'N';
    private final Character characterY = 'Y';
    private final Short shortZero = new Short("0");
    private final String trade = "TRADE";
    
}
