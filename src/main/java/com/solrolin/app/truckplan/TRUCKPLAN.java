/*
 * Application entry for the truck plan screen. It builds an ApplicationHome from the shared
 * session values, loads the app config and the per-user UI properties, and asks TruckplanView to
 * create the view it exposes. The overridden getters hand the home, that view and four data blocks
 * to AbstractApplication, and close releases the view.
 */
package com.solrolin.app.truckplan;

import com.bririren.beans.Truckplan;
import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.View;
import com.solrolin.app.truckplan.beans.Enqdoc;
import com.solrolin.app.truckplan.beans.TruckplanSummary;
import com.solrolin.app.truckplan.beans.UnassignDocSummary;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TRUCKPLAN extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(TRUCKPLAN.class);
    /**
     * Identified by the class's simple name plus the shared charset, loc ID, org ID and user ID
     * from EpbSharedObjects.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(TRUCKPLAN.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final TruckplanView view;

    /** Creates a new instance of TRUCKPLAN */
    public TRUCKPLAN() {
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // A null user ID is passed as an empty string so the per-user properties lookup still
        // receives a key.
        Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("TRUCKPLAN", EpbSharedObjects.getUserId() == null ? "" : EpbSharedObjects.getUserId());
        view = (TruckplanView) TruckplanView.createTruckplanView(applicationHome, appConfig, uiProperties);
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
        // One block per bean class, each built with a null second argument.
        return new Block[]{
                    new Block(Truckplan.class, null),
                    new Block(UnassignDocSummary.class, null),
                    new Block(TruckplanSummary.class, null),
                    new Block(Enqdoc.class, null),
                };
    }

    @Override
    public int close(int status) {
        // The status argument is not consulted; 0 means the view's cleanup returned normally, and
        // 1 means it threw, in which case the error is logged instead of propagated.
        try {
            view.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    @Override
    public boolean hasUncommittedChanges() {
        // Returns true unconditionally, whatever the view holds.
        return true;
    }

}
