package com.solrolin.app.posn.util;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.posn.ui.PosKeyinDialog;
import com.solrolin.app.posn.ui.PosRefNoDialog;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class EpbPosCheckUtility {

    /**
     * Validates the current POS transaction before it is accepted. It works on the shared state in
     * EpbPosGlobal.epbPoslogic, shows a message and returns false on the first rule that fails,
     * and returns true only when every check passes. It can also write back into that state: the
     * ref no, tax ref no, remark and pmId from the ref-no dialog, and srnId values keyed in for
     * lines.
     */
    public static boolean checkMustInputAndLineControl() {
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVip != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVip)) {
            if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_66", "You must input vip ID!", null);
                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg(), (String) epMsg.getMsgTitle());
                return false;
            }
        }
        // The ref-no check and the price check apply only to transaction types A, E, G, J, H and
        // B. Other types skip straight to the s/n and batch checks below.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRefNo != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRefNo)) {
                if (EpbPosGlobal.epbPoslogic.epbPosMas.refNo == null || EpbPosGlobal.epbPoslogic.epbPosMas.refNo.equals("")) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_56", "You must input ref no!", null);
                    EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg(), (String) epMsg.getMsgTitle());
                    PosRefNoDialog dialog = new PosRefNoDialog(null);
                    dialog.refNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.refNo);
                    dialog.taxRefNoTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo);
                    dialog.remarkTextArea.setText(EpbPosGlobal.epbPoslogic.epbPosMas.remark);
                    dialog.pmIdTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.pmId);
                    dialog.refNoTextField.requestFocus();
                    dialog.setVisible(true);
                    if (dialog.success) {
                        EpbPosGlobal.epbPoslogic.epbPosMas.refNo = dialog.refNo;
                        EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo = dialog.taxRefNo;
                        EpbPosGlobal.epbPoslogic.epbPosMas.remark = dialog.remark;
                        EpbPosGlobal.epbPoslogic.epbPosMas.pmId = dialog.pmId;
                    }
                    // Checked again after the dialog because a cancelled dialog, or one confirmed
                    // with an empty ref no, must still block the transaction.
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.refNo == null || EpbPosGlobal.epbPoslogic.epbPosMas.refNo.equals("")) {
                        return false;
                    }
                }
            }
            // getPosLine(i) loads line i into epbPosLine, so it has to run before structEpbPosLine
            // is read. Everything below reads whichever line was loaded last.
            for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                String stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDiscPriceCont != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDiscPriceCont)) {
                    // Prices are compared by absolute value, so negative lines are judged by size,
                    // not sign. For example, list 10 with net -12 fails because 12 > 10, while
                    // list -10 with net 8 passes. Only line types S and N are checked.
                    if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("S")
                            || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("N")) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.abs().compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.abs()) < 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_58", "Do not allow Net Price is greater than List Price! -> ", null);
                        EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + ":" + stkId, (String) epMsg.getMsgTitle());
                        return false;
                    }
                }
            }
        }
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // unicodeSet holds every s/n seen so far in this transaction, whether keyed in or
            // already on a line. A repeat stops the loop, and the message is shown only after the
            // loop ends.
            Set<String> unicodeSet = new HashSet<String>();
            String currSrnId = "";
            boolean checkSrnOK = true;
            for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                // unicode lines need a unique s/n: prompt for a missing one, reject duplicates
                if ((EpbPosGlobal.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGlobal.epbPoslogic.epbPosMas.transType.equals("H")) && (Character.valueOf('Y').equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.unicodeFlg) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId.length() == 0))) {
                    PosKeyinDialog dialog = new PosKeyinDialog("B");
                    dialog.setTitle("Key in unicode-" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                    dialog.setStkId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);
                    // Cancelling ends the whole check with false. srnIds already stored on earlier
                    // lines in this pass stay stored.
                    if (dialog.isCancelled()) {
                        return false;
                    }
                    String unicode = dialog.getKeyIn();
                    if (unicodeSet.contains(unicode)) {
                        currSrnId = unicode;
                        checkSrnOK = false;
                        // Breaking here also skips the stock-master and on-hand checks for this
                        // line and every later line. The duplicate message at the end is what
                        // reports the failure.
                        break;
                    }
                    unicodeSet.add(unicode);
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId = unicode;
                } else if (EpbPosGlobal.epbPoslogic.epbPosMas.transType.equals("E") && (Character.valueOf('Y').equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.unicodeFlg) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId.length() == 0))) {
                    PosKeyinDialog dialog = new PosKeyinDialog("B");
                    dialog.setTitle("Key in unicode-" + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                    dialog.setStkId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                    dialog.setSrcDocId(EpbPosGlobal.epbPoslogic.epbPosMas.refDocId);
                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);
                    if (dialog.isCancelled()) {
                        return false;
                    }
                    String unicode = dialog.getKeyIn();
                    if (unicodeSet.contains(unicode)) {
                        currSrnId = unicode;
                        checkSrnOK = false;
                        break;
                    }
                    unicodeSet.add(unicode);
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId = unicode;
                } else if ((EpbPosGlobal.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGlobal.epbPoslogic.epbPosMas.transType.equals("H") || EpbPosGlobal.epbPoslogic.epbPosMas.transType.equals("E")) && Character.valueOf('Y').equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.unicodeFlg) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId.length() != 0) {
                    if (unicodeSet.contains(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId)) {
                        currSrnId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId;
                        checkSrnOK = false;
                        break;
                    }
                    unicodeSet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId);
                }
                String stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
                // Lines without a stkId skip every stock-master rule.
                if (stkId != null && stkId.length() != 0) {
                    // Matches stock rows that have no org, rows for this org, or rows for this
                    // org's master org. When no row comes back, stkmas is null and none of the
                    // batch or s/n rules below apply to this line.
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{
                                EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                stkId
                            }));
                    // Mandatory-field checks run only when appSettingPopupBatchCont is "Y" or "B".
                    // Each check below is driven by its own flag on the stock master.
                    if (stkmas != null && ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPopupBatchCont) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPopupBatchCont))) {
                        if (stkmas.getSrnContFlg() != null && Character.valueOf('Y').equals(stkmas.getSrnContFlg())) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_51", "You must input s/n! -> ", null);
                                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + stkId, (String) epMsg.getMsgTitle());
                                return false;
                            }
                        }
                        if (stkmas.getBatch1ContFlg() != null && Character.valueOf('Y').equals(stkmas.getBatch1ContFlg())) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId1 == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId1)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_91", "You must input batch ID1! -> ", null);
                                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + stkId, (String) epMsg.getMsgTitle());
                                return false;
                            }
                        }
                        if (stkmas.getBatch2ContFlg() != null && Character.valueOf('Y').equals(stkmas.getBatch2ContFlg())) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId2 == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId2)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_92", "You must input batch ID2! -> ", null);
                                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + stkId, (String) epMsg.getMsgTitle());
                                return false;
                            }
                        }
                        if (stkmas.getBatch3ContFlg() != null && Character.valueOf('Y').equals(stkmas.getBatch3ContFlg())) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId3 == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId3)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_93", "You must input batch ID3! -> ", null);
                                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + stkId, (String) epMsg.getMsgTitle());
                                return false;
                            }
                        }
                        if (stkmas.getBatch4ContFlg() != null && Character.valueOf('Y').equals(stkmas.getBatch4ContFlg())) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId4 == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId4)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_94", "You must input batch ID4! -> ", null);
                                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + stkId, (String) epMsg.getMsgTitle());
                                return false;
                            }
                        }
                        // ref4 is controlled by RefFlg4, and its message asks for a batch no.
                        if (stkmas.getRefFlg4() != null && Character.valueOf('Y').equals(stkmas.getRefFlg4())) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_52", "You must input batch no! -> ", null);
                                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + stkId, (String) epMsg.getMsgTitle());
                                return false;
                            }
                        }
                    }
                    // The on-hand check runs only for types A and H, only when
                    // appSettingPopupBatchContChk is "Y" or "B", and only when at least one
                    // controlled field (batch 1 to 4 or s/n) holds a real value. A value of "*"
                    // does not count, so it never triggers this check.
                    if (stkmas != null && ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPopupBatchContChk) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPopupBatchContChk)) && ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && ((Character.valueOf('Y').equals(stkmas.getBatch1ContFlg()) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId1 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId1.length() != 0 && !"*".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId1)) || (Character.valueOf('Y').equals(stkmas.getBatch2ContFlg()) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId2 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId2.length() != 0 && !"*".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId2)) || (Character.valueOf('Y').equals(stkmas.getBatch3ContFlg()) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId3 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId3.length() != 0 && !"*".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId3)) || (Character.valueOf('Y').equals(stkmas.getBatch4ContFlg()) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId4 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId4.length() != 0 && !"*".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId4)) || (Character.valueOf('Y').equals(stkmas.getSrnContFlg()) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId.length() != 0 && !"*".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId))) && !checkStkOnhand(
                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.locId,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.storeId,
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId1,
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId2,
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId3,
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.batchId4,
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId,
                            EpbPosGlobal.epbPoslogic.epbPosMas.transType,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.userId)) {
                        // No message is shown here, so any message for this failure has to come
                        // from checkStkOnhand.
                        return false;
                    }
                }
            }
            // The non-empty test means a repeat of an empty keyed value stops the loop but does
            // not show the duplicate message. In that case the method falls through and returns
            // true.
            if (!(checkSrnOK) && currSrnId != null && currSrnId.length() != 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_50", "Duplicate s/n! -> ", null);
                EpbSimpleMessenger.showSimpleMessage((String) epMsg.getMsg() + currSrnId, (String) epMsg.getMsgTitle());
                return false;
            }
        }
        // Reaching this point means every rule that applies to this transaction type has passed.
        return true;
    }
}
