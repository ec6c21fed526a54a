/*
 * A Swing action that opens a price calculator dialog for one selected quotation line and writes
 * the dialog's results back into a copy of the row bean. update reads the line's purchase, cost,
 * markup, price, discount and eight other-cost values by property name through PropertyUtils. It
 * may stop early under the MARKUPNOPB setting, adds up the other costs into a freight charge, and
 * fetches the parent QUOTMAS record for its currency rate. It then loads all of these into a
 * QuotlinePriceCalculatorView. If the user confirms the dialog, every edited value is copied back,
 * with defaults put in for nulls. Each early exit is a break out of a do/while(false) block, and
 * any exception is logged and swallowed, so a failed run changes nothing more and shows no error
 * dialog.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Quotmas;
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

public class QuotlinePriceCalculatorAction extends SingleSelectUpdateAction {
    private static final Log LOG = LogFactory.getLog(QuotlinePriceCalculatorAction.class);
    
    /**
     * These names are resolved by PropertyUtils against the bean's getters and setters. A name
     * with no matching property makes getProperty or setProperty throw.
     */
    private final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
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
    /**
     * This property is only written back, from the dialog, and is never read from the bean.
     */
    private final String PROPERTY_FREIGHT_CHARGE = "freightCharge";
    private final String PROPERTY_OTHER_COST1 = "otherCost1";
    private final String PROPERTY_OTHER_COST2 = "otherCost2";
    private final String PROPERTY_OTHER_COST3 = "otherCost3";
    private final String PROPERTY_OTHER_COST4 = "otherCost4";
    private final String PROPERTY_OTHER_COST5 = "otherCost5";
    private final String PROPERTY_OTHER_COST6 = "otherCost6";
    private final String PROPERTY_OTHER_COST7 = "otherCost7";
    private final String PROPERTY_OTHER_COST8 = "otherCost8";
    
    /**
     * The "quotn" bundle supplies the action name and both messages. If the bundle or a key is
     * missing, ResourceBundle throws MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("quotn", BundleControl.getAppBundleControl());
    
    public QuotlinePriceCalculatorAction(View compoundView, Block block) {
        super(compoundView, block);
        // Field initialisers run once super returns, so bundle is ready by the time postInit reads
        // it.
        postInit();
    }
    
    /**
     * Does nothing if there is no bean copy or no ApplicationHome. Otherwise every outcome,
     * whether cancelled, refused or failed, leaves through a break or the outer catch.
     */
    public void update(Object beanCopyToUpdate) {
        try {
            // A do/while(false) block, so each break jumps straight to the end of update.
            do {
                if (beanCopyToUpdate == null) {
                    break;
                }
                ApplicationHome applicationHome = super.getApplicationHome();
                if (applicationHome == null) {
                    break;
                }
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
                
                // If any property read fails, the error is logged and the action stops before the
                // dialog opens.
                try {
                    // The price book code must be a String. Any other type throws
                    // ClassCastException, which the catch below handles.
                    pbCode = (String)PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_PB_CODE);
                    purCurrId = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_PUR_CURR_ID);
                    purCurrRate = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_PUR_CURR_RATE);
                    purPrice = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_PUR_PRICE);
                    purDiscNum = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_PUR_DISC_NUM);
                    purNetPrice = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_PUR_NET_PRICE);
                    costPrice = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_COST_PRICE);
                    markup = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_MARKUP);
                    listPrice = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_LIST_PRICE);
                    discNum = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_DISC_NUM);
                    netPrice = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_NET_PRICE);
                    otherCost1 = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST1);
                    otherCost2 = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST2);
                    otherCost3 = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST3);
                    otherCost4 = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST4);
                    otherCost5 = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST5);
                    otherCost6 = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST6);
                    otherCost7 = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST7);
                    otherCost8 = PropertyUtils.getProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST8);
                } catch (Exception ex) {
                    LOG.error("error getting properties", ex);
                    break;
                }
                
                // only for particular selection
                String markupNoPbSetting = BusinessUtility.getAppSetting(applicationHome, "MARKUPNOPB");
                // This refuses only when MARKUPNOPB is exactly "Y" and the price book code is
                // non-empty and outside the listed codes. For example, with "Y", "XYZ" shows the
                // message and stops, while "STKMAS", null or "" go on. Any setting other than "Y"
                // always goes on.
                if (markupNoPbSetting != null && "Y".equals(markupNoPbSetting) && (pbCode != null && pbCode.length() != 0 && !("STKMAS_CUST".equals(pbCode) || "PRICEMASCUST".equals(pbCode) || "PRICEMASLOC".equals(pbCode) || "PLUMAS_ORG".equals(pbCode) || "PLUMAS_ORG_PRICE".equals(pbCode) || 
                "STKPRICE".equals(pbCode) || "PLUMAS".equals(pbCode) || "STKPRICE".equals(pbCode) || "STKMAS".equals(pbCode)))) {
                    JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_PB_MARKUP"), (String)this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    break;
                    
                }

                // The eight other costs are summed as text with commas removed, and a null counts
                // as zero. For example, "1,200.50" plus "30" with the rest null gives 1230.50. A
                // value that still is not a number throws NumberFormatException to the outer
                // catch.
                BigDecimal freightCharge = (
                        (otherCost1 == null ? BigDecimal.ZERO : new BigDecimal(otherCost1.toString().replaceAll(",", ""))).
                        add((otherCost2 == null ? BigDecimal.ZERO : new BigDecimal(otherCost2.toString().replaceAll(",", "")))).
                        add((otherCost3 == null ? BigDecimal.ZERO : new BigDecimal(otherCost3.toString().replaceAll(",", "")))).
                        add((otherCost4 == null ? BigDecimal.ZERO : new BigDecimal(otherCost4.toString().replaceAll(",", "")))).
                        add((otherCost5 == null ? BigDecimal.ZERO : new BigDecimal(otherCost5.toString().replaceAll(",", "")))).
                        add((otherCost6 == null ? BigDecimal.ZERO : new BigDecimal(otherCost6.toString().replaceAll(",", "")))).
                        add((otherCost7 == null ? BigDecimal.ZERO : new BigDecimal(otherCost7.toString().replaceAll(",", "")))).
                        add((otherCost8 == null ? BigDecimal.ZERO : new BigDecimal(otherCost8.toString().replaceAll(",", ""))))
                );
                QuotlinePriceCalculatorView view;
                {
                    // The view is built with an empty parameter map.
                    Map<String, Object> parameterMap = new HashMap();
                    view = new QuotlinePriceCalculatorView(applicationHome, parameterMap);
                }
                
                //Exec pull main doc to get curr rate
                List<Object> docmases = EPBRemoteFunctionCall.pullEntities("SELECT * "
                        + "FROM QUOTMAS "
                        + "WHERE REC_KEY = ?", new Object[] {PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAIN_REC_KEY)}, Quotmas.class);
                // If no QUOTMAS row matches mainRecKey, the rate falls back to one. Otherwise the
                // first row's currency rate is used.
                BigDecimal masCurrRate = (docmases == null || docmases.isEmpty()) ? BigDecimal.ONE : ((Quotmas)docmases.get(0)).getCurrRate();
                if (docmases != null) {
                    // After this only masCurrRate is used, so the fetched list is emptied.
                    docmases.clear();
                }
                view.setDocMasCurrRate(masCurrRate);
                
                // Only non-null values are pushed into the view, so for a null field the view
                // keeps whatever it had.
                if (purCurrId != null) {
                    view.setPurCurrId(purCurrId.toString());
                }
                if (purCurrRate != null) {
                    // The purchase rate goes into the view as text, in the shared currency-rate
                    // format. It is parsed back at write-back time after its commas are stripped.
                    view.setPurCurrRate(EpbSharedObjects.getCurrencyRateFormat().format(purCurrRate));
                }
                if (purPrice != null) {
                    // These casts expect BigDecimal. Any other type throws ClassCastException to
                    // the outer catch, which logs it before any dialog opens.
                    view.setPurPrice((BigDecimal)purPrice);
                }
                if (purDiscNum != null) {
                    view.setPurDisc((BigDecimal)purDiscNum);
                }
                if (purNetPrice != null) {
                    view.setPurNetPrice((BigDecimal)purNetPrice);
                }
                if (costPrice != null) {
                    view.setCostPrice((BigDecimal)costPrice);
                }
                // The freight charge is always set, to the sum worked out above, even when every
                // other cost is null.
                view.setFreightCharge(freightCharge);
                if (markup != null) {
                    view.setMarkup((BigDecimal)markup);
                }
                if (listPrice != null) {
                    view.setListPrice((BigDecimal)listPrice);
                }
                if (discNum != null) {
                    view.setDisc((BigDecimal)discNum);
                }
                if (netPrice != null) {
                    view.setNetPrice((BigDecimal)netPrice);
                }
                if (otherCost1 != null) {
                    view.setOtherCost1((BigDecimal)otherCost1);
                }
                if (otherCost2 != null) {
                    view.setOtherCost2((BigDecimal)otherCost2);
                }
                if (otherCost3 != null) {
                    view.setOtherCost3((BigDecimal)otherCost3);
                }
                if (otherCost4 != null) {
                    view.setOtherCost4((BigDecimal)otherCost4);
                }
                if (otherCost5 != null) {
                    view.setOtherCost5((BigDecimal)otherCost5);
                }
                if (otherCost6 != null) {
                    view.setOtherCost6((BigDecimal)otherCost6);
                }
                if (otherCost7 != null) {
                    view.setOtherCost7((BigDecimal)otherCost7);
                }
                if (otherCost8 != null) {
                    view.setOtherCost8((BigDecimal)otherCost8);
                }
                
                view.getTextFieldRenderer();
                View.showDialog(view, (String)this.getValue(Action.NAME));
                // A cancelled dialog leaves the bean copy exactly as it was read.
                if (view.isCancelled()) {
                    break;
                }
                
                // On write-back, null prices and other costs become zero and a null rate becomes
                // one. Freight charge and markup are written as they are, even when null.
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_PUR_CURR_ID, view.getPurCurrId());
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_PUR_PRICE, view.getPurPrice() == null ? BigDecimal.ZERO : view.getPurPrice());
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_PUR_DISC_NUM, view.getPurDiscChr());
                // The discount text gets a percent sign appended, so "10" is stored as "10%".
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_PUR_DISC_CHR, view.getPurDiscChr() + "%");
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_PUR_NET_PRICE, view.getPurNetPrice() == null ? BigDecimal.ZERO : view.getPurNetPrice());
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_COST_PRICE, view.getCostPrice() == null ? BigDecimal.ZERO : view.getCostPrice());
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_FREIGHT_CHARGE, view.getFreightCharge() == null ? null : view.getFreightCharge());
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_MARKUP, view.getMarkup() == null ? null : view.getMarkup());
                // The rate string has its commas stripped before parsing, so "1,234.5678" becomes
                // 1234.5678.
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_PUR_CURR_RATE, view.getPurCurrRate() == null ? BigDecimal.ONE : new BigDecimal(view.getPurCurrRate().replaceAll(",", "")));
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_LIST_PRICE, view.getListPrice() == null ? BigDecimal.ZERO : view.getListPrice());
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_DISC_NUM, view.getDiscChr());
                // The sales discount text is written with a percent sign appended, in the same way
                // as the purchase discount.
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_DISC_CHR, view.getDiscChr() + "%");
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_NET_PRICE, view.getNetPrice() == null ? BigDecimal.ZERO : view.getNetPrice());
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST1, view.getOtherCost1() == null ? BigDecimal.ZERO : view.getOtherCost1());
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST2,  view.getOtherCost2() == null ? BigDecimal.ZERO : view.getOtherCost2());
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST3, view.getOtherCost3() == null ? BigDecimal.ZERO : view.getOtherCost3());
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST4, view.getOtherCost4() == null ? BigDecimal.ZERO : view.getOtherCost4());
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST5, view.getOtherCost5() == null ? BigDecimal.ZERO : view.getOtherCost5());
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST6, view.getOtherCost6() == null ? BigDecimal.ZERO : view.getOtherCost6());
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST7, view.getOtherCost7() == null ? BigDecimal.ZERO : view.getOtherCost7());
                PropertyUtils.setProperty(beanCopyToUpdate, this.PROPERTY_OTHER_COST8, view.getOtherCost8() == null ? BigDecimal.ZERO : view.getOtherCost8());
                
                // The done message appears only after every property has been set. If any setter
                // throws, the message is skipped and the error is logged instead.
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_DONE"), (String)this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            } while ( false );
        } catch (Exception ex) {
            // This logs every failure after the property reads, such as the QUOTMAS query, number
            // parsing, casts and setters, and it never shows the user an error.
            LOG.error("error calculating", ex);
        }
    }
    
    private void postInit() {
        // Sets the action's display name from the bundle. That name is also the title of the
        // dialog and of both messages.
        this.putValue(Action.NAME, this.bundle.getString("ACTION_PRICE_CALCULATION"));
    }
}
