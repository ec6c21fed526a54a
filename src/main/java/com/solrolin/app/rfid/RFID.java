/*
 * Sets up an application whose home is built from the shared session's charset, location,
 * organisation and user values, with an RfidView as its single view and no blocks. Closing cleans
 * up the view and returns 0, or 1 if cleanup throws.
 */
package com.solrolin.app.rfid;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RFID extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(RFID.class);
    /**
     * Must stay declared before view, since fields initialise in order and the view is constructed
     * with this home.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(RFID.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final RfidView view = new RfidView(applicationHome);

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
        // Returns an empty array rather than null.
        return new Block[0];
    }

    @Override
    public int close(int option) {
        try {
            view.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
}
