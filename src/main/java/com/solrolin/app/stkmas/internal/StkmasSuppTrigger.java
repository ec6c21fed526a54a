/*
 * Keeps a stock-supplier row, held as a column-to-value map, consistent as single columns are
 * edited, and builds the row's starting values. When the org changes, the currency is copied from
 * that org's record. List price, discount text, discount number and net price are recomputed from
 * one another. List price or discount text edits drive net price, and net price edits drive
 * discount.
 */
package com.solrolin.app.stkmas.internal;

import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.StkmasSupp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.Trigger;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Map;

public class StkmasSuppTrigger implements Trigger{
    
    /**
     * Supplies the home organisation whose currency becomes the default currency in getDefaults.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    public StkmasSuppTrigger(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    
    @Override
    public void columnUpdated(String columnName, Object newValue, Map<String, Object> columnToValueMapping) {
        if("ORG_ID".equals(columnName)) {
            columnToValueMapping.put("ORG_NAME", newValue);
            // Reads the org id back from the map rather than using newValue. A non-String value
            // there throws ClassCastException, which this method does not catch.
            String orgId = columnToValueMapping.get("ORG_ID") == null? null :(String)columnToValueMapping.get("ORG_ID");
            EpOrg epOrg = (EpOrg)EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ? ", Arrays.asList(orgId));
            // When no org row matches, CURR_ID keeps its current value.
            if(epOrg == null) return;
            columnToValueMapping.put("CURR_ID", epOrg.getCurrId());
        }
        else if("SUPP_ID".equals(columnName)){
            columnToValueMapping.put("SUPP_NAME", newValue);
        }
        else if("SUPPLIERGROUP_ID".equals(columnName)){
            columnToValueMapping.put("SUPPLIERGROUP_NAME", newValue);
        }
        else if("LIST_PRICE".equals(columnName)){
            // A list price edit and a discount text edit both lead to the same recalculation,
            // because net price depends on both.
            calculateNetPrice(columnToValueMapping);
        }
        else if("DISC_CHR".equals(columnName)){
            calculateNetPrice(columnToValueMapping);
        }
        else if("NET_PRICE".equals(columnName)){
            calculateDiscount(columnToValueMapping);
        }
    }
    
    private void calculateNetPrice(Map<String, Object> columnToValueMapping) {
        try{

            // Accepts BigDecimal or BigInteger as they are, and otherwise parses the text with
            // commas removed, so "1,250.50" becomes 1250.50. Text that still fails to parse, such
            // as "12a", throws and is caught below.
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null? null : (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal)? (BigDecimal) columnToValueMapping.get("LIST_PRICE") : ((columnToValueMapping.get("LIST_PRICE") instanceof BigInteger))? new BigDecimal((BigInteger) columnToValueMapping.get("LIST_PRICE")) : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", ""));
            String discChr = columnToValueMapping.get("DISC_CHR") == null? null : (String) columnToValueMapping.get("DISC_CHR");
            
            // If either input is missing, no column is changed.
            if(listPrice != null && discChr != null){
                BigDecimal newDiscNum = null;
                newDiscNum = Calculator.getNetDiscount(discChr);
                // DISC_NUM is stored before NET_PRICE is computed from the same value. A failure
                // inside getNetPrice therefore leaves DISC_NUM updated but NET_PRICE unchanged.
                columnToValueMapping.put("DISC_NUM", newDiscNum);
                columnToValueMapping.put("NET_PRICE", Calculator.getNetPrice(listPrice, newDiscNum));
            }
        }
        catch(Throwable throwable){
            System.out.println("calculate net price: " + throwable);
        }
    }

    private void calculateDiscount(Map<String, Object> columnToValueMapping){
        try{
            // Uses the same parsing as calculateNetPrice. Unlike that method, it passes null
            // prices on to Calculator without a check first.
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null? null : (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal)? (BigDecimal) columnToValueMapping.get("LIST_PRICE") : ((columnToValueMapping.get("LIST_PRICE") instanceof BigInteger))? new BigDecimal((BigInteger) columnToValueMapping.get("LIST_PRICE")) : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", ""));
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null? null : (columnToValueMapping.get("NET_PRICE") instanceof BigDecimal)? (BigDecimal) columnToValueMapping.get("NET_PRICE") : ((columnToValueMapping.get("NET_PRICE") instanceof BigInteger))? new BigDecimal((BigInteger) columnToValueMapping.get("NET_PRICE")) : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
            
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            // DISC_NUM is written before its text form is built, so a failure in toString leaves
            // DISC_NUM set and DISC_CHR unchanged.
            columnToValueMapping.put("DISC_NUM", discNum);
            // The text form is the number with a percent sign appended, so 12.5 becomes "12.5%".
            columnToValueMapping.put("DISC_CHR", discNum.toString()+"%");
            
        
        }
        catch(Throwable throwable){
            System.out.println("calculate discount: " + throwable);
        }
    }

    
    @Override
    public Map<String, Object> getDefaults() {    
        StkmasSupp stkmasSupp = new StkmasSupp();
        stkmasSupp.setLeadTime(BigInteger.ZERO);
        stkmasSupp.setIqcLeadtime(BigInteger.ZERO);
        stkmasSupp.setNetPrice(BigDecimal.ZERO);
        stkmasSupp.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        stkmasSupp.setListPrice(BigDecimal.ZERO);
        stkmasSupp.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        stkmasSupp.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        stkmasSupp.setMinOrderQty(BigDecimal.ZERO);
        return EpbBeansUtility.toColumnToValueMapping(stkmasSupp);
    }
    
}
