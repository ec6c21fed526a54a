package com.solrolin.app.sacollect.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Samas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.sacollect.internal.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Sales collection frame. Handles the scanning input: a scanned id either bumps the
 * collected quantity of a matching line, or, when no lines are loaded, loads the
 * sales document it refers to.
 */
public class SACOLLECT extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String  errAlertSysSetting   = "N";
    private String  sacollectrptViewrSetting = "N";
    private String  sacollectrptrSetting = "";
    private String  autoSetting = "N";
    private String  dayContAppSetting = "N";
    
    private final Character YES = new Character('Y');
    
    private BigDecimal currSaRecKey = null;
    private String     currSaTimeStamp = null;
    
    public JTable sacollectTable;
    public JTextField scanningTextField;
    
    
    /**
     * Handles one scan. When lines are loaded, the input is a PLU id and adds one to COLLECT_QTY
     * on a matching line. When the table is empty, the input is a sales document id and the
     * document is loaded. Whatever the path, the finally block selects the field text and calls
     * alert with the outcome.
     */
    private void doScanningTextFieldActionPerformed() {
        // This becomes true only when a line's quantity was bumped or a document was loaded. Only
        // then is the field cleared; on any other path the scanned text stays selected so the next
        // scan overwrites it.
        boolean matchFound = false;
        try {
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String scanningDocId = scanningTextField.getText();
            if (scanningDocId == null || scanningDocId.length() == 0) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel)sacollectTable.getModel();
            // The row count decides how the scan is read: as a PLU when lines exist, as a document
            // id when there are none.
            if (epbTableModel.getRowCount() > 0) {
                PluBean pluBean = EpPlupurutl.getPlupurutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), scanningDocId, "N");
                if (pluBean == null) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_4", "No such pluId:", null);
                    EpbCommonSysUtility.setWizard(epMsg.getMsg() + scanningDocId);
                    if ("Y".equals(errAlertSysSetting)) {
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    }
                    return;
                }
                if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_5", "No vaild pluId:", null);
                    EpbCommonSysUtility.setWizard(epMsg.getMsg() + scanningDocId);
                    if ("Y".equals(errAlertSysSetting)) {
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    }
                    return;
                }
                // There are three passes, tried in order: exact PLU_ID, then stock id plus
                // attributes, then the same again against the raw stock id. In each pass a row
                // that is already fully collected (BAL_QTY equals COLLECT_QTY) is remembered but
                // the search goes on. The search stops at the first row still open, so an open
                // duplicate line is preferred over a finished one. If every match is finished, the
                // last one found is kept and is then rejected by the balance check.
                int rowModelIndex = -1;
                for (int i = 0; i < sacollectTable.getRowCount(); i++) {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    String pluId = (String)columnToValueMapping.get("PLU_ID");
                    if (pluId != null && pluId.equals(scanningDocId)) {
                        rowModelIndex = i;
                        BigDecimal stkQty = (BigDecimal)columnToValueMapping.get("BAL_QTY");
                        BigDecimal collectQty = (BigDecimal)columnToValueMapping.get("COLLECT_QTY");
                        // A null quantity counts as open so the search stops here; the later check
                        // reads null as zero.
                        if ((stkQty == null) || (collectQty == null) || (stkQty.compareTo(collectQty) != 0)) {
                            break;
                        }
                    }
                }
                if (rowModelIndex == -1) {
                    for (int i = 0; i < sacollectTable.getRowCount(); i++) {
                        Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                        String stkIdOnSaline = columnToValueMapping.get("STK_ID") == null ? "" : (String)columnToValueMapping.get("STK_ID");
                        // Null and empty attributes are both turned into "*" on both sides, so a
                        // line with no attribute matches a PLU with no attribute. For example,
                        // null against "" compares as "*" against "*".
                        String stkattr1OnSaline = ((columnToValueMapping.get("STKATTR1") != null) && !columnToValueMapping.get("STKATTR1").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR1") : "*";
                        String stkattr2OnSaline = ((columnToValueMapping.get("STKATTR2") != null) && !columnToValueMapping.get("STKATTR2").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR2") : "*";
                        String stkattr3OnSaline = ((columnToValueMapping.get("STKATTR3") != null) && !columnToValueMapping.get("STKATTR3").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR3") : "*";
                        String stkattr4OnSaline = ((columnToValueMapping.get("STKATTR4") != null) && !columnToValueMapping.get("STKATTR4").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR4") : "*";
                        String stkattr5OnSaline = ((columnToValueMapping.get("STKATTR5") != null) && !columnToValueMapping.get("STKATTR5").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR5") : "*";
                        String stkIdOnPlumasall = pluBean.getStkId() == null ? "" : pluBean.getStkId();
                        String stkattr1OnPlumasall = ((pluBean.getStkattr1() != null) && !pluBean.getStkattr1().equals("")) ? pluBean.getStkattr1() : "*";
                        String stkattr2OnPlumasall = ((pluBean.getStkattr2() != null) && !pluBean.getStkattr2().equals("")) ? pluBean.getStkattr2() : "*";
                        String stkattr3OnPlumasall = ((pluBean.getStkattr3() != null) && !pluBean.getStkattr3().equals("")) ? pluBean.getStkattr3() : "*";
                        String stkattr4OnPlumasall = ((pluBean.getStkattr4() != null) && !pluBean.getStkattr4().equals("")) ? pluBean.getStkattr4() : "*";
                        String stkattr5OnPlumasall = ((pluBean.getStkattr5() != null) && !pluBean.getStkattr5().equals("")) ? pluBean.getStkattr5() : "*";
                        if (stkIdOnSaline.equals(stkIdOnPlumasall) && stkattr1OnSaline.equals(stkattr1OnPlumasall) && stkattr2OnSaline.equals(stkattr2OnPlumasall) && stkattr3OnSaline.equals(stkattr3OnPlumasall) && stkattr4OnSaline.equals(stkattr4OnPlumasall) && stkattr5OnSaline.equals(stkattr5OnPlumasall)) {
                            rowModelIndex = i;
                            BigDecimal stkQty = (BigDecimal)columnToValueMapping.get("BAL_QTY");
                            BigDecimal collectQty = (BigDecimal)columnToValueMapping.get("COLLECT_QTY");
                            if ((stkQty == null) || (collectQty == null) || (stkQty.compareTo(collectQty) != 0)) {
                                break;
                            }
                        }
                    }
                }
                // This pass differs from the one before only in comparing against
                // pluBean.getStkId() directly rather than the null-to-empty copy. Since a null or
                // empty stock id already returned earlier, it finds the same rows.
                if (rowModelIndex == -1) {
                    for (int i = 0; i < sacollectTable.getRowCount(); i++) {
                        Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                        String stkIdOnSaline = columnToValueMapping.get("STK_ID") == null ? "" : (String)columnToValueMapping.get("STK_ID");
                        String stkattr1OnSaline = ((columnToValueMapping.get("STKATTR1") != null) && !columnToValueMapping.get("STKATTR1").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR1") : "*";
                        String stkattr2OnSaline = ((columnToValueMapping.get("STKATTR2") != null) && !columnToValueMapping.get("STKATTR2").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR2") : "*";
                        String stkattr3OnSaline = ((columnToValueMapping.get("STKATTR3") != null) && !columnToValueMapping.get("STKATTR3").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR3") : "*";
                        String stkattr4OnSaline = ((columnToValueMapping.get("STKATTR4") != null) && !columnToValueMapping.get("STKATTR4").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR4") : "*";
                        String stkattr5OnSaline = ((columnToValueMapping.get("STKATTR5") != null) && !columnToValueMapping.get("STKATTR5").toString().equals("")) ? (String)columnToValueMapping.get("STKATTR5") : "*";

                        String stkattr1 = pluBean.getStkattr1() != null && !"".equals(pluBean.getStkattr1()) ? pluBean.getStkattr1() : "*";
                        String stkattr2 = pluBean.getStkattr2() != null && !"".equals(pluBean.getStkattr2()) ? pluBean.getStkattr2() : "*";
                        String stkattr3 = pluBean.getStkattr3() != null && !"".equals(pluBean.getStkattr3()) ? pluBean.getStkattr3() : "*";
                        String stkattr4 = pluBean.getStkattr4() != null && !"".equals(pluBean.getStkattr4()) ? pluBean.getStkattr4() : "*";
                        String stkattr5 = pluBean.getStkattr5() != null && !"".equals(pluBean.getStkattr5()) ? pluBean.getStkattr5() : "*";

                        if (stkIdOnSaline.equals(pluBean.getStkId())
                                && stkattr1OnSaline.equals(stkattr1)
                                && stkattr2OnSaline.equals(stkattr2)
                                && stkattr3OnSaline.equals(stkattr3)
                                && stkattr4OnSaline.equals(stkattr4)
                                && stkattr5OnSaline.equals(stkattr5)
                        ) {
                            rowModelIndex = i;
                            BigDecimal stkQty = (BigDecimal) columnToValueMapping.get("BAL_QTY");
                            BigDecimal collectQty = (BigDecimal) columnToValueMapping.get("COLLECT_QTY");
                            if ((stkQty == null) || (collectQty == null) || (stkQty.compareTo(collectQty) != 0)) {
                                break;
                            }
                        }
                    }
                }
                if (rowModelIndex == -1) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_1", "No matching item found", null);
                    EpbCommonSysUtility.setWizard(epMsg.getMsg() + ":" + scanningDocId);
                    if ("Y".equals(errAlertSysSetting)) {
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    }
                    return;
                } else {
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                    // Null quantities are read as zero here. A line with BAL_QTY null therefore
                    // has a balance of 0, is refused as already complete, and is never bumped.
                    BigDecimal stkQty = columnToValueMapping.get("BAL_QTY") == null ? BigDecimal.ZERO : (BigDecimal)columnToValueMapping.get("BAL_QTY");
                    BigDecimal collectQty = columnToValueMapping.get("COLLECT_QTY") == null ? BigDecimal.ZERO : (BigDecimal)columnToValueMapping.get("COLLECT_QTY");
                    // Collection never goes past the balance. For example, with BAL_QTY 3 and
                    // COLLECT_QTY 3 the scan is refused; with COLLECT_QTY 2 it becomes 3.
                    if (stkQty.compareTo(collectQty) <= 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SACOLLECT.class.getSimpleName(), "MSG_ID_6", "BAL QTY is not equal to collect QTY", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + scanningDocId);
                        return;
                    }
                    // ask for batch and serial ids when the stock item is controlled by them

                    String batchId1 = null;
                    String batchId2 = null;
                    String batchId3 = null;
                    String batchId4 = null;
                    String srnId = null;
                    // Stock master lookup by the PLU's stock id. If no row is found, the scan is
                    // dropped silently, with no message and no change to the line.
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{pluBean.getStkId()}));
                    if (stkmas == null) return;

                    // The reference dialog opens only when at least one batch or serial control
                    // flag is 'Y'. Cancelling it drops the whole scan, so the quantity is not
                    // bumped.
                    if (YES.equals(stkmas.getBatch1ContFlg()) || YES.equals(stkmas.getBatch2ContFlg())
                            || YES.equals(stkmas.getBatch3ContFlg()) || YES.equals(stkmas.getBatch4ContFlg())
                            || YES.equals(stkmas.getSrnContFlg())) {
                        SacollectRefDialog dialog = new SacollectRefDialog(applicationHomeVariable, stkmas);
                        dialog.setLocationRelativeTo(null);
                        dialog.setVisible(true);
                        if (dialog.isCancelled()) return;

                        // Only ids for the flagged controls are taken from the dialog. A null id
                        // leaves the value already on the line unchanged instead of blanking it.
                        if (YES.equals(stkmas.getBatch1ContFlg())) {
                            batchId1 = dialog.getBatchId1();
                        }
                        if (YES.equals(stkmas.getBatch2ContFlg())) {
                            batchId2 = dialog.getBatchId2();
                        }
                        if (YES.equals(stkmas.getBatch3ContFlg())) {
                            batchId3 = dialog.getBatchId3();
                        }
                        if (YES.equals(stkmas.getBatch4ContFlg())) {
                            batchId4 = dialog.getBatchId4();
                        }
                        if (YES.equals(stkmas.getSrnContFlg())) {
                            srnId = dialog.getSrnId();
                        }
                    }

                    matchFound = true;
                    // Each scan adds exactly one unit, whatever quantity the PLU carries.
                    BigDecimal collectedQty = collectQty.add(BigDecimal.ONE);
                    columnToValueMapping.put("COLLECT_QTY", collectedQty);
                    if (batchId1 != null) {
                        columnToValueMapping.put("BATCH_ID1", batchId1);
                    }
                    if (batchId2 != null) {
                        columnToValueMapping.put("BATCH_ID2", batchId2);
                    }
                    if (batchId3 != null) {
                        columnToValueMapping.put("BATCH_ID3", batchId3);
                    }
                    if (batchId4 != null) {
                        columnToValueMapping.put("BATCH_ID4", batchId4);
                    }
                    if (srnId != null) {
                        columnToValueMapping.put("SRN_ID", srnId);
                    }

                    // The edited mapping is written back with setRow so the table model and view
                    // show the new quantity.
                    epbTableModel.setRow(rowModelIndex, columnToValueMapping);
                    EpbCommonSysUtility.tableScrollToSelectedField(sacollectTable, rowModelIndex, 0);
                }
            } else {
                // No lines are loaded, so the scan is read as a document id. The screen is cleared
                // first, which means a failed lookup leaves it empty.
                clearUI();
                BigDecimal saDocRecKey = EpbPosGloabl.epbPoslogic.getSaDocRecKey(scanningDocId);
                if (saDocRecKey == null) {
                    return;
                }
                List<Samas> samases = new ArrayList<Samas>();
                // Only in auto mode: a document already delivered (it has a delivery record key)
                // is not loaded again. If a report is configured, the user is offered a reprint,
                // with "No" as the default choice. Either way the method returns.
                if ("Y".equals(autoSetting)) {
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SAMAS WHERE REC_KEY = ? AND ORG_ID = ? AND STATUS_FLG IN ('L', 'E', 'F') ", new Object[]{saDocRecKey, applicationHomeVariable.getHomeOrgId()}, Samas.class);
                    if (entities != null && !entities.isEmpty()) {
                        for (Object entity : entities) {
                            Samas samas = (Samas) entity;
                            if (samas.getCcDoRecKey() != null) {
                                if (sacollectrptrSetting != null && sacollectrptrSetting.trim().length() != 0) {
                                    //do print
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "SAPAY", SACOLLECT.class.getSimpleName(), "MSG_ID_10", "This SA already deliverred, Do you want to Re-Print?", null);
                                    Object[] options = {"Yes", "No"};
                                    int answer = JOptionPane.showOptionDialog(this, epMsg.getMsg(), "", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);
                                    // Any answer other than the first option, including closing
                                    // the dialog, skips the reprint.
                                    if (answer != 0) {
                                        return;
                                    }
                                    EpbPosGloabl.epbPoslogic.printIReport(applicationHomeVariable.getHomeUserId(), samas.getCcDoRecKey() + "", sacollectrptrSetting, "Y".equals(sacollectrptViewrSetting) ? true : false);
                                }
                                entities.clear();
                                return;
                            }
                        }
                    }
                    entities.clear();
                }
                // Documents are loaded only when they have status L or E and no payment line
                // without a receipt. Status F is accepted only by the delivered check above, so a
                // finished document is never loaded for collection.
                List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SAMAS WHERE REC_KEY = ? AND ORG_ID = ? AND STATUS_FLG IN ('L', 'E') AND NOT EXISTS(SELECT 1 FROM SAMAS_PAYMENT WHERE MAS_REC_KEY = SAMAS.REC_KEY AND RECEIPT_REC_KEY IS NULL)", new Object[]{saDocRecKey, applicationHomeVariable.getHomeOrgId()}, Samas.class);
                if (entities != null && !entities.isEmpty()) {
                    for (Object entity : entities) {
                        Samas samas = (Samas) entity;
                        samases.add(samas);
                    }
                }
                // If entities were null this line would throw; the catch below reports the
                // Throwable.
                entities.clear();
                if (samases.isEmpty()) {
                    return;
                }
                // When the day-control setting is on, only documents dated today can be collected.
                // The comparison uses yyyy/MM/dd strings, so the time of day is ignored.
                if ("Y".equals(dayContAppSetting) && !yyyyMMddSimpleDateFormat.format(samases.get(0).getDocDate()).equals(yyyyMMddSimpleDateFormat.format(new Date()))) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SACOLLECT.class.getSimpleName(), "MSG_ID_11", "Document day is not today", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
                // Payment status 'A' only sets a warning in the wizard line; loading carries on.
                // The + "" makes a null status the text "null", which never equals "A".
                if ("A".equals(samases.get(0).getPaymentStatus() + "")) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_9", "Please pay in advance", null);
                    EpbCommonSysUtility.setWizard(epMsg.getMsg() + "-->" + scanningDocId);
                }
                // The key and timestamp of the loaded document are kept for later steps. Only the
                // first row returned is used.
                currSaRecKey = samases.get(0).getRecKey();
                currSaTimeStamp = samases.get(0).getTimeStamp();
                // The shared sale-line list is emptied before loading, so lines from an earlier
                // document do not carry over.
                EpbPosGloabl.epbPoslogic.epbSalineList.clear();
                loadDataLine();
                loadData(samases.get(0));
                matchFound = true;
                // In auto mode, collection runs only when doCopyQty(true) returns true.
                if ("Y".equals(autoSetting) && doCopyQty(true)) {
                    doCollection();
                }
            }
            if (matchFound) {
                scanningTextField.setText("");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            scanningTextField.setSelectionStart(0);
            scanningTextField.setSelectionEnd(scanningTextField.getText() == null ? 0 : scanningTextField.getText().length());
            alert(matchFound);
        }
    }
}
