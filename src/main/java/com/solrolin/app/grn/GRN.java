package com.solrolin.app.grn;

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
import com.bririren.pst.entity.Grchg;
import com.bririren.pst.entity.Grline;
import com.bririren.pst.entity.GrlineBatch;
import com.bririren.pst.entity.GrlineDist;
import com.bririren.pst.entity.GrlineKit;
import com.bririren.pst.entity.Grmas;
import com.bririren.pst.entity.Grref;
import com.bririren.pst.entity.Grtax;
import com.bririren.pst.entity.Qcmas;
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
 * Goods receipt (GRN): the receipt header with its lines, their batches, distributions and kit parts, the references, charges and taxes, and the quality checks of the receipt.
 */
public class GRN extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(GRN.class);
	private final ResourceBundle bundle = ResourceBundle.getBundle("grn", BundleControl.getAppBundleControl());
	private final ApplicationHome applicationHome;
	private final Block grmasBlock;
	private final Block grlineBlock;
	private final Block grlineBatchBlock;
	private final Block grlineDistBlock;
	private final Block grlineKitBlock;
	private final Block grrefBlock;
	private final Block grchgBlock;
	private final Block grtaxBlock;
	private final Block qcmasBlock;
	private final Document document;
	private final View documentView;

	public GRN() {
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
		grmasBlock = createGrmasBlock();
		grlineBlock = createGrlineBlock();
		grlineBatchBlock = createGrlineBatchBlock();
		grlineDistBlock = createGrlineDistBlock();
		grlineKitBlock = createGrlineKitBlock();
		grrefBlock = createGrrefBlock();
		grchgBlock = createGrchgBlock();
		grtaxBlock = createGrtaxBlock();
		qcmasBlock = createQcmasBlock();
		grmasBlock.addSubBlock(grlineBlock);
		grmasBlock.addSubBlock(grlineBatchBlock);
		grmasBlock.addSubBlock(grlineDistBlock);
		grmasBlock.addSubBlock(grlineKitBlock);
		grmasBlock.addSubBlock(grrefBlock);
		grmasBlock.addSubBlock(grchgBlock);
		grmasBlock.addSubBlock(grtaxBlock);
		grmasBlock.addSubBlock(qcmasBlock);

		document = new Document(grmasBlock);
		document.addValueContext(applicationHome);
		document.setSecurityControl(new GrnSecurityControl());

		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

		final DocumentTransitionFunctionGroup transitionFunctionGroup = new DocumentTransitionFunctionGroup(
				documentView, new int[]{0, 1, 2, 3, 19, 11, 12});
		DocumentViewBuilder.installMenu(documentView, transitionFunctionGroup.getName(), transitionFunctionGroup.getActions());
		final DocumentHelperFunctionGroup helperFunctionGroup = new DocumentHelperFunctionGroup(
				documentView, new int[]{1, 10, 11, 12, 14, 30});
		DocumentViewBuilder.installMenu(documentView, helperFunctionGroup.getName(), helperFunctionGroup.getActions());
		DocumentViewBuilder.installComponents(documentView, grmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
		DocumentViewBuilder.installComponent(documentView, grmasBlock, null, true);
		DocumentViewBuilder.installComponent(documentView, grmasBlock, new GrmasDistributeAction(documentView, grmasBlock), true);
		DocumentViewBuilder.installComponent(documentView, grmasBlock, new GrmasSendAlertAction(documentView, grmasBlock), true);
		DocumentViewBuilder.installComponent(documentView, grmasBlock, new GrmasTransyAction(documentView, grmasBlock), true);
		DocumentViewBuilder.installComponent(documentView, grlineBlock, new GrlineAutoGenBatchAction(documentView, grlineBlock), true);
		DocumentViewBuilder.installComponent(documentView, grlineBlock, new GrlineCompletePoAction(documentView, grlineBlock), true);
		DocumentViewBuilder.installComponent(documentView, grlineBlock, new GrlineDistributeAction(documentView, grlineBlock), true);
		DocumentViewBuilder.installComponent(documentView, grlineBatchBlock, new GrlineBatchClearAction(documentView, grlineBatchBlock), true);
		DocumentViewBuilder.setReadOnlyLineBlocks(documentView, new Block[]{qcmasBlock});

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
		return new Block[]{grmasBlock, grlineBlock, grlineBatchBlock, grlineDistBlock, grlineKitBlock, grrefBlock, grchgBlock, grtaxBlock, qcmasBlock};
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

	ResourceBundle getBundle() {
		return bundle;
	}

	private Block createGrmasBlock() {
		final Block block = new Block(Grmas.class, null);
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
		block.registerReadOnlyFieldName("orgId");
		block.registerReadOnlyFieldName("locId");
		block.registerReadOnlyFieldName("userId");
		block.registerReadOnlyFieldName("docId");
		block.registerReadOnlyFieldName("statusFlg");
		block.addValidator(new NotNullValidator("orgId", 2));
		block.addValidator(new NotNullValidator("locId", 2));
		block.addValidator(new NotNullValidator("docDate", 2));

		return block;
	}

	private Block createGrlineBlock() {
		final Block block = new Block(Grline.class, GrlineDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new GrlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.addTransformSupport(PQMarks.Storemas_Name());
		block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
		block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
		block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.registerReadOnlyFieldName("srcCode");
		block.registerReadOnlyFieldName("srcDocId");
		block.registerReadOnlyFieldName("srcLocId");
		block.registerReadOnlyFieldName("srcRecKey");
		block.registerReadOnlyFieldName("srcLineRecKey");
		block.addValidator(new NotNullValidator("stkId", 2));
		block.addAutomator(new CustomizeStkIdAutomator());
		block.addAutomator(new CustomizeDocrefIdAutomator());
		return block;
	}

	private Block createGrlineBatchBlock() {
		final Block block = new Block(GrlineBatch.class, GrlineBatchDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new GrlineBatchDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());

		return block;
	}

	private Block createGrlineDistBlock() {
		final Block block = new Block(GrlineDist.class, GrlineDistDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new GrlineDistDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.addTransformSupport(PQMarks.Storemas_Name());
		block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());

		return block;
	}

	private Block createGrlineKitBlock() {
		final Block block = new Block(GrlineKit.class, GrlineKitDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new GrlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.addTransformSupport(PQMarks.Storemas_Name());
		block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());

		return block;
	}

	private Block createGrrefBlock() {
		final Block block = new Block(Grref.class, GrrefDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new GrrefDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));


		return block;
	}

	private Block createGrchgBlock() {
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


		return block;
	}

	private Block createQcmasBlock() {
		return new Block(Qcmas.class, QcmasDBT.class);
	}
}
