/*
 * Checks a record's stkId value against the BOMMAS table and reports a problem when a BOM master
 * row exists for that stock id whose status flag is not 'A'. initialize must run before validate:
 * it obtains the shared connection and prepares one statement, which every later validate call
 * reuses with a new parameter. A match yields a level-2 result carrying a message from the
 * "bommas" bundle, no match yields null, and any exception yields a result at Integer.MIN_VALUE.
 * cleanup closes and clears the statement and connection.
 */
package com.solrolin.app.bommas;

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

public class CustomStkIdValidator implements Validator{
    
    public String[] getAssociatedFieldNames() {
        
        return new String[]{stkIdFieldName};
    }

    public String getDescription() {        
        return stkIdFieldName;
    }

    public int getPriority() {
        return 0;
    }

    public boolean suspendOthersWhenFail() {
        return true;
    }

    /**
     * Returns without preparing anything when no application home is found or no shared connection
     * is available. A connection or statement that already exists is kept, so repeated calls reuse
     * them.
     */
    public void initialize(ValueContext[] valueContexts) {
        final ApplicationHome home = ValueContextUtility.findApplicationHome(valueContexts);
        if (home == null) {
            return;
        }

        orgId = home.getOrgId();

        if (connection == null) {
            connection = LocalPersistence.getSharedConnection();
            
            if (connection == null) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("can not get connection");
                }

                return;
            }
        }

        if (preparedStatement == null) {
            final String sql = getPreparedStatementSQL();

            try {
                // Forward-only, read-only access with a fetch size of 1 is enough, because
                // validate only checks whether a first row exists.
                preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setFetchSize(STATEMENT_FETCH_SIZE);
            } catch (SQLException e) {
                LOG.error("error preparing SQL", e);
                // Closing and nulling both resources here means the next initialize call starts
                // again from a fresh connection.
                cleanup();
            }
        }
    }

    /**
     * A null or empty stkId gives null. For stkId "X" with one BOMMAS row whose flag is 'I', the
     * query returns that row and the level-2 result is returned. If every row for "X" has flag
     * 'A', no row matches and the result is null.
     */
    public Validation validate(Object object, ValueContext[] valueContexts) {
        ResultSet resultSet = null;

        try {
            final String stkId = (String) PropertyUtils.getProperty(object, stkIdFieldName);

            if (stkId == null || stkId.length() == 0) {
                return null;
            }

            preparedStatement.setObject(1, stkId);
            
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                return createBadCaseSupplierValidation();                
            } else {
                return null;
            }            
        } catch (java.sql.SQLException e) {
            LOG.error("error validating", e);

            return createExceptionValidation(e.getMessage());
        } catch (Throwable th) {
            LOG.error("error validating", th);

            return createExceptionValidation(th.getMessage());
        } finally {
            // Runs on every path, including the early returns, so no result set stays open.
            LocalPersistence.closeResultSet(resultSet);
        }
    }


    // finds a BOM master for the stock item that is not active
    private String getPreparedStatementSQL() {        
        return "SELECT STK_ID FROM BOMMAS WHERE STK_ID = ? AND STATUS_FLG != 'A'";
    }


    public void cleanup() {
        LocalPersistence.closeStatement(preparedStatement);
        LocalPersistence.closeConnection(connection);
        connection = null;
        preparedStatement = null;
    }


    private Validation createExceptionValidation(String content) {
        final Validation validation = new Validation();
        // Integer.MIN_VALUE keeps exception results separate from the level 2 used for an inactive
        // BOM master.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(content);

        return validation;
    }

    private Validation createBadCaseSupplierValidation() {
        final Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(errorBommasDescription);

        return validation;
    }


    private static final Log LOG = LogFactory.getLog(CustomStkIdValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("bommas", BundleControl.getAppBundleControl());
    private static final int STATEMENT_FETCH_SIZE = 1;

    private final String errorBommasDescription = bundle.getString("MESSAGE_BOMMAS_NOACTIVE");
    private final String stkIdFieldName = "stkId";

    private String orgId;
    private PreparedStatement preparedStatement;
    private Connection connection;
}
