/*
 * Builds an enquiry screen over Enqpr rows, stored through EnqprDBT, and limits what each user may
 * see. The constructor fixes docOrgContSetting once from two settings. It then builds the single
 * block with its transforms, LOV beans and calculators, wraps it in an Enquiry with price-field
 * privileges, builds the view, preloads default criteria and installs the search panel and row
 * actions. The enquiry gets this object as a value context: getContextValue hands out the
 * mandatory SQL criteria, which depend on docOrgContSetting, the user's admin status and settings
 * read on each call. action turns a goto-enquiry request into a query by location and document id,
 * and close releases the view and the criteria component.
 */
package com.solrolin.app.enqpr;

import com.bririren.beans.Enqpr;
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
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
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

public class ENQPR extends AbstractApplication implements ValueContext {

	public ApplicationHome getApplicationHome() {
		return applicationHome;
	}

	public View getApplicationView() {
		return enquiryView;
	}

	/**
	 * Returns a new one-element array on every call, so a caller that changes the array does not
	 * touch the enqprBlock field.
	 */
	public Block[] getBlocks() {
		return new Block[] { enqprBlock };
	}

	/**
	 * Cleans up the view first, then the criteria component. It returns 0 on success, or 1 after
	 * logging any Throwable from either step; if the view cleanup throws, the component cleanup is
	 * skipped.
	 */
	public int close(int closeCondition) {
		try {
			enquiryView.cleanup();
			searchCriteriaCompoundComponent.cleanup();
			return 0;
		} catch (Throwable throwable) {
			LOG.error(this, throwable);
			return 1;
		}
	}

	/**
	 * Returns the fully qualified class name, com.solrolin.app.enqpr.ENQPR.
	 */
	@Override
	public String getConextName() {
		return this.getClass().getName();
	}

	/**
	 * Answers only the id "mandatoryCriteriaItems", building a fresh list each time. Any other id,
	 * or null, gives null.
	 */
	@Override
	public Object getContextValue(String valueId) {
		if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
			return getMandatoryCriteriaItems();
		}
		return null;
	}

	/**
	 * Only a GotoEnquiryActionValueContext is handled. Since gotoEnquiry returns null, this method
	 * returns null for every input; the work is done as a side effect on the view.
	 */
	@Override
	public ValueContext action(ValueContext valueContext) {
		if (valueContext instanceof GotoEnquiryActionValueContext) {
			return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
		}


		return null;
	}

	/**
	 * Collects SQL criteria that always apply to this enquiry, each with its placeholders bound in
	 * order. For example, a non-admin user with DOCLOCCONT "Y" and docOrgContSetting "N" gets
	 * "ENQPR.ORG_ID = ?" with the home org, then the LOC_ID subquery with the user id and "PR". Up
	 * to two more items follow if the access-control clauses are non-empty, giving two to four
	 * items. An admin in cross-org mode gets only the store clause plus those optional items.
	 */
	public List<CriteriaItem> getMandatoryCriteriaItems() {
		List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

		// Read on every call, unlike docOrgContSetting, which is fixed when the object is built.
		String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
		
		String orgId = applicationHome.getOrgId();

		// DEFORGERROR is "Y", so this branch is the same-org mode, where rows are tied to the home
		// org. In cross-org mode, rows are instead limited by store, using the single placeholder
		// of MOD_DOCORGCONT_ALTERNATIVESOURCESTORE bound to the same org id.
		if (!DEFORGERROR.equals(docOrgContSetting)) {
			CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQPR.ORG_ID = ?");
			orgIdCriteriaItem.addValue(orgId);
			mandatoryCriteriaItems.add(orgIdCriteriaItem);
		} else {
			CriteriaItem storeIdCriteriaItem = new CriteriaItem(MOD_DOCORGCONT_ALTERNATIVESOURCESTORE);
			storeIdCriteriaItem.addValue(orgId);
			mandatoryCriteriaItems.add(storeIdCriteriaItem);
		}

		String userId = applicationHome.getUserId();
		// Admin users skip the location and org restriction. The access-control clauses below
		// still apply to them.
		if (!BusinessUtility.isAdmin(userId)) {
			
			if("Y".equals(docloccont)){
				// The two placeholders are bound in the order of addValue: the user id first, then
				// the app code "PR" that the role must be linked to.
				CriteriaItem locIdCriteriaItem = new CriteriaItem(
						"ENQPR.LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
				locIdCriteriaItem.addValue(userId);
				locIdCriteriaItem.addValue("PR");
				mandatoryCriteriaItems.add(locIdCriteriaItem);	
			}else{
				// Without DOCLOCCONT, a non-admin user sees rows of any org that owns one of the
				// user's assigned locations.
				String anaId = "(SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)";
				CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQPR.ORG_ID IN " + anaId);
				orgIdCriteriaItem.addValue(userId);
				mandatoryCriteriaItems.add(orgIdCriteriaItem);				
			}
		}

		// The clause is added as raw SQL with no bound values, and only when it is non-null and
		// non-empty.
		String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQPR");
		if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
			CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
			mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
		}
		
		// A separate ApplicationHomeVariable carries the home app code "PRNN", so the
		// access-control clause is built for that code, not for the applicationHome name ENQPR.
		ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		applicationHomeVariable.setHomeAppCode("PRNN");
		String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
		if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
			mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
		}

		return mandatoryCriteriaItems;
	}

	/**
	 * Reads docOrgContSetting, so it must run after the constructor has set that field. If it ran
	 * earlier, the field would still be null, the test against "Y" would fail, and the same-org
	 * LOV beans would be chosen.
	 */
	private Block createEnqprBlock() {
		Block block = new Block(Enqpr.class, EnqprDBT.class);

		// The transforms are registered the same way in both org modes; only the LOV beans below
		// change with docOrgContSetting.
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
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

		block.addTransformSupport(PQMarks.EpEmp_Name());
		block.addTransformSupport(PQMarks.Projmas_Name());

		block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
		block.addTransformSupport(PQMarks.Suppliercat_Name());
		block.addTransformSupport(PQMarks.Customer_Name());

		block.addTransformSupport(PQMarks.Suppliergroup_Name());

		block.addTransformSupport(PQMarks.Stkmas_Name());

		block.addTransformSupport(PQMarks.Marking_Name());

		block.addTransformSupport(PQMarks.Mlvessel_Name());

		block.addTransformSupport(PQMarks.Dlytype_Name());

		block.addTransformSupport(PQMarks.Dlycode_Name());

		block.addTransformSupport(PQMarks.EpZone_DlyzoneName());

		block.addTransformSupport(PQMarks.Transport_Name());

	
		block.addTransformSupport(PQMarks.EpTerm_Name());
		
		block.addTransformSupport(PQMarks.Accmas_AccName());
		
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
		
		block.addTransformSupport(PQMarks.Purtype_Name());
		block.addTransformSupport(PQMarks.Purcat1_Name());
		block.addTransformSupport(PQMarks.Purcat2_Name());
		block.addTransformSupport(PQMarks.Purcat3_Name());
		
		// These transforms come from SystemConstantMarks rather than PQMarks, and include the
		// Enqpr_Outstanding and status flag columns.
		block.addTransformSupport(SystemConstantMarks.Enqpr_Outstanding());
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
		block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
		block.addTransformSupport(SystemConstantMarks._CompleteFlg());

	

		// Same-org mode. Each field gets the plain LOV bean, while the else branch gives the same
		// fields the CROSSORG variant. userId (EPUSER), vslId (MLVESSEL) and reasonId
		// (UNDOPOSTREASON) use the same bean in both branches.
		if (!DEFORGERROR.equals(docOrgContSetting)) {
			block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
			block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
			block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
			block.registerLOVBean("userId", LOVBeanMarks.EPUSER());

			block.registerLOVBean("deptId", LOVBeanMarks.DEPT());

			block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());

			block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());

			block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());

			block.registerLOVBean("currId", LOVBeanMarks.CURR());

			block.registerLOVBean("termId", LOVBeanMarks.TERM());

			block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
			block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
			block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
			block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());

			block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());

			block.registerLOVBean("marking", LOVBeanMarks.MARKING());

			block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());

			block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());

			block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());

			block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());

			// itemDeptId shares the DEPT bean with deptId, and itemProjId shares PROJMASALL with
			// projId below.
			block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPT());

			block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASALL());

			block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());

			block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());

			// uom and uomId are two fields backed by the same STKUOM bean; the cross-org branch
			// does the same with STKUOMCROSSORG.
			block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
			block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());

			block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());

			block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());

			block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());

			block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());

			block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());

			block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());

			block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());

			block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());

			block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());

			block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());

			block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());

			block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());

			block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());

			block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());

			block.registerLOVBean("empId", LOVBeanMarks.EMP());

			block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());

			block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
		} else {
			// Cross-org mode, chosen when docOrgContSetting is "Y". Every field here is the same
			// as in the branch above except for the bean it is given.
			block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
			block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
			block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
			block.registerLOVBean("userId", LOVBeanMarks.EPUSER());

			block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());

			block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());

			block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());

			block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());

			block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());

			block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG());

			block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPECROSSORG());
			block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1CROSSORG());
			block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2CROSSORG());
			block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3CROSSORG());

			block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());

			block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());

			block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPECROSSORG());

			block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODECROSSORG());

			block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONECROSSORG());

			block.registerLOVBean("reasonId", LOVBeanMarks.UNDOPOSTREASON());

			block.registerLOVBean("itemDeptId", LOVBeanMarks.DEPTCROSSORG());

			block.registerLOVBean("itemProjId", LOVBeanMarks.PROJMASCROSSORGALL());

			block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPPCROSSORG());

			block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());

			block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
			block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());

			block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());

			block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());

			block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());

			block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());

			block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());

			block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());

			block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());

			block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());

			block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());

			block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());

			block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());

			block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());

			block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());

			block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());

			block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());

			block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCATCROSSORG());

			block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());

		}

		// These six fields get the same LOV bean whatever docOrgContSetting is.
		block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());

		block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());

		block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALL());
		
		block.registerLOVBean("custId" , LOVBeanMarks.CUSTOMER());
		
		block.registerLOVBean("accId" , LOVBeanMarks.ACCMAS());
		
		block.registerLOVBean("suppliergroupId" , LOVBeanMarks.SUPPLIERGROUP());
	

		// Seven calculators are added, one of them a plain field calculator over poQty.
		block.addCalculator(CalculatorMarks.StkQty());
		block.addCalculator(CalculatorMarks.FieldCalculator("poQty"));

		block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
		block.addCalculator(CalculatorMarks.StkQty_Volumn());
		block.addCalculator(CalculatorMarks.CurrRate_LineTax());
		block.addCalculator(CalculatorMarks.CurrRate_LineTotalNet());
		block.addCalculator(CalculatorMarks.CurrRate_LineTotalAmount());

		block.setIndicationSwitch(new StockImageIndicationSwitch());

		return block;
	}

	/**
	 * Replaces the current search with locId = srcLocId and docId = srcDocId. For example, a
	 * source at location L1 with document D9 gives two "=" criteria.
	 */
	private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
		String srcLocId = context.getSrcLocId();
		String srcDocId = context.getSrcDocId();

		Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();

		CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
		criteriaItem.setKeyWord("=");
		criteriaItem.setValue(srcLocId);
		criteriaItems.add(criteriaItem);

		criteriaItem = new CriteriaItem("docId", String.class);
		criteriaItem.setKeyWord("=");
		criteriaItem.setValue(srcDocId);
		criteriaItems.add(criteriaItem);

		// The query runs with these criteria first, then the same set becomes the view's preloaded
		// criteria.
		EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
		EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);

		criteriaItems.clear();

		return null;
	}

	private static final Log LOG = LogFactory.getLog(ENQPR.class);
	/**
	 * Supplies the localized label ACTION_VIEW_SOURCE for the source-document action.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("enqpr", BundleControl.getAppBundleControl());
	/**
	 * Built at field initialization from the shared location, org, user and charset, before the
	 * constructor body runs. The constructor and createEnqprBlock both depend on it already being
	 * set.
	 */
	private final ApplicationHome applicationHome = new ApplicationHome(ENQPR.class.getSimpleName(), EpbSharedObjects.getCharset(),
			EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
	private final Block enqprBlock;
	private final Enquiry enquiry;
	private final View enquiryView;
	/**
	 * "Y" selects cross-org mode and "N" selects same-org mode. It is set once in the constructor
	 * and read by createEnqprBlock and getMandatoryCriteriaItems.
	 */
	private final String docOrgContSetting;
	/**
	 * Assigned inside the installCriteriaComponent call in the constructor; close relies on it
	 * being set.
	 */
	private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

	public ENQPR() {
		// Either setting being "Y" turns on cross-org mode. For example, DOCORGCONT "N" with the
		// PRNN CROSSORG app setting "Y" for the home location and org still gives "Y".
		if ("Y".equals(BusinessUtility.getSetting(DOCORGCONTCODE)) 
			|| "Y".equals(BusinessUtility.getAppSetting("PRNN", applicationHome.getLocId(), applicationHome.getOrgId(), MOD_CROSSORG))) {
			docOrgContSetting = "Y";
		} else {
			docOrgContSetting = "N";
		}

		// Must follow the assignment of docOrgContSetting above, because the LOV beans chosen
		// depend on it.
		enqprBlock = createEnqprBlock();

		enquiry = new Enquiry(enqprBlock);
		// Both applicationHome and this are added as value contexts of the enquiry. This class
		// answers the "mandatoryCriteriaItems" id and handles GotoEnquiryActionValueContext.
		enquiry.addValueContext(applicationHome);
		enquiry.addValueContext(this);

		// Puts all 16 price, discount, tax and total fields under the single PURPRICE privilege.
		// It is attached before the view is built from the enquiry.
		DefaultSecurityControl securityControl = new DefaultSecurityControl();
		securityControl.registerPrivilege("stkListPrice", "PURPRICE");
		securityControl.registerPrivilege("stkNetPrice", "PURPRICE");
		securityControl.registerPrivilege("retailListPrice", "PURPRICE");
		securityControl.registerPrivilege("retailNetPrice", "PURPRICE");
		securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
		securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
		securityControl.registerPrivilege("listPrice", "PURPRICE");
		securityControl.registerPrivilege("netPrice", "PURPRICE");
		securityControl.registerPrivilege("lineTotal", "PURPRICE");
		securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
		securityControl.registerPrivilege("lineTax", "PURPRICE");
		securityControl.registerPrivilege("lineTotalNet", "PURPRICE");

		securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");

		securityControl.registerPrivilege("homeLineTax", "PURPRICE");
		securityControl.registerPrivilege("homeLineTotalNet", "PURPRICE");

		securityControl.registerPrivilege("homeLineTotalWithTax", "PURPRICE");

		enquiry.setSecurityControl(securityControl);

		enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

		EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
		Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

		// Both bounds are today, so the default search covers documents dated today only.
		CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
		docDateCriteriaItem.setKeyWord(" BETWEEN ");
		docDateCriteriaItem.addValue(BusinessUtility.today());
		docDateCriteriaItem.addValue(BusinessUtility.today());
		preloadedCriteriaItems.add(docDateCriteriaItem);

		// The IN list holds 'E' and 'F', and setValue additionally sets 'E' as the item's value.
		CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
		statusFlgCriteriaItem.setKeyWord(" IN ");
		statusFlgCriteriaItem.addValue(new Character('E'));
		statusFlgCriteriaItem.addValue(new Character('F'));
		statusFlgCriteriaItem.setValue(new Character('E'));
		preloadedCriteriaItems.add(statusFlgCriteriaItem);

		// An org filter on the home org is preloaded only when DOCORGCONTDEFORG is "Y". This is
		// separate from the mandatory org criteria, which always apply.
		String deforgSetting = BusinessUtility.getSetting(DEFORGCODE);
		if ("Y".equals(deforgSetting)) {
			CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
			orgIdCriteriaItem.setKeyWord("=");
			orgIdCriteriaItem.setValue(applicationHome.getOrgId());
			preloadedCriteriaItems.add(orgIdCriteriaItem);
		}

		// The name and model items carry a LIKE keyword but no value, so they are preloaded empty.
		CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
		nameCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(nameCriteriaItem);

		CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
		modelCriteriaItem.setKeyWord(" LIKE ");
		preloadedCriteriaItems.add(modelCriteriaItem);

		EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
		preloadedCriteriaItems.clear();

		// Hides the control for switching search style after the style has been set above.
		EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

		// The field assignment sits inside this call, so the component is created and installed in
		// one step.
		EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

		EnquiryViewBuilder.installComponent(enquiryView, enqprBlock, new BIShortCutPanel(enquiryView, this));

		EnquiryViewBuilder.installComponent(enquiryView, enqprBlock, new PrintDynamicReportAction(enquiryView, this, enqprBlock), false);

		// 0: the document itself, 3: the document it was created from
		Action viewSourceAction = new ViewSourceAction(enquiryView, enqprBlock, 0, "PRNN");
		// Shows the source document through the srcCode, srcRecKey and srcLocId fields, with its
		// label taken from the bundle.
		Action viewSourceActionForSource =  new ViewSourceAction(enquiryView, enqprBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));
		Action stockQuantityAction = new StockQuantityAction(enquiryView, enqprBlock); 
		Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqprBlock);
		Action displayStockInfoAction = new DisplayStockInfoAction(enquiryView, enqprBlock);
		// Each of the five actions is installed both as a component and as its own menu item, in
		// the same order.
		EnquiryViewBuilder.installComponent(enquiryView, enqprBlock, showAttachmentAction);
		EnquiryViewBuilder.installComponent(enquiryView, enqprBlock, viewSourceAction);
		EnquiryViewBuilder.installComponent(enquiryView, enqprBlock, viewSourceActionForSource);
		EnquiryViewBuilder.installComponent(enquiryView, enqprBlock, stockQuantityAction);
		EnquiryViewBuilder.installComponent(enquiryView, enqprBlock, displayStockInfoAction);
		EnquiryViewBuilder.installMenuItem(enquiryView, enqprBlock, new Action[] { showAttachmentAction });
		EnquiryViewBuilder.installMenuItem(enquiryView, enqprBlock, new Action[] { viewSourceAction });
		EnquiryViewBuilder.installMenuItem(enquiryView, enqprBlock, new Action[] { viewSourceActionForSource });
		EnquiryViewBuilder.installMenuItem(enquiryView, enqprBlock, new Action[] { stockQuantityAction });
		EnquiryViewBuilder.installMenuItem(enquiryView, enqprBlock, new Action[] { displayStockInfoAction });

	}

	/**
	 * The key of the system setting that, when "Y", turns on cross-org mode.
	 */
	private static final String DOCORGCONTCODE = "DOCORGCONT";
	/**
	 * The value docOrgContSetting is compared against; equal means cross-org mode.
	 */
	private static final String DEFORGERROR = "Y";
	/**
	 * The key of the setting that, when "Y", adds the preloaded orgId criterion.
	 */
	private static final String DEFORGCODE = "DOCORGCONTDEFORG";

	/**
	 * The outer parentheses keep the two OR branches together as one condition. A row passes if it
	 * has no store, or if its store belongs to the bound org or is marked VIEW_BY_OTHERS = 'Y'.
	 */
	final private static String MOD_DOCORGCONT_ALTERNATIVESOURCESTORE = new StringBuffer()
			.append("(")
			.append("ENQPR.STORE_ID IS NULL OR ENQPR.STORE_ID IN ")
			.append("(SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y')")
			.append(")")
			.toString();
	
	/**
	 * The key of the PRNN app setting that, when "Y", also turns on cross-org mode.
	 */
	final private static String MOD_CROSSORG = "CROSSORG";

}
