/*
 * Rejects a supplier id that is already used as a customer id ('C') or a general account id ('G')
 * in the same organisation, by looking it up in ACCCUSTSUPP. initialize takes the org id from the
 * application home and opens a shared connection and prepared statement once. validate binds the
 * org and supplier id for each bean and maps the account type it finds to an error. cleanup closes
 * the statement and connection and clears them, so the next initialize opens them again.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SuppIdValidator implements Validator {
    
    private static final Log LOG = LogFactory.getLog(SuppIdValidator.class);
    /**
     * Error texts come from the "supplier" resource bundle and are loaded when the instance is
     * created, so a missing key fails at construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("supplier", BundleControl.getAppBundleControl());
    private static final int STATEMENT_FETCH_SIZE = 1;
    
    private final String errorCustomerDescription = bundle.getString("CONFLICT_WITH_CUSTOMER");
    private final String errorAccmasDescription = bundle.getString("CONFLICT_WITH_ACCMAS");
    private final String suppIdFieldName = "suppId";
    private final String orgIdFieldName = "orgId";
    private String orgId;
    /**
     * These codes match the two ACC_TYPE values allowed by the SQL's IN list.
     */
    private static final String ACCOUNT = "G";
    private static final String CUSTOMER = "C";

    public String[] getAssociatedFieldNames() {
        return new String[]{suppIdFieldName};
    }

    public String getDescription() {
        return suppIdFieldName;
    }

    public int getPriority() {
        return 0;
    }

    /**
     * Returning true asks the framework to suspend the other validators when this one fails.
     */
    public boolean suspendOthersWhenFail() {
        return true;
    }
    private PreparedStatement preparedStatement;
    private Connection connection;

    public void initialize(ValueContext[] contexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);
        // Without an application home, nothing is set up, and orgId keeps its previous value,
        // which is null on first use.
        if (applicationHome == null) {
            return;
        }
        orgId = applicationHome.getOrgId();
        // An existing connection and statement are reused, so repeated initialize calls without
        // cleanup do not open new ones.
        if (connection == null) {
            try {
                connection = LocalPersistence.getSharedConnection();
            } catch (Exception ex) {
                LOG.error("error getting connection", ex);
                return;
            }
            if (connection == null) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("can not get connection");
                }
                return;
            }
        }
        if (preparedStatement == null) {
            String preparedStatementSQL = getPreparedStatementSQL();
            try {
                preparedStatement = connection.prepareStatement(preparedStatementSQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                // Only the first row is ever read, so fetching one row at a time is enough.
                preparedStatement.setFetchSize(STATEMENT_FETCH_SIZE);
            } catch (SQLException ex) {
                LOG.error("error preparing SQL", ex);
                // A failed prepare closes the connection as well and clears both fields, leaving
                // the next initialize to start over.
                cleanup();
            }
        }
    }

    /**
     * Returns null when there is nothing to report and a Validation otherwise; any failure becomes
     * an exception-level Validation instead of being thrown.
     */
    public Validation validate(Object bean, ValueContext[] contexts) {
        ResultSet resultSet = null;
        try {            
            String suppId = (String) PropertyUtils.getProperty(bean, suppIdFieldName);            
            // An empty or null supplier id is not checked.
            if (suppId == null || suppId.length() == 0) {
                return null;
            }
            // the bean's orgId takes precedence over the one from the contexts
            String lineorgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            String queryOrgId = orgId;
            if (lineorgId != null && lineorgId.length() != 0) {
                // The bean's org applies to this bean only; later beans without an org use the
                // context's org.
                queryOrgId = lineorgId;
            }            
            // Placeholder 1 is ORG_ID and placeholder 2 is ACC_ID, in that order in the SQL.
            preparedStatement.setObject(1, queryOrgId);
            preparedStatement.setObject(2, suppId);
            resultSet = preparedStatement.executeQuery();
            // No matching row means the id is free in this organisation.
            if (!resultSet.next()) {
                return null;
            }

            // Only the first row's type is inspected; if both 'C' and 'G' rows exist, the
            // database's row order decides which error is shown.
            String accType = resultSet.getString(1);

            if (accType != null && CUSTOMER.equals(accType)) {
                return createBadCaseCustomerValidation();
            } else if (accType != null && ACCOUNT.equals(accType)) {
                return createBadCaseAccmasValidation();
            }
            return null;
        } catch (SQLException ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        } finally {
            // The result set is closed on every path, including the early returns, while the
            // statement stays open for the next bean.
            LocalPersistence.closeResultSet(resultSet);
        }
    }

    private String getPreparedStatementSQL() {
        return "SELECT ACC_TYPE FROM ACCCUSTSUPP WHERE ORG_ID = ? AND ACC_ID = ? AND ACC_TYPE IN ('G','C')";
    }

    public void cleanup() {
        LocalPersistence.closeStatement(preparedStatement);
        LocalPersistence.closeConnection(connection);
        connection = null;
        preparedStatement = null;

    }

    /**
     * Integer.MIN_VALUE is the same level NameValidator uses for situations it does not translate.
     */
    private Validation createExceptionValidation(String description) {
        Validation validation = new Validation();
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(description);
        return validation;
    }

    /**
     * Level 2 is the same level NameValidator gives to a duplicate name.
     */
    private Validation createBadCaseCustomerValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(errorCustomerDescription);
        return validation;

    }

    private Validation createBadCaseAccmasValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(errorAccmasDescription);
        return validation;
    }
}
