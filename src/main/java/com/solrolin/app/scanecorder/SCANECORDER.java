/*
 * Wires a screen into the application framework: the constructor captures the current session
 * identity into an ApplicationHome, loads config and UI properties, and builds the view from all
 * three. The framework then reads the home, view and block list through the overrides, and close
 * releases the view's resources.
 */
package com.solrolin.app.scanecorder;

import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.View;
import com.bririren.pst.entity.Ecorderline;
import com.bririren.pst.entity.ScanEcorder;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SCANECORDER extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SCANECORDER.class);
    
    private final ApplicationHome applicationHome;
    private final ScanecorderView view;

    public SCANECORDER() {
        // Charset, location, organisation and user values are read once here, so later session
        // changes do not reach this home.
        this.applicationHome = new ApplicationHome(SCANECORDER.class.getSimpleName(),
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());

        final Properties configProperties;
        configProperties = ConfigUtility.loadAppConfig(this, true);

        final Properties uiProperties;
        // A null user id is replaced with an empty string before the per-user property lookup.
        uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("SCANECORDER", (EpbSharedObjects.getUserId() == null) ? "" : EpbSharedObjects.getUserId());

        this.view = (ScanecorderView) ScanecorderView.createScanecorderView(applicationHome, configProperties, uiProperties);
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
        // The scan header entity is listed before the order line entity, and a new array is built
        // on each call.
        return new Block[]{
                    new Block(ScanEcorder.class, null),
                    new Block(Ecorderline.class, null)
        };
    }

    @Override
    public int close(final int option) {
        // Any Throwable from cleanup is logged and reported as status 1 instead of propagating;
        // success returns 0.
        try {
            /**
             * Clean up the view's resources here.
             */
            this.view.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    @Override
    public boolean hasUncommittedChanges() {
        /**
         * Return a boolean value indicating whether there are uncommitted
         * changes. If there are uncommitted changes, usually the application
         * should not quit.
         */
        return false;
    }
}
