package com.bririren.app.zpos.utl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.PosmasHold;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZposDocumentUtility {
    
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Used to flip the sign of copied sale amounts for the return document.
     */
    private static final BigDecimal MINUSONE = new BigDecimal(-1);
    

    /**
     * Loads a sale (posmas) and the chosen lines into the shared zposlogic as a negated return
     * document. Returns false without touching the header when no lines are selected or the sale
     * has no payment rows. Callers must pass lines that belong to posmas.
     */
    public static boolean getReturnDocument(Posmas posmas, List<Posline> selectedItemList) {
        boolean call = false;
        
        try {
            // Payments from any previous lookup are cleared first, so an early false return never
            // leaves stale payments behind.
            ZposGlobal.zposlogic.returnOriPayList.clear();
            
            if (selectedItemList == null || selectedItemList.isEmpty()) {
                return false;
            }

            String docId = posmas.getDocId();
            List<Object> payBeans = EPBRemoteFunctionCall.pullEntities(
                    "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[] { docId }, Pospay.class);

            if (payBeans == null || payBeans.isEmpty()) {
                return false;
            }

            // From here on the shared zposmas is overwritten. The finally block relies on this
            // flag to know that the header holds return data.
            call = true;
            
            ZposGlobal.zposlogic.zposmas.posNo = posmas.getPosNo();
            ZposGlobal.zposlogic.zposmas.refDocId = posmas.getDocId();
            ZposGlobal.zposlogic.zposmas.refDocDate = posmas.getDocDate();
            ZposGlobal.zposlogic.zposmas.refShopId = posmas.getShopId();

            // Header amounts are copied from the original sale with their sign flipped and scale
            // fixed at 6, so the return document offsets the sale.
            ZposGlobal.zposlogic.zposmas.beforeDisc = posmas.getBeforeDisc().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            ZposGlobal.zposlogic.zposmas.grandTotal = posmas.getGrantTotal().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            ZposGlobal.zposlogic.zposmas.lumpsuDisc = posmas.getLumpsumDisc().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            ZposGlobal.zposlogic.zposmas.receivable = posmas.getReceivable().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            ZposGlobal.zposlogic.zposmas.receive = BigDecimal.ZERO;
            // What must be paid back equals the negated receivable. Received, paid and change all
            // start at zero.
            ZposGlobal.zposlogic.zposmas.mustPay = posmas.getReceivable().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            ZposGlobal.zposlogic.zposmas.payMoney = BigDecimal.ZERO;
            ZposGlobal.zposlogic.zposmas.change = BigDecimal.ZERO;
            ZposGlobal.zposlogic.zposmas.totalNet = posmas.getTotalNet();
            ZposGlobal.zposlogic.zposmas.totalTax = posmas.getTotalTax().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            ZposGlobal.zposlogic.zposmas.totalDisc = posmas.getTotalDisc().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            
            // Points are zeroed when the setting vipPtsFlg is "N". Otherwise the original total
            // points are kept unsigned here, while oriTotalPts below holds the negated figure.
            ZposGlobal.zposlogic.zposmas.totalPts = "N".equals(ZposGlobal.zposlogic.zposSetting.vipPtsFlg) ? BigDecimal.ZERO : posmas.getTotalPts();

            ZposGlobal.zposlogic.zposmas.oriTotalNet = posmas.getTotalNet().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
            ZposGlobal.zposlogic.zposmas.oriTotalPts = posmas.getTotalPts().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
          
            ZposGlobal.zposlogic.zposmas.currId = posmas.getCurrId();
            ZposGlobal.zposlogic.zposmas.currRate = posmas.getCurrRate();
            ZposGlobal.zposlogic.zposmas.empId1 = posmas.getEmpId1();
            ZposGlobal.zposlogic.zposmas.empName1 = ZposCommonUtility.getEmpName(posmas.getEmpId1());
            ZposGlobal.zposlogic.zposmas.empId2 = posmas.getEmpId2();
            ZposGlobal.zposlogic.zposmas.empName2 = ZposCommonUtility.getEmpName(posmas.getEmpId2());
            ZposGlobal.zposlogic.zposmas.payVoucher = posmas.getPayVoucher();
            ZposGlobal.zposlogic.zposmas.refNo = posmas.getRefNo();
            ZposGlobal.zposlogic.zposmas.pmId = posmas.getPmId();
            // pmId and refPmId both take the original pmId.
            ZposGlobal.zposlogic.zposmas.refPmId = posmas.getPmId();
            ZposGlobal.zposlogic.zposmas.taxFlg = posmas.getTaxFlg() + "";
            ZposGlobal.zposlogic.zposmas.taxId = posmas.getTaxId();
            ZposGlobal.zposlogic.zposmas.taxRate = posmas.getTaxRate();
            ZposGlobal.zposlogic.zposmas.taxRefNo = posmas.getTaxRefNo();
            ZposGlobal.zposlogic.zposmas.traceRecKey = posmas.getTraceRecKey();
            
            ZposGlobal.zposlogic.zposmas.vipCardNo = posmas.getCardNo();
            ZposGlobal.zposlogic.zposmas.vipChristianName = posmas.getChristianName();
            ZposGlobal.zposlogic.zposmas.vipClassId = posmas.getClassId();
            ZposGlobal.zposlogic.zposmas.vipDisc = posmas.getVipDisc();
            ZposGlobal.zposlogic.zposmas.vipID = posmas.getVipId();
            ZposGlobal.zposlogic.zposmas.vipPointCoef = posmas.getVipPointCoef();
            
            ZposGlobal.zposlogic.zposmas.vipName = posmas.getName();
            ZposGlobal.zposlogic.zposmas.RoundAmt = posmas.getRoundAmt().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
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
            // "E" marks the header as a return transaction; each line below gets the same value.
            ZposGlobal.zposlogic.zposmas.transType = "E";
            
            // Reloads the VIP record for the copied vipID so VIP state matches the original sale.
            ZposGlobal.zposlogic.zposVip.getVip("vipId", ZposGlobal.zposlogic.zposmas.vipID, false);
            
            for (Posline posline : selectedItemList) {
                // Lines already fully returned are skipped, so they get no return line. The same
                // skip keeps the divisions by stkQty further down away from zero.
                if (posline.getStkQty().compareTo(posline.getRtnQty()) <= 0) {
                    continue;
                }

                // Creates a new working line in zposline, which is filled in below and appended by
                // addZposlineToList.
                ZposGlobal.zposlogic.addPosline();

                ZposGlobal.zposlogic.zposline.structZposline.lineNo = posline.getLineNo().intValue();

                ZposGlobal.zposlogic.zposline.structZposline.pluId = posline.getPluId();
                ZposGlobal.zposlogic.zposline.structZposline.stkId = posline.getStkId();
                ZposGlobal.zposlogic.zposline.structZposline.lineType = posline.getLineType() + "";
                ZposGlobal.zposlogic.zposline.structZposline.name = posline.getName();
                ZposGlobal.zposlogic.zposline.structZposline.model = posline.getModel();

                ZposGlobal.zposlogic.zposline.structZposline.listPrice = posline.getListPrice();
                ZposGlobal.zposlogic.zposline.structZposline.oriListPrice = posline.getOriListPrice();
                ZposGlobal.zposlogic.zposline.structZposline.oriDiscChr = posline.getOriDiscChr();
                ZposGlobal.zposlogic.zposline.structZposline.oriDiscNum = posline.getOriDiscNum();
                ZposGlobal.zposlogic.zposline.structZposline.oriNetPrice = posline.getOriNetPrice();
                ZposGlobal.zposlogic.zposline.structZposline.discChr = posline.getDiscChr();
                ZposGlobal.zposlogic.zposline.structZposline.discNum = posline.getDiscNum();
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = posline.getNetPrice();
                
                BigDecimal finalQty = posline.getStkQty();
                BigDecimal netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice = posline.getNetPrice();
                BigDecimal finalTotal = posline.getLineTotalAftdisc();
                
                BigDecimal boundleDisc = posline.getLineDistBoundledisc();
                BigDecimal boundleDiscTax = posline.getLineDistBoundlediscTax();
                BigDecimal headDisc = posline.getLineDistHeaddisc();
                BigDecimal headDiscTax = posline.getLineDistHeaddiscTax();
                BigDecimal vipDisc = posline.getLineDistVipdisc();
                BigDecimal vipDiscTax = posline.getLineDistVipdiscTax();

                // Adds the line's shares of bundle, header and VIP discount and their tax onto the
                // after-discount total. If all of them are zero, the total is unchanged and the
                // original net price is kept.
                finalTotal = finalTotal.add(boundleDisc)
                        .add(boundleDiscTax)
                        .add(headDisc)
                        .add(headDiscTax)
                        .add(vipDisc)
                        .add(vipDiscTax);
                
                boolean changedPrice = false;
                
                // distributed discounts changed the line total: derive the net price per unit from it
                if (finalTotal.compareTo(posline.getLineTotalAftdisc()) != 0) {
                    // The divisor is the original sold quantity, not the returnable one, so the
                    // unit price reflects the whole original line. For example, line total 100
                    // plus distributed discounts of -10 gives 90, and 90 over qty 3 gives
                    // 30.000000, which is then rounded by ZposArith.
                    finalTotal = finalTotal.divide(finalQty, 6, RoundingMode.HALF_UP);
                    netPrice = ZposArith.getRoundPrice(finalTotal);
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                    changedPrice = true;
                }
                
                // Quantity still returnable, negated so the return line is outbound. For example,
                // sold 5 and already returned 2 gives -3.000000.
                ZposGlobal.zposlogic.zposline.structZposline.stkQty = posline.getStkQty().subtract(posline.getRtnQty()).multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);

                ZposGlobal.zposlogic.zposline.structZposline.camPrice = posline.getCamPrice();
                ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg = posline.getCashCarryFlg();
                ZposGlobal.zposlogic.zposline.structZposline.takeawayFlg = posline.getTakeawayFlg();

                ZposGlobal.zposlogic.zposline.structZposline.discType = posline.getDiscType() + "";
                ZposGlobal.zposlogic.zposline.structZposline.discId = posline.getDiscId();
                ZposGlobal.zposlogic.zposline.structZposline.discName = posline.getDiscName();

                ZposGlobal.zposlogic.zposline.structZposline.empId1 = posline.getEmpId1();
                ZposGlobal.zposlogic.zposline.structZposline.empId2 = posline.getEmpId2();
                ZposGlobal.zposlogic.zposline.structZposline.headFlg = posline.getHeadFlg() + "";
                
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = posline.getLineTax().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
                ZposGlobal.zposlogic.zposline.structZposline.lineTotal = posline.getLineTotal().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = posline.getLineTotalAftdisc().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);
                ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet = posline.getLineTotalNet().multiply(MINUSONE).setScale(6, RoundingMode.HALF_UP);

                ZposGlobal.zposlogic.zposline.structZposline.mcId = posline.getMcId();
                ZposGlobal.zposlogic.zposline.structZposline.minPrice = posline.getMinPrice();
                
                
                // Return lines are always flagged for points, whatever the original line held.
                ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = "Y";
                ZposGlobal.zposlogic.zposline.structZposline.ref1 = posline.getRef1();
                ZposGlobal.zposlogic.zposline.structZposline.ref2 = posline.getRef2();
                ZposGlobal.zposlogic.zposline.structZposline.ref3 = posline.getRef3();
                ZposGlobal.zposlogic.zposline.structZposline.ref4 = posline.getRef4();
                ZposGlobal.zposlogic.zposline.structZposline.remark = posline.getRemark();
                ZposGlobal.zposlogic.zposline.structZposline.refNo = posline.getRefNo();
                ZposGlobal.zposlogic.zposline.structZposline.passCode = posline.getPassCode();
                
                // Every return line points back to its source sale line through srcCode "XPOS"
                // together with the source document and location ids.
                ZposGlobal.zposlogic.zposline.structZposline.srcCode = "XPOS";
                ZposGlobal.zposlogic.zposline.structZposline.srcDocId = posline.getDocId();
                ZposGlobal.zposlogic.zposline.structZposline.srcLocId = posline.getLocId();
                ZposGlobal.zposlogic.zposline.structZposline.srnId = posline.getSrnId();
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
                ZposGlobal.zposlogic.zposline.structZposline.transType = "E";
                ZposGlobal.zposlogic.zposline.structZposline.uomId = posline.getUomId();
                ZposGlobal.zposlogic.zposline.structZposline.vipDisc = posline.getVipDisc();


                ZposGlobal.zposlogic.zposline.structZposline.vipId = posline.getVipId();
                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = posline.getVipDiscFlg() + "";
                // Points per unit are divided by the negated returnable quantity, so they carry
                // the return's sign. For example, pts 30 over stkQty -3 gives -10.000000. The
                // divisor is never zero here because lines with stkQty <= rtnQty were skipped
                // above.
                ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = posline.getPts()
                        .divide(ZposGlobal.zposlogic.zposline.structZposline.stkQty, 6, RoundingMode.HALF_UP);

                ZposGlobal.zposlogic.zposline.structZposline.batchId1 = posline.getBatchId1();
                ZposGlobal.zposlogic.zposline.structZposline.batchId2 = posline.getBatchId2();
                ZposGlobal.zposlogic.zposline.structZposline.batchId3 = posline.getBatchId3();
                ZposGlobal.zposlogic.zposline.structZposline.batchId4 = posline.getBatchId4();

                // Brand and category ids are refreshed from the stock master only when a stock id
                // is present and the master is found. Otherwise they keep whatever addPosline set.
                if (ZposGlobal.zposlogic.zposline.structZposline.stkId != null && ZposGlobal.zposlogic.zposline.structZposline.stkId.length() != 0) {
                    Stkmas stkmas = ZposCommonUtility.getStkmas(ZposGlobal.zposlogic.zposline.structZposline.stkId);
                    if (stkmas != null) {
                        ZposGlobal.zposlogic.zposline.structZposline.brandId = stkmas.getBrandId();
                        ZposGlobal.zposlogic.zposline.structZposline.cat1Id = stkmas.getCat1Id();
                        ZposGlobal.zposlogic.zposline.structZposline.cat2Id = stkmas.getCat2Id();
                        ZposGlobal.zposlogic.zposline.structZposline.cat3Id = stkmas.getCat3Id();
                        ZposGlobal.zposlogic.zposline.structZposline.cat4Id = stkmas.getCat4Id();
                        ZposGlobal.zposlogic.zposline.structZposline.cat5Id = stkmas.getCat5Id();
                        ZposGlobal.zposlogic.zposline.structZposline.cat6Id = stkmas.getCat6Id();
                        ZposGlobal.zposlogic.zposline.structZposline.cat7Id = stkmas.getCat7Id();
                        ZposGlobal.zposlogic.zposline.structZposline.cat8Id = stkmas.getCat8Id();
                    }
                }

                // Totals copied from the original line are only valid when nothing was returned
                // before and the price is unchanged. A partial earlier return or a recomputed net
                // price requires recalculating from the new quantity and price.
                if (posline.getRtnQty().compareTo(BigDecimal.ZERO) == 1 || changedPrice) {
                    ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                }

                ZposGlobal.zposlogic.addZposlineToList();
            }

            // Original payments are kept in LINE_NO order, as pulled, for use when refunding.
            if (payBeans.size() > 0) {
                for (Object payBean : payBeans) {

                    Pospay pospay = (Pospay) payBean;

                    ZposGlobal.zposlogic.returnOriPayList.add(pospay);
                }
            }
        } finally {
            // Header totals are recomputed whenever the header was populated, even if a line or
            // payment step throws. Early returns before that point leave call false and skip the
            // recalculation.
            if (call) {
                calDocumentMasTotal(true);
            }
        }
        
        return true;
    }

    /**
     * Lists this shop's sales with the given document id that can still be returned: type 'A',
     * status not 'A', and at least one line with stock quantity above returned quantity. Results
     * come from the remote server, newest first. A null or blank id returns an empty list without
     * querying.
     */
    public static synchronized List<Posmas> getPosmasReturnList(String docId) {
        List<Posmas> posmasList = new ArrayList<>();
        
        if (docId == null || docId.trim().length() == 0) {
           return posmasList; 
        }
        
        List<Object> beans = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM POSMAS WHERE DOC_ID = ? AND SHOP_ID = ? " 
                + "AND TRANS_TYPE = 'A' AND STATUS_FLG != 'A' " 
                + "AND EXISTS (SELECT 1 FROM POSLINE WHERE DOC_ID = POSMAS.DOC_ID AND STK_QTY > RTN_QTY) " 
                + "ORDER BY DOC_DATE DESC", 
                new Object[]{docId, ZposGlobal.zposlogic.zposSetting.shopId}, Posmas.class);
        
        if (beans == null || beans.isEmpty()) {
            return posmasList;
        }
        
        for (Object bean : beans) {
            posmasList.add((Posmas) bean);
        }

        return posmasList;
    }

    /**
     * Lines of a document that still have returnable quantity, limited to line types 'S' and 'N',
     * in line order from the remote server. Never returns null.
     */
    public static synchronized List<Posline> getPoslineReturnList(String docId) {
        List<Posline> poslineList = new ArrayList<>();

        List<Object> beans = EPBRemoteFunctionCall.pullEntities(
            "SELECT * FROM POSLINE WHERE DOC_ID = ? " +
            "AND STK_QTY > RTN_QTY AND LINE_TYPE IN ('S', 'N') ORDER BY LINE_NO ASC", 
            new Object[]{docId}, Posline.class);

        if (beans == null || beans.isEmpty()) {
            return poslineList;
        }

        for (Object bean : beans) {
            poslineList.add((Posline) bean);
        }

        return poslineList;
    }

    /**
     * Today's documents for this shop from the local store, excluding status 'A', newest created
     * first. Today is taken from BusinessUtility.
     */
    public static synchronized List<Posmas> getPosmasReprintList() {
        Date today = BusinessUtility.today();
        List<Posmas> posmasList = new ArrayList<>();
        
        List<Object> beans = LocalPersistence.getResultList(
                Posmas.class,
                "SELECT * FROM POSMAS WHERE SHOP_ID = ? AND DOC_DATE = ? "
                + "AND STATUS_FLG != 'A'" 
                + "ORDER BY CREATE_DATE DESC", 
                new Object[]{ZposGlobal.zposlogic.zposSetting.shopId, today});
        
        if (beans == null || beans.isEmpty()) {
            return posmasList;
        }
        
        for (Object bean : beans) {
            posmasList.add((Posmas) bean);
        }

        return posmasList;
    }

    /**
     * All lines of a document from the local store in line order, for reprinting. Never returns
     * null.
     */
    public static synchronized List<Posline> getPoslineReprintList(String docId) {
        List<Posline> poslineList = new ArrayList<>();

        List<Object> beans = LocalPersistence.getResultList(Posline.class,
                "SELECT * FROM POSLINE WHERE DOC_ID = ? " + "ORDER BY LINE_NO ASC", new Object[]{docId});

        if (beans == null || beans.isEmpty()) {
            return poslineList;
        }

        for (Object bean : beans) {
            poslineList.add((Posline) bean);
        }

        return poslineList;
    }

    /**
     * Held documents for this terminal, newest first. They are read from the remote server when
     * appSettingHoldonline is "Y" and from the local store otherwise. Never returns null.
     */
    public static synchronized List<PosmasHold> getPosmasHoldList() {
        List<PosmasHold> posmasList = new ArrayList<>();

        List<Object> beans = null;

        if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingHoldonline)) {
            beans = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM POSMAS_HOLD WHERE POS_NO = ? "
                    + "ORDER BY CREATE_DATE DESC", new Object[]{ZposGlobal.zposlogic.zposSetting.posNo},
                PosmasHold.class);
        } else {

            beans = LocalPersistence.getResultList(PosmasHold.class,
                    "SELECT * FROM POSMAS_HOLD WHERE POS_NO = ? " + "ORDER BY CREATE_DATE DESC",
                    new Object[]{ZposGlobal.zposlogic.zposSetting.posNo});
        }

        if (beans == null || beans.isEmpty()) {
            return posmasList;
        }

        for (Object bean : beans) {
            posmasList.add((PosmasHold) bean);
        }

        return posmasList;
    }
}
