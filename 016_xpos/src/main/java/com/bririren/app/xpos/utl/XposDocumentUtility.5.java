package com.bririren.app.xpos.utl;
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
 * Utility that copies a stored POS document into the shared XposGlobal.xposlogic state. It keeps
 * no state of its own.
 */
public class XposDocumentUtility {

    /*
     * Loads the POS document with the given id (header, lines and, if asked for, payments)
     * into the shared XPOS state, either for a reprint or for a return.
     */
    public static boolean getDocument(String basicAction, String docId, boolean showPayDetails) {
        // Formats only the day part, so the two dates below can be compared without their time of
        // day.
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");

        // The reprint branch always reads from the local store. The return branch below may read
        // from the server instead.
        if ("REPRINT".equals(basicAction)) {
            List<Object> posmasList = LocalPersistence.getResultList(
                    Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId});
            if (posmasList == null || posmasList.isEmpty()) {
                return false;
            }
            List<Object> poslineList = LocalPersistence.getResultList(
                    Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId});
            if (poslineList == null || poslineList.isEmpty()) {
                return false;
            }
            
            // Stays null when payment details are not requested. The early return after the line
            // loop makes sure it is never iterated in that case.
            List<Object> pospayList = null;
            if(showPayDetails) {
                pospayList = LocalPersistence.getResultList(
                        Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId});
                // If payments were asked for but none exist, the whole load fails before any
                // shared state is changed.
                if (pospayList == null || pospayList.isEmpty()) {
                    return false;
                }
            }           
            
            // All lookups succeed before this point, so a failed lookup leaves the shared state as
            // it was.
            Posmas posmas = (Posmas) posmasList.get(0);

            // On reprint, header amounts are shown as magnitudes, so a negative stored amount
            // prints as positive. The return branch below copies the same amounts with their
            // stored sign.
            XposGlobal.xposlogic.xposmas.beforeDisc = posmas.getBeforeDisc().abs();
            XposGlobal.xposlogic.xposmas.change = posmas.getChange().abs();
            XposGlobal.xposlogic.xposmas.cumPts = posmas.getCumPts();
            XposGlobal.xposlogic.xposmas.currId = posmas.getCurrId();
            XposGlobal.xposlogic.xposmas.currRate = posmas.getCurrRate();
            // The date is compared at day level only, so a document whose doc date falls on its
            // creation day shows the creation timestamp with its time of day, while a back-dated
            // document keeps its own doc date.
            XposGlobal.xposlogic.xposmas.docDate = (sf.format(posmas.getDocDate()).equals(sf.format(posmas.getCreateDate())))?
                    posmas.getCreateDate() : posmas.getDocDate();
            XposGlobal.xposlogic.xposmas.docId = posmas.getDocId();
            XposGlobal.xposlogic.xposmas.empId1 = posmas.getEmpId1();
            XposGlobal.xposlogic.xposmas.empName1 = XposCommonUtility.getEmpName(XposGlobal.xposlogic.xposmas.empId1);
            XposGlobal.xposlogic.xposmas.empId2 = posmas.getEmpId2();
            XposGlobal.xposlogic.xposmas.empName2 = XposCommonUtility.getEmpName(XposGlobal.xposlogic.xposmas.empId2);

            // The entity getter spells this name as "Grant", while the target field is grandTotal.
            XposGlobal.xposlogic.xposmas.grandTotal = posmas.getGrantTotal().abs();
            XposGlobal.xposlogic.xposmas.lumpsuDisc = posmas.getLumpsumDisc().abs();
            XposGlobal.xposlogic.xposmas.masNo = posmas.getMasNo().intValue();
            // mustPay and receivable are both filled from the stored receivable.
            XposGlobal.xposlogic.xposmas.mustPay = posmas.getReceivable().abs();
            XposGlobal.xposlogic.xposmas.payMoney = posmas.getPayMoney().abs();
            XposGlobal.xposlogic.xposmas.payVoucher = posmas.getPayVoucher().abs();
            XposGlobal.xposlogic.xposmas.posNo = posmas.getPosNo();
            XposGlobal.xposlogic.xposmas.receivable = posmas.getReceivable().abs();
            XposGlobal.xposlogic.xposmas.receive = posmas.getReceive().abs();
            XposGlobal.xposlogic.xposmas.refNo = posmas.getRefNo();
            XposGlobal.xposlogic.xposmas.remark = posmas.getRemark();
            XposGlobal.xposlogic.xposmas.taxFlg = posmas.getTaxFlg().toString();
            XposGlobal.xposlogic.xposmas.taxId = posmas.getTaxId();
            XposGlobal.xposlogic.xposmas.taxRate = posmas.getTaxRate();
            XposGlobal.xposlogic.xposmas.taxRefNo = posmas.getTaxRefNo();
            XposGlobal.xposlogic.xposmas.totalDisc = posmas.getTotalDisc().abs();
            XposGlobal.xposlogic.xposmas.totalNet = posmas.getTotalNet().abs();
            XposGlobal.xposlogic.xposmas.totalTax = posmas.getTotalTax().abs();
            // When VIP points are turned off, the points total is always zero. Otherwise a null
            // value becomes zero and a stored value loses its sign.
            XposGlobal.xposlogic.xposmas.totalPts = ("N".equals(XposGlobal.xposlogic.xposSetting.vipPtsFlg)) ? BigDecimal.ZERO
                    : (posmas.getTotalPts() == null ? BigDecimal.ZERO : posmas.getTotalPts().abs());
            XposGlobal.xposlogic.xposmas.totalStkQty = posmas.getTotalStkQty();
            XposGlobal.xposlogic.xposmas.transType = posmas.getTransType().toString();

            XposGlobal.xposlogic.xposmas.vipCardNo = posmas.getCardNo();
            XposGlobal.xposlogic.xposmas.vipChristianName = posmas.getChristianName();
            XposGlobal.xposlogic.xposmas.vipClassId = posmas.getClassId();
            // A null VIP discount falls back to the configured default discount.
            XposGlobal.xposlogic.xposmas.vipDisc = (posmas.getVipDisc() == null) ? XposGlobal.xposlogic.xposSetting.defDiscNum : posmas.getVipDisc();
            XposGlobal.xposlogic.xposmas.vipID = posmas.getVipId();
            // A null or zero coefficient is replaced with 1, so later point calculations never
            // multiply by zero.
            XposGlobal.xposlogic.xposmas.vipPointCoef = (posmas.getVipPointCoef() != null && posmas.getVipPointCoef().compareTo(BigDecimal.ZERO) != 0) ? posmas.getVipPointCoef() : BigDecimal.ONE;
            XposGlobal.xposlogic.xposmas.vipName = posmas.getName();
            // With interface setting 2 and a VIP URL configured, the member is looked up by card
            // number. Otherwise the lookup uses the VIP id.
            if ("2".equals(XposGlobal.xposlogic.xposSetting.appSettingPosInterface)
                    && XposGlobal.xposlogic.xposSetting.appSettingVipUrl != null
                    && XposGlobal.xposlogic.xposSetting.appSettingVipUrl.length() > 0) {
                XposGlobal.xposlogic.xposVip.getVip("cardNum",
                        XposGlobal.xposlogic.xposmas.vipCardNo, true);
            } else {
                XposGlobal.xposlogic.xposVip.getVip("vipId",
                        XposGlobal.xposlogic.xposmas.vipID, true);
            }
            
            XposGlobal.xposlogic.xposmas.userId = posmas.getCreateUserId();
            XposGlobal.xposlogic.xposmas.pmId = posmas.getPmId();
            XposGlobal.xposlogic.xposmas.timeslotId = posmas.getTimeslotId();
            XposGlobal.xposlogic.xposmas.dlyDate = posmas.getDlyDate();
            XposGlobal.xposlogic.xposmas.RoundAmt = posmas.getRoundAmt();
            XposGlobal.xposlogic.xposmas.tableId = posmas.getZoneId();
            XposGlobal.xposlogic.xposmas.sourceId = posmas.getSourceId();
            XposGlobal.xposlogic.xposmas.createDate = posmas.getCreateDate();
            XposGlobal.xposlogic.xposmas.masNoChr = posmas.getMasNoChr();
            XposGlobal.xposlogic.xposmas.taxInvNo = posmas.getTaxInvNo();
            
            XposGlobal.xposlogic.xposmas.daddrName = posmas.getDaddrName();
            XposGlobal.xposlogic.xposmas.daddress1 = posmas.getDaddress1();
            XposGlobal.xposlogic.xposmas.daddress2 = posmas.getDaddress2();
            XposGlobal.xposlogic.xposmas.daddress3 = posmas.getDaddress3();
            XposGlobal.xposlogic.xposmas.daddress4 = posmas.getDaddress4();
            XposGlobal.xposlogic.xposmas.dcityId = posmas.getDcityId();
            XposGlobal.xposlogic.xposmas.dstateId = posmas.getDstateId();
            XposGlobal.xposlogic.xposmas.dcountryId = posmas.getDcountryId();
            XposGlobal.xposlogic.xposmas.dpostalcode = posmas.getDpostalcode();
            XposGlobal.xposlogic.xposmas.dphone = posmas.getDphone();
            XposGlobal.xposlogic.xposmas.dfax = posmas.getDfax();
            XposGlobal.xposlogic.xposmas.dzoneId = posmas.getDzoneId();
            XposGlobal.xposlogic.xposmas.dattnTo = posmas.getDattnTo();
            
            // The cigarette organisation is set only when the document's org matches the
            // configured one. Otherwise the field keeps whatever it held before.
            if(posmas.getOrgId() != null && posmas.getOrgId().equals(XposGlobal.xposlogic.xposSetting.cigaretteOrgId)) {
                XposGlobal.xposlogic.xposmas.cigaretteOrgId = XposGlobal.xposlogic.xposSetting.cigaretteOrgId;
            }
            
            // The header has already been copied, so the list is emptied here. The posmas
            // reference taken above stays usable.
            posmasList.clear();

            for (Object posline : poslineList) {
                Posline xPosLine = (Posline) posline;

                // Creates a new current line, and the fields below are written into it.
                // addXposlineToList at the end of the loop stores it, so both calls have to stay
                // paired for each row.
                XposGlobal.xposlogic.addPosline(true);

                XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo = xPosLine.getLineNo().intValue();
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = (xPosLine.getLineType() == null) ? null : xPosLine.getLineType().toString();
                XposGlobal.xposlogic.xposline.structEpbPosLine.batchId1 = xPosLine.getBatchId1();
                XposGlobal.xposlogic.xposline.structEpbPosLine.batchId2 = xPosLine.getBatchId2();
                XposGlobal.xposlogic.xposline.structEpbPosLine.batchId3 = xPosLine.getBatchId3();
                XposGlobal.xposlogic.xposline.structEpbPosLine.batchId4 = xPosLine.getBatchId4();
                // A line without a campaign price shows its net price as the campaign price.
                XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice = (xPosLine.getCamPrice() == null) ? xPosLine.getNetPrice() : xPosLine.getCamPrice();
                XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg = xPosLine.getCashCarryFlg();
                XposGlobal.xposlogic.xposline.structEpbPosLine.takeawayFlg = xPosLine.getTakeawayFlg();
                XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = xPosLine.getDiscChr();
                XposGlobal.xposlogic.xposline.structEpbPosLine.discId = xPosLine.getDiscId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.discName = xPosLine.getDiscName();
                XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = xPosLine.getDiscNum();
                XposGlobal.xposlogic.xposline.structEpbPosLine.discType = (xPosLine.getDiscType() == null) ? null : xPosLine.getDiscType().toString();

                // Line employees are restored only when payment details are loaded.
                if(showPayDetails){
                    XposGlobal.xposlogic.xposline.structEpbPosLine.empId1 = xPosLine.getEmpId1();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.empId2 = xPosLine.getEmpId2();
                }

                // A null head flag is treated as Y.
                XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = (xPosLine.getHeadFlg() == null) ? "Y" : xPosLine.getHeadFlg().toString();

                // For trans types A and G the stored signed value is kept. For every other type
                // the sign is dropped, so the reprint shows magnitudes. The same rule is used for
                // the line totals and the stock quantity below.
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = ("A".equals(posmas.getTransType() + "") ||
                        "G".equals(posmas.getTransType() + ""))
                        ? xPosLine.getLineTax() : (xPosLine.getLineTax() == null
                        ? null : xPosLine.getLineTax().abs()); 
                
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal = ("A".equals(posmas.getTransType() + "") ||
                        "G".equals(posmas.getTransType() + ""))
                        ? xPosLine.getLineTotal() : (xPosLine.getLineTotal()
                        == null ? null : xPosLine.getLineTotal().abs());               
                
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = ("A".equals(posmas.getTransType() + "") ||
                        "G".equals(posmas.getTransType() + ""))
                        ? xPosLine.getLineTotalAftdisc() : (xPosLine.getLineTotalAftdisc()
                        == null ? null : xPosLine.getLineTotalAftdisc().abs());
                
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet = ("A".equals(posmas.getTransType() + "") ||
                        "G".equals(posmas.getTransType() + ""))
                        ? xPosLine.getLineTotalNet() : (xPosLine.getLineTotalNet()
                        == null ? null : xPosLine.getLineTotalNet().abs());
                // The discount is derived rather than read from the row, using the values after
                // the sign rule above. For example, a line total of 100.00 and 85.00 after
                // discount gives a discount of 15.00.
                XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalDisc = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal.subtract(
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = xPosLine.getListPrice();
                // Null ids and attributes become empty strings, so later string comparisons on
                // these fields do not have to handle null.
                XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = (xPosLine.getMcId() == null) ? "" : xPosLine.getMcId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = xPosLine.getMinPrice();
                XposGlobal.xposlogic.xposline.structEpbPosLine.model = xPosLine.getModel();
                XposGlobal.xposlogic.xposline.structEpbPosLine.name = xPosLine.getName();
                XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = xPosLine.getNetPrice();
                XposGlobal.xposlogic.xposline.structEpbPosLine.pluId = xPosLine.getPluId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.pts = xPosLine.getPts();

                // On a voucher line (type C), the stored ref1 holds the voucher id and the name is
                // moved into ref1.
                if ("C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {                //Voucher
                    XposGlobal.xposlogic.xposline.structEpbPosLine.svId = xPosLine.getRef1();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = xPosLine.getName();
                } else {
                    XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = xPosLine.getRef1();
                }

                XposGlobal.xposlogic.xposline.structEpbPosLine.ref2 = xPosLine.getRef2();
                XposGlobal.xposlogic.xposline.structEpbPosLine.ref3 = xPosLine.getRef3();
                XposGlobal.xposlogic.xposline.structEpbPosLine.ref4 = xPosLine.getRef4();
                XposGlobal.xposlogic.xposline.structEpbPosLine.remark = xPosLine.getRemark();
                XposGlobal.xposlogic.xposline.structEpbPosLine.refNo = xPosLine.getRefNo();
                XposGlobal.xposlogic.xposline.structEpbPosLine.passCode = xPosLine.getPassCode();
                XposGlobal.xposlogic.xposline.structEpbPosLine.srnId = xPosLine.getSrnId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkId = (xPosLine.getStkId() == null) ? "" : xPosLine.getStkId();

                XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = ("A".equals(posmas.getTransType() + "") ||
                        "G".equals(posmas.getTransType() + ""))
                        ? xPosLine.getStkQty() : (xPosLine.getStkQty()
                        == null ? null : xPosLine.getStkQty().abs());
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1 = (xPosLine.getStkattr1() == null) ? "" : xPosLine.getStkattr1();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id = (xPosLine.getStkattr1Id() == null) ? "" : xPosLine.getStkattr1Id();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2 = (xPosLine.getStkattr2() == null) ? "" : xPosLine.getStkattr2();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id = (xPosLine.getStkattr2Id() == null) ? "" : xPosLine.getStkattr2Id();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3 = (xPosLine.getStkattr3() == null) ? "" : xPosLine.getStkattr3();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id = (xPosLine.getStkattr3Id() == null) ? "" : xPosLine.getStkattr3Id();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4 = (xPosLine.getStkattr4() == null) ? "" : xPosLine.getStkattr4();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id = (xPosLine.getStkattr4Id() == null) ? "" : xPosLine.getStkattr4Id();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5 = (xPosLine.getStkattr5() == null) ? "" : xPosLine.getStkattr5();
                XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id = (xPosLine.getStkattr5Id() == null) ? "" : xPosLine.getStkattr5Id();
                XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = (xPosLine.getSubMcId() == null) ? "" : xPosLine.getSubMcId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = xPosLine.getSubMcRemark();

                XposGlobal.xposlogic.xposline.structEpbPosLine.transType = ("I".equals(xPosLine.getTransType() + "") || "K".equals(xPosLine.getTransType() + "")) ? "G" : (xPosLine.getTransType() == null) ? null : xPosLine.getTransType().toString();

                XposGlobal.xposlogic.xposline.structEpbPosLine.taxId = xPosLine.getTaxId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate = xPosLine.getTaxRate();
                XposGlobal.xposlogic.xposline.structEpbPosLine.uomId = xPosLine.getUomId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = xPosLine.getVipDisc();
                XposGlobal.xposlogic.xposline.structEpbPosLine.vipId = xPosLine.getVipId();
                XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = (xPosLine.getVipDiscFlg() == null) ? "N" : xPosLine.getVipDiscFlg().toString();

                // PLU data is applied only for a non-empty PLU id. When it is found, its category,
                // brand and minimum price replace the values copied from the row.
                if (XposGlobal.xposlogic.xposline.structEpbPosLine.pluId != null && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId)) {
                    // retrieve plu data by getPlu
                    if (XposGlobal.xposlogic.xposPlu.getPlu(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId)) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.brandId = XposGlobal.xposlogic.xposPlu.brandId;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id = XposGlobal.xposlogic.xposPlu.cat1Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id = XposGlobal.xposlogic.xposPlu.cat2Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id = XposGlobal.xposlogic.xposPlu.cat3Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id = XposGlobal.xposlogic.xposPlu.cat4Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id = XposGlobal.xposlogic.xposPlu.cat5Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id = XposGlobal.xposlogic.xposPlu.cat6Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id = XposGlobal.xposlogic.xposPlu.cat7Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id = XposGlobal.xposlogic.xposPlu.cat8Id;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = XposGlobal.xposlogic.xposPlu.minPrice;
                        // A line of type N with a stock id always uses a point coefficient of 1.
                        // Any other line with a stock id takes the PLU's coefficient.
                        if (!"".equals(xPosLine.getStkId()) && xPosLine.getLineType() != null && "N".equals(xPosLine.getLineType() + "")) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                        } else if (!"".equals(xPosLine.getStkId())) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = XposGlobal.xposlogic.xposPlu.vipPointCoef;
                        }
                    } else // no plu data found
                    {
                        // When no PLU is found, only lines of type N with a stock id get a
                        // coefficient of 1. All other lines keep their default.
                        if (xPosLine.getStkId() != null && !"".equals(xPosLine.getStkId()) && xPosLine.getLineType() != null && "N".equals(xPosLine.getLineType() + "")) {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                        }
                    }
                }

                XposGlobal.xposlogic.addXposlineToList();
            }

            poslineList.clear();

            // Without payment details the load stops here with the header and lines filled in.
            if (!showPayDetails)
                return true;

            for (Object pospay : pospayList) {
                Pospay xPayLine = (Pospay) pospay;

                // Same pairing as for lines: addXpospay starts the current payment and
                // addXpospayToList stores it.
                XposGlobal.xposlogic.addXpospay();

                XposGlobal.xposlogic.xpospay.structXpospay.lineNo = (xPayLine.getLineNo() == null) ? null : xPayLine.getLineNo().intValue();
                XposGlobal.xposlogic.xpospay.structXpospay.name = xPayLine.getName();
                XposGlobal.xposlogic.xpospay.structXpospay.pmId = xPayLine.getPmId();
                // Payment amounts are shown as magnitudes, and nulls stay null.
                XposGlobal.xposlogic.xpospay.structXpospay.payChange = (xPayLine.getPayChange() == null) ? null : xPayLine.getPayChange().abs();
                XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney = (xPayLine.getPayCurrMoney() == null) ? null : xPayLine.getPayCurrMoney().abs();
                XposGlobal.xposlogic.xpospay.structXpospay.payCurrId = xPayLine.getPayCurrId();
                XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate = xPayLine.getPayCurrRate();
                XposGlobal.xposlogic.xpospay.structXpospay.payMoney = (xPayLine.getPayMoney() == null) ? null : xPayLine.getPayMoney().abs();
                XposGlobal.xposlogic.xpospay.structXpospay.payReceive = (xPayLine.getPayReceive() == null) ? null : xPayLine.getPayReceive().abs();
                XposGlobal.xposlogic.xpospay.structXpospay.payRef = xPayLine.getPayRef();
                XposGlobal.xposlogic.xpospay.structXpospay.roundAmt = xPayLine.getRoundAmt();
                XposGlobal.xposlogic.xpospay.structXpospay.subPmId = xPayLine.getSubPmId();
                // Retrieve the payment method
                List<Object> beans = LocalPersistence.getResultList(
                        PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ",
                        new Object[]{XposGlobal.xposlogic.xposSetting.orgId, xPayLine.getPmId()});
                if (beans != null && !beans.isEmpty()) {
                    PosPayMethod pospaymetod = (PosPayMethod) beans.get(0);
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo1Flg = (pospaymetod.getCardnoShowFlg1() == null) ? "N" : pospaymetod.getCardnoShowFlg1().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo2Flg = (pospaymetod.getCardnoShowFlg2() == null) ? "N" : pospaymetod.getCardnoShowFlg2().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo3Flg = (pospaymetod.getCardnoShowFlg3() == null) ? "N" : pospaymetod.getCardnoShowFlg3().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.cardNo4Flg = (pospaymetod.getCardnoShowFlg4() == null) ? "N" : pospaymetod.getCardnoShowFlg4().toString();
                    // The reference type defaults to B, and every other flag defaults to N.
                    XposGlobal.xposlogic.xpospay.structXpospay.refType = (pospaymetod.getRefType() == null) ? "B" : pospaymetod.getRefType().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.cashBoxFlg = (pospaymetod.getCashboxFlg() == null) ? "N" : pospaymetod.getCashboxFlg().toString();
                    XposGlobal.xposlogic.xpospay.structXpospay.refFlg = (pospaymetod.getRefFlg() == null) ? "N" : pospaymetod.getRefFlg().toString();
                }

                XposGlobal.xposlogic.addXpospayToList();

            }
            pospayList.clear();

            return true;
        } else if ("RETURN".equals(basicAction)) {
            List<Object> posmasList;
            // With the online return setting at Y, the header, lines and payments are pulled from
            // the server. Otherwise they come from the local store.
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingReturnOnline)) {
                posmasList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId}, Posmas.class);
            } else {
                posmasList = LocalPersistence.getResultList(
                        Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId});
            }

            if (posmasList == null || posmasList.isEmpty()) {
                return false;
            }
            
            List<Object> poslineList;
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingReturnOnline)) {
                poslineList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId}, Posline.class);
            } else {
                poslineList = LocalPersistence.getResultList(
                        Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId});
            }

            if (poslineList == null || poslineList.isEmpty()) {
                return false;
            }
            

            List<Object> pospayList = null;
            if ("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingReturnOnline)) {
                // Payments are fetched only when details are requested, and otherwise the list
                // stays null.
                pospayList = (showPayDetails) ? EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId}, Pospay.class) : null;
            } else {
                pospayList = (showPayDetails) ? LocalPersistence.getResultList(
                        Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{docId}) : null;
            }
            
            // As in the reprint branch, every lookup must succeed before any shared state is
            // written.
            if (showPayDetails && (pospayList == null || pospayList.isEmpty())) {
                return false;
            }
            

            Posmas posmas = (Posmas) posmasList.get(0);

            XposGlobal.xposlogic.xposmas.beforeDisc = posmas.getBeforeDisc();
            XposGlobal.xposlogic.xposmas.change = posmas.getChange();
            XposGlobal.xposlogic.xposmas.currId = posmas.getCurrId();
            XposGlobal.xposlogic.xposmas.currRate = posmas.getCurrRate();
            XposGlobal.xposlogic.xposmas.docId = posmas.getDocId();
            XposGlobal.xposlogic.xposmas.empId1 = posmas.getEmpId1();
            XposGlobal.xposlogic.xposmas.empName1 = XposCommonUtility.getEmpName(posmas.getEmpId1());
            XposGlobal.xposlogic.xposmas.empId2 = posmas.getEmpId2();
            XposGlobal.xposlogic.xposmas.empName2 = XposCommonUtility.getEmpName(posmas.getEmpId2());
            XposGlobal.xposlogic.xposmas.grandTotal = posmas.getGrantTotal();
            XposGlobal.xposlogic.xposmas.lumpsuDisc = posmas.getLumpsumDisc();
            XposGlobal.xposlogic.xposmas.mustPay = posmas.getReceivable();
            XposGlobal.xposlogic.xposmas.payMoney = posmas.getPayMoney();
            XposGlobal.xposlogic.xposmas.payVoucher = posmas.getPayVoucher();
            XposGlobal.xposlogic.xposmas.posNo = posmas.getPosNo();
            XposGlobal.xposlogic.xposmas.receivable = posmas.getReceivable();
            XposGlobal.xposlogic.xposmas.receive = posmas.getReceive();
            XposGlobal.xposlogic.xposmas.refNo = posmas.getRefNo();
            // The source document is recorded as the reference for the new return, together with
            // its shop, date and payment method.
            XposGlobal.xposlogic.xposmas.refDocId = posmas.getDocId();
            XposGlobal.xposlogic.xposmas.refShopId = posmas.getRefShopId();
            XposGlobal.xposlogic.xposmas.refDocDate = posmas.getDocDate();
            XposGlobal.xposlogic.xposmas.pmId = posmas.getPmId();
            XposGlobal.xposlogic.xposmas.refPmId = posmas.getPmId();
            XposGlobal.xposlogic.xposmas.taxFlg = posmas.getTaxFlg() + "";
            XposGlobal.xposlogic.xposmas.taxId = posmas.getTaxId();
            XposGlobal.xposlogic.xposmas.taxRate = posmas.getTaxRate();
            XposGlobal.xposlogic.xposmas.taxRefNo = posmas.getTaxRefNo();
            XposGlobal.xposlogic.xposmas.totalNet = posmas.getTotalNet();
            XposGlobal.xposlogic.xposmas.totalTax = posmas.getTotalTax();
            XposGlobal.xposlogic.xposmas.totalDisc = posmas.getTotalDisc();
            // Points are zero when VIP points are turned off. oriTotalPts always keeps the stored
            // value for later comparison.
            XposGlobal.xposlogic.xposmas.totalPts = ("N".equals(XposGlobal.xposlogic.xposSetting.vipPtsFlg)) ? BigDecimal.ZERO : posmas.getTotalPts();
            XposGlobal.xposlogic.xposmas.oriTotalNet = posmas.getTotalNet();
            XposGlobal.xposlogic.xposmas.oriTotalPts = posmas.getTotalPts();
            XposGlobal.xposlogic.xposmas.traceRecKey = posmas.getTraceRecKey();
            XposGlobal.xposlogic.xposmas.vipCardNo = posmas.getCardNo();
            XposGlobal.xposlogic.xposmas.vipChristianName = posmas.getChristianName();
            XposGlobal.xposlogic.xposmas.vipClassId = posmas.getClassId();
            XposGlobal.xposlogic.xposmas.vipDisc = posmas.getVipDisc();
            XposGlobal.xposlogic.xposmas.vipID = posmas.getVipId();
            XposGlobal.xposlogic.xposmas.vipPointCoef = posmas.getVipPointCoef();
            XposGlobal.xposlogic.xposmas.vipName = posmas.getName();

            XposGlobal.xposlogic.xposmas.RoundAmt = posmas.getRoundAmt();
            XposGlobal.xposlogic.xposmas.tableId = posmas.getZoneId();
    
        
            XposGlobal.xposlogic.xposmas.daddrName = posmas.getDaddrName();
            XposGlobal.xposlogic.xposmas.daddress1 = posmas.getDaddress1();
            XposGlobal.xposlogic.xposmas.daddress2 = posmas.getDaddress2();
            XposGlobal.xposlogic.xposmas.daddress3 = posmas.getDaddress3();
            XposGlobal.xposlogic.xposmas.daddress4 = posmas.getDaddress4();
            XposGlobal.xposlogic.xposmas.dcityId = posmas.getDcityId();
            XposGlobal.xposlogic.xposmas.dstateId = posmas.getDstateId();
            XposGlobal.xposlogic.xposmas.dcountryId = posmas.getDcountryId();
            XposGlobal.xposlogic.xposmas.dpostalcode = posmas.getDpostalcode();
            XposGlobal.xposlogic.xposmas.dphone = posmas.getDphone();
            XposGlobal.xposlogic.xposmas.dfax = posmas.getDfax();
            XposGlobal.xposlogic.xposmas.dzoneId = posmas.getDzoneId();
            XposGlobal.xposlogic.xposmas.dattnTo = posmas.getDattnTo();
            
            // The VIP lookup here passes false where the reprint branch passes true.
            if ("2".equals(XposGlobal.xposlogic.xposSetting.appSettingPosInterface)
                    && XposGlobal.xposlogic.xposSetting.appSettingVipUrl != null
                    && XposGlobal.xposlogic.xposSetting.appSettingVipUrl.length() > 0) {
                XposGlobal.xposlogic.xposVip.getVip("cardNum",
                        XposGlobal.xposlogic.xposmas.vipCardNo, false);
            } else {
                XposGlobal.xposlogic.xposVip.getVip("vipId",
                        XposGlobal.xposlogic.xposmas.vipID, false);
            }      
            
            if (poslineList.size() > 0) {
                for (Object posline : poslineList) {
                    // Only lines not yet fully returned are loaded, so a line sold as 3 with 1
                    // already returned is offered, while one with 3 returned is skipped.
                    if (((Posline) posline).getStkQty().compareTo(((Posline) posline).getRtnQty()) > 0) {
                        XposGlobal.xposlogic.addPosline();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.batchId1 = ((Posline) posline).getBatchId1();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.batchId2 = ((Posline) posline).getBatchId2();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.batchId3 = ((Posline) posline).getBatchId3();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.batchId4 = ((Posline) posline).getBatchId4();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice = ((Posline) posline).getCamPrice();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg = ((Posline) posline).getCashCarryFlg();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.takeawayFlg = ((Posline) posline).getTakeawayFlg();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = ((Posline) posline).getDiscChr();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discId = ((Posline) posline).getDiscId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discName = ((Posline) posline).getDiscName();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = ((Posline) posline).getDiscNum();
                        // Concatenating with an empty string turns a null value into the text
                        // "null", unlike the reprint branch, which keeps null.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discType = ((Posline) posline).getDiscType() + "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.empId1 = ((Posline) posline).getEmpId1();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.empId2 = ((Posline) posline).getEmpId2();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = ((Posline) posline).getHeadFlg() + "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo = ((Posline) posline).getLineNo().intValue();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = ((Posline) posline).getLineTax();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal = ((Posline) posline).getLineTotal();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = ((Posline) posline).getLineTotalAftdisc();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet = ((Posline) posline).getLineTotalNet();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = ((Posline) posline).getLineType() + "";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = ((Posline) posline).getListPrice();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = ((Posline) posline).getMcId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = ((Posline) posline).getMinPrice();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.model = ((Posline) posline).getModel();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.name = ((Posline) posline).getName();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = ((Posline) posline).getNetPrice();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pluId = ((Posline) posline).getPluId();
                        // Points are stored per unit, divided by the quantity and rounded half-up
                        // to 6 decimals. For example, 10 points over 3 units gives 3.333333.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts = ((Posline) posline).getPts().divide(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, 
                                                                                                                             6, RoundingMode.HALF_UP);
                        // Points are counted for every line that is loaded for return.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = "Y";
                        if ("C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) { //Voucher
                            XposGlobal.xposlogic.xposline.structEpbPosLine.svId = ((Posline) posline).getRef1();
                            XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = ((Posline) posline).getName();
                        } else {
                            XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = ((Posline) posline).getRef1();
                        }
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ref2 = ((Posline) posline).getRef2();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ref3 = ((Posline) posline).getRef3();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ref4 = ((Posline) posline).getRef4();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.refNo = ((Posline) posline).getRefNo();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.passCode = ((Posline) posline).getPassCode();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.remark = ((Posline) posline).getRemark();
                        // Links the return line back to its source POS document and location.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.srcCode = "XPOS";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId = ((Posline) posline).getDocId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.srcLocId = ((Posline) posline).getLocId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.srnId = ((Posline) posline).getSrnId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkId = ((Posline) posline).getStkId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = ((Posline) posline).getStkQty();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1 = ((Posline) posline).getStkattr1();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id = ((Posline) posline).getStkattr1Id();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2 = ((Posline) posline).getStkattr2();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id = ((Posline) posline).getStkattr2Id();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3 = ((Posline) posline).getStkattr3();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id = ((Posline) posline).getStkattr3Id();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4 = ((Posline) posline).getStkattr4();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id = ((Posline) posline).getStkattr4Id();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5 = ((Posline) posline).getStkattr5();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id = ((Posline) posline).getStkattr5Id();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcId = ((Posline) posline).getSubMcId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.subMcRemark = ((Posline) posline).getSubMcRemark();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.taxId = ((Posline) posline).getTaxId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate = ((Posline) posline).getTaxRate();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey = ((Posline) posline).getTraceRecKey();
                        // Every loaded line is marked with trans type E, whatever the type was on
                        // the original document.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.transType = "E";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.uomId = ((Posline) posline).getUomId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = ((Posline) posline).getVipDisc();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipId = ((Posline) posline).getVipId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = ((Posline) posline).getVipDiscFlg() + "";

                        // Totals are recalculated only for a line that has already been partly
                        // returned, so the stored totals are not reused for it. A line with
                        // nothing returned keeps the totals stored on the original document.
                        if(((Posline) posline).getRtnQty().compareTo(BigDecimal.ZERO) == 1) {
                            XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                            XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                        }
                        
                        XposGlobal.xposlogic.addXposlineToList();
                    }
                }
            } 

            // Without payment details the return load stops here with the header and lines filled
            // in.
            if (!showPayDetails)
                return true;

            if (pospayList.size() > 0) {
                for (Object pospay : pospayList) {
                    XposGlobal.xposlogic.addXpospay();
                    XposGlobal.xposlogic.xpospay.structXpospay.lineNo = ((Pospay) pospay).getLineNo().intValue();
                    XposGlobal.xposlogic.xpospay.structXpospay.name = ((Pospay) pospay).getName();
                    XposGlobal.xposlogic.xpospay.structXpospay.pmId = ((Pospay) pospay).getPmId();
                    XposGlobal.xposlogic.xpospay.structXpospay.payChange = ((Pospay) pospay).getPayChange();
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrMoney = ((Pospay) pospay).getPayCurrMoney();
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrId = ((Pospay) pospay).getPayCurrId();
                    XposGlobal.xposlogic.xpospay.structXpospay.payCurrRate = ((Pospay) pospay).getPayCurrRate();
                    XposGlobal.xposlogic.xpospay.structXpospay.payMoney = ((Pospay) pospay).getPayMoney();
                    XposGlobal.xposlogic.xpospay.structXpospay.payReceive = ((Pospay) pospay).getPayReceive();
                    XposGlobal.xposlogic.xpospay.structXpospay.payRef = ((Pospay) pospay).getPayRef();
                    XposGlobal.xposlogic.xpospay.structXpospay.roundAmt = ((Pospay) pospay).getRoundAmt();
                    XposGlobal.xposlogic.xpospay.structXpospay.subPmId = ((Pospay) pospay).getSubPmId();
                    // Overwritten by each payment in turn, so it ends up holding the last
                    // payment's method, replacing the header pmId set above.
                    XposGlobal.xposlogic.xposmas.refPmId = ((Pospay) pospay).getPmId();

                    // Retrieve the payment method
                    List<Object> beans = LocalPersistence.getResultList(
                            PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ? ",
                            new Object[]{XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xpospay.structXpospay.pmId});
                    if (beans != null && !beans.isEmpty()) {
                        PosPayMethod posPayMethod = (PosPayMethod) beans.get(0);
                        XposGlobal.xposlogic.xpospay.structXpospay.cardNo1Flg = (posPayMethod.getCardnoShowFlg1() == null) ? "N" : posPayMethod.getCardnoShowFlg1() + "";
                        XposGlobal.xposlogic.xpospay.structXpospay.cardNo2Flg = (posPayMethod.getCardnoShowFlg2() == null) ? "N" : posPayMethod.getCardnoShowFlg2() + "";
                        XposGlobal.xposlogic.xpospay.structXpospay.cardNo3Flg = (posPayMethod.getCardnoShowFlg3() == null) ? "N" : posPayMethod.getCardnoShowFlg3() + "";
                        XposGlobal.xposlogic.xpospay.structXpospay.cardNo4Flg = (posPayMethod.getCardnoShowFlg4() == null) ? "N" : posPayMethod.getCardnoShowFlg4() + "";
                        XposGlobal.xposlogic.xpospay.structXpospay.refType = (posPayMethod.getRefType() == null) ? "B" : posPayMethod.getRefType() + "";
                        XposGlobal.xposlogic.xpospay.structXpospay.cashBoxFlg =  (posPayMethod.getCashboxFlg() == null) ? "N" : posPayMethod.getCashboxFlg() + "";
                        XposGlobal.xposlogic.xpospay.structXpospay.refFlg =  (posPayMethod.getRefFlg() == null) ? "N" : posPayMethod.getRefFlg() + "";
                        
                    }

                    XposGlobal.xposlogic.addXpospayToList();
                    
                }
            }
        }

        return true;
    }

}
