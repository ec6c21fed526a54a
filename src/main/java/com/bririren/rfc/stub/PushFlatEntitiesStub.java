/*
 * Uploads a list of objects to the flat entity web service together with a table name, a where
 * clause and extra clauses. pushFlatEntities starts a thread that deflates and serializes the
 * objects into a PipedStreamDataSource, then calls pushFlatEntitiesStream on the caller's thread
 * with a DataHandler over that source. The reply comes back as Properties, or as null when there
 * is no port or the server answers with nothing.
 */
package com.bririren.rfc.stub;

import com.bririren.ap.XProperties;
import com.bririren.rfc.struct.PipedStreamDataSource;
import com.bririren.rfc.util.XPropertiesAdapter;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.zip.DeflaterOutputStream;

import javax.activation.DataHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PushFlatEntitiesStub {
    
    public Properties pushFlatEntitiesStream(
            String charset,
            String appCode,
            String orgId,
            String locId,
            String userId,
            String deletingTable, 
            String deletingSqlWhereClause, 
            List<String> additionalClause, 
            DataHandler clientDataHandler) {
        // With no port, null is returned before the handler is read.
        if (EpbWebServiceConsumer.port == null) {
            return null;
        }
        Map<String, Object> propertyMap = new HashMap<>();
        propertyMap.put("dbId", EpbSharedObjects.getDbId());
        propertyMap.put("timeZoneId", TimeZone.getDefault().getID());
        propertyMap.put("charset", charset);
        propertyMap.put("appCode", appCode);
        propertyMap.put("orgId", orgId);
        propertyMap.put("locId", locId);
        propertyMap.put("userId", userId);
        propertyMap.put("siteNum", EpbSharedObjects.getSiteNum());
        // deletingTable and deletingSqlWhereClause are sent under the keys tableName and
        // whereClause, unchanged and possibly null.
        propertyMap.put("tableName", deletingTable);
        propertyMap.put("whereClause", deletingSqlWhereClause);
        // A null list is sent as an empty array, so the key is always present; a list of "a" and
        // "b" is sent as an Object array holding those two strings.
        propertyMap.put("additionalClause", additionalClause == null ? Collections.EMPTY_LIST.toArray() : additionalClause.toArray());
        XProperties xProperties = 
                EpbWebServiceConsumer.port.pushFlatEntitiesStream(
                    XPropertiesAdapter.toXProperties(propertyMap), 
                    clientDataHandler);
        if (xProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(xProperties);
    }
    
    public Properties pushFlatEntities(
            String charset,
            String appCode,
            String orgId,
            String locId,
            String userId,
            final List<Object> entitiesToPush, 
            final String deletingTable, 
            final String deletingSqlWhereClause, 
            final List<String> additionalClause) {
        final PipedStreamDataSource clientPipedStreamDataSource = new PipedStreamDataSource();
        DataHandler clientDataHandler = new DataHandler(clientPipedStreamDataSource);
        Thread clientWritingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ObjectOutputStream objectOutputStream = null;
                try {
                    objectOutputStream = new ObjectOutputStream(new DeflaterOutputStream(clientPipedStreamDataSource.getOutputStream()));
                    // Each entity is reset and flushed on its own, so none is written as a
                    // back-reference to an earlier one, and each is written out before the next is
                    // serialized.
                    for (Object entity : entitiesToPush) {
                        objectOutputStream.reset();
                        objectOutputStream.writeObject(entity);
                        objectOutputStream.flush();
                    }
                    // an empty string marks the end of the stream
                    objectOutputStream.reset();
                    // The empty-string marker follows the list, so an empty list still sends one
                    // object.
                    objectOutputStream.writeObject("");
                    objectOutputStream.flush();
                } catch (IOException ex) {
                    LOG.error("error pushing flat entities stream", ex);
                    // After a write failure the read side is closed too, and then the writer's own
                    // stream is closed in finally.
                    closeIOResource(clientPipedStreamDataSource.getInputStream());
                } finally {
                    closeIOResource(objectOutputStream);
                }
            }
        });
        clientWritingThread.start();
        try {
            // Called after start, so the port call can read while the writer thread is still
            // producing entities.
            return pushFlatEntitiesStream(charset, appCode, orgId, locId, userId, deletingTable, deletingSqlWhereClause, additionalClause, clientDataHandler);
        } finally {
            // Closing the read side releases a writer still waiting on the pipe.
            closeIOResource(clientPipedStreamDataSource.getInputStream());
        }
    }
    
    /**
     * Null is skipped and an IOException is logged, so closing inside a finally block never
     * throws.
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
    
    private static final Log LOG = LogFactory.getLog(PushFlatEntitiesStub.class);
    
}
