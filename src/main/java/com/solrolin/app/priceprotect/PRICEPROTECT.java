/*
 * Defines a price protection maintenance screen as a master view over one block of Priceprotect
 * records. The block reads rows through PriceprotectDBT, fills new rows through
 * PriceprotectDefaultsApplier, and carries validators, lookup lists, read-only fields and two form
 * groups. The constructor attaches the application home and a security control to the master
 * before building the view. It then wires one view-source action into the view. close releases the
 * view and returns 0, or logs the error and returns 1.
 */
package com.solrolin.app.priceprotect;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Priceprotect;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PRICEPROTECT extends AbstractApplication {
    private static final Log LOG = LogFactory.getLog(PRICEPROTECT.class);

    private final ResourceBundle bundle = ResourceBundle.getBundle("priceprotect", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(PRICEPROTECT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initializers run in textual order, and createPriceprotectBlock reads applicationHome
     * and bundle, so this field must stay below both or the block would be built with nulls.
     */
    private final Block priceprotectBlock = createPriceprotectBlock();
    private final Master master = new Master(priceprotectBlock);
    /**
     * Assigned in the constructor rather than inline because the builder needs master to have its
     * value context and security control first.
     */
    private final View masterView;

    public PRICEPROTECT() {
        master.addValueContext(applicationHome);
        master.setSecurityControl(new DefaultSecurityControl());
        masterView = MasterViewBuilder.buildMasterView(master, ConfigUtility.loadAppConfig(this, true));

        // One action instance backs the installed component, the menu item and the double-click,
        // so all three behave the same; the source fields it names are registered read-only in the
        // block.
        final Action viewSourceActionForApprove = new ViewSourceAction(masterView, priceprotectBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(masterView, priceprotectBlock, viewSourceActionForApprove);
        EnquiryViewBuilder.installMenuItem(masterView, priceprotectBlock, new Action[]{viewSourceActionForApprove});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(masterView, priceprotectBlock, viewSourceActionForApprove);
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return masterView;
    }

    @Override
    public Block[] getBlocks() {
        // A new one-element array is returned on each call.
        return (new Block[]{
                    priceprotectBlock});
    }

    @Override
    public int close(int closeCondition) {
        // Catching Throwable keeps close from throwing; callers tell success from failure only by
        // the returned 0 or 1.
        try {
            masterView.cleanup();
            return (0);
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return (1);
        }
    }

    private Block createPriceprotectBlock() {
        Block block = new Block(Priceprotect.class, PriceprotectDBT.class);
        // The defaults applier shares this screen's applicationHome, so new rows take the same org
        // that PriceprotectDBT filters on.
        block.setDefaultsApplier(new PriceprotectDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.EpDivision_StatusFlg());
        // Five fields must be non-null: orgId, fromDate, toDate, stkId and discAmt; locId and
        // suppId are optional.
        block.addValidator(
                new NotNullValidator("orgId", 2));
        block.addValidator(
                new NotNullValidator("fromDate", 2));
        block.addValidator(
                new NotNullValidator("toDate", 2));
        block.addValidator(
                new NotNullValidator("stkId", 2));
        block.addValidator(
                new NotNullValidator("discAmt", 2));
        // Uniqueness is checked on the full combination, so two rows may share org, dates and
        // stock if their locId differs.
        block.addValidator(
                new UniqueDatabaseValidator(Priceprotect.class, new String[]{"orgId",
                    "fromDate", "toDate", "stkId", "locId"}, 1));
        block.addValidator(
                new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(
                new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        // Unlike the other foreign checks, the stock check adds a clause built from the
        // application home and the STKMAS marker, the same marker used for the stkId lookup below.
        block.addValidator(
                new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMAS()), 2));
        block.addValidator(
                new ForeignDatabaseValidator(Supplier.class, "suppId", 2));
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOCOFORG());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // orgId cannot be edited because the defaults applier sets it from the home org and the
        // loader only returns rows of that org.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        // ResourceBundle.getString throws MissingResourceException if either group key is absent
        // from the priceprotect bundle.
        block.registerFormGroup("priceprotectGroup1", bundle.getString("PRICEPROTECT_GROUP_1"));
        block.registerFormGroup("priceprotectGroup2", bundle.getString("PRICEPROTECT_GROUP_2"));
        return (block);
    }
}
