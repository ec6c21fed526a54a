/*
 * Sets up a query-only screen over Bill3pldtl records, backed by one block whose data class is
 * Bill3pldtlDBT. Field initializers run first: the application home is built from the shared
 * charset, location, org and user, then the block, then the enquiry that wraps the block. The
 * constructor adds two value contexts to the enquiry, builds the view from the loaded app config,
 * preloads a date range of today, and adds a view-source action. This object also acts as a value
 * context and supplies a mandatory ORG_ID filter on request.
 */
package com.solrolin.app.billenq;

import com.bririren.beans.Bill3pldtl;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BILLENQ extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(BILLENQ.class);
    private final ApplicationHome applicationHome = new ApplicationHome(BILLENQ.class.getSimpleName(),
            EpbSharedObjects.getCharset(), 
            EpbSharedObjects.getLocId(), 
            EpbSharedObjects.getOrgId(), 
            EpbSharedObjects.getUserId());
    /**
     * Java runs field initializers in source order, so this block is ready before the enquiry on
     * the next line takes it; moving that line above this one would hand the enquiry a null block.
     */
    private final Block bill3pldtlBlock = createBill3pldtlBlock();
    private final Enquiry enquiry = new Enquiry(bill3pldtlBlock);
    /**
     * Left unassigned here because the view can only be built in the constructor, after both value
     * contexts are added.
     */
    private final View enquiryView;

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
        // Each call returns a new array holding the single block, so callers cannot replace the
        // stored field through it.
        return new Block[]{bill3pldtlBlock};
    }

    /**
     * Returns 0 when view cleanup succeeds and 1 when it throws anything; closeCondition is not
     * read.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    public String getConextName() {
        // Yields the fully qualified class name, for example com.solrolin.app.billenq.BILLENQ.
        return this.getClass().getName();
    }

    /**
     * Only the id mandatoryCriteriaItems is recognised; any other id, including null, returns null
     * because the literal is the receiver of equals.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds a new list on every call with one item, ORG_ID = ?, bound to the org id the
     * application home captured at construction.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    public BILLENQ() {
        // Both contexts must be registered before the view is built below, so the builder sees the
        // org id and the mandatory criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // With fromDate >= today and toDate <= today, the first search covers only the current day
        // until the user widens it.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("fromDate", Date.class);
        docDateCriteriaItem.setKeyWord(">=");
        docDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        
        CriteriaItem toDateCriteriaItem = new CriteriaItem("toDate", Date.class);
        toDateCriteriaItem.setKeyWord("<=");
        toDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(toDateCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        
        preloadedCriteriaItems.clear();
        // The toggle between search styles is hidden, so the style set above stays fixed.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The field names given here match the LOV registrations for srcCode and srcLocId in the
        // block below; srcRecKey has no LOV.
        EnquiryViewBuilder.installComponent(enquiryView, -1,
                new ViewSourceAction(enquiryView, -1, 3,
                "srcCode", "srcRecKey", "srcLocId"));

    }

    private Block createBill3pldtlBlock() {
        // Pairs the Bill3pldtl bean class with Bill3pldtlDBT as the block's data class.
        final Block block = new Block(Bill3pldtl.class, Bill3pldtlDBT.class);

        // One name transform is added for each lookup family whose id field gets an LOV bean
        // below.
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.Whowner_Name());
        block.addTransformSupport(PQMarks.Whmove_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("whownerId", LOVBeanMarks.WHOWNER());
        block.registerLOVBean("whmoveId", LOVBeanMarks.WHMOVE());
        block.registerLOVBean("chargeId", LOVBeanMarks.CHARGE3PL());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        // LOC is registered for both locId and srcLocId, and USER for both userId and
        // createUserId, so each pair shares the same lookup.
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALL());
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        
        return block;
    }
}
