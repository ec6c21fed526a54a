/*
 * Runs the barcode printing application inside the host framework. The constructor loads the
 * application's config and the current user's UI properties, and passes both to
 * BarcodeprnView.createBarcodeprnView. That view is held for close() to clean up. getBlocks lists
 * the bean classes the framework works with, and applicationHome carries the session's charset,
 * location, organisation and user ids.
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
import com.solrolin.app.barcodeprn.beans.BarcodeprnImpBean;
import com.solrolin.app.barcodeprn.beans.BarcodeprnSearch;
import com.solrolin.app.barcodeprn.beans.BarcodeprnStore;
import com.solrolin.app.barcodeprn.beans.BarcodeprnStoreSearch;
import com.solrolin.app.barcodeprn.beans.PrintPlumassale;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BARCODEPRN extends AbstractApplication {
    
    /** Getter for property applicationHome.
     * @return Value of property applicationHome.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return view;
    }
    
    public Block[] getBlocks() {
        // A new array is built on every call, so callers never share one array; each Block pairs a
        // bean class with a null second argument.
        return new Block[] {
            new Block(BarcodeprnSearch.class, null),
            new Block(Plumassale.class, null),
            new Block(PrintPlumassale.class, null),
            new Block(BarcodeprnEnqdocSearch.class, null),
            new Block(BarcodeprnEnqdoc.class, null),
            new Block(BarcodeprnStoreSearch.class, null),
            new Block(BarcodeprnStore.class, null),
            new Block(BarcodeprnImpBean.class,null)
        };
    }
    
    /**
     * Closes the application.
     * @param closingCode Closing code from container.
     */
    public int close(int closingCode) {
        // Returns 0 when the view cleans up normally and 1 when cleanup throws anything at all;
        // the error is logged, so the container receives a code rather than an exception.
        try {
            view.cleanup();
            
            return 0;
        } catch (Throwable exception) {
            LOG.error(this,exception);
            return 1;
        }
    }
    
    public boolean hasUncommittedChanges() {
        // Always true, whatever the view holds.
        return true;
    }
    private static final Log LOG = LogFactory.getLog(BARCODEPRN.class);
    /**
     * Field initialisers run before the constructor body, so applicationHome is already built when
     * the constructor passes it to the view.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BARCODEPRN.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final BarcodeprnView view;
    
    public BARCODEPRN() {
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // A null user id becomes an empty string, so the properties loader always receives a
        // non-null user argument.
        final Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("BARCODEPRN", EpbSharedObjects.getUserId() == null ? "" : EpbSharedObjects.getUserId());
        view = (BarcodeprnView) BarcodeprnView.createBarcodeprnView(
                applicationHome,
                appConfig,
                uiProperties);
        
    }
}
