/*
 * Sets up a searchable list of Enqitc records: it builds a Block that fetches rows through
 * EnqitcDBT, wraps it in an Enquiry, and builds the view with preset search fields and actions.
 * Building the Block reads the DOCORGCONT setting to pick own-organisation or cross-organisation
 * lookup lists. The instance is also a value context of the enquiry. Asked for
 * "mandatoryCriteriaItems", it returns access restrictions built from settings and the current
 * user, and EnqitcDBT adds those to every query. Goto requests run a query for one source location
 * and document.
 */
package com.solrolin.app.enqitc;

import com.bririren.beans.Enqitc;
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
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQITC extends AbstractApplication implements ValueContext{   
    
    private static final Log LOG = LogFactory.getLog(ENQITC.class);    
    
    private final ApplicationHome applicationHome = new ApplicationHome(ENQITC.class.getSimpleName(), 
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), 
            EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId()); 
    
    /**
     * Field initializers run in textual order, so this block must be created before the enquiry on
     * the next line is built from it.
     */
    private final Block enqitcBlock = createEnqitcBlock();    
    private final Enquiry enquiry = new Enquiry(enqitcBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQITC() {        
                
        // applicationHome and this instance become value contexts of the enquiry. This instance
        // answers getContextValue and action, and EnqitcDBT looks for an ENQITC among the value
        // contexts it sees.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);  
        // The security control is attached before the view is built from the enquiry.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));                       
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
           
        // BETWEEN with today as both bounds, so the preset date range covers the current day only.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        // addValue lists both E and F for the IN test, while setValue picks E as the current
        // value.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // The org field is preset to the current organisation only when DOCORGCONTDEFORG is
        // exactly "Y"; null or any other value leaves it out.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        // Name is offered with LIKE but no preset value.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field because close() has to clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqitcBlock, new PrintDynamicReportAction(enquiryView, this, enqitcBlock), false);
        
        // One action object serves as the toolbar component, the menu item and the double-click
        // handler below.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqitcBlock, 0, "ITCN");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqitcBlock);
        
        EnquiryViewBuilder.installComponent(enquiryView, enqitcBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqitcBlock, viewSourceAction);     
        EnquiryViewBuilder.installMenuItem(enquiryView, enqitcBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqitcBlock, new Action[]{viewSourceAction});      
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqitcBlock, viewSourceAction);
        
    }
    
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
        // A new one-element array is returned on each call.
        return new Block[] { enqitcBlock };
    }  
    
    /**
     * Returns 0 when both cleanups finish and 1 when anything is thrown, after logging it. If the
     * view cleanup throws, the criteria component is not cleaned up.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();

            return 0;            
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }

    /**
     * Returns the fully qualified class name of the runtime class.
     */
    public String getConextName() {
        return this.getClass().getName();
    }
    
    /**
     * Only the id "mandatoryCriteriaItems" is answered, with a freshly built list; any other id
     * gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        
        return null;
    }       

    /**
     * Only goto requests are handled, and gotoEnquiry itself returns null, so this method returns
     * null in every case.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        
        return null;
    }
    
    /**
     * Builds a new list on each call. If DOCORGCONT is not "Y", rows are limited to the current
     * organisation. For a non-admin user, rows are further limited either by location roles or by
     * organisations of the user's assigned locations. Any access-control clause is added last.
     * Example: a non-admin with both settings not "Y" gets ORG_ID = own org, ORG_ID in the orgs of
     * the user's locations, and possibly the access clause. An admin with DOCORGCONT "Y" gets at
     * most the access clause.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();           
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();
        if (!"Y".equals(docorgcont)) {
            // Raw SQL criteria carry ? placeholders, and their values are added in the order those
            // placeholders appear.
            final CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQITC.ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        String userId = applicationHome.getUserId();
        if (!BusinessUtility.isAdmin(userId)) {
            // With DOCLOCCONT "Y", location rights come from roles linked to app code ITC;
            // otherwise from the user's location assignments mapped to their organisations.
            if ("Y".equals(docloccont)) {
                final CriteriaItem locIdCriteriaItem = new CriteriaItem(
                        "ENQITC.LOC_ID "
                        + "IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                // Bound in placeholder order: user id for F.USER_ID, then "ITC" for G.APP_CODE.
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("ITC");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                final CriteriaItem orgIdCriteriaItem = new CriteriaItem(
                        "ENQITC.ORG_ID "
                        + "IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC "
                        + "WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }             
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access-control clause is looked up with home app code ITCN.
        applicationHomeVariable.setHomeAppCode("ITCN");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // A null or empty clause adds no criterion.
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }               
        return mandatoryCriteriaItems;
    }

    /**
     * Called from a field initializer, so it runs before the constructor body. Lookups and lists
     * are fixed for the lifetime of this instance, and DOCORGCONT is read once here.
     */
    private Block createEnqitcBlock() {
        Block block = new Block(Enqitc.class, EnqitcDBT.class);
        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name()); 
        block.addTransformSupport(PQMarks.EpUser_TestUserName());               
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());   
        block.addTransformSupport(PQMarks.EpUser_Name());          
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        
        // The same setting decides, in getMandatoryCriteriaItems, whether rows are tied to the
        // current organisation. Here "Y" picks the cross-organisation lookup lists.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");

        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("empId", LOVBeanMarks.EMP()); 
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());  
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());
        }
        
        // These lookups are registered whatever DOCORGCONT holds.
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());          
        block.registerLOVBean("testUserId", LOVBeanMarks.EPUSER());
        // testUserId and userId share the same user lookup.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER()); 
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        
        return block;
    }

    /**
     * Builds two equality criteria from the request, locId = source location and docId = source
     * document. It runs the query with them at once and then stores them as the preloaded
     * criteria. Returns null.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();            
        
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        
        CriteriaItem criteriaItem;
        
        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
         
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);        

        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();              
        
        return null;
    }
}
