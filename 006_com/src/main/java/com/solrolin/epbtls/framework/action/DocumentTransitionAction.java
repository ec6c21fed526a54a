/*
 * Provides a Swing action that moves the selected document record of a view through one status
 * change, chosen by an integer transition type fixed at construction: post, cancel, complete,
 * lock, check, purge, resequence, email sending, or a reversal of one of these.
 * furtherCheckEnabled decides whether the change is allowed from the user's privilege for the
 * record's location and app code and from the record's current status flag. update runs that check
 * again, commits pending edits, converts the bean's properties into a column-keyed map, hands it
 * to DocumentFunctionModule and calls the matching operation. After a successful operation,
 * synchWithRemote reloads the row into the same bean, and postInit gives the action its localized
 * name and, for some types, an icon.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.module.DocumentFunctionModule;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentTransitionAction extends SingleSelectUpdateAction implements DocumentViewBuilder.QuickAccessActionIdentifier {

    /**
     * Transition type codes passed to the constructor; update, furtherCheckEnabled and postInit
     * each branch on them separately, so a new code needs a branch in all three, or it is
     * disabled, does nothing when run, and has no name.
     */
    public static final int TRANSITION_TYPE_POST = 0;
    public static final int TRANSITION_TYPE_UNDO_POST = 1;
    public static final int TRANSITION_TYPE_CANCEL = 2;
    public static final int TRANSITION_TYPE_UNDO_CANCEL = 3;
    public static final int TRANSITION_TYPE_COMPLETE = 4;
    public static final int TRANSITION_TYPE_UNDO_COMPLETE = 5;
    public static final int TRANSITION_TYPE_LOCK = 6;
    public static final int TRANSITION_TYPE_UNDO_LOCK = 7;
    public static final int TRANSITION_TYPE_CHECK = 8;
    public static final int TRANSITION_TYPE_UNDO_CHECK = 9;
    public static final int TRANSITION_TYPE_WITHDRAW_POSTING = 10;
    public static final int TRANSITION_TYPE_WITHDRAW_APPROVAL = 11;
    public static final int TRANSITION_TYPE_PURGE = 12;
    public static final int TRANSITION_TYPE_RESEQUENCE = 13;
    public static final int TRANSITION_TYPE_EXPECTED = 14;
    public static final int TRANSITION_TYPE_STOCK = 15;
    public static final int TRANSITION_TYPE_SEND_EXPECT_EMAIL = 16;
    public static final int TRANSITION_TYPE_SEND_DESPATCH_EMAIL = 17;
    public static final int TRANSITION_TYPE_SEND_STOCK_EMAIL = 18;
    private static final Log LOG = LogFactory.getLog(DocumentTransitionAction.class);
    /**
     * Bean property names read by reflection; the recKey property is cast to BigDecimal, so a bean
     * holding another type fails that cast, and the catch blocks turn this into "not enabled" or
     * "sync failed".
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * PropertyUtils.describe also reports the getClass() property under this name; it has no
     * setter, so the copy-back loop skips it.
     */
    private static final String SKIPPING_PROPERTY = "class";
    /**
     * Status flag values compared with the bean's statusFlg; each transition accepts only the
     * statuses named in its branch of furtherCheckEnabled.
     */
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_CANCELLED = "B";
    private static final String STATUS_APPROVING = "C";
    private static final String STATUS_POSTING = "D";
    private static final String STATUS_POSTED = "E";
    private static final String STATUS_INACTIVE = "F";
    private static final String STATUS_APPROVED = "H";
    private static final String STATUS_CHECKED = "I";
    private static final String STATUS_QC_IN_PROCESS = "J";
    private static final String STATUS_LOCKED = "L";
    private static final String STATUS_REJECTED = "R";
    /**
     * Privilege ids passed to BusinessUtility.checkPrivilege; PRI_ID_WITHDRAWPOSTING holds the
     * same text as PRI_ID_UNDOPOST, and the withdraw-posting check passes PRI_ID_UNDOPOST
     * directly.
     */
    private static final String PRI_ID_POST = "POST";
    private static final String PRI_ID_UNDOPOST = "UNDOPOST";
    private static final String PRI_ID_UNDOCANCEL = "UNDOCANCEL";
    private static final String PRI_ID_CANCEL = "CANCEL";
    private static final String PRI_ID_COMPLETE = "COMPLETE";
    private static final String PRI_ID_UNDOCOMPLETE = "UNDOCOMPLETE";
    private static final String PRI_ID_LOCK = "LOCK";
    private static final String PRI_ID_UNDOLOCK = "UNDOLOCK";
    private static final String PRI_ID_CHECK = "CHECK";
    private static final String PRI_ID_UNDOCHECK = "UNDOCHECK";
    private static final String PRI_ID_WITHDRAW = "WITHDRAW";
    private static final String PRI_ID_WITHDRAWPOSTING = "UNDOPOST";
    private static final String PRI_ID_DELETE = "DELETE";
    private static final String PRI_ID_UPDATE = "UPDATE";
    /**
     * Looked up once per instance through the library bundle control; postInit reads every action
     * name from it, so a missing key throws MissingResourceException out of the constructor.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final int transitionType;

    /**
     * Creates a new instance of DocumentTransitionAction
     */
    public DocumentTransitionAction(View compoundView, int transitionType) {
        // The block handed to the superclass is the document's top block when the view is a
        // document view, otherwise the enquiry's top block.
        super(compoundView, DocumentViewBuilder.isDocumentView(compoundView) ? DocumentViewBuilder.getDocument(compoundView).getTopBlock() : EnquiryViewBuilder.getEnquiry(compoundView).getTopBlock());
        this.transitionType = transitionType;
        // Must run after transitionType is assigned, because every name and icon choice branches
        // on it.
        postInit();
    }

    public void update(Object beanCopyToUpdate) {
        try {
            // The privilege and status gate is applied again at run time, so a record whose status
            // or the user's rights no longer fit the transition is left untouched.
            if (!furtherCheckEnabled(beanCopyToUpdate)) {
                return;
            }
            // With unsaved edits, the changes are committed and the bean is reloaded from the
            // database first; if either step fails, the transition is abandoned, so the module
            // never receives uncommitted values.
            if (DocumentViewBuilder.isEditing(compoundView)) {
                if (!DocumentViewBuilder.commitChanges(compoundView) || !synchWithRemote(beanCopyToUpdate)) {
                    return;
                }
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // The module takes column-style keys, so each described property name, including
            // "class", is converted with StyleConvertor before being stored with its value.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            Map beanDescription = PropertyUtils.describe(beanCopyToUpdate);
            for (Iterator i = beanDescription.keySet().iterator(); i.hasNext();) {
                Object key = i.next();
                Object value = beanDescription.get(key);
                columnToValueMapping.put(StyleConvertor.toDatabaseStyle(((String) key)), value);
            }
            beanDescription.clear();
            DocumentFunctionModule documentFunctionModule = new DocumentFunctionModule(new ApplicationHomeVariable(applicationHome), columnToValueMapping, null);
            columnToValueMapping.clear();
            boolean succeeded;
            // Each transition type calls exactly one module operation; its boolean result alone
            // decides whether the bean is refreshed afterwards.
            if (TRANSITION_TYPE_POST == transitionType) {
                // The document message prompt is shown before posting, and its result is not
                // consulted, so post() is called in every case.
                EpbCommonSysUtility.docMessagePromptOnPost(applicationHome, beanCopyToUpdate);
                succeeded = documentFunctionModule.post();
            } else if (TRANSITION_TYPE_UNDO_POST == transitionType) {
                succeeded = documentFunctionModule.undoPost();
            } else if (TRANSITION_TYPE_CANCEL == transitionType) {
                succeeded = documentFunctionModule.cancel();
            } else if (TRANSITION_TYPE_UNDO_CANCEL == transitionType) {
                succeeded = documentFunctionModule.undoCancel();
            } else if (TRANSITION_TYPE_COMPLETE == transitionType) {
                succeeded = documentFunctionModule.complete();
            } else if (TRANSITION_TYPE_UNDO_COMPLETE == transitionType) {
                succeeded = documentFunctionModule.undoComplete();
            } else if (TRANSITION_TYPE_LOCK == transitionType) {
                succeeded = documentFunctionModule.lock();
            } else if (TRANSITION_TYPE_UNDO_LOCK == transitionType) {
                succeeded = documentFunctionModule.undoLock();
            } else if (TRANSITION_TYPE_WITHDRAW_POSTING == transitionType) {
                succeeded = documentFunctionModule.withdrawPosting();
            } else if (TRANSITION_TYPE_WITHDRAW_APPROVAL == transitionType) {
                succeeded = documentFunctionModule.withdrawApproval();
            } else if (TRANSITION_TYPE_CHECK == transitionType) {
                succeeded = documentFunctionModule.check();
            } else if (TRANSITION_TYPE_UNDO_CHECK == transitionType) {
                succeeded = documentFunctionModule.undoCheck();
            } else if (TRANSITION_TYPE_PURGE == transitionType) {
                succeeded = documentFunctionModule.purge();
            } else if (TRANSITION_TYPE_RESEQUENCE == transitionType) {
                succeeded = documentFunctionModule.resequence();
            } else if (TRANSITION_TYPE_STOCK == transitionType) {
                succeeded = documentFunctionModule.lock();
                if (succeeded) {
                    documentFunctionModule.sendEmail("STOCK");
                }
            } else if (TRANSITION_TYPE_EXPECTED == transitionType) {
                // EXPECTED reuses undoLock() and sends no email.
                succeeded = documentFunctionModule.undoLock();
            } else if (TRANSITION_TYPE_SEND_EXPECT_EMAIL == transitionType) {
                // The email-only types report success from sendEmail alone; the bean still gets
                // the refresh below when it returns true.
                succeeded = documentFunctionModule.sendEmail("EXPECTED");
            } else if (TRANSITION_TYPE_SEND_DESPATCH_EMAIL == transitionType) {
                succeeded = documentFunctionModule.sendEmail("DESPATCH");
            } else if (TRANSITION_TYPE_SEND_STOCK_EMAIL == transitionType) {
                succeeded = documentFunctionModule.sendEmail("STOCK");

            } else {
                // An unknown type runs no operation and does no refresh.
                return;
            }
            if (!succeeded) {
                return;
            }
            // Reloads the row so the bean shows the status set by the module; the returned flag is
            // ignored here.
            synchWithRemote(beanCopyToUpdate);
        } catch (Throwable t) {
            // Every Throwable, from reflection, the prompt or the module, is logged and swallowed,
            // so the caller always sees a normal return.
            LOG.error("error updating", t);
        }
    }

    /**
     * Only POST and LOCK report themselves as quick-access actions to the document view builder.
     */
    public boolean isQuickAccessAction() {
        return TRANSITION_TYPE_POST == transitionType || TRANSITION_TYPE_LOCK == transitionType;
    }

    /**
     * Returns true only when the application home exists, recKey is non-null and non-negative, the
     * privilege check passes (the three email types have none) and the status matches; for example
     * LOCK with statusFlg "A" and the LOCK privilege gives true, the same bean with "L" gives
     * false, and UNDO_LOCK would then give true.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return false;
            }
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Zero passes this test; only a null or negative key is refused.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false; // Invalid REC_KEY
            }
            // locId is read only when the bean has that property, because getProperty on an absent
            // property throws, which would end in the catch and disable the action.
            Map meta = PropertyUtils.describe(bean);
            String locId = null;
            if (meta.containsKey(PROPERTY_LOC_ID)) {
                locId = (String) PropertyUtils.getProperty(bean, PROPERTY_LOC_ID);
            }
            // A missing or empty location falls back to the session's location for the privilege
            // check.
            if (locId == null || locId.length() == 0) {
                locId = applicationHome.getLocId();
            }
            // The app code is passed through getPotentialAppCode before it is used for any
            // privilege lookup.
            String appCode = BusinessUtility.getPotentialAppCode(applicationHome.getAppCode());
            // BeanUtils returns the flag as a String; a null flag equals none of the status
            // constants, so every branch below returns false for it.
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            if (TRANSITION_TYPE_POST == transitionType) {
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_POST)) {
                    return false;
                }

                // Posting accepts five statuses: approved, checked, QC in process, active and
                // locked.
                return STATUS_APPROVED.equals(statusFlgString) || STATUS_CHECKED.equals(statusFlgString) || STATUS_QC_IN_PROCESS.equals(statusFlgString) || STATUS_ACTIVE.equals(statusFlgString) || STATUS_LOCKED.equals(statusFlgString);
            } else if (TRANSITION_TYPE_UNDO_POST == transitionType) {
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UNDOPOST)) {
                    return false;
                }
                return STATUS_POSTED.equals(statusFlgString);
            } else if (TRANSITION_TYPE_CANCEL == transitionType) {
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_CANCEL)) {
                    return false;
                }
                return STATUS_ACTIVE.equals(statusFlgString);
            } else if (TRANSITION_TYPE_UNDO_CANCEL == transitionType) {
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UNDOCANCEL)) {
                    return false;
                }
                return STATUS_CANCELLED.equals(statusFlgString);
            } else if (TRANSITION_TYPE_COMPLETE == transitionType) {
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_COMPLETE)) {
                    return false;
                }
                return STATUS_POSTED.equals(statusFlgString);
            } else if (TRANSITION_TYPE_UNDO_COMPLETE == transitionType) {
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UNDOCOMPLETE)) {
                    return false;
                }
                return STATUS_INACTIVE.equals(statusFlgString);
            } else if (TRANSITION_TYPE_LOCK == transitionType) {
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_LOCK)) {
                    return false;
                }
                return STATUS_ACTIVE.equals(statusFlgString);
            } else if (TRANSITION_TYPE_UNDO_LOCK == transitionType) {
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UNDOLOCK)) {
                    return false;
                }
                return STATUS_LOCKED.equals(statusFlgString);

            } else if (TRANSITION_TYPE_CHECK == transitionType) {
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_CHECK)) {
                    return false;
                }
                return STATUS_ACTIVE.equals(statusFlgString);
            } else if (TRANSITION_TYPE_UNDO_CHECK == transitionType) {
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UNDOCHECK)) {
                    return false;
                }
                return STATUS_CHECKED.equals(statusFlgString);

            } else if (TRANSITION_TYPE_WITHDRAW_POSTING == transitionType) {
                // Withdraw posting is governed by the UNDOPOST privilege and needs the posting
                // status.
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UNDOPOST)) {
                    return false;
                }
                return STATUS_POSTING.equals(statusFlgString);

            } else if (TRANSITION_TYPE_WITHDRAW_APPROVAL == transitionType) {
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_WITHDRAW)) {
                    return false;
                }
                // Withdraw approval accepts approving, approved or rejected documents.
                return STATUS_APPROVING.equals(statusFlgString) || STATUS_APPROVED.equals(statusFlgString) || STATUS_REJECTED.equals(statusFlgString);
            } else if (TRANSITION_TYPE_PURGE == transitionType) {
                // Purging requires the DELETE privilege and an active document.
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_DELETE)) {
                    return false;
                }
                return STATUS_ACTIVE.equals(statusFlgString);
            } else if (TRANSITION_TYPE_RESEQUENCE == transitionType) {
                if ((!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UPDATE))) {
                    return false;
                }
                // The setting is read on every check; an active document always qualifies, while
                // an approving one qualifies only when the setting is exactly "Y", so status "C"
                // with setting "N" gives false.
                String APPROVINGEDIT_SETTING = EpbCommonQueryUtility.getSetting("APPROVINGEDIT");
                return STATUS_ACTIVE.equals(statusFlgString) || ("Y".equals(APPROVINGEDIT_SETTING) && STATUS_APPROVING.equals(statusFlgString));
            } else if (TRANSITION_TYPE_STOCK == transitionType) {
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_LOCK)) {
                    return false;
                }
                return STATUS_ACTIVE.equals(statusFlgString);
            } else if (TRANSITION_TYPE_EXPECTED == transitionType) {
                if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UNDOLOCK)) {
                    return false;
                }
                return STATUS_LOCKED.equals(statusFlgString);
            } else if (TRANSITION_TYPE_SEND_EXPECT_EMAIL == transitionType) {
                // The email types check no privilege; active or locked documents qualify.
                return STATUS_ACTIVE.equals(statusFlgString) || STATUS_LOCKED.equals(statusFlgString);
            } else if (TRANSITION_TYPE_SEND_DESPATCH_EMAIL == transitionType) {
                return STATUS_ACTIVE.equals(statusFlgString) || STATUS_LOCKED.equals(statusFlgString);
            } else if (TRANSITION_TYPE_SEND_STOCK_EMAIL == transitionType) {
                return STATUS_ACTIVE.equals(statusFlgString) || STATUS_LOCKED.equals(statusFlgString);
            } else {
                // Unknown transition types are never enabled.
                return false;
            }
        } catch (Exception e) {
            // Reflection or lookup failures are logged and treated as not enabled.
            LOG.error("error further checking enabled", e);
            return false;
        }
    }

    private void postInit() {
        // The inherited byPassRecordControl flag is set before the name and icon are chosen.
        super.byPassRecordControl = true;
        if (TRANSITION_TYPE_POST == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_POST_DOCUMENT"));
            // Icons are loaded from the classpath for POST, CANCEL, COMPLETE, LOCK, CHECK, PURGE
            // and RESEQUENCE only; if a resource is absent, getResource returns null and the
            // ImageIcon constructor fails inside the constructor of this action.
            putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/post16_2.png")));
        } else if (TRANSITION_TYPE_UNDO_POST == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_UNDO_POST_DOCUMENT"));
        } else if (TRANSITION_TYPE_CANCEL == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_CANCEL_DOCUMENT"));
            putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/cancel16.png")));
        } else if (TRANSITION_TYPE_UNDO_CANCEL == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_UNDO_CANCEL_DOCUMENT"));
        } else if (TRANSITION_TYPE_COMPLETE == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_COMPLETE_DOCUMENT"));
            putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/complete16_2.png")));
        } else if (TRANSITION_TYPE_UNDO_COMPLETE == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_UNDO_COMPLETE_DOCUMENT"));
        } else if (TRANSITION_TYPE_LOCK == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_LOCK_DOCUMENT"));
            putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/lock16.png")));
        } else if (TRANSITION_TYPE_UNDO_LOCK == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_UNDO_LOCK_DOCUMENT"));
        } else if (TRANSITION_TYPE_CHECK == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_CHECK_DOCUMENT"));
            putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/check16.png")));
        } else if (TRANSITION_TYPE_UNDO_CHECK == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_UNDO_CHECK_DOCUMENT"));
        } else if (TRANSITION_TYPE_WITHDRAW_POSTING == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_WITHDRAW_POSTING_DOCUMENT"));
        } else if (TRANSITION_TYPE_WITHDRAW_APPROVAL == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_WITHDRAW_APPROVAL_DOCUMENT"));
        } else if (TRANSITION_TYPE_PURGE == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_PURGE_DOCUMENT"));
            putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/purge16_3.png")));
        } else if (TRANSITION_TYPE_RESEQUENCE == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_RESEQUENCE_DOCUMENT"));
            putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/resequence16_4.png")));
        } else if (TRANSITION_TYPE_EXPECTED == transitionType) {
            // The remaining types receive a name only; a type with no branch here keeps whatever
            // name the superclass set.
            putValue(Action.NAME, bundle.getString("ACTION_EXPECTED"));
        } else if (TRANSITION_TYPE_STOCK == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_STOCK"));
        } else if (TRANSITION_TYPE_SEND_EXPECT_EMAIL == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_SEND_EXPECT_EMAIL"));
        } else if (TRANSITION_TYPE_SEND_DESPATCH_EMAIL == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_SEND_DISPATCH_EMAIL"));
        } else if (TRANSITION_TYPE_SEND_STOCK_EMAIL == transitionType) {
            putValue(Action.NAME, bundle.getString("ACTION_SEND_STOCK_EMAIL"));
        }
    }

    /**
     * Reloads the bean's row by recKey from the table whose name is the bean's simple class name
     * in database style, then copies each column back into the property of the same converted
     * name.
     */
    private boolean synchWithRemote(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            String tableName = StyleConvertor.toDatabaseStyle(bean.getClass().getSimpleName());
            // The key's string form is concatenated into the query, so the key must be non-null;
            // otherwise the text reads "REC_KEY = null" and matches no row.
            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // The copy runs only when exactly one row set comes back and its cursor can move to a
            // first row; next() positions the cursor before any getObject call.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                Map description = PropertyUtils.describe(bean);
                for (Iterator i = description.keySet().iterator(); i.hasNext();) {
                    String fieldName = (String) i.next();
                    if (SKIPPING_PROPERTY.equals(fieldName)) {
                        continue;
                    }
                    String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                    Object value = rowSets.get(0).getObject(columnName);
                    // BeanUtils converts the column value to the property's type; a property with
                    // no matching column makes getObject throw, which stops the loop with earlier
                    // properties already overwritten and the method returning false.
                    BeanUtils.setProperty(bean, fieldName, value);
                }
                rowSets.clear();
            }
            // True is also returned when no row was found, so callers learn only whether an
            // exception occurred, not whether anything was copied.
            return true;
        } catch (Throwable t) {
            LOG.error("error synching with remote", t);
        }
        // Reached only through the catch block above.
        return false;
    }
}
