package com.bririren.app.xpos;
import com.bririren.app.xpos.ui.PosBusinessControlEmpPwdDialog;
import com.bririren.app.xpos.ui.PosCollectDateDialog;
import com.bririren.app.xpos.ui.PosDepositDialog;
import com.bririren.app.xpos.ui.PosReturnDialog;
import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class XPOS extends JInternalFrame implements EpbApplication , BarCodeScannerListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Thread timerThread;

    public JTextField pluIdTextField;
    public JTextField vipIdTextField;
    
    private void doReturn() {
        // A return can be started only from an empty sale.
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg em = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);

            EpbSimpleMessenger.showSimpleMessage(em.getMsg(), em.getMsgTitle());
            setScreen();
            return;
        }
        // Approval is asked for only when the master is not yet in return mode E, so one approval
        // covers the return and its employee id stays on the master.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnCont)  && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();            
            dialog.setTitle("Business Control on Return");
            dialog.setVisible(true);
            if (!dialog.success){
                setScreen();                
                return;
            }else{
                // store the approving employee in the master
                EpbPosGlobal.epbPoslogic.epbPosMas.approveEmpId = dialog.getEmpId();
            }            
        }
        
        // With appSettingRetCont "N", the first call only switches the master into return mode E
        // and exits without opening the return dialog or refreshing the screen; a later call, with
        // transType already E, reaches the dialog.
        if(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont!=null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont.equals("N")  && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
            EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate=null;
            EpbPosGlobal.epbPoslogic.epbPosMas.transType = "E";
            return;
        }
        // Return mode is set before the dialog opens and is kept even if the dialog is cancelled,
        // unlike collection and refund, which restore the saved type.
        EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate=null;
        EpbPosGlobal.epbPoslogic.epbPosMas.transType = "E";
        PosReturnDialog dialog=new PosReturnDialog();
        dialog.setVisible(true);
        if (dialog.success){
            // The payment history is emptied before being refilled from the chosen document's
            // payments, so entries from an earlier document do not remain.
            EpbPosGlobal.epbPoslogic.hisPospayList.clear();
            EpbPosCommonUtility.getHisPospayList(dialog.pospayList);
            EpbPosLogicEx.getReturnDocument(
                    dialog.columnToValueMappingOfPosmas,
                    dialog.posLineList,
                    dialog.pospayList,
                    dialog.needPayDetial,
                    dialog.isCollection
                    );
            // The dialog's collections are emptied once the document has been built from them;
            // totals are then recomputed for the loaded lines.
            dialog.columnToValueMappingOfPosmas.clear();
            dialog.posLineList.clear();
            dialog.pospayList.clear();
            EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
        }
        setScreen();

    }

    private void doDeposit() {
        

        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        PosCollectDateDialog dateDialog;
        // A deposit starts either from an empty sale or from a type A sale; any other sale with
        // lines must be finished first.
        if ((0 == size) || "A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // Converting a type A sale with lines needs a VIP, then a collection date, and only
            // then does the type become G.
            if (size > 0 && "A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                int listsize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0) {
                    //no vip selected or no vip available.
                    String selectedPlu = EpbPosCommonUtility.getSelectVip(applicationHomeVariable, "");
                    // Closing the VIP picker without a choice aborts the deposit with a message
                    // and no screen refresh.
                    if (selectedPlu == null || "".equals(selectedPlu)) {
                        EpMsg em = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_74", "Please select VIP", null);
                        EpbSimpleMessenger.showSimpleMessage(em.getMsg(), em.getMsgTitle());
                        return;
                    }

                    vipIdTextField.setText(selectedPlu);
                    bringUpVipId(true);
                }

                dateDialog = new PosCollectDateDialog("");
                dateDialog.pack();
                dateDialog.setLocationRelativeTo(null);
                dateDialog.setVisible(true);
                // Cancelling the date dialog returns before transType or collectionDate change,
                // although a VIP chosen above has already been brought up.
                if (dateDialog.success == false) {
                    return;
                }
                Date collectionDate = dateDialog.getCollectionDate();
                EpbPosGlobal.epbPoslogic.epbPosMas.transType = "G";
                EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate = collectionDate;
                // Each line is first selected with getPosLine(i) and then written through
                // epbPosLine, so every existing line of a G sale ends with cashCarryFlg 'N'.
                for (int i = 0; i < listsize; i++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = new Character('N');
                }
                EpbPosLogicEx.refreshPosDoc(true);

            } else {
                if (size > 0) {
                    if (("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingExchange)) {
                        EpMsg msg = null;
                        msg = EpbCommonQueryUtility.getMessage(
                                EpbSharedObjects.getCharset(),
                                "XPOS",
                                EpbPosLogicEx.class.getSimpleName(),
                                "MSG_ID_87",
                                "Disallow exchange goods(Stock Item) when sales",
                                null);
                        EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                        return;
                    }
                }
                // With no lines in the sale, a deposit likewise needs a VIP before the collection
                // date is asked for.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.length() == 0) {
                    //no vip selected or no vip available.

                    String selectedPlu = EpbPosCommonUtility.getSelectVip(applicationHomeVariable, "");
                    if (selectedPlu == null || "".equals(selectedPlu)) {
                        EpMsg em = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_74", "Please select VIP", null);
                        EpbSimpleMessenger.showSimpleMessage(em.getMsg(), em.getMsgTitle());
                        return;
                    }

                    vipIdTextField.setText(selectedPlu);
                    bringUpVipId(true);
                }

                dateDialog = new PosCollectDateDialog("");
                dateDialog.pack();
                dateDialog.setLocationRelativeTo(null);
                dateDialog.setVisible(true);
                if (dateDialog.success == false) {
                    return;
                }
                Date collectionDate = dateDialog.getCollectionDate();
                EpbPosGlobal.epbPoslogic.epbPosMas.transType = "G";
                EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate = collectionDate;

            }
        } else {
            EpMsg em = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(em.getMsg(), em.getMsgTitle());
            setScreen();
            return;

        }
        setScreen();
    }

    private void doCollection() {
        // A collection likewise requires an empty sale.
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg em = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(em.getMsg(), em.getMsgTitle());
            setScreen();
            return;
        }
        // The previous type is kept so that a cancelled collection leaves the master as it was.
        String oriTransType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        EpbPosGlobal.epbPoslogic.epbPosMas.transType = "H";
        PosDepositDialog dialog=new PosDepositDialog(1);
        // The collection dialog opens with the VIP currently shown on the main screen.
        dialog.vipIdTextField.setText(vipIdTextField.getText());
        dialog.setTitle("Collection");
        dialog.setVisible(true);
        if (dialog.success){
            EpbPosGlobal.epbPoslogic.hisPospayList.clear();
            EpbPosCommonUtility.getHisPospayList(dialog.pospayList);
            EpbPosLogicEx.getDepositDocument(
                    dialog.columnToValueMappingOfPosdepositmas, 
                    dialog.posdepositlineList, 
                    dialog.pospayList);
            dialog.columnToValueMappingOfPosdepositmas.clear();
            dialog.posdepositlineList.clear();
            dialog.pospayList.clear();
            EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
        }else{
            EpbPosGlobal.epbPoslogic.epbPosMas.transType = oriTransType;
        }
        
        setScreen();
    }

    private void doRefund() {
        if (EpbPosGlobal.epbPoslogic.epbPosLineList.size() > 0) {
            EpMsg em = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_7", "Please finish current transcation!", null);
            EpbSimpleMessenger.showSimpleMessage(em.getMsg(), em.getMsgTitle());
            setScreen();
            return;
        }
        // Refund uses the same return-control setting as doReturn, but skips the approval when the
        // master is already in refund mode J.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnCont) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
            dialog.setTitle("Business Control on Return");
            dialog.setVisible(true);
            if (!dialog.success) {
                setScreen();
                return;
            } else {
                // store the approving employee in the master
                EpbPosGlobal.epbPoslogic.epbPosMas.approveEmpId = dialog.getEmpId();
            }
        }
        String oriTransType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
        
        EpbPosGlobal.epbPoslogic.epbPosMas.transType = "J";
        PosDepositDialog dialog=new PosDepositDialog(2);
        dialog.setTitle("Refund");
        dialog.setVisible(true);
        if (dialog.success){
            EpbPosLogicEx.getDepositDocument(
                    dialog.columnToValueMappingOfPosdepositmas, 
                    dialog.posdepositlineList, 
                    dialog.pospayList);                 
            dialog.columnToValueMappingOfPosdepositmas.clear();
            dialog.posdepositlineList.clear();
            dialog.pospayList.clear();
            EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
        }else{
            // A cancelled refund also drops any collection date before the previous type is
            // restored.
            EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate = null;
            EpbPosGlobal.epbPoslogic.epbPosMas.transType = oriTransType;
        }
        setScreen();
    }


    /**
     * Opens the PLU list with the typed text as both filter and the key to reselect; PLULOV set to
     * Y switches to the organisation-level list. Returns the first selection, or null when the
     * list is closed or nothing is chosen.
     */
    private String getSelectPlu() {
        ApplicationHome home = new ApplicationHome("XPOS",EpbSharedObjects.getCharset(),applicationHomeVariable.getHomeLocId(),applicationHomeVariable.getHomeOrgId(),applicationHomeVariable.getHomeUserId());
        String isPlulovOrg=BusinessUtility.getAppSetting(home, "PLULOV");
        String initialFilterString = pluIdTextField.getText().trim();
        List<String> tmpLs = new ArrayList<String>();
        if (initialFilterString != null || initialFilterString.length() != 0) {
            tmpLs.add(initialFilterString);
        }
        Object[] recoveringSelectionKeys = tmpLs.toArray();
        Object[] selections = LOVViewBuilder.showLOVDialog("PLU", 
                "Y".equals(isPlulovOrg)?LOVBeanMarks.POSPLUMASSALEORG():LOVBeanMarks.POSPLUMASSALE(),
                new ValueContext[]{home}, false, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return null;
        }
        return (selections.length > 0) ? selections[0].toString() : null;
    }


    /**
     * Marks a PLU entry as accepted (flag true) or rejected. Accepted entries turn green except in
     * modes E and G, rejected ones always turn red. Sounds play only when ALARMPLU is set to
     * something other than N, and only for sound paths longer than one character after trimming.
     */
    private void alert(boolean flag, boolean ignoreClear) {
        try {

            String isAlertRightWrong = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ALARMPLU");
            if (flag) {
                if (!("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))  && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                pluIdTextField.setBackground(Color.GREEN);
                }
                if (isAlertRightWrong == null || "N".equals(isAlertRightWrong)) {
                } else {
                    // ignoreClear suppresses the success sound but not the green background set
                    // above.
                    if(ignoreClear){
                        return ;
                    }
                    String sound = EpbCommonQueryUtility.getSetting("NORSOUND");
                    if (sound != null && sound.trim().length() > 1) {
                        EpbApplicationUtility.playSound(sound);
                    }

                }
            } else {
                pluIdTextField.setBackground(Color.RED);
                if (isAlertRightWrong == null || "N".equals(isAlertRightWrong)) {
                } else {
                    String sound = EpbCommonQueryUtility.getSetting("ERRSOUND");
                    if (sound != null && sound.trim().length() > 1) {
                        EpbApplicationUtility.playSound(sound);
                    }
                }

            }
        } catch (Throwable throwable) {
            // Failures here are logged and shown to the user, never thrown back to the caller.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doExit() {
        try {
            timerThread.interrupt();
            int lineSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            if (lineSize > 0) {
                // Exit asks for confirmation only while lines remain; any answer other than Yes
                // keeps the frame open.
                EpMsg em = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_49", "There are un-completed transactions, Exit?", null);
                int result = EpbSimpleMessenger.showSimpleConfirmation(this, em.getMsg(), em.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                if (JOptionPane.YES_OPTION != result) {
                    return;
                }
            }
            this.dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private String getTransactionNoDataSql() {
        // The condition 1 = 2 matches no row, so this statement returns an empty result that
        // carries only the column names and order the line table expects.
        String template = "SELECT CASH_CARRY_FLG AS CASH_CARRY, LINE_NO AS ID , PLU_ID AS PLU,NAME AS DESCRIPTION, STK_QTY, UOM_ID, LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE, LINE_TOTAL AS TOTAL, LINE_TOTAL_AFTDISC, EMP_ID1 AS SALESMAN1, EMP_ID2 AS SALESMAN2, STK_ID AS STOCK_ID, SUB_MC_ID, SUB_MC_REMARK, REF1, REF2, REF3, REF4, SRN_ID, DISC_TYPE, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, LINE_TAX, MC_ID, STKATTR1 AS STKATTR1_NAME, STKATTR2 AS STKATTR2_NAME, STKATTR3 AS STKATTR3_NAME, STKATTR4 AS STKATTR4_NAME, STKATTR5 AS STKATTR5_NAME, STKATTR1_ID, STKATTR2_ID, STKATTR3_ID, STKATTR4_ID, STKATTR5_ID, VIP_DISC, 0.0 AS VIP_POINT_COEF, MODEL, HEADDISC_MC_ID, HEAD_FLG, VIP_DISC_FLG, MIN_PRICE,DISC_ID, DISC_NAME, PBCAM_CODE, PBCAM_CODE AS PBCAM_DESC, PBCAM_LOC_ID, PBCAM_DOC_ID, PBCAM_REC_KEY, 0.0 AS CAM_PRICE, TAKEAWAY_FLG AS TAKEAWAY, STK_ID AS BRAND_ID, STK_ID AS BRAND_NAME, STK_ID AS CAT1_ID, STK_ID AS CAT1_NAME, STK_ID AS CAT2_ID, STK_ID AS CAT2_NAME, STK_ID AS CAT3_ID, STK_ID AS CAT3_NAME, STK_ID AS CAT4_ID, STK_ID AS CAT4_NAME, STK_ID AS CAT5_ID, STK_ID AS CAT5_NAME, STK_ID AS CAT6_ID, STK_ID AS CAT6_NAME, STK_ID AS CAT7_ID, STK_ID AS CAT7_NAME, STK_ID AS CAT8_ID, STK_ID AS CAT8_NAME FROM POSLINE WHERE 1 = 2";
        return template;
    }
}
