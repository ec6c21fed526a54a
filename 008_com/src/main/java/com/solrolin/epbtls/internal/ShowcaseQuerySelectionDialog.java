/*
 * Shows a modal dialog where the user ticks and orders queries for a showcase, and can load, save
 * or delete saved showcases. The constructor stores the query list, then preInit fills the session
 * variable, initComponents builds the widgets and binds the row list to the table, and postInit
 * fills the rows and wires the showcase combo box. Choosing a showcase ticks the rows that belong
 * to it. The row list's order is the table's order, and up/down moves rearrange it. After the
 * dialog closes, the caller checks isCancelled and reads the chosen queries, title and interval
 * through the public getters.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.Showcase;
import com.bririren.tls.component.RowNumberTableCellRenderer;
import com.bririren.tls.component.StripeTableCellRenderer;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.bririren.pst.entity.Biquery;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.ShowcaseQuery;
import com.bririren.pst.entity.SysTransQueueDelete;
import com.bririren.pst.entity.SysTransQueueMas;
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
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;

import org.jdesktop.beansbinding.BindingGroup;

public class ShowcaseQuerySelectionDialog extends JDialog implements Translatable{
    /**
     * Default texts for the message marks looked up through getMessage. Each call passes its mark
     * name and the same text literally rather than reading these constants.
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
     * Returned by getShowcaseTitle only when reading the title field throws.
     */
    private static final String DEFAULT_SHOWCASE_TITLE = "Showcase";
    /**
     * Used to prefill the interval field in postInit, as the placeholder showcase's interval, and
     * as getIntervalInSeconds' fallback when the field does not parse.
     */
    private static final int DEFAULT_INTERVAL_IN_SECONDS = 10;
    /**
     * Lower bound enforced by validationPassed: an interval of 4 is rejected and 5 is accepted.
     */
    private static final int MINIMUM_INTERVAL = 5;
    

    /**
     * Used both to initialise the session variable in preInit and as the application key for
     * message lookups in getMessage.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }
    
    /**
     * Walks the rows in table order and, for each ticked row, adds the first original Biquery with
     * an equal rec key. The result therefore follows the order the user set with up/down, not the
     * order passed in. Example: rows [Q3, Q1, Q2] with Q3 and Q2 ticked give [Q3, Q2]. If anything
     * throws, the error is logged and shown, and the matches collected so far are returned.
     */
    public List<Biquery> getSelectedQueries(){
        List<Biquery> selectedBiqueries = new ArrayList<Biquery>();
        try{
            for(ExtendedBiquery eb : extendedBiqueries){
                if(!eb.isSelected()){
                    continue;
                }
                
                // The break stops at the first equal key, so a duplicated query in the input list
                // is returned only once per ticked row.
                for(Biquery biquery : biqueries){
                    if(biquery.getRecKey().equals(eb.getRecKey())){
                        selectedBiqueries.add(biquery);
                        break;
                    }
                }
            }
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return selectedBiqueries;
    }
    

    /**
     * Returns the field text with both ends trimmed, so "  Sales  " gives "Sales". A blank title
     * is returned as an empty string here; validationPassed is what rejects it before OK closes
     * the dialog.
     */
    public String getShowcaseTitle() {
        try{
            return titleTextField.getText().trim();
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return DEFAULT_SHOWCASE_TITLE;
    }
    
    
    /**
     * Parses the raw field text without trimming, so " 15" or "abc" falls back to 10. After OK,
     * validationPassed has already parsed the same text, so the value returned then is the
     * validated one.
     */
    public int getIntervalInSeconds(){
        try{
            return Integer.parseInt(this.intervalTextField.getText());
        }catch(Throwable t){
            // fall back to the default interval
        }
        return DEFAULT_INTERVAL_IN_SECONDS;
    }

    
    /**
     * Copies the session's org, location, charset and user into applicationHomeVariable. It must
     * run before postInit, which reads the home user and org id from it.
     */
    private void preInit(){
        try{
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * Runs after initComponents because it configures the table, fills the bound row list and
     * wires the combo box, all of which initComponents creates.
     */
    private void postInit(){
        try{
            // Overrides the text set during component creation with the constant, so the two stay
            // in step.
            this.intervalTextField.setText("" + DEFAULT_INTERVAL_IN_SECONDS);
            
            this.extendedBiqueryTable.getTableHeader().setFont(new Font("SanSerif", Font.BOLD, 12));
            this.extendedBiqueryTable.setGridColor(Color.WHITE);
            this.extendedBiqueryTable.setRowHeight(18);
            // Turning cell selection off clears both row and column selection, which switches off
            // the column selection enabled during component creation; row selection is then turned
            // back on by the next line.
            this.extendedBiqueryTable.setCellSelectionEnabled(false);
            this.extendedBiqueryTable.setRowSelectionAllowed(true);
            this.extendedBiqueryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            this.extendedBiqueryTable.getTableHeader().setReorderingAllowed(false);
            
            // With no sorter, a view row index equals the index in extendedBiqueries, which move
            // relies on when it indexes the list with getSelectedRow.
            this.extendedBiqueryTable.setRowSorter(null);
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);

            // A null or empty input list leaves the table with no rows.
            if(this.biqueries == null || this.biqueries.size() == 0){
                // Do nothing.
            }else{
                for(Biquery biquery : this.biqueries){
                    ExtendedBiquery eb = new ExtendedBiquery();

                    // Only queries of type 'B' become rows. Other types are never shown, so
                    // getSelectedQueries can never return them.
                    if(new Character('B').equals(biquery.getType())){
                        eb.setRecKey(biquery.getRecKey());
                        eb.setName(biquery.getName());
                        // Adding to the observable list is what makes the row appear in the bound
                        // table.
                        this.extendedBiqueries.add(eb);
                    }
                }
            }
            // Escape acts like Cancel while focus is anywhere inside mainPanel.
            this.mainPanel.registerKeyboardAction(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JPanel.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

            // Renders a Showcase by its title rather than its toString. The placeholder's title is
            // a single space, so it shows as a blank entry.
            this.showcaseComboBox.setRenderer(new DefaultListCellRenderer(){
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus){
                    Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

                    if(!(value instanceof Showcase)){
                        return component;
                    }
                    ((JLabel) component).setText(((Showcase) value).getTitle());
                    return component;
                }
            });
            
            // On a selection change the combo box first reports the old item as DESELECTED, which
            // clears the shared and select-all boxes. It then reports the new item as SELECTED,
            // which copies the showcase's title, interval and shared state into the fields and
            // re-ticks the rows from its stored queries.
            this.showcaseComboBox.addItemListener(new ItemListener(){
                public void itemStateChanged(ItemEvent event){
                    if(ItemEvent.DESELECTED == event.getStateChange()){
                        sharedCheckBox.setSelected(false);
                        selectAllCheckBox.setSelected(false);
                        return;
                    }
                    
                    if(!(event.getItem() instanceof Showcase)){
                        return;
                    }
                    
                    Showcase showcase = (Showcase) event.getItem();
                    // For the placeholder this writes a single-space title and an interval of 10.
                    titleTextField.setText(showcase.getTitle());
                    intervalTextField.setText(showcase.getInterval() + "");
                    // Shared is ticked only for a stored showcase (non-null rec key) whose org id
                    // is null or blank. The placeholder has no rec key, so it is always unticked.
                    sharedCheckBox.setSelected(showcase.getRecKey() != null && (showcase.getOrgId() == null || showcase.getOrgId().trim().length() == 0));
                    
                    // Loads the stored query links of the chosen showcase; for the placeholder the
                    // key parameter is null.
                    List<ShowcaseQuery> showcaseQueries = EpbApplicationUtility.getEntityBeanResultList(
                            ShowcaseQuery.class,
                            "SELECT * FROM SHOWCASE_QUERY WHERE MAS_REC_KEY = ? ",
                            Arrays.asList(new Object[]{showcase.getRecKey()})
                    );
                    
                    // Keys are compared as text, so keys of different numeric types still match
                    // when they print alike. Each matched link is removed from the list, so one
                    // link can tick at most one row. Only the ticks change; the row order is not
                    // rearranged to the showcase's order.
                    for(ExtendedBiquery eb : extendedBiqueries){
                        boolean matchFound = false;
                        
                        for(Iterator<ShowcaseQuery> iterator = showcaseQueries.iterator(); iterator.hasNext();){
                            ShowcaseQuery sq = iterator.next();
                            
                            if(("" +eb.getRecKey()).equals("" + sq.getRefRecKey())){
                                matchFound = true;
                                iterator.remove();
                                break;
                            }
                        }
                        
                        // Rows without a matching link are unticked, so ticks from the previously
                        // chosen showcase never carry over.
                        eb.setSelected(matchFound);
                    }
                }
            });


            // The item listener is already attached, so when the placeholder is added to the empty
            // box and becomes the selected item, the listener fires. That fills the title with a
            // space and the interval with 10.
            this.loadShowcases();

            
            // Non-administrators cannot change the shared flag. The box still shows the chosen
            // showcase's state because the listener sets it.
            if(!EpbCommonQueryUtility.isAdmin(this.applicationHomeVariable.getHomeUserId())){
                this.sharedCheckBox.setEnabled(false);
            }
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * Rebuilds the combo box: first a placeholder with no rec key, then the showcases whose org id
     * is null, blank or the home org, ordered by title. Clearing the box deselects the current
     * item, so the listener clears the shared and select-all boxes; adding the placeholder then
     * selects it.
     */
    private void loadShowcases(){
        try{
            this.showcaseComboBox.removeAllItems();
            // The placeholder has no rec key, so delete refuses it and the item listener treats it
            // as an unsaved showcase.
            Showcase dummy = new Showcase();
            dummy.setTitle(" ");
            dummy.setInterval(DEFAULT_INTERVAL_IN_SECONDS);
            this.showcaseComboBox.addItem(dummy);

            List<Showcase> showcases = EpbApplicationUtility.getEntityBeanResultList(
                    Showcase.class,
                    "SELECT * FROM SHOWCASE WHERE ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? ORDER BY TITLE",
                    Arrays.asList(new Object[]{this.applicationHomeVariable.getHomeOrgId()})
                    );
            
            for(Showcase showcase : showcases){
                this.showcaseComboBox.addItem(showcase);
            }
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Looks up the text for a mark by charset, application code and this class's name, passing the
     * default along. If the lookup throws, including when it yields no message object, the error
     * is logged and shown and the default text is returned.
     */
    private String getMessage(String mark, String defaultMessage){
        try{
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getName(), mark, defaultMessage, null);
            return epMsg.getMsg();
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return defaultMessage;
        }
    }
    
    
    /**
     * Checks in a fixed order, and the first failure shows its message and returns false: at least
     * one ticked query, a non-blank title, an interval that parses as an integer, and an interval
     * of at least 5. Example: the interval "abc" gives the valid-number message, "3" gives the
     * minimum message, and "5" passes. Both Save and OK call this. Any unexpected error also
     * yields false.
     */
    private boolean validationPassed(){
        try{
            if(this.getSelectedQueries().size() == 0){
                JOptionPane.showMessageDialog(this, this.getMessage("MSG_ID_2", "Please select some queies"), null, JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            
            
            if(this.titleTextField.getText() == null || this.titleTextField.getText().trim().length() == 0){
                JOptionPane.showMessageDialog(this, this.getMessage("MSG_ID_5", "Please give a suitable title"), null, JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            
            
            
            int interval;
            
            try{
               // The text is parsed untrimmed, so " 8" is reported as invalid rather than
               // accepted.
               interval = Integer.parseInt(this.intervalTextField.getText());
            }catch(Throwable t){
                JOptionPane.showMessageDialog(this, this.getMessage("MSG_ID_3", "Please give a valid number"), null, JOptionPane.INFORMATION_MESSAGE);
                this.intervalTextField.requestFocusInWindow();
                return false;
            }
            
            if(interval < MINIMUM_INTERVAL){
                // The default text ends with the minimum, e.g. "Please give a larger number. The
                // minimum is 5".
                JOptionPane.showMessageDialog(this, this.getMessage("MSG_ID_4", "Please give a larger number. The minimum is " + MINIMUM_INTERVAL), null, JOptionPane.INFORMATION_MESSAGE);
                this.intervalTextField.requestFocusInWindow();
                return false;
            }
            
            return true;
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
        return false;
    }
    
    
    /**
     * Swaps the selected row with its neighbour above or below, directly in the bound list, and
     * the table follows. Example: with row 2 selected, moving up gives a target of 1; the two
     * entries swap and row 1 becomes selected. Pressing up on row 0 gives a target of -1, which is
     * ignored without a message.
     */
    private void move(boolean up){
        try{
            int currentRow = this.extendedBiqueryTable.getSelectedRow(); 
            
            if(currentRow == -1){
                JOptionPane.showMessageDialog(this, this.getMessage("MSG_ID_1", "Please select a query to move"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            int toRow = up? currentRow - 1: currentRow + 1;
            int rowCount = this.extendedBiqueryTable.getRowCount();

            
            // A move past either end is dropped without a message; only having no selected row
            // triggers one.
            if(toRow < 0 || toRow >= rowCount){
                return;
            }
            
            // Both entries are read before either set, so the swap does not lose one of them.
            ExtendedBiquery currentExtendedBiquery = this.extendedBiqueries.get(currentRow);
            ExtendedBiquery toExtendedBiquery = this.extendedBiqueries.get(toRow);
            
            this.extendedBiqueries.set(toRow, currentExtendedBiquery);
            this.extendedBiqueries.set(currentRow, toExtendedBiquery);
            // Re-selecting the target row keeps the moved query selected, so repeated presses keep
            // moving the same item.
            this.extendedBiqueryTable.getSelectionModel().setSelectionInterval(toRow, toRow);
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * Sets every row's tick to the checkbox state. Ticking rows one by one does not update this
     * checkbox, and changing the showcase unticks it through the item listener.
     */
    private void doSelectAllCheckBoxActionPerformed(){
        try{
            for(ExtendedBiquery eb : this.extendedBiqueries){
                eb.setSelected(selectAllCheckBox.isSelected());
            }
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * After validation, opens the save dialog with the chosen combo item (possibly the
     * placeholder), the title as typed, the interval, the shared flag and the ticked queries in
     * row order. If that dialog reports a saved showcase, the list is reloaded and the matching
     * entry is reselected. Reselecting fires the item listener, which refreshes the fields and
     * ticks from the stored record.
     */
    private void doSaveButtonActionPerformed(){
        try{
            if(!this.validationPassed()){
                return;
            }
            
            Showcase selectedShowcase = (Showcase) this.showcaseComboBox.getSelectedItem();
            
            
            SaveShowcaseDialog saveShowcaseDialog = new SaveShowcaseDialog(
                    this.applicationHomeVariable,
                    selectedShowcase,
                    this.titleTextField.getText(),
                    Integer.parseInt(this.intervalTextField.getText().trim()), 
                    this.sharedCheckBox.isSelected(), 
                    this.getSelectedQueries()
                    );
            
            saveShowcaseDialog.setLocationRelativeTo(null);
            saveShowcaseDialog.setVisible(true);
            
            // The result is read once setVisible returns; a null result means nothing was saved.
            Showcase savedShowcase = saveShowcaseDialog.getSavedShowcase();
            
            if(savedShowcase == null){
                return;
            }
            
            // Reloading first reselects the placeholder, which resets the fields until the saved
            // entry is selected below.
            this.loadShowcases();
            
            for(int i = 0; i < this.showcaseComboBox.getItemCount(); i ++){
                Object item = this.showcaseComboBox.getItemAt(i);
                
                if(!(item instanceof Showcase)){
                    continue;
                }
                
                // Keys are compared as text so that keys match even when their numeric types
                // differ; the first match is selected and the method stops.
                if(("" + ((Showcase) item).getRecKey()).equals("" + savedShowcase.getRecKey())){
                    this.showcaseComboBox.setSelectedItem(item);
                    return;
                }
            }
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Deletes the chosen stored showcase after a yes/no confirmation. The showcase and its query
     * links are removed together, and on success the entry is dropped from the combo box. A sync
     * queue record is then built with two delete entries, one for SHOWCASE and one for
     * SHOWCASE_QUERY, both keyed by the showcase's rec key, and persisted. If persisting fails,
     * only a message is shown; the local removal stands.
     */
    private void doDeleteButtonActionPerformed(){
        try{
            Showcase showcase = (Showcase) this.showcaseComboBox.getSelectedItem();
            
            // The placeholder has a null rec key, so it lands here and cannot be deleted.
            if(showcase == null || showcase.getRecKey() == null){
                JOptionPane.showMessageDialog(this, this.getMessage("MSG_ID_6", "Please select a showcase to delete"), null, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            int decision = JOptionPane.showConfirmDialog(
                    this, 
                    this.getMessage("MSG_ID_7", "Do you want to delete the following showcase?\n" + showcase.getTitle()), 
                    null, 
                    JOptionPane.YES_NO_OPTION, 
                    JOptionPane.QUESTION_MESSAGE
                    );
            
            
            if(JOptionPane.YES_OPTION != decision){
                return;
            }
            
            List<ShowcaseQuery> showcaseQueries = EpbApplicationUtility.getEntityBeanResultList(
                    ShowcaseQuery.class,
                    "SELECT * FROM SHOWCASE_QUERY WHERE MAS_REC_KEY = ? ",
                    Arrays.asList(new Object[]{showcase.getRecKey()})
            );
            
            // The list is untyped because it mixes the showcase and its links; the showcase goes
            // first, followed by the links.
            List entities = new ArrayList();
            entities.add(showcase);
            entities.addAll(showcaseQueries);
            
            // When removal fails, the method returns before touching the combo box or building the
            // sync record.
            if(!EpbApplicationUtility.removeEntityBeanWithRecKey(entities)){
                return;
            }

            // Removing the selected item makes the combo box select another entry, which fires the
            // item listener and refreshes the fields.
            this.showcaseComboBox.removeItem(showcase);
            
            // Preparing data for sync
            SysTransQueueMas sysTransQueueMas  = new SysTransQueueMas();
            List<SysTransQueueDelete> sysTransQueueDeletes = new ArrayList<SysTransQueueDelete>();
            
            sysTransQueueMas.setAppCode(this.applicationHomeVariable.getHomeAppCode());
            sysTransQueueMas.setCreateTime(new Date());
            sysTransQueueMas.setLocId(this.applicationHomeVariable.getHomeLocId());
            sysTransQueueMas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
            // The decimal key is converted with toBigInteger, which drops any fraction; the old
            // and new keys are set equal.
            sysTransQueueMas.setRecKeyOld(showcase.getRecKey().toBigInteger());
            sysTransQueueMas.setRecKeyNew(sysTransQueueMas.getRecKeyOld());
            sysTransQueueMas.setRecTable("SHOWCASE");
            sysTransQueueMas.setStatus('A');
            sysTransQueueMas.setDelAftTrans(new Character('N'));
            sysTransQueueMas.setUserId(this.applicationHomeVariable.getHomeUserId());
                    
            SysTransQueueDelete sysTransQueueDelete = new SysTransQueueDelete();
            sysTransQueueDelete.setCreateTime(new Date());
            // The first delete entry covers the SHOWCASE table with main flag "N"; the second,
            // below, covers SHOWCASE_QUERY with "Y". Both entries point back to the same master
            // record.
            sysTransQueueDelete.setMainFlg("N");
            sysTransQueueDelete.setMasRecKey(sysTransQueueMas);
            sysTransQueueDelete.setRecKeyOld(showcase.getRecKey().toBigInteger());
            sysTransQueueDelete.setRecKeyNew(sysTransQueueDelete.getRecKeyOld());
            sysTransQueueDelete.setRecTable("SHOWCASE");
            sysTransQueueDeletes.add(sysTransQueueDelete);
            
            sysTransQueueDelete = new SysTransQueueDelete();
            sysTransQueueDelete.setCreateTime(new Date());
            sysTransQueueDelete.setMainFlg("Y");
            sysTransQueueDelete.setMasRecKey(sysTransQueueMas);
            sysTransQueueDelete.setRecKeyOld(showcase.getRecKey().toBigInteger());
            sysTransQueueDelete.setRecKeyNew(sysTransQueueDelete.getRecKeyOld());
            sysTransQueueDelete.setRecTable("SHOWCASE_QUERY");
            sysTransQueueDeletes.add(sysTransQueueDelete);
            
            // The entries are attached to the master so that the single persist call below
            // receives all three records.
            sysTransQueueMas.setSysTransQueueDeleteCollection(sysTransQueueDeletes);
            
            // Only the master is passed to the persist call.
            if(!EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(new Object[]{sysTransQueueMas}))){
                JOptionPane.showMessageDialog(this, this.getMessage("MSG_ID_8", "Error removing from server (data preparation)"), null, JOptionPane.ERROR_MESSAGE);
            }
            
            

        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * Closes the dialog with cancelled set to false only after validation passes, so the getters
     * then return validated values.
     */
    private void doOkButtonActionPerformed(){
        try{
            if(!this.validationPassed()){
                return;
            }
            this.cancelled = false;
            this.dispose();
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * Reached from the Cancel button, the Escape key and the window's close box. Each path marks
     * the dialog as cancelled before disposing it.
     */
    private void doCancelButtonActionPerformed(){
        this.cancelled = true;
        this.dispose();
    }
    

    /**
     * Holds the session details that preInit fills. postInit, loadShowcases, getMessage and the
     * save and delete actions all read it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Renderer set on the first table column in initComponents; the renderer below is set on the
     * other two.
     */
    private final RowNumberTableCellRenderer rowNumberTableCellRenderer = new RowNumberTableCellRenderer();
    private final StripeTableCellRenderer stripeTableCellRenderer = new StripeTableCellRenderer();
    
    
    /**
     * The queries passed in. getSelectedQueries returns elements of this list, not the row
     * wrappers.
     */
    private final List<Biquery> biqueries;
    /**
     * False until OK or Cancel runs. OK sets it to false and every cancel path sets it to true.
     */
    private boolean cancelled;
    public JButton cancelButton;
    public JButton deleteButton;
    public JButton downButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    /**
     * Observable list created in initComponents and bound read-write to the table. Its order is
     * the table's row order.
     */
    private List<ExtendedBiquery> extendedBiqueries;
    public JTable extendedBiqueryTable;
    public JLabel intervalLabel;
    public JTextField intervalTextField;
    private JSeparator jSeparator1;
    public JPanel mainPanel;
    public JButton okButton;
    public JButton saveButton;
    public JScrollPane scrollPane;
    public JCheckBox selectAllCheckBox;
    public JCheckBox sharedCheckBox;
    /**
     * Holds the placeholder followed by the loaded Showcase entities.
     */
    private JComboBox showcaseComboBox;
    public JLabel titleLabel;
    public JTextField titleTextField;
    public JButton upButton;
    private BindingGroup bindingGroup;
    
    /**
     * The dialog is modal over the shell frame. The list is stored first because postInit reads
     * it, and preInit, initComponents and postInit must run in that order.
     */
    public ShowcaseQuerySelectionDialog(List<Biquery> biqueries){
        super(EpbSharedObjects.getShellFrame(), true);
        this.biqueries = biqueries;
        this.preInit();
        initComponents();
        this.postInit();
    }
    
    
    /**
     * Read by the caller after the dialog closes to tell OK from Cancel.
     */
    public boolean isCancelled(){
        return this.cancelled;
    }

    /**
     * Creates the widgets and binds the row list to three table columns. The first shows the rec
     * key and is read-only. The second shows the selected flag as an editable Boolean, so ticking
     * writes back to the row. The third shows the name and is read-only. It then lays out the
     * panel and packs the dialog.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // An observable list, so adding rows and the swaps in move are reflected in the bound
        // table.
        extendedBiqueries = org.jdesktop.observablecollections.ObservableCollections.observableList(new ArrayList());
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        selectAllCheckBox = new javax.swing.JCheckBox();
        upButton = new javax.swing.JButton();
        downButton = new javax.swing.JButton();
        scrollPane = new javax.swing.JScrollPane();
        extendedBiqueryTable = new javax.swing.JTable();
        showcaseComboBox = new javax.swing.JComboBox<Showcase>();
        saveButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        titleLabel = new javax.swing.JLabel();
        titleTextField = new javax.swing.JTextField();
        sharedCheckBox = new javax.swing.JCheckBox();
        intervalLabel = new javax.swing.JLabel();
        intervalTextField = new javax.swing.JTextField();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();

        // With closing set to do nothing, the window-closing handler below is the only close path,
        // and it routes through cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Select Queries");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setName("mainPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        selectAllCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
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

        extendedBiqueryTable.setColumnSelectionAllowed(true);
        extendedBiqueryTable.setName("extendedBiqueryTable"); // NOI18N
        extendedBiqueryTable.getTableHeader().setReorderingAllowed(false);

        // Read-write binding, so a tick toggled in the table is stored in that row's selected
        // property, which getSelectedQueries reads.
        org.jdesktop.swingbinding.JTableBinding binding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, extendedBiqueries, extendedBiqueryTable);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = binding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${recKey}"));
        columnBinding.setColumnName("");
        columnBinding.setColumnClass(java.math.BigDecimal.class);
        columnBinding.setEditable(false);
        // The selected column is the only column left editable; the other two are set to
        // non-editable.
        columnBinding = binding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${selected}"));
        columnBinding.setColumnName("");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = binding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(binding);

        binding.bind();
        scrollPane.setViewportView(extendedBiqueryTable);
        extendedBiqueryTable.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Column 0 is held at exactly 40 pixels and column 1 at 23, leaving the rest of the width
        // to the name column.
        extendedBiqueryTable.getColumnModel().getColumn(0).setMinWidth(40);
        extendedBiqueryTable.getColumnModel().getColumn(0).setPreferredWidth(40);
        extendedBiqueryTable.getColumnModel().getColumn(0).setMaxWidth(40);
        extendedBiqueryTable.getColumnModel().getColumn(0).setCellRenderer(rowNumberTableCellRenderer);
        extendedBiqueryTable.getColumnModel().getColumn(1).setMinWidth(23);
        extendedBiqueryTable.getColumnModel().getColumn(1).setPreferredWidth(23);
        extendedBiqueryTable.getColumnModel().getColumn(1).setMaxWidth(23);
        extendedBiqueryTable.getColumnModel().getColumn(1).setCellRenderer(stripeTableCellRenderer);
        extendedBiqueryTable.getColumnModel().getColumn(2).setCellRenderer(stripeTableCellRenderer);

        showcaseComboBox.setName("showcaseComboBox"); // NOI18N

        saveButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        saveButton.setText("Save");
        saveButton.setName("saveButton"); // NOI18N
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        deleteButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        deleteButton.setText("Delete");
        deleteButton.setName("deleteButton"); // NOI18N
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        titleLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        titleLabel.setText("Showcase Title:");
        titleLabel.setName("titleLabel"); // NOI18N

        titleTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        titleTextField.setName("titleTextField"); // NOI18N

        sharedCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
        sharedCheckBox.setText("Shared");
        sharedCheckBox.setToolTipText("Function available to Administrators only");
        sharedCheckBox.setName("sharedCheckBox"); // NOI18N

        intervalLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        intervalLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        intervalLabel.setText("Interval (sec):");
        intervalLabel.setName("intervalLabel"); // NOI18N

        intervalTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        intervalTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        // Replaced by postInit with the default interval constant.
        intervalTextField.setText("10");
        intervalTextField.setName("intervalTextField"); // NOI18N

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.setName("okButton"); // NOI18N
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setName("cancelButton"); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        dualLabel2.setName("dualLabel2"); // NOI18N

        jSeparator1.setName("jSeparator1"); // NOI18N

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addComponent(intervalLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(intervalTextField, GroupLayout.DEFAULT_SIZE, 82, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton))
                    .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addComponent(titleLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(titleTextField, GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(sharedCheckBox, GroupLayout.Alignment.TRAILING)
                    .addComponent(cancelButton, GroupLayout.Alignment.TRAILING))
                .addContainerGap())
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectAllCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 212, Short.MAX_VALUE)
                .addComponent(upButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(downButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jSeparator1, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(showcaseComboBox, 0, 176, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(saveButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton)
                .addContainerGap())
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
        );

        // Gives the four buttons and the shared box one common width, and the two labels another.
        mainPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, deleteButton, okButton, saveButton, sharedCheckBox});

        mainPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {intervalLabel, titleLabel});

        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(selectAllCheckBox)
                    .addComponent(downButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(upButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 312, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(showcaseComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saveButton)
                    .addComponent(deleteButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(titleTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(titleLabel)
                    .addComponent(sharedCheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton)
                    .addComponent(intervalTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(intervalLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE))
        );

        mainPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {saveButton, showcaseComboBox});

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
        // Binds every binding in the group, which includes the table binding already bound above.
        bindingGroup.bind();

        pack();
    }//GEN-END:initComponents

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        this.doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        this.doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        this.doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void selectAllCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectAllCheckBoxActionPerformed
        this.doSelectAllCheckBoxActionPerformed();
    }//GEN-LAST:event_selectAllCheckBoxActionPerformed

    /**
     * The up and down buttons share move, which differs only in the direction flag.
     */
    private void upButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_upButtonActionPerformed
        this.move(true);
    }//GEN-LAST:event_upButtonActionPerformed

    private void downButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_downButtonActionPerformed
        this.move(false);
    }//GEN-LAST:event_downButtonActionPerformed

    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveButtonActionPerformed
        this.doSaveButtonActionPerformed();
    }//GEN-LAST:event_saveButtonActionPerformed

    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        this.doDeleteButtonActionPerformed();
    }//GEN-LAST:event_deleteButtonActionPerformed
    /**
     * Launches the dialog with three type 'B' queries keyed 1 to 3, under the system look and
     * feel.
     */
    public static void main(String[] args) throws Throwable{
        javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        List<Biquery> biqueries = new ArrayList<Biquery>();
        Biquery biquery;
        biquery = new Biquery(new BigDecimal(1));
        biquery.setName("Query 1");
        biquery.setType(new Character('B'));
        biqueries.add(biquery);
        biquery= new Biquery(new BigDecimal(2));
        biquery.setName("Query 2");
        biquery.setType(new Character('B'));
        biqueries.add(biquery);
        biquery = new Biquery(new BigDecimal(3));
        biquery.setName("Query 3");
        biquery.setType(new Character('B'));
        biqueries.add(biquery);
        ShowcaseQuerySelectionDialog showcaseQuerySelectionDialog = new ShowcaseQuerySelectionDialog(biqueries);
        showcaseQuerySelectionDialog.setLocationRelativeTo(null);
        showcaseQuerySelectionDialog.setVisible(true);
    }

}
