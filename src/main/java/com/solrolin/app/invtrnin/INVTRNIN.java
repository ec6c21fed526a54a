/*
 * Builds the transfer-in application: a header block over Invtrnimas with a line sub-block over
 * Invtrniline, wrapped in a Document and its view. The constructor first fixes the
 * ApplicationHome, because both block factories read it. It then links the blocks, attaches the
 * home and InvtrninSecurityControl to the document, and builds the view from the app config. Menus
 * and actions are installed on that view afterwards. The header block gets home defaults and store
 * checks, and the line block shares one max-lineNo calculator with its defaults applier to number
 * new lines. Other applications drive it through action(), which opens or adds documents.
 */
package com.solrolin.app.invtrnin;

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
import com.bririren.pst.entity.Invtrniline;
import com.bririren.pst.entity.Invtrnimas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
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
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Transfer in (INVTRNIN): the transfer-in header and its lines; the courier action books the shipment of the transfer.
 */
public class INVTRNIN extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(INVTRNIN.class);
	/**
	 * As a field initializer, the bundle is ready before the constructor body calls
	 * createInvtrnilineBlock, which reads the stkQty total label from it. A missing
	 * CALCULATOR_TOTAL_STK_QTY key makes getString throw MissingResourceException.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("invtrnin", BundleControl.getAppBundleControl());
	/**
	 * Assigned once in the constructor, then read by both block factories and handed to the
	 * document.
	 */
	private final ApplicationHome applicationHome;
	private final Block invtrnimasBlock;
	private final Block invtrnilineBlock;
	private final Document document;
	private final View documentView;

	public INVTRNIN() {
		// Passing null makes the home take its charset, location, organisation and user from
		// EpbSharedObjects.
		this(null);
	}

	public INVTRNIN(ApplicationHome source) {
		// Without a source home the session's values are used; otherwise the caller's.
		applicationHome = new ApplicationHome(
				INVTRNIN.class.getSimpleName(),
				source == null ? EpbSharedObjects.getCharset() : source.getCharset(),
				source == null ? EpbSharedObjects.getLocId() : source.getLocId(),
				source == null ? EpbSharedObjects.getOrgId() : source.getOrgId(),
				source == null ? EpbSharedObjects.getUserId() : source.getUserId());
		// The blocks are created only after applicationHome is assigned, because both factories
		// build ApplicationHomeVariable instances from it.
		invtrnimasBlock = createInvtrnimasBlock();
		invtrnilineBlock = createInvtrnilineBlock();
		invtrnimasBlock.addSubBlock(invtrnilineBlock);

		// The document is rooted at the header block only; the lines reach it through the
		// sub-block link made above.
		document = new Document(invtrnimasBlock);
		document.addValueContext(applicationHome);
		// InvtrninSecurityControl adds the DOCDATE rule for the header's docDate on top of the
		// default field rules.
		document.setSecurityControl(new InvtrninSecurityControl());

		// appConfig is loaded once and shapes the view built from the document.
		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

		// The menus are installed only after buildDocumentView returns, because each function
		// group is built on documentView.
		final DocumentTransitionFunctionGroup transitionFunctionGroup = new DocumentTransitionFunctionGroup(
				documentView, new int[]{0, 1, 2, 3, 19, 11, 12});
		DocumentViewBuilder.installMenu(documentView, transitionFunctionGroup.getName(), transitionFunctionGroup.getActions());
		final DocumentHelperFunctionGroup helperFunctionGroup = new DocumentHelperFunctionGroup(
				documentView, new int[]{1, 10, 11, 12, 14, 30});
		DocumentViewBuilder.installMenu(documentView, helperFunctionGroup.getName(), helperFunctionGroup.getActions());
		// The shortcut actions and the courier action are attached to the header block, not to the
		// lines.
		DocumentViewBuilder.installComponents(documentView, invtrnimasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
		DocumentViewBuilder.installComponent(documentView, invtrnimasBlock, null, true);
		DocumentViewBuilder.installComponent(documentView, invtrnimasBlock, new InvtrnimasSfexpressAction(documentView, invtrnimasBlock), true);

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
		// The header comes first and the lines second, the same parent-child order the constructor
		// sets up.
		return new Block[]{invtrnimasBlock, invtrnilineBlock};
	}

	/**
	 * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
	 */
	@Override
	public int close(int closeCondition) {
		// Any Throwable from cleanup, errors included, is caught and logged, so close reports 1
		// instead of propagating it.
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
		// Input of any other type is ignored.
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
	 * Package-private, so classes in this package can read the same labels.
	 */
	ResourceBundle getBundle() {
		return bundle;
	}

	private Block createInvtrnimasBlock() {
		// The header block gets null as its DBT class, while the line block is given
		// InvtrnilineDBT.
		final Block block = new Block(Invtrnimas.class, null);
		final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		// The variable is initialised with this home's org, location, charset, user and app code
		// before the defaults applier keeps it, so new headers take the same org and location as
		// applicationHome.
		EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(),
				applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
		block.setDefaultsApplier(new InvtrnimasDefaultsApplier(applicationHomeVariable));
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
		// orgId, locId, docId and statusFlg are registered read-only, so the org, location and
		// status 'A' set by InvtrnimasDefaultsApplier are not edited in the block.
		block.registerReadOnlyFieldName("orgId");
		block.registerReadOnlyFieldName("locId");
		block.registerReadOnlyFieldName("docId");
		block.registerReadOnlyFieldName("statusFlg");
		block.addValidator(new NotNullValidator("orgId", 2));
		block.addValidator(new NotNullValidator("locId", 2));
		block.addValidator(new NotNullValidator("docDate", 2));
		// The store LOV beans must be registered before the foreign validators below, which fetch
		// them with getLOVBean.
		block.registerLOVBean("storeId1", LOVBeanMarks.STOREMASLOC());
		block.registerLOVBean("storeId2", LOVBeanMarks.STOREMAS());
		block.addValidator(new NotNullValidator("storeId1", 2));
		block.addValidator(new NotNullValidator("storeId2", 2));
		// storeId1 is checked against StoremasLocView's storeId and storeId2 against Storemas,
		// each with the LOV registered for that field.
		block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId1", block.getLOVBean("storeId1"), 2));
		block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", "storeId2", block.getLOVBean("storeId2"), 2));
		return block;
	}

	private Block createInvtrnilineBlock() {
		// Line rows are loaded through InvtrnilineDBT.
		final Block block = new Block(Invtrniline.class, InvtrnilineDBT.class);
		// The same calculator instance is added to the block and given to the defaults applier, so
		// the applier reads the block's current maximum lineNo when it numbers a new row.
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new InvtrnilineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		// Copied lines lose their lineNo through InvtrnilineDuplicateResetter.
		block.setDuplicateResetter(new InvtrnilineDuplicateResetter());
		block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
		block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.addValidator(new NotNullValidator("stkId", 2));
		block.registerReadOnlyFieldName("uomId");
		block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
		block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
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
		// The stkId LOV was registered earlier in this method, so getLOVBean finds it here.
		block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
		// Attribute values are checked as key pairs: stkattr1 and stkattr2 together with stkId,
		// and stkattr3 to stkattr5 together with their own stkattrNId fields.
		block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
		block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
		// Automators are added in a fixed sequence: stock and PLU ids first, then prices and
		// discount, then units and quantities, and finally line type, name and attributes.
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
		// Totals stkQty over the lines, under the bundle's label.
		block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
		return block;
	}
}
