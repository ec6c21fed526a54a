/*
 * Starts the delivery-pool application. It builds an application home from the shared session
 * values, loads the app config and the user's UI properties, and hands all three to PdlyView. The
 * framework then asks for the home, the view and the blocks. getBlocks lists the search, view and
 * pool beans, each with a null loader class.
 */
package com.solrolin.app.pdly;

import com.bririren.epbtable.utl.EpbCtblCommonUtility;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.View;
import com.solrolin.app.pdly.beans.DpPoolBean;
import com.solrolin.app.pdly.beans.PdlySearch;
import com.solrolin.app.pdly.beans.PdlyViewBean;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.Properties;

/**
 * The delivery pool (PdlyView; its generate dialog PdlyGenerateView): the blocks are listed for
 * the titles of the view's search and tables.
 */
public class PDLY extends AbstractApplication {

    /**
     * The session's charset, location, organisation and user are read once, when the application
     * object is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(PDLY.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final PdlyView pdlyView;

    public PDLY() {
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // A null user id is passed on as an empty string, so the "PDLY" properties are still
        // looked up.
        final Properties uiProperties = EpbCtblCommonUtility.loadAppPropertiesFile("PDLY", EpbSharedObjects.getUserId() == null ? "" : EpbSharedObjects.getUserId());
        pdlyView = new PdlyView(applicationHome, appConfig, uiProperties);
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return pdlyView;
    }

    @Override
    public Block[] getBlocks() {
        // Every call makes a new array and new Block objects.
        return new Block[]{
                    new Block(PdlySearch.class, null),
                    new Block(PdlyViewBean.class, null),
                    new Block(DpPoolBean.class, null),
                };
    }
}
