package com.solrolin.epbdtm.model;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

/**
 * The rows behind an EpbTableModel: the column descriptions (metaData) and one Vector of column
 * values per row (dataVector). A query runs on its own thread; the listeners hear of its start,
 * end or cancellation and of the changed rows or columns on the event dispatch thread.
 * <p>
 * Values are kept as the database returns them, except that every number is a BigDecimal and
 * every character large object a String. Column names are upper case.
 * <p>
 * An online model reads through the application database as the server sees it, an offline model
 * the local database; in this installation both are the home database of the Engine.
 */
public class DataModel {

    private static final int EVENT_WORK_STARTED = 0;
    private static final int EVENT_WORK_DONE = 1;
    private static final int EVENT_WORK_CANCELLED = 2;
    private static final int EVENT_CONTENT_CHANGED = 3;
    private static final int EVENT_STRUCTURE_CHANGED = 4;

    private final boolean offline;
    private final List<DataModelListener> dataModelListeners = new CopyOnWriteArrayList<DataModelListener>();
    private final Vector<Vector> dataVector = new Vector<Vector>();
    private volatile ResultSetMetaData metaData;
    private volatile List<String> columnNames = Collections.emptyList();
    private volatile boolean working;
    private volatile int generation;
    private volatile Statement runningStatement;

    public DataModel(boolean offline) {
        this.offline = offline;
    }

    public boolean isOffline() {
        return offline;
    }

    /**
     * True while a query runs.
     */
    public boolean isWorking() {
        return working;
    }

    /**
     * The column descriptions of the last query or restore; null before the first one.
     */
    public ResultSetMetaData getMetaData() {
        return metaData;
    }

    /**
     * The live rows: one Vector of column values per row, in column order.
     */
    public Vector<Vector> getDataVector() {
        return dataVector;
    }

    public int getColumnCount() {
        return columnNames.size();
    }

    public int getRowCount() {
        return dataVector.size();
    }

    /**
     * The upper case column names in column order.
     */
    public List<String> getColumnNames() {
        return columnNames;
    }

    /**
     * The index of the column, or -1.
     */
    public int getColumnIndex(String columnName) {
        if (columnName == null) {
            return -1;
        }
        return columnNames.indexOf(columnName.trim().toUpperCase());
    }

    public void addDataModelListener(DataModelListener dataModelListener) {
        if (dataModelListener != null) {
            dataModelListeners.add(dataModelListener);
        }
    }

    public void removeDataModelListener(DataModelListener dataModelListener) {
        dataModelListeners.remove(dataModelListener);
    }

    /**
     * Replaces the rows with the result of the SQL, on a thread of its own. A query still running
     * is cancelled first.
     */
    public void query(final String sql) {
        query(sql, (Object[]) null);
    }

    /**
     * As query(sql), binding the values to the SQL's ? placeholders.
     */
    public void query(final String sql, final Object... parameters) {
        cancel();
        final int queryGeneration;
        synchronized (this) {
            queryGeneration = ++generation;
            working = true;
        }
        fire(EVENT_WORK_STARTED);
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                runQuery(sql, parameters, queryGeneration);
            }
        }, "DataModel query");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Stops a running query; its rows are dropped and the listeners told of the cancellation.
     */
    public void cancel() {
        boolean wasWorking;
        synchronized (this) {
            wasWorking = working;
            if (wasWorking) {
                generation++;
                working = false;
            }
        }
        if (!wasWorking) {
            return;
        }
        Statement statement = runningStatement;
        if (statement != null) {
            try {
                statement.cancel();
            } catch (Throwable ignored) {
                // the statement may have finished meanwhile
            }
        }
        fire(EVENT_WORK_CANCELLED);
    }

    /**
     * Shows the given rows under the given columns. The row list is copied, the rows themselves
     * are shared.
     */
    public void restore(ResultSetMetaData restoredMetaData, Vector<?> restoredDataVector) throws SQLException {
        CachedResultSetMetaData cachedMetaData = restoredMetaData == null ? null
                : (restoredMetaData instanceof CachedResultSetMetaData ? (CachedResultSetMetaData) restoredMetaData : new CachedResultSetMetaData(restoredMetaData));
        boolean structureChanged;
        synchronized (this) {
            structureChanged = applyMetaData(cachedMetaData);
            dataVector.clear();
            if (restoredDataVector != null) {
                for (Object row : restoredDataVector) {
                    if (row instanceof Vector) {
                        dataVector.add((Vector) row);
                    }
                }
            }
        }
        fire(structureChanged ? EVENT_STRUCTURE_CHANGED : EVENT_CONTENT_CHANGED);
    }

    /**
     * Sets text columns of the given names when the model has no columns yet (rows added before
     * any query or restore).
     */
    public void defineColumns(List<String> names) {
        boolean structureChanged;
        synchronized (this) {
            if (metaData != null && !columnNames.isEmpty()) {
                return;
            }
            structureChanged = applyMetaData(new CachedResultSetMetaData(names));
        }
        if (structureChanged) {
            fire(EVENT_STRUCTURE_CHANGED);
        }
    }

    /**
     * Drops every row; the columns stay. Listeners are told the work is done, as after a query.
     */
    public void clear() {
        cancel();
        synchronized (this) {
            dataVector.clear();
        }
        fire(EVENT_CONTENT_CHANGED);
        fire(EVENT_WORK_DONE);
    }

    /**
     * Tells the listeners that rows were changed through the data vector.
     */
    public void fireDataModelContentChanged() {
        fire(EVENT_CONTENT_CHANGED);
    }

    private boolean applyMetaData(CachedResultSetMetaData newMetaData) {
        List<String> newColumnNames = new ArrayList<String>();
        if (newMetaData != null) {
            try {
                for (int i = 1; i <= newMetaData.getColumnCount(); i++) {
                    newColumnNames.add(newMetaData.getColumnLabel(i));
                }
            } catch (SQLException ex) {
                // cannot happen with cached metadata
            }
        }
        boolean structureChanged = !newColumnNames.equals(columnNames) || (metaData == null) != (newMetaData == null);
        metaData = newMetaData;
        columnNames = Collections.unmodifiableList(newColumnNames);
        return structureChanged;
    }

    private void runQuery(String sql, Object[] parameters, int queryGeneration) {
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            connection = Engine.getAdHocConnection();
            if (connection == null) {
                throw new SQLException("No database connection");
            }
            if (parameters == null || parameters.length == 0) {
                statement = connection.createStatement();
                runningStatement = statement;
                resultSet = statement.executeQuery(sql);
            } else {
                java.sql.PreparedStatement preparedStatement = connection.prepareStatement(sql);
                statement = preparedStatement;
                for (int i = 0; i < parameters.length; i++) {
                    Object parameter = parameters[i];
                    preparedStatement.setObject(i + 1, parameter instanceof Character ? parameter.toString()
                            : (parameter instanceof java.util.Date && !(parameter instanceof java.sql.Date) && !(parameter instanceof java.sql.Timestamp)
                            ? new java.sql.Timestamp(((java.util.Date) parameter).getTime()) : parameter));
                }
                runningStatement = statement;
                resultSet = preparedStatement.executeQuery();
            }
            CachedResultSetMetaData cachedMetaData = new CachedResultSetMetaData(resultSet.getMetaData());
            int columnCount = cachedMetaData.getColumnCount();
            Vector<Vector> rows = new Vector<Vector>();
            while (resultSet.next()) {
                if (queryGeneration != generation) {
                    return;
                }
                Vector<Object> row = new Vector<Object>(columnCount);
                for (int i = 1; i <= columnCount; i++) {
                    row.add(normalize(resultSet.getObject(i)));
                }
                rows.add(row);
            }
            boolean structureChanged;
            synchronized (this) {
                if (queryGeneration != generation) {
                    return;
                }
                structureChanged = applyMetaData(cachedMetaData);
                dataVector.clear();
                dataVector.addAll(rows);
                working = false;
            }
            fire(structureChanged ? EVENT_STRUCTURE_CHANGED : EVENT_CONTENT_CHANGED);
            fire(EVENT_WORK_DONE);
        } catch (Throwable throwable) {
            boolean current;
            synchronized (this) {
                current = queryGeneration == generation;
                if (current) {
                    working = false;
                }
            }
            if (current) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage() + " [" + sql + "]", throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                fire(EVENT_CONTENT_CHANGED);
                fire(EVENT_WORK_DONE);
            }
        } finally {
            runningStatement = null;
            close(resultSet);
            close(statement);
            close(connection);
        }
    }

    private static Object normalize(Object value) throws SQLException {
        if (value == null || value instanceof BigDecimal) {
            return value;
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return BigDecimal.valueOf(((Number) value).longValue());
        } else if (value instanceof BigInteger) {
            return new BigDecimal((BigInteger) value);
        } else if (value instanceof Double || value instanceof Float) {
            double doubleValue = ((Number) value).doubleValue();
            return Double.isNaN(doubleValue) || Double.isInfinite(doubleValue) ? null : new BigDecimal(value.toString());
        } else if (value instanceof Clob) {
            Clob clob = (Clob) value;
            return clob.getSubString(1, (int) clob.length());
        } else {
            return value;
        }
    }

    private static void close(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
            // nothing more can be done
        }
    }

    private void fire(final int eventType) {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    fire(eventType);
                }
            });
            return;
        }
        DataModelEvent dataModelEvent = new DataModelEvent(this);
        for (DataModelListener dataModelListener : dataModelListeners) {
            try {
                switch (eventType) {
                    case EVENT_WORK_STARTED:
                        dataModelListener.dataModelWorkStarted(dataModelEvent);
                        break;
                    case EVENT_WORK_DONE:
                        dataModelListener.dataModelWorkDone(dataModelEvent);
                        break;
                    case EVENT_WORK_CANCELLED:
                        dataModelListener.dataModelWorkCancelled(dataModelEvent);
                        break;
                    case EVENT_CONTENT_CHANGED:
                        dataModelListener.dataModelContentChanged(dataModelEvent);
                        break;
                    default:
                        dataModelListener.dataModelStructureChanged(dataModelEvent);
                        break;
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }
}
