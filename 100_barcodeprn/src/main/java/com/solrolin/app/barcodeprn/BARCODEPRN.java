/*
 * Sets up an application for the framework from three parts: an `ApplicationHome` built from the
 * shared charset, location, organisation and user, a `BarcodeprnView` built from app config plus
 * per-user UI properties, and a fixed list of seven bean blocks. Field initializers run before the
 * constructor body, so `applicationHome` exists before the view is created from it. `close` tears
 * the view down, and `hasUncommittedChanges` answers the framework's dirty-check.
 */
package com.solrolin.app.barcodeprn;

import com.bririren.beans.Plumassale;
import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.View;
import com.solrolin.app.barcodeprn.beans.BarcodeprnEnqdoc;
import com.solrolin.app.barcodeprn.beans.BarcodeprnEnqdocSearch;
import com.solrolin.app.barcodeprn.beans.BarcodeprnSearch;
import com.solrolin.app.barcodeprn.beans.BarcodeprnStore;
import com.solrolin.app.barcodeprn.beans.BarcodeprnStoreSearch;
import com.solrolin.app.barcodeprn.beans.PrintPlumassale;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BARCODEPRN extends AbstractApplication {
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
        // A new array is built on each call, with one `Block` per bean class, each given `null` as
        // its second argument; the list order is the order the framework receives.
        return new Block[]{
                    new Block(BarcodeprnSearch.class, null),
                    new Block(Plumassale.class, null),
                    new Block(PrintPlumassale.class, null),
                    new Block(BarcodeprnEnqdocSearch.class, null),
                    new Block(BarcodeprnEnqdoc.class, null),
                    new Block(BarcodeprnStoreSearch.class, null),
                    new Block(BarcodeprnStore.class, null),
                };
    }

    /**
     * The `option` argument is ignored. The result is 0 when view cleanup succeeds and 1 when it
     * throws anything, and that error is logged rather than passed on.
     */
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

    /**
     * Always true, whatever the view's state, so any caller that checks this sees unsaved work
     * every time.
     */
    @Override
    public boolean hasUncommittedChanges() {
        return true;
    }
    private static final Log LOG = LogFactory.getLog(BARCODEPRN.class);
    private final ApplicationHome applicationHome = new ApplicationHome(BARCODEPRN.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final BarcodeprnView view;

    public BARCODEPRN() {
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // A null user id is replaced by an empty string before the per-user properties are loaded,
        // so the load call never receives null.
        final Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("BARCODEPRN", EpbSharedObjects.getUserId() == null ? "" : EpbSharedObjects.getUserId());
        // Built last because it needs `applicationHome` and both property sets that were loaded
        // just above.
        view = (BarcodeprnView) BarcodeprnView.createBarcodeprnView(applicationHome, appConfig, uiProperties);
    }
}
