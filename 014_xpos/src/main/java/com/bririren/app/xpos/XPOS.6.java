package com.bririren.app.xpos;
import com.bririren.app.xpos.ui.PosBusinessControlEmpPwdDialog;
import com.bririren.app.xpos.ui.PosChangeDiscDialog;
import com.bririren.app.xpos.ui.PosChangePriceDialog;
import com.bririren.app.xpos.ui.PosChangeQtyDialog;
import com.bririren.app.xpos.ui.PosDiscMasDialog;
import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.EpbPosCheckUtility;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosLineBean;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.awt.Dimension;
import java.math.BigDecimal;
import java.util.List;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Internal frame of the POS screen. The methods here edit the quantity, price or discount of one
 * selected sales line, working on the shared state in EpbPosGlobal.epbPoslogic.
 */
public class XPOS extends JInternalFrame implements EpbApplication, BarCodeScannerListener{

    /**
     * Row indexes from posLineTable are bounds-checked against this list, not against
     * epbPosLineList.
     */
    private List<EpbPosLineBean> epbPosLineBeanList;
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    public JTextField pluIdTextField;
    public JTable posLineTable;

    /**
     * Changes the quantity of the single selected line. Every guard returns quietly except the POS
     * return block, which shows MSG_ID_64 first. With zero or several rows selected, nothing
     * happens.
     */
    private void doChangeQty() {
        if (!EpbPosLogicEx.checkTransType()){
            return;
        }
        // Only transaction types A, G and E can be edited here. Any other type returns without a
        // message.
        if (!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || 
                    "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                    "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))){
            return;
        }
        // This blocks edits on a return (type E) when appSettingRetdelete is N and
        // appSettingRetCont is Y. The same check is repeated in all three edit methods.
        if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetdelete) && 
                "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) &&
                "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    XPOS.class.getSimpleName(), "MSG_ID_64",
                    "Disallow modify transaction in POS return.", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
        if (EpbPosLogicEx.disallowOperationReturnPrepaidCard()){
            return;
        }
        String touchScreenSetId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        if (posLineTable.getSelectedRowCount() == 1){
            // The line count is taken before the edit. The method scrolls back to modelIndex only
            // if the count is unchanged, because an edit that adds or removes lines can move that
            // index to a different line.
            int oriSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            int viewIndex = posLineTable.getSelectedRow();
            if (viewIndex < 0){
                return;
            }
            // The table may be sorted or filtered, so the view row is turned into a model row
            // before it is used as a line index.
            int modelIndex = posLineTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbPosLineBeanList.size()){
                return;
            }
            
            // The same check is called with A here, B in doChangePrice and C in doChangeDisc.
            if (EpbPosCheckUtility.checkModifyPosline("A", modelIndex) == false){
                return;
            }
            // This loads the selected line into epbPosLine, so the structEpbPosLine reads below
            // refer to that line.
            EpbPosGlobal.epbPoslogic.getPosLine(modelIndex);
            String uomId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId;
            // The stock id stays empty unless the line type is S.
            String stkId = "";
            if ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
            }
            
            PosChangeQtyDialog dialog = new PosChangeQtyDialog("A", stkId);
            // Apply-all is disabled, so the dialog edits only the selected line.
            dialog.applyAllCheckBox.setEnabled(false);
            // Explicit size and centring apply only when appSettingTouchscreen is N. For example,
            // a 1920x1080 screen puts the 390x200 dialog at (765, 440).
            if ("N".equals(touchScreenSetId)){
                final Dimension dim = this.getToolkit().getScreenSize();
                final int h = 200, w = 390;
                dialog.setPreferredSize(new Dimension(w, h));
                dialog.setLocation((dim.width - w) / 2,(dim.height - h) / 2);
                dialog.pack(); 
            }
            dialog.setVisible(true);
            if (dialog.success){
                // The dialog's quantity is converted using the uomId read before the dialog
                // opened.
                BigDecimal pickQty = EpbPosCommonUtility.getQuickPickSalesQty(dialog.qty, uomId);
                EpbPosGlobal.epbPoslogic.changeQty(dialog.applyAll, pickQty, modelIndex);
                setScreen();
            }
            if (oriSize == EpbPosGlobal.epbPoslogic.epbPosLineList.size()){
                EpbCommonSysUtility.tableScrollToSelectedField(posLineTable, modelIndex, 0);
            }
        }
    }

    /**
     * Changes the price of the selected line. When lineTotalFlg is true, the dialog opens on line
     * total instead of the configured default.
     */
    private void doChangePrice(boolean lineTotalFlg) {
        if (!EpbPosLogicEx.checkTransType()){
            return;
        }
        if (EpbPosCommonUtility.checkPickItemVoucherCollectionExists()) {
            return;
        }
        if (!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || 
                    "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                    "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))){
            return;
        }
        if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetdelete) && 
                "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) &&
                "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    XPOS.class.getSimpleName(), "MSG_ID_64",
                    "Disallow modify transaction in POS return.", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
        if (EpbPosLogicEx.disallowOperationReturnPrepaidCard()){
            return;
        }
        String touchScreenSetId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        if (posLineTable.getSelectedRowCount() == 1){
            int oriSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            int viewIndex = posLineTable.getSelectedRow();
            if (viewIndex < 0){
                return;
            }
            int modelIndex = posLineTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbPosLineBeanList.size()){
                return;
            }
            
            if (EpbPosCheckUtility.checkModifyPosline("B", modelIndex) == false){
                return;
            }
            
            // The reason code is cleared first, so a value left from an earlier edit is not passed
            // to changePrice.
            EpbPosGlobal.epbPoslogic.posDiscId = "";
            EpbPosGlobal.epbPoslogic.posDiscName = "";
            PosDiscMasDialog discDialog;
            
            // A discount reason is asked for when appSettingChgDiscId is Y, or when
            // appSettingModifyCamItem is Y and the line has a non-empty mcId and a type other than
            // C or X. Cancelling this prompt drops the whole price change.
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgDiscId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgDiscId.equals("Y"))
                    || (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingModifyCamItem.equals("Y")
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")
                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C") && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X"))) {
                discDialog = new PosDiscMasDialog("A");
                discDialog.setVisible(true);
                if (!discDialog.success) {
                    return;
                }
                EpbPosGlobal.epbPoslogic.posDiscId = discDialog.discId;
                EpbPosGlobal.epbPoslogic.posDiscName = discDialog.discName;
                
            }
            
            
            PosChangePriceDialog dialog = new PosChangePriceDialog();
            dialog.defDiscId = EpbPosGlobal.epbPoslogic.posDiscId;

            // defDiscId is assigned before this call.
            dialog.defDiscType();
            
            // if ltype = c, check lineref4 value for vip free  to apply allow discount check
            
            if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && 
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C") &&
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4.equals("")){
                // The net price on this return line is capped at its list price.
                dialog.maxNetPriceControl = true;
                dialog.maxNetPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice;
            }
            
            else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher) 
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemVoucherCont)
                    && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo.length() != 0){                
                dialog.maxNetPriceControl = true;
                // An e-voucher line's cap is its list price with the sign flipped. For example, a
                // listPrice of -20.00 gives a maxNetPrice of 20.00.
                dialog.maxNetPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.multiply(new BigDecimal("-1"));
            }
                    
            dialog.pluIdTextField.setText(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId);
            dialog.nameTextField.setText(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name);
            if (lineTotalFlg){
                dialog.lineTotalRadioButton.setSelected(true);
            }else{
                // The appSettingDefPrice default applies only when no discount reason was chosen.
                // B selects line total; A or any other value selects net price.
                if (EpbPosGlobal.epbPoslogic.posDiscId == null || EpbPosGlobal.epbPoslogic.posDiscId.trim().length() == 0){
                    if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPrice)){
                        dialog.netPriceRadioButton.setSelected(true);
                    }else if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPrice)){
                        dialog.lineTotalRadioButton.setSelected(true);
                    }else{
                        dialog.netPriceRadioButton.setSelected(true);
                    }
                }
            }
            dialog.index = modelIndex;
            
            // FOR Application Setting "modify control on Change Price for Redeem EVoucher"
            
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont == null || !EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont.equals("Y")
            || !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C")) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher) 
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemVoucherCont)
                    && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo.length() != 0) {
                
                // For an X line the bracketed clause above is always true, so every e-voucher line
                // that meets the remaining conditions is locked to net price.
                dialog.netPriceRadioButton.setSelected(true);
                dialog.netPriceRadioButton.setEnabled(false);
                dialog.lineTotalRadioButton.setEnabled(false);  
            }
            
            if ("N".equals(touchScreenSetId)){
                final Dimension dim = this.getToolkit().getScreenSize();
                // The price dialog is 400x250, centred the same way as the quantity dialog.
                final int h = 250, w = 400;
                dialog.setPreferredSize(new Dimension(w, h));
                dialog.setLocation((dim.width - w) / 2,
                        (dim.height - h) / 2);
                dialog.pack(); 
            }
            
            
            dialog.setVisible(true);
            if (dialog.success){
                
                 // Price type M is refused when checkApplyMinPrice fails. The message is MSG_ID_62
                 // and no change is made.
                 if ("M".equals(dialog.type) && !EpbPosLogicEx.checkApplyMinPrice()) {
                    final EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            applicationHomeVariable.getHomeCharset(),
                            applicationHomeVariable.getHomeAppCode(),
                            XPOS.class.getSimpleName(), "MSG_ID_62", "it is not allowed to apply min price, please check VIP class", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
                 
               String approveChargeDiscEmpId = "";
               // Approval is needed when appSettingChgPriceCont is Y and the line type is neither
               // C nor X. Type M skips approval unless appSettingMinPriceCont is Y. Cancelling
               // discards the amount already entered.
               if (("M".equals(dialog.type) == false || "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMinPriceCont)) 
                        && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont.equals("Y") 
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C") == false && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") == false) {
                 
                    PosBusinessControlEmpPwdDialog chgPriceDialog = new PosBusinessControlEmpPwdDialog();
                    chgPriceDialog.setTitle("Business Control on change price or change discount");
                    chgPriceDialog.setVisible(true);
                    if (!chgPriceDialog.success) {
                        return;
                    }
                    approveChargeDiscEmpId = chgPriceDialog.getEmpId();
                }
                 
                   // EVoucher line
                   if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher) 
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemVoucherCont)
                    && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo.length() != 0) {
                       
                        
                        // E-voucher lines take this path, which passes no approver and no reason
                        // code.
                        EpbPosGlobal.epbPoslogic.changeEvoucherPrice(dialog.amount, modelIndex);
                    }// Std Posline
                    else {
                        // The first argument is always false, so only the selected line changes.
                        EpbPosGlobal.epbPoslogic.changePrice(false, dialog.type, dialog.amount, modelIndex, approveChargeDiscEmpId, EpbPosGlobal.epbPoslogic.posDiscId);
                    }
                setScreen();
            }
            if (oriSize == EpbPosGlobal.epbPoslogic.epbPosLineList.size()){
                EpbCommonSysUtility.tableScrollToSelectedField(posLineTable, modelIndex, 0);
            }
        }
    }
    
    /**
     * Changes the discount of the selected line. Unlike doChangePrice, approval is asked before
     * the discount dialog opens.
     */
    private void doChangeDisc() {
        if (!EpbPosLogicEx.checkTransType()){
            return;
        }
        if (EpbPosCommonUtility.checkPickItemVoucherCollectionExists()) {
            return;
        }
        if (!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || 
                    "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                    "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))){
            return;
        }
        if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetdelete) && 
                "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) &&
                "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetCont)) {
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    XPOS.class.getSimpleName(), "MSG_ID_64",
                    "Disallow modify transaction in POS return.", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
        if (EpbPosLogicEx.disallowOperationReturnPrepaidCard()){
            return;
        }
        String touchScreenSetting = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTouchscreen;
        String numKeyContSetting = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNumKeyCont;
        if (posLineTable.getSelectedRowCount() == 1){
            int oriSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            int viewIndex = posLineTable.getSelectedRow();
            if (viewIndex < 0){
                return;
            }
            int modelIndex = posLineTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbPosLineBeanList.size()){
                return;
            }
            
            if (EpbPosCheckUtility.checkModifyPosline("C", modelIndex) == false){
                return;
            }
            
            // Here only C lines skip approval; X lines still require it.
            String approveChargeDiscEmpId = "";
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont.equals("Y") &&
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C") == false) {
                PosBusinessControlEmpPwdDialog dialog = new PosBusinessControlEmpPwdDialog();
                dialog.setTitle("Business Control on change price or change discount");
                dialog.setVisible(true);
                if (!dialog.success) {
                    return;
                }
                approveChargeDiscEmpId = dialog.getEmpId();
            }
            
            EpbPosGlobal.epbPoslogic.posDiscId = "";
            EpbPosGlobal.epbPoslogic.posDiscName = "";
            // This reason prompt uses mode D and excludes only C lines, not X lines.
            if ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgDiscId != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgDiscId.equals("Y")) 
                    || (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingModifyCamItem.equals("Y")
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")
                    && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("C"))) {
                PosDiscMasDialog dialog = new PosDiscMasDialog("D");
                dialog.setVisible(true);
                if (!dialog.success) {
                    return;
                }
                EpbPosGlobal.epbPoslogic.posDiscId = dialog.discId;
                EpbPosGlobal.epbPoslogic.posDiscName = dialog.discName;
            }
            
            
            PosChangeDiscDialog dialog = new PosChangeDiscDialog();
            dialog.defDiscId = EpbPosGlobal.epbPoslogic.posDiscId;
            dialog.defDiscType();
            
            // When change-price control is on, a C line's discount cannot be applied to all lines.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingChgPriceCont) && "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)){ 
                dialog.applyAllCheckBox.setSelected(false);
                dialog.applyAllCheckBox.setEnabled(false);
            }
                
            if ("N".equals(touchScreenSetting)){
                final Dimension dim = this.getToolkit().getScreenSize();
                // The height grows by 52 when appSettingNumKeyCont is Y. For example, 220 + 52
                // gives 272, with a width of 454.
                final int h = 220 + ("Y".equals(numKeyContSetting) ? 52 : 0), w = 454;
                dialog.setPreferredSize(new Dimension(w, h));
                dialog.setLocation((dim.width - w) / 2,
                        (dim.height - h) / 2);
                dialog.pack(); 
            }
            dialog.setVisible(true);
            if (dialog.success){
                EpbPosGlobal.epbPoslogic.changeDisc(dialog.applyAll, dialog.type, dialog.discNum, dialog.discChr, modelIndex, approveChargeDiscEmpId, EpbPosGlobal.epbPoslogic.posDiscId);
                setScreen();
            }
            if (oriSize == EpbPosGlobal.epbPoslogic.epbPosLineList.size()){
                EpbCommonSysUtility.tableScrollToSelectedField(posLineTable, modelIndex, 0);
            }
        }
    }
}
