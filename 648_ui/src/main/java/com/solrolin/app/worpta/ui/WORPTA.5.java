package com.solrolin.app.worpta.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Woopt;
import com.bririren.pst.entity.Worpt;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WORPTA extends javax.swing.JInternalFrame implements EpbApplication {

    private static final Log LOG = LogFactory.getLog(WORPTA.class);
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * currRecKey, currCreateDate, currCreateUserId and currWorpt describe the report being edited.
     * All four are null when a new report is being entered, and they are cleared together after a
     * successful submit.
     */
    private BigDecimal currRecKey = null;
    private Date currCreateDate = null;
    private String currCreateUserId = null;
    private Worpt currWorpt = null;
    /**
     * Each of these generation flags counts as on only when it is exactly "Y". They default to
     * off.
     */
    private String genmatiSetting = "N";
    private String genfgrSetting = "N";
    private String genmatrSetting = "N";
    private String genmatirSetting = "N";
    private String genfgrrSetting = "N";
    private String genmatrrSetting = "N";
    /**
     * wodetailSetting, when it is "Y", switches submit into detail mode. Detail mode looks up by
     * operation number, requires a resource ID, cost ID and good quantity, and skips the
     * one-open-report check. Any other value, including null, uses the plain mode.
     */
    private String wodetailSetting;
    private static final Character UNKOWN = new Character('C');

    private void doSubmit() {
        try {
            // Submit is disabled while this runs, to block a second click during the remote calls.
            // The finally block always re-enables it and returns focus to the scan field,
            // including after an early return or an error.
            this.pbSubmitButton.setEnabled(false);
            String docId = this.docIdTextField.getText();
            String optId = this.optIdTextField.getText();
            String optNo = this.optNoTextField.getText();
            String empId = this.empIdTextField.getText();
            String userId = this.userIdTextField.getText();
            String startDateString = this.startDateTextField.getText();
            String stopDateString = this.stopDateTextField.getText();
            String remark = this.remarkTextArea.getText();
            String worptRemark = this.worptRemarkTextArea.getText();
            EpMsg epMsg;
            // These required-field checks run in a fixed order. Only the first missing field is
            // reported. Each check stops the submit before any remote call is made.
            if (docId == null || "".equals(docId)) {
                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_3", "docId is null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (optId == null || "".equals(optId)) {
                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_4", "optId is null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (optNo == null || "".equals(optNo)) {
                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_47", "optNo is null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (empId == null || "".equals(empId)) {
                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_13", "empId is null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            if (startDateString == null || "".equals(startDateString)) {
                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_20", "StartDate is null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // This branch can never be reached, because an empty start date has already returned
            // above. Submitting with only a start date is allowed, and it records an open report.
            if ((startDateString == null || "".equals(startDateString)) && (stopDateString == null || "".equals(stopDateString))) {
                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_6", "Both startDate and stopDate are null.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            Woopt woopt;
            // In detail mode the operation is looked up by operation number. Otherwise it is
            // looked up by operation ID. The boolean passed to getWoopt selects which key the last
            // argument is.
            if ("Y".equals(this.wodetailSetting)) {
                woopt = this.getWoopt(docId, false, optNo);
            } else {
                woopt = this.getWoopt(docId, true, optId);
            }
            if (woopt == null) {
                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_16", "No such docId or no such optId.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            String costId = this.costIdTextField.getText();
            String optErrId = this.optErrIdTextField.getText();
            String resourceId = this.resourceIdTextField.getText();

            // A blank resource ID is rejected only in detail mode; otherwise it is accepted and
            // saved as blank. A non-blank resource ID must pass checkResourceId. If it fails, the
            // field is selected and the resource picker opens instead of showing a message.
            if (resourceId == null || resourceId.length() == 0) {
                if ("Y".equals(this.wodetailSetting)) {
                    epMsg = EpbCommonQueryUtility.getMessage(
                            this.applicationHomeVariable.getHomeCharset(),
                            this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                            "MSG_ID_49", "Resource ID is null", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
            } else if (!this.checkResourceId(resourceId)) {
                this.resourceIdTextField.selectAll();
                this.resourceIdTextField.requestFocusInWindow();
                this.doSelectResource();
                return;
            }

            if ("Y".equals(this.wodetailSetting)) {
                // In detail mode the cost ID is checked against the operation ID, not the
                // operation number used for the lookup above.
                boolean checkPass = this.checkCostId(optId, costId);
                if (!checkPass) {
                    epMsg = EpbCommonQueryUtility.getMessage(
                            this.applicationHomeVariable.getHomeCharset(),
                            this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                            "MSG_ID_43", "No matching cost ID", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    this.costIdTextField.selectAll();
                    this.costIdTextField.requestFocusInWindow();
                    return;
                }
            }

            BigDecimal planQty = this.getBigDecimal(this.planQtyTextField.getText());
            // A blank good quantity stays null, so detail mode can tell that it was never entered.
            // A blank bad quantity becomes zero instead.
            BigDecimal goodQty = this.goodQtyTextField.getText() != null && this.goodQtyTextField.getText().length() != 0 ? this.getBigDecimal(this.goodQtyTextField.getText()) : null;
            BigDecimal badQty = this.badQtyTextField.getText() != null && this.badQtyTextField.getText().length() != 0 ? this.getBigDecimal(this.badQtyTextField.getText()) : BigDecimal.ZERO;

            // Quantities are checked only when a stop date is given, that is, when the report is
            // being closed. When only a start date is given, goodQty and badQty are ignored here
            // and are not written below.
            if (stopDateString != null && stopDateString.length() != 0) {
                if ("Y".equals(this.wodetailSetting) && goodQty == null) {
                    epMsg = EpbCommonQueryUtility.getMessage(
                            this.applicationHomeVariable.getHomeCharset(),
                            this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                            "MSG_ID_45", "Good qty is null", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    this.goodQtyTextField.requestFocusInWindow();
                    return;
                }
                // A null quantity compares as zero. For example, a plan quantity of 100 with a
                // good quantity of 120 is rejected, while a good quantity of 100 passes. Bad
                // quantity is never compared with the plan quantity.
                if ((goodQty == null ? BigDecimal.ZERO : goodQty).compareTo(planQty == null ? BigDecimal.ZERO : planQty) > 0) {
                    epMsg = EpbCommonQueryUtility.getMessage(
                            this.applicationHomeVariable.getHomeCharset(),
                            this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                            "MSG_ID_44", "Good qty is greater than plan qty", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
            }

            List<Worpt> worpts = new ArrayList<Worpt>();

            if (!"Y".equals(this.wodetailSetting)) {
                // Outside detail mode, an employee may have only one open report at this location.
                // An open report is one with a start date and no stop date, for a different work
                // order or operation. Any such row blocks this submit until it is closed.
                List<Object> openEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WORPT WHERE EMP_ID = ? AND (WO_DOC_ID != ? OR OPT_ID != ?) AND LOC_ID = ? AND START_DATE IS NOT NULL AND STOP_DATE IS NULL", new Object[]{empId, docId, optId, this.applicationHomeVariable.getHomeLocId()}, Worpt.class);
                if (openEntities != null && !openEntities.isEmpty()) {
                    Iterator iter = openEntities.iterator();
                    while (iter.hasNext()) {
                        Object obj = iter.next();
                        worpts.add((Worpt) obj);
                    }
                }
                // Only the matches were copied into worpts, so clearing the pulled list discards
                // nothing still needed. This call runs even when openEntities is null, so it
                // depends on pullEntities returning a list whenever it returns normally.
                openEntities.clear();
                if (worpts != null && !worpts.isEmpty()) {

                    epMsg = EpbCommonQueryUtility.getMessage(
                            this.applicationHomeVariable.getHomeCharset(),
                            this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                            "MSG_ID_15", "Stop! please log off first.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
            }

            List<Object> entities = new ArrayList<Object>();

            String charset = this.applicationHomeVariable.getHomeCharset();
            String appCode = this.applicationHomeVariable.getHomeAppCode();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String homeUserId = this.applicationHomeVariable.getHomeUserId();

            Worpt worpt = null;
            // When a report has been loaded, its entity is reused, so fields not set below keep
            // their stored values. Otherwise a new row is built.
            if (this.currWorpt != null) {
                worpt = this.currWorpt;
            } else {
                worpt = new Worpt();
            }


            worpt.setWoDocId(docId);
            worpt.setOptNo(optNo);
            worpt.setOptId(optId);
            worpt.setCostId(costId);
            worpt.setOptErrId(optErrId);
            worpt.setResourceId(resourceId);

            if (stopDateString != null && stopDateString.length() != 0) {
                worpt.setFinishQty(goodQty);
                worpt.setBadQty(badQty);
            }
            worpt.setEmpId(empId);
            worpt.setUserId(userId);
            worpt.setOrgId(this.applicationHomeVariable.getHomeOrgId());
            worpt.setLocId(this.applicationHomeVariable.getHomeLocId());

            worpt.setStartDate(startDateString);
            worpt.setStopDate(stopDateString);

            worpt.setRemark(remark);
            worpt.setWorptRemark(worptRemark);

            // A null currRecKey means a new row. A key is fetched from the web service, and
            // creation stamps are set. An existing key means an update, which sets only the
            // last-update stamps and leaves the creation fields as loaded.
            if (this.currRecKey == null) {
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetRecKey(this.applicationHomeVariable.getHomeCharset());
                if (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) {

                    epMsg = EpbCommonQueryUtility.getMessage(
                            this.applicationHomeVariable.getHomeCharset(),
                            this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                            "MSG_ID_9", "Failed to get rec keys.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
                // Nothing has been sent yet at this point, so failing to get a key leaves the
                // server unchanged.
                worpt.setRecKey(new BigDecimal(returnValueManager.getRecKey()));
                worpt.setCreateDate(new Date());
                worpt.setCreateUserId(this.applicationHomeVariable.getHomeUserId());
            } else {
                worpt.setRecKey(this.currRecKey);
                worpt.setLastupdate(new Date());
                worpt.setLastupdateUserId(this.applicationHomeVariable.getHomeUserId());
            }
            entities.add(worpt);
            LOG.debug("Worpta recKey:" + worpt.getRecKey() + ",docId:" + worpt.getWoDocId() + ",optId:" + worpt.getOptId() + ",userId:" + this.applicationHomeVariable.getHomeUserId() + ",startDate:" + (worpt.getStartDate() == null ? "" : worpt.getStartDate()) + ",stopDate:" + (worpt.getStopDate() == null ? "" : worpt.getStopDate()));
            // The single entity is pushed in one call. The form is cleared only after both the
            // responsive check and the positive-response check pass. On failure every entered
            // value stays on screen so it can be submitted again.
            java.util.Properties responseProperties = EPBRemoteFunctionCall.pushEntities(charset, appCode, orgId, locId, homeUserId, entities);
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {

                epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                        "MSG_ID_8", "failure", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            epMsg = EpbCommonQueryUtility.getMessage(
                    this.applicationHomeVariable.getHomeCharset(),
                    this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(),
                    "MSG_ID_2", "Success", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            this.scanningTextField.setText(null);
            this.docIdTextField.setText(null);
            this.stkIdTextField.setText(null);

            this.planQtyTextField.setText(null);
            this.goodQtyTextField.setText(null);
            this.costIdTextField.setText("");
            this.optErrIdTextField.setText("");
            this.badQtyTextField.setText(null);
            this.optIdTextField.setText(null);
            this.optNoTextField.setText(null);
            this.optNameTextField.setText(null);
            this.resourceIdTextField.setText(null);
            this.empIdTextField.setText(null);
            this.userIdTextField.setText(null);
            this.userNameTextField.setText(null);
            // In detail mode the user ID is refilled with the signed-in user after clearing, ready
            // for the next scan.
            if ("Y".equals(this.wodetailSetting)) {
                this.userIdTextField.setText(this.applicationHomeVariable.getHomeUserId());
            }
            this.startDateTextField.setText(null);
            this.stopDateTextField.setText(null);
            this.durationTextField.setText(null);
            this.remarkTextArea.setText(null);
            this.lastStopDateTextField.setText(null);
            this.hrsUsedTextField.setText(null);
            this.lastMatiDocTextField.setText(null);
            this.lastFgrDocTextField.setText(null);
            this.ref1TextField.setText(null);
            this.ref2TextField.setText(null);
            this.ref3TextField.setText(null);
            this.ref4TextField.setText(null);
            this.worptRemarkTextArea.setText(null);
            // These are reset together so the next submit creates a new row rather than updating
            // the one just saved.
            this.currRecKey = null;
            this.currCreateDate = null;
            this.currCreateUserId = null;
            this.currWorpt = null;
            // This returns the report message area to the neutral state held in UNKOWN.
            this.setReportMsg(UNKOWN);
        } catch (java.lang.Throwable throwable) {
            Logger logger = Logger.getLogger(this.getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

        } finally {
            this.pbSubmitButton.setEnabled(true);
            this.scanningTextField.requestFocus();
        }
    }

    private void doGenMati() {
        // MATI takes priority over MATIR when both settings are "Y". If neither is "Y", an empty
        // document type is passed to doGenDoc. doGenFgr and doGenMatr below follow the same
        // pattern.
        this.doGenDoc("Y".equals(this.genmatiSetting) ? "MATI" : "Y".equals(this.genmatirSetting) ? "MATIR" : "");
    }

    private void doGenFgr() {
        this.doGenDoc("Y".equals(this.genfgrSetting) ? "FGR" : "Y".equals(this.genfgrrSetting) ? "FGRR" : "");
    }

    private void doGenMatr() {
        this.doGenDoc("Y".equals(this.genmatrSetting) ? "MATR" : "Y".equals(this.genmatrrSetting) ? "MATRR" : "");
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JTextField badQtyTextField;
    public JTextField costIdTextField;
    public JTextField docIdTextField;
    public JTextField durationTextField;
    public JTextField empIdTextField;
    public JTextField goodQtyTextField;
    public JTextField hrsUsedTextField;
    public JTextField lastFgrDocTextField;
    public JTextField lastMatiDocTextField;
    public JTextField lastStopDateTextField;
    public JTextField optErrIdTextField;
    public JTextField optIdTextField;
    public JTextField optNameTextField;
    public JTextField optNoTextField;
    public JButton pbSubmitButton;
    public JTextField planQtyTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public JTextField resourceIdTextField;
    public JTextField scanningTextField;
    public JTextField startDateTextField;
    public JTextField stkIdTextField;
    public JTextField stopDateTextField;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JTextArea worptRemarkTextArea;
    // End of variables declaration//GEN-END:variables
}
