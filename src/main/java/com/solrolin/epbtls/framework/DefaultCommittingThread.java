/*
 * Replays a file of serialized records against a remote import service and the local database,
 * reading the same file in three passes. First every record is inserted locally in a transaction
 * that is always rolled back, to check that it would fit the table. Then a background thread
 * streams the records to the remote import call, each given a temporary negative rec key. Finally
 * the keys the server returns replace the temporary ones, and each record is inserted or, if its
 * key already exists locally, updated, all in one committed transaction. initialize must run
 * first: it builds the name-sorted property list whose order fixes both the SQL column lists and
 * the parameter binding, the set of columns an import skips, and a bean of column defaults, and
 * cleanup releases that state after success and on most failure paths.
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
import com.solrolin.epbtls.internal.TableAutocode;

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

/**
 * Acts as its own comparator so that initialize can sort the template class's properties by name,
 * giving one stable column order for every statement it builds and binds.
 */
public class DefaultCommittingThread extends CommittingThread implements Comparator<PropertyDescriptor> {    

    @Override
    public int compare(PropertyDescriptor propertyDescriptor1, PropertyDescriptor propertyDescriptor2) {
        // A null descriptor or name ranks as equal to anything, so such entries don't stop the
        // sort.
        if (propertyDescriptor1 == null || propertyDescriptor2 == null || propertyDescriptor1.getName() == null || propertyDescriptor2.getName() == null) {
            return 0;
        }
        return propertyDescriptor1.getName().compareTo(propertyDescriptor2.getName());
    }    
    
    @Override
    public boolean initialize() {
        try {
            // Copied before sorting so the array PropertyUtils hands back, which it caches per
            // class, isn't reordered in place.
            PropertyDescriptor[] cachedPropertyDescriptors = PropertyUtils.getPropertyDescriptors(getTemplateClass());
            propertyDescriptors = new PropertyDescriptor[cachedPropertyDescriptors.length];
            System.arraycopy(cachedPropertyDescriptors, 0, propertyDescriptors, 0, cachedPropertyDescriptors.length);
            Arrays.sort(propertyDescriptors, this);
            // Skips are built by subtraction: start from every property, then remove the imported
            // fields, the rec key and, below, any automator targets fed by an imported field. With
            // properties amount, class, name, recKey and remark, importer fields {name} and an
            // automator name→remark, the set ends as {amount, class}. An empty or null field list
            // leaves the set empty, so updates touch every non-audit column.
            String[] importerFieldNames = getImporterFieldNames();
            if (importerFieldNames != null && importerFieldNames.length != 0) {
                for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                    skippingFieldNames.add(propertyDescriptor.getName());
                }
                for (String importerFieldName : importerFieldNames) {
                    skippingFieldNames.remove(importerFieldName);
                }
                skippingFieldNames.remove(PROPERTY_REC_KEY);
            }
            // An automator only matters when its source is an imported field; its targets are then
            // filled from that field, so they must not be skipped either.
            Automator[] importerAutomators = getImporterAutomators();
            List<String> importerFieldNamesMirrorList = Arrays.asList(importerFieldNames == null ? new String[0] : importerFieldNames);
            for (Automator automator : importerAutomators) {
                String sourceFieldName = automator.getSourceFieldName();
                if (importerFieldNamesMirrorList.contains(sourceFieldName)) {
                    String[] targetFieldNames = automator.getTargetFieldNames();
                    for (String targetFieldName : targetFieldNames) {
                        skippingFieldNames.remove(targetFieldName);
                    }
                }
            }
            Arrays.fill(importerAutomators, null);
            // Defaults are read from the table itself; if that yields null, a fresh template
            // instance holding the bean's own field values is used instead.
            databaseDefaults = getDatabaseDefaults();
            if (databaseDefaults == null) {
                databaseDefaults = getTemplateClass().newInstance();
            }
        } catch (Exception ex) {
            LOG.error(LOG_ERROR_INITIALIZING_COMMITTING_THREAD, ex);
            cleanup();
            return false;
        }
        return true;
    }

    @Override
    public void cleanup() {
        if (propertyDescriptors != null) {
            Arrays.fill(propertyDescriptors, null);
            propertyDescriptors = null;
        }
        skippingFieldNames.clear();
    }

    @Override
    public void doCommittingJob() {
        // Stops before contacting the server if the trial insert fails or no connection is
        // available.
        if (!doAttemptivePersist()) {
            return;
        }
        Properties responseProperties = doStreaming();
        // A failed or non-responsive call leaves the thread unmarked and cleans up. The
        // server's code and message are only logged.
        if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
            String businessResponseCode = responseProperties.getProperty("businessResponseCode");
            String businessResponseMessage = responseProperties.getProperty("businessResponseMessage");
            LOG.info(LOG_ERROR_CODE_PREFIX + businessResponseCode + LOG_ERROR_MESSAGE_PREFIX + businessResponseMessage);
            cleanup();
            return;
        }
        // The response must carry a rec key for every record, keyed by its negative counter, which
        // doOfficialPersist reads back.
        if (!doOfficialPersist(responseProperties)) {
            return;
        }
        markSuccessful();
        cleanup();
    }

    /**
     * Inserts every record the way the official pass would insert a new row, but the finally block
     * always rolls back, so the only outcome is learning whether the batch would be accepted.
     * Returns false with no connection or on any error.
     */
    private boolean doAttemptivePersist() {
        Connection connection = null;
        PreparedStatement insertStatement = null;
        ObjectInputStream objectInputStream = null;
        try {
            connection = LocalPersistence.getNewConnection();
            if (connection == null) {
                return false;
            }
            connection.setAutoCommit(false);
            // The column list and the parameters both come from the sorted propertyDescriptors
            // minus the audit properties, so the binding loop below must skip the same names in
            // the same order.
            insertStatement = connection.prepareStatement(getInsertStatementSQL(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
            objectInputStream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(getSourceFile())));            
            int counter = 0;
            // The post-increment tests the old value, so the body runs getObjectCount() times with
            // counter taking 1 to N; for N = 3 the keys bound are -1, -2 and -3, and N = 0 runs
            // nothing.
            while ((counter++) != getObjectCount()) {
                fireCommittingStatusUpdated(getAttemptivePersistMessage(counter));
                Object object = objectInputStream.readObject();
                int parameterIndex = 1;
                for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                    String propertyName = propertyDescriptor.getName();
                    if (isBadProperty(propertyName)) {
                        continue;
                    }
                    if (PROPERTY_REC_KEY.equals(propertyName)) {
                        //forcibly set the rec Key to be negative, each record will have its own distinct value
                        insertStatement.setObject(parameterIndex++, new BigDecimal(-counter));
                    } else {
                        // The value is read by property name from whatever object was
                        // deserialized; a null falls back to the column default found by
                        // getDatabaseDefaults.
                        Object property = PropertyUtils.getProperty(object, propertyName);
                        Object adjustedProperty =
                                property == null ?
                                PropertyUtils.getProperty(databaseDefaults, propertyName) //use the database defaults only when the backup's value is null
                                :
                                property; //use the backup's
                        insertStatement.setObject(parameterIndex++, SQLUtility.toProperParameter(adjustedProperty));
                    }
                }
                insertStatement.addBatch();
            }
            // Executing the batch makes the database check types and constraints now; any error
            // lands in the catch and the job stops.
            insertStatement.executeBatch();
            insertStatement.clearParameters();
            insertStatement.clearBatch();
        } catch (Exception ex) {
            LOG.error(LOG_ERROR_PERSISTING_ATTEMPTIVE, ex);
            // Cleanup runs here before the finally, so doCommittingJob just returns on a false
            // result.
            cleanup();
            return false;
        } finally {
            closeIOResource(objectInputStream);
            LocalPersistence.rollbackConnection(connection); //leave no trace on database
            LocalPersistence.closeStatement(insertStatement);
            LocalPersistence.closeConnection(connection);
        }
        return true;
    }

    private Properties doStreaming() {
        // The writer runs on its own thread while importEntitiesStream reads the same data source
        // on this thread, so producing the records and uploading them proceed together.
        PipedStreamDataSource clientPipedStreamDataSource = new PipedStreamDataSource();
        DataHandler clientDataHandler = new DataHandler(clientPipedStreamDataSource);
        Thread clientWritingThread = new Thread(
                new Runnable() {
            @Override
            public void run() {
                ObjectInputStream objectInputStream = null;
                ObjectOutputStream objectOutputStream = null;
                try {
                    objectInputStream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(getSourceFile())));
                    // Output is deflate-compressed Java serialization; closing this stream in the
                    // finally finishes the compressed data and closes the data source's output
                    // side.
                    objectOutputStream = new ObjectOutputStream(new DeflaterOutputStream(clientPipedStreamDataSource.getOutputStream()));
                    int counter = 0;
                    while ((counter++) != getObjectCount()) {
                        fireCommittingStatusUpdated(getStreamingMessage(counter));
                        Object object = objectInputStream.readObject();
                        //forcibly set the rec Key to be negative, each record will have its own distinct value
                        PropertyUtils.setProperty(object, PROPERTY_REC_KEY, new BigDecimal(-counter));
                        // reset clears the stream's record of written objects, so each record is
                        // sent in full rather than as a back-reference and the handle table
                        // doesn't grow with the file.
                        objectOutputStream.reset();
                        objectOutputStream.writeObject(object); //transfer the content with the negative rec Key
                        objectOutputStream.flush();
                    }
                    objectOutputStream.reset();
                    objectOutputStream.writeObject(""); //when finished, write empty string as a signal of last object
                    objectOutputStream.flush();
                    fireCommittingStatusUpdated(waitingStatusMessage); //a simple message telling that the client is waiting for response
                } catch (Exception ex) {
                    LOG.error(LOG_ERROR_STREAMING, ex);
                    closeIOResource(clientPipedStreamDataSource.getInputStream()); //close this so it will force the client to stop reading ASAP
                } finally {
                    closeIOResource(objectInputStream);
                    closeIOResource(objectOutputStream);
                }
            }
        });
        clientWritingThread.start();
        // Skip names go to the server qualified as table.column in database style; a skipped field
        // amount becomes the table name, a period and amount's database-style name.
        String tableName = StyleConvertor.toDatabaseStyle(getTemplateClass().getSimpleName());
        String[] skipsArray = skippingFieldNames.toArray(new String[0]);
        for(int i=0; i<skipsArray.length; i++)
            skipsArray[i] = tableName + PERIOD + StyleConvertor.toDatabaseStyle(skipsArray[i]);
        // Identity values come from the application-home context; if none exists the bean goes out
        // as newly constructed.
        ApplicationHomeVariable applicationHomeVariable = getApplicationHomeVariable();
        // Returns once the server answers; the returned properties carry the business response
        // and, per record, the assigned rec key and any generated code.
        return EPBRemoteFunctionCall.importEntitiesStream(
                applicationHomeVariable.getHomeCharset(), //charset
                applicationHomeVariable.getHomeAppCode(), //appCode
                applicationHomeVariable.getHomeOrgId(), //orgId
                applicationHomeVariable.getHomeLocId(), //locId
                applicationHomeVariable.getHomeUserId(), //userId
                StyleConvertor.toDatabaseStyle(getTemplateClass().getSimpleName()),
                skipsArray, // qualified column names the import should skip
                clientDataHandler);
    }

    /**
     * Rereads the file a third time in the same order, so counter k again names record k and its
     * server-side entries under the keys "-k" and "ID-k". Existing local rows are updated and new
     * ones inserted, and everything commits together or rolls back together.
     */
    private boolean doOfficialPersist(Properties responseProperties) {
        Connection connection = null;
        PreparedStatement insertStatement = null;
        PreparedStatement updateStatement = null;
        PreparedStatement selectStatement = null;
        ObjectInputStream objectInputStream = null;
        try {
            connection = LocalPersistence.getNewConnection();            
            if (connection == null) {
                return false; //can't proceed with null connection 
            }            
            connection.setAutoCommit(false); //start by disabling auto commit
            insertStatement = connection.prepareStatement(getInsertStatementSQL(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
            updateStatement = connection.prepareStatement(getUpdateStatementSQL(), ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
            selectStatement = connection.prepareStatement(getSelectStatementSQL(), ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            objectInputStream = new ObjectInputStream(new BufferedInputStream(new FileInputStream(getSourceFile())));
            int counter = 0;            
            boolean insertBatched = false, updateBatched = false;
            while ((counter++) != getObjectCount()) {
                fireCommittingStatusUpdated(getOfficialPersistMessage(counter));
                Object object = objectInputStream.readObject(); //grab the next object from the backup file
                // A missing key makes new BigDecimal(null) throw, which rolls back the whole pass.
                BigDecimal recKey = new BigDecimal(responseProperties.getProperty(Integer.toString(-counter))); //rec Key we just received from the official server
                // For record 2 this reads property "-2" as the rec key and "ID-2" as the generated
                // code, which may be absent.
                String newId = responseProperties.getProperty(AUTOCODE_COLNAME_PREFIX + Integer.toString(-counter));
                // The autocode column is looked up per object class; an empty or null name means
                // no field receives a generated code.
                String colName = TableAutocode.getAutocodeColName(StyleConvertor.toDatabaseStyle(object.getClass().getSimpleName()));
                String fieldName = colName==null || colName.length()==0? null: StyleConvertor.toJavaStyle(colName);
                // The lookup sees the table as it stood before this pass; rows batched earlier in
                // the loop are not yet executed and so are not found.
                if (isExistingRecord(selectStatement, recKey)) {
                    updateBatched = true;
                    int parameterIndex = 1;
                    // Updates bind only columns outside the skip set and the audit list, in the
                    // same sorted order getUpdateStatementSQL used, and write null values as they
                    // are, with no default substitution.
                    for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                        String propertyName = propertyDescriptor.getName();
                        if (isSkippingProperty(propertyName)) {
                            continue;
                        }
                        if (PROPERTY_REC_KEY.equals(propertyName)) {
                            //ignore the rec Key of this backup
                            continue;
                        } else {
                            Object property = PropertyUtils.getProperty(object, propertyName);
                            updateStatement.setObject(parameterIndex++, SQLUtility.toProperParameter(property));
                        }
                    }
                    updateStatement.setObject(parameterIndex++, recKey); //the very last parameter goes to the rec Key
                    updateStatement.addBatch();
                } else {
                    insertBatched = true;
                    int parameterIndex = 1;
                    for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                        String propertyName = propertyDescriptor.getName();
                        if (isBadProperty(propertyName)) {
                            continue;
                        }
                        if (PROPERTY_REC_KEY.equals(propertyName)) {
                            insertStatement.setObject(parameterIndex++, recKey);
                        } else {
                            Object property = PropertyUtils.getProperty(object, propertyName);
                            Object adjustedProperty;
                            // The generated code replaces the backup's value only on the autocode
                            // field, and only when the server sent a nonempty one.
                            if(fieldName!=null && fieldName.length()!=0 && fieldName.equals(propertyName) && newId!=null && newId.length()!=0)
                                adjustedProperty = newId;
                            else
                                adjustedProperty =
                                                property == null ?
                                                PropertyUtils.getProperty(databaseDefaults, propertyName) //use the database defaults only when the backup's value is null
                                                :
                                                property; //use the backup's
                            insertStatement.setObject(parameterIndex++, SQLUtility.toProperParameter(adjustedProperty));
                        }
                    }
                    insertStatement.addBatch();
                }
            }
            // Each batch runs only if a record was added to it; inserts execute before updates,
            // then one commit covers both.
            if(insertBatched)
                insertStatement.executeBatch();
            if(updateBatched)
                updateStatement.executeBatch();
            connection.commit();
        } catch (Exception ex) {
            LOG.error(LOG_ERROR_PERSISTING_OFFICIAL, ex);
            // Rollback undoes any batch already executed, so the local table is left as it was
            // before the pass.
            LocalPersistence.rollbackConnection(connection);
            cleanup();
            return false;
        } finally {
            closeIOResource(objectInputStream);
            LocalPersistence.closeStatement(insertStatement);
            LocalPersistence.closeStatement(updateStatement);
            LocalPersistence.closeStatement(selectStatement);
            LocalPersistence.closeConnection(connection);
        }
        return true;
    }
    
    /**
     * Takes the first application-home context only; its five values are cast to String, so a
     * non-null value of another type throws ClassCastException.
     */
    private ApplicationHomeVariable getApplicationHomeVariable() {
        ApplicationHomeVariable applicationHomeVariable ;
        applicationHomeVariable = new ApplicationHomeVariable();
        for (ValueContext valueContext : getValueContexts()) {
            if (!ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContext.getConextName())) {
                continue;
            }
              applicationHomeVariable.setHomeAppCode((String) valueContext.getContextValue("appCode"));
               applicationHomeVariable.setHomeCharset((String) valueContext.getContextValue("charset"));
             applicationHomeVariable.setHomeLocId((String) valueContext.getContextValue("locId"));
           applicationHomeVariable.setHomeOrgId((String) valueContext.getContextValue("orgId"));
           applicationHomeVariable.setHomeUserId((String) valueContext.getContextValue("userId"));
            break;
        }
        return applicationHomeVariable;
    }
    
    /**
     * Returns the first importer context's field names, where the cast passes a null value
     * through; without an importer context it returns an empty array, which initialize treats the
     * same as null.
     */
    private String[] getImporterFieldNames() {
        for (ValueContext valueContext : getValueContexts()) {
            if (!Importer.CONTEXT_NAME_IMPORTER.equals(valueContext.getConextName())) {
                continue;
            }
            return (String[]) (String[]) valueContext.getContextValue("fieldNames");
        }
        return new String[0];
    }
    
    /**
     * Same lookup as getImporterFieldNames, reading the automators; initialize iterates the result
     * directly.
     */
    private Automator[] getImporterAutomators() {
        for (ValueContext valueContext : getValueContexts()) {
            if (!Importer.CONTEXT_NAME_IMPORTER.equals(valueContext.getConextName())) {
                continue;
            }
            return (Automator[]) (Automator[]) valueContext.getContextValue("automators");
        }
        return new Automator[0];
    }

    /**
     * Builds the insert from the sorted descriptors minus the audit properties and class; for
     * columns A and B of table T the result is "INSERT INTO T (A,B)  VALUES  (?,?) ". The two
     * builders grow in step, so there is one ? per column.
     */
    private String getInsertStatementSQL() {
        StringBuilder insertStringBuilder = new StringBuilder();
        StringBuilder valuesStringBuilder = new StringBuilder();
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            String propertyName = propertyDescriptor.getName();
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
        // The prefix pieces are inserted at position 0 in reverse order: first the parenthesis,
        // then the table, then INSERT INTO.
        insertStringBuilder.insert(0, LEFT_P);
        insertStringBuilder.insert(0, StyleConvertor.toDatabaseStyle(getTemplateClass().getSimpleName()));
        insertStringBuilder.insert(0, INSERT_INTO);
        insertStringBuilder.append(RIGHT_P);
        valuesStringBuilder.insert(0, LEFT_P);
        valuesStringBuilder.insert(0, VALUES);
        valuesStringBuilder.append(RIGHT_P);
        insertStringBuilder.append(valuesStringBuilder.toString());
        return insertStringBuilder.toString();
    }

    /**
     * For columns A and B of table T this gives "UPDATE T SET A=?,B=? WHERE REC_KEY=?"; the rec
     * key is left out of SET and bound last by doOfficialPersist.
     */
    private String getUpdateStatementSQL() {
        StringBuilder updateSQLStringBuilder = new StringBuilder();
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            String propertyName = propertyDescriptor.getName();
            if (isSkippingProperty(propertyName)) {
                continue;
            }
            if (PROPERTY_REC_KEY.equals(propertyName)) { // do not include rec key
                continue;
            }
            if (updateSQLStringBuilder.length() != 0) {
                updateSQLStringBuilder.append(COMMA);
            }
            updateSQLStringBuilder.append(StyleConvertor.toDatabaseStyle(propertyName)).append(EQUALS).append(PARAMETER);
        }
        updateSQLStringBuilder.insert(0, SET);
        updateSQLStringBuilder.insert(0, StyleConvertor.toDatabaseStyle(getTemplateClass().getSimpleName()));
        updateSQLStringBuilder.insert(0, UPDATE);
        updateSQLStringBuilder.append(WHERE).append(REC_KEY).append(EQUALS).append(PARAMETER);
        return updateSQLStringBuilder.toString();
    }

    /**
     * Gives "SELECT REC_KEY FROM T WHERE REC_KEY=?", used only to test whether a key exists.
     */
    private String getSelectStatementSQL() {
        StringBuilder selectSQLStringBuilder = new StringBuilder();
        selectSQLStringBuilder.append(SELECT).append(REC_KEY).append(FROM).append(StyleConvertor.toDatabaseStyle(getTemplateClass().getSimpleName())).append(WHERE).append(REC_KEY).append(EQUALS).append(PARAMETER);
        return selectSQLStringBuilder.toString();
    }
    
    /**
     * Reads column defaults by inserting a row with only REC_KEY set, selecting it back and
     * copying each column into a new template instance; the rollback in the finally block removes
     * the row. Returns null after logging any error.
     */
    private Object getDatabaseDefaults() {
        Connection connection = null;
        Statement statement = null;        
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getNewConnection();
            if (connection == null) {
                return false; //can't proceed with null connection 
            }
            connection.setAutoCommit(false); //start by disabling auto commit

            String tableName = StyleConvertor.toDatabaseStyle(getTemplateClass().getSimpleName());
            
            // insert a temporary row so the database fills in its column defaults, rolled back afterwards
            StringBuilder insertSQLStringBuilder = new StringBuilder();
            // Integer.MIN_VALUE as the key lies far below the -1 to -N keys used for staged
            // records.
            insertSQLStringBuilder.append(INSERT_INTO).append(tableName).append(LEFT_P).append(REC_KEY).append(RIGHT_P).append(VALUES).append(LEFT_P).append(Integer.MIN_VALUE).append(RIGHT_P);
            statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
            statement.executeUpdate(insertSQLStringBuilder.toString());
            // The first statement is closed before the variable is reused, since the finally block
            // only sees the second.
            LocalPersistence.closeStatement(statement);
            
            StringBuilder selectSQLStringBuilder = new StringBuilder();
            selectSQLStringBuilder.append(SELECT).append(ALL).append(FROM).append(tableName).append(WHERE).append(REC_KEY).append(EQUALS).append(Integer.MIN_VALUE);        
            statement = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);         
            resultSet = statement.executeQuery(selectSQLStringBuilder.toString());
            
            Object object = getTemplateClass().newInstance();
            resultSet.next();
            // Column names are turned into Java-style property names, and BeanUtils converts each
            // value to the property's type.
            for(int i=1; i<=resultSet.getMetaData().getColumnCount(); i++)
                BeanUtils.setProperty(object, StyleConvertor.toJavaStyle(resultSet.getMetaData().getColumnName(i)), resultSet.getObject(i));
            return object;
        } catch (Exception ex) {
            LOG.error(LOG_ERROR_GETTING_DATABASE_DEFAULTS, ex);
        } finally {
            LocalPersistence.rollbackConnection(connection);
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
        return null;
    }

    /**
     * The audit columns and the class property that every bean reports through getClass are never
     * bound by any statement here.
     */
    private boolean isBadProperty(String property) {
        return SKIPPING_PROPERTY_CREATE_DATE.equals(property)
                || SKIPPING_PROPERTY_CREATE_USER_ID.equals(property)
                || SKIPPING_PROPERTY_LASTUPDATE.equals(property)
                || SKIPPING_PROPERTY_LASTUPDATE_USER_ID.equals(property)
                || SKIPPING_PROPERTY_TIME_STAMP.equals(property)
                || SKIPPING_PROPERTY_CLASS.equals(property);
    }

    /**
     * Adds the importer-derived skips; used only for the update, where columns not imported keep
     * their current values.
     */
    private boolean isSkippingProperty(String property) {
        return isBadProperty(property) || skippingFieldNames.contains(property);
    }

    /**
     * Tolerates null so finally blocks can pass streams that were never opened; a close failure is
     * logged and swallowed.
     */
    private void closeIOResource(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ex) {
            LOG.error(LOG_ERROR_CLOSING_IO_RESOURCE, ex);
        }
    }

    /**
     * Binds the key to the sole parameter, and any returned row means the key exists. The result
     * set is closed even when the query throws, and the exception then reaches the caller's
     * rollback.
     */
    private boolean isExistingRecord(PreparedStatement selectStatement, BigDecimal recKey) throws SQLException {
        boolean isExisting;
        ResultSet resultSet = null;
        try {
            selectStatement.setObject(1, recKey);
            resultSet = selectStatement.executeQuery();
            isExisting = resultSet.next();
        } finally {
            LocalPersistence.closeResultSet(resultSet);
        }
        return isExisting;
    }

    /**
     * Integer percentage: with 3 records, counter 1 gives 33 and counter 3 gives 100, producing
     * e.g. "Attemptively persisting (33%) ". Callers run only inside the record loop, so a count
     * of zero never reaches the division.
     */
    private String getAttemptivePersistMessage(int counter) {
        int progress = counter * 100 / getObjectCount();
        return new StringBuilder(attemptivePersistStatusMessage).append(" (").append(progress).append(PERCENTAGE).append(") ").toString();
    }

    /**
     * Same calculation as getAttemptivePersistMessage, with the streaming label.
     */
    private String getStreamingMessage(int counter) {
        int progress = counter * 100 / getObjectCount();
        return new StringBuilder(streamingStatusMessage).append(" (").append(progress).append(PERCENTAGE).append(") ").toString();
    }

    /**
     * Same calculation as getAttemptivePersistMessage, with the official-persist label.
     */
    private String getOfficialPersistMessage(int counter) {
        int progress = counter * 100 / getObjectCount();
        return new StringBuilder(officialPersistStatusMessage).append(" (").append(progress).append(PERCENTAGE).append(") ").toString();
    }
    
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
    private static final String REC_KEY = "REC_KEY";
    private static final String SELECT = "SELECT ";
    private static final String ALL = "*";
    private static final String FROM = " FROM ";
    /**
     * Property name of the rec key; REC_KEY is its column name in the hand-built SQL.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * These audit names, together with class, make up the fixed list isBadProperty excludes from
     * every statement.
     */
    private static final String SKIPPING_PROPERTY_TIME_STAMP = "timeStamp";
    private static final String SKIPPING_PROPERTY_CREATE_DATE = "createDate";
    private static final String SKIPPING_PROPERTY_CREATE_USER_ID = "createUserId";
    private static final String SKIPPING_PROPERTY_LASTUPDATE = "lastupdate";
    private static final String SKIPPING_PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    private static final String SKIPPING_PROPERTY_CLASS = "class";
    private static final String LOG_ERROR_CODE_PREFIX = "err code:";
    private static final String LOG_ERROR_MESSAGE_PREFIX = ", err message";
    private static final String LOG_ERROR_INITIALIZING_COMMITTING_THREAD = "error initializing committing thread";
    private static final String LOG_ERROR_PERSISTING_ATTEMPTIVE = "error persisting (attemptive)";
    private static final String LOG_ERROR_PERSISTING_OFFICIAL = "error persisting (official)";
    private static final String LOG_ERROR_CLOSING_IO_RESOURCE = "error closing io resource";
    private static final String LOG_ERROR_GETTING_DATABASE_DEFAULTS = "error getting database defaults";
    /**
     * Prefix of response keys carrying generated codes, e.g. "ID-1" for the first record.
     */
    private static final String AUTOCODE_COLNAME_PREFIX = "ID";
    private static final String LOG_ERROR_STREAMING = "error streaming";
    private final String attemptivePersistStatusMessage = "Attemptively persisting";
    private final String streamingStatusMessage = "Streaming";
    private final String waitingStatusMessage = "Waiting for server's response";
    private final String officialPersistStatusMessage = "Officially persisting";
    
    /**
     * Template properties sorted by name; set by initialize and nulled by cleanup.
     */
    private PropertyDescriptor[] propertyDescriptors;
    /**
     * Property names left out of updates and sent to the server as columns to skip; it is final,
     * so cleanup clears it rather than replacing it.
     */
    private final Set<String> skippingFieldNames = new HashSet<>();
    /**
     * Bean of column defaults, used for inserts whenever a record's value is null.
     */
    private Object databaseDefaults;    

    /**
     * The block is handed to the superclass; nothing here is usable until initialize succeeds.
     */
    public DefaultCommittingThread(Block committingBlock) {
        super(committingBlock);
    }
}
