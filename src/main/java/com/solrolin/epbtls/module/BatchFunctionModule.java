package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.BatchAdjValueDialog;
import com.solrolin.epbtls.internal.BatchChangeStoreIdsDialog;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.BatchFunctionMenuListener;
import com.solrolin.epbtls.internal.BatchMarkupDialog;
import com.solrolin.epbtls.internal.BatchMarkupPurDialog;
import com.solrolin.epbtls.internal.BatchUpdateDialog;
import com.solrolin.epbtls.internal.BatchUpdatePriceBookDialog;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import oracle.jdbc.rowset.OracleCachedRowSet;

/**
 * Operations that edit lines directly read and write header and line entities through
 * EpbBeansUtility by field name. Any line class used with an operation must therefore expose the
 * field names that operation reads, such as recKey, masRecKey, stkId, the five stkattr fields and
 * the price fields.
 */
public class BatchFunctionModule {
    /**
     * Kept only so the constructor can attach the listener that forwards menu events to the do
     * methods; no do method reads it.
     */
    private final BatchFunctionMenu batchFunctionMenu;
    /**
     * Supplies the header entity through getComponentBindingSource, the home variable with user,
     * org, location, app code and charset, and the current edit state. It also provides the
     * refresh, modified-flag and save calls that follow a successful batch operation.
     */
    private final LegacyDataBindingHeaderModule legacyDataBindingHeaderModule;
    /**
     * Shared with the caller and replaced in place by basicCheckPassed and doBatchGenMps, so it
     * must be a mutable list.
     */
    private final List targetEntityInstanceList;
    /**
     * Default texts passed to getMessage, keyed by the constant's name. Several ids share the same
     * text but can be localized separately.
     */
    public static final String MSG_ID_1 = "No items to operate on";
    /**
     * Shown by doBatchChangeStoreIds when the first line has no storeId field.
     */
    public static final String MSG_ID_2 = "Function not applicable";
    /**
     * Shown by doBatchChangeStoreIds when the dialog returns a null or zero-length store id.
     */
    public static final String MSG_ID_3 = "Store Id not valid";
    /**
     * Shown by doBatchApplyMinPrices when there are no lines after the list refresh.
     */
    public static final String MSG_ID_4 = "No items to operate on";
    /**
     * Shown by doBatchApplyMinPrices when the first line lacks any of minPrice, netPrice,
     * listPrice, discChr or discNum.
     */
    public static final String MSG_ID_5 = "Function not applicable";
    /**
     * Shown by basicCheckPassed when the header statusFlg is not 'A', 'C' or 'L'.
     */
    public static final String MSG_ID_6 = "This document is not active";
    /**
     * Shown by basicCheckPassed when a header state of a known type is not EDITING.
     */
    public static final String MSG_ID_7 = "This document is not in editing mode";
    /**
     * Shown by doBatchMarkup when the document has unsaved modifications.
     */
    public static final String MSG_ID_8 = "Please save the document first";
    /**
     * Shown by doBatchMarkup when there are no lines.
     */
    public static final String MSG_ID_9 = "No items to operate on";
    public static final String MSG_ID_10 = "Function not applicable";
    public static final String MSG_ID_11 = "No items to operate on";
    /**
     * Shown by doBatchUpdatePriceBook when there are no lines.
     */
    public static final String MSG_ID_12 = "No items to operate on";
    /**
     * Shown by doBatchUpdate when there are no lines.
     */
    public static final String MSG_ID_13 = "No items to operate on";
    /**
     * Shown by doBatchApplyPriceBook when there are no lines.
     */
    public static final String MSG_ID_14 = "No items to operate on";
    /**
     * Shown by doBatchApplyPriceBook when the first line lacks netPrice, listPrice, discChr or
     * discNum.
     */
    public static final String MSG_ID_15 = "Function not applicable";
    /**
     * Shown by doBatchApplyPriceBook when the app code matches none of its pricing branches;
     * nothing is saved in that case.
     */
    public static final String MSG_ID_16 = "Function not applicable";
    /**
     * Shown by doBatchGenMps when the web service call returns null.
     */
    public static final String MSG_ID_17 = "Error talking to web service";
    /**
     * Shown by doBatchGenMps when the reply message id is "OK".
     */
    public static final String MSG_ID_18 = "Generate successful.";
    /**
     * Shown by doBatchGenMps when there are no lines.
     */
    public static final String MSG_ID_19 = "No items to operate on";
    public static final String MSG_ID_20 = "This document is not in editing mode";
    /**
     * Shown by doBatchGenMps when the header statusFlg is 'B'.
     */
    public static final String MSG_ID_21 = "This document is cancelled";
    /**
     * Shown by doBatchAdjustValue when there are no lines.
     */
    public static final String MSG_ID_22 = "No items to operate on";
    /**
     * Shown by doBatchAssignBatchId when there are no lines.
     */
    public static final String MSG_ID_23 = "No items to operate on";
    /**
     * Shown by doBatchAssignBatchId after at least one sub-line was created and saved.
     */
    public static final String MSG_ID_24 = "Done";
    /**
     * Confirmation text for doBatchAssignBatchId, fetched together with a "Confirm" title.
     */
    public static final String MSG_ID_25 = "Do you want to batch auto assign batch id?";
    /**
     * Shown by doBatchApplyMinPrices, doBatchMarkup, doBatchUpdate and doBatchApplyPriceBook when
     * a non-admin user lacks the CHANGEPRICE privilege while the setting is "Y".
     */
    public static final String MSG_ID_26 = "You do not have privilege to bulk modify prices";
    /**
     * Confirmation text for doBatchAdjustValue, fetched together with a "Confirm" title.
     */
    public static final String MSG_ID_27 = "Are you sure to adjust stock value?";

    /**
     * Sets storeId on every target line and saves in one transaction. Database rows of the same
     * master that are missing from the list and have no REF_REC_KEY are deleted. The header
     * storeId is overwritten only when it already holds a value. The view is refreshed and marked
     * modified only when the transaction commits.
     */
    public void doBatchChangeStoreIds() {
        // An exception before the inner transaction, for example from the dialog or from
        // reflection, lands in the outer catch. That catch logs and shows it without touching the
        // database.
        try {
            // Requires a status of 'A', 'C' or 'L' and the editing state. basicCheckPassed may
            // also replace the list contents at this point.
            if (!basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }
            // The emptiness test comes after basicCheckPassed, so it sees the refreshed lines.
            if (targetEntityInstanceList == null || targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_1", BatchFunctionModule.MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Only the first line is probed for a storeId field. Later lines are injected without
            // a check, so the list is expected to hold a single entity class.
            if (!EpbBeansUtility.hasField(targetEntityInstanceList.get(0), "storeId")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", BatchFunctionModule.MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The dialog receives only the home variable; it neither sees nor changes the lines.
            final BatchChangeStoreIdsDialog batchChangeStoreIdsDialog = new BatchChangeStoreIdsDialog(this.legacyDataBindingHeaderModule.getApplicationHomeVariable());
            // Passing null centers the dialog on the screen.
            batchChangeStoreIdsDialog.setLocationRelativeTo(null);
            batchChangeStoreIdsDialog.setVisible(true);
            // A cancelled dialog returns before any line is changed.
            if (batchChangeStoreIdsDialog.isCancelled()) {
                return;
            }
            final String storeId = batchChangeStoreIdsDialog.getStoreId();
            // A null or zero-length store id is refused with MSG_ID_3. A value made only of spaces
            // passes this test.
            if (storeId == null || storeId.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", BatchFunctionModule.MSG_ID_3, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // An empty table name, tested after the loop, means no table was resolved from the
            // lines.
            String tableName = "";
            BigInteger masRecKey = null;
            boolean isFindKit = false;
            // tableName, masRecKey and isFindKit end up holding the values of the last line. All
            // lines are assumed to share one entity class and one master.
            for (int i = 0; i < this.targetEntityInstanceList.size(); ++i) {
                Object entityInstance = this.targetEntityInstanceList.get(i);
                // The new store id is written into the in-memory line objects before any database
                // work. A later rollback therefore affects only the database rows, not these
                // objects.
                EpbBeansUtility.inject(entityInstance, "storeId", storeId);
                // The same object is written back, so the list element does not change; the list
                // must still support set.
                this.targetEntityInstanceList.set(i, entityInstance);
                // Here the table name comes from the entity's table annotation. The price
                // functions instead derive it from the class name with getTableName.
                tableName = EpbBeansUtility.parseTableAnnotation(entityInstance);
                // masRecKey is cast to BigInteger here. The price functions accept either
                // BigInteger or BigDecimal and convert the value to BigDecimal.
                masRecKey = (EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null) ? null : ((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false));
                try {
                    // A declared refRecKey field marks kit-capable lines, so REF_REC_KEY is
                    // selected as a second column.
                    entityInstance.getClass().getDeclaredField("refRecKey");
                    isFindKit = true;
                } catch (Throwable t) {
                    isFindKit = false;
                }
            }
            // With no table name, the method returns without a message after the store ids were
            // already injected. Nothing is saved and the view is not refreshed.
            if (tableName == null || "".equals(tableName)) {
                return;
            }
            Connection connection = null;

            try {
                // A null connection also ends the method without a message, save or refresh.
                connection = (Connection) Engine.getAdHocConnection();
                if (connection == null) {
                    return;
                }
                // With auto-commit off, the deletes and merges below stay uncommitted until the
                // commit call.
                connection.setAutoCommit(false);
                // The query runs before the masRecKey null test. Rows are used only when masRecKey
                // is non-null.
                List<Vector> results = (List<Vector>) EpbApplicationUtility.getResultList("SELECT REC_KEY " + (isFindKit ? ",REF_REC_KEY " : "") + "FROM " + tableName + " " + "WHERE MAS_REC_KEY = ? " + "ORDER BY REC_KEY ASC", Arrays.asList(masRecKey));
                // When masRecKey is null, no rows are deleted and only the merges run.
                if (masRecKey != null && tableName != null && !"".equals(tableName) && results != null) {
                    for (Vector row : results) {
                        // REC_KEY is read from the first column as a BigDecimal, the same type
                        // used for the line keys parsed below.
                        BigDecimal recKey = (row.get(0) == null) ? null : ((BigDecimal) row.get(0));
                        // When the entity has no refRecKey field, only REC_KEY was selected, so
                        // the second column is never read.
                        BigDecimal refRecKey = isFindKit ? ((row.get(1) == null) ? null : ((BigDecimal) row.get(1))) : null;
                        boolean isFind = false;
                        // Rows with a REF_REC_KEY are kit components and are never deleted here,
                        // even though they are not in the list.
                        if (refRecKey != null) {
                        } else {
                            // Each database row is compared with every line, so the work grows as
                            // rows times lines. Once any line matches, isFind stays true.
                            for (int i = 0; i < this.targetEntityInstanceList.size(); ++i) {
                                Object entityInstance = this.targetEntityInstanceList.get(i);
                                // A row whose REC_KEY matches no target line is deleted below.
                                BigDecimal lineRecKey = (EpbBeansUtility.parse(entityInstance, "recKey", false) == null) ? null : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false));
                                // compareTo ignores scale, so 5 and 5.00 match here. The price
                                // functions instead test with ArrayList.contains, which uses
                                // BigDecimal.equals.
                                if (recKey.compareTo(lineRecKey) == 0) {
                                    isFind = true;
                                }
                            }
                            if (!isFind) {
                                // The delete runs on the shared connection, so it is undone
                                // together with the merges if a later step fails.
                                EpbApplicationUtility.execute("DELETE FROM " + tableName + " WHERE MAS_REC_KEY = ? AND REC_KEY = ? ", Arrays.asList(masRecKey, recKey), connection);
                            }
                        }
                    }
                }
                // Every target line, now carrying the new storeId, is merged through the same
                // connection as the deletes.
                EpbApplicationUtility.mergeEntityBeanWithRecKey(this.targetEntityInstanceList, connection);
                final Object headerEntity = this.legacyDataBindingHeaderModule.getComponentBindingSource();
                // An empty or missing header storeId is left unchanged. Only a header that already
                // has a non-empty storeId receives the chosen value.
                if (EpbBeansUtility.hasField(headerEntity, "storeId") && EpbBeansUtility.parse(headerEntity, "storeId", false) != null && EpbBeansUtility.parse(headerEntity, "storeId", false).toString().length() != 0) {
                    EpbBeansUtility.inject(headerEntity, "storeId", storeId);
                    final List<Object> headerEntityList = new ArrayList<Object>();
                    headerEntityList.add(headerEntity);
                    // The header is merged in a one-element list because mergeEntityBeanWithRecKey
                    // takes a list.
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(headerEntityList, connection);
                }
                // The deletes and both merges commit together; any failure rolls them all back.
                connection.commit();
            } catch (Throwable ex) {
                // The exception is logged with no message text and is then shown to the user.
                Logger.getLogger(BatchFunctionModule.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // Rollback discards the deletes and merges made on this connection; the in-memory
                // line and header changes remain.
                connection.rollback();
                return;
            } finally {
                // The connection is closed on every path through this try: after a commit, after a
                // rollback and after the early return. release ignores null, so the early return
                // on a missing connection closes nothing.
                this.release(connection);
            }
            // Reached only after a commit, because every failure path inside the transaction
            // returns first.
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            this.legacyDataBindingHeaderModule.setDocumentModified(true);
        } catch (Throwable throwable) {
            // Failures outside the transaction, such as dialog or reflection errors, are logged
            // with their message and shown to the user.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Turns a camel-case simple class name into an upper-case table name, with an underscore
     * placed before each capital that is not the first character. Example: "EpLoc" gives "EP_LOC".
     * "ABc" gives "A_BC", because the underscore is appended after 'A' when the next character 'B'
     * is a capital.
     */
    private String getTableName(String mixTableName) {
        String tableName = mixTableName;
        // Every character is upper-cased. The underscore is appended after a character whenever
        // the character that follows it is a capital.
        char[] characters = tableName.toCharArray();
        final StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < characters.length; ++j) {
            boolean addUnderLine;
            // The last character has no successor, so it never gets a trailing underscore.
            if (j < characters.length - 1) {
                final Character charTmp = characters[j + 1];
                final byte[] bitArray = charTmp.toString().getBytes();
                // Only the first byte of the next character's encoding is tested. Therefore only
                // ASCII capitals, byte values 65 to 90 (A to Z), add an underscore; digits,
                // lower-case letters and other characters do not.
                final int ascNum = bitArray[0];
                if (ascNum >= 65 && ascNum <= 90) {
                    addUnderLine = true;
                } else {
                    addUnderLine = false;
                }
            } else {
                addUnderLine = false;
            }
            if (addUnderLine) {
                stringBuilder.append(Character.toUpperCase(characters[j]));
                stringBuilder.append('_');
            } else {
                stringBuilder.append(Character.toUpperCase(characters[j]));
            }
        }
        // The result has exactly as many letters as the input, plus one underscore per inner
        // capital.
        final String upperTableName = stringBuilder.toString();
        return upperTableName;
    }

    /**
     * Closes a statement, result set or connection. Null and other types are ignored. A close
     * failure is logged and shown, not thrown.
     */
    private void release(final Object resource) {
        // The runtime type selects a single close call; any other object is left alone.
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // doubles single quotes so a value can sit inside a quoted SQL literal
    private String escapeSqlLiteral(final String value) {
        // A null value stays null and would be concatenated as the text "null".
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Resets each line, including kit components loaded from the database, to its minimum price.
     * listPrice and netPrice become minPrice (null counts as zero), and the discount becomes the
     * system default. Database rows of the master that are not among the processed lines are
     * deleted before the merge.
     */
    public void doBatchApplyMinPrices() {
        try {
            // As in the other price functions, the status and editing checks run before the
            // privilege check.
            if (!this.basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }
            // The home variable supplies the user id for the admin test, and below it the location
            // and app code for the privilege check.
            ApplicationHomeVariable applicationHomeVariable = this.legacyDataBindingHeaderModule.getApplicationHomeVariable();
            String userId = applicationHomeVariable.getHomeUserId();
            // Admin users skip both the CHANGEPRICE setting and the privilege check.
            if (!EpbCommonQueryUtility.isAdmin(userId)) {
                // The privilege check runs only for non-admin users and only when the CHANGEPRICE
                // setting is "Y". A null setting counts as "N".
                String changePriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHANGEPRICE");
                changePriceSetting = ((changePriceSetting == null) ? "N" : changePriceSetting);
                if ("Y".equals(changePriceSetting)) {
                    String appCode = applicationHomeVariable.getHomeAppCode();
                    // The last character of the app code is dropped before the privilege check.
                    // Example: "SON" is checked as "SO". This assumes a non-empty app code.
                    appCode = appCode.substring(0, appCode.length() - 1);
                    // The privilege is checked for this user at the home location, under the
                    // shortened app code.
                    boolean changePricePri = EpbApplicationUtility.checkPrivilege(userId, applicationHomeVariable.getHomeLocId(), appCode, "CHANGEPRICE");
                    if (!changePricePri) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_26", BatchFunctionModule.MSG_ID_26, null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return;
                    }
                }
            }
            // The emptiness test runs after the privilege check. A user without the privilege
            // therefore sees the privilege message even when there are no lines.
            if (this.targetEntityInstanceList == null || this.targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_4", BatchFunctionModule.MSG_ID_4, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // All five price fields must exist on the first line. Only the first line is checked.
            if (!EpbBeansUtility.hasField(this.targetEntityInstanceList.get(0), "minPrice") || !EpbBeansUtility.hasField(this.targetEntityInstanceList.get(0), "netPrice") || !EpbBeansUtility.hasField(this.targetEntityInstanceList.get(0), "listPrice") || !EpbBeansUtility.hasField(this.targetEntityInstanceList.get(0), "discChr") || !EpbBeansUtility.hasField(this.targetEntityInstanceList.get(0), "discNum")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_5", BatchFunctionModule.MSG_ID_5, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // These three values come from the first line that has a masRecKey. They drive both
            // the kit lookup and the delete query.
            BigDecimal masRecKey = null;
            Class entityClass = null;
            String tableName = null;
            // entityFullList starts as a copy of the target lines. Kit components found below are
            // appended after them, so the target lines keep their positions.
            final List<Object> entityFullList = new ArrayList<Object>();
            // recKeyDispList gathers the key of every processed entity in the pricing loop; the
            // delete step keeps exactly these keys.
            final List<BigDecimal> recKeyDispList = new ArrayList<BigDecimal>();
            entityFullList.addAll(this.targetEntityInstanceList);
            for (int i = 0; i < this.targetEntityInstanceList.size(); ++i) {
                final Object entityInstance = this.targetEntityInstanceList.get(i);
                // Keys may be stored as BigInteger or BigDecimal. Both are converted to BigDecimal
                // so the later contains test compares values of one type.
                final BigDecimal recKey = (EpbBeansUtility.parse(entityInstance, "recKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false)));
                // The master key, class and derived table name come from the first line and are
                // reused for the rest.
                if (masRecKey == null || entityClass == null) {
                    masRecKey = ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false))));
                    entityClass = entityInstance.getClass();
                    tableName = this.getTableName(entityClass.getSimpleName());
                }
                // For kit-capable classes, the component rows of each line are appended, so they
                // are priced and kept along with their parent.
                if (EpbBeansUtility.hasField(entityClass, "refRecKey")) {
                    // One query runs per target line, matching the master and the line's own
                    // recKey as REF_REC_KEY. The kit rows are new objects loaded from the
                    // database, not objects from targetEntityInstanceList.
                    final List<Object> entityKitList = (List<Object>) EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? AND REF_REC_KEY = ?", Arrays.asList(masRecKey, recKey));
                    if (entityKitList != null && !entityKitList.isEmpty()) {
                        entityFullList.addAll(entityKitList);
                    }
                }
            }
            // Target lines and kit components get the same price treatment in this loop.
            for (int i = 0; i < entityFullList.size(); ++i) {
                final Object entityInstance = entityFullList.get(i);
                // If no earlier entity supplied a masRecKey, each entity here is tried in turn,
                // and entityClass and tableName are derived again from it.
                if (masRecKey == null || entityClass == null) {
                    masRecKey = ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false))));
                    entityClass = entityInstance.getClass();
                    tableName = this.getTableName(entityClass.getSimpleName());
                }
                final BigDecimal recKey = (EpbBeansUtility.parse(entityInstance, "recKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false)));
                // Every processed record key is recorded; database rows of the master missing from
                // this list are deleted before saving.
                recKeyDispList.add(recKey);
                // minPrice is read with the two-argument parse, whereas the other reads in this
                // method pass false.
                BigDecimal minPrice = (BigDecimal) EpbBeansUtility.parse(entityInstance, "minPrice");
                // A missing minPrice resets the line to zero. Example: minPrice 12.50 sets
                // listPrice and netPrice to 12.50, while null sets both to 0.
                minPrice = ((minPrice == null) ? BigDecimal.ZERO : minPrice);
                // The system default discount is fetched again for each entity.
                final String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
                final BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                EpbBeansUtility.inject(entityInstance, "listPrice", minPrice);
                EpbBeansUtility.inject(entityInstance, "netPrice", minPrice);
                EpbBeansUtility.inject(entityInstance, "discChr", defDiscChr);
                EpbBeansUtility.inject(entityInstance, "discNum", defDiscNum);
                // The object is already in the list, so writing it back leaves the list unchanged.
                entityFullList.set(i, entityInstance);
            }
            Connection connection = null;

            try {
                connection = (Connection) Engine.getAdHocConnection();
                if (connection == null) {
                    return;
                }
                connection.setAutoCommit(false);
                // When no masRecKey was found, the delete step is skipped and the entities are
                // only merged.
                if (masRecKey != null && entityClass != null) {
                    // All rows of the master are loaded so the rows no longer among the processed
                    // entities can be found.
                    final List<Object> entityDbList = (List<Object>) EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? ", Arrays.asList(masRecKey));
                    if (entityDbList != null && entityDbList.size() > 0) {
                        final List<Object> deleteList = new ArrayList<Object>();
                        for (Object object : entityDbList) {
                            BigDecimal recKey = (EpbBeansUtility.parse(object, "recKey", false) == null) ? null : ((EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : ((BigDecimal) EpbBeansUtility.parse(object, "recKey", false)));
                            // The match is on BigDecimal.equals, which also compares scale, so
                            // keys must be converted the same way on both sides.
                            if (!recKeyDispList.contains(recKey)) {
                                deleteList.add(object);
                            }
                        }
                        if (deleteList.size() > 0) {
                            // Stale rows are removed on the same connection before the merge, so
                            // the removal and the merge commit or roll back together.
                            EpbApplicationUtility.removeEntityBeanWithRecKey(deleteList, connection);
                        }
                    }
                }
                if (!entityFullList.isEmpty()) {
                    // The merge writes both the target lines and the kit components with their new
                    // prices.
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(entityFullList, connection);
                }
                // The commit applies the deletes and the merge together.
                connection.commit();
            } catch (Throwable ex) {
                Logger.getLogger(BatchFunctionModule.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // After a failure the error is shown, the transaction is rolled back and the
                // method returns without refreshing the view.
                connection.rollback();
                return;
            } finally {
                this.release(connection);
            }
            // The refresh and the modified flag follow only a successful commit.
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            this.legacyDataBindingHeaderModule.setDocumentModified(true);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Requires the document to be saved first. Purchase-side apps (PO, PON, SP, SPN, GR, GRN) use
     * the purchase markup dialog, and all other apps use the selling markup dialog. The dialog
     * does the changes. The view is refreshed only when the dialog reports a modification.
     */
    public void doBatchMarkup() {
        try {
            // Markup requires the editing state, and also a saved document, which is checked next.
            if (!this.basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }
            // A document with unsaved modifications is refused with MSG_ID_8; the user must save
            // before the markup dialog opens.
            if (this.legacyDataBindingHeaderModule.isDocumentModified()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_8", BatchFunctionModule.MSG_ID_8, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            ApplicationHomeVariable applicationHomeVariable = this.legacyDataBindingHeaderModule.getApplicationHomeVariable();
            String userId = applicationHomeVariable.getHomeUserId();
            // Uses the same CHANGEPRICE rule as doBatchApplyMinPrices: admins skip it, and other
            // users need the privilege only when the setting is "Y".
            if (!EpbCommonQueryUtility.isAdmin(userId)) {
                String changePriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHANGEPRICE");
                changePriceSetting = ((changePriceSetting == null) ? "N" : changePriceSetting);
                if ("Y".equals(changePriceSetting)) {
                    String appCode = applicationHomeVariable.getHomeAppCode();
                    appCode = appCode.substring(0, appCode.length() - 1);
                    boolean changePricePri = EpbApplicationUtility.checkPrivilege(userId, applicationHomeVariable.getHomeLocId(), appCode, "CHANGEPRICE");
                    if (!changePricePri) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_26", BatchFunctionModule.MSG_ID_26, null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return;
                    }
                }
            }
            if (this.targetEntityInstanceList == null || this.targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_9", BatchFunctionModule.MSG_ID_9, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Here the full app code is compared, unlike the shortened code used for the privilege
            // check.
            String appCode = this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeAppCode();
            // Codes are compared exactly, so the short and the N-suffixed forms are each listed.
            // Any other code goes to BatchMarkupDialog.
            if (!appCode.equals("PO") && !appCode.equals("PON") && !appCode.equals("SP") && !appCode.equals("SPN") && !appCode.equals("GR") && !appCode.equals("GRN")) {
                // Both dialogs get the home variable, the header entity and the shared line list.
                // This method reacts only to isModified afterwards.
                final BatchMarkupDialog batchMarkupDialog = new BatchMarkupDialog(this.legacyDataBindingHeaderModule.getApplicationHomeVariable(), this.legacyDataBindingHeaderModule.getComponentBindingSource(), this.targetEntityInstanceList);
                batchMarkupDialog.setLocationRelativeTo(null);
                batchMarkupDialog.setVisible(true);
                // When the dialog reports no modification, the view and the modified flag stay as
                // they were.
                if (batchMarkupDialog.isModified()) {
                    this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
                    this.legacyDataBindingHeaderModule.setDocumentModified(true);
                }
            } else {
                final BatchMarkupPurDialog batchMarkupPurDialog = new BatchMarkupPurDialog(this.legacyDataBindingHeaderModule.getApplicationHomeVariable(), this.legacyDataBindingHeaderModule.getComponentBindingSource(), this.targetEntityInstanceList);
                batchMarkupPurDialog.setLocationRelativeTo(null);
                batchMarkupPurDialog.setVisible(true);
                if (batchMarkupPurDialog.isModified()) {
                    this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
                    this.legacyDataBindingHeaderModule.setDocumentModified(true);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The dialog performs the update. This method only refreshes and flags the document when the
     * dialog reports a change. No CHANGEPRICE check runs here.
     */
    public void doBatchUpdatePriceBook() {
        try {
            // The status and editing checks are the only guards before the dialog, apart from the
            // emptiness test.
            if (!this.basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }
            // The list was refreshed by basicCheckPassed just before this test.
            if (this.targetEntityInstanceList == null || this.targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_12", BatchFunctionModule.MSG_ID_12, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The dialog receives the same list object this module holds, so the lines it edits
            // are the module's lines.
            final BatchUpdatePriceBookDialog batchUpdatePriceBookDialogDialog = new BatchUpdatePriceBookDialog(this.legacyDataBindingHeaderModule.getApplicationHomeVariable(), this.legacyDataBindingHeaderModule.getComponentBindingSource(), this.targetEntityInstanceList);
            batchUpdatePriceBookDialogDialog.setLocationRelativeTo(null);
            batchUpdatePriceBookDialogDialog.setVisible(true);
            if (batchUpdatePriceBookDialogDialog.isModified()) {
                this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
                this.legacyDataBindingHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The dialog performs the update after the same CHANGEPRICE privilege check as the other price
     * functions.
     */
    public void doBatchUpdate() {
        try {
            if (!this.basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }

            ApplicationHomeVariable applicationHomeVariable = this.legacyDataBindingHeaderModule.getApplicationHomeVariable();
            String userId = applicationHomeVariable.getHomeUserId();
            // Admins bypass the CHANGEPRICE check here, as in the other price functions.
            if (!EpbCommonQueryUtility.isAdmin(userId)) {
                String changePriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHANGEPRICE");
                changePriceSetting = ((changePriceSetting == null) ? "N" : changePriceSetting);
                if ("Y".equals(changePriceSetting)) {
                    String appCode = applicationHomeVariable.getHomeAppCode();
                    appCode = appCode.substring(0, appCode.length() - 1);
                    boolean changePricePri = EpbApplicationUtility.checkPrivilege(userId, applicationHomeVariable.getHomeLocId(), appCode, "CHANGEPRICE");
                    if (!changePricePri) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_26", BatchFunctionModule.MSG_ID_26, null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return;
                    }
                }
            }
            if (this.targetEntityInstanceList == null || this.targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_13", BatchFunctionModule.MSG_ID_13, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The dialog receives the home variable, the header entity and the shared line list.
            final BatchUpdateDialog batchUpdateDialog = new BatchUpdateDialog(this.legacyDataBindingHeaderModule.getApplicationHomeVariable(), this.legacyDataBindingHeaderModule.getComponentBindingSource(), this.targetEntityInstanceList);
            batchUpdateDialog.setLocationRelativeTo(null);
            batchUpdateDialog.setVisible(true);
            if (batchUpdateDialog.isModified()) {
                this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
                this.legacyDataBindingHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sums uomQty over every line in targetEntityInstanceList that matches the given stock id.
     * When combineByPlu is "Y", the line must also match all five stock attributes. A null stock
     * id is compared as "", and a null attribute is compared as "*", so null and "*" count as the
     * same attribute. Null uomQty adds zero. Example: lines with the same stkId and quantities 2
     * and 3 give 5. The result is never zero or negative: a sum of 0 or less returns ONE, so the
     * price lookups always receive a positive quantity.
     */
    final BigDecimal getTotalQty(final String combineByPlu, final String stkId, final String stkattr1, final String stkattr2, final String stkattr3, final String stkattr4, final String stkattr5) {
        BigDecimal totalQty = BigDecimal.ZERO;
        // Only targetEntityInstanceList is summed; kit components loaded by the price functions
        // are never counted. A kit component's tier quantity therefore comes from the target lines
        // with the same stock id.
        for (int i = 0; i < this.targetEntityInstanceList.size(); ++i) {
            final Object entityInstance = this.targetEntityInstanceList.get(i);
            final String lineStkId = (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
            final BigDecimal uomQty = (BigDecimal) EpbBeansUtility.parse(entityInstance, "uomQty", false);
            // A null combineByPlu is treated like any value other than "Y", so the stock id alone
            // decides.
            if (combineByPlu != null && "Y".equals(combineByPlu)) {
                final String lineStkattr1 = (String) EpbBeansUtility.parse(entityInstance, "stkattr1", false);
                final String lineStkattr2 = (String) EpbBeansUtility.parse(entityInstance, "stkattr2", false);
                final String lineStkattr3 = (String) EpbBeansUtility.parse(entityInstance, "stkattr3", false);
                final String lineStkattr4 = (String) EpbBeansUtility.parse(entityInstance, "stkattr4", false);
                final String lineStkattr5 = (String) EpbBeansUtility.parse(entityInstance, "stkattr5", false);
                // All six comparisons must hold for a line to count. Example: with "Y", a line of
                // stock X with stkattr1 "RED" and a line of stock X with a null stkattr1 are
                // summed separately. With any other setting, they are summed together.
                if ((stkId == null ? "" : stkId).equals(lineStkId == null ? "" : lineStkId) && (stkattr1 == null ? "*" : stkattr1).equals(lineStkattr1 == null ? "*" : lineStkattr1) && (stkattr2 == null ? "*" : stkattr2).equals(lineStkattr2 == null ? "*" : lineStkattr2) && (stkattr3 == null ? "*" : stkattr3).equals(lineStkattr3 == null ? "*" : lineStkattr3) && (stkattr4 == null ? "*" : stkattr4).equals(lineStkattr4 == null ? "*" : lineStkattr4) && (stkattr5 == null ? "*" : stkattr5).equals(lineStkattr5 == null ? "*" : lineStkattr5)) {
                    totalQty = totalQty.add((uomQty == null) ? BigDecimal.ZERO : uomQty);
                }
            } else if ((stkId == null ? "" : stkId).equals(lineStkId == null ? "" : lineStkId)) {
                totalQty = totalQty.add((uomQty == null) ? BigDecimal.ZERO : uomQty);
            }
        }
        // A zero or negative total is replaced by ONE so that the pricing calls and the quantity
        // times uomRatio product never work on a zero quantity.
        return (totalQty.compareTo(BigDecimal.ZERO) <= 0) ? BigDecimal.ONE : totalQty;
    }

    /**
     * Re-prices every line and its kit components according to the app code. Sales apps use the
     * customer price book. Purchase apps use the supplier price book. Stock-in apps use either the
     * stock master standard cost or the supplier book. Transfers use the location price book.
     * Stock-out apps use the customer or the inventory price book. Any other app code shows
     * "Function not applicable" and saves nothing. Database rows of the master not among the
     * processed lines are deleted before the merge.
     */
    public void doBatchApplyPriceBook() {
        try {
            // Requires an active status and the editing state before any pricing is done.
            if (!this.basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }
            ApplicationHomeVariable applicationHomeVariable = this.legacyDataBindingHeaderModule.getApplicationHomeVariable();
            String userId = applicationHomeVariable.getHomeUserId();
            // Uses the same CHANGEPRICE privilege rule as the other price functions.
            if (!EpbCommonQueryUtility.isAdmin(userId)) {
                String changePriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHANGEPRICE");
                changePriceSetting = ((changePriceSetting == null) ? "N" : changePriceSetting);
                if ("Y".equals(changePriceSetting)) {
                    String appCode = applicationHomeVariable.getHomeAppCode();
                    appCode = appCode.substring(0, appCode.length() - 1);
                    boolean changePricePri = EpbApplicationUtility.checkPrivilege(userId, applicationHomeVariable.getHomeLocId(), appCode, "CHANGEPRICE");
                    if (!changePricePri) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_26", BatchFunctionModule.MSG_ID_26, null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        return;
                    }
                }
            }
            if (this.targetEntityInstanceList == null || this.targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_14", BatchFunctionModule.MSG_ID_14, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Only the first line is checked, and only for the four fields every branch writes.
            if (!EpbBeansUtility.hasField(this.targetEntityInstanceList.get(0), "netPrice") || !EpbBeansUtility.hasField(this.targetEntityInstanceList.get(0), "listPrice") || !EpbBeansUtility.hasField(this.targetEntityInstanceList.get(0), "discChr") || !EpbBeansUtility.hasField(this.targetEntityInstanceList.get(0), "discNum")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_15", BatchFunctionModule.MSG_ID_15, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The header entity supplies the customer or supplier, the currency, the date and the
            // store fields read by the branches below.
            final Object headerEntityInstance = this.legacyDataBindingHeaderModule.getComponentBindingSource();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // The full home app code selects the pricing branch below.
            String appCode = applicationHomeVariable.getHomeAppCode();
            // PLUPRICE "Y" makes the quantity used for tier pricing the sum over lines with the
            // same stock id and attributes. Otherwise the stock id alone decides.
            String pluPriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PLUPRICE");
            // masRecKey, entityClass and tableName follow the same first-line rule as in
            // doBatchApplyMinPrices.
            BigDecimal masRecKey = null;
            Class entityClass = null;
            String tableName = null;
            final List<Object> entityFullList = new ArrayList<Object>();
            final List<BigDecimal> recKeyDispList = new ArrayList<BigDecimal>();
            // Kit components are appended after the target lines, so each branch's loop prices
            // both kinds.
            entityFullList.addAll(this.targetEntityInstanceList);
            for (int i = 0; i < this.targetEntityInstanceList.size(); ++i) {
                final Object entityInstance = this.targetEntityInstanceList.get(i);
                final BigDecimal recKey = (EpbBeansUtility.parse(entityInstance, "recKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false)));
                if (masRecKey == null || entityClass == null) {
                    masRecKey = ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false))));
                    entityClass = entityInstance.getClass();
                    tableName = this.getTableName(entityClass.getSimpleName());
                }
                if (EpbBeansUtility.hasField(entityClass, "refRecKey")) {
                    // Runs one kit query per target line, keyed by the master and by the line's
                    // own recKey as REF_REC_KEY.
                    final List<Object> entityKitList = (List<Object>) EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? AND REF_REC_KEY = ?", Arrays.asList(masRecKey, recKey));
                    if (entityKitList != null && !entityKitList.isEmpty()) {
                        entityFullList.addAll(entityKitList);
                    }
                }
            }
            // Sales-side app codes: prices come from the customer, currency, rate and sale type on
            // the header.
            if ("SON".equals(appCode) || "QUOTN".equals(appCode) || "DPN".equals(appCode) || "DNN".equals(appCode) || "RNCRN".equals(appCode) || "RNCN".equals(appCode) || "SOCHGN".equals(appCode) || "INVN".equals(appCode)) {
                // The header values are read once and shared by every line in this branch.
                String custId = (String) EpbBeansUtility.parse(headerEntityInstance, "custId", false);
                String currId = (String) EpbBeansUtility.parse(headerEntityInstance, "currId", false);
                Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate", false);
                BigDecimal currRate = (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate", false);
                String saletypeId = (String) EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false);
                for (int i = 0; i < entityFullList.size(); ++i) {
                    final Object entityInstance = entityFullList.get(i);
                    if (masRecKey == null || entityClass == null) {
                        masRecKey = ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false))));
                        entityClass = entityInstance.getClass();
                        tableName = this.getTableName(entityClass.getSimpleName());
                    }
                    final BigDecimal recKey = (EpbBeansUtility.parse(entityInstance, "recKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false)));
                    // Each processed key is recorded, so its database row survives the delete
                    // step.
                    recKeyDispList.add(recKey);
                    String stkId = (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
                    String stkattr1 = (EpbBeansUtility.parse(entityInstance, "stkattr1", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr1", false));
                    String stkattr2 = (EpbBeansUtility.parse(entityInstance, "stkattr2", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr2", false));
                    String stkattr3 = (EpbBeansUtility.parse(entityInstance, "stkattr3", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr3", false));
                    String stkattr4 = (EpbBeansUtility.parse(entityInstance, "stkattr4", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr4", false));
                    String stkattr5 = (EpbBeansUtility.parse(entityInstance, "stkattr5", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr5", false));
                    // lineType is read as a Character and passed to the price call as a string.
                    Character lineType = (Character) EpbBeansUtility.parse(entityInstance, "lineType", false);
                    String uom = (String) EpbBeansUtility.parse(entityInstance, "uom", false);
                    BigDecimal uomRatio = (BigDecimal) EpbBeansUtility.parse(entityInstance, "uomRatio", false);
                    // The tier quantity is the total over target lines of the same stock. Example:
                    // lines of stock X with quantities 2 and 3 are each priced for a quantity of
                    // 5.
                    BigDecimal totalQty = this.getTotalQty(pluPriceSetting, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    // The quantity passed with the ratio is totalQty times uomRatio. A null ratio
                    // counts as 1. Example: totalQty 5 with ratio 12 passes 60. lineType must be
                    // non-null here.
                    SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, null, custId, docDate, saletypeId, currId, currRate, lineType.toString(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, totalQty, uom, (uomRatio == null) ? BigDecimal.ONE : uomRatio, (uomRatio == null) ? totalQty : totalQty.multiply(uomRatio), true);
                    // These four fields must exist on every line; only the first line was checked
                    // at the start.
                    EpbBeansUtility.inject(entityInstance, "listPrice", sellingPriceBean.getListPrice());
                    EpbBeansUtility.inject(entityInstance, "netPrice", sellingPriceBean.getNetPrice());
                    EpbBeansUtility.inject(entityInstance, "discChr", sellingPriceBean.getDiscChr());
                    EpbBeansUtility.inject(entityInstance, "discNum", sellingPriceBean.getDiscNum());
                    // The final false argument is used for fields that some line classes may lack.
                    EpbBeansUtility.inject(entityInstance, "minPrice", sellingPriceBean.getMinPrice(), false);
                    EpbBeansUtility.inject(entityInstance, "pbCode", sellingPriceBean.getPbCode(), false);
                    EpbBeansUtility.inject(entityInstance, "pbPrice", sellingPriceBean.getPbPrice(), false);
                    // The list already holds this object, so writing it back changes nothing.
                    entityFullList.set(i, entityInstance);
                }
            } else if ("PON".equals(appCode) || "RFQN".equals(appCode) || "SPN".equals(appCode) || "GRN".equals(appCode) || "RNSRN".equals(appCode) || "RNSN".equals(appCode) || "POCHGN".equals(appCode)) {
                String suppId = (String) EpbBeansUtility.parse(headerEntityInstance, "suppId", false);
                String currId = (String) EpbBeansUtility.parse(headerEntityInstance, "currId", false);
                Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate", false);
                for (int i = 0; i < entityFullList.size(); ++i) {
                    final Object entityInstance = entityFullList.get(i);
                    if (masRecKey == null || entityClass == null) {
                        masRecKey = ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false))));
                        entityClass = entityInstance.getClass();
                        tableName = this.getTableName(entityClass.getSimpleName());
                    }
                    final BigDecimal recKey = (EpbBeansUtility.parse(entityInstance, "recKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false)));
                    recKeyDispList.add(recKey);
                    String stkId = (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
                    String stkattr1 = (EpbBeansUtility.parse(entityInstance, "stkattr1", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr1", false));
                    String stkattr2 = (EpbBeansUtility.parse(entityInstance, "stkattr2", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr2", false));
                    String stkattr3 = (EpbBeansUtility.parse(entityInstance, "stkattr3", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr3", false));
                    String stkattr4 = (EpbBeansUtility.parse(entityInstance, "stkattr4", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr4", false));
                    String stkattr5 = (EpbBeansUtility.parse(entityInstance, "stkattr5", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr5", false));
                    Character lineType = (Character) EpbBeansUtility.parse(entityInstance, "lineType", false);
                    String uom = (String) EpbBeansUtility.parse(entityInstance, "uom", false);
                    BigDecimal uomRatio = (BigDecimal) EpbBeansUtility.parse(entityInstance, "uomRatio", false);
                    BigDecimal totalQty = this.getTotalQty(pluPriceSetting, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    // Follows the same quantity rule as the sales branch: the tier quantity is
                    // passed, and so is the tier quantity times uomRatio, with a null ratio
                    // counting as 1. This branch writes no minPrice.
                    PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType.toString(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, totalQty, uom, (uomRatio == null) ? BigDecimal.ONE : uomRatio, (uomRatio == null) ? totalQty : totalQty.multiply(uomRatio), true);
                    EpbBeansUtility.inject(entityInstance, "listPrice", purchasePriceBean.getListPrice());
                    EpbBeansUtility.inject(entityInstance, "netPrice", purchasePriceBean.getNetPrice());
                    EpbBeansUtility.inject(entityInstance, "discChr", purchasePriceBean.getDiscChr());
                    EpbBeansUtility.inject(entityInstance, "discNum", purchasePriceBean.getDiscNum());
                    // pbCode and pbPrice are written with the false argument, like minPrice in the
                    // sales branch.
                    EpbBeansUtility.inject(entityInstance, "pbCode", purchasePriceBean.getPbCode(), false);
                    EpbBeansUtility.inject(entityInstance, "pbPrice", purchasePriceBean.getPbPrice(), false);
                    entityFullList.set(i, entityInstance);
                }
            } else if ("INVINN".equals(appCode) || "INVINRN".equals(appCode)) {
                // Without SUPPPB "Y" and a non-blank supplier, prices are the stock master
                // standard cost. Stock outside the org or its master org gets zero with no pbCode.
                String supppbSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "SUPPPB");
                // A null supplier stays null, which leads to the standard-cost branch.
                String suppId = (EpbBeansUtility.parse(headerEntityInstance, "suppId", false) == null) ? null : ((String) EpbBeansUtility.parse(headerEntityInstance, "suppId", false));
                // Example: SUPPPB "Y" with a non-blank supplier uses the supplier price book.
                // SUPPPB "Y" with a blank supplier, or any other setting, uses the stock master
                // standard cost.
                if (supppbSetting == null || !"Y".equals(supppbSetting) || suppId == null || suppId.trim().length() <= 0) {
                    // The default discount is read once, before the loop, and written to every
                    // entity.
                    String discChr = EpbCommonSysUtility.getDefDiscChr();
                    BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
                    for (int i = 0; i < entityFullList.size(); ++i) {
                        final Object entityInstance = entityFullList.get(i);
                        if (masRecKey == null || entityClass == null) {
                            masRecKey = ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false))));
                            entityClass = entityInstance.getClass();
                            tableName = this.getTableName(entityClass.getSimpleName());
                        }
                        final BigDecimal recKey = (EpbBeansUtility.parse(entityInstance, "recKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false)));
                        recKeyDispList.add(recKey);
                        String stkId = (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
                        // Stock qualifies when its ORG_ID is null or empty, equals the home org,
                        // or is the master org of the home org.
                        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(stkId, orgId, orgId));
                        BigDecimal listPrice;
                        BigDecimal netPrice;
                        String pbCode;
                        BigDecimal pbPrice;
                        // Defaults for stock not found: list, net and price-book price are zero.
                        listPrice = netPrice = pbPrice = BigDecimal.ZERO;
                        if (stkmas != null) {
                            // Stock that is found gets its standard cost as list, net and
                            // price-book price, and the literal pbCode "STKMAS" records that
                            // source.
                            listPrice = stkmas.getStdCost();
                            netPrice = stkmas.getStdCost();
                            pbCode = "STKMAS";
                            pbPrice = listPrice;
                        } else {
                            pbCode = null;
                        }
                        // All six writes in this branch pass false, whereas the sales and purchase
                        // branches write the four main fields without it.
                        EpbBeansUtility.inject(entityInstance, "listPrice", listPrice, false);
                        EpbBeansUtility.inject(entityInstance, "netPrice", netPrice, false);
                        EpbBeansUtility.inject(entityInstance, "discChr", discChr, false);
                        EpbBeansUtility.inject(entityInstance, "discNum", discNum, false);
                        EpbBeansUtility.inject(entityInstance, "pbCode", pbCode, false);
                        EpbBeansUtility.inject(entityInstance, "pbPrice", pbPrice, false);
                        entityFullList.set(i, entityInstance);
                    }
                } else {
                    // The supplier-book branch makes the same call as the purchase branch, with
                    // the supplier taken from the header.
                    String currId = (String) EpbBeansUtility.parse(headerEntityInstance, "currId", false);
                    Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate", false);
                    for (int i = 0; i < entityFullList.size(); ++i) {
                        final Object entityInstance = entityFullList.get(i);
                        if (masRecKey == null || entityClass == null) {
                            masRecKey = ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false))));
                            entityClass = entityInstance.getClass();
                            tableName = this.getTableName(entityClass.getSimpleName());
                        }
                        final BigDecimal recKey = (EpbBeansUtility.parse(entityInstance, "recKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false)));
                        recKeyDispList.add(recKey);
                        String stkId = (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
                        String stkattr1 = (EpbBeansUtility.parse(entityInstance, "stkattr1", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr1", false));
                        String stkattr2 = (EpbBeansUtility.parse(entityInstance, "stkattr2", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr2", false));
                        String stkattr3 = (EpbBeansUtility.parse(entityInstance, "stkattr3", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr3", false));
                        String stkattr4 = (EpbBeansUtility.parse(entityInstance, "stkattr4", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr4", false));
                        String stkattr5 = (EpbBeansUtility.parse(entityInstance, "stkattr5", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr5", false));
                        Character lineType = (Character) EpbBeansUtility.parse(entityInstance, "lineType", false);
                        String uom = (String) EpbBeansUtility.parse(entityInstance, "uom", false);
                        BigDecimal uomRatio = (BigDecimal) EpbBeansUtility.parse(entityInstance, "uomRatio", false);
                        BigDecimal totalQty = this.getTotalQty(pluPriceSetting, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                        PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType.toString(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, totalQty, uom, (uomRatio == null) ? BigDecimal.ONE : uomRatio, (uomRatio == null) ? totalQty : totalQty.multiply(uomRatio), true);
                        EpbBeansUtility.inject(entityInstance, "listPrice", purchasePriceBean.getListPrice());
                        EpbBeansUtility.inject(entityInstance, "netPrice", purchasePriceBean.getNetPrice());
                        EpbBeansUtility.inject(entityInstance, "discChr", purchasePriceBean.getDiscChr());
                        EpbBeansUtility.inject(entityInstance, "discNum", purchasePriceBean.getDiscNum());
                        EpbBeansUtility.inject(entityInstance, "pbCode", purchasePriceBean.getPbCode(), false);
                        EpbBeansUtility.inject(entityInstance, "pbPrice", purchasePriceBean.getPbPrice(), false);
                        entityFullList.set(i, entityInstance);
                    }
                }
            } else if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode)) {
                // Transfers. With DEFPRICE "N" (or unset), the header refLocId is always priced.
                // Otherwise, an empty storeId2 or a store with no location gives zero prices and
                // default discounts. A store with locations prices at the first location by
                // LOC_ID.
                Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate");
                String refLocId = (EpbBeansUtility.parse(headerEntityInstance, "refLocId", false) == null) ? null : ((String) EpbBeansUtility.parse(headerEntityInstance, "refLocId", false));
                String storeId1 = (EpbBeansUtility.parse(headerEntityInstance, "storeId1", false) == null) ? null : ((String) EpbBeansUtility.parse(headerEntityInstance, "storeId1", false));
                // The source and destination store ids are read once. storeId2 also drives the
                // location lookup below.
                String storeId2 = (EpbBeansUtility.parse(headerEntityInstance, "storeId2", false) == null) ? null : ((String) EpbBeansUtility.parse(headerEntityInstance, "storeId2", false));
                // A copy of the home variable is used to read the DEFPRICE setting, so the
                // original object is not changed.
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                // DEFPRICE is read under the current app code; a null or empty value becomes "N".
                String defpriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFPRICE");
                defpriceSetId = ((defpriceSetId == null || "".equals(defpriceSetId)) ? "N" : defpriceSetId);
                for (int i = 0; i < entityFullList.size(); ++i) {
                    final Object entityInstance = entityFullList.get(i);
                    if (masRecKey == null || entityClass == null) {
                        masRecKey = ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false))));
                        entityClass = entityInstance.getClass();
                        tableName = this.getTableName(entityClass.getSimpleName());
                    }
                    final BigDecimal recKey = (EpbBeansUtility.parse(entityInstance, "recKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false)));
                    recKeyDispList.add(recKey);
                    String stkId = (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
                    String stkattr1 = (EpbBeansUtility.parse(entityInstance, "stkattr1", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr1", false));
                    String stkattr2 = (EpbBeansUtility.parse(entityInstance, "stkattr2", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr2", false));
                    String stkattr3 = (EpbBeansUtility.parse(entityInstance, "stkattr3", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr3", false));
                    String stkattr4 = (EpbBeansUtility.parse(entityInstance, "stkattr4", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr4", false));
                    String stkattr5 = (EpbBeansUtility.parse(entityInstance, "stkattr5", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr5", false));
                    BigDecimal totalQty = this.getTotalQty(pluPriceSetting, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    // A true isFindPrice selects the zero-price fallback below, and false means a
                    // price book lookup.
                    boolean isFindPrice = false;
                    // With DEFPRICE "N" this block is skipped, and the header refLocId is used as
                    // read.
                    if (!defpriceSetId.equals("N")) {
                        if (storeId2 == null || "".equals(storeId2)) {
                            isFindPrice = true;
                        } else {
                            // One EP_LOC query runs per entity. The rows are ordered by LOC_ID, so
                            // the first row has the lowest location id.
                            List<EpLoc> epLocs = (List<EpLoc>) EpbApplicationUtility.getEntityBeanResultList(EpLoc.class, "SELECT * FROM EP_LOC WHERE STORE_ID = ? ORDER BY LOC_ID ASC", Arrays.asList(storeId2));
                            if (epLocs != null && !epLocs.isEmpty()) {
                                // refLocId is replaced for this and all later lines, since the
                                // same storeId2 is looked up each time.
                                refLocId = epLocs.get(0).getLocId();
                            } else {
                                isFindPrice = true;
                            }
                        }
                    }
                    String discChr;
                    BigDecimal discNum;
                    BigDecimal listPrice;
                    BigDecimal netPrice;
                    String pbCode;
                    BigDecimal pbPrice;
                    // The fallback writes zero prices, no pbCode and the system default discount.
                    if (isFindPrice) {
                        discChr = EpbCommonSysUtility.getDefDiscChr();
                        discNum = EpbCommonSysUtility.getDefDiscNum();
                        listPrice = (netPrice = BigDecimal.ZERO);
                        pbCode = null;
                        pbPrice = listPrice;
                    } else {
                        // Inventory pricing is called with line type "S", no uom, a ratio of 1 and
                        // the tier quantity for both quantity arguments, together with both store
                        // ids.
                        SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(applicationHomeVariable, docDate, refLocId, "S", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, totalQty, null, BigDecimal.ONE, totalQty, storeId1, storeId2, true);
                        discChr = sellingPriceBean.getDiscChr();
                        discNum = sellingPriceBean.getDiscNum();
                        listPrice = sellingPriceBean.getListPrice();
                        netPrice = sellingPriceBean.getNetPrice();
                        pbCode = sellingPriceBean.getPbCode();
                        pbPrice = sellingPriceBean.getPbPrice();
                    }
                    EpbBeansUtility.inject(entityInstance, "listPrice", listPrice, false);
                    EpbBeansUtility.inject(entityInstance, "netPrice", netPrice, false);
                    EpbBeansUtility.inject(entityInstance, "discChr", discChr, false);
                    EpbBeansUtility.inject(entityInstance, "discNum", discNum, false);
                    EpbBeansUtility.inject(entityInstance, "pbCode", pbCode, false);
                    EpbBeansUtility.inject(entityInstance, "pbPrice", pbPrice, false);
                    entityFullList.set(i, entityInstance);
                }
            } else {
                // Besides the codes above, only these stock-out codes are supported.
                if (!"INVOUTRN".equals(appCode) && !"INVOUTPN".equals(appCode) && !"INVOUTN".equals(appCode)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_16", BatchFunctionModule.MSG_ID_16, null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return;
                }
                // isGetSalePb is decided once for all entities: it selects either the customer
                // price book or the inventory price book.
                boolean isGetSalePb = false;
                String custId = (EpbBeansUtility.parse(headerEntityInstance, "custId", false) == null) ? null : ((String) EpbBeansUtility.parse(headerEntityInstance, "custId", false));
                final Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate");
                String currId = (EpbBeansUtility.parse(headerEntityInstance, "currId", false) == null) ? null : ((String) EpbBeansUtility.parse(headerEntityInstance, "currId", false));
                // A missing currency falls back to the org's home currency from getHomeCurrId.
                currId = ((currId == null) ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId);
                // currRate is read only when currId is set on the header. Otherwise it falls back
                // to 1.
                BigDecimal currRate = (EpbBeansUtility.parse(headerEntityInstance, "currId", false) == null) ? null : ((BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate", false));
                currRate = ((currRate == null) ? BigDecimal.ONE : currRate);
                // The customer price book is used only when CHGCUSTPRICE is "Y" and the customer
                // exists in this org. Otherwise the inventory price book is used.
                if (custId != null && custId.length() != 0) {
                    String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHGCUSTPRICE");
                    chgCustPriceAppSetting = ((chgCustPriceAppSetting == null) ? "N" : chgCustPriceAppSetting);
                    if ("Y".equals(chgCustPriceAppSetting)) {
                        // The customer must exist in the home org; a customer of another org leads
                        // to the inventory price book.
                        Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(custId, orgId));
                        if (customer != null) {
                            isGetSalePb = true;
                        }
                    }
                }
                for (int i = 0; i < entityFullList.size(); ++i) {
                    final Object entityInstance = entityFullList.get(i);
                    if (masRecKey == null || entityClass == null) {
                        masRecKey = ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false))));
                        entityClass = entityInstance.getClass();
                        tableName = this.getTableName(entityClass.getSimpleName());
                    }
                    final BigDecimal recKey = (EpbBeansUtility.parse(entityInstance, "recKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false)));
                    recKeyDispList.add(recKey);
                    String stkId = (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
                    String stkattr1 = (EpbBeansUtility.parse(entityInstance, "stkattr1", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr1", false));
                    String stkattr2 = (EpbBeansUtility.parse(entityInstance, "stkattr2", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr2", false));
                    String stkattr3 = (EpbBeansUtility.parse(entityInstance, "stkattr3", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr3", false));
                    String stkattr4 = (EpbBeansUtility.parse(entityInstance, "stkattr4", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr4", false));
                    String stkattr5 = (EpbBeansUtility.parse(entityInstance, "stkattr5", false) == null) ? null : ((String) EpbBeansUtility.parse(entityInstance, "stkattr5", false));
                    BigDecimal totalQty = this.getTotalQty(pluPriceSetting, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    String discChr;
                    BigDecimal discNum;
                    BigDecimal listPrice;
                    BigDecimal netPrice;
                    String pbCode;
                    BigDecimal pbPrice;
                    if (isGetSalePb) {
                        // Stock-out pricing passes only the stock id and not its attributes,
                        // unlike the other branches.
                        SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, null, custId, docDate, null, currId, currRate, "S", stkId, totalQty, null, BigDecimal.ONE, totalQty, true);
                        discChr = sellingPriceBean.getDiscChr();
                        discNum = sellingPriceBean.getDiscNum();
                        listPrice = sellingPriceBean.getListPrice();
                        netPrice = sellingPriceBean.getNetPrice();
                        pbCode = sellingPriceBean.getPbCode();
                        pbPrice = sellingPriceBean.getPbPrice();
                    } else {
                        // Inventory pricing here passes no location, whereas the transfer branch
                        // passes refLocId.
                        SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(applicationHomeVariable, docDate, null, "S", stkId, totalQty, null, BigDecimal.ONE, totalQty, true);
                        discChr = sellingPriceBean.getDiscChr();
                        discNum = sellingPriceBean.getDiscNum();
                        listPrice = sellingPriceBean.getListPrice();
                        netPrice = sellingPriceBean.getNetPrice();
                        pbCode = sellingPriceBean.getPbCode();
                        pbPrice = sellingPriceBean.getPbPrice();
                    }
                    EpbBeansUtility.inject(entityInstance, "listPrice", listPrice, false);
                    EpbBeansUtility.inject(entityInstance, "netPrice", netPrice, false);
                    EpbBeansUtility.inject(entityInstance, "discChr", discChr, false);
                    EpbBeansUtility.inject(entityInstance, "discNum", discNum, false);
                    EpbBeansUtility.inject(entityInstance, "pbCode", pbCode, false);
                    EpbBeansUtility.inject(entityInstance, "pbPrice", pbPrice, false);
                    entityFullList.set(i, entityInstance);
                }
            }
            // The save step matches doBatchApplyMinPrices: stale rows of the master are removed
            // and all processed entities are merged, in one transaction.
            Connection connection = null;
            try {
                connection = (Connection) Engine.getAdHocConnection();
                if (connection == null) {
                    return;
                }
                connection.setAutoCommit(false);
                if (masRecKey != null && entityClass != null) {
                    // All rows of the master are loaded and compared with recKeyDispList using
                    // BigDecimal equals.
                    List<Object> entityDbList = (List<Object>) EpbApplicationUtility.getEntityBeanResultList(entityClass, "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? ", Arrays.asList(masRecKey));
                    if (entityDbList != null && entityDbList.size() > 0) {
                        List<Object> deleteList = new ArrayList<Object>();
                        for (Object object : entityDbList) {
                            BigDecimal recKey = (EpbBeansUtility.parse(object, "recKey", false) == null) ? null : ((EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : ((BigDecimal) EpbBeansUtility.parse(object, "recKey", false)));
                            if (!recKeyDispList.contains(recKey)) {
                                deleteList.add(object);
                            }
                        }
                        if (deleteList.size() > 0) {
                            EpbApplicationUtility.removeEntityBeanWithRecKey(deleteList, connection);
                        }
                    }
                }
                if (!entityFullList.isEmpty()) {
                    // Target lines and kit components are merged with the prices their branch
                    // produced.
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(entityFullList, connection);
                }
                connection.commit();
            } catch (Throwable ex) {
                Logger.getLogger(BatchFunctionModule.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                // On failure the changes are rolled back and the view is not refreshed.
                connection.rollback();
                return;
            } finally {
                this.release(connection);
            }
            // The view is refreshed and flagged only after a successful commit.
            this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            this.legacyDataBindingHeaderModule.setDocumentModified(true);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opposite of the other functions: this is refused while the document is being edited, and it
     * is refused for status 'B'. It sends the saved header key and timestamp to the web service. A
     * null reply and a reply other than "OK" are both reported and change nothing locally.
     */
    public void doBatchGenMps() {
        try {
            // Either state type in EDITING refuses the request. Any other state, or a state of
            // neither type, continues.
            if (legacyDataBindingHeaderModule.getCurrentState() instanceof DocumentHeaderModule.State && DocumentHeaderModule.State.EDITING.equals((DocumentHeaderModule.State) legacyDataBindingHeaderModule.getCurrentState()) || legacyDataBindingHeaderModule.getCurrentState() instanceof OnlineDocumentHeaderModule.State && OnlineDocumentHeaderModule.State.EDITING.equals((OnlineDocumentHeaderModule.State) legacyDataBindingHeaderModule.getCurrentState())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_20", BatchFunctionModule.MSG_ID_20, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Only 'B' is refused here, whereas basicCheckPassed accepts only 'A', 'C' or 'L'.
            final Character statusFlg = (Character) EpbBeansUtility.parse(this.legacyDataBindingHeaderModule.getComponentBindingSource(), "statusFlg", false);
            if (new Character('B').equals(statusFlg)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_21", BatchFunctionModule.MSG_ID_21, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Performs the same list refresh as basicCheckPassed, because this method does not
            // call basicCheckPassed.
            final List factualTargetEntityInstanceList = this.getFactualTargetEntityInstanceList();
            if (factualTargetEntityInstanceList != null) {
                this.targetEntityInstanceList.clear();
                this.targetEntityInstanceList.addAll(factualTargetEntityInstanceList);
            }
            // The lines are used only for this emptiness test; the web service receives just the
            // header key and timestamp.
            if (this.targetEntityInstanceList == null || this.targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_19", BatchFunctionModule.MSG_ID_19, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            final ApplicationHomeVariable applicationHomeVariable = this.legacyDataBindingHeaderModule.getApplicationHomeVariable();
            final Object headerEntityInstance = this.legacyDataBindingHeaderModule.getComponentBindingSource();
            // The header recKey must be non-null here. A null value throws and is reported by the
            // catch below.
            final String recKeyString = ((BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "recKey", false)).toString();
            // timeStamp is read as a String and passed to the service unchanged.
            final String timeStamp = (String) EpbBeansUtility.parse(headerEntityInstance, "timeStamp", false);
            final EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // The request carries the home charset, the site number, the header key as text, the
            // timestamp and the user id.
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeSoGenMps(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), recKeyString, timeStamp, applicationHomeVariable.getHomeUserId());
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_17", BatchFunctionModule.MSG_ID_17, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Any message id other than "OK" is shown to the user as an error.
            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // Success only shows a message; the view is not refreshed and the document is not
            // marked modified.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_18", BatchFunctionModule.MSG_ID_18, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Asks for confirmation first. When the dialog changes anything, the document is saved
     * immediately instead of only being marked modified.
     */
    public void doBatchAdjustValue() {
        try {
            // Requires an active status and the editing state before the confirmation is shown.
            if (!this.basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (this.targetEntityInstanceList == null || this.targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_22", BatchFunctionModule.MSG_ID_22, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // This message is fetched with the home charset and the title "Confirm", whereas the
            // plain messages use the shared charset.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_27", BatchFunctionModule.MSG_ID_27, "Confirm");
            // The message title fetched above becomes the dialog title.
            final int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), 0);
            // Only the first option (0) proceeds.
            if (0 != decision) {
                return;
            }
            // The dialog receives the home variable, the header entity and the shared line list.
            final BatchAdjValueDialog batchAdjValueDialog = new BatchAdjValueDialog(this.legacyDataBindingHeaderModule.getApplicationHomeVariable(), this.legacyDataBindingHeaderModule.getComponentBindingSource(), this.targetEntityInstanceList);
            batchAdjValueDialog.setLocationRelativeTo(null);
            batchAdjValueDialog.setVisible(true);
            if (batchAdjValueDialog.isModified()) {
                this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
                this.legacyDataBindingHeaderModule.setDocumentModified(true);
                // doSave runs right after the document is flagged as modified.
                this.legacyDataBindingHeaderModule.doSave();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public void doBatchUpdate2() {
    }

    /**
     * Splits each qualifying line's stkQty across open INVQTY batches and rebuilds that line's
     * sub-lines in the class given by getFactualDocumentSubLineEntityClass. When that method
     * returns null, nothing happens.
     */
    public void doBatchAssignBatchId() {
        try {
            // Requires an active status and the editing state; the list may be refreshed here.
            if (!this.basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (this.targetEntityInstanceList == null || this.targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_23", BatchFunctionModule.MSG_ID_23, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The base method returns null, so this function does nothing unless a subclass
            // supplies the sub-line class.
            final Class subLineClass = this.getFactualDocumentSubLineEntityClass();
            if (subLineClass == null) {
                return;
            }
            // Fetched with the home charset and the title "Confirm", as in doBatchAdjustValue.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.legacyDataBindingHeaderModule.getApplicationHomeVariable().getHomeCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_25", BatchFunctionModule.MSG_ID_25, "Confirm");
            // Only decision 0 (the first option) continues. Any other answer, including closing
            // the dialog, aborts.
            final int decision = EpbSimpleMessenger.showSimpleConfirmation(null, epMsg.getMsg(), epMsg.getMsgTitle(), 0);
            if (0 != decision) {
                return;
            }
            final ApplicationHomeVariable applicationHomeVariable = this.legacyDataBindingHeaderModule.getApplicationHomeVariable();
            final Object headerEntityInstance = this.legacyDataBindingHeaderModule.getComponentBindingSource();
            // The current time in milliseconds is the base for the negative keys of new sub-lines.
            final long recKeyInit = System.currentTimeMillis();
            // New sub-lines from all target lines collect here and are persisted together at the
            // end.
            final List entitiesToPersist = new ArrayList();
            // Existing sub-lines of each qualifying line collect here for removal.
            final List<Object> prepareToPurgeEntitiesToPersist = new ArrayList<Object>();
            // The sub-line table name is derived from the sub-line class name. Example: a class
            // named AbcDef maps to ABC_DEF.
            final String subTableName = this.getTableName(subLineClass.getSimpleName());
            BigDecimal masRecKey = null;
            // count runs across all lines and feeds the record keys, while lineNo restarts for
            // each qualifying line.
            int count = 0;
            for (int i = 0; i < this.targetEntityInstanceList.size(); ++i) {
                final Object entityInstance = this.targetEntityInstanceList.get(i);
                // The master key is taken from the first line that has one and is reused as
                // mainRecKey for every sub-line.
                if (masRecKey == null) {
                    masRecKey = ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false))));
                }
                // Store fallback order: the line's storeId, then the header's storeId1, then the
                // header's storeId. A blank value (after trimming) counts as missing.
                String storeId = (EpbBeansUtility.parse(entityInstance, "storeId", false) == null) ? null : EpbBeansUtility.parse(entityInstance, "storeId", false).toString();
                if (storeId == null || "".equals(storeId.trim())) {
                    storeId = ((EpbBeansUtility.parse(headerEntityInstance, "storeId1", false) == null) ? null : EpbBeansUtility.parse(headerEntityInstance, "storeId1", false).toString());
                }
                if (storeId == null || "".equals(storeId.trim())) {
                    storeId = ((EpbBeansUtility.parse(headerEntityInstance, "storeId", false) == null) ? null : EpbBeansUtility.parse(headerEntityInstance, "storeId", false).toString());
                }
                // A null stkId stays null, so the line fails the qualifying test.
                final String stkId = (EpbBeansUtility.parse(entityInstance, "stkId", false) == null) ? null : EpbBeansUtility.parse(entityInstance, "stkId", false).toString();
                // A null attribute becomes "*" to match the NVL(...,'*') comparisons in the INVQTY
                // query.
                final String stkattr1 = (EpbBeansUtility.parse(entityInstance, "stkattr1", false) == null) ? "*" : EpbBeansUtility.parse(entityInstance, "stkattr1", false).toString();
                final String stkattr2 = (EpbBeansUtility.parse(entityInstance, "stkattr2", false) == null) ? "*" : EpbBeansUtility.parse(entityInstance, "stkattr2", false).toString();
                final String stkattr3 = (EpbBeansUtility.parse(entityInstance, "stkattr3", false) == null) ? "*" : EpbBeansUtility.parse(entityInstance, "stkattr3", false).toString();
                final String stkattr4 = (EpbBeansUtility.parse(entityInstance, "stkattr4", false) == null) ? "*" : EpbBeansUtility.parse(entityInstance, "stkattr4", false).toString();
                final String stkattr5 = (EpbBeansUtility.parse(entityInstance, "stkattr5", false) == null) ? "*" : EpbBeansUtility.parse(entityInstance, "stkattr5", false).toString();
                // A Character lineType becomes a one-letter string, so 'S' compares equal to "S"
                // below.
                final String lineType = (EpbBeansUtility.parse(entityInstance, "lineType", false) == null) ? null : EpbBeansUtility.parse(entityInstance, "lineType", false).toString();
                // A null stkQty counts as zero, which fails the positive-quantity test.
                final BigDecimal stkQty = (EpbBeansUtility.parse(entityInstance, "stkQty", false) == null) ? BigDecimal.ZERO : ((EpbBeansUtility.parse(entityInstance, "stkQty", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "stkQty", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "stkQty", false)));
                // totalStkQty holds the quantity still to be allocated for this line.
                BigDecimal totalStkQty = stkQty;
                // boolBreak is set per line. It ends both the row loop and the paging loop once
                // the line is covered.
                boolean boolBreak = false;
                final BigDecimal lineRecKey = (EpbBeansUtility.parse(entityInstance, "recKey", false) == null) ? null : ((EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger) ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : ((BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false)));
                // Allocation runs only for stock lines (lineType "S") that have a store, a stock
                // id and a positive stkQty. Other lines are left untouched.
                if (storeId != null && !"".equals(storeId.trim()) && stkId != null && !"".equals(stkId.trim()) && "S".equals(lineType) && stkQty.compareTo(BigDecimal.ZERO) > 0) {
                    // The stock master is looked up by STK_ID alone, with no org filter, unlike
                    // the standard-cost price lookup.
                    final Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                    // A line qualifies only when the stock master has at least one batch or serial
                    // control flag set to 'Y'.
                    if (stkmas != null && (stkmas.getBatch1ContFlg() != null && stkmas.getBatch1ContFlg().equals(new Character('Y')) || stkmas.getBatch2ContFlg() != null && stkmas.getBatch2ContFlg().equals(new Character('Y')) || stkmas.getBatch3ContFlg() != null && stkmas.getBatch3ContFlg().equals(new Character('Y')) || stkmas.getBatch4ContFlg() != null && stkmas.getBatch4ContFlg().equals(new Character('Y')) || stkmas.getSrnContFlg() != null && stkmas.getSrnContFlg().equals(new Character('Y')))) {
                        // Existing sub-lines of this line are collected for removal. They are
                        // removed only if at least one new sub-line is created in the whole run
                        // (count > 0).
                        final List<Object> objects = (List<Object>) EpbApplicationUtility.getEntityBeanResultList(subLineClass, "SELECT * FROM " + subTableName + " WHERE MAS_REC_KEY = ?", Arrays.asList(lineRecKey));
                        if (objects != null && !objects.isEmpty()) {
                            prepareToPurgeEntitiesToPersist.addAll(objects);
                        }
                        // Values are quoted inline and each passes through escapeSqlLiteral. An
                        // empty attribute is sent as "*". Only rows with positive open quantity
                        // and at least one batch or serial id are returned. Rows are ordered by
                        // IN_DATE first, so the oldest stock is allocated first.
                        final String sql = "SELECT OPEN_UOM_QTY, UOM, UOM_RATIO, OPEN_QTY, UOM_ID, IN_DATE, BATCH_ID1, BATCH_ID2, BATCH_ID3, BATCH_ID4, SRN_ID, STORE_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, ORG_ID, QTYAREA_ID, STK_ID, STATUS_FLG, UOM_QTY, STK_QTY, REF1, REF2, REF3, REF4, REMARK, ORI_IN_DATE, INV_POST_KEY, REC_KEY, REF_REC_KEY, REF_INVQTY_REC_KEY, WO_REC_KEY, SRC_CODE, SRC_REC_KEY, SRC_DOC_ID, SRC_LINE_REC_KEY, INV_LINE_KEY, SUPP_ID, TO_STORE_ID, PROJ_ID FROM INVQTY WHERE ORG_ID = '" + escapeSqlLiteral(applicationHomeVariable.getHomeOrgId()) + "' AND STORE_ID = '" + escapeSqlLiteral(storeId) + "' AND STK_ID = '" + escapeSqlLiteral(stkId) + "' AND NVL(STKATTR1,'*') = '" + (stkattr1.equals("") ? "*" : escapeSqlLiteral(stkattr1)) + "' AND NVL(STKATTR2,'*') = '" + (stkattr2.equals("") ? "*" : escapeSqlLiteral(stkattr2)) + "' AND NVL(STKATTR3,'*') = '" + (stkattr3.equals("") ? "*" : escapeSqlLiteral(stkattr3)) + "' AND NVL(STKATTR4,'*') = '" + (stkattr4.equals("") ? "*" : escapeSqlLiteral(stkattr4)) + "' AND NVL(STKATTR5,'*') = '" + (stkattr5.equals("") ? "*" : escapeSqlLiteral(stkattr5)) + "' AND NVL(OPEN_QTY, 0) > 0 " + " AND (NVL(BATCH_ID1, '*') != '*' OR NVL(BATCH_ID2, '*') != '*' OR NVL(BATCH_ID3, '*') != '*' OR NVL(BATCH_ID4, '*') != '*' OR NVL(SRN_ID, '*') != '*' ) " + "ORDER BY IN_DATE, BATCH_ID1, BATCH_ID2, BATCH_ID3, BATCH_ID4, SRN_ID ASC";
                        ResultSetMetaData cachedMetaData = null;
                        // Rows are requested up to 1000 at a time.
                        final int maxRows = 1000;
                        int currentPage = 0;
                        // lineNo numbers the new sub-lines of this line starting from 1.
                        int lineNo = 0;
                        // page through the open batches until the line quantity is fully allocated
                        while (!boolBreak) {
                            // A new web service consumer is created for each page.
                            final EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
                            // Fetches one page of up to maxRows rows, starting at offset maxRows
                            // times the page number. currentPage is post-incremented, so the pages
                            // read are 0, 1000, 2000 and so on. An empty or null page ends the
                            // paging even when quantity is still unallocated.
                            final OracleCachedRowSet oracleCachedRowSet = (OracleCachedRowSet) epbWebServiceConsumer.consumeGetOracleCachedRowSet(sql, maxRows, maxRows * currentPage++);
                            if (oracleCachedRowSet == null || oracleCachedRowSet.size() == 0) {
                                break;
                            }
                            // The metadata from the first page is kept for the column count on
                            // later pages. The column labels are still read from the current row
                            // set.
                            cachedMetaData = ((cachedMetaData == null) ? oracleCachedRowSet.getMetaData() : cachedMetaData);
                            while (oracleCachedRowSet.next()) {
                                // Without metadata no column can be read, so the row loop stops.
                                if (cachedMetaData == null) {
                                    break;
                                }
                                // These are the defaults for columns that are null or not
                                // selected: empty ids and a zero open quantity.
                                String batchId1 = "";
                                String batchId2 = "";
                                String batchId3 = "";
                                String batchId4 = "";
                                String srnId = "";
                                BigDecimal openQty = BigDecimal.ZERO;
                                String uomId = "";
                                // Columns are matched by trimmed, upper-cased label, so their
                                // order in the SELECT does not matter.
                                for (int k = 1; k <= cachedMetaData.getColumnCount(); ++k) {
                                    final Object object = oracleCachedRowSet.getObject(k);
                                    final String columnLabel = oracleCachedRowSet.getMetaData().getColumnLabel(k);
                                    final String smoothedLabel = (columnLabel == null) ? "" : columnLabel.trim().toUpperCase();
                                    if ("BATCH_ID1".equals(smoothedLabel)) {
                                        batchId1 = ((object == null) ? "" : object.toString());
                                    } else if ("BATCH_ID2".equals(smoothedLabel)) {
                                        batchId2 = ((object == null) ? "" : object.toString());
                                    } else if ("BATCH_ID3".equals(smoothedLabel)) {
                                        batchId3 = ((object == null) ? "" : object.toString());
                                    } else if ("BATCH_ID4".equals(smoothedLabel)) {
                                        batchId4 = ((object == null) ? "" : object.toString());
                                    } else if ("SRN_ID".equals(smoothedLabel)) {
                                        srnId = ((object == null) ? "" : object.toString());
                                    } else if ("UOM_ID".equals(smoothedLabel)) {
                                        uomId = ((object == null) ? "" : object.toString());
                                    } else if ("OPEN_QTY".equals(smoothedLabel)) {
                                        // OPEN_QTY is parsed from its text form into a BigDecimal.
                                        openQty = ((object == null) ? BigDecimal.ZERO : new BigDecimal(object.toString()));
                                    }
                                }
                                // Rows with no positive open quantity produce no sub-line and do
                                // not advance count or lineNo.
                                if (cachedMetaData == null || openQty.compareTo(BigDecimal.ZERO) <= 0) {
                                    continue;
                                }
                                BigDecimal transStkQty;
                                // The batch covers what is left, so only the remaining quantity is
                                // allocated and the loops stop. Otherwise the whole open quantity
                                // of this batch is taken. Example: a line of 10 with open batches
                                // of 4 and 8 allocates 4 and then 6.
                                if (openQty.compareTo(totalStkQty) >= 0) {
                                    transStkQty = totalStkQty;
                                    boolBreak = true;
                                } else {
                                    transStkQty = openQty;
                                }
                                // The full openQty is subtracted even when only part of it was
                                // taken. After the final allocation the remainder can go negative,
                                // but boolBreak is already set, so the loops stop.
                                totalStkQty = totalStkQty.subtract(openQty);
                                count++;
                                lineNo++;
                                // Class.newInstance requires an accessible no-argument constructor
                                // on the sub-line class.
                                final Object detailEntityInstance = subLineClass.newInstance();
                                // mainRecKey links the sub-line to the document master, and
                                // masRecKey links it to its parent line.
                                EpbBeansUtility.inject(detailEntityInstance, "mainRecKey", masRecKey.toBigInteger());
                                EpbBeansUtility.inject(detailEntityInstance, "masRecKey", lineRecKey.toBigInteger());
                                // Each new sub-line gets a negative record key built from the
                                // start time and a running count, so keys within one run are
                                // distinct and stay apart from positive keys. Example: recKeyInit
                                // 1000 and count 1 give -1001, and count 2 gives -1002. count is
                                // shared across all lines in this run, so keys never repeat
                                // between lines.
                                EpbBeansUtility.inject(detailEntityInstance, "recKey", new BigDecimal(recKeyInit * -1L - count));
                                // lineNo records the allocation order within the line. Example:
                                // batches of 4 and then 6 become lineNo 1 and 2.
                                EpbBeansUtility.inject(detailEntityInstance, "lineNo", new BigDecimal(lineNo), false);
                                EpbBeansUtility.inject(detailEntityInstance, "batchId1", batchId1, false);
                                EpbBeansUtility.inject(detailEntityInstance, "batchId2", batchId2, false);
                                EpbBeansUtility.inject(detailEntityInstance, "batchId3", batchId3, false);
                                EpbBeansUtility.inject(detailEntityInstance, "batchId4", batchId4, false);
                                EpbBeansUtility.inject(detailEntityInstance, "srnId", srnId, false);
                                // uomQty and stkQty both hold the allocated quantity, with
                                // uomRatio set to 1 and uom and uomId taken from the row's UOM_ID.
                                EpbBeansUtility.inject(detailEntityInstance, "uomQty", transStkQty, false);
                                EpbBeansUtility.inject(detailEntityInstance, "stkQty", transStkQty, false);
                                EpbBeansUtility.inject(detailEntityInstance, "uomRatio", BigDecimal.ONE, false);
                                EpbBeansUtility.inject(detailEntityInstance, "uom", uomId, false);
                                EpbBeansUtility.inject(detailEntityInstance, "uomId", uomId, false);
                                entitiesToPersist.add(detailEntityInstance);
                                // Once the line is covered, the row loop ends, and the paging loop
                                // stops because boolBreak is true.
                                if (boolBreak) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Nothing is removed or persisted when no sub-line was created, so existing
            // allocations stay as they are in that case. The removal and the persist calls take no
            // shared connection.
            if (count > 0) {
                if (prepareToPurgeEntitiesToPersist != null && !prepareToPurgeEntitiesToPersist.isEmpty()) {
                    // The old sub-lines are removed before the new ones are persisted.
                    EpbApplicationUtility.removeEntityBeanWithRecKey((List) prepareToPurgeEntitiesToPersist);
                }
                // All new sub-lines, each with its negative key, are persisted in one call.
                EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesToPersist);
                epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_24", BatchFunctionModule.MSG_ID_24, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // The view is refreshed and flagged only when sub-lines were created.
                this.legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
                this.legacyDataBindingHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Guards the batch functions. The header statusFlg must be 'A', 'C' or 'L', and a header state
     * of either known type must be EDITING. Only the null check uses matchingState; the state
     * tested is always EDITING. On success, the contents of targetEntityInstanceList are replaced
     * by getFactualTargetEntityInstanceList() when that returns non-null. This means the list
     * passed to the constructor must be mutable. Any exception is reported and yields false.
     */
    public boolean basicCheckPassed(final DocumentHeaderModule.State matchingState) {
        try {
            // A null matchingState is refused with a fixed English message rather than a message
            // looked up by id.
            if (matchingState == null) {
                EpbSimpleMessenger.showSimpleMessage("null matchingState not allowed here");
                return false;
            }
            // The header statusFlg is read by field name; a missing or null value fails the next
            // test.
            final Character statusFlg = (Character) EpbBeansUtility.parse(this.legacyDataBindingHeaderModule.getComponentBindingSource(), "statusFlg", false);
            // Example: statusFlg 'A' passes, while 'B' or null shows MSG_ID_6 and returns false.
            if (!new Character('A').equals(statusFlg) && !new Character('C').equals(statusFlg) && !new Character('L').equals(statusFlg)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_6", BatchFunctionModule.MSG_ID_6, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // A current state that is neither of these types passes this check.
            if ((this.legacyDataBindingHeaderModule.getCurrentState() instanceof DocumentHeaderModule.State && !DocumentHeaderModule.State.EDITING.equals((DocumentHeaderModule.State) this.legacyDataBindingHeaderModule.getCurrentState())) || (this.legacyDataBindingHeaderModule.getCurrentState() instanceof OnlineDocumentHeaderModule.State && !OnlineDocumentHeaderModule.State.EDITING.equals((OnlineDocumentHeaderModule.State) this.legacyDataBindingHeaderModule.getCurrentState()))) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", this.getClass().getSimpleName(), "MSG_ID_7", BatchFunctionModule.MSG_ID_7, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // Refreshing the target list here means callers must test for empty only after this
            // check, as every caller does.
            final List factualTargetEntityInstanceList = this.getFactualTargetEntityInstanceList();
            if (factualTargetEntityInstanceList != null) {
                this.targetEntityInstanceList.clear();
                this.targetEntityInstanceList.addAll(factualTargetEntityInstanceList);
            }
            // true tells the caller it may continue with the refreshed list.
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // Any failure, including a list that rejects clear or addAll, is reported and treated
            // as a failed check.
            return false;
        }
    }

    /**
     * Returns null here, so the list given to the constructor is used as it stands. A subclass can
     * return the current lines to operate on.
     */
    public List getFactualTargetEntityInstanceList() {
        return null;
    }

    /**
     * Returns null here, which makes doBatchAssignBatchId return without doing anything.
     */
    public Class getFactualDocumentSubLineEntityClass() {
        return null;
    }

    /**
     * The document header module is cast. It must also be a LegacyDataBindingHeaderModule, or a
     * ClassCastException is thrown here.
     */
    public BatchFunctionModule(final BatchFunctionMenu batchFunctionMenu, final DocumentHeaderModule documentHeaderModule, final List targetEntityInstanceList) {
        this(batchFunctionMenu, (LegacyDataBindingHeaderModule) documentHeaderModule, targetEntityInstanceList);
    }

    /**
     * The references are stored as given, with no copy. The caller, this module and the dialogs
     * therefore share the same list object.
     */
    public BatchFunctionModule(final BatchFunctionMenu batchFunctionMenu, final LegacyDataBindingHeaderModule legacyDataBindingHeaderModule, final List targetEntityInstanceList) {
        this.batchFunctionMenu = batchFunctionMenu;
        this.legacyDataBindingHeaderModule = legacyDataBindingHeaderModule;
        this.targetEntityInstanceList = targetEntityInstanceList;
        // With no menu nothing is registered. The do methods can still be called directly.
        if (this.batchFunctionMenu != null) {
            // One anonymous listener forwards each menu callback to the do method with the
            // matching name.
            this.batchFunctionMenu.addBatchFunctionMenuListenerListener(new BatchFunctionMenuListener() {
                @Override
                public void batchChangeStoreIds() {
                    BatchFunctionModule.this.doBatchChangeStoreIds();
                }

                @Override
                public void batchMarkup() {
                    BatchFunctionModule.this.doBatchMarkup();
                }

                @Override
                public void batchApplyMinPrices() {
                    BatchFunctionModule.this.doBatchApplyMinPrices();
                }

                @Override
                public void batchUpdatePriceBook() {
                    BatchFunctionModule.this.doBatchUpdatePriceBook();
                }

                @Override
                public void batchUpdate() {
                    BatchFunctionModule.this.doBatchUpdate();
                }

                @Override
                public void batchApplyPriceBook() {
                    BatchFunctionModule.this.doBatchApplyPriceBook();
                }

                @Override
                public void batchGenMps() {
                    BatchFunctionModule.this.doBatchGenMps();
                }

                @Override
                public void batchAdjustValue() {
                    BatchFunctionModule.this.doBatchAdjustValue();
                }

                @Override
                public void batchAssignBatchId() {
                    BatchFunctionModule.this.doBatchAssignBatchId();
                }

                @Override
                public void batchUpdate2() {
                    BatchFunctionModule.this.doBatchUpdate2();
                }
            });
        }
    }
}
