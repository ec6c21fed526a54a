/*
 * Uploads a list of entities to the remote EPBAP pushFlatEntitiesStream operation, together with
 * session properties and an optional table name and where clause for deleting entities.
 * pushFlatEntities starts a producer thread that serializes the entities into a
 * PipedStreamDataSource. The calling thread passes a DataHandler over that same source to
 * pushFlatEntitiesStream, so the service reads the data while it is still being written. The
 * XProperties reply is converted back to Properties. Null is returned when no port is available or
 * when the service returns null.
 */
package com.bririren.rfc.stub;

import com.bririren.ap.EPBAP;
import com.bririren.ap.XProperties;
import com.bririren.rfc.struct.PipedStreamDataSource;
import com.bririren.rfc.util.XPropertiesAdapter;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectOutputStream;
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

    private static final Log LOG = LogFactory.getLog(PushFlatEntitiesStub.class);

    /**
     * Builds a flat property map from the shared database id, the default time zone id, the
     * caller's context and the delete parameters, then converts it with XPropertiesAdapter for the
     * remote call. The DataHandler is passed through unchanged.
     */
    public Properties pushFlatEntitiesStream(String charset, String appCode, String orgId, String locId, String userId, String deletingTable, String deletingSqlWhereClause, DataHandler clientDataHandler) {
        EPBAP port = EpbWebServiceConsumer.getPort();
        if (port == null) {
            return null;
        }
        Map<String, Object> propertyMap = new HashMap<String, Object>();
        propertyMap.put("dbId", EpbSharedObjects.getDbId());
        propertyMap.put("timeZoneId", TimeZone.getDefault().getID());
        propertyMap.put("charset", charset);
        propertyMap.put("appCode", appCode);
        propertyMap.put("orgId", orgId);
        propertyMap.put("locId", locId);
        propertyMap.put("userId", userId);
        propertyMap.put("siteNum", EpbSharedObjects.getSiteNum());
        // parameters for deleting entities
        propertyMap.put("tableName", deletingTable);
        propertyMap.put("whereClause", deletingSqlWhereClause);
        
        XProperties xProperties = port.pushFlatEntitiesStream(XPropertiesAdapter.toXProperties(propertyMap), clientDataHandler);
        if (xProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(xProperties);
    }

    /*
     * Wrapper for Web Service method pushFlatEntitiesStream, feeding the entities through a piped DataHandler
     */
    public Properties pushFlatEntities(final String charset, final String appCode, final String orgId, final String locId, final String userId, final List<Object> entitiesToPush, final String deletingTable, final String deletingSqlWhereClause) {
        // The data source is shared by two threads: the producer below writes to its output
        // stream, and the DataHandler wrapping it is read by the remote call.
        final PipedStreamDataSource pss = new PipedStreamDataSource();
        final DataHandler clientDataHandler = new DataHandler(pss);

        Thread t = new Thread(new Runnable(){
            @Override
            public void run() {
                ObjectOutputStream oos = null;
                try {
                    // Objects are deflate-compressed on their way into the pipe, so the reader
                    // must inflate them before deserializing.
                    oos = new ObjectOutputStream(new DeflaterOutputStream(pss.getOutputStream()));
                    for (Object entityToPush : entitiesToPush) {
                        // reset clears the stream's back-reference table before each entity. Every
                        // entity is then written in full, and earlier entities are not kept
                        // reachable by the stream while a long list is sent.
                        oos.reset();
                        oos.writeObject(entityToPush);
                        oos.flush();
                    }
                    oos.reset();
                    // An empty String is always written after the entities, so the stream ends
                    // with the same object even when the list is empty.
                    oos.writeObject("");
                    oos.flush();
                } catch (IOException ex) {
                    LOG.error("error pushing flat entities stream", ex);
                    // On a write failure the input side of the source is closed too. The output
                    // side is closed in finally.
                    closeIOResource(pss.getInputStream());
                } finally {
                    // Closing the ObjectOutputStream also finishes and closes the
                    // DeflaterOutputStream and the pipe's output stream beneath it. Without this
                    // step the compressed tail would never be flushed.
                    closeIOResource(oos);
                }
            }
        });
        // The producer must be started before the blocking service call. The thread is never
        // joined, so it may outlive this method if the call returns early.
        t.start();

        return pushFlatEntitiesStream(charset, appCode, orgId, locId, userId, deletingTable, deletingSqlWhereClause, clientDataHandler);
    }

    /**
     * Tolerates null and logs close failures instead of throwing, so cleanup in the producer's
     * catch and finally blocks cannot mask the original error.
     */
    private void closeIOResource(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException ex) {
            LOG.error("error closing IO resource", ex);
        }
    }
}
