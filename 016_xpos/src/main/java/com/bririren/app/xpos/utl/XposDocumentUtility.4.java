package com.bririren.app.xpos.utl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.PosmasHold;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposDocumentUtility {

    private static final Log LOG = LogFactory.getLog(XposDocumentUtility.class);
    private static final Character CHARACTER_NO = new Character('N');

    /**
     * Saves the sale now in progress as a hold document: one header plus one row per line, all
     * persisted together. On success the in-memory sale is reset. The method is static
     * synchronized, so calls through this class run one at a time, since they all read and
     * overwrite the shared XposGlobal state. It returns false on any failure and never throws.
     */
    public static synchronized boolean addHoldDocument() {
        List<Object> entityBeanList = new ArrayList<>();
        try {
            // The header key is the negated current time in milliseconds, kept as a string so it
            // can feed both the BigDecimal key of the header and the BigInteger parent keys of the
            // lines. A clock reading of 5000 ms gives "-5000".
            String masRecKey = -1l * System.currentTimeMillis() + "";
            Date now = new Date();
            // is Cigarette
            boolean boolIsCigaretteSales = (XposGlobal.xposlogic.xposmas.cigaretteOrgId != null && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0);
            // Reset Tax, Currency value in xpos to default value
            XposGlobal.xposlogic.xposmas.currId = XposGlobal.xposlogic.xposSetting.currId;
            // These assignments overwrite the live sale's currency and tax with the configured
            // defaults before anything is copied. The header and the lines therefore always carry
            // the default currency and tax, never any value chosen during the sale.
            XposGlobal.xposlogic.xposmas.currRate = XposGlobal.xposlogic.xposSetting.currRate;
            // Cigarette sales take their tax flag, id and rate from the cigarette settings, while
            // all other sales take them from the normal settings.
            XposGlobal.xposlogic.xposmas.taxFlg = boolIsCigaretteSales ? XposGlobal.xposlogic.xposSetting.cigaretteTaxFlg : XposGlobal.xposlogic.xposSetting.taxFlg;
            XposGlobal.xposlogic.xposmas.taxId = boolIsCigaretteSales ? XposGlobal.xposlogic.xposSetting.cigaretteTaxId : XposGlobal.xposlogic.xposSetting.taxId;
            XposGlobal.xposlogic.xposmas.taxRate = boolIsCigaretteSales ? XposGlobal.xposlogic.xposSetting.cigaretteTaxRate : XposGlobal.xposlogic.xposSetting.taxRate;
            // User id
            XposGlobal.xposlogic.xposmas.userId = XposGlobal.xposlogic.xposSetting.userId;
            // get mas no
            try {
                // The next hold number is counted per POS number. The cigarette POS and the normal
                // POS therefore keep separate sequences.
                List<Object> posmasList = LocalPersistence.getResultList(
                        PosmasHold.class,
                        "SELECT MAX(MAS_NO) AS MAS_NO FROM POSMAS_HOLD WHERE POS_NO = ? ",
                        new Object[]{boolIsCigaretteSales ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo});
                // If no row comes back, numbering starts at 1. Otherwise it is the stored maximum
                // plus one, so a maximum of 7 gives 8.
                XposGlobal.xposlogic.xposmas.masNo = (posmasList == null || posmasList.isEmpty()) ? 1 : ((PosmasHold) posmasList.get(0)).getMasNo().intValue() + 1;
            } catch (Exception ex) {
                // Any failure of the lookup also restarts numbering at 1. This includes a null
                // MAS_NO, which throws on intValue().
                XposGlobal.xposlogic.xposmas.masNo = 1;
            }
            // The document id is built from masNo, so it must be assigned only after the hold
            // number has been worked out.
            XposGlobal.xposlogic.xposmas.docId = XposCommonUtility.getHoldDocIdForNewDocument(boolIsCigaretteSales, now, XposGlobal.xposlogic.xposmas.masNo);
            //******* Fill Data into POSMAS .Start *******
            PosmasHold posmas = new PosmasHold();
            // The organisation, location, shop and POS number all come from the cigarette settings
            // or all from the normal ones, never a mix of the two.
            if (boolIsCigaretteSales) {
                posmas.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                posmas.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                posmas.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                posmas.setShopName(XposGlobal.xposlogic.xposSetting.cigaretteShopName);
                posmas.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
            } else {
                posmas.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                posmas.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                posmas.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                posmas.setShopName(XposGlobal.xposlogic.xposSetting.shopName);
                posmas.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
            }

            // Every amount is cut, not rounded, to 9 decimal places, and a null amount stays null.
            // For example, 1.23456789019 is stored as 1.234567890.
            posmas.setBeforeDisc(XposGlobal.xposlogic.xposmas.beforeDisc == null ? null : XposGlobal.xposlogic.xposmas.beforeDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setCardNo(XposGlobal.xposlogic.xposmas.vipCardNo);
            posmas.setChange(XposGlobal.xposlogic.xposmas.change == null ? null : XposGlobal.xposlogic.xposmas.change.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setChristianName(XposGlobal.xposlogic.xposmas.vipChristianName);
            posmas.setClassId(XposGlobal.xposlogic.xposmas.vipClassId);
            posmas.setCumPts(BigDecimal.ZERO);
            posmas.setCurrId(XposGlobal.xposlogic.xposmas.currId);
            posmas.setCurrRate(XposGlobal.xposlogic.xposmas.currRate == null ? null : XposGlobal.xposlogic.xposmas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setDepositType("");
            posmas.setDocId(XposGlobal.xposlogic.xposmas.docId);
            // The header date has its time part truncated, whereas the lines further down store
            // the full timestamp.
            posmas.setDocDate(XposCommonUtility.getTruncDate(now));
            posmas.setEmpId1(XposGlobal.xposlogic.xposmas.empId1);
            posmas.setEmpId2(XposGlobal.xposlogic.xposmas.empId2);
            posmas.setGrantTotal(XposGlobal.xposlogic.xposmas.grandTotal == null ? null : XposGlobal.xposlogic.xposmas.grandTotal.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setGrantTotalDeposit(BigDecimal.ZERO);
            posmas.setLineCount(XposGlobal.xposlogic.xposlineList.size());
            posmas.setLumpsumDisc(XposGlobal.xposlogic.xposmas.lumpsuDisc == null ? null : XposGlobal.xposlogic.xposmas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));
            // masNo is an int here and is stored as a BigDecimal with no fractional part, so 8
            // becomes 8.
            posmas.setMasNo(new BigDecimal(XposGlobal.xposlogic.xposmas.masNo + ""));
            posmas.setName(XposGlobal.xposlogic.xposmas.vipName);
            posmas.setPayMoney(XposGlobal.xposlogic.xposmas.payMoney == null ? null : XposGlobal.xposlogic.xposmas.payMoney.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setPayVoucher(XposGlobal.xposlogic.xposmas.payVoucher == null ? null : XposGlobal.xposlogic.xposmas.payVoucher.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setPayCount(XposGlobal.xposlogic.xpospayList.size());
            posmas.setReceivable(XposGlobal.xposlogic.xposmas.receivable == null ? null : XposGlobal.xposlogic.xposmas.receivable.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setReceive(XposGlobal.xposlogic.xposmas.receive == null ? null : XposGlobal.xposlogic.xposmas.receive.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setRecKey(new BigDecimal(masRecKey));
            posmas.setRefDocId(XposGlobal.xposlogic.xposmas.refDocId);
            posmas.setRefNo(XposGlobal.xposlogic.xposmas.refNo);
            posmas.setRemark(XposGlobal.xposlogic.xposmas.remark);
            posmas.setRefShopId(XposGlobal.xposlogic.xposmas.refShopId);
            posmas.setStatusFlg('A');
            // Only the first character of a flag string is stored. A null flag stays null, but an
            // empty string throws, and that exception ends in the catch below with a false result.
            posmas.setTaxFlg(XposGlobal.xposlogic.xposmas.taxFlg == null ? null : XposGlobal.xposlogic.xposmas.taxFlg.charAt(0));
            posmas.setTaxId(XposGlobal.xposlogic.xposmas.taxId);
            posmas.setTaxRate(XposGlobal.xposlogic.xposmas.taxRate == null ? null : XposGlobal.xposlogic.xposmas.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
            // The tax reference and invoice numbers are copied only for transaction types E and J.
            // For every other type they are left unset.
            if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                posmas.setTaxRefNo(XposGlobal.xposlogic.xposmas.taxRefNo);
                posmas.setTaxInvNo(XposGlobal.xposlogic.xposmas.taxInvNo);
            }
            // The timestamp has the form "<site number>:yyyy-MM-dd HH:mm:ss" and is formatted from
            // the same instant as the create and update dates.
            posmas.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
            posmas.setTotalDisc(XposGlobal.xposlogic.xposmas.totalDisc == null ? null : XposGlobal.xposlogic.xposmas.totalDisc.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setTotalNet(XposGlobal.xposlogic.xposmas.totalNet == null ? null : XposGlobal.xposlogic.xposmas.totalNet.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setTotalTax(XposGlobal.xposlogic.xposmas.totalTax == null ? null : XposGlobal.xposlogic.xposmas.totalTax.setScale(9, BigDecimal.ROUND_DOWN));
            posmas.setTraceRecKey("");
            posmas.setTransType(XposGlobal.xposlogic.xposmas.transType == null ? null : XposGlobal.xposlogic.xposmas.transType.charAt(0));
            // A VIP id that is null or blank is stored as null, so blank values are never saved.
            posmas.setVipId(XposGlobal.xposlogic.xposmas.vipID == null || XposGlobal.xposlogic.xposmas.vipID.trim().length() == 0 ? null : XposGlobal.xposlogic.xposmas.vipID);
            posmas.setPmId(XposGlobal.xposlogic.xposmas.pmId);
            posmas.setHeadCount(XposGlobal.xposlogic.xposmas.headCount);
            posmas.setZoneId(XposGlobal.xposlogic.xposmas.tableId);
            posmas.setCheckin(XposGlobal.xposlogic.xposmas.checkIn);
            posmas.setCheckout(XposGlobal.xposlogic.xposmas.checkOut);
            posmas.setSourceId(XposGlobal.xposlogic.xposmas.sourceId);
            posmas.setDaddrName(XposGlobal.xposlogic.xposmas.daddrName);
            posmas.setDaddress1(XposGlobal.xposlogic.xposmas.daddress1);
            posmas.setDaddress2(XposGlobal.xposlogic.xposmas.daddress2);
            posmas.setDaddress3(XposGlobal.xposlogic.xposmas.daddress3);
            posmas.setDaddress4(XposGlobal.xposlogic.xposmas.daddress4);
            posmas.setDcityId(XposGlobal.xposlogic.xposmas.dcityId);
            posmas.setDstateId(XposGlobal.xposlogic.xposmas.dstateId);
            posmas.setDcountryId(XposGlobal.xposlogic.xposmas.dcountryId);
            posmas.setDpostalcode(XposGlobal.xposlogic.xposmas.dpostalcode);
            posmas.setDphone(XposGlobal.xposlogic.xposmas.dphone);
            posmas.setDfax(XposGlobal.xposlogic.xposmas.dfax);
            posmas.setDzoneId(XposGlobal.xposlogic.xposmas.dzoneId);
            posmas.setDattnTo(XposGlobal.xposlogic.xposmas.dattnTo);
            posmas.setCreateDate(now);
            posmas.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);
            posmas.setLastupdate(now);
            posmas.setLastupdateUserId(XposGlobal.xposlogic.xposmas.userId);
            //******* Fill Data into POSMAS .End *******
            entityBeanList.add(posmas);
            // POSLINE
            BigDecimal lineRecKey = BigDecimal.ZERO;
            // The line rows are added to the list after the header, in the same order as the
            // sale's lines. Their line numbers start at 1.
            for (int i = 0; i < XposGlobal.xposlogic.xposlineList.size(); i++) {
                PoslineHold posline = new PoslineHold();
                // This has the side effect of leaving the global current line pointing at each
                // line in turn. After the loop it points at the last one.
                XposGlobal.xposlogic.xposline = XposGlobal.xposlogic.xposlineList.get(i);
                // Every line points to the header through both its main key and its master key.
                posline.setMainRecKey(new BigInteger(masRecKey));
                posline.setMasRecKey(new BigInteger(masRecKey));
                // Each line key is the negated sum of a fresh clock reading and the 1-based line
                // index. With a reading of 5000 ms, line 0 gets -5001 and line 1 gets -5002. The
                // clock is read again on every pass, so these keys are not derived from masRecKey.
                lineRecKey = new BigDecimal(System.currentTimeMillis()).add(new BigDecimal(i + 1)).multiply(XposConstants.MINUS_ONE);
                posline.setRecKey(lineRecKey);
                posline.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                if (boolIsCigaretteSales) {
                    posline.setOrgId(XposGlobal.xposlogic.xposSetting.cigaretteOrgId);
                    posline.setLocId(XposGlobal.xposlogic.xposSetting.cigaretteLocId);
                    posline.setShopId(XposGlobal.xposlogic.xposSetting.cigaretteShopId);
                    posline.setPosNo(XposGlobal.xposlogic.xposSetting.cigarettePosNo);
                } else {
                    posline.setOrgId(XposGlobal.xposlogic.xposSetting.orgId);
                    posline.setLocId(XposGlobal.xposlogic.xposSetting.locId);
                    posline.setShopId(XposGlobal.xposlogic.xposSetting.shopId);
                    posline.setPosNo(XposGlobal.xposlogic.xposSetting.posNo);
                }
                posline.setBatchId1("");
                posline.setBatchId2("");
                posline.setBatchId3("");
                posline.setBatchId4("");
                posline.setCamPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setCashCarryFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg);
                posline.setTakeawayFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.takeawayFlg);
                posline.setCurrId(XposGlobal.xposlogic.xposmas.currId);
                posline.setCurrRate(XposGlobal.xposlogic.xposmas.currRate == null ? null : XposGlobal.xposlogic.xposmas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setDiscChr(XposGlobal.xposlogic.xposline.structEpbPosLine.discChr);
                posline.setDiscId(XposGlobal.xposlogic.xposline.structEpbPosLine.discId);
                posline.setDiscName(XposGlobal.xposlogic.xposline.structEpbPosLine.discName);
                posline.setDiscNum(XposGlobal.xposlogic.xposline.structEpbPosLine.discNum == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.discNum.setScale(9, BigDecimal.ROUND_DOWN));
                // A missing or empty discount type is stored as 'N'.
                posline.setDiscType(XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType) ? CHARACTER_NO.charValue() : XposGlobal.xposlogic.xposline.structEpbPosLine.discType.charAt(0));
                posline.setDocDate(now);
                posline.setDocId(XposGlobal.xposlogic.xposmas.docId);
                // When a line has no employee of its own, it inherits the employee from the
                // header. The same fallback applies to the second employee.
                posline.setEmpId1(XposGlobal.xposlogic.xposline.structEpbPosLine.empId1 == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empId1) ? XposGlobal.xposlogic.xposmas.empId1 : XposGlobal.xposlogic.xposline.structEpbPosLine.empId1);
                posline.setEmpId2(XposGlobal.xposlogic.xposline.structEpbPosLine.empId2 == null || "".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.empId2) ? XposGlobal.xposlogic.xposmas.empId2 : XposGlobal.xposlogic.xposline.structEpbPosLine.empId2);
                posline.setHeadFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg.charAt(0));
                posline.setLineTax(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setLineTotal(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setLineTotalAftdisc(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setLineTotalNet(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setLineType(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineType.charAt(0));
                posline.setListPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setMcId(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId);
                posline.setSubMcId(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId);
                posline.setSubMcRemark(XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark);
                posline.setPbcamCode(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode);
                posline.setPbcamLocId(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId);
                posline.setPbcamDocId(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId);
                posline.setPbcamRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey.toBigInteger());
                posline.setMinPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setModel(XposGlobal.xposlogic.xposline.structEpbPosLine.model);
                posline.setName(XposGlobal.xposlogic.xposline.structEpbPosLine.name);
                posline.setNetPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setOriRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.oriRecKey);
                posline.setPluId(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId);
                posline.setPts(XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts.setScale(9, BigDecimal.ROUND_DOWN));
                // For lines of type C that have a non-blank svId, ref1 holds the svId in place of
                // the line's own ref1.
                if ("C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType) && XposGlobal.xposlogic.xposline.structEpbPosLine.svId != null && XposGlobal.xposlogic.xposline.structEpbPosLine.svId.trim().length() != 0) {
                    posline.setRef1(XposGlobal.xposlogic.xposline.structEpbPosLine.svId);
                } else {
                    posline.setRef1(XposGlobal.xposlogic.xposline.structEpbPosLine.ref1);
                }
                posline.setRef2(XposGlobal.xposlogic.xposline.structEpbPosLine.ref2);
                posline.setRef3(XposGlobal.xposlogic.xposline.structEpbPosLine.ref3);
                posline.setRef4(XposGlobal.xposlogic.xposline.structEpbPosLine.ref4);
                posline.setRefNo(XposGlobal.xposlogic.xposline.structEpbPosLine.refNo);
                posline.setPassCode(XposGlobal.xposlogic.xposline.structEpbPosLine.passCode);
                posline.setRemark(XposGlobal.xposlogic.xposline.structEpbPosLine.remark);
                posline.setSrcCode(XposGlobal.xposlogic.xposline.structEpbPosLine.srcCode);
                posline.setSrcDocId(XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId);
                posline.setSrcLineRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.srcLineRecKey);
                posline.setSrcLocId(XposGlobal.xposlogic.xposline.structEpbPosLine.srcLocId);
                posline.setSrcRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.srcRecKey);
                posline.setSrnId(XposGlobal.xposlogic.xposline.structEpbPosLine.srnId);
                posline.setStkId(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId);
                posline.setStkQty(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setStkattr1(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1);
                posline.setStkattr1Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id);
                posline.setStkattr2(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2);
                posline.setStkattr2Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id);
                posline.setStkattr3(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3);
                posline.setStkattr3Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id);
                posline.setStkattr4(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4);
                posline.setStkattr4Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id);
                posline.setStkattr5(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5);
                posline.setStkattr5Id(XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id);
                posline.setStoreId(XposGlobal.xposlogic.xposSetting.storeId);
                // The tax flag on a line always comes from the header, while the tax id and rate
                // come from the line itself.
                posline.setTaxFlg(XposGlobal.xposlogic.xposmas.taxFlg == null ? null : XposGlobal.xposlogic.xposmas.taxFlg.charAt(0));
                posline.setTaxId(XposGlobal.xposlogic.xposline.structEpbPosLine.taxId);
                posline.setTaxRate(XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                posline.setTraceRecKey(XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey);
                posline.setTransType(XposGlobal.xposlogic.xposline.structEpbPosLine.transType == null ? null : XposGlobal.xposlogic.xposline.structEpbPosLine.transType.charAt(0));
                posline.setUomId(XposGlobal.xposlogic.xposline.structEpbPosLine.uomId);
                posline.setApproveEmpId(XposGlobal.xposlogic.xposline.structEpbPosLine.approveEmpId);
                // A null VIP discount flag is stored as 'N'.
                posline.setVipDiscFlg(XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg == null ? CHARACTER_NO.charValue() : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg.charAt(0));
                if ("E".equals(XposGlobal.xposlogic.xposmas.transType) || "J".equals(XposGlobal.xposlogic.xposmas.transType)) {
                    posline.setTaxRefNo(XposGlobal.xposlogic.xposmas.taxRefNo);
                    posline.setTaxInvNo(XposGlobal.xposlogic.xposmas.taxInvNo);
                }
                // When the redeem calculation setting is B, lines of type X always get the default
                // discount. The line's VIP flag is ignored in that case.
                if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemCal) && XposGlobal.xposlogic.xposline.structEpbPosLine.lineType != null && "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                    posline.setVipDisc(XposGlobal.xposlogic.xposSetting.defDiscNum);
                } else {
                    // A null flag is treated as "N". Only an exact "Y" gives the line the header's
                    // VIP discount, and anything else falls back to the default discount.
                    if ((XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg == null ? "N" : XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg).equals("Y")) {
                        posline.setVipDisc(XposGlobal.xposlogic.xposmas.vipDisc == null ? null : XposGlobal.xposlogic.xposmas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posline.setVipDisc(XposGlobal.xposlogic.xposSetting.defDiscNum);
                    }
                }
                posline.setVipId(XposGlobal.xposlogic.xposmas.vipID == null || XposGlobal.xposlogic.xposmas.vipID.trim().length() == 0 ? null : XposGlobal.xposlogic.xposmas.vipID);
                posline.setCreateDate(now);
                posline.setCreateUserId(XposGlobal.xposlogic.xposmas.userId);
                posline.setLastupdate(now);
                posline.setLastupdateUserId(XposGlobal.xposlogic.xposmas.userId);
                posline.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
                entityBeanList.add(posline);
            }
            // The header and all lines are persisted in a single call. The steps that follow,
            // sending the hold notice, writing the audit record and resetting the sale, run only
            // if that call reports success.
            if (EpbApplicationUtility.persistEntityBeanWithRecKey(entityBeanList)) {
                // The notice and the audit record read docId and empId1 from the current sale, so
                // they have to run before InitXposLogic clears it.
                PosDatagramSocket.hold(XposGlobal.xposlogic.xposmas.docId);
                XposAuditTrack.recordAuditTrackForOperation(XposAuditTrack.HOLD, XposGlobal.xposlogic.xposmas.empId1);
                // The reset always uses the normal organisation and location settings, including
                // after a cigarette sale.
                XposGlobal.xposlogic.InitXposLogic(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.appCode);
                XposCommonUtility.defValueToPosmas();
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("Add hold document failed!", throwable);
            return false;
        }
    }
}
