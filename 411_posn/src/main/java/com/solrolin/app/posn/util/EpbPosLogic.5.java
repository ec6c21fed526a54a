package com.solrolin.app.posn.util;

import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcItemCam;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public class EpbPosLogic {
    public EpbPosLine epbPosLine;
    public EpbPosSetting epbPosSetting;
    public List<EpbPosLine> epbPosLineList;


    // Works out campaign detail totals by matching POS lines against a campaign's item criteria;
    // returns [totalPrice, totalStkQty]
    private List getInfoOfCampaignDetail(BigDecimal masreckey, PosMcItemCam posmcitemcam) {
        try {

            // The campaign header decides the sub-type rule below. If no row has this key, the
            // dereference at the sub-type check throws and ends up in the catch.
            PosMcItem posMcItem = (PosMcItem) EpbApplicationUtility.getSingleEntityBeanResult(PosMcItem.class, "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", Arrays.asList(masreckey));
            BigDecimal totalStkQty = BigDecimal.ZERO, totalPrice = BigDecimal.ZERO;
            int listSize = this.epbPosLineList.size();
            BigDecimal stkQtyTemp = BigDecimal.ZERO; 
            for (int j = 0; j < listSize; j++) {   
                // This call repositions this.epbPosLine on line j, so the test below always reads
                // the current line and the shared field is left on the last one afterwards.
                getPosLine(j);
                // A line counts only when it carries no campaign id yet, has disc type N and is
                // not of line type X. Each campaign criterion that is null or empty acts as a
                // wildcard, and every filled one must match the line exactly.
                if ((this.epbPosLine.structEpbPosLine.mcId == null || this.epbPosLine.structEpbPosLine.mcId.equals(""))
                        && this.epbPosLine.structEpbPosLine.discType.equals("N")
                        && (!this.epbPosLine.structEpbPosLine.lineType.equals("X"))
                        && (posmcitemcam.getStkId()==null || posmcitemcam.getStkId().equals("") || this.epbPosLine.structEpbPosLine.stkId.equals(posmcitemcam.getStkId()))
                        && (posmcitemcam.getStkattr1()==null || posmcitemcam.getStkattr1().equals("") || this.epbPosLine.structEpbPosLine.stkattr1.equals(posmcitemcam.getStkattr1()))
                        && (posmcitemcam.getStkattr2()==null || posmcitemcam.getStkattr2().equals("") || this.epbPosLine.structEpbPosLine.stkattr2.equals(posmcitemcam.getStkattr2()))
                        && (posmcitemcam.getStkattr3()==null || posmcitemcam.getStkattr3().equals("") || this.epbPosLine.structEpbPosLine.stkattr3.equals(posmcitemcam.getStkattr3()))
                        && (posmcitemcam.getStkattr4()==null || posmcitemcam.getStkattr4().equals("") || this.epbPosLine.structEpbPosLine.stkattr4.equals(posmcitemcam.getStkattr4()))
                        && (posmcitemcam.getStkattr5()==null || posmcitemcam.getStkattr5().equals("") || this.epbPosLine.structEpbPosLine.stkattr5.equals(posmcitemcam.getStkattr5()))
                        && (posmcitemcam.getCat1Id()==null || posmcitemcam.getCat1Id().equals("") || this.epbPosLine.structEpbPosLine.cat1Id.equals(posmcitemcam.getCat1Id()))
                        && (posmcitemcam.getCat2Id()==null || posmcitemcam.getCat2Id().equals("") || this.epbPosLine.structEpbPosLine.cat2Id.equals(posmcitemcam.getCat2Id()))
                        && (posmcitemcam.getCat3Id()==null || posmcitemcam.getCat3Id().equals("") || this.epbPosLine.structEpbPosLine.cat3Id.equals(posmcitemcam.getCat3Id()))
                        && (posmcitemcam.getCat4Id()==null || posmcitemcam.getCat4Id().equals("") || this.epbPosLine.structEpbPosLine.cat4Id.equals(posmcitemcam.getCat4Id()))
                        && (posmcitemcam.getCat5Id()==null || posmcitemcam.getCat5Id().equals("") || this.epbPosLine.structEpbPosLine.cat5Id.equals(posmcitemcam.getCat5Id()))
                        && (posmcitemcam.getCat6Id()==null || posmcitemcam.getCat6Id().equals("") || this.epbPosLine.structEpbPosLine.cat6Id.equals(posmcitemcam.getCat6Id()))
                        && (posmcitemcam.getCat7Id()==null || posmcitemcam.getCat7Id().equals("") || this.epbPosLine.structEpbPosLine.cat7Id.equals(posmcitemcam.getCat7Id()))
                        && (posmcitemcam.getCat8Id()==null || posmcitemcam.getCat8Id().equals("") || this.epbPosLine.structEpbPosLine.cat8Id.equals(posmcitemcam.getCat8Id()))
                        && (posmcitemcam.getBrandId()==null || posmcitemcam.getBrandId().equals("") || this.epbPosLine.structEpbPosLine.brandId.equals(posmcitemcam.getBrandId()))
                        && (posmcitemcam.getMcgrpId()==null || posmcitemcam.getMcgrpId().equals("") || EpbPosLogicEx.checkMcGroup(this.epbPosSetting.orgId, posmcitemcam.getMcgrpId(), this.epbPosLine.structEpbPosLine.stkId, this.epbPosLine.structEpbPosLine.stkattr1, this.epbPosLine.structEpbPosLine.stkattr2, this.epbPosLine.structEpbPosLine.stkattr3, this.epbPosLine.structEpbPosLine.stkattr4, this.epbPosLine.structEpbPosLine.stkattr5, this.epbPosLine.structEpbPosLine.brandId, this.epbPosLine.structEpbPosLine.cat1Id, this.epbPosLine.structEpbPosLine.cat2Id, this.epbPosLine.structEpbPosLine.cat3Id, this.epbPosLine.structEpbPosLine.cat4Id, this.epbPosLine.structEpbPosLine.cat5Id, this.epbPosLine.structEpbPosLine.cat6Id, this.epbPosLine.structEpbPosLine.cat7Id, this.epbPosLine.structEpbPosLine.cat8Id))) {
                                                    // Quantities of all matching lines are pooled before
                                                    // any threshold is checked, so several small lines
                                                    // can together meet the campaign quantity.
                                                    stkQtyTemp = stkQtyTemp.add(this.epbPosLine.structEpbPosLine.stkQty);
                }
            }
            // Sub-type A caps the result at exactly the campaign quantity and one net price once
            // the threshold is met. Sub-type B below keeps the full matched quantity instead. Any
            // other sub-type returns zero for both values.
            if (posMcItem.getSubType().toString().equals("A")) {   
                if (stkQtyTemp.compareTo(posmcitemcam.getQty()) >= 0) {
                    totalStkQty = posmcitemcam.getQty();
                 // The net price is applied only when the pdt flag is A, otherwise the price stays
                 // zero.
                 if (posmcitemcam.getPdtFlg().toString().equals("A")) {
                        totalPrice = posmcitemcam.getNetPrice();
                 }
                } else {
                    totalStkQty = BigDecimal.ZERO;
                  }
            } else if (posMcItem.getSubType().toString().equals("B")) { //i.e, SubType='B'
                // In B the price is computed even when the threshold is not met, so a shortfall
                // can still yield a price while the quantity is zero.
                if (stkQtyTemp.compareTo(posmcitemcam.getQty()) >= 0) {
                    totalStkQty = stkQtyTemp;
                } else {
                    totalStkQty = BigDecimal.ZERO;
                  }
                if (posmcitemcam.getPdtFlg().toString().equals("A")) {
                         // Sub-type B prices whole multiples only: the matched quantity over the
                         // campaign quantity is rounded down to the quantity precision, then times
                         // the net price. Example: 7 matched, campaign quantity 3, zero decimals
                         // gives 2 × net price, even though the threshold count stays at 7.
                         totalPrice = EpbPosArith.roundDown(stkQtyTemp.divide(posmcitemcam.getQty(), 10, BigDecimal.ROUND_HALF_UP),epbPosSetting.qtyPoint).multiply(posmcitemcam.getNetPrice());
                }
            }
            return Arrays.asList(totalPrice, totalStkQty);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(
            EpbGlobalSetting.getLoggingLevel(), null, ex);
        EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get info of campaign detail failed");
            return null;
        }
    }

}
