/*
 * Builds an inventory transaction enquiry screen over Enqinvtrni rows and answers the framework's
 * requests for the filters every query must carry. createEnqinvtrniBlock runs during field
 * initialisation and sets up the single Block with name transforms, list-of-values lookups and
 * calculators. The constructor registers applicationHome and this object as value contexts, then
 * builds the view, preloads search criteria and installs actions. getContextValue returns
 * getMandatoryCriteriaItems for the mandatoryCriteriaItems id, and action turns a goto-enquiry
 * request into a query by location and document id. The DOCORGCONT setting is read in three
 * places, and each time it switches between single-organisation and cross-organisation behaviour.
 */
package com.solrolin.app.enqinvtrni;

import com.bririren.beans.Enqinvtrni;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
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
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQINVTRNI extends AbstractApplication implements ValueContext{
    
    /**
     * Only close writes to this logger, when cleanup throws.
     */
    private static final Log LOG = LogFactory.getLog(ENQINVTRNI.class);
    /**
     * Declared above enqinvtrniBlock because instance fields initialise in textual order, and
     * createEnqinvtrniBlock reads this bundle for a calculator label; below it, the bundle would
     * still be null at that point and block creation would throw NullPointerException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqinvtrni", BundleControl.getAppBundleControl());
    /**
     * Carries the class simple name plus charset, location, organisation and user from the shared
     * objects; its getOrgId, getLocId and getUserId values feed the criteria built in the
     * constructor and in getMandatoryCriteriaItems.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQINVTRNI.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Created in the field initialiser, before the constructor body runs, and must stay above
     * enquiry because the Enquiry constructor takes this block.
     */
    private final Block enqinvtrniBlock = createEnqinvtrniBlock();
    private final Enquiry enquiry = new Enquiry(enqinvtrniBlock);
    /**
     * Both are assigned once in the constructor and are cleaned up together in close.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /**
     * Order matters here: value contexts and the security control are set on the enquiry before
     * the view is built from it, and preloaded criteria and components are applied only after the
     * view exists.
     */
    public ENQINVTRNI(){
        // With this object registered as a value context, getContextValue below can answer the
        // mandatoryCriteriaItems id.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(ENQINVTRNI.this);
        // Maps field names to privilege codes; several price and discount fields share NETPRICE,
        // and trnPrice shares TRNCOSTPRICE with trnCostPrice, so one privilege governs each group
        // together.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkNetPrice", "NETPRICE");
        securityControl.registerPrivilege("stkRetailNetPrice", "NETPRICE");
        securityControl.registerPrivilege("discChr", "NETPRICE");
        securityControl.registerPrivilege("discNum", "NETPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "NETPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("trnPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("lineTotalNet", "NETPRICE");
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(ENQINVTRNI.this, true));
        // Search style 1 is fixed here, and the style switch is hidden further down, so users
        // cannot leave it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        {
            // Defaults the document date to a BETWEEN range whose lower and upper bounds are both
            // today, so the first search covers one day.
            CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(" BETWEEN ");
            criteriaItem.addValue(BusinessUtility.today());
            criteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        }
        {
            // Offers E and F as the IN values and preselects E; the character codes are used
            // exactly as given.
            CriteriaItem criteriaItem = new CriteriaItem("statusFlg", Character.class);
            criteriaItem.setKeyWord(" IN ");
            criteriaItem.addValue(Character.valueOf('E'));
            criteriaItem.addValue(Character.valueOf('F'));
            criteriaItem.setValue(Character.valueOf('E'));
            preloadedCriteriaItems.add(criteriaItem);
        }
        // Any value but "Y", including null since the literal is on the left of equals, presets
        // orgId to the user's organisation; getMandatoryCriteriaItems and createEnqinvtrniBlock
        // apply the same test.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());

            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        {
            // Name and model get LIKE criteria with no value, so they appear as empty search
            // fields.
            CriteriaItem criteriaItem = new CriteriaItem("name", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }
        {
            CriteriaItem criteriaItem = new CriteriaItem("model", String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call keeps the component in a field so close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.installComponent(enquiryView, enqinvtrniBlock, new BIShortCutPanel(enquiryView, ENQINVTRNI.this));
        EnquiryViewBuilder.installComponent(enquiryView, enqinvtrniBlock, new PrintDynamicReportAction(enquiryView, this,enqinvtrniBlock),false);
        
        // Index 0 and the source app code INVTRNIN are passed to the view-source action.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqinvtrniBlock,0,getSourceAppCode());
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqinvtrniBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqinvtrniBlock);
        // Each action is installed as a view component, and then again below as its own
        // single-entry menu group.
        EnquiryViewBuilder.installComponent(enquiryView, enqinvtrniBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqinvtrniBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqinvtrniBlock, stockQuantityAction);
        
        
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvtrniBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvtrniBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvtrniBlock, new Action[]{stockQuantityAction});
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
        return new Block[]{enqinvtrniBlock};
    }

    /**
     * Returns 0 after both cleanups succeed and 1 after logging any Throwable; if
     * enquiryView.cleanup throws, the criteria component cleanup is skipped.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(ENQINVTRNI.this, throwable);
            return 1;
        }
    }

    /**
     * Returns the runtime class name, so a subclass would report its own name.
     */
    public String getConextName() {
        return getClass().getName() ;
    }
    

    /**
     * Only the mandatoryCriteriaItems id is recognised, and any other id, including null, yields
     * null; each call builds a fresh list.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } 
        return null;
    }

    /**
     * Only GotoEnquiryActionValueContext is handled; other types and null fail the instanceof
     * test, and gotoEnquiry itself returns null, so the result is null in every case.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }
    
    /**
     * Builds the criteria items that every query of this enquiry must include,
     * restricting rows by organization, location, store and user access.
     * @return mandatory criteria items
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // Each item holds an SQL fragment with ? placeholders, and its values are added in the
        // same order as the placeholders appear.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
	// Both settings are read on every call, so a change takes effect on the next query.
	String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
	String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
	String orgId = applicationHome.getOrgId();

	// Unless DOCORGCONT is "Y", rows are limited to the home organisation; otherwise both
	// STORE_ID1 and STORE_ID2 must be stores of that organisation or stores marked VIEW_BY_OTHERS
	// 'Y', with orgId added twice, once per placeholder. Either branch adds one item, so the
	// returned list is never empty.
	if (!"Y".equals(docorgcont)) {
	    CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
	    orgIdCriteriaItem.addValue(orgId);

	    mandatoryCriteriaItems.add(orgIdCriteriaItem);
	} else {
	    CriteriaItem storeIdCriteriaItem = new CriteriaItem("(STORE_ID1 IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') "
		    + "AND STORE_ID2 IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
	    storeIdCriteriaItem.addValue(orgId);
	    storeIdCriteriaItem.addValue(orgId);

	    mandatoryCriteriaItems.add(storeIdCriteriaItem);
	}

	String userId = applicationHome.getUserId();

	// Admin users skip the location, store and stock reference category filters, but still get the
	// organisation filter above and the user access clause below.
	if (!BusinessUtility.isAdmin(userId)) {
	    // With DOCLOCCONT "Y", rows must be in a location where the user holds a role granted app
	    // code INVTRNI; otherwise the row's organisation must be one that owns a location assigned
	    // to the user.
	    if ("Y".equals(docloccont)) {
		CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND "
			+ "F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
		locIdCriteriaItem.addValue(userId);
		locIdCriteriaItem.addValue("INVTRNI");

		mandatoryCriteriaItems.add(locIdCriteriaItem);
	    } else {
		CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND "
			+ "EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
		orgIdCriteriaItem.addValue(userId);

		mandatoryCriteriaItems.add(orgIdCriteriaItem);
	    }

	    // Both store columns are then limited to stores linked to the current location or assigned
	    // to the user; for locId L1 and userId U1, STORE_ID1 must appear in STOREMAS_LOC for L1 or
	    // in EP_USER_STORE for U1, and STORE_ID2 likewise.
	    String locId = applicationHome.getLocId();

	    CriteriaItem storeId1CriteriaItem = new CriteriaItem(
		    "((STORE_ID1 IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ? )) OR (STORE_ID1 IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))");
	    storeId1CriteriaItem.addValue(locId);
	    storeId1CriteriaItem.addValue(userId);

	    mandatoryCriteriaItems.add(storeId1CriteriaItem);

	    CriteriaItem storeId2CriteriaItem = new CriteriaItem(
		    "((STORE_ID2 IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ? )) OR (STORE_ID2 IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))");
	    storeId2CriteriaItem.addValue(locId);
	    storeId2CriteriaItem.addValue(userId);

	    mandatoryCriteriaItems.add(storeId2CriteriaItem);
            
            // add Stock Reference Category AccessControl Criteria
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQINVTRNI");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }

	}
        // UserAccessControl
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode(this.getSourceAppCode());
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (userAccessControlSQL != null && !(userAccessControlSQL.length() == 0)){
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
	return mandatoryCriteriaItems;
    }
    
    private Block createEnqinvtrniBlock() {
        // Pairs the Enqinvtrni bean class with EnqinvtrniDBT; the transform registrations that
        // follow use PQMarks for names and SystemConstantMarks for constant fields such as status
        // and line type.
        Block savedBlock = new Block(Enqinvtrni.class, EnqinvtrniDBT.class);
        savedBlock.addTransformSupport(PQMarks.EpLoc_Name());
        savedBlock.addTransformSupport(PQMarks.Storemas_StoreName1());
        savedBlock.addTransformSupport(PQMarks.Storemas_StoreName2());
        savedBlock.addTransformSupport(PQMarks.EpUser_Name());
        savedBlock.addTransformSupport(PQMarks.Projmas_Name());
        savedBlock.addTransformSupport(PQMarks.EpDept_Name());

        savedBlock.addTransformSupport(PQMarks.Stkuom_Name());
        savedBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        savedBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        savedBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        savedBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        savedBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        savedBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        savedBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        savedBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        savedBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        savedBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        savedBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        savedBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        savedBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        savedBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        savedBlock.addTransformSupport(PQMarks.Assortment_Name());
        savedBlock.addTransformSupport(PQMarks.EpEmp_Name());

        savedBlock.addTransformSupport(PQMarks.Invtrntype_Name());
        savedBlock.addTransformSupport(PQMarks.PosShopMas_ShopName());
        savedBlock.addTransformSupport(PQMarks.PosShopCat1_Name());
        savedBlock.addTransformSupport(PQMarks.PosShopCat2_Name());
        savedBlock.addTransformSupport(PQMarks.PosShopCat3_Name());
        savedBlock.addTransformSupport(PQMarks.PosShopCat4_Name());
        savedBlock.addTransformSupport(PQMarks.PosShopCat5_Name());
        savedBlock.addTransformSupport(PQMarks.PosShopCat6_Name());
        savedBlock.addTransformSupport(PQMarks.PosShopCat7_Name());
        savedBlock.addTransformSupport(PQMarks.PosShopCat8_Name());
        savedBlock.addTransformSupport(PQMarks.Stkmas_NameLang());
        savedBlock.addTransformSupport(PQMarks.Marking_Name());

        savedBlock.addTransformSupport(SystemConstantMarks.Enqinvtrni_Outstanding());
        savedBlock.addTransformSupport(SystemConstantMarks.Invtrnimas_StatusFlg());
        savedBlock.addTransformSupport(SystemConstantMarks.Invtrniline_LineType());
        savedBlock.addTransformSupport(SystemConstantMarks.Invtrniline_UnitWeightUom());
        savedBlock.addTransformSupport(SystemConstantMarks._CompleteFlg());

        // Read again here so that each lookup field gets its single-organisation mark when the
        // setting is not "Y" and its CROSSORG mark otherwise; orgId, userId and vslId register the
        // same mark in both branches.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            savedBlock.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            savedBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            savedBlock.registerLOVBean("storeId1", LOVBeanMarks.STOREVIEWDOC());
            savedBlock.registerLOVBean("storeId2", LOVBeanMarks.STOREVIEWDOC());
            savedBlock.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            savedBlock.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            savedBlock.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            savedBlock.registerLOVBean("invtrntypeId", LOVBeanMarks.INVTRNTYPE());
            savedBlock.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            savedBlock.registerLOVBean("marking", LOVBeanMarks.MARKINGFORENQ());
            savedBlock.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
            savedBlock.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());

            savedBlock.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            savedBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            savedBlock.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            savedBlock.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            savedBlock.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            savedBlock.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            savedBlock.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
            savedBlock.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            savedBlock.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            savedBlock.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            savedBlock.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            savedBlock.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            savedBlock.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            savedBlock.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            savedBlock.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            savedBlock.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
            savedBlock.registerLOVBean("empId", LOVBeanMarks.EMP());

            savedBlock.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
            savedBlock.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1());
            savedBlock.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2());
            savedBlock.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3());
            savedBlock.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4());
            savedBlock.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5());
            savedBlock.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6());
            savedBlock.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7());
            savedBlock.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8());

            savedBlock.registerLOVBean("currId", LOVBeanMarks.CURR());
        } else {
            savedBlock.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            savedBlock.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            savedBlock.registerLOVBean("storeId1", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            savedBlock.registerLOVBean("storeId2", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            savedBlock.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            savedBlock.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            savedBlock.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            savedBlock.registerLOVBean("invtrntypeId", LOVBeanMarks.INVTRNTYPECROSSORG());
            savedBlock.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            savedBlock.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORGFORENQ());
            savedBlock.registerLOVBean("pluId", LOVBeanMarks.PLUMASINVCROSSORG());
            savedBlock.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());

            savedBlock.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            savedBlock.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            savedBlock.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            savedBlock.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            savedBlock.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            savedBlock.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            savedBlock.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
            savedBlock.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            savedBlock.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            savedBlock.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            savedBlock.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            savedBlock.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            savedBlock.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            savedBlock.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            savedBlock.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            savedBlock.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
            savedBlock.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());

            savedBlock.registerLOVBean("shopId", LOVBeanMarks.POSSHOPCROSSORG());
            savedBlock.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1CROSSORG());
            savedBlock.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2CROSSORG());
            savedBlock.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3CROSSORG());
            savedBlock.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4CROSSORG());
            savedBlock.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5CROSSORG());
            savedBlock.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6CROSSORG());
            savedBlock.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7CROSSORG());
            savedBlock.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8CROSSORG());
            
            savedBlock.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
        }
        // These two lookups are registered whatever the setting.
        savedBlock.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        savedBlock.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        // CompleteQty works on invtrntQty, and the lineTotalNet calculator takes its label from
        // the bundle, where a missing CALCULATOR_LINE_TOTAL_NET key makes getString throw
        // MissingResourceException and stops block creation.
        savedBlock.addCalculator(CalculatorMarks.StkQty());
        savedBlock.addCalculator(CalculatorMarks.CompleteQty("invtrntQty"));
        savedBlock.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        savedBlock.addCalculator(CalculatorMarks.StkQty_Volumn());
        savedBlock.addCalculator(CalculatorMarks.FieldCalculator("lineTotalNet", bundle.getString("CALCULATOR_LINE_TOTAL_NET")));

        // Set after all transforms, lookups and calculators, just before the block is returned to
        // the field initialiser.
        savedBlock.setIndicationSwitch(new StockImageIndicationSwitch());
        return savedBlock;
    }
    
    /**
     * Builds locId = and docId = criteria from the source context's ids, runs the query with them,
     * then sets the same set as the view's preloaded criteria; null ids are passed through
     * unchanged.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
        String srcLocId = valueContext.getSrcLocId();
        String srcDocId = valueContext.getSrcDocId();
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        {
            CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(srcLocId);
            criteriaItems.add(criteriaItem);
        }
        {
            CriteriaItem criteriaItem = new CriteriaItem("docId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(srcDocId);
            criteriaItems.add(criteriaItem);
        }
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }

    /**
     * Returns the app code that ViewSourceAction and the user access clause in
     * getMandatoryCriteriaItems both receive.
     */
    private String getSourceAppCode(){
        return "INVTRNIN";
    }

}
