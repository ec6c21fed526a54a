/*
 * Lets a user split one purchase request pool line into a kept line on the left and a new
 * remainder line on the right, then saves both lines with log records. The constructor runs
 * preInit, copies the caller's line into its own bean, builds the widgets and bindings, and then
 * postInit fills the fields before attaching listeners. Key and selection listeners keep the
 * remainder quantity, the price book prices and the net price or discount in step as the user
 * types. The OK handler validates, asks for confirmation, gets a new key for the right line and
 * writes four beans in one transaction. Callers read isCancelled once the dialog has closed.
 */
package com.solrolin.app.procurepr.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PrPool;
import com.bririren.pst.entity.PrPoolLog;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Modal dialog that splits one purchase request pool line into two. The left side edits the
 * original line's quantity and pricing. The right side holds the remainder as a new line with its
 * own supplier, currency, prices and delivery date. Both are saved together with log records.
 */
public class SplitDialog extends javax.swing.JDialog implements Translatable {

    /**
     * The app code is the simple name of the PROCUREPR class. It keys most message lookups in this
     * dialog, and preInit writes it into the home settings as the home app code when the caller
     * passes settings in.
     */
    public String getAppCode() {
        return PROCUREPR.class.getSimpleName();
    }

    /**
     * Part of the Translatable contract. This dialog supplies no remark, so callers of this method
     * always receive null.
     */
    public String getRemark() {
        return null;
    }
    /**
     * Each constant holds the same text as the fallback literal passed to getMessage under a key
     * spelled like the constant's name. The lookups pass the literal string and the key string,
     * not these constants, so editing a constant alone changes nothing the user sees.
     */
    public final static String MSG_ID_1 = "Please input a valid number:";
    /**
     * Used under the same key by two checks: the warning in refreshPrLine while typing, and the
     * blocking check in the OK handler.
     */
    public final static String MSG_ID_2 = "The uom qty is greater than ori uom qty";
    /**
     * Shown only after the transaction in the OK handler has been committed.
     */
    public final static String MSG_ID_3 = "Split successful.";
    /**
     * Unlike the other keys, this one is looked up with the home app code instead of getAppCode,
     * and with Confirm as the fallback title.
     */
    public final static String MSG_ID_4 = "Are you sure to split the selected prline?";

    /**
     * This runs before initComponents because the supplier name converters built there read the
     * org id from this variable.
     */
    private void preInit(ApplicationHomeVariable ahv) {
        // Any failure here is logged and shown, and construction still goes on with whatever the
        // home settings hold at that point.
        try {
            if (ahv == null) {
                // With no caller settings, the home variables are built from the shared session
                // values and this dialog's app code.
                EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
            } else {
                // The caller's settings are copied rather than shared, and only the app code is
                // replaced. Message lookups then resolve under this dialog's app code.
                EpbBeansUtility.copyContent(ahv, applicationHomeVariable);
                applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }
        } catch (Throwable t) {
            // The exception is logged at the globally configured level and then shown to the user.
            // It is not rethrown, so the constructor never fails because of preInit.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs last in the constructor, once every widget exists. Because all steps share one try
     * block, an exception in an early step skips every later one, including initUi and the
     * listener setup.
     */
    private void postInit() {
        try {
            // The supplier list buttons search with the home charset, location and org.
            this.suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // Location and org go to the left button here, and the same three settings are
            // repeated for the right button below. Both sides therefore search the same supplier
            // set.
            this.suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The right-hand supplier button is configured exactly like the left one, so the
            // remainder line can be given a different supplier from the same list.
            this.suppId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            this.suppId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            this.suppId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The currency lists are restricted to the home org, as are the supplier lists above.
            this.currIdComboBox.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            this.currId2ComboBox.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Title and user UI properties are applied after the list buttons are set up and
            // before any field is filled.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // initUi runs before setupTriggers. Filling the fields and combos from the original
            // line therefore does not fire the currency listeners, which would recalculate rates
            // and prices over the stored values.
            initUi();
            setupTriggers();
            // Verifiers go on last, after the list buttons have their charset, location and org,
            // so a typed code is checked within the same org and location the buttons search.
            setupInputVerifiers();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupInputVerifiers() {
        // Supplier ids typed by hand are checked against the same list the button offers.
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.suppIdTextField, this.suppIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.suppId2TextField, this.suppId2LovButton);
    }

    /**
     * Needs initComponents to have run, because it takes index 0 of each list button's existing
     * action listeners. With none registered, that index access throws, and postInit's catch then
     * skips the input verifier setup too. Left-hand fields drive only left-hand calculations and
     * right-hand fields only right-hand ones. The one link across sides is the left quantity,
     * which rewrites the remainder.
     */
    private void setupTriggers() {

        // Each key release recalculates the remainder. It checks only the left quantity fields,
        // not prices.
        this.uomQtyTextField.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
            }

            // By the time a key is released, the field already holds the keystroke. The remainder
            // is therefore computed from the text the user can see, including after deletions.
            public void keyReleased(KeyEvent e) {
                refreshPrLine();
            }
        });

        // The button's first action listener is taken out and called from a wrapper. This makes
        // the normal list selection fill the supplier field before the price refresh reads it.
        // Calling the refresh first would read the old code.
        final ActionListener suppIdLovButtonActionListener = this.suppIdLovButton.getActionListeners()[0];
        // The original listener is removed before the wrapper is added. Without this, a single
        // click would run the list selection twice, once on its own and once inside the wrapper.
        this.suppIdLovButton.removeActionListener(suppIdLovButtonActionListener);
        this.suppIdLovButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                suppIdLovButtonActionListener.actionPerformed(e);
                bringUpSuppPriceBooks();
            }
        });
        // Typed supplier codes take the same price refresh as list selection, but without the
        // delegated listener, so only the text typed so far is used.
        this.suppIdTextField.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                bringUpSuppPriceBooks();
            }
        });
        // The price refresh runs twice: once for the new currency right away, and again after the
        // exchange rate field has been rewritten.
        this.currIdComboBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                try {
                    bringUpSuppPriceBooks();

                    // The org and its home currency are read again on every selection change
                    // rather than cached, so they always match the current home settings.
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String homeCurrCode = EpbCommonQueryUtility.getHomeCurrId(orgId);

                    // A cleared selection skips both the rate update and the second price refresh.
                    // The only refresh then is the first call above, made with an empty currency.
                    String selectedCurrCode = currIdComboBox.getSelectedItem() == null ? null : currIdComboBox.getSelectedItem().toString();
                    if (selectedCurrCode != null) {
                        // 判断是否本地币种，如果是，则设定汇率为１
                        // 否则，计算出汇率，然后设置，如果汇率不存在，设置为null。
                        if (selectedCurrCode.equals(homeCurrCode)) {
                            // The home currency always gets a rate of exactly 1, formatted with
                            // the shared currency rate format.
                            currRateTextField.setText(EpbSharedObjects.getCurrencyRateFormat().format(BigDecimal.ONE));
                        } else {
                            // The rate is looked up for the current date, not for any date on the
                            // line.
                            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, selectedCurrCode, new Date());
                            // A currency with no rate for today leaves the rate field empty. On
                            // OK, an empty rate is saved as zero.
                            currRateTextField.setText(currRate == null ? null : EpbSharedObjects.getCurrencyRateFormat().format(currRate));
                        }
                        bringUpSuppPriceBooks();
                    }
                } catch (Throwable t) {
                    // If the home currency or rate lookup fails, the error is shown and the rate
                    // field keeps its previous text. The first price refresh has already run by
                    // then.
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                }
            }
        });

        // Same wrapping for the right-hand supplier button, so the selected code is in place
        // before the second price refresh.
        final ActionListener suppId2LovButtonActionListener = this.suppId2LovButton.getActionListeners()[0];
        this.suppId2LovButton.removeActionListener(suppId2LovButtonActionListener);
        this.suppId2LovButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                suppId2LovButtonActionListener.actionPerformed(e);
                bringUpSuppPriceBooks2();
            }
        });
        // Typing a right-hand supplier code refreshes only the right-hand prices. The left side
        // and the remainder quantity are untouched.
        this.suppId2TextField.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                bringUpSuppPriceBooks2();
            }
        });
        // Right-hand currency changes follow the same order as on the left: refresh the prices,
        // set the rate, refresh again. They write only currRate2TextField, which is the rate the
        // second line is saved with.
        this.currId2ComboBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                try {
                    bringUpSuppPriceBooks2();

                    String orgId = applicationHomeVariable.getHomeOrgId();
                    String homeCurrCode = EpbCommonQueryUtility.getHomeCurrId(orgId);

                    String selectedCurrCode = currId2ComboBox.getSelectedItem() == null ? null : currId2ComboBox.getSelectedItem().toString();
                    if (selectedCurrCode != null) {
                        // 判断是否本地币种，如果是，则设定汇率为１
                        // 否则，计算出汇率，然后设置，如果汇率不存在，设置为null。
                        if (selectedCurrCode.equals(homeCurrCode)) {
                            currRate2TextField.setText(EpbSharedObjects.getCurrencyRateFormat().format(BigDecimal.ONE));
                        } else {
                            // The right-hand rate is also taken for today's date. A currency
                            // without a rate today leaves this field empty, and OK saves that as
                            // zero.
                            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, selectedCurrCode, new Date());
                            currRate2TextField.setText(currRate == null ? null : EpbSharedObjects.getCurrencyRateFormat().format(currRate));
                        }
                        bringUpSuppPriceBooks2();
                    }
                } catch (Throwable t) {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                }
            }
        });

        // Editing the list price recomputes the net price from it and the current discount text,
        // so a 100.00 list price with 10% shows the calculator's net price at once.
        this.listPriceTextField.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                calculateNetPrice();
            }
        });

        // Editing the discount text also recomputes the net price, and it rewrites the read-only
        // numeric discount from the same parsed value.
        this.discChrTextField.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                calculateNetPrice();
            }
        });

        // Editing the net price works the other way round. Both discount fields are rewritten from
        // the list and net prices, and the list price stays as typed.
        this.netPriceTextField.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                calculateDiscount();
            }
        });

        // Right-hand list price edits feed only the right-hand net price calculation.
        this.listPrice2TextField.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                calculateNetPrice2();
            }
        });

        // Right-hand discount text edits feed the same right-hand net price calculation.
        this.discChr2TextField.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                calculateNetPrice2();
            }
        });

        // Right-hand net price edits rewrite only the right-hand discount fields.
        this.netPrice2TextField.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
            }

            public void keyReleased(KeyEvent e) {
                calculateDiscount2();
            }
        });
    }

    /**
     * Called on key release in the left list price and discount fields. It reads both, strips
     * commas, and asks the calculator for the numeric discount and then the net price.
     */
    private void calculateNetPrice() {
        this.netPriceTextField.setText(null);
        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            // A list price or discount that does not parse clears the net price and leaves the
            // discount number unchanged. No message is shown, because this runs on every key
            // release.
            listPrice = new BigDecimal(this.listPriceTextField.getText().replaceAll(",", ""));
            // Only commas are removed here. Any other characters, such as a trailing percent sign
            // in 10%, reach the calculator unchanged.
            discNum = com.solrolin.epbtls.maths.Calculator.getNetDiscount(this.discChrTextField.getText().replaceAll(",", ""));
        } catch (Throwable t) {
            // Parse failures go to standard output only. Nothing is logged through the logger, and
            // the user sees no message.
            System.out.println("calculateNetPrice: " + t);
            return;
        }

        // Net price comes from the list price and the numeric discount parsed out of the discount
        // text. The discount number field is updated only when both parse.
        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        // The net price is written with plain toString, not the unit price format the price book
        // path uses. For example, the same price can show with different decimals depending on
        // which path wrote it last.
        this.netPriceTextField.setText(netPrice.toString());
        this.discNumTextField.setText(discNum.toString());
    }

    /**
     * Called on key release in the left net price field. It needs both the list and the net price
     * to parse before it writes anything.
     */
    private void calculateDiscount() {
        // Both discount fields are cleared first, so they stay empty if either price fails to
        // parse.
        this.discChrTextField.setText(null);
        this.discNumTextField.setText(null);
        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            listPrice = new BigDecimal(this.listPriceTextField.getText().replaceAll(",", ""));
            // A blank net price fails to parse here too, so clearing the net price field leaves
            // both discount fields empty.
            netPrice = new BigDecimal(this.netPriceTextField.getText().replaceAll(",", ""));
        } catch (Throwable t) {
            System.out.println("calculateDiscount: " + t);
            return;
        }

        // Typing a net price recalculates the discount from the list price. Typing a list price or
        // discount recalculates the net price, so the last field edited drives the other.
        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        // The discount text is the numeric discount with a percent sign appended. For example, a
        // result of 10 shows "10%" here and "10" in the number field.
        this.discChrTextField.setText(discNum.toString() + "%");
        this.discNumTextField.setText(discNum.toString());
    }

    /**
     * Right-hand copy of the net price calculation, driven by the second line's list price and
     * discount text.
     */
    private void calculateNetPrice2() {
        this.netPrice2TextField.setText(null);
        BigDecimal listPrice = null;
        BigDecimal discNum = null;
        try {
            listPrice = new BigDecimal(this.listPrice2TextField.getText().replaceAll(",", ""));
            discNum = com.solrolin.epbtls.maths.Calculator.getNetDiscount(this.discChr2TextField.getText().replaceAll(",", ""));
        } catch (Throwable t) {
            System.out.println("calculateNetPrice: " + t);
            return;
        }

        // Right-hand twin of the net price calculation, writing only to the second line's fields.
        BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
        this.netPrice2TextField.setText(netPrice.toString());
        this.discNum2TextField.setText(discNum.toString());
    }

    private void calculateDiscount2() {
        this.discChr2TextField.setText(null);
        this.discNum2TextField.setText(null);
        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            listPrice = new BigDecimal(this.listPrice2TextField.getText().replaceAll(",", ""));
            // Both right-hand prices must parse before either right-hand discount field is
            // refilled. Otherwise both stay cleared.
            netPrice = new BigDecimal(this.netPrice2TextField.getText().replaceAll(",", ""));
        } catch (Throwable t) {
            System.out.println("calculateDiscount: " + t);
            return;
        }

        // Right-hand twin of the discount calculation.
        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        this.discChr2TextField.setText(discNum.toString() + "%");
        this.discNum2TextField.setText(discNum.toString());
    }

    /**
     * Fills the left price fields from the purchase price lookup for the current left supplier,
     * currency and quantity. Called from the supplier button wrapper, supplier typing and the
     * currency combo, the last of which calls it twice per change.
     */
    private void bringUpSuppPriceBooks() {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();

            String suppCode = this.suppIdTextField.getText();
            // A left quantity that does not parse makes this line throw, which the catch below
            // shows. For example, typing a supplier code while the quantity holds 1x shows an
            // error on every key release.
            BigDecimal uomQty = uomQtyTextField.getText() == null || "".equals(uomQtyTextField.getText()) ? BigDecimal.ZERO : new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
            // Zero, negative or empty quantities are looked up as 1. This gives the price book a
            // usable quantity while the user is still typing.
            uomQty = uomQty.compareTo(BigDecimal.ZERO) <= 0 ? BigDecimal.ONE : uomQty;
            if (suppCode != null && !"".equals(suppCode)) {
                // The supplier is looked up by code within the home org only, so a code that
                // exists only in another org counts as unknown.
                Supplier supp = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                        "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?",
                        Arrays.asList(suppCode, orgId));
                // An unknown supplier code ends the refresh silently. This listener runs on every
                // key release, so partial codes reach here constantly.
                if (supp == null) {
                    return;
                }
                if (this.currIdComboBox.getSelectedItem() == null || "".equals(this.currIdComboBox.getSelectedItem().toString())) {
                    // A currency is filled in only when none is selected, so a user's choice is
                    // never replaced. Setting it fires the currency combo listener, which calls
                    // this method again. On that second call the combo is no longer empty, so it
                    // does not repeat.
                    this.currIdComboBox.setSelectedItem(supp.getCurrId() == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : supp.getCurrId());
                }
            }
            // The stock quantity passed to the price lookup is the UOM quantity times the ratio,
            // with a missing ratio treated as 1. For example, 5 at ratio 12 is looked up as 60.
            // This line runs even when the supplier code is empty, so a price lookup is still
            // attempted without a supplier.
            PurchasePriceBean ppb = getPrices(suppCode, this.currIdComboBox.getSelectedItem().toString(), prPool.getStkId(), prPool.getLineType(), uomQty, prPool.getUomRatio(), uomQty.multiply(prPool.getUomRatio() == null ? BigDecimal.ONE : prPool.getUomRatio()));
            if (ppb != null) {
                // All four price fields are overwritten from the price book. Any price typed
                // before the supplier, currency or quantity changed is replaced.
                this.listPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(ppb.getListPrice()));
                // The numeric discount is also formatted with the unit price format, so it shows
                // with price-style decimals.
                this.netPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(ppb.getNetPrice()));
                this.discNumTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(ppb.getDiscNum()));
                // The discount text is taken as returned, without number formatting.
                this.discChrTextField.setText(ppb.getDiscChr());
            }
        } catch (Throwable t) {
            // A failed supplier, currency or price lookup is logged and shown, and the price
            // fields keep their previous text.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Right-hand counterpart of the left price refresh. It reads the second supplier, the second
     * currency combo and the derived remainder quantity, and writes only the right-hand price
     * fields.
     */
    private void bringUpSuppPriceBooks2() {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();

            String suppCode = this.suppId2TextField.getText();
            // The remainder field is filled only by refreshPrLine. Until the left quantity has
            // been edited it is empty, so this lookup uses a quantity of 1.
            BigDecimal uomQty = uomQty2TextField.getText() == null || "".equals(uomQty2TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(uomQty2TextField.getText().replaceAll(",", ""));
            uomQty = uomQty.compareTo(BigDecimal.ZERO) <= 0 ? BigDecimal.ONE : uomQty;
            if (suppCode != null && !"".equals(suppCode)) {
                Supplier supp = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                        "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?",
                        Arrays.asList(suppCode, orgId));
                // Unknown or partial right-hand codes end the refresh here without a message.
                if (supp == null) {
                    return;
                }
                if (this.currId2ComboBox.getSelectedItem() == null || "".equals(this.currId2ComboBox.getSelectedItem().toString())) {
                    // As on the left, setting the currency triggers the right combo listener,
                    // which calls back into this method once more.
                    this.currId2ComboBox.setSelectedItem(supp.getCurrId() == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : supp.getCurrId());
                }
            }
            // Mirror of the left side for the second line, using its own supplier, currency and
            // remaining quantity.
            PurchasePriceBean ppb = getPrices(suppCode, this.currId2ComboBox.getSelectedItem().toString(), prPool.getStkId(), prPool.getLineType(), uomQty, prPool.getUomRatio(), uomQty.multiply(prPool.getUomRatio() == null ? BigDecimal.ONE : prPool.getUomRatio()));
            if (ppb != null) {
                this.listPrice2TextField.setText(EpbSharedObjects.getUnitPriceFormat().format(ppb.getListPrice()));
                this.netPrice2TextField.setText(EpbSharedObjects.getUnitPriceFormat().format(ppb.getNetPrice()));
                this.discNum2TextField.setText(EpbSharedObjects.getUnitPriceFormat().format(ppb.getDiscNum()));
                this.discChr2TextField.setText(ppb.getDiscChr());
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Wraps the purchase price lookup with the home org and location and today's date as the
     * document date. A null currency or line type is passed as an empty string, and the stock id
     * and ratio come straight from the dialog's copy of the line.
     */
    private PurchasePriceBean getPrices(String suppId, String currCode, String stkId, Character lineType, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // Every lookup uses the current date, whatever date the line or either delivery picker
            // shows.
            Date docDate = new Date();
            PurchasePriceBean ppb = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currCode == null ? "" : currCode, lineType == null ? "" : lineType.toString(), stkId, uomQty, uomRatio, stkQty);
            // A null price result becomes an empty bean. This method never returns null, even
            // after an exception, so callers' null checks always pass.
            return ppb == null ? new PurchasePriceBean() : ppb;
        } catch (Throwable t) {
            // A failed lookup is shown here, and the caller still receives an empty bean and
            // carries on to fill the price fields from it.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new PurchasePriceBean();
        }
    }

    /**
     * Copies the original line into three places: the read-only original row, the editable left
     * fields, and the right side. On the right, the supplier, quantity and confirm quantity are
     * not set here, so they start empty.
     */
    private void initUi() {
        try {

            // Missing values on the original line show as empty fields, not zero.
            String oriUomQtyText = prPool.getUomQty() == null ? null
                    : EpbSharedObjects.getQuantityFormat().format(prPool.getUomQty());
            String oriCfmUomQtyText = prPool.getConfirmUomQty() == null ? null
                    : EpbSharedObjects.getQuantityFormat().format(prPool.getConfirmUomQty());
            // The unit of measure is shown on all three rows but edited on none of them. Both
            // saved lines keep the original's unit through the bean copy.
            String oriUomIdText = prPool.getUomId();

            String oriCurrId = prPool.getCurrId();
            String oriCurrRateText = prPool.getCurrRate() == null ? null
                    : EpbSharedObjects.getCurrencyRateFormat().format(prPool.getCurrRate());
            String oriListPriceText = prPool.getListPrice() == null ? null
                    : EpbSharedObjects.getUnitPriceFormat().format(prPool.getListPrice());
            String oriNetPriceText = prPool.getNetPrice() == null ? null
                    : EpbSharedObjects.getUnitPriceFormat().format(prPool.getNetPrice());
            String oriDiscNumText = prPool.getDiscNum() == null ? null
                    : EpbSharedObjects.getUnitPriceFormat().format(prPool.getDiscNum());
            String oriDiscChr = prPool.getDiscChr();
            // The original expected delivery date seeds both pickers. Only the right picker is
            // editable, and only its date is written on save.
            Date expDlyDate = prPool.getExpDlyDate();

            // 左边的数据
            this.oriUomQtyTextField.setText(oriUomQtyText);
            this.oriConfirmUomQtyTextField.setText(oriCfmUomQtyText);
            this.oriUomIdTextField.setText(oriUomIdText);

            // The left editable fields start equal to the original, so the right side starts with
            // zero quantity until the user changes the left quantity.
            this.uomQtyTextField.setText(oriUomQtyText);
            this.confirmUomQtyTextField.setText(oriCfmUomQtyText);
            this.uomIdTextField.setText(oriUomIdText);

            // The code is set first, which makes the read binding look up a name. The next line
            // then replaces that name with the one stored on the line, so the stored name shows
            // until the code is edited.
            this.suppIdTextField.setText(prPool.getSuppId());
            this.suppNameTextField.setText(prPool.getSuppName());
            this.currIdComboBox.setSelectedItem(oriCurrId);
            this.currRateTextField.setText(oriCurrRateText);
            this.listPriceTextField.setText(oriListPriceText);
            this.netPriceTextField.setText(oriNetPriceText);
            this.discNumTextField.setText(oriDiscNumText);
            this.discChrTextField.setText(oriDiscChr);
            this.expDlyDateDatePicker.setDate(expDlyDate);
            // 右边的数据
            this.uomId2TextField.setText(oriUomIdText);

            // Right-hand currency, rate and prices start as copies of the original. A remainder
            // saved without edits keeps the original pricing, apart from the supplier, which
            // starts empty.
            this.currId2ComboBox.setSelectedItem(oriCurrId);
            this.currRate2TextField.setText(oriCurrRateText);
            this.listPrice2TextField.setText(oriListPriceText);
            this.netPrice2TextField.setText(oriNetPriceText);
            this.discNum2TextField.setText(oriDiscNumText);
            this.discChr2TextField.setText(oriDiscChr);
            this.expDlyDate2DatePicker.setDate(expDlyDate);
        } catch (Throwable t) {
            // A failure part way through leaves the fields filled so far. The remaining fields
            // stay empty, and postInit still goes on to set up listeners.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs on every key release in the left quantity field. It validates the left quantity texts,
     * warns when the left quantity exceeds the original, and rewrites the derived remainder.
     */
    private void refreshPrLine() {
        try {
            // Invalid text shows a message and leaves the remainder unchanged.
            boolean isPass = checkValidNumber(this.uomQtyTextField.getText());
            if (!isPass) {
                return;
            }
            // The confirm quantity is validated here although only the UOM quantity feeds the
            // remainder. A bad confirm quantity therefore also stops the remainder from updating
            // and shows the message on each keystroke.
            isPass = checkValidNumber(this.confirmUomQtyTextField.getText());
            if (!isPass) {
                return;
            }
            BigDecimal uomQty = uomQtyTextField.getText() == null || "".equals(uomQtyTextField.getText()) ? BigDecimal.ZERO : new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
            BigDecimal confirmUomQty = confirmUomQtyTextField.getText() == null || "".equals(confirmUomQtyTextField.getText()) ? BigDecimal.ZERO : new BigDecimal(confirmUomQtyTextField.getText().replaceAll(",", ""));
            // This only warns while typing. The same comparison in the OK handler is what blocks
            // saving.
            if (uomQty.compareTo(prPool.getUomQty()) > 0) {
                // The literal here is only the fallback text when no stored message exists for
                // this key.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "The uom qty is greater than ori uom qty", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            }
            // The right-hand quantity is always derived, never typed: the original UOM quantity
            // minus the left one. For example, 100 minus 30 shows 70. If the left quantity exceeds
            // the original, the warning above is shown but this line still runs and shows a
            // negative remainder.
            this.uomQty2TextField.setText(EpbSharedObjects.getQuantityFormat().format(prPool.getUomQty().subtract(uomQty)));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Shared by the typing check and by every check in the OK handler. It shows its own message on
     * failure, so callers only need to return when it gives false.
     */
    private boolean checkValidNumber(String numberValueString) {
        try {
            // Empty or null text counts as valid. Callers then read it as zero.
            if (numberValueString == null || "".equals(numberValueString)) {
                return true;
            }
            // The parsed value is discarded. Callers parse the same text again with the same comma
            // stripping, so anything accepted here also parses there.
            new BigDecimal(numberValueString.replaceAll(",", ""));
            return true;
        } catch (Throwable t) {
            // The message is looked up only on failure, under this dialog's app code and class
            // name.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Please input a valid number:", null);
            // The offending text is appended to the message so the user can see which value
            // failed.
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + numberValueString, epMsg.getMsgTitle());
            return false;
        }
    }

    /**
     * Asks the web service for a new record key for the second line. It returns null when the
     * service gives no answer, answers with a status other than OK, or returns a key that is not a
     * number. In the first two cases a message is shown first.
     */
    private BigDecimal getRecKey() {
        try {
            ReturnValueManager rvm = new EpbWebServiceConsumer().consumeGetRecKey(applicationHomeVariable.getHomeCharset());
            if (rvm == null) {
                // This text is fixed, not looked up as a message, so it is not translated.
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            } else {
                // Any status other than OK is shown to the user in formatted form, and no key is
                // returned.
                if (!"OK".equals(rvm.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                    return null;
                }
                String newKey = rvm == null ? null : rvm.getRecKey();
                // A key that is not a number throws here and is caught below, so the caller gets
                // null and stops before anything is written.
                return new BigDecimal(newKey);
            }
        } catch (Throwable t) {
            // Failures here print only to standard output and show nothing. The caller sees only
            // null and returns quietly.
            System.out.println("----throwable:" + t.getMessage());
            return null;
        }
    }

    /**
     * Only statements, result sets and connections are closed. Anything else, including null, is
     * ignored.
     */
    private void release(Object o) {
        try {
            if (o instanceof Statement) {
                ((Statement) o).close();
            } else if (o instanceof ResultSet) {
                ((ResultSet) o).close();
            } else if (o instanceof Connection) {
                ((Connection) o).close();
            }
        } catch (Throwable t) {
            // A failing close is logged and shown, and the next release call in the finally block
            // still runs.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Field initializers run before the constructor body, so this object exists when preInit fills
     * it. The reference never changes, while its content is set once in preInit and read by every
     * lookup, both list buttons and both supplier name converters.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * This starts as true, so any way of leaving the dialog other than a committed split reports
     * cancellation.
     */
    private boolean cancelled = true;
    /**
     * This is the dialog's own copy of the line being split, filled in the constructor.
     */
    private final PrPool prPool = new PrPool();

    public SplitDialog(com.solrolin.epbbns.bean.ApplicationHomeVariable ahv, PrPool prPool) {
        // The dialog is modal, with the shared shell frame as its owner, so code that shows it
        // waits until dispose is called.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(ahv);
        // The dialog works on its own line bean, created with the field. Edits and the two new
        // lines are built from this copy, not from the object the caller passed in.
        EpbBeansUtility.tryToCopyContent(prPool, this.prPool);
        // Widgets are built after the copy but before any field is filled. The bindings created
        // here are in place when initUi sets the supplier codes.
        initComponents();
        postInit();
    }

    /** @return false if the split was saved successfully,
     *  or true if the user hit the cancel button or closed the dialog */
    public boolean isCancelled() {
        // False only after both lines and their logs have been committed.
        return cancelled;
    }

// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        org.jdesktop.beansbinding.Binding binding;
        // One group holds both supplier name bindings and is bound at the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // Fields ending in 2 belong to the right-hand new line, fields starting with ori to the
        // read-only original row, and the rest to the left-hand kept line.
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        verticalSeparator = new javax.swing.JSeparator();
        netPriceLabel = new javax.swing.JLabel();
        netPriceTextField = new javax.swing.JTextField();
        discChrLabel = new javax.swing.JLabel();
        discChrTextField = new javax.swing.JTextField();
        discNumTextField = new javax.swing.JTextField();
        confirmUomQtyLabel = new javax.swing.JLabel();
        listPriceTextField = new javax.swing.JTextField();
        confirmUomQtyTextField = new javax.swing.JTextField();
        uomIdTextField = new javax.swing.JTextField();
        listPriceLabel = new javax.swing.JLabel();
        currIdLabel = new javax.swing.JLabel();
        currIdComboBox = new com.solrolin.epbrui.CurrencyComboBox();
        currRateTextField = new javax.swing.JTextField();
        suppIdLabel = new javax.swing.JLabel();
        suppIdTextField = new javax.swing.JTextField();
        suppNameTextField = new javax.swing.JTextField();
        suppIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        netPrice2Label = new javax.swing.JLabel();
        netPrice2TextField = new javax.swing.JTextField();
        discChr2Label = new javax.swing.JLabel();
        discChr2TextField = new javax.swing.JTextField();
        discNum2TextField = new javax.swing.JTextField();
        confirmUomQty2Label = new javax.swing.JLabel();
        listPrice2TextField = new javax.swing.JTextField();
        confirmUomQty2TextField = new javax.swing.JTextField();
        uomId2TextField = new javax.swing.JTextField();
        listPrice2Label = new javax.swing.JLabel();
        currId2Label = new javax.swing.JLabel();
        currId2ComboBox = new com.solrolin.epbrui.CurrencyComboBox();
        currRate2TextField = new javax.swing.JTextField();
        suppId2Label = new javax.swing.JLabel();
        suppId2TextField = new javax.swing.JTextField();
        suppName2TextField = new javax.swing.JTextField();
        suppId2LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        horizontalSeparator = new javax.swing.JSeparator();
        oriUomQtyLabel = new javax.swing.JLabel();
        oriUomQtyTextField = new javax.swing.JTextField();
        oriUomIdTextField = new javax.swing.JTextField();
        oriConfirmUomQtyLabel = new javax.swing.JLabel();
        oriConfirmUomIdTextField = new javax.swing.JTextField();
        oriConfirmUomQtyTextField = new javax.swing.JTextField();
        uomQtyLabel = new javax.swing.JLabel();
        uomQtyTextField = new javax.swing.JTextField();
        uomQty2Label = new javax.swing.JLabel();
        uomQty2TextField = new javax.swing.JTextField();
        expDlyDateLabel = new javax.swing.JLabel();
        expDlyDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        expDlyDate2DatePicker = new org.jdesktop.swingx.JXDatePicker();
        expDlyDate2Label = new javax.swing.JLabel();

        // Closing the window does nothing by itself. The listener below routes it through the
        // cancel path, so the flag is set and the dialog disposed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Cancel Dialog");
        // The dialog has a fixed size. pack at the end sizes it from the preferred sizes in the
        // layout below.
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Font style 1 is bold and 0 is plain, so buttons and labels here are bold 12-point
        // SansSerif and input fields are plain.
        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
        // OK runs the whole sequence of validation, confirmation and save in
        // doOkButtonActionPerformed.
        okButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        // Cancel shares its handler with the window close listener above.
        cancelButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        // The vertical separator divides the left-hand kept line from the right-hand new line.
        verticalSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);

        netPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        netPriceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");

        netPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        netPriceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        discChrLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discChrLabel.setText("Discount:");

        discChrTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discChrTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        // The numeric discount cannot be typed. Only the two price calculations and the price book
        // lookup write it.
        discNumTextField.setEditable(false);
        discNumTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discNumTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        confirmUomQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        confirmUomQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        confirmUomQtyLabel.setText("Confirm Qty:");

        listPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        listPriceTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        // The left confirm quantity is editable. It is checked for a valid number while typing,
        // but it does not affect the remainder.
        confirmUomQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        confirmUomQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        // The unit of measure cannot be changed here on either line.
        uomIdTextField.setEditable(false);
        uomIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        listPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        listPriceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currIdLabel.setText("Curr Id:");
        currIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        currIdLabel.setName("currIdLabel"); // NOI18N
        currIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));

        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        currRateTextField.setName("docIdTextField"); // NOI18N
        currRateTextField.setPreferredSize(new java.awt.Dimension(120, 23));

        suppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        suppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        suppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField"); // NOI18N
        suppIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // The supplier name cannot be typed. The binding below keeps it in step with the supplier
        // id.
        suppNameTextField.setEditable(false);
        suppNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppNameTextField.setName("vslIdNameTextField"); // NOI18N

        // The READ strategy copies only from the id field's text to the name field, never back.
        // Editing the name programmatically does not change the id.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, suppIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The supplier name is looked up from the typed supplier id within the home org, so the
        // same id in another org is not matched.
        binding.setConverter(new PostQueryConverter("Supplier", "suppId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The org id is read from the home settings at the moment the engine asks, not
                // captured when the binding is built.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        }
        );
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/procurepr/ui/resources/zoom.png"))); // NOI18N
        // Both supplier buttons use the same list id, so the two sides choose from the same
        // suppliers.
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);

        netPrice2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        netPrice2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        netPrice2Label.setText("Net Price:");

        netPrice2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        netPrice2TextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        discChr2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChr2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        discChr2Label.setText("Discount:");

        discChr2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discChr2TextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        // The right-hand numeric discount is read-only like the left one.
        discNum2TextField.setEditable(false);
        discNum2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discNum2TextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        confirmUomQty2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        confirmUomQty2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        confirmUomQty2Label.setText("Confirm Qty:");

        listPrice2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        listPrice2TextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        // The right confirm quantity is editable and starts empty. If it is left empty, the second
        // line is saved with zero.
        confirmUomQty2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        confirmUomQty2TextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        uomId2TextField.setEditable(false);
        uomId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        listPrice2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        listPrice2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        listPrice2Label.setText("List Price:");

        currId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        currId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        currId2Label.setText("Curr Id:");
        currId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        currId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        currId2Label.setName("currIdLabel"); // NOI18N
        currId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        currId2ComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));

        currRate2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRate2TextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        currRate2TextField.setName("docIdTextField"); // NOI18N
        currRate2TextField.setPreferredSize(new java.awt.Dimension(120, 23));

        suppId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        suppId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppId2Label.setText("Supplier Id:");
        suppId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        suppId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        suppId2Label.setName("vslIdLabel"); // NOI18N
        suppId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        suppId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppId2TextField.setName("vslIdTextField"); // NOI18N
        suppId2TextField.setPreferredSize(new java.awt.Dimension(150, 23));

        suppName2TextField.setEditable(false);
        suppName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppName2TextField.setName("vslIdNameTextField"); // NOI18N

        // The right-hand name binding is also read-only from id to name, and it uses its own
        // converter instance.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, suppId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), suppName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Same org-filtered name lookup for the right-hand supplier.
        binding.setConverter(new PostQueryConverter("Supplier", "suppId", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        }
        );
        bindingGroup.addBinding(binding);

        suppId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/procurepr/ui/resources/zoom.png"))); // NOI18N
        suppId2LovButton.setSpecifiedLovId("SUPPLIER");
        suppId2LovButton.setTextFieldForValueAtPosition1(suppId2TextField);

        oriUomQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        oriUomQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        oriUomQtyLabel.setText("Uom Qty:");

        // Every field on the original row is read-only. It only displays the line as it was when
        // the dialog opened.
        oriUomQtyTextField.setEditable(false);
        oriUomQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        oriUomQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        oriUomIdTextField.setEditable(false);
        oriUomIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        oriConfirmUomQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        oriConfirmUomQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        oriConfirmUomQtyLabel.setText("Confirm Qty:");

        oriConfirmUomIdTextField.setEditable(false);
        oriConfirmUomIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        oriConfirmUomQtyTextField.setEditable(false);
        oriConfirmUomQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        oriConfirmUomQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        uomQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        uomQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        uomQtyLabel.setText("Uom Qty:");

        // The left UOM quantity is the only editable quantity that changes the split. Each
        // keystroke in it recomputes the remainder.
        uomQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        uomQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        uomQty2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        uomQty2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        uomQty2Label.setText("Uom Qty:");

        // The remainder is read-only. refreshPrLine is the only code here that writes it, and the
        // OK handler reads it back from this field.
        uomQty2TextField.setEditable(false);
        uomQty2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        uomQty2TextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        expDlyDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        expDlyDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        expDlyDateLabel.setText("Exp Dly Date:");
        expDlyDateLabel.setName("expDlyDateLabel"); // NOI18N

        // The left delivery date cannot be edited, so the first line keeps the original date.
        expDlyDateDatePicker.setEditable(false);
        expDlyDateDatePicker.setName("expDlyDateDatePicker"); // NOI18N

        // The right picker keeps the default editable state. Its date is the one the second line
        // saves.
        expDlyDate2DatePicker.setName("expDlyDateDatePicker"); // NOI18N

        expDlyDate2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        expDlyDate2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        expDlyDate2Label.setText("Exp Dly Date:");
        expDlyDate2Label.setName("expDlyDateLabel"); // NOI18N

        // Horizontally, the top row puts the original quantity label and fields, a 38-pixel gap
        // and then the right-hand label column, which also holds the original confirm quantity
        // label. Below that, a 100-pixel left label column, the left fields, the vertical
        // separator and the right fields follow each other. The OK and Cancel buttons sit after a
        // 220-pixel gap.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(oriUomQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(oriUomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(oriUomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 98, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(38, 38, 38)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(uomQty2Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(suppId2Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(currId2Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(confirmUomQty2Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(listPrice2Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(discChr2Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(netPrice2Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(oriConfirmUomQtyLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(expDlyDate2Label, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                mainPanelLayout.createSequentialGroup().addComponent(confirmUomQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(confirmUomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                mainPanelLayout.createSequentialGroup().addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(currIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(currRateTextField, 0, 0, Short.MAX_VALUE).addComponent(uomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 98, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(listPriceLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(discChrLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(netPriceLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(netPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(listPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(discChrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(discNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 98, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(suppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(uomQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(uomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                mainPanelLayout.createSequentialGroup().addComponent(expDlyDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(expDlyDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(verticalSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(uomQty2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(suppId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(suppName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2)
                .addComponent(suppId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(confirmUomQty2TextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(currId2ComboBox, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(currRate2TextField, 0, 0, Short.MAX_VALUE).addComponent(uomId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 98, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(netPrice2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(listPrice2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(discChr2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(discNum2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 98, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(oriConfirmUomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2).addComponent(oriConfirmUomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 98, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addComponent(expDlyDate2DatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)).addContainerGap(22, Short.MAX_VALUE))))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 628, Short.MAX_VALUE).addComponent(horizontalSeparator)).addContainerGap())
                .addGroup(mainPanelLayout.createSequentialGroup().addGap(220, 220, 220)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE)));
        // Vertically, the zero-height dual label comes first, then the original row and the
        // horizontal separator. The two columns follow as 23-pixel rows with 2-pixel gaps, then
        // the delivery date pickers, with the vertical separator 200 pixels tall and the buttons
        // at the bottom.
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(dualLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(oriUomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(oriUomQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(oriUomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addComponent(oriConfirmUomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(oriConfirmUomQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(oriConfirmUomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup().addGap(2, 2, 2)
                .addComponent(horizontalSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(suppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(currRateTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(currIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(currIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(uomQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(uomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(uomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(confirmUomQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(confirmUomQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(listPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(listPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(discChrLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(discChrTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(discNumTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(netPriceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(netPriceTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(suppId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(suppId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(suppName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(suppId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(currRate2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(currId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(currId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(uomQty2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(uomQty2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(uomId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(confirmUomQty2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(confirmUomQty2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(listPrice2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(listPrice2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(discChr2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(discChr2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(discNum2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(netPrice2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(netPrice2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(expDlyDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(expDlyDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(expDlyDate2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(expDlyDate2DatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(verticalSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(10, 10, 10)));

        // The content pane holds only the main panel. It stretches horizontally from a default
        // width of 665 pixels and keeps its preferred height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 665, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE));

        // This sets only the accessible name. The visible title is set separately, once for the
        // window and again from the application settings after construction.
        getAccessibleContext().setAccessibleName("Split PR Line");

        // Bindings are started before the fields are filled in initUi, so the supplier names
        // appear from the initial ids.
        bindingGroup.bind();
        // Sizes the dialog from the preferred sizes above. setResizable(false) earlier keeps it at
        // that size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closing the window takes the same path as Cancel.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed
    private void doCancelButtonActionPerformed() {
        // Cancel and window close both land here and report cancellation to the caller.
        cancelled = true;
        dispose();
    }

    /**
     * Validates every numeric field, parses them, rejects a left quantity above the original, asks
     * for confirmation, builds two lines and two logs, fetches a key for the second line and saves
     * all four in one transaction. Each early return leaves the dialog open and the cancelled flag
     * true.
     */
    private void doOkButtonActionPerformed() {
        try {
            // Every numeric field is checked in turn. The first bad one shows its message and
            // stops the save, and empty fields count as valid.
            boolean isPass = checkValidNumber(this.uomQtyTextField.getText());
            if (!isPass) {
                return;
            }
            isPass = checkValidNumber(this.confirmUomQtyTextField.getText());
            if (!isPass) {
                return;
            }
            isPass = checkValidNumber(this.currRateTextField.getText());
            if (!isPass) {
                return;
            }
            isPass = checkValidNumber(this.listPriceTextField.getText());
            if (!isPass) {
                return;
            }
            isPass = checkValidNumber(this.netPriceTextField.getText());
            if (!isPass) {
                return;
            }
            // The read-only numeric discounts are checked as well, since the calculations and the
            // price lookup write them.
            isPass = checkValidNumber(this.discNumTextField.getText());
            if (!isPass) {
                return;
            }
            // The derived remainder is checked as well, then the right-hand confirm quantity, rate
            // and prices in the same order as on the left.
            isPass = checkValidNumber(this.uomQty2TextField.getText());
            if (!isPass) {
                return;
            }
            isPass = checkValidNumber(this.confirmUomQty2TextField.getText());
            if (!isPass) {
                return;
            }
            isPass = checkValidNumber(this.currRate2TextField.getText());
            if (!isPass) {
                return;
            }
            isPass = checkValidNumber(this.listPrice2TextField.getText());
            if (!isPass) {
                return;
            }
            isPass = checkValidNumber(this.netPrice2TextField.getText());
            if (!isPass) {
                return;
            }
            isPass = checkValidNumber(this.discNum2TextField.getText());
            if (!isPass) {
                return;
            }

            // Commas are stripped before parsing so formatted values like 1,250.5 are accepted.
            BigDecimal uomQty = uomQtyTextField.getText() == null || "".equals(uomQtyTextField.getText()) ? BigDecimal.ZERO : new BigDecimal(uomQtyTextField.getText().replaceAll(",", ""));
            BigDecimal confirmUomQty = confirmUomQtyTextField.getText() == null || "".equals(confirmUomQtyTextField.getText()) ? BigDecimal.ZERO : new BigDecimal(confirmUomQtyTextField.getText().replaceAll(",", ""));

            // Supplier id and name are saved exactly as the fields hold them. An empty id is not
            // rejected here.
            String suppId = this.suppIdTextField.getText();
            String suppName = this.suppNameTextField.getText();
            // With no currency selected, the line is saved with the org's home currency. The rate
            // field is still read as typed.
            String currId = this.currIdComboBox.getSelectedItem() == null ? EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()) : this.currIdComboBox.getSelectedItem().toString();
            // Every empty numeric field is saved as zero, not null. For example, a blank list
            // price becomes 0.
            BigDecimal currRate = currRateTextField.getText() == null || "".equals(currRateTextField.getText()) ? BigDecimal.ZERO : new BigDecimal(currRateTextField.getText().replaceAll(",", ""));
            BigDecimal listPrice = listPriceTextField.getText() == null || "".equals(listPriceTextField.getText()) ? BigDecimal.ZERO : new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            BigDecimal netPrice = netPriceTextField.getText() == null || "".equals(netPriceTextField.getText()) ? BigDecimal.ZERO : new BigDecimal(netPriceTextField.getText().replaceAll(",", ""));
            // The discount text is saved as shown, without comma stripping or a number check.
            String discChr = this.discChrTextField.getText();
            BigDecimal discNum = discNumTextField.getText() == null || "".equals(discNumTextField.getText()) ? BigDecimal.ZERO : new BigDecimal(discNumTextField.getText().replaceAll(",", ""));

            // The remainder is read back from its field, not recomputed, so it reflects the last
            // refreshPrLine run. If the left quantity was never edited, the field is empty and the
            // second line is saved with quantity 0.
            BigDecimal uomQty2 = uomQty2TextField.getText() == null || "".equals(uomQty2TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(uomQty2TextField.getText().replaceAll(",", ""));
            BigDecimal confirmUomQty2 = confirmUomQty2TextField.getText() == null || "".equals(confirmUomQty2TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(confirmUomQty2TextField.getText().replaceAll(",", ""));

            String suppId2 = this.suppId2TextField.getText();
            String suppName2 = this.suppName2TextField.getText();
            // The right-hand currency falls back to the home currency in the same way as the left.
            String currId2 = this.currId2ComboBox.getSelectedItem() == null ? EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()) : this.currId2ComboBox.getSelectedItem().toString();
            BigDecimal currRate2 = currRate2TextField.getText() == null || "".equals(currRate2TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(currRate2TextField.getText().replaceAll(",", ""));
            BigDecimal listPrice2 = listPrice2TextField.getText() == null || "".equals(listPrice2TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(listPrice2TextField.getText().replaceAll(",", ""));
            BigDecimal netPrice2 = netPrice2TextField.getText() == null || "".equals(netPrice2TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(netPrice2TextField.getText().replaceAll(",", ""));
            String discChr2 = this.discChr2TextField.getText();
            BigDecimal discNum2 = discNum2TextField.getText() == null || "".equals(discNum2TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(discNum2TextField.getText().replaceAll(",", ""));

            // This blocks a left quantity above the original. Equal is allowed, which leaves zero
            // on the right.
            if (uomQty.compareTo(prPool.getUomQty()) > 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "The uom qty is greater than ori uom qty", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            // ask for user confirmation before confirm
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SplitDialog.class.getSimpleName(), "MSG_ID_4", "Are you sure to split the selected prline?", "Confirm");
            int decision = com.solrolin.epbmsg.EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            // YES_NO_OPTION returns YES_OPTION, which has the same value as OK_OPTION, so a Yes
            // answer passes. No, or closing the prompt, ends without saving.
            if (JOptionPane.OK_OPTION != decision) {
                return;
            }

            // 处理中
            if (uomQty.compareTo(BigDecimal.ZERO) < 0 || uomQty2.compareTo(BigDecimal.ZERO) < 0) {
                return;
            }
            PrPool newPrPool1 = new PrPool();
            // Each new line starts as a full copy of the original. Only the fields set below
            // differ, so any column not listed here keeps its original value on both lines.
            EpbBeansUtility.tryToCopyContent(prPool, newPrPool1);
            newPrPool1.setSuppId(suppId);
            newPrPool1.setSuppName(suppName);
            newPrPool1.setCurrId(currId);
            newPrPool1.setCurrRate(currRate);
            newPrPool1.setListPrice(listPrice);
            newPrPool1.setNetPrice(netPrice);
            newPrPool1.setDiscChr(discChr);
            newPrPool1.setDiscNum(discNum);
            newPrPool1.setUomQty(uomQty);
            // The stock quantity is the UOM quantity times the ratio copied from the original
            // line. For example, 12 boxes at a ratio of 6 gives 72. As in the price lookup, a
            // missing ratio is treated as 1.
            newPrPool1.setStkQty(uomQty.multiply(newPrPool1.getUomRatio() == null ? BigDecimal.ONE : newPrPool1.getUomRatio()));
            newPrPool1.setConfirmUomQty(confirmUomQty);

            // The second line is built the same way from the dialog's copy of the original, so it
            // starts with the original's key, unit, ratio and other columns.
            PrPool newPrPool2 = new PrPool();
            EpbBeansUtility.tryToCopyContent(prPool, newPrPool2);
            newPrPool2.setSuppId(suppId2);
            newPrPool2.setSuppName(suppName2);
            newPrPool2.setCurrId(currId2);
            newPrPool2.setCurrRate(currRate2);
            newPrPool2.setListPrice(listPrice2);
            newPrPool2.setNetPrice(netPrice2);
            newPrPool2.setDiscChr(discChr2);
            newPrPool2.setDiscNum(discNum2);
            newPrPool2.setUomQty(uomQty2);
            // Same derivation for the second line. If the original is 100 at ratio 6, with 30 kept
            // on the left, the right gets 70 and a stock quantity of 420.
            newPrPool2.setStkQty(uomQty2.multiply(newPrPool2.getUomRatio() == null ? BigDecimal.ONE : newPrPool2.getUomRatio()));
            newPrPool2.setConfirmUomQty(confirmUomQty2);
            // Only the second line takes a date from a picker. The left picker is not editable, so
            // the first line keeps the original expected delivery date.
            newPrPool2.setExpDlyDate(this.expDlyDate2DatePicker.getDate());
            // Only the second line gets a fresh record key. The first line keeps the original key,
            // so saving it writes over the original row rather than adding a third line. If no key
            // comes back, nothing has been written yet and the dialog stays open.
            BigDecimal newKey = getRecKey();
            if (newKey == null) {
                return;
            }
            // This must happen before the log beans are copied below, so the second log carries
            // the new key and not the original one.
            newPrPool2.setRecKey(newKey);

            // The log beans start empty and are filled from the finished line beans below.
            PrPoolLog newPrPoolLog1 = new PrPoolLog();
            PrPoolLog newPrPoolLog2 = new PrPoolLog();
            // The log beans are copied from the final line beans, so they record the values after
            // every override above, including quantities, prices and key.
            EpbBeansUtility.tryToCopyContent(newPrPool1, newPrPoolLog1);
            EpbBeansUtility.tryToCopyContent(newPrPool2, newPrPoolLog2);

            // The list holds both lines first and then both logs, and the merge helper receives
            // them in that order on the same connection.
            List<Object> entityBeans = new ArrayList<Object>();
            entityBeans.add(newPrPool1);
            entityBeans.add(newPrPool2);
            entityBeans.add(newPrPoolLog1);
            entityBeans.add(newPrPoolLog2);

            Connection con = null;
            PreparedStatement ps = null;
            try {
                // Without a connection, the dialog stays open and nothing is saved.
                con = Engine.getAdHocConnection();
                if (con == null) {
                    return;
                }
                con.setAutoCommit(false);
                // Both lines and both logs go through one connection with auto-commit off, so they
                // are committed together at the next line or not at all.
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entityBeans, con);
                con.commit();
                // The success message is looked up under this dialog's app code, and only after
                // the commit has returned.
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", "Split successful.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                // The caller reads this flag through isCancelled. It becomes false only after the
                // commit and the success message, and any earlier return or exception leaves it
                // true.
                cancelled = false;
                // Disposing the dialog ends its modal wait and hands control back to the code that
                // showed it.
                dispose();
            } catch (Throwable t) {
                // This is logged without a message text. The exception itself carries the detail.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
                EpbExceptionMessenger.showExceptionMessage(t);
                // The rollback undoes whatever the merge wrote before the failure, and the dialog
                // stays open for another try.
                con.rollback();
            } finally {
                release(ps);
                // The connection is released whether the save succeeded or failed.
                release(con);
            }
        } catch (Throwable t) {
            // Failures outside the inner save block are logged and shown here, and the dialog
            // stays open with the cancelled flag still true.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton cancelButton;
    public javax.swing.JLabel confirmUomQty2Label;
    public javax.swing.JTextField confirmUomQty2TextField;
    public javax.swing.JLabel confirmUomQtyLabel;
    public javax.swing.JTextField confirmUomQtyTextField;
    /**
     * The right-hand currency combo's listener rewrites currRate2TextField and refreshes only the
     * right-hand prices.
     */
    public com.solrolin.epbrui.CurrencyComboBox currId2ComboBox;
    public javax.swing.JLabel currId2Label;
    /**
     * The left-hand currency combo is filled from the original line in initUi, before its listener
     * is attached.
     */
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JTextField currRate2TextField;
    public javax.swing.JTextField currRateTextField;
    public javax.swing.JLabel discChr2Label;
    public javax.swing.JTextField discChr2TextField;
    public javax.swing.JLabel discChrLabel;
    public javax.swing.JTextField discChrTextField;
    public javax.swing.JTextField discNum2TextField;
    public javax.swing.JTextField discNumTextField;
    public javax.swing.JLabel dualLabel1;
    /**
     * Only this picker's date is saved, and only on the second line.
     */
    public org.jdesktop.swingx.JXDatePicker expDlyDate2DatePicker;
    public javax.swing.JLabel expDlyDate2Label;
    public org.jdesktop.swingx.JXDatePicker expDlyDateDatePicker;
    public javax.swing.JLabel expDlyDateLabel;
    public javax.swing.JSeparator horizontalSeparator;
    public javax.swing.JLabel listPrice2Label;
    public javax.swing.JTextField listPrice2TextField;
    public javax.swing.JLabel listPriceLabel;
    public javax.swing.JTextField listPriceTextField;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JLabel netPrice2Label;
    public javax.swing.JTextField netPrice2TextField;
    public javax.swing.JLabel netPriceLabel;
    public javax.swing.JTextField netPriceTextField;
    public javax.swing.JButton okButton;
    public javax.swing.JTextField oriConfirmUomIdTextField;
    public javax.swing.JLabel oriConfirmUomQtyLabel;
    public javax.swing.JTextField oriConfirmUomQtyTextField;
    public javax.swing.JTextField oriUomIdTextField;
    public javax.swing.JLabel oriUomQtyLabel;
    public javax.swing.JTextField oriUomQtyTextField;
    public javax.swing.JLabel suppId2Label;
    public com.solrolin.epblovext.ui.GeneralLovButton suppId2LovButton;
    public javax.swing.JTextField suppId2TextField;
    public javax.swing.JLabel suppIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton suppIdLovButton;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JTextField suppName2TextField;
    public javax.swing.JTextField suppNameTextField;
    public javax.swing.JTextField uomId2TextField;
    public javax.swing.JTextField uomIdTextField;
    public javax.swing.JLabel uomQty2Label;
    /**
     * The remainder quantity is derived from the left quantity and read back by the OK handler.
     */
    public javax.swing.JTextField uomQty2TextField;
    public javax.swing.JLabel uomQtyLabel;
    public javax.swing.JTextField uomQtyTextField;
    public javax.swing.JSeparator verticalSeparator;
    /**
     * Holds both supplier name bindings. It is created and bound in initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
