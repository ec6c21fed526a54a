/*
 * Sets up the goods receipt application. The constructor creates the application home, then builds
 * each data block with its defaults, lookups, validators, automators and calculators. It links the
 * blocks into a tree under the receipt header, wraps the tree in a Document, and builds the View
 * from the application configuration, installing menus and actions on it. The remaining methods
 * return the home, the view and the blocks, open or add documents when another application asks,
 * and clean up the view on close. The home must exist before any block is built, because each
 * defaults applier is made from it.
 */
package com.solrolin.app.grn;

import com.bririren.beans.GrDiscrepancy;
import com.bririren.beans.TrnGrFromSp;
import com.bririren.beans.TrnHhScan;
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
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Grchg;
import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.GrlineBatch;
import com.bririren.pst.entity.GrlineDist;
import com.bririren.pst.entity.GrlineKit;
import com.bririren.pst.entity.Grmas;
import com.bririren.pst.entity.Grref;
import com.bririren.pst.entity.Grtax;
import com.bririren.pst.entity.Qcmas;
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
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Goods receipt (GRN): the receipt header with its lines, their batches, distributions and kit parts, the references, charges and taxes, the quality checks and discrepancies of the receipt; lines can be transferred from supplier shipments and hand-held scans.
 */
public class GRN extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(GRN.class);
	/**
	 * This field is initialised before the constructor body runs, so the block builders that read
	 * labels from it can use it. ResourceBundle.getBundle throws MissingResourceException when no
	 * "grn" bundle is found, which aborts construction.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("grn", BundleControl.getAppBundleControl());
	/**
	 * Each block's defaults applier gets an ApplicationHomeVariable built on this home, and the
	 * document receives it as a value context.
	 */
	private final ApplicationHome applicationHome;
	/**
	 * Root of the block tree; every other document block is attached under it, directly or through
	 * the line block.
	 */
	private final Block grmasBlock;
	private final Block grlineBlock;
	private final Block grlineBatchBlock;
	private final Block grlineDistBlock;
	private final Block grlineKitBlock;
	private final Block grrefBlock;
	private final Block grchgBlock;
	private final Block grtaxBlock;
	private final Block qcmasBlock;
	private final Block grDiscrepancyBlock;
	private final Document document;
	/**
	 * The view built from the document; getApplicationView returns it and close cleans it up.
	 */
	private final View documentView;

	public GRN() {
		// A null source makes the home take its charset, location, organisation and user from
		// EpbSharedObjects.
		this(null);
	}

	public GRN(ApplicationHome source) {
		// Without a source home the session's values are used; otherwise the caller's.
		applicationHome = new ApplicationHome(
				GRN.class.getSimpleName(),
				source == null ? EpbSharedObjects.getCharset() : source.getCharset(),
				source == null ? EpbSharedObjects.getLocId() : source.getLocId(),
				source == null ? EpbSharedObjects.getOrgId() : source.getOrgId(),
				source == null ? EpbSharedObjects.getUserId() : source.getUserId());
		// All blocks are created before any is linked, since addSubBlock needs both parent and
		// child. The builders read applicationHome and bundle, so this must stay after the home is
		// assigned.
		grmasBlock = createGrmasBlock();
		grlineBlock = createGrlineBlock();
		grlineBatchBlock = createGrlineBatchBlock();
		grlineDistBlock = createGrlineDistBlock();
		grlineKitBlock = createGrlineKitBlock();
		grrefBlock = createGrrefBlock();
		grchgBlock = createGrchgBlock();
		grtaxBlock = createGrtaxBlock();
		qcmasBlock = createQcmasBlock();
		// The discrepancy block gets no defaults, validators or calculators, and it is made
		// read-only in the view below.
		grDiscrepancyBlock = new Block(GrDiscrepancy.class, GrDiscrepancyDBT.class);
		// References, charges, taxes, quality checks and discrepancies hang directly from the
		// header, beside the lines.
		grmasBlock.addSubBlock(grlineBlock);
		grmasBlock.addSubBlock(grrefBlock);
		grmasBlock.addSubBlock(grchgBlock);
		grmasBlock.addSubBlock(grtaxBlock);
		grmasBlock.addSubBlock(qcmasBlock);
		grmasBlock.addSubBlock(grDiscrepancyBlock);
		// Batches, distributions and kit parts belong to a receipt line (their masRecKey is the line's).
		grlineBlock.addSubBlock(grlineBatchBlock);
		grlineBlock.addSubBlock(grlineDistBlock);
		grlineBlock.addSubBlock(grlineKitBlock);

		// The view is built only after the document has its value context and security control.
		// The single appConfig goes to the view builder and to both transfer actions, so they all
		// read the same settings.
		document = new Document(grmasBlock);
		document.addValueContext(applicationHome);
		document.setSecurityControl(new GrnSecurityControl());

		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

		// Each function group's actions are installed as a menu under the group's name; the
		// integer arrays are passed to the groups as given.
		final DocumentTransitionFunctionGroup transitionFunctionGroup = new DocumentTransitionFunctionGroup(
				documentView, new int[]{0, 1, 2, 3, 19, 11, 12});
		DocumentViewBuilder.installMenu(documentView, transitionFunctionGroup.getName(), transitionFunctionGroup.getActions());
		final DocumentHelperFunctionGroup helperFunctionGroup = new DocumentHelperFunctionGroup(
				documentView, new int[]{1, 10, 11, 12, 14, 30});
		DocumentViewBuilder.installMenu(documentView, helperFunctionGroup.getName(), helperFunctionGroup.getActions());
		// Shortcut actions go on the header block. The single installComponent calls that follow
		// attach each action to the block it works on: header actions first, then line actions and
		// the batch action.
		DocumentViewBuilder.installComponents(documentView, grmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
		DocumentViewBuilder.installComponent(documentView, grmasBlock, null, true);
		DocumentViewBuilder.installComponent(documentView, grmasBlock, new TransferFromSpAction(documentView, appConfig), true);
		DocumentViewBuilder.installComponent(documentView, grmasBlock, new TransferFromHhScanAction(documentView, appConfig), true);
		DocumentViewBuilder.installComponent(documentView, grmasBlock, new GrmasDistributeAction(documentView, grmasBlock), true);
		DocumentViewBuilder.installComponent(documentView, grmasBlock, new GrmasSendAlertAction(documentView, grmasBlock), true);
		DocumentViewBuilder.installComponent(documentView, grmasBlock, new GrmasTransyAction(documentView, grmasBlock), true);
		DocumentViewBuilder.installComponent(documentView, grlineBlock, new GrlineAutoGenBatchAction(documentView, grlineBlock), true);
		DocumentViewBuilder.installComponent(documentView, grlineBlock, new GrlineCompletePoAction(documentView, grlineBlock), true);
		DocumentViewBuilder.installComponent(documentView, grlineBlock, new GrlineDistributeAction(documentView, grlineBlock), true);
		DocumentViewBuilder.installComponent(documentView, grlineBatchBlock, new GrlineBatchClearAction(documentView, grlineBatchBlock), true);
		// Quality checks and discrepancies can be viewed in the document but not edited.
		DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{qcmasBlock, grDiscrepancyBlock});

		// Editing while a document is being approved is allowed only with the APPROVINGEDIT setting "Y".
		DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
	}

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
		// Each call returns a new array. The ten document blocks are the same instances every
		// time, but the TrnGrFromSp and TrnHhScan blocks are newly created on each call, have no
		// loader class, and are not part of the document's tree.
		return new Block[]{grmasBlock, grlineBlock, grlineBatchBlock, grlineDistBlock, grlineKitBlock, grrefBlock, grchgBlock, grtaxBlock, qcmasBlock,
			grDiscrepancyBlock, new Block(TrnGrFromSp.class, null), new Block(TrnHhScan.class, null)};
	}

	/**
	 * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
	 */
	@Override
	public int close(int closeCondition) {
		try {
			// closeCondition is not consulted; cleanup is attempted on every close.
			documentView.cleanup();
			return 0;
		} catch (Throwable throwable) {
			// Because Throwable is caught, even an Error raised during cleanup is logged and
			// reported as 1 instead of propagating.
			LOG.error(this, throwable);
			return 1;
		}
	}

	/**
	 * Opens the documents another application asks for (by compound view or by sample beans),
	 * or adds a new one; always returns null.
	 */
	@Override
	public ValueContext action(ValueContext input) {
		if (input instanceof OpenDocumentActionValueContext) {
			final OpenDocumentActionValueContext context = (OpenDocumentActionValueContext) input;
			// A compound view takes precedence over sample beans; if neither is set, the open
			// request does nothing.
			if (context.getSourceCompoundView() != null) {
				document.openDocument(context.getSourceCompoundView(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
			} else if (context.getSourceSampleBeans() != null) {
				document.openDocument(context.getSourceSampleBeans(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
			}
		} else if (input instanceof AddDocumentActionValueContext) {
			// Only the context's source compound view is used to add the document; any other input
			// type is ignored.
			document.addDocument(((AddDocumentActionValueContext) input).getSourceCompoundView());
		}
		return null;
	}

	/**
	 * Package-private, so classes in this package can share the same grn bundle.
	 */
	ResourceBundle getBundle() {
		return bundle;
	}

	private Block createGrmasBlock() {
		// The header block is created with no loader class, unlike the line-level blocks.
		final Block block = new Block(Grmas.class, null);
		// The variable is filled with the home's organisation, location, charset, user and app
		// code before it is handed to the defaults applier.
		final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(),
				applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
		block.setDefaultsApplier(new GrmasDefaultsApplier(applicationHomeVariable));
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.EpUser_Name());
		block.addTransformSupport(PQMarks.EpEmp_Name());
		block.addTransformSupport(PQMarks.EpDept_Name());
		block.addTransformSupport(PQMarks.Supplier_Name());
		block.addTransformSupport(PQMarks.EpCurr_Name());
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
		block.registerLOVBean("empId", LOVBeanMarks.EMP());
		block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
		block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
		block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
		block.registerLOVBean("currId", LOVBeanMarks.CURR());
		// These fields are read-only in the header, yet orgId and locId must still be non-null, so
		// they have to be filled without user input.
		block.registerReadOnlyFieldName("orgId");
		block.registerReadOnlyFieldName("locId");
		block.registerReadOnlyFieldName("userId");
		block.registerReadOnlyFieldName("docId");
		block.registerReadOnlyFieldName("statusFlg");
		block.addValidator(new NotNullValidator("orgId", 2));
		block.addValidator(new NotNullValidator("locId", 2));
		block.addValidator(new NotNullValidator("docDate", 2));
		block.addValidator(new NotNullValidator("suppId", 2));
		block.addValidator(new NotNullValidator("currId", 2));
		block.addValidator(new NotNullValidator("currRate", 2));
		// The supplier check reuses the suppId LOV bean registered above, so it must come after
		// that registration. The currency check is keyed on orgId and currId together.
		block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"suppId"}, block.getLOVBean("suppId"), 2));
		block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
		block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
		block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
		return block;
	}

	private Block createGrlineBlock() {
		final Block block = new Block(Grline.class, GrlineDBT.class);
		// The same MaxCalculator instance is both registered on the block and passed to the
		// defaults applier, not a copy.
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new GrlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.addTransformSupport(PQMarks.Storemas_Name());
		block.addTransformSupport(PQMarks.StkmasAttr1_Name());
		block.addTransformSupport(PQMarks.StkmasAttr2_Name());
		block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
		block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
		block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
		block.addTransformSupport(PQMarks.Stkuom_UomName());
		block.addTransformSupport(PQMarks.Stkuom_UomIdName());
		block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
		// uom and uomId share the STKUOM list, and uomId is also read-only.
		block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
		block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());
		block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
		block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
		block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
		block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
		block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
		block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
		block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
		block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
		block.registerReadOnlyFieldName("uomId");
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.registerReadOnlyFieldName("srcCode");
		block.registerReadOnlyFieldName("srcDocId");
		block.registerReadOnlyFieldName("srcLocId");
		block.registerReadOnlyFieldName("srcRecKey");
		block.registerReadOnlyFieldName("srcLineRecKey");
		block.addValidator(new NotNullValidator("stkId", 2));
		block.addValidator(new NotNullValidator("name", 2));
		block.addValidator(new NotNullValidator("uomQty", 2));
		block.addValidator(new NotNullValidator("stkQty", 2));
		block.addValidator(new NotNullValidator("listPrice", 2));
		block.addValidator(new NotNullValidator("discNum", 2));
		block.addValidator(new NotNullValidator("netPrice", 2));
		block.addValidator(new NotNullValidator("unitWeight", 2));
		block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
		// The stkId check uses the LOV bean registered for stkId, so it checks against the list
		// offered for input; the storeId check is given STOREMAS() directly.
		block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
		block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", LOVBeanMarks.STOREMAS(), 2));
		// Attribute 1 and 2 values are checked per stock item, paired with stkId. Attributes 3 to
		// 5 are checked against their detail tables, paired with their attribute id, and the next
		// five validators check the attribute ids themselves.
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
		// These check pluId, stkId and storeId against the Grmas header; only the pluId and stkId
		// checks pass the two extra flags.
		block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Grmas.class, "pluId", false, true));
		block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Grmas.class, "stkId", false, true));
		block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Grmas.class, "storeId"));
		block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
		block.addAutomator(new CustomizeStkIdAutomator());
		block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
		block.addAutomator(AutomatorMarks.ListPriceAutomator());
		block.addAutomator(AutomatorMarks.DiscChrAutomator());
		block.addAutomator(AutomatorMarks.NetPriceAutomator());
		block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
		block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
		block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
		block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
		block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
		block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
		block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
		block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
		block.addAutomator(AutomatorMarks.Stkattr3Automator());
		block.addAutomator(AutomatorMarks.Stkattr4Automator());
		block.addAutomator(AutomatorMarks.Stkattr5Automator());
		block.addAutomator(new CustomizeDocrefIdAutomator());
		// The total's label is read from the grn bundle, and a missing key throws
		// MissingResourceException during construction.
		block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
		return block;
	}

	private Block createGrlineBatchBlock() {
		// Batch lines use the plain quantity and UOM automators, not the ForDocument variants the
		// receipt line uses.
		final Block block = new Block(GrlineBatch.class, GrlineBatchDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new GrlineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
		block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
		block.registerReadOnlyFieldName("uomId");
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.addValidator(new NotNullValidator("uomQty", 2));
		block.addValidator(new NotNullValidator("stkQty", 2));
		block.addAutomator(AutomatorMarks.StkQtyAutomator());
		block.addAutomator(AutomatorMarks.UomAutomator());
		block.addAutomator(AutomatorMarks.UomQtyAutomator());
		block.addAutomator(AutomatorMarks.UomRatioAutomator());

		return block;
	}

	private Block createGrlineDistBlock() {
		// Distribution lines get only numbering, defaults, a store name transform and a store
		// list; no validators are added.
		final Block block = new Block(GrlineDist.class, GrlineDistDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new GrlineDistDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.addTransformSupport(PQMarks.Storemas_Name());
		block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());

		return block;
	}

	private Block createGrlineKitBlock() {
		// Kit parts repeat the line's quantity and price checks but also require storeId, which
		// the receipt line does not.
		final Block block = new Block(GrlineKit.class, GrlineKitDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new GrlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.addTransformSupport(PQMarks.Storemas_Name());
		block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.addValidator(new NotNullValidator("uomQty", 2));
		block.addValidator(new NotNullValidator("stkQty", 2));
		block.addValidator(new NotNullValidator("listPrice", 2));
		block.addValidator(new NotNullValidator("discNum", 2));
		block.addValidator(new NotNullValidator("netPrice", 2));
		block.addValidator(new NotNullValidator("unitWeight", 2));
		block.addValidator(new NotNullValidator("storeId", 2));
		block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", LOVBeanMarks.STOREMAS(), 2));
		block.addAutomator(AutomatorMarks.ListPriceAutomator());
		block.addAutomator(AutomatorMarks.DiscChrAutomator());
		block.addAutomator(AutomatorMarks.NetPriceAutomator());

		return block;
	}

	private Block createGrrefBlock() {
		// Reference lines get only line numbering and a defaults applier.
		final Block block = new Block(Grref.class, GrrefDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new GrrefDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));


		return block;
	}

	private Block createGrchgBlock() {
		// Charges show supplier and currency names and require a stock id.
		final Block block = new Block(Grchg.class, GrchgDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new GrchgDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.addTransformSupport(PQMarks.Supplier_Name());
		block.addTransformSupport(PQMarks.EpCurr_Name());
		block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
		block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.addValidator(new NotNullValidator("stkId", 2));

		return block;
	}

	private Block createGrtaxBlock() {
		final Block block = new Block(Grtax.class, GrtaxDBT.class);
		// Unlike the other line blocks, taxes get no MaxCalculator or defaults applier, only two
		// totals whose labels come from the bundle.
		block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
		block.addCalculator(new CustomCalculator("currRate", bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));
		return block;
	}

	private Block createQcmasBlock() {
		// Quality checks get a bare block with only a loader; the constructor makes it read-only
		// in the view.
		return new Block(Qcmas.class, QcmasDBT.class);
	}
}
