/*
 * Fills a newly created Nstkmas record with starting values through the framework's defaults hook.
 * The constructor reads two settings once, both keyed by the home location and organization: a
 * unit weight from the STKMAS app and a default line type from the NSTKN app. applyDefaults first
 * writes the home identity and fixed values. It then overrides many of those values with STKMAS
 * settings, looked up through a copy of the home variable whose app code is STKMAS. Later writes
 * replace earlier ones, so the order of the setter calls decides the final field values.
 */
package com.solrolin.app.nstkn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Nstkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * An instance keeps the two settings read at construction for every record it fills, while all
 * other settings are read again on each applyDefaults call.
 */
public class NstkmasDefaultsApplier implements DefaultsApplier {

    /**
     * Supplies the org, location, user, employee and department ids written to each record, and
     * serves as the template copied for the STKMAS setting lookups.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Boxed flag values shared by all the flag setters below, so each call reuses one instance
     * instead of boxing a new one.
     */
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
    private final Character characterA = new Character('A');
    private final Character characterS = new Character('S');
    private final Character characterP = new Character('P');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigInteger bigIntegerONE = BigInteger.ONE;
    /**
     * Read once in the constructor, so a later change to this setting is not seen by an existing
     * instance.
     */
    private final String unitweightSetting;
    /**
     * Only the first character of this value is used, as the line type.
     */
    private final String defLineTypeSetting;

    public NstkmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // Each lookup passes the app code, home location id, home organization id and setting key.
        unitweightSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "UNITWEIGHT");
        defLineTypeSetting = BusinessUtility.getAppSetting("NSTKN", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "DEFLINETYPE");
    }

    /**
     * Nothing to prepare here, because the settings are read in the constructor and during
     * applyDefaults; the contexts are ignored.
     */
    public void initialize(ValueContext[] contexts) {
    }

    /**
     * The parent must be an Nstkmas, or the cast throws ClassCastException; the contexts are not
     * used.
     */
    public void applyDefaults(Object parent, ValueContext[] contexts) {
        Nstkmas nstkmas = (Nstkmas) parent;
        nstkmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        nstkmas.setLocId(applicationHomeVariable.getHomeLocId());
        nstkmas.setStatusFlg(characterA);
        nstkmas.setStkstatusFlg(characterA);
        nstkmas.setUserId(applicationHomeVariable.getHomeUserId());
        nstkmas.setDocDate(BusinessUtility.today());
        nstkmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        nstkmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        // A non-empty setting gives its first character, so "SX" gives 'S'. A null or empty
        // setting falls back to 'S'.
        if(defLineTypeSetting != null && defLineTypeSetting.length() != 0){
            nstkmas.setLineType(defLineTypeSetting.charAt(0));
        }else{
            nstkmas.setLineType(characterS);
        }        
        // This 'P' is only a starting value; a one-character SOURCE setting read later replaces
        // it.
        nstkmas.setSource(characterP);
        nstkmas.setListPrice(bigDecimalZERO);
        // The same default discount character and number go to both the standard and the retail
        // discount fields.
        nstkmas.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        nstkmas.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        nstkmas.setRetailDiscChr(EpbCommonSysUtility.getDefDiscChr());
        nstkmas.setRetailDiscNum(EpbCommonSysUtility.getDefDiscNum());
        nstkmas.setNetPrice(bigDecimalZERO);
        nstkmas.setMinPrice(bigDecimalZERO);
        nstkmas.setStdCost(bigDecimalZERO);
        nstkmas.setLeadTime(bigIntegerONE);
        nstkmas.setRetailListPrice(bigDecimalZERO);
        nstkmas.setRetailNetPrice(bigDecimalZERO);
        nstkmas.setRetailMinPrice(bigDecimalZERO);
        nstkmas.setPackQty(bigDecimalONE);
        nstkmas.setPalletL(bigDecimalONE);
        nstkmas.setPalletH(bigDecimalONE);
        nstkmas.setPalletCtn(bigDecimalONE);
        nstkmas.setPalletQty(bigDecimalONE);
        // Provisional zero; the UNITWEIGHT setting handled near the end of this method decides the
        // final unit weight.
        nstkmas.setUnitWeight(bigDecimalZERO);
        nstkmas.setVolH(bigDecimalONE);
        nstkmas.setVolL(bigDecimalONE);
        nstkmas.setVolW(bigDecimalONE);
        nstkmas.setVolumn(bigDecimalONE);
        nstkmas.setMargin(bigDecimalZERO);
        nstkmas.setRetailMargin(bigDecimalZERO);
        nstkmas.setPurPrice(bigDecimalZERO);
        nstkmas.setGrossWeight(bigDecimalZERO);
        nstkmas.setBoContFlg(characterA);
        nstkmas.setVipPointCoef(bigDecimalONE);
        nstkmas.setVipDiscFlg(characterY);
        nstkmas.setHeadDiscFlg(characterY);
        
        
        // Setting the app code on a separate object leaves the shared applicationHomeVariable
        // field unchanged, so the home app code seen by other code and by later calls stays as it
        // was.
        ApplicationHomeVariable m_applicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(this.applicationHomeVariable, m_applicationHomeVariable);
        m_applicationHomeVariable.setHomeAppCode("STKMAS");
        
        // Only a value exactly one character long is applied. A null, empty or longer value leaves
        // the cost type as it is. The same rule is used by most single-flag settings below.
        String costTypeSet = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "COSTTYPE");
        if (costTypeSet != null && costTypeSet.length() == 1)
            nstkmas.setCostType(costTypeSet.charAt(0));
       
        // A non-empty value is parsed as a number, so "0.5" gives a round quantity of 0.5. A null
        // or empty setting gives 1.
        String qtyroundSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "QTYROUND");
        if (qtyroundSetting != null && qtyroundSetting.length() != 0) {
            try {
                nstkmas.setRoundQty(new BigDecimal(qtyroundSetting));
            } catch (Throwable ex) {
                // a non-numeric setting leaves the round quantity unset
            }
        }else{
            nstkmas.setRoundQty(bigDecimalONE);
        }
        
        String dlyTypeSet = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "DLYTYPE");
        if (dlyTypeSet != null && dlyTypeSet.length() == 1)
            nstkmas.setDlyType(dlyTypeSet.charAt(0));
        
        String sourceSet = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "SOURCE");
        if (sourceSet != null && sourceSet.length() == 1)
            nstkmas.setSource(sourceSet.charAt(0));
        
        String typeSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "TYPE");
        if (typeSetting != null && typeSetting.length() == 1)
            nstkmas.setType(typeSetting.charAt(0));
        
        // Copied as is, including null; the same key is read and assigned again further down.
        String unitWeightUomSet = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "UNITWEIGHTUOM");
        nstkmas.setUnitWeightUom(unitWeightUomSet);
        
        // "A" makes the home organization the stock organization, and "B" clears it. Any other
        // value, null included, leaves the field untouched.
        String orgSet = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "ORG");
        if ("A".equals(orgSet))
        {
            nstkmas.setStkorgId(applicationHomeVariable.getHomeOrgId());
        }
        else if ("B".equals(orgSet))
        {
            nstkmas.setStkorgId(null);
        }
        
        // An empty string is stored as null rather than as "", so both a missing and a blank
        // setting give null.
        String qcSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "QC");
        if (qcSetting != null && qcSetting.length() != 0)
            nstkmas.setIqcId(qcSetting);
        else
            nstkmas.setIqcId(null);

        String bfflgSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "BFFLG");
        if (bfflgSetting != null && bfflgSetting.length() == 1)
            nstkmas.setBfFlg(bfflgSetting.charAt(0));

        // All four settings are read before any are applied. An attribute id is set only when its
        // flag setting is exactly "Y" and the id is non-empty. For example, STKATTR1 = "N" sets
        // the flag to 'N' and leaves the id unset.
        String stkattr1Setting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "STKATTR1");
        String stkattr2Setting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "STKATTR2");
        String stkattr1IdSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "STKATTR1ID");
        String stkattr2IdSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "STKATTR2ID");
        if (stkattr1Setting != null && stkattr1Setting.length() == 1)
        {
            nstkmas.setStkattr1Flg(stkattr1Setting.charAt(0));
            if ("Y".equals(stkattr1Setting) && stkattr1IdSetting != null && !"".equals(stkattr1IdSetting))
            {
                nstkmas.setStkattr1Id(stkattr1IdSetting);
            }
        }
        if (stkattr2Setting != null && stkattr2Setting.length() == 1)
        {
            nstkmas.setStkattr2Flg(stkattr2Setting.charAt(0));
            if ("Y".equals(stkattr2Setting) && stkattr2IdSetting != null && !"".equals(stkattr2IdSetting))
            {
                nstkmas.setStkattr2Id(stkattr2IdSetting);
            }
        }

        // "N" means no unit and is stored as null. Any other value, including null or an empty
        // string, is copied unchanged.
        String uomidSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "UOMID");//計品單位
        if ("N".equals(uomidSetting))
        {
            nstkmas.setUomId(null);
        }
        else
        {
            nstkmas.setUomId(uomidSetting);
        }    
        
        // Each reference date calls today() separately rather than sharing one value.
        nstkmas.setRefDate1(BusinessUtility.today());  
        nstkmas.setRefDate2(BusinessUtility.today());  
        nstkmas.setRefDate3(BusinessUtility.today());  
        nstkmas.setRefDate4(BusinessUtility.today());  
        
        // These 'N' values for the four batch control flags, and the SRN control flag below, stay
        // only when the matching setting read further down is not exactly one character.
        nstkmas.setBatch1ContFlg(characterN);  
        nstkmas.setBatch2ContFlg(characterN);  
        nstkmas.setBatch3ContFlg(characterN);  
        nstkmas.setBatch4ContFlg(characterN);  
        nstkmas.setBondedFlg(characterN);  
        nstkmas.setRaeFlg(characterN);  
        nstkmas.setBulkFlg(characterN);  
        nstkmas.setSumType(characterY);  
        nstkmas.setB2bFlg(characterN);  
        nstkmas.setSrnContFlg(characterN);  
        // Pallet width starts at one, like the other pallet dimensions set earlier, so no
        // dimension starts at zero.
        nstkmas.setPalletW(BigDecimal.ONE);  
        nstkmas.setSalesChannel1(characterN);  
        nstkmas.setSalesChannel2(characterN);  
        nstkmas.setSalesChannel3(characterN);  
        nstkmas.setSalesChannel4(characterN);  
        nstkmas.setCountryOfSales1(characterN);  
        nstkmas.setCountryOfSales2(characterN);  
        nstkmas.setCountryOfSales3(characterN);  
        nstkmas.setCountryOfSales4(characterN);  
        nstkmas.setCountryOfSales5(characterN);  
        nstkmas.setCountryOfSales6(characterN);  
        nstkmas.setCountryOfSales7(characterN);  
        nstkmas.setCountryOfSales8(characterN);  
        nstkmas.setCertDoc1(characterN);  
        nstkmas.setCertDoc2(characterN);  
        nstkmas.setCertDoc3(characterN);  
        nstkmas.setCertDoc4(characterN);          
        nstkmas.setCertDoc5(characterN);  
        nstkmas.setCertDoc6(characterN);  
        nstkmas.setCertDoc7(characterN);  
        nstkmas.setCertDoc8(characterN);  
        // Outer pack quantity and dimensions start at one, while the outer pack weight starts at
        // zero, matching the unit and gross weight defaults.
        nstkmas.setOuterPackQty(BigDecimal.ONE);  
        nstkmas.setOuterPackL(BigDecimal.ONE);  
        nstkmas.setOuterPackH(BigDecimal.ONE);  
        nstkmas.setOuterPackW(BigDecimal.ONE);  
        nstkmas.setOuterPackWeight(BigDecimal.ZERO);           
        nstkmas.setRefFlg5(characterN);  
        nstkmas.setRefFlg6(characterN);  
        nstkmas.setRefFlg7(characterN);  
        nstkmas.setRefFlg8(characterN);           
        nstkmas.setWeighingFlg(characterN);  

        // Eleven settings are read together and then applied one by one, each only when it is
        // exactly one character. The batch and SRN control flags keep their 'N' default otherwise,
        // while the UOM control flag and the five FIFO flags stay unset by this method.
        String batch1contflgSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "BATCH1CONTFLG");
        String batch2contflgSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "BATCH2CONTFLG");
        String batch3contflgSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "BATCH3CONTFLG");
        String batch4contflgSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "BATCH4CONTFLG");
        String srncontflgSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "SRNCONTFLG");
        String batch1fifoflgSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "BATCH1FIFOFLG");
        String batch2ifoflgSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "BATCH2FIFOFLG");
        String batch3fifoflgSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "BATCH3FIFOFLG");
        String batch4fifoflgSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "BATCH4FIFOFLG");
        String srnfifoflgSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "SRNFIFOFLG");
        String uomcontflgSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "UOMCONTFLG");
        
        if (batch1contflgSetting != null && batch1contflgSetting.length() == 1)
            nstkmas.setBatch1ContFlg(batch1contflgSetting.charAt(0));
        if (batch2contflgSetting != null && batch2contflgSetting.length() == 1)
            nstkmas.setBatch2ContFlg(batch2contflgSetting.charAt(0));
        if (batch3contflgSetting != null && batch3contflgSetting.length() == 1)
            nstkmas.setBatch3ContFlg(batch3contflgSetting.charAt(0));
        if (batch4contflgSetting != null && batch4contflgSetting.length() == 1)
            nstkmas.setBatch4ContFlg(batch4contflgSetting.charAt(0));
        if (srncontflgSetting != null && srncontflgSetting.length() == 1) 
                nstkmas.setSrnContFlg(srncontflgSetting.charAt(0));
        if (uomcontflgSetting != null && uomcontflgSetting.length() == 1)
            nstkmas.setUomContFlg(uomcontflgSetting.charAt(0));
        
        if (batch1fifoflgSetting != null && batch1fifoflgSetting.length() == 1)
            nstkmas.setBatch1FifoFlg(batch1fifoflgSetting.charAt(0));
        if (batch2ifoflgSetting != null && batch2ifoflgSetting.length() == 1)
            nstkmas.setBatch2FifoFlg(batch2ifoflgSetting.charAt(0));
        if (batch3fifoflgSetting != null && batch3fifoflgSetting.length() == 1)
            nstkmas.setBatch3FifoFlg(batch3fifoflgSetting.charAt(0));
        if (batch4fifoflgSetting != null && batch4fifoflgSetting.length() == 1)
            nstkmas.setBatch4FifoFlg(batch4fifoflgSetting.charAt(0));
        if (srnfifoflgSetting != null && srnfifoflgSetting.length() == 1){
            nstkmas.setSrnFifoFlg(srnfifoflgSetting.charAt(0));
            
        }
        
        // Same key as the earlier read, so the unit weight UOM keeps the same value unless the
        // setting changes between the two lookups.
        String unitweightuomSetting = EpbCommonQueryUtility.getAppSetting(m_applicationHomeVariable, "UNITWEIGHTUOM");
        nstkmas.setUnitWeightUom(unitweightuomSetting);
        
        // Uses the value cached in the constructor. For example, "2.5" gives a unit weight of 2.5,
        // while a null or empty setting gives zero.
        if (unitweightSetting != null && unitweightSetting.length() != 0) {
            try {
                nstkmas.setUnitWeight(new BigDecimal(unitweightSetting));
            } catch (Throwable ex) {
                // a non-numeric setting keeps the unit weight set above
            }
        }
        else{
            nstkmas.setUnitWeight(BigDecimal.ZERO);
        }        
        
        // The batch date flags are set to 'N' last, and no setting overrides them.
        nstkmas.setBatchDateContFlg(characterN);
        nstkmas.setBatchDateFifoFlg(characterN);        
    }

    /**
     * Nothing is held that needs releasing, so cleanup does nothing.
     */
    public void cleanup() {
    }
}
