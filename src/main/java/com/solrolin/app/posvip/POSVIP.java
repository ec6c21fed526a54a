/*
 * Builds a maintenance application for member records. A master block over PosVipMas rows has
 * detail blocks for sales lines, points, optometry, notes, service cases, per-organisation rows,
 * event logs and edit logs, and each block is set up with lookups, display transforms, automators,
 * validators and read-only rules. The constructor resolves application and system settings first,
 * then creates every block and attaches the detail blocks that the DISP settings allow. It then
 * wraps the master block in a Master with a security control, builds the view and installs toolbar
 * and menu actions. getMandatoryCriteriaItems supplies privilege-based filters through the
 * ValueContext lookup, and action handles go-to-enquiry requests by querying the view on vipId.
 */
package com.solrolin.app.posvip;

import com.bririren.beans.EpEditlog;
import com.bririren.beans.PosVipMasOrgView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Creator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.UISetting;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.persistence.validator.UniqueDatabaseValidator;
import com.bririren.pst.entity.Crmtitle;
import com.bririren.pst.entity.Csrmas;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpPdpa;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipEventLog;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.PosVipNote;
import com.bririren.pst.entity.PosVipOptometry;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.VipEducation;
import com.bririren.pst.entity.VipIncome;
import com.bririren.pst.entity.VipMarriage;
import com.bririren.pst.entity.VipOccupation;
import com.bririren.pst.entity.VipProfession;
import com.bririren.pst.entity.VipSelfmas1;
import com.bririren.pst.entity.VipSelfmas2;
import com.bririren.pst.entity.VipSelfmas3;
import com.bririren.pst.entity.VipSelfmas4;
import com.bririren.pst.entity.VipSelfmas5;
import com.bririren.pst.entity.VipSelfmas6;
import com.bririren.pst.entity.VipSelfmas7;
import com.bririren.pst.entity.VipSelfmas8;
import com.bririren.pst.entity.VipSource;
import com.bririren.pst.entity.Vippoint;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.delegate.MaskFieldRendererDelegate;
import com.solrolin.epbtls.framework.delegate.PasswordEditorDelegate;
import com.solrolin.epbtls.framework.delegate.PasswordRendererDelegate;
import com.solrolin.app.posvip.importer.PosVipNoteDefaultsApplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * POSVIP apps.
 */
public class POSVIP extends AbstractApplication implements ValueContext, Creator {

    /**
     * Default validate period in months (12 months)
     */
    public static final short DEFAULT_VALID_PERIOD_IN_MONTHS = 12;

    /**
     * The home is built in a field initializer from the shared session objects, so it exists
     * before the constructor body runs. It is the same instance that the criteria, validators and
     * security control read.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the master view built at the end of the constructor; the field is final, so every
     * call gives the same view.
     */
    @Override
    public View getApplicationView() {
        return masterView;
    }

    @Override
    public Block[] getBlocks() {
        // Lists all nine block fields, including detail blocks whose DISP setting is "N" and that
        // were therefore never attached to the master block.
        return new Block[]{
                    posVipMasBlock,
                    poslineBlock,
                    vippointBlock,
                    posVipOptometryBlock,
                    posVipNoteBlock,
                    csrmasBlock,
                    posVipMasOrgViewBlock,
                    posVipEventLogBlock,
                    epEditlogBlock
                };
    }

    /**
     * The close condition is ignored; cleaning up the master view is the only work done.
     */
    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            // Any Throwable, errors included, is logged and turned into the nonzero return instead
            // of propagating to the caller.
            LOG.error(this, ex);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the "mandatoryCriteriaItems" id is answered; every other id, and a null id, gives
        // null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public Block getCreatorBlock() {
        // Builds a new master-type block on each call rather than returning posVipMasBlock, so the
        // app settings it reads are queried again and the result carries no sub-blocks.
        return createPosVipMasBlock();
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only go-to-enquiry contexts are handled, and gotoEnquiry itself also returns null, so
        // this method returns null in every shown case.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Returns the criteria items that is mandatory.
     *
     * @return the mandatory criteria items, or null without an application home
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // When no criterion applies the method returns an empty list, not null; null is returned
        // only when there is no application home.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<>();
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            String enablesearchSetting = BusinessUtility.getAppSetting(applicationHome, "ENABLESEARCH");
            // Search gating applies only when ENABLESEARCH is exactly "Y"; a null or any other
            // value skips the SEARCH privilege check entirely.
            if ("Y".equals(enablesearchSetting)) {
                boolean searchPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SEARCH");
                if (!searchPri) {
                    // A user without SEARCH gets the constant-false clause 1=2, which matches no
                    // row, so any query returns nothing. The remaining criteria are still added
                    // after it.
                    CriteriaItem searchCriteriaItem = new CriteriaItem("1=2");
                    criteriaItems.add(searchCriteriaItem);
                }
            }
            // Users holding VIEWALL see every organisation and location; everyone else is limited
            // by the two criteria below.
            boolean canViewAll = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "VIEWALL");
            if (!canViewAll) {

                // X.ORG_ID IS NULL OR X.ORG_ID = '' OR X.ORG_ID = ?
                // OR X.ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))");
                // The clause has two placeholders, so orgId is bound twice: once for the direct
                // match and once for the subquery over EP_ORG's MAS_ORG_ID for the user's
                // organisation. Rows with a null or empty ORG_ID stay visible.
                orgIdCriteriaItem.addValue(orgId);
                orgIdCriteriaItem.addValue(orgId);
                criteriaItems.add(orgIdCriteriaItem);

                // Rows with a null or empty LOC_ID pass, as well as rows at the user's own
                // location.
                CriteriaItem locIdCriteriaItem = new CriteriaItem("(LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ?)");
                locIdCriteriaItem.addValue(locId);
                criteriaItems.add(locIdCriteriaItem);
            }
            // Adds an extra mandatory criteria
            String shopClassSetting = BusinessUtility.getAppSetting(applicationHome, "SHOPCLASS");
            String userId = applicationHome.getUserId();
            boolean isAdmin = BusinessUtility.isAdmin(userId);
            // Admins skip the shop-class filter. For others, when SHOPCLASS is "Y", only classes
            // linked through POS_VIP_CLASS_SHOP to a shop in the user's organisation, at a
            // location listed for the user, are visible. The two placeholders take orgId and then
            // userId, in that order.
            if (!isAdmin && shopClassSetting != null && "Y".equals(shopClassSetting)) {
                CriteriaItem shopCriteriaItem
                        = new CriteriaItem("CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_CLASS_SHOP WHERE EXISTS (SELECT 1 FROM POS_SHOP_MAS WHERE ORG_ID = ? AND SHOP_ID = POS_VIP_CLASS_SHOP.SHOP_ID AND LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?)))");
                shopCriteriaItem.addValue(orgId);
                shopCriteriaItem.addValue(userId);
                criteriaItems.add(shopCriteriaItem);
            }
            return criteriaItems;
        }
        return null;
    }
    // <editor-fold defaultstate="collapsed" desc="Block Creators">

    private Block createPosVipMasBlock() {
        // The block pairs the PosVipMas entity with PosVipMasDBT. Both the defaults applier and
        // the vipId read-only rule further down depend on the AUTOCODE setting read here.
        Block block = new Block(PosVipMas.class, PosVipMasDBT.class);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        String autoGenerateVipIdSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTOCODE");
        // Only the exact value "Y" turns auto-generation on; a null or any other value turns it
        // off. The same flag decides later whether vipId is locked.
        boolean autoGenerateVipId = YES.equals(autoGenerateVipIdSetting);
        // Defaults Applier
        block.setDefaultsApplier(new PosVipMasDefaultsApplier(applicationHomeVariable, autoGenerateVipId, new VipIdGenerator(applicationHome)));

        // Duplicate Resetter
        block.setDuplicateResetter(new PosVipMasDuplicateResetter());
        // Transform supports
        block.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());
        block.addTransformSupport(SystemConstantMarks.PosVipMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._SmsFlg());
        block.addTransformSupport(SystemConstantMarks._EncryptFlg());
        block.addTransformSupport(SystemConstantMarks._AdjustFlg());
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

        // Customized Support
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpOrg_RefOrgName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.PosVipMas_FamilyVipName());

        // Automator
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(new YearSetBirthDateAutomator());
        block.addAutomator(new MonthSetBirthDateAutomator());
        block.addAutomator(new DaySetBirthDateAutomator());
        block.addAutomator(new BirthDateAutomator());
        block.addAutomator(new CustomizeValidDateAutomator());
        block.addAutomator(new CustomizeClassIdAutomator());
        block.addAutomator(new CustomizeFamilyVipIdAutomator());
        // The postal-code lookup depends on system-wide settings, read through getSetting rather
        // than the per-application getAppSetting used elsewhere in this method.
        if ("Y".equals(BusinessUtility.getSetting("POSTALCONT"))) { // system setting

            String postalUrlSetting = BusinessUtility.getSetting("POSTALURL");

            // A null URL, or one of eight characters or fewer, installs no postal-code automator.
            // Otherwise the automator is given the URL and the postalcode and address1 field
            // names.
            if (postalUrlSetting != null && postalUrlSetting.length() > 8) {
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "postalcode", "address1"));
            }
        }
        block.addAutomator(new CustomizeCardNoAutomator());
        // Validators
        block.addValidator(new NotNullValidator("vipId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        block.addValidator(new NotNullValidator("classId", 2));
        block.addValidator(new NotNullValidator("validDate", 2));
        block.addValidator(new NotNullValidator("expireDate", 2));
        block.addValidator(new UniqueDatabaseValidator(PosVipMas.class, new String[]{"vipId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // custId and orgId are checked together against one Customer row, so a customer code that
        // exists only under another organisation does not satisfy it.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2)); // Cust Id & Org Id should be same rec.
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        block.addValidator(new EmpIdCustomValidator());
        block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        block.addValidator(new ForeignDatabaseValidator(Crmtitle.class, "titleId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosVipClass.class, "classId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        block.addValidator(new ForeignDatabaseValidator(VipEducation.class, "educationId", 2));
        block.addValidator(new ForeignDatabaseValidator(VipIncome.class, "incomeId", 2));
        block.addValidator(new ForeignDatabaseValidator(VipMarriage.class, "marriageId", 2));
        block.addValidator(new ForeignDatabaseValidator(VipOccupation.class, "occupationId", 2));
        block.addValidator(new ForeignDatabaseValidator(VipProfession.class, "professionId", 2));
        block.addValidator(new ForeignDatabaseValidator(VipSource.class, "sourceId", 2));
        block.addValidator(new ForeignDatabaseValidator(VipSelfmas1.class, "self1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(VipSelfmas2.class, "self2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(VipSelfmas3.class, "self3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(VipSelfmas4.class, "self4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(VipSelfmas5.class, "self5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(VipSelfmas6.class, "self6Id", 2));
        block.addValidator(new ForeignDatabaseValidator(VipSelfmas7.class, "self7Id", 2));
        block.addValidator(new ForeignDatabaseValidator(VipSelfmas8.class, "self8Id", 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", "refOrgId", 2));
        String refVipIdSetting = BusinessUtility.getAppSetting(applicationHome, "REFVIPID"); // app setting
        if (refVipIdSetting != null && "Y".equals(refVipIdSetting)) {
            // The refVipId check against existing PosVipMas rows is registered only when REFVIPID
            // is "Y".
            block.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", "refVipId", 2));
        }
        String validateCardSetting = BusinessUtility.getAppSetting(applicationHome, "VALIDATECARD"); // app setting
        if (validateCardSetting != null && "Y".equals(validateCardSetting)) {
            // Card-number validation is added only when VALIDATECARD is "Y", while the
            // CustomizeCardNoAutomator above is registered regardless.
            block.addValidator(new CardNoCustomValidator());
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "HPCHECKCONT"))) {
            // With HPCHECKCONT set to "Y", numeric and length checks are added for the phones; the
            // second numeric validator is given vipPhone2 explicitly.
            block.addValidator(new CustomizeVipPhoneIsNumericValidator());
            block.addValidator(new CustomizeVipPhoneIsNumericValidator("vipPhone2"));
            block.addValidator(new CustomizeVipPhone1LengthValidator());
            block.addValidator(new CustomizeVipPhone2LengthValidator());
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "HPCHECKHP"))) {
            // When the O2O link survived the constructor's checks, a single phone-uniqueness
            // validator is used, carrying the organisation, location and O2O connection fields.
            // The local cross-column checks in the else branch are not added.
            if ("Y".equals(posO2oCont)) {
                block.addValidator(new CustomizeVipPhoneUniqueValidator(applicationHome.getOrgId(), applicationHome.getLocId(), posO2oCont, posO2oAppKey, posO2oAppSecret, posO2oAccessToken, posO2oUrl));
            } else {
                block.addValidator(new CustomizeVipPhoneUniqueValidator());
                // Local phone uniqueness is registered in both directions: vipPhone1 paired with
                // vipPhone2, and vipPhone2 paired with vipPhone1.
                block.addValidator(new CustomizeUniqueDatabaseValidator(PosVipMas.class, "vipPhone1", "vipPhone2", 2));
                block.addValidator(new CustomizeUniqueDatabaseValidator(PosVipMas.class, "vipPhone2", "vipPhone1", 2));
            }
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "HPCHECKNAME"))) {
            block.addValidator(new CustomizeNameUniqueValidator());
            // Name uniqueness across PosVipMas is enforced only when HPCHECKNAME is "Y", together
            // with the customised name check.
            block.addValidator(new UniqueDatabaseValidator(PosVipMas.class, new String[]{"name"}, 2));
        }
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "EMAILCHECKCONT"))) {
            block.addValidator(new CustomizeEmailAddrValidator());
        }
        // LOV Support
        block.registerLOVBean("refVipId", LOVBeanMarks.POSVIPMAS());
        // refVipId and familyVipId share the same POSVIPMAS lookup.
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
        block.registerLOVBean("empId", LOVBeanMarks.EMPSHOP());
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
        block.registerLOVBean("cardNo", LOVBeanMarks.VIPCARD5_OL());
        // Read Only Field Name
        block.registerReadOnlyFieldName("grandTotalPoint");
        // grandTotalPoint and adjustFlg are locked in every configuration; the setting-driven
        // locks follow.
        block.registerReadOnlyFieldName("adjustFlg");
        // App Settings
        String classId = BusinessUtility.getAppSetting(applicationHome, "CLASSID");
        // A non-empty CLASSID setting locks classId and expireDate, and an empty string counts as
        // unset. The same setting later decides whether the class-edit action is installed.
        if (classId != null && classId.length() != 0) {
            block.registerReadOnlyFieldName("classId");
            block.registerReadOnlyFieldName("expireDate");
        }
        String shopClassSetting = BusinessUtility.getAppSetting(applicationHome, "SHOPCLASS");
        // Only a SHOPCLASS value that is present and not "Y" locks locId. A missing setting leaves
        // it editable, and so does "Y", which instead enables the shop filter in
        // getMandatoryCriteriaItems.
        if (shopClassSetting != null && !"Y".equals(shopClassSetting)) {
            block.registerReadOnlyFieldName("locId");
        }
        if (YES.equals(autoGenerateVipIdSetting)) {
            block.registerReadOnlyFieldName("vipId");
        }
        // Password Render/Editor Delegate
        block.registerRendererDelegate("vipPwd", new PasswordRendererDelegate("vipPwd"));
        // vipPwd gets both a renderer and an editor delegate, so showing and entering the password
        // go through the password delegates.
        block.registerEditorDelegate("vipPwd", new PasswordEditorDelegate("vipPwd"));
        // PDPA
        if (UISetting.boolPdpa()) {
            // With PDPA on, EP_PDPA rows for this block's table that carry a non-empty mask format
            // are loaded. The table name is the template class's simple name converted to database
            // style. The same loop is repeated for the points, per-organisation and event-log
            // blocks.
            List<Object> entities = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())});
            for (Object entity : entities) {
                // Stored column names are converted to Java style so each mask renderer is keyed
                // by the bean property, built from that column's own mask format.
                String colName = StyleConvertor.toJavaStyle(((EpPdpa) entity).getColName());
                block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName, ((EpPdpa) entity).getMaskFormat()));
            }
        }
        // The four form-group titles come from the posvip bundle; ResourceBundle.getString throws
        // MissingResourceException for an absent key, which would abort block creation.
        block.registerFormGroup("posvipGroup1", bundle.getString("POSVIP_GROUP_1"));
        block.registerFormGroup("posvipGroup2", bundle.getString("POSVIP_GROUP_2"));
        block.registerFormGroup("posvipGroup3", bundle.getString("POSVIP_GROUP_3"));
        block.registerFormGroup("posvipGroup4", bundle.getString("POSVIP_GROUP_4"));
        // Returns block
        return block;
    }

    private Block createPoslineBlock() {
        // Sales lines are display-only: when DISPPOSLINE is not "N", the constructor switches off
        // modification and adds a view-source action for them.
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
        // This is the only block given PosvipIndicationSwitch.
        block.setIndicationSwitch(new PosvipIndicationSwitch());
        // Returns block
        return block;
    }

    private Block createVippointBlock() {
        Block block = new Block(Vippoint.class, VippointDBT.class);
        // The defaults applier is cleared, and when the block is displayed the constructor
        // disables its standard modification.
        block.setDefaultsApplier(null);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(PQMarks.Pointadjtype_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // PDPA
        if (UISetting.boolPdpa()) {
            List<Object> entities = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())});
            for (Object entity : entities) {
                String colName = StyleConvertor.toJavaStyle(((EpPdpa) entity).getColName());
                block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName, ((EpPdpa) entity).getMaskFormat()));
            }
        }
        // Returns block
        return block;
    }

    private Block createPosVipOptometryBlock() {
        // Optometry rows get only the type constant and the organisation and shop name transforms,
        // and the constructor makes them non-editable when displayed.
        Block block = new Block(PosVipOptometry.class, PosVipOptometryDBT.class);
        block.setDefaultsApplier(null);
        block.addTransformSupport(SystemConstantMarks.PosVipOptometry_Type());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        // Returns block
        return block;
    }

    private Block createPosVipNoteBlock() {
        // Notes form the one detail block that the constructor never makes non-editable; they get
        // their own defaults applier and validators.
        Block block = new Block(PosVipNote.class, PosVipNoteDBT.class);
        block.setDefaultsApplier(new PosVipNoteDefaultsApplier());
        // vipId is required and must exist in PosVipMas, and it is then locked read-only, so a
        // note's member cannot be changed in the form.
        block.addValidator(new NotNullValidator("vipId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        block.registerReadOnlyFieldName("vipId");
        // Returns block
        return block;
    }

    private Block createCsrmasBlock() {
        // Service cases are display-only; when DISPCSR is not "N", the constructor disables
        // modification and adds a view-source action.
        Block block = new Block(Csrmas.class, CsrmasDBT.class);
        block.setDefaultsApplier(null);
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
        // Returns block
        return block;
    }

    private Block createPosVipMasOrgViewBlock() {
        // Per-organisation member rows reuse the class-name, status and encryption-flag
        // transforms. vipId is read-only, and PDPA masking is looked up under this entity's own
        // table name.
        Block block = new Block(PosVipMasOrgView.class, PosVipMasOrgDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(SystemConstantMarks._EncryptFlg());
        block.addTransformSupport(SystemConstantMarks.PosVipMas_StatusFlg());
        block.registerReadOnlyFieldName("vipId");
        if (UISetting.boolPdpa()) {
            List<Object> entities = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())});
            for (Object entity : entities) {
                String colName = StyleConvertor.toJavaStyle(((EpPdpa) entity).getColName());
                block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName, ((EpPdpa) entity).getMaskFormat()));
            }
        }
        // Returns block
        return block;
    }

    private Block createPosVipEventLogBlock() {
        // Event-log rows show the member name and the from and to class names. When displayed, the
        // constructor makes them non-editable and adds a view-source action.
        Block block = new Block(PosVipEventLog.class, PosVipEventLogDBT.class);
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ToClassName());
        block.addTransformSupport(PQMarks.PosVipClass_FromClassName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.registerReadOnlyFieldName("vipId");
        if (UISetting.boolPdpa()) {
            List<Object> entities = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())});
            for (Object entity : entities) {
                String colName = StyleConvertor.toJavaStyle(((EpPdpa) entity).getColName());
                block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName, ((EpPdpa) entity).getMaskFormat()));
            }
        }
        return block;
    }

    private Block createEpEditlogBlock() {
        // The edit-log block reuses two of the master block's form-group keys and titles. It is
        // attached last in every configuration, with modification disabled.
        Block block = new Block(EpEditlog.class, EpEditlogDBT.class);
        block.registerFormGroup("posvipGroup1", bundle.getString("POSVIP_GROUP_1"));
        block.registerFormGroup("posvipGroup4", bundle.getString("POSVIP_GROUP_4"));

        return block;
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="ACTIONS">
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        // A null source object ends the action without any query.
        Object bean = context.getSrcObject();
        if (bean == null) {
            return null;
        }
        String vipId = null;
        try {
            // describe lists the bean's readable properties, so vipId is read only when the bean
            // has one. Otherwise vipId stays null and the query below still runs with a null
            // value.
            Map meta = PropertyUtils.describe(bean);
            if (meta.containsKey("vipId")) {
                vipId = (String) PropertyUtils.getProperty(bean, "vipId");
            }
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            // Any reflection failure is logged and the enquiry is abandoned before the view is
            // touched.
            return null;
        }
        Set<CriteriaItem> criteriaItems = new HashSet<>();
        // The single criterion matches vipId by equality, with the value typed as String.
        CriteriaItem timeslotIdCriteriaItem = new CriteriaItem("vipId", String.class);
        timeslotIdCriteriaItem.setKeyWord("=");
        timeslotIdCriteriaItem.setValue(vipId);
        criteriaItems.add(timeslotIdCriteriaItem);
        // The view is queried with the criterion preloaded, and the set is emptied once the call
        // returns.
        EnquiryViewBuilder.queryWithPreloaded(masterView, criteriaItems);
        criteriaItems.clear();
        // Returns null on success as well as on the early exits.
        return null;
    }

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="FIELDS">
    private static final Log LOG = LogFactory.getLog(POSVIP.class);
    /**
     * Loaded once per instance through the application bundle control, in a field initializer. It
     * is therefore ready before the constructor body creates the master and edit-log blocks that
     * read their form-group titles from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());

    /**
     * Yes setting
     */
    private static final String YES = "Y";
    /**
     * No setting
     */
    private static final String NO = "N";

    /**
     * False Clause.<br/>
     * Use this value when the criteria item needs to be returned but not want
     * any result - such when the a search is fired when the user's privileges
     * is insufficient.
     */
    private static final String RETURN_FALSE_CLAUSE = "1=2";

    // O2O vendor code
    private static final String ZJIANCRM = "A";
    // O2O
    private String posO2oCont;
    /**
     * posO2oVendor is read only when POSO2OCONT is "Y"; otherwise it, and the connection fields
     * below, stay null.
     */
    private String posO2oVendor;
    /**
     * URL, token, key and secret are filled only for the vendor code held in ZJIANCRM, and are
     * passed unchanged to the O2O phone-uniqueness validator.
     */
    private String posO2oUrl;
    private String posO2oAccessToken;
    private String posO2oAppKey;
    private String posO2oAppSecret;

    //==========================================================================
    private final ApplicationHome applicationHome = new ApplicationHome(POSVIP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The nine block fields are assigned in the constructor and are all returned by getBlocks,
     * whether or not they were attached.
     */
    private final Block posVipMasBlock;
    private final Block poslineBlock;
    private final Block vippointBlock;
    private final Block posVipOptometryBlock;
    private final Block posVipNoteBlock;
    private final Block posVipMasOrgViewBlock;
    private final Block posVipEventLogBlock;
    private final Block csrmasBlock;
    private final Block epEditlogBlock;
    /**
     * Wraps posVipMasBlock after its detail blocks are attached, and carries the application home
     * and security control.
     */
    private final Master master;
    /**
     * Built from master and the app config; every later installComponent, installMenuItem and
     * setStandardModificationEnabled call targets this view, so those calls must follow its
     * creation.
     */
    private final View masterView;
    //==========================================================================
    //</editor-fold>
    /**
     * Creates new POSVIP
     */
    public POSVIP() {
        // Disp Settings
        String dispPoslineSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPOSLINE");
        // Each DISP setting is either "N", which hides the matching detail block, or a key used to
        // order it among the shown blocks. A null setting is not "N", so a missing setting still
        // shows the block.
        String dispVippointSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPOINT");
        String dispPosVipOptometrySetting = BusinessUtility.getAppSetting(applicationHome, "DISPOPTOMETRY");
        String dispPosVipNoteSetting = BusinessUtility.getAppSetting(applicationHome, "DISPNOTE");
        String dispCsrmasSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCSR");
        String dispPosVipMasOrgSetting = BusinessUtility.getAppSetting(applicationHome, "DISPORG");
        String dispPosVipEventLogSetting = BusinessUtility.getAppSetting(applicationHome, "DISPUPGRADE");
        // Read separately from posO2oVendor below, and used only to decide whether the
        // merge-by-phone action is installed, independent of POSO2OCONT.
        String posO2oSetting = BusinessUtility.getSetting("POSO2OVENDOR");

        // The O2O state is resolved before any block is created, because createPosVipMasBlock
        // reads posO2oCont and the connection fields when choosing phone validators.
        posO2oCont = BusinessUtility.getSetting("POSO2OCONT");
        if ("Y".equals(posO2oCont)) {
            // O2O vendor
            posO2oVendor = BusinessUtility.getSetting("POSO2OVENDOR");
            // Only the code in ZJIANCRM, "A", keeps the link on; any other vendor, including a
            // missing one, sets posO2oCont to "N". Example: POSO2OCONT "Y", vendor "A" and an
            // empty POSO2OURL read all four fields, then turn posO2oCont to "N", so the master
            // block gets the local phone checks.
            if (ZJIANCRM.equals(posO2oVendor)) {
                // URL
                posO2oUrl = BusinessUtility.getSetting("POSO2OURL");
                posO2oAccessToken = BusinessUtility.getSetting("POSO2OTOKEN");
                posO2oAppKey = BusinessUtility.getSetting("POSO2OAPPKEY");
                posO2oAppSecret = BusinessUtility.getSetting("POSO2OSECRET");

                // A null or empty URL switches the link off even though the token, key and secret
                // were already read.
                if (posO2oUrl == null || posO2oUrl.isEmpty()) {
                    posO2oCont = "N";
                }
            } else {
                posO2oCont = "N";
            }
        }
        // Blocks
        posVipMasBlock = createPosVipMasBlock();
        poslineBlock = createPoslineBlock();
        vippointBlock = createVippointBlock();
        posVipOptometryBlock = createPosVipOptometryBlock();
        posVipNoteBlock = createPosVipNoteBlock();
        posVipMasOrgViewBlock = createPosVipMasOrgViewBlock();
        posVipEventLogBlock = createPosVipEventLogBlock();
        csrmasBlock = createCsrmasBlock();
        epEditlogBlock = createEpEditlogBlock();

        // Master
        Set<Block> allSubBlocks = new HashSet<>();
        // allSubBlocks collects every displayed detail block, so blocks left out of the sorted
        // list below are still attached.
        if (!NO.equals(dispPoslineSetting)) {
            allSubBlocks.add(poslineBlock);
        }
        if (!NO.equals(dispVippointSetting)) {
            allSubBlocks.add(vippointBlock);
        }
        if (!NO.equals(dispPosVipOptometrySetting)) {
            allSubBlocks.add(posVipOptometryBlock);
        }

        if (!NO.equals(dispPosVipNoteSetting)) {
            allSubBlocks.add(posVipNoteBlock);
        }

        if (!NO.equals(dispCsrmasSetting)) {
            allSubBlocks.add(csrmasBlock);
        }

        if (!NO.equals(dispPosVipMasOrgSetting)) {
            allSubBlocks.add(posVipMasOrgViewBlock);
        }

        if (!NO.equals(dispPosVipEventLogSetting)) {
            allSubBlocks.add(posVipEventLogBlock);
        }

        // Blocks are keyed by their DISP value, e.g. DISPPOINT "1" and DISPNOTE "2". Equal values
        // share a key, and the later put replaces the earlier block: with both set to "1", only
        // the note block stays in the map. A null setting becomes the HashMap's null key.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<>();
        if (!NO.equals(dispPoslineSetting)) {
            sortNoSettingToBlockMapping.put(dispPoslineSetting, poslineBlock);
        }
        if (!NO.equals(dispVippointSetting)) {
            sortNoSettingToBlockMapping.put(dispVippointSetting, vippointBlock);
        }
        if (!NO.equals(dispPosVipOptometrySetting)) {
            sortNoSettingToBlockMapping.put(dispPosVipOptometrySetting, posVipOptometryBlock);
        }

        if (!NO.equals(dispPosVipNoteSetting)) {
            sortNoSettingToBlockMapping.put(dispPosVipNoteSetting, posVipNoteBlock);
        }

        if (!NO.equals(dispCsrmasSetting)) {
            sortNoSettingToBlockMapping.put(dispCsrmasSetting, csrmasBlock);
        }

        if (!NO.equals(dispPosVipMasOrgSetting)) {
            sortNoSettingToBlockMapping.put(dispPosVipMasOrgSetting, posVipMasOrgViewBlock);
        }
        if (!NO.equals(dispPosVipEventLogSetting)) {
            sortNoSettingToBlockMapping.put(dispPosVipEventLogSetting, posVipEventLogBlock);
        }
        // The blocks returned for the map's keys are attached first, in the order of the returned
        // list.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block : subBlockBySortSet) {
            posVipMasBlock.addSubBlock(block);
        }
        // Any displayed block missing from the sorted list, such as one displaced by a duplicate
        // key, is attached afterwards; HashSet iteration gives these blocks no fixed order.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            posVipMasBlock.addSubBlock(block);
        }
        // The edit-log block has no DISP setting and is attached last in every configuration.
        posVipMasBlock.addSubBlock(epEditlogBlock);
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        // The Master is created only after every sub-block has been attached to posVipMasBlock.
        master = new Master(posVipMasBlock);
        master.addValueContext(applicationHome);
        PosVipMasSecurityControl securityControl = new PosVipMasSecurityControl(applicationHome);
        // costPrice and trnCostPrice are both tied to the COSTPRICE privilege name, and minPrice
        // to MINPRICE.
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        master.setSecurityControl(securityControl);
        // View
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built from the finished master, so the security control and all sub-blocks
        // must be in place before this call.
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        // Disable Modification
        if (!NO.equals(dispPoslineSetting)) {
            // Modification is switched off only for blocks whose DISP setting is not "N", the same
            // test that attached them; the note block is left editable.
            MasterViewBuilder.setStandardModificationEnabled(masterView, poslineBlock, false);
        }
        if (!NO.equals(dispVippointSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, vippointBlock, false);
        }
        if (!NO.equals(dispPosVipOptometrySetting)) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, posVipOptometryBlock, false);
        }
        if (!NO.equals(dispCsrmasSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, csrmasBlock, false);
        }
        // User customized toolbar components
        Action generateVipIdAction = new GenerateVipIdAction(masterView, posVipMasBlock, new VipIdGenerator(applicationHome));
        // The merge action is created in every case but installed only when POSO2OVENDOR is "A".
        Action mergeByPhone1Action = new PosVipMergeByPhone1Action(masterView, posVipMasBlock);
        Action printAction = new PrintDynamicReportAction(masterView, this, posVipMasBlock);
        // The print action is installed with an extra false argument. Both it and the
        // generate-VIP-ID action also get menu entries in every configuration.
        MasterViewBuilder.installComponent(masterView, posVipMasBlock, printAction, false);
        MasterViewBuilder.installComponent(masterView, posVipMasBlock, generateVipIdAction);
        if ("A".equals(posO2oSetting)) {
            MasterViewBuilder.installComponent(masterView, posVipMasBlock, mergeByPhone1Action);
        }
        MasterViewBuilder.installMenuItem(masterView, posVipMasBlock, new Action[]{printAction});
        MasterViewBuilder.installMenuItem(masterView, posVipMasBlock, new Action[]{generateVipIdAction});

        // The purge-lock action is created for everyone but installed only for admin users.
        Action purgeLockAction = new PurgeLockAction(masterView, posVipMasBlock);
        Action editclassAction = new PosVipMasEditAction(masterView, posVipMasBlock);
        if (BusinessUtility.isAdmin(applicationHome.getUserId())) {
            EnquiryViewBuilder.installComponent(masterView, posVipMasBlock, purgeLockAction);
        }
        String classId = BusinessUtility.getAppSetting(applicationHome, "CLASSID");
        // The class-edit action needs both a non-empty CLASSID app setting and the CLASSID
        // privilege, checked against the literal app code "POSVIP" rather than the home's app
        // code.
        if (classId != null && classId.length() != 0
                && BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "POSVIP", "CLASSID")) {
            EnquiryViewBuilder.installComponent(masterView, posVipMasBlock, editclassAction);
        }
        // Per-organisation rows, when displayed, are view-only.
        if (!NO.equals(dispPosVipMasOrgSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, posVipMasOrgViewBlock, false);
        }
        // Event Log
        if (!NO.equals(dispPosVipEventLogSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(masterView, posVipEventLogBlock, false);
            // The event-log view-source action is built from the srcCode, srcRecKey and srcLocId
            // fields and is offered on both the toolbar and the menu.
            Action viewSourceAction = new ViewSourceAction(masterView, posVipEventLogBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(masterView, posVipEventLogBlock, viewSourceAction);
            EnquiryViewBuilder.installMenuItem(masterView, posVipEventLogBlock, new Action[]{viewSourceAction});
        }
        // View Source
        if (!NO.equals(dispPoslineSetting)) {
            // Sales lines use the fixed code "POSNX" with the masRecKey and locId fields; service
            // cases below use "CSRMASN" with recKey and locId.
            Action viewSourceActionForPosline = new ViewSourceAction(masterView, poslineBlock, 0, "POSNX", "masRecKey", "locId", null);
            MasterViewBuilder.installComponent(masterView, poslineBlock, viewSourceActionForPosline);
            MasterViewBuilder.installMenuItem(masterView, poslineBlock, new Action[]{viewSourceActionForPosline});
        }
        if (!NO.equals(dispCsrmasSetting)) {
            Action viewSourceActionForCsrmas = new ViewSourceAction(masterView, csrmasBlock, 0, "CSRMASN", "recKey", "locId", null);
            MasterViewBuilder.installComponent(masterView, csrmasBlock, viewSourceActionForCsrmas);
            MasterViewBuilder.installMenuItem(masterView, csrmasBlock, new Action[]{viewSourceActionForCsrmas});
        }
        // Edit Log
        MasterViewBuilder.setStandardModificationEnabled(masterView, epEditlogBlock, false);
    }
}
