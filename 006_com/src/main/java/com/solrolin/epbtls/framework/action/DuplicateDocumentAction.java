/*
 * Duplicates the document behind the selected row of an enquiry view, then re-queries that view so
 * it lists just the new copy. act reads recKey and docId from the selected bean and checks the NEW
 * privilege for the home's user, location and app code. It hands both values to
 * EpbApplicationUtility.duplicateDocument and turns the returned key into an equality criterion
 * for EnquiryViewBuilder.queryWithPreloaded. Both constructors call postInit after the superclass
 * is built, so the name, icon and tooltips come from the epbtls bundle.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DuplicateDocumentAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(DuplicateDocumentAction.class);

    private static final String PRIVILEGE_NEW = "NEW";

    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";

    /**
     * Field initialisers run before the constructor body, so the bundle is ready when postInit
     * reads the action name, and later when the no-privilege dialog is shown.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    @Deprecated
    public DuplicateDocumentAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        postInit();
    }

    public DuplicateDocumentAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void act(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome != null) {
                // A false result only shows a dialog, and nothing is duplicated.
                boolean privilegeCheckResult = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_NEW);
                if (privilegeCheckResult) {
                    Map description = PropertyUtils.describe(bean);
                    // Both properties go through toString, so a bean lacking recKey or docId, or
                    // holding null in either, throws a NullPointerException that the catch below
                    // only logs.
                    String recKeyString = description.get(PROPERTY_REC_KEY).toString();
                    String srcDocId = description.get(PROPERTY_DOC_ID).toString();
                    String newRecKeyString = EpbApplicationUtility.duplicateDocument(new ApplicationHomeVariable(applicationHome), srcDocId, recKeyString);
                    // A null key means there is no copy to show, and the view is left as it was.
                    if (newRecKeyString != null) {
                        Set<CriteriaItem> criteriaItems = new HashSet<>();
                        CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
                        // Equality on the new key: a returned "1052" becomes recKey = 1052. A
                        // non-numeric string makes the BigDecimal constructor throw
                        // NumberFormatException, which is caught and logged below.
                        criteriaItem.setKeyWord("=");
                        criteriaItem.setValue(new BigDecimal(newRecKeyString));
                        criteriaItems.add(criteriaItem);
                        EnquiryViewBuilder.queryWithPreloaded(super.compoundView, criteriaItems);
                        criteriaItems.clear();
                    }
                } else {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                }
            } else {
                LOG.debug("no application home found");
            }
        } catch (Throwable ex) {
            LOG.error("error duplicating document", ex);
        }
    }

    /**
     * The short and long descriptions reuse the localised name. The icon must exist on the
     * classpath, because a null resource URL makes the ImageIcon constructor throw.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_DUPLICATE_DOCUMENT"));
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/duplicate16.png")));
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
    }
}
