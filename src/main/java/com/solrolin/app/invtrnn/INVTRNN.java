package com.solrolin.app.invtrnn;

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
import com.bririren.pst.entity.Invtrnline;
import com.bririren.pst.entity.Invtrnmas;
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
 * Stock transfer (INVTRNN): the transfer header and its lines; lines can be transferred from sales orders, work order materials and RFID scans.
 */
public class INVTRNN extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(INVTRNN.class);
	private final ResourceBundle bundle = ResourceBundle.getBundle("invtrnn", BundleControl.getAppBundleControl());
	private final ApplicationHome applicationHome;
	private final Block invtrnmasBlock;
	private final Block invtrnlineBlock;
	private final Document document;
	private final View documentView;

	public INVTRNN() {
		this(null);
	}

	public INVTRNN(ApplicationHome source) {
		// Without a source home the session's values are used; otherwise the caller's.
		applicationHome = new ApplicationHome(
				INVTRNN.class.getSimpleName(),
				source == null ? EpbSharedObjects.getCharset() : source.getCharset(),
				source == null ? EpbSharedObjects.getLocId() : source.getLocId(),
				source == null ? EpbSharedObjects.getOrgId() : source.getOrgId(),
				source == null ? EpbSharedObjects.getUserId() : source.getUserId());
		invtrnmasBlock = createInvtrnmasBlock();
		invtrnlineBlock = createInvtrnlineBlock();
		invtrnmasBlock.addSubBlock(invtrnlineBlock);

		document = new Document(invtrnmasBlock);
		document.addValueContext(applicationHome);
		document.setSecurityControl(new InvtrnnSecurityControl());

		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

		final DocumentTransitionFunctionGroup transitionFunctionGroup = new DocumentTransitionFunctionGroup(
				documentView, new int[]{0, 1, 2, 3, 19, 11, 12});
		DocumentViewBuilder.installMenu(documentView, transitionFunctionGroup.getName(), transitionFunctionGroup.getActions());
		final DocumentHelperFunctionGroup helperFunctionGroup = new DocumentHelperFunctionGroup(
				documentView, new int[]{1, 10, 11, 12, 14, 30});
		DocumentViewBuilder.installMenu(documentView, helperFunctionGroup.getName(), helperFunctionGroup.getActions());
		DocumentViewBuilder.installComponents(documentView, invtrnmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
		DocumentViewBuilder.installComponent(documentView, invtrnmasBlock, null, true);
		DocumentViewBuilder.installComponent(documentView, invtrnmasBlock, new TransferFromSoAction(documentView, appConfig), true);
		DocumentViewBuilder.installComponent(documentView, invtrnmasBlock, new TransferFromWomatAction(documentView, appConfig, "I"), true);
		DocumentViewBuilder.installComponent(documentView, invtrnmasBlock, new TransferFromRfidAction(documentView, appConfig), true);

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
		return new Block[]{invtrnmasBlock, invtrnlineBlock};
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

	private Block createInvtrnmasBlock() {
		final Block block = new Block(Invtrnmas.class, null);
		final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(),
				applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
		block.setDefaultsApplier(new InvtrnmasDefaultsApplier(applicationHomeVariable));
		block.registerReadOnlyFieldName("docId");

		return block;
	}

	private Block createInvtrnlineBlock() {
		final Block block = new Block(Invtrnline.class, InvtrnlineDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new InvtrnlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.setDuplicateResetter(new InvtrnlineDuplicateResetter());


		return block;
	}
}
