/*
 * Builds the enquiry screen for sales order documents: a master block with detail, reference,
 * payment, approval, trace and attachment sub-blocks, the search criteria, the field-level price
 * privileges and the toolbar and menu actions. All of it is assembled once in the constructor,
 * driven by global settings and by "SON" application settings for the current location and
 * organisation. The create methods each configure one block, the constructor links them and wraps
 * the master in an Enquiry, and EnquiryViewBuilder turns that enquiry into the view that
 * getApplicationView returns. close is the only teardown step and releases the view and the search
 * component.
 */
package com.solrolin.app.so;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.QuotmasView;
import com.bririren.beans.SomasView;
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
import com.bririren.pst.entity.Quotline;
import com.bririren.pst.entity.Sampleiline;
import com.bririren.pst.entity.Sampleimas;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.SomasPayment;
import com.bririren.pst.entity.Soref;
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
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.wo.DocumentTraceDBT;
import com.solrolin.app.wo.WfStatusDBT;
import com.solrolin.app.wo.EpAttachDBT;
import com.solrolin.app.son.SolineDBT;
import com.solrolin.app.son.SorefDBT;
import com.solrolin.app.son.SomasPaymentDBT;

/**
 * Application entry point whose state is fixed entirely in the constructor, so every
 * settings-dependent choice holds for the lifetime of one instance.
 */
public class SO extends AbstractApplication {

    /**
     * Logs failures raised during cleanup in close.
     */
    private static final Log LOG = LogFactory.getLog(SO.class);
    /**
     * Resource bundle "so", read for the labels of the quantity, weight and volume calculators on
     * the master block.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("so", BundleControl.getAppBundleControl());
    /**
     * Built from the shared session values when the object is created, so it exists before the
     * constructor body runs; its location, organisation and user ids key every settings lookup and
     * privilege check below.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SO.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId()); 
    /**
     * "MARGIN" application setting; the constructor reads it before registering privileges, where
     * "C" moves the margin fields under PURPRICE.
     */
    private final String marginAppSetting;
    /**
     * Every block is always created, but the reference, payment and approval blocks are attached
     * to the master only when their settings allow it.
     */
    private final Block somasViewBlock, solineBlock, somasPaymentBlock, sorefBlock, documentTraceBlock, wfStatusBlock, epAttachBlock;
    /**
     * Wraps the master block; the security control and the application home value context are
     * attached to it before the view is built.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * "DOCORGCONT" global setting; it must be assigned before createSomasViewBlock runs, because
     * that method reads it to choose between the cross-organisation and the own-organisation
     * lookup lists.
     */
    private final String docOrgContSetting;
    /**
     * Kept as a field only so close can clean it up along with the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The order of steps matters: the settings are read first, then the blocks are created and
     * linked, then the enquiry is wrapped and secured, and only then is the view built and
     * decorated with criteria and actions.
     */
    public SO() {
        String paymentSetting = BusinessUtility.getSetting("PAYSCH");
        String refSetting = BusinessUtility.getSetting("MASREF");
        // Assigned here, ahead of the block creation at the next group of lines; moving it below
        // createSomasViewBlock would leave it null there and silently select the own-organisation
        // lookup lists.
        docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        String approvalAppSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        String approvalApptypeSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVALTYPE");
        // Read before the privilege block that tests it.
        marginAppSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "MARGIN");

        somasViewBlock = createSomasViewBlock();
        solineBlock = createSolineBlock();
        sorefBlock = createSorefBlock();
        somasPaymentBlock = createSomasPaymentBlock();
        documentTraceBlock = createDocumentTraceBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();

        // The detail lines block is attached unconditionally; every other attachment after this
        // one depends on a setting.
        somasViewBlock.addSubBlock(solineBlock);
        // The reference block is left out only when "MASREF" is exactly "N"; a missing setting
        // (null) or any other value attaches it.
        if (refSetting == null || !"N".equals(refSetting)) {
            somasViewBlock.addSubBlock(sorefBlock);
        }
        // The same rule as for references, applied to "PAYSCH": only an explicit "N" leaves the
        // payment block off.
        if (paymentSetting == null || !"N".equals(paymentSetting)) {
            somasViewBlock.addSubBlock(somasPaymentBlock);
        }
        // The approval status block is skipped only when both approval settings are "N"; for
        // example APPROVAL "N" with APPROVALTYPE "Y", or either one null, still attaches it.
        if ("N".equals(approvalAppSetting) && "N".equals(approvalApptypeSetting)) {
            ;
        } else {
            // This condition is repeated further down before the approval block's view-source
            // action is installed, so the two places must stay in step.
            somasViewBlock.addSubBlock(wfStatusBlock);
        }
        // Trace and attachment blocks are always attached, after the optional ones.
        somasViewBlock.addSubBlock(documentTraceBlock);
        somasViewBlock.addSubBlock(epAttachBlock);
        // The enquiry is built only after all sub-blocks are linked to the master.
        enquiry = new Enquiry(somasViewBlock);
        // Makes the current location, organisation and user available to the enquiry as context
        // values.
        enquiry.addValueContext(applicationHome);

        {
            // Maps each field name to the privilege code the user must hold; a field may appear on
            // the master block, the line block or both, and the mapping is set on the enquiry as a
            // whole.
            DefaultSecurityControl securityControl = new DefaultSecurityControl();
            securityControl.registerPrivilege("discNum", "SALEPRICE");
            securityControl.registerPrivilege("discChr", "SALEPRICE");
            securityControl.registerPrivilege("beforeDisc", "SALEPRICE");
            securityControl.registerPrivilege("totalDisc", "SALEPRICE");
            securityControl.registerPrivilege("totalNet", "SALEPRICE");
            securityControl.registerPrivilege("totalTax", "SALEPRICE");
            securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
            securityControl.registerPrivilege("grantTotal", "SALEPRICE");
            securityControl.registerPrivilege("totalAftdisc", "SALEPRICE");
            securityControl.registerPrivilege("purDiscNum", "SALEPRICE");
            securityControl.registerPrivilege("purDiscChr", "SALEPRICE");
            // List and last price share LISTPRICE, while the cost, purchase and transfer-cost
            // fields use their own codes, so a user can see selling prices without seeing cost.
            securityControl.registerPrivilege("listPrice", "LISTPRICE");
            securityControl.registerPrivilege("lastPrice", "LISTPRICE");
            securityControl.registerPrivilege("netPrice", "SALEPRICE");
            securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
            securityControl.registerPrivilege("costPrice", "COSTPRICE");
            securityControl.registerPrivilege("minPrice", "MINPRICE");
            securityControl.registerPrivilege("lineTotal", "SALEPRICE");
            securityControl.registerPrivilege("lineTotalAftdisc", "SALEPRICE");
            securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
            securityControl.registerPrivilege("lineTotalWithTax", "SALEPRICE");
            securityControl.registerPrivilege("lineTax", "SALEPRICE");
            securityControl.registerPrivilege("purPrice", "PURPRICE");
            securityControl.registerPrivilege("purNetPrice", "PURPRICE");
            securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
            securityControl.registerPrivilege("salesCost", "COSTPRICE");
            securityControl.registerPrivilege("pbPrice", "LISTPRICE");
            securityControl.registerPrivilege("otherCost1", "COSTPRICE");
            securityControl.registerPrivilege("otherCost2", "COSTPRICE");
            securityControl.registerPrivilege("otherCost3", "COSTPRICE");
            securityControl.registerPrivilege("otherCost4", "COSTPRICE");
            securityControl.registerPrivilege("otherCost5", "COSTPRICE");
            securityControl.registerPrivilege("otherCost6", "COSTPRICE");
            securityControl.registerPrivilege("otherCost7", "COSTPRICE");
            securityControl.registerPrivilege("otherCost8", "COSTPRICE");
            securityControl.registerPrivilege("markup", "COSTPRICE");
            securityControl.registerPrivilege("stdCost", "STDCOST");
            securityControl.registerPrivilege("refCost", "REFCOST");
            securityControl.registerPrivilege("totalCost", "COSTPRICE");
            securityControl.registerPrivilege("totalProfit", "COSTPRICE");
            securityControl.registerPrivilege("homeTotalNet", "SALEPRICE");
            securityControl.registerPrivilege("homeTotalTax", "SALEPRICE");
            securityControl.registerPrivilege("homeGrandTotal", "SALEPRICE");
            securityControl.registerPrivilege("totalTrnCost", "TRNCOSTPRICE");
            securityControl.registerPrivilege("totalTrnProfit", "TRNCOSTPRICE");
            securityControl.registerPrivilege("amtSpell", "SALEPRICE");
            securityControl.registerPrivilege("linePurTotal", "PURPRICE");
            // Delivered, invoiced, paid and balance amounts all fall under one BALAMT privilege.
            securityControl.registerPrivilege("dnAmt", "BALAMT");
            securityControl.registerPrivilege("invAmt", "BALAMT");
            securityControl.registerPrivilege("payAmt", "BALAMT");
            securityControl.registerPrivilege("balAmt", "BALAMT");
            securityControl.registerPrivilege("lineCost", "COSTPRICE");
            securityControl.registerPrivilege("lineTrnCost", "TRNCOSTPRICE");
            securityControl.registerPrivilege("homeLineTax", "SALEPRICE");
            securityControl.registerPrivilege("homeLineTotalNet", "SALEPRICE");
            securityControl.registerPrivilege("homeLineTotalWithTax", "SALEPRICE");
            
            // When MARGIN is "C", all four margin fields are guarded by PURPRICE; for any other
            // value, including null, the plain margins use COSTPRICE and the transfer margins use
            // TRNCOSTPRICE.
            if ("C".equals(marginAppSetting)) {
                securityControl.registerPrivilege("margin", "PURPRICE");
                securityControl.registerPrivilege("trnMargin", "PURPRICE");
                securityControl.registerPrivilege("grossMargin", "PURPRICE");
                securityControl.registerPrivilege("grossTrnMargin", "PURPRICE");
            } else {
                securityControl.registerPrivilege("margin", "COSTPRICE");
                securityControl.registerPrivilege("trnMargin", "TRNCOSTPRICE");
                securityControl.registerPrivilege("grossMargin", "COSTPRICE");
                securityControl.registerPrivilege("grossTrnMargin", "TRNCOSTPRICE");
            }
            // The privileges must be set on the enquiry before the view is built from it in the
            // next block.
            enquiry.setSecurityControl(securityControl);
        }
        {
            // Application configuration for this class; the same properties are passed to the copy
            // actions further down.
            Properties appConfig = ConfigUtility.loadAppConfig(this, true);
            enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
            EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
            // Fixes the search style, set on the line before, by hiding the option to switch it.
            EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
            // The compound criteria component is created against the view and then installed into
            // it; it is held in a field so close can clean it up.
            searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);

            // Criteria the search form starts with, collected here and handed to the view in one
            // call after the inner block.
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            {
                // A copy of the application home whose home app code is set to "SON"; it is used
                // only for the DEFDATE lookup, while the other lookups pass "SON" to
                // BusinessUtility directly.
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                modifiedApplicationHomeVariable.setHomeAppCode("SON");
                
                {
                    String userContSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCONT");
                    // Only an explicit "Y" for USERCONT limits the search to documents of the
                    // current user; null or any other value adds no user criterion.
                    if (userContSetting != null && "Y".equals(userContSetting)) {
                        {
                            CriteriaItem ci = new CriteriaItem("userId", String.class);
                            ci.setKeyWord("=");
                            ci.setValue(applicationHome.getUserId());
                            preloadedCriteriaItems.add(ci);
                        }
                    }                    
                }
                
                {
                    // The location criterion is always preloaded with the current location id.
                    CriteriaItem ci = new CriteriaItem("locId", String.class);
                    ci.setKeyWord("=");
                    ci.setValue(applicationHome.getLocId());
                    preloadedCriteriaItems.add(ci);
                }
                {
                    // The document id, name, customer reference, our reference and remark criteria
                    // carry only the LIKE operator and no value, so they appear ready to be filled
                    // in.
                    CriteriaItem ci = new CriteriaItem("docId", String.class);
                    ci.setKeyWord(" LIKE ");
                    preloadedCriteriaItems.add(ci);
                }
                {
                    CriteriaItem ci = new CriteriaItem("name", String.class);
                    ci.setKeyWord(" LIKE ");
                    preloadedCriteriaItems.add(ci);
                }
                {
                    CriteriaItem ci = new CriteriaItem("custRef", String.class);
                    ci.setKeyWord(" LIKE ");
                    preloadedCriteriaItems.add(ci);
                }
                {
                    CriteriaItem ci = new CriteriaItem("ourRef", String.class);
                    ci.setKeyWord(" LIKE ");
                    preloadedCriteriaItems.add(ci);
                }
                {
                    CriteriaItem ci = new CriteriaItem("remark", String.class);
                    ci.setKeyWord(" LIKE ");
                    preloadedCriteriaItems.add(ci);
                }


                // DEFDATE picks the default date filter: "A" gives docDate >= today, "B" gives
                // docDate <= today, and "C" gives BETWEEN today and today, which matches only
                // today's date; any other value, null included, adds no date criterion.
                String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
                if ("A".equals(defdateAppSetting)) {
                    CriteriaItem ci = new CriteriaItem("docDate", Date.class);
                    ci.setKeyWord(">=");
                    ci.setValue(BusinessUtility.today());
                    preloadedCriteriaItems.add(ci);
                } else if ("B".equals(defdateAppSetting)) {
                    CriteriaItem ci = new CriteriaItem("docDate", Date.class);
                    ci.setKeyWord("<=");
                    ci.setValue(BusinessUtility.today());
                    preloadedCriteriaItems.add(ci);
                } else if ("C".equals(defdateAppSetting)) {
                    CriteriaItem ci = new CriteriaItem("docDate", Date.class);
                    ci.setKeyWord(" BETWEEN ");
                    // BETWEEN takes two values added in order, lower bound first; both are today
                    // here.
                    ci.addValue(BusinessUtility.today());
                    ci.addValue(BusinessUtility.today());
                    preloadedCriteriaItems.add(ci);
                }
                
                // Global setting, not an application setting; only "Y" preselects the current
                // organisation.
                String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
                if ("Y".equals(deforgSetting)) {
                    CriteriaItem ci = new CriteriaItem("orgId", String.class);
                    ci.setKeyWord("=");
                    ci.setValue(applicationHome.getOrgId());
                    preloadedCriteriaItems.add(ci);
                }
                
            }

            // The preloaded set must be complete before this call, since nothing is added to it
            // afterwards.
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
            
            // Lets the user select several master rows at once.
            EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, somasViewBlock, true);
            
            DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
            // The same "COPY" application setting is read with indexes 1 and 2; each index
            // switches one copy source on independently of the other.
            String copy1 = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", Integer.valueOf(1));
            String copy2 = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", Integer.valueOf(2));
            if ("Y".equals(copy1)) {
                // Index 1 enables copying from a quotation.
                documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromQuotAction(enquiryView, appConfig));
            }
            if ("Y".equals(copy2)) {
                // Index 2 enables copying from the other source document type.
                documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromSampleiAction(enquiryView, appConfig));
            }
            // When neither copy source is "Y", function 1 of the standard panel is marked
            // unavailable; when at least one is, the panel is left as configured.
            if ("Y".equals(copy1) || "Y".equals(copy2)) {
                ;
            } else {
                documentStandardFunctionPanel.setFunctionAvailable(1, false);
            }
            // The panel is installed on the master block only after its copy actions and
            // availability are set.
            EnquiryViewBuilder.installComponent(enquiryView, somasViewBlock, documentStandardFunctionPanel);
            // Export is offered only when EXP is "Y"; MULTIEXP is read only in that case and
            // chooses between the multi-document and the single-document export action.
            String isExp = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "EXP");
            if ("Y".equals(isExp)) {
                String multiexp = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "MULTIEXP");
                if ("Y".equals(multiexp)) {
                    EnquiryViewBuilder.installComponent(enquiryView, somasViewBlock, new SoSpecialMultiExportAction(enquiryView, somasViewBlock));
                } else {
                    EnquiryViewBuilder.installComponent(enquiryView, somasViewBlock, new SoSpecialExportAction(enquiryView, somasViewBlock));
                }
                
            }
            
            // IMP "Y" installs the import action; unlike the export actions it is built from the
            // application home rather than from the view and block.
            String isImp = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "IMP");
            if ("Y".equals(isImp)) {
                EnquiryViewBuilder.installComponent(enquiryView, somasViewBlock, new SoSpecialImportAction(applicationHome));
            }
            

            
            // The transition group is built with a fixed list of function indexes, and its actions
            // are added to the master block's menu.
            DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView,
                    new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
            
            EnquiryViewBuilder.installMenuItem(enquiryView, somasViewBlock, documentTransitionFunctionGroup.getActions());
        }
        



        // The line-level actions below are each installed twice, as a component and as a menu item
        // on the same block.
        Action stockQuantityAction = new StockQuantityAction(enquiryView, solineBlock);
        // Opens the source document of a line from its srcCode, srcRecKey and srcLocId fields.
        Action viewSourceAction = new ViewSourceAction(enquiryView, solineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // The trace block's view-source action reads srcAppCode instead of srcCode; it is also
        // bound to double-click further down.
        Action blk1ViewSourceAction = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        // One attachment action instance is shared: it is installed on the master block here and
        // on the attachment block at the end of the constructor.
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, somasViewBlock);
        Action displayStockInfoAction = new DisplayStockInfoAction(enquiryView, solineBlock);

        EnquiryViewBuilder.installComponent(enquiryView, somasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, solineBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, solineBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, blk1ViewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, solineBlock, displayStockInfoAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, somasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, solineBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, solineBlock, new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{blk1ViewSourceAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, solineBlock, new Action[]{displayStockInfoAction});
        // Double-clicking a trace row runs the same action as its toolbar and menu entries.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, blk1ViewSourceAction);

        // Same test as when the approval block was attached, so the approval view-source action is
        // installed only when that block is part of the enquiry.
        if ("N".equals(approvalAppSetting) && "N".equals(approvalApptypeSetting)) {
            ;
        } else {
            // Uses the same source field names as the trace block's action.
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }
        // Reuses the master block's attachment action on the attachment sub-block, with an extra
        // false argument that the master install does not pass.
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        // Installs the reformer that adjusts document id criteria before the search runs.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }

    /**
     * Returns the home built at construction; settings read through it are not refreshed later.
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * Returns the view built in the constructor, which is fully decorated by the time the
     * constructor returns.
     */
    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns a new array on each call; it lists the reference, payment and approval blocks even
     * when the settings kept them off the master, and adds fresh blocks for the quotation and the
     * other copy-source entities built with a null second argument.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
                    somasViewBlock,
                    solineBlock,
                    sorefBlock,
                    somasPaymentBlock,
                    documentTraceBlock,
                    new Block(QuotmasView.class, null),
                    new Block(Quotline.class, null),
                    new Block(Sampleimas.class, null),
                    new Block(Sampleiline.class, null),
                    wfStatusBlock,
                    epAttachBlock
                };
    }

    /**
     * Returns 0 when both cleanups finish and 1 when any Throwable is raised; because both calls
     * sit in one try, a failure in the view cleanup skips the search component cleanup.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable t) {
            // The error is logged and turned into the return code rather than rethrown.
            LOG.error(this, t);
            return 1;
        }
        return 0;
    }

    /**
     * Configures the master block: name lookups for coded fields, lookup lists whose variants
     * depend on DOCORGCONT, default hints, total calculators and the copy-count indicator.
     */
    private Block createSomasViewBlock() {
        Block block = new Block(SomasView.class, SomasViewDBT.class);

        // Each transform support adds a display name for a coded field, such as location,
        // organisation, user or customer-related codes.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Storemas_ConsignmentStoreName());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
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
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        // System-constant transforms turn stored flag codes, such as document status and print or
        // tax flags, into display values.
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Posmas_EinvType());


        // Only "Y" selects the cross-organisation lists; both branches register the same 21 field
        // names, so the field set stays the same either way and only the list source changes.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMERCROSSORG());
            block.registerLOVBean("consignmentStoreId", LOVBeanMarks.STOREMASCROSSORGALL());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADECROSSORG());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORTCROSSORG());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXCROSSORG());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("termId", LOVBeanMarks.TERMCROSSORG());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGNCROSSORG());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPECROSSORG());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1CROSSORG());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2CROSSORG());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3CROSSORG());
            block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMASCROSSORG());
            block.registerLOVBean("marking", LOVBeanMarks.MARKINGCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("empId2", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOTCROSSORG());
        } else {
            // Default branch, also taken when DOCORGCONT is null.
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
            block.registerLOVBean("consignmentStoreId", LOVBeanMarks.STOREMASALL());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
            block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
            block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
            block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("termId", LOVBeanMarks.TERM());
            block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
            block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
            block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
            block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
            block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
            block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
            block.registerLOVBean("marking", LOVBeanMarks.MARKING());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("empId2", LOVBeanMarks.EMP());
            block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        }



        // The lookups from here on do not depend on DOCORGCONT.
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());

        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        // Each geographic lookup list is registered twice, for the main field and its d-prefixed
        // counterpart.
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());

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
        // Creator and last updater share one user list, separate from the EPUSER list used for
        // userId.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());

        // Hint fields for the master block, covering the customer and the main quantity and amount
        // totals.
        block.registerDefaultHints(new String[]{
                    "custId", "totalQty", "totalWeight", "totalVolumn", "currRate",
                    "totalRetail", "grantTotal", "totalAftdisc", "totalTax", "totalNet"
                });

        // The labels of the three field calculators come from the "so" bundle, so each key must
        // exist there or getString throws when the block is created.
        block.addCalculator(CalculatorMarks.FieldCalculator("totalQty", bundle.getString("CALCULATOR_TOTAL_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalWeight", bundle.getString("CALCULATOR_TOTAL_WEIGHT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("totalVolumn", bundle.getString("CALCULATOR_TOTAL_VOLUMN")));
        

        // The home-currency and retail document totals are added only when the user holds the
        // SUMMARY privilege for this application at the current location; the privilege is checked
        // once, when the block is built.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SUMMARY")) {
            block.addCalculator(CalculatorMarks.DocTotalRetail());
            block.addCalculator(CalculatorMarks.DocHomeGrandTotal());
            block.addCalculator(CalculatorMarks.DocHomeTotalAftdisc());
            block.addCalculator(CalculatorMarks.DocHomeTotalTax());
            block.addCalculator(CalculatorMarks.DocHomeTotalNet());
            block.addCalculator(CalculatorMarks.DocHomeTotalDisc());
            block.addCalculator(CalculatorMarks.DocHomeBeforeDisc());
        }
        // Attaches the copy-count indicator to master rows.
        block.setIndicationSwitch(new CopyCountIndicationSwitch());


        return block;
    }

    /**
     * Configures the detail line block with name lookups for store, stock, account, delivery, unit
     * and analysis codes, and a pooled source for stock quantity figures.
     */
    private Block createSolineBlock() {
        Block block = new Block(Soline.class, SolineDBT.class);

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Assortment_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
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
        // One pooled transform supplies all the listed quantity, stock-level and line message
        // fields together instead of one transform per field.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{
                    "atpQty", "atdQty", "onhandQty", "incomingQty", "docReservedQty", "docLocatedQty", "docBackorderQty", "inqcQty", "lineMsg", "colorMap", "packQty", "balQty",
                    "leadTime", "minOrderQty", "minTrigerQty", "minStkLevel", "maxStkLevel", "reorderLevel"
                }));

        // Flag and type codes on lines, such as line type, complete, back-order and pick flags,
        // are shown through system-constant transforms.
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._CompleteFlg());
        block.addTransformSupport(SystemConstantMarks._BoFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
        block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());
        block.addTransformSupport(SystemConstantMarks._PickFlg());

        return block;
    }

    /**
     * The reference block needs no lookups or transforms, only its entity and database classes.
     */
    private Block createSorefBlock() {
        Block block = new Block(Soref.class, SorefDBT.class);
        return block;
    }

    /**
     * Payment lines show names for term, source code and payment type, plus a display value for
     * their status flag.
     */
    private Block createSomasPaymentBlock() {
        Block block = new Block(SomasPayment.class, SomasPaymentDBT.class);

        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(SystemConstantMarks.SomasPayment_StatusFlg());
        return block;
    }

    /**
     * Trace rows show the source application name and user name, plus display values for action
     * type and status flag.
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
     * Approval rows show the source application and the creating and completing users' names, plus
     * the node completion flag.
     */
    private Block createWfStatusBlock() {
        Block block = new Block(WfStatus.class, WfStatusDBT.class);

        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());

        return block;
    }

    /**
     * Attachment rows show names for document type, stock item, project and source application.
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
