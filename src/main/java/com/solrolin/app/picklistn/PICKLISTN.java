/*
 * Builds a picking-list document screen whose root block holds Pickmas headers, with sub-blocks
 * for lines, per-line details, source documents, boxes and warehouse packages. Each block builder
 * adds transform supports, lookup lists, read-only fields, validators, automators and tooltips,
 * driven by system and application settings. The constructor resolves the application home and
 * reads those settings. It then builds every block and links them into a tree whose optional
 * branches depend on DISPBOX, WHPACKCONT and DISPPICKDTL. Finally it wraps the root in a Document
 * and builds the view with its menus and actions. action routes open and add requests into that
 * document, and close releases the view.
 */
package com.solrolin.app.picklistn;

import com.bririren.beans.Csmas;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnFromInvqtySum;
import com.bririren.beans.TrnFromWhsum;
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
import com.bririren.pst.entity.Crmcampaign;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Pickdtl;
import com.bririren.pst.entity.Pickline;
import com.bririren.pst.entity.Pickmas;
import com.bririren.pst.entity.PickmasWhpack;
import com.bririren.pst.entity.Pickmasbox;
import com.bririren.pst.entity.Pickmasdoc;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Sbookmas;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Whbinmas;
import com.bririren.pst.entity.Whmas;
import com.bririren.pst.entity.Whpackage;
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
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every final field is filled in the constructor, and the block builders read applicationHome,
 * bundle and remarklovSetting, so those must be in place before any builder is called.
 */
public class PICKLISTN extends AbstractApplication {

    /**
     * The home carries the app code "PICKLISTN". Its charset, location, organisation and user are
     * copied from the source home, or taken from the shared objects when the application was
     * created without one.
     */
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    /**
     * Built once in the constructor from the finished document; close cleans up this same
     * instance.
     */
    public View getApplicationView() {
        return this.documentView;
    }

    /**
     * A new array is created on each call. Its two trailing Blocks, for TrnFromInvqtySum and
     * TrnFromWhsum, are new instances each time and are not part of the document tree. The six
     * built blocks are listed even when settings kept the box, warehouse-package or detail block
     * out of the tree.
     */
    public Block[] getBlocks() {
        return new Block[]{pickmasBlock, picklineBlock, pickdtlBlock, pickmasdocBlock,pickmasboxBlock,pickmasWhpackBlock,
        new Block(TrnFromInvqtySum.class, null), new Block(TrnFromWhsum.class, null)};
    }

    /**
     * closeCondition is not consulted. Success returns 0, while any Throwable, errors included, is
     * logged and reported as 1 instead of being rethrown, so callers learn of a failed cleanup
     * only through the return value.
     */
    public int close(int closeCondition) {
        try {
            documentView.cleanup();
            return 0;
        } catch (final Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Only the two context types below are handled, and every path returns null, so callers never
     * get a result context back.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            // A source compound view wins over sample beans. Sample beans are used only when no
            // compound view is given, and when both are null the open request is silently dropped.
            if (openDocumentActionValueContext.getSourceCompoundView() != null)
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(), todoType);
            else if (openDocumentActionValueContext.getSourceSampleBeans() != null)
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(),
                        openDocumentActionValueContext.isOpenForEdit(), todoType);
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }
    
    /**
     * Builds the header block. Only this block receives an ApplicationHomeVariable that has been
     * explicitly initialised with org, location, charset, user and app code; the other blocks get
     * a plain one.
     */
    private Block createPickmasBlock() {
        final Block block = new Block(Pickmas.class, null);
        
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new PickmasDefaultsApplier(applicationHomeVariable));

        //Install Transform Support
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpUser_PickUserName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name2());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Csmas_AccName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._PrintFlg());
        block.addTransformSupport(SystemConstantMarks._PickFlg());
        block.addTransformSupport(SystemConstantMarks._PackFlg());
        //Install LOV
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("empId2", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("marking", LOVBeanMarks.MARKINGEDIT());
        block.registerLOVBean("accId", LOVBeanMarks.CSMAS());
        //Remark LOV only when REMARKLOV is enabled
        if("Y".equals(remarklovSetting))
        block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        //Install Read only field
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("pickCompleteDate");
        block.registerReadOnlyFieldName("pickCompleteTime");
        block.registerReadOnlyFieldName("pickFlg");
        block.registerReadOnlyFieldName("pickUserId");
        block.registerReadOnlyFieldName("cartonKey");
        //Read only field with Settings.
        String accidSetId = BusinessUtility.getAppSetting(this.applicationHome, "EDITACCID");
        if (accidSetId != null && "Y".equals(accidSetId)) {
            block.registerReadOnlyFieldName("accName");
            block.registerReadOnlyFieldName("accId");
        }
        //Install Validation
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        // Maps the header's accId and orgId onto Csmas's csId and orgId, so a customer account is
        // accepted only if it exists for the same organisation.
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[]{"csId", "orgId"}, new String[]{"accId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CSMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // Validates the second employee field against the same EpEmp table by mapping empId2 onto
        // EpEmp's empId, together with orgId.
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"},new String[]{"empId2", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // Unlike the validators above, these lookups pass no additional clause, so the checks only
        // test that the record exists.
        block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId", 2));
        block.addValidator(new CustomizeSaletypeIdValidator());
        block.addValidator(new ForeignDatabaseValidator(Sbookmas.class, "bookId", 2));
        block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));

        // CsIdAutomator is handed the same accId and accName fields that are paired for the form
        // below, so both must be renamed together.
        block.addAutomator(AutomatorMarks.EmpIdAutomator());
        block.addAutomator(AutomatorMarks.MarkingAutomator());
        block.addAutomator(AutomatorMarks.CsIdAutomator("accId", "accName"));

        //Install form
        block.registerFormGroup("picklistnGroup1", bundle.getString("PICKLISTN_GROUP_1"));
        block.registerFormGroup("picklistnGroup2", bundle.getString("PICKLISTN_GROUP_2"));

        //Install formPair
        block.registerFormPair("accId", "accName");

        //Finishing
        return block;
    }
    
    /**
     * Builds the line block with its own DBT class. Line numbers come from a max calculator over
     * lineNo.
     */
    private Block createPicklineBlock() {
        final Block block = new Block(Pickline.class, PicklineDBT.class);
        // The same calculator instance is registered on the block and handed to the defaults
        // applier, tying the applier to the value this block computes rather than to a separate
        // copy.
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new PicklineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        //Install Transform Support
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Whmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.EpUser_PickUserName());
        block.addTransformSupport(PQMarks.Whpackage_Name());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
        block.addTransformSupport(SystemConstantMarks._PickFlg());
        block.addTransformSupport(SystemConstantMarks._PackFlg());
        //Install LOV
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("pickUserId", LOVBeanMarks.USER());
        //Remark LOV only when REMARKLOV is enabled
        if("Y".equals(remarklovSetting))
        block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        
        // With UOMLOV set to "N" the uom lookup is UOMREFSTK; null or any other value falls back
        // to the STKUOM lookup. This choice also picks the uom validator below when UOMREFSTK is
        // "N".
        String setting = BusinessUtility.getSetting("UOMLOV");
        if (setting != null && "N".equals(setting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("binId", LOVBeanMarks.WHBINMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("whpackageId", LOVBeanMarks.WHPACKAGE());
        //Install Read only field
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("packlistQty");
        block.registerReadOnlyFieldName("whbintrnQty");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcLineRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("uomQty");
        block.registerReadOnlyFieldName("uomRatio");
        block.registerReadOnlyFieldName("stkQty");
        block.registerReadOnlyFieldName("oriInDate");
        block.registerReadOnlyFieldName("skuId");

        //Install Validator
        String UomRefStk = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator((new NotNullValidator("uomQty", 2)));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("pickQty", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
        block.addValidator(new PluIdValidator("PLUMASSALECUST"));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMAS()), 2));
        // Only when UOMREFSTK is "N" are uom checks added. A UOMLOV of "N" selects the customised
        // uom validator, while anything else checks uom against Stkuom's uomId. The uomId field is
        // checked against Stkuom in both cases.
        if (UomRefStk != null && "N".equals(UomRefStk)) {
            if (setting != null && "N".equals(setting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }
        // These check stock-attribute combinations: attributes 1 and 2 against the stock item, and
        // attributes 3 to 5 against their parent attribute id. The next five validators check each
        // parent id on its own.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
        block.addValidator(new ForeignDatabaseValidator(Whmas.class, "whId", 2));
        // The line's binId is validated against Whbinmas's whbinId column.
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class, "whbinId", "binId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whpackage.class, "whpackageId", 2));
        // The first two checks pass the same pair of flags for pluId and stkId, while storeId uses
        // the validator's shorter constructor.
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Pickmas.class,"pluId" , false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Pickmas.class,"stkId" , false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Pickmas.class,"storeId" ));

        // Automators are registered in this order, with the customised stock-id automator added
        // after all the standard ones.
        block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(new CustomizeStkIdAutomator());

        // With STKNAMEUOM equal to "Y", lines get a stock-name tooltip plus a red comparison
        // tooltip between uom and uomId. Otherwise only the plain name tooltip is installed. The
        // remark tooltip is added in both cases.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        //Finishing
        return block;
    }
    
    /**
     * Builds the per-line detail block. It has its own line-number calculator, separate from the
     * one on the line block.
     */
    private Block createPickdtlBlock() {
        final Block block = new Block(Pickdtl.class, PickdtlDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new PickdtlDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));


        //Install Transform Support
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Whmas_Name());
        //Install LOV
        String setting = BusinessUtility.getSetting("UOMLOV");
        if (setting != null && "N".equals(setting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        // Governed by the same REMARKLOV value as the other blocks.
        if("Y".equals(remarklovSetting))
        block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("binId", LOVBeanMarks.WHBINMAS());

        //Install Read only field
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");

        //Install Validator
        String UomRefStk = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator((new NotNullValidator("uomQty", 2)));
        block.addValidator(new NotNullValidator("stkQty", 2));
        // Unlike the line block, the detail block has no UOMLOV branch here. When UOMREFSTK is "N"
        // both uom and uomId are always checked against Stkuom.
        if (UomRefStk != null && "N".equals(UomRefStk)) {

            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
        }
        block.addValidator(new ForeignDatabaseValidator(Whmas.class, "whId", 2));
        block.addValidator(new ForeignDatabaseValidator(Whbinmas.class, "whbinId", "binId", 2));

        // Detail rows use the plain uom automators, not the "ForDocument" variants used on lines,
        // and register the stock quantity automator last.
        block.addAutomator(AutomatorMarks.UomQtyAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.UomRatioAutomator());
        block.addAutomator(AutomatorMarks.StkQtyAutomator());

        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        //Finishing
        return block;
    }

    /**
     * Builds the source-document block. Its lineNo is defaulted through its own max calculator,
     * and every source reference field is locked.
     */
    private Block createPickmasdocBlock() {
        final Block block = new Block(Pickmasdoc.class, PickmasdocDBT.class);
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new PickmasdocDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));

        
        //Install Transform Support
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        //Install LOV
        if("Y".equals(remarklovSetting))
        block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());

        //Install Read only field
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocDate");
        block.registerReadOnlyFieldName("srcDocId");

        //Finishing
        return block;
    }
    /**
     * Builds the box block. It has no defaults applier, calculator or validators, so only the
     * stock lookup and name transforms are configured.
     */
    private Block createPickmasboxBlock() {
        final Block block = new Block(Pickmasbox.class, PickmasboxDBT.class);

        //Install Transform Support
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        //Install LOV
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
		
        //Install Read only field
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        //Finishing
        return block;
    }
    /**
     * Builds the warehouse-package block. The constructor additionally turns off line insert,
     * duplicate and remove on it and marks it read-only when it is attached.
     */
    private Block createPickmasWhpackBlock() {
        final Block block = new Block(PickmasWhpack.class, PickmasWhpackDBT.class);
        
        //Install transform Support
        block.addTransformSupport(PQMarks.Whpackage_Name());
        block.addTransformSupport(PQMarks.EpUser_PickUserName());
        block.addTransformSupport(SystemConstantMarks._PickFlg());
        //Install Read only field
         block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
       
        //Finishing
        return block;
    }
    private static final Log LOG = LogFactory.getLog(PICKLISTN.class);
    /**
     * Field initializers run before the constructor body, so the bundle is already loaded when
     * createPickmasBlock reads group captions from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("picklistn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block pickmasBlock;
    private final Block picklineBlock;
    private final Block pickdtlBlock;
    private final Block pickmasdocBlock;
    private final Block pickmasboxBlock;
    private final Block pickmasWhpackBlock;
    private final Document document;
    private final View documentView;
    /**
     * Holds the global REMARKLOV setting that every block builder checks before registering the
     * remark lookup.
     */
    private final String remarklovSetting;


    /**
     * Delegates with no source home, so every home value comes from the shared objects.
     */
    public PICKLISTN() {
        this(null);
    }
     
    public PICKLISTN(ApplicationHome sourceApplicationHome) {
        // Each of charset, location, organisation and user is taken from the source home when one
        // is given, otherwise from the shared objects. Every setting read below depends on this
        // home, so it must be built first.
        applicationHome = new ApplicationHome(PICKLISTN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // DISPPICKDTL is read through the home, while DISPBOX and WHPACKCONT are read with the app
        // code "PICKLISTN" and the home's location and organisation. REMARKLOV is a global
        // setting.
        String dispPickdtlSetting = BusinessUtility.getAppSetting(applicationHome, "DISPPICKDTL");
        remarklovSetting =  BusinessUtility.getSetting("REMARKLOV");
        String dispboxSetting = BusinessUtility.getAppSetting("PICKLISTN",applicationHome.getLocId(),applicationHome.getOrgId(),"DISPBOX");
        String pickmasWhpackSetting = BusinessUtility.getAppSetting("PICKLISTN",applicationHome.getLocId(),applicationHome.getOrgId(),"WHPACKCONT");
        
        final int BLOCK_VIEW_INDEX_PICKDTL = -1; 
                
                //Block building
        pickmasBlock = createPickmasBlock();
        picklineBlock = createPicklineBlock();
        pickdtlBlock = createPickdtlBlock();
        pickmasdocBlock = createPickmasdocBlock();
        pickmasboxBlock = createPickmasboxBlock();
        pickmasWhpackBlock= createPickmasWhpackBlock();                
                
                //Add sub block
        pickmasBlock.addSubBlock(picklineBlock);
        pickmasBlock.addSubBlock(pickmasdocBlock);
            if (dispboxSetting==null || (!"N".equals(dispboxSetting))) {                                             
		pickmasBlock.addSubBlock(pickmasboxBlock);
	    }
            if (pickmasWhpackSetting==null || (!"N".equals(pickmasWhpackSetting))) {
                pickmasBlock.addSubBlock(pickmasWhpackBlock);
            }
        // "N".equals(null) is false, so details are attached under lines whenever DISPPICKDTL is
        // missing or has any value other than "N".
        if (!"N".equals(dispPickdtlSetting)) {
            picklineBlock.addSubBlock(pickdtlBlock);
        }
        // The Document is built on the fully linked tree, and the view is built only after that,
        // from this document.
        document = new Document(pickmasBlock);

        // Registers the home as a value context on the document.
        document.addValueContext(applicationHome);

        PicklistnSecurityControl securityControl = new PicklistnSecurityControl();
        document.setSecurityControl(securityControl);
        
        // The same appConfig feeds the view builder, the import action and both transfer actions
        // below.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        
        // The two arrays select which transition and helper functions appear in the menus.
        // Reordering them changes what is installed.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 6, 7, 4, 5, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 10, 11, 12, 13, 14, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        
        // Shortcut actions and the header's copy-quantity, print and batch bin-update actions are
        // all placed on the header block.
        DocumentViewBuilder.installComponents(documentView, pickmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        DocumentViewBuilder.installComponent(documentView,pickmasBlock, new PicklistCopyQtyAction(documentView,pickmasBlock),true);
         DocumentViewBuilder.installComponent(documentView,pickmasBlock, new PicklistPrintAction(documentView,pickmasBlock),true);
	DocumentViewBuilder.installComponent(documentView,pickmasBlock, new PicklistBatchUpdateBinAction(documentView,pickmasBlock),true);
        // Lines can be imported as a push from another document, keyed by "PICKMAS", with the
        // header as parent and the line block as target.
        DocumentViewBuilder.installComponent(documentView, picklineBlock, new PushImportDocumentLineAction(documentView, pickmasBlock, appConfig, "PICKMAS", pickmasBlock, picklineBlock));
        if(BLOCK_VIEW_INDEX_PICKDTL!=-1){
                    DocumentViewBuilder.installComponent(documentView, pickdtlBlock, new PushImportDocumentLineAction(documentView, picklineBlock, appConfig, "PICKMAS", pickmasBlock, pickdtlBlock));
        }
        
        final Action viewSourceActionForMasdoc = new ViewSourceAction(documentView,pickmasdocBlock,3,"srcCode","srcRecKey","srcLocId");
        // The stock-quantity action on lines and the view-source action on source documents are
        // each installed both as a component and as a menu item for their block.
        final Action stockQuantityActionForLine = new StockQuantityAction(documentView,picklineBlock);

        DocumentViewBuilder.installComponent(documentView, picklineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installComponent(documentView, pickmasdocBlock, viewSourceActionForMasdoc);
        
        DocumentViewBuilder.installMenuItem(documentView, picklineBlock, new Action[]{stockQuantityActionForLine});
        DocumentViewBuilder.installMenuItem(documentView, pickmasdocBlock, new Action[]{viewSourceActionForMasdoc});
        
        // Transfers from inventory batch sums and from warehouse sums both act on the line block
        // and share the document's appConfig.
        Action transferFromInvqtyBatchSumAction = new TransferFromInvqtyBatchSumAction(documentView,picklineBlock, appConfig);
        DocumentViewBuilder.installComponent(documentView,picklineBlock,transferFromInvqtyBatchSumAction,true);
        DocumentViewBuilder.installMenuItem(documentView, picklineBlock, new Action[]{transferFromInvqtyBatchSumAction});
        
        Action transferFromWhsumAction = new TransferFromWarehouseAction(documentView, picklineBlock, appConfig);
        DocumentViewBuilder.installComponent(documentView,picklineBlock,transferFromWhsumAction,true);
        DocumentViewBuilder.installMenuItem(documentView, picklineBlock, new Action[]{transferFromWhsumAction});
        // Uses the same test as the box block's attachment, so the box stock action exists exactly
        // when that block is in the tree; the two conditions must change together.
        if (dispboxSetting==null ||  (!"N".equals(dispboxSetting))) {
        final Action stockQuantityActionForbox = new StockQuantityAction(documentView,pickmasboxBlock);
        DocumentViewBuilder.installComponent(documentView, pickmasboxBlock, stockQuantityActionForbox);
        DocumentViewBuilder.installMenuItem(documentView, pickmasboxBlock, new Action[]{stockQuantityActionForbox});
        }
        // Matches the warehouse-package attachment test. When the block is present, users cannot
        // insert, duplicate or remove its rows, and the block is marked read-only.
        if (pickmasWhpackSetting==null ||  (!"N".equals(pickmasWhpackSetting))) {
            DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, pickmasWhpackBlock, false);
            DocumentViewBuilder.setInsertLineActionAvailable(documentView, pickmasWhpackBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, pickmasWhpackBlock, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{pickmasWhpackBlock});	

        }
    
     // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y"; null or any
     // other value disallows it.
     DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
     // Only a LOCKEDIT of "Y" forbids edits after lock. Any other value leaves the view's default
     // behaviour untouched.
     if ("Y".equals(BusinessUtility.getAppSetting(applicationHome,"LOCKEDIT"))){			
        DocumentViewBuilder.setModifyAfterLockAllowed(documentView, false);
     }
    }
}
