/*
 * Builds the material issue return screen as a tree of blocks: the header block owns the line and
 * comment blocks, and the line block owns the batch block. The constructor sets the application
 * home first, because every block factory reads it. It then wraps the root block in a Document,
 * builds the View from the loaded app config, and installs menus and actions on that view. After
 * construction, other applications drive the screen through action, which opens or adds documents,
 * and through close, which tears the view down. The getters return the same home, view and block
 * objects on every call.
 */
package com.solrolin.app.matirn;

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
import com.bririren.pst.entity.Matirline;
import com.bririren.pst.entity.MatirlineBatch;
import com.bririren.pst.entity.Matirmas;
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
 * Material issue return (MATIRN): the return header, its lines and their batches; lines can be transferred from work order materials.
 */
public class MATIRN extends AbstractApplication {

	/**
	 * Only close logs through this, and only to record a cleanup failure.
	 */
	private static final Log LOG = LogFactory.getLog(MATIRN.class);
	/**
	 * Field initializers run before the constructor body, so the bundle is already loaded when
	 * createMatirlineBlock reads CALCULATOR_TOTAL_STK_QTY from it.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("matirn", BundleControl.getAppBundleControl());
	private final ApplicationHome applicationHome;
	private final Block matirmasBlock;
	private final Block matirlineBlock;
	private final Block matirlineBatchBlock;
	private final Block docCommentBlock;
	private final Document document;
	private final View documentView;

	/**
	 * Passing null makes the other constructor take the charset, location, organisation and user
	 * from EpbSharedObjects.
	 */
	public MATIRN() {
		this(null);
	}

	public MATIRN(ApplicationHome source) {
		// Without a source home the session's values are used; otherwise the caller's.
		applicationHome = new ApplicationHome(
				MATIRN.class.getSimpleName(),
				source == null ? EpbSharedObjects.getCharset() : source.getCharset(),
				source == null ? EpbSharedObjects.getLocId() : source.getLocId(),
				source == null ? EpbSharedObjects.getOrgId() : source.getOrgId(),
				source == null ? EpbSharedObjects.getUserId() : source.getUserId());
		// applicationHome is assigned above before these calls because each factory reads it.
		// Moving the assignment after them would hand the factories a null home.
		matirmasBlock = createMatirmasBlock();
		matirlineBlock = createMatirlineBlock();
		matirlineBatchBlock = createMatirlineBatchBlock();
		docCommentBlock = createDocCommentBlock();
		// Sub-blocks are attached before the Document is built from the root, so the document is
		// created over the complete tree.
		matirmasBlock.addSubBlock(matirlineBlock);
		matirmasBlock.addSubBlock(docCommentBlock);
		// Batches belong to a returned line (their defaults come from the line).
		matirlineBlock.addSubBlock(matirlineBatchBlock);

		document = new Document(matirmasBlock);
		document.addValueContext(applicationHome);
		document.setSecurityControl(new MatirnSecurityControl());

		// This one config object feeds the view builder and both custom actions below, so a single
		// load serves the whole screen.
		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

		final DocumentTransitionFunctionGroup transitionFunctionGroup = new DocumentTransitionFunctionGroup(
				documentView, new int[]{0, 1, 2, 3, 19, 11, 12});
		// installMenu needs documentView, so menus and components can only be installed after the
		// view is built.
		DocumentViewBuilder.installMenu(documentView, transitionFunctionGroup.getName(), transitionFunctionGroup.getActions());
		final DocumentHelperFunctionGroup helperFunctionGroup = new DocumentHelperFunctionGroup(
				documentView, new int[]{1, 10, 11, 12, 14, 30});
		DocumentViewBuilder.installMenu(documentView, helperFunctionGroup.getName(), helperFunctionGroup.getActions());
		DocumentViewBuilder.installComponents(documentView, matirmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
		DocumentViewBuilder.installComponent(documentView, matirmasBlock, null, true);
		// The transfer action sits on the header block. The batch scan action sits on the batch
		// block and is also handed the line block.
		DocumentViewBuilder.installComponent(documentView, matirmasBlock, new TransferFromWomatAction(documentView, appConfig), true);
		DocumentViewBuilder.installComponent(documentView, matirlineBatchBlock, new ScanMatirlineBatchAction(documentView, matirlineBlock, matirlineBatchBlock, appConfig), true);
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
		// A new array is built on each call, with the root first, then lines, batches and
		// comments.
		return new Block[]{matirmasBlock, matirlineBlock, matirlineBatchBlock, docCommentBlock};
	}

	/**
	 * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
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
	 * Opens the documents another application asks for (by compound view or by sample beans),
	 * or adds a new one; always returns null.
	 */
	@Override
	public ValueContext action(ValueContext input) {
		// When both are set, a compound view takes precedence over sample beans; when neither is
		// set, an open request does nothing. Contexts of any other type are ignored.
		if (input instanceof OpenDocumentActionValueContext) {
			final OpenDocumentActionValueContext context = (OpenDocumentActionValueContext) input;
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

	/**
	 * This is package-private and returns the bundle loaded when this instance was built.
	 */
	ResourceBundle getBundle() {
		return bundle;
	}

	private Block createMatirmasBlock() {
		// The header block passes null as its second argument, while the line, batch and comment
		// blocks each pass a DBT class.
		final Block block = new Block(Matirmas.class, null);
		final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		// Only the header's home variable is initialized from the home values here.
		// MatirmasDefaultsApplier copies org and location from it into each new header.
		EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(),
				applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
		block.setDefaultsApplier(new MatirmasDefaultsApplier(applicationHomeVariable));
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		block.registerReadOnlyFieldName("docId");
		block.registerReadOnlyFieldName("statusFlg");
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		// orgId and locId are given value lists but are also registered read-only, so they keep
		// the values the defaults applier set.
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
		block.registerReadOnlyFieldName("orgId");
		block.registerReadOnlyFieldName("locId");
		// All three required header fields are filled by MatirmasDefaultsApplier on a new header.
		block.addValidator(new NotNullValidator("orgId", 2));
		block.addValidator(new NotNullValidator("locId", 2));
		block.addValidator(new NotNullValidator("docDate", 2));
		block.addAutomator(new CustomizeWoDocIdAutomator());
		return block;
	}

	private Block createMatirlineBlock() {
		final Block block = new Block(Matirline.class, MatirlineDBT.class);
		// The same calculator instance is registered with the block and passed to the defaults
		// applier, so the applier works from this block's maximum lineNo.
		// MatirlineDuplicateResetter clears lineNo on copied lines.
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new MatirlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.setDuplicateResetter(new MatirlineDuplicateResetter());
		block.addTransformSupport(PQMarks.Storemas_Name());
		// The Stkmas validator below reads this value list back through getLOVBean, so this
		// registration must come before that validator is added.
		block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
		block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
		block.addValidator(new NotNullValidator("stkId", 2));
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", LOVBeanMarks.STOREMAS(), 2));
		block.addValidator(new NotNullValidator("uomQty", 2));
		block.addValidator(new NotNullValidator("stkQty", 2));
		block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
		// The total's label comes from the bundle field, which is already set when this factory
		// runs.
		block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
		// The line block gets the stock quantity, UOM quantity and ratio automators; only the
		// batch block also adds UomAutomator.
		block.addAutomator(AutomatorMarks.StkQtyAutomator());
		block.addAutomator(AutomatorMarks.UomQtyAutomator());
		block.addAutomator(AutomatorMarks.UomRatioAutomator());
		return block;
	}

	private Block createMatirlineBatchBlock() {
		final Block block = new Block(MatirlineBatch.class, MatirlineBatchDBT.class);
		// Batches number their rows the same way lines do: a max-lineNo calculator shared with the
		// defaults applier, plus a resetter that clears lineNo on copies.
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new MatirlineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.setDuplicateResetter(new MatirlineBatchDuplicateResetter());
		// uomId has a value list but is read-only, while the separate uom field uses the same
		// STKUOM list.
		block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
		block.registerReadOnlyFieldName("uomId");
		block.addValidator(new NotNullValidator("uomQty", 2));
		block.addValidator(new NotNullValidator("stkQty", 2));
		block.addAutomator(AutomatorMarks.StkQtyAutomator());
		block.addAutomator(AutomatorMarks.UomAutomator());
		block.addAutomator(AutomatorMarks.UomQtyAutomator());
		block.addAutomator(AutomatorMarks.UomRatioAutomator());
		return block;
	}

	private Block createDocCommentBlock() {
		// Comments get no defaults, validators or automators; the constructor also makes this
		// block read-only in the view.
		return new Block(DocComment.class, DocCommentDBT.class);
	}
}
