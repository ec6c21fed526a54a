/*
 * Sets up an enquiry screen over Enqinvtrn rows: one data block with display-name transforms,
 * lookup lists and calculators, wrapped in an Enquiry whose view gets default search criteria, a
 * criteria panel and extra actions. The object also registers itself with the enquiry as a value
 * context, so the key "mandatoryCriteriaItems" yields SQL restrictions by organisation, location,
 * store and user access. The DOCORGCONT setting is read in three places (restrictions, lookup
 * beans, default orgId criterion) and switches all of them between single-organisation and
 * cross-organisation behaviour. Goto requests arriving through action re-query the view for one
 * document, and close cleans up the view and the criteria panel.
 */
package com.solrolin.app.enqinvtrn;

import com.bririren.beans.Enqinvtrn;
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

public class ENQINVTRN extends AbstractApplication implements ValueContext {
    /**
     * Returns the home built in the field initializer from the shared session values; its user,
     * org and location ids feed the restrictions built in getMandatoryCriteriaItems.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    public View getApplicationView() {
        return enquiryView;
    }
    /**
     * The array holds only one block, the instance created once at field initialization, so the
     * enquiry, the view components and this method all share it.
     */
    public Block[] getBlocks() {
        return new Block[] { enqinvtrnBlock };
    }
    /**
     * closeCondition is ignored. Both cleanups sit in one try, so if the view cleanup throws, the
     * criteria panel is not cleaned up; any throwable is logged and reported as 1, while success
     * returns 0.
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
     * Only the key "mandatoryCriteriaItems" is answered, and the list is rebuilt on every call, so
     * the settings and access clauses are read again each time; any other key yields null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    /**
     * Only GotoEnquiryActionValueContext commands are acted on; every command, handled or not,
     * gets null back.
     */
    public ValueContext action(ValueContext actionCommand) {
        if (actionCommand instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionCommand);
        }
        return null;
    }
    /**
     * Each CriteriaItem here is a raw SQL clause with ? placeholders, and its values are added in
     * placeholder order. The org scope always comes first, admins skip the location, store and
     * category items, and the general access clause is appended for every user. Example: a
     * non-admin gets the org item, one location item and two store items (four), plus up to two
     * optional clauses, so six at most. An admin gets one or two.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        String userId = applicationHome.getUserId();

        String docorgcont =  EpbCommonQueryUtility.getSetting("DOCORGCONT");
        String orgId = applicationHome.getOrgId();
        // Any value other than "Y", null included, selects single-organisation mode: rows must
        // carry the home org.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            // Cross-organisation mode: both stores must belong to the home org or be flagged as
            // viewable by others. Both placeholders take the same orgId, hence the two identical
            // addValue calls.
            CriteriaItem storeIdCriteriaItem = new CriteriaItem("(STORE_ID1 IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y') AND STORE_ID2 IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = ? OR VIEW_BY_OTHERS = 'Y'))");
            storeIdCriteriaItem.addValue(orgId);
            storeIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(storeIdCriteriaItem);
        }

        if (!BusinessUtility.isAdmin(userId)) {
            // With DOCLOCCONT "Y", the row's location must be one where the user holds a role
            // granted for app code INVTRN. Otherwise the row's org must be the org of one of the
            // user's assigned locations.
            if ("Y".equals(docloccont)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("INVTRN");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            } else {
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IN (SELECT EP_LOC.ORG_ID FROM EP_LOC, EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ? AND EP_USER_LOC.LOC_ID = EP_LOC.LOC_ID)");
                orgIdCriteriaItem.addValue(userId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
            
            // A store passes if it is linked to the home location or assigned directly to the
            // user. The test is applied to STORE_ID1 and STORE_ID2 separately, so both stores of a
            // row must pass.
            String locId = applicationHome.getLocId();
            
            CriteriaItem storeId1CriteriaItem = new CriteriaItem("((STORE_ID1 IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ? )) OR (STORE_ID1 IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))");
            storeId1CriteriaItem.addValue(locId);
            storeId1CriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(storeId1CriteriaItem);
            
            CriteriaItem storeId2CriteriaItem = new CriteriaItem("((STORE_ID2 IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID = ? )) OR (STORE_ID2 IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = ?)))");
            storeId2CriteriaItem.addValue(locId);
            storeId2CriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(storeId2CriteriaItem);
            
            // The stock category clause carries no bind values and is added only when it is
            // non-null and non-empty.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "ENQINVTRN");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                mandatoryCriteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }
        }

        // The access clause is built from a wrapper around the home whose app code is set to
        // getSourceAppCode(), not this class's name. A null or empty clause adds nothing.
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        ahv.setHomeAppCode(getSourceAppCode());
        String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(ahv);
        if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
            mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
        }
        return mandatoryCriteriaItems;
    }
    /**
     * Called from a field initializer, so it relies on bundle being initialized first. The
     * transforms attach display names to id and code columns. DOCORGCONT then picks one of two
     * lookup sets registered under the same field names. The "Y" set uses the cross-org beans,
     * except that orgId, userId and vslId get the same bean in both sets.
     */
    private Block createEnqinvtrnBlock() {
        Block block = new Block(Enqinvtrn.class, EnqinvtrnDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Storemas_StoreName1());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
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
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(SystemConstantMarks.Invtrnmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Invtrnline_LineType());
        block.addTransformSupport(SystemConstantMarks.Invtrnline_UnitWeightUom());
        
        // The setting is read again here, separately from getMandatoryCriteriaItems and the
        // constructor. When a field is added, register it in both branches so both modes offer the
        // same lookups.
        String docorgcont =  EpbCommonQueryUtility.getSetting("DOCORGCONT");
        if (!"Y".equals(docorgcont)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("storeId1", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("storeId2", LOVBeanMarks.STOREVIEWDOC());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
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
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
            block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1());
            block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2());
            block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3());
            block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4());
            block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5());
            block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6());
            block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7());
            block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
        } else{
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("storeId1", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("storeId2", LOVBeanMarks.STOREVIEWDOCCROSSORG());
            block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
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
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOPCROSSORG());
            block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1CROSSORG());
            block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2CROSSORG());
            block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3CROSSORG());
            block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4CROSSORG());
            block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5CROSSORG());
            block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6CROSSORG());
            block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7CROSSORG());
            block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8CROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            
        }
        // The attribute detail lookups on stkattr1 and stkattr2, without the Id suffix, are
        // registered the same way in both modes.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        
        block.addCalculator(CalculatorMarks.StkQty());
        block.addCalculator(CalculatorMarks.StkQty_UnitWeight_UnitWeightUom());
        block.addCalculator(CalculatorMarks.StkQty_Volumn());
        
        
        // The label comes from the bundle key CALCULATOR_LINE_TOTAL_NET. ResourceBundle.getString
        // throws MissingResourceException for an absent key, which would abort construction of the
        // whole application.
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalNet", bundle.getString("CALCULATOR_LINE_TOTAL_NET")));
        
        // Sets the block's indication switch; the class name points to stock image indication.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    /**
     * Builds two equality criteria from the request, locId and docId, runs the query with them,
     * and then stores them as the view's preloaded criteria. The local set is cleared afterwards
     * and null is returned.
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
        // The query runs with the document's criteria first, and the same set is then installed as
        // the preloaded criteria; this is the order in which the two framework calls are made.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
    /**
     * One method supplies the code to both the view-source action and the user access clause, so a
     * change here affects both.
     */
    private String getSourceAppCode() {
        return "INVTRNN";
    }
    /**
     * Instance initializers run top to bottom before the constructor body. bundle must stay above
     * enqinvtrnBlock because createEnqinvtrnBlock reads it, and enquiry must stay below
     * enqinvtrnBlock, which it wraps.
     */
    private static final Log LOG = LogFactory.getLog(ENQINVTRN.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqinvtrn", BundleControl.getAppBundleControl());
    
    /**
     * The home is keyed by the simple class name "ENQINVTRN" and takes charset, location, org and
     * user from the shared objects at construction time.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQINVTRN.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block enqinvtrnBlock = createEnqinvtrnBlock();
    private final Enquiry enquiry = new Enquiry(enqinvtrnBlock);
    /**
     * Both are assigned only in the constructor; close dereferences them, so the constructor must
     * complete before close is called.
     */
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /**
     * The home and this object are added as value contexts, and the security control is set,
     * before buildEnquiryView is called with the enquiry and the loaded app config.
     */
    public ENQINVTRN() {
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Maps fields to privilege codes. Several price and discount fields, and lineTotalNet,
        // share NETPRICE, and trnPrice shares TRNCOSTPRICE with trnCostPrice.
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
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Fixes the search style to 1; the style switch is hidden further down, so users cannot
        // change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Default criteria: docDate BETWEEN today and today, which is the current day only.
        // statusFlg IN gets values E and F, with E set as its current value. orgId equals the home
        // org only in single-organisation mode. name and model LIKE start with no value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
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
        
        
        String docorgcont =  EpbCommonQueryUtility.getSetting("DOCORGCONT");
        // In cross-organisation mode no default orgId criterion is added, matching the store-based
        // org restriction in getMandatoryCriteriaItems.
        if (!"Y".equals(docorgcont)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        
        
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
        modelCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(modelCriteriaItem);
        // The defaults are handed to the view before the local set is cleared.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call sets the final field that close later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // The shortcut panel and the dynamic report action are installed on the block, the report
        // action with the extra false argument.
        EnquiryViewBuilder.installComponent(enquiryView, enqinvtrnBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, enqinvtrnBlock, new PrintDynamicReportAction(enquiryView, this, enqinvtrnBlock), false);

        // The same three action instances are installed as components and then as menu items, in
        // the order attachment, source, stock quantity. The view-source action also gets 0 and the
        // source app code.
        final Action viewSourceAction = new ViewSourceAction(enquiryView, enqinvtrnBlock, 0, getSourceAppCode());
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, enqinvtrnBlock);
        final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, enqinvtrnBlock);
        EnquiryViewBuilder.installComponent(enquiryView, enqinvtrnBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqinvtrnBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, enqinvtrnBlock, stockQuantityAction);
        
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvtrnBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvtrnBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, enqinvtrnBlock, new Action[]{stockQuantityAction});
    }
}
