/*
 * Assembles the sales connection document: a Salesmas header block with lines, comments, trace and
 * attachments as sub-blocks, a Document over that tree, and a View built from the app
 * configuration. All wiring happens once in the constructor, so the getters only hand back objects
 * already built. Other applications drive it through action, which opens or adds documents, and
 * close tears the view down.
 */
package com.solrolin.app.lesconnectn;

import com.bririren.beans.DocComment;
import com.bririren.beans.DocumentTrace;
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
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Salesline;
import com.bririren.pst.entity.Salesmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sales connection (LESCONNECTN): the sales header and its lines, with the comments, trace and attachments of the document.
 */
public class LESCONNECTN extends AbstractApplication {

	/**
	 * Shared logger; close uses it to record cleanup failures.
	 */
	private static final Log LOG = LogFactory.getLog(LESCONNECTN.class);
	/**
	 * Loaded once per instance from the "lesconnectn" bundle through the application bundle
	 * control, and handed out by getBundle to classes of this package.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("lesconnectn", BundleControl.getAppBundleControl());
	/**
	 * Built first in the constructor, because the block factories read it.
	 */
	private final ApplicationHome applicationHome;
	private final Block salesmasBlock;
	private final Block saleslineBlock;
	private final Block docCommentBlock;
	private final Block documentTraceBlock;
	private final Block epAttachBlock;
	private final Document document;
	private final View documentView;

	public LESCONNECTN() {
		this(null);
	}

	/**
	 * source may be null, as the no-argument constructor passes; the home's app code is always
	 * this class's simple name.
	 */
	public LESCONNECTN(ApplicationHome source) {
		// Without a source home the session's values are used; otherwise the caller's.
		applicationHome = new ApplicationHome(
				LESCONNECTN.class.getSimpleName(),
				source == null ? EpbSharedObjects.getCharset() : source.getCharset(),
				source == null ? EpbSharedObjects.getLocId() : source.getLocId(),
				source == null ? EpbSharedObjects.getOrgId() : source.getOrgId(),
				source == null ? EpbSharedObjects.getUserId() : source.getUserId());
		// The blocks must be created after applicationHome is set, because createSalesmasBlock and
		// createSaleslineBlock read that field and would see null if called earlier.
		salesmasBlock = createSalesmasBlock();
		saleslineBlock = createSaleslineBlock();
		docCommentBlock = createDocCommentBlock();
		documentTraceBlock = createDocumentTraceBlock();
		epAttachBlock = createEpAttachBlock();
		// The header becomes the parent of the other four, so the document tree has one root with
		// four children.
		salesmasBlock.addSubBlock(saleslineBlock);
		salesmasBlock.addSubBlock(docCommentBlock);
		salesmasBlock.addSubBlock(documentTraceBlock);
		salesmasBlock.addSubBlock(epAttachBlock);

		// The Document takes the complete block tree, so it is built only after all sub-blocks are
		// attached.
		document = new Document(salesmasBlock);
		document.addValueContext(applicationHome);
		document.setSecurityControl(new LesconnectnSecurityControl());

		// The configuration is loaded first because the view builder takes it as input.
		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

		// Menus and components take the finished view, so they are installed only after
		// buildDocumentView returns.
		final DocumentTransitionFunctionGroup transitionFunctionGroup = new DocumentTransitionFunctionGroup(
				documentView, new int[]{0, 1, 2, 3, 19, 11, 12});
		DocumentViewBuilder.installMenu(documentView, transitionFunctionGroup.getName(), transitionFunctionGroup.getActions());
		final DocumentHelperFunctionGroup helperFunctionGroup = new DocumentHelperFunctionGroup(
				documentView, new int[]{1, 10, 11, 12, 14, 30});
		DocumentViewBuilder.installMenu(documentView, helperFunctionGroup.getName(), helperFunctionGroup.getActions());
		DocumentViewBuilder.installComponents(documentView, salesmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
		DocumentViewBuilder.installComponent(documentView, salesmasBlock, null, true);
		DocumentViewBuilder.installComponent(documentView, salesmasBlock, new GenerateAction(documentView, salesmasBlock), true);
		// The comment, trace and attachment blocks are shown read-only; the header and line blocks
		// are not in this list.
		DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{docCommentBlock, documentTraceBlock, epAttachBlock});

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
		// A new array on each call: the header first, then the sub-blocks in the order they were
		// attached.
		return new Block[]{salesmasBlock, saleslineBlock, docCommentBlock, documentTraceBlock, epAttachBlock};
	}

	/**
	 * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
	 */
	@Override
	public int close(int closeCondition) {
		try {
			// closeCondition is not read, so every close runs the same cleanup.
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
		if (input instanceof OpenDocumentActionValueContext) {
			final OpenDocumentActionValueContext context = (OpenDocumentActionValueContext) input;
			// A compound view wins when both sources are set; when neither is set, nothing is
			// opened.
			if (context.getSourceCompoundView() != null) {
				document.openDocument(context.getSourceCompoundView(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
			} else if (context.getSourceSampleBeans() != null) {
				document.openDocument(context.getSourceSampleBeans(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
			}
		} else if (input instanceof AddDocumentActionValueContext) {
			// Any other input type is ignored.
			document.addDocument(((AddDocumentActionValueContext) input).getSourceCompoundView());
		}
		return null;
	}

	ResourceBundle getBundle() {
		return bundle;
	}

	private Block createSalesmasBlock() {
		// The header has no loader class, unlike the sub-blocks below.
		final Block block = new Block(Salesmas.class, null);
		final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		// The variable is filled from the home before it goes to the defaults applier, which reads
		// the home org and location from it.
		EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(),
				applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
		block.setDefaultsApplier(new SalesmasDefaultsApplier(applicationHomeVariable));
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.Customer_Name());
		block.addTransformSupport(PQMarks.EpCurr_Name());
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
		block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
		block.registerLOVBean("currId", LOVBeanMarks.CURR());
		// orgId and locId are registered read-only; their values come from
		// SalesmasDefaultsApplier.
		block.registerReadOnlyFieldName("orgId");
		block.registerReadOnlyFieldName("locId");
		block.registerReadOnlyFieldName("statusFlg");
		block.registerReadOnlyFieldName("srcLocId");
		block.addValidator(new NotNullValidator("orgId", 2));
		block.addValidator(new NotNullValidator("locId", 2));
		block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, block.getLOVBean("custId"), 2));
		// The currency is checked together with orgId, so the currency id must exist for the
		// header's organisation.
		block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
		return block;
	}

	private Block createSaleslineBlock() {
		final Block block = new Block(Salesline.class, SaleslineDBT.class);
		// One calculator instance is both registered on the block and passed to the defaults
		// applier, so the applier reads the lineNo maximum the block keeps.
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new SaleslineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		// The resetter changes nothing, so a duplicated line keeps its source values.
		block.setDuplicateResetter(new SaleslineDuplicateResetter());


		return block;
	}

	/**
	 * Comments, trace and attachments get only a loader, with no defaults, validators or lookups.
	 */
	private Block createDocCommentBlock() {
		return new Block(DocComment.class, DocCommentDBT.class);
	}

	private Block createDocumentTraceBlock() {
		return new Block(DocumentTrace.class, DocumentTraceDBT.class);
	}

	private Block createEpAttachBlock() {
		return new Block(EpAttach.class, EpAttachDBT.class);
	}
}
