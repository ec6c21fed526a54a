package com.bririren.app.zpos.utl;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class ZposCampaignUtility {

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Matches the buy and campaign items of a campaign against the POS lines that have no campaign yet,
     * splits lines where only part of their quantity is needed and applies the campaign prices.
     * The scan is repeated as long as a set of lines has been matched.
     */
    public static Boolean calPoscam5(BigDecimal camRecKey, BigDecimal itemRecKey, String mcId, String subMcId, String subMcRemark, String headFlg, String ptsFlg, String vipDiscFlg,
            String appCode, String camLocId, String camDocId, String subType, String subType1, BigDecimal bundleAmt, String maxPromoFlg, int maxPromotion, String vipBirthdayFlg) {

        boolean match = false;
        String stkId = "";
        String stkattr1 = "";
        String stkattr2 = "";
        String stkattr3 = "";
        String stkattr4 = "";
        String stkattr5 = "";
        String cat1Id = "";
        String cat2Id = "";
        String cat3Id = "";
        String cat4Id = "";
        String cat5Id = "";
        String cat6Id = "";
        String cat7Id = "";
        String cat8Id = "";
        String brandId = "";

        BigDecimal totalStkQty = ZERO;
        BigDecimal totalPrice = ZERO;
        BigDecimal stkQty = ZERO;
        BigDecimal netPrice = ZERO;
        int j;
        int buySize = 0;
        int m;
        int camSize = 0;

        List posmcitembuys = new ArrayList();
        List posmcitemcams = new ArrayList();

        BigDecimal totalProportionAmtForBundleSales = ZERO;
        BigDecimal totalProportionQtyForBundleSales = ZERO;

        boolean enjoyMaxVipPromotion = false;
        boolean enjoyMaxPromotion = false;

        do {
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            int i, n, n1;
            match = false;

            for (i = 0; i < listSize; i++) {
                ZposGlobal.zposlogic.getZposline(i);

                if ((ZposGlobal.zposlogic.zposline.structZposline.mcId == null || ("".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId))) && "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) {

                    stkId = ZposGlobal.zposlogic.zposline.structZposline.stkId;
                    stkattr1 = ZposGlobal.zposlogic.zposline.structZposline.stkattr1;
                    stkattr2 = ZposGlobal.zposlogic.zposline.structZposline.stkattr2;
                    stkattr3 = ZposGlobal.zposlogic.zposline.structZposline.stkattr3;
                    stkattr4 = ZposGlobal.zposlogic.zposline.structZposline.stkattr4;
                    stkattr5 = ZposGlobal.zposlogic.zposline.structZposline.stkattr5;
                    cat1Id = ZposGlobal.zposlogic.zposline.structZposline.cat1Id;
                    cat2Id = ZposGlobal.zposlogic.zposline.structZposline.cat2Id;
                    cat3Id = ZposGlobal.zposlogic.zposline.structZposline.cat3Id;
                    cat4Id = ZposGlobal.zposlogic.zposline.structZposline.cat4Id;
                    cat5Id = ZposGlobal.zposlogic.zposline.structZposline.cat5Id;
                    cat6Id = ZposGlobal.zposlogic.zposline.structZposline.cat6Id;
                    cat7Id = ZposGlobal.zposlogic.zposline.structZposline.cat7Id;
                    cat8Id = ZposGlobal.zposlogic.zposline.structZposline.cat8Id;
                    brandId = ZposGlobal.zposlogic.zposline.structZposline.brandId;

                    Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY C WHERE C.MAS_REC_KEY = ? AND (C.STK_ID ='' OR C.STK_ID IS NULL  OR C.STK_ID = ?) AND (C.STKATTR1 ='' OR C.STKATTR1 IS NULL OR C.STKATTR1 = ?) AND (C.STKATTR2 ='' OR C.STKATTR2 IS NULL OR C.STKATTR2 = ?) AND (C.STKATTR3 ='' OR C.STKATTR3 IS NULL OR C.STKATTR3 = ?) AND (C.STKATTR4 ='' OR C.STKATTR4 IS NULL OR C.STKATTR4 = ?) AND (C.STKATTR5 ='' OR C.STKATTR5 IS NULL OR C.STKATTR5 = ?) AND (C.CAT1_ID ='' OR C.CAT1_ID IS NULL OR C.CAT1_ID = ?) AND (C.CAT2_ID ='' OR C.CAT2_ID IS NULL OR C.CAT2_ID = ?) AND (C.CAT3_ID ='' OR C.CAT3_ID IS NULL OR C.CAT3_ID = ?) AND (C.CAT4_ID ='' OR C.CAT4_ID IS NULL OR C.CAT4_ID = ?) AND (C.CAT5_ID ='' OR C.CAT5_ID IS NULL OR C.CAT5_ID = ?) AND (C.CAT6_ID ='' OR C.CAT6_ID IS NULL OR C.CAT6_ID = ?) AND (C.CAT7_ID ='' OR C.CAT7_ID IS NULL OR C.CAT7_ID = ?) AND (C.CAT8_ID ='' OR C.CAT8_ID IS NULL OR C.CAT8_ID = ?) AND (C.BRAND_ID ='' OR C.BRAND_ID IS NULL OR C.BRAND_ID = ?) AND (C.MCGRP_ID ='' OR C.MCGRP_ID IS NULL OR EXISTS (SELECT 1 FROM POS_MC_GRP_ITEM D WHERE C.MCGRP_ID = D.MCGRP_ID AND ((D.STK_ID ='' OR D.STK_ID IS NULL OR (D.STK_ID = ? AND (D.STKATTR1 ='' OR D.STKATTR1 IS NULL OR D.STKATTR1 = ?) AND (D.STKATTR2 ='' OR D.STKATTR2 IS NULL OR D.STKATTR2 = ?) AND (D.STKATTR3 ='' OR D.STKATTR3 IS NULL OR D.STKATTR3 = ?) AND (D.STKATTR4 ='' OR D.STKATTR4 IS NULL OR D.STKATTR4 = ?) AND (D.STKATTR5 ='' OR D.STKATTR5 IS NULL OR D.STKATTR5 = ?))) AND (D.BRAND_ID ='' OR D.BRAND_ID IS NULL OR D.BRAND_ID = ?) AND (D.CAT1_ID ='' OR D.CAT1_ID IS NULL OR D.CAT1_ID = ?) AND (D.CAT2_ID ='' OR D.CAT2_ID IS NULL OR D.CAT2_ID = ?) AND (D.CAT3_ID ='' OR D.CAT3_ID IS NULL OR D.CAT3_ID = ?) AND (D.CAT4_ID ='' OR D.CAT4_ID IS NULL OR D.CAT4_ID = ?) AND (D.CAT5_ID ='' OR D.CAT5_ID IS NULL OR D.CAT5_ID = ?) AND (D.CAT6_ID ='' OR D.CAT6_ID IS NULL OR D.CAT6_ID = ?) AND (D.CAT7_ID ='' OR D.CAT7_ID IS NULL OR D.CAT7_ID = ?) AND (D.CAT8_ID ='' OR D.CAT8_ID IS NULL OR D.CAT8_ID = ?)) ))",
                            Arrays.asList(itemRecKey, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, stkId, stkattr1,
                            stkattr2, stkattr3, stkattr4, stkattr5, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id));

                    BigDecimal buyCount = new BigDecimal(vector.get(0).toString());
                    if (buyCount.compareTo(ZERO) == 0) {
                        continue;
                    }

                    if (posmcitembuys == null || posmcitembuys.isEmpty()) {
                        posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ?", Arrays.asList(itemRecKey));
                    }

                    if (posmcitembuys != null && !posmcitembuys.isEmpty()) {
                        ZposCommonUtility.backup();
                        buySize = posmcitembuys.size();
                        totalProportionAmtForBundleSales = ZERO;
                        totalProportionQtyForBundleSales = ZERO;
                        match = false;

                        if (posmcitemcams == null || posmcitemcams.isEmpty()) {
                            posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", Arrays.asList(itemRecKey));
                            camSize = posmcitemcams.size();
                        }
                        for (m = 0; m < camSize; m++) {
                            PosMcItemCam posmcitemcam = (PosMcItemCam) posmcitemcams.get(m);
                            if (posmcitemcam.getQty().compareTo(ZERO) <= 0) {
                                continue;
                            }
                            stkQty = ZERO;
                            totalStkQty = ZERO;
                            totalPrice = ZERO;
                            List<Object> list = ZposCampaignWizardUtility.getInfoOfCampaignDetail(itemRecKey, posmcitemcam);

                            totalPrice = (BigDecimal) list.get(0);
                            totalStkQty = (BigDecimal) list.get(1);

                            stkQty = totalStkQty;
                            if (stkQty.compareTo(ZERO) == 1) {
                                netPrice = ZposArith.getRoundPrice(posmcitemcam.getNetPrice());
                                for (n1 = 0; n1 < listSize; n1++) {
                                    ZposGlobal.zposlogic.getZposline(n1);

                                    if ((ZposGlobal.zposlogic.zposline.structZposline.mcId == null || ZposGlobal.zposlogic.zposline.structZposline.mcId.equals("")) && !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) && "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) && (posmcitemcam.getStkId() == null || posmcitemcam.getStkId().equals("") || (posmcitemcam.getStkId().equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)))
                                            && (posmcitemcam.getStkattr1() == null || posmcitemcam.getStkattr1().equals("") || (posmcitemcam.getStkattr1().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr1)))
                                            && (posmcitemcam.getStkattr2() == null || posmcitemcam.getStkattr2().equals("") || (posmcitemcam.getStkattr2().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr2)))
                                            && (posmcitemcam.getStkattr3() == null || posmcitemcam.getStkattr3().equals("") || (posmcitemcam.getStkattr3().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr3)))
                                            && (posmcitemcam.getStkattr4() == null || posmcitemcam.getStkattr4().equals("") || (posmcitemcam.getStkattr4().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr4)))
                                            && (posmcitemcam.getStkattr5() == null || posmcitemcam.getStkattr5().equals("") || (posmcitemcam.getStkattr5().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr5)))
                                            && (posmcitemcam.getCat1Id() == null || posmcitemcam.getCat1Id().equals("") || (posmcitemcam.getCat1Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat1Id)))
                                            && (posmcitemcam.getCat2Id() == null || posmcitemcam.getCat2Id().equals("") || (posmcitemcam.getCat2Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat2Id)))
                                            && (posmcitemcam.getCat3Id() == null || posmcitemcam.getCat3Id().equals("") || (posmcitemcam.getCat3Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat3Id)))
                                            && (posmcitemcam.getCat4Id() == null || posmcitemcam.getCat4Id().equals("") || (posmcitemcam.getCat4Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat4Id)))
                                            && (posmcitemcam.getCat5Id() == null || posmcitemcam.getCat5Id().equals("") || (posmcitemcam.getCat5Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat5Id)))
                                            && (posmcitemcam.getCat6Id() == null || posmcitemcam.getCat6Id().equals("") || (posmcitemcam.getCat6Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat6Id)))
                                            && (posmcitemcam.getCat7Id() == null || posmcitemcam.getCat7Id().equals("") || (posmcitemcam.getCat7Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat7Id)))
                                            && (posmcitemcam.getCat8Id() == null || posmcitemcam.getCat8Id().equals("") || (posmcitemcam.getCat8Id().equals(ZposGlobal.zposlogic.zposline.structZposline.cat8Id)))
                                            && (posmcitemcam.getBrandId() == null || posmcitemcam.getBrandId().equals("") || (posmcitemcam.getBrandId().equals(ZposGlobal.zposlogic.zposline.structZposline.brandId)))
                                            && (posmcitemcam.getMcgrpId() == null || posmcitemcam.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posmcitemcam.getMcgrpId(), ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id, ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id, ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                        ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                        if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) > 0) {
                                            //split line
                                            Zposline epbPosLineTemp = new Zposline();
                                            // This assignment replaces the new Zposline with the
                                            // current line object, so epbPosLineTemp refers to
                                            // line n1 itself and its struct is what gets copied
                                            // into the inserted line.
                                            epbPosLineTemp = ZposGlobal.zposlogic.zposline;

                                            // listSize is increased by hand because the inserted
                                            // line lengthens zposlineList, and the outer scan
                                            // bounds rely on this local count, not on the list
                                            // size.
                                            listSize += 1;
                                            ZposGlobal.zposlogic.addPosline();
                                            // The new line goes directly after n1 and keeps the
                                            // quantity that is left over, while line n1 is cut
                                            // down to exactly the campaign quantity. Example: line
                                            // qty 5 with stkQty 2 leaves qty 2 on line n1 and qty
                                            // 3 on the new line.
                                            ZposGlobal.zposlogic.insertPoslineToList((n1 + 1));
                                            ZposGlobal.zposlogic.getZposline((n1 + 1));
                                            ZposCommonUtility.copyPoslineStruct(epbPosLineTemp.structZposline, ZposGlobal.zposlogic.zposline.structZposline);

                                            // This runs on the copy, so the copy holds the
                                            // original quantity minus what the campaign uses, and
                                            // it stays unassigned with an empty mcId so a later
                                            // pass can match it again.
                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(((stkQty) == null ? BigDecimal.ZERO : stkQty));

                                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();

                                            // The current line is selected again before the
                                            // campaign is applied, since getZposline changes which
                                            // line zposline points to and the fields below must
                                            // land on line n1, not on the copy.
                                            ZposGlobal.zposlogic.getZposline((n1));
                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = stkQty;
                                            // headFlg and vipDiscFlg are only replaced when the
                                            // line currently has them set to "Y"; a line that
                                            // already carries another value keeps it.
                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                            // pbcamType stays null in this method because
                                            // enjoyMaxVipPromotion and enjoyMaxPromotion are never
                                            // set to true here.
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();

                                            // pdtFlg picks the pricing rule. "A" spreads the
                                            // campaign total over the lines, "B" sets a fixed net
                                            // price, "C" applies netPrice as a percentage
                                            // discount, "D" subtracts netPrice from the current
                                            // net price, and "E" subtracts netPrice from the list
                                            // price. Any other value keeps the recalculated totals
                                            // as they are.
                                            if ((posmcitemcam.getPdtFlg().toString()).equals("A")) {
                                                // On the split path this line takes the full
                                                // quantity still needed, so it gets all of the
                                                // totalPrice that remains.
                                                ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc(totalPrice);
                                                ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                ZposCommonUtility.setDisc();
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("B")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                                ZposCommonUtility.setDisc();
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("C")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                ZposCommonUtility.setNetPriceByDiscPercentage();
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("D")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("E")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                ZposCommonUtility.setDisc();
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            }
                                            // A split always covers the whole quantity still
                                            // needed, so stkQty drops to zero and the scan for
                                            // this campaign item ends at the break below.
                                            stkQty = ZERO;
                                            // Fixed campaign points are added once, to the line
                                            // that completes the quantity, and only when both qty
                                            // and pts are positive.
                                            if (ZERO.compareTo(posmcitemcam.getQty()) < 0 && ZERO.compareTo(posmcitemcam.getPts()) < 0) {
                                                ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.add(posmcitemcam.getPts());
                                            }
                                            break;
                                        } else {
                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = (ZposGlobal.zposlogic.zposline.structZposline.headFlg.equals("Y")) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                            // The line is used in full, so its quantity comes off
                                            // what is still needed. Example: needed 5 with a line
                                            // qty of 2 leaves 3 for the next matching lines.
                                            stkQty = stkQty.subtract((ZposGlobal.zposlogic.zposline.structZposline.stkQty == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposline.structZposline.stkQty));
                                            if (posmcitemcam.getPdtFlg().toString().equals("A")) {
                                                // The last line that completes the quantity gets
                                                // what is left of totalPrice, so rounding on the
                                                // earlier lines cannot change the overall total.
                                                if (stkQty.compareTo(BigDecimal.ZERO) == 0) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = totalPrice;
                                                } else {
                                                    // For each earlier line the share is line qty /
                                                    // totalStkQty × netPrice, computed with 10 decimal
                                                    // places. Example: qty 2 of 5 with netPrice 100
                                                    // gives 40. This divides by totalStkQty, which the
                                                    // outer check keeps positive.
                                                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc((ZposGlobal.zposlogic.zposline.structZposline.stkQty).divide(totalStkQty, 10, BigDecimal.ROUND_HALF_UP).multiply(netPrice));
                                                }
                                                ZposCommonUtility.setNetPriceByLineTotalAftDisc();
                                                ZposCommonUtility.setDisc();
                                                // The amount given out is taken from totalPrice, so
                                                // the last line gets whatever is left over.
                                                totalPrice = totalPrice.subtract((ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc));
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("B")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                                ZposCommonUtility.setDisc();
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("C")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                ZposCommonUtility.setNetPriceByDiscPercentage();
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("D")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            } else if ((posmcitemcam.getPdtFlg().toString()).equals("E")) {
                                                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                ZposCommonUtility.setDisc();
                                                ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                            }
                                            // Points are added and the scan stops once the needed
                                            // quantity is covered; if it is not covered, the scan
                                            // goes on to the next matching line.
                                            if (stkQty.compareTo(BigDecimal.ZERO) <= 0) {
                                                if (ZERO.compareTo(posmcitemcam.getQty()) < 0 && ZERO.compareTo(posmcitemcam.getPts()) < 0) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.add(posmcitemcam.getPts());
                                                }
                                                break;
                                            }
                                        }
                                    }

                                }

                                // subType1 decides when the campaign items count as satisfied. "A"
                                // needs the first item with a positive quantity, "B" must reach
                                // the last item, and "C" accepts any item that is processed.
                                if (subType1.equals("A") || (subType1.equals("B") && (m == camSize - 1)) || subType1.equals("C")) {
                                    match = true;
                                }

                                // With "A", only the first campaign item whose quantity is
                                // positive is applied.
                                if (subType1.equals("A")) {
                                    break;
                                }
                            } else if (subType1.equals("B")) {
                                break;
                            }
                        }
                        // If the campaign items do not match, every line change made since
                        // backup() is undone and the method ends with true, meaning nothing was
                        // applied and no error occurred.
                        if (!match) {
                            ZposCommonUtility.recovery();
                            return true;
                        }
                        for (j = 0; j < buySize; j++) {
                            match = false;

                            PosMcItemBuy posmcitembuy = (PosMcItemBuy) posmcitembuys.get(j);
                            stkQty = posmcitembuy.getQty();
                            netPrice = posmcitembuy.getNetPrice();

                            if (stkQty.compareTo(ZERO) == 1) {
                                // Buy lines are scanned from the end of the list, and the size is
                                // read again on every step because the split below inserts lines.
                                for (n = (listSize = ZposGlobal.zposlogic.zposlineList.size()) - 1; n >= 0; n--, listSize = ZposGlobal.zposlogic.zposlineList.size()) {
                                    ZposGlobal.zposlogic.getZposline(n);

                                    // Lines that already belong to a campaign, lines of type "X",
                                    // and discounted lines cannot count toward a buy item.
                                    if ((ZposGlobal.zposlogic.zposline.structZposline.mcId != null && !ZposGlobal.zposlogic.zposline.structZposline.mcId.equals("")) || "X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType))) {
                                        continue;
                                    }
                                    // The same field-by-field match is done in Java as in the
                                    // count query, where an empty or null field on the buy item
                                    // acts as a wildcard. On the line side, stkId and the category
                                    // and brand fields are dereferenced directly and must not be
                                    // null.
                                    if ((posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posmcitembuy.getStkId())) && (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals("") || (posmcitembuy.getStkattr1().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr1))) && (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals("") || (posmcitembuy.getStkattr2().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr2))) && (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals("") || (posmcitembuy.getStkattr3().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr3))) && (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals("") || (posmcitembuy.getStkattr4().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr4))) && (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals("") || (posmcitembuy.getStkattr5().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr5))) && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posmcitembuy.getCat1Id()))) && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posmcitembuy.getCat2Id()))) && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posmcitembuy.getCat3Id()))) && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posmcitembuy.getCat4Id()))) && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posmcitembuy.getCat5Id()))) && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posmcitembuy.getCat6Id()))) && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posmcitembuy.getCat7Id()))) && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posmcitembuy.getCat8Id()))) && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posmcitembuy.getBrandId()))) && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posmcitembuy.getMcgrpId(), ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id, ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id, ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                        ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                        if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) > 0) {
                                            //split line
                                            Zposline epbPosLineTemp = new Zposline();
                                            epbPosLineTemp = ZposGlobal.zposlogic.zposline;

                                            listSize += 1;
                                            ZposGlobal.zposlogic.addPosline();
                                            ZposGlobal.zposlogic.insertPoslineToList((n + 1));
                                            ZposGlobal.zposlogic.getZposline((n + 1));
                                            ZposCommonUtility.copyPoslineStruct(epbPosLineTemp.structZposline, ZposGlobal.zposlogic.zposline.structZposline);

                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(((stkQty) == null ? BigDecimal.ZERO : stkQty));
                                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;

                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();

                                            ZposGlobal.zposlogic.getZposline((n));
                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = stkQty;
                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();

                                            // For bundle sales (subType "C"), no line price is set
                                            // here. Lines are marked needDistribute and the total
                                            // is handed out afterwards.
                                            if (!subType.equals("C")) {
                                                if ((posmcitembuy.getPdtFlg().toString()).equals("B")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                                    ZposCommonUtility.setDisc();
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                } else if ((posmcitembuy.getPdtFlg().toString()).equals("C")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                } else if ((posmcitembuy.getPdtFlg().toString()).equals("D")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                } else if ((posmcitembuy.getPdtFlg().toString()).equals("E")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                    ZposCommonUtility.setDisc();
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                }
                                            } else if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                ZposGlobal.zposlogic.zposline.structZposline.needDistribute = true;
                                            } else {
                                                ZposGlobal.zposlogic.zposline.structZposline.needDistribute = true;
                                                // For a non-negative bundleAmt, the line totals and
                                                // quantities are summed so
                                                // setLineTotalAftDiscForBundleSales can give each
                                                // line its proportional share.
                                                totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
                                                totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                            }
                                            stkQty = ZERO;
                                            match = true;
                                            if (match && ZERO.compareTo(posmcitembuy.getQty()) < 0 && ZERO.compareTo(posmcitembuy.getPts()) < 0) {
                                                ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.add(posmcitembuy.getPts());
                                            }
                                            break;
                                        } else {
                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                            // Unlike the campaign item branch, there is no null
                                            // guard on the line quantity here.
                                            stkQty = stkQty.subtract(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                            if (!subType.equals("C")) {
                                                if ((posmcitembuy.getPdtFlg().toString()).equals("B")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
                                                    ZposCommonUtility.setDisc();
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                } else if ((posmcitembuy.getPdtFlg().toString()).equals("C")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                    ZposCommonUtility.setNetPriceByDiscPercentage();
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                } else if ((posmcitembuy.getPdtFlg().toString()).equals("D")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
                                                    ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract((netPrice == null ? BigDecimal.ZERO : netPrice));
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                } else if ((posmcitembuy.getPdtFlg().toString()).equals("E")) {
                                                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice == null ? BigDecimal.ZERO : netPrice);
                                                    ZposCommonUtility.setDisc();
                                                    ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
                                                }
                                            } else if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                                ZposGlobal.zposlogic.zposline.structZposline.needDistribute = true;
                                            } else {
                                                ZposGlobal.zposlogic.zposline.structZposline.needDistribute = true;
                                                totalProportionAmtForBundleSales = totalProportionAmtForBundleSales.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
                                                totalProportionQtyForBundleSales = totalProportionQtyForBundleSales.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                            }
                                            // The buy item still needs quantity, so the scan goes
                                            // on to earlier lines and match stays false for now.
                                            if (stkQty.compareTo(BigDecimal.ZERO) > 0) {
                                                continue;
                                            }
                                            match = true;
                                            if (match && ZERO.compareTo(posmcitembuy.getQty()) < 0 && ZERO.compareTo(posmcitembuy.getPts()) < 0) {
                                                ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.add(posmcitembuy.getPts());
                                            }
                                            break;
                                        }
                                    }
                                }

                            } else if (stkQty.compareTo(BigDecimal.ZERO) < 0) {
                                for (n = 0; n < listSize; n++) {
                                    ZposGlobal.zposlogic.getZposline(n);

                                    if ((ZposGlobal.zposlogic.zposline.structZposline.mcId != null && !ZposGlobal.zposlogic.zposline.structZposline.mcId.equals("")) || !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) || (!"Y".equals(ZposGlobal.zposlogic.zposline.structZposline.refFlg3)) || (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)) || ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(BigDecimal.ZERO) >= 0) {
                                        continue;
                                    }
                                    if ((posmcitembuy.getStkId() == null || posmcitembuy.getStkId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(posmcitembuy.getStkId())) && (posmcitembuy.getStkattr1() == null || posmcitembuy.getStkattr1().equals("") || (posmcitembuy.getStkattr1().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr1))) && (posmcitembuy.getStkattr2() == null || posmcitembuy.getStkattr2().equals("") || (posmcitembuy.getStkattr2().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr2))) && (posmcitembuy.getStkattr3() == null || posmcitembuy.getStkattr3().equals("") || (posmcitembuy.getStkattr3().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr3))) && (posmcitembuy.getStkattr4() == null || posmcitembuy.getStkattr4().equals("") || (posmcitembuy.getStkattr4().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr4))) && (posmcitembuy.getStkattr5() == null || posmcitembuy.getStkattr5().equals("") || (posmcitembuy.getStkattr5().equals(ZposGlobal.zposlogic.zposline.structZposline.stkattr5))) && (posmcitembuy.getCat1Id() == null || posmcitembuy.getCat1Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(posmcitembuy.getCat1Id()))) && (posmcitembuy.getCat2Id() == null || posmcitembuy.getCat2Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(posmcitembuy.getCat2Id()))) && (posmcitembuy.getCat3Id() == null || posmcitembuy.getCat3Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(posmcitembuy.getCat3Id()))) && (posmcitembuy.getCat4Id() == null || posmcitembuy.getCat4Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(posmcitembuy.getCat4Id()))) && (posmcitembuy.getCat5Id() == null || posmcitembuy.getCat5Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(posmcitembuy.getCat5Id()))) && (posmcitembuy.getCat6Id() == null || posmcitembuy.getCat6Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(posmcitembuy.getCat6Id()))) && (posmcitembuy.getCat7Id() == null || posmcitembuy.getCat7Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(posmcitembuy.getCat7Id()))) && (posmcitembuy.getCat8Id() == null || posmcitembuy.getCat8Id().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(posmcitembuy.getCat8Id()))) && (posmcitembuy.getBrandId() == null || posmcitembuy.getBrandId().equals("") || (ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(posmcitembuy.getBrandId()))) && (posmcitembuy.getMcgrpId() == null || posmcitembuy.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posmcitembuy.getMcgrpId(), ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId, ZposGlobal.zposlogic.zposline.structZposline.cat1Id, ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id, ZposGlobal.zposlogic.zposline.structZposline.cat6Id, ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id))) {
                                        ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
                                        // Quantities are negative here. An equal line is used in
                                        // full, and a line with a smaller value (a larger return)
                                        // is split so the line keeps exactly the needed quantity.
                                        if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) == 0) {
                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                            // The equal-quantity branch sets no pbcam fields,
                                            // unlike the split branch.
                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                            stkQty = stkQty.subtract(ZposGlobal.zposlogic.zposline.structZposline.stkQty == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposline.structZposline.stkQty);
                                        } else if (ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(stkQty) < 0) {
                                            Zposline epbPosLineTemp = new Zposline();
                                            epbPosLineTemp = ZposGlobal.zposlogic.zposline;

                                            listSize += 1;
                                            ZposGlobal.zposlogic.addPosline();
                                            ZposGlobal.zposlogic.insertPoslineToList((n + 1));
                                            ZposGlobal.zposlogic.getZposline((n + 1));
                                            ZposCommonUtility.copyPoslineStruct(epbPosLineTemp.structZposline, ZposGlobal.zposlogic.zposline.structZposline);
                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(((stkQty) == null ? BigDecimal.ZERO : stkQty));
                                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;

                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();

                                            ZposGlobal.zposlogic.getZposline((n));
                                            ZposGlobal.zposlogic.zposline.structZposline.stkQty = stkQty;
                                            ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
                                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
                                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion ? "V" : (enjoyMaxPromotion ? "P" : null);
                                            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg.equals("Y") ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
                                            ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;

                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
                                            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();

                                            stkQty = ZERO;
                                            match = true;
                                            if (match && ZERO.compareTo(posmcitembuy.getQty()) < 0 && ZERO.compareTo(posmcitembuy.getPts()) < 0) {
                                                ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.add(posmcitembuy.getPts());
                                            }
                                            break;
                                        }
                                        // After an equal match stkQty is zero, which passes this
                                        // check. A line with a larger value (a smaller return)
                                        // makes stkQty positive and is also accepted as complete.
                                        if (stkQty.compareTo(BigDecimal.ZERO) >= 0) {
                                            match = true;
                                            if (match && ZERO.compareTo(posmcitembuy.getQty()) < 0 && ZERO.compareTo(posmcitembuy.getPts()) < 0) {
                                                ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.add(posmcitembuy.getPts());
                                            }
                                            break;
                                        }
                                    }
                                }
                            } else {  // == 0
                                match = true;
                            }
                            // The first buy item that cannot be covered rolls back every change
                            // since backup() and abandons this set. listSize is then reset, since
                            // the restored list may be a different length.
                            if (!match) {
                                ZposCommonUtility.recovery();
                                listSize = ZposGlobal.zposlogic.zposlineList.size();
                                break;
                            }
                        }
                        // The failed set is skipped and the outer scan moves to the next line i.
                        // The do-while ends after this pass because match is false.
                        if (!match) {
                            continue;
                        }

                        // The bundle price is set only after every buy item matched. If
                        // distribution fails, everything is rolled back and the method returns
                        // false, which is its only failure result.
                        if (subType.equals("C")) {
                            if (bundleAmt.compareTo(BigDecimal.ZERO) < 0) {
                                if (!new ZposCampaignUtility().distributeDiscAmtToBundleItems(mcId, subMcId, subMcRemark, bundleAmt)) {
                                    ZposCommonUtility.recovery();
                                    return false;
                                }
                                // calCamStatus "C" is set on the document once a campaign has been
                                // applied.
                                ZposGlobal.zposlogic.zposmas.calCamStatus = "C";
                            } else {
                                if (!ZposCampaignWizardUtility.setLineTotalAftDiscForBundleSales(subMcId, bundleAmt, totalProportionAmtForBundleSales, totalProportionQtyForBundleSales)) {
                                    ZposCommonUtility.recovery();
                                    return false;
                                }
                                ZposGlobal.zposlogic.zposmas.calCamStatus = "C";
                            }
                        } else if (!match) {
                            ZposCommonUtility.recovery();

                            if (((i == listSize - 1) && (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingFirstLine)))
                                    || ((i == 0) && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingFirstLine))) {
                                ZposCampaignWizardUtility.setInfoOfCampaignForWizard("C", itemRecKey);
                            }
                            listSize = ZposGlobal.zposlogic.zposlineList.size();
                            continue;
                        } else {
                            // After a successful match the line scan stops, and the do-while runs
                            // again so the same campaign can apply to the lines still unassigned.
                            ZposGlobal.zposlogic.zposmas.calCamStatus = "C";
                            break;
                        }
                    }
                }
            }
        } while (match);
        return true;
    }

}
