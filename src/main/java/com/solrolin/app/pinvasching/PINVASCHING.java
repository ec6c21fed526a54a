/*
 * Top-level entry for the PINVASCHING application. The constructor loads the app config and
 * per-user UI properties, then builds the main PinvaschingView. The framework reaches that view
 * through getApplicationView, alongside getApplicationHome and the seven data blocks from
 * getBlocks. close tears the view down and reports the outcome as an int.
 */
package com.solrolin.app.pinvasching;

import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.View;
import com.solrolin.app.pinvasching.beans.AssignLine;
import com.solrolin.app.pinvasching.beans.AssignMas;
import com.solrolin.app.pinvasching.beans.Assignpinvasching;
import com.solrolin.app.pinvasching.beans.Enqpinvasching;
import com.solrolin.app.pinvasching.beans.PinvaschingSearch;
import com.solrolin.app.pinvasching.beans.SaleThrough;
import com.solrolin.app.pinvasching.beans.SaleThroughByLine;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PINVASCHING extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return view;
    }

    /**
     * Builds a fresh array on every call, registering each bean class as a block with a null
     * second argument.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    new Block(Enqpinvasching.class, null),
                    new Block(Assignpinvasching.class, null),
                    new Block(AssignMas.class, null),
                    new Block(AssignLine.class, null),
                    new Block(SaleThrough.class, null),
                    new Block(SaleThroughByLine.class, null),
                    new Block(PinvaschingSearch.class, null)
                };
    }

    /**
     * Returns 0 once view.cleanup succeeds. Any Throwable, Errors included, is logged and turned
     * into 1 instead of propagating.
     */
    public int close(int code) {
        try {
            view.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Always reports true, whatever the view holds.
     */
    public boolean hasUncommittedChanges() {
        return true;
    }
    private static final Log LOG = LogFactory.getLog(PINVASCHING.class);

    /**
     * Field initializers run before the constructor body, so this is already built when the
     * constructor hands it to createPinvaschingView.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PINVASCHING.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    private final PinvaschingView view;

    public PINVASCHING() {
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // A null user id is passed on as the empty string rather than as null.
        Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("PINVASCHING", EpbSharedObjects.getUserId() == null ? "" : EpbSharedObjects.getUserId());
        view = (PinvaschingView) PinvaschingView.createPinvaschingView(applicationHome, appConfig, uiProperties);
    }
}
