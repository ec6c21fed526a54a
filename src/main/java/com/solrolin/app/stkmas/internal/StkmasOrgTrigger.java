/*
 * Keeps a stock item's per-organisation pricing row consistent as its columns are edited, for two
 * parallel price sets, standard and retail. Edits to the organisation, IQC and stock GL IDs copy
 * the value into the matching name column. In each set, editing the list price or discount text
 * recomputes the discount number and net price, and editing the net price derives the discount
 * number and text. The retail methods mirror the standard ones but touch only RETAIL_ columns, so
 * the two sets never feed each other. getDefaults seeds both sets with the same system default
 * discount and zero prices and costs.
 */
package com.solrolin.app.stkmas.internal;

import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.internal.Trigger;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;

public class StkmasOrgTrigger implements Trigger {

    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void columnUpdated(String columnName, Object value, Map<String, Object> columnToValueMapping) {
        // Each column triggers at most one branch; a discount text edit is handled like a list
        // price edit, since both are inputs to the net price.
        if ("ORG_ID".equals(columnName)) {
            columnToValueMapping.put("ORG_NAME", value);
        } else if ("IQC_ID".equals(columnName)) {
            columnToValueMapping.put("IQC_NAME", value);
        } else if ("STKGL_ID".equals(columnName)) {
            columnToValueMapping.put("STKGL_NAME", value);
        } else if ("LIST_PRICE".equals(columnName)) {
            calculateNetPrice(columnToValueMapping);
        } else if ("DISC_CHR".equals(columnName)) {
            calculateNetPrice(columnToValueMapping);
        } else if ("NET_PRICE".equals(columnName)) {
            calculateDiscount(columnToValueMapping);
        } else if ("RETAIL_LIST_PRICE".equals(columnName)) {
            calculateRetailNetPrice(columnToValueMapping);
        } else if ("RETAIL_DISC_CHR".equals(columnName)) {
            calculateRetailNetPrice(columnToValueMapping);
        } else if ("RETAIL_NET_PRICE".equals(columnName)) {
            calculateRetailDiscount(columnToValueMapping);
        }
    }

    private void calculateNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            // The price may arrive as BigDecimal, BigInteger or text; text has its commas removed
            // before parsing, so "2,000" becomes 2000.
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null ? null : columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("LIST_PRICE") : columnToValueMapping.get("LIST_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("LIST_PRICE")) : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", ""));
            String discChr = columnToValueMapping.get("DISC_CHR") == null ? null : (String) columnToValueMapping.get("DISC_CHR");
            // If the list price or discount text is absent, DISC_NUM and NET_PRICE are left as
            // they are.
            if (listPrice != null && discChr != null) {
                BigDecimal newDiscNum = null;
                // The discount number is derived from the text first, so the net price is computed
                // from the same number just stored in DISC_NUM.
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
            // Null prices are passed to Calculator unchecked; its result becomes DISC_NUM and,
            // with a percent sign appended, DISC_CHR, so 15 gives "15%".
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("DISC_CHR", discNum.toString() + "%");
        } catch (Throwable t) {
            System.out.println("calculate discount: " + t);
        }
    }

    
       private void calculateRetailNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            // Same conversion as the standard list price, applied to RETAIL_LIST_PRICE.
            BigDecimal listPrice = columnToValueMapping.get("RETAIL_LIST_PRICE") == null ? null : columnToValueMapping.get("RETAIL_LIST_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("RETAIL_LIST_PRICE") : columnToValueMapping.get("RETAIL_LIST_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("RETAIL_LIST_PRICE")) : new BigDecimal(columnToValueMapping.get("RETAIL_LIST_PRICE").toString().replaceAll(",", ""));
            String discChr = columnToValueMapping.get("RETAIL_DISC_CHR") == null ? null : (String) columnToValueMapping.get("RETAIL_DISC_CHR");
            if (listPrice != null && discChr != null) {
                BigDecimal newDiscNum = null;
                newDiscNum = Calculator.getNetDiscount(discChr);
                columnToValueMapping.put("RETAIL_DISC_NUM", newDiscNum);
                // Only RETAIL_ columns are written, so the standard net price and discount are
                // unaffected by retail edits.
                columnToValueMapping.put("RETAIL_NET_PRICE", Calculator.getNetPrice(listPrice, newDiscNum));
            }
        } catch (Throwable t) {
            System.out.println("calculate Retail net price: " + t);
        }
    }

    private void calculateRetailDiscount(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("RETAIL_LIST_PRICE") == null ? null : columnToValueMapping.get("RETAIL_LIST_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("RETAIL_LIST_PRICE") : columnToValueMapping.get("RETAIL_LIST_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("RETAIL_LIST_PRICE")) : new BigDecimal(columnToValueMapping.get("RETAIL_LIST_PRICE").toString().replaceAll(",", ""));
            BigDecimal netPrice = columnToValueMapping.get("RETAIL_NET_PRICE") == null ? null : columnToValueMapping.get("RETAIL_NET_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("RETAIL_NET_PRICE") : columnToValueMapping.get("RETAIL_NET_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("RETAIL_NET_PRICE")) : new BigDecimal(columnToValueMapping.get("RETAIL_NET_PRICE").toString().replaceAll(",", ""));
            // Works backwards from the retail list and net prices; a result of 10 is stored as
            // RETAIL_DISC_NUM 10 and RETAIL_DISC_CHR "10%".
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            columnToValueMapping.put("RETAIL_DISC_NUM", discNum);
            columnToValueMapping.put("RETAIL_DISC_CHR", discNum.toString() + "%");
        } catch (Throwable t) {
            System.out.println("calculate Retail discount: " + t);
        }
    }
    
    

    @Override
    public Map<String, Object> getDefaults() {
        // Populated as an entity, then converted with EpbBeansUtility into the column map returned
        // to the caller.
        StkmasOrg stkmasOrg = new StkmasOrg();
        String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
        // The retail set gets the same default text and number as the standard set, each read once
        // above.
        stkmasOrg.setDiscChr(defDiscChr);
        stkmasOrg.setDiscNum(defDiscNum);
        stkmasOrg.setRetailDiscChr(defDiscChr);
        stkmasOrg.setRetailDiscNum(defDiscNum);
        // All six standard and retail prices start at zero.
        stkmasOrg.setListPrice(new BigDecimal("0"));
        stkmasOrg.setNetPrice(new BigDecimal("0"));
        stkmasOrg.setMinPrice(new BigDecimal("0"));
        stkmasOrg.setRetailListPrice(new BigDecimal("0"));
        stkmasOrg.setRetailNetPrice(new BigDecimal("0"));
        stkmasOrg.setRetailMinPrice(new BigDecimal("0"));    
        // Both costs start at zero as well; fields not set here keep whatever a new StkmasOrg
        // holds.
        stkmasOrg.setStdCost(BigDecimal.ZERO);
        stkmasOrg.setLastGrCost(BigDecimal.ZERO);
        return EpbBeansUtility.toColumnToValueMapping(stkmasOrg);
    }

    public StkmasOrgTrigger(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
