/*
 * Builds an enquiry screen over Enqrfp rows and restricts which rows a user may see. The field
 * initializers create the application home, the single block and the enquiry in that order. The
 * constructor then attaches value contexts and field privileges, builds the view, preloads default
 * search criteria and installs the report, view-source and stock actions. When asked for
 * "mandatoryCriteriaItems", getContextValue returns filters built by getMandatoryCriteriaItems
 * from system settings and the current user. The DOCORGCONT setting switches both the lookup lists
 * in createEnqrfpBlock and the organisation filter between single-organisation and
 * cross-organisation modes; close releases the view and the criteria component.
 */
package com.solrolin.app.enqrfp;

import com.bririren.beans.Enqrfp;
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
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.math.BigInteger;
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
 * Acts as the application shell and as a value context, so the enquiry can ask this object for
 * context values such as the mandatory criteria.
 */
@SuppressWarnings("serial")
public class ENQRFP extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * A new one-element array is built on each call, so callers may change it without affecting
     * the held block.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{enqrfpBlock};
    }

    /**
     * Cleans the view first and the criteria component second, returning 0 on success. Any
     * Throwable is logged and turns the result into 1, and if the view cleanup throws, the
     * criteria component cleanup is not reached.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable e) {
            LOG.error(this, e);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" gives a value; every other id, including null, gives
     * null. The list is rebuilt on each call, so settings and access clauses are read afresh each
     * time.
     */
    @Override
    public Object getContextValue(String valueId) {
        return "mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)
                ? getMandatoryCriteriaItems() : null;
    }

    /**
     * Returns null for every value context passed in.
     */
    @Override
    public ValueContext action(ValueContext actionCode) {
        if (actionCode instanceof GotoEnquiryActionValueContext) {
        }
        return null;
    }

    /**
     * Collects SQL filter fragments with their bind values, applied in order. The organisation
     * filter is always added, and the location, stock category, supplier and access-control
     * filters each add zero or one item, so the list holds between 1 and 5 entries. Example: a
     * non-admin user with DOCORGCONT unset, DOCLOCCONT "Y" and no extra access clauses gets two
     * items: ENQRFP.ORG_ID = current org, plus the role-based LOC_ID subquery bound to the user
     * and "RFP".
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> criteriaItems = new ArrayList<>();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT") ;
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT") ;

        String orgId = applicationHome.getOrgId();
        // Any value other than "Y", including null when the setting is absent, limits rows to the
        // current organisation. With "Y", rows pass when they have no store, or when their store
        // belongs to the current organisation or is marked VIEW_BY_OTHERS = 'Y'.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgCriteria = new CriteriaItem("ENQRFP.ORG_ID = ?");
            orgCriteria.addValue(orgId);
            criteriaItems.add(orgCriteria);
        } else {
            CriteriaItem orgCriteria = new CriteriaItem("(ENQRFP.STORE_ID IS NULL OR ENQRFP.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            orgCriteria.addValue(orgId);
            criteriaItems.add(orgCriteria);

        }
        String userId = applicationHome.getUserId();
        // Admin users skip the location and organisation membership filters entirely.
        if (!BusinessUtility.isAdmin(userId)) {
            if ("Y".equals(docloccont)) {
                // The two placeholders are bound in order, first the user id and then the app code
                // "RFP".
                CriteriaItem userLocid = new CriteriaItem("ENQRFP.LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                userLocid.addValue(userId);
                userLocid.addValue("RFP");
                criteriaItems.add(userLocid);
            } else {
                // Without location control, rows are limited to organisations that own a location
                // assigned to the user.
                CriteriaItem orgLocid = new CriteriaItem("ENQRFP.ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgLocid.addValue(userId);
                criteriaItems.add(orgLocid);
            }
        }

        /*
         * Apply stock reference category access control
         */
        String accessCatRefStkClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQRFP");
        // Both null and an empty clause mean no stock reference category restriction.
        if (accessCatRefStkClause != null && accessCatRefStkClause.length() > 0) {
            CriteriaItem accessCatRefStkItem = new CriteriaItem(accessCatRefStkClause);
            criteriaItems.add(accessCatRefStkItem);
        }

        String clause = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(new ApplicationHomeVariable(applicationHome), "ENQRFP");
         if (clause != null && clause.length() != 0) {
              // replaceFirst treats "AND " as a regex and removes its first occurrence wherever it
              // appears. For example, "AND X IN (...)" becomes "X IN (...)", so the fragment can
              // stand as its own criterion.
              criteriaItems.add(new CriteriaItem(clause.replaceFirst("AND ", "")));
         }

        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access-control clause is requested for home app code "RFPN" on a new wrapper, rather
        // than for the code held by applicationHome.
        applicationHomeVariable.setHomeAppCode("RFPN");

        clause = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        if (clause != null && clause.length() != 0) {
            criteriaItems.add(new CriteriaItem(clause));
        }


        return criteriaItems;
    }

    /**
     * Runs once, during field initialization, so the DOCORGCONT value read here is fixed for this
     * instance's lifetime. getMandatoryCriteriaItems, by contrast, re-reads it on every call.
     */
    private Block createEnqrfpBlock() {
        // The transform supports below pair stored ids with their descriptive names for display.
        Block result = new Block(Enqrfp.class, EnqrfpDBT.class);

        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.EpLoc_Name());
        result.addTransformSupport(PQMarks.Storemas_Name());
        result.addTransformSupport(PQMarks.EpUser_Name());
        result.addTransformSupport(PQMarks.EpDept_Name());

        result.addTransformSupport(PQMarks.Trade_Name());
        result.addTransformSupport(PQMarks.EpTerm_Name());
        result.addTransformSupport(PQMarks.Transport_Name());
        result.addTransformSupport(PQMarks.Mlvessel_Name());
        result.addTransformSupport(PQMarks.Stkuom_Name());
        result.addTransformSupport(PQMarks.Stkuom_UomIdName());
        result.addTransformSupport(PQMarks.Stkuom_PuomName());
        result.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        result.addTransformSupport(PQMarks.StkmasAttr1_Name());
        result.addTransformSupport(PQMarks.StkmasAttr2_Name());
        result.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        result.addTransformSupport(PQMarks.EpEmp_Name());
        result.addTransformSupport(PQMarks.Projmas_Name());

        result.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        result.addTransformSupport(PQMarks.EpCity_Name());
        result.addTransformSupport(PQMarks.EpCountry_Name());
        result.addTransformSupport(PQMarks.EpCity_DcityName());
        result.addTransformSupport(PQMarks.EpCountry_DcountryName());
        result.addTransformSupport(PQMarks.EpState_Name());
        result.addTransformSupport(PQMarks.EpState_DstateName());
        result.addTransformSupport(PQMarks.EpZone_Name());
        result.addTransformSupport(PQMarks.EpZone_DzoneName());
        result.addTransformSupport(PQMarks.Marking_Name());
        result.addTransformSupport(PQMarks.Supplier_PurAccName());
        result.addTransformSupport(PQMarks.Stkmas_RefStkName());
        result.addTransformSupport(PQMarks.Saletype_Name());
        result.addTransformSupport(PQMarks.Stkmas_Name());
        result.addTransformSupport(PQMarks.Stkbrand_Name());

        // System-constant transforms map coded flags, such as document status and line type, to
        // their displayed text.
        result.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        result.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        result.addTransformSupport(SystemConstantMarks._TaxFlg());
        result.addTransformSupport(SystemConstantMarks._AgencyFlg());
        result.addTransformSupport(SystemConstantMarks.Rfpmas_RfpType());
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // Each lookup field gets a single-organisation list here and the matching CROSSORG list
        // when DOCORGCONT is "Y". userId and vslId use the same list in both branches.
        if (!"Y".equals(docorgcont)) {
            result.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            result.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            result.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            result.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            result.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            result.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());

            result.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            result.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            result.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            result.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
            result.registerLOVBean("currId", LOVBeanMarks.CURR());
            result.registerLOVBean("purCurrId", LOVBeanMarks.CURR());
            result.registerLOVBean("termId", LOVBeanMarks.TERM());
            result.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
            result.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            result.registerLOVBean("marking", LOVBeanMarks.MARKING());
            result.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
            result.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
            result.registerLOVBean("purUomId", LOVBeanMarks.STKUOM());
            result.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            result.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            result.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            result.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            result.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            result.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            result.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            result.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
            result.registerLOVBean("empId", LOVBeanMarks.EMP());
            result.registerLOVBean("refStkId", LOVBeanMarks.STKMAS());
        } else {
            result.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            result.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            result.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            result.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            result.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            result.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());

            result.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            result.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            result.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            result.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXCROSSORG());
            result.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            result.registerLOVBean("purCurrId", LOVBeanMarks.CURRCROSSORG());
            result.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG());
            result.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORG());
            result.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            result.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            result.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPPCROSSORG());
            result.registerLOVBean("purUom", LOVBeanMarks.STKUOMCROSSORG());
            result.registerLOVBean("purUomId", LOVBeanMarks.STKUOMCROSSORG());
            result.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            result.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            result.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            result.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            result.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            result.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            result.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            result.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
            result.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            result.registerLOVBean("refStkId", LOVBeanMarks.STKMASCROSSORG());
        }

        // These lookup lists are registered the same way whatever DOCORGCONT holds.
        result.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        result.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        result.registerLOVBean("cityId", LOVBeanMarks.CITY());
        result.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        result.registerLOVBean("stateId", LOVBeanMarks.STATE());
        result.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        result.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        result.registerLOVBean("zoneId", LOVBeanMarks.ZONE());

        result.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIER());
        result.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        result.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        result.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        result.registerLOVBean("brandId", LOVBeanMarks.STKSTKBRAND());
        // Adds the stock quantity calculator and the stock image indication switch to the block.
        result.addCalculator(CalculatorMarks.StkQty());
        result.setIndicationSwitch(new StockImageIndicationSwitch());
        return result;
    }

    private static final Log LOG = LogFactory.getLog(ENQRFP.class);
    /**
     * Supplies the label for the source view action, loaded through the application bundle
     * control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqrfp", BundleControl.getAppBundleControl());
    /**
     * Holds the current charset, location, organisation and user from the shared objects. The
     * criteria and default organisation filter read these values.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQRFP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Instance fields initialize in textual order, so this block must be declared before the
     * enquiry, which is built from it.
     */
    private final Block enqrfpBlock = createEnqrfpBlock();
    private final Enquiry enquiry = new Enquiry(enqrfpBlock);
    /**
     * Both fields are assigned in the constructor and released in close.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    @SuppressWarnings({"LeakingThisInConstructor", "unchecked", "rawtypes"})
    public ENQRFP() {
        //
        // setup applicationHome and enquiry
        //
        enquiry.addValueContext(applicationHome);
        // The enquiry gets two value contexts: the application home and this object. This object
        // answers only the mandatory criteria id.
        enquiry.addValueContext(this);
        //
        // setup security control
        //
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Maps each price or discount field to the privilege code that guards it. The purchase
        // price fields, plus listPrice and netPrice, need PURPRICE, while discChr and discNum need
        // LISTPRICE.
        securityControl.registerPrivilege("purNetPrice", "PURPRICE");
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        securityControl.registerPrivilege("purDiscChr", "PURPRICE");
        securityControl.registerPrivilege("purDiscNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "LISTPRICE");
        securityControl.registerPrivilege("discNum", "LISTPRICE");

        securityControl.registerPrivilege("listPrice", "PURPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        // The security control is attached before the view is built from this enquiry.
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // A HashSet does not keep insertion order, so the order in which these defaults are added
        // carries no meaning.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        {
            // The document date range starts and ends on today, so the first search covers a
            // single day.
            CriteriaItem docDate = new CriteriaItem("docDate", Date.class);
            docDate.setKeyWord(" BETWEEN ");
            docDate.addValue(BusinessUtility.today());
            docDate.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDate);
            CriteriaItem statusFlg = new CriteriaItem("statusFlg", Character.class);
            statusFlg.setKeyWord(" IN ");
            // Two values are added for the IN list, and setValue then sets the single value
            // separately.
            statusFlg.addValue(new Character('E'));
            statusFlg.addValue(new Character('F'));
            statusFlg.setValue(Character.valueOf('E'));
            preloadedCriteriaItems.add(statusFlg);
            String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
            // The default organisation criterion is added only when DOCORGCONTDEFORG is exactly
            // "Y"; null or any other value skips it.
            if ("Y".equals(deforgSetting)) {
                CriteriaItem defOrgId = new CriteriaItem("orgId", String.class);
                defOrgId.setKeyWord("=");
                defOrgId.setValue(applicationHome.getOrgId());
                preloadedCriteriaItems.add(defOrgId);
            }
            // An IS NULL criterion carries no value, and it matches rows whose lineRefRecKey is
            // empty.
            CriteriaItem defActive = new CriteriaItem("lineRefRecKey", BigInteger.class);
            defActive.setKeyWord(" IS NULL ");
            preloadedCriteriaItems.add(defActive);

            // The name and model criteria are added with the LIKE keyword but no value.
            CriteriaItem nameCriteria = new CriteriaItem("name", String.class);
            nameCriteria.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(nameCriteria);

            CriteriaItem modelCriteria = new CriteriaItem("model", String.class);
            modelCriteria.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(modelCriteria);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria component is assigned inline so that close can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        EnquiryViewBuilder.installComponent(enquiryView, enqrfpBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqrfpBlock, new PrintDynamicReportAction(enquiryView, this, enqrfpBlock), false);
        // The two view-source actions take different argument sets. The second names the srcCode,
        // srcRecKey and srcLocId fields and uses the bundle label ACTION_VIEW_SOURCE.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqrfpBlock, 0, "RFPN");
        Action viewSourceActionForSource = new ViewSourceAction(enquiryView, enqrfpBlock, 3, "srcCode", "srcRecKey", "srcLocId", bundle.getString("ACTION_VIEW_SOURCE"));;
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqrfpBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(enquiryView, enqrfpBlock);
        // Each of the four actions is installed as a component here and again as its own one-entry
        // menu item below.
        EnquiryViewBuilder.installComponent(enquiryView, enqrfpBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqrfpBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installComponent(enquiryView, enqrfpBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqrfpBlock, displayStockInfoAction);

        EnquiryViewBuilder.installMenuItem(enquiryView, enqrfpBlock, new Action[] {viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqrfpBlock, new Action[] {viewSourceActionForSource});        
        EnquiryViewBuilder.installMenuItem(enquiryView, enqrfpBlock, new Action[] {stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqrfpBlock, new Action[] {displayStockInfoAction});
    }
}
