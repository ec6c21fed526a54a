/*
 * Builds a document enquiry screen around the PosMcMasViewx master block. The constructor reads
 * system and application settings and creates eight blocks through the create methods. It attaches
 * a settings-dependent subset of them as sub-blocks of the master, then wraps the master in an
 * Enquiry whose view gets preloaded criteria, function panels and assign or attachment actions.
 * The framework reads the results through getApplicationHome, getApplicationView and getBlocks,
 * and close releases the view and the search criteria component.
 */
package com.solrolin.app.poscam4;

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

public class POSCAM4 extends AbstractApplication {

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
        // Lists all eight blocks whether or not the constructor attached them as sub-blocks.
        return new Block[]{posMcMasViewxBlock, posMcItemBlock, posMcScopeBlock, posMcScopeVipBlock, posMcScopeLocBlock, documentTraceBlock, wfStatusBlock, epAttachBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Both cleanups share one try, so if the view's cleanup throws, the search component is
        // not cleaned up. Any Throwable is logged and reported as 1; 0 means both cleanups
        // finished.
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
     * Configures the master block with display transforms for names and flags, plus LOV lookups
     * per field. It reads docOrgContSetting, so the constructor must assign that field before
     * calling this method.
     */
    private Block createPosMcMasViewxBlock() {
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
        // With DOCORGCONT set to "Y", the organisation, location, employee and pmId fields get
        // cross-organisation lookup variants. Any other value, null included, selects the
        // own-organisation variants.
        if (YES.equals(docOrgContSetting)) {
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
        // These lookups are registered the same way whichever branch ran.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("svtypeId", LOVBeanMarks.SVTYPE());
        return block;
    }

    private Block createPosMcItemBlock() {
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

    /**
     * Each of the three scope blocks registers masRecKey and mainRecKey as read-only, and pairs
     * one lookup field with a matching name transform.
     */
    private Block createPosMcScopeBlock() {
        Block block = new Block(PosMcScope.class, PosMcScopeDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPosMcScopeVipBlock() {
        Block block = new Block(PosMcScopeVip.class, PosMcScopeVipDBT.class);
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPosMcScopeLocBlock() {
        Block block = new Block(PosMcScopeLoc.class, PosMcScopeLocDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    private Block createWfStatusBlock() {
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(SystemConstantMarks.WfdTask_CompleteFlg());
        return block;
    }

    private Block createEpAttachBlock() {
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(POSCAM4.class);
    private static final String DOCORGCONT = "DOCORGCONT";
    private static final String YES = "Y";
    /**
     * Built in a field initializer, so it already holds the session charset, location,
     * organisation and user when the constructor body calls getLocId and getOrgId.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(POSCAM4.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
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
     * Read from DOCORGCONT in the constructor and consumed by createPosMcMasViewxBlock.
     */
    private final String docOrgContSetting;
    /**
     * Assigned inside the installCriteriaComponent call and cleaned up by close.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public POSCAM4() {
        String dispLocSetting = BusinessUtility.getSetting("CAMLOC");
        // Assigned before any create method runs because createPosMcMasViewxBlock reads it; if
        // this assignment came later, the field would still be null there and the own-organisation
        // lookups would be chosen.
        docOrgContSetting = BusinessUtility.getSetting(DOCORGCONT);
        // The three app settings are looked up under the code POSCAM4N for the home location and
        // organisation. DISPSHOP and DISPVIP also serve as sort keys below, and the value "N"
        // switches the matching block off.
        String dispShopSetting = BusinessUtility.getAppSetting("POSCAM4N", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSHOP");
        String dispVipSetting = BusinessUtility.getAppSetting("POSCAM4N", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPVIP");
        String approvalAppSetting = BusinessUtility.getAppSetting("POSCAM4N", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        posMcMasViewxBlock = createPosMcMasViewxBlock();
        posMcItemBlock = createPosMcItemBlock();
        posMcScopeBlock = createPosMcScopeBlock();
        posMcScopeVipBlock = createPosMcScopeVipBlock();
        posMcScopeLocBlock = createPosMcScopeLocBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        // The item block is always the first sub-block. The scope blocks follow in setting-driven
        // order, then the optional location scope and workflow status, and the attachment block
        // comes last.
        posMcMasViewxBlock.addSubBlock(posMcItemBlock);
        // Collects every enabled scope block so that none is lost if the sorted list leaves it
        // out.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!"N".equals(dispShopSetting)) {
            allSubBlocks.add(posMcScopeBlock);
        }
        if (!"N".equals(dispVipSetting)) {
            allSubBlocks.add(posMcScopeVipBlock);
        }
        // Keyed by the setting value itself. If DISPSHOP and DISPVIP hold the same value, e.g.
        // both "1", the VIP put replaces the shop entry, and the shop block is then attached only
        // by the fallback loop after the sorted blocks.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispShopSetting)) {
            sortNoSettingToBlockMapping.put(dispShopSetting, posMcScopeBlock);
        }
        if (!"N".equals(dispVipSetting)) {
            sortNoSettingToBlockMapping.put(dispVipSetting, posMcScopeVipBlock);
        }
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block : subBlockBySortSet) {
            posMcMasViewxBlock.addSubBlock(block);
        }
        // Attaches enabled blocks absent from the sorted list; with two blocks at most, this
        // covers the key-collision case above.
        for (Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            posMcMasViewxBlock.addSubBlock(block);
        }
        // The mapping and sets are only needed to decide attachment order, so they are emptied
        // once the sub-blocks are in place.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // Location scope needs CAMLOC to be exactly "Y". Shop and VIP scope, by contrast, show for
        // any value other than "N", including null.
        if (dispLocSetting != null && YES.equals(dispLocSetting)) {
            posMcMasViewxBlock.addSubBlock(posMcScopeLocBlock);
        }
        // Workflow status likewise appears unless APPROVAL is "N", so a missing setting still
        // attaches it.
        if (!"N".equals(approvalAppSetting)) {
            posMcMasViewxBlock.addSubBlock(wfStatusBlock);
        }
        posMcMasViewxBlock.addSubBlock(epAttachBlock);

        // The Enquiry is created on the master only after every sub-block has been attached.
        enquiry = new Enquiry(posMcMasViewxBlock);
        enquiry.addValueContext(applicationHome);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);

        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy of the home variable whose app code is POSCAM4N, the same code the other app
        // settings use. This way DEFDATE is looked up under POSCAM4N rather than the class name
        // POSCAM4 held by applicationHome.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAM4N");
        // Location defaults to equality with the session location. docId and remark get a LIKE
        // keyword but no value, so they start empty.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE picks the default document-date filter. "A" gives on or after today, "B" on or
        // before today, and "C" between today and today, i.e. today only. Any other value, null
        // included, adds no date criterion.
        if ("A".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("B".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        } else if ("C".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        // Reads the system setting DOCORGCONTDEFORG. "Y" adds an equality filter on the session
        // organisation; anything else leaves organisation open.
        String deforgSetting = BusinessUtility.getSetting(DOCORGCONT + "DEFORG");
        if (YES.equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Multi-selection on the master lets the document functions and transitions below act on
        // several rows at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, posMcMasViewxBlock, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, posMcMasViewxBlock, documentStandardFunctionPanel);

        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, posMcMasViewxBlock, documentTransitionFunctionGroup.getActions());

        // Each assign action is installed under the same condition that attached its block. Each
        // gets its key field and lookup: shopId, classId or locId.
        if (!"N".equals(dispShopSetting)) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeBlock, new PbAssignAction<PosMcScope>(enquiryView, posMcMasViewxBlock, appConfig, PosMcScope.class, new String[]{"shopId"}, LOVBeanMarks.POSSHOPVIEWCAMASSIGN()));
        }
        if (!"N".equals(dispVipSetting)) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeVipBlock, new PbAssignAction<PosMcScopeVip>(enquiryView, posMcMasViewxBlock, appConfig, PosMcScopeVip.class, new String[]{"classId"}, LOVBeanMarks.POSCLASS()));
        }
        if (dispLocSetting != null && YES.equals(dispLocSetting)) {
            EnquiryViewBuilder.installComponent(enquiryView, posMcScopeLocBlock, new PbAssignAction<PosMcScopeLoc>(enquiryView, posMcMasViewxBlock, appConfig, PosMcScopeLoc.class, new String[]{"locId"}, LOVBeanMarks.LOCFORCAMASSIGN()));
        }

        // One action instance serves the master block's component and menu, and later also the
        // attachment block.
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, posMcMasViewxBlock);
        EnquiryViewBuilder.installComponent(enquiryView, posMcMasViewxBlock, showAttachmentAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, posMcMasViewxBlock, new Action[]{showAttachmentAction});

        if (!"N".equals(approvalAppSetting)) {
            // Passes the workflow row's srcAppCode, srcRecKey and srcLocId field names so the
            // action can identify the source document of a status row.
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }
        // Reuses the master's attachment action on the attachment block with the extra false
        // argument.
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);

        // The docId criteria reformer is installed after the criteria component and preloaded
        // criteria are in place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
