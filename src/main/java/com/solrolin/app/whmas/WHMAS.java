/*
 * Warehouse master application built around one Block for the Whmas entity, loaded through
 * WhmasDBT. createWhmasBlock attaches display transforms, required-field, uniqueness and
 * foreign-key validators, the two automators that derive stateId and countryId, list-of-values
 * lookups and titled form groups. The block is wrapped in a Master that is given the application
 * context and a security control, and the constructor then builds the view from the loaded app
 * config. close reports 0 when view cleanup succeeds and 1 when it throws.
 */
package com.solrolin.app.whmas;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.Whmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WHMAS extends AbstractApplication {
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return masterView;
    }

    public Block[] getBlocks() {
        return new Block[]{whmasBlock};
    }

    /**
     * The condition argument is not used; the result depends only on whether cleanup throws.
     */
    public int close(int condition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    private Block createWhmasBlock() {
        Block block = new Block(Whmas.class, WhmasDBT.class);

        // Transform supports are added for city, state and country names, matching the three
        // foreign-key fields validated below.
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());

        block.addValidator(new NotNullValidator("whId", 2));
        block.addValidator(new NotNullValidator("name", 2));

        // whId is both required and checked for uniqueness in the database, so it acts as the
        // record key.
        block.addValidator(new UniqueDatabaseValidator(Whmas.class, new String[]{"whId"}, 1));

        // Each of cityId, stateId and countryId must refer to an existing row of its entity.
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));

        // The city automator fills stateId and countryId; the state automator fills countryId from
        // stateId.
        block.addAutomator(new CustomizeCityIdAutomator());
        block.addAutomator(new CustomizeStateIdAutomator());

        // LOV beans are registered on the same three location fields and on the two user-id audit
        // fields, sharing the USER list.
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        // getString throws MissingResourceException when a key is missing from the whmas bundle,
        // which fails construction of the application.
        block.registerFormGroup("whmasGroup1", bundle.getString("WHMAS_GROUP_1"));
        block.registerFormGroup("whmasGroup2", bundle.getString("WHMAS_GROUP_2"));
        block.registerFormGroup("whmasGroup3", bundle.getString("WHMAS_GROUP_3"));

        return block;
    }
    private static final Log LOG = LogFactory.getLog(WHMAS.class);
    /**
     * Instance fields initialise in declaration order, so bundle must stay above whmasBlock;
     * createWhmasBlock reads it and would otherwise hit null.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("whmas", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(WHMAS.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block whmasBlock = createWhmasBlock();
    /**
     * master depends on whmasBlock already being built, which its position after that field
     * guarantees.
     */
    private final Master master = new Master(whmasBlock);
    private final View masterView;

    public WHMAS() {
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        // The view is built last, after the context and security control are set on master, and it
        // is the only field assigned in the constructor.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
    }
}
