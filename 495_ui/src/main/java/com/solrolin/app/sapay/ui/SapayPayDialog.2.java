package com.solrolin.app.sapay.ui;

import com.bririren.epbsgneapub.beans.Skuline;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Saline;
import com.bririren.pst.entity.SamasPayment;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.sapay.internal.EpbPosGloabl;
import com.solrolin.app.sapay.internal.EpbPosLogic;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Payment dialog. structPayMethod holds the current pay method's settings; selectChanged and
 * getDefaultPayMethod both overwrite it in place.
 */
public class SapayPayDialog extends JDialog implements EpbApplication {

  private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
  private StrucPayMethod structPayMethod = new StrucPayMethod();
  private final BigDecimal mustPay;
  private String ref1 = "";
  private Set<String> couponList = new HashSet<>();//电子消费券
  private boolean sgneapayOK = false;
  private final Map<String, JToggleButton> pmIdToToggleButtonMapping = new HashMap<>();
  private final Map<JToggleButton, String> toggleButtonToPmIdMapping = new HashMap<>();
  public JTextField amountTextField;
  public JFormattedTextField refFormattedTextField;

  /**
   * Highlights the chosen pay method's button, loads the method into structPayMethod, pre-fills
   * the amount and sets up the reference field. The finally block moves focus even when loading
   * fails or the method is not found.
   */
  public void selectChanged(String pmId, boolean isDefault) {
    try {
      try {
        for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
          toggleButton.setSelected(false);
          toggleButton.setForeground(Color.BLACK);
        }
        JToggleButton toggleButton = pmIdToToggleButtonMapping.get(pmId);
        if (toggleButton != null) {
          toggleButton.setSelected(true);
          toggleButton.setForeground(Color.RED);
        }
        amountTextField.setText("");
        PosPayMethod posPayMethod =
            (PosPayMethod) EpbApplicationUtility
                .getSingleEntityBeanResult(
                    PosPayMethod.class,
                    "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ",
                    Arrays.asList(new Object[] {EpbPosGloabl.epbPoslogic.epbPosSetting
                        .orgId, pmId}));
        // If no POS_PAY_METHOD row matches, structPayMethod keeps the previous method's values and
        // the amount stays blank.
        if (posPayMethod != null) {

          structPayMethod.pmId = posPayMethod.getPmId();
          structPayMethod.name = posPayMethod.getName();
          structPayMethod.currId = posPayMethod.getCurrId();
          // The rate is always 1, whatever currId is.
          structPayMethod.currRate = BigDecimal.ONE;
          // Unset flags stay null here, and the checks below treat null as not "Y".
          // getDefaultPayMethod instead defaults refFlg to "N".
          structPayMethod.refFlg = posPayMethod.getRefFlg() == null ? null : posPayMethod.getRefFlg().toString();
          structPayMethod.refType = posPayMethod.getRefType() == null ? null : posPayMethod.getRefType().toString();
          structPayMethod.changeFlg = posPayMethod.getChangeFlg() == null ? null : posPayMethod.getChangeFlg().toString();
          structPayMethod.ptsFlg = posPayMethod.getPtsFlg() == null ? null : posPayMethod.getPtsFlg().toString();
          structPayMethod.roundingFlg = posPayMethod.getRoundingFlg() == null ? null : posPayMethod.getRoundingFlg().toString();
          structPayMethod.voucherFlg = "N";
          structPayMethod.cardNo1Flg = posPayMethod.getCardnoShowFlg1() == null ? null : posPayMethod.getCardnoShowFlg1().toString();
          structPayMethod.cardNo2Flg = posPayMethod.getCardnoShowFlg2() == null ? null : posPayMethod.getCardnoShowFlg2().toString();
          structPayMethod.cardNo3Flg = posPayMethod.getCardnoShowFlg3() == null ? null : posPayMethod.getCardnoShowFlg3().toString();
          structPayMethod.cardNo4Flg = posPayMethod.getCardnoShowFlg4() == null ? null : posPayMethod.getCardnoShowFlg4().toString();
          structPayMethod.cashBoxFlg = posPayMethod.getCashboxFlg() == null ? null : posPayMethod.getCashboxFlg().toString();
          structPayMethod.ppcardFlg = posPayMethod.getPpcardFlg() == null ? "N" : posPayMethod.getPpcardFlg().toString();
          structPayMethod.roundingType = posPayMethod.getRoundType() == null ? 0 : (int) posPayMethod.getRoundType().shortValue();
          structPayMethod.excessFlg = posPayMethod.getExcessFlg() == null ? "N" : posPayMethod.getExcessFlg().toString();
          structPayMethod.payRoundingAmt = BigDecimal.ZERO;

          BigDecimal totalPay = getTotalPay();
          boolean isFind = false;
          for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
            // First pass: use only a payment row for this method that has not been received yet
            // (payReceive null or zero). Its balance is currAmt - (payReceive - payChange). For
            // example, currAmt 100 with nothing received gives 100.
            if ((samasPayment.getPayReceive() == null || samasPayment.getPayReceive().compareTo(BigDecimal.ZERO) == 0) && samasPayment.getPmId().equals(posPayMethod.getPmId())) {
              BigDecimal pmBal = samasPayment.getCurrAmt()
                      .subtract((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive())
                              .subtract(samasPayment.getPayChange() == null ? BigDecimal.ZERO : samasPayment.getPayChange()));
              // The amount shown is the smaller of the row balance and the remaining due. For
              // example, mustPay 150 and totalPay 20 leave 130, so a balance of 100 shows 100. For
              // a refund, sizes are compared with abs() so that signs do not decide. Any other
              // transaction type shows the remaining due.
              if (EpbPosLogic.TransType.SALES.equals(EpbPosGloabl.epbPoslogic.currTransType)
                      && pmBal.compareTo(mustPay.subtract(totalPay)) <= 0) {
                amountTextField.setText(pmBal + "");
              } else if (EpbPosLogic.TransType.REFUND.equals(EpbPosGloabl.epbPoslogic.currTransType)
                      && pmBal.abs().compareTo(mustPay.subtract(totalPay).abs()) <= 0) {
                amountTextField.setText(pmBal + "");
              } else {
                amountTextField.setText(mustPay.subtract(totalPay) + "");
              }
              isFind = true;
            }
            if (isFind) {
              break;
            }
          }
          // Second pass: if no unreceived row matched, take the first row with this pmId whatever
          // its payReceive. Here the signed comparison is used for every transaction type.
          if (!isFind) {
            for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
              if (samasPayment.getPmId().equals(posPayMethod.getPmId())) {
                BigDecimal pmBal = samasPayment.getCurrAmt()
                      .subtract((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive())
                              .subtract(samasPayment.getPayChange() == null ? BigDecimal.ZERO : samasPayment.getPayChange()));
                if (pmBal.compareTo(mustPay.subtract(totalPay)) <= 0) {
                  amountTextField.setText(pmBal + "");
                } else {
                  amountTextField.setText(mustPay.subtract(totalPay) + "");
                }
                isFind = true;
              }
              if (isFind) {
                break;
              }
            }
          }
          // With no payment row for this method, the whole remaining due is proposed.
          if (!isFind) {
            amountTextField.setText(mustPay.subtract(totalPay) + "");
          }
          System.out.println("--amount:" + amountTextField.getText());

          // A method picked here is never marked default, and the amount paid restarts at zero.
          structPayMethod.defaultFlg = "N";
          structPayMethod.payMoney = BigDecimal.ZERO;
          //是否有参考号
          if ((structPayMethod.refFlg == null ? "" : structPayMethod.refFlg).equals("Y")) {
            //指定文字的参考号
            if ((structPayMethod.refType == null ? "" : structPayMethod.refType).equals("A")) {
              refFormattedTextField.setEnabled(true);
              refFormattedTextField.setFormatterFactory(null);
            } else {
              // MaskFormatter: '#' accepts one digit and '*' accepts any character. With card
              // scanning on, all 16 positions must be digits. Without it, the first position may
              // be anything. The constructor's ParseException is caught by the Throwable handler.
              refFormattedTextField.setEnabled(true);              //选择卡相关功能，检查是否为扫码枪
              MaskFormatter formatter;
              if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingScanCreditCard)) {
                formatter = new MaskFormatter("####-####-####-####");
              } else {
                formatter = new MaskFormatter("*###-####-####-####");
              }
              DefaultFormatterFactory factory = new DefaultFormatterFactory(formatter);
              refFormattedTextField.setFormatterFactory(factory);
            }
          } else {
            refFormattedTextField.setFormatterFactory(null);
            refFormattedTextField.setEnabled(false);
          }
          // Clears any reference left over from the previously selected method.
          refFormattedTextField.setValue("");
        }
      } catch (Throwable ex) {
        Logger.getLogger(SapayPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
        EpbExceptionMessenger.showExceptionMessage(ex);
      }
    } finally {
          // 自动跳转到下一栏目
          if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingScanCreditCard)) {
            if ("Y".equals(structPayMethod.refFlg == null ? "" : structPayMethod.refFlg)) {
              refFormattedTextField.requestFocus();
            } else {
              amountTextField.requestFocus();
            }
          } else {
            refFormattedTextField.requestFocus();
          }
    }
  }

  /**
   * Does nothing for refunds. ref1 is reset before any voucher is chosen.
   */
  private void selectCardAction(String pmId) {
    try {
        if (EpbPosLogic.TransType.REFUND.equals(EpbPosGloabl.epbPoslogic.currTransType)) {
            return;
        }
        ref1 = "";
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePubPayments.contains(pmId))//SGNAEPUB
        {
            // There is no break: every payment row with this pmId opens its own voucher dialog. A
            // row whose sale has no lines returns at once and skips the rows after it.
            for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
                if (samasPayment.getPmId().equals(pmId)) {
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SALINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{samasPayment.getMainRecKey()}, Saline.class);
                    if (entities != null && !entities.isEmpty()) {
                        List<Skuline> skulineList = new ArrayList<>();
                        for (Object obj : entities) {
                            // DELIVERY lines are left out of the items passed to the voucher
                            // dialog.
                            if ("DELIVERY".equals(((Saline) obj).getStkId())) {
                                continue;
                            }
                            Skuline skuline = new Skuline();
                            skuline.setStkId(((Saline) obj).getStkId());
                            skulineList.add(skuline);
                        }
                        BigDecimal pmBal = samasPayment.getCurrAmt()
                               .subtract((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive())
                                        .subtract(samasPayment.getPayChange() == null ? BigDecimal.ZERO : samasPayment.getPayChange()));
                        SaVoucherDialog dialog = new SaVoucherDialog(0, samasPayment, pmBal, skulineList);
                        dialog.setVisible(true);
                        if (!dialog.isCancelled()) {
                            String payRef = dialog.getVoucherId();
                            // couponList is a set, so the same voucher id is kept only once.
                            couponList.add(payRef);
                            String svAmount = dialog.getVoucherValue();
                            amountTextField.setText(svAmount);
                            refFormattedTextField.setValue(payRef);
                            // Disabled so the voucher id set by the dialog cannot be edited.
                            refFormattedTextField.setEnabled(false);
                            ref1 = dialog.getLabel();
                            System.out.println("payRef:" + payRef + ",svAmount:" + svAmount + ",label:" + ref1);
                            // sgneapayOK is set only after doKeyEnter returns, so doKeyEnter still
                            // sees the earlier value.
                            doKeyEnter();
                            sgneapayOK = true;
                        }
                    } else {
                        return;
                    }
                }
            }

        } else if (EpbPosGloabl.epbPoslogic.epbPosSetting.sgNaePub2Payments.contains(pmId)) //SGNAEPUB2
        {
            for (SamasPayment samasPayment : EpbPosGloabl.epbPoslogic.epbSamasPaymentList) {
                if (samasPayment.getPmId().equals(pmId)) {
                    List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SALINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{samasPayment.getMainRecKey()}, Saline.class);
                    if (entities != null && !entities.isEmpty()) {
                        List<Skuline> skulineList = new ArrayList<>();
                        for (Object obj : entities) {
                            if ("DELIVERY".equals(((Saline) obj).getStkId())) {
                                continue;
                            }
                            Skuline skuline = new Skuline();
                            skuline.setStkId(((Saline) obj).getStkId());
                            skulineList.add(skuline);
                        }
                        BigDecimal pmBal = samasPayment.getCurrAmt()
                               .subtract((samasPayment.getPayReceive() == null ? BigDecimal.ZERO : samasPayment.getPayReceive())
                                        .subtract(samasPayment.getPayChange() == null ? BigDecimal.ZERO : samasPayment.getPayChange()));
                        // Mode 1 differs from the branch above: the amount is the row balance, not
                        // the voucher value returned by the dialog.
                        SaVoucherDialog dialog = new SaVoucherDialog(1, samasPayment, pmBal, skulineList);
                        dialog.setVisible(true);
                        if (!dialog.isCancelled()) {
                            String payRef = dialog.getVoucherId();
                            couponList.add(payRef);
                            String svAmount = pmBal + "";
                            amountTextField.setText(svAmount);
                            refFormattedTextField.setValue(payRef);
                            refFormattedTextField.setEnabled(false);
                            ref1 = dialog.getLabel();
                            System.out.println("payRef:" + payRef + ",svAmount:" + svAmount + ",label:" + ref1);
                            doKeyEnter();
                            sgneapayOK = true;
                        }
                    } else {
                        return;
                    }
                }
            }

        }

    } catch (Throwable ex) {
        Logger.getLogger(SapayPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
        EpbExceptionMessenger.showExceptionMessage(ex);
    }
  }
  
  
  //是否为PP卡付款方式
  private boolean isPpCard(String pmId) {
    // Returns true only when the method exists for this org and its PP card flag is 'Y'. Unlike
    // getDefaultPayMethod, it does not filter on status.
    PosPayMethod pospaymetod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, pmId}));
    if(pospaymetod != null && 
             pospaymetod.getPpcardFlg() != null && 
             Character.valueOf('Y').equals(pospaymetod.getPpcardFlg())){
            return true;
    }
    return false;
  }

  //读取默认付款方式
  private Boolean getDefaultPayMethod(String defPmId) {
    try {
      PosPayMethod posPayMethod =
          (PosPayMethod) EpbApplicationUtility
              .getSingleEntityBeanResult(
                  PosPayMethod.class,
                  "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? AND STATUS_FLG = ?",
                  Arrays.asList(new Object[] {EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                      defPmId, "A"}));
      if (posPayMethod != null) {
        structPayMethod.pmId = posPayMethod.getPmId();
        structPayMethod.name = posPayMethod.getName();
        structPayMethod.changeFlg =
            posPayMethod.getChangeFlg() == null ? null : posPayMethod.getChangeFlg().toString();
        structPayMethod.currId = posPayMethod.getCurrId();
        structPayMethod.currRate = BigDecimal.ONE;
        structPayMethod.refFlg =
            posPayMethod.getRefFlg() == null ? "N" : posPayMethod.getRefFlg().toString();
        structPayMethod.refType =
            posPayMethod.getRefType() == null ? null : posPayMethod.getRefType().toString();
        // Unlike selectChanged, payMoney and payRoundingAmt are not reset here, so earlier values
        // remain.
        structPayMethod.defaultFlg = "Y";
        structPayMethod.voucherFlg = "N";
        structPayMethod.cardNo1Flg =
            posPayMethod.getCardnoShowFlg1() == null ? null : posPayMethod
                .getCardnoShowFlg1().toString();
        structPayMethod.cardNo2Flg =
            posPayMethod.getCardnoShowFlg2() == null ? null : posPayMethod
                .getCardnoShowFlg2().toString();
        structPayMethod.cardNo3Flg =
            posPayMethod.getCardnoShowFlg3() == null ? null : posPayMethod
                .getCardnoShowFlg3().toString();
        structPayMethod.cardNo4Flg =
            posPayMethod.getCardnoShowFlg4() == null ? null : posPayMethod
                .getCardnoShowFlg4().toString();
        structPayMethod.cashBoxFlg =
            posPayMethod.getCashboxFlg() == null ? null : posPayMethod.getCashboxFlg().toString();
        structPayMethod.ppcardFlg =
            posPayMethod.getPpcardFlg() == null ? "N" : posPayMethod.getPpcardFlg().toString();
        // A remark of SGNAEPUB or SGNAEPUB2 forces svFlg to "Y" whatever the stored flag is.
        // Otherwise a null flag becomes "N".
        structPayMethod.svFlg =
            "SGNAEPUB".equals(posPayMethod.getRemark() == null ? "" : posPayMethod.getRemark())
                || "SGNAEPUB2".equals(posPayMethod.getRemark() == null ? "" : posPayMethod
                    .getRemark()) ? "Y" : posPayMethod.getSvFlg() == null ? "N" : posPayMethod
                .getSvFlg().toString();
        structPayMethod.roundingFlg =
            posPayMethod.getRoundingFlg() == null ? null : posPayMethod.getRoundingFlg()
                .toString();
        structPayMethod.roundingType =
            posPayMethod.getRoundType() == null ? 0 : (int) posPayMethod.getRoundType().shortValue();
        structPayMethod.excessFlg =
            posPayMethod.getExcessFlg() == null ? "N"
                : posPayMethod.getExcessFlg().toString();

        return true;
      } else {
        // The text passed here is used as the message when no MSG_ID_1 entry is configured.
        EpMsg epMsg =
            EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeAppCode(),
                SapayPayDialog.class.getSimpleName(), "MSG_ID_1",
                "Can't get default pay method!", null);
        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        return false;
      }
    } catch (Throwable ex) {
      Logger.getLogger(SapayPayDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
      return false;
    }
  }
}
