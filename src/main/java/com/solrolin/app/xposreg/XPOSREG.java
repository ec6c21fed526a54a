/*
 * Defines the application that maintains XposRegMas records: a single block bound to that entity,
 * with XposRegMasDBT building its query and XposRegMasDefaultsApplier filling new records.
 * Construction has two phases. The field initializers load the resource bundle, create the
 * ApplicationHome from EpbSharedObjects' charset, location, organisation and user, and build the
 * block. The constructor then gives the Master the home and a security control and builds the view
 * from the loaded app configuration. close tears down the view and reports the outcome as 0 or 1.
 */
package com.solrolin.app.xposreg;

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
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.XposRegMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XPOSREG extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(XPOSREG.class);
    /**
     * Must stay above the block field, because createXposRegMasBlock reads it for the form group
     * titles. Java runs field initializers in textual order, so moving this line down would leave
     * bundle null there.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xposreg", BundleControl.getAppBundleControl());
    /**
     * Must also be initialized before the block, since createXposRegMasBlock wraps it in an
     * ApplicationHomeVariable for the defaults applier.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(XPOSREG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block xposRegMasBlock = createXposRegMasBlock();
    private final Master master = new Master(xposRegMasBlock);
    /**
     * Assigned in the constructor rather than inline, so the master already holds the application
     * home and security control when the view is built.
     */
    private final View masterView;

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return masterView;
    }

    public Block[] getBlocks() {
        return new Block[]{xposRegMasBlock};
    }

    public XPOSREG() {
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
    }

    public int close(int closeCondition) {
        try {
            // A Throwable from cleanup is logged and turned into the return value 1; a cleanup
            // that completes returns 0.
            masterView.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }

        return 0;
    }

    private Block createXposRegMasBlock() {
        // Binds the block to the XposRegMas entity and names XposRegMasDBT as the class that loads
        // its rows.
        Block block = new Block(XposRegMas.class, XposRegMasDBT.class);
        block.setDefaultsApplier(new XposRegMasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        // Registers the PQ name lookups for city, state, country, zone, store and payment method,
        // and the system-constant codes for the flag, discount and rounding fields.
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(SystemConstantMarks.XposRegMas_DetailRoundType());
        block.addTransformSupport(SystemConstantMarks.XposRegMas_DiscType());
        block.addTransformSupport(SystemConstantMarks.XposRegMas_HeadRoundType());
        block.addTransformSupport(SystemConstantMarks.XposRegMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._LumpsumDiscPwdFlg());
        block.addTransformSupport(SystemConstantMarks._MinpriceCtlFlg());

        // TaxIdAutomator and LocIdAutomator come from the shared AutomatorMarks. The two custom
        // automators fill orgName from orgId and shopName from shopId.
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.LocIdAutomator());
        block.addAutomator(new CustomOrgAutomator());
        block.addAutomator(new CustomShopAutomator());

        // shopName is required as well. The shop automator sets it from shopId, and a shopId with
        // no matching POS_SHOP_MAS row leaves it for this check.
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("shopId", 2));
        block.addValidator(new NotNullValidator("shopName", 2));
        block.addValidator(new NotNullValidator("posNo", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new NotNullValidator("taxFlg", 2));
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("taxRate", 2));
        block.addValidator(new NotNullValidator("discType", 2));

        // posNo must be unique across XposRegMas, and each id field must point to an existing row
        // of its entity.
        block.addValidator(new UniqueDatabaseValidator(XposRegMas.class, "posNo", 1));
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosPayMethod.class, "pmId", 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, "taxId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));

        // The city automator writes stateId, which is the state automator's source field, so the
        // two form a chain from city to state to country.
        block.addAutomator(new CustomizeCityIdAutomator());
        block.addAutomator(new CustomizeStateIdAutomator());

        // Value-list pickers for the id fields; both audit user-id fields share the USER list.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());

        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());

        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        // Group titles come from the xposreg bundle. Both keys must exist there, or getString
        // throws MissingResourceException while the block is being built.
        block.registerFormGroup("xposregGroup1", bundle.getString("XPOSREG_GROUP_1"));
        block.registerFormGroup("xposregGroup2", bundle.getString("XPOSREG_GROUP_2"));

        return block;
    }
}
