/*
 * Fills a stock master entity (Stkmas) with default values for a new record. The constructor reads
 * fifteen settings once: one global setting, six through the home application variable, and eight
 * from the "STKMAS" settings for the home location and organisation. applyDefaults first runs the
 * superclass defaults and then overwrites a long list of fields with fixed values. It next applies
 * each setting only where that setting passes its check, and lastly, if enabled, assigns a
 * generated stock id. Settings are captured at construction, so a setting changed later is only
 * seen by a newly built instance.
 */
package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.nonstkmas.StkIdGenerator;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.math.BigInteger;

public class StkmasDefaultsApplier extends DatabaseDefaultsApplier {

    /**
     * Used by the constructor for every settings lookup, and by applyDefaults to supply the home
     * org id when the ORG setting is "A".
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * When true, every applyDefaults call asks stkIdGenerator for a fresh id; the generator is
     * used only in that case.
     */
    private final boolean autoGenerateStkId;
    private final StkIdGenerator stkIdGenerator;

    /**
     * Raw setting values read once in the constructor; any may be null, and each use in
     * applyDefaults checks for that before relying on the value.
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
    private final String uomidSetting;
    private final String batchdatecontflgSetting;
    private final String batchdatefifoflgSetting;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The superclass runs first so that every value set below replaces whatever the base class
        // assigned; swapping the order would let the base defaults win.
        super.applyDefaults(applicant, valueContexts);

        // The applicant must be a Stkmas, otherwise the cast throws ClassCastException before any
        // field is touched.
        Stkmas stkmas = (Stkmas) applicant;

        stkmas.setLineType(characterN);
        // This "P" is only the fallback, because a one-character SOURCE setting replaces it
        // further down.
        stkmas.setSource(characterP);
        stkmas.setListPrice(BigDecimal.ZERO);
        // Only a DiscFormat of exactly "B" gives a 100% discount on both the normal and retail
        // sides; "A", an empty string or null all give 0%.
        if (discFormatSetting != null && discFormatSetting.length() != 0 && stringB.equals(discFormatSetting)) {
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
        // Provisional zero, always replaced or re-confirmed by the UNITWEIGHT handling below.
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
        // RefFlg1 and RefFlg2 start as "N" here and may be replaced by the REFFLG1 and REFFLG2
        // settings later.
        stkmas.setRefFlg1(characterN);
        stkmas.setRefFlg2(characterN);
        stkmas.setRefFlg3(characterN);
        stkmas.setRefFlg4(characterN);
        stkmas.setSrnContFlg(characterN);
        stkmas.setStatusFlg(characterA);
        stkmas.setStkattr1Flg(characterN);
        stkmas.setStkattr2Flg(characterN);
        stkmas.setStkattr3Flg(characterN);
        stkmas.setStkattr4Flg(characterN);
        stkmas.setStkattr5Flg(characterN);
        stkmas.setTaxonlyFlg(characterN);
        stkmas.setUomContFlg(characterN);
        stkmas.setBfFlg(characterN);
        stkmas.setRaeFlg(characterN);
        stkmas.setSumType(characterY);

        // Each of these four settings is used only when it is exactly one character long; for
        // example "F" sets the field, while "FX", "" or null leave the current value. For cost,
        // delivery and type that current value is whatever the superclass set.
        if (costtypeSetting != null && costtypeSetting.length() == 1) {
            stkmas.setCostType(costtypeSetting.charAt(0));
        }
        if (dlytypeSetting != null && dlytypeSetting.length() == 1) {
            stkmas.setDlyType(dlytypeSetting.charAt(0));
        }
        if (sourceSetting != null && sourceSetting.length() == 1) {
            stkmas.setSource(sourceSetting.charAt(0));
        }
        if (typeSetting != null && typeSetting.length() == 1) {
            stkmas.setType(typeSetting.charAt(0));
        }
        // Copied as it stands, so a null or empty setting clears the unit weight unit of measure.
        stkmas.setUnitWeightUom(unitweightuomSetting);
        // ORG "A" means the home organisation and "B" means no organisation; any other value,
        // including null, leaves the org id as the superclass set it.
        if (stringA.equals(orgSetting)) {
            stkmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        } else if (stringB.equals(orgSetting)) {
            stkmas.setOrgId(null);
        }
        // QC "N" clears the inspection id; any other value, null included, is stored as the id
        // unchanged.
        if (stringN.equals(qcSetting)) {
            stkmas.setIqcId(null);
        } else {
            stkmas.setIqcId(qcSetting);
        }
        // Parsed as a decimal, so "0.5" gives a round quantity of 0.5. Text such as "abc" throws
        // NumberFormatException, which is caught, leaving roundQty at its superclass value.
        if (qtyroundSetting != null && qtyroundSetting.length() != 0) {
            try {
                stkmas.setRoundQty(new BigDecimal(qtyroundSetting));
            } catch (Throwable cause) {
                // not a number, keep the default
            }
        }
        stkmas.setBulkFlg(characterN);
        stkmas.setPurPrice(BigDecimal.ZERO);
        stkmas.setRefFlg5(characterN);
        stkmas.setRefFlg6(characterN);
        stkmas.setRefFlg7(characterN);
        stkmas.setRefFlg8(characterN);
        stkmas.setSalesChannel1(characterN);
        stkmas.setSalesChannel2(characterN);
        stkmas.setSalesChannel3(characterN);
        stkmas.setSalesChannel4(characterN);
        stkmas.setCountryOfSales1(characterN);
        stkmas.setCountryOfSales2(characterN);
        stkmas.setCountryOfSales3(characterN);
        stkmas.setCountryOfSales4(characterN);
        stkmas.setCountryOfSales5(characterN);
        stkmas.setCountryOfSales6(characterN);
        stkmas.setCountryOfSales7(characterN);
        stkmas.setCountryOfSales8(characterN);
        stkmas.setCertDoc1(characterN);
        stkmas.setCertDoc2(characterN);
        stkmas.setCertDoc3(characterN);
        stkmas.setCertDoc4(characterN);
        stkmas.setCertDoc5(characterN);
        stkmas.setCertDoc6(characterN);
        stkmas.setCertDoc7(characterN);
        stkmas.setCertDoc8(characterN);
        stkmas.setOuterPackQty(BigDecimal.ONE);
        stkmas.setOuterPackL(BigDecimal.ONE);
        stkmas.setOuterPackH(BigDecimal.ONE);
        stkmas.setOuterPackW(BigDecimal.ONE);
        stkmas.setOuterPackWeight(BigDecimal.ZERO);
        // Same rule as QC: "N" clears the unit of measure id, and any other value, null included,
        // is stored as is.
        if (stringN.equals(uomidSetting)) {
            stkmas.setUomId(null);
        } else {
            stkmas.setUomId(uomidSetting);
        }

        // A missing or empty UNITWEIGHT gives zero. A value that fails to parse also ends at zero,
        // because the catch leaves the zero set earlier in this method.
        if (unitweightSetting == null || unitweightSetting.length() == 0) {
            stkmas.setUnitWeight(BigDecimal.ZERO);
        } else {
            try {
                stkmas.setUnitWeight(new BigDecimal(unitweightSetting));
            } catch (Throwable cause) {
                // not a number, keep the default
            }
        }

        // Overrides the "N" set above only when the setting is a single character.
        if (refflg1Setting != null && refflg1Setting.length() == 1) {
            stkmas.setRefFlg1(refflg1Setting.charAt(0));
        }

        if (refflg2Setting != null && refflg2Setting.length() == 1) {
            stkmas.setRefFlg2(refflg2Setting.charAt(0));
        }
        
        // Unlike the fields above, both batch-date flags always get a value here: the
        // one-character setting if there is one, otherwise "N".
        if (batchdatecontflgSetting != null && batchdatecontflgSetting.length() == 1) {
            stkmas.setBatchDateContFlg(batchdatecontflgSetting.charAt(0));
        } else {
            stkmas.setBatchDateContFlg(characterN);
        }
        
        if (batchdatefifoflgSetting != null && batchdatefifoflgSetting.length() == 1) {
            stkmas.setBatchDateFifoFlg(batchdatefifoflgSetting.charAt(0));
        } else {
            stkmas.setBatchDateFifoFlg(characterN);
        }

        // Done last, after every other default, so each call uses up one id from the generator
        // only when the flag is on.
        if (autoGenerateStkId) {
            stkmas.setStkId(stkIdGenerator.generateStkId());
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Adds nothing beyond the superclass behaviour.
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        // Adds nothing beyond the superclass behaviour.
        super.cleanup();
    }

    /**
     * All lookups run here, once per instance. Java runs the field initialisers for the constants
     * at the end of the class before this body, so they are already set when applyDefaults is
     * called.
     */
    public StkmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, boolean autoGenerateStkId, StkIdGenerator stkIdGenerator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.autoGenerateStkId = autoGenerateStkId;
        this.stkIdGenerator = stkIdGenerator;

        discFormatSetting = EpbCommonQueryUtility.getSetting("DiscFormat");

        costtypeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "COSTTYPE");
        sourceSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SOURCE");
        typeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "TYPE");
        unitweightuomSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "UNITWEIGHTUOM");
        orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
        uomidSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "UOMID");

        // These eight lookups share one scope, "STKMAS" for the home location and organisation, so
        // two homes can give different defaults.
        dlytypeSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "DLYTYPE");
        qcSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "QC");
        qtyroundSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "QTYROUND");
        unitweightSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "UNITWEIGHT");
        refflg1Setting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "REFFLG1");
        refflg2Setting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "REFFLG2");
        batchdatecontflgSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "BATCHDATECONTFLG");
        batchdatefifoflgSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "BATCHDATEFIFOFLG");
        
    }
    /**
     * Shared constants for the defaults above; hundred pairs with hundredPercent and zeroPercent
     * pairs with BigDecimal.ZERO when the discount fields are filled.
     */
    final private BigDecimal hundred = new BigDecimal(100);
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterP = new Character('P');
    private final Character characterY = new Character('Y');
    private final String stringA = "A";
    private final String stringB = "B";
    private final String stringN = "N";
    private final String zeroPercent = "0%";
    private final String hundredPercent = "100%";
    /**
     * Assigned in the constructor like the settings declared at the top of the class.
     */
    private final String unitweightSetting;
    private final String refflg1Setting;
    private final String refflg2Setting;
}
