/*
 * Recomputes a purchase document's currency rate when the currency changes, and for the PR and
 * PRNN apps also its price fields. initialize must run before action, because it caches the
 * application home and a context docDate in fields that action reads. action takes orgId, locId,
 * currId and docDate from the bean, falling back to the cached location and date when the bean
 * lacks those properties. It then fetches the rate from BusinessUtility and the price from
 * EpPurpbutl, and writes each result only into properties the bean exposes. Any exception is
 * logged and swallowed, so the bean may be left partly updated.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

 class CurrIdAutomatorForPurDocument implements Automator {
 
    @Override
    public String getSourceFieldName() {
        return currIdFieldName; //NOI18N
    }

    @Override
    public String[] getTargetFieldNames() {
        // A fresh array is built on each call, listing the properties that action may rewrite
        // after a currency change.
        return new String[]{
                    currRateFieldName, //NOI18N
                    listPriceFieldName,
                    discChrFieldName,
                    discNumFieldName,
                    netPriceFieldName,
                    pbCodeFieldName,
                    pbPriceFieldName
                };
    }

    /**
     * Caches state shared by every later action call; if this has not run, applicationHome is
     * null, action throws at its first getAppCode and ends in its catch.
     */
    public void initialize(ValueContext[] argContexts) {
         applicationHome = ValueContextUtility.findApplicationHome(argContexts);
         // The context value is only a default: action replaces this field with the bean's docDate
         // whenever the bean has that property, and the replacement persists for later calls on
         // the same instance.
         docDate = (Date) ValueContextUtility.findValue(argContexts, this.docDateFieldName); //NOI18N
    }

    public void action(Object argBean, ValueContext[] argContexts) {
        try{
            Map description = PropertyUtils.describe(argBean);
 
            String appCode = applicationHome.getAppCode();
            String orgId = (String) PropertyUtils.getProperty(argBean, this.orgIdFieldName);
            String locId;
            // A bean without a locId property takes its location from the application home
            // instead.
            if (description.containsKey(locIdFieldName)){
                locId = (String) PropertyUtils.getProperty(argBean, this.locIdFieldName);
            } else {
                locId = applicationHome.getLocId();
            }
            String currId = (String) PropertyUtils.getProperty(argBean, this.currIdFieldName);
            // Assigns the shared field, not a local, and does so before the empty-id check below,
            // so even a call that returns early changes the date that later calls see.
            if (description.containsKey(this.docDateFieldName)){
                docDate = (Date) PropertyUtils.getProperty(argBean, this.docDateFieldName);
            }
            // Without an org or a currency nothing can be looked up, so the bean is left
            // unchanged.
            if (orgId == null || orgId.length() == 0 || currId == null || currId.length() == 0){
                return;
            }
            if (description.containsKey(this.currRateFieldName)){
                // A null document date falls back to the current time; this passes the flag 'P',
                // where the sales automator passes 'S'.
                BigDecimal currRate = BusinessUtility.getCurrRate(
                        orgId,
                        currId,
                        (docDate == null ? new Date() : docDate),
                        new Character('P'));
                PropertyUtils.setProperty(argBean, this.currRateFieldName, currRate);
            }
            // Only these two app codes get the price lookup; any other code stops after the rate.
            if ("PR".equals(appCode) || "PRNN".equals(appCode)){
                // The PLUPRICE setting for this app, location and org decides which price lookup
                // is used below.
                String plupriceSetting = BusinessUtility.getAppSetting(applicationHome.getAppCode(), locId, orgId, "PLUPRICE"); 
                
                // A null text property becomes an empty string before the lookup; getProperty is
                // called twice per field, once for the null check and once for the value.
                String suppId = (PropertyUtils.getProperty(argBean,this.suppIdFieldName)==null?stringEMPTY:PropertyUtils.getProperty(argBean,this.suppIdFieldName).toString());
                String stkId = (PropertyUtils.getProperty(argBean,this.stkIdFieldName)==null?stringEMPTY:PropertyUtils.getProperty(argBean,this.stkIdFieldName).toString());
                String stkattr1 = (PropertyUtils.getProperty(argBean,this.stkattr1FieldName)==null?stringEMPTY:PropertyUtils.getProperty(argBean,this.stkattr1FieldName).toString());
                String stkattr2 = (PropertyUtils.getProperty(argBean,this.stkattr2FieldName)==null?stringEMPTY:PropertyUtils.getProperty(argBean,this.stkattr2FieldName).toString());
                String stkattr3 = (PropertyUtils.getProperty(argBean,this.stkattr3FieldName)==null?stringEMPTY:PropertyUtils.getProperty(argBean,this.stkattr3FieldName).toString());
                String stkattr4 = (PropertyUtils.getProperty(argBean,this.stkattr4FieldName)==null?stringEMPTY:PropertyUtils.getProperty(argBean,this.stkattr4FieldName).toString());
                String stkattr5 = (PropertyUtils.getProperty(argBean,this.stkattr5FieldName)==null?stringEMPTY:PropertyUtils.getProperty(argBean,this.stkattr5FieldName).toString());
                // lineType is passed below as lineType+"", so a null lineType reaches the lookup
                // as the text "null".
                Character lineType = (Character )PropertyUtils.getProperty(argBean, this.lineTypeFieldName);
                BigDecimal uomRatio  = (BigDecimal) PropertyUtils.getProperty(argBean,this.uomRatioFieldName);
                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(argBean,this.stkQtyFieldName);
                 PurchasePriceBean purchasePriceBean;
                 
                // Y selects the overload that also takes stkattr1 to stkattr5; any other value,
                // including null, uses the one without them. Both pass docDate as it is, with no
                // current-date fallback, and both pass true as the last argument.
                if (stringY.equals(plupriceSetting)){
                    purchasePriceBean = (PurchasePriceBean) EpPurpbutl.getPurchasePrice(
                            orgId,
                            locId,
                            suppId,
                            docDate,
                            currId,
                            lineType+"",
                            stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                            (BigDecimal) PropertyUtils.getProperty(argBean, this.uomQtyFieldName),
                            (String) PropertyUtils.getProperty(argBean, this.uomFieldName),  uomRatio,
                            stkQty, true);
                }else{
                     purchasePriceBean = (PurchasePriceBean) EpPurpbutl.getPurchasePrice(
                             orgId,
                            locId,
                            suppId,
                            docDate,
                            currId,
                            lineType+"",
                            stkId,
                            (BigDecimal) PropertyUtils.getProperty(argBean, this.uomQtyFieldName),
                            (String) PropertyUtils.getProperty(argBean, this.uomFieldName),  uomRatio,
                            stkQty,true);
                }
                
               
                
                // Each price field is copied only if the bean exposes it; a bean with none of
                // these properties still triggers the lookup.
                if (description.containsKey(this.listPriceFieldName)){
                    PropertyUtils.setProperty(argBean, this.listPriceFieldName, purchasePriceBean.getListPrice());
                }
                if (description.containsKey(this.discChrFieldName)){
                    PropertyUtils.setProperty(argBean, this.discChrFieldName, purchasePriceBean.getDiscChr());
                }
                if (description.containsKey(this.discNumFieldName)){
                    PropertyUtils.setProperty(argBean, this.discNumFieldName, purchasePriceBean.getDiscNum());
                }
                if (description.containsKey(this.netPriceFieldName)){
                    PropertyUtils.setProperty(argBean, this.netPriceFieldName, purchasePriceBean.getNetPrice());
                }
                if (description.containsKey(this.pbCodeFieldName)){
                    PropertyUtils.setProperty(argBean, this.pbCodeFieldName, purchasePriceBean.getPbCode());
                }
                if (description.containsKey(this.pbPriceFieldName)){
                    PropertyUtils.setProperty(argBean, this.pbPriceFieldName, purchasePriceBean.getPbPrice());
                }
            }
            
        }catch (Exception ex) {
            // Failures are only logged; when a price step throws, the currRate set earlier stays
            // in place.
            LOG.error("error in action", ex); //NOI18N
        }        
    }

    /**
     * Leaves the cached applicationHome and docDate as they are.
     */
    public void cleanup() {
    }
 
    private static final Log LOG = LogFactory.getLog(CurrIdAutomatorForPurDocument.class);
    /**
     * Names of the bean properties read or written through PropertyUtils.
     */
    private final String orgIdFieldName = "orgId"; //NOI18N
    private final String locIdFieldName = "locId"; //NOI18N
    private final String currIdFieldName = "currId"; //NOI18N
    private final String currRateFieldName = "currRate"; //NOI18N
    private final String docDateFieldName = "docDate"; //NOI18N  
    private final String suppIdFieldName = "suppId"; //NOI18N  
    private final String stkIdFieldName = "stkId"; //NOI18N
    private final String lineTypeFieldName = "lineType"; //NOI18N
    private final String stkattr1FieldName = "stkattr1"; //NOI18N    
    private final String stkattr2FieldName = "stkattr2"; //NOI18N    
    private final String stkattr3FieldName = "stkattr3"; //NOI18N    
    private final String stkattr4FieldName = "stkattr4"; //NOI18N    
    private final String stkattr5FieldName = "stkattr5"; //NOI18N    
    /**
     * Quantity and unit properties passed straight to the price lookup; unlike the text
     * properties, a null here is not replaced.
     */
    protected final String uomRatioFieldName = "uomRatio"; //NOI18N
    protected final String stkQtyFieldName = "stkQty"; //NOI18N
    protected final String uomQtyFieldName = "uomQty"; //NOI18N
    protected final String uomFieldName = "uom"; //NOI18N
    private final String listPriceFieldName = "listPrice"; //NOI18N
    private final String discChrFieldName = "discChr"; //NOI18N
    private final String discNumFieldName = "discNum"; //NOI18N
    private final String netPriceFieldName = "netPrice"; //NOI18N
    private final String pbCodeFieldName = "pbCode"; //NOI18N
    private final String pbPriceFieldName = "pbPrice"; //NOI18N
    /**
     * Substituted for null text properties before the price lookup.
     */
    private static final String stringEMPTY="";
    /**
     * PLUPRICE value that selects the price lookup using the stock attributes.
     */
    private static final String stringY="Y";
    /**
     * Set only by initialize.
     */
    private ApplicationHome applicationHome;
    /**
     * Starts as the context value from initialize and may be replaced by each action call.
     */
    private Date docDate;
}
