/*
 * Imports a batch of serialized beans from the source file into the local table named after the
 * template class, in three passes. initialize() must run first: it sorts the template's property
 * descriptors by name, works out which fields to skip from the importer context, opens a
 * connection with auto-commit off, and prepares insert, update and select statements whose
 * parameter order follows that sorted order. doCommittingJob() then inserts every object as a
 * trial under negative placeholder keys and rolls it back. Next it streams the objects,
 * compressed, to a remote importEntitiesStream call from a second thread. On a positive response
 * it reads the file again and inserts or updates each object under the key the response maps to
 * its placeholder, then commits once. Each failure path logs the error and calls cleanup(), which
 * closes the statements and connection and clears the shared descriptor and skip state.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.Block;
import com.bririren.framework.CommittingThread;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.StyleConvertor;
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
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.zip.DeflaterOutputStream;

import javax.activation.DataHandler;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultCommittingThread extends CommittingThread implements Comparator<PropertyDescriptor> {

    private static final Log LOG = LogFactory.getLog(DefaultCommittingThread.class);
    private static final String PERIOD = ".";
    private static final String PERCENTAGE = "%";
    private static final String COMMA = ",";
    private static final String PARAMETER = "?";
    private static final String INSERT_INTO = "INSERT INTO ";
    private static final String VALUES = " VALUES ";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ") ";
    private static final String UPDATE = "UPDATE ";
    private static final String SET = " SET ";
    private static final String EQUALS = "=";
    private static final String WHERE = " WHERE ";
    /**
     * Column name used in the WHERE clauses of the update and select statements and for the sample
     * row in getDatabaseDefaults.
     */
    private static final String REC_KEY = "REC_KEY";
    private static final String SELECT = "SELECT ";
    private static final String ALL = "*";
    private static final String FROM = " FROM ";
    /**
     * Bean property that receives the negative placeholder key in the trial pass and in streaming,
     * and the key returned by the server in the official pass.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Together with the next five names, these are the properties isBadProperty rejects, so they
     * are never bound by the insert or update statements.
     */
    private static final String SKIPPING_PROPERTY_TIME_STAMP = "timeStamp";
    private static final String SKIPPING_PROPERTY_CREATE_DATE = "createDate";
    private static final String SKIPPING_PROPERTY_CREATE_USER_ID = "createUserId";
    private static final String SKIPPING_PROPERTY_LASTUPDATE = "lastupdate";
    private static final String SKIPPING_PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    private static final String SKIPPING_PROPERTY_CLASS = "class";
    /**
     * Status texts; the progress helpers append a percentage to the first, second and fourth, and
     * the streaming thread sends the third unchanged once all objects are written.
     */
    private final String attemptivePersistStatusMessage = "Attemptively persisting";
    private final String streamingStatusMessage = "Streaming";
    private final String waitingStatusMessage = "Waiting for server's response";
    private final String officialPersistStatusMessage = "Officially persisting";
    /**
     * Owned by this thread: opened in initialize(), closed in cleanup(), and shared by all three
     * prepared statements and the sample-row statements.
     */
    private Connection connection;
    private PreparedStatement insertStatement;
    private PreparedStatement selectStatement;
    private PreparedStatement updateStatement;
    /**
     * Sorted copy of the template's descriptors; its order fixes the parameter positions, so each
     * SQL builder and its binding loop must skip the same properties in the same order.
     */
    private PropertyDescriptor[] propertyDescriptors;
    /**
     * Property names left out of the UPDATE and sent to the server qualified by table name; filled
     * only when the importer context supplies field names.
     */
    private final Set<String> skippingFieldNames = new HashSet<String>();
    /**
     * Bean read from a freshly inserted sample row; the insert loops take its values for null
     * properties.
     */
    private Object databaseDefaults;

    public DefaultCommittingThread(Block committingBlock) {
        super(committingBlock);
    }

    @Override
    public int compare(PropertyDescriptor propertyDescriptor1, PropertyDescriptor propertyDescriptor2) {
        if (propertyDescriptor1 != null && propertyDescriptor2 != null && propertyDescriptor1.getName() != null && propertyDescriptor2.getName() != null) {
            return propertyDescriptor1.getName().compareTo(propertyDescriptor2.getName());
        }
        return 0;
    }

    public boolean initialize() {
        try {
            // The descriptors are copied before sorting so that the array PropertyUtils returned
            // is not reordered.
            final PropertyDescriptor[] cachedPropertyDescriptors = PropertyUtils.getPropertyDescriptors(super.getTemplateClass());
            propertyDescriptors = new PropertyDescriptor[cachedPropertyDescriptors.length];
            System.arraycopy(cachedPropertyDescriptors, 0, propertyDescriptors, 0, cachedPropertyDescriptors.length);
            Arrays.sort(propertyDescriptors, this);

            // Example for the steps below: properties amount, name, recKey, remark and importer
            // fields {name} give skips {amount, remark}; an automator whose source is name and
            // whose target is amount then leaves {remark}.
            final String[] importerFieldNames = getImporterFieldNames();

            //all fields by default are skipped
            if (importerFieldNames != null && importerFieldNames.length != 0) {
                for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                    skippingFieldNames.add(propertyDescriptor.getName());
                }

                //non-skip importer's field names
                for (String importerFieldName : importerFieldNames) {
                    skippingFieldNames.remove(importerFieldName);
                }

                //non-skip 'recKey' by default
                skippingFieldNames.remove(PROPERTY_REC_KEY);
            }

            //non-skip automator's target field names
            final Automator[] importerAutomators = getImporterAutomators();
            // A null field-name array is treated as empty so that contains() below can be called
            // safely.
            final List<String> importerFieldNamesMirrorList = Arrays.asList(importerFieldNames == null ? new String[0] : importerFieldNames);
            for (Automator automator : importerAutomators) {
                final String sourceFieldName = automator.getSourceFieldName();
                // Only automators fed by an imported column un-skip their target fields, since
                // only their targets get filled.
                if (importerFieldNamesMirrorList.contains(sourceFieldName)) {
                    final String[] targetFieldNames = automator.getTargetFieldNames();
                    for (String targetFieldName : targetFieldNames) {
                        skippingFieldNames.remove(targetFieldName);
                    }
                }
            }
            Arrays.fill(importerAutomators, null);

            // Without a connection, the method returns false before any statement is prepared.
            connection = LocalPersistence.getNewConnection();
            if (connection == null) {
                return false;
            }
            // Auto-commit is off so the trial inserts and sample row can be rolled back and the
            // official writes commit together.
            connection.setAutoCommit(false);
            // The skip set must be final by now, because the update SQL is built from it and later
            // binding loops must match it.
            insertStatement = connection.prepareStatement(getInsertStatementSQL(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
            updateStatement = connection.prepareStatement(getUpdateStatementSQL(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
            selectStatement = connection.prepareStatement(getSelectStatementSQL(), ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // Must follow opening the connection, since the sample row is inserted and read
            // through it.
            databaseDefaults = getDatabaseDefaults();
            if (databaseDefaults == null) {
                databaseDefaults = super.getTemplateClass().newInstance();
            }

            return true;
        } catch (Exception ex) {
            // Any failure releases whatever was opened so far and makes initialize() return false.
            LOG.error("error initializing committing thread", ex);
            cleanup();
        }
        return false;
    }

    /**
     * Closes the statements before their connection; afterwards the descriptors are null, so the
     * job cannot run again without another initialize().
     */
    public void cleanup() {

        LocalPersistence.closeStatement(insertStatement);
        LocalPersistence.closeStatement(updateStatement);
        LocalPersistence.closeStatement(selectStatement);
        LocalPersistence.closeConnection(connection);

        if (propertyDescriptors != null) {
            Arrays.fill(propertyDescriptors, null);
            propertyDescriptors = null;
        }
        skippingFieldNames.clear();
    }

    /**
     * Each step that fails has already cleaned up, so an early return leaves nothing open.
     */
    public void doCommittingJob() {
        if (!doAttemptivePersist()) {
            return;
        }

        Properties responseProperties = doStreaming();
        // A missing or negative response stops the job before any write is kept, because the trial
        // rows were already rolled back.
        if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
            cleanup();
            return;
        }

        if (!doOfficialPersist(responseProperties)) {
            return;
        }

        // Success is marked only after the official pass has committed.
        super.markSuccessful();
        cleanup();
    }

    /**
     * Trial run of the full insert batch so that constraint or type errors show up before anything
     * is sent to the server; the finally block always rolls it back.
     */
    private boolean doAttemptivePersist() {
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(super.getSourceFile())));

            int counter = 0;
            // The post-increment in the condition makes counter run from 1 to getObjectCount()
            // inside the body; for a count of 3 the body sees 1, 2, 3, and a count of 0 reads
            // nothing.
            while (counter++ != super.getObjectCount()) {
                super.fireCommittingStatusUpdated(getAttemptivePersistMessage(counter));

                final Object object = objectInputStream.readObject();
                // Parameter positions start at 1 and advance only for properties that are not bad,
                // matching the column list from getInsertStatementSQL.
                int parameterIndex = 1;
                for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                    final String propertyName = propertyDescriptor.getName();

                    if (isBadProperty(propertyName)) {
                        continue;
                    }

                    if (PROPERTY_REC_KEY.equals(propertyName)) {
                        // The third object gets -3, the same placeholder doStreaming writes into
                        // the bean.
                        insertStatement.setObject(parameterIndex++, new BigDecimal(-counter));
                    } else {
                        Object property = PropertyUtils.getProperty(object, propertyName);
                        // A null property falls back to the value read from the sample row in
                        // databaseDefaults, so column defaults also apply to explicit nulls in the
                        // batch. If the sample row could not be read, databaseDefaults is a blank
                        // template instance.
                        final Object adjustedProperty = property == null ? PropertyUtils.getProperty(databaseDefaults, propertyName) : property;
                        insertStatement.setObject(parameterIndex++, SQLUtility.toProperParameter(adjustedProperty));
                    }
                }
                insertStatement.addBatch();
            }

            // All rows go in one batch; clearing parameters and batch leaves the statement ready
            // for reuse in the official pass.
            insertStatement.executeBatch();
            insertStatement.clearParameters();
            insertStatement.clearBatch();
            return true;
        } catch (Exception ex) {
            LOG.error("error persisting (attemptive)", ex);
            cleanup();
            return false;
        } finally {
            closeIOResource(objectInputStream);
            // Runs on success and failure alike, so no trial row is ever kept.
            rollback();
        }
    }

    private Properties doStreaming() {

        // The writer thread fills the output side of this pipe while the remote call reads it
        // through the DataHandler on the calling thread, so both must run at once.
        final PipedStreamDataSource clientPipedStreamDataSource = new PipedStreamDataSource();
        DataHandler clientDataHandler = new DataHandler(clientPipedStreamDataSource);

        final Thread clientWritingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ObjectInputStream objectInputStream = null;
                ObjectOutputStream objectOutputStream = null;
                try {
                    // The source file is read again from the start; each pass opens its own
                    // stream.
                    objectInputStream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(getSourceFile())));
                    objectOutputStream = new ObjectOutputStream(new DeflaterOutputStream(clientPipedStreamDataSource.getOutputStream()));

                    int counter = 0;
                    while (counter++ != getObjectCount()) {
                        fireCommittingStatusUpdated(getStreamingMessage(counter));

                        final Object object = objectInputStream.readObject();
                        // Only the deserialized copy gets the placeholder key; the source file is
                        // unchanged, and the official pass maps the key back by the same counter.
                        PropertyUtils.setProperty(object, PROPERTY_REC_KEY, new BigDecimal(-counter));

                        // Resetting clears the stream's table of written objects, so each object
                        // is written in full rather than as a back-reference and the table does
                        // not grow across the batch.
                        objectOutputStream.reset();
                        objectOutputStream.writeObject(object);
                        objectOutputStream.flush();
                    }

                    objectOutputStream.reset();
                    // An empty string follows the last object as an end marker.
                    objectOutputStream.writeObject("");
                    objectOutputStream.flush();

                    fireCommittingStatusUpdated(waitingStatusMessage);
                } catch (Exception ex) {
                    LOG.error("error streaming", ex);
                    // On failure the input side of the pipe is closed.
                    closeIOResource(clientPipedStreamDataSource.getInputStream());
                } finally {
                    closeIOResource(objectInputStream);
                    closeIOResource(objectOutputStream);
                }
            }
        });
        clientWritingThread.start();

        //<<RPC
        final String tableName = StyleConvertor.toDatabaseStyle(super.getTemplateClass().getSimpleName());
        final String[] skipsArray = skippingFieldNames.toArray(new String[0]);
        for (int i = 0; i < skipsArray.length; i++) {
            skipsArray[i] = tableName + PERIOD + StyleConvertor.toDatabaseStyle(skipsArray[i]);
        }

        // Every field is left unset when no application home context is present.
        final ApplicationHomeVariable applicationHomeVariable = getApplicationHomeVariable();
        // Blocks until the server answers; doCommittingJob checks the returned Properties.
        return EPBRemoteFunctionCall.importEntitiesStream(
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeAppCode(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeUserId(),
                StyleConvertor.toDatabaseStyle(super.getTemplateClass().getSimpleName()),
                skipsArray,
                clientDataHandler);
        //RPC>>
    }

    /**
     * Reads the source file again and writes each object under its server key, updating rows that
     * already exist and inserting the others, all within one transaction.
     */
    private boolean doOfficialPersist(Properties responseProperties) {

        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(super.getSourceFile())));

            int counter = 0;
            boolean insertBatched = false;
            boolean updateBatched = false;
            while (counter++ != super.getObjectCount()) {
                super.fireCommittingStatusUpdated(getOfficialPersistMessage(counter));

                final Object object = objectInputStream.readObject();
                // The response is keyed by the placeholder as text: the second object looks up
                // "-2"; a missing entry makes the BigDecimal constructor throw, which rolls back
                // the whole pass.
                final BigDecimal recKey = new BigDecimal(responseProperties.getProperty(Integer.toString(-counter)));

                // Existence is checked per object with the prepared select, so each object chooses
                // update or insert on its own.
                if (isExistingRecord(recKey)) {
                    updateBatched = true;
                    int parameterIndex = 1;
                    // Binds only properties that are neither bad nor skipped and not recKey, in
                    // sorted order, matching the SET list of getUpdateStatementSQL.
                    for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                        final String propertyName = propertyDescriptor.getName();

                        if (isSkippingProperty(propertyName)) {
                            continue;
                        }

                        if (PROPERTY_REC_KEY.equals(propertyName)) {
                            continue;
                        }

                        final Object property = PropertyUtils.getProperty(object, propertyName);
                        updateStatement.setObject(parameterIndex++, SQLUtility.toProperParameter(property));
                    }
                    // The key is bound last because it fills the single WHERE parameter after all
                    // the SET parameters.
                    updateStatement.setObject(parameterIndex++, recKey);
                    updateStatement.addBatch();

                } else {

                    insertBatched = true;
                    int parameterIndex = 1;
                    for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                        final String propertyName = propertyDescriptor.getName();

                        if (isBadProperty(propertyName)) {
                            continue;
                        }

                        if (PROPERTY_REC_KEY.equals(propertyName)) {
                            // The server key replaces the negative placeholder used in the trial
                            // pass.
                            insertStatement.setObject(parameterIndex++, recKey);
                        } else {
                            Object property = PropertyUtils.getProperty(object, propertyName);
                            final Object adjustedProperty = property == null ? PropertyUtils.getProperty(databaseDefaults, propertyName) : property;
                            insertStatement.setObject(parameterIndex++, SQLUtility.toProperParameter(adjustedProperty));
                        }
                    }
                    insertStatement.addBatch();
                }
            }
            // Only batches that received rows are executed; inserts run before updates, and the
            // single commit keeps or drops both.
            if (insertBatched) {
                insertStatement.executeBatch();
            }
            if (updateBatched) {
                updateStatement.executeBatch();
            }
            connection.commit();
            return true;
        } catch (Exception ex) {
            LOG.error("error persisting (official)", ex);
            // Rollback must come before cleanup, which closes the connection.
            rollback();
            cleanup();
            return false;
        } finally {
            closeIOResource(objectInputStream);
        }
    }

    /**
     * Copies the values from the first application home context found; without one, the returned
     * bean keeps its unset fields.
     */
    private ApplicationHomeVariable getApplicationHomeVariable() {
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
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
     * Returns the field names of the first importer context, which may be null if the context
     * holds none, and an empty array when no importer context exists.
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
     * Returns the automators of the first importer context, or an empty array when no importer
     * context exists.
     */
    private Automator[] getImporterAutomators() {
        for (ValueContext valueContext : super.getValueContexts()) {
            if (Importer.CONTEXT_NAME_IMPORTER.equals(valueContext.getConextName())) {
                return (Automator[]) valueContext.getContextValue("automators");
            }
        }
        return new Automator[0];
    }

    /**
     * The column list covers every property that is not bad, including skipped ones, in sorted
     * order. For properties amount and recKey it yields INSERT INTO, the table name, the two
     * converted column names, then VALUES (?,?).
     */
    private String getInsertStatementSQL() {
        final StringBuilder insertStringBuilder = new StringBuilder();
        final StringBuilder valuesStringBuilder = new StringBuilder();

        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            final String propertyName = propertyDescriptor.getName();

            if (isBadProperty(propertyName)) {
                continue;
            }

            if (insertStringBuilder.length() != 0) {
                insertStringBuilder.append(COMMA);
            }
            insertStringBuilder.append(StyleConvertor.toDatabaseStyle(propertyName));

            if (valuesStringBuilder.length() != 0) {
                valuesStringBuilder.append(COMMA);
            }
            valuesStringBuilder.append(PARAMETER);
        }

        // Each insert at position 0 goes in front of the previous one, so these three calls run in
        // reverse to produce INSERT INTO, then the table, then the opening parenthesis.
        insertStringBuilder.insert(0, LEFT_P);
        insertStringBuilder.insert(0, StyleConvertor.toDatabaseStyle(super.getTemplateClass().getSimpleName()));
        insertStringBuilder.insert(0, INSERT_INTO);
        insertStringBuilder.append(RIGHT_P);

        valuesStringBuilder.insert(0, LEFT_P);
        valuesStringBuilder.insert(0, VALUES);
        valuesStringBuilder.append(RIGHT_P);

        insertStringBuilder.append(valuesStringBuilder.toString());
        return insertStringBuilder.toString();
    }

    /**
     * SET holds one column=? per property that is neither bad nor skipped and not recKey, and the
     * key goes last in WHERE REC_KEY=?.
     */
    private String getUpdateStatementSQL() {
        final StringBuilder updateSQLStringBuilder = new StringBuilder();

        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            final String propertyName = propertyDescriptor.getName();

            if (isSkippingProperty(propertyName)) {
                continue;
            }

            if (PROPERTY_REC_KEY.equals(propertyName)) {
                continue;
            }

            if (updateSQLStringBuilder.length() != 0) {
                updateSQLStringBuilder.append(COMMA);
            }
            updateSQLStringBuilder.append(StyleConvertor.toDatabaseStyle(propertyName)).append(EQUALS).append(PARAMETER);
        }

        // The prefixes are added in reverse order, as in the insert builder, giving UPDATE, then
        // the table, then SET.
        updateSQLStringBuilder.insert(0, SET);
        updateSQLStringBuilder.insert(0, StyleConvertor.toDatabaseStyle(super.getTemplateClass().getSimpleName()));
        updateSQLStringBuilder.insert(0, UPDATE);

        updateSQLStringBuilder.append(WHERE).append(REC_KEY).append(EQUALS).append(PARAMETER);
        return updateSQLStringBuilder.toString();
    }

    /**
     * Selects only the key column for a given key; isExistingRecord uses it to test whether the
     * row exists.
     */
    private String getSelectStatementSQL() {
        final StringBuilder selectSQLStringBuilder = new StringBuilder();
        selectSQLStringBuilder.append(SELECT).append(REC_KEY).append(FROM).append(StyleConvertor.toDatabaseStyle(super.getTemplateClass().getSimpleName()));
        selectSQLStringBuilder.append(WHERE).append(REC_KEY).append(EQUALS).append(PARAMETER);
        return selectSQLStringBuilder.toString();
    }

    /**
     * Inserts a row holding only REC_KEY = Integer.MIN_VALUE so the other columns take their
     * database defaults, reads it back into a new template bean, and lets the finally block's
     * rollback remove it; returns null on any error.
     */
    private Object getDatabaseDefaults() {
        Statement statement = null;
        ResultSet resultSet = null;
        try {
            final String tableName = StyleConvertor.toDatabaseStyle(super.getTemplateClass().getSimpleName());

            final StringBuilder insertSQLStringBuilder = new StringBuilder();
            insertSQLStringBuilder.append(INSERT_INTO).append(tableName).append(LEFT_P).append(REC_KEY).append(RIGHT_P).append(VALUES).append(LEFT_P).append(Integer.MIN_VALUE).append(RIGHT_P);
            statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
            statement.executeUpdate(insertSQLStringBuilder.toString());
            LocalPersistence.closeStatement(statement);

            final StringBuilder selectSQLStringBuilder = new StringBuilder();
            selectSQLStringBuilder.append(SELECT).append(ALL).append(FROM).append(tableName).append(WHERE).append(REC_KEY).append(EQUALS).append(Integer.MIN_VALUE);
            statement = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            resultSet = statement.executeQuery(selectSQLStringBuilder.toString());

            final Object object = super.getTemplateClass().newInstance();
            resultSet.next();
            for (int i = 1; i <= resultSet.getMetaData().getColumnCount(); i++) {
                // Column names are converted to Java style to find the matching property, and
                // BeanUtils converts each value to the property's type.
                BeanUtils.setProperty(object, StyleConvertor.toJavaStyle(resultSet.getMetaData().getColumnName(i)), resultSet.getObject(i));
            }
            return object;
        } catch (Exception ex) {
            LOG.error("error getting database defaults", ex);
            return null;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            rollback();
        }
    }

    /**
     * Matches the audit properties and class, the descriptor that comes from getClass(); none of
     * these is bound by the insert or update.
     */
    private boolean isBadProperty(String property) {
        if (SKIPPING_PROPERTY_CREATE_DATE.equals(property)
                || SKIPPING_PROPERTY_CREATE_USER_ID.equals(property)
                || SKIPPING_PROPERTY_LASTUPDATE.equals(property)
                || SKIPPING_PROPERTY_LASTUPDATE_USER_ID.equals(property)
                || SKIPPING_PROPERTY_TIME_STAMP.equals(property)
                || SKIPPING_PROPERTY_CLASS.equals(property)) {
            return true;
        }
        return false;
    }

    /**
     * Union of the fixed bad properties and the skip set computed in initialize(); used only by
     * the update path.
     */
    private boolean isSkippingProperty(String property) {
        return isBadProperty(property) || skippingFieldNames.contains(property);
    }

    /**
     * Close errors are logged instead of thrown, so a close in a finally block does not hide the
     * error already being handled.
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

    /**
     * A failed rollback is only logged, so callers go on to their own cleanup.
     */
    private void rollback() {
        try {
            connection.rollback();
        } catch (SQLException ex) {
            LOG.error("error rolling back", ex);
        }
    }

    /**
     * True when the select returns a row; the result set is closed on each call while the prepared
     * statement is reused.
     */
    private boolean isExistingRecord(BigDecimal recKey) throws SQLException {
        ResultSet resultSet = null;
        try {
            selectStatement.setObject(1, recKey);
            resultSet = selectStatement.executeQuery();
            return resultSet.next();
        } finally {
            LocalPersistence.closeResultSet(resultSet);
        }
    }

    private String getAttemptivePersistMessage(int counter) {
        // Integer division rounds down: object 1 of 3 gives 33 and 3 of 3 gives 100. The loops
        // call this only when the count is nonzero, so it never divides by zero.
        final int progress = counter * 100 / super.getObjectCount();
        return new StringBuilder(attemptivePersistStatusMessage).append(" (").append(progress).append(PERCENTAGE).append(") ").toString();
    }

    private String getStreamingMessage(int counter) {
        final int progress = counter * 100 / super.getObjectCount();
        return new StringBuilder(streamingStatusMessage).append(" (").append(progress).append(PERCENTAGE).append(") ").toString();
    }

    private String getOfficialPersistMessage(int counter) {
        final int progress = counter * 100 / super.getObjectCount();
        return new StringBuilder(officialPersistStatusMessage).append(" (").append(progress).append(PERCENTAGE).append(") ").toString();
    }
}
