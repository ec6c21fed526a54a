/*
 * Fills a new EC order master with default values taken from the home organisation, location,
 * user, employee and department held in the supplied context. It first sets a home currency at
 * rate one and the organisation's default output tax. Then the ORDERTYPE and DEFECSHOPID app
 * settings are applied. If the default shop is found and has a name, the shop's tax, tax flag,
 * currency, currency rate, EC id and EC log replace the earlier values. The remaining status and
 * discount fields are set last, whatever the shop lookup found. Nothing is kept between calls, so
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.ecordern;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Eclog;
import com.bririren.pst.entity.Ecordermas;
import com.bririren.pst.entity.Ecshop;
import com.bririren.pst.entity.EpTax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EcordermasDefaultsApplier implements DefaultsApplier {
    
    private final static Log LOG = LogFactory.getLog(EcordermasDefaultsApplier.class);
    /**
     * Source of every home id used here; it is set once by the constructor and never replaced.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character valueA = new Character('A');
    private final Character valueN = new Character('N');
    private final BigDecimal zeroDecimal = BigDecimal.ZERO;
    private final BigDecimal oneDecimal = BigDecimal.ONE;

    public EcordermasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable){
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be an Ecordermas, or this cast throws ClassCastException.
        Ecordermas ecordermas = (Ecordermas)applicant;
        String orgId = applicationHomeVariable.getHomeOrgId();
        ecordermas.setOrgId(orgId);
        ecordermas.setLocId(applicationHomeVariable.getHomeLocId());
        ecordermas.setStatusFlg(valueA);
        ecordermas.setUserId(applicationHomeVariable.getHomeUserId());
        ecordermas.setDocDate(BusinessUtility.today());
        ecordermas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // Rate one matches the home currency set just above; a shop with another currency
        // recomputes it later.
        ecordermas.setCurrRate(oneDecimal);
        ecordermas.setEmpId(applicationHomeVariable.getHomeEmpId());
        ecordermas.setDeptId(applicationHomeVariable.getHomeDeptId());
        
        // With no default output tax, the tax id and rate stay unset unless the shop supplies
        // them.
        EpTax epTax = EpbCommonQueryUtility.getDefaultOutTax(applicationHomeVariable.getHomeOrgId());
        if (epTax != null) {
            String taxId = epTax.getTaxId();
            ecordermas.setTaxId(taxId);
            // The tax rate is looked up as of today's date for the default tax id.
            BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(applicationHomeVariable.getHomeOrgId(), taxId, BusinessUtility.today());
            ecordermas.setTaxRate(taxRate);
        }
        
        ecordermas.setTaxFlg(valueN);
        ecordermas.setDeliveryStatus(valueA);
        ecordermas.setPaymentStatus(valueA);
        ecordermas.setDaycloseFlg(valueN);
        
        String ordertypeSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ORDERTYPE");
        // Only the first character of the setting is used, for example "B" gives 'B'; a missing
        // setting falls back to 'A'.
        if (ordertypeSetting !=null){
            ecordermas.setOrderType(ordertypeSetting.charAt(0));
        } else {
            ecordermas.setOrderType(valueA);
        }
        
        // default EC shop from app setting
        String defaultShopIdSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFECSHOPID");
        if (defaultShopIdSetting != null) {
            // The shop id is stored even when no shop row is found for it or the shop has no name.
            ecordermas.setEcshopId(defaultShopIdSetting);
            Ecshop ecshop = (Ecshop) EpbApplicationUtility.getSingleEntityBeanResult(Ecshop.class,
                    "SELECT * FROM ECSHOP WHERE ECSHOP_ID = ?", Arrays.asList(new Object[]{defaultShopIdSetting}));
            if (ecshop != null) {
                // Shop defaults apply only when the shop has a non-empty name; otherwise the
                // earlier tax and currency values stay.
                if(ecshop.getEcshopName() != null && !"".equals(ecshop.getEcshopName())){
                    ecordermas.setEcshopName(ecshop.getEcshopName());
               
                    /*
                     *set to default value in shop
                     */
                    ecordermas.setTaxId(ecshop.getTaxId());
                    ecordermas.setTaxRate(ecshop.getTaxRate());
                    Character c = ecshop.getTaxFlg();
                    // A shop without a tax flag gives 'N', the same value set earlier.
                    ecordermas.setTaxFlg((c == null) ? new Character('N') : c);

                    String currId = ecshop.getCurrId();
                    ecordermas.setCurrId(ecshop.getCurrId());
                    // currency rate
                    Date docDate = BusinessUtility.today();
                    BigDecimal currRate;
                    // If the organisation or currency id is missing, the rate falls back to one
                    // and no rate lookup is made.
                    if (orgId == null || orgId.length() == 0 || currId == null || currId.length() == 0) {
                        currRate = BigDecimal.ONE;
                    } else {
                        // Today is used as the rate date, with the current time as a fallback if
                        // today() returns null.
                        currRate = BusinessUtility.getCurrRate(orgId, currId, (docDate == null ? new Date() : docDate), new Character('S'));
                    }
                    ecordermas.setCurrRate(currRate);

                    ecordermas.setEcId(ecshop.getEcId());

                    String eclogId = ecshop.getEclogId();
                    ecordermas.setEclogId(eclogId);
                    // The log name is looked up only for a non-empty log id, and it is set only if
                    // the ECLOG row exists.
                    if (eclogId != null && eclogId.length() != 0) {
                        Eclog eclog = (Eclog) EpbApplicationUtility.getSingleEntityBeanResult(Eclog.class,
                                "SELECT * FROM ECLOG WHERE ECLOG_ID = ?", Arrays.asList(new Object[]{eclogId}));
                        if (eclog != null) {
                            ecordermas.setEclogName(eclog.getName());
                        }
                    }
                }
            }
        }
        
        
        // These defaults are applied in all cases, after the shop step, so no shop value can
        // replace them.
        ecordermas.setInvoiceFlg(valueN);
        ecordermas.setPrintFlg(valueN);
        ecordermas.setTransType(valueA);
        ecordermas.setDeliveryType(valueA);
        // Discount defaults come from the system-wide setting, not from the shop.
        ecordermas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        ecordermas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        ecordermas.setLumpsumDisc(zeroDecimal);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    
    
}
