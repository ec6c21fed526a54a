/*
 * Fills default values on a new tax line from its master record's value context. initialize finds
 * the Wgrrmas context among the given contexts, and applyDefaults copies supplier, tax-code and
 * currency fields from it. applyDefaults then derives the home-currency tax and net amounts,
 * looking up the home currency, purchase rate and supplier when needed. cleanup drops the context,
 * so initialize must run before applyDefaults. Without a master context, only the reference date
 * and tax sign are set.
 */
package com.solrolin.app.wgrrn2;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Wgrrmas;
import com.bririren.pst.entity.Wgrrtax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

public class WgrrtaxDefaultsApplier extends DatabaseDefaultsApplier {
    
    /**
     * This supplies the home org id used for the currency, rate, supplier and rounding lookups.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        Wgrrtax wgrrtax = (Wgrrtax) applicant;
        // This is null when no Wgrrmas context was found or after cleanup; then only the date and
        // sign at the end are set.
        if (wgrrmasValueContext != null) {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String suppId = (String) wgrrmasValueContext.getContextValue(PROPERTY_SUPP_ID);
            BigDecimal taxRate = (BigDecimal) wgrrmasValueContext.getContextValue(PROPERTY_TAX_RATE);
            
            wgrrtax.setAccId(suppId);
            wgrrtax.setAccName((String) wgrrmasValueContext.getContextValue(PROPERTY_NAME));
            wgrrtax.setTaxId((String) wgrrmasValueContext.getContextValue(PROPERTY_TAX_ID));
            wgrrtax.setTaxRate(taxRate);
            
            String currId = (String) wgrrmasValueContext.getContextValue(PROPERTY_CURR_ID);
            // A missing or empty master currency falls back to the org's home currency.
            if (currId == null || currId.length() == 0) {
                currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            }
            wgrrtax.setCurrId(currId);
            
            BigDecimal currRate = (BigDecimal) wgrrmasValueContext.getContextValue(PROPERTY_CURR_RATE);
            // A missing master rate is looked up as the purchase rate for currId on today's date.
            if (currRate == null) {
                currRate = EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, new Date());
            }
            wgrrtax.setCurrRate(currRate);
            
            // The supplier is looked up by id within the home org; when none is found, taxRef
            // stays unset.
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier != null) {
                wgrrtax.setTaxRef(supplier.getTaxRef());
            }
            
            // The master's totalTax becomes the line's currency amount, and its totalNet becomes
            // the source amount, both unconverted.
            BigDecimal currAmt = (BigDecimal) wgrrmasValueContext.getContextValue(PROPERTY_TOTAL_TAX);
            BigDecimal srcCurrAmt = (BigDecimal) wgrrmasValueContext.getContextValue(PROPERTY_TOTAL_NET);
            wgrrtax.setCurrAmt(currAmt);
            wgrrtax.setSrcCurrAmt(srcCurrAmt);
            
            if (currRate != null && currAmt != null) {
                // In the home currency no conversion is needed, so the home tax amount equals
                // currAmt.
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    wgrrtax.setAmt(currAmt);
                } else if (srcCurrAmt != null && taxRate != null) {
                    // Foreign currency: the net is converted at currRate and rounded to home
                    // precision, then the tax is taken from that rounded net. For example, net 100
                    // at rate 7.8 gives 780, and at a tax rate of 5 the tax is 39. The amount stays
                    // unset if srcCurrAmt or taxRate is null.
                    BigDecimal homeTotalNet = Calculator.getHomeRoundedValue(orgId, srcCurrAmt.multiply(currRate));
                    BigDecimal homeTotalTax = Calculator.getHomeRoundedValue(orgId, homeTotalNet.multiply(taxRate).multiply(new BigDecimal("0.01")));
                    wgrrtax.setAmt(homeTotalTax);
                }
            }
            // srcAmt gets the net in home currency: it is kept as is for the home currency, or
            // else converted and rounded. For example, a net of 50 at rate 7.8 gives 390.
            if (currRate != null && srcCurrAmt != null) {
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    wgrrtax.setSrcAmt(srcCurrAmt);
                } else {
                    BigDecimal homeTotalNet = Calculator.getHomeRoundedValue(orgId, srcCurrAmt.multiply(currRate));
                    wgrrtax.setSrcAmt(homeTotalNet);
                }
            }
        }
        // This date and the sign are set even when there is no master context.
        wgrrtax.setRefDate(BusinessUtility.today());
        wgrrtax.setTaxSign(taxSign);
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is matched by the Wgrrmas class name, and applyDefaults reads this field.
        wgrrmasValueContext = ValueContextUtility.findValueContext(valueContexts, Wgrrmas.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing the field keeps a later applyDefaults from reading a stale master context.
        wgrrmasValueContext = null;
    }
    
    /**
     * Every tax line gets '+' as its tax sign.
     */
    private final Character taxSign = new Character('+');
    private ValueContext wgrrmasValueContext;
    /**
     * These are the property keys read from the master's value context.
     */
    private String PROPERTY_SUPP_ID = "suppId";
    private String PROPERTY_NAME = "name";
    private String PROPERTY_TAX_ID = "taxId";
    private String PROPERTY_TAX_RATE = "taxRate";
    private String PROPERTY_CURR_ID = "currId";
    private String PROPERTY_CURR_RATE = "currRate";
    private String PROPERTY_TOTAL_TAX = "totalTax";
    private String PROPERTY_TOTAL_NET = "totalNet";
    
    public WgrrtaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
}
