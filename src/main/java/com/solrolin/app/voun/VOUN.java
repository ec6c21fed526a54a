/*
 * Assembles a document-entry screen over a tree of five blocks: a Voumas root block, a Vouline
 * line block, and Vouclr, Voulineana and Voutax blocks. The constructor fixes the application
 * home, reads global and per-app settings, and builds every block with its lookups, read-only
 * fields, validators, automators and calculators. It then links the blocks into a tree whose shape
 * depends on the MASTAX and DISPANA settings. The root block is wrapped in a Document, a view is
 * built from the app config, and menus and custom actions are installed on that view. After
 * construction, action() forwards open and add requests to the document, and close() releases the
 * view.
 */
package com.solrolin.app.voun;

import com.bririren.beans.Acccustsupp;
import com.bririren.beans.Csmas;
import com.bririren.beans.TrnVouFromExpdist;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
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
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.Costmas;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Vouclr;
import com.bririren.pst.entity.Vouline;
import com.bririren.pst.entity.Voulineana;
import com.bririren.pst.entity.Voumas;
import com.bririren.pst.entity.Voutax;
import com.bririren.pst.entity.Voutype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.vou.VoulineDBT;
import com.solrolin.app.vou.VouclrDBT;
import com.solrolin.app.sinvn.CustomizeOtherTaxIdAutomator;
import com.solrolin.app.srn.CustomizeAccTypeAutomator;

/**
 * The blocks, document and view are all created once in the constructor and held in final fields.
 * The framework reaches them only through getApplicationHome, getApplicationView and getBlocks.
 */
public class VOUN extends AbstractApplication {

    /**
     * Returns the home built in the constructor. Its identity values come from the caller's home
     * or from the shared session objects.
     */
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Lists all five blocks even when the constructor left the tax or analysis block out of the
     * tree because MASTAX or DISPANA is "N". The last entry is a new TrnVouFromExpdist block with
     * no DBT class, created on every call and never attached to the document.
     */
    public Block[] getBlocks() {
        return new Block[]{voumasBlock, voulineBlock, vouclrBlock, voulineanaBlock, voutaxBlock, new Block(TrnVouFromExpdist.class, null) /* DUMMY SUB-BLOCK */};
    }

    /**
     * Cleaning up the view is the only work done here. Success returns 0. Any Throwable, errors
     * included, is logged and turned into a return value of 1, so a failed cleanup never reaches
     * the caller as an exception.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable e) {
            LOG.error(this, e);
            return 1;
        }
    }

    /**
     * Handles two context types. An open request uses the source compound view when present and
     * falls back to the sample beans; if both are null, nothing is opened. An add request passes
     * its compound view straight to addDocument. Any other context is ignored, and the method
     * returns null in every case.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext odavc = (OpenDocumentActionValueContext) valueContext;
            Character todoType = odavc.getTodoType();
            if (odavc.getSourceCompoundView() != null) {
                document.openDocument(odavc.getSourceCompoundView(), odavc.getSourcePosition(), odavc.isOpenForEdit(), todoType);
            } else if (odavc.getSourceSampleBeans() != null) {
                document.openDocument(odavc.getSourceSampleBeans(), odavc.getSourcePosition(), odavc.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext advc = (AddDocumentActionValueContext) valueContext;
            document.addDocument(advc.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the root block. The constructor calls it after applicationHome and remarklovSetting
     * are set, and it reads both, along with the bundle for group captions. Calling it any earlier
     * would see an unset home.
     */
    private Block createVoumasBlock() {
        Block block = new Block(Voumas.class, null);
        // set defaults:
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The variable is filled with the home's org, location, charset, user and app code before
        // the defaults applier receives it. The line and tax blocks instead get a fresh variable
        // without this initialization step.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new VoumasDefaultsApplier(applicationHomeVariable));
        // add transform support:
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpUser_CheckUserName());
        block.addTransformSupport(PQMarks.EpUser_PostUserName());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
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
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10CashflowName());
        block.addTransformSupport(PQMarks.EpDept_BudgetDeptName());

        // These system-constant transforms cover the status, source and print flags shown in the
        // root block.
        block.addTransformSupport(SystemConstantMarks.Voumas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._SrcFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        // install lov beans:
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("budgetDeptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        // The description lookup is registered only when the per-app LOVDESC setting is exactly
        // "Y". A null or any other value leaves description without a lookup.
        if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "LOVDESC"))) {
            block.registerLOVBean("description", LOVBeanMarks.VOUDESCMAS());
        }
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPEAPP());

        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.CASHFLOW());
        // Uses the REMARKLOV value read once in the constructor, so the root, line, analysis and
        // tax blocks all agree on whether remark gets a lookup.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // register read-only fields:
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("fyear");
        block.registerReadOnlyFieldName("fperiod");
        block.registerReadOnlyFieldName("checkUserId");
        block.registerReadOnlyFieldName("postUserId");
        block.registerReadOnlyFieldName("totalDr");
        block.registerReadOnlyFieldName("totalCr");
        block.registerReadOnlyFieldName("srcFlg");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("seqId");

        // add validators:
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("vouType", 2));
        // Each foreign check names the entity class, the key fields and, where one is given, the
        // lookup bean registered above. That is why the lookups must be registered before
        // getLOVBean is called here.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        // Checks budgetDeptId against EpDept's deptId key. The second string array maps a
        // differently named field in this block onto the entity's key.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, new String[]{"budgetDeptId"}, block.getLOVBean("budgetDeptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        // Voutype is matched on the pair of vouType and orgId. A type that exists only in another
        // org therefore fails here.
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));

        // VALIDATEANA is read with getSetting, not per app. Only exactly "Y" adds the checks: nine
        // GLANA codes, each scoped to the home's org, plus anaId10, which is checked against
        // CashflowCode's code field using the cash-flow lookup.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }

        block.addValidator(new DocDateValidator());
        // set automators:
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        // The same customized employee automator is added to the line block too.
        block.addAutomator(new CustomizeEmpIdAutomator());
        // put form-group-infos:
        block.registerFormGroup("vounGroup1", bundle.getString("VOUN_GROUP_1"));
        block.registerFormGroup("vounGroup2", bundle.getString("VOUN_GROUP_2"));
        block.registerFormGroup("vounGroup3", bundle.getString("VOUN_GROUP_3"));
        block.registerFormGroup("vounGroup4", bundle.getString("VOUN_GROUP_4"));
        // put form-pair-infos:
        block.registerFormPair("fyear", "fperiod");
        block.registerFormPair("docId", "seqId");

        // HEADCOLFOCUS is trimmed and applied only when it is non-blank. For example, "  docDate "
        // puts focus on docDate, while null or "   " leaves the block's default focus unchanged.
        String focuspropVal = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        if (focuspropVal != null && focuspropVal.trim().length() != 0) {
            block.setRequestFocusFieldName(focuspropVal.trim());
        }
        // return:
        return block;
    }

    /**
     * Builds the line block, persisted through VoulineDBT. It is always attached directly under
     * the root block.
     */
    private Block createVoulineBlock() {
        Block block = new Block(Vouline.class, VoulineDBT.class);
        // add calculators:
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        // Only the xdr and xcr totals get captions from the bundle; the other four field
        // calculators are created without one.
        block.addCalculator(CalculatorMarks.FieldCalculator("xdr", bundle.getString("CALCULATOR_XDR")));
        block.addCalculator(CalculatorMarks.FieldCalculator("xcr", bundle.getString("CALCULATOR_XCR")));
        Calculator drCrAmtCalculator = CalculatorMarks.Dr_Cr();
        block.addCalculator(drCrAmtCalculator);
        // set defaults:
        block.setDefaultsApplier(new VoulineDefaultsApplier(new ApplicationHomeVariable(applicationHome), drCrAmtCalculator, maxLineNoCalculator));
        // New lines created by duplication pass through VoulineDuplicateResetter.
        block.setDuplicateResetter(new VoulineDuplicateResetter());
        // add transform support:
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Costmas_Description());
        block.addTransformSupport(PQMarks.Acccustsupp_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10CashflowName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpDept_BudgetDeptName());

        // The pool is set up with the lineMsg and colorMap names for the TmpQtydtl pool bean.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Vouline_AccType());
        block.addTransformSupport(SystemConstantMarks._BlockFlg());
        block.addTransformSupport(SystemConstantMarks.Vouline_SysFlg());
        // install lov beans:
        block.registerLOVBean("accId", LOVBeanMarks.ACCCUSTSUPP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("budgetDeptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // UOMLOV chooses the uom lookup. Exactly "N" selects UOMREFSTK; anything else, including
        // null, selects STKUOM. The validator chosen further down depends on the same value.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if ((uomlovSetting != null) && ("N".equals(uomlovSetting))) {
            block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXACTIVE());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUSTSUPP());
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("costId", LOVBeanMarks.COSTMAS());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.CASHFLOW());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // register read only field name:
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("accType");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("xcr");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("xdr");
        block.registerReadOnlyFieldName("lineTotal");
        block.registerReadOnlyFieldName("refSrc");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("xsrcAmt");
        block.registerReadOnlyFieldName("sysFlg");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("refDate");
        // add validators:
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("accType", 2));
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, new String[]{"budgetDeptId"}, block.getLOVBean("budgetDeptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Acccustsupp.class, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId"}, new String[]{"contAcc"}, block.getLOVBean("contAcc"), 2));
        // uomId is validated only when UOMREFSTK is exactly "N". In that case, if UOMLOV is also
        // "N", the custom validator checks uomId against stkId; otherwise uomId must exist in
        // Stkuom. With any other UOMREFSTK value, no uom check is added.
        if ((uomRefStkSetting != null) && ("N".equals(uomRefStkSetting))) {
            if ((uomlovSetting != null) && ("N".equals(uomlovSetting))) {
                block.addValidator(new CustomizeUomValidator("stkId", "uomId"));
            } else {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", block.getLOVBean("uomId"), 2));
            }
        }
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        // Currency, Csmas and cost codes are checked on composite keys that include orgId, so a
        // code must belong to the line's org.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId"}, block.getLOVBean("termId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"orgId", "csId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Costmas.class, new String[]{"orgId", "costId"}, 2));
        // Paytype is checked on payId alone, without the lookup bean being passed.
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));

        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }

        // Marking is keyed on marking plus orgId, and Mlvessel on vslId alone. Both checks are
        // added regardless of VALIDATEANA.
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        // add automators:
        block.addAutomator(new CustomizeAccIdAutomator());
        block.addAutomator(new CustomizeBaselineDateAutomator());
        block.addAutomator(new CustomizeTermIdAutomator());
        block.addAutomator(new CustomizeCsIdAutomator());
        block.addAutomator(new CustomizeOtherTaxIdAutomator());
        // Each source amount (currCr, currDr, currSrcAmt) gets a pair of rate automators: one
        // derives the home amount through currRate, the other the x amount through xcurrRate. For
        // example, currDr feeds dr and xdr.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currCr", "currRate", "cr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currCr", "xcurrRate", "xcr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currDr", "currRate", "dr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currDr", "xcurrRate", "xdr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currSrcAmt", "xcurrRate", "xsrcAmt"));
        // The no-argument Cr, Dr, CurrCr and CurrDr automators, with their x forms, are registered
        // without explicit field names.
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.XcurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        block.addAutomator(AutomatorMarks.XcurrDrAutomator());
        block.addAutomator(AutomatorMarks.CrAutomator());
        block.addAutomator(AutomatorMarks.DrAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.XcurrIdAutomator());
        // The currId automators are tied explicitly to each of the three amount pairs through
        // currRate and xcurrRate. They come in addition to the no-argument pair just above.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currCr", "xcr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currDr", "xdr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currSrcAmt", "xsrcAmt"));
        // For currSrcAmt, separate amount automators are registered besides the rate pair above,
        // each targeting srcAmt or xsrcAmt.
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.XcurrAmtAutomator("currSrcAmt", "xcurrRate", "xsrcAmt"));
        block.addAutomator(new CustomizeEmpIdAutomator());

        // COLFOCUS is passed exactly as read. Unlike HEADCOLFOCUS in the root block, it is neither
        // trimmed nor checked for blank.
        block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));
        // return:
        return block;
    }

    /**
     * Builds the line-analysis block, persisted through VoulineanaDBT. It is always created, but
     * the constructor attaches it under the line block only when DISPANA is not exactly "N".
     */
    private Block createVoulineanaBlock() {
        Block block = new Block(Voulineana.class, VoulineanaDBT.class);
        // add transform support:
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Costmas_Description());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10CashflowName());
        // install lov beans:
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        // The project lookup here is PROJMAS, whereas the root and line blocks use PROJMASALL.
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("costId", LOVBeanMarks.COSTMAS());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.CASHFLOW());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // register read only field name:
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("xamt");
        block.registerReadOnlyFieldName("distRate");
        // add validators:
        block.addValidator(new NotNullValidator("currAmt", 2));
        block.addValidator(new NotNullValidator("amt", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Costmas.class, new String[]{"orgId", "costId"}, 2));

        // This uses the same VALIDATEANA gate and the same ten analysis checks as the root and
        // line blocks.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
            block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }
        // add automators:
        block.addAutomator(new CustomizeCurrAmtAutomator());
        // return:
        return block;
    }

    /**
     * Builds the tax block, persisted through VoutaxDBT. The constructor attaches it under the
     * root block unless MASTAX is exactly "N".
     */
    private Block createVoutaxBlock() {
        Block block = new Block(Voutax.class, VoutaxDBT.class);
        // Unlike the root block, the variable handed to this applier is not run through
        // initializeApplicationHomeVariable first.
        block.setDefaultsApplier(new VoutaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // add transform support:
        block.addTransformSupport(PQMarks.EpLoc_Name());

        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        block.addTransformSupport(SystemConstantMarks.Vouline_AccType());
        block.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());
        // install lov beans:
        block.registerLOVBean("accId", LOVBeanMarks.ACCCUSTSUPP());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // Location here has its own LOCASSIGN lookup and is validated against EpLoc below, so each
        // tax row carries its own location.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        // register read only field name:
        block.registerReadOnlyFieldName("accType");
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("xamt");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oinvRecKey");
        block.registerReadOnlyFieldName("taxRate");
        // add validators:
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new NotNullValidator("taxSign", 2));
        block.addValidator(new ForeignDatabaseValidator(Acccustsupp.class, new String[]{"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        // add automators:
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(new CustomizeAccTypeAutomator());
        block.addAutomator(new CustomizeAccIdAutomatorForVoutax());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        // currId is tied to both amount pairs: currAmt to amt and xamt, and srcCurrAmt to srcAmt
        // and xsrcAmt.
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currAmt", "xamt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "srcCurrAmt", "xsrcAmt"));
        // Only currAmt gets the pair of amount automators. For srcCurrAmt,
        // CustomizeSrcCurrAmtAutomator is registered instead.
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.XcurrAmtAutomator("currAmt", "xcurrRate", "xamt"));
        block.addAutomator(new CustomizeSrcCurrAmtAutomator());
        // A TaxX automator is registered for each of six inputs: currId, currRate, xcurrRate,
        // taxId, taxRate and srcCurrAmt.
        block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("xcurrRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));
        // add calculators for recalculate total amounts:
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT")));
        // Two custom calculators are keyed on recKey and currRate, with bundle captions, writing
        // to currTotalAmt and homeTotalAmt respectively.
        block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
        block.addCalculator(new CustomCalculator("currRate", bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));
        // return:
        return block;
    }

    /**
     * Builds the clearing block, persisted through VouclrDBT. Almost every field is locked, and
     * the constructor also disables line insert, duplicate and remove for this block.
     */
    private Block createVouclrBlock() {
        Block block = new Block(Vouclr.class, VouclrDBT.class);
        // add transform supports:
        block.addTransformSupport(PQMarks.Acccustsupp_AccName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(SystemConstantMarks.Voutax_AccType());
        // set readonly fields names:
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("accType");
        block.registerReadOnlyFieldName("clrAmt");
        block.registerReadOnlyFieldName("clrContAcc");
        block.registerReadOnlyFieldName("clrCurrId");
        block.registerReadOnlyFieldName("clrDate");
        block.registerReadOnlyFieldName("clrRecKey");
        block.registerReadOnlyFieldName("drcrSign");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("newFlg");
        block.registerReadOnlyFieldName("offAmt");
        block.registerReadOnlyFieldName("offContAcc");
        block.registerReadOnlyFieldName("offCurrAmt");
        block.registerReadOnlyFieldName("clrCurrId");
        block.registerReadOnlyFieldName("clrRecKey");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("recKey");
        // add automators:
        block.addAutomator(AutomatorMarks.CurrRateAutomator("clrCurrAmt", "currRate", "clrAmt"));
        // add calculators:
        block.addCalculator(CalculatorMarks.CompleteQty("clrAmt"));
        block.addCalculator(CalculatorMarks.CompleteQty("offAmt"));
        // return:
        return block;
    }
    private static final Log LOG = LogFactory.getLog(VOUN.class);
    /**
     * Loaded during field initialization, before the constructor body runs, so every create method
     * can already read captions from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("voun", BundleControl.getAppBundleControl());
    /**
     * Built first in the constructor, because every create method reads the org id or the home
     * itself.
     */
    private final ApplicationHome applicationHome;
    private final Block voumasBlock;
    private final Block voulineBlock;
    private final Block voulineanaBlock;
    private final Block voutaxBlock;
    private final Block vouclrBlock;
    private final Document document;
    private final View documentView;
    /**
     * The REMARKLOV setting, read once and shared by four create methods.
     */
    private final String remarklovSetting;

    /**
     * Passing null makes charset, location, org and user all come from EpbSharedObjects.
     */
    public VOUN() {
        this(null);
    }

    public VOUN(ApplicationHome sourceApplicationHome) {
        // Charset, location, org and user are each taken from the source home when one is given,
        // otherwise from the shared objects. This class's simple name is passed as the first
        // argument.
        applicationHome = new ApplicationHome(VOUN.class.getSimpleName(), (sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset()),
                (sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId()),
                (sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()));
        // MASTAX and DISPANA are read only here. Each is used twice: once to attach a block and
        // once to install the matching import action.
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String anaSetting = BusinessUtility.getAppSetting(applicationHome, "DISPANA");
        // This must be assigned before the create calls below. A final field read through a method
        // before assignment is still null, so no remark lookup would be registered.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // create blocks:
        voumasBlock = createVoumasBlock();
        voulineBlock = createVoulineBlock();
        voulineanaBlock = createVoulineanaBlock();
        voutaxBlock = createVoutaxBlock();
        vouclrBlock = createVouclrBlock();
        // compose blocks:
        voumasBlock.addSubBlock(voulineBlock);
        // Tax is attached unless MASTAX is exactly "N". The comparison is case-sensitive, so null,
        // an empty string or "n" all attach it.
        if ((taxSetting == null) || (!"N".equals(taxSetting))) {
            voumasBlock.addSubBlock(voutaxBlock);
        }
        voumasBlock.addSubBlock(vouclrBlock);
        // The analysis block hangs under the line block, not the root. It is attached unless
        // DISPANA is exactly "N"; null counts as enabled.
        if ((anaSetting == null) || (!"N".equals(anaSetting))) {
            voulineBlock.addSubBlock(voulineanaBlock);
        }
        // create and initialize the document:
        document = new Document(voumasBlock, "1"); // NOI18N
        // The home is added as a value context and then a VounSecurityControl is set before the
        // view is built.
        document.addValueContext(applicationHome);
        VounSecurityControl securityControl = new VounSecurityControl();
        document.setSecurityControl(securityControl);

        // create and install document-view:
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
                    0, 1, 2, 3, 4, 5, 19, 11, 12, 13, 8, 9
                });
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        // install document helper menu:
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
                    1, 10, 11, 12, 14, 17, 30
                });
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // install shortcuts-actions:
        DocumentViewBuilder.installComponents(documentView, voumasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // The chat-room action is bound to the root block and the home's app code.
        DocumentViewBuilder.installComponent(documentView, voumasBlock, new OpenChatRoomAction(documentView, voumasBlock, applicationHome.getAppCode()), false);
        DocumentViewBuilder.installComponent(documentView, voumasBlock,
                new TransferFromExpdistAction(documentView, appConfig), true);
        // install document actions and menu items:
        DocumentViewBuilder.installComponent(documentView, voumasBlock, null, true);
        Action vounChangeDescriptionAction = new VounChangeDescriptionAction(documentView, voumasBlock);
        DocumentViewBuilder.installComponent(documentView, voumasBlock, vounChangeDescriptionAction);
        DocumentViewBuilder.installComponent(documentView, voumasBlock, new VouReverseAction(documentView, voumasBlock), true);
        // ViewSourceAction reads srcCode, srcRecKey and srcLocId, which the root block registers
        // as read-only.
        DocumentViewBuilder.installComponent(documentView, voumasBlock, new ViewSourceAction(documentView, voumasBlock, 3, "srcCode", "srcRecKey", "srcLocId"));
        // Line import targets the line block, with the root block as its parent.
        DocumentViewBuilder.installComponent(documentView, voulineBlock, new PushImportDocumentLineAction(documentView, voumasBlock, appConfig, "VOUMAS", voumasBlock, voulineBlock));
        // This uses the same MASTAX condition as the composition above, so the tax import exists
        // only when the tax block is attached.
        if ((taxSetting == null) || (!"N".equals(taxSetting))) {
            DocumentViewBuilder.installComponent(documentView, voutaxBlock, new PushImportDocumentLineAction(documentView, voumasBlock, appConfig, "VOUMAS", voumasBlock, voutaxBlock));
        }
        if ((anaSetting == null) || (!"N".equals(anaSetting))) {
            // Analysis import passes the line block as its first block, matching the tree where
            // analysis sits under lines. It uses the same DISPANA condition as the composition.
            DocumentViewBuilder.installComponent(documentView, voulineanaBlock, new PushImportDocumentLineAction(documentView, voulineBlock, appConfig, "VOUMAS", voumasBlock, voulineanaBlock));
        }

        /* custom line actions */
        Action voulineDistributeAction = new VoulineDistributeDeptAction(documentView, voulineBlock);
        Action voulineDistributeDeptAction = new VoulineDistributeDeptRateAction(documentView, voulineBlock);
        Action voulineCalculateAction = new VoulineCalculateAction(documentView, voulineBlock);
        DocumentViewBuilder.installComponent(documentView, voulineBlock, voulineDistributeAction, true);
        DocumentViewBuilder.installComponent(documentView, voulineBlock, voulineDistributeDeptAction, true);
        DocumentViewBuilder.installComponent(documentView, voulineBlock, voulineCalculateAction, true);
        DocumentViewBuilder.installMenuItem(documentView, voulineBlock, new Action[]{
                    voulineDistributeAction});
        DocumentViewBuilder.installMenuItem(documentView, voulineBlock, new Action[]{
                    voulineDistributeDeptAction});
        DocumentViewBuilder.installMenuItem(documentView, voulineBlock, new Action[]{
                    voulineCalculateAction});

        /* Hide line editing actions on the offset block */
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, vouclrBlock, false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, vouclrBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, vouclrBlock, false);

        /* Allow modification while approving */
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
