/*
 * Gives a new Stkmas bean its default values. The constructor reads the app settings once and
 * keeps them in final fields. ORG is read under the caller's own app code and DiscFormat as a
 * general setting. The other STKMAS settings are read under a copy whose app code is switched, and
 * the two batch-date flags are read through BusinessUtility by home location and org.
 * applyDefaults runs the superclass defaults, then sets fixed values, then lets these settings
 * override some fields, so every bean handled by one instance gets the same setting-driven values.
 */
package com.solrolin.app.purcharge;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.math.BigInteger;

public class StkmasDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String discFormatSetting;
    private final String costtypeSetting;
    private final String dlytypeSetting;
    private final String sourceSetting;
    private final String typeSetting;
    private final String unitweightuomSetting;
    private final String orgSetting;
    private final String qcSetting;
    private final String qtyroundSetting;
    private final String batchdatecontflgSetting;
    private final String batchdatefifoflgSetting;
    private final BigDecimal hundred = new BigDecimal(100);
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterP = new Character('P');
    private final Character characterY = new Character('Y');
    /**
     * Setting values are compared against these strings: "A" and "B" choose the ORG behaviour, "B"
     * selects the full-discount format, and "N" turns QC off.
     */
    private final String stringA = "A";
    private final String stringB = "B";
    private final String stringN = "N";
    private final String zeroPercent = "0%";
    private final String hundredPercent = "100%";

    public StkmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // ORG is read with the caller's own ApplicationHomeVariable, before the copy below changes
        // the app code.
        orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");

        //读取该功能其他设定
        ApplicationHomeVariable _ahv = new ApplicationHomeVariable();
        // Working on a separate object lets the app code become STKMAS for the lookups that follow
        // without altering the applicationHomeVariable field that applyDefaults later reads the
        // home org from.
        EpbBeansUtility.tryToCopyContent(this.applicationHomeVariable, _ahv);
        _ahv.setHomeAppCode("STKMAS");
        discFormatSetting = EpbCommonQueryUtility.getSetting("DiscFormat");
        costtypeSetting = EpbCommonQueryUtility.getAppSetting(_ahv, "COSTTYPE");
        dlytypeSetting = EpbCommonQueryUtility.getAppSetting(_ahv, "DLYTYPE");
        sourceSetting = EpbCommonQueryUtility.getAppSetting(_ahv, "SOURCE");
        typeSetting = EpbCommonQueryUtility.getAppSetting(_ahv, "TYPE");
        unitweightuomSetting = EpbCommonQueryUtility.getAppSetting(_ahv, "UNITWEIGHTUOM");
        qcSetting = EpbCommonQueryUtility.getAppSetting(_ahv, "QC");
        qtyroundSetting = EpbCommonQueryUtility.getAppSetting(_ahv, "QTYROUND");
        batchdatecontflgSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "BATCHDATECONTFLG");
        batchdatefifoflgSetting = BusinessUtility.getAppSetting("STKMAS", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "BATCHDATEFIFOFLG");
    }

    @Override
    public void applyDefaults(Object bean, ValueContext[] valueContextArray) {
        // The superclass runs first, so every explicit value set below overwrites whatever generic
        // default it applied.
        super.applyDefaults(bean, valueContextArray);

        Stkmas _stkmas = (Stkmas) bean;
        _stkmas.setLineType(characterP);
        // Source starts as 'P' but is replaced further down when the SOURCE setting is exactly one
        // character.
        _stkmas.setSource(characterP);
        _stkmas.setListPrice(BigDecimal.ZERO);

        // Only a DiscFormat of exactly "B" starts both discounts at "100%" with the number 100.
        // Any other value, including a missing one, gives "0%" and zero.
        if (discFormatSetting != null && discFormatSetting.length() != 0 && stringB.equals(discFormatSetting)) {
            _stkmas.setDiscChr(hundredPercent);
            _stkmas.setDiscNum(hundred);
            _stkmas.setRetailDiscChr(hundredPercent);
            _stkmas.setRetailDiscNum(hundred);
        } else {
            _stkmas.setDiscChr(zeroPercent);
            _stkmas.setDiscNum(BigDecimal.ZERO);
            _stkmas.setRetailDiscChr(zeroPercent);
            _stkmas.setRetailDiscNum(BigDecimal.ZERO);
        }

        _stkmas.setNetPrice(BigDecimal.ZERO);
        _stkmas.setMinPrice(BigDecimal.ZERO);
        _stkmas.setStdCost(BigDecimal.ZERO);
        _stkmas.setLeadTime(BigInteger.ZERO);
        _stkmas.setRetailListPrice(BigDecimal.ZERO);
        _stkmas.setRetailNetPrice(BigDecimal.ZERO);
        _stkmas.setRetailMinPrice(BigDecimal.ZERO);
        _stkmas.setPackQty(BigDecimal.ONE);
        _stkmas.setPalletL(BigDecimal.ONE);
        _stkmas.setPalletH(BigDecimal.ONE);
        _stkmas.setPalletCtn(BigDecimal.ONE);
        _stkmas.setPalletQty(BigDecimal.ONE);
        _stkmas.setUnitWeight(BigDecimal.ZERO);
        _stkmas.setVolH(BigDecimal.ONE);
        _stkmas.setVolL(BigDecimal.ONE);
        _stkmas.setVolW(BigDecimal.ONE);
        _stkmas.setVolumn(BigDecimal.ONE);
        _stkmas.setMargin(BigDecimal.ZERO);
        _stkmas.setRetailMargin(BigDecimal.ZERO);
        _stkmas.setBoContFlg(characterA);
        _stkmas.setVipPointCoef(BigDecimal.ONE);
        _stkmas.setVipDiscFlg(characterY);
        _stkmas.setHeadDiscFlg(characterY);
        _stkmas.setBatch1ContFlg(characterN);
        _stkmas.setBatch2ContFlg(characterN);
        _stkmas.setBatch3ContFlg(characterN);
        _stkmas.setBatch4ContFlg(characterN);
        _stkmas.setHomecurrFlg(characterN);
        _stkmas.setRefFlg1(characterN);
        _stkmas.setRefFlg2(characterN);
        _stkmas.setRefFlg3(characterN);
        _stkmas.setRefFlg4(characterN);
        _stkmas.setSrnContFlg(characterN);
        _stkmas.setStatusFlg(characterA);
        _stkmas.setStkattr1Flg(characterN);
        _stkmas.setStkattr2Flg(characterN);
        _stkmas.setStkattr3Flg(characterN);
        _stkmas.setStkattr4Flg(characterN);
        _stkmas.setStkattr5Flg(characterN);
        _stkmas.setTaxonlyFlg(characterN);
        _stkmas.setUomContFlg(characterN);
        _stkmas.setBfFlg(characterN);
        _stkmas.setSumType(characterY);

        // Each of these settings overrides its field only when it is exactly one character long.
        // For example, a COSTTYPE of "F" sets cost type 'F', while "" or "FX" leaves whatever the
        // superclass set.
        if (costtypeSetting != null && costtypeSetting.length() == 1) {
            _stkmas.setCostType(costtypeSetting.charAt(0));
        }
        if (dlytypeSetting != null && dlytypeSetting.length() == 1) {
            _stkmas.setDlyType(dlytypeSetting.charAt(0));
        }
        if (sourceSetting != null && sourceSetting.length() == 1) {
            _stkmas.setSource(sourceSetting.charAt(0));
        }
        if (typeSetting != null && typeSetting.length() == 1) {
            _stkmas.setType(typeSetting.charAt(0));
        }

        //设置ORG系统设定的默认值
        _stkmas.setUnitWeightUom(unitweightuomSetting);

        // ORG "A" assigns the home org and "B" clears the org to null. Any other value, including
        // null, keeps the org id the superclass defaults left.
        if (stringA.equals(orgSetting)) {
            _stkmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        } else if (stringB.equals(orgSetting)) {
            _stkmas.setOrgId(null);
        }

        // QC "N" means no inspection id. Any other value is copied as the id, so a missing QC
        // setting also ends up as null.
        if (stringN.equals(qcSetting)) {
            _stkmas.setIqcId(null);
        } else {
            _stkmas.setIqcId(qcSetting);
        }

        // QTYROUND is parsed as a decimal, so "0.5" gives a round quantity of 0.5. A value that
        // does not parse throws NumberFormatException, which is swallowed, leaving the round
        // quantity as it was.
        if (qtyroundSetting != null && qtyroundSetting.length() != 0) {
            try {
                _stkmas.setRoundQty(new BigDecimal(qtyroundSetting));
            } catch (Throwable e) {
            }
        }

        _stkmas.setBulkFlg(characterN);
        _stkmas.setPurPrice(BigDecimal.ZERO);
        
        // The batch-date flags take a one-character setting as they are. Otherwise they fall back
        // to 'N', so they are always set, unlike the cost, delivery and type fields above.
        if (batchdatecontflgSetting != null && batchdatecontflgSetting.length() == 1) {
            _stkmas.setBatchDateContFlg(batchdatecontflgSetting.charAt(0));
        } else {
            _stkmas.setBatchDateContFlg(characterN);
        }
        
        if (batchdatefifoflgSetting != null && batchdatefifoflgSetting.length() == 1) {
            _stkmas.setBatchDateFifoFlg(batchdatefifoflgSetting.charAt(0));
        } else {
            _stkmas.setBatchDateFifoFlg(characterN);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContextArray) {
        // initialize and cleanup only delegate, so the superclass lifecycle is kept intact.
        super.initialize(valueContextArray);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
