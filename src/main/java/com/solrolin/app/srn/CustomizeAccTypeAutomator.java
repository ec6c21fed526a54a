/*
 * Clears a bean's term id when it names a term of the opposite party type, so a supplier account
 * does not keep a customer term and a customer account does not keep a supplier term. The
 * framework must call initialize before action, because action scopes its lookup by the
 * organisation id of the ApplicationHome found there. Action reads the account type and term id by
 * property name, queries EP_TERM on a shared connection and sets the term id to null on a match.
 * Errors are logged rather than thrown, and the handles are closed in finally.
 */
package com.solrolin.app.srn;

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

public class CustomizeAccTypeAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeAccTypeAutomator.class);
    /**
     * Default property names, used by the no-argument constructor.
     */
    private final String ACC_ID = "accId";
    private final String ACC_NAME = "accName";
    private final String ACC_TYPE = "accType";
	
	/**
	 * Not set by either constructor, so the term id property is always named termId; it is both
	 * read and the only target.
	 */
	private final String termIdFieldName = "termId";
    private static final String CUSTOMER = "C";
    private static final String SUPPLIER = "S";
    private static final String OUTPUTTAX = "O";
    private static final String INPUTTAX = "I";
	
    private final String accIdFieldName;
    private final String accNameFieldName;
    private final String accTypeFieldName;
    private ApplicationHome applicationHome;

    public CustomizeAccTypeAutomator() {
        this.accIdFieldName = ACC_ID;
        this.accNameFieldName = ACC_NAME;
        this.accTypeFieldName = ACC_TYPE;
    }

    /**
     * Lets a caller map the automator onto other bean property names; accType names the property
     * whose value selects the check.
     */
    public CustomizeAccTypeAutomator(String accId, String accName, String accType) {
        this.accIdFieldName = accId;
        this.accNameFieldName = accName;
        this.accTypeFieldName = accType;
    }

    public String getSourceFieldName() {
        return accTypeFieldName;
    }

    /**
     * Action only ever changes the term id, so it is the single target field.
     */
    public String[] getTargetFieldNames() {
        return new String[]{termIdFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        Connection dbCon = null;
        PreparedStatement termPs = null;
        ResultSet termRs = null;

        String orgId = null;
        String accType = null;
        
        String oid = null;

        try {
            orgId = applicationHome.getOrgId();
            // A null account type makes toString throw; the catch below logs it and the bean is
            // left unchanged.
            accType = PropertyUtils.getProperty(bean, accTypeFieldName).toString();

            // The term id property must hold a String, or the cast fails and the error is logged.
            oid = (String) PropertyUtils.getProperty(bean, termIdFieldName);

            // A null or empty term id skips every check, as does any account type other than "S"
            // or "C".
            if (oid == null || oid.length() == 0) {
                // no term to check
            } else if (SUPPLIER.equals(accType)) {
                // a supplier may not keep a customer term
                dbCon = LocalPersistence.getSharedConnection();
                LocalPersistence.closeResultSet(termRs);
                LocalPersistence.closeStatement(termPs);

                // For example, with accType "S" and term id "T1", a row with TYPE 'C' and TERM_ID
                // 'T1' in this org clears the term id; with no such row, the term id is kept.
                termPs = dbCon.prepareStatement("SELECT * FROM EP_TERM WHERE ORG_ID = ? AND TYPE IN ('C') AND TERM_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                termPs.setObject(1, orgId);
                termPs.setObject(2, oid);
                termRs = termPs.executeQuery();
                if (termRs.next()) {
                    PropertyUtils.setProperty(bean, termIdFieldName, null);
                }
            } else if (CUSTOMER.equals(accType)) {
                // a customer may not keep a supplier term
                dbCon = LocalPersistence.getSharedConnection();
                LocalPersistence.closeResultSet(termRs);
                LocalPersistence.closeStatement(termPs);

                termPs = dbCon.prepareStatement("SELECT * FROM EP_TERM WHERE ORG_ID = ? AND TYPE IN ('S') AND TERM_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                termPs.setObject(1, orgId);
                termPs.setObject(2, oid);
                termRs = termPs.executeQuery();
                if (termRs.next()) {
                    PropertyUtils.setProperty(bean, termIdFieldName, null);
                }
            } 
               

        } catch (Throwable throwable) {
            // Catching Throwable means a failure never reaches the caller, and any term id change
            // already made stays on the bean.
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(termRs);
            LocalPersistence.closeStatement(termPs);
           
            // dbCon is still null here when neither query branch ran.
            LocalPersistence.closeConnection(dbCon);
        }
    }

    /**
     * Nothing to release, since action closes its own resources on each call.
     */
    public void cleanup() {
    }
}
