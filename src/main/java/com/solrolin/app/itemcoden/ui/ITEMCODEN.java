/*
 * Builds a Swing internal frame that edits one DATAPREPARE_MAS header record together with its
 * DATAPREPARE_ITEMCODE lines, each line holding an old and a new stock id. The constructor runs
 * preInit, the generated initComponents and postInit in that order. The home variable and default
 * parameters are prepared first, then the widgets are created and bound to a DataprepareMas bean,
 * and only then are the line table model, editors and modules set up. An
 * OnlineDocumentHeaderModule drives the record state machine and navigation, and it delegates line
 * loading, new-line defaults, editable columns and cell updates to an OnlineCascadingModule whose
 * overrides call back into this frame. A host then calls setParameters to open a new, editable or
 * view-only record, and closing the frame is routed to the header module's doExit.
 */
package com.solrolin.app.itemcoden.ui;

import com.bririren.pst.entity.DataprepareMas;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.itemcoden.internal.DataprepareItemcodeRenderingConvertor;
import com.solrolin.epbaqb.ui.AdvancedQueryBuilderDialog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Implements EpbApplication, so a host can read the application code, replace the home variable's
 * content, pass parameters and embed the frame itself as the view; all record logic runs through
 * the modules built in setupModules.
 */
public class ITEMCODEN extends JInternalFrame implements EpbApplication {

    /**
     * Keys accepted by setParameters. preInit seeds parameterMap with all three set to null, and
     * only keys already present in that map are copied in. postSetParameters reads REC_KEY as a
     * BigDecimal, REC_KEY_LIST as a List of BigDecimal and EDITABLE as a Boolean.
     */
    public final static String PARAMETER_REC_KEY = "REC_KEY";
    public final static String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public final static String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * Default message texts. postSetParameters passes the same text as MSG_ID_6 literally,
     * together with the id "MSG_ID_6", when it looks up the synch-failure message.
     */
    public final static String MSG_ID_1 = "No data found";
    public final static String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public final static String MSG_ID_3 = "Error talking to web service";
    public final static String MSG_ID_4 = "Error talking to web service in channel-2";
    public final static String MSG_ID_6 = "Synch failed";

    @Override
    public String getAppCode() {
        return "ITEMCODEN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }
    /**
     * Holds the three host parameters. Its key set is fixed in preInit and serves as the list of
     * keys that setParameters will accept.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * Home org, location, user, charset and app code shared by the query controls, table
     * parameters and modules. rollStateMachine later changes its location id in place.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Rendering convertor registered for the OLD_STK_NAME column; cleanUp closes it before the
     * frame is disposed.
     */
    private final DataprepareItemcodeRenderingConvertor dataprepareItemcodeRenderingConvertor = new DataprepareItemcodeRenderingConvertor();
    /**
     * DOCDATE system setting, read in customizeUI with null mapped to "N". When it is "Y",
     * rollStateMachine locks the document date while an existing document is being edited.
     */
    private String docdateSysSetting = "N";
    /**
     * Created in setupModules during postInit and null before then, so no code that uses them may
     * run earlier in construction.
     */
    private OnlineCascadingModule dataprepareItemcodeOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    /**
     * Runs before initComponents because the generated code already uses applicationHomeVariable,
     * for example in the status flag converter and the post-query converters.
     */
    private void preInit(final ApplicationHomeVariable applicationHomeVariable) {
        // ensure the existence of valid reference to ApplicationHomeVariable instance
        if (applicationHomeVariable == null) {
            // With no caller-supplied variable, as in the no-argument constructor, the home values
            // come from the shared session objects and this frame's app code.
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
        } else {
            // A supplied variable is copied into the frame's own instance, and the home app code
            // is then set to this frame's code even if the supplied one named a different
            // application.
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        }

        // set the default parameter values
        parameterMap.put(PARAMETER_REC_KEY, null);
        parameterMap.put(PARAMETER_REC_KEY_LIST, null);
        parameterMap.put(PARAMETER_EDITABLE, null);
    }

    /**
     * Every step touches widgets from initComponents, so this runs after it. The table must
     * receive its EpbTableModel before convertors, parameters and editors are registered, and
     * customizeUI must read the DOCDATE setting before setupModules creates the header module
     * whose rollStateMachine uses it.
     */
    private void postInit() {
        // initialize charset for all the controls that dealing with queries
        schModeComboBox.setCharset(applicationHomeVariable.getHomeCharset());

        // register special editing controls to componentEditable
        // it is to utilize the method onlineDocumentHeaderModule.rollStateMachine(...)
        componentEditable.addComponent(descriptionTextField);
        // Fields left out of this list, such as docIdTextField, statusFlgTextField, jobNoTextField
        // and the action, finish and log dates, keep the non-editable setting they were given in
        // initComponents.
        componentEditable.addComponent(docDateDatePicker);
        componentEditable.addComponent(remarkTextArea);
        componentEditable.addComponent(schDateDatePicker);
        componentEditable.addComponent(schModeComboBox);
        componentEditable.addComponent(stkId1TextField);
        componentEditable.addComponent(stkId1LovButton);
        componentEditable.addComponent(stkId2TextField);
        componentEditable.addComponent(schHourTextField);
        componentEditable.addComponent(schMinTextField);
        componentEditable.addComponent(assembleSqlButton);

        // initialize epbButtons/epbLovButtons
        stkId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        stkId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        stkId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

        // prepare for offline use of JTable
        EpbTableModel.intrudeTableWithOfflineDataModel(dataprepareItemcodeTable);

        // initialize specialized table models and editors/renderers
        EpbTableModel epbTableModel = (EpbTableModel) dataprepareItemcodeTable.getModel();
        // One line-number convertor instance is shared by the four key and line-number columns
        // registered below.
        FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
        new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
        new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
        // The query selects OLD_STK_ID a second time under the alias OLD_STK_NAME, so this
        // convertor receives the stock id and controls how the name column shows it.
        epbTableModel.registerRenderingConvertor("OLD_STK_NAME", dataprepareItemcodeRenderingConvertor);
        epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
        epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
        epbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
        epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);

        // Form-level values are registered on the model here, before setupModules creates the
        // cascading module that runs the line queries.
        registerParameters(epbTableModel);

        // apply the correct usage of application title from setting(s) in database
        EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);

        // prepare script generation functionality
        EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);

        // customize modules/UI
        customizeUI();
        // setupEditors runs after the table model is in place, and setupModules runs after
        // customizeUI so that docdateSysSetting already holds its final value.
        setupEditors();
        setupModules();
        setupInputVerifiers();

        // apply user-defined UI properties to UI elements
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
    }

    /**
     * Turns the stored parameters into one header-module action. Example: REC_KEY=42,
     * EDITABLE=true and no list gives the list [42], then checkAndSynch("42"), then doEdit if that
     * returns true. With REC_KEY null the list becomes [null] and doNew is called. If the synch
     * returns false, a message is shown and a new document is started instead of the requested
     * one.
     */
    private void postSetParameters() {
        try {
            // parse the parameters for the first time
            BigDecimal recKey = parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY);
            boolean editable = parameterMap.get(PARAMETER_EDITABLE) == null ? false : (Boolean) parameterMap.get(PARAMETER_EDITABLE);
            List<BigDecimal> recKeyList = parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST);

            // pass necessary parameters to document header module
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // The key is passed as text, so BigDecimal 42 becomes "42", and only a true result
                // allows edit or view mode.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    // Message text and title come from the message lookup for this app code and
                    // class, with the literal text supplied alongside the id.
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ITEMCODEN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else if (editable) {
                    onlineDocumentHeaderModule.doEdit();
                } else {
                    onlineDocumentHeaderModule.doView();
                }
            }
        } catch (Throwable throwable) {
            // Any failure, including a bad parameter cast or a module error, is logged at the
            // global logging level and shown to the user instead of being thrown to the host. The
            // other methods of this frame handle errors the same way.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Binds the home charset, org, location, app code and user id as named parameters of the line
     * table model. Each name appears once, and the values are read once, at postInit time.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            // form-level parameters
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Shows the post, cancel, purge and resequence actions and their undo items, shows the full
     * set of record navigation buttons, hides the voucher views, and reads the DOCDATE setting
     * that rollStateMachine uses.
     */
    private void customizeUI() {
        // display specific buttons in functionMenu
        functionMenu.postMenuItem.setVisible(true);
        functionMenu.undoPostMenuItem.setVisible(true);
        functionMenu.cancelMenuItem.setVisible(true);
        functionMenu.undoCancelMenuItem.setVisible(true);
        functionMenu.purgeMenuItem.setVisible(true);
        functionMenu.resequenceMenuItem.setVisible(true);

        // display specific buttons in recordNavigatorToolBar
        headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);

        // hide specific buttons in generalFunctionMenu
        generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
        generalFunctionMenu.separator2.setVisible(false);

        // get system settings
        docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        // A missing setting counts as "N", so the later equals("Y") check never sees null.
        docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;
    }

    /**
     * Builds the one cascading module for the line table and the header module that owns it, then
     * attaches both function menus to the header module. Each override forwards to a private
     * method of this frame, which keeps the frame's state reachable from the modules.
     */
    private void setupModules() {
        try {
            // initialize all the OnlineCascadingModule(s)
            dataprepareItemcodeOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) dataprepareItemcodeTable.getModel(), itemcodeEpbTableToolBar, applicationHomeVariable, "DATAPREPARE_ITEMCODE") {

                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    ITEMCODEN.this.doFactualQueryForItemcode(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    // Supplies key and line-number defaults for a new line, built from the
                    // header's REC_KEY.
                    return ITEMCODEN.this.doGetFactualNewColumnToValueMappingForItemcode(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    // Returns the fixed set of line columns the user may edit in the table.
                    return ITEMCODEN.this.doGetFactualEditableColumnsForItemcode(referenceColumnToValueMapping);
                }

                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    // Called after a cell changes so that derived cells in the same row can be
                    // refreshed.
                    ITEMCODEN.this.doColumnUpdatedForItemcode(row, columnName, value, currentColumnToValueMapping);
                }
            };

            // initialize OnlineDocumentHeaderModule and FunctionModule
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(headerRecordNavigationToolBar, new OnlineCascadingModule[]{dataprepareItemcodeOnlineCascadingModule}, componentBindingSource, componentEditable, bindingGroup, applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    // Called when a new document starts; the returned DataprepareMas carries the
                    // home defaults.
                    return ITEMCODEN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    // The table model and convertor are cleaned up before dispose, while the table
                    // still exists; the header module decides when exitUI runs.
                    ITEMCODEN.this.cleanUp(); // clean up the references of UI elements & set view model instances for garbage collection
                    ITEMCODEN.this.dispose();
                }

                @Override
                public void rollStateMachine(State state) {
                    super.rollStateMachine(state); // this statement MUST NOT be removed
                    // lock DOCDATE?
                    if (ITEMCODEN.this.docdateSysSetting.equals("Y") && OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                        String docId = ITEMCODEN.this.docIdTextField.getText();
                        if (docId != null && docId.trim().length() > 0) {
                            ITEMCODEN.this.docDateDatePicker.setEditable(false);
                        }
                    }

                    // modify the applicationHomeVariable - the home locId changes based on the record user's currently looking at
                    if (ITEMCODEN.this.componentBindingSource.getLocId() != null && !"".equals(ITEMCODEN.this.componentBindingSource.getLocId())) {
                        ITEMCODEN.this.applicationHomeVariable.setHomeLocId(ITEMCODEN.this.componentBindingSource.getLocId());
                        EpbApplicationUtility.setApplicationTitle(ITEMCODEN.this, ITEMCODEN.this.applicationHomeVariable);
                    }
                }
            };
            // Both function menus act on the document that the header module currently holds.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Releases the line table's records and the OLD_STK_NAME convertor. exitUI calls it just
     * before dispose, and errors are reported without stopping the dispose that follows.
     */
    private void cleanUp() {
        try {
            // ensure the references to UI elements are removed: do not remove the following statement
            dataprepareItemcodeRenderingConvertor.close();
            ((EpbTableModel) dataprepareItemcodeTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adapter called by the cascading module; it supplies the line table's model so that
     * doColumnUpdated can write back into it.
     */
    private void doColumnUpdatedForItemcode(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) dataprepareItemcodeTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * When OLD_STK_ID changes, the same value is copied into OLD_STK_NAME and the whole row is
     * written back. Example: setting OLD_STK_ID on row 3 to S1 stores OLD_STK_NAME=S1 in row 3,
     * and the registered convertor renders it. The module's map is copied first so it is not
     * changed, and edits to any other column leave the row untouched.
     */
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("OLD_STK_ID".equals(columnName)) {
                columnToValueMapping.put("OLD_STK_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the lines of one header into the table from the header's REC_KEY.
     */
    private void doFactualQueryForItemcode(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // A null map, or a REC_KEY that is missing or not a BigDecimal, gives null. The method
            // then returns before cleanUp, so the rows already in the table remain.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) dataprepareItemcodeTable.getModel();
            // clean up the existing records from epbTableModel
            epbTableModel.cleanUp();
            // Selects the line columns, with OLD_STK_ID repeated as OLD_STK_NAME, where
            // MAS_REC_KEY equals the header key, ordered by LINE_NO and then REC_KEY, each with a
            // true flag. Example: header REC_KEY 42 loads the lines whose MAS_REC_KEY is 42.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "DATAPREPARE_ITEMCODE",
                    new String[]{"LINE_NO", "OLD_STK_ID", "OLD_STK_ID AS OLD_STK_NAME", "NEW_STK_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true});
            // If no SQL could be assembled, the table stays empty because it was cleaned just
            // above.
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the same four columns for every row, whatever reference values are passed. The catch
     * branch returns an empty array, which leaves no editable columns.
     */
    private String[] doGetFactualEditableColumnsForItemcode(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"LINE_NO", "OLD_STK_ID", "NEW_STK_ID", "REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    /**
     * Builds the default values for a new line.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForItemcode(Map<String, Object> referenceColumnToValueMapping) {
        try {
            EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // MAIN_REC_KEY and MAS_REC_KEY both take the header's REC_KEY. A value that is not a
            // BigDecimal raises ClassCastException, which ends in the empty map returned by the
            // catch.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A temporary key is derived from the clock and negated; for example, 123456789 ms
            // gives -123456789.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The line number is computed by the shared utility from the LINE_NO values already in
            // the line table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(dataprepareItemcodeTable, "LINE_NO");
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Returns a new header with status 'A', the home org, location, user and app code, and the
     * current time as document date. All other fields stay at the entity's own defaults.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        DataprepareMas dataprepareMas = new DataprepareMas();
        dataprepareMas.setOrgId(applicationHomeVariable.getHomeOrgId());
        dataprepareMas.setLocId(applicationHomeVariable.getHomeLocId());
        dataprepareMas.setStatusFlg(new Character('A'));
        dataprepareMas.setUserId(applicationHomeVariable.getHomeUserId());
        dataprepareMas.setDocDate(new Date(System.currentTimeMillis()));
        dataprepareMas.setAppCode(applicationHomeVariable.getHomeAppCode());
        return dataprepareMas;
    }

    /**
     * Links stkId1TextField to its lookup button so that typed text is checked against the STKMAS
     * list.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(stkId1TextField, stkId1LovButton);
    }

    /**
     * Opens the advanced query builder prepared for this app code and home charset.
     */
    private void doAssembleSqlButtonActionPerformed() {
        try {
            AdvancedQueryBuilderDialog advancedQueryBuilderDialog = new AdvancedQueryBuilderDialog();
            advancedQueryBuilderDialog.getAdvancedQueryBuilder().prepare("ITEMCODEN", applicationHomeVariable.getHomeCharset());
            advancedQueryBuilderDialog.setVisible(true);
            advancedQueryBuilderDialog.getAdvancedQueryBuilder().getWhereClause();
            advancedQueryBuilderDialog.getAdvancedQueryBuilder().getOrderByClause();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Cells of OLD_STK_ID are edited through a lookup text field on the STKMAS list built with the
     * home variable, and its chosen value then reaches doColumnUpdated.
     */
    private void setupEditors() {
        try {

            EpbTableModel epbTableModel = (EpbTableModel) dataprepareItemcodeTable.getModel();

            epbTableModel.registerEditorComponent("OLD_STK_ID", new GeneralLovTextField("STKMAS", applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Creates new form ITEMCODEN
     */
    public ITEMCODEN() {
        // The null argument makes preInit build the home variable from the shared session objects.
        this(null);
    }

    /**
     * preInit must run before initComponents, which uses the home variable, and postInit must run
     * after it, since it configures the widgets.
     */
    public ITEMCODEN(final ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the ApplicationHomeVariable of this Application. It can be used
     * to explicitly indicate the application's charset, org/locId/userId and
     * home application code.
     *
     * @return An ApplicationHomeVariable instance of this Application
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Collects every binding created below; they take effect only when bind() is called at the
        // end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // componentBindingSource is the DataprepareMas bean that every header field binds to. The
        // same instance is handed to the header module and read back in rollStateMachine for the
        // location id.
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        componentBindingSource = new DataprepareMas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        splitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        lowerPanel = new JPanel();
        basicInformationPanel = new JPanel();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        docDateLabel = new JLabel();
        docDateDatePicker = new JXDatePicker();
        statusFlgLabel = new JLabel();
        statusFlgTextField = new JTextField();
        userIdLabel = new JLabel();
        userIdTextField = new JTextField();
        userNameTextField = new JTextField();
        stkId2Label = new JLabel();
        schModeLabel = new JLabel();
        schDateLabel = new JLabel();
        descriptionLabel = new JLabel();
        descriptionTextField = new JTextField();
        jobNoLabel = new JLabel();
        jobNoTextField = new JTextField();
        actionDateLabel = new JLabel();
        finishDateLabel = new JLabel();
        assembleSqlButton = new JButton();
        schModeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        schDateDatePicker = new JXDatePicker();
        actionDateDatePicker = new JXDatePicker();
        finishDateDatePicker = new JXDatePicker();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        schTimeLabel = new JLabel();
        schHourTextField = new JTextField();
        schTimeLabel1 = new JLabel();
        schMinTextField = new JTextField();
        stkId1Label = new JLabel();
        stkId1TextField = new JTextField();
        stkId1LovButton = new GeneralLovButton();
        stkId2TextField = new JTextField();
        stkName1TextField1 = new JTextField();
        logInformationPanel = new JPanel();
        createDateLabel = new JLabel();
        createDateDatePicker = new JXDatePicker();
        createUserIdLabel = new JLabel();
        createUserIdTextField = new JTextField();
        lastupdateLabel = new JLabel();
        lastupdateDatePicker = new JXDatePicker();
        lastupdateUserIdLabel = new JLabel();
        lastupdateUserIdTextField = new JTextField();
        recKeyLabel = new JLabel();
        recKeyTextField = new JTextField();
        timeStampLabel = new JLabel();
        timeStampTextField = new JTextField();
        tabbedPane = new JTabbedPane();
        itemcodePanel = new JPanel();
        itemcodeEpbTableToolBar = new EpbTableToolBar();
        itemcodeScrollPane = new JScrollPane();
        dataprepareItemcodeTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        setClosable(true);
        // The window close button does nothing by itself. The closing event is sent to the header
        // module's doExit, which can end in exitUI and dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setName("JInternalFrame"); // NOI18N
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

        // The editable flag of componentEditable controls which navigation toolbar buttons are
        // available, and the bound status flag tells the toolbar the document status.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        splitPane.setBorder(null);
        splitPane.setDividerLocation(281);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setName("scrollPane"); // NOI18N

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // The document id is shown read-only and filled from the bound record through this
        // binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        statusFlgTextField.setName("userIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The status flag is shown through the system constants of DATAPREPARE_MAS.STATUS_FLG,
        // which is why applicationHomeVariable must be ready before this method runs.
        binding.setConverter(new SystemConstantConverter("DATAPREPARE_MAS", "STATUS_FLG",applicationHomeVariable));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userIdTextField.setName("userIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        userNameTextField.setName("userNameTextField"); // NOI18N
        // One-way binding: the name field follows the user id text through the user-name
        // post-query converter and never writes back.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        stkId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkId2Label.setText("Stk Id2:");
        stkId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        stkId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        stkId2Label.setName("vslIdLabel"); // NOI18N
        stkId2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        schModeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        schModeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        schModeLabel.setText("SCH Mode:");
        schModeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        schModeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        schModeLabel.setName("vslIdLabel"); // NOI18N
        schModeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        schDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        schDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        schDateLabel.setText("SCH Date:");
        schDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        schDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        schDateLabel.setName("schDateLabel"); // NOI18N
        schDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        descriptionLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        descriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");

        descriptionTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${description}"), descriptionTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jobNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        jobNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        jobNoLabel.setText("Job No:");

        jobNoTextField.setEditable(false);
        jobNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        jobNoTextField.setHorizontalAlignment(JTextField.TRAILING);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${jobNo}"), jobNoTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        actionDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        actionDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        actionDateLabel.setText("Action Date:");
        actionDateLabel.setName("permitNoLabel"); // NOI18N
        actionDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        finishDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        finishDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        finishDateLabel.setText("Finish Date:");

        assembleSqlButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        assembleSqlButton.setText("Assemble SQL");
        // The click is passed to assembleSqlButtonActionPerformed, which opens the query builder
        // dialog.
        assembleSqlButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                assembleSqlButtonActionPerformed(evt);
            }
        });

        schModeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // The combo box lists the system constants of DATAPREPARE_MAS.SCH_MODE; its charset is set
        // later in postInit.
        schModeComboBox.setSpecifiedColName("SCH_MODE");
        schModeComboBox.setSpecifiedTableName("DATAPREPARE_MAS");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${schMode}"), schModeComboBox, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        schDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        schDateDatePicker.setName("schDateDatePicker"); // NOI18N
        schDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${schDate}"), schDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        // Action and finish dates are display-only; they are not registered in componentEditable.
        actionDateDatePicker.setEditable(false);
        actionDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        actionDateDatePicker.setName("birthDateDatePicker"); // NOI18N
        actionDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${actionDate}"), actionDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        finishDateDatePicker.setEditable(false);
        finishDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        finishDateDatePicker.setName("birthDateDatePicker"); // NOI18N
        finishDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${finishDate}"), finishDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        schTimeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        schTimeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        schTimeLabel.setText("Hour:Min:");
        schTimeLabel.setName("schTimeLabel"); // NOI18N
        schTimeLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        schHourTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        schHourTextField.setHorizontalAlignment(JTextField.TRAILING);
        schHourTextField.setName("docIdTextField"); // NOI18N
        schHourTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // Hour and minute are plain text fields bound to schHour and schMin, with no range check
        // shown here.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${schHour}"), schHourTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        schTimeLabel1.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        schTimeLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        schTimeLabel1.setText(":");
        schTimeLabel1.setName("schTimeLabel"); // NOI18N
        schTimeLabel1.setPreferredSize(new java.awt.Dimension(120, 23));

        schMinTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        schMinTextField.setName("docIdTextField"); // NOI18N
        schMinTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${schMin}"), schMinTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkId1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkId1Label.setText("Stk Id1:");
        stkId1Label.setName("userIdLabel"); // NOI18N

        stkId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkId1TextField.setName("userIdTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkId1}"), stkId1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The lookup uses the STKMAS list and puts the chosen value into stkId1TextField, the
        // first value position.
        stkId1LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/itemcoden/ui/resources/zoom.png"))); // NOI18N
        stkId1LovButton.setSpecifiedLovId("STKMAS");
        stkId1LovButton.setTextFieldForValueAtPosition1(stkId1TextField);

        stkId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${stkId2}"), stkId2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        stkName1TextField1.setEditable(false);
        stkName1TextField1.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkName1TextField1.setName("userNameTextField"); // NOI18N
        // The stock name follows the stkId1 text through the stock-name post-query converter. The
        // target field is non-editable, so in practice the value flows only from id to name.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stkId1TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkName1TextField1, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        // Horizontally, a left block holds document id, description, stock id 1 with its name and
        // lookup button, stock id 2, schedule mode, schedule date and hour and minute. An 18-pixel
        // gap separates it from a right block of labels and fields, and the remark area spans the
        // full width below.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(stkId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(stkId2TextField, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(descriptionTextField, GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addGap(72, 72, 72)
                                        .addComponent(schTimeLabel1, GroupLayout.PREFERRED_SIZE, 4, GroupLayout.PREFERRED_SIZE))))
                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                            .addComponent(stkId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(stkId1TextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(stkName1TextField1, GroupLayout.DEFAULT_SIZE, 129, Short.MAX_VALUE)))
                    .addGap(2, 2, 2)
                    .addComponent(stkId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                    .addComponent(schModeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(schModeComboBox, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                    .addComponent(schDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(schDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                    .addComponent(schTimeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(schHourTextField, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
                    .addGap(6, 6, 6)
                    .addComponent(schMinTextField, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(actionDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(finishDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(finishDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE))
                            .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                            .addComponent(assembleSqlButton, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                            .addComponent(actionDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(jobNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jobNoTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 555, Short.MAX_VALUE))
        );
        // Rows from top to bottom: document id and date; description and status; user and stock id
        // 1; stock id 2 and job number; schedule mode and finish date; schedule date and action
        // date; hour and minute; then the remark area, 69 pixels high. Rows are 23 pixels high
        // with 2-pixel gaps.
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkName1TextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jobNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jobNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(schModeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(schModeComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(finishDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(finishDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(schDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(schDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(actionDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(actionDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(schTimeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(schHourTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(schTimeLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(schMinTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(assembleSqlButton, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );

        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createDateDatePicker.setEditable(false);
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), createDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), createUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Audit panel with record key, create date and last update on the left and time stamp,
        // creator and last updater on the right; all of its fields are non-editable.
        GroupLayout logInformationPanelLayout = new GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE)
                    .addComponent(createDateDatePicker, GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(createUserIdTextField, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE))
            )
        );
        // Three rows: record key with time stamp, create date with creator, and last update date
        // with last updater.
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(createUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // The header panel keeps its preferred height, and the audit panel below it takes any
        // extra height.
        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The header area scrolls inside scrollPane, whose vertical scrollbar is always shown.
        scrollPane.setViewportView(lowerPanel);

        // In a vertical split the left component is the top one, so the header sits above the line
        // tabs, with the divider at 281 pixels.
        splitPane.setLeftComponent(scrollPane);

        tabbedPane.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N

        // An empty placeholder model; postInit replaces it with the offline EpbTableModel before
        // anything casts to that type.
        dataprepareItemcodeTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        itemcodeScrollPane.setViewportView(dataprepareItemcodeTable);

        GroupLayout itemcodePanelLayout = new GroupLayout(itemcodePanel);
        itemcodePanel.setLayout(itemcodePanelLayout);
        itemcodePanelLayout.setHorizontalGroup(
            itemcodePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(itemcodeEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 867, Short.MAX_VALUE)
            .addComponent(itemcodeScrollPane, GroupLayout.DEFAULT_SIZE, 867, Short.MAX_VALUE)
        );
        itemcodePanelLayout.setVerticalGroup(
            itemcodePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(itemcodePanelLayout.createSequentialGroup()
                .addComponent(itemcodeEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(itemcodeScrollPane, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The line table is the only tab.
        tabbedPane.addTab("Itemcode", itemcodePanel);

        splitPane.setRightComponent(tabbedPane);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu also receives the document status flag, so it can react to the status
        // of the current record.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);
        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(splitPane)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 403, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates all bindings gathered above, which is why it is the last statement.
        bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Called from the frame's closing listener. Handing the close to the header module lets it
     * decide whether and when to call exitUI.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        onlineDocumentHeaderModule.doExit();
    }//GEN-LAST:event_formInternalFrameClosing

    /**
     * Forwards the button click to the handler that opens the query builder.
     */
    private void assembleSqlButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_assembleSqlButtonActionPerformed
        doAssembleSqlButtonActionPerformed();
    }//GEN-LAST:event_assembleSqlButtonActionPerformed

    // <editor-fold defaultstate="collapsed" desc="Read-Only Properties And Methods">
    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    // </editor-fold>

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JXDatePicker actionDateDatePicker;
    public JLabel actionDateLabel;
    public JButton assembleSqlButton;
    public JPanel basicInformationPanel;
    /**
     * Bound bean for the header fields. initComponents creates it, and setupModules passes it to
     * the header module.
     */
    private DataprepareMas componentBindingSource;
    /**
     * Flag bean whose editable value drives the controls registered in postInit and the
     * availability of the navigation toolbar.
     */
    private BooleanBean componentEditable;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public JTable dataprepareItemcodeTable;
    public JLabel descriptionLabel;
    public JTextField descriptionTextField;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JXDatePicker finishDateDatePicker;
    public JLabel finishDateLabel;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public EpbTableToolBar itemcodeEpbTableToolBar;
    public JPanel itemcodePanel;
    public JScrollPane itemcodeScrollPane;
    public JLabel jobNoLabel;
    public JTextField jobNoTextField;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JXDatePicker schDateDatePicker;
    public JLabel schDateLabel;
    public JTextField schHourTextField;
    public JTextField schMinTextField;
    public GeneralSystemConstantComboBox schModeComboBox;
    public JLabel schModeLabel;
    public JLabel schTimeLabel;
    public JLabel schTimeLabel1;
    public JScrollPane scrollPane;
    public JSplitPane splitPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel stkId1Label;
    public GeneralLovButton stkId1LovButton;
    public JTextField stkId1TextField;
    public JLabel stkId2Label;
    public JTextField stkId2TextField;
    public JTextField stkName1TextField1;
    public JTabbedPane tabbedPane;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    /**
     * Holds every header binding; it is passed to the header module and to the script generation
     * provider.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
