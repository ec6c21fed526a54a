/*
 * Copies a document through EpbApplicationUtility.copyDocument with no source document or key,
 * then re-queries the enquiry view for records keyed at or after the returned key. It is a plain
 * Swing action over the whole view, not a selected row, and finds its ApplicationHome itself from
 * the view's value contexts. actionPerformed checks the NEW privilege first and shows a dialog on
 * refusal. Failures are logged instead of thrown, and the label and icon are set once in postInit.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LegacyCopyDocumentAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(LegacyCopyDocumentAction.class);

    private static final String PRIVILEGE_NEW = "NEW";

    private static final String PROPERTY_REC_KEY = "recKey";

    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    /**
     * Set once in the constructor; it is the view searched for an ApplicationHome and the view
     * re-queried after a copy.
     */
    private final View compoundView;

    public LegacyCopyDocumentAction(View compoundView) {
        this.compoundView = compoundView;
        postInit();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            ApplicationHome applicationHome = getApplicationHome();
            if (applicationHome != null) {
                boolean privilegeCheckResult = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_NEW);
                if (privilegeCheckResult) {
                    // Both the source document and the key are passed as null.
                    String newRecKeyString = EpbApplicationUtility.copyDocument(new ApplicationHomeVariable(applicationHome), null, null);
                    // A null key means nothing was copied, and the view keeps its current rows.
                    if (newRecKeyString != null) {
                        Set<CriteriaItem> criteriaItems = new HashSet<>();
                        CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
                        // Uses >= rather than =, so the requery shows the returned key and every
                        // higher one: a returned "2000" lists keys 2000, 2001 and so on.
                        criteriaItem.setKeyWord(">=");
                        criteriaItem.setValue(new BigDecimal(newRecKeyString));
                        criteriaItems.add(criteriaItem);
                        EnquiryViewBuilder.queryWithPreloaded(compoundView, criteriaItems);
                        criteriaItems.clear();
                    }
                } else {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                }
            } else {
                LOG.debug("no application home found");
            }
        } catch (Throwable ex) {
            // Every failure ends here as a log entry, including a non-numeric key rejected by the
            // BigDecimal constructor.
            LOG.error("error duplicating document", ex);
        }
    }

    /**
     * The short and long descriptions reuse the localised name, and the icon resource must exist
     * on the classpath.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_COPY_DOCUMENT"));
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/copy16.png")));
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
    }

    /**
     * Returns null when the view is not an enquiry view, which actionPerformed treats as nothing
     * to do.
     */
    private ApplicationHome getApplicationHome() {
        if (!EnquiryViewBuilder.isEnquiryView(compoundView)) {
            return null;
        }
        ValueContext[] valueContexts = EnquiryViewBuilder.getValueContexts(compoundView);
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Clears the array entries once the home has been found; the returned home is kept.
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }
}
