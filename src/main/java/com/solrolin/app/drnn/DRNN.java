/*
 * Assembles the debit note application: a header block with line and tax sub-blocks, wrapped in a
 * Document and shown through a view built from the app config. The constructor creates the blocks,
 * links them and attaches security and the application home. It then installs menus and actions,
 * two of them only when settings allow. After that, the framework uses getBlocks, calls action to
 * open or add documents, and calls close to release the view.
 */
package com.solrolin.app.drnn;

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
import com.bririren.pst.entity.Drnline;
import com.bririren.pst.entity.Drnmas;
import com.bririren.pst.entity.Drntax;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Debit note (DRNN): the debit note header with its lines and taxes; lines can be transferred from
 * delivery notes, and the tax rows can print the Taiwan e-invoice.
 */
public class DRNN extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(DRNN.class);
	/**
	 * The bundle is loaded in a field initializer, which runs before the constructor body, so
	 * createDrnlineBlock can read labels from it.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("drnn", BundleControl.getAppBundleControl());
	private final ApplicationHome applicationHome;
	private final Block drnmasBlock;
	private final Block drnlineBlock;
	private final Block drntaxBlock;
	private final Document document;
	private final View documentView;

	/**
	 * With no source home, every home value comes from EpbSharedObjects.
	 */
	public DRNN() {
		this(null);
	}

	public DRNN(ApplicationHome source) {
		// Without a source home the session's values are used; otherwise the caller's.
		applicationHome = new ApplicationHome(
				DRNN.class.getSimpleName(),
				source == null ? EpbSharedObjects.getCharset() : source.getCharset(),
				source == null ? EpbSharedObjects.getLocId() : source.getLocId(),
				source == null ? EpbSharedObjects.getOrgId() : source.getOrgId(),
				source == null ? EpbSharedObjects.getUserId() : source.getUserId());
		// Blocks are created only after applicationHome is set, since each create method reads it.
		// The header becomes the root, with lines and taxes below it.
		drnmasBlock = createDrnmasBlock();
		drnlineBlock = createDrnlineBlock();
		drntaxBlock = createDrntaxBlock();
		drnmasBlock.addSubBlock(drnlineBlock);
		drnmasBlock.addSubBlock(drntaxBlock);

		document = new Document(drnmasBlock);
		document.addValueContext(applicationHome);
		document.setSecurityControl(new DefaultSecurityControl());

		// The same app config is used to build the view and is passed to the transfer action.
		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

		// The transition menu is installed before the helper menu, and each group gets the view
		// and its own selection array.
		final DocumentTransitionFunctionGroup transitionFunctionGroup = new DocumentTransitionFunctionGroup(
				documentView, new int[]{0, 1, 2, 3, 19, 11, 12});
		DocumentViewBuilder.installMenu(documentView, transitionFunctionGroup.getName(), transitionFunctionGroup.getActions());
		final DocumentHelperFunctionGroup helperFunctionGroup = new DocumentHelperFunctionGroup(
				documentView, new int[]{1, 10, 11, 12, 14, 30});
		DocumentViewBuilder.installMenu(documentView, helperFunctionGroup.getName(), helperFunctionGroup.getActions());
		// Shortcut actions go onto the header block as components.
		DocumentViewBuilder.installComponents(documentView, drnmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
		DocumentViewBuilder.installComponent(documentView, drnmasBlock, null, true);
		// Adds the transfer action to the header block, built with the app config loaded above.
		DocumentViewBuilder.installComponent(documentView, drnmasBlock, new TransferFromDoAction(documentView, appConfig), true);
		// The Taiwan e-invoice print is offered on the tax rows only when EINVTW is "Y".
		if ("Y".equals(BusinessUtility.getAppSetting(applicationHome, "EINVTW"))) {
			// The tax block gets the print action, which is built with both the view and that
			// block.
			DocumentViewBuilder.installComponent(documentView, drntaxBlock, new CustomizePrintInvoiceAction(documentView, drntaxBlock));
		}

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
		// Returns a new array on each call, with the root block first, then lines and taxes.
		return new Block[]{drnmasBlock, drnlineBlock, drntaxBlock};
	}

	/**
	 * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
	 */
	@Override
	public int close(int closeCondition) {
		// closeCondition is not consulted; only the view's cleanup decides the result.
		try {
			documentView.cleanup();
			return 0;
		} catch (Throwable throwable) {
			// The error is logged with this application as the message object.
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
		// Input of any other type, or an open request with neither a compound view nor sample
		// beans, changes nothing.
		if (input instanceof OpenDocumentActionValueContext) {
			final OpenDocumentActionValueContext context = (OpenDocumentActionValueContext) input;
			if (context.getSourceCompoundView() != null) {
				document.openDocument(context.getSourceCompoundView(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
			} else if (context.getSourceSampleBeans() != null) {
				document.openDocument(context.getSourceSampleBeans(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
			}
		} else if (input instanceof AddDocumentActionValueContext) {
			// Adding uses only the compound view from the add context.
			document.addDocument(((AddDocumentActionValueContext) input).getSourceCompoundView());
		}
		return null;
	}

	/**
	 * Package-private, so classes in the same package can reuse the drnn labels.
	 */
	ResourceBundle getBundle() {
		return bundle;
	}

	private Block createDrnmasBlock() {
		// The header block takes null where the line and tax blocks pass their DBT classes.
		final Block block = new Block(Drnmas.class, null);
		// The home variable is filled from the application home before it is given to the defaults
		// applier.
		final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(),
				applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
		block.setDefaultsApplier(new DrnmasDefaultsApplier(applicationHomeVariable));
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.Customer_Name());
		block.addTransformSupport(PQMarks.EpCurr_Name());
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
		block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
		block.registerLOVBean("currId", LOVBeanMarks.CURR());
		// orgId, locId, docId and statusFlg are read-only; orgId and locId still have LOV beans
		// registered above.
		block.registerReadOnlyFieldName("orgId");
		block.registerReadOnlyFieldName("locId");
		block.registerReadOnlyFieldName("docId");
		block.registerReadOnlyFieldName("statusFlg");
		block.addValidator(new NotNullValidator("orgId", 2));
		block.addValidator(new NotNullValidator("locId", 2));
		block.addValidator(new NotNullValidator("docDate", 2));

		// The delivery contact fills its phone and fax.
		block.addAutomator(new CustomizeDattnToAutomator());
		block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
		block.addValidator(new NotNullValidator("taxId", 2));
		block.addValidator(new NotNullValidator("taxRate", 2));
		block.addValidator(new NotNullValidator("currId", 2));
		block.addValidator(new NotNullValidator("currRate", 2));
		// Fetches the taxId LOV bean, which is registered a few lines above; keep that
		// registration first.
		block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
		// Currency is checked on the pair orgId and currId, so each currency code is validated
		// within its organisation.
		block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
		block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
		block.addAutomator(AutomatorMarks.TaxIdAutomator());
		block.addValidator(new NotNullValidator("custId", 2));
		// Validates custId through the CUSTOMER LOV registered at the start of the block setup.
		block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, block.getLOVBean("custId"), 2));
		block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
		// Automators for currency, tax and customer are each added after the validators for those
		// fields.
		block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
		return block;
	}

	private Block createDrnlineBlock() {
		final Block block = new Block(Drnline.class, DrnlineDBT.class);
		// One MaxCalculator on lineNo is both added to the block and handed to the defaults
		// applier, so both refer to the same instance.
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new DrnlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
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
		block.addValidator(new NotNullValidator("name", 2));
		block.addValidator(new NotNullValidator("stkQty", 2));
		block.addValidator(new NotNullValidator("netPrice", 2));
		// The stock id must exist in Stkmas, checked with the STKMAS LOV registered above.
		block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
		block.addAutomator(AutomatorMarks.StkIdAutomator());
		// ResourceBundle.getString throws MissingResourceException if the drnn bundle lacks
		// CALCULATOR_TOTAL_STK_QTY, which would stop the application from being built.
		block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
		block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Drnmas.class, "stkId", true, true));
		// Unlike the stock check, this validator gets a new LOVBeanMarks.STOREMAS() result rather
		// than the block's registered bean.
		block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", LOVBeanMarks.STOREMAS(), 2));
		block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Drnmas.class, "storeId"));
		return block;
	}

	private Block createDrntaxBlock() {
		// Tax rows load through DrntaxDBT and use the OUTPUTTAXACTIVE LOV, while the header's
		// taxId uses OUTPUTTAX.
		final Block block = new Block(Drntax.class, DrntaxDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		// As for the lines, the lineNo MaxCalculator is shared with the defaults applier.
		block.setDefaultsApplier(new DrntaxDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.addTransformSupport(PQMarks.EpCurr_Name());
		block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAXACTIVE());
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.addValidator(new NotNullValidator("taxId", 2));
		block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
		block.addAutomator(AutomatorMarks.TaxIdAutomator());
		return block;
	}
}
