/*
 * Stock price maintenance application that wires one block over StkmasPrice rows into a master and
 * its view. Field initializers run in declaration order before the constructor body. That order
 * makes bundle and applicationHome ready before createStkmasPriceBlock uses them, and the block
 * ready before Master is built. The constructor then adds the application home as a value context,
 * ties stdCost to a privilege and builds the view. close later cleans that view up.
 */
package com.solrolin.app.stkprice;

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
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasPrice;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STKPRICE extends AbstractApplication {
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return masterView;
    }

    public Block[] getBlocks() {
        return new Block[]{stkmasPriceBlock};
    }

    /**
     * Returns 0 after a successful cleanup and 1 if cleanup throws anything, Errors included. The
     * closeCondition argument is not consulted.
     */
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    
    /**
     * Called from a field initializer, so it depends on bundle and applicationHome being declared
     * above stkmasPriceBlock. Moving them below would leave both null here, and bundle.getString
     * would throw.
     */
    private Block createStkmasPriceBlock() {
        Block block = new Block(StkmasPrice.class, StkmasPriceDBT.class);
        // The defaults applier gets a view of the same application home that the master later
        // registers as a context.
        block.setDefaultsApplier(new StkmasPriceDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_StkModel());
        // The custom transform maps each row's stkId to the localized status name under the name
        // stkStatusFlg.
        block.addTransformSupport(new CustomizedStkStautsDatabasePostQuery("stkId", "stkStatusFlg"));
        block.addTransformSupport(PQMarks.Stkmas_UomId());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailListPriceAutomator());
        block.addAutomator(AutomatorMarks.RetailDiscChrAutomator());
        block.addAutomator(AutomatorMarks.RetailNetPriceAutomator());
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        
        // Every price, discount and cost field is required. All these validators share the same
        // second argument 2 as the foreign-key checks below.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("eftDate", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discChr", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));
        block.addValidator(new NotNullValidator("retailListPrice", 2));
        block.addValidator(new NotNullValidator("retailDiscChr", 2));
        block.addValidator(new NotNullValidator("retailDiscNum", 2));
        block.addValidator(new NotNullValidator("retailNetPrice", 2));
        block.addValidator(new NotNullValidator("retailMinPrice", 2));
        block.addValidator(new NotNullValidator("stdCost", 2));
        // stkId and orgId must also match existing Stkmas and EpOrg rows.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        
        // orgId cannot be edited; new rows get it from the defaults applier, which fills in the
        // home organization.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("retailDiscNum");
        
        // Group titles come from the bundle. A missing key throws MissingResourceException while
        // the application is being constructed.
        block.registerFormGroup("stkpriceGroup1", bundle.getString("STKPRICE_GROUP_1"));
        block.registerFormGroup("stkpriceGroup2", bundle.getString("STKPRICE_GROUP_2"));

        return block;
    }

    
    
    private static final Log LOG = LogFactory.getLog(STKPRICE.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("stkprice", BundleControl.getAppBundleControl());
    /**
     * Captures charset, location, organization and user as they are at construction time.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(STKPRICE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block stkmasPriceBlock = createStkmasPriceBlock();
    /**
     * The master wraps the single block that getBlocks also returns.
     */
    private final Master master = new Master(stkmasPriceBlock);
    private final View masterView;
    
    public STKPRICE() {
        master.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Access to the stdCost field is tied to the COSTPRICE privilege.
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        master.setSecurityControl(securityControl);
        // The view is built last, after the value context and security control are in place, so it
        // is created from a fully configured master.
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));
    }
}
