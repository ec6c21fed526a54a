/*
 * Builds a VIP member maintenance application on the framework's block model. A root block over
 * PosVipMas gets five child blocks: sales lines, points, optometry records, notes and Csrmas
 * records. Each block is set up with display transforms and, where needed, defaults, automators,
 * validators, lookup lists and read-only fields. The constructor links the children to the root,
 * wraps the tree in a Master with the application home and field privileges, and builds the view
 * from the app config. It also switches off standard editing on several views and installs the VIP
 * id and view-source actions. close releases the view.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.View;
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
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipClass;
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
import com.solrolin.app.posvip.importer.PosVipMasDefaultsApplier;
import com.solrolin.app.posvip.importer.PosVipNoteDefaultsApplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class POSVIP extends AbstractApplication {

    /**
     * Logger used only by close to report a failed view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(POSVIP.class);
    /**
     * Supplies the captions for the master block's form groups. Field initializers run in textual
     * order, so this field must stay above the block fields, because createPosVipMasBlock reads it
     * while they are initialized.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());

    /**
     * Session context built from the shared charset, location, organisation and user, with the
     * class's simple name as the application code. The defaults applier, app-setting lookups, the
     * CLASSID privilege check and the Master's value context all read it. It is declared before
     * the block fields so that it is set when createPosVipMasBlock runs.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            POSVIP.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId()
    );
    /**
     * The blocks are built by field initializers in this order, before the constructor body runs.
     * The constructor only links them.
     */
    private final Block posVipMasBlock = createPosVipMasBlock();
    private final Block poslineBlock = createPoslineBlock();
    private final Block vippointBlock = createVippointBlock();
    private final Block posVipOptometryBlock = createPosVipOptometryBlock();
    private final Block posVipNoteBlock = createPosVipNoteBlock();
        private final Block csrmasBlock = createCsrmasBlock();

    /**
     * Assigned once in the constructor and never reassigned.
     */
    private final Master master;
    private final View masterView;

    /**
     * The children are attached to the root block before the Master is created from it, so the
     * Master receives the complete tree.
     */
    public POSVIP() {
        posVipMasBlock.addSubBlock(poslineBlock);
        posVipMasBlock.addSubBlock(vippointBlock);
        posVipMasBlock.addSubBlock(posVipOptometryBlock);
        posVipMasBlock.addSubBlock(posVipNoteBlock);
                posVipMasBlock.addSubBlock(csrmasBlock);

        master = new Master(posVipMasBlock);
        // Makes the application home available to the Master as a value context.
        master.addValueContext(applicationHome);
        // Ties field names to privilege codes. costPrice and trnCostPrice both need COSTPRICE, and
        // minPrice needs MINPRICE. The control is set on the Master, so it covers the whole block
        // tree.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        master.setSecurityControl(securityControl);

        masterView = MasterViewBuilder.buildMasterView(
                master,
                ConfigUtility.loadAppConfig(this, true));
        // Standard modification is switched off for views 0, 1, 2 and 4. View 3 is left out of
        // these calls, so it keeps the default.
        MasterViewBuilder.setStandardModificationEnabled(masterView, 0, false);
        MasterViewBuilder.setStandardModificationEnabled(masterView, 1, false);
        MasterViewBuilder.setStandardModificationEnabled(masterView, 2, false);
        MasterViewBuilder.setStandardModificationEnabled(masterView, 4, false);
        // The VIP id action goes to view -1 twice: once here as a component and once below as a
        // menu item. Each placement gets its own action instance.
        MasterViewBuilder.installComponent(masterView, -1, new GenerateVipIdAction(masterView, -1));

        // The view-source action is installed on enquiry views 0 and 4, both as a component and as
        // a menu item. Every placement gets a new instance with the same arguments and the
        // srcCode, srcRecKey and srcLocId field names.
        EnquiryViewBuilder.installComponent(masterView, 0, new ViewSourceAction(masterView, 0, 3, "srcCode", "srcRecKey", "srcLocId"));
        EnquiryViewBuilder.installComponent(masterView, 4, new ViewSourceAction(masterView, 0, 3, "srcCode", "srcRecKey", "srcLocId"));
        MasterViewBuilder.installMenuItem(masterView, -1, new Action[] {new GenerateVipIdAction(masterView, -1)});
        EnquiryViewBuilder.installMenuItem(masterView, 0, new Action[]{new ViewSourceAction(masterView, 0, 3, "srcCode", "srcRecKey", "srcLocId")});
        EnquiryViewBuilder.installMenuItem(masterView, 4, new Action[]{new ViewSourceAction(masterView, 0, 3, "srcCode", "srcRecKey", "srcLocId")});

    }

    /**
     * Returns the single instance created when the application was constructed.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built in the constructor.
     */
    @Override
    public View getApplicationView() {
        return masterView;
    }

    /**
     * Builds a new array on each call. The root block comes first, then the children in the order
     * they were attached.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
            posVipMasBlock,
            poslineBlock,
            vippointBlock,
            posVipOptometryBlock,
            posVipNoteBlock,
            csrmasBlock
        };
    }

    /**
     * The close condition is ignored. The method returns 0 after a successful cleanup, or 1 if
     * cleanup throws anything, errors included; the failure is logged with this application as the
     * message.
     */
    @Override
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Runs during field initialization, so it relies on applicationHome and bundle already being
     * set. Some of its setup depends on per-application settings and on the user's privileges at
     * construction time.
     */
    private Block createPosVipMasBlock() {
        final Block this_ = new Block(PosVipMas.class, PosVipMasDBT.class);
        // The defaults applier gets the application home wrapped in an ApplicationHomeVariable, so
        // new records can take values from the session.
        this_.setDefaultsApplier(new PosVipMasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Transform supports turn stored codes into their display values: system constants for
        // gender, status and the flags, and names for the referenced master records.
        this_.addTransformSupport(SystemConstantMarks.PosVipMas_Gender());
        this_.addTransformSupport(SystemConstantMarks.PosVipMas_StatusFlg());
        this_.addTransformSupport(SystemConstantMarks._SmsFlg());
        this_.addTransformSupport(SystemConstantMarks._EncryptFlg());
        this_.addTransformSupport(PQMarks.PosVipClass_ClassName());
        this_.addTransformSupport(PQMarks.EpCity_Name());
        this_.addTransformSupport(PQMarks.EpState_Name());
        this_.addTransformSupport(PQMarks.EpCountry_Name());
        this_.addTransformSupport(PQMarks.EpZone_Name());
        this_.addTransformSupport(PQMarks.Crmtitle_Name());
        this_.addTransformSupport(PQMarks.EpOrg_Name());
        this_.addTransformSupport(PQMarks.VipEducation_Name());
        this_.addTransformSupport(PQMarks.VipIncome_Name());
        this_.addTransformSupport(PQMarks.VipMarriage_Name());
        this_.addTransformSupport(PQMarks.VipProfession_Name());
        this_.addTransformSupport(PQMarks.VipOccupation_Name());
        this_.addTransformSupport(PQMarks.VipSource_Name());
        this_.addTransformSupport(PQMarks.PosShopMas_ShopName());
        this_.addTransformSupport(PQMarks.EpEmp_Name());
        this_.addTransformSupport(PQMarks.VipSelfmas1_Name());
        this_.addTransformSupport(PQMarks.VipSelfmas2_Name());
        this_.addTransformSupport(PQMarks.VipSelfmas3_Name());
        this_.addTransformSupport(PQMarks.VipSelfmas4_Name());
        this_.addTransformSupport(PQMarks.VipSelfmas5_Name());
        this_.addTransformSupport(PQMarks.VipSelfmas6_Name());
        this_.addTransformSupport(PQMarks.VipSelfmas7_Name());
        this_.addTransformSupport(PQMarks.VipSelfmas8_Name());
        this_.addTransformSupport(PQMarks.Customer_Name());
        this_.addTransformSupport(PQMarks.EpOrg_RefOrgName());
        this_.addTransformSupport(PQMarks.EpLoc_Name());
        this_.addTransformSupport(PQMarks.EpApp_AppName());
        this_.addTransformSupport(PQMarks.EpUser_CreateUserName());
        // The automators are registered in this order: year, month and day before the combined
        // birth date, then the valid date and the class id.
        this_.addAutomator(new YearSetBirthDateAutomator());
        this_.addAutomator(new MonthSetBirthDateAutomator());
        this_.addAutomator(new DaySetBirthDateAutomator());
        this_.addAutomator(new BirthDateAutomator());
        this_.addAutomator(new ValidDateAutomator());
        this_.addAutomator(new ClassIdAutomator());
        // Required fields, all registered with level 2. The uniqueness check below uses level 1.
        this_.addValidator(new NotNullValidator("vipId", 2));
        this_.addValidator(new NotNullValidator("name", 2));
        this_.addValidator(new NotNullValidator("statusFlg", 2));
        this_.addValidator(new NotNullValidator("classId", 2));
        this_.addValidator(new NotNullValidator("gender", 2));
        this_.addValidator(new NotNullValidator("validDate", 2));
        this_.addValidator(new NotNullValidator("expireDate", 2));
        this_.addValidator(new NotNullValidator("childnum", 2));
        // No two PosVipMas rows may share a vipId.
        this_.addValidator(new UniqueDatabaseValidator(PosVipMas.class, new String[]{"vipId"}, 1));
        this_.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The customer and employee checks use composite keys: custId and empId are each checked
        // together with orgId, not alone.
        this_.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        this_.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        this_.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        this_.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
        this_.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
        this_.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
        this_.addValidator(new ForeignDatabaseValidator(Crmtitle.class, "titleId", 2));
        this_.addValidator(new ForeignDatabaseValidator(PosVipClass.class, "classId", 2));
        this_.addValidator(new ForeignDatabaseValidator(PosShopMas.class, "shopId", 2));
        this_.addValidator(new ForeignDatabaseValidator(VipEducation.class, "educationId", 2));
        this_.addValidator(new ForeignDatabaseValidator(VipIncome.class, "incomeId", 2));
        this_.addValidator(new ForeignDatabaseValidator(VipMarriage.class, "marriageId", 2));
        this_.addValidator(new ForeignDatabaseValidator(VipOccupation.class, "occupationId", 2));
        this_.addValidator(new ForeignDatabaseValidator(VipProfession.class, "professionId", 2));
        this_.addValidator(new ForeignDatabaseValidator(VipSource.class, "sourceId", 2));
        this_.addValidator(new ForeignDatabaseValidator(VipSelfmas1.class, "self1Id", 2));
        this_.addValidator(new ForeignDatabaseValidator(VipSelfmas2.class, "self2Id", 2));
        this_.addValidator(new ForeignDatabaseValidator(VipSelfmas3.class, "self3Id", 2));
        this_.addValidator(new ForeignDatabaseValidator(VipSelfmas4.class, "self4Id", 2));
        this_.addValidator(new ForeignDatabaseValidator(VipSelfmas5.class, "self5Id", 2));
        this_.addValidator(new ForeignDatabaseValidator(VipSelfmas6.class, "self6Id", 2));
        this_.addValidator(new ForeignDatabaseValidator(VipSelfmas7.class, "self7Id", 2));
        this_.addValidator(new ForeignDatabaseValidator(VipSelfmas8.class, "self8Id", 2));
        // refOrgId must be an existing EpOrg orgId, checked with the same validator class as orgId
        // above.
        this_.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", "refOrgId", 2));
        // refVipId is checked against existing vipIds only when REFVIPID is exactly "Y". A missing
        // setting or any other value skips the check.
        String refVipIdSetting = BusinessUtility.getAppSetting(applicationHome, "REFVIPID");
        if (refVipIdSetting != null && "Y".equals(refVipIdSetting)) {
            this_.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", "refVipId", 2));
        }
        // The card number check follows the same rule: it is added only when VALIDATECARD equals
        // "Y".
        String validateCardSetting = BusinessUtility.getAppSetting(applicationHome, "VALIDATECARD");
        if (validateCardSetting != null && "Y".equals(validateCardSetting)) {
            this_.addValidator(new CardNoCustomValidator());
        }
        // The two phone validators are added whatever the settings say.
        this_.addValidator(new VipPhone1CustomValidator());
        this_.addValidator(new VipPhone2CustomValidator());
        // These two automators are registered after the validators, unlike the ones above.
        this_.addAutomator(new CustomizeCityIdAutomator());
        this_.addAutomator(new CustomizeStateIdAutomator());
        // Lookup lists for the code fields. orgId uses the ORGSELF list, while refOrgId uses the
        // wider ORG list.
        this_.registerLOVBean("refVipId", LOVBeanMarks.POSVIPMAS());
        this_.registerLOVBean("classId" , LOVBeanMarks.POSCLASS());
        this_.registerLOVBean("cityId" , LOVBeanMarks.CITY());
        this_.registerLOVBean("stateId" , LOVBeanMarks.STATE());
        this_.registerLOVBean("countryId" , LOVBeanMarks.COUNTRY());
        this_.registerLOVBean("zoneId" , LOVBeanMarks.ZONE());
        this_.registerLOVBean("orgId" , LOVBeanMarks.ORGSELF());
        this_.registerLOVBean("titleId" , LOVBeanMarks.CRMTITLE());
        this_.registerLOVBean("educationId" , LOVBeanMarks.EDUCATION());
        this_.registerLOVBean("incomeId" , LOVBeanMarks.INCOME());
        this_.registerLOVBean("marriageId" , LOVBeanMarks.MARRIAGE());
        this_.registerLOVBean("professionId" , LOVBeanMarks.PROFESSION());
        this_.registerLOVBean("occupationId" , LOVBeanMarks.OCCUPATION());
        this_.registerLOVBean("sourceId" , LOVBeanMarks.SOURCE());
        this_.registerLOVBean("shopId" , LOVBeanMarks.POSSHOP());
        this_.registerLOVBean("empId" , LOVBeanMarks.EMP());
        this_.registerLOVBean("self1Id" , LOVBeanMarks.VIPSELF1());
        this_.registerLOVBean("self2Id" , LOVBeanMarks.VIPSELF2());
        this_.registerLOVBean("self3Id" , LOVBeanMarks.VIPSELF3());
        this_.registerLOVBean("self4Id" , LOVBeanMarks.VIPSELF4());
        this_.registerLOVBean("self5Id" , LOVBeanMarks.VIPSELF5());
        this_.registerLOVBean("self6Id" , LOVBeanMarks.VIPSELF6());
        this_.registerLOVBean("self7Id" , LOVBeanMarks.VIPSELF7());
        this_.registerLOVBean("self8Id" , LOVBeanMarks.VIPSELF8());
        this_.registerLOVBean("custId" , LOVBeanMarks.CUSTOMER());
        this_.registerLOVBean("refOrgId" , LOVBeanMarks.ORG());
        this_.registerLOVBean("locId" , LOVBeanMarks.LOC());
        // grandTotalPoint is read-only for every user.
        this_.registerReadOnlyFieldName("grandTotalPoint");
        // classId becomes read-only when the check of the CLASSID privilege returns false for this
        // user, location and application code.
        Boolean classPri = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(),applicationHome.getLocId(),applicationHome.getAppCode(),"CLASSID");
        if(classPri == false){
            this_.registerReadOnlyFieldName("classId");
        }
        // locId is locked only when SHOPCLASS exists and is not "Y". For example, "N" makes it
        // read-only, while a missing setting or "Y" leaves it editable.
        String shopClassSetting = BusinessUtility.getAppSetting(applicationHome, "SHOPCLASS");
        if(shopClassSetting != null && ! "Y".equals(shopClassSetting)) {
            this_.registerReadOnlyFieldName("locId");
        }

        // form groups
        this_.registerFormGroup("posvipGroup1", bundle.getString("POSVIP_GROUP_1"));
        // Registers the remaining form groups. ResourceBundle.getString throws
        // MissingResourceException if a caption key is missing, which would stop construction.
        this_.registerFormGroup("posvipGroup2", bundle.getString("POSVIP_GROUP_2"));
        this_.registerFormGroup("posvipGroup3", bundle.getString("POSVIP_GROUP_3"));
        this_.registerFormGroup("posvipGroup4", bundle.getString("POSVIP_GROUP_4"));

        return this_;
    }

    /**
     * The sales line block has no defaults applier and gets only display transforms: no
     * validators, automators or lookup lists. Among them are the two employee name transforms and
     * the payment method names.
     */
    private Block createPoslineBlock() {
        final Block this_ = new Block(Posline.class, PoslineDBT.class);
        this_.setDefaultsApplier(null);
        this_.addTransformSupport(SystemConstantMarks.Posline_DiscType());
        this_.addTransformSupport(SystemConstantMarks.Posline_LineType());
        this_.addTransformSupport(SystemConstantMarks.Posline_TransFlg());
        this_.addTransformSupport(SystemConstantMarks.Posline_TransType());
        this_.addTransformSupport(SystemConstantMarks._CashCarryFlg());
        this_.addTransformSupport(SystemConstantMarks._HeadFlg());
        this_.addTransformSupport(PQMarks.PosShopMas_ShopName());
        this_.addTransformSupport(PQMarks.Stkuom_UomIdName());
        this_.addTransformSupport(PQMarks.Storemas_Name());
        this_.addTransformSupport(PQMarks.StkmasAttr1_Name());
        this_.addTransformSupport(PQMarks.StkmasAttr2_Name());
        this_.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        this_.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        this_.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        this_.addTransformSupport(PQMarks.PosMcCode_McName());
        this_.addTransformSupport(PQMarks.PosReturnMas_Name());
        this_.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        this_.addTransformSupport(PQMarks.Invmove_Name());
        this_.addTransformSupport(PQMarks.EpOrg_Name());
        this_.addTransformSupport(PQMarks.EpLoc_Name());
        this_.addTransformSupport(PQMarks.EpEmp_Name1());
        this_.addTransformSupport(PQMarks.EpEmp_Name2());
        this_.addTransformSupport(PQMarks.PosPayMethod_Name());
        this_.addTransformSupport(PQMarks.PosSubPayMethod_Name());
        return this_;
    }

    /**
     * The points block is set up the same way: no defaults, only name transforms for employees,
     * class, application, adjustment type, organisation and location.
     */
    private Block createVippointBlock() {
        final Block this_ = new Block(Vippoint.class, VippointDBT.class);
        this_.setDefaultsApplier(null);
        this_.addTransformSupport(PQMarks.EpEmp_Name());
        this_.addTransformSupport(PQMarks.PosVipClass_ClassName());
        this_.addTransformSupport(PQMarks.EpApp_AppName());
        this_.addTransformSupport(PQMarks.Pointadjtype_Name());
        this_.addTransformSupport(PQMarks.EpEmp_Name1());
        this_.addTransformSupport(PQMarks.EpEmp_Name2());
        this_.addTransformSupport(PQMarks.EpOrg_Name());
        this_.addTransformSupport(PQMarks.EpLoc_Name());
        return this_;
    }

    /**
     * The optometry block has one system constant transform for its type plus organisation and
     * shop names, and no defaults or validators.
     */
    private Block createPosVipOptometryBlock() {
        final Block this_ = new Block(PosVipOptometry.class, PosVipOptometryDBT.class);
        this_.setDefaultsApplier(null);
        this_.addTransformSupport(SystemConstantMarks.PosVipOptometry_Type());
        this_.addTransformSupport(PQMarks.EpOrg_Name());
        this_.addTransformSupport(PQMarks.PosShopMas_ShopName());
        return this_;
    }
    /**
     * The notes block has its own defaults applier, built without the application home. Its vipId
     * is required, must match an existing PosVipMas vipId, and is read-only, so users cannot type
     * it in this block.
     */
    private Block createPosVipNoteBlock() {
        final Block this_ = new Block(PosVipNote.class, PosVipNoteDBT.class);
        this_.setDefaultsApplier(new PosVipNoteDefaultsApplier());
        this_.addValidator(new NotNullValidator("vipId", 2));
        this_.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        this_.registerReadOnlyFieldName("vipId");
        return this_;
    }

    /**
     * The Csrmas block has no defaults applier and gets only transforms: system constants for
     * account type and status, and names for the referenced records, including city, state and
     * country.
     */
    private Block createCsrmasBlock() {
        final Block this_ = new Block(Csrmas.class, CsrmasDBT.class);

        this_.setDefaultsApplier(null);
        this_.addTransformSupport(SystemConstantMarks.Csrmas_AccType());
        this_.addTransformSupport(SystemConstantMarks.Csrmas_StatusFlg());
        this_.addTransformSupport(PQMarks.PosShopMas_ShopName());
        this_.addTransformSupport(PQMarks.Csrtype_Name());
        this_.addTransformSupport(PQMarks.Csrclaim_Name());
        this_.addTransformSupport(PQMarks.Csrrate_Name());
        this_.addTransformSupport(PQMarks.EpUser_Name());
        this_.addTransformSupport(PQMarks.EpEmp_Name());
        this_.addTransformSupport(PQMarks.Csrclose_Name());
        this_.addTransformSupport(PQMarks.EpCity_Name());
        this_.addTransformSupport(PQMarks.EpCountry_Name());
        this_.addTransformSupport(PQMarks.EpState_Name());
        this_.addTransformSupport(PQMarks.EpApp_SrcCodeName());
        this_.addTransformSupport(PQMarks.EpOrg_Name());
        this_.addTransformSupport(PQMarks.EpLoc_Name());
        this_.addTransformSupport(PQMarks.Stkuom_Name());
        return this_;
    }
}
