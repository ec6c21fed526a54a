/*
 * Builds an enquiry screen over Enqecorder rows and serves it through the application framework.
 * Field initializers run first, in textual order: the application home from the shared session
 * values, then the block (which reads that home and settings), then the enquiry that wraps the
 * block. The constructor then attaches value contexts and field privileges, builds the view,
 * preloads default criteria and installs the criteria component, shortcut panel and source and
 * stock actions. At query time getMandatoryCriteriaItems adds organisation, location and
 * user-access filters, and gotoEnquiry runs a query for one document when another screen jumps
 * here.
 */
package com.solrolin.app.enqecorder;

import com.bririren.beans.Enqecorder;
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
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

/**
 * Acts both as the application and as a value context of its own enquiry, so the framework can ask
 * it for mandatory criteria and send it navigation requests through action.
 */
public class ENQECORDER extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{enqecorderBlock};
    }

    /**
     * Returns 0 when both cleanups succeed and 1 after logging any Throwable; if the view cleanup
     * throws, the criteria component cleanup is skipped.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable th) {
            LOG.error(this, th);
            return 1;
        }
    }

    /**
     * The context name is the fully qualified class name, so it is unique to this application
     * class.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Answers only the mandatoryCriteriaItems key, building a fresh list on every call; any other
     * key, including null, yields null.
     */
    public Object getContextValue(String key) {
        if ("mandatoryCriteriaItems".equals(key) || "mandatoryCriteriaItems".equals(key)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext requests are handled; every other context type returns
     * null without any effect.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds the filters every query must carry, reading the settings anew on each call so a
     * changed setting applies to the next query. Example: a non-admin user, DOCORGCONT "N",
     * DOCLOCCONT "Y" and a non-empty access clause give three items: orgId equal to the current
     * organisation, the location subquery and the access clause.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> cis = new ArrayList<CriteriaItem>();
        String docLocCont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String userId = applicationHome.getUserId();
        String searchAllOrg = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();
        // A missing setting counts as not "Y", so the result is limited to the current
        // organisation.
        if (!"Y".equals(searchAllOrg)) {
            CriteriaItem ci = new CriteriaItem("orgId", String.class);
            ci.setKeyWord("=");
            ci.setValue(orgId);
            cis.add(ci);
        } else {
            // Cross-organisation mode still binds the current organisation to the single
            // placeholder: rows with no store, or a store owned by this organisation or marked as
            // viewable by others, pass.
            CriteriaItem ci = new CriteriaItem("(ENQECORDER.STORE_ID IS NULL OR ENQECORDER.STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            ci.addValue(orgId);
            cis.add(ci);
        }
        // Admin users skip both the location and organisation-membership filters below.
        if (!BusinessUtility.isAdmin(userId)) {
            // The values are added in placeholder order: user id first, then the fixed app code
            // "ECORDER" used for the role lookup.
            if ("Y".equals(docLocCont)) {
                CriteriaItem ci = new CriteriaItem("ENQECORDER.LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                ci.addValue(userId);
                ci.addValue("ECORDER");
                cis.add(ci);
            } else {
                // Without location control the user sees every organisation that owns at least one
                // of the user's assigned locations.
                CriteriaItem ci = new CriteriaItem("ENQECORDER.ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                ci.addValue(userId);
                cis.add(ci);
            }
        }

        // The access clause is computed for the source app code "ECORDERN" rather than this
        // class's own app code.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        applicationHomeVariable.setHomeAppCode(this.getSourceAppCode());
        String sql = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // A null or empty clause means no extra restriction, so no item is added.
        if (sql != null && sql.length() != 0) {
            cis.add(new CriteriaItem(sql));
        }

        return cis;
    }

    /**
     * Called from a field initializer, so applicationHome must already be set; it is declared
     * above enqecorderBlock, which guarantees that.
     */
    private Block createEnqecorderBlock() {

        // Pairs the row bean with its EnqecorderDBT table definition; every later registration
        // applies to this one block.
        Block block = new Block(Enqecorder.class, EnqecorderDBT.class);

        // Transform supports from PQMarks map stored ids to display names for locations,
        // organisations, users, stores, stock attributes, units and similar lookups.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());

        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.Deliveryzone_Name());

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Iqc_Name());

        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.Storemas_DtlStoreName());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Epappcharset_DtlSrcCodeName());

        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosDiscMas_DiscName());

        // System-constant transforms cover flag and status columns such as document status, print,
        // tax, delivery and payment status.
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._DaycloseFlg());
        block.addTransformSupport(SystemConstantMarks._InvoiceFlg());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_DeliveryStatus());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_OrderType());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_PaymentStatus());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_TransType());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks._Cashcarry());
        block.addTransformSupport(SystemConstantMarks.Stkmas_B2bFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Ecordermas_DeliveryType());
        block.addTransformSupport(SystemConstantMarks.Enqecorder_DtlStatusFlg());

        // This reads the same setting as getMandatoryCriteriaItems, but only once, when the block
        // is built, so the chosen lookup set stays fixed for the screen's lifetime.
        String searchAllOrg = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // Not "Y" selects lookups limited to the current organisation; "Y" selects the
        // cross-organisation variants for the same field names.
        if (!"Y".equals(searchAllOrg)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("ecshopId", LOVBeanMarks.ECSHOP());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());

            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("dtlStoreId", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());

        } else {

            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("ecshopId", LOVBeanMarks.ECSHOP());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());

            block.registerLOVBean("storeId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUSTCROSSORG());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("dtlStoreId", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOPCROSSORG());
        }

        // These lookups are registered the same way in both modes.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
        block.registerLOVBean("refStkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("eclogId", LOVBeanMarks.ECLOG());
        block.registerLOVBean("ecId", LOVBeanMarks.ECPLATFORM());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.DZONE());
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        block.registerLOVBean("dlyZoneId", LOVBeanMarks.DLYTIMESLOTB());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("iqcId", LOVBeanMarks.QC());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("discId", LOVBeanMarks.POSDISCMAS());

        block.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());

        // The weight and volume calculators are always added; the quantity calculator needs the
        // SUMMARY privilege for the current user, location and app code.
        block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        block.addCalculator(CalculatorMarks.StkQty_Volumn());
        if(BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) {
            block.addCalculator(CalculatorMarks.StkQty());
        }

        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Builds two equality criteria from the source context, locId and docId, and runs the query
     * with them at once. They are also stored as the preloaded criteria, so they replace the date
     * and status defaults set in the constructor. Always returns null.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        String srcLocId = gotoEnquiryActionValueContext.getSrcLocId();
        String srcDocId = gotoEnquiryActionValueContext.getSrcDocId();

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
        // The query runs before the set is registered as preloaded, and both calls receive the
        // same set instance.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);

        criteriaItems.clear();

        return null;
    }

    /**
     * Used both for the access-control clause and for the view-source action.
     */
    private String getSourceAppCode() {
        return "ECORDERN";
    }

    private static final Log LOG = LogFactory.getLog(ENQECORDER.class);
    /**
     * The bundle supplies the label of the source-document action, so the key ACTION_VIEW_SOURCE
     * must exist or getString throws while the constructor runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqecorder", BundleControl.getAppBundleControl());
    /**
     * The home is built from the shared session values (charset, location, organisation, user)
     * when the instance is created, under the simple class name.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQECORDER.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Must come after applicationHome and before enquiry, because each initializer reads the field
     * declared above it.
     */
    private final Block enqecorderBlock = createEnqecorderBlock();
    private final Enquiry enquiry = new Enquiry(enqecorderBlock);
    /**
     * Assigned in the constructor once the security control is set on the enquiry.
     */
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call, so it is null until the constructor
     * reaches that line.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ENQECORDER() {

        //register value context
        enquiry.addValueContext(applicationHome);
        // The home is registered first and this instance second, which makes this instance the
        // context that answers mandatoryCriteriaItems.
        enquiry.addValueContext(this);

        //register privilege

        DefaultSecurityControl securityControl = new DefaultSecurityControl();

        // Each field name is paired with a privilege code: discounts, net prices and line totals
        // use SALEPRICE; cost and margin use COSTPRICE; the transfer variants use TRNCOSTPRICE;
        // list price uses LISTPRICE; retail net price uses RETAILPRICE.
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
        securityControl.registerPrivilege("lineTotal", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
        securityControl.registerPrivilege("lineTax", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
        securityControl.registerPrivilege("margin", "COSTPRICE");
        securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");

        // The security control must be set before the view is built on the line below.
        enquiry.setSecurityControl(securityControl);

        // Building the view loads this application's saved configuration through ConfigUtility
        // before any other view call.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // The search style is set to 1 here and then, further below, hidden from the switcher so
        // the user cannot change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        //preloaded criteria items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        //    docdate
        //      docdate between
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        // Both bounds are today, so the default query covers only the current day.
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        //    statusflg
        //      statusflg in  ...
        //      statusflg = E
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        // Two values, E and F, are added to the status criterion and then E is also set as its
        // single value.
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // This setting uses BusinessUtility rather than EpbCommonQueryUtility; when it is "Y", the
        // current organisation becomes a preloaded default filter.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        //name
        //like
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        // Name and model get a LIKE keyword with no value, offered as empty criteria for the user
        // to fill.
        nameCriteriaItem.setKeyWord(" LIKE ");

        preloadedCriteriaItems.add(nameCriteriaItem);
        //model
        //like
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);

        // The set is cleared right after registration, so it is not reused.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        //lock switching search style
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        //install criteria component
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView,
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        //install short cut panel
        EnquiryViewBuilder.installComponent(
                enquiryView,
                enqecorderBlock,
                new BIShortCutPanel(enquiryView, this));

        // Opens the source document under app code "ECORDERN", passing 0 as the mode argument.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqecorderBlock, 0, this.getSourceAppCode());
        
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqecorderBlock);
        
        // The second variant passes 3 as the mode argument, takes the app code, record key and
        // location from the row's srcCode, srcRecKey and srcLocId fields, and uses the bundle
        // label.
        Action viewSourceActionForSource = 
            new ViewSourceAction(enquiryView, 
                                 enqecorderBlock, 
                                 3, 
                                 "srcCode", 
                                 "srcRecKey", 
                                 "srcLocId", 
                                 bundle.getString("ACTION_VIEW_SOURCE"));
        
        // Each action is installed as a component and as a menu item, in the same order: view
        // source, source-document view, then stock quantity.
        EnquiryViewBuilder.installComponent(enquiryView, enqecorderBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqecorderBlock, viewSourceActionForSource);
        
        EnquiryViewBuilder.installComponent(enquiryView, enqecorderBlock, stockQuantityAction);
        
        EnquiryViewBuilder.installMenuItem(enquiryView, enqecorderBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqecorderBlock, new Action[]{viewSourceActionForSource});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqecorderBlock, new Action[]{stockQuantityAction});
        
        // Double-clicking a row runs the first view-source action, not the srcCode-based one.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, enqecorderBlock, viewSourceAction);

    }
}
