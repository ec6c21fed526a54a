/*
 * Both checks follow the same steps: fetch the shared connection, walk the attributes in order,
 * run one SQL existence query per value, and stop at the first failure. The first failure is
 * returned through fail, which shows a message only when errAlertFlg is "Y". A null bean or a
 * missing connection returns false with no message. Any exception is logged and always shown to
 * the user, whatever the flag, and false is returned.
 */
package com.solrolin.epbett.internal;

import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.sql.Connection;
import java.util.logging.Logger;

/**
 * Checks of the stock attributes of a PLU: the values must belong to the attribute sets of the
 * item (STKATTRn_DTL), and, for an attribute the item restricts (STKATTRn_FLG Y), to the item's own
 * values (STKMAS_ATTRn). With errAlertFlg Y a failed check is told to the user.
 */
public final class EpPluCheck {

    /**
     * Compared exactly and case-sensitively: "y" does not count.
     */
    private static final String YES = "Y";

    /**
     * Static methods only; the class is never instantiated.
     */
    private EpPluCheck() {
    }

    /**
     * True when each attribute the item uses has a value of its attribute set, and no value is
     * given for an attribute the item does not use.
     */
    public static boolean getCheckStkAttribute(PluBean pluBean, String errAlertFlg) {
        if (pluBean == null) {
            return false;
        }
        try {
            Connection connection = Engine.getSharedConnection();
            if (connection == null) {
                return false;
            }
            // Index i holds attribute n = i + 1 in both arrays, and n also builds the table and
            // column names below.
            String[] ids = {pluBean.getStkattr1Id(), pluBean.getStkattr2Id(), pluBean.getStkattr3Id(), pluBean.getStkattr4Id(), pluBean.getStkattr5Id()};
            String[] values = {pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5()};
            for (int i = 0; i < ids.length; i++) {
                int n = i + 1;
                // An attribute counts as used when its set id is non-blank after trimming.
                boolean used = !isEmpty(ids[i]);
                if (!used) {
                    // For an unused attribute, only blank or "*" passes. For example, id blank
                    // with value "RED" fails, while id blank with value "*" passes.
                    if (!isEmpty(values[i]) && !"*".equals(values[i])) {
                        return fail(errAlertFlg, "Attribute " + n + " (" + values[i] + ") is not used by item " + pluBean.getStkId());
                    }
                    continue;
                }
                // A used attribute must have a value; "*" is not special here and is looked up
                // like any other.
                if (isEmpty(values[i])) {
                    return fail(errAlertFlg, "Attribute " + n + " of item " + pluBean.getStkId() + " is missing");
                }
                // Only the table and column names come from n (1 to 5); the id and value are bound
                // parameters. An empty result means the value is not in that set.
                if (CommonQueryUtility.select(connection, "SELECT 1 FROM STKATTR" + n + "_DTL WHERE STKATTR" + n + "_ID = ? AND STKATTR" + n + " = ?", ids[i], values[i]).isEmpty()) {
                    return fail(errAlertFlg, "Attribute " + n + " (" + values[i] + ") is not in attribute set " + ids[i]);
                }
            }
            // Reached only when all five attributes pass.
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(EpPluCheck.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * True when, for each of the first two attributes the item restricts (STKATTR1_FLG,
     * STKATTR2_FLG Y on STKMAS of the organization or shared), the value is one of the item's own
     * (STKMAS_ATTR1, STKMAS_ATTR2).
     */
    public static boolean getCheckStkAttributeMaster(String orgId, PluBean pluBean, String errAlertFlg) {
        if (pluBean == null) {
            return false;
        }
        try {
            Connection connection = Engine.getSharedConnection();
            if (connection == null) {
                return false;
            }
            String stkId = pluBean.getStkId();
            // The bean's own flags win. When either one is "Y", STKMAS is never read, so with flag
            // 1 "Y" and flag 2 "N", attribute 2 stays unrestricted even if STKMAS says "Y".
            boolean[] restricted = {isYes(pluBean.getStkattr1Flg()), isYes(pluBean.getStkattr2Flg())};
            if (!restricted[0] && !restricted[1]) {
                // A null orgId becomes "", which matches only shared rows. Across the matching
                // rows the flags are OR-ed, so one "Y" row restricts the attribute.
                for (Object[] row : CommonQueryUtility.select(connection, "SELECT STKATTR1_FLG, STKATTR2_FLG FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", stkId, orgId == null ? "" : orgId)) {
                    restricted[0] = restricted[0] || isYes(row[0]);
                    restricted[1] = restricted[1] || isYes(row[1]);
                }
            }
            String[] values = {pluBean.getStkattr1(), pluBean.getStkattr2()};
            for (int i = 0; i < 2; i++) {
                int n = i + 1;
                // Blank values and "*" skip the check even for a restricted attribute.
                if (!restricted[i] || isEmpty(values[i]) || "*".equals(values[i])) {
                    continue;
                }
                // The value must appear among the item's own values for attribute n, matched by
                // exact equality in SQL.
                if (CommonQueryUtility.select(connection, "SELECT 1 FROM STKMAS_ATTR" + n + " WHERE STK_ID = ? AND STKATTR" + n + " = ?", stkId, values[i]).isEmpty()) {
                    return fail(errAlertFlg, "Attribute " + n + " (" + values[i] + ") is not defined for item " + stkId);
                }
            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(EpPluCheck.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Always returns false, so a caller can write "return fail(...)". The message appears only for
     * exactly "Y".
     */
    private static boolean fail(String errAlertFlg, String message) {
        if (YES.equals(errAlertFlg)) {
            EpbSimpleMessenger.showSimpleMessage(message);
        }
        return false;
    }

    private static boolean isEmpty(String value) {
        // Spaces alone count as empty.
        return value == null || value.trim().length() == 0;
    }

    private static boolean isYes(Object flag) {
        // Trims before comparing, so "Y " is yes; null and "y" are not.
        return flag != null && YES.equals(flag.toString().trim());
    }
}
