/*
 * Application entry for the POS that allows only one instance in the ApplicationPool and builds
 * its ApplicationHome from the EpbSharedObjects session values. It owns a ZPOSView. Construction
 * throws a RuntimeException when an instance already exists or the registration check returns a
 * message, and close hands cleanup to the view.
 */
package com.bririren.app.zpos;

import com.bririren.app.zpos.utl.ZposBussinessUtility;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZPOS extends AbstractApplication {

    /**
     * Creates a new pos app with its home and view.
     */
    public ZPOS() {
        // If an application named ZPOS is already pooled, activateApplication is called on it and
        // this constructor throws, so no second instance is built.
        if (ApplicationPool.getInstance().containsApplication("ZPOS")) {
            ApplicationPool.getInstance().activateApplication("ZPOS");
            throw new RuntimeException("pos singleton control");

        }
        applicationHome = new ApplicationHome(
                ZPOS.class.getSimpleName(),
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId()
        );
        // The view is created, and its timer thread started, before the registration check, so a
        // failed check cleans the view up, which stops that thread, before it throws.
        view = new ZPOSView(applicationHome);
        String registerErrorString = ZposBussinessUtility.checkIfRegister();
        // Only a non-empty message counts as a failure; null or empty means registered. The
        // message is shown in a dialog before the throw.
        if (registerErrorString != null && !registerErrorString.isEmpty()) {
            view.cleanup();
            JOptionPane.showMessageDialog(null, registerErrorString, null, JOptionPane.INFORMATION_MESSAGE);
            throw new RuntimeException("pos not registered");

        }
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return view;
    }

    @Override
    public Block[] getBlocks() {
        // No block.
        return new Block[0];
    }

    @Override
    public int close(int exitCode) {
        try {
            // Cleanup view.
            view.cleanup();

            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /*
     * Instance fields.
     */
    private static final Log LOG = LogFactory.getLog(ZPOS.class);
    private final ApplicationHome applicationHome;
    private final ZPOSView view;
}
