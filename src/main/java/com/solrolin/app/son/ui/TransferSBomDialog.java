/*
 * Lets the user pick sales BOM material rows of one stock item and copy the checked ones as new
 * SOLINE_SBOM rows under the sales line passed in the SOLINE parameter. The constructor runs
 * preInit, then initComponents, then postInit, which replaces the table model, adds a listener
 * that turns raw 'Y'/'N' flags into Booleans after each query, and runs the first query for the
 * line's stock id. Each CHK_FLG edit goes through SbommatTableCellEditorListener into
 * columnUpdated, which applies the group, sibling, conflict and attach rules to the shared table
 * model. The Transfer button builds SolineSbom entities from the checked rows, persists them in
 * one transaction, sets cancelled and disposes the dialog. The caller then reads isCancelled. The
 * parameters map, the copied applicationHomeVariable, the cancelled flag and the Boolean flags in
 * the table rows are the state these methods share.
 */
package com.solrolin.app.son.ui;

import com.bririren.pst.entity.Sbommat;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.SolineSbom;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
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
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * Implements EpbApplication so the framework can treat the dialog as an application view.
 * getApplicationView returns the dialog itself and getOutputs returns null, so the result a caller
 * can see is isCancelled.
 */
public class TransferSBomDialog extends javax.swing.JDialog implements EpbApplication{

    @Override
    public String getAppCode() {
        // A fixed application code. preInit stores it as the home app code, and registerParameter
        // passes it on to the table model as APP_CODE.
        return "SON";
    }

    /**
     * Parameters are taken only through the constructor, so calling this changes nothing.
     */
    @Override
    public void setParameters(Map<String, Object> parameters) {
    }

    /**
     * Home variables are fixed by preInit during construction, and this override leaves them as
     * they are.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable homeVariable) {
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No output map is built; a caller learns whether rows were written only from isCancelled.
        return null;
    }

    /**
     * Fills the dialog's own applicationHomeVariable by copying four values. They come from the
     * shared session objects when no home variable is passed, and from the given one otherwise.
     * Because the dialog keeps its own instance, later changes to the caller's object do not reach
     * it.
     */
    private void preInit(ApplicationHomeVariable homeVariable) {
        if (homeVariable == null) {
            applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            applicationHomeVariable.setHomeCharset(homeVariable.getHomeCharset());
            applicationHomeVariable.setHomeLocId(homeVariable.getHomeLocId());
            applicationHomeVariable.setHomeOrgId(homeVariable.getHomeOrgId());
            applicationHomeVariable.setHomeUserId(homeVariable.getHomeUserId());
        }
        // Set after both branches, so the app code is always this dialog's and never the caller's.
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }
    
    /**
     * Sets up the table model after initComponents in this order: formatting, editors, flag
     * conversion, UI properties, listeners, then the first query. A failure anywhere is logged and
     * shown, but the constructor still completes.
     */
    private void postInit() {
        try {
            // One convertor per format type, each shared by every column registered with it below.
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            
            // Must run before getModel is cast to EpbTableModel below; the designer-built model is
            // a plain DefaultTableModel.
            EpbTableModel.intrudeTableWithOnlineDataModel(sbommatTable);

            // Valid only after the intrusion above. Every later getModel cast in this class
            // depends on it.
            EpbTableModel sbommatEpbTableModel = (EpbTableModel) sbommatTable.getModel();
            // The toolbar and the parameters are bound to this same model instance, so the
            // intrusion must come first.
            sbommatEpbTableToolBar.registerEpbTableModel(sbommatEpbTableModel);
            registerParameter(sbommatEpbTableModel);
            // The line-number format also covers REC_KEY and the conflict and attach columns,
            // because they hold line or key numbers.
            sbommatEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            sbommatEpbTableModel.registerRenderingConvertor("REF_LINE_NO", lineNumberFormattingRenderingConvertor);
            sbommatEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sbommatEpbTableModel.registerRenderingConvertor("CONFLICT_LINE_NO", lineNumberFormattingRenderingConvertor);
            sbommatEpbTableModel.registerRenderingConvertor("ATTACH_LINE_NO", lineNumberFormattingRenderingConvertor);
            sbommatEpbTableModel.registerRenderingConvertor("QTY", quantityFormattingRenderingConvertor);
            sbommatEpbTableModel.registerRenderingConvertor("PRICE", unitPriceFormattingRenderingConvertor);
            sbommatEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            sbommatEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // Only CHK_FLG is made editable; the other flag columns get check box editors for
            // display.
            sbommatEpbTableModel.setColumnEditable("CHK_FLG", true);

            sbommatEpbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            sbommatEpbTableModel.registerEditorComponent("GRP_FLG", new JCheckBox());
            sbommatEpbTableModel.registerEditorComponent("OPTION_FLG", new JCheckBox());
            sbommatEpbTableModel.registerEditorComponent("MULTI_FLG", new JCheckBox());

            // These bodies are empty. The listener that reacts to edits is added to the same
            // default editor in setupListeners.
            sbommatTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {
                public void editingCanceled(ChangeEvent e) {
                }
                public void editingStopped(ChangeEvent e) {
                }
            });
            
            // Registered on the underlying data model, so its callbacks fire when a query starts,
            // finishes or is cancelled.
            sbommatEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }

                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }

                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }

                // After each query the raw 'Y'/'N' flag columns are rewritten as Booleans so the
                // check box editors and the selection logic can unbox them. CHK_FLG is preset true
                // only for plain rows that are neither group nor option; group and option rows
                // start unchecked.
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // Covers every loaded row. On an empty result nothing is converted.
                        for (int i = 0; i < sbommatEpbTableModel.getRowCount(); i++) {
                            Map<String, Object> map = sbommatEpbTableModel.getColumnToValueMapping(i);
                            // Reset to false on every row, then set true below only for plain
                            // rows.
                            map.put("CHK_FLG", false);

                            // A flag may arrive as a Character, a String or null; null counts as
                            // 'N' and a String contributes its first character.
                            Character grpFlg = map.get("GRP_FLG") == null ? new Character('N') : map.get("GRP_FLG") instanceof Character ? ((Character) (map.get("GRP_FLG"))) : map.get("GRP_FLG").toString().charAt(0);
                            Character optionFlg = map.get("OPTION_FLG") == null ? new Character('N') : map.get("OPTION_FLG") instanceof Character ? ((Character) (map.get("OPTION_FLG"))) : map.get("OPTION_FLG").toString().charAt(0);
                            Character multiFlg = map.get("MULTI_FLG") == null ? new Character('N') : map.get("MULTI_FLG") instanceof Character ? ((Character) (map.get("MULTI_FLG"))) : map.get("MULTI_FLG").toString().charAt(0);

                            // Only an exact 'Y' counts as set; any other character, including
                            // lowercase 'y', becomes false. Example: a String "Yes" yields 'Y' and
                            // gives true, while "N" or null gives false.
                            if (grpFlg.equals(new Character('Y'))) {
                                map.put("GRP_FLG", true);
                            } else {
                                map.put("GRP_FLG", false);
                            }

                            if (optionFlg.equals(new Character('Y'))) {
                                map.put("OPTION_FLG", true);
                            } else {
                                map.put("OPTION_FLG", false);
                                // Example: GRP 'N' with OPTION 'N' gives CHK_FLG true, and GRP 'Y'
                                // or OPTION 'Y' leaves it false.
                                if (grpFlg.equals(new Character('N'))) { //neither group nor option
                                    map.put("CHK_FLG", true);
                                }
                            }

                            // MULTI_FLG is converted for display and editing. columnUpdated reads
                            // the group's multi setting through getSbommat.
                            if (multiFlg.equals(new Character('Y'))) {
                                map.put("MULTI_FLG", true);
                            } else {
                                map.put("MULTI_FLG", false);
                            }

                            // setRow writes the converted map back so the Boolean values are what
                            // the table shows and what later reads see.
                            sbommatEpbTableModel.setRow(i, map);
                        }

                    } catch (Throwable t) {
                        // A failure ends the loop, so the failing row and every later row keep
                        // their raw values in the model. Boolean casts on those rows elsewhere
                        // then throw.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });

            // Steps from here on follow the data model listener above. setupListeners adds a
            // second data model listener that re-enables the transfer button.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            customizeUI();
            setupListeners();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // Needs verticalSplitPane from initComponents, like the other calls that touch
            // components here.
            EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
            
            // Runs the initial query once the stock id has been filled by customizeUI above; with
            // no SOLINE the id stays empty and the query returns early.
            doQueryButtonActionPerformed();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Passes the five home values copied by preInit to the model under fixed names, so preInit
     * must run before postInit calls this.
     */
    private void registerParameter(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Fills the stock id from the SOLINE parameter and the name from that item's stock master.
     * With no SOLINE both fields stay empty, and the query that follows is skipped.
     */
    private void customizeUI(){
        try{
            // If SOLINE holds another type, the cast throws ClassCastException and the catch
            // reports it.
            Soline soline = (Soline)(parameters.get("SOLINE") == null ? null : (Soline)(parameters.get("SOLINE")));
            if(soline == null){
                return;
            }
            stkIdTextField.setText(soline.getStkId());
            Stkmas stkmas = getStkmas(soline.getStkId());
            // A missing stock master clears the name through setText(null). The binding from
            // initComponents also recomputes the name when the id text changes.
            stkNameTextField.setText(stkmas == null ? null : stkmas.getName());
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Adds the editing listener that drives columnUpdated, and a data model listener that
     * re-enables the transfer button when a query ends.
     */
    private void setupListeners() {
        try {
            // editingStopped casts the event source to EpbCellEditor, so this works only with the
            // editor installed by the model intrusion in postInit.
            sbommatTable.getDefaultEditor(Object.class).addCellEditorListener(sbommatTableCellEditorListener);

            // Only cancel and done are overridden, so the start of a query leaves the button state
            // set by setButtonEnable(false).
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
            ((EpbTableModel) sbommatTable.getModel()).getDataModel().addDataModelListener(enqsoDataModelListener);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Clears the table, then queries SBOMMAT rows for the displayed stock id. Flag conversion and
     * button re-enabling happen in the data model listeners when the query completes.
     */
    private void doQueryButtonActionPerformed(){
        try{
            // The transfer button is disabled while loading and re-enabled by the listener from
            // setupListeners when the query finishes or is cancelled. On the empty stock id return
            // no query runs, so it stays disabled.
            setButtonEnable(false);
            EpbTableModel sbommatEpbTableModel = (EpbTableModel)sbommatTable.getModel();
            // cleanUp runs before the empty check, so an empty stock id still leaves the table
            // empty.
            sbommatEpbTableModel.cleanUp();
            
            String stkId = stkIdTextField.getText();
            
            if(stkId == null || "".equals(stkId)){
                return;
            }
            
            // Reads the sales BOM materials of one stock item ordered by LINE_NO, REF_LINE_NO,
            // STK_ID_MAT. CHK_FLG is a null placeholder column that dataModelWorkDone fills.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SBOMMAT"
                    , new String[]{"NULL AS CHK_FLG", "GRP_FLG", "LINE_NO", "REF_LINE_NO", "STK_ID_MAT", "DESCRIPTION", "OPTION_FLG", "MULTI_FLG", "MODEL"
                        , "UOM_ID", "QTY", "PRICE"
                        , "REF1", "REF2", "REF3", "REF4", "REF5", "REF6", "REF7"
                        , "REF8"
                        , "REMARK", "STK_ID", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "REC_KEY"
                        , "CONFLICT_LINE_NO", "ATTACH_LINE_NO"
                    }
                    , new String[]{"STK_ID"}
                    , new String[]{"="}
                    , new Object[]{stkId}
                    , null
                    , null
                    , new String[]{"LINE_NO", "REF_LINE_NO", "STK_ID_MAT"}
                    , new boolean[]{true, true, true});
            System.out.println("----sql:"+sql);
            
            // Row flags become Booleans only when dataModelWorkDone runs for this query. Selection
            // and transfer code read them as Booleans.
            sbommatEpbTableModel.query(sql);
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Builds one SolineSbom per checked row, writes all of them in a single transaction on an ad
     * hoc connection, and disposes the dialog when the commit succeeds.
     */
    private void doTransferButtonActionPerformed(){
        try{
            Connection connection = null;
            PreparedStatement preparedStatement = null;
            try{
                
                connection = Engine.getAdHocConnection();
                // With no connection nothing is written and cancelled stays true.
                if (connection == null) {
                    this.cancelled = true;
                    return;
                }
                
                // Autocommit is off so the persist call below and the commit or rollback act as
                // one unit.
                connection.setAutoCommit(false);
                
                // Checked after the connection opens, so on this return the finally block still
                // closes it.
                Soline soline = (Soline)(parameters.get("SOLINE") == null ? null : (Soline)(parameters.get("SOLINE")));
                if(soline == null){
                    return;
                }
                
                // passedData is the untyped list given to the persist helper. It receives every
                // built entity in one addAll.
                List passedData = new ArrayList();
                List<SolineSbom> solineSboms = new ArrayList();
                // MAS_REC_KEY links each new row to the chosen sales line; MAIN_REC_KEY is copied
                // from that line's header key.
                BigInteger masRecKey = soline.getRecKey().toBigInteger();
                
                // getRecKey is converted with toBigInteger, which drops any fraction, while
                // getMainRecKey is used as returned.
                BigInteger recKey = soline.getMainRecKey();
                // getMaxLineNo returns ZERO when there is no SOLINE parameter, when MAX is null
                // (no rows yet) or when the lookup throws, so numbering then starts at 1.
                Integer maxLineNo = getMaxLineNo().intValue();
                // count is added to maxLineNo to give each new LINE_NO.
                Integer count = new Integer(0);
                
                EpbTableModel epbTableModel = (EpbTableModel) sbommatTable.getModel();
                // Rows are read in table order, so LINE_NO follows display order and not the
                // source LINE_NO.
                for(int i = 0; i < epbTableModel.getRowCount(); i++){
                    Map<String, Object> row = epbTableModel.getColumnToValueMapping(i);
                    Object checkObj = row.get("CHK_FLG");
                    // Unboxing throws if CHK_FLG is not a Boolean, so this relies on
                    // dataModelWorkDone having converted every row after the query.
                    Boolean selected = ((Boolean)checkObj).booleanValue();

                    if(selected){//only select then add
                        // Missing text fields become empty strings, and missing QTY or PRICE
                        // become ZERO. A value of another type throws ClassCastException, which
                        // the catch below turns into a rollback with cancelled left true.
                        String stkIdMat = row.get("STK_ID_MAT") == null ? "" : (String)(row.get("STK_ID_MAT"));
                        String desc = row.get("DESCRIPTION") == null ? "" : (String)(row.get("DESCRIPTION"));
                        String model = row.get("MODEL") == null ? "" : (String)(row.get("MODEL"));
                        BigDecimal qty = row.get("QTY") == null ? BigDecimal.ZERO : (BigDecimal)(row.get("QTY"));
                        BigDecimal price = row.get("PRICE") == null ? BigDecimal.ZERO : (BigDecimal)(row.get("PRICE"));
                        String uomId = row.get("UOM_ID") == null ? "" : (String)(row.get("UOM_ID"));
                        String ref1 = row.get("REF1") == null ? "" : (String)(row.get("REF1"));
                        String ref2 = row.get("REF2") == null ? "" : (String)(row.get("REF2"));
                        String ref3 = row.get("REF3") == null ? "" : (String)(row.get("REF3"));
                        String ref4 = row.get("REF4") == null ? "" : (String)(row.get("REF4"));
                        String ref5 = row.get("REF5") == null ? "" : (String)(row.get("REF5"));
                        String ref6 = row.get("REF6") == null ? "" : (String)(row.get("REF6"));
                        String ref7 = row.get("REF7") == null ? "" : (String)(row.get("REF7"));
                        String ref8 = row.get("REF8") == null ? "" : (String)(row.get("REF8"));

                        Object optionFlgObj = row.get("OPTION_FLG");
                        // OPTION_FLG is a Boolean in the table after the post-query conversion and
                        // is turned back into the 'Y'/'N' character stored on the entity.
                        Character optionFlg = ((Boolean)optionFlgObj).booleanValue() ? new Character('Y') : new Character('N');

                        // One STKMAS lookup runs for each checked row. An empty stkIdMat returns
                        // null without querying, which then gives line type 'S'.
                        Stkmas stkmas = getStkmas(stkIdMat);

                        SolineSbom solineSbom = new SolineSbom();

                        // Every new row shares the same two parent keys, so all of them attach to
                        // the one sales line passed in.
                        solineSbom.setMainRecKey(recKey);
                        solineSbom.setMasRecKey(masRecKey);

                        // Provisional negative REC_KEY: current epoch millis plus the 1-based row
                        // index, negated. Example: millis 1000000 at row index 2 gives -(1000000 +
                        // 3) = -1000003. Rows in one pass differ only by index, so a second
                        // transfer within the same millisecond range can produce the same keys.
                        BigDecimal solineSbomRecKey = new BigDecimal(System.currentTimeMillis());
                        solineSbomRecKey = solineSbomRecKey.add(new BigDecimal(i + 1));
                        solineSbomRecKey = solineSbomRecKey.multiply(new BigDecimal("-1"));

                        solineSbom.setRecKey(solineSbomRecKey);
                        // LINE_NO continues after the highest existing SOLINE_SBOM line for this
                        // sales line. Example: max 5 with three checked rows gives 6, 7, 8. count
                        // only advances for checked rows, so unchecked rows leave no gaps.
                        solineSbom.setLineNo(new BigDecimal(maxLineNo + count + 1));
                        count++;
                        // Line type comes from the stock master of the material; 'S' is used when
                        // no STKMAS row matches or the material id is empty.
                        solineSbom.setLineType(stkmas == null ? new Character('S') : stkmas.getLineType());
                        solineSbom.setStkIdMat(stkIdMat);
                        solineSbom.setDescription(desc);
                        solineSbom.setModel(model);
                        solineSbom.setUomId(uomId);
                        solineSbom.setQty(qty);
                        solineSbom.setPrice(price);
                        solineSbom.setRef1(ref1);
                        solineSbom.setRef2(ref2);
                        solineSbom.setRef3(ref3);
                        solineSbom.setRef4(ref4);
                        solineSbom.setRef5(ref5);
                        solineSbom.setRef6(ref6);
                        solineSbom.setRef7(ref7);
                        solineSbom.setRef8(ref8);
                        
                        // Of the flag columns, only OPTION_FLG is carried over. GRP_FLG,
                        // MULTI_FLG, REF_LINE_NO, CONFLICT_LINE_NO and ATTACH_LINE_NO are not set
                        // on the new entity.
                        solineSbom.setOptionFlg(optionFlg);
                        
                        solineSboms.add(solineSbom);
                    }
                }
                
                // Nothing checked means nothing is written; the dialog stays open and reports
                // cancelled.
                if(solineSboms == null || solineSboms.isEmpty()){
                    this.cancelled = true;
                    return;
                }
                
                // Added only after the empty check, so the persist call always gets at least one
                // entity.
                passedData.addAll(solineSboms);

                // All new rows go through one call on the same non-autocommit connection, so they
                // are committed together below or not at all.
                if(!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(passedData, connection)){
                    // The helper reported failure without throwing. Rolling back discards any
                    // partial writes it made on this connection.
                    connection.rollback();
                    this.cancelled = true;
                    return;
                }
                // cancelled becomes false only on this path; every early return and failure leaves
                // it true, which is what isCancelled reports to the caller.
                connection.commit();
                this.cancelled = false;
            }catch(Throwable t){
                Logger.getLogger(TransferSBomDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
                EpbExceptionMessenger.showExceptionMessage(t);
                // connection is null here only if getAdHocConnection threw, in which case rollback
                // throws and the outer catch reports it.
                connection.rollback();
                this.cancelled = true;
                return;
            }finally{
                // Runs on every path including the early returns, so the ad hoc connection is
                // always closed; release ignores nulls because instanceof is false for null.
                release(preparedStatement);
                // Closed even after a commit. The connection's lifetime is limited to this one
                // transfer.
                release(connection);
            }

            // Only reached after a commit or the early returns inside the try; the catch path
            // returns first, so a failed transfer leaves the dialog open.
            this.dispose();
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Finds the group row whose LINE_NO equals refLineNo; only rows with GRP_FLG true match.
     * Returns null when none does or refLineNo is null. Needs GRP_FLG already converted to
     * Boolean.
     */
    private Sbommat getSbommat(EpbTableModel epbTableModel, BigDecimal refLineNo) {
        // The first match wins, so a later group row with the same LINE_NO is never reached.
        for (int i = 0; i < epbTableModel.getRowCount(); i++) {
            Map<String, Object> row = epbTableModel.getColumnToValueMapping(i);
            Object grpFlgObj = row.get("GRP_FLG");
            // Every row scanned is cast, including rows that do not match, so any row with a raw
            // GRP_FLG throws here.
            Boolean grpChecked = ((Boolean) grpFlgObj).booleanValue();

            // LINE_NO goes through its string form so Integer, Long or BigDecimal values compare
            // by number. compareTo ignores scale, so 2 and 2.0 match.
            BigDecimal lineNo = row.get("LINE_NO") == null ? null : new BigDecimal(row.get("LINE_NO").toString());

            if (grpChecked && (lineNo != null) && (refLineNo != null) && (refLineNo.compareTo(lineNo) == 0)) {
                // Builds an Sbommat from the whole row map. The caller reads only its multi flag.
                Sbommat s = (Sbommat) (EpbBeansUtility.buildEntityInstance(Sbommat.class, row));
                return s;
            }
        }
        return null;
    }
    
    /**
     * Looks up a stock master visible to the home organisation: rows with no org, the same org, or
     * its master org. Empty or null id, no match, or a failure all give null.
     */
    private Stkmas getStkmas(String stkmasId) {
        try {
            // Read before the id check but used only as a bind value in the query.
            String orgId = applicationHomeVariable.getHomeOrgId();

            if (stkmasId == null || "".equals(stkmasId)) {
                return null;
            }

            // orgId is bound twice, once for the direct org match and once for the master-org
            // subquery. The stock id is the third bind value.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS "
                    + "WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) "
                    + "AND STK_ID = ? ",
                    Arrays.asList(new Object[]{orgId, orgId, stkmasId}));

            if (stkmas == null) {
                return null;
            }

            return stkmas;
        } catch (Throwable t) {
            // Errors are both logged and shown. During a transfer this can happen once per checked
            // row.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
    
    /**
     * Highest SOLINE_SBOM line number under the current sales line, ZERO when none exists or on
     * any error.
     */
    private BigDecimal getMaxLineNo(){
        try{
            Soline soline = (Soline)(parameters.get("SOLINE") == null ? null : (Soline)(parameters.get("SOLINE")));
            if(soline == null){
                return BigDecimal.ZERO;
            }
            
            // Keyed by the line's REC_KEY, the same value used for masRecKey on new rows, so only
            // rows under this sales line are counted.
            Vector v = EpbApplicationUtility.getSingleResult("SELECT MAX(LINE_NO) FROM SOLINE_SBOM WHERE MAS_REC_KEY = ? "
                    , Arrays.asList(new Object[]{soline.getRecKey()}));
            
            // The cast expects MAX to come back as a BigDecimal. Any other type throws and falls
            // through to ZERO.
            BigDecimal lineNo = v.get(0) == null ? BigDecimal.ZERO : (BigDecimal)(v.get(0));
            return lineNo;
        }catch(Exception ex){
        }
        return BigDecimal.ZERO;
    }
    
    /**
     * Closes a Statement, ResultSet or Connection and ignores anything else, including null. Close
     * failures are reported but not rethrown, so the finally block in
     * doTransferButtonActionPerformed completes.
     */
    private void release(Object object){
        try {
            if (object instanceof Statement) {
                ((Statement) object).close();
            } else if (object instanceof ResultSet) {
                ((ResultSet) object).close();
            } else if (object instanceof Connection) {
                ((Connection) object).close();
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void setButtonEnable(boolean enabled) {
        // Only the transfer button is toggled. Exit and Select All stay usable while a query runs.
        transferButton.setEnabled(enabled);
    }
    
    /**
     * Reacts only when the edited value actually changed, treating null to non-null and the
     * reverse as a change.
     */
    private final class SbommatTableCellEditorListener implements CellEditorListener {

        /**
         * columnUpdated reads CHK_FLG from the row map, not from cellEditorValue. It therefore
         * relies on the model already holding the edited value when editing stops.
         */
        public void editingStopped(ChangeEvent e) {
            try {
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel eventTableModel = epbCellEditor.getEpbTableModel();
                int editingRow = epbCellEditor.getEditingRow();
                String editingColumnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object cellEditorValue = epbCellEditor.getCellEditorValue();
                Map<String, Object> map = eventTableModel.getColumnToValueMapping(editingRow);

                // Example: false to true calls columnUpdated, and true to true does not.
                // Boolean.equals compares values, not identity.
                if ((originalValue == null && cellEditorValue != null) || (originalValue != null && cellEditorValue == null) || (originalValue != null && cellEditorValue != null && !originalValue.equals(cellEditorValue))) {
                    columnUpdated(eventTableModel, editingRow, editingColumnName, cellEditorValue, map);
                }

            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        public void editingCanceled(ChangeEvent e) {
        }
    }
    
    /**
     * Applies the selection rules after CHK_FLG changes on a row. Group rows can never be checked.
     * A checked child of a non-multi group unchecks its siblings sharing the same REF_LINE_NO. A
     * plain top-level non-option row is forced back to checked. Once the row ends checked, the row
     * named by CONFLICT_LINE_NO is unchecked and the one named by ATTACH_LINE_NO is checked.
     */
    private void columnUpdated(EpbTableModel epbTableModel, int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        // Only CHK_FLG edits trigger the rules. The value argument is not read; the row map is.
        if ("CHK_FLG".equals(columnName)) {
            Object checkObj = currentColumnToValueMapping.get("CHK_FLG");
            // All three flags must already be Booleans. A raw 'Y'/'N' throws ClassCastException,
            // which the calling listener or select-all method catches and reports.
            Boolean checked = ((Boolean) checkObj).booleanValue();
            
            Object grpFlgObj = currentColumnToValueMapping.get("GRP_FLG");
            Boolean checkedGrp = ((Boolean) grpFlgObj).booleanValue();
            
            Object optionFlgObj = currentColumnToValueMapping.get("OPTION_FLG");
            Boolean checkeOpt = ((Boolean) optionFlgObj).booleanValue();            

            // A non-null REF_LINE_NO marks a child of a group row, and null marks a top-level row.
            // The numbers are parsed from their string form so numeric types compare alike.
            BigDecimal refLineNo = currentColumnToValueMapping.get("REF_LINE_NO") == null ? null : new BigDecimal(currentColumnToValueMapping.get("REF_LINE_NO").toString());
            BigDecimal conflictLineNo = currentColumnToValueMapping.get("CONFLICT_LINE_NO") == null ? null : new BigDecimal(currentColumnToValueMapping.get("CONFLICT_LINE_NO").toString());
            BigDecimal attachLineNo = currentColumnToValueMapping.get("ATTACH_LINE_NO") == null ? null : new BigDecimal(currentColumnToValueMapping.get("ATTACH_LINE_NO").toString());
            
            if (checkedGrp) {
                // A group row is reset to unchecked whatever was entered, then written back by the
                // setRow after this block.
                currentColumnToValueMapping.put("CHK_FLG", false);
            } else {
                if (refLineNo != null) {//LEVEL 2
                    Sbommat grpSbommat = getSbommat(epbTableModel, refLineNo);
                    // A missing group row counts as non-multi, so siblings are treated as mutually
                    // exclusive.
                    Boolean checkedMulti = grpSbommat == null ? false : grpSbommat.getMultiFlg().equals(new Character('Y'));
                    
                    if(checked && !checkedMulti && refLineNo != null){//check and not multi and ref line no is not null -> make the sibling uncheck
                        for(int i = 0; i < epbTableModel.getRowCount(); i++){
                            // Siblings are written back one at a time with setRow, and the rules
                            // are not rerun on them.
                            if(i != row){
                                Map<String, Object> map = epbTableModel.getColumnToValueMapping(i);
                                BigDecimal refLineNoLoop = map.get("REF_LINE_NO") == null ? null : new BigDecimal(map.get("REF_LINE_NO").toString());

                                if (refLineNoLoop != null && refLineNoLoop.compareTo(refLineNo) == 0) {
                                    map.put("CHK_FLG", false);
                                    epbTableModel.setRow(i, map);
                                }
                            }
                        }
                    }else if(!checked && !checkedMulti && refLineNo != null){//user remove
                        
                    }
                    
                } else {//LEVEL 1
                    // Example: a plain top-level row that the user unticks is ticked again here,
                    // while a top-level option row can stay unticked.
                    if (!checkedGrp) {
                        if(refLineNo == null){
                            if(!checkeOpt){
                                currentColumnToValueMapping.put("CHK_FLG", true);
                            }
                        }
                    }
                }
            }
            
            // Written back before the conflict and attach pass so that pass sees this row's final
            // state.
            epbTableModel.setRow(row, currentColumnToValueMapping);

            Object currChkObj = currentColumnToValueMapping.get("CHK_FLG");
            Boolean currChecked = ((Boolean) currChkObj).booleanValue();
            
            // Conflict and attach rows are updated directly without running these rules on them,
            // so their own conflicts and attachments are not followed.
            if(currChecked){
                for(int i = 0; i < epbTableModel.getRowCount(); i++){
                    Map<String, Object> map = epbTableModel.getColumnToValueMapping(i);
                    BigDecimal loopLineNo = map.get("LINE_NO") == null ? null : new BigDecimal(map.get("LINE_NO").toString());
                    if(i != row){
                        if(conflictLineNo != null && loopLineNo != null && conflictLineNo.compareTo(loopLineNo) == 0){
                            map.put("CHK_FLG", false);
                            epbTableModel.setRow(i, map);
                        }else if(attachLineNo != null && loopLineNo != null && attachLineNo.compareTo(loopLineNo) == 0){
                            map.put("CHK_FLG", true);
                            epbTableModel.setRow(i, map);
                        }
                    }
                }
            }
            
        }
    }
    
    /**
     * Sets every row then reruns the rules per row in order, so later rows can undo earlier ones.
     * For example, after select all in a non-multi group only the last child stays checked, and
     * group rows end unchecked.
     */
    private void doSelectionCheckBoxActionPerformed(){
        try{
            // The box state is read once, and every row starts from that same value before its
            // rules run.
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel)sbommatTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> map = epbTableModel.getColumnToValueMapping(i);
                map.put("CHK_FLG", checked);
                epbTableModel.setRow(i, map);
                // Both branches make the same call, because columnUpdated decides from the row's
                // flags. Deselect all is therefore not a plain clear: plain top-level rows come
                // back checked.
                if(!checked){
                    columnUpdated(epbTableModel, i, "CHK_FLG", checked, map);
                }else{
                    columnUpdated(epbTableModel, i, "CHK_FLG", checked, map);
                }
            }
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doExitButtonActionPerformed(){
        try{
            ((EpbTableModel)sbommatTable.getModel()).cleanUp();
            this.cancelled = true;
            this.dispose();            
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * The dialog's own copy, filled by preInit. The binding converter also reads its org id.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Holds a copy of the caller's entries. Only SOLINE is read, by customizeUI,
     * doTransferButtonActionPerformed and getMaxLineNo. A null map passed to the constructor
     * throws NullPointerException in putAll.
     */
    private Map<String, Object> parameters = new HashMap<String, Object>();
    /**
     * Starts true, so a dialog closed without a commit reports cancelled.
     */
    private boolean cancelled = true;
    /**
     * A single instance, attached to the default cell editor in setupListeners.
     */
    private final SbommatTableCellEditorListener sbommatTableCellEditorListener = new SbommatTableCellEditorListener();
    
    /**
     * Order matters: home variables before components, parameters before postInit, since postInit
     * reads SOLINE and the org for queries.
     */
    public TransferSBomDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        // Modal on the shared shell frame. A caller blocks when it makes the dialog visible, not
        // during construction.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        this.parameters.putAll(parameters);
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        // True unless the last transfer committed. Meant to be read after the modal dialog has
        // closed.
        return cancelled;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Bindings are collected in this group and bound together near the end of this method.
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
        sbommatPanel = new javax.swing.JPanel();
        sbommatEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        sbommatScrollPane = new javax.swing.JScrollPane();
        sbommatTable = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        transferButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();
        selectionCheckBox = new javax.swing.JCheckBox();

        // DO_NOTHING_ON_CLOSE leaves closing to formWindowClosing, which disposes without clearing
        // the table or changing cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer from Sales Bom");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        verticalSplitPane.setBorder(null);
        // A divider at 37 matches the query panel's preferred height of 37.
        verticalSplitPane.setDividerLocation(37);
        verticalSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

        queryPanel.setPreferredSize(new java.awt.Dimension(800, 37));

        queryJScrollPane.setPreferredSize(new java.awt.Dimension(780, 32));

        queryJPanel.setPreferredSize(new java.awt.Dimension(780, 32));
        queryJPanel.setRequestFocusEnabled(false);

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setName("stkIdLabel");

        // Both fields are read-only; the stock id comes only from the SOLINE parameter through
        // customizeUI.
        stkIdTextField.setEditable(false);
        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkIdTextField.setName("docId2TextField");
        stkIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkNameTextField.setName("docId2TextField");
        stkNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        // Read-only binding fills the name field from the stock id text; customizeUI also sets it
        // directly from STKMAS.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter's extra where clause limits its lookup to the home organisation, read from
        // applicationHomeVariable each time it refreshes.
        binding.setConverter(new PostQueryConverter(
            "Customer"
            , "custId"
            , "name"){
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{TransferSBomDialog.this.applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        GroupLayout queryJPanelLayout = new GroupLayout(queryJPanel);
        queryJPanel.setLayout(queryJPanelLayout);
        queryJPanelLayout.setHorizontalGroup(
            queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, queryJPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(434, Short.MAX_VALUE))
        );
        queryJPanelLayout.setVerticalGroup(
            queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryJPanelLayout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addGroup(queryJPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10))
        );

        queryJScrollPane.setViewportView(queryJPanel);

        GroupLayout queryPanelLayout = new GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, queryPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(queryJScrollPane, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        verticalSplitPane.setTopComponent(queryPanel);

        lowerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("middlePanel");
        lowerPanel.setPreferredSize(new java.awt.Dimension(800, 400));

        sbommatPanel.setPreferredSize(new java.awt.Dimension(14, 100));

        // Empty placeholder model. postInit replaces it through intrudeTableWithOnlineDataModel
        // before any code casts it.
        sbommatTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        sbommatScrollPane.setViewportView(sbommatTable);

        GroupLayout sbommatPanelLayout = new GroupLayout(sbommatPanel);
        sbommatPanel.setLayout(sbommatPanelLayout);
        sbommatPanelLayout.setHorizontalGroup(
            sbommatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sbommatScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, sbommatPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(sbommatEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE))
        );
        sbommatPanelLayout.setVerticalGroup(
            sbommatPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sbommatPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(sbommatEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(sbommatScrollPane, GroupLayout.DEFAULT_SIZE, 506, Short.MAX_VALUE))
        );

        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel");

        dualLabel3.setName("dualLabel1");

        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        transferButton.setText("Transfer");
        transferButton.setMaximumSize(new java.awt.Dimension(100, 23));
        transferButton.setMinimumSize(new java.awt.Dimension(100, 23));
        transferButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // Each button handler delegates to a do* method that holds the logic and the error
        // handling.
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

        dualLabel4.setName("dualLabel2");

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

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.DEFAULT_SIZE, 792, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 494, Short.MAX_VALUE)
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
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(transferButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(sbommatPanel, GroupLayout.DEFAULT_SIZE, 796, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(sbommatPanel, GroupLayout.DEFAULT_SIZE, 531, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        verticalSplitPane.setBottomComponent(lowerPanel);
        lowerPanel.getAccessibleContext().setAccessibleParent(verticalSplitPane);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 615, Short.MAX_VALUE)
                .addGap(0, 0, 0))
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

        // Bound after every binding is added, so the name field follows the id text that
        // customizeUI sets later.
        bindingGroup.bind();

        pack();
    }

    /**
     * Closing the window does not touch cancelled, so it keeps its last value, true unless a
     * transfer has committed.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // Disposes directly, without clearing the table model as the Exit button does.
        this.dispose();
    }

    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doTransferButtonActionPerformed();
    }

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doExitButtonActionPerformed();
    }

    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
        doSelectionCheckBoxActionPerformed();
    }

    private ButtonGroup buttonGroup;
    public JPanel buttonPanel;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JButton exitButton;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    private JPanel queryJPanel;
    private JScrollPane queryJScrollPane;
    public JPanel queryPanel;
    public com.solrolin.epbdtm.util.EpbTableToolBar sbommatEpbTableToolBar;
    public JPanel sbommatPanel;
    public JScrollPane sbommatScrollPane;
    /**
     * Its model is an EpbTableModel only after postInit, so the casts in the do* methods hold only
     * once construction has finished.
     */
    public JTable sbommatTable;
    public JCheckBox selectionCheckBox;
    public JLabel stkIdLabel;
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    public JButton transferButton;
    public JSplitPane verticalSplitPane;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
}
