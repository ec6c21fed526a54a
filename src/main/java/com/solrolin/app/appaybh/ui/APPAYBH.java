package com.solrolin.app.appaybh.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Docimpexp;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.appaybh.internal.AppaybhRenderingConvertor;
import com.solrolin.app.appaybh.internal.AppaydtlRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.DocumentFunctionTableMenu;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Implements the EpbApplication contract. The host reads getAppCode, pushes parameters and a home
 * variable in, shows getApplicationView, and reads getOutputs after the frame closes. All state
 * lives in the instance except lastSavingDirectory.
 */
public class APPAYBH extends javax.swing.JInternalFrame implements EpbApplication {
    
    /**
     * Parameter key read by postSetParameters as a Boolean. preInit seeds it with null, so a
     * caller that never sets it gets the normal browsing frame rather than the picker.
     */
    public final static String PARAMETER_SELECTING = "SELECTING";
    /**
     * Parameter key holding the location id that picker mode copies into the home variable.
     * preInit seeds it with null as well.
     */
    public final static String PARAMETER_SELECTING_LOCATION = "SELECTING_LOCATION";
    /**
     * Output key under which doSelectButtonActionPerformed stores the column-to-value map of the
     * picked header row.
     */
    public final static String OUTPUT_SELECTED_ENTITY = "SELECTED_ENTITY";
    
    /**
     * Default message texts. Each one is passed to EpbCommonQueryUtility.getMessage together with
     * the name of its constant, and the returned EpMsg supplies the text and title that are shown.
     */
    public final static String MSG_ID_1 = "Please select a record";
    public final static String MSG_ID_2 = "You don't have privilege to create new document";
    public final static String MSG_ID_3 = "You don't have privilege to edit document";
    public final static String MSG_ID_6 = "Do you want to print all document in Windows?";
    public final static String MSG_ID_9 = "Error talking to web service";
    /**
     * Final, so it is never replaced. preInit, overWriteApplicationHomeVariable and postInit only
     * copy values into it, and the charset, org, location, app code and user stored here feed
     * every query, privilege check and child call.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Holds the incoming parameters. preInit puts both selecting keys with null values first, and
     * setParameters then copies the caller's entries over them.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * The same map instance is returned by getOutputs, so a host holding the reference sees the
     * entry that doSelectButtonActionPerformed writes, which clears the map first.
     */
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    /**
     * One instance of each convertor is shared by many name columns in both tables, and
     * doFormInternalFrameClosing closes both when the frame closes.
     */
    private final AppaybhRenderingConvertor appaybhRenderingConvertor = new AppaybhRenderingConvertor();
    private final AppaydtlRenderingConvertor appaydtlRenderingConvertor = new AppaydtlRenderingConvertor();
    /**
     * Static, so the folder last saved to by any APPAYBH frame in the same JVM becomes the
     * starting folder for the next export. A null value makes JFileChooser open in the user's
     * default directory.
     */
    private static File lastSavingDirectory = null;
    
    /**
     * Fixed code used by preInit as the home app code, by doPrint when fetching its confirmation
     * message, and as the title's base.
     */
    public String getAppCode() {
        return "APPAYBH";
    }
    
    /**
     * The copy must finish before postSetParameters runs, because that method reads
     * PARAMETER_SELECTING and PARAMETER_SELECTING_LOCATION from the merged map.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }
    
    /**
     * Copies field by field into the existing final object instead of swapping the reference, so
     * the vou-type converter and every later query see the new values.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    /**
     * The frame is its own view; the host embeds or shows this object directly.
     */
    public Container getApplicationView() {
        return this;
    }
    
    /**
     * Returns the live output map, not a copy. It stays empty until a row is picked in selecting
     * mode.
     */
    public Map<String, Object> getOutputs() {
        return outputMap;
    }
    
    /**
     * Runs before initComponents, so the home variable is complete before the vou-type binding
     * converter and postInit read it.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // With no caller-supplied home variable, values are taken from the process-wide shared
        // objects and tagged with this app's code.
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            // A supplied home variable is copied rather than kept, and its app code is overwritten
            // with APPAYBH so privilege checks and message lookups use this app.
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        // initComponents later calls setTitle("APPAYBH"), and postInit sets the title again once
        // the home variable is final.
        EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
        // Seed both keys so postSetParameters finds a defined entry; a null SELECTING reads as not
        // selecting.
        parameterMap.put(PARAMETER_SELECTING, null);
        parameterMap.put(PARAMETER_SELECTING_LOCATION, null);
    }
    
    /**
     * Configures the two tables, the lookup widgets, the default filter values and the listeners.
     * Any Throwable from any step is logged and shown, and the steps after the failure are
     * skipped, so a failure midway leaves the frame half set up.
     */
    private void postInit() {
        try {
            // Installs the library's data model on the header table. The very next lines cast
            // getModel() to EpbTableModel, so the empty DefaultTableModel from initComponents must
            // be gone by now.
            EpbTableModel.intrudeTableWithOnlineDataModel(appaybhTable);
            // Ties the header toolbar to the model so its buttons act on that table, and the
            // import, print, view, edit and add buttons are appended to it later in
            // setupListeners.
            appaybhEpbTableToolBar.registerEpbTableModel((EpbTableModel) appaybhTable.getModel());
            final EpbTableModel epbTableModel = (EpbTableModel) appaybhTable.getModel();
            // These named parameters carry the session context into the model. All five are
            // registered again on the detail model below.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // Columns holding stored codes are shown through the system constants of table
            // NPOUTMAS, the same source the status combo box in the filter panel uses.
            epbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("NPOUTMAS", "STATUS_FLG"));
            epbTableModel.registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("NPOUTMAS", "TYPE"));
            epbTableModel.registerRenderingConvertor("PAY_MODE", new SystemConstantRenderingConvertor("NPOUTMAS", "PAY_MODE"));
            epbTableModel.registerRenderingConvertor("DR_ACC_TYPE", new SystemConstantRenderingConvertor("NPOUTMAS", "DR_ACC_TYPE"));
            // Every *_NAME column is produced in SQL as "X_ID AS X_NAME", so its cell value is
            // still the id; the shared convertor turns that id into the text shown.
            epbTableModel.registerRenderingConvertor("USER_NAME", appaybhRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DEPT_NAME", appaybhRenderingConvertor);
            epbTableModel.registerRenderingConvertor("EMP_NAME", appaybhRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PROJ_NAME", appaybhRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CR_ACC_NAME", appaybhRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DR_GL_ACC_NAME", appaybhRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SUPPLIERGROUP_NAME", appaybhRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SUPPLIERCAT_NAME", appaybhRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PAY_NAME", appaybhRenderingConvertor);
            epbTableModel.registerRenderingConvertor("BANK_NAME", appaybhRenderingConvertor);
            
            // The detail table gets the same treatment. Its name columns mostly use the header
            // convertor, except DR_ACC_NAME, which uses the detail convertor.
            EpbTableModel.intrudeTableWithOnlineDataModel(appaydtlTable);
            appaydtlEpbTableToolBar.registerEpbTableModel((EpbTableModel) appaydtlTable.getModel());
            ((EpbTableModel) appaydtlTable.getModel()).registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            ((EpbTableModel) appaydtlTable.getModel()).registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            ((EpbTableModel) appaydtlTable.getModel()).registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            ((EpbTableModel) appaydtlTable.getModel()).registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            ((EpbTableModel) appaydtlTable.getModel()).registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            ((EpbTableModel) appaydtlTable.getModel()).registerRenderingConvertor("CHK_BANK_NAME", appaybhRenderingConvertor);
            ((EpbTableModel) appaydtlTable.getModel()).registerRenderingConvertor("DR_ACC_NAME", appaydtlRenderingConvertor);
            ((EpbTableModel) appaydtlTable.getModel()).registerRenderingConvertor("DEPT_NAME", appaybhRenderingConvertor);
            ((EpbTableModel) appaydtlTable.getModel()).registerRenderingConvertor("PROJ_NAME", appaybhRenderingConvertor);
            ((EpbTableModel) appaydtlTable.getModel()).registerRenderingConvertor("SUB_BANK_NAME", appaybhRenderingConvertor);
            
            // One formatter per format type is built and registered by column name in the lines
            // below: dates and create timestamps, record keys as line numbers, currency rates, and
            // amounts for balances and detail amounts.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            
            ((EpbTableModel) appaybhTable.getModel()).registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) appaybhTable.getModel()).registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) appaybhTable.getModel()).registerRenderingConvertor("CHK_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) appaybhTable.getModel()).registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            ((EpbTableModel) appaybhTable.getModel()).registerRenderingConvertor("LASTUPDATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) appaybhTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) appaybhTable.getModel()).registerRenderingConvertor("VOU_POST_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) appaybhTable.getModel()).registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            ((EpbTableModel) appaybhTable.getModel()).registerRenderingConvertor("BANK_CURR_RATE", currencyRateFormattingRenderingConvertor);
            ((EpbTableModel) appaybhTable.getModel()).registerRenderingConvertor("CR_ACC_BAL", amountFormattingRenderingConvertor);
            ((EpbTableModel) appaydtlTable.getModel()).registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) appaydtlTable.getModel()).registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) appaydtlTable.getModel()).registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            ((EpbTableModel) appaydtlTable.getModel()).registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            ((EpbTableModel) appaydtlTable.getModel()).registerRenderingConvertor("CURR_AMT", amountFormattingRenderingConvertor);
            ((EpbTableModel) appaydtlTable.getModel()).registerRenderingConvertor("HOME_AMT", amountFormattingRenderingConvertor);
            ((EpbTableModel) appaydtlTable.getModel()).registerRenderingConvertor("BANK_CURR_AMT", amountFormattingRenderingConvertor);
            ((EpbTableModel) appaydtlTable.getModel()).registerRenderingConvertor("BANK_HOME_AMT", amountFormattingRenderingConvertor);
            ((EpbTableModel) appaydtlTable.getModel()).registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            
            
            // CHK_FLG comes from "NULL AS CHK_FLG" in the select list, so it has no stored value.
            // Making it editable with a check-box editor lets the user tick rows locally.
            epbTableModel.setColumnEditable("CHK_FLG", true);
            epbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            // Only the work-done callback does anything. The others are empty because the
            // interface requires them.
            epbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                
                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }
                
                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }
                
                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }
                
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }
                
                // After each load of the header model finishes, every row's CHK_FLG is set to
                // true, so freshly queried rows all start ticked, matching the Select All box's
                // initial state.
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // Each row is read as a map, changed and written back with setRow. With
                        // zero rows the loop does nothing.
                        for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHK_FLG", true);
                            epbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch(Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);                         
                    }
                }
            });
            // Starts ticked so it agrees with the all-true CHK_FLG values the work-done listener
            // writes.
            selectionCheckBox.setSelected(true);
            
            // Lookup buttons get the home charset, location and org. The location lookup also
            // receives the home user id as its para id.
            locIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            locIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            locIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            locIdLovButton.setSpecifiedParaId(applicationHomeVariable.getHomeUserId());
            vouTypeLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vouTypeLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vouTypeLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            userIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            userIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            userIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The three code combo boxes need the charset before they show their constant texts.
            statusFlgSystemConstantComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            drAccTypeComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            typeComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            
            // Default filters are the home location and user, so the first query shows this user's
            // documents at the home location unless picker mode clears them.
            locIdTextField.setText(applicationHomeVariable.getHomeLocId());
            userIdTextField.setText(applicationHomeVariable.getHomeUserId());
            
            // The DEFDATE setting is read under the code APPAYBHN through a copy, so the real home
            // variable keeps its own app code.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("APPAYBHN");
            String defdate = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
            // title is the frame's title field, which initComponents has just set to "APPAYBH"
            // with setTitle, so the home app code is set to that value.
            applicationHomeVariable.setHomeAppCode(title);
            // DEFDATE picks the default date range. "A" sets From to today, "B" sets To to today,
            // "C" sets both, "D" clears both. Any other value or null leaves both pickers
            // untouched.
            if ("A".equals(defdate)){
                dateFromDatePicker.setDate(new Date());
            }
            if ("B".equals(defdate)){
                dateToDatePicker.setDate(new Date());
            }
            if ("C".equals(defdate)){
                dateFromDatePicker.setDate(new Date());
                dateToDatePicker.setDate(new Date());
            }
            if ("D".equals(defdate)){
                dateFromDatePicker.setDate(null);
                dateToDatePicker.setDate(null);
            }
            
            // Sets the title again from the now final home variable, replacing the plain "APPAYBH"
            // that initComponents set.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            
            // Listeners are attached only after the default values above, so writing those
            // defaults fires none of them. setupTriggers has an empty body.
            setupListeners();
            setupTriggers();
            setupInputVerifiers();
            
            // The user's saved UI properties are applied after all widgets and listeners exist,
            // followed by the script-generation function and split-pane tweaks.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            EpbApplicationUtility.customizeSplitPane(splitPane);
            // Hides the Select button and adds the document popup menu. It must run before
            // postSetParameters, which may show the button again.
            customizeUI();
            // The combo box holds Character values. With LIKE in the query, '%' matches any
            // DR_ACC_TYPE, so this default applies no filter on that column.
            drAccTypeComboBox.setSelectedItem(new Character('%'));
            // The hot key calls the query routine directly with a null event, which is harmless
            // because doQueryButtonActionPerformed never reads its argument.
            EpbFunctionProvider.provideQueryHotKey(this, mainPanel, queryButton, new QueryHotKeyExecutor() {
                public void executeQuery() {
                    doQueryButtonActionPerformed(null);
                }
            });
        } catch(Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);             
        }        
    }

    /**
     * Attaches the library's validate-from-list function to the location field, using the same
     * lookup button that fills it.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(locIdTextField, locIdLovButton);
    }
    
    private void setupTriggers() {
    }
    
    /**
     * Acts only when PARAMETER_SELECTING is exactly Boolean.TRUE, and turns the frame into a
     * picker after it has been fully built.
     */
    private void postSetParameters() {
        try {
            // A missing key or a null value reads as not selecting. A non-Boolean value would
            // throw ClassCastException, which the catch below logs and shows.
            Boolean copying = (Boolean) parameterMap.get(PARAMETER_SELECTING);
            if (copying != null && copying) {
                // to remove the mouse listener provided in a standard MDI Enviroment
                final MouseListener[] mouseListeners = appaybhTable.getMouseListeners();
                // The test is a substring match on the runtime class name. It also catches this
                // class's own anonymous double-click adapter, whose name carries the same package
                // prefix, so in picker mode double-clicking no longer opens the view.
                for (final MouseListener mouseListener : mouseListeners) {
                    if (mouseListener.getClass().getName().contains("com.solrolin.")) {
                        appaybhTable.removeMouseListener(mouseListener);
                    }
                }
                // customizeUI hid this button during construction; only picker mode makes it
                // visible.
                selectButton.setVisible(true);
                // The home location becomes the caller's location, which may be null when the
                // caller did not supply one.
                String locId = (String) parameterMap.get(PARAMETER_SELECTING_LOCATION);
                applicationHomeVariable.setHomeLocId(locId);
                // All date, location and user filters are cleared, so a picker query is not
                // limited to today or to the current user.
                dateFromDatePicker.setDate(null);
                dateToDatePicker.setDate(null);
                locIdTextField.setText(null);
                userIdTextField.setText(null);
                // Preselects the status code 'E' as the default filter for picking.
                statusFlgSystemConstantComboBox.setSelectedItem(new Character('E'));
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable); 
        }
    }
    
    /**
     * Wraps the two steps in its own catch, so a failure here is reported without aborting the
     * rest of postInit.
     */
    private void customizeUI() {
        try {
            selectButton.setVisible(false);
            // Adds the document function popup menu for the header table. In picker mode
            // postSetParameters removes it again because of its class name.
            appaybhTable.addMouseListener(new DocumentFunctionTableMenu("APPAYBH"));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable); 
        }
    }
    
    /**
     * All five toolbar buttons and the three listeners are added inside one try, so a failure
     * stops registration at that point and the later handlers are never attached.
     */
    private void setupListeners() {
        
        try {

        // Keeps the detail table in step with the header selection. Each settled change clears the
        // detail rows first, so stale lines never stay next to a different header.
        appaybhTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            
            public void valueChanged(ListSelectionEvent e) {
                // Skips the burst of events sent while the user drags or extends the selection, so
                // the detail table is reloaded once per settled selection.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                ((EpbTableModel) appaydtlTable.getModel()).cleanUp();
                // With Auto off, the detail table stays empty until Get Line Detail is pressed.
                if (autoCheckBox.isSelected()) {
                    refreshDetails();
                }
            }
        });
        
        // One listener instance serves both document-id fields and reacts to every insert, remove
        // and attribute change.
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
            
            // The two checks can both apply. With both ids empty: From = today, To = null. With
            // one id filled: the first check sets today, then the second clears both dates and the
            // user id. With both filled: only the second runs. So typing any doc id drops the date
            // and user filters.
            private void action() {
                if (docIdTextField.getText() == null || docIdTextField.getText().length() == 0 || docId2TextField.getText() == null || docId2TextField.getText().length() == 0) {
                    dateFromDatePicker.setDate(new Date());
                    dateToDatePicker.setDate(null);
                }
                if ((docIdTextField.getText() != null && docIdTextField.getText().length() != 0) || (docId2TextField.getText() != null && docId2TextField.getText().length() != 0)) {
                    dateFromDatePicker.setDate(null);
                    dateToDatePicker.setDate(null);
                    userIdTextField.setText(null);
                }                
            }
            
        };
        
        // Both fields share the listener, so editing either one re-evaluates the pair.
        docIdTextField.getDocument().addDocumentListener(documentListener);
        docId2TextField.getDocument().addDocumentListener(documentListener);
        // Opens the view of a header row on double-click. postSetParameters removes this adapter
        // in picker mode.
        appaybhTable.addMouseListener(new MouseAdapter() {
            
            @Override
            public void mouseClicked(MouseEvent e) {
                action(e);
            }
            
            private void action(MouseEvent e) {
                try {
                    // Ignores popup triggers, single clicks, clicks with no selection, and
                    // double-clicks on a row other than the selected one. The last check keeps the
                    // view from opening a different document than the one clicked.
                    if (e.isPopupTrigger() || e.getClickCount() < 2 || appaybhTable.getSelectedRow() == -1 || appaybhTable.rowAtPoint(e.getPoint()) != appaybhTable.getSelectedRow()) {
                        return;
                    }
                    doView();
                } catch (Throwable throwable) {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable); 
                }                
            }
            
        });
        
        // The button supplied by the utility as the import-master button is wired to
        // doSpecialExport, which writes an export file.
        JButton importButton = EpbApplicationUtility.getImportMasterButton();
        appaybhEpbTableToolBar.addFunctionButton(importButton);
        importButton.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                doSpecialExport();
            }
        });
        
        // Printing works on the whole header model, not only the selected row; see doPrint.
        JButton printDocumentButton = EpbApplicationUtility.getPrintDocumentButton();
        appaybhEpbTableToolBar.addFunctionButton(printDocumentButton);
        printDocumentButton.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                doPrint();
            }
        });

        // Same action as double-clicking a row: opens APPAYBHN read-only for the one selected row.
        JButton viewDocumentButton = EpbApplicationUtility.getViewDocumentButton();
        appaybhEpbTableToolBar.addFunctionButton(viewDocumentButton);
        viewDocumentButton.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                doView();
            }
        });
        
        // Opens APPAYBHN for editing, subject to the EDIT privilege check in doEdit.
        JButton editDocumentButton = EpbApplicationUtility.getEditDocumentButton();
        appaybhEpbTableToolBar.addFunctionButton(editDocumentButton);
        editDocumentButton.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                doEdit();
            }
        });
        
        // Opens APPAYBHN for a new document, subject to the NEW privilege check in doNew.
        JButton addDocumentButton = EpbApplicationUtility.getAddDocumentButton();
        appaybhEpbTableToolBar.addFunctionButton(addDocumentButton);
        addDocumentButton.addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                doNew();
            }
        });      
        
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable); 
        }
    }
    
    /**
     * Loads the detail lines of the single selected header into the detail table. Called by the
     * Auto selection listener and by Get Line Detail.
     */
    private void refreshDetails() {
        try {
            // No selection or several selected rows quietly do nothing, unlike getModelIndex,
            // which shows a message.
            if (appaybhTable.getSelectedRows() == null || appaybhTable.getSelectedRows().length != 1) {
                return;
            }
            int viewIndex = appaybhTable.getSelectedRows()[0];
            // The view index must be converted because sorting or filtering the table can put rows
            // in a different order from the model.
            int modelIndex = appaybhTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValueMapping = ((EpbTableModel) appaybhTable.getModel()).getColumnToValueMapping(modelIndex);
            // Goes through toString so the key parses whatever number type the model holds. A null
            // REC_KEY throws here and is caught below.
            BigDecimal masRecKey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            // Selects detail columns where MAS_REC_KEY equals the header key, ordered by REC_KEY
            // ascending. Each "X_ID AS X_NAME" pair gives the registered name convertor a column
            // holding the id.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("APPAYDTL", new String[]{"DR_ACC_ID", "DR_ACC_ID AS DR_ACC_NAME", "CURR_ID", "CURR_AMT", "HOME_AMT", "BANK_CURR_ID", "BANK_CURR_AMT", "BANK_HOME_AMT", "CHK_ID", "CHK_BANK_ACC", "CHK_TITLE", "CHK_BANK_ID", "CHK_BANK_ID AS CHK_BANK_NAME", "DUE_DATE", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "BLOCK_FLG", "AMT_SPELL", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY","SUB_BANK_ID", "SUB_BANK_ID AS SUB_BANK_NAME"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{masRecKey}, null, null, new String[]{"REC_KEY"}, new boolean[]{true});
            EpbTableModel epbTableModel = (EpbTableModel) appaydtlTable.getModel();
            // The query replaces whatever the model holds. The selection listener has already
            // cleaned it up.
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable); 
        }        
    }

    /**
     * The shared header select list for the query, duplicate and copy loads. The aliases feed the
     * name convertors, and "NULL AS CHK_FLG" adds the local tick column.
     */
    private String[] getSelectClauseColumnNames() {
        return new String[]{"VOU_TYPE", "DOC_ID", "DOC_DATE", "STATUS_FLG", "DESCRIPTION", "TYPE", "PAY_MODE", "CR_ACC_ID", "CR_ACC_ID AS CR_ACC_NAME", "DR_ACC_TYPE", "DR_GL_ACC_ID", "DR_GL_ACC_ID AS DR_GL_ACC_NAME", "CURR_ID", "CURR_RATE", "BANK_CURR_ID", "BANK_CURR_RATE", "DUE_DATE", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REMARK", "VOU_POST_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "REC_KEY", "TIME_STAMP", "LOC_ID", "ORG_ID", "SUPPLIERGROUP_ID","SUPPLIERGROUP_ID AS SUPPLIERGROUP_NAME","SUPPLIERCAT_ID","SUPPLIERCAT_ID AS SUPPLIERCAT_NAME","PAY_ID","PAY_ID AS PAY_NAME","CHK_DATE","BANK_ID","BANK_ID AS BANK_NAME","CR_ACC_BAL","NULL AS CHK_FLG"};    
    }
    
    /**
     * Collects REC_KEY from every row in model order, so APPAYBHN receives the whole current
     * result list along with the chosen record.
     */
    private List<BigDecimal> getCurrentRecKeyList(){
        try {
            List<BigDecimal> recKeyList = new ArrayList<BigDecimal>();
            EpbTableModel epbTableModel = (EpbTableModel) appaybhTable.getModel();
            int currentRowCount = epbTableModel.getRowCount();
            try {
                for(int i = 0; i < currentRowCount; i++) {
                    Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    // A plain cast, not a parse: a REC_KEY that is not a BigDecimal throws
                    // ClassCastException, which the inner catch prints, and the keys read so far
                    // are returned.
                    BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                    recKeyList.add(recKey);
                }
            } catch(Throwable throwable){
                // Prints to standard error only and keeps the partial list, so the caller still
                // opens the child.
                System.err.println(throwable);
            }
            return recKeyList;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Reached only when the outer catch fired, for example if the model cast failed.
        return Collections.emptyList();
    }      
    
    /**
     * Needs the NEW privilege for the home user, location and app code. Without it a message is
     * shown and nothing opens.
     */
    private void doNew() {
        try {
            boolean privilegeCheckResult = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "NEW");
            if(!privilegeCheckResult) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), APPAYBH.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // A null REC_KEY with EDITABLE true starts APPAYBHN on a new record, and the current
            // list of keys is passed along.
            Map<String,Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", null);
            parameters.put("EDITABLE", true);
            List<BigDecimal> recKeyList = getCurrentRecKeyList();
            parameters.put("REC_KEY_LIST", recKeyList);
            // Uses the unmodified home variable, so the new document opens at the home location,
            // unlike edit and view.
            EpbApplicationUtility.callEpbApplication("APPAYBHN", parameters, applicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Checks the EDIT privilege first and shows MSG_ID_3 on refusal. Only then does it require
     * exactly one selected row.
     */
    private void doEdit() {
        try {
            boolean privilegeCheckResult = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeAppCode(), "EDIT");
            if(!privilegeCheckResult) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), APPAYBH.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // getModelIndex has already shown "Please select a record" when it returns -1.
            int modelIndex = getModelIndex();
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) appaybhTable.getModel()).getColumnToValueMapping(modelIndex);
            // Parsed from the string form, so numbers of any type in the model become a BigDecimal
            // key.
            BigDecimal reckey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            Map<String,Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", reckey);
            parameters.put("EDITABLE", true);
            List<BigDecimal> recKeyList = getCurrentRecKeyList();
            parameters.put("REC_KEY_LIST", recKeyList);
            
            // The child is opened under the row's own location through a copy of the home
            // variable, so this frame's home location is left unchanged.
            String locId = columnToValueMapping.get("LOC_ID").toString();
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            
            // The child receives the same key, editable flag and key list as in view mode; only
            // EDITABLE and the privilege check differ.
            EpbApplicationUtility.callEpbApplication("APPAYBHN", parameters, modifiedApplicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }    
    
    /**
     * Needs no privilege check. Called from the toolbar button and from the double-click adapter.
     */
    private void doView() {
        try {
            int modelIndex = getModelIndex();
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) appaybhTable.getModel()).getColumnToValueMapping(modelIndex);
            BigDecimal reckey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            Map<String,Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", reckey);
            // EDITABLE false asks APPAYBHN for a read-only view of the same record.
            parameters.put("EDITABLE", false);
            List<BigDecimal> recKeyList = getCurrentRecKeyList();
            parameters.put("REC_KEY_LIST", recKeyList);
            
            String locId = columnToValueMapping.get("LOC_ID").toString();
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            
            EpbApplicationUtility.callEpbApplication("APPAYBHN", parameters, modifiedApplicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Asks the utility to duplicate the selected document. A null result means no new key and
     * nothing changes; otherwise the header table is reloaded with just that one record.
     */
    private void doDuplicate() {
        try {
            // The whole header model is passed, and the utility decides which row to duplicate.
            String recKeyString = EpbApplicationUtility.duplicateDocument(applicationHomeVariable, "APPAYBH", (EpbTableModel) appaybhTable.getModel());
            if(recKeyString == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) appaybhTable.getModel();
            // The current results are cleared before the reload, so afterwards the table shows
            // only the newly created document.
            epbTableModel.cleanUp();
            // The new key is matched as an exact REC_KEY, ordered by DOC_ID.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("APPAYBH", getSelectClauseColumnNames(), new String[]{"REC_KEY"}, new String[]{"="}, new Object[]{recKeyString}, null, null, new String[]{"DOC_ID"}, new boolean[]{true});

            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("APPAYBHN");
            // The SQL goes through the access-control helper under the code APPAYBHN, the same way
            // a normal query does.
            String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
            
            epbTableModel.query(userAccessControlCompatibleSql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same flow as doDuplicate, but through the utility's copyDocument. A null key cancels;
     * otherwise only the new record is shown.
     */
    private void doCopy() {
        try {
            String recKeyString = EpbApplicationUtility.copyDocument(applicationHomeVariable, "APPAYBH", (EpbTableModel) appaybhTable.getModel());
            if(recKeyString == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) appaybhTable.getModel();
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("APPAYBH", getSelectClauseColumnNames(), new String[]{"REC_KEY"}, new String[]{"="}, new Object[]{recKeyString}, null, null, new String[]{"DOC_ID"}, new boolean[]{true});

            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("APPAYBHN");
            String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
            
            epbTableModel.query(userAccessControlCompatibleSql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        
    }    
    
    /**
     * With two or more rows loaded, the user must confirm MSG_ID_6 before printing. With zero or
     * one row it prints without asking.
     */
    private void doPrint() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) appaybhTable.getModel();
            // The confirmation is fetched with getAppCode() rather than the home app code.
            if(epbTableModel.getRowCount() > 1) {
                EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg6.getMsg(), epMsg6.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                if(decision != JOptionPane.YES_OPTION) {
                    return;
                }
            }
            // Passes the whole model, so the utility prints from every loaded row, not only the
            // selection.
            EpbApplicationUtility.printDocument(applicationHomeVariable, "APPAYBH", (EpbTableModel) appaybhTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        
    }
    
    /**
     * Exports the selected header through a web service. The service stages the text in DOCIMPEXP
     * rows, which are read back and written line by line into a local file the user picks.
     */
    private void doSpecialExport() {
        try {
        final EpbTableModel appaybhEpbTableModel = (EpbTableModel) appaybhTable.getModel();
        // An empty table returns silently, before getModelIndex would show its message.
        if (appaybhEpbTableModel.getRowCount() <= 0) {
            return;
        }
        int indexModel = getModelIndex();
        if (indexModel == -1) {
            return;
        }
        
        Map<String, Object> appaybhColumToValueMapping = appaybhEpbTableModel.getColumnToValueMapping(indexModel);
        // Commas are removed before parsing, so a formatted key such as "1,234" becomes 1234. A
        // missing key gives null.
        BigDecimal appaybhRecKey = appaybhColumToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(appaybhColumToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
        String appaybhDocId = appaybhColumToValueMapping.get("DOC_ID") == null ? null : appaybhColumToValueMapping.get("DOC_ID").toString();
        
        Map<String, Object> parametersMap = new HashMap<String, Object>();
        // Output direction 'O' and source code APPAYBHN tell the selection dialog which export
        // definitions to offer.
        parametersMap.put("IO_TYPE", new Character('O'));
        parametersMap.put("SRC_APP_CODE", "APPAYBHN");
        APPAYBHSelectFileTypeDialog dialog = new APPAYBHSelectFileTypeDialog(applicationHomeVariable, parametersMap);
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        // Cancelling the dialog ends the export before the service is called.
        if (dialog.isCancelled()) {
            return;
        }
        String impexpId = dialog.getImpexpId();
        // A null file name from the dialog becomes "". The next line then replaces an empty name
        // with the document id, e.g. DOC_ID "D001" gives "D001.TXT"; a null DOC_ID gives
        // "null.TXT".
        String fileName = dialog.getFileName() == null ? "" : dialog.getFileName();
        fileName = (fileName == null || "".equals(fileName)) ? appaybhDocId + ".TXT" : fileName;
        
        String siteNum = EpbSharedObjects.getSiteNum();
        String userId = applicationHomeVariable.getHomeUserId();
        // The export runs under APPAYBHN with the chosen definition id and the header key as a
        // string, for the home org, location and user.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeEpbDocExport(applicationHomeVariable.getHomeCharset(), siteNum, "APPAYBHN", impexpId, appaybhRecKey.toString(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), userId);
        
        // A null manager means the call itself failed, and MSG_ID_9 is shown in the shared
        // charset.
        if (returnValueManager == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), applicationHomeVariable.getHomeAppCode(), APPAYBH.class.getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return;
        }
        // Any message id other than "OK" is an error from the service. Its formatted details are
        // shown and no file is written.
        if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        
        // quotes are doubled so the values stay SQL string literals
        List<Docimpexp> docimpexts = EpbApplicationUtility.getOnlineEnquiryResultList("SELECT * FROM DOCIMPEXP WHERE SITE_NUM = '" + String.valueOf(siteNum).replace("'", "''") + "' AND IMP_USER_ID = '" + String.valueOf(userId).replace("'", "''") + "' AND IMPEXP_ID = '" + String.valueOf(impexpId).replace("'", "''") + "' " + "ORDER BY ITEM_NO ASC", Docimpexp.class);
        // No staged rows means there is nothing to save, and it returns without a message.
        if (docimpexts == null || docimpexts.isEmpty()) {
            return;
        }
        // The chooser opens in the last folder saved to, with the default name preselected, and
        // accepts one file only.
        JFileChooser fileChooser = new JFileChooser(lastSavingDirectory);
        String defaultFileName = fileName;
        fileChooser.setSelectedFile(new File(defaultFileName));
        fileChooser.setFileHidingEnabled(false);
        fileChooser.setDragEnabled(false);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setDialogTitle("Save");
        
        int userSelection = fileChooser.showSaveDialog(this);
        if (userSelection != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = fileChooser.getSelectedFile();
        // Loops while the chosen file exists: Yes keeps it for overwriting, No reopens the
        // chooser, and cancelling there aborts. A new name that does not exist ends the loop.
        while (file.exists()) {
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, "Do you want to overwrite the existing file?", "Please Confirm", JOptionPane.YES_NO_OPTION);
            if (JOptionPane.YES_OPTION == decision) {
                break;
            }
            userSelection = fileChooser.showSaveDialog(this);
            if (userSelection != JFileChooser.APPROVE_OPTION) {
                return;
            }
            file = fileChooser.getSelectedFile();
        }
        // Remembered for every frame of this class through the static field, even if writing fails
        // below.
        lastSavingDirectory = file.getParentFile();
        FileWriter fileWriter = null;
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Each staged row's DATA becomes one line ending in "\n", in ITEM_NO order from the
            // query.
            for (Docimpexp docimpexp : docimpexts) {
                stringBuilder.append(docimpexp.getData());
                stringBuilder.append("\n");
            }
            String text = stringBuilder.toString();
            // Append is false, so an existing file is truncated and replaced.
            fileWriter = new FileWriter(file, false);
            fileWriter.write(text);
            fileWriter.flush();
            
            // Success is reported on the shell frame, not on this internal frame.
            EpbSimpleMessenger.showSimpleMessage(EpbSharedObjects.getShellFrame(), "Done");
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The writer is closed even when writing failed. An IOException from close reaches the
            // outer catch.
            if (fileWriter != null) {
                fileWriter.close();
            }
        }
        
        return;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }
    
    /**
     * Empties the header table, then reloads it with rows matching the filter panel, ordered by
     * DOC_ID ascending.
     */
    private void doQueryButtonActionPerformed(ActionEvent evt) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) appaybhTable.getModel();
            epbTableModel.cleanUp();

            String locCondtion;
            
            // Quotes in the typed location are doubled so it stays one SQL string literal, e.g.
            // O'X becomes 'O''X'.
            if (locIdTextField.getText() != null && locIdTextField.getText().length() != 0) {
                locCondtion = "\bLOC_ID = '" + locIdTextField.getText().replace("'", "''") + "'";
            } else {
                String docloccontFlg = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
                // With DOCLOCCONT set to "Y", a non-admin user with no location typed is limited
                // to the locations listed for them in EP_USER_LOC.
                if ("Y".equals(docloccontFlg) && !EpbCommonQueryUtility.isAdmin(applicationHomeVariable.getHomeUserId())) {
                    locCondtion = "\bLOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = '" + (applicationHomeVariable.getHomeUserId() == null ? "" : applicationHomeVariable.getHomeUserId().replace("'","''")) + "') ";
                } else {
                    // Otherwise a condition that is always true, so no location filter is applied.
                    locCondtion = "\b1=1";
                }
            }            
            
            // The column, operator and value arrays line up index by index. The doc-id operators
            // come from the two combo boxes, whose defaults are "=" and "<=". The three code
            // filters use the first character of the selected item with LIKE, so '%' for
            // DR_ACC_TYPE matches all. The location condition goes last, in the column slot, with
            // null operator and value.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("APPAYBH", getSelectClauseColumnNames(), new String[]{"ORG_ID", "DOC_ID", "DOC_ID", "DOC_DATE", "DOC_DATE", "STATUS_FLG", "DR_ACC_TYPE", "VOU_TYPE", "TYPE", "DUE_DATE", "DUE_DATE", "USER_ID", locCondtion}, new String[]{"=", docIdComboBox.getSelectedItem().toString(), docId2ComboBox.getSelectedItem().toString(), ">=", "<=", "LIKE", "LIKE", "=", "LIKE" , ">=", "<=", "=" ,null}, new Object[] {applicationHomeVariable.getHomeOrgId()  , docIdTextField.getText(), docId2TextField.getText(), dateFromDatePicker.getDate(), dateToDatePicker.getDate(), new Character(statusFlgSystemConstantComboBox.getSelectedItem().toString().charAt(0)), new Character(drAccTypeComboBox.getSelectedItem().toString().charAt(0)), vouTypeTextField.getText(),  new Character(typeComboBox.getSelectedItem().toString().charAt(0)), dueDateFromDatePicker.getDate(), dueDateToDatePicker.getDate(), userIdTextField.getText()  ,null}, null, null, new String[]{"DOC_ID"}, new boolean[]{true});
            
            // A copy carries the code APPAYBHN into the access-control helper without changing
            // this frame's home variable.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("APPAYBHN");
            String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
            // Loading fires the work-done listener, which ticks CHK_FLG on every new row.
            epbTableModel.query(userAccessControlCompatibleSql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Picker action: stores the selected row's full column map as the output and closes the
     * nearest hosting dialog or internal frame.
     */
    private void doSelectButtonActionPerformed() {
        try {
            int modelIndex = getModelIndex();
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) appaybhTable.getModel()).getColumnToValueMapping(modelIndex);
            // Cleared first so the output holds only this one selection.
            outputMap.clear();
            outputMap.put(OUTPUT_SELECTED_ENTITY, columnToValueMapping);
            Container residingContainer = this.getContentPane().getParent();
            // Climbs from the content pane's parent until it reaches the first JDialog or
            // JInternalFrame, whichever the frame is hosted in.
            while(!(residingContainer instanceof JDialog) && !(residingContainer instanceof JInternalFrame)) {
                residingContainer = residingContainer.getParent();
            }
            // Disposing that container ends the picking session. The host then reads the output
            // map.
            if(residingContainer instanceof JDialog) {
                ((JDialog) residingContainer).dispose();
            } else {
                ((JInternalFrame) residingContainer).dispose();
            }            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes the Select All state into CHK_FLG on every loaded row, using the same read, change
     * and setRow pattern as the work-done listener.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel) appaybhTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("CHK_FLG", checked);
                epbTableModel.setRow(i, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        
    }
    
    /**
     * Returns the model index of the only selected row, or -1 after showing MSG_ID_1 when zero or
     * several rows are selected.
     */
    private int getModelIndex() {
        if (appaybhTable.getSelectedRowCount() != 1) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), APPAYBH.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return -1;
        }        
        int rowIndex = appaybhTable.getSelectedRow();
        // Converted so a sorted view still maps to the right model row.
        int modelIndex = appaybhTable.convertRowIndexToModel(rowIndex);
        return modelIndex;
    }    

    /**
     * Runs on internalFrameClosing. Both convertors are closed, then both models are emptied. An
     * exception in any step skips the remaining ones.
     */
    private void doFormInternalFrameClosing() {
        try {
        appaybhRenderingConvertor.close();
        appaydtlRenderingConvertor.close();
        ((EpbTableModel) appaydtlTable.getModel()).cleanUp();
        ((EpbTableModel) appaybhTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        
    }

    /**
     * Same as passing no home variable: preInit then builds one from the shared session objects.
     */
    public APPAYBH() {
        this(null);
    }

    /**
     * The order is required: preInit fills the home variable that initComponents' bindings read,
     * and postInit needs the widgets initComponents creates.
     */
    public APPAYBH(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the live home variable; changes made by callers affect later queries.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return this.applicationHomeVariable;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Collects the three id-to-name bindings; bind() near the end of this method activates
        // them.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // Creates every widget before any is configured or laid out.
        mainPanel = new javax.swing.JPanel();
        upperPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        dualLabel2 = new javax.swing.JLabel();
        docIdLabel = new javax.swing.JLabel();
        docId2Label = new javax.swing.JLabel();
        docIdComboBox = new javax.swing.JComboBox<String>();
        docId2ComboBox = new javax.swing.JComboBox<String>();
        docIdTextField = new javax.swing.JTextField();
        docId2TextField = new javax.swing.JTextField();
        queryButton = new javax.swing.JButton();
        dateFromLabel = new javax.swing.JLabel();
        dateToLabel = new javax.swing.JLabel();
        dateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        statusFlgLabel = new javax.swing.JLabel();
        statusFlgSystemConstantComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        selectButton = new javax.swing.JButton();
        locIdLabel = new javax.swing.JLabel();
        locIdTextField = new javax.swing.JTextField();
        locNameTextField = new javax.swing.JTextField();
        locIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        drAccTypeLabel = new javax.swing.JLabel();
        vouTypeLabel = new javax.swing.JLabel();
        vouTypeTextField = new javax.swing.JTextField();
        drAccTypeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        vouTypeNameTextField = new javax.swing.JTextField();
        vouTypeLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dueDateFromLabel = new javax.swing.JLabel();
        dueDateFromDatePicker = new org.jdesktop.swingx.JXDatePicker();
        dueDateToLabel = new javax.swing.JLabel();
        dueDateToDatePicker = new org.jdesktop.swingx.JXDatePicker();
        typeLabel = new javax.swing.JLabel();
        typeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        userIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        splitPane = new javax.swing.JSplitPane();
        appaybhPanel = new javax.swing.JPanel();
        appaybhEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        appaybhScrollPane = new javax.swing.JScrollPane();
        appaybhTable = new javax.swing.JTable();
        selectionCheckBox = new javax.swing.JCheckBox();
        appaydtlPanel = new javax.swing.JPanel();
        getLineDetailButton = new javax.swing.JButton();
        autoCheckBox = new javax.swing.JCheckBox();
        appaydtlEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        appaydtlScrollPane = new javax.swing.JScrollPane();
        appaydtlTable = new javax.swing.JTable();

        // The frame can be closed, iconified and maximized, with a preferred size of 800 by 650.
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setTitle("APPAYBH");
        setToolTipText("");
        setName("CRMLEAD"); // NOI18N
        setPreferredSize(new java.awt.Dimension(800, 650));
        // Only the closing callback is used. It routes to doFormInternalFrameClosing to release
        // the convertors and models.
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
            // Fires while the frame is closing, before it is gone, so cleanup runs first.
            public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameIconified(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameOpened(javax.swing.event.InternalFrameEvent evt) {
            }
        });

        upperPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); // NOI18N
        upperPanel.setPreferredSize(new java.awt.Dimension(784, 62));

        dualLabel1.setName("dualLabel1"); // NOI18N

        dualLabel2.setName("dualLabel2"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Doc Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docId2Label.setText("Doc Id:");
        docId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        docId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        docId2Label.setName("docId2Label"); // NOI18N
        docId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        // The first item is the default, so the first doc-id field starts as "=" and the second as
        // "<=".
        docIdComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "=", ">=", "<=" }));
        docIdComboBox.setName("docIdComboBox"); // NOI18N

        docId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=" }));
        docId2ComboBox.setName("docId2ComboBox"); // NOI18N

        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docId2TextField.setName("docId2TextField"); // NOI18N
        docId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        queryButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/appaybh/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // The query button and the hot key both end in doQueryButtonActionPerformed.
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N

        statusFlgSystemConstantComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgSystemConstantComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgSystemConstantComboBox.setSpecifiedTableName("NPOUTMAS");

        selectButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        selectButton.setText("Select");
        selectButton.setMaximumSize(new java.awt.Dimension(100, 23));
        selectButton.setMinimumSize(new java.awt.Dimension(100, 23));
        selectButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // Invisible until picker mode; customizeUI hides it and postSetParameters shows it.
        selectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectButtonActionPerformed(evt);
            }
        });

        locIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        locIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        locIdLabel.setText("Location:");
        locIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        locIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        locIdLabel.setName("posTypeLabel"); // NOI18N
        locIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        locIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        locIdTextField.setName("uomIdTextField"); // NOI18N
        locIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        locNameTextField.setEditable(false);
        locNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        locNameTextField.setName("uomNameTextField"); // NOI18N

        // Read-write binding from the location id's text to the name field's text. The converter
        // looks up the location name, so the read-only name field follows the typed id.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, locIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), locNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpLoc_Name));
        bindingGroup.addBinding(binding);

        locIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/appaybh/ui/resources/zoom.png"))); // NOI18N
        // The LOCASSIGN lookup writes its first value into the location id field, which then
        // refreshes the name through the binding.
        locIdLovButton.setSpecifiedLovId("LOCASSIGN");
        locIdLovButton.setTextFieldForValueAtPosition1(locIdTextField);

        drAccTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        drAccTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        drAccTypeLabel.setText("Dr Acc Type:");
        drAccTypeLabel.setName("permitNoLabel"); // NOI18N
        drAccTypeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vouTypeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        vouTypeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vouTypeLabel.setText("Vou type:");
        vouTypeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vouTypeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vouTypeLabel.setName("vslIdLabel"); // NOI18N
        vouTypeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vouTypeTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vouTypeTextField.setName("deptIdTextField"); // NOI18N

        drAccTypeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        drAccTypeComboBox.setSpecifiedColName("DR_ACC_TYPE");
        drAccTypeComboBox.setSpecifiedTableName("ENQNPOUTMAS");

        vouTypeNameTextField.setEditable(false);
        vouTypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        vouTypeNameTextField.setName("deptNameTextField"); // NOI18N
        vouTypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Binds the voucher-type id to its read-only name field in the same way.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, vouTypeTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), vouTypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter looks up entity Voutype by vouType and shows its name, restricted by org
        // through the override below.
        binding.setConverter(new PostQueryConverter("Voutype", "vouType", "name") {
            public void refreshAdditionalWhereClauseColumnPairs() {
                // Reads the org from the home variable each time it is called rather than
                // capturing it, so the value copied in later by overWriteApplicationHomeVariable
                // is also used.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {APPAYBH.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        vouTypeLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/appaybh/ui/resources/zoom.png"))); // NOI18N
        vouTypeLovButton.setSpecifiedLovId("VOUTYPE");
        vouTypeLovButton.setTextFieldForValueAtPosition1(vouTypeTextField);

        dueDateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dueDateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dueDateFromLabel.setText("Due Date From:");
        dueDateFromLabel.setName("dateFromLabel"); // NOI18N

        dueDateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dueDateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        dueDateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dueDateToLabel.setText("Due Date To:");
        dueDateToLabel.setName("dateToLabel"); // NOI18N

        dueDateToDatePicker.setName("dateToDatePicker"); // NOI18N

        typeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        typeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        typeLabel.setText("Type:");
        typeLabel.setName("permitNoLabel"); // NOI18N
        typeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        typeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        typeComboBox.setSpecifiedColName("TYPE");
        typeComboBox.setSpecifiedTableName("ENQNPOUTMAS");

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        userIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        userIdLabel.setName("custIdLabel"); // NOI18N
        userIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("orgIdTextField"); // NOI18N
        userIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("custNameTextField"); // NOI18N
        userNameTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        userIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/appaybh/ui/resources/zoom.png"))); // NOI18N
        userIdLovButton.setSpecifiedLovId("USER");
        userIdLovButton.setTextFieldForValueAtPosition1(userIdTextField);

        // Lays the filter panel out in four rows of label-and-field groups, with the query button
        // next to the first doc id and the Select button next to the Dr Acc Type box.
        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addComponent(docId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(docId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addComponent(docIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(statusFlgSystemConstantComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addComponent(dueDateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dueDateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(userIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(dueDateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(dueDateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(vouTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(vouTypeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(vouTypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(vouTypeLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(locIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(locNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(locIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(drAccTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(drAccTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(selectButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertical order, top to bottom: first doc id, location and date from; second doc id, date
        // to, Dr Acc Type and Select; status, voucher type and due from; due to, type and user.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(drAccTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(drAccTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgSystemConstantComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouTypeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouTypeTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouTypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vouTypeLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dueDateFromLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dueDateFromDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dueDateToLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dueDateToDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        // In a vertical split the left component is the top, so the headers sit above the details,
        // with the divider 350 pixels down.
        splitPane.setDividerLocation(350);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        splitPane.setBorder(null);

        appaybhPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        appaybhPanel.setName("appaybhPanel"); // NOI18N

        // A placeholder empty model; postInit installs the live data model over it.
        appaybhTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        appaybhScrollPane.setViewportView(appaybhTable);

        selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
        // Ticking or unticking sets CHK_FLG on all rows through
        // doSelectionCheckBoxActionPerformed.
        selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout appaybhPanelLayout = new javax.swing.GroupLayout(appaybhPanel);
        appaybhPanel.setLayout(appaybhPanelLayout);
        appaybhPanelLayout.setHorizontalGroup(
            appaybhPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(appaybhEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addComponent(appaybhScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
            .addGroup(appaybhPanelLayout.createSequentialGroup()
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        appaybhPanelLayout.setVerticalGroup(
            appaybhPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(appaybhPanelLayout.createSequentialGroup()
                .addComponent(appaybhEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(appaybhScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 294, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Header panel in the top half of the split.
        splitPane.setLeftComponent(appaybhPanel);

        appaydtlPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        appaydtlPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        getLineDetailButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        getLineDetailButton.setText("Get Line Detail");
        getLineDetailButton.setFocusable(false);
        // Manual trigger for refreshDetails, needed whenever Auto is unticked.
        getLineDetailButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                getLineDetailButtonActionPerformed(evt);
            }
        });

        // Starts unticked, so the detail lines load only on demand until the user ticks it.
        autoCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        autoCheckBox.setText("Auto");
        autoCheckBox.setFocusable(false);

        appaydtlTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        appaydtlScrollPane.setViewportView(appaydtlTable);

        javax.swing.GroupLayout appaydtlPanelLayout = new javax.swing.GroupLayout(appaydtlPanel);
        appaydtlPanel.setLayout(appaydtlPanelLayout);
        appaydtlPanelLayout.setHorizontalGroup(
            appaydtlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(appaydtlPanelLayout.createSequentialGroup()
                .addComponent(getLineDetailButton)
                .addGap(2, 2, 2)
                .addComponent(autoCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(appaydtlEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE))
            .addComponent(appaydtlScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
        );
        appaydtlPanelLayout.setVerticalGroup(
            appaydtlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(appaydtlPanelLayout.createSequentialGroup()
                .addGroup(appaydtlPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(appaydtlEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(autoCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(getLineDetailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(appaydtlScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 125, Short.MAX_VALUE))
        );

        splitPane.setRightComponent(appaydtlPanel);

        // The filter panel has a fixed 111-pixel height, and the split pane takes all the
        // remaining space.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(upperPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(upperPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 508, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The main panel fills the frame's content pane in both directions.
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

        // Activated only after every binding was added, so each name field is synced once with its
        // id field's current text.
        bindingGroup.bind();

        // Sizes the frame to its preferred layout size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The button handler delegates to the do-method, which the hot key also calls.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed(evt);

    }//GEN-LAST:event_queryButtonActionPerformed

    /**
     * Delegates to the picker action, which needs exactly one selected row.
     */
    private void selectButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectButtonActionPerformed
        doSelectButtonActionPerformed();
    }//GEN-LAST:event_selectButtonActionPerformed

    /**
     * Loads the selected header's lines on demand, with the same single-row rule as the Auto path.
     */
    private void getLineDetailButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_getLineDetailButtonActionPerformed
        refreshDetails();
    }//GEN-LAST:event_getLineDetailButtonActionPerformed

    /**
     * Cleanup runs while the frame is closing.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        doFormInternalFrameClosing();

    }//GEN-LAST:event_formInternalFrameClosing

    /**
     * Applies the Select All state to every loaded row.
     */
    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
        doSelectionCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed
    /**
     * Public widget fields; postInit and the handlers use them directly.
     */
    public com.solrolin.epbdtm.util.EpbTableToolBar appaybhEpbTableToolBar;
    public javax.swing.JPanel appaybhPanel;
    public javax.swing.JScrollPane appaybhScrollPane;
    /**
     * Header result table, filled by the query, duplicate and copy loads; every row action reads
     * its selection.
     */
    public javax.swing.JTable appaybhTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar appaydtlEpbTableToolBar;
    public javax.swing.JPanel appaydtlPanel;
    public javax.swing.JScrollPane appaydtlScrollPane;
    /**
     * Detail table, filled only by refreshDetails for one header at a time and emptied on every
     * header selection change.
     */
    public javax.swing.JTable appaydtlTable;
    /**
     * When ticked, each settled header selection reloads the detail lines automatically.
     */
    public javax.swing.JCheckBox autoCheckBox;
    public org.jdesktop.swingx.JXDatePicker dateFromDatePicker;
    public javax.swing.JLabel dateFromLabel;
    public org.jdesktop.swingx.JXDatePicker dateToDatePicker;
    public javax.swing.JLabel dateToLabel;
    public javax.swing.JComboBox docId2ComboBox;
    public javax.swing.JLabel docId2Label;
    public javax.swing.JTextField docId2TextField;
    public javax.swing.JComboBox docIdComboBox;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox drAccTypeComboBox;
    public javax.swing.JLabel drAccTypeLabel;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public org.jdesktop.swingx.JXDatePicker dueDateFromDatePicker;
    public javax.swing.JLabel dueDateFromLabel;
    public org.jdesktop.swingx.JXDatePicker dueDateToDatePicker;
    public javax.swing.JLabel dueDateToLabel;
    public javax.swing.JButton getLineDetailButton;
    public javax.swing.JLabel locIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton locIdLovButton;
    public javax.swing.JTextField locIdTextField;
    public javax.swing.JTextField locNameTextField;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton queryButton;
    public javax.swing.JButton selectButton;
    /**
     * Select All box; its state is written into CHK_FLG for every loaded row.
     */
    public javax.swing.JCheckBox selectionCheckBox;
    public javax.swing.JSplitPane splitPane;
    public javax.swing.JLabel statusFlgLabel;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox typeComboBox;
    public javax.swing.JLabel typeLabel;
    public javax.swing.JPanel upperPanel;
    public javax.swing.JLabel userIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton userIdLovButton;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JLabel vouTypeLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton vouTypeLovButton;
    public javax.swing.JTextField vouTypeNameTextField;
    public javax.swing.JTextField vouTypeTextField;
    /**
     * Binding group for the location, voucher-type and user name lookups.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
