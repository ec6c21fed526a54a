/*
 * Runs a modal dialog where the user picks and orders saved queries, chooses a display mode, a
 * title and a refresh interval, and can save or delete named showcases that group such queries.
 * The caller's Biquery list is filtered to type 'B' into a bound table of ExtendedBiquery rows,
 * each with a tick box and a position the user can change. Choosing a showcase in the combo box
 * reloads the title, interval and shared flag and ticks the rows that the showcase's stored
 * SHOWCASE_QUERY records point to. The constructor must run preInit, then initComponents, then
 * postInit: home settings are needed before UI properties and lookups, and the row list must exist
 * before postInit fills it. Callers show the dialog, then read isCancelled and, when it is false,
 * the getters.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Showcase;
import com.bririren.pst.entity.ShowcaseQuery;
import com.bririren.pst.entity.SysTransQueueDelete;
import com.bririren.pst.entity.SysTransQueueMas;
import com.bririren.tls.component.RowNumberTableCellRenderer;
import com.bririren.tls.component.StripeTableCellRenderer;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

import org.jdesktop.observablecollections.ObservableCollections;

/**
 * Implements Translatable through getAppCode, whose code is also passed to home-variable setup and
 * message lookups, so all of them share one application code.
 */
public class ShowcaseQuerySelectionDialog extends JDialog implements Translatable {

    /**
     * Same texts as the defaults passed with the keys of the same name to getMessage; the text
     * shown comes from the message lookup, with these words as the fallback.
     */
    public static final String MSG_ID_1 = "Please select a query to move";
    public static final String MSG_ID_2 = "Please select some queies";
    public static final String MSG_ID_3 = "Please give a valid number";
    public static final String MSG_ID_4 = "Please give a larger number. The minimum is ";
    public static final String MSG_ID_5 = "Please give a suitable title";
    public static final String MSG_ID_6 = "Please select a showcase to delete";
    public static final String MSG_ID_7 = "Do you want to delete the following showcase?";
    public static final String MSG_ID_8 = "Error removing from server (data preparation)";
    
    
    /**
     * Values returned by getDisplayMode: 0 while the pivot table radio button is selected, 1 in
     * every other case.
     */
    public static final int MODE_PIVOT_TABLE = 0;
    public static final int MODE_BAR_CHART = 1;
    /**
     * Returned only when reading the title field throws; an empty field gives an empty string, not
     * this value.
     */
    private static final String DEFAULT_SHOWCASE_TITLE = "Showcase";
    /**
     * Placed in the interval field by postInit, given to the blank combo entry, and returned when
     * the interval text cannot be parsed.
     */
    private static final int DEFAULT_INTERVAL_IN_SECONDS = 10;
    
    /**
     * Lower bound checked in validationPassed: 4 is rejected, 5 is accepted.
     */
    private static final int MINIMUM_INTERVAL = 5;
    
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * Builds the result by walking the table rows in their current order and, for each ticked row,
     * taking the first caller Biquery with an equal recKey. So the order follows the user's moves:
     * with rows reordered to Query 3, Query 1 and both ticked, the list is [Query 3, Query 1]. On
     * any error the list holds what was gathered before it.
     */
    public List<Biquery> getSelectedQueries() {
        List<Biquery> selectedBiqueries = new ArrayList<Biquery>();
        try {
            for (ExtendedBiquery extendedBiquery : extendedBiqueries) {
                if (!extendedBiquery.isSelected()) {
                    continue;
                }
                // Break stops at the first key match, so a duplicate key in the caller's list adds
                // one entry per ticked row, not two.
                for (Biquery biquery : biqueries) {
                    if (biquery.getRecKey().equals(extendedBiquery.getRecKey())) {
                        selectedBiqueries.add(biquery);
                        break;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Errors are logged at the global level and shown to the user, and the partly built
            // list is still returned below.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
        return selectedBiqueries;
    }

    /**
     * Only two outcomes: the radio group keeps one button selected, so anything but pivot counts
     * as bar chart.
     */
    public int getDisplayMode() {
        return pivotTableRadioButton.isSelected() ? MODE_PIVOT_TABLE : MODE_BAR_CHART;
    }
    
    /**
     * Trims the text, so "  Sales " gives "Sales"; blank text gives an empty string here, though
     * OK and Save refuse a blank title.
     */
    public String getShowcaseTitle() {
        try {
            return titleTextField.getText().trim();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return DEFAULT_SHOWCASE_TITLE;
        }
    }

    /**
     * Parses the text without trimming, so "abc", "" or " 12" all give the default of 10 instead
     * of an error.
     */
    public int getIntervalInSeconds() {
        try {
            return Integer.parseInt(intervalTextField.getText());
        } catch (Throwable throwable) {
            return DEFAULT_INTERVAL_IN_SECONDS;
        }
    }

    /**
     * Fills applicationHomeVariable from the shared session values; postInit, loadShowcases,
     * getMessage and the delete path all read the home user, org, charset or location from it
     * afterwards.
     */
    private void preInit() {
        try {
            EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Runs after the components exist: adjusts the table, fills the rows, wires keyboard, renderer
     * and combo listener, then loads showcases, which triggers that listener for the first time.
     */
    private void postInit() {
        try {
            // Sets the interval field again to the default before the first showcase load replaces
            // it.
            intervalTextField.setText(DEFAULT_INTERVAL_IN_SECONDS + "");
            
            // Make the look normal.
            extendedBiqueryTable.getTableHeader().setFont(new Font("SanSerif", Font.BOLD, 12));
            // White grid lines and a fixed 18-pixel row height for the query table.
            extendedBiqueryTable.setGridColor(Color.WHITE);
            extendedBiqueryTable.setRowHeight(18);
            
            // Set the functionality to row selection only.
            extendedBiqueryTable.setCellSelectionEnabled(false);
            extendedBiqueryTable.setRowSelectionAllowed(true);
            // One row at a time, because move works on getSelectedRow only.
            extendedBiqueryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            extendedBiqueryTable.getTableHeader().setReorderingAllowed(false);
            // With no sorter, view row n is list index n, which move and getSelectedQueries rely
            // on when they index extendedBiqueries directly.
            extendedBiqueryTable.setRowSorter(null);
            
            // Applies the home user's UI settings to this dialog once all components are built.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            
            // Only type 'B' queries become rows; others can never be ticked or returned. Example:
            // types B, X, B give two rows. A null type is skipped, since equals(null) is false.
            if (biqueries != null && biqueries.size() != 0) {
                for (Biquery biquery : biqueries) {
                    ExtendedBiquery extendedBiquery = new ExtendedBiquery();
                    if (new Character('B').equals(biquery.getType())) {
                        extendedBiquery.setRecKey(biquery.getRecKey());
                        extendedBiquery.setName(biquery.getName());
                        extendedBiqueries.add(extendedBiquery);
                    }
                }
            }
            
            // Create the close action.
            mainPanel.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent ev) {
                    // Escape anywhere in the panel behaves like Cancel, setting cancelled to true
                    // before disposing.
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            
            // Shows each Showcase by its title instead of its toString text; the blank entry's
            // title is a single space.
            showcaseComboBox.setRenderer(new DefaultListCellRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    
                    Component defaultComponent = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    
                    // Values that are not Showcase objects, such as null when the combo is empty,
                    // keep the default rendering.
                    if (!(value instanceof Showcase)) {
                        return defaultComponent;
                    }
                    
                    ((JLabel)defaultComponent).setText(((Showcase)value).getTitle());
                    
                    return defaultComponent;
                }
            });
            
            // Keeps the form in step with the chosen showcase; each change of selection brings a
            // DESELECTED event for the old item and a SELECTED event for the new one.
            showcaseComboBox.addItemListener(new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent ev) {
                    // On DESELECTED, clears shared and select-all so the previous showcase's state
                    // does not carry over; the SELECTED event that follows sets shared again.
                    if (ItemEvent.DESELECTED == ev.getStateChange()) {
                        sharedCheckBox.setSelected(false);
                        selectAllCheckBox.setSelected(false);
                        return;
                    }
                    // A null selection, as after removeAllItems, ends here without touching the
                    // rows.
                    if (!(ev.getItem() instanceof Showcase)) {
                        return;
                    }
                    Showcase showcase = (Showcase)ev.getItem();
                    
                    // For the blank entry this puts " " in the title and 10 in the interval, so
                    // validation will ask for a real title.
                    titleTextField.setText(showcase.getTitle());
                    intervalTextField.setText(showcase.getInterval() + "");
                    // Shared is ticked only for a stored showcase (recKey set) whose ORG_ID is
                    // null or blank; an ORG_ID equal to the home org leaves it unticked, and the
                    // blank entry is never shared.
                    sharedCheckBox.setSelected(showcase.getRecKey() != null && (showcase.getOrgId() == null || showcase.getOrgId().trim().length() == 0));
                    // Every load resets the display mode to pivot table.
                    pivotTableRadioButton.setSelected(true);
                    
                    // Fetches this showcase's query links; each stored REF_REC_KEY names one query
                    // row to tick.
                    List<ShowcaseQuery> showcaseQueries = EpbApplicationUtility.getEntityBeanResultList(
                            ShowcaseQuery.class, 
                            "SELECT * FROM SHOWCASE_QUERY WHERE MAS_REC_KEY = ? ",
                            Arrays.asList(showcase.getRecKey()));
                    // Every row is rewritten, so rows with no stored link are unticked, not left
                    // as before.
                    for (ExtendedBiquery extendedBiquery : extendedBiqueries) {
                        boolean matchFound = false;
                        
                        // Keys are compared by their string forms, so values match only when their
                        // text is equal. Removing a matched link means one link ticks one row at
                        // most, and later rows search fewer links.
                        for (Iterator<ShowcaseQuery> iterator = showcaseQueries.iterator(); iterator.hasNext(); ) {
                            ShowcaseQuery showcaseQuery = iterator.next();
                            if ((extendedBiquery.getRecKey() + "").equals(showcaseQuery.getRefRecKey() + "")) {
                                matchFound = true;
                                iterator.remove();
                                break;
                            }
                        }
                        
                        extendedBiquery.setSelected(matchFound);
                    }
                }
            });
            // Runs after the listener is in place: adding the blank entry to the empty combo
            // selects it, so the listener fills title, interval and ticks from that entry right
            // away.
            loadShowcases();
            // Non-admin users cannot change the shared flag, whose state then comes only from the
            // loaded showcase.
            if (!EpbCommonQueryUtility.isAdmin(applicationHomeVariable.getHomeUserId())) {
                sharedCheckBox.setEnabled(false);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Rebuilds the combo with a blank entry first, used to start a new showcase, then the home
     * org's showcases and those with no org, sorted by title.
     */
    private void loadShowcases() {
        try {
            // Clearing the items deselects the current one, which runs the listener's DESELECTED
            // branch and resets shared and select-all.
            showcaseComboBox.removeAllItems();
            // Blank entry with no recKey; delete refuses it, and the shared test treats it as not
            // stored.
            Showcase dummy = new Showcase();
            dummy.setTitle(" ");
            dummy.setInterval(DEFAULT_INTERVAL_IN_SECONDS);
            showcaseComboBox.addItem(dummy);
            List<Showcase> showcases = EpbApplicationUtility.getEntityBeanResultList(
                    Showcase.class, 
                    "SELECT * FROM SHOWCASE WHERE ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? ORDER BY TITLE",
                    Arrays.asList(applicationHomeVariable.getHomeOrgId()));
            for (Showcase showcase : showcases) {
                showcaseComboBox.addItem(showcase);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Looks up the text for a key by home charset, app code and this class name, with
     * defaultMessage as the fallback; any error logs, shows and returns the default.
     */
    private String getMessage(String mark, String defaultMessage) {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getName(), mark, defaultMessage, null);
            return epMsg.getMsg();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return defaultMessage;
        }
    }
    
    /**
     * Checks in a fixed order and stops at the first failure with one message: no ticked row, then
     * a blank title, then an interval that is not an integer, then one below 5. Example: "abc"
     * gives MSG_ID_3, "3" gives MSG_ID_4, "5" passes.
     */
    private boolean validationPassed() {
        try {
            if (getSelectedQueries().size() == 0) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_2", "Please select some queies"), null, JOptionPane.INFORMATION_MESSAGE);
                return false;
            }

            // Trims before testing, so a title of spaces, like the blank entry's " ", fails here.
            if (titleTextField.getText() == null || titleTextField.getText().trim().length() == 0) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_5", "Please give a suitable title"), null, JOptionPane.INFORMATION_MESSAGE);
                return false;
            }

            int interval;
            try {
                // Parsed without trimming, so "" or " 8" count as not a number; focus moves back
                // to the field so the user can correct it.
                interval = Integer.parseInt(intervalTextField.getText());
            } catch (Throwable throwable) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_3", "Please give a valid number"), null, JOptionPane.INFORMATION_MESSAGE);
                intervalTextField.requestFocusInWindow();
                return false;
            }

            if (interval < MINIMUM_INTERVAL) {
                // The fallback text ends with the minimum, for example "...The minimum is 5".
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_4", "Please give a larger number. The minimum is " + MINIMUM_INTERVAL), null, JOptionPane.INFORMATION_MESSAGE);
                intervalTextField.requestFocusInWindow();
                return false;
            }
            
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    /**
     * Swaps the selected row with the row above (up) or below; with no selection it shows a
     * message, and at an edge it does nothing. Example with three rows: selecting row 2 and
     * pressing up swaps rows 1 and 2 and leaves row 1 selected, so repeated presses keep moving
     * the same query.
     */
    private void move(boolean up) {
        try {
            int currentRow = extendedBiqueryTable.getSelectedRow();
            if (currentRow == -1) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_1", "Please select a query to move"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int toRow = up ? currentRow - 1 : currentRow + 1;
            int rowCount = extendedBiqueryTable.getRowCount();
            // Row 0 going up gives -1 and the last row going down gives rowCount, so both return
            // without a message.
            if (toRow < 0 || toRow >= rowCount) {
                return;
            }

            // List indexes equal view rows here only because postInit removed the row sorter.
            ExtendedBiquery currentExtendedBiquery = extendedBiqueries.get(currentRow);
            ExtendedBiquery toExtendedBiquery = extendedBiqueries.get(toRow);
            // Both positions are read before either is written, so the two set calls swap the rows
            // without losing one; the observable list passes each change to the bound table.
            extendedBiqueries.set(toRow, currentExtendedBiquery);
            extendedBiqueries.set(currentRow, toExtendedBiquery);
            // Keeps the selection on the moved query, not on the row index it left.
            extendedBiqueryTable.getSelectionModel().setSelectionInterval(toRow, toRow);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Sets every row's tick to the checkbox state; unticking one row later does not clear the
     * checkbox.
     */
    private void doSelectAllCheckBoxActionPerformed() {
        try {
            for (ExtendedBiquery extendedBiquery : extendedBiqueries) {
                extendedBiquery.setSelected(selectAllCheckBox.isSelected());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Validates, then hands the current combo entry (possibly the blank one), title, interval,
     * shared flag and the ticked queries in row order to SaveShowcaseDialog. A null saved showcase
     * after it closes means nothing was saved and the form is left as it is.
     */
    private void doSaveButtonActionPerformed() {
        try {

            if (!validationPassed()) {
                return;
            }

            Showcase selectedShowcase = (Showcase) showcaseComboBox.getSelectedItem();
            SaveShowcaseDialog saveShowcaseDialog = new SaveShowcaseDialog(
                    applicationHomeVariable,
                    selectedShowcase,
                    titleTextField.getText(),
                    Integer.parseInt(intervalTextField.getText().trim()),
                    sharedCheckBox.isSelected(),
                    getSelectedQueries());
            saveShowcaseDialog.setLocationRelativeTo(null);
            saveShowcaseDialog.setVisible(true);
            // Read after setVisible returns; the new or updated record is then found again by its
            // key.
            Showcase savedShowcase = saveShowcaseDialog.getSavedShowcase();

            if (savedShowcase == null) {
                return;
            }

            // Refresh the Showcase combo-box and locate the saved item.
            loadShowcases();
            // Finds the saved record again by recKey text; selecting it runs the listener, which
            // reloads title, interval and ticks from the database.
            for (int i = 0; i < showcaseComboBox.getItemCount(); i++) {
                Object item = showcaseComboBox.getItemAt(i);
                if (!(item instanceof Showcase)) {
                    continue;
                }
                if ((((Showcase) item).getRecKey() + "").equals(savedShowcase.getRecKey() + "")) {
                    showcaseComboBox.setSelectedItem(item);
                    break;
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doDeleteButtonActionPerformed() {
        try {
            // Null and the blank entry (no recKey) are refused before any confirmation or database
            // work.
            Showcase showcase = (Showcase)showcaseComboBox.getSelectedItem();
            if (showcase == null || showcase.getRecKey() == null) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_6", "Please select a showcase to delete"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The fallback text puts the showcase title on a new line under the question.
            int decision = JOptionPane.showConfirmDialog(this, 
                    getMessage("MSG_ID_7", "Do you want to delete the following showcase?\n" + showcase.getTitle()), null, 
                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
            // The showcase's link rows are fetched so that they are removed in the same call as
            // the showcase itself.
            List<ShowcaseQuery> showcaseQueries = EpbApplicationUtility.getEntityBeanResultList(
                    ShowcaseQuery.class, 
                    "SELECT * FROM SHOWCASE_QUERY WHERE MAS_REC_KEY = ? ",
                    Arrays.asList(showcase.getRecKey()));
            // Raw list holding the Showcase first, then all its ShowcaseQuery rows.
            List entitiesToRemove = new ArrayList();
            entitiesToRemove.add(showcase);
            entitiesToRemove.addAll(showcaseQueries);
            
            // A false result stops here, leaving the combo and the queue tables untouched.
            if (!EpbApplicationUtility.removeEntityBeanWithRecKey(entitiesToRemove)) {
                return;
            }
            // Removing the selected entry moves the selection to the entry before it, which runs
            // the listener and reloads the form for that entry.
            showcaseComboBox.removeItem(showcase);
            
            // Write to the synchronization tables.
            SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
            // Two detail rows hang off one master: one for the SHOWCASE record, one for its
            // SHOWCASE_QUERY rows.
            List<SysTransQueueDelete> sysTransQueueDeletes = new ArrayList<SysTransQueueDelete>();
            
            // Master record takes app, location, org and user from the home settings; old and new
            // keys both hold the deleted showcase's key.
            sysTransQueueMas.setAppCode(applicationHomeVariable.getHomeAppCode());
            sysTransQueueMas.setCreateTime(new Date());
            sysTransQueueMas.setLocId(applicationHomeVariable.getHomeLocId());
            sysTransQueueMas.setOrgId(applicationHomeVariable.getHomeOrgId());
            // toBigInteger drops any fractional part of the BigDecimal key.
            sysTransQueueMas.setRecKeyOld(showcase.getRecKey().toBigInteger());
            sysTransQueueMas.setRecKeyNew(sysTransQueueMas.getRecKeyOld());
            sysTransQueueMas.setRecTable("SHOWCASE");
            sysTransQueueMas.setStatus('A');
            sysTransQueueMas.setDelAftTrans(new Character('N'));
            sysTransQueueMas.setUserId(applicationHomeVariable.getHomeUserId());
            
            // Detail for the SHOWCASE table itself, flagged "N".
            SysTransQueueDelete sysTransQueueDelete = new SysTransQueueDelete();
            sysTransQueueDelete.setCreateTime(new Date());
            sysTransQueueDelete.setMainFlg("N");
            // Each detail points at the master, and the master's collection lists both details
            // below, so one persist call writes all three.
            sysTransQueueDelete.setMasRecKey(sysTransQueueMas);
            sysTransQueueDelete.setRecKeyOld(showcase.getRecKey().toBigInteger());
            sysTransQueueDelete.setRecKeyNew(sysTransQueueDelete.getRecKeyOld());
            sysTransQueueDelete.setRecTable("SHOWCASE");
            sysTransQueueDeletes.add(sysTransQueueDelete);
            
            // Detail for SHOWCASE_QUERY, flagged "Y" and keyed by the showcase key, which is the
            // MAS_REC_KEY of those rows.
            sysTransQueueDelete = new SysTransQueueDelete();
            sysTransQueueDelete.setCreateTime(new Date());
            sysTransQueueDelete.setMainFlg("Y");
            sysTransQueueDelete.setMasRecKey(sysTransQueueMas);
            sysTransQueueDelete.setRecKeyOld(showcase.getRecKey().toBigInteger());
            sysTransQueueDelete.setRecKeyNew(sysTransQueueDelete.getRecKeyOld());
            sysTransQueueDelete.setRecTable("SHOWCASE_QUERY");
            
            sysTransQueueDeletes.add(sysTransQueueDelete);
            sysTransQueueMas.setSysTransQueueDeleteCollection(sysTransQueueDeletes);
            // The showcase is already removed at this point; a failure here shows an error but
            // does not restore it.
            if (!EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(sysTransQueueMas))) {
                JOptionPane.showMessageDialog(this, getMessage("MSG_ID_8", "Error removing from server (data preparation)"), null, JOptionPane.ERROR_MESSAGE);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Only a passed validation clears cancelled; the caller then reads the getters from the
     * disposed dialog.
     */
    private void doOkButtonActionPerformed() {
        try {

            if (!validationPassed()) {
                return;
            }

            cancelled = false;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Shared by the Cancel button, the Escape key and the window close box, so every way out
     * except OK leaves cancelled true.
     */
    private void doCancelButtonActionPerformed() {
        cancelled = true;
        dispose();
    }

    /**
     * Modal and owned by the shell frame, so setVisible(true) returns only after OK or Cancel
     * disposes the dialog.
     */
    public ShowcaseQuerySelectionDialog(List<Biquery> biqueries) {
        super(EpbSharedObjects.getShellFrame(), true);
        // Must be set before postInit, which reads it to build the table rows.
        this.biqueries = biqueries;
        preInit();
        initComponents();
        postInit();
    }

    /**
     * True after Cancel, Escape or the close box; false after OK.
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

        // Group that owns the table binding; it is bound once all bindings have been added.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // An observable list, so adds and sets made by postInit, move and the listener reach the
        // bound table.
        extendedBiqueries = ObservableCollections.observableList(new ArrayList<ExtendedBiquery>());
        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        selectAllCheckBox = new javax.swing.JCheckBox();
        upButton = new javax.swing.JButton();
        downButton = new javax.swing.JButton();
        scrollPane = new javax.swing.JScrollPane();
        extendedBiqueryTable = new javax.swing.JTable();
        showcaseComboBox = new javax.swing.JComboBox<>();
        saveButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        separator = new javax.swing.JSeparator();
        displayModeLabel = new javax.swing.JLabel();
        pivotTableRadioButton = new javax.swing.JRadioButton();
        barChartRadioButton = new javax.swing.JRadioButton();
        titleLabel = new javax.swing.JLabel();
        titleTextField = new javax.swing.JTextField();
        sharedCheckBox = new javax.swing.JCheckBox();
        intervalLabel = new javax.swing.JLabel();
        intervalTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();

        // The close box does nothing by itself; the window listener routes it through Cancel so
        // cancelled is set.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Select Queries");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setName("mainPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        selectAllCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        selectAllCheckBox.setText("Select All");
        selectAllCheckBox.setFocusPainted(false);
        selectAllCheckBox.setName("selectAllCheckBox"); // NOI18N
        selectAllCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectAllCheckBoxActionPerformed(evt);
            }
        });

        upButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/up.png"))); // NOI18N
        upButton.setFocusPainted(false);
        upButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        upButton.setName("upButton"); // NOI18N
        upButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                upButtonActionPerformed(evt);
            }
        });

        downButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/down.png"))); // NOI18N
        downButton.setFocusPainted(false);
        downButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        downButton.setName("downButton"); // NOI18N
        downButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                downButtonActionPerformed(evt);
            }
        });

        scrollPane.setName("scrollPane"); // NOI18N

        // postInit later turns cell selection off and row selection on.
        extendedBiqueryTable.setColumnSelectionAllowed(true);
        extendedBiqueryTable.setName("extendedBiqueryTable"); // NOI18N
        extendedBiqueryTable.getTableHeader().setReorderingAllowed(false);

        // Read-write binding with three columns: recKey, drawn by the row number renderer in a
        // 40-pixel column; selected, a 23-pixel tick column the user can edit; and name.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, extendedBiqueries, extendedBiqueryTable);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${recKey}"));
        columnBinding.setColumnName("");
        columnBinding.setColumnClass(java.math.BigDecimal.class);
        columnBinding.setEditable(false);
        // This column has no setEditable(false), so ticks the user makes are written back to the
        // row objects.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${selected}"));
        columnBinding.setColumnName("");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        scrollPane.setViewportView(extendedBiqueryTable);
        // Column selection is limited to one column, matching the single-row mode set in postInit.
        extendedBiqueryTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        extendedBiqueryTable.getColumnModel().getColumn(0).setMinWidth(40);
        extendedBiqueryTable.getColumnModel().getColumn(0).setPreferredWidth(40);
        extendedBiqueryTable.getColumnModel().getColumn(0).setMaxWidth(40);
        // Columns 1 and 2 share one stripe renderer instance.
        extendedBiqueryTable.getColumnModel().getColumn(0).setCellRenderer(rowNumberTableCellRenderer);
        extendedBiqueryTable.getColumnModel().getColumn(1).setMinWidth(23);
        extendedBiqueryTable.getColumnModel().getColumn(1).setPreferredWidth(23);
        extendedBiqueryTable.getColumnModel().getColumn(1).setMaxWidth(23);
        extendedBiqueryTable.getColumnModel().getColumn(1).setCellRenderer(stripeTableCellRenderer);
        extendedBiqueryTable.getColumnModel().getColumn(2).setCellRenderer(stripeTableCellRenderer);

        showcaseComboBox.setName("showcaseComboBox"); // NOI18N

        saveButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        saveButton.setText("Save");
        saveButton.setFocusPainted(false);
        saveButton.setName("saveButton"); // NOI18N
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        deleteButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deleteButton.setText("Delete");
        deleteButton.setFocusPainted(false);
        deleteButton.setName("deleteButton"); // NOI18N
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        separator.setName("separator"); // NOI18N

        displayModeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        displayModeLabel.setText("Display Mode:");
        displayModeLabel.setName("displayModeLabel"); // NOI18N

        // The button group keeps pivot table and bar chart exclusive, with pivot selected at
        // start.
        buttonGroup.add(pivotTableRadioButton);
        pivotTableRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pivotTableRadioButton.setSelected(true);
        pivotTableRadioButton.setText("Pivot Table");
        pivotTableRadioButton.setFocusPainted(false);
        pivotTableRadioButton.setName("pivotTableRadioButton"); // NOI18N

        buttonGroup.add(barChartRadioButton);
        barChartRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        barChartRadioButton.setText("Bar Chart");
        barChartRadioButton.setFocusPainted(false);
        barChartRadioButton.setName("barChartRadioButton"); // NOI18N

        titleLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        titleLabel.setText("Showcase Title:");
        titleLabel.setName("titleLabel"); // NOI18N

        titleTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        titleTextField.setName("titleTextField"); // NOI18N

        sharedCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        sharedCheckBox.setText("Shared");
        // The tooltip matches postInit, which disables this box for users who are not admins.
        sharedCheckBox.setToolTipText("Function available to Administrators only");
        sharedCheckBox.setFocusPainted(false);
        sharedCheckBox.setName("sharedCheckBox"); // NOI18N

        intervalLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        intervalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        intervalLabel.setText("Interval (sec):");
        intervalLabel.setName("intervalLabel"); // NOI18N

        intervalTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        intervalTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // Same value as DEFAULT_INTERVAL_IN_SECONDS, which postInit writes here again.
        intervalTextField.setText("10");
        intervalTextField.setName("intervalTextField"); // NOI18N

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setName("okButton"); // NOI18N
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        dualLabel2.setName("dualLabel2"); // NOI18N

        // Layout runs top to bottom: select-all with move buttons, query table, showcase row,
        // separator, display mode, title with shared, then interval with OK and Cancel.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(displayModeLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(titleLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(intervalLabel, javax.swing.GroupLayout.Alignment.TRAILING))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(intervalTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 82, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(okButton))
                            .addComponent(titleTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(sharedCheckBox, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(cancelButton, javax.swing.GroupLayout.Alignment.TRAILING)))
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(pivotTableRadioButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(barChartRadioButton)))
                .addContainerGap())
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectAllCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 212, Short.MAX_VALUE)
                .addComponent(upButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(downButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(separator, javax.swing.GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(showcaseComboBox, 0, 176, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(saveButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton)
                .addContainerGap())
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
        );

        // These five controls share one width, so the right-hand column lines up.
        mainPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, deleteButton, okButton, saveButton, sharedCheckBox});

        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(selectAllCheckBox)
                    .addComponent(downButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(upButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 287, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(showcaseComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(saveButton)
                    .addComponent(deleteButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(displayModeLabel)
                    .addComponent(pivotTableRadioButton)
                    .addComponent(barChartRadioButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(titleLabel)
                    .addComponent(titleTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(sharedCheckBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(intervalLabel)
                    .addComponent(intervalTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // The combo box and Save button share one height.
        mainPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {saveButton, showcaseComboBox});

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        bindingGroup.bind();

        // Sizes the dialog to the preferred layout before postInit changes the table.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * Window close is treated like Cancel.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void selectAllCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectAllCheckBoxActionPerformed
        doSelectAllCheckBoxActionPerformed();
    }//GEN-LAST:event_selectAllCheckBoxActionPerformed

    private void upButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_upButtonActionPerformed
        // Up moves the selected query one row toward the top.
        move(true);
    }//GEN-LAST:event_upButtonActionPerformed

    private void downButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_downButtonActionPerformed
        move(false);
    }//GEN-LAST:event_downButtonActionPerformed

    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        doSaveButtonActionPerformed();
    }//GEN-LAST:event_saveButtonActionPerformed

    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        doDeleteButtonActionPerformed();
    }//GEN-LAST:event_deleteButtonActionPerformed

    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) throws Throwable {
        // Stand-alone launcher: sets the system look and feel before any component is built, then
        // opens the dialog over three type-'B' queries with keys 1 to 3.
        javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        List<Biquery> biqueries = new ArrayList<Biquery>();
        Biquery biquery = new Biquery(new BigDecimal(1));
        biquery.setName("Query 1");
        biquery.setType(new Character('B'));
        biqueries.add(biquery);
        biquery = new Biquery(new BigDecimal(2));
        biquery.setName("Query 2");
        biquery.setType(new Character('B'));
        biqueries.add(biquery);        
        biquery = new Biquery(new BigDecimal(3));
        biquery.setName("Query 3");
        biquery.setType(new Character('B'));
        biqueries.add(biquery);
        
        // Depends on the shared session values that preInit and postInit read, such as the shell
        // frame and user ids.
        ShowcaseQuerySelectionDialog showcaseQuerySelectionDialog = new ShowcaseQuerySelectionDialog(biqueries);
        showcaseQuerySelectionDialog.setLocationRelativeTo(null);
        showcaseQuerySelectionDialog.setVisible(true);
    }
    
    /**
     * Filled by preInit and read by every database, message and UI-property call in the dialog.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Renderer for column 0; the stripe renderer serves columns 1 and 2.
     */
    private final RowNumberTableCellRenderer rowNumberTableCellRenderer = new RowNumberTableCellRenderer();
    private final StripeTableCellRenderer stripeTableCellRenderer = new StripeTableCellRenderer();
    /**
     * The caller's list itself is kept; getSelectedQueries returns entries from it, not copies.
     */
    private final List<Biquery> biqueries;
    /**
     * False until Cancel, Escape or the close box sets it, or OK clears it.
     */
    private boolean cancelled;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JRadioButton barChartRadioButton;
    private javax.swing.ButtonGroup buttonGroup;
    public javax.swing.JButton cancelButton;
    public javax.swing.JButton deleteButton;
    public javax.swing.JLabel displayModeLabel;
    public javax.swing.JButton downButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    /**
     * Table rows in display order; index n is view row n because no sorter is installed.
     */
    private java.util.List<com.solrolin.epbtls.internal.ExtendedBiquery> extendedBiqueries;
    public javax.swing.JTable extendedBiqueryTable;
    public javax.swing.JLabel intervalLabel;
    public javax.swing.JTextField intervalTextField;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton okButton;
    public javax.swing.JRadioButton pivotTableRadioButton;
    public javax.swing.JButton saveButton;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JCheckBox selectAllCheckBox;
    private javax.swing.JSeparator separator;
    public javax.swing.JCheckBox sharedCheckBox;
    /**
     * After loadShowcases, item 0 is always the blank Showcase, followed by the stored showcases
     * sorted by title.
     */
    private javax.swing.JComboBox<com.bririren.pst.entity.Showcase> showcaseComboBox;
    public javax.swing.JLabel titleLabel;
    public javax.swing.JTextField titleTextField;
    public javax.swing.JButton upButton;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
