/*
 * Sets up an editing screen for a two-level record: a master block over Apinvmas rows with a
 * sub-block of Apinvline rows, which ApinvlineDBT loads. The constructor first fixes the session
 * identity (charset, location, organisation, user). It then builds both blocks with their lookups,
 * read-only fields, validators and automators, roots a Document at the master block and builds the
 * view from the app config. Menus and actions are installed on that view last. action forwards
 * open and add requests to the document, and close tears the view down.
 */
package com.solrolin.app.apinvbhn;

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
import com.bririren.pst.entity.Apinvline;
import com.bririren.pst.entity.Apinvmas;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Supplier;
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
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class APINVBHN extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * A new array is built on each call, always with the master block first and the line block
     * second.
     */
    public Block[] getBlocks() {
        return new Block[]{apinvmasBlock, apinvlineBlock};
    }

    /**
     * closeCondition is not consulted. The result is 0 when cleanup succeeds and 1 when it throws
     * anything; the throwable is logged and not rethrown.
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

    /**
     * Open requests prefer the source compound view and fall back to the source sample beans only
     * when there is no compound view. If both are null, nothing is opened. Add requests pass only
     * the compound view. Any other context type is ignored, and the result is always null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Passing null makes every identity field come from EpbSharedObjects instead of a caller's
     * home.
     */
    public APINVBHN() {
        this(null);
    }

    public APINVBHN(ApplicationHome sourceApplicationHome) {
        // Each identity value is taken from the caller's home when one is given, otherwise from
        // the shared session objects. The application name is always the simple class name.
        applicationHome = new ApplicationHome(
                APINVBHN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId()
        );
        // applicationHome must be assigned before this call because createApinvmasBlock reads its
        // ids. The bundle used there is already set, since field initializers run before the
        // constructor body.
        apinvmasBlock = createApinvmasBlock();
        apinvlineBlock = createApinvlineBlock();
        // Attaching the line block as a sub-block lets a Document rooted at the master block cover
        // both levels.
        apinvmasBlock.addSubBlock(apinvlineBlock);
        document = new Document(apinvmasBlock);
        // Registering the home as a value context makes the session identity available to the
        // document.
        document.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        document.setSecurityControl(securityControl);
        // The same appConfig is used both to build the view and by the import action installed
        // below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);
        // The menu groups are created only after documentView exists, because each group is built
        // on that view. The int arrays select which of the group's functions are offered.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{
            0, 1, 2, 3, 11, 12, 13
        });
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{
            1, 4, 9, 10, 11, 12, 13, 14, 15
        });
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        // The import action is installed on the line block. It receives the master block twice
        // along with the name "APINVMAS".
        DocumentViewBuilder.installComponent(documentView, apinvlineBlock, new PushImportDocumentLineAction(
                documentView,
                apinvmasBlock,
                appConfig,
                "APINVMAS",
                apinvmasBlock,
                apinvlineBlock));
        // The shortcut actions go on the master block, and false is passed through as given.
        DocumentViewBuilder.installComponents(documentView, apinvmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // Editing during approval is allowed only when the APPROVINGEDIT setting is exactly "Y".
        // Calling equals on the literal means a null setting simply yields false.
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
                
    }

    /**
     * The master block has no buffering-thread class (null), unlike the line block. An
     * ApplicationHomeVariable is initialised from the home's org, location, charset, user and app
     * code, and is then owned by the defaults applier.
     */
    private Block createApinvmasBlock() {
        Block block = new Block(Apinvmas.class, null);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
            applicationHomeVariable, 
            applicationHome.getOrgId(), 
            applicationHome.getLocId(), 
            applicationHome.getCharset(), 
            applicationHome.getUserId(), 
            applicationHome.getAppCode());
        block.setDefaultsApplier(new ApinvmasDefaultsApplier(applicationHomeVariable));
        // Transform supports add display names for the id fields, and another support is added for
        // the status flag.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(SystemConstantMarks.Apinvmas_StatusFlg());
        // Each registration ties a field name to the lookup list that is offered when picking its
        // value.
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        // Identity fields, the posting key and the fiscal year and period are shown but cannot be
        // edited.
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("fyear");
        block.registerReadOnlyFieldName("fperiod");
        // Each of these five fields must be non-null, and every validator here uses level 2.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        block.addValidator(new NotNullValidator("vouType", 2));
        // Each foreign check requires the value to exist in the named entity. Most are keyed
        // together with orgId, but projId and vslId are checked on their own.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
        // The automators are added in this order: document date, employee, marking, then currency.
        block.addAutomator(AutomatorMarks.DocDateAutomator());
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());        
        // A missing APINVBHN_GROUP_1 key makes getString throw MissingResourceException, so the
        // constructor fails.
        block.registerFormGroup("apinvbhnGroup1", bundle.getString("APINVBHN_GROUP_1"));
        // Currency with its rate, and fiscal year with its period, are registered as form pairs.
        block.registerFormPair("currId", "currRate");
        block.registerFormPair("fyear", "fperiod");        
        return block;
    }

    /**
     * Passing ApinvlineDBT makes that class the loader for the line rows.
     */
    private Block createApinvlineBlock() {
        Block block = new Block(Apinvline.class, ApinvlineDBT.class);
        block.setDefaultsApplier(new ApinvlineDefaultsApplier());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Accmas_PurAccName());
        block.addTransformSupport(PQMarks.Accmas_TaxAccName());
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
        // The pool is set up with the two field names lineMsg and colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONT());
        block.registerLOVBean("purAcc", LOVBeanMarks.ACCMAS());
        // purAcc and taxAcc share the ACCMAS list, while contAcc uses ACCMASCONT.
        block.registerLOVBean("taxAcc", LOVBeanMarks.ACCMAS());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("termId", LOVBeanMarks.TERM());
        block.registerLOVBean("taxId", LOVBeanMarks.TAX());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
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
        // The home-currency amounts, the total and both record keys can be seen but not edited.
        block.registerReadOnlyFieldName("currTotAmt");
        block.registerReadOnlyFieldName("homeInvAmt");
        block.registerReadOnlyFieldName("homeTaxAmt");
        block.registerReadOnlyFieldName("homeTotAmt");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // Every line needs a description and a supplier before it passes validation.
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("suppId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
        // These three checks look up contAcc, purAcc and taxAcc, each together with orgId, against
        // Accmas's accId and orgId pair.
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"contAcc", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"purAcc", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[]{"accId", "orgId"}, new String[]{"taxAcc", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, 2));
                
        // The line automators are added in this order: item date, term, tax id, tax rate,
        // supplier, then the invoice and tax amounts.
        block.addAutomator(new CustomizeItemDateAutomator());
        block.addAutomator(new CustomizeTermIdAutomator());
        block.addAutomator(new CustomizeTaxIdAutomator());
        block.addAutomator(new CustomizeTaxRateAutomator());        
        block.addAutomator(new CustomizeSuppIdAutomator());                
        block.addAutomator(new CustomizeCurrInvAmtAutomator());      
        block.addAutomator(new CustomizeCurrTaxAmtAutomator());      
                
        return block;
    }
    private static final Log LOG = LogFactory.getLog(APINVBHN.class);
    /**
     * The bundle is loaded with the application bundle control when the instance is created,
     * before the constructor uses it for the form-group label.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("apinvbhn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block apinvmasBlock;
    private final Block apinvlineBlock;
    private final Document document;
    private final View documentView;
}
