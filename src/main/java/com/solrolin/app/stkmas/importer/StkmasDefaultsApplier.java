/*
 * Fills in defaults for a stock master record before it is imported. The constructor reads every
 * setting once: DiscFormat as a general setting, and the rest as settings of the application given
 * by the application home variable. applyDefaults runs the superclass defaults first, then writes
 * fixed values to fields that must not be null, and then lets the settings override some of them.
 * Because of this order, the later assignment decides which value wins. Single-character settings
 * are applied only when they are exactly one character long, and numeric ones are parsed as
 * BigDecimal.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * To apply default before importing Stkmas.
 */
public class StkmasDefaultsApplier extends DatabaseDefaultsApplier {
    
    /**
     * Zero.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    
    /**
     * One.
     */
    private static final BigDecimal ONE = BigDecimal.ONE;
    
    /**
     * Hundred.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    
    /**
     * 'A'.
     */
    private static final Character CHARACTER_A = new Character('A');
    
    /**
     * 'N'.
     */
    private static final Character CHARACTER_N = new Character('N');
    
    /**
     * 'P'.
     */
    private static final Character CHARACTER_P = new Character('P');
    
    /**
     * 'S'.
     */
    private static final Character CHARACTER_S = new Character('S');
    
    /**
     * 'Y'.
     */
    private static final Character CHARACTER_Y = new Character('Y');
    
    /**
     * "A".
     */
    private static final String STRING_A = "A";
    
    /**
     * "B".
     */
    private static final String STRING_B = "B";
    
    /**
     * "N".
     */
    private static final String STRING_N = "N";
    
    /**
     * "0%".
     */
    private static final String ZERO_PERCENT = "0%";
    
    /**
     * "100%".
     */
    private static final String HUNDRED_PERCENT = "100%";
    
    /**
     * Empty string.
     */
    private static final String EMPTY = "";
    
    /**
     * "Y".
     */
    private static final String STRING_YES = "Y";
    
    /**
     * Application home variable.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    
    /**
     * Disc Format.
     */
    private final String discFormatSetting;
    
    /**
     * Each setting field below holds the raw text that getAppSetting returned in the constructor
     * for the key named there. The values stay fixed for the life of this applier.
     */
    private final String costtypeSetting;
    
    private final String dlytypeSetting;        
    
    private final String sourceSetting;    
    
    private final String typeSetting;
    
    private final String unitweightuomSetting;
    
    private final String orgSetting;
    
    private final String qcSetting;
    
    /**
     * Parsed into a BigDecimal on every record; see applyDefaults for what happens when the text
     * does not parse.
     */
    private final String qtyroundSetting;
    
    private final String bfflgSetting;
    
    private final String stkattr1Setting;
    
    private final String stkattr2Setting;
    
    private final String stkattr1IdSetting;
    
    private final String stkattr2IdSetting;
    
    private final String uomidSetting; 
    
    private final String batch1contflgSetting;
    
    private final String batch2contflgSetting;
    
    private final String batch3contflgSetting;
    
    private final String batch4contflgSetting;
    
    private final String batchdatecontflgSetting;
    
    private final String batchdatefifoflgSetting;
    
    private final String srncontflgSetting;
    
    private final String uomcontflgSetting;
    
    private final String batch1fifoflgSetting;
    
    /**
     * Holds the BATCH2FIFOFLG setting.
     */
    private final String batch2ifoflgSetting;
    
    private final String batch3fifoflgSetting;
    
    private final String batch4fifoflgSetting;
    
    private final String srnfifoflgSetting;  
    
    /**
     * Parsed on every record; an empty, missing or unparseable value gives a unit weight of zero.
     */
    private final String unitweightSetting;  
    
    private final String refflg1Setting;
    
    private final String refflg2Setting;
    
    /**
     * Constructs with <code>applicationHomeVariable</code>.
     *
     * @param applicationHomeVariable application home variable.
     */
    public StkmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        // Settings are read only here, so this applier does not see setting changes made after it
        // is constructed.
        this.applicationHomeVariable = applicationHomeVariable;
        this.discFormatSetting = EpbCommonQueryUtility.getSetting("DiscFormat");
        this.costtypeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "COSTTYPE");
        this.dlytypeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DLYTYPE");        
        this.sourceSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SOURCE");
        this.typeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "TYPE");
        this.unitweightuomSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "UNITWEIGHTUOM");
        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
        this.qcSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "QC");
        this.qtyroundSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "QTYROUND");
        this.bfflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "BFFLG");
        this.stkattr1Setting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "STKATTR1");
        this.stkattr2Setting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "STKATTR2");
        this.stkattr1IdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "STKATTR1ID");
        this.stkattr2IdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "STKATTR2ID");
        this.uomidSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "UOMID"); 
        this.batch1contflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "BATCH1CONTFLG");
        this.batch2contflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "BATCH2CONTFLG");
        this.batch3contflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "BATCH3CONTFLG");
        this.batch4contflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "BATCH4CONTFLG");
        this.srncontflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SRNCONTFLG");
        this.uomcontflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "UOMCONTFLG");
        this.batch1fifoflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "BATCH1FIFOFLG");
        this.batch2ifoflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "BATCH2FIFOFLG");
        this.batch3fifoflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "BATCH3FIFOFLG");
        this.batch4fifoflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "BATCH4FIFOFLG");
        this.srnfifoflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SRNFIFOFLG");   
        this.unitweightSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "UNITWEIGHT");  
        this.refflg1Setting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "REFFLG1");
        this.refflg2Setting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "REFFLG2");
        this.batchdatecontflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "BATCHDATECONTFLG");
        this.batchdatefifoflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "BATCHDATEFIFOFLG");
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContext) {
        // The superclass defaults go first, so any field set below replaces what the superclass
        // put there.
        super.applyDefaults(applicant, valueContext);
        Stkmas stkmas = (Stkmas) applicant;
        
        // set default value for never nullable fields
        stkmas.setLineType('S');
        // This is only a starting value; a one-character SOURCE setting replaces it further down.
        stkmas.setSource('P');
        stkmas.setListPrice(ZERO);
        // A DiscFormat of "B" starts both wholesale and retail discounts at 100%, with text "100%"
        // and number 100. Any other value, or no value, starts them at "0%" and zero.
        if (discFormatSetting != null && discFormatSetting.length() != 0 && "B".equals(discFormatSetting)) {
        	stkmas.setDiscChr("100%");
            stkmas.setDiscNum(HUNDRED);
            stkmas.setRetailDiscChr("100%");
            stkmas.setRetailDiscNum(HUNDRED);
        } else {
        	stkmas.setDiscChr("0%");
            stkmas.setDiscNum(ZERO);
            stkmas.setRetailDiscChr("0%");
            stkmas.setRetailDiscNum(ZERO);
        }
        stkmas.setNetPrice(ZERO);
        stkmas.setMinPrice(ZERO);
        stkmas.setStdCost(ZERO);
        stkmas.setLeadTime(BigInteger.ZERO);
        stkmas.setRetailListPrice(ZERO);
        stkmas.setRetailNetPrice(ZERO);
        stkmas.setRetailMinPrice(ZERO);
        stkmas.setPackQty(ONE);
        stkmas.setPalletL(ONE);
        stkmas.setPalletW(ONE);
        stkmas.setPalletH(ONE);
        stkmas.setPalletCtn(ONE);
        stkmas.setPalletQty(ONE);
        stkmas.setVolH(ONE);
        stkmas.setVolL(ONE);
        stkmas.setVolW(ONE);
        stkmas.setVolumn(ONE);
        stkmas.setMargin(ZERO);
        stkmas.setRetailMargin(ZERO);
        stkmas.setBoContFlg(CHARACTER_A);
        stkmas.setVipPointCoef(ONE);
        stkmas.setVipDiscFlg(CHARACTER_Y);
        stkmas.setHeadDiscFlg(CHARACTER_Y);
        // These four batch flags, the serial and UOM control flags, and reference flags 1 and 2
        // are set to 'N' here. Each may be replaced later by its own one-character setting.
        stkmas.setBatch1ContFlg(CHARACTER_N);
        stkmas.setBatch2ContFlg(CHARACTER_N);
        stkmas.setBatch3ContFlg(CHARACTER_N);
        stkmas.setBatch4ContFlg(CHARACTER_N);
        stkmas.setHomecurrFlg(CHARACTER_N);
        stkmas.setRefFlg1(CHARACTER_N);
        stkmas.setRefFlg2(CHARACTER_N);
        stkmas.setRefFlg3(CHARACTER_N);
        stkmas.setRefFlg4(CHARACTER_N);
        stkmas.setSrnContFlg(CHARACTER_N);
        stkmas.setStatusFlg(CHARACTER_A);
        stkmas.setStkattr3Flg(CHARACTER_N);
        stkmas.setStkattr4Flg(CHARACTER_N);
        stkmas.setStkattr5Flg(CHARACTER_N);
        stkmas.setTaxonlyFlg(CHARACTER_N);
        stkmas.setUomContFlg(CHARACTER_N);
        stkmas.setSumType(CHARACTER_Y);
        stkmas.setRaeFlg(CHARACTER_N);
        stkmas.setHaveTransactions(CHARACTER_N);
        stkmas.setWeighingFlg(CHARACTER_N);
        stkmas.setUnicodeFlg(CHARACTER_N);
        
        // set default value for nullable fields depends on setting
        if (costtypeSetting != null &&  costtypeSetting.length() == 1 ) {
        	stkmas.setCostType(costtypeSetting.charAt(0));
        }
        if (dlytypeSetting != null && dlytypeSetting.length() == 1 ) {
        	stkmas.setDlyType(dlytypeSetting.charAt(0));
        }
        if (sourceSetting != null && sourceSetting.length() == 1 ) {
        	stkmas.setSource(sourceSetting.charAt(0));
        }
        if (typeSetting != null && typeSetting.length() == 1 ) {
        	stkmas.setType(typeSetting.charAt(0));
        }
        
        // Copied straight into the record with no null or length check.
        stkmas.setUnitWeightUom(this.unitweightuomSetting);
        
		// "A" uses the home organisation and "B" clears the org id. Any other value leaves the org
		// id as the superclass left it.
		if (this.STRING_A.equals(this.orgSetting)) {
			stkmas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
		} else if (STRING_B.equals(this.orgSetting)) {
			stkmas.setOrgId(null);
		}
        
		// An empty or missing QC setting clears IqcId rather than keeping the superclass value.
		if (qcSetting != null && qcSetting.length() != 0 ) {
			stkmas.setIqcId(qcSetting);
		} else {
			stkmas.setIqcId(null);
		}
                
                // Example: "0.5" sets a round quantity of 0.5. "abc" makes the BigDecimal
                // constructor throw NumberFormatException, which is swallowed, so the record keeps
                // its earlier round quantity.
                if (qtyroundSetting != null && qtyroundSetting.length() != 0 ) {
                    try {
                        stkmas.setRoundQty(new BigDecimal(qtyroundSetting));
                    } catch (Throwable th) {
                    }
                }
        
                if (bfflgSetting != null && bfflgSetting.length() == 1 ) {
			stkmas.setBfFlg(bfflgSetting.charAt(0));
		} 
        
                // The attribute flag takes the setting's character. The attribute id is copied
                // only when that setting is "Y" and the id setting is non-empty; otherwise the id
                // is left as it was.
                if (stkattr1Setting != null && stkattr1Setting.length() == 1 ) {
			stkmas.setStkattr1Flg(stkattr1Setting.charAt(0));
                        if("Y".equals(stkattr1Setting)){
                            if(stkattr1IdSetting != null && !"".equals(stkattr1IdSetting)){
                                stkmas.setStkattr1Id(stkattr1IdSetting);
                            }
                        }
		}
                
                // Same rule as attribute 1, using the STKATTR2 and STKATTR2ID settings.
                if (stkattr2Setting != null && stkattr2Setting.length() == 1 ) {
			stkmas.setStkattr2Flg(stkattr2Setting.charAt(0));
                        if("Y".equals(stkattr2Setting)){
                            if(stkattr2IdSetting != null && !"".equals(stkattr2IdSetting)){
                                stkmas.setStkattr2Id(stkattr2IdSetting);
                            }
                        }
		} 
        
                // "N" clears the unit of measure; any other value, including null or empty, is
                // copied as it stands.
                if(STRING_N.equals(uomidSetting)){
                    stkmas.setUomId(null);
                }else{
                    stkmas.setUomId(uomidSetting);
                }
                
                // Fixed defaults for more fields; none of these depend on settings.
                stkmas.setPurPrice(ZERO);
        
                stkmas.setRefPrice1(ZERO);
                stkmas.setRefPrice2(ZERO);
                stkmas.setRefPrice3(ZERO);
                stkmas.setRefPrice4(ZERO);
                stkmas.setGrossWeight(ZERO);
                stkmas.setBulkFlg(CHARACTER_N);
                stkmas.setRefFlg5(CHARACTER_N);
                stkmas.setRefFlg6(CHARACTER_N);
                stkmas.setRefFlg7(CHARACTER_N);
                stkmas.setRefFlg8(CHARACTER_N);
                stkmas.setSalesChannel1(CHARACTER_N);
                stkmas.setSalesChannel2(CHARACTER_N);
                stkmas.setSalesChannel3(CHARACTER_N);
                stkmas.setSalesChannel4(CHARACTER_N);
                stkmas.setCountryOfSales1(CHARACTER_N);
                stkmas.setCountryOfSales2(CHARACTER_N);
                stkmas.setCountryOfSales3(CHARACTER_N);
                stkmas.setCountryOfSales4(CHARACTER_N);
                stkmas.setCountryOfSales5(CHARACTER_N);
                stkmas.setCountryOfSales6(CHARACTER_N);
                stkmas.setCountryOfSales7(CHARACTER_N);
                stkmas.setCountryOfSales8(CHARACTER_N);
                stkmas.setCertDoc1(CHARACTER_N);
                stkmas.setCertDoc2(CHARACTER_N);
                stkmas.setCertDoc3(CHARACTER_N);
                stkmas.setCertDoc4(CHARACTER_N);
                stkmas.setCertDoc5(CHARACTER_N);
                stkmas.setCertDoc6(CHARACTER_N);
                stkmas.setCertDoc7(CHARACTER_N);
                stkmas.setCertDoc8(CHARACTER_N);
                stkmas.setOuterPackQty(ONE);
                stkmas.setOuterPackL(ONE);
                stkmas.setOuterPackH(ONE);
                stkmas.setOuterPackW(ONE);
                stkmas.setOuterPackWeight(ZERO);
                stkmas.setImageFlg(CHARACTER_N);
        
                // These override the 'N' defaults set above whenever the matching setting is one
                // character long.
                if(batch1contflgSetting != null && batch1contflgSetting.length() == 1 ) {
                    stkmas.setBatch1ContFlg(batch1contflgSetting.charAt(0));
                }
                if(batch2contflgSetting != null && batch2contflgSetting.length() == 1 ) {
                    stkmas.setBatch2ContFlg(batch2contflgSetting.charAt(0));
                }
                if(batch3contflgSetting != null && batch3contflgSetting.length() == 1 ) {
                    stkmas.setBatch3ContFlg(batch3contflgSetting.charAt(0));
                }
                if(batch4contflgSetting != null && batch4contflgSetting.length() == 1 ) {
                    stkmas.setBatch4ContFlg(batch4contflgSetting.charAt(0));
                }
                if(srncontflgSetting != null && srncontflgSetting.length() == 1 ) {
                    stkmas.setSrnContFlg(srncontflgSetting.charAt(0));
                }
                if(uomcontflgSetting != null && uomcontflgSetting.length() == 1 ) {
                    stkmas.setUomContFlg(uomcontflgSetting.charAt(0));
                }
                // The FIFO flags get no fixed default here, unlike the control flags. Without a
                // one-character setting they keep their value from the superclass or the entity.
                if(batch1fifoflgSetting != null && batch1fifoflgSetting.length() == 1 ) {
                    stkmas.setBatch1FifoFlg(batch1fifoflgSetting.charAt(0));
                }
                if(batch2ifoflgSetting != null && batch2ifoflgSetting.length() == 1 ) {
                    stkmas.setBatch2FifoFlg(batch2ifoflgSetting.charAt(0));
                }
                if(batch3fifoflgSetting != null && batch3fifoflgSetting.length() == 1 ) {
                    stkmas.setBatch3FifoFlg(batch3fifoflgSetting.charAt(0));
                }
                if(batch4fifoflgSetting != null && batch4fifoflgSetting.length() == 1 ) {
                    stkmas.setBatch4FifoFlg(batch4fifoflgSetting.charAt(0));
                }
                if(srnfifoflgSetting != null && srnfifoflgSetting.length() == 1 ) {
                    stkmas.setSrnFifoFlg(srnfifoflgSetting.charAt(0));
                }
                
                // Example: UNITWEIGHT "2.5" gives 2.5, while "" or "kg" gives zero.
                if (unitweightSetting != null && unitweightSetting.length() != 0) {
                    try {
                        stkmas.setUnitWeight(new BigDecimal(unitweightSetting));
                    } catch (Throwable th) {
                        stkmas.setUnitWeight(ZERO);
                    }
                }else{
                    stkmas.setUnitWeight(ZERO);
                }
                // These replace the 'N' reference flags set earlier.
                if(refflg1Setting != null && refflg1Setting.length() == 1 ) {
                    stkmas.setRefFlg1(refflg1Setting.charAt(0));
                }
                if(refflg2Setting != null && refflg2Setting.length() == 1 ) {
                    stkmas.setRefFlg2(refflg2Setting.charAt(0));
                }
                // Both batch date flags fall back to 'N' when their setting is missing or not one
                // character long.
                if(batchdatecontflgSetting != null && batchdatecontflgSetting.length() == 1 ) {
                    stkmas.setBatchDateContFlg(batchdatecontflgSetting.charAt(0));
                }else{
                    stkmas.setBatchDateContFlg(CHARACTER_N);
                }
                if(batchdatefifoflgSetting != null && batchdatefifoflgSetting.length() == 1 ) {
                    stkmas.setBatchDateFifoFlg(batchdatefifoflgSetting.charAt(0));
                }else{
                    stkmas.setBatchDateFifoFlg(CHARACTER_N);
                }
    }

    /**
     * Adds nothing to the superclass initialize; this class keeps no per-run state beyond the
     * settings read at construction.
     */
    @Override
    public void initialize(ValueContext[] valueContext) {
        super.initialize(valueContext);
    }    

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void cleanup() {
        super.cleanup();
    }
}
