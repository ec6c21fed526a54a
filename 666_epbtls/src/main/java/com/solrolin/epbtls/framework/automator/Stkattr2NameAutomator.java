/*
 * Looks up the display name for the bean's stkattr2 code and writes it into the bean's name
 * property. action reads stkId and stkattr2, queries STKATTR2_DTL only under the STKATTR2_ID that
 * STKMAS holds for that stock, and keeps the first NAME returned. Errors are logged, not thrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("NonConstantLogger")
class Stkattr2NameAutomator implements Automator {
    
    private final String stkIdFieldName;
    private final String stkattr2FieldName;
    private final String nameFieldName;
    
    {
        stkIdFieldName = "stkId";
        stkattr2FieldName = "stkattr2";
        nameFieldName = "name";
    }
    
    @Override
    public String getSourceFieldName() {
        return stkattr2FieldName;
    }
    
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{nameFieldName};
    }
    
    @Override
    public void initialize(ValueContext[] vcs) {
    }
    
    @Override
    public void action(Object vo, ValueContext[] vcs) {
        Connection c = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            String stkId = (String) PropertyUtils.getProperty(vo, stkIdFieldName);
            String stkattr2 = (String) PropertyUtils.getProperty(vo, stkattr2FieldName);
            String name = "";
            // If either key is null or empty, the method returns before any query, so the bean's
            // existing name is kept.
            if (stkId == null || stkId.length() == 0 || stkattr2 == null || stkattr2.length() == 0) {
                return;
            } else {
                c = LocalPersistence.getSharedConnection();
                // The subquery limits matches to the STKATTR2_ID recorded for this stock.
                ps = c.prepareStatement("SELECT NAME FROM STKATTR2_DTL WHERE STKATTR2 = ? AND STKATTR2_ID IN (SELECT STKATTR2_ID FROM STKMAS WHERE STK_ID = ?)", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, stkattr2);
                ps.setObject(2, stkId);
                rs = ps.executeQuery();
                // Only the first row is used. With no rows, name stays "" and overwrites the old
                // name, while a NULL column gives null.
                while (rs.next()) {
                    name = rs.getString(1);
                    break;
                }
            }
            Map props = PropertyUtils.describe(vo);
            // Beans without a name property still run the query but are left unchanged.
            if (props.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(vo, nameFieldName, name);
            }
        } catch (Throwable t) {
            // SQL errors and a stkId or stkattr2 that is not a String are logged here and never
            // reach the caller.
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(c);
        }
    }
    
    @Override
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(Stkattr2NameAutomator.class);
}
