package com.bririren.app.zpos.utl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PoslineHold;
import com.bririren.pst.entity.PosmasHold;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Moves held POS documents back into the live document in ZposGlobal.zposlogic. Every public
 * method is static synchronized, so only one thread at a time can load, list or delete a held
 * document through this class.
 */
public class ZposDocumentUtility {

    private static final Log LOG = LogFactory.getLog(ZposDocumentUtility.class);
    /**
     * Compared against the held line type, which is a Character. The string "N" would never equal
     * it.
     */
    private static final Character CHARACTER_NO = new Character('N');

    /**
     * Returns the held lines of one document, ordered by LINE_NO. Returns an empty list, never
     * null, when nothing matches or the query returns null.
     */
    public static synchronized List<PoslineHold> getPoslineHoldList(String holdDocId) {
        List<PoslineHold> list = new ArrayList<>();
        List<Object> results;
        // With appSettingHoldonline set to "Y", held documents are read remotely. Any other value,
        // including null, reads the local store.
        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingHoldonline)) {
            results = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE_HOLD WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{holdDocId}, PoslineHold.class);
        } else {
            results = LocalPersistence.getResultList(PoslineHold.class, "SELECT * FROM POSLINE_HOLD WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{holdDocId});
        }
        if (results != null && !results.isEmpty()) {
            for (Object object : results) {
                list.add((PoslineHold) object);
            }
            return list;
        }
        
        return list;
    }
    
    
    /**
     * Loads the held header and lines into the current zposmas and zposline list, deletes the held
     * copy, then runs campaigns and totals. Returns false if no header matches or if anything
     * throws. If it fails partway, the fields and lines set so far stay in the live document, and
     * the held rows are kept only if the failure comes before deleteHoldDoc.
     */
    public static synchronized boolean getHoldDocument(String selectedHoldDocId) {
        try {
            List<Object> results;
            if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingHoldonline)) {
               results = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS_HOLD WHERE DOC_ID = ? ", new Object[]{selectedHoldDocId}, PosmasHold.class);
            } else {
                results = LocalPersistence.getResultList(PosmasHold.class, "SELECT * FROM POSMAS_HOLD WHERE DOC_ID = ? ", new Object[]{selectedHoldDocId});    
            }
            if (results == null || results.isEmpty()) {
                return false;
            } else {
                // Only the first matching header is used. Any further rows with the same DOC_ID
                // are ignored here, but deleteHoldDoc later removes them as well.
                PosmasHold posmasHold = (PosmasHold) results.get(0);
                ZposGlobal.zposlogic.zposmas.empId1 = posmasHold.getEmpId1();
                // The employee names are looked up again from the IDs rather than taken from the
                // held row.
                ZposGlobal.zposlogic.zposmas.empName1 = ZposCommonUtility.getEmpName(ZposGlobal.zposlogic.zposmas.empId1);
                ZposGlobal.zposlogic.zposmas.empId2 = posmasHold.getEmpId2();
                ZposGlobal.zposlogic.zposmas.empName2 = ZposCommonUtility.getEmpName(ZposGlobal.zposlogic.zposmas.empId2);
                ZposGlobal.zposlogic.zposmas.vipCardNo = posmasHold.getCardNo();
                ZposGlobal.zposlogic.zposmas.vipClassId = posmasHold.getClassId();
                ZposGlobal.zposlogic.zposmas.vipChristianName = posmasHold.getChristianName();
                ZposGlobal.zposlogic.zposmas.vipID = posmasHold.getVipId();
                ZposGlobal.zposlogic.zposmas.vipName = posmasHold.getName();
                // The VIP is looked up again by ID so that vipDisc reflects the current VIP
                // record. The point coefficient is reset to 1 rather than restored from the hold.
                ZposGlobal.zposlogic.zposVip.getVip("vipId", ZposGlobal.zposlogic.zposmas.vipID, false);
                ZposGlobal.zposlogic.zposmas.vipDisc = ZposGlobal.zposlogic.zposVip.vipDisc;
                ZposGlobal.zposlogic.zposmas.vipPointCoef = BigDecimal.ONE;
                
                ZposGlobal.zposlogic.zposmas.refDocId = posmasHold.getRefDocId();
                ZposGlobal.zposlogic.zposmas.refNo = posmasHold.getRefNo();
                ZposGlobal.zposlogic.zposmas.remark = posmasHold.getRemark();
                ZposGlobal.zposlogic.zposmas.taxRefNo = posmasHold.getTaxRefNo();
                // A header with no trace key falls back to its own record key as text, so the
                // restored document still points back to where it came from.
                ZposGlobal.zposlogic.zposmas.traceRecKey = posmasHold.getTraceRecKey() == null ? posmasHold.getRecKey() + "" : posmasHold.getTraceRecKey();
                ZposGlobal.zposlogic.zposmas.transType = posmasHold.getTransType() == null ? null : posmasHold.getTransType().toString();
                ZposGlobal.zposlogic.zposmas.pmId = posmasHold.getPmId();
                ZposGlobal.zposlogic.zposmas.headCount = posmasHold.getHeadCount();
                ZposGlobal.zposlogic.zposmas.tableId = posmasHold.getZoneId();
                ZposGlobal.zposlogic.zposmas.checkIn = posmasHold.getCheckin();
                ZposGlobal.zposlogic.zposmas.checkOut = posmasHold.getCheckout();
                ZposGlobal.zposlogic.zposmas.sourceId = posmasHold.getSourceId();
                ZposGlobal.zposlogic.zposmas.taxInvNo = posmasHold.getTaxInvNo();
                
                
                ZposGlobal.zposlogic.zposmas.refShopId = posmasHold.getRefShopId();
                ZposGlobal.zposlogic.zposmas.daddrName = posmasHold.getDaddrName();
                ZposGlobal.zposlogic.zposmas.daddress1 = posmasHold.getDaddress1();
                ZposGlobal.zposlogic.zposmas.daddress2 = posmasHold.getDaddress2();
                ZposGlobal.zposlogic.zposmas.daddress3 = posmasHold.getDaddress3();
                ZposGlobal.zposlogic.zposmas.daddress4 = posmasHold.getDaddress4();
                ZposGlobal.zposlogic.zposmas.dcityId = posmasHold.getDcityId();
                ZposGlobal.zposlogic.zposmas.dstateId = posmasHold.getDstateId();
                ZposGlobal.zposlogic.zposmas.dcountryId = posmasHold.getDcountryId();
                ZposGlobal.zposlogic.zposmas.dpostalcode = posmasHold.getDpostalcode();
                ZposGlobal.zposlogic.zposmas.dphone = posmasHold.getDphone();
                ZposGlobal.zposlogic.zposmas.dfax = posmasHold.getDfax();
                ZposGlobal.zposlogic.zposmas.dzoneId = posmasHold.getDzoneId();
                ZposGlobal.zposlogic.zposmas.dattnTo = posmasHold.getDattnTo();
                
                // Lines are fetched by the header's record key here, whereas getPoslineHoldList
                // and deleteHoldDoc match on DOC_ID.
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingHoldonline)) {
                   results = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE_HOLD WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ", new Object[]{posmasHold.getRecKey()}, PoslineHold.class);
                } else {
                    results = LocalPersistence.getResultList(PoslineHold.class, "SELECT * FROM POSLINE_HOLD WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ", new Object[]{posmasHold.getRecKey()});    
                }
                
                if (results != null && results.size() > 0) {
                    for (int i = 0; i < results.size(); i++) {
                        PoslineHold poslineHold = (PoslineHold) results.get(i);
                        //add line to pos
                        ZposGlobal.zposlogic.addPosline(true);
                        //init zposline from db
                        ZposGlobal.zposlogic.zposline.structZposline.lineNo = poslineHold.getLineNo() == null ? 0 : poslineHold.getLineNo().intValue();
                        ZposGlobal.zposlogic.zposline.structZposline.lineType = poslineHold.getLineType() == null ? null : poslineHold.getLineType().toString();
                        ZposGlobal.zposlogic.zposline.structZposline.pluId = poslineHold.getPluId() == null ? "" : poslineHold.getPluId();
                        ZposGlobal.zposlogic.zposline.structZposline.stkId = poslineHold.getStkId() == null ? "" : poslineHold.getStkId();
                        ZposGlobal.zposlogic.zposline.structZposline.name = poslineHold.getName();
                        ZposGlobal.zposlogic.zposline.structZposline.model = poslineHold.getModel();
                        ZposGlobal.zposlogic.zposline.structZposline.stkQty = poslineHold.getStkQty();
                        ZposGlobal.zposlogic.zposline.structZposline.uomId = poslineHold.getUomId();
                        ZposGlobal.zposlogic.zposline.structZposline.batchId1 = poslineHold.getBatchId1();
                        ZposGlobal.zposlogic.zposline.structZposline.batchId2 = poslineHold.getBatchId2();
                        ZposGlobal.zposlogic.zposline.structZposline.batchId3 = poslineHold.getBatchId3();
                        ZposGlobal.zposlogic.zposline.structZposline.batchId4 = poslineHold.getBatchId4();
                        ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg = poslineHold.getCashCarryFlg();
                        ZposGlobal.zposlogic.zposline.structZposline.takeawayFlg = poslineHold.getTakeawayFlg();
                        ZposGlobal.zposlogic.zposline.structZposline.headFlg = poslineHold.getHeadFlg() == null ? null : poslineHold.getHeadFlg().toString();
                        // Item master data (brand, categories, minimum price, point coefficient)
                        // comes from the current PLU whenever getPlu succeeds. If the PLU is not
                        // found, an "N" line type with a stock ID gets a point coefficient of 1,
                        // and other lines keep whatever was already set.
                        if (ZposGlobal.zposlogic.zposline.structZposline.pluId != null && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.pluId)) {
                            if (ZposGlobal.zposlogic.zposPlu.getPlu(ZposGlobal.zposlogic.zposline.structZposline.pluId)) {
                                ZposGlobal.zposlogic.zposline.structZposline.brandId = ZposGlobal.zposlogic.zposPlu.brandId;
                                ZposGlobal.zposlogic.zposline.structZposline.cat1Id = ZposGlobal.zposlogic.zposPlu.cat1Id;
                                ZposGlobal.zposlogic.zposline.structZposline.cat2Id = ZposGlobal.zposlogic.zposPlu.cat2Id;
                                ZposGlobal.zposlogic.zposline.structZposline.cat3Id = ZposGlobal.zposlogic.zposPlu.cat3Id;
                                ZposGlobal.zposlogic.zposline.structZposline.cat4Id = ZposGlobal.zposlogic.zposPlu.cat4Id;
                                ZposGlobal.zposlogic.zposline.structZposline.cat5Id = ZposGlobal.zposlogic.zposPlu.cat5Id;
                                ZposGlobal.zposlogic.zposline.structZposline.cat6Id = ZposGlobal.zposlogic.zposPlu.cat6Id;
                                ZposGlobal.zposlogic.zposline.structZposline.cat7Id = ZposGlobal.zposlogic.zposPlu.cat7Id;
                                ZposGlobal.zposlogic.zposline.structZposline.cat8Id = ZposGlobal.zposlogic.zposPlu.cat8Id;
                                ZposGlobal.zposlogic.zposline.structZposline.minPrice = ZposGlobal.zposlogic.zposPlu.minPrice;
                                ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = ZposGlobal.zposlogic.zposPlu.vipPointCoef;
                            } else if (poslineHold.getStkId() != null && !"".equals(poslineHold.getStkId()) && poslineHold.getLineType() != null && CHARACTER_NO.equals(poslineHold.getLineType())) {
                                ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = BigDecimal.ONE;
                            }
                        }
                        // discType is read before this loop assigns it from the held row, so the
                        // test sees the value the new line has after addPosline. The zposPlu
                        // fields used in this test and in the branch below come from the last
                        // getPlu call.
                        if ("N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                && ZposGlobal.zposlogic.zposline.structZposline.pluId != null
                                && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.pluId)
                                && ZposGlobal.zposlogic.zposPlu.stkId != null && ZposGlobal.zposlogic.zposPlu.stkId.length() != 0) {
                            // In this branch prices and promotion fields are taken from the
                            // current PLU, and line totals are recalculated, instead of restoring
                            // the held prices and totals.
                            ZposGlobal.zposlogic.zposline.structZposline.lineType = ZposGlobal.zposlogic.zposPlu.lineType;
                            ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposGlobal.zposlogic.zposPlu.listPrice;
                            ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposPlu.discChr;
                            ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposPlu.discNum;
                            ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposPlu.netPrice;
                            ZposGlobal.zposlogic.zposline.structZposline.minPrice = ZposGlobal.zposlogic.zposPlu.minPrice;
                            ZposGlobal.zposlogic.zposline.structZposline.pbMcId = ZposGlobal.zposlogic.zposPlu.pbMcId;
                            ZposGlobal.zposlogic.zposline.structZposline.mcId = ZposGlobal.zposlogic.zposPlu.pbMcId;
                            ZposGlobal.zposlogic.zposline.structZposline.pbCode = ZposGlobal.zposlogic.zposPlu.pbCode;
                            ZposGlobal.zposlogic.zposline.structZposline.pbHeadFlg = ZposGlobal.zposlogic.zposPlu.pbHeadFlg;
                            ZposGlobal.zposlogic.zposline.structZposline.pbVipDiscFlg = ZposGlobal.zposlogic.zposPlu.pbVipDiscFlg;
                            ZposGlobal.zposlogic.zposline.structZposline.pbPtsFlg = ZposGlobal.zposlogic.zposPlu.pbPtsFlg;
                            ZposGlobal.zposlogic.zposline.structZposline.pbListPrice = ZposGlobal.zposlogic.zposPlu.pbListPrice;
                            ZposGlobal.zposlogic.zposline.structZposline.pbDiscChr = ZposGlobal.zposlogic.zposPlu.pbDiscChr;
                            ZposGlobal.zposlogic.zposline.structZposline.pbDiscNum = ZposGlobal.zposlogic.zposPlu.pbDiscNum;
                            ZposGlobal.zposlogic.zposline.structZposline.pbNetPrice = ZposGlobal.zposlogic.zposPlu.pbNetPrice;
                            // The line total is calculated first because the after-discount total
                            // is derived from it.
                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                        } else {
                            // In this branch the held prices, discount, tax and totals are
                            // restored exactly as stored, with no recalculation.
                            ZposGlobal.zposlogic.zposline.structZposline.listPrice = poslineHold.getListPrice();
                            ZposGlobal.zposlogic.zposline.structZposline.discType = poslineHold.getDiscType() == null ? null : poslineHold.getDiscType().toString();
                            ZposGlobal.zposlogic.zposline.structZposline.discChr = poslineHold.getDiscChr();
                            ZposGlobal.zposlogic.zposline.structZposline.discId = poslineHold.getDiscId();
                            ZposGlobal.zposlogic.zposline.structZposline.discName = poslineHold.getDiscName();
                            ZposGlobal.zposlogic.zposline.structZposline.discNum = poslineHold.getDiscNum();
                            ZposGlobal.zposlogic.zposline.structZposline.netPrice = poslineHold.getNetPrice();
                            ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = poslineHold.getLineTax();
                            ZposGlobal.zposlogic.zposline.structZposline.lineTotal = poslineHold.getLineTotal();
                            ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = poslineHold.getLineTotalAftdisc();
                            ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet = poslineHold.getLineTotalNet();
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = poslineHold.getPbcamCode();
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = poslineHold.getPbcamLocId();
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = poslineHold.getPbcamDocId();
                            // The held campaign record key is converted to BigDecimal. A null key
                            // stays null.
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = poslineHold.getPbcamRecKey() == null ? null : new BigDecimal(poslineHold.getPbcamRecKey());
                        }
                        // The original price fields are restored in both branches, so they keep
                        // the values from before the line was held.
                        ZposGlobal.zposlogic.zposline.structZposline.oriListPrice = poslineHold.getOriListPrice();
                        ZposGlobal.zposlogic.zposline.structZposline.oriDiscChr = poslineHold.getOriDiscChr();
                        ZposGlobal.zposlogic.zposline.structZposline.oriDiscNum = poslineHold.getOriDiscNum();
                        ZposGlobal.zposlogic.zposline.structZposline.oriNetPrice = poslineHold.getOriNetPrice();
                        ZposGlobal.zposlogic.zposline.structZposline.oriRecKey = poslineHold.getOriRecKey();
                        
                        // points are held per line; store them per unit
                        ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = poslineHold.getPts().divide(poslineHold.getStkQty(),6,RoundingMode.HALF_UP);
                        
                        ZposGlobal.zposlogic.zposline.structZposline.refNo = poslineHold.getRefNo();
                        ZposGlobal.zposlogic.zposline.structZposline.passCode = poslineHold.getPassCode();
                        ZposGlobal.zposlogic.zposline.structZposline.ref1 = poslineHold.getRef1();
                        ZposGlobal.zposlogic.zposline.structZposline.ref2 = poslineHold.getRef2();
                        ZposGlobal.zposlogic.zposline.structZposline.ref3 = poslineHold.getRef3();
                        ZposGlobal.zposlogic.zposline.structZposline.ref4 = poslineHold.getRef4();
                        ZposGlobal.zposlogic.zposline.structZposline.remark = poslineHold.getRemark();
                        ZposGlobal.zposlogic.zposline.structZposline.srcCode = poslineHold.getSrcCode();
                        ZposGlobal.zposlogic.zposline.structZposline.srcDocId = poslineHold.getSrcDocId();
                        ZposGlobal.zposlogic.zposline.structZposline.srcLineRecKey = poslineHold.getSrcLineRecKey();
                        ZposGlobal.zposlogic.zposline.structZposline.srcLocId = poslineHold.getSrcLocId();
                        ZposGlobal.zposlogic.zposline.structZposline.srcRecKey = poslineHold.getSrcRecKey();
                        ZposGlobal.zposlogic.zposline.structZposline.srnId = poslineHold.getSrnId();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr1 = poslineHold.getStkattr1();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id = poslineHold.getStkattr1Id();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr2 = poslineHold.getStkattr2();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id = poslineHold.getStkattr2Id();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr3 = poslineHold.getStkattr3();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id = poslineHold.getStkattr3Id();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr4 = poslineHold.getStkattr4();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id = poslineHold.getStkattr4Id();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr5 = poslineHold.getStkattr5();
                        ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id = poslineHold.getStkattr5Id();
                        // A null tax ID or VIP ID becomes an empty string, and a null VIP discount
                        // flag becomes "N", so later code can compare these fields without null
                        // checks.
                        ZposGlobal.zposlogic.zposline.structZposline.taxId = poslineHold.getTaxId() == null ? "" : poslineHold.getTaxId();
                        ZposGlobal.zposlogic.zposline.structZposline.taxRate = poslineHold.getTaxRate();
                        ZposGlobal.zposlogic.zposline.structZposline.transType = poslineHold.getTransType() == null ? null : poslineHold.getTransType().toString();
                        ZposGlobal.zposlogic.zposline.structZposline.traceRecKey = poslineHold.getTraceRecKey();
                        ZposGlobal.zposlogic.zposline.structZposline.approveEmpId = poslineHold.getApproveEmpId();
                        ZposGlobal.zposlogic.zposline.structZposline.vipDisc = poslineHold.getVipDisc();
                        ZposGlobal.zposlogic.zposline.structZposline.vipId = poslineHold.getVipId() == null ? "" : poslineHold.getVipId();
                        ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = poslineHold.getVipDiscFlg() == null ? "N" : poslineHold.getVipDiscFlg().toString();
                        // The takeaway flag is set a second time here with the same held value.
                        ZposGlobal.zposlogic.zposline.structZposline.takeawayFlg = poslineHold.getTakeawayFlg();
                        ZposGlobal.zposlogic.addZposlineToList();
                    }
                }

                // The held copy is deleted only after every line has been loaded. A failure
                // earlier in this method leaves the hold in place, so it can be recalled again.
                deleteHoldDoc(selectedHoldDocId);

                //select campaign and calculate campaign price
                //with calcampay set, only mark the campaign status as "A"
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)) {
                    ZposGlobal.zposlogic.zposmas.calCamStatus = "A";
                } else {
                    ZposCampaignUtility.callCampaign(false);
                }
                // Header totals are recalculated last so that they include the restored lines and
                // any campaign prices.
                calDocumentMasTotal(false);
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("Get holden document failed!", ex);
            return false;
        }

    }

    /**
     * Lines are deleted before the header, both matched on DOC_ID. If the second statement fails,
     * the header remains without its lines.
     */
    public static synchronized void deleteHoldDoc(String holdDocId) {
        EpbApplicationUtility.execute("DELETE FROM POSLINE_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{holdDocId}));
        EpbApplicationUtility.execute("DELETE FROM POSMAS_HOLD WHERE DOC_ID = ? ", Arrays.asList(new Object[]{holdDocId}));
    }
}
