/*
 * Builds a read-only enquiry screen over Enqpodist rows and supplies the access filters the
 * framework applies to every search. The constructor first works out whether cross-organisation
 * viewing is on, then creates the single block and wraps it in an Enquiry. It adds two value
 * contexts, the application home and this object, and limits price columns by privilege. It then
 * builds the view, preloads default criteria and installs the view-source, stock-quantity, report
 * and shortcut components. The enquiry later asks this object for "mandatoryCriteriaItems", which
 * getMandatoryCriteriaItems assembles from settings and the session user. close releases the view
 * and the search component.
 */
package com.solrolin.app.enqpodist;

import com.bririren.beans.Enqpodist;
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
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves both as the application and as a value context added to its own Enquiry, which is how the
 * enquiry reaches getContextValue and action.
 */
public class ENQPODIST extends AbstractApplication implements ValueContext {
    
    /**
     * Returns the home built at field initialisation from the shared session charset, location,
     * organisation and user; the same instance is registered as a value context on the enquiry.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    /**
     * The enquiry has exactly one block, wrapped in a new array on each call.
     */
    public Block[] getBlocks() {
        return new Block[]{enqpodistBlock};
    }
    
    /**
     * Returns 0 when both cleanups finish and 1 when either throws. The throwable is logged rather
     * than rethrown, and if the view cleanup throws, the search component cleanup does not run.
     * closeCondition is not read.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
			LOG.error(this, throwable);
        }
        return 1;
    }
    
    /**
     * The context name is the fully qualified class name.
     */
    public String getConextName() {
        return getClass().getName();
    }
    
    /**
     * Only the "mandatoryCriteriaItems" id yields a value, and that value is a list built fresh on
     * each call; every other id yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only a GotoEnquiryActionValueContext is handed on to gotoEnquiry; any other type, and null,
     * yields null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    } 
    
    /**
     * Builds the filters that every search must carry, as a new list on each call, in this order:
     * organisation or store, then user location or organisation for non-admins, then stock
     * category, supplier category and user access. Most items are raw SQL fragments whose ?
     * placeholders are bound in order through addValue; the first branch uses a field criterion
     * instead.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // DOCLOCCONT is read again on each call, while docOrgContSetting was fixed once in the
        // constructor.
        final String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        final String userId = applicationHome.getUserId();
        final String orgId = applicationHome.getOrgId();
        // With cross-organisation viewing off, rows are limited to the session organisation
        // through an orgId equality criterion; a session organisation of "01", for example, keeps
        // only rows whose orgId is "01".
        if (!"Y".equals(docOrgContSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            // With cross-organisation viewing on, a row passes if it has no store, or if its store
            // belongs to the session organisation or is flagged VIEW_BY_OTHERS = 'Y'. The single
            // placeholder is bound to the session orgId.
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(ENQPODIST.STORE_ID IS NULL OR "
                    + "ENQPODIST.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }
        // Admin users skip the location and organisation restriction entirely but still receive
        // the category and access clauses added below.
        if(!BusinessUtility.isAdmin(userId)){
            if ("Y".equals(docloccont)) {
                /*
                * Non-admin users only see pur. docs. of the locations assigned to them
                 */
                CriteriaItem locId = new CriteriaItem("ENQPODIST.LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                // Binds the one placeholder to the session user, so only locations linked to that
                // user in EP_USER_LOC match.
                locId.addValue(userId);
                mandatoryCriteriaItems.add(locId);

            } else {
                /*
                * Non-admin users only see pur. docs. of the organizations of their assigned locations
                 */
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ENQPODIST.ORG_ID IN "
                        + "(SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        }

        // The stock reference category clause is added only when it is non-null and non-empty. It
        // is added with no bound values, so the clause must carry its own literals.
        String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQPODIST");
        if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0)        {
            CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
            mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
        }
        // User control - supplier cat. ref.
        String userControlSQL = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(
                new ApplicationHomeVariable(applicationHome), "ENQPODIST");
        if (userControlSQL != null && userControlSQL.length() != 0) {
            // replaceFirst removes the first "AND " in the clause so that a fragment meant to
            // follow "AND" can stand as its own criterion. For example, "AND X IN (...)" becomes
            // "X IN (...)".
            mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
        }
        // User access control
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode(getSourceAppCode());
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }        
        return mandatoryCriteriaItems;
    }
    
    /**
     * Builds the block from the bean class and EnqpodistDBT, registers name and flag transforms
     * for code fields, and attaches a lookup list to each selectable field. It reads
     * docOrgContSetting, so the constructor must assign that field before calling this method.
     */
    private Block createEnqpodistBlock() {
        Block block = new Block(Enqpodist.class, EnqpodistDBT.class);
        // Each PQMarks entry adds a transform support, one for each code field that is shown
        // alongside a name, such as location, store, supplier category, stock attributes,
        // categories and the ten analysis ids.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Storemas_DistStoreName());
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
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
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
        block.addTransformSupport(PQMarks.Stkmas_RefStkName());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        // SystemConstantMarks entries add transforms for flag fields such as consignment,
        // outstanding, status, line type, unit weight unit, complete and print.
        block.addTransformSupport(SystemConstantMarks.Enqpo_ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks.Enqpodist_Outstanding());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        // Both branches register the same field names and differ only in the list sources. The "Y"
        // branch uses the cross-organisation variants, except userId and vslId, which keep the
        // same list, and orgId, which switches from ORGSELF to ORGVIEW.
        if (!"Y".equals(docOrgContSetting)) {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("userId", LOVBeanMarks.USER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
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
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            // uom and uomId share one lookup list.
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
            block.registerLOVBean("orgId",LOVBeanMarks.ORGSELF());
        } else {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("userId", LOVBeanMarks.USER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCATCROSSORG());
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
            block.registerLOVBean("orgId",LOVBeanMarks.ORGVIEW());
        }
        // These fields get the same lookup lists whatever the cross-organisation setting.
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("attnTo", LOVBeanMarks.SUPPLIERCONTACT());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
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
        block.registerLOVBean("distStoreId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());

        // Attaches a stock image indication switch to the block.
        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }
    
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        criteriaItems.clear();
        return null;
    }

    /**
     * Fixed code "PON", used as the home app code for the user access clause and as the source
     * code for the first view-source action.
     */
    private String getSourceAppCode() {
        return "PON";
    }
    
    private static final Log LOG = LogFactory.getLog(ENQPODIST.class);
    /**
     * Resources for "enqpodist", loaded through the app bundle control; the label of the second
     * view-source action comes from here.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqpodist", BundleControl.getAppBundleControl());
    /**
     * Built during field initialisation, which runs before the constructor body, so its location
     * and organisation are already available when the constructor reads the CROSSORG setting.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQPODIST.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqpodistBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Holds only "Y" or "N"; it selects the filter branch in getMandatoryCriteriaItems and the
     * lookup variants in createEnqpodistBlock.
     */
    private final String docOrgContSetting;
    /**
     * Kept as a field so close can clean it up; it is assigned inside the installCriteriaComponent
     * call in the constructor.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ENQPODIST() {
        // "Y" when the global DOCORGCONT setting is "Y" or the PON CROSSORG app setting for the
        // session location and organisation is "Y"; any other value, including null, gives "N".
        docOrgContSetting = "Y".equals(BusinessUtility.getSetting("DOCORGCONT")) ||
                "Y".equals(BusinessUtility.getAppSetting("PON", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))
                ? "Y" : "N";
        // Must follow the assignment above, because block creation reads docOrgContSetting.
        enqpodistBlock = createEnqpodistBlock();
        enquiry = new Enquiry(enqpodistBlock);
        // The home is registered first and this object second, which lets the enquiry resolve
        // session values and the mandatory criteria.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Maps price fields to privilege codes: stock list and net prices need PRICE, retail
        // prices need RETAILPRICE, and the reference prices, discounts and purchase prices need
        // PURPRICE. The security control is set before the view is built.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkListPrice", "PRICE");
        securityControl.registerPrivilege("stkNetPrice", "PRICE");
        securityControl.registerPrivilege("retailListPrice", "RETAILPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("stkRefPrice1", "PURPRICE");
        securityControl.registerPrivilege("stkRefPrice2", "PURPRICE");
        securityControl.registerPrivilege("stkRefPrice3", "PURPRICE");
        securityControl.registerPrivilege("stkRefPrice4", "PURPRICE");
        securityControl.registerPrivilege("lineDiscChr", "PURPRICE");
        securityControl.registerPrivilege("lineDiscNum", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        enquiry.setSecurityControl(securityControl);
        // The view is built from the enquiry and the loaded app config for this object, after the
        // security control is in place.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Search style 1 is fixed, and switching between styles is hidden further down.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The default document date range runs from today to today, so the first search covers a
        // single day.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        // When DOCORGCONTDEFORG is "Y", the session organisation is preloaded as a default orgId
        // criterion, separate from the mandatory organisation filter.
        final String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)){
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        // The LIKE criteria are preloaded with no values, giving empty text-match fields for name,
        // model, our reference and supplier reference.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);
        CriteriaItem suppRefCriteriaItem = new CriteriaItem("suppRef", String.class);
        suppRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(suppRefCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call stores the component in the final field that close relies
        // on.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // Adds the shortcut panel and the dynamic report print action to the block's view.
        EnquiryViewBuilder.installComponent(enquiryView, enqpodistBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqpodistBlock, new PrintDynamicReportAction(enquiryView, this, enqpodistBlock), false);
        // Two view-source actions are created. The first takes mode 0 and the code "PON"; the
        // second takes mode 3 with the srcCode, srcRecKey and locId fields and a label from the
        // bundle.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqpodistBlock, 0, getSourceAppCode());
        Action viewSourceActionForSource = new ViewSourceAction(enquiryView, enqpodistBlock, 3, "srcCode", "srcRecKey", "locId", bundle.getString("ACTION_VIEW_SOURCE"));
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqpodistBlock);
        // Each action is installed as a component here and then again as a menu item below, so it
        // is reachable from both places.
        EnquiryViewBuilder.installComponent(enquiryView, enqpodistBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqpodistBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installComponent(enquiryView, enqpodistBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpodistBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpodistBlock, new Action[]{viewSourceActionForSource});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqpodistBlock, new Action[]{stockQuantityAction});
        // A double click on a row runs the first view-source action.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqpodistBlock, viewSourceAction);
    }
    
}
