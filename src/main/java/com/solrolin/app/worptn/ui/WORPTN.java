/*
 * Runs a Swing internal frame for editing one document. The document has three parts: a header
 * entity (Worptmas) bound to form fields, a line table read from WORPTLINE, and a material
 * sub-line table read from WORPTLINE_MAT. The constructor runs preInit, initComponents and
 * postInit in that order, and setParameters then puts OnlineDocumentHeaderModule into NEW, EDIT or
 * VIEW mode. The header module drives the line cascading module, which has the material module as
 * its audience. Each module calls back into this class to query rows, default new rows, list
 * editable columns and cascade column edits. Those edits look up master rows by SQL and write
 * derived values into a copy of the row map before setRow.
 */
package com.solrolin.app.worptn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.worptn.internal.WorptlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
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
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Womas;
import com.bririren.pst.entity.Woopt;
import com.bririren.pst.entity.Worptline;
import com.bririren.pst.entity.Worptmas;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import java.sql.ResultSetMetaData;
import java.util.Vector;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.util.Arrays;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;
import com.bririren.pst.entity.Routeopt;
import com.bririren.pst.entity.WorptlineMat;
import com.solrolin.epbtls.maths.Calculator;
import javax.swing.JOptionPane;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import java.awt.Color;
import java.awt.Component;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.converter.SystemConstantConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;

/**
 * Implementing EpbApplication lets a host create the frame, push values through setParameters,
 * embed the frame itself through getApplicationView and ask getOutputs for results, which here are
 * always null.
 */
public class WORPTN extends javax.swing.JInternalFrame implements com.solrolin.epbfrw.EpbApplication {

    /**
     * Only keys already present here are copied by setParameters. preInit seeds REC_KEY,
     * REC_KEY_LIST and EDITABLE with null for that reason, so a new parameter must be seeded in
     * preInit or callers' values for it are silently dropped.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();

    //Start: Variable Declaration ------------------------------
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * One convertor instance serves every *_NAME column of both tables, where the SQL selects the
     * id under the name alias. cleanUp closes it when the frame exits, so it must not be used
     * after exitUI.
     */
    private final WorptlineRenderingConvertor worptlineRenderingConvertor = new WorptlineRenderingConvertor();
    /**
     * Holds the RPTMAT application setting once customizeUI has run; a null setting becomes "N".
     * "N" removes the Mat tab and makes doFactualQueryForWorptlineMat return without querying. The
     * initial "Y" only applies to calls made before customizeUI.
     */
    private String matSetId = "Y";
    /**
     * Holds the DOCDATE setting, with null read as "N". When it is "Y", rollStateMachine makes the
     * document date picker read-only on entering EDITING for a document that already has a
     * document id.
     */
    private String docdateSysSetting = "N"; // The base master entity object that binds to UI components
    /**
     * Assigned in setupModules during postInit and null before that, so postSetParameters and the
     * import and transfer actions depend on postInit having completed.
     */
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    /**
     * Created in initComponents and bound to the tool bar's specifiedComponentAvailability.
     * postInit registers the header fields with it so that the header module can switch all of
     * them between editable and read-only together.
     */
    private BooleanBean componentEditable;
    //Components
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField descriptionTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu; // Document header/modes module
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTabbedPane itemJtabbed;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton rpttypeIdLovButton;
    public JTextField rpttypeIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public JTable worptMatTable;
    public EpbTableToolBar worptlineEpbTableToolBar;
    public JPanel worptlineMatPanel;
    public JTable worptlineTable;
    public JSplitPane worptmasSplitPane;
    // End of variables declaration//GEN-END:variables
    private BindingGroup bindingGroup;

    /**
     * This code becomes the home app code in preInit and is also used to look up messages and
     * application settings for this frame.
     */
    public String getAppCode() {
        return "WORPTN";
    }

    /**
     * Copies the content into the frame's existing instance rather than replacing it, because the
     * LOV fields, editors and table parameters registered earlier all hold a reference to that
     * same object.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Keys not already in parameterMap are ignored, and postSetParameters runs straight away. For
     * example, {REC_KEY: 123, X: 1} stores only REC_KEY and then opens record 123 in VIEW mode,
     * because EDITABLE stays null and is read as false.
     */
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        postSetParameters();
    }

    /**
     * The frame is its own view, so hosts add this JInternalFrame directly to their desktop.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * No result values are produced for the caller.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Runs before initComponents, so no Swing components exist yet. It may only prepare the home
     * variable and the parameter defaults.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // Initialize application home variable
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(
                        this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // Copies the caller's values into the frame's own instance, then forces the home
                // app code to WORPTN so message and setting lookups use this frame's code even if
                // the caller came from another application.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
//PARAMETER
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);           

        } catch (Throwable throwable) {
            // Errors here are logged and shown, but construction still continues into
            // initComponents. Most methods below follow the same log-and-show pattern instead of
            // rethrowing.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sets up the built components in an order that matters. The tables get EpbTableModel before
     * convertors, renderers and triggers touch them, setupModules creates the header module that
     * postSetParameters later drives, and customizeUI reads the RPTMAT and DOCDATE settings last.
     */
    private void postInit() {
        try {
            // Setup home variable
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            rpttypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            rpttypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            rpttypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Components controlled by the editable state
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(descriptionTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(rpttypeIdTextField);
            componentEditable.addComponent(suppIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(suppNameTextField);
            
            // Add "Import" as function button
            JButton importButton = EpbApplicationUtility.getImportMasterButton();
            worptlineEpbTableToolBar.addFunctionButton(importButton);
            importButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doImportButtonActionPerformed();
                }
            });

            // Prepare table
            EpbTableModel.intrudeTableWithOfflineDataModel(worptlineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(worptMatTable);
            
            // Formatting convertors
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            
            EpbTableModel epbTableModel = (EpbTableModel) worptlineTable.getModel();
            // Column keys must match the select list and aliases in doFactualQueryForWorptline.
            // For example, "OPT_ID AS OPT_NAME" yields an OPT_NAME column that holds the id, which
            // the shared convertor renders for display.
            epbTableModel.registerRenderingConvertor("OPT_TYPE", new SystemConstantRenderingConvertor("WORPTLINE", "OPT_TYPE"));
            epbTableModel.registerRenderingConvertor("WO_TYPE", new SystemConstantRenderingConvertor("WORPTLINE", "WO_TYPE"));
            epbTableModel.registerRenderingConvertor("CREW_NAME",  worptlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("OPT_NAME",  worptlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SHIFT_NAME",  worptlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("RESOURCE_NAME",  worptlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("RPT_UOM_NAME",  worptlineRenderingConvertor);
            // ACTION_DATE is the only date column on the line table; the new-row defaults set it
            // to the current time.
            epbTableModel.registerRenderingConvertor("ACTION_DATE", dateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("OPT_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("HRS_USED", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("HRS_MANPOWER", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("NUM_MANPOWER", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UNIT_INCOME", lineNumberFormattingRenderingConvertor);
            // SETUP_TIME shares the quantity formatter with the three quantity columns that
            // calculateTotals sums.
            epbTableModel.registerRenderingConvertor("SETUP_TIME", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("GOOD_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("BAD_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REPAIR_QTY", quantityFormattingRenderingConvertor);
            // Gives the line model the home charset, org, location, app code and user id as named
            // parameters; the material model gets the same set below.
            registerParameters(epbTableModel);
            
            
            // Keys here match the select list and aliases of doFactualQueryForWorptlineMat, such
            // as "STORE_ID AS STORE_NAME" and the five STKATTRn AS STKATTRn_NAME aliases.
            EpbTableModel worptMatEpbTableModel = (EpbTableModel) worptMatTable.getModel();
            worptMatEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVLINE", "LINE_TYPE"));
            worptMatEpbTableModel.registerRenderingConvertor("OPT_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("STORE_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("DEPT_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("PROJ_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("STKATTR1_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("STKATTR2_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("STKATTR3_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("STKATTR4_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("STKATTR5_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("UOM_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("UOM_ID_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("WOMAT_REC_KEY", lineNumberFormattingRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("WOMAT_MAT_NO", lineNumberFormattingRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("REQ_QTY", quantityFormattingRenderingConvertor);
             // UOM_RATIO uses the UomRate formatter and the two cost prices use UnitCost, so their
             // precision differs from the quantity columns that STK_QTY derives from.
             worptMatEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("COST_PRICE", unitCostFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("TRN_COST_PRICE", unitCostFormattingRenderingConvertor);
             registerParameters(worptMatEpbTableModel);            
           //Colour           
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) worptlineTable.getModel());
            worptlineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            worptlineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            worptlineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            worptlineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            worptlineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            worptlineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            worptlineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);


            // Set whatever is in ApplicationHomeVariable
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);

            // Get ready for general function provider, put here after setting application title
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);

            // Triggers
            setupTriggers();

            // Setup module
            setupModules();

            // Setup editor components
            setupEditors();

            // Apply UI properties
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // setup input verifier
            setupInputVerifiers();

            // Menu and button
            customizeUI();

            //Split pane
            EpbApplicationUtility.customizeSplitPane(worptmasSplitPane);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Applies the stored parameters. REC_KEY must be a BigDecimal, EDITABLE a Boolean and
     * REC_KEY_LIST a List; a value of another type throws ClassCastException, which the catch
     * below logs and shows.
     */
    private void postSetParameters() {
        try {
//PARAMETER
            BigDecimal recKey = parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY);
            boolean editable = parameterMap.get(PARAMETER_EDITABLE) == null ? false : (Boolean) parameterMap.get(PARAMETER_EDITABLE);
            List<BigDecimal> recKeyList = parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST);

            // Ensures the navigation list has at least one entry, which may be null when no key
            // was given. A non-null empty list supplied by the caller is the same object, so the
            // key is appended to the caller's list.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }

            // Refresh record key list
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            // If reckey is null, goto NEW mode
            // If reckey is not null, check and synch, then goto VIEW or EDIT mode accordingly
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // The key is passed as its string form. If synch fails, the MSG_ID_6 message
                // (default "Synch failed") is shown and the frame falls back to NEW mode.
                // Otherwise EDITABLE true gives EDIT and false or absent gives VIEW; for example,
                // REC_KEY 123 with no EDITABLE opens 123 read-only.
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                if (!synched) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WORPTN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    if (editable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }
                }

            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adjusts menus, the tool bar and the optional Mat tab, and caches the two settings that other
     * methods check later.
     */
    private void customizeUI() {
        try {
            // Menu
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(true);
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);

            // Header tool bar
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
            headerRecordNavigationToolBar.getCartButton().setVisible(false);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            
            //Mat Line
            matSetId =com.solrolin.epbett.util.EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RPTMAT") ;
            matSetId= matSetId == null ? "N" : matSetId;

            if ("N".equals(matSetId)) {
                itemJtabbed.remove(worptlineMatPanel);
            }
            //End of Mat Line
            //get Docdate sys setting
             docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE" );
             docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Parameter keys
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";

    // Message defaults
    public static final String MSG_ID_1 = "You can not import the line because this document is read only";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_8 = "You can not edit this document, since its status is not Active";
    public static final String MSG_ID_9 = "Stk qty is equal to zore, please check the sub lines.";
    public static final String MSG_ID_10 = "The number of HRS_USED is less than or equal to zore,do you want to continue to post the document?";
    /**
     * Field initializers run before the constructor body, so this field receives the home variable
     * object before preInit fills it; preInit fills that same object in place. Both tables use
     * this one field as their OPT_ID editor, and setPara points its list at the selected line's
     * WO_REC_KEY.
     */
    private final GeneralLovTextField wooptGeneralLovTextField = new GeneralLovTextField("WOOPT2", this.applicationHomeVariable, true);
    /**
     * Cascading module for the line table; it receives the header as its reference and has the
     * material module as its audience.
     */
    private OnlineCascadingModule worptlineOnlineCascadingModule;
    private OnlineCascadingModule worptlineMatOnlineCascadingModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    /**
     * The header entity that the form fields bind to, created in initComponents. The import and
     * transfer actions read its rec key or pass it on.
     */
    private Worptmas componentBindingSource;
    public JTextField docIdTextField;
    public EpbTableToolBar worptMatEpbTableToolBar;

    /**
     * Wires three levels: the line module queries by the header key, the material module follows
     * the line module, and the header module owns navigation and mode changes. Each anonymous
     * subclass only forwards its callbacks to the matching do... method of this frame.
     */
    private void setupModules() {
        try {
            {
                // Worptline

                this.worptlineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.worptlineTable.getModel(), this.worptlineEpbTableToolBar, this.applicationHomeVariable, "WORPTLINE") {

                    public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                        WORPTN.this.doFactualQueryForWorptline(referenceColumnToValueMapping);
                    }

                    public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                        return WORPTN.this.doGetFactualNewColumnToValueMappingForWorptline(referenceColumnToValueMapping);
                    }

                    public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                        return WORPTN.this.doGetFactualEditableColumnsForWorptline(referenceColumnToValueMapping);
                    }

                    public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                        WORPTN.this.doColumnUpdatedForWorptline(row, columnName, value, currentColumnToValueMapping);
                    }
                };

            }
            {
                // worptmat

                this.worptlineMatOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.worptMatTable.getModel(), this.worptMatEpbTableToolBar, this.applicationHomeVariable, "WORPTLINE_MAT") {

                    public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                        WORPTN.this.doFactualQueryForWorptlineMat(referenceColumnToValueMapping);
                    }

                    public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                        return WORPTN.this.doGetFactualNewColumnToValueMappingForWorptlineMat(referenceColumnToValueMapping);
                    }

                    public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                        return WORPTN.this.doGetFactualEditableColumnsForWorptlineMat(referenceColumnToValueMapping);
                    }

                    public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                        WORPTN.this.doColumnUpdatedForWorptlineMat(row, columnName, value, currentColumnToValueMapping);
                    }
                };

                // Makes the material module an audience of the line module, so changes at the line
                // level reach the material table.
                this.worptlineOnlineCascadingModule.addAudience(this.worptlineMatOnlineCascadingModule);


            }
            {
                // Document Header:L0

                this.onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(this.headerRecordNavigationToolBar, this.worptlineOnlineCascadingModule, this.componentBindingSource, this.componentEditable, this.bindingGroup, this.applicationHomeVariable) {

                    // Supplies a new Worptmas filled with home-context defaults when the module
                    // enters NEW mode.
                    @Override
                    public Object getFactualNewEntityInstance() {
                        return WORPTN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
                    }

                    // cleanUp runs before dispose so the convertor and both table models are
                    // released while the frame still exists.
                    @Override
                    public void exitUI() {
                        WORPTN.this.cleanUp();
                        WORPTN.this.dispose();
                    }

                    public Class getFactualDocumentLineItemEntityClass() {
                        return Worptline.class;
                    }

                    // Builds entity instances from the line table's current metadata and data
                    // vector through EpbBeansUtility.
                    public List getFactualDocumentLineItemEntityInstanceList() {
                        final EpbTableModel epbTableModel = (EpbTableModel) WORPTN.this.worptlineTable.getModel();
                        final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                        final Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                        final List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Soline.class, metaData, dataVector);
                        return entityInstanceList;
                    }

                    // Declares the INVENTORY general input type for this document.
                    public GeneralInputType getFactualGeneralInputType() {
                        return GeneralInputType.INVENTORY;
                    }

                    // Lets the base state machine run first, then adds one rule. With DOCDATE "Y"
                    // and the state EDITING, a non-blank document id makes the date picker
                    // read-only; an id that is null or only spaces leaves it editable. Nothing
                    // here makes the picker editable again.
                    public void rollStateMachine(State state) {
                        super.rollStateMachine(state);
                        if (WORPTN.this.docdateSysSetting.equals("Y")) {
                            if (OnlineDocumentHeaderModule.State.EDITING.equals(state)) {
                                String docId = WORPTN.this.docIdTextField.getText();
                                if (docId != null && docId.trim().length() > 0) {
                                    WORPTN.this.docDateDatePicker.setEditable(false);
                                }
                            }
                        }
                    }

                    // Shows the transfer option dialog. Cancel returns false, type "A" runs
                    // doTransferWorpta and any other type runs doTransferWo. Either branch then
                    // returns true, whatever the helper itself returns.
                    @Override
                    public boolean doTransfer(){
                       TransferOptionDialog transferOptionDialog = new TransferOptionDialog(WORPTN.this.applicationHomeVariable);
                        transferOptionDialog.setLocationRelativeTo(null);
                        transferOptionDialog.setVisible(true);
                        if(transferOptionDialog.isCancelled()) {
                          return false;
                        }else if(transferOptionDialog.getTransType().equals("A")){
                          WORPTN.this.doTransferWorpta();
                          return true;
                        }else{
                          WORPTN.this.doTransferWo();
                          return true;
                        }
                    }
                };
                    // Hides the module's own import button, leaving the Import button added in
                    // postInit as the only way to import lines.
                    this.worptlineOnlineCascadingModule.getImportButton().setVisible(false);


            }
            // Posting goes through beforePost first, which can stop it on zero-hours lines.
            this.functionModule = new FunctionModule(this.functionMenu, this.onlineDocumentHeaderModule) {

                @Override
                public boolean beforePost() {
                    return WORPTN.this.beforePost();
                }
            };
            // The general function menu is tied to the same header module as the function menu.
            this.generalFunctionModule = new GeneralFunctionModule(this.generalFunctionMenu, this.onlineDocumentHeaderModule);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Gives a table model the five home-context values under fixed names; postInit calls it once
     * for each table.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Registers an editor component per editable column. Column names must match those in the
     * query select lists and the editable-column arrays.
     */
    private void setupEditors() {
        try {
            {
                // Worptline

                EpbTableModel epbTableModel = (EpbTableModel) this.worptlineTable.getModel();
                // Both combo boxes list system constants for WORPTLINE, the same table and column
                // pairs that the renderers in postInit use.
                epbTableModel.registerEditorComponent("OPT_TYPE", new GeneralSystemConstantComboBox("WORPTLINE", "OPT_TYPE", this.applicationHomeVariable));
                epbTableModel.registerEditorComponent("WO_TYPE", new GeneralSystemConstantComboBox("WORPTLINE", "WO_TYPE", this.applicationHomeVariable));
                // Picking a value here fires the WO_DOC_ID branch of doColumnUpdatedForWorptline,
                // which loads the matching WOMAS row.
                GeneralLovTextField docIdGeneralLovTextField = new GeneralLovTextField("WOMAS", this.applicationHomeVariable, true);
                epbTableModel.registerEditorComponent("WO_DOC_ID",docIdGeneralLovTextField);
                GeneralLovTextField crewIdGeneralLovTextField = new GeneralLovTextField("CREWMAS", this.applicationHomeVariable, true);
                epbTableModel.registerEditorComponent("CREW_ID", crewIdGeneralLovTextField);
                // Shared with the material table's OPT_ID column, so setPara changes the list for
                // both tables at once.
                epbTableModel.registerEditorComponent("OPT_ID", this.wooptGeneralLovTextField);
                epbTableModel.registerEditorComponent("SHIFT_ID", new GeneralLovTextField("SHIFTMAS", this.applicationHomeVariable));
                epbTableModel.registerEditorComponent("RPT_UOM_ID", new GeneralLovTextField("STKUOM", this.applicationHomeVariable));
                epbTableModel.registerEditorComponent("RESOURCE_ID", new GeneralLovTextField("RESOURCE", this.applicationHomeVariable));
            }
            {
                // Worptline mat

                EpbTableModel worptlineMatEpbTableModel = (EpbTableModel) this.worptMatTable.getModel();
                worptlineMatEpbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("INVLINE", "LINE_TYPE", this.applicationHomeVariable));
                // PLU_ID edits fire the PLU_ID branch of the material cascade, which fills stock,
                // UOM and attribute columns from EpPlusaleutl.
                worptlineMatEpbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASSALECUST", this.applicationHomeVariable));
                worptlineMatEpbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMAS", this.applicationHomeVariable));
                // Each of these LOVs is given a column name as its row parameter: STK_ID for UOM
                // and STKATTR1/2, and STKATTR3_ID to STKATTR5_ID for the other attributes.
                worptlineMatEpbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", this.applicationHomeVariable, "STK_ID"));
                worptlineMatEpbTableModel.registerEditorComponent("OPT_ID",  this.wooptGeneralLovTextField);
                worptlineMatEpbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", this.applicationHomeVariable, "STK_ID"));
                worptlineMatEpbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", this.applicationHomeVariable, "STK_ID"));
                worptlineMatEpbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", this.applicationHomeVariable, "STKATTR3_ID"));
                worptlineMatEpbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", this.applicationHomeVariable, "STKATTR4_ID"));
                worptlineMatEpbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", this.applicationHomeVariable, "STKATTR5_ID"));
                // The store list comes from STOREMASLOC; picking a store fires the STORE_ID branch
                // of the material cascade.
                worptlineMatEpbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", this.applicationHomeVariable));

            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Called only from exitUI before dispose. It closes the shared convertor and cleans both table
     * models.
     */
    private void cleanUp() {
        try {
            this.worptlineRenderingConvertor.close();
            ((EpbTableModel) this.worptlineTable.getModel()).cleanUp();
            ((EpbTableModel) this.worptMatTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Works on a copy of the module's row map, adds derived columns for the changed column and
     * writes the copy back with setRow. Columns not tested here change nothing else.
     */
    private void doColumnUpdatedForWorptline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) this.worptlineTable.getModel();
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // For CREW_ID, SHIFT_ID, RESOURCE_ID and RPT_UOM_ID, the id goes into the matching
            // *_NAME column, where the rendering convertor displays it, just as the query aliases
            // each id under its name column.
            if ("CREW_ID".equals(columnName)) {
                 columnToValueMapping.put("CREW_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SHIFT_ID".equals(columnName)) {
                columnToValueMapping.put("SHIFT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("RESOURCE_ID".equals(columnName)) {
                columnToValueMapping.put("RESOURCE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("RPT_UOM_ID".equals(columnName)) {
                columnToValueMapping.put("RPT_UOM_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("WO_DOC_ID".equals(columnName)) {
                // getWomas matches DOC_ID within the home location. On a match, only WO_REC_KEY,
                // STK_ID and WO_TYPE change and the operation columns keep their values. A blank
                // or unknown document clears all of them, sets WO_REC_KEY to null and resets
                // OPT_TYPE to "I".
                Womas womas = getWomas(columnToValueMapping);
                if(womas!=null){
                    columnToValueMapping.put("WO_REC_KEY",womas.getRecKey());
                    columnToValueMapping.put("STK_ID",womas.getStkId());
                    columnToValueMapping.put("WO_TYPE",womas.getWoType());
                }else{
                    columnToValueMapping.put("WO_REC_KEY",null);
                    columnToValueMapping.put("STK_ID","");
                    columnToValueMapping.put("WO_TYPE","");
                    columnToValueMapping.put("OPT_ID","");
                    columnToValueMapping.put("OPT_REC_KEY","");
                    columnToValueMapping.put("DESCRIPTION","");
                    columnToValueMapping.put("OPT_NO","");
                    columnToValueMapping.put("OPT_TYPE","I");
                }
                epbTableModel.setRow(row, columnToValueMapping);
                // Runs after setRow, so the OPT_ID lookup list is pointed at the new WO_REC_KEY
                // (or at nothing) before the user picks an operation.
                setPara(columnToValueMapping);
            }else if ("OPT_ID".equals(columnName)) {
                 // getOptName first sets OPT_NAME from OPTMAS. When a WOOPT row exists for this
                 // OPT_ID and the line's WO_REC_KEY, its description replaces OPT_NAME and also
                 // fills DESCRIPTION, OPT_NO and OPT_TYPE. Picking OPT_ID before WO_DOC_ID
                 // therefore always resets OPT_TYPE to "I".
                 getOptName(columnToValueMapping);
                 Woopt woopt = getWoopt(columnToValueMapping);
                 if(woopt!=null){
                    columnToValueMapping.put("OPT_REC_KEY",woopt.getRecKey());
                    columnToValueMapping.put("DESCRIPTION",woopt.getDescription());
                    columnToValueMapping.put("OPT_NAME",woopt.getDescription());
                    columnToValueMapping.put("OPT_NO",woopt.getOptNo());
                    columnToValueMapping.put("OPT_TYPE",woopt.getOptType());
                }else{
                    columnToValueMapping.put("OPT_REC_KEY",null);
                    columnToValueMapping.put("DESCRIPTION","");
                    columnToValueMapping.put("OPT_NAME","");
                    columnToValueMapping.put("OPT_NO","");
                    columnToValueMapping.put("OPT_TYPE","I");
                }
                 // Runs after OPT_NO is set above, because the ROUTEOPT lookup in getUomInfo
                 // matches on OPT_NO as well as OPT_ID.
                 getUomInfo(columnToValueMapping);
                 epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads all lines of one header. The reference REC_KEY is the header key and is used as
     * MAS_REC_KEY; a null mapping or a non-BigDecimal key returns before the table is cleared,
     * leaving the current rows in place.
     */
    private void doFactualQueryForWorptline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            //  Extract parameters for doFactualQueryForWorptline

            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) this.worptlineTable.getModel();
            // Clears the existing rows so that the query replaces them rather than adding to them.
            epbTableModel.cleanUp();

            // Arguments in order: the table, the select list (ids repeated under *_NAME aliases
            // for the convertors), the where column, operator and value, two unused slots, the
            // order-by column and its ascending flag. Lines come back ordered by REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "WORPTLINE",
                    new String[]{
                        "WO_DOC_ID",
                        "OPT_NO",
                        "OPT_ID",
                        "OPT_ID AS OPT_NAME",
                        "OPT_TYPE",
                        "WO_TYPE",
                        "STK_ID",
                        "DESCRIPTION",
                        "ACTION_DATE",
                        "GOOD_QTY",
                        "BAD_QTY",
                        "REPAIR_QTY",
                        "HRS_USED",
                        "CREW_ID",
                        "CREW_ID AS CREW_NAME",
                        "SHIFT_ID",
                        "SHIFT_ID AS SHIFT_NAME",
                        "RESOURCE_ID",
                        "RESOURCE_ID AS RESOURCE_NAME",
                        "NUM_MANPOWER",
                        "HRS_MANPOWER",
                        "SETUP_TIME",
                        "UNIT_INCOME",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "OPT_REC_KEY",
                        "WO_REC_KEY",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY",
                        "RPT_UOM_ID",
                        "RPT_UOM_ID AS RPT_UOM_NAME",
                        "RPT_UOM_RATIO"
                    },
                    new String[]{
                        "MAS_REC_KEY"
                    },
                    new String[]{
                        "="
                    },
                    new Object[]{
                        recKey
                    },
                    null,
                    null,
                    new String[]{
                        "REC_KEY"
                    },
                    new boolean[]{
                        true
                    });
            // A null SQL leaves the table empty, because cleanUp has already run.
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
            System.out.println("worptline sql:"+sql);
            //RE calculate value
            calculateTotals();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private String[] doGetFactualEditableColumnsForWorptline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // The same fixed list for every row. Keys, STK_ID and the *_NAME alias columns are not
            // listed, so users cannot edit them directly; on failure the empty array makes no
            // column editable.
            return new String[]{"ACTION_DATE", "BAD_QTY", "CREW_ID", "DESCRIPTION", "GOOD_QTY", "HRS_MANPOWER", "HRS_USED", "NUM_MANPOWER", "OPT_ID", "OPT_NO", "OPT_TYPE", "REF1", "REF2", "REF3", "REF4", "REPAIR_QTY", "RESOURCE_ID", "RPT_UOM_ID", "RPT_UOM_RATIO", "SETUP_TIME", "SHIFT_ID", "UNIT_INCOME", "WO_DOC_ID", "WO_TYPE", "REMARK"};
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }
    //End: Variable Declaration ------------------------------

    private Map<String, Object> doGetFactualNewColumnToValueMappingForWorptline(Map<String, Object> referenceColumnToValueMapping) {
        // Defaults for a new line. MAIN_REC_KEY and MAS_REC_KEY both take the reference REC_KEY,
        // the header key. REC_KEY is the negated millisecond clock, for example -1700000000000 at
        // 1700000000000 ms. ACTION_DATE is now, OPT_TYPE is "I", GOOD, BAD and REPAIR quantities
        // and HRS_USED are zero, and RPT_UOM_RATIO is 1.
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            //Getting all master reference details-----------
            //Start
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            //End:

            //Initialize all the values
            //Start:
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            Date actionDate = new Date(System.currentTimeMillis());
            String optType = "I";
            BigDecimal goodQty = new BigDecimal("0");
            BigDecimal badQty = new BigDecimal("0");
            BigDecimal repairQty = new BigDecimal("0");
            // A new line starts with zero HRS_USED, so beforePost asks for confirmation unless the
            // user enters hours.
            BigDecimal hrsUsed = new BigDecimal("0");
            
            //Put key-value pair into the mapping
            //Start:
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            
            columnToValueMapping.put("ACTION_DATE", actionDate);
            columnToValueMapping.put("HRS_USED", hrsUsed);
            
            columnToValueMapping.put("GOOD_QTY", goodQty);
            columnToValueMapping.put("BAD_QTY", badQty);
            columnToValueMapping.put("REPAIR_QTY", repairQty);
            
            columnToValueMapping.put("OPT_TYPE", optType);
            columnToValueMapping.put("RPT_UOM_RATIO", BigDecimal.ONE);
            //End:
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Reached only after an error; an empty map gives the new row no defaults.
        return new HashMap<String, Object>();
    }

    /**
     * Loads the material rows for one line. With matSetId "N" the table is never queried, which
     * matches the Mat tab being removed in customizeUI.
     */
    private void doFactualQueryForWorptlineMat(Map<String, Object> referenceColumnToValueMapping) {
        try {

            if(this.matSetId.equals("N"))
            {
                return;
            }
            
            //Start: Retrieve the reference REC_KEY-------------------------
            BigDecimal recKey = referenceColumnToValueMapping==null?null:referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            //End: Retrieve the reference REC_KEY-------------------------
 
            EpbTableModel epbTableModel = ((EpbTableModel) this.worptMatTable.getModel());
            epbTableModel.cleanUp(); //Clear the table for the actual query
            //Start: Construct the package query sql----------------------------
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WORPTLINE_MAT",
                    new String[]{"LINE_NO",
                                 "LINE_REF",
                                 "LINE_TYPE",
                                 "PLU_ID",
                                 "STK_ID",
                                 "NAME",
                                 "MODEL",
                                 "REQ_QTY",
                                 "UOM_QTY",
                                 "UOM",
                                 "UOM AS UOM_NAME",
                                 "UOM_RATIO",
                                 "STK_QTY",
                                 "UOM_ID",
                                 "UOM_ID AS UOM_ID_NAME",
                                 "STKATTR1_ID",
                                 "STKATTR1",
                                 "STKATTR1 AS STKATTR1_NAME",
                                 "STKATTR2_ID",
                                 "STKATTR2",
                                 "STKATTR2 AS STKATTR2_NAME",
                                 "STKATTR3_ID",
                                 "STKATTR3",
                                 "STKATTR3 AS STKATTR3_NAME",
                                 "STKATTR4_ID",
                                 "STKATTR4",
                                 "STKATTR4 AS STKATTR4_NAME",
                                 "STKATTR5_ID",
                                 "STKATTR5",
                                 "STKATTR5 AS STKATTR5_NAME",
                                 "BATCH_ID1",
                                 "BATCH_ID2",
                                 "BATCH_ID3",
                                 "BATCH_ID4",
                                 "SRN_ID",
                                 "COST_PRICE",
                                 "TRN_COST_PRICE",
                                 "STORE_ID",
                                 "STORE_ID AS STORE_NAME",
                                 "OPT_ID",
                                 "OPT_ID AS OPT_NAME",
                                 "WOMAT_REC_KEY",
                                 "WOMAT_REC_KEY",
                                 "WO_REC_KEY",
                                 "WO_DOC_ID",
                                 "ORI_REC_KEY",
                                 "REF1",
                                 "REF2",
                                 "REF3",
                                 "REF4",
                                 "MAIN_REC_KEY",
                                 "MAS_REC_KEY",
                                 "REC_KEY",
                                 "REMARK"}, //SELECT columns
                    new String[]{"MAS_REC_KEY"}, //COLUMN_NAMEs
                    new String[]{"="}, // OPERATORs
                    new Object[]{recKey}, //VALUEs
                    null, null,
                    new String[]{"LINE_NO", "REC_KEY"}, //Order By Column Names
                    new boolean[]{true, true} //Order By Column Names Ascending Flags
            );
            //End: Construct the package query sql----------------------------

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
     * Defaults for a new material row. MAIN_REC_KEY comes from the reference's MAIN_REC_KEY, and
     * MAS_REC_KEY from the reference REC_KEY, so the new row hangs under the selected line. A
     * missing reference key gives a null parent key.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWorptlineMat(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            //Getting all master reference details-----------
            //Start
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            //End:

            //Initialize all the values
            //Start:
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
             String lineType = "S";
            // The next line number is worked out by EpbCommonSysUtility from the material table's
            // LINE_NO column.
            BigDecimal lineNo =  EpbCommonSysUtility.getAppLineNo(this.worptMatTable, "LINE_NO");
            
            // UOM_QTY, UOM_RATIO and STK_QTY all start at 1, so the three are consistent before
            // any UOM change. REQ_QTY and TRN_COST_PRICE start at zero.
            BigDecimal uomQty = new BigDecimal("1");
            
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal reqQty = new BigDecimal("0");
            BigDecimal trnCostPrice = new BigDecimal("0");
            
            // The default store of the home location. Unlike queried rows, where STORE_NAME holds
            // the id, getStoreName puts the store's name here, or "" when there is no store id.
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable.getHomeLocId());
            //End:
            //Put key-value pair into the mapping
            //Start: 
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);

            columnToValueMapping.put("LINE_TYPE", lineType);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("REQ_QTY", reqQty);
            columnToValueMapping.put("TRN_COST_PRICE", trnCostPrice);
           
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            

            //End:
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Reached only after an error; an empty map gives the new material row no defaults.
        return new HashMap<String, Object>();
    }
    
    private String[] doGetFactualEditableColumnsForWorptlineMat(Map<String, Object> referenceColumnToValueMapping) {
        try {
            //List of columns which are editable to the user
            String[] editableColumns = new String[]{
                                                    "LINE_NO",
                                                    "LINE_REF",
                                                    "LINE_TYPE",
                                                    "PLU_ID",
                                                    "STK_ID",
                                                    "NAME",
                                                    "MODEL",
                                                    "UOM_QTY",
                                                    "UOM",
                                                    "UOM_RATIO",
                                                    "STK_QTY",
                                                    "STKATTR1",
                                                    "STKATTR2",
                                                    "STKATTR3",
                                                    "STKATTR4",
                                                    "STKATTR5",
                                                    "BATCH_ID1",
                                                    "BATCH_ID2",
                                                    "BATCH_ID3",
                                                    "BATCH_ID4",
                                                    "SRN_ID",
                                                    "STORE_ID",
                                                    "OPT_ID",
                                                    "REF1",
                                                    "REF2",
                                                    "REF3",
                                                    "REF4",
                                                    "REMARK"
            };
                          
            return editableColumns;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        //Return empty array of String on failure
        return new String[]{};
    }

    /**
     * The parameter is replaced by a copy, so changes reach the table only through the setRow
     * calls in each branch.
     */
    private void doColumnUpdatedForWorptlineMat(int row, String columnName, Object value, Map<String, Object> columnToValueMapping) {

        try {

            EpbTableModel epbTableModel = (EpbTableModel) worptMatTable.getModel();
            columnToValueMapping = new HashMap<String, Object>(columnToValueMapping);

            // The id goes into OPT_NAME for the convertor to display; nothing is looked up here.
            if ("OPT_ID".equals(columnName)) {

                columnToValueMapping.put("OPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("STORE_ID".equals(columnName)) {

                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                // The single-argument overload returns early unless both PLU_ID and STORE_ID are
                // non-empty.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping);

            } else if ("LINE_TYPE".equals(columnName)) {

                // A changed line type invalidates the chosen item. PLU_ID, STK_ID, MODEL, NAME,
                // both UOM columns and all five attribute id and value pairs are nulled, and
                // UOM_QTY, STK_QTY and UOM_RATIO go back to 1. NAME ends up null for every line
                // type.
                String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "S" : columnToValueMapping.get("LINE_TYPE").toString();

                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                if (!"T".equals(lineType) && !"M".equals(lineType)) {
                    columnToValueMapping.put("NAME", null);
                }

                columnToValueMapping.put("NAME", null);

                columnToValueMapping.put("UOM", null);
                columnToValueMapping.put("UOM_ID", null);

                columnToValueMapping.put("STKATTR1_ID", null);
                columnToValueMapping.put("STKATTR1", null);

                columnToValueMapping.put("STKATTR2_ID", null);
                columnToValueMapping.put("STKATTR2", null);

                columnToValueMapping.put("STKATTR3_ID", null);
                columnToValueMapping.put("STKATTR3", null);

                columnToValueMapping.put("STKATTR4_ID", null);
                columnToValueMapping.put("STKATTR4", null);

                columnToValueMapping.put("STKATTR5_ID", null);
                columnToValueMapping.put("STKATTR5", null);

                columnToValueMapping.put("UOM_QTY", BigDecimal.ONE);
                columnToValueMapping.put("STK_QTY", BigDecimal.ONE);
                columnToValueMapping.put("UOM_RATIO", BigDecimal.ONE);

                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("PROJ_ID".equals(columnName)) {

                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("STK_ID".equals(columnName)) {

                // The typed id is kept in NAME until the lookup result is known. getStkmas never
                // returns null; a blank or unknown id gives an empty Stkmas, so the test is on its
                // stock id.
                columnToValueMapping.put("NAME", value);

                Stkmas stkmas = getStkmas(columnToValueMapping);

                if (stkmas != null && stkmas.getStkId() != null && !"".equals(stkmas.getStkId())) {

                    columnToValueMapping.put("NAME", stkmas.getName());
                    // A found item sets LINE_TYPE, MODEL and PLU_ID (the stock id itself), clears
                    // the five attribute values but copies their attribute-set ids, and picks that
                    // item's default store.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());

                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");

                    columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
                    columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
                    columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
                    columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
                    columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());

                    columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));

                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));

                    // With a secondary UOM, UOM becomes that unit and UOM_RATIO comes from
                    // getUomRatio for the org, the item, the base UOM and the secondary UOM;
                    // STK_QTY is then recomputed. Without one, UOM is the base unit and the ratio
                    // and STK_QTY keep their values.
                    if (stkmas.getSuomId() != null && !"".equals(stkmas.getSuomId())) {
                        columnToValueMapping.put("UOM", stkmas.getSuomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getSuomId()));
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), stkmas.getStkId(),
                                stkmas.getUomId(), stkmas.getSuomId());
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        BigDecimal stkQty = getStkQty(columnToValueMapping);
                        columnToValueMapping.put("STK_QTY", stkQty);
                    } else {
                        columnToValueMapping.put("UOM", stkmas.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    }
                } else {
                    // An unknown or blank id clears the name, PLU_ID and every attribute column.
                    // LINE_TYPE, UOM and the quantities keep their values.
                    String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    columnToValueMapping.put("NAME", "");
                    columnToValueMapping.put("PLU_ID", "");

                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");

                    columnToValueMapping.put("STKATTR1_ID", "");
                    columnToValueMapping.put("STKATTR2_ID", "");
                    columnToValueMapping.put("STKATTR3_ID", "");
                    columnToValueMapping.put("STKATTR4_ID", "");
                    columnToValueMapping.put("STKATTR5_ID", "");

                    columnToValueMapping.put("STKATTR1_NAME", "");
                    columnToValueMapping.put("STKATTR2_NAME", "");
                    columnToValueMapping.put("STKATTR3_NAME", "");
                    columnToValueMapping.put("STKATTR4_NAME", "");
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
                // The name lookups run after the values are set; because the attribute values were
                // just blanked, each one writes "" here.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                // Uses the two-argument overload, which builds a WorptlineMat from the row and
                // skips in back-end mode or when PLU_ID or STORE_ID is empty.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("NAME".equals(columnName)) {
                // Typing a name on a row without a stock id makes the row a misc line "M". The
                // line type of a row with a stock id stays unchanged.
                String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    columnToValueMapping.put("LINE_TYPE", "M");
                    //T-text line ; M-misc line; S - stock line
                }
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("UOM".equals(columnName)) {

                // The typed unit is copied to UOM_NAME. The ratio comes from getDefaultUomRatio
                // for STK_ID, UOM_ID and the new UOM, and STK_QTY is recomputed from it. A null
                // ratio makes STK_QTY null.
                columnToValueMapping.put("UOM_NAME", value);

                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);

                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("UOM_QTY".equals(columnName)) {

                // STK_QTY is derived, so editing UOM_QTY or UOM_RATIO recomputes it through
                // getStkQty. A non-BigDecimal in either column makes it null.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("UOM_RATIO".equals(columnName)) {

                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("PLU_ID".equals(columnName)) {
                // A blank PLU_ID skips the lookup but still refreshes the attribute names and
                // writes the row.
                String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    // The flag is the inverse of the attrValidate setting: "Y" gives "N", and any
                    // other value, null included, gives "Y".
                    String setFlg = "Y".equals(EpbCommonQueryUtility.getSetting("attrValidate")) ? "N" : "Y";
                    PluBean pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, setFlg);

                    // A PLU that resolves to a stock id copies the attribute values as well as
                    // their ids, unlike the STK_ID branch, which blanks the values. An unresolved
                    // PLU leaves every other column as it was.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {

                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        columnToValueMapping.put("STK_ID", pluBean.getStkId());
                        columnToValueMapping.put("NAME", pluBean.getName());

                        columnToValueMapping.put("STKATTR1", pluBean.getStkattr1());
                        columnToValueMapping.put("STKATTR2", pluBean.getStkattr2());
                        columnToValueMapping.put("STKATTR3", pluBean.getStkattr3());
                        columnToValueMapping.put("STKATTR4", pluBean.getStkattr4());
                        columnToValueMapping.put("STKATTR5", pluBean.getStkattr5());

                        columnToValueMapping.put("STKATTR1_ID", pluBean.getStkattr1Id());
                        columnToValueMapping.put("STKATTR2_ID", pluBean.getStkattr2Id());
                        columnToValueMapping.put("STKATTR3_ID", pluBean.getStkattr3Id());
                        columnToValueMapping.put("STKATTR4_ID", pluBean.getStkattr4Id());
                        columnToValueMapping.put("STKATTR5_ID", pluBean.getStkattr5Id());

                        columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, pluBean.getStkId()));

                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));

                        // Same UOM rule as the STK_ID branch: a secondary unit brings its ratio
                        // and a recomputed STK_QTY; otherwise the base unit is used and the ratio
                        // is unchanged.
                        if (pluBean.getSuomId() != null && !"".equals(pluBean.getSuomId())) {
                            columnToValueMapping.put("UOM", pluBean.getSuomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getSuomId()));
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(
                                    applicationHomeVariable.getHomeOrgId(),
                                    pluBean.getStkId(),
                                    pluBean.getUomId(),
                                    pluBean.getSuomId());
                            columnToValueMapping.put("UOM_RATIO", uomRatio);

                            BigDecimal stkQty = getStkQty(columnToValueMapping);
                            columnToValueMapping.put("STK_QTY", stkQty);
                        } else {
                            columnToValueMapping.put("UOM", pluBean.getUomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                        }
                    }

                }
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("STKATTR1".equals(columnName)) {
                getStkattr1Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                getStkattr2Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                getStkattr3Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                getStkattr4Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }

        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Home-context defaults for NEW mode: org, location, user, employee and department, status 'A'
     * and today's date as the document date.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {

        Worptmas worptmas = new Worptmas();

        worptmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        worptmas.setLocId(applicationHomeVariable.getHomeLocId());
        worptmas.setStatusFlg(new Character('A'));

        worptmas.setUserId(applicationHomeVariable.getHomeUserId());
        worptmas.setDocDate(new Date(System.currentTimeMillis()));

        worptmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        worptmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        return worptmas;
    }

    /**
     * Sets up three listeners: line selection updates the OPT_ID lookup parameter, data-model work
     * recalculates the totals, and a change of the employee id pulls in the employee's department.
     */
    private void setupTriggers() {
        try {
            worptlineTable.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {

                public void valueChanged(javax.swing.event.ListSelectionEvent e) {

                    // Ignores intermediate events while a selection is still changing, so setPara
                    // runs once per final selection.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    // Acts only on a single selected row. The view index is converted to the model
                    // index so that a sorted table reads the right row; with zero or several rows
                    // selected, the previous parameter stays.
                    if (worptlineTable.getSelectedRows() != null && worptlineTable.getSelectedRows().length == 1) {
                        EpbTableModel epbTableModel = (EpbTableModel) worptlineTable.getModel();
                        final int viewIndex = worptlineTable.getSelectedRows()[0];
                        final int modelIndex = worptlineTable.convertRowIndexToModel(viewIndex);
                        Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                        setPara(columnToValueMapping);
                    }
                }
            });
            final EpbTableModel epbTableModel = (EpbTableModel) worptlineTable.getModel();
            final DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                // Runs after every data-model operation, including queries and edits, so the three
                // total fields follow the line table.
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {

                    calculateTotals();
                }
            });
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    // Runs only when the typed id validates against the EMP list, so partial or
                    // invalid ids do not overwrite the department.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupInputVerifiers() {

        // rpttypeIdTextField gets no check, in line with its LOV button being disabled.
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
    }

    /**
     * Copies the employee's department into the header. The UI triggers on empIdTextField's
     * bindings are switched off so this update cannot fire the employee listener again, and the
     * finally block switches them back on even after an early return.
     */
    private void bringUpEmpInformation() {

        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);

            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // An empty id, or an employee not found in the home org, leaves the department as it
            // was.
            if (empId == null || empId.length() == 0) {
                return;
            }

            // Read from database
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }

            // A blank department on the employee record does not clear the field. Setting the text
            // updates the entity through its READ_WRITE binding and the department name through
            // its READ binding.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }

        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Writes the OPTMAS description for OPT_ID in the home org into OPT_NAME. A blank or
     * non-String id, or no matching row, writes "".
     */
    private void getOptName(Map<String, Object> columnToValueMapping) {

        try {
            String optId = (columnToValueMapping.get("OPT_ID") instanceof String) ? (String) columnToValueMapping.get("OPT_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (optId != null && !"".equals(optId)) {
                Optmas optmas = (Optmas) EpbApplicationUtility.getSingleEntityBeanResult(Optmas.class,
                        "SELECT * FROM OPTMAS WHERE ORG_ID = ? AND OPT_ID = ? ", Arrays.asList(new Object[]{orgId, optId}));
                if (optmas != null) {
                    columnToValueMapping.put("OPT_NAME", optmas.getDescription());
                } else {
                    columnToValueMapping.put("OPT_NAME", "");
                }
            } else {
                columnToValueMapping.put("OPT_NAME", "");
            }
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    public JTextField totalBadQtyTextField;
    public JTextField totalGoodQtyTextField;
    public JTextField totalRepairQtyTextField;

    /**
     * Copies the report UOM and ratio for the line's operation from ROUTEOPT. It needs a non-empty
     * OPT_ID and a WO_REC_KEY, loads WOMAS for its ROUTE_ID, then matches OPT_NO, OPT_ID and
     * ROUTE_ID. No ROUTEOPT match gives "" and 1.
     */
    private void getUomInfo(Map<String, Object> columnToValueMapping) {
        try {
            String optId = columnToValueMapping.get("OPT_ID") instanceof String ? (String) columnToValueMapping.get("OPT_ID") : null;
            String optNo = columnToValueMapping.get("OPT_NO") instanceof String ? (String) columnToValueMapping.get("OPT_NO") : null;
            BigDecimal woRecKey = columnToValueMapping.get("WO_REC_KEY") == null ? null : (BigDecimal) columnToValueMapping.get("WO_REC_KEY");
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (optId != null && !"".equals(optId) && woRecKey != null) {
                Womas womas = (Womas) EpbApplicationUtility.getSingleEntityBeanResult(Womas.class, "SELECT * FROM WOMAS WHERE REC_KEY  = ? ", Arrays.asList(new Object[]{woRecKey}));
                System.out.println("WO_REC_KEY = " + woRecKey);
                // If no WOMAS row exists for WO_REC_KEY, RPT_UOM_ID and RPT_UOM_RATIO keep their
                // current values.
                if (womas != null) {
                    Routeopt routeopt = (Routeopt) EpbApplicationUtility.getSingleEntityBeanResult(Routeopt.class, "SELECT * FROM ROUTEOPT WHERE OPT_NO = ? AND OPT_ID = ? AND ROUTE_ID = ?", Arrays.asList(new Object[]{optNo, optId, womas.getRouteId()}));
                    System.out.println("opt no = " + optNo);
                    System.out.println("opt id = " + optId);
                    System.out.println("routeId = " + womas.getRouteId());
                    if (routeopt != null) {
                        columnToValueMapping.put("RPT_UOM_ID", routeopt.getRptUomId());
                        columnToValueMapping.put("RPT_UOM_RATIO", routeopt.getRptUomRatio());
                        System.out.println("RPT_UOM_ID = " + routeopt.getRptUomId());
                    } else {
                        columnToValueMapping.put("RPT_UOM_ID", "");
                        columnToValueMapping.put("RPT_UOM_RATIO", BigDecimal.ONE);
                    }
                }
            } else {
                columnToValueMapping.put("RPT_UOM_ID", "");
                columnToValueMapping.put("RPT_UOM_RATIO", BigDecimal.ONE);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up WOMAS by DOC_ID within the home location. It returns null for a blank or non-String
     * id, no match, or any error.
     */
    private Womas getWomas(Map<String, Object> columnToValueMapping) {
        try {
            String docId = columnToValueMapping.get("WO_DOC_ID") instanceof String ? (String) columnToValueMapping.get("WO_DOC_ID") : null;
            if (docId == null || "".equals(docId)) {
                return null;
            }
            Womas womas = (Womas) EpbApplicationUtility.getSingleEntityBeanResult(Womas.class, "SELECT * FROM WOMAS WHERE DOC_ID = ? AND LOC_ID = ? ", Arrays.asList(new Object[]{docId, applicationHomeVariable.getHomeLocId()}));
            if (womas == null) {
                return null;
            }
            return womas;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Sets the OPT_ID lookup's parameter to the string form of WO_REC_KEY; for example, BigDecimal
     * 1024 gives "1024". A null map or key clears the parameter.
     */
    private void setPara(Map<String, Object> columnToValueMapping) {
        try {
            if (columnToValueMapping == null) {
                wooptGeneralLovTextField.setParaId(null);
            } else {
                String woRecKeyString = columnToValueMapping.get("WO_REC_KEY") == null ? null : columnToValueMapping.get("WO_REC_KEY").toString();
                if (woRecKeyString == null) {
                    wooptGeneralLovTextField.setParaId(null);
                } else {
                    wooptGeneralLovTextField.setParaId(woRecKeyString);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Finds the operation row whose OPT_ID matches and whose MAS_REC_KEY is the line's WO_REC_KEY.
     * A missing OPT_ID or WO_REC_KEY returns null without querying.
     */
    private Woopt getWoopt(Map<String, Object> columnToValueMapping) {
        try {
            String optId = columnToValueMapping.get("OPT_ID") instanceof String ? (String) columnToValueMapping.get("OPT_ID") : null;
            BigDecimal woRecKey = columnToValueMapping.get("WO_REC_KEY") == null ? null : (BigDecimal) columnToValueMapping.get("WO_REC_KEY");
            if (optId == null || "".equals(optId)) {
                return null;
            }
            if (woRecKey == null) {
                return null;
            }
            Woopt woopt = (Woopt) EpbApplicationUtility.getSingleEntityBeanResult(Woopt.class, "SELECT * FROM WOOPT WHERE OPT_ID = ? AND MAS_REC_KEY = ?", Arrays.asList(new Object[]{optId, woRecKey}));
            if (woopt == null) {
                return null;
            }
            return woopt;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Sums GOOD_QTY, BAD_QTY and REPAIR_QTY over all model rows and shows them in the quantity
     * format. For example, GOOD 5 and 3.5 give 8.5, and a cell that is not a BigDecimal counts as
     * zero.
     */
    private void calculateTotals() {
        try {
            Map<String, Object> columnToValueMapping;
            BigDecimal goodQty;
            BigDecimal badQty;
            BigDecimal repairQty;
            String totalGoodQtyString;
            String totalBadQtyString;
            String totalRepairQtyString;

            {
                // Clearing first means an empty table shows blank totals instead of the previous
                // figures.
                clearLineTotals();
                EpbTableModel epbTableModel = (EpbTableModel) worptlineTable.getModel();
                if (epbTableModel.getRowCount() == 0) {
                    return;
                }
                int lineCount = 0;
                BigDecimal totalGoodQty = new BigDecimal("0");
                BigDecimal totalBadQty = new BigDecimal("0");
                BigDecimal totalRepairQty = new BigDecimal("0");
                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    lineCount = i + 1;
                    // A new BigDecimal is parsed from the cell's text with commas removed, so the
                    // running sum never shares the cell's own object.
                    goodQty = columnToValueMapping.get("GOOD_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("GOOD_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                    badQty = columnToValueMapping.get("BAD_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("BAD_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                    repairQty = columnToValueMapping.get("REPAIR_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("REPAIR_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                    totalGoodQty = totalGoodQty.add(goodQty);
                    totalBadQty = totalBadQty.add(badQty);
                    totalRepairQty = totalRepairQty.add(repairQty);
                }
                totalGoodQtyString = EpbSharedObjects.getQuantityFormat().format(totalGoodQty);
                totalBadQtyString = EpbSharedObjects.getQuantityFormat().format(totalBadQty);
                totalRepairQtyString = EpbSharedObjects.getQuantityFormat().format(totalRepairQty);
                totalGoodQtyTextField.setText(totalGoodQtyString);
                totalBadQtyTextField.setText(totalBadQtyString);
                totalRepairQtyTextField.setText(totalRepairQtyString);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void clearLineTotals() {
        try {
            totalGoodQtyTextField.setText(null);
            totalBadQtyTextField.setText(null);
            totalRepairQtyTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns false to stop posting. It scans the lines until the first HRS_USED at or below zero,
     * with null counted as zero, and asks once. For example, hours 2.0 and 0 show the MSG_ID_10
     * prompt, and only Yes continues. No lines give true, and any error gives false.
     */
    private boolean beforePost() {
        try {
            Map<String, Object> columnToValueMapping;
            EpbTableModel worptlineEpbTableModel = (EpbTableModel) worptlineTable.getModel();
            boolean isFindZoreHrsUsedItem = false;
            for (int i = 0; i < worptlineEpbTableModel.getRowCount(); i++) {
                columnToValueMapping = worptlineEpbTableModel.getColumnToValueMapping(i);
                BigDecimal hrsUsed = columnToValueMapping.get("HRS_USED") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("HRS_USED").toString().replaceAll(",", ""));
                if (hrsUsed.compareTo(BigDecimal.ZERO) <= 0) {
                    isFindZoreHrsUsedItem = true;
                    break;
                }
            }
            if (isFindZoreHrsUsedItem) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_10",
                        "The number of HRS_USED is less than or equal to zore,do you want to continue to post the document?", null);
                int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                if (decision != JOptionPane.YES_OPTION) {
                    return false;
                }
            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * A disabled Save button is taken to mean read-only, and MSG_ID_1 is shown. Otherwise the
     * import dialog gets the bound header entity as MASTER_ENTITY_INSTANCE. Unless it is
     * cancelled, the header module is refreshed and marked modified so that the imported lines are
     * saved with the document.
     */
    private void doImportButtonActionPerformed() {
        try {
            Map<String, Object> parameters;
            JButton saveButton = headerRecordNavigationToolBar.getSaveButton();
            if (!saveButton.isEnabled()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WORPTN.class.getSimpleName(), "MSG_ID_1", "You can not import the line because this document is read only", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            parameters = new HashMap<>();
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            WorptnImportDialog importDialog = new WorptnImportDialog(applicationHomeVariable, parameters);
            importDialog.setLocationRelativeTo(null);
            importDialog.setVisible(true);
            if (importDialog.isCancelled()) {
                return;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs only in EDITING state. Unsaved changes are saved first, and a failed save aborts so the
     * dialog always sees a stored header key. After a dialog that is not cancelled, the header
     * module reloads and is marked modified.
     */
    private boolean doTransferWo() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return false;
            }
            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                return false;
            }
            BigDecimal recKey = componentBindingSource.getRecKey();
            Map<String, Object> columnToValueMapping = new HashMap<>();
            columnToValueMapping.put("REC_KEY", recKey);
            TransferWoDialog dialog = new TransferWoDialog(applicationHomeVariable, columnToValueMapping);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return false;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * Same flow as doTransferWo, with TransferWorptaDialog and the header REC_KEY passed as a
     * parameter.
     */
    private boolean doTransferWorpta() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return false;
            }
            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                return false;
            }
            BigDecimal recKey = componentBindingSource.getRecKey();
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("REC_KEY", recKey);
            TransferWorptaDialog dialog = new TransferWorptaDialog(applicationHomeVariable, parameters);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return false;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return false;
    }

    /**
     * Skipped in back-end mode. Null keys default to -1 and a null UOM_RATIO to 1, and the call
     * needs non-empty PLU_ID and STORE_ID. It builds a WorptlineMat with the parent keys as
     * BigInteger and the first character of LINE_TYPE. Having no catch, its exceptions reach the
     * caller's handler.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        if (epbTableModel.isBackEndMode()) {
            return;
        }
        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("REC_KEY");
        BigDecimal masRecKey = columnToValueMapping.get("MAS_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAS_REC_KEY");
        BigDecimal mainRecKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? new BigDecimal("-1") : (BigDecimal) columnToValueMapping.get("MAIN_REC_KEY");
        String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME");
        String lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : columnToValueMapping.get("LINE_TYPE").toString();
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
        String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID");
        String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_RATIO");
        if (pluId.equals("") || storeId.equals("")) {
            return;
        }
        WorptlineMat worptlineMat = new WorptlineMat();
        worptlineMat.setRecKey(recKey);
        worptlineMat.setMasRecKey(masRecKey.toBigInteger());
        worptlineMat.setMainRecKey(mainRecKey.toBigInteger());
        worptlineMat.setStkId(stkId);
        worptlineMat.setName(name);
        worptlineMat.setLineType(lineType.charAt(0));
        worptlineMat.setStkattr1(stkattr1);
        worptlineMat.setStkattr2(stkattr2);
        worptlineMat.setStkattr3(stkattr3);
        worptlineMat.setStkattr4(stkattr4);
        worptlineMat.setStkattr5(stkattr5);
        worptlineMat.setStoreId(storeId);
        worptlineMat.setUomId(uomId);
        worptlineMat.setUom(uom);
        worptlineMat.setUomRatio(uomRatio);
        EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, worptlineMat, this);
    }

    /**
     * Same precondition on PLU_ID and STORE_ID as the two-argument overload, but it passes the
     * header entity in the line-item position instead of a WorptlineMat.
     */
    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (String) columnToValueMapping.get("PLU_ID");
            String storeId = (String) columnToValueMapping.get("STORE_ID");
            if (pluId == null || pluId.equals("") || storeId == null || storeId.equals("")) {
                return;
            }
            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns null when UOM_QTY or UOM_RATIO is missing or not a BigDecimal, and otherwise
     * delegates to Calculator with the stock id, which is null when STK_ID is not a String.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (uomQty == null || uomRatio == null) ? null : Calculator.getStkQty(uomQty, uomRatio, stkId);
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * The ratio between the item's base UOM_ID and the chosen UOM for the home org; non-String
     * inputs are passed as null.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> column2ValueMap) {
        try {
            String homeOrgId = applicationHomeVariable.getHomeOrgId();
            String stkId = column2ValueMap.get("STK_ID") instanceof String ? (String) column2ValueMap.get("STK_ID") : null;
            String uomId = column2ValueMap.get("UOM_ID") instanceof String ? (String) column2ValueMap.get("UOM_ID") : null;
            String uom = column2ValueMap.get("UOM") instanceof String ? (String) column2ValueMap.get("UOM") : null;
            BigDecimal ratio = EpbCommonQueryUtility.getUomRatio(
                    homeOrgId,
                    stkId,
                    uomId,
                    uom);
            return ratio;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
    /**
     * Returns "" for a blank id, an unknown unit or any error. Errors here are neither logged nor
     * shown.
     */
    private String getUomName(String uomId) {
        try {
            if (uomId == null || "".equals(uomId)) {
                return "";
            }
            Stkuom uom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,
                    "SELECT * FROM STKUOM WHERE UOM_ID = ? ",
                    Arrays.asList(new Object[]{
                        uomId
                    }));

            if (uom == null) {
                return "";
            } else {
                return uom.getName();
            }
        } catch (Throwable t) {
            return "";
        }
    }
     /**
      * Same contract as getUomName, against STOREMAS: "" for a blank id, no match or any error.
      */
     private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            Storemas store = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
                    "SELECT * FROM STOREMAS WHERE STORE_ID = ? ",
                    Arrays.asList(new Object[]{
                        storeId
                    }));

            if (store == null) {
                return "";
            } else {
                return store.getName();
            }
        } catch (Throwable t) {
            return "";
        }
    }
    
    /**
     * Never returns null. A blank id, no match or an error gives an empty Stkmas, whose null stock
     * id the STK_ID branch treats as not found.
     */
    private Stkmas getStkmas(Map<String, Object> column2ValueMap){
        try {
            String stkId = column2ValueMap.get("STK_ID") instanceof String ? (String) column2ValueMap.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }else{
                Stkmas stkmas= (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ?",
                    Arrays.asList(new Object[]{
                        stkId
                    }));
                if(stkmas != null){
                    return stkmas;
                }else{
                    return new Stkmas();
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new Stkmas();
        }
    }
    /**
     * STKATTR1 names are per item: the row is matched on both the attribute value and STK_ID, and
     * a blank in either writes "".
     */
    private void getStkattr1Name(Map<String, Object> column2ValueMap) {
        try {
            String stkId = column2ValueMap.get("STK_ID") instanceof String ? (String) column2ValueMap.get("STK_ID") : null;
            String stkattr1 = column2ValueMap.get("STKATTR1") instanceof String ? (String) column2ValueMap.get("STKATTR1") : null;

            if (stkId == null || "".equals(stkId)|| stkattr1 == null || "".equals(stkattr1)) {
                column2ValueMap.put("STKATTR1_NAME", "");
                return;
            }
            StkmasAttr1 attr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                    "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ",
                    Arrays.asList(new Object[]{
                        stkattr1,
                        stkId
                    }));

            if (attr1 != null) {
                column2ValueMap.put("STKATTR1_NAME", attr1.getName());
            } else {
                column2ValueMap.put("STKATTR1_NAME", "");
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same rule as STKATTR1, against STKMAS_ATTR2.
     */
    private void getStkattr2Name(Map<String, Object> column2ValueMap) {
        try {
            String stkId = column2ValueMap.get("STK_ID") instanceof String ? (String) column2ValueMap.get("STK_ID") : null;
            String stkattr2 = column2ValueMap.get("STKATTR2") instanceof String ? (String) column2ValueMap.get("STKATTR2") : null;

            if (stkId == null || "".equals(stkId)|| stkattr2 == null || "".equals(stkattr2)) {
                column2ValueMap.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 attr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                    "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?",
                    Arrays.asList(new Object[]{
                        stkattr2,
                        stkId
                    }));

            if (attr2 != null) {
                column2ValueMap.put("STKATTR2_NAME", attr2.getName());
            } else {
                column2ValueMap.put("STKATTR2_NAME", "");
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * STKATTR3 names come from the attribute-set detail table keyed by STKATTR3_ID, not by the
     * item, so a blank set id or value writes "".
     */
    private void getStkattr3Name(Map<String, Object> column2ValueMap) {
        try {
            String stkattr3Id = column2ValueMap.get("STKATTR3_ID") instanceof String ? (String) column2ValueMap.get("STKATTR3_ID") : null;
            String stkattr3 = column2ValueMap.get("STKATTR3") instanceof String ? (String) column2ValueMap.get("STKATTR3") : null;

            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                column2ValueMap.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl attr3 = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,
                    "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ",
                    Arrays.asList(new Object[]{
                        stkattr3,
                        stkattr3Id
                    }));

            if (attr3 != null) {
                column2ValueMap.put("STKATTR3_NAME", attr3.getName());
            } else {
                column2ValueMap.put("STKATTR3_NAME", "");
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same rule as STKATTR3, against STKATTR4_DTL and STKATTR4_ID.
     */
    private void getStkattr4Name(Map<String, Object> column2ValueMap) {
        try {
            String stkattr4Id = column2ValueMap.get("STKATTR4_ID") instanceof String ? (String) column2ValueMap.get("STKATTR4_ID") : null;
            String stkattr4 = column2ValueMap.get("STKATTR4") instanceof String ? (String) column2ValueMap.get("STKATTR4") : null;

            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                column2ValueMap.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl attr4 = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class,
                    "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ",
                    Arrays.asList(new Object[]{
                        stkattr4,
                        stkattr4Id
                    }));

            if (attr4 != null) {
                column2ValueMap.put("STKATTR4_NAME", attr4.getName());
            } else {
                column2ValueMap.put("STKATTR4_NAME", "");
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same rule as STKATTR3, against STKATTR5_DTL and STKATTR5_ID.
     */
    private void getStkattr5Name(Map<String, Object> column2ValueMap) {
        try {
            String stkattr5Id = column2ValueMap.get("STKATTR5_ID") instanceof String ? (String) column2ValueMap.get("STKATTR5_ID") : null;
            String stkattr5 = column2ValueMap.get("STKATTR5") instanceof String ? (String) column2ValueMap.get("STKATTR5") : null;

            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                column2ValueMap.put("STKATTR5_NAME", "");
                return;
            }
            Stkattr5Dtl attr5 = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class,
                    "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ",
                    Arrays.asList(new Object[]{
                        stkattr5,
                        stkattr5Id
                    }));

            if (attr5 != null) {
                column2ValueMap.put("STKATTR5_NAME", attr5.getName());
            } else {
                column2ValueMap.put("STKATTR5_NAME", "");
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

        /**
         * Paints column 0 of an unselected line yellow, with the MSG_ID_9 tooltip, when
         * WORPTLINE_MAT has any row with that line as MAS_REC_KEY and STK_QTY = 0. The query runs
         * each time such a cell is rendered.
         */
        private final class TableCellRenderer extends EpbTableCellRenderer {

        /**
         * One label is reused for every highlighted cell, the usual Swing renderer pattern in
         * which each returned component is painted before the next call.
         */
        private final JLabel coloredLabel;

        public TableCellRenderer(final EpbTableModel model) {
            super(model);
            coloredLabel = new JLabel();
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The base renderer runs first, so every early return below shows the normal
            // formatting.
            final Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Only column 0 of unselected rows is checked; selection colours win, and a
                // component that is not a JLabel cannot be copied.
                if (column != 0) {
                    return c;
                }
                if (isSelected) {
                    return c;
                }
                if (!(c instanceof JLabel)) {
                    return c;
                }
                final EpbTableModel model = (EpbTableModel) table.getModel();
                final int rowInModel = table.convertRowIndexToModel(row);
                // The row is converted to the model index and checked against the model's row and
                // column counts before the model is read.
                if (rowInModel < 0 || rowInModel >= model.getRowCount()) {
                    return c;
                }
                if (column >= model.getColumnCount()) {
                    return c;
                }
                final Map<String, Object> column2ValueMap = model.getColumnToValueMapping(rowInModel);
                if (column2ValueMap == null) {
                    return c;
                }
                // The key is parsed from its text form; a row without REC_KEY is never
                // highlighted.
                final BigDecimal itemRecKey = column2ValueMap.get("REC_KEY") == null ? null : new BigDecimal(column2ValueMap.get("REC_KEY").toString());
                if (itemRecKey == null) {
                    return c;
                }
                final List<WorptlineMat> subitems = EpbApplicationUtility.getEntityBeanResultList(
                        WorptlineMat.class,
                        "SELECT * FROM WORPTLINE_MAT WHERE MAS_REC_KEY = ? AND STK_QTY = 0",
                        Arrays.asList(new Object[]{
                            itemRecKey
                        }));
                final JLabel label = (JLabel) c;
                if (subitems == null || subitems.isEmpty()) {
                    return c;
                }
                // highlight the line when any of its sub lines has zero stock quantity
                final EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WORPTN.class.getSimpleName(),
                        "MSG_ID_9",
                        "Stk qty is equal to zore, please check the sub lines.",
                        null);
                // Copies font, colours, border, text and alignment from the base label so that
                // only the background and tooltip differ.
                coloredLabel.setForeground(label.getForeground());
                coloredLabel.setBorder(label.getBorder());
                coloredLabel.setFont(label.getFont());
                coloredLabel.setText(label.getText());
                coloredLabel.setToolTipText(msg.getMsg());
                coloredLabel.setHorizontalAlignment(label.getHorizontalAlignment());
                return coloredLabel;

            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return c;
            }
        }
    }

    /**
     * Passing null makes preInit fill the home context from the shared session values.
     */
    public WORPTN() {
        this(null);
    }

    /**
     * The order cannot change: preInit prepares the context and parameter keys, initComponents
     * builds components and bindings, and postInit configures what they created.
     */
    public WORPTN(final ApplicationHomeVariable appHomeVariable) {
        preInit(appHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the frame's live instance, which the LOVs and table models also reference.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }//GEN-LAST:event_formInternalFrameClosing

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JPanel basicInformationPanel;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel createDateLabel;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public JLabel descriptionLabel;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JLabel empIdLabel;
    public JTextField empNameTextField;
    public JPanel headerPanel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JMenuBar menuBar;
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JLabel ref2Label;
    public JLabel ref3Label;
    public JLabel ref4Label;
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextField rptttypeNameTextField;
    public JLabel rpttypeIdLabel;
    public JScrollPane scrollPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel suppIdLabel;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalBadQtyLabel;
    public JLabel totalGoodQtyLabel;
    public JLabel totalRepairQtyLabel;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JScrollPane worptMatScrollPane;
    public JPanel worptlinePanel;
    public JScrollPane worptlineScrollPane;

    /** Initializes the form's components, layouts and data bindings.
     */
     
    private void initComponents() {

        // Every binding below is added to this group, which is bound only at the end of this
        // method, after all bindings exist.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // The bean and the entity are created here because postInit passes these exact instances
        // to the header module and the bindings target them.
        componentEditable = new com.solrolin.epbbns.bean.BooleanBean();
        componentBindingSource = new com.bririren.pst.entity.Worptmas();
        headerRecordNavigationToolBar = new com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar();
        worptmasSplitPane = new javax.swing.JSplitPane();
        scrollPane = new javax.swing.JScrollPane();
        headerPanel = new javax.swing.JPanel();
        basicInformationPanel = new javax.swing.JPanel();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        docDateLabel = new javax.swing.JLabel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        projIdLabel = new javax.swing.JLabel();
        projIdTextField = new javax.swing.JTextField();
        projNameTextField = new javax.swing.JTextField();
        projIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        userIdLabel = new javax.swing.JLabel();
        userIdTextField = new javax.swing.JTextField();
        userNameTextField = new javax.swing.JTextField();
        descriptionLabel = new javax.swing.JLabel();
        descriptionTextField = new javax.swing.JTextField();
        deptIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        empIdLabel = new javax.swing.JLabel();
        empIdTextField = new javax.swing.JTextField();
        empNameTextField = new javax.swing.JTextField();
        empIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        suppIdLabel = new javax.swing.JLabel();
        suppIdTextField = new javax.swing.JTextField();
        suppNameTextField = new javax.swing.JTextField();
        suppIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        statusFlgTextField = new javax.swing.JTextField();
        rpttypeIdLabel = new javax.swing.JLabel();
        rpttypeIdTextField = new javax.swing.JTextField();
        rptttypeNameTextField = new javax.swing.JTextField();
        rpttypeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        remarkLabel = new javax.swing.JLabel();
        remarkScrollPane = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        referenceInformationPanel = new javax.swing.JPanel();
        ref1Label = new javax.swing.JLabel();
        ref1TextField = new javax.swing.JTextField();
        ref2Label = new javax.swing.JLabel();
        ref2TextField = new javax.swing.JTextField();
        ref3Label = new javax.swing.JLabel();
        ref3TextField = new javax.swing.JTextField();
        ref4Label = new javax.swing.JLabel();
        ref4TextField = new javax.swing.JTextField();
        logInformationPanel = new javax.swing.JPanel();
        createDateLabel = new javax.swing.JLabel();
        creatDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        creatUserIdLabel = new javax.swing.JLabel();
        creatUserIdTextField = new javax.swing.JTextField();
        lastupdateLabel = new javax.swing.JLabel();
        lastupdateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        lastupdateUserIdLabel = new javax.swing.JLabel();
        lastupdateUserIdTextField = new javax.swing.JTextField();
        recKeyLabel = new javax.swing.JLabel();
        recKeyTextField = new javax.swing.JTextField();
        timeStampLabel = new javax.swing.JLabel();
        timeStampTextField = new javax.swing.JTextField();
        itemJtabbed = new javax.swing.JTabbedPane();
        worptlinePanel = new javax.swing.JPanel();
        worptlineEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        worptlineScrollPane = new javax.swing.JScrollPane();
        worptlineTable = new javax.swing.JTable();
        totalBadQtyTextField = new javax.swing.JTextField();
        totalBadQtyLabel = new javax.swing.JLabel();
        totalRepairQtyLabel = new javax.swing.JLabel();
        totalRepairQtyTextField = new javax.swing.JTextField();
        totalGoodQtyLabel = new javax.swing.JLabel();
        totalGoodQtyTextField = new javax.swing.JTextField();
        worptlineMatPanel = new javax.swing.JPanel();
        worptMatEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        worptMatScrollPane = new javax.swing.JScrollPane();
        worptMatTable = new javax.swing.JTable();
        menuBar = new javax.swing.JMenuBar();
        // Both menus are added to the menu bar below, and setupModules wraps them in the function
        // modules.
        functionMenu = new com.solrolin.epbtls.internal.FunctionMenu();;
        generalFunctionMenu = new com.solrolin.epbtls.internal.GeneralFunctionMenu();;

        setClosable(true);
        // Closing does nothing by default. internalFrameClosing calls the header module's doExit,
        // and the frame closes only through exitUI, which runs cleanUp and dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("WORPTN");
        setName("JInternalFrame");
        setPreferredSize(new java.awt.Dimension(800, 650));
        addInternalFrameListener(new javax.swing.event.InternalFrameListener() {
            public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
            }
            public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
            }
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

        // Ties the editable flag of componentEditable to the tool bar's component availability.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentEditable, org.jdesktop.beansbinding.ELProperty.create("${editable}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedComponentAvailability"));
        bindingGroup.addBinding(binding);
        // The tool bar sees the document status, and the function menu gets the same binding
        // further down.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), headerRecordNavigationToolBar, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        worptmasSplitPane.setBorder(null);
        // Starts the divider between the header panel and the line tabs at 131 pixels.
        worptmasSplitPane.setDividerLocation(131);
        worptmasSplitPane.setDividerSize(4);
        worptmasSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

        headerPanel.setName("headerPanel"); // NOI18N
        headerPanel.setPreferredSize(new java.awt.Dimension(768, 331));

        basicInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        basicInformationPanel.setName("basicInformationPanel"); // NOI18N

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Document Id:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docIdLabel");
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdTextField.setName("docIdTextField");
        docIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        // READ_WRITE binding, but the field is read-only, so the document id only flows from the
        // entity to the field. rollStateMachine reads this field's text.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docId}"), docIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        statusFlgLabel.setName("statusFlgLabel");
        statusFlgLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Document Date:");
        docDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docDateLabel.setName("docDateLabel");
        docDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        docDateDatePicker.setName("docDateDatePicker");
        // The date picker may become read-only in EDITING when DOCDATE is "Y", through
        // rollStateMachine.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${docDate}"), docDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        projIdLabel.setName("projIdLabel");
        projIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField");
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${projId}"), projIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projNameTextField.setName("projNameTextField");
        // READ binding from the project id text to the name field. The post-query converter looks
        // up the Projmas name, so the name follows whatever id is typed.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/worptn/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        userIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        userIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        userIdLabel.setText("User Id:");
        userIdLabel.setName("userIdLabel");

        userIdTextField.setEditable(false);
        userIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userIdTextField.setName("userIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${userId}"), userIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        userNameTextField.setEditable(false);
        userNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        userNameTextField.setName("userNameTextField");
        // The user name is looked up from the user id field in the same way, with the EpUser_Name
        // post query.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, userIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), userNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpUser_Name));
        bindingGroup.addBinding(binding);

        descriptionLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        descriptionLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setName("permitNoLabel"); // NOI18N
        descriptionLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        descriptionTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        descriptionTextField.setName("docIdTextField"); // NOI18N
        descriptionTextField.setPreferredSize(new java.awt.Dimension(120, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${description}"), descriptionTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        deptIdLabel.setName("vslIdLabel");
        deptIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${deptId}"), deptIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setName("deptNameTextField");
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The department lookup adds an orgId condition taken from the home variable each time the
        // converter refreshes its where-clause, so it follows the current home org.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/worptn/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        empIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        empIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        empIdLabel.setText("Employee Id:");
        empIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        empIdLabel.setName("vslIdLabel"); // NOI18N
        empIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        empIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empIdTextField.setName("vslIdTextField"); // NOI18N
        empIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${empId}"), empIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        empNameTextField.setEditable(false);
        empNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        empNameTextField.setName("vslIdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, empIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), empNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Same org-scoped post query for the employee name, on EpEmp by empId.
        binding.setConverter(new PostQueryConverter("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        empIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/worptn/ui/resources/zoom.png"))); // NOI18N
        empIdLovButton.setSpecifiedLovId("EMP");
        empIdLovButton.setTextFieldForValueAtPosition1(empIdTextField);

        suppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        suppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppIdLabel.setText("Supplier Id:");
        suppIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        suppIdLabel.setName("vslIdLabel"); // NOI18N
        suppIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        suppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppIdTextField.setName("vslIdTextField"); // NOI18N
        suppIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppId}"), suppIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        suppNameTextField.setName("vslIdNameTextField"); // NOI18N
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${suppName}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        suppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/worptn/ui/resources/zoom.png"))); // NOI18N
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);
        // The supplier LOV fills the id at position 1 and the name at position 4. Unlike the other
        // name fields, suppNameTextField is editable and bound READ_WRITE to the entity.
        suppIdLovButton.setTextFieldForValueAtPosition4(suppNameTextField);

        statusFlgTextField.setEditable(false);
        statusFlgTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusFlgTextField.setName("userIdTextField");
        // The status shows as the text of the WORPTMAS STATUS_FLG system constant through a READ
        // binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), statusFlgTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new SystemConstantConverter("WORPTMAS", "STATUS_FLG",applicationHomeVariable));
        bindingGroup.addBinding(binding);

        rpttypeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        rpttypeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        rpttypeIdLabel.setText("Rpttype Id:");
        rpttypeIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        rpttypeIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        rpttypeIdLabel.setName("vslIdLabel"); // NOI18N
        rpttypeIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        rpttypeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        rpttypeIdTextField.setName("deptIdTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${rpttypeId}"), rpttypeIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        rptttypeNameTextField.setEditable(false);
        rptttypeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        rptttypeNameTextField.setName("deptNameTextField");
        rptttypeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // This READ binding has no converter, so the name field shows the rpttype id text as it
        // is.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, rpttypeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), rptttypeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        rpttypeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/worptn/ui/resources/zoom.png"))); // NOI18N
        // The rpttype LOV is disabled and has an empty LOV id; postInit still configures its
        // charset, location and org.
        rpttypeIdLovButton.setEnabled(false);
        rpttypeIdLovButton.setSpecifiedLovId("");
        rpttypeIdLovButton.setTextFieldForValueAtPosition1(rpttypeIdTextField);

        remarkLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkLabel.setText("Remarks:");
        remarkLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        remarkLabel.setName("remarkLabel");
        remarkLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        remarkScrollPane.setName("remarkScrollPane");

        remarkTextArea.setColumns(20);
        remarkTextArea.setFont(new java.awt.Font("SansSerif", 0, 12));
        remarkTextArea.setRows(3);
        remarkTextArea.setName("remarkTextArea");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${remark}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The remark text area takes its background from ref4TextField, so it changes colour
        // whenever that field's background changes.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ref4TextField, org.jdesktop.beansbinding.ELProperty.create("${background}"), remarkTextArea, org.jdesktop.beansbinding.BeanProperty.create("background"));
        bindingGroup.addBinding(binding);

        remarkScrollPane.setViewportView(remarkTextArea);

        // Two label and field columns: document, description, department, project and supplier on
        // the left; date, status, user, employee and rpttype on the right; the remark box runs
        // below both.
        javax.swing.GroupLayout basicInformationPanelLayout = new javax.swing.GroupLayout(basicInformationPanel);
        basicInformationPanel.setLayout(basicInformationPanelLayout);
        basicInformationPanelLayout.setHorizontalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(descriptionTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(deptNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                            .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(suppNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                                    .addComponent(projNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))))
                        .addGap(2, 2, 2)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(rpttypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                                            .addGap(2, 2, 2)
                                            .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(empNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                                                .addComponent(rptttypeNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(userNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))))
                                    .addGap(2, 2, 2)
                                    .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(rpttypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGap(0, 0, 0))
                                .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                                .addComponent(rpttypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(166, 166, 166))))
                    .addGroup(basicInformationPanelLayout.createSequentialGroup()
                        .addComponent(remarkScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 625, Short.MAX_VALUE)
                        .addGap(25, 25, 25))))
        );
        basicInformationPanelLayout.setVerticalGroup(
            basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(basicInformationPanelLayout.createSequentialGroup()
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(descriptionTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(descriptionLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(deptIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(userNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(projIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(empIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rpttypeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rpttypeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rptttypeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rpttypeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(basicInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(remarkLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The four reference fields are bound READ_WRITE to ref1 to ref4 of the entity.
        referenceInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        referenceInformationPanel.setName("referenceInformationPanel"); // NOI18N

        ref1Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref1Label.setText("Reference1:");
        ref1Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref1Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref1Label.setName("ref1Label");
        ref1Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref1TextField.setName("ref1TextField");
        ref1TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref1}"), ref1TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref2Label.setText("Reference2:");
        ref2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref2Label.setName("ref2Label");
        ref2Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref2TextField.setName("ref2TextField");
        ref2TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref2}"), ref2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref3Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref3Label.setText("Reference3:");
        ref3Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref3Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref3Label.setName("ref3Label");
        ref3Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref3TextField.setName("ref3TextField");
        ref3TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref3}"), ref3TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        ref4Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        ref4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ref4Label.setText("Reference4:");
        ref4Label.setMaximumSize(new java.awt.Dimension(120, 23));
        ref4Label.setMinimumSize(new java.awt.Dimension(120, 23));
        ref4Label.setName("ref4Label");
        ref4Label.setPreferredSize(new java.awt.Dimension(120, 23));

        ref4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        ref4TextField.setName("ref4TextField");
        ref4TextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${ref4}"), ref4TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Two label and field columns: Reference1 and 2 on the left, 3 and 4 on the right.
        javax.swing.GroupLayout referenceInformationPanelLayout = new javax.swing.GroupLayout(referenceInformationPanel);
        referenceInformationPanel.setLayout(referenceInformationPanelLayout);
        referenceInformationPanelLayout.setHorizontalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.DEFAULT_SIZE, 229, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        referenceInformationPanelLayout.setVerticalGroup(
            referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(referenceInformationPanelLayout.createSequentialGroup()
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref1TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref3TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(referenceInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ref2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ref4TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // The log fields are read-only views of the entity's audit columns, the rec key and the
        // time stamp.
        logInformationPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        logInformationPanel.setName("logInformationPanel");

        createDateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        createDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        createDateLabel.setText("   Create date:");
        createDateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        createDateLabel.setName("createDateLabel");
        createDateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatDateDatePicker.setEditable(false);
        creatDateDatePicker.setName("creatDateDatePicker");
        creatDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createDate}"), creatDateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        creatUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        creatUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        creatUserIdLabel.setText("Creator:");
        creatUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        creatUserIdLabel.setName("creatUserIdLabel");
        creatUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        creatUserIdTextField.setEditable(false);
        creatUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        creatUserIdTextField.setName("creatUserIdTextField");
        creatUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${createUserId}"), creatUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        lastupdateLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateLabel.setText("    Last update date:");
        lastupdateLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateLabel.setName("lastupdateLabel");
        lastupdateLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateDatePicker.setEditable(false);
        lastupdateDatePicker.setName("lastupdateDatePicker");
        lastupdateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdate}"), lastupdateDatePicker, org.jdesktop.beansbinding.BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        lastupdateUserIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lastupdateUserIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lastupdateUserIdLabel.setText("Last update by:");
        lastupdateUserIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lastupdateUserIdLabel.setName("lastupdateUserIdLabel");
        lastupdateUserIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lastupdateUserIdTextField.setEditable(false);
        lastupdateUserIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        lastupdateUserIdTextField.setName("lastupdateUserIdTextField");
        lastupdateUserIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${lastupdateUserId}"), lastupdateUserIdTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        recKeyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        recKeyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recKeyLabel.setText("Rec Key:");
        recKeyLabel.setName("recKeyLabel");

        recKeyTextField.setEditable(false);
        recKeyTextField.setName("recKeyTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${recKey}"), recKeyTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        timeStampLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        timeStampLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeStampLabel.setText("Time Stamp:");
        timeStampLabel.setName("timeStampLabel"); // NOI18N

        timeStampTextField.setEditable(false);
        timeStampTextField.setName("timeStampTextField");
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${timeStamp}"), timeStampTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Rec key and time stamp on the first row, creation on the second, last update on the
        // third.
        javax.swing.GroupLayout logInformationPanelLayout = new javax.swing.GroupLayout(logInformationPanel);
        logInformationPanel.setLayout(logInformationPanelLayout);
        logInformationPanelLayout.setHorizontalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(logInformationPanelLayout.createSequentialGroup()
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
                .addGap(25, 25, 25))
        );
        logInformationPanelLayout.setVerticalGroup(
            logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, logInformationPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recKeyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recKeyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeStampTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(createDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(creatUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(logInformationPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(lastupdateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lastupdateUserIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // Stacks the basic, reference and log panels with 2-pixel gaps; the scroll pane holding
        // the header panel becomes the split pane's top part.
        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 778, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(basicInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(referenceInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(logInformationPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0)))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 331, Short.MAX_VALUE)
            .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(basicInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(referenceInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(logInformationPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)))
        );

        scrollPane.setViewportView(headerPanel);

        worptmasSplitPane.setTopComponent(scrollPane);

        itemJtabbed.setFont(new java.awt.Font("SansSerif", 1, 12));
        itemJtabbed.setName("Line2"); // NOI18N

        worptlinePanel.setName("taxDetailPanel");
        worptlinePanel.setRequestFocusEnabled(false);

        // Placeholder model with no columns; postInit replaces it with an EpbTableModel.
        worptlineTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        worptlineScrollPane.setViewportView(worptlineTable);

        // Yellow, read-only and right-aligned; only calculateTotals and clearLineTotals set the
        // text.
        totalBadQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalBadQtyTextField.setEditable(false);
        totalBadQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalBadQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalBadQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalBadQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalBadQtyLabel.setText("Total Bad Qty:");

        totalRepairQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRepairQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalRepairQtyLabel.setText("Total Repair Qty:");

        totalRepairQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalRepairQtyTextField.setEditable(false);
        totalRepairQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalRepairQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        totalGoodQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalGoodQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalGoodQtyLabel.setText("Total Good Qty:");

        totalGoodQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
        totalGoodQtyTextField.setEditable(false);
        totalGoodQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
        totalGoodQtyTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        // The tool bar sits above the table scroll pane, with the three totals right-aligned in a
        // row below it.
        javax.swing.GroupLayout worptlinePanelLayout = new javax.swing.GroupLayout(worptlinePanel);
        worptlinePanel.setLayout(worptlinePanelLayout);
        worptlinePanelLayout.setHorizontalGroup(
            worptlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(worptlineEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
            .addComponent(worptlineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, worptlinePanelLayout.createSequentialGroup()
                .addContainerGap(212, Short.MAX_VALUE)
                .addComponent(totalGoodQtyLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalGoodQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(totalBadQtyLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalBadQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(totalRepairQtyLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalRepairQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 73, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        worptlinePanelLayout.setVerticalGroup(
            worptlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(worptlinePanelLayout.createSequentialGroup()
                .addComponent(worptlineEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(worptlineScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 358, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(worptlinePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(totalGoodQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalGoodQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalBadQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalBadQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalRepairQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalRepairQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        // The "Line" tab is always present, while customizeUI removes the "Mat" tab when RPTMAT is
        // "N".
        itemJtabbed.addTab("Line", worptlinePanel); // NOI18N

        worptlineMatPanel.setName("taxDetailPanel");
        worptlineMatPanel.setPreferredSize(new java.awt.Dimension(761, 400));
        worptlineMatPanel.setRequestFocusEnabled(false);

        // Placeholder model for the material table, replaced in postInit like the line table's.
        worptMatTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        worptMatScrollPane.setViewportView(worptMatTable);

        javax.swing.GroupLayout worptlineMatPanelLayout = new javax.swing.GroupLayout(worptlineMatPanel);
        worptlineMatPanel.setLayout(worptlineMatPanelLayout);
        worptlineMatPanelLayout.setHorizontalGroup(
            worptlineMatPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(worptMatEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
            .addComponent(worptMatScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
        );
        worptlineMatPanelLayout.setVerticalGroup(
            worptlineMatPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(worptlineMatPanelLayout.createSequentialGroup()
                .addComponent(worptMatEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(worptMatScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 383, Short.MAX_VALUE))
        );

        // Adds worptlineMatPanel as the "Mat" tab, the same panel that customizeUI removes when
        // RPTMAT is "N".
        itemJtabbed.addTab("Mat", worptlineMatPanel);

        worptmasSplitPane.setRightComponent(itemJtabbed);

        menuBar.setName("menuBar"); // NOI18N

        // The function menu receives the document status through this binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, componentBindingSource, org.jdesktop.beansbinding.ELProperty.create("${statusFlg}"), functionMenu, org.jdesktop.beansbinding.BeanProperty.create("specifiedDocumentStatusFlg"));
        bindingGroup.addBinding(binding);

        menuBar.add(functionMenu);
        menuBar.add(generalFunctionMenu);
        setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(worptmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 794, Short.MAX_VALUE)))
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(headerRecordNavigationToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(worptmasSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 572, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Binding the group syncs every target from its source once, so the form shows the initial
        // empty Worptmas before the header module loads a document.
        bindingGroup.bind();
    }//GEN-END:initComponents

    /**
     * Closing goes through the header module's doExit, not straight to dispose.
     */
    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        onlineDocumentHeaderModule.doExit();
    }
}
