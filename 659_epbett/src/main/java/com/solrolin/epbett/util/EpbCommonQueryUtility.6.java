package com.solrolin.epbett.util;

import com.bririren.framework.Formatting;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpUserGroupDtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public class EpbCommonQueryUtility {
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Rounds to the currency's ROUND_POINT for the given org, half up; for example 2.345 at 2
     * places gives 2.35. If no EP_CURR row exists, the value comes back unrounded. Any failure
     * returns ZERO, not the input.
     */
    private BigDecimal doGetCurrencyRound(String orgId, String currId, BigDecimal valueToRound) {
        try {
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,
                    "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{currId, orgId}));
            if (epCurr == null) {
                return valueToRound;
            }
            // A null ROUND_POINT falls back to 2 decimal places.
            int roundPoint = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            return valueToRound.setScale(roundPoint, BigDecimal.ROUND_HALF_UP);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            System.out.println("----" + throwable);
            return ZERO;
        }
    }

    /**
     * Pushes the value through the registered "discNum" format and parses it back, so the result
     * carries that format's precision. The result is built from a double. On any failure,
     * including a missing format, the input comes back unchanged.
     */
    private BigDecimal doGetFormattedDiscNum(BigDecimal discNum) {
        try {
            NumberFormat discNumNumberFormat = Formatting.getRegisteredNumberFormat("discNum");
            String formattedDiscNumString = discNumNumberFormat.format(discNum);
            BigDecimal formattedDiscNum = BigDecimal.valueOf(discNumNumberFormat.parse(formattedDiscNumString).doubleValue());
            return formattedDiscNum;
        } catch (Throwable throwable) {
            return discNum;
        }
    }

    /**
     * True when the user is the group itself, or belongs to it directly or through a chain of
     * nested groups. Null or empty ids are never members. Errors are logged, shown to the user,
     * and answered with false.
     */
    private boolean doCheckUserInGroup(String userId, String userGroupId) {
        try {
            if (userId == null || userGroupId == null || userId.equals("") || userGroupId.equals("")) {
                return false;
            } else if (userId.equals(userGroupId)) {
                return true;
            }
            List<EpUserGroupDtl> epUserGroupDtls = EpbApplicationUtility.getEntityBeanResultList(
                    EpUserGroupDtl.class,
                    "SELECT * FROM EP_USER_GROUP_DTL WHERE USER_ID = ? ",
                    Arrays.asList(new Object[]{userId}));
            if (epUserGroupDtls == null || epUserGroupDtls.isEmpty()) {
                return false;
            }
            // Depth-first walk: each group the user belongs to is checked against the target as if
            // it were a user.
            for (EpUserGroupDtl epUserGroupDtl : epUserGroupDtls) {
                if (userGroupId.equals(epUserGroupDtl.getUserGroupId())) {
                    return true;
                } else {
                    // a group may itself be a member of other groups
                    if (doCheckUserInGroup(epUserGroupDtl.getUserGroupId(), userGroupId)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Builds an extra WHERE fragment that starts with "AND", for a query whose stock columns are
     * reached through asTableName. Rows whose LINE_TYPE is not S or N are never restricted. An
     * empty string means no restriction applies.
     */
    private String doGetUserControlCatClause(ApplicationHomeVariable applicationHomeVariable, String asTableName) {
        String userCatContClause = "";
        // The home location wins when it is set and non-empty; otherwise the shared session
        // location is used.
        String locId = (applicationHomeVariable.getHomeLocId() != null && applicationHomeVariable.getHomeLocId().length() != 0) ? applicationHomeVariable.getHomeLocId() : EpbSharedObjects.getLocId();
        String userId = EpbSharedObjects.getUserId();
        // quote-escaped values for use inside SQL string literals
        String sqlUserId = userId == null ? null : userId.replace("'", "''");
        String sqlLocId = locId == null ? null : locId.replace("'", "''");
        boolean isAdmin = isAdmin(userId);
        // These apps skip the STKMAS_LOC restriction further down.
        boolean boolStkmas = "STKMAS".equals(applicationHomeVariable.getHomeAppCode()) || "NONSTKMAS".equals(applicationHomeVariable.getHomeAppCode()) || "SALESCHARGE".equals(applicationHomeVariable.getHomeAppCode())
                || "PURCHARGE".equals(applicationHomeVariable.getHomeAppCode());
        // Settings are read by switching the app code, so a copy is used to leave the caller's
        // variable untouched.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        // Admins get no brand or category restriction. The location rules below still apply to
        // them.
        if (!isAdmin) {
            modifiedApplicationHomeVariable.setHomeAppCode("STKBRAND");
            String userbrandcontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERBRANDCONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT1");
            String usercat1contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT1CONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT2");
            String usercat2contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT2CONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT3");
            String usercat3contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT3CONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT4");
            String usercat4contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT4CONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT5");
            String usercat5contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT5CONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT6");
            String usercat6contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT6CONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT7");
            String usercat7contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT7CONT");

            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT8");
            String usercat8contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT8CONT");

            // Each clause admits an item when no user rows exist for its brand or category value.
            // Otherwise the session user must be listed for it, either directly or as a member of
            // a group that is listed. The left join expands a listed group into its member users.
            if ("Y".equals(userbrandcontsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = " + asTableName + ".BRAND_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID FROM STKBRAND_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE BRAND_ID = " + asTableName + ".BRAND_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat1contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = " + asTableName + ".CAT1_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID FROM STKCAT1_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT1_ID = " + asTableName + ".CAT1_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat2contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = " + asTableName + ".CAT2_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID FROM STKCAT2_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT2_ID = " + asTableName + ".CAT2_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat3contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = " + asTableName + ".CAT3_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID FROM STKCAT3_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT3_ID = " + asTableName + ".CAT3_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat4contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = " + asTableName + ".CAT4_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID FROM STKCAT4_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT4_ID = " + asTableName + ".CAT4_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat5contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = " + asTableName + ".CAT5_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID FROM STKCAT5_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT5_ID = " + asTableName + ".CAT5_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat6contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = " + asTableName + ".CAT6_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID FROM STKCAT6_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT6_ID = " + asTableName + ".CAT6_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat7contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = " + asTableName + ".CAT7_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID FROM STKCAT7_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT7_ID = " + asTableName + ".CAT7_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
            if ("Y".equals(usercat8contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = " + asTableName + ".CAT8_ID) OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID FROM STKCAT8_USER X LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z WHERE CAT8_ID = " + asTableName + ".CAT8_ID AND USER_ID = '" + sqlUserId + "')) ";
            }
        }

        // The location rule for category 8 is read from the STKCAT8 app settings under
        // USERLOCCONT.
        modifiedApplicationHomeVariable.setHomeAppCode("STKCAT8");
        String loccat8contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERLOCCONT");

        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String settingStkloccont = getAppSetting(modifiedApplicationHomeVariable, "STKLOCCONT");

        // The category 8 value must be unrestricted by location or mapped to the current location.
        if ("Y".equals(loccat8contsetting)) {
            userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_LOC WHERE CAT8_ID = " + asTableName + ".CAT8_ID) OR EXISTS (SELECT 1 FROM STKCAT8_LOC WHERE CAT8_ID = " + asTableName + ".CAT8_ID AND LOC_ID = '" + sqlLocId + "')) ";
        }
        // The stock item must be mapped to the current location. Unlike the category rules, it has
        // no "no rows means open" fallback.
        if (!boolStkmas && "Y".equals(settingStkloccont)) {
            userCatContClause += "AND EXISTS (SELECT 1 FROM STKMAS_LOC WHERE STK_ID = " + asTableName + ".STK_ID AND LOC_ID = '" + sqlLocId + "') ";
        }
        if (userCatContClause != null && !"".equals(userCatContClause)) {
            // Example: with only the brand rule on, the result is "AND (LINE_TYPE NOT IN ('S',
            // 'N') OR (LINE_TYPE IN ('S', 'N') AND (NOT EXISTS ...)))".
            return "AND (LINE_TYPE NOT IN ('S', 'N') OR (LINE_TYPE IN ('S', 'N') " + userCatContClause + "))";
        }
        return "";
    }

}
