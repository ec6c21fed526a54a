/*
 * Sets up a document screen with a header block and a sub-block of lines, each given defaults,
 * display transforms, pick lists, read-only fields, validators and, for lines, automators. Global
 * and app settings decide which pick lists, read-only fields and checks are installed. The
 * constructor builds the application home first, then both blocks, nests the lines under the
 * header, and builds the document and its view. It then installs menus and actions on that view.
 * The framework then calls action to open or add documents, and close to release the view.
 */
package com.solrolin.app.ppbstkn;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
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
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.PurpbItem;
import com.bririren.pst.entity.PurpbMas;
import com.bririren.pst.entity.Purtype;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;

import java.util.Properties;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Purchase price book maintenance (new face of PPBSTK): a price book header (PURPB_MAS) for a
 * supplier or purchase type and its stock lines (PURPB_ITEM) with the purchase prices.
 */
public class PPBSTKN extends AbstractApplication {

    /**
     * Used only by close to log a failed cleanup.
     */
    private static final Log LOG = LogFactory.getLog(PPBSTKN.class);

    /**
     * Built once in the constructor. The block factories read it for app settings and validator
     * clauses, and the document receives it as a value context.
     */
    private final ApplicationHome applicationHome;
    /**
     * Shared by both block factories: "Y" adds the remark pick list to the header and to the
     * lines.
     */
    private final String remarklovSetting;
    private final Block purpbMasBlock;
    private final Block purpbItemBlock;
    private final Document document;
    private final View documentView;

    /**
     * Passing null makes the other constructor take charset, location, org and user from the
     * session.
     */
    public PPBSTKN() {
        this(null);
    }

    /**
     * Without a source home the session's charset, location, org and user are used; otherwise
     * those of the calling application.
     */
    public PPBSTKN(ApplicationHome sourceApplicationHome) {
        this.applicationHome = new ApplicationHome(PPBSTKN.class.getSimpleName(),
                sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
                sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
                sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
                sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
        // read once, before both blocks are built
        this.remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
        // Both factories read applicationHome and remarklovSetting, so these calls must stay after
        // those two assignments.
        this.purpbMasBlock = createPurpbMasBlock();
        this.purpbItemBlock = createPurpbItemBlock();
        // the lines must be a sub-block before the document is built on the header
        this.purpbMasBlock.addSubBlock(this.purpbItemBlock);

        // The document is rooted at the header block; the lines reach it only through the
        // sub-block link added above.
        this.document = new Document(this.purpbMasBlock);
        this.document.addValueContext(this.applicationHome);
        this.document.setSecurityControl(new DefaultSecurityControl());

        // Loaded once and shared by the view builder and the import-line action below.
        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        this.documentView = DocumentViewBuilder.buildDocumentView(this.document, appConfig);
        // Each function group is built from the view and a set of numeric selectors, and its
        // actions are installed as a menu under the group's name.
        final DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(
                this.documentView,
                new int[]{0, 1, 2, 3, 19, 11, 12, 13});
        DocumentViewBuilder.installMenu(this.documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());
        final DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(
                this.documentView,
                new int[]{1, 10, 11, 12, 13, 14, 15, 16, 30});
        DocumentViewBuilder.installMenu(this.documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());
        final DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(this.documentView, new int[]{8});
        DocumentViewBuilder.installMenu(this.documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());

        // Shortcut actions go on the header block. The import-line action goes on the line block
        // and is given the header and line blocks plus the "PURPB_MAS" name.
        DocumentViewBuilder.installComponents(this.documentView, this.purpbMasBlock, new DocumentShortcutFunctionGroup(this.documentView).getActions(), false);
        DocumentViewBuilder.installComponent(this.documentView, this.purpbItemBlock, new PushImportDocumentLineAction(this.documentView, this.purpbMasBlock, appConfig, "PURPB_MAS", this.purpbMasBlock, this.purpbItemBlock));

        // The same action instance is installed both as a line-block component and as a line-block
        // menu item.
        final Action stockQuantityActionForItem = new StockQuantityAction(this.documentView, this.purpbItemBlock);
        DocumentViewBuilder.installComponent(this.documentView, this.purpbItemBlock, stockQuantityActionForItem);
        DocumentViewBuilder.installMenuItem(this.documentView, this.purpbItemBlock, new Action[]{stockQuantityActionForItem});

        // editing while the document is being approved only with the global APPROVINGEDIT = "Y"
        DocumentViewBuilder.setModifyWhileApprovingAllowed(this.documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }

    /**
     * Returns the home built in the constructor, not the source home passed in.
     */
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    @Override
    public View getApplicationView() {
        return this.documentView;
    }

    /**
     * Builds a new array on each call, header block first and line block second.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{this.purpbMasBlock, this.purpbItemBlock};
    }

    /**
     * closeCondition is ignored. The result is 0 when the view cleans up, and 1 when any Throwable
     * is thrown; that Throwable is logged and not rethrown.
     */
    @Override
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
     * Opening prefers a source compound view over source sample beans. If both are null nothing
     * opens, and any other context type is ignored. The result is always null.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof OpenDocumentActionValueContext) {
            final OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
            if (openDocumentActionValueContext.getSourceCompoundView() != null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            } else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
                this.document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit());
            }
        } else if (valueContext instanceof AddDocumentActionValueContext) {
            this.document.addDocument(((AddDocumentActionValueContext) valueContext).getSourceCompoundView());
        }
        return null;
    }

    /**
     * The header block is given no loading thread (null). It gets defaults from an
     * application-home variable, name transforms for location, org, user, employee, supplier and
     * purchase type, constant transforms for its flags, pick lists, read-only fields and
     * validators.
     */
    private Block createPurpbMasBlock() {
        final Block block = new Block(PurpbMas.class, null);

        // Filled from the same org, location, charset, user and app code as the application home,
        // and then handed to the defaults applier.
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(this.applicationHome);
        EpbApplicationUtility.initializeApplicationHomeVariable(
                applicationHomeVariable,
                this.applicationHome.getOrgId(),
                this.applicationHome.getLocId(),
                this.applicationHome.getCharset(),
                this.applicationHome.getUserId(),
                this.applicationHome.getAppCode());
        block.setDefaultsApplier(new PurpbMasDefaultsApplier(applicationHomeVariable));

        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(SystemConstantMarks.PurpbMas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.PurpbMas_PbPriority());
        block.addTransformSupport(SystemConstantMarks._NoDiscFlg());
        block.addTransformSupport(SystemConstantMarks._LocLimit());

        // Each pick list is registered against a field name. The remark list is added only when
        // REMARKLOV is exactly "Y"; any other value, null included, leaves it out.
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // with DOCDATE = "Y" the document date keeps its default
        if ("Y".equals(BusinessUtility.getSetting("DOCDATE"))) {
            block.registerReadOnlyFieldName("docDate");
        }
        // These three fields are read-only in every case, unlike docDate, which depends on the
        // setting above.
        block.registerReadOnlyFieldName("userId");
        block.registerReadOnlyFieldName("locId");
        block.registerReadOnlyFieldName("appCode");

        block.addValidator(new NotNullValidator("locId", 2));
        block.addValidator(new NotNullValidator("docDate", 2));
        block.addValidator(new NotNullValidator("currId", 2));
        // The supplier is checked as an orgId and suppId pair. The extra clause is built from the
        // same SUPPLIEREDIT mark as the suppId pick list, and the employee check below is built
        // the same way from EMPEDIT.
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
        block.addValidator(new ForeignDatabaseValidator(Purtype.class, "purtypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId"}, BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.EMPEDIT()), 2));
        // The currency is checked as an orgId and currId pair, so a currency that exists only
        // under another org fails.
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        return block;
    }

    /**
     * The line block is loaded by PurpbItemDBT. It gets line numbering, defaults, a duplicate
     * resetter, stock and UOM transforms, pick lists, read-only fields, validators and automators
     * that fill dependent fields.
     */
    private Block createPurpbItemBlock() {
        final Block block = new Block(PurpbItem.class, PurpbItemDBT.class);

        // the same calculator numbers new lines from the highest lineNo
        final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new PurpbItemDefaultsApplier(maxLineNoCalculator));
        // Duplicated lines go through PurpbItemDuplicateResetter.
        block.setDuplicateResetter(new PurpbItemDuplicateResetter());

        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Model());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(SystemConstantMarks.PurpbItem_StkFlg());

        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
        // UOMLOV is read once and decides both the uom pick list and, when UOMREFSTK is "N", the
        // uom validator. For example, UOMLOV = "N" gives the UOMREFSTK list and
        // CustomizeUomValidator. Any other value, null included, gives the STKUOM list and a
        // Stkuom check on uom.
        final String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
        if ("N".equals(uomlovSetting)) {
            block.registerLOVBean("uom", LOVBeanMarks.UOMREFSTK());
        } else {
            block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTRDTL3());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTRDTL4());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTRDTL5());
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPUR());
        if ("Y".equals(this.remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // Key fields and the fields filled from other values (discNum, uomId, ratio) cannot be
        // typed in.
        block.registerReadOnlyFieldName("recKey");
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("discNum");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("ratio");

        // app setting UPDATE = "N" locks the price fields
        if ("N".equals(BusinessUtility.getAppSetting(applicationHome, "UPDATE"))) {
            block.registerReadOnlyFieldName("listPrice");
            block.registerReadOnlyFieldName("discChr");
            block.registerReadOnlyFieldName("netPrice");
            block.registerReadOnlyFieldName("minPrice");
        }

        // A line needs stock, uom, ratio and all three price values. ratio and discNum are
        // read-only, so they must be filled by defaults or automators.
        block.addValidator(new NotNullValidator("stkId", 2));
        block.addValidator(new NotNullValidator("uom", 2));
        block.addValidator(new NotNullValidator("ratio", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        // The stock id is checked against Stkmas with a clause built from the same STKMASPURINPUT
        // mark as its pick list.
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.STKMASPURINPUT()), 2));
        // the UOM is checked against the stock UOMs only with UOMREFSTK = "N"
        if ("N".equals(BusinessUtility.getSetting("UOMREFSTK"))) {
            if ("N".equals(uomlovSetting)) {
                block.addValidator(new CustomizeUomValidator());
            } else {
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.STKUOM()), 2));
            }
            // Whenever UOMREFSTK is "N", uomId is also checked against Stkuom, whichever uom check
            // was chosen above.
            block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(this.applicationHome, LOVBeanMarks.STKUOM()), 2));
        }
        // Attributes 1 and 2 are checked per stock item (stkId plus value). Attributes 3 to 5 are
        // checked against their detail tables by attribute id and value.
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));

        // app setting DEFLISTPRICE = "Y": a chosen stock item also brings its list price and
        // discount into the line
        block.addAutomator(new CustomizeStkIdAutomator("Y".equals(BusinessUtility.getAppSetting(applicationHome, "DEFLISTPRICE"))));
        // The discount, price, UOM, stock-flag and attribute automators are always added, whatever
        // the settings.
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomAutomator());
        block.addAutomator(AutomatorMarks.StkFlgAutomator());
        block.addAutomator(AutomatorMarks.Stkattr1Automator());
        block.addAutomator(AutomatorMarks.Stkattr2Automator());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        // Tooltips on this block come from the remark column.
        block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        return block;
    }
}
