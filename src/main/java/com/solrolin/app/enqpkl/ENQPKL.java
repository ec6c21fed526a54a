/*
 * Builds and runs a read-only enquiry screen over one block of Enqpkl records, wired from session
 * values taken from EpbSharedObjects. The constructor creates the block with its name transforms
 * and lookup lists, wraps it in an Enquiry, builds the view, preloads default search criteria and
 * installs the report, attachment, source and stock-quantity actions. The class also registers
 * itself as a value context of its own enquiry, so it can supply the mandatory access-control
 * criteria on request and react to a goto-enquiry action by querying one source document. The
 * DOCORGCONT setting, read afresh in each of three places, switches between org-restricted and
 * cross-org criteria and lookups. close releases the view and the criteria component.
 */
package com.solrolin.app.enqpkl;

import com.bririren.beans.Enqpkl;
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
import com.bririren.persistence.utl.UserAccessControl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves as the application and as a value context of its own enquiry, answering the
 * "mandatoryCriteriaItems" lookup and goto-enquiry actions.
 */
public class ENQPKL extends AbstractApplication implements ValueContext {

    /**
     * Used only by close, to record a failed cleanup.
     */
    private static final Log LOG = LogFactory.getLog(ENQPKL.class);

    /**
     * Session identity built once at construction; its org id and user id feed the preloaded
     * criteria and every later call of getMandatoryCriteriaItems.
     */
    private final ApplicationHome applicationHome;
    /**
     * The only block of this application; getBlocks returns it inside a new one-element array on
     * each call.
     */
    private final Block enqpklBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept in a field so close can clean it up separately from the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The block must exist before the Enquiry that wraps it, and the view is built only after the
     * enquiry has both value contexts and its security control.
     */
    public ENQPKL() {
        // The simple class name, ENQPKL, is passed as the first argument, followed by the shared
        // charset, location, org and user ids.
        applicationHome = new ApplicationHome(ENQPKL.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        enqpklBlock = createEnqpklBlock();
        enquiry = new Enquiry(enqpklBlock);
        // applicationHome is added as a value context before this object.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Search style 1 is fixed here, and switching it is hidden further down.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        //prepare criteria settings   
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Both values are today, so as the lower and upper bounds of the BETWEEN they make the
        // default search cover documents dated today only.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        
        //prepare status flag criteria
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        // addValue builds the two-value IN list of E and F, while setValue separately sets E on
        // the same item.
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));    
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        //prepare criteria items about orgId
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // Any value other than "Y", including null, preloads an equality filter on the user's own
        // org; the same test decides the mandatory org filter and the lookup set in
        // createEnqpklBlock.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        //prepare criteria items about name and model
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        // Name and model are offered as LIKE criteria without a preset value.
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        //turn off switching of search style
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        // Installed as the view's criteria component and also kept for cleanup in close.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // The shortcut panel is given both the view and this application.
        EnquiryViewBuilder.installComponent(enquiryView, enqpklBlock, new BIShortCutPanel(enquiryView, this));
        //Print Report
        EnquiryViewBuilder.installComponent(enquiryView, enqpklBlock, new PrintDynamicReportAction(enquiryView, this, enqpklBlock), false);
        // The code PKLN passed here is the same home app code that getMandatoryCriteriaItems sets
        // before requesting the user access-control clause.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqpklBlock, 0, "PKLN");
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqpklBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqpklBlock);
        // Each action is installed twice, once as a block component here and once as a menu item
        // below, each menu item given as a one-element array.
        EnquiryViewBuilder.installComponent(enquiryView, enqpklBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqpklBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqpklBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpklBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpklBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpklBlock, new Action[]{stockQuantityAction});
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
        // A new array is created on every call, so changing it does not affect the stored block.
        return new Block[]{enqpklBlock};
    }

    /**
     * Returns 0 when both cleanups succeed and 1 if either throws; because Throwable is caught,
     * errors as well as exceptions are logged, and a failure in the view cleanup skips the
     * criteria component cleanup.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable th) {
            LOG.error(this, th);
            return 1;
        }
        return 0;
    }

    @Override
    public String getConextName() {
        // Returns the fully qualified class name, not the simple name given to ApplicationHome.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only this id is answered, with a freshly built list on every call; any other id, null
        // included, yields null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // gotoEnquiry always returns null, so this method returns null in both branches.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext)valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds the filters that are added regardless of what the user enters, in this order: own-org
     * equality when DOCORGCONT is not "Y"; for non-admin users a location or org subquery plus any
     * stock reference category clause; then, for all users, any user access-control clause.
     * Example: a non-admin user with DOCORGCONT "N", DOCLOCCONT "Y" and two non-empty clauses gets
     * four items. An admin with DOCORGCONT "Y" and an empty access-control clause gets an empty
     * list.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        // Both settings are read on each call, so a changed setting takes effect the next time the
        // list is built.
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();

        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }

        String userId = applicationHome.getUserId();

        // Admin users skip both the location or org subquery and the stock reference category
        // clause.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                // Raw SQL criterion with two placeholders, bound in the order the values are
                // added: first the user id, then the app code PKL. Adding them in another order
                // would swap the bindings.
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("PKL");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // When location control is off, the user is limited to orgs that own a location
                // assigned to them, with the user id as the single bound value.
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
            // The category clause is requested under the code ENQPKL, unlike the PKL and PKLN
            // codes used elsewhere in this method.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQPKL");
            // A null or empty clause adds no criterion.
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }
        
        // Wraps the session home and sets the home app code to PKLN, so the access-control clause
        // below is requested under that code.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("PKLN");
        
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // A null or empty clause adds nothing, so with no access rules configured the list can end
        // without this item.
        if(userAccessControlSQL != null && userAccessControlSQL.length() != 0){
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        

        return mandatoryCriteriaItems;
    }

    /**
     * Creates the block over the Enqpkl bean and EnqpklDBT from this package, then adds
     * display-name transforms for the referenced masters, registers a lookup list for each id
     * field and sets the stock image indication switch.
     */
    private Block createEnqpklBlock() {
        Block block = new Block(Enqpkl.class, EnqpklDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Marking_Name());

        // These two transforms come from system constants rather than name lookups, covering the
        // status flag and the line type.
        block.addTransformSupport(SystemConstantMarks.Somas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Soline_LineType());
        // Read again here rather than shared with the constructor, so the block follows the
        // setting's value at the moment it is created.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");


        // Without cross-org control the lookups use the org-scoped lists. The else branch switches
        // most fields to cross-org variants and uses USER instead of EPUSER for userId. orgId,
        // carton, the city, country and state fields, reasonId, stkattr1 to stkattr5 and
        // assortmentId use the same list in both branches.
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("carton", LOVBeanMarks.WHPACKAGE());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
            block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
            block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
            block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
            block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("stkcat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("stkcat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("stkcat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("stkcat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("stkcat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("stkcat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("stkcat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("stkcat8Id", LOVBeanMarks.STKCAT8());
            block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
            block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
            block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
            block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("empId2", LOVBeanMarks.EMP());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGFORENQ());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("userId", LOVBeanMarks.USER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("carton", LOVBeanMarks.WHPACKAGE());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORG());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1CROSSORG());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2CROSSORG());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3CROSSORG());
            block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
            block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
            block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
            block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());
            block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINVCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("stkcat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("stkcat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("stkcat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("stkcat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("stkcat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("stkcat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("stkcat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("stkcat8Id", LOVBeanMarks.STKCAT8CROSSORG());
            block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
            block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
            block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
            block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORGFORENQ());
        }

        // Set after the lookups are registered.
        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }

    /**
     * Runs the view's query for exactly one source document, preloading equality criteria on
     * location and document id. Example: a source with location L1 and document D100 queries locId
     * = L1 and docId = D100. The method returns null, so the caller gets no result context back.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        String srcLocId = gotoEnquiryActionValueContext.getSrcLocId();
        String srcDocId = gotoEnquiryActionValueContext.getSrcDocId();
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        // The two criteria are passed to queryWithPreloaded, so the view runs its query for this
        // one document.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
}
