/*
 * Runs a modal dialog that loads goods-receipt lines from an enquiry view, lets the user tick rows
 * and set a transfer quantity on each, and writes the qualifying rows as new SQCLINE records under
 * the Sqcmas header that the caller passes under the key "SQCMAS". The constructor fills a private
 * copy of the home context and builds the Swing form. It then turns the grid into an EpbTableModel
 * and attaches its renderers and listeners. The query button assembles a filtered select and loads
 * it; when the load completes, one listener resets every tick to FALSE and another re-enables the
 * transfer button. Tick changes, one at a time or through Select All, pass through columnUpdated,
 * which keeps TRANS_UOM_QTY in step with the tick; the transfer button turns ticked rows with a
 * positive quantity into lines, merges them in one transaction and closes the dialog. The
 * cancelled flag is the only result: the caller reads isCancelled() after the modal dialog
 * returns, and it becomes false only after a commit.
 */
package com.solrolin.app.sqcn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Sqcline;
import com.bririren.pst.entity.Sqcmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.sqcn.internal.SqclineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Implements EpbApplication so the framework can host the dialog. getAppCode supplies the code
 * that is stamped into the home context, and getApplicationView hands back the dialog itself. The
 * parameter and home-variable setters leave the state built by the constructor unchanged.
 */
public class TransferGrDialog extends JDialog implements EpbApplication{

    /**
     * Holds the English fallback text for the missing-location message. checkLocation passes the
     * same text and the literal id "MSG_ID_1" to the message lookup itself, so editing this
     * constant does not change what that lookup receives.
     */
    public static final String MSG_ID_1 = "Please select a location";
    /**
     * The code "SQCN" is copied into the home context by preInit. From there it becomes the
     * APP_CODE query parameter and the application scope of the message lookup in checkLocation.
     */
    public String getAppCode() {
        return "SQCN";
    }

    /**
     * Entries passed here are not stored. The dialog's parameters, including the "SQCMAS" header,
     * come only from the constructor argument.
     */
    public void setParameters(Map<String, Object> arg0) {
        
    }

    /**
     * Leaves the home context exactly as preInit filled it, so the argument has no effect on the
     * dialog.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        
    }

    /**
     * The dialog is its own view, so a host that asks for the view gets this JDialog.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * No outputs are published. A caller learns the outcome from isCancelled() instead.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Private home context, filled once by preInit. The LOV buttons, the registered query
     * parameters, the department-name binding, the message lookup and the PLU lookup all read
     * their charset, org, location or user from this object.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * One convertor instance serves all five STKATTRn_NAME columns registered in postInit.
     */
    private final SqclineRenderingConvertor customRenderingConvertor = new SqclineRenderingConvertor();
    /**
     * Filled from the constructor argument. The "SQCMAS" entry is read by the query, the transfer
     * and getMaxLineNo, and each of them treats a missing entry as having no header.
     */
    private Map<String, Object> parameters = new HashMap<String, Object> ();
    /**
     * Shared zero used for defaults and comparisons. compareTo is used with it, so scale
     * differences such as 0.00 against 0 do not matter.
     */
    private final BigDecimal BigDecimal_ZERO = BigDecimal.ZERO;
    /**
     * Starts true, and only a committed transfer sets it to false.
     */
    private boolean cancelled = true;
    /**
     * One listener instance that forwards genuine cell changes to columnUpdated. setupListeners
     * attaches it to the grid's default editor.
     */
    private final InvTableCellEditorListener invTableCellEditorListener = new InvTableCellEditorListener();
    /**
     * Creates new form TransferGrDialog
     */
    public TransferGrDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        // Modal, owned by the shell frame: the caller blocks until the dialog closes, then reads
        // isCancelled().
        super(EpbSharedObjects.getShellFrame(), true);
        // The home variables must be filled before initComponents, because the department name
        // lookup binding reads the org id.
        preInit(applicationHomeVariable);
        // The caller's map is copied into this dialog's own map; later changes to the caller's map
        // do not reach it. A null argument would fail here.
        this.parameters.putAll(parameters);
        // Creates every component, the layouts and the READ bindings, and starts the binding
        // group. At this point the grid still has a plain, empty DefaultTableModel with no
        // columns.
        initComponents();
        // postInit needs the components built by initComponents.
        postInit();
    }
    
    /**
     * Reports whether the dialog ended without writing lines. It is true from construction and
     * after Exit, a window close or any failed transfer, and false only after a committed
     * transfer.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * Copies the caller's home context, or the shared session values when none is given. The
     * application code is always taken from this dialog.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // Without a caller context, the charset, location, org and user come from the shell's
        // shared session values.
        if (applicationHomeVariable == null){
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            // Each value is copied into this dialog's own object, so setter calls made later on
            // the caller's object do not change this dialog's context.
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // This runs after both branches, so the code from getAppCode always replaces any
        // application code the caller's context carried.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    /**
     * postInit turns the grid into an EpbTableModel and registers its parameters, renderers,
     * editable columns and listeners. It also scopes the LOV buttons to the home context and sets
     * the filter defaults. Any exception stops the remaining steps and is logged and shown, so the
     * dialog can be left only partly set up.
     */
    @SuppressWarnings("AccessingNonPublicFieldOfAnotherObject")
    private void postInit(){
        try{
            // One formatter is created for each kind of value, and every column of that kind
            // registered below shares it.
            final FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            final FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            final FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
        
            // The plain Swing table must become an EpbTableModel first. Every later cast of
            // invTable.getModel(), and the cell-editor cast in the listener, depends on this step.
            EpbTableModel.intrudeTableWithOnlineDataModel(invTable);
            // The final local is captured by the load listener below, so that listener always
            // works on this same model for the life of the dialog.
            final EpbTableModel invEpbTableModel = (EpbTableModel) invTable.getModel();
            // The toolbar above the grid is bound to the same model, so its actions apply to the
            // rows that this dialog reads and writes.
            invEpbTableToolBar.registerEpbTableModel(invEpbTableModel);
            // These parameters have to be registered on the model before it runs any query.
            registerParameter(invEpbTableModel);
            // The query selects each STKATTRn twice, once raw and once as STKATTRn_NAME. The raw
            // code stays available for the transfer, while the _NAME copy is rendered through the
            // custom convertor.
            invEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
            
            // Both date columns render through the shared date formatter.
            invEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            // Header record keys, line record keys and line numbers share the line-number
            // formatter.
            invEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            
            // Ordered, stock and transfer quantities all use the quantity formatter. This includes
            // TRANS_UOM_QTY, the editable column that the transfer reads.
            invEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("TRANS_UOM_QTY", quantityFormattingRenderingConvertor);
            // List and net prices use the unit-price formatter. They are shown in the grid, but
            // the transfer does not copy them onto the new lines.
            invEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            
            // DISC_NUM renders with the line-number formatter rather than the quantity or price
            // formatter.
            invEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            // UOM_RATIO has its own formatter. The transfer multiplies the parsed ratio by the
            // transfer quantity to get STK_QTY.
            invEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);
            
            // Only the tick box and the transfer quantity can be edited; every other column is
            // read-only.
            invEpbTableModel.setColumnEditable("CHK_FLG", true);
            invEpbTableModel.setColumnEditable("TRANS_UOM_QTY", true);
            // CHK_FLG gets a check-box editor component, so the tick column is edited as a check
            // box rather than as text.
            invEpbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            
            // This listener does nothing; the active handling is attached in setupListeners.
            invTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener(){
                
                public void editingStopped(ChangeEvent e) {
                }
                public void editingCanceled(ChangeEvent e) {
                }});
            
            // Only the completion event does any work here; the other callbacks are required by
            // the interface.
            DataModelListener dataModelListener = new DataModelListener() {
                
                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }
                
                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }
                
                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }
                
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }
                
                // After each load, every row's CHK_FLG is set to an explicit FALSE. The query
                // selects it as NULL, and both the transfer and the tick handling unbox the flag
                // as a Boolean.
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // A failure partway through the loop leaves the remaining rows with the NULL
                    // flag they were loaded with.
                    try{
                        // This runs for every completed query, so any ticks made before a re-query
                        // are lost.
                        for (int i=0; i<invEpbTableModel.getRowCount(); i++){
                            Map<String,Object> columnToValueMapping = invEpbTableModel.getColumnToValueMapping(i);
                            // The model's row map is changed and then written back with setRow, so
                            // the grid and the later transfer both see the same FALSE.
                            columnToValueMapping.put("CHK_FLG", Boolean.FALSE);
                            invEpbTableModel.setRow(i, columnToValueMapping);
                        }
                    }catch(Throwable throwable){
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            };
            // The listener is added to the underlying data model. Its work events mark the start,
            // cancellation and end of each load.
            invEpbTableModel.getDataModel().addDataModelListener(dataModelListener);
            
            // The status combo box reads its constant descriptions in the home charset.
            statusFlgSystemConstantComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            
            
            // location 
            locIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // The location LOV is scoped to the home location and org. It is the only LOV here
            // that also receives the home user id, as its para id.
            locIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            locIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            locIdLovButton.setSpecifiedParaId(applicationHomeVariable.getHomeUserId());
            
            // The department, project, store and both stock LOVs get the same charset, location
            // and org scope, but no user id.
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            stkIdFromLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdFromLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdFromLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            stkIdToLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdToLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdToLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            // Applies the application title from the home context, after the fixed title that
            // initComponents set.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            customizeUI();
            // Listeners are attached after the model exists, because setupListeners reads and
            // casts invTable's model.
            setupListeners();
            // Stored UI properties for the home user are applied once the components, the model
            // and the listeners all exist.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            EpbApplicationUtility.customizeSplitPane(this.verticalSplitPane);
            
            // The location defaults to the home location so that the document lookup passes
            // checkLocation without user input.
            locIdTextField.setText(applicationHomeVariable.getHomeLocId());
            // Both date pickers start at the moment the dialog opens. They are passed as the
            // DOC_DATE >= and <= values, so a first query with untouched dates is confined to that
            // range.
            dateFromDatePicker.setDate(new Date());
            dateToDatePicker.setDate(new Date());
            // The status filter starts at 'E', and the query sends the selected item's text as
            // STATUS_FLG.
            statusFlgSystemConstantComboBox.setSelectedItem(new Character('E'));
        }catch(Throwable throwable){
            // A failure anywhere in the setup is logged and shown, and the constructor still
            // completes and returns the dialog.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Registers five named values from the home context on the model. postInit calls this before
     * any query runs, so every load sees the same charset, org, location, application code and
     * user.
     */
    private void registerParameter(EpbTableModel epbTableModel){
        try {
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
     Customize the Main UI for system use.
     */
    private void customizeUI() {
    }
    
    /**
     * Attaches the listeners that do the live work. The cell-editor listener handles tick changes,
     * and the load listener re-enables the transfer button.
     */
    private void setupListeners(){
        try{
            final EpbTableModel invEpbTableModel = (EpbTableModel) this.invTable.getModel();
            
            // This is the same default editor that received the empty listener in postInit. Both
            // listeners stay attached, and only this one acts.
            this.invTable.getDefaultEditor(Object.class).addCellEditorListener(this.invTableCellEditorListener);
            
            // Re-enables the transfer button whether the load finishes or is cancelled.
            DataModelListener enqsoDataModelListener = new DataModelAdapter(){
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    setButtonEnable(true);
                }
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    setButtonEnable(true);
                }
            };
            
            // This listener is added after the one from postInit, on the same data model, so both
            // of them receive each load's events.
            invEpbTableModel.getDataModel().addDataModelListener(enqsoDataModelListener);
            
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     check if location selected
     */
    private boolean checkLocation(){
        // An empty location blocks the document lookup, because the lookup is scoped to that
        // location.
        try {
            String srcLocId = this.locIdTextField.getText();
            if (srcLocId != null && !srcLocId.isEmpty()) {
                return true;
            }
            // The message text is looked up by this class name and message id, with the English
            // text as the fallback.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_1", "Please select a location", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    /**
     select Doc Id
     */
    private String getDocId() {
        // Opens the GRN application in selection mode, limited to the chosen location, and returns
        // the chosen document id, or null when nothing is picked or the call fails.
        try {
            // An empty location shows the message and returns null before any application is
            // opened.
            if (!checkLocation()) {
                return null;
            }
            String srcLocId = this.locIdTextField.getText();

            // A separate local map is built for the called application. The dialog's own
            // parameters field, which holds "SQCMAS", is not passed along.
            Map<String, Object> parameters = new HashMap<String, Object>();
            // SELECTING asks the GRN application for a selection, and SELECTING_LOCATION limits it
            // to the location typed in this dialog.
            parameters.put("SELECTING", true);
            parameters.put("SELECTING_LOCATION", srcLocId);
            // The call runs under this dialog's home context. If it returns no application, or no
            // outputs, the next line throws, and the catch below turns that into a shown error and
            // a null result.
            EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication("GRN", parameters, false, true, applicationHomeVariable);
            Object object = epbApplication.getOutputs().get("SELECTED_ENTITY");
            String docId;
            // The selection can come back either as an entity bean (property docId) or as a map
            // (key DOC_ID); both shapes are handled.
            if (!(object instanceof Map)) {
                // A null selection also takes this branch, because null is never an instance of
                // Map, and it yields null. A bean result gives its docId property.
                docId = object == null ? null : (String) EpbBeansUtility.parse(object, "docId");
            } else {
                // A map result gives the document id stored under the key DOC_ID.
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
     * Fills the lower end of the DOC_ID range with the document chosen in the GRN application.
     */
    private void doDocIdFromButtonActionPerformed() {
        String docId = getDocId();
        // A null result leaves the field's current text untouched.
        if (docId != null) {
            this.docIdFromTextField.setText(docId);
        }
    }
    
    /**
     * Fills the upper end of the DOC_ID range. When both ends hold the same id, the >= and <=
     * conditions select that single document.
     */
    private void doDocIdToButtonActionPerformed() {
        String docId = getDocId();
        if (docId != null) {
            this.docIdToTextField.setText(docId);
        }
    }


    /**
     * Reloads the grid from the goods-receipt enquiry using the filter fields. The grid is cleared
     * and the transfer button is disabled first; the button is re-enabled by the listener in
     * setupListeners when the load finishes or is cancelled.
     */
    private void doQueryButtonActionPerformed(){
        try{
            setButtonEnable(false);
            EpbTableModel invEpbTableModel = (EpbTableModel) this.invTable.getModel();
            // Rows from the previous load, with their ticks and quantities, are discarded before
            // the header check, so even a query that returns early leaves an empty grid.
            invEpbTableModel.cleanUp();
            
            // The header is read again on every query from the constructor's parameters, and its
            // supplier id becomes the SUPP_ID filter.
            Sqcmas sqcmas = parameters.get("SQCMAS") == null ? null : (Sqcmas) parameters.get("SQCMAS");
            // Without a header, the method returns with the grid empty and the transfer button
            // still disabled, because no load starts to re-enable it.
            if (sqcmas == null){ 
                return;
            }
            // The three filter arrays are parallel: column, operator and value at the same index
            // form one condition. Repeated columns with >= and <= give inclusive ranges, for
            // example DOC_ID from..to. Keep the three arrays the same length and order.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("ENQGR",
                                            /*columns*/new String[]{
                                                                "NULL AS CHK_FLG",
                                                                "DOC_ID",
                                                                "DOC_DATE",
                                                                "LINE_NO",
                                                                "LINE_TYPE",
                                                                "PLU_ID",
                                                                "STK_ID",
                                                                "NAME",
                                                                "UOM_QTY",
                                                                "0.0 AS TRANS_UOM_QTY",
                                                                "UOM_RATIO",
                                                                "UOM",
                                                                "UOM_ID",
                                                                "STK_QTY",
                                                                "LIST_PRICE",
                                                                "DISC_CHR",
                                                                "DISC_NUM",
                                                                "NET_PRICE",
                                                                "MODEL",
                                                                "LINE_REF",
                                                                "STKATTR1",
                                                                "STKATTR1 AS STKATTR1_NAME",
                                                                "STKATTR2",
                                                                "STKATTR2 AS STKATTR2_NAME",
                                                                "STKATTR3",
                                                                "STKATTR3 AS STKATTR3_NAME",
                                                                "STKATTR4",
                                                                "STKATTR4 AS STKATTR4_NAME",
                                                                "STKATTR5",
                                                                "STKATTR5 AS STKATTR5_NAME",
                                                                "SUPP_ID",
                                                                "SUPP_NAME",
                                                                "STORE_ID",
                                                                "UNIT_WEIGHT",
                                                                "UNIT_WEIGHT_UOM",
                                                                "VOLUMN",
                                                                "STKATTR1_ID",
                                                                "STKATTR2_ID",
                                                                "STKATTR3_ID",
                                                                "STKATTR4_ID",
                                                                "STKATTR5_ID",
                                                                "REF1",
                                                                "REF2",
                                                                "REF3",
                                                                "REF4",
                                                                "REMARK",
                                                                "BATCH_ID1",
                                                                "BATCH_ID2",
                                                                "BATCH_ID3",
                                                                "BATCH_ID4",
                                                                "SRN_ID",
                                                                "'GRN' AS SRC_APP_CODE",
                                                                "REC_KEY",
                                                                "LINE_REC_KEY",
                                                                "ORG_ID",
                                                                "LOC_ID",
                                                                "ORI_REC_KEY"
                                                                },
                                            /*where clause*/new String[] {
                                                                "ORG_ID",
                                                                "SUPP_ID",
                                                                "STATUS_FLG",
                                                                "DOC_ID",
                                                                "DOC_ID",
                                                                "STORE_ID",
                                                                "DOC_DATE",
                                                                "DOC_DATE",
                                                                "STK_ID",
                                                                "STK_ID",
                                                                "DEPT_ID",
                                                                "PROJ_ID",
                                                                "LOC_ID",
                                                                },
                                            /*sign*/new String[] {
                                                                "=",
                                                                "=",
                                                                "=",
                                                                ">=",
                                                                "<=",
                                                                "=",
                                                                ">=",
                                                                "<=",
                                                                ">=",
                                                                "<=",
                                                                "LIKE",
                                                                "LIKE",
                                                                "=",
                                                                },
                                            /*value*/new Object[] {
                                                                applicationHomeVariable.getHomeOrgId(),
                                                                sqcmas.getSuppId(),
                                                                statusFlgSystemConstantComboBox.getSelectedItem().toString(),
                                                                docIdFromTextField.getText(),
                                                                docIdToTextField.getText(),
                                                                storeIdTextField.getText(),
                                                                dateFromDatePicker.getDate(),
                                                                dateToDatePicker.getDate(),
                                                                stkIdFromTextField.getText(),
                                                                stkIdToTextField.getText(),
                                                                deptIdTextField.getText(),
                                                                projIdTextField.getText(),
                                                                locIdTextField.getText(),
                                                                },
                                            null,
                                            null,
                                            new String[] {
                                                                "DOC_DATE",
                                                                "LINE_NO"
                                            },
                                            new boolean[]   {
                                                                true,
                                                                true,
                                                                });
            // The assembled statement is printed to standard output before the load starts.
            System.out.println("----sql:"+sql);
            // CHK_FLG and TRANS_UOM_QTY are placeholders in the SELECT; their real values come
            // from the reset after loading and from user edits.
            invEpbTableModel.query(sql);
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Copies the ticked goods-receipt rows into new SQCLINE records under the current header in
     * one transaction. On success it closes the dialog.
     */
    private void doTransferButtonActionPerformed(){
        // The outer catch reports anything thrown by the inner handler itself, such as a failure
        // while rolling back, and leaves the dialog open.
        try{
            // Both start as null so that the finally block can release them on every path. release
            // ignores null, because a null reference matches none of its instanceof tests.
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                // Every new line is written through this one connection, and the finally block
                // closes it.
                adHocConnection = Engine.getAdHocConnection();
                // Without a connection the transfer stops before touching any rows.
                if (adHocConnection == null) {
                    cancelled = true;
                    return;
                }
                // Auto-commit is switched off before anything is written, so the merge below can
                // be committed or rolled back as one unit.
                adHocConnection.setAutoCommit(false);
                
                // The header comes from the parameters given to the constructor. Without it there
                // is nothing to attach lines to.
                Sqcmas sqcmas = parameters.get("SQCMAS") == null ? null : (Sqcmas) parameters.get("SQCMAS");
                // This early return leaves cancelled unchanged and still passes through finally,
                // which closes the connection without a commit.
                if (sqcmas == null) {
                    return;
                }
                
                // The built lines are copied into this list of plain objects, which is the form
                // the merge call takes.
                List<Object> entitiesToMerge = new ArrayList<Object> ();
                List<Sqcline> sqclines = new ArrayList<Sqcline> ();

                // The header's record key is the MAIN_REC_KEY and MAS_REC_KEY of every new line,
                // so all transferred lines attach to the document passed in under "SQCMAS".
                BigInteger posmasRecKey = sqcmas.getRecKey().toBigInteger();
                // New lines get negative, descending temporary record keys seeded from the clock.
                // For example, 1700000000000 ms gives -1700000000000, then -1700000000001, and so
                // on. The keys stay distinct within one transfer and have the opposite sign to
                // positive keys.
                long recKeyInti = System.currentTimeMillis() * -1;
                // New line numbers continue after the highest LINE_NO already stored for this
                // header. getMaxLineNo returns zero when there is no header, no lines, or the
                // lookup fails.
                Integer maxLineNo = getMaxLineNo().intValue();
                // count only advances for rows that are really transferred, so skipped rows leave
                // no gaps in the numbering.
                Integer count = 0;
                
                // Rows are read from the grid model, so ticks and transfer quantities reflect the
                // user's edits, not the stored data.
                EpbTableModel poslineEpbTableModel = (EpbTableModel) this.invTable.getModel();
                // Rows are visited in grid order, and line numbers are handed out in that same
                // order to the rows that qualify.
                for (int i=0; i<poslineEpbTableModel.getRowCount(); i++){
                    Map<String,Object> columnToValueMapping = poslineEpbTableModel.getColumnToValueMapping(i);
                    Object chkFlg = columnToValueMapping.get("CHK_FLG");
                    // CHK_FLG is reset to Boolean.FALSE after every query, so this unboxing relies
                    // on that reset having run for the loaded rows.
                    Boolean checked = (Boolean) chkFlg;
                    // Grid values may arrive as formatted text with thousands separators, so the
                    // commas are stripped before parsing; "1,250.5" becomes 1250.5. A missing
                    // quantity counts as zero.
                    BigDecimal transUomQty = columnToValueMapping.get("TRANS_UOM_QTY") == null ? BigDecimal_ZERO : new BigDecimal  ((columnToValueMapping.get("TRANS_UOM_QTY").toString()).replaceAll(",", ""));
                    // A row is transferred only when it is ticked and its transfer quantity is
                    // strictly positive. Zero or negative quantities are skipped even when the row
                    // is ticked.
                    if (checked && transUomQty.compareTo(BigDecimal_ZERO) > 0 ){
                    }else{
                        continue;
                    }
                    
                    // Text columns default to an empty string when null. Each value is cast to
                    // String, so a column holding another type throws, and the catch below rolls
                    // back with nothing written.
                    String stkId        = columnToValueMapping.get("STK_ID") == null        ? ""                        : (String) columnToValueMapping.get("STK_ID");
                    String name         = columnToValueMapping.get("NAME") == null          ? ""                        : (String) columnToValueMapping.get("NAME");
                    String model        = columnToValueMapping.get("MODEL") == null         ? ""                        : (String) columnToValueMapping.get("MODEL");
                    String uom          = columnToValueMapping.get("UOM") == null           ? ""                        : (String) columnToValueMapping.get("UOM");
                    // A missing UOM ratio defaults to one, so the stock quantity then equals the
                    // entered UOM quantity.
                    BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null     ? BigDecimal.ONE            : new BigDecimal  ((columnToValueMapping.get("UOM_RATIO").toString()).replaceAll(",", ""));
                    String uomId        = columnToValueMapping.get("UOM_ID") == null        ? ""                        : (String) columnToValueMapping.get("UOM_ID");
                    String unitWeightUom = columnToValueMapping.get("UNIT_WEIGHT_UOM") == null ? ""                    : (String) columnToValueMapping.get("UNIT_WEIGHT_UOM");
                    // Missing unit weight and volume also default to one, not zero.
                    BigDecimal unitWeight = columnToValueMapping.get("UNIT_WEIGHT") == null ? BigDecimal.ONE            : new BigDecimal  ((columnToValueMapping.get("UNIT_WEIGHT").toString()).replaceAll(",", ""));
                    BigDecimal volumn = columnToValueMapping.get("VOLUMN") == null          ? BigDecimal.ONE            : new BigDecimal  ((columnToValueMapping.get("VOLUMN").toString()).replaceAll(",", ""));
                    // STORE_ID comes from the source row, so each line keeps the store of its
                    // goods-receipt line rather than the store filter.
                    String storeId      = columnToValueMapping.get("STORE_ID") == null      ? ""                        : (String) columnToValueMapping.get("STORE_ID");
                    String stkattr1Id   = columnToValueMapping.get("STKATTR1_ID") == null   ? ""                        : (String) columnToValueMapping.get("STKATTR1_ID");
                    // The raw STKATTRn values, not the STKATTRn_NAME copies, are stored on the
                    // line and passed to the PLU lookup.
                    String stkattr1     = columnToValueMapping.get("STKATTR1") == null      ? ""                        : (String) columnToValueMapping.get("STKATTR1");
                    String stkattr2Id   = columnToValueMapping.get("STKATTR2_ID") == null   ? ""                        : (String) columnToValueMapping.get("STKATTR2_ID");
                    String stkattr2     = columnToValueMapping.get("STKATTR2") == null      ? ""                        : (String) columnToValueMapping.get("STKATTR2");
                    String stkattr3Id   = columnToValueMapping.get("STKATTR3_ID") == null   ? ""                        : (String) columnToValueMapping.get("STKATTR3_ID");
                    String stkattr3     = columnToValueMapping.get("STKATTR3") == null      ? ""                        : (String) columnToValueMapping.get("STKATTR3");
                    String stkattr4Id   = columnToValueMapping.get("STKATTR4_ID") == null   ? ""                        : (String) columnToValueMapping.get("STKATTR4_ID");
                    String stkattr4     = columnToValueMapping.get("STKATTR4") == null      ? ""                        : (String) columnToValueMapping.get("STKATTR4");
                    String stkattr5Id   = columnToValueMapping.get("STKATTR5_ID") == null   ? ""                        : (String) columnToValueMapping.get("STKATTR5_ID");
                    String stkattr5     = columnToValueMapping.get("STKATTR5") == null      ? ""                        : (String) columnToValueMapping.get("STKATTR5");
                    String ref1         = columnToValueMapping.get("REF1") == null          ? ""                        : (String) columnToValueMapping.get("REF1");
                    String ref2         = columnToValueMapping.get("REF2") == null          ? ""                        : (String) columnToValueMapping.get("REF2");
                    String ref3         = columnToValueMapping.get("REF3") == null          ? ""                        : (String) columnToValueMapping.get("REF3");
                    String ref4         = columnToValueMapping.get("REF4") == null          ? ""                        : (String) columnToValueMapping.get("REF4");
                    String batchId1     = columnToValueMapping.get("BATCH_ID1") == null     ? ""                        : (String) columnToValueMapping.get("BATCH_ID1");
                    String batchId2     = columnToValueMapping.get("BATCH_ID2") == null     ? ""                        : (String) columnToValueMapping.get("BATCH_ID2");
                    String batchId3     = columnToValueMapping.get("BATCH_ID3") == null     ? ""                        : (String) columnToValueMapping.get("BATCH_ID3");
                    String batchId4     = columnToValueMapping.get("BATCH_ID4") == null     ? ""                        : (String) columnToValueMapping.get("BATCH_ID4");
                    String srnId        = columnToValueMapping.get("SRN_ID") == null        ? ""                        : (String) columnToValueMapping.get("SRN_ID");
                    // SRC_APP_CODE is the literal 'GRN' selected by the query, so every line built
                    // from this grid records that source code.
                    String appCode      = columnToValueMapping.get("SRC_APP_CODE") == null  ? ""                        : (String) columnToValueMapping.get("SRC_APP_CODE");
                    // The source row's LOC_ID becomes the line's source location.
                    String srcLocId     = columnToValueMapping.get("LOC_ID") == null        ? ""                        : (String) columnToValueMapping.get("LOC_ID");
                    String srcDocId     = columnToValueMapping.get("DOC_ID") == null        ? ""                        : (String) columnToValueMapping.get("DOC_ID") ;
                    // Source keys stay null when absent, so the line's source references are left
                    // unset instead of pointing at key zero.
                    BigDecimal srcRecKey = columnToValueMapping.get("REC_KEY") == null     ? null                      : new BigDecimal  ((columnToValueMapping.get("REC_KEY" ).toString()).replaceAll(",", ""));
                    // LINE_REC_KEY and ORI_REC_KEY follow the same rule as REC_KEY: commas are
                    // stripped and a null stays null.
                    BigDecimal srcLineRecKey = columnToValueMapping.get("LINE_REC_KEY") == null     ? null : new BigDecimal  ((columnToValueMapping.get("LINE_REC_KEY" ).toString()).replaceAll(",", ""));;
                    BigDecimal srcOriRecKey = columnToValueMapping.get("ORI_REC_KEY") == null     ? null : new BigDecimal  ((columnToValueMapping.get("ORI_REC_KEY" ).toString()).replaceAll(",", ""));;
                    //get stkmas info
                    Stkmas stkmas = getStkmas(stkId);
                    // A fresh Sqcline is built for each qualifying row. Nothing reaches the
                    // database until every row has been processed.
                    Sqcline sqcline = new Sqcline();
                    
                    sqcline.setMainRecKey(posmasRecKey);            //MAIN_REC_KEY
                    sqcline.setMasRecKey(posmasRecKey);             //MAS_REC_KEY
                    // Post-decrement: the current key is used first, then the counter moves one
                    // step further negative for the next line.
                    BigDecimal itemRecKey = new  BigDecimal(recKeyInti--);
                    sqcline.setRecKey(itemRecKey);                      //REC_KEY
                    // The line number is max plus count plus one. With an existing max of 5, the
                    // first selected row becomes 6, the next 7, and so on.
                    sqcline.setLineNo(new BigDecimal(maxLineNo.intValue() + count.intValue() + 1)); //LINE_NO
                    count++;
                    // When the stock master cannot be found, or the stock id is empty, the line
                    // type falls back to 'S'.
                    sqcline.setLineType(stkmas == null ? new Character('S') : stkmas.getLineType());
                    // The PLU id is resolved from the stock id together with its five attribute
                    // values, so identical stock with different attributes can map to different
                    // PLUs.
                    sqcline.setPluId(EpPluallutl.getPluId(this.applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null));
                    // Stock, name and model are copied as loaded. Of the quantities, only the
                    // edited transfer quantity and its derived stock quantity are set from the
                    // row.
                    sqcline.setStkId(stkId);                //STK_ID
                    sqcline.setName(name);                  //NAME
                    sqcline.setModel(model);                //MODEL
                    // UOM_QTY on the new line is the edited transfer quantity, not the quantity on
                    // the source line. For example, transferring 4 of a 10-unit receipt line
                    // stores 4.
                    sqcline.setUomQty(transUomQty);         //UOM_QTY
                    sqcline.setUom(uom);                    //UOM
                    sqcline.setUomRatio(uomRatio);          //UOM_RATIO
                    // Stock quantity is the transfer UOM quantity times the UOM ratio. For
                    // example, 3 boxes at ratio 12 gives 36.
                    sqcline.setStkQty(transUomQty.multiply(uomRatio));         //STK_QTY
                    sqcline.setUomId(uomId);
                    sqcline.setStoreId(storeId);
                    
                    // Unit weight and volume are per-unit values copied as they are. They are not
                    // scaled by the transfer quantity.
                    sqcline.setUnitWeight(unitWeight);
                    sqcline.setUnitWeightUom(unitWeightUom);
                    sqcline.setVolumn(volumn);
                    
                    // Each attribute value and its attribute id are copied together, as a pair
                    // from the same row.
                    sqcline.setStkattr1(stkattr1);
                    sqcline.setStkattr1Id(stkattr1Id);
                    sqcline.setStkattr2(stkattr2);
                    sqcline.setStkattr2Id(stkattr2Id);
                    sqcline.setStkattr3(stkattr3);
                    sqcline.setStkattr3Id(stkattr3Id);
                    sqcline.setStkattr4(stkattr4);
                    sqcline.setStkattr4Id(stkattr4Id);
                    sqcline.setStkattr5(stkattr5);
                    sqcline.setStkattr5Id(stkattr5Id);
                    
                    // References, batch ids and the SRN id are copied unchanged from the source
                    // row.
                    sqcline.setRef1(ref1);
                    sqcline.setRef2(ref2);
                    sqcline.setRef3(ref3);
                    sqcline.setRef4(ref4);
                    
                    sqcline.setBatchId1(batchId1);
                    sqcline.setBatchId2(batchId2);
                    sqcline.setBatchId3(batchId3);
                    sqcline.setBatchId4(batchId4);
                    
                    sqcline.setSrnId(srnId);
                    sqcline.setSrcCode(appCode);
                    sqcline.setSrcLocId(srcLocId);
                    // Source keys are stored as BigInteger. toBigInteger drops any fractional
                    // part, so a value such as 12.0 becomes 12.
                    sqcline.setSrcRecKey(srcRecKey == null ? null : srcRecKey.toBigInteger());
                    sqcline.setSrcLineRecKey(srcLineRecKey == null ? null : srcLineRecKey.toBigInteger());
                    sqcline.setSrcDocId(srcDocId);
                    sqcline.setOriRecKey(srcOriRecKey == null ? null : srcOriRecKey.toBigInteger());
                    
                    // All inspection result quantities start at zero; only the quantity received
                    // is carried over from the source line.
                    sqcline.setDefectQty(BigDecimal_ZERO);
                    sqcline.setDemageQty(BigDecimal_ZERO);
                    sqcline.setExcessQty(BigDecimal_ZERO);
                    sqcline.setGoodQty(BigDecimal_ZERO);
                    sqcline.setInvestigationQty(BigDecimal_ZERO);
                    sqcline.setOtherQty(BigDecimal_ZERO);
                    
                    
                    // Only rows that passed every step above reach the list. A row that throws
                    // aborts the whole loop, and no line is written.
                    sqclines.add(sqcline);
                }
                
                // With no qualifying rows nothing is written, and the dialog stays open with
                // cancelled left true.
                if (sqclines == null || sqclines.isEmpty()) {
                    cancelled = true;
                    return;
                }
                
                entitiesToMerge.addAll(sqclines);
                // Every line is written on the one ad-hoc connection with auto-commit off, so
                // either all lines are committed together or none are.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    // When the merge reports failure, the writes on this connection are rolled
                    // back, and the dialog stays open with no message from this method.
                    adHocConnection.rollback();
                    cancelled = true;
                    return;
                }
                // cancelled becomes false only after a successful commit. Callers use
                // isCancelled() to learn whether lines were added.
                adHocConnection.commit();
                cancelled = false;
            } catch (Throwable ex) {
                // The log entry uses this class's name and no message text, while the other
                // handlers log the throwable's message.
                Logger.getLogger(TransferGrDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // Any failure during building or writing the lines undoes the partial work on this
                // connection, and the dialog stays open.
                adHocConnection.rollback();
                cancelled = true;
                return;
            } finally {
                // Both resources are released on every path, including the early returns above.
                release(preparedStatement);
                // The connection is closed after the commit or rollback, so no transaction is left
                // open by the time dispose runs.
                release(adHocConnection);
            }
            // The dialog is closed only on the success path; every failure path has already
            // returned.
            dispose();
        }catch(Throwable throwable){
            // Errors that reach here are only reported. This handler neither disposes the dialog
            // nor changes cancelled.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up the stock master for a stock id, and is used only to pick the new line's type. It
     * returns null for a blank id, no match or a failed lookup.
     */
    private Stkmas getStkmas(String stkmasId){
        try {
            // The home org id is bound twice in the statement: once for the direct org match and
            // once for the master-org subquery.
            String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty or null stock id skips the lookup and yields null.
            if (stkmasId == null || "".equals(stkmasId)) {
                return null;
            }
            // Stock can match with no org, with an empty org, with the home org, or with that
            // org's master org.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{orgId, orgId, stkmasId}));
            if (stkmas == null) {
                return null;
            }
            return stkmas;
        } catch (Throwable throwable) {
            // A failed lookup is shown to the user but does not stop the transfer. The caller then
            // falls back to line type 'S' for that line.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     Get the max line No from the SQCLINE
     @return default is BigDecimal_ZERO
     */
    private BigDecimal getMaxLineNo() {
        // Unlike the other lookups, a failure here is neither logged nor shown. It yields zero, so
        // numbering then starts at 1.
        try {
            Sqcmas sqcmas = parameters.get("SQCMAS") == null ? null : (Sqcmas) parameters.get("SQCMAS");
            if (sqcmas == null) {
                return BigDecimal_ZERO;
            }
            // The result of MAX is null when the header has no lines yet; that case is mapped to
            // zero below.
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LINE_NO) FROM SQCLINE WHERE MAS_REC_KEY = ? ", Arrays.asList(new Object[]{sqcmas.getRecKey()}));
            BigDecimal maxLineNo = vector.get(0) == null ? BigDecimal_ZERO : (BigDecimal) vector.get(0);
            return maxLineNo;
        } catch (Exception ex) {
            return BigDecimal_ZERO;
        }
    }
    
    /**
     release a Statement/ResultSet/Connection
     by close()
     */
    private void release(Object resource) {
        // Any other type, and null, falls through every branch and is left as it is.
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            // A close failure is logged and shown but not rethrown, so the transfer's finally
            // block still runs to its end.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Only the transfer button is toggled; query and exit stay available during a load.
     */
    private void setButtonEnable(boolean enable){
        // Called with false when a query starts, and with true by the load listener when that load
        // finishes or is cancelled.
        this.transferButton.setEnabled(enable);
    }

    
    /**
     * Listens on the table's default editor and feeds real cell changes into columnUpdated.
     */
    private final class InvTableCellEditorListener implements CellEditorListener{
        
        /**
         * Reacts only when the edited value really differs from the original, including a change
         * to or from null, so re-committing an unchanged cell does not reset quantities.
         */
        public void editingStopped(ChangeEvent e) {
            try{
                // The cast assumes the default editor is an EpbCellEditor, which the table gets
                // once it is converted to the online data model in postInit.
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                
                // The row index and column name identify the edited cell. The column name lets
                // columnUpdated ignore every column except CHK_FLG.
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                
                Map<String,Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                
                // Example: a tick box going from FALSE to TRUE calls columnUpdated, and so does a
                // null flag going to FALSE. Committing TRUE over TRUE, or null over null, does
                // not.
                if (originalValue == null && editedValue != null ||
                    originalValue != null && editedValue == null ||
                    (originalValue != null && editedValue != null) && !(originalValue.equals(editedValue))){
                    columnUpdated(epbTableModel, row, columnName, editedValue, currentColumnToValueMapping);
                }
            }catch(Throwable throwable){
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
        
        /**
         * Cancelling an edit changes nothing, so no quantity is adjusted.
         */
        public void editingCanceled(ChangeEvent e) {
            
        }
    }
    
    /**
     * Keeps the transfer quantity in step with the tick box. Ticking a row whose quantity is zero
     * or less fills in the full UOM_QTY. Unticking clears any non-zero quantity back to zero. A
     * ticked row that already holds a positive quantity keeps it.
     */
    private void columnUpdated(EpbTableModel epbTableModel, int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping){
        // Edits to TRANS_UOM_QTY fall outside this test. A typed quantity is kept as entered and
        // is not checked against UOM_QTY here.
        if ("CHK_FLG".equals(columnName)){
            Object chkFlg = currentColumnToValueMapping.get("CHK_FLG");
            // The cast relies on CHK_FLG holding a Boolean. The reset after each load and the
            // Select All path both put one there.
            Boolean checked = (Boolean) chkFlg;
            // UOM_QTY is parsed after its commas are removed, so "1,200" becomes 1200. A null
            // counts as zero, which then fills a ticked row with zero.
            BigDecimal uomQty = currentColumnToValueMapping.get("UOM_QTY") == null ? BigDecimal_ZERO : new BigDecimal  ((currentColumnToValueMapping.get("UOM_QTY").toString()).replaceAll(",", ""));
            BigDecimal transUomQty = currentColumnToValueMapping.get("TRANS_UOM_QTY") == null ? BigDecimal_ZERO : new BigDecimal  ((currentColumnToValueMapping.get("TRANS_UOM_QTY").toString()).replaceAll(",", ""));
            // Because this test uses "<= 0", a manually entered positive quantity is not
            // overwritten when the row is ticked again.
            if (checked && transUomQty.compareTo(BigDecimal_ZERO) <= 0 ){
                // Example: ticking a row with UOM_QTY 10 and TRANS_UOM_QTY 0 sets the transfer
                // quantity to 10. Ticking a row that already holds 4 keeps 4.
                currentColumnToValueMapping.put("TRANS_UOM_QTY", uomQty);
            } else if (!checked && transUomQty.compareTo(BigDecimal_ZERO) != 0 ){
                // Example: unticking a row that holds 10, or -2, sets it to 0. A row already at 0
                // is left as it is.
                currentColumnToValueMapping.put("TRANS_UOM_QTY", BigDecimal_ZERO);
            }
            // The row is written back so the grid shows the adjusted quantity.
            epbTableModel.setRow(row, currentColumnToValueMapping);
        }
    }
    
    /**
     * Applies the Select All state to every loaded row and runs the same quantity rule as a single
     * tick, so bulk and manual ticking give the same result.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try{
            // The box's new state is applied to all rows, so every row is ticked or unticked
            // together rather than each one toggled.
            boolean checked = this.selectionCheckBox.isSelected();
            
            EpbTableModel epbTableModel =  (EpbTableModel) this.invTable.getModel();
            // Every row in the model is touched, including rows that are scrolled out of view.
            for (int i =0; i<epbTableModel.getRowCount(); i++){
                Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // CHK_FLG is put into the map first because columnUpdated reads the flag from the
                // map, not from its value argument.
                columnToValueMapping.put("CHK_FLG", checked);
                columnUpdated(epbTableModel, i, "CHK_FLG", checked, columnToValueMapping);
                // The row is written back again after columnUpdated has written it, so the grid
                // ends up holding the map with both the flag and the adjusted quantity.
                epbTableModel.setRow(i, columnToValueMapping);
            }
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Exit clears the grid and leaves cancelled true, so the caller sees that nothing was
     * transferred.
     */
    private void doExitButtonActionPerformed(){
        try{
            ((EpbTableModel)this.invTable.getModel()).cleanUp();
            cancelled = true;
            // dispose closes the modal dialog, so the caller's wait on it ends and the caller can
            // read isCancelled().
            this.dispose();
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The binding group collects the four READ name bindings created below. None of them is
        // active until bind() runs at the end of this method.
        bindingGroup = new BindingGroup();

        buttonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        verticalSplitPane = new JSplitPane();
        queryPanel = new JPanel();
        queryJScrollPane = new JScrollPane();
        queryJPanel = new JPanel();
        docIdFromLabel = new JLabel();
        docIdFromTextField = new JTextField();
        docIdFromButton = new JButton();
        queryButton = new JButton();
        docIdToButton = new JButton();
        docIdToTextField = new JTextField();
        docIdToLabel = new JLabel();
        locationLabel = new JLabel();
        locIdTextField = new JTextField();
        locNameTextField = new JTextField();
        locIdLovButton = new GeneralLovButton();
        dateFromLabel = new JLabel();
        dateFromDatePicker = new JXDatePicker();
        dateToLabel = new JLabel();
        dateToDatePicker = new JXDatePicker();
        stkIdFromLabel = new JLabel();
        stkIdFromTextField = new JTextField();
        stkIdFromLovButton = new GeneralLovButton();
        stkIdToLovButton = new GeneralLovButton();
        stkIdToTextField = new JTextField();
        stkIdToLabel = new JLabel();
        deptIdLabel = new JLabel();
        deptIdTextField = new JTextField();
        deptNameTextField = new JTextField();
        deptIdLovButton = new GeneralLovButton();
        projIdLovButton = new GeneralLovButton();
        projNameTextField = new JTextField();
        projIdTextField = new JTextField();
        projIdLabel = new JLabel();
        storeIdLabel = new JLabel();
        storeIdTextField = new JTextField();
        storeNameTextField = new JTextField();
        storeIdLovButton = new GeneralLovButton();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        statusFlgLabel = new JLabel();
        statusFlgSystemConstantComboBox = new GeneralSystemConstantComboBox();
        lowerPanel = new JPanel();
        invPanel = new JPanel();
        invEpbTableToolBar = new EpbTableToolBar();
        invScrollPane = new JScrollPane();
        invTable = new JTable();
        buttonPanel = new JPanel();
        dualLabel3 = new JLabel();
        transferButton = new JButton();
        exitButton = new JButton();
        dualLabel4 = new JLabel();
        selectionCheckBox = new JCheckBox();

        // The default close operation is disabled so that closing goes only through
        // formWindowClosing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // A fixed title is set here, before postInit applies the application title.
        setTitle("Transfer from INVTRNR");
        // Modality is set again here, matching the true passed to the JDialog constructor.
        setModal(true);
        // Closing the window from its frame calls formWindowClosing, because the default close
        // action is disabled.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // The divider starts 112 pixels down, the same height that the query panel's layout gives
        // its scroll pane.
        verticalSplitPane.setDividerLocation(112);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        queryPanel.setPreferredSize(new Dimension(800, 37));

        // The filter panel sits inside a scroll pane, so its fields stay reachable when the split
        // pane gives the top area little room.
        queryJScrollPane.setPreferredSize(new Dimension(780, 32));

        queryJPanel.setPreferredSize(new Dimension(780, 32));
        queryJPanel.setRequestFocusEnabled(false);

        docIdFromLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docIdFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdFromLabel.setText("Doc Id From:");
        docIdFromLabel.setMaximumSize(new Dimension(120, 23));
        docIdFromLabel.setMinimumSize(new Dimension(120, 23));
        docIdFromLabel.setName("docIdFromLabel"); // NOI18N
        docIdFromLabel.setPreferredSize(new Dimension(120, 23));

        docIdFromTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docIdFromTextField.setMinimumSize(new Dimension(6, 23));
        docIdFromTextField.setName("docIdFromTextField"); // NOI18N
        docIdFromTextField.setPreferredSize(new Dimension(6, 23));

        docIdFromButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        // Icons are loaded from the class path, from the resources folder next to this class's
        // package.
        docIdFromButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sqcn/ui/resources/zoom.png"))); // NOI18N
        docIdFromButton.setToolTipText("Query");
        docIdFromButton.setMaximumSize(new Dimension(23, 23));
        docIdFromButton.setMinimumSize(new Dimension(23, 23));
        docIdFromButton.setName("docIdFromButton"); // NOI18N
        docIdFromButton.setPreferredSize(new Dimension(23, 23));
        // Opens the GRN selection and fills Doc Id From with the chosen document.
        docIdFromButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                docIdFromButtonActionPerformed(evt);
            }
        });

        queryButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sqcn/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new Dimension(23, 23));
        // Runs the enquiry with the current filter values and reloads the grid.
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        docIdToButton.setFont(new Font("Arial", 1, 12)); // NOI18N
        docIdToButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sqcn/ui/resources/zoom.png"))); // NOI18N
        docIdToButton.setToolTipText("Quick View");
        docIdToButton.setMaximumSize(new Dimension(23, 23));
        docIdToButton.setMinimumSize(new Dimension(23, 23));
        docIdToButton.setName("docIdToButton"); // NOI18N
        docIdToButton.setPreferredSize(new Dimension(23, 23));
        // Opens the same GRN selection as the From button, but fills Doc Id To.
        docIdToButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                docIdToButtonActionPerformed(evt);
            }
        });

        docIdToTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        docIdToTextField.setMinimumSize(new Dimension(6, 23));
        docIdToTextField.setName("docIdToTextField"); // NOI18N
        docIdToTextField.setPreferredSize(new Dimension(6, 23));

        docIdToLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        docIdToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdToLabel.setText("Doc Id To:");
        docIdToLabel.setMaximumSize(new Dimension(120, 23));
        docIdToLabel.setMinimumSize(new Dimension(120, 23));
        docIdToLabel.setName("docIdToLabel"); // NOI18N
        docIdToLabel.setPreferredSize(new Dimension(120, 23));

        locationLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        locationLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        locationLabel.setText("Location:");
        locationLabel.setMaximumSize(new Dimension(120, 23));
        locationLabel.setMinimumSize(new Dimension(120, 23));
        locationLabel.setName("docId2Label"); // NOI18N
        locationLabel.setPreferredSize(new Dimension(120, 23));

        // The location id is typed here or filled by its LOV button. postInit sets the home
        // location as its first value, and checkLocation and the LOC_ID filter read it.
        locIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        locIdTextField.setName("locIdTextField"); // NOI18N

        locNameTextField.setEditable(false);
        locNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        locNameTextField.setName("locNameTextField"); // NOI18N

        // The READ binding shows the location name whenever the id text changes; the name field is
        // never written back.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, locIdTextField, ELProperty.create("${text}"), locNameTextField, BeanProperty.create("text"));
        // The converter turns the typed id into a location name through the EpLoc_Name post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.EpLoc_Name));
        bindingGroup.addBinding(binding);

        locIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sqcn/ui/resources/zoom.png"))); // NOI18N
        // The LOC list of values writes its chosen value into the location id field, and the
        // binding then turns that id into a name.
        locIdLovButton.setSpecifiedLovId("LOC");
        locIdLovButton.setTextFieldForValueAtPosition1(locIdTextField);

        dateFromLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dateFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateFromLabel.setText("Date From:");
        dateFromLabel.setName("dateFromLabel"); // NOI18N

        dateFromDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dateFromDatePicker.setName("dateFromDatePicker"); // NOI18N

        dateToLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        dateToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        dateToLabel.setText("Date To:");
        dateToLabel.setName("dateToLabel"); // NOI18N

        dateToDatePicker.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        dateToDatePicker.setName("dateToDatePicker"); // NOI18N

        stkIdFromLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkIdFromLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdFromLabel.setText("Stk Id From:");
        stkIdFromLabel.setName("dateFromLabel"); // NOI18N

        stkIdFromTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkIdFromTextField.setMinimumSize(new Dimension(6, 23));
        stkIdFromTextField.setName("docIdFromTextField"); // NOI18N
        stkIdFromTextField.setPreferredSize(new Dimension(6, 23));

        stkIdFromLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sqcn/ui/resources/zoom.png"))); // NOI18N
        // Both stock LOVs use the STKMAS list. They fill the From and To fields of the STK_ID
        // range.
        stkIdFromLovButton.setSpecifiedLovId("STKMAS");
        stkIdFromLovButton.setTextFieldForValueAtPosition1(stkIdFromTextField);

        stkIdToLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sqcn/ui/resources/zoom.png"))); // NOI18N
        stkIdToLovButton.setSpecifiedLovId("STKMAS");
        stkIdToLovButton.setTextFieldForValueAtPosition1(stkIdToTextField);

        stkIdToTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        stkIdToTextField.setMinimumSize(new Dimension(6, 23));
        stkIdToTextField.setName("docIdToTextField"); // NOI18N
        stkIdToTextField.setPreferredSize(new Dimension(6, 23));

        stkIdToLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkIdToLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdToLabel.setText("Stk Id To:");
        stkIdToLabel.setName("dateFromLabel"); // NOI18N

        deptIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        deptIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        deptIdLabel.setText("Department Id:");
        deptIdLabel.setName("dateFromLabel"); // NOI18N

        deptIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        deptIdTextField.setName("deptIdTextField"); // NOI18N

        deptNameTextField.setEditable(false);
        deptNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        deptNameTextField.setMaximumSize(new Dimension(150, 23));
        deptNameTextField.setMinimumSize(new Dimension(150, 23));
        deptNameTextField.setName("deptNameTextField"); // NOI18N
        deptNameTextField.setPreferredSize(new Dimension(150, 23));

        // The department name follows the department id text through a READ binding.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, deptIdTextField, ELProperty.create("${text}"), deptNameTextField, BeanProperty.create("text"));
        // The department name lookup is limited to the home org, which is read at lookup time from
        // the home variables.
        binding.setConverter(new PostQueryConverter("EpDept", "deptId", "name"){
            // Supplies orgId with the home org as an extra where-clause pair each time this method
            // is called, so the org is read from the home context at call time, not when the
            // converter is built.
            public void refreshAdditionalWhereClauseColumnPairs() {
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{TransferGrDialog.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        deptIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sqcn/ui/resources/zoom.png"))); // NOI18N
        // The DEPT list of values fills the department id field that the DEPT_ID LIKE filter
        // reads.
        deptIdLovButton.setSpecifiedLovId("DEPT");
        deptIdLovButton.setTextFieldForValueAtPosition1(deptIdTextField);

        projIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sqcn/ui/resources/zoom.png"))); // NOI18N
        // The PROJMAS list fills the project id field, and the project name binding below follows
        // it.
        projIdLovButton.setSpecifiedLovId("PROJMAS");
        projIdLovButton.setTextFieldForValueAtPosition1(projIdTextField);

        projNameTextField.setEditable(false);
        projNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        projNameTextField.setMaximumSize(new Dimension(150, 23));
        projNameTextField.setMinimumSize(new Dimension(150, 23));
        projNameTextField.setName("projNameTextField"); // NOI18N
        projNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, projIdTextField, ELProperty.create("${text}"), projNameTextField, BeanProperty.create("text"));
        // The project name comes from the Projmas_Name post-query.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Projmas_Name));
        bindingGroup.addBinding(binding);

        projIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        projIdTextField.setName("projIdTextField"); // NOI18N
        projIdTextField.setPreferredSize(new Dimension(150, 23));

        projIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        projIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        projIdLabel.setText("Project Id:");
        projIdLabel.setName("dateToLabel"); // NOI18N

        storeIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        storeIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdLabel.setName("dateToLabel"); // NOI18N

        storeIdTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        storeIdTextField.setName("projIdTextField"); // NOI18N
        storeIdTextField.setPreferredSize(new Dimension(150, 23));

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        storeNameTextField.setMaximumSize(new Dimension(150, 23));
        storeNameTextField.setMinimumSize(new Dimension(150, 23));
        storeNameTextField.setName("projNameTextField"); // NOI18N
        storeNameTextField.setPreferredSize(new Dimension(150, 23));

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, storeIdTextField, ELProperty.create("${text}"), storeNameTextField, BeanProperty.create("text"));
        // The store name comes from the Storemas_Name post-query, driven by the store id field.
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Storemas_Name));
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sqcn/ui/resources/zoom.png"))); // NOI18N
        // The STOREMAS list fills the store id used by the STORE_ID = condition.
        storeIdLovButton.setSpecifiedLovId("STOREMAS");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        dualLabel1.setName("dualLabel1"); // NOI18N

        dualLabel2.setName("dualLabel1"); // NOI18N

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N

        statusFlgSystemConstantComboBox.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        // The status choices come from the STATUS_FLG constants of INVTRNRMAS.
        statusFlgSystemConstantComboBox.setSpecifiedColName("STATUS_FLG");
        // Together with STATUS_FLG, this table name picks which system constants the combo box
        // lists. postInit then selects the 'E' entry.
        statusFlgSystemConstantComboBox.setSpecifiedTableName("INVTRNRMAS");

        // The filter fields are laid out in label, field and button columns. The vertical group
        // below places them in five rows, each 23 pixels high.
        GroupLayout queryJPanelLayout = new GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 798, Short.MAX_VALUE)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING, false)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.TRAILING)
                                    .addComponent(docIdFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docIdToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING, false)
                                    .addComponent(docIdToTextField, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(docIdFromTextField, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(locationLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(locNameTextField, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE))))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdToButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdFromButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                            .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(stkIdFromLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkIdToLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(stkIdToTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkIdFromTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING, false)
                                    .addComponent(deptNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 226, GroupLayout.PREFERRED_SIZE))))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER)
                            .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdToLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdFromLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 798, Short.MAX_VALUE)
        );
        // Rows from top to bottom: document-from with date-from and stock-from; document-to with
        // date-to and stock-to; location with department; store with project; then status.
        // dualLabel1 and dualLabel2 pad above and below the rows.
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(stkIdFromLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdFromTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdFromButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdFromTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdFromLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(stkIdToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdToButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdToLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdToTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdToLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(deptIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deptIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(locationLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(projIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(projIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(storeIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        queryJScrollPane.setViewportView(queryJPanel);

        GroupLayout queryPanelLayout = new GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(Alignment.TRAILING, queryPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        verticalSplitPane.setTopComponent(queryPanel);

        lowerPanel.setBorder(BorderFactory.createEtchedBorder(0));
        lowerPanel.setName("middlePanel"); // NOI18N
        lowerPanel.setPreferredSize(new Dimension(800, 400));

        invPanel.setPreferredSize(new Dimension(14, 100));

        // An empty DefaultTableModel with no columns. postInit replaces it through
        // intrudeTableWithOnlineDataModel, and the columns then come from the query.
        invTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invScrollPane.setViewportView(invTable);

        GroupLayout invPanelLayout = new GroupLayout(invPanel);
        invPanel.setLayout(invPanelLayout);
        invPanelLayout.setHorizontalGroup(
            invPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(invScrollPane, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, invPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(invEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE))
        );
        invPanelLayout.setVerticalGroup(
            invPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(invPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(invEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invScrollPane, GroupLayout.DEFAULT_SIZE, 431, Short.MAX_VALUE))
        );

        buttonPanel.setBorder(BorderFactory.createEtchedBorder(0));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        transferButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        transferButton.setText("Transfer");
        transferButton.setMaximumSize(new Dimension(100, 23));
        transferButton.setMinimumSize(new Dimension(100, 23));
        transferButton.setPreferredSize(new Dimension(100, 23));
        // Runs the transfer. This is the button that is disabled while a query loads.
        transferButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new Dimension(80, 23));
        exitButton.setMinimumSize(new Dimension(80, 23));
        exitButton.setPreferredSize(new Dimension(80, 23));
        // Exit clears the grid and closes the dialog with cancelled true.
        exitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        selectionCheckBox.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new Dimension(100, 23));
        // Applies the Select All state to every loaded row.
        selectionCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // Select All sits on the left, and the Transfer and Exit buttons sit on the right, with a
        // stretching gap between them.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, 494, Short.MAX_VALUE)
                .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(Alignment.CENTER)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addComponent(invPanel, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(invPanel, GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        verticalSplitPane.setBottomComponent(lowerPanel);
        lowerPanel.getAccessibleContext().setAccessibleParent(verticalSplitPane);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE)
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

        // Binding starts only after every bound field exists.
        bindingGroup.bind();

        // pack sizes the dialog from the preferred sizes set above, such as the 800 by 400 lower
        // panel.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Closing the window bypasses the Exit cleanup; cancelled keeps its last value, which is true
     * unless a transfer committed.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        this.dispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Each button handler drops its ActionEvent and forwards to a do-method, where the work and
     * the error handling live.
     */
    private void transferButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_transferButtonActionPerformed
        doTransferButtonActionPerformed();
    }//GEN-LAST:event_transferButtonActionPerformed

    private void exitButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    private void selectionCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
        doSelectionCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed

    private void docIdFromButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_docIdFromButtonActionPerformed
        doDocIdFromButtonActionPerformed();
    }//GEN-LAST:event_docIdFromButtonActionPerformed

    private void queryButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed

    private void docIdToButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_docIdToButtonActionPerformed
        doDocIdToButtonActionPerformed();
    }//GEN-LAST:event_docIdToButtonActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup;
    /**
     * The form's components are public fields, so other code can reach and change them directly,
     * outside the dialog's own handlers.
     */
    public javax.swing.JPanel buttonPanel;
    public JXDatePicker dateFromDatePicker;
    public javax.swing.JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public javax.swing.JLabel dateToLabel;
    public javax.swing.JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JButton docIdFromButton;
    public javax.swing.JLabel docIdFromLabel;
    public javax.swing.JTextField docIdFromTextField;
    public javax.swing.JButton docIdToButton;
    public javax.swing.JLabel docIdToLabel;
    public javax.swing.JTextField docIdToTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JButton exitButton;
    public com.solrolin.epbdtm.util.EpbTableToolBar invEpbTableToolBar;
    public javax.swing.JPanel invPanel;
    public javax.swing.JScrollPane invScrollPane;
    /**
     * Starts with a DefaultTableModel. After postInit, its model is the EpbTableModel that the
     * query, the tick handling and the transfer cast to.
     */
    public javax.swing.JTable invTable;
    public com.solrolin.epblovext.ui.GeneralLovButton locIdLovButton;
    public javax.swing.JTextField locIdTextField;
    public javax.swing.JTextField locNameTextField;
    public javax.swing.JLabel locationLabel;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JLabel projIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField projNameTextField;
    public javax.swing.JButton queryButton;
    private javax.swing.JPanel queryJPanel;
    private javax.swing.JScrollPane queryJScrollPane;
    public javax.swing.JPanel queryPanel;
    public javax.swing.JCheckBox selectionCheckBox;
    public javax.swing.JLabel statusFlgLabel;
    /**
     * The text of its selected item is the STATUS_FLG filter value. With no selection the query
     * throws and reports the error, leaving the transfer button disabled.
     */
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public javax.swing.JLabel stkIdFromLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton stkIdFromLovButton;
    public javax.swing.JTextField stkIdFromTextField;
    public javax.swing.JLabel stkIdToLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton stkIdToLovButton;
    public javax.swing.JTextField stkIdToTextField;
    public javax.swing.JLabel storeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton storeIdLovButton;
    public javax.swing.JTextField storeIdTextField;
    public javax.swing.JTextField storeNameTextField;
    /**
     * Its enabled state is driven by setButtonEnable around each query.
     */
    public javax.swing.JButton transferButton;
    public javax.swing.JSplitPane verticalSplitPane;
    /**
     * Bound once at the end of initComponents. It holds the name bindings for location,
     * department, project and store.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
