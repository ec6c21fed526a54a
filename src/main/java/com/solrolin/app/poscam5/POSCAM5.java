/*
 * Builds an enquiry screen over PosMcMasViewx master rows, with item, scope, workflow and
 * attachment blocks beneath it. The constructor does all the work in a fixed order. It reads
 * system and app settings, creates every block, and attaches a settings-driven subset under the
 * master. It then builds the view and installs preloaded criteria and actions whose conditions
 * mirror the attachment choices. The blocks, enquiry, view and criteria component are kept in
 * final fields so the AbstractApplication getters can hand them out and close() can clean up.
 */
package com.solrolin.app.poscam5;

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

/**
 * Enquiry application over the PosMcMasViewx master block. Which sub-blocks are attached, and in
 * what order, depends on system and app settings read in the constructor.
 */
public class POSCAM5 extends AbstractApplication {
    /**
     * Used only by close() to log a failed cleanup.
     */
    private final static Log LOG = LogFactory.getLog(POSCAM5.class);
    
    /**
     * Key of the system setting that picks cross-org or same-org lookups for the master block.
     */
    private final static String DOCORGCONT = "DOCORGCONT";
    /**
     * Settings compare against this exact value; anything else, including null, counts as off.
     */
    private final static String YES = "Y";

    /**
     * Initialised before the constructor body runs, so its locId and orgId are already available
     * to the app setting reads there. It is named by the simple class name, POSCAM5, while the app
     * settings below are read under POSCAM5N.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            POSCAM5.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    //Block
    private final Block posMcMasViewxBlock;
    private final Block posMcItemBlock;
    private final Block posMcScopeBlock;
    private final Block posMcScopeVipBlock;
    private final Block posMcScopeLocBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    //Enquiry
    private final Enquiry enquiry;
    /**
     * Returned by getApplicationView and cleaned up first in close().
     */
    private final View enquiryView;
    /**
     * Must be assigned before createPosMcMasViewxBlock runs, since that method reads it to choose
     * the lookups.
     */
    private final String docOrgContSetting;
    //Criteria Builder
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * All settings are read first because both block attachment and the later action installation
     * depend on them; the conditions in the two places must stay consistent with each other.
     */
    public POSCAM5() {
        // Only an exact "Y" enables the location scope block. The shop, VIP and approval settings
        // work the other way: only "N" disables them, so a null or unset value leaves them shown.
        String dispLocSetting = BusinessUtility.getSetting("CAMLOC");
        docOrgContSetting = BusinessUtility.getSetting(DOCORGCONT);
        // All three app settings are read under the POSCAM5N app code for the home location and
        // org.
        String dispShopSetting = BusinessUtility.getAppSetting("POSCAM5N", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSHOP");
        String dispVipSetting = BusinessUtility.getAppSetting("POSCAM5N", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPVIP");
        String approvalAppSetting = BusinessUtility.getAppSetting("POSCAM5N", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        
        //create
        posMcMasViewxBlock = createPosMcMasViewxBlock();
        // Every block is created whatever the settings say; the settings only decide attachment
        // and action installation below.
        posMcItemBlock = createPosMcItemBlock();
        posMcScopeBlock = createPosMcScopeBlock();
        posMcScopeVipBlock = createPosMcScopeVipBlock();
        posMcScopeLocBlock = createPosMcScopeLocBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        
        //block assembly
        posMcMasViewxBlock.addSubBlock(posMcItemBlock);
        // Collects every scope block that is shown, so the later loop can append those the sort
        // left out.
        Set<Block> allSubBlocks = new HashSet<>();
        if (!"N".equals(dispShopSetting))
        allSubBlocks.add(posMcScopeBlock);
        if (!"N".equals(dispVipSetting))
        allSubBlocks.add(posMcScopeVipBlock);
        // The DISPSHOP and DISPVIP values double as sort keys. If both hold the same value, the
        // VIP block replaces the shop block under that key. The shop block is then added only by
        // the loop further down, after the sorted blocks.
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<>();
        // Example: if both setting reads return null, the map holds a single null key mapped to
        // the VIP block, and the shop block waits for the fallback loop.
        if (!"N".equals(dispShopSetting))
        sortNoSettingToBlockMapping.put(dispShopSetting, posMcScopeBlock);
        if (!"N".equals(dispVipSetting))
        sortNoSettingToBlockMapping.put(dispVipSetting, posMcScopeVipBlock);
        // The helper returns the chosen scope blocks as a list; each is attached in list order
        // right after the item block.
        List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block : subBlockBySortSet) {
            posMcMasViewxBlock.addSubBlock(block);
        }        
        // Any block that the sort did not place is appended after the sorted ones. HashSet
        // iteration order is unspecified, so the order among these blocks is not fixed.
        for (Block block : allSubBlocks) {
            // contains checks against the sorted list, so a block the helper already placed is
            // never added twice.
            if (subBlockBySortSet.contains(block))
                continue;
            posMcMasViewxBlock.addSubBlock(block);
        }
        // The three working collections are emptied once attachment is done; none is read again in
        // this constructor.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // The null check adds nothing, because YES.equals already returns false for null.
        if (dispLocSetting != null && YES.equals(dispLocSetting))
        posMcMasViewxBlock.addSubBlock(posMcScopeLocBlock);
        // Approval is on unless APPROVAL is exactly "N"; the same test gates the view source
        // action installed later.
        if (!"N".equals(approvalAppSetting))
        posMcMasViewxBlock.addSubBlock(wfStatusBlock);
        // The attachment block is always attached, and always last. The trace block is created but
        // never attached here.
        posMcMasViewxBlock.addSubBlock(epAttachBlock);
        
        //enquiry setup
        this.enquiry = new Enquiry(posMcMasViewxBlock);
        this.enquiry.addValueContext(applicationHome);
        this.enquiry.setSecurityControl(new DefaultSecurityControl());
        
        // The same config is passed to the import and assign actions below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed, and the next line hides the control that would let the user
        // switch it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Kept in a field so close() can release it after the view.
        this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        
        //Preloaded Criteria Set
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // Home variable tagged with POSCAM5N so DEFDATE is read under the same app code as the
        // display settings.
        ApplicationHomeVariable posCammSetting = new ApplicationHomeVariable(applicationHome);
        posCammSetting.setHomeAppCode("POSCAM5N");
        //1. locId:
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        //2. docId:
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // docId and remark are offered as LIKE criteria with no preset value.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);        
        //3. remark:
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);         
        //4. docDate:        
        final String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(posCammSetting, "DEFDATE");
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
        // The org criterion is preset to the home org only when DOCORGCONTDEFORG is "Y".
        final String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        // Any value other than "Y", including null, leaves orgId out of the preloaded set.
        if (YES.equals(deforgSetting)) { 
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);     
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        
        //multi-selection
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, posMcMasViewxBlock, true);
        
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, posMcMasViewxBlock, documentStandardFunctionPanel);
        
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        // Only the actions of the transition group are installed, as menu items on the master
        // block.
        EnquiryViewBuilder.installMenuItem(enquiryView, posMcMasViewxBlock, documentTransitionFunctionGroup.getActions());

        // Pushes imported lines from the master into the item block of the POS_MC_MAS document.
        Action pushImportDocumentLineAction = new PushImportDocumentLineAction(enquiryView, posMcMasViewxBlock, appConfig, "POS_MC_MAS", posMcMasViewxBlock, posMcItemBlock);
        // The action appears on the item block, not on the master.
        EnquiryViewBuilder.installComponent(enquiryView, posMcItemBlock, pushImportDocumentLineAction);

        // Each assign action is installed under the same condition that attached its block above.
        // Keep the two conditions in step, or an action ends up on a block that is not shown.
        if (!"N".equals(dispShopSetting))
        EnquiryViewBuilder.installComponent(enquiryView, posMcScopeBlock, new PbAssignAction(enquiryView, posMcMasViewxBlock, appConfig, PosMcScope.class, new String[]{"shopId"}, LOVBeanMarks.POSSHOPVIEWCAMASSIGN()));
        if (!"N".equals(dispVipSetting))
        EnquiryViewBuilder.installComponent(enquiryView, posMcScopeVipBlock, new PbAssignAction(enquiryView, posMcMasViewxBlock, appConfig, PosMcScopeVip.class, new String[]{"classId"}, LOVBeanMarks.POSCLASS()));
        // The location action shares the stricter "Y" test, so an unset CAMLOC shows neither the
        // block nor its action.
        if (dispLocSetting != null && YES.equals(dispLocSetting))
        EnquiryViewBuilder.installComponent(enquiryView, posMcScopeLocBlock, new PbAssignAction(enquiryView, posMcMasViewxBlock, appConfig, PosMcScopeLoc.class, new String[]{"locId"}, LOVBeanMarks.LOCFORCAMASSIGN()));

        //action: show attachment
        final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, posMcMasViewxBlock);
        EnquiryViewBuilder.installComponent(enquiryView, posMcMasViewxBlock, showAttachmentAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, posMcMasViewxBlock, new Action[]{showAttachmentAction});
        //action: view source for approval
        if (!"N".equals(approvalAppSetting))
        {
        // Built on the workflow block with the field names srcAppCode, srcRecKey and srcLocId, and
        // installed only under the same APPROVAL test that attached that block.
        final Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
        EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }
        //action: show attachment on attach block
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        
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
        // Returns every block the constructor created, including those the settings left
        // unattached and the unattached trace block.
        return new Block[]{
                posMcMasViewxBlock, 
                posMcItemBlock, 
                posMcScopeBlock, 
                posMcScopeVipBlock, 
                posMcScopeLocBlock, 
                documentTraceBlock, 
                wfStatusBlock, 
                epAttachBlock};
    }

    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
        }
        return 1;
    }

    /**
     * Reads docOrgContSetting, so it may only be called after the constructor assigns that field.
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
        // DOCORGCONT "Y" switches org, location, employee and payment method lookups to their
        // cross-org variants.
        if (YES.equals(docOrgContSetting)) {
            // Example: DOCORGCONT "Y" gives locId the LOCASSIGNCROSSORG lookup; "N", null or any
            // other value gives LOCASSIGN.
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("pmId", LOVBeanMarks.POSPMCROSS());
        }
        else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        }
        // These lookups are the same whatever DOCORGCONT says.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());
        // createUserId and lastupdateUserId share the USER lookup, while userId uses EPUSER.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("svtypeId", LOVBeanMarks.SVTYPE());
        return block;
    }

    /**
     * The item block gets transforms only and registers no lookups or read-only fields.
     */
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

    private Block createPosMcScopeBlock() {
        Block block = new Block(PosMcScope.class, PosMcScopeDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        // The shopId lookup here is POSSHOP, while the assign action on this block uses
        // POSSHOPVIEWCAMASSIGN.
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        // The two record keys are read-only in this block. The VIP and location scope blocks apply
        // the same rule.
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPosMcScopeVipBlock() {
        Block block = new Block(PosMcScopeVip.class, PosMcScopeVipDBT.class);
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        // The same POSCLASS lookup also backs the assign action for this block.
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPosMcScopeLocBlock() {
        Block block = new Block(PosMcScopeLoc.class, PosMcScopeLocDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // Uses LOC here, while the assign action for this block uses LOCFORCAMASSIGN.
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

}
