package com.bririren.persistence.utl;
import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.sql.RowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers that decide whether a user may open an app or a single document, and that build
 * item-status filter lists from the STKMAS settings.
 */
public class BusinessUtility {

    private static final Log LOG = LogFactory.getLog(BusinessUtility.class);

    /**
     * Checking role app user can view user privilege
     *
     * @param locId
     * @param userId
     * @param appCode
     * @return
     */
    public static boolean canViewApp(String locId, String userId, String appCode) {
        // The app's INTERNAL flag is read first. An unknown app code denies access, an admin is
        // allowed everything, and only apps whose flag is exactly "N" need a role check.
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = LocalPersistence.getSharedConnection();
            String sql = "SELECT INTERNAL FROM EP_APP WHERE APP_CODE = ? ";
            ps = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, appCode);
            rs = ps.executeQuery();
            String internal = null;
            if (rs.next()) {
                internal = rs.getString(1);
            }
            // A missing row or a null INTERNAL value both deny access, even for admins, because
            // this check comes before the admin check.
            if (internal == null) {
                return false;
            }
            boolean isAdmin = BusinessUtility.isAdmin(userId);
            if (isAdmin) {
                return true;
            }
            // Any INTERNAL value other than "N", for example "Y" or an empty string, makes the app
            // visible to all users.
            if (!"N".equals(internal)) {
                return true;
            }
            // The first result set and statement are closed before they are reassigned, because
            // the finally block only closes the last ones held in rs and ps.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            // Access is granted when any role the user holds at this location is linked to the
            // app.
            sql = "SELECT APP_CODE FROM EP_ROLE_APP WHERE APP_CODE = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ?)";
            ps = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, appCode);
            ps.setObject(2, userId);
            ps.setObject(3, locId);
            rs = ps.executeQuery();
            if (rs.next()) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            LOG.error("error getting view app privilege", e);
            return false;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    /**
     * Checking role app user can view document
     *
     * @param orgId
     * @param locId
     * @param userId
     * @param documentAppCode
     * @param recKey
     * @return
     */
    public static boolean canViewAppDoc(String orgId, String locId, String userId, String documentAppCode, BigDecimal recKey) {
        // Admins may view every document without any table lookup or access filtering.
        try {
            if (BusinessUtility.isAdmin(userId)) {
                return true;
            }

            // Maps a document code to its base app code by dropping the last character, except
            // PRNN, which maps to PR. For example, "SON" becomes "SO" and "QUOTCHGN" becomes
            // "QUOTCHG". A null code throws here and the catch returns false; a single-character
            // code gives an empty app code, which finds no table and returns false.
            String appCode = "PRNN".equals(documentAppCode) ? "PR" : documentAppCode.substring(0, documentAppCode.length() - 1);
            // Only the first main table registered for the app code is checked. Any further rows
            // are ignored.
            List<Vector> resultList = EpbApplicationUtility.getResultList("SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = ?", Arrays.asList(new Object[]{appCode, "Y"}));
            if (resultList == null || resultList.isEmpty()) {
                return false;
            }
            Vector row = resultList.remove(0);
            String tableName = (String) row.get(0);
            if (tableName == null || tableName.isEmpty()) {
                return false;
            }
            // recKey is appended as text rather than bound, so a null recKey produces "REC_KEY =
            // null", which matches no row.
            String sql = "SELECT 1 FROM "
                    + tableName
                    + " WHERE REC_KEY = "
                    + recKey;
            if ("QUOTN".equals(documentAppCode)
                    || "QUOTCHGN".equals(documentAppCode)
                    || "SOCHGN".equals(documentAppCode)
                    || "SON".equals(documentAppCode)
                    || "DPN".equals(documentAppCode)
                    || "DNN".equals(documentAppCode)
                    || "INVN".equals(documentAppCode)
                    || "RNCRN".equals(documentAppCode)
                    || "RNCN".equals(documentAppCode)
                    || "CINVN".equals(documentAppCode)
                    || "CRNRN".equals(documentAppCode)
                    || "CRNN".equals(documentAppCode)
                    || "DRNRN".equals(documentAppCode)
                    || "DRNN".equals(documentAppCode)) {

                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                applicationHomeVariable.setHomeAppCode(documentAppCode);
                applicationHomeVariable.setHomeOrgId(orgId);
                applicationHomeVariable.setHomeLocId(locId);
                applicationHomeVariable.setHomeUserId(userId);

                com.bririren.framework.ApplicationHome applicationHome = new ApplicationHome(documentAppCode, EpbSharedObjects.getCharset(), locId, orgId, userId);
                String userControlSQL = UserAccessControl.getCustomerCatRefCustomerClause(applicationHome, tableName, false);
                if (userControlSQL != null && userControlSQL.length() != 0) {
                    sql += " AND " + userControlSQL;
                }
                String realSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, applicationHomeVariable);
                // A remote query runs only when a customer clause was added or the access-control
                // rewrite changed the SQL. Otherwise nothing restricts the document and access is
                // granted without checking that the record exists.
                if ((userControlSQL != null && userControlSQL.length() != 0) || !sql.equals(realSql)) {
                    LOG.debug("userAccessControlCompatibleSql:" + realSql);
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(realSql);
                    // Access is granted only when exactly one row set comes back and it has at
                    // least one row. A null result or any other count denies access.
                    if (rowSets != null && rowSets.size() == 1) {
                        if (rowSets.get(0).next()) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }

            } else if ("SAMPLEIN".equals(documentAppCode)
                    || "SAMPLERN".equals(documentAppCode)
                    || "SAMPLETRN".equals(documentAppCode)
                    || "SAMPLETN".equals(documentAppCode)) {
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                applicationHomeVariable.setHomeAppCode(documentAppCode);
                applicationHomeVariable.setHomeOrgId(orgId);
                applicationHomeVariable.setHomeLocId(locId);
                applicationHomeVariable.setHomeUserId(userId);

                com.bririren.framework.ApplicationHome applicationHome = new ApplicationHome(documentAppCode, EpbSharedObjects.getCharset(), locId, orgId, userId);

                String usercontSetting = getAppSetting("CUSTOMERCAT", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "USERCATCONT");
                String groupusercontSetting = getAppSetting("CUSTOMERGROUP", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "USERGROUPCONT");
                String suppUsercontSetting = getAppSetting("SUPPLIERCAT", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "USERCATCONT");
                String suppGroupusercontSetting = getAppSetting("SUPPLIERGROUP", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "USERGROUPCONT");
                boolean userControl = false;
                // The customer and supplier clauses are built only when at least one of the four
                // category or group control settings for this location and organisation is "Y".
                if ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) {

                    String custUserControlSQL = UserAccessControl.getCustomerCatRefCustomerClause(applicationHome, tableName, false);
                    String suppUserControlSQL = UserAccessControl.getSupplierCatRefSupplierClause(applicationHome, tableName);
                    if (custUserControlSQL != null && custUserControlSQL.length() != 0) {

                        // The leading "AND " is stripped because each clause is wrapped in its own
                        // parenthesised ACC_TYPE branch below, which supplies its own AND.
                        custUserControlSQL = custUserControlSQL.startsWith("AND ") ? custUserControlSQL.replaceFirst("AND ", "") : custUserControlSQL;
                    }
                    if (suppUserControlSQL != null && suppUserControlSQL.length() != 0) {
                        suppUserControlSQL = suppUserControlSQL.startsWith("AND ") ? suppUserControlSQL.replaceFirst("AND ", "") : suppUserControlSQL;
                        // These documents keep the counterparty in CUST_ID even for suppliers, so
                        // the supplier clause is rewritten to test CUST_ID. replaceAll treats the
                        // pattern as a regex, so the "." in the column reference matches any
                        // character.
                        suppUserControlSQL = suppUserControlSQL.replaceAll(tableName + ".SUPP_ID", tableName + ".CUST_ID");
                    }
                    if (custUserControlSQL != null && custUserControlSQL.length() != 0 && suppUserControlSQL != null && suppUserControlSQL.length() != 0) {
                        // Rows with ACC_TYPE 'C' must pass the customer clause and rows with 'S'
                        // must pass the supplier clause. Any other account type passes unfiltered.
                        sql += " AND "
                                + "(("
                                + tableName + ".ACC_TYPE = 'C' AND "
                                + custUserControlSQL + ") OR (" + tableName + ".ACC_TYPE = 'S' AND " + suppUserControlSQL + ") OR " + tableName + ".ACC_TYPE NOT IN ('C', 'S'))";
                        userControl = true;
                    } else if (custUserControlSQL != null && custUserControlSQL.length() != 0) {
                        // Only the customer clause applies here. Every row whose ACC_TYPE is not
                        // 'C' passes, including rows with 'S'.
                        sql += " AND "
                                + "(("
                                + tableName + ".ACC_TYPE = 'C' AND "
                                + custUserControlSQL + ") OR " + tableName + ".ACC_TYPE != 'C')";
                        userControl = true;
                    } else if (suppUserControlSQL != null && suppUserControlSQL.length() != 0) {
                        sql += " AND "
                                + "(("
                                + tableName + ".ACC_TYPE = 'S' AND "
                                + suppUserControlSQL + ") OR " + tableName + ".ACC_TYPE != 'S')";
                        userControl = true;
                    }
                }
                String realSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, applicationHomeVariable);
                // Access is granted without a query only when no category clause was added and the
                // rewrite left the SQL unchanged.
                if (!userControl && sql.equals(realSql)) {
                    return true;
                }
                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(realSql);
                if (rowSets != null && rowSets.size() == 1) {
                    if (rowSets.get(0).next()) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else if ("RFQN".equals(documentAppCode)//supplier
                    || "PON".equals(documentAppCode)
                    || "POCHGN".equals(documentAppCode)
                    || "SPN".equals(documentAppCode)
                    || "GRN".equals(documentAppCode)
                    || "SINVN".equals(documentAppCode)
                    || "RNSRN".equals(documentAppCode)
                    || "RNSN".equals(documentAppCode)
                    || "SCRNRN".equals(documentAppCode)
                    || "SCRNN".equals(documentAppCode)
                    || "SDRNRN".equals(documentAppCode)
                    || "SDRNN".equals(documentAppCode)) {
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                applicationHomeVariable.setHomeAppCode(documentAppCode);
                applicationHomeVariable.setHomeOrgId(orgId);
                applicationHomeVariable.setHomeLocId(locId);
                applicationHomeVariable.setHomeUserId(userId);

                com.bririren.framework.ApplicationHome applicationHome = new ApplicationHome(documentAppCode, EpbSharedObjects.getCharset(), locId, orgId, userId);

                // Supplier documents are filtered by the supplier category clause, which is
                // appended to the SQL as-is.
                String userControlSQL = UserAccessControl.getSupplierCatRefSupplierClause(applicationHome, tableName);
                if (userControlSQL != null && userControlSQL.length() != 0) {
                    sql += " AND " + userControlSQL;
                }
                String realSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, applicationHomeVariable);
                if ((userControlSQL != null && userControlSQL.length() != 0) || !sql.equals(realSql)) {
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(realSql);
                    if (rowSets != null && rowSets.size() == 1) {
                        if (rowSets.get(0).next()) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }

            } else {
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                applicationHomeVariable.setHomeAppCode(documentAppCode);
                applicationHomeVariable.setHomeOrgId(orgId);
                applicationHomeVariable.setHomeLocId(locId);
                applicationHomeVariable.setHomeUserId(userId);

                // For every other document code only the generic access-control rewrite applies.
                // If it leaves the SQL unchanged, access is granted without checking that the
                // record exists.
                String realSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, applicationHomeVariable);
                if (sql.equals(realSql)) {
                    return true;
                }
                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(realSql);
                if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                    return true;
                }
                return false;
            }

        } catch (Exception ex) {
            LOG.error("error viewing document", ex);
            return false;
        }
    }
    
    /**
     * Same as the two-argument form, with every value read from the STKMAS settings.
     */
    public static synchronized String getSaleItemStatus(ApplicationHome applicationHome) {
        return getSaleItemStatus(applicationHome, null);
    }

    /**
     * Values in the mapping take precedence over stored settings; a key that is present but maps
     * to null counts as not "N", so that status is included. Returns null when all six settings
     * are "N". Otherwise returns a quoted, comma-separated list in the fixed order A, I, P, R, N,
     * S. For example, if only SALEI and SALER are "N", the result is "'A','P','N','S'". A missing
     * setting is not "N", so its status is included.
     */
    public static synchronized String getSaleItemStatus(ApplicationHome applicationHome, Map<String, String> setIdToValueMapping) {
        StringBuilder sb = new StringBuilder();
        String SALEA = "SALEA";
        String SALEI = "SALEI";
        String SALEP = "SALEP";
        String SALER = "SALER";
        String SALEN = "SALEN";
        String SALES = "SALES";
        String saleaSetId;
        if (setIdToValueMapping != null && setIdToValueMapping.containsKey(SALEA)) {
            saleaSetId = setIdToValueMapping.get(SALEA);
        } else {
            saleaSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), SALEA);
        }
        String saleiSetId;
        if (setIdToValueMapping != null && setIdToValueMapping.containsKey(SALEI)) {
            saleiSetId = setIdToValueMapping.get(SALEI);
        } else {
            saleiSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), SALEI);
        }
        String salepSetId;
        if (setIdToValueMapping != null && setIdToValueMapping.containsKey(SALEP)) {
            salepSetId = setIdToValueMapping.get(SALEP);
        } else {
            salepSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), SALEP);
        }
        String salerSetId;
        if (setIdToValueMapping != null && setIdToValueMapping.containsKey(SALER)) {
            salerSetId = setIdToValueMapping.get(SALER);
        } else {
            salerSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), SALER);
        }
        String salenSetId;
        if (setIdToValueMapping != null && setIdToValueMapping.containsKey(SALEN)) {
            salenSetId = setIdToValueMapping.get(SALEN);
        } else {
            salenSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), SALEN);
        }
        String salesSetId;
        if (setIdToValueMapping != null && setIdToValueMapping.containsKey(SALES)) {
            salesSetId = setIdToValueMapping.get(SALES);
        } else {
            salesSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), SALES);
        }
        if ("N".equals(saleaSetId)
                && "N".equals(saleiSetId)
                && "N".equals(salepSetId)
                && "N".equals(salerSetId)
                && "N".equals(salenSetId)
                && "N".equals(salesSetId)) {
            return null;
        }
        if (!"N".equals(saleaSetId)) {
            sb.append("'A'");
        }
        if (!"N".equals(saleiSetId)) {
            if (sb.length() == 0) {
                sb.append("'I'");
            } else {
                sb.append(",'I'");
            }
        }
        if (!"N".equals(salepSetId)) {
            if (sb.length() == 0) {
                sb.append("'P'");
            } else {
                sb.append(",'P'");
            }
        }
        if (!"N".equals(salerSetId)) {
            if (sb.length() == 0) {
                sb.append("'R'");
            } else {
                sb.append(",'R'");
            }
        }
        if (!"N".equals(salenSetId)) {
            if (sb.length() == 0) {
                sb.append("'N'");
            } else {
                sb.append(",'N'");
            }
        }
        if (!"N".equals(salesSetId)) {
            if (sb.length() == 0) {
                sb.append("'S'");
            } else {
                sb.append(",'S'");
            }
        }
        return sb.toString();
    }

    /**
     * Builds the same kind of list from the PURA to PURS settings. Returns null only when all six
     * are "N".
     */
    public static synchronized String getPurItemStatus(ApplicationHome applicationHome) {
        StringBuilder sb = new StringBuilder();
        String puraSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURA");
        String puriSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURI");
        String purpSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURP");
        String purrSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURR");
        String purnSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURN");
        String pursSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURS");
        if ("N".equals(puraSetId)
                && "N".equals(puriSetId)
                && "N".equals(purpSetId)
                && "N".equals(purrSetId)
                && "N".equals(purnSetId)
                && "N".equals(pursSetId)) {
            return null;
        }
        if (!"N".equals(puraSetId)) {
            sb.append("'A'");
        }
        if (!"N".equals(puriSetId)) {
            if (sb.length() == 0) {
                sb.append("'I'");
            } else {
                sb.append(",'I'");
            }
        }
        if (!"N".equals(purpSetId)) {
            if (sb.length() == 0) {
                sb.append("'P'");
            } else {
                sb.append(",'P'");
            }
        }
        if (!"N".equals(purrSetId)) {
            if (sb.length() == 0) {
                sb.append("'R'");
            } else {
                sb.append(",'R'");
            }
        }
        if (!"N".equals(purnSetId)) {
            if (sb.length() == 0) {
                sb.append("'N'");
            } else {
                sb.append(",'N'");
            }
        }
        if (!"N".equals(pursSetId)) {
            if (sb.length() == 0) {
                sb.append("'S'");
            } else {
                sb.append(",'S'");
            }
        }
        return sb.toString();
    }

    /**
     * Builds the same kind of list from the INVA to INVS settings. Returns null only when all six
     * are "N".
     */
    public static synchronized String getInvItemStatus(ApplicationHome applicationHome) {
        StringBuilder sb = new StringBuilder();
        String invaSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVA");
        String inviSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVI");
        String invpSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVP");
        String invrSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVR");
        String invnSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVN");
        String invsSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVS");
        if ("N".equals(invaSetId)
                && "N".equals(inviSetId)
                && "N".equals(invpSetId)
                && "N".equals(invrSetId)
                && "N".equals(invnSetId)
                && "N".equals(invsSetId)) {
            return null;
        }
        if (!"N".equals(invaSetId)) {
            sb.append("'A'");
        }
        if (!"N".equals(inviSetId)) {
            if (sb.length() == 0) {
                sb.append("'I'");
            } else {
                sb.append(",'I'");
            }
        }
        if (!"N".equals(invpSetId)) {
            if (sb.length() == 0) {
                sb.append("'P'");
            } else {
                sb.append(",'P'");
            }
        }
        if (!"N".equals(invrSetId)) {
            if (sb.length() == 0) {
                sb.append("'R'");
            } else {
                sb.append(",'R'");
            }
        }
        if (!"N".equals(invnSetId)) {
            if (sb.length() == 0) {
                sb.append("'N'");
            } else {
                sb.append(",'N'");
            }
        }
        if (!"N".equals(invsSetId)) {
            if (sb.length() == 0) {
                sb.append("'S'");
            } else {
                sb.append(",'S'");
            }
        }
        return sb.toString();
    }

}
