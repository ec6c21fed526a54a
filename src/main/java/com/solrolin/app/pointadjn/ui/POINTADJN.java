/*
 * Runs a point adjustment document window: a header edited through fields bound to one Pointadjmas
 * bean, above a table of adjustment lines. The constructor runs preInit (home variable and
 * accepted parameter keys), then initComponents (widgets and bindings on componentBindingSource),
 * then postInit (LOV scoping, line table model, modules). setParameters then has the
 * OnlineDocumentHeaderModule open a new, viewed or edited record. That module drives the line
 * table through an OnlineCascadingModule whose hooks call this frame's private methods. Line cell
 * changes fill VIP details and expiry dates from POS_VIP_MAS and POS_VIP_CLASS, and the transfer
 * function saves before calling TRANSVIP.
 */
package com.solrolin.app.pointadjn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Pointadjline;
import com.bririren.pst.entity.Pointadjmas;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.app.pointadjn.internal.ConcealedRenderingConvertor;
import com.solrolin.app.pointadjn.internal.PointadjlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.NumberToStringConvertor;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

/**
 * The frame is both the application object the framework talks to and its own view:
 * getApplicationView returns this same instance. Its state lives in one home variable, one
 * parameter map, one header bean and one binding group. The header module, the line module, the
 * LOV buttons and the converters built below all share these, so each must be in place before the
 * step that uses it.
 */
public class POINTADJN extends JInternalFrame implements EpbApplication {

    // PARAMETER DEFINITION
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    /**
     * Expected to hold a List of BigDecimal record keys. postSetParameters hands this list to the
     * header module for record navigation; when it is absent or empty, a one-element list with
     * REC_KEY is used instead.
     */
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    /**
     * Expected to hold a Boolean. postSetParameters reads it only after a record has been found
     * and synchronised, choosing doEdit for true and doView for false or null.
     */
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    //
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    /**
     * postSetParameters looks this message up by the key "MSG_ID_6" and uses the same text as its
     * default when no stored message is found.
     */
    public static final String MSG_ID_6 = "Synch failed";

    /**
     * Called by JFC. DO NOT REMOVE
     */
    public String getAppCode() {
        // The same code is written into the home variable in preInit and becomes the app code used
        // for message lookups, the window title and the APP_CODE table parameter.
        return "POINTADJN";
    }

    /**
     * Called by JFC. DO NOT REMOVE
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The values are copied into the frame's existing home variable instead of replacing it,
        // because the modules and converters built in postInit hold that same instance. Values
        // that postInit already read out of it, such as the charset, location and organisation
        // handed to each LOV button and the parameters registered on the line table model, were
        // taken before this call.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Only keys already registered in preInit are accepted; any other key passed in is ignored.
     * The initial query then runs once, after all values are stored.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Runs even when no key in the caller's map matched. For example, an empty map leaves
        // REC_KEY null, so postSetParameters starts a new document.
        postSetParameters();
    }

    public Container getApplicationView() {
        // The frame itself is the view, so the framework places this internal frame directly.
        return this;
    }

    // end of JFC required part
    /**
     * Creates new form POINTADJN that is suitable to be run on its own
     */
    public POINTADJN() {
        // Passing null makes preInit build the home variable from EpbSharedObjects (organisation,
        // location, charset and user) plus this application's code.
        this(null);
    }

    /**
     * Creates a new form POINTADJN
     *
     * @param applicationHomeVariable
     */
    public POINTADJN(final ApplicationHomeVariable applicationHomeVariable) {
        // the key : preInit and postInit
        preInit(applicationHomeVariable);
        // The order matters. preInit fills the home variable that initComponents hands to
        // converters such as the status SystemConstantConverter, and postInit then configures
        // widgets that exist only after initComponents has created them.
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        // Returns the frame's own instance rather than a copy, so a caller that changes it changes
        // what this window uses.
        return applicationHomeVariable;
    }

    /**
     * Prepares the home variable and the parameters.
     * WARNING : THIS ROUTINE IS INVOKED BEFORE UI INITIALIZATION (initComponents)
     *
     * @param applicationHomeVariable
     */
    private void preInit(final ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) { // obtain from EpbSharedObjects
            // Standalone start: the home values come from the process-wide shared objects, and the
            // app code comes from getAppCode.
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable,
                    EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            // The app code is always forced to this application's code, even when the caller's
            // home variable carries another one.
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        // -----------------------------------------------------------------------------------------------------------
        // initialize parameters
        parameterMap.put(PARAMETER_REC_KEY, null);
        // These null entries form the key list that setParameters checks with containsKey, so only
        // these three keys can ever be stored. A key still null when postSetParameters runs is
        // read as its default.
        parameterMap.put(PARAMETER_REC_KEY_LIST, null);
        parameterMap.put(PARAMETER_EDITABLE, null);
    }

    /**
     * Called after UI is initialized.
     */
    private void postInit() {
        // propagate homeVariable
        classIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        // Each of the seven LOV buttons is scoped to the home charset, location and organisation
        // with the same three calls. The values are read here once, so the buttons keep them even
        // if rollStateMachine later changes the home location.
        classIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        classIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // propagate homeVariable
        empId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        empId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        empId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // propagate homeVariable
        empId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
        empId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        empId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // propagate homeVariable
        empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // propagate homeVariable
        shopIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        shopIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        shopIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // propagate homeVariable
        vipIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        vipIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        vipIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // The VIP lookup is limited to para id "A", the same value used by the line-table VIP
        // editor in setupEditors.
        vipIdLovButton.setSpecifiedParaId("A");
        // propagate homeVariable
        adjtypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
        adjtypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
        adjtypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
        // registration of all important input components
        componentEditable.addComponent(adjPtsTextField);
        componentEditable.addComponent(christianNameTextField);
        componentEditable.addComponent(classIdLovButton);
        componentEditable.addComponent(classIdTextField);
        componentEditable.addComponent(docDateDatePicker);
        componentEditable.addComponent(empId1LovButton);
        componentEditable.addComponent(empId1TextField);
        componentEditable.addComponent(empId2LovButton);
        componentEditable.addComponent(empId2TextField);
        componentEditable.addComponent(empIdLovButton);
        componentEditable.addComponent(empIdTextField);
        componentEditable.addComponent(nameTextField);
        componentEditable.addComponent(refDocDateDatePicker);
        componentEditable.addComponent(ref1TextField);
        componentEditable.addComponent(ref2TextField);
        componentEditable.addComponent(ref3TextField);
        componentEditable.addComponent(ref4TextField);
        componentEditable.addComponent(refDocIdTextField);
        componentEditable.addComponent(refNoTextField);
        componentEditable.addComponent(remarkTextArea);
        componentEditable.addComponent(shopIdLovButton);
        componentEditable.addComponent(shopIdTextField);
        componentEditable.addComponent(shopNameTextField);
        componentEditable.addComponent(taxInvNoTextField);
        componentEditable.addComponent(taxRefNoTextField);
        componentEditable.addComponent(vipIdLovButton);
        componentEditable.addComponent(vipIdTextField);
        componentEditable.addComponent(adjtypeIdLovButton);
        componentEditable.addComponent(adjtypeIdTextField);
        componentEditable.addComponent(adjEvoucherTextField);

        // line onlineCascading module
        EpbTableModel.intrudeTableWithOfflineDataModel(pointadjlineTable);
        //
        // line tab setup
        final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor =
                new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
        // One instance of each formatter is built here and shared by all columns that need that
        // format.
        final FormattingRenderingConvertor dateTimeFormattingRenderingConvertor =
                new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
        final FormattingRenderingConvertor dateFormattingRenderingConvertor =
                new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
        final FormattingRenderingConvertor amountFormattingRenderingConvertor =
                new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
        // The concealed convertor receives the home variable; it is used only for
        // EVOUCHER_PASS_CODE.
        final ConcealedRenderingConvertor passwordConcealedRenderingConvertor =
                new ConcealedRenderingConvertor(applicationHomeVariable);

        // hack - propagate all homeVariable to tableModel
        // all perameters must be configured here
        // otherwise left empty in the query string
        final EpbTableModel epbTableModel = (EpbTableModel) pointadjlineTable.getModel();
        //
        //registration of columns that need to be formatted
        epbTableModel.registerRenderingConvertor("GENDER", new SystemConstantRenderingConvertor("POS_VIP_MAS", "GENDER"));
        // CLASS_NAME uses the frame's own PointadjlineRenderingConvertor field, which cleanUp
        // closes when the window exits. The line query fills CLASS_NAME with the raw CLASS_ID, so
        // this convertor is what shows a name.
        epbTableModel.registerRenderingConvertor("CLASS_NAME", pointadjlineRenderingConvertor);
        // These column names must match the names produced by the line query in
        // doFactualQueryForPointadjline, including the CLASS_NAME alias, or the convertor is
        // registered against a column that never arrives.
        epbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
        epbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
        epbTableModel.registerRenderingConvertor("VALID_DATE", dateFormattingRenderingConvertor);
        epbTableModel.registerRenderingConvertor("EXPIRE_DATE", dateFormattingRenderingConvertor);
        // All key columns and LINE_NO share the line-number format, so record keys show like line
        // numbers and not as amounts.
        epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
        epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
        epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
        epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
        epbTableModel.registerRenderingConvertor("TOTAL_POINT", amountFormattingRenderingConvertor);
        epbTableModel.registerRenderingConvertor("TOTAL_EVOUCHER", amountFormattingRenderingConvertor);
        // ADJ_PTS uses the line-number format (like the header field's LineNumber converter),
        // while ADJ_EVOUCHER uses the amount format.
        epbTableModel.registerRenderingConvertor("ADJ_PTS", lineNumberFormattingRenderingConvertor);
        epbTableModel.registerRenderingConvertor("ADJ_EVOUCHER", amountFormattingRenderingConvertor);
        // The pass code is hidden when rendered and edited through a password field.
        epbTableModel.registerRenderingConvertor("EVOUCHER_PASS_CODE", passwordConcealedRenderingConvertor);
        // registration of parameters - to enable sub query with lovcode in rendering process
        registerParameters(epbTableModel);
        // set editor
        epbTableModel.registerEditorComponent("EVOUCHER_PASS_CODE", new JPasswordField());
        //
        // set application title
        EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
        // script generator function
        EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
        //
        setupTriggers();
        //
        customizeUI();
        //
        setupModules();
        // Editors are registered on the same EpbTableModel that the line module was built with in
        // setupModules.
        setupEditors();
        // Each header LOV text field is paired with its own LOV button for checking typed values.
        setupInputVerifiers();
        //
        EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        // customize splitpane
        EpbApplicationUtility.customizeSplitPane(pointadjmasSplitPane);
    }

    /**
     * Initialization including query upon setting of parameters
     */
    private void postSetParameters() {
        // Runs once per setParameters call, after the accepted values have been stored in
        // parameterMap.
        try {
            // Missing parameters fall back to defaults: no record key, read-only, and an empty key
            // list. A value of the wrong type throws ClassCastException, which is caught below.
            final BigDecimal recKey = parameterMap.get(PARAMETER_REC_KEY) == null ? null
                    : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY);
            final boolean editable = parameterMap.get(PARAMETER_EDITABLE) == null ? false
                    : (Boolean) parameterMap.get(PARAMETER_EDITABLE);
            final List<BigDecimal> recKeyList = parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>()
                    : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST);
            // special case
            if (recKeyList.isEmpty()) {
                // When no list was given, the list holds only REC_KEY, which may itself be null.
                // For example, with no parameters at all the header module receives the
                // one-element list [null]. An empty list passed by the caller is the same object
                // that gets the key added.
                recKeyList.add(recKey);
            }
            // The key list is handed over before any of doNew, doView or doEdit is called below.
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);
            //
            if (recKey == null) {
                // No record key means a blank document built from
                // doGetFactualNewEntityInstanceForDocumentHeaderModule.
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // If the record cannot be synchronised, the MSG_ID_6 message is shown and the window
            // falls back to a new document instead of showing the record.
            boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
            // The key is passed in its string form, so a BigDecimal key of 12345 is checked as
            // "12345".
            if (!synched) {
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), POINTADJN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                // The message is looked up by charset, the home app code, the simple class name
                // POINTADJN and the id MSG_ID_6, with "Synch failed" as the fallback text.
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                onlineDocumentHeaderModule.doNew();
                return;
            }
            // The EDITABLE parameter decides between edit and view mode; a missing value means
            // view.
            if (editable) {
                onlineDocumentHeaderModule.doEdit();
            } else {
                onlineDocumentHeaderModule.doView();
            }

        } catch (Throwable throwable) {
            // Any failure in this method, including a ClassCastException from a wrongly typed
            // parameter, is logged at the global logging level and shown to the user. Nothing is
            // rethrown to setParameters.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Container for UI customization, disable various elements not applicable
     * in this specific program
     */
    private void customizeUI() {
        // Turns on the document state functions of the function menu: post, undo post, cancel,
        // undo cancel, purge and resequence.
        functionMenu.postMenuItem.setVisible(true);
        functionMenu.undoPostMenuItem.setVisible(true);
        functionMenu.cancelMenuItem.setVisible(true);
        functionMenu.undoCancelMenuItem.setVisible(true);
        functionMenu.purgeMenuItem.setVisible(true);
        functionMenu.resequenceMenuItem.setVisible(true);
        // All five header navigation controls are shown, because a REC_KEY_LIST lets the user move
        // between several records.
        headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
        // The account voucher and stock voucher views, and the separator next to them in the
        // general function menu, are hidden for this document.
        generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
        generalFunctionMenu.separator2.setVisible(false);

        // for DOCDATE.SYSTEM
        docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        // A missing DOCDATE setting falls back to "N", so rollStateMachine's equals call never
        // meets null. With "N" the document date picker is never locked by this frame.
        docdateSysSetting=(docdateSysSetting==null)?"N":docdateSysSetting ;
    }

    /**
     * Encapsulation of various online modules, such as cascading behaviors of a
     * document header and all its lines
     */
    private void setupModules() {
        try {
            // initialization of all the modules
            pointadjlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) pointadjlineTable.getModel(), pointadjlineEpbTableToolBar, applicationHomeVariable, "POINTADJLINE") {
                // Each of the four line hooks forwards to a private method of this frame. The
                // module for table POINTADJLINE therefore takes its query, new-row defaults,
                // editable columns and cell-change handling from this class.
                @Override
                public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                    doFactualQueryForPointadjline(referenceColumnToValueMapping);
                }

                @Override
                public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                    // The returned map seeds a new line and carries the header REC_KEY into
                    // MAIN_REC_KEY and MAS_REC_KEY.
                    return doGetFactualNewColumnToValueMappingForPointadjline(referenceColumnToValueMapping);
                }

                @Override
                public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                    return doGetFactualEditableColumnsForPointadjline(referenceColumnToValueMapping);
                }

                // The module passes the row's current values. doColumnUpdated works on a copy and
                // writes the whole row back.
                @Override
                public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                    doColumnUpdatedForPointadjline(row, columnName, value, currentColumnToValueMapping);
                }
            };
            // The header module receives the navigation toolbar, the only line module, the bound
            // Pointadjmas bean, the shared editable flag and the binding group. The line callbacks
            // then read the header's REC_KEY from their referenceColumnToValueMapping.
            onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(
                    headerRecordNavigationToolBar,
                    new OnlineCascadingModule[]{pointadjlineOnlineCascadingModule},
                    componentBindingSource,
                    componentEditable,
                    bindingGroup,
                    applicationHomeVariable) {

                @Override
                public Object getFactualNewEntityInstance() {
                    // Supplies the bean used when the module starts a new document.
                    return doGetFactualNewEntityInstanceForDocumentHeaderModule();
                }

                @Override
                public void exitUI() {
                    // cleanUp runs before dispose, so the rendering convertor and the line table
                    // model are released while the frame still exists.
                    POINTADJN.this.cleanUp();
                    POINTADJN.this.dispose();
                }

                @Override
                public boolean doTransfer() {
                    POINTADJN.this.doTransfer();
                    // The module is always told the transfer succeeded, even when the private
                    // doTransfer returned early or caught an error.
                    return true;
                }
                @Override
            public void rollStateMachine(final State state) {
                // super runs first, so the module's own state handling is complete before the two
                // extra steps below change the date picker and the home location.
                super.rollStateMachine(state);
 
                // behaviors certainly not in super.rollStateMachine(state);
               
                if(docdateSysSetting.equals("Y")){
                    // Only the EDITING state is checked. In other states this block does nothing,
                    // and the date picker is not touched by this frame.
                    if(State.EDITING.equals(state)){
                        // The document id is read from the text field bound to the bean's docId. A
                        // blank or whitespace-only id, as on a document not yet saved, trims to
                        // empty and leaves the date editable.
                        String docId=(String)docIdTextField.getText();
                      if (docId!=null&&docId.trim().length()>0 ){
                          // document date is locked once the document id is assigned
                          docDateDatePicker.setEditable(false);
                      }
                    }
                }    
                // When the record carries a location, it becomes the home location and the window
                // title is refreshed. An empty or null location keeps the current home location.
                if (POINTADJN.this.componentBindingSource.getLocId()!=null && !"".equals(POINTADJN.this.componentBindingSource.getLocId())){
                    // For example, when the shown record has location "L2" and the home location
                    // was "L1", the home location becomes "L2" and the title is rebuilt. The LOV
                    // buttons and the table parameters keep the values they were given in
                    // postInit.
                    POINTADJN.this.applicationHomeVariable.setHomeLocId(POINTADJN.this.componentBindingSource.getLocId());
                    EpbApplicationUtility.setApplicationTitle(POINTADJN.this, POINTADJN.this.applicationHomeVariable);
                }
            }
                
            };
            // Both function modules act on the header module, so they are created after it and
            // only if it was built without an error.
            functionModule = new FunctionModule(functionMenu, onlineDocumentHeaderModule);
            generalFunctionModule = new GeneralFunctionModule(generalFunctionMenu, onlineDocumentHeaderModule);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * registration of parameters with the tableModel - to enable sub query with
     * lovcode in rendering process IMPROVE : DIFFERENT SET OF PARAMETERS SHALL
     * BE ADDED DEPENDING ON WHICH COLUMN NEED IT MOST
     *
     * @param epbTableModel
     */
    private void registerParameters(final EpbTableModel epbTableModel) {
        try {
            // The five values are passed to the table model as they are now. CHARSET, ORG_ID,
            // LOC_ID, APP_CODE and USER_ID are the names the rendering sub-queries can refer to.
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
     * Gives the line table special editors for three columns. The other editable columns use
     * whatever editing the EpbTableModel provides by default.
     */
    private void setupEditors() {
        try {
            final EpbTableModel lineEpbTableModel = (EpbTableModel) pointadjlineTable.getModel();
            // The combo box uses the same POS_VIP_MAS GENDER constant as the GENDER renderer in
            // postInit, so an edited value shows the same way.
            lineEpbTableModel.registerEditorComponent("GENDER", new GeneralSystemConstantComboBox("POS_VIP_MAS", "GENDER", applicationHomeVariable));

            // Line VIP ids come from the POSVIPMAS LOV limited to para id "A", as on the header
            // VIP button.
            final GeneralLovTextField posvipmasGeneralLovTextField = new GeneralLovTextField("POSVIPMAS", applicationHomeVariable);
            posvipmasGeneralLovTextField.setParaId("A");
            lineEpbTableModel.registerEditorComponent("VIP_ID", posvipmasGeneralLovTextField);
            // CLASS_ID uses the POSCLASS LOV, the same LOV id as the header class button.
            lineEpbTableModel.registerEditorComponent("CLASS_ID", new GeneralLovTextField("POSCLASS", applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    /**
     * Reached only through the header module's exitUI, right before dispose.
     */
    private void cleanUp() {
        try {
            // The class-name convertor is closed first, then the table model is cleaned. Both
            // steps run inside one try.
            pointadjlineRenderingConvertor.close();
            // clean up the tableModel -- to help avoid memory/resource occupation
            final EpbTableModel epbTableModel = (EpbTableModel) pointadjlineTable.getModel();
            epbTableModel.cleanUp();

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }

    //----------------------------------------------------------------------------------------------------------------//
    /**
     * When a cell on the lineTableModel is updated, invoke this routine to do
     * something extra
     *
     * @param row
     * @param columnName
     * @param value
     * @param currentColumnToValueMapping
     */
    private void doColumnUpdatedForPointadjline(final int row, final String columnName, final Object value,
            final Map<String, Object> currentColumnToValueMapping) {
        try {
            // Passes the line table's model so that doColumnUpdated can write the changed row back
            // with setRow.
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) pointadjlineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdated(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping,
            final EpbTableModel epbTableModel) {
        // Only VIP_ID, CLASS_ID and VALID_DATE are handled. A change to any other column, such as
        // ADJ_PTS or REMARK, takes no branch and leaves the row exactly as the table already has
        // it.
        try {
            // Works on a copy of the row and writes it back whole through setRow, so the derived
            // columns appear in a single update.
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // Changing VIP_ID pulls name, class, phones, dates and gender from the VIP master,
            // then copies the newly set CLASS_ID into CLASS_NAME for its rendering convertor. The
            // order matters: the copy reads the CLASS_ID that getVipName just wrote.
            if ("VIP_ID".equals(columnName)) {
                // For a VIP change, VALID_DATE and EXPIRE_DATE are copied from the VIP master as
                // they are. getExpiredate is not called, so the class period is not applied here.
                getVipName(columnToValueMapping);
                columnToValueMapping.put("CLASS_NAME", columnToValueMapping.get("CLASS_ID"));
                // setRow writes every column of the copy. Columns not touched above, such as
                // LINE_NO and the key columns, go back with their old values.
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CLASS_ID".equals(columnName)) {
                // CLASS_NAME is given the raw class id here; the rendering convertor registered
                // for CLASS_NAME turns it into a display name. The expiry is then recomputed for
                // the new class.
                columnToValueMapping.put("CLASS_NAME", value);
                getExpiredate(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("VALID_DATE".equals(columnName)) {
                // Example: with VALID_DATE set and CLASS_ID "C1", EXPIRE_DATE becomes the valid
                // date plus C1's valid period in months, or the year end when VALIDYEAREND is "Y".
                getExpiredate(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Query the line records belonging to the given header record
     *
     * @param referenceColumnToValueMapping
     */
    private void doFactualQueryForPointadjline(final Map<String, Object> referenceColumnToValueMapping) {
        // Called by the line module whenever it needs the lines of the current header.
        try {
            // Lines are queried only for a header with a BigDecimal REC_KEY; otherwise the table
            // is left as it is.
            final BigDecimal recKey = referenceColumnToValueMapping == null ? null
                    : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal)
                    ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            // For example, a new header whose REC_KEY is still null, or a key held as a String,
            // gives no line query.
            if (recKey == null) {
                return;
            }
            // do some cleanup -- just in case
            final EpbTableModel epbTableModel = (EpbTableModel) pointadjlineTable.getModel();
            // The statement below selects the listed POINTADJLINE columns where MAS_REC_KEY equals
            // the header key, sorted by LINE_NO and then REC_KEY with both sort flags true.
            // CLASS_ID is read twice, once under the alias CLASS_NAME, so the CLASS_NAME convertor
            // has a class id to turn into a name.
            epbTableModel.cleanUp();
            // query line data
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("POINTADJLINE",
                    new String[]{"LINE_NO", "VIP_ID", "NAME", "CLASS_ID", "CLASS_ID AS CLASS_NAME", "VIP_PHONE1", "VIP_PHONE2", "GENDER", "VALID_DATE", "EXPIRE_DATE", "TOTAL_POINT", "TOTAL_EVOUCHER", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "ADJ_PTS", "ADJ_EVOUCHER", "EVOUCHER_EXP_DATE", "EVOUCHER_PASS_CODE", "EVOUCHER_ID"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true});

            // A null statement means nothing could be assembled; the table then stays empty.
            if (sql == null) {
                return;
            }

            // execute query
            epbTableModel.query(sql);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Provide a String[] of the editable columns
     *
     * @param referenceColumnToValueMapping
     * @return
     */
    private String[] doGetFactualEditableColumnsForPointadjline(final Map<String, Object> referenceColumnToValueMapping) {
        // The editable columns are the same for every header, whatever its state.
        try {
            // The same columns are editable for every header; the reference map is not used.
            final String[] basic = new String[]{"LINE_NO", "VIP_ID",  "NAME",  "CLASS_ID",  "VIP_PHONE1", "VIP_PHONE2",  "GENDER", "VALID_DATE",  "EXPIRE_DATE",  "ADJ_PTS",  "ADJ_EVOUCHER", "EVOUCHER_EXP_DATE", "EVOUCHER_PASS_CODE",  "EVOUCHER_ID",  "REMARK"};
            // Compared with the queried columns, CLASS_NAME, TOTAL_POINT, TOTAL_EVOUCHER, the
            // three key columns and the create and last-update columns are left out, so the user
            // cannot type into them.
            return basic;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On error no column is editable.
            return new String[]{};
        }
    }

    /**
     * Provide a default columnToValueMapping
     *
     * @param referenceColumnToValueMapping
     * @return
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForPointadjline(final Map<String, Object> referenceColumnToValueMapping) {
        try {
            // A fresh map for each new line. Only the four key and number columns are preset.
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Lines hang off the header through its REC_KEY; both MAIN_REC_KEY and MAS_REC_KEY of
            // a new line are filled from the header's REC_KEY. A null reference map throws here
            // and is caught below, which returns an empty map.
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A REC_KEY that is not a BigDecimal throws a ClassCastException here and is caught
            // below, so the new line then starts with no values at all.
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");

            // API to get a negative record key
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // API to get an appropriate line number OVERLOADED PERMUTATION
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(pointadjlineTable, "LINE_NO");
            // populate
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            // REC_KEY is the negated current time in milliseconds; a clock reading of 1234567
            // gives -1234567, so a new line's key is negative. LINE_NO comes from getAppLineNo
            // over the table's LINE_NO column.
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // An empty map means the new line gets no keys, no line number and no link to the
            // header.
            return new HashMap<String, Object>();
        }
    }

    /**
     * OnlineDocumentHeaderModule -- get an entity instance to populate componentBindingSource
     * IMPROVE - ACTUALLY THIS PART COULD BE INTEGRATED INTO THE ROUTINE doView
     * AT OnlineDocumentHeaderModule
     * @return
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        // A new header starts with the home organisation, location and user, status 'A', today's
        // date and zero adjusted points.
        final Pointadjmas pointadjmas = new Pointadjmas();
        // status flg - activate whatever that is on the header by default
        pointadjmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        pointadjmas.setLocId(applicationHomeVariable.getHomeLocId());
        pointadjmas.setStatusFlg(new Character('A'));
        pointadjmas.setUserId(applicationHomeVariable.getHomeUserId());

        // The document date holds the current time of day as well, not midnight.
        pointadjmas.setDocDate(new Date(System.currentTimeMillis()));
        pointadjmas.setAdjPts(new BigDecimal("0"));

        // The header module fills componentBindingSource from this bean, so the bound fields show
        // these defaults.
        return pointadjmas;
    }
//-------------------------------------------------------------------------------------------------------------------//

    /**
     * Once an incremental search or query is done on the specified field, the
     * rest of its associated fields shall be populated Once that is done, an
     * appropriate binding listener shall be added to the bindingGroup
     */
    private void setupTriggers() {
        // findBinding looks for the vipIdTextField binding inside bindingGroup. That binding
        // exists only after initComponents, and this method is called from postInit after it.
        try {
            // When the header VIP id changes and the value is in the LOV result list, the class
            // and name fields are filled from the VIP master. Values not in the list are ignored.
            EpbApplicationUtility.findBinding(vipIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                @Override
                public void targetChanged(final Binding binding, final PropertyStateEvent pse) {
                    // A VIP id that is typed but not in the LOV result list changes only the VIP
                    // id itself; class and name stay as they were.
                    if (vipIdLovButton.getLov().validateFromResultList(vipIdTextField.getText())) {
                        bringUpClassInformation();
                    }
                }
            });

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void bringUpClassInformation() {
        // Stays null if turning the triggers off fails, and then finally has nothing to turn back
        // on.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // UI triggers on the VIP field are turned off while the fields are filled, and turned
            // back on in finally, so the change cannot fire this listener again. The early returns
            // below still pass through finally.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, vipIdTextField);

            final String vipId = vipIdTextField.getText();
            applicationHomeVariable.getHomeOrgId();
            // A cleared VIP id returns at once, leaving class and name untouched.
            if (vipId == null || vipId.length() == 0) {
                return;
            }

            // query the VIP master record
            final PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? ", Arrays.asList(new Object[]{vipId}));
            // An unknown VIP leaves the class and name fields as they were.
            if (posVipMas == null) {
                return;
            }

            // The class id field's READ_WRITE binding pushes this text into the bean's classId,
            // and the READ binding on classNameTextField then shows the class name for it.
            classIdTextField.setText(posVipMas.getClassId());
            // The name also reaches the bean through the READ_WRITE binding on nameTextField.
            nameTextField.setText(posVipMas.getName());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    //-------------------------------------------------------------------------------------------------------------------//
    /**
     * Associate desired input verifiers
     */
    private void setupInputVerifiers() {
        // verify if it is found in the lovfield resultset
        EpbFunctionProvider.provideValidateFromListFunctionFor(classIdTextField, classIdLovButton); 
        // Each field is checked against the result list of its own LOV button, whose LOV id was
        // set in initComponents: EMP for the three employee fields, POSVIPMAS, POSSHOP and
        // POINTADJTYPE.
        EpbFunctionProvider.provideValidateFromListFunctionFor(empId1TextField, empId1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empId2TextField, empId2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vipIdTextField, vipIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(shopIdTextField, shopIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(adjtypeIdTextField, adjtypeIdLovButton);
    }

    /**
     * Fill the VIP details of a line from the VIP master
     *
     * @param columnToValueMapping
     */
    private void getVipName(final Map<String, Object> columnToValueMapping) {
        try {
            // A VIP_ID held as anything other than a String, for example an Integer, is treated as
            // missing, which blanks NAME.
            final String vipId = columnToValueMapping.get("VIP_ID") instanceof String
                    ? (String) columnToValueMapping.get("VIP_ID") : null;
            // An empty or missing VIP id, or an id not found in POS_VIP_MAS, only blanks NAME. The
            // other VIP columns keep their previous values.
            if (vipId != null && !"".equals(vipId)) {
                // The id is passed as a bind parameter and not joined into the SQL text.
                final PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? ", Arrays.asList(new Object[]{vipId}));
                if (posVipMas != null) {
                    columnToValueMapping.put("NAME", posVipMas.getName());
                    columnToValueMapping.put("CLASS_ID", posVipMas.getClassId());
                    columnToValueMapping.put("VIP_PHONE1", posVipMas.getVipPhone1());
                    columnToValueMapping.put("VIP_PHONE2", posVipMas.getVipPhone2());
                    columnToValueMapping.put("VALID_DATE", posVipMas.getValidDate());
                    columnToValueMapping.put("EXPIRE_DATE", posVipMas.getExpireDate());
                    // GENDER is stored as the raw code and shown through the GENDER convertor
                    // registered in postInit.
                    columnToValueMapping.put("GENDER", posVipMas.getGender());
                } else {
                    columnToValueMapping.put("NAME", "");
                }
            } else {
                columnToValueMapping.put("NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fill the class name of a line from its class id
     *
     * @param columnToValueMapping
     */
    private void getClassName(final Map<String, Object> columnToValueMapping) {
        try {
            final String classId = columnToValueMapping.get("CLASS_ID") instanceof String
                    ? (String) columnToValueMapping.get("CLASS_ID") : null;
            // An empty, missing or unknown class id blanks CLASS_NAME.
            if (classId != null && !"".equals(classId)) {
                final PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", Arrays.asList(new Object[]{classId}));
                if (posVipClass != null) {
                    columnToValueMapping.put("CLASS_NAME", posVipClass.getClassName());
                } else {
                    columnToValueMapping.put("CLASS_NAME", "");
                }
            } else {
                columnToValueMapping.put("CLASS_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Recalculate the expire date of a line from its valid date and class
     *
     * @param columnToValueMapping
     */
    private void getExpiredate(final Map<String, Object> columnToValueMapping) {
        // If a line has no valid date, EXPIRE_DATE is set to an empty string rather than null.
        // Otherwise it is recomputed from the valid date and the line's CLASS_ID.
        try {
            // The cast assumes VALID_DATE holds a java.util.Date; any other type throws and is
            // caught below, leaving the map unchanged.
            final Date validDate = columnToValueMapping.get("VALID_DATE") == null ? null
                    : (Date) columnToValueMapping.get("VALID_DATE");
            if (validDate == null) {
                columnToValueMapping.put("EXPIRE_DATE", "");
            } else {
                final String classId = columnToValueMapping.get("CLASS_ID") instanceof String
                        ? (String) columnToValueMapping.get("CLASS_ID") : null;
                // When getExpireDate fails it returns null, and that null is stored as
                // EXPIRE_DATE.
                final Date expireDate = getExpireDate(validDate, classId);
                columnToValueMapping.put("EXPIRE_DATE", expireDate);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Works out a line's expiry date. If the POSVIP application setting VALIDYEAREND is "Y", the
     * expiry is the last second of the valid date's year. Otherwise the class's valid period in
     * months is added to the valid date. Returns null if anything throws, after the error has been
     * shown.
     */
    private Date getExpireDate(final Date validDate, final String classId) {
        try {
            // the year end setting belongs to the POSVIP application
            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("POSVIP");
            final String validYearEndSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "VALIDYEAREND");
            System.out.println("_________validYearEndSetId ----------- = " + validYearEndSetId);
            final SimpleDateFormat yyyySimpleDateFormat = new SimpleDateFormat("yyyy");
            final SimpleDateFormat yyyyMMddHHmmssSimpleDateFormat = new SimpleDateFormat("yyyyMMdd HHmmss");
            // expire at the end of the valid year
            if (validYearEndSetId != null && "Y".equals(validYearEndSetId)) {
                // The valid date is first reduced to its four-digit year Y. The string "Y1231
                // 235959" is then parsed with the pattern yyyyMMdd HHmmss, giving the last second
                // of that year.
                final String newYear = yyyySimpleDateFormat.format(validDate);
                // Time zone and parsing come from the default SimpleDateFormat, so the year-end
                // moment is in local time.
                final Date expireDate = yyyyMMddHHmmssSimpleDateFormat.parse(newYear + "1231 235959");
                return expireDate;
            }
            // otherwise add the valid period (in months) of the class
            final Calendar calendar = Calendar.getInstance();
            // The calendar starts at the valid date with its time of day, and only the month field
            // is moved.
            calendar.setTime(validDate);
            Short validPeriod = null;
            // The class is looked up by the line's CLASS_ID as a bind parameter; a null classId is
            // passed as it is.
            final PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? ", Arrays.asList(new Object[]{classId}));
            // An unknown or null class adds zero months, so the expiry equals the valid date.
            if (posVipClass == null) {
                validPeriod = new Short("0");
            } else {
                // no valid period means never expire
                if (posVipClass.getValidPeriod() == null) {
                    return yyyyMMddHHmmssSimpleDateFormat.parse("99991231 235959");
                }
                if (posVipClass != null && posVipClass.getValidPeriod() != null) {
                    validPeriod = posVipClass.getValidPeriod();
                }
            }
            // Example: valid 31 Jan 2024 with a period of 1 gives 29 Feb 2024; Calendar clamps the
            // day to the month's end. A negative period moves the date backward.
            calendar.add(Calendar.MONTH, validPeriod.shortValue());
            final Date expireDate = calendar.getTime();
            return expireDate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private Short getValidMth(final String validMthSetId) {
        try {
            if (validMthSetId == null || "".equals(validMthSetId)) {
                return null;
            }
            final Short validMth = new BigDecimal(validMthSetId).shortValue();
            return validMth;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Save the document if needed, then call TRANSVIP with the current header
     */
    private void doTransfer() {
        // Transfer runs only in edit mode, only after unsaved changes have been saved
        // successfully, and only for a record that has a key.
        try {
            // For example, in view mode the transfer does nothing and no message is shown.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            // An unmodified document skips the save. A modified one whose save fails stops here,
            // so TRANSVIP never sees unsaved changes.
            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                return;
            }
            // A header that still has no REC_KEY after any save stops here.
            if (componentBindingSource.getRecKey() == null) {
                return;
            }
            final Map<String, Object> parameters = new HashMap<String, Object>();
            // The live header bean is passed and not a copy, so TRANSVIP sees the same object the
            // window is bound to.
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("LINE_ENTITY_CLASS", Pointadjline.class);
            // TRANSVIP receives the current header and the line entity class. Afterwards the
            // header is reloaded and marked modified.
            EpbApplicationUtility.callEpbApplication("TRANSVIP", parameters, false, applicationHomeVariable);
            // The header is reloaded after TRANSVIP returns, then marked modified.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Holds only the three keys registered in preInit; setParameters writes values into it and
     * postSetParameters reads them.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * One instance for the whole life of the frame. The constructors and
     * overWriteApplicationHomeVariable copy values into it and never replace it, because modules
     * and converters keep a reference to it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Renders CLASS_NAME in the line table and is closed in cleanUp.
     */
    private final PointadjlineRenderingConvertor pointadjlineRenderingConvertor = new PointadjlineRenderingConvertor();
    /**
     * Starts as "N" and is replaced in customizeUI by the DOCDATE setting. "Y" makes
     * rollStateMachine lock the document date once a document id exists.
     */
    private String docdateSysSetting = "N";


    /**
     * The four module fields are null until setupModules runs in postInit. They stay null if
     * building them throws there.
     */
    private OnlineCascadingModule pointadjlineOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;


    /**
     * The frame uses DO_NOTHING_ON_CLOSE, so closing goes only through the module's exit, which in
     * turn calls exitUI.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        // sometimes - we need to clean up a little bit
        onlineDocumentHeaderModule.doExit();
    }

    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    // start of variable declaration
    public JLabel adjEvoucherLabel;
    public JTextField adjEvoucherTextField;
    public JLabel adjPtsLabel;
    public JTextField adjPtsTextField;
    public JLabel adjtypeIdLabel;
    public GeneralLovButton adjtypeIdLovButton;
    public JTextField adjtypeIdTextField;
    public JTextField adjtypeNameTextField;
    public JPanel basicInformationPanel;
    public JLabel christianNameLabel;
    public JTextField christianNameTextField;
    public JLabel classIdLabel;
    public GeneralLovButton classIdLovButton;
    public JTextField classIdTextField;
    public JTextField classNameTextField;
    /**
     * The header bean that nearly every READ_WRITE binding in initComponents uses as its source.
     * It is created there and handed to the header module, which fills it with the shown record.
     */
    private Pointadjmas componentBindingSource;
    /**
     * Shared editable flag. It drives the navigation toolbar's component availability through a
     * binding and is handed to the header module with the components registered in postInit.
     */
    private BooleanBean componentEditable;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel empId1Label;
    public GeneralLovButton empId1LovButton;
    public JTextField empId1TextField;
    public JLabel empId2Label;
    public GeneralLovButton empId2LovButton;
    public JTextField empId2TextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JTextField empNameTextField1;
    public JTextField empNameTextField2;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTabbedPane itemJtabbed;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JMenuBar menuBar;
    public JTextField nameTextField;
    public JLabel nextSchDateLabel;
    public EpbTableToolBar pointadjlineEpbTableToolBar;
    public JPanel pointadjlinePanel;
    public JScrollPane pointadjlineScrollPane;
    /**
     * Its model is replaced by an EpbTableModel in postInit, so code that casts the model must not
     * run before that.
     */
    public JTable pointadjlineTable;
    public JSplitPane pointadjmasSplitPane;
    public JLabel purgeFlgLabel;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JXDatePicker refDocDateDatePicker;
    public JTextField refDocIdTextField;
    public JPanel refInformationPanel;
    public JLabel refNoLabel;
    public JTextField refNoTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;

    public JScrollPane scrollPane;
    public JLabel shopIdLabel;
    public GeneralLovButton shopIdLovButton;
    public JTextField shopIdTextField;
    public JTextField shopNameTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JTextField taxInvNoTextField;
    public JLabel taxRefNoLabel1;
    public JTextField taxRefNoTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel typeLabel;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel vipIdLabel;
    public GeneralLovButton vipIdLovButton;
    public JTextField vipIdTextField;
    /**
     * Collects every binding created in initComponents. It is bound once at the end, and later
     * used by setupTriggers, the header module and the script generation function.
     */
    private BindingGroup bindingGroup;

    private void initComponents() {

        // Created first, because each binding below is added to it as soon as it is built.
        bindingGroup = new BindingGroup();

        componentEditable = new BooleanBean();
        // The beans are created here, not at declaration, so they exist before the first binding
        // below refers to them.
        componentBindingSource = new Pointadjmas();
        headerRecordNavigationToolBar = new HeaderRecordNavigationToolBar();
        pointadjmasSplitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        headerPanel = new JPanel();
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
        purgeFlgLabel = new JLabel();
        christianNameLabel = new JLabel();
        nextSchDateLabel = new JLabel();
        refDocDateDatePicker = new JXDatePicker();
        remarkLabel = new JLabel();
        remarkScrollPane = new JScrollPane();
        remarkTextArea = new JTextArea();
        adjPtsLabel = new JLabel();
        adjPtsTextField = new JTextField();
        refNoLabel = new JLabel();
        typeLabel = new JLabel();
        classIdLabel = new JLabel();
        classIdTextField = new JTextField();
        classNameTextField = new JTextField();
        classIdLovButton = new GeneralLovButton();
        shopIdLabel = new JLabel();
        shopIdTextField = new JTextField();
        shopNameTextField = new JTextField();
        shopIdLovButton = new GeneralLovButton();
        refDocIdTextField = new JTextField();
        refNoTextField = new JTextField();
        taxRefNoLabel1 = new JLabel();
        taxRefNoTextField = new JTextField();
        empIdLabel = new JLabel();
        empIdTextField = new JTextField();
        empNameTextField = new JTextField();
        empIdLovButton = new GeneralLovButton();
        taxInvNoTextField = new JTextField();
        christianNameTextField = new JTextField();
        empId1Label = new JLabel();
        empId1TextField = new JTextField();
        empNameTextField1 = new JTextField();
        empId1LovButton = new GeneralLovButton();
        empId2Label = new JLabel();
        empId2TextField = new JTextField();
        empNameTextField2 = new JTextField();
        empId2LovButton = new GeneralLovButton();
        vipIdLabel = new JLabel();
        vipIdTextField = new JTextField();
        nameTextField = new JTextField();
        vipIdLovButton = new GeneralLovButton();
        adjtypeIdLabel = new JLabel();
        adjtypeIdTextField = new JTextField();
        adjtypeNameTextField = new JTextField();
        adjtypeIdLovButton = new GeneralLovButton();
        adjEvoucherLabel = new JLabel();
        adjEvoucherTextField = new JTextField();
        refInformationPanel = new JPanel();
        ref1Label = new JLabel();
        ref2Label = new JLabel();
        ref2TextField = new JTextField();
        ref1TextField = new JTextField();
        ref3Label = new JLabel();
        ref4Label = new JLabel();
        ref3TextField = new JTextField();
        ref4TextField = new JTextField();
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
        itemJtabbed = new JTabbedPane();
        pointadjlinePanel = new JPanel();
        pointadjlineEpbTableToolBar = new EpbTableToolBar();
        pointadjlineScrollPane = new JScrollPane();
        pointadjlineTable = new JTable();
        menuBar = new JMenuBar();
        functionMenu = new FunctionMenu();
        generalFunctionMenu = new GeneralFunctionMenu();

        // Closing is allowed, but the closing event is handled by formInternalFrameClosing through
        // the listener below.
        setClosable(true);
        // The window never closes itself; formInternalFrameClosing hands closing to the header
        // module.
        setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setName("JInternalFrame"); // NOI18N
        // Only internalFrameClosing does anything; the other six events are left empty.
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

        // The navigation toolbar's component availability follows the shared editable flag.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, ELProperty.create("${editable}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);

        // The toolbar and, later, the function menu both follow the bean's statusFlg, so they
        // change with the document status.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        pointadjmasSplitPane.setBorder(null);
        // The header area starts 256 pixels tall with a 4-pixel divider; postInit customises the
        // split pane further.
        pointadjmasSplitPane.setDividerLocation(256);
        pointadjmasSplitPane.setDividerSize(4);
        pointadjmasSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        // The header scroll pane always shows its vertical scroll bar, because the header panel
        // asks for 510 pixels of height.
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N
        headerPanel.setPreferredSize(new Dimension(600, 510));

        basicInformationPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new Dimension(120, 23));
        docIdLabel.setMinimumSize(new Dimension(120, 23));
        docIdLabel.setName("docIdLabel"); // NOI18N
        docIdLabel.setPreferredSize(new Dimension(120, 23));

        // The document id is shown but cannot be typed; it is filled only through the bean
        // binding.
        docIdTextField.setEditable(false);
        docIdTextField.setFont(new Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField"); // NOI18N
        docIdTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docId}"), docIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        docDateLabel.setFont(new Font("SansSerif", 1, 12));
        docDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new Dimension(120, 23));
        docDateLabel.setMinimumSize(new Dimension(120, 23));
        docDateLabel.setName("docDateLabel"); // NOI18N
        docDateLabel.setPreferredSize(new Dimension(120, 23));

        docDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker"); // NOI18N

        // The picker's date property is bound both ways to docDate. rollStateMachine may make it
        // non-editable when docdateSysSetting is "Y".
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${docDate}"), docDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N
        statusFlgLabel.setPreferredSize(new Dimension(120, 23));

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), statusFlgTextField, BeanProperty.create("text"));
        // The status code is shown through the DATAPREPARE_MAS STATUS_FLG system constant.
        binding.setConverter(new SystemConstantConverter("DATAPREPARE_MAS", "STATUS_FLG", applicationHomeVariable));
        bindingGroup.addBinding(binding);

        userIdLabel.setFont(new Font("SansSerif", 1, 12));
        userIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel"); // NOI18N

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField"); // NOI18N

        // The user id is read-only on screen; new documents get the home user id from the bean.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${userId}"), userIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField"); // NOI18N

        // The user name is a read-only lookup driven by the user id text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, userIdTextField, ELProperty.create("${text}"), userNameTextField, BeanProperty.create("text"));
        // The converter turns the user id text into the user's name whenever the id text changes.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        purgeFlgLabel.setFont(new Font("SansSerif", 1, 12));
        purgeFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        purgeFlgLabel.setText("Ref Doc Id:");
        purgeFlgLabel.setMaximumSize(new Dimension(120, 23));
        purgeFlgLabel.setMinimumSize(new Dimension(120, 23));
        purgeFlgLabel.setName("vslIdLabel"); // NOI18N
        purgeFlgLabel.setPreferredSize(new Dimension(120, 23));

        christianNameLabel.setFont(new Font("SansSerif", 1, 12));
        christianNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        christianNameLabel.setText("Christian Name:");
        christianNameLabel.setMaximumSize(new Dimension(120, 23));
        christianNameLabel.setMinimumSize(new Dimension(120, 23));
        christianNameLabel.setName("vslIdLabel"); // NOI18N
        christianNameLabel.setPreferredSize(new Dimension(120, 23));

        nextSchDateLabel.setFont(new Font("SansSerif", 1, 12));
        nextSchDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        nextSchDateLabel.setText("Ref Doc Date:");
        nextSchDateLabel.setMaximumSize(new Dimension(120, 23));
        nextSchDateLabel.setMinimumSize(new Dimension(120, 23));
        nextSchDateLabel.setName("currIdLabel"); // NOI18N
        nextSchDateLabel.setPreferredSize(new Dimension(120, 23));

        // The reference document date is display only, but it is still bound both ways to
        // refDocDate.
        refDocDateDatePicker.setEditable(false);
        refDocDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        refDocDateDatePicker.setName("birthDateDatePicker"); // NOI18N
        refDocDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refDocDate}"), refDocDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        remarkLabel.setFont(new Font("SansSerif", 1, 12));
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new Dimension(120, 23));
        remarkLabel.setMinimumSize(new Dimension(120, 23));
        remarkLabel.setName("remarkLabel"); // NOI18N
        remarkLabel.setPreferredSize(new Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane"); // NOI18N

        // The remark area is 20 columns by 3 rows inside its scroll pane.
        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${remark}"), remarkTextArea, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // The remark area copies the background of the ref no field, so it shows the same editable
        // and read-only look.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, refNoTextField, ELProperty.create("${background}"), remarkTextArea, BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        adjPtsLabel.setFont(new Font("SansSerif", 1, 12));
        adjPtsLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        adjPtsLabel.setText("Adj PTS:");
        adjPtsLabel.setName("adjPtsLabel"); // NOI18N
        adjPtsLabel.setPreferredSize(new Dimension(120, 23));

        adjPtsTextField.setFont(new Font("SansSerif", 0, 12));
        adjPtsTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        adjPtsTextField.setName("docIdTextField"); // NOI18N
        adjPtsTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${adjPts}"), adjPtsTextField, BeanProperty.create("text"));
        // Adjusted points are formatted like a line number, while the evoucher amount below uses
        // the amount format.
        binding.setConverter(new NumberToStringConvertor(adjPtsTextField, NumberToStringConvertor.SupportedFormat.LineNumber));
        bindingGroup.addBinding(binding);

        refNoLabel.setFont(new Font("SansSerif", 1, 12));
        refNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refNoLabel.setText("Ref No:");
        refNoLabel.setMaximumSize(new Dimension(120, 23));
        refNoLabel.setMinimumSize(new Dimension(120, 23));
        refNoLabel.setName("vslIdLabel"); // NOI18N
        refNoLabel.setPreferredSize(new Dimension(120, 23));

        typeLabel.setFont(new Font("SansSerif", 1, 12));
        typeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        typeLabel.setText("Tax Inv No:");
        typeLabel.setMaximumSize(new Dimension(120, 23));
        typeLabel.setMinimumSize(new Dimension(120, 23));
        typeLabel.setName("vslIdLabel"); // NOI18N
        typeLabel.setPreferredSize(new Dimension(120, 23));

        classIdLabel.setFont(new Font("SansSerif", 1, 12));
        classIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        classIdLabel.setText("Class Id:");
        classIdLabel.setName("userIdLabel"); // NOI18N

        classIdTextField.setFont(new Font("SansSerif", 0, 12));
        classIdTextField.setName("userIdTextField"); // NOI18N

        // Typed or LOV-chosen class ids reach the bean's classId through this binding.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${classId}"), classIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        classNameTextField.setEditable(false);
        classNameTextField.setFont(new Font("SansSerif", 0, 12));
        classNameTextField.setName("userNameTextField"); // NOI18N

        // READ only: the class name comes from the class id text through the PosVipClass name
        // post-query and is never written back.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, classIdTextField, ELProperty.create("${text}"), classNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.PosVipClass_ClassName));
        bindingGroup.addBinding(binding);

        classIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/pointadjn/ui/resources/zoom.png"))); // NOI18N
        // Picking a class from the POSCLASS LOV writes the first value of the chosen row into the
        // class id field.
        classIdLovButton.setSpecifiedLovId("POSCLASS");
        classIdLovButton.setTextFieldForValueAtPosition1(classIdTextField);

        shopIdLabel.setFont(new Font("SansSerif", 1, 12));
        shopIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        shopIdLabel.setText("Shop Id:");
        shopIdLabel.setMaximumSize(new Dimension(120, 23));
        shopIdLabel.setMinimumSize(new Dimension(120, 23));
        shopIdLabel.setName("shopIdLabel"); // NOI18N
        shopIdLabel.setPreferredSize(new Dimension(120, 23));

        shopIdTextField.setFont(new Font("SansSerif", 0, 12));
        shopIdTextField.setName("shopIdTextField"); // NOI18N
        shopIdTextField.setPreferredSize(new Dimension(150, 23));

        // The shop id is stored in the bean's shopId.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${shopId}"), shopIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        shopNameTextField.setFont(new Font("SansSerif", 0, 12));
        shopNameTextField.setName("shopNameTextField"); // NOI18N

        // Unlike the class and employee names, the shop name is bound both ways to the bean's
        // shopName. It is filled by the LOV's fourth value or by typing, and is saved with the
        // document.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${shopName}"), shopNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        shopIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/pointadjn/ui/resources/zoom.png"))); // NOI18N
        shopIdLovButton.setSpecifiedLovId("POSSHOP");
        shopIdLovButton.setTextFieldForValueAtPosition1(shopIdTextField);
        // Choosing a shop fills the id from the first LOV value and the name from the fourth.
        shopIdLovButton.setTextFieldForValueAtPosition4(shopNameTextField);

        // The reference document id is display only but still bound to refDocId.
        refDocIdTextField.setEditable(false);
        refDocIdTextField.setFont(new Font("SansSerif", 0, 12));
        refDocIdTextField.setName("docIdTextField"); // NOI18N
        refDocIdTextField.setPreferredSize(new Dimension(120, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refDocId}"), refDocIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        refNoTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${refNo}"), refNoTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        taxRefNoLabel1.setFont(new Font("SansSerif", 1, 12));
        taxRefNoLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        taxRefNoLabel1.setText("Tax Ref No:");
        taxRefNoLabel1.setMaximumSize(new Dimension(120, 23));
        taxRefNoLabel1.setMinimumSize(new Dimension(120, 23));
        taxRefNoLabel1.setName("vslIdLabel"); // NOI18N
        taxRefNoLabel1.setPreferredSize(new Dimension(120, 23));

        taxRefNoTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxRefNo}"), taxRefNoTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empIdLabel.setFont(new Font("SansSerif", 1, 12));
        empIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        empIdLabel.setText("Emp Id:");
        empIdLabel.setMaximumSize(new Dimension(120, 23));
        empIdLabel.setMinimumSize(new Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new Dimension(120, 23));

        empIdTextField.setFont(new Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId}"), empIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField"); // NOI18N

        // The employee name is filled from the employee id text through a post-query on EpEmp by
        // empId, returning name.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, empIdTextField, ELProperty.create("${text}"), empNameTextField, BeanProperty.create("text"));
        // Employee names are looked up with the home organisation as an extra filter, so the same
        // employee id under another organisation is never shown.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            // Reads the home organisation each time it is invoked, not when the converter is
            // built, so a changed home organisation is used on the next lookup.
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }



        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/pointadjn/ui/resources/zoom.png"))); // NOI18N
        // All three employee buttons use the EMP LOV and fill only the id field; the names come
        // from the post-query bindings.
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        taxInvNoTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${taxInvNo}"), taxInvNoTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        christianNameTextField.setFont(new Font("SansSerif", 0, 12));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${christianName}"), christianNameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empId1Label.setFont(new Font("SansSerif", 1, 12));
        empId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        empId1Label.setText("Emp Id1:");
        empId1Label.setMaximumSize(new Dimension(120, 23));
        empId1Label.setMinimumSize(new Dimension(120, 23));
        empId1Label.setName("vslIdLabel"); // NOI18N
        empId1Label.setPreferredSize(new Dimension(120, 23));

        empId1TextField.setFont(new Font("SansSerif", 0, 12));
        empId1TextField.setName("vslIdTextField"); // NOI18N
        empId1TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId1}"), empId1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField1.setEditable(false);
        empNameTextField1.setFont(new Font("SansSerif", 0, 12));
        empNameTextField1.setName("vslIdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, empId1TextField, ELProperty.create("${text}"), empNameTextField1, BeanProperty.create("text"));
        // Same organisation-filtered EpEmp lookup as the first employee field, here for Emp Id1.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }



        });
        bindingGroup.addBinding(binding);

        empId1LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/pointadjn/ui/resources/zoom.png"))); // NOI18N
        empId1LovButton.setSpecifiedLovId("EMP");
        empId1LovButton.setTextFieldForValueAtPosition1(empId1TextField);

        empId2Label.setFont(new Font("SansSerif", 1, 12));
        empId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        empId2Label.setText("Emp Id2:");
        empId2Label.setMaximumSize(new Dimension(120, 23));
        empId2Label.setMinimumSize(new Dimension(120, 23));
        empId2Label.setName("vslIdLabel"); // NOI18N
        empId2Label.setPreferredSize(new Dimension(120, 23));

        empId2TextField.setFont(new Font("SansSerif", 0, 12));
        empId2TextField.setName("vslIdTextField"); // NOI18N
        empId2TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${empId2}"), empId2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField2.setEditable(false);
        empNameTextField2.setFont(new Font("SansSerif", 0, 12));
        empNameTextField2.setName("vslIdNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, empId2TextField, ELProperty.create("${text}"), empNameTextField2, BeanProperty.create("text"));
        // Same organisation-filtered EpEmp lookup, here for Emp Id2.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
            }



        });
        bindingGroup.addBinding(binding);

        empId2LovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/pointadjn/ui/resources/zoom.png"))); // NOI18N
        empId2LovButton.setSpecifiedLovId("EMP");
        empId2LovButton.setTextFieldForValueAtPosition1(empId2TextField);

        vipIdLabel.setFont(new Font("SansSerif", 1, 12));
        vipIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vipIdLabel.setText("Vip Id:");
        vipIdLabel.setMaximumSize(new Dimension(120, 23));
        vipIdLabel.setMinimumSize(new Dimension(120, 23));
        vipIdLabel.setName("vslIdLabel"); // NOI18N
        vipIdLabel.setPreferredSize(new Dimension(120, 23));

        vipIdTextField.setFont(new Font("SansSerif", 0, 12));
        vipIdTextField.setName("deptIdTextField"); // NOI18N

        // setupTriggers attaches the class and name fill-in listener to this binding, so a change
        // of VIP id text can also set classId and name on the bean.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${vipId}"), vipIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        nameTextField.setFont(new Font("SansSerif", 0, 12));
        nameTextField.setName("deptNameTextField"); // NOI18N
        nameTextField.setPreferredSize(new Dimension(150, 23));

        // The VIP name is stored in the bean's name field and can be typed, chosen through the
        // LOV, or filled by bringUpClassInformation.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${name}"), nameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        vipIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/pointadjn/ui/resources/zoom.png"))); // NOI18N
        // The header VIP LOV also has para id "A", set in postInit.
        vipIdLovButton.setSpecifiedLovId("POSVIPMAS");
        vipIdLovButton.setTextFieldForValueAtPosition1(vipIdTextField);
        // Choosing a VIP from the LOV fills the id and also the name field, from the fourth value
        // of the LOV row.
        vipIdLovButton.setTextFieldForValueAtPosition4(nameTextField);

        adjtypeIdLabel.setFont(new Font("SansSerif", 1, 12));
        adjtypeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        adjtypeIdLabel.setText("Adjtype Id:");
        adjtypeIdLabel.setMaximumSize(new Dimension(120, 23));
        adjtypeIdLabel.setMinimumSize(new Dimension(120, 23));
        adjtypeIdLabel.setName("shopIdLabel"); // NOI18N
        adjtypeIdLabel.setPreferredSize(new Dimension(120, 23));

        adjtypeIdTextField.setFont(new Font("SansSerif", 0, 12));
        adjtypeIdTextField.setName("shopIdTextField"); // NOI18N
        adjtypeIdTextField.setPreferredSize(new Dimension(150, 23));

        // The adjustment type id is bound to the bean's adjtypeId.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${adjtypeId}"), adjtypeIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        adjtypeNameTextField.setEditable(false);
        adjtypeNameTextField.setFont(new Font("SansSerif", 0, 12));
        adjtypeNameTextField.setName("shopNameTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, adjtypeIdTextField, ELProperty.create("${text}"), adjtypeNameTextField, BeanProperty.create("text"));
        // The adjustment type name is looked up from the id text through the Pointadjtype name
        // post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Pointadjtype_Name));
        bindingGroup.addBinding(binding);

        adjtypeIdLovButton.setIcon(new ImageIcon(this.getClass().getResource("/com/solrolin/app/pointadjn/ui/resources/zoom.png"))); // NOI18N
        // Choosing an adjustment type fills only the id field; the name follows from the
        // post-query binding.
        adjtypeIdLovButton.setSpecifiedLovId("POINTADJTYPE");
        adjtypeIdLovButton.setTextFieldForValueAtPosition1(adjtypeIdTextField);

        adjEvoucherLabel.setFont(new Font("SansSerif", 1, 12));
        adjEvoucherLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        adjEvoucherLabel.setText("Adj Evoucher:");
        adjEvoucherLabel.setName("adjPtsLabel"); // NOI18N
        adjEvoucherLabel.setPreferredSize(new Dimension(120, 23));

        adjEvoucherTextField.setFont(new Font("SansSerif", 0, 12));
        adjEvoucherTextField.setHorizontalAlignment(SwingConstants.TRAILING);
        adjEvoucherTextField.setName("docIdTextField"); // NOI18N
        adjEvoucherTextField.setPreferredSize(new Dimension(120, 23));

        // The evoucher amount is converted between number and text in the amount format.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${adjEvoucher}"), adjEvoucherTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConvertor(adjEvoucherTextField, NumberToStringConvertor.SupportedFormat.Amount));
        bindingGroup.addBinding(binding);

        // Lays the basic information panel out as two columns of label and field rows. Labels are
        // 120 pixels wide, id fields 80 and LOV buttons 23, and name fields stretch.
        GroupLayout basicInformationPanelLayout = new GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        // The horizontal group puts VIP, christian name, adjustment type and points, class, shop,
        // ref no and tax ref no on the left. Document date, status, user, the three employees,
        // reference document fields and tax invoice no are on the right, with remarks across the
        // full width.
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(remarkScrollPane, GroupLayout.DEFAULT_SIZE, 611, Short.MAX_VALUE)
                .addGap(25, 25, 25))
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(classIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(classIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(classNameTextField)
                                .addGap(2, 2, 2)
                                .addComponent(classIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(refNoTextField))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(taxRefNoLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(taxRefNoTextField))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(shopNameTextField)))
                                .addGap(2, 2, 2)
                                .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(GroupLayout.Alignment.LEADING, basicInformationPanelLayout.createSequentialGroup()
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(adjtypeIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(adjPtsLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(adjPtsTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                                .addComponent(adjtypeIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                .addGap(2, 2, 2)
                                                .addComponent(adjtypeNameTextField))))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(christianNameLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(christianNameTextField))
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
                                .addGap(2, 2, 2)
                                .addComponent(vipIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(adjtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE)))
                        .addGap(18, 18, 18))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(adjEvoucherLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(adjEvoucherTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addGap(111, 111, 111)))
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(empId1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(empId1TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(empNameTextField1, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(empId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(empId2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(empId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(empNameTextField2, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(empId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(empNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                        .addGap(2, 2, 2)
                        .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(nextSchDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refDocDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(purgeFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(refDocIdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(taxInvNoTextField, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docDateLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                        .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(userNameTextField, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                                    .addComponent(docDateDatePicker, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))))
                        .addGap(25, 25, 25))))
        );
        // Rows from the top: document id and date, status and VIP, user and christian name,
        // adjustment type and Emp Id, points and reference document id. Then class, shop, ref no
        // and tax numbers on the left beside reference date, Emp Id1 and Emp Id2, then evoucher,
        // then remarks. Each row is 23 pixels with 2-pixel gaps.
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
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(userIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(christianNameLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(christianNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(adjtypeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(adjtypeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(adjtypeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(adjtypeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(adjPtsTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(adjPtsLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purgeFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refDocIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(classIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(classIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(classNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(classIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(shopIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(shopIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(shopNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(shopIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(refNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(taxRefNoLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxRefNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxInvNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(nextSchDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(refDocDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(empId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empId1LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(empId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empNameTextField2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(empId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(adjEvoucherLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(adjEvoucherTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(remarkScrollPane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
        );

        // Holds the four free reference fields in two label and field columns.
        refInformationPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        refInformationPanel.setName("logInformationPanel"); // NOI18N

        ref1Label.setFont(new Font("SansSerif", 1, 12));
        ref1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new Dimension(120, 23));
        ref1Label.setMinimumSize(new Dimension(120, 23));
        ref1Label.setName("ref1Label"); // NOI18N
        ref1Label.setPreferredSize(new Dimension(120, 23));

        ref2Label.setFont(new Font("SansSerif", 1, 12));
        ref2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new Dimension(120, 23));
        ref2Label.setMinimumSize(new Dimension(120, 23));
        ref2Label.setName("ref2Label"); // NOI18N
        ref2Label.setPreferredSize(new Dimension(120, 23));

        ref2TextField.setFont(new Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField"); // NOI18N
        ref2TextField.setPreferredSize(new Dimension(150, 23));

        // Reference fields are plain text bound both ways to ref1 to ref4.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref2}"), ref2TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref1TextField.setFont(new Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField"); // NOI18N
        ref1TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref1}"), ref1TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new Font("SansSerif", 1, 12));
        ref3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new Dimension(120, 23));
        ref3Label.setMinimumSize(new Dimension(120, 23));
        ref3Label.setName("ref3Label"); // NOI18N
        ref3Label.setPreferredSize(new Dimension(120, 23));

        ref4Label.setFont(new Font("SansSerif", 1, 12));
        ref4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new Dimension(120, 23));
        ref4Label.setMinimumSize(new Dimension(120, 23));
        ref4Label.setName("ref4Label"); // NOI18N
        ref4Label.setPreferredSize(new Dimension(120, 23));

        ref3TextField.setFont(new Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField"); // NOI18N
        ref3TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref3}"), ref3TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4TextField.setFont(new Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField"); // NOI18N
        ref4TextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${ref4}"), ref4TextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        GroupLayout refInformationPanelLayout = new GroupLayout(refInformationPanel);
        refInformationPanel.setLayout(refInformationPanelLayout);
        // Reference1 and Reference2 sit in the left column, and Reference3 and Reference4 in the
        // right column, with stretchable 222-pixel fields.
        refInformationPanelLayout.setHorizontalGroup(
            refInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 760, Short.MAX_VALUE)
            .addGroup(refInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(refInformationPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(refInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(refInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(ref1TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                        .addComponent(ref2TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                    .addGap(18, 18, 18)
                    .addGroup(refInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(refInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(ref3TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                        .addComponent(ref4TextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                    .addGap(25, 25, 25)))
        );
        // Two 23-pixel rows with a 2-pixel gap, within a minimum panel height of 48 pixels.
        refInformationPanelLayout.setVerticalGroup(
            refInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
            .addGroup(refInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(refInformationPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(refInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(ref1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(ref1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(ref3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(ref3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(2, 2, 2)
                    .addGroup(refInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(ref2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(ref2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(ref4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(ref4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(0, 0, 0)))
        );

        // The log panel shows record key, time stamp, creator, create date and last update
        // details. All of its fields are display only.
        logInformationPanel.setBorder(BorderFactory.createEtchedBorder(BevelBorder.RAISED));
        logInformationPanel.setName("logInformationPanel"); // NOI18N

        createDateLabel.setFont(new Font("SansSerif", 1, 12));
        createDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new Dimension(120, 23));
        createDateLabel.setMinimumSize(new Dimension(120, 23));
        createDateLabel.setName("createDateLabel"); // NOI18N
        createDateLabel.setPreferredSize(new Dimension(120, 23));

        // Create and last update dates are display only, but bound to the bean so they follow the
        // shown record.
        createDateDatePicker.setEditable(false);
        createDateDatePicker.setName("createDateDatePicker"); // NOI18N
        createDateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createDate}"), createDateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        createUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        createUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        createUserIdLabel.setText("Creator:");
        createUserIdLabel.setMaximumSize(new Dimension(120, 23));
        createUserIdLabel.setMinimumSize(new Dimension(120, 23));
        createUserIdLabel.setName("createUserIdLabel"); // NOI18N
        createUserIdLabel.setPreferredSize(new Dimension(120, 23));

        createUserIdTextField.setEditable(false);
        createUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        createUserIdTextField.setName("createUserIdTextField"); // NOI18N
        createUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${createUserId}"), createUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel"); // NOI18N
        lastupdateLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker"); // NOI18N
        lastupdateDatePicker.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdate}"), lastupdateDatePicker, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new Font("SansSerif", 1, 12));
        lastupdateUserIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel"); // NOI18N
        lastupdateUserIdLabel.setPreferredSize(new Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField"); // NOI18N
        lastupdateUserIdTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new Font("SansSerif", 1, 12));
        recKeyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel"); // NOI18N

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField"); // NOI18N

        // The record key shown here is the header REC_KEY that postSetParameters passes to
        // checkAndSynch and that the line callbacks use.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${recKey}"), recKeyTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new Font("SansSerif", 1, 12));
        timeStampLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${timeStamp}"), timeStampTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Labels on the left at 120 pixels, fields at 222, a second label column at 145, then the
        // second field column.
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
                    .addComponent(lastupdateDatePicker, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(createDateDatePicker, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(createUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateUserIdTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(createUserIdTextField, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        // Rows from the top: record key and time stamp, create date and creator, last update date
        // and last updater.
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

        // Stacks the basic, reference and log panels, each as wide as the header panel.
        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(refInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(basicInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The basic and reference panels keep their preferred heights. The log panel takes any
        // extra height, with a 30-pixel gap below it.
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(headerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(basicInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(refInformationPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(logInformationPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(30, 30, 30))
        );

        // The header panel scrolls inside the top part of the split pane.
        scrollPane.setViewportView(headerPanel);

        pointadjmasSplitPane.setTopComponent(scrollPane);

        itemJtabbed.setFont(new Font("SansSerif", 1, 12));
        itemJtabbed.setName("Line2"); // NOI18N

        pointadjlinePanel.setName("taxDetailPanel"); // NOI18N
        pointadjlinePanel.setPreferredSize(new Dimension(761, 400));
        pointadjlinePanel.setRequestFocusEnabled(false);

        // A placeholder model; postInit replaces it with the offline EpbTableModel.
        pointadjlineTable.setModel(new DefaultTableModel(new Object[0][], new String[0]));
        pointadjlineScrollPane.setViewportView(pointadjlineTable);

        GroupLayout pointadjlinePanelLayout = new GroupLayout(pointadjlinePanel);
        pointadjlinePanel.setLayout(pointadjlinePanelLayout);
        // The table toolbar sits above the line table, and both stretch to the panel width.
        pointadjlinePanelLayout.setHorizontalGroup(
            pointadjlinePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pointadjlineScrollPane, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
            .addGroup(pointadjlinePanelLayout.createSequentialGroup()
                .addComponent(pointadjlineEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 765, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The toolbar keeps its preferred height, and the table takes the rest of the panel
        // height.
        pointadjlinePanelLayout.setVerticalGroup(
            pointadjlinePanelLayout.createParallelGroup(GroupLayout.     Alignment.LEADING)
            .addGroup(pointadjlinePanelLayout.createSequentialGroup()
                .addComponent(pointadjlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pointadjlineScrollPane, GroupLayout.DEFAULT_SIZE, 335, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The line panel is the only tab in the lower tabbed pane.
        itemJtabbed.addTab("Line", pointadjlinePanel);

        // In a vertical split the right component is shown below the top one, so the tabbed line
        // area sits under the header.
        pointadjmasSplitPane.setRightComponent(itemJtabbed);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu follows the bean's statusFlg in the same way as the navigation
        // toolbar.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, ELProperty.create("${statusFlg}"), functionMenu, BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);

        // The menu bar holds the function menu and the general function menu that customizeUI
        // adjusts and setupModules wraps.
        setJMenuBar(menuBar);

        // The content pane stacks the navigation toolbar above the split pane, and both stretch
        // horizontally.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(headerRecordNavigationToolBar, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
            .addComponent(pointadjmasSplitPane, GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(pointadjmasSplitPane, GroupLayout.DEFAULT_SIZE, 652, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // All bindings are bound together only after every component and binding has been created.
        bindingGroup.bind();
    }

}
