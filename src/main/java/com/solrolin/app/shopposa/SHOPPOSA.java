/*
 * Builds an enquiry screen over PospayView records, with the matching Posline rows attached as a
 * sub-block, and acts as a value context for that enquiry. The constructor links the two blocks,
 * creates the Enquiry, attaches a security control over price fields, and builds the view from the
 * loaded app configuration. It then presets the search to today's documents in the current org and
 * installs shortcut, stock-quantity and, for users with the UPDATE privilege, edit components. Row
 * visibility is narrowed further by getMandatoryCriteriaItems, which the enquiry can reach through
 * getContextValue. close releases the view.
 */
package com.solrolin.app.shopposa;

import com.bririren.beans.PospayView;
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
import com.bririren.pst.entity.Posline;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.app.shoppos.EditAction;
import com.solrolin.app.posemp.PoslineDBT;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SHOPPOSA extends AbstractApplication implements ValueContext {

    private final static Log LOG = LogFactory.getLog(SHOPPOSA.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("shopposa", BundleControl.getAppBundleControl());
    private final static String STRING_Y = "Y";
    private final static String STRING_N = "N";
    /**
     * Captures charset, location, org and user from the shared objects once, at construction;
     * every later org or user lookup in this class reads from here.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SHOPPOSA.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block pospayViewBlock = createPospayViewBlock();
    private final Block poslineBlock = createPoslineBlock();
    private final Enquiry enquiry;
    private final View enquiryView;

    public SHOPPOSA() {

        // The line block becomes a child of the payment view block before the Enquiry is created,
        // so the Enquiry receives the whole hierarchy through its root block.
        pospayViewBlock.addSubBlock(poslineBlock);

        enquiry = new Enquiry(pospayViewBlock);
        enquiry.addValueContext(applicationHome);
        // Adding this instance as a value context lets lookups by value id reach getContextValue
        // below, alongside the values supplied by applicationHome.
        enquiry.addValueContext(this);

        //install security control
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Maps bean field names to privilege codes: the four price fields listPrice, netPrice,
        // camPrice and minPrice share MINPRICE, while costPrice and trnCostPrice each have their
        // own code.
        securityControl.registerPrivilege("listPrice", "MINPRICE");
        securityControl.registerPrivilege("netPrice", "MINPRICE");
        securityControl.registerPrivilege("camPrice", "MINPRICE");
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        enquiry.setSecurityControl(securityControl);


        // The view is built after the security control is set, from the app configuration that
        // ConfigUtility.loadAppConfig returns for this application.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Both bounds of the BETWEEN are today, so the default docDate range is a single day; on a
        // given day the preset is docDate between that day and that day.
        CriteriaItem criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord(" BETWEEN ");
        criteriaItem.addValue(BusinessUtility.today());
        criteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(criteriaItem);

        // Presets an equality filter on orgId with the org taken from applicationHome, so the
        // first search is limited to the user's current org.
        criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(criteriaItem);

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        EnquiryViewBuilder.installComponent(enquiryView, -1, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, 0, new StockQuantityAction(enquiryView, 0));

        // The edit action is installed only when the user holds UPDATE for the SHOPPOSA app at the
        // current location; otherwise the view has no edit component.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SHOPPOSA", "UPDATE")) {
            EnquiryViewBuilder.installComponent(enquiryView, -1, new EditAction(enquiryView, -1), false);
        }

        EnquiryViewBuilder.installMenuItem(enquiryView, 0, new Action[]{new StockQuantityAction(enquiryView, 0)});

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
        // Returns a new array on each call, parent block first and line block second.
        return new Block[]{pospayViewBlock, poslineBlock};
    }

    /**
     * closeCondition is not read; the result is 0 when cleanup succeeds and 1 when it throws, in
     * which case the Throwable is logged rather than passed on.
     */
    @Override
    public int close(int closeCondition) {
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
        return this.getClass().getName();
    }

    /**
     * Only the id mandatoryCriteriaItems is answered, with a fresh list built on every call; any
     * other id, including null, gives null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * Builds exactly one SQL criteria item. Admins are filtered by org only, while other users are
     * also limited to shops they can reach.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        BusinessUtility.getAppSetting(applicationHome, "CROSSORG");
        // Although named LOC_ID, this holds the org id from applicationHome and is bound to the
        // ORG_ID placeholder in both branches.
        String LOC_ID = applicationHome.getOrgId();
        String USER_ID = applicationHome.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(USER_ID);
        if (isAdmin) {
            CriteriaItem orgIdCriteriaItem;
            orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(LOC_ID);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        } else {
            String evocCriterion = "(" +
                    "SHOP_ID IN (SELECT A.SHOP_ID FROM POS_SHOP_MAS A,EP_USER_LOC B WHERE A.LOC_ID = B.LOC_ID AND B.USER_ID = ?) " +
                    "OR " +
                    "SHOP_ID IN (SELECT A.SHOP_ID FROM EP_USER_SHOP A WHERE A.USER_ID = ?)" +
                    ")";
            evocCriterion = evocCriterion + " AND ORG_ID = ?";
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(evocCriterion);
            // Values are bound in placeholder order: user, user, org. For user U1 in org O1 the
            // list is U1, U1, O1; changing this order would bind the org id into a USER_ID slot.
            orgIdCriteriaItem.addValue(USER_ID);
            orgIdCriteriaItem.addValue(USER_ID);
            orgIdCriteriaItem.addValue(LOC_ID);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }

    /**
     * Runs during field initialization, before the constructor body. It adds name-transform
     * supports for org, location, geography and shop category ids, registers LOV beans for the id
     * fields, and adds three field calculators.
     */
    private Block createPospayViewBlock() {
        Block block = new Block(PospayView.class, PospayViewDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.PosShopCat1_Name());
        block.addTransformSupport(PQMarks.PosShopCat2_Name());
        block.addTransformSupport(PQMarks.PosShopCat3_Name());
        block.addTransformSupport(PQMarks.PosShopCat4_Name());
        block.addTransformSupport(PQMarks.PosShopCat5_Name());
        block.addTransformSupport(PQMarks.PosShopCat6_Name());
        block.addTransformSupport(PQMarks.PosShopCat7_Name());
        block.addTransformSupport(PQMarks.PosShopCat8_Name());
        block.addTransformSupport(PQMarks.PosShoptypeMas_Name());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_Type());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        block.addTransformSupport(SystemConstantMarks._RefFlg());

        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());

        block.registerLOVBean("payCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());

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

        // Calculator labels come from the shopposa bundle; if any of these keys is missing,
        // ResourceBundle.getString throws MissingResourceException and construction fails.
        block.addCalculator(CalculatorMarks.FieldCalculator("payReceive", bundle.getString("CALCULATOR_PAY_RECEIVE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("payChange", bundle.getString("CALCULATOR_PAY_CHANGE")));
        block.addCalculator(CalculatorMarks.FieldCalculator("payMoney", bundle.getString("CALCULATOR_PAY_MONEY")));

        return block;
    }

    private Block createPoslineBlock() {
        // Configures the Posline child block in the same way: transforms for shop, store, stock
        // attributes, member and employee names and line flags, and LOV beans for the line's id
        // fields.
        Block block = new Block(Posline.class, PoslineDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkattr1_Name());
        block.addTransformSupport(PQMarks.Stkattr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3_Name());
        block.addTransformSupport(PQMarks.Stkattr4_Name());
        block.addTransformSupport(PQMarks.Stkattr5_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.PosMcCode_HeaddiscMcName());
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(SystemConstantMarks.Posline_LineType());
        block.addTransformSupport(SystemConstantMarks.Posline_DiscType());
        block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        block.addTransformSupport(SystemConstantMarks.Posline_TransType());
        block.addTransformSupport(SystemConstantMarks.PosShopMas_Type());
        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._CashCarryFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());

        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP2());
        block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // empId1 and empId2 use the same EMP lookup; likewise mcId, subMcId and headdiscMcId
        // further down all share POSMCCODE.
        block.registerLOVBean("empId1", LOVBeanMarks.EMP());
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
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());

        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());

        // The attribute value fields stkattr1 to stkattr5 use the DTLALL detail lookups, while the
        // matching stkattrNId fields above use the attribute header lookups.
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTLALL());

        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("subMcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("srcLocId", LOVBeanMarks.LOC());

        // Both audit user fields use the USER lookup.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("invmoveId", LOVBeanMarks.INVMOVE());
        block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        block.registerLOVBean("headdiscMcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("returnId", LOVBeanMarks.POSRETURNMAS());

        return block;
    }
}
