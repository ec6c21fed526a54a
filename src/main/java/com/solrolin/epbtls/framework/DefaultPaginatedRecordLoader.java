/*
 * Loads one page of rows, from startIndex through endIndex, into new instances of a bean template
 * class. It gets them either by running a scrollable query on a shared local JDBC connection or by
 * reading a compressed object stream from a RemoteDataSource. The public entry point takes the
 * SQL, the parameters and the template class from a DatabaseBufferingThread and picks the path
 * from its isLocal flag. Both paths map each column to a bean property through StyleConvertor, and
 * both stop early whenever the PaginatedRecordLoaderSign asks. Failures are logged and come back
 * as a null result instead of an exception.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.BufferingThread;
import com.bririren.framework.PaginatedRecordLoader;
import com.bririren.framework.PaginatedRecordLoaderSign;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.RemoteDataSource;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.StyleConvertor;

import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Map;
import java.util.zip.InflaterInputStream;

import javax.activation.DataHandler;
import javax.swing.JOptionPane;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultPaginatedRecordLoader implements PaginatedRecordLoader {
    
    /**
     * Returns null when the thread is not database-backed or has no SQL, so callers must treat
     * null as "no page" as well as a failure.
     */
    public Object[] loadRecords(BufferingThread bufferingThread, int startIndex, int endIndex, PaginatedRecordLoaderSign paginatedRecordLoaderSign) {
        if (!(bufferingThread instanceof DatabaseBufferingThread)) return null;
        DatabaseBufferingThread databaseBufferingThread = (DatabaseBufferingThread)bufferingThread;
        Class templateClass = databaseBufferingThread.getEffectiveTemplateClass();
        String preparedStatementSQL = databaseBufferingThread.getPreparedStatementSQL();
        Object[] preparedStatementParameters = databaseBufferingThread.getPreparedStatementParameters();
        if (preparedStatementSQL == null) return null;
        // The guard keeps the parameter loop and the string building from running when debug
        // logging is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug("SQL: " + preparedStatementSQL);
            if (preparedStatementParameters != null) {
                for (int p = 0; p < preparedStatementParameters.length; p++) LOG.debug("parameter " + p + ": " + preparedStatementParameters[p]);
            }
            LOG.debug("startIndex: " + startIndex);
            LOG.debug("endIndex: " + endIndex);
        }
        if (databaseBufferingThread.isLocal()) {
            return loadRecordsFromLocal(templateClass, preparedStatementSQL, preparedStatementParameters, startIndex, endIndex, paginatedRecordLoaderSign);
        } else {
            return loadRecordsFromRemote(templateClass, preparedStatementSQL, preparedStatementParameters, startIndex, endIndex, paginatedRecordLoaderSign);
        }
    }
    
    private Object[] loadRecordsFromLocal(Class templateClass, String preparedStatementSQL, Object[] preparedStatementParameters, int startIndex, int endIndex, PaginatedRecordLoaderSign paginatedRecordLoaderSign) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // The stop sign is checked before each costly step (getting the connection, preparing,
            // executing), so a cancelled page returns null without the query ever running.
            if (paginatedRecordLoaderSign.shouldStopLoading()) return null;
            connection = LocalPersistence.getSharedConnection();
            if (connection == null) {
                if (LOG.isDebugEnabled()) LOG.debug("can not get connection");
                return null;
            }
            if (paginatedRecordLoaderSign.shouldStopLoading()) return null;
            // A scroll-insensitive result set is required because absolute() is called below to
            // skip to the page start.
            preparedStatement = connection.prepareStatement(preparedStatementSQL, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            if (preparedStatementParameters != null) {
                for (int p = 0; p < preparedStatementParameters.length; p++) {
                    Object param = preparedStatementParameters[p];
                    // JDBC parameter indexes start at 1, hence p + 1.
                    preparedStatement.setObject(p + 1, SQLUtility.toProperParameter(param));
                }
            }
            if (paginatedRecordLoaderSign.shouldStopLoading()) return null;
            resultSet = preparedStatement.executeQuery();
            // The array is sized for the inclusive range: startIndex 10 and endIndex 19 give 10
            // slots. Slots past the last row that exists stay null.
            Object[] records = new Object[endIndex - startIndex + 1];
            int i = 0;
            Map descriptionMap = null;
            ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
            // absolute(startIndex) puts the cursor on the startIndex-th row, counted from 1, so
            // the next() in the loop reads the row at zero-based index startIndex. With startIndex
            // 0 the cursor already sits before the first row.
            if (startIndex > 0) resultSet.absolute(startIndex);
            while (!paginatedRecordLoaderSign.shouldStopLoading() && startIndex + i <= endIndex && resultSet.next()) {
                Object record = templateClass.newInstance();
                // The property map is built once from the first record and reused, since every
                // instance of the template class has the same property names.
                descriptionMap = descriptionMap == null ? PropertyUtils.describe(record) : descriptionMap;
                for (int c = 0; c < resultSetMetaData.getColumnCount(); c++) {
                    String columnName = resultSetMetaData.getColumnName(c + 1);
                    String propertyName = StyleConvertor.toJavaStyle(columnName);
                    // Columns whose converted name is not a property of the bean are skipped
                    // silently.
                    if (descriptionMap.containsKey(propertyName)) {
                        Object value = resultSet.getObject(c + 1);
                        // A null is set directly through PropertyUtils with no conversion. A
                        // non-null value goes through BeanUtils, which converts it to the
                        // property's type.
                        if (value == null) {
                            PropertyUtils.setProperty(record, propertyName, value);
                        } else {
                            BeanUtils.setProperty(record, propertyName, value);
                        }
                    }
                }
                // If the stop sign fires partway through, the partly filled array is returned, not
                // null.
                records[i++] = record;
            }
            if (descriptionMap != null) descriptionMap.clear();
            return records;
        } catch (Throwable ex) {
            LOG.error("error loading from local", ex);
            return null;
        } finally {
            // Resources are released in the reverse of the order they were opened: result set,
            // statement, connection.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    private Object[] loadRecordsFromRemote(Class templateClass, String preparedStatementSQL, Object[] preparedStatementParameters, int startIndex, int endIndex, PaginatedRecordLoaderSign paginatedRecordLoaderSign) {
        ObjectInputStream objectInputStream = null;
        try {
            RemoteDataSource remoteDataSource = getRemoteDataSource();
            if (remoteDataSource == null) {
                if (LOG.isDebugEnabled()) LOG.debug("can not get remote data source");
                return null;
            }
            DataHandler dataHandler = remoteDataSource.getDataHandler(preparedStatementSQL, preparedStatementParameters, startIndex, endIndex);
            if (dataHandler == null || dataHandler.getInputStream() == null) {
                if (LOG.isDebugEnabled()) LOG.debug("streaming failed on tcp/ip");
                return null;
            }
            // The array uses the same inclusive sizing as the local path, with unused slots left
            // null.
            Object[] records = new Object[endIndex - startIndex + 1];
            int i = 0;
            Map descriptionMap = null;
            // The server stream is decompressed by the InflaterInputStream before it is
            // deserialized.
            objectInputStream = new ObjectInputStream(new InflaterInputStream(dataHandler.getInputStream()));
            // The filter is set before the first readObject so that it applies to every object
            // read from the stream.
            objectInputStream.setObjectInputFilter(DatabaseBufferingThread.SERVER_DATA_FILTER);
            // The loop ends only on END_MARK or on a stop request. If the stream runs out first,
            // readObject throws EOFException, which the catch below turns into null.
            while (!paginatedRecordLoaderSign.shouldStopLoading()) {
                Object object = objectInputStream.readObject();
                // strings from the server are either the end mark or a trace message
                if (object instanceof String) {
                    String endMarkOrTrace = (String)object;
                    if (END_MARK.equals(endMarkOrTrace)) {
                        break;
                    } else {
                        // The message dialog is modal, so this thread blocks until the user
                        // dismisses it, then keeps reading.
                        JOptionPane.showMessageDialog(null, endMarkOrTrace, "server trace", JOptionPane.ERROR_MESSAGE);
                        continue;
                    }
                } else if (object instanceof OracleCachedRowSet) {
                    OracleCachedRowSet rowSet = (OracleCachedRowSet)object;
                    ResultSetMetaData resultSetMetaData = rowSet.getMetaData();
                    // i is shared across every row set the server sends, so the endIndex cap
                    // applies to the whole page and not to each row set.
                    while (!paginatedRecordLoaderSign.shouldStopLoading() && startIndex + i <= endIndex && rowSet.next()) {
                        Object record = templateClass.newInstance();
                        descriptionMap = descriptionMap == null ? PropertyUtils.describe(record) : descriptionMap;
                        for (int c = 0; c < resultSetMetaData.getColumnCount(); c++) {
                            String columnName = resultSetMetaData.getColumnName(c + 1);
                            String propertyName = StyleConvertor.toJavaStyle(columnName);
                            if (descriptionMap.containsKey(propertyName)) {
                                Object value = rowSet.getObject(c + 1);
                                if (value == null) {
                                    PropertyUtils.setProperty(record, propertyName, value);
                                } else {
                                    BeanUtils.setProperty(record, propertyName, value);
                                }
                            }
                        }
                        records[i++] = record;
                    }
                } else {
                    // Objects that are neither strings nor row sets are skipped.
                    continue;
                }
            }
            if (descriptionMap != null) descriptionMap.clear();
            return records;
        } catch (Throwable ex) {
            LOG.error("error loading from remote", ex);
            return null;
        } finally {
            closeIO(objectInputStream);
        }
    }
    
    private RemoteDataSource getRemoteDataSource() {
        try {
            // The class name comes from a system property and a new instance is created on each
            // call. A missing or wrong name throws, and the catch turns that into null.
            Class remoteDataSourceClass = Class.forName(System.getProperty("remoteDataSourceClassName"));
            return (RemoteDataSource)remoteDataSourceClass.newInstance();
        } catch (Exception ex) {
            LOG.error("error getting remote data source", ex);
            return null;
        }
    }
    
    /**
     * Only IOException is caught here, so closing failures are logged without hiding the page
     * already returned.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }
    
    private static final Log LOG = LogFactory.getLog(DefaultPaginatedRecordLoader.class);
    /**
     * Server strings are compared to this marker with equals; any other string is treated as a
     * trace message.
     */
    private static final String END_MARK = "";
}
