package com.solrolin.app.posn.util;

import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.PosmasHold;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public EpbPosPay epbPosPay;

    public EpbPosPlu epbPosPlu;
    
    public EpbPosVip epbPosVip;
    
    public List<EpbPosPay> epbPosPayList;
    
    /**
     * Recalculates receive, change, paid money, voucher total, rounding and amount still due from
     * the payment list against the receivable, then refreshes the screen values; returns false
     * after showing the error if anything throws.
     */
    public boolean calDocumentPay() {
        try {
            BigDecimal haveChangeTotal = BigDecimal.ZERO;   
            BigDecimal noChangeTotal = BigDecimal.ZERO;     
            BigDecimal change = BigDecimal.ZERO;
            
            // Master totals are reset because this method is called again whenever payments change
            // and everything is re-accumulated from the payment list.
            epbPosMas.receive = BigDecimal.ZERO;
            epbPosMas.change = BigDecimal.ZERO;
            epbPosMas.payMoney = BigDecimal.ZERO;
            epbPosMas.payVoucher = BigDecimal.ZERO;
            epbPosMas.RoundAmt = BigDecimal.ZERO;
            
            for (int i = 0; i < epbPosPayList.size(); i++) {
                this.getPosPay(i);
                
                // Each payment is converted to the document currency and rounded to the head
                // decimal places before any totals are taken, so all later comparisons use the
                // rounded amounts.
                epbPosPay.structPosPay.payReceive = EpbPosArith.round(epbPosPay.structPosPay.payCurrMoney.multiply(epbPosPay.structPosPay.payCurrRate), epbPosSetting.headPoint);
                // Change is cleared on every row so that only the row chosen below can carry
                // change after a recalculation.
                epbPosPay.structPosPay.payChange = BigDecimal.ZERO;
                
                if (epbPosPay.structPosPay.voucherFlg.equals("Y")) {
                    epbPosMas.payVoucher = epbPosMas.payVoucher.add(epbPosPay.structPosPay.payReceive);
                }
                
                
                if (epbPosPay.structPosPay.changeFlg.equals("N")) {
                    noChangeTotal = noChangeTotal.add(epbPosPay.structPosPay.payReceive);
                } else {
                    haveChangeTotal = haveChangeTotal.add(epbPosPay.structPosPay.payReceive);
                }
                
                epbPosMas.RoundAmt = epbPosMas.RoundAmt.add(epbPosPay.structPosPay.roundAmt);
            }
            
            if ((noChangeTotal.add(haveChangeTotal)).compareTo(epbPosMas.receivable) >= 0) {
                // When non-change tenders alone cover the receivable, every change-allowed tender
                // is returned in full; e.g. receivable 50, voucher 60, cash 20 gives change 20,
                // not 30, so the voucher overpayment is never paid back as change.
                if (noChangeTotal.compareTo(epbPosMas.receivable) >= 0) {
                    change = haveChangeTotal;
                } else {
                    // Otherwise change is the overpayment; e.g. receivable 50, voucher 30, cash 40
                    // gives change 20.
                    change = noChangeTotal.add(haveChangeTotal).subtract(epbPosMas.receivable);
                }
                // Summed payment rounding is folded into the change before it is assigned to any
                // row.
                change = change.add(epbPosMas.RoundAmt);
                
                epbPosMas.receive = noChangeTotal.add(haveChangeTotal);
                epbPosMas.change = change;
                
                // change goes to the last payment that allows change, otherwise to the earliest default payment
                int cashRow = 0;
                // Scans backwards: the first row met with changeFlg "Y" (the last in the list)
                // wins at once, while each default row met keeps replacing cashRow, so the
                // earliest default wins; with neither, change lands on row 0.
                for (int i = epbPosPayList.size() - 1; i >= 0; i--) {
                    this.getPosPay(i);
                    if (epbPosPay.structPosPay.changeFlg.equals("Y")) {
                        cashRow = i;
                        break;
                    }

                    if (epbPosPay.structPosPay.defaultFlg.equals("Y")) {
                        cashRow = i;
                    }
                }
                
                // compareTo returns only -1, 0 or 1, so ">= 1" is true only when change is
                // strictly positive; zero or negative change leaves every payChange at the zero
                // set in the first loop.
                if (change.compareTo(BigDecimal.ZERO) >= 1) {
                    this.getPosPay(cashRow);
                    epbPosPay.structPosPay.payChange = change;
                    
                    if ("Y".equals(epbPosPay.structPosPay.roundingFlg)) {
                        BigDecimal currPay = epbPosPay.structPosPay.payReceive.subtract(epbPosPay.structPosPay.payChange);
                        BigDecimal currPayRoundPay = EpbPosLogicEx.getPayRoundingTypeAmt(epbPosPay.structPosPay.roundingFlg, epbPosPay.structPosPay.roundingType, currPay);     
                        BigDecimal currPayRoundPayMoney = EpbPosLogicEx.getPayRoundingTypeAmt(epbPosPay.structPosPay.roundingFlg, epbPosPay.structPosPay.roundingType, epbPosPay.structPosPay.payReceive);        
                        BigDecimal currPayRoundChange = EpbPosLogicEx.getPayRoundingTypeAmt(epbPosPay.structPosPay.roundingFlg, epbPosPay.structPosPay.roundingType, epbPosPay.structPosPay.payChange);     

                        // Re-rounds only when the full tendered amount is already on the rounding
                        // step but both the net paid (receive minus change) and the change are off
                        // it; e.g. receive 100.00, change 3.27, net 96.73 off-step, so change is
                        // moved so the net lands on the rounded value and the difference is
                        // recorded as this line's rounding amount.
                        if ((epbPosPay.structPosPay.payReceive.compareTo(currPayRoundPayMoney) == 0)
                                && (currPay.compareTo(currPayRoundPay) != 0)
                                && (epbPosPay.structPosPay.payChange.compareTo(currPayRoundChange) != 0)) {
                            BigDecimal currRoundAmt = currPay.subtract(currPayRoundPay);
                            if (currRoundAmt.compareTo(BigDecimal.ZERO) != 0) {
                                // Change becomes receive minus the rounded net, so receive minus
                                // change equals the rounded net exactly; the master change is
                                // overwritten to match, replacing the total computed above.
                                epbPosPay.structPosPay.payChange = epbPosPay.structPosPay.payReceive.subtract(currPayRoundPay);
                                epbPosPay.structPosPay.roundAmt = currRoundAmt;
                                // Added on top of the per-line rounding already summed in the
                                // first loop, so the master rounding total includes this
                                // adjustment before payMoney and mustPay are derived below.
                                epbPosMas.RoundAmt = epbPosMas.RoundAmt.add(currRoundAmt);
                                epbPosMas.change = epbPosPay.structPosPay.payChange;
                            }
                        }
                    }
                }

                epbPosMas.mustPay = BigDecimal.ZERO;
            } else {
                // Underpaid: the shortfall is still due and no change is given; e.g. receivable 50
                // with 30 tendered leaves 20 to pay.
                epbPosMas.mustPay = epbPosMas.receivable.subtract(noChangeTotal).subtract(haveChangeTotal);
                epbPosMas.receive = noChangeTotal.add(haveChangeTotal);
                epbPosMas.change = BigDecimal.ZERO;
            }
            
            System.out.println("----mustPay:" + epbPosMas.mustPay);
            
            epbPosMas.payMoney = epbPosMas.receive.subtract(epbPosMas.change);
            // Rounding is subtracted from the amount due only when something is still owed, so a
            // fully paid document keeps a due amount of exactly zero.
            epbPosMas.mustPay = (epbPosMas.mustPay.compareTo(BigDecimal.ZERO)) == 0 ? BigDecimal.ZERO : (epbPosMas.mustPay.subtract(epbPosMas.RoundAmt));
            
            this.recordValueForScreen();

            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Calculate payment failed");
            return false;
        }
    }
    
     /**
      * Loads a held document by id into the current master and appends its held lines in line
      * number order; any error is shown to the user and the method returns without rethrowing, so
      * lines already appended stay in the list.
      */
     public void getHoldenDocument(String docid) {
        try {
            List<Object> results;
            results = EpbApplicationUtility.getEntityBeanResultList(PosmasHold.class, "SELECT * FROM POSMAS_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{docid}));
            
            PosmasHold posmasHold = new PosmasHold();
            if (results != null && results.size() > 0) {
                // Each header row overwrites the same master fields, so if several rows match the
                // id the last one returned wins.
                for (int i = 0; i < results.size(); i++) {
                    posmasHold = (PosmasHold) results.get(i);
                    
                    epbPosMas.empId1 = posmasHold.getEmpId1();
                    epbPosMas.empName1 = EpbPosLogicEx.getEmpName(epbPosMas.empId1);    
                    epbPosMas.empId2 = posmasHold.getEmpId2();
                    epbPosMas.empName2 = EpbPosLogicEx.getEmpName(epbPosMas.empId2);
                    epbPosMas.vipCardNo = posmasHold.getCardNo();
                    epbPosMas.vipClassId = posmasHold.getClassId();
                    epbPosMas.vipChristianName = posmasHold.getChristianName();
                    epbPosMas.vipID = posmasHold.getVipId();
                    epbPosMas.vipName = posmasHold.getName();
                    // VIP discount and point coefficient are taken from the current VIP record
                    // looked up by id, not from the held header.
                    epbPosVip.getVip(epbPosMas.vipID);
                    epbPosMas.vipDisc = epbPosVip.vipDisc;
                    epbPosMas.vipPointCoef = epbPosVip.vipPointCoef; 
                    epbPosMas.refNo = posmasHold.getRefNo();
                    epbPosMas.remark = posmasHold.getRemark();
                    epbPosMas.taxRefNo = posmasHold.getTaxRefNo();
                    epbPosMas.traceRecKey = posmasHold.getTraceRecKey() == null ? null : posmasHold.getTraceRecKey().toString();
                    epbPosMas.transType = posmasHold.getTransType() == null ? null : posmasHold.getTransType().toString();
                    epbPosMas.pmId = posmasHold.getPmId();
                    
                }
            }
            
            results = EpbApplicationUtility.getEntityBeanResultList(PoslineHold.class, "SELECT * FROM POSLINE_HOLD WHERE DOC_ID = ? ORDER BY LINE_NO ", Arrays.asList(new Object[]{docid}));
            
            PoslineHold poslineHold = new PoslineHold();
            if (results != null && results.size() > 0) {
                for (int i = 0; i < results.size(); i++) {
                    poslineHold = (PoslineHold) results.get(i);
                    // A new line is started before its fields are filled and is only added to the
                    // list after the PLU details below are applied.
                    this.addPosLine();

                    epbPosLine.structEpbPosLine.batchId1 = poslineHold.getBatchId1();
                    epbPosLine.structEpbPosLine.batchId2 = poslineHold.getBatchId2();
                    epbPosLine.structEpbPosLine.batchId3 = poslineHold.getBatchId3();
                    epbPosLine.structEpbPosLine.batchId4 = poslineHold.getBatchId4();
                    epbPosLine.structEpbPosLine.cashCarryFlg = poslineHold.getCashCarryFlg();
                    epbPosLine.structEpbPosLine.deposit = poslineHold.getDeposit();
                    epbPosLine.structEpbPosLine.depositRef = poslineHold.getDepositRef();
                    epbPosLine.structEpbPosLine.depositType = poslineHold.getDepositType();
                    epbPosLine.structEpbPosLine.discChr = poslineHold.getDiscChr();
                    epbPosLine.structEpbPosLine.discId = poslineHold.getDiscId();
                    epbPosLine.structEpbPosLine.discName = poslineHold.getDiscName();
                    epbPosLine.structEpbPosLine.discNum = poslineHold.getDiscNum();
                    epbPosLine.structEpbPosLine.discType = poslineHold.getDiscType() == null ? null : poslineHold.getDiscType().toString();
                    epbPosLine.structEpbPosLine.empId1 = poslineHold.getEmpId1();
                    epbPosLine.structEpbPosLine.empId2 = poslineHold.getEmpId2();
                    epbPosLine.structEpbPosLine.headFlg = poslineHold.getHeadFlg() == null ? null : poslineHold.getHeadFlg().toString();
                    epbPosLine.structEpbPosLine.lineNo = poslineHold.getLineNo() == null ? 0 : poslineHold.getLineNo().intValue();
                    epbPosLine.structEpbPosLine.lineTotalTax = poslineHold.getLineTax();
                    epbPosLine.structEpbPosLine.lineTotal = poslineHold.getLineTotal();
                    epbPosLine.structEpbPosLine.lineTotalAftDisc = poslineHold.getLineTotalAftdisc();
                    epbPosLine.structEpbPosLine.lineTotalNet = poslineHold.getLineTotalNet();
                    epbPosLine.structEpbPosLine.listPrice = poslineHold.getListPrice();
                    epbPosLine.structEpbPosLine.lineType = poslineHold.getLineType() == null ? null : poslineHold.getLineType().toString();
                    epbPosLine.structEpbPosLine.mcId = poslineHold.getMcId();
                    epbPosLine.structEpbPosLine.subMcId = poslineHold.getSubMcId();
                    epbPosLine.structEpbPosLine.subMcRemark = poslineHold.getSubMcRemark();
                    epbPosLine.structEpbPosLine.model = poslineHold.getModel();
                    epbPosLine.structEpbPosLine.name = poslineHold.getName();
                    epbPosLine.structEpbPosLine.netPrice = poslineHold.getNetPrice();
                    epbPosLine.structEpbPosLine.oriRecKey = poslineHold.getOriRecKey();
                    // Null ids become empty strings here so later string checks can use equals
                    // without a null test.
                    epbPosLine.structEpbPosLine.pluId = poslineHold.getPluId() == null ? "" : poslineHold.getPluId();
                    epbPosLine.structEpbPosLine.pts = poslineHold.getPts();
                    epbPosLine.structEpbPosLine.refNo = poslineHold.getRefNo();
                    epbPosLine.structEpbPosLine.ref1 = poslineHold.getRef1();
                    epbPosLine.structEpbPosLine.ref2 = poslineHold.getRef2();
                    epbPosLine.structEpbPosLine.ref3 = poslineHold.getRef3();
                    epbPosLine.structEpbPosLine.ref4 = poslineHold.getRef4();
                    epbPosLine.structEpbPosLine.remark = poslineHold.getRemark();
                    epbPosLine.structEpbPosLine.srcCode = poslineHold.getSrcCode();
                    epbPosLine.structEpbPosLine.srcDocId = poslineHold.getSrcDocId();
                    epbPosLine.structEpbPosLine.srcLineRecKey = poslineHold.getSrcLineRecKey();
                    epbPosLine.structEpbPosLine.srcLocId = poslineHold.getSrcLocId();
                    epbPosLine.structEpbPosLine.srcRecKey = poslineHold.getSrcRecKey();
                    epbPosLine.structEpbPosLine.srnId = poslineHold.getSrnId();
                    epbPosLine.structEpbPosLine.stkId = poslineHold.getStkId() == null ? "" : poslineHold.getStkId();
                    epbPosLine.structEpbPosLine.stkQty = poslineHold.getStkQty();
                    epbPosLine.structEpbPosLine.stkattr1 = poslineHold.getStkattr1();
                    epbPosLine.structEpbPosLine.stkattr1Id = poslineHold.getStkattr1Id();
                    epbPosLine.structEpbPosLine.stkattr2 = poslineHold.getStkattr2();
                    epbPosLine.structEpbPosLine.stkattr2Id = poslineHold.getStkattr2Id();
                    epbPosLine.structEpbPosLine.stkattr3 = poslineHold.getStkattr3();
                    epbPosLine.structEpbPosLine.stkattr3Id = poslineHold.getStkattr3Id();
                    epbPosLine.structEpbPosLine.stkattr4 = poslineHold.getStkattr4();
                    epbPosLine.structEpbPosLine.stkattr4Id = poslineHold.getStkattr4Id();
                    epbPosLine.structEpbPosLine.stkattr5 = poslineHold.getStkattr5();
                    epbPosLine.structEpbPosLine.stkattr5Id = poslineHold.getStkattr5Id();
                    epbPosLine.structEpbPosLine.taxId = poslineHold.getTaxId() == null ? "" : poslineHold.getTaxId();
                    epbPosLine.structEpbPosLine.taxRate = poslineHold.getTaxRate();
                    epbPosLine.structEpbPosLine.transType = poslineHold.getTransType() == null ? null : poslineHold.getTransType().toString();
                    epbPosLine.structEpbPosLine.traceRecKey = poslineHold.getTraceRecKey();
                    epbPosLine.structEpbPosLine.uomId = poslineHold.getUomId();
                    epbPosLine.structEpbPosLine.vipDisc = poslineHold.getVipDisc();
                    epbPosLine.structEpbPosLine.vipId = poslineHold.getVipId() == null ? "" : poslineHold.getVipId();
                    // A missing VIP discount flag is treated as "N".
                    epbPosLine.structEpbPosLine.vipDiscFlg = poslineHold.getVipDiscFlg() == null ? "N" : poslineHold.getVipDiscFlg().toString();
                    epbPosLine.structEpbPosLine.headdiscMcId = poslineHold.getHeaddiscMcId();
                    epbPosLine.structEpbPosLine.pbcamCode = poslineHold.getPbcamCode();
                    epbPosLine.structEpbPosLine.pbcamLocId = poslineHold.getPbcamLocId();
                    epbPosLine.structEpbPosLine.pbcamDocId = poslineHold.getPbcamDocId();
                    epbPosLine.structEpbPosLine.pbcamRecKey = poslineHold.getPbcamRecKey() == null ? null : new BigDecimal(poslineHold.getPbcamRecKey());
                    
                    // Brand, categories, minimum price and point coefficient are not held, so they
                    // are refetched from the PLU; lines without a PLU id keep whatever defaults
                    // the new line has.
                    if (epbPosLine.structEpbPosLine.pluId != null && !"".equals(epbPosLine.structEpbPosLine.pluId)) {
                        if (epbPosPlu.getPlu(epbPosLine.structEpbPosLine.pluId)) {
                            epbPosLine.structEpbPosLine.brandId = epbPosPlu.brandId;
                            epbPosLine.structEpbPosLine.cat1Id = epbPosPlu.cat1Id;
                            epbPosLine.structEpbPosLine.cat2Id = epbPosPlu.cat2Id;
                            epbPosLine.structEpbPosLine.cat3Id = epbPosPlu.cat3Id;
                            epbPosLine.structEpbPosLine.cat4Id = epbPosPlu.cat4Id;
                            epbPosLine.structEpbPosLine.cat5Id = epbPosPlu.cat5Id;
                            epbPosLine.structEpbPosLine.cat6Id = epbPosPlu.cat6Id;
                            epbPosLine.structEpbPosLine.cat7Id = epbPosPlu.cat7Id;
                            epbPosLine.structEpbPosLine.cat8Id = epbPosPlu.cat8Id;
                            epbPosLine.structEpbPosLine.minPrice = epbPosPlu.minPrice;
                            epbPosLine.structEpbPosLine.vipPointCoef = epbPosPlu.vipPointCoef;
                        } else if (poslineHold.getStkId() != null && !"".equals(poslineHold.getStkId()) && poslineHold.getLineType() != null && new Character('N').equals(poslineHold.getLineType())) {
                            epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                        }
                    }

                    this.addPosLineToList();
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get holden document failed!");
        }
    }
}
