/*
 * Builds a seven-block warehouse job document. The jobmas header holds in-lines, out-lines, checks
 * and comments, and each in-line and out-line holds its own batch block. The constructor settles
 * the ApplicationHome, creates every block, links the tree and roots a Document at the header. It
 * then builds the view and installs the menus, the header component and the two line components,
 * each line component with its own transfer action, and marks comments as read-only lines. Every
 * line and batch block shares the same setup pattern: one MaxCalculator on lineNo is both
 * registered on the block and passed to that block's defaults applier, and each block gets its own
 * JobnDuplicateResetter.
 */
package com.solrolin.app.jobn;

import com.bririren.beans.DocComment;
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
import com.bririren.pst.entity.Jobcheck;
import com.bririren.pst.entity.Jobinline;
import com.bririren.pst.entity.JobinlineBatch;
import com.bririren.pst.entity.Jobmas;
import com.bririren.pst.entity.Joboutline;
import com.bririren.pst.entity.JoboutlineBatch;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Storemas;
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

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Warehouse job (JOBN): the job header with the goods-in and goods-out lines and their batches, the checks and the comments.
 */
public class JOBN extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(JOBN.class);
	/**
	 * Initialized before the constructor body runs, which createJobinlineBlock depends on when it
	 * reads CALCULATOR_TOTAL_STK_QTY; ResourceBundle.getString throws MissingResourceException if
	 * that key is absent.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("jobn", BundleControl.getAppBundleControl());
	private final ApplicationHome applicationHome;
	private final Block jobmasBlock;
	private final Block jobinlineBlock;
	private final Block jobinlineBatchBlock;
	private final Block joboutlineBlock;
	private final Block joboutlineBatchBlock;
	private final Block jobcheckBlock;
	private final Block docCommentBlock;
	private final Document document;
	private final View documentView;

	public JOBN() {
		// Passing null makes every home value come from EpbSharedObjects.
		this(null);
	}

	public JOBN(ApplicationHome source) {
		// Without a source home the session's values are used; otherwise the caller's.
		applicationHome = new ApplicationHome(
				JOBN.class.getSimpleName(),
				source == null ? EpbSharedObjects.getCharset() : source.getCharset(),
				source == null ? EpbSharedObjects.getLocId() : source.getLocId(),
				source == null ? EpbSharedObjects.getOrgId() : source.getOrgId(),
				source == null ? EpbSharedObjects.getUserId() : source.getUserId());
		// All creators read applicationHome, and the in-line creator also reads bundle, so these
		// calls must follow the home assignment.
		jobmasBlock = createJobmasBlock();
		jobinlineBlock = createJobinlineBlock();
		jobinlineBatchBlock = createJobinlineBatchBlock();
		joboutlineBlock = createJoboutlineBlock();
		joboutlineBatchBlock = createJoboutlineBatchBlock();
		jobcheckBlock = createJobcheckBlock();
		docCommentBlock = createDocCommentBlock();
		// Only jobmas becomes the document root; every other block is reached through these
		// sub-block links.
		jobmasBlock.addSubBlock(jobinlineBlock);
		jobmasBlock.addSubBlock(joboutlineBlock);
		jobmasBlock.addSubBlock(jobcheckBlock);
		jobmasBlock.addSubBlock(docCommentBlock);
		// Batches belong to an in or out line (their defaults come from the line).
		jobinlineBlock.addSubBlock(jobinlineBatchBlock);
		joboutlineBlock.addSubBlock(joboutlineBatchBlock);

		// The document is created only after the whole tree is linked, and it is given only the
		// root block.
		document = new Document(jobmasBlock);
		document.addValueContext(applicationHome);
		document.setSecurityControl(new JobnSecurityControl());

		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		// The same appConfig is later handed to both transfer actions.
		documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

		// Both function groups are built on documentView, so they can only be created after the
		// view exists; the int arrays are handed to the group constructors unchanged.
		final DocumentTransitionFunctionGroup transitionFunctionGroup = new DocumentTransitionFunctionGroup(
				documentView, new int[]{0, 1, 2, 3, 19, 11, 12});
		DocumentViewBuilder.installMenu(documentView, transitionFunctionGroup.getName(), transitionFunctionGroup.getActions());
		final DocumentHelperFunctionGroup helperFunctionGroup = new DocumentHelperFunctionGroup(
				documentView, new int[]{1, 10, 11, 12, 14, 30});
		DocumentViewBuilder.installMenu(documentView, helperFunctionGroup.getName(), helperFunctionGroup.getActions());
		DocumentViewBuilder.installComponents(documentView, jobmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
		DocumentViewBuilder.installComponent(documentView, jobmasBlock, null, true);
		// Only the two line blocks get an extra action; batch, check and comment blocks get no
		// component of their own here.
		DocumentViewBuilder.installComponent(documentView, jobinlineBlock, new TransferFromWarehouseAction(documentView, jobinlineBlock, appConfig), true);
		DocumentViewBuilder.installComponent(documentView, joboutlineBlock, new TransferFromInvqtyBatchAction(documentView, joboutlineBlock, appConfig), true);
		// Comment lines are read-only in the view, matching the bare block built in
		// createDocCommentBlock.
		DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{docCommentBlock});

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
		// Each parent is listed before its batch block; a new array is built on every call.
		return new Block[]{jobmasBlock, jobinlineBlock, jobinlineBatchBlock, joboutlineBlock, joboutlineBatchBlock, jobcheckBlock, docCommentBlock};
	}

	/**
	 * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
	 */
	@Override
	public int close(int closeCondition) {
		// closeCondition is not consulted; every close attempts the same cleanup.
		try {
			documentView.cleanup();
			return 0;
		} catch (Throwable throwable) {
			// Catching Throwable turns even Errors from cleanup into a return of 1 instead of
			// letting them propagate to the caller.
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
			// A compound view takes priority over sample beans; when both are null the request
			// does nothing, and input of any other type is ignored.
			if (context.getSourceCompoundView() != null) {
				document.openDocument(context.getSourceCompoundView(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
			} else if (context.getSourceSampleBeans() != null) {
				document.openDocument(context.getSourceSampleBeans(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
			}
		} else if (input instanceof AddDocumentActionValueContext) {
			document.addDocument(((AddDocumentActionValueContext) input).getSourceCompoundView());
		}
		return null;
	}

	ResourceBundle getBundle() {
		return bundle;
	}

	private Block createJobmasBlock() {
		// The header block gets no DBT class, unlike every line block below.
		final Block block = new Block(Jobmas.class, null);
		final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		// The home variable is filled from this application's own home values before the header's
		// defaults applier receives it.
		EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(),
				applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
		block.setDefaultsApplier(new JobmasDefaultsApplier(applicationHomeVariable));
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.EpUser_Name());
		block.addTransformSupport(PQMarks.EpEmp_Name());
		block.addTransformSupport(PQMarks.EpDept_Name());
		block.addTransformSupport(PQMarks.Storemas_Name());
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
		block.registerLOVBean("empId", LOVBeanMarks.EMP());
		block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
		block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
		block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
		block.registerReadOnlyFieldName("orgId");
		block.registerReadOnlyFieldName("locId");
		block.registerReadOnlyFieldName("userId");
		block.registerReadOnlyFieldName("statusFlg");
		block.addValidator(new NotNullValidator("orgId", 2));
		block.addValidator(new NotNullValidator("locId", 2));
		block.addValidator(new NotNullValidator("docDate", 2));
		// docId is added to the read-only fields alongside org, location, user and status.
		block.registerReadOnlyFieldName("docId");
		block.addValidator(new NotNullValidator("storeId", 2));
		// The storeId lookup is registered before this line, so getLOVBean has a bean to pass, and
		// the chosen store must exist in Storemas.
		block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", block.getLOVBean("storeId"), 2));
		return block;
	}

	private Block createJobinlineBlock() {
		final Block block = new Block(Jobinline.class, JobinlineDBT.class);
		// The same calculator instance is registered on the block and handed to the defaults
		// applier, so both work from one lineNo maximum.
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new JobinlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		// Each block gets its own resetter instance.
		block.setDuplicateResetter(new JobnDuplicateResetter());
		block.addTransformSupport(PQMarks.Storemas_Name());
		block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
		// Source references and the record keys that link a line to its job are read-only here.
		block.registerReadOnlyFieldName("srcCode");
		block.registerReadOnlyFieldName("srcDocId");
		block.registerReadOnlyFieldName("srcLocId");
		block.registerReadOnlyFieldName("srcRecKey");
		block.registerReadOnlyFieldName("srcLineRecKey");
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		// This storeId check takes a bean straight from LOVBeanMarks rather than from the block's
		// registered lookup.
		block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", LOVBeanMarks.STOREMAS(), 2));
		// An in-line needs quantities in both units and a unit weight.
		block.addValidator(new NotNullValidator("uomQty", 2));
		block.addValidator(new NotNullValidator("stkQty", 2));
		block.addValidator(new NotNullValidator("unitWeight", 2));
		// The stkId lookup must be registered before getLOVBean is called on it just below.
		block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
		block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
		block.addValidator(new NotNullValidator("stkId", 2));
		block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
		// The four in-line automators are the document variants, handling stock id, unit quantity,
		// unit and unit ratio.
		block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
		block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
		block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
		block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
		// A stkQty field calculator whose label text comes from the bundle.
		block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
		return block;
	}

	private Block createJobinlineBatchBlock() {
		final Block block = new Block(JobinlineBatch.class, JobinlineBatchDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new JobinlineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.setDuplicateResetter(new JobnDuplicateResetter());
		// Both uomId and uom look up stock units, but only uomId is read-only, so the user picks
		// units through uom.
		block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
		block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
		block.registerReadOnlyFieldName("uomId");
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.addValidator(new NotNullValidator("uomQty", 2));
		block.addValidator(new NotNullValidator("stkQty", 2));
		// Batch blocks use the plain automators rather than the document variants used on their
		// parent lines.
		block.addAutomator(AutomatorMarks.StkQtyAutomator());
		block.addAutomator(AutomatorMarks.UomAutomator());
		block.addAutomator(AutomatorMarks.UomQtyAutomator());
		block.addAutomator(AutomatorMarks.UomRatioAutomator());
		return block;
	}

	/**
	 * Unlike an in-line, an out-line has no store lookup and no quantity or weight validators;
	 * only stkId is required and must exist in Stkmas.
	 */
	private Block createJoboutlineBlock() {
		final Block block = new Block(Joboutline.class, JoboutlineDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new JoboutlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.setDuplicateResetter(new JobnDuplicateResetter());
		// The stkId lookup must be registered before getLOVBean is called on it just below.
		block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
		block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
		block.addValidator(new NotNullValidator("stkId", 2));
		block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
		block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
		block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
		block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
		block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
		block.registerReadOnlyFieldName("srcCode");
		block.registerReadOnlyFieldName("srcDocId");
		block.registerReadOnlyFieldName("srcLocId");
		block.registerReadOnlyFieldName("srcRecKey");
		block.registerReadOnlyFieldName("srcLineRecKey");
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		return block;
	}

	private Block createJoboutlineBatchBlock() {
		final Block block = new Block(JoboutlineBatch.class, JoboutlineBatchDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new JoboutlineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.setDuplicateResetter(new JobnDuplicateResetter());
		// Same setup as the in-line batch block, only bound to JoboutlineBatch.
		block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
		block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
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

	private Block createJobcheckBlock() {
		// A check line gets line numbering, defaults and duplicate reset, but no lookups or
		// validators.
		final Block block = new Block(Jobcheck.class, JobcheckDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new JobcheckDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.setDuplicateResetter(new JobnDuplicateResetter());
		block.registerReadOnlyFieldName("masRecKey");

		return block;
	}

	private Block createDocCommentBlock() {
		// Comments get no defaults applier, resetter or validator, and are made read-only at view
		// level.
		return new Block(DocComment.class, DocCommentDBT.class);
	}
}
