/*
 * Builds a document-editing application out of a tree of framework blocks. A header block over
 * Jvmas rows sits at the root. Under it is a Jvline block with a Jvclr sub-block and, depending on
 * a setting, a Jvlineana sub-block, plus an optional Jvtax block. The constructor first resolves
 * the ApplicationHome and reads the settings. It then builds each block with its lookups,
 * read-only fields, validators, automators and calculators, links them into the tree, wraps the
 * root in a Document and builds a View with menus and actions. At run time the framework reaches
 * the class through getBlocks, getApplicationView, action and close.
 */
package com.solrolin.app.jvn;

import com.bririren.beans.Acccustsupp;
import com.bririren.beans.Csmas;
import com.bririren.beans.TrnFromArapdtl;
import com.bririren.beans.TrnFromGldtl;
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
import com.bririren.persistence.validator.UniqueDatabaseValidator;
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
import com.bririren.pst.entity.Jvclr;
import com.bririren.pst.entity.Jvline;
import com.bririren.pst.entity.Jvlineana;
import com.bririren.pst.entity.Jvmas;
import com.bririren.pst.entity.Jvtax;
import com.bririren.pst.entity.Projmas;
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
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every block, the document and its view are final fields set once in the constructor. The private
 * create methods are called only from there, and all settings are read there or in those methods.
 * A changed setting therefore takes effect only in a newly constructed instance.
 */
public class JVN extends AbstractApplication {

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    @Override
    public Block[] getBlocks() {
        // Lists the five configured blocks, then two new Blocks over TrnFromArapdtl and
        // TrnFromGldtl with a null second argument. Those two are built afresh on every call and
        // never linked into the tree. jvtaxBlock and jvlineanaBlock are listed even when MASTAX or
        // DISPANA kept them out of the tree.
        return new Block[] {
            jvmasBlock,
            jvlineBlock,
            jvlineanaBlock,
            jvtaxBlock,
            jvclrBlock,
            new Block(TrnFromArapdtl.class, null),
            new Block(TrnFromGldtl.class, null)
        };
    }

    @Override
    public int close(int closeCondition) {
        // closeCondition is never consulted; cleaning up the view is the only work. Returns 0 when
        // cleanup finishes. Returns 1 when cleanup throws anything, Errors included, after logging
        // it, so the caller gets a status code instead of an exception.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Dispatches on the runtime type of the context. Any other type, or null, falls through
        // and does nothing. Every path returns null, whatever was handled.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(
                    openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType
                );
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(
                    openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType
                );
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            // Adds a new document seeded from the context's source compound view. No null check is
            // made here, so the value goes straight to addDocument.
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Builds the root block. Its Block gets a null second class, unlike the line, analysis, tax
     * and clearing blocks, which each pass a class ending in DBT.
     */
    private Block createJvmasBlock() {
        Block block = new Block(Jvmas.class, null);
        {
            // The braces confine this ApplicationHomeVariable to the header's setup. It is filled
            // with the org, location, charset, user and app code of applicationHome, then handed
            // to JvmasDefaultsApplier. The line, tax and clearing blocks each get their own
            // uninitialized ApplicationHomeVariable instead.
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
            block.setDefaultsApplier(new JvmasDefaultsApplier(applicationHomeVariable));
        }
        // Transform supports cover the location, org, user, employee, project, department and
        // voucher-type name marks, the ten analysis-code name marks, and two system-constant flag
        // marks.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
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
        block.addTransformSupport(SystemConstantMarks.Voumas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        // Lookups are keyed by field name. The project, department, employee and anaId10 keys are
        // fetched back with getLOVBean below, so those validators receive the exact lookup
        // registered here.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMASALL());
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
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        // The description lookup is added only when the app-level LOVDESC setting is exactly "Y".
        // Any other value, including null, leaves description without a lookup. The line block
        // repeats this check.
        if (YES.equals(BusinessUtility.getAppSetting(applicationHome, "LOVDESC"))) {
            block.registerLOVBean("description", LOVBeanMarks.VOUDESCMAS());
        } //if
        // remarklovSetting is assigned in the constructor before any create method runs. If that
        // assignment moved below the block creation, the final field would still be null here, and
        // no block would get the remark lookup.
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        } //if
        // Org, location, user, posting key, fiscal year and period, and both totals cannot be
        // edited on the header.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("fyear");
        block.registerReadOnlyFieldName("fperiod");
        block.registerReadOnlyFieldName("totalDr");
        block.registerReadOnlyFieldName("totalCr");
        // Every validator in this class except DocDateValidator receives the same level 2, as the
        // last argument or, for AnalysisCodeDatabaseValidator, the second. Keep new validators
        // consistent with it.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("vouType", 2));
        // Rejects a header whose combination of locId, docId and orgId already exists for Jvmas.
        block.addValidator(new UniqueDatabaseValidator(Jvmas.class, new String[] {"locId", "docId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId"}, block.getLOVBean("empId"), 2));
        // Analysis codes are checked only when the global VALIDATEANA setting is exactly "Y".
        // Codes 1 to 9 go through AnalysisCodeDatabaseValidator against GlanaDtl for the current
        // org. anaId10 is instead matched against the code column of CashflowCode. The same group
        // recurs in every create method except createJvtaxBlock.
        if (YES.equals(BusinessUtility.getSetting("VALIDATEANA"))) {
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
        } //if
        // The date validator and the date and employee automators are added after all field
        // validators.
        block.addValidator(new DocDateValidator());
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        // Group titles come from the jvn bundle. This works only because bundle is a field
        // initializer, which runs before the constructor body calls this method.
        block.registerFormGroup("jvnGroup1", bundle.getString("JVN_GROUP_1")); //NOI18N
        block.registerFormGroup("jvnGroup2", bundle.getString("JVN_GROUP_2")); //NOI18N
        block.registerFormGroup("jvnGroup3", bundle.getString("JVN_GROUP_3")); //NOI18N
        // fyear and fperiod are paired on the form; both are also registered read-only above.
        block.registerFormPair("fyear", "fperiod");
        // HEADCOLFOCUS is trimmed and applied only when non-blank. For example, " docDate "
        // becomes docDate, while null or all spaces keep the framework's default focus.
        String fieldName = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
        if (fieldName != null && fieldName.trim().length() != 0) {
            block.setRequestFocusFieldName(fieldName.trim());
        }
        return block;
    }

    private Block createJvlineBlock() {
        // The line block uses JvlineDBT as its second class.
        Block block = new Block(Jvline.class, JvlineDBT.class);
        // One MaxCalculator over lineNo is both registered with the block and passed to
        // JvlineDefaultsApplier. Both therefore hold the same instance, so keep them one object if
        // either side changes. The clearing block uses the same arrangement.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new JvlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Costmas_Description());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.EpApp_SrcCodeName());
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
        // The transform support pool gets a TmpQtydtl mark built from the field names lineMsg and
        // colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Vouline_AccType());
        // accId uses the ACCCUSTSUPPJV lookup and contAcc its own ACCMASCONT lookup. Below, accId
        // is validated together with orgId against Acccustsupp, and contAcc against the accId
        // column of Accmas.
        block.registerLOVBean("accId", LOVBeanMarks.ACCCUSTSUPPJV());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXACTIVE());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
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
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        if (YES.equals(BusinessUtility.getAppSetting(applicationHome, "LOVDESC"))) {
            block.registerLOVBean("description", LOVBeanMarks.VOUDESCMAS());
        } //if
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        } //if
        // Keys, accType, taxRate, the source-document fields and every home amount (cr, dr, srcAmt
        // and their x-prefixed twins) are read-only. Each of those amount fields appears as the
        // target argument of an automator registered below.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("accType");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("refRecKey");
        block.registerReadOnlyFieldName("xcr");
        block.registerReadOnlyFieldName("xdr");
        block.registerReadOnlyFieldName("xsrcAmt");
        // accType is read-only yet required, so a line passes validation only if its value is
        // filled in by something other than user editing.
        block.addValidator(new NotNullValidator("accType", 2));
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Acccustsupp.class, new String[] {"orgId", "accId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId"}, new String[] {"contAcc"}, block.getLOVBean("contAcc"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"taxId"}, block.getLOVBean("taxId"), 2));
        // Currency, term, Csmas and Costmas codes are keyed by orgId plus the field. A code that
        // exists only under another organisation fails these checks.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] {"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[] {"orgId", "termId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[] {"orgId", "csId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Costmas.class, new String[] {"orgId", "costId"}, 2));
        if (YES.equals(BusinessUtility.getSetting("VALIDATEANA"))) {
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
        } //if
        // The package's own automators for account, baseline date, term and other tax are
        // registered first, then the framework automators.
        block.addAutomator(new CustomizeAccIdAutomator());
        block.addAutomator(new CustomizeBaselineDateAutomator());
        block.addAutomator(new CustomizeTermIdAutomator());
        block.addAutomator(new CustomizeOtherTaxIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        // Each CurrRate, CurrId and CurrAmt automator receives a foreign field, the rate field and
        // a home field. Together they cover the pairs currCr/cr, currDr/dr and currSrcAmt/srcAmt
        // with currRate. CurrCr, CurrDr and CurrId also appear without arguments.
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currCr", "currRate", "cr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currDr", "currRate", "dr"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currCr", "cr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currDr", "dr"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));
        
        // The same three pairs are wired a second time against xcurrRate, with xcr, xdr and
        // xsrcAmt as targets. This maintains a second set of converted amounts beside cr, dr and
        // srcAmt.
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currDr", "xcurrRate", "xdr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currCr", "xcurrRate", "xcr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currSrcAmt", "xcurrRate", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrAmtAutomator("currSrcAmt", "xcurrRate", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrCrAutomator());
        block.addAutomator(AutomatorMarks.XcurrDrAutomator());
        block.addAutomator(AutomatorMarks.XcurrIdAutomator());
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currCr", "xcr"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currDr", "xdr"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currSrcAmt", "xsrcAmt"));
        
        // Calculators are registered for currDr, dr, currCr and cr, followed by the framework's
        // Dr_Cr calculator.
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        block.addCalculator(CalculatorMarks.Dr_Cr());
        // Unlike the header's HEADCOLFOCUS, COLFOCUS is passed exactly as read: no trimming and no
        // null or blank check.
        block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS")); //NOI18N
        return block;
    }

    private Block createJvlineanaBlock() {
        // Builds the analysis block, which is attached under the line block only when DISPANA is
        // not "N". It has no defaults applier, and it requires both currAmt and amt.
        Block block = new Block(Jvlineana.class, JvlineanaDBT.class);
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
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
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
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        } //if
        // Only the three key fields are read-only here, so the amounts and analysis codes stay
        // editable.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.addValidator(new NotNullValidator("currAmt", 2));
        block.addValidator(new NotNullValidator("amt", 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Costmas.class, new String[] {"orgId", "costId"}, 2));
        if (YES.equals(BusinessUtility.getSetting("VALIDATEANA"))) {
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
        } //if
        // CustomizeCurrAmtAutomator is the only automator on this block. Unlike the line block, no
        // framework currency automators are added.
        block.addAutomator(new CustomizeCurrAmtAutomator());
        return block;
    }

    private Block createJvtaxBlock() {
        // Builds the tax block with JvtaxDBT and its own defaults applier. The constructor
        // attaches it under the header only when MASTAX is not "N".
        Block block = new Block(Jvtax.class, JvtaxDBT.class);
        block.setDefaultsApplier(new JvtaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());
        block.addTransformSupport(SystemConstantMarks.Vouline_AccType());
        block.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());
        // accId here uses the CSACCMAS2 lookup rather than the line block's one. locId has a
        // lookup and is validated against EpLoc.
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("taxId", LOVBeanMarks.TAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        } //if
        // amt, taxRate and the reference keys are read-only. amt is the home target of the CurrId
        // and CurrAmt automators below.
        block.registerReadOnlyFieldName("amt");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oinvRecKey");
        block.registerReadOnlyFieldName("taxRate");
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new NotNullValidator("taxSign", 2));
        block.addValidator(new ForeignDatabaseValidator(Acccustsupp.class, new String[] {"orgId", "accId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"taxId"}, block.getLOVBean("taxId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] {"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
        // The framework account-type automator is given accId, accName and accType. The two custom
        // account automators follow it.
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "accName", "accType"));
        block.addAutomator(new CustomizeAccTypeAutomator());
        block.addAutomator(new CustomizeAccIdAutomatorForVoutax());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
        // TaxXAutomator is registered once per field: currId, currRate, taxId, taxRate and
        // srcCurrAmt.
        block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
        block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));
        // Field calculators here take a label from the bundle, unlike the line block's
        // calculators.
        block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT")));
        // The two custom calculators take recKey and currRate as their first argument, a bundle
        // label, and the result names currTotalAmt and homeTotalAmt.
        block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
        block.addCalculator(new CustomCalculator("currRate", bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));
        return block;
    }

    private Block createJvclrBlock() {
        // Builds the clearing block with JvclrDBT. It is always attached under the line block.
        // Besides the shared lineNo calculator, it has a duplicate resetter.
        Block block = new Block(Jvclr.class, JvclrDBT.class);
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new JvclrDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new JvclrDuplicateResetter());
        block.addTransformSupport(PQMarks.Acccustsupp_AccName());
        block.addTransformSupport(PQMarks.Accmas_RefName());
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
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        if (YES.equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        } //if
        // Almost every column is read-only. clrCurrOpenAmt is not in this list; it is the source
        // field of the CurrAmtAutomator below, whose target clrOpenAmt is read-only.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("dtlRecKey");
        block.registerReadOnlyFieldName("itemDate");
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("description");
        block.registerReadOnlyFieldName("itemRef");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("currDr");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("currCr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("currOpenAmt");
        block.registerReadOnlyFieldName("openAmt");
        block.registerReadOnlyFieldName("clrOpenAmt");
        block.registerReadOnlyFieldName("refId");
        block.registerReadOnlyFieldName("empId");
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("deptId");
        block.registerReadOnlyFieldName("anaId1");
        block.registerReadOnlyFieldName("anaId2");
        block.registerReadOnlyFieldName("anaId3");
        block.registerReadOnlyFieldName("anaId4");
        block.registerReadOnlyFieldName("anaId5");
        block.registerReadOnlyFieldName("anaId6");
        block.registerReadOnlyFieldName("anaId7");
        block.registerReadOnlyFieldName("anaId8");
        block.registerReadOnlyFieldName("anaId9");
        block.registerReadOnlyFieldName("anaId10");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("gainlossAmt");
        block.registerReadOnlyFieldName("contAcc");
        block.registerReadOnlyFieldName("srcClrCurrAmt");
        block.registerReadOnlyFieldName("srcClrAmt");
        // This block gets no foreign-key validators of its own: only the accId and currRate
        // not-null checks and the optional analysis checks.
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        if (YES.equals(BusinessUtility.getSetting("VALIDATEANA"))) {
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
        } //if
        // clrCurrOpenAmt is paired with currRate and clrOpenAmt, and
        // CustomizeClrCurrOpenAmtAutomator is added after it.
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));
        block.addAutomator(new CustomizeClrCurrOpenAmtAutomator());
        // Two calculators, Cr_Dr_ClrCurrOpenAmt and Cr_Dr_ClrOpenAmt, are registered for this
        // block.
        block.addCalculator(CalculatorMarks.Cr_Dr_ClrCurrOpenAmt());
        block.addCalculator(CalculatorMarks.Cr_Dr_ClrOpenAmt());
        return block;
    }
    private static final Log LOG = LogFactory.getLog(JVN.class);
    /**
     * As a field initializer, this runs before the constructor body, so the create methods can
     * read labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("jvn", BundleControl.getAppBundleControl()); //NOI18N
    /**
     * Resolved once in the constructor. Every block, validator and setting lookup in this class
     * reads it.
     */
    private final ApplicationHome applicationHome;
    /**
     * Settings are compared against this exact, case-sensitive value.
     */
    private static final String YES = "Y";
    private final Block jvmasBlock;
    private final Block jvlineBlock;
    private final Block jvlineanaBlock;
    private final Block jvtaxBlock;
    private final Block jvclrBlock;
    private final Document document;
    private final View documentView;
    /**
     * Global REMARKLOV setting. Every create method reads it to decide whether to register the
     * remark lookup.
     */
    private final String remarklovSetting;

    /**
     * Uses the shared session values for charset, location, org and user.
     */
    public JVN() {
        this(null);
    }

    public JVN(ApplicationHome sourceApplicationHome) {
        // The argument order is name, charset, locId, orgId, userId. With a null source each value
        // comes from EpbSharedObjects; otherwise it comes from the source home. The name is always
        // the simple class name.
        this.applicationHome = new ApplicationHome(
                JVN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // MASTAX and DISPANA are read once. Both the sub-block links and the import actions below
        // use these values, so they stay in step.
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String anaSetting = BusinessUtility.getAppSetting(applicationHome, "DISPANA");
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // Blocks are created only after remarklovSetting is set. Linking starts only once all five
        // blocks exist.
        this.jvmasBlock = createJvmasBlock();
        this.jvlineBlock = createJvlineBlock();
        this.jvlineanaBlock = createJvlineanaBlock();
        this.jvtaxBlock = createJvtaxBlock();
        this.jvclrBlock = createJvclrBlock();

        this.jvmasBlock.addSubBlock(this.jvlineBlock);
        // The tax block is attached unless MASTAX is exactly "N". For example, null, "Y" or
        // lowercase "n" all attach it.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            this.jvmasBlock.addSubBlock(this.jvtaxBlock);
        }//if
        // The same rule applies to DISPANA for the analysis block under the line block.
        if(anaSetting == null || !"N".equals(anaSetting)) {
            this.jvlineBlock.addSubBlock(this.jvlineanaBlock);
        }//if
        // The clearing block is attached under the line block whatever the settings.
        this.jvlineBlock.addSubBlock(this.jvclrBlock);
        // The Document is built from the root after the tree is complete. applicationHome is then
        // added to it as a value context.
        this.document = new Document(this.jvmasBlock);
        this.document.addValueContext(applicationHome);

        // The security control is set on the document before the view is built from it.
        JvnSecurityControl securityControl = new JvnSecurityControl();
        document.setSecurityControl(securityControl);
        
        // One appConfig is loaded, then shared by the view builder and every action constructed
        // with it.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        {
            // Each function group gets its own int array. Its menu is installed under the group's
            // name with the group's actions.
            DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                    documentView,
                    new int[]{0, 1, 2, 3, 12, 13, 19, 11});
            DocumentViewBuilder.installMenu(
                    documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        }
        {
            DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                    documentView,
                    new int[]{4, 1, 10, 11, 12, 14, 17, 30});
            DocumentViewBuilder.installMenu(
                    documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        }
        // Shortcut actions and the chat-room action go on the header; the chat room is tied to the
        // app code.
        DocumentViewBuilder.installComponents(documentView, jvmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView, jvmasBlock, new OpenChatRoomAction(documentView, jvmasBlock, applicationHome.getAppCode()), false);
        // The import actions follow the tree: lines under the header, tax when MASTAX allows, and
        // analysis under the lines when DISPANA allows. As a result, no import is installed for a
        // block left out of the tree.
        DocumentViewBuilder.installComponent(documentView, jvlineBlock, new PushImportDocumentLineAction(documentView, jvmasBlock, appConfig, "JVMAS", jvmasBlock, jvlineBlock));
        if (taxSetting == null || !"N".equals(taxSetting)) {
            DocumentViewBuilder.installComponent(documentView, jvtaxBlock, new PushImportDocumentLineAction(documentView, jvmasBlock, appConfig, "JVMAS", jvmasBlock, jvtaxBlock));
        }//if
        if (anaSetting == null || !"N".equals(anaSetting)) {
        DocumentViewBuilder.installComponent(documentView, jvlineanaBlock, new PushImportDocumentLineAction(documentView, jvlineBlock, appConfig, "JVMAS", jvmasBlock, jvlineanaBlock));
    }   //if

        // TransferFromExpdistAction and JvReverseAction are installed on the header with a
        // trailing true.
        DocumentViewBuilder.installComponent(documentView, jvmasBlock, new TransferFromExpdistAction(documentView, appConfig), true);

        DocumentViewBuilder.installComponent(
                documentView, jvmasBlock, null, true);
        DocumentViewBuilder.installComponent(
                documentView, jvmasBlock, new JvReverseAction(documentView, jvmasBlock), true);

        
        // These three transfer actions act on the line block and are installed without the
        // trailing flag.
        Action transferFromOpenAction = new TransferFromOpenAction(documentView, jvlineBlock, appConfig);
        Action transferFromApAction = new TransferFromApAction(documentView, jvlineBlock, appConfig);
        Action transferFromArAction = new TransferFromArAction(documentView, jvlineBlock, appConfig);

        //Add on for TransferFromGrirbalAction and TransferFromNonstkcogsaccuAction
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);  
        // The two TRANSFER settings are looked up by app code, location and org, with 1 or 2 as
        // the last argument. Only an exact "Y" installs the matching action below.
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        
        Action jvlineCalculateAction = new JvlineCalculateAction(documentView, jvlineBlock);
        // The view-source action is given the clearing block and the field names srcCode,
        // srcRecKey and srcLocId, all read-only on that block.
        ViewSourceAction action = new ViewSourceAction(documentView, jvclrBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        DocumentViewBuilder.installComponent(documentView, jvlineBlock, transferFromOpenAction);
        DocumentViewBuilder.installComponent(documentView, jvlineBlock, transferFromApAction);
        DocumentViewBuilder.installComponent(documentView, jvlineBlock, transferFromArAction);

        if ("Y".equals(trans1)) {
            DocumentViewBuilder.installComponent(documentView, jvlineBlock, new TransferFromGrirbalAction(documentView, appConfig), true);
        }
        
        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, jvlineBlock, new TransferFromNonstkcogsaccuAction(documentView, appConfig), true);
        }

        Action transferFromCogsaccuAction = new TransferFromCogsaccuAction(documentView, appConfig);
        // voulineDistributeAction holds JvlineDistributeDeptAction, and
        // voulineDistributeDeptAction holds JvlineDistributeDeptRateAction. Keep that mapping in
        // mind when editing the installs below.
        Action voulineDistributeAction = new JvlineDistributeDeptAction(documentView, jvlineBlock);
        Action voulineDistributeDeptAction = new JvlineDistributeDeptRateAction(documentView, jvlineBlock);
        DocumentViewBuilder.installComponent(documentView, jvlineBlock, transferFromCogsaccuAction);
        DocumentViewBuilder.installComponent(documentView, jvlineBlock, jvlineCalculateAction, true);
        DocumentViewBuilder.installComponent(documentView, jvlineBlock, voulineDistributeAction, true);
        DocumentViewBuilder.installComponent(documentView, jvlineBlock, voulineDistributeDeptAction, true);
        DocumentViewBuilder.installComponent(documentView, jvclrBlock, action);
        // The calculate, both distribute and the view-source action instances are installed again
        // as menu items, so one object serves as both component and menu item.
        DocumentViewBuilder.installMenuItem(documentView, jvlineBlock, new Action[] {jvlineCalculateAction});
        DocumentViewBuilder.installMenuItem(documentView, jvlineBlock, new Action[] {voulineDistributeAction});
        DocumentViewBuilder.installMenuItem(documentView, jvlineBlock, new Action[] {voulineDistributeDeptAction});
        DocumentViewBuilder.installMenuItem(documentView, jvclrBlock, new Action[] {action});

        // Editing while a document is being approved is allowed only when the global APPROVINGEDIT
        // setting is exactly "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, YES.equals(BusinessUtility.getSetting("APPROVINGEDIT"))); //NOI18N
        // Duplicate-line and insert-line actions are turned off for the clearing block, whose
        // columns are nearly all read-only.
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, jvclrBlock, false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, jvclrBlock, false);
    }
}
