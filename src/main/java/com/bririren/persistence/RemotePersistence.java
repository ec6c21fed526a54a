/*
 * Runs a prepared SQL statement through a remote data source chosen by a system property and turns
 * the result into beans of a given class. The server reply is a compressed Java object stream that
 * it reads one object at a time. String objects are trace notices shown in a dialog until the end
 * marker arrives, and cached row sets are copied row by row into new beans by matching column
 * names to bean properties. Deserialisation is limited to JDK, javax.sql and Oracle class names,
 * and proxy classes are refused. Any failure is logged and gives an empty list.
 */
package com.bririren.persistence;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.InflaterInputStream;

import javax.activation.DataHandler;
import javax.swing.JOptionPane;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Perform remote database access.
 * 
 */
public class RemotePersistence {
    
    /**
     * Is synchronized and static, so only one remote query runs at a time across all callers. Rows
     * from every row set in the stream are collected into one list, in arrival order.
     */
    public synchronized static List<Object> getResultList(String preparedStatementSQL, Object[] preparedStatementParameters, final Class beanClass) {
        ObjectInputStream serverObjectInputStream = null;
        List<Object> entities = new ArrayList<Object>();
        try {        
            // instantiate the configured remote data source
            RemoteDataSource remoteDataSource = getRemoteDataSource();
            // A missing or unloadable data source gives an empty list, not an exception.
            if (remoteDataSource == null) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("can not get remote data source");
                }
                return entities;
            }
            // get byte stream from remote database in server
            DataHandler serverDataHandler = remoteDataSource.getDataHandler(preparedStatementSQL, preparedStatementParameters);
            if (serverDataHandler != null && serverDataHandler.getInputStream() != null) {
                int index = 0;
                Map description = null;
                // The handler's bytes are inflated before object decoding, so the server side has
                // to deflate its object stream.
                serverObjectInputStream = openServerObjectInputStream(new InflaterInputStream(serverDataHandler.getInputStream()));
                while (true) {
                    // Reading continues until the end marker string. A stream that ends without it
                    // throws, and the catch below then discards any rows already built.
                    Object serverObject = serverObjectInputStream.readObject();
                    // if receive server trace message
                    if (serverObject instanceof String) {
                        // end mark
                        if (END_MARK.equals(serverObject)) { 
                            break;
                        }
                        // if notice
                        JOptionPane.showMessageDialog(null, serverObject, "server trace", JOptionPane.ERROR_MESSAGE);
                    }
                    // if receive data table
                    else if (serverObject instanceof OracleCachedRowSet) {
                        OracleCachedRowSet oracleCachedRowSet = (OracleCachedRowSet) serverObject;
                        ResultSetMetaData resultSetMetaData = oracleCachedRowSet.getMetaData();
                        while (oracleCachedRowSet.next()) {
                            Object bean = beanClass.newInstance();
                            // The property map comes from the first bean built and is reused for
                            // every later row and row set, which relies on all beans having the
                            // same class.
                            description = description == null ? PropertyUtils.describe(bean) : description;
                            for (int i = 0; i < resultSetMetaData.getColumnCount(); i ++) {
                                String columnName = resultSetMetaData.getColumnName(i + 1);
                                // A column is copied only when its converted name is a described
                                // bean property; other columns are skipped silently.
                                String propertyName = StyleConvertor.toJavaStyle(columnName);
                                if (description.containsKey(propertyName)) {
                                    Object value = oracleCachedRowSet.getObject(i + 1);
                                    // Null values go through PropertyUtils, which sets the value
                                    // as is. Non-null values go through BeanUtils, which converts
                                    // the value to the property's type first.
                                    if (value == null) {
                                        PropertyUtils.setProperty(bean, propertyName, value);
                                    } else {
                                        BeanUtils.setProperty(bean, propertyName, value);
                                    }
                                }

                            }
                            index ++;
                            entities.add(bean);
                            if (index == BUFFER_SIZE) {
                                // reset head
                                index = 0;
                            }
                        }
                    }
                }
                if (description != null) {
                    description.clear();
                }

            } else {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("streaming failed on tcp/ip");
                }
            }
            return entities;
        } catch (Exception ex) {
            LOG.error("error querying from remote", ex);
            // return empty list
            entities.clear();
            return entities;
        } finally {
            // The object stream is closed whether the query succeeds or fails; a stream that was
            // never opened is skipped by closeIO.
            closeIO(serverObjectInputStream);
        }
    }

    private static ObjectInputStream openServerObjectInputStream(InputStream inputStream) throws IOException {
        return new ObjectInputStream(inputStream) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                // Every class named in the stream is checked before it is loaded, and a rejected
                // name aborts the read with InvalidClassException.
                if (!isAcceptedClassName(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "unexpected class in server stream");
                }
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                throw new InvalidClassException("proxy", "unexpected class in server stream");
            }
        };
    }

    /**
     * Accepts a serialised class name by stripping array and descriptor marks first. For example,
     * "[Ljava.lang.String;" becomes "java.lang.String" and is accepted, and "[I" leaves the
     * one-letter code "I", which counts as a primitive array. The remaining name must start with
     * "java.", "javax.sql." or "oracle.".
     */
    private static boolean isAcceptedClassName(String className) {
        String name = className;
        while (name.startsWith("[")) {
            name = name.substring(1);
        }
        if (name.length() == 1) {
            // primitive array component
            return true;
        }
        if (name.startsWith("L") && name.endsWith(";")) {
            name = name.substring(1, name.length() - 1);
        }
        return name.startsWith("java.") || name.startsWith("javax.sql.") || name.startsWith("oracle.");
    }

    private static RemoteDataSource getRemoteDataSource() {
        try {
            // Loads the class named by the "remoteDataSourceClassName" system property and calls
            // its no-argument constructor. A missing property, an unknown class or a failed cast
            // all end in the catch block and return null.
            Class remoteDataSourceClass = Class.forName(System.getProperty("remoteDataSourceClassName"));
            return (RemoteDataSource) remoteDataSourceClass.newInstance();            
        } catch (Exception ex) {
            LOG.error("error getting remote data source", ex);
            return null;
        }
    }
    
    /**
     * Close failures are logged and swallowed, so they cannot replace the method's return value or
     * exception.
     */
    private static void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }
    private static final Log LOG = LogFactory.getLog(RemotePersistence.class);
    private static final String END_MARK = "";
    private static final char ESCAPE_NOTION = '\\';
    private static final int BUFFER_SIZE = 50;
}
