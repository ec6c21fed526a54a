/*
 * Lets the user pick suppliers that have pending inventory pool logs and link those logs into one
 * group, recorded under a single queue master. On construction the dialog sets its context
 * (charset, organisation, location, user) from the argument or the shared objects. It then builds
 * two tables, attaches formatters and query parameters, and loads every supplier of the
 * organisation that has at least one log with no REC_KEY_REF and a nonzero COM_UOM_QTY. Selecting
 * a single supplier row reloads the lower table with that supplier's matching logs, while a
 * check-box column marks which suppliers take part. Generate stamps the checked suppliers'
 * unlinked logs with a shared REC_KEY_REF, builds a SysTransQueueMas with one SysTransQueueData
 * per log, saves them, sets the flag read by isGenerated and disposes the modal dialog.
 */
package com.solrolin.app.procurein.ui;

import com.bririren.pst.entity.InvPoolLog;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueMas;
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
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.LayoutStyle;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Works as a modal dialog and also meets the EpbApplication contract, returning itself as the view
 * and the fixed code PROCUREIN; its outcome is read through isGenerated rather than getOutputs.
 */
public class InvPoolLogDialog extends javax.swing.JDialog implements EpbApplication {
    
   

    
    /**
     * preInit copies the code returned here into the home context, so it reaches both table models
     * as the APP_CODE parameter and becomes the queue master's app code.
     */
    public String getAppCode(){
        return "PROCUREIN";
    }
    /**
     * Ignores the map; the dialog takes its context only from the constructor argument.
     */
    public void setParameters(Map<String, Object> map) {
    }
    /**
     * Does nothing, so after construction the context set by preInit cannot be replaced through
     * this call.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
    }
    
    public Container getApplicationView() {
        return this;
    }
    /**
     * Always null; callers learn whether anything was saved from isGenerated once the modal dialog
     * has closed.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }
    
    /**
     * Copies the four context values into the final applicationHomeVariable field, which already
     * exists here because field initializers run before the constructor body calls this. A null
     * argument, as main passes, falls back to the shared objects for charset, location,
     * organisation and user.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if(applicationHomeVariable == null){
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        }else{
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());        
        }
        // Runs after both branches, so any app code carried by the argument is not kept; the
        // context always ends up with PROCUREIN.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    /**
     * Must run after initComponents, since every step works on the tables and toolbars built
     * there. A failure at any step jumps to the final catch, so later steps such as trigger setup
     * and the supplier load are skipped while the dialog still opens.
     */
    private void postInit() {
        try {
            // Each formatter is built once and shared by every column registered with it below;
            // for example, one date formatter serves both DOC_DATE and EXP_DLY_DATE.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);            
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRatioFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);            
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            
            
            // The casts just below need each table's model to be an EpbTableModel once these calls
            // return, so these calls must stay ahead of the casts and of any other cast of
            // getModel.
            EpbTableModel.intrudeTableWithOfflineDataModel(supplierTable);            
            EpbTableModel.intrudeTableWithOfflineDataModel(invPoolLogTable);            
            
            // Each toolbar is bound to the model of its own table: the supplier toolbar sits above
            // the supplier list and the item toolbar above the log list.
            supplierEpbTableToolBar.registerEpbTableModel((EpbTableModel) supplierTable.getModel());
            invPoolLogEpbTableToolBar.registerEpbTableModel((EpbTableModel) invPoolLogTable.getModel());
            
            EpbTableModel supplierEpbTableModel = (EpbTableModel) supplierTable.getModel();
            EpbTableModel invPoolLogEpbTableModel = (EpbTableModel) invPoolLogTable.getModel();
            
            // Convertors are keyed by column name, so one applies only when the log query returns
            // a column of exactly that name; LINE_TYPE and HANDLE_TYPE are rendered by
            // SystemConstantRenderingConvertor with the POLINE and PRLINE keys.
            invPoolLogEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("POLINE", "LINE_TYPE"));
            invPoolLogEpbTableModel.registerRenderingConvertor("HANDLE_TYPE", new SystemConstantRenderingConvertor("PRLINE", "HANDLE_TYPE"));
            invPoolLogEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            invPoolLogEpbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);
            // Key and count columns such as REC_KEY, LINE_NO and SITE_NUM use the line-number
            // formatter, while quantities, unit prices, the UOM ratio and the currency rate each
            // use their own formatter type.
            invPoolLogEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invPoolLogEpbTableModel.registerRenderingConvertor("PR_MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invPoolLogEpbTableModel.registerRenderingConvertor("PR_REC_KEY", lineNumberFormattingRenderingConvertor);
            invPoolLogEpbTableModel.registerRenderingConvertor("REC_KEY_REF", lineNumberFormattingRenderingConvertor);
            invPoolLogEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invPoolLogEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            invPoolLogEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invPoolLogEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            invPoolLogEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            invPoolLogEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            invPoolLogEpbTableModel.registerRenderingConvertor("COM_UOM_QTY", quantityFormattingRenderingConvertor);
            invPoolLogEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRatioFormattingRenderingConvertor);
            invPoolLogEpbTableModel.registerRenderingConvertor("SITE_NUM", lineNumberFormattingRenderingConvertor);
            invPoolLogEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            
            // Both models get the same five context parameters, so these calls depend on preInit
            // having already filled charset, organisation, location, app code and user.
            registerParameters(supplierEpbTableModel);
            registerParameters(invPoolLogEpbTableModel);
            
            // CHK_FLG is the only column made editable here, with a check box as its editor, so
            // the user can tick suppliers in or out of Generate.
            supplierEpbTableModel.setColumnEditable("CHK_FLG", true);
            supplierEpbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            
            supplierTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener(){
                public void editingStopped(ChangeEvent e){
                
                }
                public void editingCanceled(ChangeEvent e){
                    
                }
            });
            
            // Only dataModelWorkDone acts, after a supplier query completes; the other data model
            // events are ignored.
            supplierEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                public void dataModelContentChanged(final DataModelEvent dataModelEvent) {
                }
                public void dataModelStructureChanged(final DataModelEvent dataModelEvent) {
                }
                public void dataModelWorkStarted(final DataModelEvent dataModelEvent) {
                }
                public void dataModelWorkCancelled(final DataModelEvent dataModelEvent) {
                }
                public void dataModelWorkDone(final DataModelEvent dataModelEvent) {
                    try {
                        Map<String, Object> valueMap;
                        
                        // Check every loaded supplier by default
                        for(int i = 0; i < supplierEpbTableModel.getRowCount(); i++){
                            // Reads each model row as a column-to-value map, changes CHK_FLG and
                            // writes the map back with setRow, so the NULL AS CHK_FLG column from
                            // the query becomes true on every row.
                            valueMap = (Map<String, Object>)supplierEpbTableModel.getColumnToValueMapping(i);
                            
                            valueMap.put("CHK_FLG", true);
                            
                            supplierEpbTableModel.setRow(i, valueMap);
                        }
                        
                        // The rows arrive after query() returns, so the first supplier is selected
                        // here, which loads its items.
                        if(supplierTable.getRowCount() > 0){
                            // The selection goes through the listener added in setupTriggers,
                            // which calls refreshInvPoolLog; with suppliers A and B loaded in
                            // SUPP_ID order, A's pending logs appear in the item table.
                            supplierTable.getSelectionModel().setSelectionInterval(0, 0);
                        }
                    } catch(Throwable t) {
                        // If a row fails partway, the rows already set stay checked and the later
                        // rows keep whatever the query gave them; the error is logged and shown.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);                    
                    }
                }
            });
            
            //Adjust Number
            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(null);
            
            //Set Form Title
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            
            //Apply UI Setting
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            
            //Register Script Generation Function
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            
            
            //Setup Triggers
            setupTriggers();            
            
            //Query Supplier
            loadSuppliers();
        } catch(Throwable t) {
          // Errors from any setup step are logged at the global logging level and shown to the
          // user instead of escaping the constructor, so the dialog is still created.
          Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
          EpbExceptionMessenger.showExceptionMessage(t);
        }
    }    
    
    /**
     * A failure on any name stops the remaining registrations for this model only; it is reported
     * and postInit carries on with the next model.
     */
    private void registerParameters(EpbTableModel epbTableModel){
        try{
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        }catch(Throwable th){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return;
        }
    }
    /**
     * Clears the supplier model and runs one query for the suppliers that have pending logs; the
     * listener added in postInit then checks the rows once the model reports its work done.
     */
    private void loadSuppliers(){
        try{
            EpbTableModel epbTableModel = (EpbTableModel)supplierTable.getModel();
            // cleanUp runs first so rows from an earlier load do not mix with the new result.
            epbTableModel.cleanUp();
            
            // CHK_FLG is selected as a NULL placeholder so the model has a column for the check
            // box; the work-done listener or Select All fills in the values.
            String[] selectTableColumns = {"NULL AS CHK_FLG",
                                           "SUPP_ID",
                                           "NAME",
                                           "ADDRESS1",
                                           "ADDRESS2",
                                           "ADDRESS3",
                                           "ADDRESS4"
                                          };

            // The second entry is a whole condition rather than a column, paired with null in both
            // operators and values; it keeps only suppliers with at least one log that has no
            // REC_KEY_REF and a nonzero COM_UOM_QTY.
            String[] whereColumns = {"ORG_ID",
                                     "\bSUPP_ID IN (SELECT DISTINCT SUPP_ID FROM INV_POOL_LOG WHERE REC_KEY_REF IS NULL AND COM_UOM_QTY <> 0)"
                                    };

            // Operators and values line up by index with whereColumns, so a new condition needs
            // one entry in each of the three arrays.
            String[] operators = {"=",
                                  null
                                 };

            Object[] values = {applicationHomeVariable.getHomeOrgId(),
                               null
                              };

            // Builds the SELECT on SUPPLIER from the parallel arrays, with SUPP_ID as the only
            // sort column, and hands it to the model's query.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SUPPLIER",selectTableColumns, whereColumns, operators, values, null, null, new String[]{"SUPP_ID"}, new boolean[]{true});
            (((EpbTableModel)supplierTable.getModel())).query(sql);
            
            // Selects the first row only if rows are already present when query returns; the
            // work-done listener makes the same selection once loading completes.
            if(supplierTable.getRowCount() > 0){
                supplierTable.getSelectionModel().setSelectionInterval(0, 0);
            }
        }catch(Throwable th){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return;
        }    
    }
    
    /**
     * Must be called before loadSuppliers, because the selection made after the load reaches
     * refreshInvPoolLog only through the listener registered here.
     */
    private void setupTriggers(){
        try{
            supplierTable.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
                public void valueChanged(ListSelectionEvent e){
                    try{
                        // Skips the intermediate events of a drag or multi-step change, so the log
                        // table reloads once per finished selection change.
                        if(e.getValueIsAdjusting()){
                            return;
                        }else{
                            refreshInvPoolLog();
                        }
                    }catch(Throwable th){
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        EpbExceptionMessenger.showExceptionMessage(th);
                        return;
                    }
                }
            });
        }catch(Throwable th){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return;
        }
    }
    
    private void refreshInvPoolLog(){
        try{
            // With zero or several rows selected, the method returns before cleanUp, so the item
            // table keeps the logs it showed last.
            if(supplierTable.getSelectedRows() == null || supplierTable.getSelectedRows().length != 1){
                return;
            }
            
            int viewRow = ((int)supplierTable.getSelectedRows()[0]);
            // The selected index is a view index and can differ from the model index when a row
            // sorter reorders the view, so it is converted before the row map is read.
            int modelRow = supplierTable.convertRowIndexToModel(viewRow);
            Map<String, Object> valueMap = (Map<String, Object>)((EpbTableModel)supplierTable.getModel()).getColumnToValueMapping(modelRow);
            
            // A row without SUPP_ID makes toString throw; the catch below logs and shows it while
            // the item table keeps its old rows.
            String suppId = valueMap.get("SUPP_ID").toString();
            
            EpbTableModel epbTableModel = (EpbTableModel)invPoolLogTable.getModel();
            epbTableModel.cleanUp();
            
            // These are the columns the item table shows; a column picks up the formats registered
            // in postInit only when its name here matches the registered name.
            String[] selectTableColumns = {"PLU_ID", 
                                           "STK_ID",
                                           "NAME",
                                           "COM_UOM_QTY",
                                           "UOM_QTY",
                                           "UOM",
                                           "UOM_RATIO",
                                           "LIST_PRICE",
                                           "DISC_CHR",
                                           "DISC_NUM",
                                           "NET_PRICE",
                                           "CURR_ID",
                                           "CURR_RATE",
                                           "EXP_DLY_DATE",
                                           "HANDLE_TYPE",
                                           "LINE_TYPE",
                                           "LOC_ID",
                                           "MAX_STK_LEVEL",
                                           "MIN_ORDER_QTY",
                                           "MIN_STK_LEVEL",
                                           "MIN_TRIGER_QTY",
                                           "REORDER_LEVEL",
                                           "MODEL",
                                           "ORG_ID",
                                           "REC_KEY",
                                           "REC_KEY_REF",
                                           "REF_STK_ID",
                                           "SITE_NUM",
                                           "STK_QTY",
                                           "STKATTR1",
                                           "STKATTR1_ID",
                                           "STKATTR2",
                                           "STKATTR2_ID",
                                           "STKATTR3",
                                           "STKATTR3_ID",
                                           "STKATTR4",
                                           "STKATTR4_ID",
                                           "STKATTR5",
                                           "STKATTR5_ID",
                                           "STORE_ID",
                                           "SUPP_ID",
                                           "SUPP_NAME",
                                           "UOM_ID",
                                           "USER_ID"
                                          };
            // The third entry is a whole condition paired with a null operator and value; together
            // with the ORG_ID and SUPP_ID equalities, it selects that supplier's logs with no
            // REC_KEY_REF and a nonzero COM_UOM_QTY.
            String[] whereColumns = {"ORG_ID",
                                     "SUPP_ID",
                                     "\bREC_KEY_REF IS NULL AND COM_UOM_QTY <> 0"
                                    };

            String[] operators = {"=",
                                  "=",
                                  null
                                 };

            // suppId comes from the selected row, so the list belongs to that single supplier
            // within the home organisation.
            Object[] values = {applicationHomeVariable.getHomeOrgId(),
                               suppId,
                               null
                              };

            // Sorted with STK_ID as the only sort column.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INV_POOL_LOG",selectTableColumns, whereColumns, operators, values, null, null, new String[]{"STK_ID"}, new boolean[]{true});
            (((EpbTableModel)invPoolLogTable.getModel())).query(sql);
        }
        catch(Throwable th){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return;
        }    
    }
    
    /**
     * Copies the Select All box state into CHK_FLG on every model row, so ticking it checks all
     * suppliers and clearing it unchecks all, whatever each row held before.
     */
    private void doSelectionCheckBoxActionPerformed(){
        try{
            boolean selected = selectionCheckBox.isSelected();
            Map<String, Object> valueMap;
            
            EpbTableModel epbTableModel = (EpbTableModel)supplierTable.getModel();
            
            for(int i = 0; i < epbTableModel.getRowCount(); i++){
                valueMap = epbTableModel.getColumnToValueMapping(i);
                valueMap.put("CHK_FLG", selected);
                
                epbTableModel.setRow(i, valueMap);
            }
        }catch(Throwable th){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return;
        }
    }
    
    /**
     * This links the unlinked logs of the checked suppliers under one reference key, queues them
     * and saves both in one call. The logs of unchecked suppliers stay unlinked in the pool.
     */
    private void doGenerateButtonActionPerformed(){
        try{
            // Holds the SUPP_ID of each checked row; this list decides which logs are linked and
            // queued.
            List<String> selectedSuppIdList = new ArrayList<String>();
            
            EpbTableModel epbTableModel = (EpbTableModel)supplierTable.getModel();
            Map<String, Object> valueMap;
            Object chkFlg;
            Boolean selected;
            String suppId;
            
            for(int i = 0; i < epbTableModel.getRowCount(); i++){
                valueMap = epbTableModel.getColumnToValueMapping(i);
                
                chkFlg = valueMap.get("CHK_FLG");
                // CHK_FLG must hold a Boolean here; the work-done listener and Select All store
                // Boolean values. A null would throw on unboxing, the catch below would report it,
                // and nothing would be saved.
                selected = ((Boolean)chkFlg).booleanValue();
                // A null SUPP_ID becomes an empty string, so the test below skips it; a checked
                // row with no supplier id adds nothing to the list.
                suppId = valueMap.get("SUPP_ID") == null ? "" : (String)valueMap.get("SUPP_ID");
                
                if(selected && suppId != null && !"".equals(suppId)){
                    selectedSuppIdList.add(suppId);
                }
            }
            
            // This loads every unlinked log for the organisation, then keeps only those of the
            // checked suppliers. Unlike the on-screen filters, it does not exclude COM_UOM_QTY = 0.
            List<InvPoolLog> invPoolLogList = EpbApplicationUtility.getEntityBeanResultList(InvPoolLog.class
                                               ,"SELECT * "+
                                               "  FROM INV_POOL_LOG" +
                                               " WHERE ORG_ID = ?" +
                                               "   AND REC_KEY_REF IS NULL"+
                                               " ORDER BY REC_KEY"
                                               ,Arrays.asList(applicationHomeVariable.getHomeOrgId()));
            if(invPoolLogList != null){
                // Logs whose SUPP_ID is not in the checked list are dropped from this list only;
                // they are not saved and keep REC_KEY_REF null in the database.
                invPoolLogList.removeIf(invPoolLog -> !selectedSuppIdList.contains(invPoolLog.getSuppId()));
            }
            
            // With no unlinked logs of a checked supplier, the method returns before anything is
            // saved. In that case generated stays false and the dialog stays open.
            if(invPoolLogList == null || invPoolLogList.isEmpty() ||
               selectedSuppIdList == null || selectedSuppIdList.isEmpty()){
                return;
            }
            
            // The first row's REC_KEY is the smallest, because the query orders by REC_KEY. That
            // value becomes the shared REC_KEY_REF for every log of the checked suppliers kept
            // here. For example, logs with keys 101, 105 and 230 all get REC_KEY_REF 101.
            BigDecimal relatedRecKey = invPoolLogList.get(0).getRecKey();
            
            for(InvPoolLog invPoolLogIter : invPoolLogList){
                // toBigInteger drops any fraction of the key. The log that supplied the key is
                // also in the list, so it gets its own REC_KEY as REC_KEY_REF; for example, log
                // 101 points to 101.
                invPoolLogIter.setRecKeyRef(relatedRecKey.toBigInteger());
            }
            
            // One queue master stands for the whole group; its old and new record keys are both
            // the shared key, and its detail rows are attached by setSysTransQueueDataCollection
            // below.
            SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
            SysTransQueueData sysTransQueueData;
            List<SysTransQueueData> sysTransQueueDataList = new ArrayList<SysTransQueueData>();
            
            sysTransQueueMas.setCharset(applicationHomeVariable.getHomeCharset());
            sysTransQueueMas.setAppCode(applicationHomeVariable.getHomeAppCode());
            sysTransQueueMas.setCreateTime(new Date());
            sysTransQueueMas.setLocId(applicationHomeVariable.getHomeLocId());
            sysTransQueueMas.setOrgId(applicationHomeVariable.getHomeOrgId());
            sysTransQueueMas.setRecKeyOld(relatedRecKey.toBigInteger());
            sysTransQueueMas.setRecKeyNew(relatedRecKey.toBigInteger());
            sysTransQueueMas.setRecTable("INV_POOL_LOG");
            // Status and DelAftTrans are set to the fixed characters 'A' and 'Y' for every group
            // generated here.
            sysTransQueueMas.setStatus('A');
            sysTransQueueMas.setDelAftTrans(new Character('Y'));
            sysTransQueueMas.setUserId(applicationHomeVariable.getHomeUserId());
            
            // Only logs whose SUPP_ID is among the checked suppliers get a queue detail row, and
            // only those were kept and linked above.
            for(InvPoolLog invPoolLogIter : invPoolLogList){
                suppId = invPoolLogIter.getSuppId();
                
                if(!selectedSuppIdList.contains(suppId)){
                    continue;
                }
                
                // Each detail row refers to the master through setMasRecKey and carries the log's
                // own key as both old and new key, with MainFlg 'N'. For logs 101, 105 and 230
                // under master key 101, this yields three details keyed 101, 105 and 230.
                sysTransQueueData = new SysTransQueueData();
                sysTransQueueData.setCreateTime(new Date());
                sysTransQueueData.setMainFlg('N');
                sysTransQueueData.setMasRecKey(sysTransQueueMas);
                sysTransQueueData.setRecKeyOld(invPoolLogIter.getRecKey().toBigInteger());
                sysTransQueueData.setRecKeyNew(invPoolLogIter.getRecKey().toBigInteger());
                sysTransQueueData.setRecTable("INV_POOL_LOG");
                
                sysTransQueueDataList.add(sysTransQueueData);
            }
            
            // Attaching the list ties the details to the master from the master's side as well,
            // since each detail already refers back to it.
            sysTransQueueMas.setSysTransQueueDataCollection(sysTransQueueDataList);
            
            // The list holds the linked logs first and the master last; the details are not added
            // themselves and are reachable only through the master's collection.
            List<Object> savingList = new ArrayList<Object>();
            savingList.addAll(invPoolLogList);
            savingList.add(sysTransQueueMas);
            
            EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(savingList);
            
            // Reached only when the save call returns without throwing; the early return above and
            // the catch both leave generated false.
            generated = true;
            
            // Disposing ends the caller's blocking setVisible on this modal dialog, after which
            // the caller can read isGenerated.
            this.dispose();
        }catch(Throwable th){
            // A failed save is logged and shown, and the dialog stays open with generated false;
            // pressing Generate again reloads the logs from the database.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return;
        }            
    }
    
    /** Instance Variable */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts false and is set true only by doGenerateButtonActionPerformed after a successful
     * save; it is read through isGenerated.
     */
    private boolean generated;
    
    /** Creates new form InvPoolLogDialog */
    public InvPoolLogDialog(ApplicationHomeVariable applicationHomeVariable) {
        // The dialog is modal and owned by the shell frame from the shared objects.
        super(EpbSharedObjects.getShellFrame(), true);
        // preInit, initComponents and postInit must run in this order: the context must be set
        // before postInit registers it, and the widgets must exist before postInit touches them.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
    
    /**
     * True only if Generate saved a group before the dialog closed; closing the window any other
     * way leaves it false.
     */
    public boolean isGenerated(){
        return generated;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // At design time both lists are the shared empty list; at run time each wraps a new
        // ArrayList in an observable list. Inside doGenerateButtonActionPerformed, a local list
        // with the same name hides the invPoolLogList field.
        supplierList = org.jdesktop.observablecollections.ObservableCollections.observableList(java.beans.Beans.isDesignTime()?java.util.Collections.EMPTY_LIST:new ArrayList<Supplier>());
        invPoolLogList = org.jdesktop.observablecollections.ObservableCollections.observableList(java.beans.Beans.isDesignTime()?java.util.Collections.EMPTY_LIST:new ArrayList<InvPoolLog>());
        mainPanel = new javax.swing.JPanel();
        supplierPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        supplierLabel = new javax.swing.JLabel();
        supplierScrollPane = new javax.swing.JScrollPane();
        supplierTable = new javax.swing.JTable();
        supplierEpbTableToolBar = new EpbTableToolBar();
        selectionCheckBox = new javax.swing.JCheckBox();
        invPoolLogPanel = new javax.swing.JPanel();
        dualLabel2 = new javax.swing.JLabel();
        itemLabel = new javax.swing.JLabel();
        generateButton = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        invPoolLogScrollPane = new javax.swing.JScrollPane();
        invPoolLogTable = new javax.swing.JTable();
        invPoolLogEpbTableToolBar = new EpbTableToolBar();

        // Closing through the window frame disposes the dialog without generating, so isGenerated
        // stays false.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        supplierPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        supplierPanel.setPreferredSize(new java.awt.Dimension(600, 180));

        supplierLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        supplierLabel.setText("Supplier");

        // Empty placeholder model with no rows or columns; postInit needs an EpbTableModel on this
        // table before it casts.
        supplierTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {


            },
            new String [] {

            }
        ));
        supplierScrollPane.setViewportView(supplierTable);

        supplierEpbTableToolBar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 255), 0));

        selectionCheckBox.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new java.awt.Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new java.awt.Dimension(100, 23));
        // Clicking the box runs doSelectionCheckBoxActionPerformed through
        // selectionCheckBoxActionPerformed.
        selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        // The supplier panel stacks a label row with the toolbar, then the table, then Select All;
        // only the table's scroll pane stretches vertically.
        javax.swing.GroupLayout supplierPanelLayout = new javax.swing.GroupLayout(supplierPanel);
        supplierPanel.setLayout(supplierPanelLayout);
        supplierPanelLayout.setHorizontalGroup(
            supplierPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
            .addGroup(supplierPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(supplierLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(supplierEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 535, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(supplierPanelLayout.createSequentialGroup()
                .addComponent(supplierScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(supplierPanelLayout.createSequentialGroup()
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        supplierPanelLayout.setVerticalGroup(
            supplierPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(supplierPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGroup(supplierPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(supplierPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(supplierLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(supplierEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(supplierScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        invPoolLogPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        itemLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        itemLabel.setText("Item");

        generateButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        generateButton.setText("Generate");
        // The button runs doGenerateButtonActionPerformed through generateButtonActionPerformed.
        generateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                generateButtonActionPerformed(evt);
            }
        });

        invPoolLogTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {


            },
            new String [] {

            }
        ));
        invPoolLogScrollPane.setViewportView(invPoolLogTable);

        invPoolLogEpbTableToolBar.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(204, 204, 255), 0));

        javax.swing.GroupLayout invPoolLogPanelLayout = new javax.swing.GroupLayout(invPoolLogPanel);
        invPoolLogPanel.setLayout(invPoolLogPanelLayout);
        invPoolLogPanelLayout.setHorizontalGroup(
            invPoolLogPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
            .addGroup(invPoolLogPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(itemLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invPoolLogEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 557, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
            .addGroup(invPoolLogPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(generateButton)
                .addContainerGap(501, Short.MAX_VALUE))
            .addGroup(invPoolLogPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(invPoolLogScrollPane, GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        invPoolLogPanelLayout.setVerticalGroup(
            invPoolLogPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(invPoolLogPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2)
                .addGroup(invPoolLogPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(invPoolLogPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(itemLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addComponent(invPoolLogEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(invPoolLogScrollPane, GroupLayout.DEFAULT_SIZE, 259, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(generateButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(jLabel2))
        );

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(supplierPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(invPoolLogPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(supplierPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(invPoolLogPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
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

        // pack sizes the dialog from its components' preferred sizes, such as the supplier panel's
        // 600 by 180.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only delegates, so any change to the generate behaviour belongs in
     * doGenerateButtonActionPerformed.
     */
    private void generateButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_generateButtonActionPerformed
        doGenerateButtonActionPerformed();
    }//GEN-LAST:event_generateButtonActionPerformed

    /**
     * Only delegates, so any change to the Select All behaviour belongs in
     * doSelectionCheckBoxActionPerformed.
     */
    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
        doSelectionCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed

    /**
     * @param args
     * the command line arguments
     */
    public static void main(String args[]) {
        // Builds and shows the dialog on the event dispatch thread with a null context, so preInit
        // takes its values from the shared objects.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                InvPoolLogDialog dialog = new InvPoolLogDialog(null);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // In this standalone run, closing the window ends the whole JVM instead of
                        // returning to a caller.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JButton generateButton;
    public EpbTableToolBar invPoolLogEpbTableToolBar;
    private List<com.bririren.pst.entity.InvPoolLog> invPoolLogList;
    public javax.swing.JPanel invPoolLogPanel;
    public javax.swing.JScrollPane invPoolLogScrollPane;
    /**
     * Shows the pending logs of the selected supplier; Generate reads its logs from the database,
     * not from this table.
     */
    public javax.swing.JTable invPoolLogTable;
    public javax.swing.JLabel itemLabel;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JCheckBox selectionCheckBox;
    public EpbTableToolBar supplierEpbTableToolBar;
    public javax.swing.JLabel supplierLabel;
    private List<com.bririren.pst.entity.Supplier> supplierList;
    public javax.swing.JPanel supplierPanel;
    public javax.swing.JScrollPane supplierScrollPane;
    /**
     * Holds the supplier rows; its selection drives refreshInvPoolLog and its CHK_FLG column
     * decides which suppliers Generate uses.
     */
    public javax.swing.JTable supplierTable;
    // End of variables declaration//GEN-END:variables
    
}
