/*
 * Sets up an enquiry screen on the framework's Enquiry model. Five blocks, each pairing an entity
 * class with a DatabaseBufferingThread subclass, are built as field initializers. The constructor
 * then nests four of them under the Apageenq master block, wraps that block in an Enquiry and
 * builds the view from the app config. The object also registers itself as a ValueContext:
 * ApageenqDBT pulls the site and user criteria from it, and action accepts a
 * GotoEnquiryActionValueContext that runs a preset suppId query after a web-service check. Search
 * style, criteria limits, the report path and the view-source actions are all fixed in the
 * constructor, and close releases the view and the installed components.
 */
package com.solrolin.app.apageenq;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.Apageenq;
import com.bririren.beans.Apageenqsum;
import com.bririren.beans.ApdtlView;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Grmas;
import com.bririren.pst.entity.Pomas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class APAGEENQ extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a fresh array on each call, with the master block first and its four sub-blocks in
     * the order the constructor attaches them.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    apageenqBlock,
                    apageenqsumBlock,
                    apdtlViewBlock,
                    pomasBlock,
                    grmasBlock,};
    }

    /**
     * Returns 0 when every cleanup succeeds and 1 on any Throwable, which is logged first. The
     * steps run in sequence, so a failure in the view's cleanup skips the two component cleanups.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            // The prepare-report component is null when AUTO_PREPARE_REPORT is Y or unset, so it
            // is cleaned up only when the constructor installed it.
            if (prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
        return 0;
    }

    @Override
    public String getConextName() {
        // The fully qualified class name serves as this context's name.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String string) {
        // Only the key mandatoryCriteriaItems yields a value, a new list from
        // getMandatoryCriteriaItems. Any other key, including null, gives null, because the
        // literal's equals is false for null.
        if ("mandatoryCriteriaItems".equals(string)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext vc) {
        // Only GotoEnquiryActionValueContext is handled, and gotoEnquiry always returns null, so
        // this method returns null for every input.
        if (vc instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) vc);
        }
        return null;
    }

    /**
     * Builds a new list on each call with two equality criteria: siteNum from the shared site
     * number and userId from this application's home. With site 3 and user U1 the list reads
     * siteNum = 3 and userId = U1. ApageenqDBT joins these with AND into the master query and then
     * clears the list, so each caller must receive its own list.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);
        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Sets up the master block with name lookups for display, LOV pickers on five key fields, and
     * two field calculators labelled from the bundle. Because it runs from a field initializer,
     * bundle must already be assigned when it is called.
     */
    private Block createApageenqBlock() {
        // host
        Block block = new Block(Apageenq.class, ApageenqDBT.class);
        // lov
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Supplier_ParentSuppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("parentSuppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        // calculator
        block.addCalculator(CalculatorMarks.FieldCalculator("openAmt", bundle.getString("CALCULATOR_OPEN_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("currOpenAmt", bundle.getString("CALCULATOR_CURR_OPEN_AMT")));
        return block;
    }

    /**
     * Sets up a sub-block that has name lookups only, with no LOVs or calculators registered on
     * it.
     */
    private Block createApageenqsumBlock() {
        // host
        Block block = new Block(Apageenqsum.class, ApageenqsumDBT.class);
        // lov
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Bankmas_Name());
        block.addTransformSupport(PQMarks.BankmasSub_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        return block;
    }

    /**
     * Sets up the detail sub-block. Besides name lookups, it maps four flag and status fields
     * through system constants, and both view-source actions built in the constructor work on this
     * block.
     */
    private Block createApdtlViewBlock() {
        // host
        Block block = new Block(ApdtlView.class, ApdtlViewDBT.class);
        // lov
        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(SystemConstantMarks._OpenFlg());
        block.addTransformSupport(SystemConstantMarks._SrcFlg());
        block.addTransformSupport(SystemConstantMarks.Accmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Sampleimas_AccType());
        return block;
    }

    /**
     * Sets up the purchase-order sub-block with location, party, address and analysis-code name
     * lookups plus status and flag mappings.
     */
    private Block createPomasBlock() {
        // host
        Block block = new Block(Pomas.class, PomasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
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
        block.addTransformSupport(PQMarks.EpUser_HhGoodsInUserName());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());
        block.addTransformSupport(SystemConstantMarks._HhGoodsInFlg());
        // Totals calculators are added only if the current user holds the PO SUMMARY privilege at
        // the current location. The check runs once, when the field is initialized, so a change of
        // privilege takes effect only in a new instance.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "PO", "SUMMARY")) {
            block.addCalculator(CalculatorMarks.DocHomeGrandTotal());
            block.addCalculator(CalculatorMarks.DocHomeTotalNet());
            block.addCalculator(CalculatorMarks.DocHomeTotalTax());
        }
        return block;
    }

    /**
     * Follows createPomasBlock for the GR block, but maps status through Docstatuslockqc and has
     * no goods-in user or goods-in flag mapping.
     */
    private Block createGrmasBlock() {
        // host
        Block block = new Block(Grmas.class, GrmasDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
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
        block.addTransformSupport(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks._TtCompletFlg());


        // Applies the same once-only privilege gate as the PO block, using the GR SUMMARY
        // privilege instead.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "GR", "SUMMARY")) {
            block.addCalculator(CalculatorMarks.DocHomeGrandTotal());
            block.addCalculator(CalculatorMarks.DocHomeTotalNet());
            block.addCalculator(CalculatorMarks.DocHomeTotalTax());
        }

        return block;
    }

    /**
     * A null or blank source account id does nothing. Otherwise the web service must first accept
     * the APAGEENQ ACTION logic, and only an OK reply leads to the query.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext vc) {
        String srcSuppId = vc.getSrcAccId();
        if (!(srcSuppId == null || srcSuppId.trim().length() == 0)) {
            // Builds caret-separated name, operator and value triples. With org O1, location L1
            // and account S9 this gives SRC_ORG_ID^=^O1^SRC_LOC_ID^=^L1^SRC_ACC_ID^=^S9.
            String actionLogicParam = "SRC_ORG_ID^=^" + applicationHome.getOrgId()
                    + "^SRC_LOC_ID^=^" + applicationHome.getLocId()
                    + "^SRC_ACC_ID^=^" + srcSuppId;
            ReturnValueManager rvm = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), "-1", null, applicationHome.getUserId(), applicationHome.getAppCode(), "ACTION", "APAGEENQ", actionLogicParam, null, null);
            // A null result is treated as failing to reach the service, so the user is told and no
            // query runs.
            if (rvm == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), null, JOptionPane.INFORMATION_MESSAGE);
                return null;
            }
            // Any message id other than OK is shown to the user in formatted form and stops the
            // query.
            if (!"OK".equals(rvm.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return null;
            }
            // The query criteria fix suppId to the source account, and orgId and siteNum to the
            // shared values.
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem("suppId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(srcSuppId);
            criteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(EpbSharedObjects.getOrgId());
            criteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("siteNum", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(EpbSharedObjects.getSiteNum());
            criteriaItems.add(criteriaItem);

            // Runs the query with these criteria, then stores the same set as the view's preloaded
            // criteria. The set is cleared only after both calls have read it.
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
            criteriaItems.clear();
        }
        return null;
    }

    /**
     * Field initializers run in declaration order before the constructor body. So bundle and
     * applicationHome must stay above the block fields, because the create methods read them to
     * label calculators and to check privileges.
     */
    private final static Log LOG = LogFactory.getLog(APAGEENQ.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("apageenq", BundleControl.getAppBundleControl());
    /**
     * Built once from the shared charset, location, org and user values as they stand when this
     * object is created.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(APAGEENQ.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    // raw blocks
    private final Block apageenqBlock = createApageenqBlock();
    private final Block apageenqsumBlock = createApageenqsumBlock();
    private final Block apdtlViewBlock = createApdtlViewBlock();
    private final Block pomasBlock = createPomasBlock();
    private final Block grmasBlock = createGrmasBlock();
    /**
     * Assigned in the constructor. enquiryView is what getApplicationView returns and what close
     * cleans up first.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Null when the report is prepared automatically, as decided in the constructor.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Sub-blocks are attached before the Enquiry takes the master block. Registering this object
     * as a value context is how ApageenqDBT can find getMandatoryCriteriaItems when it builds its
     * SQL.
     */
    public APAGEENQ() {
        // block composition
        apageenqBlock.addSubBlock(apageenqsumBlock);
        apageenqBlock.addSubBlock(apdtlViewBlock);
        apageenqBlock.addSubBlock(pomasBlock);
        apageenqBlock.addSubBlock(grmasBlock);

        enquiry = new Enquiry(apageenqBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        // suppId and contAcc are preloaded with only the = keyword and no value, then limited to =
        // and passed true for accessibility, so searches on them can only be exact matches.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem = new CriteriaItem("suppId", String.class);
        criteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("contAcc", String.class);
        criteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(criteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "suppId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "contAcc", new String[]{"="});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"suppId", "contAcc"});

        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);

        // prepare report
        EnquiryViewBuilder.installCriteriaComponent(
                enquiryView,
                searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // A null or Y setting selects the automatic path, with no prepare-report component and
        // QueryReportAction(enquiry, true). Any other value, such as N, installs the
        // prepare-report component for Apageenq and passes false instead.
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        if (!("Y".equals(autoPrepareReport) || autoPrepareReport == null)) {
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(
                    enquiryView,
                    Apageenq.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView,
                    new QueryReportAction(enquiry, false));
        } else {
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView,
                    new QueryReportAction(enquiry, true));
        }

        // actions
        Action viewSourceActionForArapdtl = new ViewSourceAction(
                enquiryView,
                apdtlViewBlock,
                3,
                "srcCode", "srcRecKey", "srcLocId");
        Action viewVoucherSourceActionForArapdtl = new ViewSourceAction(
                enquiryView,
                apdtlViewBlock,
                1,
                (String) null);
        Action viewSourceActionForPo = new ViewSourceAction(
                enquiryView,
                pomasBlock,
                0,
                "PON");
        Action viewSourceActionForGr = new ViewSourceAction(
                enquiryView,
                grmasBlock,
                0,
                "GRN");
        // Each action instance is installed both as a block component and as a menu item, so the
        // two entries share one Action object.
        EnquiryViewBuilder.installComponent(enquiryView, apdtlViewBlock, viewSourceActionForArapdtl);
        EnquiryViewBuilder.installComponent(enquiryView, apdtlViewBlock, viewVoucherSourceActionForArapdtl);
        EnquiryViewBuilder.installComponent(enquiryView, pomasBlock, viewSourceActionForPo);
        EnquiryViewBuilder.installComponent(enquiryView, grmasBlock, viewSourceActionForGr);
        // menu item
        EnquiryViewBuilder.installMenuItem(enquiryView, apdtlViewBlock, new Action[]{viewSourceActionForArapdtl});
        EnquiryViewBuilder.installMenuItem(enquiryView, apdtlViewBlock, new Action[]{viewVoucherSourceActionForArapdtl});
        EnquiryViewBuilder.installMenuItem(enquiryView, pomasBlock, new Action[]{viewSourceActionForPo});
        EnquiryViewBuilder.installMenuItem(enquiryView, grmasBlock, new Action[]{viewSourceActionForGr});

    }
}
