/*
 * Fills a new voucher line (Vouline) with defaults from the home organisation and, when one is
 * present, from the enclosing voucher header's value context. initialize has to run first so that
 * the Voumas context is found. applyDefaults then takes the description, document date and due
 * date from that context and looks up the home and exchange currencies and rates. It books the
 * running total from the debit/credit calculator as a credit when positive or a debit when
 * negative, and numbers the line from the maximum-line calculator. cleanup drops the header
 * context again.
 */
package com.solrolin.app.voun;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Vouline;
import com.bririren.pst.entity.Voumas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

public class VoulineDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator drcrCalculator;
    
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Vouline vouline = (Vouline) applicant;
        String orgId = applicationHomeVariable.getHomeOrgId();
        Date docDate = BusinessUtility.today();
        // Without a header context the description and due date stay unset, and docDate remains
        // today.
        if (voumasValueContext != null) {
            vouline.setDescription((String) voumasValueContext.getContextValue(PROPERTY_DESCRIPTION));
            // The due date is copied from the header's document date only when the DUEDATE setting
            // read in the constructor is exactly "Y".
            if ((duedateSetting != null) && ("Y".equals(duedateSetting))){
                vouline.setDueDate((Date) voumasValueContext.getContextValue(PROPERTY_DOC_DATE));
            }

            // The truncated header date replaces today and is the date used for the exchange rate
            // lookup below.
            if (voumasValueContext.getContextValue(PROPERTY_DOC_DATE) != null) {
                docDate = BusinessUtility.getTruncDate((Date) voumasValueContext.getContextValue(PROPERTY_DOC_DATE));
            }
        }
        String currId = BusinessUtility.getHomeCurrId(orgId);
        String xcurrId = BusinessUtility.getXcurrId(orgId);
        vouline.setAccType(GL_ACCOUNT);
        vouline.setCurrId(currId);
        vouline.setCurrRate(ONE);
        // When the home and exchange currencies match, the rate is 1; otherwise it is fetched for
        // the organisation, currency and document date.
        vouline.setXcurrRate(currId.equals(xcurrId) ? ONE : BusinessUtility.getXcurrRate(orgId, currId, docDate, Character.valueOf('%')));
        vouline.setUomQty(ONE);
        vouline.setBlockFlg(NO);
        vouline.setSysFlg(NO);
        Object totalAmt = drcrCalculator.getCurrentValue();
        BigDecimal totalDrCr = (totalAmt == null ? null : new BigDecimal(totalAmt.toString()));
        // The sign of the total picks the side: 100 becomes a credit of 100, -150 becomes a debit
        // of 150, and zero or null leaves both sides unset. currCr and currDr hold the raw amount;
        // cr and dr hold it unchanged when the currencies match, otherwise the rounded product, so
        // 100 at rate 0.5 gives the rounded value of 50.
        if ((totalDrCr != null) && (totalDrCr.compareTo(ZERO) > 0)) {
            vouline.setCurrCr(totalDrCr);
            vouline.setCr(totalDrCr);
            if (currId.equals(xcurrId)) {
                vouline.setCr(totalDrCr);
            } else {
                vouline.setCr(com.solrolin.epbtls.maths.Calculator.getXcurrRoundedValue(orgId, totalDrCr.multiply(vouline.getXcurrRate())));
            }
        } else if ((totalDrCr != null) && (totalDrCr.compareTo(ZERO) < 0)) {
            vouline.setCurrDr(totalDrCr.abs());
            vouline.setDr(totalDrCr.abs());
            if (currId.equals(xcurrId)) {
                vouline.setDr(totalDrCr.abs());
            } else {
                vouline.setDr(com.solrolin.epbtls.maths.Calculator.getXcurrRoundedValue(orgId, totalDrCr.abs().multiply(vouline.getXcurrRate())));
            }
        }
        
        // line numbers are only assigned when the line is not being loaded by the importer
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if ((loadType == null) 
        || ((Integer.valueOf(0) != loadType) && (Integer.valueOf(1) != loadType) && (Integer.valueOf(2) != loadType))) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The next line number is the calculator's maximum plus one, cut to a whole number: a
            // maximum of 5 gives 6, and no value gives 1.
            vouline.setLineNo(((maxLineNo == null ? ZERO : new BigDecimal(((Number)maxLineNo).longValue())).add(ONE)));
        }
        
    }
    
    /**
     * If no Voumas context is passed, the field stays null and applyDefaults skips every
     * header-derived default.
     */
    public void initialize(ValueContext[] valueContexts) {
        voumasValueContext = ValueContextUtility.findValueContext(valueContexts, Voumas.class.getName());
    }
    
    public void cleanup() {
        voumasValueContext = null;
    }
    
    private static final Character GL_ACCOUNT = new Character('G');
    private static final Character NO = new Character('N');
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final String PROPERTY_DESCRIPTION = "description";
    private static final String PROPERTY_DOC_DATE = "docDate";
    
    private ValueContext voumasValueContext;
    private final String duedateSetting;
    private final Calculator maxLineNoCalculator;
    
    public VoulineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator drcrCalculator, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.drcrCalculator = drcrCalculator;
        // The DUEDATE setting is read once here, so later changes to it are not seen by this
        // instance.
        this.duedateSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DUEDATE");
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
}
