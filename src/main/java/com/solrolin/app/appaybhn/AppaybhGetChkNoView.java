/*
 * Builds a Swing form that assigns consecutive cheque numbers from a chosen cheque book to a range
 * of payment detail lines, or clears those numbers again. Construction copies the caller's
 * parameters, builds the components, fills the pay type and bank account lists, loads the books of
 * the first account and shows the line range and line count of the master record. Choosing an
 * account reloads its books, and choosing a book recomputes the next free number into lastNo and
 * the available count. Assign and Purge pull the lines in the typed range, change only their
 * cheque columns and push them to the server. A successful push closes the view with cancelled
 * false, while Exit or Escape closes it with cancelled true.
 */
package com.solrolin.app.appaybhn;

import com.bririren.epbutl.string.EpbStringUtil;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Appaydtl;
import com.bririren.pst.entity.Chkbook;
import com.bririren.pst.entity.Paytype;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every closing path ends in super.cleanUpAndDisposeContainer(), and a caller reads isCancelled
 * afterwards to learn whether any detail line was written.
 */
public class AppaybhGetChkNoView extends View {

    /**
     * Only customizeUI writes to this log; failures elsewhere go to java.util.logging at the
     * global level and are shown to the user through EpbExceptionMessenger.
     */
    private static final Log LOG = LogFactory.getLog(AppaybhGetChkNoView.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when the actions
     * take their names from it. A missing key makes getString throw MissingResourceException, and
     * construction then fails.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("appaybhn", BundleControl.getAppBundleControl());
    /**
     * A private copy of the caller's map. Two keys are read: REC_KEY as a BigDecimal master key
     * and BANK_CURR_ID as a String currency, and the casts throw ClassCastException for other
     * types.
     */
    private final Map<String, Object> parametersMap = new HashMap<String, Object>();
    /**
     * Supplies the org id used to filter accounts and books, and the charset, app code, org,
     * location and user that go along with every push.
     */
    final ApplicationHome applicationHome;
    private final Action assignAction;
    private final Action purgeAction;
    private final AbstractAction exitAction;
    /**
     * Holds the next cheque number to issue for the selected book. bringUpBookNo sets it, clears
     * it for a book without a stop number or length, and doAssign numbers the lines upward from
     * it.
     */
    private BigInteger lastNo = null;
    /**
     * Starts as true, so a view closed in any way other than a successful Assign or Purge reports
     * a cancel.
     */
    private boolean cancelled = true;

    /** Creates the cheque number assignment view.
     * @param applicationHome
     * @param parametersMap */
    public AppaybhGetChkNoView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        this.applicationHome = applicationHome;
        // Each action takes its label from the bundle and only forwards to its do method. postInit
        // later binds them to the buttons, so the buttons show these labels instead of the English
        // text set in initComponents.
        assignAction = new AbstractAction(bundle.getString("ACTION_ASSIGN")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doAssign();
            }
        };
        purgeAction = new AbstractAction(bundle.getString("ACTION_PURGE")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doPurge();
            }
        };
        exitAction = new AbstractAction(bundle.getString("ACTION_EXIT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        // Parameters are copied before initComponents and postInit, because postInit already reads
        // REC_KEY and BANK_CURR_ID.
        this.parametersMap.putAll(parametersMap);
        // initComponents has to run first, because postInit sets actions, texts and listeners on
        // the components created there.
        initComponents();
        postInit();
    }

    /**
     * Stays true unless doAssign or doPurge pushed successfully, and is meant to be read once the
     * view has closed.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Cancelling from outside runs the same doExit as the Exit button and Escape, which sets
     * cancelled to true and disposes the view.
     */
    public AbstractAction getCancelAction() {
        return exitAction;
    }

    public String getDescription() {
        return null;
    }

    @Override
    public void cleanup() {
    }

    private void postInit() {
        // setAction also copies the action's name onto the button, which replaces the text set in
        // initComponents.
        assignButton.setAction(assignAction);
        purgeButton.setAction(purgeAction);
        exitButton.setAction(exitAction);
        // Escape runs exitAction through the input and action maps, so it behaves exactly like the
        // Exit button.
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitAction);

        // Every label gets its text from the bundle, which replaces the English defaults from
        // initComponents.
        itemNoFromLabel.setText(bundle.getString("LABEL_ITEM_NO_FROM"));
        itemNoToLabel.setText(bundle.getString("LABEL_ITEM_NO_TO"));
        typeLabel.setText(bundle.getString("LABEL_TYPE"));
        totalChqLabel.setText(bundle.getString("LABEL_TOTAL_CHQ"));
        bankAccLabel.setText(bundle.getString("LABEL_BANK_ACC"));
        bookItemNoLabel.setText(bundle.getString("LABEL_BOOK_ITEM_NO"));
        chkPrefixLabel.setText(bundle.getString("LABEL_CHK_PREFIX"));
        totalAvaChqLabel.setText(bundle.getString("LABEL_TOTAL_AVA"));

        // Order matters here. Lists are filled before the listeners are attached, so filling them
        // fires no reload, and defValue then fills the line range and counts.
        customizeUI();
        setupTriggers();
        defValue();
    }

    /**
     * Fills the type and bank account combos and loads the books of the first account. The three
     * combos are emptied first, and no listener is attached yet, so emptying them triggers
     * nothing.
     */
    private void customizeUI() {
        LOG.info("**customizeUI");
        typeComboBox.removeAllItems();
        bankAccComboBox.removeAllItems();
        bookItemNoComboBox.removeAllItems();
        // Final so the renderer below can capture it. It maps each PAY_ID held in the combo to the
        // NAME shown.
        final Map<String, String> typeToNameMapping = new HashMap<String, String>();
        // Pay types are loaded in REC_KEY order. The combo holds PAY_ID, and the renderer shows
        // the matching NAME.
        List<Object> l = LocalPersistence.getResultList(Paytype.class, "SELECT PAY_ID, NAME FROM PAYTYPE ORDER BY REC_KEY ASC", new Object[]{});
        // With no pay types the combo stays empty and keeps its default renderer.
        if (!l.isEmpty()) {
            for (Object obj : l) {
                typeComboBox.addItem(((Paytype) obj).getPayId());
                typeToNameMapping.put(((Paytype) obj).getPayId(), ((Paytype) obj).getName());
            }
            // The rows are already copied into the combo and the map, and the list variable is
            // reused for the account query below.
            l.clear();
            typeComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel renderer = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    // A value missing from the map gets null text, which shows as an empty cell.
                    renderer.setText(typeToNameMapping.get((String) value));
                    return renderer;
                }
            });
        }

        final Map<String, String> accIdToAccNameMapping = new HashMap<String, String>();
        // orgId is bound twice, once for ACCMAS and once for the BANKMASACC subquery, so both
        // tables are filtered by the current org.
        String orgId = applicationHome.getOrgId();
        String bankCurrId = (String) parametersMap.get("BANK_CURR_ID");
        // Only accounts of the current org in the bank currency that also appear in BANKMASACC are
        // listed. BANK_CURR_ID must be in the parameters map.
        l = LocalPersistence.getResultList(Accmas.class, "SELECT ACC_ID, ACC_NAME FROM ACCMAS WHERE ORG_ID = ? AND CURR_ID = ? AND ACC_ID IN (SELECT ACC_ID FROM BANKMASACC WHERE ORG_ID = ? AND ACC_ID IS NOT NULL)"
                + "ORDER BY ORG_ID, ACC_ID ASC", orgId, bankCurrId, orgId);

        // The combo holds ACC_ID strings, and the map lets the renderer show ACC_NAME instead.
        for (Object obj : l) {
            Accmas a = (Accmas) obj;
            bankAccComboBox.addItem(a.getAccId());
            accIdToAccNameMapping.put(a.getAccId(), a.getAccName());
        }
        // The renderer is set even when no account qualifies, and then it has nothing to draw.
        bankAccComboBox.setRenderer(new BasicComboBoxRenderer() {

            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                JLabel renderer = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                renderer.setText(accIdToAccNameMapping.get((String) value));
                return renderer;
            }
        });
        // With no accounts nothing gets selected, the book combo stays empty and no book is
        // loaded, so lastNo stays null.
        if (!l.isEmpty()) {
            // The first account is selected directly and its books are loaded by hand, because the
            // listener only reacts to DESELECTED events.
            bankAccComboBox.setSelectedItem(((Accmas) l.get(0)).getAccId());
            // bringUpBankAcc fills the book combo and selects and loads its first book, which also
            // sets lastNo before setupTriggers runs.
            bringUpBankAcc(((Accmas) l.get(0)).getAccId());
            l.clear();
        }

    }

    /**
     * Wires up the chain account change, then bringUpBankAcc, then the default book through
     * bringUpBookNo, and book change, then bringUpBookNo. Both listeners react only to the
     * DESELECTED half of a change.
     */
    private void setupTriggers() {

        bankAccComboBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // Only the DESELECTED half of a selection change triggers a reload. A programmatic
                // first selection into an empty combo fires no DESELECTED event, so customizeUI
                // and bringUpBankAcc load the default book themselves.
                if (e.getStateChange() != ItemEvent.DESELECTED) {
                    return;
                }
                // Prefix and count are cleared before reloading, so a bank account with no usable
                // book shows blanks rather than the previous book.
                chkPrefixTextField.setText(null);
                totalAvaChqTextField.setText(null);
                // By the time JComboBox fires DESELECTED its model already holds the new choice,
                // so this reads the newly chosen account. A null selection is passed on as a null
                // ACC_ID.
                String bankAcc = bankAccComboBox.getSelectedItem() == null ? null : bankAccComboBox.getSelectedItem().toString();
                bringUpBankAcc(bankAcc);
            }
        });

        bookItemNoComboBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // This listener clears no fields itself, because bringUpBookNo clears prefix,
                // start and count once it has found the book.
                if (e.getStateChange() != ItemEvent.DESELECTED) {
                    return;
                }
                bringUpBookNo();
            }
        });

    }

    /**
     * A selection that is null, empty or not numeric yields null instead of throwing.
     */
    private BigDecimal getRecKey() {
        BigDecimal recKey;
        try {
            // Items are the REC_KEY strings added by bringUpBankAcc, so a selection of "1001"
            // parses to 1001. The catch turns a NumberFormatException from any other text into
            // null.
            recKey = bookItemNoComboBox.getSelectedItem() == null ? null : ("".equals(bookItemNoComboBox.getSelectedItem().toString()) ? null : new BigDecimal(bookItemNoComboBox.getSelectedItem().toString()));
        } catch (Throwable t) {
            recKey = null;
        }
        return recKey;
    }

    /**
     * Shows the lowest and highest LINE_NO of the master's detail lines and how many lines there
     * are. These values seed the range that doAssign and doPurge later parse.
     */
    private void defValue() {
        try {
            // REC_KEY in the parameters is the master key whose detail lines need cheques.
            BigDecimal recKey = (BigDecimal) parametersMap.get("REC_KEY");
            // The REC_KEY order of the query doesn't affect the result, because only the minimum,
            // the maximum and the count are kept.
            List<Object> l = EPBRemoteFunctionCall.pullEntities("SELECT * FROM APPAYDTL WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", new Object[]{recKey}, Appaydtl.class);
            BigDecimal itemNoFrom = null;
            BigDecimal itemNoTo = null;
            int total = 0;
            // The master key is passed as the type selection. The combo only holds PAY_ID strings,
            // so the choice shown depends on GeneralSystemConstantComboBox.
            typeComboBox.setSelectedItem(recKey);
            // Tracks the lowest and highest LINE_NO and counts the lines. No lines leave all three
            // fields empty.
            for (Object obj : l) {
                Appaydtl a = (Appaydtl) obj;
                total++;
                // Example: lines with LINE_NO 3, 1 and 2 give from 1, to 3 and total 3, since each
                // value is compared against the running minimum and maximum.
                BigDecimal temp_intemNo = a.getLineNo();
                if (itemNoFrom == null) {
                    itemNoFrom = temp_intemNo;
                } else if (itemNoFrom.compareTo(temp_intemNo) > 0) {
                    itemNoFrom = temp_intemNo;
                }
                if (itemNoTo == null) {
                    itemNoTo = temp_intemNo;
                } else if (itemNoTo.compareTo(temp_intemNo) < 0) {
                    itemNoTo = temp_intemNo;
                }
            }
            l.clear();
            // The from and to fields stay editable, so the user can narrow the range before Assign
            // or Purge. Both parse these texts back after stripping commas.
            itemNoFromTextField.setText(itemNoFrom == null ? "" : EpbSharedObjects.getLineNumberFormat().format(itemNoFrom));
            itemNoToTextField.setText(itemNoTo == null ? "" : EpbSharedObjects.getLineNumberFormat().format(itemNoTo));
            // The count covers every line of the master, not the range typed later, and doAssign
            // compares it with the book's available count.
            totalChqTextField.setText(total == 0 ? "" : Integer.toString(total));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Lists the usable books of one account and loads the first of them. A null bankAcc binds
     * ACC_ID = NULL, which matches no row in SQL, so the combo ends up empty.
     */
    private void bringUpBankAcc(String bankAcc) {
        try {
            String orgId = applicationHome.getOrgId();
            // Only active books of this bank account are listed: books with no org or the current
            // org, and books that are not finished. A finished book is one whose LAST_NO equals
            // its prefix followed by STOP_NO. A book that was never used, with LAST_NO null,
            // always stays listed.
            List<Object> l = LocalPersistence.getResultList(Chkbook.class, "SELECT * FROM CHKBOOK WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = 'A' AND (LAST_NO IS NULL OR ((CHK_PREFIX IS NULL OR CHK_PREFIX = '') AND ''||STOP_NO != LAST_NO) OR CHK_PREFIX || STOP_NO != LAST_NO) AND ACC_ID = ? ORDER BY ITEM_NO ASC", orgId, bankAcc);
            // If emptying the combo fires a DESELECTED event, the book listener's bringUpBookNo
            // finds no selection and returns at once, because getRecKey gives null.
            bookItemNoComboBox.removeAllItems();
            String defKey = null;
            // A fresh map is built on every reload and captured by the new renderer below, so the
            // renderer only knows this account's books.
            final Map<String, String> recKeyToItemNoMapping = new HashMap<String, String>();
            for (Object obj : l) {
                Chkbook chkbook = (Chkbook) obj;
                // The first book in ITEM_NO order becomes the default selection.
                defKey = defKey == null ? chkbook.getRecKey().toString() : defKey;
                bookItemNoComboBox.addItem(chkbook.getRecKey().toString());
                // The combo items are REC_KEY strings, and the renderer shows the ITEM_NO mapped
                // to each one. A null ITEM_NO shows as empty text.
                recKeyToItemNoMapping.put(chkbook.getRecKey().toString(), chkbook.getItemNo() == null ? "" : chkbook.getItemNo().toString());
            }
            l.clear();

            // The renderer is replaced on each call so that it reads the map built in this call.
            bookItemNoComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    JLabel renderer = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    renderer.setText(recKeyToItemNoMapping.get((String) value));
                    return renderer;
                }
            });
            // When no book qualifies, the combo stays empty and the prefix, start and count fields
            // keep their old text.
            if (defKey != null) {
                // The listener reacts only to DESELECTED events, so the first selection after
                // emptying the combo loads nothing by itself, and the book is loaded here
                // directly.
                bookItemNoComboBox.setSelectedItem(defKey);
                bringUpBookNo();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Reads the selected book and works out the next free number, the available count and the
     * padded start number shown next to the prefix.
     */
    private void bringUpBookNo() {
        try {
            BigDecimal recKey = getRecKey();
            // These two early returns, for no selection or no book found, leave lastNo and all the
            // fields as they were.
            if (recKey == null) {
                return;
            }
            // Looks the book up by the REC_KEY held in the combo. Prefix, stop number, start
            // number, last number and length all come from this entity.
            Chkbook chkbook = (Chkbook) EpbApplicationUtility.findEntityBeanWithRecKey(Chkbook.class, recKey);
            if (chkbook == null) {
                return;
            }
            // A book without a stop number or a chkNoLen can't produce a count or a padded number,
            // so the user is told and the previous book's number and counts are cleared.
            this.lastNo = null;
            chkPrefixTextField.setText(null);
            startNoTextField.setText(null);
            totalAvaChqTextField.setText(null);
            if (chkbook.getStopNo() == null) {
                //must input stop no
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_STOP_NO"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // A zero length is rejected as well as a missing one, because it would leave nothing
            // to pad to.
            if (chkbook.getChkNoLen() == null || chkbook.getChkNoLen().shortValue() == 0) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CHK_NO_LENGTH"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // A null start number counts as 1.
            BigInteger startNo = chkbook.getStartNo() == null ? BigInteger.ONE : chkbook.getStartNo();
            String lastNoString = chkbook.getLastNo();
            // The prefix is shown before the branch, so both paths display it.
            chkPrefixTextField.setText(chkbook.getChkPrefix());
            // A book with no last number starts at its start number.
            if (lastNoString == null || "".equals(lastNoString)) {
                this.lastNo = startNo;
                // Count available = stop - next + 1, so a book with start 1 and stop 50 that was
                // never used shows 50. A next number above stop gives zero or a negative count,
                // which doAssign then rejects.
                totalAvaChqTextField.setText(EpbSharedObjects.getLineNumberFormat().format(chkbook.getStopNo().subtract(this.lastNo).add(BigInteger.ONE)));
                // The digits are left padded with '0' to chkNoLen. Example: length 6 and number 7
                // show "000007".
                startNoTextField.setText(EpbStringUtil.lpad(this.lastNo.toString(), chkbook.getChkNoLen().shortValue(), new Character('0')));
                return;
            }

            // next number follows the last used one, with the prefix stripped off
            this.lastNo = (new BigDecimal(chkbook.getLastNo().substring(chkbook.getChkPrefix() == null ? 0 : chkbook.getChkPrefix().length(), chkbook.getLastNo().length()))).add(BigDecimal.ONE).toBigInteger();
            totalAvaChqTextField.setText(EpbSharedObjects.getLineNumberFormat().format(chkbook.getStopNo().subtract(this.lastNo).add(BigInteger.ONE)));
            startNoTextField.setText(EpbStringUtil.lpad(this.lastNo.toString(), chkbook.getChkNoLen().shortValue(), new Character('0')));

        } catch (Throwable t) {
            // By this point the fields may already be cleared and lastNo may be null, so an Assign
            // after an error finds no available count.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }

    /**
     * Writes a cheque id and the book's REC_KEY onto each line in the typed range, numbering
     * upward from lastNo, then pushes only the key and cheque columns.
     */
    private void doAssign() {

        // Assignment needs a positive available count that is at least the number of cheques
        // required. Commas are stripped because both fields hold formatted numbers, as in "1,200".
        // An empty totalChqTextField makes the BigDecimal parse throw.
        if (totalAvaChqTextField.getText() == null || "".equals(totalAvaChqTextField.getText()) || BigDecimal.ZERO.compareTo(new BigDecimal(totalAvaChqTextField.getText().replaceAll(",", ""))) >= 0 || new BigDecimal(totalChqTextField.getText().replaceAll(",", "")).compareTo(new BigDecimal(totalAvaChqTextField.getText().replaceAll(",", ""))) > 0) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_ENOUGH_BOOK"), null, JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // This is the same master key that defValue used, so the range refers to that master's
        // LINE_NO values.
        BigDecimal masRecKey = (BigDecimal) parametersMap.get("REC_KEY");
        // Lines are chosen by the LINE_NO range typed in the from and to fields. Empty or
        // non-numeric text there throws before any check runs.
        List<Object> l = EPBRemoteFunctionCall.pullEntities("SELECT * FROM APPAYDTL WHERE MAS_REC_KEY = ? AND LINE_NO >=  ? AND LINE_NO <=  ?"
                + "ORDER BY LINE_NO ASC", new Object[]{masRecKey, new BigDecimal(itemNoFromTextField.getText().replaceAll(",", "")), new BigDecimal(itemNoToTextField.getText().replaceAll(",", ""))}, Appaydtl.class);
        // Unlike getRecKey this parse has no catch, and the items it reads are the REC_KEY strings
        // put in by bringUpBankAcc.
        BigDecimal recKey = bookItemNoComboBox.getSelectedItem() == null ? null : new BigDecimal(bookItemNoComboBox.getSelectedItem().toString());
        // A range that holds no lines is reported as MESSAGE_NO_BOOK, and nothing is written.
        if (recKey == null || l.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_BOOK"), null, JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // The book is read again here only for its prefix and chkNoLen, while the numbering itself
        // comes from lastNo.
        Chkbook chkbook = (Chkbook) EpbApplicationUtility.findEntityBeanWithRecKey(Chkbook.class, recKey);
        // Uses the lastNo computed when the book was last brought up, not a fresh read of the
        // book, so the view must be current with the chosen book.
        BigInteger key = this.lastNo;
        List<Object> entitiesToMerge = new ArrayList<Object>();
        for (Object o : l) {
            Appaydtl sid = (Appaydtl) o;
            // Each cheque id is prefix plus the zero padded number. Numbers run up from lastNo in
            // LINE_NO order, so with lastNo 124 and three lines the ids end in 124, 125 and 126.
            String chkId = (chkbook.getChkPrefix() == null ? "" : chkbook.getChkPrefix()) + EpbStringUtil.lpad(key.toString(), chkbook.getChkNoLen().shortValue(), new Character('0'));
            sid.setChkId(chkId);
            // The cheque also records which book it came from, through that book's REC_KEY.
            sid.setChkRecKey(recKey.toBigInteger());
            // Steps one number per line, in the LINE_NO order of the query.
            key = key.add(BigInteger.ONE);
            entitiesToMerge.add(sid);
        }
        // entitiesToMerge holds its own references to the same objects, so clearing l leaves them
        // in place.
        l.clear();

        if (entitiesToMerge.isEmpty()) {
            return;
        }
        // When the push fails, the method returns before the done message, so the user gets no
        // confirmation from here.
        if (!pushDataToServer(entitiesToMerge)) {
            return;
        }
        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), null, JOptionPane.INFORMATION_MESSAGE);
        // cancelled turns false only after a successful push, which tells the caller that the data
        // changed.
        cancelled = false;
        // Only the detail lines are pushed, and the CHKBOOK entity read above is not written here.
        super.cleanUpAndDisposeContainer();

    }

    /**
     * Clears the cheque id, book, bank and date on every line in the range. The check book itself
     * is never changed here.
     */
    private void doPurge() {

        BigDecimal masRecKey = (BigDecimal) parametersMap.get("REC_KEY");
        // Uses the same master key and range parsing as doAssign, so empty or non-numeric from and
        // to texts throw here too.
        List<Object> l = EPBRemoteFunctionCall.pullEntities("SELECT * FROM APPAYDTL WHERE MAS_REC_KEY = ? AND LINE_NO >= ? AND LINE_NO <= ? ORDER BY LINE_NO ASC", new Object[]{masRecKey, new BigDecimal(itemNoFromTextField.getText().replaceAll(",", "")), new BigDecimal(itemNoToTextField.getText().replaceAll(",", ""))}, Appaydtl.class);
        BigDecimal recKey = bookItemNoComboBox.getSelectedItem() == null ? null : new BigDecimal(bookItemNoComboBox.getSelectedItem().toString());
        // A selected book is required, but it plays no part in choosing which lines are cleared,
        // and no available count is checked.
        if (recKey == null || l.isEmpty()) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_BOOK"), null, JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        List<Object> entitiesToMerge = new ArrayList<Object>();
        for (Object o : l) {
            Appaydtl sid = (Appaydtl) o;
            // All five fields cleared here are among the columns that pushDataToServer keeps, so
            // each of them reaches the server. doAssign sets only CHK_ID and CHK_REC_KEY.
            sid.setChkId(null);
            sid.setChkRecKey(null);
            sid.setChkBankAcc(null);
            sid.setChkBankId(null);
            sid.setChkDate(null);
            entitiesToMerge.add(sid);
        }

        if (entitiesToMerge.isEmpty()) {
            return;
        }
        // On failure the view stays open and cancelled keeps its value, exactly as in doAssign.
        if (!pushDataToServer(entitiesToMerge)) {
            return;
        }
        l.clear();
        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), null, JOptionPane.INFORMATION_MESSAGE);
        // Reported as a change in the same way as Assign, so the caller sees cancelled false after
        // a purge.
        cancelled = false;
        super.cleanUpAndDisposeContainer();

    }

    /**
     * Sends the changed lines with a list of columns the server is told to skip. It returns true
     * only when the server responded and the response was positive.
     */
    private boolean pushDataToServer(List<Object> l) {
        // every column is skipped except the keys and the cheque fields
        Set<String> skippingFieldNames = getSkippingFieldNames();
        // getSkippingFieldNames returns a fresh set of every upper-cased column name, so removing
        // these eight leaves exactly the columns to skip. Removing a name that isn't a column does
        // nothing.
        skippingFieldNames.remove("MAIN_REC_KEY");
        skippingFieldNames.remove("MAS_REC_KEY");
        skippingFieldNames.remove("REC_KEY");
        skippingFieldNames.remove("CHK_ID");
        skippingFieldNames.remove("CHK_REC_KEY");
        skippingFieldNames.remove("CHK_BANK_ID");
        skippingFieldNames.remove("CHK_BANK_ACC");
        skippingFieldNames.remove("CHK_DATE");

        // The array grows by one element per name, in whatever order the HashSet iterates, which
        // is not fixed.
        String[] skippingArrays = new String[]{};
        int i = 0;
        for (String s : skippingFieldNames) {
            skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
            // Each skipped column is qualified with the table name, as in "APPAYDTL.AMOUNT".
            skippingArrays[skippingArrays.length - 1] = "APPAYDTL." + s;
            i++;
        }

        // The session values from applicationHome go along with the entities and the qualified
        // skip list in a single call.
        Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), l, skippingArrays);
        // The push counts as a success only if the server answered and the answer was positive. On
        // failure the view stays open and cancelled keeps its value.
        boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
        if (!isPushSuccess) {
            return false;
        }

        return true;

    }

    /**
     * Collects the column names of Appaydtl through reflection, upper-cased so they match the
     * names that pushDataToServer removes.
     */
    private Set<String> getSkippingFieldNames() {
        Set<String> skippingFieldNames = new HashSet<String>();

        Field[] extraFields;
        try {
            extraFields = (Appaydtl.class).getDeclaredFields();
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }

        // Only fields declared directly on Appaydtl are scanned, and only a @Column placed on the
        // field itself counts.
        for (Field field : extraFields) {
            Annotation columnAnnotation = field.getAnnotation(Column.class);
            if (columnAnnotation == null) {
                continue;
            }

            String columnName = ((Column) columnAnnotation).name();
            // Upper-casing makes a column declared as "chk_id" match the "CHK_ID" removed in
            // pushDataToServer.
            skippingFieldNames.add(columnName.toUpperCase());
        }
        return skippingFieldNames;
    }

    private void doExit() {
        // Exit and Escape both count as a cancel.
        this.cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /** This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        dummyLabel1 = new JLabel();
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
        dummyLabel2 = new JLabel();

        criteriaPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        dualLabel1.setName("dualLabel1"); // NOI18N

        chkPrefixLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        chkPrefixLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        chkPrefixLabel.setText("Chk Prefix:");
        chkPrefixLabel.setMaximumSize(new Dimension(120, 23));
        chkPrefixLabel.setMinimumSize(new Dimension(120, 23));
        chkPrefixLabel.setName("chkPrefixLabel"); // NOI18N
        chkPrefixLabel.setPreferredSize(new Dimension(80, 23));

        chkPrefixTextField.setEditable(false);
        chkPrefixTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        chkPrefixTextField.setMinimumSize(new Dimension(6, 23));
        chkPrefixTextField.setName("chkPrefixTextField"); // NOI18N
        chkPrefixTextField.setPreferredSize(new Dimension(6, 23));

        itemNoFromLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        itemNoFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        itemNoFromLabel.setText("Item No From:");
        itemNoFromLabel.setMaximumSize(new Dimension(120, 23));
        itemNoFromLabel.setMinimumSize(new Dimension(120, 23));
        itemNoFromLabel.setName("chkPrefixLabel"); // NOI18N
        itemNoFromLabel.setPreferredSize(new Dimension(80, 23));

        itemNoFromTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        itemNoFromTextField.setMinimumSize(new Dimension(6, 23));
        itemNoFromTextField.setName("chkPrefixTextField"); // NOI18N
        itemNoFromTextField.setPreferredSize(new Dimension(6, 23));

        itemNoToLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        itemNoToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        itemNoToLabel.setText("To:");
        itemNoToLabel.setMaximumSize(new Dimension(120, 23));
        itemNoToLabel.setMinimumSize(new Dimension(120, 23));
        itemNoToLabel.setName("chkPrefixLabel"); // NOI18N
        itemNoToLabel.setPreferredSize(new Dimension(80, 23));

        itemNoToTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        itemNoToTextField.setMinimumSize(new Dimension(6, 23));
        itemNoToTextField.setName("chkPrefixTextField"); // NOI18N
        itemNoToTextField.setPreferredSize(new Dimension(6, 23));

        typeLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        typeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        typeLabel.setText("Type:");
        typeLabel.setName("typeLabel"); // NOI18N
        typeLabel.setPreferredSize(new Dimension(120, 23));

        // Disabled, so the pay type set by defValue is shown but can't be changed.
        typeComboBox.setEnabled(false);
        typeComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        typeComboBox.setSpecifiedColName("TYPE");
        typeComboBox.setSpecifiedTableName("NPOUTMAS");

        totalChqTextField.setEditable(false);
        totalChqTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        totalChqTextField.setMinimumSize(new Dimension(6, 23));
        totalChqTextField.setName("chkPrefixTextField"); // NOI18N
        totalChqTextField.setPreferredSize(new Dimension(6, 23));

        totalChqLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalChqLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalChqLabel.setText("Total Cheques Required:");
        totalChqLabel.setToolTipText("Total Cheques Required");
        totalChqLabel.setMaximumSize(new Dimension(120, 23));
        totalChqLabel.setMinimumSize(new Dimension(120, 23));
        totalChqLabel.setName("chkPrefixLabel"); // NOI18N
        totalChqLabel.setPreferredSize(new Dimension(80, 23));

        bookItemNoComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        bookItemNoComboBox.setSpecifiedColName("");
        bookItemNoComboBox.setSpecifiedTableName("");

        bookItemNoLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        bookItemNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        bookItemNoLabel.setText("Book Item No:");
        bookItemNoLabel.setName("typeLabel"); // NOI18N
        bookItemNoLabel.setPreferredSize(new Dimension(120, 23));

        bankAccLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        bankAccLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        bankAccLabel.setText("Bank Acc:");
        bankAccLabel.setName("typeLabel"); // NOI18N
        bankAccLabel.setPreferredSize(new Dimension(120, 23));

        bankAccComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        bankAccComboBox.setSpecifiedColName("");
        bankAccComboBox.setSpecifiedTableName("");

        startNoTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        startNoTextField.setMinimumSize(new Dimension(6, 23));
        startNoTextField.setName("chkPrefixTextField"); // NOI18N
        startNoTextField.setPreferredSize(new Dimension(6, 23));

        totalAvaChqLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        totalAvaChqLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalAvaChqLabel.setText("Total No:");
        totalAvaChqLabel.setToolTipText("Total Cheques Required");
        totalAvaChqLabel.setMaximumSize(new Dimension(120, 23));
        totalAvaChqLabel.setMinimumSize(new Dimension(120, 23));
        totalAvaChqLabel.setName("chkPrefixLabel"); // NOI18N
        totalAvaChqLabel.setPreferredSize(new Dimension(80, 23));

        totalAvaChqTextField.setEditable(false);
        totalAvaChqTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        totalAvaChqTextField.setMinimumSize(new Dimension(6, 23));
        totalAvaChqTextField.setName("chkPrefixTextField"); // NOI18N
        totalAvaChqTextField.setPreferredSize(new Dimension(6, 23));

        // The criteria panel puts labels 140 wide in front of fields mostly 180 wide. The prefix
        // field takes 73 and the start number shares its row.
        GroupLayout criteriaPanelLayout = new GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaPanelLayout);
        criteriaPanelLayout.setHorizontalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 338, Short.MAX_VALUE)
                .addGap(5, 5, 5))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(itemNoFromLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(itemNoFromTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(itemNoToLabel, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(itemNoToTextField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(typeComboBox, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(totalChqLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalChqTextField, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(bookItemNoLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bookItemNoComboBox, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(bankAccLabel, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bankAccComboBox, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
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
                            .addComponent(totalAvaChqTextField, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        // Rows are 23 high and run from top to bottom as item range, type, cheques required, bank
        // account, book, prefix with start number, and available count. Bank account comes above
        // book, matching the order in which they load.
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

        // The button panel puts Assign, Purge and Exit in one row aligned to the right, with the
        // empty labels giving room above and below.
        buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        assignButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        assignButton.setText("Assign");
        assignButton.setMaximumSize(new Dimension(100, 23));
        assignButton.setMinimumSize(new Dimension(100, 23));
        assignButton.setPreferredSize(new Dimension(100, 23));

        exitButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new Dimension(80, 23));
        exitButton.setMinimumSize(new Dimension(80, 23));
        exitButton.setPreferredSize(new Dimension(80, 23));

        dualLabel4.setName("dualLabel2"); // NOI18N

        purgeButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        purgeButton.setText("Purge");
        purgeButton.setMaximumSize(new Dimension(100, 23));
        purgeButton.setMinimumSize(new Dimension(100, 23));
        purgeButton.setPreferredSize(new Dimension(100, 23));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 348, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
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

        // The outer layout stacks dummyLabel1, the criteria panel, the button panel and
        // dummyLabel2 with no gaps. Both panels keep their preferred size, and extra width goes to
        // a trailing gap.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(criteriaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(0, 0, 0)
                .addComponent(criteriaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(dummyLabel2)
                .addGap(0, 0, 0))
        );
    }

    /**
     * The components are public fields, and dummyLabel1 and dummyLabel2 are the only private ones.
     */
    public JButton assignButton;
    public GeneralSystemConstantComboBox bankAccComboBox;
    public JLabel bankAccLabel;
    public GeneralSystemConstantComboBox bookItemNoComboBox;
    public JLabel bookItemNoLabel;
    public JPanel buttonPanel;
    public JLabel chkPrefixLabel;
    public JTextField chkPrefixTextField;
    public JPanel criteriaPanel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JButton exitButton;
    public JLabel itemNoFromLabel;
    public JTextField itemNoFromTextField;
    public JLabel itemNoToLabel;
    public JTextField itemNoToTextField;
    public JButton purgeButton;
    public JTextField startNoTextField;
    public JLabel totalAvaChqLabel;
    public JTextField totalAvaChqTextField;
    public JLabel totalChqLabel;
    public JTextField totalChqTextField;
    public GeneralSystemConstantComboBox typeComboBox;
    public JLabel typeLabel;
}
