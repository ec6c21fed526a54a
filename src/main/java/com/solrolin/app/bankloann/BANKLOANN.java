/*
 * Builds a bank-loan document editor with a Bankloan header block and a Bankloanline child block,
 * then wraps them in a Document and a View configured from the application's config properties.
 * The constructor runs in a fixed order: it creates the identity (applicationHome) and reads the
 * REMARKLOV setting first, because createBankloanBlock reads both. It then links the two blocks,
 * builds the view, and installs menus, actions and line-editing restrictions. action() routes open
 * and add requests to the document, and close() releases the view's resources.
 */
package com.solrolin.app.bankloann;

import com.bririren.beans.Csaccmas;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Bankloan;
import com.bririren.pst.entity.Bankloanline;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Voutype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application for entering bank-loan documents; loan details are pulled from BANKLOANMAS by
 * CustomizeLoanIdAutomator when a loan id is chosen on the header.
 */
public class BANKLOANN extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(BANKLOANN.class);
    
    /**
     * Field initializers run before the constructor body, so the bundle already exists when
     * createBankloanBlock reads the form-group captions from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("bankloann" ,BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block bankloanBlock;
    private final Block bankloanlineBlock;
    private final Document document;
    private final View documentView;
    /**
     * Read once at construction; it has to be assigned before createBankloanBlock runs, because
     * that method decides from it whether the remark field gets a list of values.
     */
    private final String remarklovSetting;
    
    /**
     * With no source home, every identity value (charset, location, organisation, user) comes from
     * EpbSharedObjects.
     */
    public BANKLOANN(){
        this(null);
    }    
    
    public BANKLOANN(ApplicationHome sourceApplicationHome){
        // Each of charset, locId, orgId and userId comes from the caller's home when one is given,
        // otherwise from EpbSharedObjects; the application code is the class's simple name,
        // "BANKLOANN".
        this.applicationHome = new ApplicationHome(
            BANKLOANN.class.getSimpleName(),
            sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
            sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
            sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
            sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Must come before createBankloanBlock at the next step, which reads this field.
        this.remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        this.bankloanBlock = createBankloanBlock();
        this.bankloanlineBlock = createBankloanlineBlock();
        // Attaching the line block as a sub-block makes it the child of the header in the document
        // built next.
        this.bankloanBlock.addSubBlock(bankloanlineBlock);
        this.document = new Document(this.bankloanBlock);
        // Registers the home as a value context, which is the kind of context
        // CustomizeLoanIdAutomator.initialize searches for with findApplicationHome.
        this.document.addValueContext(this.applicationHome);
        this.document.setSecurityControl(new DefaultSecurityControl());
        // The same loaded properties feed both the view builder and TransferFromBankloanAction
        // below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);
        // transition function codes
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(this.documentView,
            new int[]{0, 1, 2, 3, 19, 11});
        // The transition group's actions are installed as a named menu on the view.
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        // helper function codes
        DocumentHelperFunctionGroup functionGroup2 = new DocumentHelperFunctionGroup(this.documentView,
            new int[]{1, 4, 9, 10, 11, 12, 14, 15, 30});
        DocumentViewBuilder.installMenu(this.documentView, functionGroup2.getName(), functionGroup2.getActions());
        // Shortcut actions are installed on the header block, and TransferFromBankloanAction is
        // added there as well.
        DocumentViewBuilder.installComponents(this.documentView, this.bankloanBlock, new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        DocumentViewBuilder.installComponent(this.documentView, this.bankloanBlock, new TransferFromBankloanAction(this.documentView, appConfig), true);
        // The three field names srcCode, srcRecKey and srcLocId are registered read-only on the
        // line block, so the action reads values the user cannot edit here.
        Action viewSourceActionItem = new ViewSourceAction(documentView, bankloanlineBlock,
                3,
                "srcCode",
                "srcRecKey",
                "srcLocId");
        // One action instance serves both the line-block component and its menu item, so both
        // share the same enabled state.
        DocumentViewBuilder.installComponent(this.documentView, this.bankloanlineBlock, viewSourceActionItem);
        DocumentViewBuilder.installMenuItem(this.documentView, this.bankloanlineBlock, new Action[]{viewSourceActionItem});
        // With duplicate and insert both disabled, and every line field read-only, users cannot
        // add or alter lines by hand in this view.
        DocumentViewBuilder.setDuplicateLineActionAvailable(this.documentView, this.bankloanlineBlock, Boolean.FALSE);
        DocumentViewBuilder.setInsertLineActionAvailable(this.documentView, this.bankloanlineBlock, Boolean.FALSE);
        // Modifying while approving is allowed only when APPROVINGEDIT is exactly "Y"; a missing
        // (null) setting or any other value disables it, and the constant-first equals avoids a
        // null check.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
    
    public ApplicationHome getApplicationHome(){
        return this.applicationHome;
    }

    public View getApplicationView(){
        return (View) this.documentView;
    }

    /**
     * Header block first, then the line block, matching the parent-child order set up in the
     * constructor.
     */
    public Block[] getBlocks(){
        return (new Block[]{this.bankloanBlock, this.bankloanlineBlock});
    }

    /**
     * Returns 0 after a successful cleanup and 1 when cleanup throws; the throwable is logged
     * instead of being propagated to the caller.
     */
    public int close(int closeCondition){
        try{
            this.documentView.cleanup();
            return 0;
        }
        catch (Throwable throwable){
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * A source compound view takes precedence over sample beans; when both are null nothing is
     * opened. Other context types are ignored, and the method returns null in every case.
     */
    public ValueContext action(ValueContext valueContext){
        if (valueContext instanceof OpenDocumentActionValueContext){
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null){
                this.document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
            else
            if (openDocumentActionValueContext.getSourceSampleBeans() != null){
                this.document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        }
        else
        if (valueContext instanceof AddDocumentActionValueContext){
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            this.document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    private Block createBankloanBlock(){
        Block bankloanBlockResult = new Block(Bankloan.class, null);
        // The variable is filled from this application's own home (org, location, charset, user,
        // app code) and then handed to BankloanDefaultsApplier for new header records.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
            applicationHomeVariable, 
            this.applicationHome.getOrgId(), 
            this.applicationHome.getLocId(), 
            this.applicationHome.getCharset(), 
            this.applicationHome.getUserId(), 
            this.applicationHome.getAppCode());
        bankloanBlockResult.setDefaultsApplier(new BankloanDefaultsApplier(applicationHomeVariable));
        // Transform supports are registered for the header's code fields, covering both PQ lookups
        // and system constants.
        bankloanBlockResult.addTransformSupport(PQMarks.EpLoc_Name());
        bankloanBlockResult.addTransformSupport(PQMarks.EpOrg_Name());
        bankloanBlockResult.addTransformSupport(PQMarks.Voutype_Name());
        bankloanBlockResult.addTransformSupport(PQMarks.Accmas_DrAccName());
        bankloanBlockResult.addTransformSupport(PQMarks.Accmas_CrAccName());
        bankloanBlockResult.addTransformSupport(PQMarks.EpUser_Name());
        bankloanBlockResult.addTransformSupport(PQMarks.EpEmp_Name());
        bankloanBlockResult.addTransformSupport(PQMarks.EpDept_Name());
        bankloanBlockResult.addTransformSupport(PQMarks.Bankmas_Name());
        bankloanBlockResult.addTransformSupport(SystemConstantMarks.Bankloan_Type());
        bankloanBlockResult.addTransformSupport(SystemConstantMarks.Bankloanmas_LoanType());
        bankloanBlockResult.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        bankloanBlockResult.addTransformSupport(SystemConstantMarks.Bankloanmas_LoanMethod());
        bankloanBlockResult.registerLOVBean("currId", LOVBeanMarks.CURR());
        bankloanBlockResult.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        bankloanBlockResult.registerLOVBean("empId", LOVBeanMarks.EMP());
        bankloanBlockResult.registerLOVBean("bankId", LOVBeanMarks.BANKMAS());
        bankloanBlockResult.registerLOVBean("loanId", LOVBeanMarks.BANKLOANMAS());
        bankloanBlockResult.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        // Credit and debit account fields share the ACCMAS list of values.
        bankloanBlockResult.registerLOVBean("crAccId", LOVBeanMarks.ACCMAS());
        bankloanBlockResult.registerLOVBean("drAccId", LOVBeanMarks.ACCMAS());
        bankloanBlockResult.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        // The remark list is added only when REMARKLOV is "Y"; otherwise remark stays free text.
        if ("Y".equals(this.remarklovSetting))
        {
            bankloanBlockResult.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // Unlike REMARKLOV, this setting is read on each call; docDate becomes read-only only for
        // the value "Y".
        String docdateSetting = BusinessUtility.getSetting("DOCDATE");
        if ("Y".equals(docdateSetting))
        {
            bankloanBlockResult.registerReadOnlyFieldName("docDate");
        }
        bankloanBlockResult.registerReadOnlyFieldName("orgId");
        bankloanBlockResult.registerReadOnlyFieldName("locId");
        bankloanBlockResult.registerReadOnlyFieldName("userId");
        bankloanBlockResult.registerReadOnlyFieldName("vouPostKey");
        // usedAmt, balanceAmt and intAmt are filled by CustomizeLoanIdAutomator from BANKLOANMAS,
        // so users cannot type over the copied loan figures.
        bankloanBlockResult.registerReadOnlyFieldName("usedAmt");
        bankloanBlockResult.registerReadOnlyFieldName("balanceAmt");
        bankloanBlockResult.registerReadOnlyFieldName("intAmt");
        bankloanBlockResult.registerReadOnlyFieldName("currId");
        // These fields must be non-null before the header passes validation.
        bankloanBlockResult.addValidator(new NotNullValidator("locId", 2));
        bankloanBlockResult.addValidator(new NotNullValidator("orgId", 2));
        bankloanBlockResult.addValidator(new NotNullValidator("docDate", 2));
        bankloanBlockResult.addValidator(new NotNullValidator("vouType", 2));
        bankloanBlockResult.addValidator(new NotNullValidator("type", 2));
        bankloanBlockResult.addValidator(new NotNullValidator("currRate", 2));
        bankloanBlockResult.addValidator(new NotNullValidator("currAmt", 2));
        bankloanBlockResult.addValidator(new NotNullValidator("homeAmt", 2));
        // Two name arrays map fields: the block's crAccId and orgId are checked against Csaccmas's
        // csId and orgId.
        bankloanBlockResult.addValidator(
                new ForeignDatabaseValidator(Csaccmas.class, 
                new String[]{"csId", "orgId"}, 
                new String[]{"crAccId", "orgId"}, 
                2));
        bankloanBlockResult.addValidator(
                new ForeignDatabaseValidator(Voutype.class, 
                new String[]{"vouType", "orgId"}, 2));
        // The department and employee checks add the extra clause tied to the DEPTEDIT and EMPEDIT
        // lists, so accepted values follow those lists' filtering.
        bankloanBlockResult.addValidator(
                new ForeignDatabaseValidator(EpDept.class, 
                new String[]{"deptId", "orgId"}, 
                BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.DEPTEDIT()), 
                2));
        bankloanBlockResult.addValidator(
                new ForeignDatabaseValidator(EpEmp.class, 
                new String[]{"empId", "orgId"}, 
                BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.EMPEDIT()), 
                2));
        // bankId is checked against Bankmas by that single field, without orgId, unlike the other
        // lookups here.
        bankloanBlockResult.addValidator(
                new ForeignDatabaseValidator(Bankmas.class, "bankId", 2));
        bankloanBlockResult.addValidator(
                new ForeignDatabaseValidator(EpCurr.class, 
                new String[]{"currId", "orgId"}, 2));
        // drAccId is matched to Accmas.accId within the same orgId, using the extra clause tied to
        // the ACCMAS list.
        bankloanBlockResult.addValidator(
                new ForeignDatabaseValidator(Accmas.class, 
                new String[]{"accId", "orgId"}, 
                new String[]{"drAccId", "orgId"}, 
                BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.ACCMAS()), 
                2));

        bankloanBlockResult.addAutomator(AutomatorMarks.EmpIdAutomator());
        // Both currency automators are wired to the same three fields: currAmt, currRate and
        // homeAmt.
        bankloanBlockResult.addAutomator(
                AutomatorMarks.CurrRateAutomator(
                "currAmt", 
                "currRate", 
                "homeAmt"));
        bankloanBlockResult.addAutomator(
                AutomatorMarks.CurrAmtAutomator(
                "currAmt", 
                "currRate", 
                "homeAmt"));
        bankloanBlockResult.addAutomator(new CustomizeCurrIdAutomator());

        // When loanId changes, this automator copies the loan-master figures into the header
        // fields.
        bankloanBlockResult.addAutomator(new CustomizeLoanIdAutomator());

        bankloanBlockResult.registerFormGroup("bankloannGroup1", bundle.getString("BANKLOANN_GROUP_1"));
        bankloanBlockResult.registerFormGroup("bankloannGroup2", bundle.getString("BANKLOANN_GROUP_2"));
        // Pairs currId with currRate in the header form.
        bankloanBlockResult.registerFormPair("currId", "currRate");

        return bankloanBlockResult;
    }

    private Block createBankloanlineBlock(){
        // The line block, unlike the header, is given BankloanlineDBT as its second argument.
        Block bankloanlineBlockResult = new Block(Bankloanline.class, BankloanlineDBT.class);
        bankloanlineBlockResult.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        bankloanlineBlockResult.addTransformSupport(SystemConstantMarks._IntPaidFlg());
        // Every listed line field is read-only, so lines shown here can only be viewed or traced
        // to their source.
        bankloanlineBlockResult.registerReadOnlyFieldName("recKey");
        bankloanlineBlockResult.registerReadOnlyFieldName("mainRecKey");
        bankloanlineBlockResult.registerReadOnlyFieldName("masRecKey");
        bankloanlineBlockResult.registerReadOnlyFieldName("loanRecKey");
        bankloanlineBlockResult.registerReadOnlyFieldName("loanStartDate");
        bankloanlineBlockResult.registerReadOnlyFieldName("loanStopDate");
        bankloanlineBlockResult.registerReadOnlyFieldName("currId");
        bankloanlineBlockResult.registerReadOnlyFieldName("loanAmt");
        bankloanlineBlockResult.registerReadOnlyFieldName("refundAmt");
        bankloanlineBlockResult.registerReadOnlyFieldName("intAmt");
        bankloanlineBlockResult.registerReadOnlyFieldName("estIntAmt");
        bankloanlineBlockResult.registerReadOnlyFieldName("paidIntAmt");
        bankloanlineBlockResult.registerReadOnlyFieldName("intPaidFlg");
        bankloanlineBlockResult.registerReadOnlyFieldName("intPaidDate");
        bankloanlineBlockResult.registerReadOnlyFieldName("remark");
        bankloanlineBlockResult.registerReadOnlyFieldName("srcCode");
        bankloanlineBlockResult.registerReadOnlyFieldName("srcLocId");
        bankloanlineBlockResult.registerReadOnlyFieldName("srcRecKey");
        bankloanlineBlockResult.registerReadOnlyFieldName("srcDocId");
        bankloanlineBlockResult.registerReadOnlyFieldName("srcDocDate");
        bankloanlineBlockResult.registerReadOnlyFieldName("estIntDate");
        return bankloanlineBlockResult;
    }
}
