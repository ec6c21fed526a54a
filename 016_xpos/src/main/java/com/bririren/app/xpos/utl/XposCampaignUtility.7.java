package com.bririren.app.xpos.utl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.bririren.pst.entity.Stkmas;

import java.math.BigDecimal;
import java.util.List;

/**
 * Campaign rules for the point-of-sale client. This class holds the test of whether a campaign
 * item may stand in for, or be exchanged against, an item that satisfies a campaign's buy limits.
 */
public class XposCampaignUtility {

    // Decides whether the campaign item may be exchanged for an item matching the buy limits
    // (without a fixed stock id) of the same campaign master.
    private boolean chkReplaceCamWithBuy(String orgId,
            PosMcItemCam posMcItemCam,
            Stkmas camStkmas,
            Stkmas buyStkmas) {
        // False unless a buy row passes every check. A null campaign row also yields false without
        // querying.
        boolean affected = false;
        // The whole check sits inside one try block, so the method never throws. Callers only ever
        // see true or false.
        try {
            if (posMcItemCam != null) {
                // The master key is converted to BigDecimal to bind the MAS_REC_KEY parameter. If
                // the value cannot be converted, the exception is caught below and the method
                // answers false.
                BigDecimal recKey = new BigDecimal(posMcItemCam.getMasRecKey());
                // Only buy rows with a null or zero-length STK_ID are loaded. Rows bound to a
                // fixed stock id are not considered here. Ordering by REC_KEY ascending makes
                // "first matching row" well defined and repeatable between calls.
                List<Object> buyList = LocalPersistence.getResultList(
                        PosMcItemBuy.class,
                        "SELECT * FROM POS_MC_ITEM_BUY "
                        + "WHERE MAS_REC_KEY = ? "
                        + "AND (STK_ID IS NULL OR LENGTH(STK_ID) = 0) "
                        + "ORDER BY REC_KEY ASC",
                        new Object[]{recKey}
                );
                // With no wildcard buy rows under this master, nothing can permit the exchange, so
                // the result stays false.
                if (buyList != null && !buyList.isEmpty()) {
                    // Each element is cast to PosMcItemBuy because the query is mapped to that
                    // entity class. The list itself is typed as Object.
                    for (Object o : buyList) {
                        PosMcItemBuy buyStk = (PosMcItemBuy) o;
                        //------------------------------------------------------
                        //CHECK CATEGORY1-8,BRAND,MC GROUP OF BUY LIMIT AGAINST BUY ITEM
                        //------------------------------------------------------
                        if (buyStk.getCat1Id() != null && !buyStk.getCat1Id().equals("")
                                && !buyStk.getCat1Id().equals(buyStkmas.getCat1Id() == null ? "" : buyStkmas.getCat1Id())
                                || buyStk.getCat2Id() != null && !buyStk.getCat2Id().equals("")
                                && !buyStk.getCat2Id().equals(buyStkmas.getCat2Id() == null ? "" : buyStkmas.getCat2Id())
                                || buyStk.getCat3Id() != null && !buyStk.getCat3Id().equals("")
                                && !buyStk.getCat3Id().equals(buyStkmas.getCat3Id() == null ? "" : buyStkmas.getCat3Id())
                                || buyStk.getCat4Id() != null && !buyStk.getCat4Id().equals("")
                                && !buyStk.getCat4Id().equals(buyStkmas.getCat4Id() == null ? "" : buyStkmas.getCat4Id())
                                || buyStk.getCat5Id() != null && !buyStk.getCat5Id().equals("")
                                && !buyStk.getCat5Id().equals(buyStkmas.getCat5Id() == null ? "" : buyStkmas.getCat5Id())
                                || buyStk.getCat6Id() != null && !buyStk.getCat6Id().equals("")
                                && !buyStk.getCat6Id().equals(buyStkmas.getCat6Id() == null ? "" : buyStkmas.getCat6Id())
                                || buyStk.getCat7Id() != null && !buyStk.getCat7Id().equals("")
                                && !buyStk.getCat7Id().equals(buyStkmas.getCat7Id() == null ? "" : buyStkmas.getCat7Id())
                                || buyStk.getCat8Id() != null && !buyStk.getCat8Id().equals("")
                                && !buyStk.getCat8Id().equals(buyStkmas.getCat8Id() == null ? "" : buyStkmas.getCat8Id())
                                || buyStk.getBrandId() != null && !buyStk.getBrandId().equals("")
                                && !buyStk.getBrandId().equals(buyStkmas.getBrandId() == null ? "" : buyStkmas.getBrandId())
                                || buyStk.getMcgrpId() != null && !buyStk.getMcgrpId().equals("")
                                && !XposCommonUtility.checkMcGroup(orgId, buyStk.getMcgrpId(), buyStkmas.getStkId(), buyStkmas.getStkattr1Id(), buyStkmas.getStkattr2Id(), buyStkmas.getStkattr3Id(), buyStkmas.getStkattr4Id(), buyStkmas.getStkattr5Id(), buyStkmas.getBrandId(), buyStkmas.getCat1Id(), buyStkmas.getCat2Id(), buyStkmas.getCat3Id(), buyStkmas.getCat4Id(), buyStkmas.getCat5Id(), buyStkmas.getCat6Id(), buyStkmas.getCat7Id(), buyStkmas.getCat8Id())) {
                            // Buy limits that the buy item itself does not satisfy are skipped, so
                            // the search moves on to the next row. Within each clause, && binds
                            // tighter than ||, so each clause reads "limit field is set AND it
                            // differs from the item". A null or empty limit field is a wildcard
                            // and never rejects.
                            continue;
                        }

                        //------------------------------------------------------
                        //CHECK CAMPAIGN AND BUY LIMITS AGAINST BOTH BUY AND CAMPAIGN ITEM
                        //------------------------------------------------------
                        if (posMcItemCam.getCat1Id() != null && !posMcItemCam.getCat1Id().equals("")
                                && !posMcItemCam.getCat1Id().equals(buyStkmas.getCat1Id() == null ? "" : buyStkmas.getCat1Id())
                                || posMcItemCam.getCat2Id() != null && !posMcItemCam.getCat2Id().equals("")
                                && !posMcItemCam.getCat2Id().equals(buyStkmas.getCat2Id() == null ? "" : buyStkmas.getCat2Id())
                                || posMcItemCam.getCat3Id() != null && !posMcItemCam.getCat3Id().equals("")
                                && !posMcItemCam.getCat3Id().equals(buyStkmas.getCat3Id() == null ? "" : buyStkmas.getCat3Id())
                                || posMcItemCam.getCat4Id() != null && !posMcItemCam.getCat4Id().equals("")
                                && !posMcItemCam.getCat4Id().equals(buyStkmas.getCat4Id() == null ? "" : buyStkmas.getCat4Id())
                                || posMcItemCam.getCat5Id() != null && !posMcItemCam.getCat5Id().equals("")
                                && !posMcItemCam.getCat5Id().equals(buyStkmas.getCat5Id() == null ? "" : buyStkmas.getCat5Id())
                                || posMcItemCam.getCat6Id() != null && !posMcItemCam.getCat6Id().equals("")
                                && !posMcItemCam.getCat6Id().equals(buyStkmas.getCat6Id() == null ? "" : buyStkmas.getCat6Id())
                                || posMcItemCam.getCat7Id() != null && !posMcItemCam.getCat7Id().equals("")
                                && !posMcItemCam.getCat7Id().equals(buyStkmas.getCat7Id() == null ? "" : buyStkmas.getCat7Id())
                                || posMcItemCam.getCat8Id() != null && !posMcItemCam.getCat8Id().equals("")
                                && !posMcItemCam.getCat8Id().equals(buyStkmas.getCat8Id() == null ? "" : buyStkmas.getCat8Id())
                                || posMcItemCam.getBrandId() != null && !posMcItemCam.getBrandId().equals("")
                                && !posMcItemCam.getBrandId().equals(buyStkmas.getBrandId() == null ? "" : buyStkmas.getBrandId())
                                || posMcItemCam.getMcgrpId() != null && !posMcItemCam.getMcgrpId().equals("")
                                && !XposCommonUtility.checkMcGroup(orgId, posMcItemCam.getMcgrpId(), buyStkmas.getStkId(), buyStkmas.getStkattr1Id(), buyStkmas.getStkattr2Id(), buyStkmas.getStkattr3Id(), buyStkmas.getStkattr4Id(), buyStkmas.getStkattr5Id(), buyStkmas.getBrandId(), buyStkmas.getCat1Id(), buyStkmas.getCat2Id(), buyStkmas.getCat3Id(), buyStkmas.getCat4Id(), buyStkmas.getCat5Id(), buyStkmas.getCat6Id(), buyStkmas.getCat7Id(), buyStkmas.getCat8Id())
                                || buyStk.getCat1Id() != null && !buyStk.getCat1Id().equals("")
                                && !buyStk.getCat1Id().equals(camStkmas.getCat1Id() == null ? "" : camStkmas.getCat1Id())
                                || buyStk.getCat2Id() != null && !buyStk.getCat2Id().equals("")
                                && !buyStk.getCat2Id().equals(camStkmas.getCat2Id() == null ? "" : camStkmas.getCat2Id())
                                || buyStk.getCat3Id() != null && !buyStk.getCat3Id().equals("")
                                && !buyStk.getCat3Id().equals(camStkmas.getCat3Id() == null ? "" : camStkmas.getCat3Id())
                                || buyStk.getCat4Id() != null && !buyStk.getCat4Id().equals("")
                                && !buyStk.getCat4Id().equals(camStkmas.getCat4Id() == null ? "" : camStkmas.getCat4Id())
                                || buyStk.getCat5Id() != null && !buyStk.getCat5Id().equals("")
                                && !buyStk.getCat5Id().equals(camStkmas.getCat5Id() == null ? "" : camStkmas.getCat5Id())
                                || buyStk.getCat6Id() != null && !buyStk.getCat6Id().equals("")
                                && !buyStk.getCat6Id().equals(camStkmas.getCat6Id() == null ? "" : camStkmas.getCat6Id())
                                || buyStk.getCat7Id() != null && !buyStk.getCat7Id().equals("")
                                && !buyStk.getCat7Id().equals(camStkmas.getCat7Id() == null ? "" : camStkmas.getCat7Id())
                                || buyStk.getCat8Id() != null && !buyStk.getCat8Id().equals("")
                                && !buyStk.getCat8Id().equals(camStkmas.getCat8Id() == null ? "" : camStkmas.getCat8Id())
                                || buyStk.getBrandId() != null && !buyStk.getBrandId().equals("")
                                && !buyStk.getBrandId().equals(camStkmas.getBrandId() == null ? "" : camStkmas.getBrandId())
                                || buyStk.getMcgrpId() != null && !buyStk.getMcgrpId().equals("")
                                && !XposCommonUtility.checkMcGroup(orgId, buyStk.getMcgrpId(), camStkmas.getStkId(), camStkmas.getStkattr1Id(), camStkmas.getStkattr2Id(), camStkmas.getStkattr3Id(), camStkmas.getStkattr4Id(), camStkmas.getStkattr5Id(), camStkmas.getBrandId(), camStkmas.getCat1Id(), camStkmas.getCat2Id(), camStkmas.getCat3Id(), camStkmas.getCat4Id(), camStkmas.getCat5Id(), camStkmas.getCat6Id(), camStkmas.getCat7Id(), camStkmas.getCat8Id())
                                || posMcItemCam.getCat1Id() != null && !posMcItemCam.getCat1Id().equals("")
                                && !posMcItemCam.getCat1Id().equals(camStkmas.getCat1Id() == null ? "" : camStkmas.getCat1Id())
                                || posMcItemCam.getCat2Id() != null && !posMcItemCam.getCat2Id().equals("")
                                && !posMcItemCam.getCat2Id().equals(camStkmas.getCat2Id() == null ? "" : camStkmas.getCat2Id())
                                || posMcItemCam.getCat3Id() != null && !posMcItemCam.getCat3Id().equals("")
                                && !posMcItemCam.getCat3Id().equals(camStkmas.getCat3Id() == null ? "" : camStkmas.getCat3Id())
                                || posMcItemCam.getCat4Id() != null && !posMcItemCam.getCat4Id().equals("")
                                && !posMcItemCam.getCat4Id().equals(camStkmas.getCat4Id() == null ? "" : camStkmas.getCat4Id())
                                || posMcItemCam.getCat5Id() != null && !posMcItemCam.getCat5Id().equals("")
                                && !posMcItemCam.getCat5Id().equals(camStkmas.getCat5Id() == null ? "" : camStkmas.getCat5Id())
                                || posMcItemCam.getCat6Id() != null && !posMcItemCam.getCat6Id().equals("")
                                && !posMcItemCam.getCat6Id().equals(camStkmas.getCat6Id() == null ? "" : camStkmas.getCat6Id())
                                || posMcItemCam.getCat7Id() != null && !posMcItemCam.getCat7Id().equals("")
                                && !posMcItemCam.getCat7Id().equals(camStkmas.getCat7Id() == null ? "" : camStkmas.getCat7Id())
                                || posMcItemCam.getCat8Id() != null && !posMcItemCam.getCat8Id().equals("")
                                && !posMcItemCam.getCat8Id().equals(camStkmas.getCat8Id() == null ? "" : camStkmas.getCat8Id())
                                || posMcItemCam.getBrandId() != null && !posMcItemCam.getBrandId().equals("")
                                && !posMcItemCam.getBrandId().equals(camStkmas.getBrandId() == null ? "" : camStkmas.getBrandId())
                                || posMcItemCam.getMcgrpId() != null && !posMcItemCam.getMcgrpId().equals("")
                                && !XposCommonUtility.checkMcGroup(orgId, posMcItemCam.getMcgrpId(), camStkmas.getStkId(), camStkmas.getStkattr1Id(), camStkmas.getStkattr2Id(), camStkmas.getStkattr3Id(), camStkmas.getStkattr4Id(), camStkmas.getStkattr5Id(), camStkmas.getBrandId(), camStkmas.getCat1Id(), camStkmas.getCat2Id(), camStkmas.getCat3Id(), camStkmas.getCat4Id(), camStkmas.getCat5Id(), camStkmas.getCat6Id(), camStkmas.getCat7Id(), camStkmas.getCat8Id())) {
                            // Only the first buy limit that fits the buy item is ever
                            // cross-checked. If it fails here, the loop stops and the method
                            // returns false; later buy limits are not tried, even if one of them
                            // would pass.
                            break;
                        }
                        // The first buy row that passes both checks is enough to allow the
                        // exchange. The loop stops here, and later rows cannot change the answer.
                        affected = true;
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure is treated as "not exchangeable" rather than propagated to the caller.
            // This includes a query error, a null camStkmas or buyStkmas, a failed key conversion,
            // or an error inside checkMcGroup.
            return false;
        }
        // Reached with true only when line 125 ran. A rejection at line 123, an empty list, or a
        // null campaign row all leave it false.
        return affected;
    }

}
