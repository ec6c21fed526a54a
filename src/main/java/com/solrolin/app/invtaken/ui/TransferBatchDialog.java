/*
 * Shows a modal dialog that queries stock quantity rows from INVQTY_VIEW for the store of a
 * caller-supplied master row, lets the user tick rows, and on Transfer turns each ticked row into
 * a new Invtakeline under that master row's REC_KEY. The constructor runs preInit, initComponents
 * and postInit in that order. preInit fills the dialog's own ApplicationHomeVariable,
 * initComponents builds the widgets and bindings, and postInit swaps in an EpbTableModel and
 * scopes it and the lookup buttons with the home values. The query handler reads STORE_ID from
 * masColumnToValueMapping and the transfer handler reads REC_KEY from it, and both work through
 * the table model's CHK_FLG column as the selection state. The cancelled flag, read through
 * isCancelled, stays true unless a transfer persists at least one line.
 */
package com.solrolin.app.invtaken.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Invtakeline;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.invtaken.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

/**
 * Implements EpbApplication so the framework can ask for its app code and view. setParameters and
 * overWriteApplicationHomeVariable ignore their arguments, getApplicationView returns the dialog
 * itself and getOutputs returns null, so a caller learns the outcome through isCancelled instead.
 */
public class TransferBatchDialog extends JDialog implements EpbApplication {
    
    /**
     * Default text for the transfer confirmation. It is passed together with the id MSG_ID_1 when
     * the message is looked up by app code and class simple name.
     */
    public static final String MSG_ID_1 = "Are you sure to transfer the content in this table";
    /**
     * The same code becomes the home app code in preInit, the APP_CODE table parameter in postInit
     * and part of the message lookup key in the transfer handler.
     */
    public String getAppCode() {
        return "INVTAKEN";
    }
    
    public void setParameters(Map<String, Object> parameters) {}
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {}
    public Container getApplicationView() { 
        return this; 
    }
    public Map<String, Object> getOutputs() {
        return null;
    }   
    
    /**
     * Copies charset, location, organisation and user into this dialog's own
     * ApplicationHomeVariable instance, taking them from the argument or from EpbSharedObjects
     * when the argument is null. The caller's object is only read, never written. It runs first in
     * the constructor because postInit, the query and the transfer all read these values.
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
        // Set after either branch, so the app code always comes from getAppCode and never from the
        // argument or the shared objects.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());
    }    
    
    
    /**
     * Must run after initComponents because it configures the table, toolbar and lookup buttons
     * that method creates. Any exception during setup is logged and shown, and the steps after the
     * failing one are left undone.
     */
    private void postInit() {
        try {
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
  
            // Replaces the empty DefaultTableModel set in initComponents; the cast on the next
            // line relies on this call having installed an EpbTableModel.
            EpbTableModel.intrudeTableWithOnlineDataModel(invqtyViewTable);
            EpbTableModel epbTableModel = (EpbTableModel)invqtyViewTable.getModel();
            invqtyViewEpbTableToolBar.registerEpbTableModel(epbTableModel);
            // Registers the home values on the model under fixed names;
            // doQueryButtonActionPerformed still passes the organisation and store explicitly as
            // column values in its SQL.
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            
            //columns rendered through customRenderingConvertor
            epbTableModel.registerRenderingConvertor("NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MODEL", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("BRAND_ID", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT1_ID", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT2_ID", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT3_ID", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT4_ID", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT5_ID", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT6_ID", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT7_ID", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT8_ID", customRenderingConvertor);
           
            // STK_QTY is the only column given the quantity formatter; the STK_ID alias columns
            // above all share customRenderingConvertor instead.
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            
            
            // All six lookup buttons get the same charset, location and organisation as the table,
            // so every lookup runs in the home context.
            brandIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stkId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            cat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
           
            cat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            cat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
           
            
            // CHK_FLG is the only column made editable here, with a check box as its editor; the
            // transfer handler reads this column to decide which rows to convert.
            epbTableModel.setColumnEditable("CHK_FLG", true);
            epbTableModel.registerEditorComponent("CHK_FLG", new JCheckBox());
            
            invqtyViewTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {
                public void editingCanceled(ChangeEvent e) {
                }
                public void editingStopped(ChangeEvent e) {
                }
               
            });
            
            
            //when the model finishes work, uncheck every row
            epbTableModel.getDataModel().addDataModelListener(new DataModelListener() {
                public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                }
                public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                }
                public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                }
                public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                }
                // Resets every row's CHK_FLG to false each time the model reports finished work,
                // so rows from a new query start unticked whatever the Select All box shows.
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    try {
                        // Each row's map is fetched, changed and written back with setRow so the
                        // model sees the change; the same pattern is used by the Select All
                        // handler.
                        for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                            columnToValueMapping.put("CHK_FLG", false);
                            epbTableModel.setRow(i, columnToValueMapping);
                        }
                    } catch (Throwable throwable) {
                        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            });
            
            // Framework hooks run last so they see the finished components: the title from the
            // home values, column control, per-user UI properties and script generation.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(null);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Loads the stock master row for one STK_ID visible to the home organisation. A row qualifies
     * when its organisation is null, empty, the home organisation itself, or the master
     * organisation recorded for the home organisation in EP_ORG. On failure the error is logged
     * and shown and null is returned.
     */
    private Stkmas getStkmas (String stkId) {
        Stkmas stkmas = null;
        try {
            // The stock id and then the home organisation twice fill the three placeholders in
            // order.
            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))"
                    , Arrays.asList(new Object[] {stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
            return stkmas;
            
        } catch (Throwable throwable) {
            // The error is caught here rather than rethrown, so a failed lookup for one row does
            // not stop the transfer loop. That row simply gets a blank name and model and null
            // attribute ids.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;        
        }
    }
    
    /**
     * Builds an Oracle SELECT over INVQTY_VIEW from the criteria fields and hands it to the table
     * model. The fixed conditions are the home organisation and the master row's STORE_ID. The two
     * STK_ID fields add conditions using the operators picked in their combo boxes, brand and
     * category filters become a subquery on STKMAS, and the radio buttons add a condition on
     * STK_QTY. Failures, including a master row without STORE_ID (its toString throws), are logged
     * and shown, and then no query is issued.
     */
    private void doQueryButtonActionPerformed () {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();

            // Criteria are read exactly as typed, with no trimming, so a leading space becomes
            // part of the LIKE pattern.
            String brandId = brandIdTextField.getText();
            String cat1Id = cat1IdTextField.getText();
            String cat2Id = cat2IdTextField.getText();
            String cat3Id = cat3IdTextField.getText();
            // Picks one of three conditions from the radio buttons: '= 0' gives STK_QTY = 0, '!=
            // 0' (preselected) gives STK_QTY != 0, and 'All' gives the always-true 1=1. Like
            // stkClause, the text starts with a backspace character and is passed in the
            // column-name list with a null operator and value.
            String qtyClause = (equalZoreRadioButton.isSelected()) ? "\bSTK_QTY = 0" : ((notEqualZoreRadioButton.isSelected()) ? "\bSTK_QTY != 0" : "\b1=1");
            String stkClause = "";
           
           
            // A criterion counts only when it is non-null, non-empty and not a lone '%'. A blank
            // field or a bare '%' is therefore skipped, and when none counts the subquery is
            // dropped in favour of the always-true clause.
            if (
                   (brandId != null && !"".equals(brandId) && !"%".equals(brandId))
                || (cat1Id != null && !"".equals(cat1Id) && !"%".equals(cat1Id))
                || (cat2Id != null && !"".equals(cat2Id) && !"%".equals(cat2Id))
                || (cat3Id != null && !"".equals(cat3Id) && !"%".equals(cat3Id))
                ) {
                // Each counted filter appends AND column LIKE value with any single quote doubled.
                // For example, brand AB% and cat1 O'K give " AND BRAND_ID LIKE 'AB%' AND CAT1_ID
                // LIKE 'O''K'".
                if (brandId != null && !"".equals(brandId) && !"%".equals(brandId)) 
                    stkClause += " AND BRAND_ID LIKE '" + brandId.replace("'", "''") + "'";
                if (cat1Id != null && !"".equals(cat1Id) && !"%".equals(cat1Id)) 
                    stkClause += " AND CAT1_ID LIKE '" + cat1Id.replace("'", "''") + "'";
                
                if (cat2Id != null && !"".equals(cat2Id) && !"%".equals(cat2Id)) 
                    stkClause += " AND CAT2_ID LIKE '" + cat2Id.replace("'", "''") + "'";
                
                if (cat3Id != null && !"".equals(cat3Id) && !"%".equals(cat3Id)) 
                    stkClause += " AND CAT3_ID LIKE '" + cat3Id.replace("'", "''") + "'";
                
                // Wraps the appended filters in a STKMAS subquery that uses the same organisation
                // rule as getStkmas. The slot then reads STK_ID IN (SELECT STK_ID FROM STKMAS
                // WHERE (organisation rule) AND BRAND_ID LIKE ...).
                stkClause = "\bSTK_ID IN (SELECT STK_ID FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"
                        + orgId + "' "
                        + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '"
                        + orgId + "')) " + stkClause + ")";
            } else {
                // An always-true clause with the same backspace prefix, so the fifth slot always
                // receives a clause.
                stkClause = "\b1=1";
            }
            EpbTableModel epbTableModel = (EpbTableModel)invqtyViewTable.getModel();
            // The parallel arrays line up by position. ORG_ID takes = with the home organisation
            // and STORE_ID takes = with the master STORE_ID. The first STK_ID takes the first
            // combo's operator and text field, and the second STK_ID takes the second combo's
            // operator and text field. The last two slots are the prefixed clauses with null
            // operator and value, and rows are ordered by STK_ID. With the default combos the two
            // STK_ID entries use = and <=.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                        "INVQTY_VIEW"
                        , getColumnNames()
                        , new String[] {"ORG_ID", "STORE_ID", "STK_ID", "STK_ID", stkClause, qtyClause}
                        , new String[] {"=", "=", stkIdComboBox.getSelectedItem().toString()
                            , stkId2ComboBox.getSelectedItem().toString(), null, null}
                        , new Object[] {orgId , masColumnToValueMapping.get("STORE_ID").toString(), stkIdTextField.getText()
                            , stkId2TextField.getText(), null, null}
                        , null
                        , null
                        , new String[] {"STK_ID"} // order by
                        , new boolean[] {true}
                        ); 
            // The model runs the assembled SQL; once it reports work done, the listener registered
            // in postInit clears every CHK_FLG.
            epbTableModel.query(sql);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }    
    }
    
    /**
     * After a yes/no confirmation, converts each ticked row into a new Invtakeline under the
     * master REC_KEY and numbers the new lines after the highest existing LINE_NO. It then
     * persists them in one call and closes the dialog. Nothing is written if the answer is not
     * yes, if no row is ticked, or if any step before persisting throws; in that last case the
     * error is shown and the dialog stays open.
     */
    private void doTransferButtonActionPerformed() {
        try {
            
            String storeId = masColumnToValueMapping.get("STORE_ID") == null ? null : (String) masColumnToValueMapping.get("STORE_ID");
            
            // Looks up the confirmation text and title by charset, app code, class simple name and
            // message id, with MSG_ID_1 supplied as the default text.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(),
                    this.getClass().getSimpleName(), "MSG_ID_1",
                    MSG_ID_1, null);
            // The returned index is compared with 0 below; any other value returns with the table
            // unread and the dialog still open.
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), 
                    JOptionPane.YES_NO_OPTION);
        
            // decision 0 for yes; 1 for no
            if (decision != 0) {
                return; 
            }
            
            // The master REC_KEY becomes both MAIN_REC_KEY and MAS_REC_KEY of every new line. It
            // must be present: a null value makes toBigInteger throw on the first ticked row, and
            // the catch then reports the error before anything is persisted.
            BigDecimal recKey = masColumnToValueMapping.get("REC_KEY") == null ? null : (BigDecimal) masColumnToValueMapping.get("REC_KEY");
            
            // The timestamp is taken once per transfer, so all lines of one transfer share a base
            // and differ only by insertIndex.
            long recKeyInit = System.currentTimeMillis();
            int insertIndex = 0;
            
            
            List <Invtakeline> invtakelines = new ArrayList <Invtakeline>();
            
            EpbTableModel epbTableModel = (EpbTableModel) invqtyViewTable.getModel();
            // Existing lines of the master are read with the highest LINE_NO first, so element 0
            // holds the largest number. With no lines, or a null LINE_NO on that first row,
            // numbering starts after 0.
            List<Invtakeline> invtakelineMaxs = EpbApplicationUtility.getEntityBeanResultList(Invtakeline.class, 
                    "SELECT * FROM INVTAKELINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO DESC", 
                    Arrays.asList(new Object[] {recKey}));
            
            int maxLineNo = 0;
            if (invtakelineMaxs != null && !invtakelineMaxs.isEmpty()) {
                maxLineNo = invtakelineMaxs.get(0).getLineNo() == null ? 0 : invtakelineMaxs.get(0).getLineNo().intValue();
            }
            
            // Rows are visited in the model's row order, so the new line numbers follow that
            // order.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A null CHK_FLG counts as unticked, which covers rows from the query whose NULL
                // placeholder was never set.
                Boolean chkFlg = columnToValueMapping.get("CHK_FLG") == null ? false : (Boolean)columnToValueMapping.get("CHK_FLG");
                if (chkFlg) {
                    // Text columns default to empty strings when null; the casts assume the model
                    // holds these columns as String values.
                    String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                    
                    String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
                    String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
                    String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
                    String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
                    String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
                    
                    String batchId1 = columnToValueMapping.get("BATCH_ID1") == null ? "" : (String) columnToValueMapping.get("BATCH_ID1");
                    String batchId2 = columnToValueMapping.get("BATCH_ID2") == null ? "" : (String) columnToValueMapping.get("BATCH_ID2");
                    String batchId3 = columnToValueMapping.get("BATCH_ID3") == null ? "" : (String) columnToValueMapping.get("BATCH_ID3");
                    String batchId4 = columnToValueMapping.get("BATCH_ID4") == null ? "" : (String) columnToValueMapping.get("BATCH_ID4");
                    
                    String srnId = columnToValueMapping.get("SRN_ID") == null ? "" : (String) columnToValueMapping.get("SRN_ID");
                    
                    // Derives the PLU id from the stock id and the five attribute values using the
                    // home context.
                    String pluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    
                    
                    Invtakeline invtakeline = new Invtakeline();
                    // The master key is converted to BigInteger for both parent references.
                    invtakeline.setMainRecKey(recKey.toBigInteger());
                    invtakeline.setMasRecKey(recKey.toBigInteger());
                    // insertIndex is read before it is incremented and again after. So with
                    // recKeyInit 1000, maxLineNo 5 and three ticked rows, the keys are -1000,
                    // -1001, -1002 and the line numbers are 6, 7, 8.
                    invtakeline.setRecKey(new BigDecimal(recKeyInit * -1 - insertIndex));
                    insertIndex++;
                    invtakeline.setLineNo(new BigDecimal(maxLineNo + insertIndex));
                    invtakeline.setPluId(pluId);
                    invtakeline.setStkId(stkId);
                    
                    
                    // Runs one STKMAS query per ticked row. Name, model and the five attribute ids
                    // come from this lookup, not from the table row, whose NAME and MODEL columns
                    // only hold STK_ID under another name.
                    Stkmas stkmas = getStkmas(stkId);
                    
                    // Name and model are blank, not null, when the stock master lookup returned
                    // null.
                    invtakeline.setName(stkmas == null ? "" : stkmas.getName());
                    invtakeline.setModel(stkmas == null ? "" : stkmas.getModel());
                    
                    // All four quantities start at zero regardless of the STK_QTY shown in the
                    // table. The row's UOM_ID fills both UOM id and UOM, with ratio 1 and a zero
                    // cost price.
                    invtakeline.setActUomQty(BigDecimal.ZERO);
                    invtakeline.setActStkQty(BigDecimal.ZERO);
                    invtakeline.setUomQty(BigDecimal.ZERO);
                    invtakeline.setStkQty(BigDecimal.ZERO);
                    invtakeline.setUomId(
                            columnToValueMapping.get("UOM_ID") == null ? "" 
                            : (String) columnToValueMapping.get("UOM_ID")); 
                    invtakeline.setUom(
                            columnToValueMapping.get("UOM_ID") == null ? "" 
                            : (String) columnToValueMapping.get("UOM_ID"));
                    invtakeline.setUomRatio(BigDecimal.ONE);
                    invtakeline.setCostPrice(BigDecimal.ZERO);

                    // Attribute ids come from the stock master (null when it is missing), while
                    // the attribute values on the following lines come from the selected row.
                    invtakeline.setStkattr1Id(stkmas == null ? null : stkmas.getStkattr1Id());
                    invtakeline.setStkattr2Id(stkmas == null ? null : stkmas.getStkattr2Id());
                    invtakeline.setStkattr3Id(stkmas == null ? null : stkmas.getStkattr3Id());
                    invtakeline.setStkattr4Id(stkmas == null ? null : stkmas.getStkattr4Id());
                    invtakeline.setStkattr5Id(stkmas == null ? null : stkmas.getStkattr5Id());

                    invtakeline.setStkattr1(stkattr1);
                    invtakeline.setStkattr2(stkattr2);
                    invtakeline.setStkattr3(stkattr3);
                    invtakeline.setStkattr4(stkattr4);
                    invtakeline.setStkattr5(stkattr5);

                    // Batch ids and SRN_ID are copied from the row unchanged, blank when null.
                    invtakeline.setBatchId1(batchId1);
                    invtakeline.setBatchId2(batchId2);
                    invtakeline.setBatchId3(batchId3);
                    invtakeline.setBatchId4(batchId4);

                    invtakeline.setSrnId(srnId);

                    // Lines are collected and only persisted after the whole table has been
                    // scanned, so an exception in the middle of the loop writes none of them.
                    invtakelines.add(invtakeline);
                }
                
                
                
            }
            
            // With no ticked rows the dialog closes as cancelled and nothing is persisted.
            if (invtakelines.isEmpty()) {
                cancelled = true;
                this.dispose();
            } else {
                // Persists all new lines in one call. cancelled becomes false only after the call
                // returns, so a failure here leaves the flag unchanged and the dialog open.
                EpbApplicationUtility.persistEntityBeanWithRecKey(invtakelines);
                cancelled = false;
                this.dispose();
            }
            
            
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Copies the Select All box state into CHK_FLG of every row currently in the model. Rows
     * loaded later are reset to false by the postInit listener, not by this box.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            boolean checked = selectionCheckBox.isSelected();
            EpbTableModel epbTableModel = (EpbTableModel) invqtyViewTable.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                
                // Boxing turns the primitive into a Boolean, the type the transfer handler casts
                // CHK_FLG to.
                columnToValueMapping.put("CHK_FLG", checked);
                epbTableModel.setRow(i, columnToValueMapping);
                

            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    } 
    
    /**
     * Column list for the INVQTY_VIEW query. CHK_FLG is a NULL placeholder that the check box
     * editor and the selection handlers fill. NAME, MODEL, BRAND_ID and CAT1_ID to CAT8_ID all
     * carry STK_ID, and the renderer registered for each name in postInit decides what it
     * displays. The transfer handler reads STK_ID, UOM_ID, STKATTR1 to 5, BATCH_ID1 to 4 and
     * SRN_ID by these names, so renaming any of them breaks it.
     */
    private String[] getColumnNames() {
        return new String[]{
            "NULL AS CHK_FLG", 
            "STK_ID",
            "STK_ID AS NAME",
            "STK_ID AS MODEL",
            "STK_QTY",
            "UOM_ID",
            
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
            
            "STK_ID AS BRAND_ID",
            "STK_ID AS CAT1_ID",
            "STK_ID AS CAT2_ID",
            "STK_ID AS CAT3_ID",
            "STK_ID AS CAT4_ID",
            "STK_ID AS CAT5_ID",
            "STK_ID AS CAT6_ID",
            "STK_ID AS CAT7_ID",
            "STK_ID AS CAT8_ID"
        };
    }
    
    
    /**
     * Calls cleanUp on the table model, then marks the dialog cancelled and disposes it.
     */
    private void doExitButtonActionPerformed() {
        try {
            ((EpbTableModel)invqtyViewTable.getModel()).cleanUp();
            // Runs after cleanUp; if cleanUp throws, the catch shows the error and the dialog
            // stays open with the flag untouched.
            cancelled = true;
            this.dispose();
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Owned by the dialog and filled by preInit. Lookup scopes, table parameters, the query,
     * message lookup and PLU derivation all read it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * One convertor instance shared by every STK_ID alias column registered in postInit.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * The master row supplied by the caller: STORE_ID limits the query and REC_KEY parents the
     * transferred lines. The map reference is kept, not copied, so its current contents are read
     * each time a query or transfer runs.
     */
    private final Map<String, Object> masColumnToValueMapping;
    /**
     * Builds a modal dialog owned by the shell frame. preInit must come before postInit, and
     * initComponents goes between them because postInit configures the components it creates. The
     * master map is stored before any handler can run.
     */
    public TransferBatchDialog(ApplicationHomeVariable applicationHomeVariable, Map <String, Object> columnToValueMapping) {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        this.masColumnToValueMapping = columnToValueMapping;
        
        initComponents();
        postInit();
    }

    /**
     * Starts true and becomes false only after a transfer persists at least one line. Exit and an
     * empty selection set it to true, and closing the window leaves it unchanged.
     */
    private boolean cancelled = true;

    /**
     * Reports false only when a transfer persisted lines before the dialog closed.
     */
    public boolean isCancelled() {
        return cancelled;
    }    
    
    
    
    /**
     * Creates the widgets and wires the buttons and check box to thin delegates that call the
     * do... handlers. It also sets up read-only bindings from each id field to its name field and
     * lays out the criteria, table and button panels from top to bottom. The table gets an empty
     * DefaultTableModel here, which postInit replaces.
     */
    private void initComponents() {
        // Collects every id-to-name binding created below; the group is bound once at the end.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // Makes the three quantity radio buttons mutually exclusive; since '!= 0' is preselected,
        // exactly one STK_QTY condition is always chosen.
        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        criteriaPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        brandIdLabel = new javax.swing.JLabel();
        cat1IdLabel = new javax.swing.JLabel();
        brandIdTextField = new javax.swing.JTextField();
        brandNameTextField = new javax.swing.JTextField();
        brandIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat1IdTextField = new javax.swing.JTextField();
        cat1NameTextField = new javax.swing.JTextField();
        cat1IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        cat2IdLabel = new javax.swing.JLabel();
        cat2IdTextField = new javax.swing.JTextField();
        cat2NameTextField = new javax.swing.JTextField();
        cat2IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dualLabel2 = new javax.swing.JLabel();
        stkIdLabel = new javax.swing.JLabel();
        stkIdComboBox = new javax.swing.JComboBox();
        stkIdTextField = new javax.swing.JTextField();
        stkNameTextField = new javax.swing.JTextField();
        stkIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkId2LovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        stkName2TextField = new javax.swing.JTextField();
        stkId2TextField = new javax.swing.JTextField();
        stkId2ComboBox = new javax.swing.JComboBox();
        stkId2Label = new javax.swing.JLabel();
        queryButton = new javax.swing.JButton();
        cat3IdLabel = new javax.swing.JLabel();
        cat3IdTextField = new javax.swing.JTextField();
        cat3NameTextField = new javax.swing.JTextField();
        cat3IdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        equalZoreRadioButton = new javax.swing.JRadioButton();
        notEqualZoreRadioButton = new javax.swing.JRadioButton();
        allRadioButton = new javax.swing.JRadioButton();
        tablePanel = new javax.swing.JPanel();
        invqtyViewEpbTableToolBar = new com.solrolin.epbdtm.util.EpbTableToolBar();
        invqtyViewScrollPane = new javax.swing.JScrollPane();
        invqtyViewTable = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        dualLabel3 = new javax.swing.JLabel();
        transferButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dualLabel4 = new javax.swing.JLabel();
        selectionCheckBox = new javax.swing.JCheckBox();

        // Window close goes through formWindowClosing instead of a default action; that method
        // disposes the dialog without changing cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer From Store");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        criteriaPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        criteriaPanel.setName("criteriaPanel"); // NOI18N

        dualLabel1.setName("dualLabel1"); // NOI18N

        brandIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        brandIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        brandIdLabel.setText("Brand Id:");
        brandIdLabel.setName("dateFromLabel"); // NOI18N

        cat1IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat1IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 Id:");
        cat1IdLabel.setName("dateToLabel"); // NOI18N

        brandIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        brandIdTextField.setName("brandIdTextField"); // NOI18N

        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        brandNameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        brandNameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        brandNameTextField.setName("brandNameTextField"); // NOI18N
        brandNameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        // READ binding: whenever the brand id text changes, the PostQueryFactory converter turns
        // it into the value shown in the read-only name field. The same pattern repeats for cat1,
        // cat2, both stock ids and cat3.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, brandIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), brandNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter kind chooses which name is shown: brand here, then category 1 to 3 and
        // stock master names for the other pairs.
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkbrand_Name));
        bindingGroup.addBinding(binding);

        // The lookup button is tied to the STKBRAND list and to brandIdTextField; changes to that
        // field then reach the name field through the binding above.
        brandIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        cat1IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat1IdTextField.setName("cat1IdTextField"); // NOI18N
        cat1IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat1NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat1NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat1NameTextField.setName("cat1NameTextField"); // NOI18N
        cat1NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat1IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat1NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat1_Name));
        bindingGroup.addBinding(binding);

        cat1IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        cat1IdLovButton.setSpecifiedLovId("STKCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat2IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat2IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 Id:");
        cat2IdLabel.setName("dateToLabel"); // NOI18N

        cat2IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat2IdTextField.setName("projIdTextField"); // NOI18N
        cat2IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat2NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat2NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat2NameTextField.setName("projNameTextField"); // NOI18N
        cat2NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat2IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat2NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat2_Name));
        bindingGroup.addBinding(binding);

        cat2IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        cat2IdLovButton.setSpecifiedLovId("STKCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new java.awt.Dimension(80, 23));

        // Operator for the first STK_ID condition, default =. The second combo lists <= first, so
        // by default the two STK_ID conditions get = and <=.
        stkIdComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "=", ">=", "<=", "LIKE" }));
        stkIdComboBox.setName("stkIdComboBox"); // NOI18N

        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkIdTextField.setName("stkIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkNameTextField.setName("accIdTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));
        // Both stock id fields use the Stkmas_Name converter, so each name field follows only its
        // own id field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        // The second stock lookup uses the same STKMAS list but is tied to stkId2TextField, the
        // field paired with stkId2ComboBox.
        stkId2LovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        stkId2LovButton.setSpecifiedLovId("STKMAS");
        stkId2LovButton.setTextFieldForValueAtPosition1(stkId2TextField);

        stkName2TextField.setEditable(false);
        stkName2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkName2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkName2TextField.setName("accId2TextField"); // NOI18N
        stkName2TextField.setPreferredSize(new java.awt.Dimension(6, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, stkId2TextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), stkName2TextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        stkId2TextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkId2TextField.setName("stkId2TextField"); // NOI18N
        stkId2TextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkId2ComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "<=", "=", ">=", "LIKE" }));
        stkId2ComboBox.setName("stkId2ComboBox"); // NOI18N

        stkId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        stkId2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkId2Label.setText("Stk Id:");
        stkId2Label.setMaximumSize(new java.awt.Dimension(120, 23));
        stkId2Label.setMinimumSize(new java.awt.Dimension(120, 23));
        stkId2Label.setName("stkId2Label"); // NOI18N
        stkId2Label.setPreferredSize(new java.awt.Dimension(80, 23));

        queryButton.setFont(new java.awt.Font("Arial", 1, 12));
        queryButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/query.gif"))); // NOI18N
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

        cat3IdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        cat3IdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 Id:");
        cat3IdLabel.setName("dateToLabel"); // NOI18N

        cat3IdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat3IdTextField.setName("cat1IdTextField"); // NOI18N
        cat3IdTextField.setPreferredSize(new java.awt.Dimension(150, 23));

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        cat3NameTextField.setMaximumSize(new java.awt.Dimension(150, 23));
        cat3NameTextField.setMinimumSize(new java.awt.Dimension(150, 23));
        cat3NameTextField.setName("cat1NameTextField"); // NOI18N
        cat3NameTextField.setPreferredSize(new java.awt.Dimension(150, 23));
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, cat3IdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), cat3NameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(com.solrolin.epbpqr.util.PostQueryFactory.createPostQueryConverter(com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery.Stkcat3_Name));
        bindingGroup.addBinding(binding);

        cat3IdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/invtaken/ui/resources/zoom.png"))); // NOI18N
        cat3IdLovButton.setSpecifiedLovId("STKCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        buttonGroup.add(equalZoreRadioButton);
        equalZoreRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        equalZoreRadioButton.setText("= 0");

        buttonGroup.add(notEqualZoreRadioButton);
        notEqualZoreRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        // Preselected, so a query run without touching the radio buttons filters on STK_QTY != 0.
        notEqualZoreRadioButton.setSelected(true);
        notEqualZoreRadioButton.setText("!= 0");

        buttonGroup.add(allRadioButton);
        allRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        allRadioButton.setText("All");

        // Criteria panel: labels in one column, the stock id rows, the cat2 row and the quantity
        // radio row next to them, and a second column with brand, cat1 and cat3. dualLabel1 and
        // dualLabel2 span the full width above and below.
        javax.swing.GroupLayout criteriaPanelLayout = new javax.swing.GroupLayout(criteriaPanel);
        criteriaPanel.setLayout(criteriaPanelLayout);
        criteriaPanelLayout.setHorizontalGroup(
            criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
                .addGap(0, 0, 0))
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addComponent(equalZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(notEqualZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(allRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(criteriaPanelLayout.createSequentialGroup()
                        .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(stkIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(stkId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(cat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(2, 2, 2)
                        .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(cat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(brandIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(brandIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(brandNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(brandIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(cat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(criteriaPanelLayout.createSequentialGroup()
                                .addComponent(cat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap(72, Short.MAX_VALUE))
        );
        criteriaPanelLayout.setVerticalGroup(
            criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(criteriaPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stkId2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2ComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkName2TextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2LovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(cat2IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(cat3IdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3IdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3NameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(cat3IdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(criteriaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(equalZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(notEqualZoreRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)                    
                    .addComponent(allRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        tablePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        tablePanel.setName("upperPanel"); // NOI18N
        tablePanel.setPreferredSize(new java.awt.Dimension(700, 258));

        // Placeholder model with no rows or columns. postInit's intrudeTableWithOnlineDataModel
        // replaces it, and all code after construction casts the model to EpbTableModel.
        invqtyViewTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        invqtyViewScrollPane.setViewportView(invqtyViewTable);

        javax.swing.GroupLayout tablePanelLayout = new javax.swing.GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(invqtyViewScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addComponent(invqtyViewEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
        );
        // The toolbar sits directly above the scroll pane with no gap, and only the scroll pane
        // stretches vertically.
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(tablePanelLayout.createSequentialGroup()
                .addComponent(invqtyViewEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(invqtyViewScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE))
        );

        buttonPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        buttonPanel.setName("upperPanel"); // NOI18N

        dualLabel3.setName("dualLabel1"); // NOI18N

        // Transfer runs the confirmation and line conversion in doTransferButtonActionPerformed.
        transferButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        transferButton.setText("Transfer");
        transferButton.setToolTipText("Transfer");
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
        // Select All reacts to every click and pushes its new state into all rows then loaded.
        selectionCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        // Select All sits on the left; Transfer and Exit are pushed to the right by a stretchable
        // gap.
        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addComponent(dualLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, 825, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectionCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 527, Short.MAX_VALUE)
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

        // Stacks criteria, table and buttons. Only the table panel grows vertically (preferred
        // 349), while the other two keep their preferred heights.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 829, Short.MAX_VALUE)
            .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(criteriaPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(criteriaPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 349, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // The content pane holds only mainPanel, stretched to fill it.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Activates all bindings added above so the name fields start tracking the id fields; it
        // comes after the last addBinding so they are bound together.
        bindingGroup.bind();

        // Sizes the dialog to the preferred sizes set above.
        pack();
    }//GEN-END:initComponents

    /**
     * Only disposes; cancelled keeps its current value and the table model is not cleaned up here.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        this.dispose();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Each generated handler only forwards to its do... method, which holds the logic and its own
     * error handling.
     */
    private void queryButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed

    private void transferButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_transferButtonActionPerformed
        doTransferButtonActionPerformed();
    }//GEN-LAST:event_transferButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    private void selectionCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
        doSelectionCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed


   
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JRadioButton allRadioButton;
    public javax.swing.JLabel brandIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton brandIdLovButton;
    public javax.swing.JTextField brandIdTextField;
    public javax.swing.JTextField brandNameTextField;
    private javax.swing.ButtonGroup buttonGroup;
    public javax.swing.JPanel buttonPanel;
    public javax.swing.JLabel cat1IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat1IdLovButton;
    public javax.swing.JTextField cat1IdTextField;
    public javax.swing.JTextField cat1NameTextField;
    public javax.swing.JLabel cat2IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat2IdLovButton;
    public javax.swing.JTextField cat2IdTextField;
    public javax.swing.JTextField cat2NameTextField;
    public javax.swing.JLabel cat3IdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cat3IdLovButton;
    public javax.swing.JTextField cat3IdTextField;
    public javax.swing.JTextField cat3NameTextField;
    public javax.swing.JPanel criteriaPanel;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JRadioButton equalZoreRadioButton;
    public javax.swing.JButton exitButton;
    public com.solrolin.epbdtm.util.EpbTableToolBar invqtyViewEpbTableToolBar;
    public javax.swing.JScrollPane invqtyViewScrollPane;
    /**
     * Backed by an EpbTableModel after postInit; its CHK_FLG column holds the per-row selection
     * that the transfer reads.
     */
    public javax.swing.JTable invqtyViewTable;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JRadioButton notEqualZoreRadioButton;
    public javax.swing.JButton queryButton;
    /**
     * Its state reaches the rows only when it is clicked; the reset after a query leaves the box
     * itself unchanged.
     */
    public javax.swing.JCheckBox selectionCheckBox;
    public javax.swing.JComboBox stkId2ComboBox;
    public javax.swing.JLabel stkId2Label;
    public com.solrolin.epblovext.ui.GeneralLovButton stkId2LovButton;
    public javax.swing.JTextField stkId2TextField;
    public javax.swing.JComboBox stkIdComboBox;
    public javax.swing.JLabel stkIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton stkIdLovButton;
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JTextField stkName2TextField;
    public javax.swing.JTextField stkNameTextField;
    public javax.swing.JPanel tablePanel;
    public javax.swing.JButton transferButton;
    /**
     * Holds the id-to-name bindings created in initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
    
}
