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

/**
 * This dialog transfers packing list lines. The user picks a location and filters, then checks
 * lines in the table and enters transfer quantities.
 */
public class PklTransferDialog extends JDialog implements EpbApplication {
    
    /**
     * The message texts are public constants.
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
    
  
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    
    
    public String getAppCode() {
        return "PKLN";
    }

    /**
     * The supplied map is ignored, and the parameterMap field is not changed here.
     */
    public void setParameters(Map<String, Object> parameterMap) {
    }
    
    /**
     * The supplied home variable is ignored; the values set in preInit stay in effect.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    /**
     * The dialog itself serves as the application view.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * This always returns null, so callers must not expect output values from this dialog.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }
    
    /**
     * A null argument falls back to the shared session values for charset, location, organization
     * and user.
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
        // The application code is always set to this dialog's own code, "PKLN", whichever source
        // supplied the other values.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    private void postInit() {
        try {
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);

            // The table must be given the online data model before its model is cast to
            // EpbTableModel on the next line.
            EpbTableModel.intrudeTableWithOnlineDataModel(transpklTable);

            final EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
            transpklEpbTableToolBar.registerEpbTableModel(epbTableModel);
            
            // These parameters are copied from applicationHomeVariable at this moment, so preInit
            // must already have filled it in. Later changes to the home variable do not reach the
            // model.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());

            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
            epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("SOLINE", "UNIT_WEIGHT_UOM"));
            
            epbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            // Record keys and other key or count columns reuse the line-number formatter rather
            // than the quantity formatter.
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

            // Only the check flag and the transfer quantity can be edited. Every other column
            // stays read-only.
            epbTableModel.setColumnEditable("CHK_FLG", true);
            epbTableModel.setColumnEditable("TRANS_QTY", true);
            epbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            
            // The listener is attached to the table's default editor for Object.class, so it only
            // sees edits made through that editor. Columns with a registered editor component may
            // use a different one.
            transpklTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {
                public void editingCanceled(ChangeEvent e) {
                }

                public void editingStopped(ChangeEvent e) {
                }
            });
            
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
                    // The row count is read again on every pass, and each row's mapping is written
                    // back through setRow so the cleared flag reaches the model. A failure on any
                    // row stops the loop, leaving the later rows unchanged, and the error is
                    // reported to the user.
                    try {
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
            
            // TRANS_QTY edits go through the single AssignedQtyEditor instance held by this
            // dialog.
            epbTableModel.registerEditorComponent("TRANS_QTY", assignedQtyEditor);            

            PklTableCellRenderer customEpbTableCellRenderer = new PklTableCellRenderer(epbTableModel);
            transpklTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            transpklTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            transpklTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            transpklTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            transpklTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            transpklTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            transpklTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
                                    
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(bindingGroup);
            // The scanning panel is placed into its task pane before the empty space is removed
            // and the container layout is set.
            EpbApplicationUtility.assembleTaskPaneAndPanel(scanningTaskPane, scanningPanel);
            removeEmptySpaces(scanningTaskPane);
            // The task pane container stacks its children vertically with a 4-pixel gap.
            taskPaneContainer.setLayout(new VerticalLayout(4));

            locIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            locIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            locIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Only the location list-of-values button also receives the home user id as its para
            // id. The other buttons get just charset, location and organization.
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
            // The script generation function is first provided with the binding group and later
            // provided again with null. The customizing, listener and UI property steps run
            // between the two calls, so keep them in that bracket when reordering.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            customizeUI();
            setupListeners();
            // UI properties for the home user are applied after customizeUI and setupListeners, so
            // stored user settings are laid over the customized layout.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            setupInputVerifiers();
            // setDefaultValue runs first, so the date, location and status set just below replace
            // whatever it assigned to those fields.
            setDefaultValue();
            Date today = new Date(System.currentTimeMillis());            
            // The "to" date starts at the current day. The Date is built from the system clock at
            // the moment the dialog initializes.
            dateToDatePicker.setDate(today);
            locIdTextField.setText(applicationHomeVariable.getHomeLocId());            
            // The status combo box starts on the "E" constant.
            statusConstantComboBox.setSelectedItem("E");
            
            // This must run after the PklTableCellRenderer is installed for Object.class. The
            // CustomTableCellRenderer then wraps that renderer rather than the table's stock one.
            // Only Object.class is wrapped; String, Number, Boolean, Character and the date types
            // keep the plain PklTableCellRenderer.
            TableCellRenderer defaultRenderer = transpklTable.getDefaultRenderer(Object.class);
            CustomTableCellRenderer customTableCellRenderer = new CustomTableCellRenderer(defaultRenderer);
            transpklTable.setDefaultRenderer(Object.class, customTableCellRenderer);
            
            cleanup();
            // The preferred size must be set before pack(), because pack sizes the dialog from it:
            // 800 by 650 pixels.
            this.setPreferredSize(new Dimension(800, 650));
            this.pack();   
            // The document-range buttons are hidden only after pack(), so the layout computed by
            // pack still reserves their space.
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
}
