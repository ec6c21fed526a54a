/*
 * Builds an enquiry screen over a header block of FgrmasView rows and its child blocks, all wired
 * once in the constructor. The constructor reads system and per-application settings and creates
 * nine blocks through the create methods. It attaches line, reference, QC, WIP, expense, workflow,
 * trace and attachment blocks under the header as those settings allow, and uses
 * getSubBlockBySortSet to order the three optional middle blocks. It then wraps the header in an
 * Enquiry with cost-field privileges, builds the view, preloads search criteria and installs
 * document, stock quantity, view-source and attachment actions. The getters hand out the fields
 * built there, and close releases the view and the search component.
 */
package com.solrolin.app.fgr;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.FgrmasView;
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
import com.bririren.pst.entity.Fgrexp;
import com.bririren.pst.entity.Fgrline;
import com.bririren.pst.entity.Fgrref;
import com.bririren.pst.entity.Fgrwip;
import com.bririren.pst.entity.Qcmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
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

/**
 * All state is final and set during construction, so getApplicationHome, getApplicationView and
 * getBlocks can be called at any time after the constructor returns.
 */
public class FGR extends AbstractApplication {
    
    @Override
    public ApplicationHome getApplicationHome() {
        // The home is created in a field initializer from the shared charset, location,
        // organisation and user, so it already exists when the constructor body reads its location
        // and organisation IDs.
        return applicationHome;
    }
    
    @Override
    public View getApplicationView() {
        // Returns the view built by EnquiryViewBuilder in the constructor; close cleans up this
        // same instance.
        return this.enquiryView;
    }
    
    @Override
    public Block[] getBlocks() {
        // A new array is returned on each call, header first. It lists all nine blocks even when a
        // setting left the reference, QC, WIP, expense or workflow block unattached to the header.
        return new Block[] {
            fgrmasViewBlock,
            fgrlineBlock,
            fgrrefBlock,
            qcmasBlock,
            fgrwipBlock,
            fgrexpBlock,
            documentTraceBlock,
            wfStatusBlock,
            epAttachBlock};
    }
    
    @Override
    public int close(int closeCondition) {
        // closeCondition is not consulted. The view is cleaned up before the search criteria
        // component. If either step throws, the error is logged and 1 is returned, otherwise 0, so
        // a failure in the view cleanup also skips the component cleanup.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Reads docOrgContSetting, so it must run after the constructor has assigned that field; the
     * constructor sets it before calling this method.
     */
    private Block createFgrmasViewBlock() {
        Block block = new Block(FgrmasView.class, FgrmasViewDBT.class);
        //PQ Data
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Fgrtype_Description());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Customer_SrcCustName());
        block.addTransformSupport(PQMarks.Stkmas_StkProdNameLang());
        block.addTransformSupport(PQMarks.Stkmas_StkProdName());
        block.addTransformSupport(PQMarks.Wotype_Description());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        //SC Data
        block.addTransformSupport(SystemConstantMarks.Docstatusqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        block.addTransformSupport(SystemConstantMarks._SpecialPostFlg());
        
        //Data Model Binding
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASCROSSORGALL());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("stkIdProd", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
        } else {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("orgId", LOVBeanMarks.ORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("stkIdProd", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        }
        
        // These bindings are the same whichever DOCORGCONT value is set.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("wotypeId", LOVBeanMarks.WOTYPE());
        block.registerLOVBean("fgrtypeId", LOVBeanMarks.FGRTYPE());
        
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        return block;
    }

    private Block createFgrlineBlock() {
        Block block = new Block(Fgrline.class, FgrlineDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Iqc_Name());
        
        //Analysis Code Transformation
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
        // Besides the per-field transforms, the line block gets a transform pool built with the
        // field names lineMsg and colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        
        //SC Transform support
        block.addTransformSupport(SystemConstantMarks.Linetypemat_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        return block;
    }
    
    private Block createFgrrefBlock() {
        // No transform support is added to reference rows; the constructor attaches this block
        // only when MASREF is not N.
        Block block = new Block(Fgrref.class, FgrrefDBT.class);
        return block;
    }
    
    private Block createFgrwipBlock() {
        // No transform support is added; whether and where this block appears depends on the
        // DISPWIP setting read in the constructor.
        Block block = new Block(Fgrwip.class, FgrwipDBT.class);
        return block;
    }
    
    private Block createFgrexpBlock() {
        // Whether and where this block appears depends on the DISPEXP setting read in the
        // constructor.
        Block block = new Block(Fgrexp.class, FgrexpDBT.class);
        //PQ data
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        //SC data
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        return block;
    }
    
    private Block createQcmasBlock() {
        // Whether and where this block appears depends on the DISPQCMAS setting read in the
        // constructor.
        Block block = new Block(Qcmas.class, QcmasDBT.class);
        //PQ data
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Qc_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        //SC data
        block.addTransformSupport(SystemConstantMarks.Qcmas_QcStatus());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        return block;
    }

    private Block createDocumentTraceBlock() {
        // The constructor always attaches this block, after the optional and workflow blocks.
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        //PQ data
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        //SC data
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());

        return block;
    }
    
    // Orders the blocks by their numeric sort setting; keys that are not numbers are left out
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping){
        // The result gains one block per pass in rising order of setting number, and the
        // constructor attaches the blocks in this order.
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        // A selection sort: the outer loop runs once per map entry, and each pass scans every key
        // for the smallest numeric one not yet taken. Example: with key 2 for qcmas, 1 for fgrwip
        // and Y for fgrexp, pass one takes fgrwip, pass two takes qcmas and pass three finds no
        // candidate, giving [fgrwip, qcmas].
        for(int i =0 ; i< sortNoSettingToBlockMapping.size();i++){
            Integer minSortNo = null;
            Block block = null;
            for(String key: sortNoSettingToBlockMapping.keySet()){
                Integer sortNo;
                try {
                    // A key that does not parse becomes null and is skipped. This covers Y, and
                    // also a null key from an unset setting, because Integer.valueOf then throws
                    // NumberFormatException. Signed values such as -1 parse and sort first.
                    sortNo = Integer.valueOf(key);
                } catch (Throwable th) {
                    sortNo = null;
                }
                // A block already in the result is skipped, so each block is taken at most once.
                if(sortNo!=null && !subBlockBySortSet.contains(sortNoSettingToBlockMapping.get(key))){
                if(minSortNo ==null ){
                    minSortNo = sortNo;
                    block = sortNoSettingToBlockMapping.get(key);
                }else if(minSortNo.compareTo(sortNo)>0){
                    minSortNo = sortNo;
                    block = sortNoSettingToBlockMapping.get(key);
                    }
                }
            }
            // block stays null when every remaining key is non-numeric, and that pass adds
            // nothing, so the list can be shorter than the map.
            if(block != null){
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }

    private Block createWfStatusBlock() {
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        //PQ Data
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(PQMarks.EpUser_AgentUserName());
        //SC Data
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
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

    /**
     * Used only by close, to report cleanup failures.
     */
    private static final Log LOG = LogFactory.getLog(FGR.class);
    /**
     * -1 marks an optional block that was not attached and is also the counter's start, so the
     * first block counted gets index 0. The checks near the end compare against the literal -1,
     * which equals this value.
     */
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Field initializers run before the constructor body, so this home, named by the simple class
     * name FGR, is ready when the constructor reads its location and organisation for the FGRN
     * settings.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(FGR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    /**
     * Each block is created once in the constructor. Settings decide which of them hang under
     * fgrmasViewBlock, but getBlocks returns all of them.
     */
    private final Block fgrmasViewBlock;
    private final Block fgrlineBlock;
    private final Block fgrrefBlock;
    private final Block qcmasBlock;
    private final Block fgrwipBlock;
    private final Block fgrexpBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    
    /**
     * Rooted at fgrmasViewBlock; it carries the application home as a value context and the
     * cost-field security control.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Holds the DOCORGCONT setting; it is assigned before createFgrmasViewBlock reads it.
     */
    private final String docOrgContSetting;
    /**
     * Assigned inline where it is installed into the view, and cleaned up in close.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public FGR() {
        // MASREF decides only whether the reference block is attached; it is read once and not
        // kept.
        String refSetting = BusinessUtility.getSetting("MASREF");
        docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        // Every check below treats only the exact value N as off, so a null or any other value
        // leaves the block or feature on.
        String approvalAppSetting = BusinessUtility.getAppSetting("FGRN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        String approvalApptypeSetting = BusinessUtility.getAppSetting("FGRN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVALTYPE");
        // DISPQCMAS, DISPWIP and DISPEXP each either hide their block with N or give a sort number
        // that sets its position among the three.
        String dispQcmasSetting = BusinessUtility.getAppSetting("FGRN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPQCMAS");
        String dispFgrwipSetting = BusinessUtility.getAppSetting("FGRN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPWIP");
        String dispFgrexpSetting = BusinessUtility.getAppSetting("FGRN", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPEXP");

        // Each holds the block's position among the three optional blocks as they are attached,
        // not among all sub-blocks, because the line and reference blocks are not counted. A value
        // stays -1 when its block is left out, and these values later decide whether the block's
        // extra actions are installed.
        int BLOCK_VIEW_INDEX_QCMAS = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_FGRWIP = BLOCK_VIEW_INDEX_START;
        int BLOCK_VIEW_INDEX_FGREXP = BLOCK_VIEW_INDEX_START;
        
        
        // All blocks are built before any is linked; createFgrmasViewBlock relies on
        // docOrgContSetting, which is assigned a few lines earlier.
        fgrmasViewBlock = createFgrmasViewBlock();
        fgrlineBlock = createFgrlineBlock();
        fgrrefBlock = createFgrrefBlock();
        qcmasBlock = createQcmasBlock();
        fgrwipBlock = createFgrwipBlock();
        fgrexpBlock = createFgrexpBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        
        // The line block is always the header's first sub-block. The reference block, when
        // attached, comes right after it, ahead of the optional blocks.
        fgrmasViewBlock.addSubBlock(fgrlineBlock);
        if(refSetting == null || !"N".equals(refSetting)){
            fgrmasViewBlock.addSubBlock(fgrrefBlock);
        }
        // A HashSet has no defined iteration order, so optional blocks without a numeric setting
        // are attached after the sorted ones in an order that is not fixed.
        Set<Block> allSubBlocks = new HashSet<Block>();
        if(!"N".equals(dispQcmasSetting)){
            allSubBlocks.add(qcmasBlock);
        }
        if(!"N".equals(dispFgrwipSetting)){
            allSubBlocks.add(fgrwipBlock);
        }
        if(!"N".equals(dispFgrexpSetting)){
            allSubBlocks.add(fgrexpBlock);
        }
        //sort block blocks
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap<String, Block>();
        // Each shown block is keyed by its own setting value. Two blocks with the same value share
        // one key, so the later put replaces the earlier block, which then reaches the header only
        // through the unsorted loop below. An unset setting gives a null key, which HashMap
        // accepts.
        if(!"N".equals(dispQcmasSetting)){
                sortNoSettingToBlockMapping.put(dispQcmasSetting, qcmasBlock);
        }
        if(!"N".equals(dispFgrwipSetting)){
            sortNoSettingToBlockMapping.put(dispFgrwipSetting, fgrwipBlock);
        }
        if(!"N".equals(dispFgrexpSetting)){
            sortNoSettingToBlockMapping.put(dispFgrexpSetting, fgrexpBlock);
        }
        // Example: DISPQCMAS 2, DISPWIP 1 and DISPEXP Y sort to [fgrwip, qcmas], giving fgrwip
        // index 0 and qcmas index 1. fgrexp is missing from the sorted list, so the next loop adds
        // it with index 2.
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        int currBlockIndex = BLOCK_VIEW_INDEX_START;
        for (Block block : subBlockBySortSet) {
            fgrmasViewBlock.addSubBlock(block);
            currBlockIndex++;
            // The index is recorded by template class so the action setup below can tell which
            // optional blocks were attached.
            if (block.getTemplateClass() == Qcmas.class) {
                BLOCK_VIEW_INDEX_QCMAS = currBlockIndex;
            } else if (block.getTemplateClass() == Fgrwip.class) {
                BLOCK_VIEW_INDEX_FGRWIP = currBlockIndex ;
            } else if (block.getTemplateClass() == Fgrexp.class) {
                BLOCK_VIEW_INDEX_FGREXP = currBlockIndex;
            }
        }
        
        // Adds the optional blocks the sort left out, such as those with non-numeric settings or
        // those lost to a duplicate key, and keeps counting with the same counter.
        for(Block block : allSubBlocks){
            if(!subBlockBySortSet.contains(block)){
                fgrmasViewBlock.addSubBlock(block);
                currBlockIndex++;
                if (block.getTemplateClass() == Qcmas.class) {
                    BLOCK_VIEW_INDEX_QCMAS = currBlockIndex ;
                } else if (block.getTemplateClass() == Fgrwip.class) {
                    BLOCK_VIEW_INDEX_FGRWIP = currBlockIndex ;
                } else if (block.getTemplateClass() == Fgrexp.class) {
                    BLOCK_VIEW_INDEX_FGREXP = currBlockIndex ;
                }
            }
        }
        // The temporary collections are emptied once attachment is done; only the index locals are
        // used afterwards.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // The workflow block is attached unless both APPROVAL and APPROVALTYPE are N. The same
        // test guards its view-source action further down, so the two must change together.
        if(!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)){
            fgrmasViewBlock.addSubBlock(wfStatusBlock);
        }
        // Trace and attachment blocks always come last, after any workflow block.
        fgrmasViewBlock.addSubBlock(documentTraceBlock);
        fgrmasViewBlock.addSubBlock(epAttachBlock);

        // The enquiry is created only after the whole sub-block tree is in place under the header.
        enquiry = new Enquiry(fgrmasViewBlock);
        enquiry.addValueContext(applicationHome);
        
        // ----- AccessControlSetup -----
        fgrmasViewBlock.registerDefaultHints(new String[]{"invPostKey"});

        // Each listed cost field name is registered against the single COSTPRICE privilege, and
        // the control is set on the enquiry before the view is built from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("costDist", "COSTPRICE");
        securityControl.registerPrivilege("matCost", "COSTPRICE");
        securityControl.registerPrivilege("lbCost", "COSTPRICE");
        securityControl.registerPrivilege("fohCost", "COSTPRICE");
        securityControl.registerPrivilege("vohCost", "COSTPRICE");
        securityControl.registerPrivilege("optCost", "COSTPRICE");
        securityControl.registerPrivilege("osCost", "COSTPRICE");
        securityControl.registerPrivilege("stdMatCost", "COSTPRICE");
        securityControl.registerPrivilege("stdLbCost", "COSTPRICE");
        securityControl.registerPrivilege("stdFohCost", "COSTPRICE");
        securityControl.registerPrivilege("stdVohCost", "COSTPRICE");
        securityControl.registerPrivilege("stdOptCost", "COSTPRICE");
        securityControl.registerPrivilege("stdOsCost", "COSTPRICE");
        securityControl.registerPrivilege("pureMatCost", "COSTPRICE");
        securityControl.registerPrivilege("pureLbCost", "COSTPRICE");
        securityControl.registerPrivilege("pureFohCost", "COSTPRICE");
        securityControl.registerPrivilege("pureVohCost", "COSTPRICE");
        securityControl.registerPrivilege("pureOptCost", "COSTPRICE");
        securityControl.registerPrivilege("pureOsCost", "COSTPRICE");
        securityControl.registerPrivilege("pureOtherCost", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        enquiry.setSecurityControl(securityControl);
        
        // ----- ViewInitialization -----
        Properties appConfig = ConfigUtility.loadAppConfig(this, Boolean.TRUE);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Search style 1 is set, and because the style switch is hidden below, it stays the only
        // style offered.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // ---- Search Criteria Composition Start -----
        // The search style switch is hidden.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The compound component is kept in a field so that close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // ---- Search Criteria Composition End -----
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy of the home with home app code FGRN is used, so the DEFDATE lookup below is made
        // under FGRN rather than the class-derived name FGR.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(this.getApplicationHome());
        modifiedApplicationHomeVariable.setHomeAppCode("FGRN");
        // The location criterion is preset to the current location with =. The document ID,
        // description and remark criteria get LIKE with no value.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(this.getApplicationHome().getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // A sets docDate on or after today, B on or before today, and C between today and today.
        // Any other value, null included, adds no date criterion.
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
        
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        // With DOCORGCONTDEFORG set to exactly Y, searches start limited to the current
        // organisation.
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(this.getApplicationHome().getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Multiple selection is turned on for header rows.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, fgrmasViewBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel =  new DocumentStandardFunctionPanel(enquiryView);
        // Function slot 0 of the standard panel is always turned off. Slot 1 is turned off too
        // unless COPY is Y, in which case a CopyFromFgrrAction is added instead.
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        String copy = BusinessUtility.getAppSetting("FGRN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1);
        if ("Y".equals(copy)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromFgrrAction(enquiryView, appConfig));
        }else{
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, fgrmasViewBlock, documentStandardFunctionPanel);
        // The transition group is built from a fixed list of codes, and its actions are installed
        // only as header menu items.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{ 0, 1, 2, 3, 11, 12, 13 });
        EnquiryViewBuilder.installMenuItem(enquiryView, fgrmasViewBlock, documentTransitionFunctionGroup.getActions());
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, fgrmasViewBlock);
        Action stockQuantityActionForMas = new StockQuantityAction(enquiryView, fgrmasViewBlock);
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, fgrlineBlock);
        // View-source actions read the source code, record key and location from each row. Line
        // rows use srcCode, while trace rows use srcAppCode.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, fgrlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // Each action is installed on its block both as a component and as a menu item;
        // showAttachmentAction is reused for the attachment block at the end.
        EnquiryViewBuilder.installComponent(enquiryView, fgrmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, fgrmasViewBlock, stockQuantityActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, fgrlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, fgrlineBlock, stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, fgrmasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, fgrmasViewBlock, new Action[]{stockQuantityActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, fgrlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, fgrlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // Actions for optional blocks are installed only when the index shows the block was
        // attached. For example, with DISPQCMAS N the QC block never enters the set or the map,
        // its index stays -1 and no stock quantity action is created for it.
        if(BLOCK_VIEW_INDEX_QCMAS != -1 ){
            Action stockQuantityActionForQcmas = new StockQuantityAction(enquiryView, qcmasBlock);
            EnquiryViewBuilder.installComponent(enquiryView, qcmasBlock, stockQuantityActionForQcmas);
            EnquiryViewBuilder.installMenuItem(enquiryView, qcmasBlock, new Action[]{stockQuantityActionForQcmas});
        }
        if(BLOCK_VIEW_INDEX_FGRWIP != -1 ){
            Action stockQuantityActionForFgrwip = new StockQuantityAction(enquiryView, fgrwipBlock);
            EnquiryViewBuilder.installComponent(enquiryView, fgrwipBlock, stockQuantityActionForFgrwip);
            EnquiryViewBuilder.installMenuItem(enquiryView, fgrwipBlock, new Action[]{stockQuantityActionForFgrwip});
        }
        if(BLOCK_VIEW_INDEX_FGREXP != -1 ){
            Action viewSourceActionForFgrexp = new ViewSourceAction(enquiryView, fgrexpBlock, 3, "srcCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, fgrexpBlock, viewSourceActionForFgrexp);
            EnquiryViewBuilder.installMenuItem(enquiryView, fgrexpBlock, new Action[]{viewSourceActionForFgrexp});
        }
        // Uses the same condition as the workflow block attachment, so this action exists only
        // when that block does.
        if(!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)){
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }
        
        // Double-clicking a trace row runs the same view-source action that was installed on that
        // block above.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // The attachment block reuses the header's show-attachment action instance, installed here
        // with the extra false argument.
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
