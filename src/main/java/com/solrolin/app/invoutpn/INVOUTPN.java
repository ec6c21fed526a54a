/*
 * Assembles a two-level document application: an Invoutpmas header block with its Invoutpline
 * lines as a sub-block, wrapped in a Document and shown through a view built from the app
 * configuration. The constructor order matters. applicationHome must exist before the blocks,
 * which read its org, location, charset and user. The view must exist before the menus, shortcut
 * components and the two transfer actions are installed on it. Other applications drive the
 * document through action, and close cleans up the view.
 */
package com.solrolin.app.invoutpn;

import com.bririren.beans.StoremasLocView;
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
import com.bririren.pst.entity.Invoutpline;
import com.bririren.pst.entity.Invoutpmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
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
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stock-out pick (INVOUTPN): the pick header and its lines; lines can be transferred from stock-out requests and RFID scans.
 */
public class INVOUTPN extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(INVOUTPN.class);
	private final ResourceBundle bundle = ResourceBundle.getBundle("invoutpn", BundleControl.getAppBundleControl());
	/**
	 * Built once in the constructor and shared by both blocks' ApplicationHomeVariable instances
	 * and the document's value contexts.
	 */
	private final ApplicationHome applicationHome;
	private final Block invoutpmasBlock;
	private final Block invoutplineBlock;
	private final Document document;
	private final View documentView;

	/**
	 * Same as passing a null source, so the charset, location, org and user come from
	 * EpbSharedObjects.
	 */
	public INVOUTPN() {
		this(null);
	}

	public INVOUTPN(ApplicationHome source) {
		// Without a source home the session's values are used; otherwise the caller's.
		applicationHome = new ApplicationHome(
				INVOUTPN.class.getSimpleName(),
				source == null ? EpbSharedObjects.getCharset() : source.getCharset(),
				source == null ? EpbSharedObjects.getLocId() : source.getLocId(),
				source == null ? EpbSharedObjects.getOrgId() : source.getOrgId(),
				source == null ? EpbSharedObjects.getUserId() : source.getUserId());
		// Both blocks are built first; the line block is then attached under the header, which
		// becomes the Document's root block.
		invoutpmasBlock = createInvoutpmasBlock();
		invoutplineBlock = createInvoutplineBlock();
		invoutpmasBlock.addSubBlock(invoutplineBlock);

		document = new Document(invoutpmasBlock);
		document.addValueContext(applicationHome);
		document.setSecurityControl(new InvoutpnSecurityControl());

		// Loaded once and passed both to the view builder and to the two transfer actions.
		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

		final DocumentTransitionFunctionGroup transitionFunctionGroup = new DocumentTransitionFunctionGroup(
				documentView, new int[]{0, 1, 2, 3, 19, 11, 12});
		DocumentViewBuilder.installMenu(documentView, transitionFunctionGroup.getName(), transitionFunctionGroup.getActions());
		final DocumentHelperFunctionGroup helperFunctionGroup = new DocumentHelperFunctionGroup(
				documentView, new int[]{1, 10, 11, 12, 14, 30});
		DocumentViewBuilder.installMenu(documentView, helperFunctionGroup.getName(), helperFunctionGroup.getActions());
		// Shortcut actions go on the header block first, then the two transfer actions; each
		// transfer action gets the same view and configuration.
		DocumentViewBuilder.installComponents(documentView, invoutpmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
		DocumentViewBuilder.installComponent(documentView, invoutpmasBlock, null, true);
		DocumentViewBuilder.installComponent(documentView, invoutpmasBlock, new TransferFromInvoutrAction(documentView, appConfig), true);
		DocumentViewBuilder.installComponent(documentView, invoutpmasBlock, new TransferFromRfidAction(documentView, appConfig), true);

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

	/**
	 * A new array on every call, with the header block first and the line block second.
	 */
	@Override
	public Block[] getBlocks() {
		return new Block[]{invoutpmasBlock, invoutplineBlock};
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
		// An open request uses the compound view when there is one and falls back to sample beans;
		// a request with neither does nothing.
		if (input instanceof OpenDocumentActionValueContext) {
			final OpenDocumentActionValueContext context = (OpenDocumentActionValueContext) input;
			if (context.getSourceCompoundView() != null) {
				document.openDocument(context.getSourceCompoundView(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
			} else if (context.getSourceSampleBeans() != null) {
				document.openDocument(context.getSourceSampleBeans(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
			}
		} else if (input instanceof AddDocumentActionValueContext) {
			// An add request passes only its source compound view; any other input type is
			// ignored.
			document.addDocument(((AddDocumentActionValueContext) input).getSourceCompoundView());
		}
		return null;
	}

	/**
	 * Package-private access to the invoutpn bundle for other classes in this package.
	 */
	ResourceBundle getBundle() {
		return bundle;
	}

	/**
	 * Header block: it is created with null where the line block passes InvoutplineDBT, and its
	 * defaults applier gets an ApplicationHomeVariable filled from applicationHome.
	 */
	private Block createInvoutpmasBlock() {
		final Block block = new Block(Invoutpmas.class, null);
		final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		// Filled from the home's org, location, charset, user and app code before it is handed to
		// the defaults applier.
		EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(),
				applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
		block.setDefaultsApplier(new InvoutpmasDefaultsApplier(applicationHomeVariable));
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		// locId and orgId get value lists but are also registered read-only below.
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
		block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
		block.registerReadOnlyFieldName("locId");
		block.registerReadOnlyFieldName("orgId");
		block.registerReadOnlyFieldName("docId");
		block.registerReadOnlyFieldName("statusFlg");
		// Every header needs a location, org, date and store. The store must also exist in
		// StoremasLocView, which is checked through the storeId LOV bean, so that bean must be
		// registered above this check.
		block.addValidator(new NotNullValidator("locId", 2));
		block.addValidator(new NotNullValidator("orgId", 2));
		block.addValidator(new NotNullValidator("docDate", 2));
		block.addValidator(new NotNullValidator("storeId", 2));
		block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", block.getLOVBean("storeId"), 2));
		return block;
	}

	/**
	 * Line block: it is loaded by InvoutplineDBT, numbered by a max-lineNo calculator that it
	 * shares with its defaults applier, and checked by not-null, PLU and foreign-key validators.
	 */
	private Block createInvoutplineBlock() {
		final Block block = new Block(Invoutpline.class, InvoutplineDBT.class);
		// The same calculator object is added to the block and passed to the defaults applier, so
		// the applier can read the maximum that the block computes.
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new InvoutplineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.setDuplicateResetter(new InvoutplineDuplicateResetter());
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.registerReadOnlyFieldName("uomId");
		block.addValidator(new NotNullValidator("stkId", 2));
		block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
		block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
		block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
		block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
		block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
		block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
		block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
		block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
		block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
		block.addValidator(new NotNullValidator("name", 2));
		block.addValidator(new NotNullValidator("uomQty", 2));
		block.addValidator(new NotNullValidator("stkQty", 2));
		block.addValidator(new NotNullValidator("unitWeight", 2));
		block.addValidator(new PluIdValidator("PLUMASINV"));
		// Checked against Stkmas through the stkId LOV bean, which must be registered before this
		// line.
		block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
		// Attributes 1 and 2 are validated together with stkId, while attributes 3 to 5 are
		// validated together with their own stkattrNId fields.
		block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
		block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
		// Automators are registered in this order, starting with stock id and PLU and ending with
		// the five attributes.
		block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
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
		// The label comes from the bundle field, which is initialized before the constructor body
		// runs, so it is already loaded when this block is built.
		block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
		return block;
	}
}
