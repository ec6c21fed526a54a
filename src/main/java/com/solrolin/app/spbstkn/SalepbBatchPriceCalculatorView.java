/*
 * Shows a modal-style form for batch price calculation and hands the entered values back to its
 * caller. The form collects a currency and its rate, a markup, eight other-cost percentages, a
 * discount and a round-up step. A read-only freight charge is recomputed from the eight costs each
 * time one of those fields loses focus, either by compounding or by summing, depending on the
 * constructor setting. OK checks the markup, the discount and the freight total against limits of
 * 100 and the application settings before closing. Cancel closes at once. The caller then reads
 * isCancelled and the string getters.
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
 * Callers build the view with the application home, the other-cost mode and a parameter map, show
 * it, and after it closes check isCancelled before reading any getter. Every getter returns the
 * raw field text or combo item, so numbers may still contain grouping commas and must be parsed by
 * the caller.
 */
public class SalepbBatchPriceCalculatorView extends View {

    private static final Log LOG = LogFactory.getLog(SalepbBatchPriceCalculatorView.class);
    /**
     * Used in two ways: as the exclusive upper limit for the markup and the freight charge in doOK
     * and checkFreightChargeValid, and as the divisor that turns a percentage into a fraction.
     */
    private static final BigDecimal ONEHUNDRED = new BigDecimal(100);
    /**
     * Supplies the localized action names and label texts that postInit writes over the
     * design-time labels from initComponents.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("spbstkn", BundleControl.getAppBundleControl());
    /**
     * Shared by the OK button and the Enter key binding set in postInit, so both paths run the
     * same validation in doOK.
     */
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Holds the view's own copy of the caller's map, filled in the constructor before postInit
     * hands it to defValue.
     */
    private final java.util.Map<String, Object> parametersMap = new HashMap<String, Object>();
    final ApplicationHome applicationHome;
    /**
     * Set as the tooltip of a field that fails checkNumberValid. Passing fields get an empty
     * tooltip instead.
     */
    private String errorMessage = "";
    /**
     * Filled from the CALPRICEOTHER application setting in postInit. "N" stands when the setting
     * is absent.
     */
    private String calpriceotherSetting = "N";
    /**
     * Filled from the CALPRICECURRRATE application setting in postInit. "B" stands when the
     * setting is absent.
     */
    private String calPriceCurrRateSetting = "B";
    /**
     * Chooses how the eight other costs combine into the freight charge. "B" compounds them as
     * successive percentages; any other value, including null, sums them.
     */
    private final String otherCostSetting;
    

    /**
     * The order here matters. The actions must exist before postInit attaches them to the buttons.
     * The parameter map must be copied before postInit passes it to defValue. initComponents must
     * create every component before postInit touches the labels and combos.
     */
    public SalepbBatchPriceCalculatorView(ApplicationHome applicationHome, String otherCostSetting, Map<String, Object> parametersMap) {
        this.applicationHome = applicationHome;
        this.otherCostSetting = otherCostSetting;
        // The action's display name comes from the bundle. Because postInit calls setAction on the
        // button, this name replaces the "OK" text set in initComponents.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // Copied with putAll, so later changes the caller makes to its own map are not seen by
        // this view.
        this.parametersMap.putAll(parametersMap);
        initComponents();
        // Runs after initComponents, because customizeUI and the label updates inside postInit
        // need the created components.
        postInit();
    }
    /**
     * Starts true and is set false only at the end of a doOK that passes every check. Any other
     * way the view closes leaves it reporting cancelled.
     */
    private boolean cancelled = true;

    /**
     * Checks if this view is cancelled.
     * @return true if it is, false otherwise.
     */
    public boolean isCancelled() {
        // Read after the view has closed. doCancel sets it true and a successful doOK sets it
        // false.
        return cancelled;
    }

    @Override
    public void cleanup() {
    }

    /**
     * Returns the selected currency identifier.
     * @return currency identifier.
     */
    public String getPurCurrId() {
        // Calls toString on the selected item without a null check, so callers should read it only
        // after a currency has been chosen.
        return currIdComboBox.getSelectedItem().toString();
    }

    /**
     * Returns the selected currency rate.
     * @return currency rate.
     */
    public String getPurCurrRate() {
        // The rate text is not validated by doOK, so it may be whatever the user typed or what the
        // currency lookup last wrote.
        return currRateTextField.getText();
    }

    /**
     * Returns the freight charge to be applied.
     * @return freight charge.
     */
    public String getFreightCharge() {
        // Holds the last value computed by doCalculateByOtherCostTrigger or passed to
        // setFreightCharge, as the field itself is not editable.
        return freightChargeTextField.getText();
    }

    /**
     * Returns the selected mark up.
     * @return mark up.
     */
    public String getMarkup() {
        // doOK has confirmed this parses as a number once commas are removed, but the commas are
        // still present in the returned text.
        return markupTextField.getText();
    }

    /**
     * Returns the first other cost to be applied.
     * @return first other cost.
     */
    public String getOtherCost1() {
        // These eight cost getters return text that may be empty. The view's own calculations read
        // empty as zero.
        return otherCost1TextField.getText();
    }

    /**
     * Returns the second other cost to be applied.
     * @return second other cost.
     */
    public String getOtherCost2() {
        return otherCost2TextField.getText();
    }

    /**
     * Returns the third other cost to be applied.
     * @return third other cost.
     */
    public String getOtherCost3() {
        return otherCost3TextField.getText();
    }

    /**
     * Returns the fourth other cost to be applied.
     * @return fourth other cost.
     */
    public String getOtherCost4() {
        return otherCost4TextField.getText();
    }

    /**
     * Returns the fifth other cost to be applied.
     * @return fifth other cost.
     */
    public String getOtherCost5() {
        return otherCost5TextField.getText();
    }

    /**
     * Returns the sixth other cost to be applied.
     * @return sixth other cost.
     */
    public String getOtherCost6() {
        return otherCost6TextField.getText();
    }

    /**
     * Returns the seventh other cost to be applied.
     * @return seventh other cost.
     */
    public String getOtherCost7() {
        return otherCost7TextField.getText();
    }

    /**
     * Returns the eighth other cost to be applied.
     * @return eighth other cost.
     */
    public String getOtherCost8() {
        return otherCost8TextField.getText();
    }

    /**
     * A null selection gives an empty string instead of a NullPointerException. The combo normally
     * holds one of the twelve step values added in customizeUI, such as "0.01".
     */
    public String getMask() {
        // Returns the step text exactly as listed, for example "0.05" or "100.00". Turning it into
        // a rounding rule is left to the caller.
        String mask = roundUpComboBox.getSelectedItem() == null ? "" : roundUpComboBox.getSelectedItem().toString();
        return mask;
    }

    /**
     * Returns the discount text as typed. doOK has required it to be non-empty and numeric once
     * commas are stripped.
     */
    public String getDiscChr() {
        return discTextField.getText();
    }

    /**
     * Sets the currency identifier as the selected.
     * @param purCurrId currency identifier.
     */
    public void setPurCurrId(String purCurrId) {
        // Selecting an item fires the combo's action listener, which looks up the purchase rate
        // and overwrites the rate field. Callers that set both values should therefore set the
        // currency first and the rate second.
        currIdComboBox.setSelectedItem(purCurrId);
    }

    /**
     * Sets the currency rate as the selected.
     * @param purCurrRate currency rate.
     */
    public void setPurCurrRate(String purCurrRate) {
        // Any later currency selection replaces this text with a looked-up rate, unless that
        // lookup returns null.
        currRateTextField.setText(purCurrRate);
    }

    /**
     * Sets the freight charge as the selected.
     * @param freightCharge freight charge.
     */
    public void setFreightCharge(String freightCharge) {
        // The field cannot be edited, but this text is replaced the next time any other-cost field
        // loses focus and its inputs are valid.
        freightChargeTextField.setText(freightCharge);
    }

    /**
     * Sets the mark up as the selected.
     * @param markup mark up.
     */
    public void setMarkup(String markup) {
        // Writing the text fires the markup document listener, which resets the field's foreground
        // to black.
        markupTextField.setText(markup);
    }

    /**
     * Sets true to this view if it can perform OK process.
     * @param canOK true if it can, false otherwise.
     */
    public void setCanOK(boolean canOK) {
        // Changes only the button's enabled state.
        okButton.setEnabled(canOK);
    }

    /**
     * Sets the first other cost as the selected.
     * @param otherCost1 first other cost.
     */
    public void setOtherCost1(String otherCost1) {
        // Setting a cost does not recompute the freight charge itself. The total updates only when
        // one of the cost fields loses focus, or is rechecked on OK.
        otherCost1TextField.setText(otherCost1);
    }

    /**
     * Sets the second other cost as the selected.
     * @param otherCost2 second other cost.
     */
    public void setOtherCost2(String otherCost2) {
        otherCost2TextField.setText(otherCost2);
    }

    /**
     * Sets the third other cost as the selected.
     * @param otherCost3 third other cost.
     */
    public void setOtherCost3(String otherCost3) {
        otherCost3TextField.setText(otherCost3);
    }

    /**
     * Sets the fourth other cost as the selected.
     * @param otherCost4 fourth other cost.
     */
    public void setOtherCost4(String otherCost4) {
        otherCost4TextField.setText(otherCost4);
    }

    /**
     * Sets the fifth other cost as the selected.
     * @param otherCost5 fifth other cost.
     */
    public void setOtherCost5(String otherCost5) {
        otherCost5TextField.setText(otherCost5);
    }

    /**
     * Sets the sixth other cost as the selected.
     * @param otherCost6 sixth other cost.
     */
    public void setOtherCost6(String otherCost6) {
        otherCost6TextField.setText(otherCost6);
    }

    /**
     * Sets the seventh other cost as the selected.
     * @param otherCost7 seventh other cost.
     */
    public void setOtherCost7(String otherCost7) {
        otherCost7TextField.setText(otherCost7);
    }

    /**
     * Sets the eighth other cost as the selected.
     * @param otherCost8 eighth other cost.
     */
    public void setOtherCost8(String otherCost8) {
        otherCost8TextField.setText(otherCost8);
    }

    /**
     * Runs once from the constructor after initComponents. It wires the actions, applies localized
     * labels, fills the combos, adds listeners, applies defaults and then reads the two pricing
     * settings.
     */
    private void postInit() {
        // setAction replaces the button text set in initComponents with the action's bundle name,
        // and routes clicks to doOK.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter runs the same okAction as the OK button and Escape runs cancelAction, so keyboard
        // and mouse go through one validation path.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        // The label texts here overwrite the English literals set in initComponents. The
        // design-time text is only visible if the bundle lookup is bypassed.
        currIdLabel.setText(bundle.getString("LABEL_CURR_ID"));
        currRateLabel.setText(bundle.getString("LABEL_CURR_RATE"));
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
        // Fills the currency and round-up combos. The currency action listener already exists at
        // this point, so adding the first currency selects it and triggers a rate lookup.
        customizeUI();
        setupTriggers();
        // Runs after customizeUI, so the discount default is written into a fully built form.
        defValue(parametersMap);
        // Read after the form is built. A null result falls back to "B" on the next line, which
        // keeps the field non-null.
        calPriceCurrRateSetting = BusinessUtility.getAppSetting(applicationHome, "CALPRICECURRRATE");
        calPriceCurrRateSetting = calPriceCurrRateSetting == null ? "B" : calPriceCurrRateSetting;
        // A null result falls back to "N", which matches the field's initial value.
        calpriceotherSetting = BusinessUtility.getAppSetting(applicationHome, "CALPRICEOTHER");
        calpriceotherSetting = calpriceotherSetting == null ? "N" : calpriceotherSetting;
    }

    /**
     * Fills the currency combo from the EP_CURR rows for the current organisation, ordered by
     * currency ID. It then fills the round-up combo with twelve fixed step values and preselects
     * one based on the UNITPRICEROUND setting.
     */
    private void customizeUI() {
        // Clears both combos first, so calling this again would not duplicate entries.
        currIdComboBox.removeAllItems();
        roundUpComboBox.removeAllItems();
        // Each ID maps to itself, so the custom renderer shows the bare ID string for each row.
        final Map<String, String> currIdToNameMapping = new HashMap<String, String>();
        // The organisation ID is passed as a bound parameter, not concatenated into the SQL text.
        List<Object> epCurrs = LocalPersistence.getResultList(EpCurr.class,
                "SELECT * FROM EP_CURR WHERE ORG_ID = ?" + "ORDER BY CURR_ID ASC",
                new Object[]{applicationHome.getOrgId()});
        // When the query returns no rows, the combo stays empty and keeps its default renderer.
        if (epCurrs != null && !epCurrs.isEmpty()) {
            for (Object object : epCurrs) {
                EpCurr epCurr = (EpCurr) object;
                currIdComboBox.addItem(epCurr.getCurrId());
                currIdToNameMapping.put(epCurr.getCurrId(), epCurr.getCurrId());
            }
            // The renderer is installed only when currencies were loaded, and only replaces the
            // displayed text.
            currIdComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // Looks up the display text by the item value. A value not in the map, such as
                    // null, renders as a null label text.
                    label.setText(currIdToNameMapping.get(value));
                    return label;
                }
            });
        }
        epCurrs.clear();
        // Like the currency map, each step value maps to itself, so the rendered text equals the
        // item.
        final Map<String, String> maskToValueMapping = new HashMap<String, String>();
        // The loop runs for i from 1 to 12 and adds one step per pass. The steps go in ascending
        // order from "0.000001" up to "500.00".
        for (int i = 1; i <= 12; i++) {
            // The chained conditional maps the loop index to a fixed step string. Index 3 gives
            // "0.01" and index 12 falls through to "500.00".
            String value = i == 1 ? "0.000001"
                    : i == 2 ? "0.0001"
                    : i == 3 ? "0.01"
                    : i == 4 ? "0.05"
                    : i == 5 ? "0.10"
                    : i == 6 ? "0.50"
                    : i == 7 ? "1.00"
                    : i == 8 ? "5.00"
                    : i == 9 ? "10.00"
                    : i == 10 ? "50.00"
                    : i == 11 ? "100.00"
                    : "500.00";
            // The combo and the map receive the same string, so setSelectedItem below must use
            // exactly these literal spellings to match.
            roundUpComboBox.addItem(value);
            maskToValueMapping.put(value, value);
        }
        roundUpComboBox.setRenderer(new BasicComboBoxRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                label.setText(maskToValueMapping.get(value));
                return label;
            }
        });
        // Two is the fallback precision when the setting cannot be read.
        int unitPriceRound = 2;
        try {
            // A missing or non-numeric setting makes parseInt throw. The catch below swallows
            // that, and unitPriceRound keeps its value of 2, which selects "0.01".
            unitPriceRound = Integer.parseInt(BusinessUtility.getSetting("UNITPRICEROUND"));
        } catch (Throwable th) {
        }
        // Maps the precision to a step. 1 selects "1.00", 2 selects "0.01", 4 selects "0.0001" and
        // 6 selects "0.000001".
        if (unitPriceRound == 1) {
            roundUpComboBox.setSelectedItem("1.00");
        } else if (unitPriceRound == 2) {
            roundUpComboBox.setSelectedItem("0.01");
        } else if (unitPriceRound == 4) {
            roundUpComboBox.setSelectedItem("0.0001");
        } else if (unitPriceRound == 6) {
            roundUpComboBox.setSelectedItem("0.000001");
        } else {
            // Any other precision, for example 3 or 0, preselects "0.05".
            roundUpComboBox.setSelectedItem("0.05");
        }


    }

    /**
     * doOK paints the markup text red when the markup reaches 100. This listener returns it to
     * black on any edit, so the warning disappears as soon as the user changes the value.
     */
    private void setupTriggers() {
        // All three document callbacks do the same thing, so inserts, removals and attribute
        // changes all clear the warning colour.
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
    }

    /**
     * Writes the default discount into the discount field. That field starts blank in
     * initComponents and would fail the required check in doOK without this default.
     */
    private void defValue(Map<String, Object> parametersMap) {
        // Concatenating with an empty string turns the returned default into text. A null result
        // would become the literal text "null".
        discTextField.setText(EpbCommonSysUtility.getDefDiscNum() + "");
    }

    /**
     * Checks run in a fixed order and each failure returns early, leaving the view open. First the
     * markup and discount must be numeric. Then the markup must be under 100 when MARKUP is "A".
     * Then the freight total must be under 100. Only when all pass is cancelled cleared and the
     * container disposed.
     */
    private void doOK() {
        // Resets both warning colours first, so a field that was red from an earlier attempt is
        // not left red after it has been fixed.
        markupTextField.setForeground(Color.BLACK);
        freightChargeTextField.setForeground(Color.BLACK);
        // Both fields are checked as required. An empty or non-numeric value gets a red border
        // from checkNumberValid and stops the OK.
        if (false == checkNumberValid(markupTextField) ||
                false == checkNumberValid(discTextField)){
            return;
        }
        // The setting is read on every OK, not cached, so a change to it takes effect on the next
        // attempt.
        String markupSetting = BusinessUtility.getAppSetting(applicationHome, "MARKUP");
        if ("A".equals(markupSetting)) {
            // Commas are removed before parsing, so "1,250" becomes 1250. The earlier
            // checkNumberValid guarantees the text parses.
            BigDecimal markup = markupTextField.getText() == null ? BigDecimal.ZERO : new BigDecimal(markupTextField.getText().replaceAll(",", ""));
            // The limit is exclusive. A markup of 99.99 passes, while 100 or 150 turns the text
            // red and keeps the view open.
            if (ONEHUNDRED.compareTo(markup) <= 0) {
                markupTextField.setForeground(Color.RED);
                return;
            }
        }
        // The freight check recomputes the total from the eight cost fields. It does not read the
        // displayed freight text, so it holds even if no focus-lost recalculation has run.
        boolean freightChargeValid;
        try {
            freightChargeValid = checkFreightChargeValid();
        } catch (NumberFormatException ex) {
            freightChargeValid = false;
        }
        if (!freightChargeValid) {
            freightChargeTextField.setForeground(Color.RED);
            return;
        }
        // This is the only place cancelled becomes false. It is set before disposal so the caller
        // sees the accepted state once the view has closed.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * No input is checked and no field is cleared. The getters still return whatever was typed, so
     * callers must check isCancelled first.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The components are created here and configured below. postInit later relabels many of
        // them and fills the combos.
        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        markupTextField = new JTextField();
        markupLabel = new JLabel();
        currIdLabel = new JLabel();
        // Both combos are GeneralSystemConstantComboBox instances. Their blank table and column
        // names are set below, and customizeUI replaces their items by hand.
        currIdComboBox = new GeneralSystemConstantComboBox();
        currRateLabel = new JLabel();
        currRateTextField = new JTextField();
        otherCost1Label = new JLabel();
        otherCost1TextField = new JTextField();
        otherCost2Label = new JLabel();
        otherCost2TextField = new JTextField();
        otherCost3Label = new JLabel();
        otherCost3TextField = new JTextField();
        otherCost4Label = new JLabel();
        otherCost4TextField = new JTextField();
        otherCost5Label = new JLabel();
        otherCost5TextField = new JTextField();
        otherCost6Label = new JLabel();
        otherCost6TextField = new JTextField();
        otherCost7Label = new JLabel();
        otherCost7TextField = new JTextField();
        otherCost8Label = new JLabel();
        otherCost8TextField = new JTextField();
        freightChargeLabel = new JLabel();
        freightChargeTextField = new JTextField();
        discChrLabel6 = new JLabel();
        discChrLabel5 = new JLabel();
        discChrLabel4 = new JLabel();
        discChrLabel3 = new JLabel();
        discChrLabel8 = new JLabel();
        discChrLabel1 = new JLabel();
        discChrLabel2 = new JLabel();
        discChrLabel7 = new JLabel();
        roundUpLabel = new JLabel();
        roundUpComboBox = new GeneralSystemConstantComboBox();
        discLabel = new JLabel();
        discTextField = new JTextField();
        discChrLabel = new JLabel();

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        markupTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        markupTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        // Text fields start at "0", so the numeric checks in doOK pass for untouched fields, with
        // the discount as the exception.
        markupTextField.setText("0");

        markupLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        markupLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        markupLabel.setText("Markup:");

        currIdLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Currency:");

        currIdComboBox.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        currIdComboBox.setSpecifiedColName("");
        currIdComboBox.setSpecifiedTableName("");
        // This listener is attached before postInit runs. Every selection change from then on,
        // including the first currency added in customizeUI and calls to setPurCurrId, triggers a
        // rate lookup.
        currIdComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                currIdComboBoxActionPerformed(evt);
            }
        });

        currRateLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        currRateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateLabel.setText("Curr Rate:");

        currRateTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        currRateTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        // Starts at 1 and is overwritten by the rate lookup once a currency is selected, if that
        // lookup returns a rate.
        currRateTextField.setText("1");

        otherCost1Label.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        otherCost1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost1Label.setText("Other Cost1:");

        otherCost1TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        otherCost1TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost1TextField.setText("0");
        // Each of the eight cost fields gets the same pair of listeners. Losing focus recomputes
        // the freight total, and a key press goes to the shared Enter handler.
        otherCost1TextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                otherCost1TextFieldFocusLost(evt);
            }
        });
        otherCost1TextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                otherCost1TextFieldKeyPressed(evt);
            }
        });

        otherCost2Label.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        otherCost2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost2Label.setText("Other Cost2:");

        otherCost2TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        otherCost2TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost2TextField.setText("0");
        otherCost2TextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                otherCost2TextFieldFocusLost(evt);
            }
        });
        otherCost2TextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                otherCost2TextFieldKeyPressed(evt);
            }
        });

        otherCost3Label.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        otherCost3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost3Label.setText("Other Cost3:");

        otherCost3TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        otherCost3TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost3TextField.setText("0");
        otherCost3TextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                otherCost3TextFieldFocusLost(evt);
            }
        });
        otherCost3TextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                otherCost3TextFieldKeyPressed(evt);
            }
        });

        otherCost4Label.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        otherCost4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost4Label.setText("Other Cost4:");

        otherCost4TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        otherCost4TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost4TextField.setText("0");
        otherCost4TextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                otherCost4TextFieldFocusLost(evt);
            }
        });
        otherCost4TextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                otherCost4TextFieldKeyPressed(evt);
            }
        });

        otherCost5Label.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        otherCost5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost5Label.setText("Other Cost5:");

        otherCost5TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        otherCost5TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost5TextField.setText("0");
        otherCost5TextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                otherCost5TextFieldFocusLost(evt);
            }
        });
        otherCost5TextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                otherCost5TextFieldKeyPressed(evt);
            }
        });

        otherCost6Label.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        otherCost6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost6Label.setText("Other Cost6:");

        otherCost6TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        otherCost6TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost6TextField.setText("0");
        otherCost6TextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                otherCost6TextFieldFocusLost(evt);
            }
        });
        otherCost6TextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                otherCost6TextFieldKeyPressed(evt);
            }
        });

        otherCost7Label.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        otherCost7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost7Label.setText("Other Cost7:");

        otherCost7TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        otherCost7TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost7TextField.setText("0");
        otherCost7TextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                otherCost7TextFieldFocusLost(evt);
            }
        });
        otherCost7TextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                otherCost7TextFieldKeyPressed(evt);
            }
        });

        otherCost8Label.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        otherCost8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost8Label.setText("Other Cost8:");

        otherCost8TextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        otherCost8TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost8TextField.setText("0");
        otherCost8TextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                otherCost8TextFieldFocusLost(evt);
            }
        });
        otherCost8TextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                otherCost8TextFieldKeyPressed(evt);
            }
        });

        freightChargeLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        freightChargeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        freightChargeLabel.setText("Freight Charge:");

        // Not editable. Its value comes only from doCalculateByOtherCostTrigger or from
        // setFreightCharge.
        freightChargeTextField.setEditable(false);
        freightChargeTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        freightChargeTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        freightChargeTextField.setText("0");

        discChrLabel6.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        discChrLabel6.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel6.setText("%");

        discChrLabel5.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        discChrLabel5.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel5.setText("%");

        discChrLabel4.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        discChrLabel4.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel4.setText("%");

        discChrLabel3.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        discChrLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel3.setText("%");

        discChrLabel8.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        discChrLabel8.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel8.setText("%");

        discChrLabel1.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        discChrLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel1.setText("%");

        discChrLabel2.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        discChrLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel2.setText("%");

        discChrLabel7.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        discChrLabel7.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel7.setText("%");

        roundUpLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        roundUpLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        roundUpLabel.setText("Round Up:");

        roundUpComboBox.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        roundUpComboBox.setSpecifiedColName("");
        roundUpComboBox.setSpecifiedTableName("");

        discLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        discLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discLabel.setText("Disc:");

        discTextField.setFont(new Font("SansSerif", Font.PLAIN, 12)); // NOI18N
        // No initial text is set here. defValue fills it in during postInit.
        discTextField.setHorizontalAlignment(SwingConstants.RIGHT);

        discChrLabel.setFont(new Font("SansSerif", Font.BOLD, 12)); // NOI18N
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("%");

        // GroupLayout arranges two label–field–"%" columns. The left column holds currency, rate,
        // markup, costs 1–3 and discount; the right holds costs 4–8, freight and round-up. The
        // buttons sit in a centered row below.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The two dummy labels span the full width and stretch up to Short.MAX_VALUE. This lets
        // the panel grow wider than the fixed-size field groups.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addComponent(currRateLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addComponent(markupLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addComponent(otherCost1Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addComponent(otherCost2Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addComponent(otherCost3Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                            .addComponent(discLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(otherCost2TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost3TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost1TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(markupTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(discChrLabel1)
                            .addComponent(discChrLabel2)
                            .addComponent(discChrLabel3)
                            .addComponent(discChrLabel))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(roundUpLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(freightChargeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost8Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost7Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost6Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost5Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost4Label, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(roundUpComboBox, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(freightChargeTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost8TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost7TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost6TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost5TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost4TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(discChrLabel8)
                            .addComponent(discChrLabel7)
                            .addComponent(discChrLabel6)
                            .addComponent(discChrLabel5)
                            .addComponent(discChrLabel4)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(153, 153, 153)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(92, 92, 92)
                                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                            .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        // Links the OK and Cancel widths, so both buttons take the larger of their preferred
        // widths.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Each row is a center-aligned parallel group with a height of 23. The gaps of 29 at the
        // top pair cost 4 and cost 5 with the currency and rate rows. The gap before dummyLabel2
        // can stretch, so extra height collects below the buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(currRateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(29, 29, 29)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(otherCost5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel5, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(otherCost4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(otherCost4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(discChrLabel4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(markupTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markupLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel6, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(otherCost1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(otherCost1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(discChrLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(otherCost7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(otherCost7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(discChrLabel7, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(otherCost2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel8, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(otherCost3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(freightChargeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(freightChargeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(roundUpLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(roundUpComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 7, Short.MAX_VALUE)
                .addComponent(dummyLabel2)
                .addGap(29, 29, 29))
        );

        // Links the button heights, in the same way as the width link above.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>//GEN-END:initComponents

    /**
     * Generated handlers forward straight to the do… methods, so the real logic stays outside the
     * guarded generated blocks.
     */
    private void currIdComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_currIdComboBoxActionPerformed
        doCurrIdComboBoxActionPerformed(evt);
    }//GEN-LAST:event_currIdComboBoxActionPerformed

    /**
     * All eight focus-lost handlers call the same recalculation, which always reads all eight
     * fields, not just the one that lost focus.
     */
    private void otherCost1TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost1TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost1TextFieldFocusLost

    /**
     * Each key handler passes its own field, so the shared method acts on the field that received
     * the key.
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
     * Looks up the purchase rate of the newly selected currency for the current date and writes it
     * into the rate field. Any failure is logged and shown to the user instead of being thrown
     * into the Swing event dispatch.
     */
    private void doCurrIdComboBoxActionPerformed(ActionEvent evt) {
        try {
            // The source is the currency combo, because this handler is only attached to
            // currIdComboBox.
            JComboBox cb = (JComboBox) evt.getSource();
            // A null selection returns early, leaving the rate field as it was.
            String currId = cb.getSelectedItem() == null ? null : cb.getSelectedItem().toString();
            if (currId == null) {
                return;
            }
            // The organisation comes from EpbSharedObjects here, while customizeUI uses
            // applicationHome.getOrgId(), and the date is the moment of selection.
            BigDecimal currRate = EpbCommonQueryUtility.getPurchaseCurrRate(EpbSharedObjects.getOrgId(), currId, new Date());
            // When no rate is found, the previous rate text is kept, not cleared. It may still
            // belong to the earlier currency.
            if (currRate != null) {
                currRateTextField.setText(currRate.toString());
            }
        } catch (Throwable throwable) {
            // Logging at the global level keeps the stack trace. The messenger then shows the
            // error in a dialog.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Treats the field as required. Empty text fails, in the same way as text that cannot be
     * parsed.
     */
    private boolean checkNumberValid(JTextField tb) {
        return checkNumberValid(tb, true); 
    }
    
    /**
     * Returns true when the field is usable and paints its border to match. A failure gets a red
     * border two pixels wide and errorMessage as the tooltip. A success gets a grey one-pixel
     * border and an empty tooltip. With isNotNull false, empty text passes; otherwise it fails.
     */
    private boolean checkNumberValid(JTextField tb, boolean isNotNull) {
        // With Java precedence this reads as (empty XOR null) AND isNotNull. getText() is called
        // first, so in practice the test is "text is empty and the field is required".
        if (tb.getText().equals("") ^ tb.getText() == null && isNotNull) {
            tb.setBorder(new LineBorder(Color.red, 2));
            tb.setToolTipText(errorMessage);
            return false;
        }
        // an empty optional field is accepted and counted as zero by the callers
        if (!isNotNull && "".equals(tb.getText())) {
            // Resetting the border here also clears a red border left by an earlier failed check,
            // once the user empties the field.
            tb.setBorder(new LineBorder(Color.GRAY, 1));
            tb.setToolTipText("");
            return true;
        }
        try {
            // The parsed value is thrown away; only whether parsing succeeds matters. Commas are
            // stripped, so "1,250.5" passes, while "12a" or "1.2.3" fails.
            new BigDecimal(tb.getText().replaceAll(",", ""));
            tb.setBorder(new LineBorder(Color.GRAY, 1));
            tb.setToolTipText("");
            return true;
        } catch (Throwable th) {
            // Catching Throwable counts any parse failure as invalid input, not only
            // NumberFormatException.
            tb.setBorder(new LineBorder(Color.red, 2));
            tb.setToolTipText(errorMessage);
            return false;
        }
    }

    /**
     * Returns true without any calculation unless the CALPRICETYPE application setting is "A". In
     * that case the eight costs are combined as doCalculateByOtherCostTrigger does, and the total
     * must be below 100.
     */
    private boolean checkFreightChargeValid() {
        // The colour is reset before the check. doOK paints it red again if the result is false.
        freightChargeTextField.setForeground(Color.BLACK);
        // The setting is read on each call, so a change applies to the next OK.
        String calPriceTypeSetting = BusinessUtility.getAppSetting(applicationHome, "CALPRICETYPE");
        // With any other value, including null, the cost fields are not parsed at all, so
        // non-numeric costs do not block OK in that mode.
        if (!"A".equals(calPriceTypeSetting)) {
            return true;
        }
        // Commas are stripped first so that grouped input such as "1,250.5" parses. The text is
        // not validated again here, so a non-numeric field throws NumberFormatException, which
        // doOK reports as an invalid charge.
        BigDecimal otherCost1 = otherCost1TextField != null && otherCost1TextField.getText() != null && !"".equals(otherCost1TextField.getText()) ? new BigDecimal(otherCost1TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
        BigDecimal otherCost2 = otherCost2TextField != null && otherCost2TextField.getText() != null && !"".equals(otherCost2TextField.getText()) ? new BigDecimal(otherCost2TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
        BigDecimal otherCost3 = otherCost3TextField != null && otherCost3TextField.getText() != null && !"".equals(otherCost3TextField.getText()) ? new BigDecimal(otherCost3TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
        BigDecimal otherCost4 = otherCost4TextField != null && otherCost4TextField.getText() != null && !"".equals(otherCost4TextField.getText()) ? new BigDecimal(otherCost4TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
        BigDecimal otherCost5 = otherCost5TextField != null && otherCost5TextField.getText() != null && !"".equals(otherCost5TextField.getText()) ? new BigDecimal(otherCost5TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
        BigDecimal otherCost6 = otherCost6TextField != null && otherCost6TextField.getText() != null && !"".equals(otherCost6TextField.getText()) ? new BigDecimal(otherCost6TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
        BigDecimal otherCost7 = otherCost7TextField != null && otherCost7TextField.getText() != null && !"".equals(otherCost7TextField.getText()) ? new BigDecimal(otherCost7TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
        BigDecimal otherCost8 = otherCost8TextField != null && otherCost8TextField.getText() != null && !"".equals(otherCost8TextField.getText()) ? new BigDecimal(otherCost8TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
        // Dividing by 100 always gives an exact decimal result, so BigDecimal.divide without a
        // MathContext cannot throw here. In compound mode, costs of 10 and 20 give 1.1 × 1.2 =
        // 1.32, and (1.32 − 1) × 100 = 32.00. Sum mode gives 30.
        BigDecimal freightCharge;
        if ("B".equals(otherCostSetting)) {
            // compound the percentages
            freightCharge = (otherCost1 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost1.divide(ONEHUNDRED))).multiply(otherCost2 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost2.divide(ONEHUNDRED))).multiply(otherCost3 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost3.divide(ONEHUNDRED))).multiply(otherCost4 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost4.divide(ONEHUNDRED))).multiply(otherCost5 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost5.divide(ONEHUNDRED))).multiply(otherCost6 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost6.divide(ONEHUNDRED))).multiply(otherCost7 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost7.divide(ONEHUNDRED))).multiply(otherCost8 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost8.divide(ONEHUNDRED))).subtract(BigDecimal.ONE).multiply(ONEHUNDRED);
        } else {
            // sum the percentages
            freightCharge = otherCost1.add(otherCost2).add(otherCost3).add(otherCost4).add(otherCost5).add(otherCost6).add(otherCost7).add(otherCost8);
        }
        // The limit is exclusive, and the mode decides which totals pass. Costs of 50 and 40
        // compound to (1.5 × 1.4 − 1) × 100 = 110.00 and fail. Summed, they give 90 and pass.
        if (ONEHUNDRED.compareTo(freightCharge) <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Recomputes the read-only freight charge from the eight cost fields. Empty fields count as
     * zero. Nothing is written if any field fails the numeric check.
     */
    private void doCalculateByOtherCostTrigger() {
        freightChargeTextField.setForeground(Color.BLACK);
        // A local constant equal to ONEHUNDRED, used only as the percentage divisor in the
        // compound formula below.
        BigDecimal BigDecimalONEHundred = new BigDecimal(100);
        // Checks the fields in order, with empty allowed. && stops at the first invalid field, so
        // later fields keep their previous border until the earlier one is fixed.
        if (checkNumberValid(otherCost1TextField, false)
                && checkNumberValid(otherCost2TextField, false)
                && checkNumberValid(otherCost3TextField, false)
                && checkNumberValid(otherCost4TextField, false)
                && checkNumberValid(otherCost5TextField, false)
                && checkNumberValid(otherCost6TextField, false)
                && checkNumberValid(otherCost7TextField, false)
                && checkNumberValid(otherCost8TextField, false)) {
            // Every field has passed validation at this point, so these parses cannot throw. Empty
            // text falls back to zero.
            BigDecimal otherCost1 = otherCost1TextField != null && otherCost1TextField.getText() != null && !"".equals(otherCost1TextField.getText()) ? new BigDecimal(otherCost1TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
            BigDecimal otherCost2 = otherCost2TextField != null && otherCost2TextField.getText() != null && !"".equals(otherCost2TextField.getText()) ? new BigDecimal(otherCost2TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
            BigDecimal otherCost3 = otherCost3TextField != null && otherCost3TextField.getText() != null && !"".equals(otherCost3TextField.getText()) ? new BigDecimal(otherCost3TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
            BigDecimal otherCost4 = otherCost4TextField != null && otherCost4TextField.getText() != null && !"".equals(otherCost4TextField.getText()) ? new BigDecimal(otherCost4TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
            BigDecimal otherCost5 = otherCost5TextField != null && otherCost5TextField.getText() != null && !"".equals(otherCost5TextField.getText()) ? new BigDecimal(otherCost5TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
            BigDecimal otherCost6 = otherCost6TextField != null && otherCost6TextField.getText() != null && !"".equals(otherCost6TextField.getText()) ? new BigDecimal(otherCost6TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
            BigDecimal otherCost7 = otherCost7TextField != null && otherCost7TextField.getText() != null && !"".equals(otherCost7TextField.getText()) ? new BigDecimal(otherCost7TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
            BigDecimal otherCost8 = otherCost8TextField != null && otherCost8TextField.getText() != null && !"".equals(otherCost8TextField.getText()) ? new BigDecimal(otherCost8TextField.getText().replaceAll(",", "")) : BigDecimal.ZERO;
            BigDecimal freightCharge;
            if ("B".equals(otherCostSetting)) {
                // compound the percentages
                freightCharge = (otherCost1 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost1.divide(BigDecimalONEHundred))).multiply(otherCost2 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost2.divide(BigDecimalONEHundred))).multiply(otherCost3 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost3.divide(BigDecimalONEHundred))).multiply(otherCost4 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost4.divide(BigDecimalONEHundred))).multiply(otherCost5 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost5.divide(BigDecimalONEHundred))).multiply(otherCost6 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost6.divide(BigDecimalONEHundred))).multiply(otherCost7 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost7.divide(BigDecimalONEHundred))).multiply(otherCost8 == null ? BigDecimal.ONE : BigDecimal.ONE.add(otherCost8.divide(BigDecimalONEHundred))).subtract(BigDecimal.ONE).multiply(BigDecimalONEHundred);
            } else {
                // sum the percentages
                freightCharge = otherCost1.add(otherCost2).add(otherCost3).add(otherCost4).add(otherCost5).add(otherCost6).add(otherCost7).add(otherCost8);
            }
            // The displayed value uses the shared unit-price format. No 100 limit is applied here
            // and CALPRICETYPE is not read, so a total of 100 or more is shown and is rejected
            // only on OK, when that setting is "A".
            freightChargeTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(freightCharge));
            // Selecting the markup text means typing in the markup field next replaces its
            // contents instead of appending.
            markupTextField.selectAll();
        }
    }

    /**
     * Enter in a cost field keeps focus on that same field and selects all of its text, so the
     * value can be retyped at once. Other keys pass through untouched.
     */
    private void doOtherCostTextFieldKeyPressed(KeyEvent evt, JTextField otherCostTextField) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            otherCostTextField.requestFocus();
            otherCostTextField.selectAll();
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    /**
     * This and the other public fields expose the components directly, so code outside this class
     * can change them without going through the setters.
     */
    public GeneralSystemConstantComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JLabel currRateLabel;
    public JTextField currRateTextField;
    public JLabel discChrLabel;
    public JLabel discChrLabel1;
    public JLabel discChrLabel2;
    public JLabel discChrLabel3;
    public JLabel discChrLabel4;
    public JLabel discChrLabel5;
    public JLabel discChrLabel6;
    public JLabel discChrLabel7;
    public JLabel discChrLabel8;
    public JLabel discLabel;
    public JTextField discTextField;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel freightChargeLabel;
    /**
     * The freight field is public, so outside code can overwrite its text. Such text is not used
     * by doOK, which recomputes the total from the cost fields.
     */
    public JTextField freightChargeTextField;
    public JLabel markupLabel;
    /**
     * The markup field carries both the red over-limit colour and the red error border from
     * checkNumberValid. Each is cleared separately: the colour by the document listener, the
     * border by a later successful check.
     */
    public JTextField markupTextField;
    private JButton okButton;
    public JLabel otherCost1Label;
    public JTextField otherCost1TextField;
    public JLabel otherCost2Label;
    public JTextField otherCost2TextField;
    public JLabel otherCost3Label;
    public JTextField otherCost3TextField;
    public JLabel otherCost4Label;
    public JTextField otherCost4TextField;
    public JLabel otherCost5Label;
    public JTextField otherCost5TextField;
    public JLabel otherCost6Label;
    public JTextField otherCost6TextField;
    public JLabel otherCost7Label;
    public JTextField otherCost7TextField;
    public JLabel otherCost8Label;
    public JTextField otherCost8TextField;
    /**
     * Holds the twelve step strings from customizeUI. getMask returns the selection as text.
     */
    public GeneralSystemConstantComboBox roundUpComboBox;
    public JLabel roundUpLabel;
    // End of variables declaration//GEN-END:variables
}
