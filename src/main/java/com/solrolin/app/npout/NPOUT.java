/*
 * Builds and wires an enquiry screen over NpoutmasView master records and their detail records.
 * The constructor reads system and application settings first, creates one Block per record type,
 * and attaches the detail blocks as sub-blocks of the master block; the tax, PO and workflow
 * blocks are attached only when their settings allow. It then roots an Enquiry at the master
 * block, registers the ApplicationHome and this instance as value contexts, and builds the view
 * from the application config. After that it installs search criteria, preloaded criteria,
 * function panels and view-source actions on the built view. close later releases the view and the
 * criteria component that the constructor created.
 */
package com.solrolin.app.npout;

import com.bririren.beans.DocumentTrace;
import com.bririren.beans.NpoutmasView;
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
import com.bririren.pst.entity.Npoutline;
import com.bririren.pst.entity.Npoutother;
import com.bririren.pst.entity.Npoutpo;
import com.bririren.pst.entity.Npouttax;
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

/**
 * Acts both as the application, handing the framework its view and blocks, and as a value context
 * that the enquiry queries for extra search restrictions.
 */
public class NPOUT
        extends AbstractApplication
        implements ValueContext {

    /**
     * Receives only failures caught in close.
     */
    private static final Log LOG = LogFactory.getLog(NPOUT.class);

    /**
     * Returns the home built from the shared login values when this instance was created; the
     * constructor reads its location and org ids for every NPOUTN setting lookup.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    /**
     * This is the view the constructor builds with EnquiryViewBuilder; it exists once construction
     * finishes.
     */
    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Returns all eight blocks in a new array on each call, including the tax, PO and workflow
     * blocks even when the constructor left them unattached because of their settings.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{npoutmasViewBlock, npoutlineBlock, npoutotherBlock, npouttaxBlock, npoutpoBlock, wfStatusBlock, documentTraceBlock, epAttachBlock};
    }

    /**
     * Cleans up the enquiry view first and then the search criteria component. Any Throwable is
     * logged and makes the method return 1, and if the view cleanup throws, the component cleanup
     * is skipped. A clean run returns 0. The closeCondition argument does not affect the result.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();

        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }

    /**
     * The method name is kept as the ValueContext interface spells it. It returns the fully
     * qualified class name.
     */
    @Override
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * The enquiry reaches this method because the constructor registers this instance as a value
     * context. Only the id "mandatoryCriteriaItems" is answered, and any other id, including null,
     * yields null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds a new list on every call holding exactly one criterion, orgId = the home org id. For
     * example, a home org of X yields the single restriction orgId = X, so enquiries stay within
     * the user's own org.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Reads the docOrgContSetting field and the bundle field, so it must run after the constructor
     * assigns docOrgContSetting. The bundle is a field initializer, so it is ready before the
     * constructor body starts.
     */
    private Block createNpoutmasViewBlock() {
        Block block = new Block(
                NpoutmasView.class,
                NpoutmasViewDBT.class);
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
        block.addTransformSupport(SystemConstantMarks.Npoutmas_Type());
        block.addTransformSupport(SystemConstantMarks._BlockFlg());
        block.addTransformSupport(SystemConstantMarks.Npoutmas_SumApFlg());

        // Only the exact value "Y" switches these six fields to the cross-org LOV variants. Any
        // other value, including a null setting, takes the single-org variants in the else branch.
        if ("Y".equals(docOrgContSetting)) {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
            block.registerLOVBean("currId", LOVBeanMarks.CURRCROSSORG());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPTCROSSORG());
            block.registerLOVBean("empId", LOVBeanMarks.EMPCROSSORG());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMASCROSSORG());

        } else {
            block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
            block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
            block.registerLOVBean("currId", LOVBeanMarks.CURR());
            block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
            block.registerLOVBean("empId", LOVBeanMarks.EMP());
            block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        }

        // These LOVs are the same whatever the setting. Several fields share one LOV: crAccId,
        // drGlAccId, lossAccId and gainAccId all use ACCMAS, and createUserId and lastupdateUserId
        // both use USER.
        block.registerLOVBean("chkBankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        block.registerLOVBean("crAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("drAccId", LOVBeanMarks.CSACCMASDRCRTYPE());
        block.registerLOVBean("drGlAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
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
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());
        block.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        block.registerLOVBean("bankCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lossAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("gainAccId", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("payBankId", LOVBeanMarks.SUPPLIERBANK());

        // Each calculator's label comes from the npout bundle. ResourceBundle.getString throws
        // MissingResourceException if a key is absent, and that would abort construction.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeAmt", bundle.getString("CALCULATOR_HOME_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("bankCurrAmt", bundle.getString("CALCULATOR_BANK_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("bankHomeAmt", bundle.getString("CALCULATOR_BANK_HOME_AMT")));
        // The master block is the only block in this class given an indication switch.
        block.setIndicationSwitch(new CopyCountIndicationSwitch());
        return block;
    }

    /**
     * The line detail block, which is always attached as a sub-block of the master.
     */
    private Block createNpoutlineBlock() {
        Block block = new Block(
                Npoutline.class,
                NpoutlineDBT.class
        );
        block.addTransformSupport(PQMarks.Acccustsupp_AccName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks._CommFlg());
        return block;
    }

    /**
     * The detail block for other entries, always attached. It adds name lookups for its accounts,
     * employee, project, department and the ten analysis ids.
     */
    private Block createNpoutotherBlock() {
        Block block = new Block(
                Npoutother.class,
                NpoutotherDBT.class
        );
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

    /**
     * Creates the tax detail block, but the constructor attaches it only when the MASTAX setting
     * is not "N".
     */
    private Block createNpouttaxBlock() {
        Block block = new Block(
                Npouttax.class,
                NpouttaxDBT.class
        );
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        return block;
    }

    /**
     * The PO link block gets no transform supports or LOVs. Whether it is attached depends on the
     * two TRANSFER settings read in the constructor.
     */
    private Block createNpoutpoBlock() {
        Block block = new Block(
                Npoutpo.class,
                NpoutpoDBT.class
        );
        return block;
    }  

    /**
     * Creates the workflow status block, which is attached only when the NPOUTN APPROVAL setting
     * is not "N".
     */
    private Block createWfStatusBlock() {
        Block block = new Block(
                WfStatus.class,
                WfStatusDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_CompleteUserName());
        block.addTransformSupport(PQMarks.EpUser_AgentUserName());
        block.addTransformSupport(SystemConstantMarks.WfdNode_CompleteFlg());
        return block;
    }

    /**
     * The attachment block, always attached. It later reuses the master block's show-attachment
     * action.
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
     * The document trace block, always attached. Its view-source action is also the block's
     * double-click action.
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
     * Loaded when the instance is created. A missing "npout" bundle throws
     * MissingResourceException before the constructor body runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("npout", BundleControl.getAppBundleControl());
    /**
     * Built from the values in EpbSharedObjects when the instance is created. The constructor body
     * can already rely on it because field initializers run first.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(NPOUT.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * All eight block fields are assigned on every construction, whether or not a block ends up
     * attached as a sub-block.
     */
    private final Block npoutmasViewBlock;
    private final Block npoutlineBlock;
    private final Block npoutotherBlock;
    private final Block npouttaxBlock;
    private final Block npoutpoBlock;
    private final Block epAttachBlock;
    private final Block wfStatusBlock;
    private final Block documentTraceBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Kept as a field because createNpoutmasViewBlock reads it to choose between cross-org and
     * single-org LOVs.
     */
    private final String docOrgContSetting;
    /**
     * Assigned inline where the criteria component is installed, and kept so that close can clean
     * it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * The order matters here: settings are read first, then blocks are created and attached. The
     * Enquiry and its contexts are set up before the view is built, and every component and action
     * is installed on that view afterwards.
     */
    public NPOUT() {
        // A null result from any of these lookups is handled by the checks below, which treat null
        // as "not N".
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        // The same TRANSFER key is read at two indexes, 2 and 3. Together they decide whether the
        // PO link block and its action are used.
        String npoutpoSetting = BusinessUtility.getAppSetting("NPOUTN", applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        String spmasPoSetting = BusinessUtility.getAppSetting("NPOUTN", applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);
        String approvalAppSetting = BusinessUtility.getAppSetting("NPOUTN", applicationHome.getLocId(), applicationHome.getOrgId(), "APPROVAL");

        // docOrgContSetting has already been assigned above, so the master block sees the right
        // LOV choice.
        npoutmasViewBlock = createNpoutmasViewBlock();
        npoutlineBlock = createNpoutlineBlock();
        npoutotherBlock = createNpoutotherBlock();
        npouttaxBlock = createNpouttaxBlock();
        npoutpoBlock = createNpoutpoBlock();
        wfStatusBlock = createWfStatusBlock();
        epAttachBlock = createEpAttachBlock();
        documentTraceBlock = createDocumentTraceBlock();

        npoutmasViewBlock.addSubBlock(npoutlineBlock);
        npoutmasViewBlock.addSubBlock(npoutotherBlock);
        // The tax block is attached unless the setting is exactly "N". For example, null attaches
        // it, "Y" attaches it, and "N" skips it.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            npoutmasViewBlock.addSubBlock(npouttaxBlock);
        }
        
        // The PO block is skipped only when npoutpoSetting is "N" and spmasPoSetting is not "Y".
        // For example, "N" with "Y" attaches it, while "N" with null skips it. The same condition
        // guards its view-source action further down.
        if (npoutpoSetting == null || !"N".equals(npoutpoSetting) || "Y".equals(spmasPoSetting)) {
            npoutmasViewBlock.addSubBlock(npoutpoBlock);
        }
        
        // A null or any value other than "N" attaches the workflow block. The same test guards its
        // view-source action later.
        if (!"N".equals(approvalAppSetting)) {
            npoutmasViewBlock.addSubBlock(wfStatusBlock);
        }
        
        npoutmasViewBlock.addSubBlock(documentTraceBlock);
        npoutmasViewBlock.addSubBlock(epAttachBlock);

        // The enquiry is rooted at the master block only after all sub-blocks are attached.
        enquiry = new Enquiry(npoutmasViewBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this instance lets the enquiry fetch the mandatory orgId criterion through
        // getContextValue.
        enquiry.addValueContext(this);
        // Default hints are registered in two separate calls on the master block.
        npoutmasViewBlock.registerDefaultHints(new String[]{"vouPostKey"});
        npoutmasViewBlock.registerDefaultHints(new String[]{"drAccType", "crAccId", "drAccId", "chkDate", "type"});

        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);

        // The security control and both value contexts are set before the view is built from this
        // config. The same config is also handed to the copy actions below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // Fixes search style 1 and hides the control for switching styles, so the user cannot
        // change it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // A copy of the home with its app code set to "NPOUTN", used only for the DEFDATE lookup
        // below.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("NPOUTN");
        // The preloaded criteria always include locId = the home location, and drAccType = 'S'.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        // docId, description and remark get a LIKE operator with no value, so they are offered
        // empty for the user to fill in.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        CriteriaItem drAccTypeCriteriaItem = new CriteriaItem("drAccType", Character.class);
        drAccTypeCriteriaItem.setKeyWord("=");
        drAccTypeCriteriaItem.setValue(new Character('S')); 
        preloadedCriteriaItems.add(drAccTypeCriteriaItem); 
        
        // "A" adds docDate >= today, "B" adds docDate <= today, and "C" adds docDate BETWEEN today
        // and today. The two bounds of "C" are added as separate values. Any other value,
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
        // Only "Y" adds orgId = the home org to the preloaded criteria. This is separate from the
        // mandatory orgId criterion returned through getContextValue.
        String deforgSetting = BusinessUtility.getSetting("DOCORGCONTDEFORG"); 
        if ("Y".equals(deforgSetting)) {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Turns on multi-selection for the master block.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, npoutmasViewBlock, true);
        DocumentStandardFunctionPanel documentStandardFunctionPanel = new DocumentStandardFunctionPanel(enquiryView);
        // Index 1 of the COPY setting enables copying from the POPAY source, and index 2 enables
        // copying from the NPOUTR source. Each one is checked only for "Y".
        String copy1 = BusinessUtility.getAppSetting("NPOUTN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 1);
        String copy2 = BusinessUtility.getAppSetting("NPOUTN", applicationHome.getLocId(), applicationHome.getOrgId(), "COPY", 2);
        if ("Y".equals(copy1)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromPopayAction(enquiryView, appConfig));
        }
        if ("Y".equals(copy2)) {
            documentStandardFunctionPanel.addCopyDocumentAction(new CopyFromNpoutrAction(enquiryView, appConfig));
        }
        // With neither copy action added, function 1 of the panel is disabled. For example, copy1
        // "Y" and copy2 "N" adds only the POPAY action and leaves the function available.
        if (!"Y".equals(copy1) && !"Y".equals(copy2)) {
            documentStandardFunctionPanel.setFunctionAvailable(1, false);
        }
        EnquiryViewBuilder.installComponent(enquiryView, npoutmasViewBlock, documentStandardFunctionPanel);

        // The transition group is given an explicit list of function codes, and its actions go
        // into the master block's menu.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(enquiryView, new int[]{0, 1, 2, 3, 4, 5, 11, 12, 13});
        EnquiryViewBuilder.installMenuItem(enquiryView, npoutmasViewBlock, documentTransitionFunctionGroup.getActions());
        EnquiryViewBuilder.installComponent(enquiryView, npoutmasViewBlock, new BIShortCutPanel(enquiryView, this));

        // The master and line actions take the same source field names, each read against its own
        // block.
        Action viewSourceActionForMas = new ViewSourceAction(enquiryView, npoutmasViewBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForLine = new ViewSourceAction(enquiryView, npoutlineBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // One show-attachment action is created for the master block. It is installed on the
        // master as a component and menu item, and reused on the attachment block below.
        Action showAttachmentAction = new ShowAttachmentAction(enquiryView, npoutmasViewBlock);
        EnquiryViewBuilder.installComponent(enquiryView, npoutmasViewBlock, showAttachmentAction);
        EnquiryViewBuilder.installComponent(enquiryView, npoutmasViewBlock, viewSourceActionForMas);
        EnquiryViewBuilder.installComponent(enquiryView, npoutlineBlock, viewSourceActionForLine);
        EnquiryViewBuilder.installMenuItem(enquiryView, npoutmasViewBlock, new Action[]{showAttachmentAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, npoutmasViewBlock, new Action[]{viewSourceActionForMas});
        EnquiryViewBuilder.installMenuItem(enquiryView, npoutlineBlock, new Action[]{viewSourceActionForLine});
        
        // Installed only under the same condition that attached the workflow block, so this action
        // never targets an unattached block.
        if (!"N".equals(approvalAppSetting)) {
            Action viewSourceActionForApprove = new ViewSourceAction(enquiryView, wfStatusBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
            EnquiryViewBuilder.installComponent(enquiryView, wfStatusBlock, viewSourceActionForApprove);
            EnquiryViewBuilder.installMenuItem(enquiryView, wfStatusBlock, new Action[]{viewSourceActionForApprove});            
        }

        // The trace action is installed as a component, as a menu item and, further down, as the
        // block's double-click action.
        Action viewSourceActionForDocTrace = new ViewSourceAction(enquiryView, documentTraceBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        EnquiryViewBuilder.installMenuItem(enquiryView, documentTraceBlock, new Action[]{viewSourceActionForDocTrace});
        if (npoutpoSetting == null || !"N".equals(npoutpoSetting) || "Y".equals(spmasPoSetting)) {
            // Unlike the other view-source actions, this one uses mode 0, a fixed "PON" code
            // instead of a source-code field name, and an extra null argument.
            Action viewSourceActionForNpoutpo = new ViewSourceAction(enquiryView, npoutpoBlock, 0, "PON", "poRecKey", "poLocId", null);
            EnquiryViewBuilder.installComponent(enquiryView, npoutpoBlock, viewSourceActionForNpoutpo);
            EnquiryViewBuilder.installMenuItem(enquiryView, npoutpoBlock, new Action[]{viewSourceActionForNpoutpo});                        
        }
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, documentTraceBlock, viewSourceActionForDocTrace);
        // The master block's attachment action is reused here with the extra false flag.
        EnquiryViewBuilder.installComponent(enquiryView, epAttachBlock, showAttachmentAction, false);
        // Installs the docId criteria reformer on the view after every other component.
        EnquiryViewBuilder.installCriteriaReformer(enquiryView, CriteriaReformerMarks.DocIdCriteriaReformer());
    }
}
