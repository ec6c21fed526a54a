package com.bririren.app.zpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Loads a saved document, either for reprinting or for returning items, and copies its header,
 * line and payment data into the current POS session state.
 */
public class ZposDocumentUtility {

    /**
     * Copies a saved document into the shared POS session state held by ZposGlobal.zposlogic. The
     * actionType "REPRINT" always reads from the local database. The actionType "RETURN" reads
     * either locally or remotely, depending on a setting. Any other actionType loads nothing and
     * returns true. It returns false only when the header, the lines, or the payments needed for
     * needPayDetail are missing, and in that case no session field has been touched yet.
     */
    public static boolean getDocument(String actionType, String docId, boolean needPayDetail) {
        // Day-only pattern, so the two dates below compare by calendar day and ignore the time of
        // day.
        final SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        if ("REPRINT".equals(actionType)) {
            List<Object> masBeans = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId});
            List<Object> lineBeans;
            List<Object> payBeans = null;
            // Every query runs and is checked before the first session field is written, so a
            // false return leaves the current session unchanged.
            if (masBeans != null && !masBeans.isEmpty()) {
                lineBeans = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId});
                if (lineBeans != null && !lineBeans.isEmpty()) {
                    // Payment rows are fetched and required only when the caller asks for pay
                    // detail; otherwise payBeans stays null and is never read.
                    if (needPayDetail) {
                        payBeans = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId});
                        if (payBeans == null || payBeans.isEmpty()) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
            Posmas posmas = (Posmas) masBeans.get(0);
            // When the document date and the creation timestamp fall on the same day, the creation
            // timestamp is kept because it also carries the time. For example, a doc date of day D
            // at 00:00 and a create date of day D at 14:32 give day D at 14:32. If the create date
            // is on a different day, the stored document date is used unchanged.
            ZposGlobal.zposlogic.zposmas.docDate = sf.format(posmas.getDocDate()).equals(sf.format(posmas.getCreateDate()))?posmas.getCreateDate():posmas.getDocDate();
            ZposGlobal.zposlogic.zposmas.docId = posmas.getDocId();
            ZposGlobal.zposlogic.zposmas.refDocId = posmas.getRefDocId();
            ZposGlobal.zposlogic.zposmas.refDocDate = posmas.getRefDocDate();
            // The header number is narrowed to int for the session.
            ZposGlobal.zposlogic.zposmas.masNo = posmas.getMasNo().intValue();
            ZposGlobal.zposlogic.zposmas.transType = posmas.getTransType().toString();
            ZposGlobal.zposlogic.zposmas.posNo = posmas.getPosNo();
            ZposGlobal.zposlogic.zposmas.currId = posmas.getCurrId();
            ZposGlobal.zposlogic.zposmas.currRate = posmas.getCurrRate();
            ZposGlobal.zposlogic.zposmas.taxFlg = posmas.getTaxFlg().toString();
            ZposGlobal.zposlogic.zposmas.taxId = posmas.getTaxId();
            ZposGlobal.zposlogic.zposmas.taxRate = posmas.getTaxRate();
            ZposGlobal.zposlogic.zposmas.taxRefNo = posmas.getTaxRefNo();
            ZposGlobal.zposlogic.zposmas.empId1 = posmas.getEmpId1();
            // Employee names are not stored on the header; they are looked up again from the
            // employee ids.
            ZposGlobal.zposlogic.zposmas.empName1 = ZposCommonUtility.getEmpName(ZposGlobal.zposlogic.zposmas.empId1);
            ZposGlobal.zposlogic.zposmas.empId2 = posmas.getEmpId2();
            ZposGlobal.zposlogic.zposmas.empName2 = ZposCommonUtility.getEmpName(ZposGlobal.zposlogic.zposmas.empId2);
            ZposGlobal.zposlogic.zposmas.userId = posmas.getCreateUserId();
            ZposGlobal.zposlogic.zposmas.cumPts = posmas.getCumPts();
            ZposGlobal.zposlogic.zposmas.grandTotal = posmas.getGrantTotal();
            ZposGlobal.zposlogic.zposmas.lumpsuDisc = posmas.getLumpsumDisc();
            ZposGlobal.zposlogic.zposmas.beforeDisc = posmas.getBeforeDisc();
            ZposGlobal.zposlogic.zposmas.change = posmas.getChange();
            // Both mustPay and receivable come from the stored receivable amount.
            ZposGlobal.zposlogic.zposmas.mustPay = posmas.getReceivable();
            ZposGlobal.zposlogic.zposmas.payMoney = posmas.getPayMoney();
            ZposGlobal.zposlogic.zposmas.receivable = posmas.getReceivable();
            ZposGlobal.zposlogic.zposmas.receive = posmas.getReceive();
            ZposGlobal.zposlogic.zposmas.totalDisc = posmas.getTotalDisc();
            ZposGlobal.zposlogic.zposmas.totalNet = posmas.getTotalNet();
            ZposGlobal.zposlogic.zposmas.totalTax = posmas.getTotalTax();
            // Points are forced to zero whenever the VIP points setting is "N", and a missing
            // stored value also becomes zero, so the session never gets a null total here.
            ZposGlobal.zposlogic.zposmas.totalPts  = "N".equals(ZposGlobal.zposlogic.zposSetting.vipPtsFlg) ? BigDecimal.ZERO : posmas.getTotalPts()==null?BigDecimal.ZERO:posmas.getTotalPts();
            ZposGlobal.zposlogic.zposmas.totalStkQty = posmas.getTotalStkQty();
            ZposGlobal.zposlogic.zposmas.payVoucher = posmas.getPayVoucher();
            ZposGlobal.zposlogic.zposmas.refNo = posmas.getRefNo();
            ZposGlobal.zposlogic.zposmas.remark = posmas.getRemark();
            ZposGlobal.zposlogic.zposmas.vipCardNo = posmas.getCardNo();
            ZposGlobal.zposlogic.zposmas.vipChristianName = posmas.getChristianName();
            ZposGlobal.zposlogic.zposmas.vipClassId = posmas.getClassId();
            // A header with no VIP discount falls back to the default discount from the settings.
            ZposGlobal.zposlogic.zposmas.vipDisc = posmas.getVipDisc()==null?ZposGlobal.zposlogic.zposSetting.defDiscNum:posmas.getVipDisc();
            ZposGlobal.zposlogic.zposmas.vipID = posmas.getVipId();
            // A missing or zero coefficient becomes 1. A coefficient of 0 would wipe out every
            // point calculation, so a stored 0 is treated the same as an absent one.
            ZposGlobal.zposlogic.zposmas.vipPointCoef = (posmas.getVipPointCoef()!=null&&posmas.getVipPointCoef().compareTo(BigDecimal.ZERO)!=0)?posmas.getVipPointCoef():BigDecimal.ONE;
            ZposGlobal.zposlogic.zposmas.vipName = posmas.getName();
            // Reloads the VIP record for the copied VIP id, so VIP state matches the document and
            // not whatever was loaded before.
            ZposGlobal.zposlogic.zposVip.getVip("vipId", ZposGlobal.zposlogic.zposmas.vipID, true);
            ZposGlobal.zposlogic.zposmas.pmId = posmas.getPmId();
            ZposGlobal.zposlogic.zposmas.timeslotId = posmas.getTimeslotId();
            ZposGlobal.zposlogic.zposmas.dlyDate = posmas.getDlyDate();
            ZposGlobal.zposlogic.zposmas.RoundAmt = posmas.getRoundAmt();
            ZposGlobal.zposlogic.zposmas.tableId = posmas.getZoneId();
            ZposGlobal.zposlogic.zposmas.sourceId = posmas.getSourceId();
            ZposGlobal.zposlogic.zposmas.masNoChr = posmas.getMasNoChr();
            ZposGlobal.zposlogic.zposmas.taxInvNo = posmas.getTaxInvNo();
            ZposGlobal.zposlogic.zposmas.daddrName = posmas.getDaddrName();
            ZposGlobal.zposlogic.zposmas.daddress1 = posmas.getDaddress1();
            ZposGlobal.zposlogic.zposmas.daddress2 = posmas.getDaddress2();
            ZposGlobal.zposlogic.zposmas.daddress3 = posmas.getDaddress3();
            ZposGlobal.zposlogic.zposmas.daddress4 = posmas.getDaddress4();
            ZposGlobal.zposlogic.zposmas.dcityId = posmas.getDcityId();
            ZposGlobal.zposlogic.zposmas.dstateId = posmas.getDstateId();
            ZposGlobal.zposlogic.zposmas.dcountryId = posmas.getDcountryId();
            ZposGlobal.zposlogic.zposmas.dpostalcode = posmas.getDpostalcode();
            ZposGlobal.zposlogic.zposmas.dphone = posmas.getDphone();
            ZposGlobal.zposlogic.zposmas.dfax = posmas.getDfax();
            ZposGlobal.zposlogic.zposmas.dzoneId = posmas.getDzoneId();
            ZposGlobal.zposlogic.zposmas.dattnTo = posmas.getDattnTo();
            ZposGlobal.zposlogic.zposmas.createDate = posmas.getCreateDate();

            // Header rows are no longer needed once copied.
            masBeans.clear();

            // Lines are processed in LINE_NO order, as the query requests, so the session list
            // keeps the original line sequence.
            for (Object obj : lineBeans) {
                Posline posline = (Posline) obj;

                // Starts a fresh session line. Every field below is written into that current line
                // until addZposlineToList stores it.
                ZposGlobal.zposlogic.addPosline(true);

                ZposGlobal.zposlogic.zposline.structZposline.lineNo = posline.getLineNo().intValue();
                ZposGlobal.zposlogic.zposline.structZposline.lineType = posline.getLineType() == null ? null : posline.getLineType().toString();
                ZposGlobal.zposlogic.zposline.structZposline.batchId1 = posline.getBatchId1();
                ZposGlobal.zposlogic.zposline.structZposline.batchId2 = posline.getBatchId2();
                ZposGlobal.zposlogic.zposline.structZposline.batchId3 = posline.getBatchId3();
                ZposGlobal.zposlogic.zposline.structZposline.batchId4 = posline.getBatchId4();
                // A line without a campaign price uses its net price, so the campaign price is
                // never null when the net price is present.
                ZposGlobal.zposlogic.zposline.structZposline.camPrice = posline.getCamPrice()==null?posline.getNetPrice():posline.getCamPrice();
                ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg = posline.getCashCarryFlg();
                ZposGlobal.zposlogic.zposline.structZposline.takeawayFlg = posline.getTakeawayFlg();
                ZposGlobal.zposlogic.zposline.structZposline.discChr = posline.getDiscChr();
                ZposGlobal.zposlogic.zposline.structZposline.discId = posline.getDiscId();
                ZposGlobal.zposlogic.zposline.structZposline.discName = posline.getDiscName();
                ZposGlobal.zposlogic.zposline.structZposline.discNum = posline.getDiscNum();
                ZposGlobal.zposlogic.zposline.structZposline.discType = posline.getDiscType() == null ? null : posline.getDiscType().toString();
                // Line salesperson ids are copied only together with the payment detail.
                if (needPayDetail) {
                    ZposGlobal.zposlogic.zposline.structZposline.empId1 = posline.getEmpId1();
                    ZposGlobal.zposlogic.zposline.structZposline.empId2 = posline.getEmpId2();
                }
                // A missing head flag defaults to "Y".
                ZposGlobal.zposlogic.zposline.structZposline.headFlg = posline.getHeadFlg() == null ? "Y" : posline.getHeadFlg().toString();
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = posline.getLineTax();
                ZposGlobal.zposlogic.zposline.structZposline.lineTotal = posline.getLineTotal();
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = posline.getLineTotalAftdisc();
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet = posline.getLineTotalNet();
                // The discount is derived instead of read from storage. For example, a line total
                // of 100.00 and a total after discount of 85.00 give a discount of 15.00.
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalDisc = ZposGlobal.zposlogic.zposline.structZposline.lineTotal.subtract(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                ZposGlobal.zposlogic.zposline.structZposline.listPrice = posline.getListPrice();
                // Null category and stock ids become empty strings, so later equality checks do
                // not have to handle null.
                ZposGlobal.zposlogic.zposline.structZposline.mcId = posline.getMcId()==null?"":posline.getMcId();
                ZposGlobal.zposlogic.zposline.structZposline.minPrice = posline.getMinPrice();
                ZposGlobal.zposlogic.zposline.structZposline.model = posline.getModel();
                ZposGlobal.zposlogic.zposline.structZposline.name = posline.getName();
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = posline.getNetPrice();
                ZposGlobal.zposlogic.zposline.structZposline.oriListPrice = posline.getOriListPrice();
                ZposGlobal.zposlogic.zposline.structZposline.oriDiscChr = posline.getOriDiscChr();
                ZposGlobal.zposlogic.zposline.structZposline.oriDiscNum = posline.getOriDiscNum();
                ZposGlobal.zposlogic.zposline.structZposline.oriNetPrice = posline.getOriNetPrice();
                ZposGlobal.zposlogic.zposline.structZposline.pluId = posline.getPluId();
                ZposGlobal.zposlogic.zposline.structZposline.pts = posline.getPts();
                ZposGlobal.zposlogic.zposline.structZposline.ref1 = posline.getRef1();
                ZposGlobal.zposlogic.zposline.structZposline.ref2 = posline.getRef2();
                ZposGlobal.zposlogic.zposline.structZposline.ref3 = posline.getRef3();
                ZposGlobal.zposlogic.zposline.structZposline.ref4 = posline.getRef4();
                ZposGlobal.zposlogic.zposline.structZposline.remark = posline.getRemark();
                ZposGlobal.zposlogic.zposline.structZposline.refNo = posline.getRefNo();
                ZposGlobal.zposlogic.zposline.structZposline.passCode = posline.getPassCode();
                ZposGlobal.zposlogic.zposline.structZposline.srnId = posline.getSrnId();
                ZposGlobal.zposlogic.zposline.structZposline.stkId = posline.getStkId()==null?"":posline.getStkId();
                ZposGlobal.zposlogic.zposline.structZposline.stkQty = posline.getStkQty();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr1 = posline.getStkattr1()==null?"":posline.getStkattr1();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id = posline.getStkattr1Id()==null?"":posline.getStkattr1Id();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr2 = posline.getStkattr2()==null?"":posline.getStkattr2();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id = posline.getStkattr2Id()==null?"":posline.getStkattr2Id();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr3 = posline.getStkattr3()==null?"":posline.getStkattr3();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id = posline.getStkattr3Id()==null?"":posline.getStkattr3Id();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr4 = posline.getStkattr4()==null?"":posline.getStkattr4();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id = posline.getStkattr4Id()==null?"":posline.getStkattr4Id();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr5 = posline.getStkattr5()==null?"":posline.getStkattr5();
                ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id = posline.getStkattr5Id()==null?"":posline.getStkattr5Id();
                ZposGlobal.zposlogic.zposline.structZposline.subMcId = posline.getSubMcId()==null?"":posline.getSubMcId();
                ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = posline.getSubMcRemark();
                // Concatenating with "" turns a null type into the text "null", so a null type
                // never matches here and falls through to the else branch.
                if ("I".equals(posline.getTransType() + "")||"K".equals(posline.getTransType() + "")) {
                    ZposGlobal.zposlogic.zposline.structZposline.transType = "G"; //交易类型为I或K时改为G
                }else{
                    ZposGlobal.zposlogic.zposline.structZposline.transType = posline.getTransType()==null?null:posline.getTransType().toString();
                }
                ZposGlobal.zposlogic.zposline.structZposline.taxId = posline.getTaxId();
                ZposGlobal.zposlogic.zposline.structZposline.taxRate = posline.getTaxRate();
                ZposGlobal.zposlogic.zposline.structZposline.uomId = posline.getUomId();
                ZposGlobal.zposlogic.zposline.structZposline.vipDisc = posline.getVipDisc();
                ZposGlobal.zposlogic.zposline.structZposline.vipId = posline.getVipId();
                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = posline.getVipDiscFlg()==null?"N":posline.getVipDiscFlg().toString();
                // Item details are enriched only for lines that carry a non-empty PLU id.
                if (ZposGlobal.zposlogic.zposline.structZposline.pluId!=null&&!"".equals(ZposGlobal.zposlogic.zposline.structZposline.pluId)) {
                    // When the lookup succeeds, the brand, categories and minimum price come from
                    // the current item data rather than from the saved line.
                    boolean bool = ZposGlobal.zposlogic.zposPlu.getPlu(ZposGlobal.zposlogic.zposline.structZposline.pluId);

                    if (bool) {
                        ZposGlobal.zposlogic.zposline.structZposline.brandId = ZposGlobal.zposlogic.zposPlu.brandId;
                        ZposGlobal.zposlogic.zposline.structZposline.cat1Id = ZposGlobal.zposlogic.zposPlu.cat1Id;
                        ZposGlobal.zposlogic.zposline.structZposline.cat2Id = ZposGlobal.zposlogic.zposPlu.cat2Id;
                        ZposGlobal.zposlogic.zposline.structZposline.cat3Id = ZposGlobal.zposlogic.zposPlu.cat3Id;
                        ZposGlobal.zposlogic.zposline.structZposline.cat4Id = ZposGlobal.zposlogic.zposPlu.cat4Id;
                        ZposGlobal.zposlogic.zposline.structZposline.cat5Id = ZposGlobal.zposlogic.zposPlu.cat5Id;
                        ZposGlobal.zposlogic.zposline.structZposline.cat6Id = ZposGlobal.zposlogic.zposPlu.cat6Id;
                        ZposGlobal.zposlogic.zposline.structZposline.cat7Id = ZposGlobal.zposlogic.zposPlu.cat7Id;
                        ZposGlobal.zposlogic.zposline.structZposline.cat8Id = ZposGlobal.zposlogic.zposPlu.cat8Id;
                        // This replaces the minimum price copied earlier from the saved line.
                        ZposGlobal.zposlogic.zposline.structZposline.minPrice = ZposGlobal.zposlogic.zposPlu.minPrice;

                        //针对商品行获取积分系数
                        if (!"".equals(posline.getStkId())&&posline.getLineType() != null&&"N".equals(posline.getLineType() + "")) {
                            ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = BigDecimal.ONE;
                        } else if(!"".equals(posline.getStkId())){
                            ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = ZposGlobal.zposlogic.zposPlu.vipPointCoef;
                        }
                    } else {
                        //针对商品行获取积分系数
                        if (posline.getStkId()!=null&&!"".equals(posline.getStkId())&&posline.getLineType() != null && "N".equals(posline.getLineType() + "")) {
                            ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = BigDecimal.ONE;
                        }
                    }
                }
                // Commits the line filled above. It must come after all field writes for this row.
                ZposGlobal.zposlogic.addZposlineToList(true);
            }
            lineBeans.clear();

            // Without pay detail, the method stops here with only the header and the lines loaded.
            if (!needPayDetail) {
                return true;
            }

            for (Object obj : payBeans) {
                Pospay pospay = (Pospay) obj;
                // Starts a fresh session payment line. It is filled below and committed by
                // addZpospayToList.
                ZposGlobal.zposlogic.addZpospay();
                ZposGlobal.zposlogic.zpospay.structZpospay.lineNo = pospay.getLineNo()==null?null:pospay.getLineNo().intValue();
                ZposGlobal.zposlogic.zpospay.structZpospay.name = pospay.getName();
                ZposGlobal.zposlogic.zpospay.structZpospay.pmId = pospay.getPmId();
                ZposGlobal.zposlogic.zpospay.structZpospay.payChange = pospay.getPayChange()==null?null:pospay.getPayChange();
                ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney =  pospay.getPayCurrMoney()==null?null:pospay.getPayCurrMoney();
                ZposGlobal.zposlogic.zpospay.structZpospay.payCurrId = pospay.getPayCurrId();
                ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate = pospay.getPayCurrRate();
                ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = pospay.getPayMoney()==null?null:pospay.getPayMoney();
                ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = pospay.getPayReceive()==null?null:pospay.getPayReceive();
                ZposGlobal.zposlogic.zpospay.structZpospay.payRef = pospay.getPayRef();
                ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = pospay.getRoundAmt();
                ZposGlobal.zposlogic.zpospay.structZpospay.subPmId = pospay.getSubPmId();
                ZposGlobal.zposlogic.zpospay.structZpospay.remark = pospay.getRemark();
                
                // The display and behaviour flags come from the payment method configured for this
                // organisation and payment id, not from the saved payment row.
                List<Object> beans = LocalPersistence.getResultList(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", 
                new Object[]{ZposGlobal.zposlogic.zposSetting.orgId, pospay.getPmId()});            
                // If no payment method matches, none of these flags is assigned here.
                if (beans != null && !beans.isEmpty()) {
                    PosPayMethod pospaymetod = (PosPayMethod) beans.get(0);
                    ZposGlobal.zposlogic.zpospay.structZpospay.cardNo1Flg = pospaymetod.getCardnoShowFlg1()==null?"N":pospaymetod.getCardnoShowFlg1().toString();
                    ZposGlobal.zposlogic.zpospay.structZpospay.cardNo2Flg = pospaymetod.getCardnoShowFlg2()==null?"N":pospaymetod.getCardnoShowFlg2().toString();
                    ZposGlobal.zposlogic.zpospay.structZpospay.cardNo3Flg = pospaymetod.getCardnoShowFlg3()==null?"N":pospaymetod.getCardnoShowFlg3().toString();
                    ZposGlobal.zposlogic.zpospay.structZpospay.cardNo4Flg = pospaymetod.getCardnoShowFlg4()==null?"N":pospaymetod.getCardnoShowFlg4().toString();
                    // A missing reference type defaults to "B". The other missing flags default to
                    // "N".
                    ZposGlobal.zposlogic.zpospay.structZpospay.refType = pospaymetod.getRefType()==null? "B" : pospaymetod.getRefType().toString();
                    ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg = pospaymetod.getCashboxFlg()==null?"N":pospaymetod.getCashboxFlg().toString();
                    ZposGlobal.zposlogic.zpospay.structZpospay.refFlg = pospaymetod.getRefFlg()==null?"N":pospaymetod.getRefFlg().toString();
                    ZposGlobal.zposlogic.zpospay.structZpospay.changeFlg = pospaymetod.getChangeFlg()==null?"N":pospaymetod.getChangeFlg().toString();
                }
                ZposGlobal.zposlogic.addZpospayToList();
            }
            payBeans.clear();
        } else if ("RETURN".equals(actionType)) {
            List<Object> masBeans;
            // With the online-return setting at "Y", all three tables are pulled from the remote
            // service; otherwise they are read locally. The same setting decides each of the three
            // queries.
            if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingReturnOnline)){
                masBeans = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId}, Posmas.class);
            } else{
                masBeans = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId});
            }
            // As with the reprint case, all existence checks run before any session field is
            // written.
            if (masBeans == null||masBeans.isEmpty()) {
                return false;
            }
            List<Object> lineBeans;
            if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingReturnOnline)){
                lineBeans = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId}, Posline.class);
            } else{
                lineBeans = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId});
            }
            if (lineBeans == null ||lineBeans.isEmpty()) {
                return false;
            }
            List<Object> payBeans;
            if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingReturnOnline)){
                // Payment rows are fetched only when pay detail is requested; otherwise payBeans
                // is null and is not read after the early return.
                payBeans = needPayDetail?EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId}, Pospay.class):null;
            } else{
                payBeans = needPayDetail?LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId}):null;
            }
            if (needPayDetail && (payBeans == null ||payBeans.isEmpty())) {
                return false;
            }
            Posmas posmas = (Posmas) masBeans.get(0);
            ZposGlobal.zposlogic.zposmas.beforeDisc = posmas.getBeforeDisc();
            ZposGlobal.zposlogic.zposmas.change = posmas.getChange();
            ZposGlobal.zposlogic.zposmas.currId = posmas.getCurrId();
            ZposGlobal.zposlogic.zposmas.currRate = posmas.getCurrRate();
            // The session keeps the original document id. The same id is also recorded as the
            // referenced document, together with its date and shop.
            ZposGlobal.zposlogic.zposmas.docId = posmas.getDocId();
            ZposGlobal.zposlogic.zposmas.empId1 = posmas.getEmpId1();
            ZposGlobal.zposlogic.zposmas.empName1 = ZposCommonUtility.getEmpName(posmas.getEmpId1());
            ZposGlobal.zposlogic.zposmas.empId2 = posmas.getEmpId2();
            ZposGlobal.zposlogic.zposmas.empName2 = ZposCommonUtility.getEmpName(posmas.getEmpId2());
            ZposGlobal.zposlogic.zposmas.grandTotal = posmas.getGrantTotal();
            ZposGlobal.zposlogic.zposmas.lumpsuDisc = posmas.getLumpsumDisc();
            ZposGlobal.zposlogic.zposmas.mustPay = posmas.getReceivable();
            ZposGlobal.zposlogic.zposmas.payMoney = posmas.getPayMoney();
            ZposGlobal.zposlogic.zposmas.payVoucher = posmas.getPayVoucher();
            ZposGlobal.zposlogic.zposmas.posNo = posmas.getPosNo();
            ZposGlobal.zposlogic.zposmas.receivable = posmas.getReceivable();
            ZposGlobal.zposlogic.zposmas.receive = posmas.getReceive();
            ZposGlobal.zposlogic.zposmas.refNo = posmas.getRefNo();
            // The return refers back to the document being returned, using its own id and date.
            ZposGlobal.zposlogic.zposmas.refDocId = posmas.getDocId();
            ZposGlobal.zposlogic.zposmas.refShopId=posmas.getRefShopId();
            ZposGlobal.zposlogic.zposmas.refDocDate = posmas.getDocDate();
            ZposGlobal.zposlogic.zposmas.pmId = posmas.getPmId();
            // It starts as the header payment id. When pay detail is loaded, each payment line
            // overwrites it, so the last payment line's id wins.
            ZposGlobal.zposlogic.zposmas.refPmId = posmas.getPmId();
            // A null flag becomes the text "null" through concatenation, not a Java null. The same
            // applies to the other + "" conversions below.
            ZposGlobal.zposlogic.zposmas.taxFlg = posmas.getTaxFlg() + "";
            ZposGlobal.zposlogic.zposmas.taxId = posmas.getTaxId();
            ZposGlobal.zposlogic.zposmas.taxRate = posmas.getTaxRate();
            ZposGlobal.zposlogic.zposmas.taxRefNo = posmas.getTaxRefNo();
            ZposGlobal.zposlogic.zposmas.totalNet = posmas.getTotalNet();
            ZposGlobal.zposlogic.zposmas.totalTax = posmas.getTotalTax();
            ZposGlobal.zposlogic.zposmas.totalDisc = posmas.getTotalDisc();
            // Points are zero when the VIP points setting is "N". Otherwise the stored value is
            // copied as is, including null.
            ZposGlobal.zposlogic.zposmas.totalPts = "N".equals(ZposGlobal.zposlogic.zposSetting.vipPtsFlg) ? BigDecimal.ZERO : posmas.getTotalPts();
            // The original net total and points are kept apart from the working totals. They are
            // copied unconditionally, even when points are disabled.
            ZposGlobal.zposlogic.zposmas.oriTotalNet = posmas.getTotalNet();
            ZposGlobal.zposlogic.zposmas.oriTotalPts = posmas.getTotalPts();
            ZposGlobal.zposlogic.zposmas.traceRecKey = posmas.getTraceRecKey();
            ZposGlobal.zposlogic.zposmas.vipCardNo = posmas.getCardNo();
            ZposGlobal.zposlogic.zposmas.vipChristianName = posmas.getChristianName();
            ZposGlobal.zposlogic.zposmas.vipClassId = posmas.getClassId();
            ZposGlobal.zposlogic.zposmas.vipDisc = posmas.getVipDisc();
            ZposGlobal.zposlogic.zposmas.vipID = posmas.getVipId();
            ZposGlobal.zposlogic.zposmas.vipPointCoef = posmas.getVipPointCoef();
            ZposGlobal.zposlogic.zposmas.vipName = posmas.getName();
            ZposGlobal.zposlogic.zposmas.RoundAmt = posmas.getRoundAmt();
            ZposGlobal.zposlogic.zposmas.tableId = posmas.getZoneId();
            ZposGlobal.zposlogic.zposmas.daddrName = posmas.getDaddrName();
            ZposGlobal.zposlogic.zposmas.daddress1 = posmas.getDaddress1();
            ZposGlobal.zposlogic.zposmas.daddress2 = posmas.getDaddress2();
            ZposGlobal.zposlogic.zposmas.daddress3 = posmas.getDaddress3();
            ZposGlobal.zposlogic.zposmas.daddress4 = posmas.getDaddress4();
            ZposGlobal.zposlogic.zposmas.dcityId = posmas.getDcityId();
            ZposGlobal.zposlogic.zposmas.dstateId = posmas.getDstateId();
            ZposGlobal.zposlogic.zposmas.dcountryId = posmas.getDcountryId();
            ZposGlobal.zposlogic.zposmas.dpostalcode = posmas.getDpostalcode();
            ZposGlobal.zposlogic.zposmas.dphone = posmas.getDphone();
            ZposGlobal.zposlogic.zposmas.dfax = posmas.getDfax();
            ZposGlobal.zposlogic.zposmas.dzoneId = posmas.getDzoneId();
            ZposGlobal.zposlogic.zposmas.dattnTo = posmas.getDattnTo();

            // Reloads the VIP for the returned document with the flag false, unlike the reprint
            // path.
            ZposGlobal.zposlogic.zposVip.getVip("vipId", ZposGlobal.zposlogic.zposmas.vipID, false);

            if (lineBeans.size() > 0) {
                for (Object object : lineBeans) {
                    Posline posline = (Posline) object;
                    // Lines with nothing left to return are skipped. For example, 3 sold and 3
                    // already returned is skipped, while 3 sold and 1 returned is loaded.
                    if (posline.getStkQty().compareTo(posline.getRtnQty()) <= 0) {
                        continue;
                    }
                    // Starts a new session line. It is committed by addZposlineToList at the end
                    // of the loop body.
                    ZposGlobal.zposlogic.addPosline();
                    ZposGlobal.zposlogic.zposline.structZposline.batchId1 = posline.getBatchId1();
                    ZposGlobal.zposlogic.zposline.structZposline.batchId2 = posline.getBatchId2();
                    ZposGlobal.zposlogic.zposline.structZposline.batchId3 = posline.getBatchId3();
                    ZposGlobal.zposlogic.zposline.structZposline.batchId4 = posline.getBatchId4();
                    ZposGlobal.zposlogic.zposline.structZposline.camPrice = posline.getCamPrice();
                    ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg = posline.getCashCarryFlg();
                    ZposGlobal.zposlogic.zposline.structZposline.takeawayFlg = posline.getTakeawayFlg();
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = posline.getDiscChr();
                    ZposGlobal.zposlogic.zposline.structZposline.discId = posline.getDiscId();
                    ZposGlobal.zposlogic.zposline.structZposline.discName = posline.getDiscName();
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = posline.getDiscNum();
                    ZposGlobal.zposlogic.zposline.structZposline.discType = posline.getDiscType() + "";
                    ZposGlobal.zposlogic.zposline.structZposline.empId1 = posline.getEmpId1();
                    ZposGlobal.zposlogic.zposline.structZposline.empId2 = posline.getEmpId2();
                    ZposGlobal.zposlogic.zposline.structZposline.headFlg = posline.getHeadFlg() + "";
                    ZposGlobal.zposlogic.zposline.structZposline.lineNo = posline.getLineNo().intValue();
                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = posline.getLineTax();
                    ZposGlobal.zposlogic.zposline.structZposline.lineTotal = posline.getLineTotal();
                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = posline.getLineTotalAftdisc();
                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet = posline.getLineTotalNet();
                    ZposGlobal.zposlogic.zposline.structZposline.lineType = posline.getLineType() + "";
                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = posline.getListPrice();
                    ZposGlobal.zposlogic.zposline.structZposline.mcId = posline.getMcId();
                    ZposGlobal.zposlogic.zposline.structZposline.minPrice = posline.getMinPrice();
                    ZposGlobal.zposlogic.zposline.structZposline.model = posline.getModel();
                    ZposGlobal.zposlogic.zposline.structZposline.name = posline.getName();
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = posline.getNetPrice();
                    ZposGlobal.zposlogic.zposline.structZposline.pluId = posline.getPluId();
                    ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = posline.getPts().divide(ZposGlobal.zposlogic.zposline.structZposline.stkQty, 6, RoundingMode.HALF_UP);
                    // Points on returned lines are always flagged "Y".
                    ZposGlobal.zposlogic.zposline.structZposline.ptsFlg="Y";
                    ZposGlobal.zposlogic.zposline.structZposline.ref1 = posline.getRef1();
                    ZposGlobal.zposlogic.zposline.structZposline.ref2 = posline.getRef2();
                    ZposGlobal.zposlogic.zposline.structZposline.ref3 = posline.getRef3();
                    ZposGlobal.zposlogic.zposline.structZposline.ref4 = posline.getRef4();
                    ZposGlobal.zposlogic.zposline.structZposline.refNo = posline.getRefNo();
                    ZposGlobal.zposlogic.zposline.structZposline.passCode = posline.getPassCode();
                    ZposGlobal.zposlogic.zposline.structZposline.remark = posline.getRemark();
                    // Records the source document and location of each returned line.
                    ZposGlobal.zposlogic.zposline.structZposline.srcCode = "XPOS";
                    ZposGlobal.zposlogic.zposline.structZposline.srcDocId = posline.getDocId();
                    ZposGlobal.zposlogic.zposline.structZposline.srcLocId = posline.getLocId();
                    ZposGlobal.zposlogic.zposline.structZposline.srnId = posline.getSrnId();
                    ZposGlobal.zposlogic.zposline.structZposline.stkId = posline.getStkId();
                    ZposGlobal.zposlogic.zposline.structZposline.stkQty = posline.getStkQty();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr1 = posline.getStkattr1();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id = posline.getStkattr1Id();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr2 = posline.getStkattr2();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id = posline.getStkattr2Id();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr3 = posline.getStkattr3();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id = posline.getStkattr3Id();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr4 = posline.getStkattr4();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id = posline.getStkattr4Id();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr5 = posline.getStkattr5();
                    ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id = posline.getStkattr5Id();
                    ZposGlobal.zposlogic.zposline.structZposline.subMcId = posline.getSubMcId();
                    ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = posline.getSubMcRemark();
                    ZposGlobal.zposlogic.zposline.structZposline.taxId = posline.getTaxId();
                    ZposGlobal.zposlogic.zposline.structZposline.taxRate = posline.getTaxRate();
                    ZposGlobal.zposlogic.zposline.structZposline.traceRecKey = posline.getTraceRecKey();
                    // Every loaded line is marked as transaction type "E", whatever its stored
                    // type was.
                    ZposGlobal.zposlogic.zposline.structZposline.transType = "E";
                    ZposGlobal.zposlogic.zposline.structZposline.uomId = posline.getUomId();
                    ZposGlobal.zposlogic.zposline.structZposline.vipDisc = posline.getVipDisc();
                    ZposGlobal.zposlogic.zposline.structZposline.vipId = posline.getVipId();
                    ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = posline.getVipDiscFlg() + "";

                    //重计算净价总计    
                    if (posline.getRtnQty().compareTo(BigDecimal.ZERO) == 1) {
                        ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                        ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                    }

                    ZposGlobal.zposlogic.addZposlineToList();
                }
            }

            // Without pay detail, the return stops after the header and the lines.
            if (!needPayDetail) {
                return true;
            }
            if (payBeans.size() > 0) {
                for (Object obj : payBeans) {
                    Pospay pospay = (Pospay) obj;
                    ZposGlobal.zposlogic.addZpospay();
                    ZposGlobal.zposlogic.zpospay.structZpospay.lineNo = pospay.getLineNo().intValue();
                    ZposGlobal.zposlogic.zpospay.structZpospay.name = pospay.getName();
                    ZposGlobal.zposlogic.zpospay.structZpospay.pmId = pospay.getPmId();
                    ZposGlobal.zposlogic.zpospay.structZpospay.payChange = pospay.getPayChange();
                    ZposGlobal.zposlogic.zpospay.structZpospay.payCurrMoney = pospay.getPayCurrMoney();
                    ZposGlobal.zposlogic.zpospay.structZpospay.payCurrId = pospay.getPayCurrId();
                    ZposGlobal.zposlogic.zpospay.structZpospay.payCurrRate = pospay.getPayCurrRate();
                    ZposGlobal.zposlogic.zpospay.structZpospay.payMoney = pospay.getPayMoney();
                    ZposGlobal.zposlogic.zpospay.structZpospay.payReceive = pospay.getPayReceive();
                    ZposGlobal.zposlogic.zpospay.structZpospay.payRef = pospay.getPayRef();
                    ZposGlobal.zposlogic.zpospay.structZpospay.roundAmt = pospay.getRoundAmt();
                    ZposGlobal.zposlogic.zpospay.structZpospay.subPmId = pospay.getSubPmId();
                    // Overwritten on every iteration, so after the loop it holds the payment id of
                    // the last line in LINE_NO order.
                    ZposGlobal.zposlogic.zposmas.refPmId = pospay.getPmId();
                    // The lookup uses the payment id just copied into the session line, which
                    // equals the stored row's id.
                    List<Object> beans = LocalPersistence.getResultList(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ", 
                            new Object[]{ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zpospay.structZpospay.pmId});
                    // If no matching method exists, the flags are not assigned here. Unlike the
                    // reprint path, the change flag is not set.
                    if (beans != null && !beans.isEmpty()) {
                        PosPayMethod posPayMethod = (PosPayMethod) beans.get(0);
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo1Flg = posPayMethod.getCardnoShowFlg1()==null?"N":posPayMethod.getCardnoShowFlg1()+ "";
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo2Flg = posPayMethod.getCardnoShowFlg2()==null?"N":posPayMethod.getCardnoShowFlg2()+ "";
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo3Flg = posPayMethod.getCardnoShowFlg3()==null?"N":posPayMethod.getCardnoShowFlg3()+ "";
                        ZposGlobal.zposlogic.zpospay.structZpospay.cardNo4Flg = posPayMethod.getCardnoShowFlg4()==null?"N":posPayMethod.getCardnoShowFlg4()+ "";
                        ZposGlobal.zposlogic.zpospay.structZpospay.refType = posPayMethod.getRefType()==null?"B":posPayMethod.getRefType()+ "";
                        ZposGlobal.zposlogic.zpospay.structZpospay.cashBoxFlg = posPayMethod.getCashboxFlg()==null?"N":posPayMethod.getCashboxFlg()+ "";
                        ZposGlobal.zposlogic.zpospay.structZpospay.refFlg = posPayMethod.getRefFlg()==null?"N":posPayMethod.getRefFlg()+ "";
                    }
                    ZposGlobal.zposlogic.addZpospayToList();
                }
            }
        }
        return true;
    }

}
