/*
 * Looks up a name for a stock attribute 3 code, as the per-entity automator does, but takes
 * STKATTR3_ID from the value contexts at initialize time instead of from each entity. initialize
 * must run before action; until it finds a non-empty "stkattr3Id" value, action returns without
 * touching the entity. The code and name property names default to "stkattr3" and "name". The
 * two-argument constructor can replace them, and that also changes what getSourceFieldName and
 * getTargetFieldNames report. Failures are logged and swallowed.
 */
package com.solrolin.app.gordern;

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

class CustomizeStkattr3AutomatorMasstkattr3Id implements Automator {

    public CustomizeStkattr3AutomatorMasstkattr3Id() {
        this.stkattr3FieldName = STKATTR3;
        this.nameFieldName = NAME;
    }

    public CustomizeStkattr3AutomatorMasstkattr3Id(String stkattr3FieldName, String nameFieldName) {
        this.stkattr3FieldName = stkattr3FieldName;
        this.nameFieldName = nameFieldName;
    }

    public String getSourceFieldName() {
        return stkattr3FieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{nameFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        // The id is fetched once here and reused for every entity passed to action, so every
        // lookup uses the same STKATTR3_ID until initialize is called again.
        masStkattr3Id = (String) ValueContextUtility.findValue(valueContexts, masStkattr3IdFieldName);
    }

    public void action(Object entity, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;

        try {
            String tempStkattr3 = (String) PropertyUtils.getProperty(entity, stkattr3FieldName);
            String name = "";
            if (masStkattr3Id == null || masStkattr3Id.length() == 0) {
                return;
            }
            // A null or empty code on the entity skips the lookup, and the name field keeps its
            // earlier value.
            if (tempStkattr3 == null || tempStkattr3.length() == 0) {
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            stat = conn.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID  = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stat.setObject(1, tempStkattr3);
            stat.setObject(2, masStkattr3Id);
            rs = stat.executeQuery();
            // Only the first row is used. With no match, "" is written into the name field.
            if (rs.next()) {
                name = rs.getString(1);
            }
            // The write is skipped when the entity has no readable property called nameFieldName,
            // for example when the constructor was given a name the bean lacks.
            Map props = PropertyUtils.describe(entity);
            if (props.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(entity, nameFieldName, name);
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stat);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeStkattr3Automator.class);
    private final String STKATTR3 = "stkattr3";
    private final String NAME = "name";
    protected final String stkattr3FieldName;
    protected final String nameFieldName;
    private final String masStkattr3IdFieldName = "stkattr3Id";
    private String masStkattr3Id;
}
