/*
 * Streams a list of Java objects to the service's customPushEntitiesStream operation while the
 * call is in progress. A background thread serializes each entity into a deflate-compressed object
 * stream written into a pipe, and the DataHandler wrapping that pipe is passed to the port, which
 * reads from it. Skip names and session values travel beside the stream in a properties map, and
 * the reply is converted to Properties.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.zip.DeflaterOutputStream;

import javax.activation.DataHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomPushEntitiesStub {

    /**
     * The writer thread is started before the remote call so that it fills the pipe while the port
     * reads from it; it reads entitiesToPush during the call.
     */
    public Properties customPushEntities(String vCharset, String vAppCode, String vOrgId, String vLocId, String vUserId,
            final List<Object> entitiesToPush, String[] arrSkips) {
        final PipedStreamDataSource clientPipedStreamDataSource = new PipedStreamDataSource();
        final DataHandler clientDataHandler = new DataHandler(clientPipedStreamDataSource);

        Thread clientWritingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ObjectOutputStream objectOutputStream = null;
                try {
                    objectOutputStream = new ObjectOutputStream(new DeflaterOutputStream(clientPipedStreamDataSource.getOutputStream()));
                    for (Object entity : entitiesToPush) {
                        // Resetting before each write clears the stream's record of objects
                        // already sent, so every entity goes out in full and is not kept
                        // referenced; flushing moves its bytes into the pipe.
                        objectOutputStream.reset();
                        objectOutputStream.writeObject(entity);
                        objectOutputStream.flush();
                    }
                    // An empty string follows the entities as one last object, so three entities
                    // yield four objects on the stream.
                    objectOutputStream.reset();
                    objectOutputStream.writeObject("");
                    objectOutputStream.flush();
                } catch (IOException ex) {
                    LOG.error("error custum-pushing entities stream", ex);
                    closeIOResource(clientPipedStreamDataSource.getInputStream());
                } finally {
                    // Closing the object stream also finishes the deflate data and closes the
                    // pipe's write end; it is skipped when the constructor failed and the variable
                    // is still null.
                    closeIOResource(objectOutputStream);
                }
            }
        });
        clientWritingThread.start();

        try {
            return customPushEntitiesStream(vCharset, vAppCode, vOrgId, vLocId, vUserId, arrSkips, clientDataHandler);
        } finally {
            // Closing the read side releases a writer still waiting on the pipe.
            closeIOResource(clientPipedStreamDataSource.getInputStream());
        }
    }

    private Properties customPushEntitiesStream(String vCharset, String vAppCode, String vOrgId, String vLocId, String vUserId,
            String[] arrSkips, DataHandler clientDataHandler) {
        if (EpbWebServiceConsumer.port == null) {
            return null;
        }

        // arrSkips must not be null; its entries are joined by commas, so {"A", "B"} gives "A,B"
        // and an empty array gives an empty string.
        StringBuilder sbSkip = new StringBuilder();
        for (String skip : arrSkips) {
            if (sbSkip.length() != 0) {
                sbSkip.append(COMMA);
            }
            sbSkip.append(skip);
        }

        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("dbId", EpbSharedObjects.getDbId());
        properties.put("timeZoneId", TimeZone.getDefault().getID());
        properties.put("charset", vCharset);
        properties.put("appCode", vAppCode);
        properties.put("orgId", vOrgId);
        properties.put("locId", vLocId);
        properties.put("userId", vUserId);
        properties.put("siteNum", EpbSharedObjects.getSiteNum());
        properties.put("skips", sbSkip.toString());

        XProperties xProperties = EpbWebServiceConsumer.port.customPushEntitiesStream(
                XPropertiesAdapter.toXProperties(properties), clientDataHandler);
        if (xProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(xProperties);
    }

    /**
     * Ignores null and logs any IOException instead of rethrowing it, so an IOException during
     * cleanup in a finally block cannot replace the method's result.
     */
    private void closeIOResource(java.io.Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ex) {
            LOG.error("error closing IO resource", ex);
        }
    }

    private static final Log LOG = LogFactory.getLog(CustomPushEntitiesStub.class);
    private static final String COMMA = ",";
    
}
