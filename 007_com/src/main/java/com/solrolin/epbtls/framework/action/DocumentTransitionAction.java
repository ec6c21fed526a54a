/*
 * Offers one status transition on the selected document record, such as post, cancel, lock or
 * purge, or one notification e-mail; the transition type is fixed at construction.
 * furtherCheckEnabled allows a transition only for a record with a non-negative key whose status
 * flag is in the set that transition accepts. postInit names the action and gives some types an
 * icon. update commits any pending edits, copies the bean's properties into a map keyed by column
 * name, hands it to DocumentFunctionModule and runs the chosen transition. On success it reloads
 * the bean's properties from the matching database row through synchWithRemote.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.module.DocumentFunctionModule;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Performs various state transitions on the selected document. If a transition
 * succeeds, the bean is refreshed from the remote database.
 */
public class DocumentTransitionAction extends SingleSelectUpdateAction implements DocumentViewBuilder.QuickAccessActionIdentifier {
    
    private static final Log LOG = LogFactory.getLog(DocumentTransitionAction.class);
    
    /**
     * Bean property holding the record key; it is read as a BigDecimal both by the enable check
     * and by the reload query.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Bean property holding the one-letter status flag that decides which transitions are enabled.
     */
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    /**
     * PropertyUtils.describe also reports this entry for getClass; it has no setter, so the reload
     * skips it.
     */
    private static final String SKIPPING_PROPERTY = "class";
    
    /**
     * Status flag values that furtherCheckEnabled compares with statusFlg.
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
     * Transition types that update dispatches, furtherCheckEnabled gates and postInit labels; each
     * value from 0 to 17 is handled in all three.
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
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
            
    /**
     * Fixed at construction; it selects the label, the icon, the status check and the module call.
     */
    private final int transitionType;

    /**
     * Works with both document views and enquiry views: the top block comes from the document when
     * the view is a document view, and from the enquiry otherwise. transitionType is set before
     * postInit because the label and icon depend on it.
     */
    public DocumentTransitionAction(final View compoundView, final int transitionType) {
        super(compoundView, DocumentViewBuilder.isDocumentView(compoundView) ? DocumentViewBuilder.getDocument(compoundView).getTopBlock() : EnquiryViewBuilder.getEnquiry(compoundView).getTopBlock());
        this.transitionType = transitionType;
        postInit(); 
    }
    
    @Override
    public void update(final Object beanCopyToUpdate) {
        try {
            // Applies the same gate as the menu state, so a record that fails the check is left
            // untouched.
            if (!furtherCheckEnabled(beanCopyToUpdate)) {
                return; }
            // commit changes if the target is document under editing 
            if (DocumentViewBuilder.isEditing(compoundView) && (!DocumentViewBuilder.commitChanges(compoundView) || !synchWithRemote(beanCopyToUpdate))) {
                    return; }
            //try to spawn an ApplicationHome
            final ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home the module has no context to run in, so update stops
            // with no change.
            if (applicationHome == null) {
                return; }
            //prepares parameters for the document function module
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            final Map beanDescription = PropertyUtils.describe(beanCopyToUpdate);
            final Set keySet = beanDescription.keySet();
            for (final Object key : keySet) {
                final Object value = beanDescription.get(key);
                columnToValueMapping.put(StyleConvertor.toDatabaseStyle((String) key), value); }
            // The describe map is needed only to fill the column map, so it is emptied once that
            // is done.
            beanDescription.clear();
            final DocumentFunctionModule documentFunctionModule = new DocumentFunctionModule(new ApplicationHomeVariable(applicationHome), columnToValueMapping, null);
            columnToValueMapping.clear();
            // Holds the result of the chosen transition; only true leads to the reload at the end.
            boolean success;
            if (TRANSITION_TYPE_POST == transitionType) {
                success = documentFunctionModule.post(); }
            else if (TRANSITION_TYPE_UNDO_POST == transitionType) {
                success = documentFunctionModule.undoPost(); }
            else if (TRANSITION_TYPE_CANCEL == transitionType) {
                success = documentFunctionModule.cancel(); }
            else if (TRANSITION_TYPE_UNDO_CANCEL == transitionType) {
                success = documentFunctionModule.undoCancel(); }
            else if (TRANSITION_TYPE_COMPLETE == transitionType) {
                success = documentFunctionModule.complete(); }
            else if (TRANSITION_TYPE_UNDO_COMPLETE == transitionType) {
                success = documentFunctionModule.undoComplete(); }
            else if (TRANSITION_TYPE_LOCK == transitionType) {
                success = documentFunctionModule.lock(); }
            else if (TRANSITION_TYPE_UNDO_LOCK == transitionType) {
                success = documentFunctionModule.undoLock(); }
            else if (TRANSITION_TYPE_WITHDRAW_POSTING == transitionType) {
                success = documentFunctionModule.withdrawPosting(); }
            else if (TRANSITION_TYPE_WITHDRAW_APPROVAL == transitionType) {
                success = documentFunctionModule.withdrawApproval(); }
            else if (TRANSITION_TYPE_CHECK == transitionType) {
                success = documentFunctionModule.check(); }
            else if (TRANSITION_TYPE_UNDO_CHECK == transitionType) {
                success = documentFunctionModule.undoCheck(); }
            else if (TRANSITION_TYPE_PURGE == transitionType) {
                success = documentFunctionModule.purge(); }
            else if (TRANSITION_TYPE_RESEQUENCE == transitionType) {
                success = documentFunctionModule.resequence(); }
            else if (TRANSITION_TYPE_STOCK == transitionType) {
                // Stock reuses lock. The STOCK e-mail is sent only after a successful lock, and
                // the e-mail's result does not change success.
                success = documentFunctionModule.lock(); 
                 if (success) {
                    documentFunctionModule.sendEmail("STOCK");}
                  } 
            else if (TRANSITION_TYPE_EXPECTED== transitionType) {
                // Expected reuses undoLock, which matches its check that the record is locked.
                success = documentFunctionModule.undoLock(); }  
              else if (TRANSITION_TYPE_SEND_EXPECT_EMAIL== transitionType) {
                 // The two e-mail types report success from sendEmail alone and change no status
                 // themselves.
                 success = documentFunctionModule.sendEmail("EXPECTED");}  
              else if (TRANSITION_TYPE_SEND_DESPATCH_EMAIL== transitionType) {
                 success = documentFunctionModule.sendEmail("DESPATCH");}      
            else {
                // Reached only for a type outside 0 to 17, which furtherCheckEnabled has already
                // rejected.
                return; }
            if (!success) {
                return; }
            // Refreshes the copy from the database so it shows the new status; the return value is
            // ignored here.
            synchWithRemote(beanCopyToUpdate);
        } catch (Throwable t) {
            // Every failure, including Errors, is logged and swallowed, so update never throws to
            // its caller.
            LOG.error("error updating", t);
        }
    }
    
    @Override
    public boolean isQuickAccessAction() {
        // Only post and lock are offered as quick-access actions.
        return (TRANSITION_TYPE_POST == transitionType) || (TRANSITION_TYPE_LOCK == transitionType); }
    
    @Override
    public boolean furtherCheckEnabled(final Object bean) {
        try {
            // A null or negative key, a key that is not a BigDecimal, or a missing recKey property
            // disables every transition; zero is allowed. Example: recKey 0 gives compareTo 0 and
            // passes, while recKey -5 gives -1 and fails.
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if ((null == recKey) || (0 > recKey.compareTo(BigDecimal.ZERO))) {
                return false; }
            // BeanUtils.getProperty returns the value as a String, so the flag is compared as
            // text, and a null flag matches no status.
            final String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            if (TRANSITION_TYPE_POST == transitionType) {
                // Post accepts active, approved, checked, QC in process and locked records.
                // Example: statusFlg "L" enables post, while "E" does not.
                return STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVED.equals(statusFlgString) || STATUS_CHECKED.equals(statusFlgString) || STATUS_QC_IN_PROCESS.equals(statusFlgString) || STATUS_LOCKED.equals(statusFlgString); }
            else if (TRANSITION_TYPE_UNDO_POST == transitionType) {
                return STATUS_POSTED.equals(statusFlgString); }
            else if (TRANSITION_TYPE_CANCEL == transitionType) {
                return STATUS_ACTIVE.equals(statusFlgString); }
            else if (TRANSITION_TYPE_UNDO_CANCEL == transitionType) {
                return STATUS_CANCELLED.equals(statusFlgString); }
            else if (TRANSITION_TYPE_COMPLETE == transitionType) {
                return STATUS_POSTED.equals(statusFlgString); }
            else if (TRANSITION_TYPE_UNDO_COMPLETE == transitionType) {
                // The literal "F" has the same value as STATUS_INACTIVE.
                return "F".equals(statusFlgString); }
            else if (TRANSITION_TYPE_LOCK == transitionType) {
                return STATUS_ACTIVE.equals(statusFlgString); }
            else if (TRANSITION_TYPE_UNDO_LOCK == transitionType) {
                return STATUS_LOCKED.equals(statusFlgString); }
            else if (TRANSITION_TYPE_CHECK == transitionType) {
                return STATUS_ACTIVE.equals(statusFlgString); }
            else if (TRANSITION_TYPE_UNDO_CHECK == transitionType) {
                return STATUS_CHECKED.equals(statusFlgString); }
            else if (TRANSITION_TYPE_WITHDRAW_POSTING == transitionType) {
                return STATUS_POSTING.equals(statusFlgString); }
            else if (TRANSITION_TYPE_WITHDRAW_APPROVAL == transitionType) {
                // Withdraw approval accepts approving, approved and rejected records.
                return STATUS_APPROVING.equals(statusFlgString) || STATUS_APPROVED.equals(statusFlgString) || STATUS_REJECTED.equals(statusFlgString); }
            else if (TRANSITION_TYPE_PURGE == transitionType) {
                return STATUS_ACTIVE.equals(statusFlgString); }
            else if (TRANSITION_TYPE_RESEQUENCE == transitionType) {
                return STATUS_ACTIVE.equals(statusFlgString); }
            else if (TRANSITION_TYPE_STOCK == transitionType) {
                return STATUS_ACTIVE.equals(statusFlgString); }
            else if (TRANSITION_TYPE_EXPECTED == transitionType) {
                return STATUS_LOCKED.equals(statusFlgString); }
          else if (TRANSITION_TYPE_SEND_EXPECT_EMAIL == transitionType) {
                // Both e-mail transitions accept active or locked records.
                return STATUS_ACTIVE.equals(statusFlgString) || STATUS_LOCKED.equals(statusFlgString); }
           else if (TRANSITION_TYPE_SEND_DESPATCH_EMAIL == transitionType) {
                return STATUS_ACTIVE.equals(statusFlgString) || STATUS_LOCKED.equals(statusFlgString); }       
            else {
                // Unknown transition types are always disabled.
                return false; }
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false; }
    }

    private void postInit() {
        // Set on every instance, whatever the transition type.
        super.byPassRecordControl = true;
        // Only post, cancel, complete, lock, check, purge and resequence get an icon, loaded from
        // the classpath; the other types show a name only.
        if (TRANSITION_TYPE_POST == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_POST_DOCUMENT"));
            this.putValue(AbstractAction.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/post16_2.png"))); }
        else if (TRANSITION_TYPE_UNDO_POST == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_UNDO_POST_DOCUMENT")); }
        else if (TRANSITION_TYPE_CANCEL == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_CANCEL_DOCUMENT"));
            this.putValue(AbstractAction.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/cancel16.png"))); }
        else if (TRANSITION_TYPE_UNDO_CANCEL == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_UNDO_CANCEL_DOCUMENT")); }
        else if (TRANSITION_TYPE_COMPLETE == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_COMPLETE_DOCUMENT"));
            this.putValue(AbstractAction.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/complete16_2.png"))); }
        else if (TRANSITION_TYPE_UNDO_COMPLETE == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_UNDO_COMPLETE_DOCUMENT")); }
        else if (TRANSITION_TYPE_LOCK == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_LOCK_DOCUMENT"));
            this.putValue(AbstractAction.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/lock16.png"))); }
        else if (TRANSITION_TYPE_UNDO_LOCK == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_UNDO_LOCK_DOCUMENT")); }
        else if (TRANSITION_TYPE_CHECK == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_CHECK_DOCUMENT"));
            this.putValue(AbstractAction.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/check16.png"))); }
        else if (TRANSITION_TYPE_UNDO_CHECK == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_UNDO_CHECK_DOCUMENT")); }
        else if (TRANSITION_TYPE_WITHDRAW_POSTING == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_WITHDRAW_POSTING_DOCUMENT")); }
        else if (TRANSITION_TYPE_WITHDRAW_APPROVAL == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_WITHDRAW_APPROVAL_DOCUMENT")); }
        else if (TRANSITION_TYPE_PURGE == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_PURGE_DOCUMENT"));
            this.putValue(AbstractAction.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/purge16_3.png"))); }
          else if (TRANSITION_TYPE_RESEQUENCE == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_RESEQUENCE_DOCUMENT"));
            this.putValue(AbstractAction.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/resequence16_4.png"))); }
        else if (TRANSITION_TYPE_STOCK == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_STOCK")); }
         else if (TRANSITION_TYPE_EXPECTED == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_EXPECTED")); } 
       else if (TRANSITION_TYPE_SEND_EXPECT_EMAIL == transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_SEND_EXPECT_EMAIL")); } 
      else if (TRANSITION_TYPE_SEND_DESPATCH_EMAIL== transitionType) {
            this.putValue(AbstractAction.NAME, bundle.getString("ACTION_SEND_DISPATCH_EMAIL")); } 
        
        
        
                
        
    }

    /**
     * Reloads the bean in place from the row whose REC_KEY equals the bean's key, in the table
     * named after the bean's simple class name in database style. Returns true whenever the query
     * runs, even if no row matches, and false only on an exception.
     */
    private boolean synchWithRemote(final Object bean) {
        try {
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Because the table name comes from the bean class, each bean class must map to a
            // table with the same styled name, or the query fails and false is returned.
            final String tableName = StyleConvertor.toDatabaseStyle(bean.getClass().getSimpleName());
            final StringBuilder sqlBuilder = new StringBuilder();
            sqlBuilder
                    .append("SELECT * FROM ")
                    .append(tableName)
                    .append(" WHERE REC_KEY = ")
                    .append(recKey);
            // Exactly one row set with at least one row is required; in any other case the bean is
            // left unchanged but true is still returned.
            final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sqlBuilder.toString());
            // next moves the cursor to the first row, which the getObject calls below then read.
            if ((null != rowSets) && (1 == rowSets.size()) && (rowSets.get(0).next())) {
                final Map description = PropertyUtils.describe(bean);
                final Set keySet = description.keySet();
                // Each property is set from the column with the same styled name;
                // BeanUtils.setProperty converts the column value to the property's type.
                for (Object key : keySet) {
                    final String fieldName = (String) key;
                    if (SKIPPING_PROPERTY.equals(fieldName)) {
                        continue; }
                    final String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                    final Object value = rowSets.get(0).getObject(columnName);
                    BeanUtils.setProperty(bean, fieldName, value); }
                rowSets.clear(); }
            return true;
        } catch (Throwable t) {
            LOG.error("error synching with remote", t);
            return false; }
    }
  
}
