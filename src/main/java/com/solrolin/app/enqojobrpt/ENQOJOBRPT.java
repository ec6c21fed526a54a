/*
 * Sets up a read-only enquiry screen over Enqojobrpt records. A single Block pairs the record bean
 * with EnqojobrptDBT and gets transform supports and field-to-LOV mappings. The block is wrapped
 * in an Enquiry, and the constructor builds the view from the loaded application config. The
 * constructor also preloads criteria for today's document date and the current user, then installs
 * a compound search-criteria component and a BI shortcut panel. The application also serves as a
 * value context, supplying a mandatory organisation criterion on request; close() later releases
 * the view and the criteria component.
 */
package com.solrolin.app.enqojobrpt;

import com.bririren.beans.Enqojobrpt;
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
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts both as the framework application and as one of the enquiry's value contexts, so the
 * framework can ask it for values by id.
 */
public class ENQOJOBRPT extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{enqojobrptBlock};
    }

    /**
     * The view is cleaned up before the criteria component, so a throw from the view skips the
     * component's cleanup; any Throwable is logged and NO_OPTION returned instead of YES_OPTION.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return JOptionPane.NO_OPTION;
        }

        return JOptionPane.YES_OPTION;
    }

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" yields a value; any other id, including null, returns
     * null because the literal's equals is called rather than the argument's.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    public ValueContext action(ValueContext actionContext) {
        return null;
    }

    /**
     * A new list is built on each call, holding one "=" item whose value is read from
     * applicationHome's org id at call time.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    private Block createEnqojobrptBlock() {
        // Binds the Enqojobrpt bean to its EnqojobrptDBT; the supports and LOV beans below attach
        // to this one block.
        Block block = new Block(Enqojobrpt.class, EnqojobrptDBT.class);
        // PQMarks entries cover name and description columns for department, employee, user,
        // option, location, organisation, project, route, sale type and the three sales
        // categories.
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpEmp_EndEmpName());
        block.addTransformSupport(PQMarks.EpEmp_StartEmpName());
        block.addTransformSupport(PQMarks.EpUser_EndUserName());
        block.addTransformSupport(PQMarks.EpUser_StartUserName());

        block.addTransformSupport(PQMarks.EpUser_FrameReceiveUserName());
        block.addTransformSupport(PQMarks.EpUser_OjobCompleteUserName());
        block.addTransformSupport(PQMarks.EpUser_LensReceiveUserName());

        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Routemas_Description());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());

        // SystemConstantMarks entries cover status, print, type, prism, shift, eye, frame, lens
        // and customer-supply flag columns.
        block.addTransformSupport(SystemConstantMarks.Sbookingmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());

        block.addTransformSupport(SystemConstantMarks.Ojobmas_OrderType());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_FrameType());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LensType());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_BoxType());
        block.addTransformSupport(SystemConstantMarks._CustSupplyFrame());
        block.addTransformSupport(SystemConstantMarks._CustSupplyLens());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LeftPrism1Dir());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LeftPrism2Dir());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_RightPrism1Dir());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_RightPrism2Dir());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LeftShiftDirection());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_RightShiftDirection());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_DominantEye());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_FrameMaterial());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_FrameShape());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_FrameStatus());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_LensStatus());
        block.addTransformSupport(SystemConstantMarks.Ojobmas_OjobStatus());

        // Each call maps a field name to an LOV bean; USER backs six different user-id fields and
        // EMP backs three employee-id fields.
        block.registerLOVBean("attnTo", LOVBeanMarks.CUSTCONTACT());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("endUserId", LOVBeanMarks.USER());
        block.registerLOVBean("frameReceiveUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lensReceiveUserId", LOVBeanMarks.USER());
        block.registerLOVBean("ojobCompleteUserId", LOVBeanMarks.USER());
        block.registerLOVBean("startUserId", LOVBeanMarks.USER());
        block.registerLOVBean("startEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("endEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());

        return block;
    }
    /**
     * Field initializers run in textual order before the constructor body, so applicationHome
     * exists before the block and the block before the Enquiry that takes it; moving enquiry above
     * enqojobrptBlock would pass null.
     */
    private static final Log LOG = LogFactory.getLog(ENQOJOBRPT.class);
    /**
     * Charset, location, organisation and user are taken from EpbSharedObjects once, when the
     * application is constructed.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQOJOBRPT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqojobrptBlock = createEnqojobrptBlock();
    private final Enquiry enquiry = new Enquiry(enqojobrptBlock);
    /**
     * Both are final and assigned in the constructor, because the view needs the enquiry's value
     * contexts registered first.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQOJOBRPT() {
        // The value contexts are added before the view is built, so the view is created after
        // applicationHome and this are registered on the enquiry.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // The view is built from the enquiry together with the config that ConfigUtility loads for
        // this application.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // Two preloaded items are built: a docDate range and a userId match.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        // Both BETWEEN bounds are today, so the preloaded range covers only the current day.
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        final CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        // Uses addValue, while the mandatory orgId item uses setValue.
        userIdCriteriaItem.addValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // The search style is set before the criteria component is created from the view.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // This same instance is cleaned up in close(), so it is kept in a field.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);

        // The shortcut panel receives both the view and this application, and is installed against
        // the enquiry's one block.
        EnquiryViewBuilder.installComponent(enquiryView, enqojobrptBlock, new BIShortCutPanel(enquiryView, this));
    }
}
