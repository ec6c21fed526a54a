/*
 * Builds the goods-out document application. An Outr3plmas header block holds an Outr3plline line
 * sub-block, and both sit in a Document that has the application home as value context and
 * Outr3plnSecurityControl for field access. A document view is then built from the app config,
 * with menus and components installed. Other applications drive it through action(), which opens
 * or adds documents, and close() cleans up the view. New line numbers come from one max calculator
 * that the line block and its defaults applier share.
 */
package com.solrolin.app.outr3pln;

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
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Outr3plline;
import com.bririren.pst.entity.Outr3plmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Whowner;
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
import com.solrolin.epbtls.framework.validator.DocDateValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Third-party logistics goods out (OUTR3PLN): the goods-out header of a warehouse owner, with its consignee and carrier, and its lines.
 */
public class OUTR3PLN extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(OUTR3PLN.class);
	private final ResourceBundle bundle = ResourceBundle.getBundle("outr3pln", BundleControl.getAppBundleControl());
	/**
	 * This is set first in the constructor; both block builders, the document and the home
	 * variables read org, location, charset and user from it.
	 */
	private final ApplicationHome applicationHome;
	private final Block outr3plmasBlock;
	private final Block outr3pllineBlock;
	private final Document document;
	private final View documentView;

	public OUTR3PLN() {
		this(null);
	}

	public OUTR3PLN(ApplicationHome source) {
		// Without a source home the session's values are used; otherwise the caller's.
		applicationHome = new ApplicationHome(
				OUTR3PLN.class.getSimpleName(),
				source == null ? EpbSharedObjects.getCharset() : source.getCharset(),
				source == null ? EpbSharedObjects.getLocId() : source.getLocId(),
				source == null ? EpbSharedObjects.getOrgId() : source.getOrgId(),
				source == null ? EpbSharedObjects.getUserId() : source.getUserId());
		// The blocks are built after applicationHome is assigned, because both create methods read
		// it.
		outr3plmasBlock = createOutr3plmasBlock();
		outr3pllineBlock = createOutr3pllineBlock();
		// The lines become a sub-block of the header; Outr3pllineDBT expects a "recKey" criterion
		// and filters its rows on masRecKey.
		outr3plmasBlock.addSubBlock(outr3pllineBlock);

		document = new Document(outr3plmasBlock);
		document.addValueContext(applicationHome);
		document.setSecurityControl(new Outr3plnSecurityControl());

		// The app config must be loaded before the view is built, since the view builder takes it.
		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

		// The view must exist before any menu or component is installed, because every install
		// call takes it.
		final DocumentTransitionFunctionGroup transitionFunctionGroup = new DocumentTransitionFunctionGroup(
				documentView, new int[]{0, 1, 2, 3, 19, 11, 12});
		DocumentViewBuilder.installMenu(documentView, transitionFunctionGroup.getName(), transitionFunctionGroup.getActions());
		final DocumentHelperFunctionGroup helperFunctionGroup = new DocumentHelperFunctionGroup(
				documentView, new int[]{1, 10, 11, 12, 14, 30});
		DocumentViewBuilder.installMenu(documentView, helperFunctionGroup.getName(), helperFunctionGroup.getActions());
		DocumentViewBuilder.installComponents(documentView, outr3plmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
		DocumentViewBuilder.installComponent(documentView, outr3plmasBlock, null, true);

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
		// Each call returns a new array, header first, so writing into it does not change the
		// fields.
		return new Block[]{outr3plmasBlock, outr3pllineBlock};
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
		// Only these two context types are handled; any other input is ignored.
		if (input instanceof OpenDocumentActionValueContext) {
			final OpenDocumentActionValueContext context = (OpenDocumentActionValueContext) input;
			// A source compound view takes precedence over sample beans; when both are null,
			// nothing is opened.
			if (context.getSourceCompoundView() != null) {
				document.openDocument(context.getSourceCompoundView(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
			} else if (context.getSourceSampleBeans() != null) {
				document.openDocument(context.getSourceSampleBeans(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
			}
		} else if (input instanceof AddDocumentActionValueContext) {
			// Adding uses only the source compound view from the context.
			document.addDocument(((AddDocumentActionValueContext) input).getSourceCompoundView());
		}
		return null;
	}

	/**
	 * Package-private, so other classes in this package can read the same labels.
	 */
	ResourceBundle getBundle() {
		return bundle;
	}

	private Block createOutr3plmasBlock() {
		// The header block is given no loader class, unlike the line block.
		final Block block = new Block(Outr3plmas.class, null);
		final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		// The home variable is filled from the same application home before the defaults applier
		// receives it, so new headers take this org and location.
		EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(),
				applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
		block.setDefaultsApplier(new Outr3plmasDefaultsApplier(applicationHomeVariable));
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.Storemas_Name());
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		// The customer and store pick lists are also used below to build the extra clauses of
		// their foreign validators, so validation applies the same limits as the lists.
		block.registerLOVBean("whownerId", LOVBeanMarks.WHOWNER());
		block.registerLOVBean("custId", LOVBeanMarks.CUSTOMEREDIT());
		block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
		// Org, location and status are filled by Outr3plmasDefaultsApplier and cannot be typed in.
		block.registerReadOnlyFieldName("orgId");
		block.registerReadOnlyFieldName("locId");
		block.registerReadOnlyFieldName("statusFlg");
		block.addValidator(new NotNullValidator("orgId", 2));
		block.addValidator(new NotNullValidator("locId", 2));
		block.addValidator(new NotNullValidator("docDate", 2));
		block.addValidator(new ForeignDatabaseValidator(Whowner.class, "whownerId", 2));
		// The customer check matches custId together with orgId, so a customer id from another
		// organisation fails.
		block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.CUSTOMEREDIT()), 2));
		block.addValidator(new ForeignDatabaseValidator(StoremasLocView.class, "storeId", "storeId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STOREMASLOC()), 2));
		block.addValidator(new DocDateValidator());
		block.addAutomator(AutomatorMarks.DocDateAutomator());
		block.addAutomator(new CustomizeWhownerIdAutomator());
		block.addAutomator(new CustomizeCust3plIdAutomator());
		block.addAutomator(new CustomizeSupp3plIdAutomator());
		return block;
	}

	private Block createOutr3pllineBlock() {
		final Block block = new Block(Outr3plline.class, Outr3pllineDBT.class);
		// One calculator instance is registered on the block and also passed to the defaults
		// applier, so the applier reads the block's current maximum lineNo when it numbers a new
		// line.
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new Outr3pllineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.setDuplicateResetter(new Outr3pllineDuplicateResetter());
		// Parent keys and uomId cannot be edited by hand.
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.addTransformSupport(PQMarks.Stkuom_UomName());
		block.registerReadOnlyFieldName("uomId");
		block.registerLOVBean("pluId", LOVBeanMarks.PLUMASINV());
		block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
		block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
		block.addValidator(new NotNullValidator("stkId", 2));
		block.addValidator(new NotNullValidator("name", 2));
		block.addValidator(new NotNullValidator("uomQty", 2));
		block.addValidator(new NotNullValidator("stkQty", 2));
		// The stock check reads the pick list registered under "stkId" above, so this line must
		// stay after that registration.
		block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
		block.addAutomator(AutomatorMarks.StkIdAutomator());
		block.addAutomator(AutomatorMarks.UomQtyAutomator());
		return block;
	}
}
