/*
 * Looks up the display name and sort number of a bean's stkattr1 value in STKATTR1_DTL, restricted
 * to the attribute set that STKMAS records for the bean's stkId, and copies them onto the bean's
 * name and sortNum properties. action runs one parameterised query on the connection from
 * LocalPersistence.getSharedConnection and uses only the first row. It releases the result set,
 * statement and connection in finally. Errors are logged, not thrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class Stkattr1NameAutomator implements Automator {

    /**
     * Property names read and written through PropertyUtils.
     */
    private final String stkIdFieldName;
    private final String stkattr1FieldName;
    private final String nameFieldName;
    private final String sortNumFieldName;
    
    /**
     * Creates a new instance of Stkattr1NameAutomator
     */
    Stkattr1NameAutomator() {
        stkIdFieldName = "stkId";
        stkattr1FieldName = "stkattr1";
        nameFieldName = "name";
        sortNumFieldName = "sortNum";
    }
    
    @Override
    public String getSourceFieldName() {
        return stkattr1FieldName;
    }
    
    @Override
    public String[] getTargetFieldNames() {
        // name and sortNum are the two properties action may write.
        return new String[] {nameFieldName, sortNumFieldName};
    }
    
    public void initialize(final ValueContext[] valueContexts) {
    }
    
    public void action(final Object targetBean, final ValueContext[] valueContexts) {
        // Declared outside try so finally can close whatever was opened before a failure or an
        // early return.
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Both keys are cast to String; a missing property or another type throws into the
            // catch block.
            String stkId = (String) PropertyUtils.getProperty(targetBean, stkIdFieldName);
            String stkattr1 = (String) PropertyUtils.getProperty(targetBean, stkattr1FieldName);
            // Defaults for no matching row: name becomes empty and sortNum stays null, so sortNum
            // is then not written.
            String name = EMPTY;
            BigDecimal sortNum = null;
            
            // The query needs both values; if either is null or empty, no query runs and the bean
            // is unchanged.
            if (stkId == null || stkId.length() == 0 || stkattr1 == null || stkattr1.length() == 0) {
                return;
            }
            
            // query for stkattr1 name and sort number
            conn = LocalPersistence.getSharedConnection();
            // The subquery ties the attribute value to this stock's attribute set, so the same
            // code under another set does not match.
            ps = conn.prepareStatement("SELECT NAME, SORT_NUM FROM STKATTR1_DTL WHERE STKATTR1 = ? AND STKATTR1_ID IN (SELECT STKATTR1_ID FROM STKMAS WHERE STK_ID = ?)", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkattr1);
            ps.setObject(2, stkId);
            rs = ps.executeQuery();
            // Only the first row is read; with no ORDER BY, the database decides which row that is
            // when several match.
            if (rs.next()) {
                name = rs.getString(1);
                sortNum = rs.getBigDecimal(2);
            }
            
            // describe runs after the query, so the lookup happens even when the bean has neither
            // target property.
            Map props = PropertyUtils.describe(targetBean);
            if (props.containsKey(nameFieldName)) {
                // name is overwritten whenever the property exists, including with an empty string
                // when nothing matched.
                PropertyUtils.setProperty(targetBean, nameFieldName, name);
            }
            // sortNum only fills a gap: a bean already holding 5 keeps it even if the table holds
            // 10, and a null bean value takes the table's number.
            if (props.containsKey(sortNumFieldName) && sortNum != null) {
                BigDecimal oldSortNum = (BigDecimal) PropertyUtils.getProperty(targetBean, sortNumFieldName);
                if (oldSortNum == null) {
                    PropertyUtils.setProperty(targetBean, sortNumFieldName, sortNum);
                }
            }
        }
        catch (Throwable ex) {
            LOG.error("error in action", ex);
        }
        finally {
            // Closed in reverse order of opening; on the early return all three are still null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(Stkattr1NameAutomator.class);
    private static final String EMPTY = "";
}
