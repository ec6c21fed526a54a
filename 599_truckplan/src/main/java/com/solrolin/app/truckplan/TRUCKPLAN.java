/*
 * Starts the truck-plan application: the constructor loads the application configuration and the
 * user's UI properties, then builds the main view through TruckplanView's factory. The application
 * home is created from the shared location, organisation, user and charset values before the
 * constructor body runs, so it is ready for that call. The framework reads the four data blocks,
 * the view and the home through the overridden getters, and close tears the view down.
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

@SuppressWarnings("PMD")
public class TRUCKPLAN extends AbstractApplication {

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
        // Builds a new array on each call, with one block per bean class and null as the second
        // argument of each block.
        return new Block[]{
            new Block(Truckplan.class, null),
            new Block(UnassignDocSummary.class, null),
            new Block(TruckplanSummary.class, null),
            new Block(Enqdoc.class, null)
        };
    }

    @Override
    @SuppressWarnings("PMD.AvoidCatchingThrowable")
    public int close(int option) {
        // Returns 0 when view cleanup succeeds; any Throwable, errors included, is logged and
        // turned into 1 instead of being thrown.
        try {
            view.cleanup();
            return 0;
        } catch (Throwable th) {
            LOG.error(this, th);
            return 1;
        }
    }

    @Override
    public boolean hasUncommittedChanges() {
        // Always false, so closing never waits on unsaved edits.
        return false;
    }
    private static final Log LOG = LogFactory.getLog(TRUCKPLAN.class);
    private final ApplicationHome applicationHome = new ApplicationHome(TRUCKPLAN.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final TruckplanView view;

    public TRUCKPLAN() {
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // A null user ID is passed as an empty string, so the properties lookup always gets a
        // non-null user key.
        final Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("TRUCKPLAN", (EpbSharedObjects.getUserId() == null ? "" : EpbSharedObjects.getUserId()));
        view = (TruckplanView) TruckplanView.createTruckplanView(applicationHome, appConfig, uiProperties);
    }
}
