/*
 * Builds an enquiry screen over a master record and its child record sets. The constructor reads
 * system and app settings, creates one Block per entity, and attaches the child blocks to the
 * master block as those settings allow. It then hands the tree to an Enquiry, whose View gets
 * preset search criteria, document and transition actions, and view-source links. The class is
 * also a ValueContext for that Enquiry, answering the "mandatoryCriteriaItems" key with an org
 * filter taken from the current ApplicationHome. The private create methods are called only from
 * the constructor, and createNpoutrmasBlock must run after docOrgContSetting is set, because its
 * LOV choices read that field.
 */
package com.solrolin.app.npoutr;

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
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.Npoutrline;
import com.bririren.pst.entity.Npoutrmas;
import com.bririren.pst.entity.Npoutrother;
import com.bririren.pst.entity.Npoutrpo;
import com.bririren.pst.entity.Npoutrtax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.CopyCountIndicationSwitch;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentStandardFunctionPanel;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.reformer.CriteriaReformerMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NPOUTR extends AbstractApplication implements ValueContext{

    private static final Log LOG = LogFactory.getLog(NPOUTR.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when
     * createNpoutrmasBlock reads calculator labels from it; a missing key there makes getString
     * throw MissingResourceException and construction fails.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("npoutr", BundleControl.getAppBundleControl());
    /**
     * The app code is the simple class name "NPOUTR", while the app settings below are looked up
     * under "NPOUTRN"; the location, org and user are taken from EpbSharedObjects once, at
     * construction, and feed the criteria defaults and the mandatory org filter.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(NPOUTR.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Root of the block tree: the blocks declared below are always created and returned by
     * getBlocks, but each is attached to this block as a sub-block only when the constructor's
     * settings allow it.
     */
    private final Block npoutrmasBlock;
    private final Block npoutrlineBlock;
    private final Block npoutrotherBlock;
    private final Block npoutrtaxBlock;
    private final Block npoutrpoBlock;
    private final Block epAttachBlock;
    private final Block wfStatusBlock;  
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Read once from the "DOCORGCONT" setting; "Y" makes the master block use cross-org LOV beans,
     * while any other value or null keeps the own-org ones.
     */
    private final String docOrgContSetting;
    /**
     * Held in a field only so that close can clean it up after the view.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
 
    public NPOUTR() {
        // All settings are read before any block is built, because both the sub-block wiring and
        // the optional actions further down depend on them.
        final String taxSetting = BusinessUtility.getSetting("MASTAX"); 
        // Must be assigned before createNpoutrmasBlock is called; if that call came first, the
        // method would read null here and always pick the own-org LOV beans.
        docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT"); 
        // The second and third TRANSFER settings feed one test, used twice, that decides whether
        // the PO block and its view-source action are wired in.
        String npoutrpoSetting = BusinessUtility.getAppSetting("NPOUTRN", applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        String spmasPoSetting = BusinessUtility.getAppSetting("NPOUTRN", applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);
        final String  approvalAppSetting = BusinessUtility.getAppSetting("NPOUTRN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");
        npoutrmasBlock = createNpoutrmasBlock();
        npoutrlineBlock = createNpoutrlineBlock();
        npoutrotherBlock = createNpoutrotherBlock();
        npoutrtaxBlock = createNpoutrtaxBlock();
        npoutrpoBlock = createNpoutrpoBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        documentTraceBlock = createDocumentTraceBlock();
        npoutrmasBlock.addSubBlock(npoutrlineBlock);
        npoutrmasBlock.addSubBlock(npoutrotherBlock);
        // The tax block is attached unless MASTAX is exactly "N"; a missing setting (null) still
        // attaches it.
        if(taxSetting==null || !"N".equals(taxSetting)){
            npoutrmasBlock.addSubBlock(npoutrtaxBlock);
        }
        // Attached unless the second TRANSFER setting is "N" and the third is not "Y". For
        // example, "N" with "Y" attaches the block, "N" with null does not, and a null second
        // setting always attaches it.
        if(npoutrpoSetting==null || !"N".equals(npoutrpoSetting) || "Y".equals(spmasPoSetting)){
            npoutrmasBlock.addSubBlock(npoutrpoBlock);
        }
        // Only an approval setting of exactly "N" leaves out the workflow status block; the same
        // test at the action wiring below keeps its view-source action in step with it.
        if(!"N".equals(approvalAppSetting)){
            npoutrmasBlock.addSubBlock(wfStatusBlock);
        }
        // Document trace and attachment blocks are attached in every configuration.
        npoutrmasBlock.addSubBlock(documentTraceBlock);
        npoutrmasBlock.addSubBlock(epAttachBlock);
        // The Enquiry is built on the finished tree, so every conditional sub-block must be
        // attached before this line.
        enquiry = new Enquiry(npoutrmasBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object lets the enquiry ask getContextValue for
        // "mandatoryCriteriaItems"; applicationHome is registered as a context first.
        enquiry.addValueContext(this);
        // Default hints are registered on the master block for the drAccType, crAccId, drAccId,
        // chkDate and type columns.
        npoutrmasBlock.registerDefaultHints(new String[]{"drAccType", "crAccId","drAccId","chkDate","type"});
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);        
        // The loaded config is used both to build the view and, further down, by the copy-from
        // action.
        Properties appConfig = ConfigUtility.loadAppConfig(this,true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);

        // Search style is fixed to 1 and the control for switching it is hidden, so the user stays
        // on that style.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // The assignment inside the call sets the final field that close later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        
        // pre-load criteria items
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // A separate ApplicationHomeVariable built from applicationHome with its home app code set
        // to "NPOUTRN"; it is used only for the DEFDATE lookup, so that setting is read under the
        // same code as the other app settings.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("NPOUTRN");
        // Criteria the locId
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        // Location starts fixed to the current location with an equality test.
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        // Criteria the docId
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // docId, description and remark are offered as LIKE criteria with no starting value, while
        // drAccType below starts equal to 'S'.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        // Criteria the description
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        
        // Criteria the remark
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        // Criteria the draccType
        CriteriaItem drAccTypeCriteriaItem = new CriteriaItem("drAccType", Character.class);
        drAccTypeCriteriaItem.setKeyWord("=");
        drAccTypeCriteriaItem.setValue('S');
        preloadedCriteriaItems.add(drAccTypeCriteriaItem);
        
        // Criteria the docDate
        String defdateAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "DEFDATE");
        // DEFDATE picks the default date criterion. "A" gives docDate >= today, "B" gives docDate
        // <= today, and "C" gives a BETWEEN with today as both bounds, which matches only today's
        // documents. Any other value, or null, adds no date criterion.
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
        // Criteria the orgId
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG");
        // The org criterion is preset to the current org only when DOCORGCONTDEFORG is "Y"; in
        // every case, getMandatoryCriteriaItems still hands the enquiry an orgId item through the
        // value context.
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // Multi-selection is turned on for master rows only.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, npoutrmasBlock, true);

        final DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);

        // The first COPY setting controls the copy function in two complementary tests. "Y" adds
        // the copy-from action, and any other value, null included, marks function 1 of the panel
        // unavailable, so exactly one of the two branches runs.
        final String copy1 = BusinessUtility.getAppSetting("NPOUTRN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1);
        if ("Y".equals(copy1)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromPopayAction(enquiryView, appConfig));
        }

        if (!"Y".equals(copy1)) {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }

        EnquiryViewBuilder.installComponent(enquiryView, npoutrmasBlock, documentStandardFunctionPanel);

        // The transition group gets an explicit list of function indices, and its actions are
        // installed as menu items on the master block.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, npoutrmasBlock, documentTransitionFunctionGroup.getActions());
        EnquiryViewBuilder.installComponent(enquiryView, npoutrmasBlock, new BIShortCutPanel(enquiryView, this));
        // Master and line rows each get a view-source action that reads the source from their own
        // srcCode, srcRecKey and srcLocId columns; each action is installed on its own block both
        // as a component and as a menu item.
        Action viewSourceActionForMas = new ViewSourceAction(enquiryView, npoutrmasBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, npoutrlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // One attachment action instance is shared by the master block's component, its menu, and
        // later the attachment block.
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, npoutrmasBlock);

        EnquiryViewBuilder.installComponent(enquiryView, npoutrmasBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, npoutrmasBlock, viewSourceActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, npoutrlineBlock, viewSourceActionForLine);

        EnquiryViewBuilder.installMenuItem(enquiryView, npoutrmasBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, npoutrmasBlock, new Action[]{viewSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, npoutrlineBlock, new Action[]{viewSourceActionForLine});

        // Same test as the sub-block wiring, so the approval view-source action exists only when
        // the workflow block was attached; it reads srcAppCode where the master and line actions
        // read srcCode.
        if (!"N".equals(approvalAppSetting)) {
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});
        }

        // Document trace rows always get a view-source action; the same action is bound to
        // double-click on that block further down.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        
        // Repeats the PO attachment test exactly. This action passes "PON" where the other actions
        // pass a source-code column, takes its key and location from poRecKey and poLocId, passes
        // 0 instead of 3, and adds a trailing null argument.
        if(npoutrpoSetting==null || !"N".equals(npoutrpoSetting) || "Y".equals(spmasPoSetting)){
            Action viewSourceActionForNpoutrpo = new ViewSourceAction(enquiryView, npoutrpoBlock, 0, "PON", "poRecKey", "poLocId",null);
            EnquiryViewBuilder.installComponent(enquiryView, npoutrpoBlock, viewSourceActionForNpoutrpo);
            EnquiryViewBuilder.installMenuItem(enquiryView, npoutrpoBlock, new Action[]{viewSourceActionForNpoutrpo});
        }

        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // The shared attachment action is also installed on the attachment block, this time with
        // an explicit false flag that the master block's installation does not pass.
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);

        // The docId criteria reformer from CriteriaReformerMarks is installed on this view's
        // criteria.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());

    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Returns all eight blocks, including the tax, PO and workflow blocks even when the
        // constructor did not attach them; a new array is built on each call.
        return new Block[]{npoutrmasBlock,npoutrlineBlock,npoutrotherBlock,npoutrtaxBlock,npoutrpoBlock,wfStatusBlock,documentTraceBlock,epAttachBlock};
    }

    @Override
    public int close(int closeCondition) {
        // The view is cleaned before the search component. If the view's cleanup throws, the
        // component's cleanup is skipped, the error is logged and 1 is returned. A run without
        // errors returns 0, whatever closeCondition is.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
    public String getConextName() {
        // The fully qualified class name serves as the context name.
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the "mandatoryCriteriaItems" key is answered; every other id, null included, yields
        // null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // Builds a new list on each call that holds a single orgId = current org item, so a caller
        // that changes the list does not affect later calls.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        // Criteria the orgId
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Master block setup: transform supports for name and constant lookups, LOV beans chosen by
     * docOrgContSetting, four amount calculators labelled from the bundle, and a copy-count
     * indication switch.
     */
    private Block createNpoutrmasBlock() {
        Block block = new Block(Npoutrmas.class,NpoutrmasDBT.class);
        // register columns whose value need translation
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Accmas_CrAccName());
        block.addTransformSupport(PQMarks.Csaccmas_DrAccName());
        block.addTransformSupport(PQMarks.Accmas_DrGlAccName());
        block.addTransformSupport(PQMarks.Bankmas_ChkBankName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Bankmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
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
        block.addTransformSupport(PQMarks.Accmas_GainAccName());
        block.addTransformSupport(PQMarks.Accmas_LossAccName());
        block.addTransformSupport(PQMarks.Bankmas_NamePay());
        block.addTransformSupport(PQMarks.BankmasSub_NamePay());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_DrAccType());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_PayMode());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Npoutrmas_Type());
        block.addTransformSupport(SystemConstantMarks._BlockFlg());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_SumApFlg());

        // register LOV bean {column name, LOV bean}
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
        } else {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        }

        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        } else {
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        }

        block.registerLOVBean("chkBankId", LOVBeanMarks.BANKMAS());

        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
        } else {
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
        }

        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());

        // crAccId, drGlAccId, lossAccId and gainAccId share the ACCMAS bean, while drAccId uses
        // CSACCMAS.
        block.registerLOVBean("crAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("drAccId", LOVBeanMarks.CSACCMAS());
        block.registerLOVBean("drGlAccId", LOVBeanMarks.ACCMAS());

        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());
        } else {
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        }
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("anaId1",LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2",LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3",LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4",LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5",LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6",LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7",LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8",LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9",LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10",LOVBeanMarks.GLANAID10());
        block.registerLOVBean("srcCode",LOVBeanMarks.EPAPPCHARSET());  
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("bankCurrId", LOVBeanMarks.CURR());
        // Creator and last-updater columns share the USER bean, while userId uses EPUSER.
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lossAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("gainAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("payBankId", LOVBeanMarks.SUPPLIERBANK());
        
        // register block calculator {column name, calculator}
        //合计金额
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeAmt", bundle.getString("CALCULATOR_HOME_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("bankCurrAmt", bundle.getString("CALCULATOR_BANK_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("bankHomeAmt", bundle.getString("CALCULATOR_BANK_HOME_AMT")));
        // A new CopyCountIndicationSwitch instance is set on the master block only.
        block.setIndicationSwitch(new CopyCountIndicationSwitch());

        return block;
    }

    private Block createNpoutrlineBlock() {
        // The line block registers only three transform supports (account name, source code name
        // and the comm flag) and no LOV beans or calculators.
        Block block = new Block(Npoutrline.class,NpoutrlineDBT.class);
        // register columns whose value need translation
        block.addTransformSupport(PQMarks.Acccustsupp_AccName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks._CommFlg());

        return block;
    }

    private Block createNpoutrotherBlock() {
        // The other-charges block translates account, term, pay type, employee, project,
        // department and contra-account names, plus the ten analysis ids and the account type
        // constant; it registers no LOV beans.
        Block block = new Block(Npoutrother.class,NpoutrotherDBT.class);
        // register columns whose value need translation
        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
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

    private Block createNpoutrtaxBlock() {
        // The tax block translates only the tax sign constant.
        Block block = new Block(Npoutrtax.class,NpoutrtaxDBT.class);
        // register columns whose value need translation
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());

        return block;
    }

    private Block createNpoutrpoBlock() {
        // The PO block registers nothing beyond its entity and DBT class.
        Block block = new Block(Npoutrpo.class,NpoutrpoDBT.class);
        return block;
    }

    private Block createWfStatusBlock() {
        // The workflow status block translates the source app name, three user names (creator,
        // completer and agent) and the completion flag.
        Block block = new Block(WfStatus.class,WfStatusDBT.class);
        // register columns whose value need translation
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(PQMarks.EpUser_AgentUserName());
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());

        return block;
    }
    private Block createEpAttachBlock() {
        // The attachment block translates document type, stock, project and source app names.
        Block block = new Block(EpAttach.class,EpAttachDBT.class);
        // register columns whose value need translation
        block.addTransformSupport(PQMarks.EpDocType_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        return block;
    }
    private Block createDocumentTraceBlock() {
        // The document trace block translates the source app, user and source location names, plus
        // the action type and status constants.
        Block block = new Block(DocumentTrace.class,DocumentTraceDBT.class);
        // register columns whose value need translation
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        block.addTransformSupport(SystemConstantMarks.EpDoctrace_ActionType());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        return block;
    }

}
