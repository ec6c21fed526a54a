/*
 * Sets up a read-only price enquiry over the Enqskupriceasat bean: a single block feeds an
 * Enquiry, which is wrapped in a configured view whose search runs a PullReportAction. The
 * constructor first fixes the crossorg flag from settings, then builds the block, whose
 * list-of-values lookups depend on that flag. It then attaches price-field privileges, preloads
 * criteria and installs the criteria component. close() later releases the view and that
 * component.
 */
package com.solrolin.app.enqskupriceasat;

import com.bririren.beans.Enqskupriceasat;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.ReportBufferingThread;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQSKUPRICEASAT extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{
            enqskupriceasatBlock,};
    }

    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable th) {
            LOG.error(this, th);
            return 1;
        }
    }

    private final static Log LOG = LogFactory.getLog(ENQSKUPRICEASAT.class);

    /**
     * As a field initializer this runs before the constructor body, so the constructor can already
     * read its location and organisation ids when resolving crossorg.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQSKUPRICEASAT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    private final Block enqskupriceasatBlock;

    private final Enquiry enquiry;

    private final View enquiryView;

    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Holds only "Y" or "N"; createEnqskupriceasatBlock reads it to choose between
     * organisation-scoped and cross-organisation lookups.
     */
    private final String crossorg;

    public ENQSKUPRICEASAT() {
        String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        // Cross-org is on when either DOCORGCONT or the PLUMAS app setting CROSSORG equals "Y".
        // Any other value, including null, leaves it "N", e.g. DOCORGCONT "N" and CROSSORG null
        // gives "N".
        if ("Y".equals(docOrgContSetting) || "Y".equals(BusinessUtility.getAppSetting("PLUMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))) {
            crossorg = "Y";
        } else {
            crossorg = "N";
        }
        // Must run after crossorg is assigned, because block creation branches on that field.
        this.enqskupriceasatBlock = createEnqskupriceasatBlock();
        enquiry = new Enquiry(enqskupriceasatBlock);
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);

        // Ties each price column name to a privilege code: the sixteen list, discount, net and
        // retail price fields to SALEPRICE, and the four minimum-price fields to MINPRICE.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "SALEPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("retailListPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("retailDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailMinPrice", "MINPRICE");
        securityControl.registerPrivilege("skuListPrice", "SALEPRICE");
        securityControl.registerPrivilege("skuDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("skuDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("skuNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("skuMinPrice", "MINPRICE");
        securityControl.registerPrivilege("skuRetailListPrice", "SALEPRICE");
        securityControl.registerPrivilege("skuRetailDiscChr", "SALEPRICE");
        securityControl.registerPrivilege("skuRetailDiscNum", "SALEPRICE");
        securityControl.registerPrivilege("skuRetailNetPrice", "SALEPRICE");
        securityControl.registerPrivilege("skuRetailMinPrice", "MINPRICE");
        // The security control is attached before the view is built from this enquiry.
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Criteria handed to the view as initial values; the as-at date always starts as today
        // with the "=" keyword.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        {
            CriteriaItem criteriaItem = new CriteriaItem("asatDate", Date.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        }

        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        // The organisation default applies only when DOCORGCONTDEFORG is "Y" and cross-org is off.
        // For example, DOCORGCONT "Y" forces crossorg to "Y", so no orgId is preloaded even with
        // DOCORGCONTDEFORG "Y".
        if ("Y".equals(deforgSetting) && "N".equals(crossorg)) {
            CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(criteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Restricts the as-at date to an exact match, the same keyword used for its preloaded
        // value.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "asatDate", new String[]{"="});
        // Lists the criteria fields set accessible, including asatDate, the stock and SKU ids,
        // brand, eight categories, organisation and the two stock attributes.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"asatDate", "stkId", "skuId", "brandId", "cat1Id", "cat2Id", "cat3Id", "cat4Id", "cat5Id", "cat6Id", "cat7Id", "cat8Id", "orgId", "stkattr1", "stkattr2"});
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Assigned inline so the final field holds the same component installed in the view, which
        // close() cleans up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, (searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView)));
        // Replaces the view's search with an action bound to this enquiry, which uses
        // ReportBufferingThread as the block's worker class.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
    }

    /**
     * Creates the block for the Enqskupriceasat bean with ReportBufferingThread. It adds name
     * transforms and registers lookup beans whose set depends on crossorg, so it must be called
     * only after that field is assigned.
     */
    private Block createEnqskupriceasatBlock() {
        Block _enqskupriceasatBlock = new Block(Enqskupriceasat.class, ReportBufferingThread.class);
        // Transform supports are added for user, organisation, unit of measure, brand, eight
        // categories and the stock master and stock attribute names.
        _enqskupriceasatBlock.addTransformSupport(PQMarks.EpUser_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.EpOrg_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.Stkuom_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.Stkattr1_Name());
        _enqskupriceasatBlock.addTransformSupport(PQMarks.Stkattr2_Name());
        // Without cross-org, orgId uses ORGSELF and the brand, category, stock and attribute
        // lookups use their plain variants. With cross-org, orgId uses ORGVIEW and the others use
        // CROSSORG variants, with stkId switching to ITEMMASCROSSORG.
        if (!"Y".equals(crossorg)) {
            _enqskupriceasatBlock.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            _enqskupriceasatBlock.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            _enqskupriceasatBlock.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            _enqskupriceasatBlock.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            _enqskupriceasatBlock.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            _enqskupriceasatBlock.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            _enqskupriceasatBlock.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            _enqskupriceasatBlock.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            _enqskupriceasatBlock.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            _enqskupriceasatBlock.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
            _enqskupriceasatBlock.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
            _enqskupriceasatBlock.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            _enqskupriceasatBlock.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        } else {
            _enqskupriceasatBlock.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            _enqskupriceasatBlock.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            _enqskupriceasatBlock.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            _enqskupriceasatBlock.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            _enqskupriceasatBlock.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            _enqskupriceasatBlock.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            _enqskupriceasatBlock.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            _enqskupriceasatBlock.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            _enqskupriceasatBlock.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            _enqskupriceasatBlock.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
            _enqskupriceasatBlock.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            _enqskupriceasatBlock.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            _enqskupriceasatBlock.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
        }
        // These three lookups, for stkattr1, stkattr2 and skuId, are registered the same way
        // whatever crossorg holds.
        _enqskupriceasatBlock.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        _enqskupriceasatBlock.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        _enqskupriceasatBlock.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());
        // The block is given a StockImageIndicationSwitch as its indication switch before it is
        // returned.
        _enqskupriceasatBlock.setIndicationSwitch(new StockImageIndicationSwitch());
        return _enqskupriceasatBlock;
    }

}
