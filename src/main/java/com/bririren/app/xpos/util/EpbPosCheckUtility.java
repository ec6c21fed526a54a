/*
 * Decides whether the POS line at a given index may be changed for a given modification type. The
 * static method first selects the line through the shared global POS logic, then reads that line's
 * fields from the same global structure, so the selection call must run before any field test.
 * Each rule checks the type code against store settings and line fields and returns false when it
 * matches. Any exception also gives false, and only a line that passes every rule gives true.
 */
package com.bririren.app.xpos.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbPosCheckUtility {

    private static final Log LOG = LogFactory.getLog(EpbPosCheckUtility.class);
     private static final String YES = "Y";
     private static final String NO = "N";
     private static final String EMPTY = "";
    

    /**
     * The type codes compared here are "A", "B" and "C". Any other code is tested only by the
     * first rule.
     */
    public static boolean checkModifyPosline(String modifiedType, int index) {

        // Errors from selecting the line are caught as well, so a bad index gives false rather
        // than an exception.
        try {
            // Get Selected Poline
             EpbPosGlobal.epbPoslogic.getPosLine(index);
             
             // Any type except "A" is refused when the line has a non-empty mcId and the
             // modify-cam-item setting is not "Y".
             if (!"A".equals(modifiedType) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId)&&!YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingModifyCamItem) )) {
                return false;
            }

             // Types "A" and "C" are refused on an "X" line with a non-empty refNo, but only when
             // both e-voucher redeem settings are "Y".
             if (("A".equals(modifiedType) || "C".equals(modifiedType)) && YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher) && YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemVoucherCont)
                    && "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.refNo.length() != 0)) {
                return false;
            }
            if ("A".equals(modifiedType) && "C".equals( EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1.length() != 0)) {
                return false;
            }
            // Because && binds tighter than ||, the ref2 "issue"/"active" test applies only to
            // lineType "N". A "C" line matches whatever its ref2 is. For example, type "B" on a
            // "C" line with ref2 "inactive" and ref1 "V1" is refused.
            if (("B".equals(modifiedType) || "C".equals(modifiedType)) && ("C".equals( EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "N".equals( EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                    && ("issue".equals( EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2) || "active".equals( EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2))) && ( EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 != null &&  EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1.length() != 0)) {
                return false;
            }
        } catch (Throwable th) {
            LOG.error("Failed to checkModifyPosline", th);
            return false;
        }

        return true;
    }
}
