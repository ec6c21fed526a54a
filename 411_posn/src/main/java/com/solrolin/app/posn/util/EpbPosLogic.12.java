package com.solrolin.app.posn.util;

import com.solrolin.app.posn.ui.PosBusinessControlOnMinPriceDialog;
import java.math.BigDecimal;
import java.util.List;

public class EpbPosLogic {

  public EpbPosSetting epbPosSetting;

  public EpbPosMas epbPosMas;
  public EpbPosLine epbPosLine;
  public List<EpbPosLine> epbPosLineList;

  public String posDiscId;
  public String posDiscName;

  /**
   * Applies a price change to every line when isSelectAll, otherwise only to the line at row.
   * Returns false on an empty line list, on a line of type "X" in single-row mode, when the
   * min-price dialog is not confirmed, or on any exception, which is swallowed. Earlier lines
   * already changed in select-all mode stay changed when a later line aborts.
   */
  public boolean changePrice(Boolean isSelectAll, String discType, BigDecimal listPrice, int row, String approveChangeEmpId) {
    boolean result = false;
    try {
      int lineSize = epbPosLineList.size();
      if (lineSize > 0) {
        if (isSelectAll) {
          for (int i = 0; i < lineSize; i++) {

            getPosLine(i);

            // Lines of type "X" are skipped here but make the single-row path return false.
            if (epbPosLine.structEpbPosLine.lineType.equals("X")) {
              continue;
            }
            // Changing the price clears the line's mc, deposit and sub-mc data and marks it as a
            // head line before the new discount is applied.
            epbPosLine.structEpbPosLine.mcId = "";
            epbPosLine.structEpbPosLine.subMcId = "";
            epbPosLine.structEpbPosLine.subMcRemark = "";
            epbPosLine.structEpbPosLine.headFlg = "Y";
            epbPosLine.structEpbPosLine.depositRef = "";
            epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
            BigDecimal tmpLineTotalAftDiscBackUp;
            BigDecimal tmpNetPriceBackUp;
            BigDecimal minPrice = epbPosLine.structEpbPosLine.minPrice;
            if (discType.equals("P")) {
              // In select-all mode the minimum-price dialog only appears for transType "A" or "G";
              // the single-row branch asks regardless of transType.
              if (minPrice.compareTo(listPrice) == 1 && epbPosSetting.minPriceFlg.equals("Y") && (epbPosMas.transType.equals("A") || epbPosMas.transType.equals("G"))) {
                PosBusinessControlOnMinPriceDialog posBusinessControlOnMinPriceDialog = new PosBusinessControlOnMinPriceDialog();
                posBusinessControlOnMinPriceDialog.setVisible(true);
                if (!posBusinessControlOnMinPriceDialog.success) {
                  return false;
                } else {
                  // Approval is recorded per line, so select-all can show the dialog and write one
                  // audit entry for each line below its minimum price.
                  recordAuditTrackForMinPrice(false, i, posBusinessControlOnMinPriceDialog.EmpIdTextField.getText());
                }
              }
              // For "P" the given value is taken as the new unit net price, and the discount and
              // line total after discount are recalculated from it.
              epbPosLine.structEpbPosLine.netPrice = listPrice;
              epbPosLine.structEpbPosLine.discType = discType;
              EpbPosLogicEx.setDisc();
              epbPosLine.calDocumentLineTotalAfterDisc();
            }
            if (discType.equals("T")) {
              tmpLineTotalAftDiscBackUp = epbPosLine.structEpbPosLine.lineTotalAftDisc;
              tmpNetPriceBackUp = epbPosLine.structEpbPosLine.netPrice;
              epbPosLine.structEpbPosLine.lineTotalAftDisc = listPrice;
              EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
              // For "T" the net price is derived from the typed line total first, so the
              // minimum-price check runs on the resulting unit price; the old total and net price
              // are restored before the dialog so a cancel leaves the line unchanged.
              if (minPrice.compareTo(epbPosLine.structEpbPosLine.netPrice) == 1 && epbPosSetting.minPriceFlg.equals("Y") && (epbPosMas.transType.equals("A") || epbPosMas.transType.equals("G"))) {              
                epbPosLine.structEpbPosLine.lineTotalAftDisc = tmpLineTotalAftDiscBackUp;
                epbPosLine.structEpbPosLine.netPrice = tmpNetPriceBackUp;
                PosBusinessControlOnMinPriceDialog posBusinessControlOnMinPriceDialog = new PosBusinessControlOnMinPriceDialog();
                posBusinessControlOnMinPriceDialog.setVisible(true);
                if (!posBusinessControlOnMinPriceDialog.success) {
                  
                  return false;
                } else {
                  recordAuditTrackForMinPrice(false, i, posBusinessControlOnMinPriceDialog.EmpIdTextField.getText());
                }
               
              }
              EpbPosLogicEx.setDisc();
              epbPosLine.structEpbPosLine.discType = discType;
            }

            // The discount id and name come from the fields set on this object before the call,
            // not from a parameter.
            epbPosLine.structEpbPosLine.discId = posDiscId;
            epbPosLine.structEpbPosLine.discName = posDiscName;

            recordAuditTrackForChangePrice(false, i, approveChangeEmpId);
            // When discNum is outside the range above 0 up to 100, a non-zero net price becomes
            // the new list price and the line total is rebuilt from it. Select-all accepts exactly
            // 100 here while the single-row check at 145 excludes 100.
            if (epbPosLine.structEpbPosLine.discNum.compareTo(BigDecimal.ZERO) > 0
                && epbPosLine.structEpbPosLine.discNum.compareTo(new BigDecimal("100")) != 1) {

            } else {
              if (epbPosLine.structEpbPosLine.netPrice.compareTo(BigDecimal.ZERO) != 0) {
                epbPosLine.structEpbPosLine.listPrice = epbPosLine.structEpbPosLine.netPrice;
                epbPosLine.calDocumentLineTotal();
              }
            }
          }
        } else {
          getPosLine(row);
          if (epbPosLine.structEpbPosLine.lineType.equals("X")) {

            return false;
          } else {
            epbPosLine.structEpbPosLine.mcId = "";
            epbPosLine.structEpbPosLine.subMcId = "";
            epbPosLine.structEpbPosLine.subMcRemark = "";
            epbPosLine.structEpbPosLine.headFlg = "Y";
            epbPosLine.structEpbPosLine.depositRef = "";
            epbPosLine.structEpbPosLine.deposit = BigDecimal.ZERO;
            BigDecimal tmpLineTotalAftDiscBackUp;
            BigDecimal tmpNetPriceBackUp;
            BigDecimal minPrice = epbPosLine.structEpbPosLine.minPrice;
            if (discType.equals("P")) {
              if (minPrice.compareTo(listPrice) == 1 && epbPosSetting.minPriceFlg.equals("Y")) {
                PosBusinessControlOnMinPriceDialog posBusinessControlOnMinPriceDialog = new PosBusinessControlOnMinPriceDialog();
                posBusinessControlOnMinPriceDialog.setVisible(true);
                if (!posBusinessControlOnMinPriceDialog.success) {
                  return false;
                } else {
                  recordAuditTrackForMinPrice(false, row, posBusinessControlOnMinPriceDialog.EmpIdTextField.getText());
                }
              }
              epbPosLine.structEpbPosLine.netPrice = listPrice;
              epbPosLine.structEpbPosLine.discType = discType;
              EpbPosLogicEx.setDisc();
              epbPosLine.calDocumentLineTotalAfterDisc();
            }
            if (discType.equals("T")) {
              tmpLineTotalAftDiscBackUp = epbPosLine.structEpbPosLine.lineTotalAftDisc;
              tmpNetPriceBackUp = epbPosLine.structEpbPosLine.netPrice;
              epbPosLine.structEpbPosLine.lineTotalAftDisc = listPrice;
              EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
              if (minPrice.compareTo(epbPosLine.structEpbPosLine.netPrice) == 1 && epbPosSetting.minPriceFlg.equals("Y")) {
                epbPosLine.structEpbPosLine.lineTotalAftDisc = tmpLineTotalAftDiscBackUp;
                epbPosLine.structEpbPosLine.netPrice = tmpNetPriceBackUp;
                PosBusinessControlOnMinPriceDialog posBusinessControlOnMinPriceDialog = new PosBusinessControlOnMinPriceDialog();
                posBusinessControlOnMinPriceDialog.setVisible(true);
                if (!posBusinessControlOnMinPriceDialog.success) {
                  return false;
                } else {
                  recordAuditTrackForMinPrice(false, row, posBusinessControlOnMinPriceDialog.EmpIdTextField.getText());
                }
              }
              EpbPosLogicEx.setDisc();
              epbPosLine.structEpbPosLine.discType = discType;
            }

            epbPosLine.structEpbPosLine.discId = posDiscId;
            epbPosLine.structEpbPosLine.discName = posDiscName;
            recordAuditTrackForChangePrice(false, row, approveChangeEmpId);
            if (epbPosLine.structEpbPosLine.discNum.compareTo(BigDecimal.ZERO) > 0
                && epbPosLine.structEpbPosLine.discNum.compareTo(new BigDecimal("100")) < 0) {
            }else {
              // The single-row path also needs appSettingDiscPriceSetId "Y" before moving the net
              // price into the list price, and calls setDisc again since the list price changed.
              if (epbPosLine.structEpbPosLine.netPrice.compareTo(BigDecimal.ZERO) != 0 && "Y".equals(this.epbPosSetting.appSettingDiscPriceSetId)) {
                epbPosLine.structEpbPosLine.listPrice = epbPosLine.structEpbPosLine.netPrice;
                EpbPosLogicEx.setDisc();
                epbPosLine.calDocumentLineTotal();
              }
            }
          }
        }
      } else {
        return false;
      }

      // Payments already entered are dropped for transType "E" because the document total is about
      // to change.
      if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E")) {
        EpbPosGloabl.epbPoslogic.epbPosPayList.clear();
      }

      // Campaign discounts other than head discounts are recalculated first, then head discounts,
      // then the document totals, so each step sees the line values from the step before.
      calCampaignExceptHeadDisc();
      calCampaignForHeadDiscOrNo();
      calDocumentMasTotal();

      result = true;
    } catch (Exception ex) {
      

    }
    return result;
  }


}
