/*
 * Gives a new quotation line its starting values. The line type is 'S'. Sales and purchase
 * quantities use a default quantity at ratio one. Prices, costs and fulfilment quantities are
 * zero. Discounts come from system defaults, the store from the home location, and the purchase
 * currency is the home currency at rate one. The default quantity is read once from application
 * settings in the constructor and reused for every line. Line numbering follows the same rule as
 * the batch applier: the calculator's maximum plus one unless the importer supplies load type 0, 1
 * or 2. initialize and cleanup keep no state.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Quotline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class QuotlineDefaultsApplier implements DefaultsApplier {

    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalHUNDRED = new BigDecimal("100");
    private final String uomKG = "Kg";
    /**
     * Read once at construction; it stays null if reading or parsing the settings fails, and that
     * null is then written to every quantity field that uses it.
     */
    private final BigDecimal defqty;

    private final Calculator maxLineNoCalculator;
    private final ApplicationHomeVariable applicationHomeVariable;

    public QuotlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        // Must come after applicationHomeVariable is assigned, because getDefQty reads the home
        // location and org from it. Earlier, the lookup would fail and defqty would be null.
        this.defqty = this.getDefQty();
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Quotline quotline = (Quotline) applicant;
        Character lineType = this.characterS;
        BigDecimal uomQty = bigDecimalONE;
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal stkQty = bigDecimalONE;
        BigDecimal unitWeight = bigDecimalZERO;
        String unitWeightUom = uomKG;
        BigDecimal volumn = bigDecimalZERO;
        BigDecimal listPrice = bigDecimalZERO;
        BigDecimal netPrice = bigDecimalZERO;
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());

        quotline.setLineType(lineType);
        // Unit and stock quantity both take defqty while the ratio is one, so they agree. For
        // example, defqty 2 gives uomQty 2, ratio 1 and stkQty 2.
        quotline.setUomQty(this.defqty);
        quotline.setUomRatio(uomRatio);
        quotline.setStkQty(this.defqty);
        quotline.setUnitWeight(unitWeight);
        quotline.setUnitWeightUom(unitWeightUom);
        quotline.setVolumn(volumn);
        quotline.setListPrice(listPrice);
        quotline.setNetPrice(netPrice);

        quotline.setDiscChr(discChr);
        quotline.setDiscNum(discNum);
        quotline.setStoreId(storeId);

        quotline.setNetPrice(netPrice);

        // Quantities already processed downstream start at zero for a new line.
        quotline.setDpQty(bigDecimalZERO);
        quotline.setDoQty(bigDecimalZERO);
        quotline.setInvQty(bigDecimalZERO);
        quotline.setRncQty(bigDecimalZERO);
        quotline.setCrnQty(bigDecimalZERO);
        quotline.setCinvQty(bigDecimalZERO);
        // The purchase side mirrors the sales defaults: the home org's currency at rate one, the
        // same default quantity at ratio one, and the same discount defaults.
        quotline.setPurCurrId(EpbCommonQueryUtility.getHomeCurrId(this.applicationHomeVariable.getHomeOrgId()));
        quotline.setPurCurrRate(bigDecimalONE);
        quotline.setPurStkQty(this.defqty);
        quotline.setPurUomQty(this.defqty);
        quotline.setPurUomRatio(bigDecimalONE);
        quotline.setPurPrice(bigDecimalZERO);
        quotline.setPurNetPrice(bigDecimalZERO);
        quotline.setPurDiscChr(discChr);
        quotline.setPurDiscNum(discNum);
        quotline.setTrnCostPrice(bigDecimalZERO);
        quotline.setTrnMargin(bigDecimalHUNDRED);

        quotline.setMarkup(bigDecimalZERO);
        quotline.setOtherCost1(bigDecimalZERO);
        quotline.setOtherCost2(bigDecimalZERO);
        quotline.setOtherCost3(bigDecimalZERO);
        quotline.setOtherCost4(bigDecimalZERO);
        quotline.setOtherCost5(bigDecimalZERO);
        quotline.setOtherCost6(bigDecimalZERO);
        quotline.setOtherCost7(bigDecimalZERO);
        quotline.setOtherCost8(bigDecimalZERO);
        quotline.setStdCost(bigDecimalZERO);
        quotline.setLastPrice(bigDecimalZERO);
        quotline.setLastSoPrice(bigDecimalZERO);

        // Same rule as the batch applier. Load type 0, 1 or 2 from the importer leaves the line
        // number untouched; otherwise it is the calculator's maximum plus one, with 5 giving 6 and
        // null giving 1.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard"
                , Importer.CONTEXT_NAME_IMPORTER, false);

        // line numbers are only assigned when the record is not being loaded by the importer
        if (null == loadType
                || (Integer.valueOf(0) != loadType
                && Integer.valueOf(1) != loadType
                && Integer.valueOf(2) != loadType)) {
            Object maxLineNo = this.maxLineNoCalculator.getCurrentValue();

            quotline.setLineNo(
                    (null == maxLineNo
                    ? this.bigDecimalZERO
                    : new BigDecimal(((Number) maxLineNo).longValue())
                    ).add(this.bigDecimalONE)
            );
        }
    }

    /**
     * The QUOTN DEFQTY setting for the home location and org takes precedence; the general DEFQTY
     * setting is used next; one is used if both are null or empty. For example, an empty QUOTN
     * value and a general "3" give 3. Any exception, such as a non-numeric value rejected by
     * BigDecimal, is swallowed and returns null.
     */
    private BigDecimal getDefQty() {
        BigDecimal defqty = null;
        try {
            String defQtyAppSettingValueEpbcat = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DEFQTY");
            String defQtyAppSettingValueQuotn = BusinessUtility.getAppSetting("QUOTN", this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "DEFQTY");
            if (defQtyAppSettingValueQuotn == null || defQtyAppSettingValueQuotn.length() == 0) {
                if (defQtyAppSettingValueEpbcat == null || defQtyAppSettingValueEpbcat.length() == 0) {
                    defqty = this.bigDecimalONE;
                } else {
                    defqty = new BigDecimal(defQtyAppSettingValueEpbcat);
                }
            } else {
                defqty = new BigDecimal(defQtyAppSettingValueQuotn);
            }
        } catch (Throwable throwable) {
        }
        return defqty;
    }

    /**
     * Nothing is held between runs, so there is nothing to set up or release.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
