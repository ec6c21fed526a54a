/*
 * Streams imported records from a local file to the server as a compressed object stream, and
 * reports progress as it goes. initialize sorts the template's bean properties by name and builds
 * the set of names to skip from the importer context. doCommittingJob then runs doStreaming, where
 * a writer thread fills a piped data source while the calling thread hands that source to the
 * remote push call. Only a responsive, positive reply marks the job successful, and then cleanup
 * clears the descriptors and the skip set. The skip set and the descriptor array are instance
 * state shared across these calls.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.Block;
import com.bririren.framework.CommittingThread;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.rfc.struct.PipedStreamDataSource;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.beans.PropertyDescriptor;
import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.zip.DeflaterOutputStream;

import javax.activation.DataHandler;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PushImportCommittingThread extends CommittingThread implements Comparator<PropertyDescriptor> {

    /**
     * Orders descriptors by property name for the sort in initialize. A null descriptor or a null
     * name compares as equal (0), so such entries keep no defined place.
     */
    @Override
    public int compare(PropertyDescriptor propertyDescriptor1, PropertyDescriptor propertyDescriptor2) {
        if (propertyDescriptor1 == null || propertyDescriptor2 == null || propertyDescriptor1.getName() == null || propertyDescriptor2.getName() == null) {
            return 0;
        }
        return propertyDescriptor1.getName().compareTo(propertyDescriptor2.getName());
    }
    
    @Override
    public boolean initialize() {
        try {
            // The descriptors are copied into a new array first, so sorting does not reorder the
            // array the library returned.
            PropertyDescriptor[] cachedPropertyDescriptors = PropertyUtils.getPropertyDescriptors(super.getTemplateClass());
            propertyDescriptors = new PropertyDescriptor[cachedPropertyDescriptors.length];
            System.arraycopy(cachedPropertyDescriptors, 0, propertyDescriptors, 0, cachedPropertyDescriptors.length);
            Arrays.sort(propertyDescriptors, this);
            String[] importerFieldNames = getImporterFieldNames();
            // A skip set is built only when the importer names at least one field. It starts as
            // every property name, then loses the imported fields and recKey. For example,
            // properties {a, b, c, recKey} with imported fields {a} leave {b, c}.
            if (importerFieldNames != null && importerFieldNames.length != 0) {
                for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                    skippingFieldNames.add(propertyDescriptor.getName());
                }
                for (String fieldName : importerFieldNames) {
                    skippingFieldNames.remove(fieldName);
                }
                skippingFieldNames.remove(PROPERTY_REC_KEY);
            }
            // A null automator array throws in the loop below, which lands in the catch: it logs,
            // cleans up and returns false.
            Automator[] importerAutomators = getImporterAutomators();
            List<String> importerFieldNamesMirrorList = importerFieldNames == null ? Arrays.<String>asList() : Arrays.asList(importerFieldNames);
            for (Automator automator : importerAutomators) {
                String sourceFieldName = automator.getSourceFieldName();
                // Targets of an automator whose source field is imported are filled from imported
                // data, so they leave the skip set. Continuing the example, an automator from a to
                // c leaves only {b}.
                if (importerFieldNamesMirrorList.contains(sourceFieldName)) {
                    String[] targetFieldNames = automator.getTargetFieldNames();
                    for (String fieldName : targetFieldNames) {
                        skippingFieldNames.remove(fieldName);
                    }
                }
            }
            // Nulls the entries of the array returned from the importer context once its target
            // names have been used.
            Arrays.fill(importerAutomators, null);
            return true;
        } catch (Exception ex) {
            LOG.error("error initializing committing thread", ex);
            // Clears any partly built descriptor array and skip set so a failed initialize leaves
            // no state behind.
            cleanup();
            return false;
        }
    }

    @Override
    public void cleanup() {
        // Runs after a failed initialize and after a successful commit, so propertyDescriptors may
        // already be null.
        if (propertyDescriptors != null) {
            Arrays.fill(propertyDescriptors, null);
            propertyDescriptors = null;
        }
        skippingFieldNames.clear();
    }

    @Override
    public void doCommittingJob() {
        Properties responseProperties = doStreaming();
        // On a missing or negative reply, neither markSuccessful nor cleanup runs, so the prepared
        // state stays in place.
        if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
            super.markSuccessful();
            cleanup();
        }
    }

    private Properties doStreaming() {
        final PipedStreamDataSource clientPipedStreamDataSource = new PipedStreamDataSource();
        final DataHandler clientDataHandler = new DataHandler(clientPipedStreamDataSource);
        // The writer runs on its own thread so that pushEntitiesStream, on the calling thread, can
        // read from the data handler while objects are still being written into the piped source.
        Thread clientWritingThread = new Thread(new Runnable() {

            @Override
            public void run() {
                ObjectInputStream oInputStream = null;
                ObjectOutputStream oOutputStream = null;
                try {
                    oInputStream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(getSourceFile())));
                    // Objects pass through a DeflaterOutputStream, so the payload is compressed.
                    // Closing this stream in finally also finishes the compressed data and closes
                    // the pipe's output side.
                    oOutputStream = new ObjectOutputStream(new DeflaterOutputStream(clientPipedStreamDataSource.getOutputStream()));
                    int counter = 0;
                    // The post-increment makes the body run with counter from 1 to
                    // getObjectCount(). With a count of 3, the body runs for 1, 2 and 3, the check
                    // 3 != 3 then ends the loop, and a count of 0 runs the body not at all.
                    while (counter++ != getObjectCount()) {
                        fireCommittingStatusUpdated(getStreamingMessage(counter));
                        Object object = oInputStream.readObject();
                        // Each record gets a negative recKey from its position in the file: -1 for
                        // the first, -2 for the second, and so on.
                        PropertyUtils.setProperty(object, PROPERTY_REC_KEY, new BigDecimal(-counter));
                        // reset clears the stream's table of already-written objects. Each record
                        // is then sent in full rather than as a back-reference, and the stream
                        // does not keep every earlier record reachable.
                        oOutputStream.reset();
                        oOutputStream.writeObject(object);
                        oOutputStream.flush();
                    }
                    // After the records, a single String object is written and flushed, and the
                    // status then changes to waiting for the server's response.
                    oOutputStream.reset();
                    oOutputStream.writeObject("");
                    oOutputStream.flush();
                    fireCommittingStatusUpdated(waitingStatusMessage);
                } catch (Exception ex) {
                    LOG.error("error streaming", ex);
                    // On failure, the data source's input side is closed as well as the two
                    // streams closed in finally.
                    closeIOResource(clientPipedStreamDataSource.getInputStream());
                } finally {
                    closeIOResource(oInputStream);
                    closeIOResource(oOutputStream);
                }
            }
        });
        clientWritingThread.start();
        ApplicationHomeVariable applicationHomeVariable = getApplicationHomeVariable();
        return EPBRemoteFunctionCall.pushEntitiesStream(
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeAppCode(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeUserId(),
                clientDataHandler);
    }
    
    /**
     * Reads the five home values from the first application-home context. If no such context
     * exists, the bean is returned with none of its setters called.
     */
    private ApplicationHomeVariable getApplicationHomeVariable() {
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        for (ValueContext valueContext : super.getValueContexts()) {
            if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContext.getConextName())) {
                applicationHomeVariable.setHomeAppCode((String) valueContext.getContextValue("appCode"));
                applicationHomeVariable.setHomeCharset((String) valueContext.getContextValue("charset"));
                applicationHomeVariable.setHomeLocId((String) valueContext.getContextValue("locId"));
                applicationHomeVariable.setHomeOrgId((String) valueContext.getContextValue("orgId"));
                applicationHomeVariable.setHomeUserId((String) valueContext.getContextValue("userId"));
                break;
            }
        }
        return applicationHomeVariable;
    }
    
    /**
     * Returns the field names from the first importer context, which may be null. If there is no
     * importer context, it returns an empty array, so initialize builds no skip set.
     */
    private String[] getImporterFieldNames() {
        for (ValueContext valueContext : super.getValueContexts()) {
            if (Importer.CONTEXT_NAME_IMPORTER.equals(valueContext.getConextName())) {
                return (String[]) valueContext.getContextValue("fieldNames");
            }
        }
        return new String[0];
    }
    
    /**
     * Returns the automators from the first importer context. If there is none, it returns an
     * empty array, so the automator loop in initialize does nothing.
     */
    private Automator[] getImporterAutomators() {
        for (ValueContext valueContext : super.getValueContexts()) {
            if (Importer.CONTEXT_NAME_IMPORTER.equals(valueContext.getConextName())) {
                return (Automator[]) valueContext.getContextValue("automators");
            }
        }
        return new Automator[0];
    }
    
    private boolean isBadProperty(String name) {
        return SKIPPING_PROPERTY_CREATE_DATE.equals(name) || SKIPPING_PROPERTY_CREATE_USER_ID.equals(name) || SKIPPING_PROPERTY_LASTUPDATE.equals(name) || SKIPPING_PROPERTY_LASTUPDATE_USER_ID.equals(name) || SKIPPING_PROPERTY_TIME_STAMP.equals(name) || SKIPPING_PROPERTY_CLASS.equals(name);
    }

    /**
     * A property is skipped if its name is one of the fixed audit or class names, or if initialize
     * placed it in skippingFieldNames.
     */
    private boolean isSkippingProperty(String name) {
        return isBadProperty(name) || skippingFieldNames.contains(name);
    }

    /**
     * Close failures are logged and not thrown, so one failing close in the writer's finally does
     * not stop the next close.
     */
    private void closeIOResource(Closeable ioResource) {
        try {
            if (ioResource != null) {
                ioResource.close();
            }
        } catch (IOException ex) {
            LOG.error("error closing io resource", ex);
        }
    }

    /**
     * Percentage uses integer division on the counter. With 3 objects, counter 1 gives 33, and the
     * message is "Streaming (33%) ".
     */
    private String getStreamingMessage(int counter) {
        int progress = counter * 100 / super.getObjectCount();
        return new StringBuilder(streamingStatusMessage).append(LEFT_P).append(progress).append(PERCENTAGE).append(RIGHT_P).toString();
    }
    private static final Log LOG = LogFactory.getLog(PushImportCommittingThread.class);
    private static final String PERCENTAGE = "%";
    private static final String LEFT_P = " (",  RIGHT_P = ") ";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String SKIPPING_PROPERTY_TIME_STAMP = "timeStamp",
            SKIPPING_PROPERTY_CREATE_DATE = "createDate",
            SKIPPING_PROPERTY_CREATE_USER_ID = "createUserId",
            SKIPPING_PROPERTY_LASTUPDATE = "lastupdate",
            SKIPPING_PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId",
            SKIPPING_PROPERTY_CLASS = "class";
    private final String streamingStatusMessage = "Streaming",  waitingStatusMessage = "Waiting for server's response";
    private PropertyDescriptor[] propertyDescriptors;
    /**
     * Filled only by initialize and emptied by cleanup, so it reflects the most recent initialize.
     */
    private final Set<String> skippingFieldNames = new HashSet<String>();

    public PushImportCommittingThread(Block committingBlock) {
        super(committingBlock);
    }
}
