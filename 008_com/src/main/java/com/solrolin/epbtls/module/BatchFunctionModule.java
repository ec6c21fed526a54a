/*
 * Runs batch operations over the line beans of a document whose header is held by a header module.
 * The constructor registers a menu listener that forwards each menu action to one of the
 * do-methods. Seven of the eight first pass basicCheckPassed, which gates on the header's status
 * flag and editing state and may refresh the shared line list, and then reject an empty list. The
 * dialog actions let a dialog do the work and only refresh the header when it reports a change.
 * The other three rewrite fields on each bean by reflection, then in one transaction on an ad hoc
 * connection delete stored lines missing from the list and merge the rest. Generating via the web
 * service takes the opposite gate, refusing documents in editing, and writes nothing locally.
 */
package com.solrolin.epbtls.module;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.util.EpPosSalespbutl;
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
import com.solrolin.epbtls.internal.BatchUpdateDialog;
import com.solrolin.epbtls.internal.BatchUpdatePriceBookDialog;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Holds no state beyond the three references set in the constructor; each action reads the header
 * bean, state and home variable fresh from the header module when it runs.
 */
public class BatchFunctionModule {
    // <editor-fold defaultstate="collapsed" desc="MESSAGES">
    public static final String MSG_ID_1 = "No items to operate on";
    /**
     * Each MSG_ID constant in this block is passed to EpbCommonQueryUtility.getMessage as the
     * default text, together with its own key name, the module "EPBTLS" and the runtime class's
     * simple name, so a subclass is looked up under its own name; the text shown is whatever the
     * returned EpMsg holds.
     */
    public static final String MSG_ID_2 = "Function not applicable";
    public static final String MSG_ID_3 = "Store Id not valid";
    public static final String MSG_ID_4 = "No items to operate on";
    public static final String MSG_ID_5 = "Function not applicable";
    /**
     * Shown by basicCheckPassed when the header statusFlg is neither 'A' nor 'C', including when
     * it is null.
     */
    public static final String MSG_ID_6 = "This document is not active";
    /**
     * Shown by basicCheckPassed when the header state is a DocumentHeaderModule or
     * OnlineDocumentHeaderModule state other than EDITING.
     */
    public static final String MSG_ID_7 = "This document is not in editing mode";
    public static final String MSG_ID_8 = "Please save the document first";
    public static final String MSG_ID_9 = "No items to operate on";
    public static final String MSG_ID_10 = "Function not applicable";
    public static final String MSG_ID_11 = "No items to operate on";
    public static final String MSG_ID_12 = "No items to operate on";
    public static final String MSG_ID_13 = "No items to operate on";
    public static final String MSG_ID_14 = "No items to operate on";
    public static final String MSG_ID_15 = "Function not applicable";
    public static final String MSG_ID_16 = "Function not applicable";
    /**
     * Shown by doBatchGenMps when consumeSoGenMps returns null rather than a result.
     */
    public static final String MSG_ID_17 = "Error talking to web service";
    /**
     * Shown only after the web service answered with message id "OK".
     */
    public static final String MSG_ID_18 = "Generate successful.";
    public static final String MSG_ID_19 = "No items to operate on";
    /**
     * Used by doBatchGenMps in the opposite sense to MSG_ID_7: it is shown when the document is in
     * editing, because generation runs only on a document that is not being edited.
     */
    public static final String MSG_ID_20 = "This document is not in editing mode";
    /**
     * Shown by doBatchGenMps when the header statusFlg is 'B'.
     */
    public static final String MSG_ID_21 = "This document is cancelled";
    public static final String MSG_ID_22 = "No items to operate on";

    // </editor-fold>
    private final BatchFunctionMenu batchFunctionMenu;
    /**
     * Supplies the header bean (getComponentBindingSource), the home variable, the current state,
     * and the refresh and modified-flag calls that each successful action ends with.
     */
    private final LegacyDataBindingHeaderModule legacyDataBindingHeaderModule;
    /**
     * The line beans every action works on; it is shared with the caller and changed in place
     * through set, clear and addAll, so it must be mutable, and the caller sees the edited beans
     * in the same list instance afterwards.
     */
    private final List targetEntityInstanceList;

    // <editor-fold defaultstate="collapsed" desc="DO-")
    public void doBatchChangeStoreIds() {
        // Asks for a store id in a dialog and writes it into the storeId field of every line bean.
        // It then saves all lines in one transaction, first deleting stored top-level lines of the
        // same master that are no longer in the list. Only the first bean is checked for the
        // field, so all beans are expected to share its class.
        try {
            if (!basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (targetEntityInstanceList == null || targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The field check looks at element 0 only; a later bean of another class without
            // storeId would fail inside inject and end in the outer catch.
            if (!EpbBeansUtility.hasField(targetEntityInstanceList.get(0), "storeId")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            BatchChangeStoreIdsDialog batchChangeStoreIdsDialog = new BatchChangeStoreIdsDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable());
            batchChangeStoreIdsDialog.setLocationRelativeTo(null);
            batchChangeStoreIdsDialog.setVisible(true);
            // A cancelled dialog leaves every bean and the database untouched.
            if (batchChangeStoreIdsDialog.isCancelled()) {
                return;
            }
            String storeId = batchChangeStoreIdsDialog.getStoreId();
            // A null or empty store id is rejected before any bean is changed.
            if (storeId == null || storeId.length() == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            /*******LOOP to change field**********/
            String tableName = "";
            // tableName, masRecKey and isFindKit are overwritten on each pass, so after the loop
            // they describe the last bean; the query below assumes all beans share one table and
            // one master key.
            BigInteger masRecKey = null;
            boolean isFindKit = false;
            for (int i = 0; i < targetEntityInstanceList.size(); i++) {
                Object entityInstance = targetEntityInstanceList.get(i);
                // inject changes the bean object itself; setting it back at the same index keeps
                // the list holding that same object.
                EpbBeansUtility.inject(entityInstance, "storeId", storeId);
                targetEntityInstanceList.set(i, entityInstance);

                // The table name comes from the bean's table annotation here, while the two price
                // actions derive it from the class simple name through getTableName.
                tableName = EpbBeansUtility.parseTableAnnotation(entityInstance);
                masRecKey = EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null ? null : (BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false);

                // getDeclaredField sees only fields declared on the bean's own class, not
                // inherited ones; any failure, such as NoSuchFieldException, counts as no
                // REF_REC_KEY column.
                try {
                    entityInstance.getClass().getDeclaredField("refRecKey");
                    isFindKit = true;
                } catch (Throwable throwable) {
                    isFindKit = false;
                }
            }
            // With no table name the method returns before touching the database: the beans
            // already carry the new store id, but nothing is saved and the header is not
            // refreshed.
            if (tableName == null || "".equals(tableName)) {
                return;
            }
            /******END LOOP*******/
            Connection adHocConnection = null;
            // The connection is taken here, after all beans are edited, so no database work starts
            // unless every bean accepted the new value.
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }
                // With auto-commit off, the deletes and the merge below commit or roll back
                // together.
                adHocConnection.setAutoCommit(false);
                // For a table T with isFindKit true this builds "SELECT REC_KEY ,REF_REC_KEY FROM
                // T WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC"; without the kit column only
                // REC_KEY is selected, so row index 1 exists only when isFindKit is true.
                List<Vector> results = EpbApplicationUtility.getResultList("SELECT REC_KEY "
                        + (isFindKit ? ",REF_REC_KEY " : "")
                        + "FROM " + tableName + " "
                        + "WHERE MAS_REC_KEY = ? "
                        + "ORDER BY REC_KEY ASC", Arrays.asList(masRecKey));
                // When the master key is null the delete pass is skipped entirely, but the merge
                // still runs.
                if (masRecKey != null && tableName != null && !"".equals(tableName) && results != null) {
                    for (Vector row : results) {
                        // Key columns are read back as BigDecimal, whatever type the bean uses for
                        // recKey.
                        BigDecimal recKey = row.get(0) == null ? null : (BigDecimal) row.get(0);
                        BigDecimal refRecKey = isFindKit ? (row.get(1) == null ? null : (BigDecimal) row.get(1)) : null;
                        boolean isFind = false;
                        // Only rows with no REF_REC_KEY are candidates for deletion; a row that
                        // references another row is left in the table even if it is not in the
                        // list.
                        if (refRecKey != null) {
                            continue; //仅限于一层
                        }
                        // This is a linear scan over the list for each stored row, so the cost is
                        // rows times lines; compareTo matches by value, so keys 1 and 1.0 count as
                        // equal.
                        for (int i = 0; i < targetEntityInstanceList.size(); i++) {
                            Object entityInstance = targetEntityInstanceList.get(i);
                            BigDecimal lineRecKey = EpbBeansUtility.parse(entityInstance, "recKey", false) == null ? null : (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false);
                            if (recKey.compareTo(lineRecKey) == 0) {
                                isFind = true;
                            }
                        }
                        // Each delete names both keys and uses the same connection, so it belongs
                        // to the transaction that is committed below.
                        if (!isFind) {
                            // remove database lines that are no longer in the list
                            EpbApplicationUtility.execute("DELETE FROM " + tableName + " WHERE MAS_REC_KEY = ? AND REC_KEY = ? ", Arrays.asList(masRecKey, recKey), adHocConnection);
                        }
                    }
                }
                /******************/
                EpbApplicationUtility.mergeEntityBeanWithRecKey(targetEntityInstanceList, adHocConnection);
                // The commit runs only after the merge succeeds; any failure before it jumps to
                // the rollback.
                adHocConnection.commit();
            } catch (Throwable t) {
                // The rollback undoes the deletes and the merge, but the beans keep the new store
                // id in memory, and the early return skips the header refresh.
                Logger.getLogger(BatchUpdateDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
                EpbExceptionMessenger.showExceptionMessage(t);
                adHocConnection.rollback();
                return;
            } finally {
                // release reports close failures instead of throwing them, so control still
                // reaches the header refresh after a successful commit.
                release(preparedStatement);
                release(adHocConnection);
            }
            // Reached only after a commit; the header is refreshed and the document is flagged
            // modified so that it reflects the saved lines.
            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            legacyDataBindingHeaderModule.setDocumentModified(true);
        } catch (Throwable t) {
            // Catches anything not handled inside, including a failing rollback, logs it and shows
            // it to the user; the method never throws to the menu.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Turns a camel-case class name into an upper-case name with underscores. Each character is
     * upper-cased, and an underscore is added after it when the next character is an ASCII
     * capital. For example, "EpLoc" becomes E, then P_ (because L follows), then L, O, C, giving
     * "EP_LOC". Consecutive capitals each get one: "SOLine" gives "S_O_LINE". An empty name
     * returns "".
     */
    private String getTableName(String mixTableName) {
        String tableName = mixTableName;
        char[] characters = tableName.toCharArray();
        StringBuilder stringBuilder = new StringBuilder();
        boolean addUnderLine = false;
        for (int j = 0; j < characters.length; j++) {
            // The last character never gets an underscore after it, because no character follows
            // it.
            if (j < characters.length - 1) {
                //先看一位
                Character charTmp = characters[j + 1];
                // Only the first byte of the next character, in the platform default charset, is
                // tested against 65 to 90, the ASCII codes of 'A' to 'Z'; digits and lower-case
                // letters add no underscore.
                byte[] bitArray = charTmp.toString().getBytes();
                int ascNum = bitArray[0];
                if (ascNum >= 65 && ascNum <= 90) {
                    addUnderLine = true;
                } else {
                    addUnderLine = false;
                }

            } else {
                addUnderLine = false;
            }

            // Upper-casing applies to every character whether or not an underscore follows.
            if (addUnderLine) {
                stringBuilder.append(Character.toUpperCase(characters[j]));
                stringBuilder.append('_');
            } else {
                stringBuilder.append(Character.toUpperCase(characters[j]));
            }

        }
        String upperTableName = stringBuilder.toString();
        return upperTableName;
    }

    /**
     * Closes a Statement, ResultSet or Connection; null and objects of any other type fall through
     * without action, since instanceof is false for them. A failing close is logged and shown but
     * not rethrown, so finally blocks that call this carry on.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sets each line's list price and net price to its own minimum price and resets its discount
     * to the system defaults, then saves. The save runs in one transaction that deletes stored
     * lines of the same master not present in the list and merges the rest. For example, minPrice
     * 8.50 with listPrice 10 and a 15% discount becomes list 8.50, net 8.50 and the default
     * discount.
     */
    public void doBatchApplyMinPrices() {
        try {
            if (!basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (targetEntityInstanceList == null || targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // All five fields are checked on the first bean only; the others are assumed to share
            // its class.
            if (!EpbBeansUtility.hasField(targetEntityInstanceList.get(0), "minPrice")
                    || !EpbBeansUtility.hasField(targetEntityInstanceList.get(0), "netPrice")
                    || !EpbBeansUtility.hasField(targetEntityInstanceList.get(0), "listPrice")
                    || !EpbBeansUtility.hasField(targetEntityInstanceList.get(0), "discChr")
                    || !EpbBeansUtility.hasField(targetEntityInstanceList.get(0), "discNum")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;

            }

            /***** LOOP to change field********/
            BigDecimal masRecKey = null;
            // entityClass and tableName are set from the first bean, or from later beans while
            // masRecKey is still null; they drive the SELECT that finds stored lines to delete.
            Class entityClass = null;
            String tableName = null;
            List<BigDecimal> recKeyDispList = new ArrayList<BigDecimal>();
            for (int i = 0; i < targetEntityInstanceList.size(); i++) {
                Object entityInstance = targetEntityInstanceList.get(i);
                if (masRecKey == null || entityClass == null) { //其实这个在 for外面也可以
                    // The key may be held as BigInteger or BigDecimal on the bean; it is
                    // normalised to BigDecimal so that the query parameter and the list comparison
                    // use one type.
                    masRecKey = EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false));
                    entityClass = entityInstance.getClass();
                    // The derived name must match the real table, e.g. a class named EpLoc maps to
                    // EP_LOC.
                    tableName = getTableName(entityClass.getSimpleName());
                }
                BigDecimal recKey = EpbBeansUtility.parse(entityInstance, "recKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false));
                // recKeyDispList collects the key of every line being kept, including null for a
                // line that has no key yet.
                recKeyDispList.add(recKey);

                BigDecimal minPrice = (BigDecimal) EpbBeansUtility.parse(entityInstance, "minPrice");
                // A missing minimum price becomes zero, so such a line ends up with list and net
                // price 0.
                minPrice = minPrice == null ? BigDecimal.ZERO : minPrice;
                // The system default discount is fetched on every pass; every line receives the
                // same pair.
                String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
                BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                EpbBeansUtility.inject(entityInstance, "listPrice", minPrice);
                EpbBeansUtility.inject(entityInstance, "netPrice", minPrice);
                EpbBeansUtility.inject(entityInstance, "discChr", defDiscChr);
                EpbBeansUtility.inject(entityInstance, "discNum", defDiscNum);
                targetEntityInstanceList.set(i, entityInstance);
            }
            /*****END LOOP ******/
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }
                adHocConnection.setAutoCommit(false);
                // Without a master key or class there is nothing to compare against, so the delete
                // step is skipped and only the merge runs.
                if (masRecKey != null && entityClass != null) {
                    // Loads full stored beans of the same class for the master, so that they can
                    // be passed straight to removeEntityBeanWithRecKey.
                    List<Object> entityDbList = EpbApplicationUtility.getEntityBeanResultList(entityClass,
                            "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? ", Arrays.asList(masRecKey));
                    if (entityDbList != null && entityDbList.size() > 0) {
                        List<Object> deleteList = new ArrayList<Object>();
                        for (Object object : entityDbList) {
                            BigDecimal recKey = EpbBeansUtility.parse(object, "recKey", false) == null ? null : (EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(object, "recKey", false));
                            // A stored line whose key is not among the kept keys is collected for
                            // removal; removal happens in one call on the same connection.
                            if (!recKeyDispList.contains(recKey)) {
                                deleteList.add(object);
                            }
                        }
                        if (deleteList.size() > 0) {
                            EpbApplicationUtility.removeEntityBeanWithRecKey(deleteList, adHocConnection);
                        }
                    }
                }
                if (!targetEntityInstanceList.isEmpty()) {
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(targetEntityInstanceList, adHocConnection);
                }
                // The commit covers both the removals and the merge.
                adHocConnection.commit();
            } catch (Throwable t) {
                // On failure the database changes are rolled back, but the beans keep the new
                // prices in memory, and the header is not refreshed.
                Logger.getLogger(BatchUpdateDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
                EpbExceptionMessenger.showExceptionMessage(t);
                adHocConnection.rollback();
                return;
            } finally {
                release(preparedStatement);
                release(adHocConnection);
            }
            /******************/

            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            legacyDataBindingHeaderModule.setDocumentModified(true);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Opens the markup dialog on the header bean and the shared line list; any changing and saving
     * is up to the dialog. This method only refreshes the header and flags the document modified
     * when the dialog reports a change.
     */
    public void doBatchMarkup() {
        try {
            if (!basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (targetEntityInstanceList == null || targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            BatchMarkupDialog batchMarkupDialog = new BatchMarkupDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable(), legacyDataBindingHeaderModule.getComponentBindingSource(), targetEntityInstanceList);
            batchMarkupDialog.setLocationRelativeTo(null);
            batchMarkupDialog.setVisible(true);
            // isModified is read as soon as setVisible returns, so the dialog's result must be
            // final by then.
            if (batchMarkupDialog.isModified()) {
                legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
                legacyDataBindingHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same flow as doBatchMarkup, with the price book update dialog; the header is refreshed only
     * when the dialog reports a change.
     */
    public void doBatchUpdatePriceBook() {
        try {
            if (!basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (targetEntityInstanceList == null || targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_12", MSG_ID_12, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            BatchUpdatePriceBookDialog batchUpdatePriceBookDialogDialog = new BatchUpdatePriceBookDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable(), legacyDataBindingHeaderModule.getComponentBindingSource(), targetEntityInstanceList);
            batchUpdatePriceBookDialogDialog.setLocationRelativeTo(null);
            batchUpdatePriceBookDialogDialog.setVisible(true);
            if (batchUpdatePriceBookDialogDialog.isModified()) {
                legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
                legacyDataBindingHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same flow as doBatchMarkup, with the generic batch update dialog working on the shared list.
     */
    public void doBatchUpdate() {
        try {
            if (!basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (targetEntityInstanceList == null || targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_13", MSG_ID_13, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            BatchUpdateDialog batchUpdateDialog = new BatchUpdateDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable(), legacyDataBindingHeaderModule.getComponentBindingSource(), targetEntityInstanceList);
            batchUpdateDialog.setLocationRelativeTo(null);
            batchUpdateDialog.setVisible(true);
            if (batchUpdateDialog.isModified()) {
                legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
                legacyDataBindingHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Re-prices every line according to the home application code, then saves like
     * doBatchApplyMinPrices. Sales codes use selling prices, and purchase codes use purchase
     * prices. Inventory-in codes use the stock master standard cost. Transfer codes use a
     * location's selling price or zero. Any other code shows a not-applicable message and returns
     * before any bean or row is touched.
     */
    public void doBatchApplyPriceBook() {
        try {
            if (!basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (targetEntityInstanceList == null || targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_14", MSG_ID_14, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // minPrice is not required here; only the sales branch writes it, through the
            // four-argument inject.
            if (!EpbBeansUtility.hasField(targetEntityInstanceList.get(0), "netPrice")
                    || !EpbBeansUtility.hasField(targetEntityInstanceList.get(0), "listPrice")
                    || !EpbBeansUtility.hasField(targetEntityInstanceList.get(0), "discChr")
                    || !EpbBeansUtility.hasField(targetEntityInstanceList.get(0), "discNum")) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_15", MSG_ID_15, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            //applyHeader的设定
            ApplicationHomeVariable applicationHomeVariable = legacyDataBindingHeaderModule.getApplicationHomeVariable();
            Object headerEntityInstance = legacyDataBindingHeaderModule.getComponentBindingSource();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String appCode = applicationHomeVariable.getHomeAppCode();
            /***** LOOP to change field********/
            BigDecimal masRecKey = null;
            Class entityClass = null;
            String tableName = null;
            List<BigDecimal> recKeyDispList = new ArrayList<BigDecimal>();

            //售貨的設定
            if ("SON".equals(appCode) || "QUOTN".equals(appCode)
                    || "DPN".equals(appCode) || "DNN".equals(appCode)
                    || "RNCRN".equals(appCode) || "RNCN".equals(appCode)
                    || "SOCHGN".equals(appCode)) {
                //Selling Price
                String custId = (String) EpbBeansUtility.parse(headerEntityInstance, "custId", false);
                // Sales documents take currency, date, rate and sale type from the header once,
                // and the customer id read just above; only line fields vary inside the loop.
                String currId = (String) EpbBeansUtility.parse(headerEntityInstance, "currId", false);
                Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate", false);
                BigDecimal currRate = (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate", false);
                String saletypeId = (String) EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false);
                // Each line is priced by EpSalespbutl.getSellingPrice with its stock id and line
                // type; missing quantities default to 1, so uomQty null, uomRatio 12 and stkQty 24
                // are passed as 1, 12 and 24.
                for (int i = 0; i < targetEntityInstanceList.size(); i++) {
                    Object entityInstance = targetEntityInstanceList.get(i);
                    // The same first-bean rule as doBatchApplyMinPrices sets masRecKey,
                    // entityClass and tableName for the later delete and merge.
                    if (masRecKey == null || entityClass == null) { //其实这个在 for外面也可以
                        masRecKey = EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false));
                        entityClass = entityInstance.getClass();
                        tableName = getTableName(entityClass.getSimpleName());
                    }
                    BigDecimal recKey = EpbBeansUtility.parse(entityInstance, "recKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false));
                    recKeyDispList.add(recKey);
                    String stkId = (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
                    // lineType is a Character and is passed as a one-letter string, e.g. 'S'
                    // becomes "S".
                    Character lineType = (Character) EpbBeansUtility.parse(entityInstance, "lineType", false);
                    BigDecimal uomQty = (BigDecimal) EpbBeansUtility.parse(entityInstance, "uomQty", false);
                    BigDecimal uomRatio = (BigDecimal) EpbBeansUtility.parse(entityInstance, "uomRatio", false);
                    BigDecimal stkQty = (BigDecimal) EpbBeansUtility.parse(entityInstance, "stkQty", false);
                    SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, custId, docDate, saletypeId, currId, currRate, lineType.toString(), stkId, uomQty == null ? new BigDecimal("1") : uomQty, uomRatio == null ? new BigDecimal("1") : uomRatio, stkQty == null ? new BigDecimal("1") : stkQty);
                    EpbBeansUtility.inject(entityInstance, "listPrice", sellingPriceBean.getListPrice());
                    EpbBeansUtility.inject(entityInstance, "netPrice", sellingPriceBean.getNetPrice());
                    EpbBeansUtility.inject(entityInstance, "discChr", sellingPriceBean.getDiscChr());
                    EpbBeansUtility.inject(entityInstance, "discNum", sellingPriceBean.getDiscNum());
                    // Unlike the purchase branch, the sales branch also copies the minimum price
                    // from the price bean.
                    EpbBeansUtility.inject(entityInstance, "minPrice", sellingPriceBean.getMinPrice(), false);
                    targetEntityInstanceList.set(i, entityInstance);
                }
            } else if ("PON".equals(appCode) || "RFQN".equals(appCode)
                    || "SPN".equals(appCode)
                    || "GRN".equals(appCode) || "RNSRN".equals(appCode)
                    || "RNSN".equals(appCode) || "POCHGN".equals(appCode)) {
                //Purchase Price
                String suppId = (String) EpbBeansUtility.parse(headerEntityInstance, "suppId", false);
                // Purchase documents take the supplier (read just above), currency and date from
                // the header; no rate or sale type is passed, and minPrice is left as it was.
                String currId = (String) EpbBeansUtility.parse(headerEntityInstance, "currId", false);
                Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate", false);
                // Each line is priced by EpPurpbutl.getPurchasePrice with the same quantity
                // defaults of 1 as the sales branch, and all four price fields are overwritten.
                for (int i = 0; i < targetEntityInstanceList.size(); i++) {
                    Object entityInstance = targetEntityInstanceList.get(i);
                    if (masRecKey == null || entityClass == null) { //其实这个在 for外面也可以
                        masRecKey = EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false));
                        entityClass = entityInstance.getClass();
                        tableName = getTableName(entityClass.getSimpleName());
                    }
                    BigDecimal recKey = EpbBeansUtility.parse(entityInstance, "recKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false));
                    recKeyDispList.add(recKey);

                    String stkId = (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
                    Character lineType = (Character) EpbBeansUtility.parse(entityInstance, "lineType", false);
                    BigDecimal uomQty = (BigDecimal) EpbBeansUtility.parse(entityInstance, "uomQty", false);
                    BigDecimal uomRatio = (BigDecimal) EpbBeansUtility.parse(entityInstance, "uomRatio", false);
                    BigDecimal stkQty = (BigDecimal) EpbBeansUtility.parse(entityInstance, "stkQty", false);
                    PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, docDate, currId, lineType.toString(), stkId, uomQty == null ? new BigDecimal("1") : uomQty, uomRatio == null ? new BigDecimal("1") : uomRatio, stkQty == null ? new BigDecimal("1") : stkQty);
                    EpbBeansUtility.inject(entityInstance, "listPrice", purchasePriceBean.getListPrice());
                    EpbBeansUtility.inject(entityInstance, "netPrice", purchasePriceBean.getNetPrice());
                    EpbBeansUtility.inject(entityInstance, "discChr", purchasePriceBean.getDiscChr());
                    EpbBeansUtility.inject(entityInstance, "discNum", purchasePriceBean.getDiscNum());
                    targetEntityInstanceList.set(i, entityInstance);
                }
            } else if ("INVINN".equals(appCode) || "INVINRN".equals(appCode)) {
                // The discount is computed once from the DiscFormat setting: "B" gives "100%" and
                // 100, and any other value, including null, gives "0%" and 0.
                String discFormatSetId = EpbCommonQueryUtility.getSetting("DiscFormat");
                String discChr = "B".equals(discFormatSetId) ? "100%" : "0%";
                BigDecimal discNum = "B".equals(discFormatSetId) ? new BigDecimal("100") : new BigDecimal("0");

                for (int i = 0; i < targetEntityInstanceList.size(); i++) {
                    Object entityInstance = targetEntityInstanceList.get(i);
                    if (masRecKey == null || entityClass == null) { //其实这个在 for外面也可以
                        masRecKey = EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false));
                        entityClass = entityInstance.getClass();
                        tableName = getTableName(entityClass.getSimpleName());
                    }
                    BigDecimal recKey = EpbBeansUtility.parse(entityInstance, "recKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false));
                    recKeyDispList.add(recKey);
                    String stkId = (String) EpbBeansUtility.parse(entityInstance, "stkId", false);
                    // Looks up the stock master by stock id, accepting a row with no organisation,
                    // a row of the home organisation, or a row of that organisation's master
                    // organisation from EP_ORG.
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(stkId, orgId, orgId));
                    BigDecimal listPrice;
                    BigDecimal netPrice;
                    // A found item sets both list and net price to its standard cost; an unknown
                    // item gets zero for both.
                    if (stkmas != null) {
                        listPrice = stkmas.getStdCost();
                        netPrice = stkmas.getStdCost();
                    } else {
                        listPrice = BigDecimal.ZERO;
                        netPrice = BigDecimal.ZERO;
                    }
                    // This branch and the transfer branch do not call set on the list; inject
                    // changes the bean object already held in the list.
                    EpbBeansUtility.inject(entityInstance, "listPrice", listPrice, false);
                    EpbBeansUtility.inject(entityInstance, "netPrice", netPrice, false);
                    EpbBeansUtility.inject(entityInstance, "discChr", discChr, false);
                    EpbBeansUtility.inject(entityInstance, "discNum", discNum, false);
                }

            } else if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode)) {
                //采用最后来源位置freeze price
                String discFormatSetId = EpbCommonQueryUtility.getSetting("DiscFormat");
                Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate");
                String refLocId = EpbBeansUtility.parse(headerEntityInstance, "refLocId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "refLocId", false);
                //来源location 那边需要选择默认价格
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                modifiedApplicationHomeVariable.setHomeAppCode(appCode);

                String defpriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFPRICE");
                // A null or empty DEFPRICE setting is treated as "N".
                defpriceSetId = (defpriceSetId == null || "".equals(defpriceSetId)) ? "N" : defpriceSetId;

                for (int i = 0; i < targetEntityInstanceList.size(); i++) {
                    Object entityInstance = targetEntityInstanceList.get(i);
                    if (masRecKey == null || entityClass == null) { //其实这个在 for外面也可以
                        masRecKey = EpbBeansUtility.parse(entityInstance, "masRecKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "masRecKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "masRecKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "masRecKey", false));
                        entityClass = entityInstance.getClass();
                        tableName = getTableName(entityClass.getSimpleName());
                    }
                    BigDecimal recKey = EpbBeansUtility.parse(entityInstance, "recKey", false) == null ? null : (EpbBeansUtility.parse(entityInstance, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(entityInstance, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(entityInstance, "recKey", false));
                    recKeyDispList.add(recKey);
                    BigDecimal listPrice;
                    BigDecimal netPrice;
                    String discChr;
                    BigDecimal discNum;
                    String stkId = (String) EpbBeansUtility.parse(entityInstance, "stkId", false);

                    // isFindPrice true selects zero prices with the DiscFormat discount; false
                    // selects the selling price at refLocId.
                    boolean isFindPrice = false;
                    // When DEFPRICE is not "N", the header's second store id chooses the source:
                    // empty gives zero prices, otherwise the location with the lowest LOC_ID in
                    // that store becomes refLocId, and a store with no location gives zero prices;
                    // with "N" the header's refLocId is used as is.
                    if (!defpriceSetId.equals("N")) {
                        String storeId2 = EpbBeansUtility.parse(headerEntityInstance, "storeId2", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "storeId2", false);
                        if (storeId2 == null || "".equals(storeId2)) {
                            isFindPrice = true;
                        } else {
                            // The query runs again for every line with the same header value, so
                            // each line gets the same outcome.
                            List<EpLoc> epLocs = EpbApplicationUtility.getEntityBeanResultList(EpLoc.class, "SELECT * FROM EP_LOC WHERE STORE_ID = ? ORDER BY LOC_ID ASC", Arrays.asList(storeId2));
                            if (epLocs == null || epLocs.isEmpty()) {
                                isFindPrice = true;
                            } else {
                                // refLocId is overwritten here and keeps the new value for all
                                // later lines.
                                refLocId = epLocs.get(0).getLocId();
                            }
                        }

                    }
                    // For example, with DiscFormat "B" a line gets "100%", 100, list price 0 and
                    // net price 0; with any other format it gets "0%" and 0.
                    if (isFindPrice) {
                        discChr = "B".equals(discFormatSetId) ? "100%" : "0%";
                        discNum = "B".equals(discFormatSetId) ? new BigDecimal("100") : BigDecimal.ZERO;
                        listPrice = BigDecimal.ZERO;
                        netPrice = BigDecimal.ZERO;
                    } else {
                        //getSellingPrice fromLoc
                        SellingPriceBean sellingPriceBean = EpPosSalespbutl.getSellingPrice(orgId, locId, "", docDate, null, refLocId,
                                (String) EpbBeansUtility.parse(headerEntityInstance, "currId", false) == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : (String) EpbBeansUtility.parse(headerEntityInstance, "currId", false),
                                (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate", false) == null ? BigDecimal.ONE : (BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "currRate", false),
                                "S", stkId, new BigDecimal("1"), new BigDecimal("1"), new BigDecimal("1"));
                        // The POS selling price is taken for an empty customer at the source
                        // location, with the header currency or, when that is null, the
                        // organisation's home currency, a rate of 1 when the header rate is null,
                        // line type "S" and quantities of 1.
                        discChr = sellingPriceBean.getDiscChr();
                        discNum = sellingPriceBean.getDiscNum();
                        listPrice = sellingPriceBean.getListPrice();
                        netPrice = sellingPriceBean.getNetPrice();
                    }

                    EpbBeansUtility.inject(entityInstance, "listPrice", listPrice, false);
                    EpbBeansUtility.inject(entityInstance, "netPrice", netPrice, false);
                    EpbBeansUtility.inject(entityInstance, "discChr", discChr, false);
                    EpbBeansUtility.inject(entityInstance, "discNum", discNum, false);
                }

            } else {
                // Any app code outside the listed groups reaches here before any bean has been
                // changed or any connection opened.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_16", MSG_ID_16, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

            // The save step matches doBatchApplyMinPrices: stored lines of the master whose keys
            // are not in recKeyDispList are removed, then all lines are merged and committed
            // together.
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {
                adHocConnection = Engine.getAdHocConnection();
                if (adHocConnection == null) {
                    return;
                }
                adHocConnection.setAutoCommit(false);
                if (masRecKey != null && entityClass != null) {
                    List<Object> entityDbList = EpbApplicationUtility.getEntityBeanResultList(entityClass,
                            "SELECT * FROM " + tableName + " WHERE MAS_REC_KEY = ? ", Arrays.asList(masRecKey));
                    if (entityDbList != null && entityDbList.size() > 0) {
                        List<Object> deleteList = new ArrayList<Object>();
                        for (Object object : entityDbList) {
                            BigDecimal recKey = EpbBeansUtility.parse(object, "recKey", false) == null ? null : (EpbBeansUtility.parse(object, "recKey", false) instanceof BigInteger ? new BigDecimal((BigInteger) EpbBeansUtility.parse(object, "recKey", false)) : (BigDecimal) EpbBeansUtility.parse(object, "recKey", false));
                            if (!recKeyDispList.contains(recKey)) {
                                deleteList.add(object);
                            }
                        }
                        if (deleteList.size() > 0) {
                            EpbApplicationUtility.removeEntityBeanWithRecKey(deleteList, adHocConnection);
                        }
                    }
                }
                if (!targetEntityInstanceList.isEmpty()) {
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(targetEntityInstanceList, adHocConnection);
                }
                adHocConnection.commit();
            } catch (Throwable t) {
                // A failure rolls back the removals and merge; the beans keep the new prices in
                // memory, and the header is not refreshed.
                Logger.getLogger(BatchUpdateDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, t);
                EpbExceptionMessenger.showExceptionMessage(t);
                adHocConnection.rollback();
                return;
            } finally {
                release(preparedStatement);
                release(adHocConnection);
            }
            /******************/

            legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
            legacyDataBindingHeaderModule.setDocumentModified(true);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Asks the web service to generate from the current document. Unlike the other actions it
     * refuses a document in editing, and it skips basicCheckPassed, so it refuses only statusFlg
     * 'B' and accepts any other value. Nothing is changed locally, so the header is neither
     * refreshed nor flagged modified.
     */
    public void doBatchGenMps() {
        try {
            // Refused when the state is EDITING for either header state type; a state of any other
            // type passes.
            if (legacyDataBindingHeaderModule.getCurrentState() instanceof DocumentHeaderModule.State && DocumentHeaderModule.State.EDITING.equals((DocumentHeaderModule.State) legacyDataBindingHeaderModule.getCurrentState()) || (legacyDataBindingHeaderModule.getCurrentState() instanceof OnlineDocumentHeaderModule.State && OnlineDocumentHeaderModule.State.EDITING.equals((OnlineDocumentHeaderModule.State) legacyDataBindingHeaderModule.getCurrentState()))) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_20", MSG_ID_20, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Character statusFlg = (Character) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(), "statusFlg", false);
            // A null status flag is not 'B' and passes this check.
            if (new Character('B').equals(statusFlg)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_21", MSG_ID_21, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // Refreshes the shared list the same way basicCheckPassed does, since this method does
            // not call it.
            List factualTargetEntityInstanceList = getFactualTargetEntityInstanceList();
            if (factualTargetEntityInstanceList != null) {
                targetEntityInstanceList.clear();
                targetEntityInstanceList.addAll(factualTargetEntityInstanceList);
            }
            if (targetEntityInstanceList == null || targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_19", MSG_ID_19, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            ApplicationHomeVariable applicationHomeVariable = legacyDataBindingHeaderModule.getApplicationHomeVariable();
            Object headerEntityInstance = legacyDataBindingHeaderModule.getComponentBindingSource();

            // The header key is sent as text, e.g. 1001 becomes "1001", with the header time stamp
            // alongside it.
            String recKeyString = ((BigDecimal) EpbBeansUtility.parse(headerEntityInstance, "recKey", false)).toString();
            String timeStamp = (String) EpbBeansUtility.parse(headerEntityInstance, "timeStamp", false);
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // The call also passes the home charset, the site number and the home user id; the
            // result object carries the message id checked below.
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeSoGenMps(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), recKeyString, timeStamp, applicationHomeVariable.getHomeUserId());
            // A null result is treated as a failure to reach the service.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_17", MSG_ID_17, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_18", MSG_ID_18, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same flow as doBatchMarkup, with the value adjustment dialog; the header is refreshed only
     * when the dialog reports a change.
     */
    public void doBatchAdjustValue() {
        try {
            if (!basicCheckPassed(DocumentHeaderModule.State.EDITING)) {
                return;
            }
            if (targetEntityInstanceList == null || targetEntityInstanceList.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_22", MSG_ID_22, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            BatchAdjValueDialog batchAdjValueDialog = new BatchAdjValueDialog(legacyDataBindingHeaderModule.getApplicationHomeVariable(), legacyDataBindingHeaderModule.getComponentBindingSource(), targetEntityInstanceList);
            batchAdjValueDialog.setLocationRelativeTo(null);
            batchAdjValueDialog.setVisible(true);
            if (batchAdjValueDialog.isModified()) {
                legacyDataBindingHeaderModule.refreshDocumentHeaderModule();
                legacyDataBindingHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

// </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="LOGIC")
    /**
     * Checks if basic criteria for doing a batch function has been met, namely,
     * whether the status of the document is active and whether or not the
     * document is in editing state, and whether targetEntityInstanceList has
     * been updated according to the latest changes to the document.
     *
     * @param matchingState null not allowed, to indicate which state the
     * document must be in.
     * @return whether such criteria have been met
     */
    public boolean basicCheckPassed(DocumentHeaderModule.State matchingState) {
        try {
            // A null matchingState is rejected with a fixed English message rather than a
            // looked-up one.
            if (matchingState == null) {
                EpbSimpleMessenger.showSimpleMessage("null matchingState not allowed here");
                return false;
            }
            Character statusFlg = (Character) EpbBeansUtility.parse(legacyDataBindingHeaderModule.getComponentBindingSource(),
                    "statusFlg", false);
            // Only 'A' and 'C' pass; any other flag, or null, fails with MSG_ID_6.
            if (!new Character('A').equals(statusFlg) && !new Character('C').equals(statusFlg)) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // Fails only when the state is one of the two header state types and is not EDITING; a
            // null state or a state of any other type passes, because both instanceof tests are
            // false.
            if ((legacyDataBindingHeaderModule.getCurrentState() instanceof DocumentHeaderModule.State && !DocumentHeaderModule.State.EDITING.equals((DocumentHeaderModule.State) legacyDataBindingHeaderModule.getCurrentState()))
                    || (legacyDataBindingHeaderModule.getCurrentState() instanceof OnlineDocumentHeaderModule.State && !OnlineDocumentHeaderModule.State.EDITING.equals((OnlineDocumentHeaderModule.State) legacyDataBindingHeaderModule.getCurrentState()))) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", getClass().getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            // A non-null list from getFactualTargetEntityInstanceList replaces the shared list's
            // contents; null leaves the list as the caller passed it.
            List factualTargetEntityInstanceList = getFactualTargetEntityInstanceList();
            if (factualTargetEntityInstanceList != null) {
                targetEntityInstanceList.clear();
                targetEntityInstanceList.addAll(factualTargetEntityInstanceList);
            }
            return true;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // Any exception counts as a failed check, so the calling action simply returns.
            return false;
        }
    }

    /**
     * Reflects the actual data entity instances in the application header
     * module that functions should operate on.
     *
     * @return the actual data entity instances in the application header module
     * that functions should operate on
     */
    public List getFactualTargetEntityInstanceList() {
        // Returns null in this class, so basicCheckPassed and doBatchGenMps work on the list given
        // to the constructor; an override that returns a list has it copied into the shared list,
        // and an empty one leads to the empty-list message.
        return null;
    }
    // </editor-fold>

    public BatchFunctionModule(BatchFunctionMenu batchFunctionMenu, DocumentHeaderModule documentHeaderModule, List targetEntityInstanceList) {
        // The cast requires the passed module to also be a LegacyDataBindingHeaderModule;
        // otherwise a ClassCastException is thrown here.
        this(batchFunctionMenu, (LegacyDataBindingHeaderModule) documentHeaderModule, targetEntityInstanceList);
    }

    /**
     * Stores the three references and registers the listener; after construction, every menu
     * action reaches the module through the do-methods only.
     */
    public BatchFunctionModule(final BatchFunctionMenu batchFunctionMenu, LegacyDataBindingHeaderModule legacyDataBindingHeaderModule, List targetEntityInstanceList) {
        this.batchFunctionMenu = batchFunctionMenu;
        this.legacyDataBindingHeaderModule = legacyDataBindingHeaderModule;
        this.targetEntityInstanceList = targetEntityInstanceList;

        // Each callback forwards to the do-method of the same name; each do-method catches
        // Throwable itself, so no exception reaches the menu.
        this.batchFunctionMenu.addBatchFunctionMenuListenerListener(new BatchFunctionMenuListener() {
            @Override
            public void batchChangeStoreIds() {
                doBatchChangeStoreIds();
            }

            @Override
            public void batchMarkup() {
                doBatchMarkup();
            }

            @Override
            public void batchApplyMinPrices() {
                doBatchApplyMinPrices();
            }

            @Override
            public void batchUpdatePriceBook() {
                doBatchUpdatePriceBook();
            }

            @Override
            public void batchUpdate() {
                doBatchUpdate();
            }

            @Override
            public void batchApplyPriceBook() {
                doBatchApplyPriceBook();
            }

            @Override
            public void batchGenMps() {
                doBatchGenMps();
            }

            @Override
            public void batchAdjustValue() {
                doBatchAdjustValue();
            }
        });
    }
}
