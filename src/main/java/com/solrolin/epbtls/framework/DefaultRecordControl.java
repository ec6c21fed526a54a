/*
 * Persists entity beans and whole documents through remote calls. Single-table records are
 * removed, inserted and updated one at a time through a web-service consumer, and each one the
 * server accepts is mirrored into the local entity store. A document is serialized onto a
 * compressed stream and pushed in one call. Locking and unlocking share one routine that checks
 * records out or in, and the record commit reuses it to check records back in after saving.
 * Several paths re-read a row by REC_KEY and copy its columns into the bean by property name.
 * Failures are logged and returned as false or null rather than thrown.
 */
package com.solrolin.epbtls.framework;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Document;
import com.bririren.framework.LOVBean;
import com.bririren.framework.RecordControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.Copymas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.rfc.struct.PipedStreamDataSource;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import java.util.zip.DeflaterOutputStream;

import javax.activation.DataHandler;
import javax.sql.RowSet;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultRecordControl extends RecordControl {

    /**
     * Passes a null consumer, so lock builds a fresh web-service consumer for each record it
     * checks out.
     */
    @Override
    protected boolean doLockRecords(Class templateClass, ValueContext[] valueContexts, Set<Object> lockingRecords) {
        return lock(null, true, templateClass, valueContexts, lockingRecords);
    }

    /**
     * Checks every record back in with its current timestamp; the rows are not re-read first.
     */
    @Override
    protected boolean doUnlockRecords(Class templateClass, ValueContext[] valueContexts, Set<Object> unlockingRecords) {
        return lock(null, false, templateClass, valueContexts, unlockingRecords);
    }

    /**
     * Saves in a fixed order: removals, then inserts, then updates, then check-in of the locked
     * records, all sharing one consumer.
     */
    @Override
    protected boolean doCommitRecords(Class templateClass, ValueContext[] valueContexts, Set<Object> insertingRecordsReference, Set<Object> updatingRecordsReference, Set<Object> removingRecordsReference, Set<Object> lockingRecordReferences) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Charset and user come from the application home when the contexts hold one, and
        // otherwise from the shared objects; the site number always comes from the shared objects.
        String charset = applicationHome != null ? applicationHome.getCharset() : EpbSharedObjects.getCharset();
        String siteNum = EpbSharedObjects.getSiteNum();
        String userId = applicationHome != null ? applicationHome.getUserId() : EpbSharedObjects.getUserId();
        // The table name is derived only from the template class's simple name, so every record in
        // the sets is sent to that one table.
        String tableName = com.bririren.persistence.StyleConvertor.toDatabaseStyle(templateClass.getSimpleName());
        EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
        boolean removeOverallSuccess = remove(consumer, charset, siteNum, userId, tableName, removingRecordsReference);
        boolean insertOverallSuccess = insert(consumer, charset, siteNum, userId, insertingRecordsReference);
        boolean updateOverallSuccess = update(consumer, charset, siteNum, userId, tableName, updatingRecordsReference);
        boolean unlockOverallSuccess = lock(consumer, false, templateClass, valueContexts, lockingRecordReferences);
        // Non-short-circuit & is used because the four calls have already run; the commit succeeds
        // only if every stage succeeded, and a failed stage does not undo earlier ones.
        return removeOverallSuccess & insertOverallSuccess & updateOverallSuccess & unlockOverallSuccess;
    }

    /**
     * Refuses to save lines keyed to another head, streams the head and lines to the server, then
     * writes the server's document id, new key and stored column values back into the head bean.
     */
    @Override
    protected boolean doCommitDocument(ValueContext[] contexts, Object documentHeadReference, LinkedHashSet<Object> combindedInsertingLines, LinkedHashSet<Object> combindedUpdatingLines, LinkedHashSet<Object> combindedRemovingLines) {
        // The writer thread fills this source while the push call reads it through the handler, so
        // the whole document is never held as one payload.
        final PipedStreamDataSource clientPipedStreamDataSource = new PipedStreamDataSource();
        final DataHandler clientDataHandler = new DataHandler(clientPipedStreamDataSource);
        // every line of an existing document must belong to its head
        try {
            // Only a head with a positive key is treated as already stored; a head with a null,
            // zero or negative key skips this check.
            BigDecimal headRecKey = (BigDecimal) PropertyUtils.getProperty(documentHeadReference, PROPERTY_REC_KEY);
            if (headRecKey != null && headRecKey.compareTo(BigDecimal.ZERO) > 0) {
                for (Object updatingLine : combindedUpdatingLines) {
                    // The line key may arrive as BigInteger or BigDecimal and is normalised to
                    // BigDecimal; compareTo ignores scale, so keys 7 and 7.00 match.
                    BigDecimal mainRecKey = PropertyUtils.getProperty(updatingLine, PROPERTY_MAIN_REC_KEY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(updatingLine, PROPERTY_MAIN_REC_KEY)) : (BigDecimal) PropertyUtils.getProperty(updatingLine, PROPERTY_MAIN_REC_KEY);
                    // One mismatched line shows the failure message and aborts before anything is
                    // streamed or sent.
                    if (headRecKey.compareTo(mainRecKey) != 0) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SAVE_DOCUMENT_FAILED"), "Message", JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                }
                for (Object insertingLine : combindedInsertingLines) {
                    BigDecimal mainRecKey = PropertyUtils.getProperty(insertingLine, PROPERTY_MAIN_REC_KEY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(insertingLine, PROPERTY_MAIN_REC_KEY)) : (BigDecimal) PropertyUtils.getProperty(insertingLine, PROPERTY_MAIN_REC_KEY);
                    if (headRecKey.compareTo(mainRecKey) != 0) {
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SAVE_DOCUMENT_FAILED"), "Message", JOptionPane.INFORMATION_MESSAGE);
                        return false;
                    }
                }
            }
        } catch (Throwable t) {
            return false;
        }
        // Stream layout: head, marker "D", removed lines, marker "I", inserted lines, marker "U",
        // updated lines, then an empty string as terminator; the receiver relies on this order.
        Thread clientWritingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                ObjectOutputStream objectOutputStream = null;
                try {
                    // Objects pass through a DeflaterOutputStream, so the reading side must
                    // inflate them before deserializing.
                    objectOutputStream = new ObjectOutputStream(new DeflaterOutputStream(clientPipedStreamDataSource.getOutputStream()));
                    // reset before each write clears the serialization back-reference table, so
                    // each object is written in full rather than as a handle to an earlier copy,
                    // and the table does not grow over long documents.
                    objectOutputStream.reset();
                    objectOutputStream.writeObject(documentHeadReference);
                    objectOutputStream.flush();
                    objectOutputStream.reset();
                    objectOutputStream.writeObject("D");
                    objectOutputStream.flush();
                    for (Object removingLine : combindedRemovingLines) {
                        objectOutputStream.reset();
                        objectOutputStream.writeObject(removingLine);
                        objectOutputStream.flush();
                    }
                    objectOutputStream.reset();
                    objectOutputStream.writeObject("I");
                    objectOutputStream.flush();
                    for (Object insertingLine : combindedInsertingLines) {
                        objectOutputStream.reset();
                        objectOutputStream.writeObject(insertingLine);
                        objectOutputStream.flush();
                    }
                    objectOutputStream.reset();
                    objectOutputStream.writeObject("U");
                    objectOutputStream.flush();
                    for (Object updatingLine : combindedUpdatingLines) {
                        objectOutputStream.reset();
                        objectOutputStream.writeObject(updatingLine);
                        objectOutputStream.flush();
                    }
                    objectOutputStream.reset();
                    objectOutputStream.writeObject("");
                    objectOutputStream.flush();
                } catch (Exception ex) {
                    LOG.error("error streaming", ex);
                    // On a streaming error the data source's input side is closed as well, and the
                    // error is only logged.
                    closeIOResource(clientPipedStreamDataSource.getInputStream());
                } finally {
                    // Runs in every case; closing the object stream also closes the deflater,
                    // which writes the last compressed block.
                    closeIOResource(objectOutputStream);

                }

            }
        });
        clientWritingThread.start();
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);
        ValueContext documentValueContext = ValueContextUtility.findValueContext(contexts, Document.CONTEXT_NAME_DOCUMENT);

        // Without a document context the document type defaults to "2" and the interval to "1".
        Properties responseProperties = EPBRemoteFunctionCall.pushDocumentEntitiesStream(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), documentValueContext != null ? (String) documentValueContext.getContextValue("docType") : "2", documentValueContext != null ? (String) documentValueContext.getContextValue("docInterval") : "1", clientDataHandler);
        // The server's verdict is taken here, but the write-back below still runs when the verdict
        // is negative.
        boolean respondeCheck = EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties);
        try {
            String docId = responseProperties.getProperty(PROPERTY_DOC_ID);
            if (docId != null && !docId.isEmpty()) {
                BeanUtils.setProperty(documentHeadReference, PROPERTY_DOC_ID, docId);
            }
            // The response maps old key strings to new ones, so a head keyed 0 with a response
            // entry 0=1024 becomes 1024; the head is left unchanged when no entry exists.
            String oldHeadRecKeyString = BeanUtils.getProperty(documentHeadReference, PROPERTY_REC_KEY);
            String replacedRecKeyString = responseProperties.getProperty(oldHeadRecKeyString);
            if (replacedRecKeyString != null && !replacedRecKeyString.isEmpty()) {
                BeanUtils.setProperty(documentHeadReference, PROPERTY_REC_KEY, replacedRecKeyString);
            }
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(documentHeadReference, PROPERTY_REC_KEY);
            String tableName = StyleConvertor.toDatabaseStyle(documentHeadReference.getClass().getSimpleName());
            // Re-reads the head by its possibly replaced key, so values set on the server side
            // reach the bean.
            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                Map description = PropertyUtils.describe(documentHeadReference);
                for (Object key : description.keySet()) {
                    String fieldName = (String) key;
                    // The "class" property from describe has no column and cannot be set, so it is
                    // skipped; every other property must have a matching column or getObject
                    // throws.
                    if (!SKIPPING_PROPERTY.equals(fieldName)) {
                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        Object value = rowSets.get(0).getObject(columnName);
                        BeanUtils.setProperty(documentHeadReference, fieldName, value);
                    }
                }
                rowSets.clear();
            }
            // The result reflects only the server's verdict; an exception during write-back
            // returns false even if the server stored the document.
            return respondeCheck;
        } catch (Throwable t) {
            LOG.error("error writing back value", t);
        }
        return false;
    }

    /**
     * Returns a clone filled from the current database row and leaves the passed bean unchanged;
     * null means the row was not found as exactly one row set, or an error occurred.
     */
    @Override
    protected Object doRefreshRecord(ValueContext[] valueContexts, Object refreshingRecordBean) {
        try {
            String recKeyString = BeanUtils.getProperty(refreshingRecordBean, PROPERTY_REC_KEY);
            String tableName = StyleConvertor.toDatabaseStyle(refreshingRecordBean.getClass().getSimpleName());
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKeyString);
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                // Cloning first keeps the caller's bean intact if a later column copy fails.
                Object refreshedRecordBean = BeanUtils.cloneBean(refreshingRecordBean);
                Map description = PropertyUtils.describe(refreshingRecordBean);
                for (Object key : description.keySet()) {
                    String fieldName = (String) key;
                    if (!SKIPPING_PROPERTY.equals(fieldName)) {
                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        Object value = rowSets.get(0).getObject(columnName);
                        BeanUtils.setProperty(refreshedRecordBean, fieldName, value);
                    }
                }
                rowSets.clear();
                return refreshedRecordBean;
            }
        } catch (Throwable t) {
            LOG.error("error refreshing record", t);
        }
        return null;
    }

    /**
     * Beans that have a mainRecKey property are lines: if their head is stored with status "A" or
     * "B", or no head table is configured, null is returned and no dialog opens. Every other case
     * opens the rectification dialog.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Object rectifyRecord(ValueContext[] valueContexts, Object rectifyingRecordBean, String rectifyingFieldName, TransformSupport rectifyingFieldTransformSupport, LOVBean rectifyingFieldLOVBean) {
        try {
            Map meta = PropertyUtils.describe(rectifyingRecordBean);
            if (meta.containsKey(PROPERTY_MAIN_REC_KEY)) {
                String headRecKeyString = BeanUtils.getProperty(rectifyingRecordBean, PROPERTY_MAIN_REC_KEY);
                ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
                // The head lookup uses a shortened code: "PRNN" maps to "PR", and any other code
                // loses its last character, so "ABCD" becomes "ABC". An empty code makes substring
                // throw, which ends in null.
                String shorterAppCode = "PRNN".equals(applicationHome.getAppCode()) ? "PR" : applicationHome.getAppCode().substring(0, applicationHome.getAppCode().length() - 1);
                String sql = "SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = '" + shorterAppCode + "' AND MAIN_FLG = 'Y'";
                List<Vector> resultList = EpbApplicationUtility.getResultList(sql, java.util.Collections.EMPTY_LIST);
                if (resultList != null && !resultList.isEmpty()) {
                    // The first column of the first row found is taken as the head table name.
                    String headTableName = (String) resultList.remove(0).get(0);
                    sql = "SELECT STATUS_FLG FROM " + headTableName + " WHERE REC_KEY = " + headRecKeyString;
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                    // If the head row is missing, the status check is skipped and the dialog still
                    // opens.
                    if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                        Object value = rowSets.get(0).getObject("STATUS_FLG");
                        rowSets.clear();
                        if (STATUS_ACTIVE.equals((String) value) || STATUS_CANCELLED.equals((String) value)) {
                            return null;
                        }
                    }
                } else {
                    return null;
                }
            }
            return RectificationView.showRectificationDialog(valueContexts, rectifyingRecordBean, rectifyingFieldName, rectifyingFieldTransformSupport, rectifyingFieldLOVBean);
        } catch (Throwable t) {
            LOG.error("error rectifying record", t);
        }
        return null;
    }

    /**
     * Commits a document with the given record as head and only inserted lines; one empty set
     * serves as both the updating and removing lines, which the commit only reads.
     */
    public boolean commitCopyVirtualDocument(ValueContext[] contexts, Copymas copymas, LinkedHashSet<Object> combindedInsertingLines) {
        LinkedHashSet<Object> emptyLinkedHashSet = new LinkedHashSet<>();
        return doCommitDocument(contexts, copymas, combindedInsertingLines, emptyLinkedHashSet, emptyLinkedHashSet);
    }

    /**
     * Sends each record as its own insert; a record the server refuses marks the result false, but
     * the loop goes on with the rest.
     */
    private boolean insert(EpbWebServiceConsumer consumer, String charset, String siteNum, String userId, Set<Object> insertingRecordReferences) {
        try {
            boolean overallSuccess = true;
            for (Object insertingRecordReference : insertingRecordReferences) {
                ReturnValueManager returnValueManager = consumer.consumeInsert(charset, siteNum, userId, UploadDataFormatter.format(insertingRecordReference), false);
                if (EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                    String recKeyString = returnValueManager.getRecKey();
                    // The server assigns the key, so a missing key string throws and ends the
                    // whole loop with false.
                    BigDecimal recKey = new BigDecimal(recKeyString);
                    String timeStamp = returnValueManager.getTimestamp();
                    String createDateString = returnValueManager.getCreateDate();
                    // A missing create date is stored as null instead of failing the parse.
                    Date createDate = createDateString == null ? null : DATE_TIME_FORMAT.parse(createDateString);
                    PropertyUtils.setProperty(insertingRecordReference, PROPERTY_REC_KEY, recKey);
                    PropertyUtils.setProperty(insertingRecordReference, PROPERTY_TIME_STAMP, timeStamp);
                    PropertyUtils.setProperty(insertingRecordReference, PROPERTY_CREATE_USER_ID, userId);
                    // The create date returned by the server also becomes the last-update date,
                    // and the current user is recorded as both creator and last updater.
                    PropertyUtils.setProperty(insertingRecordReference, PROPERTY_CREATE_DATE, createDate);
                    PropertyUtils.setProperty(insertingRecordReference, PROPERTY_LASTUPDATE_USER_ID, userId);
                    PropertyUtils.setProperty(insertingRecordReference, PROPERTY_LASTUPDATE, createDate);
                    // The local persist runs only after the server accepted the insert, and its
                    // outcome also counts toward the result.
                    overallSuccess = overallSuccess & EpbApplicationUtility.persistEntityBeanWithRecKey(java.util.Arrays.asList(insertingRecordReference));
                } else {
                    overallSuccess = false;
                }
            }
            // An exception returns false at once; records handled before it keep their server and
            // local changes.
            return overallSuccess;
        } catch (Exception exception) {
            LOG.error("error inserting", exception);
            return false;
        }
    }

    /**
     * Each update sends the bean's old timestamp with its key, and on acceptance the bean takes
     * the server's new timestamp and last-update date.
     */
    private boolean update(EpbWebServiceConsumer consumer, String charset, String siteNum, String userId, String tableName, Set<Object> updatingRecordReferences) {
        try {
            boolean overallSuccess = true;
            for (Object updatingRecordReference : updatingRecordReferences) {
                String recKeyString = BeanUtils.getProperty(updatingRecordReference, PROPERTY_REC_KEY);
                // The timestamp read before the call is the version the server compares against,
                // so a bean must carry the timestamp it was loaded with.
                String oldTimesStamp = BeanUtils.getProperty(updatingRecordReference, PROPERTY_TIME_STAMP);
                ReturnValueManager returnValueManager = consumer.consumeUpdate(charset, siteNum, userId, tableName, recKeyString, oldTimesStamp, UploadDataFormatter.format(updatingRecordReference), false);
                if (EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                    String newTimeStamp = returnValueManager.getTimestamp();
                    String lastupdateString = returnValueManager.getLastUpDate();
                    Date lastupdate = lastupdateString == null ? null : DATE_TIME_FORMAT.parse(lastupdateString);
                    PropertyUtils.setProperty(updatingRecordReference, PROPERTY_TIME_STAMP, newTimeStamp);
                    PropertyUtils.setProperty(updatingRecordReference, PROPERTY_LASTUPDATE_USER_ID, userId);
                    PropertyUtils.setProperty(updatingRecordReference, PROPERTY_LASTUPDATE, lastupdate);
                    overallSuccess = overallSuccess & EpbApplicationUtility.mergeEntityBeanWithRecKey(java.util.Arrays.asList(updatingRecordReference));
                } else {
                    overallSuccess = false;
                }
            }
            return overallSuccess;
        } catch (Exception exception) {
            LOG.error("error updating", exception);
            return false;
        }
    }

    /**
     * Deletes each record on the server by key and timestamp, then removes the local copy only
     * when the server accepted the delete.
     */
    private boolean remove(EpbWebServiceConsumer consumer, String charset, String siteNum, String userId, String tableName, Set<Object> removingRecordReferences) {
        try {
            boolean overallSuccess = true;
            for (Object removingRecordReference : removingRecordReferences) {
                String recKeyString = EpbBeansUtility.parseRecKey(removingRecordReference);
                String timesStampString = EpbBeansUtility.parseTimeStamp(removingRecordReference);
                ReturnValueManager returnValueManager = consumer.consumeDelete(charset, siteNum, userId, tableName, recKeyString, timesStampString, false);
                if (EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                    overallSuccess = overallSuccess & EpbApplicationUtility.removeEntityBeanWithRecKey(java.util.Arrays.asList(removingRecordReference));
                } else {
                    overallSuccess = false;
                }
            }
            return overallSuccess;
        } catch (Exception exception) {
            LOG.error("error removing", exception);
            return false;
        }
    }

    /**
     * With lock true each record is refreshed from its row and then checked out; with lock false
     * it is checked in. A null consumer means a new one is made for each call.
     */
    private boolean lock(EpbWebServiceConsumer consumer, boolean lock, Class templateClass, ValueContext[] valueContexts, Set<Object> lockingRecordReferences) {
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String charset = applicationHome != null ? applicationHome.getCharset() : EpbSharedObjects.getCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String userId = applicationHome != null ? applicationHome.getUserId() : EpbSharedObjects.getUserId();
            String tableName = com.bririren.persistence.StyleConvertor.toDatabaseStyle(templateClass.getSimpleName());
            boolean overallSuccess = true;
            for (Object record : lockingRecordReferences) {
                String recKeyString = BeanUtils.getProperty(record, PROPERTY_REC_KEY);
                ReturnValueManager returnValueManager;
                if (lock) {
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKeyString);
                    // Refreshing first puts the latest timestamp and values in the bean, so the
                    // check-out is sent with the timestamp now stored; a row that is not found
                    // counts as a failure.
                    if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                        Map description = PropertyUtils.describe(record);
                        for (Object key : description.keySet()) {
                            String fieldName = (String) key;
                            if (!SKIPPING_PROPERTY.equals(fieldName)) {
                                String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                Object value = rowSets.get(0).getObject(columnName);
                                BeanUtils.setProperty(record, fieldName, value);
                            }
                        }
                        rowSets.clear();
                        String timesStampString = BeanUtils.getProperty(record, PROPERTY_TIME_STAMP);
                        returnValueManager = (consumer != null ? consumer : new EpbWebServiceConsumer()).consumeCheckOut(charset, siteNum, userId, tableName, recKeyString, timesStampString, false);
                    } else {
                        returnValueManager = null;
                    }
                } else {
                    String timesStampString = BeanUtils.getProperty(record, PROPERTY_TIME_STAMP);
                    returnValueManager = (consumer != null ? consumer : new EpbWebServiceConsumer()).consumeCheckIn(charset, siteNum, userId, tableName, recKeyString, timesStampString, false);
                }
                // A null manager, from a missing row, counts the same as a refused or unanswered
                // call.
                if (returnValueManager == null || !EpbWebServiceConsumer.isResponsive(returnValueManager) || !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                    overallSuccess = false;
                }
            }
            return overallSuccess;
        } catch (Exception ex) {
            if (lock) {
                LOG.error("error locking records", ex);
            } else {
                LOG.error("error unlocking records", ex);
            }
        }
        return false;
    }

    /**
     * Accepts null and logs a failed close, so it can run inside finally blocks without throwing.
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
     * Reports are exported by the report actions of the screens, not through the record control,
     * so there is nothing to export here.
     */
    protected boolean doExportRecord(final ValueContext[] valueContexts, final Block reportBlock) {
        // Always returns false, so callers see every export request as not done here.
        LOG.debug("record export not handled by the record control");
        return false;
    }

    private static final Log LOG = LogFactory.getLog(DefaultRecordControl.class);
    /**
     * Bean property names read and written through BeanUtils and PropertyUtils; every saved bean
     * must expose these it is used with.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_CREATE_USER_ID = "createUserId";
    private static final String PROPERTY_CREATE_DATE = "createDate";
    private static final String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    /**
     * PropertyUtils.describe reports the getClass accessor as "class", which has no column and no
     * setter.
     */
    private static final String SKIPPING_PROPERTY = "class";
    /**
     * Head statuses that stop rectification of a line.
     */
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_CANCELLED = "B";
    /**
     * Parses create and last-update strings from the server in year-month-day
     * hours:minutes:seconds form.
     */
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Supplies the message shown when document lines belong to another head.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
}
