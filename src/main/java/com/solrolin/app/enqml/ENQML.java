/*
 * Sets up an enquiry screen over Enqml records. The constructor reads the DOCORGCONT setting,
 * builds a Block with display transforms and lookup beans, and wraps it in an Enquiry whose value
 * contexts are the application home and this object. It then builds the view, preloads default
 * search criteria and installs a view-source action. Because this object is a value context,
 * EnqmlDBT can find it while building its query and call getMandatoryCriteriaItems. That call adds
 * an ORG_ID restriction unless DOCORGCONT is "Y". close releases the view and the criteria
 * component.
 */
package com.solrolin.app.enqml;

import com.bririren.beans.Enqml;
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
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQML extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{enqmlBlock};
    }

    /**
     * Returns 0 when both cleanups succeed and 1 if either throws; the error is logged, not
     * rethrown, and a failure in the view cleanup skips the criteria component cleanup.
     */
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" yields a value, a newly built list; any other id gives
     * null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Example: with DOCORGCONT unset or "N" and org id "01", the list holds one item, "ORG_ID = ?"
     * bound to "01"; with "Y" it is empty, so EnqmlDBT adds no mandatory clause. A new list is
     * built on each call, so EnqmlDBT clearing it after use does not affect later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Reads docOrgContSetting, so it must run after the constructor assigns that field; called
     * earlier, it would see null and take the non-"Y" branch.
     */
    private Block createEnqmlBlock() {
        Block block = new Block(Enqml.class, EnqmlDBT.class);
        block.addTransformSupport(SystemConstantMarks.Mlmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Mlmas_ArrColFlg());
        block.addTransformSupport(SystemConstantMarks._ExpectedEmailFlg());
        block.addTransformSupport(SystemConstantMarks._StockEmailFlg());
        block.addTransformSupport(SystemConstantMarks.Enqml_ItemStatusFlg());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_CustCityName());
        block.addTransformSupport(PQMarks.EpState_CustStateName());
        block.addTransformSupport(PQMarks.EpCountry_CustCountryName());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Mlloc_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.EpUser_InUserName());
        block.addTransformSupport(PQMarks.EpUser_OutUserName());

        // The same five fields (orgId, locId, custId, suppId, marking) get their lookup bean from
        // one of two sets, chosen by the setting.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
        } else {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        }

        // These lookups do not depend on the setting; the three user fields share the same USER
        // bean.
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("mllocId", LOVBeanMarks.MLLOC());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("inUserId", LOVBeanMarks.USER());
        block.registerLOVBean("outUserId", LOVBeanMarks.USER());
        block.registerLOVBean("custCityId", LOVBeanMarks.CITY());
        block.registerLOVBean("custStateId", LOVBeanMarks.STATE());
        block.registerLOVBean("custCountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(ENQML.class);
    /**
     * Built at field initialisation, before the constructor body runs, from the shared session
     * values; its org id feeds both the mandatory ORG_ID filter and the optional default orgId
     * criterion.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQML.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqmlBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final String docOrgContSetting;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQML() {
        super();
        // Must come before createEnqmlBlock, which branches on this value.
        docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        enqmlBlock = createEnqmlBlock();
        enquiry = new Enquiry(enqmlBlock);
        // EnqmlDBT scans these contexts for an ENQML instance to get its mandatory criteria, so
        // registering this object is what turns the ORG_ID filter on.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // Defaults the date range to a BETWEEN with today as both bounds, so the initial search
        // covers only the current day.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        // Three status values are added and then setValue is called with 'L'; how CriteriaItem
        // combines the two is left to that class.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(Character.valueOf('L'));
        statusFlgCriteriaItem.addValue(Character.valueOf('E'));
        statusFlgCriteriaItem.addValue(Character.valueOf('F'));
        statusFlgCriteriaItem.setValue(Character.valueOf('L'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");

        // A separate setting, DOCORGCONTDEFORG, adds an editable default of orgId = current org;
        // it is independent of the mandatory ORG_ID filter.
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The field is assigned inline so that close can later clean up the same component.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // One action instance is shared by the component, the menu item and the double-click
        // trigger, so all three behave the same.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqmlBlock, 0, "MLN");
        EnquiryViewBuilder.installComponent(enquiryView, enqmlBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqmlBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqmlBlock, viewSourceAction);
    }
}
