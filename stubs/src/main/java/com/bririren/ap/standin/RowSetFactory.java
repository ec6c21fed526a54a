/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: how it sends rows.
 */
package com.bririren.ap.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import oracle.jdbc.rowset.OracleCachedRowSet;

/**
 * Runs the SQL the client sends and packs the rows as the client reads them: an
 * OracleCachedRowSet, serialized and deflated (alone, for the byte-array calls; or followed by
 * more objects and the end mark "", for the stream calls). The rows look as the original database
 * gave them: column names in upper case, numbers as BigDecimal, and values of database-specific
 * types as texts.
 */
final class RowSetFactory {

    static final String END_MARK = "";

    /**
     * The rows of a query. firstRow (0-based) and lastRow choose a window of the result (-1 for
     * none); maxRows above 0 caps the number of rows.
     */
    static OracleCachedRowSet query(Connection connection, String sql, Object[] parameters, int firstRow, int lastRow, int maxRows) throws SQLException {
        PreparedStatement preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
        try {
            if (parameters != null) {
                for (int i = 0; i < parameters.length; i++) {
                    preparedStatement.setObject(i + 1, StandInDatabase.toParameter(parameters[i]));
                }
            }
            int skip = firstRow > 0 ? firstRow : 0;
            int limit = lastRow >= 0 && lastRow >= firstRow ? lastRow - skip + 1 : 0;
            if (maxRows > 0 && (limit == 0 || maxRows < limit)) {
                limit = maxRows;
            }
            if (limit > 0) {
                preparedStatement.setMaxRows(skip + limit);
            }
            ResultSet resultSet = preparedStatement.executeQuery();
            for (int i = 0; i < skip && resultSet.next(); i++) {
                // rows before the window
            }
            OracleCachedRowSet oracleCachedRowSet = new OracleCachedRowSet();
            oracleCachedRowSet.populate(wrap(resultSet));
            oracleCachedRowSet.beforeFirst();
            dropSyncProvider(oracleCachedRowSet);
            return oracleCachedRowSet;
        } finally {
            preparedStatement.close();
        }
    }

    /**
     * A row set only carries rows to the client, which reads them and never writes them back. Its
     * synchronisation provider (the JDK's reference implementation) is not among the classes the
     * client accepts from the server (java.*, javax.sql.*, oracle.*), so it is left out.
     */
    private static void dropSyncProvider(OracleCachedRowSet oracleCachedRowSet) throws SQLException {
        try {
            Field syncProvider = OracleCachedRowSet.class.getDeclaredField("syncProvider");
            syncProvider.setAccessible(true);
            syncProvider.set(oracleCachedRowSet, null);
        } catch (ReflectiveOperationException | RuntimeException ex) {
            throw new SQLException("cannot prepare the row set for the client", ex);
        }
    }

    /**
     * The objects (row sets, trace messages) followed by the end mark, serialized and deflated.
     */
    static byte[] toStream(List<Object> objects) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(new DeflaterOutputStream(byteArrayOutputStream));
        try {
            for (Object object : objects) {
                objectOutputStream.reset();
                objectOutputStream.writeObject(object);
            }
            objectOutputStream.reset();
            objectOutputStream.writeObject(END_MARK);
        } finally {
            objectOutputStream.close();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * One object alone, serialized and deflated.
     */
    static byte[] toCompressedObject(Object object) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(new DeflaterOutputStream(byteArrayOutputStream));
        try {
            objectOutputStream.writeObject(object);
        } finally {
            objectOutputStream.close();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * A value as the original database would give it.
     */
    static Object toPlainValue(Object value) {
        if (value == null || value instanceof BigDecimal || value instanceof String || value instanceof java.util.Date || value instanceof byte[]) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte || value instanceof BigInteger) {
            return new BigDecimal(value.toString());
        }
        if (value instanceof Double || value instanceof Float) {
            return BigDecimal.valueOf(((Number) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "Y" : "N";
        }
        return value.toString();
    }

    /**
     * The result set as populate reads it: upper-case column names, plain values.
     */
    private static ResultSet wrap(final ResultSet resultSet) {
        return (ResultSet) Proxy.newProxyInstance(RowSetFactory.class.getClassLoader(), new Class[]{ResultSet.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                try {
                    if ("getMetaData".equals(method.getName()) && (args == null || args.length == 0)) {
                        return wrap(resultSet.getMetaData());
                    }
                    Object result = method.invoke(resultSet, args);
                    if ("getObject".equals(method.getName()) && (args != null && args.length == 1)) {
                        return toPlainValue(result);
                    }
                    return result;
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
            }
        });
    }

    private static ResultSetMetaData wrap(final ResultSetMetaData resultSetMetaData) {
        return (ResultSetMetaData) Proxy.newProxyInstance(RowSetFactory.class.getClassLoader(), new Class[]{ResultSetMetaData.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                try {
                    Object result = method.invoke(resultSetMetaData, args);
                    String name = method.getName();
                    if (result instanceof String && ("getColumnName".equals(name) || "getColumnLabel".equals(name))) {
                        return ((String) result).toUpperCase();
                    }
                    if ("getColumnClassName".equals(name) && result instanceof String && !((String) result).startsWith("java.")) {
                        return String.class.getName();
                    }
                    return result;
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
            }
        });
    }

    private RowSetFactory() {
    }
}
