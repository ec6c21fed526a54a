/*
 * Carries out lock, unlock and commit requests from the framework's RecordControl by calling a
 * remote web service for each record, then mirroring accepted changes into local entity storage.
 * Commit runs inserts, then updates, then removals, then checks in the locked records, and each
 * step reports its own success. A record the service rejects is skipped locally, but the loop goes
 * on to the next record. Each record's recKey and timeStamp properties, read and written by bean
 * reflection, tie the local beans to the remote rows.
 */
package com.solrolin.epbtls.framework;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.RecordControl;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultRecordControl extends RecordControl {

    /**
     * Checks out every record in the map through the remote service. The result is true only if
     * each call is answered positively, and it is also true for an empty map.
     */
    @Override
    protected boolean doLockRecords(final Class templateClass, final ValueContext[] valueContexts, final Map<Integer, Object> lockingRecords) {
        return lock(true, templateClass, valueContexts, lockingRecords);
    }

    /**
     * Checks in the records, the reverse of doLockRecords, with the same success rule.
     */
    @Override
    protected boolean doUnlockRecords(final Class templateClass, final ValueContext[] valueContexts, final Map<Integer, Object> unlockingRecords) {
        return lock(false, templateClass, valueContexts, unlockingRecords);
    }

    @Override
    protected boolean doCommitRecords(final Class templateClass, final ValueContext[] valueContexts, final Map<Integer, Object> insertingRecords, final Map<Integer, Object> updatingRecords, final Map<Integer, Object> removingRecords, final Map<Integer, Object> lockingRecords) {
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Charset and user id come from the ApplicationHome among the contexts when one is
        // present, otherwise from the shared objects; the site number always comes from the shared
        // objects.
        final String charset = applicationHome != null ? applicationHome.getCharset() : EpbSharedObjects.getCharset();
        final String siteNum = EpbSharedObjects.getSiteNum();
        final String userId = applicationHome != null ? applicationHome.getUserId() : EpbSharedObjects.getUserId();
        // The table name used for update, delete and check-in/out is derived from the template
        // class's simple name, not from the individual records.
        final String tableName = StyleConvertor.toDatabaseStyle(templateClass.getSimpleName());
        final EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
        // All four steps run regardless of earlier failures, because each result is stored before
        // they are combined. One consumer is shared by insert, update and remove, while lock
        // creates its own consumer per record.
        final boolean insertOverallSuccess = insert(consumer, charset, siteNum, userId, insertingRecords);
        final boolean updateOverallSuccess = update(consumer, charset, siteNum, userId, tableName, updatingRecords);
        final boolean removeOverallSuccess = remove(consumer, charset, siteNum, userId, tableName, removingRecords);
        // Locked records are checked in after the data changes, and the combined result is false
        // if any single step failed, even when the others succeeded.
        final boolean unlockOverallSuccess = lock(false, templateClass, valueContexts, lockingRecords);
        return insertOverallSuccess & updateOverallSuccess & removeOverallSuccess & unlockOverallSuccess;
    }

    /**
     * Sends each record to the insert service. On a positive reply it copies the service-assigned
     * recKey, timeStamp and create date onto the bean, stamps creator and last updater with the
     * current user, then persists the bean locally. A rejected record makes the result false, but
     * later records are still sent: with three records and the second rejected, the first and
     * third are stored and false is returned. Any exception stops the loop and returns false,
     * leaving records already handled as they are.
     */
    private boolean insert(EpbWebServiceConsumer consumer, String charset, String siteNum, String userId, Map<Integer, Object> insertingRecords) {
        try {
            boolean overallSuccess = true;
            for (final Integer key : insertingRecords.keySet()) {
                final Object insertingRecord = insertingRecords.get(key);
                final ReturnValueManager returnValueManager = consumer.consumeInsert(charset, siteNum, userId, UploadDataFormatter.format(insertingRecord), false);
                if (EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                    final String recKeyString = returnValueManager.getRecKey();
                    // A missing or non-numeric rec key throws here, which reaches the catch and
                    // fails the whole insert.
                    final BigDecimal recKey = new BigDecimal(recKeyString);
                    final String timeStamp = returnValueManager.getTimestamp();
                    final String createDateString = returnValueManager.getCreateDate();
                    // A null create date from the service leaves both createDate and lastupdate
                    // null. A string that does not match DATE_TIME_FORMAT throws ParseException
                    // and fails the insert.
                    final Date createDate = createDateString == null
                            ? null
                            : DATE_TIME_FORMAT.parse(createDateString);
                    PropertyUtils.setProperty(insertingRecord, PROPERTY_REC_KEY, recKey);
                    PropertyUtils.setProperty(insertingRecord, PROPERTY_TIME_STAMP, timeStamp);
                    PropertyUtils.setProperty(insertingRecord, PROPERTY_CREATE_USER_ID, userId);
                    PropertyUtils.setProperty(insertingRecord, PROPERTY_CREATE_DATE, createDate);
                    PropertyUtils.setProperty(insertingRecord, PROPERTY_LASTUPDATE_USER_ID, userId);
                    // A new row's last update is recorded as the same moment as its creation.
                    PropertyUtils.setProperty(insertingRecord, PROPERTY_LASTUPDATE, createDate);
                    overallSuccess &= EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(insertingRecord));
                } else {
                    overallSuccess = false;
                }
            }
            return overallSuccess;
        } catch (Exception exception) {
            LOG.error("error inserting", exception);
        }
        return false;
    }

    /**
     * Sends each record's current recKey and timeStamp, together with its formatted data, to the
     * update service. On success it stores the new timestamp and last-update fields and merges the
     * bean locally. Failure handling matches insert: a rejection clears the result but keeps
     * looping, and an exception stops the loop and returns false.
     */
    private boolean update(EpbWebServiceConsumer consumer, String charset, String siteNum, String userId, String tableName, Map<Integer, Object> updatingRecords) {
        boolean overallSuccess = true;
        try {
            for (final Integer key : updatingRecords.keySet()) {
                final Object updatingRecord = updatingRecords.get(key);
                final String recKeyString = BeanUtils.getProperty(updatingRecord, PROPERTY_REC_KEY);
                final String oldTimesStamp = BeanUtils.getProperty(updatingRecord, PROPERTY_TIME_STAMP);
                final ReturnValueManager returnValueManager = consumer.consumeUpdate(charset, siteNum, userId, tableName, recKeyString, oldTimesStamp, UploadDataFormatter.format(updatingRecord), false);
                if (EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                    final String newTimeStamp = returnValueManager.getTimestamp();
                    final String lastupdateString = returnValueManager.getLastUpDate();
                    final Date lastupdate = lastupdateString == null
                            ? null
                            : DATE_TIME_FORMAT.parse(lastupdateString);
                    // Writing back the new stamp matters because later update, delete and check-in
                    // calls read the timeStamp property of the same bean.
                    PropertyUtils.setProperty(updatingRecord, PROPERTY_TIME_STAMP, newTimeStamp);
                    PropertyUtils.setProperty(updatingRecord, PROPERTY_LASTUPDATE_USER_ID, userId);
                    PropertyUtils.setProperty(updatingRecord, PROPERTY_LASTUPDATE, lastupdate);
                    overallSuccess &= EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(updatingRecord));
                } else {
                    overallSuccess = false;
                }
            }
            return overallSuccess;
        } catch (Exception exception) {
            LOG.error("error updating", exception);
        }
        return false;
    }

    /**
     * Deletes each record remotely by its recKey and timeStamp, and removes the local entity only
     * when the service accepts. The catch sets the result to false, so the single return covers
     * both paths.
     */
    private boolean remove(EpbWebServiceConsumer consumer, String charset, String siteNum, String userId, String tableName, Map<Integer, Object> removingRecords) {
        boolean overallSuccess = true;
        try {
            for (final Integer key : removingRecords.keySet()) {
                final Object removingRecord = removingRecords.get(key);
                final String recKeyString = EpbBeansUtility.parseRecKey(removingRecord);
                final String timesStampString = EpbBeansUtility.parseTimeStamp(removingRecord);
                final ReturnValueManager returnValueManager = consumer.consumeDelete(charset, siteNum, userId, tableName, recKeyString, timesStampString, false);
                if (EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                    overallSuccess &= EpbApplicationUtility.removeEntityBeanWithRecKey(Arrays.asList(removingRecord));
                } else {
                    overallSuccess = false;
                }
            }
        } catch (Exception exception) {
            LOG.error("error removing", exception);
            overallSuccess = false;
        }
        return overallSuccess;
    }

    /**
     * Shared by lock, unlock and commit: the flag selects check-out (true) or check-in (false). It
     * only reports the service verdict and changes nothing on the beans. An empty map gives true,
     * and an exception gives false with a log message naming the direction.
     */
    private boolean lock(boolean lock, final Class templateClass, final ValueContext[] valueContexts, Map<Integer, Object> records) {
        try {
            final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            final String charset = applicationHome != null ? applicationHome.getCharset() : EpbSharedObjects.getCharset();
            final String siteNum = EpbSharedObjects.getSiteNum();
            final String userId = applicationHome != null ? applicationHome.getUserId() : EpbSharedObjects.getUserId();
            final String tableName = StyleConvertor.toDatabaseStyle(templateClass.getSimpleName());
            boolean overallSuccess = true;
            for (final Integer key : records.keySet()) {
                final Object record = records.get(key);
                final String timesStampString = BeanUtils.getProperty(record, PROPERTY_TIME_STAMP);
                final String recKeyString = BeanUtils.getProperty(record, PROPERTY_REC_KEY);
                final ReturnValueManager returnValueManager;
                if (lock) {
                    returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(charset, siteNum, userId, tableName, recKeyString, timesStampString, false);
                } else {
                    returnValueManager = new EpbWebServiceConsumer().consumeCheckIn(charset, siteNum, userId, tableName, recKeyString, timesStampString, false);
                }
                overallSuccess &= EpbWebServiceConsumer.isResponsive(returnValueManager) && EpbWebServiceConsumer.isPositiveResponse(returnValueManager);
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

    private final static Log LOG = LogFactory.getLog(DefaultRecordControl.class);
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_TIME_STAMP = "timeStamp";
    private final static String PROPERTY_CREATE_USER_ID = "createUserId";
    private final static String PROPERTY_CREATE_DATE = "createDate";
    private final static String PROPERTY_LASTUPDATE_USER_ID = "lastupdateUserId";
    private final static String PROPERTY_LASTUPDATE = "lastupdate";
    /**
     * Parses the date strings returned by the insert and update services. The property name
     * constants above must match bean properties, since they are resolved by reflection.
     */
    private final static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
}
