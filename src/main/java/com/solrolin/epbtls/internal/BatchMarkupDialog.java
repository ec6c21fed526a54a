/*
 * Modal dialog that collects the parameters for a batch markup run: a markup percentage, a
 * round-up step, a type, a line type, a brand and eight category filters, and a zero-price,
 * non-zero-price or all-items filter. The constructor fills the dialog's own home-variable bean
 * from the caller's, reads the default-item app setting, builds the components, and then runs
 * postInit, which scopes the lookup buttons, picks the default price filter and calls
 * initConstants to fill two combos and enable or disable the six action buttons. An enabled action
 * button validates the markup, records a batch-type letter, clears the cancelled flag and disposes
 * the dialog. The caller then checks isCancelled and reads getParam, which turns every choice into
 * one caret-delimited key/value string. Closing the window disposes the dialog without clearing
 * the cancelled flag.
 */
package com.solrolin.epbtls.internal;

import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpSysConstantLang;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.jdesktop.beansbinding.BindingGroup;

/**
 * Implements Translatable through getAppCode. The dialog is modal over the shared shell frame, so
 * a caller that shows it blocks until one of the dispose paths runs. After that the caller reads
 * the outcome from isCancelled and getParam; nothing else is handed back.
 */
public class BatchMarkupDialog
        extends JDialog
        implements Translatable {

    public static final String MSG_ID_1 = "Number of items batch update: ";
    /**
     * Default English text passed with the key "MSG_ID_2" to the message lookup. Both getMarkup
     * and the purchase-discount handler show whatever text that lookup returns when the markup
     * entry is rejected.
     */
    public static final String MSG_ID_2 = "Please input a valid number";

    /**
     * The dialog's own home-variable bean. The constructor fills it from the caller's bean and
     * then sets its app code to EPBTLS. Its user, location, organisation and charset drive the
     * lookup-button scoping, the app-setting reads and the privilege checks below.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private boolean modified = false;
    /**
     * App code of the calling screen, captured in the constructor from the bean the caller passed.
     * App settings are read under this code, and privileges under this code with its last
     * character removed.
     */
    private String srcAppCode;
    /**
     * Starts true and is set false only by an action handler whose validation passed. Closing the
     * window therefore leaves the dialog reported as cancelled, and so does a rejected entry
     * followed by closing.
     */
    private boolean cancelled = true;
    /**
     * Letter recorded by the action handler that ran last: A purchase price to selling price, B
     * purchase discount to purchase price, C purchase price or discount to selling price, D item
     * cost, E standard cost, F selling price to selling price. It stays A if no handler ran.
     * getParam writes it as BATCH_TYPE.
     */
    private String batchType = "A";
    /**
     * Value of the BATCHMARKUPDEFITEM setting for the calling app, read once in the constructor
     * before initComponents and postInit. postInit maps "A" to the zero-price radio button and "B"
     * to the non-zero-price one. Any other value, null included, maps to All.
     */
    private final String batchmarkupDefItem;

    private final String ZEROPRICEITEMS = "A";
    private final String NONZEROPRICEITEMS = "B";

    /**
     * Code under which this dialog identifies itself. The constructor writes it into the dialog's
     * own home-variable bean, and the caller's code is kept in srcAppCode for settings and
     * privileges.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Runs after initComponents, because every component it touches is created there. Each lookup
     * button gets the home charset, location and organisation, so its list is scoped the same way
     * as the others. Then the default price filter is chosen and initConstants fills the combos.
     * Any throwable is logged and shown, and the steps after the failing one are skipped for this
     * call.
     */
    private void postInit() {
        try {
            // Applies the home user's UI properties to the whole dialog before the individual
            // components are configured.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            
            // The brand button and the eight category buttons each receive the same three
            // settings. A lookup button added later needs the same three calls to be scoped like
            // these.
            brandIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat4IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat5IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat6IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat7IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat8IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Only the charset is set on the type combo here; its table and column names were set
            // in initComponents.
            typeComboBox.setCharset(applicationHomeVariable.getHomeCharset());

            // Overrides the All selection that initComponents made. The three buttons share one
            // ButtonGroup, so selecting one clears the others. Example: a setting of "A" selects
            // zero-price items, and getParam then writes PRICE_TYPE as Z; a setting of "B" selects
            // non-zero-price items, and getParam writes N.
            if ("A".equals(batchmarkupDefItem)) {  //zero price items
                equalZoreRadioButton.setSelected(true);
            } else if ("B".equals(batchmarkupDefItem)) {  //nonzero price items
                notEqualZoreRadioButton.setSelected(true);
            } else { //all
                allRadioButton.setSelected(true);
            }

            // Called last, after the lookup buttons and the radio default are set. initConstants
            // has its own try/catch, so a failure inside it is reported there and does not reach
            // the catch below.
            initConstants();

        } catch (Throwable throwable) {
            // Logs at the globally configured level with the full throwable, then shows it to the
            // user. The constructor still returns normally, so the dialog can be shown with
            // whatever setup completed.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Rebuilds the line-type and round-up combos from fixed key lists, each with a renderer that
     * maps keys to display text, then enables or disables the six action buttons. The combo items
     * stay the raw keys, so getSelectedItem, and therefore getParam, returns a key such as "%" or
     * "0.05", while the list shows the mapped label.
     */
    private void initConstants() {
        try {
            // Clears whatever items the two combos already hold, so afterwards they contain only
            // the keys added below.
            lineTypeComboBox.removeAllItems();
            roundUpComboBox.removeAllItems();

            // Starts with English labels as fallbacks for the four line-type keys. A label is
            // replaced only when a translated row is found for the home charset.
            Map<String, String> lineTypeToValueMapping = new HashMap<String, String>();
            lineTypeToValueMapping.put("%", "All");
            lineTypeToValueMapping.put("S", "Stock Item");
            lineTypeToValueMapping.put("N", "Non-Stock Item With Code");
            lineTypeToValueMapping.put("M", "Non-Stock Item");

            // Items are added in the HashMap's iteration order, which is not tied to the order of
            // the puts above, so the combo order may differ from that listing. Replacing the value
            // of an existing key inside this loop is not a structural change, so the iteration
            // continues normally.
            for (String key : lineTypeToValueMapping.keySet()) {
                lineTypeComboBox.addItem(key);
                // Looks up the translated label for this key with table ENQDOC, column LINE_TYPE
                // and the home charset as the four bound parameters. It runs one query per key,
                // four in all.
                EpSysConstantLang epSysConstantLang = (EpSysConstantLang) EpbApplicationUtility.getSingleEntityBeanResult(EpSysConstantLang.class,
                        "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND VALUE = ? AND CHARSET = ?",
                        Arrays.asList(new Object[]{"ENQDOC", "LINE_TYPE", key, applicationHomeVariable.getHomeCharset()}));

                // When no row is found, the English fallback put above stays in place for this
                // key.
                if (epSysConstantLang != null) {
                    lineTypeToValueMapping.put(key, epSysConstantLang.getValueName());
                }
            }

            // The renderer replaces the cell text with the mapped label, while the combo's item
            // stays the key. A value that is not in the map, such as null when nothing is
            // selected, gets null text.
            lineTypeComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label =
                            (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

                    label.setText((String) lineTypeToValueMapping.get(value));

                    return label;
                }
            });

            // "%" is the key labelled All, so by default no line-type filter is chosen.
            lineTypeComboBox.setSelectedItem("%");

            // Each round-up key maps to itself, so the renderer shows the same text as the item.
            // The map therefore only limits what can be displayed: any value outside these twelve
            // keys renders with null text.
            final Map<String, String> maskToValueMapping = new HashMap<String, String>();
            maskToValueMapping.put("0.000001", "0.000001");
            maskToValueMapping.put("0.0001", "0.0001");
            maskToValueMapping.put("0.01", "0.01");
            maskToValueMapping.put("0.05", "0.05");
            maskToValueMapping.put("0.10", "0.10");
            maskToValueMapping.put("0.50", "0.50");
            maskToValueMapping.put("1.00", "1.00");
            maskToValueMapping.put("5.00", "5.00");
            maskToValueMapping.put("10.00", "10.00");
            maskToValueMapping.put("50.00", "50.00");
            maskToValueMapping.put("100.00", "100.00");
            maskToValueMapping.put("500.00", "500.00");


            // Added in ascending order, from 0.000001 to 500.00. The strings reach getParam
            // unchanged as ROUND_UP, so "0.10" keeps its trailing zero.
            roundUpComboBox.addItem("0.000001");
            roundUpComboBox.addItem("0.0001");
            roundUpComboBox.addItem("0.01");
            roundUpComboBox.addItem("0.05");
            roundUpComboBox.addItem("0.10");
            roundUpComboBox.addItem("0.50");
            roundUpComboBox.addItem("1.00");
            roundUpComboBox.addItem("5.00");
            roundUpComboBox.addItem("10.00");
            roundUpComboBox.addItem("50.00");
            roundUpComboBox.addItem("100.00");
            roundUpComboBox.addItem("500.00");

            roundUpComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(maskToValueMapping.get(value));
                    return label;
                }
            });
            // The default round-up step is 0.05. It is one of the keys added above, so the
            // selection takes effect.
            roundUpComboBox.setSelectedItem("0.05");

            // Six switches, one per action button, read for the calling app at the home location
            // and organisation. Only the exact value "Y" counts as on; null or any other text
            // disables the matching button below.
            String batchMarkup1Setting = BusinessUtility.getAppSetting(srcAppCode, applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "BATCHMARKUP1");
            String batchMarkup2Setting = BusinessUtility.getAppSetting(srcAppCode, applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "BATCHMARKUP2");
            String batchMarkup3Setting = BusinessUtility.getAppSetting(srcAppCode, applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "BATCHMARKUP3");
            String batchMarkup4Setting = BusinessUtility.getAppSetting(srcAppCode, applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "BATCHMARKUP4");
            String batchMarkup5Setting = BusinessUtility.getAppSetting(srcAppCode, applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "BATCHMARKUP5");
            String batchMarkup6Setting = BusinessUtility.getAppSetting(srcAppCode, applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "BATCHMARKUP6");

            // Drops the final character of the calling app code before the privilege checks, so a
            // code "ABCD" is checked as "ABC". An empty code makes substring throw; control then
            // jumps to the catch at the end of this method and skips the enable checks.
            String appCode = srcAppCode.substring(0, srcAppCode.length() - 1);
            // Four privileges checked for the home user and location. PURPRICE governs three
            // buttons; COSTPRICE, STDCOST and SALEPRICE govern one each.
            boolean costPricePri = BusinessUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), appCode, "COSTPRICE");
            boolean purPricePri = BusinessUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), appCode, "PURPRICE");
            boolean salePricePri = BusinessUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), appCode, "SALEPRICE");
            boolean stdCostPri = BusinessUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), appCode, "STDCOST");
            // A button stays enabled only when its setting is "Y" and its privilege is granted.
            // Example: BATCHMARKUP4 = "Y" with COSTPRICE denied still disables the item-cost
            // button. BATCHMARKUP1 = "N" disables the purchase-price button whatever PURPRICE
            // allows. This method only disables buttons and never re-enables them.
            if (!"Y".equals(batchMarkup1Setting) || !purPricePri) {
                purchasePriceToSellingPriceButton.setEnabled(false);
            }
            if (!"Y".equals(batchMarkup2Setting) || !purPricePri) {
                purchaseDiscountToPurchasePriceButton.setEnabled(false);
            }
            if (!"Y".equals(batchMarkup3Setting) || !purPricePri) {
                purchaseDiscountToSellingPriceButton.setEnabled(false);
            }
            if (!"Y".equals(batchMarkup4Setting) || !costPricePri) {
                itemCostToSellingPriceButton.setEnabled(false);
            }
            if (!"Y".equals(batchMarkup5Setting) || !stdCostPri) {
                stdCostToSellingPriceButton.setEnabled(false);
            }
            if (!"Y".equals(batchMarkup6Setting) || !salePricePri) {
                sellingPriceToSellingPriceButton.setEnabled(false);
            }
        } catch (Throwable throwable) {
            // Logs and shows any failure from the lookups, the settings or the privilege checks.
            // Buttons whose checks were not reached keep the enabled state they had before.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Parses the markup text field as a BigDecimal and accepts zero or any positive value.
     * Example: "12.5" returns 12.5 and "0" returns 0, while "-3" and "abc" both end in the catch.
     * On rejection it shows the MSG_ID_2 message, puts focus back on the field, selects all of its
     * text so the next typing replaces it, and returns null, which each caller treats as a signal
     * to stop.
     */
    private BigDecimal getMarkup() {
        try {
            BigDecimal markup = new BigDecimal(markupTextField.getText());
            // The bare Exception only routes a negative value into the same catch as a parse
            // failure. A null text also lands there, because the BigDecimal constructor throws on
            // null.
            if (markup.compareTo(BigDecimal.ZERO) < 0) {
                throw new Exception();
            }
            return markup;
        } catch (Throwable throwable) {
            // The charset comes from the shared objects rather than from this dialog's home bean.
            // MSG_ID_2 is passed both as the key and, through the constant, as the default text.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

            markupTextField.requestFocusInWindow();
            markupTextField.setSelectionStart(0);
            // The selection end is the text length, or 0 when the text is null, so null text
            // selects nothing instead of failing.
            markupTextField.setSelectionEnd(markupTextField.getText() == null ? 0 : markupTextField.getText().length());

            return null;
        }
    }

    /**
     * True unless an action handler passed validation and cleared it. Callers should check this
     * before relying on getParam.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Builds key^=^value pairs joined by ^ in a fixed order: MARKUP, ROUND_UP, TYPE, LINE_TYPE,
     * PRICE_TYPE, BATCH_TYPE, BRAND_ID, then CAT1_ID to CAT8_ID. Null combo items and null field
     * texts become empty strings. PRICE_TYPE is Z for zero-price, N for non-zero-price and %
     * otherwise. Example: markup 10, step 0.05, no type, line type %, zero-price, batch A and
     * brand B1 give
     * MARKUP^=^10^ROUND_UP^=^0.05^TYPE^=^^LINE_TYPE^=^%^PRICE_TYPE^=^Z^BATCH_TYPE^=^A^BRAND_ID^=^B1^CAT1_ID^=^
     * and so on. The markup is parsed again through getMarkup at call time.
     */
    public String getParam() {
        return "MARKUP" + "^=^" + getMarkup() + "^" + "ROUND_UP" + "^=^" + (roundUpComboBox.getSelectedItem() == null ? "" : roundUpComboBox.getSelectedItem()) + "^" + "TYPE" + "^=^" + (typeComboBox.getSelectedItem() == null ? "" : typeComboBox.getSelectedItem()) + "^" + "LINE_TYPE" + "^=^" + (lineTypeComboBox.getSelectedItem() == null ? "" : lineTypeComboBox.getSelectedItem()) + "^" + "PRICE_TYPE" + "^=^" +
                (equalZoreRadioButton.isSelected() ? "Z" : (notEqualZoreRadioButton.isSelected() ? "N" : "%")) + "^" + "BATCH_TYPE" + "^=^" + batchType + "^" + "BRAND_ID" + "^=^" + (brandIdTextField.getText() == null ? "" : brandIdTextField.getText()) + "^" + "CAT1_ID" + "^=^" + (cat1IdTextField.getText() == null ? "" : cat1IdTextField.getText()) + "^" + "CAT2_ID" + "^=^" + (cat2IdTextField.getText() == null ? "" : cat2IdTextField.getText()) + "^" + "CAT3_ID" + "^=^" + (cat3IdTextField.getText() == null ? "" : cat3IdTextField.getText()) + "^" + "CAT4_ID" + "^=^" +
                (cat4IdTextField.getText() == null ? "" : cat4IdTextField.getText()) + "^" + "CAT5_ID" + "^=^" + (cat5IdTextField.getText() == null ? "" : cat5IdTextField.getText()) + "^" + "CAT6_ID" + "^=^" + (cat6IdTextField.getText() == null ? "" : cat6IdTextField.getText()) + "^" + "CAT7_ID" + "^=^" + (cat7IdTextField.getText() == null ? "" : cat7IdTextField.getText()) + "^" + "CAT8_ID" + "^=^" + (cat8IdTextField.getText() == null ? "" : cat8IdTextField.getText());
    }

    /**
     * The only route for the window close box: initComponents sets DO_NOTHING_ON_CLOSE and sends
     * windowClosing here. It disposes the dialog without touching cancelled or batchType, so the
     * caller sees a cancelled dialog.
     */
    private void doFormWindowClosing() {
        try {
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Validates through getMarkup, which accepts any value of zero or above. On null it returns
     * with the dialog still open and the field text selected for correction. Otherwise it clears
     * cancelled, records batch type A and disposes the dialog.
     */
    private void doPurchasePriceToSellingPriceButtonActionPerformed() {
        try {
            BigDecimal markup = getMarkup();
            if (markup == null) {
                return;
            }
            // Both fields are set before dispose, so they are already in place when the blocked
            // caller resumes and reads them.
            cancelled = false;
            batchType = "A";
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Uses its own stricter check instead of getMarkup: the value must lie strictly between 0 and
     * 100. Example: "99.5" passes, while "0", "100" and "150" each show the MSG_ID_2 message and
     * return with the dialog open. Unlike getMarkup, a rejection here neither refocuses the field
     * nor selects its text. On success it records batch type B and closes the dialog.
     */
    private void doPurchaseDiscountToPurchasePriceButtonActionPerformed() {
        try {
            // A null text returns at once, with no message and the dialog still open.
            if (markupTextField.getText() == null) {
                return;
            }
            try {
                BigDecimal markup = new BigDecimal(markupTextField.getText());
                // Both bounds are excluded. Zero or less, and 100 or more, go to the inner catch
                // together with unparsable text.
                if (markup.compareTo(BigDecimal.ZERO) <= 0 || markup.compareTo(new BigDecimal("100")) >= 0) {
                    throw new Exception();
                }
            } catch (Throwable throwable) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // Ends the handler, so cancelled stays true and the dialog stays open for another
                // try.
                return;
            }

            cancelled = false;
            batchType = "B";
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs the purchase-price handler for validation, the cancelled flag and dispose, then
     * overwrites batchType with C. Because the assignment follows that call, the letter in place
     * when the dialog closes is C rather than A. If validation failed, cancelled stays true and
     * the dialog stays open, and a later button press records its own letter. No try/catch is
     * needed here, since the called handler catches its own failures.
     */
    private void doPurchaseDiscountToSellingPriceButtonActionPerformed() {
        doPurchasePriceToSellingPriceButtonActionPerformed();
        batchType = "C";
    }

    /**
     * Same pattern as the purchase-price handler: getMarkup accepts zero or more, a null result
     * keeps the dialog open, and success clears cancelled, records D and disposes.
     */
    private void doItemCostToSellingPriceButtonActionPerformed() {
        try {
            BigDecimal markup = getMarkup();
            if (markup == null) {
                return;
            }
            cancelled = false;
            batchType = "D";
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same validation through getMarkup. Success records batch type E before disposing; a rejected
     * value leaves the dialog open with the field text selected.
     */
    private void doStdCostToSellingPriceButtonActionPerformed() {
        try {
            BigDecimal markup = getMarkup();
            if (markup == null) {
                return;
            }
            cancelled = false;
            batchType = "E";
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same validation through getMarkup. Success records batch type F before disposing; a rejected
     * value leaves the dialog open with the field text selected.
     */
    private void doSellingPriceToSellingPriceButtonActionPerformed() {
        try {
            BigDecimal markup = getMarkup();
            if (markup == null) {
                return;
            }
            cancelled = false;
            batchType = "F";
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Creates new form BatchMarkupDialog
     */
    public BatchMarkupDialog(ApplicationHomeVariable applicationHomeVariable, Object headerEntityInstance, List entityInstanceList) {
        // Modal, owned by the shared shell frame, so showing it blocks the caller until dispose.
        super(EpbSharedObjects.getShellFrame(), true);

        // Fills this dialog's own bean from the caller's. srcAppCode is then read from the bean
        // that was passed in, and only the dialog's own bean has its app code set to EPBTLS.
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        this.srcAppCode = applicationHomeVariable.getHomeAppCode();
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        // Must be assigned here, because it is final and postInit reads it. It uses srcAppCode, so
        // it has to follow the assignment of srcAppCode.
        batchmarkupDefItem = BusinessUtility.getAppSetting(srcAppCode, this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "BATCHMARKUPDEFITEM");

        // initComponents creates every component that postInit configures, so these two calls
        // cannot be swapped.
        initComponents();
        postInit();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Collects the id-to-name bindings created below; they are all activated together by
        // bind() near the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        markupLabel = new javax.swing.JLabel();
        markupTextField = new javax.swing.JTextField();
        roundUpLabel = new javax.swing.JLabel();
        roundUpComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        typeLabel = new javax.swing.JLabel();
        typeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        brandIdLabel = new javax.swing.JLabel();
        brandIdTextField = new javax.swing.JTextField();
        brandNameTextField = new javax.swing.JTextField();
        brandIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat1IdLabel = new javax.swing.JLabel();
        cat1IdTextField = new javax.swing.JTextField();
        cat1NameTextField = new javax.swing.JTextField();
        cat2IdLabel = new javax.swing.JLabel();
        cat2IdTextField = new javax.swing.JTextField();
        cat2NameTextField = new javax.swing.JTextField();
        cat3IdLabel = new javax.swing.JLabel();
        cat3IdTextField = new javax.swing.JTextField();
        cat3NameTextField = new javax.swing.JTextField();
        cat4IdLabel = new javax.swing.JLabel();
        cat4IdTextField = new javax.swing.JTextField();
        cat4NameTextField = new javax.swing.JTextField();
        cat5IdLabel = new javax.swing.JLabel();
        cat5IdTextField = new javax.swing.JTextField();
        cat5NameTextField = new javax.swing.JTextField();
        cat6IdLabel = new javax.swing.JLabel();
        cat6IdTextField = new javax.swing.JTextField();
        cat6NameTextField = new javax.swing.JTextField();
        cat7IdLabel = new javax.swing.JLabel();
        cat7IdTextField = new javax.swing.JTextField();
        cat7NameTextField = new javax.swing.JTextField();
        cat8IdLabel = new javax.swing.JLabel();
        cat8IdTextField = new javax.swing.JTextField();
        cat8NameTextField = new javax.swing.JTextField();
        purchasePriceToSellingPriceButton = new javax.swing.JButton();
        purchaseDiscountToPurchasePriceButton = new javax.swing.JButton();
        purchaseDiscountToSellingPriceButton = new javax.swing.JButton();
        itemCostToSellingPriceButton = new javax.swing.JButton();
        stdCostToSellingPriceButton = new javax.swing.JButton();
        sellingPriceToSellingPriceButton = new javax.swing.JButton();
        lineTypeLabel = new javax.swing.JLabel();
        lineTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        cat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat4IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat5IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat6IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat7IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat8IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        allRadioButton = new javax.swing.JRadioButton();
        notEqualZoreRadioButton = new javax.swing.JRadioButton();
        equalZoreRadioButton = new javax.swing.JRadioButton();
        dualLabel2 = new javax.swing.JLabel();

        // The close box does nothing by itself. The window listener added next forwards the event
        // to doFormWindowClosing, which disposes the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Batch Change Markups");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        markupLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        markupLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        markupLabel.setText("Markup %:");

        markupTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Right-aligned entry for the markup. The handlers read its raw text and parse it only
        // when a button is pressed; nothing is checked while typing.
        markupTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        roundUpLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        roundUpLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        roundUpLabel.setText("Round Up:");

        roundUpComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Empty table and column names; the round-up combo's items come only from initConstants.
        roundUpComboBox.setSpecifiedColName("");
        roundUpComboBox.setSpecifiedTableName("");

        typeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        typeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        typeLabel.setText("Type:");

        typeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Table MARKUPLINE, column TYPE. initConstants neither clears nor fills this combo, and
        // getParam writes its selected item, or an empty string, as TYPE.
        typeComboBox.setSpecifiedColName("TYPE");
        typeComboBox.setSpecifiedTableName("MARKUPLINE");

        brandIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        brandIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        brandIdLabel.setText("Brand:");

        brandIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        // Read-only; its text comes from the binding on the brand id field.
        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // A read-write auto binding copies the brand id field's text into the name field through
        // the converter created for Stkbrand_Name, so the name field shows the converter's output
        // rather than the raw id.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, brandIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), brandNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkbrand_Name));
        bindingGroup.addBinding(binding);

        brandIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        // Lookup list STKBRAND writes its first value into the brand id field, and the binding
        // then updates the name field from it.
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        cat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat 1:");

        cat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The category bindings have no converter, so each category name field shows the same text
        // as its id field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat 2:");

        cat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat 3:");

        cat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat4IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat 4:");

        cat4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat5IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat 5:");

        cat5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat6IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat6IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat 6:");

        cat6IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat6IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat7IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat7IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat 7:");

        cat7IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat7IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        cat8IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat8IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat 8:");

        cat8IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cat8IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        purchasePriceToSellingPriceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // Label text only. Whether the button can be used is decided later by initConstants from
        // the BATCHMARKUP1 setting and the PURPRICE privilege.
        purchasePriceToSellingPriceButton.setText("From Pur Price To Sell Price");
        purchasePriceToSellingPriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                purchasePriceToSellingPriceButtonActionPerformed(evt);
            }
        });

        purchaseDiscountToPurchasePriceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        purchaseDiscountToPurchasePriceButton.setText("From Pur Disc To Pur Price");
        purchaseDiscountToPurchasePriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                purchaseDiscountToPurchasePriceButtonActionPerformed(evt);
            }
        });

        purchaseDiscountToSellingPriceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // This button's handler reuses the purchase-price handler and then records C; it is
        // governed by BATCHMARKUP3 and PURPRICE.
        purchaseDiscountToSellingPriceButton.setText("From Pur Price/Disc To Sell Price");
        purchaseDiscountToSellingPriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                purchaseDiscountToSellingPriceButtonActionPerformed(evt);
            }
        });

        itemCostToSellingPriceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        itemCostToSellingPriceButton.setText("From Item Cost To Sell Price");
        itemCostToSellingPriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                itemCostToSellingPriceButtonActionPerformed(evt);
            }
        });

        stdCostToSellingPriceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stdCostToSellingPriceButton.setText("From Std Cost To Sell Price");
        stdCostToSellingPriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stdCostToSellingPriceButtonActionPerformed(evt);
            }
        });

        sellingPriceToSellingPriceButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        sellingPriceToSellingPriceButton.setText("From Sell Price To Sell Price");
        sellingPriceToSellingPriceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sellingPriceToSellingPriceButtonActionPerformed(evt);
            }
        });

        lineTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lineTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lineTypeLabel.setText("Line Type:");

        // Same table and column settings as the type combo, but initConstants clears this combo
        // and fills it with its own four keys and renderer.
        lineTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lineTypeComboBox.setSpecifiedColName("TYPE");
        lineTypeComboBox.setSpecifiedTableName("MARKUPLINE");

        cat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        // Each category lookup, STKCAT1 to STKCAT8, writes its first value into its own id field
        // only.
        cat1IdLovButton.setSpecifiedLovId("STKCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat2IdLovButton.setSpecifiedLovId("STKCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        cat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat3IdLovButton.setSpecifiedLovId("STKCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        cat4IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat4IdLovButton.setSpecifiedLovId("STKCAT4");
        cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        cat5IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat5IdLovButton.setSpecifiedLovId("STKCAT5");
        cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        cat6IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat6IdLovButton.setSpecifiedLovId("STKCAT6");
        cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        cat7IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat7IdLovButton.setSpecifiedLovId("STKCAT7");
        cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        cat8IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        cat8IdLovButton.setSpecifiedLovId("STKCAT8");
        cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        // All three radio buttons share one ButtonGroup, so only one can be selected at a time.
        // All starts selected here, and postInit may move the selection.
        buttonGroup.add(allRadioButton);
        allRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        allRadioButton.setSelected(true);
        allRadioButton.setText("All");

        buttonGroup.add(notEqualZoreRadioButton);
        notEqualZoreRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        notEqualZoreRadioButton.setText("Non zero-price items");

        buttonGroup.add(equalZoreRadioButton);
        equalZoreRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        equalZoreRadioButton.setText("Zero-price items");

        // Rows use 60-wide labels and 80-wide id fields, name fields that stretch with the dialog,
        // and 23-wide lookup buttons in a trailing column. The action buttons and the combos
        // stretch across the full width.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(itemCostToSellingPriceButton, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                    .addComponent(purchaseDiscountToSellingPriceButton, 0, 295, Short.MAX_VALUE)
                    .addComponent(purchaseDiscountToPurchasePriceButton, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                    .addComponent(purchasePriceToSellingPriceButton, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE))
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(brandNameTextField, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat1NameTextField, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat2NameTextField, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat3NameTextField, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat4NameTextField, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat5NameTextField, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat6NameTextField, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat7NameTextField, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cat8NameTextField, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(14, Short.MAX_VALUE))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(allRadioButton, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(notEqualZoreRadioButton, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(equalZoreRadioButton, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 315, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(markupLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(roundUpLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(lineTypeLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lineTypeComboBox, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                    .addComponent(typeComboBox, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                    .addComponent(roundUpComboBox, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                    .addComponent(markupTextField, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE))
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(stdCostToSellingPriceButton, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(sellingPriceToSellingPriceButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Rows are 23 pixels high with 2-pixel gaps. The radio buttons follow in the order
        // zero-price, non-zero-price, All, and the six action buttons come after them. dualLabel2
        // is fixed at height 0.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(markupLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markupTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(1, 1, 1)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(roundUpLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(roundUpComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lineTypeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lineTypeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(equalZoreRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(notEqualZoreRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(allRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(purchasePriceToSellingPriceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(purchaseDiscountToPurchasePriceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(purchaseDiscountToSellingPriceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemCostToSellingPriceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(stdCostToSellingPriceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(sellingPriceToSellingPriceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        // The content pane holds only mainPanel, stretched in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Activates all bindings once they have all been added. pack then sizes the dialog to the
        // layout's preferred size.
        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Generated forwarder: the event is discarded and the logic lives in the do-method.
     */
    private void purchaseDiscountToPurchasePriceButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_purchaseDiscountToPurchasePriceButtonActionPerformed
        doPurchaseDiscountToPurchasePriceButtonActionPerformed();
    }//GEN-LAST:event_purchaseDiscountToPurchasePriceButtonActionPerformed

    private void purchasePriceToSellingPriceButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_purchasePriceToSellingPriceButtonActionPerformed
        doPurchasePriceToSellingPriceButtonActionPerformed();
    }//GEN-LAST:event_purchasePriceToSellingPriceButtonActionPerformed

    /**
     * Forwards the close-box event, the only route to doFormWindowClosing.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doFormWindowClosing();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Generated forwarder for the purchase-price-or-discount button.
     */
    private void purchaseDiscountToSellingPriceButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_purchaseDiscountToSellingPriceButtonActionPerformed
        doPurchaseDiscountToSellingPriceButtonActionPerformed();
    }//GEN-LAST:event_purchaseDiscountToSellingPriceButtonActionPerformed

    /**
     * Generated forwarder for the item-cost button.
     */
    private void itemCostToSellingPriceButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_itemCostToSellingPriceButtonActionPerformed
        doItemCostToSellingPriceButtonActionPerformed();
    }//GEN-LAST:event_itemCostToSellingPriceButtonActionPerformed

    /**
     * Generated forwarder for the standard-cost button.
     */
    private void stdCostToSellingPriceButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_stdCostToSellingPriceButtonActionPerformed
        doStdCostToSellingPriceButtonActionPerformed();
    }//GEN-LAST:event_stdCostToSellingPriceButtonActionPerformed

    /**
     * Generated forwarder for the selling-price button.
     */
    private void sellingPriceToSellingPriceButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_sellingPriceToSellingPriceButtonActionPerformed
        doSellingPriceToSellingPriceButtonActionPerformed();
    }//GEN-LAST:event_sellingPriceToSellingPriceButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JRadioButton allRadioButton;
    public JLabel brandIdLabel;
    public GeneralLovButton brandIdLovButton;
    /**
     * Filled by typing or by brandIdLovButton; getParam writes its text as BRAND_ID without
     * trimming.
     */
    public JTextField brandIdTextField;
    public JTextField brandNameTextField;
    /**
     * Groups the three price-filter radio buttons so exactly one stays selected.
     */
    private ButtonGroup buttonGroup;
    public JLabel cat1IdLabel;
    public GeneralLovButton cat1IdLovButton;
    /**
     * Filled by typing or by cat1IdLovButton; getParam writes its text as CAT1_ID, and the other
     * category id fields follow the same pattern.
     */
    public JTextField cat1IdTextField;
    public JTextField cat1NameTextField;
    public JLabel cat2IdLabel;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public JTextField cat2NameTextField;
    public JLabel cat3IdLabel;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public JTextField cat3NameTextField;
    public JLabel cat4IdLabel;
    public GeneralLovButton cat4IdLovButton;
    public JTextField cat4IdTextField;
    public JTextField cat4NameTextField;
    public JLabel cat5IdLabel;
    public GeneralLovButton cat5IdLovButton;
    public JTextField cat5IdTextField;
    public JTextField cat5NameTextField;
    public JLabel cat6IdLabel;
    public GeneralLovButton cat6IdLovButton;
    public JTextField cat6IdTextField;
    public JTextField cat6NameTextField;
    public JLabel cat7IdLabel;
    public GeneralLovButton cat7IdLovButton;
    public JTextField cat7IdTextField;
    public JTextField cat7NameTextField;
    public JLabel cat8IdLabel;
    public GeneralLovButton cat8IdLovButton;
    public JTextField cat8IdTextField;
    public JTextField cat8NameTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    /**
     * When selected, getParam writes PRICE_TYPE as Z; postInit selects it when the default-item
     * setting is "A".
     */
    public JRadioButton equalZoreRadioButton;
    public JButton itemCostToSellingPriceButton;
    /**
     * Holds line-type keys, not labels, so its selected item goes into getParam as a key such as
     * "%".
     */
    public GeneralSystemConstantComboBox lineTypeComboBox;
    public JLabel lineTypeLabel;
    public JPanel mainPanel;
    public JLabel markupLabel;
    /**
     * Source of the markup value; getMarkup and the purchase-discount handler parse its text each
     * time they run.
     */
    public JTextField markupTextField;
    /**
     * When selected, getParam writes PRICE_TYPE as N; postInit selects it when the default-item
     * setting is "B".
     */
    public JRadioButton notEqualZoreRadioButton;
    public JButton purchaseDiscountToPurchasePriceButton;
    public JButton purchaseDiscountToSellingPriceButton;
    public JButton purchasePriceToSellingPriceButton;
    /**
     * Holds one of the twelve round-up strings, which getParam passes through unchanged as
     * ROUND_UP.
     */
    public GeneralSystemConstantComboBox roundUpComboBox;
    public JLabel roundUpLabel;
    public JButton sellingPriceToSellingPriceButton;
    public JButton stdCostToSellingPriceButton;
    public GeneralSystemConstantComboBox typeComboBox;
    public JLabel typeLabel;
    /**
     * Owns the nine id-to-name bindings created in initComponents.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
