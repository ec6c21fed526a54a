package com.bririren.persistence.utl;
import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.Fperiod;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sql.RowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BusinessUtility {
    private static final Log LOG = LogFactory.getLog(BusinessUtility.class);

    public synchronized static BigDecimal getCustomXcurrRate(String orgId, String currId, Date docDate) {
        // 'C' selects the custom rate type, the type the NoCustom lookups exclude.
        return BusinessUtility.getXcurrRate(orgId, currId, docDate, new Character('C'));
    }

    public synchronized static BigDecimal getNoCustomCurrRate(String orgId, String currId, Date docDate) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            BigDecimal currRate = null;
            // date formating
            SimpleDateFormat df_yyyy__MM__dd = new SimpleDateFormat("yyyy-MM-dd");
            // A null document date means today.
            String df_df_yyyy__MM__dd_docDateStr = df_yyyy__MM__dd.format(docDate == null ? new Date() : docDate);

            con = LocalPersistence.getSharedConnection();
            // latest non-custom rate effective on or before the document date
            ps = con.prepareStatement("SELECT CURR_RATE FROM EP_CURR_DTL WHERE ORG_ID = ? AND CURR_ID = ? AND TO_CHAR(EFT_DATE, 'yyyy-MM-dd') <= ? AND CURR_TYPE != 'C' ORDER BY EFT_DATE DESC, (CASE WHEN CURR_TYPE = '%' THEN 1 ELSE 2 END) ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, orgId);
            ps.setObject(2, currId);
            ps.setObject(3, df_df_yyyy__MM__dd_docDateStr);
            rs = ps.executeQuery();
            if (rs.next()) {
                currRate = rs.getBigDecimal(1);
            }
            // A null rate from the dated row is treated the same as no row at all, so both fall
            // through to EP_CURR.
            if (currRate == null) {
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(ps);
                // fall back to the currency master rate
                ps = con.prepareStatement("SELECT CURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, currId);
                ps.setObject(2, orgId);
                rs = ps.executeQuery();
                if (rs.next()) {
                    currRate = rs.getBigDecimal(1);
                }
            }
            // The caller always gets a usable multiplier: no match in either table, or a null
            // column, gives 1, and so does any failure (caught below).
            if (currRate == null) currRate = BigDecimal.ONE;
            return currRate;
        } catch (Throwable th) {
            LOG.error("error getting curr rate", th);
            return BigDecimal.ONE;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
         }
    }

    public synchronized static BigDecimal getNoCustomXcurrRate(String orgId, String currId, Date docDate) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            BigDecimal currRate = null;
            // date formating
            SimpleDateFormat df_yyyy__MM__dd = new SimpleDateFormat("yyyy-MM-dd");
            String df_df_yyyy__MM__dd_docDateStr = df_yyyy__MM__dd.format(docDate == null ? new Date() : docDate);

            con = LocalPersistence.getSharedConnection();
            // latest non-custom rate effective on or before the document date
            ps = con.prepareStatement("SELECT XCURR_RATE FROM EP_CURR_DTL WHERE ORG_ID = ? AND CURR_ID = ? AND TO_CHAR(EFT_DATE, 'yyyy-MM-dd') <= ? AND CURR_TYPE != 'C' ORDER BY EFT_DATE DESC, (CASE WHEN CURR_TYPE = '%' THEN 1 ELSE 2 END) ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, orgId);
            ps.setObject(2, currId);
            ps.setObject(3, df_df_yyyy__MM__dd_docDateStr);
            rs = ps.executeQuery();
            if (rs.next()) {
                currRate = rs.getBigDecimal(1);
            }
            if (currRate == null) {
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(ps);
                // fall back to the currency master rate
                ps = con.prepareStatement("SELECT XCURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, currId);
                ps.setObject(2, orgId);
                rs = ps.executeQuery();
                if (rs.next()) {
                    currRate = rs.getBigDecimal(1);
                }
            }
            if (currRate == null) currRate = BigDecimal.ONE;
            return currRate;
        } catch (Throwable th) {
            LOG.error("error getting xcurr rate", th);
            return BigDecimal.ONE;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
         }
    }

    public synchronized static BigDecimal getCurrRate(String orgId, String currId) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT CURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, currId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            // Both a missing currency row and a null rate give 1; an error also gives 1, so
            // callers cannot tell a real rate of 1 from a failed lookup.
            if (!rs.next()) {
                return BigDecimal.ONE;
            }
            BigDecimal currRate = rs.getBigDecimal(1);
            if (currRate == null) {
                currRate = BigDecimal.ONE;
            }
            return currRate;
        } catch (Throwable th) {
            LOG.error("error getting curr rate", th);
            return BigDecimal.ONE;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
         }
    }

    public synchronized static BigDecimal getXcurrRate(String orgId, String currId) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT XCURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, currId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            if (!rs.next()) {
                return BigDecimal.ONE;
            }
            BigDecimal currRate = rs.getBigDecimal(1);
            if (currRate == null) {
                currRate = BigDecimal.ONE;
            }
            return currRate;
        } catch (Throwable th) {
            LOG.error("error getting xcurr rate", th);
            return BigDecimal.ONE;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
         }
    }

    public synchronized static String getTaxId(String orgId, String stkId, Character type) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            // When several STKMAS_ORG rows match, the one with the highest REC_KEY is used.
            ps = con.prepareStatement("SELECT OUTPUT_TAX_ID, INPUT_TAX_ID FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ? ORDER BY REC_KEY DESC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            // "S" (sales) takes the output tax, "P" (purchase) the input tax
            return "S".equals(type + "") ? rs.getString(1) : "P".equals(type + "") ? rs.getString(2) : null;
        } catch (Throwable th) {
            LOG.error("error getting tax id", th);
            return null;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
         }
    }

    public synchronized static String getDocTraceClause(ApplicationHome ar, Object recKey) {
        String appCode = ar.getAppCode();
        // get doc key pull from trace
        StringBuilder sb = new StringBuilder();
        if ("FGR".equals(appCode) || "FGRN".equals(appCode) || "FGRR".equals(appCode) || "FGRRN".equals(appCode) ||
            "MATI".equals(appCode) || "MATIN".equals(appCode) || "MATIB".equals(appCode) || "MATIBN".equals(appCode) ||
            "MATIR".equals(appCode) || "MATIRN".equals(appCode) || "MATIRB".equals(appCode) || "MATIRBN".equals(appCode) ||
            "MATR".equals(appCode) || "MATRN".equals(appCode) || "MATRR".equals(appCode) || "MATRRN".equals(appCode) ||
            "MPS".equals(appCode) || "MPSN".equals(appCode) || "WGR".equals(appCode) || "WGRN".equals(appCode) ||
            "WGRR".equals(appCode) || "WGRRN".equals(appCode) || "WORPT".equals(appCode) || "WORPTN".equals(appCode) ||
            "WPO".equals(appCode) || "WPON".equals(appCode) || "WPOCHG".equals(appCode) || "WPOCHGN".equals(appCode) ||
            "WPR".equals(appCode) || "WPRN".equals(appCode) || "WRNS".equals(appCode) || "WRNSN".equals(appCode) ||
            "WO".equals(appCode) || "WON".equals(appCode) || "WOBATCH".equals(appCode) || "WOBATCHN".equals(appCode) ||
            "WOCHG".equals(appCode) || "WOCHGN".equals(appCode) || "WOCHGQ".equals(appCode) || "WOCHGQN".equals(appCode)) {
            // Keys from all four queries are merged into this one Set.
            Set<Object> list = new HashSet();
            for (int i=0; i < 4; i++) {
                // Steps 0 and 1 walk EP_DOCTRACE_REF up and down the reference chain from recKey,
                // and steps 2 and 3 collect documents sharing a WO_REC_KEY or ORI_REC_KEY in
                // EP_TRACE; the Set drops keys found by more than one query.
                String sql = i == 0 ? "select SRC_REC_KEY AS QUERY_KEY from EP_DOCTRACE_REF start with REF_REC_KEY = ? connect by prior SRC_REC_KEY = REF_REC_KEY " : i == 1 ? "select SRC_REC_KEY AS QUERY_KEY from EP_DOCTRACE_REF start with SRC_REC_KEY = ? connect by prior REF_REC_KEY = SRC_REC_KEY" : i == 2 ? "SELECT MAS_REC_KEY AS QUERY_KEY FROM EP_TRACE WHERE WO_REC_KEY IN (SELECT WO_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)" : "SELECT MAS_REC_KEY AS QUERY_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)";
                LOG.info("SQL:" + sql);
                try {
                    List<RowSet> rss = EPBRemoteFunctionCall.pullRowSet(sql, new Object[]{recKey});
                    for (RowSet rs : rss) {
                        while (rs.next()) {
                            Object id = rs.getObject(1);
                            list.add(id);
                        }
                    }
                } catch (Throwable thrl)  {
                    LOG.error(thrl);
                }
            }
            sb = new StringBuilder();
            sb.append("SRC_REC_KEY IN (");
            int i = 0;
            // An empty key set yields "SRC_REC_KEY IN (-1)" rather than "IN ()", which keeps the
            // SQL valid while matching no rows.
            if (list.isEmpty()) {
                sb.append("-1");
            } else {
                // Keys are appended unquoted, so the clause is only well formed for numeric keys;
                // HashSet order means the key order in the clause is not stable between calls.
                for (Object id : list) {
                    if (i == 0) {
                        sb.append(id);
                    } else {
                        sb.append(",");
                        sb.append(id);
                    }
                    i++;
                }
            }
            sb.append(")");
        } else {
            Set<Object> list = new HashSet();
            String sql = "SELECT DISTINCT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)";
            LOG.info("SQL:" + sql);
            try {
                List<RowSet> rss = EPBRemoteFunctionCall.pullRowSet(sql, new Object[]{recKey});
                for (RowSet rs : rss) {
                    while (rs.next()) {
                        Object id = rs.getObject(1);
                        list.add(id);
                    }
                }
            } catch (Throwable thrl)  {
                LOG.error(thrl);
            }
            sb = new StringBuilder();
            sb.append("SRC_REC_KEY IN (");
            int i = 0;
            if (list.isEmpty()) {
                sb.append("-1");
            } else {
                for (Object id : list) {
                    if (i == 0) {
                        sb.append(id);
                    } else {
                        sb.append(",");
                        sb.append(id);
                    }
                    i++;
                }
            }
            sb.append(")");
        }
        return sb.toString();
    }

    public synchronized static String getStkDefBin(String orgId, String stkId) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            // Only the lowest DEF_BIN_ID is read; because ORDER BY places null values differently
            // depending on the database, a null or blank first row may hide a non-blank one, and
            // such a row returns null.
            ps = con.prepareStatement("SELECT DEF_BIN_ID FROM STKMAS_WH WHERE STK_ID = ? AND ORG_ID = ? ORDER BY DEF_BIN_ID ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            String defBinId = rs.getString(1);
            if (defBinId == null || defBinId.trim().length() == 0) {
                return null;
            } else {
                return defBinId;
            }
        } catch (Throwable th) {
            LOG.error("error getting stk def bin id", th);
            return null;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
         }
    }

    public synchronized static String getBiTableName(String appCode) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            String biTableName = "";
            String enqTableName = "";
            ps = con.prepareStatement("SELECT BI_TABLE_NAME, ENQ_TABLE_NAME FROM ENQ_TABLE WHERE APP_CODE = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, appCode);
            rs = ps.executeQuery();
            if (rs.next()) {
                biTableName = rs.getString(1);
                enqTableName = rs.getString(2);
            }
            // An empty string means no separate BI table: no row, a missing name, or a BI name
            // equal to the enquiry name. Null is returned only when the lookup throws, so callers
            // must handle both null and empty.
            if (biTableName == null || biTableName.length() == 0) return "";
            if (enqTableName == null || enqTableName.length() == 0) return "";
            if (biTableName.equals(enqTableName)) return "";
            return biTableName;
        } catch (Throwable th) {
            LOG.error("error getting bi table name", th);
            return null;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
         }
    }

    public synchronized static String getPluId(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, String oriPluId) {
        return EpPluUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, oriPluId);
    }
    
    /**
     * Uses the current date from today() to find the open financial period.
     */
    public static Fperiod getCurrFperiod(String orgId) {
        Date today = today();
        return getFperiod(orgId,today);
    }

    public static Fperiod getFperiod(String orgId, Date date) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The java.util.Date is converted to java.sql.Date so the driver binds it as a date; a
            // null date throws here and the method returns null.
            java.sql.Date currDate = new java.sql.Date(date.getTime());
            con= LocalPersistence.getSharedConnection();
            // If periods overlap, the first row returned is used; no period covering the date
            // gives null.
            ps = con.prepareStatement("SELECT FYEAR, FPERIOD,START_DATE,END_DATE FROM FPERIOD WHERE ORG_ID = ? AND START_DATE <= ? AND END_DATE >= ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, orgId);
            ps.setObject(2, currDate);
            ps.setObject(3, currDate);
            rs = ps.executeQuery();
            
            if (!rs.next()) {
                return null;
            }
            Fperiod fperiod = new Fperiod();
            fperiod.setFyear(rs.getShort(1));
            fperiod.setFperiod(rs.getShort(2));
            fperiod.setStartDate(rs.getDate(3));
            fperiod.setEndDate(rs.getDate(4));
            return fperiod;
        } catch (Throwable th) {
            LOG.error("error getting fperiod", th);
            return null;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }
    
    /**
     * Access is first checked by application rights; failing that, a document can still be viewed
     * only when DOCLOCCONT is "Y", the app maps to one of the four INVTRN codes, and the
     * document's STORE_ID2 equals the store of the login location.
     */
    public static boolean canViewAppN(String locId, String userId, String appCode, BigDecimal recKey) {
        try {
            if (canViewAppN(locId, userId, appCode)) {
                // good
                return true;
            } else {
                // The recKey path is only relevant under location-controlled documents; otherwise
                // role rights already decided.
                String docloccontSetting = getSetting("DOCLOCCONT");
                if(!"Y".equals(docloccontSetting)){
                    return false;
                }
                String potentialAppCode = getPotentialAppCode(appCode);
                if(!"INVTRNR".equals(potentialAppCode) && 
                        !"INVTRNP".equals(potentialAppCode) && 
                        !"INVTRNI".equals(potentialAppCode) && 
                        !"INVTRNT".equals(potentialAppCode)
                    ){
                    return false;
                }
                // Uses the session login location, not the locId argument, to find the store.
                String loginLocId = EpbSharedObjects.getLocId();
                String locStoreId = getLocStore(loginLocId);
                if(locStoreId == null || locStoreId.isEmpty()){
                    return false;
                }
                
                // the document is visible when its target store is the login location's store
                StringBuilder sb = new StringBuilder();
                // The table name is built from potentialAppCode, which the check above limits to
                // the four INVTRN codes, so only their MAS tables are queried.
                sb.append("SELECT STORE_ID2 FROM ").append(potentialAppCode).append("MAS").append(" WHERE REC_KEY = ?");
                String sql = sb.toString();
                List<RowSet> rss = EPBRemoteFunctionCall.pullRowSet(sql, new Object[]{recKey});
                // Exactly one row set with at least one row is required; anything else denies
                // access.
                if(rss == null || rss.size() != 1 || !rss.get(0).next()){
                    return false;
                }
                // A null STORE_ID2 never equals the non-empty store id, so it denies access.
                Object potentialLocStoreId = (String)rss.get(0).getObject("STORE_ID2");
                if(!locStoreId.equals(potentialLocStoreId)){
                    return false;
                }
                return true;
            }
        } catch(Throwable ex){
            LOG.error("failed to canViewInvtrnAppN",ex);
            return false;
        }
    }
    
    /**
     * With DOCLOCCONT "Y" the location-aware canViewApp decides; otherwise admins pass and other
     * users need a role on any of their locations granting the app. The mapped potential app code
     * is checked, not appCode itself.
     */
    public static boolean canViewAppN(String locId, String userId, String appCode) {
        String docloccontSetting = BusinessUtility.getSetting("DOCLOCCONT");
        String potentialAppCode = BusinessUtility.getPotentialAppCode(appCode);
        if ("Y".equals(docloccontSetting)) {
            if (!canViewApp(locId, userId, potentialAppCode)) return false;
        } else if (!isAdmin(userId)) {
            List<Object> list = LocalPersistence.getResultList(EpRoleApp.class, "SELECT APP_CODE FROM EP_ROLE_APP WHERE APP_CODE = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ?)", new Object[]{potentialAppCode, userId});
            // No granting role, or a null result, denies access.
            if (list == null || list.isEmpty()) return false;
        }
        return true;
    }
}
