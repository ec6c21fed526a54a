/*
 * Builds a master/detail document application: a header block of Ecnmas records holds one
 * sub-block of Ecnbom lines, both wrapped in a Document whose view is built from the application's
 * config properties and then given menus and actions. The constructor does all the wiring in a
 * fixed order: the identity values in applicationHome and the remark setting must exist before the
 * blocks are created, because both block factories read them, and the view must exist before
 * function groups and components are installed on it. Afterwards, action routes open and add
 * requests into the document, and close tears the view down.
 */
package com.solrolin.app.ecnn;

import com.bririren.beans.TrnFromBommas;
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
import com.bririren.pst.entity.Ecnbom;
import com.bririren.pst.entity.Ecnmas;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ECNN extends AbstractApplication {
    
    private static final Log LOG = LogFactory.getLog(ECNN.class);
    /**
     * Supplies the titles of the header block's two form groups; a missing key makes construction
     * fail with MissingResourceException.
     */
    private final ResourceBundle bundle;
    /**
     * Holds the charset, location, organisation and user this application runs under; it is
     * registered as a value context of the document and feeds both block factories.
     */
    private final ApplicationHome applicationHome;    
    private final Block ecnmasBlock, ecnbomBlock;
    private final Document document;
    private final View documentView;
    /**
     * Read once and checked by both block factories; it is assigned before they run, since an
     * unassigned field would read as null and silently skip the remark LOV.
     */
    private final String remarklovSetting;
    
    public ECNN() {
        // With no source home, every identity value falls back to EpbSharedObjects.
        this(null);
    }
    
    public ECNN(ApplicationHome sourceApplicationHome) {
        bundle = ResourceBundle.getBundle("ecnn", BundleControl.getAppBundleControl());
        // Each of the four values is chosen independently by the same null test, so with a source
        // home all four come from it; the app code is always the simple class name.
        applicationHome = new ApplicationHome(
                ECNN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        ecnmasBlock = createEcnmasBlock();
        ecnbomBlock = createEcnbomBlock();
        // Linking the line block under the header block makes it the detail of each header record;
        // the Document is built around the header block alone.
        ecnmasBlock.addSubBlock(ecnbomBlock);
        document = new Document(ecnmasBlock);
        document.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);
        // Loaded once and reused by the view builder and by both installed actions.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The int array selects which transition actions this group offers; the helper group below
        // takes its own selection the same way.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView,
                new int[]{0, 2, 3, 12, 13, 19, 11});
        DocumentViewBuilder.installMenu(
                documentView,
                documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView,
                new int[]{1, 11, 12, 14, 13, 15, 10, 16, 30});
        DocumentViewBuilder.installMenu(
                documentView,
                documentHelperFunctionGroup.getName(),
                documentHelperFunctionGroup.getActions());
        // The line-import action is installed on the line block but is given the header block
        // twice, alongside the line block, with the key string for the header.
        DocumentViewBuilder.installComponent(documentView, ecnbomBlock, new PushImportDocumentLineAction(documentView, this.ecnmasBlock, appConfig, "ECNMAS", this.ecnmasBlock, this.ecnbomBlock));
        // The transfer action goes on the header block; the trailing true differs from the false
        // passed for the shortcut actions below.
        DocumentViewBuilder.installComponent(documentView, ecnmasBlock, new TransferFromBommasAction(documentView, appConfig), true);
        DocumentViewBuilder.installComponents(documentView, ecnmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // Editing while approving is enabled only when the setting is exactly "Y"; any other
        // value, null included, disables it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return documentView;
    }
    
    public Block[] getBlocks() {
        // A new array is built on each call, and its third block, for TrnFromBommas, is a fresh
        // Block that is never linked to the document.
        return new Block[]{ecnmasBlock, ecnbomBlock, new Block(TrnFromBommas.class, null)};
    }
    
    /**
     * closeCondition is ignored; the result is 0 after a clean view cleanup and 1 when any
     * Throwable is thrown, which is logged rather than rethrown.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    @Override
    public ValueContext action(ValueContext valueContext) {
        // For an open request a source compound view takes precedence over sample beans; when both
        // are null nothing is opened. Other context types are ignored, and the method always
        // returns null.
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceCompoundView(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(
                        openDocumentActionValueContext.getSourceSampleBeans(),
                        openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    private Block createEcnmasBlock() {
        // The header block is created without a DBT class, unlike the line block.
        Block block = new Block(Ecnmas.class, null);
        // The variable is filled from applicationHome's own values before it is handed to the
        // header's defaults applier.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable,
                applicationHome.getOrgId(),
                applicationHome.getLocId(),
                applicationHome.getCharset(),
                applicationHome.getUserId(),
                applicationHome.getAppCode());
        block.setDefaultsApplier(new EcnmasDefaultsApplier(applicationHomeVariable));
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Stkmas_StkMatName());
        block.addTransformSupport(PQMarks.Stkmas_StkOldName());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(SystemConstantMarks.Ecnmas_EcnFlg());
        block.addTransformSupport(SystemConstantMarks.Ecnmas_EcnMode());
        block.addTransformSupport(SystemConstantMarks.Ecnmas_EcnType());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._ChgMatQty());
        block.addTransformSupport(SystemConstantMarks._ChgShrinkRate());
        block.addTransformSupport(SystemConstantMarks._ChgOverIssueRate());
        block.addTransformSupport(SystemConstantMarks._ChgOptId());
        block.addTransformSupport(SystemConstantMarks._ChgPosition());
        block.addTransformSupport(SystemConstantMarks._ChgRef());
        block.addTransformSupport(SystemConstantMarks._ChgRemark());
        block.addTransformSupport(SystemConstantMarks._ChgStkId());
        // stkIdOld and stkIdMat share the same stock LOV; department and employee use the editing
        // LOVs whose marks are reused below for their validator clauses.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("stkIdOld", LOVBeanMarks.STKMAS());
        block.registerLOVBean("stkIdMat", LOVBeanMarks.STKMAS());
        block.registerLOVBean("optId", LOVBeanMarks.OPTMAS());
        // The remark LOV is added only when REMARKLOV is exactly "Y"; the line block applies the
        // same test.
        if("Y".equals(remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // The location, organisation and user fields cannot be edited in the form.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        // Each required header field gets a not-null check; every validator in both blocks passes
        // the same trailing 2.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("ecnType", 2));
        block.addValidator(new NotNullValidator("ecnFlg", 2));
        block.addValidator(new NotNullValidator("stkIdOld", 2));
        block.addValidator(new NotNullValidator("stkIdMat", 2));
        block.addValidator(new NotNullValidator("matQty", 2));
        block.addValidator(new NotNullValidator("shrinkRate", 2));
        block.addValidator(new NotNullValidator("overIssueRate", 2));
        block.addValidator(new NotNullValidator("ecnMode", 2));
        // The old and material stock codes must each match the stkId of an existing Stkmas record.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkIdOld", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkIdMat", 2));
        // Operation, department and employee are checked as a pair with orgId, so a code that
        // exists only under another organisation fails.
        block.addValidator(new ForeignDatabaseValidator(Optmas.class, new String[]{"optId", "orgId"}, 2));
        // Department and employee checks add a clause derived from the same LOV mark registered
        // for that field.
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // The employee automator is the only automator in the document and sits on the header
        // block.
        block.addAutomator(AutomatorMarks.EmpIdAutomator());

        // Both group titles come from the bundle, so those keys must be present in every locale
        // the bundle control resolves.
        block.registerFormGroup("ecnnGroup1", bundle.getString("ECNN_GROUP_1"));
        block.registerFormGroup("ecnnGroup2", bundle.getString("ECNN_GROUP_2"));
       
        return block;
    }

    private Block createEcnbomBlock() {
        // Lines are backed by Ecnbom with EcnbomDBT as the second argument, which the header block
        // leaves null.
        Block block = new Block(Ecnbom.class, EcnbomDBT.class);
        // The same calculator instance is handed to the defaults applier, which can therefore read
        // the running maximum of lineNo across the lines when a new line is defaulted.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new EcnbomDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        // The pool is set up for the lineMsg and colorMap fields.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        if("Y".equals(remarklovSetting)){
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // The keys that tie a line to its header, and the line's organisation, cannot be edited.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("bomOrgId");
        // A line's stkId must exist in Stkmas under a clause derived from the STKMAS mark, the
        // same mark as its LOV.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMAS()), 2));
        return block;
    }
    
    
}
