/*
 * Fills a new Stkmas record with starting values during an import. The constructor reads every
 * setting once into final fields, so each call to applyDefaults uses that snapshot, and a setting
 * changed later is not seen until a new applier is built. applyDefaults lets the base class apply
 * its defaults first, then writes fixed values, then lets the settings override some of them.
 * Because the settings come last, a valid SOURCE setting replaces the fixed source value.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.math.BigInteger;

public class StkmasDefaultsApplier extends DatabaseDefaultsApplier {

    /**
     * Kept so applyDefaults can read the home org id on each call rather than once at
     * construction.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * The applicant must be a Stkmas, or the cast throws a ClassCastException. A field not written
     * here keeps the value it had after the base call, which also happens when a setting is
     * missing or malformed.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);

        Stkmas newBean = (Stkmas) applicant;
        newBean.setLineType(this.characterS);
        // Fixed source P, replaced further down when SOURCE holds exactly one character.
        newBean.setSource(this.characterP);

		// set all numbers to ZERO
        newBean.setListPrice(BigDecimal.ZERO);
        // DiscFormat B starts both the normal and the retail discount at 100% with number 100. Any
        // other value, including a missing one, starts them at 0% and 0. The text and the number
        // are always set together.
        if (this.discFormatSetting != null && this.discFormatSetting.length() != 0
                && stringB.equals(this.discFormatSetting)) {
            newBean.setDiscChr(hundredPercent);
            newBean.setDiscNum(hundred);
            newBean.setRetailDiscChr(hundredPercent);
            newBean.setRetailDiscNum(hundred);
        } else {
            newBean.setDiscChr(zeroPercent);
            newBean.setDiscNum(BigDecimal.ZERO);
            newBean.setRetailDiscChr(zeroPercent);
            newBean.setRetailDiscNum(BigDecimal.ZERO);
        }
        newBean.setNetPrice(BigDecimal.ZERO);
        newBean.setMinPrice(BigDecimal.ZERO);
        newBean.setStdCost(BigDecimal.ZERO);
        newBean.setLeadTime(BigInteger.ZERO);

        newBean.setRetailListPrice(BigDecimal.ZERO);
        newBean.setRetailNetPrice(BigDecimal.ZERO);
        newBean.setRetailMinPrice(BigDecimal.ZERO);
        
		// set all numbers to different value
        newBean.setPackQty(BigDecimal.ONE);
        newBean.setPalletL(BigDecimal.ONE);
        newBean.setPalletH(BigDecimal.ONE);
        newBean.setPalletCtn(BigDecimal.ONE);
        newBean.setPalletQty(BigDecimal.ONE);
        newBean.setUnitWeight(BigDecimal.ZERO);
        newBean.setVolH(BigDecimal.ONE);
        newBean.setVolL(BigDecimal.ONE);
        newBean.setVolW(BigDecimal.ONE);
        newBean.setVolumn(BigDecimal.ONE);
        newBean.setMargin(BigDecimal.ZERO);
        newBean.setRetailMargin(BigDecimal.ZERO);
        
		// set all flag to default value
        newBean.setBoContFlg(this.characterA);
        newBean.setVipPointCoef(BigDecimal.ONE);
        newBean.setVipDiscFlg(this.characterY);
        newBean.setHeadDiscFlg(this.characterY);
        newBean.setBatch1ContFlg(this.characterN);
        newBean.setBatch2ContFlg(this.characterN);
        newBean.setBatch3ContFlg(this.characterN);
        newBean.setBatch4ContFlg(this.characterN);
        newBean.setHomecurrFlg(this.characterN);
        newBean.setRefFlg1(this.characterN);
        newBean.setRefFlg2(this.characterN);
        newBean.setRefFlg3(this.characterN);
        newBean.setRefFlg4(this.characterN);
        newBean.setSrnContFlg(this.characterN);
        newBean.setStatusFlg(this.characterA);
        newBean.setStkattr3Flg(this.characterN);
        newBean.setStkattr4Flg(this.characterN);
        newBean.setStkattr5Flg(this.characterN);
        newBean.setTaxonlyFlg(this.characterN);
        newBean.setUomContFlg(this.characterN);
        newBean.setSumType(this.characterY);
        newBean.setRaeFlg(this.characterN);
        
        //default by setting
        if (this.costtypeSetting != null && this.costtypeSetting.length() == 1) {
            //only 1 character suuported
            newBean.setCostType(this.costtypeSetting.charAt(0));
        }
        if (this.dlytypeSetting != null && this.dlytypeSetting.length() == 1) {
            //only 1 character suuported
            newBean.setDlyType(this.dlytypeSetting.charAt(0));
        }
        if (this.sourceSetting != null && this.sourceSetting.length() == 1) {
            //only 1 character suuported
            newBean.setSource(this.sourceSetting.charAt(0));
        }
        if (this.typeSetting != null && this.typeSetting.length() == 1) {
            //only 1 character suuported
            newBean.setType(this.typeSetting.charAt(0));
        }
        // Copied with no null or length check.
        newBean.setUnitWeightUom(this.unitweightuomSetting);
        // ORG A takes the home org id at the time of each call, and ORG B clears it. Any other
        // value, null included, leaves the org id untouched. Calling equals on the constant keeps
        // a null setting from throwing.
        if (stringA.equals(this.orgSetting)) {
            newBean.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        } else if (stringB.equals(this.orgSetting)) {
            newBean.setOrgId(null);
        }
        // QC N clears the IQC id. Every other value, null or empty included, is copied as it is.
        if (stringN.equals(this.qcSetting)) { //null when N
            newBean.setIqcId(null);
        } else {
            newBean.setIqcId(this.qcSetting);
        }
        // QTYROUND is parsed as a decimal, so 0.5 gives a round quantity of 0.5. Text that is not
        // a number, such as abc, throws inside the try and is caught, leaving the round quantity
        // unchanged.
        if (this.qtyroundSetting != null
                && this.qtyroundSetting.length() != 0) {
            try { 
                newBean.setRoundQty(new BigDecimal(this.qtyroundSetting));
            } catch (Throwable ex) {}
        }
        if (this.bfflgSetting != null && this.bfflgSetting.length() == 1) {
            //only 1 character suuported
            newBean.setBfFlg(this.bfflgSetting.charAt(0));
        }
        // The attribute id is written only when the flag setting is exactly Y and the id setting
        // is non-empty. A flag of N still sets the flag but keeps the id as it was.
        if (this.stkattr1Setting != null && this.stkattr1Setting.length() == 1) {
            //only 1 character suuported
            newBean.setStkattr1Flg(this.stkattr1Setting.charAt(0));
            if ("Y".equals(this.stkattr1Setting) && this.stkattr1IdSetting != null && !"".equals(this.stkattr1IdSetting)) {
                newBean.setStkattr1Id(this.stkattr1IdSetting);
            }
        }
        if (this.stkattr2Setting != null && this.stkattr2Setting.length() == 1) {
            //only 1 character suuported
            newBean.setStkattr2Flg(this.stkattr2Setting.charAt(0));
            if ("Y".equals(this.stkattr2Setting) && this.stkattr2IdSetting != null && !"".equals(this.stkattr2IdSetting)) {
                newBean.setStkattr2Id(this.stkattr2IdSetting);
            }
        }
        // Same rule as QC: N clears the UOM id, and any other value is copied.
        if (stringN.equals(this.uomidSetting)) { //null when N
            newBean.setUomId(null);
        } else {
            newBean.setUomId(this.uomidSetting);
        }

		//set these default value
        newBean.setPurPrice(BigDecimal.ZERO);
        newBean.setRefPrice1(BigDecimal.ZERO);
        newBean.setRefPrice2(BigDecimal.ZERO);
        newBean.setRefPrice3(BigDecimal.ZERO);
        newBean.setRefPrice4(BigDecimal.ZERO);        
        newBean.setGrossWeight(BigDecimal.ZERO);        
        newBean.setBulkFlg(characterN);
    }

    @Override
    public void initialize(ValueContext[] projectInfos) {
        super.initialize(projectInfos);
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
    }

    private final BigDecimal hundred = new BigDecimal(100);
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterP = new Character('P');
    private final Character characterS = new Character('S');
    private final Character characterY = new Character('Y');
    private final String stringA = "A";
    private final String stringB = "B";
    private final String stringN = "N";
    private final String zeroPercent = "0%";
    private final String hundredPercent = "100%";
    /**
     * Setting snapshots filled in the constructor. Every use in applyDefaults tolerates null.
     */
    private final String discFormatSetting, costtypeSetting, dlytypeSetting, sourceSetting, typeSetting, 
        unitweightuomSetting, orgSetting, qcSetting, qtyroundSetting, bfflgSetting, 
            stkattr1Setting, stkattr2Setting, stkattr1IdSetting, stkattr2IdSetting, uomidSetting;

    /**
     * DiscFormat comes from getSetting without the application context. The rest come from
     * getAppSetting scoped by applicationHomeVariable. All lookups run once per applier, not once
     * per record.
     */
    public StkmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;

        discFormatSetting = EpbCommonQueryUtility.getSetting("DiscFormat");

        costtypeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "COSTTYPE");
        dlytypeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DLYTYPE");
        sourceSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SOURCE");
        typeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "TYPE");
        unitweightuomSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "UNITWEIGHTUOM");
        orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
        qcSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "QC");
        qtyroundSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "QTYROUND");
        bfflgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "BFFLG");
        stkattr1Setting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "STKATTR1");
        stkattr2Setting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "STKATTR2");
        stkattr1IdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "STKATTR1ID");
        stkattr2IdSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "STKATTR2ID");
        uomidSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "UOMID");
    }
}
