/*
 * Application entry point: the constructor allows only one "XPOS" instance in the ApplicationPool,
 * builds an ApplicationHome from the shared session values, creates the XPOSView and then checks
 * that the terminal is registered. Every later call delegates to that home or view.
 */
package com.bririren.app.xpos;

import com.bririren.app.xpos.utl.XposBussinessUtility;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XPOS extends AbstractApplication {
    
    public XPOS() {
        // A running instance is brought to the front instead, and the exception stops this second
        // one from being built.
        if (ApplicationPool.getInstance().containsApplication("XPOS")) {
            ApplicationPool.getInstance().activateApplication("XPOS");
            throw new RuntimeException("pos singleton control");
        }

        applicationHome = new ApplicationHome(
            XPOS.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
        view = new XPOSView(applicationHome);

        // A non-empty response means the terminal is not registered; the view already built is
        // cleaned up, which stops its timer thread, the message is shown and construction fails.
        final String response = XposBussinessUtility.checkIfRegister();

        if (response != null && !response.isEmpty()) {
            view.cleanup();
            JOptionPane.showMessageDialog(null, response, null, JOptionPane.INFORMATION_MESSAGE);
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
        // This application exposes no blocks; it returns an empty array rather than null.
        return new Block[0];
    }

    @Override
    public int close(int mode) {
        try {
            view.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    private static final Log LOG = LogFactory.getLog(XPOS.class);
    private final ApplicationHome applicationHome;
    private final XPOSView view;
}
