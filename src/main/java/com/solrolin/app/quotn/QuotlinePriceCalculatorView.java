/*
 * Lets a user work out the prices of one quotation line on a single screen. It runs forward from a
 * purchase price in a chosen currency, through cost, freight and markup, to a list price, a sales
 * discount and a net price, and it also runs backward from a typed list or net price to the
 * markup. Every price field recalculates when it loses focus or gets Enter: the checks first copy
 * the parsed text of each field into its BigDecimal member, the formulas then work on those
 * members, and getTextFieldRenderer writes the members back as text. Four calculations share that
 * state: the forward one, the solve-from-list-price one, the solve-from-net-price one, and the
 * other-cost one, which rebuilds freight and then runs the forward one. Construction builds the
 * components, binds the actions, loads the organisation's currencies, and then reads the pricing
 * settings and privileges that choose the formulas and the masking; after the view closes,
 * isCancelled and the getters report the outcome.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpCurr;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.maths.Calculator;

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
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The view keeps every value twice, as the text in its field and as a BigDecimal member.
 * checkNumberValid moves text into members and getTextFieldRenderer moves members into text, and
 * each calculation runs between those two steps. A change made only to a field therefore has no
 * effect until a check binds it, and a change made only to a member has none until the next
 * render. The currency rate is the one value that lives only as text.
 */
public class QuotlinePriceCalculatorView extends View {

    private static final Log LOG = LogFactory.getLog(QuotlinePriceCalculatorView.class);
    /**
     * This is loaded as the instance is created, before the constructor body runs, so both actions
     * can take their names from it. ResourceBundle.getString throws MissingResourceException for
     * any absent key, which would stop construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("quotn", BundleControl.getAppBundleControl());
    /**
     * okAction and cancelAction are each shared by a button and a key binding set up in postInit,
     * so Enter, Escape and the two buttons all end in doOK or doCancel.
     */
    private final Action okAction;
    private final Action cancelAction;
    /**
     * The caller's parameters are copied in before initComponents and postInit run, so they are
     * already present when postInit hands them to defValue.
     */
    private final Map<String, Object> parametersMap = new HashMap();
    /**
     * This supplies the organisation id for the currency query, the user and location ids for the
     * privilege checks, and the context for the application settings read in postInit.
     */
    final ApplicationHome applicationHome;
    /**
     * This is the tooltip placed on a field that fails validation. A field that passes gets its
     * tooltip reset, and this field is not reassigned anywhere in this class.
     */
    private String errorMessage = "";
    /**
     * This is the divisor that turns the freight and markup percentages into fractions, so that 10
     * becomes 0.1 before it goes into a factor.
     */
    private final BigDecimal BigDecimalONEHundred = new BigDecimal("100");
    private final BigDecimal BigDecimalONE = BigDecimal.ONE;
    /**
     * This is the exchange rate of the owning document. It enters a formula only when
     * CALPRICECURRRATE is "A", and it stays 1 unless setDocMasCurrRate is called.
     */
    private BigDecimal docMasCurrRate = BigDecimalONE;
    /**
     * The four settings hold these defaults only until postInit. After that, CALPRICECURRRATE and
     * CALPRICEOTHER fall back to "B" and "N" when absent, while CALPRICETYPE and MARKUP can become
     * null. The formulas test only for "A", or for "N" in the case of the other costs, so null and
     * any other value behave like the defaults.
     */
    private String calPriceTypeSetting = "B";
    private String calpriceotherSetting = "N";
    private String calPriceCurrRateSetting = "B";
    private String markupSetting = "B";
    /**
     * The four privilege flags start true and are replaced in postInit, and only
     * getTextFieldRenderer reads them. PURPRICE covers the purchase price, discount and net price.
     * COSTPRICE covers the cost, the markup and the other costs. LISTPRICE covers the list price,
     * and SALEPRICE covers the sales discount and the net price.
     */
    private boolean COSTPRICE = true; //成本可見
    private boolean PURPRICE = true;  //採購價可見
    private boolean SALEPRICE = true; //售價可見
    private boolean LISTPRICE = true; //折前價可見
    /**
     * This text is shown in place of a hidden value. checkNumberValid accepts it without parsing
     * it, so a masked field never fails a check and never overwrites its member.
     */
    private static final String MASK = "******";
    private static final String EMPTY = "";
    /**
     * There is one member per price field, except for the currency rate. Each starts null and is
     * then assigned by a setter, by a check that binds the field's text, or by a calculation. The
     * getters return whichever of these wrote it last.
     */
    private BigDecimal purPrice;
    private BigDecimal purDiscChr;
    private BigDecimal purNetPrice;
    private BigDecimal costPrice;
    private BigDecimal freightCharge;
    private BigDecimal markup;
    private BigDecimal listPrice;
    private BigDecimal discChr;
    private BigDecimal netPrice;
    private BigDecimal otherCost1;
    private BigDecimal otherCost2;
    private BigDecimal otherCost3;
    private BigDecimal otherCost4;
    private BigDecimal otherCost5;
    private BigDecimal otherCost6;
    private BigDecimal otherCost7;
    private BigDecimal otherCost8;
    /**
     * This starts true, so every way of closing the view other than a successful OK reports
     * cancelled. Only doOK clears it, and only after all of its checks pass.
     */
    private boolean cancelled = true;

    /**
     * This returns the selected id as text. It fails if no currency is selected, for example when
     * the currency list came back empty.
     */
    public String getPurCurrId() {
        return currIdComboBox.getSelectedItem().toString();
    }

    public String getPurCurrRate() {
        // This returns the raw field text, which may carry grouping commas or fail to parse. No
        // member ever stores the rate, and the calculations read this text directly.
        return currRateTextField.getText();
    }

    /**
     * Like every value getter, this returns the member as it was last bound, derived or set, so it
     * can be null if nothing ever assigned it.
     */
    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public BigDecimal getPurDiscChr() {
        return purDiscChr;
    }

    public BigDecimal getPurNetPrice() {
        return purNetPrice;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public BigDecimal getFreightCharge() {
        return freightCharge;
    }

    public BigDecimal getMarkup() {
        return markup;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public BigDecimal getDiscChr() {
        return discChr;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public BigDecimal getOtherCost1() {
        return otherCost1;
    }

    public BigDecimal getOtherCost2() {
        return otherCost2;
    }

    public BigDecimal getOtherCost3() {
        return otherCost3;
    }

    public BigDecimal getOtherCost4() {
        return otherCost4;
    }

    public BigDecimal getOtherCost5() {
        return otherCost5;
    }

    public BigDecimal getOtherCost6() {
        return otherCost6;
    }

    public BigDecimal getOtherCost7() {
        return otherCost7;
    }

    public BigDecimal getOtherCost8() {
        return otherCost8;
    }

    /**
     * This only changes the selection. If the combo box reports the change as an action event,
     * doCurrIdComboBoxActionPerformed then loads that currency's purchase rate into the rate field
     * and recalculates every price.
     */
    public void setPurCurrId(String purCurrId) {
        currIdComboBox.setSelectedItem(purCurrId);
    }

    /**
     * This only sets the text, and nothing is recalculated. The new rate takes effect the next
     * time a focus-lost, Enter or currency event runs a calculation that reads this field.
     */
    public void setPurCurrRate(String purCurrRate) {
        currRateTextField.setText(purCurrRate);
    }

    /**
     * The setters only assign members. The fields keep their old text until getTextFieldRenderer
     * runs, and any check that runs before then binds the old text back over the new member, so
     * the value set here would be lost.
     */
    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    /**
     * This stores into purDiscChr, which is the member that getPurDiscChr returns and the forward
     * calculation uses as the purchase discount.
     */
    public void setPurDisc(BigDecimal purDisc) {
        this.purDiscChr = purDisc;
    }

    public void setPurNetPrice(BigDecimal purNetPrice) {
        this.purNetPrice = purNetPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public void setFreightCharge(BigDecimal freightCharge) {
        this.freightCharge = freightCharge;
    }

    public void setMarkup(BigDecimal markup) {
        this.markup = markup;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    /**
     * This stores into discChr, the sales discount that the forward calculation applies to the
     * list price to reach the net price.
     */
    public void setDisc(BigDecimal disc) {
        this.discChr = disc;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public void setOtherCost1(BigDecimal otherCost1) {
        this.otherCost1 = otherCost1;
    }

    public void setOtherCost2(BigDecimal otherCost2) {
        this.otherCost2 = otherCost2;
    }

    public void setOtherCost3(BigDecimal otherCost3) {
        this.otherCost3 = otherCost3;
    }

    public void setOtherCost4(BigDecimal otherCost4) {
        this.otherCost4 = otherCost4;
    }

    public void setOtherCost5(BigDecimal otherCost5) {
        this.otherCost5 = otherCost5;
    }

    public void setOtherCost6(BigDecimal otherCost6) {
        this.otherCost6 = otherCost6;
    }

    public void setOtherCost7(BigDecimal otherCost7) {
        this.otherCost7 = otherCost7;
    }

    public void setOtherCost8(BigDecimal otherCost8) {
        this.otherCost8 = otherCost8;
    }

    public void setDocMasCurrRate(BigDecimal docMasCurrRate) {
        // A rate of zero or null is stored as 1 because docMasCurrRate is a divisor in the
        // list-price and markup formulas when CALPRICECURRRATE is "A"; keeping it non-zero
        // prevents a division by zero there.
        this.docMasCurrRate = (docMasCurrRate == null || docMasCurrRate.compareTo(BigDecimal.ZERO) == 0) ? BigDecimalONE : docMasCurrRate;
    }

    /**
     * This only enables or disables the OK button. The Enter key is bound to the OK action itself,
     * not to the button.
     */
    public void setCanOK(boolean canOK) {
        this.okButton.setEnabled(canOK);
    }

    /** Creates new form QuotlinePriceCalculatorView */
    public QuotlinePriceCalculatorView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        this.applicationHome = applicationHome;
        // The actions are created before initComponents and postInit, because postInit attaches
        // them to the buttons and to the Enter and Escape bindings.
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // The parameters are copied, so later changes to the caller's map do not reach this view.
        this.parametersMap.putAll(parametersMap);
        // The components must exist before postInit runs, because postInit sets their text,
        // editability, renderer and borders.
        initComponents();
        postInit();
    }

    @Override
    public void cleanup() {
    }

    /**
     * This is true unless doOK passed every check. It is meant to be read after the view closes,
     * to decide whether the getters hold accepted values.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    private void postInit() {
        // setAction also takes the button's text from the action name, so the bundle's names
        // replace the "OK" and "Cancel" that initComponents set.
        this.okButton.setAction(this.okAction);
        this.cancelButton.setAction(this.cancelAction);
        // Enter anywhere in the view triggers OK and Escape triggers Cancel, besides the buttons.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", this.okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);

        //set bundle
        currIdLabel.setText(bundle.getString("LABEL_CURR_ID"));
        currRateLabel.setText(bundle.getString("LABEL_CURR_RATE"));
        purPriceLabel.setText(bundle.getString("LABEL_PUR_PRICE"));
        purDiscLabel.setText(bundle.getString("LABEL_PUR_DISC_CHR"));
        purNetPriceLabel.setText(bundle.getString("LABEL_PUR_NET_PRICE"));
        costPriceLabel.setText(bundle.getString("LABEL_COST_PRICE"));
        freightChargeLabel.setText(bundle.getString("LABEL_FREIGHT_CHARGE"));
        markupLabel.setText(bundle.getString("LABEL_MARKUP"));
        listPriceLabel.setText(bundle.getString("LABEL_LIST_PRICE"));
        discChrLabel.setText(bundle.getString("LABEL_DISC_CHR"));
        netPriceLabel.setText(bundle.getString("LABEL_NET_PRICE"));
        otherCost1Label.setText(bundle.getString("LABEL_OTHER_COST1"));
        otherCost2Label.setText(bundle.getString("LABEL_OTHER_COST2"));
        otherCost3Label.setText(bundle.getString("LABEL_OTHER_COST3"));
        otherCost4Label.setText(bundle.getString("LABEL_OTHER_COST4"));
        otherCost5Label.setText(bundle.getString("LABEL_OTHER_COST5"));
        otherCost6Label.setText(bundle.getString("LABEL_OTHER_COST6"));
        otherCost7Label.setText(bundle.getString("LABEL_OTHER_COST7"));
        otherCost8Label.setText(bundle.getString("LABEL_OTHER_COST8"));
        //Customize UI
        customizeUI();
        setupTriggers();
        this.defValue(this.parametersMap);
        // The settings are read after defValue. A null CALPRICETYPE or MARKUP is never defaulted,
        // so any value other than "A" takes the additive formulas.
        calPriceTypeSetting = BusinessUtility.getAppSetting(this.applicationHome, "CALPRICETYPE");
        // Each setting is read once, so changing a setting later does not alter the formulas of a
        // view that is already open.
        calPriceCurrRateSetting = BusinessUtility.getAppSetting(this.applicationHome, "CALPRICECURRRATE");
        calPriceCurrRateSetting = calPriceCurrRateSetting == null ? "B" : calPriceCurrRateSetting;
        markupSetting = BusinessUtility.getAppSetting(this.applicationHome, "MARKUP");
        calpriceotherSetting = BusinessUtility.getAppSetting(this.applicationHome, "CALPRICEOTHER");
        calpriceotherSetting = calpriceotherSetting == null ? "N" : calpriceotherSetting;
        // The privileges are checked for the "QUOT" function with the current user and location.
        // They change only what is shown, through getTextFieldRenderer, and never which formula
        // runs.
        COSTPRICE = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "QUOT", "COSTPRICE");
        PURPRICE = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "QUOT", "PURPRICE");
        // List-price and sale-price visibility also require the cost-price privilege. A user
        // without COSTPRICE therefore never sees any selling figure unmasked.
        LISTPRICE = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "QUOT", "LISTPRICE") && COSTPRICE;
        SALEPRICE = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "QUOT", "SALEPRICE") && COSTPRICE;
        // "N" means freight is typed in directly and the eight other costs are read-only. Any
        // other value reverses this, so freight becomes read-only and is derived as the sum of the
        // other costs.
        if ("N".equals(calpriceotherSetting)) {
            otherCost1TextField.setEditable(false);
            otherCost2TextField.setEditable(false);
            otherCost3TextField.setEditable(false);
            otherCost4TextField.setEditable(false);
            otherCost5TextField.setEditable(false);
            otherCost6TextField.setEditable(false);
            otherCost7TextField.setEditable(false);
            otherCost8TextField.setEditable(false);
            freightChargeTextField.setEditable(true);
        } else {
            otherCost1TextField.setEditable(true);
            otherCost2TextField.setEditable(true);
            otherCost3TextField.setEditable(true);
            otherCost4TextField.setEditable(true);
            otherCost5TextField.setEditable(true);
            otherCost6TextField.setEditable(true);
            otherCost7TextField.setEditable(true);
            otherCost8TextField.setEditable(true);
            freightChargeTextField.setEditable(false);
        }
        // The freight field is always drawn with a red border at startup. checkNumberValid
        // replaces the border with gray once the value validates.
        freightChargeTextField.setBorder(new LineBorder(Color.red, 2));
        // The fields are filled from the members the caller set before construction finished. A
        // member that is still null leaves its field text as null.
        getTextFieldRenderer();
    }

    /**
     * Fills the currency combo box with the EP_CURR rows of the current organisation, sorted by
     * currency id, and installs a renderer for them.
     */
    private void customizeUI() {
        //Remove existing items
        this.currIdComboBox.removeAllItems();
        final Map<String, String> currIdToNameMapping = new HashMap();
        //Add the real currId
        List<Object> epCurrs = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_CURR WHERE ORG_ID = ?ORDER BY CURR_ID ASC", new Object[]{this.applicationHome.getOrgId()}, EpCurr.class);
        // With a null or empty result nothing is added and the default renderer stays in place, so
        // the combo box is left with no items and no selection.
        if (epCurrs != null && !epCurrs.isEmpty()) {
            for (Object object : epCurrs) {
                EpCurr epCurr = (EpCurr) object;
                // The id is added as a plain string, so getSelectedItem().toString() in the getter
                // and in the currency handler yields the id itself.
                this.currIdComboBox.addItem(epCurr.getCurrId());
                currIdToNameMapping.put(epCurr.getCurrId(), epCurr.getCurrId());
            }
            // The renderer closes over the local map, which stays reachable through the renderer
            // after this method returns.
            this.currIdComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // The renderer displays the currency id itself, because the mapping pairs each
                    // id with itself. A value not in the map would render as empty text.
                    label.setText(currIdToNameMapping.get(value));
                    return label;
                }
            });
        }
    }

    private void setupTriggers() {
    }

    private void defValue(Map<String, Object> parametersMap) {
    }

    /**
     * OK closes the view only when every field parses. This also binds the current text of each
     * field into its member, so the getters return exactly what is shown. The other costs may be
     * empty.
     */
    private void doOK() {
        // The checks run in order and stop at the first failure, so only that field gets the red
        // border. The fields after it keep their previous border and their previous member. The
        // currency rate is checked here but never stored, and the other costs use the optional
        // form, so they may be empty.
        if (checkNumberValid(purPriceTextField)
                && checkNumberValid(purDiscTextField)
                && checkNumberValid(currRateTextField)
                && checkNumberValid(purNetPriceTextField)
                && checkNumberValid(costPriceTextField)
                && checkNumberValid(freightChargeTextField)
                && checkNumberValid(markupTextField)
                && checkNumberValid(listPriceTextField)
                && checkNumberValid(discTextField)
                && checkNumberValid(netPriceTextField)
                && checkNumberValid(otherCost1TextField, false)
                && checkNumberValid(otherCost2TextField, false)
                && checkNumberValid(otherCost3TextField, false)
                && checkNumberValid(otherCost4TextField, false)
                && checkNumberValid(otherCost5TextField, false)
                && checkNumberValid(otherCost6TextField, false)
                && checkNumberValid(otherCost7TextField, false)
                && checkNumberValid(otherCost8TextField, false)) {
            // The cancelled flag is cleared only after validation succeeds. isCancelled stays true
            // for the Escape key, the Cancel button, or closing the view in any other way.
            cancelled = false;
            super.cleanUpAndDisposeContainer();
        }
    }

    /**
     * The cancelled flag is set before disposal, so callers that check isCancelled after the view
     * closes see true.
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

        // Every component is created before any is configured, because the layout below refers to
        // all of them. These include two empty spacer labels and twelve "%" labels.
        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        freightChargeLabel = new JLabel();
        costPriceTextField = new JTextField();
        purDiscTextField = new JTextField();
        currRateTextField = new JTextField();
        otherCost2TextField = new JTextField();
        purDiscLabel = new JLabel();
        otherCost1Label = new JLabel();
        currIdComboBox = new GeneralSystemConstantComboBox();
        discChrLabel1 = new JLabel();
        discLabel = new JLabel();
        otherCost6TextField = new JTextField();
        discChrLabel5 = new JLabel();
        discChrLabel6 = new JLabel();
        currRateLabel = new JLabel();
        discChrLabel10 = new JLabel();
        otherCost4TextField = new JTextField();
        purNetPriceTextField = new JTextField();
        otherCost8TextField = new JTextField();
        discChrLabel4 = new JLabel();
        otherCost6Label = new JLabel();
        discChrLabel9 = new JLabel();
        purNetPriceLabel = new JLabel();
        otherCost3Label = new JLabel();
        listPriceLabel = new JLabel();
        netPriceLabel = new JLabel();
        discTextField = new JTextField();
        purPriceLabel = new JLabel();
        discChrLabel7 = new JLabel();
        otherCost4Label = new JLabel();
        otherCost1TextField = new JTextField();
        otherCost7TextField = new JTextField();
        otherCost2Label = new JLabel();
        freightChargeTextField = new JTextField();
        discChrLabel = new JLabel();
        listPriceTextField = new JTextField();
        otherCost3TextField = new JTextField();
        costPriceLabel = new JLabel();
        otherCost8Label = new JLabel();
        purPriceTextField = new JTextField();
        markupTextField = new JTextField();
        discChrLabel3 = new JLabel();
        otherCost7Label = new JLabel();
        discChrLabel2 = new JLabel();
        currIdLabel = new JLabel();
        otherCost5Label = new JLabel();
        discChrLabel11 = new JLabel();
        markupLabel = new JLabel();
        netPriceTextField = new JTextField();
        otherCost5TextField = new JTextField();
        discChrLabel8 = new JLabel();

        // These captions are placeholders, and postInit replaces them through setAction.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Style 1 is Font.BOLD and 0 is Font.PLAIN. Throughout this method the labels are bold and
        // the input fields plain.
        freightChargeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        freightChargeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        freightChargeLabel.setText("Freight Charge:");

        costPriceTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        costPriceTextField.setHorizontalAlignment(JTextField.RIGHT);
        // Each price field starts at "0" and is right-aligned. The text is replaced when postInit
        // calls getTextFieldRenderer with the members as they are at that point.
        costPriceTextField.setText("0");
        // Each price field gets a focus listener and a key listener that forward to the matching
        // handler below. Leaving a field and pressing a key in it are the two events that can
        // start a recalculation.
        costPriceTextField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                costPriceTextFieldFocusLost(evt);
            }
        });
        costPriceTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                costPriceTextFieldKeyPressed(evt);
            }
        });

        purDiscTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        purDiscTextField.setHorizontalAlignment(JTextField.RIGHT);
        purDiscTextField.setText("0");
        purDiscTextField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                purDiscTextFieldFocusLost(evt);
            }
        });
        purDiscTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                purDiscTextFieldKeyPressed(evt);
            }
        });

        currRateTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        currRateTextField.setHorizontalAlignment(JTextField.RIGHT);
        // The rate starts at "1", so until a currency rate is loaded the cost price equals the
        // purchase net price.
        currRateTextField.setText("1");
        currRateTextField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                currRateTextFieldFocusLost(evt);
            }
        });
        currRateTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                currRateTextFieldKeyPressed(evt);
            }
        });

        otherCost2TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        otherCost2TextField.setHorizontalAlignment(JTextField.RIGHT);
        otherCost2TextField.setText("0");
        // Losing focus on any other-cost field goes straight to doCalculateByOtherCostTrigger,
        // while a key press goes to the shared handler together with the field that received it.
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

        purDiscLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        purDiscLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purDiscLabel.setText("Pur Disc:");

        otherCost1Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost1Label.setText("Other Cost1:");

        currIdComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        currIdComboBox.setSpecifiedColName("");
        currIdComboBox.setSpecifiedTableName("");
        // The selection listener is the only link between the combo box and the calculation: it
        // loads the selected currency's rate and recalculates.
        currIdComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                currIdComboBoxActionPerformed(evt);
            }
        });

        discChrLabel1.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discChrLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        // The "%" labels mark which fields hold percentages. The vertical layout puts each one on
        // the row of the field it belongs to.
        discChrLabel1.setText("%");

        discLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discLabel.setText("Disc:");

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

        discChrLabel5.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discChrLabel5.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel5.setText("%");

        discChrLabel6.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discChrLabel6.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel6.setText("%");

        currRateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        currRateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateLabel.setText("Curr Rate:");

        discChrLabel10.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discChrLabel10.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel10.setText("%");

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

        purNetPriceTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        purNetPriceTextField.setHorizontalAlignment(JTextField.RIGHT);
        purNetPriceTextField.setText("0");
        purNetPriceTextField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                purNetPriceTextFieldFocusLost(evt);
            }
        });
        purNetPriceTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                purNetPriceTextFieldKeyPressed(evt);
            }
        });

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

        discChrLabel4.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discChrLabel4.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel4.setText("%");

        otherCost6Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost6Label.setText("Other Cost6:");

        discChrLabel9.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discChrLabel9.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel9.setText("%");

        purNetPriceLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        purNetPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purNetPriceLabel.setText("Pur Net Price:");

        otherCost3Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost3Label.setText("Other Cost3:");

        listPriceLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");

        netPriceLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");

        discTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        discTextField.setHorizontalAlignment(JTextField.RIGHT);
        discTextField.setText("0");
        discTextField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                discTextFieldFocusLost(evt);
            }
        });
        discTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                discTextFieldKeyPressed(evt);
            }
        });

        purPriceLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        purPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purPriceLabel.setText("Pur Price:");

        discChrLabel7.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discChrLabel7.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel7.setText("%");

        otherCost4Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost4Label.setText("Other Cost4:");

        otherCost1TextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        otherCost1TextField.setHorizontalAlignment(JTextField.RIGHT);
        otherCost1TextField.setText("0");
        otherCost1TextField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                otherCost1TextFieldFocusLost(evt);
            }
        });
        otherCost1TextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                otherCost1TextFieldKeyPressed(evt);
            }
        });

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

        otherCost2Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost2Label.setText("Other Cost2:");

        freightChargeTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        freightChargeTextField.setHorizontalAlignment(JTextField.RIGHT);
        freightChargeTextField.setText("0");
        freightChargeTextField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                freightChargeTextFieldFocusLost(evt);
            }
        });
        freightChargeTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                freightChargeTextFieldKeyPressed(evt);
            }
        });

        discChrLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("%");

        listPriceTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        listPriceTextField.setHorizontalAlignment(JTextField.RIGHT);
        listPriceTextField.setText("0");
        listPriceTextField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                listPriceTextFieldFocusLost(evt);
            }
        });
        listPriceTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                listPriceTextFieldKeyPressed(evt);
            }
        });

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

        costPriceLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        costPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        costPriceLabel.setText("Cost Price:");

        otherCost8Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost8Label.setText("Other Cost8:");

        purPriceTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        purPriceTextField.setHorizontalAlignment(JTextField.RIGHT);
        purPriceTextField.setText("0");
        purPriceTextField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                purPriceTextFieldFocusLost(evt);
            }
        });
        purPriceTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                purPriceTextFieldKeyPressed(evt);
            }
        });

        markupTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        markupTextField.setHorizontalAlignment(JTextField.RIGHT);
        markupTextField.setText("0");
        markupTextField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                markupTextFieldFocusLost(evt);
            }
        });
        markupTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                markupTextFieldKeyPressed(evt);
            }
        });

        discChrLabel3.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discChrLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel3.setText("%");

        otherCost7Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost7Label.setText("Other Cost7:");

        discChrLabel2.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discChrLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel2.setText("%");

        currIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Currency:");

        otherCost5Label.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        otherCost5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost5Label.setText("Other Cost5:");

        discChrLabel11.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discChrLabel11.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel11.setText("%");

        markupLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        markupLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        markupLabel.setText("Markup:");

        netPriceTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        netPriceTextField.setHorizontalAlignment(JTextField.RIGHT);
        netPriceTextField.setText("0");
        netPriceTextField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                netPriceTextFieldFocusLost(evt);
            }
        });
        netPriceTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                netPriceTextFieldKeyPressed(evt);
            }
        });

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

        discChrLabel8.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        discChrLabel8.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel8.setText("%");

        // Horizontally there are five columns: labels 90 wide, fields 122 wide, a column of "%"
        // marks, the other-cost labels, and the other-cost fields with their own "%" marks. The
        // two buttons sit below them at fixed offsets of 192 and 284 from the left edge, and the
        // spacer labels stretch across the full width.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                            .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currRateLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purPriceLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purDiscLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purNetPriceLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(costPriceLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(freightChargeLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(markupLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currRateTextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purPriceTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purDiscTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purNetPriceTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(costPriceTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(freightChargeTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(markupTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(discChrLabel1)
                            .addComponent(discChrLabel)
                            .addComponent(discChrLabel3)
                            .addComponent(discChrLabel2))
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(otherCost1Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost2Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost3Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost4Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost5Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost6Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost7Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost8Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(otherCost2TextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost3TextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost5TextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost6TextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost8TextField, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(discChrLabel5)
                                        .addComponent(discChrLabel6)
                                        .addComponent(discChrLabel8)
                                        .addComponent(discChrLabel9, Alignment.TRAILING))
                                    .addComponent(discChrLabel11, Alignment.TRAILING)))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(otherCost1TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(discChrLabel4))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(otherCost4TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(discChrLabel7))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(otherCost7TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(discChrLabel10))))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(192, 192, 192)
                                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(284, 284, 284)
                                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // This gives the OK and Cancel buttons the same width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});
        // Vertically every row is 23 high. Other costs 1 to 8 share rows with, in order, the
        // currency, rate, purchase price, purchase discount, purchase net price, cost price,
        // freight and markup. The list, discount and net price rows follow, then a 37 gap, the
        // buttons, a 16 gap and the bottom spacer.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(otherCost1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                            .addComponent(otherCost2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel5, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                            .addComponent(otherCost3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel6, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(currRateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(purPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(purPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(discChrLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purDiscTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purDiscLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel7, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                            .addComponent(otherCost5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel8, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                            .addComponent(otherCost6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel9, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(purNetPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(costPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(purNetPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(costPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(freightChargeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(freightChargeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel10, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(discChrLabel11, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markupTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markupLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(discLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(37, 37, 37)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(16, 16, 16)
                .addComponent(dummyLabel2))
        );
        // This gives the two buttons the same height as well.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each of these handlers only forwards the event to a do method further down, which holds the
     * logic.
     */
    private void costPriceTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_costPriceTextFieldFocusLost
        doCostPriceTextFieldFocusLost(evt);
    }//GEN-LAST:event_costPriceTextFieldFocusLost

    private void costPriceTextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_costPriceTextFieldKeyPressed
        doCostPriceTextFieldKeyPressed(evt);
    }//GEN-LAST:event_costPriceTextFieldKeyPressed

    private void purDiscTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_purDiscTextFieldFocusLost
        doPurDiscTextFieldFocusLost(evt);
    }//GEN-LAST:event_purDiscTextFieldFocusLost

    private void purDiscTextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_purDiscTextFieldKeyPressed
        doPurDiscTextFieldKeyPressed(evt);
    }//GEN-LAST:event_purDiscTextFieldKeyPressed

    private void currRateTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_currRateTextFieldFocusLost
        doCurrRateTextFieldFocusLost(evt);
    }//GEN-LAST:event_currRateTextFieldFocusLost

    private void currRateTextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_currRateTextFieldKeyPressed
        doCurrRateTextFieldKeyPressed(evt);
    }//GEN-LAST:event_currRateTextFieldKeyPressed

    /**
     * The other-cost handlers call the shared trigger directly on focus loss and, on a key press,
     * pass along which of the eight fields received it.
     */
    private void otherCost2TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost2TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost2TextFieldFocusLost

    private void otherCost2TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost2TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost2TextField);
    }//GEN-LAST:event_otherCost2TextFieldKeyPressed

    private void currIdComboBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_currIdComboBoxActionPerformed
        doCurrIdComboBoxActionPerformed(evt);
    }//GEN-LAST:event_currIdComboBoxActionPerformed

    private void otherCost6TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost6TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost6TextFieldFocusLost

    private void otherCost6TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost6TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost6TextField);
    }//GEN-LAST:event_otherCost6TextFieldKeyPressed

    private void otherCost4TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost4TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost4TextFieldFocusLost

    private void otherCost4TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost4TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost4TextField);
    }//GEN-LAST:event_otherCost4TextFieldKeyPressed

    private void purNetPriceTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_purNetPriceTextFieldFocusLost
        doPurNetPriceTextFieldFocusLost(evt);
    }//GEN-LAST:event_purNetPriceTextFieldFocusLost

    private void purNetPriceTextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_purNetPriceTextFieldKeyPressed
        doPurNetPriceTextFieldKeyPressed(evt);
    }//GEN-LAST:event_purNetPriceTextFieldKeyPressed

    private void otherCost8TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost8TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost8TextFieldFocusLost

    private void otherCost8TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost8TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost8TextField);
    }//GEN-LAST:event_otherCost8TextFieldKeyPressed

    private void discTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_discTextFieldFocusLost
        doDiscTextFieldFocusLost(evt);
    }//GEN-LAST:event_discTextFieldFocusLost

    private void discTextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_discTextFieldKeyPressed
        doDiscTextFieldKeyPressed(evt);
    }//GEN-LAST:event_discTextFieldKeyPressed

    private void otherCost1TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost1TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost1TextFieldFocusLost

    private void otherCost1TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost1TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost1TextField);
    }//GEN-LAST:event_otherCost1TextFieldKeyPressed

    private void otherCost7TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost7TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost7TextFieldFocusLost

    private void otherCost7TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost7TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost7TextField);
    }//GEN-LAST:event_otherCost7TextFieldKeyPressed

    private void freightChargeTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_freightChargeTextFieldFocusLost
        doFreightChargeTextFieldFocusLost(evt);
    }//GEN-LAST:event_freightChargeTextFieldFocusLost

    private void freightChargeTextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_freightChargeTextFieldKeyPressed
        doFreightChargeTextFieldKeyPressed(evt);
    }//GEN-LAST:event_freightChargeTextFieldKeyPressed

    /**
     * Leaving the list price runs the reverse calculation, which keeps the typed list price and
     * solves the markup.
     */
    private void listPriceTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_listPriceTextFieldFocusLost
        doListPriceTextFieldFocusLost(evt);
    }//GEN-LAST:event_listPriceTextFieldFocusLost

    private void listPriceTextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_listPriceTextFieldKeyPressed
        doListPriceTextFieldKeyPressed(evt);
    }//GEN-LAST:event_listPriceTextFieldKeyPressed

    private void otherCost3TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost3TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost3TextFieldFocusLost

    private void otherCost3TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost3TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost3TextField);
    }//GEN-LAST:event_otherCost3TextFieldKeyPressed

    private void purPriceTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_purPriceTextFieldFocusLost
        doPurPriceTextFieldFocusLost(evt);
    }//GEN-LAST:event_purPriceTextFieldFocusLost

    private void purPriceTextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_purPriceTextFieldKeyPressed
        doPurPriceTextFieldKeyPressed(evt);
    }//GEN-LAST:event_purPriceTextFieldKeyPressed

    private void markupTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_markupTextFieldFocusLost
        doMarkupTextFieldFocusLost(evt);
    }//GEN-LAST:event_markupTextFieldFocusLost

    private void markupTextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_markupTextFieldKeyPressed
        doMarkupTextFieldKeyPressed(evt);
    }//GEN-LAST:event_markupTextFieldKeyPressed

    /**
     * Leaving the net price runs its own reverse calculation, which keeps the typed net price and
     * derives the discount and markup.
     */
    private void netPriceTextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_netPriceTextFieldFocusLost
        doNetPriceTextFieldFocusLost(evt);
    }//GEN-LAST:event_netPriceTextFieldFocusLost

    private void netPriceTextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_netPriceTextFieldKeyPressed
        doNetPriceTextFieldKeyPressed(evt);
    }//GEN-LAST:event_netPriceTextFieldKeyPressed

    private void otherCost5TextFieldFocusLost(FocusEvent evt) {//GEN-FIRST:event_otherCost5TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost5TextFieldFocusLost

    private void otherCost5TextFieldKeyPressed(KeyEvent evt) {//GEN-FIRST:event_otherCost5TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, otherCost5TextField);
    }//GEN-LAST:event_otherCost5TextFieldKeyPressed

    /**
     * Each field shows its value formatted for its kind, or MASK when the user lacks the matching
     * privilege. The freight charge is never masked. A null member leaves the field text null.
     */
    public void getTextFieldRenderer() {
        // Purchase, cost, list and net prices use the unit-price format, percentages and the
        // freight charge use the line-number format, and the other costs use the unit-cost format.
        // checkNumberValid strips commas from whatever these produce when it parses them back.
        purPriceTextField.setText(purPrice == null ? null : PURPRICE ? EpbSharedObjects.getUnitPriceFormat().format(purPrice) : MASK);
        purDiscTextField.setText(purDiscChr == null ? null : PURPRICE ? EpbSharedObjects.getLineNumberFormat().format(purDiscChr) : MASK);
        purNetPriceTextField.setText(purNetPrice == null ? null : PURPRICE ? EpbSharedObjects.getUnitPriceFormat().format(purNetPrice) : MASK);
        costPriceTextField.setText(costPrice == null ? null : COSTPRICE ? EpbSharedObjects.getUnitPriceFormat().format(costPrice) : MASK);
        freightChargeTextField.setText(freightCharge == null ? null : EpbSharedObjects.getLineNumberFormat().format(freightCharge));
        markupTextField.setText(markup == null ? null : COSTPRICE ? EpbSharedObjects.getLineNumberFormat().format(markup) : MASK);
        listPriceTextField.setText(listPrice == null ? null : LISTPRICE ? EpbSharedObjects.getUnitPriceFormat().format(listPrice) : MASK);
        discTextField.setText(discChr == null ? null : SALEPRICE ? EpbSharedObjects.getLineNumberFormat().format(discChr) : MASK);
        netPriceTextField.setText(netPrice == null ? null : SALEPRICE ? EpbSharedObjects.getUnitPriceFormat().format(netPrice) : MASK);
        // A masked other cost keeps the MASK text, which checkNumberValid lets through, so the
        // freight sum in doCalculateByOtherCostTrigger uses that member's existing value.
        otherCost1TextField.setText(otherCost1 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost1) : MASK);
        otherCost2TextField.setText(otherCost2 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost2) : MASK);
        otherCost3TextField.setText(otherCost3 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost3) : MASK);
        otherCost4TextField.setText(otherCost4 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost4) : MASK);
        otherCost5TextField.setText(otherCost5 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost5) : MASK);
        otherCost6TextField.setText(otherCost6 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost6) : MASK);
        otherCost7TextField.setText(otherCost7 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost7) : MASK);
        otherCost8TextField.setText(otherCost8 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost8) : MASK);
    }

    /**
     * The currency handler catches every Throwable itself, so a failure during the rate query or
     * the recalculation is reported instead of escaping into the event dispatch.
     */
    private void doCurrIdComboBoxActionPerformed(ActionEvent evt) {
        try {
            // The event source is the combo box, the only component this handler is registered on.
            JComboBox cb = (JComboBox) evt.getSource();
            // A null selection, such as the one produced when removeAllItems clears the list, is
            // ignored.
            String currId = cb.getSelectedItem() == null ? null : cb.getSelectedItem().toString();
            if (currId == null) {
                return;
            }
            // Changing the currency loads today's purchase rate for the organisation. If no rate
            // is found, the rate already typed is kept, and the prices are still recalculated.
            BigDecimal currRate = EpbCommonQueryUtility.getPurchaseCurrRate(EpbSharedObjects.getOrgId(), currId, new Date());
            if (currRate != null) {
                // toString writes the rate without grouping separators, and the next check or
                // calculation parses it back from the field.
                currRateTextField.setText(currRate.toString());
            }
            doCalculateAllPrice();
        } catch (Throwable throwable) {
            // Errors are logged and then shown to the user, so a failed rate lookup does not end
            // the event dispatch.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each focus-lost handler recalculates and then selects the text of the next field in the
     * entry order. selectAll only marks that text; focus itself follows the normal traversal, so
     * typing in the next field replaces its value.
     */
    private void doCurrRateTextFieldFocusLost(FocusEvent evt) {
        doCalculateAllPrice();
        purPriceTextField.selectAll();
    }

    /**
     * This is the required form, in which empty text fails.
     */
    private boolean checkNumberValid(JTextField tb) {
        return checkNumberValid(tb, true);
    }

    /**
     * Returns whether the field's text is usable. It marks the field with a red or gray border,
     * and on success it binds the parsed value into the member through bingding. isNotNull false
     * lets empty text pass for optional fields.
     */
    private boolean checkNumberValid(JTextField tb, boolean isNotNull) {
        // Given Java operator precedence, this reads as (text is empty XOR text is null) AND
        // isNotNull. Empty text is therefore rejected only for required fields, and optional
        // fields accept it and store null.
        if (EMPTY.equals(tb.getText()) ^ tb.getText() == null && isNotNull) {
            tb.setBorder(new LineBorder(Color.red, 2));
            tb.setToolTipText(errorMessage);
            return false;
        }
        // An optional field with no text clears its member to null and passes with the normal gray
        // border. For example, an empty other cost 3 sets otherCost3 to null, and the freight sum
        // then counts it as zero.
        if (!isNotNull && (tb.getText() == null || EMPTY.equals(tb.getText()))) {
            bingding(tb, null);
            tb.setBorder(new LineBorder(Color.GRAY, 1));
            tb.setToolTipText("");
            return true;
        }
        // MASK passes without parsing or binding, so a hidden value keeps the member value it
        // already had and is never overwritten by the mask text.
        if (MASK.equals(tb.getText())) {
            return true;
        }

        try {
            // Grouping commas from the display formats are removed before parsing, so "1,234.50"
            // becomes 1234.50. Any other non-numeric text fails and gets the red error border.
            BigDecimal validNum = new BigDecimal(tb.getText().replaceAll(",", ""));
            // Parsing a field also stores its value in the matching member. Validation is
            // therefore the step that moves what the user typed into the calculation fields.
            bingding(tb, validNum);
            tb.setBorder(new LineBorder(Color.GRAY, 1));
            tb.setToolTipText("");
            return true;
        } catch (Throwable throwable) {
            tb.setBorder(new LineBorder(Color.red, 2));
            tb.setToolTipText(errorMessage);
            return false;
        }
    }

    /**
     * This maps a text field to its member by identity. Fields that are not listed, such as the
     * currency rate, are validated but never stored.
     */
    private void bingding(JTextField tb, Object value) {
        // Fields are matched by reference (==), because each one is a distinct object. The value
        // is either the parsed BigDecimal or, on the optional-field path, null, and each branch
        // casts it back.
        if (tb == purPriceTextField) {
            this.purPrice = (BigDecimal) value;
        } else if (tb == purDiscTextField) {
            this.purDiscChr = (BigDecimal) value;
        } else if (tb == purNetPriceTextField) {
            this.purNetPrice = (BigDecimal) value;
        } else if (tb == costPriceTextField) {
            this.costPrice = (BigDecimal) value;
        } else if (tb == freightChargeTextField) {
            this.freightCharge = (BigDecimal) value;
        } else if (tb == markupTextField) {
            this.markup = (BigDecimal) value;
        } else if (tb == listPriceTextField) {
            this.listPrice = (BigDecimal) value;
        } else if (tb == discTextField) {
            this.discChr = (BigDecimal) value;
        } else if (tb == netPriceTextField) {
            this.netPrice = (BigDecimal) value;
        } else if (tb == otherCost1TextField) {
            this.otherCost1 = (BigDecimal) value;
        } else if (tb == otherCost2TextField) {
            this.otherCost2 = (BigDecimal) value;
        } else if (tb == otherCost3TextField) {
            this.otherCost3 = (BigDecimal) value;
        } else if (tb == otherCost4TextField) {
            this.otherCost4 = (BigDecimal) value;
        } else if (tb == otherCost5TextField) {
            this.otherCost5 = (BigDecimal) value;
        } else if (tb == otherCost6TextField) {
            this.otherCost6 = (BigDecimal) value;
        } else if (tb == otherCost7TextField) {
            this.otherCost7 = (BigDecimal) value;
        } else if (tb == otherCost8TextField) {
            this.otherCost8 = (BigDecimal) value;
        }
    }

    /**
     * This is the forward calculation. From the purchase price, purchase discount and rate it
     * derives the purchase net price and cost price, applies the freight and markup factors to
     * reach the list price, then applies the sales discount to reach the net price. Freight,
     * markup and both discounts are inputs that are never changed here. Values typed into the
     * purchase net price or cost price fields pass the checks and are then replaced by the derived
     * ones.
     */
    private void doCalculateAllPrice() {
        // Passing these ten checks also binds each field's text, so the formulas below read the
        // current screen values. The eight other costs are neither checked nor rebound here.
        if (checkNumberValid(purPriceTextField)
                && checkNumberValid(purDiscTextField)
                && checkNumberValid(currRateTextField)
                && checkNumberValid(purNetPriceTextField)
                && checkNumberValid(costPriceTextField)
                && checkNumberValid(freightChargeTextField)
                && checkNumberValid(markupTextField)
                && checkNumberValid(listPriceTextField)
                && checkNumberValid(discTextField)
                && checkNumberValid(netPriceTextField)
                ) {
            // UNITPRICEROUND is read from the settings on each recalculation. If the setting is
            // missing or not numeric, the parse fails silently and 2 decimal places are used.
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
            // The default of 2 applies whenever UNITPRICEROUND is absent or not numeric. A value
            // such as "4" gives four decimals in the final rounding.
            int unitPriceRound = 2;
            try {
                unitPriceRound = new BigDecimal(unitPriceRoundStr).intValue();
            } catch (Throwable throwable) {
                //DO NOTHING;
            }

            BigDecimal purDisc = purDiscChr;
            // Calculator.getNetPrice takes the bound purchase price and purchase discount, and its
            // result becomes the new purchase net price before the rate is applied.
            this.purNetPrice = Calculator.getNetPrice(purPrice, purDisc);

            // The cost price is the purchase net price times the rate typed in the currency-rate
            // field. The rate is read from the text, with grouping commas removed, because
            // bingding keeps no member for that field.
            this.costPrice = purNetPrice.multiply(new BigDecimal(currRateTextField.getText().replaceAll(",", "")));
            // This turns the freight percentage into a multiplier. With CALPRICETYPE "A" it is 1 -
            // f/100, and the cost is later divided by it. Otherwise it is 1 + f/100, and the cost
            // is multiplied by it. For example, a freight charge of 10 gives 0.9 under "A" and 1.1
            // otherwise. The division keeps 9 decimals, rounding away from zero.
            BigDecimal smoothFreightCharge = "A".equals(calPriceTypeSetting) ? BigDecimalONE.subtract(freightCharge.divide(BigDecimalONEHundred, 9, BigDecimal.ROUND_UP)) : BigDecimalONE.add(freightCharge.divide(BigDecimalONEHundred, 9, BigDecimal.ROUND_UP));
            // smoothMarkup starts as the markup percentage and is replaced by its factor on the
            // next statement: a markup of 20 gives 1.2, or 0.8 under MARKUP "A". A markup of
            // 33.3333333333 gives 0.333333333333, which the 9-decimal ROUND_UP raises to
            // 0.333333334.
            BigDecimal smoothMarkup = markup;
            // The markup becomes a factor in the same way. MARKUP "A" gives 1 - m/100, which is
            // divided into the cost (a margin on price). Any other value gives 1 + m/100, which is
            // multiplied into the cost.
            smoothMarkup = "A".equals(markupSetting) ? BigDecimal.ONE.subtract(smoothMarkup.divide(BigDecimalONEHundred, 9, BigDecimal.ROUND_UP)) : BigDecimal.ONE.add(smoothMarkup.divide(BigDecimalONEHundred, 9, BigDecimal.ROUND_UP));
            // CALPRICECURRRATE "A" also divides the result by the document's own currency rate,
            // which moves the cost into the document currency. Any other value leaves the result
            // in the cost currency.
            if ("A".equals(calPriceCurrRateSetting)) {
                // The eight branches cover every combination of the three settings. Under "A" a
                // factor divides, and otherwise it multiplies. A freight charge or markup of 100
                // under its "A" setting makes that factor zero, and BigDecimal.divide then throws
                // ArithmeticException.
                if ("A".equals(calPriceTypeSetting)) {
                    if ("A".equals(markupSetting)) {
                        // With a cost of 100, freight of 10, markup of 20 and a document rate of
                        // 2, this gives 100 / (0.9 × 0.8 × 2) = 69.444444445, where ROUND_UP
                        // raises the last digit.
                        listPrice = costPrice.divide(smoothFreightCharge.multiply(smoothMarkup).multiply(docMasCurrRate), 9, BigDecimal.ROUND_UP);
                    } else {
                        // With a document rate of 1, a cost of 100, markup of 20 and freight of 10
                        // give 100 × 1.2 / 0.9 = 133.333333334.
                        listPrice = costPrice.multiply(smoothMarkup).divide(smoothFreightCharge.multiply(docMasCurrRate), 9, BigDecimal.ROUND_UP);
                    }
                } else {
                    if ("A".equals(markupSetting)) {
                        // With a document rate of 1, this gives 100 × 1.1 / 0.8 = 137.5 for a cost
                        // of 100, freight of 10 and markup of 20.
                        listPrice = costPrice.multiply(smoothFreightCharge).divide(smoothMarkup.multiply(docMasCurrRate), 9, BigDecimal.ROUND_UP);
                    } else {
                        // With a document rate of 8, a cost of 100, freight of 10 and markup of 20
                        // give 100 × 1.1 × 1.2 / 8 = 16.5 in the document currency.
                        listPrice = costPrice.multiply(smoothFreightCharge).multiply(smoothMarkup).divide(docMasCurrRate, 9, BigDecimal.ROUND_UP);
                    }
                }
            } else {
                if ("A".equals(calPriceTypeSetting)) {
                    if ("A".equals(markupSetting)) {
                        listPrice = costPrice.divide(smoothFreightCharge.multiply(smoothMarkup), 9, BigDecimal.ROUND_UP);
                    } else {
                        // For example, 100 × 1.2 / 0.9 = 133.333333334, with the last digit raised
                        // by ROUND_UP.
                        listPrice = costPrice.multiply(smoothMarkup).divide(smoothFreightCharge, 9, BigDecimal.ROUND_UP);
                    }
                } else {
                    if ("A".equals(markupSetting)) {
                        // For example, 100 × 1.1 / 0.8 = 137.5.
                        listPrice = costPrice.multiply(smoothFreightCharge).divide(smoothMarkup, 9, BigDecimal.ROUND_UP);
                    } else {
                        // Worked example for this branch: a cost of 100, freight 10 and markup 20
                        // give 100 × 1.1 × 1.2 = 132. If all three settings are "A", the same
                        // inputs give 100 / (0.9 × 0.8) = 138.888888889.
                        listPrice = costPrice.multiply(smoothFreightCharge).multiply(smoothMarkup).setScale(9, RoundingMode.HALF_UP);
                    }
                }
            }
            // The discount is taken from discChr, which discTextField was bound into just above.
            // A masked field keeps the member value it already had.
            BigDecimal discNum = discChr;
            // The sales discount is applied to the list price before any rounding, so the net
            // price is derived from the full 9-decimal value.
            netPrice = Calculator.getNetPrice(listPrice, discNum);
            // Rounding to UNITPRICEROUND happens only here, after every derived value is computed.
            // Until this point the intermediate results keep 9 decimals, so rounding is not
            // compounded from step to step.
            this.purNetPrice = purNetPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP);
            this.costPrice = costPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP);
            // With UNITPRICEROUND at 2, a list price of 138.888888889 is stored as 138.89.
            this.listPrice = listPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP);
            this.netPrice = netPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP);
            // This writes the derived values back, masked where the privileges require. It also
            // refreshes the freight, markup and discount fields from their bound members in their
            // display formats.
            getTextFieldRenderer();
        }
    }

    /**
     * This is the reverse of doCalculateAllPrice. A list price typed by the user is kept, and the
     * markup is solved from it. It uses the same freight factor and currency-rate rules, so the
     * two calculations stay consistent.
     */
    private void doCalculateByListPriceTrigger() {
        // The markup field is not checked, because this path overwrites it. The net price field is
        // not checked either, because the net price is derived here from the list price and the
        // sales discount.
        if (checkNumberValid(purPriceTextField)
                && checkNumberValid(purDiscTextField)
                && checkNumberValid(currRateTextField)
                && checkNumberValid(purNetPriceTextField)
                && checkNumberValid(costPriceTextField)
                && checkNumberValid(freightChargeTextField)
                && checkNumberValid(listPriceTextField)
                && checkNumberValid(discTextField)
                ) {

            // UNITPRICEROUND falls back to 2 decimals here as well whenever the setting does not
            // parse.
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
            int unitPriceRound = 2;
            try {
                unitPriceRound = new BigDecimal(unitPriceRoundStr).intValue();
            } catch (Throwable throwable) {
                //DO NOTHING;
            }
            // The net price comes from the typed list price and the bound sales discount before
            // the markup is solved.
            BigDecimal discNum = discChr;
            this.netPrice = Calculator.getNetPrice(listPrice, discNum);

            // The purchase net price is refreshed, but costPrice is not recomputed here. The
            // markup formulas use the cost member as the cost field was just bound, so a typed
            // cost counts on this path.
            BigDecimal purDisc = purDiscChr;
            this.purNetPrice = Calculator.getNetPrice(purPrice, purDisc);

            // This is the same freight factor as in the forward calculation: a freight of 10 gives
            // 0.9 under CALPRICETYPE "A" and 1.1 otherwise.
            BigDecimal smoothFreightCharge = "A".equals(calPriceTypeSetting) ? BigDecimalONE.subtract(freightCharge.divide(BigDecimalONEHundred, 9, BigDecimal.ROUND_UP)) : BigDecimalONE.add(freightCharge.divide(BigDecimalONEHundred, 9, BigDecimal.ROUND_UP));
            if ("A".equals(calPriceCurrRateSetting)) {
                if ("A".equals(calPriceTypeSetting)) {
                    if ("A".equals(markupSetting)) {
                        // This solves the markup from the list price. With the non-"A" settings, a
                        // list price of 132, a cost of 100 and freight of 10 give 132 / 110 = 1.2,
                        // so the markup is (1.2 - 1) × 100 = 20. Every branch here divides by the
                        // cost or by the list price, so both need to be non-zero.
                        markup = BigDecimalONE.subtract(costPrice.divide(listPrice.multiply(smoothFreightCharge).multiply(docMasCurrRate), 9, BigDecimal.ROUND_UP)).multiply(BigDecimalONEHundred);
                    } else {
                        // With a document rate of 1, a list price of 133.33, freight of 10 and a
                        // cost of 100 give 133.33 × 0.9 / 100 = 1.19997, so the markup is 19.997.
                        markup = listPrice.multiply(smoothFreightCharge.multiply(docMasCurrRate)).divide(costPrice, 9, BigDecimal.ROUND_UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                } else {
                    if ("A".equals(markupSetting)) {
                        // With a document rate of 1, a cost of 100, freight of 10 and a list price
                        // of 137.5 give 1 - 110 / 137.5 = 0.2, so the markup is 20.
                        markup = BigDecimalONE.subtract(costPrice.multiply(smoothFreightCharge).divide(listPrice.multiply(docMasCurrRate), 9, BigDecimal.ROUND_UP)).multiply(BigDecimalONEHundred);
                    } else {
                        // With a document rate of 8 and a list price of 16.5, this gives 16.5 × 8
                        // / (100 × 1.1) = 1.2, so the markup is 20, the inverse of the forward
                        // example.
                        markup = listPrice.multiply(docMasCurrRate).divide(costPrice.multiply(smoothFreightCharge), 9, BigDecimal.ROUND_UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                }
            } else {
                if ("A".equals(calPriceTypeSetting)) {
                    if ("A".equals(markupSetting)) {
                        // A list price of 138.89, a cost of 100 and freight of 10 give 1 - 100 /
                        // 125.001 = 0.200006399 after ROUND_UP, so the markup is about 20.0006. It
                        // is not exactly the 20 that produced 138.89, because that list price had
                        // been rounded.
                        markup = BigDecimalONE.subtract(costPrice.divide(listPrice.multiply(smoothFreightCharge), 9, BigDecimal.ROUND_UP)).multiply(BigDecimalONEHundred);
                    } else {
                        // For example, 133.33 × 0.9 / 100 = 1.19997, so the markup comes back as
                        // 19.997.
                        markup = listPrice.multiply(smoothFreightCharge).divide(costPrice, 9, BigDecimal.ROUND_UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                } else {
                    if ("A".equals(markupSetting)) {
                        // For example, 1 - (100 × 1.1) / 137.5 = 0.2, so the markup is 20.
                        markup = BigDecimalONE.subtract(costPrice.multiply(smoothFreightCharge).divide(listPrice, 9, BigDecimal.ROUND_UP)).multiply(BigDecimalONEHundred);
                    } else {
                        markup = listPrice.divide(costPrice.multiply(smoothFreightCharge), 9, BigDecimal.ROUND_UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                }
            }
            // Only the net price is rounded to UNITPRICEROUND here. The list price is the user's
            // own input and is left as entered.
            netPrice = netPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP);
            // The markup goes through the line-number format and is parsed back, so the stored
            // value has the same precision as the one shown. Any grouping separator that format
            // emits would make this parse fail.
            markup = markup == null ? null : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(markup));
            // Rendering shows the solved markup, the new purchase net price and the net price. The
            // list price is shown again in the unit-price format, from the member the check bound.
            getTextFieldRenderer();
        }
    }

    /**
     * This path keeps the typed net price and derives the discount and markup from it. The cost
     * price is rebuilt first, so the markup reflects the current purchase price and rate.
     */
    private void doCalculateByNetPriceTrigger() {
        // These nine checks leave out only the markup field, which this path overwrites. The order
        // matters, because the list price and net price members have to be bound before the zero
        // test below reads them.
        if (checkNumberValid(purPriceTextField)
                && checkNumberValid(purDiscTextField)
                && checkNumberValid(currRateTextField)
                && checkNumberValid(purNetPriceTextField)
                && checkNumberValid(costPriceTextField)
                && checkNumberValid(freightChargeTextField)
                && checkNumberValid(listPriceTextField)
                && checkNumberValid(netPriceTextField)
                && checkNumberValid(discTextField)
                ) {
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
            int unitPriceRound = 2;
            try {
                unitPriceRound = new BigDecimal(unitPriceRoundStr).intValue();
            } catch (Throwable throwable) {
                //DO NOTHING;
            }
            BigDecimal discNum;
            // When the list price is zero, no discount can be derived from it. The net price then
            // becomes the list price, and the system's default discount number is used instead.
            if (listPrice.compareTo(BigDecimal.ZERO) == 0) {
                listPrice = netPrice;
                discNum = EpbCommonSysUtility.getDefDiscNum();
            } else {
                // Calculator.getDiscNum derives the discount from the list price and the typed net
                // price, and the list price itself is kept unchanged.
                discNum = Calculator.getDiscNum(listPrice, netPrice);
            }

            BigDecimal purDisc = purDiscChr;
            this.purNetPrice = Calculator.getNetPrice(purPrice, purDisc);
            // This path rebuilds the cost from the purchase net price and the rate text before
            // solving the markup. A value typed into the cost field therefore does not count here,
            // unlike in the list-price path.
            this.costPrice = purNetPrice.multiply(new BigDecimal(currRateTextField.getText().replaceAll(",", "")));
            // The freight factor here uses the freight text field, parsed directly.
            // freightChargeTextField was just checked and bound, so this is the same value as
            // freightCharge.
            BigDecimal smoothFreightCharge = "A".equals(calPriceTypeSetting) ? BigDecimalONE.subtract(new BigDecimal(freightChargeTextField.getText().replaceAll(",", "")).divide(BigDecimalONEHundred, 9, BigDecimal.ROUND_UP)) : BigDecimalONE.add(new BigDecimal(freightChargeTextField.getText().replaceAll(",", "")).divide(BigDecimalONEHundred, 9, BigDecimal.ROUND_UP));
            // The eight markup branches use the same formulas as doCalculateByListPriceTrigger,
            // which carries the worked numbers. They work on the list price as it was kept, or as
            // it was replaced by the net price above.
            if ("A".equals(calPriceCurrRateSetting)) {
                if ("A".equals(calPriceTypeSetting)) {
                    if ("A".equals(markupSetting)) {
                        markup = BigDecimalONE.subtract(costPrice.divide(listPrice.multiply(smoothFreightCharge).multiply(docMasCurrRate), 9, BigDecimal.ROUND_UP)).multiply(BigDecimalONEHundred);
                    } else {
                        markup = listPrice.multiply(smoothFreightCharge.multiply(docMasCurrRate)).divide(costPrice, 9, BigDecimal.ROUND_UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                } else {
                    if ("A".equals(markupSetting)) {
                        markup = BigDecimalONE.subtract(costPrice.multiply(smoothFreightCharge).divide(listPrice.multiply(docMasCurrRate), 9, BigDecimal.ROUND_UP)).multiply(BigDecimalONEHundred);
                    } else {
                        markup = listPrice.multiply(docMasCurrRate).divide(costPrice.multiply(smoothFreightCharge), 9, BigDecimal.ROUND_UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                }
            } else {
                if ("A".equals(calPriceTypeSetting)) {
                    if ("A".equals(markupSetting)) {
                        markup = BigDecimalONE.subtract(costPrice.divide(listPrice.multiply(smoothFreightCharge), 9, BigDecimal.ROUND_UP)).multiply(BigDecimalONEHundred);
                    } else {
                        markup = listPrice.multiply(smoothFreightCharge).divide(costPrice, 9, BigDecimal.ROUND_UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                } else {
                    if ("A".equals(markupSetting)) {
                        markup = BigDecimalONE.subtract(costPrice.multiply(smoothFreightCharge).divide(listPrice, 9, BigDecimal.ROUND_UP)).multiply(BigDecimalONEHundred);
                    } else {
                        markup = listPrice.divide(costPrice.multiply(smoothFreightCharge), 9, BigDecimal.ROUND_UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                }
            }

            // The list price is rounded to UNITPRICEROUND and then passed through the unit-price
            // format, so the stored number matches what the field shows.
            listPrice = listPrice == null ? null : new BigDecimal(EpbSharedObjects.getUnitPriceFormat().format(listPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP)));
            // The discount and markup are passed through the line-number format and parsed back,
            // so the stored values carry the precision that the fields display.
            discChr = discNum == null ? null : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(discNum));
            markup = markup == null ? null : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(markup));
            // netPrice is not reassigned on this path, so the net price field shows the typed
            // value in the unit-price format.
            getTextFieldRenderer();
        }
    }

    /**
     * Other costs 1 to 8 may be left empty. The list price and cost price must be valid before the
     * freight charge is rebuilt from them.
     */
    private void doCalculateByOtherCostTrigger() {
        // The eight other costs use the optional form, so empty ones pass, while the list and cost
        // prices are required. Freight and markup are not checked here, because freight is rebuilt
        // below and the forward calculation checks both.
        if (checkNumberValid(otherCost1TextField, false)
                && checkNumberValid(otherCost2TextField, false)
                && checkNumberValid(otherCost3TextField, false)
                && checkNumberValid(otherCost4TextField, false)
                && checkNumberValid(otherCost5TextField, false)
                && checkNumberValid(otherCost6TextField, false)
                && checkNumberValid(otherCost7TextField, false)
                && checkNumberValid(otherCost8TextField, false)
                && checkNumberValid(listPriceTextField, true)
                && checkNumberValid(costPriceTextField, true)
                ) {
            // An empty other-cost field leaves its member null, which is counted as zero in the
            // sum.
            BigDecimal smoothOtherCost1 = otherCost1 == null ? BigDecimal.ZERO : otherCost1;
            BigDecimal smoothOtherCost2 = otherCost2 == null ? BigDecimal.ZERO : otherCost2;
            BigDecimal smoothOtherCost3 = otherCost3 == null ? BigDecimal.ZERO : otherCost3;
            BigDecimal smoothOtherCost4 = otherCost4 == null ? BigDecimal.ZERO : otherCost4;
            BigDecimal smoothOtherCost5 = otherCost5 == null ? BigDecimal.ZERO : otherCost5;
            BigDecimal smoothOtherCost6 = otherCost6 == null ? BigDecimal.ZERO : otherCost6;
            BigDecimal smoothOtherCost7 = otherCost7 == null ? BigDecimal.ZERO : otherCost7;
            BigDecimal smoothOtherCost8 = otherCost8 == null ? BigDecimal.ZERO : otherCost8;

            // When other costs are in use, the freight charge is the plain sum of the eight other
            // costs. For example, 3 + 2 + 5 gives 10. That total then feeds the freight factor as
            // a percentage.
            this.freightCharge = smoothOtherCost1.add(smoothOtherCost2).add(smoothOtherCost3).add(smoothOtherCost4).add(smoothOtherCost5).add(smoothOtherCost6).add(smoothOtherCost7).add(smoothOtherCost8);

            // The freight total is passed through the unit-price format and parsed back before it
            // is rendered and used as a percentage.
            freightCharge = freightCharge == null ? null : new BigDecimal(EpbSharedObjects.getUnitPriceFormat().format(freightCharge));
            getTextFieldRenderer();
            // The freight charge has just changed, so every derived price is recomputed from it.
            doCalculateAllPrice(); //recalculate all prices
            // Markup is the field that follows freight in the entry order, so its text is selected
            // for the next entry.
            markupTextField.selectAll();
        }
    }

    /**
     * The purchase price is followed by the purchase discount in the entry order.
     */
    private void doPurPriceTextFieldFocusLost(FocusEvent evt) {
        doCalculateAllPrice();
        purDiscTextField.selectAll();
    }

    private void doPurDiscTextFieldFocusLost(FocusEvent evt) {
        doCalculateAllPrice();
        purNetPriceTextField.selectAll();
    }

    private void doPurNetPriceTextFieldFocusLost(FocusEvent evt) {
        doCalculateAllPrice();
        costPriceTextField.selectAll();
    }

    private void doCostPriceTextFieldFocusLost(FocusEvent evt) {
        doCalculateAllPrice();
        freightChargeTextField.selectAll();
    }

    private void doFreightChargeTextFieldFocusLost(FocusEvent evt) {
        // With CALPRICEOTHER "N", other cost 1 mirrors the freight charge. It must be copied
        // before the recalculation so the two fields do not disagree.
        if (checkNumberValid(freightChargeTextField)) {
            // Only a freight value that passes its check is copied into other cost 1.
            autoBringUpOtherCost();
        }
        // The recalculation runs even when the freight is invalid. doCalculateAllPrice then stops
        // at the failed freight check and changes no derived value, although the fields checked
        // before it are still bound.
        doCalculateAllPrice();
        markupTextField.selectAll();
    }

    private void doMarkupTextFieldFocusLost(FocusEvent evt) {
        doCalculateAllPrice();
        listPriceTextField.selectAll();
    }

    /**
     * A focus-lost event on the list price solves the markup instead of recomputing the list
     * price. Otherwise the value the user typed would be overwritten.
     */
    private void doListPriceTextFieldFocusLost(FocusEvent evt) {
        // Focus then goes on to the sales discount field, whose text is selected.
        doCalculateByListPriceTrigger();
        discTextField.selectAll();
    }

    private void doDiscTextFieldFocusLost(FocusEvent evt) {
        doCalculateAllPrice();
        netPriceTextField.selectAll();
    }

    /**
     * A focus-lost event on the net price derives the discount and markup. No field is selected
     * afterwards.
     */
    private void doNetPriceTextFieldFocusLost(FocusEvent evt) {
        doCalculateByNetPriceTrigger();
    }

    /**
     * Enter in a field recalculates and moves focus along the fixed order: rate, pur price, pur
     * disc, pur net, cost, freight, markup, list, disc, net.
     */
    private void doCurrRateTextFieldKeyPressed(KeyEvent evt) {
        // The rate field has no check of its own here, so focus moves to the purchase price
        // whether or not the rate parsed. doCalculateAllPrice still skips the formulas if the rate
        // is invalid.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            doCalculateAllPrice();
            purPriceTextField.requestFocus();
            purPriceTextField.selectAll();
        }
    }

    private void doPurPriceTextFieldKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // If the check fails, the handler stops with the red border, and focus stays in this
            // field so the value can be corrected.
            if (!checkNumberValid(purPriceTextField)) {
                return;
            }
            // The field was already bound by the check above, and doCalculateAllPrice checks it
            // again together with the other fields.
            doCalculateAllPrice();
            purDiscTextField.requestFocus();
            purDiscTextField.selectAll();
        }
    }

    private void doPurDiscTextFieldKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!checkNumberValid(purDiscTextField)) {
                return;
            }
            doCalculateAllPrice();
            purNetPriceTextField.requestFocus();
            purNetPriceTextField.selectAll();
        }
    }

    private void doPurNetPriceTextFieldKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!checkNumberValid(purNetPriceTextField)) {
                return;
            }
            doCalculateAllPrice();
            costPriceTextField.requestFocus();
            costPriceTextField.selectAll();
        }
    }

    private void doCostPriceTextFieldKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!checkNumberValid(costPriceTextField)) {
                return;
            }
            doCalculateAllPrice();
            freightChargeTextField.requestFocus();
            freightChargeTextField.selectAll();
        }
    }

    private void doFreightChargeTextFieldKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!checkNumberValid(freightChargeTextField)) {
                return;
            }
            // Other cost 1 is updated first, so the render inside autoBringUpOtherCost and the
            // recalculation after it both see the new freight.
            autoBringUpOtherCost();
            doCalculateAllPrice();
            markupTextField.requestFocus();
            markupTextField.selectAll();
        }
    }

    private void doMarkupTextFieldKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!checkNumberValid(markupTextField)) {
                return;
            }
            doCalculateAllPrice();
            listPriceTextField.requestFocus();
            listPriceTextField.selectAll();
        }
    }

    private void doListPriceTextFieldKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!checkNumberValid(listPriceTextField)) {
                return;
            }
            // Enter on the list price also solves the markup instead of recomputing the list
            // price, just as losing focus does.
            doCalculateByListPriceTrigger();
            discTextField.requestFocus();
            discTextField.selectAll();
        }
    }

    private void doDiscTextFieldKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!checkNumberValid(discTextField)) {
                return;
            }
            doCalculateAllPrice();
            netPriceTextField.requestFocus();
            netPriceTextField.selectAll();
        }
    }

    private void doNetPriceTextFieldKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!checkNumberValid(netPriceTextField)) {
                return;
            }
            // The net price is last in the entry order, so focus does not move after it.
            doCalculateByNetPriceTrigger();
        }
    }

    /**
     * Enter in an other-cost field leaves focus in that same field, so several costs can be
     * entered and each one updates the freight total.
     */
    private void doOtherCostTextFieldKeyPressed(KeyEvent evt, JTextField otherCostTextField) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The required form of the check is used here, so an empty other-cost field stops on
            // Enter, even though the trigger itself treats empty other costs as zero.
            if (!checkNumberValid(otherCostTextField)) {
                return;
            }
            doCalculateByOtherCostTrigger();
            // The text is selected again after the recalculation, so the next value typed replaces
            // it.
            otherCostTextField.requestFocus();
            otherCostTextField.selectAll();
        }
    }

    /**
     * This applies only when the other-cost fields are read-only ("N"). In that mode freight is
     * entered directly, and the stored other cost 1 follows it.
     */
    private void autoBringUpOtherCost() {
        if ("N".equals(calpriceotherSetting)) {
            // otherCost1 and freightCharge then hold the same BigDecimal instance. BigDecimal is
            // immutable, so a later assignment to either member replaces only that member's
            // reference.
            otherCost1 = freightCharge;
            // This renders again so that other cost 1 shows the copied freight, masked if the user
            // lacks COSTPRICE.
            getTextFieldRenderer();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    /**
     * Every component except the buttons and spacer labels is public, so other classes can reach
     * the fields directly. Text written into a field that way takes effect only when the next
     * check binds it.
     */
    public JLabel costPriceLabel;
    public JTextField costPriceTextField;
    public GeneralSystemConstantComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JLabel currRateLabel;
    public JTextField currRateTextField;
    public JLabel discChrLabel;
    public JLabel discChrLabel1;
    public JLabel discChrLabel10;
    public JLabel discChrLabel11;
    public JLabel discChrLabel2;
    public JLabel discChrLabel3;
    public JLabel discChrLabel4;
    public JLabel discChrLabel5;
    public JLabel discChrLabel6;
    public JLabel discChrLabel7;
    public JLabel discChrLabel8;
    public JLabel discChrLabel9;
    public JLabel discLabel;
    public JTextField discTextField;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel freightChargeLabel;
    public JTextField freightChargeTextField;
    public JLabel listPriceLabel;
    public JTextField listPriceTextField;
    public JLabel markupLabel;
    public JTextField markupTextField;
    public JLabel netPriceLabel;
    public JTextField netPriceTextField;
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
    public JLabel purDiscLabel;
    public JTextField purDiscTextField;
    public JLabel purNetPriceLabel;
    public JTextField purNetPriceTextField;
    public JLabel purPriceLabel;
    public JTextField purPriceTextField;
    // End of variables declaration//GEN-END:variables

}
