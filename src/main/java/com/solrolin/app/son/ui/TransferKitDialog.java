/*
 * Shows a modal dialog that lists the items of the kit whose stock id and five attributes match a
 * sales order line, and turns each ticked item into a new order line. The constructor sets the
 * home variables and copies the caller's map, which holds the order line under SOLINE and the
 * header under SOMAS. It then builds the form, and postInit wraps the table model, adds renderers
 * and listeners and runs the kit query. The CHK_FLG column holds each row's tick. Transfer builds
 * the lines with prices, tax and store, merges and commits them over one connection, and records
 * the outcome in the cancelled flag read through isCancelled.
 */
package com.solrolin.app.son.ui;

import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * The dialog acts as an EpbApplication whose view is itself. Of the interface methods, only
 * getAppCode and getApplicationView return non-null values. Settings arrive solely through the
 * constructor, and the only outcome the dialog reports is the cancelled flag.
 */
public class TransferKitDialog extends JDialog implements EpbApplication {
    
    /**
     * The code returned here is copied into the home variable by preInit and registered on the
     * table model as the APP_CODE parameter.
     */
    @Override
    public String getAppCode() {
        return "SON";
    }
    
    /**
     * The incoming map is ignored. SOLINE and SOMAS are read only from the map copied in the
     * constructor, so calling this after construction changes nothing.
     */
    @Override
    public void setParameters(Map<String, Object> parameters) {
        
    }
    
    /**
     * Does nothing, so the home charset, location, organisation and user stay as preInit set them
     * at construction.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }
    
    /**
     * The dialog is its own view, so a host asking for the view gets this JDialog.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }
    
    /**
     * No outputs map is produced. A caller learns whether kit lines were written only from
     * isCancelled.
     */
    @Override
    public Map<String, Object> getOutputs() {
        
        return null;
    }
    
    /**
     * When no home variable is given, the values come from the shared session objects. The app
     * code is always set to this dialog's code.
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
        // This runs after both branches, so the app code never comes from the passed variable or
        // the shared session. It is always this dialog's fixed code.
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
    }
    
    /**
     * Wires the table and runs the first query. The steps run in order inside one try, so an
     * exception in any step skips every later step, including the listeners and the automatic
     * query, and is only logged and shown.
     */
    private void postInit() {
        try {
            // Each of the three formatters is created once and shared by several columns below,
            // one each for quantities, line numbers and unit ratios.
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            
            // The table must be given the online data model before its model is cast to
            // EpbTableModel below.
            EpbTableModel.intrudeTableWithOnlineDataModel(kititemTable);
            
            // From here on the table's model is the EpbTableModel installed above. The same
            // instance is captured by the work-done listener below.
            final EpbTableModel kitEpbTableModel = (EpbTableModel) kititemTable.getModel();
            // The toolbar is given the same model that the query loads, so the toolbar and the
            // query share one model.
            kititemEpbTableToolBar.registerEpbTableModel(kitEpbTableModel);
            // Session parameters are registered before any query runs, since the automatic query
            // at the end of this method uses this same model.
            registerParameter(kitEpbTableModel);
            
            // The three flag columns are shown through SystemConstantRenderingConvertor, each
            // keyed by a table name and column name pair. The column names must match the aliases
            // in the kit query.
            kitEpbTableModel.registerRenderingConvertor("KIT_PRICE_FLG", new SystemConstantRenderingConvertor("KITMAS", "KIT_PRICE_FLG"));
            kitEpbTableModel.registerRenderingConvertor("KIT_QTY_FLG", new SystemConstantRenderingConvertor("KITMAS", "KIT_QTY_FLG"));
            kitEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("STKMAS", "LINE_TYPE"));
            
            // These names are the aliases from the kit query's select list, including the KIT_
            // prefixed copies of the kit master's quantity and ratio columns. Renaming an alias
            // there needs the same change here.
            kitEpbTableModel.registerRenderingConvertor("SORT_NUM", lineNumberFormattingRenderingConvertor);
            kitEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            kitEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            kitEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            kitEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            kitEpbTableModel.registerRenderingConvertor("KIT_UOM_QTY", quantityFormattingRenderingConvertor);
            kitEpbTableModel.registerRenderingConvertor("KIT_STK_QTY", quantityFormattingRenderingConvertor);
            kitEpbTableModel.registerRenderingConvertor("KIT_UOM_RATIO", uomRateFormattingRenderingConvertor);
            
            
            // CHK_FLG is the only column made editable. All other columns come straight from the
            // query and are read as they stand when lines are built.
            kitEpbTableModel.setColumnEditable("CHK_FLG", true);
            // The checkbox editor lets users tick individual kit rows. Only CHK_FLG is made
            // editable here.
            kitEpbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            // This first editor listener leaves both events empty. The listener that reacts to
            // edits is added to the same editor later, in setupListeners.
            kititemTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {
                
                @Override
                public void editingCanceled(ChangeEvent e) {
                    
                }
                
                @Override
                public void editingStopped(ChangeEvent e) {
                    
                }
            });
            
            // Of the five callbacks, only dataModelWorkDone does anything here. Re-enabling the
            // button after done or cancelled work is a separate listener added in setupListeners.
            kitEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                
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
                
                // The query returns NULL for CHK_FLG, so each row is reset to false once loading
                // finishes. This gives every row a real Boolean before the user ticks any boxes.
                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // Each row's mapping is fetched, given CHK_FLG false and written back with
                        // setRow. With no rows the loop does nothing.
                        for (int i = 0; i < kitEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = kitEpbTableModel.getColumnToValueMapping(i);
                            columnToValueMapping.put("CHK_FLG", false);
                            kitEpbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable throwable) {
                        // A failure on one row stops the reset for the rows after it. The error is
                        // logged and shown.
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            
            // The window title is set from the home variable after the table is configured.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            
            // customizeUI fills the stock id field that doQueryButtonActionPerformed reads. It
            // must therefore run before the query.
            customizeUI();
            // setupListeners must run before the query, so that the listener re-enabling the
            // transfer button is in place when the loading work ends.
            setupListeners();
            // User interface properties are applied for the home user id.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
            // The kit list loads automatically when the dialog opens.
            doQueryButtonActionPerformed();
        } catch (Throwable throwable) {
            // Reports any failure in the steps above. The constructor still completes and the
            // dialog can still be shown.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
    }
    
    /**
     * Registers session values as named parameters on the table model. A failure is reported but
     * does not stop initialisation.
     */
    private void registerParameter(EpbTableModel epbTableModel) {
        // Each value is read once, from the home variable that preInit filled. The constructor
        // calls preInit first, so the values are set by the time postInit gets here.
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
     * Shows the order line's stock id and stock name. Without a SOLINE parameter the fields stay
     * empty, and the query later does nothing.
     */
    private void customizeUI() {
        try {
            // A missing entry gives null. An entry of another type throws on the cast and ends in
            // the catch below, leaving both fields empty.
            final Soline soline = parameters.get("SOLINE") == null ? null : (Soline) parameters.get("SOLINE");
            if (soline == null) {
                return ;
            }
            
            // The stock id is shown before the name lookup, so it stays visible even if the lookup
            // finds nothing.
            stkIdTextField.setText(soline.getStkId());
            
            Stkmas stkmas = getStkmas(soline.getStkId());
            // getStkmas returns null for an unknown id or a failed lookup, and the name field is
            // then set to null, which clears it.
            stkNameTextField.setText(stkmas == null ? null : stkmas.getName());
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
    }
    
    /**
     * Adds the listeners that act on user edits and on the end of loading. A failure here is
     * reported, and postInit still goes on to the query.
     */
    private void setupListeners() {
        try {
            // KitTableCellEditorListener casts each event source to EpbCellEditor. This therefore
            // depends on the table's default Object editor being that type once postInit has
            // wrapped the model.
            kititemTable.getDefaultEditor(Object.class).addCellEditorListener(kitTableCellEditorListener);
            
            // Re-enables the transfer button once loading ends or is cancelled. The button was
            // disabled when the query started.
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
            
            ((EpbTableModel) kititemTable.getModel()).getDataModel().addDataModelListener(enqsoDataModelListener);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    // Doubles single quotes so a value cannot break out of an SQL string literal
    private static String escapeSql(String value) {
        // Only single quotes are changed: O'Hara becomes O''Hara. A null value stays null.
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Loads the kit items for the stock id in the field. Only kits are kept whose five attributes
     * match the order line and whose organisation fits the home organisation. It runs once, at the
     * end of postInit.
     */
    private void doQueryButtonActionPerformed() {
        try {
            // The transfer button is disabled while the kit list loads.
            setButtonEnable(false);
            
            // The table model was replaced in postInit, so this cast holds only after postInit has
            // wrapped the table.
            EpbTableModel kititemEpbTableModel = (EpbTableModel) kititemTable.getModel();
            // Old rows are cleared before any early return, so an aborted query leaves an empty
            // table.
            kititemEpbTableModel.cleanUp();
            
            // The stock id comes from the read-only field that customizeUI filled from the order
            // line, not from the order line directly.
            String stkId = stkIdTextField.getText();
            
            // The order line is read again from the copied parameters, for its five attribute
            // values.
            final Soline soline = parameters.get("SOLINE") == null ? null : (Soline) parameters.get("SOLINE");
            
            /* 组合SQL的CLAUSE，用来筛选出distinct的kitmas */
            String addClause = "";
            // With no stock id there is nothing to filter on, so no query runs and the table stays
            // empty after cleanUp.
            if (stkId == null || "".equals(stkId)) {
                return;
            }
            
            // The kit must belong to the stock item shown in the field. The five attribute
            // conditions below are appended to this clause.
            addClause = " AND B.STK_ID = '" + escapeSql(stkId) + "'";
            
            // Attribute matching needs the order line. Without it no query runs.
            if (soline == null) {
                return;
            }

            /* 判断是否有特指的属性添加 */
            if (soline.getStkattr1() == null || "".equals(soline.getStkattr1()) || "*".equals(soline.getStkattr1())) {
                addClause += " AND (B.STKATTR1 IS NULL OR LENGTH(B.STKATTR1) = 0 OR B.STKATTR1 = '*')";
            } else {
                addClause += " AND B.STKATTR1 = '" + escapeSql(soline.getStkattr1()) + "'";
            }
            // Attributes two to five follow the same rule as attribute one, each adding one AND
            // condition, so all five must match for a kit master row to be kept.
            if (soline.getStkattr2() == null || "".equals(soline.getStkattr2()) || "*".equals(soline.getStkattr2())) {
                addClause += " AND (B.STKATTR2 IS NULL OR LENGTH(B.STKATTR2) = 0 OR B.STKATTR2 = '*')";
            } else {
                addClause += " AND B.STKATTR2 = '" + escapeSql(soline.getStkattr2()) + "'";
            }
            if (soline.getStkattr3() == null || "".equals(soline.getStkattr3()) || "*".equals(soline.getStkattr3())) {
                addClause += " AND (B.STKATTR3 IS NULL OR LENGTH(B.STKATTR3) = 0 OR B.STKATTR3 = '*')";
            } else {
                addClause += " AND B.STKATTR3 = '" + escapeSql(soline.getStkattr3()) + "'";
            }
            if (soline.getStkattr4() == null || "".equals(soline.getStkattr4()) || "*".equals(soline.getStkattr4())) {
                addClause += " AND (B.STKATTR4 IS NULL OR LENGTH(B.STKATTR4) = 0 OR B.STKATTR4 = '*')";
            } else {
                addClause += " AND B.STKATTR4 = '" + escapeSql(soline.getStkattr4()) + "'";
            }
            if (soline.getStkattr5() == null || "".equals(soline.getStkattr5()) || "*".equals(soline.getStkattr5())) {
                addClause += " AND (B.STKATTR5 IS NULL OR LENGTH(B.STKATTR5) = 0 OR B.STKATTR5 = '*')";
            } else {
                addClause += " AND B.STKATTR5 = '" + escapeSql(soline.getStkattr5()) + "'";
            }
            
            // CHK_FLG is selected as NULL only to give the table its checkbox column. Kit items
            // (A) join kit masters (B) on the kit stock id, and kit master columns that share
            // names with item columns get a KIT_ prefix. Rows are ordered by SORT_NUM, which is
            // also the order in which transfer numbers the new lines. The organisation filter
            // keeps kit masters with no organisation, the home organisation, or the home
            // organisation's master organisation.
            String sql = "SELECT "
                + "NULL AS CHK_FLG, "
                + "A.SORT_NUM AS SORT_NUM, "
                + "A.LINE_TYPE AS LINE_TYPE, "
                + "A.STK_ID AS STK_ID, "
                + "A.NAME AS NAME, "
                + "A.MODEL AS MODEL, "
                + "A.UOM_QTY AS UOM_QTY, "
                + "A.UOM AS UOM, "
                + "A.UOM_RATIO AS UOM_RATIO, "
                + "A.STK_QTY AS STK_QTY, "
                + "A.UOM_ID AS UOM_ID,"
                + "A.STKATTR1_ID AS STKATTR1_ID, "
                + "A.STKATTR1 AS STKATTR1, "
                + "A.STKATTR2_ID AS STKATTR2_ID, "
                + "A.STKATTR2 AS STKATTR2, "
                + "A.STKATTR3_ID AS STKATTR3_ID, "
                + "A.STKATTR3 AS STKATTR3, "
                + "A.STKATTR4_ID AS STKATTR4_ID, "
                + "A.STKATTR4 AS STKATTR4, "
                + "A.STKATTR5_ID AS STKATTR5_ID, "
                + "A.STKATTR5 AS STKATTR5, "
                + "A.NAME_LANG AS NAME_LANG, "
                + "A.KIT_STK_ID AS KIT_STK_ID, "
                + "A.REC_KEY AS REC_KEY, "
                + "A.REMARK AS REMARK, "
                + "B.ORG_ID AS ORG_ID, "
                + "B.KIT_QTY_FLG AS KIT_QTY_FLG, "
                + "B.KIT_PRICE_FLG AS KIT_PRICE_FLG, "
                + "B.UOM_QTY AS KIT_UOM_QTY, "
                + "B.UOM AS KIT_UOM, "
                + "B.UOM_RATIO AS KIT_UOM_RATIO, "
                + "B.STK_QTY AS KIT_STK_QTY, "
                + "B.UOM_ID AS KIT_UOM_ID "
                + "FROM KITITEM A, KITMAS B " 
                + "WHERE A.KIT_STK_ID = '" + escapeSql(stkIdTextField.getText()) + "' "
                + "AND B.STK_ID = A.KIT_STK_ID "
                + addClause + " "
                + "AND (B.ORG_ID IS NULL OR B.ORG_ID = '' OR B.ORG_ID = '" + escapeSql(applicationHomeVariable.getHomeOrgId()) + "' "
                + "OR B.ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + escapeSql(applicationHomeVariable.getHomeOrgId()) + "')) "
                + "ORDER BY A.SORT_NUM ASC";
            
            // The full statement is printed to standard output before it runs.
            System.out.println("----sql:"+sql);
            
            // The model runs the statement. Its work-done and work-cancelled events then reset
            // CHK_FLG and re-enable the transfer button, through the listeners added in postInit
            // and setupListeners.
            kititemEpbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
        
    }
    
    /**
     * Builds one new order line per ticked kit row and writes them all through one ad hoc
     * connection. cancelled is set to true on the failing and empty paths, and to false only after
     * a commit. The dialog closes only in that last case.
     */
    private void doTransferButtonActionPerformed() {
        try {
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                // The connection comes from the engine and is closed in the finally block below on
                // every path.
                adHocConnection = Engine.getAdHocConnection();
                // Without a connection the transfer stops and is reported as cancelled.
                if (adHocConnection == null) {
                    cancelled = true;
                    return;
                }
                // Auto-commit is turned off so that all kit lines commit together at the end or
                // not at all.
                adHocConnection.setAutoCommit(false);
                
                
                // The order line and the order header are both taken from the copied parameters.
                // The header supplies the document date, customer, employee, sale type and
                // currency used in the lookups below.
                final Soline soline = parameters.get("SOLINE") == null ? null : (Soline) parameters.get("SOLINE");
                final Somas somas = parameters.get("SOMAS") == null ? null : (Somas) parameters.get("SOMAS");
                
                // Without an order line nothing is built. The connection is still released, the
                // dialog stays open, and cancelled is not changed on this path.
                if (soline == null) {
                    return ;
                }
                
                // The built lines are gathered in solineKits and copied into entitiesToMerge only
                // after the loop. A failure while building any row therefore writes nothing.
                final List<Object> entitiesToMerge = new ArrayList<Object>();
                List<Soline> solineKits = new ArrayList<Soline>();
                
                // The order line's key becomes the reference key of every new kit line.
                // getMaxLineNo searches by the order's main key.
                BigInteger soRecKey = soline.getRecKey().toBigInteger();
                BigInteger mainRecKey = soline.getMainRecKey();
                
                // Temporary record keys are negative and taken from the clock, then counted down
                // once per created line, so the lines in one transfer never share a key. For
                // example, a clock of 1700000000000 gives -1700000000000, then -1700000000001.
                long recKeyInti = System.currentTimeMillis() * -1;
                // New lines are numbered after the highest existing line number of this order. If
                // no line exists yet, or the lookup fails, numbering starts from zero.
                Integer maxLineNo = getMaxLineNo(mainRecKey).intValue(); // 取出某一张SO里的MAX LINE NO
                // count is the number of ticked rows handled so far, and it feeds the line number
                // of each new line.
                Integer count = 0; // 标记LINE NO的顺增
                
                
                
                EpbTableModel kititemEpbTableModel = (EpbTableModel) kititemTable.getModel();
                
                // Rows are visited in table order, which follows SORT_NUM from the query.
                for (int i = 0; i < kititemEpbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = kititemEpbTableModel.getColumnToValueMapping(i);            
                    Object chkFlg = columnToValueMapping.get("CHK_FLG");
                    // CHK_FLG is cast to Boolean here, so every row must hold a Boolean. The
                    // work-done listener in postInit sets each row to false after every query to
                    // ensure this.
                    Boolean checked = ((Boolean) chkFlg).booleanValue();
                    if (checked) {
                        
                        // Missing text values become empty strings and missing quantities become
                        // zero. For example, a row whose UOM_QTY is null is written with a unit
                        // quantity of zero. Each non-null value is cast to String or BigDecimal,
                        // so the query's column types must match these casts.
                        String kitStkId = (columnToValueMapping.get("KIT_STK_ID") == null ? "": (String) columnToValueMapping.get("KIT_STK_ID"));
                        String stkId = (columnToValueMapping.get("STK_ID") == null ? "": (String) columnToValueMapping.get("STK_ID"));
                        String lineType = (columnToValueMapping.get("LINE_TYPE") == null ? "": (String) columnToValueMapping.get("LINE_TYPE"));
                        String name = (columnToValueMapping.get("NAME") == null ? "": (String) columnToValueMapping.get("NAME"));
                        String model = (columnToValueMapping.get("MODEL") == null ? "": (String) columnToValueMapping.get("MODEL"));
                        BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ZERO: (BigDecimal) columnToValueMapping.get("UOM_QTY"));
                        String uom = (columnToValueMapping.get("UOM") == null ? "": (String) columnToValueMapping.get("UOM"));
                        BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ZERO: (BigDecimal) columnToValueMapping.get("UOM_RATIO"));
                        BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO: (BigDecimal) columnToValueMapping.get("STK_QTY"));
                        String uomId = (columnToValueMapping.get("UOM_ID") == null ? "": (String) columnToValueMapping.get("UOM_ID"));
                        String stkattr1Id = (columnToValueMapping.get("STKATTR1_ID") == null ? "": (String) columnToValueMapping.get("STKATTR1_ID"));
                        String stkattr2Id = (columnToValueMapping.get("STKATTR2_ID") == null ? "": (String) columnToValueMapping.get("STKATTR2_ID"));
                        String stkattr3Id = (columnToValueMapping.get("STKATTR3_ID") == null ? "": (String) columnToValueMapping.get("STKATTR3_ID"));
                        String stkattr4Id = (columnToValueMapping.get("STKATTR4_ID") == null ? "": (String) columnToValueMapping.get("STKATTR4_ID"));
                        String stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") == null ? "": (String) columnToValueMapping.get("STKATTR5_ID"));
                        String stkattr1 = (columnToValueMapping.get("STKATTR1") == null ? "": (String) columnToValueMapping.get("STKATTR1"));
                        String stkattr2 = (columnToValueMapping.get("STKATTR2") == null ? "": (String) columnToValueMapping.get("STKATTR2"));
                        String stkattr3 = (columnToValueMapping.get("STKATTR3") == null ? "": (String) columnToValueMapping.get("STKATTR3"));
                        String stkattr4 = (columnToValueMapping.get("STKATTR4") == null ? "": (String) columnToValueMapping.get("STKATTR4"));
                        String stkattr5 = (columnToValueMapping.get("STKATTR5") == null ? "": (String) columnToValueMapping.get("STKATTR5"));
                        String kitQtyFlg = (columnToValueMapping.get("KIT_QTY_FLG") == null ? "": (String) columnToValueMapping.get("KIT_QTY_FLG"));
                        String kitPriceFlg = (columnToValueMapping.get("KIT_PRICE_FLG") == null ? "": (String) columnToValueMapping.get("KIT_PRICE_FLG"));
                        
                        // The stock master is fetched with the same organisation rule as the kit
                        // query. It supplies the weight, volume, account lookup and default store
                        // below.
                        Stkmas stkmas = getStkmas(stkId);
                        
                        Soline solineKit = new Soline();
                        
                        // Both the main key and the master key of the new lines are set to the
                        // source line's main key.
                        solineKit.setMainRecKey(mainRecKey);
                        solineKit.setMasRecKey(mainRecKey);
                        solineKit.setRefRecKey(soRecKey);
                        // recKeyInti is decremented only after it is used, so the first ticked row
                        // takes the clock-based value itself.
                        solineKit.setRecKey(new BigDecimal((recKeyInti--)));
                        // The original key is set to the line's own temporary key.
                        solineKit.setOriRecKey(solineKit.getRecKey().toBigInteger());
                        // If the highest line number is 5 and three rows are checked, the new
                        // lines get 6, 7 and 8 in table order. This works because count goes up
                        // only for checked rows.
                        solineKit.setLineNo(new BigDecimal(maxLineNo + count + 1));
                        count++; // 递增该变量，表示它是一个递增的值
                        
                        // Only the first character of LINE_TYPE is kept, and an empty value
                        // becomes 'S'. The resulting character is later passed, as a String, to
                        // the selling price lookup.
                        solineKit.setLineType(lineType == null || "".equals(lineType) ? 'S' : lineType.charAt(0));
                        solineKit.setStkId(stkId);
                        solineKit.setName(name);
                        solineKit.setModel(model);
                        solineKit.setUomQty(uomQty);
                        solineKit.setUom(uom);
                        solineKit.setUomRatio(uomRatio);
                        solineKit.setStkQty(stkQty);
                        solineKit.setUomId(uomId);
                        // The two kit flags keep only their first character. An empty value
                        // becomes null rather than a default character.
                        solineKit.setKitQtyFlg(kitQtyFlg == null || "".equals(kitQtyFlg) ? null : kitQtyFlg.charAt(0));
                        solineKit.setKitPriceFlg(kitPriceFlg == null || "".equals(kitPriceFlg) ? null : kitPriceFlg.charAt(0));
                        solineKit.setStkattr1(stkattr1);
                        solineKit.setStkattr1Id(stkattr1Id);
                        solineKit.setStkattr2(stkattr2);
                        solineKit.setStkattr2Id(stkattr2Id);
                        solineKit.setStkattr3(stkattr3);
                        solineKit.setStkattr3Id(stkattr3Id);
                        solineKit.setStkattr4(stkattr4);
                        solineKit.setStkattr4Id(stkattr4Id);
                        solineKit.setStkattr5(stkattr5);
                        solineKit.setStkattr5Id(stkattr5Id);
                        // The PLU id is derived from the stock id plus all five attribute values
                        // of the row.
                        String pluId =EpPluallutl.getPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                        solineKit.setPluId(pluId);                        
                        
                        // This reads stkmas directly, so the STK_ID of every checked row must
                        // resolve to a stock master record.
                        solineKit.setUnitWeightUom(stkmas.getUnitWeightUom() == null ?null : stkmas.getUnitWeightUom());
                        solineKit.setUnitWeight(stkmas.getUnitWeight() == null ? null:stkmas.getUnitWeight());
                        solineKit.setVolumn(stkmas.getVolumn() == null ? null : stkmas.getVolumn());
                        
                        //取Accinfo
                        StkAccInfoBean stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, stkmas.getStkId(), somas.getDocDate());
                        solineKit.setAccId(stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                        solineKit.setTaxId(stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                        solineKit.setTaxRate(stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                        
                        //取价格
                        SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHomeVariable.getHomeOrgId(),applicationHomeVariable.getHomeLocId(),somas.getEmpId(), somas.getCustId(), 
                        somas.getDocDate(), somas.getSaletypeId(), somas.getCurrId(), somas.getCurrRate(), String.valueOf(solineKit.getLineType()), stkId, uomQty, uomRatio, stkQty, true);
                        
                        
                        // If no selling price is found, the discount falls back to the system
                        // defaults and the list, net and minimum prices fall back to zero.
                        solineKit.setDiscChr(sellingPriceBean == null? EpbCommonSysUtility.getDefDiscChr() : sellingPriceBean.getDiscChr());
                        solineKit.setDiscNum(sellingPriceBean == null? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
                        solineKit.setListPrice(sellingPriceBean == null? BigDecimal.ZERO : sellingPriceBean.getListPrice());
                        solineKit.setNetPrice(sellingPriceBean == null? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
                        solineKit.setMinPrice(sellingPriceBean == null? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                        // The price book code, price book price and item remark stay null when no
                        // selling price is found.
                        solineKit.setPbCode(sellingPriceBean == null?null:sellingPriceBean.getPbCode());
                        solineKit.setPbPrice(sellingPriceBean == null?null:sellingPriceBean.getPbPrice());
                        solineKit.setPbRemark(sellingPriceBean == null?null:sellingPriceBean.getPbItemRemark());
                        
                        
                        
                        // The default store depends on both the stock item and the order's
                        // customer.
                        solineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId(), somas.getCustId()));
                        // Purchase quantities always start at zero on transferred kit lines.
                        solineKit.setPurUomQty(BigDecimal.ZERO);
                        solineKit.setPurStkQty(BigDecimal.ZERO);
                        
                        //取零售价
                        SellingPriceBean retailSellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, somas.getDocDate());
                        // The retail price is asked for a quantity of one at the order's document
                        // date, by PLU id, stock id and the five attributes. Only its net price is
                        // used, with null read as zero.
                        solineKit.setRetailNetPrice(retailSellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : retailSellingPriceBean.getNetPrice());                                                                       

                        // Only fully built lines reach this list. An exception on any row leaves
                        // the loop for the catch below, which rolls back.
                        solineKits.add(solineKit);
                    }
                    
                }
                
                // When no row is checked, nothing is written and the dialog stays open with
                // cancelled set to true.
                if (solineKits == null || solineKits.isEmpty()) {
                    cancelled = true;
                    return;
                }
                
                entitiesToMerge.addAll(solineKits);
                
                // If the merge reports failure, it is rolled back and the method returns. The
                // finally block still closes the connection, and cancelled stays true.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    adHocConnection.rollback();
                    cancelled = true;
                    return;
                }
                
                // The commit happens only after all checked rows were built and merged together,
                // so the new lines are written as one unit.
                adHocConnection.commit();
                // Callers read isCancelled after the modal dialog closes. False means kit lines
                // were committed.
                cancelled = false;
            } catch (Throwable ex) {
                // Any exception while building, merging or committing is logged and shown, the
                // connection is rolled back and cancelled is set, so no part of the transfer stays
                // written. An exception thrown by the rollback itself reaches the outer catch.
                Logger.getLogger(TransferKitDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                adHocConnection.rollback();
                cancelled = true;
                return;
            } finally {
                // Runs on every path, including the early returns, so the connection is closed
                // whether the transfer was committed, rolled back or never started.
                release(preparedStatement);
                release(adHocConnection);
            }
            
            // Every early return above skips this step, so the dialog closes only after a
            // successful commit.
            this.dispose();
            
        } catch (Throwable throwable) {
            // Catches what escapes the inner block, such as a failure in the rollback above, and
            // reports it. The dialog stays open.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
    }
    
    /**
     * Finds one stock master by id for the home organisation. It is used both for the name shown
     * by customizeUI and for each ticked row during transfer.
     */
    private Stkmas getStkmas(String stkmasId) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            
            // A null or empty id returns null without querying. Any lookup error is reported and
            // also yields null.
            if (stkmasId == null || "".equals(stkmasId)) {
                return null;
            }
            
            // This uses the same organisation rule as the kit query: no organisation, the home
            // organisation, or its master organisation.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{orgId, orgId, stkmasId}));
            if (stkmas == null) {
                return null;
            }
            return stkmas;
        } catch (Throwable throwable) {
            // A failed lookup is logged and shown to the user, then falls through to return null.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }
    
    /**
     * Returns the highest LINE_NO among lines whose MAS_REC_KEY equals the given key. It returns
     * zero when there are no lines or any error occurs.
     */
    private BigDecimal getMaxLineNo(BigInteger recKey) {
        try {
            // The query yields one row with one column, read from the first element of the result
            // vector. Lines are matched on MAS_REC_KEY, the same key that transfer stores as each
            // new line's master key.
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LINE_NO) FROM SOLINE WHERE MAS_REC_KEY = ? ", Arrays.asList(new Object[]{recKey}));
            // MAX over no rows yields a null value, which is treated as zero.
            BigDecimal maxLineNo = (vector.get(0) == null ? BigDecimal.ZERO : (BigDecimal) vector.get(0));
            return maxLineNo;
        } catch (Exception ex) {
            // any lookup failure falls back to zero
        }
        return BigDecimal.ZERO;
    }
    
    /**
     * Closes a statement, result set or connection. Other objects and null are ignored, and close
     * errors are reported rather than thrown.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Only the transfer button is toggled. Exit and Select All stay usable while the kit list
     * loads.
     */
    private void setButtonEnable(boolean enable) {
        transferButton.setEnabled(enable);
    }
    
    /**
     * Reacts when editing of a cell ends and passes a real change on to columnUpdated. One
     * instance is held in a field and added to the table's default editor in setupListeners.
     */
    private final class KitTableCellEditorListener implements CellEditorListener {
        
        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                // The row, column name, original value and edited value all come from the editor
                // itself, so the listener needs no reference to the table.
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                // columnUpdated reads CHK_FLG from this row mapping, not from the edited value
                // passed along with it.
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                
                // columnUpdated is called only when the value really changed, with null treated as
                // different from any value.
                if ((originalValue == null && editedValue != null) || (originalValue != null && editedValue == null) || (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
                    // For example, false to true or null to false calls columnUpdated, while false
                    // to false or null to null does not. equals is called only when both values
                    // are non-null.
                    columnUpdated(epbTableModel, row, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
        
        /**
         * A cancelled edit does nothing, so the row keeps its previous value.
         */
        @Override
        public void editingCanceled(ChangeEvent e) {
        }
        
    }
    
    /**
     * Only CHK_FLG changes are handled, and the row's current mapping is written back to the
     * model. Other columns are ignored.
     */
    private void columnUpdated(EpbTableModel epbTableModel, int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        // The column name must equal "CHK_FLG" exactly. Any other name returns without touching
        // the row.
        if (("CHK_FLG").equals(columnName)) {
            Object chkFlg = currentColumnToValueMapping.get("CHK_FLG");
            // CHK_FLG is cast to Boolean, so a null or non-Boolean value throws here, and the
            // caller's catch reports it.
            Boolean checked = ((Boolean) chkFlg).booleanValue();
            
            // The mapping, unchanged here, is written back to its row with setRow.
            epbTableModel.setRow(row, currentColumnToValueMapping);
        }
    }
    
    /**
     * Sets every row's CHK_FLG to the state of the "Select All" box and pushes each row back to
     * the model.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            // The box's state after the click is applied to every row. Ticking it checks all rows,
            // and unticking it clears them all.
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = ((EpbTableModel) kititemTable.getModel());
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {

                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A primitive boolean is stored and autoboxed to Boolean, the type to which
                // transfer and columnUpdated cast CHK_FLG.
                columnToValueMapping.put("CHK_FLG", checked);
                // Each row is written back before columnUpdated runs, so columnUpdated reads the
                // new value.
                epbTableModel.setRow(i, columnToValueMapping);
                
                if (!checked) {
                    columnUpdated(epbTableModel, i, "CHK_FLG", checked, columnToValueMapping);
                } else {
                    columnUpdated(epbTableModel, i, "CHK_FLG", checked, columnToValueMapping);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Clears the table, marks the dialog as cancelled and closes it.
     */
    private void doExitButtonActionPerformed() {
        try {
            ((EpbTableModel) kititemTable.getModel()).cleanUp();
            this.cancelled = true;
            // Disposing ends the modal wait in the caller, which then sees cancelled as true.
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Filled once by preInit in the constructor. It is read by registerParameter, the SQL
     * organisation filters, the lookups and the binding converter. The field is final, so only its
     * contents change, never the reference.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Holds the copy of the caller's parameters made in the constructor. Only the SOLINE and SOMAS
     * keys are read.
     */
    private Map<String, Object> parameters = new HashMap<String, Object>();
    /**
     * Starts as true, so any way of closing the dialog without a committed transfer reports it as
     * cancelled.
     */
    private boolean cancelled = true;  
    
    /**
     * Created with the dialog, so it already exists when setupListeners adds it to the table's
     * default editor.
     */
    private final KitTableCellEditorListener kitTableCellEditorListener = new KitTableCellEditorListener();

    private ButtonGroup buttonGroup;
    public javax.swing.JPanel buttonPanel;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JButton exitButton;
    public com.solrolin.epbdtm.util.EpbTableToolBar kititemEpbTableToolBar;
    public javax.swing.JPanel kititemPanel;
    public javax.swing.JScrollPane kititemScrollPane;
    /**
     * Starts with an empty DefaultTableModel from initComponents. postInit replaces its model
     * through intrudeTableWithOnlineDataModel, and after that every method here casts the model to
     * EpbTableModel.
     */
    public javax.swing.JTable kititemTable;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JPanel mainPanel;
    private javax.swing.JPanel queryJPanel;
    private javax.swing.JScrollPane queryJScrollPane;
    public javax.swing.JPanel queryPanel;
    /**
     * Its action handler applies the box's state to CHK_FLG on every loaded row.
     */
    public javax.swing.JCheckBox selectionCheckBox;
    public javax.swing.JLabel stkIdLabel;
    /**
     * Not editable by the user. customizeUI sets its text from the order line, and that text is
     * both the stock id used by the kit query and the source of the name binding.
     */
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JTextField stkNameTextField;
    /**
     * Disabled while the kit list loads, and enabled again by the data model listener added in
     * setupListeners.
     */
    public javax.swing.JButton transferButton;
    public javax.swing.JSplitPane verticalSplitPane;
    /**
     * Holds the single binding from the stock id field to the name field. It is bound at the end
     * of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    /**
     * Creates new form TransferKitDialog
     */
    public TransferKitDialog(
        ApplicationHomeVariable applicationHomeVariable,
        Map<String, Object> parameters) {
        // The dialog is modal and owned by the shell frame, so the caller blocks until it closes
        // and can then read isCancelled.
        super(EpbSharedObjects.getShellFrame(), true);
        // The home variables must be set before initComponents, because the binding converter and
        // postInit read the home organisation and user.
        preInit(applicationHomeVariable);
        // The caller's entries are copied into this dialog's own map. Entries added to the
        // caller's map later are not seen here.
        this.parameters.putAll(parameters);
        // Builds every component and binds the name field. Until postInit runs, the table still
        // has the empty DefaultTableModel.
        initComponents();
        // postInit wraps the table model and runs the first query, so it must follow
        // initComponents.
        postInit();
    }
    
    /**
     * False only after a transfer has committed. It starts true, and every other path leaves it
     * true or sets it true.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT
     * modify this code. The content of this method is always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The binding group collects the name-field binding, which becomes active when bind is
        // called at the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        verticalSplitPane = new javax.swing.JSplitPane();
        queryPanel = new javax.swing.JPanel();
        queryJScrollPane = new javax.swing.JScrollPane();
        queryJPanel = new javax.swing.JPanel();
        stkIdLabel = new javax.swing.JLabel();
        stkIdTextField = new javax.swing.JTextField();
        stkNameTextField = new javax.swing.JTextField();
        lowerPanel = new javax.swing.JPanel();
        kititemPanel = new javax.swing.JPanel();
        kititemEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        kititemScrollPane = new javax.swing.JScrollPane();
        kititemTable = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        transferButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();
        selectionCheckBox = new javax.swing.JCheckBox();

        // The window-closing handler disposes the dialog without changing cancelled. Closing from
        // the title bar therefore keeps the current value.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // A fixed title is set here. postInit later calls setApplicationTitle with the home
        // variable.
        setTitle("Transfer from Kitmas");
        setModal(true);
        // Closing from the title bar goes to formWindowClosing, since the default close operation
        // above does nothing on its own.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // The divider sits at 37 pixels, the preferred height given to the query panel, so the top
        // part shows just the stock id row.
        verticalSplitPane.setDividerLocation(37);
        verticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        queryPanel.setPreferredSize(new java.awt.Dimension(800, 37));

        queryJScrollPane.setPreferredSize(new java.awt.Dimension(780, 32));

        queryJPanel.setPreferredSize(new java.awt.Dimension(780, 32));
        queryJPanel.setRequestFocusEnabled(false);

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setName("stkIdLabel"); // NOI18N

        // Both text fields are read-only, so users cannot type a stock id. In this class only
        // customizeUI sets it.
        stkIdTextField.setEditable(false);
        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkIdTextField.setName("docId2TextField"); // NOI18N
        stkIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkNameTextField.setName("docId2TextField"); // NOI18N
        stkNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // This is a read-only binding from the stock id field to the name field, resolved through
        // a lookup filtered by the home organisation.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(new PostQueryConverter("Customer", "custId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {

                // Each time the converter refreshes its where clause, orgId is paired with the
                // current home organisation, which limits the name lookup to that organisation.
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{
                    "orgId"
                });

                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{
                    applicationHomeVariable.getHomeOrgId()
                });
            }
        }
        );
        bindingGroup.addBinding(binding);

        javax.swing.GroupLayout queryJPanelLayout = new javax.swing.GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        // The label, id field and name field sit in one row at 100, 100 and 150 pixels with
        // 2-pixel gaps. The trailing gap absorbs any extra width.
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, queryJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(434, Short.MAX_VALUE))
        );
        // The row is 23 pixels high with 4 pixels above and 10 below, giving the 37 pixels used
        // for the split pane divider.
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(queryJPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10))
        );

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
                .addComponent(queryJScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        verticalSplitPane.setTopComponent(queryPanel);

        lowerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("middlePanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(800, 400));

        kititemPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        // An empty placeholder model with no rows or columns. postInit replaces it before any data
        // is shown.
        kititemTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        kititemScrollPane.setViewportView(kititemTable);

        javax.swing.GroupLayout kititemPanelLayout = new javax.swing.GroupLayout(kititemPanel);
        kititemPanel.setLayout(kititemPanelLayout);
        // The toolbar sits directly above the scroll pane, and both stretch to the panel's width.
        kititemPanelLayout.setHorizontalGroup(
            kititemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(kititemScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, kititemPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(kititemEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE))
        );
        kititemPanelLayout.setVerticalGroup(
            kititemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(kititemPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(kititemEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(kititemScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 506, Short.MAX_VALUE))
        );

        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        transferButton.setText("Transfer");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // The transfer, exit and Select All controls each forward to a handler that delegates to
        // the matching do method.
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

        // Select All sits on the left and Transfer and Exit on the right, with a stretchable gap
        // between them. The two labels, which have no text, span the full width above and below
        // the row.
        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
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
            .addComponent(kititemPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The kit table panel takes the spare height, and the button panel keeps its preferred
        // height below it.
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(kititemPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 531, Short.MAX_VALUE)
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

        // The binding is activated here, so it is already active when postInit later sets the
        // stock id text.
        bindingGroup.bind();

        // Sizes the dialog to the preferred sizes of its components.
        pack();
    }// </editor-fold>//GEN-END:initComponents
    
    /**
     * Only disposes. Unlike Exit, it neither cleans up the table model nor sets cancelled.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt)//GEN-FIRST:event_formWindowClosing
    {//GEN-HEADEREND:event_formWindowClosing
        this.dispose();
    }//GEN-LAST:event_formWindowClosing
    
    /**
     * Runs the whole transfer on the Swing event thread that delivered the click.
     */
    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_transferButtonActionPerformed
    {//GEN-HEADEREND:event_transferButtonActionPerformed
        doTransferButtonActionPerformed();
    }//GEN-LAST:event_transferButtonActionPerformed
    
    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_exitButtonActionPerformed
    {//GEN-HEADEREND:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed
    
    /**
     * Called after the box has toggled, so isSelected already reflects the click.
     */
    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_selectionCheckBoxActionPerformed
    {//GEN-HEADEREND:event_selectionCheckBoxActionPerformed
        doSelectionCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed
    
}
