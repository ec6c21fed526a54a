/*
 * Lets a user rewrite price, discount, minimum-price or quantity values on every entity in a list
 * supplied by the caller, using numbers typed into the dialog or read from each item's
 * stock-master row. The constructor copies the caller's home variable and saves the caller's app
 * code, then builds the controls in initComponents and scopes them in postInit. That saved code
 * later hides some options and picks the markup formula. Pressing the batch button validates only
 * the input the selected option needs, then walks the list by index: it fetches one Stkmas row per
 * line, tests the stock, brand and category criteria, and injects new property values by name
 * through EpbBeansUtility. All visited lines are merged in one call, the count is shown and the
 * dialog disposes itself, after which the caller reads isModified.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.maths.Calculator;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Modal dialog that rewrites price-book lines in the caller's list in one batch. One radio option
 * picks the rule, the criteria fields narrow which lines take it, and the changed entities are
 * merged back and reported through isModified().
 */
public class BatchUpdatePriceBookDialog extends JDialog implements Translatable{

    /**
     * Used as the app code of this dialog's own copy of the home variable, so its UI properties
     * and messages are keyed to this module rather than to the calling price-book screen.
     */
    public String getAppCode() {
        // The value is fixed. The constructor writes it into the dialog's copy of the home
        // variable only after saving the caller's code in appCodeForPriceBook, so the two codes
        // can differ. getMarkupType switches a second copy back to the caller's code when it needs
        // a setting stored under that code.
        return "EPBTLS";
    }
    
    
    /**
     * Runs after initComponents, because every control set here must already exist. Any failure is
     * logged and shown, and it leaves the dialog open with whatever part was already set up.
     */
    private void postInit() {
        try{
            // Applies the user's stored UI properties to this dialog, keyed by the home user id.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Each list-of-values button is given the home charset, location and organisation, so
            // its lookup is scoped the same way as the calling screen.
            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // Location and organisation come from the dialog's copy, which still carries the
            // caller's values for them, because the constructor replaced only the app code. The
            // same three settings are repeated for the brand button and all eight category
            // buttons, so a new criteria button needs all three as well to be scoped like its
            // neighbours.
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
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
            
            // Must follow the LOV button setup above, since the verifiers check typed ids against
            // those same buttons.
            setupInputVerifiers();
            
            // Only the charset is set here. The combo's table and column were given in
            // initComponents, and getValue reads whichever item is selected whenever a rule rounds
            // a value.
            roundUpComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            // Discount is the option selected at start. If nothing were selected, the batch action
            // would fall through to its final else and do nothing.
            discRadioButton.setSelected(true);
            
            // Starts markup at 0, which getMarkup accepts, so the list-price option works without
            // typing a value first.
            markupTextField.setText("0");
            
            // For these app codes the stock-master-to-list-price option and its markup input are
            // hidden, so that rule cannot be chosen there.
            if(appCodeForPriceBook.equals("PPBSTKN") || appCodeForPriceBook.equals("PPBSTK")){
                // A hidden radio button stays in the button group, but while invisible it cannot
                // be clicked. Because discount is selected above, the batch action's list-price
                // branch is reached for these codes only if other code selects this button.
                stkmasToListpriceRadioButton.setVisible(false);
                markupTextField.setVisible(false);
                markupLabel.setVisible(false);
            }

            // For these app codes the standard-cost option is hidden.
            if(appCodeForPriceBook.equals("SPBSTKN") || appCodeForPriceBook.equals("SPBSTK")){
                // The standard-cost rule has no input field of its own, so hiding its radio button
                // alone removes it from view.
                stdcostToPriceRadioButton.setVisible(false);
            }
        }catch(Throwable t){
            // Logs at the level taken from the global setting and passes the throwable itself, so
            // the stack trace is kept along with the message.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Attaches to each criteria text field a check that the typed id comes from the list of its
     * paired LOV button.
     */
    private void setupInputVerifiers(){
        // Each text field is paired with the LOV button that initComponents tied to it through
        // setTextFieldForValueAtPosition1. Adding a criteria field therefore means adding a
        // matching line here, keeping the same pair as in initComponents.
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkIdTextField, stkIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(brandIdTextField, brandIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat1IdTextField, cat1IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat2IdTextField, cat2IdLovButton);

        EpbFunctionProvider.provideValidateFromListFunctionFor(cat3IdTextField, cat3IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat4IdTextField, cat4IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat5IdTextField, cat5IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat6IdTextField, cat6IdLovButton);

        EpbFunctionProvider.provideValidateFromListFunctionFor(cat7IdTextField, cat7IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cat8IdTextField, cat8IdLovButton);

    }
    
    /**
     * Parses the markup percentage and accepts only values from 0 to 100 inclusive. Anything else,
     * including text that will not parse or contains commas, shows a message, puts focus on the
     * field with its text selected, and returns null. Callers treat null as "stop".
     */
    private BigDecimal getMarkup(){
        try {
            // The text is parsed as it stands. No commas are removed, and an empty field makes the
            // constructor throw, so unlike the discount and price paths an empty markup field
            // shows the prompt. The default "0" set by postInit avoids that until the user clears
            // the field.
            BigDecimal result = new BigDecimal(markupTextField.getText());
            // Both ends are inclusive: 0 and 100 pass, while -0.01 and 100.5 fail and take the
            // message path in the catch.
            if(result.compareTo(new BigDecimal("0")) < 0
                    || result.compareTo(new BigDecimal("100")) > 0 ){
                // Thrown only to reach the shared handling in the catch. The exception object
                // itself is not used.
                throw new Exception();
            }
            return result;
        }catch(Throwable t){
            EpbSimpleMessenger.showSimpleMessage("Please input a valid number");
            markupTextField.requestFocusInWindow();
            markupTextField.setSelectionStart(0);
            // Selecting from 0 to the text length highlights the whole entry, so the user can
            // retype the value at once. The method then falls through to return null.
            markupTextField.setSelectionEnd((markupTextField.getText() == null ? 
                0 : markupTextField.getText().length()));
        }
        // Reached only through the catch, since the try returns on success. Callers take null as
        // the signal to stop.
        return null;
    }

    /**
     * Same rules as getMarkup, applied to the discount number field, with the range 0 to 100
     * inclusive.
     */
    private BigDecimal getDiscNum(){
        try {
            // Unlike the price and quantity getters, commas are not removed here, so "12,5" fails
            // and shows the prompt.
            BigDecimal result = new BigDecimal(discNumTextField.getText());
            if(result.compareTo(new BigDecimal("0")) < 0
                    || result.compareTo(new BigDecimal("100")) > 0 ){
                throw new Exception();
            }
            return result;
        }catch(Throwable t){
            EpbSimpleMessenger.showSimpleMessage("Please input a valid number");
            discNumTextField.requestFocusInWindow();
            discNumTextField.setSelectionStart(0);
            discNumTextField.setSelectionEnd((discNumTextField.getText() == null ? 
                0 : discNumTextField.getText().length()));
        }
        return null;
    }

    /**
     * Parses the net price after removing thousands separators, so "1,250.50" becomes 1250.50.
     * Negative or unparseable input shows a message, selects the field and returns null. There is
     * no upper bound.
     */
    private BigDecimal getNetPrice(){
        try {
            // An empty field never reaches here from the batch action, which returns early on
            // empty text before calling this.
            BigDecimal result = new BigDecimal(netPriceTextField.getText().replaceAll(",", ""));
            // Zero passes, because only values below zero are refused. A net price of 0 is
            // therefore accepted and written to every matching line.
            if(result.compareTo(new BigDecimal("0")) < 0){
                throw new Exception();
            }
            return result;
        }catch(Throwable t){
            EpbSimpleMessenger.showSimpleMessage("Please input a valid number");
            netPriceTextField.requestFocusInWindow();
            netPriceTextField.setSelectionStart(0);
            netPriceTextField.setSelectionEnd((netPriceTextField.getText() == null ? 
                0 : netPriceTextField.getText().length()));
        }
        return null;
    }

    /**
     * Same rules as getNetPrice, applied to the min price field: commas removed, negatives
     * rejected, no upper bound.
     */
    private BigDecimal getMinPrice(){
        try {
            // Every comma is dropped whatever its position, so "1,000" and "1,0,0,0" both become
            // 1000.
            BigDecimal result = new BigDecimal(minPriceTextField.getText().replaceAll(",", ""));
            // Zero passes, as in getNetPrice, and the min-price rule then writes 0 to each
            // matching line.
            if(result.compareTo(new BigDecimal("0")) < 0){
                throw new Exception();
            }
            return result;
        }catch(Throwable t){
            EpbSimpleMessenger.showSimpleMessage("Please input a valid number");
            minPriceTextField.requestFocusInWindow();
            minPriceTextField.setSelectionStart(0);
            minPriceTextField.setSelectionEnd((minPriceTextField.getText() == null ? 
                0 : minPriceTextField.getText().length()));
        }
        return null;
    }

    /**
     * Unlike the price getters, an empty quantity is not an error: it returns null with no
     * message, meaning "leave this quantity as it is".
     */
    private BigDecimal getQty1(){
        try {
            // Checks for empty text before parsing, so that an empty field is not reported as
            // invalid by the BigDecimal constructor.
            if(qty1TextField.getText() == null || "".equals(qty1TextField.getText())){
                // Returned without a prompt. Callers must test the text themselves to tell empty
                // input from rejected input, as the batch action does.
                return null;
            }
            // Quantities may be fractional, and zero is allowed: "2.5" and "0" both pass, while
            // "-1" fails.
            BigDecimal result = new BigDecimal(qty1TextField.getText().replaceAll(",", ""));
            if(result.compareTo(new BigDecimal("0")) < 0){
                throw new Exception();
            }
            return result;
        }catch(Throwable t){
            EpbSimpleMessenger.showSimpleMessage("Please input a valid number");
            qty1TextField.requestFocusInWindow();
            qty1TextField.setSelectionStart(0);
            qty1TextField.setSelectionEnd((qty1TextField.getText() == null ? 
                0 : qty1TextField.getText().length()));
        }
        return null;
    }

    /**
     * Same rules as getQty1: empty means null with no message, commas are removed, and negatives
     * are rejected.
     */
    private BigDecimal getQty2(){
        try {
            if(qty2TextField.getText() == null || "".equals(qty2TextField.getText())){
                return null;
            }
            // Commas are removed as for qty1, so "1,200" becomes 1200.
            BigDecimal result = new BigDecimal(qty2TextField.getText().replaceAll(",", ""));
            if(result.compareTo(new BigDecimal("0")) < 0){
                throw new Exception();
            }
            return result;
        }catch(Throwable t){
            EpbSimpleMessenger.showSimpleMessage("Please input a valid number");
            qty2TextField.requestFocusInWindow();
            qty2TextField.setSelectionStart(0);
            qty2TextField.setSelectionEnd((qty2TextField.getText() == null ? 
                0 : qty2TextField.getText().length()));
        }
        return null;
    }

    /**
     * Rounds a value half-up to the number of decimals chosen in the round-up box: "0", "2", "4"
     * or "6". Any other choice returns the value unchanged. For example, with "2", 12.345 becomes
     * 12.35; with "0", 12.5 becomes 13.
     */
    private BigDecimal getValue(BigDecimal oriValue){
        try{
            // If the combo has no selected item, getSelectedItem() is null and the toString call
            // throws. The catch below then returns the value unrounded, so the "6" fallback is
            // reached only if toString itself yields null.
            String round = (roundUpComboBox.getSelectedItem().toString() == null ? "6" : roundUpComboBox.getSelectedItem().toString());
            // The result starts as the input, so a selected value other than the four listed keeps
            // the original scale: 12.3456789 stays 12.3456789.
            BigDecimal returnValue = oriValue;
            if("0".equals(round)){
                returnValue = oriValue.setScale(0, BigDecimal.ROUND_HALF_UP);                        
            }else if("2".equals(round)){
                returnValue = oriValue.setScale(2, BigDecimal.ROUND_HALF_UP);                        
            }else if("4".equals(round)){
                returnValue = oriValue.setScale(4, BigDecimal.ROUND_HALF_UP);                        
            }else if("6".equals(round)){
                // setScale can add digits as well as remove them: with "6", 12.5 becomes
                // 12.500000.
                returnValue = oriValue.setScale(6, BigDecimal.ROUND_HALF_UP);                        
            }
            return returnValue;
        }catch(Throwable t){
            // Any failure returns the input as it came, so a missing selection gives unrounded
            // values instead of an error.
            return oriValue;
        }
    }

    /**
     * Returns the markup type setting read under the price-book app code for the SPBSTK variants,
     * and "A" for every other app code. The batch action only uses the result to choose between
     * two formulas, with "B" meaning multiply.
     */
    private String getMarkupType(){
        // The batch action calls this only inside its own check for the same two codes, so the "A"
        // result is not reached from there.
        if("SPBSTKN".equals(appCodeForPriceBook) || "SPBSTK".equals(appCodeForPriceBook)){
            // Works on a copy, so the dialog's own home variable keeps this dialog's app code
            // while the setting is read under the price-book one.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode(appCodeForPriceBook);        
            // The batch action tests the result with "B".equals, so a missing setting, or any
            // value other than "B", selects the share-of-price formula.
            String markupType = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "MARKUP");
            return markupType;
        }
        return "A";
    }
    /**
     * Private copy of the caller's home variable. The constructor fills it, so later changes to
     * its app code do not touch the caller's object.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Object headerEntityInstance;
    
    /**
     * The caller's list. Updated entities are written back into it in place, so the caller sees
     * the new values without reloading.
     */
    private final List entityInstanceList;
    /**
     * Becomes true only after at least one entity was merged. Callers read it through isModified()
     * once the modal dialog has closed.
     */
    private boolean modified = false;    
    /**
     * The caller's app code, kept apart because the home variable copy is switched to this
     * dialog's code. It decides which options are shown and how markup is computed.
     */
    private String appCodeForPriceBook;
    /**
     * Closing the window only disposes the dialog. No entity is changed and modified stays as it
     * was.
     */
    private void doFormWindowClosing() {
        try {
            // Disposing the modal dialog releases its window and lets the caller's blocked
            // setVisible call return.
            BatchUpdatePriceBookDialog.this.dispose();
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Runs the chosen rule over every line in the list. First it validates the input that rule
     * needs and returns quietly if that input is missing or invalid. Then it updates each line
     * that has all four price fields, merges the updated lines, reports the count and closes.
     */
    private void doBatchUpdatePriceBookButtonActionPerformed() {
        try {
            // These locals only gate the run. Each branch below fills its own value to prove the
            // input is valid, but the loop calls the same getters again for every line instead of
            // reading these values.
            BigDecimal markup = null;
            BigDecimal discNum = null;
            BigDecimal netPrice = null;
            BigDecimal minPrice = null;
            BigDecimal qty1 = null;
            BigDecimal qty2 = null;
            
            // The ButtonGroup lets at most one option be selected, so this chain picks exactly one
            // rule. Options whose rule reads only stock-master values need no input and have empty
            // branches.
            if(discRadioButton.isSelected()){
                // An empty discount field returns without any message. Only non-empty invalid text
                // gets the prompt from getDiscNum.
                if((discNumTextField.getText() == null || "".equals(discNumTextField.getText()))){
                    return;
                }
                discNum = getDiscNum();
                // A null here means getDiscNum has already shown its prompt and selected the
                // field. Returning keeps the dialog open for the user to correct it.
                if(discNum == null){
                    return;
                }
            }else if(typePriceToNetpriceRadioButton.isSelected()){
                // As in the discount branch, an empty net price field ends the action silently,
                // with no prompt and no change.
                if(netPriceTextField.getText() == null || "".equals(netPriceTextField.getText())){
                    return;
                }
                netPrice = getNetPrice();
                if(netPrice == null){
                    return;
                }
            }else if(stkmasToListpriceRadioButton.isSelected()){            
                // There is no empty-text check before getMarkup, so an empty markup field gets the
                // prompt instead of a silent return.
                markup = getMarkup();
                if(markup == null){
                    return;
                }
            }else if(stkmasToMinpriceRadioButton.isSelected()){            
            }else if(typePriceToMinpriceRadioButton.isSelected()){            
                // Same silent return on empty text as in the discount and net price branches.
                if(minPriceTextField.getText() == null || "".equals(minPriceTextField.getText())){
                    return;
                }
                minPrice = getMinPrice();
                if(minPrice == null){
                    return;
                }
            }else if(stdcostToPriceRadioButton.isSelected()){            
            }else if(stkmasRetailListpriceRadioButton.isSelected()){            
            }else if(stkmasRetailMinpriceRadioButton.isSelected()){            
            }else if(typeQtyToQtyRadioButton.isSelected()){
                // Both quantities may be empty. In that case nothing is validated away and the
                // matching lines are still merged, with no quantity changed.
                qty1 = getQty1();
                // getQty1 returns null both for empty text and for rejected text. The extra text
                // test tells them apart, so only rejected input, which has already shown its
                // prompt, stops the batch.
                if(qty1 == null && qty1TextField.getText() != null && !"".equals(qty1TextField.getText())){
                    return;
                }
                qty2 = getQty2();
                // qty1 has already passed by this point, so a bad qty2 still stops the batch
                // before any line is read.
                if(qty2 == null && qty2TextField.getText() != null && !"".equals(qty2TextField.getText())){
                    return;
                }
            }else{
                // Reached only when no option is selected. Nothing is updated and the dialog stays
                // open.
                return;
            }
            // Lines are gathered here so that the merge runs once after the loop. Inside the loop
            // the only database work is the stock-master lookup.
            List entitiesToMerge = new ArrayList();
            // The index is kept so the updated entity can be put back at the same position in the
            // caller's list.
            for (int i = 0; i < entityInstanceList.size(); i++) {
                // The list is read and written by index, so it must support set. A list that
                // refuses set throws at the first line that gets through every check, and the
                // catch then shows the error before any merge runs.
                Object entityInstance = entityInstanceList.get(i);
                // Fields are read by property name, so any entity type with these properties
                // works. The false argument is passed for all of them except listPrice, which uses
                // the default form of parse.
                String stkId = (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
                // stkId is used both for the stock-master lookup and for the stock id criterion,
                // which compares it with the typed stock id.
                BigDecimal oldNetPrice = (BigDecimal) EpbBeansUtility.parse(entityInstance, "netPrice", false);
                // A line is updated and merged only when netPrice, discNum, listPrice and minPrice
                // are all present. Lines missing any of them are skipped and not counted.
                if (oldNetPrice != null) {
                    BigDecimal oldDiscNum = (BigDecimal) EpbBeansUtility.parse(entityInstance, "discNum", false);
                    // discChr is not one of the four required fields. A line without it still
                    // passes, and the rules that keep the discount write null back for it.
                    if (oldDiscNum != null) {
                        // The old discount text is kept so that rules which keep the discount can
                        // write it back unchanged.
                        String oldDiscChr = (String) EpbBeansUtility.parse(entityInstance, "discChr", false);
                        if (oldDiscNum != null) {
                            BigDecimal oldListPrice = (BigDecimal) EpbBeansUtility.parse(entityInstance, "listPrice");
                            if (oldListPrice != null) {
                                BigDecimal oldMinPrice = (BigDecimal) EpbBeansUtility.parse(entityInstance, "minPrice", false);
                                if (oldMinPrice != null) {
                                    // One stock-master lookup per line by stock id. It supplies
                                    // the category values used by the criteria and the source
                                    // prices used by the stock-master and standard-cost rules.
                                    Stkmas stkmas = (Stkmas)  EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, 
                                            "SELECT * FROM STKMAS WHERE STK_ID = ? ", 
                                            Arrays.asList(stkId)
                                    );
                                    // With no stock-master row, the line's own values are written
                                    // back unchanged. The line is still merged and counted below.
                                    if(stkmas == null){
                                        BigDecimal newListPrice = oldListPrice;
                                        BigDecimal newNetPrice = oldNetPrice;
                                        BigDecimal newDiscNum = oldDiscNum;
                                        String newDiscChr = oldDiscChr;
                                        // Every setter is still called with the value just read,
                                        // so the line joins the merge batch with its four values
                                        // as they were.
                                        EpbBeansUtility.inject(entityInstance, "listPrice", newListPrice);
                                        EpbBeansUtility.inject(entityInstance, "netPrice", newNetPrice);
                                        EpbBeansUtility.inject(entityInstance, "discChr", newDiscChr);
                                        EpbBeansUtility.inject(entityInstance, "discNum", newDiscNum);
                                    }else{
                                        // Each criterion only applies when its field is filled. &&
                                        // binds tighter than ||, so each pair means "filled and
                                        // different". A null brand or category on the stock master
                                        // is compared as "", so any filled criterion excludes it.
                                        // Excluded lines get their old values back but are still
                                        // merged and counted.
                                        if( (stkIdTextField.getText()!=null && !"".equals(stkIdTextField.getText()))
                                                && !stkIdTextField.getText().equals(stkId)
                                        || (brandIdTextField.getText() != null && !"".equals(brandIdTextField.getText()))
                                                && !brandIdTextField.getText().equals(stkmas.getBrandId() == null ? "" : stkmas.getBrandId() )
                                        || (cat1IdTextField.getText() != null && !"".equals(cat1IdTextField.getText()))
                                                && !cat1IdTextField.getText().equals(stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id() )
                                        || (cat2IdTextField.getText() != null && !"".equals(cat2IdTextField.getText()))
                                                && !cat2IdTextField.getText().equals(stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id() )
                                        || (cat3IdTextField.getText() != null && !"".equals(cat3IdTextField.getText()))
                                                && !cat3IdTextField.getText().equals(stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id() )
                                        || (cat4IdTextField.getText() != null && !"".equals(cat4IdTextField.getText()))
                                                && !cat4IdTextField.getText().equals(stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id() )
                                        || (cat5IdTextField.getText() != null && !"".equals(cat5IdTextField.getText()))
                                                && !cat5IdTextField.getText().equals(stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id() )
                                        || (cat6IdTextField.getText() != null && !"".equals(cat6IdTextField.getText()))
                                                && !cat6IdTextField.getText().equals(stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id() )
                                        || (cat7IdTextField.getText() != null && !"".equals(cat7IdTextField.getText()))
                                                && !cat7IdTextField.getText().equals(stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id() )
                                        || (cat8IdTextField.getText() != null && !"".equals(cat8IdTextField.getText()))
                                                && !cat8IdTextField.getText().equals(stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id() )
                                         ){
                                            BigDecimal newListPrice = oldListPrice;
                                            BigDecimal newNetPrice = oldNetPrice;
                                            BigDecimal newDiscNum = oldDiscNum;
                                            String newDiscChr = oldDiscChr;
                                            EpbBeansUtility.inject(entityInstance, "listPrice", newListPrice);
                                            EpbBeansUtility.inject(entityInstance, "netPrice", newNetPrice);
                                            EpbBeansUtility.inject(entityInstance, "discChr", newDiscChr);
                                            EpbBeansUtility.inject(entityInstance, "discNum", newDiscNum);
                                        }else if(discRadioButton.isSelected()){
                                            // The discount rule keeps each line's list price,
                                            // derives the net price from it through
                                            // Calculator.getNetPrice, and rounds only the net
                                            // price.
                                            BigDecimal newListPrice = oldListPrice;
                                            // getDiscNum re-reads the field for each line. It was
                                            // validated before the loop, so it is not null here
                                            // unless the text changed in between.
                                            BigDecimal newDiscNum = getDiscNum();
                                            // discChr is the number's string form plus a percent
                                            // sign, so typed "15.50" gives "15.50%" and typed "15"
                                            // gives "15%".
                                            String newDiscChr = newDiscNum.toString() + "%";
                                            BigDecimal newNetPrice = getValue(Calculator.getNetPrice(newListPrice, newDiscNum));
                                            EpbBeansUtility.inject(entityInstance, "listPrice", newListPrice);
                                            EpbBeansUtility.inject(entityInstance, "netPrice", newNetPrice);
                                            EpbBeansUtility.inject(entityInstance, "discChr", newDiscChr);
                                            EpbBeansUtility.inject(entityInstance, "discNum", newDiscNum);
                                        }else if(typePriceToNetpriceRadioButton.isSelected()){
                                            // The typed net price goes to every matching line
                                            // unrounded. The discount is then derived from each
                                            // line's own list price through Calculator.getDiscNum,
                                            // so lines with different list prices end up with
                                            // different discounts.
                                            BigDecimal newListPrice = oldListPrice;
                                            BigDecimal newNetPrice = getNetPrice();
                                            BigDecimal newDiscNum = Calculator.getDiscNum(newListPrice, newNetPrice);
                                            // Built from the string form of the derived discount,
                                            // so its digits follow whatever scale
                                            // Calculator.getDiscNum returns.
                                            String newDiscChr = newDiscNum.toString() + "%";
                                            EpbBeansUtility.inject(entityInstance, "listPrice", newListPrice);
                                            EpbBeansUtility.inject(entityInstance, "netPrice", newNetPrice);
                                            EpbBeansUtility.inject(entityInstance, "discChr", newDiscChr);
                                            EpbBeansUtility.inject(entityInstance, "discNum", newDiscNum);
                                        }else if(stkmasToListpriceRadioButton.isSelected()){
                                            // Parses the markup text again for each line. This
                                            // replaces the value validated before the loop with
                                            // the same result unless the text has changed.
                                            markup = getMarkup();
                                            // A missing stock-master list price counts as 0, so
                                            // the result is also 0 under either formula.
                                            BigDecimal newListPrice = (stkmas.getListPrice() != null && !"".equals(stkmas.getListPrice().toString()) ? stkmas.getListPrice() : new BigDecimal("0") );
                                            // Rounding is applied to the source price before the
                                            // markup. The marked-up list price itself is not
                                            // passed through getValue.
                                            newListPrice = getValue(newListPrice);
                                            BigDecimal markupedPrice;
                                            // Only the SPBSTK codes consult the markup-type
                                            // setting. A markup of 100, which getMarkup accepts,
                                            // makes the share-of-price divisor 1 − 1 = 0, and
                                            // BigDecimal.divide then throws ArithmeticException.
                                            // The outer catch shows it, and no line is merged
                                            // because the merge comes after the loop. Type "B"
                                            // gives 10 × 2 = 20 for the same input.
                                            if(appCodeForPriceBook.equals("SPBSTKN") || appCodeForPriceBook.equals("SPBSTK")){
                                                // Called once per updated line, so each matching
                                                // line runs its own settings lookup.
                                                String markupType = getMarkupType();
                                                // Type "B" adds the markup on top of the price:
                                                // 10.00 with a 20 markup gives 10.00 × 1.20 =
                                                // 12.0000.
                                                if("B".equals(markupType)){
                                                    markupedPrice = newListPrice.multiply(new BigDecimal("1").add(markup.divide(new BigDecimal("100"))));
                                                }else{
                                                    // Otherwise the markup is a share of the selling
                                                    // price: 10.00 / (1 − 0.20) = 12.50. This divide
                                                    // form keeps the dividend's scale, rounding half-up,
                                                    // so 10.00 / 0.7 gives 14.29.
                                                    markupedPrice = newListPrice.divide((new BigDecimal("1").subtract(markup.divide(new BigDecimal("100")))), BigDecimal.ROUND_HALF_UP);
                                                }
                                            }else{
                                                // For app codes other than the SPBSTK variants, the
                                                // share-of-selling-price formula is always used and
                                                // the markup type is not read.
                                                markupedPrice = newListPrice.divide((new BigDecimal("1").subtract(markup.divide(new BigDecimal("100")))), BigDecimal.ROUND_HALF_UP);
                                            }
                                            // Worked through with round "2", a stock-master list
                                            // price of 10.004 and markup 20 under a non-SPBSTK
                                            // code: 10.004 rounds to 10.00, and 10.00 / 0.8 at
                                            // scale 2 gives 12.50, which becomes the new list
                                            // price.
                                            newListPrice = markupedPrice;
                                            // The line's own discount values are kept, so the net
                                            // price follows the new list price at the old discount
                                            // and is then rounded.
                                            BigDecimal newDiscNum = oldDiscNum;
                                            String newDiscChr = oldDiscChr;
                                            BigDecimal newNetPrice = getValue(Calculator.getNetPrice(newListPrice, newDiscNum));
                                            EpbBeansUtility.inject(entityInstance, "listPrice", newListPrice);
                                            EpbBeansUtility.inject(entityInstance, "netPrice", newNetPrice);
                                            EpbBeansUtility.inject(entityInstance, "discChr", newDiscChr);
                                            EpbBeansUtility.inject(entityInstance, "discNum", newDiscNum);
                                        }else if(stkmasToMinpriceRadioButton.isSelected()){
                                            // A missing stock-master min price writes 0. Min price
                                            // is not passed through getValue, so the stock
                                            // master's scale is kept.
                                            BigDecimal newMinPrice = (stkmas.getMinPrice() != null && !"".equals(stkmas.getMinPrice().toString()) ? stkmas.getMinPrice() : new BigDecimal("0") );
                                            // Only minPrice is written. List price, net price and
                                            // the discount fields keep their values.
                                            EpbBeansUtility.inject(entityInstance, "minPrice", newMinPrice);
                                        }else if(typePriceToMinpriceRadioButton.isSelected()){
                                            // Read again for each line and written exactly as
                                            // parsed, with no rounding.
                                            BigDecimal newMinPrice = getMinPrice();
                                            EpbBeansUtility.inject(entityInstance, "minPrice", newMinPrice);
                                        }else if(stdcostToPriceRadioButton.isSelected()){
                                            // Standard cost is rounded before use: with "2", a
                                            // cost of 8.125 becomes 8.13, which is written as both
                                            // list and net price. A missing cost gives 0.
                                            BigDecimal newListPrice = getValue((stkmas.getStdCost() == null ? new BigDecimal("0") : stkmas.getStdCost()));
                                            BigDecimal newNetPrice = newListPrice;
                                            // The discount fields get the fixed values 100 and
                                            // "100%" on every matching line, whatever they held
                                            // before.
                                            BigDecimal newDiscNum = new BigDecimal("100");
                                            String newDiscChr = "100%";
                                            EpbBeansUtility.inject(entityInstance, "listPrice", newListPrice);
                                            EpbBeansUtility.inject(entityInstance, "netPrice", newNetPrice);
                                            EpbBeansUtility.inject(entityInstance, "discChr", newDiscChr);
                                            EpbBeansUtility.inject(entityInstance, "discNum", newDiscNum);
                                        }else if(stkmasRetailListpriceRadioButton.isSelected()){
                                            // The retail list price is rounded, or is 0 when
                                            // missing, and the net price is derived from it at the
                                            // line's existing discount and rounded again.
                                            BigDecimal newListPrice = getValue((stkmas.getRetailListPrice() == null ? new BigDecimal("0") : stkmas.getRetailListPrice()));
                                            // Keeps the line's discount values, as the
                                            // stock-master list-price rule does.
                                            BigDecimal newDiscNum = oldDiscNum;
                                            String newDiscChr = oldDiscChr;
                                            BigDecimal newNetPrice = getValue(Calculator.getNetPrice(newListPrice, newDiscNum));
                                            EpbBeansUtility.inject(entityInstance, "listPrice", newListPrice);
                                            EpbBeansUtility.inject(entityInstance, "netPrice", newNetPrice);
                                            EpbBeansUtility.inject(entityInstance, "discChr", newDiscChr);
                                            EpbBeansUtility.inject(entityInstance, "discNum", newDiscNum);
                                        }else if(stkmasRetailMinpriceRadioButton.isSelected()){
                                            // The retail min price is written unrounded, or 0 when
                                            // missing, and only minPrice changes.
                                            BigDecimal newMinPrice = (stkmas.getRetailMinPrice() != null && !"".equals(stkmas.getRetailMinPrice().toString()) ? stkmas.getRetailMinPrice() : new BigDecimal("0") );
                                            EpbBeansUtility.inject(entityInstance, "minPrice", newMinPrice);
                                        }else if(typeQtyToQtyRadioButton.isSelected()){
                                            // An empty quantity leaves that property alone on
                                            // every line, and a filled one is written unrounded to
                                            // all matching lines. Like every rule, this reaches
                                            // only lines that have all four price fields.
                                            qty1 = getQty1();
                                            if(qty1 != null){
                                                EpbBeansUtility.inject(entityInstance, "qty1", qty1);
                                            }
                                            qty2 = getQty2();
                                            if(qty2 != null){
                                                EpbBeansUtility.inject(entityInstance, "qty2", qty2);
                                            }
                                        }
                                    }
                                    // Puts the same object back at its index. This keeps the
                                    // caller's list in step even where the list hands out the
                                    // element it holds.
                                    entityInstanceList.set(i, entityInstance);
                                    // Every line that reached this point is collected, whether or
                                    // not a rule changed its values.
                                    entitiesToMerge.add(entityInstance);
                                }
                            }
                        }
                    }
                }
            }
            // The merge call is made only for a non-empty batch, and modified is set only after it
            // returns. A failure in the merge skips both the flag and the dispose, because the
            // catch below handles it.
            if(entitiesToMerge.size() != 0){
                EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge);
                modified = true;
            }
            // The count is of merged lines, so it includes lines left unchanged by the criteria or
            // by a missing stock-master row.
            EpbSimpleMessenger.showSimpleMessage("Number of items mark-uped: " + entitiesToMerge.size());
            // Closes the dialog after every successful run, even when nothing was merged.
            BatchUpdatePriceBookDialog.this.dispose();
            
            
        }catch(Throwable t){
            // Any failure from the stock-master lookup, a property read or write, a calculation or
            // the merge ends up here. The dialog stays open with its inputs, so the user can
            // change them and press the button again.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The button handler delegates here so the batch logic stays outside the layout code.
     */
    private void doBatchUpdateButtonActionPerformed(){
        doBatchUpdatePriceBookButtonActionPerformed();
    }

    /**
     * The caller's home variable is copied, never changed. Its app code is kept as the price-book
     * code before the copy is switched to this dialog's own code, and that order matters because
     * the copy would otherwise lose it. initComponents must run before postInit, which configures
     * the created controls.
     */
    public BatchUpdatePriceBookDialog(ApplicationHomeVariable applicationHomeVariable, Object headerEntityInstance, List entityInstanceList) {
        // Modal and owned by the shared shell frame, so the caller blocks on setVisible until the
        // dialog is disposed and can then read isModified().
        super(EpbSharedObjects.getShellFrame(), true);
        // The field is final and created at its declaration, so the copy is written into that
        // existing object instead of replacing it.
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        // Read from the caller's object, which still holds the caller's code. The next line then
        // changes only the copy.
        appCodeForPriceBook = applicationHomeVariable.getHomeAppCode();
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        this.headerEntityInstance = headerEntityInstance;
        this.entityInstanceList = entityInstanceList;
        
        initComponents();
        postInit();
    }
    
    /**
     * True only if a batch merged at least one line during this dialog's life.
     */
    public boolean isModified(){
        return modified;
    }

    /**
     * Holds every batch option so only one rule can be selected at a time.
     */
    private ButtonGroup batchFunctionlButtonGroup;
    public JButton batchUpdateButton;
    public JLabel brandIdLabel;
    /**
     * Scoped in postInit and tied to brandIdTextField. The brand chosen through it is compared
     * with the stock master's brand id in the criteria test.
     */
    public GeneralLovButton brandIdLovButton;
    public JTextField brandIdTextField;
    /**
     * Display only: its binding fills it from brandIdTextField, and the batch action never reads
     * it.
     */
    public JTextField brandNameTextField;
    public JPanel buttonPanel;
    public JLabel cat1IdLabel;
    public GeneralLovButton cat1IdLovButton;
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
    public JPanel centralPanel;
    public JPanel criteriaPanel;
    public JLabel discNumLabel;
    /**
     * Read by getDiscNum, which accepts 0 to 100 and does not strip commas.
     */
    public JTextField discNumTextField;
    /**
     * The only option that code selects, in postInit.
     */
    public JRadioButton discRadioButton;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel5;
    public JLabel dualLabel6;
    public JPanel mainPanel;
    public JLabel markupLabel;
    /**
     * Starts at "0". It is hidden together with its label for the PPBSTK codes.
     */
    public JTextField markupTextField;
    public JLabel minPriceLabel;
    /**
     * Read by getMinPrice, which removes commas before parsing.
     */
    public JTextField minPriceTextField;
    public JLabel netPriceLabel;
    /**
     * Read by getNetPrice, which removes commas before parsing.
     */
    public JTextField netPriceTextField;
    public JLabel qty1Label;
    /**
     * Empty is allowed and means the qty1 property is left as it is.
     */
    public JTextField qty1TextField;
    public JLabel qty2Label;
    public JTextField qty2TextField;
    /**
     * Supplies the rounding choice read by getValue. Its values come from the ROUNDUP column of
     * MARKUPLINE.
     */
    public GeneralSystemConstantComboBox roundUpComboBox;
    public JLabel roundUpLabel;
    /**
     * Hidden for the SPBSTK codes in postInit.
     */
    public JRadioButton stdcostToPriceRadioButton;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    /**
     * Compared with each entity's own stkId property, not with the stock-master row.
     */
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    public JRadioButton stkmasRetailListpriceRadioButton;
    public JRadioButton stkmasRetailMinpriceRadioButton;
    /**
     * Hidden for the PPBSTK codes, together with the markup field and its label.
     */
    public JRadioButton stkmasToListpriceRadioButton;
    public JRadioButton stkmasToMinpriceRadioButton;
    public JRadioButton typePriceToMinpriceRadioButton;
    public JRadioButton typePriceToNetpriceRadioButton;
    public JRadioButton typeQtyToQtyRadioButton;
    /**
     * Holds the ten id-to-name bindings created in initComponents, which are bound together at its
     * end.
     */
    private BindingGroup bindingGroup;

    /**
     * Builds and lays out the controls. Bindings show the name for each typed id, and the batch
     * button and window close are wired here.
     */
    private void initComponents() 
{

// Created first, so each binding below can be added to it as soon as it is made.
bindingGroup = new BindingGroup();

// The nine radio buttons are added to this group further down, as each one is configured.
batchFunctionlButtonGroup = new ButtonGroup();
// All components are created before any is configured, since the setup code refers across them. A
// LOV button, for example, is given its text field before that field's own settings are applied.
mainPanel = new JPanel();
criteriaPanel = new JPanel();
dualLabel3 = new JLabel();
dualLabel4 = new JLabel();
cat2IdLovButton = new GeneralLovButton();
cat1IdLovButton = new GeneralLovButton();
cat8IdLabel = new JLabel();
stkIdTextField = new JTextField();
stkNameTextField = new JTextField();
brandIdLovButton = new GeneralLovButton();
cat4NameTextField = new JTextField();
cat4IdLovButton = new GeneralLovButton();
cat4IdLabel = new JLabel();
cat3NameTextField = new JTextField();
cat8IdTextField = new JTextField();
cat2IdLabel = new JLabel();
stkIdLovButton = new GeneralLovButton();
cat8NameTextField = new JTextField();
cat3IdTextField = new JTextField();
stkIdLabel = new JLabel();
cat3IdLabel = new JLabel();
cat8IdLovButton = new GeneralLovButton();
cat6IdLabel = new JLabel();
cat6IdLovButton = new GeneralLovButton();
cat2IdTextField = new JTextField();
cat2NameTextField = new JTextField();
brandIdTextField = new JTextField();
brandIdLabel = new JLabel();
cat7IdLovButton = new GeneralLovButton();
cat7IdTextField = new JTextField();
cat5IdTextField = new JTextField();
cat7NameTextField = new JTextField();
cat1IdLabel = new JLabel();
cat1NameTextField = new JTextField();
cat1IdTextField = new JTextField();
cat3IdLovButton = new GeneralLovButton();
cat6IdTextField = new JTextField();
cat5NameTextField = new JTextField();
cat7IdLabel = new JLabel();
cat5IdLabel = new JLabel();
cat5IdLovButton = new GeneralLovButton();
brandNameTextField = new JTextField();
cat6NameTextField = new JTextField();
cat4IdTextField = new JTextField();
centralPanel = new JPanel();
stkmasToListpriceRadioButton = new JRadioButton();
markupTextField = new JTextField();
markupLabel = new JLabel();
discNumTextField = new JTextField();
discNumLabel = new JLabel();
discRadioButton = new JRadioButton();
typePriceToNetpriceRadioButton = new JRadioButton();
stkmasToMinpriceRadioButton = new JRadioButton();
typePriceToMinpriceRadioButton = new JRadioButton();
stdcostToPriceRadioButton = new JRadioButton();
minPriceTextField = new JTextField();
minPriceLabel = new JLabel();
netPriceLabel = new JLabel();
netPriceTextField = new JTextField();
roundUpLabel = new JLabel();
roundUpComboBox = new GeneralSystemConstantComboBox();
stkmasRetailListpriceRadioButton = new JRadioButton();
stkmasRetailMinpriceRadioButton = new JRadioButton();
typeQtyToQtyRadioButton = new JRadioButton();
qty1TextField = new JTextField();
qty1Label = new JLabel();
qty2Label = new JLabel();
qty2TextField = new JTextField();

// The button panel holds only the batch button, between two full-width labels.
buttonPanel = new JPanel();
dualLabel5 = new JLabel();
batchUpdateButton = new JButton();
dualLabel6 = new JLabel();

// Closing goes through the window listener below, which disposes the dialog. Without this setting,
// Swing would hide it on its own.
setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
setTitle("Batch Change Price Book");
// The adapter only forwards to formWindowClosing, which in turn calls doFormWindowClosing.
addWindowListener(new WindowAdapter() {
public void windowClosing(WindowEvent evt) {
formWindowClosing(evt);
}
});

// criteriaPanel, centralPanel and buttonPanel are all given the same component name, "upperPanel".
criteriaPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
criteriaPanel.setName("upperPanel"); // NOI18N

// The component name differs from the field name: dualLabel3 is named "dualLabel1", as are
// dualLabel5 and dualLabel6, while dualLabel4 is named "dualLabel2".
dualLabel3.setName("dualLabel1");

dualLabel4.setName("dualLabel2");

// getResource returns null when the icon is not on the classpath, and ImageIcon then throws.
// initComponents has no catch, so the constructor would fail. All nine LOV buttons load the same
// icon this way.
cat2IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png")));
// Each button gets its own list id, matched in number by the name converter on its field's
// binding, such as STKCAT2 here and Stkcat2_Name below.
cat2IdLovButton.setSpecifiedLovId("STKCAT2");
// Ties the button to cat2IdTextField, the field that both its input verifier and the cat2
// criterion read.
cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

cat1IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png")));
cat1IdLovButton.setSpecifiedLovId("STKCAT1");
cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

// Style 1 is Font.BOLD, so labels and radio buttons use bold 12-point SansSerif, while text fields
// use style 0, plain.
cat8IdLabel.setFont(new Font("SansSerif", 1, 12));
cat8IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
cat8IdLabel.setText("Cat 8:");

stkIdTextField.setFont(new Font("SansSerif", 0, 12));

stkNameTextField.setEditable(false);
stkNameTextField.setFont(new Font("SansSerif", 0, 12));
// Shows the stock name for the typed stock id. The converter runs a lookup of the name, and the
// name field is not editable.
Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, stkIdTextField, 
    ELProperty.create("${text}"), stkNameTextField, BeanProperty.create("text"));
// Stkmas_Name converts the typed stock id into the name shown. The name field only displays it,
// and the batch action does not read it.
binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkmas_Name));
bindingGroup.addBinding(binding);

brandIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png")));
brandIdLovButton.setSpecifiedLovId("STKBRAND");
brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

cat4NameTextField.setEditable(false);
cat4NameTextField.setFont(new Font("SansSerif", 0, 12));
// Categories 4 to 8 use READ bindings, while stock, brand and categories 1 to 3 use READ_WRITE.
// With the name fields not editable, both only show the name.
binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, cat4IdTextField, 
    ELProperty.create("${text}"), cat4NameTextField, BeanProperty.create("text"));
// Gives the name field null when the source value cannot be read.
binding.setSourceUnreadableValue(null);
// Only this binding sets a source-unreadable value. The other nine bindings keep the default.
binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat4_Name));
bindingGroup.addBinding(binding);

cat4IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png")));
cat4IdLovButton.setSpecifiedLovId("STKCAT4");
cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

cat4IdLabel.setFont(new Font("SansSerif", 1, 12));
cat4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
cat4IdLabel.setText("Cat 4:");

cat3NameTextField.setEditable(false);
cat3NameTextField.setFont(new Font("SansSerif", 0, 12));
binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat3IdTextField, 
    ELProperty.create("${text}"), cat3NameTextField, BeanProperty.create("text"));
binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat3_Name));
bindingGroup.addBinding(binding);

cat8IdTextField.setFont(new Font("SansSerif", 0, 12));

cat2IdLabel.setFont(new Font("SansSerif", 1, 12));
cat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
cat2IdLabel.setText("Cat 2:");

stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png")));
// The chosen stock id is compared with the stkId property of each entity, so the stock criterion
// keeps only the lines for that one stock id.
stkIdLovButton.setSpecifiedLovId("STKMAS");
stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

cat8NameTextField.setEditable(false);
cat8NameTextField.setFont(new Font("SansSerif", 0, 12));
binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, cat8IdTextField, 
    ELProperty.create("${text}"), cat8NameTextField, BeanProperty.create("text"));
binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat8_Name));
bindingGroup.addBinding(binding);

cat3IdTextField.setFont(new Font("SansSerif", 0, 12));

stkIdLabel.setFont(new Font("SansSerif", 1, 12));
stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
stkIdLabel.setText("Stk Id:");

cat3IdLabel.setFont(new Font("SansSerif", 1, 12));
cat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
cat3IdLabel.setText("Cat 3:");

cat8IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png")));
cat8IdLovButton.setSpecifiedLovId("STKCAT8");
cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

cat6IdLabel.setFont(new Font("SansSerif", 1, 12));
cat6IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
cat6IdLabel.setText("Cat 6:");

cat6IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png")));
cat6IdLovButton.setSpecifiedLovId("STKCAT6");
cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

cat2IdTextField.setFont(new Font("SansSerif", 0, 12));

cat2NameTextField.setEditable(false);
cat2NameTextField.setFont(new Font("SansSerif", 0, 12));
binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat2IdTextField, 
    ELProperty.create("${text}"), cat2NameTextField, BeanProperty.create("text"));
binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat2_Name));
bindingGroup.addBinding(binding);

brandIdTextField.setFont(new Font("SansSerif", 0, 12));

brandIdLabel.setFont(new Font("SansSerif", 1, 12));
brandIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
brandIdLabel.setText("Brand:");

cat7IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png")));
cat7IdLovButton.setSpecifiedLovId("STKCAT7");
cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

cat7IdTextField.setFont(new Font("SansSerif", 0, 12));

cat5IdTextField.setFont(new Font("SansSerif", 0, 12));

cat7NameTextField.setEditable(false);
cat7NameTextField.setFont(new Font("SansSerif", 0, 12));
binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, cat7IdTextField, 
    ELProperty.create("${text}"), cat7NameTextField, BeanProperty.create("text"));
binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat7_Name));
bindingGroup.addBinding(binding);

cat1IdLabel.setFont(new Font("SansSerif", 1, 12));
cat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
cat1IdLabel.setText("Cat 1:");

cat1NameTextField.setEditable(false);
cat1NameTextField.setFont(new Font("SansSerif", 0, 12));
binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat1IdTextField, 
    ELProperty.create("${text}"), cat1NameTextField, BeanProperty.create("text"));
binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat1_Name));
bindingGroup.addBinding(binding);

cat1IdTextField.setFont(new Font("SansSerif", 0, 12));

cat3IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png")));
cat3IdLovButton.setSpecifiedLovId("STKCAT3");
cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

cat6IdTextField.setFont(new Font("SansSerif", 0, 12));

cat5NameTextField.setEditable(false);
cat5NameTextField.setFont(new Font("SansSerif", 0, 12));
binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, cat5IdTextField, 
    ELProperty.create("${text}"), cat5NameTextField, BeanProperty.create("text"));
binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat5_Name));
bindingGroup.addBinding(binding);

cat7IdLabel.setFont(new Font("SansSerif", 1, 12));
cat7IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
cat7IdLabel.setText("Cat 7:");

cat5IdLabel.setFont(new Font("SansSerif", 1, 12));
cat5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
cat5IdLabel.setText("Cat 5:");

cat5IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png")));
cat5IdLovButton.setSpecifiedLovId("STKCAT5");
cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

brandNameTextField.setEditable(false);
brandNameTextField.setFont(new Font("SansSerif", 0, 12));
binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, brandIdTextField, 
    ELProperty.create("${text}"), brandNameTextField, BeanProperty.create("text"));
binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkbrand_Name));
bindingGroup.addBinding(binding);

cat6NameTextField.setEditable(false);
cat6NameTextField.setFont(new Font("SansSerif", 0, 12));
binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, cat6IdTextField, 
    ELProperty.create("${text}"), cat6NameTextField, BeanProperty.create("text"));
binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat6_Name));
bindingGroup.addBinding(binding);

cat4IdTextField.setFont(new Font("SansSerif", 0, 12));

// The criteria panel has two side-by-side columns of label, id field, name field and LOV button.
// Stock, cat1, cat3, cat5 and cat7 are on the left, and brand, cat2, cat4, cat6 and cat8 are on
// the right.
GroupLayout criteriaPanelLayout = new GroupLayout(criteriaPanel);
criteriaPanel.setLayout(criteriaPanelLayout);
// Horizontally, labels are 60 wide, id fields 80 and LOV buttons 23, while the name fields have
// preferred width 61 and no maximum, so they take any extra width. An 18-pixel gap separates the
// two columns, and dualLabel3 and dualLabel4 span the full width.
criteriaPanelLayout.setHorizontalGroup(
    criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 502, Short.MAX_VALUE)
    .addGroup(criteriaPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
        .addGap(2, 2, 2)
        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cat7NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
            .addComponent(cat5NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
            .addComponent(cat3NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
            .addComponent(cat1NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
            .addComponent(stkNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE))
        .addGap(2, 2, 2)
        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cat3IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(cat1IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(stkIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            .addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        .addGap(18, 18, 18)
        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cat8IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat6IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat4IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat2IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
            .addComponent(brandIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
            .addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
        .addGap(2, 2, 2)
        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cat2NameTextField, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
            .addComponent(brandNameTextField, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
            .addComponent(cat4NameTextField, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
            .addComponent(cat6NameTextField, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
            .addComponent(cat8NameTextField, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE))
        .addGap(2, 2, 2)
        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cat8IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat6IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat4IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat2IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(brandIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        .addContainerGap())
    .addGroup(criteriaPanelLayout.createSequentialGroup()
        .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 502, Short.MAX_VALUE)
        .addGap(0, 0, 0))
);
// Vertically, there are five rows of height 23 with 2-pixel gaps, each pairing a left item with a
// right one: stock with brand, cat1 with cat2, and so on. dualLabel4 closes the panel at zero
// height after a 6-pixel gap.
criteriaPanelLayout.setVerticalGroup(
    criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(criteriaPanelLayout.createSequentialGroup()
        .addComponent(dualLabel3)
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(brandNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        .addGap(2, 2, 2)
        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cat2IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(cat2NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(cat2IdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(cat2IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        .addGap(2, 2, 2)
        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cat4IdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(cat4NameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(cat4IdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(cat4IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        .addGap(2, 2, 2)
        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        .addGap(2, 2, 2)
        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        .addGap(6, 6, 6)
        .addComponent(dualLabel4, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
        .addGap(0, 0, 0))
);

centralPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
centralPanel.setName("upperPanel"); // NOI18N
// Preferred size for the options panel. The main layout then lets it grow.
centralPanel.setPreferredSize(new Dimension(700, 258));

// Nine radio buttons join the group in all, each matching one branch of the batch action's option
// chain.
batchFunctionlButtonGroup.add(stkmasToListpriceRadioButton);
stkmasToListpriceRadioButton.setFont(new Font("SansSerif", 1, 12));
stkmasToListpriceRadioButton.setText("From Stkmas To List Price");

// Numeric inputs are right-aligned with TRAILING, as are the labels beside them.
markupTextField.setFont(new Font("SansSerif", 0, 12));
markupTextField.setHorizontalAlignment(SwingConstants.TRAILING);

markupLabel.setFont(new Font("SansSerif", 1, 12));
markupLabel.setHorizontalAlignment(SwingConstants.TRAILING);
markupLabel.setText("Markup %:");

discNumTextField.setFont(new Font("SansSerif", 0, 12));
discNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);

discNumLabel.setFont(new Font("SansSerif", 1, 12));
discNumLabel.setHorizontalAlignment(SwingConstants.TRAILING);
discNumLabel.setText("Disc Num:");

batchFunctionlButtonGroup.add(discRadioButton);
discRadioButton.setFont(new Font("SansSerif", 1, 12));
discRadioButton.setText("Discount");

batchFunctionlButtonGroup.add(typePriceToNetpriceRadioButton);
typePriceToNetpriceRadioButton.setFont(new Font("SansSerif", 1, 12));
typePriceToNetpriceRadioButton.setText("From Type Price To Net Price");

batchFunctionlButtonGroup.add(stkmasToMinpriceRadioButton);
stkmasToMinpriceRadioButton.setFont(new Font("SansSerif", 1, 12));
stkmasToMinpriceRadioButton.setText("From Stkmas To Min Price");

batchFunctionlButtonGroup.add(typePriceToMinpriceRadioButton);
typePriceToMinpriceRadioButton.setFont(new Font("SansSerif", 1, 12));
typePriceToMinpriceRadioButton.setText("From Type Price To Min Price");

batchFunctionlButtonGroup.add(stdcostToPriceRadioButton);
stdcostToPriceRadioButton.setFont(new Font("SansSerif", 1, 12));
stdcostToPriceRadioButton.setText("From Std Cost To Price");

minPriceTextField.setFont(new Font("SansSerif", 0, 12));
minPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);

minPriceLabel.setFont(new Font("SansSerif", 1, 12));
minPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
minPriceLabel.setText("Min Price:");

netPriceLabel.setFont(new Font("SansSerif", 1, 12));
netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
netPriceLabel.setText("Net Price:");

netPriceTextField.setFont(new Font("SansSerif", 0, 12));
netPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);

roundUpLabel.setFont(new Font("SansSerif", 1, 12));
roundUpLabel.setHorizontalAlignment(SwingConstants.TRAILING);
roundUpLabel.setText("Round Up:");

roundUpComboBox.setFont(new Font("SansSerif", 0, 12));
// Table and column that the combo loads its allowed rounding values from.
roundUpComboBox.setSpecifiedColName("ROUNDUP");
roundUpComboBox.setSpecifiedTableName("MARKUPLINE");

batchFunctionlButtonGroup.add(stkmasRetailListpriceRadioButton);
stkmasRetailListpriceRadioButton.setFont(new Font("SansSerif", 1, 12));
stkmasRetailListpriceRadioButton.setText("From Retail List Price");

batchFunctionlButtonGroup.add(stkmasRetailMinpriceRadioButton);
stkmasRetailMinpriceRadioButton.setFont(new Font("SansSerif", 1, 12));
stkmasRetailMinpriceRadioButton.setText("From Retail Min Price");

batchFunctionlButtonGroup.add(typeQtyToQtyRadioButton);
typeQtyToQtyRadioButton.setFont(new Font("SansSerif", 1, 12));
typeQtyToQtyRadioButton.setText("From Type Qty To Qty");

qty1TextField.setFont(new Font("SansSerif", 0, 12));
qty1TextField.setHorizontalAlignment(SwingConstants.TRAILING);

qty1Label.setFont(new Font("SansSerif", 1, 12));
qty1Label.setHorizontalAlignment(SwingConstants.TRAILING);
qty1Label.setText("Qty1:");

qty2Label.setFont(new Font("SansSerif", 1, 12));
qty2Label.setHorizontalAlignment(SwingConstants.TRAILING);
qty2Label.setText("Qty2:");

qty2TextField.setFont(new Font("SansSerif", 0, 12));
qty2TextField.setHorizontalAlignment(SwingConstants.TRAILING);

// The central panel puts the nine radio buttons in a left column, each 212 wide, and after a
// 45-pixel gap the labelled inputs that belong to them.
GroupLayout centralPanelLayout = new GroupLayout(centralPanel);
centralPanel.setLayout(centralPanelLayout);
// Horizontally, markup, discount, net price and round-up labels share one 60-wide column with
// 80-wide fields beside them. Min price and the two quantity rows are each their own
// label-and-field group. The trailing container gap starts at 95 and can grow.
centralPanelLayout.setHorizontalGroup(
    centralPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(centralPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addGroup(centralPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(centralPanelLayout.createSequentialGroup()
                .addGroup(centralPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(typePriceToMinpriceRadioButton, GroupLayout.PREFERRED_SIZE, 212, GroupLayout.PREFERRED_SIZE)
                    .addComponent(typePriceToNetpriceRadioButton, GroupLayout.PREFERRED_SIZE, 212, GroupLayout.PREFERRED_SIZE)
                    .addComponent(discRadioButton, GroupLayout.PREFERRED_SIZE, 212, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkmasToListpriceRadioButton, GroupLayout.PREFERRED_SIZE, 212, GroupLayout.PREFERRED_SIZE))
                .addGap(45, 45, 45)
                .addGroup(centralPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(centralPanelLayout.createSequentialGroup()
                        .addComponent(minPriceLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(minPriceTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(centralPanelLayout.createSequentialGroup()
                        .addGroup(centralPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(roundUpLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discNumLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                            .addComponent(markupLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(centralPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(roundUpComboBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(markupTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))))
            .addComponent(stkmasToMinpriceRadioButton, GroupLayout.PREFERRED_SIZE, 212, GroupLayout.PREFERRED_SIZE)
            .addComponent(stkmasRetailListpriceRadioButton, GroupLayout.PREFERRED_SIZE, 212, GroupLayout.PREFERRED_SIZE)
            .addComponent(stkmasRetailMinpriceRadioButton, GroupLayout.PREFERRED_SIZE, 212, GroupLayout.PREFERRED_SIZE)
            .addComponent(stdcostToPriceRadioButton, GroupLayout.PREFERRED_SIZE, 212, GroupLayout.PREFERRED_SIZE)
            .addGroup(centralPanelLayout.createSequentialGroup()
                .addComponent(typeQtyToQtyRadioButton, GroupLayout.PREFERRED_SIZE, 212, GroupLayout.PREFERRED_SIZE)
                .addGap(45, 45, 45)
                .addGroup(centralPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(centralPanelLayout.createSequentialGroup()
                        .addComponent(qty2Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(qty2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(centralPanelLayout.createSequentialGroup()
                        .addComponent(qty1Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(qty1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))))
        .addContainerGap(95, Short.MAX_VALUE))
);
// From top to bottom: the list-price option with the markup input, then the other three
// stock-master options and the standard-cost option spaced apart, a 25-pixel gap, then discount,
// net price, min price and qty1 rows beside their inputs, qty2 alone, another 25-pixel gap and the
// round-up row.
centralPanelLayout.setVerticalGroup(
    centralPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(centralPanelLayout.createSequentialGroup()
        .addGap(4, 4, 4)
        .addGroup(centralPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(stkmasToListpriceRadioButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(markupLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(markupTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(stkmasToMinpriceRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(stkmasRetailListpriceRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(stkmasRetailMinpriceRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(stdcostToPriceRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
        .addGap(25, 25, 25)
        .addGroup(centralPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(discRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addGroup(centralPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(discNumLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(discNumTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        .addGap(2, 2, 2)
        .addGroup(centralPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(typePriceToNetpriceRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        .addGap(2, 2, 2)
        .addGroup(centralPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(typePriceToMinpriceRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(minPriceLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(minPriceTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        .addGap(2, 2, 2)
        .addGroup(centralPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(typeQtyToQtyRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(qty1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(qty1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        .addGap(2, 2, 2)
        .addGroup(centralPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(qty2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(qty2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        .addGap(25, 25, 25)
        .addGroup(centralPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
            .addComponent(roundUpLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
            .addComponent(roundUpComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        .addContainerGap())
);

buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
buttonPanel.setName("upperPanel"); // NOI18N

dualLabel5.setName("dualLabel1"); // NOI18N

batchUpdateButton.setFont(new Font("SansSerif", 1, 12));
batchUpdateButton.setText("Batch Update");
// Swing calls this on the event dispatch thread, so the whole batch, including one stock-master
// query per line and the merge, runs there. The window cannot repaint until the batch finishes.
batchUpdateButton.addActionListener(new ActionListener() {
public void actionPerformed(ActionEvent evt) {
batchUpdateButtonActionPerformed(evt);
}
});

dualLabel6.setName("dualLabel1");

GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
buttonPanel.setLayout(buttonPanelLayout);
// The button is 120 wide at the left, with a trailing gap that starts at 372 and can grow. The two
// labels span the full width above and below it.
buttonPanelLayout.setHorizontalGroup(
    buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 502, Short.MAX_VALUE)
    .addGroup(buttonPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(batchUpdateButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
        .addContainerGap(372, Short.MAX_VALUE))
    .addGroup(buttonPanelLayout.createSequentialGroup()
        .addComponent(dualLabel6, GroupLayout.DEFAULT_SIZE, 502, Short.MAX_VALUE)
        .addGap(0, 0, 0))
);
// From top to bottom: dualLabel5, a 5-pixel gap, the 23-high button, another 5-pixel gap and
// dualLabel6 at zero height.
buttonPanelLayout.setVerticalGroup(
    buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(buttonPanelLayout.createSequentialGroup()
        .addComponent(dualLabel5)
        .addGap(5, 5, 5)
        .addComponent(batchUpdateButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
        .addGap(5, 5, 5)
        .addComponent(dualLabel6, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE))
);

// mainPanel stacks the criteria, central and button panels, with no outer margins.
GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
mainPanel.setLayout(mainPanelLayout);
// Horizontally, all three panels stretch to the full width. The central panel's preferred width
// here is 506.
mainPanelLayout.setHorizontalGroup(
    mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(mainPanelLayout.createSequentialGroup()
        .addGap(0, 0, 0)
        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(centralPanel, GroupLayout.DEFAULT_SIZE, 506, Short.MAX_VALUE)
            .addComponent(criteriaPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addGap(0, 0, 0))
);
// Vertically, the criteria and button panels stay at their preferred heights, while the central
// panel, preferred 337, takes any extra height.
mainPanelLayout.setVerticalGroup(
    mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addGroup(mainPanelLayout.createSequentialGroup()
        .addComponent(criteriaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(2, 2, 2)
        .addComponent(centralPanel, GroupLayout.DEFAULT_SIZE, 337, Short.MAX_VALUE)
        .addGap(2, 2, 2)
        .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(0, 0, 0))
);

GroupLayout layout = new GroupLayout(getContentPane());
getContentPane().setLayout(layout);
// mainPanel fills the content pane in both directions, so resizing the dialog resizes mainPanel
// and, through it, the three panels.
layout.setHorizontalGroup(
    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
);
layout.setVerticalGroup(
    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
    .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
);

// Activates all bindings at once. It must come after every addBinding call, since a binding added
// later would not be bound here.
bindingGroup.bind();

// Sizes the dialog to its layout's preferred sizes. It runs before postInit hides any options, so
// those spaces stay in the packed size.
pack();
}

/**
 * Target of the window listener added in initComponents. The event is not used.
 */
private void formWindowClosing(WindowEvent evt) 
{
doFormWindowClosing();
}

/**
 * Target of the batch button's listener. The event is not used.
 */
private void batchUpdateButtonActionPerformed(ActionEvent evt) 
{
doBatchUpdateButtonActionPerformed();
}

}
