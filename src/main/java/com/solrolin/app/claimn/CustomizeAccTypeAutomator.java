/*
 * Clears a bean's termId when it names a payment term of the type opposite to the account type.
 * action reads accType and termId from the bean. For a supplier ('S') it looks the term up in
 * EP_TERM among type 'C' terms, and for a customer ('C') among type 'S' terms, both for the
 * current organisation. It sets termId to null when a row is found. Any other account type, or an
 * empty termId, leaves the bean unchanged. initialize must run before action to capture the
 * ApplicationHome.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeAccTypeAutomator implements Automator {
private static final Log LOG = LogFactory.getLog(CustomizeAccTypeAutomator.class);
    private final String ACC_ID = "accId";
    private final String ACC_NAME = "accName";
    private final String ACC_TYPE = "accType";
    private final String termIdFieldName = "termId";
    private ApplicationHome applicationHome;
    /**
     * Account type codes matched against the bean's accType string in action.
     */
    private static final String CUSTOMER = "C";
    private static final String SUPPLIER = "S";
    private static final String OUTPUTTAX = "O";
    private static final String INPUTTAX = "I";
    private final String accIdFieldName;
    private final String accNameFieldName;
    private final String accTypeFieldName;

    /**
     * Creates a new instance of CustomizeAccTypeAutomator
     */
    public CustomizeAccTypeAutomator() {
        this.accIdFieldName = ACC_ID;
        this.accNameFieldName = ACC_NAME;
        this.accTypeFieldName = ACC_TYPE;
    }

    /**
     * Lets a caller point the automator at differently named properties. The accType name given
     * here is both the source field name and the property action reads the type from, while termId
     * stays fixed.
     */
    public CustomizeAccTypeAutomator(String accIdFieldName, String accNameFieldName, String accTypeFieldName) {
        this.accIdFieldName = accIdFieldName;
        this.accNameFieldName = accNameFieldName;
        this.accTypeFieldName = accTypeFieldName;
    }

    public String getSourceFieldName() {
        return accTypeFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{termIdFieldName};
    }

    public void initialize(ValueContext[] vcs) {
        this.applicationHome = ValueContextUtility.findApplicationHome(vcs);
    }

    public void action(Object obj, ValueContext[] vcs) {

        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            final String orgId = applicationHome.getOrgId();

            // toString lets accType be any object, such as a Character or a String. A null accType
            // makes this throw, which the catch logs, and the bean is left unchanged.
            final String accType = PropertyUtils.getProperty(obj, accTypeFieldName).toString();
            final String termId = (String) PropertyUtils.getProperty(obj, termIdFieldName);
            
                  
            // An empty termId returns before any connection is opened, so there is nothing to
            // clear.
            if (termId == null || termId.length() == 0) {
                return;
            }

            PropertyUtils.describe(obj);

            // Example: accType 'S' and termId T1, with an EP_TERM row of type 'C' for T1 in this
            // organisation, clears termId. With no such row, the bean keeps T1.
            if(SUPPLIER.equals(accType)) {
                con = LocalPersistence.getSharedConnection();
                ps = con.prepareStatement("SELECT * FROM EP_TERM WHERE ORG_ID = ? AND TYPE IN ('C')" 
                            + " AND TERM_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, orgId);
                ps.setObject(2, termId);

                rs = ps.executeQuery();

                if (!rs.next()) {
                    return;
                }
                else {
                    PropertyUtils.setProperty(obj, termIdFieldName,null);
                }

            }else {
                // Reached for every type except 'S'. Only 'C' goes on to query, so codes such as
                // 'O' or 'I' return without opening a connection.
                if(!CUSTOMER.equals(accType)) {
                     return;
                }
                con = LocalPersistence.getSharedConnection();
                ps = con.prepareStatement("SELECT * FROM EP_TERM WHERE ORG_ID = ? AND TYPE IN ('S')" 
                            + " AND TERM_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, orgId);
                ps.setObject(2, termId);

                rs = ps.executeQuery();

                // A matching type 'S' term for a customer clears termId. No match leaves it as it
                // was.
                if (rs.next()) {
                   PropertyUtils.setProperty(obj, termIdFieldName,null);
                }


            }

        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }


    }

    public void cleanup() {
    }
}
