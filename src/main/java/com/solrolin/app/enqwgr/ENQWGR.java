/*
 * Builds a Swing enquiry screen over one block of Enqwgr rows. The constructor registers the
 * ApplicationHome and this object as value contexts on an Enquiry, puts seventeen price, discount
 * and cost fields behind one privilege, and builds the view from the app config. It then preloads
 * default search criteria and installs the source, stock and attachment actions. When the block
 * queries, EnqwgrDBT looks for an ENQWGR among its value contexts and calls
 * getMandatoryCriteriaItems, so org, location, supplier and access restrictions join the user's
 * criteria. A goto-enquiry request arriving through action reruns the query for one location and
 * document, and close releases the view and criteria component.
 */
package com.solrolin.app.enqwgr;

import com.bririren.beans.Enqwgr;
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
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQWGR extends AbstractApplication implements ValueContext {

    /**
     * Carries charset, location, org and user from the shared session objects; its org and user
     * ids feed the preloaded org criterion and the mandatory restrictions.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQWGR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Declared before enquiry because field initialisers run in textual order; if the two were
     * swapped, the Enquiry would be constructed with a null block.
     */
    private final Block enqwgrBlock = createEnqwgrBlock();
    private final Enquiry enquiry = new Enquiry(enqwgrBlock);
    /**
     * Assigned once in the constructor, after the security control is set on the enquiry.
     */
    private final View enquiryView;
    /**
     * Assigned inline inside the installCriteriaComponent call; close calls cleanup on it, so it
     * must be set by the time close runs.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQWGR() {
        enquiry.addValueContext(applicationHome);
        // Registering this object is what lets EnqwgrDBT find it with an instanceof check and pull
        // the mandatory criteria for each query.
        enquiry.addValueContext(this);
        
        // Every price, total, tax, discount and cost field is mapped to the same PURPRICE
        // privilege, so one privilege governs all seventeen fields together.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
        securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("lineTotalTax", "PURPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
        securityControl.registerPrivilege("homeLineTax", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotalNet", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotalWithTax", "PURPRICE");        
        securityControl.registerPrivilege("lineTax", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("lumpsumDisc", "PURPRICE");
        securityControl.registerPrivilege("stdCost", "PURPRICE");
        // Set before buildEnquiryView runs, so the view is built from an enquiry that already has
        // the field privileges registered.
        enquiry.setSecurityControl(securityControl);
        
        // The resulting view is what getApplicationView returns and what every later builder call
        // in this constructor modifies.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Default search form: a date range, status E, optionally the session org, and empty LIKE
        // slots for name and model.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        // The same today value is added twice to form both bounds of BETWEEN, so the first search
        // covers a single day, from today to today.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        // Only the exact value Y adds the session org as a default; any other value, including
        // null, leaves org open because "Y".equals(null) is false.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        
        // name and model get a keyword but no value, so they are offered as LIKE fields without a
        // preset value.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Search-style switching is hidden and style 1 is fixed, with the compound criteria
        // component installed in between.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The shortcut panel and the dynamic report action both receive this object; the report
        // action is installed with the extra flag false.
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrBlock, new PrintDynamicReportAction(enquiryView, this, enqwgrBlock), false);
        
        // View Source Action
        Action viewSourceActionForWgr = new ViewSourceAction(enquiryView, enqwgrBlock, 0, "WGRN");
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqwgrBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqwgrBlock);
        
        // Each action is installed twice, once as a component and once as its own single-item menu
        // entry.
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrBlock, viewSourceActionForWgr);
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrBlock, stockQuantityAction);
        
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwgrBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwgrBlock, new Action[]{viewSourceActionForWgr});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwgrBlock, new Action[]{stockQuantityAction});
        
        // Double-clicking a row runs the same WGRN source action that is installed as a component
        // and menu item above.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqwgrBlock, viewSourceActionForWgr);
        
        // A second ViewSourceAction gets mode 3 and the field names srcCode, srcRecKey and
        // srcLocId, unlike the first, which gets mode 0 and the fixed code WGRN.
        Action viewSourceActionForSource = new ViewSourceAction(enquiryView, enqwgrBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, enqwgrBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqwgrBlock, new Action[]{viewSourceActionForSource});
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new one-element array on each call, so changing its contents leaves the stored
     * block field as it is.
     */
    public Block[] getBlocks() {
        return new Block[]{enqwgrBlock};
    }

    /**
     * Returns 0 when both cleanups finish and 1 if either throws. The view is cleaned first, so a
     * throw there skips the criteria component. Any Throwable is logged, not rethrown, and
     * closeCondition is not consulted.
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
    
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the mandatoryCriteriaItems id is answered, with a freshly built list; every other id
     * yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext requests are routed; gotoEnquiry returns null too, so
     * every call returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }
    
    /**
     * Builds a new list of SQL fragments with ? placeholders and calls getSetting on every call.
     * Example: DOCORGCONT N, DOCLOCCONT Y and a non-admin user give the ORG_ID equality, then the
     * LOC_ID subquery bound to the user id and WGR, then any supplier and access clauses.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        
        String orgId = applicationHome.getOrgId();
        // Unless DOCORGCONT is Y, rows are pinned to the session org; with Y no org equality is
        // added here, matching the cross-org lists chosen in createEnqwgrBlock.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQWGR.ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        
        String userId = applicationHome.getUserId();
        // Admins skip both the location and org restrictions below; the supplier and access
        // clauses after this block still apply to them.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                // If the user is not Admin, set the Location restriction
                CriteriaItem locIdCriteriaItem = new CriteriaItem("ENQWGR.LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("WGR");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                // If the user is not Admin, set the Org restriction
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQWGR.ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }
        // replaceFirst removes the first "AND " found, e.g. "AND X IN (...)" becomes "X IN (...)",
        // because EnqwgrDBT supplies the ANDs between items itself.
        String userControlSQL = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(new ApplicationHomeVariable(applicationHome), "ENQWGR");
        if (userControlSQL != null && userControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
        }        

        // A separate ApplicationHomeVariable is built so the home app code can be set to WGRN for
        // the access clause without changing the one passed above.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode("WGRN");
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // Null or empty clauses add nothing, so the list can come back empty, which EnqwgrDBT
        // treats as having no mandatory clause.
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        
        return mandatoryCriteriaItems;
    }
    
    /**
     * Creates the block bound to the Enqwgr bean and EnqwgrDBT, then registers lookups, value
     * lists and calculators. It runs from a field initialiser before the constructor body, so it
     * cannot use enquiry or enquiryView, which are still null then.
     */
    private Block createEnqwgrBlock() {
        Block block = new Block(Enqwgr.class, EnqwgrDBT.class);

        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Stkmas_RefStkNameLang());
        block.addTransformSupport(PQMarks.Stkmas_RefStkName());
        block.addTransformSupport(PQMarks.Iqc_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatusqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Enqwgr_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Fgrline_FgrType());
        
        // Read again here, apart from getMandatoryCriteriaItems, but the same value decides both;
        // Y moves most lookups to their CROSSORG variants.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        
        if (!"Y".equals(docorgcont) ) {
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
            block.registerLOVBean("refStkId", LOVBeanMarks.STKMAS());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            // taxId uses the TAX list in both branches.
            block.registerLOVBean("taxId", LOVBeanMarks.TAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("termId", LOVBeanMarks.TERM());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        } else {
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
            block.registerLOVBean("refStkId", LOVBeanMarks.STKMASCROSSORG());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("taxId", LOVBeanMarks.TAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPECROSSORG());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1CROSSORG());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2CROSSORG());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3CROSSORG());
            block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPECROSSORG());
            block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODECROSSORG());
            block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONECROSSORG());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCATCROSSORG());
        }
        // These two lookups are registered whatever DOCORGCONT holds.
        block.registerLOVBean("woDocId", LOVBeanMarks.WOMAS2_OL());
        block.registerLOVBean("iqcId", LOVBeanMarks.QC());

        // Calculators cover stkQty, sinvQty and lineTotalNet; lineTotalNet is also one of the
        // PURPRICE-guarded fields.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("sinvQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalNet"));

        return block;
    }
    
    /**
     * Narrows the enquiry to one location and document with two equality criteria. Example:
     * srcLocId L1 and srcDocId D9 give locId = L1 and docId = D9.
     */
    private ValueContext gotoEnquiry(final GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        String srcLocId = gotoEnquiryActionValueContext.getSrcLocId();
        String srcDocId = gotoEnquiryActionValueContext.getSrcDocId();
        
        Set<CriteriaItem> criteriaItems = new HashSet();
        CriteriaItem criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        
        // The query runs with these criteria first, and the same set is then stored as the
        // preloaded criteria before it is cleared.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        
        return null;
    }

    private static final Log LOG = LogFactory.getLog(ENQWGR.class);
}
