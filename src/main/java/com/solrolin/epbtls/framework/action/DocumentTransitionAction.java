/*
 * Provides a Swing action that moves one selected document record through a status workflow, such
 * as posting, cancelling, locking, approving, resequencing, purging or sending notification
 * emails. The kind of step is an int transitionType fixed at construction, and every method
 * branches on it. The constructor binds the action to the top block of a document or enquiry view,
 * and postInit then sets the label, the icon and the record-control bypass flag. update first
 * repeats the eligibility test in furtherCheckEnabled, commits and refreshes any edit in progress,
 * then hands a column-keyed copy of the bean to DocumentFunctionModule. On success synchWithRemote
 * reloads the stored row back into the bean.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.module.DocumentFunctionModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.util.HashMap;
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

/**
 * Marked as a quick-access action identifier; isQuickAccessAction answers true for only the post
 * and lock types.
 */
public class DocumentTransitionAction extends SingleSelectUpdateAction implements DocumentViewBuilder.QuickAccessActionIdentifier {
    
    /**
     * The values 0 to 21 each pick one branch in update, furtherCheckEnabled and postInit. Any
     * other value gets no label, is never enabled, and makes update return without doing anything.
     */
    public static final int TRANSITION_TYPE_POST                = 0;
    public static final int TRANSITION_TYPE_UNDO_POST           = 1;
    public static final int TRANSITION_TYPE_CANCEL              = 2;
    public static final int TRANSITION_TYPE_UNDO_CANCEL         = 3;
    public static final int TRANSITION_TYPE_COMPLETE            = 4;
    public static final int TRANSITION_TYPE_UNDO_COMPLETE       = 5;
    public static final int TRANSITION_TYPE_LOCK                = 6;
    public static final int TRANSITION_TYPE_UNDO_LOCK           = 7;
    public static final int TRANSITION_TYPE_CHECK               = 8;
    public static final int TRANSITION_TYPE_UNDO_CHECK          = 9;
    public static final int TRANSITION_TYPE_WITHDRAW_POSTING    = 10;
    public static final int TRANSITION_TYPE_WITHDRAW_APPROVAL   = 11;
    public static final int TRANSITION_TYPE_PURGE               = 12;
    public static final int TRANSITION_TYPE_RESEQUENCE          = 13;
    public static final int TRANSITION_TYPE_EXPECTED            = 14;
    public static final int TRANSITION_TYPE_STOCK               = 15;
    public static final int TRANSITION_TYPE_SEND_EXPECT_EMAIL   = 16;
    public static final int TRANSITION_TYPE_SEND_DESPATCH_EMAIL = 17;
    public static final int TRANSITION_TYPE_SEND_STOCK_EMAIL    = 18;
    public static final int TRANSITION_TYPE_APPROVE             = 19;
    public static final int TRANSITION_TYPE_SPECIAL_POST        = 20;
    public static final int TRANSITION_TYPE_WITHDRAW_JOB        = 21;
    
    /**
     * Applies the transition to the selected bean. Every step that fails ends the call quietly,
     * and any Throwable is only logged, so callers never see an exception or a result.
     */
    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // The enablement test runs again here, so a record whose status or privileges changed
            // since the action was enabled is left untouched.
            if (! furtherCheckEnabled(beanCopyToUpdate)) {
                return;
            }
            // With an edit in progress, the pending changes must be committed and the bean
            // reloaded from the remote row before the module sees it. Because of the
            // short-circuit, the reload is skipped when the commit fails, and either failure
            // aborts the transition.
            boolean boolEditing = DocumentViewBuilder.isEditing(compoundView);
            if (boolEditing && 
                    ( (! DocumentViewBuilder.commitChanges(compoundView)) || (! synchWithRemote(beanCopyToUpdate)) )
                    ) {
                // not commited or can not synch with remote
                return;
            }
            // Only a purge started from an editing view turns off the record-control bypass that
            // postInit switched on. Nothing in this class sets it back, so it stays false for
            // later calls on this instance.
            if (TRANSITION_TYPE_PURGE == transitionType && boolEditing) {
                super.byPassRecordControl = false;
            }
            
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (null == applicationHome) {
                return;
            }
            // The module works with database-style column names, so each bean property name is
            // converted through StyleConvertor. The map also gets an entry for the class property
            // that describe reports, because nothing is skipped here.
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            Map beanDescription = PropertyUtils.describe(beanCopyToUpdate);
            for (Object key : beanDescription.keySet()) {
                Object value = beanDescription.get(key);
                columnToValueMapping.put(StyleConvertor.toDatabaseStyle((String) key), value);
            } // for
            beanDescription.clear();
            final DocumentFunctionModule documentFunctionModule = new DocumentFunctionModule(new ApplicationHomeVariable(applicationHome), columnToValueMapping, null);
            columnToValueMapping.clear();
            // Every known type assigns this flag. The final else returns first, so an unknown type
            // never reaches the refresh below.
            boolean succeeded;
            if (TRANSITION_TYPE_POST == transitionType) {
                  // The document message prompt comes before the post attempt and is shown whether
                  // or not the post then succeeds.
                  EpbCommonSysUtility.docMessagePromptOnPost(applicationHome,beanCopyToUpdate);
                  succeeded = documentFunctionModule.post();
            } else if (TRANSITION_TYPE_UNDO_POST == transitionType) {
                  succeeded = documentFunctionModule.undoPost();
            } else if (TRANSITION_TYPE_CANCEL == transitionType) {
                  succeeded = documentFunctionModule.cancel() ;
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
            } else if (TRANSITION_TYPE_APPROVE == transitionType) {
                Character todoType = null;
                for (ValueContext valueContext : super.getValueContexts()) {
                    if (Document.CONTEXT_NAME_DOCUMENT.equals(valueContext.getConextName())) {
                        todoType = (Character)valueContext.getContextValue("todoType");
                    }
                }
                succeeded = documentFunctionModule.approve(todoType);
            } else if (TRANSITION_TYPE_CHECK == transitionType) {
                  succeeded = documentFunctionModule.check();
            } else if (TRANSITION_TYPE_UNDO_CHECK == transitionType) {
                  succeeded = documentFunctionModule.undoCheck();
            } else if (TRANSITION_TYPE_PURGE == transitionType) {
                  succeeded = documentFunctionModule.purge() ;
            } else if (TRANSITION_TYPE_SPECIAL_POST == transitionType) {
                  succeeded = documentFunctionModule.specialPost();
            } else if (TRANSITION_TYPE_RESEQUENCE == transitionType) {
                  succeeded = documentFunctionModule.resequence();
            } else if (TRANSITION_TYPE_STOCK == transitionType) {
                  succeeded = documentFunctionModule.stock() ;
                  // The STOCK email is sent only after a successful stock step. Its result is
                  // ignored, so success here reflects the stock step alone.
                  if(succeeded){
                      documentFunctionModule.sendEmail("STOCK");
                  }
            } else if (TRANSITION_TYPE_EXPECTED == transitionType) {
                  succeeded = documentFunctionModule.expected();
            } else if (TRANSITION_TYPE_SEND_EXPECT_EMAIL == transitionType) {
                  // The three email types differ only in the fixed code passed to sendEmail, and
                  // the send result becomes the transition result.
                  succeeded = documentFunctionModule.sendEmail("EXPECTED");
            } else if (TRANSITION_TYPE_SEND_DESPATCH_EMAIL == transitionType) {
                  succeeded = documentFunctionModule.sendEmail("DESPATCH");  
            } else if (TRANSITION_TYPE_SEND_STOCK_EMAIL == transitionType) {
                  succeeded = documentFunctionModule.sendEmail("STOCK");  
            } else if (TRANSITION_TYPE_WITHDRAW_JOB == transitionType) {
                  succeeded = documentFunctionModule.withdrawJob();
            } else {
                return;
            }
            // A failed transition skips the refresh, so the bean keeps the values it had before
            // the call.
            if (! succeeded) {
                return;
            }
            // A purge from an editing view reloads the bean and then marks the view's document as
            // modified. Every other transition only reloads. In both paths the return value of
            // synchWithRemote is ignored.
            if (TRANSITION_TYPE_PURGE == transitionType && boolEditing) {
                synchWithRemote(beanCopyToUpdate);
                DocumentViewBuilder.modifyDocument(compoundView);
            } else {
                synchWithRemote(beanCopyToUpdate);
            }
        } catch (Throwable throwable) {
            // Catching Throwable keeps an action handler from breaking the UI event thread; the
            // cause goes only to the log.
            LOG.error("error updating", throwable);
        }
    }

    @Override
    public boolean isQuickAccessAction() {
        // Only the post and lock actions are offered for quick access.
        return (TRANSITION_TYPE_POST == transitionType || TRANSITION_TYPE_LOCK == transitionType);
    }
    
    /**
     * Decides whether the selected bean may take this transition. Most types need both a privilege
     * and a matching status flag. Any missing prerequisite, unknown type or exception gives false
     * rather than an error.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (null == applicationHome) {
                return false;
            }
            Character todoType = null;
            for (ValueContext valueContext : super.getValueContexts()) {
                if (Document.CONTEXT_NAME_DOCUMENT.equals(valueContext.getConextName())) {
                    todoType = (Character)valueContext.getContextValue("todoType");
                }
            }
            
            // A null or negative record key disables every transition, while zero passes. A key
            // that is not a BigDecimal throws ClassCastException, which the catch turns into
            // false.
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (null == recKey || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            // The describe map is consulted first so that a bean without a locId property is not
            // asked for it. A null or empty locId, for example "", falls back to the application
            // home's location.
            Map meta = PropertyUtils.describe(bean);
            String locId = null;
            if (meta.containsKey(PROPERTY_LOC_ID)) {
                locId = (String) PropertyUtils.getProperty(bean, PROPERTY_LOC_ID);
            }
            if (null == locId || 0 == locId.length()) {
                locId = applicationHome.getLocId();
            }
            // The privilege checks use the resolved app code together with the user id and the
            // location chosen above.
            final String appCode = BusinessUtility.getPotentialAppCode(applicationHome.getAppCode());
            // BeanUtils.getProperty returns the flag as a String. A null flag equals none of the
            // status constants, so every status-based branch returns false for it.
            final String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);

            // Posting needs the POST privilege and one of the statuses A, H, I, J or L. For
            // example, a document with status E is rejected even when the user holds the
            // privilege.
            if (TRANSITION_TYPE_POST == transitionType)  {
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_POST)) {
                    return false;
                }
                return (
                    STATUS_ACTIVE.equals(statusFlgString) ||
                    STATUS_APPROVED.equals(statusFlgString) ||
                    STATUS_CHECKED.equals(statusFlgString) ||
                    STATUS_QC_IN_PROCESS.equals(statusFlgString) ||
                    STATUS_LOCKED.equals(statusFlgString)
                );
            } else if (TRANSITION_TYPE_UNDO_POST == transitionType) {
                // Undo post accepts both the posted status E and the processing status X.
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UNDOPOST)) {
                    return false;
                }
                return ( STATUS_POSTED.equals(statusFlgString) || STATUS_PROCESSING.equals(statusFlgString));
            } else if (TRANSITION_TYPE_WITHDRAW_JOB == transitionType) {
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_POST)) {
                    return false;
                }
                return (STATUS_POSTING.equals(statusFlgString));
            } else if (TRANSITION_TYPE_CANCEL == transitionType) {
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_CANCEL)) {
                    return false;
                }
                return (STATUS_ACTIVE.equals(statusFlgString));
            } else if (TRANSITION_TYPE_UNDO_CANCEL == transitionType) {
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UNDOCANCEL)) {
                    return false;
                }
                return (STATUS_CANCELLED.equals(statusFlgString));
            } else if (TRANSITION_TYPE_COMPLETE == transitionType) {
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_COMPLETE)) {
                    return false;
                }
                return (STATUS_POSTED.equals(statusFlgString));
            } else if (TRANSITION_TYPE_UNDO_COMPLETE == transitionType) {
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UNDOCOMPLETE)) {
                    return false;
                }
                return (STATUS_INACTIVE.equals(statusFlgString));
            } else if (TRANSITION_TYPE_LOCK == transitionType) {
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_LOCK)) {
                    return false;
                }
                return (STATUS_ACTIVE.equals(statusFlgString));
            } else if (TRANSITION_TYPE_UNDO_LOCK == transitionType) {
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UNDOLOCK)) {
                    return false;
                }
                return (STATUS_LOCKED.equals(statusFlgString));
            } else if (TRANSITION_TYPE_CHECK == transitionType) {
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_CHECK)) {
                    return false;
                }
                return (STATUS_ACTIVE.equals(statusFlgString));
            } else if (TRANSITION_TYPE_UNDO_CHECK == transitionType) {
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UNDOCHECK)) {
                    return false;
                }
                return (STATUS_CHECKED.equals(statusFlgString));
            } else if (TRANSITION_TYPE_WITHDRAW_POSTING == transitionType) {
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UNDOPOST)) {
                    return false;
                }
                return (STATUS_POSTING.equals(statusFlgString));
            } else if (TRANSITION_TYPE_APPROVE == transitionType) {
                if (!(STATUS_APPROVING.equals(statusFlgString)
                        || (Character.valueOf('I').equals(todoType)
                        && (STATUS_POSTED.equals(statusFlgString) || STATUS_INACTIVE.equals(statusFlgString))))) {
                    return false;
                }
                // The time stamp travels with the record key to the remote document logic; the key
                // is made a String by concatenating EMPTY.
                final String timeStamp = (String) PropertyUtils.getProperty(bean, PROPERTY_TIME_STAMP);
                // The remote CHECKAPPROVE action decides whether the user may approve. Only a
                // non-null reply whose message id is exactly OK enables the action.
                final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(
                        applicationHome.getCharset()
                        , EpbSharedObjects.getSiteNum()
                        , recKey + EMPTY
                        , timeStamp
                        , applicationHome.getUserId()
                        , applicationHome.getAppCode()
                        , "ACTION"
                        , "CHECKAPPROVE", null, null, null);
                return (null != returnValueManager && OK.equals(returnValueManager.getMsgID()));
            } else if (TRANSITION_TYPE_WITHDRAW_APPROVAL == transitionType) {
                // Withdrawing approval needs the WITHDRAW privilege and accepts the statuses C, H
                // and R.
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_WITHDRAW)) {
                    return false;
                }
                return (STATUS_APPROVING.equals(statusFlgString) || STATUS_APPROVED.equals(statusFlgString) || 
                        STATUS_REJECTED.equals(statusFlgString));
            } else if (TRANSITION_TYPE_PURGE == transitionType) {
                // Purge is gated by the DELETE privilege and accepts only active records.
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_DELETE)) {
                    return false;
                }
                return (STATUS_ACTIVE.equals(statusFlgString));
            } else if (TRANSITION_TYPE_RESEQUENCE == transitionType) {
                // Resequencing needs the UPDATE privilege, since it changes the document's
                // content.
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_UPDATE)) {
                    return false;
                }
                // Only an exact "Y" setting widens the accepted statuses; null or any other value
                // leaves only status A. For example, with setting "N" a record in status C is
                // rejected.
                final String approveingEditSetting = EpbCommonQueryUtility.getSetting("APPROVINGEDIT");
                // approving documents may be resequenced when the setting allows editing them
                return (STATUS_ACTIVE.equals(statusFlgString) || 
                                ("Y".equals(approveingEditSetting) 
                                && (STATUS_APPROVING.equals(statusFlgString) 
                                        || STATUS_APPROVED.equals(statusFlgString) )));
            } else if (TRANSITION_TYPE_STOCK == transitionType) {
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_STOCK)) {
                    return false;
                }
                return (STATUS_ACTIVE.equals(statusFlgString));
            } else if (TRANSITION_TYPE_EXPECTED == transitionType) {
                if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_EXPECTED)) {
                    return false;
                }
                return (STATUS_LOCKED.equals(statusFlgString));
            } else if (TRANSITION_TYPE_SEND_EXPECT_EMAIL == transitionType) {
                // The three email types skip the privilege lookup and accept active or locked
                // records.
                return (STATUS_ACTIVE.equals(statusFlgString) 
                        || STATUS_LOCKED.equals(statusFlgString));
            }else if (TRANSITION_TYPE_SEND_DESPATCH_EMAIL== transitionType) {
                return (STATUS_ACTIVE.equals(statusFlgString) 
                        || STATUS_LOCKED.equals(statusFlgString));
            }else if (TRANSITION_TYPE_SEND_STOCK_EMAIL== transitionType) {
                return (STATUS_ACTIVE.equals(statusFlgString) 
                        || STATUS_LOCKED.equals(statusFlgString));
            } else if (TRANSITION_TYPE_SPECIAL_POST == transitionType) {
                  // Special post uses its own privilege but accepts the same five statuses as a
                  // normal post.
                  if (! BusinessUtility.checkPrivilege(applicationHome.getUserId(), locId, appCode, PRI_ID_SPECIALPOST)) {
                    return false;
                }
                return (STATUS_ACTIVE.equals(statusFlgString) ||
                    STATUS_APPROVED.equals(statusFlgString) ||
                    STATUS_CHECKED.equals(statusFlgString) ||
                    STATUS_QC_IN_PROCESS.equals(statusFlgString) ||
                    STATUS_LOCKED.equals(statusFlgString)
                );
            } else {
                return false;
            }
        } catch (Exception ex) {
            // Reflection and remote failures end up here, so any error disables the action instead
            // of propagating.
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }
    
    /**
     * Runs after transitionType and bundle are assigned. It switches on the record-control bypass
     * for every type, then sets the label from the bundle and, for some types only, a small icon
     * loaded from the classpath.
     */
    private void postInit() {
        super.byPassRecordControl = true;
        if (TRANSITION_TYPE_POST == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_POST_DOCUMENT"));
            putValue(Action.SMALL_ICON,new ImageIcon(getClass().getResource(
                        "/com/solrolin/epbtls/internal/resources/post16_2.png")));
        } else if (TRANSITION_TYPE_UNDO_POST == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_UNDO_POST_DOCUMENT"));
        } else if (TRANSITION_TYPE_CANCEL == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_CANCEL_DOCUMENT"));
            putValue(Action.SMALL_ICON,new ImageIcon(getClass().getResource(
                        "/com/solrolin/epbtls/internal/resources/cancel16.png")));
        } else if (TRANSITION_TYPE_UNDO_CANCEL == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_UNDO_CANCEL_DOCUMENT"));
        } else if (TRANSITION_TYPE_COMPLETE == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_COMPLETE_DOCUMENT"));
            putValue(Action.SMALL_ICON,new ImageIcon(getClass().getResource(
                        "/com/solrolin/epbtls/internal/resources/complete16_2.png")));

        } else if (TRANSITION_TYPE_UNDO_COMPLETE == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_UNDO_COMPLETE_DOCUMENT"));
        } else if (TRANSITION_TYPE_LOCK == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_LOCK_DOCUMENT"));
            putValue(Action.SMALL_ICON,new ImageIcon(getClass().getResource(
                        "/com/solrolin/epbtls/internal/resources/lock16.png")));
        } else if (TRANSITION_TYPE_UNDO_LOCK == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_UNDO_LOCK_DOCUMENT"));
        } else if (TRANSITION_TYPE_CHECK == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_CHECK_DOCUMENT"));
            putValue(Action.SMALL_ICON,new ImageIcon(getClass().getResource(
                        "/com/solrolin/epbtls/internal/resources/check16.png")));
        } else if (TRANSITION_TYPE_UNDO_CHECK == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_UNDO_CHECK_DOCUMENT"));
        } else if (TRANSITION_TYPE_WITHDRAW_POSTING == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_WITHDRAW_POSTING_DOCUMENT"));
        } else if (TRANSITION_TYPE_WITHDRAW_APPROVAL == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_WITHDRAW_APPROVAL_DOCUMENT"));
        } else if (TRANSITION_TYPE_APPROVE == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_APPROVE_DOCUMENT"));
        } else if (TRANSITION_TYPE_PURGE == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_PURGE_DOCUMENT"));
            putValue(Action.SMALL_ICON,new ImageIcon(getClass().getResource(
                        "/com/solrolin/epbtls/internal/resources/purge16_3.png")));
        } else if (TRANSITION_TYPE_RESEQUENCE == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_RESEQUENCE_DOCUMENT"));
            putValue(Action.SMALL_ICON,new ImageIcon(getClass().getResource(
                        "/com/solrolin/epbtls/internal/resources/resequence16_4.png")));
        } else if (TRANSITION_TYPE_EXPECTED == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_EXPECTED"));
        } else if (TRANSITION_TYPE_STOCK == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_STOCK"));
        } else if (TRANSITION_TYPE_SEND_EXPECT_EMAIL == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_SEND_EXPECT_EMAIL"));
        } else if (TRANSITION_TYPE_SEND_DESPATCH_EMAIL== transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_SEND_DISPATCH_EMAIL"));
        } else if (TRANSITION_TYPE_SEND_STOCK_EMAIL== transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_SEND_STOCK_EMAIL"));
        } else if (TRANSITION_TYPE_SPECIAL_POST == transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_SPECIAL_POST_DOCUMENT"));
        } else if (TRANSITION_TYPE_WITHDRAW_JOB== transitionType) {
            putValue(Action.NAME,bundle.getString("ACTION_WITHDRAW_JOB"));
        }
    }
    
    /**
     * Reloads the bean from the table named after its simple class name, in database style,
     * selecting the row by REC_KEY. It returns false only when an exception occurs. A reply that
     * is empty or has no row leaves the bean unchanged and still returns true.
     */
    private boolean synchWithRemote(Object bean) {
        try {
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            final String tableName = StyleConvertor.toDatabaseStyle(bean.getClass().getSimpleName());
            final String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // The reply must hold exactly one row set, and only its first row is copied into the
            // bean.
            if (null != rowSets && 1 == rowSets.size() && rowSets.get(0).next()) {
                Map description = PropertyUtils.describe(bean);
                for (Object key : description.keySet()) {
                    String fieldName = (String) key;
                    // The class property reported by describe has no column, so it is skipped;
                    // reading a missing column would throw. Any other property without a matching
                    // column throws, and properties already copied keep their new values.
                    if (! SKIPPING_PROPERTY.equals(fieldName)) {
                        final String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        Object value = rowSets.get(0).getObject(columnName);
                        // BeanUtils.setProperty converts the column value to the property's type
                        // before setting it.
                        BeanUtils.setProperty(bean, fieldName, value);
                    }
                } // for
                // The row set list is cleared only after the copy is finished.
                rowSets.clear();
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error synching with remote", throwable);
            return false;
        }
    }
    
    /**
     * Shared logger for failures caught in update, furtherCheckEnabled and synchWithRemote.
     */
    private static final Log LOG = LogFactory.getLog(DocumentTransitionAction.class);
    
    /**
     * Bean property names are read through reflection, so renaming a bean property breaks these
     * lookups silently, ending as a logged exception and false.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    /**
     * Name of the class property that describe reports through getClass, excluded when copying
     * columns.
     */
    private static final String SKIPPING_PROPERTY = "class";
    /**
     * Message id that the remote approval check must return for the approve action to be enabled.
     */
    private static final String OK = "OK";
    /**
     * Appended to the BigDecimal record key to make the String argument the web service call
     * takes.
     */
    private static final String EMPTY = "";
    
    /**
     * Single-letter values compared against the bean's statusFlg to decide which transitions each
     * record may take.
     */
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_CANCELLED = "B";
    private static final String STATUS_APPROVING = "C";
    private static final String STATUS_POSTING = "D";
    private static final String STATUS_POSTED = "E";
    private static final String STATUS_PROCESSING = "X";
    private static final String STATUS_INACTIVE = "F";
    private static final String STATUS_APPROVED = "H";
    private static final String STATUS_CHECKED = "I";
    private static final String STATUS_QC_IN_PROCESS = "J";
    private static final String STATUS_LOCKED = "L";
    private static final String STATUS_REJECTED = "R";
    
    /**
     * Privilege identifiers passed to BusinessUtility.checkPrivilege together with the user, the
     * location and the app code.
     */
    private static final String PRI_ID_POST = "POST";   
    private static final String PRI_ID_UNDOPOST = "UNDOPOST"; 
    private static final String PRI_ID_UNDOCANCEL = "UNDOCANCEL";
    private static final String PRI_ID_CANCEL = "CANCEL";
    private static final String PRI_ID_COMPLETE = "COMPLETE";
    private static final String PRI_ID_UNDOCOMPLETE = "UNDOCOMPLETE";
    private static final String PRI_ID_LOCK = "LOCK";   
    private static final String PRI_ID_UNDOLOCK = "UNDOLOCK";
    private static final String PRI_ID_CHECK = "CHECK"   ;
    private static final String PRI_ID_UNDOCHECK = "UNDOCHECK";
    private static final String PRI_ID_WITHDRAW = "WITHDRAW";
    private static final String PRI_ID_WITHDRAWPOSTING ="UNDOPOST";
    private static final String PRI_ID_SPECIALPOST = "SPECIALPOST";
    private static final String PRI_ID_DELETE = "DELETE"   ;
    private static final String PRI_ID_UPDATE = "UPDATE"   ;
    private static final String PRI_ID_STOCK = "STOCK"   ;
    private static final String PRI_ID_EXPECTED = "EXPECTED";
    
    /**
     * Each instance loads the epbtls bundle through the library bundle control; postInit reads its
     * action labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls",BundleControl.getLibBundleControl());
    /**
     * Fixed for the life of the action and read by every decision in the class.
     */
    private final int transitionType;
    
    public DocumentTransitionAction(View compoundView, int transitionType) {
        // The top block comes from the document when the view is a document view, and otherwise
        // from the view's enquiry.
        super(compoundView, DocumentViewBuilder.isDocumentView(compoundView)? 
                                    DocumentViewBuilder.getDocument(compoundView).getTopBlock() :
                                    EnquiryViewBuilder.getEnquiry(compoundView).getTopBlock());
        this.transitionType = transitionType;
        // Field initializers run after the super constructor returns, so bundle and transitionType
        // are both set by this point. Calling postInit any earlier would find a null bundle and a
        // type of 0, which reads as post.
        postInit();
    }
    
}
