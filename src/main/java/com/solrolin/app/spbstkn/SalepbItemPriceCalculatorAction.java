/*
 * Prices a single item line through a calculator dialog. update reads the line's pricing fields
 * from the bean by property name and folds its eight other costs into one freight charge, in the
 * way the OTHERCOST setting picks. It then takes the exchange rate from the line's header row and
 * seeds the view with formatted text. It shows the dialog and, unless the user cancels, parses the
 * view's text back into the same bean. The bundle, loaded once per instance, supplies the action
 * name, which also serves as every dialog title, and the two user messages.
 */
package com.solrolin.app.spbstkn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SalepbMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Opens a price calculator dialog for the selected item line, seeds it with the line's prices and
 * costs, and on confirmation writes the results back to the bean copy.
 */
public class SalepbItemPriceCalculatorAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(SalepbItemPriceCalculatorAction.class);
    /**
     * Bean property names used with PropertyUtils; each must match a property on the line bean. A
     * mismatch among the ones read first makes the first try fail, so the dialog never opens; a
     * mismatch among those only written, such as discChr or freightCharge, fails after the dialog
     * and leaves the earlier writes in place.
     */
    private final String PROPERTY_PUR_CURR_ID = "purCurrId";
    private final String PROPERTY_PUR_CURR_RATE = "purCurrRate";
    private final String PROPERTY_PUR_PRICE = "purPrice";
    private final String PROPERTY_LANDED_COST = "landedCost";
    private final String PROPERTY_MARKUP = "markup";
    private final String PROPERTY_LIST_PRICE = "listPrice";
    private final String PROPERTY_DISC_CHR = "discChr";
    private final String PROPERTY_DISC_NUM = "discNum";
    private final String PROPERTY_NET_PRICE = "netPrice";
    private final String PROPERTY_FREIGHT_CHARGE = "freightCharge";
    private final String PROPERTY_OTHER_COST1 = "otherCost1";
    private final String PROPERTY_OTHER_COST2 = "otherCost2";
    private final String PROPERTY_OTHER_COST3 = "otherCost3";
    private final String PROPERTY_OTHER_COST4 = "otherCost4";
    private final String PROPERTY_OTHER_COST5 = "otherCost5";
    private final String PROPERTY_OTHER_COST6 = "otherCost6";
    private final String PROPERTY_OTHER_COST7 = "otherCost7";
    private final String PROPERTY_OTHER_COST8 = "otherCost8";
    private final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private final String PROPERTY_ROUND_UP = "roundUp";

    /**
     * Used to turn a percentage into a fraction and back again in the compound freight
     * calculation.
     */
    private static final BigDecimal BigDecimalONEHundred = new BigDecimal(100);

    /**
     * A missing bundle or key throws MissingResourceException; from postInit this escapes the
     * constructor, while inside update the outer catch logs it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("spbstkn", BundleControl.getAppBundleControl());

    

    /**
     * postInit runs after the super constructor so that putValue acts on a fully built action.
     */
    public SalepbItemPriceCalculatorAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    /**
     * Returns without changes when there is no bean, no application home, or the document is not
     * in edit mode; any later failure is logged and leaves the remaining properties as they were.
     */
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            // The application home supplies the org id for the header, home currency and rate
            // lookups and for the OTHERCOST setting.
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                // Values can only be recalculated while the document is being edited, so outside
                // edit mode the user is told and nothing is read.
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_CAL"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // These are left unassigned here and filled inside the try; the return in its catch is
            // what lets the compiler treat them as assigned afterwards.
            Object purCurrId;
            Object purCurrRate;
            Object purPrice;
            Object costPrice;
            Object markup;
            Object listPrice;
            Object discNum;
            Object netPrice;
            Object sOtherCost1;
            Object sOtherCost2;
            Object sOtherCost3;
            Object sOtherCost4;
            Object sOtherCost5;
            Object sOtherCost6;
            Object sOtherCost7;
            Object sOtherCost8;
            Object roundUp;
            // Every property is read before anything else happens; if one of them cannot be read,
            // the dialog never opens.
            try {
                purCurrId = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PUR_CURR_ID);
                purCurrRate = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PUR_CURR_RATE);
                purPrice = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PUR_PRICE);
                costPrice = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_LANDED_COST);
                markup = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MARKUP);
                listPrice = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_LIST_PRICE);
                discNum = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DISC_NUM);
                netPrice = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_NET_PRICE);

                sOtherCost1 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST1);
                sOtherCost2 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST2);
                sOtherCost3 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST3);
                sOtherCost4 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST4);
                sOtherCost5 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST5);
                sOtherCost6 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST6);
                sOtherCost7 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST7);
                sOtherCost8 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST8);
                
                roundUp = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_ROUND_UP);

            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            // The OTHERCOST setting picks how the eight other costs are combined into the freight
            // charge shown in the dialog.
            String otherCostSetting = BusinessUtility.getAppSetting(applicationHome, "OTHERCOST");
            //any setting other than B(compound) is treated as additive
            BigDecimal otherCost1 = sOtherCost1 == null ? BigDecimal.ZERO : new BigDecimal(sOtherCost1.toString().replaceAll(",", ""));
            // Each cost is turned into text with commas removed, so both a number and a formatted
            // string such as "1,250.00" parse. Null becomes zero. Non-numeric text throws
            // NumberFormatException, which the outer catch logs before any dialog appears.
            BigDecimal otherCost2 = sOtherCost2 == null ? BigDecimal.ZERO : new BigDecimal(sOtherCost2.toString().replaceAll(",", ""));
            BigDecimal otherCost3 = sOtherCost3 == null ? BigDecimal.ZERO : new BigDecimal(sOtherCost3.toString().replaceAll(",", ""));
            BigDecimal otherCost4 = sOtherCost4 == null ? BigDecimal.ZERO : new BigDecimal(sOtherCost4.toString().replaceAll(",", ""));
            BigDecimal otherCost5 = sOtherCost5 == null ? BigDecimal.ZERO : new BigDecimal(sOtherCost5.toString().replaceAll(",", ""));
            BigDecimal otherCost6 = sOtherCost6 == null ? BigDecimal.ZERO : new BigDecimal(sOtherCost6.toString().replaceAll(",", ""));
            BigDecimal otherCost7 = sOtherCost7 == null ? BigDecimal.ZERO : new BigDecimal(sOtherCost7.toString().replaceAll(",", ""));
            BigDecimal otherCost8 = sOtherCost8 == null ? BigDecimal.ZERO : new BigDecimal(sOtherCost8.toString().replaceAll(",", ""));

            BigDecimal freightCharge = null;
            // With setting "B" the costs are percentages applied on top of each other, and the
            // result is the total percentage. For example, 10 and 5 give 1.10 * 1.05 = 1.155,
            // which becomes 15.5. Plain divide by 100 always terminates, so no rounding mode is
            // needed.
            if ("B".equals(otherCostSetting)) {
                // Each factor is 1 plus cost/100. With all eight costs at zero the product is 1,
                // so the freight charge is 0; 20 alone gives 1.20, then 0.20, then 20.00 after
                // scaling.
                freightCharge = (otherCost1 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost1.divide(BigDecimalONEHundred)))
                        .multiply(otherCost2 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost2.divide(BigDecimalONEHundred)))
                        .multiply(otherCost3 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost3.divide(BigDecimalONEHundred)))
                        .multiply(otherCost4 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost4.divide(BigDecimalONEHundred)))
                        .multiply(otherCost5 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost5.divide(BigDecimalONEHundred)))
                        .multiply(otherCost6 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost6.divide(BigDecimalONEHundred)))
                        .multiply(otherCost7 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost7.divide(BigDecimalONEHundred)))
                        .multiply(otherCost8 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost8.divide(BigDecimalONEHundred))).subtract(BigDecimal.ONE)
                        .multiply(BigDecimalONEHundred);
            } else {
                // Any other setting simply adds the eight costs, so 10 and 5 give 15.
                freightCharge = (otherCost1 == null ? BigDecimal.ZERO : new BigDecimal(otherCost1.toString().replaceAll(",", "")))
                        .add(otherCost2 == null ? BigDecimal.ZERO : new BigDecimal(otherCost2.toString().replaceAll(",", "")))
                        .add(otherCost3 == null ? BigDecimal.ZERO : new BigDecimal(otherCost3.toString().replaceAll(",", "")))
                        .add(otherCost4 == null ? BigDecimal.ZERO : new BigDecimal(otherCost4.toString().replaceAll(",", "")))
                        .add(otherCost5 == null ? BigDecimal.ZERO : new BigDecimal(otherCost5.toString().replaceAll(",", "")))
                        .add(otherCost6 == null ? BigDecimal.ZERO : new BigDecimal(otherCost6.toString().replaceAll(",", "")))
                        .add(otherCost7 == null ? BigDecimal.ZERO : new BigDecimal(otherCost7.toString().replaceAll(",", "")))
                        .add(otherCost8 == null ? BigDecimal.ZERO : new BigDecimal(otherCost8.toString().replaceAll(",", "")));
            }

            // Reads the header row to get the document's currency and date, from which the
            // document exchange rate is worked out.
            List<Object> docmases = EPBRemoteFunctionCall.pullEntities(
                    "SELECT * FROM SALEPB_MAS WHERE REC_KEY = ?",
                    new Object[]{PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAIN_REC_KEY)},
                    SalepbMas.class);
            // The organisation's home currency is the reference against which the header currency
            // is compared.
            String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
            // When no header is found, home currency and today's date are used, which gives a rate
            // of 1.
            String masCurrId = docmases == null || docmases.isEmpty() ? homeCurrId : ((SalepbMas) docmases.get(0)).getCurrId();
            // The rate lookup uses the header's document date, so the rate matches the day the
            // document was raised rather than the day it is edited.
            Date masDocDate = docmases == null || docmases.isEmpty() ? new Date() : ((SalepbMas) docmases.get(0)).getDocDate();
            // The same currency as home always gives rate 1 without a lookup; otherwise the rate
            // is looked up for the document date with type 'S'.
            BigDecimal masCurrRate = homeCurrId.equals(masCurrId) ? BigDecimal.ONE : BusinessUtility.getCurrRate(applicationHome.getOrgId(), masCurrId, masDocDate, new Character('S'));
            // The currency and date are already copied out of the header, so emptying the list
            // discards nothing still needed.
            if (docmases != null) {
                docmases.clear();
            }

            // An empty map is handed to the view, and nothing here reads it afterwards.
            Map<String, Object> parameterMap = new HashMap<String, Object>();
            // Shown fields are formatted text; fields that are null on the bean stay at the view's
            // own defaults.
            final SalepbItemPriceCalculatorView view = new SalepbItemPriceCalculatorView(applicationHome, otherCostSetting, parameterMap);
            // The document rate is always set, to 1 when the header currency is the home currency
            // or no header is found.
            view.setDocMasCurrRate(masCurrRate);
            if (purCurrId != null) {
                view.setPurCurrId(purCurrId.toString());
            }
            if (purCurrRate != null) {
                // Each kind of field uses its own shared format: the currency-rate format for the
                // rate, the unit-price format for prices and the other costs, and the line-number
                // format for freight, markup and discount.
                view.setPurCurrRate(EpbSharedObjects.getCurrencyRateFormat().format(purCurrRate));
            }
            if (purPrice != null) {
                view.setPurPrice(EpbSharedObjects.getUnitPriceFormat().format(purPrice));
            }
            if (costPrice != null) {
                view.setLandedCost(EpbSharedObjects.getUnitPriceFormat().format(costPrice));
            }
            // Both branches above assign freightCharge, so it is formatted with no null check,
            // unlike the fields around it.
            view.setFreightCharge(EpbSharedObjects.getLineNumberFormat().format(freightCharge));
            if (markup != null) {
                view.setMarkup(markup == null ? null : EpbSharedObjects.getLineNumberFormat().format(markup));
            }
            if (listPrice != null) {
                view.setListPrice(EpbSharedObjects.getUnitPriceFormat().format(listPrice));
            }
            if (discNum != null) {
                view.setDisc(EpbSharedObjects.getLineNumberFormat().format(discNum));
            }
            if (netPrice != null) {
                view.setNetPrice(EpbSharedObjects.getUnitPriceFormat().format(netPrice));
            }
            if (sOtherCost1 != null) {
                view.setOtherCost1(EpbSharedObjects.getUnitPriceFormat().format(sOtherCost1));
            }
            if (sOtherCost2 != null) {
                view.setOtherCost2(EpbSharedObjects.getUnitPriceFormat().format(sOtherCost2));
            }
            if (sOtherCost3 != null) {
                view.setOtherCost3(EpbSharedObjects.getUnitPriceFormat().format(sOtherCost3));
            }
            if (sOtherCost4 != null) {
                view.setOtherCost4(EpbSharedObjects.getUnitPriceFormat().format(sOtherCost4));
            }
            if (sOtherCost5 != null) {
                view.setOtherCost5(EpbSharedObjects.getUnitPriceFormat().format(sOtherCost5));
            }
            if (sOtherCost6 != null) {
                view.setOtherCost6(EpbSharedObjects.getUnitPriceFormat().format(sOtherCost6));
            }
            if (sOtherCost7 != null) {
                view.setOtherCost7(EpbSharedObjects.getUnitPriceFormat().format(sOtherCost7));
            }
            if (sOtherCost8 != null) {
                view.setOtherCost8(EpbSharedObjects.getUnitPriceFormat().format(sOtherCost8));
            }if (sOtherCost8 != null) {
                view.setOtherCost8(EpbSharedObjects.getUnitPriceFormat().format(sOtherCost8));
            }

            if (roundUp != null) {
                // Whatever type round-up has on the bean, it reaches the view as its string form.
                view.setRoundUp(roundUp + "");
            }
            
            
            // The view is read only after this call returns. isCancelled then tells whether the
            // user confirmed, which decides if anything is written back.
            View.showDialog(view, (String) getValue(Action.NAME));
            // Cancelling leaves the bean untouched.
            if (view.isCancelled()) {
                return;
            }

            // The purchase currency is written as the view returns it, with no default, so a null
            // stays null.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PUR_CURR_ID, view.getPurCurrId());
            // Results are parsed back after removing thousands separators. Most fields that are
            // empty fall back to 0 (currency rate to 1), but freight charge and markup are stored
            // as null.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PUR_PRICE, view.getPurPrice() == null ? BigDecimal.ZERO : new BigDecimal(view.getPurPrice().replaceAll(",", "")));
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LANDED_COST, view.getLandedCost() == null ? BigDecimal.ZERO : new BigDecimal(view.getLandedCost().replaceAll(",", "")));
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_FREIGHT_CHARGE, view.getFreightCharge() == null ? null : new BigDecimal(view.getFreightCharge().replaceAll(",", "")));
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_MARKUP, view.getMarkup() == null ? null : new BigDecimal(view.getMarkup().replaceAll(",", "")));
            // An empty purchase currency rate falls back to 1, so the purchase price is then taken
            // as already in the rate's base.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PUR_CURR_RATE, view.getPurCurrRate() == null ? BigDecimal.ONE : new BigDecimal(view.getPurCurrRate().replaceAll(",", "")));
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LIST_PRICE, view.getListPrice() == null ? BigDecimal.ZERO : new BigDecimal(view.getListPrice().replaceAll(",", "")));
            // The numeric discount falls back to 0 when the view gives null.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_DISC_NUM, view.getDisc() == null ? BigDecimal.ZERO : new BigDecimal(view.getDisc().replaceAll(",", "")));
            // The text form is the view's raw discount plus a percent sign, so "12.5" is stored as
            // "12.5%".
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_DISC_CHR, view.getDisc() + "%");
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_NET_PRICE, view.getNetPrice() == null ? BigDecimal.ZERO : new BigDecimal(view.getNetPrice().replaceAll(",", "")));
            // The eight other costs also treat an empty string as zero. In the fields above, only
            // null falls back, and empty text throws NumberFormatException, which the outer catch
            // logs; properties set before that point keep their new values.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST1, view.getOtherCost1() == null || view.getOtherCost1().isEmpty() ? BigDecimal.ZERO : new BigDecimal(view.getOtherCost1().replaceAll(",", "")));
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST2, view.getOtherCost2() == null || view.getOtherCost2().isEmpty() ? BigDecimal.ZERO : new BigDecimal(view.getOtherCost2().replaceAll(",", "")));
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST3, view.getOtherCost3() == null || view.getOtherCost3().isEmpty() ? BigDecimal.ZERO : new BigDecimal(view.getOtherCost3().replaceAll(",", "")));
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST4, view.getOtherCost4() == null || view.getOtherCost4().isEmpty() ? BigDecimal.ZERO : new BigDecimal(view.getOtherCost4().replaceAll(",", "")));
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST5, view.getOtherCost5() == null || view.getOtherCost5().isEmpty() ? BigDecimal.ZERO : new BigDecimal(view.getOtherCost5().replaceAll(",", "")));
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST6, view.getOtherCost6() == null || view.getOtherCost6().isEmpty() ? BigDecimal.ZERO : new BigDecimal(view.getOtherCost6().replaceAll(",", "")));
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST7, view.getOtherCost7() == null || view.getOtherCost7().isEmpty() ? BigDecimal.ZERO : new BigDecimal(view.getOtherCost7().replaceAll(",", "")));
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST8, view.getOtherCost8() == null || view.getOtherCost8().isEmpty() ? BigDecimal.ZERO : new BigDecimal(view.getOtherCost8().replaceAll(",", "")));
            
            // Round-up is copied as the view returns it, with no parsing.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_ROUND_UP, view.getRoundUp());
           
            
            // This confirmation appears only when every property above was written without an
            // exception.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            // Any failure after the guards ends up here. The user gets no message, and only the
            // log records it.
            LOG.error("error calculating", ex);
        }

    }

    private void postInit() {
        // The action's name is also the title of each dialog that update opens.
        putValue(Action.NAME, bundle.getString("ACTION_PRICE_CALCULATION"));
    }

    /**
     * Gives no discount text for 0% or 100%, and "n%" for any other value.
     */
    private String getDiscountChr(BigDecimal discNum) {
        // compareTo ignores scale, so 0.00 and 100.0 also give no text. A value of 12.50 gives
        // "12.50%", with its scale kept as written.
        if (discNum == null || discNum.compareTo(BigDecimal.ZERO) == 0 || discNum.compareTo(new BigDecimal(100)) == 0) {
            return null;
        }
        return discNum + "%";
    }
}
