/*
 * Gives a Swing action that opens the framework's importer dialog for one block, passing the
 * client configuration and the committing thread class for the dialog to use. The label comes from
 * the "rnsimp" bundle and also serves as the tooltip and long description, and a fixed classpath
 * image is the icon. Any failure while opening the dialog is logged, not thrown to the caller.
 */
package com.solrolin.app.rnsimp;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ImporterViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.PushImportCommittingThread;

import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ImportAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(ImportAction.class);
    
    /**
     * Field initializers run before the constructor body, so the bundle is already loaded when
     * postInit reads labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("rnsimp", BundleControl.getLibBundleControl());

    private final Block blockBlock;
    private final Properties clientConfig;
    
    public ImportAction(View compoundView, Properties clientConfig, Block block) {
        this.clientConfig = clientConfig;
        this.blockBlock = block;
        postInit();
    }

    public void actionPerformed(ActionEvent ae) {
        try {
            // The thread class is passed as a class literal, not an instance.
            ImporterViewBuilder.showImporterDialog(blockBlock, PushImportCommittingThread.class, clientConfig);
        } catch (Throwable ex) {
            LOG.error("error acting", ex);
        }
    }

    public void initialize(ValueContext[] vca) {
    }

    public void cleanup() {
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_IMPORT"));
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/download16.png")));
        // Both descriptions copy the already-set name, so NAME must be put first.
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
    }
}
