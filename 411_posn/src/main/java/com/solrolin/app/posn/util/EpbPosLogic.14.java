package com.solrolin.app.posn.util;

import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.PosmasHold;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Holds the current POS transaction state (setting, master, lines, payments, VIP); addHoldDocument
 * reads these fields and overwrites epbPosLine while looping.
 */
public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;// POS Setting
    public EpbPosMas epbPosMas;// POS Master
    public EpbPosLine epbPosLine;// POS Line
    public EpbPosVip epbPosVip;// POS VIP
    public List<EpbPosLine> epbPosLineList;
    public List<EpbPosPay> epbPosPayList;

    /**
     * Adds a hold document.
     */
    public boolean addHoldDocument() {
        List entityList = new ArrayList();
        try {
            String masRecKey;
            
            // The hold master key is the negated current time in milliseconds, so it is always
            // negative. The same string is reused as the master and main key of every line, which
            // ties the lines to this header.
            masRecKey = (-1 * System.currentTimeMillis()) + "";
            Date date = new Date();
            // Currency, tax and user are copied from the POS setting into the master before it is
            // mapped, so the header and the lines below share the same values.
            epbPosMas.currId = epbPosSetting.currId;
            epbPosMas.currRate = epbPosSetting.currRate;
            epbPosMas.taxFlg = epbPosSetting.taxFlg;
            epbPosMas.taxId = epbPosSetting.taxId;
            epbPosMas.taxRate = epbPosSetting.taxRate;
            epbPosMas.userId = epbPosSetting.userId;
            // The next hold number is one past the highest MAS_NO already held for this POS
            // number. Any failure, including a null MAX on an empty table (cast or intValue on
            // null), falls back to 1.
            try {
                String hql = "SELECT MAX(MAS_NO) FROM POSMAS_HOLD WHERE  POS_NO = ? ";
                Vector resultVector = EpbApplicationUtility.getSingleResult(hql, Arrays.asList(new Object[]{epbPosSetting.posNo}));
                epbPosMas.masNo = ((BigDecimal) resultVector.get(0)).intValue() + 1;
            } catch (Exception e) {
                epbPosMas.masNo = 1;
            }
            // The document id is built from the same date and the hold number just chosen, so
            // masNo must be set first.
            epbPosMas.docId=EpbPosLogicEx.getDocIdForNewDocument(date, epbPosMas.masNo);
            // For trans types "E" and "J" the document's points are deducted from the VIP's
            // cumulative points; every other type adds them. This needs epbPosVip.cumPts and
            // epbPosMas.totalPts to be non-null, otherwise the outer catch reports a failure.
            if (epbPosMas.transType.equals("E") || epbPosMas.transType.equals("J")) {
                epbPosMas.cumPts = epbPosVip.cumPts.subtract(epbPosMas.totalPts);
            } else {

                epbPosMas.cumPts = epbPosVip.cumPts.add(epbPosMas.totalPts);
            }
            PosmasHold posmasHold = new PosmasHold();
            // Every amount is cut to 9 decimal places with ROUND_DOWN (truncation, e.g.
            // 1.0000000009 becomes 1.000000000); null stays null.
            posmasHold.setBeforeDisc((epbPosMas.beforeDisc == null) ? null : epbPosMas.beforeDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setCardNo(epbPosMas.vipCardNo);
            posmasHold.setChange((epbPosMas.change == null) ? null : epbPosMas.change.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setChristianName(epbPosMas.vipChristianName);
            posmasHold.setClassId(epbPosMas.vipClassId);
            posmasHold.setCreateDate(date);
            posmasHold.setCreateUserId(epbPosMas.userId);
            posmasHold.setCumPts((epbPosMas.cumPts == null) ? null : epbPosMas.cumPts.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setCurrId(epbPosMas.currId);
            posmasHold.setCurrRate((epbPosMas.currRate == null) ? null : epbPosMas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setDepositType("");
            posmasHold.setDocId(epbPosMas.docId);
            posmasHold.setDocDate(date);
            posmasHold.setEmpId1(epbPosMas.empId1);
            posmasHold.setEmpId2(epbPosMas.empId2);
            posmasHold.setGrantTotal((epbPosMas.grandTotal == null) ? null : epbPosMas.grandTotal.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setGrantTotalDeposit((epbPosMas.depositGrandTotal == null) ? null : epbPosMas.depositGrandTotal.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setLastupdate(date);
            posmasHold.setLastupdateUserId(epbPosMas.userId);
            posmasHold.setLocId(epbPosSetting.locId);
            // The line and payment counts come from the list sizes. Both lists must be non-null,
            // and an empty list gives a count of 0 and no line rows.
            posmasHold.setLineCount(epbPosLineList.size());
            posmasHold.setLumpsumDisc((epbPosMas.lumpsuDisc == null) ? null : epbPosMas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setMasNo(new BigDecimal(epbPosMas.masNo + ""));
            posmasHold.setName(epbPosMas.vipName);
            posmasHold.setOrgId(epbPosSetting.orgId);
            posmasHold.setPayMoney((epbPosMas.payMoney == null) ? null : epbPosMas.payMoney.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setPayVoucher((epbPosMas.payVoucher == null) ? null : epbPosMas.payVoucher.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setPayCount(epbPosPayList.size());
            posmasHold.setPosNo(epbPosSetting.posNo);
            posmasHold.setReceivable((epbPosMas.receivable == null) ? null : epbPosMas.receivable.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setReceive((epbPosMas.receive == null) ? null : epbPosMas.receive.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setRecKey(new BigDecimal(masRecKey));
            posmasHold.setRefDocId(epbPosMas.refDocId);
            posmasHold.setRefNo(epbPosMas.refNo);
            posmasHold.setRemark(epbPosMas.remark);
            posmasHold.setShopId(epbPosSetting.shopId);
            posmasHold.setShopName(epbPosSetting.shopName);
            // A new hold always starts with status 'A'.
            posmasHold.setStatusFlg('A');
            // Only the first character of the flag string is stored. An empty string would throw
            // here and land in the outer catch.
            posmasHold.setTaxFlg((epbPosMas.taxFlg == null) ? null : epbPosMas.taxFlg.charAt(0));
            posmasHold.setTaxId(epbPosMas.taxId);
            posmasHold.setTaxRate((epbPosMas.taxRate == null) ? null : epbPosMas.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setTaxRefNo(epbPosMas.taxRefNo);
            // The time stamp is the site number plus the document time to the second, e.g.
            // "3:2024-01-05 14:03:22" for site 3.
            posmasHold.setTimeStamp(EpbSharedObjects.getSiteNum()+":"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
            posmasHold.setTotalDisc((epbPosMas.totalDisc == null) ? null : epbPosMas.totalDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setTotalNet((epbPosMas.totalNet == null) ? null : epbPosMas.totalNet.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setTotalTax((epbPosMas.totalTax == null) ? null : epbPosMas.totalTax.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setTotalDeposit((epbPosMas.totalDeposit == null) ? null : epbPosMas.totalDeposit.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setTraceRecKey("");
            posmasHold.setTransType((epbPosMas.transType == null) ? null : epbPosMas.transType.charAt(0));
            posmasHold.setVipId(epbPosMas.vipID);
            posmasHold.setPmId(epbPosMas.pmId);
            entityList.add(posmasHold);

            BigDecimal lineRecKey = BigDecimal.ZERO;
            // The line numbers stored are 1-based (i + 1) and follow the list order.
            for (int i = 0; i < epbPosLineList.size(); i++) {
                PoslineHold poslineHold = new PoslineHold();
                epbPosLine = epbPosLineList.get(i);
                poslineHold.setBatchId1("");
                poslineHold.setBatchId2("");
                poslineHold.setBatchId3("");
                poslineHold.setBatchId4("");
                poslineHold.setCamPrice((epbPosLine.structEpbPosLine.camPrice == null) ? null : epbPosLine.structEpbPosLine.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setCashCarryFlg(epbPosLine.structEpbPosLine.cashCarryFlg);
                poslineHold.setCreateDate(date);
                poslineHold.setCreateUserId(epbPosMas.userId);
                poslineHold.setCurrId(epbPosMas.currId);
                poslineHold.setCurrRate((epbPosMas.currRate == null) ? null : epbPosMas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setDeposit((epbPosLine.structEpbPosLine.deposit == null) ? null : epbPosLine.structEpbPosLine.deposit.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setDepositRef(epbPosLine.structEpbPosLine.depositRef);
                poslineHold.setDepositType(epbPosLine.structEpbPosLine.depositType);
                poslineHold.setDiscChr(epbPosLine.structEpbPosLine.discChr);
                poslineHold.setDiscId(epbPosLine.structEpbPosLine.discId);
                poslineHold.setDiscName(epbPosLine.structEpbPosLine.discName);
                poslineHold.setDiscNum((epbPosLine.structEpbPosLine.discNum == null) ? null : epbPosLine.structEpbPosLine.discNum.setScale(9, BigDecimal.ROUND_DOWN));
                // A null or empty discount type is stored as 'N'.
                poslineHold.setDiscType(((epbPosLine.structEpbPosLine.discType == null) || "".equals(epbPosLine.structEpbPosLine.discType)) ? 'N' : epbPosLine.structEpbPosLine.discType.charAt(0));
                poslineHold.setDocDate(date);
                poslineHold.setDocId(epbPosMas.docId);
                // A line without its own employee ids inherits the master's empId1/empId2; an
                // empty string counts as absent.
                poslineHold.setEmpId1(((epbPosLine.structEpbPosLine.empId1) == null || "".equals(epbPosLine.structEpbPosLine.empId1)) ? epbPosMas.empId1 : epbPosLine.structEpbPosLine.empId1);
                poslineHold.setEmpId2(((epbPosLine.structEpbPosLine.empId2) == null || "".equals(epbPosLine.structEpbPosLine.empId2)) ? epbPosMas.empId2 : epbPosLine.structEpbPosLine.empId2);
                poslineHold.setHeadFlg((epbPosLine.structEpbPosLine.headFlg == null) ? null : epbPosLine.structEpbPosLine.headFlg.charAt(0));
                poslineHold.setLastupdate(date);
                poslineHold.setLastupdateUserId(epbPosMas.userId);
                poslineHold.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                poslineHold.setLineTax((epbPosLine.structEpbPosLine.lineTotalTax == null) ? null : epbPosLine.structEpbPosLine.lineTotalTax.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setLineTotal((epbPosLine.structEpbPosLine.lineTotal == null) ? null : epbPosLine.structEpbPosLine.lineTotal.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setLineTotalAftdisc((epbPosLine.structEpbPosLine.lineTotalAftDisc == null) ? null : epbPosLine.structEpbPosLine.lineTotalAftDisc.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setLineTotalNet((epbPosLine.structEpbPosLine.lineTotalNet == null) ? null : epbPosLine.structEpbPosLine.lineTotalNet.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setLineType((epbPosLine.structEpbPosLine.lineType == null) ? null : epbPosLine.structEpbPosLine.lineType.charAt(0));
                poslineHold.setListPrice((epbPosLine.structEpbPosLine.listPrice == null) ? null : epbPosLine.structEpbPosLine.listPrice.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setLocId(epbPosSetting.locId);
                poslineHold.setMainRecKey(new BigInteger(masRecKey));
                poslineHold.setMasRecKey(new BigInteger(masRecKey));
                poslineHold.setMcId(epbPosLine.structEpbPosLine.mcId);
                poslineHold.setSubMcId(epbPosLine.structEpbPosLine.subMcId);
                poslineHold.setSubMcRemark(epbPosLine.structEpbPosLine.subMcRemark);
                poslineHold.setPbcamCode(epbPosLine.structEpbPosLine.pbcamCode);
                poslineHold.setPbcamLocId(epbPosLine.structEpbPosLine.pbcamLocId);
                poslineHold.setPbcamDocId(epbPosLine.structEpbPosLine.pbcamDocId);
                poslineHold.setPbcamRecKey((epbPosLine.structEpbPosLine.pbcamRecKey == null) ? null : epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger());
                poslineHold.setMinPrice((epbPosLine.structEpbPosLine.minPrice == null) ? null : epbPosLine.structEpbPosLine.minPrice.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setModel(epbPosLine.structEpbPosLine.model);
                poslineHold.setName(epbPosLine.structEpbPosLine.name);
                poslineHold.setNetPrice((epbPosLine.structEpbPosLine.netPrice == null) ? null : epbPosLine.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setOrgId(epbPosSetting.orgId);
                poslineHold.setOriRecKey(epbPosLine.structEpbPosLine.oriRecKey);
                poslineHold.setPluId(epbPosLine.structEpbPosLine.pluId);                
                poslineHold.setPosNo(epbPosSetting.posNo);
                poslineHold.setPts((epbPosLine.structEpbPosLine.pts == null) ? null : epbPosLine.structEpbPosLine.pts.setScale(9, BigDecimal.ROUND_DOWN));
                // Line key is -(now in ms + line index + 1); e.g. at 1700000000000 ms the second
                // line gets -1700000000002. The clock is read again for each line, so lines of one
                // document usually get distinct keys, but two lines read at different milliseconds
                // can still collide.
                lineRecKey = new BigDecimal(System.currentTimeMillis()).add(new BigDecimal(i + 1)).multiply(new BigDecimal("-1"));
                poslineHold.setRecKey(lineRecKey);
                poslineHold.setRef1(epbPosLine.structEpbPosLine.ref1);
                poslineHold.setRef2(epbPosLine.structEpbPosLine.ref2);
                poslineHold.setRef3(epbPosLine.structEpbPosLine.ref3);
                poslineHold.setRef4(epbPosLine.structEpbPosLine.ref4);
                poslineHold.setRefNo(epbPosLine.structEpbPosLine.refNo);
                poslineHold.setRemark(epbPosLine.structEpbPosLine.remark);
                poslineHold.setShopId(epbPosSetting.shopId);
                poslineHold.setSrcCode(epbPosLine.structEpbPosLine.srcCode);
                poslineHold.setSrcDocId(epbPosLine.structEpbPosLine.srcDocId);
                poslineHold.setSrcLineRecKey(epbPosLine.structEpbPosLine.srcLineRecKey);
                poslineHold.setSrcLocId(epbPosLine.structEpbPosLine.srcLocId);
                poslineHold.setSrcRecKey(epbPosLine.structEpbPosLine.srcRecKey);
                poslineHold.setSrnId(epbPosLine.structEpbPosLine.srnId);
                poslineHold.setStkId(epbPosLine.structEpbPosLine.stkId);
                poslineHold.setStkQty((epbPosLine.structEpbPosLine.stkQty == null) ? null : epbPosLine.structEpbPosLine.stkQty.setScale(9, BigDecimal.ROUND_DOWN));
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
                poslineHold.setTaxFlg((epbPosMas.taxFlg == null) ? null : epbPosMas.taxFlg.charAt(0));
                poslineHold.setTaxId(epbPosLine.structEpbPosLine.taxId);
                poslineHold.setTaxRate((epbPosLine.structEpbPosLine.taxRate == null) ? null : epbPosLine.structEpbPosLine.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setTimeStamp(EpbSharedObjects.getSiteNum()+":"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                poslineHold.setTraceRecKey(epbPosLine.structEpbPosLine.traceRecKey);
                poslineHold.setTransType((epbPosLine.structEpbPosLine.transType == null) ? null : epbPosLine.structEpbPosLine.transType.charAt(0));
                poslineHold.setUomId(epbPosLine.structEpbPosLine.uomId);
                // A null VIP discount flag is stored as 'N'; the discount choice below treats null
                // the same way.
                poslineHold.setVipDiscFlg((epbPosLine.structEpbPosLine.vipDiscFlg == null) ? 'N' : epbPosLine.structEpbPosLine.vipDiscFlg.charAt(0));
                poslineHold.setHeaddiscMcId(epbPosLine.structEpbPosLine.headdiscMcId);
                // The VIP discount per line is chosen in this order. With redeem calculation "B",
                // a line of type "X" gets the default discount number. Otherwise a line flagged
                // "Y" gets the master's VIP discount. All remaining lines get the default.
                BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                // appSettingRedeemCal must be non-null, since equals is called on it directly.
                if (epbPosSetting.appSettingRedeemCal.equals("B") && (epbPosLine.structEpbPosLine.lineType != null) && (epbPosLine.structEpbPosLine.lineType.equals("X"))) {
                    poslineHold.setVipDisc((defDiscNum == null) ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                } else if (((epbPosLine.structEpbPosLine.vipDiscFlg == null) ? "N" : epbPosLine.structEpbPosLine.vipDiscFlg).equals("Y")) {
                    poslineHold.setVipDisc((epbPosMas.vipDisc == null) ? null : epbPosMas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                } else {
                    poslineHold.setVipDisc((defDiscNum == null) ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                }
                poslineHold.setVipId(epbPosMas.vipID);                
                entityList.add(poslineHold);
            }
            // The header and all lines go to one persist call as a single list, with the header
            // first. The in-memory state is reset only after a successful save; on failure it is
            // kept.
            if (EpbApplicationUtility.persistEntityBeanWithRecKey(entityList)) {
               EpbPosLogicInit();
               // After a save, the POS state is re-initialised and the master defaults are
               // restored, ready for the next transaction.
               EpbPosLogicEx.defValueToPosmas();
               return true;
            } else {
                return false;
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Add hold document failed!");
            return false;
        }
    }
}
