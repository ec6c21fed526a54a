/*
 * Recalculates pricing on every line of one sales price book record in a single batch, driven by a
 * dialog in which the user picks which inputs to override. update first checks that the view is in
 * editing mode with nothing uncommitted and asks for confirmation. It then loads the master row to
 * get its currency and rate, and the item rows to seed the dialog. For each item it derives the
 * freight charge, landed cost and either the list and net price or the markup, using three
 * application settings. Finally it pushes only the recalculated columns back through the remote
 * call layer and reselects the record.
 */
package com.solrolin.app.spbstkn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SalepbItem;
import com.bririren.pst.entity.SalepbMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Update action bound to a single selected row, whose bean supplies the recKey used to load the
 * price book master and its lines.
 */
public class SalepbBatchSpecifyPriceCalculatorAction extends SingleSelectUpdateAction {
    private static final Log LOG = LogFactory.getLog(SalepbBatchSpecifyPriceCalculatorAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    /**
     * Messages and the action's display name are read from the "spbstkn" bundle; a missing key
     * throws at lookup.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("spbstkn", BundleControl.getAppBundleControl());

    /**
     * Calls postInit after the superclass constructor so the bundle field is already set when the
     * name is assigned.
     */
    public SalepbBatchSpecifyPriceCalculatorAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // The two guards below make the calculation run only against a saved record in edit
            // mode, since the result is written straight to the database rather than to the
            // unsaved view.
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_CAL"),
                                              (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_CAL"),
                                              (String) getValue("Name"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            final int decision = JOptionPane.showConfirmDialog(null,
                                                               bundle.getString("MESSAGE_ASK_BATCH_PRICE_CALCULATOR"),
                                                               (String) getValue("Name"), JOptionPane.YES_NO_OPTION,
                                                               JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // OTHERCOST "B" compounds the eight other costs as percentages, and any other value
            // simply adds them.
            final String otherCostSetting = BusinessUtility.getAppSetting(applicationHome, "OTHERCOST");
            List<Object> beans = EPBRemoteFunctionCall.pullEntities(
                    "SELECT * FROM SALEPB_MAS WHERE REC_KEY = ?", new Object[]{PropertyUtils.getProperty(
                        beanCopyToUpdate, PROPERTY_REC_KEY)}, SalepbMas.class);
            // Master currency and rate default to the home currency and today's date; the rate is
            // 1 when the master uses the home currency, otherwise it is looked up for the master's
            // document date with type 'S'.
            final String yourCurr = EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
            final String masCurrId = beans == null ? yourCurr : ((SalepbMas) beans.get(0)).getCurrId();
            final Date masDocDate = beans == null ? new Date() : ((SalepbMas) beans.get(0)).getDocDate();
            final BigDecimal masCurrRate = yourCurr.equals(masCurrId)
                    ? BigDecimal.ONE
                    : BusinessUtility.getCurrRate(applicationHome.getOrgId(), masCurrId, masDocDate, new Character('S'));
            beans.clear();
            // The list is reused for the item rows of the same master, so from here on beans holds
            // SalepbItem objects only.
            beans = EPBRemoteFunctionCall.pullEntities(
                    "SELECT * FROM SALEPB_ITEM WHERE MAS_REC_KEY = ?", new Object[]{PropertyUtils
                        .getProperty(beanCopyToUpdate, PROPERTY_REC_KEY)}, SalepbItem.class);
            if ((beans == null) || beans.isEmpty()) {
                return;
            }
            final Map<String, Object> parameterMap = new HashMap<>();
            final SalepbBatchSpecifyPriceCalculatorView view
                    = new SalepbBatchSpecifyPriceCalculatorView(applicationHome, otherCostSetting, parameterMap);
            // The dialog's purchase currency and rate are seeded from the first line, falling back
            // to the master's currency and rate when that line has no purchase currency.
            final String linePurCurrId = ((SalepbItem) beans.get(0)).getPurCurrId();
            final BigDecimal linePurCurrRate = ((SalepbItem) beans.get(0)).getPurCurrRate();
            view.setPurCurrId(linePurCurrId == null || linePurCurrId.length() == 0 ? masCurrId : linePurCurrId);
            view.setPurCurrRate(linePurCurrId == null || linePurCurrId.length() == 0
                                ? masCurrRate + ""
                                : (linePurCurrRate == null ? BigDecimal.ONE : linePurCurrRate) + "");
            View.showDialog(view, (String) getValue("Name"));
            if (view.isCancelled()) {
                return;
            }
            // Each check flag chooses between the dialog value, applied to every line, and the
            // line's own stored value.
            final boolean otherCost1Check = view.getOtherCost1Check();
            final boolean otherCost2Check = view.getOtherCost2Check();
            final boolean otherCost3Check = view.getOtherCost3Check();
            final boolean otherCost4Check = view.getOtherCost4Check();
            final boolean otherCost5Check = view.getOtherCost5Check();
            final boolean otherCost6Check = view.getOtherCost6Check();
            final boolean otherCost7Check = view.getOtherCost7Check();
            final boolean otherCost8Check = view.getOtherCost8Check();
            final boolean markupCheck = view.getMarkupCheck();
            final boolean markupCalculateCheck = view.getMarkupCalculateCheck();
            final boolean listPriceCalculateCheck = view.getListPriceCalculateCheck();
            final boolean currRateCheck = view.getCurrRateCheck();
            final boolean discCheck = view.getDiscCheck();
            final String markupSetting = BusinessUtility.getAppSetting(applicationHome, "MARKUP");
            final String calPriceTypeSetting = BusinessUtility.getAppSetting(applicationHome, "CALPRICETYPE");
            String calPriceCurrRateSetting
                    = BusinessUtility.getAppSetting(applicationHome, "CALPRICECURRRATE");
            // CALPRICECURRRATE defaults to "B" when unset, which leaves the master rate out of the
            // list price and markup formulas.
            calPriceCurrRateSetting = calPriceCurrRateSetting == null ? "B" : calPriceCurrRateSetting;
            final BigDecimal ONE_HUNDRED = new BigDecimal(100);
            // Text fields may hold thousands separators, so commas are stripped before parsing; a
            // null or empty field becomes null, meaning "no value".
            BigDecimal markup
                    = view.getMarkup() == null
                            ? null
                            : new BigDecimal(view.getMarkup().replaceAll(COMMA, EMPTY));
            String purCurrId = view.getPurCurrId();
            BigDecimal purCurrRate = view.getPurCurrRate() == null || view.getPurCurrRate().length() == 0
                                     ? null
                                     : new BigDecimal(view.getPurCurrRate().replaceAll(COMMA, EMPTY));
            BigDecimal otherCost1
                    = view.getOtherCost1() == null || view.getOtherCost1().length() == 0
                            ? null
                            : new BigDecimal(view.getOtherCost1().replaceAll(COMMA, EMPTY));
            BigDecimal otherCost2
                    = view.getOtherCost2() == null || view.getOtherCost2().length() == 0
                            ? null
                            : new BigDecimal(view.getOtherCost2().replaceAll(COMMA, EMPTY));
            BigDecimal otherCost3
                    = view.getOtherCost3() == null || view.getOtherCost3().length() == 0
                            ? null
                            : new BigDecimal(view.getOtherCost3().replaceAll(COMMA, EMPTY));
            BigDecimal otherCost4
                    = view.getOtherCost4() == null || view.getOtherCost4().length() == 0
                            ? null
                            : new BigDecimal(view.getOtherCost4().replaceAll(COMMA, EMPTY));
            BigDecimal otherCost5
                    = view.getOtherCost5() == null || view.getOtherCost5().length() == 0
                            ? null
                            : new BigDecimal(view.getOtherCost5().replaceAll(COMMA, EMPTY));
            BigDecimal otherCost6
                    = view.getOtherCost6() == null || view.getOtherCost6().length() == 0
                            ? null
                            : new BigDecimal(view.getOtherCost6().replaceAll(COMMA, EMPTY));
            BigDecimal otherCost7
                    = view.getOtherCost7() == null || view.getOtherCost7().length() == 0
                            ? null
                            : new BigDecimal(view.getOtherCost7().replaceAll(COMMA, EMPTY));
            BigDecimal otherCost8
                    = view.getOtherCost8() == null || view.getOtherCost8().length() == 0
                            ? null
                            : new BigDecimal(view.getOtherCost8().replaceAll(COMMA, EMPTY));
            final String mask = view.getMask();
            final String disc = view.getDiscChr();
            // A null markup aborts the whole run, as does overriding the currency without both a
            // currency and a rate.
            if (markup == null
                    || (currRateCheck && (purCurrId == null || purCurrId.length() == 0 || purCurrRate == null))) {
                return;
            }
            BigDecimal freightCharge;
            BigDecimal costPrice;
            BigDecimal purPrice;
            BigDecimal landedCost;
            final List<Object> entities = new ArrayList<>();
            for (Object object : beans) {
                // Markup is parsed again for every line because further down it is overwritten in
                // place with the factor 1 ± markup/100 or with a computed ratio.
                markup
                        = view.getMarkup() == null
                                ? null
                                : new BigDecimal(view.getMarkup().replaceAll(COMMA, EMPTY));
                final SalepbItem salepbItem = (SalepbItem) object;
                // When the currency override is off, the line's own currency and rate are used,
                // and an empty currency falls back to the master's currency.
                purCurrId = currRateCheck
                            ? purCurrId
                            : salepbItem.getPurCurrId();
                purCurrId = purCurrId == null || purCurrId.length() == 0 ? masCurrId : purCurrId;
                purCurrRate = currRateCheck
                              ? purCurrRate
                              : salepbItem.getPurCurrRate();
                // If the purchase currency equals the master currency, the master rate replaces
                // the line's rate so both sides agree.
                purCurrRate = masCurrId.equals(purCurrId) ? masCurrRate : purCurrRate;
                otherCost1 = otherCost1Check
                             ? otherCost1
                             : salepbItem.getOtherCost1();
                otherCost2 = otherCost2Check
                             ? otherCost2
                             : salepbItem.getOtherCost2();
                otherCost3 = otherCost3Check
                             ? otherCost3
                             : salepbItem.getOtherCost3();
                otherCost4 = otherCost4Check
                             ? otherCost4
                             : salepbItem.getOtherCost4();
                otherCost5 = otherCost5Check
                             ? otherCost5
                             : salepbItem.getOtherCost5();
                otherCost6 = otherCost6Check
                             ? otherCost6
                             : salepbItem.getOtherCost6();
                otherCost7 = otherCost7Check
                             ? otherCost7
                             : salepbItem.getOtherCost7();
                otherCost8 = otherCost8Check
                             ? otherCost8
                             : salepbItem.getOtherCost8();
                markup = markupCheck
                         ? markup
                         : salepbItem.getMarkup();
                // With OTHERCOST "B", costs of 10 and 5 give (1.10 × 1.05 − 1) × 100 = 15.5; in
                // the additive branch they give 15. Dividing by 100 always terminates, so these
                // exact divisions cannot throw.
                if ("B".equals(otherCostSetting)) {
                    freightCharge = (otherCost1 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost1
                            .divide(ONE_HUNDRED)))
                            .multiply((otherCost2 == null
                                       ? BigDecimal.ONE
                                       : BigDecimal.ONE.add(otherCost2.divide(ONE_HUNDRED))))
                            .multiply((otherCost3 == null
                                       ? BigDecimal.ONE
                                       : BigDecimal.ONE.add(otherCost3.divide(ONE_HUNDRED))))
                            .multiply((otherCost4 == null
                                       ? BigDecimal.ONE
                                       : BigDecimal.ONE.add(otherCost4.divide(ONE_HUNDRED))))
                            .multiply((otherCost5 == null
                                       ? BigDecimal.ONE
                                       : BigDecimal.ONE.add(otherCost5.divide(ONE_HUNDRED))))
                            .multiply((otherCost6 == null
                                       ? BigDecimal.ONE
                                       : BigDecimal.ONE.add(otherCost6.divide(ONE_HUNDRED))))
                            .multiply((otherCost7 == null
                                       ? BigDecimal.ONE
                                       : BigDecimal.ONE.add(otherCost7.divide(ONE_HUNDRED))))
                            .multiply((otherCost8 == null
                                       ? BigDecimal.ONE
                                       : BigDecimal.ONE.add(otherCost8.divide(ONE_HUNDRED))))
                            .subtract(BigDecimal.ONE).multiply(ONE_HUNDRED);
                } else {
                    freightCharge = (otherCost1 == null ? BigDecimal.ZERO : otherCost1)
                            .add((otherCost2 == null ? BigDecimal.ZERO : otherCost2))
                            .add((otherCost3 == null ? BigDecimal.ZERO : otherCost3))
                            .add((otherCost4 == null ? BigDecimal.ZERO : otherCost4))
                            .add((otherCost5 == null ? BigDecimal.ZERO : otherCost5))
                            .add((otherCost6 == null ? BigDecimal.ZERO : otherCost6))
                            .add((otherCost7 == null ? BigDecimal.ZERO : otherCost7))
                            .add((otherCost8 == null ? BigDecimal.ZERO : otherCost8));
                }
                // The freight charge is stored as a percentage before it is turned into a factor
                // below.
                salepbItem.setFreightCharge(freightCharge);
                salepbItem.setOtherCost1(otherCost1);
                salepbItem.setOtherCost2(otherCost2);
                salepbItem.setOtherCost3(otherCost3);
                salepbItem.setOtherCost4(otherCost4);
                salepbItem.setOtherCost5(otherCost5);
                salepbItem.setOtherCost6(otherCost6);
                salepbItem.setOtherCost7(otherCost7);
                salepbItem.setOtherCost8(otherCost8);
                salepbItem.setPurCurrId(purCurrId);
                salepbItem.setPurCurrRate(purCurrRate);
                // Turns the percentage into a factor: 15.5 gives 1 − 0.155 = 0.845 under
                // CALPRICETYPE "A", otherwise 1.155, rounded up to nine places.
                freightCharge = "A".equals(calPriceTypeSetting)
                                ? BigDecimal.ONE.subtract(freightCharge.divide(ONE_HUNDRED, 9, BigDecimal.ROUND_UP))
                                : BigDecimal.ONE.add(freightCharge.divide(ONE_HUNDRED, 9, BigDecimal.ROUND_UP));
                // A missing purchase price counts as zero and a missing rate as 1, so costPrice is
                // the purchase price in the rate's terms, for example 100 × 1 = 100.
                purPrice = salepbItem.getPurPrice() == null ? BigDecimal.ZERO : salepbItem.getPurPrice();
                costPrice = purPrice.multiply(purCurrRate == null ? BigDecimal.ONE : purCurrRate);
                // Under CALPRICETYPE "A" the cost is divided by the factor (100 / 0.845 ≈
                // 118.343195267); otherwise it is multiplied (100 × 1.155 = 115.5).
                landedCost = "A".equals(calPriceTypeSetting)
                             ? costPrice.divide(freightCharge, 9, BigDecimal.ROUND_UP)
                             : costPrice.multiply(freightCharge).setScale(9, RoundingMode.UP);
                salepbItem.setLandedCost(landedCost);
                // Lines reach the push list only through one of the two branches below; a line
                // with no markup, or with neither option chosen, is left out of the update
                // entirely.
                if (markupCheck || listPriceCalculateCheck) {
                    if (markup == null) {
                        continue;
                    }
                    salepbItem.setMarkup(markup);
                    // Markup now becomes a factor: 20 gives 0.8 under MARKUP "A" (margin on price)
                    // and 1.2 otherwise (markup on cost).
                    markup
                            = "A".equals(markupSetting)
                                    ? BigDecimal.ONE.subtract(markup.divide(ONE_HUNDRED, 9, BigDecimal.ROUND_UP))
                                    : BigDecimal.ONE.add(markup.divide(ONE_HUNDRED, 9, BigDecimal.ROUND_UP));
                    BigDecimal listPrice;
                    // The eight branches combine the freight and markup factors in the same way as
                    // the landed cost, dividing under "A" and multiplying otherwise; with
                    // CALPRICECURRRATE "A" the result is also divided by the master rate to
                    // express it in the master currency.
                    if ("A".equals(calPriceCurrRateSetting)) {
                        if ("A".equals(calPriceTypeSetting)) {
                            if ("A".equals(markupSetting)) {
                                listPrice = costPrice.divide(freightCharge.multiply(markup).multiply(masCurrRate), 9,
                                                             BigDecimal.ROUND_UP);
                            } else {
                                listPrice = costPrice.multiply(markup).divide(freightCharge.multiply(masCurrRate), 9,
                                                                              BigDecimal.ROUND_UP);
                            }
                        } else {
                            if ("A".equals(markupSetting)) {
                                listPrice = costPrice.multiply(freightCharge).divide(markup.multiply(masCurrRate), 9,
                                                                                     BigDecimal.ROUND_UP);
                            } else {
                                listPrice
                                        = costPrice.multiply(freightCharge).multiply(markup).divide(masCurrRate, 9,
                                                                                                    BigDecimal.ROUND_UP);
                            }
                        }
                    } else {
                        if ("A".equals(calPriceTypeSetting)) {
                            if ("A".equals(markupSetting)) {
                                listPrice = costPrice.divide(freightCharge.multiply(markup), 9, BigDecimal.ROUND_UP);
                            } else {
                                listPrice = costPrice.multiply(markup).divide(freightCharge, 9, BigDecimal.ROUND_UP);
                            }
                        } else {
                            if ("A".equals(markupSetting)) {
                                listPrice = costPrice.multiply(freightCharge).divide(markup, 9, BigDecimal.ROUND_UP);
                            } else {
                                // Example for the all-default path: cost 100 × freight 1.155 ×
                                // markup 1.2 = 138.6, rounded half-up to nine places.
                                listPrice
                                        = costPrice.multiply(freightCharge).multiply(markup).setScale(9,
                                                                                                      RoundingMode.HALF_UP);
                            }
                        }
                    }
                    // Rounds the list price according to the mask chosen in the dialog before the
                    // net price is derived from it.
                    listPrice = EpbCommonSysUtility.getRoundValue(listPrice, mask);
                    // Without a discount override the line's existing discount number is applied
                    // to the new list price; otherwise the typed discount is parsed and stored
                    // both as a number and as that number followed by "%".
                    if (disc == null || disc.length() == 0 || !discCheck) {
                        final BigDecimal netPrice = Calculator.getNetPrice(listPrice, salepbItem.getDiscNum());
                        salepbItem.setListPrice(listPrice);
                        salepbItem.setNetPrice(netPrice);
                        entities.add(salepbItem);
                    } else {
                        final BigDecimal discNum = Calculator.getNetDiscount(disc);
                        final BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
                        salepbItem.setListPrice(listPrice);
                        salepbItem.setDiscNum(discNum);
                        salepbItem.setDiscChr(discNum + "%");
                        salepbItem.setNetPrice(netPrice);
                        entities.add(salepbItem);
                    }
                } else if (markupCalculateCheck) {
                    BigDecimal itemMarkup;
                    // Reverse direction: the stored list price is kept and the markup is solved
                    // from it, so lines with no list price or a zero divisor are skipped and not
                    // pushed.
                    final BigDecimal listPrice = salepbItem.getListPrice();
                    // Under MARKUP "A" the list price is the divisor, otherwise the cost is.
                    if (listPrice == null || ("A".equals(markupSetting) ? listPrice : costPrice).signum() == 0) {
                        continue;
                    }
                    // Each formula inverts the matching list-price formula above; for example,
                    // list 138.6 with cost 100 and freight 1.155 gives 138.6 / 115.5 = 1.2.
                    if ("A".equals(calPriceCurrRateSetting)) {
                        if ("A".equals(calPriceTypeSetting)) {
                            if ("A".equals(markupSetting)) {
                                markup = costPrice.divide(freightCharge.multiply(listPrice).multiply(masCurrRate), 9,
                                                          BigDecimal.ROUND_UP);
                            } else {
                                markup = freightCharge.multiply(masCurrRate).multiply(listPrice)
                                        .divide(costPrice, 9, BigDecimal.ROUND_UP);
                            }
                        } else {
                            if ("A".equals(markupSetting)) {
                                markup = costPrice.multiply(freightCharge)
                                        .divide(listPrice.multiply(masCurrRate), 9, BigDecimal.ROUND_UP);
                            } else {
                                markup = listPrice.multiply(masCurrRate)
                                        .divide(costPrice.multiply(freightCharge), 9, BigDecimal.ROUND_UP);
                            }
                        }
                    } else {
                        if ("A".equals(calPriceTypeSetting)) {
                            if ("A".equals(markupSetting)) {
                                markup = costPrice.divide(freightCharge.multiply(listPrice), 9, BigDecimal.ROUND_UP);
                            } else {
                                markup = listPrice.multiply(freightCharge).divide(costPrice, 9, BigDecimal.ROUND_UP);
                            }
                        } else {
                            if ("A".equals(markupSetting)) {
                                markup = costPrice.multiply(freightCharge).divide(listPrice, 9, BigDecimal.ROUND_UP);
                            } else {
                                markup = listPrice.divide(costPrice.multiply(freightCharge), 9, RoundingMode.HALF_UP);
                            }
                        }
                    }
                    // Converts the ratio back to a percentage: 1.2 becomes (1.2 − 1) × 100 = 20,
                    // and under MARKUP "A" a ratio of 0.8 becomes (1 − 0.8) × 100 = 20.
                    itemMarkup = "A".equals(markupSetting)
                                 ? BigDecimal.ONE.subtract(markup).multiply(ONE_HUNDRED)
                                 : markup.subtract(BigDecimal.ONE).multiply(ONE_HUNDRED);
                    salepbItem.setMarkup(itemMarkup);
                    entities.add(salepbItem);
                }
            }
            beans.clear();
            // Starts from every mapped column and removes the ones this action may have changed,
            // so the push skips all other columns; REC_KEY stays out of the skip list so rows can
            // be matched.
            final Set<String> skippingFieldNames = getSkippingFieldNames();
            skippingFieldNames.remove("REC_KEY");
            skippingFieldNames.remove("LIST_PRICE");
            skippingFieldNames.remove("NET_PRICE");
            skippingFieldNames.remove("DISC_CHR");
            skippingFieldNames.remove("DISC_NUM");
            skippingFieldNames.remove("MARKUP");
            skippingFieldNames.remove("LANDED_COST");
            skippingFieldNames.remove("FREIGHT_CHARGE");
            skippingFieldNames.remove("OTHER_COST1");
            skippingFieldNames.remove("OTHER_COST2");
            skippingFieldNames.remove("OTHER_COST3");
            skippingFieldNames.remove("OTHER_COST4");
            skippingFieldNames.remove("OTHER_COST5");
            skippingFieldNames.remove("OTHER_COST6");
            skippingFieldNames.remove("OTHER_COST7");
            skippingFieldNames.remove("OTHER_COST8");
            skippingFieldNames.remove("PUR_CURR_ID");
            skippingFieldNames.remove("PUR_CURR_RATE");
            // Grows the array by one for each name and qualifies it with the table name; the order
            // follows the set's iteration order.
            String[] skippingArrays = new String[0];
            int i = 0;
            for (String fieldName : skippingFieldNames) {
                skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
                skippingArrays[skippingArrays.length - 1] = "SALEPB_ITEM." + fieldName;
                i++;
            }
            // Sends every collected line in one call, tagged with the session's charset,
            // application, organisation, location and user.
            final Properties properties
                    = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome
                                                               .getAppCode(), applicationHome.getOrgId(),
                                                               applicationHome.getLocId(),
                                                               applicationHome.getUserId(),
                                                               entities, skippingArrays);
            entities.clear();
            // Success needs both a response and a positive one; on failure the method returns
            // quietly without the done message or a reselect.
            final boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties)
                                          && EPBRemoteFunctionCall.isPositiveResponse(properties);
            if (!isPushSuccess) {
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue("Name"),
                                          JOptionPane.INFORMATION_MESSAGE);
            // Reloads the selection so the view shows the values that were just written.
            super.reselect();
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
        }
    }

    /**
     * Sets the action's NAME value from the bundle; the dialogs in update read the same "Name"
     * value as their title.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_BATCH_SPECIFY_CALCULATION"));
    }

    private Set<String> getSkippingFieldNames() {
        final Set<String> skippingFieldNames = new HashSet<>();
        Field[] entityClassFields;
        try {
            entityClassFields = SalepbItem.class.getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }
        for (Field field : entityClassFields) {
            final Annotation fieldAnnotation = field.getAnnotation(Column.class);
            if (fieldAnnotation != null) {
                final String columnName = ((Column) fieldAnnotation).name();
                skippingFieldNames.add(columnName.toUpperCase());
            }
        }
        return skippingFieldNames;
    }

    /**
     * Formats a discount as its number followed by "%", returning null for a null discount or one
     * numerically equal to 0 or 100; compareTo makes 100.00 count the same as 100.
     */
    private String getDiscountChr(BigDecimal discNum) {
        if (discNum == null || discNum.compareTo(BigDecimal.ZERO) == 0 || discNum.compareTo(new BigDecimal(100)) == 0) {
            return null;
        } else {
            return discNum + "%";
        }
    }
}
