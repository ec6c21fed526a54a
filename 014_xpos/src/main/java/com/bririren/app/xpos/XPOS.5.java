package com.bririren.app.xpos;

import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.bririren.app.xpos.util.EpbPosArith;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.EpbPosLineBean;
import com.bririren.app.xpos.util.EpbPosLogicEx;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosTmpItem;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.awt.Color;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

public class XPOS extends JInternalFrame implements EpbApplication, BarCodeScannerListener {
    /**
     * -1 means no cell is selected. setScreen resets both values to it.
     */
    private int _currentSelectedRow = -1;
    private int _currentSelectedColumn = -1;
    private Map<String, List<PosTmpItem>> groupDetailMap = new HashMap<>();
    /**
     * When false, the VIP id is shown masked.
     */
    private boolean canView = true;
    
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private static final Color ALTER_COLOR = EpbCommonSysUtility.getAlterColor();
    private static final Color SAFE_COLOR = EpbCommonSysUtility.getSafeColor();
    /**
     * Used to negate totals for return (E) and refund (J) transactions.
     */
    private static final BigDecimal MINUSONE = new BigDecimal("-1");
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Rebuilds the whole screen from the shared EpbPosGlobal.epbPoslogic state. When isChangeVip
     * is true, the VIP id field and canView keep their earlier values and only the other fields
     * are refreshed.
     */
    private void setScreen(boolean isChangeVip) {
        epbPosLineBeanList.clear();
        noTextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.masNo + "");
        _currentSelectedRow = -1;
        _currentSelectedColumn = -1;
        if (!isChangeVip) {
            // encryptFlg must not be null here. 'Y' hides the VIP id behind a fixed mask.
            if (EpbPosGlobal.epbPoslogic.epbPosVip.encryptFlg.equals(new Character('Y'))) {
                canView = false;
            } else {
                canView = true;
            }

            if (canView == false) {
                vipIdTextField.setText("******");
            } else {
                vipIdTextField.setText(EpbPosGlobal.epbPoslogic.epbPosVip.vipId);
            }
        }

        vipNameTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.vipName);

        // The discount shows only when vipDisc is set and vipID is non-empty. intValue drops the
        // fraction, so 12.5 shows as "12%".
        vipDiscTextField.setText(EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID) ? "" : EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc.intValue() + "%");
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingGenSaCont)) {
            ((EpbTableModel) posLineTable.getModel()).setColumnEditable("CASH_CARRY", true);
        }
        // returns and refunds are shown with negated totals
        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // Negation only affects display. For example, a stored beforeDisc of -120.00 shows as
            // 120.00.
            grossTotalTextField.setText(EpbSharedObjects.getAmountFormat()
                    .format(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc.multiply(MINUSONE)) + "");
            discountTextField.setText(EpbSharedObjects.getAmountFormat()
                    .format(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc.multiply(MINUSONE))+"");
            totalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.multiply(MINUSONE)) + "");
            taxTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.totalTax.multiply(MINUSONE)) + "");
            pointsTextField.setText(EpbSharedObjects.getLineNumberFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts.multiply(MINUSONE)) + "");
            receivableTextField.setText("Nett: $ " + EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.receivable.multiply(MINUSONE))+ "");

        } else {
            grossTotalTextField.setText(EpbSharedObjects.getAmountFormat()
                    .format(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc) + "");
            discountTextField.setText(EpbSharedObjects.getAmountFormat()
                    .format(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc)+"");
            totalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal) + "");
            taxTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.totalTax) + "");
            pointsTextField.setText(EpbSharedObjects.getLineNumberFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts) + "");
            receivableTextField.setText("Nett: $ " + EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.receivable)+ "");
        }
        
        // This tests the field text, not the VIP record. A masked id ("******") is non-empty, so a
        // masked VIP still gets cumulative points. With isChangeVip the text is whatever an
        // earlier call left there.
        if (vipIdTextField.getText() == null || "".equals(vipIdTextField.getText())) {
            totalPointsTextField.setText(EpbSharedObjects.getLineNumberFormat().format(BigDecimal.ZERO) + "");
        } else {
            // A null cumPts shows zero formatted to 2 decimals through EpbPosArith, not through
            // the line number format.
            totalPointsTextField.setText(EpbPosGlobal.epbPoslogic.epbPosVip.cumPts == null ? EpbPosArith.setNumFormat(BigDecimal.ZERO, 2) + "" : EpbSharedObjects.getLineNumberFormat().format(EpbPosGlobal.epbPoslogic.epbPosVip.cumPts) + "");
        }
        // getPosLine(i) is called before each addLineToScreen, which copies from
        // epbPosLine.structEpbPosLine. That keeps bean i in step with line i.
        epbPosLineBeanList.clear();
        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            addLineToScreen();
        }
        // Runs after the bean list is refilled, so the table is set up from the current lines.
        setupTransactionTable();
        // The setting is trimmed and compared case-insensitively. "Y" scrolls to the first row,
        // anything else to the last. An empty table is never scrolled.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine != null && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine.trim().toUpperCase())) {
            if (((EpbTableModel) posLineTable.getModel()).getRowCount() > 0) {
                EpbCommonSysUtility.tableScrollToSelectedField(posLineTable, 0, 0);
            }
        } else {
            if (((EpbTableModel) posLineTable.getModel()).getRowCount() > 0) {
                EpbCommonSysUtility.tableScrollToSelectedField(posLineTable, posLineTable.getRowCount() - 1, 0);
            }
        }
        
        pluIdTextField.requestFocus();

        // Each message id is looked up together with its English text.
        EpMsg epMsgSales = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_106", "Sales", null);
        EpMsg epMsgDeposit = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_107", "Deposit", null);
        EpMsg epMsgCollect = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_108", "Collect", null);
        EpMsg epMsgReturn = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_110", "Return", null);
        EpMsg epMsgRefund = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), XPOS.class.getSimpleName(), "MSG_ID_111", "Refund", null);

        // J maps to Refund, E to Return, G to Deposit and H to Collect. Any other type, null
        // included, shows Sales.
        transTypeInfoLabel.setText("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? epMsgRefund.getMsg() : "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? epMsgReturn.getMsg() : "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? epMsgDeposit.getMsg() : "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? epMsgCollect.getMsg() : epMsgSales.getMsg());

        // Returns and refunds use the alter colour and deposits use orange. Collect and sales fall
        // through to the safe colour with a black label.
        if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            pluIdTextField.setBackground(ALTER_COLOR);
            transTypeInfoLabel.setForeground(ALTER_COLOR);
        } else if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
            pluIdTextField.setBackground(Color.ORANGE);
            transTypeInfoLabel.setForeground(Color.ORANGE);
        }else {
            pluIdTextField.setBackground(SAFE_COLOR);
            transTypeInfoLabel.setForeground(Color.BLACK);
        }
        // The sales view goes to the customer display only when at least one line exists.
        if(EpbPosGlobal.epbPoslogic.epbPosLineList.size()>0){
             EpbPosGlobal.epbPoslogic.custDispSales();
        }
        if(EpbPosLogicEx.enableCustomerDisp()){
              // show the welcome text on the customer display after a delay if no lines were entered
              new Thread(new Runnable() {
                public void run() {
                    try{
                        // Waits 50000 ms (50 seconds) and only then checks the line list, so lines
                        // entered during the wait suppress the welcome text. An interrupt ends the
                        // thread silently. Each call to setScreen starts its own thread.
                        Thread.sleep(50000L);
                        if(EpbPosGlobal.epbPoslogic.epbPosLineList.isEmpty()){                       
                            EpbPosGlobal.epbPoslogic.custDispWelcome();
                        }
                    }catch(InterruptedException ex){
                    }
                }
            }).start();

         }


    }


    /**
     * Replaces the whole quick-pick map with the groups for the current orgId and locId.
     */
    private void initialQuickPick() {
        groupDetailMap = EpbPosCommonUtility.getGroupDetailMap(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
    }

    private List<EpbPosLineBean> epbPosLineBeanList;
    public JTextField discountTextField;
    public JTextField grossTotalTextField;
    public JTextField noTextField;
    public JTextField pluIdTextField;
    public JTextField pointsTextField;
    public JTable posLineTable;
    public JTextField receivableTextField;
    public JTextField taxTextField;
    public JTextField totalPointsTextField;
    public JTextField totalTextField;
    public JLabel transTypeInfoLabel;
    public JTextField vipDiscTextField;
    public JTextField vipIdTextField;
    public JTextField vipNameTextField;
      
    /**
     * Copies the fields of the current epbPosLine into a new bean and appends it to
     * epbPosLineBeanList.
     */
    private void addLineToScreen() {
        try {          
            EpbPosLineBean posLineBean = new EpbPosLineBean();
            posLineBean.setCashCarry(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg);
            posLineBean.setTakeaway(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg);
            // Numbers rows one past the model's current count. For example, a model holding 3 rows
            // gives 4.
            posLineBean.setRowNo(posLineTable.getModel().getRowCount()+1);
            posLineBean.setPluId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId);
            posLineBean.setName(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name);
            posLineBean.setStkQty(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
            posLineBean.setUomId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId);
            posLineBean.setListPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice);
            posLineBean.setDiscChr(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr);
            posLineBean.setDiscNum(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum);
            posLineBean.setNetPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
            posLineBean.setLineTotal(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal);
            posLineBean.setLineTotalAftDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
            posLineBean.setEmpId1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId1);
            posLineBean.setEmpId2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId2);
            posLineBean.setStkId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
            posLineBean.setMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId);
            posLineBean.setSubMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId);
            posLineBean.setSubMcRemark(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark);
            posLineBean.setRef1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1);
            posLineBean.setRef2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2);
            posLineBean.setRef3(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref3);
            posLineBean.setRef4(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4);
            posLineBean.setSrnId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId);
            posLineBean.setDiscType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType);
            posLineBean.setStkattr1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1);
            posLineBean.setStkattr1Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1Id);
            posLineBean.setStkattr2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2);
            posLineBean.setStkattr2Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2Id);
            posLineBean.setStkattr3(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3);
            posLineBean.setStkattr3Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3Id);
            posLineBean.setStkattr4(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4);
            posLineBean.setStkattr4Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4Id);
            posLineBean.setStkattr5(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);
            posLineBean.setStkattr5Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5Id);
            posLineBean.setLineTotalTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
            // appSettingRedeemCal must be non-null. In mode "B", lines of type "X" take
            // sysSettingDefDiscNum as their VIP discount. Every other line, and every line in
            // other modes, keeps its own vipDisc.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal.equals("B")) {
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")) {
                    posLineBean.setVipDisc(EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum);
                } else {
                    posLineBean.setVipDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc);

                }
            } else {
                 posLineBean.setVipDisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc);

            }
            posLineBean.setVipPointCoef(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef);
            posLineBean.setModel(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.model);
            posLineBean.setHeaddiscMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId);
            posLineBean.setHeadFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg);
            posLineBean.setVipDiscFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg);
            posLineBean.setMinPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice);
            posLineBean.setCamPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice);
            posLineBean.setDiscId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discId);
            posLineBean.setDiscName(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discName);
            posLineBean.setPbcamCode(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode);
            posLineBean.setPbcamLocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId);
            posLineBean.setPbcamDocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId);
            posLineBean.setPbcamRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey);
            epbPosLineBeanList.add(posLineBean);
           

        } catch (Throwable t) {
            // A failed copy logs and shows the error without adding the bean. The caller's loop
            // carries on, so that line is absent from the screen.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }
  
   
}
