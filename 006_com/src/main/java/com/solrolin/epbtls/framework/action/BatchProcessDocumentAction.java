/*
 * Lets the user apply one status change to every selected document in a block view: post,
 * complete, undo post, undo complete, cancel or undo cancel. act asks for the operation in an
 * option dialog and, for complete or undo post, may also ask for a reason. For each selected bean
 * it builds a DocumentFunctionModule from the bean's properties, renamed to database style, and
 * calls the chosen operation only when the bean's status flag allows it. The record keys of beans
 * whose operation returned true are collected, and the compound view is re-queried with one
 * REC_KEY IN criterion so it shows their new state. Both constructors finish by calling postInit,
 * which sets the localized name, icon and descriptions.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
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

public class BatchProcessDocumentAction extends MultiSelectAction {

    /**
     * A null list or a missing application home ends the action silently, while an empty list only
     * shows an information message. Every exception from the dialogs, the property reads and the
     * module calls is caught and logged, so a failure on one bean abandons the rest of the batch
     * without reaching the caller.
     */
    public void act(List<Object> selectedObjects) {
        try {
            if (selectedObjects == null) {
                return;
            }
            ApplicationHome home = super.getApplicationHome();
            if (home == null) {
                return;
            }
            if (selectedObjects.isEmpty()) {
                JOptionPane.showMessageDialog(null,
                    bundle.getString("MESSAGE_SELECT_DOCUMENT_TO_PROCESS"),
                    (String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // These constants are both the indices into options and the values showOptionDialog
            // returns, so their order must match the array. If EXIT (6) is chosen, reasonId stays
            // null, no branch in the loop matches, recKeys stays empty and the method returns with
            // nothing changed.
            final int POST = 0;
            final int COMPLETE = 1;
            final int UNDO_POST = 2;
            final int UNDO_COMPLETE = 3;
            final int CANCEL = 4;
            final int UNDO_CANCEL = 5;
            final int EXIT = 6;
            String[] options = new String[7];
            options[POST] = bundle.getString("ACTION_POST_DOCUMENT");
            options[COMPLETE] = bundle.getString("ACTION_COMPLETE_DOCUMENT");
            options[UNDO_POST] = bundle.getString("ACTION_UNDO_POST_DOCUMENT");
            options[UNDO_COMPLETE] = bundle.getString("ACTION_UNDO_COMPLETE_DOCUMENT");
            options[CANCEL] = bundle.getString("ACTION_CANCEL");
            options[UNDO_CANCEL] = bundle.getString("ACTION_UNDO_CANCEL");
            options[EXIT] = bundle.getString("ACTION_EXIT");
            int decision = JOptionPane.showOptionDialog(super.compoundView,
                    bundle.getString("MESSAGE_SELECT_BATCH_ACTION"),
                    (String)getValue(Action.NAME),
                    JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/batch32_3.png")),
                    options, options[EXIT]);
            // Closing the dialog without choosing returns JOptionPane.CLOSED_OPTION (-1), which
            // ends the action before any document is touched.
            if (decision < 0) {
                return;
            }
            // reasonId stays null for every operation except COMPLETE and UNDO_POST, because only
            // those two pass it to the module. When the system check for the chosen operation does
            // not require a reason, an empty string is passed instead of asking the user.
            String reasonId = null;
            if (decision == COMPLETE || decision == UNDO_POST) {
                if ((EpbCommonSysUtility.checkCompleteReason() && decision == COMPLETE) || (EpbCommonSysUtility.checkUndoPostReason() && decision == UNDO_POST)) {
                    Map<String, Object> params=new HashMap<String, Object>();
                    // The LOV id selects which list of reasons the dialog offers: completion
                    // reasons or undo-post reasons.
                    params.put("LOV_ID", (decision == COMPLETE)?"COMPLETEREASON":"UNDOPOSTREASON");
                    ReasonDialog dialog = new ReasonDialog(new ApplicationHomeVariable(home), params);
                    dialog.setLocationRelativeTo(null);
                    dialog.setVisible(true);
                    // The result is read as soon as setVisible returns. Cancelling the reason
                    // dialog aborts the whole batch before any document is processed.
                    if (dialog.isCancelled()) {
                        return;
                    } else {
                        reasonId = dialog.getReason();
                    }
                } else {
                    reasonId="";
                }
            }
            // A single ApplicationHomeVariable is built once and shared by the module created for
            // each bean.
            ApplicationHomeVariable variable = new ApplicationHomeVariable(home);
            Set<BigDecimal> recKeys = new HashSet<BigDecimal>();
            for (Object object : selectedObjects) {
                // The bean's properties are re-keyed with StyleConvertor.toDatabaseStyle, so the
                // module receives the document's values under column-style names rather than bean
                // property names.
                Map propertyMap = PropertyUtils.describe(object);
                Map<String, Object> values = new HashMap<String, Object>();
                for (Object key : propertyMap.keySet()) {
                    Object value = propertyMap.get(key);
                    values.put(StyleConvertor.toDatabaseStyle((String)key), value);
                }
                propertyMap.clear();
                // The record key must be a BigDecimal property, or the cast throws and the outer
                // catch stops the batch. The status flag is read as a string, so a null flag
                // matches no branch and the bean is skipped.
                BigDecimal recKey = (BigDecimal)PropertyUtils.getProperty(object, PROPERTY_REC_KEY);
                String statusFlgString = BeanUtils.getProperty(object, PROPERTY_STATUS_FLG);
                DocumentFunctionModule module = new DocumentFunctionModule(variable, values, null);
                // Each operation runs only for documents whose status fits it; any other document
                // is skipped without a message. For example, COMPLETE applied to a bean whose flag
                // is STATUS_ACTIVE does nothing to it. POST is the only operation that accepts
                // several source statuses (five).
                if (decision == POST && (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVED.equals(statusFlgString) || STATUS_CHECKED.equals(statusFlgString) || STATUS_QC_IN_PROCESS.equals(statusFlgString) || STATUS_LOCKED.equals(statusFlgString))) {
                    if (module.post()) {
                        recKeys.add(recKey);
                    }
                } else if (decision == COMPLETE && STATUS_POSTED.equals(statusFlgString)) {
                    if (module.complete(reasonId)) {
                        recKeys.add(recKey);
                    }
                } else if (decision == UNDO_POST && STATUS_POSTED.equals(statusFlgString)) {
                    if (module.undoPost(reasonId)) {
                        recKeys.add(recKey);
                    }
                } else if (decision == UNDO_COMPLETE && STATUS_INACTIVE.equals(statusFlgString)) {
                    if (module.undoComplete()) {
                        recKeys.add(recKey);
                    }
                } else if (decision == CANCEL && STATUS_ACTIVE.equals(statusFlgString)) {
                    if (module.cancel()) {
                        recKeys.add(recKey);
                    }
                } else if (decision == UNDO_CANCEL && STATUS_CANCELLED.equals(statusFlgString)) {
                    if (module.undoCancel()) {
                        recKeys.add(recKey);
                    }
                }
                values.clear();
            }
            // If no operation succeeded, the view is not re-queried.
            if (recKeys.isEmpty()) {
                return;
            }
            Set<CriteriaItem> items = new HashSet<CriteriaItem>();
            // All successful keys go into one IN criterion, so a single query reloads them;
            // collecting them in a Set first removes duplicates.
            CriteriaItem item = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
            item.setKeyWord(" IN ");
            for (BigDecimal recKey : recKeys) {
                item.addValue(recKey);
            }
            items.add(item);
            EnquiryViewBuilder.queryWithPreloaded(super.compoundView, items);
            items.clear();
            recKeys.clear();
        } catch (Throwable t) {
            LOG.error("error acting", t);
        }
    }

    /**
     * postInit runs after super(...) in both constructors, so the superclass is set up before the
     * name and icon are stored. The short and long descriptions reuse the localized name.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_BATCH_PROCESS_DOCUMENT"));
        
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/batch16_7.png")));
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
    }
    
    /**
     * Identifies the block by its view index; the other constructor takes the Block itself.
     */
    @Deprecated
    public BatchProcessDocumentAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex, null);
        postInit();
    }

    public BatchProcessDocumentAction(View compoundView, Block block) {
        super(compoundView, block, null);
        postInit();
    }
    private static final Log LOG = LogFactory.getLog(BatchProcessDocumentAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * These are the flag values compared with each bean's statusFlg in act to decide whether the
     * chosen operation may run.
     */
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_CANCELLED = "B";
    private static final String STATUS_APPROVING = "C";
    private static final String STATUS_POSTING = "D";
    private static final String STATUS_POSTED = "E";
    private static final String STATUS_INACTIVE = "F";
    private static final String STATUS_APPROVED = "H";
    private static final String STATUS_LOCKED = "L";
    private static final String STATUS_CHECKED = "I";
    private static final String STATUS_QC_IN_PROCESS = "J";
    /**
     * This instance field is initialized right after the superclass constructor returns, so it is
     * already set when the constructors call postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls",
            BundleControl.getLibBundleControl());
}
