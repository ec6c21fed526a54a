/*
 * Opens the framework's importer dialog for the stock block, with PushImportCommittingThread
 * committing the rows. While the dialog is open, a system property carries a batch key that
 * AppleStkDefaultsApplier copies into each new record's recKeyRef. After the dialog closes, the
 * property is removed and the enquiry is re-run so the view shows the current data.
 */
package com.solrolin.app.applestk;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ImporterViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.PushImportCommittingThread;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ImportAction extends AbstractAction {

    /**
     * Any Throwable, including one from the dialog, is logged and not thrown. The finally block
     * still clears the batch key first.
     */
    public void actionPerformed(ActionEvent ae) {
        try {
            // The current time in milliseconds becomes the batch key that AppleStkDefaultsApplier
            // writes to recKeyRef and the delete action later uses. It is cleared once the dialog closes,
            // so rows created later in this JVM do not get the same key.
            System.setProperty("com.solrolin.app.applestk.importRecKey", System.currentTimeMillis() + "");
            try {
                ImporterViewBuilder.showImporterDialog(this.blockBlock, PushImportCommittingThread.class, this.clientConfig);
            } finally {
                System.clearProperty("com.solrolin.app.applestk.importRecKey");
            }
            // Restores search style 1, as set in APPLESTK, and queries with an empty set of
            // preloaded criteria.
            EnquiryViewBuilder.setSearchStyle(this.clientEnquiryView, 1);
            HashSet<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            EnquiryViewBuilder.queryWithPreloaded(clientEnquiryView, criteriaItems);
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    /**
     * The label, short description and long description all use the same bundle text. The icon is
     * loaded from the classpath.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_IMPORT"));
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/download16.png")));
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
    }
    // Static Fields
    private static final Log LOG = LogFactory.getLog(ImportAction.class);
    // UI components
    private final ResourceBundle bundle = ResourceBundle.getBundle("applestk", BundleControl.getLibBundleControl());
    private final Properties clientConfig;
    private final Block blockBlock;
    private final View clientEnquiryView;
    private final ApplicationHome applicationHome;

    /**
     * postInit runs last, after all fields are set; it reads bundle, which the field initializer
     * has already filled.
     */
    public ImportAction(View clientEnquiryView, Properties clientConfig, Block block, ApplicationHome applicationHome) {
        this.clientEnquiryView = clientEnquiryView;
        this.clientConfig = clientConfig;
        this.blockBlock = block;
        this.applicationHome = applicationHome;
        postInit();
    }
}
