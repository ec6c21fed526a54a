/*
 * Works out a quotation line's prices in a Swing form. Purchase price and its discount give a
 * purchase net price, the currency rate turns that into cost, freight and markup percentages turn
 * cost into a list price, and a sales discount gives the net price. Each focus loss or Enter reads
 * the field texts into BigDecimal fields through checkNumberValid and bingding, runs one of four
 * calculations, and writes every value back through getTextFieldRenderer. Settings read in
 * postInit choose how freight, markup and the document rate apply, and privileges choose which
 * values are masked. Callers may preload values with the setters, then read isCancelled and the
 * getters once the view closes.
 */
package com.solrolin.app.son;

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
import com.solrolin.epbtls.maths.Calculator;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The view keeps two copies of each price: the text in its field and a BigDecimal field. Checks
 * copy text into the BigDecimal fields, calculations update those fields, and getTextFieldRenderer
 * copies them back into text. The two copies only agree right after one of those steps, so any new
 * code that reads a BigDecimal field should run a check or a calculation first.
 */
public class SolinePriceCalculatorView extends View {
    
    /**
     * The override is empty, so the view adds no teardown of its own to what View does.
     */
    @Override
    public void cleanup() {
    }
    
    /**
     * This throws if no currency is selected, since getSelectedItem returns null.
     */
    public String getPurCurrId() {
        // The id is the combo's selected item, one of the CURR_ID values that customizeUI loaded
        // for the organisation.
        return currIdComboBox.getSelectedItem().toString();
    }
    
    public String getPurCurrRate() {
        // This returns the raw field text, not a parsed number. The rate field has no BigDecimal
        // of its own, because bingding has no case for it, so the text may carry grouping commas.
        // After a successful OK it has passed the same numeric check as the price fields.
        return currRateTextField.getText();
    }
    
    public BigDecimal getPurPrice() {
        // Each getter returns the value last stored by a check, a calculation or a setter. After a
        // successful OK, every unmasked required field has been rebound from its text, so the
        // result matches the screen. A masked field keeps its setter value, which may be null.
        return purPrice;
    }
    
    public BigDecimal getPurDiscChr() {
        return purDiscChr;
    }
    
    public BigDecimal getPurNetPrice() {
        // After the forward calculation this is rounded to the UNITPRICEROUND scale. The list and
        // net triggers recompute it from purchase price and discount without rounding.
        return purNetPrice;
    }
    
    public BigDecimal getCostPrice() {
        // The forward calculation sets cost to purchase net times the rate and rounds it, so a
        // cost typed into its field is replaced whenever that calculation runs. The list trigger
        // keeps the typed cost, and the net trigger recomputes it without rounding.
        return costPrice;
    }
    
    public BigDecimal getFreightCharge() {
        // Freight is a percent applied to cost, not an amount. When the other-cost setting is not
        // "N", it is the sum of the eight other costs and is set by doCalculateByOtherCostTrigger.
        return freightCharge;
    }
    
    public BigDecimal getMarkup() {
        // Markup is a percent. After the list or net trigger it has been rounded through the
        // line-number format; after the forward calculation it is the value parsed from its field.
        return markup;
    }
    
    public BigDecimal getListPrice() {
        // The forward calculation derives this from cost, freight and markup. The list trigger
        // treats it as the input, and the net trigger keeps it or replaces a zero with the net
        // price.
        return listPrice;
    }
    
    public BigDecimal getDiscChr() {
        // The net trigger derives this percent from list and net price. The forward and list
        // calculations read it from its field instead.
        return discChr;
    }
    
    public BigDecimal getNetPrice() {
        // The forward and list calculations derive this from list price and the sales discount.
        // Only the net trigger treats it as the input.
        return netPrice;
    }
    
    public BigDecimal getOtherCost1() {
        // An other cost is null when its field was empty at the last check, because an empty
        // optional field binds null. doCalculateByOtherCostTrigger counts such a null as zero in
        // the freight sum.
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
        // The price formulas never read the eight other costs one by one. Only their sum, stored
        // as freight by doCalculateByOtherCostTrigger, enters a result.
        return otherCost8;
    }
    
    /**
     * Setting a value not in the list leaves the combo unchanged under the default model. A change
     * fires the action listener, which reloads the rate and recalculates.
     */
    public void setPurCurrId(String purCurrId) {
        this.currIdComboBox.setSelectedItem(purCurrId);
    }
    
    /**
     * This only sets the text. The prices are recalculated on the next focus loss or Enter.
     */
    public void setPurCurrRate(String purCurrRate) {
        this.currRateTextField.setText(purCurrRate);
    }
    
    /**
     * Setters only store the value. Call getTextFieldRenderer afterwards, because the next check
     * or OK rebinds each value from its field text and would replace an unrendered value with
     * whatever the field shows, initially "0".
     */
    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }
    
    /**
     * The purchase discount is a percent, shown next to a "%" label.
     */
    public void setPurDisc(BigDecimal purDisc) {
        // The setter names setPurDisc and setDisc differ from their getters getPurDiscChr and
        // getDiscChr, but they write the same fields that those getters read.
        this.purDiscChr = purDisc;
    }
    
    public void setPurNetPrice(BigDecimal purNetPrice) {
        this.purNetPrice = purNetPrice;
    }
    
    /**
     * A preset cost lasts only until the forward calculation runs, because that calculation
     * rebuilds cost from purchase net and the rate.
     */
    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }
    
    /**
     * Storing freight here does not copy it into other cost 1. That copy happens only on the
     * freight field's focus loss or Enter, and only in "N" mode.
     */
    public void setFreightCharge(BigDecimal freightCharge) {
        this.freightCharge = freightCharge;
    }
    
    /**
     * The list and net triggers overwrite markup, so a preset markup lasts until the user changes
     * list or net price.
     */
    public void setMarkup(BigDecimal markup) {
        this.markup = markup;
    }
    
    /**
     * A preset list price is replaced by the forward calculation, which derives it from cost,
     * freight and markup. The list trigger and the net trigger keep it as input.
     */
    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }
    
    public void setDisc(BigDecimal disc) {
        this.discChr = disc;
    }
    
    /**
     * A preset net price is replaced by the forward and list calculations. Only the net trigger
     * uses it as input.
     */
    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }
    
    /**
     * In "N" mode other cost 1 is overwritten with freight whenever the freight field is left or
     * confirmed with Enter.
     */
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
    
    /**
     * The rate only enters a result when the currency-rate setting is "A". Under any other
     * setting, including the fallback "B", it is never read, so the starting value of one is also
     * what an unset rate means.
     */
    public void setDocMasCurrRate(BigDecimal docMasCurrRate) {
        // A null or zero document rate becomes one. This keeps the divisions by docMasCurrRate in
        // the price formulas from failing.
        this.docMasCurrRate = docMasCurrRate == null || docMasCurrRate.compareTo(BigDecimal.ZERO) == 0 ? BigDecimalONE : docMasCurrRate;
    }
    
    /**
     * This disables OK without affecting Enter, which calls the OK action directly.
     */
    public void setCanOK(boolean canOK) {
        this.okButton.setEnabled(canOK);
    }
    
    /**
     * This wires OK and Cancel, binds Enter to OK and Escape to Cancel, and replaces the designer
     * label texts with bundle texts. It must run after initComponents, because every component it
     * touches is created there.
     */
    private void postInit() {
        // setAction also takes the button text from the action name, so the designer texts OK and
        // Cancel are replaced by the bundle's ACTION_OK and ACTION_CANCEL texts.
        this.okButton.setAction(this.okAction);
        this.cancelButton.setAction(this.cancelAction);
        // Enter on the view triggers OK, which validates every field before closing.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        // The bindings go into the view's own input map, the one JComponent uses while the view
        // itself holds focus.
        this.getActionMap().put("enter", this.okAction);
        // Escape runs cancelAction, which closes with cancelled set and checks no field.
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", this.cancelAction);
        // Each getString throws MissingResourceException when the son bundle lacks the key, which
        // would abort construction.
        this.currIdLabel.setText(this.bundle.getString("LABEL_CURR_ID"));
        this.currRateLabel.setText(this.bundle.getString("LABEL_CURR_RATE"));
        this.purPriceLabel.setText(this.bundle.getString("LABEL_PUR_PRICE"));
        this.purDiscLabel.setText(this.bundle.getString("LABEL_PUR_DISC_CHR"));
        this.purNetPriceLabel.setText(this.bundle.getString("LABEL_PUR_NET_PRICE"));
        this.costPriceLabel.setText(this.bundle.getString("LABEL_COST_PRICE"));
        this.freightChargeLabel.setText(this.bundle.getString("LABEL_FREIGHT_CHARGE"));
        this.markupLabel.setText(this.bundle.getString("LABEL_MARKUP"));
        this.listPriceLabel.setText(this.bundle.getString("LABEL_LIST_PRICE"));
        this.discChrLabel.setText(this.bundle.getString("LABEL_DISC_CHR"));
        this.netPriceLabel.setText(this.bundle.getString("LABEL_NET_PRICE"));
        this.otherCost1Label.setText(this.bundle.getString("LABEL_OTHER_COST1"));
        this.otherCost2Label.setText(this.bundle.getString("LABEL_OTHER_COST2"));
        this.otherCost3Label.setText(this.bundle.getString("LABEL_OTHER_COST3"));
        this.otherCost4Label.setText(this.bundle.getString("LABEL_OTHER_COST4"));
        this.otherCost5Label.setText(this.bundle.getString("LABEL_OTHER_COST5"));
        this.otherCost6Label.setText(this.bundle.getString("LABEL_OTHER_COST6"));
        this.otherCost7Label.setText(this.bundle.getString("LABEL_OTHER_COST7"));
        this.otherCost8Label.setText(this.bundle.getString("LABEL_OTHER_COST8"));
        
        // The currency list is filled before the triggers and defaults are set up. Filling the
        // combo fires its action listener, which looks up a rate for each selection.
        customizeUI();
        // defValue receives the view's own copy of the constructor parameters, not the caller's
        // map.
        setupTriggers();
        defValue(this.parametersMap);
        // The settings are read after defValue, so they are not yet available while the defaults
        // are applied. The pricing methods need them to be set before any field event fires.
        this.calPriceTypeSetting = BusinessUtility.getAppSetting(this.applicationHome, CALPRICETYPE_SETTING_CODE);
        // The code treats a null result as an absent setting. While customizeUI filled the combo
        // above, the recalculation ran with the field initial values of these settings and all
        // privileges still true.
        this.calPriceCurrRateSetting = BusinessUtility.getAppSetting(this.applicationHome, CALPRICECURRRATE_SETTING_CODE);
        // When the currency-rate setting is absent it falls back to "B", which means the document
        // rate is not applied. calPriceTypeSetting and markupSetting are left null when absent,
        // and null takes the non-"A" branches.
        this.calPriceCurrRateSetting = this.calPriceCurrRateSetting == null ? "B" :  this.calPriceCurrRateSetting;
        // A null markupSetting fails the "A" comparison, so markup then multiplies cost by 1 +
        // m/100.
        this.markupSetting = BusinessUtility.getAppSetting(this.applicationHome, MARKUP_SETTING_CODE);
        // Only "N" counts as the direct-freight mode. Any other value, "A" included, makes freight
        // the sum of the other costs.
        this.calpriceotherSetting = BusinessUtility.getAppSetting(this.applicationHome, CALPRICEOTHER_SETTING_CODE);
        // An absent other-cost setting behaves as "N": freight is editable and other cost 1
        // mirrors it.
        this.calpriceotherSetting = this.calpriceotherSetting == null ? "N" : this.calpriceotherSetting;
        // Each privilege is checked for the current user and location under "QUOT". The four flags
        // are read only by getTextFieldRenderer, and nothing is re-rendered in postInit after they
        // are set, so masking shows from the next render.
        this.COSTPRICE = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "QUOT", "COSTPRICE");
        // PURPRICE masks purchase price, purchase discount and purchase net price.
        this.PURPRICE = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "QUOT", "PURPRICE");
        // The list and sales prices are visible only to users who can also see cost, because
        // either one would let cost be worked out.
        this.LISTPRICE = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "QUOT", "LISTPRICE") && this.COSTPRICE;
        // SALEPRICE masks the sales discount and net price, while LISTPRICE masks only the list
        // price.
        this.SALEPRICE = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "QUOT", "SALEPRICE") && this.COSTPRICE;
        
        // Only one input path for freight is editable at a time. In "N" mode freight is typed
        // directly; otherwise it is the sum of the eight other costs.
        if ("N".equals(calpriceotherSetting)) {
            otherCost1TextField.setEditable(false);
            otherCost2TextField.setEditable(false);
            otherCost3TextField.setEditable(false);
            otherCost4TextField.setEditable(false);
            otherCost5TextField.setEditable(false);
            otherCost6TextField.setEditable(false);
            otherCost7TextField.setEditable(false);
            otherCost8TextField.setEditable(false);
            // Only freight can be typed in this mode; other cost 1 follows it through
            // autoBringUpOtherCost.
            freightChargeTextField.setEditable(true);
        } else {
            // Freight is read-only in this mode, so it changes only through
            // doCalculateByOtherCostTrigger or setFreightCharge.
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
        
        // The freight field gets a red border from the start, the same border used for invalid
        // input.
        this.freightChargeTextField.setBorder(new LineBorder(Color.red, 2));
    }
    
    /**
     * This loads the organisation's currencies into the combo in CURR_ID order. The renderer maps
     * each id to its display text, which here is the id itself.
     */
    private void customizeUI() {
        // The map must be effectively final for the anonymous renderer below to capture it.
        final Map<String, String> currIdToNameMapping = new HashMap<>();
        // Clearing first prevents duplicates if this runs more than once.
        this.currIdComboBox.removeAllItems();
   
        // The query is bound to the organisation of applicationHome and returns EpCurr rows in
        // CURR_ID order, which becomes the combo order.
        List<Object> epCurrs = LocalPersistence.getResultList(EpCurr.class, "SELECT * FROM EP_CURR WHERE ORG_ID = ?"
            + "ORDER BY CURR_ID ASC", new Object[]{this.applicationHome.getOrgId()});
        
        // With no rows the combo stays empty and keeps its default renderer.
        if (epCurrs != null && !epCurrs.isEmpty()) {
            for (Object object : epCurrs) {
                EpCurr epCurr = (EpCurr) object;
                // Under the default Swing model, adding to an empty combo selects the first item
                // and fires the action listener. Because this runs before postInit reads the
                // settings and privileges, that first rate lookup and recalculation use the
                // initial "B", "N", "B", "B" and render nothing masked.
                this.currIdComboBox.addItem(epCurr.getCurrId());
                currIdToNameMapping.put(epCurr.getCurrId(), epCurr.getCurrId());
            }
            this.currIdComboBox.setRenderer(new BasicComboBoxRenderer() {
                
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    // BasicComboBoxRenderer is itself a JLabel, so the cast holds.
                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // An item missing from the map would render as empty text.
                    label.setText((String) currIdToNameMapping.get(value));
                    return label;
                }
            });
        }
        // The result list is emptied once its ids are in the combo and the map.
        epCurrs.clear();
    }
    
    private void setupTriggers() {
        
    }
    
    private void defValue(Map<String, Object> parametersMap) {
        
    }
    
    /**
     * The dialog closes only when every price field holds a number, or MASK. The other costs may
     * be empty. Each check binds its value, so the getters return what was on screen.
     */
    private void doOK() {
        // The && chain stops at the first invalid field, so only that field turns red and the
        // fields after it are neither checked nor rebound. The currency rate is checked here but
        // not stored, since bingding has no case for it.
        if(checkNumberValid(purPriceTextField)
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
                && checkNumberValid(otherCost8TextField, false)
                ) {
            // cancelled starts true, so only a successful OK clears it. Closing by any other path
            // reads as cancelled.
            this.cancelled = false;
            super.cleanUpAndDisposeContainer();
        }
    }
    
    /**
     * This closes without validating. Callers should test isCancelled before reading the getters.
     */
    private void doCancel() {
        // No field is rebound here, so the getters still hold whatever the last check or
        // calculation stored, possibly from a partly edited screen.
        this.cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    
    
    private static final Log LOG = LogFactory.getLog(SolinePriceCalculatorView.class);
    /**
     * Field initialisers run before the constructor body, so the bundle is ready when the
     * constructor builds the two actions from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("son", BundleControl.getAppBundleControl()); 
    /**
     * okAction serves the OK button and the Enter binding; cancelAction serves the Cancel button
     * and the Escape binding.
     */
    private final Action okAction;
    private final Action cancelAction;
    /**
     * A private copy of the constructor parameters, filled before postInit hands it to defValue.
     */
    private final Map<String, Object> parametersMap = new HashMap<>();
    /**
     * Supplies the organisation for the currency query and the user and location for the privilege
     * checks.
     */
    final ApplicationHome applicationHome;
    /**
     * Put as the tooltip of any field that fails validation; the shown code never assigns it.
     */
    private String errorMessage = "";
    /**
     * Divisor used to turn percent inputs into fractions: 10 becomes 0.10.
     */
    private final BigDecimal BigDecimalONEHundred = new BigDecimal("100");
    /**
     * Base of the freight and markup multipliers, which add the percent to it or subtract the
     * percent from it.
     */
    private final BigDecimal BigDecimalONE = BigDecimal.ONE;
    /**
     * Starting at one keeps the "A" currency-rate formulas neutral until setDocMasCurrRate is
     * called.
     */
    private BigDecimal docMasCurrRate = BigDecimalONE;

    /**
     * Field defaults. They apply only when the corresponding setting is read as "B", the value
     * used when a setting is absent.
     */
    private String calPriceTypeSetting = "B";
    private String calpriceotherSetting = "N";
    private String calPriceCurrRateSetting = "B";
    private String markupSetting = "B";

    /**
     * These all start true, so nothing is masked until postInit reads the privileges.
     */
    private boolean COSTPRICE = true;
    private boolean PURPRICE = true;
    private boolean SALEPRICE = true;
    private boolean LISTPRICE = true;
    
    /**
     * Compared with field text to recognise a blank field.
     */
    private static final String EMPTY = "";
    
    /**
     * A placeholder shown in place of values hidden by privilege. The validator accepts it without
     * parsing.
     */
    private static final String MASK = "******";
    
    /**
     * Setting codes passed to getAppSetting in postInit; each result decides one branch of the
     * price formulas or the freight input mode.
     */
    private static final String CALPRICETYPE_SETTING_CODE = "CALPRICETYPE";
    private static final String CALPRICECURRRATE_SETTING_CODE = "CALPRICECURRRATE";
    private static final String MARKUP_SETTING_CODE = "MARKUP";
    private static final String CALPRICEOTHER_SETTING_CODE = "CALPRICEOTHER";
    
    /**
     * These two constants hold the same value but are compared against different settings.
     */
    private static final String CALPRICETYPE_BUYFREIGHT = "A";
    private static final String CALPRICETYPE_MARKUPP = "A";
    /**
     * Compared with calPriceCurrRateSetting. "A" makes the document master rate divide the list
     * price in the forward formulas and multiply the list price in the solving formulas.
     */
    private static final String CALPRICECURRRATE_ALLEXPENSE = "A";
    /**
     * Compared with calpriceotherSetting. "N" is the mode where freight is typed and copied into
     * other cost 1.
     */
    private static final String CALPRICEOTHER_DEFOTHERCOST1 = "N";

    /**
     * Backing values for the price fields; each stays null until a setter, a check or a
     * calculation assigns it.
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
     * The default is true, so a view disposed without OK counts as cancelled.
     */
    private boolean cancelled = true;
    
    /** Creates new form SolinePriceCalculatorView */
    public SolinePriceCalculatorView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        // The order below matters: the actions need the bundle, postInit needs the components
        // created by initComponents, and defValue inside postInit needs parametersMap filled
        // first.
        this.applicationHome = applicationHome;
        // The action name from the bundle becomes the OK button text once postInit attaches the
        // action.
        this.okAction = new AbstractAction(this.bundle.getString("ACTION_OK")) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        
        this.cancelAction = new AbstractAction(this.bundle.getString("ACTION_CANCEL")) {
            
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // HashMap.putAll copies the entries, so a null map from the caller throws
        // NullPointerException here.
        this.parametersMap.putAll(parametersMap);
        initComponents();
        postInit();
    }
    
    /**
     * True unless doOK passed every check; a view closed by Cancel, by Escape or by any other
     * disposal reads true.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The designer creates every component here. postInit later replaces label and button
        // texts and sets which fields are editable, so these designer values are only starting
        // points.
        dummyLabel1 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();
        freightChargeLabel = new javax.swing.JLabel();
        costPriceTextField = new javax.swing.JTextField();
        purDiscTextField = new javax.swing.JTextField();
        currRateTextField = new javax.swing.JTextField();
        otherCost2TextField = new javax.swing.JTextField();
        purDiscLabel = new javax.swing.JLabel();
        otherCost1Label = new javax.swing.JLabel();
        // The currency combo is a GeneralSystemConstantComboBox; customizeUI empties it and
        // refills it with the organisation's currency ids.
        currIdComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        discChrLabel1 = new javax.swing.JLabel();
        discLabel = new javax.swing.JLabel();
        otherCost6TextField = new javax.swing.JTextField();
        discChrLabel5 = new javax.swing.JLabel();
        discChrLabel6 = new javax.swing.JLabel();
        currRateLabel = new javax.swing.JLabel();
        discChrLabel10 = new javax.swing.JLabel();
        otherCost4TextField = new javax.swing.JTextField();
        purNetPriceTextField = new javax.swing.JTextField();
        otherCost8TextField = new javax.swing.JTextField();
        discChrLabel4 = new javax.swing.JLabel();
        otherCost6Label = new javax.swing.JLabel();
        discChrLabel9 = new javax.swing.JLabel();
        purNetPriceLabel = new javax.swing.JLabel();
        otherCost3Label = new javax.swing.JLabel();
        listPriceLabel = new javax.swing.JLabel();
        netPriceLabel = new javax.swing.JLabel();
        discTextField = new javax.swing.JTextField();
        purPriceLabel = new javax.swing.JLabel();
        discChrLabel7 = new javax.swing.JLabel();
        otherCost4Label = new javax.swing.JLabel();
        otherCost1TextField = new javax.swing.JTextField();
        otherCost7TextField = new javax.swing.JTextField();
        otherCost2Label = new javax.swing.JLabel();
        freightChargeTextField = new javax.swing.JTextField();
        discChrLabel = new javax.swing.JLabel();
        listPriceTextField = new javax.swing.JTextField();
        otherCost3TextField = new javax.swing.JTextField();
        costPriceLabel = new javax.swing.JLabel();
        otherCost8Label = new javax.swing.JLabel();
        purPriceTextField = new javax.swing.JTextField();
        markupTextField = new javax.swing.JTextField();
        discChrLabel3 = new javax.swing.JLabel();
        otherCost7Label = new javax.swing.JLabel();
        discChrLabel2 = new javax.swing.JLabel();
        currIdLabel = new javax.swing.JLabel();
        otherCost5Label = new javax.swing.JLabel();
        discChrLabel11 = new javax.swing.JLabel();
        markupLabel = new javax.swing.JLabel();
        netPriceTextField = new javax.swing.JTextField();
        otherCost5TextField = new javax.swing.JTextField();
        discChrLabel8 = new javax.swing.JLabel();

        // Replaced by the ACTION_OK text when postInit attaches okAction.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Label fonts use style 1, bold, and field fonts style 0, plain, both SansSerif at 12
        // points. Label texts such as this one are replaced by bundle texts in postInit.
        freightChargeLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        freightChargeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        freightChargeLabel.setText("Freight Charge:");

        costPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        // Every price field is right-aligned so the figures line up.
        costPriceTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        // Each price field starts at "0", so the required checks pass before any value is loaded
        // and the first calculation works on zeros: with both factors at one, every result is
        // zero.
        costPriceTextField.setText("0");
        // Focus loss recalculates from this field; see doCostPriceTextFieldFocusLost.
        costPriceTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                costPriceTextFieldFocusLost(evt);
            }
        });
        // Whole key presses are forwarded, and only key code 10, Enter, is acted on.
        costPriceTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                costPriceTextFieldKeyPressed(evt);
            }
        });

        purDiscTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purDiscTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        purDiscTextField.setText("0");
        purDiscTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                purDiscTextFieldFocusLost(evt);
            }
        });
        purDiscTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                purDiscTextFieldKeyPressed(evt);
            }
        });

        currRateTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        // The rate starts at 1, so cost equals the purchase net price until a currency rate is
        // loaded or typed.
        currRateTextField.setText("1");
        currRateTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                currRateTextFieldFocusLost(evt);
            }
        });
        currRateTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                currRateTextFieldKeyPressed(evt);
            }
        });

        otherCost2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        otherCost2TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost2TextField.setText("0");
        otherCost2TextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                otherCost2TextFieldFocusLost(evt);
            }
        });
        otherCost2TextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                otherCost2TextFieldKeyPressed(evt);
            }
        });

        purDiscLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        purDiscLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purDiscLabel.setText("Pur Disc:");

        otherCost1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        otherCost1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost1Label.setText("Other Cost1:");

        currIdComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        currIdComboBox.setSpecifiedColName("");
        currIdComboBox.setSpecifiedTableName("");
        // JComboBox fires this listener for programmatic selections too, such as setPurCurrId or
        // the first addItem in customizeUI, and each one reloads the rate and recalculates.
        currIdComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                currIdComboBoxActionPerformed(evt);
            }
        });

        discChrLabel1.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        // Twelve such "%" labels sit beside the purchase discount, freight, markup, sales discount
        // and each of the eight other-cost fields.
        discChrLabel1.setText("%");

        discLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        discLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discLabel.setText("Disc:");

        otherCost6TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        otherCost6TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost6TextField.setText("0");
        otherCost6TextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                otherCost6TextFieldFocusLost(evt);
            }
        });
        otherCost6TextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                otherCost6TextFieldKeyPressed(evt);
            }
        });

        discChrLabel5.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel5.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel5.setText("%");

        discChrLabel6.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel6.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel6.setText("%");

        currRateLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currRateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateLabel.setText("Curr Rate:");

        discChrLabel10.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel10.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel10.setText("%");

        otherCost4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        otherCost4TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost4TextField.setText("0");
        otherCost4TextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                otherCost4TextFieldFocusLost(evt);
            }
        });
        otherCost4TextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                otherCost4TextFieldKeyPressed(evt);
            }
        });

        purNetPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purNetPriceTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        purNetPriceTextField.setText("0");
        purNetPriceTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                purNetPriceTextFieldFocusLost(evt);
            }
        });
        purNetPriceTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                purNetPriceTextFieldKeyPressed(evt);
            }
        });

        otherCost8TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        otherCost8TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost8TextField.setText("0");
        otherCost8TextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                otherCost8TextFieldFocusLost(evt);
            }
        });
        otherCost8TextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                otherCost8TextFieldKeyPressed(evt);
            }
        });

        discChrLabel4.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel4.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel4.setText("%");

        otherCost6Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        otherCost6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost6Label.setText("Other Cost6:");

        discChrLabel9.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel9.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel9.setText("%");

        purNetPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        purNetPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purNetPriceLabel.setText("Pur Net Price:");

        otherCost3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        otherCost3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost3Label.setText("Other Cost3:");

        listPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");

        netPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");

        discTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        discTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        discTextField.setText("0");
        discTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                discTextFieldFocusLost(evt);
            }
        });
        discTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                discTextFieldKeyPressed(evt);
            }
        });

        purPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        purPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purPriceLabel.setText("Pur Price:");

        discChrLabel7.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel7.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel7.setText("%");

        otherCost4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        otherCost4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost4Label.setText("Other Cost4:");

        otherCost1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        otherCost1TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost1TextField.setText("0");
        otherCost1TextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                otherCost1TextFieldFocusLost(evt);
            }
        });
        otherCost1TextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                otherCost1TextFieldKeyPressed(evt);
            }
        });

        otherCost7TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        otherCost7TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost7TextField.setText("0");
        otherCost7TextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                otherCost7TextFieldFocusLost(evt);
            }
        });
        otherCost7TextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                otherCost7TextFieldKeyPressed(evt);
            }
        });

        otherCost2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        otherCost2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost2Label.setText("Other Cost2:");

        freightChargeTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        freightChargeTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        freightChargeTextField.setText("0");
        freightChargeTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                freightChargeTextFieldFocusLost(evt);
            }
        });
        freightChargeTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                freightChargeTextFieldKeyPressed(evt);
            }
        });

        discChrLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("%");

        listPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        listPriceTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        listPriceTextField.setText("0");
        listPriceTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                listPriceTextFieldFocusLost(evt);
            }
        });
        listPriceTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                listPriceTextFieldKeyPressed(evt);
            }
        });

        otherCost3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        otherCost3TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost3TextField.setText("0");
        otherCost3TextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                otherCost3TextFieldFocusLost(evt);
            }
        });
        otherCost3TextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                otherCost3TextFieldKeyPressed(evt);
            }
        });

        costPriceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        costPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        costPriceLabel.setText("Cost Price:");

        otherCost8Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        otherCost8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost8Label.setText("Other Cost8:");

        purPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        purPriceTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        purPriceTextField.setText("0");
        purPriceTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                purPriceTextFieldFocusLost(evt);
            }
        });
        purPriceTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                purPriceTextFieldKeyPressed(evt);
            }
        });

        markupTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        markupTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        markupTextField.setText("0");
        markupTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                markupTextFieldFocusLost(evt);
            }
        });
        markupTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                markupTextFieldKeyPressed(evt);
            }
        });

        discChrLabel3.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel3.setText("%");

        otherCost7Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        otherCost7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost7Label.setText("Other Cost7:");

        discChrLabel2.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel2.setText("%");

        currIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Currency:");

        otherCost5Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        otherCost5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost5Label.setText("Other Cost5:");

        discChrLabel11.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel11.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel11.setText("%");

        markupLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        markupLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        markupLabel.setText("Markup:");

        netPriceTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        netPriceTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        netPriceTextField.setText("0");
        netPriceTextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                netPriceTextFieldFocusLost(evt);
            }
        });
        netPriceTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                netPriceTextFieldKeyPressed(evt);
            }
        });

        otherCost5TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        otherCost5TextField.setHorizontalAlignment(SwingConstants.RIGHT);
        otherCost5TextField.setText("0");
        otherCost5TextField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                otherCost5TextFieldFocusLost(evt);
            }
        });
        otherCost5TextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                otherCost5TextFieldKeyPressed(evt);
            }
        });

        discChrLabel8.setFont(new java.awt.Font("SansSerif", 1, 12));
        discChrLabel8.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel8.setText("%");

        // GroupLayout is set on the view itself. dummyLabel1 and dummyLabel2 stretch across the
        // full width and sit above and below all rows.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, labels are 90 wide and fields 122, in four columns: main labels, main
        // fields with their "%" labels, other-cost labels, and other-cost fields with theirs. OK
        // and Cancel are placed by fixed gaps of 192 and 284.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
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
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(currRateTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purPriceTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purDiscTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(purNetPriceTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(costPriceTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(freightChargeTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(markupTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(discChrLabel1)
                            .addComponent(discChrLabel)
                            .addComponent(discChrLabel3)
                            .addComponent(discChrLabel2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(otherCost1Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost2Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost3Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost4Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost5Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost6Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost7Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost8Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(otherCost2TextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost3TextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost5TextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost6TextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(otherCost8TextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(discChrLabel5)
                                        .addComponent(discChrLabel6)
                                        .addComponent(discChrLabel8)
                                        .addComponent(discChrLabel9, GroupLayout.Alignment.TRAILING))
                                    .addComponent(discChrLabel11, GroupLayout.Alignment.TRAILING)))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(otherCost1TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(discChrLabel4))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(otherCost4TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(discChrLabel7))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(otherCost7TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(discChrLabel10))))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(192, 192, 192)
                                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(284, 284, 284)
                                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // OK and Cancel share one width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Vertically, each row is 23 high, and the main and other-cost rows are interleaved so the
        // eight other costs line up with the rows from currency to markup.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(otherCost1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(otherCost2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel5, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(otherCost3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel6, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(currRateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(purPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(purPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discChrLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purDiscTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purDiscLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel7, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(otherCost5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel8, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(otherCost6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discChrLabel9, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(purNetPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(costPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(purNetPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(costPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(freightChargeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(freightChargeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel3, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel10, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discChrLabel11, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markupTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markupLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(37, 37, 37)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(16, 16, 16)
                .addComponent(dummyLabel2))
        );
        // OK and Cancel share one height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }// </editor-fold>//GEN-END:initComponents

    /**
     * The generated handlers only forward to the do... methods, which hold the behaviour, so
     * changes belong there rather than inside the designer's guarded blocks.
     */
    private void costPriceTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_costPriceTextFieldFocusLost
        doCostPriceTextFieldFocusLost(evt);
    }//GEN-LAST:event_costPriceTextFieldFocusLost

    /**
     * Key presses from each field go to a do...KeyPressed method that reacts only to Enter.
     */
    private void costPriceTextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_costPriceTextFieldKeyPressed
        doCostPriceTextFieldKeyPressed(evt);
    }//GEN-LAST:event_costPriceTextFieldKeyPressed

    private void purDiscTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_purDiscTextFieldFocusLost
        doPurDiscTextFieldFocusLost(evt);
    }//GEN-LAST:event_purDiscTextFieldFocusLost

    private void purDiscTextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_purDiscTextFieldKeyPressed
        doPurDiscTextFieldKeyPressed(evt);
    }//GEN-LAST:event_purDiscTextFieldKeyPressed

    private void currRateTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_currRateTextFieldFocusLost
        doCurrRateTextFieldFocusLost(evt);
    }//GEN-LAST:event_currRateTextFieldFocusLost

    private void currRateTextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_currRateTextFieldKeyPressed
        doCurrRateTextFieldKeyPressed(evt);
    }//GEN-LAST:event_currRateTextFieldKeyPressed

    /**
     * Leaving any other-cost field re-sums freight and recalculates prices.
     */
    private void otherCost2TextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_otherCost2TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost2TextFieldFocusLost

    private void otherCost2TextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_otherCost2TextFieldKeyPressed
        // Passing the field lets one Enter handler serve all eight other-cost fields.
        doOtherCostTextFieldKeyPressed(evt, this.otherCost2TextField);
    }//GEN-LAST:event_otherCost2TextFieldKeyPressed

    private void currIdComboBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_currIdComboBoxActionPerformed
        // Every combo action goes through here, including those fired while the combo is being
        // filled.
        doCurrIdComboBoxActionPerformed(evt);
    }//GEN-LAST:event_currIdComboBoxActionPerformed

    private void otherCost6TextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_otherCost6TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost6TextFieldFocusLost

    private void otherCost6TextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_otherCost6TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, this.otherCost6TextField);
    }//GEN-LAST:event_otherCost6TextFieldKeyPressed

    private void otherCost4TextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_otherCost4TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost4TextFieldFocusLost

    private void otherCost4TextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_otherCost4TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, this.otherCost4TextField);
    }//GEN-LAST:event_otherCost4TextFieldKeyPressed

    private void purNetPriceTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_purNetPriceTextFieldFocusLost
        doPurNetPriceTextFieldFocusLost(evt);
    }//GEN-LAST:event_purNetPriceTextFieldFocusLost

    private void purNetPriceTextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_purNetPriceTextFieldKeyPressed
        doPurNetPriceTextFieldKeyPressed(evt);
    }//GEN-LAST:event_purNetPriceTextFieldKeyPressed

    private void otherCost8TextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_otherCost8TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost8TextFieldFocusLost

    private void otherCost8TextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_otherCost8TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, this.otherCost8TextField);
    }//GEN-LAST:event_otherCost8TextFieldKeyPressed

    private void discTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_discTextFieldFocusLost
        doDiscTextFieldFocusLost(evt);
    }//GEN-LAST:event_discTextFieldFocusLost

    private void discTextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_discTextFieldKeyPressed
        doDiscTextFieldKeyPressed(evt);
    }//GEN-LAST:event_discTextFieldKeyPressed

    private void otherCost1TextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_otherCost1TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost1TextFieldFocusLost

    private void otherCost1TextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_otherCost1TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, this.otherCost1TextField);
    }//GEN-LAST:event_otherCost1TextFieldKeyPressed

    private void otherCost7TextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_otherCost7TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost7TextFieldFocusLost

    private void otherCost7TextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_otherCost7TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, this.otherCost7TextField);
    }//GEN-LAST:event_otherCost7TextFieldKeyPressed

    private void freightChargeTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_freightChargeTextFieldFocusLost
        doFreightChargeTextFieldFocusLost(evt);
    }//GEN-LAST:event_freightChargeTextFieldFocusLost

    private void freightChargeTextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_freightChargeTextFieldKeyPressed
        doFreightChargeTextFieldKeyPressed(evt);
    }//GEN-LAST:event_freightChargeTextFieldKeyPressed

    private void listPriceTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_listPriceTextFieldFocusLost
        // List and net price have their own handlers because they drive markup backward instead of
        // being recomputed.
        doListPriceTextFieldFocusLost(evt);
    }//GEN-LAST:event_listPriceTextFieldFocusLost

    private void listPriceTextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_listPriceTextFieldKeyPressed
        doListPriceTextFieldKeyPressed(evt);
    }//GEN-LAST:event_listPriceTextFieldKeyPressed

    private void otherCost3TextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_otherCost3TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost3TextFieldFocusLost

    private void otherCost3TextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_otherCost3TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, this.otherCost3TextField);
    }//GEN-LAST:event_otherCost3TextFieldKeyPressed

    private void purPriceTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_purPriceTextFieldFocusLost
        doPurPriceTextFieldFocusLost(evt);
    }//GEN-LAST:event_purPriceTextFieldFocusLost

    private void purPriceTextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_purPriceTextFieldKeyPressed
        doPurPriceTextFieldKeyPressed(evt);
    }//GEN-LAST:event_purPriceTextFieldKeyPressed

    private void markupTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_markupTextFieldFocusLost
        doMarkupTextFieldFocusLost(evt);
    }//GEN-LAST:event_markupTextFieldFocusLost

    private void markupTextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_markupTextFieldKeyPressed
        doMarkupTextFieldKeyPressed(evt);
    }//GEN-LAST:event_markupTextFieldKeyPressed

    private void netPriceTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_netPriceTextFieldFocusLost
        doNetPriceTextFieldFocusLost(evt);
    }//GEN-LAST:event_netPriceTextFieldFocusLost

    private void netPriceTextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_netPriceTextFieldKeyPressed
        doNetPriceTextFieldKeyPressed(evt);
    }//GEN-LAST:event_netPriceTextFieldKeyPressed

    private void otherCost5TextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_otherCost5TextFieldFocusLost
        doCalculateByOtherCostTrigger();
    }//GEN-LAST:event_otherCost5TextFieldFocusLost

    private void otherCost5TextFieldKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_otherCost5TextFieldKeyPressed
        doOtherCostTextFieldKeyPressed(evt, this.otherCost5TextField);
    }//GEN-LAST:event_otherCost5TextFieldKeyPressed
    
    /**
     * This writes every backing value to its field. A null value clears the field. A value the
     * user lacks the privilege for shows MASK instead, and the validator skips such a field, so a
     * masked value is never overwritten from the screen.
     */
    public void getTextFieldRenderer(){
        // The purchase fields follow the purchase-price privilege.
        this.purPriceTextField.setText(purPrice == null ? null : PURPRICE ? EpbSharedObjects.getUnitPriceFormat().format(purPrice) : MASK);
        // Percent values such as this discount, freight, markup and the sales discount use the
        // line-number format, while prices use the unit-price format.
        this.purDiscTextField.setText(purDiscChr == null ? null : PURPRICE ? EpbSharedObjects.getLineNumberFormat().format(purDiscChr) : MASK);
        // setText(null) leaves the field empty, after which a required check on it fails until
        // something is typed.
        this.purNetPriceTextField.setText(purNetPrice == null ? null : PURPRICE ? EpbSharedObjects.getUnitPriceFormat().format(purNetPrice) : MASK);
        // Cost is masked by COSTPRICE alone.
        this.costPriceTextField.setText(costPrice == null ? null : COSTPRICE ? EpbSharedObjects.getUnitPriceFormat().format(costPrice) : MASK);
        // Freight is never masked.
        this.freightChargeTextField.setText(freightCharge == null ? null : EpbSharedObjects.getLineNumberFormat().format(freightCharge));
        // Markup and the other costs follow the cost-price privilege.
        this.markupTextField.setText(markup == null ? null : COSTPRICE ? EpbSharedObjects.getLineNumberFormat().format(markup) : MASK);
        // The list and sales privileges also require the cost privilege; see postInit.
        this.listPriceTextField.setText(listPrice == null ? null : LISTPRICE ? EpbSharedObjects.getUnitPriceFormat().format(listPrice) : MASK);
        // The sales discount and net price share the SALEPRICE flag.
        this.discTextField.setText(discChr == null ? null : SALEPRICE ? EpbSharedObjects.getLineNumberFormat().format(discChr) : MASK);
        this.netPriceTextField.setText(netPrice == null ? null : SALEPRICE ? EpbSharedObjects.getUnitPriceFormat().format(netPrice) : MASK);
        // The other costs use the unit-cost format, while freight, their sum, uses the line-number
        // format.
        this.otherCost1TextField.setText(otherCost1 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost1) : MASK);
        this.otherCost2TextField.setText(otherCost2 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost2) : MASK);
        this.otherCost3TextField.setText(otherCost3 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost3) : MASK);
        this.otherCost4TextField.setText(otherCost4 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost4) : MASK);
        this.otherCost5TextField.setText(otherCost5 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost5) : MASK);
        this.otherCost6TextField.setText(otherCost6 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost6) : MASK);
        this.otherCost7TextField.setText(otherCost7 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost7) : MASK);
        this.otherCost8TextField.setText(otherCost8 == null ? null : COSTPRICE ? EpbSharedObjects.getUnitCostFormat().format(otherCost8) : MASK);
    }
    
    /**
     * Picking a currency loads today's purchase rate and recalculates every price. If no rate is
     * found, the typed rate is kept. Any error is logged and shown instead of propagating into the
     * event thread.
     */
    private void doCurrIdComboBoxActionPerformed(java.awt.event.ActionEvent evt) {
        // The try covers the lookup and the recalculation, so an ArithmeticException from a zero
        // divisor in the price formulas is also shown as a message here.
        try {
            // The source is the currency combo, the only component with this listener.
            JComboBox cb = (JComboBox) evt.getSource();
            String currId = cb.getSelectedItem() == null ? null : cb.getSelectedItem().toString();
            // This returns early while the combo is empty, for example while it is being cleared
            // and refilled.
            if (currId == null) {
                return;
            }
            // The organisation here comes from EpbSharedObjects, and the rate is looked up for the
            // current date and time.
            BigDecimal currRate = EpbCommonQueryUtility.getPurchaseCurrRate(EpbSharedObjects.getOrgId(), currId, new Date());
            if (currRate != null) {
                // The text is replaced but not bound; doCalculateAllPrice reparses it as the
                // multiplier for cost.
                this.currRateTextField.setText(currRate.toString());
            }
            // The recalculation runs whether or not a rate was found, so a currency change always
            // refreshes the prices from the current field texts.
            this.doCalculateAllPrice();
        } catch (Throwable throwable) {
            // Logged through java.util.logging at the level from EpbGlobalSetting, then shown to
            // the user.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * After a recalculation, focus moves to the next field in the entry order and its text is
     * selected for overwriting.
     */
    private void doCurrRateTextFieldFocusLost(FocusEvent evt) {
        // The rate has no separate check on focus loss; doCalculateAllPrice checks it with the
        // other nine price fields and does nothing if any fails.
        this.doCalculateAllPrice();
        this.purPriceTextField.selectAll();
    }
    
    
    /**
     * This treats the field as required; see the two-argument form.
     */
    private boolean checkNumberValid(JTextField tb){
        return checkNumberValid(tb, true);
    }
    /**
     * This validates the field and binds it. On success it parses the text without commas, stores
     * it in the matching BigDecimal through bingding, and restores a thin grey border. On failure
     * it marks the field with a red border and the error tooltip and returns false, leaving the
     * bound value unchanged.
     */
    private boolean checkNumberValid(JTextField tb, boolean isNotNull){
        // The XOR is true for empty or null text, since both cannot hold at once. Text of only
        // spaces is not empty and instead fails the parse below, for optional fields too.
        if ((EMPTY.equals(tb.getText())^tb.getText() == null) && isNotNull) {
            tb.setBorder(new LineBorder(Color.red, 2));
            // The red border and tooltip stay until a later check of this field succeeds.
            tb.setToolTipText(errorMessage);
            // Returning false stops the caller's && chain, so the fields after this one are left
            // unchecked.
            return false;
        }
        // A masked field counts as valid and is not bound, so hidden values keep whatever the
        // setters supplied.
        if(MASK.equals(tb.getText())) return true;
        // An empty optional field counts as valid and binds no value.
        if (EMPTY.equals(tb.getText()) && !isNotNull) {
            // Binding null clears the stored value, so an emptied other cost no longer counts in
            // the freight sum.
            bingding(tb, null);
            // Empty optional fields still get the grey border, which clears a red mark left by an
            // earlier failed Enter.
            tb.setBorder(new LineBorder(Color.GRAY, 1));
            tb.setToolTipText("");
            return true;
        }
        try {
            // Commas are removed so that grouped text written by getTextFieldRenderer parses
            // again. Any other non-numeric text throws and is reported as invalid.
            BigDecimal validNum = new BigDecimal(tb.getText().replaceAll(",", ""));
            // Example: the text "1,234.50" becomes "1234.50" and binds 1234.50. Text such as "12a"
            // throws NumberFormatException and is caught as invalid.
            bingding(tb, validNum);
            // A passing check resets the border to thin grey, removing any earlier red mark.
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
     * This maps a text field to its backing value by identity. A field not listed here is
     * validated but never stored; the currency rate is one of these and is read straight from its
     * text instead.
     */
    private void bingding(JTextField tb, Object value) {
        // Matching is by reference to the field objects, so the field passed in must be one of
        // this view's own text fields.
        if(tb == this.purPriceTextField){
            // The cast accepts null, which is how an empty optional field clears its value.
            this.purPrice = (BigDecimal) value;
        }else if(tb == this.purDiscTextField){
            this.purDiscChr = (BigDecimal) value;
        }else if(tb == this.purNetPriceTextField){
            this.purNetPrice = (BigDecimal) value;
        }else if(tb == this.costPriceTextField){
            this.costPrice = (BigDecimal) value;
        }else if(tb == this.freightChargeTextField){
            this.freightCharge = (BigDecimal) value;
        }else if(tb == this.markupTextField){
            this.markup = (BigDecimal) value;
        }else if(tb == this.listPriceTextField){
            this.listPrice = (BigDecimal) value;
        }else if(tb == this.discTextField){
            this.discChr = (BigDecimal) value;
        }else if(tb == this.netPriceTextField){
            this.netPrice = (BigDecimal) value;
        }else if(tb == this.otherCost1TextField){
            this.otherCost1 = (BigDecimal) value;
        }else if(tb == this.otherCost2TextField){
            this.otherCost2 = (BigDecimal) value;
        }else if(tb == this.otherCost3TextField){
            this.otherCost3 = (BigDecimal) value;
        }else if(tb == this.otherCost4TextField){
            this.otherCost4 = (BigDecimal) value;
        }else if(tb == this.otherCost5TextField){
            this.otherCost5 = (BigDecimal) value;
        }else if(tb == this.otherCost6TextField){
            this.otherCost6 = (BigDecimal) value;
        }else if(tb == this.otherCost7TextField){
            this.otherCost7 = (BigDecimal) value;
        }else if(tb == this.otherCost8TextField){
            this.otherCost8 = (BigDecimal) value;
        }
    }
    
    /**
     * This recalculates everything forward from purchase price, in this order: purchase net, cost,
     * list, then net. The ten checks bind each field's text into its BigDecimal as a side effect,
     * so this runs on the latest input. It does nothing if any of those fields is empty or not
     * numeric.
     */
    private void doCalculateAllPrice(){
        // The currency-rate field is checked so that its reparse further down sees text that has
        // already parsed once. The other-cost fields are not checked, because freight already
        // holds their sum.
        if(checkNumberValid(purPriceTextField)
                && checkNumberValid(purDiscTextField)
                && checkNumberValid(currRateTextField)
                && checkNumberValid(purNetPriceTextField)
                && checkNumberValid(costPriceTextField)
                && checkNumberValid(freightChargeTextField)
                && checkNumberValid(markupTextField)
                && checkNumberValid(listPriceTextField)
                && checkNumberValid(discTextField)
                && checkNumberValid(netPriceTextField) 
                ){
            
            // A missing or non-numeric setting throws inside new BigDecimal; the empty catch
            // leaves the default of 2 places.
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
            // UNITPRICEROUND gives the decimal places for the final rounding below.
            int unitPriceRound = 2;
            try {
                // intValue truncates, so a setting of "3.7" gives 3 places.
                unitPriceRound = new BigDecimal(unitPriceRoundStr).intValue();
            } catch (Throwable throwable) {

            }
            // purDiscChr has just been rebound from its field, or keeps its setter value when the
            // field is masked.
            BigDecimal purDisc = this.purDiscChr;
            // Calculator.getNetPrice takes the purchase price and the discount percent; its result
            // feeds the cost line next.
            purNetPrice = Calculator.getNetPrice(purPrice, purDisc);
            // Cost is the purchase net price times the rate typed in the field, with commas
            // removed. A net of 50 at a rate of 7.8 gives a cost of 390.
            costPrice = purNetPrice.multiply(new BigDecimal(this.currRateTextField.getText().replaceAll(",", "")));
            
            // Freight percent becomes a multiplier. When the type setting is "A" it shrinks (10
            // gives 1 - 0.10 = 0.90); otherwise it grows (10 gives 1.10). The division keeps 9
            // decimals and rounds UP. A null freightCharge throws here, so the checks above must
            // have bound it first.
            BigDecimal smoothFreightCharge = CALPRICETYPE_BUYFREIGHT.equals(this.calPriceTypeSetting) ? BigDecimalONE.subtract(freightCharge.divide(BigDecimalONEHundred, 9, RoundingMode.UP)) : BigDecimalONE.add(freightCharge.divide(BigDecimalONEHundred, 9, RoundingMode.UP));
            // The markup percent is copied and then replaced by its multiplier. With a masked
            // markup field, the value comes from setMarkup instead of the screen.
            BigDecimal smoothMarkup = markup; 
            // Markup percent becomes a multiplier in the same way. Setting "A" gives 1 - m/100 (20
            // gives 0.80); otherwise 1 + m/100 (20 gives 1.20). The constant compared here holds
            // the same "A" as the freight-type constant, but it is tested against markupSetting.
            smoothMarkup = CALPRICETYPE_MARKUPP.equals(markupSetting) ? BigDecimal.ONE.subtract(smoothMarkup.divide(BigDecimalONEHundred, 9, RoundingMode.UP)) : BigDecimal.ONE.add(smoothMarkup.divide(BigDecimalONEHundred, 9, RoundingMode.UP));
            
            // These eight branches combine the freight mode, the markup mode and whether the
            // document rate applies. A factor below 1 divides the cost and a factor above 1
            // multiplies it. Example with cost 72, freight 10, markup 20 and both modes "A": 72 /
            // (0.90 * 0.80) = 100. With both modes not "A": 72 * 1.10 * 1.20 = 95.04.
            if (CALPRICECURRRATE_ALLEXPENSE.equals(calPriceCurrRateSetting)) {
                // In freight mode "A" a freight of 100 makes the freight factor 0, and every
                // division by it throws ArithmeticException; a markup of 100 in markup mode "A"
                // does the same to the markup factor.
                if (CALPRICETYPE_BUYFREIGHT.equals(calPriceTypeSetting)) {
                    if (CALPRICETYPE_MARKUPP.equals(markupSetting)) {
                        // With the currency-rate setting "A", the document master rate also
                        // divides the cost. A cost of 100 at a rate of 2 gives a list price of 50
                        // before freight and markup. docMasCurrRate is never zero, because its
                        // setter replaces null and zero with one.
                        this.listPrice = costPrice.divide(smoothFreightCharge.multiply(smoothMarkup).multiply(this.docMasCurrRate), 9, RoundingMode.UP);
                    } else {
                        // Freight "A", markup not "A": list = cost * (1 + m/100) / ((1 - f/100) *
                        // rate). Cost 72, freight 10, markup 20, rate 1: 72 * 1.20 / 0.90 = 96.
                        this.listPrice = costPrice.multiply(smoothMarkup).divide(smoothFreightCharge.multiply(this.docMasCurrRate), 9, RoundingMode.UP);
                    }
                } else {
                    if (CALPRICETYPE_MARKUPP.equals(markupSetting)) {
                        // Freight not "A", markup "A": list = cost * (1 + f/100) / ((1 - m/100) *
                        // rate). Cost 72, freight 10, markup 20, rate 1: 79.2 / 0.80 = 99.
                        this.listPrice = costPrice.multiply(smoothFreightCharge).divide(smoothMarkup.multiply(this.docMasCurrRate), 9, RoundingMode.UP);
                    } else {
                        // Neither "A": list = cost * (1 + f/100) * (1 + m/100) / rate. Cost 72,
                        // freight 10, markup 20 and a document rate of 2: 95.04 / 2 = 47.52.
                        this.listPrice = costPrice.multiply(smoothFreightCharge).multiply(smoothMarkup).divide(this.docMasCurrRate, 9, RoundingMode.UP);
                    }
                }
            } else {
                // Outside the "A" currency-rate mode, the four formulas repeat the ones above
                // without the document rate.
                if (CALPRICETYPE_BUYFREIGHT.equals(calPriceTypeSetting)) {
                    if (CALPRICETYPE_MARKUPP.equals(markupSetting)) {
                        this.listPrice = costPrice.divide(smoothFreightCharge.multiply(smoothMarkup), 9, RoundingMode.UP);
                    } else {
                        // Same as the freight-"A" form above with rate one: 72 * 1.20 / 0.90 = 96.
                        this.listPrice = costPrice.multiply(smoothMarkup).divide(smoothFreightCharge, 9, RoundingMode.UP);
                    }
                } else {
                    if (CALPRICETYPE_MARKUPP.equals(markupSetting)) {
                        // With the same inputs: 72 * 1.10 / 0.80 = 99.
                        this.listPrice = costPrice.multiply(smoothFreightCharge).divide(smoothMarkup, 9, RoundingMode.UP);
                    } else {
                        // This branch has no division, so the result is only rescaled to 9 places
                        // with HALF_UP. The other branches round UP while dividing.
                        this.listPrice = costPrice.multiply(smoothFreightCharge).multiply(smoothMarkup).setScale(9, RoundingMode.HALF_UP);
                    }
                }
            }
            
            // The sales discount is read from discChr, which the checks above have just bound
            // from the field text unless the field is masked.
            BigDecimal discNum = this.discChr;
            // Calculator.getNetPrice takes the list price and the sales discount percent here, as
            // it took the purchase price and discount above.
            this.netPrice = Calculator.getNetPrice(listPrice, discNum);
           
            // The stored values keep 9 decimals until this point, so listPrice and netPrice are
            // computed from unrounded cost. Only here are they rounded to the UNITPRICEROUND
            // setting, or 2 when that setting is missing or not numeric.
            purNetPrice = purNetPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP);
            // Example with UNITPRICEROUND 2: a list price of 33.333333334 becomes 33.33, and 0.125
            // becomes 0.13 under HALF_UP.
            costPrice = costPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP);
            listPrice = listPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP);
            netPrice = netPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP);
            
            // Rendering formats the new values into the fields, and the next check parses them
            // back, so the format's own rounding becomes the stored value from then on.
            getTextFieldRenderer();
            
        }
    }
     /**
      * This derives markup backward from a typed list price, keeping cost and freight fixed. It
      * also refreshes netPrice and purNetPrice. The markup field is not checked here, because
      * markup is the output.
      */
     private void doCalculateByListPriceTrigger() {
        // The cost field is checked and bound, not recomputed, so markup is solved against the
        // cost currently on screen.
        if (checkNumberValid(purPriceTextField)
                && checkNumberValid(purDiscTextField)
                && checkNumberValid(currRateTextField)
                && checkNumberValid(purNetPriceTextField)
                && checkNumberValid(costPriceTextField)
                && checkNumberValid(freightChargeTextField)
                && checkNumberValid(listPriceTextField)
                && checkNumberValid(discTextField)
                ) {

            // UNITPRICEROUND is looked up and truncated the same way as in doCalculateAllPrice.
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
            int unitPriceRound = 2;
            try {
                unitPriceRound = new BigDecimal(unitPriceRoundStr).intValue();
            } catch (Throwable throwable) {

            }
            BigDecimal discNum = this.discChr;
            // Net price follows the typed list price and the current sales discount.
            this.netPrice = Calculator.getNetPrice(this.listPrice, discNum);
            BigDecimal purDisc = this.purDiscChr;
            // Purchase net is refreshed from purchase price and discount, but cost is not rebuilt
            // from it here.
            this.purNetPrice = Calculator.getNetPrice(this.purPrice, purDisc);
            
            // This builds the same freight multiplier as the forward calculation, so a round trip
            // returns the original markup. Example: 100 forward gives 72 / 0.72, and backward
            // gives 1 - 72 / (100 * 0.90) = 0.20, which is 20.
            BigDecimal smoothFreightCharge = CALPRICETYPE_BUYFREIGHT.equals(this.calPriceTypeSetting) ? BigDecimalONE.subtract(freightCharge.divide(BigDecimalONEHundred, 9, RoundingMode.UP)) : BigDecimalONE.add(freightCharge.divide(BigDecimalONEHundred, 9, RoundingMode.UP));
        
            // Each branch solves the forward formula of the matching branch for m, so a list price
            // produced by the forward calculation gives back the markup that produced it, up to
            // rounding.
            if (CALPRICECURRRATE_ALLEXPENSE.equals(calPriceCurrRateSetting)) {
                if (CALPRICETYPE_BUYFREIGHT.equals(calPriceTypeSetting)) {
                    if (CALPRICETYPE_MARKUPP.equals(markupSetting)) {
                        // This inverts the "A"/"A" forward formula: markup = (1 - cost / (list *
                        // freight * docRate)) * 100. The list price must be non-zero or the
                        // division throws.
                        this.markup = BigDecimalONE.subtract(costPrice.divide(listPrice.multiply(smoothFreightCharge).multiply(this.docMasCurrRate), 9, RoundingMode.UP)).multiply(BigDecimalONEHundred);
                    } else {
                        // This inverts the multiply-markup form: markup = (list * freight *
                        // docRate / cost - 1) * 100. A zero cost throws ArithmeticException here.
                        this.markup = listPrice.multiply(smoothFreightCharge.multiply(this.docMasCurrRate)).divide(costPrice, 9, RoundingMode.UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                } else {
                    // Inverts list = cost * (1 + f/100) / ((1 - m/100) * rate). Cost 72, freight
                    // 10, list 99, rate 1: 1 - 79.2 / 99 = 0.20, so markup 20. A zero list price
                    // makes the division throw.
                    if (CALPRICETYPE_MARKUPP.equals(markupSetting)) {
                        this.markup = BigDecimalONE.subtract(costPrice.multiply(smoothFreightCharge).divide(listPrice.multiply(this.docMasCurrRate), 9, RoundingMode.UP)).multiply(BigDecimalONEHundred);
                    } else {
                        // Inverts list = cost * (1 + f/100) * (1 + m/100) / rate. List 47.52, rate
                        // 2, cost 72, freight 10: 95.04 / 79.2 - 1 = 0.20, so markup 20. A zero
                        // cost throws.
                        this.markup = listPrice.multiply(this.docMasCurrRate).divide(costPrice.multiply(smoothFreightCharge), 9, RoundingMode.UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                }
            } else {
                // Without the "A" currency-rate setting, the document rate drops out of every
                // solving formula.
                if (CALPRICETYPE_BUYFREIGHT.equals(calPriceTypeSetting)) {
                    if (CALPRICETYPE_MARKUPP.equals(markupSetting)) {
                        this.markup = BigDecimalONE.subtract(costPrice.divide(listPrice.multiply(smoothFreightCharge), 9, RoundingMode.UP)).multiply(BigDecimalONEHundred);
                    } else {
                        // List 96, freight 10 in mode "A", cost 72: 96 * 0.90 / 72 - 1 = 0.20, so
                        // markup 20.
                        this.markup = listPrice.multiply(smoothFreightCharge).divide(costPrice, 9, RoundingMode.UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                } else {
                    if (CALPRICETYPE_MARKUPP.equals(markupSetting)) {
                        // List 99, freight 10 not in mode "A", cost 72: 1 - 79.2 / 99 = 0.20, so
                        // markup 20. A zero list price throws.
                        this.markup = BigDecimalONE.subtract(costPrice.multiply(smoothFreightCharge).divide(listPrice, 9, RoundingMode.UP)).multiply(BigDecimalONEHundred);
                    } else {
                        // List 95.04, cost 72, freight 10: 95.04 / 79.2 - 1 = 0.20, so markup 20.
                        // A zero cost throws.
                        this.markup = listPrice.divide(costPrice.multiply(smoothFreightCharge), 9, RoundingMode.UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                }
            }
            
            // Only netPrice is rounded to the price scale here. listPrice, costPrice and
            // purNetPrice stay as computed or typed.
            this.netPrice = netPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP);
            // Markup is rounded by formatting it with the line-number format and parsing it back.
            // This only works while that format emits plain digits with no grouping separators
            // that BigDecimal would reject.
            this.markup = markup == null ? null : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(markup));
            
            // After rendering, the markup field shows the solved percent and the net field the
            // recomputed net price.
            getTextFieldRenderer();
        }
    }
    /**
     * This derives both discount and markup from a typed net price.
     */
    private void doCalculateByNetPriceTrigger() {
        // The markup field is not checked, because markup is an output; the list, net and discount
        // fields must all hold numbers.
        if (checkNumberValid(purPriceTextField)
                && checkNumberValid(purDiscTextField)
                && checkNumberValid(currRateTextField)
                && checkNumberValid(purNetPriceTextField)
                && checkNumberValid(costPriceTextField)
                && checkNumberValid(freightChargeTextField)
                && checkNumberValid(listPriceTextField)
                && checkNumberValid(netPriceTextField) 
                && checkNumberValid(discTextField) 
                ){
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
            int unitPriceRound = 2;
            try {
                unitPriceRound = new BigDecimal(unitPriceRoundStr).intValue();
            } catch (Throwable throwable) {

            }
            
            // discNum ends up either the default discount or the one solved from list and net
            // price, and it replaces discChr below.
            BigDecimal discNum;
            // With no list price, the net price is taken as the list price and the default
            // discount is used. This also avoids dividing by a zero list price further down.
            if(listPrice.compareTo(BigDecimal.ZERO) == 0){
                // With a zero list price, the typed net price becomes the list price as well.
                listPrice = netPrice;
                // The default discount is only stored and rendered; the net price keeps its typed
                // value and is not recomputed from it.
                discNum = EpbCommonSysUtility.getDefDiscNum();
            }else {
                // The discount is the percentage that turns the list price into the net price, as
                // computed by Calculator.
                discNum = Calculator.getDiscNum(listPrice, netPrice);
            }
        
            // Purchase net and cost are rebuilt the same way as in the forward calculation, but
            // neither is rounded afterwards.
            BigDecimal purDisc = this.purDiscChr;
            purNetPrice = Calculator.getNetPrice(purPrice, purDisc);
            // The rate text was checked above and is reparsed here with commas removed.
            costPrice = purNetPrice.multiply(new BigDecimal(this.currRateTextField.getText().replaceAll(",", "")));
            
            // This freight multiplier is parsed from the freight field text rather than the
            // freightCharge field. The result is the same as long as the checks above have just
            // bound one to the other.
            BigDecimal smoothFreightCharge = CALPRICETYPE_BUYFREIGHT.equals(this.calPriceTypeSetting) ? BigDecimalONE.subtract(new BigDecimal(this.freightChargeTextField.getText().replaceAll(",", "")).divide(BigDecimalONEHundred, 9, RoundingMode.UP)) : BigDecimalONE.add(new BigDecimal(this.freightChargeTextField.getText().replaceAll(",", "")).divide(BigDecimalONEHundred, 9, RoundingMode.UP));
            
            // Markup is solved with the same formulas as in doCalculateByListPriceTrigger, using
            // the list price as kept or replaced above.
            if (CALPRICECURRRATE_ALLEXPENSE.equals(calPriceCurrRateSetting)) {
                if (CALPRICETYPE_BUYFREIGHT.equals(calPriceTypeSetting)) {
                    if (CALPRICETYPE_MARKUPP.equals(markupSetting)) {
                        // If both list and net price are zero, the list price stays zero and this
                        // division throws ArithmeticException.
                        this.markup = BigDecimalONE.subtract(costPrice.divide(listPrice.multiply(smoothFreightCharge).multiply(this.docMasCurrRate), 9, RoundingMode.UP)).multiply(BigDecimalONEHundred);
                    } else {
                        // A zero cost throws ArithmeticException in this and every other branch
                        // here that divides by cost.
                        this.markup = listPrice.multiply(smoothFreightCharge.multiply(this.docMasCurrRate)).divide(costPrice, 9, RoundingMode.UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                } else {
                    if (CALPRICETYPE_MARKUPP.equals(markupSetting)) {
                        this.markup = BigDecimalONE.subtract(costPrice.multiply(smoothFreightCharge).divide(listPrice.multiply(this.docMasCurrRate), 9, RoundingMode.UP)).multiply(BigDecimalONEHundred);
                    } else {
                        this.markup = listPrice.multiply(this.docMasCurrRate).divide(costPrice.multiply(smoothFreightCharge), 9, RoundingMode.UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                }
            } else {
                if (CALPRICETYPE_BUYFREIGHT.equals(calPriceTypeSetting)) {
                    if (CALPRICETYPE_MARKUPP.equals(markupSetting)) {
                        this.markup = BigDecimalONE.subtract(costPrice.divide(listPrice.multiply(smoothFreightCharge), 9, RoundingMode.UP)).multiply(BigDecimalONEHundred);
                    } else {
                        this.markup = listPrice.multiply(smoothFreightCharge).divide(costPrice, 9, RoundingMode.UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                } else {
                    if (CALPRICETYPE_MARKUPP.equals(markupSetting)) {
                        this.markup = BigDecimalONE.subtract(costPrice.multiply(smoothFreightCharge).divide(listPrice, 9, RoundingMode.UP)).multiply(BigDecimalONEHundred);
                    } else {
                        this.markup = listPrice.divide(costPrice.multiply(smoothFreightCharge), 9, RoundingMode.UP).subtract(BigDecimalONE).multiply(BigDecimalONEHundred);
                    }
                }
            }
            
            // The list price is rounded to UNITPRICEROUND and then passed through the unit-price
            // format and parsed back with grouping commas removed.
            this.listPrice = listPrice == null ? null : new BigDecimal(EpbSharedObjects.getUnitPriceFormat().format(listPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP)).replaceAll(",", ""));
            // The discount is rounded by formatting it with the line-number format and parsing the
            // result back.
            this.discChr = discNum == null ? null : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(discNum));
            this.markup = markup == null ? null : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(markup));
            
            // Rendering shows the solved discount and markup, and the list price when it was
            // replaced by the net price.
            getTextFieldRenderer();
            
        }
    }
    
    /**
     * This recomputes freight as the plain sum of the eight other costs, then reruns the full
     * forward calculation. The other-cost fields may be empty (isNotNull false), but the list and
     * cost fields may not.
     */
    private void doCalculateByOtherCostTrigger(){
        // Focus loss on a read-only other-cost field also runs this, so in "N" mode freight is
        // also reset to the sum of the other costs.
        if(checkNumberValid(otherCost1TextField, false)
                && checkNumberValid(otherCost2TextField, false)
                && checkNumberValid(otherCost3TextField, false)
                && checkNumberValid(otherCost4TextField, false)
                && checkNumberValid(otherCost5TextField, false)
                && checkNumberValid(otherCost6TextField, false)
                && checkNumberValid(otherCost7TextField, false)
                && checkNumberValid(otherCost8TextField, false)
                && checkNumberValid(listPriceTextField, true)
                && checkNumberValid(costPriceTextField, true)
                ){
            
            // An empty other-cost field binds nothing, so a null leftover value counts as zero in
            // the sum.
            BigDecimal smoothOtherCost1 = this.otherCost1 == null ? BigDecimal.ZERO : this.otherCost1;
            BigDecimal smoothOtherCost2 = this.otherCost2 == null ? BigDecimal.ZERO : this.otherCost2;
            BigDecimal smoothOtherCost3 = this.otherCost3 == null ? BigDecimal.ZERO : this.otherCost3;
            BigDecimal smoothOtherCost4 = this.otherCost4 == null ? BigDecimal.ZERO : this.otherCost4;
            BigDecimal smoothOtherCost5 = this.otherCost5 == null ? BigDecimal.ZERO : this.otherCost5;
            BigDecimal smoothOtherCost6 = this.otherCost6 == null ? BigDecimal.ZERO : this.otherCost6;
            BigDecimal smoothOtherCost7 = this.otherCost7 == null ? BigDecimal.ZERO : this.otherCost7;
            BigDecimal smoothOtherCost8 = this.otherCost8 == null ? BigDecimal.ZERO : this.otherCost8;
            
            // Example: other costs 3, 2 and 5, with the rest empty, give a freight of 10. That 10
            // is used as a percent by the freight multiplier.
            this.freightCharge = smoothOtherCost1.add(smoothOtherCost2).add(smoothOtherCost3).add(smoothOtherCost4).add(smoothOtherCost5).add(smoothOtherCost6).add(smoothOtherCost7).add(smoothOtherCost8);
            
            // The sum is passed through the unit-price format and parsed back, which fixes its
            // scale before the forward calculation runs.
            this.freightCharge  = this.freightCharge == null ? null :new BigDecimal(EpbSharedObjects.getUnitPriceFormat().format(this.freightCharge));
                    
            getTextFieldRenderer();
            
            // Freight must be rendered into its field before this call. The call rereads every
            // field text, so a stale freight field would overwrite the new sum.
            this.doCalculateAllPrice();
            // Markup is preselected as the next field to edit once freight is settled, whichever
            // other-cost field started this.
            this.markupTextField.selectAll();
        }
    }

    private void doPurPriceTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        // The forward calculation checks all ten price fields, so one invalid field anywhere stops
        // it and only that field turns red, while focus still moves on.
        doCalculateAllPrice();
        this.purDiscTextField.selectAll();
        
    }

    /**
     * Each focus-loss handler recalculates and then preselects the next field's text.
     */
    private void doPurDiscTextFieldFocusLost(java.awt.event.FocusEvent evt) {

        doCalculateAllPrice();
        this.purNetPriceTextField.selectAll();

    }

    private void doPurNetPriceTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        // Purchase net is recomputed from price and discount by the forward calculation, so a
        // purchase net typed directly is replaced when it runs.
        doCalculateAllPrice();
        this.costPriceTextField.selectAll();
        
    }

    private void doCostPriceTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        // A typed cost is likewise replaced by purchase net times the rate.
        doCalculateAllPrice();
        this.freightChargeTextField.selectAll();
        
    }

    private void doFreightChargeTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        // The typed freight is bound first, then copied into other cost 1 before recalculation,
        // so both show the same value afterwards.
        if(!checkNumberValid(freightChargeTextField)){
            // An invalid freight leaves everything as it was, without copying anything to other
            // cost 1.
            return;
        }
        autoBringUpOtherCost();
        // The forward calculation rebinds freight from the same text, so the copy and the
        // recalculation use one value.
        doCalculateAllPrice();
        this.markupTextField.selectAll();
        
    }

    private void doMarkupTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        // A markup typed here flows forward into list and net price.
        doCalculateAllPrice();
        this.listPriceTextField.selectAll();
        
    }

    /**
     * Leaving the list price derives markup back from it.
     */
    private void doListPriceTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        doCalculateByListPriceTrigger();
        this.discTextField.selectAll();
    }

    private void doDiscTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        // The full forward calculation rebuilds list price from cost, freight and markup before
        // applying the discount, so a list price typed earlier survives only through the markup it
        // produced.
        doCalculateAllPrice();
        this.netPriceTextField.selectAll();
    }

    /**
     * Leaving the net price derives the discount and markup back from it.
     */
    private void doNetPriceTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        // No field is preselected afterwards, since net price is the last field of the entry
        // order.
        doCalculateByNetPriceTrigger();
        
    }

    /**
     * Key code 10 is Enter. Each field's Enter handler validates that field, recalculates, and
     * moves focus along: rate, purchase price, purchase discount, purchase net, cost, freight,
     * markup, list, discount, net.
     */
    private void doCurrRateTextFieldKeyPressed(java.awt.event.KeyEvent evt) {
        // The rate has no separate check here; doCalculateAllPrice checks it and does nothing if
        // any field is invalid, yet focus still moves on.
        if(evt.getKeyCode() == 10){
            doCalculateAllPrice();
            // Moving focus also fires this field's focus-loss handler, which runs the same
            // recalculation again.
            this.purPriceTextField.requestFocus();
            this.purPriceTextField.selectAll();
        }
    }

    /**
     * Checking this field first keeps focus here when it is invalid; the calculation then checks
     * all ten fields again.
     */
    private void doPurPriceTextFieldKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == 10){
            // Enter on an invalid field does nothing, leaving focus there with the red border.
            if(!checkNumberValid(purPriceTextField)){
                return;
            }
            doCalculateAllPrice();
            this.purDiscTextField.requestFocus();
            this.purDiscTextField.selectAll();
        }
    }

    private void doPurDiscTextFieldKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == 10){
            if(!checkNumberValid(purDiscTextField)){
                return;
            }
            doCalculateAllPrice();
            this.purNetPriceTextField.requestFocus();
            this.purNetPriceTextField.selectAll();
        }
    }

    private void doPurNetPriceTextFieldKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == 10){
            if(!checkNumberValid(purNetPriceTextField)){
                return;
            }
            doCalculateAllPrice();
            this.costPriceTextField.requestFocus();
            this.costPriceTextField.selectAll();
        }
    }

    private void doCostPriceTextFieldKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == 10){
            if(!checkNumberValid(costPriceTextField)){
                return;
            }
            doCalculateAllPrice();
            this.freightChargeTextField.requestFocus();
            this.freightChargeTextField.selectAll();
        }
    }

    private void doFreightChargeTextFieldKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == 10){
            if(!checkNumberValid(freightChargeTextField)){
                return;
            }
            // On Enter, freight is copied into other cost 1 before recalculating, the same as on
            // focus loss.
            autoBringUpOtherCost();
            doCalculateAllPrice();
            this.markupTextField.requestFocus();
            this.markupTextField.selectAll();
        }
    }

    /**
     * Enter on markup recalculates forward, so the new markup reaches list and net price before
     * focus moves to the list price.
     */
    private void doMarkupTextFieldKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == 10){
            if(!checkNumberValid(markupTextField)){
                return;
            }
            doCalculateAllPrice();
            this.listPriceTextField.requestFocus();
            this.listPriceTextField.selectAll();
        }
    }

    private void doListPriceTextFieldKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == 10){
            if(!checkNumberValid(listPriceTextField)){
                return;
            }
            // The list price drives markup rather than the reverse, so this uses the list-price
            // trigger instead of the full recalculation.
            doCalculateByListPriceTrigger();
            this.discTextField.requestFocus();
            this.discTextField.selectAll();
            
        }
        
    }

    private void doDiscTextFieldKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == 10){
            if(!checkNumberValid(discTextField)){
                return;
            }
            // Enter on the discount runs the forward calculation, the same as leaving the field.
            doCalculateAllPrice();
            this.netPriceTextField.requestFocus();
            this.netPriceTextField.selectAll();
        }
    }

    /**
     * Enter on net price solves discount and markup backward, the same as leaving the field.
     */
    private void doNetPriceTextFieldKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == 10){
            if(!checkNumberValid(netPriceTextField)){
                return;
            }
            // Net price is the last field, so focus does not move.
            doCalculateByNetPriceTrigger();
        }
    }

    /**
     * Enter here requires a value, while focus loss allows an empty field. Focus stays in the same
     * field for the next correction.
     */
    private void doOtherCostTextFieldKeyPressed(java.awt.event.KeyEvent evt, JTextField otherCostTextField) {
        if(evt.getKeyCode() == 10){
            // The one-argument check makes the field required, so Enter on an empty other cost
            // turns it red instead of counting it as zero.
            if(!checkNumberValid(otherCostTextField)){
                return;
            }
            doCalculateByOtherCostTrigger();
            // Focus is requested on the field that already has it, keeping the user in the same
            // field.
            otherCostTextField.requestFocus();
            otherCostTextField.selectAll();
        }
    }
    
    /**
     * When the other-cost setting is "N", other cost 1 mirrors the freight so the breakdown stays
     * consistent with a freight typed directly. In that mode the other-cost fields are read-only.
     */
    private void autoBringUpOtherCost(){
        if(CALPRICEOTHER_DEFOTHERCOST1.equals(this.calpriceotherSetting)){
            // Freight and other cost 1 now hold the same immutable BigDecimal, so a later
            // assignment to either leaves the other unchanged.
            this.otherCost1 = this.freightCharge;
            // Rendering puts the value into the other cost 1 field. The forward calculation that
            // follows does not check other-cost fields, so otherCost1 is not rebound from stale
            // text.
            getTextFieldRenderer();
        }
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    /**
     * These fields are public, so code outside the view can read or change them directly.
     */
    public javax.swing.JLabel costPriceLabel;
    public javax.swing.JTextField costPriceTextField;
    /**
     * Its action listener reloads the rate and recalculates; see doCurrIdComboBoxActionPerformed.
     */
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox currIdComboBox;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JLabel currRateLabel;
    public javax.swing.JTextField currRateTextField;
    /**
     * All twelve discChrLabel labels show "%" beside percent fields; none is read or changed after
     * initComponents.
     */
    public javax.swing.JLabel discChrLabel;
    public javax.swing.JLabel discChrLabel1;
    public javax.swing.JLabel discChrLabel10;
    public javax.swing.JLabel discChrLabel11;
    public javax.swing.JLabel discChrLabel2;
    public javax.swing.JLabel discChrLabel3;
    public javax.swing.JLabel discChrLabel4;
    public javax.swing.JLabel discChrLabel5;
    public javax.swing.JLabel discChrLabel6;
    public javax.swing.JLabel discChrLabel7;
    public javax.swing.JLabel discChrLabel8;
    public javax.swing.JLabel discChrLabel9;
    public javax.swing.JLabel discLabel;
    public javax.swing.JTextField discTextField;
    /**
     * Empty spacer labels above and below the rows.
     */
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    public javax.swing.JLabel freightChargeLabel;
    /**
     * The freight field is editable only in "N" mode. It is the one field that starts with a red
     * border, which its first passing check replaces with grey.
     */
    public javax.swing.JTextField freightChargeTextField;
    public javax.swing.JLabel listPriceLabel;
    public javax.swing.JTextField listPriceTextField;
    public javax.swing.JLabel markupLabel;
    public javax.swing.JTextField markupTextField;
    public javax.swing.JLabel netPriceLabel;
    public javax.swing.JTextField netPriceTextField;
    /**
     * The two buttons are private, unlike most of these fields; outside code reaches OK only
     * through setCanOK.
     */
    private javax.swing.JButton okButton;
    public javax.swing.JLabel otherCost1Label;
    /**
     * In "N" mode this field mirrors freight and is read-only.
     */
    public javax.swing.JTextField otherCost1TextField;
    public javax.swing.JLabel otherCost2Label;
    public javax.swing.JTextField otherCost2TextField;
    public javax.swing.JLabel otherCost3Label;
    public javax.swing.JTextField otherCost3TextField;
    public javax.swing.JLabel otherCost4Label;
    public javax.swing.JTextField otherCost4TextField;
    public javax.swing.JLabel otherCost5Label;
    public javax.swing.JTextField otherCost5TextField;
    public javax.swing.JLabel otherCost6Label;
    public javax.swing.JTextField otherCost6TextField;
    public javax.swing.JLabel otherCost7Label;
    public javax.swing.JTextField otherCost7TextField;
    public javax.swing.JLabel otherCost8Label;
    public javax.swing.JTextField otherCost8TextField;
    public javax.swing.JLabel purDiscLabel;
    public javax.swing.JTextField purDiscTextField;
    public javax.swing.JLabel purNetPriceLabel;
    public javax.swing.JTextField purNetPriceTextField;
    public javax.swing.JLabel purPriceLabel;
    public javax.swing.JTextField purPriceTextField;
    // End of variables declaration//GEN-END:variables
    
}
