package com.solrolin.app.voun.ui;
import com.bririren.pst.entity.Deptdistmas;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.Voulineana;
import com.bririren.pst.entity.Voumas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class VOUN extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    private Voumas componentBindingSource;
    
    /**
     * Builds a new voucher with home org, location, user and employee values. It starts as Active,
     * with source flag N, no attachments, and today as the document date.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        try {
            Voumas newEntityInstance = new Voumas();

            newEntityInstance.setOrgId(applicationHomeVariable.getHomeOrgId());
            newEntityInstance.setLocId(applicationHomeVariable.getHomeLocId());

            newEntityInstance.setStatusFlg(new Character('A'));
            newEntityInstance.setUserId(applicationHomeVariable.getHomeUserId());
            newEntityInstance.setDocDate(new Date(System.currentTimeMillis()));
            newEntityInstance.setSrcFlg(new Character('N'));
            newEntityInstance.setEmpId(applicationHomeVariable.getHomeEmpId());
            newEntityInstance.setAttaPcs(new Integer("0"));

            Date currentDate = new Date();
            // Dates are compared as zero-padded year/month/day strings, which sort in the same
            // order as the dates themselves.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String currentDateString = yyyyMMddSimpleDateFormat.format(currentDate);
            Fperiod fperiod = (Fperiod) EpbApplicationUtility.getSingleEntityBeanResult(Fperiod.class,
                    "SELECT * FROM FPERIOD WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ? AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? ",
                    Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), currentDateString, currentDateString}));
            // When no fiscal period covers today, the new voucher has no period or year and also
            // gets no default voucher type.
            if (fperiod == null) {
                return newEntityInstance;
            }
            newEntityInstance.setFperiod(fperiod.getFperiod());
            newEntityInstance.setFyear(fperiod.getFyear());
                    
            newEntityInstance.setVouType(EpbCommonQueryUtility.getDefVouType(applicationHomeVariable));

            return newEntityInstance;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On any failure an empty voucher is returned, so the caller still gets an instance.
            return new Voumas();
        }
    }
    
    /**
     * Totals are cleared first, so an empty table or a failure leaves the fields blank rather than
     * showing stale numbers.
     */
    private void calculateVouclrTotals() {
        try {
            // clears previous totals
            clearVouclrTotals();
            // prepares models
            EpbTableModel epbTableModel = (EpbTableModel) vouclrTable.getModel();
            // stops if no entries
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            // scans vouclr table
            int groundRound = 2;
            int lineCount = 0;
            BigDecimal totalCurrAmt = new BigDecimal("0");
            BigDecimal totalAmt = new BigDecimal("0");
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                lineCount = i + 1;
                // Only BigDecimal cell values are summed; anything else counts as zero. The value
                // is re-parsed from text with commas removed.
                BigDecimal currAmt = columnToValueMapping.get("CLR_CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal amt = columnToValueMapping.get("CLR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");

                totalCurrAmt = totalCurrAmt.add(currAmt);
                totalAmt = totalAmt.add(amt);
            }
            // gets decimal place
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,
                    "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }
            // prepares values
            String totalCurrAmtString = EpbSharedObjects.getQuantityFormat().format(totalCurrAmt);
            String totalAmtString = EpbSharedObjects.getQuantityFormat().format(totalAmt);
            // binds values
            totalCurrAmtTextField.setText(totalCurrAmtString);
            totalAmtTextField.setText(totalAmtString);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void clearVouclrTotals() {
        try {
            totalCurrAmtTextField.setText(null);
            totalAmtTextField.setText(null);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Opens the voucher's source document in its own application, using the source location as the
     * home location.
     */
    private void doViewSourceButtonActionPerformed() {
        try {
            BigInteger srcRecKey = EpbBeansUtility.parse(componentBindingSource, "srcRecKey", false) == null ? null : (BigInteger) EpbBeansUtility.parse(componentBindingSource, "srcRecKey", false);
            String srcCode = EpbBeansUtility.parse(componentBindingSource, "srcCode", false) == null ? null : (String) EpbBeansUtility.parse(componentBindingSource, "srcCode", false);
            String srcLocId = EpbBeansUtility.parse(componentBindingSource, "srcLocId", false) == null ? null : (String) EpbBeansUtility.parse(componentBindingSource, "srcLocId", false);
            
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();

            // All three source values are needed. Without any one of them, nothing opens.
            if (srcRecKey == null || srcCode == null || srcLocId == null) {
                return;
            }
            
            // clone the application home variable accessible by this application
            // and override the location id according to source location id
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);

            Map parameterRuntime = new HashMap();
            // The source key is passed as a BigDecimal under REC_KEY.
            parameterRuntime.put("REC_KEY", new BigDecimal(srcRecKey));
            EpbApplicationUtility.callEpbApplication(srcCode, parameterRuntime, modifiedApplicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    
    /**
     * Reversing swaps debit and credit on every voucher line, in both home and foreign amounts,
     * then recalculates the totals. It is allowed only on Active documents that are being edited.
     */
    private void doPbReverseButtonActionPerformed() {
        try {
            if (!new Character('A').equals(componentBindingSource.getStatusFlg())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        VOUN.class.getSimpleName(), "MSG_ID_8", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // Outside editing state, the swap is silently ignored.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) voulineTable.getModel();
            if (epbTableModel.getRowCount() < 0) {
                return;
            }
            EpMsg confirmMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    getAppCode(), getClass().getSimpleName(), "MSG_ID_9", "Do you want to reverse this document?", null);
            int confirm = EpbSimpleMessenger.showSimpleConfirmation(this, confirmMsg.getMsg(), confirmMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (confirm != JOptionPane.YES_OPTION) {
                return;
            }
            // Values are read into locals before anything is written, so each swap uses the
            // original pair.
            for (int i=0; i<epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // prepares values
                BigDecimal cr = (columnToValueMapping.get("CR") == null ? null : (BigDecimal) columnToValueMapping.get("CR"));
                BigDecimal dr = (columnToValueMapping.get("DR") == null ? null : (BigDecimal) columnToValueMapping.get("DR"));
                BigDecimal currCr = (columnToValueMapping.get("CURR_CR") == null ? null : (BigDecimal) columnToValueMapping.get("CURR_CR"));
                BigDecimal currDr = (columnToValueMapping.get("CURR_DR") == null ? null : (BigDecimal) columnToValueMapping.get("CURR_DR"));
                // binds values
                columnToValueMapping.put("CR", dr);
                columnToValueMapping.put("DR", cr);
                columnToValueMapping.put("CURR_CR", currDr);
                columnToValueMapping.put("CURR_DR", currCr);
                epbTableModel.setRow(i, columnToValueMapping);
            }
            // Marks the document dirty so the swapped amounts get saved.
            onlineDocumentHeaderModule.setDocumentModified(true);
            calculateTotals();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    
    /**
     * Spreads the selected line's amount over departments and analysis codes by the account's
     * distribution rates. The result is written straight to the database, outside the document
     * save.
     */
    private void doPbDistributeButtonActionPerformed() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            final EpbTableModel voulineEpbTableModel = (EpbTableModel) voulineTable.getModel();
            final int modelIndex = getModelIndex(voulineTable);
            if (modelIndex < 0) {
                return;
            }
            // save latest data
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                boolean saveSuccessful = onlineDocumentHeaderModule.doSave();
                if (!saveSuccessful) {
                    return;
                }
            }
            // asks for confirmation
            EpMsg confirmMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    getAppCode(), getClass().getSimpleName(), "MSG_ID_25", "Do you want to redistribute the selected item?", null);
            int confirm = EpbSimpleMessenger.showSimpleConfirmation(this, confirmMsg.getMsg(), confirmMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (confirm != JOptionPane.YES_OPTION) {
                return;
            }
            // reads values from the selected line
            Map<String, Object> columnToValueMapping = voulineEpbTableModel.getColumnToValueMapping(modelIndex);
            final String orgId = applicationHomeVariable.getHomeOrgId();
            final String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            final String accId = columnToValueMapping.get("ACC_ID") == null ? "" : (String) columnToValueMapping.get("ACC_ID");
            final String currId = columnToValueMapping.get("CURR_ID") == null ? "" : (String) columnToValueMapping.get("CURR_ID");
            // A missing rate counts as 1, and missing amounts count as zero. BigInteger values are
            // converted directly; anything else is parsed from its text with thousands separators
            // removed.
            final BigDecimal currRate = columnToValueMapping.get("CURR_RATE") == null ? BigDecimal.ONE : columnToValueMapping.get("CURR_RATE") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("CURR_RATE")) : new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", ""));
            final BigDecimal currCr = columnToValueMapping.get("CURR_CR") == null ? BigDecimal.ZERO : columnToValueMapping.get("CURR_CR") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("CURR_CR")) : new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", ""));
            final BigDecimal currDr = columnToValueMapping.get("CURR_DR") == null ? BigDecimal.ZERO : columnToValueMapping.get("CURR_DR") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("CURR_DR")) : new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", ""));
            final BigDecimal cr = columnToValueMapping.get("CR") == null ? BigDecimal.ZERO : columnToValueMapping.get("CR") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("CR")) : new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", ""));
            final BigDecimal dr = columnToValueMapping.get("DR") == null ? BigDecimal.ZERO : columnToValueMapping.get("DR") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("DR")) : new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", ""));
            // A line without a key falls back to 1, which becomes the key whose analysis rows are
            // deleted and linked.
            final BigDecimal lineRecKey = columnToValueMapping.get("REC_KEY") == null ? BigDecimal.ONE : columnToValueMapping.get("REC_KEY") instanceof BigInteger ? new BigDecimal((BigInteger) columnToValueMapping.get("REC_KEY")) : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
            // prepares variables to store amount
            BigDecimal lineCurrAmt = currCr.add(currDr);
            BigDecimal lineAmt = cr.add(dr);
            BigDecimal calculatedCurrAmt = BigDecimal.ZERO;
            BigDecimal calculatedAmt = BigDecimal.ZERO;
            BigDecimal totalDist = BigDecimal.ZERO;
            BigDecimal calculatedTotalDist = BigDecimal.ZERO;
            // pulls data from deptdistmas
            List<Deptdistmas> deptdistmases = EpbApplicationUtility.getEntityBeanResultList(Deptdistmas.class,
                    "SELECT * FROM DEPTDISTMAS WHERE ORG_ID = ? AND ACC_ID = ? ORDER BY REC_KEY ASC",
                    Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), accId}));
            for (Deptdistmas deptdistmas : deptdistmases) {
                BigDecimal distRate = deptdistmas.getDistRate() == null ? BigDecimal.ZERO : deptdistmas.getDistRate();
                // Missing or non-positive rates add nothing to the total. The second pass must
                // skip exactly the same rows, or the remainder row is never reached.
                if (distRate.compareTo(BigDecimal.ZERO) <= 0) {
                    continue;
                }
                totalDist = totalDist.add(distRate);
            }
            // With no positive rate for this account, nothing is deleted or written, so the line
            // keeps its existing analysis.
            if (totalDist.compareTo(BigDecimal.ZERO) <= 0) {
                return;
            }
            // prepares entities to persist
            List<Voulineana> voulineanas = new ArrayList<>();
            // New analysis rows get negative keys taken from the current time and counted down one
            // per row. This keeps them apart from each other within one run.
            long initRecKey = System.currentTimeMillis() * -1;
            for (Deptdistmas deptdistmas : deptdistmases) {
                BigDecimal distRate = deptdistmas.getDistRate() == null ? BigDecimal.ZERO : deptdistmas.getDistRate();
                if (distRate.compareTo(BigDecimal.ZERO) <= 0) {
                    continue;
                }
                calculatedTotalDist = calculatedTotalDist.add(distRate);
                // prepares values; the last line takes the remainder
                BigDecimal currAmt;
                BigDecimal amt;
                // Both passes skip the same non-positive rates, so the running rate sum reaches
                // totalDist exactly on the last used row. That row takes whatever is left, so the
                // rows always add up to the line amount. For example, a line of 100.00 split 1:1:1
                // gives 33.33, 33.33 and then 33.34.
                if (calculatedTotalDist.compareTo(totalDist)==0) {
                    currAmt = lineCurrAmt.subtract(calculatedCurrAmt);
                    amt = lineAmt.subtract(calculatedAmt);
                } else {
                    // The share is cut to 9 decimals rounding down, then rounded to the currency's
                    // own decimals. Rounding differences are made up only by the last row.
                    currAmt = EpbCommonSysUtility.getCurrRoundedValue(orgId, currId, distRate.multiply(lineCurrAmt).divide(totalDist, 9, BigDecimal.ROUND_DOWN));
                    // For a home-currency line, the home amount is the same as the foreign amount.
                    // Otherwise the foreign share is converted at the line's rate and rounded to
                    // home decimals.
                    if (currId.equals(homeCurrId)) {
                        amt = currAmt;
                    } else {
                        amt = Calculator.getHomeRoundedValue(orgId, currAmt.multiply(currRate));
                    }
                }
                // prepares voulineana
                Voulineana voulineana = new Voulineana();
                voulineana.setMainRecKey(componentBindingSource.getRecKey().toBigInteger());
                voulineana.setMasRecKey(lineRecKey.toBigInteger());
                voulineana.setRecKey(new BigDecimal(initRecKey--));
                // binds values
                voulineana.setDeptId(deptdistmas.getDeptId());
                voulineana.setProjId(deptdistmas.getProjId());
                voulineana.setAnaId1(deptdistmas.getAnaId1());
                voulineana.setAnaId2(deptdistmas.getAnaId2());
                voulineana.setAnaId3(deptdistmas.getAnaId3());
                voulineana.setAnaId4(deptdistmas.getAnaId4());
                voulineana.setAnaId5(deptdistmas.getAnaId5());
                voulineana.setAnaId6(deptdistmas.getAnaId6());
                voulineana.setAnaId7(deptdistmas.getAnaId7());
                voulineana.setAnaId8(deptdistmas.getAnaId8());
                voulineana.setAnaId9(deptdistmas.getAnaId9());
                voulineana.setAnaId10(deptdistmas.getAnaId10());
                voulineana.setCurrAmt(currAmt);
                voulineana.setAmt(amt);
                
                voulineanas.add(voulineana);
                calculatedCurrAmt = calculatedCurrAmt.add(currAmt);
                calculatedAmt = calculatedAmt.add(amt);
            }
            // persists entities
            List<Object> entitysToMerge = new ArrayList();
            entitysToMerge.addAll(voulineanas);
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }
                // Auto-commit is off so that deleting the old analysis rows and merging the new
                // ones commit together. The rollback in the handler undoes both.
                adHocConnection.setAutoCommit(false);
                // All analysis rows of the selected line are replaced, not just added to.
                EpbApplicationUtility.execute("DELETE FROM VOULINEANA WHERE MAS_REC_KEY = ?",
                        Arrays.asList(new Object[]{lineRecKey}), adHocConnection);
                EpbApplicationUtility.mergeEntityBeanWithRecKey(entitysToMerge, adHocConnection);
                adHocConnection.commit();
                // refresh display
                onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                onlineDocumentHeaderModule.setDocumentModified(true);
                // The column selection is set to the first column so the selected row has a lead
                // cell.
                voulineTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                int viewRowIndex = voulineTable.convertRowIndexToView(modelIndex);
                voulineTable.getSelectionModel().setSelectionInterval(viewRowIndex, viewRowIndex);
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
                EpbExceptionMessenger.showExceptionMessage(t);
                adHocConnection.rollback();
                return;
            } finally {
                release(preparedStatement);
                release(adHocConnection);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private int getModelIndex(JTable jTable) {
        // Exactly one selected row is required. In any other case the user gets a message and -1
        // is returned, which callers treat as "stop".
        if (jTable.getSelectedRowCount()!=1) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        VOUN.class.getSimpleName(), "MSG_ID_24", "Please select a record", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return -1;
        }
        int rowIndex = jTable.getSelectedRow();
        // Converts to the model index so a sorted or filtered view still reads the correct row.
        int modelIndex = jTable.convertRowIndexToModel(rowIndex);
        return modelIndex;
    }
    
    public JTextField totalAmtTextField;
    public JTextField totalCurrAmtTextField;
    public JTable vouclrTable;
    public JTable voulineTable;
    
}
