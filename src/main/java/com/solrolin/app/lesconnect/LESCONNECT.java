/*
 * Builds an enquiry screen over sales documents: a header block with sales-line, document-trace
 * and attachment detail blocks beneath it, plus a workflow-status block unless the approval
 * setting is "N". The constructor creates each block through its factory method and links them as
 * sub-blocks. It wraps that tree in an Enquiry that sees the application home as value context,
 * then builds the view from the loaded app config. Onto that view it installs search criteria,
 * preloaded conditions, the function panel, and buttons and menu items on specific blocks,
 * including the multi-document generate action. Settings read once at construction shape the
 * screen: DOCORGCONT picks the lookup lists, DEFDATE the default date condition and
 * DOCORGCONTDEFORG an organisation preset. close releases the view and the search component.
 */
package com.solrolin.app.lesconnect;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.SalesmasView;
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
import com.bririren.pst.entity.Salesline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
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
 * All blocks, the enquiry and the view are final and built in the constructor, so they exist
 * before any overridden getter can be called.
 */
public class LESCONNECT extends AbstractApplication {
    private static final Log LOG = LogFactory.getLog(LESCONNECT.class);

    // home
    private final ApplicationHome applicationHome = new ApplicationHome(
            LESCONNECT.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    // blocks
    private final Block salesmasViewBlock;
    private final Block saleslineBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    // enquiry and view
    private final Enquiry enquiry;
    /**
     * Returned by getApplicationView and released in close; every component and menu item below is
     * installed on it.
     */
    private final View enquiryView;
    // global setting
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    
    /**
     * Kept as a field only so close can call cleanup on it.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public LESCONNECT() {
        // Field initializers run before this body, so applicationHome and docOrgContSetting are
        // already set here and in createSalesmasViewBlock. Any value other than "N", including
        // null, turns approval on. The same test is repeated further down for the workflow
        // view-source action, so the sub-block and its action stay in step.
        String approvalAppSetting = BusinessUtility.getAppSetting("LESCONNECTN",applicationHome.getLocId(),applicationHome.getOrgId(), "APPROVAL");
        // create blocks
        salesmasViewBlock = createSalesmasViewBlock();
        saleslineBlock = createSaleslineBlock();
        documentTraceBlock = createDocumentTraceBlock();
        // The workflow block is always created, even when it is never attached, so getBlocks can
        // return all five blocks unconditionally.
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        // define master detail relationship
        salesmasViewBlock.addSubBlock(saleslineBlock);
        // A missing setting is not "N", so the workflow detail is shown by default.
        if (!"N".equals(approvalAppSetting)) {
            salesmasViewBlock.addSubBlock(wfStatusBlock);
        }

        salesmasViewBlock.addSubBlock(documentTraceBlock);
        salesmasViewBlock.addSubBlock(epAttachBlock);
        // create enquiry
        enquiry = new Enquiry(salesmasViewBlock);
        // make value context accessible
        enquiry.addValueContext(applicationHome);
        // install security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // create view
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built from the finished enquiry, so the block tree and value context must be
        // in place first; everything installed afterwards targets this view.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // set enquiry view style
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Users cannot switch away from the search style fixed on the line above.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // install search criteria compound component
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        // install search criteria component
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        // organize criteria panel
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // A copy of the home whose app code is replaced by LESCONNECTN. DEFDATE is then looked up
        // under that code instead of LESCONNECT, the simple class name the home was created with.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("LESCONNECTN");
        
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        // Location is preset to the user's current location with an exact match.
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // docId and name get no value; only their LIKE operator is fixed for when the user fills
        // them in.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        // the default document date condition is controlled by the
        // application setting DEFDATE.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // "A" adds docDate >= today, "B" adds docDate <= today, and "C" adds BETWEEN today and
        // today, which limits the default search to today's documents. Any other value, or null,
        // adds no date condition.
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
            // BETWEEN needs two values, so addValue is called twice instead of setValue.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        // Only an exact "Y" presets orgId to the current organisation; otherwise the default
        // search is not limited by organisation.
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // allow multi-selection. (true to allow)
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, salesmasViewBlock, true);
        // install functional panel
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // hide unused standard functions
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        documentStandardFunctionPanel.setFunctionAvailable(2, false);
        documentStandardFunctionPanel.setFunctionAvailable(6, false);
        EnquiryViewBuilder.installComponent(enquiryView, salesmasViewBlock, documentStandardFunctionPanel);
        // create show attachment action
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, salesmasViewBlock);
        // create view source action
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, saleslineBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // create current stock quantity action
        Action stockQuantityAction = new StockQuantityAction(enquiryView, saleslineBlock);
        
        // install button
        EnquiryViewBuilder.installComponent(enquiryView, salesmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, saleslineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView, saleslineBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // Generation acts on the selected header rows; multi-selection on the header block lets it
        // receive several documents at once.
        EnquiryViewBuilder.installComponent(enquiryView, salesmasViewBlock, new MultiGenerateAction(enquiryView, salesmasViewBlock));
        
        // install menu item for the beans
        EnquiryViewBuilder.installMenuItem(enquiryView, salesmasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, saleslineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView, saleslineBlock, new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});

        // Same condition as when the workflow block was attached, so its action is installed only
        // when the block is part of the tree.
        if (!"N".equals(approvalAppSetting)) {
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");

            
            // install button
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }

        // setup double click action
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // setup attachment event
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);

        // install doc id criteria reformer
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
        
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, salesmasViewBlock, true);
    }

    // application home
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    // application view
    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    // blocks
    @Override
    public Block[] getBlocks() {
        // Includes wfStatusBlock even when approval is off and the block was never added as a
        // sub-block.
        return new Block[]{salesmasViewBlock, saleslineBlock, documentTraceBlock, wfStatusBlock, epAttachBlock};
    }

    /**
     * closeCondition is not consulted; the result depends only on whether cleanup succeeds.
     */
    @Override
    public int close(int closeCondition) {
        // Returns 0 when both cleanups finish, and 1 if either throws anything, since Throwable is
        // caught and logged. If the view cleanup throws, the search component is not cleaned up.
        try {
            // clean up the enquiry view
            enquiryView.cleanup();
            // clean up the search criteria compound component
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Header block over SalesmasView. Transform supports fill the name and description fields from
     * their id or flag fields, and lookup lists are registered per field. Lookup choice depends on
     * docOrgContSetting, which is already set when the constructor calls this.
     */
    private Block createSalesmasViewBlock() {
        Block block = new Block(SalesmasView.class, SalesmasViewDBT.class);
        // install transform support
        // copy from salesmas.fromEpbId to fromEpbName
        block.addTransformSupport(PQMarks.Epbmas_FromEpbName());
        // copy from salesmas.toEpbId to toEpbName
        block.addTransformSupport(PQMarks.Epbmas_ToEpbName());
        // copy from salesmas.locId to locName
        block.addTransformSupport(PQMarks.EpLoc_Name());
        // copy from salesmas.orgId to orgName
        block.addTransformSupport(PQMarks.EpOrg_Name());
        // copy from salesmas.vslId to vslName
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        // copy from salesmas.marking to markingName
        block.addTransformSupport(PQMarks.Marking_Name());
        // copy from salesmas.cityId to cityName
        block.addTransformSupport(PQMarks.EpCity_Name());
        // copy from salesmas.stateId to stateName
        block.addTransformSupport(PQMarks.EpState_Name());
        // copy from salesmas.countryId to countryName
        block.addTransformSupport(PQMarks.EpCountry_Name());
        // copy from salesmas.zoneId to zoneName
        block.addTransformSupport(PQMarks.EpZone_Name());
        // copy from salesmas.dcityId to dcityName
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        // copy from salesmas.dcountryId to dcountryName
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        // copy from salesmas.dstateId to dstateName
        block.addTransformSupport(PQMarks.EpState_DstateName());
        // copy from salesmas.dzoneId to dzoneName
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        // copy from salesmas.tradeId to tradeName
        block.addTransformSupport(PQMarks.Trade_Name());
        // copy from salesmas.transportId to transportName
        block.addTransformSupport(PQMarks.Transport_Name());
        // copy from salesmas.appCode to appCodeName
        block.addTransformSupport(PQMarks.Epappcharset_AppName());
        // translate salesmas status flag
        block.addTransformSupport(SystemConstantMarks.Salesmas_StatusFlg());
        // translate vat indicator
        block.addTransformSupport(SystemConstantMarks._VatFlg());
        // translate so status flag
        block.addTransformSupport(SystemConstantMarks.SalelogView_SoStatusFlg());
        // install lov

        if ("Y".equals(docOrgContSetting)) {
            // Cross-organisation lookups for org, location, customer, marking, trade and
            // transport, used only when DOCORGCONT is exactly "Y".
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
        } else {
            // Any other DOCORGCONT value, including null, limits these six fields to the user's
            // own organisation lists.
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        }

        // These lookups are the same whatever DOCORGCONT holds; the from/to, create/update and
        // delivery (d-prefixed) fields reuse the same list as their counterparts.
        block.registerLOVBean("fromEpbId", LOVBeanMarks.EPB());
        block.registerLOVBean("toEpbId", LOVBeanMarks.EPB());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("appCode", LOVBeanMarks.EPAPPCHARSET());
        // install indication switch
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        // return
        return block;
    }

    /**
     * Detail block of sales lines, with name lookups for unit of measure, stock attributes and
     * stock item, plus flag translations.
     */
    private Block createSaleslineBlock() {
        Block block = new Block(Salesline.class, SaleslineDBT.class);
        // install transform support
        // copy from salesline.uom to uomName
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        // copy from salesline.uomId to uomIdName
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        // copy from salesline.stkattr1Id to stkattr1Name
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        // copy from salesline.stkattr2Id to stkattr2Name
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        // copy from salesline.stkattr3Id to stkattr3Name
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        // copy from salesline.stkattr4Id to stkattr4Name
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        // copy from salesline.stkattr5Id to stkattr5Name
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        // copy from salesline.stkId to stkmasName
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // copy from salesline.stkId to stkmasName
        block.addTransformSupport(PQMarks.Stkmas_Name());
        // Sets up a pooled transform source, passing the property names lineMsg and colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        // translate unit weight UOM
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        // translate check flag
        block.addTransformSupport(SystemConstantMarks._CheckFlg());
        // return
        return block;
    }

    /**
     * Document-trace detail block; the constructor installs view-source on it both as a button and
     * as the double-click action.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        // install transform support
        // copy from documentTrace.srcAppCode to srcAppCodeName
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        // copy from documentTrace.userId to userName
        block.addTransformSupport(PQMarks.EpUser_Name());
        // translate operation type
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        // A second system-constant translation, for a status flag, alongside the operation type.
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        // return
        return block;
    }

    /**
     * Built on every run but attached under the header only when approval is on.
     */
    private Block createWfStatusBlock() {
        Block block = new Block(WfStatus.class, WfStatusDBT.class);
        // copy from wfStatus.srcAppCode to srcAppCodeName
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        // copy from wfStatus.createUserId to [create]userName
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        // copy from wfStatus.completeUserId to [complete]userName
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        // translate complete flag
        block.addTransformSupport(SystemConstantMarks.WfdTask_CompleteFlg());
        // return
        return block;
    }

    /**
     * Attachment detail block; the constructor installs the shared show-attachment action on it.
     */
    private Block createEpAttachBlock() {
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        // install transform support
        // translate document type
        block.addTransformSupport(PQMarks.EpDocType_Name());
        // copy from stkId to stkmasName
        block.addTransformSupport(PQMarks.Stkmas_Name());
        // copy from projId to projName
        block.addTransformSupport(PQMarks.Projmas_Name());
        // copy from appCode to srcAppCodeName
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        // return
        return block;
    }
}
