package com.solrolin.epbett.util;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Helpers that look up default voucher types, standard costs, supplier records and stock master data.
public class EpbCommonQueryUtility {

    private String doGetDefVouType(ApplicationHomeVariable applicationHomeVariable) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        String out = null;
        try {
            String appCode1 = applicationHomeVariable.getHomeAppCode();
            // counterpart app code: with the trailing "N" removed, or with one appended
            String appCode2 = appCode1.endsWith("N")
                    ? appCode1.substring(0, appCode1.length() - 1) : appCode1 + "N";
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT VOU_TYPE FROM VOUTYPE "
                    + "WHERE ORG_ID = ? AND EXISTS (SELECT 1 FROM VOUTYPE_APP WHERE VOUTYPE_APP.VOU_TYPE = VOUTYPE.VOU_TYPE "
                    + "AND VOUTYPE_APP.ORG_ID = VOUTYPE.ORG_ID AND (APP_CODE = ? OR APP_CODE = ?)) "
                    + "ORDER BY VOU_TYPE ASC",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, applicationHomeVariable.getHomeOrgId());
            preparedStatement.setObject(2, appCode1);
            preparedStatement.setObject(3, appCode2);
            resultSet = preparedStatement.executeQuery();
            // The first voucher type linked to either app code wins, in ascending VOU_TYPE order.
            // Only when none is linked does the org's DEF_FLG = 'Y' type apply, and "A" only when
            // the org has no default at all.
            if (resultSet.next()) {
                out = resultSet.getString(1);
            } else {
                // The first statement and result set are closed before the variables are reused;
                // the finally block only sees the second pair.
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
                preparedStatement = connection.prepareStatement("SELECT VOU_TYPE FROM VOUTYPE "
                        + "WHERE ORG_ID = ? AND DEF_FLG = 'Y' ORDER BY VOU_TYPE ASC",
                        ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, applicationHomeVariable.getHomeOrgId());
                resultSet = preparedStatement.executeQuery();
                out = resultSet.next() ? resultSet.getString(1) : "A";
            }
        } catch (Throwable t) {
            System.out.println(t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        return out;
    }

    /**
     * Standard cost, most specific source first: the newest non-zero STKMAS_LOC row for the
     * location, then the newest non-zero STKMAS_ORG row, then STKMAS. Returns null only when
     * STKMAS has no matching row or holds a null cost; the STKMAS value is not filtered for zero.
     */
    private BigDecimal doGetStdCost(String orgId, String locId, String stkId) {
        BigDecimal out;
        List<StkmasLoc> stkmasLocs = EpbApplicationUtility.getEntityBeanResultList(StkmasLoc.class,
                "SELECT STD_COST FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ? AND ORG_ID = ? "
                + "AND STD_COST != 0 ORDER BY REC_KEY DESC ", Arrays.asList(stkId, locId, orgId));
        if (stkmasLocs.isEmpty()) {
            List<StkmasOrg> stkmasOrgs = EpbApplicationUtility.getEntityBeanResultList(StkmasOrg.class,
                    "SELECT STD_COST FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ? "
                    + "AND STD_COST != 0 ORDER BY REC_KEY DESC ", Arrays.asList(stkId, orgId));
            if (stkmasOrgs.isEmpty()) {
                // STKMAS matches the org itself, a blank or null org (shared item), or the org's
                // master org from EP_ORG; orgId is bound twice for the two placeholders.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT STD_COST FROM STKMAS WHERE STK_ID = ? AND (ORG_ID = ? OR ORG_ID IS "
                        + "NULL OR ORG_ID = '' OR ORG_ID IN "
                        + "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))",
                        Arrays.asList(stkId, orgId, orgId));
                out = stkmas == null ? null : stkmas.getStdCost();
            } else {
                out = stkmasOrgs.get(0).getStdCost();
            }
        } else {
            out = stkmasLocs.get(0).getStdCost();
        }
        return out;
    }

    /**
     * Unlike doGetStdCost, each fallback level is gated by an ORG setting. CSTKMASORG switches the
     * location/org lookup and DSTKMASSTD the STKMAS lookup; a null or empty setting counts as "Y".
     * With both set to something else the result is always null.
     */
    private BigDecimal doGetStdCostAsPurPrice(String orgId, String locId, String stkId) {
        BigDecimal out = null;
        ApplicationHomeVariable ahv = new ApplicationHomeVariable();
        ahv.setHomeAppCode("ORG");
        ahv.setHomeOrgId(orgId);
        ahv.setHomeLocId(locId);
        String cstkmasorgValue = EpbCommonQueryUtility.getAppSetting(ahv, "CSTKMASORG");
        cstkmasorgValue = cstkmasorgValue == null || cstkmasorgValue.length() == 0 ? "Y" : cstkmasorgValue;
        String dstkmasstdValue = EpbCommonQueryUtility.getAppSetting(ahv, "DSTKMASSTD");
        dstkmasstdValue = dstkmasstdValue == null || dstkmasstdValue.length() == 0 ? "Y" : dstkmasstdValue;
        if ("Y".equals(cstkmasorgValue)) {
            List<StkmasLoc> stkmasLocs = EpbApplicationUtility.getEntityBeanResultList(StkmasLoc.class,
                    "SELECT * FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ? AND ORG_ID = ? "
                    + "AND STD_COST != 0 ORDER BY REC_KEY DESC ", Arrays.asList(stkId, locId, orgId));
            if (stkmasLocs.isEmpty()) {
                List<StkmasOrg> stkmasOrgs = EpbApplicationUtility.getEntityBeanResultList(StkmasOrg.class,
                        "SELECT * FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ? "
                        + "AND STD_COST != 0 ORDER BY REC_KEY DESC ", Arrays.asList(stkId, orgId));
                if (!stkmasOrgs.isEmpty()) {
                    out = stkmasOrgs.get(0).getStdCost();
                }
            } else {
                out = stkmasLocs.get(0).getStdCost();
            }
        }
        // STKMAS is tried only when the location/org levels were skipped or found nothing.
        if ("Y".equals(dstkmasstdValue) && out == null) {
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID = ? OR ORG_ID IS "
                    + "NULL OR ORG_ID = '' OR ORG_ID IN "
                    + "(SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))",
                    Arrays.asList(stkId, orgId, orgId));
            out = stkmas == null ? null : stkmas.getStdCost();
        }
        return out;
    }

    /**
     * Active suppliers for the stock item: rows for this location first, then rows with no
     * location, each ordered by SORT_NUM then newest LASTUPDATE. Callers reading index 0 get the
     * location-specific preference. A null or empty suppId drops the supplier filter. An empty
     * list means no match; a supplier present in both sets appears twice.
     */
    private List<StkmasSupp> doGetStkmasSupps(String orgId, String locId, String stkId, String suppId) {
        List<StkmasSupp> out = new ArrayList<StkmasSupp>();
        boolean hasSuppId = suppId != null && suppId.length() != 0;
        // Parameter order must follow the placeholders, and the SUPP_ID slot exists only when
        // hasSuppId is true.
        List<Object> paramsInLoc = hasSuppId
                ? Arrays.<Object>asList(stkId, suppId, orgId, locId)
                : Arrays.<Object>asList(stkId, orgId, locId);
        List<Object> paramsWithoutLoc = hasSuppId
                ? Arrays.<Object>asList(stkId, suppId, orgId)
                : Arrays.<Object>asList(stkId, orgId);
        List<StkmasSupp> stkmasSuppsInLoc = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? "
                + (hasSuppId ? "AND SUPP_ID = ? " : "")
                + "AND ORG_ID = ? AND STATUS_FLG = 'A' AND LOC_ID = ? "
                + " ORDER BY SORT_NUM ASC, LASTUPDATE DESC",
                paramsInLoc);
        List<StkmasSupp> stkmasSuppsWithoutLoc = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? "
                + (hasSuppId ? "AND SUPP_ID = ? " : "")
                + "AND ORG_ID = ? AND STATUS_FLG = 'A' AND (LOC_ID IS NULL OR LOC_ID = '') "
                + " ORDER BY SORT_NUM ASC, LASTUPDATE DESC",
                paramsWithoutLoc);
        if (!stkmasSuppsInLoc.isEmpty()) {
            out.addAll(stkmasSuppsInLoc);
        }
        if (!stkmasSuppsWithoutLoc.isEmpty()) {
            out.addAll(stkmasSuppsWithoutLoc);
        }
        return out;
    }

    /**
     * A null or empty id skips the query and returns null, as do getStkbrand and getStkuom.
     */
    public static Stkmas getStkmas(String stkId) {
        Stkmas out = null;
        if (stkId != null && stkId.length() != 0) {
            out = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?",
                    Arrays.asList(stkId));
        }
        return out;
    }

    public static Stkbrand getStkbrand(String brandId) {
        Stkbrand out = null;
        if (brandId != null && brandId.length() != 0) {
            out = (Stkbrand) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkbrand.class, "SELECT * FROM STKBRAND WHERE BRAND_ID = ?",
                    Arrays.asList(brandId));
        }
        return out;
    }

    public static Stkuom getStkuom(String uomId) {
        Stkuom out = null;
        if (uomId != null && uomId.length() != 0) {
            out = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ?",
                    Arrays.asList(uomId));
        }
        return out;
    }

    public static void main(String[] args) {
        if (checkUserInGroup("demo_user", "demo_group")) {
            System.out.println("----yes");
        } else {
            System.out.println("----no");
        }
    }
}
