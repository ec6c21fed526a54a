/*
 * Assigns consecutive cheque numbers from a chosen cheque book to a payment header's detail lines,
 * or clears them, in a modal dialog. The constructor copies a parameter map that must hold the
 * header under "APPAYBH" and one detail line under "APPAYDTL", then builds the form and runs
 * postInit. postInit registers the combo listeners and calls initData, which lists bank accounts
 * in the header's bank currency and fills the line-number range. Selecting an account runs
 * bringUpBankAcc, which lists its open cheque books. Selecting a book runs bringUpBookNo, which
 * stores the next free number in the shared lastNo field that Assign numbers from. Assign and
 * Purge rewrite the detail lines in the range and persist them, and the caller reads isCancelled
 * once the dialog has closed.
 */
package com.solrolin.app.appaybhn.ui;

import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Appaydtl;
import com.bririren.pst.entity.Chkbook;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Implements the framework application contract, so the shared utilities in postInit can set its
 * title, apply UI properties and attach script generation to it as they would for any application
 * view.
 */
public class APPAYBHgetChkNoDialog extends JDialog implements EpbApplication {
    /**
     * Default texts for the messages shown below; each lookup passes the charset, the app code,
     * this class's simple name and the constant's name, with the same English text as the
     * fallback.
     */
    public static final String MSG_ID_1 = "Please select a bank acc.";
    public static final String MSG_ID_2 = "Please select at least one cheque book.";
    public static final String MSG_ID_3 = "There are not enough cheque book no to assign. -->";

    /**
     * Fixed code that preInit copies into applicationHomeVariable as the home app code, which then
     * goes into every message lookup in this class.
     */
    public String getAppCode() {
        return "APPAYBHN";
    }

    /**
     * Parameters reach this dialog through the constructor instead, so this contract method keeps
     * nothing.
     */
    public void setParameters(Map<String, Object> parameters) {
    }

    /**
     * Home variables are fixed once by preInit during construction, and this contract method
     * leaves them as they are.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * Returns no outputs; callers learn the result from isCancelled and from the detail lines this
     * dialog persisted.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }
    /**
     * Holds charset, location, organisation, user and app code for this dialog; preInit fills it
     * before any query reads the organisation id from it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * Takes the home values from the caller's variables when given, otherwise from the shared
     * session objects, so a null argument still leaves a usable organisation and user.
     */
    private void preInit(ApplicationHomeVariable ahv) {
        if (ahv == null) {
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            applicationHomeVariable.setHomeCharset(ahv.getHomeCharset());
            applicationHomeVariable.setHomeLocId(ahv.getHomeLocId());
            applicationHomeVariable.setHomeOrgId(ahv.getHomeOrgId());
            applicationHomeVariable.setHomeUserId(ahv.getHomeUserId());
        }
        // Set in both branches, so the home app code is always this dialog's own code whatever the
        // caller passed.
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Runs after initComponents has built the widgets, because every step here touches them; any
     * failure is logged and shown, and the dialog stays open half-filled rather than throwing out
     * of the constructor.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // Listeners are registered before initData fills the combos, so the selections made
            // while loading also reach the handlers.
            setupTriggers();
            initData();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Wires the chain of selection changes: a bank account change reloads that account's cheque
     * books, and a cheque book change recomputes the next number and the count still available.
     */
    private void setupTriggers() {
        try {
            bankAccComboBox.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent evt) {
                    // Acts only on the DESELECTED half of a selection change, so one change runs
                    // the reload once and not again for the SELECTED event; a first selection with
                    // nothing selected before fires no DESELECTED event.
                    if (evt.getStateChange() != ItemEvent.DESELECTED) {
                        return;
                    }
                    // Clears the prefix and available-count fields first, so stale values from the
                    // previous account do not stay on screen if the new account has no usable
                    // book.
                    chkPrefixTextField.setText(null);
                    totalAvaChqTextField.setText(null);
                    // A null selection passes on as a null account id, which matches no cheque
                    // book in the query.
                    String bankAcc = bankAccComboBox.getSelectedItem() == null ? null : bankAccComboBox.getSelectedItem().toString();
                    bringUpBankAcc(bankAcc);
                }
            });
            // Book combo items are record keys, so bringUpBookNo reads the key back through
            // getRecKey rather than receiving it from the event.
            bookItemNoComboBox.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent evt) {
                    if (evt.getStateChange() != ItemEvent.DESELECTED) {
                        return;
                    }
                    bringUpBookNo();
                }
            });


        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Turns the selected book combo item, a record key stored as text, back into a number; returns
     * null when nothing is selected, the text is empty or it cannot be parsed.
     */
    private BigDecimal getRecKey() {
        try {
            // Any parse failure falls into the catch and yields null, which callers treat as "no
            // book selected".
            BigDecimal recKey = bookItemNoComboBox.getSelectedItem() == null ? null : "".equals(bookItemNoComboBox.getSelectedItem().toString()) ? null : new BigDecimal(bookItemNoComboBox.getSelectedItem().toString());
            return recKey;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Left-pads a string with the given character up to a minimum length; for example lpad("57",
     * 6, '0') gives "000057", and a null input with length 3 gives "000".
     */
    private String lpad(String oriStr, int len, Character key) {
        int oriLen = oriStr == null ? 0 : oriStr.length();
        if (oriLen < len) {
            String newStr = oriStr == null ? "" : oriStr;
            for (int i = oriLen; i < len; i++) {
                // Prepends one character per missing position; "57" needs 6 − 2 = 4 passes to
                // reach six characters.
                newStr = key + newStr;
            }
            return newStr;
        }
        // Strings already at or above the length come back unchanged and are never truncated, so
        // "1234567" with length 6 stays seven characters, and null with length 0 stays null.
        return oriStr;
    }

    /**
     * Loads the dialog from the payment header and detail line in parametersMap; it must run after
     * setupTriggers and before the user can press Assign, since both the range fields and lastNo
     * come from here.
     */
    private void initData() {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            // A missing "APPAYBH" or "APPAYDTL" entry leaves these null, and the first dereference
            // below lands in the catch, which shows the error and leaves the form empty.
            Appaybh appaybh = (Appaybh) parametersMap.get("APPAYBH");
            Appaydtl appaydtl = (Appaydtl) parametersMap.get("APPAYDTL");
            // Offers only accounts of this organisation whose currency equals the header's bank
            // currency and which are listed in BANKMASACC, ordered by account id.
            List<Accmas> accmases = EpbApplicationUtility.getEntityBeanResultList(Accmas.class, "SELECT * FROM ACCMAS WHERE ORG_ID = ? AND CURR_ID = ? AND ACC_ID IN (SELECT ACC_ID FROM BANKMASACC WHERE ORG_ID = ? AND ACC_ID IS NOT NULL)ORDER BY ORG_ID, ACC_ID ASC", Arrays.asList(orgId, appaybh.getBankCurrId(), orgId));
            // Fetches every detail line of the header; these drive the default line range when the
            // passed detail line has no cheque yet.
            List<Appaydtl> Appaydtls = EpbApplicationUtility.getEntityBeanResultList(Appaydtl.class, "SELECT * FROM APPAYDTL WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", Arrays.asList(appaybh.getRecKey()));
            final Map<String, String> accIdToAccNameMapping = new HashMap<String, String>();
            BigDecimal minLineNo = null;
            BigDecimal maxLineNo = null;
            int count = 0;

            // Shows the header's type in the disabled type combo for reference only.
            typeComboBox.setSelectedItem(appaybh.getType());
            // Both combos are emptied before refilling, so reopening the data does not duplicate
            // entries.
            bankAccComboBox.removeAllItems();
            bookItemNoComboBox.removeAllItems();

            // Combo items are the plain account ids; the map holds their names for the renderer
            // below.
            for (Accmas accmas : accmases) {
                bankAccComboBox.addItem(accmas.getAccId());
                accIdToAccNameMapping.put(accmas.getAccId(), accmas.getAccName());
            }
            // Displays the account name in place of the id while the selected item itself stays
            // the id, so getSelectedItem still returns what the cheque book query needs.
            bankAccComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText((String) accIdToAccNameMapping.get(value));
                    return label;
                }
            });

            // Selects the header's credit account and then calls bringUpBankAcc directly, so the
            // cheque books load even when the selection change fires no DESELECTED event.
            bankAccComboBox.setSelectedItem(appaybh.getCrAccId());
            bringUpBankAcc(appaybh.getCrAccId());
            // When the passed detail line already has a cheque id, the range shrinks to that one
            // line and one cheque is required, so Assign then renumbers just that line.
            if (appaydtl.getChkId() != null && !"".equals(appaydtl.getChkId())) {
                itemNoFromTextField.setText(appaydtl.getLineNo() == null ? "" : EpbSharedObjects.getLineNumberFormat().format(appaydtl.getLineNo()));
                itemNoToTextField.setText(appaydtl.getLineNo() == null ? "" : EpbSharedObjects.getLineNumberFormat().format(appaydtl.getLineNo()));
                totalChqTextField.setText("1");
            } else {
                for (Appaydtl currAppaydtl : Appaydtls) {
                    count++;
                    BigDecimal lineNo = currAppaydtl.getLineNo();
                    if (minLineNo == null) {
                        minLineNo = lineNo;
                    } else {
                        if (minLineNo.compareTo(lineNo) > 0) {
                            minLineNo = lineNo;
                        }
                    }
                    if (maxLineNo == null) {
                        maxLineNo = lineNo;
                    } else {
                        if (maxLineNo.compareTo(lineNo) < 0) {
                            maxLineNo = lineNo;
                        }
                    }
                }
                // The line numbers are written with the shared line-number format, which may
                // insert grouping commas; that is why Assign and Purge strip commas before
                // parsing.
                itemNoFromTextField.setText(minLineNo == null ? "" : EpbSharedObjects.getLineNumberFormat().format(minLineNo));
                itemNoToTextField.setText(maxLineNo == null ? "" : EpbSharedObjects.getLineNumberFormat().format(maxLineNo));
                // With no detail lines the count shows as empty rather than 0.
                totalChqTextField.setText(count == 0 ? "" : Integer.toString(count));
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Lists the cheque books usable for one bank account and selects the first by item number,
     * which in turn fills the next number and the available count.
     */
    private void bringUpBankAcc(final String bankAcc) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            // Keeps books of this organisation or of none, with status 'A', for this account, and
            // drops those whose last used number already equals prefix plus stop number, meaning
            // fully used; books never used (LAST_NO null) always qualify.
            List<Chkbook> chkbooks = EpbApplicationUtility.getEntityBeanResultList(Chkbook.class, "SELECT * FROM CHKBOOK WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = 'A' AND (LAST_NO IS NULL OR ((CHK_PREFIX IS NULL OR CHK_PREFIX = '') AND ''||STOP_NO != LAST_NO) OR CHK_PREFIX || STOP_NO != LAST_NO) AND ACC_ID = ? ORDER BY ITEM_NO ASC", Arrays.asList(orgId, bankAcc));
            bookItemNoComboBox.removeAllItems();
            String defKey = null;
            final Map<String, String> recKeyToItemNoMapping = new HashMap<String, String>();

            for (Chkbook chkbook : chkbooks) {
                // Remembers the first book in ITEM_NO order as the default selection.
                defKey = defKey == null ? chkbook.getRecKey().toString() : defKey;
                // Items are record keys as text so getRecKey and Assign can fetch the book entity
                // directly; the map keeps each book's item number for display, with an empty
                // string when none is set.
                bookItemNoComboBox.addItem(chkbook.getRecKey().toString());
                recKeyToItemNoMapping.put(chkbook.getRecKey().toString(), chkbook.getItemNo() == null ? "" : chkbook.getItemNo().toString());
            }
            // Shows the book's item number instead of its record key, in the same way the bank
            // account combo shows names.
            bookItemNoComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

                    JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText((String) recKeyToItemNoMapping.get(value));
                    return label;
                }
            });

            // With at least one book, selects the first and computes its numbers directly, since
            // an item added to an empty combo may already be selected and then raises no further
            // change.
            if (defKey != null) {
                bookItemNoComboBox.setSelectedItem(defKey);
                bringUpBookNo();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Computes the first unused cheque number of the selected book into lastNo and shows how many
     * numbers remain up to the stop number, padded to the book's cheque number length.
     */
    private void bringUpBookNo() {
        try {
            BigDecimal recKey = getRecKey();
            if (recKey != null) {
                Chkbook chkbook = (Chkbook) EpbApplicationUtility.findEntityBeanWithRecKey(Chkbook.class, recKey);
                if (chkbook != null) {
                    // A book with no start number is treated as starting at 1.
                    BigInteger startNo = chkbook.getStartNo() == null ? BigInteger.ONE : chkbook.getStartNo();
                    String lastNoString = chkbook.getLastNo();
                    // A non-empty LAST_NO means the book has been used, so numbering continues
                    // just after it rather than from the start number.
                    if (lastNoString != null && !"".equals(lastNoString)) {

                        // Drops the prefix characters from LAST_NO and adds one; for prefix "CQ"
                        // and LAST_NO "CQ000120" this gives 121. A LAST_NO whose remainder is not
                        // numeric throws and lands in the catch.
                        lastNo = new BigDecimal(chkbook.getLastNo().substring(chkbook.getChkPrefix() == null ? 0 : chkbook.getChkPrefix().length(), chkbook.getLastNo().length())).add(BigDecimal.ONE).toBigInteger();
                        // Available count is stop − next + 1; stop 150 with next 121 gives 30
                        // numbers, 121 to 150 inclusive.
                        totalAvaChqTextField.setText(EpbSharedObjects.getLineNumberFormat().format(chkbook.getStopNo().subtract(lastNo).add(BigInteger.ONE)));
                        // Shows the next number padded to the book's cheque number length, for
                        // example 121 with length 6 shows "000121".
                        startNoTextField.setText(lpad(lastNo.toString(), chkbook.getChkNoLen().shortValue(), new Character('0')));
                    } else {
                        // Unused book: the next number is the start number, so start 101 and stop
                        // 150 give 50 available.
                        lastNo = startNo;
                        totalAvaChqTextField.setText(EpbSharedObjects.getLineNumberFormat().format(chkbook.getStopNo().subtract(lastNo).add(BigInteger.ONE)));
                        startNoTextField.setText(lpad(lastNo.toString(), chkbook.getChkNoLen().shortValue(), new Character('0')));
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Writes consecutive cheque ids from the selected book onto each detail line in the From–To
     * range and closes the dialog as completed once the save succeeds.
     */
    private void doAssignButtonActionPerformed() {
        try {
            // Refuses to assign when the available count is empty, zero or negative, or smaller
            // than the required count; for example 3 required against 2 available shows the
            // message. An empty required field makes the parse throw, and the catch shows that
            // error instead.
            if (totalAvaChqTextField.getText() == null || "".equals(totalAvaChqTextField.getText()) || BigDecimal.ZERO.compareTo(new BigDecimal(totalAvaChqTextField.getText().replaceAll(",", ""))) >= 0 || new BigDecimal(totalChqTextField.getText().replaceAll(",", "")).compareTo(new BigDecimal(totalAvaChqTextField.getText().replaceAll(",", ""))) > 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), APPAYBHgetChkNoDialog.this.getClass().getSimpleName(), "MSG_ID_3", "There are not enough cheque book no to assign. -->", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Appaybh appaybh = (Appaybh) parametersMap.get("APPAYBH");
            // Reads the range fields again at click time, so edits the user made to From or To
            // decide which lines get cheques; lines come back ordered by line number, which fixes
            // the order of the ids.
            List<Appaydtl> Appaydtls = EpbApplicationUtility.getEntityBeanResultList(Appaydtl.class, "SELECT * FROM APPAYDTL WHERE MAS_REC_KEY = ? AND LINE_NO >= ? AND LINE_NO <= ? ORDER BY LINE_NO ASC", Arrays.asList(appaybh.getRecKey(), new BigDecimal(itemNoFromTextField.getText().replaceAll(",", "")), new BigDecimal(itemNoToTextField.getText().replaceAll(",", ""))));
            // The combo item text is the book's record key; an item that cannot be parsed throws
            // into the catch.
            BigDecimal recKey = bookItemNoComboBox.getSelectedItem() == null ? null : new BigDecimal(bookItemNoComboBox.getSelectedItem().toString());
            if (recKey == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), APPAYBHgetChkNoDialog.this.getClass().getSimpleName(), "MSG_ID_2", "Please select at least one cheque book.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // Fetches the book again for its prefix and cheque number length at the moment of
            // assigning.
            Chkbook chkbook = (Chkbook) EpbApplicationUtility.findEntityBeanWithRecKey(Chkbook.class, recKey);
            // Numbering starts at lastNo as left by the most recent bringUpBookNo, so the book
            // shown must have been brought up before Assign is pressed.
            BigInteger key = lastNo;
            List<Object> entitiesToMerge = new ArrayList<Object>();
            for (Appaydtl appaydtl : Appaydtls) {
                // Builds prefix plus padded number; with prefix "CQ", length 6 and lastNo 121,
                // three lines get CQ000121, CQ000122 and CQ000123.
                String chkId = (chkbook.getChkPrefix() == null ? "" : chkbook.getChkPrefix()) + lpad(key.toString(), chkbook.getChkNoLen().shortValue(), new Character('0'));

                appaydtl.setChkId(chkId);
                // Links each line to the book's record key along with its cheque id.
                appaydtl.setChkRecKey(recKey.toBigInteger());
                key = key.add(BigInteger.ONE);
                entitiesToMerge.add(appaydtl);
            }

            // With no lines in the range nothing is saved and the dialog stays open.
            if (entitiesToMerge.isEmpty()) {
                return;
            }
            // Only a successful save marks the dialog as completed and closes it; otherwise it
            // stays open, still marked cancelled.
            if (EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesToMerge)) {
                cancelled = false;
                this.dispose();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Clears the cheque id, book link, bank account, bank id and cheque date from every detail
     * line in the From–To range and saves them; a cheque book must still be selected before
     * anything is cleared.
     */
    private void doPurgeButtonActionPerformed() {
        try {
            Appaybh appaybh = (Appaybh) parametersMap.get("APPAYBH");
            List<Appaydtl> Appaydtls = EpbApplicationUtility.getEntityBeanResultList(Appaydtl.class, "SELECT * FROM APPAYDTL WHERE MAS_REC_KEY = ? AND LINE_NO >= ? AND LINE_NO <= ? ORDER BY LINE_NO ASC", Arrays.asList(appaybh.getRecKey(), new BigDecimal(itemNoFromTextField.getText().replaceAll(",", "")), new BigDecimal(itemNoToTextField.getText().replaceAll(",", ""))));
            // As in Assign, the book combo text is parsed as a record key, and a null selection
            // stops here with a message.
            BigDecimal recKey = bookItemNoComboBox.getSelectedItem() == null ? null : new BigDecimal(bookItemNoComboBox.getSelectedItem().toString());
            if (recKey == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), APPAYBHgetChkNoDialog.this.getClass().getSimpleName(), "MSG_ID_2", "Please select at least one cheque book.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            List<Object> entitiesToMerge = new ArrayList<Object>();
            // Each line loses all five cheque fields together, so none is left with a cheque date
            // but no cheque id.
            for (Appaydtl appaydtl : Appaydtls) {
                appaydtl.setChkId(null);
                appaydtl.setChkRecKey(null);
                appaydtl.setChkBankAcc(null);
                appaydtl.setChkBankId(null);
                appaydtl.setChkDate(null);
                entitiesToMerge.add(appaydtl);
            }

            // An empty range marks the dialog completed and disposes it; the persist call below
            // still runs afterwards with the empty list.
            if (entitiesToMerge.isEmpty()) {
                cancelled = false;
                this.dispose();
            }
            // After a successful save the dialog is marked completed and closed, just as after
            // Assign.
            if (EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesToMerge)) {
                cancelled = false;
                this.dispose();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Closes without saving and marks the dialog cancelled, so the caller can tell it from a
     * completed Assign or Purge.
     */
    private void doExitButtonActionPerformed() {
        try {
            cancelled = true;
            this.dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Starts true and turns false only after a completed Assign or Purge, so closing by Exit or by
     * the window frame reports cancelled.
     */
    private boolean cancelled = true;
    /**
     * Private copy of the caller's parameters, filled in the constructor before initData reads
     * "APPAYBH" and "APPAYDTL" from it.
     */
    private Map<String, Object> parametersMap = new HashMap<String, Object>();
    /**
     * Next cheque number to hand out, set by bringUpBookNo for the selected book and read by
     * Assign as the first number; it stays null until a book has been brought up.
     */
    private BigInteger lastNo = null;
    /** Creates new form APPAYBHgetChkNoDialog */
    public APPAYBHgetChkNoDialog(ApplicationHomeVariable ahv, Map<String, Object> parametersMap) {
        // Modal, owned by the shared shell frame, so showing it blocks the caller until it is
        // disposed.
        super(EpbSharedObjects.getShellFrame(), true);
        // Order matters: home variables first for the queries, then parameters, then widgets, and
        // postInit last, since it needs all three.
        preInit(ahv);
        this.parametersMap.putAll(parametersMap);
        initComponents();
        postInit();
    }

    /**
     * Read by the caller after the dialog closes: false means detail lines were saved, true means
     * nothing was saved.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {

        // Generated form construction; the layout below places these widgets, and the listeners
        // forward button clicks to the do* methods.
        mainPanel = new JPanel();
        criteriaPanel = new JPanel();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        chkPrefixLabel = new JLabel();
        chkPrefixTextField = new JTextField();
        itemNoFromLabel = new JLabel();
        itemNoFromTextField = new JTextField();
        itemNoToLabel = new JLabel();
        itemNoToTextField = new JTextField();
        typeLabel = new JLabel();
        typeComboBox = new GeneralSystemConstantComboBox();
        totalChqTextField = new JTextField();
        totalChqLabel = new JLabel();
        bookItemNoComboBox = new GeneralSystemConstantComboBox();
        bookItemNoLabel = new JLabel();
        bankAccLabel = new JLabel();
        bankAccComboBox = new GeneralSystemConstantComboBox();
        startNoTextField = new JTextField();
        totalAvaChqLabel = new JLabel();
        totalAvaChqTextField = new JTextField();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        assignButton = new JButton();
        exitButton = new JButton();
        dualLabel4 = new JLabel();
        purgeButton = new JButton();

        // The frame close button does nothing by itself; the window listener disposes the dialog
        // and leaves cancelled as it is.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Assign Chk");
        setModal(true);
        // Routes the window close to formWindowClosing, which disposes without touching cancelled.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        criteriaPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        dualLabel1.setName("dualLabel1"); // NOI18N

        chkPrefixLabel.setFont(new Font("SansSerif", 1, 12));
        chkPrefixLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        chkPrefixLabel.setText("Chk Prefix:");
        chkPrefixLabel.setMaximumSize(new Dimension(120, 23));
        chkPrefixLabel.setMinimumSize(new Dimension(120, 23));
        chkPrefixLabel.setName("chkPrefixLabel"); // NOI18N
        chkPrefixLabel.setPreferredSize(new Dimension(80, 23));

        // Prefix is display only; the prefix used for numbering is read from the book entity
        // during Assign.
        chkPrefixTextField.setEditable(false);
        chkPrefixTextField.setFont(new Font("SansSerif", 0, 12));
        chkPrefixTextField.setMinimumSize(new Dimension(6, 23));
        chkPrefixTextField.setName("chkPrefixTextField"); // NOI18N
        chkPrefixTextField.setPreferredSize(new Dimension(6, 23));

        itemNoFromLabel.setFont(new Font("SansSerif", 1, 12));
        itemNoFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        itemNoFromLabel.setText("Item No From:");
        itemNoFromLabel.setMaximumSize(new Dimension(120, 23));
        itemNoFromLabel.setMinimumSize(new Dimension(120, 23));
        itemNoFromLabel.setName("chkPrefixLabel"); // NOI18N
        itemNoFromLabel.setPreferredSize(new Dimension(80, 23));

        // The From and To fields stay editable, and Assign and Purge use their contents when
        // clicked, commas removed.
        itemNoFromTextField.setFont(new Font("SansSerif", 0, 12));
        itemNoFromTextField.setMinimumSize(new Dimension(6, 23));
        itemNoFromTextField.setName("chkPrefixTextField"); // NOI18N
        itemNoFromTextField.setPreferredSize(new Dimension(6, 23));

        itemNoToLabel.setFont(new Font("SansSerif", 1, 12));
        itemNoToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        itemNoToLabel.setText("To:");
        itemNoToLabel.setMaximumSize(new Dimension(120, 23));
        itemNoToLabel.setMinimumSize(new Dimension(120, 23));
        itemNoToLabel.setName("chkPrefixLabel"); // NOI18N
        itemNoToLabel.setPreferredSize(new Dimension(80, 23));

        itemNoToTextField.setFont(new Font("SansSerif", 0, 12));
        itemNoToTextField.setMinimumSize(new Dimension(6, 23));
        itemNoToTextField.setName("chkPrefixTextField"); // NOI18N
        itemNoToTextField.setPreferredSize(new Dimension(6, 23));

        typeLabel.setFont(new Font("SansSerif", 1, 12));
        typeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        typeLabel.setText("Type:");
        typeLabel.setName("typeLabel"); // NOI18N
        typeLabel.setPreferredSize(new Dimension(120, 23));

        // Disabled because it only shows the header's type; it is given table NPOUTMAS and column
        // TYPE.
        typeComboBox.setEnabled(false);
        typeComboBox.setFont(new Font("SansSerif", 0, 12));
        typeComboBox.setSpecifiedColName("TYPE");
        typeComboBox.setSpecifiedTableName("NPOUTMAS");

        // Required count is display only and filled by initData from the number of lines or 1.
        totalChqTextField.setEditable(false);
        totalChqTextField.setFont(new Font("SansSerif", 0, 12));
        totalChqTextField.setMinimumSize(new Dimension(6, 23));
        totalChqTextField.setName("chkPrefixTextField"); // NOI18N
        totalChqTextField.setPreferredSize(new Dimension(6, 23));

        totalChqLabel.setFont(new Font("SansSerif", 1, 12));
        totalChqLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalChqLabel.setText("Total Cheques Required:");
        totalChqLabel.setToolTipText("Total Cheques Required");
        totalChqLabel.setMaximumSize(new Dimension(120, 23));
        totalChqLabel.setMinimumSize(new Dimension(120, 23));
        totalChqLabel.setName("chkPrefixLabel"); // NOI18N
        totalChqLabel.setPreferredSize(new Dimension(80, 23));

        // Given blank table and column names because bringUpBankAcc fills this combo by hand with
        // record keys.
        bookItemNoComboBox.setFont(new Font("SansSerif", 0, 12));
        bookItemNoComboBox.setSpecifiedColName("");
        bookItemNoComboBox.setSpecifiedTableName("");

        bookItemNoLabel.setFont(new Font("SansSerif", 1, 12));
        bookItemNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        bookItemNoLabel.setText("Book Item No:");
        bookItemNoLabel.setName("typeLabel"); // NOI18N
        bookItemNoLabel.setPreferredSize(new Dimension(120, 23));

        bankAccLabel.setFont(new Font("SansSerif", 1, 12));
        bankAccLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        bankAccLabel.setText("Bank Acc:");
        bankAccLabel.setName("typeLabel"); // NOI18N
        bankAccLabel.setPreferredSize(new Dimension(120, 23));

        // Also given blank names; initData fills it by hand with account ids.
        bankAccComboBox.setFont(new Font("SansSerif", 0, 12));
        bankAccComboBox.setSpecifiedColName("");
        bankAccComboBox.setSpecifiedTableName("");

        // Shows the padded next number from bringUpBookNo; Assign numbers from lastNo, not from
        // this text.
        startNoTextField.setFont(new Font("SansSerif", 0, 12));
        startNoTextField.setMinimumSize(new Dimension(6, 23));
        startNoTextField.setName("chkPrefixTextField"); // NOI18N
        startNoTextField.setPreferredSize(new Dimension(6, 23));

        totalAvaChqLabel.setFont(new Font("SansSerif", 1, 12));
        totalAvaChqLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAvaChqLabel.setText("Total No:");
        totalAvaChqLabel.setToolTipText("Total Cheques Required");
        totalAvaChqLabel.setMaximumSize(new Dimension(120, 23));
        totalAvaChqLabel.setMinimumSize(new Dimension(120, 23));
        totalAvaChqLabel.setName("chkPrefixLabel"); // NOI18N
        totalAvaChqLabel.setPreferredSize(new Dimension(80, 23));

        // Available count is display only; Assign's check parses it after removing grouping
        // commas.
        totalAvaChqTextField.setEditable(false);
        totalAvaChqTextField.setFont(new Font("SansSerif", 0, 12));
        totalAvaChqTextField.setMinimumSize(new Dimension(6, 23));
        totalAvaChqTextField.setName("chkPrefixTextField"); // NOI18N
        totalAvaChqTextField.setPreferredSize(new Dimension(6, 23));

        // Horizontal layout of the criteria panel: each row has a 140-wide label then its field,
        // and the prefix and start number share one row.
        GroupLayout criteriaPanelLayout = new GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaPanelLayout);
        criteriaPanelLayout.setHorizontalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(itemNoFromLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemNoFromTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemNoToLabel, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemNoToTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(16, Short.MAX_VALUE))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(typeComboBox, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(14, Short.MAX_VALUE))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalChqLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalChqTextField, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(14, Short.MAX_VALUE))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(bookItemNoLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bookItemNoComboBox, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(14, Short.MAX_VALUE))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(bankAccLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bankAccComboBox, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(14, Short.MAX_VALUE))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 338, Short.MAX_VALUE)
                .addGap(5, 5, 5))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addGroup(GroupLayout.Alignment.LEADING, criteriaPanelLayout.createSequentialGroup()
                        .addComponent(chkPrefixLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(chkPrefixTextField, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(startNoTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, criteriaPanelLayout.createSequentialGroup()
                        .addComponent(totalAvaChqLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalAvaChqTextField, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(14, Short.MAX_VALUE))
        );
        // Vertical order sets the rows top to bottom: item range, type, cheques required, bank
        // account, book item, prefix and start number, then total available.
        criteriaPanelLayout.setVerticalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(itemNoFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemNoFromTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemNoToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemNoToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(typeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalChqLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalChqTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(bankAccComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bankAccLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(bookItemNoComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookItemNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(chkPrefixLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(chkPrefixTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(startNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalAvaChqLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalAvaChqTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        // Bottom panel holding the Assign, Purge and Exit buttons between two spacer labels.
        buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        assignButton.setFont(new Font("SansSerif", 1, 12));
        assignButton.setText("Assign");
        assignButton.setMaximumSize(new Dimension(100, 23));
        assignButton.setMinimumSize(new Dimension(100, 23));
        assignButton.setPreferredSize(new Dimension(100, 23));
        // Assign forwards through assignButtonActionPerformed to doAssignButtonActionPerformed,
        // which holds the logic.
        assignButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                assignButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12));
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new Dimension(80, 23));
        exitButton.setMinimumSize(new Dimension(80, 23));
        exitButton.setPreferredSize(new Dimension(80, 23));
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        purgeButton.setFont(new Font("SansSerif", 1, 12));
        purgeButton.setText("Purge");
        purgeButton.setMaximumSize(new Dimension(100, 23));
        purgeButton.setMinimumSize(new Dimension(100, 23));
        purgeButton.setPreferredSize(new Dimension(100, 23));
        purgeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                purgeButtonActionPerformed(evt);
            }
        });

        // Buttons sit right-aligned in the order Assign, Purge, Exit.
        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(assignButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(purgeButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(assignButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purgeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        // Stacks the criteria panel above the button panel with a 2-pixel gap and both stretched
        // to the same width.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(criteriaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(criteriaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );

        // The content pane holds only the main panel at its preferred size.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // Sizes the dialog to the preferred sizes above; nothing here makes it visible.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Frame close only disposes, so cancelled keeps its current value, true unless Assign or Purge
     * has completed.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        this.dispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Thin generated handler; the work and the error handling live in
     * doAssignButtonActionPerformed.
     */
    private void assignButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_assignButtonActionPerformed
        doAssignButtonActionPerformed();
    }//GEN-LAST:event_assignButtonActionPerformed

    /**
     * Thin generated handler that delegates to doExitButtonActionPerformed.
     */
    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * Thin generated handler that delegates to doPurgeButtonActionPerformed.
     */
    private void purgeButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_purgeButtonActionPerformed
        doPurgeButtonActionPerformed();
    }//GEN-LAST:event_purgeButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JButton assignButton;
    /**
     * Items are account ids drawn as account names; a selection change reloads the cheque books
     * through bringUpBankAcc.
     */
    public GeneralSystemConstantComboBox bankAccComboBox;
    public JLabel bankAccLabel;
    /**
     * Items are cheque book record keys as text, drawn as item numbers; a change recomputes lastNo
     * through bringUpBookNo.
     */
    public GeneralSystemConstantComboBox bookItemNoComboBox;
    public JLabel bookItemNoLabel;
    public JPanel buttonPanel;
    public JLabel chkPrefixLabel;
    /**
     * Cleared on each account change and not filled by any code shown here.
     */
    public JTextField chkPrefixTextField;
    public JPanel criteriaPanel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    public JLabel itemNoFromLabel;
    /**
     * Lowest line number of the range; initData fills it and Assign and Purge parse it when
     * clicked.
     */
    public JTextField itemNoFromTextField;
    public JLabel itemNoToLabel;
    /**
     * Highest line number of the range, inclusive in the detail line queries.
     */
    public JTextField itemNoToTextField;
    public JPanel mainPanel;
    public JButton purgeButton;
    /**
     * Padded next cheque number for the selected book, shown for reference.
     */
    public JTextField startNoTextField;
    public JLabel totalAvaChqLabel;
    /**
     * Formatted count of numbers still free in the selected book, cleared on each account change.
     */
    public JTextField totalAvaChqTextField;
    public JLabel totalChqLabel;
    /**
     * Number of cheques required, compared against the available count before any assignment.
     */
    public JTextField totalChqTextField;
    /**
     * Disabled combo showing the payment header's type.
     */
    public GeneralSystemConstantComboBox typeComboBox;
    public JLabel typeLabel;
    // End of variables declaration//GEN-END:variables
}
