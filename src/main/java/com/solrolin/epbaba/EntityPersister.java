/*
 * Builds one parameterized INSERT, UPDATE or DELETE per call from the entity's column-to-value
 * mapping and runs it through execute on an ad hoc connection. save decides between insert and
 * update from the presence of a record key, stamps the user and time, then assembles the
 * statement. delete needs only the class and the key.
 */
package com.solrolin.epbaba;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Writes entity instances of the master file applications to the database: a new instance (no
 * REC_KEY) is inserted with a new record key, an existing one updated by its REC_KEY, and one
 * deleted by its REC_KEY. The creation and update user and time are stamped.
 */
public final class EntityPersister {

    private static final String REC_KEY = "REC_KEY";

    private EntityPersister() {
    }

    /**
     * Inserts or updates the instance; its REC_KEY is set when it was new.
     */
    public static void save(Object entityInstance, ApplicationHomeVariable applicationHomeVariable) throws SQLException {
        String userId = applicationHomeVariable == null ? null : applicationHomeVariable.getHomeUserId();
        Date now = new Date();
        // A null or empty REC_KEY marks the instance as new.
        boolean isNew = EpbBeansUtility.parseRecKey(entityInstance) == null || EpbBeansUtility.parseRecKey(entityInstance).length() == 0;
        if (isNew) {
            List<String> recKeys = EpbCommonQueryUtility.getManyRecKey(applicationHomeVariable, 1);
            if (recKeys == null || recKeys.isEmpty()) {
                // Without a new key nothing is written, and the instance is left as it was, since
                // no value has been injected yet.
                throw new SQLException("No record key");
            }
            EpbBeansUtility.injectRecKey(entityInstance, recKeys.get(0));
            EpbBeansUtility.injectCreateDate(entityInstance, now);
            EpbBeansUtility.injectCreateUserId(entityInstance, userId);
        }
        // The last update user and time are stamped on inserts and updates alike, using the same
        // now as the creation date of a new record.
        EpbBeansUtility.injectLastupdate(entityInstance, now);
        EpbBeansUtility.injectLastupdateUserId(entityInstance, userId);

        String tableName = EpbBeansUtility.parseTableAnnotation(entityInstance);
        Map<String, Object> columnToValueMapping = EpbBeansUtility.toColumnToValueMapping(entityInstance);
        // Column order follows the mapping's key set, and the ? marks and parameters are appended
        // in that same order.
        List<String> columns = new ArrayList<String>(columnToValueMapping.keySet());
        StringBuilder sql = new StringBuilder();
        List<Object> parameters = new ArrayList<Object>();
        if (isNew) {
            StringBuilder values = new StringBuilder();
            sql.append("INSERT INTO ").append(tableName).append(" (");
            for (int i = 0; i < columns.size(); i++) {
                sql.append(i == 0 ? "" : ", ").append(columns.get(i));
                values.append(i == 0 ? "?" : ", ?");
                parameters.add(columnToValueMapping.get(columns.get(i)));
            }
            sql.append(") VALUES (").append(values).append(")");
        } else {
            sql.append("UPDATE ").append(tableName).append(" SET ");
            boolean first = true;
            for (String column : columns) {
                // REC_KEY is left out of SET and used in WHERE instead, so for the columns REC_KEY
                // and NAME the statement is UPDATE t SET NAME = ? WHERE REC_KEY = ?.
                if (REC_KEY.equals(column)) {
                    continue;
                }
                sql.append(first ? "" : ", ").append(column).append(" = ?");
                parameters.add(columnToValueMapping.get(column));
                first = false;
            }
            sql.append(" WHERE REC_KEY = ?");
            // The key is bound as a BigDecimal, so it must be a decimal number string, or new
            // BigDecimal throws.
            parameters.add(new BigDecimal(EpbBeansUtility.parseRecKey(entityInstance)));
        }
        execute(sql.toString(), parameters);
    }

    /**
     * Deletes the row of the record key from the table of the entity class.
     */
    public static void delete(Class entityClass, Object recKey) throws SQLException {
        // A null key deletes nothing; any other key is turned into a BigDecimal through its
        // toString.
        if (recKey == null) {
            return;
        }
        List<Object> parameters = new ArrayList<Object>();
        parameters.add(new BigDecimal(recKey.toString()));
        execute("DELETE FROM " + EpbBeansUtility.parseTableAnnotation(entityClass) + " WHERE REC_KEY = ?", parameters);
    }

    private static void execute(String sql, List<Object> parameters) throws SQLException {
        Connection connection = Engine.getAdHocConnection();
        if (connection == null) {
            throw new SQLException("No database connection");
        }
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            for (int i = 0; i < parameters.size(); i++) {
                Object value = parameters.get(i);
                // A Character is bound as a String, and a plain java.util.Date as a Timestamp with
                // the same milliseconds; java.sql.Date and Timestamp pass through unchanged.
                if (value instanceof Character) {
                    value = value.toString();
                } else if (value instanceof Date && !(value instanceof java.sql.Date) && !(value instanceof Timestamp)) {
                    value = new Timestamp(((Date) value).getTime());
                }
                preparedStatement.setObject(i + 1, value);
            }
            preparedStatement.executeUpdate();
        } finally {
            // The connection is closed whether the update succeeds or throws, after
            // try-with-resources has closed the statement.
            connection.close();
        }
    }
}
