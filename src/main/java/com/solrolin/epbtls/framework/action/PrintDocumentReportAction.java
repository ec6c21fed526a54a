/*
 * Prints the selected documents of a view's block by opening an online report dialog once the
 * user's PRINT privilege is confirmed. act rejects null, empty or unsaved input, then picks a
 * location: the single document's own, or the application home's location when several are
 * selected. It checks PRINT at that location, then keeps each document whose location matches or
 * where the user separately holds PRINT. The report template comes from whichever view builder
 * recognises the view. The application home passed to the dialog may be swapped for a related
 * application by getPotentialApplicationHome. postInit sets the action's name, descriptions and
 * icon.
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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpApp;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OnlineReportView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This action prints the jasper report of the selected documents of a view
 * on a document-by-document basis.
 */
public class PrintDocumentReportAction extends MultiSelectAction {

    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(PrintDocumentReportAction.class);
    /**
     * Bean property read reflectively from each document through PropertyUtils.
     */
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PRIVILEGE_PRINT = "PRINT";
    private static final String POSN = "POSN";
    private static final String PRNN = "PRNN";
    private static final String PR = "PR";

    /**
     * Constructs a new PrintDocumentReportAction which is associated with the
     * specified block view of a view.
     *
     * @param compoundView a view.
     * @param blockViewIndex block view's index.
     * @deprecated
     */
    @Deprecated
    public PrintDocumentReportAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex, null);
        postInit();
    }

    /**
     * Constructs a new PrintDocumentReportAction which is associated with the
     * specified block of a view.
     * @param compoundView a view.
     * @param block the block.
     */
    public PrintDocumentReportAction(View compoundView, Block block) {
        super(compoundView, block, null);
        postInit();
    }

    /**
     * Acts when the selected documents are to be printed.
     * @param documents the selected documents.
     */
    public void act(
        List<Object> documents) {

        try {
            // A null list returns silently, while an empty list is answered with a prompt.
            if (documents == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            if (documents.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SELECT_DOCUMENT_TO_PRINT"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }
            // Printing is blocked only while the view is in edit mode and has uncommitted changes.
            if (DocumentViewBuilder.isEditing(compoundView) &&
                DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SAVE_DOCUMENT"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }
            String locId = null;
            Object object = documents.get(0);
            // Only the first document is described, so whether documents carry locId is judged
            // from it and applied to every document.
            Map meta = PropertyUtils.describe(object);
            // For one document, a missing or empty locId falls back to the home location; for
            // several documents the home location is always used.
            if (documents.size() == 1) {
                if (meta.containsKey(PROPERTY_LOC_ID)) {
                    locId = (String) PropertyUtils.getProperty(object, PROPERTY_LOC_ID);
                }
                if (locId == null || locId.length() == 0) {
                    locId = applicationHome.getLocId();
                }
            } else {
                locId = applicationHome.getLocId();
            }
            // A failed check here ends the whole action, even when some documents sit at other
            // locations.
            boolean checkPrivilege = BusinessUtility.checkPrivilege(applicationHome.getUserId(),
                locId,
                applicationHome.getAppCode(),
                PRIVILEGE_PRINT);
            if (checkPrivilege == false) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }
            ApplicationHome potentialApplicationHome = getPotentialApplicationHome(applicationHome);
            Class clientDocumentTemplateClass;
            if (EnquiryViewBuilder.isEnquiryView(super.compoundView)) {
                clientDocumentTemplateClass = EnquiryViewBuilder.getEffectiveTemplateClass(super.compoundView, super.block);
            } else if (MasterViewBuilder.isMasterView(super.compoundView)) {
                clientDocumentTemplateClass = MasterViewBuilder.getEffectiveTemplateClass(super.compoundView, super.block);
            } else if (DocumentViewBuilder.isDocumentView(super.compoundView)) {
                clientDocumentTemplateClass = DocumentViewBuilder.getEffectiveTemplateClass(super.compoundView, super.block);
            } else {
                // Other view kinds pass a null template class on to the dialog.
                clientDocumentTemplateClass = null;
            }
            List<Object> clientDocumentBeans = new ArrayList();
            // Example: with home location A and documents at A, at blank and at B, the first two
            // are kept directly because blank maps to A, and the third is kept only if the user
            // holds PRINT at B.
            for (Object clientDocumentBean : documents) {
                String docLocId = null;
                if (meta.containsKey(PROPERTY_LOC_ID)) {
                    docLocId = (String) PropertyUtils.getProperty(clientDocumentBean, PROPERTY_LOC_ID);
                }
                if (docLocId == null || docLocId.length() == 0) {
                    docLocId = applicationHome.getLocId();
                }
                if (locId.equals(docLocId)) {
                    clientDocumentBeans.add(clientDocumentBean);
                } else {
                    if (BusinessUtility.checkPrivilege(applicationHome.getUserId(),
                        docLocId,
                        applicationHome.getAppCode(),
                        PRIVILEGE_PRINT)) {
                        clientDocumentBeans.add(clientDocumentBean);
                    }
                }
            }
            // If every document was filtered out, the same prompt as for an empty selection is
            // shown.
            if (clientDocumentBeans.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SELECT_DOCUMENT_TO_PRINT"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE); // NOI18N
                return;
            }
            // Runs for each kept document before the dialog opens.
            for (Object documentBean : clientDocumentBeans) {
                EpbCommonSysUtility.docMessagePromptOnReport(applicationHome, documentBean);
            }
            // The dialog gets the possibly mapped application home, while the privilege checks
            // above used the original application code.
            OnlineReportView.showOnlineReportDialog((String) getValue(NAME),
                potentialApplicationHome,
                clientDocumentTemplateClass,
                clientDocumentBeans);
        } catch (Exception ex) {
            // Failures are only logged; the user sees no message.
            LOG.error("error further printing document", ex);
        }
    }

    private void postInit() {
        String name = bundle.getString("ACTION_PRINT_DOCUMENT_REPORT"); // NOI18N
        Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png")); // NOI18N
        putValue(NAME, name);
        // Short and long descriptions repeat the name.
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
        putValue(SMALL_ICON, icon);
    }

    /**
     * Finds the application to print with: POSN keeps the original application
     * home, PRNN maps to PR, and another app code ending with "N" maps to the
     * code without the trailing "N" if that application exists.
     *
     * @param originalApplicationHome the original application home.
     * @return the application home to print with.
     */
    private ApplicationHome getPotentialApplicationHome(ApplicationHome originalApplicationHome) {
        String originalAppCode = originalApplicationHome.getAppCode(); // NOI18N
        String potentialAppCodeCandidate = null;
        // POSN is excluded even though it ends with N.
        if (POSN.equals(originalAppCode)) {
            potentialAppCodeCandidate = null;
        } else if (PRNN.equals(originalAppCode)) {
            potentialAppCodeCandidate = PR;
        } else {
            // first check if any appCode ending with "N"
            if (originalAppCode.endsWith("N")) {
                // The loop runs once with i = 1, so only one trailing character is removed. For
                // example, ABCN becomes ABC if EP_APP has that code; otherwise the candidate is
                // reset to null and the original home is kept.
                for (int i = 1; i < 2; i++) {
                    potentialAppCodeCandidate = originalAppCode.substring(
                        0,
                        originalAppCode.length() - i); // NOI18N
                    Object potentialEpApp = EpbApplicationUtility.getSingleEntityBeanResult(
                        EpApp.class,
                        "SELECT 1 FROM EP_APP WHERE APP_CODE = ?",
                        Arrays.asList(new Object[]{potentialAppCodeCandidate})); // NOI18N
                    if (potentialEpApp != null) {
                        break;
                    } else {
                        potentialAppCodeCandidate = null;
                    }
                }
            }
        }
        if (potentialAppCodeCandidate == null) {
            return originalApplicationHome;
        } else {
            // Only the application code changes; charset, location, organisation and user are
            // copied from the original.
            return new ApplicationHome(
                potentialAppCodeCandidate,
                originalApplicationHome.getCharset(),
                originalApplicationHome.getLocId(),
                originalApplicationHome.getOrgId(),
                originalApplicationHome.getUserId());
        }
    }
}
