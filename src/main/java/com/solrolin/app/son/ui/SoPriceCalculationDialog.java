/*
 * Runs a modal dialog that turns a purchase price into a chain of derived prices. Purchase price
 * and purchase discount give a purchase net price, and multiplying by a currency rate gives cost.
 * Freight and markup percentages plus a document rate turn cost into a list price, and a discount
 * turns that into a net price. Every value lives only as text in the dialog's fields: each
 * calculation validates the fields it needs, parses them again with commas stripped, and writes
 * formatted results back. The constructor runs preInit, initComponents and postInit in that order;
 * postInit reads the price-type setting that picks between two formula variants, then fills the
 * currency combo, whose selection fetches a rate and recalculates. Focus loss or Enter on a field
 * starts that field's calculation (forward for most, reverse for list and net price, summing for
 * the eight other costs), and callers seed values with the setters, show the dialog, and read
 * isCancelled and the getters once the modal call returns.
 */
package com.solrolin.app.son.ui;

import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * A JDialog that is also its own controller: each anonymous listener built in initComponents calls
 * a private forwarder, which calls a do... method holding the logic. Those methods share state
 * only through the text fields, the combo and a few private fields (context copy, saved border,
 * error text, price type, document rate). Any field a calculation parses must also appear in that
 * calculation's validation chain, because the parses that follow validation are not guarded.
 */
public class SoPriceCalculationDialog extends JDialog implements Translatable{
    /**
     * Fixed code that preInit writes as the home app code in both of its branches; postInit and
     * the OK path then pass it to the message lookups for MSG_ID_1.
     */
    public String getAppCode(){
        return "SON";
    }
    /**
     * Returns the selected item's text. It fails if the combo has no selection, for example when
     * no currencies were loaded.
     */
    public String getPurCurrId(){
        return currIdComboBox.getSelectedItem().toString();
    }
    /**
     * Getters return the raw field text, which after a recalculation may include grouping commas
     * from the unit-price format.
     */
    public String getPurCurrRate(){
        return currRateTextField.getText();
    }
    /**
     * The purchase price and purchase discount fields are inputs only: no calculation writes them,
     * so these getters return exactly what the user or the setters left there.
     */
    public String getPurPrice(){
        return purPriceTextField.getText();
    }
    public String getPurDisc(){
        return purDiscTextField.getText();
    }
    /**
     * Overwritten by every forward pass that validates, with the value rounded half-up to the
     * UNITPRICEROUND scale and formatted, so the returned text is display text, not the
     * full-precision result.
     */
    public String getPurNetPrice(){
        return purNetPriceTextField.getText();
    }
    /**
     * Cost is also written only by the forward pass; the list-price and net-price paths read it
     * back from this text rather than recomputing it.
     */
    public String getCostPrice(){
        return costPriceTextField.getText();
    }
    /**
     * After an other-cost field loses focus with valid input, this holds the formatted sum of the
     * eight other costs, which the calculations read as a percentage.
     */
    public String getFreightCharge(){
        return freightChargeTextField.getText();
    }
    /**
     * Markup is written only by the list-price and net-price paths, using the line-number format
     * at six decimals; a forward pass leaves a typed markup as it is.
     */
    public String getMarkup(){
        return markupTextField.getText();
    }
    /**
     * List price is written by the forward pass and by the net-price path; leaving the list price
     * field itself keeps the typed text.
     */
    public String getListPrice(){
        return listPriceTextField.getText();
    }
    /**
     * Discount is written only by the net-price path, which derives it from list and net price or
     * uses the system default when the list price is zero.
     */
    public String getDisc(){
        return discTextField.getText();
    }
    /**
     * Net price is written by the forward and list-price paths; the net-price path parses it but
     * never rewrites it.
     */
    public String getNetPrice(){
        return netPriceTextField.getText();
    }
    /**
     * No calculation writes any of the eight other-cost fields, so each of these getters returns
     * the user's or setter's text as entered.
     */
    public String getOtherCost1(){
        return otherCost1TextField.getText();
    }
    public String getOtherCost2(){
        return otherCost2TextField.getText();
    }
    public String getOtherCost3(){
        return otherCost3TextField.getText();
    }
    public String getOtherCost4(){
        return otherCost4TextField.getText();
    }
    public String getOtherCost5(){
        return otherCost5TextField.getText();
    }
    public String getOtherCost6(){
        return otherCost6TextField.getText();
    }
    public String getOtherCost7(){
        return otherCost7TextField.getText();
    }
    public String getOtherCost8(){
        return otherCost8TextField.getText();
    }
    
    /**
     * Setting the item fires the combo's action event, which runs doCurrIdComboBoxActionPerformed:
     * the purchase rate for the id is fetched into the rate field when one exists, and all prices
     * are recalculated. A rate written earlier through setPurCurrRate can therefore be replaced by
     * this call.
     */
    public void setPurCurrId(String purCurrId){
        currIdComboBox.setSelectedItem(purCurrId);
    }
    /**
     * Writes text only, with no recalculation until a focus loss, Enter or currency change.
     * Because setPurCurrId fetches the rate for the chosen currency, call this after it if the
     * caller's own rate should stay.
     */
    public void setPurCurrRate(String purCurrRate){
        currRateTextField.setText(purCurrRate);
    }
    /**
     * Setters write text without validating or recalculating, so derived fields keep their old
     * text until the user triggers a calculation; a caller that seeds inputs alone sees stale
     * outputs until then.
     */
    public void setPurPrice(String purPrice){
        purPriceTextField.setText(purPrice);
    }
    public void setPurDisc(String purDisc){
        purDiscTextField.setText(purDisc);
    }
    public void setPurNetPrice(String purNetPrice){
        purNetPriceTextField.setText(purNetPrice);
    }
    /**
     * The next forward pass replaces this with purchase net price times the rate; until then the
     * list-price and net-price paths use the value given here.
     */
    public void setCostPrice(String costPrice){
        costPriceTextField.setText(costPrice);
    }
    /**
     * Interpreted as a percentage, e.g. 10 is a factor of 1.1 in mode B and 0.9 in mode A; the
     * next other-cost focus loss overwrites it with their sum.
     */
    public void setFreightCharge(String freightCharge){
        freightChargeTextField.setText(freightCharge);
    }
    /**
     * Interpreted as a percentage taken off in both modes: 20 becomes the factor 0.8 in the
     * list-price formula.
     */
    public void setMarkup(String markup){
        markupTextField.setText(markup);
    }
    public void setListPrice(String listPrice){
        listPriceTextField.setText(listPrice);
    }
    /**
     * Discount percentage passed together with the list price to Calculator.getNetPrice; the
     * layout places a % label beside this field.
     */
    public void setDisc(String disc){
        discTextField.setText(disc);
    }
    public void setNetPrice(String netPrice){
        netPriceTextField.setText(netPrice);
    }
    /**
     * Lets the caller show the dialog read-only for OK. Cancel and close still work.
     */
    public void setCanOK(boolean canOK){
        okButton.setEnabled(canOK);
    }
    /**
     * Null or zero becomes 1, so the list-price and markup divisions never divide by a zero rate.
     */
    public void setDocMasCurrRate(BigDecimal docMasCurrRate){
        this.docMasCurrRate = (null == docMasCurrRate) || (BigDecimal.ZERO.compareTo(docMasCurrRate) == 0) ? BigDecimalONE : docMasCurrRate;
    }

    /**
     * Setting other costs does not touch the freight field; the sum is taken only when an
     * other-cost field loses focus, so freight keeps whatever setFreightCharge wrote until then.
     */
    public void setOtherCost1(String str) {
        this.otherCost1TextField.setText(str);
    }

    public void setOtherCost2(String str) {
        this.otherCost2TextField.setText(str);
    }

    public void setOtherCost3(String str) {
        this.otherCost3TextField.setText(str);
    }

    public void setOtherCost4(String str) {
        this.otherCost4TextField.setText(str);
    }

    public void setOtherCost5(String str) {
        this.otherCost5TextField.setText(str);
    }

    public void setOtherCost6(String str) {
        this.otherCost6TextField.setText(str);
    }

    public void setOtherCost7(String str) {
        this.otherCost7TextField.setText(str);
    }

    public void setOtherCost8(String str) {
        this.otherCost8TextField.setText(str);
    }
    
    /**
     * With no caller variable, it is built from the shared session values (org, location, charset,
     * user). Otherwise the caller's content is copied and only the home app code is changed to
     * this dialog's, leaving the caller's object untouched.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable){
        if (null == applicationHomeVariable){
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
        }else{
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        }
    }
    /**
     * Loads the price type setting, UI properties, the currency list and the error text. Any
     * exception is logged and shown, not thrown, so the dialog still opens with whatever was
     * loaded up to that point.
     */
    private void postInit(){
        try{
            // Read first inside the try, so a later failure, such as in the currency query, still
            // leaves the price type in place. Any result other than "A", including null, makes the
            // calculations take the mode B formulas.
            this.calPriceTypeSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CALPRICETYPE");

            // This single border is restored on every field that passes checkNumberValid, so each
            // validated field ends up with the rate field's border as captured here.
            defaultBorder = currRateTextField.getBorder();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // Clears the combo before filling it. Adding the first item to an empty JComboBox
            // selects it and fires an action event, so doCurrIdComboBoxActionPerformed runs here,
            // fetching that currency's rate and recalculating.
            currIdComboBox.removeAllItems();
            // Bound parameter for the org id from the context copy; ordering by CURR_ID fixes the
            // combo order and therefore which currency is selected first and whose rate seeds the
            // first calculation.
            List<EpCurr> epCurrs = EpbApplicationUtility.getEntityBeanResultList(EpCurr.class, "SELECT * FROM EP_CURR WHERE ORG_ID = ? ORDER BY CURR_ID ASC", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId()}));
            // With no currencies the method returns early. The renderer, the message lookup and
            // setupInputVerifiers are all skipped, and the combo stays empty.
            if (null == epCurrs || epCurrs.isEmpty()){
                return;
            }

            // Maps each id to itself, so the renderer shows plain ids; it is final so the
            // anonymous renderer below can capture it.
            final Map<String,String> currIdToCurrNameMapping = new HashMap<String,String>();
            for(EpCurr epCurr:epCurrs){
                currIdComboBox.addItem(epCurr.getCurrId());
                currIdToCurrNameMapping.put(epCurr.getCurrId(), epCurr.getCurrId());
            }
            // The renderer shows the text held in the mapping for each value. As filled above,
            // that text is the currency id itself.
            currIdComboBox.setRenderer(new javax.swing.plaf.basic.BasicComboBoxRenderer(){
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus){
                    // Keeps the basic renderer's colours and selection highlight and replaces only
                    // the text. For a null value the map returns null, which leaves the label
                    // blank.
                    JLabel label = (JLabel)super.getListCellRendererComponent(list,value,index,isSelected,cellHasFocus);
                    label.setText(currIdToCurrNameMapping.get(value));
                    return label;
                }
            });
            
            // The message id and its default text are both MSG_ID_1; the looked-up text becomes
            // the tooltip for invalid fields.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SoPriceCalculationDialog.class.getSimpleName(), "MSG_ID_1",MSG_ID_1,null);
            // Kept in a field so checkNumberValid can set it as the tooltip of an invalid field
            // without another lookup each time.
            errorMessage = epMsg.getMsg();
        }catch(Throwable throwable){
            // Logs at the globally configured level with the stack trace, then shows the error;
            // the constructor returns normally either way and the dialog opens.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        setupInputVerifiers();
    }
    /**
     * OK closes the dialog only when every field parses as a number. The ten price fields are
     * checked with isNotNull true, the eight other costs with false. If any fails, it shows the
     * message and keeps the dialog open with the failing field bordered red. Evaluation stops at
     * the first failure, so later fields keep their old border.
     */
    private void doOkButtonActionPerformed(){
        if (checkNumberValid(purPriceTextField) && checkNumberValid(purDiscTextField) && checkNumberValid(currRateTextField)  && checkNumberValid(purNetPriceTextField) &&
                checkNumberValid(costPriceTextField) && checkNumberValid(freightChargeTextField) && checkNumberValid(markupTextField) && checkNumberValid(listPriceTextField) &&
                checkNumberValid(discTextField) && checkNumberValid(netPriceTextField) && checkNumberValid(otherCost1TextField, false) && checkNumberValid(otherCost2TextField, false)
                && checkNumberValid(otherCost3TextField, false) && checkNumberValid(otherCost4TextField, false) && checkNumberValid(otherCost5TextField, false) && checkNumberValid(otherCost6TextField, false)
                && checkNumberValid(otherCost7TextField, false) && checkNumberValid(otherCost8TextField, false)){
            // The only place cancelled becomes false; every other exit leaves or sets it true.
            cancelled = false;
            // dispose ends the modal setVisible call in the caller; the components and their text
            // stay readable through the getters afterwards.
            this.dispose();
        } else {
            // The message is looked up again here rather than taken from errorMessage, and shown
            // in a simple message box while the dialog stays open for correction.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SoPriceCalculationDialog.class.getSimpleName(), "MSG_ID_1",MSG_ID_1,null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
        }
    }
    /**
     * Also used for the window close button, since the default close operation is
     * DO_NOTHING_ON_CLOSE. Closing the window therefore counts as Cancel.
     */
    private void doCancelButtonActionPerformed(){
        cancelled = true;
        this.dispose();
    }

    private void setupInputVerifiers(){
    }
    
    /**
     * Order matters. preInit must fill applicationHomeVariable before initComponents and postInit
     * read it, and postInit needs the text fields to exist to capture their border and load
     * currencies.
     */
    public SoPriceCalculationDialog(ApplicationHomeVariable applicationHomeVariable){
        // Modal on the shell frame, so setVisible blocks the caller until OK, Cancel or the window
        // close disposes the dialog. The caller then reads isCancelled and the getters.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        
        initComponents();
        
        // Failures inside postInit are logged and shown to the user during construction, before
        // the caller has shown this dialog.
        postInit();
    }
    /**
     * Read only after the modal setVisible returns: before any close it holds its initial false,
     * the same value a successful OK leaves.
     */
    public boolean isCancelled(){
        return this.cancelled;
    }

    /**
     * Creates all components, gives each input a focus listener and a key listener, sets starting
     * texts (1 for the rate, 0 for every price and other cost), lays out two columns with
     * GroupLayout and packs. It runs before postInit, so these starting texts are what the first
     * currency-triggered calculation reads, and every one of them parses.
     */
    private void initComponents(){

        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        currIdLabel = new JLabel();
        currRateLabel = new JLabel();
        currRateTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();
        purPriceLabel = new JLabel();
        purPriceTextField = new JTextField();
        purDiscLabel = new JLabel();
        purDiscTextField = new JTextField();
        purNetPriceLabel = new JLabel();
        purNetPriceTextField = new JTextField();
        costPriceLabel = new JLabel();
        costPriceTextField = new JTextField();
        freightChargeLabel = new JLabel();
        freightChargeTextField = new JTextField();
        markupLabel = new JLabel();
        markupTextField = new JTextField();
        listPriceLabel = new JLabel();
        listPriceTextField = new JTextField();
        discLabel = new JLabel();
        discTextField = new JTextField();
        netPriceLabel = new JLabel();
        netPriceTextField = new JTextField();
        // Its items are added only in postInit, which clears and refills it.
        currIdComboBox = new GeneralSystemConstantComboBox();
        discChrLabel = new JLabel();
        discChrLabel1 = new JLabel();
        discChrLabel2 = new JLabel();
        otherCost1Label = new JLabel();
        otherCost1TextField = new JTextField();
        otherCost2TextField = new JTextField();
        otherCost2Label = new JLabel();
        otherCost3TextField = new JTextField();
        otherCost3Label = new JLabel();
        otherCost4TextField = new JTextField();
        otherCost4Label = new JLabel();
        otherCost5TextField = new JTextField();
        otherCost5Label = new JLabel();
        otherCost6TextField = new JTextField();
        otherCost6Label = new JLabel();
        otherCost7TextField = new JTextField();
        otherCost7Label = new JLabel();
        otherCost8TextField = new JTextField();
        otherCost8Label = new JLabel();

        // DO_NOTHING_ON_CLOSE together with the listener below routes the title-bar close through
        // doCancelButtonActionPerformed, so cancelled is set before dispose.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Price Calculation");
        // Repeats the modal flag already passed to the super constructor.
        setModal(true);
        // windowClosing fires only for the title-bar close. dispose from OK or Cancel does not
        // pass through it, so an OK result is never turned into a cancel by this listener.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Style 1 is Font.BOLD, used for labels and buttons; inputs use style 0, Font.PLAIN.
        currIdLabel.setFont(new Font("SansSerif", 1, 12));
        currIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currIdLabel.setText("Currency:");

        currRateLabel.setFont(new Font("SansSerif", 1, 12));
        currRateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        currRateLabel.setText("Curr Rate:");

        currRateTextField.setFont(new Font("SansSerif", 0, 12));
        currRateTextField.setHorizontalAlignment(JTextField.RIGHT);
        // With rate 1, cost equals the purchase net price until a currency rate is fetched or
        // typed.
        currRateTextField.setText("1");
        // Both listeners forward to do... handlers, so leaving the rate field and pressing Enter
        // in it run the same forward calculation.
        currRateTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                currRateTextFieldFocusLost(evt);
            }
        });
        currRateTextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                currRateTextFieldKeyPressed(evt);
            }
        });

        okButton.setFont(new Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        purPriceLabel.setFont(new Font("SansSerif", 1, 12));
        purPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purPriceLabel.setText("Pur Price:");

        purPriceTextField.setFont(new Font("SansSerif", 0, 12));
        purPriceTextField.setHorizontalAlignment(JTextField.RIGHT);
        purPriceTextField.setText("0");
        purPriceTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                purPriceTextFieldFocusLost(evt);
            }
        });
        purPriceTextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                purPriceTextFieldKeyPressed(evt);
            }
        });

        purDiscLabel.setFont(new Font("SansSerif", 1, 12));
        purDiscLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purDiscLabel.setText("Pur Disc:");

        purDiscTextField.setFont(new Font("SansSerif", 0, 12));
        purDiscTextField.setHorizontalAlignment(JTextField.RIGHT);
        purDiscTextField.setText("0");
        purDiscTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                purDiscTextFieldFocusLost(evt);
            }
        });
        purDiscTextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                purDiscTextFieldKeyPressed(evt);
            }
        });

        purNetPriceLabel.setFont(new Font("SansSerif", 1, 12));
        purNetPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purNetPriceLabel.setText("Pur Net Price:");

        purNetPriceTextField.setFont(new Font("SansSerif", 0, 12));
        purNetPriceTextField.setHorizontalAlignment(JTextField.RIGHT);
        // Editable, but every forward pass, including the one its own focus loss starts,
        // recomputes it from purchase price and discount, so a typed value does not survive
        // leaving the field.
        purNetPriceTextField.setText("0");
        purNetPriceTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                purNetPriceTextFieldFocusLost(evt);
            }
        });
        purNetPriceTextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                purNetPriceTextFieldKeyPressed(evt);
            }
        });

        costPriceLabel.setFont(new Font("SansSerif", 1, 12));
        costPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        costPriceLabel.setText("Cost Price:");

        costPriceTextField.setFont(new Font("SansSerif", 0, 12));
        costPriceTextField.setHorizontalAlignment(JTextField.RIGHT);
        // Same for cost: leaving the field runs the forward pass, which replaces the typed cost
        // with purchase net price times rate.
        costPriceTextField.setText("0");
        costPriceTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                costPriceTextFieldFocusLost(evt);
            }
        });
        costPriceTextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                costPriceTextFieldKeyPressed(evt);
            }
        });

        freightChargeLabel.setFont(new Font("SansSerif", 1, 12));
        freightChargeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        freightChargeLabel.setText("Freight Charge:");

        // Not editable. Its value comes from doCalculateByOtherCostTrigger, which sums the eight
        // other costs into it.
        freightChargeTextField.setEditable(false);
        freightChargeTextField.setFont(new Font("SansSerif", 0, 12));
        freightChargeTextField.setHorizontalAlignment(JTextField.RIGHT);
        freightChargeTextField.setText("0");
        // The read-only field can still take focus, so leaving it or pressing Enter in it reruns
        // the forward calculation.
        freightChargeTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                freightChargeTextFieldFocusLost(evt);
            }
        });
        freightChargeTextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                freightChargeTextFieldKeyPressed(evt);
            }
        });

        markupLabel.setFont(new Font("SansSerif", 1, 12));
        markupLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        markupLabel.setText("Markup:");

        markupTextField.setFont(new Font("SansSerif", 0, 12));
        markupTextField.setHorizontalAlignment(JTextField.RIGHT);
        markupTextField.setText("0");
        // Markup is an input to the forward pass, but the list-price and net-price paths overwrite
        // it with a solved value.
        markupTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                markupTextFieldFocusLost(evt);
            }
        });
        markupTextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                markupTextFieldKeyPressed(evt);
            }
        });

        listPriceLabel.setFont(new Font("SansSerif", 1, 12));
        listPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        listPriceLabel.setText("List Price:");

        listPriceTextField.setFont(new Font("SansSerif", 0, 12));
        listPriceTextField.setHorizontalAlignment(JTextField.RIGHT);
        listPriceTextField.setText("0");
        // Unlike the fields before it, the list price leaves through the reverse calculation,
        // which solves markup instead of recomputing the list price.
        listPriceTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                listPriceTextFieldFocusLost(evt);
            }
        });
        listPriceTextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                listPriceTextFieldKeyPressed(evt);
            }
        });

        discLabel.setFont(new Font("SansSerif", 1, 12));
        discLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discLabel.setText("Disc:");

        discTextField.setFont(new Font("SansSerif", 0, 12));
        discTextField.setHorizontalAlignment(JTextField.RIGHT);
        discTextField.setText("0");
        // Discount goes through the forward pass, so changing it recomputes the net price from the
        // list price.
        discTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                discTextFieldFocusLost(evt);
            }
        });
        discTextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                discTextFieldKeyPressed(evt);
            }
        });

        netPriceLabel.setFont(new Font("SansSerif", 1, 12));
        netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");

        netPriceTextField.setFont(new Font("SansSerif", 0, 12));
        netPriceTextField.setHorizontalAlignment(JTextField.RIGHT);
        netPriceTextField.setText("0");
        // The net price goes through its own reverse path, which solves discount and markup from
        // it.
        netPriceTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                netPriceTextFieldFocusLost(evt);
            }
        });
        netPriceTextField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                netPriceTextFieldKeyPressed(evt);
            }
        });

        currIdComboBox.setFont(new Font("SansSerif", 0, 12));
        currIdComboBox.setSpecifiedColName("");
        currIdComboBox.setSpecifiedTableName("");
        // Fires on user selection and on programmatic changes such as the first addItem in
        // postInit and setPurCurrId, so each of those fetches a rate and recalculates.
        currIdComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                currIdComboBoxActionPerformed(evt);
            }
        });

        // The three % labels mark percentage inputs: the layout puts discChrLabel on the discount
        // row, discChrLabel1 on the purchase discount row and discChrLabel2 on the markup row.
        discChrLabel.setFont(new Font("SansSerif", 1, 12));
        discChrLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel.setText("%");

        discChrLabel1.setFont(new Font("SansSerif", 1, 12));
        discChrLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel1.setText("%");

        discChrLabel2.setFont(new Font("SansSerif", 1, 12));
        discChrLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        discChrLabel2.setText("%");

        otherCost1Label.setFont(new Font("SansSerif", 1, 12));
        otherCost1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost1Label.setText("Other Cost1:");

        otherCost1TextField.setFont(new Font("SansSerif", 0, 12));
        otherCost1TextField.setHorizontalAlignment(JTextField.RIGHT);
        // Other costs start at 0, so their sum, and thus freight, stays 0 until one is edited.
        otherCost1TextField.setText("0");
        // Focus loss on any other-cost field sums all eight into freight; Enter only runs the
        // forward calculation.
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

        otherCost2TextField.setFont(new Font("SansSerif", 0, 12));
        otherCost2TextField.setHorizontalAlignment(JTextField.RIGHT);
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

        otherCost2Label.setFont(new Font("SansSerif", 1, 12));
        otherCost2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost2Label.setText("Other Cost2:");

        otherCost3TextField.setFont(new Font("SansSerif", 0, 12));
        otherCost3TextField.setHorizontalAlignment(JTextField.RIGHT);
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

        otherCost3Label.setFont(new Font("SansSerif", 1, 12));
        otherCost3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost3Label.setText("Other Cost3:");

        otherCost4TextField.setFont(new Font("SansSerif", 0, 12));
        otherCost4TextField.setHorizontalAlignment(JTextField.RIGHT);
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

        otherCost4Label.setFont(new Font("SansSerif", 1, 12));
        otherCost4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost4Label.setText("Other Cost4:");

        otherCost5TextField.setFont(new Font("SansSerif", 0, 12));
        otherCost5TextField.setHorizontalAlignment(JTextField.RIGHT);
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

        otherCost5Label.setFont(new Font("SansSerif", 1, 12));
        otherCost5Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost5Label.setText("Other Cost5:");

        otherCost6TextField.setFont(new Font("SansSerif", 0, 12));
        otherCost6TextField.setHorizontalAlignment(JTextField.RIGHT);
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

        otherCost6Label.setFont(new Font("SansSerif", 1, 12));
        otherCost6Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost6Label.setText("Other Cost6:");

        otherCost7TextField.setFont(new Font("SansSerif", 0, 12));
        otherCost7TextField.setHorizontalAlignment(JTextField.RIGHT);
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

        otherCost7Label.setFont(new Font("SansSerif", 1, 12));
        otherCost7Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost7Label.setText("Other Cost7:");

        otherCost8TextField.setFont(new Font("SansSerif", 0, 12));
        otherCost8TextField.setHorizontalAlignment(JTextField.RIGHT);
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

        otherCost8Label.setFont(new Font("SansSerif", 1, 12));
        otherCost8Label.setHorizontalAlignment(SwingConstants.TRAILING);
        otherCost8Label.setText("Other Cost8:");

        // Horizontal layout: a left column of 90-pixel labels and 122-pixel inputs from currency
        // to net price, a right column of the eight other-cost pairs, and 80-pixel OK and Cancel
        // buttons at the foot of the left and right columns.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 475, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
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
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
                            .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(discChrLabel1)
                            .addComponent(discChrLabel))
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(mainPanelLayout.createSequentialGroup()
                                    .addGap(10, 10, 10)
                                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                                        .addGroup(mainPanelLayout.createSequentialGroup()
                                            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(mainPanelLayout.createSequentialGroup()
                                                    .addComponent(otherCost1Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(otherCost1TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                                                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                            .addContainerGap())))
                                .addGroup(mainPanelLayout.createSequentialGroup()
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(otherCost4Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(otherCost4TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                    .addContainerGap()))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(otherCost7Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(otherCost7TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(otherCost2Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(otherCost2TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(otherCost3Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(otherCost3TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(otherCost5Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(otherCost5TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(otherCost6Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(otherCost6TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(discChrLabel2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 10, Short.MAX_VALUE)
                                .addComponent(otherCost8Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(otherCost8TextField, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap())))
        );
        // Vertical layout: 23-pixel rows in which each left-column field shares a band with an
        // other-cost field, e.g. currency with other cost 1, purchase discount with other cost 4
        // and freight with other cost 7; list, discount and net price have rows of their own above
        // the buttons.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(otherCost1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(currIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(otherCost2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(otherCost3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(currRateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(purPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(currRateTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(purPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discChrLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purDiscTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purDiscLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(otherCost5TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost5Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(otherCost6TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(otherCost6Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(purNetPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(costPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(purNetPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(costPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(freightChargeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(freightChargeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost7TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost7Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(markupLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(markupTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost8Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(otherCost8TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(listPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(listPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(discLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discChrLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(dualLabel2))
                .addContainerGap())
        );

        // The panel stretches to the dialog's width but keeps its preferred height.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // Sizes the dialog to the preferred layout before postInit adds the currencies.
        pack();
    }

    /**
     * Each generated listener method only forwards to a do... method, which is where the behaviour
     * lives.
     */
    private void cancelButtonActionPerformed(ActionEvent evt){
        doCancelButtonActionPerformed();
    }

    private void okButtonActionPerformed(ActionEvent evt){
        doOkButtonActionPerformed();
    }

    private void formWindowClosing(WindowEvent evt){
        doCancelButtonActionPerformed();
    }

    private void currIdComboBoxActionPerformed(ActionEvent evt){
        doCurrIdComboBoxActionPerformed(evt);
    }

    private void currRateTextFieldFocusLost(FocusEvent evt){
        doCurrRateTextFieldFocusLost(evt);
    }

    private void purPriceTextFieldFocusLost(FocusEvent evt){
        doPurPriceTextFieldFocusLost(evt);
    }

    private void purDiscTextFieldFocusLost(FocusEvent evt){
        doPurDiscTextFieldFocusLost(evt);
    }

    private void purNetPriceTextFieldFocusLost(FocusEvent evt){
        doPurNetPriceTextFieldFocusLost(evt);
    }

    private void costPriceTextFieldFocusLost(FocusEvent evt){
        doCostPriceTextFieldFocusLost(evt);
    }

    private void freightChargeTextFieldFocusLost(FocusEvent evt){
        doFreightChargeTextFieldFocusLost(evt);
    }

    private void markupTextFieldFocusLost(FocusEvent evt){
        doMarkupTextFieldFocusLost(evt);
    }

    private void listPriceTextFieldFocusLost(FocusEvent evt){
        doListPriceTextFieldFocusLost(evt);
    }

    private void discTextFieldFocusLost(FocusEvent evt){
        doDiscTextFieldFocusLost(evt);
    }

    private void netPriceTextFieldFocusLost(FocusEvent evt){
        doNetPriceTextFieldFocusLost(evt);
    }

    private void currRateTextFieldKeyPressed(KeyEvent evt){
        doCurrRateTextFieldKeyPressed(evt);
    }

    private void purPriceTextFieldKeyPressed(KeyEvent evt){
        doPurPriceTextFieldKeyPressed(evt);
    }

    private void purDiscTextFieldKeyPressed(KeyEvent evt){
        doPurDiscTextFieldKeyPressed(evt);
    }

    private void purNetPriceTextFieldKeyPressed(KeyEvent evt){
        doPurNetPriceTextFieldKeyPressed(evt);
    }

    private void costPriceTextFieldKeyPressed(KeyEvent evt){
        doCostPriceTextFieldKeyPressed(evt);
    }

    private void freightChargeTextFieldKeyPressed(KeyEvent evt){
        doFreightChargeTextFieldKeyPressed(evt);
    }

    private void markupTextFieldKeyPressed(KeyEvent evt){
        doMarkupTextFieldKeyPressed(evt);
    }

    private void listPriceTextFieldKeyPressed(KeyEvent evt){
        doListPriceTextFieldKeyPressed(evt);
    }

    private void discTextFieldKeyPressed(KeyEvent evt){
        doDiscTextFieldKeyPressed(evt);
    }

    private void netPriceTextFieldKeyPressed(KeyEvent evt){
        doNetPriceTextFieldKeyPressed(evt);
    }

    /**
     * All eight other-cost focus handlers run the same summing pass, whichever field changed.
     */
    private void otherCost1TextFieldFocusLost(FocusEvent evt){
        doCalculateByOtherCostTrigger();
    }

    /**
     * The field is passed so Enter can keep focus on it.
     */
    private void otherCost1TextFieldKeyPressed(KeyEvent evt){
        doOtherCostTextFieldKeyPressed(evt, otherCost1TextField);
    }

    private void otherCost2TextFieldFocusLost(FocusEvent evt){
        doCalculateByOtherCostTrigger();
    }

    private void otherCost2TextFieldKeyPressed(KeyEvent evt){
        doOtherCostTextFieldKeyPressed(evt, otherCost2TextField);
    }

    private void otherCost3TextFieldFocusLost(FocusEvent evt){
        doCalculateByOtherCostTrigger();
    }

    private void otherCost3TextFieldKeyPressed(KeyEvent evt){
        doOtherCostTextFieldKeyPressed(evt, otherCost3TextField);
    }

    private void otherCost4TextFieldFocusLost(FocusEvent evt){
        doCalculateByOtherCostTrigger();
    }

    private void otherCost4TextFieldKeyPressed(KeyEvent evt){
        doOtherCostTextFieldKeyPressed(evt, otherCost4TextField);
    }

    private void otherCost5TextFieldFocusLost(FocusEvent evt){
        doCalculateByOtherCostTrigger();
    }

    private void otherCost5TextFieldKeyPressed(KeyEvent evt){
        doOtherCostTextFieldKeyPressed(evt, otherCost5TextField);
    }

    private void otherCost6TextFieldFocusLost(FocusEvent evt){
        doCalculateByOtherCostTrigger();
    }

    private void otherCost6TextFieldKeyPressed(KeyEvent evt){
        doOtherCostTextFieldKeyPressed(evt, otherCost6TextField);
    }

    private void otherCost7TextFieldFocusLost(FocusEvent evt){
        doCalculateByOtherCostTrigger();
    }

    private void otherCost7TextFieldKeyPressed(KeyEvent evt){
        doOtherCostTextFieldKeyPressed(evt, otherCost7TextField);
    }

    private void otherCost8TextFieldFocusLost(FocusEvent evt){
        doCalculateByOtherCostTrigger();
    }

    private void otherCost8TextFieldKeyPressed(KeyEvent evt){
        doOtherCostTextFieldKeyPressed(evt, otherCost8TextField);
    }

    /**
     * When the currency changes, the purchase rate for that currency at the current date is
     * written into the rate field, then all prices are recalculated. A null rate leaves the
     * previous rate in place but still recalculates. A null selection (for example, while items
     * are being removed) does nothing.
     */
    private void doCurrIdComboBoxActionPerformed(ActionEvent evt){
        try{
            // The source is always currIdComboBox, the only component this handler is attached to.
            JComboBox cb = (JComboBox)evt.getSource();
            String currId = cb.getSelectedItem() == null ? null : cb.getSelectedItem().toString();
            if (currId == null) return;
            // Uses the shared session org id, not the context's home org, and queries the rate for
            // today's date.
            BigDecimal currRate = EpbCommonQueryUtility.getPurchaseCurrRate(EpbSharedObjects.getOrgId(), currId, new Date());
            if (currRate != null)
                currRateTextField.setText(currRate.toString());
            // Runs even when the lookup returned null, using whatever rate text the field already
            // holds.
            doCalculateAllPrice();
        }catch(Throwable th){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            // Because this handler catches its own errors, a failure during postInit's first
            // addItem is reported here, and postInit carries on filling the combo.
            EpbExceptionMessenger.showExceptionMessage(th);
        }

    }

    /**
     * Each focus-lost handler recalculates and then preselects the next field in the entry order.
     * Only the text is selected; focus itself is not moved.
     */
    private void doCurrRateTextFieldFocusLost(FocusEvent evt){
        doCalculateAllPrice();
        purPriceTextField.selectAll();
    }

    private boolean checkNumberValid(JTextField tb){
        // Used for the ten price fields, where empty text counts as invalid without a parse.
        return checkNumberValid(tb, true);
    }
    /**
     * On failure the field gets a 2-pixel red border and the error tooltip; on success the saved
     * default border and an empty tooltip. Commas are stripped before parsing, so formatted text
     * such as "1,234.50" counts as valid.
     */
    private boolean checkNumberValid(JTextField tb, boolean isNotNull){
        // Java evaluates ^ before &&, so this branch runs when the text is empty and isNotNull is
        // true; otherwise the parse below decides.
        if (tb.getText().equals("") ^ tb.getText() == null && isNotNull){
            tb.setBorder(new LineBorder(Color.red, 2));
            tb.setToolTipText(errorMessage);
            return false;
        }
        // Any text BigDecimal accepts after comma removal passes, including a sign or exponent:
        // "-5" and "1E3" are valid, "12a" and the empty string are not.
        try{
            // Parsed only to test validity; the value is discarded, and the callers parse the text
            // again.
            new BigDecimal(tb.getText().replaceAll(",", ""));
            // Restoring the shared saved border, not a per-field one, is what clears a red border
            // left by an earlier failure.
            tb.setBorder(defaultBorder);
            tb.setToolTipText("");
            return true;
        }catch(Throwable th){
            tb.setBorder(new LineBorder(Color.red, 2));
            tb.setToolTipText(errorMessage);
            return false;
        }
        
    }
    /**
     * The forward calculation. Purchase price and discount give the purchase net price; that times
     * the currency rate gives cost; cost with the freight and markup factors, divided by
     * docMasCurrRate, gives the list price; the list price and discount give the net price.
     * Nothing changes unless all ten fields parse.
     */
    private void doCalculateAllPrice(){
        if (checkNumberValid(purPriceTextField) && checkNumberValid(purDiscTextField) && checkNumberValid(currRateTextField) &&
                checkNumberValid(purNetPriceTextField) && checkNumberValid(costPriceTextField) && checkNumberValid(freightChargeTextField) && checkNumberValid(markupTextField) && checkNumberValid(listPriceTextField) &&
                checkNumberValid(discTextField) && checkNumberValid(netPriceTextField)){
            // Looked up on every pass rather than once per dialog.
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
            // The default scale of 2 is used when UNITPRICEROUND is missing or not a number.
            // intValue truncates, so "3.7" gives 3.
            int unitPriceRound = 2;
            try{
                unitPriceRound = new BigDecimal(unitPriceRoundStr).intValue();
            }catch(Throwable th){
                
            }
            // The parses below cannot fail, since the same texts just passed validation.
            BigDecimal purPrice = new BigDecimal(purPriceTextField.getText().replaceAll(",", ""));
            BigDecimal purDisc = new BigDecimal(purDiscTextField.getText().replaceAll(",", ""));
            // The same Calculator.getNetPrice applies the list-price discount below, so both
            // discount fields follow one rule.
            BigDecimal purNetPrice = Calculator.getNetPrice(purPrice, purDisc);
            // Currency rate applied by multiplication. For example, a purchase net price of 10 at
            // rate 8 gives a cost of 80.
            BigDecimal costPrice = purNetPrice.multiply(new BigDecimal(currRateTextField.getText().replaceAll(",", "")));
            // The freight field holds a percentage, turned into a factor. For 10: mode B gives 1 +
            // 0.1 = 1.1, and mode A gives 1 - 0.1 = 0.9. The division keeps 9 decimals, rounding
            // up.
            BigDecimal freightCharge = "A".equals(calPriceTypeSetting)?BigDecimalONE.subtract(new BigDecimal(freightChargeTextField.getText().replaceAll(",", "")).divide(BigDecimalONEHundred,9,BigDecimal.ROUND_UP)):BigDecimalONE.add(new BigDecimal(freightChargeTextField.getText().replaceAll(",", "")).divide(BigDecimalONEHundred,9,BigDecimal.ROUND_UP));
            // The markup percentage becomes 1 minus its fraction in both modes. For example, 20
            // gives 0.8.
            BigDecimal markup = BigDecimalONE.subtract(new BigDecimal(markupTextField.getText().replaceAll(",", "")).divide(BigDecimalONEHundred,9,BigDecimal.ROUND_UP));
            // Mode B: cost × freight ÷ (markup × docMasCurrRate). Cost 80, freight 1.1, markup
            // 0.8, rate 1 gives 110. Mode A: cost ÷ (freight × markup × rate), which gives 80 ÷
            // 0.72 = 111.111111112 at 9 decimals, rounding up.
            BigDecimal listPrice = "A".equals(calPriceTypeSetting)?costPrice.divide(freightCharge.multiply(markup).multiply(docMasCurrRate),9,BigDecimal.ROUND_UP):costPrice.multiply(freightCharge).divide(markup.multiply(docMasCurrRate),9,BigDecimal.ROUND_UP);
            // With freight 0 and markup 0 both factors are 1, so in mode B a cost of 80 at
            // docMasCurrRate 2 gives a list price of 40 before any discount.
            BigDecimal discNum = new BigDecimal(discTextField.getText().replaceAll(",", ""));
            // Applies the discount to the unrounded list price, so the net price can differ by one
            // rounding step from discounting the displayed list price.
            BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
            // Intermediate values keep full precision; only the displayed results are rounded
            // half-up to the unit-price scale and then formatted. So the text read back later may
            // differ slightly from the computed value.
            purNetPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(purNetPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP)));
            costPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(costPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP)));
            // For the mode A example, 111.111111112 becomes 111.11 at scale 2 before the format is
            // applied.
            listPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(listPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP)));
            netPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(netPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP)));
        }
    }
    /**
     * The reverse calculation, used when the list price is typed. The net price is recalculated
     * from list price and discount. Markup is solved back from the current cost and freight so
     * that the forward formula would reproduce this list price. Cost and purchase fields are left
     * as they are.
     */
    private void doCalculateByListPriceTrigger(){
        // Markup and net price are not validated because both are outputs here; whatever text they
        // hold is replaced, markup only when the list price is non-zero.
        if (checkNumberValid(purPriceTextField) && checkNumberValid(purDiscTextField) && checkNumberValid(currRateTextField) &&
                checkNumberValid(purNetPriceTextField) && checkNumberValid(costPriceTextField) && checkNumberValid(freightChargeTextField) && checkNumberValid(listPriceTextField) &&
                checkNumberValid(discTextField)){
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
            int unitPriceRound = 2;
            try{
                unitPriceRound = new BigDecimal(unitPriceRoundStr).intValue();
            }catch(Throwable th){
                
            }
            // The typed list price is parsed but never written back, so its text keeps the user's
            // format.
            BigDecimal listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            BigDecimal discNum = new BigDecimal(discTextField.getText().replaceAll(",", ""));
            BigDecimal netPrice = Calculator.getNetPrice(listPrice, discNum);
            // Cost comes from the field as displayed, already rounded by the last forward pass,
            // rather than from the purchase side.
            BigDecimal costPrice = new BigDecimal(costPriceTextField.getText().replaceAll(",", ""));
            // Same freight factor as the forward pass, so the inversion matches it.
            BigDecimal freightCharge = "A".equals(calPriceTypeSetting)?BigDecimalONE.subtract(new BigDecimal(freightChargeTextField.getText().replaceAll(",", "")).divide(BigDecimalONEHundred,9,BigDecimal.ROUND_UP)):BigDecimalONE.add(new BigDecimal(freightChargeTextField.getText().replaceAll(",", "")).divide(BigDecimalONEHundred,9,BigDecimal.ROUND_UP));
            // Inverts the list-price formula. Mode B: (1 - cost × freight ÷ (list × rate)) × 100.
            // Cost 80, freight 1.1, list 110, rate 1 gives 0.8, so the markup is 20.000000. The
            // result keeps 6 decimals, rounding up.
            BigDecimal markup = listPrice.compareTo(BigDecimal.ZERO) == 0 ? null : (BigDecimalONE.subtract("A".equals(calPriceTypeSetting)?costPrice.divide(freightCharge.multiply(listPrice).multiply(docMasCurrRate),9,BigDecimal.ROUND_UP):costPrice.multiply(freightCharge).divide(listPrice.multiply(docMasCurrRate),9,BigDecimal.ROUND_UP))).multiply(BigDecimalONEHundred).setScale(6, BigDecimal.ROUND_UP);
            // Net price here is rounded and formatted exactly as in the forward pass.
            netPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(netPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP)));
            // Mode A inverse of the forward example: cost 80, freight factor 0.9, list
            // 111.111111112 and rate 1 give 80 ÷ 100.0000000008, which rounds up to 0.800000000,
            // so the markup is again 20.000000. A zero list price gives null and leaves the markup
            // text as it was.
            if (markup != null) markupTextField.setText(EpbSharedObjects.getLineNumberFormat().format(markup));
        }
    }
    /**
     * Used when the net price is typed. The discount is derived from the list and net prices, and
     * markup is solved from the list price as in the list-price path. The net price field itself
     * is not rewritten.
     */
    private void doCalculateByNetPriceTrigger(){
        // Discount is validated although both branches below replace it, so unparseable discount
        // text blocks this path.
        if (checkNumberValid(purPriceTextField) && checkNumberValid(purDiscTextField) && checkNumberValid(currRateTextField) &&
                checkNumberValid(purNetPriceTextField) && checkNumberValid(costPriceTextField) && checkNumberValid(freightChargeTextField) && checkNumberValid(listPriceTextField) &&
                checkNumberValid(netPriceTextField) && checkNumberValid(discTextField)){
            String unitPriceRoundStr = EpbCommonQueryUtility.getSetting("UNITPRICEROUND");
            int unitPriceRound = 2;
            try{
                unitPriceRound = new BigDecimal(unitPriceRoundStr).intValue();
            }catch(Throwable th){
                
            }
            // The typed net price is the fixed point of this path and is not rewritten.
            BigDecimal netPrice = new BigDecimal(netPriceTextField.getText().replaceAll(",", ""));
            BigDecimal discNum = new BigDecimal(discTextField.getText().replaceAll(",", ""));
            BigDecimal listPrice = new BigDecimal(listPriceTextField.getText().replaceAll(",", ""));
            // A zero list price takes the net price as the list price and the system default
            // discount. This also keeps the markup division below off a zero divisor, as long as
            // the net price is non-zero.
            if (listPrice.compareTo(BigDecimal.ZERO) == 0){
                listPrice = netPrice;
                discNum = EpbCommonSysUtility.getDefDiscNum();
            }else{
                discNum = Calculator.getDiscNum(listPrice, netPrice);
            }
            BigDecimal costPrice = new BigDecimal(costPriceTextField.getText().replaceAll(",", ""));
            BigDecimal freightCharge = "A".equals(calPriceTypeSetting)?BigDecimalONE.subtract(new BigDecimal(freightChargeTextField.getText().replaceAll(",", "")).divide(BigDecimalONEHundred,9,BigDecimal.ROUND_UP)):BigDecimalONE.add(new BigDecimal(freightChargeTextField.getText().replaceAll(",", "")).divide(BigDecimalONEHundred,9,BigDecimal.ROUND_UP));
            // Same inversion as the list-price path. When cost times freight exceeds list times
            // rate the markup comes out negative: mode B cost 80, freight factor 1.1, list 80 and
            // rate 1 give 1 − 1.1 = −0.1, so −10.000000. If list and net were both zero, markup is
            // null and its text stays.
            BigDecimal markup = listPrice.compareTo(BigDecimal.ZERO) == 0 ? null : (BigDecimalONE.subtract("A".equals(calPriceTypeSetting)?costPrice.divide(freightCharge.multiply(listPrice).multiply(docMasCurrRate),9,BigDecimal.ROUND_UP):costPrice.multiply(freightCharge).divide(listPrice.multiply(docMasCurrRate),9,BigDecimal.ROUND_UP))).multiply(BigDecimalONEHundred).setScale(6, BigDecimal.ROUND_UP);
            // Rewritten because the zero branch may have replaced the list price with the net
            // price; otherwise the same value is reformatted to the unit-price scale.
            listPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(listPrice.setScale(unitPriceRound, BigDecimal.ROUND_HALF_UP)));
            // Discount uses the line-number format, like markup, not the unit-price format.
            discTextField.setText(EpbSharedObjects.getLineNumberFormat().format(discNum));
            if (markup != null) markupTextField.setText(EpbSharedObjects.getLineNumberFormat().format(markup));
        }
    }
    /**
     * Sums the eight other-cost fields into the freight field, then reruns the full forward
     * calculation with that sum read as a freight percentage. For example, other costs of 3 and 2
     * give freight 5, which is a factor of 1.05 in mode B. Blank cost fields count as zero in the
     * sum. The list and cost price fields must also parse before anything changes.
     */
    private void doCalculateByOtherCostTrigger(){
        if (checkNumberValid(otherCost1TextField, false) && checkNumberValid(otherCost2TextField, false)
                && checkNumberValid(otherCost3TextField, false) && checkNumberValid(otherCost4TextField, false)
                && checkNumberValid(otherCost5TextField, false) && checkNumberValid(otherCost6TextField, false)
                && checkNumberValid(otherCost7TextField, false) && checkNumberValid(otherCost8TextField, false)
                && checkNumberValid(listPriceTextField, true) && checkNumberValid(costPriceTextField, true)){
            BigDecimal otherCost1 = otherCost1TextField != null && otherCost1TextField.getText() != null && !"".equals(otherCost1TextField.getText())?new BigDecimal(otherCost1TextField.getText().replaceAll(",", "")):BigDecimal.ZERO;
            BigDecimal otherCost2 = otherCost2TextField != null && otherCost2TextField.getText() != null && !"".equals(otherCost2TextField.getText())?new BigDecimal(otherCost2TextField.getText().replaceAll(",", "")):BigDecimal.ZERO;
            BigDecimal otherCost3 = otherCost3TextField != null && otherCost3TextField.getText() != null && !"".equals(otherCost3TextField.getText())?new BigDecimal(otherCost3TextField.getText().replaceAll(",", "")):BigDecimal.ZERO;
            BigDecimal otherCost4 = otherCost4TextField != null && otherCost4TextField.getText() != null && !"".equals(otherCost4TextField.getText())?new BigDecimal(otherCost4TextField.getText().replaceAll(",", "")):BigDecimal.ZERO;
            BigDecimal otherCost5 = otherCost5TextField != null && otherCost5TextField.getText() != null && !"".equals(otherCost5TextField.getText())?new BigDecimal(otherCost5TextField.getText().replaceAll(",", "")):BigDecimal.ZERO;
            BigDecimal otherCost6 = otherCost6TextField != null && otherCost6TextField.getText() != null && !"".equals(otherCost6TextField.getText())?new BigDecimal(otherCost6TextField.getText().replaceAll(",", "")):BigDecimal.ZERO;
            BigDecimal otherCost7 = otherCost7TextField != null && otherCost7TextField.getText() != null && !"".equals(otherCost7TextField.getText())?new BigDecimal(otherCost7TextField.getText().replaceAll(",", "")):BigDecimal.ZERO;
            BigDecimal otherCost8 = otherCost8TextField != null && otherCost8TextField.getText() != null && !"".equals(otherCost8TextField.getText())?new BigDecimal(otherCost8TextField.getText().replaceAll(",", "")):BigDecimal.ZERO;
            // Plain addition with no rounding or limit; a negative cost lowers the freight
            // percentage.
            BigDecimal freightCharge = otherCost1.add(otherCost2).add(otherCost3).add(otherCost4).add(otherCost5).add(otherCost6).add(otherCost7).add(otherCost8);

            // Written with the unit-price format, which may add grouping commas.
            // doCalculateAllPrice strips them again when it parses this field.
            freightChargeTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(freightCharge));
            // Must come after the freight text is set, because doCalculateAllPrice reads the
            // freight only from the field.
            doCalculateAllPrice();
            // Preselects markup, the field after freight in the entry order; focus itself is not
            // moved.
            this.markupTextField.selectAll();
        }
    }
    private void doPurPriceTextFieldFocusLost(FocusEvent evt){
        doCalculateAllPrice();
        // The entry order these handlers follow is rate, purchase price, purchase discount,
        // purchase net price, cost, freight, markup, list price, discount, net price.
        purDiscTextField.selectAll();
    }

    private void doPurDiscTextFieldFocusLost(FocusEvent evt){
        doCalculateAllPrice();
        purNetPriceTextField.selectAll();
    }

    private void doPurNetPriceTextFieldFocusLost(FocusEvent evt){
        doCalculateAllPrice();
        costPriceTextField.selectAll();
    }

    private void doCostPriceTextFieldFocusLost(FocusEvent evt){
        doCalculateAllPrice();
        // Freight is read-only but still in the entry order, so it is preselected next.
        freightChargeTextField.selectAll();
    }

    private void doFreightChargeTextFieldFocusLost(FocusEvent evt){
        doCalculateAllPrice();
        markupTextField.selectAll();
    }

    private void doMarkupTextFieldFocusLost(FocusEvent evt){
        doCalculateAllPrice();
        listPriceTextField.selectAll();
    }

    /**
     * The list price uses the reverse calculation, so leaving this field keeps the typed list
     * price instead of overwriting it with the forward result.
     */
    private void doListPriceTextFieldFocusLost(FocusEvent evt){
        doCalculateByListPriceTrigger();
        // Discount follows the list price in the entry order.
        discTextField.selectAll();
    }

    private void doDiscTextFieldFocusLost(FocusEvent evt){
        doCalculateAllPrice();
        netPriceTextField.selectAll();
    }

    /**
     * The last field in the entry order, so nothing is preselected afterwards.
     */
    private void doNetPriceTextFieldFocusLost(FocusEvent evt){
        doCalculateByNetPriceTrigger();
    }

    /**
     * Enter recalculates and moves focus to the next field in the entry order. The focus-lost
     * handler then runs as well, so the calculation happens twice with the same inputs.
     */
    private void doCurrRateTextFieldKeyPressed(KeyEvent evt){
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            doCalculateAllPrice();
            purPriceTextField.requestFocus();
            purPriceTextField.selectAll();
        }
    }

    private void doPurPriceTextFieldKeyPressed(KeyEvent evt){
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            doCalculateAllPrice();
            purDiscTextField.requestFocus();
            purDiscTextField.selectAll();
        }
    }

    private void doPurDiscTextFieldKeyPressed(KeyEvent evt){
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            doCalculateAllPrice();
            purNetPriceTextField.requestFocus();
            purNetPriceTextField.selectAll();
        }
    }

    private void doPurNetPriceTextFieldKeyPressed(KeyEvent evt){
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            doCalculateAllPrice();
            costPriceTextField.requestFocus();
            costPriceTextField.selectAll();
        }
    }

    private void doCostPriceTextFieldKeyPressed(KeyEvent evt){
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            doCalculateAllPrice();
            freightChargeTextField.requestFocus();
            freightChargeTextField.selectAll();
        }
    }

    private void doFreightChargeTextFieldKeyPressed(KeyEvent evt){
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            doCalculateAllPrice();
            markupTextField.requestFocus();
            markupTextField.selectAll();
        }
    }

    private void doMarkupTextFieldKeyPressed(KeyEvent evt){
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            doCalculateAllPrice();
            listPriceTextField.requestFocus();
            listPriceTextField.selectAll();
        }
    }

    private void doListPriceTextFieldKeyPressed(KeyEvent evt){
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            // Enter on the list price uses the reverse path, matching its focus-lost handler.
            doCalculateByListPriceTrigger();
            discTextField.requestFocus();
            discTextField.selectAll();
        }
    }

    private void doDiscTextFieldKeyPressed(KeyEvent evt){
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            doCalculateAllPrice();
            netPriceTextField.requestFocus();
            netPriceTextField.selectAll();
        }
    }

    private void doNetPriceTextFieldKeyPressed(KeyEvent evt){
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            // No next field to move to, so Enter only recalculates.
            doCalculateByNetPriceTrigger();
        }
    }

    /**
     * Enter on an other-cost field runs only the forward calculation and keeps focus on the same
     * field. The sum into freight happens only when this field loses focus.
     */
    private void doOtherCostTextFieldKeyPressed(KeyEvent evt, JTextField otherCostTextField){
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            doCalculateAllPrice();
            otherCostTextField.requestFocus();
            otherCostTextField.selectAll();
        }
    }
    /**
     * Filled by preInit before any component exists, and read by postInit and the OK path for org,
     * charset, user and app code. Holds a copy of the caller's variable, not the caller's own
     * instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Set only by the OK and cancel paths, then read by the caller through isCancelled.
     */
    private boolean cancelled = false;
    /**
     * Captured in postInit from currRateTextField before UI properties are applied.
     * checkNumberValid restores it on every valid field, clearing the red error border.
     */
    private Border defaultBorder;
    public static final String MSG_ID_1 = "invalid number";
    /**
     * Tooltip for fields that fail checkNumberValid. postInit replaces it with the message text
     * looked up under MSG_ID_1. If the currency list is empty, postInit returns before that lookup
     * and the raw id text stays.
     */
    private String errorMessage = MSG_ID_1;
    /**
     * Turns percentages into fractions, e.g. 20 ÷ 100 = 0.2, in every freight and markup factor.
     */
    private final BigDecimal BigDecimalONEHundred = new BigDecimal("100");
    /**
     * Base of the freight and markup factors and the fallback value for docMasCurrRate.
     */
    private final BigDecimal BigDecimalONE = BigDecimal.ONE;
    /**
     * Divisor in every list-price and markup formula. The setter turns null or zero into 1, so
     * this never divides by zero.
     */
    private BigDecimal docMasCurrRate = BigDecimalONE;
    /**
     * Only "A" changes the formulas; any other value, including this default, takes the "B"
     * branch. postInit overwrites it with the CALPRICETYPE app setting.
     */
    private String calPriceTypeSetting = "B";
    /**
     * Components are public, so other classes can reach them directly as well as through the
     * getters and setters.
     */
    public JButton cancelButton;
    public JLabel costPriceLabel;
    public JTextField costPriceTextField;
    /**
     * Filled only in postInit; each selection change fetches the rate for the chosen currency.
     */
    public GeneralSystemConstantComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JLabel currRateLabel;
    public JTextField currRateTextField;
    public JLabel discChrLabel;
    public JLabel discChrLabel1;
    public JLabel discChrLabel2;
    public JLabel discLabel;
    public JTextField discTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel freightChargeLabel;
    public JTextField freightChargeTextField;
    public JLabel listPriceLabel;
    public JTextField listPriceTextField;
    public JPanel mainPanel;
    public JLabel markupLabel;
    public JTextField markupTextField;
    public JLabel netPriceLabel;
    public JTextField netPriceTextField;
    public JButton okButton;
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

}
