/*
 * Wraps JDBC access for entity beans and raw rows. Reads run on the engine's shared connection and
 * return Vector rows, or beans built by EpbBeansUtility. Writes run on a connection the caller
 * passes in, or on an ad hoc connection that the method itself commits, rolls back and closes.
 * Entity writes build INSERT, UPDATE or DELETE statements by reflection over @Table, @Column and
 * @JoinColumn, always keyed on the REC_KEY column. Errors are logged and shown through
 * EpbExceptionMessenger, then reported as false, null or an empty list instead of being thrown.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.engine.TransferProcessHelper;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDelete;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.bririren.pst.entity.Wh3plchargemas;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import javax.persistence.Column;
import javax.persistence.JoinColumn;
import javax.persistence.Table;

/**
 * Has no fields, so each call gets its connection either from Engine or from the caller. The
 * package-private methods are the entry points; the private ones at the end build SQL, bind
 * parameters and close resources.
 */
class DatabaseUtility {

    /**
     * Directly run an sql dml
     * It changes the state of underlying database with all or none atomic transaction
     *
     * @param dml the sql string command
     * @param parameterList if the command is a parametrized prepared statement
     * @param argumentConnection the connection as argument for atomic transaction, created one if it is null
     * @return The underlying change success or fail
     */
    boolean execute(String dml, List<Object> parameterList, Connection argumentConnection) {
        // Stays null when the caller supplies a connection, so the release in finally closes only
        // a connection this method opened; release ignores null.
        Connection adHocConnection = null;
        PreparedStatement preparedStatement = null;

        try {
            // Without a caller connection this method owns the transaction: auto-commit is
            // switched off so the statement is either committed at the end or rolled back on
            // failure.
            if (argumentConnection == null) {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                } else {
                    adHocConnection.setAutoCommit(false);
                }
            }

            if (argumentConnection == null) {
                preparedStatement = adHocConnection.prepareStatement(dml);
            } else {
                preparedStatement = argumentConnection.prepareStatement(dml);
            }

            if (preparedStatement == null) {
                return false;
            }
            // Parameters bind 1-based in list order, each passed through getConvertedParameter
            // first; a null list binds nothing, so the dml must then contain no placeholders.
            for (int i = 0; parameterList != null && i < parameterList.size(); i++) {
                Object parameter = parameterList.get(i);
                Object convertedParameter = getConvertedParameter(parameter);
                preparedStatement.setObject(i + 1, convertedParameter);
            }

            preparedStatement.execute();

            // A caller-supplied connection is neither committed nor closed here; the caller
            // decides when that transaction ends.
            if (argumentConnection == null) {
                adHocConnection.commit();
            }

            return true;
        } catch (Throwable throwable) {
            // On failure a caller-supplied connection is rolled back as well, which undoes all of
            // the caller's earlier uncommitted work on it, not only this statement.
            if (argumentConnection == null) {
                rollback(adHocConnection);
            } else {
                rollback(argumentConnection);
            }

            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        } finally {
            release(preparedStatement);
            release(adHocConnection);
        }
    }

    /**
     * To fetch a list of result through the shared connection,
     * it does not flush, just pure getter
     *
     * @param queryString the sql query
     * @param parameterList if the query is a parametrized prepared statement
     * @param maxFetch to restrict going through the whole database, no limit if less than or equal to zero
     * @return the rows as vectors, empty if nothing found or on failure
     */
    List<Vector> getResultList(String queryString, List<Object> parameterList, int maxFetch) {
        // A null bean class makes getResult return raw rows, each a Vector of column values in
        // select-list order.
        return getResult(null, queryString, parameterList, maxFetch);
    }

    /**
     * To fetch out one result only, and expect one row
     *
     * @param queryString the sql query
     * @param parameterList if the query is a parametrized prepared statement
     * @return null if no result or more than one result
     */
    Vector getSingleResult(String queryString, List<Object> parameterList) {
        try {
            // A cap of two rows is enough to tell one row from several without reading the whole
            // result, so zero rows and two rows both give null.
            List<Vector> resultList = getResultList(queryString, parameterList, 2);
            if (resultList == null || resultList.size() != 1) {
                return null;
            } else {
                return resultList.get(0);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * To fetch a list of entity bean result through the shared connection,
     * it does not flush, just pure getter
     *
     * @param entityBeanClass the bean class to be built
     * @param queryString the sql query
     * @param parameterList if the query is a parametrized prepared statement
     * @param maxFetch to restrict going through the whole database, no limit if less than or equal to zero
     * @return the entity beans, empty if nothing found or on failure
     */
    List getEntityBeanResultList(Class entityBeanClass, String queryString, List<Object> parameterList, int maxFetch) {
        return getResult(entityBeanClass, queryString, parameterList, maxFetch);
    }

    /**
     * To fetch out one entity bean result only, and expect one row
     *
     * @param entityBeanClass the bean class to be built
     * @param queryString the sql query
     * @param parameterList if the query is a parametrized prepared statement
     * @return null if no result or more than one result
     */
    Object getSingleEntityBeanResult(Class entityBeanClass, String queryString, List<Object> parameterList) {
        try {
            // Uses the same two-row cap as getSingleResult, so a duplicated match also yields null
            // rather than the first bean.
            List entityBeanResultList = getEntityBeanResultList(entityBeanClass, queryString, parameterList, 2);
            if (entityBeanResultList == null || entityBeanResultList.size() != 1) {
                return null;
            } else {
                return entityBeanResultList.get(0);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * To fetch one entity bean from rec key of that bean
     * This REC_KEY is claimed to be the special one, and null if there is more than one result
     *
     * @param entityBeanClass the bean class to be fetched
     * @param recKey the rec key to look for
     * @return null if not found
     */
    Object findEntityBeanWithRecKey(Class entityBeanClass, Object recKey) {
        try {
            if (entityBeanClass == null || recKey == null) {
                return null;
            } else {
                // The key is bound as its string form, e.g. BigInteger 42 is bound as "42".
                String recKeyString = recKey + "";
                String tableName = EpbBeansUtility.parseTableAnnotation(entityBeanClass);

                if (tableName == null || tableName.trim().length() == 0) {
                    return null;
                } else {
                    // The table name comes from the class annotation and is concatenated into the
                    // SQL; only the key value is a bound parameter.
                    String queryString = "SELECT * FROM " + tableName + " WHERE " + "REC_KEY" + " = ?";
                    // Returns null both when no row matches and when the key matches more than one
                    // row.
                    return getSingleEntityBeanResult(entityBeanClass, queryString, Collections.<Object>singletonList(recKeyString));
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * To remove entity beans by their special rec key,
     * not to test the uniqueness
     *
     * @param entityBeans the beans to be removed
     * @param argumentConnection if the atomic transaction, created one if it is null
     * @return The underlying change success or fail
     */
    boolean removeEntityBeanWithRecKey(List<Object> entityBeans, Connection argumentConnection) {
        Connection adHocConnection = null;
        PreparedStatement statement = null;

        try {
            // An empty or null list counts as success here, whereas
            // mergeOrPersistEntityBeanWithRecKey returns false for it.
            if (entityBeans == null || entityBeans.size() == 0) {
                return true; // do nothing and no failure
            }

            if (argumentConnection == null) {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                } else {
                    adHocConnection.setAutoCommit(false);
                }
            }

            // Each bean gets its own DELETE, so one list may mix tables. The first bean whose
            // table or key cannot be parsed stops the loop with false; on an ad hoc connection the
            // deletes already run are then never committed.
            for (Object entityBean : entityBeans) {
                String tableName = EpbBeansUtility.parseTableAnnotation(entityBean);

                if (tableName == null || tableName.trim().length() == 0) {
                    return false;
                }
                String recKeyString = EpbBeansUtility.parseRecKey(entityBean);

                if (recKeyString == null || recKeyString.trim().length() == 0) {
                    return false;
                }

                String sql = "DELETE FROM " + tableName + " WHERE " + "REC_KEY" + " = ?";
                if (argumentConnection == null) {
                    statement = adHocConnection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                } else {
                    statement = argumentConnection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                }

                if (statement == null) {
                    return false;
                }

System.out.println(sql);
                statement.setString(1, recKeyString);
                statement.executeUpdate();

                // Closing inside the loop keeps at most one statement open at a time. The finally
                // block closes the last statement again, which JDBC treats as having no effect.
                release(statement);
            }

            if (argumentConnection == null) {
                adHocConnection.commit();
            }

            return true;
        } catch (Throwable throwable) {
            if (argumentConnection == null) {
                rollback(adHocConnection);
            } else {
                rollback(argumentConnection);
            }

            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        } finally {
            release(statement);
            // Only an ad hoc connection is closed; a caller's connection stays open for its
            // further work.
            if (argumentConnection == null) {
                release(adHocConnection);
            }
        }
    }

    /**
     * To merge or persist all entity beans with special rec key,
     * system transfer queue beans get a newly generated rec key and are always inserted
     *
     * @param entityBeans the beans to be merged or persisted
     * @param argumentConnection if the atomic transaction, created one if it is null
     * @param skipsArray an array of table name and column name, that results in skipping, REC_KEY must be excluded
     * @return The underlying change success or fail, false if there is nothing to do
     */
    boolean mergeOrPersistEntityBeanWithRecKey(List<Object> entityBeans, Connection argumentConnection, String[] skipsArray) {
        Connection adHocConnection = null;
        PreparedStatement preparedStatement = null;

        // for debugging
        String sql = null;
        // sql and parameters live outside the loop so that the catch block can print the statement
        // being worked on.
        List<Object> parameters = null;

        try {
            if (entityBeans == null || entityBeans.size() == 0) {
                return false; // nothing to do
            }

            if (argumentConnection == null) {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                } else {
                    adHocConnection.setAutoCommit(false);
                }
            }

            // Beans are written in list order on a single connection, so a row inserted for an
            // earlier bean is visible to the existence checks of later beans.
            for (Object entityBean : entityBeans) {
                Table table = entityBean.getClass().getAnnotation(Table.class);
                if (table == null) {
                    return false;
                }
                String tableName = table.name();
                // The trimmed upper-case name, e.g. " wh3plchargemas" becoming "WH3PLCHARGEMAS",
                // is used both in the generated SQL and for matching skip entries.
                String smoothedTableName = tableName.trim().toUpperCase();

                // Transfer-queue beans are insert-only. A bean that already carries a rec key is
                // skipped entirely, with no SQL and no children. Otherwise it gets the next key
                // from TransferProcessHelper on the current connection and is inserted with no
                // skips.
                if (entityBean instanceof SysTransQueueMas || entityBean instanceof SysTransQueueData || entityBean instanceof SysTransQueueDtl || entityBean instanceof SysTransQueueDelete) {
                    if (EpbBeansUtility.parseRecKey(entityBean) != null) {
                        continue;
                    } // never lock or find, just insert
                    Connection connection = argumentConnection == null ? adHocConnection : argumentConnection;
                    BigInteger nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);
                    String recKeyString = nextSeqTrnKey.toString();
                    // The key is written into the bean before the SQL is built, so getInsertPair
                    // reads it as an ordinary column value. Child beans that reference this master
                    // later read the same key through their join column.
                    EpbBeansUtility.injectRecKey(entityBean, recKeyString);
                    // Both pair builders return null on a reflection failure; the array access
                    // then throws, and the catch block turns that into a rollback and false.
                    Object[] insertPair = getInsertPair(entityBean, smoothedTableName, null);
                    sql = (String) insertPair[0];
                    parameters = (List<Object>) insertPair[1];
                } else {
                    String recKeyString = EpbBeansUtility.parseRecKey(entityBean);

                    // A non-queue bean must already carry a rec key; a blank key aborts the whole
                    // list.
                    if (recKeyString == null || recKeyString.trim().length() == 0) {
                        if (argumentConnection == null) {
                            rollback(adHocConnection);
                        }
                        return false;
                    }

                    // The existence check runs on the connection used for writing here, so it
                    // sees the uncommitted work of this transaction. Zero or several
                    // matches both lead to an insert.
                    Connection connection = argumentConnection == null ? adHocConnection : argumentConnection;
                    if (!hasSingleRecKeyRow(connection, smoothedTableName, recKeyString)) {
                        Object[] insertPair = getInsertPair(entityBean, smoothedTableName, skipsArray);
                        sql = (String) insertPair[0];
                        parameters = (List<Object>) insertPair[1];

                    } else {
                        // The update writes every @Column field, nulls included, so null fields
                        // clear the stored values. An insert instead omits null fields.
                        Object[] updatePair = getUpdatePair(entityBean, smoothedTableName, recKeyString, skipsArray);
                        sql = (String) updatePair[0];
                        parameters = (List<Object>) updatePair[1];
                    }
                }

                if (argumentConnection == null) {
                    preparedStatement = adHocConnection.prepareStatement(sql);
                } else {
                    preparedStatement = argumentConnection.prepareStatement(sql);
                }

                if (preparedStatement == null) {
                    return false;
                }

                for (int i = 0; i < parameters.size(); i++) {
                    Object parameter = parameters.get(i);
                    Object convertedParameter = getConvertedParameter(parameter);
                    preparedStatement.setObject(i + 1, convertedParameter);
                }

                preparedStatement.execute();
                // Closed right away so that the loop never holds more than one statement.
                release(preparedStatement);

                // After a master row is in, its data, detail and delete collections are written in
                // that order by recursion on the same connection. Because the recursive calls
                // receive a connection, they neither commit nor close it, and one that fails by
                // exception has already rolled it back before this method returns false.
                if (entityBean instanceof SysTransQueueMas) {
                    Connection connection = argumentConnection == null ? adHocConnection : argumentConnection;
                    SysTransQueueMas sysTransQueueMas = (SysTransQueueMas) entityBean;

                    if (sysTransQueueMas.getSysTransQueueDataCollection() != null && sysTransQueueMas.getSysTransQueueDataCollection().size() != 0) {
                        boolean result = mergeOrPersistEntityBeanWithRecKey((List) sysTransQueueMas.getSysTransQueueDataCollection(), connection, null);
                        if (result == false) {
                            return false;
                        }
                    }
                    if (sysTransQueueMas.getSysTransQueueDtlCollection() != null && sysTransQueueMas.getSysTransQueueDtlCollection().size() != 0) {
                        boolean result = mergeOrPersistEntityBeanWithRecKey((List) sysTransQueueMas.getSysTransQueueDtlCollection(), connection, null);
                        if (result == false) {
                            return false;
                        }
                    }
                    if (sysTransQueueMas.getSysTransQueueDeleteCollection() != null && sysTransQueueMas.getSysTransQueueDeleteCollection().size() != 0) {
                        boolean result = mergeOrPersistEntityBeanWithRecKey((List) sysTransQueueMas.getSysTransQueueDeleteCollection(), connection, null);
                        if (result == false) {
                            return false;
                        }
                    }
                }
            }

            if (argumentConnection == null) {
                adHocConnection.commit();
            }

            return true;
        } catch (Throwable throwable) {
            if (argumentConnection == null) {
                rollback(adHocConnection);
            } else {
                rollback(argumentConnection);
            }

            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);

            // Prints the last statement built. If the failure came before new SQL was built for
            // the current bean, that statement belongs to an earlier bean.
            System.out.println("sql:\n" + sql);
            System.out.println("parameters:\n" + parameters);

            return false;
        } finally {
            release(preparedStatement);
            if (argumentConnection == null) {
                release(adHocConnection);
            }
        }
    }

    /**
     * To remove some entity bean with special rec key and merge or persist others with special rec key, by some atomic way
     *
     * @param entityBeansToRemove the beans to be removed
     * @param entityBeansToPersist the beans to be merged or persisted
     * @return The underlying change success or fail
     */
    boolean removeAndPersistEntityBeanWithRecKey(List entityBeansToRemove, List entityBeansToPersist) {
        Connection adHocConnection = null;
        try {
            adHocConnection = Engine.getAdHocConnection();
            if (adHocConnection == null) {
                return false;
            } else {
                adHocConnection.setAutoCommit(false);
            }

            // Deletes run before merges on one connection. A bean in both lists is therefore
            // deleted first, the existence check then counts zero rows, and the bean is inserted
            // fresh.
            if (entityBeansToRemove != null && entityBeansToRemove.size() != 0) {
                boolean removed = removeEntityBeanWithRecKey(entityBeansToRemove, adHocConnection);
                if (!removed) {
                    // The inner methods roll back only on exceptions or on their own connection,
                    // so this rollback also covers their plain false returns on this shared
                    // connection.
                    rollback(adHocConnection); // specially handling for method of removal
                    return false;
                }
            }

            if (entityBeansToPersist != null && entityBeansToPersist.size() != 0) {
                boolean persisted = mergeOrPersistEntityBeanWithRecKey(entityBeansToPersist, adHocConnection, null);
                if (!persisted) {
                    rollback(adHocConnection); // specially handling for method of persisting
                    return false;
                }
            }

            adHocConnection.commit();

            return true;
        } catch (Throwable throwable) {
            rollback(adHocConnection);
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        } finally {
            release(adHocConnection);
        }
    }

    /**
     * Reads through the engine's shared connection and never closes it, only its own statement and
     * result set. Every failure path returns a new empty list, so the result alone does not tell
     * "no rows" from "error".
     */
    private List getResult(Class entityBeanClass, String queryString, List<Object> parameterList, int maxFetch) {
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            Connection sharedConnection = Engine.getSharedConnection();

            if (sharedConnection == null) {
                return new ArrayList();
            }

            preparedStatement = sharedConnection.prepareStatement(queryString, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

            if (preparedStatement == null) {
                return new ArrayList();
            }

            // prepare the parameters
            for (int i = 1; parameterList != null && i <= parameterList.size(); i++) {
                Object parameter = parameterList.get(i - 1);
                Object convertedParameter = getConvertedParameter(parameter);
                preparedStatement.setObject(i, convertedParameter);
            }

            resultSet = preparedStatement.executeQuery();

            // The first next() runs here so that an empty result returns early, before any
            // metadata is read.
            if (resultSet != null && resultSet.next()) {
                int fetchCounts = 1;

                // prepare the metadata
                ResultSetMetaData resultSetMetaData = resultSet.getMetaData();

                // prepare the data
                Vector dataVector = new Vector<Vector>();
                do {
                    Vector lineVector = new Vector();

                    for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                        lineVector.add(resultSet.getObject(i));
                    }

                    dataVector.add(lineVector);
                    fetchCounts++;
                } while (resultSet.next() && (maxFetch <= 0 || (maxFetch > 0 && fetchCounts <= maxFetch)));

                if (entityBeanClass != null) {
                    // Column values are mapped onto new bean instances by EpbBeansUtility, using
                    // the result metadata for the column names.
                    List entityBeanInstanceList = EpbBeansUtility.buildEntityInstanceList(entityBeanClass, resultSetMetaData, dataVector);
                    return entityBeanInstanceList;
                } else {
                    return dataVector;
                }
            } else {

                return new ArrayList();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new ArrayList();
        } finally {
            release(resultSet);
            release(preparedStatement);
        }
    }

    /**
     * Tells whether exactly one row of the table holds the rec key, as seen by the given connection.
     */
    private boolean hasSingleRecKeyRow(Connection connection, String smoothedTableName, String recKeyString) throws SQLException {
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            statement = connection.prepareStatement("SELECT COUNT(*) FROM " + smoothedTableName + " WHERE REC_KEY = ?");
            statement.setString(1, recKeyString);
            resultSet = statement.executeQuery();
            // Counts rows instead of fetching them, so a duplicated key gives a number other than
            // one, and the caller inserts in that case.
            return resultSet.next() && resultSet.getInt(1) == 1;
        } finally {
            release(resultSet);
            release(statement);
        }
    }

    /**
     * Exceptions, including a null connection when opening it failed, are logged and shown rather
     * than rethrown, so a rollback never replaces the failure already being handled.
     */
    private final void rollback(Connection adHocConnection) {
        try {
            adHocConnection.rollback();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Accepts any object so that finally blocks can pass resources that were never opened; null
     * and any type other than Connection, Statement or ResultSet are ignored.
     */
    private final void release(Object resource) {
        try {
            if (resource instanceof Connection) {
                Connection temp = (Connection) resource;
                temp.close();
            } else if (resource instanceof Statement) {
                Statement temp = (Statement) resource;
                temp.close();
            } else if (resource instanceof ResultSet) {
                ResultSet temp = (ResultSet) resource;
                temp.close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Normalises values for setObject: Character 'A' becomes "A"; any java.util.Date, subclasses
     * such as java.sql.Date included, becomes a Timestamp with the same milliseconds; BigInteger 7
     * becomes BigDecimal 7. Anything else, null included, passes through unchanged.
     */
    private final Object getConvertedParameter(Object parameter) {
        try {
            Object convertedParameter;

            if (parameter instanceof Character) {
                convertedParameter = parameter.toString();
            } else if (parameter instanceof java.util.Date) {
                convertedParameter = new java.sql.Timestamp(((java.util.Date) parameter).getTime());
            } else if (parameter instanceof BigInteger) {
                convertedParameter = new BigDecimal((BigInteger) parameter);
            } else {
                convertedParameter = parameter;
            }

            return convertedParameter;
        } catch (Throwable ignore) {
            return parameter;
        }
    }

    /**
     * Builds an INSERT from the fields declared in the bean's own class, in declaration order, and
     * returns {sql, parameter list}. For example, columns A and B give "INSERT INTO T (A, B)
     * VALUES (?, ?)" with two values. Inherited fields are not read.
     */
    private Object[] getInsertPair(Object entityBean, String smoothedTableName, String[] skipsArray) {
        try {
            Object pair[] = new Object[2];
            StringBuilder insertClauseStringBuilder = new StringBuilder();
            StringBuilder valuesClauseStringBuilder = new StringBuilder();
            List<Object> parameters = new ArrayList<Object>();

            for (Field field : entityBean.getClass().getDeclaredFields()) {
                String smoothedColumnName;
                Object value;

                // Queue child beans write every @Column field, even when null. A @JoinColumn field
                // is written as the recKey of the referenced bean, which is how a child row points
                // at its master's newly injected key.
                if (entityBean instanceof SysTransQueueData || entityBean instanceof SysTransQueueDtl || entityBean instanceof SysTransQueueDelete) {
                    field.setAccessible(true);
                    Column column = field.getAnnotation(Column.class);
                    if (column != null) {
                        String columnName = column.name();
                        smoothedColumnName = columnName.trim().toUpperCase();
                        value = field.get(entityBean);
                    } else {
                        JoinColumn joinColumn = field.getAnnotation(JoinColumn.class);
                        if (joinColumn == null) {
                            continue;
                        }
                        String columnName = joinColumn.name();
                        smoothedColumnName = columnName.trim().toUpperCase();
                        Object referenceObject = field.get(entityBean);
                        // The value is read from the referenced bean under the name recKey by
                        // EpbBeansUtility.parse.
                        value = EpbBeansUtility.parse(referenceObject, "recKey");
                    }
                } else {
                    // All other beans, SysTransQueueMas included, take this path: only @Column
                    // fields, filtered by the skip list, with null values left out.
                    Column column = field.getAnnotation(Column.class);
                    if (column == null) {
                        continue;
                    }
                    String columnName = column.name();
                    smoothedColumnName = columnName.trim().toUpperCase();

                    if (skipsArray != null && skipsArray.length != 0) {
                        boolean shouldSkip = false;
                        String candidate = smoothedTableName + "." + smoothedColumnName;

                        for (String skip : skipsArray) {
                            // A skip entry "TABLE.COLUMN" matches case-insensitively after
                            // trimming, e.g. " wh3plchargemas.doc_date " skips DOC_DATE of
                            // WH3PLCHARGEMAS. Entries ending in .REC_KEY are ignored, so the key
                            // column is still inserted when it is set.
                            if (skip != null && !skip.trim().toUpperCase().endsWith(".REC_KEY") && candidate.equalsIgnoreCase(skip.trim())) {
                                shouldSkip = true;
                                break;
                            }
                        }

                        if (shouldSkip) {
                            continue;
                        }
                    }

                    field.setAccessible(true);
                    value = field.get(entityBean);

                    // Null fields are left out of the column list, so the database applies the
                    // column's default, or NULL if it has none.
                    if (value == null) {
                        continue;
                    }
                }

                insertClauseStringBuilder.append((insertClauseStringBuilder.length() == 0 ? "" : ", ")).append(smoothedColumnName);
                valuesClauseStringBuilder.append((valuesClauseStringBuilder.length() == 0 ? "" : ", ")).append("?");
                parameters.add(value);
            }

            // The clause prefixes are added last, once the loop has settled the column list; the
            // two builders stay aligned because each column adds exactly one "?".
            insertClauseStringBuilder.insert(0, "INSERT INTO " + smoothedTableName + " (");
            insertClauseStringBuilder.append(")");

            valuesClauseStringBuilder.insert(0, " VALUES (");
            valuesClauseStringBuilder.append(")");

            String sql = insertClauseStringBuilder.toString() + valuesClauseStringBuilder.toString();
            pair[0] = sql;
            pair[1] = parameters;
            return pair;
        } catch (Throwable ignore) {
            return null;
        }
    }

    private Object[] getUpdatePair(Object entityBean, String smoothedTableName, String recKeyString, String[] skipsArray) {
        try {
            Object pair[] = new Object[2];
            StringBuilder updateClauseStringBuilder = new StringBuilder();
            List<Object> parameters = new ArrayList<Object>();

            for (Field field : entityBean.getClass().getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null) {
                    continue;
                }
                String columnName = column.name();
                String smoothedColumnName = columnName.trim().toUpperCase();

                if (skipsArray != null && skipsArray.length != 0) {
                    boolean shouldSkip = false;
                    String candidate = smoothedTableName + "." + smoothedColumnName;

                    for (String skip : skipsArray) {
                        // Unlike getInsertPair, a skip entry naming REC_KEY is honoured here, so
                        // it removes the key column from the SET list.
                        if (candidate.equalsIgnoreCase(skip.trim())) {
                            shouldSkip = true;
                            break;
                        }
                    }

                    if (shouldSkip) {
                        continue;
                    }
                }

                field.setAccessible(true);
                // Null values are kept, so the update sets those columns to NULL.
                Object value = field.get(entityBean);

                updateClauseStringBuilder.append((updateClauseStringBuilder.length() == 0 ? "" : ", ")).append(smoothedColumnName).append(" = ? ");
                parameters.add(value);
            }

            updateClauseStringBuilder.insert(0, "UPDATE " + smoothedTableName + " SET ");
            updateClauseStringBuilder.append(" WHERE REC_KEY = ?");
            parameters.add(recKeyString);

            String sql = updateClauseStringBuilder.toString();
            pair[0] = sql;
            pair[1] = parameters;
            return pair;
        } catch (Throwable ignore) {
            return null;
        }
    }

    /**
     * Builds a sample master with two data rows and one detail row, all dated one day back, plus
     * three Wh3plchargemas beans. It passes them as one list to
     * EpbApplicationUtility.mergeEntityBeanWithRecKey and prints the result.
     */
    public static void main(String[] args) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add with -1 on DATE rolls the month and year as needed, e.g. the first of a
        // month becomes the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        Date yesterday = calendar.getTime();

        SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
        sysTransQueueMas.setAppCode("RPOSN");
        sysTransQueueMas.setCreateTime(yesterday);
        sysTransQueueMas.setLocId("zed suck");
        sysTransQueueMas.setOrgId("zed die");
        sysTransQueueMas.setRecKeyOld(new BigInteger("1"));
        sysTransQueueMas.setRecTable("RPOSMAS");
        sysTransQueueMas.setStatus('A');

        List<SysTransQueueData> sysTransQueueDatas = new ArrayList<SysTransQueueData>();
        SysTransQueueData sysTransQueueData = new SysTransQueueData();
        sysTransQueueData.setCreateTime(yesterday);
        sysTransQueueData.setMainFlg('N');
        // Each child references the master object rather than a key; getInsertPair reads the
        // master's recKey through this reference when the child row is built.
        sysTransQueueData.setMasRecKey(sysTransQueueMas);
        sysTransQueueData.setRecKeyOld(new BigInteger("1"));
        sysTransQueueData.setRecTable("RPOSMAS");
        sysTransQueueDatas.add(sysTransQueueData);

        sysTransQueueData = new SysTransQueueData();
        sysTransQueueData.setCreateTime(yesterday);
        sysTransQueueData.setMainFlg('Y');
        sysTransQueueData.setMasRecKey(sysTransQueueMas);
        sysTransQueueData.setRecKeyOld(new BigInteger("1"));
        sysTransQueueData.setRecTable("RPOSLINE");
        sysTransQueueDatas.add(sysTransQueueData);

        List<SysTransQueueDtl> sysTransQueueDtls = new ArrayList<SysTransQueueDtl>();
        SysTransQueueDtl sysTransQueueDtl = new SysTransQueueDtl();
        sysTransQueueDtl.setCreateTime(yesterday);
        sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
        sysTransQueueDtl.setRecTable("RPOSMAS");
        sysTransQueueDtl.setRecKeyOld(new BigInteger("1"));
        sysTransQueueDtls.add(sysTransQueueDtl);

        // The master comes first in the list. If its collections also hold these children, the
        // recursive pass injects their keys before the later entries are reached, and those
        // entries are then skipped by the rec-key check.
        List<Object> entitiesToMerge = new ArrayList<Object>();
        entitiesToMerge.add(sysTransQueueMas);
        entitiesToMerge.addAll(sysTransQueueDatas);
        entitiesToMerge.addAll(sysTransQueueDtls);

        Wh3plchargemas wh3plchargemas = new Wh3plchargemas(new BigDecimal("1"));
        wh3plchargemas.setDocDate(yesterday);
        entitiesToMerge.add(wh3plchargemas);

        wh3plchargemas = new Wh3plchargemas(new BigDecimal("2"));
        wh3plchargemas.setDocDate(yesterday);
        entitiesToMerge.add(wh3plchargemas);

        wh3plchargemas = new Wh3plchargemas(new BigDecimal("3"));
        wh3plchargemas.setDocDate(yesterday);
        entitiesToMerge.add(wh3plchargemas);

        System.out.println(EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge));
    }
}
