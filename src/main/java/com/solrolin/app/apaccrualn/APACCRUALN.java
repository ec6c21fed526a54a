/*
 * Builds an accounts-payable accrual document editor: a master block of Apaccrualmas records with
 * a nested block of Apaccrualline records, wrapped in a Document and shown through a DocumentView.
 * The constructor first fixes the application identity, then builds both blocks (defaults,
 * lookups, LOV beans, read-only fields, validators, automators, calculators), links the line block
 * under the master, and installs menus and actions on the view. Many choices are made once, at
 * construction, from BusinessUtility settings, so changing a setting affects only editors built
 * afterwards. action() passes open and add requests to the Document, and close() tears down the
 * view.
 */
package com.solrolin.app.apaccrualn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Apaccrualline;
import com.bririren.pst.entity.Apaccrualmas;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Voutype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The master and line blocks, the Document and the view are all created in the constructor and
 * then held in final fields, so one instance serves one document view for its whole life.
 */
public class APACCRUALN extends AbstractApplication {
    
    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return documentView;
    }

    /**
     * Builds a new array on each call, master block first and line block second, the same
     * parent-then-child order used by addSubBlock in the constructor.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{
            apaccrualmasBlock, apaccruallineBlock};
    }

    /**
     * The closeCondition argument is not read here: the result depends only on whether view
     * cleanup throws.
     */
    @Override
    public int close(int closeCondition) {
        int returnValue;

        // Catching Throwable means even an Error from cleanup is logged and reported as 1 instead
        // of escaping; a normal cleanup returns 0.
        try {
            documentView.cleanup();
            returnValue = 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            returnValue = 1;
        }
        return returnValue;
    }

    /**
     * Only the two document context types are handled; any other ValueContext is ignored, and the
     * method always returns null whichever branch runs.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext odavc = (OpenDocumentActionValueContext) valueContext;
            Character todoType = odavc.getTodoType();
            // A source compound view takes priority over sample beans; if both are null, an open
            // request does nothing and raises no error.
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
     * Passing null makes the other constructor take charset, location, organisation and user from
     * EpbSharedObjects rather than from a calling application.
     */
    public APACCRUALN() {
        this(null);
    }

    /**
     * Steps run in a fixed order: the remark setting and applicationHome must be set before the
     * block builders run, because createApaccrualmasBlock reads both and the line builder reads
     * applicationHome.
     */
    public APACCRUALN(ApplicationHome sourceApplicationHome) {
        // Each of the four identity values is chosen separately from the same null test, and the
        // application code is always the simple class name, so it stays fixed whichever home is
        // passed in.
        applicationHome = new ApplicationHome(
                APACCRUALN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Read once here; createApaccrualmasBlock, called next, decides from this value whether
        // the remark field gets an LOV.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        apaccrualmasBlock = createApaccrualmasBlock();
        apaccruallineBlock = createApaccruallineBlock();
        // The Document is given only the master block, so the line block becomes part of the
        // document solely through this link; it must be made before the Document is created.
        apaccrualmasBlock.addSubBlock(apaccruallineBlock);
        document = new Document(apaccrualmasBlock);
        // Registers the application home as a value context of the document, alongside the blocks'
        // own data.
        document.addValueContext(applicationHome);
        ApaccrualnSecurityControl securityControl = new ApaccrualnSecurityControl();
        document.setSecurityControl(securityControl);
        // The loaded configuration is used twice: to build the view and, below, by the push-import
        // action on the line block.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        //transition function group
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView,
                new int[]{0, 1, 2, 3,
                    12, 13, 19, 11});
        DocumentViewBuilder.installMenu(documentView,
                documentTransitionFunctionGroup.getName(),
                documentTransitionFunctionGroup.getActions());

        //helper function group
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView,
                new int[]{1, 4, 9, 11, 12, 14, 10, 30});
        DocumentViewBuilder.installMenu(documentView,
                documentHelperFunctionGroup.getName(),
                documentHelperFunctionGroup.getActions());

        //blocks components
        DocumentViewBuilder.installComponent(documentView, apaccrualmasBlock,
                new ApaccualGenerateLineAction(documentView, apaccrualmasBlock), true);
        // Push-import is installed on the line block but is given the master block as well, along
        // with the configuration and the "APACCRUALMAS" key.
        DocumentViewBuilder.installComponent(documentView, apaccruallineBlock,
                new PushImportDocumentLineAction(documentView, apaccrualmasBlock, appConfig, "APACCRUALMAS", apaccrualmasBlock, apaccruallineBlock));
        // Two view-source actions share one class but read different field triples:
        // srcCode/srcRecKey/srcLocId here and refSrcCode/refSrcRecKey/refSrcLocId next, the same
        // fields made read-only on the line block.
        ViewSourceAction viewSourceAction = new ViewSourceAction(documentView, apaccruallineBlock, 
                3, "srcCode", "srcRecKey", "srcLocId");
        ViewSourceAction viewSourceActionForRef = new ViewSourceAction(documentView, apaccruallineBlock, 3, "refSrcCode", "refSrcRecKey", "refSrcLocId");
        StockQuantityAction stockQuantityAction = new StockQuantityAction(documentView, apaccruallineBlock);
        // Each line action is installed twice, once as a component and once as a menu item; the
        // two view-source actions go through EnquiryViewBuilder and the stock-quantity action
        // through DocumentViewBuilder.
        EnquiryViewBuilder.installComponent(documentView, apaccruallineBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(documentView, apaccruallineBlock, viewSourceActionForRef);
        DocumentViewBuilder.installComponent(documentView, apaccruallineBlock, stockQuantityAction);
        
        EnquiryViewBuilder.installMenuItem(documentView, apaccruallineBlock, new Action[]{viewSourceAction});
        EnquiryViewBuilder.installMenuItem(documentView, apaccruallineBlock, new Action[]{viewSourceActionForRef});
        DocumentViewBuilder.installMenuItem(documentView, apaccruallineBlock, new Action[]{stockQuantityAction});
        
        //shortcut components
        DocumentViewBuilder.installComponents(documentView, apaccrualmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        
        //setting
        DocumentViewBuilder.setModifyWhileApprovingAllowed(
                documentView,
                "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    /**
     * Configures the header block; it reads the bundle field, whose initializer has already run
     * before the constructor body calls this method.
     */
    private Block createApaccrualmasBlock() {
        Block block = new Block(Apaccrualmas.class, null);
        // The variable is filled from the same identity values held in applicationHome, so header
        // defaults follow the calling or shared context picked in the constructor.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new ApaccrualmasDefaultsApplier(applicationHomeVariable));
        // Transform supports register lookups for code fields, such as names for location,
        // organisation, user, employee, department, project and voucher type, plus currency rate,
        // the ten analysis-code names, source-code name and status flag.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Voutype_Name());
        block.addTransformSupport(PQMarks.EpCurr_CurrRate());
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
        block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
        
        //lov
        block.registerLOVBean("currId", LOVBeanMarks.CURR());        
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("vouType", LOVBeanMarks.VOUTYPE());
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
        
        // The remark LOV is added only when REMARKLOV is exactly "Y"; otherwise remark stays a
        // free-text field.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        //readonly
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcRecKey");
        //validation
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        block.addValidator(new NotNullValidator("vouType", 2));
        // Currency and voucher type are checked on the pair (code, orgId), so a code valid only in
        // another organisation is rejected; projects are checked on projId alone.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        // The extra clause comes from the same LOV mark as the field's picker, so the validator
        // accepts the same rows the LOV offers.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Voutype.class, new String[]{"vouType", "orgId"}, 2));
        // Analysis codes are checked only when VALIDATEANA is exactly "Y": anaId1 to anaId9
        // through AnalysisCodeDatabaseValidator against this organisation, while anaId10 is
        // matched against the code column of CashflowCode instead.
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
            block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.GLANAID10()), 2));
        }
        //automator
        block.addAutomator(AutomatorMarks.EmpIdAutomator());

        // getString throws MissingResourceException if APACCRUALN_GROUP_1 is absent from the
        // apaccrualn bundle, which would make construction fail.
        block.registerFormGroup("apaccrualnGroup1", bundle.getString("APACCRUALN_GROUP_1"));
        
        return block;
    }

    /**
     * Configures the line block; unlike the header, it is given ApaccruallineDBT as its second
     * class.
     */
    private Block createApaccruallineBlock() {
        Block block = new Block(Apaccrualline.class, ApaccruallineDBT.class);
        // The same calculator instance is registered on the block and handed to the defaults
        // applier, so both work from one running maximum of lineNo across the lines.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new ApaccruallineDefaultsApplier(
                new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // The duplicate resetter is applied when a line is copied.
        block.setDuplicateResetter(new ApaccruallineDuplicateResetter());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        // The TmpQtydtl pool is set up with the fields lineMsg and colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));
        
        //lov
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // UOMLOV "N" selects the UOMREFSTK picker for uom; null or any other value falls to the
        // STKUOM picker.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if(uomlovSetting != null && "N".equals(uomlovSetting)){
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        }else{
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        //readonly
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("srcLineNo");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("homeLineTax");
        block.registerReadOnlyFieldName("homeLineTotalNet");
        block.registerReadOnlyFieldName("homeLineTotalWithTax");
        block.registerReadOnlyFieldName("refSrcCode");
        block.registerReadOnlyFieldName("refSrcLocId");
        block.registerReadOnlyFieldName("refSrcRecKey");
        block.registerReadOnlyFieldName("refSrcLineRecKey");
        block.registerReadOnlyFieldName("refSrcDocId");
        block.registerReadOnlyFieldName("refSrcDocDate");
        block.registerReadOnlyFieldName("refSrcLineNo");
        block.registerReadOnlyFieldName("refHomeLineTax");
        block.registerReadOnlyFieldName("refHomeLineTotalNet");
        block.registerReadOnlyFieldName("refHomeLineTotalWithTax");
        block.registerReadOnlyFieldName("lineTax");
        block.registerReadOnlyFieldName("lineTotalNet");
        block.registerReadOnlyFieldName("lineTotalWithTax");
        // Any non-null value other than "N" locks uomRatio and stkQty; for example "Y" locks them,
        // while null or "N" leaves both editable.
        String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
        if(disableUomRatio != null && !"N".equals(disableUomRatio)){
            block.registerReadOnlyFieldName("uomRatio");
            block.registerReadOnlyFieldName("stkQty");
        }
        
        //validation
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));        
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        // Supplier, department, employee and currency are checked together with orgId; project and
        // stock item are checked on their own key, each with the clause of its LOV.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        // UOM checks are added only when UOMREFSTK is "N". Then uom is checked by
        // CustomizeUomValidator if UOMLOV is also "N", or against Stkuom's uomId column otherwise,
        // and uomId is always checked against Stkuom. With UOMREFSTK null or "Y", no UOM validator
        // is added.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        if(uomRefStkSetting != null && "N".equals(uomRefStkSetting)){
            if(uomlovSetting != null && "N".equals(uomlovSetting)){
                block.addValidator(new CustomizeUomValidator());
            }else{
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }        

        //automator
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        // With STKNAMEUOM "Y", lines get a stock-name tooltip plus a red comparison tooltip
        // between uom and uomId; any other value gives a plain tooltip from the name column.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        
        // These three calculators work over the read-only home-currency tax, net and total
        // columns, each labelled from the bundle, which throws if a key is missing.
        block.addCalculator(CalculatorMarks.FieldCalculator("homeLineTax", bundle.getString("CALCULATOR_LINE_TAX")));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeLineTotalNet", bundle.getString("CALCULATOR_LINE_NET")));
        block.addCalculator(CalculatorMarks.FieldCalculator("homeLineTotalWithTax", bundle.getString("CALCULATOR_LINE_TOTAL")));
                
        return block;
    }
    
   
    /**
     * Shared by all instances; used only by close to log a failed cleanup.
     */
    private static final Log LOG = LogFactory.getLog(APACCRUALN.class);
    //resource bundle
    private final ResourceBundle bundle = ResourceBundle.getBundle("apaccrualn", BundleControl.getAppBundleControl());
    //application
    private final ApplicationHome applicationHome;
    //blocks
    private final Block apaccrualmasBlock;
    private final Block apaccruallineBlock;
    //components
    private final Document document;
    private final View documentView;
    //setting
    private final String remarklovSetting;
}
