package com.bririren.app.zpos.utl;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposCampaignUtility {

    private static final Log LOG = LogFactory.getLog(ZposCampaignUtility.class);

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    public static final String RETAIL_MIN_PRICE = "retailMinPrice";

    public static final String RETAIL_NET_PRICE = "retailNetPrice";

    /**
     * Drops campaign lines without a stock id and restores the price book
     * values on the other lines that carry campaign or membership data.
     */
    public synchronized static boolean removeCampaign() {
        try {
            // Campaign removal applies only to transaction types A, G, B and T; any other type
            // leaves the lines untouched and still returns true.
            if ("A".equals(ZposGlobal.zposlogic.zposmas.transType) ||
                "G".equals(ZposGlobal.zposlogic.zposmas.transType) ||
                "B".equals(ZposGlobal.zposlogic.zposmas.transType) ||
                "T".equals(ZposGlobal.zposlogic.zposmas.transType)) {
                int listSize = ZposGlobal.zposlogic.zposlineList.size();
                // Walks from the last index down so that removing line i never shifts the indices
                // still to be visited; an ascending loop would skip the line after each removal.
                for (int i = (listSize - 1); i >= 0; i--) {
                    // Loads line i into zposlogic.zposline, which every check and assignment below
                    // reads and writes through.
                    ZposGlobal.zposlogic.getZposline(i);
                    // Only lines with a null or empty stkId and a lineType of M, Y or Z are
                    // dropped; every other line stays and has its prices reset.
                    if ((ZposGlobal.zposlogic.zposline.structZposline.stkId == null ||
                         "".equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)) &&
                        ("M".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) ||
                         "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType) ||
                         "Z".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType))) {
                        ZposGlobal.zposlogic.zposlineList.remove(i);
                    } else {
                        ZposGlobal.zposlogic.zposline.structZposline.camPrice = ZERO;
                        // camPrice is zeroed on every kept line, but the remaining fields are
                        // restored only when mcId or headMcId is non-empty.
                        if ((ZposGlobal.zposlogic.zposline.structZposline.mcId != null &&
                             !"".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId)) ||
                            (ZposGlobal.zposlogic.zposline.structZposline.headMcId != null &&
                             !"".equals(ZposGlobal.zposlogic.zposline.structZposline.headMcId))) {
                            // The campaign and membership fields are blanked first and mcId is
                            // then set again from pbMcId further down, so a line ends up with the
                            // price book mcId rather than an empty one.
                            ZposGlobal.zposlogic.zposline.structZposline.mcId =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.subMcId =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.subMcRemark =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.headMcId =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.svId =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamCode =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId =
                                    "";
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey =
                                    null;
                            ZposGlobal.zposlogic.zposline.structZposline.pbcamType =
                                    null;
                            // Set while the other fields are being restored, so that VIP and head
                            // discounts are calculated again for this line.
                            ZposGlobal.zposlogic.zposline.
                                    structZposline.isForceCalculateVipOrHead =
                                    true;
                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg =
                                    ZposGlobal.zposlogic.zposline.structZposline.
                                    pbPtsFlg;
                            ZposGlobal.zposlogic.zposline.structZposline.
                                    vipDiscFlg =
                                    ZposGlobal.zposlogic.zposline.structZposline.
                                    pbVipDiscFlg;
                            ZposGlobal.zposlogic.zposline.structZposline.
                                    headFlg =
                                    ZposGlobal.zposlogic.zposline.structZposline.
                                    pbHeadFlg;
                            ZposGlobal.zposlogic.zposline.
                                    structZposline.listPrice =
                                    ZposGlobal.zposlogic.zposline.
                                    structZposline.pbListPrice;
                            ZposGlobal.zposlogic.zposline.
                                    structZposline.netPrice =
                                    ZposGlobal.zposlogic.zposline.
                                    structZposline.pbNetPrice;
                            ZposGlobal.zposlogic.zposline.
                                    structZposline.discChr =
                                    ZposGlobal.zposlogic.zposline.
                                    structZposline.pbDiscChr;
                            ZposGlobal.zposlogic.zposline.
                                    structZposline.discNum =
                                    ZposGlobal.zposlogic.zposline.
                                    structZposline.pbDiscNum;
                            ZposGlobal.zposlogic.zposline.structZposline.mcId =
                                    ZposGlobal.zposlogic.zposline.structZposline.
                                    pbMcId;
                            // The line total is recalculated only after the price book list price,
                            // net price and discounts are back in place; the after-discount total
                            // is then derived from it.
                            ZposGlobal.zposlogic.zposline.
                                    calDocumentLineTotal();
                            ZposGlobal.zposlogic.zposline.
                                    calDocumentLineTotalAfterDisc();
                        }
                    }
                }
                // Lines are combined only after the whole list has been processed, so merging
                // cannot interfere with the index-based loop.
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.cmbpluFlg)) {
                    ZposCommonUtility.combineZposline();
                }
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("Remove campaign failed", ex);
            return false;
        }
    }

}
