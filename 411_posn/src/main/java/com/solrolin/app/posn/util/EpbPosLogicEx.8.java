package com.solrolin.app.posn.util;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.math.BigDecimal;
import java.util.logging.Logger;

public class EpbPosLogicEx {

    /**
     * Copies every field by assignment, so object fields end up shared between the two structs,
     * not duplicated.
     */
    private void doCopyPosLineStruct(EpbPosLine.StructEpbPosLine structFrom, EpbPosLine.StructEpbPosLine structTo) {
        structTo.lineNo = structFrom.lineNo;
        structTo.depositRef = structFrom.depositRef;
        structTo.transType = structFrom.transType;
        structTo.refNo = structFrom.refNo;
        structTo.ref1 = structFrom.ref1;
        structTo.ref2 = structFrom.ref2;
        structTo.ref3 = structFrom.ref3;
        structTo.ref4 = structFrom.ref4;

        structTo.depositType = structFrom.depositType;

        structTo.headFlg = structFrom.headFlg;
        structTo.pluId = structFrom.pluId;
        structTo.name = structFrom.name;
        structTo.model = structFrom.model;
        structTo.uomId = structFrom.uomId;
        structTo.cat1Id = structFrom.cat1Id;
        structTo.cat2Id = structFrom.cat2Id;
        structTo.cat3Id = structFrom.cat3Id;
        structTo.cat4Id = structFrom.cat4Id;
        structTo.cat5Id = structFrom.cat5Id;
        structTo.cat6Id = structFrom.cat6Id;
        structTo.cat7Id = structFrom.cat7Id;
        structTo.cat8Id = structFrom.cat8Id;
        structTo.brandId = structFrom.brandId;
        structTo.stkId = structFrom.stkId;
        structTo.stkattr1Id = structFrom.stkattr1Id;
        structTo.stkattr1 = structFrom.stkattr1;
        structTo.stkattr2Id = structFrom.stkattr2Id;
        structTo.stkattr2 = structFrom.stkattr2;
        structTo.stkattr3Id = structFrom.stkattr3Id;
        structTo.stkattr3 = structFrom.stkattr3;
        structTo.stkattr4Id = structFrom.stkattr4Id;
        structTo.stkattr4 = structFrom.stkattr4;
        structTo.stkattr5Id = structFrom.stkattr5Id;
        structTo.stkattr5 = structFrom.stkattr5;
        structTo.stkQty = structFrom.stkQty;

        structTo.oriPrice = structFrom.oriPrice;
        structTo.lineType = structFrom.lineType;
        structTo.listPrice = structFrom.listPrice;
        structTo.netPrice = structFrom.netPrice;
        structTo.camPrice = structFrom.camPrice;
        structTo.minPrice = structFrom.minPrice;
        structTo.pts = structFrom.pts;
        structTo.ptsFlg = structFrom.ptsFlg;

        structTo.empId1 = structFrom.empId1;
        structTo.empName1 = structFrom.empName1;
        structTo.empId2 = structFrom.empId2;
        structTo.empName2 = structFrom.empName2;

        structTo.discChr = structFrom.discChr;
        structTo.discNum = structFrom.discNum;
        structTo.discType = structFrom.discType;
        structTo.discId = structFrom.discId;
        structTo.discName = structFrom.discName;

        structTo.batchId1 = structFrom.batchId1;
        structTo.batchId2 = structFrom.batchId2;
        structTo.batchId3 = structFrom.batchId3;
        structTo.batchId4 = structFrom.batchId4;

        structTo.srnId = structFrom.srnId;

        structTo.mcId = structFrom.mcId;
        structTo.subMcId = structFrom.subMcId;
        structTo.subMcRemark = structFrom.subMcRemark;

        structTo.vipId = structFrom.vipId;
        structTo.vipDisc = structFrom.vipDisc;

        structTo.cashCarryFlg = structFrom.cashCarryFlg;

        structTo.lineTotal = structFrom.lineTotal;
        structTo.lineTotalDisc = structFrom.lineTotalDisc;
        structTo.lineTotalAftDisc = structFrom.lineTotalAftDisc;
        structTo.lineTotalTaxBefDisc = structFrom.lineTotalTaxBefDisc;
        structTo.lineTotalTax = structFrom.lineTotalTax;
        structTo.lineTotalNet = structFrom.lineTotalNet;
        structTo.deposit = structFrom.deposit;
        structTo.lineHeadAmt = structFrom.lineHeadAmt;
        structTo.headFlg = structFrom.headFlg;

        structTo.remark = structFrom.remark;
        structTo.srcCode = structFrom.srcCode;
        structTo.srcLocId = structFrom.srcLocId;
        structTo.srcRecKey = structFrom.srcRecKey;
        structTo.srcLineRecKey = structFrom.srcLineRecKey;
        structTo.srcDocId = structFrom.srcDocId;
        structTo.oriRecKey = structFrom.oriRecKey;
        structTo.traceRecKey = structFrom.traceRecKey;
        structTo.taxId = structFrom.taxId;
        structTo.taxRate = structFrom.taxRate;
        structTo.vipPointCoef = structFrom.vipPointCoef;
        structTo.vipDiscFlg = structFrom.vipDiscFlg;
        structTo.headdiscMcId = structFrom.headdiscMcId;
        structTo.pbMcId = structFrom.pbMcId;
        structTo.refFlg3 = structFrom.refFlg3;
        structTo.headExcessAmtMcId = structFrom.headExcessAmtMcId;
        structTo.headExcessAmtSubMcId = structFrom.headExcessAmtSubMcId;
        structTo.headExcessAmtSubMcRemark = structFrom.headExcessAmtSubMcRemark;
        structTo.headExcessAmtHeadFlg = structFrom.headExcessAmtHeadFlg;
        structTo.pbcamCode = structFrom.pbcamCode;
        structTo.pbcamLocId = structFrom.pbcamLocId;
        structTo.pbcamDocId = structFrom.pbcamDocId;
        structTo.pbcamRecKey = structFrom.pbcamRecKey;
        structTo.pbPriceBookCode = structFrom.pbPriceBookCode;
        structTo.pbPriceBookLocId = structFrom.pbPriceBookLocId;
        structTo.pbPriceBookDocId = structFrom.pbPriceBookDocId;
        structTo.pbPriceBookRecKey = structFrom.pbPriceBookRecKey;
        
        structTo.pbPriceBookHeadFlg = structFrom.pbPriceBookHeadFlg;
        structTo.pbPriceBookPtsFlg = structFrom.pbPriceBookPtsFlg;
        structTo.pbPriceBookVipDiscFlg = structFrom.pbPriceBookVipDiscFlg;

        structTo.raeFlg = structFrom.raeFlg;
        structTo.partNumber = structFrom.partNumber;
        structTo.alternateDeviceId = structFrom.alternateDeviceId;
        structTo.purchaseMode = structFrom.purchaseMode;
        structTo.purchaseOrder = structFrom.purchaseOrder;

    }

    /**
     * Merges lines of the same item into the first matching line, then drops every line whose
     * quantity is zero or null.
     */
    private void doCombinePosLine() {
        int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
        EpbPosLine epbPosLineTemp = new EpbPosLine();

        try {
            //Check if have same line and combine
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                // Keep the line loaded for index i before getPosLine(j) loads other lines into the
                // shared epbPosLine field.
                epbPosLineTemp = EpbPosGloabl.epbPoslogic.epbPosLine;
                for (int j = i + 1; j < listSize; j++) {
                    EpbPosGloabl.epbPoslogic.getPosLine(j);
                    // Only lines with a PLU are merged. A line with a null pluId is never a merge
                    // source or target.
                    if (epbPosLineTemp.structEpbPosLine.pluId != null && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null) {
                        // All these fields must be non-null on the earlier line for the equals
                        // calls to run. Any throwable is caught below and reported as "Combine
                        // line failed".
                        if (epbPosLineTemp.structEpbPosLine.pluId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId)
                                && epbPosLineTemp.structEpbPosLine.refNo.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.refNo)
                                && epbPosLineTemp.structEpbPosLine.lineType.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                && epbPosLineTemp.structEpbPosLine.depositRef.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.depositRef)
                                && epbPosLineTemp.structEpbPosLine.mcId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId)
                                && epbPosLineTemp.structEpbPosLine.subMcId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId)
                                && epbPosLineTemp.structEpbPosLine.headFlg.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg)
                                && epbPosLineTemp.structEpbPosLine.ptsFlg.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg)
                                && epbPosLineTemp.structEpbPosLine.srnId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srnId)
                                && epbPosLineTemp.structEpbPosLine.ref4.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref4)
                                && epbPosLineTemp.structEpbPosLine.netPrice.compareTo(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) == 0) {

                            // Only quantity, lineTotal and lineTotalAftDisc are summed. Discount,
                            // tax and net totals on the kept line stay as they were. For example,
                            // quantities 2 and 3 become 5 on the earlier line.
                            epbPosLineTemp.structEpbPosLine.stkQty = epbPosLineTemp.structEpbPosLine.stkQty.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                            epbPosLineTemp.structEpbPosLine.lineTotal = epbPosLineTemp.structEpbPosLine.lineTotal.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal);
                            epbPosLineTemp.structEpbPosLine.lineTotalAftDisc = epbPosLineTemp.structEpbPosLine.lineTotalAftDisc.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                            // A zeroed quantity marks the later line for removal in the pass
                            // below. A zeroed line can still match a later line, but it adds zero
                            // quantity.
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = BigDecimal.ZERO;
                        }
                    }
                }
            }

            //Remove zero line
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty).compareTo(BigDecimal.ZERO) == 0) {
                    // After remove(i) the next line moves into slot i. Shrinking listSize and
                    // stepping i back makes the loop check that line and stop at the new end.
                    EpbPosGloabl.epbPoslogic.epbPosLineList.remove(i);
                    listSize--;
                    i--;
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Combine line failed");
        }
    }

    /**
     * Returns the total VIP discount amount over all lines. Zero means no VIP, a neutral rate, or
     * a failure.
     */
    private BigDecimal doCalVipDiscTotalAmt() {
        try {
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            BigDecimal vipDiscAmt = BigDecimal.ZERO;

            BigDecimal vipDisc = EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc;
            // The master rate is copied from the VIP before the VIP check, so it is set even when
            // no VIP id is present.
            EpbPosGloabl.epbPoslogic.epbPosMas.vipDisc = vipDisc;

            // Without a VIP id no line rate is changed and the result is zero.
            if (EpbPosGloabl.epbPoslogic.epbPosMas.vipID == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosMas.vipID)) {
                return BigDecimal.ZERO;
            }
            
            BigDecimal vipDiscLineAmt;

            // With type "A", vipDisc is the percentage taken off. A rate of 0 means no discount,
            // and the line rates are left untouched.
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.discCalType.equals("A")) {
                if (vipDisc == null || BigDecimal.ZERO.compareTo(vipDisc) == 0) {
                } else {

                    for (int i = 0; i < listSize; i++) {
                        EpbPosGloabl.epbPoslogic.getPosLine(i);
                        // With redeem setting "B", lines of type "X" get a zero rate. This only
                        // affects the stored line rate, because type "X" lines are not summed
                        // below.
                        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemCal.equals("B")
                                && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null
                                && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")) {
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = BigDecimal.ZERO;
                        } else {
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                        }

                        // Only lines of type "S" or "N" whose vipDiscFlg is "Y" count. A null flag
                        // counts as "N".
                        if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null
                                && ("S".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                || "N".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                && "Y".equals((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg == null ? "N" : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg))) {

                            // The amount is quantity times net price times rate / 100. For
                            // example, qty 2, price 50 and rate 10 give 2 * 50 * 0.10 = 10.
                            vipDiscLineAmt = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).multiply(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
                            vipDiscAmt = vipDiscAmt.add(vipDiscLineAmt);

                        }
                    }
                }
            } else {
                // In any other mode, vipDisc is the percentage still payable. A rate of 100 means
                // no discount, and the line rates are left untouched.
                if (vipDisc == null || new BigDecimal("100").compareTo(vipDisc) == 0) {
                } else {
                    for (int i = 0; i < listSize; i++) {
                        EpbPosGloabl.epbPoslogic.getPosLine(i);
                        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemCal.equals("B")
                                && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null
                                && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")) {
                            // In this mode 100 is the neutral rate, so redeem lines of type "X"
                            // get 100 instead of zero.
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = new BigDecimal("100");
                        } else {
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                        }
                        if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null
                                && ("S".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                || "N".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                && "Y".equals((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg == null ? "N" : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg))) {
                            // The discount is the part not payable. For example, qty 2, price 50
                            // and rate 90 give 2 * 50 * (1 - 0.90) = 10.
                            vipDiscLineAmt = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).multiply(BigDecimal.ONE.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP)));
                            vipDiscAmt = vipDiscAmt.add(vipDiscLineAmt);

                        }
                    }
                }
            }
            return vipDiscAmt;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get Vip disc total amt failed!");
            return BigDecimal.ZERO;
        }

    }
    
    
    /**
     * clear vip disc
     */
    private Boolean doClearVipDisc() {
        try {
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
            EpbPosGloabl.epbPoslogic.epbPosMas.vipDisc = defDiscNum;

            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                // With the flag at "N", these lines are skipped by the VIP discount total until
                // something sets the flag back to "Y".
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Clear Vip disc failed!");
        }
        return false;
    }

}
