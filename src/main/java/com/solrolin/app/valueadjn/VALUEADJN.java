/*
 * Builds a master-detail document application. The application has an Invvaluemas header block,
 * Invvalueline lines, store and FIFO detail blocks, and a comment block and an attachment block.
 * The constructor creates seven configured blocks and nests them into one tree; the store blocks
 * are attached only when MULTISTORE is not "N", and the FIFO block only when DISPFIFO is not "N".
 * It wraps that tree in a Document with field-level privileges and builds a view with menus and
 * actions. Each create method sets one block's name lookups, LOV beans, read-only fields,
 * validators and automators, some of them switched by system settings. The framework then calls
 * action to open or add a document and close to tear down the view.
 */
package com.solrolin.app.valueadjn;

import com.bririren.beans.DocComment;
import com.bririren.beans.StoremasLocView;
import com.bririren.beans.TrnValueadjFromInvval;
import com.bririren.beans.TrnValueadjFromInvvalBatch;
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
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Invmove;
import com.bririren.pst.entity.Invvalueline;
import com.bririren.pst.entity.InvvaluelineFifo;
import com.bririren.pst.entity.InvvaluelineStore;
import com.bririren.pst.entity.Invvaluemas;
import com.bririren.pst.entity.InvvaluemasStore;
import com.bririren.pst.entity.Projmas;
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
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Valarea;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DocumentCommentAction;
import com.solrolin.epbtls.framework.action.PbAssignAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewAttachmentAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.valueadjn2.CustomizeAdjValueAutomator;
import com.solrolin.app.valueadjn2.CustomizeNewUnitCostAutomator;
import com.solrolin.app.valueadjn2.CustomizeTrnNewUnitCostAutomator;
import com.solrolin.app.valueadjn2.InvvaluelineDBT;
import com.solrolin.app.valueadjn2.InvvaluelineStoreDBT;
import com.solrolin.app.valueadj.InvvaluemasStoreDBT;

/**
 * Holds one application home, one block per entity, one Document and one View, all final and
 * created once in the constructor; the getters hand out those same instances.
 */
public class VALUEADJN extends AbstractApplication {
    public ApplicationHome getApplicationHome() {
        // The home is built in the constructor from either the caller's home or the shared
        // defaults.
        return applicationHome;
    }

    public View getApplicationView() {
        return documentView;
    }

    /**
     * Returns the seven configured blocks plus two fresh, unconfigured blocks for the
     * TrnValueadjFromInvval beans, each with a null DBT argument. A new array and new bean blocks
     * are made on every call. The store and FIFO blocks are listed even when the constructor left
     * them out of the tree because of settings.
     */
    public Block[] getBlocks() {
        return new Block[]{
                    invvaluemasBlock,
                    invvaluelineBlock,
                    invvaluemasStoreBlock,
                    docCommentBlock,
                    epAttachBlock,
                    invvaluelineStoreBlock,
                    invvaluelineFifoBlock,
                    new Block(TrnValueadjFromInvval.class, null),
                    new Block(TrnValueadjFromInvvalBatch.class, null),};
    }

    /**
     * closeCondition is not read. Returns 0 when cleanup succeeds and 1 when it throws anything;
     * the Throwable is logged, not rethrown, so callers learn of a failure only through the return
     * value.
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

    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            Character todoType = openDocumentActionValueContext.getTodoType();
            // The source compound view takes precedence; sample beans are used only when it is
            // null.
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }

    /**
     * Header block with no DBT class. Its defaults come from an InvvaluemasDefaultsApplier.
     */
    private Block createInvvaluemasBlock() {
        Block block = new Block(Invvaluemas.class, null);
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The variable is filled from this home's org, location, charset, user and app code before
        // the applier receives it, so defaults are computed for the current home rather than the
        // shared objects.
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new InvvaluemasDefaultsApplier(applicationHomeVariable));
        // Display names are resolved through PQMarks for each code field, including all ten
        // analysis codes and both movement ids; the status flag and adjType are resolved through
        // SystemConstantMarks.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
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
        block.addTransformSupport(PQMarks.Invmove_InInvmoveName());
        block.addTransformSupport(PQMarks.Invmove_OutInvmoveName());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Invvaluemas_AdjType());
        // Pairs with the Invvaluemas_AdjType constant transform above, so adjType is handled as a
        // constant-backed field.
        block.registerExtendConstantFieldName("adjType");
        // The validators below fetch these beans back with block.getLOVBean, so these
        // registrations must come before the validators are built.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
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
        block.registerLOVBean("inInvmoveId", LOVBeanMarks.INVMOVEINEDIT());
        block.registerLOVBean("outInvmoveId", LOVBeanMarks.INVMOVEOUTEDIT());
        // The remark pick list is added only when REMARKLOV is exactly "Y"; null or any other
        // value leaves remark without an LOV. The same test repeats in three other blocks.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // These header fields cannot be edited in the view; they are supplied by defaults or by
        // the system.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("totalAdjValue");
        block.registerReadOnlyFieldName("invPostKey");
        block.registerReadOnlyFieldName("vouPostKey");

        // locId, orgId and docDate must be present before the header passes validation.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        // Project, department, employee and supplier codes are checked against their tables
        // through the LOV beans registered above. valareaId is checked together with orgId as a
        // two-column key and has no LOV argument.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, block.getLOVBean("suppId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Valarea.class, new String[]{"valareaId", "orgId"}, 2));
        // Both movement fields map onto Invmove's invmoveId column, each checked through its own
        // LOV bean.
        block.addValidator(new ForeignDatabaseValidator(Invmove.class, new String[]{"invmoveId"}, new String[]{"inInvmoveId"}, block.getLOVBean("inInvmoveId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Invmove.class, new String[]{"invmoveId"}, new String[]{"outInvmoveId"}, block.getLOVBean("outInvmoveId"), 2));

        // Only when VALIDATEANA is "Y": analysis codes 1 to 9 are checked against GlanaDtl for
        // this home's org, while anaId10 is checked against CashflowCode's code column instead.
        // Any other value skips all ten checks.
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
        // The document date check is added whatever the settings.
        block.addValidator(new DocDateValidator());

        block.addAutomator(AutomatorMarks.EmpIdAutomator());

        // The four form-group labels come from the valueadjn bundle; ResourceBundle.getString
        // throws MissingResourceException for a missing key, which would abort construction.
        block.registerFormGroup("valueadjnGroup1", bundle.getString("VALUEADJN_GROUP_1"));
        block.registerFormGroup("valueadjnGroup2", bundle.getString("VALUEADJN_GROUP_2"));
        block.registerFormGroup("valueadjnGroup3", bundle.getString("VALUEADJN_GROUP_3"));
        block.registerFormGroup("valueadjnGroup4", bundle.getString("VALUEADJN_GROUP_4"));
        return block;
    }

    /**
     * The line block is persisted through InvvaluelineDBT.
     */
    private Block createInvvaluelineBlock() {
        Block block = new Block(Invvalueline.class, InvvaluelineDBT.class);
        // One MaxCalculator instance is both registered on the block and handed to
        // InvvaluelineDefaultsApplier, so the block and the applier share the same calculator over
        // lineNo.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new InvvaluelineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new InvvaluelineDuplicateResetter());

        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Skumas_Name());
        // The TmpQtydtl pool is set up with two columns, lineMsg and colorMap.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));

        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVINPUT());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
        // The UOMLOV value picks the uom list. "N" gives UOMREFSTK, while null or any other value
        // gives STKUOM. The same value decides the uom validator further down.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());

        // These line fields, including the stock and value columns, the record keys, skuId and the
        // five attribute ids, cannot be edited in the view.
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("stkQty");
        block.registerReadOnlyFieldName("stkValue");
        block.registerReadOnlyFieldName("newValue");
        block.registerReadOnlyFieldName("stdCost");
        block.registerReadOnlyFieldName("oldUnitCost");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("trnStkValue");
        block.registerReadOnlyFieldName("trnNewValue");
        block.registerReadOnlyFieldName("trnOldUnitCost");
        block.registerReadOnlyFieldName("skuId");
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");

        // UOMREFSTK is read once here and only used to decide whether UOM validation is added at
        // all.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        block.addValidator(new NotNullValidator("adjValue", 2));
        // The ATTR setting is read at ORG level for this home's location and org. The PLU
        // validator is added only when the value is exactly "N".
        String pluattrSetting = BusinessUtility.getAppSetting("ORG", applicationHome.getLocId(), applicationHome.getOrgId(), "ATTR");
        if ("N".equals(pluattrSetting)) {
            block.addValidator(new PluIdValidator("PLUMASINV"));
        }
        // UOM checks exist only when UOMREFSTK is "N". If UOMLOV is also "N", the custom validator
        // checks uom; otherwise uom is matched to Stkuom's uomId through the uom LOV. In both
        // cases uomId itself is checked against Stkuom as well.
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", block.getLOVBean("uom"), 2));
            }
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", block.getLOVBean("uomId"), 2));
        }
        // stkId is checked with its LOV. The first two attributes are checked as pairs with stkId,
        // attributes 3 to 5 as pairs with their own attribute id, and each attribute id is then
        // checked on its own.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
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

        // Besides the PLU, stock, attribute and UOM automators, four value automators are added.
        // CustomizeTrnAdjValueAutomator receives four column names: trnAdjValue, trnNewValue,
        // trnNewUnitCost and trnStkValue.
        block.addAutomator(new CustomizePluIdAutomator());
        block.addAutomator(new CustomizeStkIdAutomator());
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(new CustomizeAdjValueAutomator());
        block.addAutomator(new CustomizeTrnAdjValueAutomator("trnAdjValue", "trnNewValue", "trnNewUnitCost", "trnStkValue"));
        block.addAutomator(new CustomizeNewUnitCostAutomator());
        block.addAutomator(new CustomizeTrnNewUnitCostAutomator());
        // Adds a field calculator over adjValue, labelled from the bundle key
        // CALCULATOR_TOTAL_ADJ_VALUE.
        block.addCalculator(CalculatorMarks.FieldCalculator("adjValue", bundle.getString("CALCULATOR_TOTAL_ADJ_VALUE")));

        // With STKNAMEUOM set to "Y", lines get a stock-name tooltip and a uom against uomId
        // comparison tooltip shown in red. Otherwise only the name column gets a tooltip.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
            block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }

        // The remark tooltip is added whatever STKNAMEUOM says.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        return block;
    }

    /**
     * Header-level store block, persisted by InvvaluemasStoreDBT. Unlike the line-level store
     * block it sets no defaults applier, and valareaId is required and checked together with
     * orgId.
     */
    private Block createInvvaluemasStoreBlock() {
        Block block = new Block(InvvaluemasStore.class, InvvaluemasStoreDBT.class);
        block.setDuplicateResetter(new InvvaluemasStoreDuplicateResetter());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.addValidator(new NotNullValidator("valareaId", 2));
        block.addValidator(new ForeignDatabaseValidator(Valarea.class, new String[]{"valareaId", "orgId"}, 2));
        return block;
    }

    /**
     * Line-level store block. valareaId, adjValue and trnAdjValue are all required, and the value
     * area is checked with orgId as a two-column key.
     */
    private Block createInvvaluelineStoreBlock() {
        Block block = new Block(InvvaluelineStore.class, InvvaluelineStoreDBT.class);
        block.setDefaultsApplier(new InvvaluelineStoreDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new InvvaluelineStoreDuplicateResetter());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.addValidator(new NotNullValidator("valareaId", 2));
        block.addValidator(new NotNullValidator("adjValue", 2));
        block.addValidator(new NotNullValidator("trnAdjValue", 2));
        block.addValidator(new ForeignDatabaseValidator(Valarea.class, new String[]{"orgId", "valareaId"}, 2));
        return block;
    }

    /**
     * FIFO detail block persisted by InvvaluelineFifoDBT. Almost every column is locked below.
     * adjValue and trnAdjValue are not in the read-only list; they are the columns the two FIFO
     * automators take as input.
     */
    private Block createInvvaluelineFifoBlock() {
        Block block = new Block(InvvaluelineFifo.class, InvvaluelineFifoDBT.class);
        block.setDefaultsApplier(new InvvaluelineFifoDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.setDuplicateResetter(new InvvaluelineFifoDuplicateResetter());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Valarea_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Csmas_SuppName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Skumas_Name());

        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVINPUT());
        block.registerLOVBean("valareaId", LOVBeanMarks.VALAREA());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("suppId", LOVBeanMarks.CSMAS());

        // All these FIFO fields cannot be edited in the view, so their values must come from the
        // defaults applier or from loaded rows.
        block.registerReadOnlyFieldName("valareaId");
        block.registerReadOnlyFieldName("storeId");
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("inDate");
        block.registerReadOnlyFieldName("stkQty");
        block.registerReadOnlyFieldName("stkValue");
        block.registerReadOnlyFieldName("newValue");
        block.registerReadOnlyFieldName("trnStkValue");
        block.registerReadOnlyFieldName("trnNewValue");
        block.registerReadOnlyFieldName("batchId1");
        block.registerReadOnlyFieldName("batchId2");
        block.registerReadOnlyFieldName("batchId3");
        block.registerReadOnlyFieldName("batchId4");
        block.registerReadOnlyFieldName("srnId");
        block.registerReadOnlyFieldName("stkattr1");
        block.registerReadOnlyFieldName("stkattr2");
        block.registerReadOnlyFieldName("stkattr3");
        block.registerReadOnlyFieldName("stkattr4");
        block.registerReadOnlyFieldName("stkattr5");
        block.registerReadOnlyFieldName("suppId");
        block.registerReadOnlyFieldName("stkQty");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("oriInDate");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcSrcDocId");
        block.registerReadOnlyFieldName("invvalRecKey");
        block.registerReadOnlyFieldName("oldUnitCost");
        block.registerReadOnlyFieldName("newUnitCost");
        block.registerReadOnlyFieldName("trnOldUnitCost");
        block.registerReadOnlyFieldName("trnNewUnitCost");
        block.registerReadOnlyFieldName("skuId");

        // inDate is required even though it is read-only, so a row whose defaults or loaded data
        // lack it fails validation with no way to type it in.
        block.addValidator(new NotNullValidator("inDate", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Valarea.class, new String[]{"orgId", "valareaId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", block.getLOVBean("storeId"), 2));
        // CustomizeFifoTrnAdjValueAutomator receives the column names trnAdjValue, trnNewValue and
        // trnStkValue.
        block.addAutomator(new CustomizeFifoAdjValueAutomator());
        block.addAutomator(new CustomizeFifoTrnAdjValueAutomator("trnAdjValue", "trnNewValue", "trnStkValue"));
        return block;
    }

    /**
     * Comment block persisted by DocCommentDBT; the constructor later makes it read-only and
     * blocks insert, remove and duplicate.
     */
    private Block createDocCommentBlock() {
        Block block = new Block(DocComment.class, DocCommentDBT.class);
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        return block;
    }

    /**
     * Attachment block persisted by EpAttachDBT; the constructor later makes it read-only and
     * opens attachments on double click.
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
     * Shared class logger; close uses it to report cleanup failures.
     */
    private static final Log LOG = LogFactory.getLog(VALUEADJN.class);
    /**
     * Loaded when the instance is created, before the constructor body runs, so the create methods
     * can read labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("valueadjn", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block invvaluemasBlock,
            invvaluelineBlock,
            invvaluemasStoreBlock,
            invvaluelineStoreBlock,
            invvaluelineFifoBlock,
            docCommentBlock,
            epAttachBlock;
    private final Document document;
    private final View documentView;
    /**
     * Read once in the constructor and shared by the four create methods that add a remark LOV.
     */
    private final String remarklovSetting;

    /**
     * With no source home, every home value is taken from EpbSharedObjects.
     */
    public VALUEADJN() {
        this(null);
    }

    /**
     * Each home value is taken from the source home when one is given, otherwise from
     * EpbSharedObjects; the first argument is always this class's simple name.
     */
    public VALUEADJN(ApplicationHome sourceApplicationHome) {
        applicationHome = new ApplicationHome(
                VALUEADJN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());

        // Must be assigned before the create calls below. A create method called earlier would
        // read this final field as null and silently skip every remark LOV.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // Both settings are read through this application's home, and each is tested against "N"
        // more than once below.
        String dispMutiStoreTakeSetting = BusinessUtility.getAppSetting(applicationHome, "MULTISTORE");
        String dispfifoSetting = BusinessUtility.getAppSetting(applicationHome, "DISPFIFO");

        // Every block is created here, whether or not the settings later attach it to the tree.
        invvaluemasBlock = createInvvaluemasBlock();
        invvaluelineBlock = createInvvaluelineBlock();
        invvaluemasStoreBlock = createInvvaluemasStoreBlock();
        invvaluelineStoreBlock = createInvvaluelineStoreBlock();
        invvaluelineFifoBlock = createInvvaluelineFifoBlock();
        docCommentBlock = createDocCommentBlock();
        epAttachBlock = createEpAttachBlock();

        // The line block is always nested under the header. The two store blocks are nested only
        // when MULTISTORE is null or not "N": for example, "Y" or a missing setting attaches them,
        // and "N" leaves them detached.
        invvaluemasBlock.addSubBlock(invvaluelineBlock);
        if (dispMutiStoreTakeSetting == null || !"N".equals(dispMutiStoreTakeSetting)) {
            invvaluemasBlock.addSubBlock(invvaluemasStoreBlock);
            invvaluelineBlock.addSubBlock(invvaluelineStoreBlock);
        }
        invvaluemasBlock.addSubBlock(docCommentBlock);
        invvaluemasBlock.addSubBlock(epAttachBlock);
        // FIFO rows hang under each line unless DISPFIFO is "N"; a null setting counts as enabled.
        if (dispfifoSetting == null || !"N".equals(dispfifoSetting)) {
            invvaluelineBlock.addSubBlock(invvaluelineFifoBlock);
        }
        // The Document is built only after the tree is complete, rooted at the header block, and
        // the home is added as a value context.
        document = new Document(invvaluemasBlock);
        document.addValueContext(applicationHome);

        // Maps cost and value fields to privilege codes. One code can guard several fields; for
        // example, STKVALUE guards stkValue, adjValue and newValue, and TRNSTKVALUE guards the
        // three trn value columns.
        ValueadjnSecurityControl securityControl = new ValueadjnSecurityControl();
        securityControl.registerPrivilege("stdCost", "STDCOST");
        securityControl.registerPrivilege("oldUnitCost", "COSTPRICE");
        securityControl.registerPrivilege("newUnitCost", "COSTPRICE");
        securityControl.registerPrivilege("trnOldUnitCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("trnNewUnitCost", "TRNCOSTPRICE");
        securityControl.registerPrivilege("stkValue", "STKVALUE");
        securityControl.registerPrivilege("adjValue", "STKVALUE");
        securityControl.registerPrivilege("newValue", "STKVALUE");
        securityControl.registerPrivilege("trnStkValue", "TRNSTKVALUE");
        securityControl.registerPrivilege("trnAdjValue", "TRNSTKVALUE");
        securityControl.registerPrivilege("trnNewValue", "TRNSTKVALUE");

        // The security control is attached before the view is built from the document.
        document.setSecurityControl(securityControl);

        // Build view
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        // The view is built from the document and the app config; the same config object is passed
        // later to the import, transfer and PB assign actions.
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // Transition menu
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                documentView,
                new int[]{0, 1, 2, 3, 6, 7, 19, 11, 12, 13});
        // The transition group's name and actions are installed as one menu; the index array
        // passed above picks which transitions it offers.
        DocumentViewBuilder.installMenu(
                documentView,
                documentTransitionFunctionGroup.getName(),
                documentTransitionFunctionGroup.getActions());

        //Helper Function Menu
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                documentView,
                new int[]{1, 3, 4, 10, 11, 12, 14, 30});
        // Installs the helper functions chosen by the index array as a second menu.
        DocumentViewBuilder.installMenu(
                documentView,
                documentHelperFunctionGroup.getName(),
                documentHelperFunctionGroup.getActions());

        //Batch Function Menu
        DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(
                documentView,
                new int[]{5});
        // Installs the batch function group as its own menu.
        DocumentViewBuilder.installMenu(
                documentView,
                documentBatchFunctionGroup.getName(),
                documentBatchFunctionGroup.getActions());

        //Import Document Line
        DocumentViewBuilder.installComponent(
                documentView,
                invvaluelineBlock,
                new PushImportDocumentLineAction(documentView,
                invvaluemasBlock,
                appConfig,
                "INVVALUEMAS",
                invvaluemasBlock, invvaluelineBlock));

        // Uses the same MULTISTORE test as the nesting, so import actions are installed only for
        // the store blocks that are attached. The line-store import passes invvaluelineBlock as
        // its parent block, while the header-store import passes invvaluemasBlock.
        if (dispMutiStoreTakeSetting == null || !"N".equals(dispMutiStoreTakeSetting)) {
            DocumentViewBuilder.installComponent(
                    documentView,
                    invvaluemasStoreBlock,
                    new PushImportDocumentLineAction(documentView,
                    invvaluemasBlock,
                    appConfig,
                    "INVVALUEMAS",
                    invvaluemasBlock, invvaluemasStoreBlock));

            DocumentViewBuilder.installComponent(
                    documentView,
                    invvaluelineStoreBlock,
                    new PushImportDocumentLineAction(documentView,
                    invvaluelineBlock,
                    appConfig,
                    "INVVALUEMAS",
                    invvaluemasBlock, invvaluelineStoreBlock));
        }

        //Short cut function
        DocumentShortcutFunctionGroup documentShortcutFunctionGroup = new DocumentShortcutFunctionGroup(
                documentView);

        // Shortcut actions go on the header block with the install flag set to false.
        DocumentViewBuilder.installComponents(
                documentView,
                invvaluemasBlock,
                documentShortcutFunctionGroup.getActions(), false);

        //Open Chat Room
        DocumentViewBuilder.installComponent(
                documentView,
                invvaluemasBlock,
                new OpenChatRoomAction(
                documentView,
                invvaluemasBlock,
                applicationHome.getAppCode()), false);

        //Transfer From
        DocumentViewBuilder.installComponent(
                documentView,
                invvaluemasBlock,
                new TransferFromInvvalAction(
                documentView,
                appConfig), true);

        // The batch transfer action sits beside the single transfer action installed just above;
        // both are installed on the header block with the flag true and share the app config.
        DocumentViewBuilder.installComponent(
                documentView,
                invvaluemasBlock,
                new TransferFromInvvalBatchAction(
                documentView,
                appConfig), true);

        // Stock Inquiry
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, invvaluelineBlock);
        // The same stock-quantity Action instance is installed both as a line component and as a
        // line menu item.
        DocumentViewBuilder.installComponent(documentView, invvaluelineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installMenuItem(documentView, invvaluelineBlock, new Action[]{stockQuantityActionForLine});

        // Transaction Comment
        DocumentViewBuilder.installComponent(documentView, docCommentBlock, new DocumentCommentAction(documentView, invvaluemasBlock), false);
        // The comment lines can only be managed through DocumentCommentAction; insert, remove and
        // duplicate are switched off, and the block is read-only.
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, docCommentBlock, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{docCommentBlock});
        // Editing while approving is allowed only when APPROVINGEDIT is exactly "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));

        //PB Assign
        if (dispMutiStoreTakeSetting == null || !"N".equals(dispMutiStoreTakeSetting)) {

            // The PB assign action on the header store block uses the VALAREA LOV over valareaId,
            // and it is installed only when the store blocks are attached.
            DocumentViewBuilder.installComponent(
                    documentView,
                    invvaluemasStoreBlock,
                    new PbAssignAction(documentView, invvaluemasBlock, appConfig, InvvaluemasStore.class, new String[]{"valareaId"}, LOVBeanMarks.VALAREA(), true));

        }

        // FIFO rows cannot be duplicated, inserted or removed by hand. These calls run even when
        // DISPFIFO left the block detached.
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, invvaluelineFifoBlock, false);
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, invvaluelineFifoBlock, false);
        DocumentViewBuilder.setRemoveLineActionAvailable(documentView, invvaluelineFifoBlock, false);

        // Attachment
        Action showAttachmentAction = new ShowAttachmentAction(documentView, invvaluemasBlock);
        // Attachments are shown through the header's attachment action, and the attachment lines
        // themselves are read-only.
        DocumentViewBuilder.installComponent(documentView, epAttachBlock, showAttachmentAction, false);
        DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{epAttachBlock});
        // A double click on an attachment row runs ViewAttachmentAction for that block.
        DocumentViewBuilder.setDoubleClickTriggeredAction(documentView, epAttachBlock, new ViewAttachmentAction(documentView, epAttachBlock));

    }
}
