/*
 * Builds a work-order batch editing screen as a three-level document: a master block, a line block
 * nested under it, and a BOM list block nested under each line. The constructor first resolves the
 * application home, from the given source home or else from the shared objects, and reads the
 * REMARKLOV setting. It then builds and nests the blocks, wraps them in a Document with a security
 * control, and builds the view from the loaded app config. Last, it installs menus, line actions
 * and the transfer buttons that per-application TRANSFER settings enable. At run time, action()
 * routes open and add requests into the document, and close() cleans up the view.
 */
package com.solrolin.app.wobatchn;

import com.bririren.beans.TrnWobatchFromInvtrnr;
import com.bririren.beans.TrnWobatchFromSa;
import com.bririren.beans.TrnWobatchFromSo;
import com.bririren.beans.TrnWobatchFromSobo;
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
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Shiftmas;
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
import com.bririren.pst.entity.Wobatchbomlist;
import com.bririren.pst.entity.Wobatchline;
import com.bririren.pst.entity.Wobatchmas;
import com.bririren.pst.entity.Wotype;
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
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Application entry for the batch screen; every block, the document and the view are created once
 * in the constructor and held in final fields, so the screen's structure cannot change after
 * construction.
 */
@SuppressWarnings("serial")
public class WOBATCHN extends AbstractApplication {

    /**
     * Shared logger; close() uses it to record a failed view cleanup.
     */
    private final static Log LOG = LogFactory.getLog(WOBATCHN.class);
    // <editor-fold defaultstate="collapsed" desc=" Attributes ">
    private final ResourceBundle bundle = ResourceBundle.getBundle("wobatchn", BundleControl.getAppBundleControl());
    /**
     * Assigned first in the constructor because the block builders and the TRANSFER lookups read
     * org, location, user and app code from it.
     */
    private final ApplicationHome applicationHome;
    /**
     * Root of the document tree; the line block is added to it as a sub-block.
     */
    private final Block wobatchmasBlock;
    /**
     * Child of the master block and parent of the BOM list block.
     */
    private final Block wobatchlineBlock;
    /**
     * Lowest level of the tree, holding the BOM rows under a line.
     */
    private final Block wobatchbomlistBlock;
    /**
     * Wraps the master block and therefore reaches all three nested levels.
     */
    private final Document document;
    private final View documentView;
    /**
     * Raw REMARKLOV value; only the exact string "Y" makes all three builders register the remark
     * LOV, so null or any other value leaves remark as plain text.
     */
    private final String remarklovSetting;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" AbstractApplication Members ">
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
        // Only the first three entries are the document's own blocks; the four transfer-bean
        // blocks have no DBT class and are newly created on each call, so callers get different
        // instances every time.
        return new Block[]{wobatchmasBlock, wobatchlineBlock, wobatchbomlistBlock, new Block(TrnWobatchFromSo.class, null), new Block(TrnWobatchFromSa.class, null), new Block(TrnWobatchFromSobo.class, null), new Block(TrnWobatchFromInvtrnr.class, null)};
    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when the view cleans up and 1 when cleanup throws; closeCondition is not
        // consulted, and any Throwable is logged rather than passed on.
        try {
            documentView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
        }
        return 1;
    }

    @Override
    public ValueContext action(ValueContext vc) {
        // Open requests prefer a source compound view and fall back to sample beans only when that
        // view is null; if both are null nothing is opened. Other context types are ignored, and
        // the method always returns null.
        if (vc instanceof OpenDocumentActionValueContext) {
            OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) vc;
            Character todoType = openDocumentActionValueContext.getTodoType();
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
            }
        } else if (vc instanceof AddDocumentActionValueContext) {
            AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) vc;
            document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
        }
        return null;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Block Constructor ">
    private Block createWobatchmasBlock() {
        // The master block has no DBT class, unlike the two child blocks.
        Block block = new Block(Wobatchmas.class, null);
        // The variable holder is filled from this screen's home (org, location, charset, user, app
        // code) so the defaults applier can seed new master records with those values.
        ApplicationHomeVariable applicationVariables = new ApplicationHomeVariable(applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(applicationVariables, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
        block.setDefaultsApplier(new WobatchmasDefaultsApplier(applicationVariables));

        // Name and description transforms let code fields such as location, org, project, user,
        // employee, department, shift, supplier and WO type show readable text beside them.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Shiftmas_Description());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Wotype_Description());

        // System-constant transforms map stored flags and the status and WO type codes to display
        // values.
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Womas_WoType());

        block.addTransformSupport(SystemConstantMarks._OneLevelFlg());
        block.addTransformSupport(SystemConstantMarks._IngorSfAtpqtyFlg());
        block.addTransformSupport(SystemConstantMarks._CombineWoFlg());

        // Department, employee, project, shift, supplier and WO type fields get pick lists.
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("shiftId", LOVBeanMarks.SHIFTMAS());

        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());

        block.registerLOVBean("wotypeId", LOVBeanMarks.WOTYPE());
        
        // Same REMARKLOV rule as in the other two blocks: the remark LOV appears only for the
        // exact value "Y".
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Location, org and user come from the defaults applier and cannot be edited.
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("userId");

        // Location, org, document date and WO type must all be filled before the record passes
        // validation.
        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("orgId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("woType", 2));

        // Project, department and employee validators take their extra clause from the same LOV
        // marks their pick lists use. Department, employee and shift are checked together with
        // orgId, while WO type is checked by its own ID alone.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "projId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.PROJMAS()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.DEPTEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Shiftmas.class, new String[]{"shiftId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Wotype.class, "wotypeId", 2));

        // Employee automator registered on the employee field's block; it runs alongside the
        // EMPEDIT pick list.
        block.addAutomator(AutomatorMarks.EmpIdAutomator());

        // Form group labels come from the wobatchn bundle; a missing key makes getString throw
        // MissingResourceException and aborts construction.
        block.registerFormGroup("wobatchnGroup1", bundle.getString("WOBATCHN_GROUP_1"));
        block.registerFormGroup("wobatchnGroup2", bundle.getString("WOBATCHN_GROUP_2"));

        return block;
    }

    private Block createWobatchlineBlock() {
        // Line rows are persisted through WobatchlineDBT.
        Block block = new Block(Wobatchline.class, WobatchlineDBT.class);
        // The same max-of-lineNo calculator instance is registered on the block and handed to the
        // defaults applier, so the applier can read the block's current highest line number.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);

        block.setDefaultsApplier(new WobatchlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        // The duplicate resetter decides which line fields are cleared when a line is copied.
        block.setDuplicateResetter(new WobatchlineDuplicateResetter());

        // Transforms show store, stock attribute, UOM, source customer and source application
        // names next to their codes.
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());

        block.addTransformSupport(PQMarks.Customer_SrcCustName());
        block.addTransformSupport(PQMarks.Epappcharset_SrcAppName());

        // The temporary quantity pool supplies per-line message, colour map and ATP, ATD and
        // on-hand quantities that are not stored on the line entity.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap", "atpQty", "atdQty", "onhandQty"}));

        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        // UOMLOV "N" switches the UOM pick list to the stock-referenced list; any other value,
        // null included, keeps the plain stock UOM list. The same value is checked again below
        // when the UOM validator is chosen.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if (uomlovSetting != null && "N".equals(uomlovSetting)) {
            block.registerLOVBean("uomId", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        }
        
        // The remark LOV follows the same exact-"Y" REMARKLOV rule as the master block.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Source-document and work-order link fields are filled by imports and transfers, so users
        // cannot edit them.
        block.registerReadOnlyFieldName("srcAppCode");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcCustId");
        block.registerReadOnlyFieldName("srcItemRecKey");
        block.registerReadOnlyFieldName("oriRecKey");
        block.registerReadOnlyFieldName("woRecKey");
        block.registerReadOnlyFieldName("woLocId");
        block.registerReadOnlyFieldName("woDocId");
        block.registerReadOnlyFieldName("woDocDate");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        
        // Attribute type IDs are read-only while the attribute values stkattr1 to stkattr5 keep
        // pick lists, so users pick values within fixed types.
        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
        block.registerReadOnlyFieldName("stkattr5Id");

        block.registerReadOnlyFieldName("srcDocDate");

        // Each line needs a stock ID and a name.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("name", 2));

        // Stock is validated with the STKMAS LOV clause, so codes the pick list would hide also
        // fail validation.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMAS()), 2));
        // Attributes 1 and 2 are checked per stock item, attributes 3 to 5 per attribute type; the
        // five type IDs are then checked against their own master tables.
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
        // UOM is validated only when UOMREFSTK is exactly "N". In that case UOMLOV "N" selects the
        // custom stock/UOM validator and any other UOMLOV value selects the Stkuom check. For
        // example, UOMREFSTK "N" with UOMLOV null gives the Stkuom check, while UOMREFSTK null
        // gives no UOM validator at all.
        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
        if (uomRefStkSetting != null && "N".equals(uomRefStkSetting)) {
            if (uomlovSetting != null && "N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator("stkId", "uomId"));
            } else {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }
        }
        // Stock automator registered on the line block, where stkId is the required key field.
        block.addAutomator(AutomatorMarks.StkIdAutomator());

        // STKNAMEUOM "Y" selects the stock-name tooltip; any other value shows the name column's
        // own value.
        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
            block.addToolTipSwitch(new StkNameToolTipSwitch());
        } else {
            block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }
        

        // Remark always gets a column-value tooltip, whatever STKNAMEUOM holds.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

        return block;
    }

    private Block createWobatchbomlistBlock() {
        // BOM rows are persisted through WobatchbomlistDBT.
        Block block = new Block(Wobatchbomlist.class, WobatchbomlistDBT.class);

        // Unlike the other two appliers, this one takes no application variables or calculator.
        block.setDefaultsApplier(new WobatchbomlistDefaultsApplier());

        // Transforms show stock name, model, localized name and status, option description, and
        // the flag and type codes of each BOM row.
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Optmas_Description());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.addTransformSupport(PQMarks.Stkmas_StatusFlg());

        // The BOM pool carries only the line message and colour map, without the quantity columns
        // the line pool has.
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"lineMsg", "colorMap"}));

        block.addTransformSupport(SystemConstantMarks._FixFlg());
        block.addTransformSupport(SystemConstantMarks._BulkFlg());
        block.addTransformSupport(SystemConstantMarks._StopFlg());
        block.addTransformSupport(SystemConstantMarks._GenFlg());
        block.addTransformSupport(SystemConstantMarks._LeafFlg());
        block.addTransformSupport(SystemConstantMarks._AltFlg());

        block.addTransformSupport(SystemConstantMarks.Bommat_LineType());
        block.addTransformSupport(SystemConstantMarks.Bommas_BomType());
        
        // The remark LOV follows the same exact-"Y" REMARKLOV rule as the other blocks.
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }


        // Nearly every structural BOM field is read-only, so rows can only be changed in the
        // fields not listed here.
        block.registerReadOnlyFieldName("levelNo");
        block.registerReadOnlyFieldName("OLevelNo");
        block.registerReadOnlyFieldName("lineType");
        block.registerReadOnlyFieldName("stkId");
        block.registerReadOnlyFieldName("stkattr1");
        block.registerReadOnlyFieldName("stkattr2");
        block.registerReadOnlyFieldName("stkattr3");
        block.registerReadOnlyFieldName("stkattr4");
        block.registerReadOnlyFieldName("stkattr5");
        block.registerReadOnlyFieldName("matNo");
        block.registerReadOnlyFieldName("leafFlg");
        block.registerReadOnlyFieldName("fixFlg");
        block.registerReadOnlyFieldName("genFlg");
        block.registerReadOnlyFieldName("stopFlg");
        block.registerReadOnlyFieldName("leadTime");
        block.registerReadOnlyFieldName("srcMatQty");
        block.registerReadOnlyFieldName("optId");
        block.registerReadOnlyFieldName("bulkFlg");
        block.registerReadOnlyFieldName("statusFlg");
        block.registerReadOnlyFieldName("bomType");
        block.registerReadOnlyFieldName("rootStkId");
        block.registerReadOnlyFieldName("refStkId");
        block.registerReadOnlyFieldName("dummyStkId");
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("omitFlg");
        block.registerReadOnlyFieldName("altFlg");

        // Stock ID and the fixed flag must be present on every BOM row.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("fixFlg", 2));

        // Stkmas is checked four times: stkId on its own, then paired with rootStkId, dummyStkId
        // and refStkId. Options are checked together with orgId.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "rootStkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "dummyStkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "refStkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Optmas.class, new String[]{"optId", "orgId"}, 2));

        return block;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" WOBATCHN Constructor ">
    public WOBATCHN() {
        // With no source home, the constructor below takes charset, location, org and user from
        // the shared objects.
        this(null);
    }

    public WOBATCHN(ApplicationHome sourceApplicationHome) {
        // <editor-fold defaultstate="collapsed" desc=" Application Internal ">
        // falls back to the shared objects when no source application home is given
        applicationHome = new ApplicationHome(WOBATCHN.class.getSimpleName(), sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(), sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(), sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(), sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // Must stay before the block builders: they read this final field, and if it were still
        // unassigned they would see null and register no remark LOV.
        remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // </editor-fold>
        wobatchmasBlock = createWobatchmasBlock();
        wobatchlineBlock = createWobatchlineBlock();

        wobatchbomlistBlock = createWobatchbomlistBlock();

        // Nesting order gives master → line → BOM list; the document below is rooted at the master
        // block only.
        wobatchmasBlock.addSubBlock(wobatchlineBlock);
        wobatchlineBlock.addSubBlock(wobatchbomlistBlock);

        // The document is rooted at the master block, which reaches the other two levels through
        // the sub-blocks added above.
        document = new Document(wobatchmasBlock);
        // The application home is registered as a value context on the document.
        document.addValueContext(applicationHome);
        WobatchnSecurityControl securityControl = new WobatchnSecurityControl();
        // Access to the document's operations is governed by WobatchnSecurityControl.
        document.setSecurityControl(securityControl);
        // One app config instance is shared by the view builder, the push-import actions and the
        // transfer actions.
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // Transition and helper menus are each built from a fixed list of function codes and
        // installed under the group's own name.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[]{0, 1, 2, 3, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[]{1, 11, 12, 14, 10, 30});
        DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

        // Push-import is wired twice: on the line block with the master as parent, and on the BOM
        // block with the line block as parent; both use the WOBATCHMAS key.
        DocumentViewBuilder.installComponent(documentView, wobatchlineBlock, new PushImportDocumentLineAction(documentView, wobatchmasBlock, appConfig, "WOBATCHMAS", wobatchmasBlock, wobatchlineBlock));
        DocumentViewBuilder.installComponent(documentView, wobatchbomlistBlock, new PushImportDocumentLineAction(documentView, wobatchlineBlock, appConfig, "WOBATCHMAS", wobatchmasBlock, wobatchbomlistBlock));

        // Stock quantity and both view-source actions act on the selected line. The second
        // view-source action opens the linked WON record through woRecKey and woLocId.
        Action stockQuantityActionForLine = new StockQuantityAction(documentView, wobatchlineBlock);
        Action viewSourceActionForSource = new ViewSourceAction(documentView, wobatchlineBlock, 3, "srcAppCode", "srcRecKey", "srcLocId");
        Action viewSourceActionForWon = new ViewSourceAction(documentView, wobatchlineBlock, 0, "WON", "woRecKey", "woLocId", bundle.getString("ACTION_VIEW_WON"));

        // Each action is installed as a component and again as a menu item below, so it can be
        // reached both ways.
        DocumentViewBuilder.installComponent(documentView, wobatchlineBlock, stockQuantityActionForLine);
        DocumentViewBuilder.installComponent(documentView, wobatchlineBlock, viewSourceActionForSource);
        DocumentViewBuilder.installComponent(documentView, wobatchlineBlock, viewSourceActionForWon);

        DocumentViewBuilder.installMenuItem(documentView, wobatchlineBlock, new Action[]{stockQuantityActionForLine});
        DocumentViewBuilder.installMenuItem(documentView, wobatchlineBlock, new Action[]{viewSourceActionForSource});
        DocumentViewBuilder.installMenuItem(documentView, wobatchlineBlock, new Action[]{viewSourceActionForWon});
        
        // The batch transfer action on the line block is installed on every start, whatever the
        // TRANSFER settings hold.
        DocumentViewBuilder.installComponent(documentView, wobatchlineBlock, new WobatchTransferAction(documentView, wobatchlineBlock), true);

        // TRANSFER settings 1 to 5 are read for this app code, location and org, and each one
        // gates one transfer-source button below.
        String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
        String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
        String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);
        String trans4 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 4);
        String trans5 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 5);
        
        // A null component is installed unless all five settings are exactly "N". A null setting
        // counts as not "N", so with all five null the null component is still added even though
        // no transfer button follows.
        if(!("N".equals(trans1) && "N".equals(trans2) && "N".equals(trans3) && "N".equals(trans4) && "N".equals(trans5))) {
            DocumentViewBuilder.installComponent(documentView, wobatchmasBlock, null, true);
        }

        // Each transfer button is added only when its setting is exactly "Y": 1 is SO, 2 is SA, 3
        // is SOBO, 4 is FO and 5 is inventory transfer.
        if ("Y".equals(trans1)) {
            DocumentViewBuilder.installComponent(documentView, wobatchmasBlock, new TransferFromSoAction(documentView, appConfig), true);
        }

        if ("Y".equals(trans2)) {
            DocumentViewBuilder.installComponent(documentView, wobatchmasBlock, new TransferFromSaAction(documentView, appConfig), true);
        }

        if ("Y".equals(trans3)) {
            DocumentViewBuilder.installComponent(documentView, wobatchmasBlock, new TransferFromSoboAction(documentView, appConfig), true);
        }

        if ("Y".equals(trans4)) {
            DocumentViewBuilder.installComponent(documentView, wobatchmasBlock, new TransferFromFoAction(documentView, appConfig), true);
        }
        if ("Y".equals(trans5)) {
            DocumentViewBuilder.installComponent(documentView, wobatchmasBlock, new TrnWobatchFromInvtrnrAction(documentView, appConfig), true);
        }

        // Shortcut actions are installed on the master block last, after the transfer buttons.
        DocumentViewBuilder.installComponents(documentView, wobatchmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
        // Editing while a document is being approved is allowed only when APPROVINGEDIT is exactly
        // "Y".
        DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
    // </editor-fold>
}
