/*
 * Builds an enquiry screen over SsmasView documents: a master block with a line sub-block,
 * summary, trace and attachment sub-blocks, and, depending on SSN application settings, charge and
 * workflow status sub-blocks. The constructor does all the work in a fixed order: it reads
 * settings, sets docOrgContSetting, creates each block, attaches sub-blocks, and wraps the master
 * in an Enquiry with price privileges. It then builds the view, preloads search criteria and
 * installs copy, transition, view-source, stock and attachment actions. The getters return what
 * the constructor built, and close cleans up the view and the criteria component.
 */
package com.solrolin.app.ss;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.PomasView;
import com.bririren.beans.SsSummarySupp;
import com.bririren.beans.SsSummaryView;
import com.bririren.beans.SsmasView;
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
import com.bririren.pst.entity.Poline;
import com.bririren.pst.entity.Sschg;
import com.bririren.pst.entity.Ssline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.ArrayList;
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
import com.solrolin.app.wo.DocumentTraceDBT;
import com.solrolin.app.wo.WfStatusDBT;
import com.solrolin.app.wo.EpAttachDBT;
import com.solrolin.app.ssn.SslineDBT;
import com.solrolin.app.ssn.SschgDBT;
import com.solrolin.app.ssn.SsSummaryViewDBT;
import com.solrolin.app.ssn.SsSummarySuppDBT;

/**
 * All configuration happens once in the constructor; the final fields then hold the built blocks,
 * the enquiry and its view, which the getters return and close releases.
 */
public class SS extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * Lists every block the application uses, including ones not attached as sub-blocks under the
     * current settings; the PomasView and Poline blocks are created fresh on each call and carry
     * no DBT class.
     */
    public Block[] getBlocks() {
        return new Block[]{this.ssmasViewBlock, this.sslineBlock, this.sschgBlock, this.ssSummaryViewBlock, this.ssSummarySuppBlock, this.documentTraceBlock, new Block(PomasView.class, null), new Block(Poline.class, null), this.wfStatusBlock, this.epAttachBlock};
    }

    /**
     * Returns 0 when both the view and the criteria component are cleaned up, or 1 after logging
     * any Throwable; if the view cleanup throws, the criteria component is not cleaned up.
     */
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            this.searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Builds the master block: each addTransformSupport adds a lookup for a display value, and
     * registerLOVBean binds a field to its list of values. It reads this.docOrgContSetting, so the
     * constructor must set that field before calling here.
     */
    private Block createSsmasViewBlock() {
        Block block = new Block(SsmasView.class, SsmasViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        
        // DEFSUPP is read with the home app code set to SSN instead of this application's own
        // code, SS, which comes from the class simple name.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SSN");
        String defsuppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFSUPP");
        
        // With DEFSUPP set to Y the haulier name is looked up among suppliers; any other value,
        // including null, uses the haulier master. The same test picks the haulier LOV further
        // down.
        if(defsuppSetting != null && "Y".equals(defsuppSetting)){
            block.addTransformSupport(PQMarks.Supplier_HaulierName());
        }else{
            block.addTransformSupport(PQMarks.Haulier_HaulierName());
        }
        
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.EpUser_HhGoodsInUserName());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Ssmas_ContainerSize());
        block.addTransformSupport(SystemConstantMarks._HhGoodsInFlg());
        // Cross-org mode binds orgId to ORGVIEW instead of ORGSELF and each other org-bound field
        // to its CROSSORG LOV; fields registered after this branch get the same LOV in both modes.
        if ("Y".equals(this.docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPECROSSORG());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1CROSSORG());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2CROSSORG());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3CROSSORG());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
            block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
            block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
            block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
            
        }
        // The plain and the d-prefixed geography fields share one LOV per kind, and the three
        // audit user fields all use USER rather than EPUSER.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("hhGoodsInUserId", LOVBeanMarks.USER());
        
        if(defsuppSetting != null && "Y".equals(defsuppSetting)){
            block.registerLOVBean("haulier", LOVBeanMarks.SUPPLIER());
        }else{
            block.registerLOVBean("haulier", LOVBeanMarks.HAULIER());
        }
        
        block.setIndicationSwitch(new CopyCountIndicationSwitch());

        return block;
    }

    /**
     * Builds the line block; besides name lookups it pulls stock master attributes (brand,
     * categories 1 to 8, lifecycle start) and ten analysis-code names onto each line.
     */
    private Block createSslineBlock() {
        Block block = new Block(Ssline.class, SslineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());

        block.addTransformSupport(PQMarks.Stkmas_BrandId());
        block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat8Id());
        block.addTransformSupport(PQMarks.Stkmas_LifecycleStart());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());        
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // The listed names are the line fields filled from the TmpQtydtl pool rather than by one
        // addTransformSupport each.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(
                new String[]{"atpQty", "atdQty", "onhandQty", "incomingQty", "inqcQty", "packQty",
                    "minOrderQty", "minTrigerQty", "lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());        
        return block;
    }

    /**
     * The charge block has far fewer lookups than the line block and adds the tax flag constant.
     */
    private Block createSschgBlock() {
        Block block = new Block(Sschg.class, SschgDBT.class);
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        return block;
    }

    private Block createSsSummaryViewBlock() {
        Block block = new Block(SsSummaryView.class, SsSummaryViewDBT.class);
        return block;
    }

    private Block createSsSummarySuppBlock() {
        Block block = new Block(SsSummarySupp.class, SsSummarySuppDBT.class);
        block.addTransformSupport(PQMarks.Supplier_Name());
        return block;
    }

    /**
     * Its rows feed the view-source action the constructor builds from srcAppCode, srcRecKey and
     * srcLocId, which is also bound to double-click.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    // Orders the blocks by their numeric sort setting, ascending; non-numeric settings are skipped
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        // Selection sort: each outer pass scans every key and keeps the smallest numeric one whose
        // block is not yet in the result, so the list grows by at most one block per pass and the
        // number of passes equals the map size.
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                try {
                    // Integer.valueOf throws NumberFormatException for null, blank, padded or
                    // non-digit keys such as Y; the catch turns that into a skip, which leaves
                    // such blocks out of the result.
                    sortNo = Integer.valueOf(key);
                } catch (Throwable ex) {
                    sortNo = null;
                }
                // Because the contains check is on the block, not the key, a block mapped under
                // two numeric keys is taken only once, at its smaller number.
                if (sortNo != null && !subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))) {
                    if (minSortNo == null) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    } else if (minSortNo.compareTo(sortNo) > 0) {
                        minSortNo = sortNo;
                        block = sortNoSettingToBlockMapping.get(key);
                    }
                }
            }
            // A pass that finds nothing left adds nothing. Example: keys 3, 1 and Y map to A, B
            // and C; pass one picks B, pass two picks A, and pass three finds only Y and adds
            // nothing, giving [B, A].
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }

    /**
     * The workflow status block is attached, and given a view-source action, only when approval is
     * switched on in the constructor.
     */
    private Block createWfStatusBlock() {
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(PQMarks.EpUser_AgentUserName());
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        return block;
    }
    
    /**
     * The constructor installs the same show-attachment action on this block as on the master
     * block.
     */
    private Block createEpAttachBlock() {
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }

    private static final Log LOG = LogFactory.getLog(SS.class);
    /**
     * Starting value for the block position counters, so that the first increment gives index 0.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Built in a field initializer, which runs before the constructor body that reads its loc and
     * org IDs; the application code is the class simple name, SS.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SS.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block ssmasViewBlock;
    private final Block sslineBlock;
    private final Block sschgBlock;
    private final Block ssSummaryViewBlock;
    private final Block ssSummarySuppBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Holds Y or N, fixed in the constructor before any block is built; it selects cross-org LOVs
     * in the master block.
     */
    private final String docOrgContSetting;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor and cleaned up by
     * close.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public SS() {
        // DISPCHG does double duty: N hides the charge block, and any other value, null included,
        // shows it and also serves as its sort number among the optional sub-blocks.
        String dispSschgSetting = BusinessUtility.getAppSetting("SSN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPCHG");
        // Cross-org mode is on when either the global DOCORGCONT setting or the SSN-level CROSSORG
        // setting is Y.
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT")) || "Y".equals(BusinessUtility.getAppSetting("SSN", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))) {
            docOrgContSetting = "Y";
        } else {
            docOrgContSetting = "N";
        }
        String approvalAppSetting = BusinessUtility.getAppSetting("SSN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        String approvalApptypeSetting = BusinessUtility.getAppSetting("SSN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVALTYPE");
        // Position of the charge block among the optional sub-blocks that follow the line block;
        // it stays at -1 when the charge block is hidden and becomes 0 when the charge block is
        // the only optional one.
        int BLOCK_VIEW_INDEX_SSCHG = BLOCK_VIEW_INDEX_START;
        ssmasViewBlock = createSsmasViewBlock();
        sslineBlock = createSslineBlock();
        sschgBlock = createSschgBlock();
        ssSummaryViewBlock = createSsSummaryViewBlock();
        ssSummarySuppBlock = createSsSummarySuppBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        // The line block is always the first sub-block; the optional blocks are added after it,
        // and the remaining blocks after those, in code order.
        ssmasViewBlock.addSubBlock(sslineBlock);
        Set<Block> allSubBlocks = new HashSet<Block>();
        if (!"N".equals(dispSschgSetting)) {
            allSubBlocks.add(sschgBlock);
        }
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        if (!"N".equals(dispSschgSetting)) {
            sortNoSettingToBlockMapping.put(dispSschgSetting, sschgBlock);
        }
        // Sort-numbered blocks go first in ascending order. A DISPCHG of, say, Y is not numeric,
        // so the sort returns an empty list and the second loop below still adds the charge block;
        // with a numeric value the first loop adds it and the second loop skips it.
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        for (Block block : subBlockBySortSet) {
            ssmasViewBlock.addSubBlock(block);
            currBlockIndex++;
            if (block.getTemplateClass() == Sschg.class) {
                BLOCK_VIEW_INDEX_SSCHG = currBlockIndex;
            }
        }
        // Adds blocks that are shown but had no usable sort number; HashSet iteration order is
        // unspecified, so with several such blocks their relative order is not fixed.
        for (Block block : allSubBlocks) {
            if (!subBlockBySortSet.contains(block)) {
                ssmasViewBlock.addSubBlock(block);
                currBlockIndex++;
                if (block.getTemplateClass() == Sschg.class) {
                    BLOCK_VIEW_INDEX_SSCHG = currBlockIndex;
                }
            }
        }
        // These three collections serve only as working space for the ordering above.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        ssmasViewBlock.addSubBlock(ssSummaryViewBlock);
        ssmasViewBlock.addSubBlock(ssSummarySuppBlock);
        // Approval blocks appear unless both APPROVAL and APPROVALTYPE are N; a missing setting
        // (null) counts as switched on. The same test guards the workflow view-source action
        // below.
        if(!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)) {
            ssmasViewBlock.addSubBlock(wfStatusBlock);
        }
        ssmasViewBlock.addSubBlock(documentTraceBlock);
        ssmasViewBlock.addSubBlock(epAttachBlock);

        enquiry = new Enquiry(ssmasViewBlock);
        enquiry.addValueContext(applicationHome);
        // Price and total fields need the PURPRICE privilege and listPrice needs LISTPRICE; the
        // security control is set on the enquiry before the view is built from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("totalOtherCost", "PURPRICE");
        securityControl.registerPrivilege("totalRetail", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        securityControl.registerPrivilege("retailNetPrice", "PURPRICE");
        securityControl.registerPrivilege("pbPrice", "PURPRICE");
        securityControl.registerPrivilege("lineTotal", "PURPRICE");
        securityControl.registerPrivilege("homeLineTotal", "PURPRICE");
        securityControl.registerPrivilege("homeTotalNet", "PURPRICE");
        securityControl.registerPrivilege("totalNet", "PURPRICE");
        enquiry.setSecurityControl(securityControl);

        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The criteria component is created inline, so the final field is assigned in the same
        // step that installs it.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Fields with a value are pre-filled (user, location, date, org), while docId, name,
        // remark and containerNo only get a LIKE operator for the user to fill.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("SSN");
        
        String userContSetting = BusinessUtility.getAppSetting("SSN", applicationHome.getLocId(),
                applicationHome.getOrgId(), "USERCONT");
        // With USERCONT set to Y, the search is limited by default to the current user's
        // documents.
        if (userContSetting != null && "Y".equals(userContSetting)) {
            CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
            userIdCriteriaItem.setKeyWord("=");
            userIdCriteriaItem.setValue(this.applicationHome.getUserId());
            preloadedCriteriaItems.add(userIdCriteriaItem);
        }
        // Location is always preset to the current location.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(this.applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        // DEFDATE A presets docDate >= today, B presets docDate <= today, C presets a BETWEEN
        // range whose two bounds are both today, and any other value adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if("A".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }else if("B".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }else if("C".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }
        
        CriteriaItem containerNoCriteriaItem = new CriteriaItem("containerNo", String.class);
        containerNoCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(containerNoCriteriaItem);
        // DOCORGCONTDEFORG is a global setting, not an SSN one; Y presets orgId to the current
        // org.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, ssmasViewBlock, true);
        

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Function 0 is always disabled; function 1 is disabled unless the SSN COPY setting at
        // index 1 is Y, in which case CopyFromPoAction is added as the copy action.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        String copy1 = BusinessUtility.getAppSetting("SSN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1);
        
        if("Y".equals(copy1)){
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromPoAction(enquiryView, appConfig));
        }
        
        if(!"Y".equals(copy1)){
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        
        EnquiryViewBuilder.installComponent(enquiryView, ssmasViewBlock, documentStandardFunctionPanel);
        
        // Only the listed transition function indexes are offered; 8, 9 and 10 are left out.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                new int[]{0, 1, 2, 3, 4, 5, 6, 7, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, ssmasViewBlock, documentTransitionFunctionGroup.getActions());

        // Each action is installed both as a component and as a menu item on its block; the
        // show-attachment action is shared by the master and attachment blocks.
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, sslineBlock);
        // Each ViewSourceAction is told which fields hold the source code, record key and
        // location; lines and charges use srcCode, while trace and workflow rows use srcAppCode.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, sslineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, ssmasViewBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(enquiryView, sslineBlock);

        EnquiryViewBuilder.installComponent(enquiryView, ssmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, sslineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, sslineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, sslineBlock, displayStockInfoAction);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        EnquiryViewBuilder.installMenuItem(enquiryView, ssmasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, sslineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, sslineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, sslineBlock, new Action[]{displayStockInfoAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        
        // Double-clicking a document trace row runs its view-source action.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        
        if(!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)) {
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }
        
        // The charge block's action is wired only when the block was attached, using the same
        // DISPCHG test as above.
        if (!"N".equals(dispSschgSetting)) {
            Action viewSourceActionForSschg = new ViewSourceAction(enquiryView, sschgBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, sschgBlock, viewSourceActionForSschg);
            EnquiryViewBuilder.installMenuItem(enquiryView, sschgBlock, new Action[]{viewSourceActionForSschg});
        }
        
        // The attachment block reuses the master's show-attachment action as a component only,
        // with no menu item here.
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);

        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
