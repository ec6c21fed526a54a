/*
 * Checks that a bean's empId property names an active employee (STATUS_FLG 'A') in EP_EMP for the
 * application home's organization. initialize must run before validate: it stores the org id,
 * takes the shared connection and prepares the lookup statement once, keeping all three in fields
 * that every later validate call reuses. validate binds the org id and empId, then returns null
 * when a row exists or the id is empty, a level-2 "Invalid EmpId" validation when no row matches,
 * or an exception validation on any error. cleanup closes and clears the statement and connection.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EmpIdCustomValidator
    implements Validator {

    private static final Log LOG;    

    /**
     * Only whether at least one row exists matters, since validate calls next() once, so one row
     * per fetch is enough.
     */
    private static final int STATEMENT_FETCH_SIZE = 1;
    
    private final String errorDescription = "Invalid EmpId";
    private final String empIdFieldName = "empId";
    /**
     * orgId, preparedStatement and connection are filled by initialize, shared by all validate
     * calls and cleared by cleanup.
     */
    private String orgId;
    private PreparedStatement preparedStatement;
    private Connection connection;
    
    public EmpIdCustomValidator() {
        super();
    }

    public String[] getAssociatedFieldNames() {
        return new String[]{this.empIdFieldName};
    }

    public String getDescription() {
        return this.empIdFieldName;
    }

    public int getPriority() {
        return 0;
    }

    public boolean suspendOthersWhenFail() {
        return true;
    }

    public void initialize(ValueContext[] valueContexts) {
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // With no application home, orgId keeps its previous value and nothing is prepared.
        if (applicationHome == null) {
            return;
        }
        this.orgId = applicationHome.getOrgId();
        // An existing connection is kept, so calling initialize again neither fetches a second
        // connection nor prepares a second statement.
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
            final String preparedStatementSQL = getPreparedStatementSQL();
            try {
                this.preparedStatement = this.connection.prepareStatement(preparedStatementSQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                this.preparedStatement.setFetchSize(STATEMENT_FETCH_SIZE);
            } catch (SQLException sqle) {
                LOG.error("error preparing SQL", sqle);
                // A failed prepare closes the connection and nulls both fields, so a later
                // initialize starts over.
                cleanup();
                // cannot throw
            }
        }
    }

    public Validation validate(Object bean, ValueContext[] valueContexts) {
        
        final String empId;
        ResultSet resultSet = null;
        try {
            // A property that is not a String throws ClassCastException, which the Throwable
            // branch turns into an exception validation.
            empId = (String) PropertyUtils.getProperty(bean, this.empIdFieldName);
            // A null or empty empId passes without querying, leaving emptiness checks to other
            // validators.
            if (empId == null || empId.length() == 0) {
                return null;
            }
            // The binding order must match the placeholders in the SQL: 1 is ORG_ID and 2 is
            // EMP_ID.
            this.preparedStatement.setObject(1, orgId);
            this.preparedStatement.setObject(2, empId);
            resultSet = this.preparedStatement.executeQuery();
            if (resultSet.next()) {
                return null;
            } else {
                return createBadCaseEmpIdValidation();
            }
        } catch (SQLException sqle) {
            LOG.error("error validating", sqle);
            return createExceptionValidation(sqle.getMessage());
        } catch (Throwable t) {
            LOG.error("error validating", t);
            return createExceptionValidation(t.getMessage());
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            // does not close statement and connection
            // waiting for cleanup
        }
    }
    
    private String getPreparedStatementSQL() {
        return
            "SELECT EMP_ID FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? AND STATUS_FLG IN ('A')";
    }

    public void cleanup() {
        LocalPersistence.closeStatement(this.preparedStatement);
        LocalPersistence.closeConnection(this.connection);
        this.connection = null;
        this.preparedStatement = null;
    }

    private Validation createExceptionValidation(final String sqleMsg) {
        final Validation validation = new Validation();
        // Integer.MIN_VALUE keeps exception results apart from the level-2 result used for an
        // unknown EmpId.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(sqleMsg);
        return validation;
    }

    private Validation createBadCaseEmpIdValidation() {
        final Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(this.errorDescription);
        return validation;
    }
    
    static {
        LOG = LogFactory.getLog(EmpIdCustomValidator.class);
    }
}
