/*
 * Searches master rows of the POS_MC_MAS table by document id range, date range, status, location
 * and user, lists them in an upper table and loads the matching POS_MC_HEAD lines into a lower
 * table on request. The constructor runs preInit, initComponents and postInit in that order: the
 * first fills the shared ApplicationHomeVariable, the second builds the widgets with empty
 * placeholder table models, and the third puts both tables on EpbTableModel instances and wires
 * listeners. New, edit and view hand a record key, an editable flag and the list of loaded keys to
 * the POSRDISCN application, while the two assign buttons pass the selected record as a PosMcMas
 * entity to SHOPCAM or SHOPDISC. When setParameters passes SELECTING as true, the frame becomes a
 * picker whose Select button stores the chosen row in the output map and disposes the enclosing
 * window.
 */
package com.solrolin.app.posrdisc.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcMas;
import com.solrolin.app.posrdisc.internal.PosMcMasRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.DocumentFunctionTableMenu;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Implements EpbApplication so the host can push parameters and home values in, read outputs back
 * and embed the frame through getApplicationView. Each action method catches Throwable, logs it at
 * the global logging level and shows it with EpbExceptionMessenger, so no failure propagates out
 * of a Swing listener.
 */
public class POSRDISC extends JInternalFrame implements EpbApplication {
    
    /**
     * Parameter key read as a Boolean by postSetParameters; true turns on picker mode. preInit
     * stores it with a null value so the key is present before any caller sets it.
     */
    public static final String PARAMETER_SELECTING = "SELECTING";
    /**
     * Parameter key whose String value replaces the home location id when picker mode starts;
     * preInit seeds it with null as well.
     */
    public static final String PARAMETER_SELECTING_LOCATION = "SELECTING_LOCATION";
    /**
     * Output key under which doSelectButtonActionPerformed stores the column-to-value map of the
     * chosen master row.
     */
    public static final String OUTPUT_SELECTED_ENTITY = "SELECTED_ENTITY";
    /**
     * Message texts that pair with the keys MSG_ID_1, MSG_ID_2, MSG_ID_3 and MSG_ID_6;
     * getModelIndex, doNew, doEdit and doPrint look those keys up through
     * EpbCommonQueryUtility.getMessage and pass the same wording as the default argument.
     */
    public static final String MSG_ID_1 = "Please select a record";
    public static final String MSG_ID_2 = "You don't have privilege to create new document";
    public static final String MSG_ID_3 = "You don't have privilege to edit document";
    public static final String MSG_ID_6 = "Do you want to print all document in Windows?";
    
    /**
     * Fixed code that preInit stores as the home app code and that doPrint uses for its message
     * lookup; queries, the DEFDATE setting, access control and the launched editor all use
     * POSRDISCN instead.
     */
    public String getAppCode() {
        return "POSRDISC";
    }
    
    /**
     * Copies the caller's entries into parameterMap and applies them straight away. Because the
     * constructor has already run postInit, postSetParameters can change widgets that exist, which
     * is why picker mode is switched on through this call and not through the constructor.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }
    
    /**
     * Copies into the existing final field. Later reads such as privilege checks and query
     * building see the new values, but the strings registered on the table models and LOV buttons
     * in postInit were read before this call and keep the earlier values.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    /**
     * Returns the frame itself, so the host places this JInternalFrame as it is.
     */
    public Container getApplicationView() {
        return this;
    }
    
    /**
     * Returns the live outputMap, not a copy; it stays empty until Select is pressed, and each
     * selection clears it before storing the new row.
     */
    public Map<String, Object> getOutputs() {
        return outputMap;
    }
    
    /**
     * Runs before initComponents, so it may use only fields that have initializers. It loads
     * organisation, location, charset and user from EpbSharedObjects, stores this screen's app
     * code, sets the title, and seeds both picker keys with null.
     */
    private void preInit() {
        applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
        applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
        EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
        parameterMap.put(PARAMETER_SELECTING, null);
        parameterMap.put(PARAMETER_SELECTING_LOCATION, null);
    }
    
    /**
     * Runs after initComponents because each step configures a widget created there. The whole
     * body shares one try block, so a failure at any step skips the steps after it while
     * construction still finishes.
     */
    private void postInit() {
        try {
            // Installs the EpbTableModel that each later cast of posMcMasTable.getModel() in this
            // class relies on; the toolbar is registered with that same model so its buttons work
            // on the loaded rows.
            EpbTableModel.intrudeTableWithOnlineDataModel(posMcMasTable);
            posMcMasEpbTableToolBar.registerEpbTableModel((EpbTableModel) posMcMasTable.getModel());
            ((EpbTableModel) posMcMasTable.getModel()).registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            ((EpbTableModel) posMcMasTable.getModel()).registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            ((EpbTableModel) posMcMasTable.getModel()).registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            ((EpbTableModel) posMcMasTable.getModel()).registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            ((EpbTableModel) posMcMasTable.getModel()).registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            ((EpbTableModel) posMcMasTable.getModel()).registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("POS_MC_MAS", "STATUS_FLG"));
            ((EpbTableModel) posMcMasTable.getModel()).registerRenderingConvertor("USER_NAME", posMcMasRenderingConvertor);
            ((EpbTableModel) posMcMasTable.getModel()).registerRenderingConvertor("EMP_NAME", posMcMasRenderingConvertor);
            ((EpbTableModel) posMcMasTable.getModel()).registerRenderingConvertor("MC_NAME", posMcMasRenderingConvertor);
            ((EpbTableModel) posMcMasTable.getModel()).registerRenderingConvertor("MCGRP_NAME", posMcMasRenderingConvertor);
            ((EpbTableModel) posMcMasTable.getModel()).registerRenderingConvertor("PM_NAME", posMcMasRenderingConvertor);
            
            
            // Same setup for the lower table that refreshDetails fills: session parameters are
            // registered here, and its column convertors follow below.
            EpbTableModel.intrudeTableWithOnlineDataModel(posMcHeadTable);
            posMcHeadEpbTableToolBar.registerEpbTableModel((EpbTableModel) posMcHeadTable.getModel());
            ((EpbTableModel) posMcHeadTable.getModel()).registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            ((EpbTableModel) posMcHeadTable.getModel()).registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            ((EpbTableModel) posMcHeadTable.getModel()).registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            ((EpbTableModel) posMcHeadTable.getModel()).registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            ((EpbTableModel) posMcHeadTable.getModel()).registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            
            // The four formatter instances are shared by the columns of both tables; the
            // line-number formatter is also used for key and count columns such as REC_KEY,
            // RECURE_DAYS_AFT_EXP and MAX_PROMOTION.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            
            ((EpbTableModel) posMcMasTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) posMcMasTable.getModel()).registerRenderingConvertor("DATE_FROM", dateFormattingRenderingConvertor);
            ((EpbTableModel) posMcMasTable.getModel()).registerRenderingConvertor("DATE_TO", dateFormattingRenderingConvertor);
            ((EpbTableModel) posMcMasTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) posMcMasTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            
            ((EpbTableModel) posMcMasTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posMcMasTable.getModel()).registerRenderingConvertor("RECURE_DAYS_AFT_EXP", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) posMcMasTable.getModel()).registerRenderingConvertor("MAX_PROMOTION", lineNumberFormattingRenderingConvertor);
            
            // Lower-table convertors: EACH_FLG is shown through the POS_MC_HEAD system constants,
            // the key and count columns through the line-number formatter, and TOTAL_AMT and
            // DISC_AMT through the amount formatter.
            EpbTableModel epbTableModel = (EpbTableModel) posMcHeadTable.getModel();
            epbTableModel.registerRenderingConvertor("EACH_FLG", new SystemConstantRenderingConvertor("POS_MC_HEAD", "EACH_FLG"));
            epbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TOTAL_AMT", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DISC_AMT", amountFormattingRenderingConvertor);
            
            // CHK_FLG comes from the NULL AS CHK_FLG entry in getSelectClauseColumnNames, so the
            // database supplies no value for it; the column is made editable with a JCheckBox
            // editor so rows can be ticked in place.
            final EpbTableModel epbMasTableModel = (EpbTableModel) posMcMasTable.getModel();
            epbMasTableModel.setColumnEditable("CHK_FLG", true);
            epbMasTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            // Listener on the master data model; only the work-done event carries code.
            epbMasTableModel.getDataModel().addDataModelListener(
                    new DataModelListener() {
                        public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                        }
                        
                        public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                        }
                        
                        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                        }
                        
                        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                        }
                        
                        // After each load of the master model finishes, CHK_FLG of every row is
                        // set to true, one setRow call per row, so each fresh result starts fully
                        // ticked whatever the Select All box shows. Example: a query returning 3
                        // rows leads to 3 reads and 3 setRow calls.
                        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                            try {
                                for (int i = 0; i < epbMasTableModel.getRowCount(); i++) {
                                    Map<String, Object> columnToValueMapping = epbMasTableModel.getColumnToValueMapping(i);
                                    columnToValueMapping.put("CHK_FLG", true);
                                    epbMasTableModel.setRow(i, columnToValueMapping);
                                }
                            } catch (Throwable throwable) {
                                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                                EpbExceptionMessenger.showExceptionMessage(throwable);
                            }
                        }
                    }
            );
            // Ticks Select All to match the all-ticked state that the work-done listener gives
            // each load.
            selectionCheckBox.setSelected(true);
            // The location LOV is scoped by charset, home location, organisation and the home user
            // passed as para id; the user LOV gets the same scope without a para id.
            locIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            locIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            locIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            locIdLovButton.setSpecifiedParaId(applicationHomeVariable.getHomeUserId());
            userIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            userIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            userIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            statusFlgSystemConstantComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            // Pre-fills the location and user filters with the home values, so a query before any
            // edit is narrowed to the home location and user; the bindings set up in
            // initComponents derive the name fields from these ids.
            locIdTextField.setText(applicationHomeVariable.getHomeLocId());
            userIdTextField.setText(applicationHomeVariable.getHomeUserId());
            
            // DEFDATE is read under the app code POSRDISCN from a copy, so this frame's own home
            // variable keeps POSRDISC. A sets date-from to today, B sets date-to to today, C sets
            // both, D clears both; any other value, null included, leaves the pickers unchanged.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("POSRDISCN");
            String defdate = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
            if ("A".equals(defdate)) {
                dateFromDatePicker.setDate(new java.util.Date());
            }
            if ("B".equals(defdate)) {
                dateToDatePicker.setDate(new java.util.Date());
            }
            if ("C".equals(defdate)) {
                dateFromDatePicker.setDate(new java.util.Date());
                dateToDatePicker.setDate(new java.util.Date());
            }
            if ("D".equals(defdate)) {
                dateFromDatePicker.setDate(null);
                dateToDatePicker.setDate(null);
            }
            
            // The title is set again now that the home variable is complete, then the popup menu,
            // listeners, the location validator, per-user UI properties, script generation and
            // split-pane styling are added.
            EpbApplicationUtility.setApplicationTitle(this,applicationHomeVariable);
            customizeUI();
            setupListeners();
            setupInputVerifiers();
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            EpbApplicationUtility.customizeSplitPane(splitPane);
            // Binds the query hot key on mainPanel to the same work as queryButton; passing null
            // is harmless because doQueryButtonActionPerformed never reads its argument.
            EpbFunctionProvider.provideQueryHotKey(this, mainPanel, queryButton, new QueryHotKeyExecutor() {
                public void executeQuery() {
                    doQueryButtonActionPerformed(null);
                }                
            });
        }
        catch (Throwable throwable) {
            // Logs and shows any setup failure instead of rethrowing it, so the frame is still
            // returned to the caller.
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Ties locIdTextField to the list behind locIdLovButton through EpbFunctionProvider, so typed
     * location ids are checked against that list.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(locIdTextField, locIdLovButton);
    }

    /**
     * Acts only when SELECTING holds Boolean.TRUE; null or false leaves the normal browse screen.
     * A value of another type fails the cast and ends up in the catch.
     */
    private void postSetParameters() {
        try {
            Boolean copying = (Boolean) parameterMap.get(PARAMETER_SELECTING);
            if (copying != null && copying) {
                // Every mouse listener whose class name contains "com.solrolin." is removed. That
                // covers the DocumentFunctionTableMenu added in customizeUI and this class's own
                // double-click handler, whose anonymous class also lives in that package. A double
                // click therefore no longer opens the view. Swing's own listeners stay.
                MouseListener[] mouseListeners = posMcMasTable.getMouseListeners();
                for (MouseListener mouseListener : mouseListeners) {
                    if (mouseListener.getClass().getName().contains("com.solrolin.")) {
                        posMcMasTable.removeMouseListener(mouseListener);
                    }
                }
                // In picker mode the Select button appears, the home location becomes the
                // SELECTING_LOCATION value, which may be null when that key is absent, and the
                // date, location and user filters are emptied so the first query is not narrowed
                // by the values that postInit pre-filled.
                selectButton.setVisible(true);
                String locId = (String) parameterMap.get(PARAMETER_SELECTING_LOCATION);
                applicationHomeVariable.setHomeLocId(locId);
                dateFromDatePicker.setDate(null);
                dateToDatePicker.setDate(null);
                locIdTextField.setText(null);
                userIdTextField.setText(null);
                // The status combo is set to the Character E; doQueryButtonActionPerformed takes
                // the first character of the selected item's text for its STATUS_FLG filter.
                statusFlgSystemConstantComboBox.setSelectedItem(new Character('E'));
            }
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Hides Select for normal browsing; postSetParameters shows it again when picker mode starts.
     */
    private void customizeUI() {
        try {
            selectButton.setVisible(false);
            // This listener has a "com.solrolin." class name, so picker mode removes it.
            posMcMasTable.addMouseListener(new DocumentFunctionTableMenu("POS_MC_MAS"));
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Called once from postInit. The double-click listener added here belongs to this class's
     * package, so picker mode removes it together with the popup menu.
     */
    private void setupListeners() {
        try {
            posMcMasTable.getSelectionModel().addListSelectionListener(
                    new ListSelectionListener() {
                // Ignores events while the selection is still adjusting, then empties the lower
                // table on each settled change. Lines reload at once only when Auto is ticked;
                // otherwise the user presses Get Line Detail. refreshDetails then loads nothing
                // unless exactly one row is selected.
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ((EpbTableModel) posMcHeadTable.getModel()).cleanUp();
                    if (autoCheckBox.isSelected()) {
                        refreshDetails();
                    }
                }
            });
            // One listener serves both Doc Id fields and rewrites the date and user filters on
            // every insert, removal or attribute change in either field.
            DocumentListener documentListener = new DocumentListener() {
                public void insertUpdate(DocumentEvent e) {
                    action();
                }
                
                public void removeUpdate(DocumentEvent e) {
                    action();
                }
                
                public void changedUpdate(DocumentEvent e) {
                    action();
                }
                
                // Both conditions are tested in turn, so the second overrides the first. Example:
                // docIdTextField holds A1 and docId2TextField is empty; the first block sets
                // date-from to today and clears date-to, then the second clears both dates and the
                // user id. Only when both fields are empty does date-from stay at today.
                private void action() {
                    if (POSRDISC.this.docIdTextField.getText() == null || POSRDISC.this.docIdTextField.getText().length() == 0
                            || POSRDISC.this.docId2TextField.getText() == null || POSRDISC.this.docId2TextField.getText().length() == 0) {
                        POSRDISC.this.dateFromDatePicker.setDate(new java.util.Date());
                        POSRDISC.this.dateToDatePicker.setDate(null);
                    }
                    
                    if ((POSRDISC.this.docIdTextField.getText() != null && POSRDISC.this.docIdTextField.getText().length() != 0)
                            || (POSRDISC.this.docId2TextField.getText() != null && POSRDISC.this.docId2TextField.getText().length() != 0)) {
                        POSRDISC.this.dateFromDatePicker.setDate(null);
                        POSRDISC.this.dateToDatePicker.setDate(null);
                        POSRDISC.this.userIdTextField.setText(null);
                    }
                }
            };
            docIdTextField.getDocument().addDocumentListener(documentListener);
            docId2TextField.getDocument().addDocumentListener(documentListener);
            // A double click on the selected master row opens that record read-only through
            // doView.
            posMcMasTable.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }
                
                private void action(MouseEvent e) {
                    try {
                        // The guards skip popup-trigger clicks, single clicks, clicks with no row
                        // selected, and a double click on a row other than the selected one, so
                        // doView only opens the row under the pointer.
                        if (e.isPopupTrigger()) {
                            return;
                        }
                        if (e.getClickCount() < 2) {
                            return;
                        }
                        if (posMcMasTable.getSelectedRow() == -1) {
                            return;
                        }
                        if (posMcMasTable.rowAtPoint(e.getPoint()) != posMcMasTable.getSelectedRow()) {
                            return;
                        }
                        doView();
                    }
                    catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            // Print, view, edit and new buttons come from EpbApplicationUtility, are added to the
            // master toolbar and then call doPrint, doView, doEdit and doNew; the variable is
            // final because the anonymous listener follows its declaration.
            final JButton printDocumentButton = EpbApplicationUtility.getPrintDocumentButton();
            posMcMasEpbTableToolBar.addFunctionButton(printDocumentButton);
            printDocumentButton.addActionListener(
                    new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doPrint();
                }
            });
            JButton viewDocumentButton = EpbApplicationUtility.getViewDocumentButton();
            posMcMasEpbTableToolBar.addFunctionButton(viewDocumentButton);
            viewDocumentButton.addActionListener(
                    new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doView();
                }
            });
            JButton editDocumentButton = EpbApplicationUtility.getEditDocumentButton();
            posMcMasEpbTableToolBar.addFunctionButton(editDocumentButton);
            editDocumentButton.addActionListener(
                    new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doEdit();
                }
            });
            JButton addDocumentButton = EpbApplicationUtility.getAddDocumentButton();
            posMcMasEpbTableToolBar.addFunctionButton(addDocumentButton);
            addDocumentButton.addActionListener(
                    new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doNew();
                }
            });
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Loads the lines of the single selected master row into the lower table; with zero or several
     * rows selected it returns without querying.
     */
    private void refreshDetails() {
        try {
            if (posMcMasTable.getSelectedRows() == null || posMcMasTable.getSelectedRows().length != 1) {
                return;
            }
            
            // The view index is converted to a model index so a sorted table reads the right row.
            // Example: if sorting shows model row 4 at view row 0, selecting view row 0 reads
            // model row 4.
            int viewIndex = posMcMasTable.getSelectedRows()[0];
            int modelIndex = posMcMasTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posMcMasTable.getModel()).getColumnToValueMapping(modelIndex);
            
            // REC_KEY is rebuilt from its text, so any numeric type the model holds becomes a
            // BigDecimal; a null key throws in toString and the catch reports it.
            BigDecimal masRecKey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            
            // Selects the listed POS_MC_HEAD columns where MAS_REC_KEY equals the master key,
            // ordered by REC_KEY; the column, operator and value arrays are matched by position.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "POS_MC_HEAD",
                    new String[]{
                        "TOTAL_AMT", "DISC_CHR", "DISC_NUM", "DISC_AMT", "EACH_FLG", "REMARK", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "LINE_NO", "PTS_FLG"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{masRecKey},
                    null, null,
                    new String[]{"REC_KEY"},
                    new boolean[]{true});

            EpbTableModel epbTableModel = (EpbTableModel) posMcHeadTable.getModel();
            
            // Runs on the lower model, whose session parameters and convertors were registered in
            // postInit.
            epbTableModel.query(sql);
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Select list shared by the query, duplicate and copy reloads. Each id that needs a display
     * column is selected twice, as in MC_ID and MC_ID AS MC_NAME, so the raw id stays in the row
     * while the alias column is shown through posMcMasRenderingConvertor. NULL AS CHK_FLG adds the
     * empty tick column that the work-done listener and Select All fill.
     */
    private String[] getSelectClauseColumnNames() {
        return new String[]{
            "DOC_ID", "DOC_DATE", "MC_ID", "MC_ID AS MC_NAME", "DATE_FROM", "DATE_TO", "TIME_FROM", "TIME_TO", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME", "STATUS_FLG", "REMARK", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "APP_CODE", "REC_KEY", "TIME_STAMP", "ORG_ID", "LOC_ID", "MCGRP_ID", "MCGRP_ID AS MCGRP_NAME",  "PM_ID", "PM_ID AS PM_NAME", "RECURE_FLG","RECURE_DAYS_AFT_EXP","MAX_PROMO_FLG","MAX_PROMOTION","VIP_BIRTHDAY_FLG","NULL AS CHK_FLG"
        };
    }
    
    
    /**
     * Collects REC_KEY from every loaded master row in model order, not on-screen order, for the
     * REC_KEY_LIST parameter of POSRDISCN. Each key is cast straight to BigDecimal; if a read or
     * cast fails, the inner catch prints the error to standard error and the keys gathered so far
     * are returned. Example: with 5 rows and a failure on row 3, the list holds the keys of rows 0
     * to 2.
     */
    private List<BigDecimal> getCurrentRecKeyList() {
        try {
            List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
            EpbTableModel epbTableModel = (EpbTableModel) posMcMasTable.getModel();
            int currentRowCount = epbTableModel.getRowCount();
            try {
                for (int i = 0; i < currentRowCount; i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                    recKeyList.add(recKey);
                }
            } catch (Throwable throwable) {
                System.err.println(throwable);
            }
            
            return recKeyList;
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return Collections.emptyList();
        }
    }
    
    /**
     * Opens POSRDISCN with no record key after the NEW privilege check for the home user, location
     * and app code; a refusal shows the MSG_ID_2 text and stops.
     */
    private void doNew() {
        try {            
            boolean privilegeCheckResult = EpbApplicationUtility.checkPrivilege(
                    this.applicationHomeVariable.getHomeUserId(),
                    this.applicationHomeVariable.getHomeLocId(), 
                    this.applicationHomeVariable.getHomeAppCode(), 
                    "NEW");
            if (!privilegeCheckResult) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(), 
                        this.applicationHomeVariable.getHomeAppCode(), 
                        POSRDISC.class.getSimpleName(), 
                        "MSG_ID_2", 
                        "You don't have privilege to create new document", 
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                
                return;
            }                      
            // REC_KEY is null here, while edit and view pass the selected key; the frame's own
            // home variable is passed, so the call runs under the home location.
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", null);
            parameters.put("EDITABLE", true);
            List<BigDecimal> recKeyList = getCurrentRecKeyList();
            parameters.put("REC_KEY_LIST", recKeyList);
            EpbApplicationUtility.callEpbApplication("POSRDISCN", parameters, this.applicationHomeVariable);
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Opens the selected master row in POSRDISCN with EDITABLE true after the EDIT privilege
     * check, which is done against the home location and not the row's location.
     */
    private void doEdit() {
        try {
            boolean privilegeCheckResult = EpbApplicationUtility.checkPrivilege(
                    this.applicationHomeVariable.getHomeUserId(), 
                    this.applicationHomeVariable.getHomeLocId(), 
                    this.applicationHomeVariable.getHomeAppCode(), 
                    "EDIT");
            if (!privilegeCheckResult) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(), 
                        this.applicationHomeVariable.getHomeAppCode(), 
                        POSRDISC.class.getSimpleName(), 
                        "MSG_ID_3", 
                        "You don't have privilege to edit document", 
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                
                return;
            }                            
            // A result of -1 means getModelIndex has already shown its message or reported an
            // error.
            int modelIndex = getModelIndex();
            if (modelIndex == -1) {
                return;
            }
            
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posMcMasTable.getModel()).getColumnToValueMapping(modelIndex);
            // Converted through toString, as in refreshDetails, so a null REC_KEY throws and is
            // reported by the catch.
            BigDecimal reckey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", reckey);
            parameters.put("EDITABLE", new Boolean(true));
            List<BigDecimal> recKeyList = getCurrentRecKeyList();
            parameters.put("REC_KEY_LIST", recKeyList);

            // The called screen gets a copy of the home variable carrying the row's LOC_ID, so a
            // record from another location opens under that location while this frame keeps its
            // own; a null LOC_ID throws in toString.
            String locId = columnToValueMapping.get("LOC_ID").toString();
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(locId);

            EpbApplicationUtility.callEpbApplication("POSRDISCN", parameters, modifiedApplicationHomeVariable);
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Read-only counterpart of doEdit: same row lookup, key list and location override, but no
     * privilege check and EDITABLE false.
     */
    private void doView() {
        try {            
            int modelIndex = getModelIndex();
            if (modelIndex == -1) {
                return;
            }
            
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posMcMasTable.getModel()).getColumnToValueMapping(modelIndex);
            BigDecimal reckey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", reckey);    
            parameters.put("EDITABLE", new Boolean(false));
            List<BigDecimal> recKeyList = getCurrentRecKeyList();
            parameters.put("REC_KEY_LIST", recKeyList);
            String locId = columnToValueMapping.get("LOC_ID").toString();
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            EpbApplicationUtility.callEpbApplication("POSRDISCN", parameters, modifiedApplicationHomeVariable);
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }    
              
    /**
     * When duplicateDocument returns a record key, the master table is emptied and reloaded with
     * only that record, using the same columns, DOC_ID ordering and POSRDISCN access control as a
     * normal query. A null key returns before the table is touched.
     */
    private void doDuplicate() {
        try {
            String recKeyString = EpbApplicationUtility.duplicateDocument(this.applicationHomeVariable, "POS_MC_MAS", (EpbTableModel) posMcMasTable.getModel());
            if (recKeyString == null) {
                return;
            }
            
            EpbTableModel epbTableModel = (EpbTableModel) posMcMasTable.getModel();
            epbTableModel.cleanUp();
            
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "POS_MC_MAS", 
                    getSelectClauseColumnNames(),
                    new String[]{"REC_KEY"},
                    new String[] {"="},
                    new Object[] {recKeyString},
                    null, null,
                    new String[]{"DOC_ID"},
                    new boolean[]{true});
                        
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("POSRDISCN");
            String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
            epbTableModel.query(userAccessControlCompatibleSql);
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same flow as doDuplicate through copyDocument: a non-null key empties the master table and
     * reloads just that record.
     */
    private void doCopy() {
        try {
            String recKeyString = EpbApplicationUtility.copyDocument(this.applicationHomeVariable, "POS_MC_MAS", (EpbTableModel) posMcMasTable.getModel());
            if (recKeyString == null) {
                return;
            }
            
            EpbTableModel epbTableModel = (EpbTableModel) posMcMasTable.getModel();
            epbTableModel.cleanUp();
            
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "POS_MC_MAS", 
                    getSelectClauseColumnNames(),
                    new String[]{"REC_KEY"},
                    new String[] {"="},
                    new Object[] {recKeyString},
                    null, null,
                    new String[]{"DOC_ID"},
                    new boolean[]{true});
                        
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("POSRDISCN");
            String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
            epbTableModel.query(userAccessControlCompatibleSql);
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Asks for confirmation only when more than one master row is loaded; with zero or one row it
     * goes straight to printDocument. Example: with 4 rows loaded the MSG_ID_6 question appears,
     * and any answer other than Yes, closing the dialog included, cancels.
     */
    private void doPrint() {
        try {
            // Prompt Yes/No Message
            EpbTableModel epbTableModel = (EpbTableModel) posMcMasTable.getModel();
            if (epbTableModel.getRowCount() > 1) {
                EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_6", "Do you want to print all document in Windows?", null);
                int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg6.getMsg(), epMsg6.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                
                if (decision != JOptionPane.YES_OPTION) {
                    return;
                }
            }
            EpbApplicationUtility.printDocument(applicationHomeVariable, "POS_MC_MAS", (EpbTableModel) posMcMasTable.getModel());
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }                        
    
    /**
     * Empties the master table, rebuilds its query from the filter fields and runs it; the event
     * argument is never read, which lets the hot key pass null.
     */
    private void doQueryButtonActionPerformed(java.awt.event.ActionEvent evt) {                                              
        try {
            EpbTableModel epbTableModel = (EpbTableModel) posMcMasTable.getModel();
            epbTableModel.cleanUp();
            
            // The location condition is written by hand and sent as the last column entry with a
            // null operator and null value. An empty location field gives a subquery over
            // EP_USER_LOC for the home user when the DOCLOCCONT setting is Y and that user is not
            // an admin, and 1=1 otherwise; a filled field gives an exact LOC_ID match.
            String locCondtion = "";
            
            if (locIdTextField.getText() == null || locIdTextField.getText().length() == 0) {
                String docloccontFlg = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
                if ("Y".equals(docloccontFlg) && !EpbCommonQueryUtility.isAdmin(applicationHomeVariable.getHomeUserId())) {
                    // Single quotes in the user id are doubled, as SQL string literals need, and a
                    // null user id becomes an empty string.
                    locCondtion = "\bLOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = '" + (applicationHomeVariable.getHomeUserId() == null ? "" : applicationHomeVariable.getHomeUserId().replace("'", "''")) + "') ";
                }
                else {
                    locCondtion = "\b1=1";
                }
            }     
            else {
                // The typed location is quoted the same way. Example: the text A'B becomes LOC_ID
                // = 'A''B'.
                locCondtion = "\bLOC_ID = '" + locIdTextField.getText().replace("'", "''") + "'";
            }
            
            
            // Arrays are matched by position: DOC_ID appears twice so the two Doc Id fields each
            // pair with the operator chosen in their combo, DOC_DATE twice for the date range,
            // STATUS_FLG uses LIKE with the first character of the status selection, and APP_CODE
            // is fixed to POSRDISCN. Results are ordered by DOC_ID.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "POS_MC_MAS", 
                    getSelectClauseColumnNames(),
                    new String[]{"ORG_ID", "DOC_ID", "DOC_ID", "DOC_DATE", "DOC_DATE", "STATUS_FLG", "APP_CODE", "USER_ID", locCondtion},
                    new String[] {"=", docIdComboBox.getSelectedItem().toString(), docId2ComboBox.getSelectedItem().toString(), ">=", "<=", "LIKE", "=", "=", null},
                    new Object[] {applicationHomeVariable.getHomeOrgId(), docIdTextField.getText(), docId2TextField.getText(), dateFromDatePicker.getDate(), dateToDatePicker.getDate(), new Character(statusFlgSystemConstantComboBox.getSelectedItem().toString().charAt(0)), "POSRDISCN", userIdTextField.getText(), null},
                    null, null,
                    new String[]{"DOC_ID"},
                    new boolean[]{true});
                        
            // Access control is added under the app code POSRDISCN on a copy, so this frame's home
            // variable keeps its own code.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("POSRDISCN");
            String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
            epbTableModel.query(userAccessControlCompatibleSql);
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }                                             
    
    /**
     * Picker action: clears earlier outputs, stores the selected row's column map under
     * SELECTED_ENTITY and closes the window holding this screen. The map goes into outputMap as
     * the reference getColumnToValueMapping returned.
     */
    private void doSelectButtonActionPerformed() {                                               
        try {
            int modelIndex = getModelIndex();
            if (modelIndex == -1) {
                return;
            }
            
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posMcMasTable.getModel()).getColumnToValueMapping(modelIndex);
            
            outputMap.clear();
            outputMap.put(OUTPUT_SELECTED_ENTITY, columnToValueMapping);
            
            // The climb starts at the content pane's parent and stops at the first JDialog or
            // JInternalFrame, so whichever of the two window types is nearest gets disposed.
            Container residingContainer = getContentPane().getParent();
            while (!(residingContainer instanceof JDialog) && !(residingContainer instanceof JInternalFrame)) {
                residingContainer = residingContainer.getParent();
            }
            
            if (residingContainer instanceof JDialog) {
                ((JDialog) residingContainer).dispose();
            } 
            else {
                ((JInternalFrame) residingContainer).dispose();
            }
            
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    } 
    
    /**
     * Both assign buttons go through callAccessibilityApplication and differ only in the app code
     * they launch.
     */
    private void doAssignToShopButtonActionPerformed() {                                                     
        callAccessibilityApplication("SHOPCAM");
    }                                                    

    private void doAssignToVipClassButtonActionPerformed() {                                                        
        callAccessibilityApplication("SHOPDISC");
    }

    /**
     * Loads the selected master row as a PosMcMas entity and passes it, with the home variable, to
     * the given application. It returns quietly when no single row is selected, REC_KEY is null or
     * empty, no SQL is produced or the lookup finds nothing.
     */
    private void callAccessibilityApplication(String appCode) {
        try {
            int modelIndex = getModelIndex();
            if (modelIndex == -1) {
                return;
            }
            
            Map<String, Object> columnToValueMapping = ((EpbTableModel) posMcMasTable.getModel()).getColumnToValueMapping(modelIndex);
            
            if (columnToValueMapping == null || columnToValueMapping.get("REC_KEY") == null || columnToValueMapping.get("REC_KEY").toString().length() == 0) {
                return;
            }
            
            // Unlike the other methods, REC_KEY is cast straight to BigDecimal here. The filter
            // names the entity property recKey instead of the column, and only the first result is
            // used.
            BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
            String[] cachedColumnNames = new String[] {"recKey"};
            String[] cachedOperators = new String[] {"="};
            Object[] cachedColumnValues = new Object[] {recKey};            
            
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(PosMcMas.class, cachedColumnNames, cachedOperators, cachedColumnValues, null, null);
            if (sql == null) {
                return;
            }
            
            List<PosMcMas> posMcMass = EpbApplicationUtility.getOnlineEnquiryResultList(sql, PosMcMas.class);
            if (posMcMass == null || posMcMass.size() == 0) {
                return;
            }
            
            PosMcMas posMcMas = posMcMass.get(0);
            Object entityInstance = posMcMas;
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("ENTITY_INSTANCE", entityInstance);
            parameters.put("HOME_VARIABLE", this.applicationHomeVariable);
            EpbApplicationUtility.callEpbApplication(appCode, parameters, false, this.applicationHomeVariable);
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the model index of the one selected master row, or -1 after showing MSG_ID_1 when
     * zero or several rows are selected, or after reporting an exception. Example: three selected
     * rows give -1; one row at view index 2 that comes from model row 7 gives 7.
     */
    private int getModelIndex() {
         try {
            
            if (posMcMasTable.getSelectedRowCount() != 1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(), 
                        this.applicationHomeVariable.getHomeAppCode(), 
                        POSRDISC.class.getSimpleName(), 
                        "MSG_ID_1", 
                        "Please select a record", 
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                
                
                return -1;
            }
            
            int rowIndex = posMcMasTable.getSelectedRow();
            int modelIndex = posMcMasTable.convertRowIndexToModel(rowIndex);
            
            return modelIndex;
         }
         catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            
            return -1;
        }
    }
    
    /**
     * Writes the Select All state into CHK_FLG of every loaded row, one setRow per row, so
     * unticking the box unticks all rows.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel) posMcMasTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("CHK_FLG", checked);
                epbTableModel.setRow(i, columnToValueMapping);
            }            
        } catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Runs from the internal-frame closing event: closes the shared rendering convertor, then
     * empties the lower and master models in that order.
     */
    private void doFormInternalFrameClosing() {
        try {
            posMcMasRenderingConvertor.close();
            ((EpbTableModel) posMcHeadTable.getModel()).cleanUp();
            ((EpbTableModel) posMcMasTable.getModel()).cleanUp();
        }
        catch (Throwable throwable) {
            Logger.getLogger(POSRDISC.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Final and changed in place by preInit, overWriteApplicationHomeVariable and picker mode;
     * calls that need another app code or location use copies made with
     * EpbBeansUtility.copyContent. Field initializers run before the constructor body, so this
     * exists when preInit runs.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Holds the two picker keys seeded by preInit plus whatever setParameters copies in.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Returned as is by getOutputs; only the Select action writes it.
     */
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    /**
     * One convertor instance shows five master columns and is closed when the frame closes.
     */
    private final PosMcMasRenderingConvertor posMcMasRenderingConvertor = new PosMcMasRenderingConvertor();
    // Variables declaration - do not modify
    public JButton assignToShopButton;
    public JButton assignToVipClassButton;
    /**
     * When ticked, each settled change of the master selection reloads the lower table.
     */
    public JCheckBox autoCheckBox;
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    /**
     * Operator for the second Doc Id value; its selected text goes into the query as is.
     */
    public JComboBox docId2ComboBox;
    public JLabel docId2Label;
    public JTextField docId2TextField;
    /**
     * Operator for the first Doc Id value; its selected text goes into the query as is.
     */
    public JComboBox docIdComboBox;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton getLineDetailButton;
    public JLabel locIdLabel;
    /**
     * Puts its first value into locIdTextField, which is also validated against this list.
     */
    public GeneralLovButton locIdLovButton;
    public JTextField locIdTextField;
    public JTextField locNameTextField;
    public JPanel mainPanel;
    public EpbTableToolBar posMcHeadEpbTableToolBar;
    public JPanel posMcHeadPanel;
    public JScrollPane posMcHeadScrollPane;
    public JTable posMcHeadTable;
    public EpbTableToolBar posMcMasEpbTableToolBar;
    public JPanel posMcMasPanel;
    public JScrollPane posMcMasScrollPane;
    public JTable posMcMasTable;
    public JButton queryButton;
    /**
     * Hidden by customizeUI and shown only in picker mode.
     */
    public JButton selectButton;
    /**
     * Starts ticked from postInit and drives CHK_FLG of every row when clicked.
     */
    public JCheckBox selectionCheckBox;
    public JSplitPane splitPane;
    public JLabel statusFlgLabel;
    public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public JPanel upperPanel;
    public JLabel userIdLabel;
    public GeneralLovButton userIdLovButton;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    private BindingGroup bindingGroup;
    // End of variables declaration                   

    public POSRDISC() {
        // The order is required: preInit needs only field initializers, initComponents creates the
        // widgets, and postInit configures them.
        preInit();
        initComponents();
        postInit();
    }
    
    
    /**
     * Returns the live home variable, so changes made through it affect this frame.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return this.applicationHomeVariable;
    }
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        // Bindings are collected here and bound together near the end of initComponents, after
        // every component exists.
        bindingGroup = new BindingGroup();

        mainPanel = new JPanel();
        upperPanel = new JPanel();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        docIdLabel = new JLabel();
        docId2Label = new JLabel();
        docIdComboBox = new JComboBox();
        docId2ComboBox = new JComboBox();
        docIdTextField = new JTextField();
        docId2TextField = new JTextField();
        queryButton = new JButton();
        dateFromLabel = new JLabel();
        dateToLabel = new JLabel();
        dateFromDatePicker = new JXDatePicker();
        dateToDatePicker = new JXDatePicker();
        statusFlgLabel = new JLabel();
        statusFlgSystemConstantComboBox = new GeneralSystemConstantComboBox();
        selectButton = new JButton();
        locIdLabel = new JLabel();
        locIdTextField = new JTextField();
        locNameTextField = new JTextField();
        locIdLovButton = new GeneralLovButton();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        userIdLovButton = new GeneralLovButton();
        splitPane = new JSplitPane();
        posMcMasPanel = new JPanel();
        posMcMasEpbTableToolBar = new EpbTableToolBar();
        posMcMasScrollPane = new JScrollPane();
        posMcMasTable = new JTable();
        selectionCheckBox = new JCheckBox();
        posMcHeadPanel = new JPanel();
        getLineDetailButton = new JButton();
        autoCheckBox = new JCheckBox();
        posMcHeadEpbTableToolBar = new EpbTableToolBar();
        posMcHeadScrollPane = new JScrollPane();
        posMcHeadTable = new JTable();
        assignToShopButton = new JButton();
        assignToVipClassButton = new JButton();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("POSRDISC");
        setToolTipText("");
        setName("CRMLEAD"); // NOI18N
        setPreferredSize(new Dimension(800, 650));
        // Only the closing event carries code; it releases the convertor and both table models.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        upperPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); // NOI18N
        upperPanel.setPreferredSize(new Dimension(784, 62));

        dualLabel1.setName("dualLabel1"); // NOI18N

        dualLabel2.setName("dualLabel2"); // NOI18N

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        docId2Label.setFont(new Font("SansSerif", 1, 12));
        docId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        docId2Label.setText("Doc Id:");
        docId2Label.setMaximumSize(new Dimension(120, 23));
        docId2Label.setMinimumSize(new Dimension(120, 23));
        docId2Label.setName("docId2Label"); // NOI18N
        docId2Label.setPreferredSize(new Dimension(120, 23));

        // The first Doc Id operator defaults to = and the second to <=; whichever is selected is
        // passed into the query as the operator.
        docIdComboBox.setModel(new DefaultComboBoxModel(new String[] { "=", ">=", "<=" }));
        docIdComboBox.setName("docIdComboBox"); // NOI18N

        docId2ComboBox.setModel(new DefaultComboBoxModel(new String[] { "<=", "=", ">=" }));
        docId2ComboBox.setName("docId2ComboBox"); // NOI18N

        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setMinimumSize(new Dimension(6, 23));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(6, 23));

        docId2TextField.setFont(new Font("SansSerif", 0, 12));
        docId2TextField.setMinimumSize(new Dimension(6, 23));
        docId2TextField.setName("docId2TextField"); // NOI18N
        docId2TextField.setPreferredSize(new Dimension(6, 23));

        queryButton.setFont(new Font("Arial", 1, 12));
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posrdisc/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new Dimension(23, 23));
        // Query button and the hot key from postInit run the same query method.
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        dateFromLabel.setFont(new Font("SansSerif", 1, 12));
        dateFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateToLabel.setFont(new Font("SansSerif", 1, 12));
        dateToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N

        // Lists the STATUS_FLG constants of POS_MC_MAS; the query uses the first character of the
        // selected item's text.
        statusFlgSystemConstantComboBox.setFont(new Font("SansSerif", 0, 12));
        statusFlgSystemConstantComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgSystemConstantComboBox.setSpecifiedTableName("POS_MC_MAS");

        selectButton.setFont(new Font("SansSerif", 1, 12));
        selectButton.setText("Select");
        selectButton.setMaximumSize(new Dimension(100, 23));
        selectButton.setMinimumSize(new Dimension(100, 23));
        selectButton.setPreferredSize(new Dimension(100, 23));
        // Only visible in picker mode, where it returns the selected row to the caller.
        selectButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectButtonActionPerformed(evt);
            }
        });

        locIdLabel.setFont(new Font("SansSerif", 1, 12));
        locIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        locIdLabel.setText("Location:");
        locIdLabel.setMaximumSize(new Dimension(120, 23));
        locIdLabel.setMinimumSize(new Dimension(120, 23));
        locIdLabel.setName("posTypeLabel"); // NOI18N
        locIdLabel.setPreferredSize(new Dimension(120, 23));

        locIdTextField.setFont(new Font("SansSerif", 0, 12));
        locIdTextField.setName("uomIdTextField"); // NOI18N
        locIdTextField.setPreferredSize(new Dimension(80, 23));

        locNameTextField.setEditable(false);
        locNameTextField.setFont(new Font("SansSerif", 0, 12));
        locNameTextField.setName("uomNameTextField"); // NOI18N

        // READ_WRITE binding from the location id text to the read-only name field through the
        // EpLoc_Name post-query converter, so the name beside the id follows whatever id is typed
        // or chosen.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, locIdTextField, ELProperty.create("${text}"), locNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpLoc_Name));
        bindingGroup.addBinding(binding);

        locIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posrdisc/ui/resources/zoom.png"))); // NOI18N
        // The LOCASSIGN list writes its first value into locIdTextField.
        locIdLovButton.setSpecifiedLovId("LOCASSIGN");
        locIdLovButton.setTextFieldForValueAtPosition1(locIdTextField);

        userIdLabel.setFont(new Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setMaximumSize(new Dimension(120, 23));
        userIdLabel.setMinimumSize(new Dimension(120, 23));
        userIdLabel.setName("custIdLabel"); // NOI18N
        userIdLabel.setPreferredSize(new Dimension(120, 23));

        userIdTextField.setFont(new Font("SansSerif", 0, 12));
        userIdTextField.setName("orgIdTextField"); // NOI18N
        userIdTextField.setPreferredSize(new Dimension(80, 23));

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12));
        userNameTextField.setName("custNameTextField"); // NOI18N
        userNameTextField.setPreferredSize(new Dimension(80, 23));

        // Same arrangement for the user: the EpUser_Name converter fills the read-only user name
        // from the typed id.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        userIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/posrdisc/ui/resources/zoom.png"))); // NOI18N
        // The USER list writes its first value into userIdTextField.
        userIdLovButton.setSpecifiedLovId("USER");
        userIdLovButton.setTextFieldForValueAtPosition1(userIdTextField);

        // Horizontal layout: labels in one column, then the Doc Id operators and fields with the
        // query button, the date pickers, then the location and user fields with their LOV
        // buttons; status and Select share the last row.
        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(upperPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2Label, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(docId2TextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(upperPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(locIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(locNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(userIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                    .addComponent(selectButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Three rows of 23 pixels: first Doc Id, date-from and location; second Doc Id, date-to
        // and user; then status and Select.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(upperPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(selectButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        // Vertical split with the master table on top and the detail lines below, divider starting
        // 350 pixels down.
        splitPane.setDividerLocation(350);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setBorder(null);

        posMcMasPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        posMcMasPanel.setName("posMcMasPanel"); // NOI18N

        // Empty placeholder model; postInit replaces it with an EpbTableModel before anything
        // reads it.
        posMcMasTable.setModel(new DefaultTableModel(new Object [][] {

        }, new String [] {

        }));
        posMcMasScrollPane.setViewportView(posMcMasTable);

        selectionCheckBox.setFont(new Font("SansSerif", 1, 12));
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new Dimension(100, 23));
        // Select All pushes its state to every row through doSelectionCheckBoxActionPerformed.
        selectionCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout posMcMasPanelLayout = new GroupLayout(posMcMasPanel);
        posMcMasPanel.setLayout(posMcMasPanelLayout);
        posMcMasPanelLayout.setHorizontalGroup(
            posMcMasPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(posMcMasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addComponent(posMcMasScrollPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addGroup(posMcMasPanelLayout.createSequentialGroup()
                .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        posMcMasPanelLayout.setVerticalGroup(
            posMcMasPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(posMcMasPanelLayout.createSequentialGroup()
                .addComponent(posMcMasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(posMcMasScrollPane, GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        );

        splitPane.setLeftComponent(posMcMasPanel);

        posMcHeadPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        posMcHeadPanel.setPreferredSize(new Dimension(14, 100));

        getLineDetailButton.setFont(new Font("SansSerif", 1, 12));
        getLineDetailButton.setText("Get Line Detail");
        getLineDetailButton.setFocusable(false);
        // Get Line Detail runs the same refreshDetails as the Auto path, for when Auto is not
        // ticked.
        getLineDetailButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getLineDetailButtonActionPerformed(evt);
            }
        });

        autoCheckBox.setFont(new Font("SansSerif", 1, 12));
        autoCheckBox.setText("Auto");
        autoCheckBox.setFocusable(false);

        // Empty placeholder model for the lower table; postInit replaces it as for the master
        // table.
        posMcHeadTable.setModel(new DefaultTableModel(new Object [][] {

        }, new String [] {

        }));
        posMcHeadScrollPane.setViewportView(posMcHeadTable);

        assignToShopButton.setFont(new Font("SansSerif", 1, 12));
        assignToShopButton.setText("Assign To Shop");
        // Launches SHOPCAM with the selected master record.
        assignToShopButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                assignToShopButtonActionPerformed(evt);
            }
        });

        assignToVipClassButton.setFont(new Font("SansSerif", 1, 12));
        assignToVipClassButton.setText("Assign To Vip Class");
        // Launches SHOPDISC with the selected master record.
        assignToVipClassButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                assignToVipClassButtonActionPerformed(evt);
            }
        });

        GroupLayout posMcHeadPanelLayout = new GroupLayout(posMcHeadPanel);
        posMcHeadPanel.setLayout(posMcHeadPanelLayout);
        posMcHeadPanelLayout.setHorizontalGroup(
            posMcHeadPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(posMcHeadPanelLayout.createSequentialGroup()
                .addComponent(getLineDetailButton)
                .addGap(2, 2, 2)
                .addComponent(autoCheckBox)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(posMcHeadEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
            .addComponent(posMcHeadScrollPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addGroup(posMcHeadPanelLayout.createSequentialGroup()
                .addComponent(assignToShopButton)
                .addGap(2, 2, 2)
                .addComponent(assignToVipClassButton)
                .addContainerGap())
        );
        posMcHeadPanelLayout.setVerticalGroup(
            posMcHeadPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(posMcHeadPanelLayout.createSequentialGroup()
                .addGroup(posMcHeadPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(posMcHeadEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(autoCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(getLineDetailButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(posMcHeadScrollPane, GroupLayout.DEFAULT_SIZE, 125, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(posMcHeadPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(assignToVipClassButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assignToShopButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        splitPane.setRightComponent(posMcHeadPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(upperPanel, GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(upperPanel, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 533, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Activates the two name bindings once all components and layouts are in place.
        bindingGroup.bind();

        // Sizes the frame from its preferred size of 800 by 650 set above.
        pack();
    }// </editor-fold>                        

    /**
     * These handlers, wired in initComponents, only forward to the do methods, which hold the
     * logic and the exception handling.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {                                            
        doQueryButtonActionPerformed(evt);
    }                                           

    private void selectButtonActionPerformed(ActionEvent evt) {                                             
        doSelectButtonActionPerformed();
    }                                            

    private void assignToShopButtonActionPerformed(ActionEvent evt) {                                                   
        doAssignToShopButtonActionPerformed();
    }                                                  

    private void assignToVipClassButtonActionPerformed(ActionEvent evt) {                                                      
        doAssignToVipClassButtonActionPerformed();
    }                                                     

    /**
     * Unlike the selection listener, this path does not empty the lower table before calling
     * refreshDetails.
     */
    private void getLineDetailButtonActionPerformed(ActionEvent evt) {                                                    
        refreshDetails();
    }                                                   

    /**
     * Reached from the InternalFrameListener added in initComponents.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {                                          
        doFormInternalFrameClosing();
    }                                         

    private void selectionCheckBoxActionPerformed(ActionEvent evt) {                                                  
        doSelectionCheckBoxActionPerformed();
    }                                                 
    
    
}
