package com.bririren.app.xpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosDayCloseAmt;
import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.PosmasHold;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposDocumentUtility {
    
    private static final Log LOG = LogFactory.getLog(XposDocumentUtility.class);
    private static final Character CHARACTER_NO = new Character('N');

    /**
     * Loads a held sale by doc id into the shared live document: the header first, then each line
     * in LINE_NO order. It then deletes the hold and recalculates. It returns false if no hold
     * exists or if anything throws; the error is logged and not rethrown. Only the first header
     * row is used. Synchronized on the class, so it cannot overlap deleteHoldDoc or other loads
     * through this class.
     */
    public static synchronized boolean getHoldDocument(String selectedHoldDocId){
        try {
            List<Object> results = LocalPersistence.getResultList(PosmasHold.class, "SELECT * FROM POSMAS_HOLD WHERE DOC_ID = ? ", new Object[]{selectedHoldDocId});
            if (results == null || results.isEmpty()) {
                return false;
            }
            PosmasHold posmasHold = (PosmasHold) results.get(0);
            //Posmas Header Info
            XposGlobal.xposlogic.xposmas.empId1 = posmasHold.getEmpId1();
            XposGlobal.xposlogic.xposmas.empName1 = XposCommonUtility.getEmpName(XposGlobal.xposlogic.xposmas.empId1);
            XposGlobal.xposlogic.xposmas.empId2 = posmasHold.getEmpId2();
            XposGlobal.xposlogic.xposmas.empName2 = XposCommonUtility.getEmpName(XposGlobal.xposlogic.xposmas.empId2);
            XposGlobal.xposlogic.xposmas.vipCardNo = posmasHold.getCardNo();//vipCard
            XposGlobal.xposlogic.xposmas.vipClassId = posmasHold.getClassId();//vipClass
            XposGlobal.xposlogic.xposmas.vipChristianName = posmasHold.getChristianName();//vipChristianName
            XposGlobal.xposlogic.xposmas.vipID = posmasHold.getVipId();//vip
            XposGlobal.xposlogic.xposmas.vipName = posmasHold.getName();//vipname
            // Interface "2" with a non-empty VIP URL looks the VIP up by card number. Any other
            // setup looks it up by VIP id. Either way, vipDisc is then taken from the lookup
            // result, not from the hold.
            if ("2".equals(XposGlobal.xposlogic.xposSetting.appSettingPosInterface) && XposGlobal.xposlogic.xposSetting.appSettingVipUrl != null && XposGlobal.xposlogic.xposSetting.appSettingVipUrl.length() > 0) {
                XposGlobal.xposlogic.xposVip.getVip("cardNum", XposGlobal.xposlogic.xposmas.vipCardNo, false);
            } else {
                XposGlobal.xposlogic.xposVip.getVip("vipId", XposGlobal.xposlogic.xposmas.vipID, false);
            }
            XposGlobal.xposlogic.xposmas.vipDisc = XposGlobal.xposlogic.xposVip.vipDisc;
            // The header point coefficient is reset to one instead of being restored from the
            // hold.
            XposGlobal.xposlogic.xposmas.vipPointCoef = BigDecimal.ONE;
            XposGlobal.xposlogic.xposmas.refDocId = posmasHold.getRefDocId();
            XposGlobal.xposlogic.xposmas.refNo = posmasHold.getRefNo();
            XposGlobal.xposlogic.xposmas.remark = posmasHold.getRemark();
            XposGlobal.xposlogic.xposmas.taxRefNo = posmasHold.getTaxRefNo();
            // A hold with no trace key traces back to its own rec key, as a string.
            XposGlobal.xposlogic.xposmas.traceRecKey = posmasHold.getTraceRecKey() == null ? posmasHold.getRecKey() + "" : posmasHold.getTraceRecKey();
            XposGlobal.xposlogic.xposmas.transType = posmasHold.getTransType() == null ? null : posmasHold.getTransType().toString();
            XposGlobal.xposlogic.xposmas.pmId = posmasHold.getPmId();
            XposGlobal.xposlogic.xposmas.headCount = posmasHold.getHeadCount();
            XposGlobal.xposlogic.xposmas.tableId = posmasHold.getZoneId();
            XposGlobal.xposlogic.xposmas.checkIn = posmasHold.getCheckin();
            XposGlobal.xposlogic.xposmas.checkOut = posmasHold.getCheckout();
            //Get sourceid
            XposGlobal.xposlogic.xposmas.sourceId = posmasHold.getSourceId();
            //Get taxInvNo
            XposGlobal.xposlogic.xposmas.taxInvNo = posmasHold.getTaxInvNo();
            XposGlobal.xposlogic.xposmas.refShopId = posmasHold.getRefShopId();//from source :refShopId
            XposGlobal.xposlogic.xposmas.daddrName = posmasHold.getDaddrName();
            XposGlobal.xposlogic.xposmas.daddress1 = posmasHold.getDaddress1();
            XposGlobal.xposlogic.xposmas.daddress2 = posmasHold.getDaddress2();
            XposGlobal.xposlogic.xposmas.daddress3 = posmasHold.getDaddress3();
            XposGlobal.xposlogic.xposmas.daddress4 = posmasHold.getDaddress4();
            XposGlobal.xposlogic.xposmas.dcityId = posmasHold.getDcityId();
            XposGlobal.xposlogic.xposmas.dstateId = posmasHold.getDstateId();
            XposGlobal.xposlogic.xposmas.dcountryId = posmasHold.getDcountryId();
            XposGlobal.xposlogic.xposmas.dpostalcode = posmasHold.getDpostalcode();
            XposGlobal.xposlogic.xposmas.dphone = posmasHold.getDphone();
            XposGlobal.xposlogic.xposmas.dfax = posmasHold.getDfax();
            XposGlobal.xposlogic.xposmas.dzoneId = posmasHold.getDzoneId();
            XposGlobal.xposlogic.xposmas.dattnTo = posmasHold.getDattnTo();
            // getOrgId() is called without a null check, so a held header with no org id throws
            // and the load returns false. When the org matches the cigarette org, the tax id, flag
            // and rate come from the settings, not from the held header.
            if(posmasHold.getOrgId().equals(XposGlobal.xposlogic.xposSetting.cigaretteOrgId)){
                XposGlobal.xposlogic.xposmas.cigaretteOrgId = XposGlobal.xposlogic.xposSetting.cigaretteOrgId;
                XposGlobal.xposlogic.xposmas.taxId = XposGlobal.xposlogic.xposSetting.cigaretteTaxId;
                XposGlobal.xposlogic.xposmas.taxFlg = XposGlobal.xposlogic.xposSetting.cigaretteTaxFlg;
                XposGlobal.xposlogic.xposmas.taxRate = XposGlobal.xposlogic.xposSetting.cigaretteTaxRate;
            }
            //Posline Info
            results = LocalPersistence.getResultList(PoslineHold.class, "SELECT * FROM POSLINE_HOLD WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ",
                    new Object[]{posmasHold.getRecKey()});
            // A header with no lines still deletes the hold and recalculates an empty document.
            if (results != null && results.size() > 0) {
                for (int i = 0; i < results.size(); i++) {
                    PoslineHold poslineHold = (PoslineHold) results.get(i);
                    //Add new line
                    XposGlobal.xposlogic.addPosline(true);
                    // A missing line number becomes 0. Missing PLU, stock and tax ids become empty
                    // strings rather than null, and a missing VIP discount flag becomes "N".
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineNo = poslineHold.getLineNo() == null ? 0 : poslineHold.getLineNo().intValue();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = poslineHold.getLineType() == null ? null : poslineHold.getLineType().toString();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.pluId = poslineHold.getPluId() == null ? "" : poslineHold.getPluId();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkId = poslineHold.getStkId() == null ? "" : poslineHold.getStkId();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.name = poslineHold.getName();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.model = poslineHold.getModel();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = poslineHold.getStkQty();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.uomId = poslineHold.getUomId();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.batchId1 = poslineHold.getBatchId1();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.batchId2 = poslineHold.getBatchId2();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.batchId3 = poslineHold.getBatchId3();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.batchId4 = poslineHold.getBatchId4();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.cashCarryFlg = poslineHold.getCashCarryFlg();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.takeawayFlg = poslineHold.getTakeawayFlg();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg = poslineHold.getHeadFlg() == null ? null : poslineHold.getHeadFlg().toString();
                    //Get plu
                    if (XposGlobal.xposlogic.xposline.structEpbPosLine.pluId != null
                            && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId)) {
                        // A successful PLU lookup refreshes brand, categories, min price and point
                        // coefficient from the current PLU. If it fails and the held line is type
                        // 'N' with a stock id, the point coefficient defaults to one.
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
                            //Update Vip Point Coef
                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = XposGlobal.xposlogic.xposPlu.vipPointCoef;
                        } else if (poslineHold.getStkId() != null
                                && !"".equals(poslineHold.getStkId())
                                && poslineHold.getLineType() != null
                                && CHARACTER_NO.equals(poslineHold.getLineType())) {//If not pos plu
                            XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = BigDecimal.ONE;
                        }
                    }
                    // discType is only set from the held row in the else branch below. So at this
                    // point it holds whatever the freshly added line started with, not the held
                    // value. When it is "N" and the PLU lookup left a stock id, the prices and
                    // promotion come from the current PLU and the line totals are recalculated.
                    // Otherwise the stored prices, discounts and totals are restored as they were.
                    if ("N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)
                            && XposGlobal.xposlogic.xposline.structEpbPosLine.pluId != null
                            && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.pluId)
                            && XposGlobal.xposlogic.xposPlu.stkId != null
                            && XposGlobal.xposlogic.xposPlu.stkId.length() != 0) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = XposGlobal.xposlogic.xposPlu.lineType;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = XposGlobal.xposlogic.xposPlu.listPrice;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposPlu.discChr;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposPlu.discNum;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = XposGlobal.xposlogic.xposPlu.netPrice;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.minPrice = XposGlobal.xposlogic.xposPlu.minPrice;
                        //Get promotion disc.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbMcId = XposGlobal.xposlogic.xposPlu.pbMcId;
                        // mcId takes the same value as pbMcId, so both fields carry the PLU's
                        // promotion mc id.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.mcId = XposGlobal.xposlogic.xposPlu.pbMcId;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbCode = XposGlobal.xposlogic.xposPlu.pbCode;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbHeadFlg = XposGlobal.xposlogic.xposPlu.pbHeadFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbVipDiscFlg = XposGlobal.xposlogic.xposPlu.pbVipDiscFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbPtsFlg = XposGlobal.xposlogic.xposPlu.pbPtsFlg;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbListPrice = XposGlobal.xposlogic.xposPlu.pbListPrice;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscChr = XposGlobal.xposlogic.xposPlu.pbDiscChr;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbDiscNum = XposGlobal.xposlogic.xposPlu.pbDiscNum;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbNetPrice = XposGlobal.xposlogic.xposPlu.pbNetPrice;
                        //Get line amount
                        XposGlobal.xposlogic.xposline.calDocumentLineTotal();
                        XposGlobal.xposlogic.xposline.calDocumentLineTotalAfterDisc();
                    } else {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = poslineHold.getListPrice();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discType = poslineHold.getDiscType() == null ? null : poslineHold.getDiscType().toString();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = poslineHold.getDiscChr();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discId = poslineHold.getDiscId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discName = poslineHold.getDiscName();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = poslineHold.getDiscNum();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = poslineHold.getNetPrice();
                        //Set discount amount
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalTax = poslineHold.getLineTax();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal = poslineHold.getLineTotal();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = poslineHold.getLineTotalAftdisc();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalNet = poslineHold.getLineTotalNet();
                        //Promotion
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamCode = poslineHold.getPbcamCode();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamLocId = poslineHold.getPbcamLocId();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamDocId = poslineHold.getPbcamDocId();
                        // The promotion rec key is converted to BigDecimal, keeping null as null.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pbcamRecKey = poslineHold.getPbcamRecKey() == null ? null : new BigDecimal(poslineHold.getPbcamRecKey());
                    }
                    XposGlobal.xposlogic.xposline.structEpbPosLine.oriRecKey = poslineHold.getOriRecKey();
                    // Points are stored per line and turned into points per unit here, rounded to
                    // 6 places with HALF_UP. For example, 10 points on 3 units gives 3.333333. A
                    // zero or null stock quantity throws here, and the outer catch then makes the
                    // whole load return false.
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineFixedCamPts = poslineHold.getPts().divide(poslineHold.getStkQty(), 6, RoundingMode.HALF_UP);
                    XposGlobal.xposlogic.xposline.structEpbPosLine.refNo = poslineHold.getRefNo();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.passCode = poslineHold.getPassCode();
                    // For line type "C" the held ref1 becomes svId and the held name moves into
                    // ref1. Every other type keeps ref1 as stored.
                    if ("C".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.svId = poslineHold.getRef1();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = poslineHold.getName();
                    } else {
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = poslineHold.getRef1();
                    }
                    XposGlobal.xposlogic.xposline.structEpbPosLine.ref2 = poslineHold.getRef2();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.ref3 = poslineHold.getRef3();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.ref4 = poslineHold.getRef4();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.remark = poslineHold.getRemark();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.srcCode = poslineHold.getSrcCode();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.srcDocId = poslineHold.getSrcDocId();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.srcLineRecKey = poslineHold.getSrcLineRecKey();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.srcLocId = poslineHold.getSrcLocId();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.srcRecKey = poslineHold.getSrcRecKey();
                    //SRN
                    XposGlobal.xposlogic.xposline.structEpbPosLine.srnId = poslineHold.getSrnId();
                    //Stock attribute
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1 = poslineHold.getStkattr1();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1Id = poslineHold.getStkattr1Id();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2 = poslineHold.getStkattr2();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2Id = poslineHold.getStkattr2Id();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3 = poslineHold.getStkattr3();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3Id = poslineHold.getStkattr3Id();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4 = poslineHold.getStkattr4();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4Id = poslineHold.getStkattr4Id();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5 = poslineHold.getStkattr5();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5Id = poslineHold.getStkattr5Id();
                    //Tax ID and Rate
                    XposGlobal.xposlogic.xposline.structEpbPosLine.taxId = poslineHold.getTaxId() == null ? "" : poslineHold.getTaxId();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.taxRate = poslineHold.getTaxRate();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.transType = poslineHold.getTransType() == null ? null : poslineHold.getTransType().toString();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.traceRecKey = poslineHold.getTraceRecKey();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.approveEmpId = poslineHold.getApproveEmpId();
                    //Add Vip Disc
                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = poslineHold.getVipDisc();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipId = poslineHold.getVipId() == null ? "" : poslineHold.getVipId();
                    XposGlobal.xposlogic.xposline.structEpbPosLine.vipDiscFlg = poslineHold.getVipDiscFlg() == null ? "N" : poslineHold.getVipDiscFlg().toString();
                    //Take away
                    XposGlobal.xposlogic.xposline.structEpbPosLine.takeawayFlg = poslineHold.getTakeawayFlg();
                    //Add line into list
                    XposGlobal.xposlogic.addXposlineToList();
                }
            }
            //Delete hold document
            deleteHoldDoc(selectedHoldDocId);
            //Call Campaign System
            if("Y".equals(XposGlobal.xposlogic.xposSetting.appSettingCalcampay)){
                XposGlobal.xposlogic.xposmas.calCamStatus = "A";
            }else{
                XposCampaignUtility.callCampaign(false);
            }
            calDocumentMasTotal(false);
            return true;
        } catch (Throwable ex) {
            LOG.error("Get holden document failed!", ex);
            return false;
        }
    }

    /**
     * Lines are deleted before the header, both by doc id. Each delete is a separate execute call.
     */
    public static synchronized void deleteHoldDoc(String holdDocId) {
        EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{holdDocId}));
        EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{holdDocId}));
    }
    
    /**
     * Returns the close amounts for a day close header in LINE_NO order. It never returns null; no
     * matches give an empty, modifiable list.
     */
    public static synchronized List<PosDayCloseAmt> getPosDayCloseAmtList(BigDecimal masRecKey) {
        List<PosDayCloseAmt> list = new ArrayList<PosDayCloseAmt>();
        List<Object> entities = LocalPersistence.getResultList(PosDayCloseAmt.class, "SELECT * FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC",
                new Object[]{masRecKey});
        if (entities == null || entities.isEmpty()) {
            return list;
        }
        for (Object entity : entities) {
            list.add((PosDayCloseAmt) entity);
        }
        return list;
    }
}
