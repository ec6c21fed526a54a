/*
 * Offers the user one batch operation for a selection of document rows and applies it row by row.
 * act reads which of nine document privileges the current application defines and builds an option
 * dialog with one button per defined privilege plus Exit. For Complete or Undo Post it may first
 * ask for a reason. Each selected row is turned into a column map and passed to a new
 * DocumentFunctionModule, but only when the row's status flag fits the chosen operation. Failures
 * are counted, and the rows that succeeded are re-queried into the compound view by their record
 * keys.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.EpAppPrivilege;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.internal.ReasonDialog;
import com.solrolin.epbtls.module.DocumentFunctionModule;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A Multiselect action to batch process selected document record(s)
 * 
 */
public class BatchProcessDocumentAction extends MultiSelectAction {
    
    /**
     * Logger
     */
    private static final Log LOG = LogFactory.getLog(BatchProcessDocumentAction.class);
    /**
     * property record key
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * property status flag
     */
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * status: active
     */
    private static final String STATUS_ACTIVE = "A";
    /**
     * status: cancelled
     */
    private static final String STATUS_CANCELLED = "B";
    /**
     * status: approving
     */
    private static final String STATUS_APPROVING = "C";
    /**
     * status: posting
     */
    private static final String STATUS_POSTING = "D";
    /**
     * status: posted
     */
    private static final String STATUS_POSTED = "E";
    /**
     * status: inactive
     */
    private static final String STATUS_INACTIVE = "F";
    /**
     * status: approved
     */
    private static final String STATUS_APPROVED = "H";
    /**
     * status: locked
     */
    private static final String STATUS_LOCKED = "L";
    /**
     * status: checked
     */
    private static final String STATUS_CHECKED = "I";
    /**
     * status: qc in process
     */
    private static final String STATUS_QC_IN_PROCESS = "J";
    /**
     * privilege: complete document
     */
    private static final String PRI_ID_COMPLETE = "COMPLETE";
    /**
     * privilege: undo complete document
     */
    private static final String PRI_ID_UNDOCOMPLETE = "UNDOCOMPLETE";
    /**
     * privilege: post document
     */
    private static final String PRI_ID_POST = "POST";
    /**
     * privilege: undo post document
     */
    private static final String PRI_ID_UNDOPOST = "UNDOPOST";
    /**
     * privilege: cancel document
     */
    private static final String PRI_ID_CANCEL = "CANCEL";
    /**
     * privilege: undo cancel document
     */
    private static final String PRI_ID_UNDOCANCEL = "UNDOCANCEL";
    /**
     * privilege: withdraw approval
     */
    private static final String PRI_ID_WITHDRAW = "WITHDRAW";
    /**
     * privilege: lock document
     */
    private static final String PRI_ID_LOCK = "LOCK";
    /**
     * privilege: undo lock document
     */
    private static final String PRI_ID_UNDOLOCK = "UNDOLOCK";
    /**
     * unvalid index
     */
    private static final int UNVALID_INDEX = -1;
    /**
     * Supplies every button label, message and the action name, loaded from the "epbtls" bundle
     * through the library bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    /**
     * Public Constructor
     *
     * @param compoundView
     * @param blockViewIndex
     */
    @Deprecated
    public BatchProcessDocumentAction(View compoundView, int blockViewIndex) {
        // Passes null as the third argument, as the Block constructor also does; postInit must run
        // after super so the Action properties are set on the finished object.
        super(compoundView, blockViewIndex, null);
        postInit();
    }
    
    /**
     * Public Constructor
     *
     * @param compoundView
     * @param block
     */
    public BatchProcessDocumentAction(View compoundView, Block block) {
        super(compoundView, block, null);
        postInit();
    }

    /**
     * Runs the whole batch in order: privileges, option dialog, optional reason, per-row
     * processing, result messages, then the view re-query.
     */
    @Override
    public void act(List<Object> rvoList) {//NOPMD
        try {
            // A null list ends silently, while an empty list shows a prompt to select documents
            // first.
            if (rvoList == null) return;
            ApplicationHome appHome = super.getApplicationHome();
            if (appHome == null) {
                return;
            }
            if (rvoList.isEmpty()) {
                JOptionPane.showMessageDialog(
                        null,
                        bundle.getString("MESSAGE_SELECT_DOCUMENT_TO_PROCESS"),
                        (String) getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Matches on UPPER(PRI_ID), so the stored privilege IDs may use any letter case; the
            // loop below upper-cases them again before comparing.
            List<Object> priList = LocalPersistence.getResultList(
                    EpAppPrivilege.class,
                    "SELECT PRI_ID FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND UPPER(PRI_ID) IN (?, ?, ?, ?, ?, ?, ?, ?, ?)",//NOPMD
                    new Object[]{appHome.getAppCode(), PRI_ID_POST, PRI_ID_UNDOPOST, PRI_ID_COMPLETE, PRI_ID_UNDOCOMPLETE, PRI_ID_CANCEL, PRI_ID_UNDOCANCEL, PRI_ID_WITHDRAW, PRI_ID_LOCK, PRI_ID_UNDOLOCK});//NOPMD
            boolean enablePost = false;
            boolean enableUndopost = false;
            boolean enableComplete = false;
            boolean enableUndocomplete = false;
            boolean enableCancel = false;
            boolean enableUndocancel = false;
            boolean enableLock = false;
            boolean enableUndolock = false;
            boolean enableWithdrawApproval = false;
            for (Object pri : priList) {
                EpAppPrivilege ePri = (EpAppPrivilege) pri;
                // Rows with a null ID are skipped so toUpperCase cannot throw; they enable
                // nothing.
                if (ePri.getPriId() == null) continue;
                if (PRI_ID_POST.equals(ePri.getPriId().toUpperCase())) {
                    enablePost = true;
                } else if (PRI_ID_UNDOPOST.equals(ePri.getPriId().toUpperCase())) {
                    enableUndopost = true;
                } else if (PRI_ID_COMPLETE.equals(ePri.getPriId().toUpperCase())) {
                    enableComplete = true;
                } else if (PRI_ID_UNDOCOMPLETE.equals(ePri.getPriId().toUpperCase())) {
                    enableUndocomplete = true;
                } else if (PRI_ID_CANCEL.equals(ePri.getPriId().toUpperCase())) {
                    enableCancel = true;
                } else if (PRI_ID_UNDOCANCEL.equals(ePri.getPriId().toUpperCase())) {
                    enableUndocancel = true;
                } else if (PRI_ID_WITHDRAW.equals(ePri.getPriId().toUpperCase())) {
                    enableWithdrawApproval = true;
                } else if (PRI_ID_LOCK.equals(ePri.getPriId().toUpperCase())) {
                    enableLock = true;
                } else if (PRI_ID_UNDOLOCK.equals(ePri.getPriId().toUpperCase())) {
                    enableUndolock = true;
                }
            }
            // Each enabled operation takes the next free button index and each disabled one gets
            // -1. For example, with only POST and CANCEL defined: post=0, cancel=1, exit=2, and
            // the array has 3 slots. A disabled -1 can never equal a chosen index, because
            // negative results are rejected before any comparison.
            int executeIndex = 0;
            int post = enablePost ? executeIndex++ : UNVALID_INDEX;
            int complete = enableComplete ? executeIndex++ : UNVALID_INDEX;
            int undopost = enableUndopost ? executeIndex++ : UNVALID_INDEX;
            int undocomplete = enableUndocomplete ? executeIndex++ : UNVALID_INDEX;
            int cancel = enableCancel ? executeIndex++ : UNVALID_INDEX;
            int undocancel = enableUndocancel ? executeIndex++ : UNVALID_INDEX;
            int lock = enableLock ? executeIndex++ : UNVALID_INDEX;
            int undolock = enableUndolock ? executeIndex++ : UNVALID_INDEX;
            int withdraw = enableWithdrawApproval ? executeIndex++ : UNVALID_INDEX;
            int exit = executeIndex++;
            // executeIndex has already been incremented past exit, so the array is exactly large
            // enough and Exit is always the last button.
            String[] buttons = new String[executeIndex];
            if (UNVALID_INDEX != post) {
                buttons[post] = bundle.getString("ACTION_POST_DOCUMENT");
            }
            if (UNVALID_INDEX != complete) {
                buttons[complete] = bundle.getString("ACTION_COMPLETE_DOCUMENT");
            }
            if (UNVALID_INDEX != undopost) {
                buttons[undopost] = bundle.getString("ACTION_UNDO_POST_DOCUMENT");
            }
            if (UNVALID_INDEX != undocomplete) {
                buttons[undocomplete] = bundle.getString("ACTION_UNDO_COMPLETE_DOCUMENT");
            }
            if (UNVALID_INDEX != cancel) {
                buttons[cancel] = bundle.getString("ACTION_CANCEL");
            }
            if (UNVALID_INDEX != undocancel) {
                buttons[undocancel] = bundle.getString("ACTION_UNDO_CANCEL");
            }
            if (UNVALID_INDEX != lock) {
                buttons[lock] = bundle.getString("ACTION_LOCK_DOCUMENT");
            }
            if (UNVALID_INDEX != undolock) {
                buttons[undolock] = bundle.getString("ACTION_UNDO_LOCK_DOCUMENT");
            }
            if (UNVALID_INDEX != withdraw) {
                buttons[withdraw] = bundle.getString("ACTION_WITHDRAW_DOCUMENT");
            }
            buttons[exit] = bundle.getString("ACTION_EXIT");
            // Returns the index of the pressed button in buttons, which lines up with the indices
            // assigned above; Exit is the default selection.
            int action = JOptionPane.showOptionDialog(
                    super.compoundView,
                    bundle.getString("MESSAGE_SELECT_BATCH_ACTION"),
                    (String) getValue(Action.NAME),
                    JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/batch32_3.png")),
                    buttons,
                    buttons[exit]);
            // A negative result means the dialog was closed without choosing a button. Choosing
            // Exit likewise ends the action without processing any row.
            if (action < 0 || action == exit) {
                return;
            }
            // Stays null for every operation except Complete and Undo Post, the only two module
            // calls below that take a reason.
            String reason = null;
            if (action == complete || action == undopost) {
                // The reason dialog appears only when the matching system check is on; otherwise
                // an empty string is passed as the reason.
                if (((EpbCommonSysUtility.checkCompleteReason() && action == complete) || (EpbCommonSysUtility.checkUndoPostReason()) && action == undopost)) {
                    Map<String, Object> paramMap = new HashMap<String, Object>();
                    // LOV_ID tells ReasonDialog which reason list to offer, chosen by the selected
                    // operation.
                    paramMap.put("LOV_ID", action == complete ? "COMPLETEREASON" : "UNDOPOSTREASON");
                    ReasonDialog rd = new ReasonDialog(new ApplicationHomeVariable(appHome), paramMap);
                    rd.setLocationRelativeTo(null);
                    rd.setVisible(true);
                    // Cancelling the reason dialog abandons the whole batch before any row is
                    // touched.
                    if (rd.isCancelled()) {
                        return;
                    }
                    reason = rd.getReason();
                } else {
                    reason = "";
                }
            }
            // One ApplicationHomeVariable is built and shared by the module of every row.
            ApplicationHomeVariable ahVar = new ApplicationHomeVariable(appHome);
            Set<BigDecimal> recKeys = new HashSet<BigDecimal>();//NOPMD
            for (Object rvo : rvoList) {
                // Copies the bean's properties into a map whose keys are converted by
                // StyleConvertor.toDatabaseStyle, the form the module receives as its columns.
                Map describe = PropertyUtils.describe(rvo);
                Map<String, Object> columns = new HashMap<String, Object>();
                for (Object key : describe.keySet()) {
                    Object value = describe.get(key);
                    columns.put(StyleConvertor.toDatabaseStyle((String) key), value);
                }
                // The described map is no longer needed once its entries have been copied.
                describe.clear();
                // The key must be a BigDecimal or this cast throws and the outer catch ends the
                // batch; BeanUtils returns the status flag as a String for the equality tests
                // below.
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(rvo, PROPERTY_REC_KEY);
                String statusFlg = BeanUtils.getProperty(rvo, PROPERTY_STATUS_FLG);
                // A fresh module is created for each row so that it works only on that row's
                // columns.
                DocumentFunctionModule dfModule = new DocumentFunctionModule(ahVar, columns, null);
                // Each operation runs only for the statuses listed in its branch; Post accepts A,
                // H, I, J or L. A row in any other status is skipped, is not added to recKeys, and
                // so counts as failed. For example, choosing Post for five rows of which two are E
                // yields at most three successes.
                if (action == post && (STATUS_ACTIVE.equals(statusFlg) || STATUS_APPROVED.equals(statusFlg) || STATUS_CHECKED.equals(statusFlg) || STATUS_QC_IN_PROCESS.equals(statusFlg) || STATUS_LOCKED.equals(statusFlg))) {
                    if (dfModule.post(true)) {
                        recKeys.add(recKey);
                    }
                } else if (action == complete && STATUS_POSTED.equals(statusFlg)) {
                    if (dfModule.complete(reason, true)) {
                        recKeys.add(recKey);
                    }
                } else if (action == undopost && STATUS_POSTED.equals(statusFlg)) {
                    if (dfModule.undoPost(reason, true)) {
                        recKeys.add(recKey);
                    }
                } else if (action == undocomplete && STATUS_INACTIVE.equals(statusFlg)) {
                    if (dfModule.undoComplete(true)) {
                        recKeys.add(recKey);
                    }
                } else if (action == cancel && STATUS_ACTIVE.equals(statusFlg)) {
                    if (dfModule.cancel(true)) {
                        recKeys.add(recKey);
                    }
                } else if (action == undocancel && STATUS_CANCELLED.equals(statusFlg)) {
                    if (dfModule.undoCancel(true)) {
                        recKeys.add(recKey);
                    }
                } else if (action == lock && STATUS_ACTIVE.equals(statusFlg)) {
                    if (dfModule.lock(true)) {
                        recKeys.add(recKey);
                    }
                } else if (action == undolock && STATUS_LOCKED.equals(statusFlg)) {
                    if (dfModule.undoLock(true)) {
                        recKeys.add(recKey);
                    }
                } else if (action == withdraw && STATUS_APPROVING.equals(statusFlg)) {
                    if (dfModule.withdrawApproval(true)) {
                        recKeys.add(recKey);
                    }
                }
                // The row's map is cleared once its module call is done.
                columns.clear();
            }
            // taskCount is the number of selected rows, including rows skipped for their status.
            int taskCount = rvoList.size();
            // When nothing succeeded, the failure count is the whole selection, e.g. "(4)" for
            // four rows, and the view is not re-queried.
            if (recKeys.isEmpty()) {
                String msg1 = bundle.getString("MESSAGE_FAILED_TASK_COUNT");
                JOptionPane.showMessageDialog(null, msg1 + "(" + taskCount + ")");
                return;
            }
            // Partial success reports only the difference; for example, 4 selected and 3 succeeded
            // shows "(1)" and then continues to the re-query.
            int successCount = recKeys.size();
            if (taskCount != successCount) {
                String msg1 = bundle.getString("MESSAGE_FAILED_TASK_COUNT");
                JOptionPane.showMessageDialog(null, msg1 + "(" + (taskCount - successCount) + ")");
            }
            // Builds one IN criterion on recKey holding every successfully processed key, and
            // re-queries the compound view with it.
            Set<CriteriaItem> criteriaSet = new HashSet<CriteriaItem>();
            CriteriaItem criteria = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
            criteria.setKeyWord(" IN ");
            for (BigDecimal recKey : recKeys) {
                criteria.addValue(recKey);
            }
            criteriaSet.add(criteria);
            EnquiryViewBuilder.queryWithPreloaded(super.compoundView, criteriaSet);
            // The criteria set and key set are cleared once the query call returns.
            criteriaSet.clear();
            recKeys.clear();
        } catch (Throwable t) {
            // Any error, including reflection or cast failures, is logged only; the user receives
            // no message, and rows already processed keep their results.
            LOG.error("error acting", t);
        }
    }

    /**
     * Called by both constructors to set the action's name and small icon; both the short and long
     * descriptions reuse the name.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_BATCH_PROCESS_DOCUMENT"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/batch16_7.png")));
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
    }
}
