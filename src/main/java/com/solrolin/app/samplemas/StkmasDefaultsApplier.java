/*
 * Fills a newly created Stkmas record with its starting values: most prices, costs and margins
 * start at zero, pack, pallet and volume sizes at one, and most flags at 'N'. Application settings
 * are read once in the constructor and kept in final fields, so a changed setting only reaches
 * applyDefaults through a new instance. applyDefaults runs the parent's defaults first and then
 * overwrites them. A few fields are set twice, so that a setting, when present, replaces a
 * hard-coded value.
 */
package com.solrolin.app.samplemas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Applies default values to new Stkmas records.
 *
 */
public class StkmasDefaultsApplier extends DatabaseDefaultsApplier {
    /**
     * Home location and organisation of the running application, used both to look up settings and
     * to fill the org id.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * These fields hold setting values exactly as fetched; applyDefaults treats each one as
     * possibly null or empty.
     */
    private final String discFormatSetting;
    private final String costtypeSetting;
    private final String dlytypeSetting;
    private final String sourceSetting;
    private final String typeSetting;
    private final String unitweightuomSetting;
    private final String orgSetting;
    private final String qcSetting;
    private final String qtyroundSetting;
    private final String bfflgSetting;
    private final String stkattr1Setting;
    private final String stkattr2Setting;
    private final String uomidSetting;
    private final String batchdatecontflgSetting;
    private final String batchdatefifoflgSetting;
    /**
     * Shared constant values, built once per instance and reused for every record.
     */
    private final BigDecimal hundred = new BigDecimal(100);
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterP = new Character('P');
    private final Character characterX = new Character('X');
    private final Character characterY = new Character('Y');
    private final String stringA = "A";
    private final String stringB = "B";
    private final String stringN = "N";
    private final String zeroPercent = "0%";
    private final String hundredPercent = "100%";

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
        uomidSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "UOMID");
        // The two batch-date flags come from BusinessUtility, scoped to STKMAS and the home
        // location and organisation, unlike the settings above, which go through
        // EpbCommonQueryUtility.
        batchdatecontflgSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "BATCHDATECONTFLG");
        batchdatefifoflgSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "BATCHDATEFIFOFLG");
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Parent defaults run first, so every assignment below wins over them; any field left
        // unset here, including those whose setting is skipped, keeps the parent's value.
        super.applyDefaults(applicant, valueContexts);
        Stkmas stkmas = (Stkmas) applicant;
        // Source starts as 'P' and is replaced further down when the SOURCE setting is a single
        // character.
        stkmas.setLineType(characterX);
        stkmas.setSource(characterP);
        stkmas.setListPrice(BigDecimal.ZERO);
        // A DiscFormat of exactly "B" starts all discounts at 100% with the numeric value 100; any
        // other value, including null or empty, starts them at 0% and zero.
        if (discFormatSetting != null && discFormatSetting.length() != 0 && "B".equals(discFormatSetting)) {
            stkmas.setDiscChr(hundredPercent);
            stkmas.setDiscNum(hundred);
            stkmas.setRetailDiscChr(hundredPercent);
            stkmas.setRetailDiscNum(hundred);
        } else {
            stkmas.setDiscChr(zeroPercent);
            stkmas.setDiscNum(BigDecimal.ZERO);
            stkmas.setRetailDiscChr(zeroPercent);
            stkmas.setRetailDiscNum(BigDecimal.ZERO);
        }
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
        stkmas.setBoContFlg(characterA);
        stkmas.setVipPointCoef(BigDecimal.ONE);
        stkmas.setVipDiscFlg(characterY);
        stkmas.setHeadDiscFlg(characterY);
        stkmas.setBatch1ContFlg(characterN);
        stkmas.setBatch2ContFlg(characterN);
        stkmas.setBatch3ContFlg(characterN);
        stkmas.setBatch4ContFlg(characterN);
        stkmas.setHomecurrFlg(characterN);
        stkmas.setRefFlg1(characterN);
        stkmas.setRefFlg2(characterN);
        stkmas.setRefFlg3(characterN);
        stkmas.setRefFlg4(characterN);
        stkmas.setSrnContFlg(characterN);
        stkmas.setStatusFlg(characterA);
        stkmas.setStkattr3Flg(characterN);
        stkmas.setStkattr4Flg(characterN);
        stkmas.setStkattr5Flg(characterN);
        stkmas.setTaxonlyFlg(characterN);
        stkmas.setUomContFlg(characterN);
        stkmas.setSumType(characterY);
        stkmas.setRaeFlg(characterN);
        // Each single-character setting applies only when its value is exactly one character long:
        // COSTTYPE "S" gives cost type 'S', while a null, empty or longer value such as "ST"
        // leaves the field as the parent set it.
        if((costtypeSetting != null)&&(costtypeSetting.length()==1)) {
            stkmas.setCostType(costtypeSetting.charAt(0));
        }
        if((dlytypeSetting != null)&&(dlytypeSetting.length()==1)) {
            stkmas.setDlyType(dlytypeSetting.charAt(0));
        }
        if((sourceSetting != null)&&(sourceSetting.length()==1)) {
            stkmas.setSource(sourceSetting.charAt(0));
        }
        if((typeSetting != null)&&(typeSetting.length()==1)) {
            stkmas.setType(typeSetting.charAt(0));
        }

        // Unlike the flag settings, this value is copied without any check, a null included.
        stkmas.setUnitWeightUom(unitweightuomSetting);

        // ORG "A" puts the record under the home organisation and "B" leaves it without one; any
        // other value, null included, keeps the parent's org id.
        if(stringA.equals(orgSetting)) {
            stkmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        } else if(stringB.equals(orgSetting)) {
            stkmas.setOrgId(null);
        }

        // QC "N" clears the iqc id, and every other value, null included, becomes the id
        // unchanged.
        if(stringN.equals(qcSetting)) {
            stkmas.setIqcId(null);
        } else {
            stkmas.setIqcId(qcSetting);
        }
        // Only a non-empty setting is parsed, so "0.5" gives a round quantity of 0.5.
        if( qtyroundSetting != null && qtyroundSetting.length() != 0) {
            try {
                // BigDecimal's string constructor throws NumberFormatException for text such as
                // "abc"; because the catch takes Throwable, a failure in the setter is absorbed as
                // well.
                stkmas.setRoundQty(new BigDecimal(qtyroundSetting));
            } catch(Throwable t) {
                // non-numeric setting: leave the round quantity unset
            }
        }
        if((bfflgSetting != null)&&(bfflgSetting.length()==1)) {
            stkmas.setBfFlg(bfflgSetting.charAt(0));
        }
        if((stkattr1Setting != null)&&(stkattr1Setting.length()==1)) {
            stkmas.setStkattr1Flg(stkattr1Setting.charAt(0));
        }
        if((stkattr2Setting != null)&&(stkattr2Setting.length()==1)) {
            stkmas.setStkattr2Flg(stkattr2Setting.charAt(0));
        }
        // Same rule as QC: "N" clears the unit id, and other values, null included, are stored as
        // given.
        if(stringN.equals(uomidSetting)) {
            stkmas.setUomId(null);
        } else {
            stkmas.setUomId(uomidSetting);
        }
        stkmas.setRefPrice1(BigDecimal.ZERO);
        stkmas.setRefPrice2(BigDecimal.ZERO);
        stkmas.setRefPrice3(BigDecimal.ZERO);
        stkmas.setRefPrice4(BigDecimal.ZERO);
        stkmas.setBulkFlg(characterN);
        stkmas.setPurPrice(BigDecimal.ZERO);
        // The batch-date flags fall back to 'N' when the setting is not a single character,
        // instead of keeping the parent's value as the other single-character settings do.
        if((batchdatecontflgSetting != null)&&(batchdatecontflgSetting.length()==1)) {
            stkmas.setBatchDateContFlg(batchdatecontflgSetting.charAt(0));
        } else {
            stkmas.setBatchDateContFlg(characterN);
        }
        if((batchdatefifoflgSetting != null)&&(batchdatefifoflgSetting.length()==1)) {
            stkmas.setBatchDateFifoFlg(batchdatefifoflgSetting.charAt(0));
        } else {
            stkmas.setBatchDateFifoFlg(characterN);
        }

    }

    /**
     * Only delegates to the parent, because this class keeps no per-call state of its own to
     * prepare.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    /**
     * Only delegates to the parent; the cached settings stay in place after cleanup.
     */
    @Override
    public void cleanup() {
        super.cleanup();
    }

}
