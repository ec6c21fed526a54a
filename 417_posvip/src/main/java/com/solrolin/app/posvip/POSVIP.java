/*
 * Builds a VIP member maintenance screen around one master block of VIP records, under which the
 * constructor attaches up to eight child blocks: sales lines, points, optometry, notes, service
 * requests, an organisation view, an event log and an edit log. Application settings decide which
 * children are attached, in what order and which ones allow standard edits. Buttons and menu items
 * are installed only when the matching privilege or setting allows them. Query restrictions come
 * from getMandatoryCriteriaItems, which callers reach through getContextValue. gotoEnquiry runs a
 * vipId query when another screen navigates here, and getCreatorBlock builds a separately
 * configured copy of the master block.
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
 * Serves as the application entry point, as a ValueContext that answers the
 * "mandatoryCriteriaItems" lookup, and as a Creator that hands out a fresh master block on each
 * getCreatorBlock call.
 */
public class POSVIP extends AbstractApplication implements ValueContext, Creator {

    private static final Log LOG = LogFactory.getLog(POSVIP.class);
    /**
     * Supplies the form-group titles in createPosVipMasBlock and createEpEditlogBlock. Field
     * initializers run before the constructor body, so the bundle and applicationHome are both
     * ready when the constructor calls the create methods.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
    private static final String YES = "Y";
    private static final String NO = "N";
    /**
     * An SQL condition that is never true. It is added as a criteria item to block every search by
     * users who lack the SEARCH privilege.
     */
    private static final String RETURN_FALSE_CLAUSE = "1=2";
    private static final String ZJIANCRM = "A";
    public static final short DEFAULT_VALID_PERIOD_IN_MONTHS = 12;
    /**
     * Built once per instance from the shared session objects. Its app code is the simple class
     * name, and every getAppSetting and checkPrivilege call below is resolved against it.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(POSVIP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * All nine blocks are always created, even if their display setting hides them. getBlocks
     * returns every one of them, but only the visible ones are attached as sub-blocks.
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
    private final Master master;
    private final View masterView;

    public POSVIP() {
        // Each DISP* setting does two jobs. The value "N" hides the block, and any other value,
        // including null, acts as the block's sort key. For example, DISPPOINT="1" and
        // DISPPOSLINE="2" produce the mapping {"1": points, "2": sales lines}.
        String dispPoslineSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPOSLINE");
        String dispVippointSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPOINT");
        String dispPosVipOptometrySetting = BusinessUtility.getAppSetting(applicationHome, "DISPOPTOMETRY");
        String dispPosVipNoteSetting = BusinessUtility.getAppSetting(applicationHome, "DISPNOTE");
        String dispCsrmasSetting = BusinessUtility.getAppSetting(applicationHome, "DISPCSR");
        String dispPosVipMasOrgSetting = BusinessUtility.getAppSetting(applicationHome, "DISPORG");
        String dispPosVipEventLogSetting = BusinessUtility.getAppSetting(applicationHome, "DISPUPGRADE");
        // Built with forCreator set to false. With a non-empty CLASSID setting, classId and
        // expireDate are then read-only for every user on this screen, whatever their privileges.
        this.posVipMasBlock = this.createPosVipMasBlock(false);
        this.poslineBlock = this.createPoslineBlock();
        this.vippointBlock = this.createVippointBlock();
        this.posVipOptometryBlock = this.createPosVipOptometryBlock();
        this.posVipNoteBlock = this.createPosVipNoteBlock();
        this.posVipMasOrgViewBlock = this.createPosVipMasOrgViewBlock();
        this.posVipEventLogBlock = this.createPosVipEventLogBlock();
        this.csrmasBlock = this.createCsrmasBlock();
        this.epEditlogBlock = this.createEpEditlogBlock();
        // Collects every visible child block. Visible blocks that do not come back from the sort
        // step are appended later in this HashSet's unspecified iteration order.
        Set<Block> allSubBlocks = new HashSet<>();
        if (!NO.equals(dispPoslineSetting)) {
            allSubBlocks.add(this.poslineBlock);
        }
        if (!NO.equals(dispVippointSetting)) {
            allSubBlocks.add(this.vippointBlock);
        }
        if (!NO.equals(dispPosVipOptometrySetting)) {
            allSubBlocks.add(this.posVipOptometryBlock);
        }
        if (!NO.equals(dispPosVipNoteSetting)) {
            allSubBlocks.add(this.posVipNoteBlock);
        }
        if (!NO.equals(dispCsrmasSetting)) {
            allSubBlocks.add(this.csrmasBlock);
        }
        if (!NO.equals(dispPosVipMasOrgSetting)) {
            allSubBlocks.add(this.posVipMasOrgViewBlock);
        }
        if (!NO.equals(dispPosVipEventLogSetting)) {
            allSubBlocks.add(this.posVipEventLogBlock);
        }
        // Keys are the raw setting values, so blocks that share a value collide. If DISPNOTE and
        // DISPCSR are both "Y", the later put for the service-request block replaces the note
        // block, and the note block is then attached only through the leftover loop.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<>();
        if (!NO.equals(dispPoslineSetting)) {
            sortNoSettingToBlockMapping.put(dispPoslineSetting, this.poslineBlock);
        }
        if (!NO.equals(dispVippointSetting)) {
            sortNoSettingToBlockMapping.put(dispVippointSetting, this.vippointBlock);
        }
        if (!NO.equals(dispPosVipOptometrySetting)) {
            sortNoSettingToBlockMapping.put(dispPosVipOptometrySetting, this.posVipOptometryBlock);
        }
        if (!NO.equals(dispPosVipNoteSetting)) {
            sortNoSettingToBlockMapping.put(dispPosVipNoteSetting, this.posVipNoteBlock);
        }
        if (!NO.equals(dispCsrmasSetting)) {
            sortNoSettingToBlockMapping.put(dispCsrmasSetting, this.csrmasBlock);
        }
        if (!NO.equals(dispPosVipMasOrgSetting)) {
            sortNoSettingToBlockMapping.put(dispPosVipMasOrgSetting, this.posVipMasOrgViewBlock);
        }
        if (!NO.equals(dispPosVipEventLogSetting)) {
            sortNoSettingToBlockMapping.put(dispPosVipEventLogSetting, this.posVipEventLogBlock);
        }
        // Blocks returned by BusinessUtility.getSubBlockBySortSet are attached first, in the order
        // of the returned list.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block : subBlockBySortSet) {
            this.posVipMasBlock.addSubBlock(block);
        }
        // Adds the visible blocks that lost a key collision in the mapping. Without this loop they
        // would never be attached.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            this.posVipMasBlock.addSubBlock(block);
        }
        // The edit-log block is attached last in every case, and no display setting controls it.
        this.posVipMasBlock.addSubBlock(this.epEditlogBlock);
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        this.master = new Master(this.posVipMasBlock);
        this.master.addValueContext(applicationHome);
        // Two field names share the COSTPRICE privilege, and minPrice is tied to MINPRICE. The
        // control is built on the same applicationHome, so its checks use the same user and
        // location.
        PosVipMasSecurityControl securityControl = new PosVipMasSecurityControl(applicationHome);
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "COSTPRICE");
        securityControl.registerPrivilege("minPrice", "MINPRICE");
        this.master.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.masterView = MasterViewBuilder.buildMasterView(this.master, appConfig);
        // Turns off standard edits for the sales-line, points, optometry and service-request
        // children, each only when it is attached. The note child is left out, so it remains the
        // one editable child of the VIP record.
        if (!NO.equals(dispPoslineSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.poslineBlock, false);
        }
        if (!NO.equals(dispVippointSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.vippointBlock, false);
        }
        if (!NO.equals(dispPosVipOptometrySetting)) {
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.posVipOptometryBlock, false);
        }
        if (!NO.equals(dispCsrmasSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.csrmasBlock, false);
        }
        // The ID-generation button gets its own VipIdGenerator, separate from the one the defaults
        // applier receives in createPosVipMasBlock.
        Action generateVipIdAction = new GenerateVipIdAction(this.masterView, this.posVipMasBlock, new VipIdGenerator(this.applicationHome));
        Action mergeByPhone1Action = new PosVipMergeByPhone1Action(this.masterView, this.posVipMasBlock);
        Action printAction = new PrintDynamicReportAction(this.masterView, this, this.posVipMasBlock);

        MasterViewBuilder.installComponent(this.masterView, this.posVipMasBlock, printAction, false);
        MasterViewBuilder.installComponent(this.masterView, this.posVipMasBlock, generateVipIdAction);
        // This is checked against the global setting POSO2OVENDOR rather than an application
        // setting. The merge-by-phone button appears only when that setting is "A", and it is
        // never added to the menu.
        if ("A".equals(BusinessUtility.getSetting("POSO2OVENDOR"))) {
            MasterViewBuilder.installComponent(this.masterView, this.posVipMasBlock, mergeByPhone1Action);
        }
        MasterViewBuilder.installMenuItem(this.masterView, this.posVipMasBlock, new Action[]{printAction});
        MasterViewBuilder.installMenuItem(this.masterView, this.posVipMasBlock, new Action[]{generateVipIdAction});
        //purge lock button
        Action purgeLockAction = new PurgeLockAction(this.masterView, this.posVipMasBlock);
        Action editclassAction = new PosVipMasEditAction(this.masterView, this.posVipMasBlock);
        // The purge-lock button is installed only for users who hold the PURGELOCK privilege in
        // this application at the current location.
        if (BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "POSVIP", "PURGELOCK")) {
            EnquiryViewBuilder.installComponent(this.masterView, this.posVipMasBlock, purgeLockAction);
        }
        String classId = BusinessUtility.getAppSetting(this.applicationHome, "CLASSID");
        // This is the same condition that keeps classId editable in the creator block: a non-empty
        // CLASSID setting plus the CLASSID privilege. On the main screen those fields are
        // read-only, so this action is the route for changing a class there.
        if ((classId != null && classId.length() != 0)
                && BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "POSVIP", "CLASSID")) {
            EnquiryViewBuilder.installComponent(this.masterView, this.posVipMasBlock, editclassAction);
        }
        // The organisation view and the event log are shown for reading only.
        if (!NO.equals(dispPosVipMasOrgSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.posVipMasOrgViewBlock, false);
        }
        if (!NO.equals(dispPosVipEventLogSetting)) {
            MasterViewBuilder.setStandardModificationEnabled(this.masterView, this.posVipEventLogBlock, false);
            // Each event-log row opens its source document through the row's srcCode, srcRecKey
            // and srcLocId fields.
            Action viewSourceAction = new ViewSourceAction(this.masterView, this.posVipEventLogBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(this.masterView, this.posVipEventLogBlock, viewSourceAction);
            EnquiryViewBuilder.installMenuItem(this.masterView, this.posVipEventLogBlock, new Action[]{viewSourceAction});
        }
        //bottom view to POSNX
        if (!NO.equals(dispPoslineSetting)) {
            // Opens the POSNX application for the selected sales line, keyed by its masRecKey and
            // locId.
            Action viewSourceActionForPosline = new ViewSourceAction(this.masterView, this.poslineBlock, 0, "POSNX", "masRecKey", "locId", null);
            MasterViewBuilder.installComponent(this.masterView, this.poslineBlock, viewSourceActionForPosline);
            MasterViewBuilder.installMenuItem(this.masterView, this.poslineBlock, new Action[]{viewSourceActionForPosline});
        }
        //bottom view to CSRMASN
        if (!NO.equals(dispCsrmasSetting)) {
            // Opens the CSRMASN application for the selected service request, keyed by its recKey
            // and locId.
            Action viewSourceActionForCsrmas = new ViewSourceAction(this.masterView, this.csrmasBlock, 0, "CSRMASN", "recKey", "locId", null);
            MasterViewBuilder.installComponent(this.masterView, this.csrmasBlock, viewSourceActionForCsrmas);
            MasterViewBuilder.installMenuItem(this.masterView, this.csrmasBlock, new Action[]{viewSourceActionForCsrmas});
        }
        //block: edit log 只做看
        MasterViewBuilder.setStandardModificationEnabled(
                this.masterView,
                this.epEditlogBlock,
                false);
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.masterView;
    }

    /**
     * Returns all nine blocks in a fixed order, including blocks whose display setting is "N" and
     * which were therefore never attached to the master block.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
            this.posVipMasBlock,
            this.poslineBlock,
            this.vippointBlock,
            this.posVipOptometryBlock,
            this.posVipNoteBlock,
            this.csrmasBlock,
            this.posVipMasOrgViewBlock,
            this.posVipEventLogBlock,
            this.epEditlogBlock
        };
    }

    /**
     * closeCondition is not read. The result is 0 when cleanup of the view succeeds, and 1 when
     * cleanup throws anything, which is logged first.
     */
    @Override
    public int close(int closeCondition) {
        try {
            this.masterView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Returns the fully qualified name of the runtime class.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * "mandatoryCriteriaItems" is the only key this method answers, and every other key yields
     * null. The list is rebuilt on each call, so privilege and setting changes take effect on the
     * next lookup.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return this.getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds a new block on every call, with forCreator set to true. It differs from
     * posVipMasBlock only in how the CLASSID setting affects the classId and expireDate fields.
     */
    @Override
    public Block getCreatorBlock() {
        return createPosVipMasBlock(true);
    }

    /**
     * Handles only goto-enquiry contexts and returns null for anything else. gotoEnquiry itself
     * returns null as well, so callers never receive a context back.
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
     * Each CriteriaItem carries an SQL fragment plus its bound values in placeholder order. An
     * empty list means the query is not restricted, and the method returns null only when
     * applicationHome is null.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        if (this.applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<>();
            String orgId = this.applicationHome.getOrgId();
            String locId = this.applicationHome.getLocId();

            // Applies only when ENABLESEARCH is exactly "Y". Users without the SEARCH privilege
            // then get the never-true 1=2 clause, but the checks below still add their own items.
            String enablesearchSetting = BusinessUtility.getAppSetting(this.applicationHome, "ENABLESEARCH");
            if (YES.equals(enablesearchSetting)) {
                boolean searchPri = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), this.applicationHome.getAppCode(), "SEARCH");
                if (!searchPri) {
                    CriteriaItem searchCriteriaItem = new CriteriaItem(RETURN_FALSE_CLAUSE);
                    criteriaItems.add(searchCriteriaItem);
                }
            }

            // Users without VIEWALL are limited by both organisation and location. Rows with a
            // null or empty ORG_ID or LOC_ID stay visible to everyone.
            boolean canViewAll = BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), this.applicationHome.getAppCode(), "VIEWALL");
            if (!canViewAll) {
                //criteria item for ORG_ID
                CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))");
                orgIdCriteriaItem.addValue(orgId);
                orgIdCriteriaItem.addValue(orgId);
                criteriaItems.add(orgIdCriteriaItem);
                //criteria item for LOC_ID
                CriteriaItem locIdCriteriaItem = new CriteriaItem("(LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ?)");
                locIdCriteriaItem.addValue(locId);
                criteriaItems.add(locIdCriteriaItem);
            }
            //criteria item for SHOP_ID
            String shopClassSetting = BusinessUtility.getAppSetting(this.applicationHome, "SHOPCLASS");
            String userId = this.applicationHome.getUserId();
            boolean isAdmin = BusinessUtility.isAdmin(userId);
            // Applies only to non-admin users when SHOPCLASS is "Y". VIP classes are then limited
            // to classes linked to a shop in the current org whose location is assigned to the
            // user. The placeholders are bound in the order orgId, then userId.
            if (!isAdmin && shopClassSetting != null && YES.equals(shopClassSetting)) {
                CriteriaItem shopCriteriaItem = new CriteriaItem("CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_CLASS_SHOP WHERE EXISTS (SELECT 1 FROM POS_SHOP_MAS WHERE ORG_ID = ? AND SHOP_ID = POS_VIP_CLASS_SHOP.SHOP_ID AND LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = ?)))");
                shopCriteriaItem.addValue(orgId);
                shopCriteriaItem.addValue(userId);
                criteriaItems.add(shopCriteriaItem);
            }
            return criteriaItems;
        } else {
            return null;
        }
    }

    /**
     * forCreator changes only the read-only rule for classId and expireDate. Everything else is
     * configured the same way for both callers.
     */
    private Block createPosVipMasBlock(boolean forCreator) {
        Block block = new Block(PosVipMas.class, PosVipMasDBT.class);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // This setting is read through EpbCommonQueryUtility with an ApplicationHomeVariable
        // wrapper, while the others use BusinessUtility. When AUTOCODE is "Y", the defaults
        // applier is told to generate vipId, and vipId is also made read-only further down.
        String autoGenerateVipIdSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "AUTOCODE");
        boolean autoGenerateVipId = YES.equals(autoGenerateVipIdSetting);
        block.setDefaultsApplier(new PosVipMasDefaultsApplier(applicationHomeVariable, autoGenerateVipId, new VipIdGenerator(this.applicationHome)));
        block.setDuplicateResetter(new PosVipMasDuplicateResetter());
        // These transform supports attach display names and system-constant meanings to the code
        // fields of the VIP record.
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
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpOrg_RefOrgName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.PosVipMas_FamilyVipName());

        // The birth-date automators are registered in the order year, month, day, then the
        // combined birth date.
        block.addAutomator(AutomatorMarks.CityIdAutomator());
        block.addAutomator(AutomatorMarks.StateIdAutomator());
        block.addAutomator(new YearSetBirthDateAutomator());
        block.addAutomator(new MonthSetBirthDateAutomator());
        block.addAutomator(new DaySetBirthDateAutomator());
        block.addAutomator(new BirthDateAutomator());
        block.addAutomator(new CustomizeValidDateAutomator());
        block.addAutomator(new CustomizeClassIdAutomator());
        block.addAutomator(new CustomizeFamilyVipIdAutomator());
        block.addAutomator(AutomatorMarks.SBCToDBCAutomator("phone"));
        block.addAutomator(AutomatorMarks.SBCToDBCAutomator("vipPhone1"));
        block.addAutomator(AutomatorMarks.SBCToDBCAutomator("vipPhone2"));
        block.addAutomator(AutomatorMarks.SBCToDBCAutomator("emailAddr"));
        // Registers pick lists for fields that hold codes. refVipId and familyVipId both pick from
        // the VIP master itself.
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
        /* SETYS AUTOMATOR */
        if (YES.equals(BusinessUtility.getSetting("POSTALCONT"))) {
            String postalUrlSetting = BusinessUtility.getSetting("POSTALURL");
            if (postalUrlSetting != null && postalUrlSetting.length() > 8) {
                block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "postalcode", "address1"));
            }
        }
        block.addAutomator(new CustomizeCardNoAutomator());
        block.addValidator(new NotNullValidator("vipId", 2));
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("statusFlg", 2));
        //set classid to not null validator
        block.addValidator(new NotNullValidator("classId", 2));
        block.addValidator(new NotNullValidator("validDate", 2));
        block.addValidator(new NotNullValidator("expireDate", 2));
        // vipId must be unique across all PosVipMas records.
        block.addValidator(new UniqueDatabaseValidator(PosVipMas.class, new String[]{"vipId"}, 1));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        // The customer is checked on the custId and orgId pair, so a custId from another
        // organisation fails.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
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
        // refOrgId is checked against the orgId column of EpOrg.
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", "refOrgId", 2));

        // Only when REFVIPID is "Y" must refVipId match an existing vipId. Otherwise any value is
        // accepted.
        String refVipIdSetting = BusinessUtility.getAppSetting(this.applicationHome, "REFVIPID");
        if (refVipIdSetting != null && YES.equals(refVipIdSetting)) {
            block.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", "refVipId", 2));
        }

        // Card-number checks run only when VALIDATECARD is "Y".
        String validateCardSetting = BusinessUtility.getAppSetting(this.applicationHome, "VALIDATECARD");
        if (validateCardSetting != null && YES.equals(validateCardSetting)) {
            block.addValidator(new CardNoCustomValidator());
        }

        //住家电话，联系电话 必须为纯数字
        if (YES.equals(BusinessUtility.getAppSetting(this.applicationHome, "HPCHECKCONT"))) {
            // The numeric check runs on both phone fields, and each field also gets its own length
            // validator.
            block.addValidator(new CustomizeVipPhoneIsNumericValidator());
            block.addValidator(new CustomizeVipPhoneIsNumericValidator("vipPhone2"));
            block.addValidator(new CustomizeVipPhone1LengthValidator());
            block.addValidator(new CustomizeVipPhone2LengthValidator());
        }

        if (YES.equals(BusinessUtility.getAppSetting(this.applicationHome, "HPCHECKHP"))) {  //CRM手机唯一验证（住家电话不能重复）
            block.addValidator(new CustomizeVipPhoneUniqueValidator());
            block.addValidator(new CustomizeUniqueDatabaseValidator(PosVipMas.class, "vipPhone1", "vipPhone2", 2));// REC_KEY 不等于自己，VIP电话1 等于数据库里面VIP联系电话
            block.addValidator(new CustomizeUniqueDatabaseValidator(PosVipMas.class, "vipPhone2", "vipPhone1", 2));// REC_KEY 不等于自己，VIP联系电话 等于数据库里面VIP电话1
        }
        //Name unique验证
        if (YES.equals(BusinessUtility.getAppSetting(this.applicationHome, "HPCHECKNAME"))) {  //CRM名字唯一验证
            // With HPCHECKNAME set to "Y", name uniqueness is checked twice: by the custom
            // validator and by a database uniqueness check on name.
            block.addValidator(new CustomizeNameUniqueValidator());
            block.addValidator(new UniqueDatabaseValidator(PosVipMas.class, new String[]{"name"}, 2));
        }
        //Email 格式验证
        if (YES.equals(BusinessUtility.getAppSetting(this.applicationHome, "EMAILCHECKCONT"))) {
            // Email format is checked only when EMAILCHECKCONT is "Y".
            block.addValidator(new CustomizeEmailAddrValidator());
        }
        //read only
        block.registerReadOnlyFieldName("grandTotalPoint");
        // adjustFlg, like grandTotalPoint, cannot be typed into on this block.
        block.registerReadOnlyFieldName("adjustFlg");
        // With a null or empty CLASSID, classId and expireDate stay editable in both blocks. With
        // a non-empty value, the screen block locks both fields for everyone, while the creator
        // block locks them only for users without the CLASSID privilege.
        String classId = BusinessUtility.getAppSetting(this.applicationHome, "CLASSID");
        if (!forCreator && (classId != null && classId.length() != 0)) {
            block.registerReadOnlyFieldName("classId");
            block.registerReadOnlyFieldName("expireDate");
        } else if (forCreator && (classId != null && classId.length() != 0)) {
            if (!BusinessUtility.checkPrivilege(this.applicationHome.getUserId(), this.applicationHome.getLocId(), "POSVIP", "CLASSID")) {
                block.registerReadOnlyFieldName("classId");
                block.registerReadOnlyFieldName("expireDate");
            }
        }
        // locId is locked when SHOPCLASS is set to anything other than "Y". A null setting leaves
        // locId editable.
        String shopClassSetting = BusinessUtility.getAppSetting(this.applicationHome, "SHOPCLASS");
        if (shopClassSetting != null && !YES.equals(shopClassSetting)) {
            block.registerReadOnlyFieldName("locId");
        }
        if (YES.equals(autoGenerateVipIdSetting)) {
            block.registerReadOnlyFieldName("vipId");
        }
        //password field
        block.registerRendererDelegate("vipPwd", new PasswordRendererDelegate("vipPwd"));
        // vipPwd uses password delegates for both display and editing instead of a plain text
        // field.
        block.registerEditorDelegate("vipPwd", new PasswordEditorDelegate("vipPwd"));

        // 注册需要做PDPA的字段
        epbPdpaControl(block);

        //group name
        block.registerFormGroup("posvipGroup1", bundle.getString("POSVIP_GROUP_1"));
        // getString throws MissingResourceException if any of these four keys is missing from the
        // posvip bundle. That would abort block creation and the whole constructor with it.
        block.registerFormGroup("posvipGroup2", bundle.getString("POSVIP_GROUP_2"));
        block.registerFormGroup("posvipGroup3", bundle.getString("POSVIP_GROUP_3"));
        block.registerFormGroup("posvipGroup4", bundle.getString("POSVIP_GROUP_4"));

        return block;
    }

    /**
     * Sales lines come with no defaults applier and only lookup-name transforms, which matches
     * their read-only display in the constructor. Their row indication comes from
     * PosvipIndicationSwitch.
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
        block.setIndicationSwitch(new PosvipIndicationSwitch());
        return block;
    }

    /**
     * The points history gets name lookups and PDPA masking, but no defaults applier, validators
     * or pick lists.
     */
    private Block createVippointBlock() {
        Block block = new Block(Vippoint.class, VippointDBT.class);
        block.setDefaultsApplier(null);
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(PQMarks.Pointadjtype_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name1());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());

        // 寻找需要做PDPA的字段
        epbPdpaControl(block);
        // epbPdpaControl has already registered any mask renderers for Vippoint columns at this
        // point.
        return block;
    }

    /**
     * Optometry records are display-only and get only type and name lookups.
     */
    private Block createPosVipOptometryBlock() {
        Block block = new Block(PosVipOptometry.class, PosVipOptometryDBT.class);
        block.setDefaultsApplier(null);
        block.addTransformSupport(SystemConstantMarks.PosVipOptometry_Type());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        return block;
    }

    /**
     * The note child is the one child that keeps standard edits. Its vipId is read-only and must
     * name an existing VIP record before a note is saved.
     */
    private Block createPosVipNoteBlock() {
        Block block = new Block(PosVipNote.class, PosVipNoteDBT.class);
        block.setDefaultsApplier(new PosVipNoteDefaultsApplier());
        block.addValidator(new NotNullValidator("vipId", 2));
        block.addValidator(new ForeignDatabaseValidator(PosVipMas.class, "vipId", 2));
        block.registerReadOnlyFieldName("vipId");
        return block;
    }

    /**
     * Service requests are display-only, with lookups for their type, claim, rate, close reason,
     * status and address codes.
     */
    private Block createCsrmasBlock() {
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
        return block;
    }

    /**
     * The organisation view gets vipId locked and PDPA masking applied, even though the
     * constructor already disables standard edits for this block.
     */
    private Block createPosVipMasOrgViewBlock() {
        Block block = new Block(PosVipMasOrgView.class, PosVipMasOrgDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.addTransformSupport(SystemConstantMarks._EncryptFlg());
        block.addTransformSupport(SystemConstantMarks.PosVipMas_StatusFlg());
        block.registerReadOnlyFieldName("vipId");

        // 需要PDPA的字段
        epbPdpaControl(block);
        return block;
    }

    /**
     * Event-log rows show the VIP name and the from and to class names, and sensitive columns are
     * masked through epbPdpaControl.
     */
    private Block createPosVipEventLogBlock() {
        Block block = new Block(PosVipEventLog.class, PosVipEventLogDBT.class);
        block.addTransformSupport(PQMarks.PosVipMas_Name());
        block.addTransformSupport(PQMarks.PosVipClass_ToClassName());
        block.addTransformSupport(PQMarks.PosVipClass_FromClassName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.registerReadOnlyFieldName("vipId");

        // 需要PDPA的字段
        epbPdpaControl(block);
        return block;
    }

    /**
     * Registers the same group keys, posvipGroup1 and posvipGroup4, as the master block, with the
     * same titles.
     */
    private Block createEpEditlogBlock() {
        Block block = new Block(EpEditlog.class, EpEditlogDBT.class);
        block.registerFormGroup("posvipGroup1", bundle.getString("POSVIP_GROUP_1"));
        block.registerFormGroup("posvipGroup4", bundle.getString("POSVIP_GROUP_4"));
        return block;
    }

    /**
     * Does nothing unless UISetting.boolPdpa() is true. Otherwise it looks up EP_PDPA by the
     * block's bean class name converted to database style, and rows with a null or empty
     * MASK_FORMAT are excluded by the query.
     */
    private void epbPdpaControl(Block block) {

        if (UISetting.boolPdpa()) {
            List pdpaList = LocalPersistence.getResultList(EpPdpa.class, "SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0", new Object[]{StyleConvertor.toDatabaseStyle(block.getTemplateClass().getSimpleName())});
            for (Object tBean : pdpaList) {
                // Each matching row's column name is converted back to Java style, and that field
                // gets a mask renderer using the row's format. This affects display only, through
                // registerRendererDelegate.
                String colName = StyleConvertor.toJavaStyle(((EpPdpa) tBean).getColName());
                block.registerRendererDelegate(colName, new MaskFieldRendererDelegate(colName, ((EpPdpa) tBean).getMaskFormat()));
            }
        }
    }

    /**
     * The source object may be of any bean type. A null source stops here, and every path returns
     * null.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        Object bean = context.getSrcObject();
        if (bean == null) {
            return null;
        }
        String vipId = null;
        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> meta = PropertyUtils.describe(bean);
            // A bean without a vipId property leaves vipId null, and the query below still runs
            // with that null value.
            if (meta.containsKey("vipId")) {
                // A non-String vipId causes a ClassCastException, which the catch below handles
                // like any other error: it is logged and null is returned without querying.
                vipId = (String) PropertyUtils.getProperty(bean, "vipId");
            }
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return null;
        }
        Set<CriteriaItem> criteriaItems = new HashSet<>();
        // An exact-match criterion on vipId. It is handed to
        // EnquiryViewBuilder.queryWithPreloaded, so the master view loads the matching VIP record.
        CriteriaItem timeslotIdCriteriaItem = new CriteriaItem("vipId", String.class);
        timeslotIdCriteriaItem.setKeyWord("=");
        timeslotIdCriteriaItem.setValue(vipId);
        criteriaItems.add(timeslotIdCriteriaItem);
        EnquiryViewBuilder.queryWithPreloaded(this.masterView, criteriaItems);
        criteriaItems.clear();
        return null;
    }
}
