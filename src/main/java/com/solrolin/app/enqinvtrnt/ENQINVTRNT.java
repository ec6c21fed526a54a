/*
 * Builds a searchable enquiry screen over Enqinvtrnt records, with name lookups, pick lists,
 * calculators, price-field privileges and record actions. The constructor creates the Block first,
 * wraps it in an Enquiry, registers the session ApplicationHome and this object as value contexts,
 * and only then builds the view. After that it sets default search criteria and installs the
 * actions. The enquiry asks this object for the id "mandatoryCriteriaItems" through
 * getContextValue, and the answer is a list of SQL filters rebuilt from the DOCORGCONT and
 * DOCLOCCONT settings and the user's admin status. action routes go-to-enquiry requests to
 * gotoEnquiry, which queries by one location and document id.
 */
package com.solrolin.app.enqinvtrnt;

import com.bririren.beans.Enqinvtrnt;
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
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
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

public class ENQINVTRNT extends AbstractApplication implements ValueContext {

    /**
     * Shared logger; close uses it to record any failure from view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(ENQINVTRNT.class);
    /**
     * Loaded through the application bundle control; createEnqinvtrntBlock reads the calculator
     * label from it, so a missing key makes construction fail with MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqinvtrnt", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values: the class simple name, charset, location, organisation
     * and user. It is registered as a value context, and getMandatoryCriteriaItems reads its org,
     * loc and user ids.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQINVTRNT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The block, the enquiry and the view are final and are assigned in the constructor in that
     * order, because each one needs the one before it.
     */
    private final Block enqinvtrntBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // A new one-element array is returned on each call, so callers cannot swap out the stored
        // block.
        return new Block[]{enqinvtrntBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when cleanup succeeds and 1 when anything is thrown, Errors included. The
        // closeCondition argument is not consulted.
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        // The fully qualified class name serves as this context's name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" is answered, and every other id yields null. The
        // list is rebuilt on each request, so changes to settings or access rights are seen on the
        // next query.
        if (
                "mandatoryCriteriaItems".equals(valueId) ||
                "mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only GotoEnquiryActionValueContext is handled, and gotoEnquiry itself returns null, so
        // this method returns null in every case.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return this.gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }

        return null;
    }

    /**
     * Collects the SQL fragments that every query must satisfy, each with its bind values in
     * placeholder order. For example, a non-admin user with DOCORGCONT not "Y" and DOCLOCCONT "Y"
     * gets ORG_ID = org, LOC_ID in their locations, one STORE_ID1 filter and one STORE_ID2 filter.
     * A stock-category clause and a user-access clause are added when those are non-empty, for up
     * to six items. An admin gets only the org or store clause plus the user-access clause.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // Both settings are tested with "Y".equals, so null or any other value counts as off.
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");

        //org_id
        String orgId = this.applicationHome.getOrgId();
        // Without org control the rows are pinned to the current org. With it, both STORE_ID1 and
        // STORE_ID2 must belong to stores owned by the org or marked VIEW_BY_OTHERS, so orgId is
        // bound twice, once for each placeholder.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(STORE_ID1 IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STORE_ID2 IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);
            storeIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }

        String userId = this.applicationHome.getUserId();
        // Admin users skip every location, store and category restriction below.
        if (!BusinessUtility.isAdmin(userId)) {
            // With DOCLOCCONT "Y", rows are limited to locations assigned to the user. Otherwise
            // they are limited to any organisation that owns one of the user's locations.
            if ("Y".equals(docloccont)) {
                //locations assigned to the user
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                locIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                //organizations of the user's locations
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }

            //stores of the location or assigned to the user
            String locId = this.applicationHome.getLocId();
            // Both store columns must be visible: each store is either linked to the current
            // location in STOREMAS_LOC or assigned to the user in EP_USER_STORE. Each item binds
            // locId and then userId, matching the order of its placeholders.
            CriteriaItem storeId1CriteriaItem = new CriteriaItem("((STORE_ID1 IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ? )) OR (STORE_ID1 IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))");
            storeId1CriteriaItem.addValue(locId);
            storeId1CriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(storeId1CriteriaItem);
            CriteriaItem storeId2CriteriaItem = new CriteriaItem("((STORE_ID2 IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ? )) OR (STORE_ID2 IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))");
            storeId2CriteriaItem.addValue(locId);
            storeId2CriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(storeId2CriteriaItem);
            
            // This clause gets no bind values, so it is used only as complete SQL text, and it is
            // skipped when null or empty.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(this.applicationHome, "ENQINVTRNT");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }

        }
        
        // The home app code is overridden with getSourceAppCode, so the access clause is looked up
        // under that code and not under the class name.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        applicationHomeVariable.setHomeAppCode(this.getSourceAppCode());
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
        // A null or empty clause adds no filter.
        if (userAccessControlSQL == null || userAccessControlSQL.length() == 0) {
            //no user access control enforced
        } else {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }

        return mandatoryCriteriaItems;
    }

    /**
     * Builds the single data block from the Enqinvtrnt bean and EnqinvtrntDBT. It then adds
     * display-name transforms for coded columns, registers a pick list per field and attaches
     * calculators.
     */
    private Block createEnqinvtrntBlock() {
        Block block = new Block(Enqinvtrnt.class, EnqinvtrntDBT.class);
        // These transforms pair coded ids such as stores, units, attributes, categories, shops and
        // users with their names. The SystemConstantMarks entries at the end cover the flag and
        // type columns.
        block.addTransformSupport(PQMarks.Storemas_StoreName1());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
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
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Invtrntype_Name());   
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.PosShopCat1_Name());
        block.addTransformSupport(PQMarks.PosShopCat2_Name());
        block.addTransformSupport(PQMarks.PosShopCat3_Name());
        block.addTransformSupport(PQMarks.PosShopCat4_Name());
        block.addTransformSupport(PQMarks.PosShopCat5_Name());
        block.addTransformSupport(PQMarks.PosShopCat6_Name());
        block.addTransformSupport(PQMarks.PosShopCat7_Name());
        block.addTransformSupport(PQMarks.PosShopCat8_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());        
        block.addTransformSupport(SystemConstantMarks.Invtrntmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Invtrntline_LineType());
        block.addTransformSupport(SystemConstantMarks.Invtrntline_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks.Invtrntmas_InvtrnFlg());

        // The setting is read again here, separately from the other methods. When it is "Y", most
        // fields switch to their CROSSORG pick lists. orgId, userId, vslId, assortmentId and
        // stkattr1 to stkattr5 use the same list in both branches, so keep the two branches' field
        // keys in step when adding fields.
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("storeId1", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("storeId2", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("invtrntypeId", LOVBeanMarks.INVTRNTYPE());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGFORENQ());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
            block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
            block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
            block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
            block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
            block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1());
            block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2());
            block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3());
            block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4());
            block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5());
            block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6());
            block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7());
            block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());            
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("storeId1", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("storeId2", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("invtrntypeId", LOVBeanMarks.INVTRNTYPECROSSORG());
            block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORGFORENQ());
            block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINVCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("uom", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOMCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
            block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
            block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
            block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
            block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
            block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
            block.registerLOVBean("assortmentId", LOVBeanMarks.ASSORTMENT());
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOPCROSSORG());
            block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1CROSSORG());
            block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2CROSSORG());
            block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3CROSSORG());
            block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4CROSSORG());
            block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5CROSSORG());
            block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6CROSSORG());
            block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7CROSSORG());
            block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8CROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());           
        }

        // Quantity, weight and volume calculators, plus a field calculator over lineTotalNet whose
        // label comes from the bundle key CALCULATOR_LINE_TOTAL_NET.
        block.addCalculator(CalculatorMarks.StkQty());
        block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        block.addCalculator(CalculatorMarks.StkQty_Volumn());
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalNet", bundle.getString("CALCULATOR_LINE_TOTAL_NET")));

        return block;
    }
    
    public ENQINVTRNT() {
        // The block has to exist before the Enquiry wraps it, and the view is built from that
        // enquiry further down.
        enqinvtrntBlock = createEnqinvtrntBlock();
        enquiry = new Enquiry(enqinvtrntBlock);
        // Both objects are registered as value contexts, so the enquiry can resolve session values
        // from applicationHome and the mandatory criteria from getContextValue on this object.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Price fields are gated by privilege codes: listPrice needs LISTPRICE, and every other
        // registered field, costPrice and lineTotalNet included, needs NETPRICE. The control is
        // set before the view is built from the enquiry.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stkNetPrice", "NETPRICE");
        securityControl.registerPrivilege("stkRetailNetPrice", "NETPRICE");
        securityControl.registerPrivilege("discChr", "NETPRICE");
        securityControl.registerPrivilege("discNum", "NETPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "NETPRICE");
        securityControl.registerPrivilege("costPrice", "NETPRICE");
        securityControl.registerPrivilege("trnCostPrice", "NETPRICE");
        securityControl.registerPrivilege("trnPrice", "NETPRICE");
        securityControl.registerPrivilege("lineTotalNet", "NETPRICE");
        enquiry.setSecurityControl(securityControl);
        // The view is built from the fully configured enquiry and the loaded app config. Every
        // setup call below works on this view.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        //setup search style
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        //setup preloaded criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The default date range is BETWEEN today and today, so two equal values are bound, one
        // for each end.
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        // Status offers the values E and F under IN, and setValue preselects E.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('F'));
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        //org_id 
        String docorgcont = EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // The org criterion is preset to the current org only when org control is off, in line
        // with the mandatory ORG_ID clause in that case.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        //name
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        //model
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        //hide search style toggle
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        EnquiryViewBuilder.installComponent(
                enquiryView,
                enqinvtrntBlock,
                new BIShortCutPanel(enquiryView, this));

        // The print action receives the view, this application and the block, and is installed
        // with the flag false, unlike the shortcut panel above.
        EnquiryViewBuilder.installComponent(
                enquiryView,
                enqinvtrntBlock,
                new PrintDynamicReportAction(enquiryView,
                        this,
                        enqinvtrntBlock),
                false);
                
        // The view-source action gets index 0 and the same source app code that the access-control
        // lookup uses.
        Action viewSourceAction = new ViewSourceAction(enquiryView, enqinvtrntBlock, 0, this.getSourceAppCode());
        Action stockQuantityAction = new StockQuantityAction(enquiryView, enqinvtrntBlock);
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqinvtrntBlock);
        
        // Each of the three actions is installed twice: once as a component and once as its own
        // one-entry menu item below.
        EnquiryViewBuilder.installComponent(
                enquiryView,
                enqinvtrntBlock,
                showAttachmentAction);
        
        EnquiryViewBuilder.installComponent(
                enquiryView,
                enqinvtrntBlock,
                viewSourceAction);

        EnquiryViewBuilder.installComponent(
                enquiryView,
                enqinvtrntBlock,
                stockQuantityAction);
       
        // Each menu call passes a one-element array, so every action gets a separate menu entry.
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                enqinvtrntBlock,
                new Action[]{
                    showAttachmentAction});
        
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                enqinvtrntBlock,
                new Action[]{
                    viewSourceAction});
        
        EnquiryViewBuilder.installMenuItem(
                enquiryView,
                enqinvtrntBlock,
                new Action[]{
                    stockQuantityAction});
    }

    /**
     * Turns a source location and document id into two equality criteria, locId = srcLocId and
     * docId = srcDocId, runs the query and leaves them as the preloaded criteria. The ids are used
     * as given, with no null check.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        
        String srcLocId = context.getSrcLocId();
        String srcDocId = context.getSrcDocId();

        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        
        //set up the location id criteria
        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcLocId);
        criteriaItems.add(criteriaItem);
        
        //set up the doc id criteria
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(srcDocId);
        criteriaItems.add(criteriaItem);
        
        //query with the criteria
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        
        //install the criteria as preloaded criteria
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        
        //clear the criteria item set
        criteriaItems.clear();

        // Always null, so action gives its caller no follow-up context.
        return null;
    }

    private String getSourceAppCode() {
        // Fixed code shared by the view-source action and the user-access clause lookup in
        // getMandatoryCriteriaItems.
        return "INVTRNTN";
    }
}
