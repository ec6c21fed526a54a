/*
 * Opens a modal, ownerless dialog around the stock-level import view. The view is built for
 * application code STORELEVEL, the session's charset, location, organisation and user, and two
 * empty property sets. The view is cleaned up once the window has closed.
 */
package com.solrolin.app.storelevel;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JDialog;

/**
 * Modal dialog of the stock level import: hosts the import view of the minimum and maximum stock
 * levels for the session's organisation, location and user.
 */
public class CustomImportDialog extends JDialog {

    private final ResourceBundle bundle = ResourceBundle.getBundle("storelevel", BundleControl.getAppBundleControl());
    private final InvStoreAttrImportStkLevelView importView;

    public CustomImportDialog() {
        // Casting null to Frame selects the JDialog(Frame, boolean) constructor; true makes the
        // dialog modal.
        super((java.awt.Frame) null, true);
        final ApplicationHome applicationHome = new ApplicationHome("STORELEVEL", EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        importView = new InvStoreAttrImportStkLevelView(applicationHome, new Properties(), new Properties());
        setTitle(bundle.getString("ACTION_IMPORT"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setContentPane(importView);
        // windowClosed follows disposal, which the close box triggers under DISPOSE_ON_CLOSE, so
        // the view is cleaned up only after the window is gone.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(final WindowEvent e) {
                importView.cleanup();
            }
        });
        // Sizes the dialog to the import view's preferred size.
        pack();
    }
}
