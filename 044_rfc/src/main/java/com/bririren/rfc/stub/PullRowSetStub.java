/*
 * Fetches row sets from the remote service and decodes them on the client. The request side puts
 * the database id, the JVM time zone, the SQL and any parameters into a map and sends it through
 * the shared web service port, getting back a raw DataHandler. The decoding side inflates that
 * stream, reads serialized objects and hands each RowSet to a listener until the end mark or an
 * unexpected object stops it. Each call opens and closes its own stream, so instances hold no
 * state.
 */
package com.bririren.rfc.stub;

import com.bririren.ap.EPBAP;
import com.bririren.framework.ErrorView;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.rfc.event.PullRowSetListener;
import com.bririren.rfc.struct.Procedure;
import com.bririren.rfc.util.XProcedureAdapter;
import com.bririren.rfc.util.XPropertiesAdapter;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.InflaterInputStream;

import javax.activation.DataHandler;
import javax.sql.RowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PullRowSetStub {
    
    public DataHandler pullRowSetStream(String sql) {
        return pullRowSetStream(sql, null);
    }
    public DataHandler pullRowSetStream(String preparedStatementSQL, Object[] preparedStatementParameters) {
        return pullRowSetStream(preparedStatementSQL, preparedStatementParameters, null);
    }
    
    /**
     * When no port is available or reading fails, the list comes back empty or only partly filled
     * rather than throwing.
     */
    public List<RowSet> pullRowSet(String sql) {
        final List<RowSet> pulledRowSets = new ArrayList<>();
        pullRowSet(sql, new PullRowSetListener() {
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
        DataHandler dataHandler = pullRowSetStream(sql);
        if (dataHandler == null) {
            return;
        }
        ObjectInputStream serverInputStream = null;
        try {
            // The payload is zlib-compressed Java serialization, so it is inflated before any
            // object is read.
            serverInputStream = new ObjectInputStream(new InflaterInputStream(dataHandler.getInputStream()));
            while (true) {
                Object serverObject = serverInputStream.readObject();
                // Example: a stream of RowSet, "warning", RowSet, end mark gives the listener two
                // calls and one server trace dialog, then stops. Any other object, including null,
                // ends the loop quietly.
                if (!(serverObject instanceof String)) {
                    if (serverObject instanceof RowSet) {
                        pullRowSetListener.rowSetPulled((RowSet) serverObject);
                    } else {
                        break;
                    }
                } else if (EPBRemoteFunctionCall.CONSTANT_END_MARK.equals(serverObject)) {
                    break;
                } else {
                    ErrorView.showErrorDialog(null, "server trace", (String) serverObject);
                }
            }
        } catch (Exception ex) {
            LOG.error("error pulling row set", ex);
        } finally {
            closeIOResource(serverInputStream);
        }
    }
    
    /**
     * Package-private, so only stubs in this package can attach a procedure. It returns null when
     * getPort gives no port.
     */
    DataHandler pullRowSetStream(String preparedStatementSQL, Object[] preparedStatementParameters, Procedure procedure) {
        EPBAP port = EpbWebServiceConsumer.getPort();
        if (port == null) {
            return null;
        }
        Map<String, Object> propertyMap = new HashMap<>();
        propertyMap.put(EPBRemoteFunctionCall.PROPERTY_DB_ID, EpbSharedObjects.getDbId());
        propertyMap.put(EPBRemoteFunctionCall.PROPERTY_TIME_ZONE_ID, TimeZone.getDefault().getID());
        propertyMap.put(EPBRemoteFunctionCall.PROPERTY_PREPARED_STATEMENT_SQL, preparedStatementSQL);
        // A null array leaves the key out entirely, so the server receives plain SQL.
        if (preparedStatementParameters != null) {
            propertyMap.put(EPBRemoteFunctionCall.PROPERTY_PREPARED_STATEMENT_PARAMETERS, preparedStatementParameters);
        }
        DataHandler dataHandler = port.pullRowSetStream(XPropertiesAdapter.toXProperties(propertyMap), procedure == null ? null : XProcedureAdapter.toXProcedure(procedure));
        return dataHandler;
    }
    
    /**
     * Close failures are logged and swallowed, so they cannot override the outcome of the read.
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
