/*
 * Holds the field-change logic and the new-record defaults for a stock master record, working on a
 * shared map from column name to value. When a column changes, columnUpdated copies an ID into its
 * NAME column or recomputes dependent pricing columns: list price and discount text give net
 * price, net price gives discount, and net price with standard cost gives margin. The wholesale
 * columns and the RETAIL_ columns follow the same chain, and both read STD_COST. Margin can add
 * the home organisation's output tax rate to cost, depending on the MARGINTAX application setting.
 * getDefaults builds a Stkmas with fixed defaults, overrides some fields from application
 * settings, and returns the result as a column map.
 */
package com.solrolin.app.stkmas.internal;

import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Stkmas;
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
import java.util.List;
import java.util.Map;

/**
 * Implements the Trigger callbacks, columnUpdated and getDefaults, and keeps the
 * ApplicationHomeVariable it is built with for setting lookups and the home organisation ID.
 */
public class StkmasTrigger implements Trigger {

	/**
	 * Writes results back into columnToValueMapping, so later reads see the new values. A column
	 * name not listed below leaves the map unchanged.
	 */
	@Override
	public void columnUpdated(String columnName, Object newColumnValue,
			Map<String, Object> columnToValueMapping) {

        // For each *_ID column, the new value is copied unchanged into the matching *_NAME column.
        if ("ORG_ID".equals(columnName)) {
            columnToValueMapping.put("ORG_NAME", newColumnValue);
      
        } else if ("BRAND_ID".equals(columnName)) {
            columnToValueMapping.put("BRAND_NAME", newColumnValue);
        } else if ("CAT1_ID".equals(columnName)) {
            columnToValueMapping.put("CAT1_NAME", newColumnValue);
        } else if ("CAT2_ID".equals(columnName)) {
            columnToValueMapping.put("CAT2_NAME", newColumnValue);
        } else if ("CAT3_ID".equals(columnName)) {
            columnToValueMapping.put("CAT3_NAME", newColumnValue);
        } else if ("CAT4_ID".equals(columnName)) {
            columnToValueMapping.put("CAT4_NAME", newColumnValue);
        } else if ("CAT5_ID".equals(columnName)) {
            columnToValueMapping.put("CAT5_NAME", newColumnValue);
        } else if ("CAT6_ID".equals(columnName)) {
            columnToValueMapping.put("CAT6_NAME", newColumnValue);
        } else if ("CAT7_ID".equals(columnName)) {
            columnToValueMapping.put("CAT7_NAME", newColumnValue);
        } else if ("CAT8_ID".equals(columnName)) {
            columnToValueMapping.put("CAT8_NAME", newColumnValue);
        } else if ("HS_ID".equals(columnName)) {
            columnToValueMapping.put("HS_NAME", newColumnValue);
        } else if ("IQC_ID".equals(columnName)) {
            columnToValueMapping.put("IQC_NAME", newColumnValue);
        } else if ("LIST_PRICE".equals(columnName)) {
            // A change to LIST_PRICE or DISC_CHR recomputes DISC_NUM and NET_PRICE, and then
            // MARGIN.
            calculateNetPrice(columnToValueMapping);
        } else if ("DISC_CHR".equals(columnName)) {
            calculateNetPrice(columnToValueMapping);
        } else if ("NET_PRICE".equals(columnName)) {
            // A change to NET_PRICE runs the chain the other way and derives the discount from
            // list and net price.
            calculateDiscount(columnToValueMapping);
        } else if ("STD_COST".equals(columnName)) {
            // Both margins use STD_COST as the cost, so a cost change recomputes the wholesale and
            // the retail margin.
            calculateMargin(columnToValueMapping);
            calculateRetailMargin(columnToValueMapping);
        } else if ("RETAIL_LIST_PRICE".equals(columnName)) {
            // The retail columns follow the same chain as the wholesale ones, using
            // RETAIL_LIST_PRICE, RETAIL_DISC_CHR and RETAIL_NET_PRICE.
            calculateRetailNetPrice(columnToValueMapping);
        } else if ("RETAIL_DISC_CHR".equals(columnName)) {
            calculateRetailNetPrice(columnToValueMapping);
        } else if ("RETAIL_NET_PRICE".equals(columnName)) {
            calculateRetailDiscount(columnToValueMapping);
        }
	}
	
	/**
	 * Turns LIST_PRICE and the discount text into DISC_NUM and NET_PRICE through Calculator, and
	 * then refreshes MARGIN.
	 */
	private void calculateNetPrice(Map<String, Object> columnToValueMapping){
		try{
            // Accepts BigDecimal as is, widens BigInteger, and parses any other value from its
            // string form with commas removed. For example, "1,234.50" becomes 1234.50. A string
            // that is not numeric throws here, and the catch below handles it.
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null ? null : columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("LIST_PRICE") : columnToValueMapping.get("LIST_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("LIST_PRICE")) : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",",""));
            // A DISC_CHR value that is not a String throws ClassCastException, which the catch
            // below also handles.
            String discChr = columnToValueMapping.get("DISC_CHR") == null ? null : (String) columnToValueMapping.get("DISC_CHR");
			// If either input is missing, no column is written and the margin is not recomputed.
			if(listPrice != null && discChr != null){
				BigDecimal newDiscNum = null;
				newDiscNum = Calculator.getNetDiscount(discChr);
				columnToValueMapping.put("DISC_NUM", newDiscNum);
				columnToValueMapping.put("NET_PRICE", Calculator.getNetPrice(listPrice, newDiscNum));
				// The margin is recomputed here by a direct call, because MARGIN depends on the
				// NET_PRICE that was just written.
				calculateMargin(columnToValueMapping);
			}
		}catch(Throwable _t){
			System.out.println("calculate net price: " + _t);
		}
	}

	/**
	 * Derives DISC_NUM from LIST_PRICE and NET_PRICE through Calculator, rebuilds the DISC_CHR
	 * text, and then refreshes MARGIN.
	 */
	private void calculateDiscount(Map<String, Object> columnToValueMapping){
		try{
            // The values are parsed the same way as in calculateNetPrice, but nothing is checked
            // for null before the Calculator call.
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null ? null : columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("LIST_PRICE") : columnToValueMapping.get("LIST_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("LIST_PRICE")) : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",",""));
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? null : columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("NET_PRICE") : columnToValueMapping.get("NET_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("NET_PRICE")) : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",",""));
			BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
			columnToValueMapping.put("DISC_NUM", discNum);
			// The discount text is the number followed by a percent sign, so a DISC_NUM of 12.5
			// gives "12.5%".
			columnToValueMapping.put("DISC_CHR", discNum.toString() + "%");
			calculateMargin(columnToValueMapping);
		}catch(Throwable _t){
			System.out.println("calculate discount: " + _t);
		}
	}
    
	/**
	 * Computes MARGIN as a percentage of NET_PRICE. Depending on the MARGINTAX setting, STD_COST
	 * is either used as it is or grossed up by the organisation's output tax rate.
	 */
	private void calculateMargin(Map<String, Object> columnToValueMapping){
		try{
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? null : columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("NET_PRICE") : columnToValueMapping.get("NET_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("NET_PRICE")) : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",",""));
            BigDecimal stdCost = columnToValueMapping.get("STD_COST") == null ? null : columnToValueMapping.get("STD_COST") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("STD_COST") : columnToValueMapping.get("STD_COST") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("STD_COST")) : new BigDecimal(columnToValueMapping.get("STD_COST").toString().replaceAll(",",""));
			// A null or zero net price yields a zero margin instead of dividing by zero. compareTo()
			// ignores scale, so 0.00 is caught here as well.
			if(netPrice == null || BigDecimal.ZERO.compareTo(netPrice) == 0){
				columnToValueMapping.put("MARGIN", BigDecimal.ZERO);
			}else{
				// Only the setting value "N" selects the untaxed formula. Any other value, null
				// included, goes to the tax lookup.
				if ("N".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "MARGINTAX"))){
					// This is (net - cost) / net, taken to 9 decimals rounding down, then times
					// 100 and rounded half-up to 2 places. For example, net 100 and cost 60 give
					// 0.4, then 40.00.
					BigDecimal margin = netPrice.subtract(stdCost).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
					columnToValueMapping.put("MARGIN", margin);
				} else {
					try{
	                    // Reads the home organisation's EP_ORG row. If there is none, epTaxs stays
	                    // null and the untaxed formula is used.
	                    EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class,"SELECT * FROM EP_ORG WHERE ORG_ID = ? ",Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId()}));
	                    List<EpTax> epTaxs  ; 
	                    if(epOrg == null){
	                        epTaxs = null;
	                    } else{
	                    	// An output tax ID counts as present only when it is neither null nor
	                    	// empty.
	                    	boolean hasOutTaxId = epOrg.getOutTaxId() != null && !"".equals(epOrg.getOutTaxId());
	                    	// With a tax ID, the query selects that exact output tax (TAX_TYPE
	                    	// 'O'). Without one, it selects any output tax with a positive rate
	                    	// for the organisation.
	                    	epTaxs = EpbApplicationUtility.getEntityBeanResultList(EpTax.class,"SELECT * FROM EP_TAX WHERE ORG_ID = ? "+(hasOutTaxId ? " AND TAX_ID = ?":" AND TAX_RATE > 0")+" AND TAX_TYPE = 'O'",hasOutTaxId ? Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), epOrg.getOutTaxId()}) : Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId()}));
	                    }
	                    if(epTaxs == null){
	                        BigDecimal margin = netPrice.subtract(stdCost).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
	                        columnToValueMapping.put("MARGIN", margin);
	                    } else{
	                    	// Only the first row is used. An empty list makes get(0) throw, and
	                    	// the catch below then falls back to the untaxed margin.
	                    	EpTax epTax = epTaxs.get(0);
	                    	BigDecimal taxRate = epTax.getTaxRate();
	                    	// Cost is multiplied by (1 + rate/100) before the margin formula is
	                    	// applied. For example, with rate 5, net 100 and cost 60, cost becomes
	                    	// 63, then (100 - 63) / 100 = 0.37, which gives 37.00.
	                    	BigDecimal margin = netPrice.subtract(stdCost.multiply(BigDecimal.ONE.add(taxRate.divide(new BigDecimal("100"),9,BigDecimal.ROUND_DOWN)))).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
	                        columnToValueMapping.put("MARGIN", margin);
	                    }
	                }catch(Throwable _tr){
	                    System.out.println("calculateMargin: "+_tr.getMessage());
	                    BigDecimal margin = netPrice.subtract(stdCost).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
	                    columnToValueMapping.put("MARGIN", margin);
	                }
				}
			}
		}catch(Throwable _t){
			System.out.println("final calculate Margin: "+_t.getMessage());
		}
	}

	/**
	 * The retail version of calculateNetPrice. It writes RETAIL_DISC_NUM and RETAIL_NET_PRICE,
	 * then refreshes RETAIL_MARGIN.
	 */
	private void calculateRetailNetPrice(Map<String, Object> columnToValueMapping){
		try{
            BigDecimal listPrice = columnToValueMapping.get("RETAIL_LIST_PRICE") == null ? null : columnToValueMapping.get("RETAIL_LIST_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("RETAIL_LIST_PRICE") : columnToValueMapping.get("RETAIL_LIST_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("RETAIL_LIST_PRICE")) : new BigDecimal(columnToValueMapping.get("RETAIL_LIST_PRICE").toString().replaceAll(",",""));
            String discChr = columnToValueMapping.get("RETAIL_DISC_CHR") == null ? null : (String) columnToValueMapping.get("RETAIL_DISC_CHR");
			// Nothing is written unless both the retail list price and the retail discount text
			// are present.
			if(listPrice != null && discChr != null){
				BigDecimal newDiscNum = null;
				newDiscNum = Calculator.getNetDiscount(discChr);
				columnToValueMapping.put("RETAIL_DISC_NUM", newDiscNum);
				columnToValueMapping.put("RETAIL_NET_PRICE", Calculator.getNetPrice(listPrice, newDiscNum));
				// RETAIL_MARGIN depends on the RETAIL_NET_PRICE just written, so it is recomputed
				// here.
				calculateRetailMargin(columnToValueMapping);
			}
		}catch(Throwable _t){
			System.out.println("calculate Retail net price: " + _t);
		}
	}

	/**
	 * The retail version of calculateDiscount. It rebuilds RETAIL_DISC_NUM and the "%"-suffixed
	 * RETAIL_DISC_CHR from the retail list and net prices.
	 */
	private void calculateRetailDiscount(Map<String, Object> columnToValueMapping){
		try{
            BigDecimal listPrice = columnToValueMapping.get("RETAIL_LIST_PRICE") == null ? null : columnToValueMapping.get("RETAIL_LIST_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("RETAIL_LIST_PRICE") : columnToValueMapping.get("RETAIL_LIST_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("RETAIL_LIST_PRICE")) : new BigDecimal(columnToValueMapping.get("RETAIL_LIST_PRICE").toString().replaceAll(",",""));
            BigDecimal netPrice = columnToValueMapping.get("RETAIL_NET_PRICE") == null ? null : columnToValueMapping.get("RETAIL_NET_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("RETAIL_NET_PRICE") : columnToValueMapping.get("RETAIL_NET_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("RETAIL_NET_PRICE")) : new BigDecimal(columnToValueMapping.get("RETAIL_NET_PRICE").toString().replaceAll(",",""));
			BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
			columnToValueMapping.put("RETAIL_DISC_NUM", discNum);
			columnToValueMapping.put("RETAIL_DISC_CHR", discNum.toString() + "%");
			// Refreshes the retail margin after the discount columns are rewritten. Any error is
			// printed and swallowed by the catch below.
			calculateRetailMargin(columnToValueMapping);
		}catch(Throwable _t){
			System.out.println("calculate Retail discount: " + _t);
		}
	}
	
	/**
	 * Computes RETAIL_MARGIN like calculateMargin, but uses RETAIL_NET_PRICE as the base. It uses
	 * the same STD_COST, so one cost feeds both margins.
	 */
	private void calculateRetailMargin(Map<String, Object> columnToValueMapping){
		try{
            BigDecimal netPrice = columnToValueMapping.get("RETAIL_NET_PRICE") == null ? null : columnToValueMapping.get("RETAIL_NET_PRICE") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("RETAIL_NET_PRICE") : columnToValueMapping.get("RETAIL_NET_PRICE") instanceof BigInteger ? new BigDecimal((BigInteger)columnToValueMapping.get("RETAIL_NET_PRICE")) : new BigDecimal(columnToValueMapping.get("RETAIL_NET_PRICE").toString().replaceAll(",",""));
            BigDecimal stdCost = columnToValueMapping.get("STD_COST") == null ? null : columnToValueMapping.get("STD_COST") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("STD_COST") : columnToValueMapping.get("STD_COST") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("STD_COST")) : new BigDecimal(columnToValueMapping.get("STD_COST").toString().replaceAll(",",""));
			if(netPrice == null || BigDecimal.ZERO.compareTo(netPrice) == 0){
				columnToValueMapping.put("RETAIL_MARGIN", BigDecimal.ZERO);
			}else{
				// The same MARGINTAX rule applies: only "N" skips the tax lookup.
				if ("N".equals(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "MARGINTAX"))){
					BigDecimal margin = netPrice.subtract(stdCost).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
					columnToValueMapping.put("RETAIL_MARGIN", margin);
				} else {
					try{
	                    // Repeats the EP_ORG and EP_TAX lookup from calculateMargin, so a change
	                    // to the tax selection rules has to be made in both methods.
	                    EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class,"SELECT * FROM EP_ORG WHERE ORG_ID = ? ",Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId()}));
	                    List<EpTax> epTaxs  ; 
	                    if(epOrg == null){
	                        epTaxs = null;
	                    } else{
	                    	boolean hasOutTaxId = epOrg.getOutTaxId() != null && !"".equals(epOrg.getOutTaxId());
	                    	epTaxs = EpbApplicationUtility.getEntityBeanResultList(EpTax.class,"SELECT * FROM EP_TAX WHERE ORG_ID = ? "+(hasOutTaxId ? " AND TAX_ID = ?":" AND TAX_RATE > 0")+" AND TAX_TYPE = 'O'",hasOutTaxId ? Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), epOrg.getOutTaxId()}) : Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId()}));
	                    }
	                    if(epTaxs == null){
	                        BigDecimal margin = netPrice.subtract(stdCost).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
	                        columnToValueMapping.put("RETAIL_MARGIN", margin);
	                    } else{
	                    	EpTax epTax = epTaxs.get(0);
	                    	BigDecimal taxRate = epTax.getTaxRate();
	                    	// This uses the same tax-inclusive formula as the wholesale margin.
	                    	// For example, retail net 200, cost 60 and rate 5 give cost 63, then
	                    	// (200 - 63) / 200 = 0.685, which gives 68.50.
	                    	BigDecimal margin = netPrice.subtract(stdCost.multiply(BigDecimal.ONE.add(taxRate.divide(new BigDecimal("100"),9,BigDecimal.ROUND_DOWN)))).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
	                        columnToValueMapping.put("RETAIL_MARGIN", margin);
	                    }
	                }catch(Throwable _tr){
	                    System.out.println("calculate Retail Margin: "+_tr.getMessage());
	                    BigDecimal margin = netPrice.subtract(stdCost).divide(netPrice, 9, BigDecimal.ROUND_DOWN).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
	                    columnToValueMapping.put("RETAIL_MARGIN", margin);
	                }
				}
			}
		}catch(Throwable _t){
			System.out.println("final calculate Retail Margin: "+_t.getMessage());
		}
	}
	
	
	/**
	 * Builds a new Stkmas, sets fixed defaults, then lets application settings override selected
	 * fields, and converts the bean into the column-to-value map form that columnUpdated works on.
	 */
	@Override
	public Map<String, Object> getDefaults() {
		Stkmas stkmas = new Stkmas();
		String defDiscChr, costTypeSet, dlyTypeSet, sourceSet, typeSet, unitWeightUomSet, orgSet, qcSet, qtyroundSet, bfflgSet, stkattr1Set, stkattr2Set, uomidSet;
		BigDecimal defDiscNum;
		
		// These fixed values are applied first, so settings read later in this method can replace
		// some of them. Source 'P' and the stock attribute flags are examples.
		stkmas.setLineType(new Character('S'));
		stkmas.setSource(new Character('P'));
		stkmas.setListPrice(BigDecimal.ZERO);
		// The system default discount text and number are used for both the wholesale and the
		// retail discount columns.
		defDiscChr = EpbCommonSysUtility.getDefDiscChr();
		defDiscNum = EpbCommonSysUtility.getDefDiscNum();
		stkmas.setDiscChr(defDiscChr);
		stkmas.setDiscNum(defDiscNum);
		stkmas.setRetailDiscChr(defDiscChr);
		stkmas.setRetailDiscNum(defDiscNum);
		stkmas.setNetPrice(BigDecimal.ZERO);
		stkmas.setMinPrice(BigDecimal.ZERO);
		stkmas.setStdCost(BigDecimal.ZERO);
		stkmas.setLeadTime(BigInteger.ZERO);
		stkmas.setRetailListPrice(BigDecimal.ZERO);
		stkmas.setRetailNetPrice(BigDecimal.ZERO);
		stkmas.setRetailMinPrice(BigDecimal.ZERO);
		stkmas.setPackQty(BigDecimal.ONE);
		stkmas.setPalletL(BigDecimal.ONE);
		stkmas.setPalletH(BigDecimal.ONE);
		stkmas.setPalletCtn(BigDecimal.ONE);
		stkmas.setPalletQty(BigDecimal.ONE);
		stkmas.setUnitWeight(BigDecimal.ZERO);
		stkmas.setVolH(BigDecimal.ONE);
		stkmas.setVolL(BigDecimal.ONE);
		stkmas.setVolW(BigDecimal.ONE);
		stkmas.setVolumn(BigDecimal.ONE);
		stkmas.setMargin(BigDecimal.ZERO);
		stkmas.setRetailMargin(BigDecimal.ZERO);
		stkmas.setBoContFlg(new Character('A'));
		stkmas.setVipPointCoef(BigDecimal.ONE);
		stkmas.setVipDiscFlg(new Character('Y'));
		stkmas.setHeadDiscFlg(new Character('Y'));
		stkmas.setBatch1ContFlg(new Character('N'));
		stkmas.setBatch2ContFlg(new Character('N'));
		stkmas.setBatch3ContFlg(new Character('N'));
		stkmas.setBatch4ContFlg(new Character('N'));
		stkmas.setHomecurrFlg(new Character('N'));
		stkmas.setRefFlg1(new Character('N'));
		stkmas.setRefFlg2(new Character('N'));
		stkmas.setRefFlg3(new Character('N'));
		stkmas.setRefFlg4(new Character('N'));
		stkmas.setSrnContFlg(new Character('N'));
		stkmas.setStatusFlg(new Character('A'));
        stkmas.setStkattr1Flg(new Character('N'));
        stkmas.setStkattr2Flg(new Character('N'));
        stkmas.setStkattr3Flg(new Character('N'));
        stkmas.setStkattr4Flg(new Character('N'));
        stkmas.setStkattr5Flg(new Character('N'));
        stkmas.setTaxonlyFlg(new Character('N'));
		stkmas.setUomContFlg(new Character('N'));
        stkmas.setSumType(new Character('Y'));
        stkmas.setRaeFlg(new Character('N'));
		stkmas.setRefPrice1(BigDecimal.ZERO);
		stkmas.setRefPrice2(BigDecimal.ZERO);
		stkmas.setRefPrice3(BigDecimal.ZERO);
		stkmas.setRefPrice4(BigDecimal.ZERO);
		// For COSTTYPE, and for DLYTYPE, TYPE and UNITWEIGHTUOM below, a setting value that is not
		// recognised leaves the field as it was. That is unset here, because none of these has an
		// earlier default.
		costTypeSet = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "COSTTYPE");
		if ("A".equals(costTypeSet)) {
			stkmas.setCostType(new Character('A'));
		} else if ("B".equals(costTypeSet)) {
			stkmas.setCostType(new Character('B'));
		} else if ("S".equals(costTypeSet)) {
			stkmas.setCostType(new Character('S'));
		} else if ("F".equals(costTypeSet)) {
			stkmas.setCostType(new Character('F'));
		}
		dlyTypeSet = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DLYTYPE");
		if ("A".equals(dlyTypeSet)) {
			stkmas.setDlyType(new Character('A'));
		} else if ("B".equals(dlyTypeSet)) {
			stkmas.setDlyType(new Character('B'));
		}	
		// An unrecognised SOURCE value keeps the 'P' set earlier in this method.
		sourceSet = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SOURCE");
		if ("P".equals(sourceSet)) {
			stkmas.setSource(new Character('P'));
		} else if ("M".equals(sourceSet)) {
			stkmas.setSource(new Character('M'));
		} else if ("O".equals(sourceSet)) {
			stkmas.setSource(new Character('O'));
		} else if ("C".equals(sourceSet)) {
			stkmas.setSource(new Character('C'));
		} else if ("S".equals(sourceSet)) {
			stkmas.setSource(new Character('S'));
		} else if ("T".equals(sourceSet)) {
			stkmas.setSource(new Character('T'));
		}	
		typeSet = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "TYPE");
		if ("F".equals(typeSet)) {
			stkmas.setType(new Character('F'));
		} else if ("S".equals(typeSet)) {
			stkmas.setType(new Character('S'));
		} else if ("R".equals(typeSet)) {
			stkmas.setType(new Character('R'));
		} else if ("M".equals(typeSet)) {
			stkmas.setType(new Character('M'));
		} else if ("O".equals(typeSet)) {
			stkmas.setType(new Character('O'));
		} 
		// The setting codes are mapped to display text: "G" becomes "g" and "KG" becomes "Kg",
		// while "Ton" is kept as it is.
		unitWeightUomSet = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "UNITWEIGHTUOM");
		if ("G".equals(unitWeightUomSet)) {
			stkmas.setUnitWeightUom("g");
		} else if ("KG".equals(unitWeightUomSet)) {
			stkmas.setUnitWeightUom("Kg");
		} else if ("Ton".equals(unitWeightUomSet)) {
			stkmas.setUnitWeightUom("Ton");
		} 	
		// "A" takes the home organisation ID and "B" sets an empty ID. Any other value leaves
		// ORG_ID unset.
		orgSet = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ORG");
		if ("A".equals(orgSet)) {
			stkmas.setOrgId(applicationHomeVariable.getHomeOrgId());
		} else if ("B".equals(orgSet)) {
			stkmas.setOrgId("");
		} 	
		// "N" means no IQC ID, stored as an empty string. Any other value, null included, is
		// stored as the IQC ID as given.
		qcSet = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QC");
		if ("N".equals(qcSet)) {
			stkmas.setIqcId("");
		} else {
			stkmas.setIqcId(qcSet);
		} 
		// Only the six listed step strings are recognised. Anything else, including null, gives a
		// rounding quantity of 0.
		qtyroundSet = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "QTYROUND");
		if ("1".equals(qtyroundSet)) {
			stkmas.setRoundQty(new BigDecimal("1"));
		} else if ("0.1".equals(qtyroundSet)) {
			stkmas.setRoundQty(new BigDecimal("0.1"));
		} else if ("0.01".equals(qtyroundSet)) {
			stkmas.setRoundQty(new BigDecimal("0.01"));
		} else if ("0.001".equals(qtyroundSet)) {
			stkmas.setRoundQty(new BigDecimal("0.001"));
		} else if ("0.0001".equals(qtyroundSet)) {
			stkmas.setRoundQty(new BigDecimal("0.0001"));
		} else if ("0.00001".equals(qtyroundSet)) {
			stkmas.setRoundQty(new BigDecimal("0.00001"));
		} else {
			stkmas.setRoundQty(new BigDecimal("0"));
		} 
		stkmas.setBulkFlg(new Character('N'));
		// Only "N" yields 'N'. Any other value, null included, sets the flag to 'Y'.
		bfflgSet = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BFFLG");
		if ("N".equals(bfflgSet)) {
			stkmas.setBfFlg(new Character('N'));
		} else {
			stkmas.setBfFlg(new Character('Y'));
		} 
		// This overwrites the 'N' set earlier for Stkattr1Flg, and the block after it does the
		// same for Stkattr2Flg. Only the setting value "N" keeps 'N'.
		stkattr1Set = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "STKATTR1");
		if ("N".equals(stkattr1Set)) {
			stkmas.setStkattr1Flg(new Character('N'));
		} else {
			stkmas.setStkattr1Flg(new Character('Y'));
		} 
		stkattr2Set = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "STKATTR2");
		if ("N".equals(stkattr2Set)) {
			stkmas.setStkattr2Flg(new Character('N'));
		} else {
			stkmas.setStkattr2Flg(new Character('Y'));
		} 
		// UOMID follows the QC rule: "N" stores an empty string, and any other value is stored as
		// given.
		uomidSet = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "UOMID");
		if ("N".equals(uomidSet)) {
			stkmas.setUomId("");
		} else {
			stkmas.setUomId(uomidSet);
		} 
	
		// The returned map is keyed by column name, the same keys the columnUpdated branches match
		// on.
		return EpbBeansUtility.toColumnToValueMapping(stkmas);
	}
	
    /**
     * Passed in by the constructor. It is used for every application-setting lookup and for the
     * home organisation ID in the margin tax lookup and the ORG default.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    public StkmasTrigger(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

}
