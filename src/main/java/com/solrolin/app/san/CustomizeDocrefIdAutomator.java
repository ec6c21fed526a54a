/*
 * On a change of docrefId, reads the matching DOCREFMAS row through the shared local connection.
 * REF1 to REF4 and REMARK are copied into ref1 to ref4 and remark, each only when the bean has
 * that property. An empty id or a missing row leaves the bean untouched. The result set, statement
 * and connection are closed in finally on every path, and any error is logged rather than thrown.
 */
package com.solrolin.app.san;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fires when the document reference id of a reference row changes: the row takes the four
 * references and the remark of that document reference (DOCREFMAS), where it has those fields.
 */
public class CustomizeDocrefIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeDocrefIdAutomator.class);
    private static final String DOCREF_ID = "docrefId";
    /**
     * Paired by index with COLUMN_NAMES: field i receives column i, so index 4 copies REMARK into
     * remark, and both arrays must keep the same length and order.
     */
    private static final String[] FIELD_NAMES = new String[]{"ref1", "ref2", "ref3", "ref4", "remark"};
    private static final String[] COLUMN_NAMES = new String[]{"REF1", "REF2", "REF3", "REF4", "REMARK"};

    @Override
    public String getSourceFieldName() {
        return DOCREF_ID;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A copy is returned so that callers cannot change the shared array that action loops
        // over.
        return FIELD_NAMES.clone();
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void action(final Object bean, final ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            final String docrefId = (String) PropertyUtils.getProperty(bean, DOCREF_ID);
            if (docrefId == null || docrefId.length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            statement = connection.prepareStatement("SELECT * FROM DOCREFMAS WHERE DOCREF_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, docrefId);
            resultSet = statement.executeQuery();
            // Only the first row is read; any other row with the same DOCREF_ID is ignored.
            if (!resultSet.next()) {
                return;
            }
            final Map<String, Object> propertyMap = PropertyUtils.describe(bean);
            for (int i = 0; i < FIELD_NAMES.length; i++) {
                // Skipping properties the bean lacks avoids a setProperty exception that would
                // abort the fields still to be copied.
                if (propertyMap.containsKey(FIELD_NAMES[i])) {
                    // A null column value is written as null, clearing any value the field held.
                    PropertyUtils.setProperty(bean, FIELD_NAMES[i], resultSet.getString(COLUMN_NAMES[i]));
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
