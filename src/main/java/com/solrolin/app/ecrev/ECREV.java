/*
 * Builds the enquiry screen for Ecrevmas documents. The constructor reads system and app settings
 * and creates one Block per entity, each with its DBT loader, name lookups, LOV pickers and
 * calculators. It hangs every other block under the header block as a sub-block. It then wraps the
 * header in an Enquiry, builds the view from the app config, preloads search criteria and installs
 * per-block actions such as view source, attachments, comments and document transitions. The
 * getters hand the shared home, view and blocks to the framework, and close releases the view and
 * search component.
 */
package com.solrolin.app.ecrev;

import com.bririren.beans.DocComment;
import com.bririren.beans.DocumentTrace;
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
import com.bririren.pst.entity.EcrevTransfer;
import com.bririren.pst.entity.Ecrevline;
import com.bririren.pst.entity.Ecrevmas;
import com.bririren.pst.entity.EpAttach;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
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

public class ECREV extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * The transfer block is not in this array; it is reached only as a sub-block of ecrevmasBlock.
     * wfStatusBlock is listed even when the approval setting left it unattached.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    ecrevmasBlock,
                    ecrevlineBlock,
                    wfStatusBlock,
                    epAttachBlock,
                    docCommentBlock,
                    documentTraceBlock
                };
    }

    /**
     * Returns 0 after both cleanups succeed and 1 if either throws, with the error logged. If
     * enquiryView.cleanup throws, the search component is not cleaned up.
     */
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
     * Reads bundle and docOrgContSetting, so the constructor must assign both before calling this.
     */
    private Block createEcrevmasBlock() {
        Block block = new Block(Ecrevmas.class, EcrevmasDBT.class);

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Ecplatform_Name());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        block.addTransformSupport(PQMarks.Epbimpsetup_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Ecrevmas_EcrevType());

        // When cross-org is enabled, the org, location, department, employee, currency and
        // payment-method fields use the cross-org lookup variants. Otherwise they use the plain or
        // self ones. The fields registered below are the same in both cases.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("pmId", LOVBeanMarks.POSPMCROSS());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("pmId", LOVBeanMarks.POSPM());
        }
        block.registerLOVBean("taxId", LOVBeanMarks.TAXALL());

        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("ecId", LOVBeanMarks.ECPLATFORM());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        block.registerLOVBean("ecshopId", LOVBeanMarks.ECSHOP());
        block.registerLOVBean("impId", LOVBeanMarks.EPBIMPSETUP());
        
        // Each calculator pairs a header field with a label from the ecrev bundle. A missing key
        // makes getString throw MissingResourceException and aborts construction.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalSalesAmt", bundle.getString("CALCULATOR_TOTAL_SALES_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("grantTotal", bundle.getString("CALCULATOR_GRANT_TOTAL")));
        block.addCalculator(CalculatorMarks.FieldCalculator("otherExpAmt", bundle.getString("CALCULATOR_OTHER_EXP_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalReleaseAmt", bundle.getString("CALCULATOR_TOTAL_RELEASE_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalNet", bundle.getString("CALCULATOR_TOTAL_NET")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalTax", bundle.getString("CALCULATOR_TOTAL_TAX")));
                
        return block;
    }

    private Block createEcrevlineBlock() {
        Block block = new Block(Ecrevline.class, EcrevlineDBT.class);

        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.PosPayMethod_Name());
        // The pooled transform support is given the lineMsg and colorMap field names in addition
        // to the per-field supports around it.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Ecordermas_TransType());

        // lineTax and lineTotalNet reuse the header labels CALCULATOR_TOTAL_TAX and
        // CALCULATOR_TOTAL_NET, so a change to those bundle keys affects both blocks.
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTax", bundle.getString("CALCULATOR_TOTAL_TAX")));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalNet", bundle.getString("CALCULATOR_TOTAL_NET")));
        block.addCalculator(CalculatorMarks.FieldCalculator("lineTotalWithTax", bundle.getString("CALCULATOR_LINE_TOTAL_WITH_TAX")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalReleaseAmt", bundle.getString("CALCULATOR_TOTAL_RELEASE_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalSalesAmt", bundle.getString("CALCULATOR_TOTAL_SALES_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalChargebackAmt", bundle.getString("CALCULATOR_TOTAL_CHARGEBACK_AMT")));

        return block;
    }

    /**
     * Only pairs the entity with its loader; no lookups or calculators are registered.
     */
    private Block createEcrevTransferBlock() {
        Block block = new Block(EcrevTransfer.class, EcrevTransferDBT.class);
        return block;
    }

    /**
     * Attached to the header only when the APPROVAL app setting is not exactly "N".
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

    private Block createEpAttachBlock() {
        Block block = new Block(EpAttach.class, EpAttachDBT.class);

        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());

        return block;
    }

    /**
     * The rows come from DocCommentDBT, which filters on the source record key taken from a recKey
     * criterion.
     */
    private Block createDocCommentBlock() {
        Block block = new Block(DocComment.class, DocCommentDBT.class);

        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());

        return block;
    }

    /**
     * The rows come from DocumentTraceDBT, whose condition is produced by
     * BusinessUtility.getDocTraceClause.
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

    private static final Log LOG;
    /**
     * Labels for the calculators. It is loaded first in the constructor because the block
     * factories read it.
     */
    private final ResourceBundle bundle;
    private final ApplicationHome applicationHome;
    private final Block ecrevmasBlock;
    private final Block ecrevlineBlock;
    private final Block ecrevTransferBlock;
    private final Block wfStatusBlock;
    private final Block epAttachBlock;
    private final Block docCommentBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Always "Y" or "N", and decided before any block is created, because createEcrevmasBlock
     * picks LOV variants from it.
     */
    private final String docOrgContSetting;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor. close relies on it
     * being set.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public ECREV() {
        bundle = ResourceBundle.getBundle("ecrev", BundleControl.getAppBundleControl());
        // The home carries the class simple name as app code, plus the charset, location, org and
        // user held in EpbSharedObjects. It is used as the value context, in the org and approval
        // lookups and in the preloaded user and location criteria.
        applicationHome = new ApplicationHome(ECREV.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

        // Cross-org is on if either the system setting DOCORGCONT or the ECREVN app setting
        // CROSSORG is "Y". Calling equals on the literal gives "N" for null or any other value.
        if ("Y".equals(BusinessUtility.getSetting("DOCORGCONT"))
                || "Y".equals(BusinessUtility.getAppSetting("ECREVN", applicationHome.getLocId(), applicationHome.getOrgId(), "CROSSORG"))) {
            docOrgContSetting = "Y";
        } else {
            docOrgContSetting = "N";
        }

        // Read once and checked twice below: a missing or any non-"N" value both attaches the
        // workflow block and installs its view-source action.
        String approvalAppSetting = BusinessUtility.getAppSetting("ECREVN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");

        // The factories run only after bundle and docOrgContSetting are assigned, because
        // createEcrevmasBlock and createEcrevlineBlock read those fields.
        ecrevmasBlock = createEcrevmasBlock();
        ecrevlineBlock = createEcrevlineBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        docCommentBlock = createDocCommentBlock();
        documentTraceBlock = createDocumentTraceBlock();
        ecrevTransferBlock = createEcrevTransferBlock();

        ecrevmasBlock.addSubBlock(ecrevlineBlock);
        ecrevmasBlock.addSubBlock(ecrevTransferBlock);
        if (!"N".equals(approvalAppSetting)) {
            ecrevmasBlock.addSubBlock(wfStatusBlock);
        }
        ecrevmasBlock.addSubBlock(epAttachBlock);
        ecrevmasBlock.addSubBlock(docCommentBlock);
        ecrevmasBlock.addSubBlock(documentTraceBlock);

        // The enquiry is rooted at the header block. Sub-blocks must all be attached before this
        // point, since the view built from this enquiry follows the header.
        enquiry = new Enquiry(ecrevmasBlock);
        enquiry.addValueContext(applicationHome);

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        // The view is built from the enquiry and this app configuration. Search style and the
        // criteria component are set on the finished view.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

        // app settings are read under the ECREVN app code
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // Settings read through this variable use ECREVN, while applicationHome keeps the class
        // simple name as app code.
        modifiedApplicationHomeVariable.setHomeAppCode("ECREVN");

        // The user and location criteria start filled with the current user and location, so the
        // first search is limited to the current user and location.
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        preloadedCriteriaItems.add(userIdCriteriaItem);
        
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // Doc id and remark get the LIKE operator but no value, so they appear empty for the user
        // to fill.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        // Default date range
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE "A" means from today on, "B" up to today, "C" the current month and "D" today
        // only. Any other value, including null, adds no date criterion.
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
            // Example: for a day in February of a leap year, setting the day to 1 gives February
            // 1. Adding one month gives March 1, and subtracting one day gives February 29. This
            // holds for any month length.
            Calendar calendar = Calendar.getInstance();

            // Set to first day of present month
            calendar.setTime(BusinessUtility.today());
            calendar.set(Calendar.DATE, 1);
            Date firstDayOfCurrMOnth = calendar.getTime();

            // Set to last day of present month
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);
            Date lastDayOfCurrMonth = calendar.getTime();

            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(" BETWEEN ");
            docDateCriteriaItem.addValue(firstDayOfCurrMOnth);
            docDateCriteriaItem.addValue(lastDayOfCurrMonth);
            preloadedCriteriaItems.add(docDateCriteriaItem);

        } else if ("D".equals(defdateAppSetting)) {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
        }

        // A separate system setting, independent of docOrgContSetting. When "Y", the org criterion
        // starts filled with the current org.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }

        // Hands the finished set to the view; the local set is cleared right after.
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Rows of the header block can be selected several at a time.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, ecrevmasBlock, true);

        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);

        documentStandardFunctionPanel.setFunctionAvailable(0, false);
        documentStandardFunctionPanel.setFunctionAvailable(1, false);

        EnquiryViewBuilder.installComponent(enquiryView, ecrevmasBlock, documentStandardFunctionPanel);
        // The chat action is installed with the home's app code, which is the class simple name,
        // not ECREVN.
        EnquiryViewBuilder.installComponent(enquiryView, ecrevmasBlock, new OpenChatRoomAction(enquiryView, ecrevmasBlock, applicationHome.getAppCode()), false);

        // The transition group is given these function numbers in this order. The actions it
        // builds are added to the header block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{
                    0,
                    1,
                    2,
                    3,
                    6,
                    7,
                    4,
                    5,
                    11,
                    12,
                    13
                });
        EnquiryViewBuilder.installMenuItem(enquiryView, ecrevmasBlock, documentTransitionFunctionGroup.getActions());

        // Line rows name their source app in srcCode, while the workflow and trace blocks use
        // srcAppCode.
        Action viewSourceActionForLine =
                new ViewSourceAction(enquiryView, ecrevlineBlock, 3,
                "srcCode", "srcRecKey", "srcLocId");

        // One action instance serves three places: the header button, the header menu and the
        // attachment block.
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, ecrevmasBlock);


        EnquiryViewBuilder.installComponent(enquiryView, ecrevmasBlock, showAttachmentAction);

        EnquiryViewBuilder.installComponent(enquiryView, ecrevlineBlock, viewSourceActionForLine);

        EnquiryViewBuilder.installMenuItem(enquiryView, ecrevmasBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, ecrevlineBlock, new Action[]{viewSourceActionForLine});

        // On line rows, a double-click runs the same view-source action as the button and menu
        // item.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, ecrevlineBlock, viewSourceActionForLine);

        // Same condition as the sub-block attachment above, so the workflow actions are installed
        // only when that block is part of the enquiry.
        if (!"N".equals(approvalAppSetting)) {
            Action viewSourceActionForApprove =
                    new ViewSourceAction(enquiryView, wfStatusBlock, 3,
                    "srcAppCode", "srcRecKey", "srcLocId");

            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
            EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, wfStatusBlock, viewSourceActionForApprove);
        }
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);

        // On attachment rows, a double-click opens the attachment through ViewAttachmentAction
        // rather than through the shared show action.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(
                enquiryView, epAttachBlock, new ViewAttachmentAction(enquiryView, epAttachBlock));

        Action viewSourceActionForDocTrace =
                new ViewSourceAction(enquiryView, documentTraceBlock, 3,
                "srcAppCode", "srcRecKey", "srcLocId");

        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);

        // The comment action is built with the header block, not docCommentBlock, even though it
        // is installed on the comment block.
        EnquiryViewBuilder.installComponent(
                enquiryView, docCommentBlock, new DocumentCommentAction(enquiryView, ecrevmasBlock), false);
        // Installed last, after all blocks and actions are in place.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());

    }
    static {
        // The logger is created once, when the class is initialized, and close uses it to record
        // cleanup failures.
        LOG = LogFactory.getLog(ECREV.class);
    }
}
