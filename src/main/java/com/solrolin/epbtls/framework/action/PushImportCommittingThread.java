/*
 * Streams the objects of an import source file to the server in one call and marks the commit
 * successful when the server answers positively. initialize() runs first: it caches the template
 * class's property descriptors sorted by name and builds a set of property names that are neither
 * imported fields, nor the targets of automators fed by imported fields, nor recKey.
 * doCommittingJob() then calls doStreaming(), which starts a writer thread that pipes each
 * deserialized object, deflated, into a data handler while the calling thread hands that handler
 * to EPBRemoteFunctionCall.pushEntitiesStream and waits for the reply. cleanup() empties the
 * cached descriptors and the name set, and runs after a failed initialize or a positive response.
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

/**
 * Also acts as the comparator for its own descriptor sort in initialize(), so it orders
 * PropertyDescriptor instances by property name.
 */
public class PushImportCommittingThread extends CommittingThread implements Comparator<PropertyDescriptor>{

    private static final Log LOG = LogFactory.getLog(PushImportCommittingThread.class);

    private static final String PERCENTAGE = "%";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ") ";
    /**
     * Bean property overwritten with a negative sequence number on each streamed object.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * The names below are audit and bean metadata properties that isBadProperty() always reports
     * as skipped.
     */
    private static final String SKIPPING_PROPERTY_TIME_STAMP = "timeStamp";
    private static final String SKIPPING_PROPERTY_CREATE_DATE = "createDate";
    private static final String SKIPPING_PROPERTY_CREATE_USER_ID = "createUserId";
    private static final String SKIPPING_PROPERTY_LASTUPDATE = "lastupdate";
    private static final String SKIPPING_PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    private static final String SKIPPING_PROPERTY_CLASS = "class";

    /**
     * Base text of the progress message; getStreamingMessage() appends the percentage to it.
     */
    private final String streamingStatusMessage;
    /**
     * Sent once after the end marker is written, while the server is still processing the stream.
     */
    private final String waitingStatusMessage;

    /**
     * Template class descriptors sorted by name; filled by initialize() and nulled by cleanup().
     */
    private PropertyDescriptor[] propertyDescriptors;
    /**
     * Property names that neither the importer nor its automators supply; empty when the importer
     * context lists no field names.
     */
    private final Set<String> skippingFieldNames = new HashSet<String>();

    public PushImportCommittingThread(Block committingBlock) {
        super(committingBlock);
        streamingStatusMessage = "Streaming";
        waitingStatusMessage = "Waiting for server's response";
    }

    /**
     * 
     * Compares two property descriptors by name ascending.
     *
     * @param   propertyDescriptor1 the first field to be compared.
     * @param   propertyDescriptor2 the second field to be compared.
     * @return  a negative integer, zero, or a positive integer as the first
     *          argument is less than, equal to, or greater than the second.
     */
    @Override
    public int compare(PropertyDescriptor propertyDescriptor1, PropertyDescriptor propertyDescriptor2) {
        // A null descriptor or name counts as equal to anything, so such entries keep no defined
        // place in the sort rather than throwing.
        if (propertyDescriptor1 == null || propertyDescriptor2 == null || propertyDescriptor1.getName() == null || propertyDescriptor2.getName() == null) {
            return 0;
        } else {
            return propertyDescriptor1.getName().compareTo(propertyDescriptor2.getName());
        }
    }

    @Override
    public boolean initialize() {
        try {
            {
                //  caches propertyDescriptors for later reference. 
                final PropertyDescriptor[] cachedPropertyDescriptors = PropertyUtils.getPropertyDescriptors(super.getTemplateClass());
                // Sorting happens on a private copy so the array returned by PropertyUtils keeps
                // its own order.
                propertyDescriptors = new PropertyDescriptor[cachedPropertyDescriptors.length];
                System.arraycopy(cachedPropertyDescriptors, 0, propertyDescriptors, 0, cachedPropertyDescriptors.length);
                Arrays.sort(propertyDescriptors, this);
            }
            //  stores the double check used fieldnames. 
            final String[] importerFieldNames = getImporterFieldNames();
            {
                // The set is only built when the importer names at least one field; otherwise it
                // stays empty.
                if (importerFieldNames != null && importerFieldNames.length != 0) {
                    //  initially adds all the fieldnames. 
                    for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                        skippingFieldNames.add(propertyDescriptor.getName());
                    }
                    //  preserves the importer's fieldnames. 
                    for (String importerFieldName : importerFieldNames) {
                        skippingFieldNames.remove(importerFieldName);
                    }
                    //  recKey is never skipped so that it can be set to a negative value for each streamed object.
                    skippingFieldNames.remove(PROPERTY_REC_KEY);
                }
            }
            {
                // An automator derives target fields from a source field, so its targets count as
                // supplied when the source is imported. Example: properties {a, b, c, recKey},
                // importer fields {a}, automator a to b, leaves {c} in the set.
                final Automator[] importerAutomators = getImporterAutomators();
                // A null field name array is treated as empty, so no automator targets are
                // preserved.
                final List<String> importerFieldNamesMirrorList = importerFieldNames == null ? Arrays.<String>asList() : Arrays.asList(importerFieldNames);
                //  expands the double check fieldnames. 
                for (Automator automator : importerAutomators) {
                    final String sourceFieldName = automator.getSourceFieldName();
                    if (importerFieldNamesMirrorList.contains(sourceFieldName)) {
                        //  preserves the target fieldnames. 
                        final String[] targetFieldNames = automator.getTargetFieldNames();
                        for (String targetFieldName : targetFieldNames) {
                            skippingFieldNames.remove(targetFieldName);
                        }
                    }
                }
                Arrays.fill(importerAutomators, null);
            }
            // Returning true lets the framework go on to doCommittingJob().
            return true;
        } catch (Exception ex) {
            LOG.error("error initializing committing thread", ex);
            // Failure releases whatever was cached before the exception and reports false.
            cleanup();
            return false;
        }
    }

    @Override
    public void cleanup() {
        //  clears properties.
        if (propertyDescriptors != null) {
            Arrays.fill(propertyDescriptors, null);
            propertyDescriptors = null;
        }
        //  clears checking fields.
        skippingFieldNames.clear();
    }

    @Override
    public void doCommittingJob() {
        // Blocks until the server replies; the writer thread fills the stream in parallel.
        final Properties responseProperties = doStreaming();
        // No response, or a negative one, leaves the commit unmarked and skips cleanup().
        if (!EPBRemoteFunctionCall.isResponsive(responseProperties)) {
            return;
        }
        if (EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
            super.markSuccessful();
        } else {
            return;
        }
        cleanup();
    }

    /**
     * Writes on a separate thread because the remote call reads the piped stream while it is being
     * filled, so both ends must run at once.
     */
    private Properties doStreaming() {
        final PipedStreamDataSource clientPipedStreamDataSource = new PipedStreamDataSource();
        final DataHandler clientDataHandler = new DataHandler(clientPipedStreamDataSource);
        final Thread clientWritingThread = new Thread(new Runnable() {

            @Override
            public void run() {
                ObjectInputStream objectInputStream = null;
                ObjectOutputStream objectOutputStream = null;
                try {
                    // The source file holds serialized objects in sequence; getObjectCount() says
                    // how many to read.
                    objectInputStream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(getSourceFile())));
                    // Deflate compression sits between the object stream and the pipe, so the
                    // server must inflate before deserializing.
                    objectOutputStream = new ObjectOutputStream(new DeflaterOutputStream(clientPipedStreamDataSource.getOutputStream()));
                    int counter = 0;
                    // The post-increment runs the body with counter 1 to N. For a count of 3 it
                    // passes 1, 2 and 3, and for a count of 0 the body never runs.
                    while (counter++ != getObjectCount()) {
                        // Progress is reported before each read, so the last update shows 100%.
                        fireCommittingStatusUpdated(getStreamingMessage(counter));
                        final Object object = objectInputStream.readObject();
                        // Each object gets recKey -1, -2, -3 and so on, in file order.
                        PropertyUtils.setProperty(object, PROPERTY_REC_KEY, new BigDecimal(-counter));
                        // Resetting before each write clears the stream's back-reference table, so
                        // every object is sent in full and earlier objects are not held by the
                        // stream.
                        objectOutputStream.reset();
                        objectOutputStream.writeObject(object);
                        objectOutputStream.flush();
                    }
                    //  EOF
                    objectOutputStream.reset();
                    // The empty string after the objects marks the end of the stream for the
                    // receiving side.
                    objectOutputStream.writeObject("");
                    objectOutputStream.flush();
                    fireCommittingStatusUpdated(waitingStatusMessage);
                } catch (Exception ex) {
                    LOG.error("error streaming", ex);
                    //  to notify the client about this exceptional case. 
                    closeIOResource(clientPipedStreamDataSource.getInputStream());
                } finally {
                    // Closing the object output stream also closes the deflater and the pipe
                    // beneath it, which ends the stream the server reads.
                    closeIOResource(objectInputStream);
                    closeIOResource(objectOutputStream);
                }
            }
        });
        clientWritingThread.start();
        // The home context supplies charset, application, organization, location and user for the
        // remote call.
        final ApplicationHomeVariable applicationHomeVariable = getApplicationHomeVariable();
        return EPBRemoteFunctionCall.pushEntitiesStream(
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeAppCode(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeUserId(),
                clientDataHandler);
    }

    /**
     * Takes values only from the first application home context; with none, every field of the
     * returned variable stays unset.
     */
    private ApplicationHomeVariable getApplicationHomeVariable() {
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        final ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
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
     * Returns the first importer context's "fieldNames" value, which may be null, or an empty
     * array when no importer context exists.
     */
    private String[] getImporterFieldNames() {
        final ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (Importer.CONTEXT_NAME_IMPORTER.equals(valueContext.getConextName())) {
                return (String[]) valueContext.getContextValue("fieldNames");
            }
        }
        return new String[0];
    }

    /**
     * Same lookup as getImporterFieldNames() but for the "automators" value; initialize() iterates
     * the result directly.
     */
    private Automator[] getImporterAutomators() {
        final ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (Importer.CONTEXT_NAME_IMPORTER.equals(valueContext.getConextName())) {
                return (Automator[]) valueContext.getContextValue("automators");
            }
        }
        return new Automator[0];
    }

    /**
     * True for the audit columns and the bean "class" property, whatever the importer supplies.
     */
    private boolean isBadProperty(String property) {
        if (SKIPPING_PROPERTY_CREATE_DATE.equals(property) ||
                SKIPPING_PROPERTY_CREATE_USER_ID.equals(property) ||
                SKIPPING_PROPERTY_LASTUPDATE.equals(property) ||
                SKIPPING_PROPERTY_LASTUPDATE_USER_ID.equals(property) ||
                SKIPPING_PROPERTY_TIME_STAMP.equals(property) ||
                SKIPPING_PROPERTY_CLASS.equals(property)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the fixed audit names with the names initialize() computed.
     */
    private boolean isSkippingProperty(String property) {
        return isBadProperty(property) || skippingFieldNames.contains(property);
    }

    /**
     * Accepts null and logs close failures instead of throwing, so the finally block can close
     * every resource in turn.
     */
    private void closeIOResource(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ex) {
            LOG.error("error closing io resource", ex);
        }
    }

    private String getStreamingMessage(int counter) {
        // Integer percentage of objects reached. Example: counter 1 of 3 gives 33, producing
        // "Streaming (33%) ". The loop never calls this with a count of 0, so there is no division
        // by zero.
        final int progress = counter * 100 / super.getObjectCount();
        return new StringBuilder(streamingStatusMessage).
                append(LEFT_P). 
                append(progress).
                append(PERCENTAGE).
                append(RIGHT_P). 
                toString();
    }
    
}
