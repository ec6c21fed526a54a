package com.bririren.app.xpos;

import com.bririren.ap.ReturnValueManager;
import com.bririren.app.xpos.printer.MacPrinter;
import com.bririren.app.xpos.ui.PosConfirmDialog;
import com.bririren.app.xpos.ui.PosDayEndVerifyFloatDialog;
import com.bririren.app.xpos.ui.PosReceiptReprintDialog;
import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.EpbPos3rdApi;
import com.bririren.app.xpos.util.EpbPosAuditTrack;
import com.bririren.app.xpos.util.EpbPosCampaignUtl;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosIoUtility;
import com.bririren.app.xpos.util.EpbPosLogic;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.logging.Logger;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * POS sales frame. Every action below reads and changes the shared document held in
 * EpbPosGlobal.epbPoslogic and then calls setScreen to redraw, so it works on that one global
 * transaction rather than on state of its own.
 */
public class XPOS extends javax.swing.JInternalFrame implements EpbApplication, BarCodeScannerListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Multiplier used by doSales to flip the sign of a line's quantity and amounts, e.g. stkQty 2
     * and lineTotal 50.00 become -2 and -50.00.
     */
    private static final BigDecimal MINUSONE = new BigDecimal("-1");
    
    private java.util.List<com.bririren.app.xpos.util.EpbPosLineBean> epbPosLineBeanList;
    public JTextField pluIdTextField;
    public JTable posLineTable;
    public JTextField vipDiscTextField;
    public JTextField vipIdTextField;
    public JTextField vipNameTextField;
    /**
     * Deletes when exactly one row is selected. With zero or several rows selected, it only clears
     * the VIP fields, and only when the document has no lines.
     */
    private void doDelete() {
        if (!EpbPosLogicEx.checkTransType()) {
            return;
        }
        
        if (this.posLineTable.getSelectedRowCount() == 1) {
            com.bririren.app.xpos.ui.PosDeleteLine dialog = new com.bririren.app.xpos.ui.PosDeleteLine();
            dialog.setVisible(true);
            if (dialog.success) {
                // This block applies only to a single-line delete; choosing applyAll bypasses it
                // even under the same settings.
                if (!dialog.applyAll
                        && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetdelete)
                        && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {

                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_64", "Disallow modify transaction in POS return.", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
                int viewIndex = this.posLineTable.getSelectedRow();
                if (viewIndex < 0) {
                    return;
                }
                // The table may be sorted or filtered, so the view row is mapped to the model row
                // before it is used as a list index. An index outside epbPosLineBeanList ends the
                // delete silently.
                int modelIndex = this.posLineTable.convertRowIndexToModel(viewIndex);

                if (modelIndex < 0 || modelIndex >= this.epbPosLineBeanList.size()) {
                    return;
                }
                // The prepaid-card and pick-item voucher checks run only for single-line deletes;
                // applyAll skips them.
                if (!dialog.applyAll) {
                    if (EpbPosLogicEx.disallowOperationReturnPrepaidCard()) {
                        return;
                    }
                    if (EpbPosCommonUtility.checkPickItemVoucherCollectionExists()) {
                        return;
                    }
                }
                EpbPosGlobal.epbPoslogic.deleteLine(dialog.applyAll, modelIndex);
                setScreen();
            }
        } else {
            if (EpbPosGlobal.epbPoslogic.epbPosLineList.isEmpty()) {
                this.vipIdTextField.setText("");
                this.vipNameTextField.setText("");
                this.vipDiscTextField.setText("");
                bringUpVipId(false);
            }
        }
        
    }

    /**
     * Two modes keyed on the line count: a document with lines is put on hold, and an empty
     * document recalls a held one.
     */
    private void doHold() {
        try {
            if (!EpbPosLogicEx.checkTransType()) {
                return;
            }

            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.adjustStatus)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_4", "You can not hold!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
                // Holding is allowed only for transType "A" or "G", or "E" when appSettingRetCont
                // is "N"; any other type shows MSG_ID_4.
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        || ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont.equals("N"))) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_5", "Do you want to hold?", null);
                    int answer = JOptionPane.showConfirmDialog(this, epMsg.getMsg(), "", JOptionPane.YES_NO_OPTION);

                    if (answer != JOptionPane.YES_OPTION) {
                        return;
                    }

                    // Success falls through to setScreen; only a failed add returns early.
                    if (EpbPosGlobal.epbPoslogic.addHoldDocument()) {
                    } else {
                        epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_11", "Add hodlden document failed !", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return;
                    }
                } else {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_4", "You can not hold!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            } else {
                if (!EpbPosLogicEx.checkHoldenDocument()) {
                    return;
                }

                com.bririren.app.xpos.ui.PosHoldDialog dialog = new com.bririren.app.xpos.ui.PosHoldDialog();
                dialog.setVisible(true);
                if (!dialog.success) {
                    return;
                }
                String holdDocId = dialog.docId;
                EpbPosLogicEx.getHoldenDocument(holdDocId);

                // With appSettingCalcampay "Y", the campaign is only flagged through calCamStatus
                // "A" instead of being run now. In both cases the totals are recalculated
                // afterwards.
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCalcampay)) {
                    EpbPosGlobal.epbPoslogic.epbPosMas.calCamStatus = "A";
                } else {
                    EpbPosCampaignUtl.runCampaign();
                }
                EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                // The hold rows are deleted only after the document has been loaded into memory.
                // If loading throws, the catch runs and the held rows remain. Lines are deleted
                // before the master row.
                EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{holdDocId}));
                EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{holdDocId}));
            }

            setScreen();
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_6", "Hold failed!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        } finally {
            // The finally block runs on every exit path, including the early returns, so the PLU
            // field always gets its selection reset.
            this.pluIdTextField.setSelectionStart(0);
            this.pluIdTextField.setSelectionEnd(this.pluIdTextField.getWidth() - 1);
        }
    }   

    private void doDrawer() {

        // When appSettingOpenDrawer is "Y", an approving employee must enter a password, and the
        // opening is audited under that employee. Cancelling leaves the drawer closed.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingOpenDrawer)) {

            com.bririren.app.xpos.ui.PosBusinessControlEmpPwdDialog dialog = new com.bririren.app.xpos.ui.PosBusinessControlEmpPwdDialog();
            dialog.setVisible(true);

            if (!dialog.success) {
                return;
            }

            String approveEmpId = dialog.getEmpId();
            EpbPosAuditTrack.recordAuditTrackForOperation("Open Drawer", approveEmpId);
        }

        // The first matching route wins. The COM port is used only on Windows, with a print port
        // starting with "COM" and cash COM parameters present. After that come the network port,
        // then Mac LPR, then the default openDrawer.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.printPort.trim().toUpperCase().startsWith("COM")
                && EpbPosGlobal.epbPoslogic.epbPosSetting.getCashCOMPortParameters() != null
                && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
            EpbPosGlobal.epbPoslogic.openDrawerWithCOMPortPrinter(false);
        } else if (EpbPosLogicEx.isNetPort(EpbPosGlobal.epbPoslogic.epbPosSetting.printPort)) {
            EpbPosIoUtility.openDrawerWithNetPortPrinter(false);
        } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt)) {
            MacPrinter.callLprPrinter(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRptPrn, null, false, true);
        } else {
            EpbPosGlobal.epbPoslogic.openDrawer(false);
        }
    }
    private void doReprint() {
        // With lines present and check reprint enabled, a CHECK receipt is printed. Only if that
        // printing reports failure does the code fall through to the pending-transaction message.
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0 && EpbPosLogicEx.chkPrintCheckReprint()) {
            boolean done = EpbPosGlobal.epbPoslogic.printReceiptType("CHECK", false);
            if (done) {
                return;
            }
        }

        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            setScreen();
            return;
        }

        // The reprint dialog opens only when the current document has no lines.
        com.bririren.app.xpos.ui.PosReceiptReprintDialog dialog = new PosReceiptReprintDialog();
        dialog.setVisible(true);
    }

    /**
     * Day end runs its preconditions in order, and any failure stops it. The document must be
     * empty. Uploads must be finished when offline work is "N". No held documents may remain when
     * appSettingPaycloseHold is "Y". No unposted items may remain when appSettingUnpostCont is
     * "Y".
     */
    private void doDayend() {
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
            return;
        }


        /**
         * Check if pos data upload is done when dayend offline work is N.
         */
        if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDayendOfflineWork)
                && !EpbPosLogicEx.checkPosDataUploadDone()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_55", "Uploading pos data,please wait several minutes and try again.", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }

        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaycloseHold)) {
            if (EpbPosLogicEx.checkHoldenDocument()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_10", "Please clear all holden document first!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
        }
        
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUnpostCont != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUnpostCont)) {
            String shopId = EpbPosGlobal.epbPoslogic.epbPosSetting.shopId;
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeCheckUnpostItem(this.applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), shopId);

            // A null reply counts as a web service error. Any msgID other than "OK" stops day end
            // and shows the formatted reply.
            if (returnValueManager != null) {
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
            } else {
                EpMsg errorMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_44", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(errorMsg.getMsg());
                return;
            }
        }

        PosConfirmDialog posConfirmDialog = new PosConfirmDialog(6);
        posConfirmDialog.setVisible(true);
        if (posConfirmDialog.success) {
            PosDayEndVerifyFloatDialog dialog = new PosDayEndVerifyFloatDialog();
            dialog.setDayendEmpId(posConfirmDialog.getEmpId());
            dialog.setDayendEmpName(posConfirmDialog.getEmpName());
            dialog.setVisible(true);
            // The frame is disposed only when the float verification is not cancelled. The signOut
            // below runs whenever the confirm dialog succeeded, whether or not the float dialog
            // was cancelled.
            if (!dialog.isCancelled()) {
                this.dispose();
            }
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
                EpbPos3rdApi.signOut(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
            }
        }
    }
    /**
     * Always leaves transType "A" unless it returns early; how it gets there depends on the
     * current type and whether lines exist.
     */
    private void doSales() {
        
        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        // For an "E" document with lines, the user can convert it to an exchange, unless
        // appSettingExchange is "N".
        if (size > 0 && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            if("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingExchange)){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", 
                        EpbPosLogicEx.class.getSimpleName(), "MSG_ID_87", 
                        "Disallow exchange goods(Stock Item) when sales", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return ;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_66", "Do you want to exchange goods?", null);
            int answer = JOptionPane.showConfirmDialog(this, epMsg.getMsg(), "", JOptionPane.YES_NO_OPTION);

            if (answer != JOptionPane.YES_OPTION) {
                return;
            }

            // Payments and the collection date from the previous mode are dropped before the lines
            // are negated.
            EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
            EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate = null;

            EpbPosGlobal.epbPoslogic.epbPosMas.transType = "A";
            // getPosLine(iii) loads line iii into epbPosLine, and the fields below change that
            // current line. listSize is read before the loop.
            for (int iii = 0; iii < listSize; iii++) {
                EpbPosGlobal.epbPoslogic.getPosLine(iii);

                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType = "P";
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty =
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(MINUSONE);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal =
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.multiply(MINUSONE);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc =
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.multiply(MINUSONE);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc =
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc.multiply(MINUSONE);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax =
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.multiply(MINUSONE);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet =
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.multiply(MINUSONE);
                // Line totals are recalculated from the negated fields, and the document total
                // afterwards from all lines.
                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
                EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
            }
            EpbPosGlobal.epbPoslogic.calDocumentMasTotal();

        } else if (size > 0 && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            setScreen();
            return;
        } else if (size > 0 && "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosGlobal.epbPoslogic.epbPosMas.transType = "A";
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            for (int iii = 0; iii < listSize; iii++) {
                EpbPosGlobal.epbPoslogic.getPosLine(iii);

                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character('Y');
            }
            EpbPosLogicEx.refreshPosDoc(true);
        } else {
            // An empty document simply switches to "A".
            EpbPosGlobal.epbPoslogic.epbPosMas.transType = "A";
        }

        setScreen();
    }
}
