/*
 * Fills a new order line with defaults: line type S, a default quantity from the DEFQTY setting
 * for both uomQty and stkQty, ratio 1, zero prices and production quantities, and the system
 * default discount. Unless the importer context marks a clipboard load, the line number becomes
 * the current maximum plus one, read from the calculator passed in. When the context holds a
 * customer id, the line also takes the context's currency and rate.
 */
package com.solrolin.app.fon;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Foline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class FolineDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character defaultLineType = new Character('S');
    private final Character defaultType = new Character('A');
        
    private final BigDecimal zero = BigDecimal.ZERO;
        private final BigDecimal one = BigDecimal.ONE;
    /**
     * Read once in the constructor, so later changes to the setting are not seen by this instance.
     */
    private final BigDecimal defqty;
        
        
    private final Calculator maxLineNoCalculator;

    private final String custIdFieldName = "custId";
    private final String nameFieldName = "name";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private ValueContext fomasValueContext;
    
    public FolineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        defqty=getDefQty();
    }
    
    public void applyDefaults(Object applicant, final ValueContext[] otherValueContexts) {
        Foline applicantEntity = (Foline) applicant;
        
        Character lineType = defaultLineType;
        Character type = defaultType;
        BigDecimal uomQty = one;
        BigDecimal uomRatio = one;
        BigDecimal stkQty = one;
        BigDecimal listPrice = zero;
        BigDecimal netPrice = zero;
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        
        applicantEntity.setLineType(lineType);

        // Both quantities get the same default, which agrees with the ratio of 1 set next.
        applicantEntity.setUomQty(defqty);
        applicantEntity.setUomRatio(uomRatio);
        applicantEntity.setStkQty(defqty);
        applicantEntity.setListPrice(listPrice);
        applicantEntity.setNetPrice(netPrice);
        applicantEntity.setDiscChr(discChr);
        applicantEntity.setDiscNum(discNum);
        applicantEntity.setNetPrice(netPrice);
        applicantEntity.setWoQty(zero);
        applicantEntity.setMpsQty(zero);
        applicantEntity.setFgrQty(zero);

        Object loadFromClipboard = null;
        // A loadFromSystemClipboard value of 0, 1 or 2 in the importer context skips numbering,
        // and the line keeps whatever lineNo it already has.
        if ((loadFromClipboard = ValueContextUtility.findValueIn(otherValueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false)) == null 
                || !(Integer.valueOf(0) == loadFromClipboard || Integer.valueOf(1) == loadFromClipboard || Integer.valueOf(2) == loadFromClipboard)) {
            Object newLineNo = maxLineNoCalculator.getCurrentValue();
            applicantEntity.setLineNo((newLineNo==null?zero: new BigDecimal(((Number)newLineNo).longValue())).add(one));
        }

        String custId = (String) ValueContextUtility.findValue(otherValueContexts, custIdFieldName);
        System.out.println("_____ mascustId "+custId);
        // Without a customer id the line keeps its own currency and rate.
        if (custId != null && custId.length()!=0) {
            String currId = (String) ValueContextUtility.findValue(otherValueContexts, currIdFieldName);
            BigDecimal currRate = (BigDecimal) ValueContextUtility.findValue(otherValueContexts, currRateFieldName);
            applicantEntity.setCurrId(currId);
            applicantEntity.setCurrRate(currRate);
        }
    }

    public void initialize(ValueContext[] otherValueContexts) {
    }
    
    public void cleanup() {
    }

        /**
         * Returns 1 when DEFQTY is unset or empty, the parsed value otherwise, e.g. "2" gives 2,
         * and null when reading or parsing throws.
         */
        private BigDecimal getDefQty(){
      try{
         String str=BusinessUtility.getSetting("DEFQTY");
         if(str==null||str.length()==0){
         return one;
          }
          BigDecimal str1=new BigDecimal(str);
         return str1;
      }catch(Throwable t){
        return null;
    }  
                
        }    
}
