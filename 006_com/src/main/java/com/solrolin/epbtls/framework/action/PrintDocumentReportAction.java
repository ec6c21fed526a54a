/*
 * Prints the beans selected in a view as a document report. The action first checks that something
 * is selected, that a document view has no uncommitted edits, and that the user holds the PRINT
 * privilege at a location taken from the selection or the application home. It then keeps only the
 * beans the user may print at their own location. It picks the report template class from the view
 * kind and opens the online report dialog under an application home whose app code may be remapped
 * by getPotentialApplicationHome. Any exception is logged rather than shown to the user.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpApp;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OnlineReportView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PrintDocumentReportAction extends MultiSelectAction {

    public void act(List<Object> selectedBeans) {
        try {
            if (selectedBeans == null) {
                return;
            }
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            if (selectedBeans.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SELECT_DOCUMENT_TO_PRINT"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Printing is refused only when the document view is both being edited and holds
            // uncommitted changes; the user is asked to save first.
            if (DocumentViewBuilder.isEditing(compoundView) && DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SAVE_DOCUMENT"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            String locId = null;
            // The bean property map is built from the first bean only, so whether any bean is read
            // for locId depends on that bean's properties.
            final Object templateBean = selectedBeans.get(0);            
            final Map templateBeanMap = PropertyUtils.describe(templateBean);
            // With exactly one bean, its own locId is used for the privilege check, falling back
            // to the home's locId when it is null or empty. With several beans, the home's locId
            // is always used.
            if (selectedBeans.size() == 1) {
                if (templateBeanMap.containsKey(PROPERTY_LOC_ID)) {
                    locId = (String) PropertyUtils.getProperty(templateBean, PROPERTY_LOC_ID);
                }
                if (locId == null || locId.length() == 0) {
                    locId = applicationHome.getLocId();
                }
            } else {
                locId = applicationHome.getLocId();
            }
            // Passing this check is still not enough for each bean; the loop below re-checks beans
            // whose location differs.
            final boolean hasPrintAction = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), locId, applicationHome.getAppCode(), PRIVILEGE_PRINT);
            if (!hasPrintAction) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Resolved before any bean is filtered, so the report opens under the remapped app
            // code even though privileges are checked against the original one.
            final ApplicationHome potentialApplicationHome = getPotentialApplicationHome(applicationHome);
            final Class clientDocumentTemplateClass;
            // Falls through to a null template class when the view is not an enquiry, master or
            // document view; the null is passed on to the dialog unchanged.
            if (EnquiryViewBuilder.isEnquiryView(super.compoundView)) {
                clientDocumentTemplateClass = EnquiryViewBuilder.getEffectiveTemplateClass(super.compoundView, super.block);
            } else if (MasterViewBuilder.isMasterView(super.compoundView)) {
                clientDocumentTemplateClass = MasterViewBuilder.getEffectiveTemplateClass(super.compoundView, super.block);
            } else if (DocumentViewBuilder.isDocumentView(super.compoundView)) {
                clientDocumentTemplateClass = DocumentViewBuilder.getEffectiveTemplateClass(super.compoundView, super.block);
            } else {
                clientDocumentTemplateClass = null;
            }
            final List<Object> clientDocumentBeans = new ArrayList<>();
            for (Object clientDocumentBean : selectedBeans) {
                String docLocId = null;
                if (templateBeanMap.containsKey(PROPERTY_LOC_ID)) {
                    docLocId = (String) PropertyUtils.getProperty(clientDocumentBean, PROPERTY_LOC_ID);
                }
                if (docLocId == null || docLocId.length() == 0) {
                    docLocId = applicationHome.getLocId();                    
                }                
                // A bean at the already checked location is kept without another privilege query.
                // Any other bean needs PRINT at its own location, and a bean that fails this check
                // is dropped without a message.
                if (locId.equals(docLocId)) {
                    clientDocumentBeans.add(clientDocumentBean);
                } else {
                    if (EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), docLocId, applicationHome.getAppCode(), PRIVILEGE_PRINT)) {
                        clientDocumentBeans.add(clientDocumentBean);
                    }
                }
            }
            // Reached when every selected bean was dropped by the per-location check.
            if (clientDocumentBeans.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SELECT_DOCUMENT_TO_PRINT"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            OnlineReportView.showOnlineReportDialog((String) getValue(Action.NAME), potentialApplicationHome, clientDocumentTemplateClass, clientDocumentBeans);
        } catch (Exception ex) {
            LOG.error("error further printing document", ex);
        }
    }
    /**
     * Called by both constructors after super; it sets the localized name, the same text as both
     * tooltips, and the icon loaded from the classpath.
     */
    private void postInit() {
        final String name = bundle.getString("ACTION_PRINT_DOCUMENT_REPORT");
        final Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"));
        putValue(NAME, name);
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
        putValue(SMALL_ICON, icon);
    }
    
    /**
     * Maps an app code ending in N to a related code. POSN stays as it is, and PRNN becomes PR
     * without a lookup. Any other code such as "ABCN" is cut to "ABC" and used only if an EP_APP
     * row with that code exists. Otherwise, or when the code has no trailing N, the original home
     * is returned as it is. When a code is remapped, a new home copies the charset, location,
     * organization and user of the original.
     */
    private ApplicationHome getPotentialApplicationHome(final ApplicationHome originalApplicationHome) {
        final String originalAppCode = originalApplicationHome.getAppCode();
        String potentialAppCodeCandidate = null;
        if (POSN.equals(originalAppCode)) {
            // POSN keeps its own app code
        } else if (PRNN.equals(originalAppCode)) {
            potentialAppCodeCandidate = PR;
        } else if (originalAppCode.endsWith("N")) {
            // The loop runs only for i = 1, so only the code without its last character is tried.
            for (int i = 1; i < 2; i ++) { // xxxN
                potentialAppCodeCandidate = originalAppCode.substring(0, originalAppCode.length() - i);
                final Object potentialEpApp = EpbApplicationUtility.getSingleEntityBeanResult(EpApp.class, "SELECT 1 FROM EP_APP WHERE APP_CODE = ?", Arrays.asList(potentialAppCodeCandidate));
                if (potentialEpApp != null) {
                    break;
                } else {
                    potentialAppCodeCandidate = null;
                }
            }
        }        
        if (potentialAppCodeCandidate == null) {
            return originalApplicationHome;
        } else {
            return new ApplicationHome(potentialAppCodeCandidate, originalApplicationHome.getCharset(), originalApplicationHome.getLocId(), originalApplicationHome.getOrgId(), originalApplicationHome.getUserId());
        }                
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(PrintDocumentReportAction.class);
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PRIVILEGE_PRINT = "PRINT";
    private static final String POSN = "POSN";
    private static final String PRNN = "PRNN";
    private static final String PR = "PR";
    
    /**
     * @deprecated use PrintDocumentReportAction(View,Block) instead.
     */
    @Deprecated
    public PrintDocumentReportAction(View view, int index) {
        super(view, index, null);
        postInit();
    }

    public PrintDocumentReportAction(View view, Block block) {
        // Passes a null third argument to MultiSelectAction, as the deprecated index-based
        // constructor does.
        super(view, block, null);
        postInit();
    }
}
