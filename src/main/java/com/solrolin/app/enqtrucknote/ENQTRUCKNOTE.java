/*
 * Builds and runs a Swing enquiry screen over truck note records. The constructor creates a Block
 * bound to the Enqtrucknote bean and EnqtrucknoteDBT, wraps it in an Enquiry, and builds the view.
 * It then adds default date and organisation criteria, a search criteria component, a shortcut
 * panel and a view-source action. Because the Enquiry holds this object as a value context,
 * getContextValue can answer "mandatoryCriteriaItems" with the restrictions from
 * getMandatoryCriteriaItems. action sends goto-enquiry requests to gotoEnquiry, which queries by
 * source location and document id, and close cleans up the view and the criteria component.
 */
package com.solrolin.app.enqtrucknote;

import com.bririren.beans.Enqtrucknote;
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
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

public class ENQTRUCKNOTE extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(ENQTRUCKNOTE.class);
    /**
     * Built from the shared session charset, location, organisation and user. It is added to the
     * enquiry as a value context and supplies the org and user ids used in every criterion below.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQTRUCKNOTE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqtrucknoteBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Field initializers run before the constructor body, so this setting is already loaded when
     * createEnqtrucknoteBlock and getMandatoryCriteriaItems read it. A value of "Y" selects
     * cross-org LOVs and leaves out the mandatory org criterion.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{this.enqtrucknoteBlock};
    }

    /**
     * Returns 0 when both cleanups succeed and 1 if either throws anything, Throwable included. If
     * enquiryView.cleanup throws, the criteria component is not cleaned up, because the exception
     * skips that call.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the "mandatoryCriteriaItems" id is answered, with a new list built on each call; every
     * other id yields null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }

        return null;
    }

    /**
     * Only GotoEnquiryActionValueContext is handled, and gotoEnquiry returns null, so the result
     * is null in either branch.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }
    /**
     * Assigned inline as an argument in the constructor's installCriteriaComponent call; close
     * depends on it having been set there.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQTRUCKNOTE() {
        // The block must exist before the Enquiry that wraps it is created.
        this.enqtrucknoteBlock = createEnqtrucknoteBlock();
        this.enquiry = new Enquiry(enqtrucknoteBlock);
        this.enquiry.addValueContext(applicationHome);
        // Registering this object is what lets the enquiry reach getContextValue for the mandatory
        // criteria.
        this.enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);

        // The security control is set before the view is built from the enquiry and the loaded app
        // config.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // Two values with the BETWEEN keyword form a range, here today to today, so the first
        // search covers only the current day.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // When DOCORGCONTDEFORG is "Y", the current org is only preloaded as a default criterion.
        // This is separate from the mandatory org criterion, which depends on DOCORGCONT.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        // The set is emptied once it has been handed to the builder; gotoEnquiry follows the same
        // pattern.
        preloadedCriteriaItems.clear();

        // The search style was fixed to 1 above, and the switch is hidden so the user cannot
        // change it.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        EnquiryViewBuilder.installComponent(enquiryView, enqtrucknoteBlock, new BIShortCutPanel(enquiryView, this));

        // One action instance, tied to app code "TRUCKNOTEN", is installed as a block component,
        // as a menu item and as the double-click action, so all three behave the same way.
        Action viewSourceActionForTrucknote = new ViewSourceAction(enquiryView, enqtrucknoteBlock, 0, "TRUCKNOTEN");
        EnquiryViewBuilder.installComponent(enquiryView, enqtrucknoteBlock, viewSourceActionForTrucknote);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqtrucknoteBlock, new Action[]{ // install the action to menu
                    viewSourceActionForTrucknote
                });
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqtrucknoteBlock, viewSourceActionForTrucknote);
    }

    /* criteria items always applied to the enquiry (org, location and user access control) */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // Example: DOCORGCONT not "Y", DOCLOCCONT "Y", a non-admin user and an empty access clause
        // give two items. The first is orgId = current org; the second is the LOC_ID subquery
        // bound to the user id and "TRUCKNOTE".
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        // Without cross-org document control, results are always limited to the session's own
        // organisation.
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }

        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // Admin users skip the location restriction even when DOCLOCCONT is "Y".
        if ("Y".equals(docloccont) && !EpbCommonQueryUtility.isAdmin(applicationHome.getUserId())) {
            // Raw SQL criterion with two ? placeholders. They are filled in addValue order: the
            // user id for F.USER_ID, then "TRUCKNOTE" for G.APP_CODE. Swapping the addValue calls
            // would bind them wrongly.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("ENQTRUCKNOTE.LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(applicationHome.getUserId());
            locIdCriteriaItem.addValue("TRUCKNOTE");
            mandatoryCriteriaItems.add(locIdCriteriaItem);
        }

        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access control clause is computed against home app code "TRUCKNOTEN", not the
        // "TRUCKNOTE" code used in the location subquery.
        applicationHomeVariable.setHomeAppCode("TRUCKNOTEN");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // A null or empty clause adds nothing, so no empty SQL criterion reaches the enquiry.
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }

        return mandatoryCriteriaItems;
    }

    private Block createEnqtrucknoteBlock() {
        // Every transform support and every LOV bean is registered here, before the block is
        // handed to the Enquiry.
        Block block = new Block(Enqtrucknote.class, EnqtrucknoteDBT.class);

        block.addTransformSupport(SystemConstantMarks.Docstatusqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Trucknotemas_AccType());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Podmas_Name());
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        block.addTransformSupport(PQMarks.DeliveryTimelot_DlyTimeframe());
        block.addTransformSupport(PQMarks.DeliveryTimelot_ReadyTimeframe());
        block.addTransformSupport(PQMarks.DeliveryTimelot_CollectionTimeframe());

        // Under "Y", org-scoped fields (org, location, department, project, employee, marking,
        // term, sale type) get cross-org LOV variants. This matches getMandatoryCriteriaItems,
        // which then adds no org criterion. Otherwise the same-org variants are used.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORG());
        } else {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
            block.registerLOVBean("termId", LOVBeanMarks.TERM());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        }

        // These fields get the same LOV whatever the setting. The timeslot, delivery, ready and
        // collection time fields all share the TIMESLOT LOV.
        block.registerLOVBean("driverId", LOVBeanMarks.DRIVERMAS());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("truckId", LOVBeanMarks.TRUCKMAS());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("podId", LOVBeanMarks.PODMAS());
        block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("dlyTime", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("readyTime", LOVBeanMarks.TIMESLOT());
        block.registerLOVBean("collectionTime", LOVBeanMarks.TIMESLOT());

        return block;
    }

    /**
     * Builds equality criteria on locId and docId from the source context and runs the query with
     * them at once. It then also registers them as the view's preloaded criteria before emptying
     * the local set. The method always returns null.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        String srcLocId = gotoEnquiryActionValueContext.getSrcLocId();
        String srcDocId = gotoEnquiryActionValueContext.getSrcDocId();

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        preloadedCriteriaItems.add(criteriaItem);
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, preloadedCriteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        return null;
    }
}
