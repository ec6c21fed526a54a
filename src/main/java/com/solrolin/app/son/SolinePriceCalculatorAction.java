/*
 * Opens a price calculator dialog for one selected line bean and writes the confirmed results back
 * into that same bean copy. update first reads the purchase, cost, markup, selling and eight
 * other-cost properties. When the MARKUPNOPB app setting is "Y", it refuses any pbCode outside a
 * fixed list. It sums the other costs into a freight charge and looks up the master's currency
 * rate by mainRecKey. It then seeds SolinePriceCalculatorView with these values and shows it. On
 * confirm it copies every field back, substituting defaults for nulls, and shows a done message;
 * errors are only logged.
 */
package com.solrolin.app.son;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Somas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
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
 * No server write happens here; update changes only the bean copy it is given.
 */
public class SolinePriceCalculatorAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(SolinePriceCalculatorAction.class);
    // property names
    private final String PROPERTY_PB_CODE = "pbCode";
    private final String PROPERTY_PUR_CURR_ID = "purCurrId";
    private final String PROPERTY_PUR_CURR_RATE = "purCurrRate";
    private final String PROPERTY_PUR_PRICE = "purPrice";
    private final String PROPERTY_PUR_DISC_CHR = "purDiscChr";
    private final String PROPERTY_PUR_DISC_NUM = "purDiscNum";
    private final String PROPERTY_PUR_NET_PRICE = "purNetPrice";
    private final String PROPERTY_COST_PRICE = "costPrice";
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
    /**
     * Supplies the action name plus the MESSAGE_PB_MARKUP and MESSAGE_DONE texts used by update.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("son", BundleControl.getAppBundleControl());

    public SolinePriceCalculatorAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // A null bean ends the action before any lookup or dialog.
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            // Declared outside the inner try so the values stay in scope after it; because the
            // catch returns, code below only ever sees assigned values.
            String pbCode;
            Object purCurrId;
            Object purCurrRate;
            Object purPrice;
            Object purDiscNum;
            Object purNetPrice;
            Object costPrice;
            Object markup;
            Object listPrice;
            Object discNum;
            Object netPrice;
            Object otherCost1;
            Object otherCost2;
            Object otherCost3;
            Object otherCost4;
            Object otherCost5;
            Object otherCost6;
            Object otherCost7;
            Object otherCost8;

            try {
                // Only pbCode is cast at read time; the other values stay Object because the
                // freight sum uses their text, and the view setters cast them later.
                pbCode = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PB_CODE);
                purCurrId = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PUR_CURR_ID);
                purCurrRate = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PUR_CURR_RATE);
                purPrice = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PUR_PRICE);
                purDiscNum = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PUR_DISC_NUM);
                purNetPrice = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_PUR_NET_PRICE);
                costPrice = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_COST_PRICE);
                markup = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MARKUP);
                listPrice = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_LIST_PRICE);
                discNum = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_DISC_NUM);
                netPrice = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_NET_PRICE);
                otherCost1 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST1);
                otherCost2 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST2);
                otherCost3 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST3);
                otherCost4 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST4);
                otherCost5 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST5);
                otherCost6 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST6);
                otherCost7 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST7);
                otherCost8 = PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_OTHER_COST8);
            } catch (Exception ex) {
                // A missing or unreadable property stops the action here, before any dialog is
                // shown.
                LOG.error("error getting properties", ex);
                return;
            }

            // The pbCode check applies only when the setting is exactly "Y"; any other value or a
            // missing setting skips it.
            String markupNoPbSetting = BusinessUtility.getAppSetting(applicationHome, "MARKUPNOPB");
            if (markupNoPbSetting != null && "Y".equals(markupNoPbSetting)) {
                // Passes when pbCode is null, empty or one of the listed codes; any other
                // non-empty code shows MESSAGE_PB_MARKUP and ends the action without touching the
                // bean.
                if (pbCode != null && pbCode.length() != 0 && !"STKMAS_CUST".equals(pbCode) && !"PRICEMASCUST".equals(pbCode) && !"PRICEMASLOC".equals(pbCode) && !"PLUMAS_ORG".equals(pbCode) && !"PLUMAS_ORG_PRICE".equals(pbCode) && !"STKPRICE".equals(pbCode) && !"PLUMAS".equals(pbCode) && !"STKPRICE".equals(pbCode) && !"STKMAS".equals(pbCode)) {
                    JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_PB_MARKUP"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }

            // Sums otherCost1 to otherCost8, treating null as zero and parsing each value's text
            // with commas removed, e.g. otherCost1 10 and otherCost2 2.5 with the rest null give
            // 12.5.
            BigDecimal freightCharge = (otherCost1 == null ? BigDecimal.ZERO : new BigDecimal(otherCost1.toString().replaceAll(",", ""))).add(otherCost2 == null ? BigDecimal.ZERO : new BigDecimal(otherCost2.toString().replaceAll(",", ""))).add(otherCost3 == null ? BigDecimal.ZERO : new BigDecimal(otherCost3.toString().replaceAll(",", ""))).add(otherCost4 == null ? BigDecimal.ZERO : new BigDecimal(otherCost4.toString().replaceAll(",", ""))).add(otherCost5 == null ? BigDecimal.ZERO : new BigDecimal(otherCost5.toString().replaceAll(",", ""))).add(otherCost6 == null ? BigDecimal.ZERO : new BigDecimal(otherCost6.toString().replaceAll(",", ""))).add(otherCost7 == null ? BigDecimal.ZERO : new BigDecimal(otherCost7.toString().replaceAll(",", ""))).add(otherCost8 == null ? BigDecimal.ZERO : new BigDecimal(otherCost8.toString().replaceAll(",", "")));

            // Looks up the master row by the bean's mainRecKey to get its currency rate.
            List<Object> docmases = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOMAS WHERE REC_KEY = ?", new Object[]{PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAIN_REC_KEY)}, Somas.class);
            // Falls back to a rate of 1 when no master row is found; a row found with a null rate
            // passes null to the view.
            BigDecimal masCurrRate = docmases == null || docmases.isEmpty() ? BigDecimal.ONE : ((Somas) docmases.get(0)).getCurrRate();
            if (docmases != null) {
                // The list is cleared once the rate has been read; only masCurrRate is used
                // afterwards.
                docmases.clear();
            }

            // The map starts empty and is handed to the view at construction.
            Map<String, Object> parameterMap = new HashMap<>();
            SolinePriceCalculatorView view = new SolinePriceCalculatorView(applicationHome, parameterMap);
            view.setDocMasCurrRate(masCurrRate);
            // Each setter below runs only for a non-null value, so missing fields keep whatever
            // the view starts with; the purchase rate is passed as text formatted by the shared
            // currency rate format.
            if (purCurrId != null) {
                view.setPurCurrId(purCurrId.toString());
            }
            if (purCurrRate != null) {
                view.setPurCurrRate(EpbSharedObjects.getCurrencyRateFormat().format(purCurrRate));
            }
            if (purPrice != null) {
                view.setPurPrice((BigDecimal) purPrice);
            }
            if (purDiscNum != null) {
                view.setPurDisc((BigDecimal) purDiscNum);
            }
            if (purNetPrice != null) {
                view.setPurNetPrice((BigDecimal) purNetPrice);
            }
            if (costPrice != null) {
                view.setCostPrice((BigDecimal) costPrice);
            }
            // Always set, even as zero when every other cost is null, unlike the conditional
            // setters around it.
            view.setFreightCharge(freightCharge);
            if (markup != null) {
                view.setMarkup((BigDecimal) markup);
            }
            if (listPrice != null) {
                view.setListPrice((BigDecimal) listPrice);
            }
            if (discNum != null) {
                view.setDisc((BigDecimal) discNum);
            }
            if (netPrice != null) {
                view.setNetPrice((BigDecimal) netPrice);
            }
            if (otherCost1 != null) {
                // The BigDecimal casts here throw for any other type; the outer handler logs that
                // and no dialog opens.
                view.setOtherCost1((BigDecimal) otherCost1);
            }
            if (otherCost2 != null) {
                view.setOtherCost2((BigDecimal) otherCost2);
            }
            if (otherCost3 != null) {
                view.setOtherCost3((BigDecimal) otherCost3);
            }
            if (otherCost4 != null) {
                view.setOtherCost4((BigDecimal) otherCost4);
            }
            if (otherCost5 != null) {
                view.setOtherCost5((BigDecimal) otherCost5);
            }
            if (otherCost6 != null) {
                view.setOtherCost6((BigDecimal) otherCost6);
            }
            if (otherCost7 != null) {
                view.setOtherCost7((BigDecimal) otherCost7);
            }
            if (otherCost8 != null) {
                view.setOtherCost8((BigDecimal) otherCost8);
            }
            view.getTextFieldRenderer();
            View.showDialog(view, (String) getValue(Action.NAME));
            // Cancelling returns before any write, so the bean copy keeps its original values.
            if (view.isCancelled()) {
                return;
            }

            // The writes below run one by one; if one throws, earlier properties stay changed, the
            // outer handler logs it and no done message is shown.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PUR_CURR_ID, view.getPurCurrId());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PUR_PRICE, view.getPurPrice() == null ? BigDecimal.ZERO : view.getPurPrice());
            // The numeric discount field receives getPurDiscChr's value, and the text field gets
            // the same value with a percent sign, e.g. "10" becomes "10%".
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PUR_DISC_NUM, view.getPurDiscChr());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PUR_DISC_CHR, view.getPurDiscChr() + "%");
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PUR_NET_PRICE, view.getPurNetPrice() == null ? BigDecimal.ZERO : view.getPurNetPrice());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_COST_PRICE, view.getCostPrice() == null ? BigDecimal.ZERO : view.getCostPrice());
            // Freight charge and markup are copied as returned, null included, whereas the price
            // fields fall back to zero.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_FREIGHT_CHARGE, view.getFreightCharge() == null ? null : view.getFreightCharge());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_MARKUP, view.getMarkup() == null ? null : view.getMarkup());
            // The rate text is parsed with commas removed, e.g. "1,234.5" becomes 1234.5; a null
            // rate becomes 1.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_PUR_CURR_RATE, view.getPurCurrRate() == null ? BigDecimal.ONE : new BigDecimal(view.getPurCurrRate().replaceAll(",", "")));
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_LIST_PRICE, view.getListPrice() == null ? BigDecimal.ZERO : view.getListPrice());
            // As with the purchase discount, discNum receives getDiscChr's value and discChr the
            // same value with "%" appended.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_DISC_NUM, view.getDiscChr());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_DISC_CHR, view.getDiscChr() + "%");
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_NET_PRICE, view.getNetPrice() == null ? BigDecimal.ZERO : view.getNetPrice());
            // All eight other costs fall back to zero when the view returns null.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST1, view.getOtherCost1() == null ? BigDecimal.ZERO : view.getOtherCost1());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST2, view.getOtherCost2() == null ? BigDecimal.ZERO : view.getOtherCost2());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST3, view.getOtherCost3() == null ? BigDecimal.ZERO : view.getOtherCost3());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST4, view.getOtherCost4() == null ? BigDecimal.ZERO : view.getOtherCost4());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST5, view.getOtherCost5() == null ? BigDecimal.ZERO : view.getOtherCost5());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST6, view.getOtherCost6() == null ? BigDecimal.ZERO : view.getOtherCost6());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST7, view.getOtherCost7() == null ? BigDecimal.ZERO : view.getOtherCost7());
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_OTHER_COST8, view.getOtherCost8() == null ? BigDecimal.ZERO : view.getOtherCost8());
            // Shown only after every property write has succeeded.
            JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            // Failures in the lookup, the dialog or the write-back are only logged; the user sees
            // no message.
            LOG.error("error calculating", ex);
        }
    }

    private void postInit() {
        // The label comes from the "son" bundle key ACTION_PRICE_CALCULATION and is reused as
        // every dialog title in update.
        putValue(Action.NAME, this.bundle.getString("ACTION_PRICE_CALCULATION"));
    }
}
