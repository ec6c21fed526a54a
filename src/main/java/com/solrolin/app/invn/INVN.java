/*
 * Assembles the sales invoice application. The constructor builds its own ApplicationHome and four
 * blocks: the Invmas header, with line, kit and tax blocks hung under it. It then builds the
 * Document over them and the view from the app config, and installs menus, shortcuts and the
 * transfer, print and VIP points actions. Each create*Block method wires one block with its
 * defaults applier, lookups, read-only fields, validators, automators and calculators. Other
 * applications reach it through action(), which opens or adds documents, and close(), which cleans
 * up the view. Blocks, document and view are created once and kept for the application's lifetime.
 */
package com.solrolin.app.invn;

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
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Invline;
import com.bririren.pst.entity.InvlineKit;
import com.bririren.pst.entity.Invmas;
import com.bririren.pst.entity.Invtax;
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
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sales invoice (INVN): the invoice header with its lines, kit parts and taxes; lines can be transferred from sales orders, deliveries, quotations and returns.
 */
public class INVN extends AbstractApplication {

	private static final Log LOG = LogFactory.getLog(INVN.class);
	/**
	 * The invn bundle is loaded through the framework's app bundle control. Here it supplies the
	 * labels of the total calculators.
	 */
	private final ResourceBundle bundle = ResourceBundle.getBundle("invn", BundleControl.getAppBundleControl());
	/**
	 * Built in the constructor and added to the document, so blocks and their helpers can look it
	 * up among their contexts.
	 */
	private final ApplicationHome applicationHome;
	private final Block invmasBlock;
	private final Block invlineBlock;
	private final Block invlineKitBlock;
	private final Block invtaxBlock;
	private final Document document;
	private final View documentView;

	public INVN() {
		// A null source makes the constructor take charset, location, org and user from the
		// session.
		this(null);
	}

	/**
	 * Each value is chosen separately. For a non-null source, all four come from the caller's
	 * home, and the app code is always the simple class name INVN.
	 */
	public INVN(ApplicationHome source) {
		// Without a source home the session's values are used; otherwise the caller's.
		applicationHome = new ApplicationHome(
				INVN.class.getSimpleName(),
				source == null ? EpbSharedObjects.getCharset() : source.getCharset(),
				source == null ? EpbSharedObjects.getLocId() : source.getLocId(),
				source == null ? EpbSharedObjects.getOrgId() : source.getOrgId(),
				source == null ? EpbSharedObjects.getUserId() : source.getUserId());
		// All four blocks are created before any linking, and every create method reads
		// applicationHome, so the home must be set first.
		invmasBlock = createInvmasBlock();
		invlineBlock = createInvlineBlock();
		invlineKitBlock = createInvlineKitBlock();
		invtaxBlock = createInvtaxBlock();
		// The three detail blocks are siblings under the header, not nested in one another.
		invmasBlock.addSubBlock(invlineBlock);
		invmasBlock.addSubBlock(invlineKitBlock);
		invmasBlock.addSubBlock(invtaxBlock);

		// The document is built on the header block after the sub-blocks are attached, so the
		// whole tree is in place when it is created.
		document = new Document(invmasBlock);
		// Adding the home as a value context lets automators and DBTs that call
		// findApplicationHome on their contexts find it, as the line tax automator does.
		document.addValueContext(applicationHome);
		// The document uses InvnSecurityControl for its field rules.
		document.setSecurityControl(new InvnSecurityControl());

		// The app config loaded here is used both to build the view and by the four transfer
		// actions below, so it is loaded once.
		final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
		documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

		// The transition and helper function groups are each installed as a menu of their own,
		// under the group's name.
		final DocumentTransitionFunctionGroup transitionFunctionGroup = new DocumentTransitionFunctionGroup(
				documentView, new int[]{0, 1, 2, 3, 19, 11, 12});
		DocumentViewBuilder.installMenu(documentView, transitionFunctionGroup.getName(), transitionFunctionGroup.getActions());
		final DocumentHelperFunctionGroup helperFunctionGroup = new DocumentHelperFunctionGroup(
				documentView, new int[]{1, 10, 11, 12, 14, 30});
		DocumentViewBuilder.installMenu(documentView, helperFunctionGroup.getName(), helperFunctionGroup.getActions());
		// Shortcut actions are installed on the header block before the single components that
		// follow.
		DocumentViewBuilder.installComponents(documentView, invmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
		DocumentViewBuilder.installComponent(documentView, invmasBlock, null, true);
		// Each transfer action gets the view and the shared config; the print and VIP points
		// actions get the header block instead.
		DocumentViewBuilder.installComponent(documentView, invmasBlock, new TransferFromSoAction(documentView, appConfig), true);
		DocumentViewBuilder.installComponent(documentView, invmasBlock, new TransferFromDoAction(documentView, appConfig), true);
		DocumentViewBuilder.installComponent(documentView, invmasBlock, new TransferFromQuotationAction(documentView, appConfig), true);
		DocumentViewBuilder.installComponent(documentView, invmasBlock, new TransferFromRncAction(documentView, appConfig), true);
		DocumentViewBuilder.installComponent(documentView, invmasBlock, new CustomizePrintInvoiceAction(documentView, invmasBlock), true);
		DocumentViewBuilder.installComponent(documentView, invmasBlock, new InvVipPointsAction(documentView, invmasBlock), true);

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
		// A new array each call, header first, then lines, kits and taxes.
		return new Block[]{invmasBlock, invlineBlock, invlineKitBlock, invtaxBlock};
	}

	/**
	 * Returns 0 when the view cleaned up and 1 when cleanup threw; the error is logged.
	 */
	@Override
	public int close(int closeCondition) {
		try {
			// Cleaning up the view is the only release step. Blocks and the document are not
			// touched separately.
			documentView.cleanup();
			return 0;
		} catch (Throwable throwable) {
			// The application itself is logged as the message, together with the failure.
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
		// Input of any other type is ignored, and so is a null input, since instanceof is false
		// for null.
		if (input instanceof OpenDocumentActionValueContext) {
			final OpenDocumentActionValueContext context = (OpenDocumentActionValueContext) input;
			// A compound view takes precedence over sample beans when both are set. With neither,
			// nothing is opened.
			if (context.getSourceCompoundView() != null) {
				document.openDocument(context.getSourceCompoundView(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
			} else if (context.getSourceSampleBeans() != null) {
				document.openDocument(context.getSourceSampleBeans(), context.getSourcePosition(), context.isOpenForEdit(), context.getTodoType());
			}
		} else if (input instanceof AddDocumentActionValueContext) {
			// Adding takes only the compound view from the context.
			document.addDocument(((AddDocumentActionValueContext) input).getSourceCompoundView());
		}
		return null;
	}

	/**
	 * Package-private, so classes in this package can reuse the same bundle instead of loading
	 * their own.
	 */
	ResourceBundle getBundle() {
		return bundle;
	}

	private Block createInvmasBlock() {
		final Block block = new Block(Invmas.class, null);
		// Each block gets its own ApplicationHomeVariable. Only the header's goes through
		// initializeApplicationHomeVariable here, with the home's org, location, charset, user and
		// app code.
		final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(),
				applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
		block.setDefaultsApplier(new InvmasDefaultsApplier(applicationHomeVariable));
		// Transform supports supply display names for location, organisation, customer, currency
		// and the status flag.
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.Customer_Name());
		block.addTransformSupport(PQMarks.EpCurr_Name());
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		// Lookup lists for the header keys; the tax lookup is the output-tax list.
		block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
		block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
		block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
		block.registerLOVBean("currId", LOVBeanMarks.CURR());
		block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
		// These four fields cannot be edited in the view, although orgId and locId also have
		// lookups registered above.
		block.registerReadOnlyFieldName("orgId");
		block.registerReadOnlyFieldName("locId");
		block.registerReadOnlyFieldName("docId");
		block.registerReadOnlyFieldName("statusFlg");
		// Eight header fields are mandatory. Every validator in this class passes the same second
		// argument, 2.
		block.addValidator(new NotNullValidator("orgId", 2));
		block.addValidator(new NotNullValidator("locId", 2));
		block.addValidator(new NotNullValidator("docDate", 2));
		block.addValidator(new NotNullValidator("custId", 2));
		block.addValidator(new NotNullValidator("taxId", 2));
		block.addValidator(new NotNullValidator("taxRate", 2));
		block.addValidator(new NotNullValidator("currId", 2));
		block.addValidator(new NotNullValidator("currRate", 2));
		// custId and taxId are checked against the database through the LOV beans registered
		// above. The currency is checked by the orgId and currId pair, with no LOV.
		block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId"}, block.getLOVBean("custId"), 2));
		block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
		block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
		block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("custId", null, null));
		// Header automators: the stock currency, tax and customer automators, plus the local
		// CustomizeDattnToAutomator.
		block.addAutomator(AutomatorMarks.CurrIdAutomatorForSalesDocument());
		block.addAutomator(AutomatorMarks.TaxIdAutomator());
		block.addAutomator(AutomatorMarks.CustIdAutomatorForDocument());
		block.addAutomator(new CustomizeDattnToAutomator());
		return block;
	}

	private Block createInvlineBlock() {
		// Unlike the header, which passes no DBT class, the detail blocks load through their own
		// DBT classes.
		final Block block = new Block(Invline.class, InvlineDBT.class);
		// The same max calculator over lineNo is registered on the block and handed to the
		// defaults applier, so both share one instance. The kit and tax blocks repeat this
		// pattern.
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new InvlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		// Duplicated lines go through InvlineDuplicateResetter.
		block.setDuplicateResetter(new InvlineDuplicateResetter());
		block.addTransformSupport(PQMarks.Storemas_Name());
		block.addTransformSupport(PQMarks.Stkuom_UomName());
		block.addTransformSupport(PQMarks.Stkuom_UomIdName());
		block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
		// The pluId and stkId lookups are the customer-sale and sales-input lists. uom and uomId
		// share the STKUOM lookup, and uomId is also read-only below.
		block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
		block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
		block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
		block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
		block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
		// The record keys and every src* field are read-only on lines.
		block.registerReadOnlyFieldName("uomId");
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.registerReadOnlyFieldName("srcCode");
		block.registerReadOnlyFieldName("srcDocId");
		block.registerReadOnlyFieldName("srcLocId");
		block.registerReadOnlyFieldName("srcRecKey");
		block.registerReadOnlyFieldName("srcLineRecKey");
		// Eight line fields are mandatory, from stock id through unit weight.
		block.addValidator(new NotNullValidator("stkId", 2));
		block.addValidator(new NotNullValidator("name", 2));
		block.addValidator(new NotNullValidator("uomQty", 2));
		block.addValidator(new NotNullValidator("stkQty", 2));
		block.addValidator(new NotNullValidator("listPrice", 2));
		block.addValidator(new NotNullValidator("discNum", 2));
		block.addValidator(new NotNullValidator("netPrice", 2));
		block.addValidator(new NotNullValidator("unitWeight", 2));
		// The PluIdValidator is given the same list name as the pluId lookup registered above.
		block.addValidator(new PluIdValidator("PLUMASSALECUST"));
		// stkId is checked through its registered LOV bean. storeId is checked through a fresh
		// STOREMAS bean rather than the one from getLOVBean.
		block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
		block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", LOVBeanMarks.STOREMAS(), 2));
		// These validators check the line's pluId, stkId and storeId in relation to the Invmas
		// header.
		block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Invmas.class, "pluId", true, true));
		block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Invmas.class, "stkId", true, true));
		block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Invmas.class, "storeId"));
		// Stock automators handle item, PLU, price, discount, unit of measure and quantity fields.
		// CustomizeTaxIdAutomator keeps taxRate, accId and the source amounts in line with taxId.
		block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
		block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
		block.addAutomator(AutomatorMarks.ListPriceAutomator());
		block.addAutomator(AutomatorMarks.DiscChrAutomator());
		block.addAutomator(AutomatorMarks.NetPriceAutomator());
		block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
		block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
		block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
		block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
		block.addAutomator(new CustomizeTaxIdAutomator());
		block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
		block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
		// Total of stkQty over the lines, labelled from the bundle.
		block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
		return block;
	}

	private Block createInvlineKitBlock() {
		// Kit parts: only stkId is mandatory, checked against Stkmas through its STKMAS lookup.
		final Block block = new Block(InvlineKit.class, InvlineKitDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		// The kit defaults applier receives the kit block's own lineNo calculator, not the line
		// block's.
		block.setDefaultsApplier(new InvlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		// Duplicated kit rows go through InvlineKitDuplicateResetter.
		block.setDuplicateResetter(new InvlineKitDuplicateResetter());
		block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
		// As on lines, the record keys and src* fields are read-only on kit rows.
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.registerReadOnlyFieldName("srcCode");
		block.registerReadOnlyFieldName("srcDocId");
		block.registerReadOnlyFieldName("srcLocId");
		block.registerReadOnlyFieldName("srcRecKey");
		block.registerReadOnlyFieldName("srcLineRecKey");
		block.addValidator(new NotNullValidator("stkId", 2));
		block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
		return block;
	}

	private Block createInvtaxBlock() {
		// The tax block has no duplicate resetter, unlike the line and kit blocks.
		final Block block = new Block(Invtax.class, InvtaxDBT.class);
		final Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new InvtaxDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.addTransformSupport(PQMarks.EpCurr_Name());
		block.registerLOVBean("taxId", LOVBeanMarks.OUTPUTTAX());
		block.registerLOVBean("currId", LOVBeanMarks.CURR());
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		// Tax rows need a tax code, a reference date and a tax sign.
		block.addValidator(new NotNullValidator("taxId", 2));
		block.addValidator(new NotNullValidator("refDate", 2));
		block.addValidator(new NotNullValidator("taxSign", 2));
		block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId"}, block.getLOVBean("taxId"), 2));
		block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
		// CustomizeOtherTaxIdAutomator is added before the stock TaxIdAutomator on this block.
		block.addAutomator(new CustomizeOtherTaxIdAutomator());
		block.addAutomator(AutomatorMarks.TaxIdAutomator());
		// Two amount pairs share currId and currRate: currAmt with amt, and srcCurrAmt with
		// srcAmt. Each pair gets its own currency, rate and amount automator.
		block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
		block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
		block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
		block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
		block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
		block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
		// TaxXAutomator is attached once for each of five source fields: currency, rate, tax code,
		// tax rate and srcCurrAmt.
		block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
		block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
		block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
		block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
		block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));
		// Four totals, one for each amount field of the two pairs, each labelled from the bundle.
		block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
		block.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
		block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT")));
		block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT")));
		return block;
	}
}
