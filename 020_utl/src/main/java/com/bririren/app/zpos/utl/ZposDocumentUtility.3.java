package com.bririren.app.zpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.PosmasHold;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.sql.RowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Saves the document currently being keyed in (ZposGlobal.zposlogic.zposmas plus its lines) as a
 * held document, then resets the shared POS logic for a fresh sale. Returns true only when the
 * header and every line were stored; any failure or Throwable yields false and leaves the current
 * document in place.
 */
public class ZposDocumentUtility {
    private static final Log LOG = LogFactory.getLog(ZposDocumentUtility.class);

    private static final Character CHARACTER_NO = 'N';

    /**
     * Synchronized on the class because the method reads and rewrites the single global zposlogic
     * state and derives the next hold number from MAX(MAS_NO); two concurrent holds could
     * otherwise pick the same number or interleave their global reads.
     */
    public static synchronized boolean addHoldDocument() {
        List<Object> holdEntities = new ArrayList<Object>();
        try {
            // temporary negative record key for the header
            String masRecKey = -1L * System.currentTimeMillis() + "";
            Date timeStamp = new Date();

            // The header currency, tax and user are copied from the settings before anything is
            // built, so the header and every line below use the current setting values rather than
            // whatever the document held.
            ZposGlobal.zposlogic.zposmas.currId = ZposGlobal.zposlogic.zposSetting.currId;
            ZposGlobal.zposlogic.zposmas.currRate = ZposGlobal.zposlogic.zposSetting.currRate;
            ZposGlobal.zposlogic.zposmas.taxFlg = ZposGlobal.zposlogic.zposSetting.taxFlg;
            ZposGlobal.zposlogic.zposmas.taxId = ZposGlobal.zposlogic.zposSetting.taxId;
            ZposGlobal.zposlogic.zposmas.taxRate = ZposGlobal.zposlogic.zposSetting.taxRate;
            ZposGlobal.zposlogic.zposmas.userId = ZposGlobal.zposlogic.zposSetting.userId;

            String maxMasNoSql = "SELECT MAX(MAS_NO) MAS_NO FROM POSMAS_HOLD WHERE  POS_NO = ? ";
            try {
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingHoldonline)) {
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(maxMasNoSql, new Object[]{ZposGlobal.zposlogic.zposSetting.posNo});
                    // The default of 1 stays when the remote query returns no row. getBigDecimal
                    // on an empty MAX yields null, which throws and is caught below, also ending
                    // in 1.
                    ZposGlobal.zposlogic.zposmas.masNo = 1;
                    if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                        ZposGlobal.zposlogic.zposmas.masNo = rowSets.get(0).getBigDecimal("MAS_NO").intValue() + 1;
                        rowSets.clear();
                    }
                } else {
                    List<Object> entities = LocalPersistence.getResultList(PosmasHold.class, "SELECT MAX(MAS_NO) AS MAS_NO FROM POSMAS_HOLD WHERE POS_NO = ? ", new Object[]{ZposGlobal.zposlogic.zposSetting.posNo});
                    // The next hold number is the highest stored MAS_NO for this POS plus one, or
                    // 1 when no row comes back.
                    ZposGlobal.zposlogic.zposmas.masNo = entities == null || entities.isEmpty() ? 1 : ((PosmasHold) entities.get(0)).getMasNo().intValue() + 1;
                }
            } catch (Exception ex) {
                // Any failure while reading the highest hold number falls back to 1 instead of
                // aborting the hold, so a lookup error can produce a number that repeats an
                // existing one.
                ZposGlobal.zposlogic.zposmas.masNo = 1;
            }
            // The document id is built from the hold time and the hold number, so masNo must be
            // settled before this call.
            ZposGlobal.zposlogic.zposmas.docId = ZposCommonUtility.getHoldDocIdForNewDocument(timeStamp, ZposGlobal.zposlogic.zposmas.masNo);

            PosmasHold posmasHold = new PosmasHold();

            posmasHold.setOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
            posmasHold.setLocId(ZposGlobal.zposlogic.zposSetting.locId);
            posmasHold.setShopId(ZposGlobal.zposlogic.zposSetting.shopId);
            posmasHold.setShopName(ZposGlobal.zposlogic.zposSetting.shopName);

            posmasHold.setPosNo(ZposGlobal.zposlogic.zposSetting.posNo);
            // Amounts are cut to 9 decimal places with ROUND_DOWN, so 1.0000000009 becomes
            // 1.000000000. A null amount stays null rather than becoming zero.
            posmasHold.setBeforeDisc(ZposGlobal.zposlogic.zposmas.beforeDisc == null ? null : ZposGlobal.zposlogic.zposmas.beforeDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setCardNo(ZposGlobal.zposlogic.zposmas.vipCardNo);
            posmasHold.setChange(ZposGlobal.zposlogic.zposmas.change == null ? null : ZposGlobal.zposlogic.zposmas.change.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setChristianName(ZposGlobal.zposlogic.zposmas.vipChristianName);
            posmasHold.setClassId(ZposGlobal.zposlogic.zposmas.vipClassId);
            posmasHold.setCumPts(BigDecimal.ZERO);

            posmasHold.setCurrId(ZposGlobal.zposlogic.zposmas.currId);
            posmasHold.setCurrRate(ZposGlobal.zposlogic.zposmas.currRate == null ? null : ZposGlobal.zposlogic.zposmas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setDepositType("");

            posmasHold.setDocId(ZposGlobal.zposlogic.zposmas.docId);
            posmasHold.setDocDate(ZposCommonUtility.getTruncDate(timeStamp));

            posmasHold.setEmpId1(ZposGlobal.zposlogic.zposmas.empId1);
            posmasHold.setEmpId2(ZposGlobal.zposlogic.zposmas.empId2);
            posmasHold.setGrantTotal(ZposGlobal.zposlogic.zposmas.grandTotal == null ? null : ZposGlobal.zposlogic.zposmas.grandTotal.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setGrantTotalDeposit(BigDecimal.ZERO);

            posmasHold.setLineCount(ZposGlobal.zposlogic.zposlineList.size());
            posmasHold.setLumpsumDisc(ZposGlobal.zposlogic.zposmas.lumpsuDisc == null ? null : ZposGlobal.zposlogic.zposmas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));

            posmasHold.setMasNo(new BigDecimal(ZposGlobal.zposlogic.zposmas.masNo + ""));
            posmasHold.setName(ZposGlobal.zposlogic.zposmas.vipName);
            posmasHold.setPayMoney(ZposGlobal.zposlogic.zposmas.payMoney == null ? null : ZposGlobal.zposlogic.zposmas.payMoney.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setPayVoucher(ZposGlobal.zposlogic.zposmas.payVoucher == null ? null : ZposGlobal.zposlogic.zposmas.payVoucher.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setPayCount(ZposGlobal.zposlogic.zpospayList.size());
            posmasHold.setReceivable(ZposGlobal.zposlogic.zposmas.receivable == null ? null : ZposGlobal.zposlogic.zposmas.receivable.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setReceive(ZposGlobal.zposlogic.zposmas.receive == null ? null : ZposGlobal.zposlogic.zposmas.receive.setScale(9, BigDecimal.ROUND_DOWN));

            posmasHold.setRecKey(new BigDecimal(masRecKey));
            posmasHold.setRefDocId(ZposGlobal.zposlogic.zposmas.refDocId);
            posmasHold.setRefNo(ZposGlobal.zposlogic.zposmas.refNo);
            posmasHold.setRemark(ZposGlobal.zposlogic.zposmas.remark);
            posmasHold.setRefShopId(ZposGlobal.zposlogic.zposmas.refShopId);
            posmasHold.setStatusFlg('A');
            // Only the first character of the flag string is stored. An empty, non-null string
            // would throw here and fail the whole hold.
            posmasHold.setTaxFlg(ZposGlobal.zposlogic.zposmas.taxFlg == null ? null : ZposGlobal.zposlogic.zposmas.taxFlg.charAt(0));
            posmasHold.setTaxId(ZposGlobal.zposlogic.zposmas.taxId);
            posmasHold.setTaxRate(ZposGlobal.zposlogic.zposmas.taxRate == null ? null : ZposGlobal.zposlogic.zposmas.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
            // The tax reference and tax invoice numbers are carried only for transaction types E
            // and J; for other types they stay unset.
            if ("E".equals(ZposGlobal.zposlogic.zposmas.transType) || "J".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                posmasHold.setTaxRefNo(ZposGlobal.zposlogic.zposmas.taxRefNo);
                posmasHold.setTaxInvNo(ZposGlobal.zposlogic.zposmas.taxInvNo);
            }

            // The timestamp text is the site number, a colon and the hold time in yyyy-MM-dd
            // HH:mm:ss.
            posmasHold.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeStamp));

            posmasHold.setTotalDisc(ZposGlobal.zposlogic.zposmas.totalDisc == null ? null : ZposGlobal.zposlogic.zposmas.totalDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setTotalNet(ZposGlobal.zposlogic.zposmas.totalNet == null ? null : ZposGlobal.zposlogic.zposmas.totalNet.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setTotalTax(ZposGlobal.zposlogic.zposmas.totalTax == null ? null : ZposGlobal.zposlogic.zposmas.totalTax.setScale(9, BigDecimal.ROUND_DOWN));
            posmasHold.setTraceRecKey("");
            posmasHold.setTransType(ZposGlobal.zposlogic.zposmas.transType == null ? null : ZposGlobal.zposlogic.zposmas.transType.charAt(0));

            // A blank or whitespace-only VIP id is stored as null.
            posmasHold.setVipId(ZposGlobal.zposlogic.zposmas.vipID != null && ZposGlobal.zposlogic.zposmas.vipID.trim().length() != 0 ? ZposGlobal.zposlogic.zposmas.vipID : null);

            posmasHold.setPmId(ZposGlobal.zposlogic.zposmas.pmId);

            posmasHold.setHeadCount(ZposGlobal.zposlogic.zposmas.headCount);
            posmasHold.setZoneId(ZposGlobal.zposlogic.zposmas.tableId);

            posmasHold.setCheckin(ZposGlobal.zposlogic.zposmas.checkIn);
            posmasHold.setCheckout(ZposGlobal.zposlogic.zposmas.checkOut);

            posmasHold.setSourceId(ZposGlobal.zposlogic.zposmas.sourceId);

            posmasHold.setDaddrName(ZposGlobal.zposlogic.zposmas.daddrName);
            posmasHold.setDaddress1(ZposGlobal.zposlogic.zposmas.daddress1);
            posmasHold.setDaddress2(ZposGlobal.zposlogic.zposmas.daddress2);
            posmasHold.setDaddress3(ZposGlobal.zposlogic.zposmas.daddress3);
            posmasHold.setDaddress4(ZposGlobal.zposlogic.zposmas.daddress4);
            posmasHold.setDcityId(ZposGlobal.zposlogic.zposmas.dcityId);
            posmasHold.setDstateId(ZposGlobal.zposlogic.zposmas.dstateId);
            posmasHold.setDcountryId(ZposGlobal.zposlogic.zposmas.dcountryId);
            posmasHold.setDpostalcode(ZposGlobal.zposlogic.zposmas.dpostalcode);
            posmasHold.setDphone(ZposGlobal.zposlogic.zposmas.dphone);
            posmasHold.setDfax(ZposGlobal.zposlogic.zposmas.dfax);
            posmasHold.setDzoneId(ZposGlobal.zposlogic.zposmas.dzoneId);
            posmasHold.setDattnTo(ZposGlobal.zposlogic.zposmas.dattnTo);

            posmasHold.setCreateDate(timeStamp);
            posmasHold.setCreateUserId(ZposGlobal.zposlogic.zposmas.userId);

            posmasHold.setLastupdate(timeStamp);
            posmasHold.setLastupdateUserId(ZposGlobal.zposlogic.zposmas.userId);
            holdEntities.add(posmasHold);

            BigDecimal lineRecKey = BigDecimal.ZERO;
            for (int i = 0; i < ZposGlobal.zposlogic.zposlineList.size(); i++) {
                PoslineHold poslineHold = new PoslineHold();
                ZposGlobal.zposlogic.zposline = ZposGlobal.zposlogic.zposlineList.get(i);

                // The line points at the header through the temporary key. In the online path this
                // key is overwritten later; in the local path it is what
                // persistEntityBeanWithRecKey receives.
                poslineHold.setMainRecKey(new BigInteger(masRecKey));
                poslineHold.setMasRecKey(new BigInteger(masRecKey));
                // temporary negative record key for the line
                lineRecKey = new BigDecimal(System.currentTimeMillis()).add(new BigDecimal(i + 1)).multiply(ZposConstants.MINUS_ONE);
                poslineHold.setRecKey(lineRecKey);
                // Line numbers are 1-based in list order.
                poslineHold.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                poslineHold.setOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
                poslineHold.setLocId(ZposGlobal.zposlogic.zposSetting.locId);
                poslineHold.setShopId(ZposGlobal.zposlogic.zposSetting.shopId);
                poslineHold.setPosNo(ZposGlobal.zposlogic.zposSetting.posNo);
                poslineHold.setBatchId1("");
                poslineHold.setBatchId2("");
                poslineHold.setBatchId3("");
                poslineHold.setBatchId4("");
                poslineHold.setCamPrice(ZposGlobal.zposlogic.zposline.structZposline.camPrice == null ? null : ZposGlobal.zposlogic.zposline.structZposline.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setCashCarryFlg(ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg);
                poslineHold.setTakeawayFlg(ZposGlobal.zposlogic.zposline.structZposline.takeawayFlg);
                poslineHold.setCurrId(ZposGlobal.zposlogic.zposmas.currId);
                poslineHold.setCurrRate(ZposGlobal.zposlogic.zposmas.currRate == null ? null : ZposGlobal.zposlogic.zposmas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setDiscChr(ZposGlobal.zposlogic.zposline.structZposline.discChr);
                poslineHold.setDiscId(ZposGlobal.zposlogic.zposline.structZposline.discId);
                poslineHold.setDiscName(ZposGlobal.zposlogic.zposline.structZposline.discName);
                poslineHold.setDiscNum(ZposGlobal.zposlogic.zposline.structZposline.discNum == null ? null : ZposGlobal.zposlogic.zposline.structZposline.discNum.setScale(9, BigDecimal.ROUND_DOWN));
                // A null or empty discount type is stored as 'N'.
                poslineHold.setDiscType(ZposGlobal.zposlogic.zposline.structZposline.discType == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) ? CHARACTER_NO : ZposGlobal.zposlogic.zposline.structZposline.discType.charAt(0));
                poslineHold.setDocDate(timeStamp);

                poslineHold.setDocId(ZposGlobal.zposlogic.zposmas.docId);
                // When the line has no employee of its own, it inherits the header employee. The
                // same rule applies to empId2.
                poslineHold.setEmpId1(ZposGlobal.zposlogic.zposline.structZposline.empId1 == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.empId1) ? ZposGlobal.zposlogic.zposmas.empId1 : ZposGlobal.zposlogic.zposline.structZposline.empId1);
                poslineHold.setEmpId2(ZposGlobal.zposlogic.zposline.structZposline.empId2 == null || "".equals(ZposGlobal.zposlogic.zposline.structZposline.empId2) ? ZposGlobal.zposlogic.zposmas.empId2 : ZposGlobal.zposlogic.zposline.structZposline.empId2);
                poslineHold.setHeadFlg(ZposGlobal.zposlogic.zposline.structZposline.headFlg == null ? null : ZposGlobal.zposlogic.zposline.structZposline.headFlg.charAt(0));
                poslineHold.setLineTax(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setLineTotal(ZposGlobal.zposlogic.zposline.structZposline.lineTotal == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineTotal.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setLineTotalAftdisc(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setLineTotalNet(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setLineType((ZposGlobal.zposlogic.zposline.structZposline.lineType == null) ? null : ZposGlobal.zposlogic.zposline.structZposline.lineType.charAt(0));
                poslineHold.setListPrice(ZposGlobal.zposlogic.zposline.structZposline.listPrice == null ? null : ZposGlobal.zposlogic.zposline.structZposline.listPrice.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setMcId(ZposGlobal.zposlogic.zposline.structZposline.mcId);
                poslineHold.setSubMcId(ZposGlobal.zposlogic.zposline.structZposline.subMcId);
                poslineHold.setSubMcRemark(ZposGlobal.zposlogic.zposline.structZposline.subMcRemark);
                poslineHold.setPbcamCode(ZposGlobal.zposlogic.zposline.structZposline.pbcamCode);
                poslineHold.setPbcamLocId(ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId);
                poslineHold.setPbcamDocId(ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId);
                poslineHold.setPbcamRecKey(ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey == null ? null : ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey.toBigInteger());
                poslineHold.setMinPrice(ZposGlobal.zposlogic.zposline.structZposline.minPrice == null ? null : ZposGlobal.zposlogic.zposline.structZposline.minPrice.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setModel(ZposGlobal.zposlogic.zposline.structZposline.model);
                poslineHold.setName(ZposGlobal.zposlogic.zposline.structZposline.name);
                poslineHold.setNetPrice(ZposGlobal.zposlogic.zposline.structZposline.netPrice == null ? null : ZposGlobal.zposlogic.zposline.structZposline.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setOriRecKey(ZposGlobal.zposlogic.zposline.structZposline.oriRecKey);
                poslineHold.setPluId(ZposGlobal.zposlogic.zposline.structZposline.pluId);
                poslineHold.setPts(ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts == null ? null : ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setRef1(ZposGlobal.zposlogic.zposline.structZposline.ref1);
                poslineHold.setRef2(ZposGlobal.zposlogic.zposline.structZposline.ref2);
                poslineHold.setRef3(ZposGlobal.zposlogic.zposline.structZposline.ref3);
                poslineHold.setRef4(ZposGlobal.zposlogic.zposline.structZposline.ref4);
                poslineHold.setRefNo(ZposGlobal.zposlogic.zposline.structZposline.refNo);
                poslineHold.setPassCode(ZposGlobal.zposlogic.zposline.structZposline.passCode);
                poslineHold.setRemark(ZposGlobal.zposlogic.zposline.structZposline.remark);
                poslineHold.setSrcCode(ZposGlobal.zposlogic.zposline.structZposline.srcCode);
                poslineHold.setSrcDocId(ZposGlobal.zposlogic.zposline.structZposline.srcDocId);
                poslineHold.setSrcLineRecKey(ZposGlobal.zposlogic.zposline.structZposline.srcLineRecKey);
                poslineHold.setSrcLocId(ZposGlobal.zposlogic.zposline.structZposline.srcLocId);
                poslineHold.setSrcRecKey(ZposGlobal.zposlogic.zposline.structZposline.srcRecKey);
                poslineHold.setSrnId(ZposGlobal.zposlogic.zposline.structZposline.srnId);
                poslineHold.setStkId(ZposGlobal.zposlogic.zposline.structZposline.stkId);
                poslineHold.setStkQty(ZposGlobal.zposlogic.zposline.structZposline.stkQty == null ? null : ZposGlobal.zposlogic.zposline.structZposline.stkQty.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setStkattr1(ZposGlobal.zposlogic.zposline.structZposline.stkattr1);
                poslineHold.setStkattr1Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id);
                poslineHold.setStkattr2(ZposGlobal.zposlogic.zposline.structZposline.stkattr2);
                poslineHold.setStkattr2Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id);
                poslineHold.setStkattr3(ZposGlobal.zposlogic.zposline.structZposline.stkattr3);
                poslineHold.setStkattr3Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id);
                poslineHold.setStkattr4(ZposGlobal.zposlogic.zposline.structZposline.stkattr4);
                poslineHold.setStkattr4Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id);
                poslineHold.setStkattr5(ZposGlobal.zposlogic.zposline.structZposline.stkattr5);
                poslineHold.setStkattr5Id(ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id);
                poslineHold.setStoreId(ZposGlobal.zposlogic.zposSetting.storeId);
                poslineHold.setOriListPrice(ZposGlobal.zposlogic.zposline.structZposline.oriListPrice);
                poslineHold.setOriDiscChr(ZposGlobal.zposlogic.zposline.structZposline.oriDiscChr);
                poslineHold.setOriDiscNum(ZposGlobal.zposlogic.zposline.structZposline.oriDiscNum);
                poslineHold.setOriNetPrice(ZposGlobal.zposlogic.zposline.structZposline.oriNetPrice);
                poslineHold.setTaxFlg(ZposGlobal.zposlogic.zposmas.taxFlg == null ? null : ZposGlobal.zposlogic.zposmas.taxFlg.charAt(0));
                poslineHold.setTaxId(ZposGlobal.zposlogic.zposline.structZposline.taxId);
                poslineHold.setTaxRate(ZposGlobal.zposlogic.zposline.structZposline.taxRate == null ? null : ZposGlobal.zposlogic.zposline.structZposline.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                poslineHold.setTraceRecKey(ZposGlobal.zposlogic.zposline.structZposline.traceRecKey);
                poslineHold.setTransType(ZposGlobal.zposlogic.zposline.structZposline.transType == null ? null : ZposGlobal.zposlogic.zposline.structZposline.transType.charAt(0));
                poslineHold.setUomId(ZposGlobal.zposlogic.zposline.structZposline.uomId);
                poslineHold.setApproveEmpId(ZposGlobal.zposlogic.zposline.structZposline.approveEmpId);
                poslineHold.setVipDiscFlg(ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg == null ? CHARACTER_NO : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.charAt(0));
                if ("E".equals(ZposGlobal.zposlogic.zposmas.transType) || "J".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                    poslineHold.setTaxRefNo(ZposGlobal.zposlogic.zposmas.taxRefNo);
                    poslineHold.setTaxInvNo(ZposGlobal.zposlogic.zposmas.taxInvNo);
                }
                // With redeem calculation B, lines of type X always take the default discount.
                // Otherwise the header VIP discount applies only to lines flagged Y; every other
                // line, including an unflagged one, takes the default.
                if ("B".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemCal) && ZposGlobal.zposlogic.zposline.structZposline.lineType != null && "X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                    poslineHold.setVipDisc(ZposGlobal.zposlogic.zposSetting.defDiscNum);
                } else {
                    String vipFlag = ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg == null ? "N" : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                    if (vipFlag.equals("Y")) {
                        poslineHold.setVipDisc(ZposGlobal.zposlogic.zposmas.vipDisc == null ? null : ZposGlobal.zposlogic.zposmas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        poslineHold.setVipDisc(ZposGlobal.zposlogic.zposSetting.defDiscNum);
                    }
                }

                poslineHold.setVipId(ZposGlobal.zposlogic.zposmas.vipID != null && ZposGlobal.zposlogic.zposmas.vipID.trim().length() != 0 ? ZposGlobal.zposlogic.zposmas.vipID : null);

                poslineHold.setCreateDate(timeStamp);
                poslineHold.setCreateUserId(ZposGlobal.zposlogic.zposmas.userId);
                poslineHold.setLastupdate(timeStamp);
                poslineHold.setLastupdateUserId(ZposGlobal.zposlogic.zposmas.userId);
                poslineHold.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timeStamp));
                holdEntities.add(poslineHold);
            }

            // Online holds get server-issued keys and are pushed remotely. Offline holds are
            // persisted locally with the temporary negative keys built above.
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingHoldonline)) {
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                modifiedApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                modifiedApplicationHomeVariable.setHomeUserId(ZposGlobal.zposlogic.zposSetting.userId);
                modifiedApplicationHomeVariable.setHomeOrgId(ZposGlobal.zposlogic.zposSetting.orgId);
                modifiedApplicationHomeVariable.setHomeLocId(ZposGlobal.zposlogic.zposSetting.locId);
                modifiedApplicationHomeVariable.setHomeAppCode("XPOS");
                List<String> recKeys = EpbCommonQueryUtility.getManyRecKey(modifiedApplicationHomeVariable, holdEntities.size(), false);
                // One key is needed per entity: the header plus each line. With 3 lines, 4 keys
                // are requested. A short list aborts the hold before anything is pushed.
                if (recKeys == null || recKeys.isEmpty() || recKeys.size() < holdEntities.size()) {
                    return false;
                }
                int count = 0;
                // The first key from getManyRecKey goes to the header, and each line then takes
                // the next one in list order. This relies on the header being the first element of
                // holdEntities. If a line were added before it, that line would take the header
                // key, and the header would keep its negative key.
                String recKey = recKeys.get(count++);
                // This pass replaces the temporary negative keys with server keys. Every line's
                // master and main keys point at the header's new key, so the link between header
                // and lines survives the swap.
                for (Object obj : holdEntities) {
                    if (obj instanceof PosmasHold) {
                        ((PosmasHold) obj).setRecKey(new BigDecimal(recKey));
                    } else if (obj instanceof PoslineHold) {
                        ((PoslineHold) obj).setMainRecKey(new BigInteger(recKey));
                        ((PoslineHold) obj).setMasRecKey(new BigInteger(recKey));
                        ((PoslineHold) obj).setRecKey(new BigDecimal(recKeys.get(count++)));
                    }
                }
                // This skip list is passed to the remote push together with the entities.
                String[] skipsArrays = new String[1];
                skipsArrays[0] = "POSMAS_HOLD.xxxx";
                List<Object> entitiesToMerge = new ArrayList<Object>();
                entitiesToMerge.addAll(holdEntities);
                Properties properties = EPBRemoteFunctionCall.customPushEntities(
                        EpbSharedObjects.getCharset(),
                        "POSHOLD",
                        ZposGlobal.zposlogic.zposSetting.orgId,
                        ZposGlobal.zposlogic.zposSetting.locId,
                        ZposGlobal.zposlogic.zposSetting.userId,
                        entitiesToMerge,
                        skipsArrays);
                // Both an unresponsive server and a negative answer return false. In those cases
                // the local state is not reset, so the sale can still be retried.
                if (!EPBRemoteFunctionCall.isResponsive(properties, true)) {
                    return false;
                }
                if (!EPBRemoteFunctionCall.isPositiveResponse(properties, true)) {
                    return false;
                }
            } else {
                if (!EpbApplicationUtility.persistEntityBeanWithRecKey(holdEntities)) {
                    return false;
                }
            }
            // The audit and the reset run only after a successful save, because a failed hold must
            // not clear the current sale.
            ZposAuditTrack.recordAuditTrackForOperation(ZposAuditTrack.HOLD, ZposGlobal.zposlogic.zposmas.empId1);

            // The shared logic is reinitialised for the same org, location and app, and header
            // defaults are applied again, ready for the next document.
            ZposGlobal.zposlogic.InitZposLogic(ZposGlobal.zposlogic.zposSetting.orgId,
                    ZposGlobal.zposlogic.zposSetting.locId,
                    ZposGlobal.zposlogic.zposSetting.appCode);
            ZposCommonUtility.defValueToPosmas();
            return true;
        } catch (Throwable ex) {
            LOG.error("Add hold document failed!", ex);
            return false;
        }
    }

}
