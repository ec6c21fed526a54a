/*
 * Fills booking header fields on a bean from its bookId. It reads the SBOOKMAS row for that book
 * id and copies the sale type, start, end and cutoff dates and remark. If the bean also has a
 * customer shop id, it reads the SBOOKMAS_CUST row for that customer, booking and organisation and
 * sets the quantity and amount quotas from it. initialize must run before action, because action
 * takes the organisation id from the application home found there. Each property is written only
 * when the bean exposes it, and failures are logged rather than thrown.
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
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeBookIdAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(CustomizeBookIdAutomator.class);
    /**
     * Bean property names used through PropertyUtils; a target bean must use these exact names for
     * values to be copied onto it.
     */
    private final String bookIdFieldName = "bookId";
    private final String custshopIdFieldName = "custshopId";
    private final String saletypeIdFieldName = "saletypeId";
    private final String startDateFieldName = "startDate";
    private final String endDateFieldName = "endDate";
    private final String cutoffDateIdFieldName = "cutoffDate";
    private final String remarkFieldName = "remark";
    private final String amtQuotaIdFieldName = "amtQuota";
    private final String qtyQuotaFieldName = "qtyQuota";
    private ApplicationHome applicationHome;
    
    public String getSourceFieldName() {
        return bookIdFieldName;
    }    
    
    /**
     * These are the fields action may write. custshopId is read as an input and is not a target.
     */
    public String[] getTargetFieldNames() {
        String[] targetFieldNames = {
            startDateFieldName,
            endDateFieldName,
            saletypeIdFieldName,
            cutoffDateIdFieldName,
            remarkFieldName,
            qtyQuotaFieldName,
            amtQuotaIdFieldName,
        };
        return targetFieldNames;
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;        
        ResultSet resultSet = null;        
        ResultSet resultSetBookMasCust = null;
        try {
            String orgId = applicationHome.getOrgId();
            String bookId = (String) PropertyUtils.getProperty(target, bookIdFieldName);
            // A null or empty book id leaves the bean unchanged.
            if (bookId == null || bookId.length() == 0) {
                return;
            }
            // Query data from SBOOKMAS
            connection = LocalPersistence.getSharedConnection();
            // The booking is looked up by BOOK_ID alone, without the organisation filter that the
            // customer query below applies.
            preparedStatement = connection.prepareStatement("SELECT * FROM SBOOKMAS WHERE BOOK_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, bookId);
            resultSet = preparedStatement.executeQuery();
            
            // With no matching booking nothing is copied, and the quotas are left as they were
            // too.
            if (!resultSet.next()) {
                return;
            }
            
            // describe gives a map keyed by property name; each write checks it first, so
            // properties the bean lacks are skipped instead of making setProperty throw.
            Map targetDescription = PropertyUtils.describe(target);
            // Set SALETYPE_ID
            String saletypeId = resultSet.getString("SALETYPE_ID");
            if (targetDescription.containsKey(saletypeIdFieldName)) {
                PropertyUtils.setProperty(target, saletypeIdFieldName, saletypeId);
            }
            
            // Set START_DATE
            Date startDate = resultSet.getDate("START_DATE");
            if (targetDescription.containsKey(startDateFieldName)) {
                PropertyUtils.setProperty(target, startDateFieldName, startDate);
            }
            
            // Set END_DATE
            Date endDate = resultSet.getDate("END_DATE");
            if (targetDescription.containsKey(endDateFieldName)) {
                PropertyUtils.setProperty(target, endDateFieldName, endDate);
            }
            
            // Set CUTOFF_DATE
            Date cutoffDate = resultSet.getDate("CUTOFF_DATE");
            if (targetDescription.containsKey(cutoffDateIdFieldName)) {
                PropertyUtils.setProperty(target, cutoffDateIdFieldName, cutoffDate);
            }
            
            // Set REMARK
            String remark = resultSet.getString("REMARK");
            if (targetDescription.containsKey(remarkFieldName)) {
                PropertyUtils.setProperty(target, remarkFieldName, remark);
            }            
            
            // Query data from SBOOKMAS_CUST
            String custshopId = (String) PropertyUtils.getProperty(target, custshopIdFieldName);
            // Without a customer shop id the header fields stay set, but the quotas keep their
            // previous values.
            if (custshopId == null || custshopId.length() == 0) {                
                return;
            }
            // The first result set is closed and nulled before the statement variable is reused,
            // so the finally block does not close it again.
            LocalPersistence.closeResultSet(resultSet);
            resultSet = null;
            LocalPersistence.closeStatement(preparedStatement);
            preparedStatement = connection.prepareStatement("SELECT * FROM SBOOKMAS_CUST WHERE CUST_ID = ? AND BOOK_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, custshopId);
            preparedStatement.setObject(2, bookId);
            preparedStatement.setObject(3, orgId);
            resultSetBookMasCust = preparedStatement.executeQuery();
            
            // Only the first matching customer row is read.
            if (resultSetBookMasCust.next()) { 
                // Set QTY_QUOTA
                if (targetDescription.containsKey(qtyQuotaFieldName)) {
                    PropertyUtils.setProperty(target, qtyQuotaFieldName, resultSetBookMasCust.getBigDecimal("QTY_QUOTA"));
                }
                
                // Set AMT_QUOTA
                if (targetDescription.containsKey(amtQuotaIdFieldName)) {
                    PropertyUtils.setProperty(target, amtQuotaIdFieldName, resultSetBookMasCust.getBigDecimal("AMT_QUOTA"));
                }
            } else {
                // Set QTY_QUOTA
                if (targetDescription.containsKey(qtyQuotaFieldName)) {
                    // When this customer has no quota row for the booking, both quotas are reset
                    // to zero rather than kept.
                    PropertyUtils.setProperty(target, qtyQuotaFieldName, BigDecimal.ZERO);
                }
                
                // Set AMT_QUOTA
                if (targetDescription.containsKey(amtQuotaIdFieldName)) {
                    PropertyUtils.setProperty(target, amtQuotaIdFieldName, BigDecimal.ZERO);
                }
            }
        } catch (Throwable throwable) {
            // A missing custshopId property, a non-String value or an SQL error ends up here, so
            // the bean may be left partly updated.
            LOG.error("error in action", throwable);
        } finally {
            // Every resource is closed here, including variables that are still null because an
            // early return or error happened before they were assigned.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeResultSet(resultSetBookMasCust);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * All JDBC resources are local to action, so nothing is held between calls.
     */
    public void cleanup() {
    }
}
