/*
 * Duplicates the document behind each selected row under a date the user picks, then re-queries
 * the enquiry view so it lists only the new copies. act first checks the NEW privilege, then asks
 * for a date through DuplicateDocumentDateView. It calls EpbApplicationUtility.duplicateDocument
 * once per row with that row's recKey and docId, gathers the returned keys and builds one recKey
 * criterion from them. Each constructor calls postInit, which reads the epbtls bundle; that
 * instance field is set before the constructor body runs, so it is ready by then.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.DuplicateDocumentDateView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DuplicateDocumentAction extends MultiSelectAction {

    /**
     * Any Throwable, including one thrown while duplicating a single row, is caught and logged
     * below. It ends the whole run, so rows after the failing one are not duplicated and the
     * re-query never happens.
     */
    public void act(List<Object> rawDataList) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            
            if (applicationHome == null) {
                LOG.debug("no application home found");
                return;
            }
            
            // A user without the NEW privilege gets an information message titled with the
            // action's name, and nothing else is done.
            final boolean passed = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_NEW);
            if (passed == false) {
                JOptionPane.showMessageDialog(
                        null,
                        this.bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"),
                        (String) this.getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            // The dialog opens preset to BusinessUtility.today(); cancelling it stops before any
            // row is touched.
            final DuplicateDocumentDateView view = new DuplicateDocumentDateView(BusinessUtility.today());
            View.showDialog(view, "");
            if (view.isCancelled())
                return;
            final Date date = view.getDate();
            
            final List<BigDecimal> recKeyList = new ArrayList<>();
            for (Object rawData : rawDataList) {
                // A row that has no recKey or docId property, or where either is null, throws
                // NullPointerException on toString and aborts the loop through the outer catch.
                Map<String, Object> dataMap = PropertyUtils.describe(rawData);
                final String recKeyString = dataMap.get(PROPERTY_REC_KEY).toString();
                final String srcDocId = dataMap.get(PROPERTY_DOC_ID).toString();
                
                final String newRecKeyString = EpbApplicationUtility.duplicateDocument(new ApplicationHomeVariable(applicationHome), srcDocId,  recKeyString, date);
                // A null key means this row produced no copy; it is skipped and the remaining rows
                // are still processed.
                if (newRecKeyString == null) {
                    continue;
                }
                // The new key string must parse as a BigDecimal; a non-numeric value throws
                // NumberFormatException and ends the run.
                recKeyList.add(new BigDecimal(newRecKeyString));
            }
            
            // If the selection was empty or every row was skipped, the view is left as it was.
            if (!recKeyList.isEmpty()) {
                final Set<CriteriaItem> criteriaItems = new HashSet<>();
                final CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
                // One key gives recKey = 101; keys 101 and 102 give recKey IN with both values
                // added to the same criterion.
                if (recKeyList.size() == 1) {
                    criteriaItem.setKeyWord("=");
                    criteriaItem.setValue(recKeyList.get(0));
                } else {
                    criteriaItem.setKeyWord(" IN ");
                    for (BigDecimal recKey : recKeyList) {
                        criteriaItem.addValue(recKey);
                    }
                }
                criteriaItems.add(criteriaItem);
                // The compound view is re-queried with this single criterion, and the set is
                // emptied after the call returns.
                EnquiryViewBuilder.queryWithPreloaded(super.compoundView, criteriaItems);
                criteriaItems.clear();
            }
        } catch (Throwable ex) {
            LOG.error("error duplicating document", ex);
        }
    }

    /**
     * Sets the label from ACTION_DUPLICATE_DOCUMENT and loads the icon from the classpath; both
     * descriptions copy that label.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_DUPLICATE_DOCUMENT"));
        this.putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/duplicate16.png")));
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
    }
    
    private static final Log LOG = LogFactory.getLog(DuplicateDocumentAction.class);
    private static final String PRIVILEGE_NEW = "NEW";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
    /**
     * Loaded per instance through the library's BundleControl; supplies the action label and the
     * no-privilege message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    @Deprecated
    public DuplicateDocumentAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex, null);
        postInit();
    }
    
    /**
     * Both constructors pass null as the third argument to MultiSelectAction, then call postInit
     * so the Swing properties are set before the action is shown.
     */
    public DuplicateDocumentAction(View compoundView, Block block) {
        super(compoundView, block, null);
        postInit();
    }
    
}
