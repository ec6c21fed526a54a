/*
 * Builds an enquiry screen whose master block holds StatmasView records and whose child blocks
 * show line, workflow-status, attachment and comment records, then preloads search criteria and
 * installs document actions on it. The constructor does all the work in a fixed order: the
 * create*Block factories build the five blocks, the children are linked under the master, the
 * master is wrapped in an Enquiry, EnquiryViewBuilder turns that into a View, and criteria,
 * panels, menu items and actions are installed on that view. Settings read during construction
 * change the result: APPROVAL (under code CUSTSTATN), DOCORGCONT, DEFDATE, DOCORGCONTDEFORG and
 * ATTACH. close() releases the view and the criteria component and reports whether closing may go
 * on.
 */
package com.solrolin.app.custstat;

import com.bririren.beans.DocComment;
import com.bririren.beans.StatmasView;
import com.bririren.beans.WfStatus;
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
import com.bririren.pst.entity.Statline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application entry point; every block, the enquiry and the view are final and built once in the
 * constructor, so later setting changes have no effect on an open instance.
 */
public class CUSTSTAT extends AbstractApplication{

    private static final Log LOG = LogFactory.getLog(CUSTSTAT.class);
    /**
     * Field initializers run before the constructor body, so this bundle is already loaded when
     * createStatmasViewBlock reads its calculator labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("custstat", BundleControl.getAppBundleControl());
    /**
     * Carries the charset, location, organisation and user from EpbSharedObjects; its location and
     * organisation feed the APPROVAL lookup and the preloaded locId and orgId criteria, and it is
     * added as a value context of the enquiry.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(CUSTSTAT.class.getSimpleName(),
                                                                        EpbSharedObjects.getCharset(),
                                                                        EpbSharedObjects.getLocId(),
                                                                        EpbSharedObjects.getOrgId(),
                                                                        EpbSharedObjects.getUserId());
    /**
     * The five block fields are assigned only by the create*Block factories in the constructor.
     */
    private final Block statmasViewBlock;
    private final Block statlineBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Block docCommentBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read at field initialization so that it is already set when createStatmasViewBlock runs from
     * the constructor and picks the cross-organisation or local LOV beans.
     */
    private final String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
    /**
     * Assigned inside the installCriteriaComponent call; close() relies on it being non-null to
     * clean it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{
                   statmasViewBlock, statlineBlock, wfStatusBlock, epAttachBlock, docCommentBlock
               };
    }

    public CUSTSTAT() {
        // Looked up under the code CUSTSTATN rather than this class's simple name; only the exact
        // value "N" drops the workflow-status block and its view-source action, so null or any
        // other value keeps them.
        String approvalAppSetting = BusinessUtility.getAppSetting("CUSTSTATN",
                                                                  applicationHome.getLocId(),
                                                                  applicationHome.getOrgId(),
                                                                  "APPROVAL");

        // All blocks are created before any linking so that addSubBlock always receives a finished
        // block.
        statmasViewBlock = createStatmasViewBlock();
        statlineBlock = createStatlineBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        docCommentBlock = createDocCommentBlock();

        // Sub-blocks are added in this order: lines, then workflow status when enabled, then
        // attachments and comments.
        statmasViewBlock.addSubBlock(statlineBlock);
        if (!"N".equals(approvalAppSetting)) {
            statmasViewBlock.addSubBlock(wfStatusBlock);
        }
        statmasViewBlock.addSubBlock(epAttachBlock);
        statmasViewBlock.addSubBlock(docCommentBlock);

        // The enquiry is rooted at the master block, so the children are reached only through the
        // master.
        enquiry = new Enquiry(statmasViewBlock);
        enquiry.addValueContext(applicationHome);
        statmasViewBlock.registerDefaultHints(new String[]{"vouPostKey"});
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built only after the value context and security control are set on the
        // enquiry, so it is created from the fully configured enquiry.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the argument both installs the component and fills the final field
        // used by close().
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A copy of the application home with its home app code changed to CUSTSTATN, so that
        // DEFDATE is read under that code instead of the class name.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CUSTSTATN");

        {
            // The only text criterion with a preset value: locId must equal the current location.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
            locIdCriteriaItem.setKeyWord("=");
            locIdCriteriaItem.setValue(applicationHome.getLocId());
            preloadedCriteriaItems.add(locIdCriteriaItem);
        }

        {
            // The LIKE criteria for docId, remark, custRef, ourRef and name are given no value,
            // leaving the operator chosen and the field empty.
            CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
            docIdCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(docIdCriteriaItem);
        }

        {
            CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
            remarkCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(remarkCriteriaItem);
        }

        {
            CriteriaItem custRefCriteriaItem = new CriteriaItem("custRef", String.class);
            custRefCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(custRefCriteriaItem);
        }

        {
            CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
            ourRefCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(ourRefCriteriaItem);
        }

        {
            CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
            nameCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(nameCriteriaItem);
        }

        // DEFDATE picks the default document-date filter: "A" from today onward, "B" up to today,
        // "C" the current month; null or any other value adds no date criterion.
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
            // Worked trace for a day in the middle of a 30-day month: setting DATE to 1 gives the
            // first day, adding one month gives the first of the next month, and subtracting one
            // day gives day 30, the last day of the current month.
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(BusinessUtility.today());
            calendar.set(Calendar.DATE, 1);
            final Date firstDayOfCurrMonth = calendar.getTime();
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);
            final Date lastDayOfCurrMonth = calendar.getTime();

            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            // BETWEEN needs two bounds, so both dates are added with addValue instead of a single
            // setValue.
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(firstDayOfCurrMonth);
            docDateCriteriaItem.addValue(lastDayOfCurrMonth);

            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        // add ORGID to criteria item
        final String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        // Only the exact value "Y" adds the orgId filter, preset to the current organisation.
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        // The preloaded set is complete here; every criterion above must be added before this
        // call.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Multi-selection is turned on for the master block only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, statmasViewBlock, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);
        EnquiryViewBuilder.installComponent(enquiryView, statmasViewBlock, documentStandardFunctionPanel);
        // The chat room action receives this application's own code from applicationHome, not
        // CUSTSTATN.
        EnquiryViewBuilder.installComponent(enquiryView, statmasViewBlock, new OpenChatRoomAction(enquiryView, statmasViewBlock, applicationHome.getAppCode()), false);

        // transition functions offered in the document menu
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                                                                                                              new int[]{
                                                                                                                  0, 1, 2, 3, 4, 5, 11, 12, 13, 6, 7
                                                                                                              });
        // The group's actions go into the master block's menu.
        EnquiryViewBuilder.installMenuItem(enquiryView, statmasViewBlock, documentTransitionFunctionGroup.getActions());

        // All attachment actions are constructed unconditionally, but the upload and combine-PDF
        // ones are installed only when ATTACH is "Y".
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, statmasViewBlock);
        Action uploadAttachmentsAction = new UploadAttachmentsAction(enquiryView, statmasViewBlock);
        Action combineAchievePdfAction = new CombineAchievePdfAction(enquiryView, statmasViewBlock);
        Action combineAttPdfAction = new CombineAttPdfAction(enquiryView, statmasViewBlock);
        Action combineMultiAttPdfAction = new CombineMultiAttPdfAction(enquiryView, statmasViewBlock);
        // This action reads the source code, record key and location from the fields srcCode,
        // srcRecKey and srcLocId of the selected line.
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, statlineBlock,
                                                              3,
                                                              "srcCode", "srcRecKey", "srcLocId");

        // The show-attachment action is installed on the master block whatever ATTACH is set to.
        EnquiryViewBuilder.installComponent(enquiryView, statmasViewBlock, showAttachmentAction);
        // ATTACH is read once here for the component installs and again for the menu installs
        // below; both reads must agree for the buttons and menu items to match.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "ATTACH"))) {
            EnquiryViewBuilder.installComponent(enquiryView, statmasViewBlock, uploadAttachmentsAction);
            EnquiryViewBuilder.installComponent(enquiryView, statmasViewBlock, combineAchievePdfAction);
            EnquiryViewBuilder.installComponent(enquiryView, statmasViewBlock, combineAttPdfAction);
            EnquiryViewBuilder.installComponent(enquiryView, statmasViewBlock, combineMultiAttPdfAction);
        }
        // The same line action is installed as a component, as a menu item and as the double-click
        // action, so all three routes do the same thing.
        EnquiryViewBuilder.installComponent(enquiryView, statlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installMenuItem(enquiryView, statlineBlock, new Action[]{viewSourceActionForLine});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, statlineBlock, viewSourceActionForLine);

        EnquiryViewBuilder.installMenuItem(enquiryView, statmasViewBlock, new Action[]{showAttachmentAction});
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "ATTACH"))) {
            EnquiryViewBuilder.installMenuItem(enquiryView, statmasViewBlock, new Action[]{uploadAttachmentsAction});
            EnquiryViewBuilder.installMenuItem(enquiryView, statmasViewBlock, new Action[]{combineAchievePdfAction});
            EnquiryViewBuilder.installMenuItem(enquiryView, statmasViewBlock, new Action[]{combineAttPdfAction});
            EnquiryViewBuilder.installMenuItem(enquiryView, statmasViewBlock, new Action[]{combineMultiAttPdfAction});
        }

        // Same test as the sub-block link above, so this action is installed only when the
        // workflow-status block is actually attached.
        if (!"N".equals(approvalAppSetting)) {
            // Uses srcAppCode where the line action uses srcCode, because the workflow-status
            // records expose the source under that field name.
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock,
                                                                     3,
                                                                     "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, wfStatusBlock, viewSourceActionForApprove);
        }

        // Installed on the comment block but constructed with the master block.
        EnquiryViewBuilder.installComponent(enquiryView, docCommentBlock, new DocumentCommentAction(enquiryView, statmasViewBlock), false);

        // The same show-attachment instance already used on the master block is installed on the
        // attachment block as well.
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    @Override
    public int close(int closeCondition) {
        try {
            // The view is cleaned up before the criteria component; if it throws, the component's
            // cleanup is skipped and the error is logged.
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            // 0: close may proceed
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            // 1: close is vetoed
            return 1;
        }
    }

    /**
     * Builds the master block: name transforms for coded fields, LOV beans for lookup fields,
     * total calculators and an indication switch. It reads docOrgContSetting and bundle, which are
     * already set by field initialization.
     */
    private Block createStatmasViewBlock() {

        Block block = new Block(StatmasView.class, StatmasViewDBT.class);

        // Name transforms for location, organisation, user, employee, project, department, term,
        // vessel, marking and the geographic fields.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());

        // One name transform per debit and credit account column, matching the six CSACCMAS
        // lookups registered below.
        block.addTransformSupport(PQMarks.Csaccmas_CrAccName());
        block.addTransformSupport(PQMarks.Csaccmas_CrAccName2());
        block.addTransformSupport(PQMarks.Csaccmas_CrAccName3());
        block.addTransformSupport(PQMarks.Csaccmas_DrAccName());
        block.addTransformSupport(PQMarks.Csaccmas_DrAccName2());
        block.addTransformSupport(PQMarks.Csaccmas_DrAccName3());

        // System-constant transforms for the account-type fields and the status lock flag.
        block.addTransformSupport(SystemConstantMarks.Npoutmas_DrAccType());
        block.addTransformSupport(SystemConstantMarks.Nrinmas_CrAccType());
        block.addTransformSupport(SystemConstantMarks.Statmas_CrAccType2());
        block.addTransformSupport(SystemConstantMarks.Statmas_CrAccType3());
        block.addTransformSupport(SystemConstantMarks.Statmas_DrAccType2());
        block.addTransformSupport(SystemConstantMarks.Statmas_DrAccType3());

        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());

        // Only the exact value "Y" selects the cross-organisation variants; custId gets CUSTOMER
        // in both branches, so only seven fields differ between them.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORGCUST());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
        } else {
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        }
        // These lookups are the same whatever DOCORGCONT is set to.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        // All six debit and credit account fields share the CSACCMAS lookup.
        block.registerLOVBean("drAccId", LOVBeanMarks.CSACCMAS());
        block.registerLOVBean("crAccId", LOVBeanMarks.CSACCMAS());
        block.registerLOVBean("drAccId2", LOVBeanMarks.CSACCMAS());
        block.registerLOVBean("crAccId2", LOVBeanMarks.CSACCMAS());
        block.registerLOVBean("drAccId3", LOVBeanMarks.CSACCMAS());
        block.registerLOVBean("crAccId3", LOVBeanMarks.CSACCMAS());

        // Creator and last updater use USER, while userId above uses EPUSER.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        {
            // Each calculator label comes from the bundle; ResourceBundle.getString throws
            // MissingResourceException for an absent key, which would abort construction of the
            // whole application.
            block.addCalculator(CalculatorMarks.FieldCalculator("totalInv", bundle.getString("CALCULATOR_TOTAL_INV")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalDrn", bundle.getString("CALCULATOR_TOTAL_DRN")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalCrn", bundle.getString("CALCULATOR_TOTAL_CRN")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalNet", bundle.getString("CALCULATOR_TOTAL_NET")));
            block.addCalculator(CalculatorMarks.FieldCalculator("totalComm", bundle.getString("CALCULATOR_TOTAL_COMM")));
        }
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        return block;
    }

    /**
     * Line block: a transform for the source-code name, used together with the srcCode field read
     * by the line's view-source action, plus three flag transforms.
     */
    private Block createStatlineBlock() {
        Block block = new Block(Statline.class, StatlineDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks._CommFlg());
        block.addTransformSupport(SystemConstantMarks._CommFlg2());
        block.addTransformSupport(SystemConstantMarks._CommFlg3());
        return block;
    }

    /**
     * Built on every construction even when APPROVAL is "N"; it is then left unlinked and only
     * returned by getBlocks.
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
     * Attachment block with name transforms for document type, stock, project and source
     * application.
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
     * Comment block with transforms for the source application name and the creating user's name.
     */
    private Block createDocCommentBlock() {
        Block block = new Block(DocComment.class, DocCommentDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        return block;
    }
}
