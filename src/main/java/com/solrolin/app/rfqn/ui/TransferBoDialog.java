/*
 * Lists stock quantity rows of TYPE 'B' with a positive quantity, filtered by store, stock range,
 * brand, categories, supplier and source document. The rows the user checks become new Rfqline
 * records under the Rfqmas passed as RFQMAS. doQueryButtonActionPerformed builds the SQL: one row
 * per stock record by document, or quantities summed per item, attributes and store by item. The
 * table's data-model listeners then uncheck every row and enable Transfer again.
 * doTransferButtonActionPerformed prices each checked row, numbers it after the header's highest
 * line and saves all lines in one transaction. Callers read isCancelled once the modal dialog
 * closes.
 */
package com.solrolin.app.rfqn.ui;

import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.Rfqline;
import com.bririren.pst.entity.Rfqmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.pon.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Acts as its own application view. getApplicationView returns the dialog itself, and the result
 * of a run is reported through isCancelled and the saved rows rather than through getOutputs.
 */
public class TransferBoDialog extends javax.swing.JDialog implements EpbApplication{

    
    
    /**
     * A separate holder that preInit fills once, so later changes to the object the caller passed
     * never reach it. Its org, location, charset and user feed the table parameters, every lookup
     * and collector button, the query's org filters, the stock master lookup and purchase pricing.
     */
    private final ApplicationHomeVariable applicationHomeVariable  = new ApplicationHomeVariable();
    /**
     * One shared instance serves every column registered with it in postInit: the stock name,
     * model, unit, brand, category and attribute-name columns alike.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Filled only by the constructor's putAll. The transfer and getMaxLineNo both read the Rfqmas
     * stored under the key RFQMAS; without it the transfer returns before saving anything.
     */
    private Map<String, Object> parameters = new HashMap<String, Object>();
    
    /**
     * Used as the value of a missing STK_QTY and as list and net price when no purchase price is
     * found. A checked row whose quantity is not above it is skipped.
     */
    private final BigDecimal zeroValue = BigDecimal.ZERO;
    /**
     * Used as the unit ratio of every created line and passed to the purchase price lookup, so a
     * line's unit quantity always equals its stock quantity.
     */
    private final BigDecimal oneValue = BigDecimal.ONE;
    
    /**
     * Starts true and is set false only after a successful commit. Every early return, every
     * failure and the Exit button leave it true or set it true, so a caller sees false only when
     * lines were saved.
     */
    private boolean cancelled = true;
    
    public static final String MSG_ID_1 = "Please select a location";
    /**
     * Display text for the % entry of the source code list. It is the default text before lookup
     * and the fallback passed to the message lookup under the id MSG_ID_2.
     */
    public static final String MSG_ID_2 = "All";
    
    
    /**
     * Creates new form TransferBoDialog
     */
    public TransferBoDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        // Modal and owned by the shell frame, so the caller's setVisible blocks until dispose
        // runs. Only then does isCancelled hold the final outcome.
        super(EpbSharedObjects.getShellFrame(), true);
        // Must come before postInit, which reads the home charset, location, org and user from the
        // holder that preInit fills. The supplier name converter built in initComponents also
        // reads the org from that holder each time it refreshes.
        preInit(applicationHomeVariable);
        // Copies the entries into this dialog's own map, so later changes to the caller's map are
        // not seen. A null map makes putAll throw, and the dialog is never built.
        this.parameters.putAll(parameters);
        
        // Creates every component field. postInit dereferences those fields, so swapping these two
        // calls would fail on null components.
        initComponents();
        postInit();
    }
    
    public boolean isCancelled() {
        // True unless the last Transfer committed its lines; the caller reads it after the modal
        // dialog returns.
        return cancelled;
    }
    
    @Override
    public String getAppCode() {
        // preInit copies this code into the home variable. From there it is registered as the
        // APP_CODE table parameter and used as the application code for the localised All text.
        return "RFQN";
    }

    /**
     * Has no effect: the only parameters used are those copied in the constructor.
     */
    @Override
    public void setParameters(Map<String, Object> parameters) {
    }

    /**
     * Has no effect: the home values stay the ones fixed by preInit at construction.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    @Override
    public Container getApplicationView() {
        // The dialog itself is the container the framework shows.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No outputs are published; callers use isCancelled and the stored lines instead.
        return null;
    }
    
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // With no holder given, charset, location, org and user come from the session-wide shared
        // objects. Otherwise those four values are copied field by field from the caller's holder.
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
        // Set after either branch, so the app code is always this dialog's own and never the
        // caller's, whatever holder was passed.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
        
    }
    
    /**
     * One try block covers every step, so the first failure skips all later ones, such as
     * listeners and the default store, and only shows the error. The dialog still opens, partly
     * configured.
     */
    private void postInit() {
        try {
            
            // Three formatters: quantity for STK_QTY, line-number style for the record key
            // columns, and date for the two date columns, all registered below.
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);

            // Replaces invTable's plain model with an online data model. The cast on the next
            // line, and everything registered after it, depend on this running first.
            EpbTableModel.intrudeTableWithOnlineDataModel(invTable);
            final EpbTableModel invEpbTableModel = (EpbTableModel) invTable.getModel();
            // The toolbar and the table share this one model, so toolbar actions act on the rows
            // queried here.
            invEpbTableToolBar.registerEpbTableModel(invEpbTableModel);
            // Registers org, location, charset, app code and user on the model before any query
            // can run.
            registerParameter(invEpbTableModel);
            
            // Both queries select STK_ID AS STK_NAME, STK_MODEL, BRAND_ID and CAT1_ID to CAT8_ID,
            // so these columns hold the raw stock id and what they display comes from this
            // convertor. UOM_ID holds the row's own unit.
            invEpbTableModel.registerRenderingConvertor("STK_NAME", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STK_MODEL", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("UOM_ID", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("BRAND_ID", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("CAT1_ID", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("CAT2_ID", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("CAT3_ID", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("CAT4_ID", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("CAT5_ID", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("CAT6_ID", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("CAT7_ID", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("CAT8_ID", customRenderingConvertor);

            // Each STKATTRn_NAME column holds the same code as STKATTRn, because the query selects
            // it twice. One copy can be shown through the convertor while the transfer reads the
            // raw STKATTRn value.
            invEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
            
            
            // REC_KEY and both source keys are NULL for every row in by-item mode, so these
            // columns are blank there.
            invEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            // The transfer strips commas from STK_QTY's text before parsing, so a value shown as
            // 1,250.50 still becomes 1250.50.
            invEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            // DUE_DATE and SRC_DOC_DATE also come back NULL in by-item mode.
            invEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("SRC_DOC_DATE", dateFormattingRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            invEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            
            
            
            
            // CHK_FLG is the only column made editable here, shown as a check box. The transfer
            // takes only rows whose flag is true.
            invEpbTableModel.setColumnEditable("CHK_FLG", true);
            invEpbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            invTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {

                @Override
                public void editingStopped(ChangeEvent e) {
                }

                @Override
                public void editingCanceled(ChangeEvent e) {
                  
                }
            });
            
            
            // Of this listener's callbacks, only dataModelWorkDone does anything.
            invEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                @Override
                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }

                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {                    
                }

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // Runs after every load because both queries select NULL AS CHK_FLG, and
                        // the transfer casts that value to Boolean and unboxes it. Writing false
                        // into every row gives each row a real Boolean and starts the list
                        // unchecked.
                        for (int i = 0; i < invEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = invEpbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHK_FLG", false);
                            // Each changed map is written back with setRow, the same way
                            // select-all does.
                            invEpbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable exception) {
                        // A failure stops the loop, so rows after the failing one keep NULL in
                        // CHK_FLG. A later transfer that reaches such a row throws during unboxing
                        // and saves nothing.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), exception.getMessage(), exception);
                        EpbExceptionMessenger.showExceptionMessage(exception);
                    }
                }
                
            });
            
            
            // Each single-value lookup button gets the same charset, location and org as the table
            // parameters. The stock, category, supplier and store buttons below are set up the
            // same way.
            brandIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            // The two stock buttons both use the STKMAS list and fill the lower and the upper
            // stock id field respectively.
            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            stkId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            // The eight category buttons differ only in the STKCAT list id set in initComponents
            // and in the text field each one fills.
            cat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            
            cat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat4IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat5IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat6IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat7IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat8IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            
            // The supplier lookup fills suppIdTextField, whose name field is bound through a
            // converter that adds the home org as a condition.
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            
            // Collector buttons gather several values at once. At query time their selection is
            // read through getSelectedKeysInClause and takes the place of the matching typed id.
            stkIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            brandIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat1IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat2IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat3IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat4IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat5IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat6IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat7IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat8IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            
            // The supplier collector's clause is placed inside the STKMAS_SUPP subquery, not
            // applied to STKQTY directly.
            suppIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            
                    
            // The store lookup and collector use the same location that the default store, set at
            // the end of postInit, is read for.
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            // A store selection made with this button replaces the typed STORE_ID condition in
            // both query modes.
            storeIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            
            
            EpbApplicationUtility.setCustomizedColumnControl(null);
            
            // customizeUI fills the source code list. setupListeners then wraps each collector
            // button's first action listener, which must already exist; otherwise indexing [0]
            // throws and the remaining wrappers are skipped.
            customizeUI();
            setupListeners();
            
            // User-specific UI properties are applied after every component and listener exists.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
            
            // Runs last. bindingGroup was bound inside initComponents, so setting the store id
            // here also refreshes storeNameTextField through its READ binding.
            storeIdTextField.setText(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    /**
     * These five values must be registered before the first query. A failure stops the remaining
     * registrations and is only shown, not thrown.
     */
    private void registerParameter(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * appList maps each combo item's code to its display text. Each entry starts as the code
     * itself, or All for %. It is replaced with the localised app name or message when one is
     * found, and otherwise with EP_APP's APP_NAME. Example: if no EP_APP row exists for WON, its
     * entry keeps the text WON.
     */
    private void customizeUI() {
        try {
            
            // Clears whatever the system-constant combo holds, so it ends up with exactly the
            // three codes added below.
            srcCodeComboBox.removeAllItems();
            
            final Map<String, String> appList = new HashMap<String, String>();
            
            appList.put("SON", "SON");
            appList.put("WON", "WON");
            appList.put("%", MSG_ID_2);

            // Putting a new value under a key already in the map is not a structural change.
            // Updating appList while iterating its key set therefore doesn't throw
            // ConcurrentModificationException.
            for (String key :appList.keySet()) {
                // SON and WON must exist in EP_APP to be relabelled. % never matches an app code
                // and relies on the explicit % test below.
                EpApp epApp = EpbApplicationUtility.getSingleEntityBeanResult(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", Arrays.asList(key));
                if (epApp != null || key.equals("%")) {
                    String epAppNameLang;
                    if (!key.equals("%")) {
                        // epApp can't be null here: the outer test lets null through only for %,
                        // which takes the other branch.
                        epAppNameLang = EpbCommonSysUtility.getAppName(applicationHomeVariable.getHomeCharset(), epApp.getAppCode());
                    } else {
                        epAppNameLang = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset() , applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),"MSG_ID_2",MSG_ID_2);
                    }

                    // A null or empty localised text keeps the previous entry unless EP_APP
                    // supplies an app name. For %, the All default stays.
                    if (epAppNameLang != null && !"".equals(epAppNameLang)) {
                        appList.put(key, epAppNameLang);
                    } else {
                        if (epApp != null) {
                            appList.put(key, epApp.getAppName());
                        }
                    }

                }
            }
            // Items are added in a fixed SON, WON, % order because the HashMap's key order is
            // unspecified. The items are the raw codes that the query puts into SQL.
            for(int i=0; i<3; i++){
                String key = i == 0 ?"SON" : i == 1 ?"WON" : "%"; 
                srcCodeComboBox.addItem(key);
            }
            // Only the label changes. The renderer shows appList's text for each code, while
            // getSelectedItem still returns the code. A value missing from the map shows an empty
            // label.
            srcCodeComboBox.setRenderer(new BasicComboBoxRenderer() {
                @Override
                public Component getListCellRendererComponent(JList list,
                        Object value, int index, boolean isSelected,
                        boolean cellHasFocus) {

                    JLabel label = (JLabel) super.getListCellRendererComponent(
                            list, value, index, isSelected, cellHasFocus);
                    label.setText(appList.get(value));

                    return label;
                }
            });
            // % is selected at start. It adds no source-code condition in by-item mode and becomes
            // SRC_CODE LIKE '%' in by-document mode.
            srcCodeComboBox.setSelectedItem("%");
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
        
    /**
     * Adds the cell-edit listener, a data-model listener that re-enables Transfer, and one wrapper
     * per collector button. Everything sits in one try, so an error stops the remaining setup.
     */
    private void setupListeners(){
        try {
        
            // invTableCellEditorListener compares each edit's old and new value and passes real
            // changes to columnUpdated.
            invTable.getDefaultEditor(Object.class).addCellEditorListener(invTableCellEditorListener);
            // Pairs with setButtonEnable(false) at the start of a query. Transfer stays disabled
            // while rows load and comes back whether the load finishes or is cancelled.
            DataModelListener enqsoDataModelListener = new DataModelAdapter() {
                @Override
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    setButtonEnable(true);
                }

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    setButtonEnable(true);
                }
            };
            ((EpbTableModel) invTable.getModel()).getDataModel().addDataModelListener(enqsoDataModelListener);
            
            // The button's own first listener is removed and called from a wrapper. The collected
            // selection is therefore already updated when the wrapper reads getSelectedRecords.
            // Only that first listener is wrapped.
            final ActionListener storeIdCollectorButtonActionListener = storeIdCollectorButton.getActionListeners()[0];
            storeIdCollectorButton.removeActionListener(storeIdCollectorButtonActionListener);
            storeIdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    storeIdCollectorButtonActionListener.actionPerformed(e);
                    // A null or empty selection enables the store id field, name field and lookup
                    // button; any selection disables them. This matches the query, where a
                    // non-empty store clause replaces the typed store id.
                    boolean storeIdCollectorEmptyFlg = storeIdCollectorButton.getSelectedRecords() == null || storeIdCollectorButton.getSelectedRecords().isEmpty();

                    storeIdTextField.setEnabled(storeIdCollectorEmptyFlg);
                    storeNameTextField.setEnabled(storeIdCollectorEmptyFlg);
                    storeIdLovButton.setEnabled(storeIdCollectorEmptyFlg);
                }
            });




            // The same wrapping for stock. A stock selection disables both range rows (operator
            // combos, id and name fields, lookup buttons), since a non-empty stock clause replaces
            // both range conditions.
            final ActionListener stkIdCollectorButtonActionListener = stkIdCollectorButton.getActionListeners()[0];
            stkIdCollectorButton.removeActionListener(stkIdCollectorButtonActionListener);
            stkIdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    stkIdCollectorButtonActionListener.actionPerformed(e);
                    boolean stkIdCollectorEmptyFlg = stkIdCollectorButton.getSelectedRecords() == null || stkIdCollectorButton.getSelectedRecords().isEmpty();

                    stkIdComboBox.setEnabled(stkIdCollectorEmptyFlg);
                    stkId2ComboBox.setEnabled(stkIdCollectorEmptyFlg);
                    
                    stkIdTextField.setEnabled(stkIdCollectorEmptyFlg);
                    stkId2TextField.setEnabled(stkIdCollectorEmptyFlg);
                    
                    stkNameTextField.setEnabled(stkIdCollectorEmptyFlg);
                    stkName2TextField.setEnabled(stkIdCollectorEmptyFlg);
                    
                    stkIdLovButton.setEnabled(stkIdCollectorEmptyFlg);
                    stkId2LovButton.setEnabled(stkIdCollectorEmptyFlg);
                }
            });

            // For supplier, the collected clause goes into the STKMAS_SUPP subquery in place of
            // SUPP_ID equal to the typed id.
            final ActionListener suppIdCollectorButtonActionListener = suppIdCollectorButton.getActionListeners()[0];
            suppIdCollectorButton.removeActionListener(suppIdCollectorButtonActionListener);
            suppIdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    suppIdCollectorButtonActionListener.actionPerformed(e);
                    boolean suppIdCollectorEmptyFlg = suppIdCollectorButton.getSelectedRecords() == null || suppIdCollectorButton.getSelectedRecords().isEmpty();

                    suppIdTextField.setEnabled(suppIdCollectorEmptyFlg);
                    suppNameTextField.setEnabled(suppIdCollectorEmptyFlg);
                    
                    suppIdLovButton.setEnabled(suppIdCollectorEmptyFlg);
                
                    
                }
            });
            
            
            // Brand: a selection disables the brand id field, name field and lookup button, whose
            // typed value the query then drops in favour of the clause.
            final ActionListener brandIdCollectorButtonActionListener = brandIdCollectorButton.getActionListeners()[0];
            brandIdCollectorButton.removeActionListener(brandIdCollectorButtonActionListener);
            brandIdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    brandIdCollectorButtonActionListener.actionPerformed(e);
                    boolean brandIdCollectorEmptyFlg = brandIdCollectorButton.getSelectedRecords() == null || brandIdCollectorButton.getSelectedRecords().isEmpty();

                    brandIdTextField.setEnabled(brandIdCollectorEmptyFlg);
                    brandNameTextField.setEnabled(brandIdCollectorEmptyFlg);
                    
                    
                    brandIdLovButton.setEnabled(brandIdCollectorEmptyFlg);
                    
                }
            });
            
            
            // Categories one to eight repeat the brand pattern, each disabling only its own id
            // field, name field and lookup button.
            final ActionListener cat1IdCollectorButtonActionListener = cat1IdCollectorButton.getActionListeners()[0];
            cat1IdCollectorButton.removeActionListener(cat1IdCollectorButtonActionListener);
            cat1IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat1IdCollectorButtonActionListener.actionPerformed(e);
                    boolean cat1IdCollectorEmptyFlg = cat1IdCollectorButton.getSelectedRecords() == null || cat1IdCollectorButton.getSelectedRecords().isEmpty();

                    cat1IdTextField.setEnabled(cat1IdCollectorEmptyFlg);
                    cat1NameTextField.setEnabled(cat1IdCollectorEmptyFlg);
                    
                    
                    cat1IdLovButton.setEnabled(cat1IdCollectorEmptyFlg);
                    
                }
            });
            
            
            // Category 2 wrapper, same order as the others: first the original collect action,
            // then the enable state.
            final ActionListener cat2IdCollectorButtonActionListener = cat2IdCollectorButton.getActionListeners()[0];
            cat2IdCollectorButton.removeActionListener(cat2IdCollectorButtonActionListener);
            cat2IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat2IdCollectorButtonActionListener.actionPerformed(e);
                    boolean cat2IdCollectorEmptyFlg = cat2IdCollectorButton.getSelectedRecords() == null || cat2IdCollectorButton.getSelectedRecords().isEmpty();

                    cat2IdTextField.setEnabled(cat2IdCollectorEmptyFlg);
                    cat2NameTextField.setEnabled(cat2IdCollectorEmptyFlg);
                    
                    cat2IdLovButton.setEnabled(cat2IdCollectorEmptyFlg);
                    
                }
            });
            
  
            
            final ActionListener cat3IdCollectorButtonActionListener = cat3IdCollectorButton.getActionListeners()[0];
            cat3IdCollectorButton.removeActionListener(cat3IdCollectorButtonActionListener);
            cat3IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat3IdCollectorButtonActionListener.actionPerformed(e);
                    boolean cat3IdCollectorEmptyFlg = cat3IdCollectorButton.getSelectedRecords() == null || cat3IdCollectorButton.getSelectedRecords().isEmpty();

                    cat3IdTextField.setEnabled(cat3IdCollectorEmptyFlg);
                    cat3NameTextField.setEnabled(cat3IdCollectorEmptyFlg);
                    
                    cat3IdLovButton.setEnabled(cat3IdCollectorEmptyFlg);
                   
                }
            });
            
            
            // Category 4 wrapper; the disabled fields are the ones the query would otherwise read
            // for CAT4_ID.
            final ActionListener cat4IdCollectorButtonActionListener = cat4IdCollectorButton.getActionListeners()[0];
            cat4IdCollectorButton.removeActionListener(cat4IdCollectorButtonActionListener);
            cat4IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat4IdCollectorButtonActionListener.actionPerformed(e);
                    boolean cat4IdCollectorEmptyFlg = cat4IdCollectorButton.getSelectedRecords() == null || cat4IdCollectorButton.getSelectedRecords().isEmpty();

                    cat4IdTextField.setEnabled(cat4IdCollectorEmptyFlg);
                    cat4NameTextField.setEnabled(cat4IdCollectorEmptyFlg);
                    
                    cat4IdLovButton.setEnabled(cat4IdCollectorEmptyFlg);
                    
                }
            });
            
            
            final ActionListener cat5IdCollectorButtonActionListener = cat5IdCollectorButton.getActionListeners()[0];
            cat5IdCollectorButton.removeActionListener(cat5IdCollectorButtonActionListener);
            cat5IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat5IdCollectorButtonActionListener.actionPerformed(e);
                    boolean cat5IdCollectorEmptyFlg = cat5IdCollectorButton.getSelectedRecords() == null || cat5IdCollectorButton.getSelectedRecords().isEmpty();

                    cat5IdTextField.setEnabled(cat5IdCollectorEmptyFlg);
                    cat5NameTextField.setEnabled(cat5IdCollectorEmptyFlg);
                    
                    cat5IdLovButton.setEnabled(cat5IdCollectorEmptyFlg);
                    
                }
            });
            
            
            final ActionListener cat6IdCollectorButtonActionListener = cat6IdCollectorButton.getActionListeners()[0];
            cat6IdCollectorButton.removeActionListener(cat6IdCollectorButtonActionListener);
            cat6IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat6IdCollectorButtonActionListener.actionPerformed(e);
                    boolean cat6IdCollectorEmptyFlg = cat6IdCollectorButton.getSelectedRecords() == null || cat6IdCollectorButton.getSelectedRecords().isEmpty();

                    cat6IdTextField.setEnabled(cat6IdCollectorEmptyFlg);
                    cat6NameTextField.setEnabled(cat6IdCollectorEmptyFlg);
                    
                    cat6IdLovButton.setEnabled(cat6IdCollectorEmptyFlg);
                    
                }
            });
            
            
            final ActionListener cat7IdCollectorButtonActionListener = cat7IdCollectorButton.getActionListeners()[0];
            cat7IdCollectorButton.removeActionListener(cat7IdCollectorButtonActionListener);
            cat7IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat7IdCollectorButtonActionListener.actionPerformed(e);
                    boolean cat7IdCollectorEmptyFlg = cat7IdCollectorButton.getSelectedRecords() == null || cat7IdCollectorButton.getSelectedRecords().isEmpty();

                    cat7IdTextField.setEnabled(cat7IdCollectorEmptyFlg);
                    cat7NameTextField.setEnabled(cat7IdCollectorEmptyFlg);
                    
                     cat7IdLovButton.setEnabled(cat7IdCollectorEmptyFlg);
                    
                }
            });
            
            
            // Category 8 wrapper, the last one; an exception in any earlier wrapper setup would
            // have skipped it.
            final ActionListener cat8IdCollectorButtonActionListener = cat8IdCollectorButton.getActionListeners()[0];
            cat8IdCollectorButton.removeActionListener(cat8IdCollectorButtonActionListener);
            cat8IdCollectorButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    cat8IdCollectorButtonActionListener.actionPerformed(e);
                    boolean cat8IdCollectorEmptyFlg = cat8IdCollectorButton.getSelectedRecords() == null || cat8IdCollectorButton.getSelectedRecords().isEmpty();

                    cat8IdTextField.setEnabled(cat8IdCollectorEmptyFlg);
                    cat8NameTextField.setEnabled(cat8IdCollectorEmptyFlg);
                    
                    cat8IdLovButton.setEnabled(cat8IdCollectorEmptyFlg);
                    
                }
            });

            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
    }
        
    /**
     * Builds one SQL string from the current filter fields and hands it to the table model. Which
     * of two statements is built depends on the By Document radio button. Everything runs in one
     * try, so an error is only logged and shown.
     */
    private void doQueryButtonActionPerformed() {
        try {
            // Only the data-model listener added in setupListeners turns Transfer back on, when
            // the model reports the load done or cancelled.
            setButtonEnable(false);
            final EpbTableModel invEpbTableModel = (EpbTableModel) invTable.getModel();
            invEpbTableModel.cleanUp();
            String orgId = applicationHomeVariable.getHomeOrgId();
            
            // By document lists each STKQTY row with its due date and source document keys. By
            // item sums STK_QTY per item, unit, attributes, store and org, and leaves all source
            // columns NULL.
            boolean byDoc = byDocRadioButton.isSelected();
            
            String stkId = stkIdTextField.getText();
            String stkId2 = stkId2TextField.getText();
            
            // The selected item is the raw code SON, WON or %, not the text the renderer shows.
            String srcCode = srcCodeComboBox.getSelectedItem().toString();
            String srcDocId = srcDocIdTextField.getText();
            
            
            
            // A collector's clause takes the place of the typed value. Stock and store clauses
            // count only when non-empty; brand, category and supplier clauses count whenever they
            // are non-null.
            String stkIdInClause = stkIdCollectorButton.getSelectedKeysInClause();
            
            
            String brandId = brandIdTextField.getText();
            String brandInClause = brandIdCollectorButton.getSelectedKeysInClause();
            
            String cat1Id = cat1IdTextField.getText();           
            String cat1InClause = cat1IdCollectorButton.getSelectedKeysInClause();            
            
            String cat2Id = cat2IdTextField.getText();
            String cat2InClause = cat2IdCollectorButton.getSelectedKeysInClause();

            String cat3Id = cat3IdTextField.getText();           
            String cat3InClause = cat3IdCollectorButton.getSelectedKeysInClause();

            String cat4Id = cat4IdTextField.getText();           
            String cat4InClause = cat4IdCollectorButton.getSelectedKeysInClause();

            String cat5Id = cat5IdTextField.getText();           
            String cat5InClause = cat5IdCollectorButton.getSelectedKeysInClause();

            String cat6Id = cat6IdTextField.getText();           
            String cat6InClause = cat6IdCollectorButton.getSelectedKeysInClause();

            String cat7Id = cat7IdTextField.getText();           
            String cat7InClause = cat7IdCollectorButton.getSelectedKeysInClause();

            String cat8Id = cat8IdTextField.getText();           
            String cat8InClause = cat8IdCollectorButton.getSelectedKeysInClause();

            String suppId = suppIdTextField.getText();           
            String suppInClause = suppIdCollectorButton.getSelectedKeysInClause();
            
            String storeId = storeIdTextField.getText(); 
            String storeIdInClause = storeIdCollectorButton.getSelectedKeysInClause();

            
            // A single EXISTS over STKMAS carries all brand, category and supplier filters. With
            // none of them set it is 1=1, so it can always be ANDed into either statement.
            String brandAndCatClause;
            if(
                   (brandId != null && !"".equals(brandId)) || (brandInClause != null && !"".equals(brandInClause))
                || (cat1Id != null && !"".equals(cat1Id)) || (cat1InClause != null && !"".equals(cat1InClause))
                || (cat2Id != null && !"".equals(cat2Id)) || (cat2InClause != null && !"".equals(cat2InClause))
                || (cat3Id != null && !"".equals(cat3Id)) || (cat3InClause != null && !"".equals(cat3InClause))
                || (cat4Id != null && !"".equals(cat4Id)) || (cat4InClause != null && !"".equals(cat4InClause))
                || (cat5Id != null && !"".equals(cat5Id)) || (cat5InClause != null && !"".equals(cat5InClause))
                || (cat6Id != null && !"".equals(cat6Id)) || (cat6InClause != null && !"".equals(cat6InClause))
                || (cat7Id != null && !"".equals(cat7Id)) || (cat7InClause != null && !"".equals(cat7InClause))
                || (cat8Id != null && !"".equals(cat8Id)) || (cat8InClause != null && !"".equals(cat8InClause))
                || (suppId != null && !"".equals(suppId)) || (suppInClause != null && !"".equals(suppInClause))
            ){
                // Correlates on STKQTY.STK_ID and accepts master rows with no org, an empty org,
                // the home org, or an org listed as MAS_ORG_ID of the home org in EP_ORG. Example:
                // brand B1 alone gives EXISTS (SELECT 1 FROM STKMAS WHERE STKMAS.STK_ID =
                // STKQTY.STK_ID AND (org test) AND STKMAS.BRAND_ID = 'B1').
                brandAndCatClause =   "EXISTS (SELECT 1 FROM STKMAS WHERE STKMAS.STK_ID = STKQTY.STK_ID AND (STKMAS.ORG_ID IS NULL OR STKMAS.ORG_ID = '' OR STKMAS.ORG_ID = '" + orgId + "' OR STKMAS.ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "'))";
                
                
                // Each filter is appended inside the still-open EXISTS. A collector clause takes
                // precedence; otherwise a typed id becomes an equality, with its quotes doubled by
                // escapeSqlLiteral.
                if(brandInClause != null ){
                    brandAndCatClause += " AND " + brandInClause;
                }else if((brandId != null && !"".equals(brandId))){
                    brandAndCatClause += " AND STKMAS.BRAND_ID = '" + escapeSqlLiteral(brandId) + "'";
                }
                
                // Categories follow the brand rule. With C1 typed for category 1 and a category 2
                // selection collected, both an equality on STKMAS.CAT1_ID and the category 2
                // clause are ANDed.
                if(cat1InClause != null){
                    brandAndCatClause += " AND " + cat1InClause;
                }else if(cat1Id != null && !"".equals(cat1Id)){
                    brandAndCatClause += " AND STKMAS.CAT1_ID = '" + escapeSqlLiteral(cat1Id) + "'";
                }
                
                if(cat2InClause != null){
                    brandAndCatClause += " AND " + cat2InClause;
                }else if(cat2Id != null && !"".equals(cat2Id)){
                    brandAndCatClause += " AND STKMAS.CAT2_ID = '" + escapeSqlLiteral(cat2Id) + "'";
                }
                
                // Categories 3 to 8 repeat the same pair of branches, each on its own
                // STKMAS.CATn_ID column.
                if(cat3InClause != null){
                    brandAndCatClause += " AND " + cat3InClause;
                }else if(cat3Id != null && !"".equals(cat3Id)){
                    brandAndCatClause += " AND STKMAS.CAT3_ID = '" + escapeSqlLiteral(cat3Id) + "'";                    
                }
                
                if(cat4InClause != null){
                    brandAndCatClause += " AND " + cat4InClause;
                }else if(cat4Id != null && !"".equals(cat4Id)){
                    brandAndCatClause += " AND STKMAS.CAT4_ID = '" + escapeSqlLiteral(cat4Id) + "'"; 
                }
                
                if(cat5InClause != null){
                    brandAndCatClause += " AND " + cat5InClause;
                }else if(cat5Id != null && !"".equals(cat5Id)){
                    brandAndCatClause += " AND STKMAS.CAT5_ID = '" + escapeSqlLiteral(cat5Id) + "'"; 
                }
                
                if(cat6InClause != null){
                    brandAndCatClause += " AND " + cat6InClause;
                }else if(cat6Id != null && !"".equals(cat6Id)){
                    brandAndCatClause += " AND STKMAS.CAT6_ID = '" + escapeSqlLiteral(cat6Id) + "'"; 
                }
                
                if(cat7InClause != null){
                    brandAndCatClause += " AND " + cat7InClause;
                }else if(cat7Id != null && !"".equals(cat7Id)){
                    brandAndCatClause += " AND STKMAS.CAT7_ID = '" + escapeSqlLiteral(cat7Id) + "'";
                }
                
                if(cat8InClause != null){
                    brandAndCatClause += " AND " + cat8InClause;
                }else if(cat8Id != null && !"".equals(cat8Id)){
                    brandAndCatClause += " AND STKMAS.CAT8_ID = '" + escapeSqlLiteral(cat8Id) + "'";
                }
                
                // The supplier test is a nested EXISTS on STKMAS_SUPP for the same stock id and
                // the home org. It keeps items that list the supplier rather than filtering
                // quantity rows by supplier.
                if(suppInClause != null){
                    brandAndCatClause += " AND EXISTS (SELECT 1 FROM STKMAS_SUPP WHERE STKMAS.STK_ID = STKMAS_SUPP.STK_ID AND STKMAS_SUPP.ORG_ID = '" + orgId + "' AND " + suppInClause + ")";
                
                }else if(suppId != null && !"".equals(suppId)){
                    brandAndCatClause += " AND EXISTS (SELECT 1 FROM STKMAS_SUPP WHERE STKMAS.STK_ID = STKMAS_SUPP.STK_ID AND STKMAS_SUPP.ORG_ID = '" + orgId + "' AND SUPP_ID = '" + escapeSqlLiteral(suppId) + "')";
                }
                
                // Closes the parenthesis opened by EXISTS (. Every condition above is appended
                // before it, so all of them sit inside the subquery.
                brandAndCatClause += ")";
                
                
                
                
                
                
            }else{
                // A condition that is always true, so neither statement needs a special case.
                brandAndCatClause = "1=1";
            }
            
            String sql = null;
            // By document: the assembler gets three parallel eleven-entry arrays of column,
            // operator and value. Index 0 is ORG_ID = orgId. Index 1 is STORE_ID = storeId, or
            // \b1=1 with index 2 holding a store clause. Indexes 5 and 6 pair STK_ID with each
            // combo's operator and stkId or stkId2, e.g. >= A100 and <= A199. Index 9 is SRC_CODE
            // LIKE the raw code. Index 10 is SRC_DOC_ID LIKE %text%, so 123 matches X1234. Entries
            // starting with \b hold a whole condition, with null operator and value.
            if(byDoc){
                // NULL AS CHK_FLG is replaced by false once loaded. STORE_ID STORE_NAME uses an
                // alias without AS, which SQL allows. The trailing arguments sort by STK_ID with
                // the flag true.
                sql = EpbApplicationUtility.getAssembledSqlForOracle(
                "STKQTY", 
                new String[]{
                    "NULL AS CHK_FLG", "STK_ID", "STK_ID AS STK_NAME", "STK_ID AS STK_MODEL",
                    "STK_QTY", "UOM_ID", 
                    "STKATTR1", "STKATTR1 AS STKATTR1_NAME",
                    "STKATTR2", "STKATTR2 AS STKATTR2_NAME",
                    "STKATTR3", "STKATTR3 AS STKATTR3_NAME",
                    "STKATTR4", "STKATTR4 AS STKATTR4_NAME",
                    "STKATTR5", "STKATTR5 AS STKATTR5_NAME",
                    "STORE_ID", "STORE_ID STORE_NAME", "ORG_ID",
                    "STK_ID AS BRAND_ID", "STK_ID AS CAT1_ID", "STK_ID AS CAT2_ID", "STK_ID AS CAT3_ID", "STK_ID AS CAT4_ID",
                    "STK_ID AS CAT5_ID", "STK_ID AS CAT6_ID", "STK_ID AS CAT7_ID", "STK_ID AS CAT8_ID",
                    "REC_KEY", "DUE_DATE", "SRC_CODE", "SRC_LOC_ID", "SRC_DOC_ID", "SRC_DOC_DATE", "SRC_REC_KEY", "SRC_LINE_REC_KEY"
                    }, 
                new String[]{
                "ORG_ID", 
                storeIdInClause != null && storeIdInClause.length() != 0 ?"\b" + "1=1" : "STORE_ID",
                storeIdInClause != null && storeIdInClause.length() != 0 ? "\b"+  storeIdInClause : "\b" + "1=1",
                "\b" + "NVL(STK_QTY, 0) > 0",
                "\b" + "TYPE = 'B'",
                stkIdInClause != null && stkIdInClause.length() != 0 ?"\b" + "1=1" : "STK_ID",
                stkIdInClause != null && stkIdInClause.length() != 0 ?"\b" + "1=1" : "STK_ID",
                stkIdInClause != null && stkIdInClause.length() != 0 ? "\b"+  stkIdInClause : "\b" + "1=1",
                "\b" +  brandAndCatClause,
                "SRC_CODE",
                "SRC_DOC_ID"
                 }
                ,
                new String[]{
                    "=",
                    "=",
                    null, 
                    null, 
                    null,
                    stkIdComboBox.getSelectedItem().toString(),
                    stkId2ComboBox.getSelectedItem().toString(),
                    null,
                    null,
                    "LIKE",
                    "LIKE",
                }
              ,
               new Object[]{
                    orgId,
                    storeId,
                    null,
                    null,
                    null,
                    stkId,
                    stkId2,
                    null,
                    null,
                    srcCode,
                    "%" + srcDocId + "%"
                }
              , null,null,
            new String[]{"STK_ID"},
            new boolean[]{true});
            }else{//by item
                // By item: typed values are escaped and spliced into the text. STK_QTY is summed
                // per STK_ID, UOM_ID, five attributes, STORE_ID and ORG_ID, so records of one item
                // and store holding 3 and 5 show as one row of 8 with NULL keys, dates and source
                // columns. A store clause beats the typed store, and a stock clause beats both
                // range rows. Each combo's text becomes the operator, e.g. STK_ID LIKE 'AB%'.
                // Source code % adds nothing. SRC_DOC_ID uses LIKE on the raw text, so only typed
                // wildcards widen it.
                sql = "SELECT NULL AS CHK_FLG, STK_ID, STK_ID AS STK_NAME, STK_ID AS STK_MODEL, SUM(STK_QTY) AS STK_QTY, UOM_ID, "
                    + "STKATTR1, STKATTR1 AS STKATTR1_NAME, STKATTR2, STKATTR2 AS STKATTR2_NAME, STKATTR3, STKATTR3 AS STKATTR3_NAME, STKATTR4, STKATTR4 AS STKATTR4_NAME, STKATTR5, STKATTR5 AS STKATTR5_NAME, "
                    + "STORE_ID, STORE_ID STORE_NAME, ORG_ID, STK_ID AS BRAND_ID, STK_ID AS CAT1_ID, STK_ID AS CAT2_ID, STK_ID AS CAT3_ID, STK_ID AS CAT4_ID, STK_ID AS CAT5_ID, STK_ID AS CAT6_ID, STK_ID AS CAT7_ID, STK_ID AS CAT8_ID, "
                    + "NULL AS REC_KEY, NULL AS DUE_DATE, NULL AS SRC_CODE, NULL AS SRC_LOC_ID, NULL AS SRC_DOC_ID, NULL AS SRC_DOC_DATE, NULL AS SRC_REC_KEY, NULL AS SRC_LINE_REC_KEY "
                    + "FROM STKQTY "
                    + "WHERE ORG_ID = '" + orgId + "' "
                    + "AND TYPE = 'B' "
                    + "AND NVL(STK_QTY, 0) > 0 "
                    + (storeIdInClause != null && storeIdInClause.length() != 0 ? " AND " + storeIdInClause : (storeId != null && !"".equals(storeId) ? " AND STORE_ID = '" + escapeSqlLiteral(storeId) + "'" :""))
                    + (stkIdInClause != null && stkIdInClause.length() != 0 ? " AND " + stkIdInClause : ((stkId != null && !"".equals(stkId) ? " AND STK_ID " +stkIdComboBox.getSelectedItem()+ " '" + escapeSqlLiteral(stkId) + "'" : "")+(stkId2 != null && !"".equals(stkId2) ? " AND STK_ID " +stkId2ComboBox.getSelectedItem()+ " '" + escapeSqlLiteral(stkId2) + "'" :"" )))
                    + " AND " + brandAndCatClause
                    + (srcCode.equals("%") ? "": " AND SRC_CODE LIKE '" + escapeSqlLiteral(srcCode) + "'")
                    + (srcDocId != null && !srcDocId.equals("") ? " AND SRC_DOC_ID LIKE '" + escapeSqlLiteral(srcDocId) + "'"  : "")
                    + "GROUP BY STK_ID, UOM_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, STORE_ID, ORG_ID";
                
                
            }
            System.out.println("----sql:"+sql);
            // The listeners added in postInit and setupListeners act when the model reports this
            // load done: every row gets CHK_FLG false and Transfer is enabled again.
            invEpbTableModel.query(sql);
            
         
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Turns every checked row with a positive quantity into a new Rfqline under the RFQMAS header.
     * All lines are saved on one connection in one transaction. Any return inside the inner try
     * skips dispose, so the dialog stays open whenever nothing was saved. The finally block closes
     * the connection on every path.
     */
    private void doTransferButtonActionPerformed() {
        try {
            Connection con = null;
            PreparedStatement ps = null;

            try {
                // A null connection ends the transfer with cancelled set. The finally block's
                // release ignores null, so nothing else happens.
                con = Engine.getAdHocConnection();
                
                if (con == null) {
                    cancelled = true;
                    return;
                }
                
                // Autocommit is off, so the lines are committed together or rolled back together.
                con.setAutoCommit(false);
                
                
                // Without a header nothing can be saved. This return leaves cancelled unchanged
                // and the dialog open.
                Rfqmas rfqmas = parameters.get("RFQMAS") == null ? null : (Rfqmas) parameters.get("RFQMAS");
                if(rfqmas == null){
                    return;
                }
                
                List<Object> entitiesToMerge = new ArrayList<Object>();
                List<Rfqline> rfqlines = new ArrayList<Rfqline>();
                // The header key becomes both main and master key of each line. RfqlineDBT loads a
                // header's lines by filtering masRecKey on this same value.
                BigInteger posmasRecKey = rfqmas.getRecKey().toBigInteger();
                // Supplier, currency and document date come from the header and are the same for
                // every line's price lookup.
                String suppId = rfqmas.getSuppId();
                String currId = rfqmas.getCurrId();
                Date docDate = rfqmas.getDocDate();
                // Temporary keys count down from minus the current time in milliseconds. At 5000
                // ms the lines get -5000, -5001 and so on. The keys are distinct within one
                // transfer and are also copied to OriRecKey.
                long recKeyInti = System.currentTimeMillis() * -1;
                // getMaxLineNo yields 0 for a header without lines or on any error, and intValue
                // drops any fraction. With 7 as the maximum and three lines created, the lines are
                // numbered 8, 9 and 10.
                Integer maxLineNo = getMaxLineNo().intValue();
                // count grows only when a line is actually built, so rows skipped for a missing
                // stock master leave no gap in the numbering.
                Integer count = 0;
                
                // Row values are declared once outside the loop and overwritten for every checked
                // row that passes the test.
                String stkId = null;
                String storeId = null;
                String stkattr1 = null;
                String stkattr2 = null;
                String stkattr3 = null;
                String stkattr4 = null;
                String stkattr5 = null;
                
                BigDecimal boQty = null;
                
                String srcCode = null;
                String srcLocId = null;
                String srcDocId = null;
                BigDecimal srcRecKey = null;
                BigDecimal srcLineRecKey = null;
                
                EpbTableModel poslineEpbTableModel = (EpbTableModel) invTable.getModel();
                // Walks every table row in table order, which also fixes the order of the new line
                // numbers.
                for (int i = 0; i < poslineEpbTableModel.getRowCount(); i++) {
                    Map<String,Object> columnToValueMapping =  poslineEpbTableModel.getColumnToValueMapping(i);
                    
                    Object chkFlg = columnToValueMapping.get("CHK_FLG");
                    
                    // Requires a Boolean in CHK_FLG. The post-load reset and select-all supply
                    // one. A NULL here throws, and the catch turns that into a rollback with
                    // nothing saved.
                    Boolean checked = ((Boolean)chkFlg).booleanValue();
                    // A missing quantity counts as zero. Otherwise commas are stripped from the
                    // text first, so 1,250.5 parses to 1250.5.
                    boQty = columnToValueMapping.get("STK_QTY") == null ? zeroValue : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                    
                    // Both conditions are needed. An unchecked row, or a checked row with a zero
                    // or negative quantity, creates nothing.
                    if(checked && boQty.compareTo(zeroValue) > 0){
                        // NULL text columns become empty strings, so a line never stores a null
                        // stock or store id.
                        stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                        storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
                        
                        
                        // An attribute that is NULL or exactly * is stored and sent to the PLU
                        // lookup as an empty string; any other value is kept as read.
                        stkattr1 = (columnToValueMapping.get("STKATTR1") != null && !"*".equals(columnToValueMapping.get("STKATTR1").toString())) ? (String) columnToValueMapping.get("STKATTR1") :"";
                        stkattr2 = (columnToValueMapping.get("STKATTR2") != null && !"*".equals(columnToValueMapping.get("STKATTR2").toString())) ? (String) columnToValueMapping.get("STKATTR2") :"";
                        stkattr3 = (columnToValueMapping.get("STKATTR3") != null && !"*".equals(columnToValueMapping.get("STKATTR3").toString())) ? (String) columnToValueMapping.get("STKATTR3") :"";
                        stkattr4 = (columnToValueMapping.get("STKATTR4") != null && !"*".equals(columnToValueMapping.get("STKATTR4").toString())) ? (String) columnToValueMapping.get("STKATTR4") :"";
                        stkattr5 = (columnToValueMapping.get("STKATTR5") != null && !"*".equals(columnToValueMapping.get("STKATTR5").toString())) ? (String) columnToValueMapping.get("STKATTR5") :"";
                        
                        // Source code, location and document id come back NULL in by-item mode, so
                        // they become empty strings on the line.
                        srcCode = columnToValueMapping.get("SRC_CODE") == null ? "" : (String) columnToValueMapping.get("SRC_CODE");
                        srcLocId = columnToValueMapping.get("SRC_LOC_ID") == null ? "" : (String) columnToValueMapping.get("SRC_LOC_ID");
                        srcDocId = columnToValueMapping.get("SRC_DOC_ID") == null ? "" : (String) columnToValueMapping.get("SRC_DOC_ID");
                        // Record keys are parsed like the quantity, with commas removed, and stay
                        // null when absent, as in by-item mode. They are converted to BigInteger
                        // only when set on the line.
                        srcRecKey = columnToValueMapping.get("SRC_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("SRC_REC_KEY").toString().replaceAll(",", ""));
                        srcLineRecKey = columnToValueMapping.get("SRC_LINE_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("SRC_LINE_REC_KEY").toString().replaceAll(",", ""));
                        
                        // getStkmas returns null for a blank id, for a stock id not visible to the
                        // home org, or after a lookup error. Such a row is skipped without a line.
                        Stkmas stkmas = getStkmas(stkId);
                        if(stkmas != null){
                            
                            Rfqline rfqline = new Rfqline();
                            rfqline.setMainRecKey(posmasRecKey);
                            rfqline.setMasRecKey(posmasRecKey);
                            
                            // Takes the current temporary key, then moves the counter one lower
                            // for the next line.
                            BigDecimal itemRecKey = new BigDecimal(recKeyInti--);
                            rfqline.setRecKey(itemRecKey);
                            // The line number is the stored maximum, plus the lines already built
                            // in this run, plus one.
                            rfqline.setLineNo(new BigDecimal(maxLineNo.intValue() + count + 1));
                            count += 1;
                            rfqline.setLineType(stkmas == null ? new Character('S') : stkmas.getLineType());
                            // The PLU id is looked up from the stock id and the five attribute
                            // values after the * mapping.
                            rfqline.setPluId(EpPluallutl.getPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null));
                            rfqline.setStkId(stkId);
                            rfqline.setName(stkmas.getName());
                            rfqline.setModel(stkmas.getModel());
                            // Unit quantity and stock quantity both take the row quantity, with
                            // ratio 1 and the master's unit. A row showing 8 becomes uomQty 8,
                            // uomRatio 1 and stkQty 8.
                            rfqline.setUomQty(boQty);
                            rfqline.setUom(stkmas.getUomId());
                            rfqline.setUomRatio(oneValue);
                            rfqline.setStkQty(boQty);

                            // UomId repeats the master's unit already set on Uom above.
                            rfqline.setUomId(stkmas.getUomId());

                            // Asks for the purchase price with the home org and location; the
                            // header's supplier, date and currency; the master's line type; the
                            // stock id; and the row quantity. A null result means no price was
                            // found.
                            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(
                                    applicationHomeVariable.getHomeOrgId(),
                                    applicationHomeVariable.getHomeLocId(),
                                    suppId,
                                    docDate,
                                    currId,
                                    stkmas == null ? "S" : stkmas.getLineType().toString(),
                                    stkId,
                                    boQty,
                                    oneValue,
                                    boQty,
                                    true
                            );
                            if(purchasePriceBean == null){
                                // Without a price, the line carries zero list and net price, the
                                // system default discount text and number, an empty price book
                                // code and a zero price book price.
                                rfqline.setListPrice(zeroValue);
                                rfqline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
                                rfqline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
                                rfqline.setNetPrice(zeroValue);
                                rfqline.setPbCode("");
                                rfqline.setPbPrice(BigDecimal.ZERO);
                            }else{
                                // Otherwise all six price fields are copied from the bean
                                // unchanged.
                                rfqline.setListPrice(purchasePriceBean.getListPrice());
                                rfqline.setDiscChr(purchasePriceBean.getDiscChr());
                                rfqline.setDiscNum(purchasePriceBean.getDiscNum());
                                rfqline.setNetPrice(purchasePriceBean.getNetPrice());
                                rfqline.setPbCode(purchasePriceBean.getPbCode());
                                rfqline.setPbPrice(purchasePriceBean == null ? null : purchasePriceBean.getPbPrice());
                            }
                            // The store comes from the table row, so lines from different stores
                            // keep their own store id.
                            rfqline.setStoreId(storeId);
                           
                            // Weight, weight unit and volume come from the stock master, not from
                            // the row.
                            rfqline.setUnitWeight(stkmas.getUnitWeight());
                            rfqline.setUnitWeightUom(stkmas.getUnitWeightUom());
                            rfqline.setVolumn(stkmas.getVolumn());
                            
                            
                            // Each attribute pairs the row's value with the master's attribute id
                            // for that slot.
                            rfqline.setStkattr1(stkattr1);
                            rfqline.setStkattr1Id(stkmas.getStkattr1Id());
                            rfqline.setStkattr2(stkattr2);
                            rfqline.setStkattr2Id(stkmas.getStkattr2Id());
                            rfqline.setStkattr3(stkattr3);
                            rfqline.setStkattr3Id(stkmas.getStkattr3Id());
                            rfqline.setStkattr4(stkattr4);
                            rfqline.setStkattr4Id(stkmas.getStkattr4Id());
                            rfqline.setStkattr5(stkattr5);
                            rfqline.setStkattr5Id(stkmas.getStkattr5Id());
                            
                            // The four reference fields are cleared on every new line.
                            rfqline.setRef1(null);
                            rfqline.setRef2(null);
                            rfqline.setRef3(null);
                            rfqline.setRef4(null);

                            // The source fields link the line back to the listed record in
                            // by-document mode. In by-item mode they hold empty strings and null
                            // keys.
                            rfqline.setSrcCode(srcCode);
                            rfqline.setSrcLocId(srcLocId);
                            rfqline.setSrcRecKey(srcRecKey == null ? null : srcRecKey.toBigInteger());
                            rfqline.setSrcLineRecKey(srcLineRecKey == null ? null : srcLineRecKey.toBigInteger());
                            rfqline.setSrcDocId(srcDocId);
                            
                            // OriRecKey gets the same temporary key as RecKey.
                            rfqline.setOriRecKey(itemRecKey.toBigInteger());
                            rfqlines.add(rfqline);
                            
                        }
                    }
                }
                
                // No line was built: nothing was checked, every checked quantity was zero or less,
                // or no stock master was found. The transfer stops with cancelled true and the
                // dialog stays open.
                if (rfqlines == null || rfqlines.isEmpty()) {
                    cancelled = true;                        
                    return;
                }
                
                // Only the new lines are saved; the header passed in is not part of this list.
                entitiesToMerge.addAll(rfqlines);
                // Saves on the same connection, so the commit or rollback below covers every line.
                // A false result rolls everything back.
                boolean success = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, con);
                if (!success) {
                    con.rollback();
                    cancelled = true;
                    return;
                }
                // Commits first and clears cancelled afterwards, so false is only ever seen once
                // the lines are stored.
                con.commit();
                cancelled = false;
            } catch (Throwable th) {
                // Any failure in the loop, the lookups or the save is logged, shown, rolled back
                // and reported as cancelled. The dialog stays open.
                Logger.getLogger(TransferSoDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, th);
                EpbExceptionMessenger.showExceptionMessage(th);
                con.rollback();
                cancelled = true;
                return;
            } finally {
                release(ps);
                // Runs on every exit from the inner try, early returns included.
                release(con);
            }

            // Reached only after a commit. Closing the modal dialog returns control to the caller,
            // which then finds isCancelled false.
            this.dispose();

        } catch (Throwable throwable) {
            // Catches failures thrown by the inner handlers themselves, such as from rollback, and
            // only logs and shows them.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    
    /**
     * Loads the stock master visible to the home org: no org, an empty org, the home org, or its
     * master org as listed in EP_ORG. This is the same rule the query's EXISTS uses. The three
     * values bind in the order org, org, stock id. A blank id returns null without a query, and
     * errors are shown and return null.
     */
    private Stkmas getStkmas(String stkmasId){
        
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            if(stkmasId == null || "".equals(stkmasId)){
                return null;
            }
            Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(orgId, orgId, stkmasId));
            if(stkmas == null) return null;
            return stkmas;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
        
    }
    
   
    
    /**
     * Reads the highest LINE_NO already stored under the header's record key. MAX over no rows
     * gives NULL, which becomes 0. A missing header or any Exception also gives 0, so the first
     * new line is then numbered 1.
     */
    private BigDecimal getMaxLineNo() {
        
        try {
            BigDecimal maxLineNo = BigDecimal.ZERO;
            Rfqmas rfqmas = parameters.get("RFQMAS") == null ? null : (Rfqmas) parameters.get("RFQMAS");
            if(rfqmas == null){
                return BigDecimal.ZERO;
            }
            
                        
            Vector result = EpbApplicationUtility.getSingleResult("SELECT MAX(LINE_NO) FROM RFQLINE WHERE MAS_REC_KEY = ? ", Arrays.asList(new Object[]{
                rfqmas.getRecKey()
            }));
            
            // The single value is cast to BigDecimal. A different numeric type would throw
            // ClassCastException, which the catch turns into 0.
            maxLineNo = result.get(0) == null? BigDecimal.ZERO : (BigDecimal) result.get(0);
            return maxLineNo;
            
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
        
    }
    
    private String escapeSqlLiteral(String value) {
        // Doubles every single quote so typed text stays inside its quoted literal: O'Neil becomes
        // O''Neil. null stays null.
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Closes a Statement, ResultSet or Connection and ignores anything else, null included. A
     * failure while closing is logged and shown, never thrown, so a finally block calling this
     * cannot fail.
     */
    private void release(Object source) {
        try {
            if (source instanceof Statement) {
                ((Statement) source).close();
            } else if (source instanceof ResultSet) {
                ((ResultSet) source).close();
            } else if (source instanceof Connection) {
                ((Connection) source).close();
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
   
    private void setButtonEnable(boolean isEnabled){
        // Only Transfer is toggled; Query, Exit and Select All stay usable while a load runs.
        transferButton.setEnabled(isEnabled);
    }
    
    
    
    /**
     * One instance, added to the table's default editor by setupListeners.
     */
    private final InvTableCellEditorListener invTableCellEditorListener = new InvTableCellEditorListener();

    /**
     * Reacts when an edit stops. It reads the editing row, column and both values from the cell
     * editor and forwards only real changes.
     */
    private final class InvTableCellEditorListener implements CellEditorListener {

        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                
                // Assumes the event source is an EpbCellEditor; anything else throws
                // ClassCastException, which the catch logs and shows.
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);

                // A change means null to non-null, non-null to null, or two unequal values.
                // Toggling CHK_FLG from false to true qualifies; confirming true again does not.
                if (originalValue == null && editedValue != null 
                        || originalValue != null && editedValue == null
                        || originalValue != null && editedValue != null && !originalValue.equals(editedValue)) {
                    columnUpdated( epbTableModel, row, columnName , editedValue, currentColumnToValueMapping);
                }

            } catch (Throwable th) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
            }
        }

        @Override
        public void editingCanceled(ChangeEvent e) {
        }
    }
    
    
    /**
     * Called with the new value both by the cell editor listener after a real change and by
     * select-all for every row. Only the CHK_FLG column is singled out.
     */
    private void columnUpdated(final EpbTableModel epbTableModel, int row, String columnName,  Object value, Map<String, Object> currentColumnToValueMapping) {

        if ("CHK_FLG".equals(columnName)) {
            
        
        }
    }
    
    
    /**
     * Copies the Select All box's state into CHK_FLG of every loaded row, checking or unchecking
     * all of them. Each row is passed to columnUpdated and written back with setRow.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            final boolean checked = this.selectionCheckBox.isSelected();

            EpbTableModel epbTableModel = (EpbTableModel) invTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("CHK_FLG", checked);
                columnUpdated(epbTableModel, i, "CHK_FLG", checked, columnToValueMapping);
                epbTableModel.setRow(i, columnToValueMapping);
            }
            

        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }
    
    
    private void doExitButtonActionPerformed() {                                              
        // Cleans up the table model, marks the run cancelled and closes the dialog, so the caller
        // sees true.
        try {
            ((EpbTableModel) invTable.getModel()).cleanUp();
            cancelled = true;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }      
    
    


    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Holds the READ bindings that fill each name field from its id field. They take effect
        // only when bind() runs at the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        verticalSplitPane = new javax.swing.JSplitPane();
        queryPanel = new javax.swing.JPanel();
        queryJScrollPane = new javax.swing.JScrollPane();
        queryJPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        queryButton = new javax.swing.JButton();
        storeIdLabel = new javax.swing.JLabel();
        storeIdTextField = new javax.swing.JTextField();
        storeNameTextField = new javax.swing.JTextField();
        storeIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        storeIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        dualLabel2 = new javax.swing.JLabel();
        cat8IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat3IdTextField = new javax.swing.JTextField();
        cat6IdTextField = new javax.swing.JTextField();
        cat8IdTextField = new javax.swing.JTextField();
        suppIdLabel = new javax.swing.JLabel();
        stkIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat4NameTextField = new javax.swing.JTextField();
        stkId2LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat5IdTextField = new javax.swing.JTextField();
        stkId2Label = new javax.swing.JLabel();
        suppIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat8IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat1IdTextField = new javax.swing.JTextField();
        cat7IdLabel = new javax.swing.JLabel();
        cat2IdTextField = new javax.swing.JTextField();
        cat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat1NameTextField = new javax.swing.JTextField();
        brandIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        brandIdLabel = new javax.swing.JLabel();
        suppIdTextField = new javax.swing.JTextField();
        cat8IdLabel = new javax.swing.JLabel();
        stkName2TextField = new javax.swing.JTextField();
        cat6IdLabel = new javax.swing.JLabel();
        stkIdLabel = new javax.swing.JLabel();
        cat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat3IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat6IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat8NameTextField = new javax.swing.JTextField();
        brandNameTextField = new javax.swing.JTextField();
        cat2IdLabel = new javax.swing.JLabel();
        cat2IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat1IdLabel = new javax.swing.JLabel();
        cat4IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkNameTextField = new javax.swing.JTextField();
        brandIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        stkIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        brandIdTextField = new javax.swing.JTextField();
        cat4IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        stkIdTextField = new javax.swing.JTextField();
        cat7IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        suppNameTextField = new javax.swing.JTextField();
        cat7IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat7NameTextField = new javax.swing.JTextField();
        cat6IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat4IdTextField = new javax.swing.JTextField();
        cat5NameTextField = new javax.swing.JTextField();
        cat5IdLabel = new javax.swing.JLabel();
        stkId2ComboBox = new javax.swing.JComboBox<String>();
        cat7IdTextField = new javax.swing.JTextField();
        stkId2TextField = new javax.swing.JTextField();
        suppIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat4IdLabel = new javax.swing.JLabel();
        cat1IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat3IdLabel = new javax.swing.JLabel();
        cat6NameTextField = new javax.swing.JTextField();
        cat5IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat3NameTextField = new javax.swing.JTextField();
        stkIdComboBox = new javax.swing.JComboBox<String>();
        cat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat2NameTextField = new javax.swing.JTextField();
        cat5IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        byDocRadioButton = new javax.swing.JRadioButton();
        byItemRadioButton = new javax.swing.JRadioButton();
        srcDocIdTextField = new javax.swing.JTextField();
        srcDocIdLabel = new javax.swing.JLabel();
        srcCodeLabel = new javax.swing.JLabel();
        srcCodeComboBox = new com.solrolin.epbsct.ui.GeneralSystemConstantComboBox();
        lowerPanel = new javax.swing.JPanel();
        invPanel = new javax.swing.JPanel();
        invEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        invScrollPane = new javax.swing.JScrollPane();
        invTable = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        transferButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();
        selectionCheckBox = new javax.swing.JCheckBox();

        // Closing the window doesn't dispose by itself. The listener below calls
        // formWindowClosing, which disposes without touching cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer from Back Order");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // The divider at 112 pixels matches the query panel's preferred scroll height and leaves
        // the rest of the dialog to the table.
        verticalSplitPane.setDividerLocation(112);
        verticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        queryPanel.setPreferredSize(new java.awt.Dimension(800, 37));

        queryJScrollPane.setPreferredSize(new java.awt.Dimension(780, 32));

        queryJPanel.setPreferredSize(new java.awt.Dimension(780, 32));
        queryJPanel.setRequestFocusEnabled(false);

        dualLabel1.setName("dualLabel1"); // NOI18N

        queryButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        // Icons load from class-path resources. If one were missing, getResource would return null
        // and the ImageIcon constructor would throw.
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new java.awt.Dimension(23, 23));
        queryButton.setMinimumSize(new java.awt.Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new java.awt.Dimension(23, 23));
        // Query goes through queryButtonActionPerformed to doQueryButtonActionPerformed.
        queryButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        storeIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        storeIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        storeIdLabel.setText("Store Id:");
        storeIdLabel.setName("dateToLabel"); // NOI18N

        storeIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeIdTextField.setName("projIdTextField"); // NOI18N
        storeIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        storeNameTextField.setEditable(false);
        storeNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        storeNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        storeNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        storeNameTextField.setName("projNameTextField"); // NOI18N
        storeNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // READ binding: whenever the store id text changes, the name field is recomputed through
        // the Storemas_Name post-query converter. Nothing typed into the name field flows back.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, storeIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), storeNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Storemas_Name));
        bindingGroup.addBinding(binding);

        storeIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        // The store lookup writes its chosen value into storeIdTextField, which then refreshes the
        // name through the binding above.
        storeIdLovButton.setSpecifiedLovId("STOREMAS");
        storeIdLovButton.setTextFieldForValueAtPosition1(storeIdTextField);

        // The collector uses the same STOREMAS list but keeps its selection in the button, which
        // is read as an SQL clause at query time.
        storeIdCollectorButton.setSpecifiedLovId("STOREMAS");

        dualLabel2.setName("dualLabel1"); // NOI18N

        cat8IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        cat8IdLovButton.setSpecifiedLovId("STKCAT8");
        cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        cat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat3IdTextField.setName("cat1IdTextField"); // NOI18N
        cat3IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat6IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat6IdTextField.setName("projIdTextField"); // NOI18N
        cat6IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat8IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat8IdTextField.setName("projIdTextField"); // NOI18N
        cat8IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        suppIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        suppIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        suppIdLabel.setText("Supp Id:");
        suppIdLabel.setName("dateToLabel"); // NOI18N

        // The stock collector works on the STKMAS list; its selection replaces both stock range
        // conditions.
        stkIdCollectorButton.setSpecifiedLovId("STKMAS");

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat4NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat4NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat4NameTextField.setName("projNameTextField"); // NOI18N
        cat4NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // Each category name field is bound the same way to its id field, with the matching
        // StkcatN_Name converter.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat4IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat4NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat4_Name));
        bindingGroup.addBinding(binding);

        stkId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        // The second stock lookup fills stkId2TextField, the upper end of the range when its combo
        // shows <=.
        stkId2LovButton.setSpecifiedLovId("STKMAS");
        stkId2LovButton.setTextFieldForValueAtPosition1(stkId2TextField);

        cat5IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat5IdTextField.setName("cat1IdTextField"); // NOI18N
        cat5IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        stkId2Label.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkId2Label.setText("Stk Id:");
        stkId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        stkId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        stkId2Label.setName("stkId2Label"); // NOI18N
        stkId2Label.setPreferredSize(new java.awt.Dimension(80, 23));

        suppIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        // Supplier lookup on the SUPPLIER list, filling suppIdTextField.
        suppIdLovButton.setSpecifiedLovId("SUPPLIER");
        suppIdLovButton.setTextFieldForValueAtPosition1(suppIdTextField);

        cat8IdCollectorButton.setSpecifiedLovId("STKCAT8");

        cat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat1IdTextField.setName("cat1IdTextField"); // NOI18N
        cat1IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat7IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat7IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat7 Id:");
        cat7IdLabel.setName("dateToLabel"); // NOI18N

        cat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat2IdTextField.setName("projIdTextField"); // NOI18N
        cat2IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        cat3IdLovButton.setSpecifiedLovId("STKCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat1NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat1NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat1NameTextField.setName("cat1NameTextField"); // NOI18N
        cat1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat1_Name));
        bindingGroup.addBinding(binding);

        brandIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        brandIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        brandIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        brandIdLabel.setText("Brand Id:");
        brandIdLabel.setName("dateFromLabel"); // NOI18N

        suppIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        suppIdTextField.setName("cat1IdTextField"); // NOI18N
        suppIdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat8IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat8IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat8 Id:");
        cat8IdLabel.setName("dateToLabel"); // NOI18N

        stkName2TextField.setEditable(false);
        stkName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkName2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkName2TextField.setName("accId2TextField"); // NOI18N
        stkName2TextField.setPreferredSize(new java.awt.Dimension(6, 23));
        // Both stock name fields use the Stkmas_Name converter, each on its own id field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        cat6IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat6IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat6 Id:");
        cat6IdLabel.setName("dateToLabel"); // NOI18N

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        cat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        cat2IdLovButton.setSpecifiedLovId("STKCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        cat3IdCollectorButton.setSpecifiedLovId("STKCAT3");

        cat6IdCollectorButton.setSpecifiedLovId("STKCAT6");

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat8NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat8NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat8NameTextField.setName("projNameTextField"); // NOI18N
        cat8NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat8IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat8NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat8_Name));
        bindingGroup.addBinding(binding);

        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        brandNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        brandNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        brandNameTextField.setName("brandNameTextField"); // NOI18N
        brandNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, brandIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), brandNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The brand name field is bound through Stkbrand_Name.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkbrand_Name));
        bindingGroup.addBinding(binding);

        cat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 Id:");
        cat2IdLabel.setName("dateToLabel"); // NOI18N

        cat2IdCollectorButton.setSpecifiedLovId("STKCAT2");

        cat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 Id:");
        cat1IdLabel.setName("dateToLabel"); // NOI18N

        cat4IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        cat4IdLovButton.setSpecifiedLovId("STKCAT4");
        cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkNameTextField.setName("accIdTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        brandIdCollectorButton.setSpecifiedLovId("STKBRAND");

        stkIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        brandIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        brandIdTextField.setName("brandIdTextField"); // NOI18N

        cat4IdCollectorButton.setSpecifiedLovId("STKCAT4");

        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkIdTextField.setName("stkIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        cat7IdCollectorButton.setSpecifiedLovId("STKCAT7");

        suppNameTextField.setEditable(false);
        suppNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        suppNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        suppNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        suppNameTextField.setName("cat1NameTextField"); // NOI18N
        suppNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, suppIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), suppNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // Unlike the other name fields, the supplier name uses a hand-built converter on
        // Supplier's suppId and name. On every refresh it adds orgId as an extra where-clause
        // column, with the home org read from applicationHomeVariable at that moment.
        binding.setConverter(new com.solrolin.epbpqr.converter.PostQueryConverter("Supplier", "suppId", "name")
        {
             public void refreshAdditionalWhereClauseColumnPairs()
             {
                  getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[] {"orgId"});
                  getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[] {applicationHomeVariable.getHomeOrgId()});
             }
        });
        bindingGroup.addBinding(binding);

        cat7IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        cat7IdLovButton.setSpecifiedLovId("STKCAT7");
        cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat7NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat7NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat7NameTextField.setName("cat1NameTextField"); // NOI18N
        cat7NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat7IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat7NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat7_Name));
        bindingGroup.addBinding(binding);

        cat6IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        cat6IdLovButton.setSpecifiedLovId("STKCAT6");
        cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        cat4IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat4IdTextField.setName("projIdTextField"); // NOI18N
        cat4IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat5NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat5NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat5NameTextField.setName("cat1NameTextField"); // NOI18N
        cat5NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat5IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat5NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat5_Name));
        bindingGroup.addBinding(binding);

        cat5IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat5IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat5 Id:");
        cat5IdLabel.setName("dateToLabel"); // NOI18N

        // The upper stock row offers <= first, so it starts as an upper bound. The selected text
        // of either combo goes into the SQL as the operator.
        stkId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=", "LIKE" }));
        stkId2ComboBox.setName("stkId2ComboBox"); // NOI18N

        cat7IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat7IdTextField.setName("cat1IdTextField"); // NOI18N
        cat7IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        stkId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        stkId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkId2TextField.setName("stkId2TextField"); // NOI18N
        stkId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        suppIdCollectorButton.setSpecifiedLovId("SUPPLIER");

        cat4IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat4IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat4 Id:");
        cat4IdLabel.setName("dateToLabel"); // NOI18N

        cat1IdCollectorButton.setSpecifiedLovId("STKCAT1");

        cat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 Id:");
        cat3IdLabel.setName("dateToLabel"); // NOI18N

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat6NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat6NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat6NameTextField.setName("projNameTextField"); // NOI18N
        cat6NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat6IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat6NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat6_Name));
        bindingGroup.addBinding(binding);

        cat5IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        cat5IdLovButton.setSpecifiedLovId("STKCAT5");
        cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat3NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat3NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat3NameTextField.setName("cat1NameTextField"); // NOI18N
        cat3NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat3_Name));
        bindingGroup.addBinding(binding);

        // The lower stock row starts at =. With = A100 and <= A199 both conditions apply, so only
        // A100 itself matches; choosing >= gives the range A100 to A199.
        stkIdComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "=", ">=", "<=", "LIKE" }));
        stkIdComboBox.setName("stkIdComboBox"); // NOI18N

        cat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/pon/ui/resources/zoom.png"))); // NOI18N
        cat1IdLovButton.setSpecifiedLovId("STKCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        cat2NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat2NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat2NameTextField.setName("projNameTextField"); // NOI18N
        cat2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat2_Name));
        bindingGroup.addBinding(binding);

        cat5IdCollectorButton.setSpecifiedLovId("STKCAT5");

        // By Document starts selected. The two radio buttons share buttonGroup, so exactly one is
        // on, and the query reads only byDocRadioButton.
        buttonGroup.add(byDocRadioButton);
        byDocRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        byDocRadioButton.setSelected(true);
        byDocRadioButton.setText("By Document");

        buttonGroup.add(byItemRadioButton);
        byItemRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        byItemRadioButton.setText("By Item");

        srcDocIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        srcDocIdTextField.setName("uomIdTextField"); // NOI18N
        srcDocIdTextField.setPreferredSize(new java.awt.Dimension(80, 23));

        srcDocIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcDocIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcDocIdLabel.setText("Src Doc Id:");
        srcDocIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcDocIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcDocIdLabel.setName("posTypeLabel"); // NOI18N
        srcDocIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        srcCodeLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        srcCodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        srcCodeLabel.setText("Src Code:");
        srcCodeLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        srcCodeLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        srcCodeLabel.setName("accId2Label"); // NOI18N
        srcCodeLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        srcCodeComboBox.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        // Empty table and column names. customizeUI removes whatever items the combo holds and
        // adds its own three codes.
        srcCodeComboBox.setSpecifiedColName("");
        srcCodeComboBox.setSpecifiedTableName("");

        // Horizontal layout. A left block holds labels and fields for store, stock range,
        // categories 2, 4, 6 and 8, source code and document id, followed by a column of collector
        // buttons and the query button. A right block holds brand, categories 1, 3, 5 and 7 and
        // supplier with its own collector column. The radio buttons share columns with the brand
        // and category 1 fields.
        javax.swing.GroupLayout queryJPanelLayout = new javax.swing.GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 798, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 798, Short.MAX_VALUE)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(srcDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat8IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(stkIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(cat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat4IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGap(2, 2, 2)
                                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(cat4NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(stkId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(stkId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(stkName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(cat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(stkIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat4IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(cat8IdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                                    .addComponent(cat6IdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                                    .addComponent(srcCodeComboBox, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
                                    .addComponent(srcDocIdTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(cat8NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat6NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(cat6IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat8IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(storeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(storeIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat8IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(cat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat5IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cat7IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(suppIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(cat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(cat5IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat5NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat5IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(cat7IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat7NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(cat7IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(suppIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(suppNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(suppIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(queryJPanelLayout.createSequentialGroup()
                                        .addComponent(cat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                            .addComponent(cat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, Short.MAX_VALUE)
                                            .addComponent(brandNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, Short.MAX_VALUE)
                                            .addComponent(byItemRadioButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addGap(2, 2, 2)
                                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(brandIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(cat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                            .addGroup(queryJPanelLayout.createSequentialGroup()
                                .addComponent(brandIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(byDocRadioButton, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(brandIdTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE))))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(cat5IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat7IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(suppIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(brandIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(11, 11, 11))
        );
        // Vertical layout. The radio buttons and store row come first, then 23-pixel rows with
        // 2-pixel gaps, with the left and right blocks side by side. Category 8 shares a row with
        // supplier, and the source code and source document rows sit at the bottom.
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(byDocRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(storeIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(byItemRadioButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(queryJPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(brandIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(brandIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(brandNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(brandIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(brandIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(stkId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(cat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(cat4IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(cat6IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryJPanelLayout.createSequentialGroup()
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(cat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(cat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(cat5IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat5IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat5NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat5IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat5IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(cat7IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat7IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat7NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat7IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat7IdCollectorButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)))
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cat8IdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8NameTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat8IdCollectorButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLabel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppNameTextField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdLovButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(suppIdCollectorButton, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(srcCodeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcCodeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(srcDocIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(srcDocIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        // The field panel sits in a scroll pane, so all filters stay reachable when the split
        // divider leaves it only 112 pixels.
        queryJScrollPane.setViewportView(queryJPanel);

        javax.swing.GroupLayout queryPanelLayout = new javax.swing.GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addComponent(queryJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(queryJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Filters on top; table and buttons below.
        verticalSplitPane.setTopComponent(queryPanel);

        lowerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("middlePanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(800, 400));

        invPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        // An empty placeholder model. postInit replaces it with the online data model before any
        // query.
        invTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invScrollPane.setViewportView(invTable);

        javax.swing.GroupLayout invPanelLayout = new javax.swing.GroupLayout(invPanel);
        invPanel.setLayout(invPanelLayout);
        // Table toolbar above the scrolling table, both stretching to the panel width.
        invPanelLayout.setHorizontalGroup(
            invPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(invScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, invPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(invEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE))
        );
        invPanelLayout.setVerticalGroup(
            invPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(invPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(invEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 431, Short.MAX_VALUE))
        );

        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        transferButton.setText("Transfer");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // Transfer goes through transferButtonActionPerformed to doTransferButtonActionPerformed.
        // The button is disabled while a query loads.
        transferButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                transferButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit");
        exitButton.setMaximumSize(new java.awt.Dimension(80, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(80, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(80, 23));
        // Exit goes to doExitButtonActionPerformed, which marks the run cancelled.
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        dualLabel4.setName("dualLabel2"); // NOI18N

        selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
        // Select All acts only when clicked. Rows loaded later start unchecked whatever the box
        // shows.
        selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // Select All on the left, a stretching gap, then Transfer and Exit on the right.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 494, Short.MAX_VALUE)
                .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(invPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The table panel takes the spare height; the button panel keeps its preferred height.
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(invPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 456, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        verticalSplitPane.setBottomComponent(lowerPanel);

        lowerPanel.getAccessibleContext().setAccessibleParent(verticalSplitPane);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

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

        // Activates every binding added above. From here on, setting an id field, as postInit does
        // with the default store, refreshes its name field.
        bindingGroup.bind();

        // Sizes the dialog to its preferred layout.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Closing the window only disposes. cancelled keeps its value, true unless a transfer has
        // committed, and the table model is not cleaned up the way Exit does it.
        this.dispose();
    }//GEN-LAST:event_formWindowClosing

    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_transferButtonActionPerformed
        doTransferButtonActionPerformed();       
    }//GEN-LAST:event_transferButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
        // Each click applies the box's new state to every loaded row.
        doSelectionCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed

    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public com.solrolin.epblovext.ui.GeneralCollectorButton brandIdCollectorButton;
    public javax.swing.JLabel brandIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton brandIdLovButton;
    public javax.swing.JTextField brandIdTextField;
    public javax.swing.JTextField brandNameTextField;
    private javax.swing.ButtonGroup buttonGroup;
    public javax.swing.JPanel buttonPanel;
    /**
     * The query reads this button alone to choose between the by-document and the by-item
     * statement.
     */
    public javax.swing.JRadioButton byDocRadioButton;
    public javax.swing.JRadioButton byItemRadioButton;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat1IdCollectorButton;
    public javax.swing.JLabel cat1IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat1IdLovButton;
    public javax.swing.JTextField cat1IdTextField;
    public javax.swing.JTextField cat1NameTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat2IdCollectorButton;
    public javax.swing.JLabel cat2IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat2IdLovButton;
    public javax.swing.JTextField cat2IdTextField;
    public javax.swing.JTextField cat2NameTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat3IdCollectorButton;
    public javax.swing.JLabel cat3IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat3IdLovButton;
    public javax.swing.JTextField cat3IdTextField;
    public javax.swing.JTextField cat3NameTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat4IdCollectorButton;
    public javax.swing.JLabel cat4IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat4IdLovButton;
    public javax.swing.JTextField cat4IdTextField;
    public javax.swing.JTextField cat4NameTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat5IdCollectorButton;
    public javax.swing.JLabel cat5IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat5IdLovButton;
    public javax.swing.JTextField cat5IdTextField;
    public javax.swing.JTextField cat5NameTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat6IdCollectorButton;
    public javax.swing.JLabel cat6IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat6IdLovButton;
    public javax.swing.JTextField cat6IdTextField;
    public javax.swing.JTextField cat6NameTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat7IdCollectorButton;
    public javax.swing.JLabel cat7IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat7IdLovButton;
    public javax.swing.JTextField cat7IdTextField;
    public javax.swing.JTextField cat7NameTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton cat8IdCollectorButton;
    public javax.swing.JLabel cat8IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat8IdLovButton;
    public javax.swing.JTextField cat8IdTextField;
    public javax.swing.JTextField cat8NameTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JButton exitButton;
    public com.solrolin.epbdtm.util.EpbTableToolBar invEpbTableToolBar;
    public javax.swing.JPanel invPanel;
    public javax.swing.JScrollPane invScrollPane;
    /**
     * Its model is an EpbTableModel once postInit has run; the query, the transfer and select-all
     * all cast to it.
     */
    public javax.swing.JTable invTable;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton queryButton;
    private javax.swing.JPanel queryJPanel;
    private javax.swing.JScrollPane queryJScrollPane;
    public javax.swing.JPanel queryPanel;
    public javax.swing.JCheckBox selectionCheckBox;
    /**
     * Holds the raw codes SON, WON and %; its renderer shows their display text.
     */
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox srcCodeComboBox;
    public javax.swing.JLabel srcCodeLabel;
    public javax.swing.JLabel srcDocIdLabel;
    public javax.swing.JTextField srcDocIdTextField;
    /**
     * The operator text chosen here is inserted into the SQL as it stands.
     */
    public javax.swing.JComboBox<String> stkId2ComboBox;
    public javax.swing.JLabel stkId2Label;
    public com.solrolin.epblovext.ui.GeneralLovButton stkId2LovButton;
    public javax.swing.JTextField stkId2TextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton stkIdCollectorButton;
    public javax.swing.JComboBox<String> stkIdComboBox;
    public javax.swing.JLabel stkIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton stkIdLovButton;
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JTextField stkName2TextField;
    public javax.swing.JTextField stkNameTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton storeIdCollectorButton;
    public javax.swing.JLabel storeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton storeIdLovButton;
    public javax.swing.JTextField storeIdTextField;
    public javax.swing.JTextField storeNameTextField;
    public com.solrolin.epblovext.ui.GeneralCollectorButton suppIdCollectorButton;
    public javax.swing.JLabel suppIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton suppIdLovButton;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JTextField suppNameTextField;
    /**
     * Enabled and disabled through setButtonEnable around each load.
     */
    public javax.swing.JButton transferButton;
    public javax.swing.JSplitPane verticalSplitPane;
    /**
     * bind() is called once, at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
