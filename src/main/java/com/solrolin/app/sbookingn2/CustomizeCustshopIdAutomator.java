/*
 * Looks up a display name for the customer or shop id the user entered and writes it onto the
 * target bean, and for customers also reads that customer's quotas for the current booking.
 * initialize captures the application home once, and each action call then reads the organisation
 * id from it, so initialize must run first. Each call opens its own connection, statement and
 * result sets, writes only properties the bean actually has, and closes everything in the finally
 * block. The customer branch reuses one connection for two queries, closing the first statement
 * before preparing the second.
 */
package com.solrolin.app.sbookingn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs when custshopId changes and fills in the name from the table given by bookType. C reads
 * customers, P reads POS shops and T reads stores. Only customers also get quotas.
 */
public class CustomizeCustshopIdAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(CustomizeCustshopIdAutomator.class);
    private final String custshopIdFieldName = "custshopId";
    private final String nameFieldName = "name";
    private final String bookTypeFieldName = "bookType";
    private final String bookIdFieldName = "bookId";
    private final String amtQuotaIdFieldName = "amtQuota";
    private final String qtyQuotaFieldName = "qtyQuota";
    /**
     * Set only by initialize; if it is still null, action throws on its first line and the catch
     * block logs the error.
     */
    private ApplicationHome applicationHome;
    
    /**
     * Returns custshopId, the property whose change triggers action.
     */
    public String getSourceFieldName() {
        return custshopIdFieldName;
    }    
    
    /**
     * Builds a new array on each call, so a caller that changes the returned array does not affect
     * later calls.
     */
    public String[] getTargetFieldNames() {
        String[] targetFieldNames = {
            nameFieldName,
            amtQuotaIdFieldName,
            qtyQuotaFieldName,
        };
        return targetFieldNames;
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Any exception, including one from a null bookType, is logged and swallowed, and the target
     * keeps its earlier values.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement pstmt = null;        
        ResultSet rs = null;        
        // Held apart from rs so the finally block can close both result sets of the customer
        // branch.
        ResultSet rsSBOOKMAS_CUST = null;
        try {
            // The organisation id is read before any database work, so a missing application home
            // fails before a connection is opened.
            String orgId = applicationHome.getOrgId();
            String custshopId = (String) PropertyUtils.getProperty(target, custshopIdFieldName);
            // toString() is called directly, so a null bookType throws and ends up in the catch
            // block. Any type other than C, P or T does nothing.
            String bookType = PropertyUtils.getProperty(target, bookTypeFieldName).toString();
            if ("C".equals(bookType)) {
                // get name from CUSTOMER
                conn = LocalPersistence.getSharedConnection();
                // Only this customer lookup and the quota lookup filter by ORG_ID; the shop and
                // store lookups match on the id alone.
                pstmt = conn.prepareStatement("SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pstmt.setObject(1, custshopId);
                pstmt.setObject(2, orgId);
                rs = pstmt.executeQuery();
                // An unknown customer leaves the name and quotas unchanged.
                if (!rs.next()) {
                    return;
                }

                // The property map is built once and reused for the name and both quota writes in
                // this branch.
                Map targetDescription = PropertyUtils.describe(target);
                // set name            
                String name = rs.getString("NAME");
                if (targetDescription.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(target, nameFieldName, name);
                }
                
                // get qtyQuota, amtQuota from SBOOKMAS_CUST
                String bookId = (String) PropertyUtils.getProperty(target, bookIdFieldName);
                // The name is already set at this point, and only the quota lookup is skipped.
                if (bookId == null || bookId.length() == 0) {
                    return;
                }

                // Only the statement is closed here; rs stays open until the finally block, which
                // closes it along with the second result set.
                LocalPersistence.closeStatement(pstmt);
                pstmt = conn.prepareStatement("SELECT * FROM SBOOKMAS_CUST WHERE CUST_ID = ? AND BOOK_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pstmt.setObject(1, custshopId);
                pstmt.setObject(2, bookId);
                pstmt.setObject(3, orgId);
                rsSBOOKMAS_CUST = pstmt.executeQuery();

                // At most one quota row is read. For example, a customer who exists but has no row
                // for the current booking gets 0 for both quotas, replacing any values left from
                // an earlier customer.
                if (rsSBOOKMAS_CUST.next()) {
                    // set qtyQuota
                    if (targetDescription.containsKey(qtyQuotaFieldName)) {
                        PropertyUtils.setProperty(target, qtyQuotaFieldName, rsSBOOKMAS_CUST.getBigDecimal("QTY_QUOTA"));
                    }

                    // set amtQuota
                    if (targetDescription.containsKey(amtQuotaIdFieldName)) {
                        PropertyUtils.setProperty(target, amtQuotaIdFieldName, rsSBOOKMAS_CUST.getBigDecimal("AMT_QUOTA"));
                    }
                } else {
                    // Set QTY_QUOTA
                    if (targetDescription.containsKey(qtyQuotaFieldName)) {
                        PropertyUtils.setProperty(target, qtyQuotaFieldName, BigDecimal.ZERO);
                    }

                    // Set AMT_QUOTA
                    if (targetDescription.containsKey(amtQuotaIdFieldName)) {
                        PropertyUtils.setProperty(target, amtQuotaIdFieldName, BigDecimal.ZERO);
                    }
                }
            } else if ("P".equals(bookType)) {
                // get name from POS_SHOP_MAS
                conn = LocalPersistence.getSharedConnection();
                // Shops take their name from SHOP_NAME rather than NAME, and this branch never
                // touches the quota fields.
                pstmt = conn.prepareStatement("SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pstmt.setObject(1, custshopId);
                rs = pstmt.executeQuery();
                if (!rs.next()) {
                    return;
                }
                
                String name = rs.getString("SHOP_NAME");
                Map targetDescription = PropertyUtils.describe(target);
                // set name            
                if (targetDescription.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(target, nameFieldName, name);
                }
            } else if ("T".equals(bookType)) {
                // get name from STOREMAS
                conn = LocalPersistence.getSharedConnection();
                // Stores use the NAME column; as with shops, the quotas keep whatever values they
                // had.
                pstmt = conn.prepareStatement("SELECT * FROM STOREMAS WHERE STORE_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pstmt.setObject(1, custshopId);
                rs = pstmt.executeQuery();
                if (!rs.next()) {
                    return;
                }
                
                String name = rs.getString("NAME");
                Map targetDescription = PropertyUtils.describe(target);
                // set name            
                if (targetDescription.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(target, nameFieldName, name);
                }
            }
        } catch (Throwable throwable) {
            // Catching Throwable rather than Exception means even errors thrown inside the bean's
            // setters are logged here and never reach the caller.
            LOG.error("error in action", throwable);
        } finally {
            // Result sets are closed before the statement and the statement before the connection,
            // the reverse of the order they were opened.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeResultSet(rsSBOOKMAS_CUST);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(conn);
        }
    }

    /**
     * Nothing to release here, because action opens and closes all of its resources within each
     * call.
     */
    public void cleanup() {
    }
}
