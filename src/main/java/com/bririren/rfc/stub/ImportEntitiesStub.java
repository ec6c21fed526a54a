/*
 * Sends a list of serialized entities for import into a named table through the service's
 * importEntitiesStream operation, streaming them while the call runs. A separate thread writes the
 * entities through a compressed object stream into a pipe whose read end is exposed by the
 * DataHandler handed to the port. The table name, comma-joined skip names and session values go in
 * a properties map, and the reply comes back as Properties.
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

public class ImportEntitiesStub {

    /**
     * Starts the writer and then blocks in importEntitiesStream until the port returns; the
     * finally block runs whether that call returns a value, returns null or throws.
     */
    public Properties importEntities(String vCharset, String vAppCode, String vOrgId, String vLocId, String vUserId,
            String vTableName, String[] arrSkips, final List<Object> entitiesToImport) {
        final PipedStreamDataSource clientPipedStreamDataSource = new PipedStreamDataSource();
        final DataHandler clientDataHandler = new DataHandler(clientPipedStreamDataSource);

        Thread clientWritingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ObjectOutputStream objectOutputStream = null;
                try {
                    objectOutputStream = new ObjectOutputStream(new DeflaterOutputStream(clientPipedStreamDataSource.getOutputStream()));
                    // Each entity is preceded by reset so no back-references to earlier objects
                    // are written and the stream does not hold on to them, then flushed so it
                    // reaches the pipe at once.
                    for (Object entity : entitiesToImport) {
                        objectOutputStream.reset();
                        objectOutputStream.writeObject(entity);
                        objectOutputStream.flush();
                    }
                    // One extra object, an empty string, follows the list; two entities produce
                    // three objects in all.
                    objectOutputStream.reset();
                    objectOutputStream.writeObject("");
                    objectOutputStream.flush();
                } catch (IOException ex) {
                    LOG.error("error importing entities stream", ex);
                    closeIOResource(clientPipedStreamDataSource.getInputStream());
                } finally {
                    // If the ObjectOutputStream could not be created the variable is null and
                    // closeIOResource skips it; otherwise closing it finishes the deflate data and
                    // closes the pipe's write end.
                    closeIOResource(objectOutputStream);
                }
            }
        });
        clientWritingThread.start();

        try {
            return importEntitiesStream(vCharset, vAppCode, vOrgId, vLocId, vUserId, vTableName, arrSkips, clientDataHandler);
        } finally {
            // Closing the input side once the call is over keeps the writing thread from waiting
            // forever on a pipe that nobody reads.
            closeIOResource(clientPipedStreamDataSource.getInputStream());
        }
    }

    /**
     * Public, so a caller can supply its own DataHandler instead of an entity list; this method
     * does not read the handler, only passes it to the port.
     */
    public Properties importEntitiesStream(String vCharset, String vAppCode, String vOrgId, String vLocId, String vUserId,
            String vTableName, String[] arrSkips, DataHandler clientDataHandler) {
        if (EpbWebServiceConsumer.port == null) {
            return null;
        }

        // arrSkips must be non-null; its entries are joined with commas, so {"X"} becomes "X" and
        // {"X", "Y", "Z"} becomes "X,Y,Z".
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
        properties.put("tableName", vTableName);
        properties.put("skips", sbSkip.toString());

        XProperties xProperties = EpbWebServiceConsumer.port.importEntitiesStream(
                XPropertiesAdapter.toXProperties(properties), clientDataHandler);
        if (xProperties == null) {
            return null;
        }
        return XPropertiesAdapter.toProperties(xProperties);
    }

    /**
     * Tolerates null and logs an IOException rather than rethrowing it, so cleanup cannot replace
     * the outcome of the import call.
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

    private static final Log LOG = LogFactory.getLog(ImportEntitiesStub.class);
    private static final String COMMA = ",";
    
}
