/*
 * Sets up an enquiry screen over a master view with item, shop scope, VIP scope, location scope,
 * workflow status and attachment sub-blocks. The constructor reads system and app settings to
 * decide which sub-blocks hang under the master and in what order. It then builds the enquiry and
 * its view from the app config, preloads default search criteria, and installs panels, menu items
 * and assign actions on the blocks that are shown. Each create method builds one Block from its
 * entity and loader thread class, with display transforms and lookup beans. close releases the
 * view and the criteria component.
 */
package com.solrolin.app.poscam3;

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

public class POSCAM3 extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(POSCAM3.class);
    private static final String DOCORGCONT = "DOCORGCONT";
    private static final String YES = "Y";
    private final ApplicationHome applicationHome;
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
    private final String docOrgContSetting;
    /**
     * Kept as a field so close can clean it up after the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public POSCAM3() {
        applicationHome = new ApplicationHome(POSCAM3.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // The location scope block and its assign action appear only when this is exactly "Y";
        // null or any other value hides them.
        final String dispLocSetting = BusinessUtility.getSetting("CAMLOC");
        docOrgContSetting = BusinessUtility.getSetting(DOCORGCONT);
        // For DISPSHOP and DISPVIP, only "N" hides the block. Any other value, including null,
        // shows it and also serves as its key in the sort mapping below.
        final String dispShopSetting = BusinessUtility.getAppSetting("POSCAM3N", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPSHOP");
        final String dispVipSetting = BusinessUtility.getAppSetting("POSCAM3N", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPVIP");
        // Only "N" leaves out the workflow status block and its view-source action.
        final String approvalAppSetting = BusinessUtility.getAppSetting("POSCAM3N", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        posMcMasViewxBlock = createPosMcMasViewxBlock();
        posMcItemBlock = createPosMcItemBlock();
        posMcScopeBlock = createPosMcScopeBlock();
        posMcScopeVipBlock = createPosMcScopeVipBlock();
        posMcScopeLocBlock = createPosMcScopeLocBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        // The item block is always attached first, ahead of every optional sub-block.
        posMcMasViewxBlock.addSubBlock(posMcItemBlock);
        // Collects every scope block that is shown, so any block the sorted list below leaves out
        // can still be appended.
        final Set<Block> allSubBlocks = new HashSet<Block>();
        if (!"N".equals(dispShopSetting)) {
            allSubBlocks.add(posMcScopeBlock);
        }
        if (!"N".equals(dispVipSetting)) {
            allSubBlocks.add(posMcScopeVipBlock);
        }
        final Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispShopSetting)) {
            sortNoSettingToBlockMapping.put(dispShopSetting, posMcScopeBlock);
        }
        if (!"N".equals(dispVipSetting)) {
            sortNoSettingToBlockMapping.put(dispVipSetting, posMcScopeVipBlock);
        }
        // The list returned from the mapping sets the order in which these scope blocks are
        // attached.
        final List<Block> subBlockBySortSet = BusinessUtility.getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (final Block block : subBlockBySortSet) {
            posMcMasViewxBlock.addSubBlock(block);
        }
        // Appends shown scope blocks missing from the sorted list, so no shown block is dropped;
        // the order of this set's iteration is not fixed.
        for (final Block block : allSubBlocks) {
            if (subBlockBySortSet.contains(block)) {
                continue;
            }
            posMcMasViewxBlock.addSubBlock(block);
        }
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // The null check adds nothing beyond the equals test, which is already false for null.
        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            posMcMasViewxBlock.addSubBlock(posMcScopeLocBlock);
        }
        if (!"N".equals(approvalAppSetting)) {
            posMcMasViewxBlock.addSubBlock(wfStatusBlock);
        }
        // The attachment block is always attached, and always last.
        posMcMasViewxBlock.addSubBlock(epAttachBlock);
        // Built from the master block once its sub-block tree is complete, with the application
        // home as a value context.
        this.enquiry = new Enquiry(posMcMasViewxBlock);
        this.enquiry.addValueContext(this.applicationHome);
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, appConfig);
        // Fixes the search style at 1 and hides the switch, so the user cannot change it.
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy of the home with app code "POSCAM3N" rather than the class name, so DEFDATE is
        // read under the same app code as DISPSHOP, DISPVIP and APPROVAL.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("POSCAM3N");
        // Location is preset to the current location. The docId and remark criteria get a LIKE
        // operator but no value.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        // "A" limits documents to today onward, "B" to today or earlier, and "C" to today only,
        // via BETWEEN today and today. Any other value, including null, adds no date criterion.
        final String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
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
        // Only "Y" presets the organisation criterion to the current organisation.
        final String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if (YES.equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Lets several master rows be selected at once.
        EnquiryViewBuilder.setMultiSelectionVisible(this.enquiryView, posMcMasViewxBlock, true);
        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(this.enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.posMcMasViewxBlock, documentStandardFunctionPanel);
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.enquiryView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.posMcMasViewxBlock, documentTransitionFunctionGroup.getActions());
        // Assign actions go only on scope blocks that are shown, under the same conditions used
        // when attaching them. Each action names the entity to create, the field it fills and the
        // lookup used to pick values.
        if (!"N".equals(dispShopSetting)) {
            EnquiryViewBuilder.installComponent(this.enquiryView, this.posMcScopeBlock, new PbAssignAction(this.enquiryView, this.posMcMasViewxBlock, appConfig, PosMcScope.class, new String[]{"shopId"}, LOVBeanMarks.POSSHOPVIEWCAMASSIGN()));
        }
        if (!"N".equals(dispVipSetting)) {
            EnquiryViewBuilder.installComponent(this.enquiryView, this.posMcScopeVipBlock, new PbAssignAction(this.enquiryView, this.posMcMasViewxBlock, appConfig, PosMcScopeVip.class, new String[]{"classId"}, LOVBeanMarks.POSCLASS()));
        }
        if (dispLocSetting != null && "Y".equals(dispLocSetting)) {
            EnquiryViewBuilder.installComponent(this.enquiryView, this.posMcScopeLocBlock, new PbAssignAction(this.enquiryView, this.posMcMasViewxBlock, appConfig, PosMcScopeLoc.class, new String[]{"locId"}, LOVBeanMarks.LOCFORCAMASSIGN()));
        }
        final Action showAttachmentAction = new ShowAttachmentAction(this.enquiryView, this.posMcMasViewxBlock);
        EnquiryViewBuilder.installComponent(this.enquiryView, this.posMcMasViewxBlock, showAttachmentAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, this.posMcMasViewxBlock, new Action[]{showAttachmentAction});
        if (!"N".equals(approvalAppSetting)) {
            // Reads the source app code, source record key and source location of the selected
            // workflow row to open its source document.
            final Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, this.wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(this.enquiryView, this.wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(this.enquiryView, this.wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }
        EnquiryViewBuilder.installComponent(this.enquiryView, this.epAttachBlock, showAttachmentAction, false);
        // Installed last, after every component and menu item is in place.
        EnquiryViewBuilder.installCriteriaReformer(this.enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * Returns all eight blocks, including the document trace block and any sub-blocks hidden by
     * the settings.
     */
    public Block[] getBlocks() {
        return new Block[]{this.posMcMasViewxBlock, this.posMcItemBlock, this.posMcScopeBlock, this.posMcScopeVipBlock, this.posMcScopeLocBlock, this.documentTraceBlock, this.wfStatusBlock, this.epAttachBlock};
    }

    /**
     * closeCondition is not used. Any Throwable from either cleanup is logged and gives 1;
     * otherwise the result is 0. If the view cleanup throws, the criteria component is not cleaned
     * up.
     */
    public int close(final int closeCondition) {
        try {
            this.enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * When DOCORGCONT is "Y", the orgId, locId, empId and pmId lookups switch to their cross-org
     * variants; the remaining lookups are the same either way.
     */
    private Block createPosMcMasViewxBlock() {
        final Block block = new Block(PosMcMasViewx.class, PosMcMasViewxDBT.class);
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
        if (YES.equals(this.docOrgContSetting)) {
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
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("mcId", LOVBeanMarks.POSMCCODE());
        block.registerLOVBean("mcgrpId", LOVBeanMarks.POSMCGRP());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("svtypeId", LOVBeanMarks.SVTYPE());
        return block;
    }

    private Block createPosMcItemBlock() {
        final Block block = new Block(PosMcItem.class, PosMcItemDBT.class);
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
     * masRecKey and mainRecKey are registered as read-only fields; the VIP and location scope
     * blocks do the same.
     */
    private Block createPosMcScopeBlock() {
        final Block block = new Block(PosMcScope.class, PosMcScopeDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPosMcScopeVipBlock() {
        final Block block = new Block(PosMcScopeVip.class, PosMcScopeVipDBT.class);
        block.addTransformSupport(PQMarks.PosVipClass_ClassName());
        block.registerLOVBean("classId", LOVBeanMarks.POSCLASS());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createPosMcScopeLocBlock() {
        final Block block = new Block(PosMcScopeLoc.class, PosMcScopeLocDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("mainRecKey");
        return block;
    }

    private Block createDocumentTraceBlock() {
        final Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    private Block createWfStatusBlock() {
        final Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(SystemConstantMarks.WfdTask_CompleteFlg());
        return block;
    }

    /**
     * Rows come from EpAttachDBT, which loads nothing unless a recKey criterion is supplied.
     */
    private Block createEpAttachBlock() {
        final Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }
}
