package com.solrolin.epbtls;

import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDelete;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.bririren.pst.entity.Wh3plchargemas;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.engine.TransferProcessHelper;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Database helper utility for simplified entity bean object persistent
 */
class DatabaseUtility {
    
    /**
     * Executes given DML String
     * @param dml DML String
     * @param parameterList the parameter list
     * @param argumentConnection the argument connection <br>
     * if argumentConnection is not null, it should be closed by external method caller
     * @return the result
     */
    boolean execute(
            String dml
            , List<Object> parameterList
            , Connection argumentConnection) {
        Connection adHocConnection = null;
        PreparedStatement preparedStatement = null;
        try {
            // Without a caller connection this method opens its own connection, commits it and
            // closes it. A caller connection is neither committed nor closed, only rolled back on
            // failure.
            if (argumentConnection == null) {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }
                adHocConnection.setAutoCommit(false);
            }
            if (argumentConnection == null) {
                preparedStatement = adHocConnection.prepareStatement(dml);
            } else {
                preparedStatement = argumentConnection.prepareStatement(dml);
            }
            if (preparedStatement == null) {
                return false;
            }
            for (int i = 0; parameterList != null && i < parameterList.size(); i ++) {
                Object parameter = parameterList.get(i);
                Object convertedParameter = getConvertedParameter(parameter);
                preparedStatement.setObject(i + 1, convertedParameter);
            }
            preparedStatement.execute();
            if (argumentConnection == null) {
                adHocConnection.commit();
            }
            return true;
        } catch (Throwable throwable) {
            if (argumentConnection == null) {
                rollback(adHocConnection);
            } else {
                // Rolling back a caller connection discards all of that caller's uncommitted work,
                // not just this statement.
                rollback(argumentConnection);
            }
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            release(preparedStatement);
            // release ignores null, so this is a no-op when the caller supplied the connection.
            release(adHocConnection);
        }
        return false;
    }
    
    /**
     * Fetches database query result
     * @param queryString the query String
     * @param parameterList the parameter list
     * @param maxFetch if <= 0, means fetch all records, else, fetch given amount of records only
     * @return the query result
     */
    List<Vector> getResultList(
            String queryString
            , List<Object> parameterList
            , int maxFetch) {
        return getResult(
                null
                , queryString
                , parameterList
                , maxFetch);
    }
    
    /**
     * Fets single record database query result
     * @param queryString the query String
     * @param parameterList the parameter list
     * @return the query result
     */
    Vector getSingleResult(
            String queryString
            , List<Object> parameterList) {
        try {
            // A limit of 2 rather than 1 lets a second matching row be detected. Two or more rows
            // then make this return null, the same as no rows.
            List<Vector> resultList = getResultList(
                    queryString
                    , parameterList
                    , 2);
            // Null means no row, more than one row, or a failed query, because getResult returns
            // an empty list on errors.
            if (resultList == null || resultList.size() != 1) {
                return null;
            }
            return resultList.get(0);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }
    
    /**
     * Fetches multiple entity beans object with database query result
     * @param entityBeanClass the entity bean class
     * @param queryString the query String
     * @param parameterList the parameter list
     * @param maxFetch if <= 0, means fetch all records, else, fetch given amount of records only
     * @return the query result
     */
    List getEntityBeanResultList(
            Class entityBeanClass
            , String queryString
            , List<Object> parameterList
            , int maxFetch) {
        return getEntityBeanResultList(
                entityBeanClass
                , queryString
                , parameterList
                , maxFetch
                , null);
    }
    
    /**
     * Fetches multiple entity beans object with database query result
     * @param entityBeanClass the entity bean class
     * @param queryString the query String
     * @param parameterList the parameter list
     * @param maxFetch if <= 0, means fetch all records, else, fetch given amount of records only
     * @param argumentConnection the argument connection
     * @return the query result
     */
    List getEntityBeanResultList(
            Class entityBeanClass
            , String queryString
            , List<Object> parameterList
            , int maxFetch
            , Connection argumentConnection) {
        return getResult(
                entityBeanClass
                , queryString
                , parameterList
                , maxFetch
                , argumentConnection);
    }
    
    /**
     * Fetches single entity beans object with database query result
     * @param entityBeanClass the entity bean class
     * @param queryString the query String
     * @param parameterList the parameter list
     * @return the query result
     */
    Object getSingleEntityBeanResult(
            Class entityBeanClass
            , String queryString
            , List<Object> parameterList) {
        return getSingleEntityBeanResult(
                entityBeanClass
                , queryString
                , parameterList
                , null);
    }
    
    /**
     * Fetches single entity beans object with database query result
     * @param entityBeanClass the entity bean class
     * @param queryString the query String
     * @param parameterList the parameter list
     * @param argumentConnection the argument connection
     * @return the query result
     */
    Object getSingleEntityBeanResult(
            Class entityBeanClass
            , String queryString
            , List<Object> parameterList
            , Connection argumentConnection) {
        try {
            // A limit of 2 lets a duplicate REC_KEY or other ambiguous match be detected. Anything
            // other than exactly one bean gives null.
            List entityBeanResultList = getEntityBeanResultList(
                    entityBeanClass
                    , queryString
                    , parameterList
                    , 2
                    , argumentConnection);
            // Zero matches, several matches and query failure all give null, and callers cannot
            // tell them apart.
            if (entityBeanResultList == null || entityBeanResultList.size() != 1) {
                return null;
            }
            return entityBeanResultList.get(0);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Finds single entity bean with its rec key
     * @param entityBeanClass the entity bean class
     * @param recKey the REC_KEY
     * @return the query result
     */
    Object findEntityBeanWithRecKey(
            Class entityBeanClass
            , Object recKey) {
        return findEntityBeanWithRecKey(entityBeanClass, recKey, null);
    }
    
    /**
     * Finds single entity bean with its rec key
     * @param entityBeanClass the entity bean class
     * @param recKey the REC_KEY
     * @param argumentConnection the argument connection
     * @return the query result
     */
    Object findEntityBeanWithRecKey(
            Class entityBeanClass
            , Object recKey
            , Connection argumentConnection) {
        try {
            // A null class or key gives null, which mergeOrPersistEntityBeanWithRecKey reads as
            // "row absent".
            if (entityBeanClass == null || recKey == null) {
                return null;
            }
            // The key is bound as text whatever its type, for example BigDecimal 12 becomes "12",
            // and the database is left to convert it for the comparison.
            String recKeyString = recKey + "";
            String tableName = EpbBeansUtility.parseTableAnnotation(entityBeanClass);
            if (tableName == null || tableName.trim().length() == 0) {
                return null;
            }
            String queryString = "SELECT * FROM " + tableName + " WHERE REC_KEY = ?";
            return getSingleEntityBeanResult(
                    entityBeanClass
                    , queryString
                    , Collections.<Object>singletonList(recKeyString)
                    , argumentConnection);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Removes single entity bean with its rec key
     * @param entityBeans entity beans list
     * @param argumentConnection the argument connection
     * @return the remove result
     */
    boolean removeEntityBeanWithRecKey(
            List<Object> entityBeans
            , Connection argumentConnection) {
        Connection adHocConnection = null;
        Statement statement = null;
        try {
            // Null and empty lists both count as success without opening a connection.
            if (entityBeans == null || entityBeans.size() == 0) {
                return true;
            }
            if (argumentConnection == null) {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }
                adHocConnection.setAutoCommit(false);
            }
            for (Object entityBean : entityBeans) {
                String tableName = EpbBeansUtility.parseTableAnnotation(entityBean);
                if (tableName == null || tableName.trim().length() == 0) {
                    // Returning early skips commit when this method owns the connection. Deletes
                    // already executed are not committed here.
                    return false;
                }
                String recKeyString = EpbBeansUtility.parseRecKey(entityBean);
                if (recKeyString == null || recKeyString.trim().length() == 0) {
                    return false;
                }
                // With a caller connection nothing is committed or closed here. The caller keeps
                // ownership of the transaction.
                if (argumentConnection == null) {
                    statement = adHocConnection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                } else {
                    statement = argumentConnection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                }
                if (statement == null) {
                    return false;
                }
                // The key is placed in the SQL text in single quotes rather than bound. A REC_KEY
                // containing a quote changes the statement.
                String sql = "DELETE FROM " + tableName + " WHERE REC_KEY = " + "'" + recKeyString + "'";
                System.out.println(sql);
                statement.executeUpdate(sql);
                // Each bean gets its own statement, closed here. The finally block closes the
                // statement again or one left open by an exception.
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
        } finally {
            release(statement);
            if (argumentConnection == null) {
                release(adHocConnection);
            }
        }
        return false;
    }
    
    /**
     * Merges single entity with its rec key; if record does not exists in table with its rec key, persists it
     * <br>to be noticed that, because REC_KEY of message is auto-create BigInteger, there are specific handlings for SysTransQueueMas, SysTransQueueDtl, SysTransQueueDelete classes
     * @param entityBeans entity beans list
     * @param argumentConnection the argument connection <br>
     * if argumentConnection is not null, it should be closed by external method caller
     * @param skipsArray the skip names String array, syntax: TABLE_NAME.COLUMN_NAME
     * @return the update result
     */
    boolean mergeOrPersistEntityBeanWithRecKey(
            List<Object> entityBeans
            , Connection argumentConnection
            , String[] skipsArray) {
        Connection adHocConnection = null;
        PreparedStatement preparedStatement= null;
        String sql = null;
        List<Object> parameters = null;
        try {
            // A null list is a failure but an empty list is a success, unlike
            // removeEntityBeanWithRecKey, which treats both as success.
            if (entityBeans == null) {
                return false;
            }
            if (entityBeans.isEmpty()) {
                return true;
            }
            if (argumentConnection == null) {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return false;
                }
                adHocConnection.setAutoCommit(false);
            }
            for (Object entityBean : entityBeans) {
                // The table name is derived from the class simple name through StyleConvertor. The
                // @Table annotation that findEntityBeanWithRecKey uses is not consulted here.
                String tableName = StyleConvertor.toDatabaseStyle(entityBean.getClass().getSimpleName());
                String smoothedTableName = tableName.trim().toUpperCase();
                if (entityBean instanceof SysTransQueueMas
                        || entityBean instanceof SysTransQueueData
                        || entityBean instanceof SysTransQueueDtl
                        || entityBean instanceof SysTransQueueDelete) {
                    // Queue entities that already carry a REC_KEY are skipped entirely: they are
                    // neither updated nor re-inserted, and for a master the children stored in its
                    // collections are not written either.
                    if (EpbBeansUtility.parseRecKey(entityBean) != null) {
                        continue;
                    }
                    Connection connection = argumentConnection == null ? adHocConnection : argumentConnection;
                    // Queue REC_KEYs come from a sequence fetched on the same connection as the
                    // insert. The key must be injected before getInsertPair runs so the REC_KEY
                    // column is included.
                    BigInteger nextSeqTrnKey = TransferProcessHelper.getNextSeqTrnKey(connection);
                    String recKeyString = nextSeqTrnKey.toString();
                    EpbBeansUtility.injectRecKey(entityBean, recKeyString);
                    // Queue entities are always inserted and never updated, and skipsArray is
                    // ignored for them.
                    Object[] insertPair = getInsertPair(
                            entityBean
                            , smoothedTableName
                            , null);
                    sql = (String) insertPair[0];
                    parameters = (List<Object>) insertPair[1];
                } else {
                    String recKeyString = EpbBeansUtility.parseRecKey(entityBean);
                    if (recKeyString == null || recKeyString.trim().length() == 0) {
                        return false;
                    }
                    // A null lookup result is read as "row absent" and leads to an INSERT. Because
                    // lookup errors also return null, a failed lookup also takes the insert path.
                    if (findEntityBeanWithRecKey(
                            entityBean.getClass()
                            , recKeyString
                            , argumentConnection) == null) { // insert
                        Object[] insertPair = getInsertPair(
                                entityBean
                                , smoothedTableName
                                , skipsArray);
                        sql = (String) insertPair[0];
                        parameters = (List<Object>) insertPair[1];
                    } else { // update
                        Object[] updatePair = getUpdatePair(
                                entityBean
                                , smoothedTableName
                                , recKeyString
                                , skipsArray);
                        sql = (String) updatePair[0];
                        parameters = (List<Object>) updatePair[1];
                    }
                }
                // The statement is released after each bean inside the loop. The finally release
                // then covers only a statement left open by an exception.
                if (argumentConnection == null) {
                    preparedStatement = adHocConnection.prepareStatement(sql);
                } else {
                    preparedStatement = argumentConnection.prepareStatement(sql);
                }
                if (preparedStatement == null) {
                    return false;
                }
                // Parameters are bound positionally in the same order getInsertPair or
                // getUpdatePair emitted the placeholders. sql and parameters are kept outside the
                // try so the catch block can print the failing pair.
                for (int i = 0; i < parameters.size(); i ++) {
                    Object parameter = parameters.get(i);
                    Object convertedParameter = getConvertedParameter(parameter);
                    preparedStatement.setObject(i + 1, convertedParameter);
                }
                preparedStatement.execute();
                release(preparedStatement);
                
                // Children are written after their master's INSERT. They reference the master's
                // REC_KEY, which is injected just above, and the master row exists when they are
                // written.
                if (entityBean instanceof SysTransQueueMas) {
                    // The recursive calls get a non-null connection, so they neither commit nor
                    // close it. The whole master and its children commit or roll back together in
                    // this call.
                    Connection connection = argumentConnection == null ? adHocConnection : argumentConnection;
                    SysTransQueueMas sysTransQueueMas = (SysTransQueueMas) entityBean;
                    if (sysTransQueueMas.getSysTransQueueDataCollection() != null
                            && sysTransQueueMas.getSysTransQueueDataCollection().size() != 0) {
                        // These collections are written in addition to the top-level list. A child
                        // that appears both here and in entityBeans is written by whichever call
                        // reaches it first; the later call skips it because its REC_KEY is then
                        // set.
                        boolean result = mergeOrPersistEntityBeanWithRecKey(
                                (List) sysTransQueueMas.getSysTransQueueDataCollection()
                                , connection
                                , null);
                        // Returning false here, or at the other early returns in the loop, skips
                        // commit. When this method owns the connection, the uncommitted work is
                        // rolled back before close. When the caller owns it, the caller decides.
                        if (!result) {
                            return false;
                        }
                    }
                    if (sysTransQueueMas.getSysTransQueueDtlCollection() != null
                            && sysTransQueueMas.getSysTransQueueDtlCollection().size() != 0) {
                        boolean result = mergeOrPersistEntityBeanWithRecKey(
                                (List) sysTransQueueMas.getSysTransQueueDtlCollection()
                                , connection
                                , null);
                        if (!result) {
                            return false;
                        }
                    }
                    if (sysTransQueueMas.getSysTransQueueDeleteCollection() != null
                            && sysTransQueueMas.getSysTransQueueDeleteCollection().size() != 0) {
                        boolean result = mergeOrPersistEntityBeanWithRecKey(
                                (List) sysTransQueueMas.getSysTransQueueDeleteCollection()
                                , connection
                                , null);
                        if (!result) {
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
            // sql and parameters hold the last pair built, which is the failing statement when the
            // exception came from execute.
            System.out.println("sql:\n" + sql);
            System.out.println("parameters:\n" + parameters);
        } finally {
            release(preparedStatement);
            if (argumentConnection == null) {
                // Work not committed above is rolled back before the connection is closed.
                if (adHocConnection != null) {
                    rollback(adHocConnection);
                }
                release(adHocConnection);
            }
        }
        return false;
    }
    
    /**
     * Removes specified entity beans with their rec keys, persists new entity beans that does not exists in database table
     * @param entityBeansToRemove entity beans list to be removed
     * @param entityBeansToPersist entity beans list to be persisted
     * @return the result
     */
    boolean removeAndPersistEntityBeanWithRecKey(
            List entityBeansToRemove
            , List entityBeansToPersist) {
        Connection adHocConnection = null;
        try {
            // One connection covers both the removals and the inserts or merges. Either both are
            // committed or neither is.
            adHocConnection = Engine.getAdHocConnection();
            if (adHocConnection == null) {
                return false;
            }
            adHocConnection.setAutoCommit(false);
            // Removals run before persists, so a bean in both lists is deleted and then written
            // again with its current field values.
            if (entityBeansToRemove != null && entityBeansToRemove.size() != 0) {
                boolean removed = removeEntityBeanWithRecKey(entityBeansToRemove, adHocConnection);
                if (!removed) {
                    rollback(adHocConnection);
                    return false;
                }
            }
            if (entityBeansToPersist != null && entityBeansToPersist.size() != 0) {
                // Passing this connection stops the callee from committing or closing, so the
                // commit below is the only one.
                boolean persisted = mergeOrPersistEntityBeanWithRecKey(entityBeansToPersist, adHocConnection, null);
                if (!persisted) {
                    rollback(adHocConnection);
                    return false;
                }
            }
            adHocConnection.commit();
            return true;
        } catch (Throwable throwable) {
            rollback(adHocConnection);
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            release(adHocConnection);
        }
        return false;
    }
    
    /**
     * Fetches List&lt;Vector&gt; instance or List&lt;Class&gt; instance with database query result
     * @param entityBeanClass the entity bean class
     * @param queryString the query String
     * @param parameterList the parameter list
     * @param maxFetch if <= 0, means fetch all records, else, fetch given amount of records only
     * @return the query result
     */
    private List getResult(
            Class entityBeanClass
            , String queryString
            , List<Object> parameterList
            , int maxFetch) {
        return getResult(
                entityBeanClass
                , queryString
                , parameterList
                , maxFetch
                , null);
    }
    
    /**
     * Fetches List&lt;Vector&gt; instance or List&lt;Class&gt; instance with database query result
     * @param entityBeanClass the entity bean class
     * @param queryString the query String
     * @param parameterList the parameter list
     * @param maxFetch if <= 0, means fetch all records, else, fetch given amount of records only
     * @param argumentConnection the argument connection
     * @return the query result
     */
    private List getResult(
            Class entityBeanClass
            , String queryString
            , List<Object> parameterList
            , int maxFetch
            , Connection argumentConnection) {
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            Connection connection;
            if (argumentConnection == null) {
                // Reads without a caller connection use the shared connection, which is not closed
                // here. Only the result set and statement are released.
                connection = Engine.getSharedConnection();
            } else {
                connection = argumentConnection;
            }
            // Failures return an empty list, never null. Callers cannot tell an error from no rows
            // except by the message already shown.
            if (connection == null) {
                return new ArrayList();
            }
            preparedStatement = connection.prepareStatement(queryString, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            if (preparedStatement == null) {
                return new ArrayList();
            }
            // Parameters bind to 1-based JDBC positions, so list index i - 1 fills placeholder i.
            for (int i = 1; parameterList != null && i <= parameterList.size(); i ++) {
                Object parameter = parameterList.get(i - 1);
                Object convertedParameter = getConvertedParameter(parameter);
                preparedStatement.setObject(i, convertedParameter);
            }
            resultSet = preparedStatement.executeQuery();
            if (resultSet != null && resultSet.next()) {
                // fetchCounts is the 1-based number of the row about to be added. It is
                // incremented after each add, so after row 1 it holds 2.
                int fetchCounts = 1;
                ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
                Vector<Vector> dataVector = new Vector();
                do {
                    Vector lineVector = new Vector();
                    for (int i = 1; i <= resultSetMetaData.getColumnCount(); i ++) {
                        lineVector.add(resultSet.getObject(i));
                    }
                    dataVector.add(lineVector);
                    fetchCounts ++;
                    if (!resultSet.next()) {
                        break;
                    }
                    // Loop continues while maxFetch is zero or negative, or while the next row's
                    // 1-based number is within maxFetch. With maxFetch 2, rows 1 and 2 are read
                    // and the loop stops as soon as a third row exists, so at most maxFetch rows
                    // come back.
                    if (maxFetch <= 0 || (maxFetch > 0 && fetchCounts <= maxFetch)) {
                    } else {
                        break;
                    }
                } while (true);
                // With a class, rows are turned into bean instances using the result metadata.
                // Otherwise the raw row Vectors are returned.
                if (entityBeanClass != null) {
                    List entityBeanInstanceList = EpbBeansUtility.buildEntityInstanceList(
                            entityBeanClass
                            , resultSetMetaData
                            , dataVector);
                    return entityBeanInstanceList;
                } else {
                    return dataVector;
                }
            }
            return new ArrayList();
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
     * Rollbacks
     * @param adHocConnection the ad-hoc connection
     */
    private final void rollback(Connection adHocConnection) {
        try {
            // A null connection throws here, and the exception is caught and logged.
            adHocConnection.rollback();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Releases resources
     * @param resource resource
     */
    private final void release(Object resource) {
        try {
            // Unrecognised types and null are ignored, so callers may release resources that were
            // never opened.
            if (resource instanceof Connection) {
                ((Connection) resource).close();
            } else if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Gets converted parameter
     * @param parameter original parameter
     * @return converted parameter
     */
    private Object getConvertedParameter(Object parameter) {
        // Character becomes String, java.util.Date becomes Timestamp so the time of day is kept,
        // and BigInteger becomes BigDecimal for setObject. Other values pass through unchanged,
        // including null.
        Object convertedParameter;
        if (parameter instanceof Character) {
            convertedParameter = parameter.toString();
        } else if (parameter instanceof Date) {
            convertedParameter = new Timestamp(((Date) parameter).getTime());
        } else if (parameter instanceof BigInteger) {
            convertedParameter = new BigDecimal((BigInteger) parameter);
        } else {
            convertedParameter = parameter;
        }
        return convertedParameter;
    }
    
    /**
     * Gets INSERT pair for specified {@code entityBean}
     * @param entityBean entity bean
     * @param smoothedTableName smoothed table name
     * @param skipsArray the skip names String array, syntax: TABLE_NAME.COLUMN_NAME
     * @return INSERT pair for specified {@code entityBean}
     */
    private Object[] getInsertPair(
            Object entityBean
            , String smoothedTableName
            , String[] skipsArray
            ) throws Throwable {
        Object[] pair = new Object[2];
        StringBuilder insertClauseStringBuilder = new StringBuilder();
        StringBuilder valuesClauseStringBuilder = new StringBuilder();
        List<Object> parameters = new ArrayList<Object>();
        for (Field field : entityBean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value;
            String smoothedColumnName;
            // Queue child entities write every non-static field, including null ones, and apply no
            // skip list.
            if (entityBean instanceof SysTransQueueData
                    || entityBean instanceof SysTransQueueDtl
                    || entityBean instanceof SysTransQueueDelete) { // SysTransQueue*.masRecKey
                field.setAccessible(true);
                String columnName = StyleConvertor.toDatabaseStyle(field.getName());
                smoothedColumnName = columnName.trim().toUpperCase();
                // Fields whose type is in the com.bririren packages are references to other entities,
                // such as masRecKey. They are stored as the referenced object's recKey. A null
                // reference is still written as an explicit NULL column.
                if (field.getType().getName().startsWith("com.bririren")) {
                    Object referenceObject = field.get(entityBean);
                    if (referenceObject != null) {
                        value = EpbBeansUtility.parse(referenceObject, "recKey");
                    } else {
                        value = null;
                    }
                } else {
                    value = field.get(entityBean);
                }
            } else { // others
                // Collection fields hold related entities, not columns.
                if (Collection.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                String columnName = StyleConvertor.toDatabaseStyle(field.getName());
                smoothedColumnName = columnName.trim().toUpperCase();
                if (skipsArray != null && skipsArray.length != 0) {
                    boolean shouldSkip = false;
                    // Skip entries match TABLE_NAME.COLUMN_NAME, case-insensitively and trimmed,
                    // for example "WH3PLCHARGEMAS.DOC_DATE".
                    String candidate = smoothedTableName + "." + smoothedColumnName;
                    for (String skip : skipsArray) {
                        // REC_KEY is never skipped
                        if (skip != null
                                && !skip.trim().toUpperCase().endsWith(".REC_KEY")
                                && (candidate.equalsIgnoreCase(skip.trim()))) {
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
                // For other entities, null fields are left out of the INSERT, so the table's
                // column defaults apply to them.
                if (value == null) {
                    continue;
                }
            }
            insertClauseStringBuilder.append(insertClauseStringBuilder.length() == 0 ? "" : ", ");
            insertClauseStringBuilder.append(smoothedColumnName);
            valuesClauseStringBuilder.append(valuesClauseStringBuilder.length() == 0 ? "" : ", ");
            valuesClauseStringBuilder.append("?");
            parameters.add(value);
        }
        // The column list and VALUES list are built in step, one column name and one "?" per added
        // parameter, and the prefixes are inserted at the end. For two fields this gives INSERT
        // INTO T (A, B) VALUES (?, ?).
        insertClauseStringBuilder.insert(0, "INSERT INTO " + smoothedTableName + " (");
        insertClauseStringBuilder.append(")");
        valuesClauseStringBuilder.insert(0, " VALUES (");
        valuesClauseStringBuilder.append(")");
        String sql = insertClauseStringBuilder.toString() + valuesClauseStringBuilder.toString();
        pair[0] = sql;
        pair[1] = parameters;
        return pair;
    }
    
    /**
     * Gets UPDATE pair for specified {@code entityBean}
     * @param entityBean entity bean
     * @param smoothedTableName smoothed table name
     * @param recKeyString entity REC_KEY string
     * @param skipsArray the skip names String array, syntax: TABLE_NAME.COLUMN_NAME
     * @return UPDATE pair for specified {@code entityBean}
     */
    private Object[] getUpdatePair(
            Object entityBean
            , String smoothedTableName
            , String recKeyString
            , String[] skipsArray
            ) throws Throwable {
        Object[] pair = new Object[2];
        StringBuilder updateClauseStringBuilder = new StringBuilder();
        List<Object> parameters = new ArrayList<Object>();
        for (Field field : entityBean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String columnName = StyleConvertor.toDatabaseStyle(field.getName());
            String smoothedColumnName = columnName.trim().toUpperCase();
            if (skipsArray != null && skipsArray.length != 0) {
                boolean shouldSkip = false;
                String candidate = smoothedTableName + "." + smoothedColumnName;
                for (String skip : skipsArray) {
                    // Unlike the insert path, a null skip entry here throws, and REC_KEY can be
                    // skipped.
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
            // Null values are included, so an UPDATE sets every non-skipped column, clearing in
            // the database any field left null on the bean. REC_KEY is also set, to its own value.
            Object value = field.get(entityBean);
            // The separator is chosen by builder length before the prefix is inserted. The first
            // assignment therefore gets no leading comma.
            updateClauseStringBuilder.append(updateClauseStringBuilder.length() == 0 ? "" : ", ");
            updateClauseStringBuilder.append(smoothedColumnName).append(" = ? ");
            parameters.add(value);
        }
        updateClauseStringBuilder.insert(0, "UPDATE " + smoothedTableName + " SET ");
        // The REC_KEY is appended to the text unquoted, not bound as a parameter. It must
        // therefore be numeric text for the WHERE clause to parse.
        updateClauseStringBuilder.append(" WHERE REC_KEY = ").append(recKeyString);
        String sql = updateClauseStringBuilder.toString();
        pair[0] = sql;
        pair[1] = parameters;
        return pair;
    }
    
    /**
     * Builds one queue master with two data rows and one detail row, plus three charge records
     * keyed 1 to 3, and passes them all to a single merge call.
     */
    public static void main(String args[]) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -1);
        Date yesterday = calendar.getTime();
        
        SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
        sysTransQueueMas.setAppCode("RPOSN");
        sysTransQueueMas.setCreateTime(yesterday);
        sysTransQueueMas.setLocId("test loc");
        sysTransQueueMas.setOrgId("test org");
        sysTransQueueMas.setRecKeyOld(new BigInteger("1"));
        sysTransQueueMas.setRecTable("RPOSMAS");
        sysTransQueueMas.setStatus('A');
        List<SysTransQueueData> sysTransQueueDatas = new ArrayList();
        SysTransQueueData sysTransQueueData = new SysTransQueueData();
        sysTransQueueData.setCreateTime(yesterday);
        sysTransQueueData.setMainFlg('N');
        // The child refers to the master object, not a key. getInsertPair resolves it to the
        // master's recKey, which is set when the master is inserted first.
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
        List<SysTransQueueDtl> sysTransQueueDtls = new ArrayList();
        SysTransQueueDtl sysTransQueueDtl = new SysTransQueueDtl();
        sysTransQueueDtl.setCreateTime(yesterday);
        sysTransQueueDtl.setMasRecKey(sysTransQueueMas);
        sysTransQueueDtl.setRecTable("RPOSMAS");
        sysTransQueueDtl.setRecKeyOld(new BigInteger("1"));
        sysTransQueueDtls.add(sysTransQueueDtl);
        List<Object> entitiesToMerge = new ArrayList();
        // The master comes before its children, so its REC_KEY exists when they are inserted.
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
