/*
 * Reacts to edits in a customer price row by keeping its dependent columns in step. Changing an
 * org, customer or customer group ID copies that value into the matching name column. Changing the
 * list price or discount text recomputes the discount number and net price, while changing the net
 * price works backwards to the discount. Both calculations read and write the shared column map in
 * place, and getDefaults supplies the starting row: zero prices, the system default discount and
 * the home currency.
 */
package com.solrolin.app.stkmas.internal;

import com.bririren.pst.entity.StkmasCust;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.internal.Trigger;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;

public class StkmasCustTrigger implements Trigger {

    /**
     * Used only to look up the home organisation when building defaults.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void columnUpdated(String columnName, Object value, Map<String, Object> columnToValueMapping) {
        // Columns not listed here leave the map untouched.
        if ("ORG_ID".equals(columnName)) {
            columnToValueMapping.put("ORG_NAME", value);
        } else if ("CUST_ID".equals(columnName)) {
            columnToValueMapping.put("CUST_NAME", value);
        } else if ("CUSTOMERGROUP_ID".equals(columnName)) {
            columnToValueMapping.put("CUSTOMERGROUP_NAME", value);
        }else if ("LIST_PRICE".equals(columnName)) {
            calculateNetPrice(columnToValueMapping);
        } else if ("DISC_CHR".equals(columnName)) {
            calculateNetPrice(columnToValueMapping);      
        } else if ("NET_PRICE".equals(columnName)) {
            calculateDiscount(columnToValueMapping);
        } 
    }

    private void calculateNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            // Accepts the price as BigDecimal, BigInteger, or any other value whose text parses
            // after commas are stripped, so "1,250.50" becomes 1250.50; an unparsable value throws
            // and is caught below.
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null ? null : columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("LIST_PRICE") : columnToValueMapping.get("LIST_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("LIST_PRICE")) : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", ""));
            String discChr = columnToValueMapping.get("DISC_CHR") == null ? null : (String) columnToValueMapping.get("DISC_CHR");
            // Both inputs are needed; if either is missing, nothing is recomputed and the existing
            // DISC_NUM and NET_PRICE stay.
            if (listPrice != null && discChr!= null) {
                BigDecimal newDiscNum =null;
                newDiscNum = Calculator.getNetDiscount(discChr);
                columnToValueMapping.put("DISC_NUM", newDiscNum);
                columnToValueMapping.put("NET_PRICE", Calculator.getNetPrice(listPrice, newDiscNum));
            }
        } catch (Throwable t) {
            System.out.println("calculate net price: " + t);
        }
    }

    private void calculateDiscount(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null ? null : columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("LIST_PRICE") : columnToValueMapping.get("LIST_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("LIST_PRICE")) : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", ""));
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? null : columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("NET_PRICE") : columnToValueMapping.get("NET_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("NET_PRICE")) : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
            // Unlike calculateNetPrice, null prices are passed to Calculator as they are.
            BigDecimal discNum =  Calculator.getDiscNum(listPrice, netPrice);
            columnToValueMapping.put("DISC_NUM", discNum);  
            // The discount text is the number with a percent sign appended, so 12.5 gives "12.5%";
            // if this line throws, DISC_NUM has already been written.
            columnToValueMapping.put("DISC_CHR", discNum.toString()+"%");
        } catch (Throwable t) {
            System.out.println("calculate discount: " + t);
        }
    }

    @Override
    public Map<String, Object> getDefaults() {
        StkmasCust stkmasCust = new StkmasCust();
        stkmasCust.setListPrice(BigDecimal.ZERO);
        stkmasCust.setNetPrice(BigDecimal.ZERO);
        String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
        stkmasCust.setDiscChr(defDiscChr);
        stkmasCust.setDiscNum(defDiscNum);
        stkmasCust.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        return EpbBeansUtility.toColumnToValueMapping(stkmasCust);
    }
    
    public StkmasCustTrigger(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
