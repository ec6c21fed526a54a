package com.solrolin.app.son.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.Somas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
 * Internal frame for one Somas header (componentBindingSource) with a line table and a payment
 * table. Every helper below catches Throwable, logs it and shows it in a dialog, so callers never
 * receive an exception; helpers that return a value return null instead.
 */
public class SON extends javax.swing.JInternalFrame implements EpbApplication, ActionListener {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Somas componentBindingSource;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public javax.swing.JTable solineTable;
    public javax.swing.JTable somasPaymentTable;
    public javax.swing.JTextField totalPayAmtTextField;
    public javax.swing.JTextField totalPayCurrAmtTextField;

    /**
     * Rewrites the PUR_* columns of every line from its stock quantities, then writes each row
     * back to the model. A failure stops the loop: rows already written keep their new values and
     * later rows are left as they were. refreshType must not be null.
     */
    private void refreshLine(String refreshType) {
        try {
            EpbTableModel _m = (EpbTableModel) solineTable.getModel();
            String _stkId;
            BigDecimal _uomQty;
            BigDecimal _stkQty;
            BigDecimal _uomRatio;
            BigDecimal _purStkQty;

            for (int j = 0; j < _m.getRowCount(); j++) {

                Map<String, Object> _columnToValueMapping = _m.getColumnToValueMapping(j);

                _stkId = _columnToValueMapping.get("STK_ID") == null ? "" : (String) (_columnToValueMapping.get("STK_ID"));
                _uomQty = _columnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ZERO : (BigDecimal) (_columnToValueMapping.get("UOM_QTY"));
                _stkQty = _columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) (_columnToValueMapping.get("STK_QTY"));
                // A missing ratio counts as 1, not 0, so a row without UOM_RATIO keeps its
                // quantity unchanged when the ratio is copied into PUR_UOM_RATIO.
                _uomRatio = _columnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ONE : (BigDecimal) (_columnToValueMapping.get("UOM_RATIO"));
                _purStkQty = _columnToValueMapping.get("PUR_STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) (_columnToValueMapping.get("PUR_STK_QTY"));

                // Lines without a stock id keep their PUR_* values untouched but still go through
                // the totals step below.
                if (!_stkId.equals("")) {
                    Stkmas _stkmas = this.getStkmas(_columnToValueMapping);
                    // With no purchase quantity yet, the purchase unit falls back to the item's
                    // base unit at ratio 1. For example, STK_QTY 12 gives PUR_UOM_QTY 12 and
                    // PUR_STK_QTY 12.
                    if (_purStkQty.compareTo(BigDecimal.ZERO) == 0) {
                        _columnToValueMapping.put("PUR_UOM", _stkmas.getUomId());
                        _columnToValueMapping.put("PUR_UOM_ID", _stkmas.getUomId());
                        _columnToValueMapping.put("PUR_UOM_RATIO", BigDecimal.ONE);
                        _columnToValueMapping.put("PUR_UOM_QTY", _stkQty);
                        _columnToValueMapping.put("PUR_STK_QTY", _stkQty);
                    } else {
                        String _uom = _columnToValueMapping.get("UOM") == null ? "" : (String) (_columnToValueMapping.get("UOM"));
                        String _purUom = _columnToValueMapping.get("PUR_UOM") == null ? "" : (String) (_columnToValueMapping.get("PUR_UOM"));
                        // PUR_STK_QTY always follows STK_QTY. Only the unit quantity depends on
                        // which purchase unit is chosen.
                        _columnToValueMapping.put("PUR_STK_QTY", _stkQty);
                        _columnToValueMapping.put("PUR_UOM_ID", _stkmas.getUomId());
                        if (_purUom.equals("")) {
                            _columnToValueMapping.put("PUR_UOM", _stkmas.getUomId());
                            _columnToValueMapping.put("PUR_UOM_RATIO", BigDecimal.ONE);
                            _columnToValueMapping.put("PUR_UOM_QTY", _stkQty);
                        } else {
                            // Same unit as the sales line, so ratio and unit quantity are copied
                            // rather than recalculated.
                            if (_uom.equals(_purUom)) {
                                _columnToValueMapping.put("PUR_UOM_RATIO", _uomRatio);
                                _columnToValueMapping.put("PUR_UOM_QTY", _uomQty);
                            } else {
                                _columnToValueMapping.put("PUR_UOM_QTY", this.getPurStkQty(_columnToValueMapping, _m));
                            }
                        }
                    }
                }
                // "T" refreshes the purchase columns only and leaves the line totals as they are.
                if (!refreshType.equals("T")) {
                    this.getLineTotals(_m, _columnToValueMapping);
                }
                _m.setRow(j, _columnToValueMapping);
            }
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
    }

    private void getModelStkattr(Map<String, Object> columnToValueMapping) {
        try {
            // A non-String or blank STK_ID_MAT leaves the row unchanged. An unknown stock id also
            // changes nothing.
            String stkId = columnToValueMapping.get("STK_ID_MAT") instanceof String ? (String) columnToValueMapping.get("STK_ID_MAT") : null;
            if (stkId == null || "".equals(stkId)) {
                return;
            }

            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(stkId));
            if (stkmas != null) {
                columnToValueMapping.put("DESCRIPTION", stkmas.getName());
                columnToValueMapping.put("MODEL", stkmas.getModel());
                columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                // The line type must be non-null. Otherwise the exception is shown after
                // DESCRIPTION, MODEL and UOM_ID have already been written.
                columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
            }
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
    }

    /**
     * TERM_NAME is always set to "" when the term id is blank or not a String, or when no term
     * matches within the home org.
     */
    private void getTermName(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String termId = columnToValueMapping.get("TERM_ID") instanceof String ? (String) columnToValueMapping.get("TERM_ID") : null;
            if (termId == null || "".equals(termId)) {
                columnToValueMapping.put("TERM_NAME", "");
                return;
            }
            EpTerm epTerm = (EpTerm) EpbApplicationUtility.getSingleEntityBeanResult(EpTerm.class,
                    "SELECT * FROM EP_TERM WHERE TERM_ID = ? AND ORG_ID = ?",
                    Arrays.asList(termId, orgId));
            if (epTerm != null) {
                columnToValueMapping.put("TERM_NAME", epTerm.getName());
            } else {
                columnToValueMapping.put("TERM_NAME", "");
            }
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
    }

    /**
     * NAME is cleared rather than left stale when the customer id is blank or no customer exists
     * in the home org.
     */
    private void getCustName(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String custId = columnToValueMapping.get("CUST_ID") instanceof String ? (String) columnToValueMapping.get("CUST_ID") : null;
            if (custId == null || "".equals(custId)) {
                columnToValueMapping.put("NAME", "");
                return;
            }
            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                    Arrays.asList(custId, orgId));
            if (customer != null) {
                columnToValueMapping.put("NAME", customer.getName());
            } else {
                columnToValueMapping.put("NAME", "");
            }
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
    }

    /**
     * If the row's CURR_ID is not a String, the header currency is used. A missing document date
     * means today's rate is looked up.
     */
    private BigDecimal getSomasPaymentCurrRate(Map<String, Object> columnToValueMapping) {
        BigDecimal returnValue = null;
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String currId = columnToValueMapping.get("CURR_ID") instanceof String ? (String) columnToValueMapping.get("CURR_ID") : componentBindingSource.getCurrId();
            Date docDate = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();
            returnValue = (orgId == null || currId == null || docDate == null) ? null : EpbCommonQueryUtility.getSalesCurrRate(orgId, currId, docDate);
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
        return returnValue;
    }

    /**
     * Home amount = CURR_AMT × CURR_RATE, rounded to the home org's precision. For example, 100.00
     * × 7.8 = 780.000, which is then rounded. Returns null if either value is missing or not a
     * BigDecimal.
     */
    private BigDecimal getSomasPayHomeAmt(Map<String, Object> columnToValueMapping) {
        BigDecimal returnValue = null;
        try {
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            BigDecimal currAmt = columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", "")) : null;
            returnValue = (currRate == null || currAmt == null) ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), currAmt.multiply(currRate));
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
        return returnValue;
    }

    /**
     * Same as the home amount above but based on REC_CURR_AMT. For example, 50 × 7.8 = 390.0
     * before rounding.
     */
    private BigDecimal getSomasPayRecHomeAmt(Map<String, Object> columnToValueMapping) {
        BigDecimal returnValue = null;
        try {
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            BigDecimal recCurrAmt = columnToValueMapping.get("REC_CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("REC_CURR_AMT").toString().replaceAll(",", "")) : null;
            returnValue = (currRate == null || recCurrAmt == null) ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), recCurrAmt.multiply(currRate));
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
        return returnValue;
    }

    private void calculateSomasPayTotals() {
        try {
            // Cleared first, so an empty payment table or a failed pass shows blank totals instead
            // of the previous ones.
            this.clearInvpayTotals();
            BigDecimal totalCurrAmt;
            BigDecimal totalAmt;
            int groundRound;
            EpbTableModel epbTableModel = (EpbTableModel) somasPaymentTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            int lineCount = 0;
            totalCurrAmt = new BigDecimal("0");
            totalAmt = new BigDecimal("0");
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                lineCount = i + 1;
                // Cells that are empty or not BigDecimal count as zero, so they do not abort the
                // sum.
                BigDecimal currAmt = columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal amt = columnToValueMapping.get("HOME_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("HOME_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalCurrAmt = totalCurrAmt.add(currAmt);
                totalAmt = totalAmt.add(amt);
            }
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,
                    "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()));
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }

            // Both totals use the shared amount format, whatever the currency's own decimal
            // places.
            String totalCurrAmtString = EpbSharedObjects.getAmountFormat().format(totalCurrAmt);
            String totalAmtString = EpbSharedObjects.getAmountFormat().format(totalAmt);

            totalPayCurrAmtTextField.setText(totalCurrAmtString);
            totalPayAmtTextField.setText(totalAmtString);

        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
    }

    private void clearInvpayTotals() {
        try {
            totalPayCurrAmtTextField.setText(null);
            totalPayAmtTextField.setText(null);
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
    }

    /**
     * Completes the single selected line through the web service. The checks run in this order:
     * privilege, header status, selection, confirmation. Each failing check shows its own message
     * and nothing is sent.
     */
    private void doLineCompleteButtonActionPerformed() {
        try {
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            String userId = applicationHomeVariable.getHomeUserId();

            boolean canComplete = EpbApplicationUtility.checkPrivilege(userId, locId, appCode, "COMPLETE");
            if (!canComplete) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_13", "You do not have privilege to complete this document.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return; 
            }
            // Only a header whose status flag is "E" may have lines completed. The status flag
            // must be non-null.
            if (!componentBindingSource.getStatusFlg().toString().equals("E")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_11", "You can not complete the selected item, since its status is not Posted", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
            if ((epbTableModel.getRowCount() < 1) || (solineTable.getSelectedRow() < 0)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_10", "Please select a record", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            // Confirmation dialog
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "Do you want to complete the selected item?", null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }

            // With several rows selected, only the first one is completed. Its view index is
            // mapped to the model because the table may be sorted or filtered.
            int viewIndex = solineTable.getSelectedRows()[0];
            int modelIndex = solineTable.convertRowIndexToModel(viewIndex);
            Map<String, Object> columnToValveMapping = ((EpbTableModel) solineTable.getModel()).getColumnToValueMapping(modelIndex);

            // Both keys are sent as strings. A null MAS_REC_KEY or REC_KEY raises an exception
            // that is reported like any other error.
            BigDecimal masRecKey = new BigDecimal(columnToValveMapping.get("MAS_REC_KEY").toString());
            BigDecimal lineRecKey = new BigDecimal(columnToValveMapping.get("REC_KEY").toString());

            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeDoclineComplete(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), masRecKey.toString(), lineRecKey.toString(), EpbSharedObjects.getUserId(), applicationHomeVariable.getHomeAppCode());
            // A null result means the service could not be reached. Any message id other than "OK"
            // is a refusal, and its details are shown as returned.
            if (returnValueManager == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else {
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
            }

            // The refresh reloads the document so the completed line's new state is displayed. It
            // only runs after an "OK" reply.
            JButton refreshButton = headerRecordNavigationToolBar.getRefreshButton();
            refreshButton.doClick();
        } catch (Throwable _t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), _t.getMessage(), _t);
            EpbExceptionMessenger.showExceptionMessage(_t);
        }
    }
}
