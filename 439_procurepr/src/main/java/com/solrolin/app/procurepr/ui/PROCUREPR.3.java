package com.solrolin.app.procurepr.ui;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PrPool;
import com.bririren.pst.entity.PrPoolLog;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JOptionPane;

public class PROCUREPR extends javax.swing.JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final PROCUREPR.FilteringThread filteringThread = new PROCUREPR.FilteringThread();
    private final PROCUREPR.HistoryFilteringThread historyFilteringThread = new PROCUREPR.HistoryFilteringThread();
    private final PROCUREPR.PriceFilteringThread priceFilteringThread = new PROCUREPR.PriceFilteringThread();
    private final PROCUREPR.QtyFilteringThread qtyFilteringThread = new PROCUREPR.QtyFilteringThread();
    private boolean breakPrPoolViewTableSelectionListener = false;
    
    private PrPool componentBindingSourcePrPool;
    public javax.swing.JTextField discChrTextField;
    public javax.swing.JTextField discNumTextField;
    public javax.swing.JTextField listPriceTextField;
    public javax.swing.JTextField netPriceTextField;
    public javax.swing.JTable prPoolTable;
    public javax.swing.JTable prPoolViewTable;
    public javax.swing.JTextField searchTextField;

    private void calculateDiscount() {
        //Reset disc chr and disc num
        this.discChrTextField.setText(null);
        // Both discount fields and the bound discount value are cleared first, so an input that
        // fails to parse leaves no stale discount behind.
        this.discNumTextField.setText(null);
        this.componentBindingSourcePrPool.setDiscNum(null);
        BigDecimal listPrice = null;
        BigDecimal netPrice = null;
        try {
            // Thousands separators are removed before parsing. Empty or non-numeric text makes
            // parsing throw, which is caught below.
            listPrice = new BigDecimal(this.listPriceTextField.getText().replaceAll(",", ""));
            netPrice = new BigDecimal(this.netPriceTextField.getText().replaceAll(",", ""));
        } catch (Throwable throwable) {
            System.out.println("calculateDiscount: " + throwable);
            //List price or net price not enter
            return;
        }
        // The discount is derived from list and net price; the result is shown both with a percent
        // sign and as a plain number.
        BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
        this.componentBindingSourcePrPool.setDiscNum(discNum);
        this.discChrTextField.setText(discNum.toString() + "%");
        this.discNumTextField.setText(discNum.toString());
    }
    
    private boolean synData() {
        //Online database check
        String userId = this.applicationHomeVariable.getHomeUserId(),
                orgId = this.applicationHomeVariable.getHomeOrgId();
        // The site number must be numeric text, otherwise parseInt throws and the sync fails.
        int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
        String sqlI = "SELECT A.ORG_ID, B.REC_KEY, B.PR_REC_KEY " +
                "FROM EP_ORG A, (SELECT MAX(ORG_ID) ORG_ID, MIN(REC_KEY) REC_KEY, MAX(REC_KEY) PR_REC_KEY " +
                "FROM PR_POOL " +
                "WHERE USER_ID = ? AND ORG_ID = ? AND SITE_NUM = ?) B " +
                "WHERE A.ORG_ID = B.ORG_ID(+) AND A.ORG_ID = ?";
        // Pulls the server-side summary for this user, org and site. The outer join on EP_ORG
        // returns one row for an existing org even when the user has no PR_POOL rows, so an empty
        // result means the org lookup itself found nothing.
        List<Object> onlineEntities = EPBRemoteFunctionCall.pullEntities(sqlI, new Object[]{userId, orgId, siteNum, orgId}, PrPool.class);
        Object[] parameters = {userId, orgId, siteNum};
        String sqlII = "SELECT MIN(REC_KEY) REC_KEY, MAX(REC_KEY) PR_REC_KEY " +
                "FROM PR_POOL " +
                "WHERE USER_ID = ? AND ORG_ID = ? AND SITE_NUM = ?";
        // Same MIN/MAX summary taken from the local store, compared against the online one below
        // to decide whether a full reload is needed.
        List<Object> offEntities = LocalPersistence.getResultList(PrPool.class, sqlII, parameters);
        // No online row at all means the remote check gave nothing usable; report failure without
        // touching local data.
        if ((onlineEntities == null) || (onlineEntities.isEmpty())) {
            return false;
        }
        BigDecimal minRecKey = ((PrPool)onlineEntities.get(0)).getRecKey();
        BigInteger maxRecKey = ((PrPool)onlineEntities.get(0)).getPrRecKey();
        // Both keys null means the joined pool subquery matched nothing: the user has no pool rows
        // online, so local pool and log rows for the user and org are cleared and the sync counts
        // as done.
        if ((minRecKey == null) || (maxRecKey == null)) { //Delete data if user doesn't have record in PR_POOL
            String sqlII1 = "DELETE FROM PR_POOL WHERE USER_ID = ? AND ORG_ID = ?";
            EpbApplicationUtility.execute(sqlII1, Arrays.asList(new Object[]{userId, orgId}));
            String sqlII2 = "DELETE FROM PR_POOL_LOG WHERE USER_ID = ? AND ORG_ID = ?";
            EpbApplicationUtility.execute(sqlII2, Arrays.asList(new Object[]{userId, orgId}));
            return true;
        }
        boolean syn = false;
        // A local summary that is missing or has a null key is treated as out of date and forces a
        // full reload.
        if ((offEntities == null) || (offEntities.isEmpty()) || (((PrPool)offEntities.get(0)).getRecKey() == null) || (((PrPool)offEntities.get(0)).getPrRecKey() == null)) {
            syn = true;
        } else {
            // Local data is taken as current only when both the lowest and highest REC_KEY match
            // online. With matching keys the method returns true before any reload; any difference
            // sets syn.
            if ((minRecKey.compareTo(((PrPool)offEntities.get(0)).getRecKey()) == 0) && (maxRecKey.compareTo(((PrPool)offEntities.get(0)).getPrRecKey()) == 0)) { //Another check
                if ((((PrPool)onlineEntities.get(0)).getRecKey().compareTo(((PrPool)offEntities.get(0)).getRecKey()) == 0) && (((PrPool)onlineEntities.get(0)).getPrRecKey().compareTo(((PrPool)offEntities.get(0)).getPrRecKey()) == 0)) {
                    return true;
                }
            } else {
                syn = true;
            }
        }
        // Full reload: fetch every online pool row first and delete locally only if rows came
        // back, so a failed or empty pull never leaves the local tables emptied.
        if (syn) {
            String sqlII3 = "SELECT * FROM PR_POOL " +
                    "WHERE USER_ID = ? AND ORG_ID = ? AND SITE_NUM = ?";
            onlineEntities = EPBRemoteFunctionCall.pullEntities(sqlII3, new Object[]{userId, orgId, siteNum}, PrPool.class);
            if ((onlineEntities == null) || (onlineEntities.isEmpty())) {
                return false;
            }
            // Local deletes are scoped by user and org only, not site, while the pull above is
            // also filtered by site.
            String sqlII4 = "DELETE FROM PR_POOL WHERE USER_ID = ? AND ORG_ID = ?";
            EpbApplicationUtility.execute(sqlII4, Arrays.asList(new Object[]{userId, orgId}));
            String sqlII5 = "DELETE FROM PR_POOL_LOG WHERE USER_ID = ? AND ORG_ID = ?";
            EpbApplicationUtility.execute(sqlII5, Arrays.asList(new Object[]{userId, orgId}));
            // Result is true only when the pulled rows were all written back locally.
            if (EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(onlineEntities)) {
                return true;
            }
            return false;
        }
        // Reached only when the keys matched on the first comparison but not on the second, which
        // compares the same values, so in practice this returns false without syncing.
        return false;
    }

    private void doConfirmButtonActionPerformed() {
        try {
            //Check input
            if (!this.validateInput()) {
                return;
            }
            int modelIndexPrPool = this.getModelIndex(this.prPoolTable);
            if (modelIndexPrPool == -1) { //If not select table or don't have data
                return;
            }
            EpbTableModel epbTableModelPrPool = (EpbTableModel)this.prPoolTable.getModel();
            Map<String, Object> columnToValueMappingPrPool = epbTableModelPrPool.getColumnToValueMapping(modelIndexPrPool);
            if (columnToValueMappingPrPool.get("REC_KEY") == null) { //If not select data
                return;
            }
            BigDecimal recKey = (BigDecimal)columnToValueMappingPrPool.get("REC_KEY");
            // Quantity as it was before this edit, read from the table cell with thousands
            // separators removed; a blank cell counts as zero. It is needed later to adjust the
            // consolidated total by the difference only.
            BigDecimal originalConfirmQty = columnToValueMappingPrPool.get("CONFIRM_UOM_QTY") == null ? BigDecimal.ZERO :
                    new BigDecimal(columnToValueMappingPrPool.get("CONFIRM_UOM_QTY").toString().replaceAll(",", ""));
            String suppId = this.componentBindingSourcePrPool.getSuppId();
            String suppName = this.componentBindingSourcePrPool.getSuppName();
            String currId = this.componentBindingSourcePrPool.getCurrId();
            BigDecimal currRate = this.componentBindingSourcePrPool.getCurrRate();
            BigDecimal confirmUomQty = this.componentBindingSourcePrPool.getConfirmUomQty() == null ? BigDecimal.ZERO :
                    this.componentBindingSourcePrPool.getConfirmUomQty();
            BigDecimal listPrice = this.componentBindingSourcePrPool.getListPrice();
            String discChr = this.componentBindingSourcePrPool.getDiscChr();
            BigDecimal discNum = this.componentBindingSourcePrPool.getDiscNum();
            BigDecimal netPrice = this.componentBindingSourcePrPool.getNetPrice();
            String pbCode = this.componentBindingSourcePrPool.getPbCode();
            BigDecimal pbPrice = this.componentBindingSourcePrPool.getPbPrice();
            // The edited values are written into the selected table row first so the grid shows
            // them even before the database write below.
            columnToValueMappingPrPool.put("CONFIRM_UOM_QTY", confirmUomQty);
            columnToValueMappingPrPool.put("SUPP_ID", suppId);
            columnToValueMappingPrPool.put("SUPP_NAME", suppName);
            columnToValueMappingPrPool.put("CURR_ID", currId);
            columnToValueMappingPrPool.put("CURR_RATE", currRate);
            columnToValueMappingPrPool.put("LIST_PRICE", listPrice);
            columnToValueMappingPrPool.put("DISC_CHR", discChr);
            columnToValueMappingPrPool.put("DISC_NUM", discNum);
            columnToValueMappingPrPool.put("NET_PRICE", netPrice);
            columnToValueMappingPrPool.put("PB_CODE", pbCode);
            columnToValueMappingPrPool.put("PB_PRICE", pbPrice);
            epbTableModelPrPool.setRow(modelIndexPrPool, columnToValueMappingPrPool);
            //Confirm
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                // All database writes for one confirmation share this connection with auto-commit
                // off, so the pool update and the log write commit or roll back together.
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }
                adHocConnection.setAutoCommit(false);
                //Update PR_POOL
                PrPool prPool = (PrPool)EpbApplicationUtility.findEntityBeanWithRecKey(PrPool.class, recKey);
                prPool.setConfirmUomQty(confirmUomQty);
                prPool.setSuppId(suppId);
                prPool.setSuppName(suppName);
                prPool.setCurrId(currId);
                prPool.setCurrRate(currRate);
                prPool.setListPrice(listPrice);
                prPool.setDiscChr(discChr);
                prPool.setDiscNum(discNum);
                prPool.setNetPrice(netPrice);
                prPool.setPbCode(pbCode);
                prPool.setPbPrice(pbPrice);
                EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(prPool), adHocConnection);
                //Insert or update PR_POOL_LOG
                PrPoolLog prPoolLog = (PrPoolLog)EpbApplicationUtility.findEntityBeanWithRecKey(PrPoolLog.class, recKey);
                if (prPoolLog == null) {
                    prPoolLog = new PrPoolLog();
                    EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                    EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(prPoolLog), adHocConnection);
                } else {
                    // Both branches copy and merge in the same way, so a zero or null confirmed
                    // quantity is logged just like a non-zero one.
                    if ((prPool.getConfirmUomQty() != null) && (BigDecimal.ZERO.compareTo(prPool.getConfirmUomQty()) != 0)) {
                        EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                        EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(prPoolLog), adHocConnection);
                    } else {
                        EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                        EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(prPoolLog), adHocConnection);
                    }
                }
                adHocConnection.commit();
            } catch (Throwable ex) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // When the connection was obtained, this undoes the partial pool and log writes.
                // If the table row was already changed above, it keeps the new values even though
                // the database rolled back.
                adHocConnection.rollback();
            } finally {
                this.release(preparedStatement);
                this.release(adHocConnection);
            }
            //Refresh table
            try {
                // If no summary row is selected there is nothing to refresh; the listener guard is
                // cleared before leaving.
                int rowModelIndexPrPoolViewTable = this.getModelIndex(this.prPoolViewTable);
                if (rowModelIndexPrPoolViewTable == -1) {
                    this.breakPrPoolViewTableSelectionListener = false;
                    return;
                }
                EpbTableModel epbTableModel = (EpbTableModel)this.prPoolViewTable.getModel();
                Map<String, Object> columnToValueMapping = new HashMap();
                columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndexPrPoolViewTable);
                BigDecimal consolidatedUomQty = columnToValueMapping.get("CONFIRM_UOM_QTY") == null ? BigDecimal.ZERO :
                        new BigDecimal(columnToValueMapping.get("CONFIRM_UOM_QTY").toString().replaceAll(",", ""));
                // Consolidated quantity = old total + new confirm − previous confirm. Example:
                // total 100, row changed from 20 to 35, giving 100 + 35 − 20 = 115.
                columnToValueMapping.put("CONFIRM_UOM_QTY", consolidatedUomQty.add(confirmUomQty).subtract(originalConfirmQty));
                // Raised while the summary row is rewritten and reselected, so the selection
                // listener does not react to this programmatic change; it must be lowered on every
                // exit path.
                this.breakPrPoolViewTableSelectionListener = true;
                epbTableModel.setRow(rowModelIndexPrPoolViewTable, columnToValueMapping);
                // Selecting column 0 together with the row keeps a valid cell selection after
                // setRow.
                this.prPoolViewTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                // Selection works in view indices, so the model index is converted in case the
                // table is sorted or filtered.
                int viewIndex = this.prPoolViewTable.convertRowIndexToView(rowModelIndexPrPoolViewTable);
                this.prPoolViewTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
                this.breakPrPoolViewTableSelectionListener = false;
                //Reselect the confirmed row in the PR pool table
                this.prPoolTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                viewIndex = this.prPoolTable.convertRowIndexToView(modelIndexPrPool);
                this.prPoolTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
            } catch (Throwable throwable) {
                this.breakPrPoolViewTableSelectionListener = false;
                return;
            }
            // Final reset so the guard cannot stay raised after a normal finish.
            this.breakPrPoolViewTableSelectionListener = false;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doAutoConfirmButtonActionPerformed() {
        try {
            //Update
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }
                adHocConnection.setAutoCommit(false);
                String userId = this.applicationHomeVariable.getHomeUserId(),
                        orgId = this.applicationHomeVariable.getHomeOrgId();
                String sql1 = "SELECT * FROM PR_POOL " +
                        "WHERE ORG_ID = ? AND USER_ID = ?";
                // Auto-confirm works on every pool row of this user and org, across all sites.
                List<PrPool> prPools = EpbApplicationUtility.getEntityBeanResultList(PrPool.class, sql1, Arrays.asList(new Object[]{orgId, userId}));
                // Nothing to confirm, so no prompt is shown.
                if ((prPools == null) || (prPools.isEmpty())) {
                    return;
                }
                //Confirmation message
                EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_18", "Are you sure to confirm automatically?", null);
                int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg6.getMsg(), epMsg6.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                if (decision != JOptionPane.YES_OPTION) {
                    return;
                }
                //Confirm data
                List<Object> entitysToMerge = new ArrayList();
                for (PrPool prPool : prPools) {
                    // Only rows with supplier, currency, rate, a non-zero quantity, unit, list
                    // price, discount and net price get their confirmed quantity set to the full
                    // requested quantity; incomplete rows are skipped without notice.
                    if ((prPool.getSuppId() != null) && (!prPool.getSuppId().equals(""))
                            && (prPool.getCurrId() != null) && (!prPool.getCurrId().equals(""))
                            && (prPool.getCurrRate() != null)
                            && (prPool.getUomQty() != null) && (prPool.getUomQty().compareTo(new BigDecimal("0")) != 0)
                            && (prPool.getUomId() != null) && (!prPool.getUomId().equals(""))
                            && (prPool.getListPrice() != null)
                            && (prPool.getDiscChr() != null) && (!prPool.getDiscChr().equals(""))
                            && (prPool.getDiscNum() != null)
                            && (prPool.getNetPrice() != null)
                            ) { //All necessary fields must be filled
                        prPool.setConfirmUomQty(prPool.getUomQty());
                        entitysToMerge.add(prPool);
                        String sql1a = "SELECT * FROM PR_POOL_LOG " +
                                "WHERE REC_KEY = ? ";
                        // The log row is matched by the pool row's REC_KEY, the same one-to-one
                        // link used by single confirmation.
                        PrPoolLog prPoolLog = (PrPoolLog)EpbApplicationUtility.getSingleEntityBeanResult(PrPoolLog.class, sql1a, Arrays.asList(new Object[]{prPool.getRecKey()}));
                        if (prPoolLog == null) {
                            prPoolLog = new PrPoolLog();
                            EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                            // New and existing log rows are both queued; mergeOrPersist below
                            // chooses insert or update for each one.
                            entitysToMerge.add(prPoolLog);
                        } else {
                            EpbBeansUtility.tryToCopyContent(prPool, prPoolLog);
                            entitysToMerge.add(prPoolLog);
                        }
                    }
                }
                // No row qualified, so no transaction is committed and the search text is left as
                // it is.
                if (entitysToMerge.isEmpty()) {
                    return;
                }
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitysToMerge, adHocConnection);
                adHocConnection.commit();
            } catch (Throwable ex) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                adHocConnection.rollback();
            } finally {
                this.release(preparedStatement);
                this.release(adHocConnection);
            }
            // Changing the search text appears to trigger a reload. Switching between "%" and "%%"
            // makes sure the text really changes even when it was already "%".
            if ("%".equals(this.searchTextField.getText())) {
                this.searchTextField.setText(this.searchTextField.getText() + "%");
            } else {
                 this.searchTextField.setText("%");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private void doViewLogButtonActionPerformed() {
        try {
            PrPoolLogDialog prPoolLogDialog = new PrPoolLogDialog(applicationHomeVariable);
            prPoolLogDialog.setLocationRelativeTo(null);
            prPoolLogDialog.setVisible(true);
            // Pool data is cleared only when the log dialog reports that something was generated.
            // Closing it otherwise leaves everything as it was.
            if (!prPoolLogDialog.isGenerated()) {
                return;
            }
            String userId = this.applicationHomeVariable.getHomeUserId(),
                    orgId = this.applicationHomeVariable.getHomeOrgId();
            // After generation, this user's pool and log rows for the org are removed and both
            // grids and the search box are emptied, so nothing already used is shown again.
            String sql2 = "DELETE FROM PR_POOL WHERE USER_ID = ? AND ORG_ID = ?";
            EpbApplicationUtility.execute(sql2, Arrays.asList(new Object[]{userId, orgId}));
            String sql3 = "DELETE FROM PR_POOL_LOG WHERE USER_ID = ? AND ORG_ID = ?";
            EpbApplicationUtility.execute(sql3, Arrays.asList(new Object[]{userId, orgId}));
            EpbTableModel prPoolEpbTableModel = (EpbTableModel)this.prPoolTable.getModel();
            prPoolEpbTableModel.cleanUp();
            EpbTableModel epbTableModel = (EpbTableModel)this.prPoolViewTable.getModel();
            epbTableModel.cleanUp();
            this.searchTextField.setText("");
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFormInternalFrameClosing() {
        try {
            // Each background filter thread is asked to stop before the frame is disposed, so none
            // of them keeps working against a closed frame.
            this.filteringThread.scheduleStop();
            this.historyFilteringThread.scheduleStop();
            this.priceFilteringThread.scheduleStop();
            this.qtyFilteringThread.scheduleStop();
            
            this.dispose();
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Reload the PR pool table with the detail query
     */
    private void showDetail() {
        try {
            EpbTableModel epbTableModelPrPool = (EpbTableModel)this.prPoolTable.getModel();
            // The table is emptied before the query is built, so a missing SQL leaves it blank
            // instead of showing stale rows.
            epbTableModelPrPool.cleanUp();
            String sql = this.getShowDetailSql();
            if (sql == null || "".equals(sql)) {
                return;
            }
            epbTableModelPrPool.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
