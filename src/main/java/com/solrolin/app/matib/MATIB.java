/*
 * Builds a document enquiry screen: a header view block with sub-blocks for lines, document trace,
 * workflow status and attachments, plus preset search criteria and document actions. Field
 * initializers run before the constructor body, so applicationHome and docOrgContSetting are ready
 * when the constructor calls the block builders. The constructor reads several settings, builds
 * each block, attaches the sub-blocks to the header, then builds the view from the Enquiry and
 * installs criteria, panels and actions on it. close() later releases the view and the criteria
 * component that the constructor created.
 */
package com.solrolin.app.matib;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.MatibmasView;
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
import com.bririren.pst.entity.Matibline;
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
 * Application entry point that exposes its home, view and blocks to the framework and owns every
 * object it builds in its constructor.
 */
public class MATIB extends AbstractApplication{

    /**
     * Returns the home built at field initialization from the shared charset, location,
     * organisation and user, so it is never null once constructed.
     */
    public ApplicationHome getApplicationHome(){
        return applicationHome;
    }

    /**
     * Returns the view assembled in the constructor by EnquiryViewBuilder, including all
     * components and menu items installed there.
     */
    public View getApplicationView(){
        return enquiryView;
    }

    /**
     * Builds a new array on each call with the header block first, followed by line, trace,
     * workflow status and attachment blocks. wfStatusBlock is always listed here, even when the
     * constructor's approval check did not attach it as a sub-block.
     */
    public Block[] getBlocks(){
        return new Block[]{matibmasViewBlock,matiblineBlock,documentTraceBlock,wfStatusBlock,epAttachBlock};
    }

    /**
     * The closeCondition argument is not read. It returns 0 when both cleanups finish and 1 when
     * any Throwable is caught and logged. Because the two cleanups share one try, a failure in the
     * view cleanup skips the criteria component cleanup.
     */
    public int close(int closeCondition){
        try{
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        }catch(Throwable throwable){
            LOG.error(this,throwable);
            return 1;
        }
    }

    /**
     * Configures the header block: display-name transforms for its code fields, status and
     * work-order-type constant transforms, and one lookup list per editable code field.
     */
    private Block createMatibmasViewBlock(){
        Block block = new Block(MatibmasView.class,MatibmasViewDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Matouttype_Description());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Customer_SrcCustName());
        block.addTransformSupport(PQMarks.Stkmas_StkProdName());
        block.addTransformSupport(PQMarks.Wotype_Description());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());

        // Only the exact value "Y" selects the cross-organisation lookups. Any other value,
        // including null from a missing setting, falls to the same-organisation lookups in the
        // else branch. This relies on docOrgContSetting being a field initializer, which Java runs
        // before the constructor body calls this method.
        if("Y".equals(docOrgContSetting)){
            block.registerLOVBean(FIELD__LOC_ID,LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean(FIELD__ORG_ID,LOVBeanMarks.ORGVIEW());
            block.registerLOVBean(FIELD__DEPT_ID,LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean(FIELD__EMP_ID,LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean(FIELD__PROJ_ID,LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean(FIELD__STORE_ID,LOVBeanMarks.STOREMASCROSSORGALL());
            block.registerLOVBean(FIELD__SUPP_ID,LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean(FIELD__SRC_CUST_ID,LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean(FIELD__STK_ID_PROD,LOVBeanMarks.ITEMMASCROSSORG());
            // Both stock fields share one lookup list in each branch, so a change to one branch's
            // item lookup should be made for both fields.
            block.registerLOVBean(FIELD__STK_ID,LOVBeanMarks.ITEMMASCROSSORG());
        }else{
            block.registerLOVBean(FIELD__LOC_ID,LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean(FIELD__ORG_ID,LOVBeanMarks.ORGSELF());
            block.registerLOVBean(FIELD__DEPT_ID,LOVBeanMarks.DEPT());
            block.registerLOVBean(FIELD__EMP_ID,LOVBeanMarks.EMP());
            block.registerLOVBean(FIELD__PROJ_ID,LOVBeanMarks.PROJMASALL());
            block.registerLOVBean(FIELD__STORE_ID,LOVBeanMarks.STOREMASALL());
            block.registerLOVBean(FIELD__SUPP_ID,LOVBeanMarks.SUPPLIER());
            block.registerLOVBean(FIELD__SRC_CUST_ID,LOVBeanMarks.CUSTOMER());
            block.registerLOVBean(FIELD__STK_ID_PROD,LOVBeanMarks.ITEMMAS());
            block.registerLOVBean(FIELD__STK_ID,LOVBeanMarks.ITEMMAS());
        }

        // These lookups do not depend on the organisation setting and are registered in either
        // case.
        block.registerLOVBean(FIELD__USER_ID,LOVBeanMarks.EPUSER());
        block.registerLOVBean(FIELD__CREATE_USER_ID,LOVBeanMarks.USER());
        block.registerLOVBean(FIELD__LASTUPDATE_USER_ID,LOVBeanMarks.USER());
        block.registerLOVBean(FIELD__OPT_ID,LOVBeanMarks.OPTMAS());
        block.registerLOVBean(FIELD__D_CITY_ID,LOVBeanMarks.CITY());
        block.registerLOVBean(FIELD__D_STATE_ID,LOVBeanMarks.STATE());
        block.registerLOVBean(FIELD__D_COUNTRY_ID,LOVBeanMarks.COUNTRY());
        block.registerLOVBean(FIELD__D_ZONE_ID,LOVBeanMarks.ZONE());
        block.registerLOVBean(FIELD__SRC_APP_CODE,LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean(FIELD__WOTYPE_ID,LOVBeanMarks.WOTYPE());
        block.registerLOVBean(FIELD__MATOUTTYPE_ID,LOVBeanMarks.MATOUTTYPE());
        // Set last, after all transforms and lookups have been added to the block.
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        return block;
    }

    /**
     * Configures the line block with name transforms for store, stock attributes, units, error
     * codes and the ten analysis codes, plus a line-type constant transform.
     */
    private Block createMatiblineBlock(){
        Block block = new Block(Matibline.class,MatiblineDBT.class);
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
        // Registers a pool that supplies the ten named properties, nine stock quantity figures
        // plus a line message, to each line row. Each name must match a property the pool
        // provides, because the array is passed as plain strings.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atpQty","atdQty","onhandQty","incomingQty","docReservedQty","docLocatedQty","docBackorderQty","inqcQty","lineMsg","colorMap"}));

        // Added after the pool setup; this is the only system-constant transform on the line
        // block.
        block.addTransformSupport(SystemConstantMarks.Linetypemat_LineType());
        return block;
    }

    /**
     * Document trace rows get display names for source app, user and location, plus constant
     * transforms for the action type and status flag.
     */
    private Block createDocumentTraceBlock(){
        Block block = new Block(DocumentTrace.class,DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    /**
     * Workflow status rows get user-name transforms for the creator, completer and agent, and a
     * completion-flag constant transform.
     */
    private Block createWfStatusBlock(){
        Block block = new Block(WfStatus.class,WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(PQMarks.EpUser_AgentUserName());
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        return block;
    }

    /**
     * Attachment rows show display names for document type, stock, project and source app.
     */
    private Block createEpAttachBlock(){
        Block block = new Block(EpAttach.class,EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }

    /**
     * Shared by all instances; close() writes to it when cleanup throws.
     */
    private static final Log LOG = LogFactory.getLog(MATIB.class);
    /**
     * Built as a field initializer from the shared session values, so the constructor can read its
     * location and organisation ids immediately.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MATIB.class.getSimpleName(),EpbSharedObjects.getCharset(),EpbSharedObjects.getLocId(),EpbSharedObjects.getOrgId(),EpbSharedObjects.getUserId());
    /**
     * The five block fields are final and are assigned only by the constructor through the create
     * methods.
     */
    private final Block matibmasViewBlock;
    private final Block matiblineBlock;
    private final Block documentTraceBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    /**
     * Wraps the header block after all its sub-blocks are attached.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read once per instance; createMatibmasViewBlock reads it to choose its lookup lists.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting(SETTING__DOCORGCONT);
    /**
     * Assigned inline inside the installCriteriaComponent call in the constructor and read again
     * in close().
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The order of steps matters: blocks must exist before they are linked, sub-blocks are
     * attached before the Enquiry wraps the header, and the view must be built before any
     * criteria, panels or actions are installed on it.
     */
    public MATIB(){
        // These three approval settings are read per location and organisation and decide whether
        // the workflow status block and its view-source action are used.
        final String approvalAppSetting = BusinessUtility.getAppSetting(APP_SETTING_CONTEXT,applicationHome.getLocId(),applicationHome.getOrgId(),"APPROVAL");
        final String approvalApptypeSetting = BusinessUtility.getAppSetting(APP_SETTING_CONTEXT,applicationHome.getLocId(),applicationHome.getOrgId(),"APPROVALTYPE");
        final String approvalApptypeSettingForOver = BusinessUtility.getAppSetting(APP_SETTING_CONTEXT,applicationHome.getLocId(),applicationHome.getOrgId(),"OVERISSUEAPPROVAL");
        // Each block is built before any linking, so addSubBlock always receives a fully
        // configured block.
        matibmasViewBlock = createMatibmasViewBlock();
        matiblineBlock = createMatiblineBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        matibmasViewBlock.addSubBlock(matiblineBlock);
        // A setting that is missing (null) also counts as not "N". For example, APPROVAL = "N",
        // APPROVALTYPE = "N" and OVERISSUEAPPROVAL = null still attaches the workflow block. Only
        // all three equal to "N" leaves it out.
        if(!"N".equals(approvalAppSetting) || !"N".equals(approvalApptypeSetting) || !"N".equals(approvalApptypeSettingForOver)){
            matibmasViewBlock.addSubBlock(wfStatusBlock);
        }
        // Trace and attachment blocks are attached unconditionally, after the optional workflow
        // block.
        matibmasViewBlock.addSubBlock(documentTraceBlock);
        matibmasViewBlock.addSubBlock(epAttachBlock);
        enquiry = new Enquiry(matibmasViewBlock);
        // Adds the application home as a value context of the Enquiry.
        enquiry.addValueContext(applicationHome);
        matibmasViewBlock.registerDefaultHints(new String[]{FIELD__INV_POST_KEY});

        // Maps the costPrice and trnCostPrice properties to named privileges before the security
        // control is handed to the Enquiry, which happens before the view is built.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("costPrice","COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice","TRNCOSTPRICE");
        enquiry.setSecurityControl(securityControl);

        // The same config object is passed to the view builder and, when copying is enabled, to
        // the copy action.
        Properties appConfig = ConfigUtility.loadAppConfig(this,true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry,appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView,1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView,false);
        // The component is created here and kept in a field so close() can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView,searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // Collects the default search criteria; it is handed to the view once every optional item
        // has been added.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The DEFDATE lookup below takes this variable, set to APP_NAME, rather than
        // applicationHome itself.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode(APP_NAME);

        // Location is preset to the session location with "=", so searches start limited to the
        // current location.
        CriteriaItem locIdCriteriaItem = new CriteriaItem(FIELD__LOC_ID,String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // Document id, description and remark are added with a LIKE operator and no value, so they
        // appear ready for the user to fill.
        CriteriaItem docIdCriteriaItem = new CriteriaItem(FIELD__DOC_ID,String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem descriptionCriteriaItem = new CriteriaItem(FIELD__DESCRIPTION,String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem(FIELD__REMARK,String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        // Picks the default document-date criterion: "A" gives docDate >= today, "B" gives docDate
        // <= today, and "C" gives BETWEEN today and today, which matches a single day. Any other
        // value, including null, adds no date criterion.
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable,APP_SETTING_INDICATOR__DEFDATE);
        if("A".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem(FIELD__DOC_DATE,Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }else if("B".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem(FIELD__DOC_DATE,Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }else if("C".equals(defdateAppSetting)){
            CriteriaItem docDateCriteriaItem = new CriteriaItem(FIELD__DOC_DATE,Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            // BETWEEN needs two values, so addValue is called twice with a lower and an upper
            // bound, unlike the single setValue of the other branches.
            docDateCriteriaItem.addValue(BusinessUtility.today());
            docDateCriteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        // Only "Y" presets the organisation criterion to the session organisation; otherwise the
        // search is not narrowed by organisation.
        final String deforgSetting=BusinessUtility.getSetting(SETTING__DOCORGCONTDEFORG);
        if("Y".equals(deforgSetting)){
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(FIELD__ORG_ID,String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        // Called after every conditional criterion has been added to the set.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView,preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Turns on multi-row selection for the header block.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView,matibmasViewBlock,true);

        // Standard document panel for the header block. Function 0 is always disabled, and
        // function 1 stays available only when the COPY setting is "Y".
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0,false);
        // With "Y", the copy action receives the view and app config; any other value, or a
        // missing setting, disables function 1 instead.
        if("Y".equals(BusinessUtility.getAppSetting(APP_SETTING_CONTEXT,applicationHome.getLocId(),applicationHome.getOrgId(),"COPY",1))){
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromMatirbAction(enquiryView,appConfig));
        }else{
            documentStandardFunctionPanel.setFunctionAvailable(1,false);
        }
        EnquiryViewBuilder.installComponent(enquiryView,matibmasViewBlock,documentStandardFunctionPanel);

        // The transition group is built from the listed function indices and only its actions are
        // installed, as menu items on the header block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,new int[]{0,1,2,3,11,12,13});
        EnquiryViewBuilder.installMenuItem(enquiryView,matibmasViewBlock,documentTransitionFunctionGroup.getActions());

        // One attachment action object is shared by the header block, its menu and the attachment
        // block further down.
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView,matibmasViewBlock);
        Action stockQuantityActionForLine = new StockQuantityAction(enquiryView,matiblineBlock);
        // The line view-source reads srcCode for the source app, while the trace and approval
        // versions read srcAppCode. All three use srcRecKey and srcLocId.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, matiblineBlock,3,FIELD__SRC_CODE,FIELD__SRC_REC_KEY, FIELD__SRC_LOC_ID);
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock,3,FIELD__SRC_APP_CODE,FIELD__SRC_REC_KEY,FIELD__SRC_LOC_ID);

        // Each action is installed as a component and then as a menu item on its block, so it can
        // be reached both ways.
        EnquiryViewBuilder.installComponent(enquiryView,matibmasViewBlock,showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView,matiblineBlock,viewSourceActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView,matiblineBlock,stockQuantityActionForLine);
        EnquiryViewBuilder.installComponent(enquiryView,documentTraceBlock,viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView,matibmasViewBlock,new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView,matiblineBlock,new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView,matiblineBlock,new Action[]{stockQuantityActionForLine});
        EnquiryViewBuilder.installMenuItem(enquiryView,documentTraceBlock,new Action[]{viewSourceActionForDocTrace});

        // Same condition as the sub-block attachment above; it must stay in step with that check,
        // or the action would target a block that is not shown.
        if(!"N".equals(approvalAppSetting)||!"N".equals(approvalApptypeSetting) || !"N".equals(approvalApptypeSettingForOver)){
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock,3,FIELD__SRC_APP_CODE,FIELD__SRC_REC_KEY, FIELD__SRC_LOC_ID);
            EnquiryViewBuilder.installComponent(enquiryView,wfStatusBlock,viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView,wfStatusBlock,new Action[]{viewSourceActionForApprove});
        }

        // Reuses the header's attachment action on the attachment block, passing an extra false
        // flag.
        EnquiryViewBuilder.installComponent(enquiryView,epAttachBlock,showAttachmentAction,false);
        // Installed last, once the view and its criteria component are in place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    /**
     * Context used for every per-location app setting lookup in the constructor.
     */
    private static final String APP_SETTING_CONTEXT = "MATIBN";
    private static final String APP_SETTING_INDICATOR__DEFDATE = "DEFDATE";
    /**
     * Home app code given to the variable used for the DEFDATE lookup.
     */
    private static final String APP_NAME = "MATIBN";
    /**
     * Global setting names: the first selects cross-organisation lookups, the second presets the
     * organisation criterion.
     */
    private static final String SETTING__DOCORGCONT = "DOCORGCONT";
    private static final String SETTING__DOCORGCONTDEFORG = "DOCORGCONTDEFORG";
    /**
     * Property names used for lookups, criteria and view-source actions; each must match the bean
     * property name exactly.
     */
    private static final String FIELD__MATOUTTYPE_ID = "matouttypeId";
    private static final String FIELD__PROJ_ID = "projId";
    private static final String FIELD__ORG_ID = "orgId";
    private static final String FIELD__INV_POST_KEY = "invPostKey";
    private static final String FIELD__SRC_REC_KEY = "srcRecKey";
    private static final String FIELD__SRC_LOC_ID = "srcLocId";
    private static final String FIELD__LOC_ID = "locId";
    private static final String FIELD__SUPP_ID = "suppId";
    private static final String FIELD__DEPT_ID = "deptId";
    private static final String FIELD__DESCRIPTION = "description";
    private static final String FIELD__OPT_ID = "optId";
    private static final String FIELD__STK_ID_PROD = "stkIdProd";
    private static final String FIELD__EMP_ID = "empId";
    private static final String FIELD__REMARK = "remark";
    private static final String FIELD__STORE_ID = "storeId";
    private static final String FIELD__CREATE_USER_ID = "createUserId";
    private static final String FIELD__LASTUPDATE_USER_ID = "lastupdateUserId";
    private static final String FIELD__WOTYPE_ID = "wotypeId";
    private static final String FIELD__USER_ID = "userId";
    private static final String FIELD__D_COUNTRY_ID = "dcountryId";
    private static final String FIELD__SRC_APP_CODE = "srcAppCode";
    private static final String FIELD__DOC_ID = "docId";
    private static final String FIELD__D_CITY_ID = "dcityId";
    private static final String FIELD__SRC_CUST_ID = "srcCustId";
    private static final String FIELD__D_STATE_ID = "dstateId";
    private static final String FIELD__STK_ID = "stkId";
    private static final String FIELD__D_ZONE_ID = "dzoneId";
    private static final String FIELD__DOC_DATE = "docDate";
    private static final String FIELD__SRC_CODE = "srcCode";
}
