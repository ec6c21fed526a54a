/*
 * Builds a read-only enquiry screen whose root block shows WomasView rows, with child blocks for
 * Womat, Woopt, Wofgr, Woref, WofgAttr, workflow status, document trace and attachments. The
 * constructor reads global and "WON" app settings first, then builds each block through its create
 * method. It attaches the child blocks to the root in an order that depends on those settings,
 * wraps the root in an Enquiry and builds the view from it. It then installs search criteria,
 * preloaded filters and row actions on that view. close releases the view and the criteria
 * component that the constructor created.
 */
package com.solrolin.app.wo;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.WfStatus;
import com.bririren.beans.WomasView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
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
import com.bririren.pst.entity.WofgAttr;
import com.bririren.pst.entity.Wofgr;
import com.bririren.pst.entity.Womat;
import com.bririren.pst.entity.Woopt;
import com.bririren.pst.entity.Woref;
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
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.won.WomatDBT;
import com.solrolin.app.won.WooptDBT;
import com.solrolin.app.won.WofgrDBT;
import com.solrolin.app.won2.WorefDBT;
import com.solrolin.app.won.WofgAttrDBT;

/**
 * Every field is final and assigned either by a field initializer or in the constructor, so the
 * block tree and view are fixed once construction ends.
 */
public class WO extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        // Built by the field initializer from the shared charset, location, organisation and user,
        // so it is ready before the constructor body reads its location and organisation.
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Returns all nine blocks, including worefBlock, wofgAttrBlock and wfStatusBlock even when
        // the constructor's settings left them off the root block.
        return new Block[]{
            womasViewBlock,
            womatBlock,
            wooptBlock,
            wofgrBlock,
            worefBlock,
            wofgAttrBlock,
            documentTraceBlock,
            wfStatusBlock,
            epAttachBlock
        };
    }

    @Override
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
     * Reads docOrgContSetting, so the constructor must assign that field before calling this
     * method; an unassigned final field would read as null here and quietly select the
     * non-cross-org lists.
     */
    private Block createWomasViewBlock() {
        // Each transform support below adds a looked-up name, description or constant label for a
        // field of the root rows.
        Block block = new Block(WomasView.class, WomasViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Routemas_Description());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Customer_SrcCustName());
        block.addTransformSupport(PQMarks.Stkmas_StkProdName());
        block.addTransformSupport(PQMarks.Wotype_Description());
        block.addTransformSupport(PQMarks.Stkattr1_Name());
        block.addTransformSupport(PQMarks.Stkattr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3_Name());
        block.addTransformSupport(PQMarks.Stkattr4_Name());
        block.addTransformSupport(PQMarks.Stkattr5_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Stkmas_StkProdNameLang());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_SubStatus());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        block.addTransformSupport(SystemConstantMarks.Womas_Condition());
        // Only the exact value "Y" swaps in the cross-org list for each of these sixteen fields;
        // null or any other value gives the same fields the plain lists in the else branch.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1CROSSORG());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2CROSSORG());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3CROSSORG());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4CROSSORG());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5CROSSORG());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASCROSSORGALL());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("stkIdProd", LOVBeanMarks.ITEMMASCROSSORG());
        } else {
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
            block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
            block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
            block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
            block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("stkIdProd", LOVBeanMarks.ITEMMAS());
        }
        // These fields get the same lists whatever the DOCORGCONT setting is.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("routeId", LOVBeanMarks.ROUTE());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("srcAppCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("wotypeId", LOVBeanMarks.WOTYPE());
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        block.setIndicationSwitch(new WoIndicationSwitch());
        return block;
    }

    /**
     * Line block for Womat rows, with name lookups for stock, store, attributes, options and
     * units.
     */
    private Block createWomatBlock() {
        Block block = new Block(Womat.class, WomatDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_StkMatName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkmas_StkMatNameLang());
        // Registers one pool bean over all the listed quantity, message and colour-map field names
        // instead of adding a transform support for each field one at a time.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                "atpQty", "atdQty", "onhandQty", "incomingQty",
                "docReservedQty", "docLocatedQty", "docBackorderQty",
                "inqcQty", "lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Linetypemat_LineType());
        block.addTransformSupport(SystemConstantMarks._BulkFlg());
        block.addTransformSupport(SystemConstantMarks._ChkFlg());
        return block;
    }

    /**
     * Line block for Woopt rows; its rows are also the source for the WPON view-source action and
     * the generate action installed in the constructor.
     */
    private Block createWooptBlock() {
        Block block = new Block(Woopt.class, WooptDBT.class);
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkuom_RptUomName());
        block.addTransformSupport(SystemConstantMarks.Woopt_OptType());
        return block;
    }

    /**
     * Line block for Wofgr rows, with store, type, attribute, unit and name lookups.
     */
    private Block createWofgrBlock() {
        Block block = new Block(Wofgr.class, WofgrDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Fgrtype_Description());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        return block;
    }

    /**
     * Woref rows are shown without any transform support or lookup list.
     */
    private Block createWorefBlock() {
        Block block = new Block(Woref.class, WorefDBT.class);
        return block;
    }

    /**
     * Only the five attribute name lookups are needed for WofgAttr rows.
     */
    private Block createWofgAttrBlock() {
        Block block = new Block(WofgAttr.class, WofgAttrDBT.class);
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        return block;
    }

    /**
     * Trace rows carry srcAppCode, srcRecKey and srcLocId, which the view-source action installed
     * in the constructor reads.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    // Orders the blocks by their numeric sort setting; keys that are not numbers are skipped.
    private List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping) {
        // Works as a selection sort: each pass of the outer loop scans every key and keeps the
        // block with the smallest parsed number that is not yet in the result. The outer loop runs
        // once per map entry, so the list can never grow past the map's size.
        List<Block> subBlockBySortSet = new ArrayList();
        for (int i = 0; i < sortNoSettingToBlockMapping.size(); i++) {
            Integer minSortNo = null;
            Block block = null;
            for (String key : sortNoSettingToBlockMapping.keySet()) {
                Integer sortNo;
                // Integer.valueOf throws for text such as "Y" and for a null key, which the
                // HashMap allows; either way the key is treated as having no sort number.
                try {
                    sortNo = Integer.valueOf(key);
                } catch (Throwable throwable) {
                    sortNo = null;
                }
                // Skipping blocks already chosen is what moves each pass on to the next number.
                // Because the check is on the block and not on the key, a block mapped under two
                // keys is added only once.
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
            // A pass that finds no numeric key left adds nothing. For example, keys "3"→A, "1"→B
            // and "x"→C give B on the first pass, A on the second, nothing on the third, so the
            // result is [B, A].
            if (block != null) {
                subBlockBySortSet.add(block);
            }
        }
        return subBlockBySortSet;
    }

    /**
     * Built in every case, but only attached and given its view-source action when an approval
     * setting is not "N".
     */
    private Block createWfStatusBlock() {
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(SystemConstantMarks.WfdTask_CompleteFlg());
        return block;
    }

    /**
     * Attachment rows shown under the root block; the same attachment action instance is installed
     * both here and on the root block.
     */
    private Block createEpAttachBlock() {
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }
    /**
     * Shared by every instance; close reports cleanup failures through it.
     */
    private static final Log LOG = LogFactory.getLog(WO.class);
    /**
     * Loaded from the "wo" bundle; its ACTION_VIEW_SOURCE text labels the Woopt view-source
     * action, and a missing key makes getString throw during construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wo", BundleControl.getAppBundleControl());
    private static final int BLOCK_VIEW_INDEX_START = -1;
    /**
     * Field initializers run before the constructor body, so the location and organisation it
     * holds can be used there for the app setting lookups.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            WO.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block womasViewBlock;
    private final Block womatBlock;
    private final Block wooptBlock;
    private final Block wofgrBlock;
    private final Block worefBlock;
    private final Block wofgAttrBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read from the DOCORGCONT setting in the constructor before the root block is created,
     * because createWomasViewBlock branches on it.
     */
    private final String docOrgContSetting;
    /**
     * Assigned inside the installCriteriaComponent call so that close can clean up the same
     * instance later.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public WO() {
        // Woref rows are attached unless MASREF is exactly "N"; a missing setting (null) still
        // attaches them.
        String refSetting = BusinessUtility.getSetting("MASREF");
        // Must come before createWomasViewBlock below, which chooses its lookup lists from this
        // value.
        docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        // These three settings are read under the "WON" app code for the current location and
        // organisation, not under this class's own name.
        String dispWofgAttrSetting = BusinessUtility.getAppSetting("WON", applicationHome.getLocId(), applicationHome.getOrgId(), "DISPWOFGATTR");
        String approvalAppSetting = BusinessUtility.getAppSetting("WON", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        String approvalApptypeSetting = BusinessUtility.getAppSetting("WON", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVALTYPE");
        womasViewBlock = createWomasViewBlock();
        womatBlock = createWomatBlock();
        wooptBlock = createWooptBlock();
        wofgrBlock = createWofgrBlock();
        worefBlock = createWorefBlock();
        wofgAttrBlock = createWofgAttrBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        // Womat, Woopt and Wofgr are always attached, and always ahead of Woref and the
        // setting-driven blocks.
        womasViewBlock.addSubBlock(womatBlock);
        womasViewBlock.addSubBlock(wooptBlock);
        womasViewBlock.addSubBlock(wofgrBlock);
        if (refSetting == null || !"N".equals(refSetting)) {
            womasViewBlock.addSubBlock(worefBlock);
        }
        // allSubBlocks holds every optional block to show, and the map holds those that have a
        // numeric position. WofgAttr is currently the only optional block, and it is left out
        // entirely when DISPWOFGATTR is "N".
        Set<Block> allSubBlocks = new HashSet();
        if (!"N".equals(dispWofgAttrSetting)) {
            allSubBlocks.add(wofgAttrBlock);
        }
        Map<String, Block> sortNoSettingToBlockMapping = new HashMap();
        // The setting value itself is the sort key. With "2" it parses, so WofgAttr is placed by
        // the sorted loop; with "Y" or null it does not parse, so the sort skips it.
        if (!"N".equals(dispWofgAttrSetting)) {
            sortNoSettingToBlockMapping.put(dispWofgAttrSetting, wofgAttrBlock);
        }
        List<Block> subBlockBySortSet = getSubBlockBySortSet(sortNoSettingToBlockMapping);
        for (Block block : subBlockBySortSet) {
            womasViewBlock.addSubBlock(block);
        }
        // Appends optional blocks that the sort skipped, so a non-numeric DISPWOFGATTR such as "Y"
        // still attaches WofgAttr, just after any numerically ordered blocks; their relative order
        // follows HashSet iteration.
        for (Block block : allSubBlocks) {
            if (!subBlockBySortSet.contains(block)) {
                womasViewBlock.addSubBlock(block);
            }
        }
        // The three collections are only used during construction and are emptied once the
        // sub-blocks are attached.
        sortNoSettingToBlockMapping.clear();
        subBlockBySortSet.clear();
        allSubBlocks.clear();
        // Workflow status is attached unless both APPROVAL and APPROVALTYPE are exactly "N"; null
        // counts as not "N". The same test guards the status actions further down.
        if (!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)) {
            womasViewBlock.addSubBlock(wfStatusBlock);
        }
        // Trace and attachment blocks are always attached, and after every other child.
        womasViewBlock.addSubBlock(documentTraceBlock);
        womasViewBlock.addSubBlock(epAttachBlock);
        enquiry = new Enquiry(womasViewBlock);
        // The application home becomes a value context of the enquiry built on the root block.
        enquiry.addValueContext(applicationHome);
        // Viewing lastGrCost, costDist and stdCost requires the COSTPRICE privilege.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("lastGrCost", "COSTPRICE");
        securityControl.registerPrivilege("costDist", "COSTPRICE");
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes the search style at 1 and hides the control that would let the user switch styles.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Builds the filters that appear pre-filled in the search: location equals the current
        // location, and LIKE slots with no value for docId, description and remark.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        // DEFDATE is read through a copy of the home whose app code is set to "WON", matching the
        // app code of the settings read above.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("WON");
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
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
        // "A" gives docDate on or after today, "B" on or before today, and "C" a BETWEEN range
        // from today to today; any other value, including null, adds no date filter.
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
        // Only when DOCORGCONTDEFORG is "Y" is the search also pre-filtered to the current
        // organisation.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Allows several root rows to be selected at once.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, womasViewBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, womasViewBlock, documentStandardFunctionPanel);
        // The transition actions are installed as menu items on the root block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
            0, 1, 2, 3, 6, 7, 4, 5, 11, 12, 13
        });
        EnquiryViewBuilder.installMenuItem(enquiryView, womasViewBlock, documentTransitionFunctionGroup.getActions());
        // showAttachmentAction is created once and installed on both the root block and the
        // attachment block (further down).
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, womasViewBlock);
        Action stockQuantityActionForWomas = new StockQuantityAction(enquiryView, womasViewBlock);
        Action stockQuantityActionForWomat = new StockQuantityAction(enquiryView, womatBlock);
        // Opens the source document named by each trace row's srcAppCode, srcRecKey and srcLocId;
        // it is also bound to double-click on trace rows below.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // Opens the WPON document whose key and location come from the Woopt row's wpoRecKey and
        // wpoLocId, labelled from the bundle.
        Action viewSourceActionForWoopt = new ViewSourceAction(enquiryView, wooptBlock, 0, "WPON", "wpoRecKey", "wpoLocId", bundle.getString("ACTION_VIEW_SOURCE"));
        EnquiryViewBuilder.installComponent(enquiryView, womasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, womasViewBlock, stockQuantityActionForWomas);
        EnquiryViewBuilder.installComponent(enquiryView, womasViewBlock, new WoGenerateMatiGenerateAction(enquiryView, womasViewBlock), true);
        EnquiryViewBuilder.installComponent(enquiryView, womatBlock, stockQuantityActionForWomat);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installComponent(enquiryView, wooptBlock, new WooptGenerateWpoAction(enquiryView, wooptBlock), true);
        EnquiryViewBuilder.installComponent(enquiryView, wooptBlock, viewSourceActionForWoopt, true);
        EnquiryViewBuilder.installMenuItem(enquiryView, womasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, womasViewBlock, new Action[]{stockQuantityActionForWomas});
        EnquiryViewBuilder.installMenuItem(enquiryView, womatBlock, new Action[]{stockQuantityActionForWomat});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // Mirrors the attachment condition above, so these status actions are only installed when
        // wfStatusBlock is actually a child of the root.
        if (!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)) {
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        // The docId criteria reformer is applied to the search criteria before they are used.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
