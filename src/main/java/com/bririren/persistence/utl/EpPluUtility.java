/*
 * Resolves a scanned or typed PLU code to a stock item for sales, purchase, inventory or general
 * use, either as a pass/fail check or as a filled PluBean. Each entry point picks a status list
 * and a PLU table by type and builds category-access SQL clauses. It then tries a direct PLU
 * lookup, then a parse of stock id plus separator-joined attributes when the attrValidate setting
 * is "N", then a 12-character retry of a 13-character code. checkStkmasAttr and its variants test
 * attributes against STKMAS flags and the STKMAS_ATTRn tables, and STKMAS_ORG rows can raise flags
 * on a bean. Reverse helpers turn a stock id and attributes into a PLU id, SKU id or Skumas row.
 */
package com.bririren.persistence.utl;

import com.bririren.beans.PluBean;
import com.bririren.beans.Plumasall;
import com.bririren.beans.Plumaspur;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LocaleAdapter;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasOrg;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every member is static and every field is a constant, so the class keeps no state between calls.
 * The class-level lock on the public methods only serialises their database work.
 */
public class EpPluUtility {

    /**
     * Used by catch blocks below to record a failure before they return false, null or a fallback
     * id instead of rethrowing, so a database error does not reach the caller as an exception.
     */
    private static final Log LOG = LogFactory.getLog(EpPluUtility.class);
    /**
     * These are compared against the Character flags returned by StkmasOrg getters.
     */
    private static final Character YES = new Character('Y');
    /**
     * NO is also the default written onto a bean when a Stkmas flag is null, and its char value
     * fills empty STKMAS_ORG columns in getStkmasOrg.
     */
    private static final Character NO = new Character('N');
    /**
     * These are the string forms for flag columns read with getString, as in the raw STKMAS
     * queries. They are also used for the attrValidate setting, which enables the virtual PLU
     * steps only when it equals "N".
     */
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final String EMPTY = "";
    /**
     * This is the default pack quantity for a sales bean that came from SKUMAS or directly from
     * STKMAS rather than from a PLUMAS row.
     */
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final String STRING_SPACE = " ";
    private static final String STRING_AND = "AND";
    /**
     * This serves twice: as the app code of the ApplicationHome that status lists and category
     * settings are read under, and as the table name given to the category clause builders for
     * stock rows.
     */
    private static final String STKMAS = "STKMAS";
    /**
     * "*" in an attribute position means "no value" everywhere in this class.
     */
    private static final String STRING_ASTERISK = "*";
    /**
     * These table names are spliced into FROM clauses. The sales and purchase variants are chosen
     * by isAccPlu, while inventory and general lookups share PLUMASALL.
     */
    private static final String PLUMASSALECUST = "PLUMASSALECUST";
    private static final String PLUMASSALE = "PLUMASSALE";
    private static final String PLUMASPURSUPP = "PLUMASPURSUPP";
    private static final String PLUMASPUR = "PLUMASPUR";
    private static final String PLUMASALL = "PLUMASALL";

    /**
     * The three named types each pick a status list. Any other type string, ALL included, gets no
     * status filter and reads PLUMASALL.
     */
    private static final String PLUTYPE_PURCHASE = "PURCHASE";
    private static final String PLUTYPE_SALES = "SALES";
    private static final String PLUTYPE_INV = "INV";
    private static final String PLUTYPE_ALL = "ALL";

    /**
     * These are the three outcomes of a single lookup step. Only CHECK_CONTINUE lets doCheckPlu
     * move on to the next fallback.
     */
    private static final int CHECK_PASS = 1;
    private static final int CHECK_CONTINUE = 0;
    private static final int CHECK_FAIL = -1;

    /**
     * These are setting ids read through BusinessUtility.getSetting. They are also the keys a POS
     * caller may put in its own settings map to override those settings.
     */
    public static final String SYSSETTING_ATTRSEPFORMAT = "attrsepFormat";
    public static final String SYSSETTING_ATTRVALIDATE = "attrValidate";

    /**
     * The logging properties must be set before any logger is first used for them to take effect.
     */
    public static void main(String args[]) {
        // This selects SimpleLog at debug level by default, with two named log categories raised
        // to fatal and error to cut their output.
        System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.SimpleLog");
        System.setProperty("org.apache.commons.logging.simplelog.defaultlog", "debug");
        System.setProperty("org.apache.commons.logging.simplelog.log.org.apache.commons.beanutils", "fatal");
        System.setProperty("org.apache.commons.logging.simplelog.log.com.epb.framework.Block", "error");
        // The remaining properties are framework properties. Nothing in this class reads them.
        System.setProperty("persistenceConfigFilePath", "c:\\sandbox\\persistence.properties");
        System.setProperty("importerCommittingThreadClassName", "com.solrolin.epbtls.framework.DefaultCommittingThread");
        System.setProperty("recordControlClassName", "com.solrolin.epbtls.framework.DefaultRecordControl");
        System.setProperty("remoteDataSourceClassName", "com.solrolin.epbtls.framework.DefaultRemoteDataSource");
        System.setProperty("applicationBuilderClassName", "com.solrolin.epbtls.framework.DefaultApplicationPool");
        System.setProperty("appConfigFolderPath", "C:\\SANDBOX\\EPB\\Shell\\appcfg");

        // This runs a single lookup with a stock id, no attributes and an empty original PLU. The
        // returned id is discarded.
        getPluId("04", "LHL001", "", "", "", "", "", "");

    }

    /**
     * All public entry points synchronize on the class, so PLU lookups from different threads run
     * one at a time.
     */
    public static synchronized boolean checkPlusaleutl(String orgId, String locId, String userId, String pluId) {
        // This is the non-customer sales check against PLUMASSALE. With no app code, the category
        // clauses are built under a home whose app code is null.
        return doCheckPlu(PLUTYPE_SALES, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    public static synchronized boolean checkPlusalecustutl(String orgId, String locId, String userId, String pluId) {
        // This is the customer sales variant. isAccPlu true makes doCheckPlu query PLUMASSALECUST
        // instead of PLUMASSALE, while the status list stays the same sales list.
        return doCheckPlu(PLUTYPE_SALES, orgId, locId, userId, null, pluId, STRING_NO, true);
    }

    public static synchronized boolean checkPlupurutl(String orgId, String locId, String userId, String pluId) {
        // This is the purchase check against PLUMASPUR. Because appCode is null here, checkPlumas
        // adds no STATUS_FLG condition at all to the purchase query.
        return doCheckPlu(PLUTYPE_PURCHASE, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    public static synchronized boolean checkPlupursupputl(String orgId, String locId, String userId, String appCode, String pluId) {
        // This is the supplier purchase check against PLUMASPURSUPP. A non-empty appCode makes
        // checkPlumas either exclude status 'I' or apply the purchase status list, depending on
        // isByPassPurStockStatusControl.
        return doCheckPlu(PLUTYPE_PURCHASE, orgId, locId, userId, appCode, pluId, STRING_NO, true);
    }

    public static synchronized boolean checkPluinvutl(String orgId, String locId, String userId, String pluId) {
        // This is the inventory check against PLUMASALL, filtered by the inventory status list on
        // both the PLU row and the stock row.
        return doCheckPlu(PLUTYPE_INV, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    public static synchronized boolean checkPluallutl(String orgId, String locId, String userId, String pluId) {
        // This is the general check against PLUMASALL. The status clause stays empty, so no
        // STATUS_FLG filter applies to the PLU row or the stock row.
        return doCheckPlu(PLUTYPE_ALL, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    public static synchronized PluBean getPlusaleutl(String orgId, String locId, String userId, String pluId) {
        // This is the sales bean lookup. doGetPluBean's sales path reads PLUMAS, SKUMAS and STKMAS
        // directly, so the PLUMASSALE table chosen for this call is not queried.
        return doGetPluBean(PLUTYPE_SALES, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    public static synchronized PluBean getPlusalecustutl(String orgId, String locId, String userId, String pluId) {
        // The sales path ignores the table name. The isAccPlu flag here therefore only changes the
        // table name handed to the category clause builder.
        return doGetPluBean(PLUTYPE_SALES, orgId, locId, userId, null, pluId, STRING_NO, true);
    }

    public static synchronized PluBean getPlupurutl(String orgId, String locId, String userId, String pluId) {
        // This builds a purchase bean from PLUMASPUR. With no app code, getPlumaspur applies no
        // status filter to the PLU row.
        return doGetPluBean(PLUTYPE_PURCHASE, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    public static synchronized PluBean getPlupursupputl(String orgId, String locId, String userId, String appCode, String pluId) {
        // This builds a supplier purchase bean from PLUMASPURSUPP. appCode is used both for the
        // category home and for choosing how purchase status is filtered.
        return doGetPluBean(PLUTYPE_PURCHASE, orgId, locId, userId, appCode, pluId, STRING_NO, true);
    }

    public static synchronized PluBean getPluinvutl(String orgId, String locId, String userId, String pluId) {
        // This builds an inventory bean from PLUMASALL, filtered by the inventory status list.
        return doGetPluBean(PLUTYPE_INV, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    public static synchronized PluBean getPluallutl(String orgId, String locId, String userId, String pluId) {
        // This builds a general bean from PLUMASALL with no status filter.
        return doGetPluBean(PLUTYPE_ALL, orgId, locId, userId, null, pluId, STRING_NO, false);
    }

    /**
     * The map may override the separator, validation and status settings. It must not be null,
     * because containsKey is called on it directly.
     */
    public static synchronized PluBean getPosPluBean(String orgId, String locId, String userId, String pluId, Map<String, String> posPluSetIdToValueMapping) {
        // There is no PLU type parameter, because doGetPosPluBean always runs the sales lookup.
        return doGetPosPluBean(orgId, locId, userId, pluId, posPluSetIdToValueMapping);
    }

    /**
     * When several PLUs match, oriPluId is returned only if no attribute is given and it equals
     * stkId.
     */
    /**
     * The name to show for a stock item: the SKU's name when skuId is given and found, else the
     * PLU's, else the stock master's (NAME_LANG instead of NAME with nameLang). Rows of the
     * organisation or shared by all count. Returns null when none is found.
     */
    public static synchronized String getStkName(String orgId, String stkId, String pluId, String skuId, boolean nameLang) {
        // Only one of two fixed column names reaches the SQL text, and every id is bound as a
        // parameter.
        String column = nameLang ? "NAME_LANG" : "NAME";
        // Rows whose ORG_ID is NULL or empty are shared across organisations. In each query below,
        // orgId is bound after the id.
        String orgClause = " AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
        String name = null;
        // Each later table is tried only while the name is still null or empty, so a SKU row with
        // an empty name falls through to PLUMAS. With skuId "S1" missing and pluId "P1" found, the
        // PLUMAS name is returned and STKMAS is not read.
        if (skuId != null && skuId.length() != 0) {
            name = getSingleString("SELECT " + column + " FROM SKUMAS WHERE SKU_ID = ?" + orgClause, skuId, orgId);
        }
        if ((name == null || name.length() == 0) && pluId != null && pluId.length() != 0) {
            name = getSingleString("SELECT " + column + " FROM PLUMAS WHERE PLU_ID = ?" + orgClause, pluId, orgId);
        }
        if ((name == null || name.length() == 0) && stkId != null && stkId.length() != 0) {
            name = getSingleString("SELECT " + column + " FROM STKMAS WHERE STK_ID = ?" + orgClause, stkId, orgId);
        }
        // An empty name from the last query that ran comes back as an empty string, not null.
        return name;
    }

    /**
     * This runs one query, binds the parameters from index 1 in array order, and returns the first
     * column of the first row. With no row it returns null.
     */
    private static String getSingleString(String sql, Object... parameters) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            for (int i = 0; i < parameters.length; i++) {
                preparedStatement.setObject(i + 1, parameters[i]);
            }
            resultSet = preparedStatement.executeQuery();
            // Rows after the first are ignored. The queries in getStkName have no ORDER BY, so
            // when several rows match, the database decides which name is returned.
            return resultSet.next() ? resultSet.getString(1) : null;
        } catch (Throwable throwable) {
            LOG.error("error getting stock name", throwable);
            // Returning null on error makes getStkName treat the failure as not found and move on
            // to the next table.
            return null;
        } finally {
            // The finally block closes the result set, statement and connection on every path,
            // including both returns inside the try.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * This delegates under the class lock. See doGetPluId for the order in which the sources are
     * tried.
     */
    public static synchronized String getPluId(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, String oriPluId) {
        return doGetPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, oriPluId);
    }

    /**
     * This delegates under the class lock. getPlumaspur, getPlumasall and doGetPluId call it while
     * already holding that lock. Java monitors are reentrant, so those calls do not block.
     */
    public static synchronized String getSkuId(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        return doGetSkuId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
    }

    /**
     * This delegates under the class lock and returns the whole Skumas row rather than just its
     * id.
     */
    public static synchronized Skumas getSkumas(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        return doGetSkumas(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
    }

    /**
     * This returns true on the first CHECK_PASS and false on the first CHECK_FAIL. It reaches the
     * final false only when every step it runs returns CHECK_CONTINUE.
     */
    private static boolean doCheckPlu(String pluType, String orgId, String locId, String userId, String appCode, String pluId, String chkFlg, boolean isAccPlu) {

        // Get the system Setting
        String sysSettingAttrsepFormatValue = BusinessUtility.getSetting(SYSSETTING_ATTRSEPFORMAT);
        // attrValidate decides whether the virtual PLU step runs. Only an exact "N" enables it.
        // Null or any other value skips straight to the 12-character retry.
        String sysSettingAttrValidate = BusinessUtility.getSetting(SYSSETTING_ATTRVALIDATE);

        // The status list depends on the PLU type. ALL gets an empty list, which means no status
        // filter.
        ApplicationHome h = new ApplicationHome(STKMAS, LocaleAdapter.toCharset(Locale.getDefault()), locId, orgId, userId);
        String statusClause = EMPTY;
        if (PLUTYPE_SALES.equals(pluType)) {
            statusClause = BusinessUtility.getSaleItemStatus(h);
        } else if (PLUTYPE_PURCHASE.equals(pluType)) {
            statusClause = BusinessUtility.getPurItemStatus(h);
        } else if (PLUTYPE_INV.equals(pluType)) {
            statusClause = BusinessUtility.getInvItemStatus(h);
        }

        // The table is chosen by type and by the customer or supplier variant. INV and ALL both
        // read PLUMASALL.
        String plumasTableName = null;
        if (PLUTYPE_SALES.equals(pluType)) {
            if (isAccPlu) {
                plumasTableName = PLUMASSALECUST;
            } else {
                plumasTableName = PLUMASSALE;
            }
        } else if (PLUTYPE_PURCHASE.equals(pluType)) {
            if (isAccPlu) {
                plumasTableName = PLUMASPURSUPP;
            } else {
                plumasTableName = PLUMASPUR;
            }
        } else if (PLUTYPE_INV.equals(pluType)) {
            plumasTableName = PLUMASALL;
        } else {
            plumasTableName = PLUMASALL;
        }

        // The category clauses are built under the caller's app code, not STKMAS. The STKMAS home
        // above is used only for the status lists.
        h = new ApplicationHome(appCode, LocaleAdapter.toCharset(Locale.getDefault()), locId, orgId, userId);
        // The PLU-table clause filters the query in checkPlumas. The STKMAS clause below filters
        // the stock row read by checkStkmasAttr and checkVirtualStkmasAttr.
        String userControlCatClause = UserAccessControl.getStkRefCatClause(true, h, plumasTableName);
        // A non-empty clause is prefixed with " AND " so it can be appended straight after a WHERE
        // condition. An empty clause adds nothing.
        userControlCatClause = userControlCatClause == null || userControlCatClause.length() == 0 ? EMPTY : STRING_SPACE + STRING_AND + STRING_SPACE + userControlCatClause;

        // Both clauses are built from the same home, so they reflect the same user, location,
        // organisation and app code.
        String userControlCatClauseForStkmas = UserAccessControl.getStkRefCatClause(true, h, STKMAS);
        userControlCatClauseForStkmas = userControlCatClauseForStkmas == null || userControlCatClauseForStkmas.length() == 0 ? EMPTY : STRING_SPACE + STRING_AND + STRING_SPACE + userControlCatClauseForStkmas;

        // The order is fixed: the literal PLU first, then the virtual-PLU parse, then the 13-to-12
        // retry. The first definite pass or fail ends the search.
        int checkType = checkPlumas(orgId, appCode, pluType, pluId, plumasTableName, statusClause, userControlCatClause, userControlCatClauseForStkmas);
        if (CHECK_PASS == checkType) {
            return true;
        } else if (CHECK_FAIL == checkType) {
            return false;
        }

        // Virtual Plu Check
        if (STRING_NO.equals(sysSettingAttrValidate)) {
            // checkVirtualPlu returns CHECK_CONTINUE only when the id has no separator. A parsed
            // id always ends the search here with pass or fail, so the 13-character retry is not
            // reached for it.
            checkType = checkVirtualPlu(orgId, pluId, sysSettingAttrsepFormatValue, statusClause, userControlCatClauseForStkmas);
            if (CHECK_PASS == checkType) {
                return true;
            } else if (CHECK_FAIL == checkType) {
                return false;
            }
        }

        // A 13-character PLU with no hit is retried once with its last character dropped, for
        // example "1234567890128" becomes "123456789012". Other lengths get no retry.
        if (pluId.length() == 13) {
            String newPluId = pluId.substring(0, 12);
            checkType = checkPlumas(orgId, appCode, pluType, newPluId, plumasTableName, statusClause, userControlCatClause, userControlCatClauseForStkmas);
            if (CHECK_PASS == checkType) {
                return true;
            } else if (CHECK_FAIL == checkType) {
                return false;
            }
        }

        // Every step continued: there was no PLU row, no separator in the id, and no match for the
        // shortened id.
        return false;
    }

    /**
     * This validates a stock and five attribute values. The stock must be visible under the status
     * and category clauses, and each value must fit its slot's enable flag. Each enabled slot must
     * also find its value in STKMAS_ATTRn. With virtualPlu true, the values are first moved into
     * the enabled slots.
     */
    private static boolean checkStkmasAttr(String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, String statusClause, String userControlCatClauseForStkmas, boolean virtualPlu) {
        Connection c = null;
        PreparedStatement st = null;
        ResultSet rs = null;

        try {

            // An empty stock id fails before any query, so a PLU row with no STK_ID makes
            // checkPlumas return CHECK_FAIL.
            if (stkId == null || stkId.length() == 0) {
                return false;
            }

            // Null and "*" are both treated as "no value" for every attribute here and in the
            // lookups below.
            String smoothStkattr1 = (stkattr1 == null || STRING_ASTERISK.equals(stkattr1)) ? EMPTY : stkattr1;
            String smoothStkattr2 = (stkattr2 == null || STRING_ASTERISK.equals(stkattr2)) ? EMPTY : stkattr2;
            String smoothStkattr3 = (stkattr3 == null || STRING_ASTERISK.equals(stkattr3)) ? EMPTY : stkattr3;
            String smoothStkattr4 = (stkattr4 == null || STRING_ASTERISK.equals(stkattr4)) ? EMPTY : stkattr4;
            String smoothStkattr5 = (stkattr5 == null || STRING_ASTERISK.equals(stkattr5)) ? EMPTY : stkattr5;

            c = LocalPersistence.getSharedConnection();
            // The status clause is spliced into the SQL text as an IN list, and the category
            // clause is appended as-is. Both arrive already prefixed or formatted by their
            // builders, and only stkId is bound.
            st = c.prepareStatement("SELECT STKATTR1_FLG, STKATTR2_FLG, STKATTR3_FLG, STKATTR4_FLG, STKATTR5_FLG FROM STKMAS WHERE STK_ID = ?" + (statusClause != null && !EMPTY.equals(statusClause) ? " AND STATUS_FLG IN (" + statusClause + ") " : "") + userControlCatClauseForStkmas, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            st.setObject(1, stkId);
            rs = st.executeQuery();
            // The "N" defaults are overwritten from the row. A NULL flag column arrives as null,
            // which equals neither "Y" nor "N". That slot is then skipped by both halves of the
            // enable test and by the table lookups.
            String stkattr1Flg = STRING_NO;
            String stkattr2Flg = STRING_NO;
            String stkattr3Flg = STRING_NO;
            String stkattr4Flg = STRING_NO;
            String stkattr5Flg = STRING_NO;
            // With no visible STKMAS row, the check fails at once.
            if (rs.next()) {
                stkattr1Flg = rs.getString(1);
                stkattr2Flg = rs.getString(2);
                stkattr3Flg = rs.getString(3);
                stkattr4Flg = rs.getString(4);
                stkattr5Flg = rs.getString(5);
            } else {
                return false;
            }
            // Closing here lets the attribute queries below reuse the same variables. The finally
            // block closes whatever the variables hold at that point.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);

            // Check Virtual Plu
            if (virtualPlu) {
                int stkattrFlgCount = 0;
                int stkattrCount = 0;

                // This counts enabled slots and given values. Flags (Y,N,Y) with values (RED,L,"")
                // give 2 and 2 and go on. Values (RED,"","") give 2 and 1 and fail at once.
                stkattrFlgCount = stkattrFlgCount + (STRING_YES.equals(stkattr1Flg) ? 1 : 0) + (STRING_YES.equals(stkattr2Flg) ? 1 : 0) + (STRING_YES.equals(stkattr3Flg) ? 1 : 0) + (STRING_YES.equals(stkattr4Flg) ? 1 : 0) + (STRING_YES.equals(stkattr5Flg) ? 1 : 0);
                stkattrCount = stkattrCount + (smoothStkattr1 == null || smoothStkattr1.length() == 0 ? 0 : 1) + (smoothStkattr2 == null || smoothStkattr2.length() == 0 ? 0 : 1) + (smoothStkattr3 == null || smoothStkattr3.length() == 0 ? 0 : 1) + (smoothStkattr4 == null || smoothStkattr4.length() == 0 ? 0 : 1) + (smoothStkattr5 == null || smoothStkattr5.length() == 0 ? 0 : 1);
                if (stkattrCount != stkattrFlgCount) {
                    return false;
                }

                // This performs the same positional placement as getVirtualPlu when virtualPlu is
                // true. It runs before the enabled and disabled check below, so that check sees
                // the values already moved into their slots.
                int x = 1;
                Set<Integer> attrSet = new HashSet<Integer>();
                // The outer loop takes the given values in order, one per enabled slot. The inner
                // loop scans forward from x for a free enabled slot to receive the current value.
                for (int i = 1; i <= stkattrFlgCount; i++) {
                    String stkattr =
                            i == 1 ? smoothStkattr1
                            : i == 2 ? smoothStkattr2
                            : i == 3 ? smoothStkattr3
                            : i == 4 ? smoothStkattr4
                            : i == 5 ? smoothStkattr5
                            : EMPTY;

                    for (int k = x; k <= 5; k++) {

                        if (k >= 1 && STRING_YES.equals(stkattr1Flg) && !attrSet.contains(1)) {
                            x = k;
                            smoothStkattr1 = stkattr;
                            attrSet.add(k);
                            break;
                        } else if (k >= 2 && STRING_YES.equals(stkattr2Flg) && !attrSet.contains(2)) {
                            x = k;
                            smoothStkattr2 = stkattr;
                            attrSet.add(k);
                            break;
                        } else if (k >= 3 && STRING_YES.equals(stkattr3Flg) && !attrSet.contains(3)) {
                            x = k;
                            smoothStkattr3 = stkattr;
                            attrSet.add(k);
                            break;
                        } else if (k >= 4 && STRING_YES.equals(stkattr4Flg) && !attrSet.contains(4)) {
                            x = k;
                            smoothStkattr4 = stkattr;
                            attrSet.add(k);
                            break;
                        } else if (k >= 5 && STRING_YES.equals(stkattr5Flg) && !attrSet.contains(5)) {
                            x = k;
                            smoothStkattr5 = stkattr;
                            attrSet.add(k);
                            break;
                        }
                    }
                }

                // Disabled slots are cleared after placement, so a value left in its original
                // position under an "N" flag does not trip the enable test.
                smoothStkattr1 = (STRING_YES.equals(stkattr1Flg)) ? smoothStkattr1 : EMPTY;
                smoothStkattr2 = (STRING_YES.equals(stkattr2Flg)) ? smoothStkattr2 : EMPTY;
                smoothStkattr3 = (STRING_YES.equals(stkattr3Flg)) ? smoothStkattr3 : EMPTY;
                smoothStkattr4 = (STRING_YES.equals(stkattr4Flg)) ? smoothStkattr4 : EMPTY;
                smoothStkattr5 = (STRING_YES.equals(stkattr5Flg)) ? smoothStkattr5 : EMPTY;
            }

            // Check Stock Attribute is Enable
            if ((STRING_YES.equals(stkattr1Flg) && (smoothStkattr1 == null || smoothStkattr1.length() == 0)) || (STRING_NO.equals(stkattr1Flg) && smoothStkattr1 != null && smoothStkattr1.length() != 0) || (STRING_YES.equals(stkattr2Flg) && (smoothStkattr2 == null || smoothStkattr2.length() == 0)) || (STRING_NO.equals(stkattr2Flg) && smoothStkattr2 != null && smoothStkattr2.length() != 0) || (STRING_YES.equals(stkattr3Flg) && (smoothStkattr3 == null || smoothStkattr3.length() == 0)) || (STRING_NO.equals(stkattr3Flg) && smoothStkattr3 != null && smoothStkattr3.length() != 0) || (STRING_YES.equals(stkattr4Flg) && (smoothStkattr4 == null || smoothStkattr4.length() == 0)) || (STRING_NO.equals(stkattr4Flg) && smoothStkattr4 != null && smoothStkattr4.length() != 0) || (STRING_YES.equals(stkattr5Flg) && (smoothStkattr5 == null || smoothStkattr5.length() == 0)) || (STRING_NO.equals(stkattr5Flg) && smoothStkattr5 != null && smoothStkattr5.length() != 0)) {
                return false;
            }

            // Slots 1 and 2 both being "N" is treated as having nothing to verify against the
            // attribute tables.
            if (STRING_NO.equals(stkattr1Flg) && STRING_NO.equals(stkattr2Flg)) {
                return true;
            }

            // Each enabled slot's value must exist in its own STKMAS_ATTRn table for this stock.
            // The first missing value fails the whole check.
            if (STRING_YES.equals(stkattr1Flg)) {
                c = LocalPersistence.getSharedConnection();
                st = c.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                st.setObject(1, stkId);
                st.setObject(2, smoothStkattr1);
                rs = st.executeQuery();
                // Returning from inside the try still runs the finally block, which closes the
                // current result set, statement and connection.
                if (!rs.next()) {
                    return false;
                }
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(st);
            }

            if (STRING_YES.equals(stkattr2Flg)) {
                c = LocalPersistence.getSharedConnection();
                st = c.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                st.setObject(1, stkId);
                st.setObject(2, smoothStkattr2);
                rs = st.executeQuery();
                if (!rs.next()) {
                    return false;
                }
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(st);
            }

            if (STRING_YES.equals(stkattr3Flg)) {
                c = LocalPersistence.getSharedConnection();
                st = c.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR3 WHERE STK_ID = ? AND STKATTR3 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                st.setObject(1, stkId);
                st.setObject(2, smoothStkattr3);
                rs = st.executeQuery();
                if (!rs.next()) {
                    return false;
                }
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(st);
            }

            if (STRING_YES.equals(stkattr4Flg)) {
                c = LocalPersistence.getSharedConnection();
                st = c.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR4 WHERE STK_ID = ? AND STKATTR4 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                st.setObject(1, stkId);
                st.setObject(2, smoothStkattr4);
                rs = st.executeQuery();
                if (!rs.next()) {
                    return false;
                }
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(st);
            }

            // The fifth slot is the last possible lookup, so its outcome is returned directly.
            if (STRING_YES.equals(stkattr5Flg)) {
                c = LocalPersistence.getSharedConnection();
                st = c.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR5 WHERE STK_ID = ? AND STKATTR5 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                st.setObject(1, stkId);
                st.setObject(2, smoothStkattr5);
                rs = st.executeQuery();
                if (rs.next()) {
                    LocalPersistence.closeResultSet(rs);
                    LocalPersistence.closeStatement(st);
                    return true;
                } else {
                    return false;
                }
            }

            // This is reached when the fifth slot is not enabled and every enabled slot before it
            // found its value.
            return true;
        } catch (Throwable e) {
            LOG.error("error checking stkmas attr", e);
            return false;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(c);
        }
    }

    /**
     * This checks a parsed virtual PLU. The stock must be visible under the status and category
     * clauses, and the count of non-empty segments must equal its enabled slot count. Each enabled
     * slot's segment must exist in STKMAS_ATTRn. Unlike checkStkmasAttr, it has no early pass when
     * slots 1 and 2 are "N".
     */
    private static boolean checkVirtualStkmasAttr(String stkId, String stkattrSeg1, String stkattrSeg2, String stkattrSeg3, String stkattrSeg4, String stkattrSeg5, String statusClause, String userControlCatClauseForStkmas) {
        Connection c = null;
        PreparedStatement st = null;
        ResultSet rs = null;

        try {

            if (stkId == null || stkId.length() == 0) {
                return false;
            }

            // This is keyed by flag column name and holds one entry for each enabled slot, filled
            // in ascending slot order.
            Map<String, String> stkattrFlgToStkattrMapping = new HashMap<String, String>();
            // A "*" or missing segment becomes empty here, so it counts as no value in the segment
            // count.
            String smoothStkattrSeg1 = (stkattrSeg1 == null || STRING_ASTERISK.equals(stkattrSeg1)) ? EMPTY : stkattrSeg1;
            String smoothStkattrSeg2 = (stkattrSeg2 == null || STRING_ASTERISK.equals(stkattrSeg2)) ? EMPTY : stkattrSeg2;
            String smoothStkattrSeg3 = (stkattrSeg3 == null || STRING_ASTERISK.equals(stkattrSeg3)) ? EMPTY : stkattrSeg3;
            String smoothStkattrSeg4 = (stkattrSeg4 == null || STRING_ASTERISK.equals(stkattrSeg4)) ? EMPTY : stkattrSeg4;
            String smoothStkattrSeg5 = (stkattrSeg5 == null || STRING_ASTERISK.equals(stkattrSeg5)) ? EMPTY : stkattrSeg5;

            c = LocalPersistence.getSharedConnection();
            // This STKMAS read has no ORG_ID condition. It is scoped only by stock id, the status
            // list and the category clause.
            st = c.prepareStatement("SELECT STKATTR1_FLG, STKATTR2_FLG, STKATTR3_FLG, STKATTR4_FLG, STKATTR5_FLG FROM STKMAS WHERE STK_ID = ?" + (statusClause != null && !EMPTY.equals(statusClause) ? " AND STATUS_FLG IN (" + statusClause + ") " : "") + userControlCatClauseForStkmas, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            st.setObject(1, stkId);
            rs = st.executeQuery();
            String stkattr1Flg = STRING_NO;
            String stkattr2Flg = STRING_NO;
            String stkattr3Flg = STRING_NO;
            String stkattr4Flg = STRING_NO;
            String stkattr5Flg = STRING_NO;
            // With no visible STKMAS row, the check fails at once.
            if (rs.next()) {
                stkattr1Flg = rs.getString(1);
                stkattr2Flg = rs.getString(2);
                stkattr3Flg = rs.getString(3);
                stkattr4Flg = rs.getString(4);
                stkattr5Flg = rs.getString(5);
            } else {
                return false;
            }
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);

            // The number of non-empty segments must equal the number of enabled attribute slots on
            // the stock. "ST01-RED" fails against a stock with two enabled slots.
            int stkattrFlgCount = 0;
            int stkattrCount = 0;
            stkattrFlgCount = stkattrFlgCount + (STRING_YES.equals(stkattr1Flg) ? 1 : 0) + (STRING_YES.equals(stkattr2Flg) ? 1 : 0) + (STRING_YES.equals(stkattr3Flg) ? 1 : 0) + (STRING_YES.equals(stkattr4Flg) ? 1 : 0) + (STRING_YES.equals(stkattr5Flg) ? 1 : 0);
            // "ST01-*-L" counts as one value, because "*" was turned into empty above.
            stkattrCount = stkattrCount + (smoothStkattrSeg1 == null || smoothStkattrSeg1.length() == 0 ? 0 : 1) + (smoothStkattrSeg2 == null || smoothStkattrSeg2.length() == 0 ? 0 : 1) + (smoothStkattrSeg3 == null || smoothStkattrSeg3.length() == 0 ? 0 : 1) + (smoothStkattrSeg4 == null || smoothStkattrSeg4.length() == 0 ? 0 : 1) + (smoothStkattrSeg5 == null || smoothStkattrSeg5.length() == 0 ? 0 : 1);
            if (stkattrCount != stkattrFlgCount) {
                return false;
            }

            // The segments are positional over enabled slots only. The nth enabled slot takes the
            // nth segment. With slots 2 and 4 enabled and segments (RED, L), STKATTR2 = RED and
            // STKATTR4 = L.
            if (STRING_YES.equals(stkattr1Flg)) {
                stkattrFlgToStkattrMapping.put("STKATTR1_FLG", smoothStkattrSeg1);
            }
            if (STRING_YES.equals(stkattr2Flg)) {
                // size is the number of enabled slots already mapped, so it gives this slot's
                // rank. With slots 1 and 3 enabled, slot 1 takes segment 1, and slot 3, seeing
                // size 1, takes segment 2.
                int size = stkattrFlgToStkattrMapping.size();
                stkattrFlgToStkattrMapping.put("STKATTR2_FLG", size == 0 ? smoothStkattrSeg1 : smoothStkattrSeg2);
            }
            if (STRING_YES.equals(stkattr3Flg)) {
                int size = stkattrFlgToStkattrMapping.size();
                stkattrFlgToStkattrMapping.put("STKATTR3_FLG", size == 0 ? smoothStkattrSeg1 : (size == 1 ? smoothStkattrSeg2 : smoothStkattrSeg3));
            }
            if (STRING_YES.equals(stkattr4Flg)) {
                int size = stkattrFlgToStkattrMapping.size();
                stkattrFlgToStkattrMapping.put("STKATTR4_FLG", size == 0 ? smoothStkattrSeg1 : (size == 1 ? smoothStkattrSeg2 : (size == 2 ? smoothStkattrSeg3 : smoothStkattrSeg4)));
            }
            if (STRING_YES.equals(stkattr5Flg)) {
                int size = stkattrFlgToStkattrMapping.size();
                stkattrFlgToStkattrMapping.put("STKATTR5_FLG", size == 0 ? smoothStkattrSeg1 : (size == 1 ? smoothStkattrSeg2 : (size == 2 ? smoothStkattrSeg3 : (size == 3 ? smoothStkattrSeg4 : smoothStkattrSeg5))));
            }


            // Each enabled slot's mapped segment must exist for this stock in that slot's own
            // attribute table. The first missing value fails the check.
            if (STRING_YES.equals(stkattr1Flg)) {
                c = LocalPersistence.getSharedConnection();
                st = c.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                st.setObject(1, stkId);
                st.setObject(2, stkattrFlgToStkattrMapping.get("STKATTR1_FLG"));
                rs = st.executeQuery();
                if (!rs.next()) {
                    return false;
                }
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(st);
            }

            if (STRING_YES.equals(stkattr2Flg)) {
                c = LocalPersistence.getSharedConnection();
                st = c.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                st.setObject(1, stkId);
                st.setObject(2, stkattrFlgToStkattrMapping.get("STKATTR2_FLG"));
                rs = st.executeQuery();
                if (!rs.next()) {
                    return false;
                }
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(st);
            }

            if (STRING_YES.equals(stkattr3Flg)) {
                c = LocalPersistence.getSharedConnection();
                st = c.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR3 WHERE STK_ID = ? AND STKATTR3 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                st.setObject(1, stkId);
                st.setObject(2, stkattrFlgToStkattrMapping.get("STKATTR3_FLG"));
                rs = st.executeQuery();
                if (!rs.next()) {
                    return false;
                }
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(st);
            }

            if (STRING_YES.equals(stkattr4Flg)) {
                c = LocalPersistence.getSharedConnection();
                st = c.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR4 WHERE STK_ID = ? AND STKATTR4 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                st.setObject(1, stkId);
                st.setObject(2, stkattrFlgToStkattrMapping.get("STKATTR4_FLG"));
                rs = st.executeQuery();
                if (!rs.next()) {
                    return false;
                }
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(st);
            }

            if (STRING_YES.equals(stkattr5Flg)) {
                c = LocalPersistence.getSharedConnection();
                st = c.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR5 WHERE STK_ID = ? AND STKATTR5 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                st.setObject(1, stkId);
                st.setObject(2, stkattrFlgToStkattrMapping.get("STKATTR5_FLG"));
                rs = st.executeQuery();
                if (rs.next()) {
                    LocalPersistence.closeResultSet(rs);
                    LocalPersistence.closeStatement(st);
                    return true;
                } else {
                    return false;
                }
            }

            // This is reached when slot 5 is not enabled and every earlier lookup succeeded. A
            // stock with no enabled slots and no segments passes without any attribute query.
            return true;
        } catch (Throwable e) {
            LOG.error("error checking stkmas attr", e);
            return false;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(c);
        }
    }

    /**
     * Unlike the other overload, this one never queries STKMAS. The caller supplies the flags,
     * which can come from a row that has already been status- and category-filtered.
     */
    private static boolean checkStkmasAttr(String stkId, String stkattr1Flg, String stkattr2Flg, String stkattr3Flg, String stkattr4Flg, String stkattr5Flg, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        Connection c = null;
        PreparedStatement st = null;
        ResultSet rs = null;

        try {

            // An empty stock id fails before the enable test, as in the other overload.
            if (stkId == null || stkId.length() == 0) {
                return false;
            }

            String smoothStkattr1 = (stkattr1 == null || STRING_ASTERISK.equals(stkattr1)) ? EMPTY : stkattr1;
            String smoothStkattr2 = (stkattr2 == null || STRING_ASTERISK.equals(stkattr2)) ? EMPTY : stkattr2;
            String smoothStkattr3 = (stkattr3 == null || STRING_ASTERISK.equals(stkattr3)) ? EMPTY : stkattr3;
            String smoothStkattr4 = (stkattr4 == null || STRING_ASTERISK.equals(stkattr4)) ? EMPTY : stkattr4;
            String smoothStkattr5 = (stkattr5 == null || STRING_ASTERISK.equals(stkattr5)) ? EMPTY : stkattr5;

            // Check Stock Attribute is Enable
            if ((STRING_YES.equals(stkattr1Flg) && (smoothStkattr1 == null || smoothStkattr1.length() == 0)) || (STRING_NO.equals(stkattr1Flg) && smoothStkattr1 != null && smoothStkattr1.length() != 0) || (STRING_YES.equals(stkattr2Flg) && (smoothStkattr2 == null || smoothStkattr2.length() == 0)) || (STRING_NO.equals(stkattr2Flg) && smoothStkattr2 != null && smoothStkattr2.length() != 0) || (STRING_YES.equals(stkattr3Flg) && (smoothStkattr3 == null || smoothStkattr3.length() == 0)) || (STRING_NO.equals(stkattr3Flg) && smoothStkattr3 != null && smoothStkattr3.length() != 0) || (STRING_YES.equals(stkattr4Flg) && (smoothStkattr4 == null || smoothStkattr4.length() == 0)) || (STRING_NO.equals(stkattr4Flg) && smoothStkattr4 != null && smoothStkattr4.length() != 0) || (STRING_YES.equals(stkattr5Flg) && (smoothStkattr5 == null || smoothStkattr5.length() == 0)) || (STRING_NO.equals(stkattr5Flg) && smoothStkattr5 != null && smoothStkattr5.length() != 0)) {
                return false;
            }

            // Slots 1 and 2 both being "N" is treated as having nothing to verify against the
            // attribute tables.
            if (STRING_NO.equals(stkattr1Flg) && STRING_NO.equals(stkattr2Flg)) {
                return true;
            }

            // This overload looks values up only in STKMAS_ATTR1 and STKMAS_ATTR2. Slots 3 to 5
            // are held only to the enable test above.
            if (STRING_YES.equals(stkattr1Flg)) {
                c = LocalPersistence.getSharedConnection();
                st = c.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                st.setObject(1, stkId);
                st.setObject(2, smoothStkattr1);
                rs = st.executeQuery();
                if (!rs.next()) {
                    return false;
                }
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(st);
            }

            if (STRING_YES.equals(stkattr2Flg)) {
                c = LocalPersistence.getSharedConnection();
                st = c.prepareStatement("SELECT STK_ID FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                st.setObject(1, stkId);
                st.setObject(2, smoothStkattr2);
                rs = st.executeQuery();
                // The slot 2 lookup returns its own result directly.
                if (rs.next()) {
                    LocalPersistence.closeResultSet(rs);
                    LocalPersistence.closeStatement(st);
                    return true;
                } else {
                    return false;
                }
            }

            // This is reached when slot 2 is not enabled and slot 1, if enabled, found its value.
            return true;
        } catch (Throwable e) {
            LOG.error("error checking stkmas attr", e);
            return false;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(c);
        }
    }

    /**
     * The return values follow a three-way contract. CHECK_PASS means a PLU row was found and its
     * stock attributes are valid. CHECK_FAIL means a row was found but is invalid, or an error
     * occurred. CHECK_CONTINUE means no row matched, so the caller tries the next fallback.
     */
    private static int checkPlumas(String orgId, String appCode, String pluType, String pluId, String pluTableName, String statusClause, String userControlCatClause, String userControlCatClauseForStkmas) {
        Connection c = null;
        PreparedStatement st = null;
        ResultSet rs = null;

        try {
            String sql = null;
            if (PLUTYPE_PURCHASE.equals(pluType)) {
                // Purchase lookups have three status cases. With no app code there is no status
                // filter. An app that bypasses the purchase status control excludes only status
                // 'I'. Otherwise the configured status list applies. Line type N rows pass only
                // when BULK_FLG is 'N'.
                sql = "SELECT STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5 FROM " + pluTableName + " WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + (appCode == null || appCode.length() == 0 ? EMPTY : (BusinessUtility.isByPassPurStockStatusControl(appCode) ? "AND STATUS_FLG != 'I' " : (statusClause != null && !EMPTY.equals(statusClause) ? " AND STATUS_FLG IN (" + statusClause + ") " : EMPTY))) + "AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N')) " + userControlCatClause;
            } else {
                // Non-purchase types add only the status list, when it is non-empty, and the
                // category clause. For ALL the status list is empty, so only the PLU id,
                // organisation and category apply.
                sql = "SELECT STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5 FROM " + pluTableName + " WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + (statusClause != null && !EMPTY.equals(statusClause) ? " AND STATUS_FLG IN (" + statusClause + ") " : "") + userControlCatClause;
            }

            c = LocalPersistence.getSharedConnection();
            st = c.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // The PLU id is bound first and orgId second, matching the two placeholders in either
            // SQL form.
            st.setObject(1, pluId);
            st.setObject(2, orgId);
            rs = st.executeQuery();

            // Only the first matching row is examined. The query has no ORDER BY, so which row
            // that is among duplicates is left to the database.
            if (rs.next()) {
                String stkId = rs.getString(1);
                String stkattr1 = rs.getString(2);
                String stkattr2 = rs.getString(3);
                String stkattr3 = rs.getString(4);
                String stkattr4 = rs.getString(5);
                String stkattr5 = rs.getString(6);
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(st);

                // The stock check reuses the same status list with the STKMAS category clause. A
                // PLU row that points at a filtered-out or invalid stock therefore gives
                // CHECK_FAIL rather than CHECK_CONTINUE, and no fallback is tried.
                return checkStkmasAttr(stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, statusClause, userControlCatClauseForStkmas, false) ? CHECK_PASS : CHECK_FAIL;
            }

            return CHECK_CONTINUE;
        } catch (Throwable e) {
            LOG.error("error checking plu", e);
            // An error counts as a definite fail, which stops doCheckPlu before the virtual and
            // shortened attempts.
            return CHECK_FAIL;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(c);
        }
    }

    /**
     * This decides whether pluId is a virtual PLU by looking for the separator, then checks the
     * parsed stock and attributes. An absent separator gives CHECK_CONTINUE. Otherwise the parse
     * ends in pass or fail.
     */
    private static int checkVirtualPlu(String orgId, String pluId, String sysSettingAttrsepFormatValue, String statusClause, String userControlCatClauseForStkmas) {
        Connection c = null;
        PreparedStatement st = null;
        ResultSet rs = null;

        try {

            // The separator is first rewritten to "^" and the result split on that. A
            // multi-character separator therefore splits as one unit. Limit -1 keeps trailing
            // empty segments, so "ST01-RED-" gives ["ST01","RED",""]. Any segments after the sixth
            // are ignored.
            if (pluId.indexOf(sysSettingAttrsepFormatValue) > -1) {
                // With separator "-", "ST01-RED-L" becomes "ST01^RED^L" and splits into [ST01,
                // RED, L]. A "^" already in the id also splits. A null separator makes indexOf
                // throw, which the catch turns into CHECK_FAIL.
                String pluIdTemp = pluId.replace(sysSettingAttrsepFormatValue, "^");
                String segments[] = pluIdTemp.split("\\^", -1);

                // split always returns at least one element, so segment 0, the stock id, is always
                // present. It is empty when the id starts with the separator, and the stock check
                // then fails.
                String stkId = segments[0];
                // Missing segments become empty, which the attribute check treats as no value.
                String stkattrSeg1 = segments.length > 1 ? segments[1] == null ? "" : segments[1] : "";
                String stkattrSeg2 = segments.length > 2 ? segments[2] == null ? "" : segments[2] : "";
                String stkattrSeg3 = segments.length > 3 ? segments[3] == null ? "" : segments[3] : "";
                String stkattrSeg4 = segments.length > 4 ? segments[4] == null ? "" : segments[4] : "";
                String stkattrSeg5 = segments.length > 5 ? segments[5] == null ? "" : segments[5] : "";

                // Any parsed id ends here with pass or fail, so doCheckPlu never retries a code
                // containing the separator as a 12-character id.
                return checkVirtualStkmasAttr(stkId, stkattrSeg1, stkattrSeg2, stkattrSeg3, stkattrSeg4, stkattrSeg5, statusClause, userControlCatClauseForStkmas) ? CHECK_PASS : CHECK_FAIL;
            }

            return CHECK_CONTINUE;
        } catch (Throwable e) {
            LOG.error("error checking virtual plu", e);
            return CHECK_FAIL;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(c);
        }
    }

    /**
     * This returns null when no lookup yields a bean with a non-empty stock id.
     */
    private static synchronized PluBean doGetPluBean(String pluType, String orgId, String locId, String userId, String appCode, String pluId, String chkFlg, boolean isAccPlu) {
        // Get the system Setting
        String sysSettingAttrsepFormatValue = BusinessUtility.getSetting(SYSSETTING_ATTRSEPFORMAT);
        // As in doCheckPlu, only an exact "N" for attrValidate enables the virtual step.
        String sysSettingAttrValidate = BusinessUtility.getSetting(SYSSETTING_ATTRVALIDATE);

        // The STKMAS home serves both the status list and the category settings read below,
        // because it supplies the location and organisation they are read at.
        ApplicationHome h = new ApplicationHome(STKMAS, LocaleAdapter.toCharset(Locale.getDefault()), locId, orgId, userId);
        String statusClause = EMPTY;
        if (PLUTYPE_SALES.equals(pluType)) {
            statusClause = BusinessUtility.getSaleItemStatus(h);
        } else if (PLUTYPE_PURCHASE.equals(pluType)) {
            statusClause = BusinessUtility.getPurItemStatus(h);
        } else if (PLUTYPE_INV.equals(pluType)) {
            statusClause = BusinessUtility.getInvItemStatus(h);
        }

        String plumasTableName = null;
        if (PLUTYPE_SALES.equals(pluType)) {
            if (isAccPlu) {
                plumasTableName = PLUMASSALECUST;
            } else {
                plumasTableName = PLUMASSALE;
            }
        } else if (PLUTYPE_PURCHASE.equals(pluType)) {
            if (isAccPlu) {
                plumasTableName = PLUMASPURSUPP;
            } else {
                plumasTableName = PLUMASPUR;
            }
        } else if (PLUTYPE_INV.equals(pluType)) {
            plumasTableName = PLUMASALL;
        } else {
            plumasTableName = PLUMASALL;
        }

        // The category-control settings are read once under the STKMAS home and passed down, so
        // the clause builders need not look them up again.
        Map<String, String> setIdToValueMapping = new HashMap<String, String>();
        // Each brand and category control setting is read under its own STKBRAND or STKCATn app
        // code, at the caller's location and organisation.
        String userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND", h.getLocId(), h.getOrgId(), "USERBRANDCONT");
        String usercat1contsetting = BusinessUtility.getAppSetting("STKCAT1", h.getLocId(), h.getOrgId(), "USERCAT1CONT");
        String usercat2contsetting = BusinessUtility.getAppSetting("STKCAT2", h.getLocId(), h.getOrgId(), "USERCAT2CONT");
        String usercat3contsetting = BusinessUtility.getAppSetting("STKCAT3", h.getLocId(), h.getOrgId(), "USERCAT3CONT");
        String usercat4contsetting = BusinessUtility.getAppSetting("STKCAT4", h.getLocId(), h.getOrgId(), "USERCAT4CONT");
        String usercat5contsetting = BusinessUtility.getAppSetting("STKCAT5", h.getLocId(), h.getOrgId(), "USERCAT5CONT");
        String usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6", h.getLocId(), h.getOrgId(), "USERCAT6CONT");
        String usercat7contsetting = BusinessUtility.getAppSetting("STKCAT7", h.getLocId(), h.getOrgId(), "USERCAT7CONT");
        String usercat8contsetting = BusinessUtility.getAppSetting("STKCAT8", h.getLocId(), h.getOrgId(), "USERCAT8CONT");
        // The location-control setting is read under the STKCAT8 app code with its own key.
        String loccat8contsetting = BusinessUtility.getAppSetting("STKCAT8", h.getLocId(), h.getOrgId(), "USERLOCCONT");
        // The map keys are the setting ids, which the clause builders look up instead of reading
        // the settings again.
        setIdToValueMapping.put("USERBRANDCONT", userbrandcontsetting);
        setIdToValueMapping.put("USERCAT1CONT", usercat1contsetting);
        setIdToValueMapping.put("USERCAT2CONT", usercat2contsetting);
        setIdToValueMapping.put("USERCAT3CONT", usercat3contsetting);
        setIdToValueMapping.put("USERCAT4CONT", usercat4contsetting);
        setIdToValueMapping.put("USERCAT5CONT", usercat5contsetting);
        setIdToValueMapping.put("USERCAT6CONT", usercat6contsetting);
        setIdToValueMapping.put("USERCAT7CONT", usercat7contsetting);
        setIdToValueMapping.put("USERCAT8CONT", usercat8contsetting);
        setIdToValueMapping.put("USERLOCCONT", loccat8contsetting);
        // The home is rebuilt under the caller's app code for the clause builders, which also
        // receive the settings map.
        h = new ApplicationHome(appCode, LocaleAdapter.toCharset(Locale.getDefault()), locId, orgId, userId);
        String userControlCatClause = UserAccessControl.getStkRefCatClause(h, plumasTableName, setIdToValueMapping);
        userControlCatClause = userControlCatClause == null || userControlCatClause.length() == 0 ? EMPTY : STRING_SPACE + STRING_AND + STRING_SPACE + userControlCatClause;

        // The STKMAS clause here comes from getCatClause with a null third argument, while
        // doCheckPlu uses getStkRefCatClause. The check and get paths therefore build their stock
        // filters through different methods.
        String userControlCatClauseForStkmas = UserAccessControl.getCatClause(h, STKMAS, null, setIdToValueMapping);
        userControlCatClauseForStkmas = userControlCatClauseForStkmas == null || userControlCatClauseForStkmas.length() == 0 ? EMPTY : STRING_SPACE + STRING_AND + STRING_SPACE + userControlCatClauseForStkmas;

        // The sales path ignores the PLU table name and the first category clause. It reads
        // PLUMAS, SKUMAS and STKMAS directly.
        PluBean pluBean = PLUTYPE_SALES.equals(pluType) ? getPlumassale(orgId, pluId, statusClause, userControlCatClauseForStkmas) : (PLUTYPE_PURCHASE.equals(pluType) ? getPlumaspur(orgId, appCode, pluId, plumasTableName, statusClause, userControlCatClause, userControlCatClauseForStkmas) : getPlumasall(orgId, pluId, plumasTableName, statusClause, userControlCatClause, userControlCatClauseForStkmas));
        // A bean without a stock id counts as a miss, and the search moves on.
        if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().length() != 0) {
            return pluBean;
        }

        // Virtual Plu Check
        if (STRING_NO.equals(sysSettingAttrValidate)) {
            // The virtual lookup filters the stock row with the STKMAS clause only, since no PLU
            // table is read.
            pluBean = getVirtualPlu(orgId, pluId, sysSettingAttrsepFormatValue, statusClause, userControlCatClauseForStkmas);
            if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().length() != 0) {
                // A virtual hit is mapped back to a real PLUMAS id where one exists. Otherwise it
                // keeps the scanned composite.
                String newPluId = getPlumasPluId(orgId, pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(), pluBean.getPluId());
                pluBean.setNewPluId(newPluId);

                return pluBean;
            }
        }

        // This uses the same 13-to-12 retry as the check path. If the shortened id matches, the
        // bean found for the shortened id is returned.
        if (pluId.length() == 13) {
            String newPluId = pluId.substring(0, 12);
            pluBean = PLUTYPE_SALES.equals(pluType) ? getPlumassale(orgId, newPluId, statusClause, userControlCatClauseForStkmas) : (PLUTYPE_PURCHASE.equals(pluType) ? getPlumaspur(orgId, appCode, newPluId, plumasTableName, statusClause, userControlCatClause, userControlCatClauseForStkmas) : getPlumasall(orgId, newPluId, plumasTableName, statusClause, userControlCatClause, userControlCatClauseForStkmas));
            if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().length() != 0) {
                return pluBean;
            }
        }

        // Nothing matched: there was no direct hit, no usable virtual parse and no 12-character
        // hit.
        return null;
    }

    /**
     * This is the sales-only path. Values in the caller's map take precedence over system
     * settings, so a terminal can supply its own separator, validation flag and status settings.
     */
    private static synchronized PluBean doGetPosPluBean(String orgId, String locId, String userId, String pluId, Map<String, String> posPluSetIdToValueMapping) {
        // Get the system Setting
        String sysSettingAttrsepFormatValue = null;
        // containsKey is used rather than a null check on get, so a key present with a null value
        // overrides the setting with null.
        if (posPluSetIdToValueMapping.containsKey(SYSSETTING_ATTRSEPFORMAT)) {
            sysSettingAttrsepFormatValue = posPluSetIdToValueMapping.get(SYSSETTING_ATTRSEPFORMAT);
        } else {
            sysSettingAttrsepFormatValue = BusinessUtility.getSetting(SYSSETTING_ATTRSEPFORMAT);
        }
        String sysSettingAttrValidate = null;
        if (posPluSetIdToValueMapping.containsKey(SYSSETTING_ATTRVALIDATE)) {
            sysSettingAttrValidate = posPluSetIdToValueMapping.get(SYSSETTING_ATTRVALIDATE);
        } else {
            sysSettingAttrValidate = BusinessUtility.getSetting(SYSSETTING_ATTRVALIDATE);
        }

        ApplicationHome h = new ApplicationHome(STKMAS, LocaleAdapter.toCharset(Locale.getDefault()), locId, orgId, userId);
        // The sales status list is read through the overload that accepts the caller's map, so the
        // map's status settings apply here too.
        String statusClause = BusinessUtility.getSaleItemStatus(h, posPluSetIdToValueMapping);

        // Category clauses here are built under the fixed app code STKCHECK, whatever the calling
        // app.
        h = new ApplicationHome("STKCHECK", LocaleAdapter.toCharset(Locale.getDefault()), locId, orgId, userId);
        String userControlCatClauseForStkmas = UserAccessControl.getStkRefCatClause(h, STKMAS, posPluSetIdToValueMapping);
        userControlCatClauseForStkmas = userControlCatClauseForStkmas == null || userControlCatClauseForStkmas.length() == 0 ? EMPTY : STRING_SPACE + STRING_AND + STRING_SPACE + userControlCatClauseForStkmas;

        String userControlCatClause2 = UserAccessControl.getCatClause(h, STKMAS, null, posPluSetIdToValueMapping);
        userControlCatClause2 = userControlCatClause2 == null || userControlCatClause2.length() == 0 ? EMPTY : STRING_SPACE + STRING_AND + STRING_SPACE + userControlCatClause2;

        // The direct and 12-character lookups filter with the general category clause. The virtual
        // lookup uses the stock reference clause instead.
        PluBean pluBean = getPlumassale(orgId, pluId, statusClause, userControlCatClause2);
        if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().length() != 0) {
            return pluBean;
        }

        // Virtual Plu Check
        if (STRING_NO.equals(sysSettingAttrValidate)) {
            // A null separator from the map makes getVirtualPlu throw inside its own try and
            // return null, so the search goes on to the 12-character retry.
            pluBean = getVirtualPlu(orgId, pluId, sysSettingAttrsepFormatValue, statusClause, userControlCatClauseForStkmas);
            if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().length() != 0) {
                String newPluId = getPlumasPluId(orgId, pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(), pluBean.getPluId());
                pluBean.setNewPluId(newPluId);

                return pluBean;
            }
        }

        // This uses the same 13-to-12 retry, applied to the sales lookup only.
        if (pluId.length() == 13) {
            String newPluId = pluId.substring(0, 12);
            pluBean = getPlumassale(orgId, newPluId, statusClause, userControlCatClause2);
            if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().length() != 0) {
                return pluBean;
            }
        }

        // This may return the result of the last lookup attempted, which can be null.
        return pluBean;
    }

    /**
     * This builds a sales bean. The scanned code is tried in PLUMAS, then as a SKU id or SKU
     * barcode, then as a stock id or stock barcode. A qualifying STKMAS row is required in every
     * case. Retail prices come from the PLU row when its net price is positive, and otherwise from
     * the stock.
     */
    private static PluBean getPlumassale(String orgId, String pluId, String statusClause, String userControlCatClause) {
        try {
            // newPluId stays empty only when the code resolved neither through PLUMAS, nor through
            // SKUMAS, nor through a stock id or barcode equal to the code.
            String newPluId = EMPTY;
            String stkId = EMPTY;
            BigDecimal stkQty = ONE;

            // A PLUMAS hit wins. A miss falls back to SKUMAS by SKU id or either barcode, and then
            // to STKMAS.
            String sql = "SELECT SKU_ID, STK_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, STK_QTY, LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE, MIN_PRICE, RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE, RETAIL_MIN_PRICE FROM PLUMAS WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
            List<Object> entities = LocalPersistence.getResultList(Plumas.class, sql, new Object[]{pluId, orgId});
            // Only the first row is taken. The null check on entities protects only this line,
            // because clear() is called on entities regardless.
            Plumas plumas = entities == null || entities.isEmpty() ? null : (Plumas) entities.get(0);
            entities.clear();

            Skumas skumas = null;
            Stkmas stkmas = null;
            if (plumas == null) {
                // The code is bound three times, once each for SKU_ID, BAR_CODE1 and BAR_CODE2,
                // and orgId is bound last.
                sql = "SELECT SKU_ID, STK_ID, NAME, MODEL, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE, MIN_PRICE, RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE, RETAIL_MIN_PRICE FROM SKUMAS WHERE (SKU_ID = ? OR BAR_CODE1 = ? OR BAR_CODE2 = ?) AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
                entities = LocalPersistence.getResultList(Skumas.class, sql, new Object[]{pluId, pluId, pluId, orgId});
                skumas = entities == null || entities.isEmpty() ? null : (Skumas) entities.get(0);
                entities.clear();

                if (skumas != null) {
                    // The SKU row is copied into a Plumas so the rest of the method treats both
                    // sources alike. Its PLU id is the SKU id and its pack quantity is one.
                    plumas = new Plumas();
                    plumas.setPluId(skumas.getSkuId());
                    plumas.setSkuId(skumas.getSkuId());
                    plumas.setStkId(skumas.getStkId());
                    plumas.setStkattr1(skumas.getStkattr1());
                    plumas.setStkattr1Id(skumas.getStkattr1Id());
                    plumas.setStkattr2(skumas.getStkattr2());
                    plumas.setStkattr2Id(skumas.getStkattr2Id());
                    plumas.setStkattr3(skumas.getStkattr3());
                    plumas.setStkattr3Id(skumas.getStkattr3Id());
                    plumas.setStkattr4(skumas.getStkattr4());
                    plumas.setStkattr4Id(skumas.getStkattr4Id());
                    plumas.setStkattr5(skumas.getStkattr5());
                    plumas.setStkattr5Id(skumas.getStkattr5Id());
                    plumas.setRetailListPrice(skumas.getRetailListPrice());
                    plumas.setRetailNetPrice(skumas.getRetailNetPrice());
                    plumas.setRetailDiscChr(skumas.getRetailDiscChr());
                    plumas.setRetailDiscNum(skumas.getRetailDiscNum());
                    plumas.setRetailMinPrice(skumas.getRetailMinPrice());
                    plumas.setListPrice(skumas.getListPrice());
                    plumas.setNetPrice(skumas.getNetPrice());
                    plumas.setDiscChr(skumas.getDiscChr());
                    plumas.setDiscNum(skumas.getDiscNum());
                    plumas.setMinPrice(skumas.getMinPrice());
                    plumas.setStkQty(ONE);

                    stkId = skumas.getStkId();
                }

                // If a SKU was found, the stock is looked up by that SKU's stock id. Otherwise the
                // scanned code itself is tried as a stock id or as either stock barcode. Only line
                // types S, N and C qualify.
                entities = LocalPersistence.getResultList(Stkmas.class, "SELECT STK_ID, NAME, LINE_TYPE, MODEL, UOM_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID, BRAND_ID, STKATTR1_ID, STKATTR2_ID, STKATTR3_ID, STKATTR4_ID, STKATTR5_ID, STKATTR1_FLG, STKATTR2_FLG, STKATTR3_FLG, STKATTR4_FLG, STKATTR5_FLG, UNIT_WEIGHT_UOM, UNIT_WEIGHT, VOLUMN, REF_FLG1, REF_FLG2, REF_FLG3, REF_FLG4, REF1, REF2, REF3, REF4,SUOM_ID, PUOM_ID, RAE_FLG, B2B_FLG, HS_ID, HS_NAME, VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG, LEAD_TIME, BAR_CODE1, BAR_CODE2, LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE, MIN_PRICE, RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE, RETAIL_MIN_PRICE, WEIGHING_FLG, UNICODE_FLG, SRN_CONT_FLG, BATCH1_CONT_FLG, BATCH2_CONT_FLG, BATCH3_CONT_FLG, BATCH4_CONT_FLG, REMARK " + " FROM STKMAS " + " WHERE (STK_ID = ? OR BAR_CODE1 = ? OR BAR_CODE2 = ?) AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + " AND LINE_TYPE IN ('S', 'N', 'C') " + (statusClause != null && !EMPTY.equals(statusClause) ? " AND STATUS_FLG IN (" + statusClause + ")" : "") + userControlCatClause, new Object[]{
                            stkId != null && !EMPTY.equals(stkId) ? stkId : pluId,
                            stkId != null && !EMPTY.equals(stkId) ? stkId : pluId,
                            stkId != null && !EMPTY.equals(stkId) ? stkId : pluId,
                            orgId
                        });

                // Only the first stock row is used, because the query has no ORDER BY.
                stkmas = entities == null || entities.isEmpty() ? null : (Stkmas) entities.get(0);

                // The new PLU id is the scanned code whenever it resolved through a SKU or
                // directly to the stock. If none of these matched, it stays empty.
                if (skumas != null) {
                    newPluId = pluId;
                } else if (stkmas != null && (newPluId == null || EMPTY.equals(newPluId))) {
                    if (pluId.equals(stkmas.getBarCode1())) {
                        newPluId = pluId;
                    } else if (pluId.equals(stkmas.getBarCode2())) {
                        newPluId = pluId;
                    } else if (pluId.equals(stkmas.getStkId())) {
                        newPluId = pluId;
                    }
                }
            } else {
                // When the PLU row names a SKU, that SKU row later supplies the name and, if it is
                // non-empty, the model.
                if (plumas != null && plumas.getSkuId() != null && plumas.getSkuId().length() != 0) {
                    sql = "SELECT SKU_ID, STK_ID, NAME, MODEL, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE, MIN_PRICE, RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE, RETAIL_MIN_PRICE FROM SKUMAS WHERE (SKU_ID = ? OR BAR_CODE1 = ? OR BAR_CODE2 = ?) AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
                    entities = LocalPersistence.getResultList(Skumas.class, sql, new Object[]{plumas.getSkuId(), plumas.getSkuId(), plumas.getSkuId(), orgId});
                    skumas = entities == null || entities.isEmpty() ? null : (Skumas) entities.get(0);
                    entities.clear();
                }

                // A PLUMAS hit keeps the scanned code as the new PLU and takes its pack quantity.
                // Otherwise the quantity defaults to one.
                newPluId = pluId;
                // stkQty takes the PLU's pack quantity as stored, which may be null.
                stkQty = plumas.getStkQty();
                // Here the stock is read only by the PLU row's STK_ID, not by barcode.
                entities = LocalPersistence.getResultList(Stkmas.class, "SELECT STK_ID, NAME, LINE_TYPE, MODEL, UOM_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID, BRAND_ID, STKATTR1_ID, STKATTR2_ID, STKATTR3_ID, STKATTR4_ID, STKATTR5_ID, STKATTR1_FLG, STKATTR2_FLG, STKATTR3_FLG, STKATTR4_FLG, STKATTR5_FLG, UNIT_WEIGHT_UOM, UNIT_WEIGHT, VOLUMN, REF_FLG1, REF_FLG2, REF_FLG3, REF_FLG4, REF1, REF2, REF3, REF4,SUOM_ID, PUOM_ID, RAE_FLG, B2B_FLG, HS_ID, HS_NAME, VIP_POINT_COEF, VIP_DISC_FLG, HEAD_DISC_FLG, LEAD_TIME, BAR_CODE1, BAR_CODE2, LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE, MIN_PRICE, RETAIL_LIST_PRICE, RETAIL_DISC_CHR, RETAIL_DISC_NUM, RETAIL_NET_PRICE, RETAIL_MIN_PRICE, WEIGHING_FLG, UNICODE_FLG, SRN_CONT_FLG, BATCH1_CONT_FLG, BATCH2_CONT_FLG, BATCH3_CONT_FLG, BATCH4_CONT_FLG, REMARK " + " FROM STKMAS " + " WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + " AND LINE_TYPE IN ('S', 'N', 'C') " + (statusClause != null && !EMPTY.equals(statusClause) ? " AND STATUS_FLG IN (" + statusClause + ")" : "") + userControlCatClause, new Object[]{plumas.getStkId(), orgId});

                stkmas = entities == null || entities.isEmpty() ? null : (Stkmas) entities.get(0);
            }
            // Without a qualifying stock row, nothing is returned. The status and category filters
            // are applied here, not on PLUMAS or SKUMAS.
            if (stkmas == null) {
                return null;
            }

            PluBean pluBean = new PluBean();
            // With a direct stock hit there is no PLU row, so all five values are empty. The
            // attribute check below then passes only if the stock enables neither slot 1 nor slot
            // 2, and every enabled slot would fail for lack of a value.
            String stkattr1 = plumas == null ? EMPTY : (plumas.getStkattr1() != null ? plumas.getStkattr1() + "" : EMPTY);
            String stkattr2 = plumas == null ? EMPTY : (plumas.getStkattr2() != null ? plumas.getStkattr2() + "" : EMPTY);
            String stkattr3 = plumas == null ? EMPTY : (plumas.getStkattr3() != null ? plumas.getStkattr3() + "" : EMPTY);
            String stkattr4 = plumas == null ? EMPTY : (plumas.getStkattr4() != null ? plumas.getStkattr4() + "" : EMPTY);
            String stkattr5 = plumas == null ? EMPTY : (plumas.getStkattr5() != null ? plumas.getStkattr5() + "" : EMPTY);
            // Null flags default to "N", which the attribute check below treats as a disabled
            // slot.
            Character stkattr1Flg = stkmas.getStkattr1Flg() == null ? NO : stkmas.getStkattr1Flg();
            Character stkattr2Flg = stkmas.getStkattr2Flg() == null ? NO : stkmas.getStkattr2Flg();
            Character stkattr3Flg = stkmas.getStkattr3Flg() == null ? NO : stkmas.getStkattr3Flg();
            Character stkattr4Flg = stkmas.getStkattr4Flg() == null ? NO : stkmas.getStkattr4Flg();
            Character stkattr5Flg = stkmas.getStkattr5Flg() == null ? NO : stkmas.getStkattr5Flg();

            // pluId stays the scanned code, while newPluId is the resolved code computed above.
            pluBean.setPluId(pluId);
            pluBean.setNewPluId(newPluId);
            pluBean.setSkuId(plumas == null || plumas.getSkuId() == null ? EMPTY : plumas.getSkuId() + "");
            pluBean.setStkId(stkmas.getStkId());
            pluBean.setLineType(stkmas.getLineType() + "");
            // The SKU's name is taken even when it is null, while the model falls back to the
            // stock's when the SKU's is empty.
            if (skumas != null) {
                pluBean.setName(skumas.getName());
            } else {
                pluBean.setName(stkmas.getName() + "");
            }
            if (skumas != null && skumas.getModel() != null && skumas.getModel().length() != 0) {
                pluBean.setModel(skumas.getModel());
            } else {
                pluBean.setModel(stkmas.getModel() == null ? EMPTY : stkmas.getModel() + "");
            }
            // Null unit and category ids become empty strings.
            pluBean.setUomId(stkmas.getUomId() == null ? EMPTY : stkmas.getUomId());
            pluBean.setCat1Id(stkmas.getCat1Id() == null ? EMPTY : stkmas.getCat1Id() + "");
            pluBean.setCat2Id(stkmas.getCat2Id() == null ? EMPTY : stkmas.getCat2Id() + "");
            pluBean.setCat3Id(stkmas.getCat3Id() == null ? EMPTY : stkmas.getCat3Id() + "");
            pluBean.setCat4Id(stkmas.getCat4Id() == null ? EMPTY : stkmas.getCat4Id() + "");
            pluBean.setCat5Id(stkmas.getCat5Id() == null ? EMPTY : stkmas.getCat5Id() + "");
            pluBean.setCat6Id(stkmas.getCat6Id() == null ? EMPTY : stkmas.getCat6Id() + "");
            pluBean.setCat7Id(stkmas.getCat7Id() == null ? EMPTY : stkmas.getCat7Id() + "");
            pluBean.setCat8Id(stkmas.getCat8Id() == null ? EMPTY : stkmas.getCat8Id() + "");
            pluBean.setBrandId(stkmas.getBrandId() == null ? EMPTY : stkmas.getBrandId() + "");
            pluBean.setStkattr1Id(stkmas.getStkattr1Id() == null ? EMPTY : stkmas.getStkattr1Id() + "");
            pluBean.setStkattr2Id(stkmas.getStkattr2Id() == null ? EMPTY : stkmas.getStkattr2Id() + "");
            pluBean.setStkattr3Id(stkmas.getStkattr3Id() == null ? EMPTY : stkmas.getStkattr3Id() + "");
            pluBean.setStkattr4Id(stkmas.getStkattr4Id() == null ? EMPTY : stkmas.getStkattr4Id() + "");
            pluBean.setStkattr5Id(stkmas.getStkattr5Id() == null ? EMPTY : stkmas.getStkattr5Id() + "");
            pluBean.setStkattr1(stkattr1);
            pluBean.setStkattr2(stkattr2);
            pluBean.setStkattr3(stkattr3);
            pluBean.setStkattr4(stkattr4);
            pluBean.setStkattr5(stkattr5);
            pluBean.setStkattr1Flg(stkattr1Flg);
            pluBean.setStkattr2Flg(stkattr2Flg);
            pluBean.setStkattr3Flg(stkattr3Flg);
            pluBean.setStkattr4Flg(stkattr4Flg);
            pluBean.setStkattr5Flg(stkattr5Flg);
            pluBean.setUnitWeightUom(stkmas.getUnitWeightUom() == null ? EMPTY : stkmas.getUnitWeightUom() + "");
            // Null weights and volumes become zero.
            pluBean.setUnitWeight(stkmas.getUnitWeight() == null ? BigDecimal.ZERO : stkmas.getUnitWeight());
            pluBean.setVolumn(stkmas.getVolumn() == null ? BigDecimal.ZERO : stkmas.getVolumn());
            // Batch, serial and reference flags default to "N". The organisation overrides below
            // may raise them to "Y".
            pluBean.setBatch1ContFlg(stkmas.getBatch1ContFlg() == null ? "N" : stkmas.getBatch1ContFlg() + "");
            pluBean.setBatch2ContFlg(stkmas.getBatch2ContFlg() == null ? "N" : stkmas.getBatch2ContFlg() + "");
            pluBean.setBatch3ContFlg(stkmas.getBatch3ContFlg() == null ? "N" : stkmas.getBatch3ContFlg() + "");
            pluBean.setBatch4ContFlg(stkmas.getBatch4ContFlg() == null ? "N" : stkmas.getBatch4ContFlg() + "");
            pluBean.setSrnContFlg(stkmas.getSrnContFlg() == null ? "N" : stkmas.getSrnContFlg() + "");
            pluBean.setRefFlg1(stkmas.getRefFlg1() == null ? "N" : stkmas.getRefFlg1() + "");
            pluBean.setRefFlg2(stkmas.getRefFlg2() == null ? "N" : stkmas.getRefFlg2() + "");
            pluBean.setRefFlg3(stkmas.getRefFlg3() == null ? "N" : stkmas.getRefFlg3() + "");
            pluBean.setRefFlg4(stkmas.getRefFlg4() == null ? "N" : stkmas.getRefFlg4() + "");
            pluBean.setRef1(stkmas.getRef1() == null ? "" : stkmas.getRef1() + "");
            pluBean.setRef2(stkmas.getRef2() == null ? "" : stkmas.getRef2() + "");
            pluBean.setRef3(stkmas.getRef3() == null ? "" : stkmas.getRef3() + "");
            pluBean.setRef4(stkmas.getRef4() == null ? "" : stkmas.getRef4() + "");
            pluBean.setRemark(stkmas.getRemark() == null ? "" : stkmas.getRemark() + "");
            pluBean.setSuomId(stkmas.getSuomId() == null ? "" : stkmas.getSuomId());
            pluBean.setPuomId(stkmas.getPuomId() == null ? "" : stkmas.getPuomId());
            // The RAE and B2B flags default to the character 'N'.
            pluBean.setRaeFlg(stkmas.getRaeFlg() == null ? NO : stkmas.getRaeFlg());
            pluBean.setB2bFlg(stkmas.getB2bFlg() == null ? NO : stkmas.getB2bFlg());
            pluBean.setHsId(stkmas.getHsId() == null ? "" : stkmas.getHsId());
            pluBean.setHsName(stkmas.getHsName() == null ? "" : stkmas.getHsName());
            // A null VIP coefficient becomes zero, and the VIP and head discount flags default to
            // "N".
            pluBean.setVipPointCoef(stkmas.getVipPointCoef() == null ? BigDecimal.ZERO : stkmas.getVipPointCoef());
            pluBean.setVipDiscFlg(stkmas.getVipDiscFlg() == null ? "N" : stkmas.getVipDiscFlg().toString());
            pluBean.setHeadDiscFlg(stkmas.getHeadDiscFlg() == null ? "N" : stkmas.getHeadDiscFlg().toString());
            pluBean.setLeadTime(stkmas.getLeadTime());
            pluBean.setStkQty(stkQty);

            // The weighing and unicode flags, like leadTime above and roundQty below, are copied
            // as stored, null included.
            pluBean.setWeighingFlg(stkmas.getWeighingFlg());
            pluBean.setUnicodeFlg(stkmas.getUnicodeFlg());
            // The stock master retail prices are used only when there is no PLU row, or its retail
            // net price is null or not above zero. A PLU with a net price of 0 still falls back to
            // the stock prices.
            if (plumas == null || plumas.getRetailNetPrice() == null || BigDecimal.ZERO.compareTo(plumas.getRetailNetPrice()) >= 0) {
                // The five retail fields move as a group and are never mixed. With a PLU net price
                // of 12.50, all five come from the PLU row.
                pluBean.setRetailListPrice(stkmas.getRetailListPrice());
                pluBean.setRetailDiscChr(stkmas.getRetailDiscChr());
                pluBean.setRetailDiscNum(stkmas.getRetailDiscNum());
                pluBean.setRetailNetPrice(stkmas.getRetailNetPrice());
                pluBean.setRetailMinPrice(stkmas.getRetailMinPrice());
            } else {
                pluBean.setRetailListPrice(plumas.getRetailListPrice());
                pluBean.setRetailDiscChr(plumas.getRetailDiscChr());
                pluBean.setRetailDiscNum(plumas.getRetailDiscNum());
                pluBean.setRetailNetPrice(plumas.getRetailNetPrice());
                pluBean.setRetailMinPrice(plumas.getRetailMinPrice());
            }

            pluBean.setRoundQty(stkmas.getRoundQty());

            // The attribute check runs after the bean is fully built. An invalid combination still
            // discards the result and returns null.
            if (!checkStkmasAttr(stkmas.getStkId(), stkattr1Flg + "", stkattr2Flg + "", stkattr3Flg + "", stkattr4Flg + "", stkattr5Flg + "", stkattr1, stkattr2, stkattr3, stkattr4, stkattr5)) {
                return null;
            }

            // Organisation overrides can only raise a flag to "Y". A "N" in STKMAS_ORG never
            // clears a "Y" taken from STKMAS.
            StkmasOrg stkmasOrg = getStkmasOrg(orgId, stkmas.getStkId());
            if (stkmasOrg != null) {
                if (YES.equals(stkmasOrg.getRefFlg1())) {
                    pluBean.setRefFlg1(stkmasOrg.getRefFlg1() + "");
                }
                if (YES.equals(stkmasOrg.getRefFlg2())) {
                    pluBean.setRefFlg2(stkmasOrg.getRefFlg2() + "");
                }
                if (YES.equals(stkmasOrg.getRefFlg3())) {
                    pluBean.setRefFlg3(stkmasOrg.getRefFlg3() + "");
                }
                if (YES.equals(stkmasOrg.getRefFlg4())) {
                    pluBean.setRefFlg4(stkmasOrg.getRefFlg4() + "");
                }

                if (YES.equals(stkmasOrg.getBatch1ContFlg())) {
                    pluBean.setBatch1ContFlg(stkmasOrg.getBatch1ContFlg() + "");
                }
                if (YES.equals(stkmasOrg.getBatch2ContFlg())) {
                    pluBean.setBatch2ContFlg(stkmasOrg.getBatch2ContFlg() + "");
                }
                if (YES.equals(stkmasOrg.getBatch3ContFlg())) {
                    pluBean.setBatch3ContFlg(stkmasOrg.getBatch3ContFlg() + "");
                }
                if (YES.equals(stkmasOrg.getBatch4ContFlg())) {
                    pluBean.setBatch4ContFlg(stkmasOrg.getBatch4ContFlg() + "");
                }

                if (YES.equals(stkmasOrg.getSrnContFlg())) {
                    pluBean.setSrnContFlg(stkmasOrg.getSrnContFlg() + "");
                }
            }

            return pluBean;
        } catch (Throwable e) {
            LOG.error("error getting plumassale", e);
            return null;
        }
    }

    /**
     * This builds a purchase bean from PLUMASPUR or PLUMASPURSUPP. The first matching PLU row is
     * validated with checkStkmasAttr. The bean then takes descriptive fields from that row and
     * unit, flag and reference fields from the STKMAS row.
     */
    private static PluBean getPlumaspur(String orgId, String appCode, String pluId, String pluTableName, String statusClause, String userControlCatClause, String userControlCatClauseForStkmas) {
        try {
            // This must stay in step with the purchase SQL in checkPlumas, or the check and get
            // paths will disagree on which PLUs exist.
            String sql = "SELECT * FROM " + pluTableName + " WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + (appCode == null || appCode.length() == 0 ? EMPTY : (BusinessUtility.isByPassPurStockStatusControl(appCode) ? "AND STATUS_FLG != 'I' " : (statusClause != null && !EMPTY.equals(statusClause) ? " AND STATUS_FLG IN (" + statusClause + ") " : EMPTY))) + "AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N')) " + userControlCatClause;
            List<Object> entities = LocalPersistence.getResultList(Plumaspur.class, sql, new Object[]{pluId, orgId});
            // No PLU row means a miss, and doGetPluBean then tries the virtual and shortened
            // lookups.
            if (entities == null || entities.isEmpty()) {
                return null;
            }

            // Only the first row is used, because the query has no ORDER BY.
            Plumaspur plumaspur = (Plumaspur) entities.get(0);
            entities.clear();

            String stkId = plumaspur.getStkId();
            String stkattr1 = plumaspur.getStkattr1();
            String stkattr2 = plumaspur.getStkattr2();
            String stkattr3 = plumaspur.getStkattr3();
            String stkattr4 = plumaspur.getStkattr4();
            String stkattr5 = plumaspur.getStkattr5();

            // An invalid attribute combination, or a stock hidden by the status or category
            // clause, yields null before any bean field is set.
            if (!checkStkmasAttr(stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, statusClause, userControlCatClauseForStkmas, false)) {
                return null;
            }

            PluBean pluBean = new PluBean();
            // Both pluId and newPluId hold the row's own PLU id, not the scanned code, which can
            // differ after the 12-character retry.
            pluBean.setPluId(plumaspur.getPluId() == null ? EMPTY : plumaspur.getPluId());
            pluBean.setNewPluId(plumaspur.getPluId() == null ? EMPTY : plumaspur.getPluId());
            // The SKU id is derived from the stock and its attributes. It is empty when no SKU row
            // matches.
            pluBean.setSkuId(getSkuId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5));
            pluBean.setStkId(stkId);
            pluBean.setLineType(plumaspur.getLineType() == null ? EMPTY : plumaspur.getLineType() + "");
            pluBean.setName(plumaspur.getName() == null ? EMPTY : plumaspur.getName());
            pluBean.setModel(plumaspur.getModel() == null ? EMPTY : plumaspur.getModel());
            pluBean.setUomId(plumaspur.getUomId() == null ? EMPTY : plumaspur.getUomId());
            pluBean.setCat1Id(plumaspur.getCat1Id() == null ? EMPTY : plumaspur.getCat1Id());
            pluBean.setCat2Id(plumaspur.getCat2Id() == null ? EMPTY : plumaspur.getCat2Id());
            pluBean.setCat3Id(plumaspur.getCat3Id() == null ? EMPTY : plumaspur.getCat3Id());
            pluBean.setCat4Id(plumaspur.getCat4Id() == null ? EMPTY : plumaspur.getCat4Id());
            pluBean.setCat5Id(plumaspur.getCat5Id() == null ? EMPTY : plumaspur.getCat5Id());
            pluBean.setCat6Id(plumaspur.getCat6Id() == null ? EMPTY : plumaspur.getCat6Id());
            pluBean.setCat7Id(plumaspur.getCat7Id() == null ? EMPTY : plumaspur.getCat7Id());
            pluBean.setCat8Id(plumaspur.getCat8Id() == null ? EMPTY : plumaspur.getCat8Id());
            pluBean.setBrandId(plumaspur.getBrandId() == null ? EMPTY : plumaspur.getBrandId());
            pluBean.setStkattr1Id(plumaspur.getStkattr1Id() == null ? EMPTY : plumaspur.getStkattr1Id());
            pluBean.setStkattr1(stkattr1);
            pluBean.setStkattr2Id(plumaspur.getStkattr2Id() == null ? EMPTY : plumaspur.getStkattr2Id());
            pluBean.setStkattr2(stkattr2);
            pluBean.setStkattr3Id(plumaspur.getStkattr3Id() == null ? EMPTY : plumaspur.getStkattr3Id());
            pluBean.setStkattr3(stkattr3);
            pluBean.setStkattr4Id(plumaspur.getStkattr4Id() == null ? EMPTY : plumaspur.getStkattr4Id());
            pluBean.setStkattr4(stkattr4);
            pluBean.setStkattr5Id(plumaspur.getStkattr5Id() == null ? EMPTY : plumaspur.getStkattr5Id());
            pluBean.setStkattr5(stkattr5);
            pluBean.setUnitWeightUom(plumaspur.getUnitWeightUom() == null ? EMPTY : plumaspur.getUnitWeightUom());
            pluBean.setUnitWeight(plumaspur.getUnitWeight() == null ? BigDecimal.ZERO : plumaspur.getUnitWeight());
            pluBean.setVolumn(plumaspur.getVolumn() == null ? BigDecimal.ZERO : plumaspur.getVolumn());

            // A PLU row without a stock id is still returned, with every attribute flag and the
            // RAE and B2B flags set to "N".
            if (stkId == null || stkId.length() == 0) {
                pluBean.setStkattr1Flg(NO);
                pluBean.setStkattr2Flg(NO);
                pluBean.setStkattr3Flg(NO);
                pluBean.setStkattr4Flg(NO);
                pluBean.setStkattr5Flg(NO);
                pluBean.setRaeFlg(NO);
                pluBean.setB2bFlg(NO);
            } else {
                // This read applies no org, status or category filter. Those filters were already
                // applied by checkStkmasAttr above.
                sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                entities = LocalPersistence.getResultList(Stkmas.class, sql, new Object[]{stkId});
                // With no stock row the result is null, even though the PLU row was found.
                if (entities == null || entities.isEmpty()) {
                    return null;
                }

                Stkmas stkmas = (Stkmas) entities.get(0);
                entities.clear();
                if (stkmas == null) {
                    pluBean.setStkattr1Flg(NO);
                    pluBean.setStkattr2Flg(NO);
                    pluBean.setStkattr3Flg(NO);
                    pluBean.setStkattr4Flg(NO);
                    pluBean.setStkattr5Flg(NO);
                    pluBean.setRaeFlg(NO);
                    pluBean.setB2bFlg(NO);
                    return null;
                }

                // Unlike the sales path, this copies no reference, batch or serial flags and no
                // retail prices from STKMAS. Only the organisation overrides below can set those
                // flags.
                pluBean.setSuomId(stkmas.getSuomId() == null ? EMPTY : stkmas.getSuomId());
                pluBean.setPuomId(stkmas.getPuomId() == null ? EMPTY : stkmas.getPuomId());
                pluBean.setStkattr1Flg(stkmas.getStkattr1Flg() == null ? NO : stkmas.getStkattr1Flg());
                pluBean.setStkattr2Flg(stkmas.getStkattr2Flg() == null ? NO : stkmas.getStkattr2Flg());
                pluBean.setStkattr3Flg(stkmas.getStkattr3Flg() == null ? NO : stkmas.getStkattr3Flg());
                pluBean.setStkattr4Flg(stkmas.getStkattr4Flg() == null ? NO : stkmas.getStkattr4Flg());
                pluBean.setStkattr5Flg(stkmas.getStkattr5Flg() == null ? NO : stkmas.getStkattr5Flg());
                pluBean.setRaeFlg(stkmas.getRaeFlg() == null ? NO : stkmas.getRaeFlg());
                pluBean.setB2bFlg(stkmas.getB2bFlg() == null ? NO : stkmas.getB2bFlg());
                // The HS id and name are copied as stored, null included.
                pluBean.setHsId(stkmas.getHsId());
                pluBean.setHsName(stkmas.getHsName());
                pluBean.setVipPointCoef(stkmas.getVipPointCoef() == null ? BigDecimal.ZERO : stkmas.getVipPointCoef());
                pluBean.setVipDiscFlg(stkmas.getVipDiscFlg() == null ? "N" : stkmas.getVipDiscFlg().toString());
                pluBean.setHeadDiscFlg(stkmas.getHeadDiscFlg() == null ? "N" : stkmas.getHeadDiscFlg().toString());
                pluBean.setLeadTime(stkmas.getLeadTime());
                pluBean.setRef1(stkmas.getRef1() == null ? "" : stkmas.getRef1() + "");
                pluBean.setRef2(stkmas.getRef2() == null ? "" : stkmas.getRef2() + "");
                pluBean.setRef3(stkmas.getRef3() == null ? "" : stkmas.getRef3() + "");
                pluBean.setRef4(stkmas.getRef4() == null ? "" : stkmas.getRef4() + "");
                pluBean.setRemark(stkmas.getRemark() == null ? "" : stkmas.getRemark() + "");
            }

            // The organisation overrides come after both branches above and are keyed by the PLU
            // row's stock id.
            StkmasOrg stkmasOrg = getStkmasOrg(orgId, stkId);
            if (stkmasOrg != null) {
                if (YES.equals(stkmasOrg.getRefFlg1())) {
                    pluBean.setRefFlg1(stkmasOrg.getRefFlg1() + "");
                }
                if (YES.equals(stkmasOrg.getRefFlg2())) {
                    pluBean.setRefFlg2(stkmasOrg.getRefFlg2() + "");
                }
                if (YES.equals(stkmasOrg.getRefFlg3())) {
                    pluBean.setRefFlg3(stkmasOrg.getRefFlg3() + "");
                }
                if (YES.equals(stkmasOrg.getRefFlg4())) {
                    pluBean.setRefFlg4(stkmasOrg.getRefFlg4() + "");
                }

                if (YES.equals(stkmasOrg.getBatch1ContFlg())) {
                    pluBean.setBatch1ContFlg(stkmasOrg.getBatch1ContFlg() + "");
                }
                if (YES.equals(stkmasOrg.getBatch2ContFlg())) {
                    pluBean.setBatch2ContFlg(stkmasOrg.getBatch2ContFlg() + "");
                }
                if (YES.equals(stkmasOrg.getBatch3ContFlg())) {
                    pluBean.setBatch3ContFlg(stkmasOrg.getBatch3ContFlg() + "");
                }
                if (YES.equals(stkmasOrg.getBatch4ContFlg())) {
                    pluBean.setBatch4ContFlg(stkmasOrg.getBatch4ContFlg() + "");
                }

                if (YES.equals(stkmasOrg.getSrnContFlg())) {
                    pluBean.setSrnContFlg(stkmasOrg.getSrnContFlg() + "");
                }
            }

            return pluBean;
        } catch (Throwable e) {
            LOG.error("error getting plumaspur", e);
            return null;
        }
    }

    /**
     * This builds a bean from PLUMASALL for inventory and general lookups, in the same way as
     * getPlumaspur. The differences are a plain status filter and organisation overrides that
     * apply only inside the stock branch.
     */
    private static PluBean getPlumasall(String orgId, String pluId, String pluTableName, String statusClause, String userControlCatClause, String userControlCatClauseForStkmas) {
        try {
            // The status filter is added only when the list is non-empty, and for ALL it is always
            // empty.
            String sql = "SELECT * FROM " + pluTableName + " WHERE PLU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + (statusClause != null && !EMPTY.equals(statusClause) ? " AND STATUS_FLG IN (" + statusClause + ") " : "") + userControlCatClause;
            List<Object> entities = LocalPersistence.getResultList(Plumasall.class, sql, new Object[]{pluId, orgId});
            if (entities == null || entities.isEmpty()) {
                return null;
            }

            Plumasall plumasall = (Plumasall) entities.get(0);
            entities.clear();

            String stkId = plumasall.getStkId();
            String stkattr1 = plumasall.getStkattr1();
            String stkattr2 = plumasall.getStkattr2();
            String stkattr3 = plumasall.getStkattr3();
            String stkattr4 = plumasall.getStkattr4();
            String stkattr5 = plumasall.getStkattr5();

            if (!checkStkmasAttr(stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, statusClause, userControlCatClauseForStkmas, false)) {
                return null;
            }

            PluBean pluBean = new PluBean();
            pluBean.setPluId(plumasall.getPluId() == null ? EMPTY : plumasall.getPluId());
            pluBean.setNewPluId(plumasall.getPluId() == null ? EMPTY : plumasall.getPluId());
            // The SKU id is derived from the stock and its attributes. It is empty when no SKU
            // matches, and it is the stock id itself if that lookup fails.
            pluBean.setSkuId(getSkuId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5));
            pluBean.setStkId(stkId);
            // A null line type becomes empty, and any other value is converted with toString.
            pluBean.setLineType(plumasall.getLineType() == null ? EMPTY : plumasall.getLineType().toString());
            pluBean.setName(plumasall.getName() == null ? EMPTY : plumasall.getName());
            pluBean.setModel(plumasall.getModel() == null ? EMPTY : plumasall.getModel());
            pluBean.setUomId(plumasall.getUomId() == null ? EMPTY : plumasall.getUomId());
            pluBean.setCat1Id(plumasall.getCat1Id() == null ? EMPTY : plumasall.getCat1Id());
            pluBean.setCat2Id(plumasall.getCat2Id() == null ? EMPTY : plumasall.getCat2Id());
            pluBean.setCat3Id(plumasall.getCat3Id() == null ? EMPTY : plumasall.getCat3Id());
            pluBean.setCat4Id(plumasall.getCat4Id() == null ? EMPTY : plumasall.getCat4Id());
            pluBean.setCat5Id(plumasall.getCat5Id() == null ? EMPTY : plumasall.getCat5Id());
            pluBean.setCat6Id(plumasall.getCat6Id() == null ? EMPTY : plumasall.getCat6Id());
            pluBean.setCat7Id(plumasall.getCat7Id() == null ? EMPTY : plumasall.getCat7Id());
            pluBean.setCat8Id(plumasall.getCat8Id() == null ? EMPTY : plumasall.getCat8Id());
            pluBean.setBrandId(plumasall.getBrandId() == null ? EMPTY : plumasall.getBrandId());
            pluBean.setStkattr1Id(plumasall.getStkattr1Id() == null ? EMPTY : plumasall.getStkattr1Id());
            pluBean.setStkattr1(stkattr1);
            pluBean.setStkattr2Id(plumasall.getStkattr2Id() == null ? EMPTY : plumasall.getStkattr2Id());
            pluBean.setStkattr2(stkattr2);
            pluBean.setStkattr3Id(plumasall.getStkattr3Id() == null ? EMPTY : plumasall.getStkattr3Id());
            pluBean.setStkattr3(stkattr3);
            pluBean.setStkattr4Id(plumasall.getStkattr4Id() == null ? EMPTY : plumasall.getStkattr4Id());
            pluBean.setStkattr4(stkattr4);
            pluBean.setStkattr5Id(plumasall.getStkattr5Id() == null ? EMPTY : plumasall.getStkattr5Id());
            pluBean.setStkattr5(stkattr5);
            pluBean.setUnitWeightUom(plumasall.getUnitWeightUom() == null ? EMPTY : plumasall.getUnitWeightUom());
            pluBean.setUnitWeight(plumasall.getUnitWeight() == null ? BigDecimal.ZERO : plumasall.getUnitWeight());
            pluBean.setVolumn(plumasall.getVolumn() == null ? BigDecimal.ZERO : plumasall.getVolumn());

            if (stkId == null || stkId.length() == 0) {
                pluBean.setStkattr1Flg(NO);
                pluBean.setStkattr2Flg(NO);
                pluBean.setStkattr3Flg(NO);
                pluBean.setStkattr4Flg(NO);
                pluBean.setStkattr5Flg(NO);
                pluBean.setRaeFlg(NO);
                pluBean.setB2bFlg(NO);
            } else {
                // As in the purchase path, this stock read is by id alone.
                sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
                entities = LocalPersistence.getResultList(Stkmas.class, sql, new Object[]{stkId});
                if (entities == null || entities.isEmpty()) {
                    return null;
                }

                Stkmas stkmas = (Stkmas) entities.get(0);
                entities.clear();
                if (stkmas == null) {
                    pluBean.setStkattr1Flg(NO);
                    pluBean.setStkattr2Flg(NO);
                    pluBean.setStkattr3Flg(NO);
                    pluBean.setStkattr4Flg(NO);
                    pluBean.setStkattr5Flg(NO);
                    pluBean.setRaeFlg(NO);
                    pluBean.setB2bFlg(NO);
                    return null;
                }

                pluBean.setSuomId(stkmas.getSuomId() == null ? EMPTY : stkmas.getSuomId());
                pluBean.setPuomId(stkmas.getPuomId() == null ? EMPTY : stkmas.getPuomId());
                pluBean.setStkattr1Flg(stkmas.getStkattr1Flg() == null ? NO : stkmas.getStkattr1Flg());
                pluBean.setStkattr2Flg(stkmas.getStkattr2Flg() == null ? NO : stkmas.getStkattr2Flg());
                pluBean.setStkattr3Flg(stkmas.getStkattr3Flg() == null ? NO : stkmas.getStkattr3Flg());
                pluBean.setStkattr4Flg(stkmas.getStkattr4Flg() == null ? NO : stkmas.getStkattr4Flg());
                pluBean.setStkattr5Flg(stkmas.getStkattr5Flg() == null ? NO : stkmas.getStkattr5Flg());
                pluBean.setRaeFlg(stkmas.getRaeFlg() == null ? NO : stkmas.getRaeFlg());
                pluBean.setB2bFlg(stkmas.getB2bFlg() == null ? NO : stkmas.getB2bFlg());
                pluBean.setHsId(stkmas.getHsId());
                pluBean.setHsName(stkmas.getHsName());
                pluBean.setVipPointCoef(stkmas.getVipPointCoef() == null ? BigDecimal.ZERO : stkmas.getVipPointCoef());
                pluBean.setVipDiscFlg(stkmas.getVipDiscFlg() == null ? "N" : stkmas.getVipDiscFlg().toString());
                pluBean.setHeadDiscFlg(stkmas.getHeadDiscFlg() == null ? "N" : stkmas.getHeadDiscFlg().toString());
                pluBean.setLeadTime(stkmas.getLeadTime());
                pluBean.setRef1(stkmas.getRef1() == null ? "" : stkmas.getRef1() + "");
                pluBean.setRef2(stkmas.getRef2() == null ? "" : stkmas.getRef2() + "");
                pluBean.setRef3(stkmas.getRef3() == null ? "" : stkmas.getRef3() + "");
                pluBean.setRef4(stkmas.getRef4() == null ? "" : stkmas.getRef4() + "");
                pluBean.setRemark(stkmas.getRemark() == null ? "" : stkmas.getRemark() + "");

                // Unlike the purchase path, organisation overrides here apply only when the PLU
                // has a stock id.
                StkmasOrg stkmasOrg = getStkmasOrg(orgId, stkId);
                if (stkmasOrg != null) {
                    if (YES.equals(stkmasOrg.getRefFlg1())) {
                        pluBean.setRefFlg1(stkmasOrg.getRefFlg1() + "");
                    }
                    if (YES.equals(stkmasOrg.getRefFlg2())) {
                        pluBean.setRefFlg2(stkmasOrg.getRefFlg2() + "");
                    }
                    if (YES.equals(stkmasOrg.getRefFlg3())) {
                        pluBean.setRefFlg3(stkmasOrg.getRefFlg3() + "");
                    }
                    if (YES.equals(stkmasOrg.getRefFlg4())) {
                        pluBean.setRefFlg4(stkmasOrg.getRefFlg4() + "");
                    }

                    if (YES.equals(stkmasOrg.getBatch1ContFlg())) {
                        pluBean.setBatch1ContFlg(stkmasOrg.getBatch1ContFlg() + "");
                    }
                    if (YES.equals(stkmasOrg.getBatch2ContFlg())) {
                        pluBean.setBatch2ContFlg(stkmasOrg.getBatch2ContFlg() + "");
                    }
                    if (YES.equals(stkmasOrg.getBatch3ContFlg())) {
                        pluBean.setBatch3ContFlg(stkmasOrg.getBatch3ContFlg() + "");
                    }
                    if (YES.equals(stkmasOrg.getBatch4ContFlg())) {
                        pluBean.setBatch4ContFlg(stkmasOrg.getBatch4ContFlg() + "");
                    }

                    if (YES.equals(stkmasOrg.getSrnContFlg())) {
                        pluBean.setSrnContFlg(stkmasOrg.getSrnContFlg() + "");
                    }
                }
            }

            return pluBean;
        } catch (Throwable e) {
            LOG.error("error getting plumasall", e);
            return null;
        }
    }

    /**
     * This returns null when the id contains no separator, when the stock is not found, or when
     * the attributes fail the check. The PLU id on the bean is the scanned composite. The caller
     * sets the matching PLUMAS id as the new PLU id.
     */
    private static PluBean getVirtualPlu(String orgId, String pluId, String sysSettingAttrsepFormatValue, String statusClause, String userControlCatClauseForStkmas) {
        try {

            // This uses the same parse as checkVirtualPlu: segment 0 is the stock id, and segments
            // 1 to 5 are attribute values given in order, with "*" or empty meaning none.
            if (pluId.indexOf(sysSettingAttrsepFormatValue) > -1) {
                String pluIdTemp = pluId.replace(sysSettingAttrsepFormatValue, "^");
                String segments[] = pluIdTemp.split("\\^", -1);

                String stkId = segments[0];
                String stkattrSeg1 = segments.length > 1 ? segments[1] == null ? "" : segments[1] : "";
                String stkattrSeg2 = segments.length > 2 ? segments[2] == null ? "" : segments[2] : "";
                String stkattrSeg3 = segments.length > 3 ? segments[3] == null ? "" : segments[3] : "";
                String stkattrSeg4 = segments.length > 4 ? segments[4] == null ? "" : segments[4] : "";
                String stkattrSeg5 = segments.length > 5 ? segments[5] == null ? "" : segments[5] : "";

                // Unlike checkVirtualStkmasAttr, this stock read also requires ORG_ID to be NULL,
                // empty or orgId.
                String sql = "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " + (statusClause != null && !EMPTY.equals(statusClause) ? " AND STATUS_FLG IN (" + statusClause + ") " : "") + userControlCatClauseForStkmas;
                List<Object> entities = LocalPersistence.getResultList(Stkmas.class, sql, new Object[]{stkId, orgId});
                if (entities == null || entities.isEmpty()) {
                    return null;
                }

                Stkmas stkmas = (Stkmas) entities.get(0);
                entities.clear();
                if (stkmas == null) {
                    return null;
                }

                // The flags become strings, with null treated as "N".
                String stkattr1Flg = stkmas.getStkattr1Flg() == null ? STRING_NO : stkmas.getStkattr1Flg() + "";
                String stkattr2Flg = stkmas.getStkattr2Flg() == null ? STRING_NO : stkmas.getStkattr2Flg() + "";
                String stkattr3Flg = stkmas.getStkattr3Flg() == null ? STRING_NO : stkmas.getStkattr3Flg() + "";
                String stkattr4Flg = stkmas.getStkattr4Flg() == null ? STRING_NO : stkmas.getStkattr4Flg() + "";
                String stkattr5Flg = stkmas.getStkattr5Flg() == null ? STRING_NO : stkmas.getStkattr5Flg() + "";

                String stkattr1 = (stkattrSeg1 == null || STRING_ASTERISK.equals(stkattrSeg1)) ? EMPTY : stkattrSeg1;
                String stkattr2 = (stkattrSeg2 == null || STRING_ASTERISK.equals(stkattrSeg2)) ? EMPTY : stkattrSeg2;
                String stkattr3 = (stkattrSeg3 == null || STRING_ASTERISK.equals(stkattrSeg3)) ? EMPTY : stkattrSeg3;
                String stkattr4 = (stkattrSeg4 == null || STRING_ASTERISK.equals(stkattrSeg4)) ? EMPTY : stkattrSeg4;
                String stkattr5 = (stkattrSeg5 == null || STRING_ASTERISK.equals(stkattrSeg5)) ? EMPTY : stkattrSeg5;

                String smoothStkattr1 = EMPTY;
                String smoothStkattr2 = EMPTY;
                String smoothStkattr3 = EMPTY;
                String smoothStkattr4 = EMPTY;
                String smoothStkattr5 = EMPTY;

                // Check Virtual Plu
                int enableStkattrCount = 0;
                // Unlike the check path, no count equality is required here. Only the first
                // enableStkattrCount values are placed and later ones are dropped. With one
                // enabled slot, "ST01-RED-L" keeps RED and ignores L, while a missing value stays
                // empty and fails the check below.
                enableStkattrCount = enableStkattrCount + (STRING_YES.equals(stkattr1Flg) ? 1 : 0) + (STRING_YES.equals(stkattr2Flg) ? 1 : 0) + (STRING_YES.equals(stkattr3Flg) ? 1 : 0) + (STRING_YES.equals(stkattr4Flg) ? 1 : 0) + (STRING_YES.equals(stkattr5Flg) ? 1 : 0);

                // The given values are placed into the enabled slots in ascending slot order. With
                // slots 2 and 3 enabled and values (RED, L), slot 2 gets RED and slot 3 gets L.
                // The scan start x only moves forward, so a value never lands in a lower slot than
                // the one before it.
                int x = 1;
                Set<Integer> attrSet = new HashSet<Integer>();
                for (int i = 1; i <= enableStkattrCount; i++) {
                    String stkattr =
                            i == 1 ? stkattr1
                            : i == 2 ? stkattr2
                            : i == 3 ? stkattr3
                            : i == 4 ? stkattr4
                            : i == 5 ? stkattr5
                            : EMPTY;

                    for (int k = x; k <= 5; k++) {

                        if (k >= 1 && STRING_YES.equals(stkattr1Flg) && !attrSet.contains(1)) {
                            x = k;
                            smoothStkattr1 = stkattr;
                            attrSet.add(k);
                            break;
                        } else if (k >= 2 && STRING_YES.equals(stkattr2Flg) && !attrSet.contains(2)) {
                            x = k;
                            smoothStkattr2 = stkattr;
                            attrSet.add(k);
                            break;
                        } else if (k >= 3 && STRING_YES.equals(stkattr3Flg) && !attrSet.contains(3)) {
                            x = k;
                            smoothStkattr3 = stkattr;
                            attrSet.add(k);
                            break;
                        } else if (k >= 4 && STRING_YES.equals(stkattr4Flg) && !attrSet.contains(4)) {
                            x = k;
                            smoothStkattr4 = stkattr;
                            attrSet.add(k);
                            break;
                        } else if (k >= 5 && STRING_YES.equals(stkattr5Flg) && !attrSet.contains(5)) {
                            x = k;
                            smoothStkattr5 = stkattr;
                            attrSet.add(k);
                            break;
                        }
                    }
                }

                // Slots that are not enabled are forced empty. The attribute check that follows
                // requires an empty value wherever the flag is "N".
                smoothStkattr1 = (STRING_YES.equals(stkattr1Flg)) ? smoothStkattr1 : EMPTY;
                smoothStkattr2 = (STRING_YES.equals(stkattr2Flg)) ? smoothStkattr2 : EMPTY;
                smoothStkattr3 = (STRING_YES.equals(stkattr3Flg)) ? smoothStkattr3 : EMPTY;
                smoothStkattr4 = (STRING_YES.equals(stkattr4Flg)) ? smoothStkattr4 : EMPTY;
                smoothStkattr5 = (STRING_YES.equals(stkattr5Flg)) ? smoothStkattr5 : EMPTY;

                // This overload takes the flags directly, so the stock row is not read a second
                // time.
                if (!checkStkmasAttr(stkId, stkattr1Flg, stkattr2Flg, stkattr3Flg, stkattr4Flg, stkattr5Flg, smoothStkattr1, smoothStkattr2, smoothStkattr3, smoothStkattr4, smoothStkattr5)) {
                    return null;
                }

                PluBean pluBean = new PluBean();
                pluBean.setPluId(pluId);
                pluBean.setStkId(stkmas.getStkId() == null ? EMPTY : stkmas.getStkId());
                pluBean.setLineType(stkmas.getLineType() == null ? EMPTY : stkmas.getLineType().toString());
                pluBean.setName(stkmas.getName() == null ? EMPTY : stkmas.getName());
                pluBean.setModel(stkmas.getModel() == null ? EMPTY : stkmas.getModel());
                pluBean.setUomId(stkmas.getUomId() == null ? EMPTY : stkmas.getUomId());
                pluBean.setCat1Id(stkmas.getCat1Id() == null ? EMPTY : stkmas.getCat1Id());
                pluBean.setCat2Id(stkmas.getCat2Id() == null ? EMPTY : stkmas.getCat2Id());
                pluBean.setCat3Id(stkmas.getCat3Id() == null ? EMPTY : stkmas.getCat3Id());
                pluBean.setCat4Id(stkmas.getCat4Id() == null ? EMPTY : stkmas.getCat4Id());
                pluBean.setCat5Id(stkmas.getCat5Id() == null ? EMPTY : stkmas.getCat5Id());
                pluBean.setCat6Id(stkmas.getCat6Id() == null ? EMPTY : stkmas.getCat6Id());
                pluBean.setCat7Id(stkmas.getCat7Id() == null ? EMPTY : stkmas.getCat7Id());
                pluBean.setCat8Id(stkmas.getCat8Id() == null ? EMPTY : stkmas.getCat8Id());
                pluBean.setBrandId(stkmas.getBrandId() == null ? EMPTY : stkmas.getBrandId());
                pluBean.setStkattr1(smoothStkattr1);
                pluBean.setStkattr2(smoothStkattr2);
                pluBean.setStkattr3(smoothStkattr3);
                pluBean.setStkattr4(smoothStkattr4);
                pluBean.setStkattr5(smoothStkattr5);
                pluBean.setStkattr1Id(stkmas.getStkattr1Id() == null ? EMPTY : stkmas.getStkattr1Id());
                pluBean.setStkattr2Id(stkmas.getStkattr2Id() == null ? EMPTY : stkmas.getStkattr2Id());
                pluBean.setStkattr3Id(stkmas.getStkattr3Id() == null ? EMPTY : stkmas.getStkattr3Id());
                pluBean.setStkattr4Id(stkmas.getStkattr4Id() == null ? EMPTY : stkmas.getStkattr4Id());
                pluBean.setStkattr5Id(stkmas.getStkattr5Id() == null ? EMPTY : stkmas.getStkattr5Id());
                pluBean.setUnitWeightUom(stkmas.getUnitWeightUom() == null ? EMPTY : stkmas.getUnitWeightUom());
                pluBean.setUnitWeight(stkmas.getUnitWeight() == null ? BigDecimal.ZERO : stkmas.getUnitWeight());
                pluBean.setVolumn(stkmas.getVolumn() == null ? BigDecimal.ZERO : stkmas.getVolumn());
                pluBean.setBatch1ContFlg(stkmas.getBatch1ContFlg() == null ? "N" : stkmas.getBatch1ContFlg().toString());
                pluBean.setBatch2ContFlg(stkmas.getBatch2ContFlg() == null ? "N" : stkmas.getBatch2ContFlg().toString());
                pluBean.setBatch3ContFlg(stkmas.getBatch3ContFlg() == null ? "N" : stkmas.getBatch3ContFlg().toString());
                pluBean.setBatch4ContFlg(stkmas.getBatch4ContFlg() == null ? "N" : stkmas.getBatch4ContFlg().toString());
                pluBean.setSrnContFlg(stkmas.getSrnContFlg() == null ? "N" : stkmas.getSrnContFlg().toString());
                pluBean.setRefFlg1(stkmas.getRefFlg1() == null ? "N" : stkmas.getRefFlg1().toString());
                pluBean.setRefFlg2(stkmas.getRefFlg2() == null ? "N" : stkmas.getRefFlg2().toString());
                pluBean.setRefFlg3(stkmas.getRefFlg3() == null ? "N" : stkmas.getRefFlg3().toString());
                pluBean.setRefFlg4(stkmas.getRefFlg4() == null ? "N" : stkmas.getRefFlg4().toString());
                pluBean.setRef1(stkmas.getRef1() == null ? "" : stkmas.getRef1().toString());
                pluBean.setRef2(stkmas.getRef2() == null ? "" : stkmas.getRef2().toString());
                pluBean.setRef3(stkmas.getRef3() == null ? "" : stkmas.getRef3().toString());
                pluBean.setRef4(stkmas.getRef4() == null ? "" : stkmas.getRef4().toString());
                pluBean.setRemark(stkmas.getRemark() == null ? "" : stkmas.getRemark() + "");
                pluBean.setSuomId(stkmas.getSuomId() == null ? "" : stkmas.getSuomId());
                pluBean.setPuomId(stkmas.getPuomId() == null ? "" : stkmas.getPuomId());
                pluBean.setStkattr1Flg(stkmas.getStkattr1Flg() == null ? NO : stkmas.getStkattr1Flg());
                pluBean.setStkattr2Flg(stkmas.getStkattr2Flg() == null ? NO : stkmas.getStkattr2Flg());
                pluBean.setStkattr3Flg(stkmas.getStkattr3Flg() == null ? NO : stkmas.getStkattr3Flg());
                pluBean.setStkattr4Flg(stkmas.getStkattr4Flg() == null ? NO : stkmas.getStkattr4Flg());
                pluBean.setStkattr5Flg(stkmas.getStkattr5Flg() == null ? NO : stkmas.getStkattr5Flg());
                pluBean.setRaeFlg(stkmas.getRaeFlg() == null ? NO : stkmas.getRaeFlg());
                pluBean.setB2bFlg(stkmas.getB2bFlg() == null ? NO : stkmas.getB2bFlg());
                pluBean.setHsId(stkmas.getHsId());
                pluBean.setHsName(stkmas.getHsName());
                // Retail prices always come from the stock row here, since there is no PLU row to
                // take them from.
                pluBean.setRetailListPrice(stkmas.getRetailListPrice());
                pluBean.setRetailDiscChr(stkmas.getRetailDiscChr());
                pluBean.setRetailDiscNum(stkmas.getRetailDiscNum());
                pluBean.setRetailNetPrice(stkmas.getRetailNetPrice());
                pluBean.setRetailMinPrice(stkmas.getRetailMinPrice());
                pluBean.setVipPointCoef(stkmas.getVipPointCoef() == null ? BigDecimal.ZERO : stkmas.getVipPointCoef());
                pluBean.setVipDiscFlg(stkmas.getVipDiscFlg() == null ? "N" : stkmas.getVipDiscFlg().toString());
                pluBean.setHeadDiscFlg(stkmas.getHeadDiscFlg() == null ? "N" : stkmas.getHeadDiscFlg().toString());
                pluBean.setLeadTime(stkmas.getLeadTime());

                pluBean.setRoundQty(stkmas.getRoundQty());

                pluBean.setWeighingFlg(stkmas.getWeighingFlg());
                pluBean.setUnicodeFlg(stkmas.getUnicodeFlg());

                // The organisation overrides are keyed by the parsed stock id.
                StkmasOrg stkmasOrg = getStkmasOrg(orgId, stkId);
                if (stkmasOrg != null) {
                    if (YES.equals(stkmasOrg.getRefFlg1())) {
                        pluBean.setRefFlg1(stkmasOrg.getRefFlg1() + "");
                    }
                    if (YES.equals(stkmasOrg.getRefFlg2())) {
                        pluBean.setRefFlg2(stkmasOrg.getRefFlg2() + "");
                    }
                    if (YES.equals(stkmasOrg.getRefFlg3())) {
                        pluBean.setRefFlg3(stkmasOrg.getRefFlg3() + "");
                    }
                    if (YES.equals(stkmasOrg.getRefFlg4())) {
                        pluBean.setRefFlg4(stkmasOrg.getRefFlg4() + "");
                    }

                    if (YES.equals(stkmasOrg.getBatch1ContFlg())) {
                        pluBean.setBatch1ContFlg(stkmasOrg.getBatch1ContFlg() + "");
                    }
                    if (YES.equals(stkmasOrg.getBatch2ContFlg())) {
                        pluBean.setBatch2ContFlg(stkmasOrg.getBatch2ContFlg() + "");
                    }
                    if (YES.equals(stkmasOrg.getBatch3ContFlg())) {
                        pluBean.setBatch3ContFlg(stkmasOrg.getBatch3ContFlg() + "");
                    }
                    if (YES.equals(stkmasOrg.getBatch4ContFlg())) {
                        pluBean.setBatch4ContFlg(stkmasOrg.getBatch4ContFlg() + "");
                    }

                    if (YES.equals(stkmasOrg.getSrnContFlg())) {
                        pluBean.setSrnContFlg(stkmasOrg.getSrnContFlg() + "");
                    }
                }

                return pluBean;
            }

            return null;
        } catch (Throwable e) {
            LOG.error("error getting virtual plu", e);
            return null;
        }
    }

    /**
     * This resolves a stock id plus up to five attributes to a PLU id. It tries several sources in
     * turn and never returns an empty string when stkId is non-empty. A null or empty attribute,
     * or "*", matches only rows whose column is empty or NULL.
     */
    private static String doGetPluId(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, String oriPluId) {
        Connection c = null;
        PreparedStatement st = null;
        ResultSet rs = null;

        try {

            List<Object> parameters = new ArrayList<Object>();

            StringBuilder queryStringBuilder = new StringBuilder();
            // The WHERE clause is built clause by clause, each joined by AND, and it ends with the
            // organisation condition.
            queryStringBuilder.append("SELECT PLU_ID FROM PLUMAS WHERE ");
            // An empty stock id is matched against rows whose STK_ID is empty or NULL, not against
            // every row.
            if (stkId == null || stkId.length() == 0) {
                queryStringBuilder.append(" (STK_ID = '' OR STK_ID IS NULL) ");
            } else {
                // Values are bound, never spliced, so each non-empty value adds one placeholder
                // and one parameter.
                parameters.add(stkId);
                queryStringBuilder.append(" STK_ID = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr1 == null || stkattr1.length() == 0 || STRING_ASTERISK.equals(stkattr1)) {
                queryStringBuilder.append(" (STKATTR1= '' OR STKATTR1 IS NULL) ");
            } else {
                parameters.add(stkattr1);
                queryStringBuilder.append(" STKATTR1 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr2 == null || stkattr2.length() == 0 || STRING_ASTERISK.equals(stkattr2)) {
                queryStringBuilder.append(" (STKATTR2 = '' OR STKATTR2 IS NULL) ");
            } else {
                parameters.add(stkattr2);
                queryStringBuilder.append(" STKATTR2 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr3 == null || stkattr3.length() == 0 || STRING_ASTERISK.equals(stkattr3)) {
                queryStringBuilder.append(" (STKATTR3 = '' OR STKATTR3 IS NULL) ");
            } else {
                parameters.add(stkattr3);
                queryStringBuilder.append(" STKATTR3 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr4 == null || stkattr4.length() == 0 || STRING_ASTERISK.equals(stkattr4)) {
                queryStringBuilder.append(" (STKATTR4 = '' OR STKATTR4 IS NULL) ");
            } else {
                parameters.add(stkattr4);
                queryStringBuilder.append(" STKATTR4 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr5 == null || stkattr5.length() == 0 || STRING_ASTERISK.equals(stkattr5)) {
                queryStringBuilder.append(" (STKATTR5 = '' OR STKATTR5 IS NULL) ");
            } else {
                parameters.add(stkattr5);
                queryStringBuilder.append(" STKATTR5 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);

            // orgId is always the last parameter, since the organisation condition is appended
            // last.
            parameters.add(orgId);
            queryStringBuilder.append("(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ?)");

            // Ascending PLU_ID order makes the first row the lowest id among several matches.
            String queryString = queryStringBuilder.toString() + " ORDER BY PLU_ID ASC";

            c = LocalPersistence.getSharedConnection();
            st = c.prepareStatement(queryString, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            int i = 1;
            // The placeholders are bound in the order they were appended. The parameters list
            // grows only for non-empty values, so the query text and this list must change
            // together.
            for (Object parameter : parameters) {
                st.setObject(i, parameter);
                i++;
            }

            rs = st.executeQuery();

            List<String> pluIds = new ArrayList<String>();
            // All matching ids are collected so that the count can decide between the single-row
            // and multi-row rules.
            while (rs.next()) {
                pluIds.add(rs.getString(1));
            }

            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);

            // Several PLU rows can match, and they arrive in ascending PLU_ID order. The caller's
            // original PLU is kept only when no attribute is given and it equals the stock id
            // itself. Otherwise the lowest PLU_ID wins.
            if (!pluIds.isEmpty()) {
                // A single match is returned even when it differs from oriPluId.
                if (pluIds.size() == 1) {
                    return pluIds.get(0);
                } else {
                    // With stkId "ST01", no attributes, oriPluId "ST01" and rows P1 and P2, the
                    // result is "ST01". With attribute RED given, the same rows give P1.
                    if (
                            (oriPluId != null && !EMPTY.equals(oriPluId)) &&
                            (stkattr1 == null || stkattr1.length() == 0 || STRING_ASTERISK.equals(stkattr1)) &&
                            (stkattr2 == null || stkattr2.length() == 0 || STRING_ASTERISK.equals(stkattr2)) &&
                            (stkattr3 == null || stkattr3.length() == 0 || STRING_ASTERISK.equals(stkattr3)) &&
                            (stkattr4 == null || stkattr4.length() == 0 || STRING_ASTERISK.equals(stkattr4)) &&
                            (stkattr5 == null || stkattr5.length() == 0 || STRING_ASTERISK.equals(stkattr5)) &&
                            (oriPluId.equals(stkId))
                        ) {
                        return oriPluId;
                    }

                    return pluIds.get(0);
                }
            }

            // This is the fallback order once PLUMAS has no match: the SKU id first, then the
            // stock's BAR_CODE1, then BAR_CODE2, then the composite id or the bare stock id.
            String skuId = getSkuId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
            if (skuId != null && skuId.length() != 0) {
                return skuId;
            }

            StringBuilder query2StringBuilder = new StringBuilder();
            // Only the first stock row visible to the organisation supplies the barcodes.
            query2StringBuilder.append("SELECT BAR_CODE1, BAR_CODE2 FROM STKMAS WHERE STK_ID = ? AND ");
            query2StringBuilder.append("(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ?)");
            String sql = query2StringBuilder.toString();
            c = LocalPersistence.getSharedConnection();
            st = c.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            st.setObject(1, stkId);
            st.setObject(2, orgId);
            rs = st.executeQuery();
            if (rs.next()) {
                String barCode1 = rs.getString(1);
                String barCode2 = rs.getString(2);

                // BAR_CODE1 wins over BAR_CODE2. A row with neither falls through to the composite
                // id.
                if (barCode1 != null && barCode1.length() != 0) {
                    return barCode1;
                } else if (barCode2 != null && barCode2.length() != 0) {
                    return barCode2;
                }
            }

            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);

            String sysSettingAttrsepFormatValue = BusinessUtility.getSetting(SYSSETTING_ATTRSEPFORMAT);
            String sysSettingAttrValidateValue = BusinessUtility.getSetting(SYSSETTING_ATTRVALIDATE);
            // The composite id is built only when attribute validation is exactly "N". Any other
            // value, including null, returns the bare stock id.
            if (!STRING_NO.equals(sysSettingAttrValidateValue)) {
                return stkId;
            }

            // The step width is the separator's length, with 1 used when the separator is empty.
            // An empty separator never equals a single character, so the loop below stops after
            // one pass in that case.
            i = sysSettingAttrsepFormatValue.length() == 0 ? 1 : sysSettingAttrsepFormatValue.length();
            Boolean goBool = true;

            // The composite id is built as stkId followed by each non-empty, non-"*" attribute,
            // each one preceded by the separator. Skipped slots leave no gap. With "-" and
            // attributes (RED, "", L), the result is "ST01-RED-L", not "ST01-RED--L".
            String tmpPluId = stkId + (stkattr1 == null || EMPTY.equals(stkattr1) || STRING_ASTERISK.equals(stkattr1) ? EMPTY : sysSettingAttrsepFormatValue + (stkattr1)) + (stkattr2 == null || EMPTY.equals(stkattr2) || STRING_ASTERISK.equals(stkattr2) ? EMPTY : sysSettingAttrsepFormatValue + (stkattr2)) + (stkattr3 == null || EMPTY.equals(stkattr3) || STRING_ASTERISK.equals(stkattr3) ? EMPTY : sysSettingAttrsepFormatValue + stkattr3) + (stkattr4 == null || EMPTY.equals(stkattr4) || STRING_ASTERISK.equals(stkattr4) ? EMPTY : sysSettingAttrsepFormatValue + stkattr4) + (stkattr5 == null || EMPTY.equals(stkattr5) || STRING_ASTERISK.equals(stkattr5) ? EMPTY : sysSettingAttrsepFormatValue + stkattr5);
            // Strip trailing separators
            while (goBool) {
                // This takes one character at the width offset from the end and compares it with
                // the whole separator. Only a one-character separator can match here. With "-",
                // "ST01-RED-" becomes "ST01-RED"; with "--", nothing is ever stripped.
                String s = Character.toString(tmpPluId.charAt(tmpPluId.length() - i));
                // If stripping empties the string, the next charAt gets index -1 and throws, and
                // the catch returns stkId. With separator "-" and stkId "-", the result is "-".
                if (s.equals(sysSettingAttrsepFormatValue)) {
                    tmpPluId = tmpPluId.subSequence(0, tmpPluId.length() - i).toString();
                } else {
                    goBool = false;
                }
            }

            // An attribute value that itself ends with the separator loses that character, so
            // "ST01" with attribute "RED-" and separator "-" gives "ST01-RED".
            return tmpPluId;
        } catch (Throwable e) {
            LOG.error("error getting plu ID", e);
            // Any failure here yields the stock id rather than null, so callers always receive a
            // usable string when stkId was non-null.
            return stkId;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(c);
        }
    }

    /**
     * This returns empty for a missing stock id or no SKU match. With several matches it takes the
     * first row returned, since the query has no ORDER BY. On error it returns the stock id.
     */
    private static String doGetSkuId(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        Connection c = null;
        PreparedStatement st = null;
        ResultSet rs = null;

        try {

            // Unlike doGetPluId, an empty stock id returns empty at once rather than matching rows
            // with an empty STK_ID.
            if (stkId == null || stkId.length() == 0) {
                return EMPTY;
            }

            List<Object> parameters = new ArrayList<Object>();

            StringBuilder queryStringBuilder = new StringBuilder();
            // The stock id is always the first parameter, followed by the attribute placeholders
            // in slot order, then orgId.
            queryStringBuilder.append("SELECT SKU_ID FROM SKUMAS WHERE STK_ID = ? ");
            parameters.add(stkId);
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr1 == null || stkattr1.length() == 0 || STRING_ASTERISK.equals(stkattr1)) {
                queryStringBuilder.append(" (STKATTR1= '' OR STKATTR1 IS NULL) ");
            } else {
                parameters.add(stkattr1);
                queryStringBuilder.append(" STKATTR1 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr2 == null || stkattr2.length() == 0 || STRING_ASTERISK.equals(stkattr2)) {
                queryStringBuilder.append(" (STKATTR2 = '' OR STKATTR2 IS NULL) ");
            } else {
                parameters.add(stkattr2);
                queryStringBuilder.append(" STKATTR2 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr3 == null || stkattr3.length() == 0 || STRING_ASTERISK.equals(stkattr3)) {
                queryStringBuilder.append(" (STKATTR3 = '' OR STKATTR3 IS NULL) ");
            } else {
                parameters.add(stkattr3);
                queryStringBuilder.append(" STKATTR3 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr4 == null || stkattr4.length() == 0 || STRING_ASTERISK.equals(stkattr4)) {
                queryStringBuilder.append(" (STKATTR4 = '' OR STKATTR4 IS NULL) ");
            } else {
                parameters.add(stkattr4);
                queryStringBuilder.append(" STKATTR4 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr5 == null || stkattr5.length() == 0 || STRING_ASTERISK.equals(stkattr5)) {
                queryStringBuilder.append(" (STKATTR5 = '' OR STKATTR5 IS NULL) ");
            } else {
                parameters.add(stkattr5);
                queryStringBuilder.append(" STKATTR5 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);

            parameters.add(orgId);
            queryStringBuilder.append("(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ?)");

            String queryString = queryStringBuilder.toString();

            c = LocalPersistence.getSharedConnection();
            st = c.prepareStatement(queryString, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            int i = 1;
            // Parameters are bound in the same order their placeholders were appended above.
            for (Object parameter : parameters) {
                st.setObject(i, parameter);
                i++;
            }

            rs = st.executeQuery();

            List<String> skuIds = new ArrayList<String>();
            while (rs.next()) {
                // Every matching row is read, though only the first id is returned.
                skuIds.add(rs.getString(1));
            }

            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);

            if (skuIds.isEmpty()) {
                return EMPTY;
            }

            return skuIds.get(0);

        } catch (Throwable e) {
            LOG.error("error getting sku ID", e);
            return stkId;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(c);
        }
    }

    /**
     * This returns null for a missing stock id, no match or any error. Among several matches, the
     * first row returned is used.
     */
    private static Skumas doGetSkumas(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        try {

            if (stkId == null || stkId.length() == 0) {
                return null;
            }

            List<Object> parameters = new ArrayList<Object>();

            StringBuilder queryStringBuilder = new StringBuilder();
            // This uses the same WHERE clause as doGetSkuId, but reads every column so the full
            // Skumas row can be returned.
            queryStringBuilder.append("SELECT * FROM SKUMAS WHERE STK_ID = ? ");
            parameters.add(stkId);
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr1 == null || stkattr1.length() == 0 || STRING_ASTERISK.equals(stkattr1)) {
                queryStringBuilder.append(" (STKATTR1= '' OR STKATTR1 IS NULL) ");
            } else {
                parameters.add(stkattr1);
                queryStringBuilder.append(" STKATTR1 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr2 == null || stkattr2.length() == 0 || STRING_ASTERISK.equals(stkattr2)) {
                queryStringBuilder.append(" (STKATTR2 = '' OR STKATTR2 IS NULL) ");
            } else {
                parameters.add(stkattr2);
                queryStringBuilder.append(" STKATTR2 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr3 == null || stkattr3.length() == 0 || STRING_ASTERISK.equals(stkattr3)) {
                queryStringBuilder.append(" (STKATTR3 = '' OR STKATTR3 IS NULL) ");
            } else {
                parameters.add(stkattr3);
                queryStringBuilder.append(" STKATTR3 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr4 == null || stkattr4.length() == 0 || STRING_ASTERISK.equals(stkattr4)) {
                queryStringBuilder.append(" (STKATTR4 = '' OR STKATTR4 IS NULL) ");
            } else {
                parameters.add(stkattr4);
                queryStringBuilder.append(" STKATTR4 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr5 == null || stkattr5.length() == 0 || STRING_ASTERISK.equals(stkattr5)) {
                queryStringBuilder.append(" (STKATTR5 = '' OR STKATTR5 IS NULL) ");
            } else {
                parameters.add(stkattr5);
                queryStringBuilder.append(" STKATTR5 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);

            parameters.add(orgId);
            queryStringBuilder.append("(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ?)");

            String queryString = queryStringBuilder.toString();
            // The parameters are passed as an array in the order their placeholders were appended.
            List<Object> entities = LocalPersistence.getResultList(Skumas.class, queryString, parameters.toArray());
            // entities is dereferenced without a null check, so a null result list is handled by
            // the catch below.
            if (entities.isEmpty()) {
                return null;
            }

            return (Skumas) entities.get(0);

        } catch (Throwable e) {
            LOG.error("error getting sku ID", e);
            return null;
        }
    }

    /**
     * This opens and closes its own connection for the organisation lookup.
     */
    private static StkmasOrg getStkmasOrg(String orgId, String stkId) {
        Connection connection = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // Holding the connection in a local lets finally close it even when the inner overload
            // returns null or throws.
            return getStkmasOrg(connection, orgId, stkId);
        } catch (Throwable error) {
            LOG.error("error getting stkmasOrg", error);
            return null;
        } finally {
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * The caller owns the connection, and only the statement and result set are closed here. An
     * empty or null column becomes 'N'.
     */
    private static StkmasOrg getStkmasOrg(Connection c, String orgId, String stkId) {

        PreparedStatement st = null;
        ResultSet rs = null;

        try {
            // The object is created before the query, but it is returned only when a row exists.
            StkmasOrg stkmasOrg = new StkmasOrg();

            // Only an exact ORG_ID match counts here. Unlike the other queries, rows with a NULL
            // or empty ORG_ID are not read.
            st = c.prepareStatement("SELECT REF_FLG1, REF_FLG2, REF_FLG3, REF_FLG4, BATCH1_CONT_FLG, BATCH2_CONT_FLG, BATCH3_CONT_FLG, BATCH4_CONT_FLG, SRN_CONT_FLG FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            st.setObject(1, stkId);
            st.setObject(2, orgId);
            rs = st.executeQuery();
            // A missing STKMAS_ORG row yields null, so no overrides apply.
            if (!rs.next()) {
                return null;
            }

            String refFlg1 = rs.getString(1);
            String refFlg2 = rs.getString(2);
            String refFlg3 = rs.getString(3);
            String refFlg4 = rs.getString(4);

            String batch1ContFlg = rs.getString(5);
            String batch2ContFlg = rs.getString(6);
            String batch3ContFlg = rs.getString(7);
            String batch4ContFlg = rs.getString(8);

            String srnContFlg = rs.getString(9);

            // Only the first character of each column is kept, so "Yes" becomes 'Y'.
            stkmasOrg.setRefFlg1(refFlg1 == null || refFlg1.length() == 0 ? NO.charValue() : refFlg1.charAt(0));
            stkmasOrg.setRefFlg2(refFlg2 == null || refFlg2.length() == 0 ? NO.charValue() : refFlg2.charAt(0));
            stkmasOrg.setRefFlg3(refFlg3 == null || refFlg3.length() == 0 ? NO.charValue() : refFlg3.charAt(0));
            stkmasOrg.setRefFlg4(refFlg4 == null || refFlg4.length() == 0 ? NO.charValue() : refFlg4.charAt(0));

            stkmasOrg.setBatch1ContFlg(batch1ContFlg == null || batch1ContFlg.length() == 0 ? NO.charValue() : batch1ContFlg.charAt(0));
            stkmasOrg.setBatch2ContFlg(batch2ContFlg == null || batch2ContFlg.length() == 0 ? NO.charValue() : batch2ContFlg.charAt(0));
            stkmasOrg.setBatch3ContFlg(batch3ContFlg == null || batch3ContFlg.length() == 0 ? NO.charValue() : batch3ContFlg.charAt(0));
            stkmasOrg.setBatch4ContFlg(batch4ContFlg == null || batch4ContFlg.length() == 0 ? NO.charValue() : batch4ContFlg.charAt(0));

            stkmasOrg.setSrnContFlg(srnContFlg == null || srnContFlg.length() == 0 ? NO.charValue() : srnContFlg.charAt(0));

            return stkmasOrg;
        } catch (Throwable error) {
            LOG.error("error getting stkmasOrg", error);
            return null;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
        }
    }

    /**
     * This prefers the PLUMAS row whose id equals the original, with null compared as "".
     * Otherwise it takes the lowest PLU_ID. It falls back to the original when there is no match,
     * an empty id, or any error.
     */
    private static String getPlumasPluId(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, String oriPluId) {
        try {
            // This starts as the original id, so every path that finds no row returns it.
            String newPluId = oriPluId;

            List<Object> parameters = new ArrayList<Object>();

            StringBuilder queryStringBuilder = new StringBuilder();
            queryStringBuilder.append("SELECT PLU_ID FROM PLUMAS WHERE ");
            if (stkId == null || stkId.length() == 0) {
                queryStringBuilder.append(" (STK_ID = '' OR STK_ID IS NULL) ");
            } else {
                parameters.add(stkId);
                queryStringBuilder.append(" STK_ID = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            // The same empty, null or "*" rule as in doGetPluId applies, with the asterisk written
            // as a literal.
            if (stkattr1 == null || stkattr1.length() == 0 || stkattr1.equals("*")) {
                queryStringBuilder.append(" (STKATTR1= '' OR STKATTR1 IS NULL) ");
            } else {
                parameters.add(stkattr1);
                queryStringBuilder.append(" STKATTR1 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr2 == null || stkattr2.length() == 0 || stkattr2.equals("*")) {
                queryStringBuilder.append(" (STKATTR2 = '' OR STKATTR2 IS NULL) ");
            } else {
                parameters.add(stkattr2);
                queryStringBuilder.append(" STKATTR2 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr3 == null || stkattr3.length() == 0 || stkattr3.equals("*")) {
                queryStringBuilder.append(" (STKATTR3 = '' OR STKATTR3 IS NULL) ");
            } else {
                parameters.add(stkattr3);
                queryStringBuilder.append(" STKATTR3 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr4 == null || stkattr4.length() == 0 || stkattr4.equals("*")) {
                queryStringBuilder.append(" (STKATTR4 = '' OR STKATTR4 IS NULL) ");
            } else {
                parameters.add(stkattr4);
                queryStringBuilder.append(" STKATTR4 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);
            if (stkattr5 == null || stkattr5.length() == 0 || stkattr5.equals("*")) {
                queryStringBuilder.append(" (STKATTR5 = '' OR STKATTR5 IS NULL) ");
            } else {
                parameters.add(stkattr5);
                queryStringBuilder.append(" STKATTR5 = ? ");
            }
            queryStringBuilder.append(STRING_SPACE).append(STRING_AND).append(STRING_SPACE);

            String orgIdClause = "(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ?)";
            parameters.add(orgId);
            queryStringBuilder.append(orgIdClause);

            // Ascending order makes the fallback below pick the lowest PLU_ID.
            String queryString = queryStringBuilder.toString() + " ORDER BY PLU_ID ASC";

            List<Object> plumases = LocalPersistence.getResultList(Plumas.class, queryString, parameters.toArray());
            if (plumases != null && plumases.size() > 0) {
                boolean isFind = false;
                // With rows P1, ST01-RED and P9 and oriPluId "ST01-RED", the result is "ST01-RED".
                // With oriPluId "X", the result is P1.
                for (Object entity : plumases) {
                    // A null original id is compared as "", so it can match a PLU row whose id is
                    // null.
                    if ((oriPluId == null ? "" : oriPluId).equals(((Plumas) entity).getPluId() == null ? "" : ((Plumas) entity).getPluId())) {
                        newPluId = ((Plumas) entity).getPluId();
                        isFind = true;
                        break;
                    }
                }

                if (!isFind) {
                    Plumas plumas = (Plumas) plumases.get(0);
                    newPluId = plumas.getPluId();
                }
            }

            // A matched row with a null or empty PLU_ID still yields the original id.
            return newPluId == null || newPluId.length() == 0 ? oriPluId : newPluId;
        } catch (Throwable e) {
            return oriPluId;
        }
    }
}
