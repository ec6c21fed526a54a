/*
 * Builds an enquiry application around a master block with up to seven detail blocks. The
 * constructor first reads settings, then creates every block and attaches the detail blocks to the
 * master. Which blocks are attached, and in what order, depends on those settings. It then wraps
 * the master in an Enquiry, builds the View from the app config, preloads search criteria and
 * installs actions on the attached blocks. The remaining methods expose the home, the view and the
 * blocks, and release the view and criteria component when the application closes.
 */
package com.solrolin.app.poscam7;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.PosMcMasViewx;
import com.bririren.beans.WfStatus;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcScope;
import com.bririren.pst.entity.PosMcScopeLoc;
import com.bririren.pst.entity.PosMcScopeVip;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.PbAssignAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class POSCAM7 extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(POSCAM7.class);
    /**
     * Setting name read into docOrgContSetting; that value decides whether the master block's org,
     * location, employee and pmId pickers allow cross-org choices.
     */
    private static final String DOCORGCONT = "DOCORGCONT";
    private static final String YES = "Y";
    /**
     * Built from the shared session values during field initialisation, before the constructor
     * body runs, so the location and organisation ids are ready for the setting lookups there.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(POSCAM7.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block posMcMasViewxBlock;
    private final Block posMcItemBlock;
    private final Block posMcScopeBlock;
    private final Block posMcScopeVipBlock;
    private final Block posMcScopeLocBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Must be assigned before createPosMcMasViewxBlock runs, because that method reads it; the
     * constructor reads it before creating the blocks.
     */
    private final String docOrgContSetting;
    /**
     * Kept in a field so close can clean it up along with the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public POSCAM7() {
        // A location scope block is attached only when this setting is exactly "Y"; null or any
        // other value leaves it out.
        String dispLocSetting = BusinessUtility.getSetting("CAMLOC");
        docOrgContSetting = BusinessUtility.getSetting(DOCORGCONT);
        // For DISPSHOP, DISPVIP and APPROVAL, only the exact value "N" disables the related block;
        // null or any other value enables it. The DISPSHOP and DISPVIP values also serve as sort
        // keys.
        String dispShopSetting = BusinessUtility.getAppSetting("POSCAM7N", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSHOP");
        String dispVipSetting = BusinessUtility.getAppSetting("POSCAM7N", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPVIP");
        String approvalAppSetting = BusinessUtility.getAppSetting("POSCAM7N", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        posMcMasViewxBlock = createPosMcMasViewxBlock();
        posMcItemBlock = createPosMcItemBlock();
        posMcScopeBlock = createPosMcScopeBlock();
        posMcScopeVipBlock = createPosMcScopeVipBlock();
        posMcScopeLocBlock = createPosMcScopeLocBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        // The item block is always the first detail block attached to the master.
        posMcMasViewxBlock.addSubBlock(posMcItemBlock);
        Set<Block> allSubBlocks = new HashSet<Block>();

        // Collects every enabled scope block, so any block left out of the sorted list can still
        // be attached afterwards.
        if (!"N".equals(dispShopSetting)) {
            allSubBlocks.add(posMcScopeBlock);
        }
        if (!"N".equals(dispVipSetting)) {
            allSubBlocks.add(posMcScopeVipBlock);
        }
        // Maps each enabled block's setting value to that block. If DISPSHOP and DISPVIP hold the
        // same value, say both "1", the vip entry replaces the shop entry, so the shop block is
        // missing here and is added later by the fallback loop.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispShopSetting)) {
            sortNoSettingToBlockMapping.put(dispShopSetting, posMcScopeBlock);
        }
        if (!"N".equals(dispVipSetting)) {
            sortNoSettingToBlockMapping.put(dispVipSetting, posMcScopeVipBlock);
        }
        // The sort order of the attached scope blocks is left to
        // BusinessUtility.getSubBlockBySortSet.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block : subBlockBySortSet) {
            posMcMasViewxBlock.addSubBlock(block);
        }
        // Attaches enabled blocks absent from the sorted list, in HashSet iteration order, so none
        // is dropped.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            posMcMasViewxBlock.addSubBlock(block);
        }
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();

        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            posMcMasViewxBlock.addSubBlock(posMcScopeLocBlock);
        }
        // The workflow status block is attached whenever approval is not switched off with "N".
        if (!"N".equals(approvalAppSetting)) {
            posMcMasViewxBlock.addSubBlock(wfStatusBlock);
        }
        // The attachment block is always attached, and it comes after every other detail block.
        posMcMasViewxBlock.addSubBlock(epAttachBlock);

        //================ Block Setup ===============================
        enquiry = new Enquiry(posMcMasViewxBlock);
        // Gives the enquiry access to the session's location, organisation and user values.
        enquiry.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        //================ View Setup ===============================
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is installed and stored in one step, so close can later clean up the same
        // instance.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy of the home that reports the application code POSCAM7N, so DEFDATE is read under
        // the same code as the other settings above.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAM7N");
        {
            // Starts each search filtered to the current location.
            CriteriaItem ci = new CriteriaItem("locId", String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getLocId());
            preloadedCriteriaItems.add(ci);
        }
        {
            // Preloaded with a LIKE operator and no value, so the field is offered for pattern
            // matching until the user fills it in.
            CriteriaItem ci = new CriteriaItem("docId", String.class);
            ci.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ci);
        }
        {
            CriteriaItem ci = new CriteriaItem("remark", String.class);
            ci.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ci);
        }

        // DEFDATE chooses a default date filter: "A" means documents from today on, "B" means up
        // to today, and "C" means BETWEEN today and today, so only today. Any other value,
        // including null, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", java.util.Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        final String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        // Only an exact "Y" preloads the current organisation as a filter.
        if ("Y".equals(deforgSetting)) {
            CriteriaItem ci = new CriteriaItem("orgId", String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(ci);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Lets the user select several master rows at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, posMcMasViewxBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, posMcMasViewxBlock, documentStandardFunctionPanel);
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, posMcMasViewxBlock, documentTransitionFunctionGroup.getActions());

        // Puts the line-import action on the item block; it reads from the POS_MC_MAS source and
        // writes into the master and item blocks.
        EnquiryViewBuilder.installComponent(enquiryView, posMcItemBlock, new PushImportDocumentLineAction(enquiryView, posMcMasViewxBlock,
                appConfig, "POS_MC_MAS", posMcMasViewxBlock, posMcItemBlock));
        // Each assign action is installed under the same condition that attached its block above.
        // Each one fills a single key field (shopId, classId or locId) through its own
        // list-of-values picker.
        if (!"N".equals(dispShopSetting)) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeBlock, new PbAssignAction(
                    enquiryView, posMcMasViewxBlock, appConfig,
                    PosMcScope.class, new String[]{"shopId"}, LOVBeanMarks.POSSHOPVIEWCAMASSIGN()));
        }
        if (!"N".equals(dispVipSetting)) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeVipBlock, new PbAssignAction(
                    enquiryView, posMcMasViewxBlock, appConfig,
                    PosMcScopeVip.class, new String[]{"classId"}, LOVBeanMarks.POSCLASS()));
        }
        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeLocBlock, new PbAssignAction(
                    enquiryView, posMcMasViewxBlock, appConfig,
                    PosMcScopeLoc.class, new String[]{"locId"}, LOVBeanMarks.LOCFORCAMASSIGN()));
        }
        // One instance is installed on the master as a component and as a menu item. It is also
        // installed on the attachment block without a menu item, so both blocks use the same
        // action.
        ShowAttachmentAction showAttachmentAction = new ShowAttachmentAction(enquiryView, posMcMasViewxBlock);
        EnquiryViewBuilder.installComponent(enquiryView, posMcMasViewxBlock, showAttachmentAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, posMcMasViewxBlock, new Action[]{showAttachmentAction});

        if (!"N".equals(approvalAppSetting)) {
            // Lets a workflow status row open its source document, found through the srcAppCode,
            // srcRecKey and srcLocId fields.
            ViewSourceAction viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }

        // EpAttach block should share the same showAttachmentAction
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);

        // Adds the docId-specific reformer to the view's criteria handling before the search runs.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    /**
     * Return the application home of the application.
     *
     * @return the application home of the application
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Return the view of the application.
     *
     * @return the view of the application
     */
    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * Return an array of the blocks of the application.
     *
     * @return an array of the blocks of the application
     */
    @Override
    public Block[] getBlocks() {
        // Returns all eight blocks whatever the settings, including blocks the constructor did not
        // attach to the master.
        return new Block[]{posMcMasViewxBlock, posMcItemBlock, posMcScopeBlock, posMcScopeVipBlock,
            posMcScopeLocBlock, documentTraceBlock, wfStatusBlock, epAttachBlock
        };
    }

    /**
     * Clean up the view and the criteria component and return the close status.
     *
     * @param closeCondition the condition being closed
     * @return 0 if the clean up succeeded, otherwise 1
     */
    @Override
    public int close(int closeCondition) {
        // Catching Throwable turns any failure, errors included, into status 1 instead of letting
        // it reach the caller. If the view cleanup throws, the criteria component is not cleaned
        // up.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    private Block createPosMcMasViewxBlock() {
        // The transform supports pair codes in master rows with display names and status texts
        // from lookup tables and system constants.
        Block block = new Block(PosMcMasViewx.class, PosMcMasViewxDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.PosMcCode_McName());
        block.addTransformSupport(PQMarks.PosMcGrp_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.Svtype_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());

        block.addTransformSupport(SystemConstantMarks._VipBirthdayFlg());
        block.addTransformSupport(SystemConstantMarks._MaxPromoFlg());
        block.addTransformSupport(SystemConstantMarks._RecureFlg());
        // Only an exact "Y" gives the cross-org pickers for organisation, location, employee and
        // pmId; any other value, null included, gives the pickers limited to the user's own scope.
        if (POSCAM7.YES.equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("pmId", LOVBeanMarks.POSPMCROSS());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        }

        // These pickers are registered the same way whatever the org setting.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("svtypeId", LOVBeanMarks.SVTYPE());
        return block;
    }

    private Block createPosMcItemBlock() {
        // Adds display names for sub codes and texts for the type and flag fields on item rows.
        Block block = new Block(PosMcItem.class, PosMcItemDBT.class);
        block.addTransformSupport(PQMarks.PosMcCode_SubMcName());
        block.addTransformSupport(SystemConstantMarks.PosMcItem_SubType());
        block.addTransformSupport(SystemConstantMarks.PosMcItem_SubType1());
        block.addTransformSupport(SystemConstantMarks.PosMcItem_TotalType());
        block.addTransformSupport(SystemConstantMarks._HeadFlg());
        block.addTransformSupport(SystemConstantMarks._PtsFlg());
        block.addTransformSupport(SystemConstantMarks._VipDiscFlg());
        return block;
    }

    private Block createPosMcScopeBlock() {
        // The shop scope block looks shop ids up by name and is filled through the shop picker.
        Block block = new Block(PosMcScope.class, PosMcScopeDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        // The link keys to the master are read-only, so editing a scope row cannot move it to
        // another master.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPosMcScopeVipBlock() {
        // The same layout as the shop scope block, keyed by VIP class.
        Block block = new Block(PosMcScopeVip.class, PosMcScopeVipDBT.class);
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPosMcScopeLocBlock() {
        // The same layout again, keyed by location, using the plain location picker rather than
        // the assign variant the master uses.
        Block block = new Block(PosMcScopeLoc.class, PosMcScopeLocDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createDocumentTraceBlock() {
        // Adds texts for trace rows: source application name, user name, action type and status.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    private Block createWfStatusBlock() {
        // Adds user names for task creation and completion, and the completion flag text.
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(SystemConstantMarks.WfdTask_CompleteFlg());
        return block;
    }

    private Block createEpAttachBlock() {
        // Uses EpAttachDBT, so the block shows attachments of the selected record and of records
        // linked to it through EP_TRACE.
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }
}
