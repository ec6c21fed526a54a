/*
 * Modal Swing dialog that loads open lines from one of several source document tables and lets the
 * user tick rows and set a transfer quantity. The quantity can be typed, copied from the
 * outstanding amount or built up by barcode scans. The chosen quantities are then written as
 * PKLDTL rows under a PKLLINE row of the header given by the REC_KEY parameter. The constructor
 * runs preInit, initComponents and postInit in that order, and postInit wires the EpbTableModel,
 * renderers, listeners and defaults. After each load, data-model work-done events run
 * bringUpAllQty and calculateTotals, which derive DOC_QTY, DIFF_QTY and the footer totals from
 * STK_QTY, PACKLIST_QTY and TRANS_QTY. Transfer fetches server record keys and then pushes every
 * built entity in one remote call.
 */
package com.solrolin.app.pkln.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Container;
import java.awt.Dimension;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellRenderer;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.VerticalLayout;

import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpAppLang;
import com.bririren.pst.entity.EpAppSetting;
import com.bririren.pst.entity.EpAppSettingOrg;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.Pkldtl;
import com.bririren.pst.entity.Whpackage;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import java.text.SimpleDateFormat;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Pklline;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.util.Properties;
import javax.swing.JOptionPane;
import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.bririren.beans.PluBean;
import com.bririren.persistence.utl.EpPluUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import java.awt.Color;
import java.io.File;
import java.io.IOException;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;
import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import javax.swing.JScrollPane;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;
/**
 * Implements EpbApplication, so getAppCode reports PKLN and getApplicationView returns the dialog
 * itself. Handlers share their state through fields. pklHeaderRecKey comes from the parameters.
 * docSrcLineRecKeys holds the source line keys already on the header when the dialog opens, and
 * lineRecKeyMappingContainer holds the keys transferred in this session. The scan start and end
 * times cover the current container, and the cancelled flag is cleared only by a successful
 * transfer.
 */
public class PklTransferDialog extends JDialog implements EpbApplication {
    
    /**
     * Default message texts keyed by message id. Each getMessage call below passes its own
     * fallback text as a literal, so changing the wording means changing the literal at each call
     * as well.
     */
    public static final String MSG_ID_1 = "Transfer success";
    public static final String MSG_ID_2 = "Please select a source document";
    public static final String MSG_ID_3 = "Please select a location";
    public static final String MSG_ID_4 = "Do you want to copy outstanding qty to trans qty?";
    public static final String MSG_ID_5 = "Please fill in the container field.";
    public static final String MSG_ID_6 = "You are over-receiveing this item: ";
    public static final String MSG_ID_7 = "Transfer failure";
    public static final String MSG_ID_8 = "Get container id failed.";
    public static final String MSG_ID_9 = "Over received qty!";
    public static final String MSG_ID_10 = "No such item";
    public static final String MSG_ID_11 = "Some items trans qty is not equal to stk qty, do you want to continue?";
    public static final String MSG_ID_12 = "Please fill in the carton field.";
    public static final String MSG_ID_13 = "No items selected.";
    public static final String MSG_ID_14 = "Invalid Plu";
    
  
    /**
     * Charset, location, org, user and app code for this dialog. preInit fills it once, and
     * queries, LOV buttons and message lookups read it afterwards. Because the field is final,
     * later code copies or mutates it rather than replacing it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The one editor instance that postInit registers for the TRANS_QTY column. Its selfValidate
     * check decides whether a typed quantity is accepted.
     */
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    /**
     * Copy of the constructor parameters. The keys read are SRC_APP_CODE, OUR_REF, CUST_ID,
     * REC_KEY and DOC_ID. It is filled before initComponents and postInit run, so setDefaultValue
     * can read it during postInit.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    
    
    /**
     * Fixed code that preInit stamps into the home variable. Several message lookups also use it
     * as their app code.
     */
    public String getAppCode() {
        return "PKLN";
    }

    /**
     * Empty body. Parameters reach this dialog only through the constructor, so calling this later
     * changes nothing.
     */
    public void setParameters(Map<String, Object> parameterMap) {
    }
    
    /**
     * Empty body; the home variable is settled by preInit during construction.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * Returns null. Whether a transfer was pushed is exposed through isCancelled instead.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }
    
    /**
     * When the given variable is null, copies the four home fields from the shared session
     * objects; otherwise copies them from the given variable. In both cases it then sets the app
     * code to PKLN. The fields are copied one by one into this dialog's own instance, so later
     * changes here do not reach the caller's object.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    /**
     * Must run after initComponents, because it converts transpklTable to an EpbTableModel-backed
     * table and configures controls that must already exist. A failure anywhere is logged and
     * shown, and construction then carries on with the dialog only partly configured.
     */
    private void postInit() {
        try {
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);

            // Replaces the table's placeholder DefaultTableModel. The cast on the next line
            // depends on this call having run.
            EpbTableModel.intrudeTableWithOnlineDataModel(transpklTable);

            final EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
            transpklEpbTableToolBar.registerEpbTableModel(epbTableModel);
            
            // Registers the session values with the model under fixed names, so the model and its
            // tool bar can look them up.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());

            // LINE_TYPE and UNIT_WEIGHT_UOM cells are shown through SOLINE system constants,
            // whichever source was queried.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
            epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("SOLINE", "UNIT_WEIGHT_UOM"));
            
            // Number columns are formatted by kind. Keys, line numbers, discount, unit weight and
            // volume use the line-number format; quantities use the quantity format; prices use
            // the unit-price format; the ratio uses the UOM-rate format.
            epbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("BIG_TASK_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TRN_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TRANS_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DOC_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DIFF_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor); 
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor); 
            epbTableModel.registerRenderingConvertor("PACKLIST_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PKL_REC_KEY", lineNumberFormattingRenderingConvertor);

            // CHK_FLG and TRANS_QTY are made editable. CHK_FLG is edited with a plain check box.
            epbTableModel.setColumnEditable("CHK_FLG", true);
            epbTableModel.setColumnEditable("TRANS_QTY", true);
            epbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            
            // Listener with empty bodies. The listener that reacts to finished edits is added
            // later, in setupListeners.
            transpklTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {
                public void editingCanceled(ChangeEvent e) {
                }

                public void editingStopped(ChangeEvent e) {
                }
            });
            
            // setupListeners adds a second listener to the same data model, and its work-done
            // handler fills DOC_QTY and the totals. Both handlers run when a load finishes.
            epbTableModel.getDataModel().addDataModelListener(new DataModelListener() {

                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }

                // Every freshly loaded row starts unchecked
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // Each query returns CHK_FLG as NULL. This loop turns it into false and
                        // writes each row back through setRow so the model sees the change.
                        for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHK_FLG", false);
                            epbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable t) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });
            
            // TRANS_QTY gets the validating editor, which rejects negative quantities and
            // quantities above the outstanding amount.
            epbTableModel.registerEditorComponent("TRANS_QTY", assignedQtyEditor);            

            // The same renderer instance is set for every value class, so the TRANS_QTY colouring
            // applies whatever class the column reports.
            PklTableCellRenderer customEpbTableCellRenderer = new PklTableCellRenderer(epbTableModel);
            transpklTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            transpklTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            transpklTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            transpklTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            transpklTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            transpklTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            transpklTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
                                    
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(bindingGroup);
            // Places scanningPanel inside the task pane; removeEmptySpaces then removes the inner
            // padding of the pane's content border.
            EpbApplicationUtility.assembleTaskPaneAndPanel(scanningTaskPane, scanningPanel);
            removeEmptySpaces(scanningTaskPane);
            taskPaneContainer.setLayout(new VerticalLayout(4));

            // LOV buttons are scoped to the session charset, location and org. The location LOV
            // also gets the user id as its specified para id.
            locIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            locIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            locIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            locIdLovButton.setSpecifiedParaId(applicationHomeVariable.getHomeUserId());
            
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            custIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cartonLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cartonLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cartonLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Script generation is registered with the binding group before customizeUI,
            // setupListeners and applyUiProperties, and called again with null after them.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // customizeUI reads ERRALERT and TRNCARTON, which the scan and transfer handlers
            // depend on.
            customizeUI();
            setupListeners();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            setupInputVerifiers();
            // Runs after setupListeners. Filling sourceComboBox, and setting the location text two
            // lines later, therefore go through the listeners, which at this point only clear a
            // still-empty table.
            setDefaultValue();
            // Date To defaults to today while Date From stays empty, so by default getSql bounds
            // the document date from above only.
            Date today = new Date(System.currentTimeMillis());            
            dateToDatePicker.setDate(today);
            locIdTextField.setText(applicationHomeVariable.getHomeLocId());            
            // The status filter starts at E, and getSql applies it with LIKE.
            statusConstantComboBox.setSelectedItem("E");
            
            // Wraps the Object renderer that is current at this point, the PklTableCellRenderer
            // set above. CustomTableCellRenderer adds the column-0 highlight on top of the
            // TRANS_QTY colouring.
            TableCellRenderer defaultRenderer = transpklTable.getDefaultRenderer(Object.class);
            CustomTableCellRenderer customTableCellRenderer = new CustomTableCellRenderer(defaultRenderer);
            transpklTable.setDefaultRenderer(Object.class, customTableCellRenderer);
            
            // Clears the model's rows before the dialog is first shown.
            cleanup();
            this.setPreferredSize(new Dimension(800, 650));
            this.pack();   
            // The document id picker buttons are hidden, although their action handlers stay
            // wired.
            docIdFromButton.setVisible(false);
            docIdToButton.setVisible(false);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    public GeneralLovButton cartonLovButton;
    public GeneralLovButton custIdLovButton;
    public JXDatePicker dateToDatePicker;
    public GeneralLovButton deptIdLovButton;
    public JButton docIdFromButton;
    public JButton docIdToButton;
    public GeneralLovButton locIdLovButton;
    public JTextField locIdTextField;
    public GeneralLovButton storeIdLovButton;
    public JPanel scanningPanel;
    public JXTaskPane scanningTaskPane;
    public GeneralLovButton projIdLovButton;
    public GeneralSystemConstantComboBox statusConstantComboBox;
    public JXTaskPaneContainer taskPaneContainer;
    public EpbTableToolBar transpklEpbTableToolBar;
    public JTable transpklTable;    
    private BindingGroup bindingGroup;
    /**
     * Header key taken from the REC_KEY parameter. Each PKLLINE and PKLDTL built here is attached
     * to it, and it is spliced into every source query as the PKL_REC_KEY column. It is null when
     * the parameter is missing.
     */
    private BigDecimal pklHeaderRecKey = null;
    /**
     * Added to the table's default editor in setupListeners; it passes finished, changed edits to
     * columnUpdated.
     */
    private final PklTransferDialog.TableCellEditorListener tableCellEditorListener = new PklTransferDialog.TableCellEditorListener();
    /**
     * TRNCARTON application setting, read in customizeUI. With Y the carton controls are shown and
     * a carton is required before a transfer; any other value hides them. Defaults to N.
     */
    private String trncartonSetting = "N";
    /**
     * ERRALERT system setting. With Y, scan errors also open a message box in addition to the
     * setWizard text. Defaults to N.
     */
    private String errAlertSysSetting = "N";
    /**
     * SRC_LINE_REC_KEY values of the PKLDTL rows that were already under the header when the
     * dialog opened. CustomTableCellRenderer marks the matching table rows yellow.
     */
    private final List<BigDecimal> docSrcLineRecKeys = new ArrayList<>();
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    public JLabel cartonLabel;
    public JTextField cartonNameTextField;
    public JTextField cartonTextField;
    public JTextField containerIdTextField;
    public JTextField custIdTextField;
    public JTextField diffQtyTextField;
    public JTextField docIdFromTextField;
    public JTextField docIdToTextField;
    public JComboBox sourceComboBox;
    public JTextField totalQtyTextField;
    public JTextField totalTransQtyTextField;

    /**
     * Reads the constructor parameters, fills sourceComboBox with the enabled transfer sources,
     * pre-fills the doc id and customer, and collects the source line keys already attached to the
     * header. Errors are logged and shown.
     */
    private void setDefaultValue() {
        try {
            final String appCode = (String) parameterMap.get("SRC_APP_CODE");
            final String ourRef = (String) parameterMap.get("OUR_REF");
            final String custId = (String) parameterMap.get("CUST_ID");
            pklHeaderRecKey = (BigDecimal) parameterMap.get("REC_KEY");

            docIdFromTextField.setText(ourRef);
            sourceComboBox.removeAllItems();
            // Fetches the setting rows for both the source app code and that code with N appended,
            // in SET_NO order, leaving out four listed reference apps. For SRC_APP_CODE SO this
            // reads APP_CODE SO or SON.
            final List<EpAppSetting> epAppSettings = EpbApplicationUtility.getEntityBeanResultList(EpAppSetting.class,
                "SELECT * FROM EP_APP_SETTING WHERE (APP_CODE = ? OR APP_CODE = ? ) AND SET_ID = 'TRANSFER' AND REF_APP_CODE NOT IN ('RNSR','RNS','SA','CINV') ORDER BY SET_NO ASC",
                Arrays.asList(appCode,appCode + "N")
            );
            // With no setting rows the method returns here, so the combo stays empty and the
            // customer and existing-line steps below are skipped as well.
            if (epAppSettings == null || epAppSettings.isEmpty()) {
                return;
            }
            final List<EpApp> epApps = new ArrayList<>();

            for (final EpAppSetting epAppSetting : epAppSettings) {
                // An org-specific row overrides the global one: its SET_STRING is used when it
                // exists, otherwise the global SET_STRING. Only Y enables the source, and a
                // referenced app that is missing from EP_APP is skipped.
                final EpAppSettingOrg epAppSettingOrg = (EpAppSettingOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpAppSettingOrg.class,
                    "SELECT * FROM EP_APP_SETTING_ORG WHERE APP_CODE = ? AND SET_ID = ? AND SET_NO = ? AND ORG_ID = ? ",
                    Arrays.asList(epAppSetting.getAppCode(), epAppSetting.getSetId(), epAppSetting.getSetNo(), applicationHomeVariable.getHomeOrgId())
                );
                String setString;
                if (epAppSettingOrg == null) {
                    setString = epAppSetting.getSetString();
                } else {
                    setString = epAppSettingOrg.getSetString();
                }
                if ("Y".equals(setString)) {
                    final EpApp epApp = (EpApp) EpbApplicationUtility.getSingleEntityBeanResult(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(epAppSetting.getRefAppCode()));
                    if (epApp == null) {
                        continue;
                    }
                    epApps.add(epApp);
                }
            }
            // The combo holds app codes, and this map lets its renderer show names. A localised
            // name for the home charset is used when it is non-empty; otherwise the EP_APP name is
            // kept.
            final Map<String, String> appCodeToAppNameMapping = new HashMap<>();
            for (final EpApp epApp : epApps) {
                sourceComboBox.addItem(epApp.getAppCode());
                final EpAppLang epAppLang = (EpAppLang) EpbApplicationUtility.getSingleEntityBeanResult(EpAppLang.class,
                    "SELECT * FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ? ORDER BY APP_NAME ASC",
                    Arrays.asList(epApp.getAppId(), applicationHomeVariable.getHomeCharset())
                );
                if (epAppLang != null) {
                    epApp.setAppName((epAppLang.getAppName() == null || "".equals(epAppLang.getAppName())) ? epApp.getAppName() : epAppLang.getAppName());
                }
                appCodeToAppNameMapping.put(epApp.getAppCode(), epApp.getAppName());
            }
            // Shows each code as its mapped name. A code with no entry in the map gives the label
            // null text, so it shows blank.
            sourceComboBox.setRenderer(new BasicComboBoxRenderer() {

                @Override
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    final JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    label.setText(appCodeToAppNameMapping.get(value));
                    return label;
                }
            });
            // A customer passed in is fixed: the field is filled and locked and its LOV disabled.
            // Sources whose query includes the customer filter are then limited to that customer.
            if (custId != null && !"".equals(custId)) {
                this.custIdTextField.setText(custId);
                this.custIdTextField.setEditable(false);
                this.custIdLovButton.setEnabled(false);
            }
            // Remembers, by source line key, the lines already on this header so
            // CustomTableCellRenderer can mark them. PKLDTL rows without a source line key are
            // skipped.
            if (pklHeaderRecKey != null) {
                final List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM PKLDTL WHERE MAIN_REC_KEY = ?", new Object[]{pklHeaderRecKey}, Pkldtl.class);
                if (entities != null && entities.size() > 0) {
                    for (Object entity : entities) {
                        Pkldtl pkldtl = (Pkldtl) entity;
                        if (pkldtl.getSrcLineRecKey() != null) {
                            docSrcLineRecKeys.add(new BigDecimal(pkldtl.getSrcLineRecKey().toString()));
                        }
                    }
                }
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Reads ERRALERT and the PKLN-scoped TRNCARTON setting, defaulting each to N when missing. A
     * copy of the home variable is used so the lookup app code can be forced to PKLN without
     * touching the dialog's own copy. With TRNCARTON Y, the carton fields are pre-filled from the
     * WHPACKAGE row flagged DEF_FLG Y, or left empty when there is none.
     */
    private void customizeUI() {
        try {
            errAlertSysSetting = EpbCommonQueryUtility.getSetting("ERRALERT");
            errAlertSysSetting = errAlertSysSetting == null ? "N" : errAlertSysSetting;
            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("PKLN");
            trncartonSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "TRNCARTON");
            trncartonSetting = trncartonSetting == null ? "N" : trncartonSetting;
            if ("Y".equals(trncartonSetting)) {
                Whpackage whpackage = getDefaultCarton();
                cartonTextField.setText(whpackage == null ? null : whpackage.getWhpackageId());
                cartonNameTextField.setText(whpackage == null ? null : whpackage.getName());
            } else {
                cartonLabel.setVisible(false);
                cartonTextField.setVisible(false);
                cartonNameTextField.setVisible(false);
                cartonLovButton.setVisible(false);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Ties validation of the carton text to the list behind the carton LOV button.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(cartonTextField, cartonLovButton);
    }

    /**
     * Adds three behaviours. Finished cell edits go to columnUpdated. A change of source or
     * location empties the table, so rows loaded for the previous choice are dropped. Each
     * completed load recomputes DOC_QTY, DIFF_QTY and the totals.
     */
    private void setupListeners() {
        try {
            transpklTable.getDefaultEditor(Object.class).addCellEditorListener(tableCellEditorListener);
            sourceComboBox.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    // A selection change fires a DESELECTED event for the old item and a SELECTED
                    // event for the new one. Only the DESELECTED event clears the table, so each
                    // switch clears it once.
                    if (e.getStateChange() != ItemEvent.DESELECTED) {
                        return;
                    }
                    EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
                    epbTableModel.cleanUp();
                }
            });
            this.locIdTextField.getDocument().addDocumentListener(new DocumentListener() {

                @Override
                public void insertUpdate(DocumentEvent e) {
                    action();
                }

                @Override
                public void removeUpdate(DocumentEvent e) {
                    action();
                }

                @Override
                public void changedUpdate(DocumentEvent e) {
                    action();
                }

                // Clears the table when the location is emptied, or when it names an EP_LOC row in
                // the home org. Text that matches no location, such as a partly typed id, leaves
                // the rows as they are.
                private void action() {
                    try {
                        if (locIdTextField.getText() == null || "".equals(locIdTextField.getText())) {
                            EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
                            epbTableModel.cleanUp();
                            return;
                        }
                        List<EpLoc> epLocs = EpbApplicationUtility.getEntityBeanResultList(EpLoc.class,
                            "SELECT * FROM EP_LOC WHERE ORG_ID = ? AND LOC_ID = ? ",
                            Arrays.asList(applicationHomeVariable.getHomeOrgId(), locIdTextField.getText())
                        );
                        if (epLocs == null || epLocs.isEmpty()) {
                            return;
                        }
                        EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
                        epbTableModel.cleanUp();
                    } catch (Throwable th) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        EpbExceptionMessenger.showExceptionMessage(th);
                    }
                }
            });

            // Runs on each completed query. bringUpAllQty must come first because calculateTotals
            // reads the DOC_QTY it writes.
            EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(final DataModelEvent dataModelEvent) {
                    bringUpAllQty();
                    calculateTotals();
                }
            });
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Keeps the outer border of the task pane's content but replaces the inner border with an
     * empty, zero-inset one, removing the padding around scanningPanel. If the content border is
     * not a CompoundBorder, the cast fails and the error is shown.
     */
    private void removeEmptySpaces(JXTaskPane taskPane) {
        try {
            CompoundBorder compoundBorder = (CompoundBorder) ((JComponent) taskPane.getContentPane()).getBorder();
            Border outsideBorder = compoundBorder.getOutsideBorder();
            compoundBorder = new CompoundBorder(outsideBorder, BorderFactory.createEmptyBorder(0, 0, 0, 0));
            ((JComponent) taskPane.getContentPane()).setBorder(compoundBorder);
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Fills the from-field with the doc id chosen in the source application's selector. A null
     * result leaves the field as it was.
     */
    private void doDocIdFromButtonActionPerformed() {
        String docId = getDocId();
        if (docId != null) {
            docIdFromTextField.setText(docId);
        }
    }

    /**
     * Same as the from-button handler, but writes into the to-field.
     */
    private void doDocIdToButtonActionPerformed() {
        String docId = getDocId();
        if (docId != null) {
            docIdToTextField.setText(docId);
        }
    }

    /**
     * Clears the table, builds the SQL for the selected source and runs it; the work-done
     * listeners then compute DOC_QTY, DIFF_QTY and the totals. It then resets canOverReceive,
     * expands the scanning pane and moves focus to the container field so scanning can start. With
     * no source selected, getSql returns an empty string and that empty string is passed to query.
     */
    private void doQueryButtonActionPerformed() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
            epbTableModel.cleanUp();
            String srcAppCode = (String) sourceComboBox.getSelectedItem();
            String sql = getSql(srcAppCode);
            epbTableModel.query(sql);
            overReceiveControl(srcAppCode);
            scanningTaskPane.setCollapsed(false);
            containerIdTextField.requestFocusInWindow();
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * For each row, DOC_QTY becomes the quantity already recorded on this header for the row's
     * source line. DIFF_QTY becomes STK_QTY minus TRANS_QTY, PACKLIST_QTY and DOC_QTY. Example:
     * STK_QTY 10, PACKLIST_QTY 3, a PKLDTL sum of 2 and no TRANS_QTY give DOC_QTY 2 and DIFF_QTY
     * 10 - (0 + 3 + 2) = 5.
     */
    private void bringUpAllQty() {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
            // One grouped query sums STK_QTY per source line over all PKLDTL rows under the
            // header, so the loop below needs no query per row.
            String sql = "SELECT SRC_LINE_REC_KEY, SUM(STK_QTY) STK_QTY FROM PKLDTL WHERE MAIN_REC_KEY = ?"
                    + "GROUP BY SRC_LINE_REC_KEY";
           
            final List<Object> entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{pklHeaderRecKey}, Pkldtl.class);
            BigDecimal trnLineRecKey, diffQty, stkQty, transQty, docQty,packlistQty;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Values are parsed from their text with commas removed, so formatted numbers such
                // as 1,200 read as 1200. A null TRN_LINE_REC_KEY stays null, and null quantities
                // count as zero.
                trnLineRecKey = (BigDecimal) columnToValueMapping.get("TRN_LINE_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("TRN_LINE_REC_KEY").toString().replaceAll(",", ""));
                stkQty = (BigDecimal) columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                transQty = (BigDecimal) columnToValueMapping.get("TRANS_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("TRANS_QTY").toString().replaceAll(",", ""));
                packlistQty = (BigDecimal) columnToValueMapping.get("PACKLIST_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", ""));
                docQty = BigDecimal.ZERO;
                // Looks through the grouped rows for the one whose source line key equals the
                // row's TRN_LINE_REC_KEY, compared as integers. A row with no key, or with no
                // match, keeps DOC_QTY at zero.
                for (Object entity : entities) {
                    Pkldtl pkldtl = (Pkldtl) entity;
                    if (trnLineRecKey != null && trnLineRecKey.toBigInteger().compareTo(pkldtl.getSrcLineRecKey() == null ? BigInteger.ZERO : pkldtl.getSrcLineRecKey()) == 0) {
                        docQty = pkldtl.getStkQty();
                        break;
                    }
                }
                diffQty = stkQty.subtract(transQty.add(packlistQty).add(docQty));
                columnToValueMapping.put("DOC_QTY", docQty);
                columnToValueMapping.put("DIFF_QTY", diffQty);
                epbTableModel.setRow(i, columnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Recomputes the footer totals from the rows. STK_QTY sums into Total Qty and TRANS_QTY into
     * Total Trans Qty. The per-row STK_QTY - (TRANS_QTY + PACKLIST_QTY + DOC_QTY) sums into Diff
     * Qty. Each total is written with the shared quantity format. Every row counts, ticked or not.
     * Two rows, STK 5 with TRANS 2 and STK 4 with TRANS 0, with no packed or doc quantity, give
     * totals 9, 2 and 7.
     */
    private void calculateTotals() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
            BigDecimal totalTansQty = BigDecimal.ZERO,
                totalQty = BigDecimal.ZERO,
                totalDiffQty = BigDecimal.ZERO,
                diffQty, stkQty, transQty, docQty, packlistQty;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // TRANS_QTY is counted only when it is already a BigDecimal, otherwise as zero.
                // PACKLIST_QTY and DOC_QTY are parsed from text with commas removed.
                transQty = columnToValueMapping.get("TRANS_QTY") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("TRANS_QTY") : BigDecimal.ZERO;
                stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                packlistQty = (BigDecimal) columnToValueMapping.get("PACKLIST_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", ""));
                docQty = (BigDecimal) columnToValueMapping.get("DOC_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("DOC_QTY").toString().replaceAll(",", ""));

                diffQty = stkQty.subtract(transQty.add(packlistQty).add(docQty));
                totalDiffQty = totalDiffQty.add(diffQty);
                totalQty = totalQty.add(stkQty);
                totalTansQty = totalTansQty.add(transQty);
            }
            totalTransQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalTansQty));
            totalQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalQty));
            diffQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalDiffQty));
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Builds the SQL text that selects the open source lines of the given source
     * application, filtered by the dialog's search fields.
     */
    private String getSql(String srcAppCode) {

        try {
            
            // Dates are formatted as yyyy-MM-dd and compared as text with TO_CHAR of B.DOC_DATE.
            // Text order matches date order because the format is fixed-width. The fallback dates
            // are never sent: when a picker is empty, its filter part below is empty too.
            String dateFrom = dateFromDatePicker.getDate() == null ? "1900-01-01" : (new SimpleDateFormat("yyyy-MM-dd")).format(dateFromDatePicker.getDate());
            String dateTo = dateToDatePicker.getDate() == null ? "2100-12-31" : (new SimpleDateFormat("yyyy-MM-dd")).format(dateToDatePicker.getDate());

            String sql = "";
            String dateFromPart = dateFromDatePicker.getDate() == null ? "" : " AND TO_CHAR(B.DOC_DATE,'YYYY-MM-DD') >= '" + dateFrom + "'";
            String dateToPart = dateToDatePicker.getDate() == null ? "" : " AND TO_CHAR(B.DOC_DATE,'YYYY-MM-DD') <= '" + dateTo + "'";
            // Doc id from-filter. LIKE uppercases the input and wraps it in %, so it matches
            // anywhere in B.DOC_ID whatever the case; the other operators compare exactly. Input
            // ab-1 with LIKE gives AND UPPER(B.DOC_ID) LIKE '%AB-1%'. Each text filter doubles
            // single quotes so that input stays inside its SQL literal.
            String docIdFromPart = docIdFromTextField.getText() == null || "".equals(docIdFromTextField.getText()) ? "" : (docIdComboBox.getSelectedItem().toString().equals("LIKE") ? " AND UPPER(B.DOC_ID) " + docIdComboBox.getSelectedItem().toString() + " '%" + docIdFromTextField.getText().toUpperCase().replace("'", "''") + "%'" : " AND B.DOC_ID " + docIdComboBox.getSelectedItem().toString() + " '" + docIdFromTextField.getText().replace("'", "''") + "'");
            // The to-filter uses the operator from docId2ComboBox, <= by default, with no LIKE
            // branch.
            String docIdToPart = docIdToTextField.getText() == null || "".equals(docIdToTextField.getText()) ? "" : " AND B.DOC_ID " + docId2ComboBox.getSelectedItem().toString() + " '" + docIdToTextField.getText().replace("'", "''") + "'";
            String stkIdFromPart = stkIdFromTextField.getText() == null || "".equals(stkIdFromTextField.getText()) ? "" : " AND A.STK_ID >= '" + stkIdFromTextField.getText().replace("'", "''") + "'";
            String stkIdToPart = stkIdToTextField.getText() == null || "".equals(stkIdToTextField.getText()) ? "" : " AND A.STK_ID <= '" + stkIdToTextField.getText().replace("'", "''") + "'";
            // The home org filter is added for every source.
            String orgIdPart = " AND B.ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "'";
            String locIdPart = locIdTextField.getText() == null || "".equals(locIdTextField.getText()) ? "" : " AND B.LOC_ID = '" + locIdTextField.getText().replace("'", "''") + "'";
            String custIdPart = custIdTextField.getText() == null || "".equals(custIdTextField.getText()) ? "" : " AND B.CUST_ID = '" + custIdTextField.getText().replace("'", "''") + "'";
            // The status value is used as a LIKE pattern; with the E set by postInit it matches
            // status E.
            String statusFlg = statusConstantComboBox.getSelectedItem() == null ? "" : " AND B.STATUS_FLG LIKE '" + statusConstantComboBox.getSelectedItem().toString().replace("'", "''") + "'";
            // Department and project filters come in two forms. The A forms fall back from the
            // line's value to the header's; the plain forms look at the line only and are used by
            // PICKLIST. NVL turns a missing value into a fixed literal before LIKE, so such rows
            // match only patterns that also match that literal.
            String deptIdA = deptIdTextField.getText() == null || "".equals(deptIdTextField.getText()) ? "" : " AND NVL(NVL(A.DEPT_ID,B.DEPT_ID),'zxc') LIKE '" + deptIdTextField.getText().replace("'", "''") + "'";
            String projIdA = projIdTextField.getText() == null || "".equals(projIdTextField.getText()) ? "" : " AND NVL(NVL(A.PROJ_ID,B.PROJ_ID),'zxc') LIKE '" + projIdTextField.getText().replace("'", "''") + "'";
            // Store filter: A.STORE_ID for most sources, B.STORE_ID1 for the three INVTRN sources.
            String storeId = storeIdTextField.getText() == null || "".equals(storeIdTextField.getText()) ? "" : " AND A.STORE_ID LIKE '" + storeIdTextField.getText().replace("'", "''") + "'";
            String deptId = deptIdTextField.getText() == null || "".equals(deptIdTextField.getText()) ? "" : " AND NVL(A.DEPT_ID, 'zxc') LIKE '" + deptIdTextField.getText().replace("'", "''") + "'";
            String projId = projIdTextField.getText() == null || "".equals(projIdTextField.getText()) ? "" : " AND NVL(A.PROJ_ID, 'zxc') LIKE '" + projIdTextField.getText().replace("'", "''") + "'";
            String storeId1 = storeIdTextField.getText() == null || "".equals(storeIdTextField.getText()) ? "" : " AND B.STORE_ID1 LIKE '" + storeIdTextField.getText().replace("'", "''") + "'";
            // All variants sort by PLU id. That is the row order the scan handler searches when it
            // looks for a matching row.
            String suffix = " ORDER BY A.PLU_ID ASC";
                   
            // Each source accepts its code with or without the trailing N, matching the codes put
            // in the combo from EP_APP_SETTING. Every variant returns the same column aliases, so
            // the table, renderers and transfer code work with any source. Every variant keeps
            // only lines whose STK_QTY exceeds PACKLIST_QTY. CHK_FLG, TRANS_QTY, DIFF_QTY and
            // DOC_QTY come back as NULL and are filled on the client.
            if ("SO".equals(srcAppCode) || "SON".equals(srcAppCode)) {
                // SO variant over SOLINE and SOMAS. The header key is spliced in as text; a null
                // key becomes the word null, which SQL reads as NULL.
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.PLU_ID AS PLU_ID,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,NULL AS DIFF_QTY, A.LINE_TYPE AS LINE_TYPE,A.STK_ID AS STK_ID,A.NAME AS NAME,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NVL(A.EXP_DLY_DATE, B.DLY_DATE) AS DUE_DATE,"
                        + "A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,"
                        + "A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,"
                        + "A.STKATTR3 AS STKATTR3,A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, A.STORE_ID AS STORE_ID,"
                        + "A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY, " + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM SOLINE A, SOMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg + custIdPart
                        + deptIdA + projIdA + storeId + suffix;   
                System.out.println("SON sql:" + sql);
            } else if ("DP".equals(srcAppCode) || "DPN".equals(srcAppCode)) {
                // DP variant: the same columns and filters as SO, over DPLINE and DPMAS.
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "NVL(A.EXP_DLY_DATE, B.DLY_DATE) AS DUE_DATE,A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, A.STORE_ID AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY, " + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM DPLINE A, DPMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg + custIdPart
                        + deptIdA + projIdA + storeId + suffix;   
                System.out.println("DPN sql:" + sql);
            } else if ("DN".equals(srcAppCode) || "DNN".equals(srcAppCode)) {
                // DN variant over DOLINE and DOMAS, with the customer filter.
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "NVL(A.EXP_DLY_DATE, B.DLY_DATE) AS DUE_DATE,A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, A.STORE_ID AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY, " + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM DOLINE A, DOMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg + custIdPart
                        + deptIdA + projIdA + storeId + suffix;   
                System.out.println("DNN sql:" + sql);
            } else if ("PICKLIST".equals(srcAppCode) || "PICKLISTN".equals(srcAppCode)) {
                // Pick list variant. The due date is the header's DLY_DATE only, price and
                // discount columns are NULL, there is no customer filter, and department and
                // project are matched on the line alone.
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "B.DLY_DATE AS DUE_DATE,NULL AS LIST_PRICE,NULL AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,NULL AS DISC_CHR,NULL AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, A.STORE_ID AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY, " + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM PICKLINE A, PICKMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg 
                        + deptId + projId + storeId + suffix;
                System.out.println("Pick List sql:" + sql);
            } else if ("INVOUT".equals(srcAppCode) || "INVOUTN".equals(srcAppCode)) {
                // INVOUT variant. STORE_ID is taken from header B, while the store filter still
                // tests A.STORE_ID.
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "NVL(A.EXP_DLY_DATE, B.DLY_DATE) AS DUE_DATE,A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, B.STORE_ID AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY," + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM INVOUTLINE A, INVOUTMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg + custIdPart
                        + deptIdA + projIdA + storeId + suffix;   
                System.out.println("INVOUTN sql:" + sql);
            } else if ("INVOUTR".equals(srcAppCode) || "INVOUTRN".equals(srcAppCode)) {
                // INVOUTR variant, built the same way as INVOUT over INVOUTRLINE and INVOUTRMAS.
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "NVL(A.EXP_DLY_DATE, B.DLY_DATE) AS DUE_DATE,A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, B.STORE_ID AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY," + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM INVOUTRLINE A, INVOUTRMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg + custIdPart
                        + deptIdA + projIdA + storeId + suffix;   
                System.out.println("INVOUTRN sql:" + sql);
            } else if ("INVTRNI".equals(srcAppCode) || "INVTRNIN".equals(srcAppCode)) {
                // INVTRNI variant. The due date comes from the line's DLY_DATE, falling back to
                // the header's. STORE_ID comes from the header's STORE_ID1, the store filter tests
                // B.STORE_ID1, and there is no customer filter.
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "NVL(A.DLY_DATE, B.DLY_DATE) AS DUE_DATE,A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, B.STORE_ID1 AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY," + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM INVTRNILINE A, INVTRNIMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg 
                        + deptIdA + projIdA + storeId1 + suffix;
                System.out.println("INVTRNIN sql:" + sql);
            } else if ("INVTRNP".equals(srcAppCode) || "INVTRNPN".equals(srcAppCode)) {
                // INVTRNP variant, built the same way as INVTRNI over INVTRNPLINE and INVTRNPMAS.
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "NVL(A.DLY_DATE, B.DLY_DATE) AS DUE_DATE,A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, B.STORE_ID1 AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY," + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM INVTRNPLINE A, INVTRNPMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg 
                        + deptIdA + projIdA + storeId1 + suffix;
                System.out.println("INVTRNPN sql:" + sql);
            } else if ("INVTRNR".equals(srcAppCode) || "INVTRNRN".equals(srcAppCode)) {
                // INVTRNR variant, built the same way as INVTRNI over INVTRNRLINE and INVTRNRMAS.
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.LINE_TYPE AS LINE_TYPE,A.PLU_ID AS PLU_ID,A.STK_ID AS STK_ID,A.NAME AS NAME,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NULL AS DIFF_QTY, "
                        + "NVL(A.DLY_DATE, B.DLY_DATE) AS DUE_DATE,A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,"
                        + "A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,A.STKATTR3 AS STKATTR3,"
                        + "A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, B.STORE_ID1 AS STORE_ID,A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY," + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM INVTRNRLINE A, INVTRNRMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg 
                        + deptIdA + projIdA + storeId1 + suffix;
                System.out.println("INVTRNRN sql:" + sql);
            } else if ("SAMPLER".equals(srcAppCode) || "SAMPLERN".equals(srcAppCode)) {
                // SAMPLER variant. The due date falls back from the line's DLY_DATE to the
                // header's DUE_DATE, and the customer filter is included.
                sql = "SELECT NULL AS CHK_FLG,B.DOC_ID AS DOC_ID,A.LINE_NO AS LINE_NO,A.PLU_ID AS PLU_ID,A.STK_QTY AS STK_QTY,NULL AS TRANS_QTY,NULL AS DIFF_QTY, A.LINE_TYPE AS LINE_TYPE,A.STK_ID AS STK_ID,A.NAME AS NAME,A.PACKLIST_QTY AS PACKLIST_QTY, NULL AS DOC_QTY, NVL(A.DLY_DATE, B.DUE_DATE) AS DUE_DATE,"
                        + "A.LIST_PRICE AS LIST_PRICE,A.NET_PRICE AS NET_PRICE,A.BATCH_ID1 AS BATCH_ID1,A.BATCH_ID2 AS BATCH_ID2,A.BATCH_ID3 AS BATCH_ID3,A.BATCH_ID4 AS BATCH_ID4,A.DISC_CHR AS DISC_CHR,A.DISC_NUM AS DISC_NUM,"
                        + "A.MODEL AS MODEL,B.REC_KEY AS REC_KEY,NULL AS REF_STK_ID,A.SRN_ID AS SRN_ID,A.STKATTR1 AS STKATTR1,A.STKATTR1_ID AS STKATTR1_ID,A.STKATTR2 AS STKATTR2,A.STKATTR2_ID AS STKATTR2_ID,"
                        + "A.STKATTR3 AS STKATTR3,A.STKATTR3_ID AS STKATTR3_ID,A.STKATTR4 AS STKATTR4,A.STKATTR4_ID AS STKATTR4_ID,A.STKATTR5 AS STKATTR5,A.STKATTR5_ID AS STKATTR5_ID, A.STORE_ID AS STORE_ID,"
                        + "A.REC_KEY AS TRN_LINE_REC_KEY,A.UOM AS UOM,A.UOM_ID AS UOM_ID,A.UOM_QTY AS UOM_QTY,A.UOM_RATIO AS UOM_RATIO,A.LINE_REF AS LINE_REF,A.UNIT_WEIGHT AS UNIT_WEIGHT,"
                        + "A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,A.VOLUMN AS VOLUMN,B.LOC_ID AS LOC_ID,A.ORI_REC_KEY AS ORI_REC_KEY, " + pklHeaderRecKey + " AS PKL_REC_KEY "
                        + "FROM SAMPLERLINE A, SAMPLERMAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_QTY - NVL(A.PACKLIST_QTY, 0) > 0 "
                        + docIdFromPart + docIdToPart + dateFromPart + dateToPart + stkIdFromPart + stkIdToPart + orgIdPart + locIdPart + statusFlg + custIdPart
                        + deptIdA + projIdA + storeId + suffix;   
                System.out.println("SAMPLERN sql:" + sql);
            } 

            // A code that matches no branch, null included, returns the empty string that sql
            // started with.
            return sql;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        
        // Reached only after an exception, which has already been logged and shown.
        return "";
    }
    public JXDatePicker dateFromDatePicker;
    public JTextField deptIdTextField;
    public JComboBox docId2ComboBox;
    public JComboBox docIdComboBox;
    public JTextField projIdTextField;
    public JTextField stkIdFromTextField;
    public JTextField stkIdToTextField;
    public JTextField storeIdTextField;
    /**
     * Source line key mapped to container id for the lines transferred in this session. It is
     * filled after each successful push and read by CustomTableCellRenderer to highlight those
     * rows.
     */
    private final Map<BigDecimal, String> lineRecKeyMappingContainer = new HashMap();
    /**
     * Times of the first and latest successful scan since the last transfer. A new PKLLINE stores
     * them, and a successful push resets both to null.
     */
    private Date scanStartTime = null;
    private Date scanEndTime = null;
    /**
     * Stays true until a transfer succeeds; isCancelled exposes it.
     */
    private boolean cancelled = true;
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * Factor used to convert unit weights given in g or Ton.
     */
    private static final BigDecimal ONETHOUSAND = new BigDecimal("1000");
    
    /**
     * Checks the container and carton and warns about ticked rows whose TRANS_QTY differs from
     * STK_QTY. It finds or creates the PKLLINE for the container and builds one PKLDTL per ticked
     * row with a positive quantity. The placeholder keys are then swapped for server keys and
     * everything is pushed in one call. On success the transferred rows are unticked and their
     * quantity is moved into DOC_QTY.
     */
    private void doTransferButtonActionPerformed() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
            List<Object> mergeOrPersistEntities = new ArrayList();
            String carton = cartonTextField.getText();
            EpMsg epMsg;
            
            //validation
            if (containerIdTextField.getText() == null || "".equals(containerIdTextField.getText())) {
                // A container id is required; the message is shown and focus goes back to that
                // field.
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_5", "Please fill in the container field.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                containerIdTextField.requestFocusInWindow();
                return;
            }
            
            // A carton is required only when TRNCARTON is Y; blank text counts as missing.
            if ("Y".equals(trncartonSetting) && (carton == null || "".equals(carton.trim()))) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_12", "Please fill in the carton field.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                cartonTextField.requestFocusInWindow();
                return;
            }

            // An empty carton gives the DEF_FLG Y package; any other text gives the package with
            // that id, or null.
            Whpackage whpackage = getCarton(carton);
            
            String pluIds = "";
            // Collects the PLU ids of ticked rows whose TRANS_QTY is not exactly STK_QTY, joined
            // with commas for the warning. Ticked rows P1 with 10 and 8 and P2 with 5 and 5 give
            // P1.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                Boolean chkFlg = columnToValueMapping.get("CHK_FLG") == null ? false : (Boolean)columnToValueMapping.get("CHK_FLG");
                if (chkFlg) {
                    BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                    BigDecimal transQty = columnToValueMapping.get("TRANS_QTY") == null ? ZERO : new BigDecimal(columnToValueMapping.get("TRANS_QTY").toString().replaceAll(",", ""));
                    if (stkQty.compareTo(transQty) != 0) {
                        String pluId = columnToValueMapping.get("PLU_ID") == null ? null : columnToValueMapping.get("PLU_ID").toString();
                        if (pluId != null && !"".equals(pluId)) {
                            pluIds = pluIds != null && !"".equals(pluIds) ? pluIds + "," + pluId : pluId;
                        }
                    }
                }
            }
            
            // Any mismatch asks for confirmation, with the PLU list appended to the message. Any
            // answer other than Yes stops the transfer.
            if (!"".equals(pluIds)) {
                EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_11", "Some items trans qty is not equal to stk qty, do you want to continue?", null);
                int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg11.getMsg() + pluIds, epMsg11.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                if (decision != JOptionPane.YES_OPTION) {
                    return;
                }
            }
            
            //construct data
            String containerId = containerIdTextField.getText() == null ? "" : containerIdTextField.getText();
            // Negated current time in ms, used for temporary keys. A new PKLLINE gets -t, and the
            // detail built from table row i gets -t - i. These negatives are replaced with server
            // keys before the push.
            long recKeyInit = System.currentTimeMillis();
            BigDecimal totalWeight = ZERO;
            boolean isFind = false;
            BigDecimal isFindLineRecKey = null;
            
            BigDecimal maxLineNo = ZERO;
            BigDecimal maxDtlLineNo = ZERO;
            // Scans the header's PKLLINE rows for the highest LINE_NO and for a row whose
            // container equals the entered id; a null container counts as empty text. If several
            // match, the last one wins. A match reuses that line and continues item numbering
            // after its highest PKLDTL ITEM_NO.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM PKLLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[] {pklHeaderRecKey}, Pklline.class);
            for (Object entity : entities) {
                Pklline currPklline = (Pklline) entity;
                maxLineNo = currPklline.getLineNo().compareTo(maxLineNo) > 0 ? currPklline.getLineNo() : maxLineNo;
                String docContainer = currPklline.getContainer() == null ? "" : currPklline.getContainer();
                if (docContainer.equals(containerId)) {
                    isFindLineRecKey = currPklline.getRecKey();
                    isFind = true;
                    List<Object> dtlEntities = EPBRemoteFunctionCall.pullEntities("SELECT MAX(ITEM_NO) ITEM_NO FROM PKLDTL WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ?", new Object[] {pklHeaderRecKey, isFindLineRecKey}, Pkldtl.class);
                    if (dtlEntities != null && !dtlEntities.isEmpty()) {
                        maxDtlLineNo = ((Pkldtl) dtlEntities.get(0)).getItemNo();
                    }
                }
            }
            // No matching container: a new PKLLINE is built with the next line number, the
            // negative placeholder key and zero gross weight. Its carton dimensions come from the
            // package, with zero wherever the package or a value is missing. Its start and end
            // times are the scan times recorded since the last transfer.
            if (!isFind) {
                totalWeight = ZERO;
                Pklline pklline = new Pklline();
                maxLineNo = maxLineNo.add(BigDecimal.ONE);
                pklline.setMainRecKey(pklHeaderRecKey.toBigInteger());
                pklline.setMasRecKey(pklHeaderRecKey.toBigInteger());
                isFindLineRecKey = new BigDecimal(recKeyInit * -1L);
                pklline.setRecKey(isFindLineRecKey);
                pklline.setLineNo(maxLineNo);
                pklline.setContainer(containerId);
                pklline.setGrossWt(ZERO);
                // Without a matching WHPACKAGE the typed carton text is stored as it is.
                pklline.setCarton(whpackage == null ? carton : whpackage.getWhpackageId());
                pklline.setMeasureH(whpackage == null || whpackage.getPackH() == null ? ZERO : whpackage.getPackH());
                pklline.setMeasureL(whpackage == null || whpackage.getPackL() == null ? ZERO : whpackage.getPackL());
                pklline.setMeasureW(whpackage == null || whpackage.getPackW() == null ? ZERO : whpackage.getPackW());
                pklline.setVolumn(whpackage == null || whpackage.getVolumn() == null ? ZERO : whpackage.getVolumn());
                pklline.setPklStartTime(scanStartTime);
                pklline.setPklEndTime(scanEndTime);
                pklline.setLocId(EpbSharedObjects.getLocId());
                pklline.setCreateDate(new Date());
                pklline.setCreateUserId(applicationHomeVariable.getHomeUserId());
                mergeOrPersistEntities.add(pklline);
            }
            
            // Item numbers continue from the container's highest ITEM_NO and advance only for rows
            // that become details.
            BigDecimal lineNo = maxDtlLineNo;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                Boolean chkFlg = columnToValueMapping.get("CHK_FLG") == null ? false : (Boolean)columnToValueMapping.get("CHK_FLG");
                BigDecimal transQty = columnToValueMapping.get("TRANS_QTY") instanceof BigDecimal ? (BigDecimal)columnToValueMapping.get("TRANS_QTY") : ZERO;
                // A row becomes a detail only when it is ticked, has a positive BigDecimal
                // TRANS_QTY and carries a source REC_KEY.
                if (!chkFlg || transQty.compareTo(ZERO) <= 0) {
                    continue;
                }
                BigDecimal srcRecKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
                if (srcRecKey == null) {
                    continue;
                }
                lineNo = lineNo.add(ONE);
                BigDecimal trnLineRecKey = columnToValueMapping.get("TRN_LINE_REC_KEY") instanceof BigDecimal ? (BigDecimal)columnToValueMapping.get("TRN_LINE_REC_KEY") : ZERO;

                Pkldtl pkldtl = new Pkldtl();
                pkldtl.setMainRecKey(pklHeaderRecKey.toBigInteger());
                pkldtl.setMasRecKey(isFindLineRecKey.toBigInteger());
                // Temporary negative key for this detail, derived from the table row index.
                pkldtl.setRecKey(new BigDecimal(recKeyInit * -1L - (long) i));
                pkldtl.setItemNo(lineNo);
                pkldtl.setPluId(columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID"));
                pkldtl.setStkId(columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID"));
                pkldtl.setName(columnToValueMapping.get("NAME") == null ? "" : (String) columnToValueMapping.get("NAME"));
                pkldtl.setModel(columnToValueMapping.get("MODEL") == null ? "" : (String) columnToValueMapping.get("MODEL"));
                pkldtl.setStkattr1Id(columnToValueMapping.get("STKATTR1_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR1_ID"));
                pkldtl.setStkattr1(columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1"));
                pkldtl.setStkattr2Id(columnToValueMapping.get("STKATTR2_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR2_ID"));
                pkldtl.setStkattr2(columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2"));
                pkldtl.setStkattr3Id(columnToValueMapping.get("STKATTR3_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR3_ID"));
                pkldtl.setStkattr3(columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3"));
                pkldtl.setStkattr4Id(columnToValueMapping.get("STKATTR4_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR4_ID"));
                pkldtl.setStkattr4(columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4"));
                pkldtl.setStkattr5Id(columnToValueMapping.get("STKATTR5_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR5_ID"));
                pkldtl.setStkattr5(columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5"));
                pkldtl.setBatchId1(columnToValueMapping.get("BATCH_ID1") == null ? "" : (String) columnToValueMapping.get("BATCH_ID1"));
                pkldtl.setBatchId2(columnToValueMapping.get("BATCH_ID2") == null ? "" : (String) columnToValueMapping.get("BATCH_ID2"));
                pkldtl.setBatchId3(columnToValueMapping.get("BATCH_ID3") == null ? "" : (String) columnToValueMapping.get("BATCH_ID3"));
                pkldtl.setBatchId4(columnToValueMapping.get("BATCH_ID4") == null ? "" : (String) columnToValueMapping.get("BATCH_ID4"));
                pkldtl.setSrnId(columnToValueMapping.get("SRN_ID") == null ? "" : (String) columnToValueMapping.get("SRN_ID"));
                // ORI_REC_KEY may arrive as a BigInteger or another number type; other types go
                // through BigDecimal to BigInteger, which drops any fraction.
                pkldtl.setOriRecKey(columnToValueMapping.get("ORI_REC_KEY") == null ? null : columnToValueMapping.get("ORI_REC_KEY") instanceof BigInteger ? (BigInteger) columnToValueMapping.get("ORI_REC_KEY") : new BigDecimal(columnToValueMapping.get("ORI_REC_KEY").toString()).toBigInteger());
                // Quantities are stored in stock units: UOM_QTY and STK_QTY both take TRANS_QTY
                // with ratio 1, and both UOM fields take UOM_ID.
                pkldtl.setUomQty(transQty);
                pkldtl.setUom(columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID"));
                pkldtl.setUomRatio(ONE);
                pkldtl.setStkQty(transQty);
                pkldtl.setUomId(columnToValueMapping.get("UOM_ID") == null ? "" : (String) columnToValueMapping.get("UOM_ID"));
                // The source code is the selected combo code with N appended, so SO is stored as
                // SON.
                pkldtl.setSrcCode(sourceComboBox.getSelectedItem() == null ? null : sourceComboBox.getSelectedItem().toString() + "N");
                // A REC_KEY of type BigDecimal is stored as an integer; any other type gives
                // source key 0.
                pkldtl.setSrcRecKey(columnToValueMapping.get("REC_KEY") instanceof BigDecimal ? ((BigDecimal) columnToValueMapping.get("REC_KEY")).toBigInteger() : new BigInteger("0"));
                pkldtl.setSrcDocId(columnToValueMapping.get("DOC_ID") == null ? "" : (String) columnToValueMapping.get("DOC_ID"));
                pkldtl.setSrcLocId(columnToValueMapping.get("LOC_ID") == null ? "" : (String) columnToValueMapping.get("LOC_ID"));
                pkldtl.setSrcLineRecKey(trnLineRecKey.toBigInteger());
                mergeOrPersistEntities.add(pkldtl);

                // Weight adds the unit weight times the row's STK_QTY, which counts as zero unless
                // it is a BigDecimal. g is divided by 1000, truncated to 6 decimals; Ton is
                // multiplied by 1000; other units are taken as they are. Example: 250 g with
                // STK_QTY 4 adds 0.250000 * 4 = 1.000000.
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : ZERO;
                String unitWeightUom = columnToValueMapping.get("UNIT_WEIGHT_UOM") == null ? "" : (String) columnToValueMapping.get("UNIT_WEIGHT_UOM");
                BigDecimal unitWeight = columnToValueMapping.get("UNIT_WEIGHT") == null ? ZERO : new BigDecimal(columnToValueMapping.get("UNIT_WEIGHT").toString().replaceAll(",", ""));
                if ("g".equals(unitWeightUom)) {
                    totalWeight = totalWeight.add(unitWeight.divide(ONETHOUSAND, 6, BigDecimal.ROUND_DOWN).multiply(stkQty));
                } else if ("Ton".equals(unitWeightUom)) {
                    totalWeight = totalWeight.add(unitWeight.multiply(ONETHOUSAND).multiply(stkQty));
                } else {
                    totalWeight = totalWeight.add(unitWeight.multiply(stkQty));
                }
            }
            
            // lineNo is still zero only when no detail was added and the starting item number was
            // zero; that case stops here with MSG_ID_13.
            if (lineNo.compareTo(ZERO) == 0) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_13", "No items selected.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            
            //update data
            List<BigInteger> srcLineRecKeys = new ArrayList();
            // Asks for one server key per entity. A failure, or a list of the wrong size, ends the
            // transfer before anything is pushed.
            int numberOfRecKeys = mergeOrPersistEntities.size();
            List<String> recKeys = getRecKeys(numberOfRecKeys);
            if (recKeys == null || recKeys.size() != numberOfRecKeys) {
                return;
            }

            // A negative line key marks a new PKLLINE. It takes the first server key, and the
            // details take the rest in list order.
            if (isFindLineRecKey.compareTo(ZERO) < 0) {
                isFindLineRecKey = new BigDecimal(recKeys.remove(0));
            }

            for (Object object : mergeOrPersistEntities) {
                if (object instanceof Pklline) {
                    Pklline pklline = (Pklline) object;
                    // The placeholder key is swapped for the server key that was taken first.
                    pklline.setRecKey(isFindLineRecKey);
                    if (isFindLineRecKey.equals(pklline.getRecKey())) {
                        // Gross weight becomes the line's current value plus the weight of the
                        // details just built. The end time is refreshed, and the start time is set
                        // only when it is empty.
                        totalWeight = pklline.getGrossWt().add(totalWeight);
                        EpbBeansUtility.inject(object, "grossWt", totalWeight, false);
                        EpbBeansUtility.inject(object, "pklEndTime", scanEndTime, false);
                        if (pklline.getPklStartTime() == null) {
                            EpbBeansUtility.inject(object, "pklStartTime", scanStartTime, false);
                        }
                        pklline.setLocId(EpbSharedObjects.getLocId());
                    } else {
                        // The key was already set above, so this branch only sets the same server
                        // key again.
                        pklline.setRecKey(isFindLineRecKey);
                    }
                } else if (object instanceof Pkldtl) {
                    // Each detail takes the next server key and is pointed at the final line key,
                    // replacing the placeholder it was built with.
                    BigDecimal recKey = new BigDecimal(recKeys.remove(0));
                    Pkldtl pkldtl = (Pkldtl) object;
                    pkldtl.setMasRecKey(isFindLineRecKey.toBigInteger());
                    pkldtl.setRecKey(recKey);
                    // These keys are recorded as transferred once the push succeeds.
                    if (pkldtl.getSrcLineRecKey() != null) {
                        srcLineRecKeys.add(pkldtl.getSrcLineRecKey());
                    }
                }
            }

            // Pushes every entity in one call under the POSN code with the home org and user. The
            // skip array passed with it has one fixed entry; the other three slots are null.
            boolean done = false;
            String[] skipsArrays = new String[4];
            skipsArrays[0] = "PKLLINE.xxxxxx";
            Properties properties = EPBRemoteFunctionCall.customPushEntities(EpbSharedObjects.getCharset(), "POSN", applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeUserId(), mergeOrPersistEntities, skipsArrays);
            // Success needs both a response and a positive result.
            done = EPBRemoteFunctionCall.isResponsive(properties, false) && EPBRemoteFunctionCall.isPositiveResponse(properties, false);
            if (done) {
                // Only a successful push clears cancelled.
                cancelled = false;
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_1", "Transfer success", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

                // Records the container for each transferred source line, so
                // CustomTableCellRenderer marks those rows.
                for (BigInteger key : srcLineRecKeys) {
                    lineRecKeyMappingContainer.put(new BigDecimal(key), containerId);
                }
                // Mirrors the server change in the table without a new query: each transferred row
                // is unticked, its TRANS_QTY set to 0 and the amount added to DOC_QTY. A row with
                // DOC_QTY 2 and TRANS_QTY 3 ends with DOC_QTY 5, so its outstanding amount drops
                // by 3.
                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    Boolean chkFlg = columnToValueMapping.get("CHK_FLG") == null ? false : (Boolean) columnToValueMapping.get("CHK_FLG");
                    BigDecimal transQty = columnToValueMapping.get("TRANS_QTY") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("TRANS_QTY") : ZERO;
                    BigDecimal docQty = columnToValueMapping.get("DOC_QTY") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("DOC_QTY") : ZERO;
                    if (chkFlg && transQty.compareTo(ZERO) > 0) {
                        BigDecimal srcRecKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
                        if (srcRecKey != null) {
                            columnToValueMapping.put("CHK_FLG", false);
                            columnToValueMapping.put("TRANS_QTY", ZERO);
                            columnToValueMapping.put("DOC_QTY", docQty.add(transQty));
                            epbTableModel.setRow(i, columnToValueMapping);
                        }
                    }
                }
                // Scan times start again for the next container.
                scanStartTime = null;
                scanEndTime = null;
                
                // Writes a transfer event log under SRC_APP_CODE with the header key, DOC_ID and
                // app code. Any error here is swallowed, so it cannot turn a successful transfer
                // into a failure message.
                if (mergeOrPersistEntities != null && !mergeOrPersistEntities.isEmpty()) {
                    try {
                        String docId = (String) parameterMap.get("DOC_ID");
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                        modifiedApplicationHomeVariable.setHomeAppCode((String) parameterMap.get("SRC_APP_CODE"));

                        Map<String, Object> parametersMap = new HashMap();
                        parametersMap.put("REC_KEY", pklHeaderRecKey);
                        parametersMap.put("DOC_ID", docId);
                        parametersMap.put("APP_CODE", applicationHomeVariable.getHomeAppCode());
                        EpbCommonSysUtility.createTransferEventLog(modifiedApplicationHomeVariable, parametersMap);
                    } catch (Throwable e) {}
                }
            } else {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_7", "Transfer failure", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    /**
     * Read by the scan handler and the TRANS_QTY editor. overReceiveControl sets it to false, and
     * while it is false both refuse quantities above the outstanding amount.
     */
    private boolean canOverReceive = false;
    public JCheckBox selectionCheckBox;
    
    /**
     * Asks the web service for the given number of record keys. Returns null after a message when
     * there is no reply or the message id is not OK; otherwise returns the list as received, whose
     * size the caller checks.
     */
    private List<String> getRecKeys(int numerOfRecKeys) {
        try {
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeGetManyRecKey(
                    EpbSharedObjects.getCharset(),
                    Integer.toString(numerOfRecKeys));
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            } else {
                return returnValueManager.getManyRecKey();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
        
    /**
     * Exit and window close both end here: the table is cleared and the dialog disposed.
     */
    private void doExitButtonActionPerformed() {
        cleanup();
        dispose();
    }
    
    /**
     * Sets CHK_FLG on every row to the check box state and passes each row through columnUpdated.
     * For rows being ticked with no quantity, columnUpdated fills TRANS_QTY with the outstanding
     * amount. Totals are recalculated even if a row fails.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            boolean checked = selectionCheckBox.isSelected();
            
            EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
            Map<String, Object> columnToValueMapping;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("CHK_FLG", checked);
                epbTableModel.setRow(i, columnToValueMapping);
                this.columnUpdated(
                        i, 
                        "CHK_FLG", 
                        checked,
                        columnToValueMapping);
            }             
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            calculateTotals();
        }
    }
    
    /**
     * Returns false, after a message, when no source is selected.
     */
    private boolean checkSource() {
        try {
            String srcAppCode = (String) this.sourceComboBox.getSelectedItem();
            if (srcAppCode == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(), 
                        this.applicationHomeVariable.getHomeAppCode(), 
                        this.getClass().getSimpleName(), 
                        "MSG_ID_2", 
                        "Please select a source document", 
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Fails, with a message, only when the location text is null.
     */
    private boolean checkLocation() {
        try {
            String srcLocId = (String) this.locIdTextField.getText();
            if (srcLocId == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(), 
                        this.applicationHomeVariable.getHomeAppCode(), 
                        this.getClass().getSimpleName(), 
                        "MSG_ID_3", 
                        "Please select a location", 
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }            
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    /**
     * Opens the selected source application in selecting mode for the chosen location and reads
     * SELECTED_ENTITY from its outputs. The result is read as a bean through its docId property,
     * or as a Map by DOC_ID. A null result gives null.
     */
    private String getDocId() {
        try {
            if (!this.checkSource()) {
                return null;
            }
            if (!this.checkLocation()) {
                return null;
            }
            String srcAppCode = (String) this.sourceComboBox.getSelectedItem();
            String srcLocId = (String) this.locIdTextField.getText();
            
            Map<String, Object> parameters = new HashMap();            
            parameters.put("SELECTING", true);
            parameters.put("SELECTING_LOCATION", srcLocId);
            
            EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication(
                    srcAppCode, 
                    parameters, 
                    false, 
                    true, 
                    this.applicationHomeVariable);
            
            // The called application reports its pick under this output key.
            Object object = epbApplication.getOutputs().get("SELECTED_ENTITY");
            String docId;
            if (!(object instanceof Map)) {
                // Bean result: read the docId property
                docId = object == null ? null : (String) EpbBeansUtility.parse(object, "docId");
            } else {                
                // Map result: read the DOC_ID key
                docId = object == null ? null : (String) ((Map) object).get("DOC_ID");
            }
            
            return docId;    
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
        
    /**
     * The WHPACKAGE row with DEF_FLG Y, read as a single result. On an error it returns null after
     * showing the message.
     */
    private Whpackage getDefaultCarton() {
        try {
            Whpackage whpackage = (Whpackage) EpbApplicationUtility.getSingleEntityBeanResult(
                Whpackage.class,
                "SELECT * FROM WHPACKAGE WHERE DEF_FLG = ?", 
                Arrays.asList(new Object[] {
                    'Y'})
            );
            return whpackage;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);        
            return null;
        }
    }
    
    /**
     * Blank or empty carton text falls back to the DEF_FLG Y package; otherwise it looks up the
     * package with exactly that id. Returns null when nothing matches.
     */
    private Whpackage getCarton(String carton) {
        try {
            if (carton == null || "".equals(carton.trim())) {
                Whpackage whpackage = (Whpackage) EpbApplicationUtility.getSingleEntityBeanResult(
                    Whpackage.class,
                    "SELECT * FROM WHPACKAGE WHERE DEF_FLG = ?", 
                    Arrays.asList(new Object[] {
                        'Y'})
                );
                return whpackage;
            } else {
                Whpackage whpackage = (Whpackage) EpbApplicationUtility.getSingleEntityBeanResult(
                    Whpackage.class,
                    "SELECT * FROM WHPACKAGE WHERE WHPACKAGE_ID = ?", 
                    Arrays.asList(new Object[] {
                        carton})
                );
                return whpackage;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);     
            return null;
        }
    }
    
    /**
     * Proposes the next container id as DOC_ID-n, where n is one more than the largest numeric
     * suffix among this header's PKLLINE containers starting with DOC_ID-. With containers D1-1,
     * D1-3 and D1-X, D1-X is skipped and the field becomes D1-4; with none it becomes D1-1. A
     * missing DOC_ID or REC_KEY shows MSG_ID_8.
     */
    private void doGetIdButtonActionPerformed() {
        try {
            String docId = (String) this.parameterMap.get("DOC_ID");
            BigDecimal recKey = (BigDecimal) this.parameterMap.get("REC_KEY");
            
            if (recKey == null || docId == null || "".equals(docId.trim())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(), 
                        this.applicationHomeVariable.getHomeAppCode(), 
                        this.getClass().getSimpleName(), 
                        "MSG_ID_8", 
                        "Get container id failed.", 
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());            
                return;
            }
            
            // Fetches only the containers that begin with DOC_ID- for this header.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM PKLLINE WHERE MAS_REC_KEY = ? AND CONTAINER LIKE ? ORDER BY CONTAINER DESC",
                new Object[] {
                    recKey,
                    docId + "-%"
                },
                com.bririren.pst.entity.Pklline.class);
            
            Pklline pklline;
            String maxContainer;
            int maxNo = 0;
            int currNo;
            for (Object entity: entities) {
                pklline = (Pklline) entity;
                try {
                    maxContainer = pklline.getContainer();
                    // Strips the DOC_ID- prefix and parses the rest as a number, truncated by
                    // intValue, so 2.7 counts as 2. Text that does not parse is skipped.
                    currNo = new BigDecimal(maxContainer.replaceFirst(docId + "-", "")).intValue();
                    if (currNo > maxNo) {
                        maxNo = currNo;
                    }
                } catch (Throwable none) {
                    // Skip containers without a numeric suffix
                }
            }
            
            this.containerIdTextField.setText(docId + "-" + (maxNo + 1));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Resets the over receive flag.
     * @param srcAppCode
     */
    private void overReceiveControl(String srcAppCode) {
        canOverReceive = false;
    }    
        
    /**
     * After confirmation, copies each row's outstanding amount, STK_QTY - (PACKLIST_QTY +
     * DOC_QTY), into TRANS_QTY and ticks the rows where it is positive. Rows without STK_ID, or
     * with nothing outstanding, are left alone; a negative amount is copied but the row is not
     * ticked. STK 12, PACKLIST 4 and DOC 3 give TRANS_QTY 5.
     */
    private void doCopyQtyButtonActionPerformed() {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                this.applicationHomeVariable.getHomeCharset(), 
                this.getAppCode(), 
                this.getClass().getSimpleName(), 
                "MSG_ID_4", 
                "Do you want to copy outstanding qty to trans qty?", 
                null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation( 
                this, 
                epMsg.getMsg(), 
                epMsg.getMsgTitle(), 
                JOptionPane.YES_NO_OPTION);
            
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
            
            EpbTableModel epbTableModel = (EpbTableModel) this.transpklTable.getModel();
            Map<String, Object> columnToValueMapping;
            String pluId;
            BigDecimal stkQty, picklistQty, currDocQty, outstandingQty;
            // Quantities are cast directly from the row, so they must already be BigDecimal values
            // here.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                pluId = (String) columnToValueMapping.get("STK_ID");
                if (pluId != null) {
                    stkQty = columnToValueMapping.get("STK_QTY") == null ? ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                    picklistQty = columnToValueMapping.get("PACKLIST_QTY") == null ? ZERO : (BigDecimal) columnToValueMapping.get("PACKLIST_QTY");
                    currDocQty = columnToValueMapping.get("DOC_QTY") == null ? ZERO : (BigDecimal) columnToValueMapping.get("DOC_QTY");
                
                    if (stkQty == null || picklistQty == null || currDocQty == null || stkQty.compareTo(picklistQty.add(currDocQty)) == 0) {
                        continue;
                    }
                    outstandingQty = stkQty.subtract(picklistQty.add(currDocQty));
                    
                    columnToValueMapping.put("TRANS_QTY", outstandingQty.compareTo(ZERO) == 0 ? null : outstandingQty);
                    if (outstandingQty.compareTo(ZERO) > 0) {
                        columnToValueMapping.put("CHK_FLG", Boolean.TRUE);
                    }                             
                    epbTableModel.setRow(i, columnToValueMapping);
                }
            }
            
            this.transpklTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);                        
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            calculateTotals();
        }
    }
    public JTextField scanningTextField;
     /**
      * Handles one scan. It resolves the text to a PLU, picks a table row, adds 1 to its
      * TRANS_QTY, ticks it, updates DIFF_QTY and records the scan times. doNothing stays true only
      * for empty input. For any other scan, even one that is refused, the finally block sets the
      * field colour, plays the configured sound and recomputes the totals.
      */
     private void doScanningTextFieldActionPerformed() {
        boolean doNothing = true;
        boolean matchFound = false;

        try {
            String scanningPluId = scanningTextField.getText();
            if (scanningPluId == null || scanningPluId.length() == 0) {
                return;
            }
            doNothing=false;
            EpbTableModel epbTableModel = (EpbTableModel)transpklTable. getModel();
            // Resolves the scanned text through the PLU utility for the home org, location and
            // user. An unknown code, or one without a stock id, is reported as MSG_ID_14 through
            // setWizard, with a dialog as well only when ERRALERT is Y.
            PluBean pluBean = EpPluUtility.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), scanningPluId);
            if (pluBean == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_14", "Invalid Plu", null);
                EpbCommonSysUtility.setWizard(epMsg.getMsg() + "-->" + scanningPluId);
                 if("Y".equals(errAlertSysSetting)){
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return;
            } else if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_14", "Invalid Plu", null);
                EpbCommonSysUtility.setWizard(epMsg.getMsg() + "-->" + scanningPluId);
                 if("Y".equals(errAlertSysSetting)){
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return;
            }

            int rowModelIndex = -1;
            Map<String, Object> columnToValueMapping;
            //find the exactly same plu
            for (int i = 0; i < transpklTable.getRowCount(); i++) {
                columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                String pluId = (String) columnToValueMapping.get("PLU_ID");
                // First pass: takes the first row with the same PLU_ID whose TRANS_QTY differs
                // from its outstanding amount. A row already at its outstanding amount is passed
                // over, so later scans of the same PLU move on to its next line.
                if (pluId != null && pluId.equals(scanningPluId)) {
                    BigDecimal stkQty = (BigDecimal) columnToValueMapping.get("STK_QTY");
                    BigDecimal picklistQty = (columnToValueMapping.get("PACKLIST_QTY") == null) ? ZERO : new BigDecimal(columnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", ""));
                    BigDecimal currDocQty = (columnToValueMapping.get("DOC_QTY") == null) ? ZERO : (BigDecimal) columnToValueMapping.get("DOC_QTY");
                    BigDecimal receiveQuantity = (columnToValueMapping.get("TRANS_QTY") == null) ? ZERO : (BigDecimal) columnToValueMapping.get("TRANS_QTY");
                    if (stkQty == null || receiveQuantity == null || stkQty.subtract(picklistQty.add(currDocQty)).compareTo(receiveQuantity) != 0) {
                        rowModelIndex = i;
                        break;
                    }
                }
            }

            //if no exactly same plu, find the same stkid same stkattr plu
            if (rowModelIndex == -1) {
                for (int i = 0; i < transpklTable.getRowCount(); i++) {
                    columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    //check exist
                    String stkIdOnExtendedInvtrniline = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                    // Empty or null attributes on either side become *, so a blank attribute
                    // matches only another blank one.
                    String stkattr1OnExtendedPoline = columnToValueMapping.get("STKATTR1") == null || columnToValueMapping.get("STKATTR1").toString().equals("") ? "*" : (String) columnToValueMapping.get("STKATTR1");
                    String stkattr2OnExtendedPoline = columnToValueMapping.get("STKATTR2") == null || columnToValueMapping.get("STKATTR2").toString().equals("") ? "*" : (String) columnToValueMapping.get("STKATTR2");
                    String stkattr3OnExtendedPoline = columnToValueMapping.get("STKATTR3") == null || columnToValueMapping.get("STKATTR3").toString().equals("") ? "*" : (String) columnToValueMapping.get("STKATTR3");
                    String stkattr4OnExtendedPoline = columnToValueMapping.get("STKATTR4") == null || columnToValueMapping.get("STKATTR4").toString().equals("") ? "*" : (String) columnToValueMapping.get("STKATTR4");
                    String stkattr5OnExtendedPoline = columnToValueMapping.get("STKATTR5") == null || columnToValueMapping.get("STKATTR5").toString().equals("") ? "*" : (String) columnToValueMapping.get("STKATTR5");

                    String stkIdOnPlumasall = pluBean.getStkId() == null ? "" : pluBean.getStkId();
                    String stkattr1OnPlumasall = pluBean.getStkattr1() == null || pluBean.getStkattr1().equals("") ? "*" : pluBean.getStkattr1();
                    String stkattr2OnPlumasall = pluBean.getStkattr2() == null || pluBean.getStkattr2().equals("") ? "*" : pluBean.getStkattr2();
                    String stkattr3OnPlumasall = pluBean.getStkattr3() == null || pluBean.getStkattr3().equals("") ? "*" : pluBean.getStkattr3();
                    String stkattr4OnPlumasall = pluBean.getStkattr4() == null || pluBean.getStkattr4().equals("") ? "*" : pluBean.getStkattr4();
                    String stkattr5OnPlumasall = pluBean.getStkattr5() == null || pluBean.getStkattr5().equals("") ? "*" : pluBean.getStkattr5();

                    if (stkIdOnExtendedInvtrniline.equals(stkIdOnPlumasall) && stkattr1OnExtendedPoline.equals(stkattr1OnPlumasall) && stkattr2OnExtendedPoline.equals(stkattr2OnPlumasall)
                            && stkattr3OnExtendedPoline.equals(stkattr3OnPlumasall) && stkattr4OnExtendedPoline.equals(stkattr4OnPlumasall) && stkattr5OnExtendedPoline.equals(stkattr5OnPlumasall)) {
                        // Second pass: a matching row is remembered even when it is already full,
                        // and the loop continues looking for one with room. The result is the
                        // first matching row with room, or else the last matching row.
                        rowModelIndex = i;
                        BigDecimal stkQty = (BigDecimal) columnToValueMapping.get("STK_QTY");
                        BigDecimal picklistQty = (columnToValueMapping.get("PACKLIST_QTY") == null) ? ZERO : new BigDecimal(columnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", ""));
                        BigDecimal currDocQty = (columnToValueMapping.get("DOC_QTY") == null) ? ZERO : (BigDecimal) columnToValueMapping.get("DOC_QTY");
                        BigDecimal receiveQuantity = (columnToValueMapping.get("TRANS_QTY") == null) ? ZERO : (BigDecimal) columnToValueMapping.get("TRANS_QTY");
                        if (stkQty == null || receiveQuantity == null || stkQty.subtract(picklistQty.add(currDocQty)).compareTo(receiveQuantity) != 0) {
                            break;
                        }
                    }
                }
            }

            // No row matched: the MSG_ID_10 text followed by the code goes to setWizard.
            if (rowModelIndex == -1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_10", "No such item", null);
                    EpbCommonSysUtility.setWizard(epMsg.getMsg() + scanningPluId);
                     if("Y".equals(errAlertSysSetting)){
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    }
                return;
            }

            columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") == null) ? ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
            BigDecimal picklistQty = (columnToValueMapping.get("PACKLIST_QTY") == null) ? ZERO : new BigDecimal(columnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", ""));
            BigDecimal currDocQty = (columnToValueMapping.get("DOC_QTY") == null) ? ZERO : (BigDecimal) columnToValueMapping.get("DOC_QTY");
            BigDecimal originalReceiveQty = (columnToValueMapping.get("TRANS_QTY") == null) ? ZERO : (BigDecimal) columnToValueMapping.get("TRANS_QTY");
            // A row already at or above its outstanding amount only gets a MSG_ID_6 note here. The
            // over-receive check below decides whether the scan is refused.
            if (stkQty.subtract(picklistQty.add(currDocQty)).compareTo(originalReceiveQty) <= 0) {
                 //over-receive
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PklTransferDialog.class.getSimpleName(), "MSG_ID_6", "You are over-receiveing this item: ", null);
                        String pluId = (String) columnToValueMapping.get("PLU_ID");
                        EpbCommonSysUtility.setWizard(epMsg.getMsg() + pluId);
            }
            // Each scan adds exactly one unit. STK 10, PACKLIST 4, DOC 2 and TRANS 3 give a new
            // quantity of 4 and DIFF 10 - (4 + 2 + 4) = 0. A further scan would give 5, which is
            // above 4, and is refused while canOverReceive is false.
            BigDecimal receiveQuantity = originalReceiveQty.add(BigDecimal.ONE);
            BigDecimal diffQty = stkQty.subtract(picklistQty.add(currDocQty).add(receiveQuantity));
            //check over received
            if (!canOverReceive && receiveQuantity.compareTo(stkQty.subtract(picklistQty.add(currDocQty))) > 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_9",
                        "Over received qty! -> " + receiveQuantity + ">" + stkQty.subtract(picklistQty.add(currDocQty)), null);
                EpbCommonSysUtility.setWizard(epMsg.getMsg());
                 if("Y".equals(errAlertSysSetting)){
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return;
            }
            matchFound = true;
            // Values are written through setValueAt by model column index, and any column that is
            // not found is skipped.
            int transQtyColumnModelIndex = getColumnModelIndex(epbTableModel, "TRANS_QTY");
            int chkFlgColumnModelIndex = getColumnModelIndex(epbTableModel, "CHK_FLG");
            int diffQtyColumnModelIndex=getColumnModelIndex(epbTableModel, "DIFF_QTY");

            if (transQtyColumnModelIndex >= 0) {
                epbTableModel.setValueAt(receiveQuantity, rowModelIndex, transQtyColumnModelIndex);
            }            
            //auto calc diff qty
            if (diffQtyColumnModelIndex >= 0) {
                epbTableModel.setValueAt(diffQty, rowModelIndex, diffQtyColumnModelIndex);
            }
             if (chkFlgColumnModelIndex >= 0) {
                epbTableModel.setValueAt(true, rowModelIndex, chkFlgColumnModelIndex);
            }

            // Clears the field for the next scan and scrolls to the updated cell. The first
            // successful scan since the last transfer sets scanStartTime, and each successful scan
            // sets scanEndTime.
            scanningTextField.setText(null);
            EpbCommonSysUtility.tableScrollToSelectedField(transpklTable, rowModelIndex, transQtyColumnModelIndex);
            Date currDate = new Date();
            if (scanStartTime == null) {
                scanStartTime = currDate;
            }
            scanEndTime = currDate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Selects whatever text remains so the next scan replaces it. After an early return on
            // an error the scanned text stays in the field, selected.
            scanningTextField.setSelectionStart(0);
            scanningTextField.setSelectionEnd(scanningTextField.getText() == null ? 0 : scanningTextField.getText().length());
               if (doNothing) {
            return;
            }
             // matchFound is true only when a unit was added, so refused or unmatched scans turn
             // the field red.
             doAlert(matchFound);
             calculateTotals();
        }
    }

    /**
     * Searches the model column names, trimmed and uppercased, for the target; returns -1 when it
     * is absent. The target must therefore be given in upper case.
     */
    private int getColumnModelIndex(EpbTableModel epbTableModel, String targetColumnName) {
        try {
            for (int i = 0; i < epbTableModel.getColumnCount(); i++) {
                String columnName = epbTableModel.getColumnName(i);
                String smoothedColumnName = (columnName == null ? "" : columnName.trim().toUpperCase());
                if (targetColumnName.equals(smoothedColumnName)) {
                    return i;
                }
            }
            return -1;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return -1;
        }
    }

    /**
     * Colours the scan field green for a match and red otherwise. Then, only when ERRSOUNDOK is
     * set and is not N, it plays NORSOUND or ERRSOUND from the sound folder under the launch path.
     * A missing setting, path, folder, file or audio line ends the method without a sound.
     * Playback streams the file in 512-byte chunks on the calling thread and drains before
     * closing, so the call returns only after the sound ends.
     */
    private void doAlert(boolean matchFound) {

        String errSoundDok = EpbCommonQueryUtility.getSetting("ERRSOUNDOK");
        String errSound = EpbCommonQueryUtility.getSetting("ERRSOUND");
        String norSound = EpbCommonQueryUtility.getSetting("NORSOUND");

        if (matchFound) {
            scanningTextField.setBackground(Color.GREEN);
        } else {
            scanningTextField.setBackground(Color.RED);
        }
        
        if (errSoundDok == null || "N".equals(errSoundDok)) {
            return;
        }
        File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
        if (applicationLaunchPath == null) {
            return;
        }
        String soundFileName = (matchFound ? norSound : errSound);
        if (soundFileName == null) {
            return;
        }
        File soundFolder = new File(applicationLaunchPath, "sound");
        if (soundFolder == null || !(soundFolder.exists())) {
            return;
        }
        File soundFile = new File(soundFolder, soundFileName);
        if (soundFile == null || !(soundFile.exists())) {
            return;
        }
        SourceDataLine auline = null;
        AudioInputStream audioInputStream = null;
        try {
            audioInputStream = AudioSystem.getAudioInputStream(soundFile);
        } catch (Exception e1) {
            e1.printStackTrace();
            return;
        }
        AudioFormat format = (AudioFormat) (audioInputStream.getFormat());
        DataLine.Info info = new DataLine.Info(SourceDataLine.class, format);

        try {
            auline = (SourceDataLine) (AudioSystem.getLine(info));
            auline.open(format);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        auline.start();
        int nBytesRead = 0;

        byte[] abData = new byte[512];
        try {
            // read returns -1 at the end of the stream; only non-negative counts are written to
            // the line.
            while (nBytesRead != -1) {
                nBytesRead = audioInputStream.read(abData, 0, abData.length);
                if (nBytesRead >= 0) {
                    auline.write(abData, 0, nBytesRead);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            // drain waits until buffered audio has played; only then is the line closed.
            auline.drain();
            auline.close();
        }
    }

    
    /**
     * Empties the table model; used on startup and on exit.
     */
    private void cleanup() {
        try {
            ((EpbTableModel) transpklTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Passes a finished edit to columnUpdated only when the value changed, compared with equals,
     * with null against non-null counting as a change. The editor's view row is converted to a
     * model index first, so a sorted table updates the right row.
     */
    private final class TableCellEditorListener
            implements CellEditorListener {

        public void editingStopped(ChangeEvent changeEvent) {
            try {
                EpbCellEditor epbCellEditor = (EpbCellEditor) changeEvent.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();

                int modelIndex = epbTableModel.getTable().convertRowIndexToModel(row);
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);

                if ((originalValue == null && editedValue != null) || (originalValue != null && editedValue == null) || (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
                    columnUpdated(modelIndex, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        public void editingCanceled(ChangeEvent changeEvent) {
        }
    }

    /**
     * Reacts to CHK_FLG and TRANS_QTY changes on a model row. Ticking a row whose TRANS_QTY is
     * zero fills it with the outstanding amount, STK_QTY - (PACKLIST_QTY + DOC_QTY), or null when
     * that is zero, and sets DIFF_QTY to 0. A TRANS_QTY change recomputes DIFF_QTY and ticks the
     * row when the quantity is positive. Totals are recalculated in both cases.
     */
    private void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
        
        if ("CHK_FLG".equals(columnName)) {
            Boolean chkFlg = (currentColumnToValueMapping.get("CHK_FLG") == null ? false : (Boolean) currentColumnToValueMapping.get("CHK_FLG"));
            BigDecimal transQty = (currentColumnToValueMapping.get("TRANS_QTY") == null ? ZERO : new BigDecimal(currentColumnToValueMapping.get("TRANS_QTY").toString().replaceAll(",", "")));
            
            // Unticking, or ticking a row that already has a quantity, keeps TRANS_QTY. STK 8,
            // PACKLIST 2 and DOC 1, ticked with no quantity, get TRANS_QTY 5.
            if (chkFlg && transQty.compareTo(ZERO) == 0) {
                
                BigDecimal stkQty = (currentColumnToValueMapping.get("STK_QTY") == null ? ZERO : (BigDecimal) currentColumnToValueMapping.get("STK_QTY"));
                BigDecimal picklistQty = (currentColumnToValueMapping.get("PACKLIST_QTY") == null ? ZERO : new BigDecimal(currentColumnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", "")));
                BigDecimal currDocQty = (currentColumnToValueMapping.get("DOC_QTY") == null ? ZERO : (BigDecimal) currentColumnToValueMapping.get("DOC_QTY"));
                
                BigDecimal outstandingQty = stkQty.subtract(picklistQty.add(currDocQty));
                
                currentColumnToValueMapping.put("DIFF_QTY", ZERO);
                currentColumnToValueMapping.put("TRANS_QTY", (outstandingQty.compareTo(ZERO) == 0 ? null : outstandingQty));
                epbTableModel.setRow(row, currentColumnToValueMapping);
            }
            calculateTotals();
        } else if ("TRANS_QTY".equals(columnName)) {
            
            
            BigDecimal transQty = (currentColumnToValueMapping.get("TRANS_QTY") == null ? ZERO : new BigDecimal(currentColumnToValueMapping.get("TRANS_QTY").toString().replaceAll(",", "")));
            BigDecimal stkQty = (currentColumnToValueMapping.get("STK_QTY") == null ? ZERO : (BigDecimal) currentColumnToValueMapping.get("STK_QTY"));
            BigDecimal picklistQty = (currentColumnToValueMapping.get("PACKLIST_QTY") == null ? ZERO : new BigDecimal(currentColumnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", "")));
            BigDecimal currDocQty = (currentColumnToValueMapping.get("DOC_QTY") == null ? ZERO : (BigDecimal) currentColumnToValueMapping.get("DOC_QTY"));
            // The new DIFF_QTY is put in the row map; setRow is called only when TRANS_QTY is
            // positive.
            currentColumnToValueMapping.put("DIFF_QTY", stkQty.subtract(transQty.add(picklistQty).add(currDocQty)));
            
            if(transQty.compareTo(ZERO)>0){
                currentColumnToValueMapping.put("CHK_FLG", true);
                epbTableModel.setRow(row, currentColumnToValueMapping);
            }
            calculateTotals();
        }
    }

    

    /**
     * Colours the TRANS_QTY cell of unselected rows that have a non-zero quantity. It is green
     * when the quantity is within the outstanding amount, STK_QTY - (PACKLIST_QTY + DOC_QTY), and
     * red when it exceeds it. Other columns, column 0 and selected rows keep the base rendering.
     * Example: outstanding 5 with TRANS_QTY 6 shows red.
     */
    private final class PklTableCellRenderer extends EpbTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                if(column==0) return defaultComponent;
                if (isSelected) {
                    return defaultComponent;
                }
                if (!(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                int modelIndexColumn = table.convertColumnIndexToModel(column);
                String columnName = PklTransferDialog.this.getColumnName(epbTableModel, modelIndexColumn);
                if (columnName == null) {
                    return defaultComponent;
                }
                if(!columnName.equals("TRANS_QTY")) return defaultComponent;
                
                BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") == null ? ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")));
                BigDecimal picklistQty = (columnToValueMapping.get("PACKLIST_QTY") == null ? ZERO : new BigDecimal(columnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", "")));
                BigDecimal currDocQty = (columnToValueMapping.get("DOC_QTY") == null ? ZERO : (BigDecimal) columnToValueMapping.get("DOC_QTY"));
                
                BigDecimal canTransferQty = stkQty.subtract(picklistQty.add(currDocQty));
                BigDecimal transQty = (columnToValueMapping.get("TRANS_QTY") == null ? ZERO : (BigDecimal) columnToValueMapping.get("TRANS_QTY"));
                BigDecimal diffQty = canTransferQty.subtract(transQty);
                
                // A zero or null TRANS_QTY keeps the default look.
                if(transQty.compareTo(ZERO)==0) return defaultComponent;
                JLabel defaultLabel = (JLabel) defaultComponent;
                JLabel targetLabel = null;
                // Returns one shared label, copied from the default label's text, colours, border,
                // font and alignment. Sharing it works because Swing paints a renderer component
                // before asking for the next one.
                if (diffQty.compareTo(ZERO) >= 0) {
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorGreen);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    targetLabel = coloredLabel;
                    return targetLabel;
                }
                else if (diffQty.compareTo(ZERO) < 0) {
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorRed);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                     targetLabel = coloredLabel;
                     return targetLabel;

                }
                
                return defaultComponent;

            } catch (Throwable throwable) {
                System.out.println("----throwable:" + throwable.getMessage());
                return defaultComponent;
            }
        }
        
        /**
         * Made opaque in the constructor so its background colour is painted.
         */
        private final JLabel coloredLabel = new JLabel();
        private final Color colorRed = Color.RED;
        private final Color colorGreen = Color.GREEN;

        public PklTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
           
        }
    }
    /**
     * Returns the model column name trimmed and uppercased, or null for -1, an index out of range,
     * or any error.
     */
    private String getColumnName(EpbTableModel epbTableModel, int indexColumn) {
        try {
            if (indexColumn == -1 || indexColumn >= epbTableModel.getColumnCount()) {
                return null;
            }
            String columnName = epbTableModel.getColumnName(indexColumn);
            String smoothedColumnName = (columnName == null ? "" : columnName.trim().toUpperCase());
            return smoothedColumnName;
        } catch (Throwable throwable) {
            return null;
        }
    }
  
    
    
    /**
     * Wraps the previous Object renderer. Column 0 gets a yellow background on rows whose
     * TRN_LINE_REC_KEY is already on the header (docSrcLineRecKeys) or was transferred in this
     * session (lineRecKeyMappingContainer). Both lookups rely on BigDecimal equals, which compares
     * scale as well as value.
     */
    private final class CustomTableCellRenderer implements TableCellRenderer {

        private final TableCellRenderer delegate;

        

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                Component defaultComponent = delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                if(column!=0) return defaultComponent;
                
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int modelIndex = table.convertRowIndexToModel(row);
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                BigDecimal trnLineRecKey = (columnToValueMapping.get("TRN_LINE_REC_KEY") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("TRN_LINE_REC_KEY") : null);
                if (trnLineRecKey == null) {
                    return defaultComponent;
                }
                // A row is highlighted when either source of keys contains it.
                if (!lineRecKeyMappingContainer.containsKey(trnLineRecKey) && !docSrcLineRecKeys.contains(trnLineRecKey)) {
                    return defaultComponent;
                }
                JLabel label = (JLabel)defaultComponent;
                label.setBackground(Color.YELLOW);
                return label;

            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }

        private CustomTableCellRenderer(TableCellRenderer delegate) {
            this.delegate = delegate;
        }
    }

    /**
     * Number field used to edit TRANS_QTY. On top of the base validation it rejects text that does
     * not parse and negative values. While canOverReceive is false it also rejects values above
     * the editing row's outstanding amount, showing MSG_ID_9. With STK 10, PACKLIST 4 and DOC 0, 6
     * is accepted and 7 is refused.
     */
    private final class AssignedQtyEditor extends NumberTextField {

       

        @Override
        public boolean selfValidate() {
            try {
                boolean defaultResult = super.selfValidate();
                if (!defaultResult) {
                    return false;
                }
                String text = getText();
                BigDecimal assignedQty;
                try {
                    assignedQty = new BigDecimal(text.trim());
                } catch (Throwable throwable) {
                    return false;
                }
                if (ZERO.compareTo(assignedQty) > 0) return false;
                // The editing row comes from the table and is converted to a model index, because
                // the view may be sorted.
                int editingRowViewIndex = PklTransferDialog.this.transpklTable.getEditingRow();
                int editingRowModelIndex = PklTransferDialog.this.transpklTable.convertRowIndexToModel(editingRowViewIndex);
                EpbTableModel storesTableModel = (EpbTableModel) PklTransferDialog.this.transpklTable.getModel();
                Map<String, Object> storesTableRow = storesTableModel.getColumnToValueMapping(editingRowModelIndex);
                if(assignedQty.compareTo(ZERO)<0) return(false);
                
                 if (PklTransferDialog.this.canOverReceive) {
                    return true;
                }
                BigDecimal stkQty = (storesTableRow.get("STK_QTY") == null ? ZERO : new BigDecimal(storesTableRow.get("STK_QTY").toString().replaceAll(",", "")));
                BigDecimal picklistQty = (storesTableRow.get("PACKLIST_QTY") == null ? ZERO : new BigDecimal(storesTableRow.get("PACKLIST_QTY").toString().replaceAll(",", "")));
                BigDecimal currDocQty = (storesTableRow.get("DOC_QTY") == null ? ZERO : (BigDecimal) storesTableRow.get("DOC_QTY"));
                if((stkQty.subtract(picklistQty.add(currDocQty))).compareTo(assignedQty) < 0){
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(PklTransferDialog.this.applicationHomeVariable.getHomeCharset(), PklTransferDialog.this.getAppCode(), getClass().getSimpleName(), "MSG_ID_9", "Over received qty! -> "+assignedQty+">"+stkQty.subtract(picklistQty.add(currDocQty)), null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                }

                return true;

            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return false;
            }
        }
    }

    /**
     * Modal dialog over the shell frame. The order matters: preInit fills the home variable and
     * the parameters are copied before initComponents and postInit read them.
     */
    public PklTransferDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        parameterMap.putAll(parameters);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * True unless a transfer from this dialog was pushed successfully.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    private Object headerEntityInstance;
    private static final String GRAM = "g";
    private static final String TON = "Ton";
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final String HYPHEN = "-";
    private static final String OK = "OK";

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JPanel buttonPanel;
    public JLabel containerIdLabel;
    public JButton copyQtyButton;
    public JPanel criteriaPanel;
    public JLabel custIdLabel;
    public JTextField custNameTextField;
    public JLabel dateFromLabel;
    public JLabel dateToLabel;
    public JLabel deptIdLabel;
    public JTextField deptNameTextField;
    public JLabel diffQtyLabel;
    public JLabel docIdFromLabel;
    public JLabel docIdToLabel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel5;
    public JLabel dualLabel6;
    public JButton exitButton;
    public JButton getIdButton;
    public JTextField locNameTextField;
    public JLabel locationLabel;
    public JPanel mainPanel;
    public JLabel projIdLabel;
    public JTextField projNameTextField;
    public JButton queryButton;
    public JLabel scanningLabel;
    public JLabel sourceLabel;
    public JLabel statusFlgLabel;
    public JLabel stkIdFromLabel;
    public JLabel stkIdToLabel;
    public JLabel storeIdLabel;
    public JTextField storeNameTextField;
    public JPanel tablePanel;
    public JLabel totalQtyLabel;
    public JLabel totalTransQtyLabel;
    public JButton transferButton;
    public JScrollPane transpklScrollPane;

    /**
     * Builds the GUI-builder layout: the criteria panel, the table panel with totals, the button
     * panel and the collapsed scanning pane. It binds id fields to their name fields and points
     * each control's listener at a handler that calls the matching do method.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        bindingGroup = new BindingGroup();

        mainPanel = new javax.swing.JPanel();
        criteriaPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        docIdFromLabel = new javax.swing.JLabel();
        docIdFromTextField = new javax.swing.JTextField();
        docIdFromButton = new javax.swing.JButton();
        docIdToLabel = new javax.swing.JLabel();
        docIdToTextField = new javax.swing.JTextField();
        docIdToButton = new javax.swing.JButton();
        dateFromLabel = new javax.swing.JLabel();
        dateFromDatePicker = new JXDatePicker();
        dateToLabel = new javax.swing.JLabel();
        dateToDatePicker = new JXDatePicker();
        stkIdFromLabel = new javax.swing.JLabel();
        stkIdFromTextField = new javax.swing.JTextField();
        stkIdToLabel = new javax.swing.JLabel();
        stkIdToTextField = new javax.swing.JTextField();
        statusFlgLabel = new javax.swing.JLabel();
        statusConstantComboBox = new GeneralSystemConstantComboBox();
        locationLabel = new javax.swing.JLabel();
        sourceLabel = new javax.swing.JLabel();
        sourceComboBox = new javax.swing.JComboBox();
        deptIdLabel = new javax.swing.JLabel();
        projIdLabel = new javax.swing.JLabel();
        deptIdTextField = new javax.swing.JTextField();
        deptNameTextField = new javax.swing.JTextField();
        deptIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        projIdTextField = new javax.swing.JTextField();
        projNameTextField = new javax.swing.JTextField();
        projIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        storeIdLabel = new javax.swing.JLabel();
        storeIdTextField = new javax.swing.JTextField();
        storeNameTextField = new javax.swing.JTextField();
        storeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dualLabel2 = new javax.swing.JLabel();
        locIdTextField = new javax.swing.JTextField();
        locNameTextField = new javax.swing.JTextField();
        locIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        queryButton = new javax.swing.JButton();
        custIdLabel = new javax.swing.JLabel();
        custIdTextField = new javax.swing.JTextField();
        custNameTextField = new javax.swing.JTextField();
        custIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        docId2ComboBox = new javax.swing.JComboBox();
        docIdComboBox = new javax.swing.JComboBox();
        tablePanel = new javax.swing.JPanel();
        transpklEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        transpklScrollPane = new javax.swing.JScrollPane();
        transpklTable = new javax.swing.JTable();
        totalTransQtyLabel = new javax.swing.JLabel();
        totalTransQtyTextField = new javax.swing.JTextField();
        totalQtyLabel = new javax.swing.JLabel();
        totalQtyTextField = new javax.swing.JTextField();
        diffQtyLabel = new javax.swing.JLabel();
        diffQtyTextField = new javax.swing.JTextField();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        transferButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();
        selectionCheckBox = new javax.swing.JCheckBox();
        copyQtyButton = new javax.swing.JButton();
        taskPaneContainer = new org.jdesktop.swingx.JXTaskPaneContainer();
        scanningTaskPane = new org.jdesktop.swingx.JXTaskPane();
        scanningPanel = new javax.swing.JPanel();
        dualLabel5 = new javax.swing.JLabel();
        containerIdLabel = new javax.swing.JLabel();
        containerIdTextField = new javax.swing.JTextField();
        getIdButton = new javax.swing.JButton();
        dualLabel6 = new javax.swing.JLabel();
        scanningTextField = new javax.swing.JTextField();
        scanningLabel = new javax.swing.JLabel();
        cartonLabel = new javax.swing.JLabel();
        cartonTextField = new javax.swing.JTextField();
        cartonLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cartonNameTextField = new javax.swing.JTextField();

        // Closing the window goes through formWindowClosing, which runs the same exit path as the
        // Exit button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        criteriaPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        criteriaPanel.setName("criteriaPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        docIdFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdFromLabel.setText("Doc Id From:");
        docIdFromLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdFromLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdFromLabel.setName("docIdFromLabel"); // NOI18N
        docIdFromLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdFromTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdFromTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdFromTextField.setName("docIdFromTextField"); // NOI18N
        docIdFromTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docIdFromButton.setFont(new java.awt.Font("Arial", 1, 12));
        docIdFromButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/edit-find.png"))); // NOI18N
        docIdFromButton.setToolTipText("Query");
        docIdFromButton.setMaximumSize(new java.awt.Dimension(23, 23));
        docIdFromButton.setMinimumSize(new java.awt.Dimension(23, 23));
        docIdFromButton.setName("docIdFromButton"); // NOI18N
        docIdFromButton.setPreferredSize(new java.awt.Dimension(23, 23));
        docIdFromButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                docIdFromButtonActionPerformed(evt);
            }
        });

        docIdToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        docIdToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdToLabel.setText("Doc Id To:");
        docIdToLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdToLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdToLabel.setName("docIdToLabel"); // NOI18N
        docIdToLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        docIdToTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdToTextField.setName("docIdToTextField"); // NOI18N
        docIdToTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        docIdToButton.setFont(new java.awt.Font("Arial", 1, 12));
        docIdToButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/edit-find.png"))); // NOI18N
        docIdToButton.setToolTipText("Quick View");
        docIdToButton.setMaximumSize(new java.awt.Dimension(23, 23));
        docIdToButton.setMinimumSize(new java.awt.Dimension(23, 23));
        docIdToButton.setName("docIdToButton"); // NOI18N
        docIdToButton.setPreferredSize(new java.awt.Dimension(23, 23));
        docIdToButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                docIdToButtonActionPerformed(evt);
            }
        });

        dateFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateFromDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        dateToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateToDatePicker.setFont(new java.awt.Font("SansSerif", 0, 12));
        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        stkIdFromLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdFromLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdFromLabel.setText("Stk Id From:");
        stkIdFromLabel.setName("dateFromLabel"); // NOI18N

        stkIdFromTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdFromTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkIdFromTextField.setName("docIdFromTextField"); // NOI18N
        stkIdFromTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkIdToLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdToLabel.setText("Stk Id To:");
        stkIdToLabel.setName("dateFromLabel"); // NOI18N

        stkIdToTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdToTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkIdToTextField.setName("docIdToTextField"); // NOI18N
        stkIdToTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        statusFlgLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N

        statusConstantComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        statusConstantComboBox.setSpecifiedColName("STATUS_FLG");
        statusConstantComboBox.setSpecifiedTableName("ENQDOC");

        locationLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        locationLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        locationLabel.setText("Location:");
        locationLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        locationLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        locationLabel.setName("docId2Label"); // NOI18N
        locationLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sourceLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        sourceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        sourceLabel.setText("Source:");
        sourceLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        sourceLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        sourceLabel.setName("docId2Label"); // NOI18N
        sourceLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        sourceComboBox.setFont(new java.awt.Font("SansSerif", 0, 12));
        sourceComboBox.setPreferredSize(new java.awt.Dimension(29, 23));

        deptIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        deptIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setName("dateFromLabel"); // NOI18N

        projIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        projIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setName("dateToLabel"); // NOI18N

        deptIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptIdTextField.setName("deptIdTextField"); // NOI18N

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        deptNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        deptNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Read-only binding: the department id typed in the field is looked up as an EpDept name
        // within the home org and shown in the name field.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, deptIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), deptNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                    applicationHomeVariable.getHomeOrgId()
                });
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        projIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        projNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        projNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        projNameTextField.setName("projNameTextField"); // NOI18N
        projNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Project id to project name, through the factory converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, projIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), projNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        storeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdLabel.setName("dateToLabel"); // NOI18N

        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        storeIdTextField.setName("projIdTextField"); // NOI18N
        storeIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        storeNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        storeNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        storeNameTextField.setName("projNameTextField"); // NOI18N
        storeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        // Store id to store name, through the factory converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storemas_Name));
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        storeIdLovButton.setSpecifiedLovId("STOREMAS");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        locIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        locIdTextField.setName("deptIdTextField"); // NOI18N

        locNameTextField.setEditable(false);
        locNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        locNameTextField.setName("deptIdTextField"); // NOI18N

        // Location id to location name; unlike the other id bindings this one is READ_WRITE.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, locIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), locNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.EpLoc_Name));
        bindingGroup.addBinding(binding);

        locIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        locIdLovButton.setSpecifiedLovId("LOC");
        locIdLovButton.setTextFieldForValueAtPosition1(locIdTextField);

        queryButton.setFont(new java.awt.Font("Arial", 1, 12));
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        custIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        custIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        custIdLabel.setText("Cust Id:");
        custIdLabel.setName("dateFromLabel"); // NOI18N

        custIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custIdTextField.setName("deptIdTextField"); // NOI18N

        custNameTextField.setEditable(false);
        custNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        custNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        custNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        custNameTextField.setName("deptNameTextField"); // NOI18N
        custNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, custIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), custNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Customer id to customer name, restricted to the home org like the department binding.
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name") {

            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {
                    applicationHomeVariable.getHomeOrgId()
                });
            }
        });
        bindingGroup.addBinding(binding);

        custIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
        custIdLovButton.setSpecifiedLovId("CUSTOMER");
        custIdLovButton.setTextFieldForValueAtPosition1(custIdTextField);

        // docId2ComboBox starts at <= and docIdComboBox at =. getSql inserts the chosen operator
        // into the SQL as it is.
        docId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "<=", "=", ">=" }));
        docId2ComboBox.setName("docId2ComboBox"); // NOI18N

        docIdComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "=", ">=", "<=", "LIKE" }));
        docIdComboBox.setName("docIdComboBox"); // NOI18N

        GroupLayout criteriaPanelLayout = new GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaPanelLayout);
        criteriaPanelLayout.setHorizontalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 583, Short.MAX_VALUE)
                .addGap(233, 233, 233))
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(locationLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(locNameTextField, GroupLayout.DEFAULT_SIZE, 128, Short.MAX_VALUE))
                            .addComponent(statusConstantComboBox, GroupLayout.DEFAULT_SIZE, 198, Short.MAX_VALUE)
                            .addGroup(GroupLayout.Alignment.TRAILING, criteriaPanelLayout.createSequentialGroup()
                                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(docIdToTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)
                                    .addComponent(docIdFromTextField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 136, Short.MAX_VALUE)))))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(sourceLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sourceComboBox, 0, 198, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdToButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addComponent(docIdFromButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(custNameTextField, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.LEADING, criteriaPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(projNameTextField, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)
                            .addComponent(storeNameTextField, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)
                            .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, 219, Short.MAX_VALUE)))
                    .addGroup(GroupLayout.Alignment.LEADING, criteriaPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(stkIdFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(stkIdToTextField, GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE)
                            .addComponent(stkIdFromTextField, GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE))))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(custIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        criteriaPanelLayout.setVerticalGroup(
            criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdFromTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdFromTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(docIdToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdToButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(locationLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                                .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                            .addComponent(locNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(sourceLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(sourceComboBox, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(projIdLovButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(docIdFromButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(custIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(custIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addGap(29, 29, 29)
                .addGroup(criteriaPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkIdToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
            )
        );

        tablePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        tablePanel.setName("upperPanel"); // NOI18N
        tablePanel.setPreferredSize(new java.awt.Dimension(700, 258));

        // Empty placeholder model; postInit replaces it with an EpbTableModel.
        transpklTable.setModel(new DefaultTableModel(
            new Object [][] {},
            new String [] {

            }));

            transpklScrollPane.setViewportView(transpklTable);

            totalTransQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalTransQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalTransQtyLabel.setText("Total Trans Qty:");
            totalTransQtyLabel.setToolTipText("Total Trans Qty");

            // The total fields are read-only; only calculateTotals writes them.
            totalTransQtyTextField.setEditable(false);
            totalTransQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalTransQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalTransQtyTextField.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true));

            totalQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            totalQtyLabel.setText("Total Qty:");
            totalQtyLabel.setToolTipText("Total Qty");

            totalQtyTextField.setEditable(false);
            totalQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
            totalQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            totalQtyTextField.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true));

            diffQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            diffQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            diffQtyLabel.setText("Diff Qty:");
            diffQtyLabel.setToolTipText("Diff Qty");

            diffQtyTextField.setEditable(false);
            diffQtyTextField.setBackground(new java.awt.Color(255, 255, 0));
            diffQtyTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            diffQtyTextField.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true));

            GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
            tablePanel.setLayout(tablePanelLayout);
            tablePanelLayout.setHorizontalGroup(
                tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(transpklEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE)
                .addComponent(transpklScrollPane, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE)
                .addGroup(tablePanelLayout.createSequentialGroup()
                    .addContainerGap(246, Short.MAX_VALUE)
                    .addComponent(totalTransQtyLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(totalTransQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(totalQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(totalQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(diffQtyLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(diffQtyTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
            );
            tablePanelLayout.setVerticalGroup(
                tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(tablePanelLayout.createSequentialGroup()
                    .addComponent(transpklEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(transpklScrollPane)
                    .addGap(2, 2, 2)
                    .addGroup(tablePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(totalTransQtyLabel)
                        .addComponent(totalTransQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalQtyLabel)
                        .addComponent(totalQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(diffQtyLabel)
                        .addComponent(diffQtyTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(4, 4, 4))
            );

            buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
            buttonPanel.setName("upperPanel"); // NOI18N

            dualLabel3.setName("dualLabel1"); // NOI18N

            transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
            transferButton.setText("Transfer");
            transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
            transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
            transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
            transferButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    transferButtonActionPerformed(evt);
                }
            });

            exitButton.setFont(new java.awt.Font("SansSerif", 1, 12));
            exitButton.setText("Exit");
            exitButton.setMaximumSize(new java.awt.Dimension(80, 23));
            exitButton.setMinimumSize(new java.awt.Dimension(80, 23));
            exitButton.setPreferredSize(new java.awt.Dimension(80, 23));
            exitButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    exitButtonActionPerformed(evt);
                }
            });

            dualLabel4.setName("dualLabel2"); // NOI18N

            selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12));
            selectionCheckBox.setText("Select All");
            selectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
            selectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
            selectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
            selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    selectionCheckBoxActionPerformed(evt);
                }
            });

            copyQtyButton.setFont(new java.awt.Font("SansSerif", 1, 12));
            copyQtyButton.setText("Copy");
            copyQtyButton.setToolTipText("Copy Qty");
            copyQtyButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    copyQtyButtonActionPerformed(evt);
                }
            });

            GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
            buttonPanel.setLayout(buttonPanelLayout);
            buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE)
                .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 436, Short.MAX_VALUE)
                    .addComponent(copyQtyButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
            );
            buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(buttonPanelLayout.createSequentialGroup()
                    .addComponent(dualLabel3)
                    .addGap(4, 4, 4)
                    .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(copyQtyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(5, 5, 5)
                    .addComponent(dualLabel4))
            );

            taskPaneContainer.setBorder(javax.swing.BorderFactory.createEtchedBorder());

            scanningTaskPane.setTitle("Line Container");
            // Starts collapsed; running a query expands it.
            scanningTaskPane.setCollapsed(true);
            taskPaneContainer.add(scanningTaskPane);

            scanningPanel.setPreferredSize(new java.awt.Dimension(300, 32));

            containerIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            containerIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            containerIdLabel.setText("Container Id:");
            containerIdLabel.setPreferredSize(new java.awt.Dimension(100, 23));

            containerIdTextField.setBackground(new java.awt.Color(255, 255, 0));
            containerIdTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            containerIdTextField.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 2, true));
            containerIdTextField.setPreferredSize(new java.awt.Dimension(120, 23));

            getIdButton.setFont(new java.awt.Font("SansSerif", 1, 12));
            getIdButton.setMaximumSize(new java.awt.Dimension(90, 23));
            getIdButton.setMinimumSize(new java.awt.Dimension(90, 23));
            getIdButton.setPreferredSize(new java.awt.Dimension(90, 23));
            getIdButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    getIdButtonActionPerformed(evt);
                }
            });

            // Enter in this field runs the scan handler, and doAlert later sets its background to
            // show the result.
            scanningTextField.setBackground(new java.awt.Color(51, 255, 0));
            scanningTextField.setFont(new java.awt.Font("SansSerif", 1, 12));
            scanningTextField.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    scanningTextFieldActionPerformed(evt);
                }
            });

            scanningLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            scanningLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            scanningLabel.setText("Scanning:");

            cartonLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
            cartonLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
            cartonLabel.setText("Carton:");
            cartonLabel.setMaximumSize(new java.awt.Dimension(120, 23));
            cartonLabel.setMinimumSize(new java.awt.Dimension(120, 23));
            cartonLabel.setName("cartonLabel"); // NOI18N
            cartonLabel.setPreferredSize(new java.awt.Dimension(120, 23));

            // Carton controls, which customizeUI hides unless TRNCARTON is Y.
            cartonTextField.setBackground(new java.awt.Color(255, 255, 0));
            cartonTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            cartonTextField.setName("cartonTextField"); // NOI18N

            cartonLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pkln/ui/resources/zoom.png"))); // NOI18N
            cartonLovButton.setSpecifiedLovId("WHPACKAGE");
            cartonLovButton.setTextFieldForValueAtPosition1(cartonTextField);

            cartonNameTextField.setBackground(new java.awt.Color(255, 255, 0));
            cartonNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
            cartonNameTextField.setName("cartonTextField"); // NOI18N

            // Carton id to package name, through the factory converter.
            binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cartonTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cartonNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
            binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Whpackage_Name));
            bindingGroup.addBinding(binding);

            GroupLayout scanningPanelLayout = new GroupLayout(scanningPanel);
            scanningPanel.setLayout(scanningPanelLayout);
            scanningPanelLayout.setHorizontalGroup(
                scanningPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dualLabel5, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE)
                .addGroup(scanningPanelLayout.createSequentialGroup()
                    .addComponent(cartonLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(cartonTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(cartonNameTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(cartonLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(containerIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(containerIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(getIdButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
                .addComponent(dualLabel6, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE)
            );
            scanningPanelLayout.setVerticalGroup(
                scanningPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(scanningPanelLayout.createSequentialGroup()
                    .addComponent(dualLabel5)
                    .addGap(4, 4, 4)
                    .addGroup(scanningPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(cartonLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cartonTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cartonNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(cartonLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(containerIdLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(containerIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(getIdButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(5, 5, 5)
                    .addComponent(dualLabel6))
            );

            taskPaneContainer.add(scanningPanel);

            GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
            mainPanel.setLayout(mainPanelLayout);
            mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(criteriaPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(taskPaneContainer, GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
                .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
            );
            mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addComponent(criteriaPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, 462, Short.MAX_VALUE)
                    .addGap(2, 2, 2)
                    .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(taskPaneContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            );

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

            // Bindings take effect only after bind, so they must all be added before this call.
            bindingGroup.bind();

            pack();
        }

        /**
         * Generated handlers that only call their do methods.
         */
        private void docIdFromButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_docIdFromButtonActionPerformed
            doDocIdFromButtonActionPerformed();
        }//GEN-LAST:event_docIdFromButtonActionPerformed

        private void docIdToButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_docIdToButtonActionPerformed
            doDocIdToButtonActionPerformed();
        }//GEN-LAST:event_docIdToButtonActionPerformed

        private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_transferButtonActionPerformed
            doTransferButtonActionPerformed();
        }//GEN-LAST:event_transferButtonActionPerformed

        private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
            doExitButtonActionPerformed();
        }//GEN-LAST:event_exitButtonActionPerformed

        private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
            doSelectionCheckBoxActionPerformed();
        }//GEN-LAST:event_selectionCheckBoxActionPerformed

        private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
            doExitButtonActionPerformed();
        }//GEN-LAST:event_formWindowClosing

        private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
            doQueryButtonActionPerformed();
        }//GEN-LAST:event_queryButtonActionPerformed

        private void copyQtyButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_copyQtyButtonActionPerformed
            doCopyQtyButtonActionPerformed();
        }//GEN-LAST:event_copyQtyButtonActionPerformed

        private void scanningTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_scanningTextFieldActionPerformed
            doScanningTextFieldActionPerformed();
        }//GEN-LAST:event_scanningTextFieldActionPerformed

        private void getIdButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_getIdButtonActionPerformed
            doGetIdButtonActionPerformed();
        }
}
