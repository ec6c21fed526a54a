/*
 * Rejects a custId that already appears in ACCCUSTSUPP for the same organization with ACC_TYPE 'S'
 * or 'G', reporting a different message for each type. The calls must come in order: initialize
 * takes orgId from the ApplicationHome and prepares one statement on the shared connection;
 * validate then reuses that statement for each bean; cleanup closes the statement and the
 * connection and nulls both, so the next initialize prepares them again. Database and other
 * failures are turned into a validation at level Integer.MIN_VALUE instead of being thrown.
 */
package com.solrolin.app.customer;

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

public class CustIdValidator implements Validator {
    
    private static final Log LOG = LogFactory.getLog(CustIdValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("customer", BundleControl.getAppBundleControl());
    
    /**
     * Only the first row is ever read, so fetching a single row per round trip is enough.
     */
    private static final int STATEMENT_FETCH_SIZE = 1;
    /**
     * Both messages are loaded from the "customer" bundle when the object is constructed, so a
     * missing key fails at construction rather than during validation.
     */
    private final String errorSupplierDescription = bundle.getString("CONFLICT_WITH_SUPPLIER");
    private final String errorAccmasDescription = bundle.getString("CONFLICT_WITH_ACCMAS");
    
    private final String custIdFieldName = "custId";
    
    private String orgId;
    
    private static final String ACCOUNT = "G";
    private static final String SUPPLIER = "S";
    
    private PreparedStatement preparedStatement;
    private Connection connection;
    
    public String[] getAssociatedFieldNames() {
        return new String[]{this.custIdFieldName};
    }
    
    public String getDescription() {
        return this.custIdFieldName;
    }
    
    public int getPriority() {
        return 0;
    }
    
    /**
     * Returning true asks the framework to skip the other validators once this one reports a
     * conflict.
     */
    public boolean suspendOthersWhenFail() {
        return true;
    }
    
    public void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Without an ApplicationHome, orgId and the statement stay unset; a later validate call
        // then fails inside the try block and comes back as an exception validation.
        if (applicationHome == null) { return; }
        this.orgId = applicationHome.getOrgId();
        
        // An existing connection is kept, so calling initialize again without cleanup does not
        // open a second one.
        if (this.connection == null) {
            this.connection = LocalPersistence.getSharedConnection();
            if (this.connection == null) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("can not get connection");
                }
                return;
            }
        }
        if (this.preparedStatement == null) {
            String preparedStatementSQL = getPreparedStatementSQL();
            try {
                this.preparedStatement = this.connection.prepareStatement(preparedStatementSQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                this.preparedStatement.setFetchSize(STATEMENT_FETCH_SIZE);
            } catch (SQLException ex) {
                LOG.error("error preparing SQL", ex);
                // On a prepare failure, the statement and the connection are both released and set
                // to null.
                cleanup();
            }
        }
    }
    
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        ResultSet resultSet = null;
        try {
            String custId = (String) PropertyUtils.getProperty(bean, this.custIdFieldName);
            // A missing or empty id passes here, because a null return means no problem was found.
            if (custId == null || custId.length() == 0) {
                return null;
            }
            // The bind order must match the placeholders: parameter 1 is ORG_ID and parameter 2 is
            // ACC_ID.
            this.preparedStatement.setObject(1, this.orgId);
            this.preparedStatement.setObject(2, custId);
            resultSet = this.preparedStatement.executeQuery();
            // Only the first row is checked; if both an 'S' and a 'G' row exist, the query has no
            // ORDER BY, so whichever row comes first decides the message.
            if (resultSet.next()) {
                String csFlg = resultSet.getString(1);
                if (csFlg != null && SUPPLIER.equals(csFlg)) {
                    return createBadCaseSupplierValidation();
                }
                if (csFlg != null && ACCOUNT.equals(csFlg)) {
                    return createBadCaseAccmasValidation();
                }
            }
            return null;
        } catch (SQLException ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        } finally {
            // The result set is closed on every path, but the statement stays open for the next
            // validate call.
            LocalPersistence.closeResultSet(resultSet);
        }
    }
    
    private String getPreparedStatementSQL() {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");
        sql.append("ACC_TYPE FROM ");
        sql.append("ACCCUSTSUPP ");
        // The IN filter limits the result to the two conflicting types, so rows with any other
        // ACC_TYPE never reach validate.
        sql.append("WHERE ORG_ID = ? AND ACC_ID = ? AND ACC_TYPE IN ('G','S')");
        return sql.toString();
    }
    
    /**
     * The statement is closed before the connection; nulling both fields lets initialize rebuild
     * them.
     */
    public void cleanup() {
        LocalPersistence.closeStatement(this.preparedStatement);
        LocalPersistence.closeConnection(this.connection);
        this.connection = null;
        this.preparedStatement = null;
    }
    
    private Validation createExceptionValidation(String message) {
        Validation validation = new Validation();
        // Integer.MIN_VALUE separates a failure to check from a real conflict, which uses level 2.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }
    
    private Validation createBadCaseSupplierValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(this.errorSupplierDescription);
        return validation;
    }
    
    private Validation createBadCaseAccmasValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(this.errorAccmasDescription);
        return validation;
    }
    
}
