package com.bririren.app.xpos.util;
import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.PosmasHold;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;
import javax.sql.RowSet;

public class EpbPosLogic {
     public EpbPosSetting epbPosSetting;
     public EpbPosMas epbPosMas;
     public EpbPosLine epbPosLine;
     public EpbPosVip epbPosVip;
     public List<EpbPosLine> epbPosLineList;
     public List<EpbPosPay> epbPosPayList;
     private static final BigDecimal ZERO = new BigDecimal("0");

     public boolean addHoldDocument(String holdDocId) {
         try {
             List idRec = new ArrayList();

             boolean successful = false;

             Set<Integer> refNoIsEmptyList = new HashSet<Integer>();
             Connection conn = null;
             PreparedStatement ps = null;
             try {
                 conn = Engine.getAdHocConnection();
                 if (conn == null) return false;
                 conn.setAutoCommit(false);

                 String masRecKey = (-1L * System.currentTimeMillis()) + "";
                 Date date = new Date();
                 epbPosMas.currId = epbPosSetting.currId;
                 epbPosMas.currRate = epbPosSetting.currRate;
                 epbPosMas.taxFlg = epbPosSetting.taxFlg;
                 epbPosMas.taxId = epbPosSetting.taxId;
                 epbPosMas.taxRate = epbPosSetting.taxRate;
                 epbPosMas.userId = epbPosSetting.userId;
                 Date docDate = EpbPosLogicEx.getTruncDate(date);

                 String refNo = "";
                 if (holdDocId != null && holdDocId.trim().length() > 0) {
                     String sql = "";
                     sql = "DELETE FROM POSLINE_HOLD WHERE DOC_ID = ? ";
                     EpbApplicationUtility.execute(sql, Arrays.asList(new Object[]{holdDocId}), conn);
                     sql = "DELETE FROM POSMAS_HOLD WHERE DOC_ID = ? ";
                     EpbApplicationUtility.execute(sql, Arrays.asList(new Object[]{holdDocId}), conn);

                 } else {
                     try {
                         if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingHoldonline)) {
                             String sql = "SELECT MAX(MAS_NO) MAS_NO FROM POSMAS_HOLD WHERE  POS_NO = ? ";
                             List<RowSet> result = EPBRemoteFunctionCall.pullRowSet(sql, new Object[]{epbPosSetting.posNo});
                             epbPosMas.masNo = 1;
                             if (result != null && result.size() == 1 && result.get(0).next()) {
                                 epbPosMas.masNo = result.get(0).getBigDecimal("MAS_NO").intValue() + 1;
                                 // 获取结果后清空RowSet列表
                                 result.clear();
                             }
                         } else {
                             String sql = "SELECT MAX(MAS_NO) FROM POSMAS_HOLD WHERE  POS_NO = ? ";
                             Vector vtResult = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{epbPosSetting.posNo}));
                             epbPosMas.masNo = ((BigDecimal) vtResult.get(0)).intValue() + 1;
                         }
                     } catch (Exception e) {
                         epbPosMas.masNo = 1;
                     }
                     epbPosMas.docId = EpbPosLogicEx.getHoldDocIdForNewDocument(date, epbPosMas.masNo);
                 }
                 if ("E".equals(epbPosMas.transType)|| "J".equals(epbPosMas.transType)) {
                     epbPosMas.cumPts = epbPosVip.cumPts.subtract(epbPosMas.totalPts);
      
                 } else {
                     epbPosMas.cumPts = epbPosVip.cumPts.add(epbPosMas.totalPts);
                 }

                 PosmasHold posmasHold = new PosmasHold();
                 posmasHold.setBeforeDisc(epbPosMas.beforeDisc == null ? null : epbPosMas.beforeDisc.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setCardNo(epbPosMas.vipCardNo);
                 posmasHold.setChange(epbPosMas.change == null ? null : epbPosMas.change.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setChristianName(epbPosMas.vipChristianName);
                 posmasHold.setClassId(epbPosMas.vipClassId);
                 posmasHold.setCreateDate(date);
                 posmasHold.setCreateUserId(epbPosMas.userId);
                 posmasHold.setCumPts(epbPosMas.cumPts == null ? null : epbPosMas.cumPts.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setCurrId(epbPosMas.currId);
                 posmasHold.setCurrRate(epbPosMas.currRate == null ? null : epbPosMas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setDepositType("");
                 posmasHold.setDocId(epbPosMas.docId);
                 posmasHold.setDocDate(docDate);
                 posmasHold.setEmpId1(epbPosMas.empId1);
                 posmasHold.setEmpId2(epbPosMas.empId2);
                 posmasHold.setGrantTotal(epbPosMas.grandTotal == null ? null : epbPosMas.grandTotal.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setGrantTotalDeposit(epbPosMas.depositGrandTotal == null ? null : epbPosMas.depositGrandTotal.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setLastupdate(date);
                 posmasHold.setLastupdateUserId(epbPosMas.userId);
                 posmasHold.setLocId(epbPosSetting.locId);
                 posmasHold.setLineCount(epbPosLineList.size());
                 posmasHold.setLumpsumDisc(epbPosMas.lumpsuDisc == null ? null : epbPosMas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setMasNo(new BigDecimal(epbPosMas.masNo + ""));
                 posmasHold.setName(epbPosMas.vipName);
                 posmasHold.setOrgId(epbPosSetting.orgId);
                 posmasHold.setPayMoney(epbPosMas.payMoney == null ? null : epbPosMas.payMoney.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setPayVoucher(epbPosMas.payVoucher == null ? null : epbPosMas.payVoucher.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setPayCount(epbPosPayList.size());
                 posmasHold.setPosNo(epbPosSetting.posNo);
                 posmasHold.setReceivable(epbPosMas.receivable == null ? null : epbPosMas.receivable.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setReceive(epbPosMas.receive == null ? null : epbPosMas.receive.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setRecKey(new BigDecimal(masRecKey));
                 posmasHold.setRefDocId(epbPosMas.refDocId);
                 posmasHold.setRefNo(epbPosMas.refNo);
                 posmasHold.setRemark(epbPosMas.remark);
                 posmasHold.setShopId(epbPosSetting.shopId);
                 posmasHold.setShopName(epbPosSetting.shopName);
     
                 posmasHold.setRefShopId(epbPosMas.refShopId);
                 posmasHold.setStatusFlg('A');
                 posmasHold.setTaxFlg(epbPosMas.taxFlg == null || epbPosMas.taxFlg.length() == 0 ? null : epbPosMas.taxFlg.charAt(0));
                 posmasHold.setTaxId(epbPosMas.taxId);
                 posmasHold.setTaxRate(epbPosMas.taxRate == null ? null : epbPosMas.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                 if ("E".equals(epbPosMas.transType) ||   "J".equals(epbPosMas.transType)) {
                     posmasHold.setTaxRefNo(epbPosMas.taxRefNo);
                     posmasHold.setTaxInvNo(epbPosMas.taxInvNo);
                 } else if ("G".equals(epbPosMas.transType)) {
                     posmasHold.setCollectionDate(epbPosMas.collectionDate);
                 }
                 posmasHold.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                 posmasHold.setTotalDisc(epbPosMas.totalDisc == null ? null : epbPosMas.totalDisc.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setTotalNet(epbPosMas.totalNet == null ? null : epbPosMas.totalNet.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setTotalTax(epbPosMas.totalTax == null ? null : epbPosMas.totalTax.setScale(9, BigDecimal.ROUND_DOWN));
                 posmasHold.setTotalDeposit(epbPosMas.totalDeposit == null ? null : epbPosMas.totalDeposit.setScale(9,BigDecimal.ROUND_DOWN));
                 posmasHold.setTraceRecKey("");
                 posmasHold.setTransType(epbPosMas.transType == null || epbPosMas.transType.length() == 0 ? null : epbPosMas.transType.charAt(0));
                 posmasHold.setVipId(epbPosMas.vipID == null || epbPosMas.vipID.trim().length() == 0 ? null : epbPosMas.vipID);
                 posmasHold.setPmId(epbPosMas.pmId);
                 posmasHold.setHeadCount(epbPosMas.headCount);
                 posmasHold.setZoneId(epbPosMas.tableId);
                 posmasHold.setCheckin(epbPosMas.checkIn);
                 posmasHold.setCheckout(epbPosMas.checkOut);
                 posmasHold.setSourceId(epbPosMas.sourceId);
                 posmasHold.setDaddrName(epbPosMas.daddrName);
                 posmasHold.setDaddress1(epbPosMas.daddress1);
                 posmasHold.setDaddress2(epbPosMas.daddress2);
                 posmasHold.setDaddress3(epbPosMas.daddress3);
                 posmasHold.setDaddress4(epbPosMas.daddress4);
                 posmasHold.setDcityId(epbPosMas.dcityId);
                 posmasHold.setDstateId(epbPosMas.dstateId);
                 posmasHold.setDcountryId(epbPosMas.dcountryId);
                 posmasHold.setDpostalcode(epbPosMas.dpostalcode);
                 posmasHold.setDphone(epbPosMas.dphone != null && !epbPosMas.dphone.isEmpty() && epbPosMas.dphone.length() >= 32 ? epbPosMas.dphone.substring(0, 32) : epbPosMas.dphone);
                 posmasHold.setDfax(epbPosMas.dfax);
                 posmasHold.setDzoneId(epbPosMas.dzoneId);
                 posmasHold.setDattnTo(epbPosMas.dattnTo);
                 idRec.add(posmasHold);

                 BigDecimal lineRecKey = BigDecimal.ZERO;
                 for (int i = 0; i < epbPosLineList.size(); i++) {
                     PoslineHold poslineHold = new PoslineHold();
                     epbPosLine = epbPosLineList.get(i);

                     poslineHold.setBatchId1("");
                     poslineHold.setBatchId2("");
                     poslineHold.setBatchId3("");
                     poslineHold.setBatchId4("");
                     poslineHold.setCamPrice(epbPosLine.structEpbPosLine.camPrice == null ? null : epbPosLine.structEpbPosLine.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setCashCarryFlg(epbPosLine.structEpbPosLine.cashCarryFlg);
                     poslineHold.setTakeawayFlg(epbPosLine.structEpbPosLine.takeawayFlg);
                     poslineHold.setCreateDate(date);
                     poslineHold.setCreateUserId(epbPosMas.userId);
                     poslineHold.setCurrId(epbPosMas.currId);
                     poslineHold.setCurrRate(epbPosMas.currRate == null ? null : epbPosMas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setDeposit(epbPosLine.structEpbPosLine.deposit == null ? null : epbPosLine.structEpbPosLine.deposit.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setDepositRef(epbPosLine.structEpbPosLine.depositRef);
                     poslineHold.setDepositType(epbPosLine.structEpbPosLine.depositType);
                     poslineHold.setDiscChr(epbPosLine.structEpbPosLine.discChr);
                     poslineHold.setDiscId(epbPosLine.structEpbPosLine.discId);
                     poslineHold.setDiscName(epbPosLine.structEpbPosLine.discName);
                     poslineHold.setDiscNum(epbPosLine.structEpbPosLine.discNum == null ? null : epbPosLine.structEpbPosLine.discNum.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setDiscType(epbPosLine.structEpbPosLine.discType == null || "".equals(epbPosLine.structEpbPosLine.discType) ? 'N' : epbPosLine.structEpbPosLine.discType.charAt(0));
                     poslineHold.setDocDate(date);
                     poslineHold.setDocId(epbPosMas.docId);
                     poslineHold.setEmpId1(epbPosLine.structEpbPosLine.empId1 == null || "".equals(epbPosLine.structEpbPosLine.empId1) ? epbPosMas.empId1 : epbPosLine.structEpbPosLine.empId1);
                     poslineHold.setEmpId2(epbPosLine.structEpbPosLine.empId2 == null || "".equals(epbPosLine.structEpbPosLine.empId2) ? epbPosMas.empId2 : epbPosLine.structEpbPosLine.empId2);
                     poslineHold.setHeadFlg(epbPosLine.structEpbPosLine.headFlg == null || epbPosLine.structEpbPosLine.headFlg.length() == 0 ? null : epbPosLine.structEpbPosLine.headFlg.charAt(0));
                     poslineHold.setLastupdate(date);
                     poslineHold.setLastupdateUserId(epbPosMas.userId);
                     poslineHold.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                     poslineHold.setLineTax(epbPosLine.structEpbPosLine.lineTotalTax == null ? null : epbPosLine.structEpbPosLine.lineTotalTax.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setLineTotal(epbPosLine.structEpbPosLine.lineTotal == null ? null : epbPosLine.structEpbPosLine.lineTotal.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setLineTotalAftdisc(epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? null : epbPosLine.structEpbPosLine.lineTotalAftDisc.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setLineTotalNet(epbPosLine.structEpbPosLine.lineTotalNet == null ? null : epbPosLine.structEpbPosLine.lineTotalNet.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setLineType(epbPosLine.structEpbPosLine.lineType == null || epbPosLine.structEpbPosLine.lineType.length() == 0 ? null : epbPosLine.structEpbPosLine.lineType.charAt(0));
                     poslineHold.setListPrice(epbPosLine.structEpbPosLine.listPrice == null ? null : epbPosLine.structEpbPosLine.listPrice.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setLocId(epbPosSetting.locId);
                     poslineHold.setMainRecKey(new BigInteger(masRecKey));
                     poslineHold.setMasRecKey(new BigInteger(masRecKey));
                     poslineHold.setMcId(epbPosLine.structEpbPosLine.mcId);
                     poslineHold.setSubMcId(epbPosLine.structEpbPosLine.subMcId);
                     poslineHold.setSubMcRemark(epbPosLine.structEpbPosLine.subMcRemark);
                     poslineHold.setPbcamCode(epbPosLine.structEpbPosLine.pbcamCode);
                     poslineHold.setPbcamLocId(epbPosLine.structEpbPosLine.pbcamLocId);
                     poslineHold.setPbcamDocId(epbPosLine.structEpbPosLine.pbcamDocId);
                     poslineHold.setPbcamRecKey(epbPosLine.structEpbPosLine.pbcamRecKey == null ? null : epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger());
                     poslineHold.setMinPrice(epbPosLine.structEpbPosLine.minPrice == null ? null : epbPosLine.structEpbPosLine.minPrice.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setModel(epbPosLine.structEpbPosLine.model);
                     poslineHold.setName(epbPosLine.structEpbPosLine.name);
                     poslineHold.setNetPrice(epbPosLine.structEpbPosLine.netPrice == null ? null : epbPosLine.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setOrgId(epbPosSetting.orgId);
                     poslineHold.setOriRecKey(epbPosLine.structEpbPosLine.oriRecKey);
                     poslineHold.setPluId(epbPosLine.structEpbPosLine.pluId);
                     poslineHold.setPosNo(epbPosSetting.posNo);
                     poslineHold.setPts(epbPosLine.structEpbPosLine.lineFixedCamPts == null ? null : epbPosLine.structEpbPosLine.lineFixedCamPts.setScale(9, BigDecimal.ROUND_DOWN));
                     lineRecKey = new BigDecimal(System.currentTimeMillis()).add(new BigDecimal(i + 1)).multiply(new BigDecimal("-1"));
                     poslineHold.setRecKey(lineRecKey);
                     poslineHold.setRef1(epbPosLine.structEpbPosLine.ref1);
                     poslineHold.setRef2(epbPosLine.structEpbPosLine.ref2);
                     poslineHold.setRef3(epbPosLine.structEpbPosLine.ref3);
                     poslineHold.setRef4(epbPosLine.structEpbPosLine.ref4);
                     poslineHold.setRef5(epbPosLine.structEpbPosLine.ref5);
                     poslineHold.setRefNo(epbPosLine.structEpbPosLine.refNo);
                     poslineHold.setPassCode(epbPosLine.structEpbPosLine.passCode);
                     poslineHold.setRemark(epbPosLine.structEpbPosLine.remark);
                     poslineHold.setShopId(epbPosSetting.shopId);
                     poslineHold.setSrcCode(epbPosLine.structEpbPosLine.srcCode);
                     poslineHold.setSrcDocId(epbPosLine.structEpbPosLine.srcDocId);
                     poslineHold.setSrcLineRecKey(epbPosLine.structEpbPosLine.srcLineRecKey);
                     poslineHold.setSrcLocId(epbPosLine.structEpbPosLine.srcLocId);
                     poslineHold.setSrcRecKey(epbPosLine.structEpbPosLine.srcRecKey);
                     poslineHold.setSrnId(epbPosLine.structEpbPosLine.srnId);
                     poslineHold.setBatchId1(epbPosLine.structEpbPosLine.batchId1);
                     poslineHold.setBatchId2(epbPosLine.structEpbPosLine.batchId2);
                     poslineHold.setBatchId3(epbPosLine.structEpbPosLine.batchId3);
                     poslineHold.setBatchId4(epbPosLine.structEpbPosLine.batchId4);
                     poslineHold.setStkId(epbPosLine.structEpbPosLine.stkId);
                     poslineHold.setStkQty(epbPosLine.structEpbPosLine.stkQty == null ? null : epbPosLine.structEpbPosLine.stkQty.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setStkattr1(epbPosLine.structEpbPosLine.stkattr1);
                     poslineHold.setStkattr1Id(epbPosLine.structEpbPosLine.stkattr1Id);
                     poslineHold.setStkattr2(epbPosLine.structEpbPosLine.stkattr2);
                     poslineHold.setStkattr2Id(epbPosLine.structEpbPosLine.stkattr2Id);
                     poslineHold.setStkattr3(epbPosLine.structEpbPosLine.stkattr3);
                     poslineHold.setStkattr3Id(epbPosLine.structEpbPosLine.stkattr3Id);
                     poslineHold.setStkattr4(epbPosLine.structEpbPosLine.stkattr4);
                     poslineHold.setStkattr4Id(epbPosLine.structEpbPosLine.stkattr4Id);
                     poslineHold.setStkattr5(epbPosLine.structEpbPosLine.stkattr5);
                     poslineHold.setStkattr5Id(epbPosLine.structEpbPosLine.stkattr5Id);
                     poslineHold.setStoreId(epbPosSetting.storeId);

                     poslineHold.setOriListPrice(epbPosLine.structEpbPosLine.oriListPrice);
                     poslineHold.setOriDiscChr(epbPosLine.structEpbPosLine.oriDiscChr);
                     poslineHold.setOriDiscNum(epbPosLine.structEpbPosLine.oriDiscNum);
                     poslineHold.setOriNetPrice(epbPosLine.structEpbPosLine.oriNetPrice);

                     poslineHold.setTaxFlg(epbPosMas.taxFlg == null || epbPosMas.taxFlg.length() == 0 ? null : epbPosMas.taxFlg.charAt(0));
                     poslineHold.setTaxId(epbPosLine.structEpbPosLine.taxId);
                     poslineHold.setTaxRate(epbPosLine.structEpbPosLine.taxRate == null ? null : epbPosLine.structEpbPosLine.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                     poslineHold.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                     poslineHold.setTraceRecKey(epbPosLine.structEpbPosLine.traceRecKey);
                     poslineHold.setTransType(epbPosLine.structEpbPosLine.transType == null || epbPosLine.structEpbPosLine.transType.length() == 0 ? null : epbPosLine.structEpbPosLine.transType.charAt(0));
                     poslineHold.setUomId(epbPosLine.structEpbPosLine.uomId);
                     poslineHold.setApproveEmpId(epbPosLine.structEpbPosLine.approveEmpId);
                     poslineHold.setVipDiscFlg(epbPosLine.structEpbPosLine.vipDiscFlg == null || epbPosLine.structEpbPosLine.vipDiscFlg.length() == 0 ? 'N' : epbPosLine.structEpbPosLine.vipDiscFlg.charAt(0));
                     poslineHold.setHeaddiscMcId(epbPosLine.structEpbPosLine.headdiscMcId);

                     if ("E".equals(epbPosMas.transType) ||  "J".equals(epbPosMas.transType)) {
                         poslineHold.setTaxRefNo(epbPosMas.taxRefNo);
                         poslineHold.setTaxInvNo(epbPosMas.taxInvNo);
                     }
                     
                     BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                     if (epbPosSetting.appSettingRedeemCal.equals("B") && epbPosLine.structEpbPosLine.lineType != null && epbPosLine.structEpbPosLine.lineType.equals("X")) {
                         poslineHold.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                     } else {
                         String vfl = epbPosLine.structEpbPosLine.vipDiscFlg == null ? "N" : epbPosLine.structEpbPosLine.vipDiscFlg;
                         if (vfl.equals("Y")) {
                             poslineHold.setVipDisc(epbPosMas.vipDisc == null ? null : epbPosMas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                         } else {
                             poslineHold.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                         }
                     }
                     poslineHold.setVipId(epbPosMas.vipID == null || epbPosMas.vipID.trim().length() == 0 ? null : epbPosMas.vipID);

                     idRec.add(poslineHold);
                 }
                 if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingHoldonline)) {
                     //初始化记录HOME变量
                     ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                     modifiedApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                     modifiedApplicationHomeVariable.setHomeUserId(epbPosSetting.userId);
                     modifiedApplicationHomeVariable.setHomeOrgId(epbPosSetting.orgId);
                     modifiedApplicationHomeVariable.setHomeLocId(epbPosSetting.locId);
                     modifiedApplicationHomeVariable.setHomeAppCode("XPOS");
                     //生成新reckeys
                     List<String> recKeys = EpbCommonQueryUtility.getManyRecKey(modifiedApplicationHomeVariable, idRec.size(), false);
                     //验证是否生成所有reckey
                     if (recKeys == null || recKeys.isEmpty() || recKeys.size() < idRec.size()) {
                         conn.rollback();
                         return false;
                     }
                     int count = 0;
                     String recKey = recKeys.get(count++);
                     for (Object bean : idRec) {
                         if (bean instanceof PosmasHold) {
                             ((PosmasHold) bean).setRecKey(new BigDecimal(recKey));
                         } else if (bean instanceof PoslineHold) {
                             ((PoslineHold) bean).setMainRecKey(new BigInteger(recKey));
                             ((PoslineHold) bean).setMasRecKey(new BigInteger(recKey));
                             ((PoslineHold) bean).setRecKey(new BigDecimal(recKeys.get(count++)));
                         }
                     }
                     String[] skipsArrays = new String[] { "POSMAS_HOLD.xxxx" };
                     List<Object> contents = new ArrayList<Object>();
                     contents.addAll(idRec);
                     Properties prop = EPBRemoteFunctionCall.customPushEntities(EpbSharedObjects.getCharset(), "POSHOLD",
                                       epbPosSetting.orgId, epbPosSetting.locId, epbPosSetting.userId, contents, skipsArrays);
                     if (EPBRemoteFunctionCall.isResponsive(prop, true)) {
                         // 服务已经返回了。
                         if (!EPBRemoteFunctionCall.isPositiveResponse(prop, true)) {
                             conn.rollback();
                             return false;
                         }
                     } else {
                         conn.rollback();
                         return false;
                     }
                 } else {
                     if (!EpbApplicationUtility.persistEntityBeanWithRecKey(idRec, conn)) {
                         conn.rollback();
                         return false;
                     }
                 }
                 successful = true;
                 conn.commit();
                 epbPosMas.kot = refNo;
                 if (refNo != null && !"".equals(refNo) && (epbPosMas.holdDocId == null || "".equals(epbPosMas.holdDocId))) {
                     printReceiptType("KOT", false, refNo);
                 }

                 if ("Y".equals(epbPosSetting.appSettingRptHoldCont) && epbPosSetting.appSettingRptHoldIreportFileName != null && epbPosSetting.appSettingRptHoldIreportFileName.trim().length() != 0) {
                     EpbPosLogicEx.printIReport(true, epbPosMas.docId, epbPosSetting.appSettingRptHoldIreportFileName, "Y".equals(epbPosSetting.appSettingRptHoldPreview), false);
                 }

                 EpbPosLogicInit();
                 EpbPosLogicEx.defValueToPosmas();
                 return true;
             } catch (Throwable ex) {
                 Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                 EpbExceptionMessenger.showExceptionMessage(ex);
                 EpbSimpleMessenger.showSimpleMessage("Add hold document failed!" + ex.getMessage());
                 conn.rollback();
                 return false;
             } finally {
                 PosUploadDataToServer.release(ps);
                 PosUploadDataToServer.release(conn);
                 if (!successful) {
                     for (int no : refNoIsEmptyList) {
                         epbPosLine = epbPosLineList.get(no);
                         epbPosLine.structEpbPosLine.refNo = "";
                     }
                 }
             }

         } catch (Throwable ex) {
             Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
             EpbExceptionMessenger.showExceptionMessage(ex);
             EpbSimpleMessenger.showSimpleMessage("Add hold document failed!" + ex.getMessage());
             return false;
         }
     }

}
