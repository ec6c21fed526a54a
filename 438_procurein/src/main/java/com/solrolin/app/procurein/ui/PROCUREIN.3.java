package com.solrolin.app.procurein.ui;

import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.InvPool;
import com.bririren.pst.entity.InvPoolLog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

public class PROCUREIN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private final StkMovementInfoFilteringThread stkMovementInfoFilteringThread = new StkMovementInfoFilteringThread();

    private final FilteringThread filteringThread = new FilteringThread();

    private InvPool componentBindingSourceInvPool;
    // set while the view table row is refreshed programmatically, so its selection listener is skipped
    private boolean breakInvPoolViewTableSelectionListener = false;
    public JTable invPoolTable;
    public JTable invPoolViewTable;
    public JTextField searchTextField;

    private void doConfirmButtonActionPerformed() {
        try {
            String currId = componentBindingSourceInvPool.getCurrId();
            BigDecimal currRate = componentBindingSourceInvPool.getCurrRate();
            // A blank currency falls back to the home organisation's currency at rate 1, so the
            // row and the database both get a currency even when the user left it empty.
            if (currId == null || currId.compareTo("") == 0) {
                componentBindingSourceInvPool.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
                componentBindingSourceInvPool.setCurrRate(new BigDecimal("1"));
                currId = componentBindingSourceInvPool.getCurrId();
                currRate = componentBindingSourceInvPool.getCurrRate();
            }
            if (!validateInput()) {
                return;
            }

            final int modelIndexInvPool = getModelIndex(invPoolTable);
            if (modelIndexInvPool == -1) {
                return;
            }

            EpbTableModel epbTableModelInvPool = (EpbTableModel) invPoolTable.getModel();
            Map<String, Object> columnToValueMappingInvPool = epbTableModelInvPool.getColumnToValueMapping(modelIndexInvPool);

            // Rows without REC_KEY cannot be matched to a stored InvPool, so nothing is written
            // for them.
            if(columnToValueMappingInvPool.get("REC_KEY") == null) {
                return;
            }
            BigDecimal recKey = (BigDecimal) columnToValueMappingInvPool.get("REC_KEY");
            // Captured before the row is overwritten, because the view table total later needs the
            // old confirmed quantity to apply only the difference. A missing value counts as zero.
            BigDecimal originalConfirmQty = columnToValueMappingInvPool.get("COM_UOM_QTY") == null ? new BigDecimal("0") : (BigDecimal) columnToValueMappingInvPool.get("COM_UOM_QTY");

            String suppId = componentBindingSourceInvPool.getSuppId();
            String suppName = componentBindingSourceInvPool.getSuppName();
            BigDecimal comUomQty = componentBindingSourceInvPool.getComUomQty();
            BigDecimal listPrice = componentBindingSourceInvPool.getListPrice();
            String discChr = componentBindingSourceInvPool.getDiscChr();
            BigDecimal discNum = componentBindingSourceInvPool.getDiscNum();
            BigDecimal netPrice = componentBindingSourceInvPool.getNetPrice();

            // The edited values go into the visible row first, so the table shows the confirmation
            // even if the database write fails afterwards.
            columnToValueMappingInvPool.put("CONFIRM_UOM_QTY", comUomQty);
            columnToValueMappingInvPool.put("SUPP_ID", suppId);
            columnToValueMappingInvPool.put("SUPP_NAME", suppName);
            columnToValueMappingInvPool.put("CURR_ID", currId);
            columnToValueMappingInvPool.put("CURR_RATE", currRate);
            columnToValueMappingInvPool.put("LIST_PRICE", listPrice);
            columnToValueMappingInvPool.put("DISC_CHR", discChr);
            columnToValueMappingInvPool.put("DISC_NUM", discNum);
            columnToValueMappingInvPool.put("NET_PRICE", netPrice);

            epbTableModelInvPool.setRow(modelIndexInvPool, columnToValueMappingInvPool);

            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }

                // The pool update and its log change are one transaction: both commit together or
                // both roll back.
                adHocConnection.setAutoCommit(false);

                InvPool invPool = (InvPool) EpbApplicationUtility.findEntityBeanWithRecKey(InvPool.class, recKey);
                invPool.setComUomQty(comUomQty);
                invPool.setSuppId(suppId);
                invPool.setSuppName(suppName);
                invPool.setCurrId(currId);
                invPool.setCurrRate(currRate);
                invPool.setListPrice(listPrice);
                invPool.setDiscChr(discChr);
                invPool.setDiscNum(discNum);
                invPool.setNetPrice(netPrice);
                EpbApplicationUtility.mergeEntityBeanWithRecKey (Arrays.asList(invPool),adHocConnection);

                // The log row shares REC_KEY with its pool row. Its existence follows the
                // confirmed quantity: created when it becomes non-zero, updated while non-zero,
                // removed when it is null or zero. A new zero confirmation never creates a log
                // row.
                InvPoolLog invPoolLog = (InvPoolLog)EpbApplicationUtility.findEntityBeanWithRecKey(InvPoolLog.class, recKey);
                if(invPoolLog == null) {
                    if(comUomQty != null && new BigDecimal("0").compareTo(comUomQty) != 0) {
                        invPoolLog = new InvPoolLog();
                        EpbBeansUtility.tryToCopyContent(invPool, invPoolLog);
                        EpbApplicationUtility.persistEntityBeanWithRecKey (Arrays.asList(invPoolLog),adHocConnection);
                    }

                } else {
                    if(invPool.getComUomQty() != null && new BigDecimal("0").compareTo(invPool.getComUomQty()) != 0) {
                        EpbBeansUtility.tryToCopyContent(invPool, invPoolLog);    
                        EpbApplicationUtility.mergeEntityBeanWithRecKey (Arrays.asList(invPoolLog),adHocConnection);
                    } else {
                        EpbBeansUtility.tryToCopyContent(invPool, invPoolLog);
                        EpbApplicationUtility.removeEntityBeanWithRecKey(Arrays.asList(invPoolLog),adHocConnection);
                    }
                }

                // The commit covers only the statements run on this connection.
                adHocConnection.commit();
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // The rollback is reached only after a connection was obtained, since a null
                // connection returns earlier.
                adHocConnection.rollback();
            } finally {
                release(preparedStatement);
                release(adHocConnection);
            }

            try {
                
                // The view table holds one consolidated row per item; its COM_UOM_QTY is the total
                // confirmed across pool rows, so it is adjusted by the change rather than
                // recomputed. Example: total 10, this row was 4 and is now 6, giving 10 + 6 - 4 =
                // 12.
                final int rowModelIndexInvPoolViewTable = getModelIndex(invPoolViewTable);
                if (rowModelIndexInvPoolViewTable == -1) {
                    return;
                }

                EpbTableModel epbTableModel = (EpbTableModel) invPoolViewTable.getModel();
                Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
                columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndexInvPoolViewTable);

                // The value is rebuilt from its string form, so any numeric type the model holds
                // is accepted; a null total counts as zero.
                BigDecimal consolidatedUomQty = columnToValueMapping.get("COM_UOM_QTY") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("COM_UOM_QTY").toString());
                columnToValueMapping.put("COM_UOM_QTY", consolidatedUomQty.add(comUomQty).subtract(originalConfirmQty));

                // The flag stays set while the row is replaced and reselected, so the view table's
                // selection listener does not react to this refresh. The catch and finally both
                // clear it, so it cannot stay set after a failure.
                breakInvPoolViewTableSelectionListener = true;
                epbTableModel.setRow(rowModelIndexInvPoolViewTable, columnToValueMapping);


                // Selecting column 0 along with the row keeps a valid cell lead, and the row index
                // is converted from model to view because sorting or filtering can reorder rows.
                invPoolViewTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                final int viewIndex = invPoolViewTable.convertRowIndexToView(rowModelIndexInvPoolViewTable);
                invPoolViewTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
                breakInvPoolViewTableSelectionListener = false;

                invPoolTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                final int viewIndexForInvPool = invPoolTable.convertRowIndexToView(modelIndexInvPool);
                invPoolTable.getSelectionModel().setSelectionInterval(viewIndexForInvPool, viewIndexForInvPool);
            } catch (Throwable throwable) {
                breakInvPoolViewTableSelectionListener = false;
            } finally {
                breakInvPoolViewTableSelectionListener = false;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    

    /**
     * Confirms every pool row of the home organisation in one transaction. Rows that already hold
     * full supplier and price data get their whole quantity confirmed. Rows with no supplier and
     * no confirmed quantity get a supplier looked up and filled in. All other rows are left
     * unchanged.
     */
    private void doAutoConfirmButtonActionPerformed() {
        try {

            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }

                adHocConnection.setAutoCommit(false);

                final String orgId = applicationHomeVariable.getHomeOrgId();
                final String locId = applicationHomeVariable.getHomeLocId();
                List<InvPool> invPools = EpbApplicationUtility.getEntityBeanResultList(InvPool.class, "SELECT * FROM INV_POOL WHERE ORG_ID = ? ", Arrays.asList(new Object[] {orgId}));
                if(invPools == null || invPools.isEmpty()) {
                    return;
                }
                List<Object> entitysToMerge = new ArrayList<Object>();
                for(InvPool invPool:invPools) {
                    // Every one of these fields must be set, with non-blank strings and a non-zero
                    // quantity, before the full UOM quantity is confirmed as it stands.
                    if(invPool.getSuppId() != null && invPool.getSuppId().equals("") == false &&
                       invPool.getCurrId() != null && invPool.getCurrId().equals("") == false &&
                       invPool.getCurrRate() != null &&
                       invPool.getUomQty() != null && invPool.getUomQty().compareTo(new BigDecimal("0")) != 0 && 
                       invPool.getUomId() != null && invPool.getUomId().equals("") == false &&
                       invPool.getListPrice() != null &&
                       invPool.getDiscChr() != null && invPool.getDiscChr().equals("") == false &&
                       invPool.getDiscNum() != null &&
                       invPool.getNetPrice() != null) {

                        invPool.setComUomQty(invPool.getUomQty());
                        entitysToMerge.add(invPool);

                        InvPoolLog invPoolLog =
                            (InvPoolLog)EpbApplicationUtility.getSingleEntityBeanResult(InvPoolLog.class, 
                                                                                        "SELECT * FROM INV_POOL_LOG WHERE REC_KEY = ? ",
                                                                                        Arrays.asList(new Object[] {invPool.getRecKey()}));
                        if(invPoolLog == null) {
                            invPoolLog = new InvPoolLog();
                            EpbBeansUtility.tryToCopyContent(invPool, invPoolLog);
                            entitysToMerge.add(invPoolLog);
                        } else {
                            EpbBeansUtility.tryToCopyContent(invPool, invPoolLog);
                            entitysToMerge.add(invPoolLog);
                        }

                        continue;
                    } else if (invPool.getSuppId() == null || invPool.getSuppId().length() == 0) {
                        if (invPool.getComUomQty() == null || invPool.getComUomQty().compareTo(BigDecimal.ZERO) == 0) {
                            // The supplier lookup uses today's date, the pool quantity and a ratio
                            // of one. A result without a supplier id leaves the row untouched.
                            final SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(orgId, locId,
                                                                                      new Date(), invPool.getStkId(),
                                                                                      invPool.getUomQty(), BigDecimal.ONE,
                                                                                      invPool.getUomQty(), true);
                            if (suppInfoBean != null && suppInfoBean.getSuppId() != null && suppInfoBean.getSuppId().length() != 0) {
                                invPool.setComUomQty(invPool.getUomQty());
                                invPool.setSuppId(suppInfoBean.getSuppId());
                                invPool.setSuppName(this.getSuppName(orgId, suppInfoBean.getSuppId()));
                                invPool.setCurrId(suppInfoBean.getCurrId());
                                invPool.setCurrRate(this.getCurrRate(orgId, suppInfoBean.getCurrId()));
                                invPool.setListPrice(suppInfoBean.getListPrice());
                                invPool.setDiscChr(suppInfoBean.getDiscChr());
                                invPool.setDiscNum(suppInfoBean.getDiscNum());
                                invPool.setNetPrice(suppInfoBean.getNetPrice());
                                entitysToMerge.add(invPool);


                                InvPoolLog invPoolLog =
                                    (InvPoolLog)EpbApplicationUtility.getSingleEntityBeanResult(InvPoolLog.class, 
                                                                                                "SELECT * FROM INV_POOL_LOG WHERE REC_KEY = ? ",
                                                                                                Arrays.asList(new Object[] {invPool.getRecKey()}));
                                if(invPoolLog == null) {
                                    invPoolLog = new InvPoolLog();
                                    EpbBeansUtility.tryToCopyContent(invPool, invPoolLog);
                                    entitysToMerge.add(invPoolLog);
                                } else {
                                    EpbBeansUtility.tryToCopyContent(invPool, invPoolLog);
                                    entitysToMerge.add(invPoolLog);
                                }
                            }
                        }
                    }
                }

                // Nothing to write: the method returns before the commit, and finally still
                // releases the connection.
                if(entitysToMerge.isEmpty()) {
                    return;
                }

                // One call both updates existing rows and inserts new log rows, since the list
                // mixes pool rows and logs that may or may not exist yet.
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey (entitysToMerge,adHocConnection);

                adHocConnection.commit();
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                adHocConnection.rollback();
            } finally {
                release(preparedStatement);
                release(adHocConnection);
            }

            // Changing the search text causes the tables to be searched again. The text alternates
            // between "%" and "%%" so that it always differs from the current value, and the
            // change is seen even when "%" is already entered.
            if ("%".equals(searchTextField.getText())) {
                searchTextField.setText(searchTextField.getText() + "%");
            }else{
                searchTextField.setText("%");
            }
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs only when the log dialog reports that something was generated. It then clears the whole
     * INV_POOL table, without an organisation filter, and empties the view table.
     */
    private void doViewLogButtonActionPerformed() {
        try {
            InvPoolLogDialog invPoolLogDialog = new InvPoolLogDialog(applicationHomeVariable);
            invPoolLogDialog.setLocationRelativeTo(null);
            invPoolLogDialog.setVisible(true);
            if(!invPoolLogDialog.isGenerated()) {
                return;
            }

            // The DELETE is not tied to the transactional connection used by the confirm actions.
            EpbApplicationUtility.execute("DELETE FROM INV_POOL ", Collections.emptyList());

            EpbTableModel epbTableModel = (EpbTableModel) invPoolViewTable.getModel();

            epbTableModel.cleanUp();

            searchTextField.setText("");
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doCartButtonActionPerformed() {
        try {

            EpMsg epMsg1 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_13", "Are you sure to transfer to cart?", "Transfer");


            // Zero is the affirmative choice; any other answer cancels the transfer.
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg1.getMsg(), epMsg1.getMsgTitle(), 0);

            if (decision != 0) {
                return;
            }

            // This value is built from the current time but never used afterwards.
            String recKey = (-1L * System.currentTimeMillis()) + "";

            // Only logs not yet referenced and with a positive confirmed quantity are moved to the
            // cart.
            final List<InvPoolLog> invPoolLogs = EpbApplicationUtility.getEntityBeanResultList(InvPoolLog.class, "SELECT * FROM INV_POOL_LOG WHERE REC_KEY_REF IS NULL AND COM_UOM_QTY > 0", Collections.EMPTY_LIST);
            if (invPoolLogs == null || invPoolLogs.isEmpty()) {
                return;
            }

            final List<EpCart> epCarts = new ArrayList<EpCart>();
            for (InvPoolLog invPoolLog : invPoolLogs) {
                EpCart epCart = new EpCart();
                EpbBeansUtility.tryToCopyContent(invPoolLog, epCart);
                epCart.setChkFlg('N');
                // The cart row reuses the log's REC_KEY, so transferring the same log again merges
                // into the same cart row instead of duplicating it.
                epCart.setRecKey(invPoolLog.getRecKey());


                epCart.setOrgId(applicationHomeVariable.getHomeOrgId());
                epCart.setUserId(applicationHomeVariable.getHomeUserId());

                epCart.setUomQty(invPoolLog.getComUomQty());
                // Stock quantity is the confirmed UOM quantity times the UOM ratio. Example: 3
                // boxes at ratio 12 gives 36. A null ratio throws here, and the whole transfer is
                // abandoned before anything is saved.
                epCart.setStkQty(invPoolLog.getComUomQty().multiply(invPoolLog.getUomRatio()));
                epCart.setCreateDate(new Date());
                epCart.setCurrId(invPoolLog.getCurrId());
                epCart.setCustsuppId(invPoolLog.getSuppId());
                epCart.setCustsuppName(invPoolLog.getSuppName());

                epCarts.add(epCart);
            }

            if (epCarts.size() > 0) {
                final List<Object> entitiesToMerge = new ArrayList<Object>();
                entitiesToMerge.addAll(epCarts);
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge);

                final EpMsg epMsg9 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PROCUREIN.class.getSimpleName(), "MSG_ID_14", "Success", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg9.getMsg());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    

    /**
     * Both background filtering threads are asked to stop before the frame is disposed, so they do
     * not keep running against a closed window.
     */
    private void doFormWindowClosing() {
        try {
            filteringThread.scheduleStop();
            stkMovementInfoFilteringThread.scheduleStop();

            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
