/*
 * Fills a new Stkmas with defaults for a non-stock line. The inherited database defaults run
 * first, then line type N, zero prices, costs and margins, sizes and quantities of one, and N for
 * most flags are set. The constructor reads ten settings once: the general DiscFormat setting and
 * nine application settings for the given application home. applyDefaults uses them to choose the
 * discount strings, the cost, delivery, source and type codes, the organization, QC, rounding and
 * unit of measure. Because they are read only once, a setting changed later is only seen by a
 * newly built applier.
 */
package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.math.BigInteger;

public class StkmasDefaultsApplier extends DatabaseDefaultsApplier {
  @Override
  public void applyDefaults(Object bean, ValueContext[] context) {
    // The inherited defaults run first so that every value set below overrides them.
    super.applyDefaults(bean, context);

    Stkmas stkmas = (Stkmas) bean;

    stkmas.setLineType(characterN);
    // Source starts as P, but it is replaced further down when the SOURCE setting is exactly one
    // character.
    stkmas.setSource(characterP);
    stkmas.setListPrice(BigDecimal.ZERO);
    // Only a DiscFormat of exactly B gives 100% and 100. A null, empty or any other value gives 0%
    // and zero. The same values go to both the normal and the retail discount.
    if (discFormatSetting == null || discFormatSetting.length() == 0 || !stringB.equals(discFormatSetting)) {
      stkmas.setDiscChr(zeroPercent);
      stkmas.setDiscNum(BigDecimal.ZERO);
      stkmas.setRetailDiscChr(zeroPercent);
      stkmas.setRetailDiscNum(BigDecimal.ZERO);
    } else {
      stkmas.setDiscChr(hundredPercent);
      stkmas.setDiscNum(hundred);
      stkmas.setRetailDiscChr(hundredPercent);
      stkmas.setRetailDiscNum(hundred);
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
    // Each code setting is applied only when it is exactly one character long. A null, empty or
    // longer value leaves the field as it was; for example, a COSTTYPE of "AB" is ignored.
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
    // Unlike the one-character codes above, this setting is copied with no check on its length.
    stkmas.setUnitWeightUom(unitweightuomSetting);
    // ORG A takes the home organization from the application home, and ORG B clears the
    // organization. Any other value keeps whatever the inherited defaults set.
    if (stringA.equals(orgSetting)) {
      stkmas.setOrgId(applicationHomeVariable.getHomeOrgId());
    } else if (stringB.equals(orgSetting)) {
      stkmas.setOrgId(null);
    }
    // A QC value of N means no QC ID. Any other value, null included, is stored directly as the QC
    // ID.
    if (stringN.equals(qcSetting)) {
      stkmas.setIqcId(null);
    } else {
      stkmas.setIqcId(qcSetting);
    }
    // QTYROUND is parsed as a decimal; for example, "0.5" sets the round quantity to 0.5. Text
    // that does not parse is swallowed and leaves the round quantity unchanged.
    if (qtyroundSetting != null && qtyroundSetting.length() != 0) {
      try {
        stkmas.setRoundQty(new BigDecimal(qtyroundSetting));
      } catch (Throwable exception) {
        //ignore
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
    // This follows the same rule as QC: N clears the UOM ID, and any other value is stored as it
    // is.
    if (stringN.equals(uomidSetting)) {
      stkmas.setUomId(null);
    } else {
      stkmas.setUomId(uomidSetting);
    }
  }

  @Override
  public void initialize(ValueContext[] valueContexts) {
    super.initialize(valueContexts);
  }

  @Override
  public void cleanup() {
    super.cleanup();
  }

  /**
   * All settings are read here, once per applier, and every applyDefaults call reuses the stored
   * values.
   */
  public StkmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
    this.applicationHomeVariable = applicationHomeVariable;
    discFormatSetting = EpbCommonQueryUtility.getSetting("DiscFormat"); //NOI18N
    costtypeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "COSTTYPE");
    dlytypeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DLYTYPE");
    sourceSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "SOURCE");
    typeSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "TYPE");
    unitweightuomSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "UNITWEIGHTUOM");
    orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
    qcSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "QC");
    qtyroundSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "QTYROUND");
    uomidSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "UOMID");
  }
  private final BigDecimal hundred = new BigDecimal(100);
  private final Character characterA = new Character('A');
  private final Character characterN = new Character('N');
  private final Character characterP = new Character('P');
  private final Character characterY = new Character('Y');
  private final String stringA = "A";  //NOI18N
  private final String stringB = "B";  //NOI18N
  private final String stringN = "N";  //NOI18N
  private final String zeroPercent = "0%";  //NOI18N
  private final String hundredPercent = "100%";  //NOI18N
  private final ApplicationHomeVariable applicationHomeVariable;

  /**
   * These hold the raw setting values from the constructor; null and empty values are handled
   * field by field in applyDefaults.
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
}
