/*
 * Fills in the account name and tax flag on a bean from its account id. initialize takes the
 * ApplicationHome from the value contexts. action then reads the bean's accId, looks up the
 * CUSTOMER row with that id and the home org id, and copies NAME and TAX_FLG onto the bean. action
 * needs initialize to have run first, because it reads the org id from the stored ApplicationHome.
 */
package com.solrolin.app.soimp;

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

class CustomizeAccIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return accIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // These are the two properties action may write, and each is written only when the bean
        // has it.
        return new String[]{accNameFieldName, taxFlgFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object applicant, ValueContext[] valueContexts) {
        String orgId;
        String accId;
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            orgId = applicationHome.getOrgId();
            // The value is cast to String, so an accId of any other type throws here, and the
            // lookup is skipped after the error is logged.
            accId = (String) PropertyUtils.getProperty(applicant, accIdFieldName);
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT *  FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?"
                    , ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, accId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            // Only the first matching row is used; with no match the bean is left unchanged.
            if (rs != null && rs.next()) {
                // describe returns the bean's readable properties as a map, and the checks below
                // use it to skip any field this bean type lacks.
                Map mPopulate = PropertyUtils.describe(applicant);
                String accName = rs.getString("NAME");
                if (mPopulate.containsKey(accNameFieldName)) {
                    PropertyUtils.setProperty(applicant, accNameFieldName, accName);
                }
                String taxFlg = rs.getString("TAX_FLG");
                if (mPopulate.containsKey(taxFlgFieldName)) {
                    // Only the first character of TAX_FLG is stored, as a Character; for example,
                    // a column value "Y" stores 'Y'.
                    PropertyUtils.setProperty(applicant, taxFlgFieldName, taxFlg.charAt(0));
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        } finally {
            // The resources are released in reverse order of opening, whether the lookup succeeded
            // or failed.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }

    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeAccIdAutomator.class);
    private final String accIdFieldName = "accId";
    private final String accNameFieldName = "accName";
    private final String taxFlgFieldName = "taxFlg";
    private ApplicationHome applicationHome;
}
