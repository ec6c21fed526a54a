/*
 * Builds an enquiry screen over a document header view and six kinds of related records: lines,
 * references, QC records, document trace, workflow status and attachments. The constructor first
 * reads global and per-location/org settings, because they decide which lookup lists the header
 * registers and which optional sub-blocks are attached. It then creates every block, links the
 * sub-blocks to the header, and wraps the header in an Enquiry with a cost-price security control.
 * Next it builds the view from the app config, preloads search criteria and installs panels, menu
 * items, actions and a criteria reformer. The getters expose what the constructor built, and close
 * releases the view and the search component.
 */
package com.solrolin.app.matr;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.MatrmasView;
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
import com.bririren.pst.entity.Matrline;
import com.bririren.pst.entity.Matrref;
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

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every field is final and set once, either in an initializer or in the constructor; nothing is
 * rebuilt after construction.
 */
public class MATR extends AbstractApplication {

    /**
     * Only close writes to this log, when cleanup throws.
     */
    private static final Log LOG = LogFactory.getLog(MATR.class);
    /**
     * Field initializers run before the constructor body, so the location and org ids are already
     * available when the constructor looks up the per-location/org settings.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MATR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Every block is always created, but the reference, QC and workflow blocks become sub-blocks
     * of the header only when their settings allow it.
     */
    private final Block matrmasViewBlock;
    private final Block matrlineBlock;
    private final Block matrrefBlock;
    private final Block qcmasBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read by createMatrmasViewBlock, so the constructor must assign it before it creates the
     * header block; otherwise the method would see null and register the own-org lookup lists.
     */
    private final String docOrgContSetting;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor, and cleaned up in
     * close.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new array on each call and lists all seven blocks, including optional blocks that
     * settings left unattached.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
                    matrmasViewBlock,
                    matrlineBlock,
                    matrrefBlock,
                    qcmasBlock,
                    documentTraceBlock,
                    wfStatusBlock,
                    epAttachBlock
                };
    }
    
    /**
     * Returns 0 when both cleanups finish and 1 after logging any Throwable. If the view cleanup
     * throws, the search component cleanup is skipped, because both run in the same try.
     */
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
     * Configures the root header block: name and description transform supports, system-constant
     * supports for status and work-order type, and a lookup-list bean per field name.
     */
    private Block createMatrmasViewBlock() {
        Block block = new Block(MatrmasView.class, MatrmasViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Matintype_Description());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Customer_SrcCustName());
        block.addTransformSupport(PQMarks.Stkmas_StkProdName());
        block.addTransformSupport(PQMarks.Stkmas_StkProdNameLang());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Wotype_Description());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.Docstatusqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());
        // set up lov bean according to settings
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
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
            block.registerLOVBean("srcCustId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("stkIdProd", LOVBeanMarks.ITEMMAS());
            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        }
        // The lookup lists from here on are registered the same way whatever DOCORGCONT holds.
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
        block.registerLOVBean("matintypeId", LOVBeanMarks.MATINTYPE());
        
        // The indication switch is set on the header block only; none of the other blocks gets
        // one.
        block.setIndicationSwitch(new CopyCountIndicationSwitch());        
        
        return block;
    }

    /**
     * Configures the line block with store, attribute, unit, source, error and ten analysis-name
     * transform supports, plus a pooled transform support and a line-type constant.
     */
    private Block createMatrlineBlock() { 
        Block block = new Block(Matrline.class, MatrlineDBT.class);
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
        block.addTransformSupport(PQMarks.Materrmas_Description());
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
        // The pooled support receives the two property names "lineMsg" and "colorMap" as a string
        // array.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));

        block.addTransformSupport(SystemConstantMarks.Linetypemat_LineType());

        return block;
    }
    
    /**
     * The reference block has no transform supports or lookup lists; it is only a
     * Matrref/MatrrefDBT pairing.
     */
    private Block createMatrrefBlock() {
       Block block = new Block(Matrref.class, MatrrefDBT.class);
       return block;
    }
    
    /**
     * QC block, attached only when GENQC is not "N"; it also receives its own stock-quantity
     * action in the constructor.
     */
    private Block createQcmasBlock() {
       Block block = new Block(Qcmas.class, QcmasDBT.class);
       block.addTransformSupport(PQMarks.EpUser_Name());
       block.addTransformSupport(PQMarks.EpDept_Name());
       block.addTransformSupport(PQMarks.EpEmp_Name());
       block.addTransformSupport(PQMarks.Projmas_Name());
       block.addTransformSupport(PQMarks.Qc_Name());
       block.addTransformSupport(PQMarks.Stkuom_UomName());
       block.addTransformSupport(PQMarks.Stkuom_UomIdName());
       block.addTransformSupport(SystemConstantMarks.Qcmas_QcStatus());
       block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
       return block;
    }
    
    /**
     * Trace block, always attached; it is the only block with a double-click action.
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
    
    /**
     * Workflow status block, attached only under the same approval test that later installs its
     * view-source action.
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
     * Attachment block, always attached; it reuses the header's show-attachment action.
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
     * Order matters here: settings first, then the blocks, then the relationships, then the
     * enquiry and its security, the view, the criteria and the actions. Each later step uses
     * objects from the earlier ones.
     */
    public MATR() {
        //initialize setting
        String refSetting = BusinessUtility.getSetting("MASREF");
        // This must stay ahead of the header block creation that follows, because that method
        // reads this field.
        docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        String qcmasSetting = BusinessUtility.getAppSetting(
               "MATRN", 
               applicationHome.getLocId(), 
               applicationHome.getOrgId(), 
               "GENQC");
        String approvalAppSetting = BusinessUtility.getAppSetting(
                "MATRN", 
                applicationHome.getLocId(), 
                applicationHome.getOrgId(), 
                "APPROVAL");
        String approvalApptypeSetting = BusinessUtility.getAppSetting(
                "MATRN", 
                applicationHome.getLocId(), 
                applicationHome.getOrgId(), 
                "APPROVALTYPE");
        //create blocks
        matrmasViewBlock = createMatrmasViewBlock(); 
        matrlineBlock = createMatrlineBlock();
        matrrefBlock = createMatrrefBlock();
        qcmasBlock = createQcmasBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        //create block relationships
        matrmasViewBlock.addSubBlock(matrlineBlock);
        // Because "N".equals(null) is false, the null test does not change the result: the block
        // is attached for null, "Y" or anything else, and skipped only for "N".
        if ((refSetting == null) || (!"N".equals(refSetting))) {
            matrmasViewBlock.addSubBlock(matrrefBlock);
        }
        // Same rule as for MASREF: the QC block is skipped only when GENQC is exactly "N".
        if ((qcmasSetting == null) || (!"N".equals(qcmasSetting))) {
            matrmasViewBlock.addSubBlock(qcmasBlock);
        }
        // The workflow block is skipped only when both settings are "N". For example, APPROVAL "N"
        // with APPROVALTYPE null still attaches it, since the second test is true.
        if (!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)) {
           matrmasViewBlock.addSubBlock(wfStatusBlock);
        }    
        // Trace and attachment blocks are attached unconditionally, after the optional ones.
        matrmasViewBlock.addSubBlock(documentTraceBlock);
        matrmasViewBlock.addSubBlock(epAttachBlock); 
        //initiate enquiry
        enquiry = new Enquiry(matrmasViewBlock);
        // The enquiry was just created on the header block; the application home is added as a
        // value context.
        enquiry.addValueContext(applicationHome);
        matrmasViewBlock.registerDefaultHints(new String[]{"invPostKey"});
        //create security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Each privilege pairs a field name with a code: costPrice with COSTPRICE, and
        // trnCostPrice with TRNCOSTPRICE.
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        // The security control must be on the enquiry before the view is built from it on the next
        // steps.
        enquiry.setSecurityControl(securityControl);
        //initiate view
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built from the configured enquiry and the app config loaded just above. The
        // same config is later handed to the copy action.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);      
        // Search style is fixed at 1, and the switch that would let the user change it is hidden.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The compound criteria component is created, stored in its field and installed in one
        // expression, so close can later clean it up.
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView,
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        //setup criteria items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy of the home variable with its app code set to "MATRN" is used only for the
        // DEFDATE lookup below; the original applicationHome is left unchanged.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("MATRN");
        // Location is the one criterion preloaded with a value: an equality match on the current
        // location id.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // docId, description and remark get the LIKE keyword but no value, so they start empty.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        // DEFDATE picks the date criterion: "A" gives docDate >= today, "B" gives docDate <=
        // today, and "C" gives BETWEEN with two values both set to today. Any other value,
        // including null, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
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
        // Only the exact value "Y" adds an equality criterion on the current org id.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        //set multiselection
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, matrmasViewBlock, true);
        //设置标准单据功能按钮
         DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
         // Function 0 is always disabled. Function 1 is either given the copy action or disabled,
         // depending on the COPY setting.
         documentStandardFunctionPanel.setFunctionAvailable(0, false);
         // COPY is read for "MATRN" at the current location and org, with an extra Integer 1
         // argument. Only "Y" installs the copy action, which receives the view and the app
         // config.
         if ("Y".equals(
                 BusinessUtility.getAppSetting(
                 "MATRN",
                 applicationHome.getLocId(),
                 applicationHome.getOrgId(),
                 "COPY",
                 Integer.valueOf(1)))) {
             documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromMatrrAction(enquiryView, appConfig));
         } else {
             documentStandardFunctionPanel.setFunctionAvailable(1, false);
         }
         // The standard function panel is installed on the header block only.
         EnquiryViewBuilder.installComponent(enquiryView, matrmasViewBlock, documentStandardFunctionPanel);
        
        //设置标准单据状态跃迁按钮
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                enquiryView,
                new int[]{0, 1, 2, 3, 11, 12, 13});
        // The transition group is built with the seven codes {0, 1, 2, 3, 11, 12, 13}, and its
        // actions become menu items of the header block.
        EnquiryViewBuilder.installMenuItem(enquiryView, matrmasViewBlock, documentTransitionFunctionGroup.getActions());          
        //设置各个Action
        final Action showAttachmentAction = new ShowAttachmentAction(enquiryView, matrmasViewBlock);
        final Action stockQuantityActionForMas = new StockQuantityAction(enquiryView, matrmasViewBlock);
        final Action stockQuantityActionForLine = new StockQuantityAction(enquiryView, matrlineBlock);
        // The line view-source action reads srcCode, srcRecKey and srcLocId. The trace version on
        // the next line reads srcAppCode in place of srcCode.
        final Action viewSourceActionForLine = new ViewSourceAction(enquiryView, matrlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        final Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");   
        //安装显示单据附件的Action
        EnquiryViewBuilder.installComponent(enquiryView, matrmasViewBlock, showAttachmentAction);
        //安装显示库存的Action-主档
        EnquiryViewBuilder.installComponent(enquiryView, matrmasViewBlock, stockQuantityActionForMas);
        //安装"查看源始单据"的Action-明细
        EnquiryViewBuilder.installComponent(enquiryView, matrlineBlock, viewSourceActionForLine);          
        //安装显示库存的Action-明细
        EnquiryViewBuilder.installComponent(enquiryView, matrlineBlock, stockQuantityActionForLine);  
        //安装"查看源始单据"的Action-单据跟踪
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        //设置菜单项
        EnquiryViewBuilder.installMenuItem(enquiryView, matrmasViewBlock, new Action[]{showAttachmentAction});
        // Each menu item install passes a one-element array, so every action gets its own call.
        EnquiryViewBuilder.installMenuItem(enquiryView, matrmasViewBlock, new Action[]{stockQuantityActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, matrlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, matrlineBlock, new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        // This repeats the workflow attachment test, so the view-source action is installed only
        // when the workflow block is a sub-block.
        if (!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting)) {
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }  
        //双击documentTraceBlock后，执行viewSourceActionForDocTrace
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        //如果QCSetting 为null 或 不为N             
        if ((qcmasSetting == null) || (!"N".equals(qcmasSetting))) {
            // Same test as the QC attachment, so the stock action goes only onto a QC block that
            // is attached to the header.
            Action stockQuantityActionForQcmas = new StockQuantityAction(enquiryView, qcmasBlock);
            EnquiryViewBuilder.installComponent(enquiryView, qcmasBlock, stockQuantityActionForQcmas);
            EnquiryViewBuilder.installMenuItem(enquiryView, qcmasBlock, new Action[]{stockQuantityActionForQcmas});
        }
        // The shared attachment action is installed on the attachment block with an extra false
        // argument and, unlike the other actions, gets no menu item there.
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        
        //安装Reformer
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());        
    }
}
