/*
 * Looks up a sub-bank's name in BANKMAS_SUB and writes it into the bean's subBankName property.
 * The key combines the bean's bankId and subBankId with the organization id of the application
 * home found among the value contexts. Only subBankId is declared as the source, so bankId is read
 * when action runs. All property names are fixed, and every connection, statement and result set
 * opened is closed in the finally block.
 */
package com.solrolin.app.ncustn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fill up field "SubBankName" base on field "SubBankId".
 *
 */
class CustomizeSubBankIdAutomator implements Automator{
    
    private static final Log LOG = LogFactory.getLog(CustomizeSubBankIdAutomator.class);
    private final String subBankIdFieldName = "subBankId";
    private final String subBankNameFieldName = "subBankName";
    private final String bankIdFieldName = "bankId";
    
    @Override
    public String getSourceFieldName() {
        return subBankIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{subBankNameFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object o, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            String subBankId = (String) PropertyUtils.getProperty(o, subBankIdFieldName);
            if (subBankId == null || subBankId.length() == 0) {
                return;
            }
            
            // If this lookup or any later step throws, the catch below logs it and the bean is
            // left unchanged.
            ApplicationHome home = ValueContextUtility.findApplicationHome(vcs);
            String orgId = home.getOrgId();
            // Read without an empty check; only the sub-bank id decides whether the lookup runs.
            String bankId = (String) PropertyUtils.getProperty(o, bankIdFieldName);
            
            con = LocalPersistence.getSharedConnection();
            pstmt = con.prepareStatement("SELECT * FROM BANKMAS_SUB WHERE BANK_ID = ? AND SUB_BANK_ID = ?  AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // The binding order must match the placeholders: 1 bank id, 2 sub-bank id, 3
            // organization id.
            pstmt.setObject(1, bankId);
            pstmt.setObject(2, subBankId);
            pstmt.setObject(3, orgId);
            rs = pstmt.executeQuery();
            // Only the first matching row is used; with no match the sub-bank name keeps its old
            // value.
            if (rs.next()) {
                Map oMap = PropertyUtils.describe(o);
                String subBankName = rs.getString("NAME");

                // Set target item
                if (oMap.containsKey(subBankNameFieldName)) {
                    PropertyUtils.setProperty(o, subBankNameFieldName, subBankName);
                }
            }
        } catch (Throwable ex) {
            LOG.error("error in action",ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(con);
        }
        
    }

    @Override
    public void cleanup() {
    }
    
}
