/*
 * Builds a single-block document application for Mtcmas records. The constructor first resolves
 * the session identity. It then builds the block with defaults, pick lists, read-only fields,
 * validators and automators, and wraps the block in a Document with MtcnSecurityControl. Last, it
 * builds the view and menus from the application config. action routes open and add requests to
 * that document, and close releases the view. The order inside the constructor matters because
 * createMtcmasBlock reads applicationHome and remarklovSetting, and so it must follow both
 * assignments.
 */
package com.solrolin.app.mtcn;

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
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Mtcmas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MTCN extends AbstractApplication {

    /**
     * With no source, the identity comes entirely from EpbSharedObjects.
     */
    public MTCN() {
        this(null);
    }
    
    /** Creates a new instance of MTCN */
    public MTCN(ApplicationHome source) {
        // Each of the charset, location, organisation and user is taken from source when one is
        // given, otherwise from the shared session. The application name is always "MTCN".
        applicationHome = new ApplicationHome(
                MTCN.class.getSimpleName(),
                source == null ? EpbSharedObjects.getCharset() : source.getCharset(),
                source == null ? EpbSharedObjects.getLocId() : source.getLocId(),
                source == null ? EpbSharedObjects.getOrgId() : source.getOrgId(),
                source == null ? EpbSharedObjects.getUserId() : source.getUserId());
        
        // This value is read once per instance, so a change to REMARKLOV affects only applications
        // built afterwards.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        
        mtcmasBlock = createMtcmasBlock();
        
        document = new Document(mtcmasBlock);
        // Registering applicationHome as a value context makes it available to components that
        // search the document's contexts.
        document.addValueContext(applicationHome);
        document.setSecurityControl(new MtcnSecurityControl());
        
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built only after the document and block are fully configured, because the
        // builder works from them.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        
        // Each integer array chooses which entries of the function group are installed; the
        // meaning of each entry is defined by the group class.
        DocumentTransitionFunctionGroup transitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView, new int[] {0, 1, 2, 3, 19, 11, 12});
        
        DocumentViewBuilder.installMenu(
                documentView, transitionFunctionGroup.getName(), transitionFunctionGroup.getActions());
        
        DocumentHelperFunctionGroup helperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView, new int[] {1, 10, 11, 12, 14, 30});
        
        DocumentViewBuilder.installMenu(
                documentView, helperFunctionGroup.getName(), helperFunctionGroup.getActions());
        
        DocumentViewBuilder.installComponents(
                documentView, mtcmasBlock, new DocumentShortcutFunctionGroup(
                documentView).getActions(), false);
        
        DocumentViewBuilder.installComponent(documentView, mtcmasBlock, null, true);
        
        // The stock quantity action is bound to the same block, so it works on the Mtcmas record
        // being shown.
        DocumentViewBuilder.installComponent(documentView, mtcmasBlock, new StockQuantityAction(documentView, mtcmasBlock));
        
        // Editing during approval is allowed only when APPROVINGEDIT is exactly "Y"; null or any
        // other value disables it.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(
                documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
    
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }
    
    public View getApplicationView() {
        return this.documentView;
    }
    
    public Block[] getBlocks() {
        return new Block[] { mtcmasBlock };
    }
    
    /**
     * Returns 0 when the view cleans up and 1 when cleanup throws; the error is logged, not
     * propagated.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    
    /**
     * An open request prefers the source compound view over sample beans, and does nothing when
     * both are null. Any other input type is ignored. The method always returns null.
     */
    public ValueContext action(ValueContext input) {
        if (input instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext actionVC =
                    (OpenDocumentActionValueContext) input;
            Character todoType = actionVC.getTodoType();
            if (actionVC.getSourceCompoundView() != null) {
                document.openDocument(
                        actionVC.getSourceCompoundView(),
                        actionVC.getSourcePosition(),
                        actionVC.isOpenForEdit(),
                        todoType);
            } else if (actionVC.getSourceSampleBeans() != null) {
                document.openDocument(
                        actionVC.getSourceSampleBeans(),
                        actionVC.getSourcePosition(),
                        actionVC.isOpenForEdit(),
                        todoType);
            }
        } else if (input instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext actionVC =
                    (AddDocumentActionValueContext) input;
            document.addDocument(actionVC.getSourceCompoundView());
        }
        return null;
    }
    
    private Block createMtcmasBlock() {
        Block block = new Block(Mtcmas.class, null);
        // The variable is filled with the home org, location, charset, user and app code;
        // MtcmasDefaultsApplier reads it when a new record is created.
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(ahv
                , applicationHome.getOrgId()
                , applicationHome.getLocId()
                , applicationHome.getCharset()
                , applicationHome.getUserId()
                , applicationHome.getAppCode());
        block.setDefaultsApplier(new MtcmasDefaultsApplier(ahv));
        // Each transform support lets the block show a name alongside a stored code, for example
        // the unit or brand name for uomId and brandId.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        
        // Each call binds a field to a pick list.
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());

        // The remark pick list is added only when REMARKLOV is "Y".
        if (
        		"Y".equals(this.remarklovSetting)
        ) {
        	block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // orgId, locId and userId are set by the defaults applier, and the src and ori fields
        // reference other records, so none of these can be edited.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcBatchRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("attachCounts");
        block.registerReadOnlyFieldName("userId");
        
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        // Supplier is checked against the pair suppId and orgId, matching the org-scoped lookup in
        // CustomizeSuppIdAutomator; its extra clause is taken from the SUPPLIEREDIT lookup mark.
        block.addValidator(
                new ForeignDatabaseValidator(
                Supplier.class, new String[] {"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        
        block.addValidator(
                new ForeignDatabaseValidator(
                EpDept.class, new String[] {"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));

        block.addValidator(
                new ForeignDatabaseValidator(
                EpEmp.class, new String[] {"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));

        // Project and stock are checked on one field each. The stock clause comes from
        // STKMASSALESINPUT, which is a different mark from the STKMAS mark used for the stkId pick
        // list.
        block.addValidator(
        		new ForeignDatabaseValidator(
                Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));

        block.addValidator(
        		new ForeignDatabaseValidator(
                Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));

        // Unit and brand are checked for existence only, with no extra clause.
        block.addValidator(
        		new ForeignDatabaseValidator(
                Stkuom.class, "uomId", 2));

        block.addValidator(
        		new ForeignDatabaseValidator(
                Stkbrand.class, "brandId", 2));

        // The supplier automator needs orgId already set to find a row; the stock automator needs
        // only stkId.
        block.addAutomator(new CustomizeSuppIdAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(new CustomizeStkIdAutomator());
        
        // Group titles come from the "mtcn" resource bundle, so missing keys throw here and abort
        // construction.
        block.registerFormGroup("mtcnGroup2", bundle.getString("MTCN_GROUP_2"));
        block.registerFormGroup("mtcnGroup4", bundle.getString("MTCN_GROUP_4"));
                
        // Each pair places a code beside the field that the automators above fill from it.
        block.registerFormPair("suppId", "name");
        block.registerFormPair("stkId", "stkName");
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(MTCN.class);
    /**
     * Field initializers run before the constructor body, so bundle is ready when
     * createMtcmasBlock uses it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mtcn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block mtcmasBlock;
    private final Document document;
    private final View documentView;
    private final String remarklovSetting;
    
}
