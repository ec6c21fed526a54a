/*
 * Builds a read-only enquiry screen over member master records (the PosVipMasView bean), with five
 * detail blocks for sales lines, point records, optometry records, notes and Csrmas records linked
 * under it. Field initializers run before the constructor body, so every block already exists when
 * the constructor links the detail blocks to the master, wraps them in an Enquiry and builds the
 * view. The instance registers itself as a ValueContext on that Enquiry and answers
 * "mandatoryCriteriaItems" with SQL restrictions. These are derived from the current user's
 * privileges and application settings, so which rows are visible depends on who runs the screen. A
 * field-to-privilege security map, a name search, and view-source and go-to actions are installed
 * on the built view, and close releases the view and the criteria component.
 */
package com.solrolin.app.enqvip;

import com.bririren.beans.PosVipMasView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.UISetting;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Csrmas;
import com.bririren.pst.entity.EpPdpa;
import com.bririren.pst.entity.PosVipNote;
import com.bririren.pst.entity.PosVipOptometry;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Vippoint;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.delegate.MaskFieldRendererDelegate;
import com.solrolin.epbtls.framework.delegate.PasswordRendererDelegate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One instance owns its ApplicationHome, six blocks, the Enquiry and its view; the blocks are
 * built per instance rather than shared, and each PDPA-enabled factory runs its own database query
 * during construction.
 */
public class ENQVIP extends AbstractApplication implements ValueContext {

    /**
     * Returns the single ApplicationHome created at field initialization from the shared session
     * values; the same object is also added to the Enquiry as a value context and supplies the
     * org, location and user ids to getMandatoryCriteriaItems.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new array on every call, with the master block first and then the detail blocks in
     * the same order the constructor attaches them as sub-blocks.
     */
    public Block[] getBlocks() {
        return new Block[]{
            posVipMasViewBlock,
            poslineBlock,
            vippointBlock,
            posVipOptometryBlock,
            posVipNoteBlock,
            csrmasBlock
        };
    }

    /**
     * Cleans up the view first, then the criteria component, and returns 0 on success or 1 after
     * logging if either throws; closeCondition is not consulted. If the view cleanup throws, the
     * criteria component cleanup is not reached.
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
     * Returns the fully qualified class name, so all instances report the same context name.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered, and the list is rebuilt on every request;
     * any other id yields null, and a null id is handled because equals is called on the literal.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Performs nothing and always returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        return null;
    }

    /**
     * Returns a fresh list each time, holding zero to three items. For example, a non-admin user
     * without VIEWALL, with SHOPCLASS set to "Y", gets the org, location and shop clauses; an
     * admin with VIEWALL gets an empty list and no restriction.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        String userId = applicationHome.getUserId();
        boolean canViewAll = BusinessUtility.checkPrivilege(userId, locId, applicationHome.getAppCode(), "VIEWALL");

        if (!canViewAll) {
            // Keeps rows with no org, rows of the user's org, or rows whose org is the MAS_ORG_ID
            // recorded for the user's org in EP_ORG. The clause has two placeholders, so orgId is
            // bound twice in that order.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ");
            orgIdCriteriaItem.addValue(orgId);
            orgIdCriteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
            // Keeps rows with no location or with the user's current location; the VIEWALL
            // privilege is checked against that same location.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("(LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ?)");
            locIdCriteriaItem.addValue(locId);
            mandatoryCriteriaItems.add(locIdCriteriaItem);
        }

        // The shop restriction applies only when the setting is exactly "Y" and the user is not an
        // admin. A null or any other value skips it, and this check is independent of VIEWALL.
        String shopClassSetting = BusinessUtility.getAppSetting(applicationHome, "SHOPCLASS");
        boolean isAdmin = BusinessUtility.isAdmin(userId);
           if (!isAdmin && shopClassSetting != null && "Y".equals(shopClassSetting)) {
            // Limits member classes to those linked in POS_VIP_CLASS_SHOP to a shop of the user's
            // org whose location appears among the user's EP_USER_LOC rows with LOGIN_FLG 'Y'.
            // Values are bound as orgId and then userId, matching placeholder order.
            CriteriaItem shopCriteriaItem = new CriteriaItem("CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_CLASS_SHOP WHERE EXISTS (SELECT 1 FROM POS_SHOP_MAS WHERE ORG_ID = ? AND SHOP_ID = POS_VIP_CLASS_SHOP.SHOP_ID AND LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ? AND LOGIN_FLG = 'Y')))");
            shopCriteriaItem.addValue(orgId);
            shopCriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(shopCriteriaItem);
        }

        return mandatoryCriteriaItems;
    }

    /**
     * Called from a field initializer, so it reads bundle; that only works because bundle is
     * declared above posVipMasViewBlock, and moving the declaration below would leave it null
     * here. The master block registers display transforms for code and id fields, and
     * list-of-values beans for its lookup fields.
     */
    private Block createPosVipMasViewBlock() {
        Block block = new Block(PosVipMasView.class, PosVipMasViewDBT.class);
        block.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());
        block.addTransformSupport(SystemConstantMarks.PosVipMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._SmsFlg());
        block.addTransformSupport(SystemConstantMarks._EncryptFlg());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Crmtitle_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.VipEducation_Name());
        block.addTransformSupport(PQMarks.VipIncome_Name());
        block.addTransformSupport(PQMarks.VipMarriage_Name());
        block.addTransformSupport(PQMarks.VipProfession_Name());
        block.addTransformSupport(PQMarks.VipOccupation_Name());
        block.addTransformSupport(PQMarks.VipSource_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.VipSelfmas1_Name());
        block.addTransformSupport(PQMarks.VipSelfmas2_Name());
        block.addTransformSupport(PQMarks.VipSelfmas3_Name());
        block.addTransformSupport(PQMarks.VipSelfmas4_Name());
        block.addTransformSupport(PQMarks.VipSelfmas5_Name());
        block.addTransformSupport(PQMarks.VipSelfmas6_Name());
        block.addTransformSupport(PQMarks.VipSelfmas7_Name());
        block.addTransformSupport(PQMarks.VipSelfmas8_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpOrg_RefOrgName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.PosVipMas_FamilyVipName());
        block.addTransformSupport(PQMarks.PosVipClass_TopClassName());
        block.addTransformSupport(PQMarks.PosShopMas_FirstShopName());
        block.addTransformSupport(PQMarks.PosShopMas_LastShopName());

        block.registerLOVBean("refVipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("familyVipId", LOVBeanMarks.POSVIPMAS());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("titleId", LOVBeanMarks.CRMTITLE());
        block.registerLOVBean("educationId", LOVBeanMarks.EDUCATION());
        block.registerLOVBean("incomeId", LOVBeanMarks.INCOME());
        block.registerLOVBean("marriageId", LOVBeanMarks.MARRIAGE());
        block.registerLOVBean("professionId", LOVBeanMarks.PROFESSION());
        block.registerLOVBean("occupationId", LOVBeanMarks.OCCUPATION());
        block.registerLOVBean("sourceId", LOVBeanMarks.SOURCE());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("firstShop", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("lastShop", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("self1Id", LOVBeanMarks.VIPSELF1());
        block.registerLOVBean("self2Id", LOVBeanMarks.VIPSELF2());
        block.registerLOVBean("self3Id", LOVBeanMarks.VIPSELF3());
        block.registerLOVBean("self4Id", LOVBeanMarks.VIPSELF4());
        block.registerLOVBean("self5Id", LOVBeanMarks.VIPSELF5());
        block.registerLOVBean("self6Id", LOVBeanMarks.VIPSELF6());
        block.registerLOVBean("self7Id", LOVBeanMarks.VIPSELF7());
        block.registerLOVBean("self8Id", LOVBeanMarks.VIPSELF8());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("refOrgId", LOVBeanMarks.ORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("vipId", LOVBeanMarks.POSVIPMAS());

        // The line-count calculator on recKey is added unless the PAGE_ENQ setting is exactly "Y".
        // A null or any other setting value still adds it.
        if (!YES.equals(BusinessUtility.getSetting("PAGE_ENQ"))) {
            block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_LINE_COUNT"), "lineCount"));
        }

        // The grand total point, total point and total sales calculators are added
        // unconditionally; these fields are also guarded by the PTS and SALEPRICE privileges
        // registered in the constructor.
        block.addCalculator(CalculatorMarks.FieldCalculator("grandTotalPoint", bundle.getString("CALCULATOR_GRAND_TOTAL_POINT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalPoint", bundle.getString("CALCULATOR_TOTAL_POINT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalSales", bundle.getString("CALCULATOR_TOTAL_SALES")));
        // Renders vipPwd through a password delegate, registered before any PDPA mask delegates
        // below.
        block.registerRendererDelegate("vipPwd", new PasswordRendererDelegate("vipPwd"));

         // When PDPA is enabled, reads EP_PDPA rows for this block's table name, derived from the
         // template class's simple name in database style, keeping only rows whose mask format is
         // non-empty. Each column name is converted to Java style and given a mask renderer; no
         // matching rows means no masks.
         if (UISetting.boolPdpa()) {
            List<Object> entities = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())});
            for (Object entity : entities) {
                String colName = StyleConvertor.toJavaStyle(((EpPdpa) entity).getColName());
                block.registerRendererDelegate(colName,
                        new MaskFieldRendererDelegate(colName, ((EpPdpa) entity).getMaskFormat()));
            }
        }

        return block;
    }

    /**
     * Unlike every other block, this one has setDefaultsApplier called with null; it carries code
     * transforms plus name lookups for stock, shop, payment and staff fields.
     */
    private Block createPoslineBlock() {
        Block block = new Block(Posline.class, PoslineDBT.class);
        block.setDefaultsApplier(null);
        block.addTransformSupport(SystemConstantMarks.Posline_DiscType());
        block.addTransformSupport(SystemConstantMarks.Posline_LineType());
        block.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        block.addTransformSupport(SystemConstantMarks.Posline_TransType());
        block.addTransformSupport(SystemConstantMarks._CashCarryFlg());
        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosReturnMas_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.PosSubPayMethod_Name());
        return block;
    }

    /**
     * Point records get name lookups and the same PDPA masking as the master block, keyed on this
     * block's own table name.
     */
    private Block createVippointBlock() {
        Block block = new Block(Vippoint.class, VippointDBT.class);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(PQMarks.Pointadjtype_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());

        // The same EP_PDPA lookup pattern as the master block; the table name comes from the
        // Vippoint template class, so masks configured for other tables do not apply here.
        if(UISetting.boolPdpa()){
            List<Object> entities  = LocalPersistence.getResultList(EpPdpa.class,"SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0" , new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())});
            for(Object entity : entities){
                String colName = StyleConvertor.toJavaStyle(((EpPdpa) entity).getColName());
                block.registerRendererDelegate(colName , new MaskFieldRendererDelegate(colName,((EpPdpa) entity).getMaskFormat()));
            }}

        return block;
    }

    /**
     * Optometry records get a type transform, org and shop names, and PDPA masking for their own
     * table.
     */
    private Block createPosVipOptometryBlock() {
        Block block = new Block(PosVipOptometry.class, PosVipOptometryDBT.class);
        block.addTransformSupport(SystemConstantMarks.PosVipOptometry_Type());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());

        if(UISetting.boolPdpa()){
            List<Object> entities  = LocalPersistence.getResultList(EpPdpa.class,"SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0" , new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())});
            for(Object entity : entities){
                String colName = StyleConvertor.toJavaStyle(((EpPdpa) entity).getColName());
                block.registerRendererDelegate(colName , new MaskFieldRendererDelegate(colName,((EpPdpa) entity).getMaskFormat()));
            }}


        return block;
    }

    /**
     * The notes block registers no transforms, lookups or renderers, so its fields show as stored.
     */
    private Block createPosVipNoteBlock() {
        Block block = new Block(PosVipNote.class, PosVipNoteDBT.class);
        return block;
    }

    /**
     * Csrmas records get account type and document status transforms plus name lookups; this block
     * gets no PDPA masking.
     */
    private Block createCsrmasBlock() {
        Block block = new Block(Csrmas.class, CsrmasDBT.class);
        block.addTransformSupport(SystemConstantMarks.Csrmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Csrtype_Name());
        block.addTransformSupport(PQMarks.Csrclaim_Name());
        block.addTransformSupport(PQMarks.Csrrate_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Csrclose_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(ENQVIP.class);
    /**
     * Must stay declared before the block fields, because createPosVipMasViewBlock reads it while
     * those fields are initialized.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqvip", BundleControl.getAppBundleControl());
    private static final String YES = "Y";
    /**
     * Built once per instance from the shared session values; the block factories and
     * getMandatoryCriteriaItems read it, so it is declared ahead of them.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(ENQVIP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Instance fields initialize in declaration order, so these six factories run in sequence
     * before the constructor body links the blocks together.
     */
    private final Block posVipMasViewBlock = createPosVipMasViewBlock();
    private final Block poslineBlock = createPoslineBlock();
    private final Block vippointBlock = createVippointBlock();
    private final Block posVipOptometryBlock = createPosVipOptometryBlock();
    private final Block posVipNoteBlock = createPosVipNoteBlock();
    private final Block csrmasBlock = createCsrmasBlock();
    /**
     * Assigned only in the constructor, after all blocks exist and the detail blocks have been
     * attached.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Detail blocks are attached before the Enquiry is built from the master block.
     * ApplicationHome is then added as a value context before this instance, which is how
     * getContextValue comes to be consulted for mandatory criteria.
     */
    public ENQVIP() {
        posVipMasViewBlock.addSubBlock(poslineBlock);
        posVipMasViewBlock.addSubBlock(vippointBlock);
        posVipMasViewBlock.addSubBlock(posVipOptometryBlock);
        posVipMasViewBlock.addSubBlock(posVipNoteBlock);
        posVipMasViewBlock.addSubBlock(csrmasBlock);
        enquiry = new Enquiry(posVipMasViewBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        // Establish Application Security Control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Maps field names to privilege codes, with several fields sharing a code. For example,
        // totalPoint, grandTotalPoint, familyTotalPoint and currentPeriodPts all depend on PTS, so
        // one privilege governs all four.
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        securityControl.registerPrivilege("totalPoint", "PTS");
        securityControl.registerPrivilege("grandTotalPoint", "PTS");
        securityControl.registerPrivilege("familyTotalPoint", "PTS");
        securityControl.registerPrivilege("currentPeriodPts", "PTS");
        securityControl.registerPrivilege("totalPtsSales", "SALEPRICE");
        securityControl.registerPrivilege("totalSales", "SALEPRICE");
        securityControl.registerPrivilege("currentPeriodAmt", "SALEPRICE");
        // The security control is attached before the view is built, so the builder receives an
        // Enquiry that already carries it.
        enquiry.setSecurityControl(securityControl);

        // Build an out-of-the-box enquiry view
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        // Fixes search style 1; switching styles is hidden further down, so users cannot leave
        // this style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

        // Preloads a String criterion on name that uses LIKE instead of the default comparison
        // keyword.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // Install the compound component for searching critera
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // Install BIShortCutPanel, ViewSourceAction and GoToPosvipAction
        EnquiryViewBuilder.installComponent(enquiryView, posVipMasViewBlock, new BIShortCutPanel(enquiryView, this));
        // The sales-line action is given the srcCode, srcRecKey and srcLocId field names, and the
        // Csrmas action the "CSRMASN" code. Each is created once and reused for its component,
        // menu item and double-click trigger.
        Action viewSourceActionForSource = new ViewSourceAction(enquiryView, poslineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForCsrmas = new ViewSourceAction(enquiryView, csrmasBlock, 0, "CSRMASN");
        EnquiryViewBuilder.installComponent(enquiryView, poslineBlock, viewSourceActionForSource);
        EnquiryViewBuilder.installComponent(enquiryView, csrmasBlock, viewSourceActionForCsrmas);
        // GoToPosvipAction is constructed anew for its component, its menu item and its
        // double-click trigger, so the master block holds three separate instances.
        EnquiryViewBuilder.installComponent(enquiryView, posVipMasViewBlock, new GoToPosvipAction(enquiryView, posVipMasViewBlock));

        // Install menu items of ViewSourceAction and GoToPosvipAction
        EnquiryViewBuilder.installMenuItem(enquiryView, poslineBlock, new Action[]{viewSourceActionForSource});
        EnquiryViewBuilder.installMenuItem(enquiryView, csrmasBlock, new Action[]{viewSourceActionForCsrmas});
        // Each menu is installed per block with a one-element action array, so every block's menu
        // carries only its own action.
        EnquiryViewBuilder.installMenuItem(enquiryView, posVipMasViewBlock, new Action[]{new GoToPosvipAction(enquiryView, posVipMasViewBlock)});

        // Setup double click triggered action
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, poslineBlock, viewSourceActionForSource);
        // Double-clicking a master row uses a go-to action, while double-clicking a sales line or
        // a Csrmas row reuses that block's view-source action.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, posVipMasViewBlock, new GoToPosvipAction(enquiryView, posVipMasViewBlock));
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, csrmasBlock, viewSourceActionForCsrmas);
    }
}
