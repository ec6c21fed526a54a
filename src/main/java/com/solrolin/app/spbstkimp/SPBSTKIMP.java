/*
 * Shows staged price book rows in an enquiry screen limited to the home organisation and offers
 * import, generate and purge actions on them. Generate and purge share one requery callback that
 * runs the enquiry again with the organisation criterion after a successful web service call. The
 * block builder reads the applicationHome field, which is initialised before the constructor body
 * runs. Security registers cost-price privilege for minPrice.
 */
package com.solrolin.app.spbstkimp;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.TmpSalepb;
import com.solrolin.app.rnsimp.ImportAction;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sales price book import (SPBSTKIMP): the staging rows (TMP_SALEPB) of the home organisation
 * before they become price book items. Rows are imported from a file, then generated into price
 * books or purged, as SOIMP does with its sales order rows. New rows take the defaults of
 * {@link TmpSalepbDefaultsApplier}: zero prices, ratio and quantity band 1 to 999999999, the
 * default discount and the home organisation and location.
 */
public class SPBSTKIMP extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(SPBSTKIMP.class);

    /**
     * As a field initialiser this runs before the constructor body, so createTmpSalepbBlock can
     * use it. Every setting comes from the shared objects.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SPBSTKIMP.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block tmpSalepbBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public SPBSTKIMP() {
        tmpSalepbBlock = createTmpSalepbBlock();
        enquiry = new Enquiry(tmpSalepbBlock);
        enquiry.addValueContext(applicationHome);
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // minPrice is tied to the COSTPRICE privilege.
        securityControl.registerPrivilege("minPrice", "COSTPRICE");
        enquiry.setSecurityControl(securityControl);

        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed at 1, and users cannot switch it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The same criterion object is kept and reused by the requery callback below, so both
        // queries filter on the same organisation.
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // import, generate and purge as SOIMP offers them; the staged rows are shown again after
        // a generation or a purge
        final Runnable requery = () -> {
            // Each run builds a fresh set holding only the organisation criterion.
            final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            criteriaItems.add(orgIdCriteriaItem);
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        };
        final Action importAction = new ImportAction(enquiryView, appConfig, tmpSalepbBlock);
        // Generate and purge share one requery callback, and each reads its bundle keys from its
        // own action name.
        final Action genAction = new CommonWsAction(applicationHome, "GEN", requery);
        final Action purgeAction = new CommonWsAction(applicationHome, "PURGE", requery);
        // Each action is installed both as a block component and as a menu item.
        EnquiryViewBuilder.installComponent(enquiryView, tmpSalepbBlock, importAction);
        EnquiryViewBuilder.installComponent(enquiryView, tmpSalepbBlock, genAction);
        EnquiryViewBuilder.installComponent(enquiryView, tmpSalepbBlock, purgeAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpSalepbBlock, new Action[]{importAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpSalepbBlock, new Action[]{genAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpSalepbBlock, new Action[]{purgeAction});
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{tmpSalepbBlock};
    }

    /**
     * closeCondition is not consulted; cleanup failure is logged and reported as 1, success as 0.
     */
    public int close(final int closeCondition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    private Block createTmpSalepbBlock() {
        // Rows are loaded through TmpSalepbDBT.
        final Block block = new Block(TmpSalepb.class, TmpSalepbDBT.class);
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The variable is filled explicitly from the application home before the defaults applier
        // is given it.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new TmpSalepbDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(SystemConstantMarks.SalepbMas_PbPriority());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        // discNum is read-only but required below, so it must come from the defaults or from the
        // discount automator.
        block.registerReadOnlyFieldName("discNum");
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.StkFlgAutomator());
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("uom", 2));
        block.addValidator(new NotNullValidator("ratio", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("minPrice", 2));
        // Stock is checked with the clause of the same STKMASSALESINPUT LOV used for the stkId
        // pick list.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
        // Location and organisation must each exist on their own; no org and location pairing is
        // checked.
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        return block;
    }
}
