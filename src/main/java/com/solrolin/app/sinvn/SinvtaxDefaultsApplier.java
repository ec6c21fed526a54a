/*
 * Fills a new Sinvtax line from the invoice header (Sinvmas) value context, which initialize finds
 * and cleanup clears. applyDefaults therefore does nothing unless initialize ran first and found
 * that context. It copies the supplier, tax, currency, rates and document date onto the line,
 * looks up the supplier's tax reference, and sets currAmt to the header's total tax. Home amounts
 * (amt, srcAmt) and cross-currency amounts (xamt, xsrcAmt) are then derived in one of two ways.
 * When taxOnlyFlg is 'Y', the tax total drives everything and the source amount is worked back
 * from the tax rate. Otherwise the source amounts come from the net total, and the tax amounts are
 * the net total times the rate percent.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Sinvmas;
import com.bririren.pst.entity.Sinvtax;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Date;

public class SinvtaxDefaultsApplier implements DefaultsApplier {
    
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final Character taxSign = new Character('+');
    private final Character YES = new Character('Y');
    private final BigDecimal ZERO = new BigDecimal(0);
    private final BigDecimal HUNDRED = new BigDecimal(100);
    /**
     * Set by initialize and nulled by cleanup; applyDefaults reads every header value from this
     * context.
     */
    private ValueContext sinvmasValueContext;
    private String PROPERTY_SUPP_ID = "suppId";
    private String PROPERTY_NAME = "name";
    private String PROPERTY_TAX_ID = "taxId";
    private String PROPERTY_TAX_RATE = "taxRate";
    private String PROPERTY_CURR_ID = "currId";
    private String PROPERTY_CURR_RATE = "currRate";
    private String PROPERTY_DOC_DATE = "docDate";
    private String PROPERTY_TOTAL_TAX = "totalTax";
    private String PROPERTY_TOTAL_NET = "totalNet";
    
    private final String taxOnlyFlgFieldName = "taxOnlyFlg";
    private String PROPERTY_XCURR_RATE = "xcurrRate";
    
    private final ApplicationHomeVariable applicationHomeVariable;

    public SinvtaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        Sinvtax entity = (Sinvtax) applicant;
        // Without the header context, no field of the entity is set.
        if (sinvmasValueContext != null) {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String accId = (String) sinvmasValueContext.getContextValue(PROPERTY_SUPP_ID); //suppId
            String accName = (String) sinvmasValueContext.getContextValue(PROPERTY_NAME); //name
            String taxId = (String) sinvmasValueContext.getContextValue(PROPERTY_TAX_ID); //taxId
            BigDecimal taxRate = (BigDecimal) sinvmasValueContext.getContextValue(PROPERTY_TAX_RATE); //taxRate
            String currId = (String) sinvmasValueContext.getContextValue(PROPERTY_CURR_ID); //currId
            BigDecimal currRate = (BigDecimal) sinvmasValueContext.getContextValue(PROPERTY_CURR_RATE); //currRate
            BigDecimal xcurrRate = (BigDecimal) sinvmasValueContext.getContextValue(PROPERTY_XCURR_RATE); //xcurrRate
            Date refDate = (Date) sinvmasValueContext.getContextValue(PROPERTY_DOC_DATE); //docDate
            BigDecimal totalTax = (BigDecimal) sinvmasValueContext.getContextValue(PROPERTY_TOTAL_TAX); //totalTax
            BigDecimal totalNet = (BigDecimal) sinvmasValueContext.getContextValue(PROPERTY_TOTAL_NET); //totalNet
            
            Character taxOnlyFlg = (Character) ValueContextUtility.findValue(contexts, taxOnlyFlgFieldName);
            
            entity.setAccId(accId);
            entity.setAccName(accName);
            entity.setTaxId(taxId);
            entity.setTaxRate(taxRate);
            entity.setCurrId(currId);
            entity.setCurrRate(currRate);
            entity.setXcurrRate(xcurrRate);
            entity.setRefDate(refDate);
            entity.setTaxSign(taxSign);
            
            // accId and orgId are bound to the two placeholders in that order. If no supplier is
            // found, taxRef stays unset.
            Supplier supp = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", Arrays.asList(accId, orgId));
            if (supp != null) {
                entity.setTaxRef(supp.getTaxRef());
            }
            
            entity.setCurrAmt(totalTax);
            // taxOnlyFlg is searched in all contexts, not just the header. A null flag, or any
            // value other than 'Y', takes the else branch.
            if (YES.equals(taxOnlyFlg)) {
                BigDecimal currAmt = totalTax;
                BigDecimal srcCurrAmt = totalNet;
                // In home currency the tax total already is the home amount. Otherwise it is
                // multiplied by currRate and rounded to home precision.
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    entity.setAmt(currAmt);
                } else {
                    entity.setAmt(Calculator.getHomeRoundedValue(orgId, currAmt.multiply(currRate)));
                }
                // Tax amount in the cross currency: totalTax times xcurrRate, rounded to
                // cross-currency precision.
                entity.setXamt(Calculator.getXcurrRoundedValue(orgId, currAmt.multiply(xcurrRate)));
                // derive the source amount back from the tax amount and the tax rate
                srcCurrAmt = taxRate == null || ZERO.compareTo(taxRate) == 0 ? srcCurrAmt :
                        EpbCommonSysUtility.getCurrRoundedValue(orgId, currId, currAmt.multiply(HUNDRED).divide(taxRate, 9, RoundingMode.HALF_UP));
                // Example: totalTax 7 at taxRate 7 gives 7 × 100 / 7 = 100, with 9 decimals before
                // currency rounding. A null or zero taxRate keeps totalNet and skips the division.
                // The result is converted below in the same way as the tax amount.
                entity.setSrcCurrAmt(srcCurrAmt);
                if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                    entity.setSrcAmt(srcCurrAmt);
                } else {
                    BigDecimal powerValue = Calculator.getHomeRoundedValue(orgId, srcCurrAmt.multiply(currRate));
                    entity.setSrcAmt(powerValue);
                }
                entity.setXsrcAmt(Calculator.getXcurrRoundedValue(orgId, srcCurrAmt.multiply(xcurrRate)));
            } else {
                // Outside tax-only mode, the net total is the source amount and the tax amounts
                // are computed from it.
                entity.setSrcCurrAmt(totalNet);

                // Tax amounts are set only when both totalTax and currRate exist. In home currency
                // the header's total tax is used unchanged.
                if (totalTax != null && currRate != null) {
                    if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                        entity.setAmt(totalTax);
                    } else {
                        // In a foreign currency, the net total is first converted to home and
                        // rounded, then taxed and rounded again. Example: net 200 at rate 0.5
                        // gives 100, and at taxRate 5 the tax is 100 × 5 × 0.01 = 5.
                        BigDecimal srcAmt = Calculator.getHomeRoundedValue(orgId, null == totalNet ? null : totalNet.multiply(null == currRate ? bigDecimalONE : currRate));
                        if (srcAmt != null && taxRate != null) {
                            entity.setAmt(Calculator.getHomeRoundedValue(orgId, srcAmt.multiply(taxRate).multiply(new BigDecimal("0.01"))));
                        }
                    }
                    if (xcurrRate != null) {
                        // xamt uses the same two-step rounding with xcurrRate and is always
                        // computed from totalNet, never from totalTax, even in home currency.
                        BigDecimal xcurrAmt = Calculator.getXcurrRoundedValue(orgId, null == totalNet ? null : totalNet.multiply(null == xcurrRate ? bigDecimalONE : xcurrRate));
                        if (xcurrAmt != null && taxRate != null) {
                            entity.setXamt(Calculator.getXcurrRoundedValue(orgId, xcurrAmt.multiply(taxRate).multiply(new BigDecimal("0.01"))));
                        }
                    }
                }
                // srcAmt and xsrcAmt are the net total expressed in home and cross currency, each
                // rounded once. They require both totalNet and currRate.
                if (totalNet != null && currRate != null) {
                    if (currId.equals(EpbCommonQueryUtility.getHomeCurrId(orgId))) {
                        entity.setSrcAmt(totalNet);
                    } else {
                        BigDecimal powerValue = null == totalNet ? null : Calculator.getHomeRoundedValue(orgId, totalNet.multiply(null == currRate ? bigDecimalONE : currRate));
                        
                        entity.setSrcAmt(powerValue);
                    }
                    if (xcurrRate != null) {
                        BigDecimal powerValue = null == totalNet ? null : totalNet.multiply(null == xcurrRate ? bigDecimalONE : xcurrRate);
                        
                        entity.setXsrcAmt(Calculator.getXcurrRoundedValue(orgId, powerValue));
                    }
                }
            }
        }
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        // Finds the context named after the Sinvmas class. If none is found the field stays null,
        // and applyDefaults then does nothing.
        sinvmasValueContext = ValueContextUtility.findValueContext(contexts, Sinvmas.class.getName());
    }

    @Override
    public void cleanup() {
        // Clearing the context makes a later call without initialize do nothing, instead of
        // reusing the previous header's values.
        sinvmasValueContext = null;
    }
}
