/*
 * Builds an enquiry screen over payment header records (AppaybhView) and their detail, other-line,
 * document trace, workflow status and attachment records. The constructor reads settings, creates
 * six blocks and hangs five or six of them under the header block, depending on the approval
 * setting. It wraps the tree in an Enquiry, builds the view from the loaded config, presets the
 * search criteria and installs panels, menu items and actions. Settings read once in the
 * constructor decide three things: whether workflow status is shown, whether a batch print action
 * appears, and which LOV variants the header fields use. The view and the criteria component built
 * there are released again in close.
 */
package com.solrolin.app.appaybh;

import com.bririren.beans.AppaybhView;
import com.bririren.beans.DocumentTrace;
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
import com.bririren.pst.entity.Appaybhother;
import com.bririren.pst.entity.Appaydtl;
import com.bririren.pst.entity.EpAttach;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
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
 * Extends AbstractApplication and exposes its home, view and blocks through the getters below.
 * Every piece is built eagerly in the constructor, so each field is final.
 */
public class APPAYBH extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(APPAYBH.class);

    private static final String YES = "Y";

    /**
     * Carries the charset, location, organisation and user taken from EpbSharedObjects. It is also
     * added to the enquiry as a value context.
     */
    private final ApplicationHome applicationHome;

    /**
     * Root block of the enquiry. The other blocks are attached to it as sub-blocks.
     */
    private final Block appaybhViewBlock;
    private final Block appaydtlBlock;
    private final Block appaybhotherBlock;    
    private final Block documentTraceBlock;
    /**
     * Always created, but linked under the header block only when the APPROVAL setting is not "N".
     */
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Global DOCORGCONT setting. createAppaybhViewBlock reads it, and "Y" selects the
     * cross-organisation LOV variants.
     */
    private final String docOrgContSetting;
    /**
     * Kept as a field so that close can call its cleanup after the view's.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public APPAYBH() {
        // The home takes the simple class name "APPAYBH" as its app code. The app settings below
        // are read under "APPAYBHN" instead, using this home's location and organisation.
        this.applicationHome = new ApplicationHome(APPAYBH.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId()); // application home
        // determines whether the default approval workflow should be enabled or not.
        final String APPROVAL = BusinessUtility.getAppSetting("APPAYBHN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        // This must be assigned before createAppaybhViewBlock runs a few lines later, because that
        // method reads the field. If the order were swapped, the field would still be null there
        // and the non-cross-org LOV branch would always be taken.
        docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        // These two settings are used together. The batch print action is installed only when
        // DIRECTPRINTCONT is "Y" and DIRECTPRINTFILE is a non-empty string, so a null or "" file
        // disables it.
        final String DIRECTPRINTCONT = BusinessUtility.getAppSetting("APPAYBHN", applicationHome.getLocId(), applicationHome.getOrgId(), "DIRECTPRINTCONT");
        final String DIRECTPRINTFILE = BusinessUtility.getAppSetting("APPAYBHN", applicationHome.getLocId(), applicationHome.getOrgId(), "DIRECTPRINTFILE");


        // - creates view blocks
        appaybhViewBlock = createAppaybhViewBlock();
        // All six blocks are built regardless of settings, so the fields are always non-null and
        // getBlocks can return them all.
        appaydtlBlock = createAppaydtlBlock();
        appaybhotherBlock = createAppaybhotherBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();

        // - links the blocks according to the logical relationship
        appaybhViewBlock.addSubBlock(appaydtlBlock);
        // Sub-blocks are added in a fixed order: detail, other, trace, then optionally workflow
        // status, then attachments.
        appaybhViewBlock.addSubBlock(appaybhotherBlock);
        appaybhViewBlock.addSubBlock(documentTraceBlock);
        // The test is negated, so a missing (null) APPROVAL setting or any value other than "N"
        // still links the workflow block. For example, "Y", "" and null all show it.
        if (!"N".equals(APPROVAL)) {
            appaybhViewBlock.addSubBlock(wfStatusBlock);
        }
        appaybhViewBlock.addSubBlock(epAttachBlock);

        // - creates the Enquiry based on the blocks
        enquiry = new Enquiry(appaybhViewBlock);

        // - adds application level definitions
        enquiry.addValueContext(applicationHome); // adds the application home
        // Security control for the enquiry is set here, before the view is built from it.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        // - uses the default configuration to build the view
        Properties config = ConfigUtility.loadAppConfig(this, true);
        // The view is built from the enquiry and the config loaded just above. Every later
        // EnquiryViewBuilder call configures this view, so it must come first.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, config); // build the enquiry view
        // The search style is fixed and the style switch is hidden, so users cannot change the
        // search layout.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The compound criteria component wraps the finished view and replaces its default
        // criteria component.
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);


        // Collects the criteria that the search panel shows preset when the screen opens.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A separate home variable whose home app code is "APPAYBHN". The DEFDATE lookup therefore
        // uses the same app code as the APPROVAL and DIRECTPRINT settings.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);

        modifiedApplicationHomeVariable.setHomeAppCode("APPAYBHN");
        CriteriaItem criteriaItem = null;

        // Location is preset to the current location with "=".
        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);

        // docId, description and remark are added with " LIKE " but without a value. They appear
        // as empty criteria, and the keywords keep their surrounding spaces as written.
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("description", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);

        // DEFDATE picks the default document date filter. "A" gives docDate >= today, "B" gives
        // docDate <= today, and "C" gives BETWEEN today and today, which covers only today. Any
        // other value, or null, adds no date criterion.
        String DEFDATE = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        if ("A".equals(DEFDATE)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(">=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        } else if ("B".equals(DEFDATE)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord("<=");
            criteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        } else if ("C".equals(DEFDATE)) {
            criteriaItem = new CriteriaItem("docDate", Date.class);
            criteriaItem.setKeyWord(" BETWEEN ");
            // addValue is called twice, once for each bound of BETWEEN; both bounds are today.
            criteriaItem.addValue(BusinessUtility.today());
            criteriaItem.addValue(BusinessUtility.today());
            preloadedCriteriaItems.add(criteriaItem);
        }

        // drAccType is always preset to 'S' as a Character value, matching the Character.class
        // type given to the item.
        criteriaItem = new CriteriaItem("drAccType", Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue('S');
        preloadedCriteriaItems.add(criteriaItem);


        // add default orgId to criteria
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        // The organisation is preset only when DOCORGCONTDEFORG is exactly "Y". Otherwise the
        // search is not narrowed by organisation by default.
        if ("Y".equals(deforgSetting)) {
            criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(criteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Lets several header rows be selected at once in the header block.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, appaybhViewBlock, true);

        // - installs default interface objects
        DocumentStandardFunctionPanel dsfPanel = new DocumentStandardFunctionPanel(enquiryView);
        dsfPanel.setFunctionAvailable(0, false); // not allowed for enquiry
        dsfPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, appaybhViewBlock, dsfPanel);

        // A transition function group built from a fixed list of function indexes. Its actions
        // become menu items on the header block.
        DocumentTransitionFunctionGroup functionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
            0,
            1,
            2,
            3,
            4,
            5,
            11,
            12,
            13
        });

        EnquiryViewBuilder.installMenuItem(enquiryView, appaybhViewBlock, functionGroup.getActions());
        // - forms application specific actions and installs them
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, appaybhViewBlock);
        // The export action is bound to the header block and installed both as a component and as
        // a context menu item.
        Action exportQueryAction = new APPAYExportAction(enquiryView, appaybhViewBlock);
        // The view-source action reads the trace row's srcAppCode, srcRecKey and srcLocId
        // properties. Double-click on the trace block also triggers it.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");

        EnquiryViewBuilder.installComponent(enquiryView, appaybhViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, appaybhViewBlock, exportQueryAction);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // Checking DIRECTPRINTFILE for null before length() avoids a NullPointerException when the
        // setting is absent.
        if ("Y".equals(DIRECTPRINTCONT) && DIRECTPRINTFILE != null && DIRECTPRINTFILE.length() != 0) {
            EnquiryViewBuilder.installComponent(
                    enquiryView, appaybhViewBlock, new AppaybhBatchDefPrintAction(enquiryView, appaybhViewBlock, DIRECTPRINTFILE));
        }

        // register context sensitive menu item
        EnquiryViewBuilder.installMenuItem(enquiryView, appaybhViewBlock, new Action[]{showAttachmentAction});
        // Each action gets its own installMenuItem call with a one-element array. Components
        // installed earlier do not add context menu entries by themselves.
        EnquiryViewBuilder.installMenuItem(enquiryView, appaybhViewBlock, new Action[]{exportQueryAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});

        // This repeats the negated APPROVAL test used when linking the workflow block. Its
        // view-source action is therefore installed only when that block is part of the tree.
        if (!"N".equals(APPROVAL)) {
            Action viewSourceActionForApprove = new ViewSourceAction(
                    enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }

        // Setup special action which responds to double clicking event
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // The same attachment action instance is installed on the attachment block, with the extra
        // false argument passed to installComponent.
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        // Setup special criteria reformer
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    /**
     * Returns the <code>ApplicationHome</code> which defines the local
     * environment of the Enquiry
     *
     * @return the application home instance
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the application view
     *
     * @return the application view
     */
    public View getApplicationView() {
        return enquiryView;

    }

    /**
     * Returns a group of blocks used by this application.
     *
     * @return an array of blocks
     */
    public Block[] getBlocks() {
        // Returns a new array on each call. It always contains all six blocks, including the
        // workflow block even when APPROVAL is "N" and it is not linked.
        return new Block[]{
            appaybhViewBlock,
            appaydtlBlock,
            appaybhotherBlock,
            documentTraceBlock,
            wfStatusBlock,
            epAttachBlock

        };
    }

    /**
     * Invoked when this application is going to close. It cleans up the view
     * and the search criteria component.
     *
     * @param closeCondition the close condition
     *
     * @return 0 when the clean up succeeded, 1 when it failed
     */
    public int close(int closeCondition) {

        int returnCode = 0;

        try {

            // The view is cleaned before the criteria component. If the view's cleanup throws, the
            // component's cleanup is skipped. Any Throwable is logged and makes the result 1.
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable throwable) {

            LOG.error(this, throwable);
            returnCode = 1;
        }

        return returnCode;
    }

    /**
     * Creates the block used for displaying the payment headers.
     *
     * @return the view block.
     */
    private Block createAppaybhViewBlock() {

        // Pairs the AppaybhView bean with its DBT class. The transform supports add name lookups
        // for the ids (location, organisation, accounts, supplier, analysis ids one to ten) and
        // system constant decodes for the flag fields.
        Block block = new Block(AppaybhView.class, AppaybhViewDBT.class);        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Accmas_CrAccName());
        block.addTransformSupport(PQMarks.Accmas_DrGlAccName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Suppliergroup_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Bankmas_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());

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


        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_PayMode());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_DrAccType());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_Type());

        block.addTransformSupport(SystemConstantMarks._SumbankFlg());
        block.addTransformSupport(SystemConstantMarks.Appaybh_GenerateType());


        // With DOCORGCONT "Y", the org, location, currency, department, employee, supplier,
        // project and supplier category fields use cross-organisation LOVs, and orgId uses
        // ORGVIEW. Otherwise orgId uses ORGSELF and the rest use the plain variants. Both branches
        // register the same nine fields.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORGALL());
            block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCATCROSSORG());
            block.registerLOVBean("bankCurrId", LOVBeanMarks.CURRCROSSORG()); 
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
            block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
            block.registerLOVBean("bankCurrId", LOVBeanMarks.CURR());
            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        }
        // These LOVs are the same whatever DOCORGCONT is set to. drGlAccId and crAccId share
        // ACCMASALL, and createUserId and lastupdateUserId share USER.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        block.registerLOVBean("drGlAccId", LOVBeanMarks.ACCMASALL());
        block.registerLOVBean("crAccId", LOVBeanMarks.ACCMASALL());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());

        // register indication switch
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        return block;
    }

    /**
     * Detail block pairing Appaydtl with AppaydtlDBT. It adds name lookups for the account, cheque
     * bank and sub-bank, project and department, plus decodes for two flags.
     */
    private Block createAppaydtlBlock() {
        Block block = new Block(Appaydtl.class, AppaydtlDBT.class);

        block.addTransformSupport(PQMarks.Csmas_DrAccName());
        block.addTransformSupport(PQMarks.Bankmas_ChkBankName());
        block.addTransformSupport(PQMarks.BankmasSub_NameChk());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        // Sets up a TmpQtydtl transform support pool for the "lineMsg" and "colorMap" properties.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                    "lineMsg",
                    "colorMap"
                }));

        block.addTransformSupport(SystemConstantMarks._BlockFlg());
        block.addTransformSupport(SystemConstantMarks._GiroFlg());        


        return block;
    }

    /**
     * Other-line block pairing Appaybhother with AppaybhotherDBT. It adds name lookups for
     * accounts, terms, pay type, department, employee, project and analysis ids one to ten, plus
     * an account type decode.
     */
    private Block createAppaybhotherBlock() {
        Block block = new Block(Appaybhother.class, AppaybhotherDBT.class);

        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());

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
        block.addTransformSupport(PQMarks.Csmas_Name());

        block.addTransformSupport(SystemConstantMarks.Npoutother_AccType());


        return block;
    }

    /**
     * Document trace block whose rows the view-source action and double-click act on. It adds the
     * source application name, user name, action type and status decodes.
     */
    private Block createDocumentTraceBlock() {
        Block block = new Block(DocumentTrace.class, DocumentTraceDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

    /**
     * Workflow status block, linked only when APPROVAL is not "N". It adds the source application,
     * create and complete user names and a completion flag decode.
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
     * Attachment block pairing EpAttach with EpAttachDBT. It adds name lookups for document type,
     * stock item, project and source application.
     */
    private Block createEpAttachBlock() {
        Block block = new Block(EpAttach.class, EpAttachDBT.class);
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }

}
