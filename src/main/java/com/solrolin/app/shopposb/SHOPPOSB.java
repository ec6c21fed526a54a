/*
 * Builds a read-only enquiry screen over Poslinev rows, loaded through PoslinevDBT, for the
 * current user, location and organisation. Instance fields initialise in textual order, so the
 * resource bundle and ApplicationHome exist before createPoslinevBlock runs. That method reads the
 * application settings to choose the LOV beans and calculators. The constructor then wires the
 * block's Enquiry to two value contexts and privilege mappings, builds the view, preloads default
 * criteria and installs panels and actions. The class is itself a ValueContext, so the enquiry can
 * ask it for "mandatoryCriteriaItems", which restrict rows by organisation and by the shops the
 * user may see.
 */
package com.solrolin.app.shopposb;

import com.bririren.beans.Poslinev;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.app.shoppos.EditAction;
import com.solrolin.app.shoppos.PoslinevDBT;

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
 * Owns one block, one enquiry and one view for its whole life; getBlocks, getApplicationView and
 * close all act on these same instances.
 */
public class SHOPPOSB extends AbstractApplication implements ValueContext {
    /**
     * Used only by close, to record a failure during view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(SHOPPOSB.class);

    /**
     * Holds the calculator labels that createPoslinevBlock reads. It must stay declared above
     * poslinevBlock: initialisers run top to bottom, and below it would still be null when
     * bundle.getString is called, throwing a NullPointerException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("shopposb", BundleControl.getAppBundleControl());

    /**
     * Compared as "Y".equals(setting) so that a null setting counts as not set instead of
     * throwing.
     */
    private static final String STRING_Y = "Y";

    /**
     * Used only by getMandatoryCriteriaItems. CROSSORG must be exactly "N" before an organisation
     * filter is added; null or any other value adds none.
     */
    private static final String STRING_N = "N";

    /**
     * Captures the shared login state once at construction, keyed by this class's simple name
     * "SHOPPOSB". It must be declared before poslinevBlock because createPoslinevBlock reads
     * settings and privileges through it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SHOPPOSB.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    /**
     * Built during field initialisation, before the constructor body, so the settings it reads are
     * fixed for the life of this screen.
     */
    private final Block poslinevBlock = createPoslinevBlock();

    /**
     * Wraps the single block; the constructor adds value contexts and security to it before the
     * view is built from it.
     */
    private final Enquiry enquiry = new Enquiry(poslinevBlock);

    /**
     * Final and assigned only in the constructor, after the enquiry is fully configured.
     */
    private final View enquiryView;

    /**
     * Only wiring happens here. The order is enquiry contexts and security, then the view, then
     * the criteria and components that take that view.
     */
    public SHOPPOSB() {
        // Both contexts are registered, so values can be looked up by id either from the login
        // state or from this class's getContextValue.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Each registerPrivilege call pairs a block field name with a privilege code, for cost
        // price, transaction cost price, minimum price and VIP id.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("vipId", "VIPID");
        enquiry.setSecurityControl(securityControl);

        // The view is built only after the security control and value contexts are in place on the
        // enquiry.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // The defaults below give an initial search of today's lines in the current organisation,
        // skipping lines whose stkRecKey is zero.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        // BETWEEN takes two values, a lower and an upper bound. Both are today's date, so a
        // document dated today matches and one dated yesterday does not.
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        // Fixes the default organisation to the logged-in one. Unlike the mandatory items, this is
        // a preloaded criterion on the view.
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);

        CriteriaItem stkRecKeyCriteriaItem = new CriteriaItem("stkRecKey", BigInteger.class);
        // With "<>" and zero, a line with stkRecKey 0 is excluded and any other key passes.
        stkRecKeyCriteriaItem.setKeyWord("<>");
        stkRecKeyCriteriaItem.setValue(BigInteger.ZERO);
        preloadedCriteriaItems.add(stkRecKeyCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Search style 1 is set above, and switching away from it is hidden here.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Lets the user select several rows of the block at once, for the actions installed below.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, poslinevBlock, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Of indexes 0 through 6, only index 5 is left at the panel's default availability.
        documentStandardFunctionPanel.setFunctionAvailable(0,false);
        documentStandardFunctionPanel.setFunctionAvailable(1,false);
        documentStandardFunctionPanel.setFunctionAvailable(2,false);
        documentStandardFunctionPanel.setFunctionAvailable(3,false);
        documentStandardFunctionPanel.setFunctionAvailable(4,false);
        documentStandardFunctionPanel.setFunctionAvailable(6,false);
        EnquiryViewBuilder.installComponent(enquiryView, poslinevBlock, documentStandardFunctionPanel);
        // The shortcut panel receives both the view and this application.
        EnquiryViewBuilder.installComponent(enquiryView, poslinevBlock, new BIShortCutPanel(enquiryView, this));
        // Both actions are bound to the same view and block, so they act on the block's rows.
        Action stockQuantityAction = new StockQuantityAction(enquiryView, poslinevBlock);
        Action editAction = new EditAction(enquiryView, poslinevBlock);
        // Each action is installed twice, as a component and as a menu item, so it is reachable
        // from both places.
        EnquiryViewBuilder.installComponent(enquiryView, poslinevBlock, editAction);
        EnquiryViewBuilder.installComponent(enquiryView, poslinevBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, poslinevBlock, new Action[] { editAction });
        EnquiryViewBuilder.installMenuItem(enquiryView, poslinevBlock, new Action[] { stockQuantityAction });
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new one-element array on each call; the block inside is always the same instance.
     */
    public Block[] getBlocks() {
        return new Block[] { poslinevBlock };
    }

    /**
     * The closeCondition argument is not read. The method returns 0 once the view is cleaned up,
     * and 1 if cleanup throws anything, Errors included, after logging it.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            return 0;

        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Returns the fully qualified class name, "com.solrolin.app.shopposb.SHOPPOSB".
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered, and the list is rebuilt on each call from
     * the current setting and admin status. Any other id, null included, gives null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Performs no action and always returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * Builds the row filters the enquiry always applies. An admin with CROSSORG "N" gets one item,
     * ORG_ID = O1 for organisation O1. An admin with any other value, null included, gets an empty
     * list and no filter. A non-admin always gets the shop filter, with the organisation clause
     * added only when CROSSORG is "N".
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        // Read on each call, so a changed setting takes effect at the next query without
        // rebuilding the block.
        String crossOrgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);

        if (isAdmin) {
            if (STRING_N.equals(crossOrgSetting)) {
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
                orgIdCriteriaItem.addValue(orgId);
                mandatoryCriteriaItems.add(orgIdCriteriaItem);
            }
        } else {
            // A shop is visible if it sits in a location assigned to the user, through EP_USER_LOC
            // joined to POS_SHOP_MAS on LOC_ID, or if it is assigned to the user directly in
            // EP_USER_SHOP. The outer parentheses make an appended AND apply to both alternatives
            // together, not only to the second.
            String viewShopSql = "(SHOP_ID IN (SELECT A.SHOP_ID FROM POS_SHOP_MAS A,EP_USER_LOC B WHERE A.LOC_ID = B.LOC_ID AND B.USER_ID = ?) "
                    + "OR SHOP_ID IN (SELECT A.SHOP_ID FROM EP_USER_SHOP A WHERE A.USER_ID = ?))";
            if (STRING_N.equals(crossOrgSetting)) {
                // Adds a third placeholder after the two user ids.
                viewShopSql = viewShopSql + " AND ORG_ID = ?";
            }
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(viewShopSql);
            // values bound in placeholder order
            orgIdCriteriaItem.addValue(userId);
            // The same user id fills both subqueries. For user U1 in organisation O1 with CROSSORG
            // "N", the values are U1, U1, O1; with "Y" they are U1, U1.
            orgIdCriteriaItem.addValue(userId);
            // Must test the same condition as the SQL append above, so the number of bound values
            // always equals the number of placeholders.
            if (STRING_N.equals(crossOrgSetting)) {
                orgIdCriteriaItem.addValue(orgId);
            }
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Runs from a field initialiser, before the constructor body, and reads CROSSORG, NONSTK and
     * VIPCONT plus the user's VIPCONT privilege once for the life of the block. It registers
     * display transforms, chooses the LOV bean for each lookup field, then adds one set of
     * calculators depending on the PAGE_ENQ setting.
     */
    private Block createPoslinevBlock() {
        Block block = new Block(Poslinev.class, PoslinevDBT.class);

        String crossOrgSetting = BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        // True only when NONSTK is exactly "Y"; a null or other value gives false. It is passed
        // only to the four quantity calculators below.
        boolean nostk = STRING_Y.equals(BusinessUtility.getAppSetting(applicationHome, "NONSTK"));
        String vipContSetting = BusinessUtility.getAppSetting(applicationHome, "VIPCONT");
        // Checks the VIPCONT privilege for this user, location and application code; used with the
        // VIPCONT setting to choose the VIP lookup.
        boolean vipcontPri = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "VIPCONT");

        // Each PQMarks entry registered here belongs to a related field shown with the line; to
        // display another one, add its mark to this list.
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.PosMcCode_HeaddiscMcName());
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.PosShopCat1_Name());
        block.addTransformSupport(PQMarks.PosShopCat2_Name());
        block.addTransformSupport(PQMarks.PosShopCat3_Name());
        block.addTransformSupport(PQMarks.PosShopCat4_Name());
        block.addTransformSupport(PQMarks.PosShopCat5_Name());
        block.addTransformSupport(PQMarks.PosShopCat6_Name());
        block.addTransformSupport(PQMarks.PosShopCat7_Name());
        block.addTransformSupport(PQMarks.PosShopCat8_Name());
        block.addTransformSupport(PQMarks.PosShoptypeMas_Name());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.VipEducation_Name());
        block.addTransformSupport(PQMarks.VipIncome_Name());
        block.addTransformSupport(PQMarks.VipMarriage_Name());
        block.addTransformSupport(PQMarks.VipProfession_Name());
        block.addTransformSupport(PQMarks.VipOccupation_Name());
        block.addTransformSupport(PQMarks.VipSource_Name());
        block.addTransformSupport(PQMarks.VipSelfmas1_Name());
        block.addTransformSupport(PQMarks.VipSelfmas2_Name());
        block.addTransformSupport(PQMarks.VipSelfmas3_Name());
        block.addTransformSupport(PQMarks.VipSelfmas4_Name());
        block.addTransformSupport(PQMarks.VipSelfmas5_Name());
        block.addTransformSupport(PQMarks.VipSelfmas6_Name());
        block.addTransformSupport(PQMarks.VipSelfmas7_Name());
        block.addTransformSupport(PQMarks.VipSelfmas8_Name());
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpEmp_VipEmpName());
        block.addTransformSupport(PQMarks.PosShopMas_VipShopName());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpEmp_ApproveEmpName());
        block.addTransformSupport(PQMarks.VipSource_PosSourceName());

        // Registers the system constants for line type, discount type and transaction flag and
        // type, the shop type and VIP gender, and the tax, head and sales flags.
        block.addTransformSupport(SystemConstantMarks.Posline_LineType());
        block.addTransformSupport(SystemConstantMarks.Posline_DiscType());
        block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        block.addTransformSupport(SystemConstantMarks.Posline_TransType());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_Type());
        block.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._SalesFlg());

        // Only "Y" selects the cross-organisation shop list, for both the line shop and the VIP
        // shop. Null or any other value selects POSSHOP2.
        if (crossOrgSetting != null && crossOrgSetting.equals("Y")) {
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2ORG());
            block.registerLOVBean("vipShopId", LOVBeanMarks.POSSHOP2ORG());
        } else {
            block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
            block.registerLOVBean("vipShopId", LOVBeanMarks.POSSHOP2());
        }
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // Several fields share one LOV bean; empId1, empId2, approveEmpId and vipEmpId all use
        // EMP.
        block.registerLOVBean("empId1", LOVBeanMarks.EMP());
        block.registerLOVBean("approveEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("empId2", LOVBeanMarks.EMP());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        // The ...Id fields above use the attribute-master lookups, while these plain attribute
        // fields use the DTLALL detail lookups.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("subMcId", LOVBeanMarks.POSMCCODE());

        // The limited VIP list applies only when VIPCONT is "Y" and the user lacks the VIPCONT
        // privilege. A user with the privilege, or any setting other than "Y", gets the full
        // POSVIPMAS list.
        if (vipContSetting != null && vipContSetting.equals("Y") && !vipcontPri) {
            block.registerLOVBean("vipId", LOVBeanMarks.LIMITPOSVIPMAS());
        } else {
            block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        }
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVE());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("headdiscMcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("shopCat1Id", LOVBeanMarks.SHOPCAT1());
        block.registerLOVBean("shopCat2Id", LOVBeanMarks.SHOPCAT2());
        block.registerLOVBean("shopCat3Id", LOVBeanMarks.SHOPCAT3());
        block.registerLOVBean("shopCat4Id", LOVBeanMarks.SHOPCAT4());
        block.registerLOVBean("shopCat5Id", LOVBeanMarks.SHOPCAT5());
        block.registerLOVBean("shopCat6Id", LOVBeanMarks.SHOPCAT6());
        block.registerLOVBean("shopCat7Id", LOVBeanMarks.SHOPCAT7());
        block.registerLOVBean("shopCat8Id", LOVBeanMarks.SHOPCAT8());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("shoptypeId", LOVBeanMarks.SHOPTYPE());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        block.registerLOVBean("educationId", LOVBeanMarks.EDUCATION());
        block.registerLOVBean("incomeId", LOVBeanMarks.INCOME());
        block.registerLOVBean("marriageId", LOVBeanMarks.MARRIAGE());
        block.registerLOVBean("professionId", LOVBeanMarks.PROFESSION());
        block.registerLOVBean("occupationId", LOVBeanMarks.OCCUPATION());
        block.registerLOVBean("sourceId", LOVBeanMarks.SOURCE());
        block.registerLOVBean("self1Id", LOVBeanMarks.VIPSELF1());
        block.registerLOVBean("self2Id", LOVBeanMarks.VIPSELF2());
        block.registerLOVBean("self3Id", LOVBeanMarks.VIPSELF3());
        block.registerLOVBean("self4Id", LOVBeanMarks.VIPSELF4());
        block.registerLOVBean("self5Id", LOVBeanMarks.VIPSELF5());
        block.registerLOVBean("self6Id", LOVBeanMarks.VIPSELF6());
        block.registerLOVBean("self7Id", LOVBeanMarks.VIPSELF7());
        block.registerLOVBean("self8Id", LOVBeanMarks.VIPSELF8());
        block.registerLOVBean("vipEmpId", LOVBeanMarks.EMP());
        block.registerLOVBean("posSourceId", LOVBeanMarks.SOURCE());

        // PAGE_ENQ is a global setting read through getSetting, not a per-application setting like
        // those above. With "Y", each FieldCalculator is tied directly to the named field, such as
        // totalAmt.
        if (STRING_Y.equals(BusinessUtility.getSetting("PAGE_ENQ"))) {
            // The labels come from the "shopposb" bundle, and the same label keys are used in both
            // branches.
            block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_QTY")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalAmt", bundle.getString("CALCULATOR_AMT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalNet", bundle.getString("CALCULATOR_NET")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalTax", bundle.getString("CALCULATOR_TAX")));
            block.addCalculator(CalculatorMarks.FieldCalculator("salesQty", bundle.getString("CALCULATOR_SALES_QTY")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalSales", bundle.getString("CALCULATOR_SALES")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalSalesExTax", bundle.getString("CALCULATOR_NET_SALES")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalSalesTax", bundle.getString("CALCULATOR_SALES_TAX")));
            block.addCalculator(CalculatorMarks.FieldCalculator("returnQty", bundle.getString("CALCULATOR_RETURN_QTY")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalReturn", bundle.getString("CALCULATOR_RETURN")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalReturnExTax", bundle.getString("CALCULATOR_NET_RETURN")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalReturnTax", bundle.getString("CALCULATOR_RETURN_TAX")));
            block.addCalculator(CalculatorMarks.FieldCalculator("depositQty", bundle.getString("CALCULATOR_REPOSIT_QTY")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalDeposit", bundle.getString("CALCULATOR_REPOSIT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalDepositExTax", bundle.getString("CALCULATOR_NET_REPOSIT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalDepositTax", bundle.getString("CALCULATOR_REPOSIT_TAX")));
            block.addCalculator(CalculatorMarks.FieldCalculator("receipt", bundle.getString("CALCULATOR_RECEIPT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("salesReceipt", bundle.getString("CALCULATOR_SALES_RECEIPT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("returnReceipt", bundle.getString("CALCULATOR_RETURN_RECEIPT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("netReceipt", bundle.getString("CALCULATOR_NET_RECEIPT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("ppCardQty", bundle.getString("CALCULATOR_PPCARD_QTY")));
            block.addCalculator(CalculatorMarks.FieldCalculator("ppCardAmt", bundle.getString("CALCULATOR_PPCART_AMT")));
            block.addCalculator(CalculatorMarks.FieldCalculator("salesAftdist", bundle.getString("CALCULATOR_SALES_AFTDIST")));
            block.addCalculator(CalculatorMarks.FieldCalculator("returnAftdist", bundle.getString("CALCULATOR_RETURN_AFTDIST")));
            block.addCalculator(CalculatorMarks.FieldCalculator("amtAftdist", bundle.getString("CALCULATOR_AMT_AFTDIST")));
        } else {
            // Each CustomCalculator takes a block field, a label and a name, and that name equals
            // the field used for the same label in the first branch. For example, CALCULATOR_AMT
            // goes to totalAmt there and here to stkListPrice with the name totalAmt. Only the
            // four quantity entries, for stkQty, salesQty, returnQty and depositQty, also receive
            // nostk.
            block.addCalculator(new CustomCalculator("stkQty", bundle.getString("CALCULATOR_QTY"), "stkQty", nostk));
            block.addCalculator(new CustomCalculator("stkListPrice", bundle.getString("CALCULATOR_AMT"), "totalAmt"));
            block.addCalculator(new CustomCalculator("stkNetPrice", bundle.getString("CALCULATOR_NET"), "totalNet"));
            block.addCalculator(new CustomCalculator("retailListPrice", bundle.getString("CALCULATOR_TAX"), "totalTax"));
            block.addCalculator(new CustomCalculator("pts", bundle.getString("CALCULATOR_SALES_QTY"), "salesQty", nostk));
            block.addCalculator(new CustomCalculator("retailNetPrice", bundle.getString("CALCULATOR_SALES"), "totalSales"));
            block.addCalculator(new CustomCalculator("vipDisc", bundle.getString("CALCULATOR_NET_SALES"), "totalSalesExTax"));
            block.addCalculator(new CustomCalculator("minPrice", bundle.getString("CALCULATOR_SALES_TAX"), "totalSalesTax"));
            block.addCalculator(new CustomCalculator("mainRecKey", bundle.getString("CALCULATOR_RETURN_QTY"), "returnQty", nostk));
            block.addCalculator(new CustomCalculator("masRecKey", bundle.getString("CALCULATOR_RETURN"), "totalReturn"));
            block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_NET_RETURN"), "totalReturnExTax"));
            block.addCalculator(new CustomCalculator("rtnQty", bundle.getString("CALCULATOR_RETURN_TAX"), "totalReturnTax"));
            block.addCalculator(new CustomCalculator("lineTotal", bundle.getString("CALCULATOR_REPOSIT_QTY"), "depositQty", nostk));
            block.addCalculator(new CustomCalculator("lineTotalAftdisc", bundle.getString("CALCULATOR_REPOSIT"), "totalDeposit"));
            block.addCalculator(new CustomCalculator("lineTotalNet", bundle.getString("CALCULATOR_NET_REPOSIT"), "totalDepositExTax"));
            block.addCalculator(new CustomCalculator("lineTax", bundle.getString("CALCULATOR_REPOSIT_TAX"), "totalDepositTax"));
            block.addCalculator(new CustomCalculator("lineNo", bundle.getString("CALCULATOR_RECEIPT"), "receipt"));
            block.addCalculator(new CustomCalculator("deposit", bundle.getString("CALCULATOR_SALES_RECEIPT"), "salesReceipt"));
            block.addCalculator(new CustomCalculator("listPrice", bundle.getString("CALCULATOR_RETURN_RECEIPT"), "returnReceipt"));
            block.addCalculator(new CustomCalculator("netPrice", bundle.getString("CALCULATOR_NET_RECEIPT"), "netReceipt"));
            block.addCalculator(new CustomCalculator("discNum", bundle.getString("CALCULATOR_PPCARD_QTY"), "ppCardQty"));
            block.addCalculator(new CustomCalculator("camPrice", bundle.getString("CALCULATOR_PPCART_AMT"), "ppCardAmt"));
            block.addCalculator(new CustomCalculator("salesForecast", bundle.getString("CALCULATOR_SALES_AFTDIST"), "salesAftdist"));
            block.addCalculator(new CustomCalculator("rptExgRate", bundle.getString("CALCULATOR_RETURN_AFTDIST"), "returnAftdist"));
            block.addCalculator(new CustomCalculator("lineTotalDisc", bundle.getString("CALCULATOR_AMT_AFTDIST"), "amtAftdist"));
        }
        // Set after all transforms, LOVs and calculators are registered, just before the block is
        // returned to the poslinevBlock initialiser.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
}
