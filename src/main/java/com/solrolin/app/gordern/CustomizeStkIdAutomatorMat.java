/*
 * Copies the NAME, MODEL, NAME_LANG and UOM_ID columns of the STKMAS row that matches the bean's
 * stkId into the bean's name, model, nameLang and uomId properties. action reads stkId, runs one
 * parameterised query on the shared connection and copies each column whose target property the
 * bean exposes. Its finally block releases the result set, statement and connection.
 */
package com.solrolin.app.gordern;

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

class CustomizeStkIdAutomatorMat implements Automator {

    private final String stkIdFieldName = "stkId";
    private final String stkNameFieldName = "name";
    private final String stkModelFieldName = "model";
    private final String stkNameLangFieldName = "nameLang";
    private final String uomIdFieldName = "uomId";
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // uomId comes first here, though action writes it last. The array only names the
        // properties action may write, so its order does not matter to action.
        return new String[]{uomIdFieldName, stkNameFieldName, stkModelFieldName, stkNameLangFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            String stkId = (String) PropertyUtils.getProperty(bean, stkIdFieldName);
            // The property map is built before the empty check, so describe runs even when the
            // method then returns without querying. A getter that throws is therefore logged even
            // for an empty stkId.
            Map properties = PropertyUtils.describe(bean);
            // An empty or missing stkId leaves all four targets as they were; nothing is cleared.
            if (stkId == null || stkId.length() == 0) {
                return;
            }

            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT * FROM STKMAS WHERE STK_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkId);

            rs = ps.executeQuery();
            // With no matching row, name, model, nameLang and uomId keep their previous values.
            if (!rs.next()) {
                return;
            }

            // Each column is copied only when the bean has the matching property. For example, a
            // bean with name and uomId but no model or nameLang receives just NAME and UOM_ID.
            String stkName = rs.getString("NAME");
            if (properties.containsKey(stkNameFieldName)) {
                PropertyUtils.setProperty(bean, stkNameFieldName, stkName);
            }

            String stkModel = rs.getString("MODEL");
            if (properties.containsKey(stkModelFieldName)) {
                PropertyUtils.setProperty(bean, stkModelFieldName, stkModel);
            }

            String stkNameLang = rs.getString("NAME_LANG");
            if (properties.containsKey(stkNameLangFieldName)) {
                PropertyUtils.setProperty(bean, stkNameLangFieldName, stkNameLang);
            }
            String uomId = rs.getString("UOM_ID");
            if (properties.containsKey(uomIdFieldName)) {
                PropertyUtils.setProperty(bean, uomIdFieldName, uomId);
            }

        } catch (Throwable ex) {
            // The targets are written one by one, so a failure partway through leaves the earlier
            // ones updated. The error is only logged.
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }

    }

    @Override
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);

}
