/*
 * Fills a bean's sub-bank name from the sub-bank master table. When action runs it reads the
 * bean's sub-bank id and stops if that id is null or empty. Otherwise it queries BANKMAS_SUB by
 * the bean's bank id, that sub-bank id and the application home's organisation id. It copies the
 * first row's NAME into subBankName, but only when the bean has that property. initialize and
 * cleanup do nothing, so no state is kept between calls.
 */
package com.solrolin.app.appaybankn;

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

/**
 * Declares subBankId as its source field and subBankName as its single target field, both taken
 * from fixed field-name strings.
 */
class CustomizeSubBankIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return this.subBankIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{ this.subBankNameFieldName };
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    
    /**
     * The three JDBC handles start as null so the finally block can close whichever ones were
     * opened. An empty id, a missing row or any failure leaves the bean as it was.
     */
    public void action(Object bean, ValueContext[] valueContexts) {
        Connection connection;
        PreparedStatement statement;
        ResultSet resultSet;
        final String orgId, idValue, bcIdValue, sql;
        final ApplicationHome applicationHome;


        connection = null;
        statement = null;
        resultSet = null;
        try {
            idValue = (String) PropertyUtils.getProperty(bean, this.subBankIdFieldName);
            if (idValue == null || idValue.length() == 0) {
                return;
            }

            applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            orgId = applicationHome.getOrgId();
            bcIdValue = (String) PropertyUtils.getProperty(bean, this.bankIdFieldName);
            connection = LocalPersistence.getSharedConnection();
            sql = "SELECT * FROM BANKMAS_SUB WHERE BANK_ID = ? AND SUB_BANK_ID = ?  AND ORG_ID = ?";
            statement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, bcIdValue);
            statement.setObject(2, idValue);
            statement.setObject(3, orgId);
            resultSet = statement.executeQuery();
            // Only the first matching row is read; when nothing matches, the name keeps its
            // current value.
            if (!resultSet.next()) {
                return;
            }

            // describe lists the bean's readable properties, so a bean without subBankName is
            // skipped instead of making setProperty throw.
            if(PropertyUtils.describe(bean).containsKey(this.subBankNameFieldName)){
                PropertyUtils.setProperty(bean, this.subBankNameFieldName, resultSet.getString("NAME"));
            }
        } catch (Throwable t) {
            // Every Throwable is logged here and never reaches the caller.
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeSubBankIdAutomator.class);
    private final String subBankIdFieldName = "subBankId";
    private final String subBankNameFieldName = "subBankName";
    private final String bankIdFieldName = "bankId";

}
