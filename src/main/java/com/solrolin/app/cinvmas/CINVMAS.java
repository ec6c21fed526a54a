/*
 * Builds an enquiry screen over Cinvmas records and wires it to the current user's organisation
 * and access rights. One Block carries display-name transforms and pick lists, and an Enquiry
 * wraps it with two value contexts: the ApplicationHome and this object. Through getContextValue,
 * the enquiry can ask this object for the mandatory criteria, which are an org filter plus an
 * optional access-control clause. The constructor builds the view from the app config, then adds a
 * preloaded date criterion, a shortcut panel, an edit action and a view-source action. close tears
 * the view down.
 */
package com.solrolin.app.cinvmas;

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
import com.bririren.pst.entity.Cinvmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CINVMAS extends AbstractApplication implements ValueContext {
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[] {
                    cinvmasBlock
                };
    }

    /**
     * Returns 1 when view cleanup throws and 0 otherwise; the failure is logged and never rethrown
     * to the caller.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }

        return 0;
    }

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Answers only the id "mandatoryCriteriaItems"; every other id yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only a GotoEnquiryActionValueContext is routed, to gotoEnquiry; any other context gets null
     * back.
     */
    public ValueContext action(ValueContext valuecontext) {
        if (valuecontext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valuecontext);
        }
        return null;
    }

    
    /**
     * Builds a fresh list on each call, with the org filter always first. For org id "01", the
     * first item is "ORG_ID = ?" with "01" bound to it.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        // filter by org id
        final String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        // filter by user access control
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access clause is looked up under app code "CINVN" rather than the class simple name
        // that applicationHome was created with.
        applicationHomeVariable.setHomeAppCode("CINVN");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);

        // A null or empty clause adds no second item, so the list then holds only the org filter.
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {        
            CriteriaItem additionalWhereClause = new CriteriaItem(userAccessControlSQL);
            mandatoryCriteriaItems.add(additionalWhereClause);
        }

        return mandatoryCriteriaItems;
    }
    
    /**
     * Binds the Cinvmas entity to CinvmasDBT, adds name transforms for the id columns and a
     * status-flag transform, and attaches pick lists by property name. userId, createUserId and
     * lastupdateUserId share the same USER list.
     */
    private Block createCinvmasBlock() {
        Block cinvmasBlock = new Block(Cinvmas.class, CinvmasDBT.class);
        cinvmasBlock.addTransformSupport(PQMarks.EpLoc_Name());
        cinvmasBlock.addTransformSupport(PQMarks.EpOrg_Name());
        cinvmasBlock.addTransformSupport(PQMarks.EpUser_Name());
        cinvmasBlock.addTransformSupport(PQMarks.EpEmp_Name());
        cinvmasBlock.addTransformSupport(PQMarks.EpDept_Name());
        cinvmasBlock.addTransformSupport(PQMarks.Projmas_Name());
        cinvmasBlock.addTransformSupport(PQMarks.EpCurr_Name());
        cinvmasBlock.addTransformSupport(PQMarks.EpTerm_Name());
        cinvmasBlock.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        cinvmasBlock.addTransformSupport(SystemConstantMarks.Cinvmas_StatusFlg());
        cinvmasBlock.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        cinvmasBlock.registerLOVBean("locId", LOVBeanMarks.LOC());
        cinvmasBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        cinvmasBlock.registerLOVBean("userId", LOVBeanMarks.USER());
        cinvmasBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        cinvmasBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        cinvmasBlock.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        cinvmasBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        cinvmasBlock.registerLOVBean("termId", LOVBeanMarks.TERM());
        cinvmasBlock.registerLOVBean("createUserId", LOVBeanMarks.USER());
        cinvmasBlock.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        return cinvmasBlock;
    }
    
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valuecontext) {
        return null;
    }

    private static final Log LOG = LogFactory.getLog(CINVMAS.class);
    /**
     * Built from the shared session values, with this class's simple name as the app code.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CINVMAS.class.getSimpleName(), 
                                                                        EpbSharedObjects.getCharset(), 
                                                                        EpbSharedObjects.getLocId(), 
                                                                        EpbSharedObjects.getOrgId(), 
                                                                        EpbSharedObjects.getUserId());
    /**
     * Must stay declared above enquiry, because field initializers run in source order and
     * enquiry's initializer reads this field.
     */
    private final Block cinvmasBlock = createCinvmasBlock();
    private final Enquiry enquiry = new Enquiry(cinvmasBlock);
    private final View enquiryView;
    
    /**
     * Registers both value contexts and the security control on the enquiry before the view is
     * built from it.
     */
    public CINVMAS() {
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
                
        DefaultSecurityControl securityControl;
        securityControl = new DefaultSecurityControl();
        // Ties the five total and discount amount properties to the "SALEPRICE" privilege.
        securityControl.registerPrivilege("beforeDisc",   "SALEPRICE");
        securityControl.registerPrivilege("totalDisc",    "SALEPRICE");
        securityControl.registerPrivilege("totalNet",     "SALEPRICE");
        securityControl.registerPrivilege("totalTax",     "SALEPRICE");
        securityControl.registerPrivilege("grantTotal",   "SALEPRICE");
        enquiry.setSecurityControl(securityControl);
    
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry,
                                                          ConfigUtility.loadAppConfig(this, true));
    
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        {
            // Preloads a search criterion of docDate >= today.
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
    
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView,
                                                         preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
        }
    
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        EnquiryViewBuilder.installComponent(enquiryView, -1,
                                            new BIShortCutPanel(enquiryView, this));
        
        // Installs the edit action for the selected Cinvmas row alongside the shortcut panel.
        EnquiryViewBuilder.installComponent(enquiryView, -1,
                                             new CinvmasEditAction(
                                                      enquiryView,
                                                      -1));

        // add view source action
        EnquiryViewBuilder.installComponent(enquiryView, -1,
                                                new ViewSourceAction(
                                                enquiryView,
                                                -1, 0, "CINVN"));

        // Runs last, after every component has been installed.
        EnquiryViewBuilder.setToolboxStyle(enquiryView, -1, true);        
    }
}
