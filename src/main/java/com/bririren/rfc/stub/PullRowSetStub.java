/*
 * Fetches query results from a remote service port as a compressed serialized stream and turns
 * them into row sets or populated beans. Every public entry point funnels into the private
 * five-argument pullRowSetStream, which packs the database id, default time zone, SQL, parameters
 * and an optional row range into a property map for the port. pullRowSet inflates and deserializes
 * the returned stream, handing each row set to a listener until an end marker, and the list form
 * of pullRowSet and pullEntities are listeners built on it. Failures are logged, not thrown, so
 * callers see null, an empty list or a partial list.
 */
package com.bririren.rfc.stub;

import com.bririren.ap.EPBAP;
import com.bririren.framework.ErrorView;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.event.PullRowSetListener;
import com.bririren.rfc.struct.Procedure;
import com.bririren.rfc.util.XProcedureAdapter;
import com.bririren.rfc.util.XPropertiesAdapter;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.InflaterInputStream;

import javax.activation.DataHandler;
import javax.sql.RowSet;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PullRowSetStub {
    
    public DataHandler pullRowSetStream(String sql) {
        return pullRowSetStream(sql, null);
    }
    
    public DataHandler pullRowSetStream(String preparedStatementSQL, Object[] preparedStatementParameters) {
        return pullRowSetStream(preparedStatementSQL, preparedStatementParameters, -1, -1);
    }
    
    /**
     * The range is sent only when startIndex is at least zero and endIndex is not below it, so the
     * -1 passed by the shorter overloads means no range.
     */
    public DataHandler pullRowSetStream(String preparedStatementSQL, Object[] preparedStatementParameters, int startIndex, int endIndex) {
        return pullRowSetStream(preparedStatementSQL, preparedStatementParameters, startIndex, endIndex, null);
    }

    public List<RowSet> pullRowSet(String sql) {
        return pullRowSet(sql, (Object[]) null);
    }
    
    public List<RowSet> pullRowSet(String preparedStatementSQL, Object[] preparedStatementParameters) {
        // Null row sets are skipped, so the list holds only real row sets and is empty if the port
        // is unavailable or reading fails.
        final List<RowSet> pulledRowSets = new ArrayList<>();
        pullRowSet(preparedStatementSQL, preparedStatementParameters, new PullRowSetListener() {
            @Override
            public void rowSetPulled(RowSet pulledRowSet) {
                if (pulledRowSet != null) {
                    pulledRowSets.add(pulledRowSet);
                }
            }
        });
        return pulledRowSets;
    }
    
    public void pullRowSet(String sql, PullRowSetListener pullRowSetListener) {
        pullRowSet(sql, null, pullRowSetListener);
    }
    
    /**
     * The listener runs on the caller's thread once per row set, in stream order; any exception,
     * including one thrown by the listener, is logged and stops reading.
     */
    public void pullRowSet(String preparedStatementSQL, Object[] preparedStatementParameters, PullRowSetListener pullRowSetListener) {
        DataHandler dataHandler = pullRowSetStream(preparedStatementSQL, preparedStatementParameters);
        if (dataHandler == null) {
            return;
        }
        ObjectInputStream serverInputStream = null;
        try {
            serverInputStream = new ObjectInputStream(new InflaterInputStream(dataHandler.getInputStream()));
            // The filter is installed before the first readObject, because a filter cannot be set
            // once reading has begun.
            serverInputStream.setObjectInputFilter(DatabaseBufferingThread.SERVER_DATA_FILTER);
            while (true) {
                Object serverObject = serverInputStream.readObject();
                // an empty string ends the stream, other strings are server traces
                if (serverObject instanceof String) {
                    if ("".equals(serverObject)) {
                        break;
                    } else {
                        // Trace strings are shown in a dialog with no parent and reading then
                        // continues with the next object.
                        ErrorView.showErrorDialog(null, "server trace", (String) serverObject);
                    }
                } else if (serverObject instanceof RowSet) {
                    pullRowSetListener.rowSetPulled((RowSet) serverObject);
                } else {
                    // Any other object, including a null read, ends the stream the same way as the
                    // empty string.
                    break;
                }
            }
        } catch (Exception ex) {
            LOG.error("error pulling row set", ex);
        } finally {
            closeIOResource(serverInputStream);
        }
    }
        
    public List<Object> pullEntities(String sql, final Class templateClass) {
        return pullEntities(sql, null, templateClass);
    }
    
    public List<Object> pullEntities(String preparedStatementSQL, Object[] preparedStatementParameters, final Class templateClass) {
        // Filled once from the first entity's described properties and used to skip columns that
        // have no matching property; cleared after the pull.
        final Map descriptionMap = new HashMap<>();
        final List<Object> pulledEntities = new ArrayList<>();
        pullRowSet(preparedStatementSQL, preparedStatementParameters, new PullRowSetListener() {
            @Override
            public void rowSetPulled(RowSet pulledRowSet) {
                try {
                    ResultSetMetaData resultSetMetaData = pulledRowSet.getMetaData();
                    while (pulledRowSet.next()) {
                        // The template class needs an accessible no-argument constructor, or every
                        // row fails.
                        Object entity = templateClass.newInstance();
                        if (descriptionMap.isEmpty()) {
                            descriptionMap.putAll(PropertyUtils.describe(entity));
                        }
                        for (int i = 0; i < resultSetMetaData.getColumnCount(); i ++) {
                            String columnName = resultSetMetaData.getColumnName(i + 1);
                            String fieldName = StyleConvertor.toJavaStyle(columnName);
                            if (descriptionMap.containsKey(fieldName)) {
                                Object value = pulledRowSet.getObject(i + 1);
                                // Nulls go through PropertyUtils unconverted, while non-null
                                // values go through BeanUtils, which converts them to the
                                // property's type.
                                if (value == null) {
                                    PropertyUtils.setProperty(entity, fieldName, value);
                                } else {
                                    BeanUtils.setProperty(entity, fieldName, value);
                                }
                            }
                        }
                        pulledEntities.add(entity);
                    }
                } catch (Throwable ex) {
                    LOG.error("error pulling entities", ex);
                }
            }
        });
        descriptionMap.clear();
        return pulledEntities;
    }
    
    /**
     * Package-private variant for procedure calls, always without a row range.
     */
    DataHandler pullRowSetStream(String preparedStatementSQL, Object[] preparedStatementParameters, Procedure procedure) {
        return pullRowSetStream(preparedStatementSQL, preparedStatementParameters, -1, -1, procedure);
    }
    
    private DataHandler pullRowSetStream(String preparedStatementSQL, Object[] preparedStatementParameters, int startIndex, int endIndex, Procedure procedure) {
        EPBAP port = EpbWebServiceConsumer.getEPBPort();
        if (port == null) {
            return null;
        }
        Map<String, Object> propertyMap = new HashMap<>();
        propertyMap.put("dbId", EpbSharedObjects.getDbId());
        propertyMap.put("timeZoneId", TimeZone.getDefault().getID());
        propertyMap.put("preparedStatementSQL", preparedStatementSQL);
        Object[] convertedPreparedStatementParameters;
        if (preparedStatementParameters == null) {
            convertedPreparedStatementParameters = null;
        } else {
            // The caller's array is copied rather than changed, and Character values become
            // Strings, e.g. 'Y' becomes "Y".
            convertedPreparedStatementParameters = Arrays.copyOf(preparedStatementParameters, preparedStatementParameters.length);
            for (int i = 0; i < convertedPreparedStatementParameters.length; i ++) {
                Object parameter = convertedPreparedStatementParameters[i];
                if (parameter instanceof Character) {
                    convertedPreparedStatementParameters[i] = ((Character) parameter).toString();
                }
            }
        }
        propertyMap.put("preparedStatementParameters", convertedPreparedStatementParameters);
        // For example startIndex 0 and endIndex 49 send both keys, while 10 and 5 send neither.
        if (startIndex >= 0 && endIndex >= startIndex) {
            propertyMap.put("resultStartIndex", startIndex);
            propertyMap.put("resultEndIndex", endIndex);
        }
        // A null procedure is passed to the port as null instead of being converted.
        DataHandler dataHandler = 
                port.pullRowSetStream(
                    XPropertiesAdapter.toXProperties(propertyMap), 
                    procedure == null ? null : XProcedureAdapter.toXProcedure(procedure));
        return dataHandler;
    }
    
    /**
     * Close failures are logged and swallowed so the finally block in pullRowSet cannot replace an
     * earlier error.
     */
    private void closeIOResource(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ex) {
            LOG.error("error closing IO resource", ex);
        }
    }
    
    private static final Log LOG = LogFactory.getLog(PullRowSetStub.class);
    
}
