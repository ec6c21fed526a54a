/*
 * Checks one report line bean: an empty costId is rejected only when the line's optId is set and
 * OPTMAS has WORPT_COST_FLG "Y" for that operation in the home organisation. initialize must run
 * first to find the application home, and until it does every line passes. The bean is read
 * reflectively, so any bean with a costId property can be checked, and the lookup runs on the
 * shared local connection.
 */
package com.solrolin.app.worptn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A report line of an operation that the operation master marks for cost reporting
 * (OPTMAS.WORPT_COST_FLG "Y") needs a cost id.
 */
public class CustomizeCostIdValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CustomizeCostIdValidator.class);
    private static final String COST_ID = "costId";
    private static final String OPT_ID = "optId";
    private ApplicationHome applicationHome;

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{COST_ID, OPT_ID};
    }

    @Override
    public String getDescription() {
        return COST_ID;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return false;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public Validation validate(final Object bean, final ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            final Object costId = PropertyUtils.getProperty(bean, COST_ID);
            // A non-empty costId passes without touching the database.
            if (costId != null && costId.toString().length() != 0) {
                return null;
            }
            // optId is optional on the bean; an unreadable, null or empty optId, or a missing
            // home, lets the line pass.
            final Object optId = PropertyUtils.isReadable(bean, OPT_ID) ? PropertyUtils.getProperty(bean, OPT_ID) : null;
            if (optId == null || optId.toString().length() == 0 || applicationHome == null) {
                return null;
            }
            connection = LocalPersistence.getSharedConnection();
            statement = connection.prepareStatement("SELECT WORPT_COST_FLG FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, optId);
            statement.setObject(2, applicationHome.getOrgId());
            resultSet = statement.executeQuery();
            // Only the first matching OPTMAS row is read, and no row or any flag other than "Y"
            // lets the line pass; for example, optId P01 with flag "Y" and an empty costId fails.
            if (resultSet.next() && "Y".equals(resultSet.getString(1))) {
                final Validation validation = new Validation();
                validation.setResultLevel(2);
                // The result names costId as the failing field.
                validation.setResultDescription(COST_ID);
                return validation;
            }
            return null;
        } catch (Throwable throwable) {
            // Every error, including a bean without a costId property, is logged and counted as a
            // pass.
            LOG.error("error validating", throwable);
            return null;
        } finally {
            // Runs on every path, closing the result set, statement and connection in that order.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
