/*
 * Shows a Swing form that gathers the inputs for a batch price calculation and checks them before
 * it closes. The constructor builds the components, then postInit translates the texts, fills the
 * currency and rounding lists, attaches the checkbox and document listeners and sets defaults, in
 * that order, because each step uses what the earlier ones built. Each value field stays read-only
 * until its checkbox is ticked. Leaving an other-cost field rewrites the read-only freight charge
 * from the eight percentages, which are added or, when otherCostSetting is "B", compounded. doOK
 * checks markup, discount and, under some app settings, the recomputed charge, and it clears the
 * cancelled flag only when every check passes.
 */
package com.solrolin.app.spbstkn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpCurr;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Dialog for entering batch price-calculation inputs: currency and rate, markup, eight other-cost
 * percentages, rounding step, discount and the choice between calculating markup or list price.
 * Callers read the values through the getters after it closes, and must check isCancelled() first.
 */
public class SalepbBatchSpecifyPriceCalculatorView extends View {

    /**
     * The body is empty. The view opens no connections and keeps no caches of its own, so disposal
     * has nothing extra to release, and the listeners stay attached to the view's own components.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Throws if no currency is selected, which can happen when the organisation has no currencies.
     */
    public String getPurCurrId() {
        return currIdComboBox.getSelectedItem().toString();
    }

    /**
     * The getters return raw field text, which may include grouping commas or be empty. Callers
     * parse the text themselves.
     */
    public String getPurCurrRate() {
        return currRateTextField.getText();
    }

    /**
     * Returns the text last written by doCalculateByOtherCostTrigger or setFreightCharge,
     * formatted by the shared unit-price format and possibly containing grouping commas. Unlike
     * the check made on OK, it reflects the last focus-lost recalculation and not necessarily the
     * current other-cost fields.
     */
    public String getFreightCharge() {
        return freightChargeTextField.getText();
    }

    /**
     * The text is returned whether or not markupCheckBox is ticked. When the box is unticked, the
     * field still holds its initial "0" or whatever setMarkup put there, so callers pair it with
     * getMarkupCheck to learn whether the user chose a new markup.
     */
    public String getMarkup() {
        return markupTextField.getText();
    }

    /**
     * The eight other-cost getters map one to one onto their fields. A field may be empty, which
     * both checkFreightChargeValid and doCalculateByOtherCostTrigger count as zero, or may hold
     * commas that those methods strip before parsing.
     */
    public String getOtherCost1() {
        return otherCost1TextField.getText();
    }

    public String getOtherCost2() {
        return otherCost2TextField.getText();
    }

    public String getOtherCost3() {
        return otherCost3TextField.getText();
    }

    public String getOtherCost4() {
        return otherCost4TextField.getText();
    }

    public String getOtherCost5() {
        return otherCost5TextField.getText();
    }

    public String getOtherCost6() {
        return otherCost6TextField.getText();
    }

    public String getOtherCost7() {
        return otherCost7TextField.getText();
    }

    public String getOtherCost8() {
        return otherCost8TextField.getText();
    }

    /**
     * Returns the chosen rounding step as text, such as "0.05", or an empty string when nothing is
     * selected.
     */
    public String getMask() {
        // The text is one of the twelve step strings added in customizeUI, so a caller can pass it
        // straight to new BigDecimal. For example, "0.05" gives a step with scale 2, and "500.00"
        // gives 500 with scale 2.
        String mask = roundUpComboBox.getSelectedItem() == null ? "" : roundUpComboBox.getSelectedItem().toString();
        return mask;
    }

    /**
     * Returns the raw discount number text from discTextField, as filled by defValue or typed by
     * the user, and not the "12.5%" form built by getDiscountChr. doOK has already required that
     * this text parses as a number.
     */
    public String getDiscChr() {
        return discTextField.getText();
    }

    /**
     * Changing the selected currency goes through the combo box's action listener, which looks up
     * today's purchase rate and can overwrite the rate field. Call this before setPurCurrRate so
     * that an explicit rate is not replaced afterwards.
     */
    public void setPurCurrId(String purCurrId) {
        currIdComboBox.setSelectedItem(purCurrId);
    }

    /**
     * Writes the rate without touching currRateCheckBox, so the field stays read-only for the user
     * unless that box is ticked. A later change of selected currency can replace this text with
     * the looked-up rate.
     */
    public void setPurCurrRate(String purCurrRate) {
        currRateTextField.setText(purCurrRate);
    }

    /**
     * Writes straight into the read-only charge field. The next focus loss on any other-cost field
     * overwrites it, and the check on OK recomputes the charge from the other-cost fields instead
     * of reading this text.
     */
    public void setFreightCharge(String freightCharge) {
        freightChargeTextField.setText(freightCharge);
    }

    /**
     * The value must survive doOK's checks: an empty string fails checkNumberValid, and under
     * MARKUP "A" anything of 100 or more, such as "100.00", is painted red and blocks closing.
     */
    public void setMarkup(String markup) {
        markupTextField.setText(markup);
    }

    /**
     * Enables or disables only the OK button; the Enter key binding still runs okAction.
     */
    public void setCanOK(boolean canOK) {
        okButton.setEnabled(canOK);
    }

    /**
     * The other-cost setters do not recalculate the freight charge. The displayed charge changes
     * only when an other-cost field loses focus, but checkFreightChargeValid recomputes from these
     * fields on OK in any case.
     */
    public void setOtherCost1(String otherCost1) {
        otherCost1TextField.setText(otherCost1);
    }

    public void setOtherCost2(String otherCost2) {
        otherCost2TextField.setText(otherCost2);
    }

    public void setOtherCost3(String otherCost3) {
        otherCost3TextField.setText(otherCost3);
    }

    public void setOtherCost4(String otherCost4) {
        otherCost4TextField.setText(otherCost4);
    }

    public void setOtherCost5(String otherCost5) {
        otherCost5TextField.setText(otherCost5);
    }

    public void setOtherCost6(String otherCost6) {
        otherCost6TextField.setText(otherCost6);
    }

    public void setOtherCost7(String otherCost7) {
        otherCost7TextField.setText(otherCost7);
    }

    public void setOtherCost8(String otherCost8) {
        otherCost8TextField.setText(otherCost8);
    }

    /**
     * The check getters report whether the user ticked the box to supply a new value. The item
     * listeners in setupListener read the same getters to decide whether each field is editable.
     */
    public boolean getCurrRateCheck() {
        return currRateCheckBox.isSelected();
    }

    public boolean getDiscCheck() {
        return discCheckBox.isSelected();
    }

    public boolean getMarkupCheck() {
        return markupCheckBox.isSelected();
    }

    /**
     * After postInit, this and getListPriceCalculateCheck are kept opposite by the paired
     * listeners in setupListener. The list-price box starts ticked, so this starts false.
     */
    public boolean getMarkupCalculateCheck() {
        return markupCalculateCheckBox.isSelected();
    }

    public boolean getOtherCost1Check() {
        return otherCost1CheckBox.isSelected();
    }

    public boolean getOtherCost2Check() {
        return otherCost2CheckBox.isSelected();
    }

    public boolean getOtherCost3Check() {
        return otherCost3CheckBox.isSelected();
    }

    public boolean getOtherCost4Check() {
        return otherCost4CheckBox.isSelected();
    }

    public boolean getOtherCost5Check() {
        return otherCost5CheckBox.isSelected();
    }

    public boolean getOtherCost6Check() {
        return otherCost6CheckBox.isSelected();
    }

    public boolean getOtherCost7Check() {
        return otherCost7CheckBox.isSelected();
    }

    public boolean getOtherCost8Check() {
        return otherCost8CheckBox.isSelected();
    }

    /**
     * Starts true, because postInit ends by selecting this box. It also becomes true whenever the
     * user ticks markupCheckBox.
     */
    public boolean getListPriceCalculateCheck() {
        return listPriceCalculateCheckBox.isSelected();
    }

    /**
     * Order matters here. Listeners are added after customizeUI fills the combo boxes, so the
     * filling itself triggers no item logic. The final setSelected(true) comes after
     * setupListener, so its item listener clears markupCalculateCheckBox and the two boxes start
     * opposite.
     */
    private void postInit() {
        // setAction also replaces the "OK" and "Cancel" button texts from initComponents with the
        // action names read from the bundle, and ties each button's enabled state to its action.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter anywhere in the view submits through okAction, and Escape cancels through
        // cancelAction.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        // These bundle texts replace the English defaults set in initComponents.
        // ResourceBundle.getString throws MissingResourceException for an absent key, which would
        // abort construction at this point.
        currIdLabel.setText(bundle.getString("LABEL_CURR_ID"));
        freightChargeLabel.setText(bundle.getString("LABEL_FREIGHT_CHARGE"));
        markupLabel.setText(bundle.getString("LABEL_MARKUP"));
        otherCost1Label.setText(bundle.getString("LABEL_OTHER_COST1"));
        otherCost2Label.setText(bundle.getString("LABEL_OTHER_COST2"));
        otherCost3Label.setText(bundle.getString("LABEL_OTHER_COST3"));
        otherCost4Label.setText(bundle.getString("LABEL_OTHER_COST4"));
        otherCost5Label.setText(bundle.getString("LABEL_OTHER_COST5"));
        otherCost6Label.setText(bundle.getString("LABEL_OTHER_COST6"));
        otherCost7Label.setText(bundle.getString("LABEL_OTHER_COST7"));
        otherCost8Label.setText(bundle.getString("LABEL_OTHER_COST8"));
        roundUpLabel.setText(bundle.getString("LABEL_ROUND_UP"));
        discLabel.setText(bundle.getString("LABEL_DISC_CHR"));
        listPriceLabel.setText(bundle.getString("LABEL_LIST_PRICE"));
        // The tooltips set in initComponents are replaced here by bundle texts, one for each
        // checkbox, so both places must be kept in step when a checkbox is added.
        currRateCheckBox.setToolTipText(bundle.getString("STRING_ENTER_CURR"));
        markupCheckBox.setToolTipText(bundle.getString("STRING_ENTER_MARKUP"));
        markupCalculateCheckBox.setToolTipText(bundle.getString("STRING_CALCULATE_MARKUP"));
        otherCost1CheckBox.setToolTipText(bundle.getString("STRING_ENTER_OTHER_COST1"));
        otherCost2CheckBox.setToolTipText(bundle.getString("STRING_ENTER_OTHER_COST2"));
        otherCost3CheckBox.setToolTipText(bundle.getString("STRING_ENTER_OTHER_COST3"));
        otherCost4CheckBox.setToolTipText(bundle.getString("STRING_ENTER_OTHER_COST4"));
        otherCost5CheckBox.setToolTipText(bundle.getString("STRING_ENTER_OTHER_COST5"));
        otherCost6CheckBox.setToolTipText(bundle.getString("STRING_ENTER_OTHER_COST6"));
        otherCost7CheckBox.setToolTipText(bundle.getString("STRING_ENTER_OTHER_COST7"));
        otherCost8CheckBox.setToolTipText(bundle.getString("STRING_ENTER_OTHER_COST8"));
        listPriceCalculateCheckBox.setToolTipText(bundle.getString("STRING_CALCULATE_LIST_PRICE"));
        // customizeUI must come after initComponents, because it fills combo boxes that
        // initComponents creates. The currency box's action listener is already attached at this
        // point.
        customizeUI();
        setupListener();
        setupTriggers();
        // defValue receives this view's own copy of the caller's map, which the constructor
        // filled.
        defValue(parametersMap);
        // When the CALPRICECURRRATE app setting is unset, "B" is used.
        calPriceCurrRateSetting = BusinessUtility.getAppSetting(applicationHome, "CALPRICECURRRATE");
        calPriceCurrRateSetting = calPriceCurrRateSetting == null ? "B" : calPriceCurrRateSetting;
        // When the CALPRICEOTHER app setting is unset, "N" is used.
        calpriceotherSetting = BusinessUtility.getAppSetting(applicationHome, "CALPRICEOTHER");
        calpriceotherSetting = calpriceotherSetting == null ? "N" : calpriceotherSetting;
        // Value fields start read-only. Each becomes editable only while its checkbox is ticked;
        // see setupListener.
        currRateTextField.setEditable(false);
        markupTextField.setEditable(false);
        markupTextField.setEditable(false);
        otherCost1TextField.setEditable(false);
        otherCost2TextField.setEditable(false);
        otherCost3TextField.setEditable(false);
        otherCost4TextField.setEditable(false);
        otherCost5TextField.setEditable(false);
        otherCost6TextField.setEditable(false);
        otherCost7TextField.setEditable(false);
        otherCost8TextField.setEditable(false);
        discTextField.setEditable(false);
        // Fires the listPriceCalculateCheckBox listener, which unticks markupCalculateCheckBox.
        listPriceCalculateCheckBox.setSelected(true);
    }

    /**
     * Loads the organisation's currencies, ordered by id, and offers twelve fixed rounding steps.
     * The initial step is preselected from the UNITPRICEROUND setting.
     */
    private void customizeUI() {
        // Clearing both lists first keeps a repeated call from adding duplicate entries. While the
        // currency list is emptied, the action listener sees a null selection and returns without
        // looking up a rate.
        currIdComboBox.removeAllItems();
        roundUpComboBox.removeAllItems();
        // The map is captured by the anonymous renderer below, so it must be final and lives as
        // long as the renderer. Each entry maps an id to itself.
        final Map<String, String> currIdToNameMapping = new HashMap<>();
        // There is no space before ORDER BY in the concatenated string; the query relies on the
        // closing "?" to separate the two clauses.
        final List epCurrs = LocalPersistence.getResultList(EpCurr.class, "SELECT * FROM EP_CURR WHERE ORG_ID = ?" + "ORDER BY CURR_ID ASC", new Object[]{
            applicationHome.getOrgId()
        });
        if (epCurrs != null && !epCurrs.isEmpty()) {
            for (Object object : epCurrs) {
                EpCurr epCurr = (EpCurr) object;
                currIdComboBox.addItem(epCurr.getCurrId());
                // The id maps to itself, so the renderer shows the currency id unchanged.
                currIdToNameMapping.put(epCurr.getCurrId(), epCurr.getCurrId());
            }
            // The renderer is installed only when at least one currency was found.
            currIdComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    // The super call keeps the list's selection colours and font, and only the
                    // text is replaced by the map lookup. A value absent from the map, including
                    // null when nothing is selected, renders with no text, because HashMap.get
                    // returns null.
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(currIdToNameMapping.get(value));
                    return label;
                }
            });
        }
        epCurrs.clear();
        // The map is filled with identity pairs alongside the items, so the renderer below shows
        // each step string as it stands.
        Map<String, String> maskToValueMapping = new HashMap<String, String>();
        // Offers rounding steps from 0.000001 up to 500.00, in ascending order. The strings double
        // as the combo items, so the values used in setSelectedItem below must match them exactly.
        for (int i = 1; i <= 12; i++) {
            String value = i == 1 ? "0.000001"
                    : i == 2 ? "0.0001"
                            : i == 3 ? "0.01"
                                    : i == 4 ? "0.05"
                                            : i == 5 ? "0.10"
                                                    : i == 6 ? "0.50"
                                                            : i == 7 ? "1.00" : i == 8 ? "5.00" : i == 9 ? "10.00" : i == 10 ? "50.00" : i == 11 ? "100.00" : "500.00";
            // Items are added in loop order, so the list runs from the finest step to the
            // coarsest. The first addItem into the empty list may make "0.000001" the selection
            // until the setting-based choice below replaces it.
            roundUpComboBox.addItem(value);
            maskToValueMapping.put(value, value);
        }
        roundUpComboBox.setRenderer(new BasicComboBoxRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // Renders like the currency renderer: the label keeps the selection styling and
                // shows the mapped text, which here equals the step string itself.
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                label.setText(maskToValueMapping.get(value));
                return label;
            }
        });
        // Defaults to 2 decimal places when the setting is missing or not an integer, because any
        // parse failure is swallowed.
        int unitPriceRound = 2;
        try {
            unitPriceRound = Integer.parseInt(BusinessUtility.getSetting("UNITPRICEROUND"));
        } catch (Throwable throwable) {
        }
        // Maps decimal places to a step: 1 → "1.00", 2 → "0.01", 4 → "0.0001", 6 → "0.000001". Any
        // other value, such as 0, 3 or 5, falls back to "0.05".
        if (unitPriceRound == 1) {
            roundUpComboBox.setSelectedItem("1.00");
        } else if (unitPriceRound == 2) {
            roundUpComboBox.setSelectedItem("0.01");
        } else if (unitPriceRound == 4) {
            roundUpComboBox.setSelectedItem("0.0001");
        } else if (unitPriceRound == 6) {
            roundUpComboBox.setSelectedItem("0.000001");
        } else {
            roundUpComboBox.setSelectedItem("0.05");
        }
    }

    /**
     * Each "enter new value" checkbox unlocks its field while ticked. markupCalculateCheckBox and
     * listPriceCalculateCheckBox are kept opposite to each other.
     */
    private void setupListener() {
        // Unticking does not restore an earlier value. Whatever was typed or looked up stays in
        // the field and is still returned by getPurCurrRate and getPurCurrId.
        currRateCheckBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // The currency rate checkbox unlocks both the currency choice and the rate.
                if (getCurrRateCheck()) {
                    currIdComboBox.setEditable(true);
                    currRateTextField.setEditable(true);
                } else {
                    currIdComboBox.setEditable(false);
                    currRateTextField.setEditable(false);
                }
            }
        });
        // The discount field is filled by defValue and starts read-only. Ticking this box lets the
        // user overtype that default, and unticking locks the field again with its current text.
        discCheckBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                if (getDiscCheck()) {
                    discTextField.setEditable(true);
                } else {
                    discTextField.setEditable(false);
                }
            }
        });
        // The other-cost fields stay focusable while read-only, so tabbing through them still
        // fires their focus-lost handlers and recalculates the freight charge even when no box is
        // ticked.
        otherCost1CheckBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                if (getOtherCost1Check()) {
                    otherCost1TextField.setEditable(true);
                } else {
                    otherCost1TextField.setEditable(false);
                }
            }
        });
        otherCost2CheckBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                if (getOtherCost2Check()) {
                    otherCost2TextField.setEditable(true);
                } else {
                    otherCost2TextField.setEditable(false);
                }
            }
        });
        otherCost3CheckBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                if (getOtherCost3Check()) {
                    otherCost3TextField.setEditable(true);
                } else {
                    otherCost3TextField.setEditable(false);
                }
            }
        });
        otherCost4CheckBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                if (getOtherCost4Check()) {
                    otherCost4TextField.setEditable(true);
                } else {
                    otherCost4TextField.setEditable(false);
                }
            }
        });
        otherCost5CheckBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                if (getOtherCost5Check()) {
                    otherCost5TextField.setEditable(true);
                } else {
                    otherCost5TextField.setEditable(false);
                }
            }
        });
        otherCost6CheckBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                if (getOtherCost6Check()) {
                    otherCost6TextField.setEditable(true);
                } else {
                    otherCost6TextField.setEditable(false);
                }
            }
        });
        otherCost7CheckBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                if (getOtherCost7Check()) {
                    otherCost7TextField.setEditable(true);
                } else {
                    otherCost7TextField.setEditable(false);
                }
            }
        });
        otherCost8CheckBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                if (getOtherCost8Check()) {
                    otherCost8TextField.setEditable(true);
                } else {
                    otherCost8TextField.setEditable(false);
                }
            }
        });
        // Ticking forces list-price calculation on. Unticking only locks the field and leaves both
        // calculation boxes as they are.
        markupCheckBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {

                if (getMarkupCheck()) {
                    markupTextField.setEditable(true);
                    // Entering a new markup forces list-price calculation, which in turn unticks
                    // markupCalculateCheckBox.
                    listPriceCalculateCheckBox.setSelected(true);
                } else {
                    markupTextField.setEditable(false);
                }
            }
        });
        // Example trace: the user ticks markupCalculateCheckBox. This listener unticks the
        // list-price box, whose own listener then sets markupCalculateCheckBox to true, which it
        // already is, so no further event fires and the boxes settle as markup true and list price
        // false.
        markupCalculateCheckBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {

                // These two listeners set each other's box to the opposite state. This does not
                // loop, because JCheckBox fires an item event only when its state actually
                // changes.
                if (getMarkupCalculateCheck()) {
                    listPriceCalculateCheckBox.setSelected(false);
                } else {
                    listPriceCalculateCheckBox.setSelected(true);
                }
            }
        });
        // At the end of postInit this box is set to true, which calls this listener. It unticks
        // markupCalculateCheckBox, which is already false, so no event follows and the form starts
        // in list-price mode.
        listPriceCalculateCheckBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {

                if (getListPriceCalculateCheck()) {
                    markupCalculateCheckBox.setSelected(false);
                } else {
                    markupCalculateCheckBox.setSelected(true);
                }
            }
        });
    }

    /**
     * Resets foreground colours to black as soon as the user edits a field that doOK may have
     * painted red.
     */
    private void setupTriggers() {
        // Foreground colour and border are separate error markers. doOK's range checks paint the
        // foreground red, and these listeners reset only that. The red border from
        // checkNumberValid stays until the field passes that check again.
        markupTextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                markupTextField.setForeground(Color.BLACK);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                markupTextField.setForeground(Color.BLACK);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                markupTextField.setForeground(Color.BLACK);
            }
        });
        // Editing any other-cost field clears the red on the freight charge, since that charge is
        // derived from these fields.
        otherCost1TextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }
        });
        // Each other-cost field gets the same three-way reset. Insert, remove and attribute
        // changes all count as edits.
        otherCost2TextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }
        });
        otherCost3TextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }
        });
        otherCost4TextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }
        });
        otherCost5TextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }
        });
        otherCost6TextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }
        });
        otherCost7TextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }
        });
        otherCost8TextField.getDocument().addDocumentListener(new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                freightChargeTextField.setForeground(Color.BLACK);
            }
        });
    }

    /**
     * Recomputes the combined other-cost charge from the text fields instead of reading
     * freightChargeTextField. The result therefore does not depend on whether a focus-lost
     * recalculation has run.
     */
    private boolean checkFreightChargeValid() {
        // The colour is reset before the setting check, so the early return below also leaves the
        // field black. doOK paints it red again only when this method reports a failure.
        freightChargeTextField.setForeground(Color.BLACK);
        // The setting is read on every call and not cached. An app-setting change therefore takes
        // effect on the next OK without reopening the form.
        String calPriceTypeSetting = BusinessUtility.getAppSetting(applicationHome, "CALPRICETYPE");
        // This check applies only when the app setting CALPRICETYPE is "A"; every other value,
        // including an unset one, accepts any charge.
        if (!"A".equals(calPriceTypeSetting)) {
            return true;
        }
        // An empty field counts as zero. Commas are stripped first, so "1,000" parses as 1000.
        // Text that still is not numeric makes the BigDecimal constructor throw.
        BigDecimal otherCost1 = otherCost1TextField == null || otherCost1TextField.getText() == null || "".equals(otherCost1TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost1TextField.getText().replaceAll(",", ""));
        BigDecimal otherCost2 = otherCost2TextField == null || otherCost2TextField.getText() == null || "".equals(otherCost2TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost2TextField.getText().replaceAll(",", ""));
        BigDecimal otherCost3 = otherCost3TextField == null || otherCost3TextField.getText() == null || "".equals(otherCost3TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost3TextField.getText().replaceAll(",", ""));
        BigDecimal otherCost4 = otherCost4TextField == null || otherCost4TextField.getText() == null || "".equals(otherCost4TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost4TextField.getText().replaceAll(",", ""));
        BigDecimal otherCost5 = otherCost5TextField == null || otherCost5TextField.getText() == null || "".equals(otherCost5TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost5TextField.getText().replaceAll(",", ""));
        BigDecimal otherCost6 = otherCost6TextField == null || otherCost6TextField.getText() == null || "".equals(otherCost6TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost6TextField.getText().replaceAll(",", ""));
        BigDecimal otherCost7 = otherCost7TextField == null || otherCost7TextField.getText() == null || "".equals(otherCost7TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost7TextField.getText().replaceAll(",", ""));
        BigDecimal otherCost8 = otherCost8TextField == null || otherCost8TextField.getText() == null || "".equals(otherCost8TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost8TextField.getText().replaceAll(",", ""));
        // Only ZERO or a parsed value is ever assigned to the eight locals above, so each factor
        // below is built from a real number and none falls back to ONE.
        BigDecimal freightCharge;
        if ("B".equals(otherCostSetting)) {
            // With otherCostSetting "B" the costs compound: each percentage becomes a factor (1 +
            // c/100), the factors are multiplied, and the result goes back to a percentage. For
            // example, 10 and 5 give 1.10 × 1.05 = 1.155, then (1.155 − 1) × 100 = 15.5. Division
            // by 100 always terminates, so divide() without a MathContext does not throw here.
            freightCharge = (otherCost1 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost1.divide(ONEHUNDRED))).multiply((otherCost2 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost2.divide(ONEHUNDRED)))).multiply((otherCost3 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost3.divide(ONEHUNDRED)))).multiply((otherCost4 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost4.divide(ONEHUNDRED)))).multiply((otherCost5 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost5.divide(ONEHUNDRED)))).multiply((otherCost6 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost6.divide(ONEHUNDRED)))).multiply((otherCost7 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost7.divide(ONEHUNDRED)))).multiply((otherCost8 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost8.divide(ONEHUNDRED)))).subtract(BigDecimal.ONE).multiply(ONEHUNDRED);
        } else {
            // Any other setting simply adds the percentages, so 10 and 5 give 15.
            freightCharge = otherCost1.add(otherCost2).add(otherCost3).add(otherCost4).add(otherCost5).add(otherCost6).add(otherCost7).add(otherCost8);
        }
        // A combined charge of 100 or more is rejected, so exactly 100 fails and 99.99 passes.
        if (ONEHUNDRED.compareTo(freightCharge) <= 0) {
            // Compounding is stricter than adding. 50 and 40 give 1.5 × 1.4 = 2.1, then (2.1 − 1)
            // × 100 = 110, which is rejected, while adding them gives 90, which passes.
            return false;
        } else {
            // No lower bound is enforced. For example, -10 and 5 add to -5, which is below 100 and
            // passes.
            return true;
        }
    }

    /**
     * Fills the discount field with the system default discount number. parametersMap is not read
     * here.
     */
    private void defValue(Map<String, Object> parametersMap) {
        // Concatenating with "" turns the default into its text, for example 10 into "10". The
        // field is read-only until discCheckBox is ticked, and doOK later requires this text to
        // parse as a number.
        discTextField.setText(EpbCommonSysUtility.getDefDiscNum() + "");
    }

    /**
     * Runs for the OK button and the Enter key binding. It closes the dialog only when markup and
     * discount parse as numbers and the range checks pass. On any failure the dialog stays open
     * with the offending field marked red.
     */
    private void doOK() {
        // Both colours are reset first so that a field marked red on an earlier attempt goes back
        // to black once its value passes.
        markupTextField.setForeground(Color.BLACK);
        freightChargeTextField.setForeground(Color.BLACK);
        // Markup and discount are required here, so an empty field fails. The other-cost fields
        // are not rechecked, because checkFreightChargeValid parses them itself.
        if (!this.checkNumberValid(markupTextField) || !this.checkNumberValid(discTextField)) {
            return;
        }
        // Like CALPRICETYPE, this setting is read on each OK attempt. Any value other than "A",
        // including an unset one, skips the markup range check entirely.
        String markupSetting = BusinessUtility.getAppSetting(applicationHome, "MARKUP");
        // When the MARKUP app setting is "A", markup must stay below 100: 100 itself is rejected.
        if ("A".equals(markupSetting)) {
            // checkNumberValid has already passed, so this parse succeeds. Commas are stripped as
            // there, so "1,000" becomes 1000, which is then rejected.
            BigDecimal markup = markupTextField.getText() == null ? BigDecimal.ZERO : new BigDecimal(markupTextField.getText().replaceAll(",", ""));
            // compareTo ignores scale, so "100.00" is rejected just like "100", while "99.99"
            // passes. Negative markups are not rejected here.
            if (ONEHUNDRED.compareTo(markup) <= 0) {
                markupTextField.setForeground(Color.RED);
                return;
            }
        }
        boolean freightChargeValid;
        // The other-cost fields are not validated before this call, so text such as "abc" in one
        // of them makes the BigDecimal constructor throw. The catch turns that into a failed
        // check, which paints the freight charge red instead of the offending field.
        try {
            freightChargeValid = checkFreightChargeValid();
        } catch (NumberFormatException ex) {
            freightChargeValid = false;
        }
        if (!freightChargeValid) {
            freightChargeTextField.setForeground(Color.RED);
            return;
        }
        // cancelled starts as true and is cleared only here. Closing the dialog any other way
        // therefore reads as a cancel.
        cancelled = false;
        // cancelled is cleared before disposal, so a caller that waits for the container to close
        // and then asks isCancelled sees false.
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Marks the dialog as cancelled and closes it.
     */
    private void doCancel() {
        // The flag is set before disposal for the same reason as in doOK: the caller reads it once
        // the container is gone.
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(SalepbBatchSpecifyPriceCalculatorView.class);
    /**
     * The shared 100 is used in checkFreightChargeValid's percentage conversions and in both
     * below-100 limits. BigDecimal is immutable, so one instance serves every call.
     */
    private static final BigDecimal ONEHUNDRED = new BigDecimal(100);
    /**
     * Field initialisers run before the constructor body, so the bundle is ready when the
     * constructor names okAction and cancelAction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("spbstkn", BundleControl.getAppBundleControl());
    /**
     * Both actions are final and assigned once in the constructor. postInit binds each of them to
     * a button and to a key.
     */
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Holds the constructor's copy of the caller's entries and is handed to defValue, which does
     * not read it.
     */
    private final Map<String, Object> parametersMap = new HashMap<String, Object>();
    final ApplicationHome applicationHome;
    /**
     * Used as the tooltip of a field that fails checkNumberValid. It is initialised empty and no
     * code in this class assigns it.
     */
    private String errorMessage = "";
    /**
     * postInit overwrites both settings from the app settings. These initial values match the
     * fallbacks used there, so the field holds the same value whether or not the setting exists.
     */
    private String calpriceotherSetting = "N";
    private String calPriceCurrRateSetting = "B";
    /**
     * Fixed for the life of the view. "B" makes both charge calculations compound the percentages,
     * and any other value, including null, adds them.
     */
    private final String otherCostSetting;
    /**
     * Stays true unless doOK succeeds.
     */
    private boolean cancelled = true;
    private JButton cancelButton;
    /**
     * Many components are public, so code outside the class can reach them directly. Text set that
     * way bypasses the setters above but is still read by the same getters and checks.
     */
    public JLabel costDiscChr1Label;
    public JLabel costDiscChr2Label;
    public JLabel costDiscChr3Label;
    public JLabel costDiscChr4Label;
    public JLabel costDiscChr5Label;
    public JLabel costDiscChr6Label;
    public JLabel costDiscChr7Label;
    public JLabel costDiscChr8Label;
    /**
     * Filled from the organisation's currencies in customizeUI. Its action listener reloads the
     * rate on each change of selection.
     */
    public GeneralSystemConstantComboBox currIdComboBox;
    public JLabel currIdLabel;
    private JCheckBox currRateCheckBox;
    public JTextField currRateTextField;
    private JCheckBox discCheckBox;
    public JLabel discChrLabel;
    public JLabel discLabel;
    public JTextField discTextField;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel freightChargeLabel;
    public JTextField freightChargeTextField;
    private JCheckBox listPriceCalculateCheckBox;
    public JLabel listPriceLabel;
    /**
     * Created read-only, and no code in this class gives it text.
     */
    public JTextField listPriceTextField;
    private JCheckBox markupCalculateCheckBox;
    private JCheckBox markupCheckBox;
    public JLabel markupLabel;
    public JTextField markupTextField;
    private JButton okButton;
    private JCheckBox otherCost1CheckBox;
    public JLabel otherCost1Label;
    public JTextField otherCost1TextField;
    private JCheckBox otherCost2CheckBox;
    public JLabel otherCost2Label;
    public JTextField otherCost2TextField;
    private JCheckBox otherCost3CheckBox;
    public JLabel otherCost3Label;
    public JTextField otherCost3TextField;
    private JCheckBox otherCost4CheckBox;
    public JLabel otherCost4Label;
    public JTextField otherCost4TextField;
    private JCheckBox otherCost5CheckBox;
    public JLabel otherCost5Label;
    public JTextField otherCost5TextField;
    private JCheckBox otherCost6CheckBox;
    public JLabel otherCost6Label;
    public JTextField otherCost6TextField;
    private JCheckBox otherCost7CheckBox;
    public JLabel otherCost7Label;
    public JTextField otherCost7TextField;
    private JCheckBox otherCost8CheckBox;
    public JLabel otherCost8Label;
    public JTextField otherCost8TextField;
    /**
     * Holds the twelve rounding-step strings from customizeUI. getMask returns the selected one.
     */
    public GeneralSystemConstantComboBox roundUpComboBox;
    public JLabel roundUpLabel;

    /**
     * Creates the price calculator view.
     *
     * @param applicationHome applicationHome
     * @param otherCostSetting otherCostSetting
     * @param parametersMap parametersMap
     */
    public SalepbBatchSpecifyPriceCalculatorView(ApplicationHome applicationHome, String otherCostSetting, Map<String, Object> parametersMap) {
        // Both actions are created before initComponents and postInit, because postInit binds them
        // to the buttons and keys.
        this.applicationHome = applicationHome;
        // otherCostSetting is stored before initComponents, so any focus-lost recalculation sees
        // it from the start.
        this.otherCostSetting = otherCostSetting;
        // The action names come from the bundle and become the button texts in postInit through
        // setAction.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // Entries are copied into this view's own map, so later changes to the caller's map are
        // not seen here.
        this.parametersMap.putAll(parametersMap);
        // initComponents must precede postInit, because postInit dereferences every component it
        // creates. A component it does not create would throw NullPointerException there.
        initComponents();
        postInit();
    }

    /**
     * True until doOK succeeds. It still reads true if the container is closed by any route other
     * than doOK, so callers must check it before using the getters.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All components are created first and only then configured and laid out, so listener code
        // attached below can refer to any component without meeting null.
        dummyLabel1 = new JLabel();
        markupLabel = new JLabel();
        markupTextField = new JTextField();
        markupCheckBox = new JCheckBox();
        markupCalculateCheckBox = new JCheckBox();
        currIdLabel = new JLabel();
        currIdComboBox = new GeneralSystemConstantComboBox();
        currRateTextField = new JTextField();
        currRateCheckBox = new JCheckBox();
        otherCost1Label = new JLabel();
        otherCost1TextField = new JTextField();
        costDiscChr1Label = new JLabel();
        otherCost1CheckBox = new JCheckBox();
        otherCost2Label = new JLabel();
        otherCost2TextField = new JTextField();
        costDiscChr2Label = new JLabel();
        otherCost2CheckBox = new JCheckBox();
        otherCost3Label = new JLabel();
        otherCost3TextField = new JTextField();
        costDiscChr3Label = new JLabel();
        otherCost3CheckBox = new JCheckBox();
        otherCost4Label = new JLabel();
        otherCost4TextField = new JTextField();
        costDiscChr4Label = new JLabel();
        otherCost4CheckBox = new JCheckBox();
        otherCost5Label = new JLabel();
        otherCost5TextField = new JTextField();
        costDiscChr5Label = new JLabel();
        otherCost5CheckBox = new JCheckBox();
        otherCost6Label = new JLabel();
        otherCost6TextField = new JTextField();
        costDiscChr6Label = new JLabel();
        otherCost6CheckBox = new JCheckBox();
        otherCost7Label = new JLabel();
        otherCost7TextField = new JTextField();
        costDiscChr7Label = new JLabel();
        otherCost7CheckBox = new JCheckBox();
        otherCost8Label = new JLabel();
        otherCost8TextField = new JTextField();
        costDiscChr8Label = new JLabel();
        otherCost8CheckBox = new JCheckBox();
        freightChargeLabel = new JLabel();
        freightChargeTextField = new JTextField();
        roundUpLabel = new JLabel();
        roundUpComboBox = new GeneralSystemConstantComboBox();
        discLabel = new JLabel();
        discTextField = new JTextField();
        discChrLabel = new JLabel();
        discCheckBox = new JCheckBox();
        listPriceLabel = new JLabel();
        listPriceTextField = new JTextField();
        listPriceCalculateCheckBox = new JCheckBox();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();

        // Style 1 is Font.BOLD. Labels are bold, while the input fields below use style 0,
        // Font.PLAIN, at the same 12-point size.
        markupLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        markupLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        markupLabel.setText("Markup:");

        markupTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        markupTextField.setHorizontalAlignment(JTextField.RIGHT);
        // The fields start at "0", so checkNumberValid passes them without user input, and the
        // freight charge starts at "0" to match.
        markupTextField.setText("0");

        markupCheckBox.setToolTipText("Enter new markup");

        markupCalculateCheckBox.setToolTipText("Calculate markup");

        currIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Currency:");

        currIdComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        currIdComboBox.setSpecifiedColName("");
        currIdComboBox.setSpecifiedTableName("");
        // This listener is attached before customizeUI fills the list, so changes of selection
        // during filling, clearing and setPurCurrId all reach doCurrIdComboBoxActionPerformed.
        currIdComboBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                currIdComboBoxActionPerformed(evt);
            }
        });

        currRateTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        currRateTextField.setHorizontalAlignment(JTextField.RIGHT);
        // Starts at "1" and is replaced once a currency is selected and a rate is found for it. It
        // stays "1" if no currency exists.
        currRateTextField.setText("1");

        currRateCheckBox.setToolTipText("Enter new currency rate");

        otherCost1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost1Label.setText("Other Cost1:");

        otherCost1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        otherCost1TextField.setHorizontalAlignment(JTextField.RIGHT);
        otherCost1TextField.setText("0");
        // The recalculation runs on every focus loss, whether or not the field is editable or its
        // text changed.
        otherCost1TextField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent evt) {
                otherCost1TextFieldFocusLost(evt);
            }
        });
        // The key listener handles only Enter. Other keys pass through to normal text editing.
        otherCost1TextField.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                otherCost1TextFieldKeyPressed(evt);
            }
        });

        costDiscChr1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        costDiscChr1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        // The "%" labels are not among the texts replaced in postInit, so they keep this literal.
        costDiscChr1Label.setText("%");

        otherCost1CheckBox.setToolTipText("Enter new other cost1");

        otherCost2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost2Label.setText("Other Cost2:");

        otherCost2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        otherCost2TextField.setHorizontalAlignment(JTextField.RIGHT);
        otherCost2TextField.setText("0");
        otherCost2TextField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent evt) {
                otherCost2TextFieldFocusLost(evt);
            }
        });
        otherCost2TextField.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                otherCost2TextFieldKeyPressed(evt);
            }
        });

        costDiscChr2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        costDiscChr2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        costDiscChr2Label.setText("%");

        otherCost2CheckBox.setToolTipText("Enter new other cost2");

        otherCost3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost3Label.setText("Other Cost3:");

        otherCost3TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        otherCost3TextField.setHorizontalAlignment(JTextField.RIGHT);
        otherCost3TextField.setText("0");
        otherCost3TextField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent evt) {
                otherCost3TextFieldFocusLost(evt);
            }
        });
        otherCost3TextField.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                otherCost3TextFieldKeyPressed(evt);
            }
        });

        costDiscChr3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        costDiscChr3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        costDiscChr3Label.setText("%");

        otherCost3CheckBox.setToolTipText("Enter new other cost3");

        otherCost4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost4Label.setText("Other Cost4:");

        otherCost4TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        otherCost4TextField.setHorizontalAlignment(JTextField.RIGHT);
        otherCost4TextField.setText("0");
        otherCost4TextField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent evt) {
                otherCost4TextFieldFocusLost(evt);
            }
        });
        otherCost4TextField.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                otherCost4TextFieldKeyPressed(evt);
            }
        });

        costDiscChr4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        costDiscChr4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        costDiscChr4Label.setText("%");

        otherCost4CheckBox.setToolTipText("Enter new other cost4");

        otherCost5Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost5Label.setText("Other Cost5:");

        otherCost5TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        otherCost5TextField.setHorizontalAlignment(JTextField.RIGHT);
        otherCost5TextField.setText("0");
        otherCost5TextField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent evt) {
                otherCost5TextFieldFocusLost(evt);
            }
        });
        otherCost5TextField.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                otherCost5TextFieldKeyPressed(evt);
            }
        });

        costDiscChr5Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        costDiscChr5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        costDiscChr5Label.setText("%");

        otherCost5CheckBox.setToolTipText("Enter new other cost5");

        otherCost6Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost6Label.setText("Other Cost6:");

        otherCost6TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        otherCost6TextField.setHorizontalAlignment(JTextField.RIGHT);
        otherCost6TextField.setText("0");
        otherCost6TextField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent evt) {
                otherCost6TextFieldFocusLost(evt);
            }
        });
        otherCost6TextField.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                otherCost6TextFieldKeyPressed(evt);
            }
        });

        costDiscChr6Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        costDiscChr6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        costDiscChr6Label.setText("%");

        otherCost6CheckBox.setToolTipText("Enter new other cost6");

        otherCost7Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost7Label.setText("Other Cost7:");

        otherCost7TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        otherCost7TextField.setHorizontalAlignment(JTextField.RIGHT);
        otherCost7TextField.setText("0");
        otherCost7TextField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent evt) {
                otherCost7TextFieldFocusLost(evt);
            }
        });
        otherCost7TextField.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                otherCost7TextFieldKeyPressed(evt);
            }
        });

        costDiscChr7Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        costDiscChr7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        costDiscChr7Label.setText("%");

        otherCost7CheckBox.setToolTipText("Enter new other cost7");

        otherCost8Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost8Label.setText("Other Cost8:");

        otherCost8TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        otherCost8TextField.setHorizontalAlignment(JTextField.RIGHT);
        otherCost8TextField.setText("0");
        otherCost8TextField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent evt) {
                otherCost8TextFieldFocusLost(evt);
            }
        });
        otherCost8TextField.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent evt) {
                otherCost8TextFieldKeyPressed(evt);
            }
        });

        costDiscChr8Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        costDiscChr8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        costDiscChr8Label.setText("%");

        otherCost8CheckBox.setToolTipText("Enter new other cost8");

        freightChargeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        freightChargeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        freightChargeLabel.setText("Freight Charge:");

        // The freight charge is never typed in; it is always derived from the other-cost fields.
        freightChargeTextField.setEditable(false);
        freightChargeTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        freightChargeTextField.setHorizontalAlignment(JTextField.RIGHT);
        freightChargeTextField.setText("0");

        roundUpLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        roundUpLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        roundUpLabel.setText("Round Up:");

        roundUpComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        roundUpComboBox.setSpecifiedColName("");
        roundUpComboBox.setSpecifiedTableName("");

        discLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discLabel.setText("Disc:");

        discTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        // The field has no initial text here. defValue fills it in postInit with the default
        // discount.
        discTextField.setHorizontalAlignment(JTextField.RIGHT);

        discChrLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("%");

        discCheckBox.setToolTipText("Enter new discount");

        listPriceLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");

        // Created read-only, with no text, and outside the checks made in doOK.
        listPriceTextField.setEditable(false);
        listPriceTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        listPriceTextField.setHorizontalAlignment(JTextField.RIGHT);

        listPriceCalculateCheckBox.setToolTipText("Calculate list price");

        // This text is replaced by the action name when postInit calls setAction.
        okButton.setText("OK");

        cancelButton.setText("Cancel");
        // Besides this listener, the button later gets cancelAction through setAction. The action
        // is what closes the form, since the handler below has an empty body.
        cancelButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        // The form has two columns of label, field, "%" label and checkbox. The left column holds
        // currency, markup, other costs 1 to 3, discount and round-up. The right column holds
        // other costs 4 to 8, freight charge and list price. Labels are 90 pixels wide and fields
        // 122.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The empty dummy labels span the full width at the top and bottom and give vertical
        // margins. The currency box, 76 wide, a 2-pixel gap and the rate field share the column
        // whose other fields are 122 wide. OK sits 204 pixels in under the left column, and Cancel
        // starts the right column.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(roundUpLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(roundUpComboBox, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(markupLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(otherCost1Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(otherCost2Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(otherCost3Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(discLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(otherCost2TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(discTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost3TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost1TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(markupTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(currRateTextField)))
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGap(6, 6, 6)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                            .addComponent(costDiscChr1Label)
                                            .addComponent(costDiscChr2Label)
                                            .addComponent(costDiscChr3Label)
                                            .addComponent(discChrLabel))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                                .addComponent(otherCost3CheckBox)
                                                .addComponent(otherCost2CheckBox)
                                                .addComponent(otherCost1CheckBox)
                                                .addComponent(markupCheckBox))
                                            .addComponent(discCheckBox)))
                                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(currRateCheckBox)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(markupCalculateCheckBox))))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(204, 204, 204)
                        .addComponent(okButton)))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(freightChargeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost8Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost7Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost6Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost5Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(freightChargeTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost8TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost7TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost6TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost5TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost4TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(costDiscChr8Label)
                                    .addComponent(costDiscChr7Label)
                                    .addComponent(costDiscChr6Label)
                                    .addComponent(costDiscChr5Label)
                                    .addComponent(costDiscChr4Label))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(listPriceCalculateCheckBox)
                            .addComponent(otherCost8CheckBox)
                            .addComponent(otherCost7CheckBox)
                            .addComponent(otherCost6CheckBox)
                            .addComponent(otherCost5CheckBox)
                            .addComponent(otherCost4CheckBox)))
                    .addComponent(cancelButton))
                .addContainerGap())
        );
        // OK and Cancel are linked to the same width and, below, the same height.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Rows pair left and right items: currency with cost 4, round-up with cost 5, markup with
        // cost 6, cost 1 with 7, cost 2 with 8, cost 3 with freight charge, and discount with list
        // price. Each row is centre-aligned at a height of 23, followed by the buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(costDiscChr4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost4CheckBox)
                    .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currRateCheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(otherCost5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(costDiscChr5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost5CheckBox)
                    .addComponent(roundUpLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(roundUpComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(markupLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markupTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markupCheckBox)
                    .addComponent(otherCost6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(costDiscChr6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost6CheckBox)
                    .addComponent(markupCalculateCheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(otherCost1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(costDiscChr1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost1CheckBox)
                    .addComponent(otherCost7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(costDiscChr7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost7CheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(otherCost2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(costDiscChr2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost2CheckBox)
                    .addComponent(otherCost8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(costDiscChr8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost8CheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(otherCost3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(costDiscChr3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost3CheckBox)
                    .addComponent(freightChargeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(freightChargeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(listPriceCalculateCheckBox)
                    .addComponent(discCheckBox))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
        );
        // Together with the horizontal link, this gives OK and Cancel the same size, that of the
        // larger of the two.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }//GEN-END:initComponents

    /**
     * Delegates to the handler below, which does the rate lookup.
     */
    private void currIdComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_currIdComboBoxActionPerformed
        doCurrIdComboBoxActionPerformed(evt);
}//GEN-LAST:event_currIdComboBoxActionPerformed

    /**
     * Leaving any other-cost field recalculates the freight charge.
     */
    private void otherCost1TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost1TextFieldFocusLost
        doCalculateByOtherCostTrigger();
}//GEN-LAST:event_otherCost1TextFieldFocusLost

    /**
     * Passes its own field, so the shared handler reselects that field's text.
     */
    private void otherCost1TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost1TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost1TextField);
}//GEN-LAST:event_otherCost1TextFieldKeyPressed

    private void otherCost2TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost2TextFieldFocusLost
        doCalculateByOtherCostTrigger();
}//GEN-LAST:event_otherCost2TextFieldFocusLost

    private void otherCost2TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost2TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost2TextField);
}//GEN-LAST:event_otherCost2TextFieldKeyPressed

    private void otherCost3TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost3TextFieldFocusLost
        doCalculateByOtherCostTrigger();
}//GEN-LAST:event_otherCost3TextFieldFocusLost

    private void otherCost3TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost3TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost3TextField);
}//GEN-LAST:event_otherCost3TextFieldKeyPressed

    private void otherCost4TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost4TextFieldFocusLost
        doCalculateByOtherCostTrigger();
}//GEN-LAST:event_otherCost4TextFieldFocusLost

    private void otherCost4TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost4TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost4TextField);
}//GEN-LAST:event_otherCost4TextFieldKeyPressed

    private void otherCost5TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost5TextFieldFocusLost
        doCalculateByOtherCostTrigger();
}//GEN-LAST:event_otherCost5TextFieldFocusLost

    private void otherCost5TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost5TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost5TextField);
}//GEN-LAST:event_otherCost5TextFieldKeyPressed

    private void otherCost6TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost6TextFieldFocusLost
        doCalculateByOtherCostTrigger();
}//GEN-LAST:event_otherCost6TextFieldFocusLost

    private void otherCost6TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost6TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost6TextField);
}//GEN-LAST:event_otherCost6TextFieldKeyPressed

    private void otherCost7TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost7TextFieldFocusLost
        doCalculateByOtherCostTrigger();
}//GEN-LAST:event_otherCost7TextFieldFocusLost

    private void otherCost7TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost7TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost7TextField);
}//GEN-LAST:event_otherCost7TextFieldKeyPressed

    private void otherCost8TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost8TextFieldFocusLost
        doCalculateByOtherCostTrigger();
}//GEN-LAST:event_otherCost8TextFieldFocusLost

    private void otherCost8TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost8TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost8TextField);
}//GEN-LAST:event_otherCost8TextFieldKeyPressed

    /**
     * Clicking Cancel also runs cancelAction, installed by postInit, which sets cancelled and
     * disposes the container. This listener adds nothing to that.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * Selecting a currency loads its purchase rate for today into the rate field. If the lookup
     * returns null, the previous rate is kept. Errors are logged and shown to the user, not
     * thrown.
     */
    private void doCurrIdComboBoxActionPerformed(ActionEvent evt) {
        try {
            // The source is the currency box, the only component this handler is attached to.
            JComboBox cb = (JComboBox) evt.getSource();
            // A null selection occurs while the combo box is being cleared or filled, and is
            // ignored.
            String currId = cb.getSelectedItem() == null ? null : cb.getSelectedItem().toString();
            if (currId == null) {
                return;
            }
            // The organisation id comes from EpbSharedObjects here, while customizeUI lists
            // currencies by applicationHome.getOrgId(). The rate is looked up for the current date
            // and time at each change of selection.
            BigDecimal currRate = EpbCommonQueryUtility.getPurchaseCurrRate(EpbSharedObjects.getOrgId(), currId, new Date());
            if (currRate != null) {
                // BigDecimal.toString keeps the rate's scale, for example "7.80". For very small
                // or very large values it can use exponent notation, which the checks here still
                // parse.
                currRateTextField.setText(currRate.toString());
            }
        } catch (Throwable throwable) {
            // Any failure, including one from the lookup, is logged at the configured level and
            // reported through the messenger. The rate field keeps its previous text.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Treats an empty field as invalid.
     */
    private boolean checkNumberValid(JTextField tb) {
        // Used by doOK for markup and discount, where an empty field counts as an error and gets
        // the red border.
        return this.checkNumberValid(tb, true);
    }

    /**
     * Checks that the text parses as a number once commas are removed. It marks the field with a
     * red 2-pixel border when it does not, and resets to a grey 1-pixel border when it does. With
     * isNotNull false, an empty field passes without a parse attempt.
     */
    private boolean checkNumberValid(JTextField tb, boolean isNotNull) {
        // The XOR is true for empty text whenever getText returns a string. Combined with
        // isNotNull, an empty required field fails here without a parse attempt.
        if (((tb.getText().equals("") ^ tb.getText() == null) && isNotNull)) {
            tb.setBorder(new LineBorder(Color.red, 2));
            tb.setToolTipText(errorMessage);
            return false;
        }
        // an empty optional field is accepted and counted as zero by the callers
        if (!isNotNull && "".equals(tb.getText())) {
            tb.setBorder(new LineBorder(Color.GRAY, 1));
            tb.setToolTipText("");
            return true;
        }
        try {
            // Commas are removed wherever they appear, so "1,234.5" passes and so does "1,2,3",
            // read as 123. BigDecimal also accepts exponent forms such as "1e3", while "12%" or a
            // leading space fail.
            new BigDecimal(tb.getText().replaceAll(",", ""));
            tb.setBorder(new LineBorder(Color.GRAY, 1));
            tb.setToolTipText("");
            return true;
        } catch (Throwable throwable) {
            // Any parse failure gives the same outcome: a red 2-pixel border and errorMessage as
            // the tooltip. The foreground colour is left as it is.
            tb.setBorder(new LineBorder(Color.red, 2));
            tb.setToolTipText(errorMessage);
            return false;
        }
    }

    /**
     * Returns a label such as "12.5%" for a discount. It returns null for null, 0 and 100.
     * Comparison uses compareTo, so 0.00 and 100.0 also give null.
     */
    private String getDiscountChr(BigDecimal discNum) {
        if (discNum == null || discNum.compareTo(BigDecimal.ZERO) == 0 || discNum.compareTo(new BigDecimal(100)) == 0) {
            return null;
        }
        // String concatenation keeps the BigDecimal's scale, so 12.50 gives "12.50%" and 7 gives
        // "7%".
        return discNum + "%";
    }

    /**
     * Recalculates the read-only freight charge from the eight other-cost percentages. Runs each
     * time an other-cost field loses focus.
     */
    private void doCalculateByOtherCostTrigger() {
        // Because the checks below are joined with &&, they stop at the first bad field. With
        // fields 2 and 5 bad, only field 2 gets the red border, and fields 3 to 8 keep their old
        // borders until a later pass reaches them.
        BigDecimal BigDecimalONEHundred = new BigDecimal(100);
        // Empty fields are allowed here because of the false argument. The calculation runs only
        // when all eight fields parse; otherwise nothing is recalculated and the bad fields get a
        // red border.
        if (checkNumberValid(otherCost1TextField, false) && checkNumberValid(otherCost2TextField, false) && checkNumberValid(otherCost3TextField, false) && checkNumberValid(otherCost4TextField, false) && checkNumberValid(otherCost5TextField, false) && checkNumberValid(otherCost6TextField, false) && checkNumberValid(otherCost7TextField, false) && checkNumberValid(otherCost8TextField, false)) {
            // Each value is parsed again after checkNumberValid accepted it, with commas stripped
            // the same way, so "2,5" becomes 25 and an empty field becomes ZERO.
            BigDecimal otherCost1 = otherCost1TextField == null || otherCost1TextField.getText() == null || "".equals(otherCost1TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost1TextField.getText().replaceAll(",", ""));
            BigDecimal otherCost2 = otherCost2TextField == null || otherCost2TextField.getText() == null || "".equals(otherCost2TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost2TextField.getText().replaceAll(",", ""));
            BigDecimal otherCost3 = otherCost3TextField == null || otherCost3TextField.getText() == null || "".equals(otherCost3TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost3TextField.getText().replaceAll(",", ""));
            BigDecimal otherCost4 = otherCost4TextField == null || otherCost4TextField.getText() == null || "".equals(otherCost4TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost4TextField.getText().replaceAll(",", ""));
            BigDecimal otherCost5 = otherCost5TextField == null || otherCost5TextField.getText() == null || "".equals(otherCost5TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost5TextField.getText().replaceAll(",", ""));
            BigDecimal otherCost6 = otherCost6TextField == null || otherCost6TextField.getText() == null || "".equals(otherCost6TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost6TextField.getText().replaceAll(",", ""));
            BigDecimal otherCost7 = otherCost7TextField == null || otherCost7TextField.getText() == null || "".equals(otherCost7TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost7TextField.getText().replaceAll(",", ""));
            BigDecimal otherCost8 = otherCost8TextField == null || otherCost8TextField.getText() == null || "".equals(otherCost8TextField.getText()) ? BigDecimal.ZERO : new BigDecimal(otherCost8TextField.getText().replaceAll(",", ""));
            BigDecimal freightCharge;
            if ("B".equals(otherCostSetting)) {
                // Same formula as checkFreightChargeValid, and the two must stay in step.
                // Otherwise the shown charge and the one validated on OK would differ.
                freightCharge = (otherCost1 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost1.divide(BigDecimalONEHundred))).multiply((otherCost2 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost2.divide(BigDecimalONEHundred)))).multiply((otherCost3 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost3.divide(BigDecimalONEHundred)))).multiply((otherCost4 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost4.divide(BigDecimalONEHundred)))).multiply((otherCost5 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost5.divide(BigDecimalONEHundred)))).multiply((otherCost6 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost6.divide(BigDecimalONEHundred)))).multiply((otherCost7 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost7.divide(BigDecimalONEHundred)))).multiply((otherCost8 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost8.divide(BigDecimalONEHundred)))).subtract(BigDecimal.ONE).multiply(BigDecimalONEHundred);
            } else {
                // Example: 3, 2.5 and six empty fields add to 5.5. The sum is not capped here; the
                // 100 limit applies only in the check made on OK.
                freightCharge = otherCost1.add(otherCost2).add(otherCost3).add(otherCost4).add(otherCost5).add(otherCost6).add(otherCost7).add(otherCost8);
            }
            // The displayed charge is formatted with the shared unit-price format and may include
            // grouping commas, which the parsers strip again.
            freightChargeTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(freightCharge));
            // Selects the markup text so the next typing replaces it.
            markupTextField.selectAll();
        }
    }

    /**
     * Enter inside an other-cost field keeps the focus in that field and selects its text, so the
     * user can retype over it.
     */
    private void doOtherCostTextFieldKeyPressed(KeyEvent evt, JTextField otherCostTextField) {
        // Only Enter is handled. The field requests focus again and selects its text, so any focus
        // change that Enter would cause here is undone.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            otherCostTextField.requestFocus();
            otherCostTextField.selectAll();
        }
    }
}
