/*
 * Builds a purchase document screen around one Document whose top block holds Sdrnmas headers. The
 * constructor first loads the resource bundle, the application home and several settings. It then
 * calls the private create methods to set up seven blocks with lookups, read-only fields,
 * validators, automators and calculators, and links them into a tree whose shape depends on
 * MASTAX, MASREF and KITITEM. Next it adds field privileges, builds the view from the app config,
 * and installs menus and actions on it. At run time, action opens or adds documents,
 * topBlockBeanChanged reruns the supplier check when the header changes, and close tears the view
 * down.
 */
package com.solrolin.app.sdrnn;

import com.bririren.beans.Csaccmas;
import com.bririren.beans.Csmas;
import com.bririren.beans.TrnSdrnFromSdrnr;
import com.bririren.beans.TrnSdrnFromSinv;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Document;
import com.bririren.framework.DocumentListener;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.LinkedValueCalculator;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.CashflowCode;
import com.bririren.pst.entity.Dlycode;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.GlanaDtl;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Paytype;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Purcat1;
import com.bririren.pst.entity.Purcat2;
import com.bririren.pst.entity.Purcat3;
import com.bririren.pst.entity.Sdrnclr;
import com.bririren.pst.entity.Sdrnline;
import com.bririren.pst.entity.SdrnlineKit;
import com.bririren.pst.entity.Sdrnmas;
import com.bririren.pst.entity.Sdrnother;
import com.bririren.pst.entity.Sdrnref;
import com.bririren.pst.entity.Sdrntax;
import com.bririren.pst.entity.Stkattr1;
import com.bririren.pst.entity.Stkattr2;
import com.bririren.pst.entity.Stkattr3;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkhs;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpGinput;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
import com.solrolin.epbtls.framework.DocumentBatchFunctionGroup;
import com.solrolin.epbtls.framework.DocumentHelperFunctionGroup;
import com.solrolin.epbtls.framework.DocumentShortcutFunctionGroup;
import com.solrolin.epbtls.framework.DocumentTransitionFunctionGroup;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.action.DefaultInputAction;
import com.solrolin.epbtls.framework.action.DisplayStockInfoAction;
import com.solrolin.epbtls.framework.action.PushImportDocumentLineAction;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.framework.pool.ColumnValueCompareToolTipSwitch;
import com.solrolin.epbtls.framework.pool.ColumnValueToolTipSwitch;
import com.solrolin.epbtls.framework.pool.StkNameToolTipSwitch;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;
import com.solrolin.epbtls.framework.validator.AnalysisCodeDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizePurtypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomForeignDatabaseValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;
import com.solrolin.epbtls.framework.validator.DocDateValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentHeadRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.LegacyDocumentLineRelatedInformationValidator;
import com.solrolin.epbtls.framework.validator.PluIdValidator;

import java.awt.Color;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Purchase document application built from one master block (Sdrnmas) with line, kit, tax,
 * reference, clearing and other-charge sub-blocks. It also listens to its own Document so that
 * supplier-related checks can rerun when the top bean changes.
 */
public class SDRNN extends AbstractApplication implements DocumentListener {

	/**
	 * Returns the home built in the constructor, not any home a caller passed in. Its app code is
	 * therefore this class's own, while charset, location, organisation and user come from the
	 * caller or from the shared objects.
	 */
	public ApplicationHome getApplicationHome() {
		return applicationHome;
	}

	/**
	 * Returns the view the constructor built from the document and the app config. It is the
	 * instance every menu and action was installed on, and the one close later cleans up.
	 */
	public View getApplicationView() {
		return documentView;
	}

	/**
	 * The three transfer or temp blocks are created fresh on every call and have no DBT class.
	 * They are not sub-blocks of the document, so they take no part in its load or save.
	 */
	public Block[] getBlocks() {
		// The seven configured blocks are returned whether or not they were attached to the
		// document. The tax, reference and kit blocks therefore appear here even when MASTAX,
		// MASREF or KITITEM is "N". Each call builds a new array, but its first seven entries are
		// always the same instances held in the fields.
		return (new Block[] {
			sdrnmasBlock,
			sdrnlineBlock,
			sdrnrefBlock,
			sdrnlineKitBlock,
			sdrntaxBlock,
			sdrnclrBlock,
			sdrnotherBlock,
			new Block(TrnSdrnFromSdrnr.class, null),
			new Block(TrnSdrnFromSinv.class, null),
			new Block(TmpGinput.class, null)
		});
	}

	/**
	 * Returns 0 after cleanup succeeds and 1 if cleanup throws anything. The error is logged, not
	 * rethrown.
	 */
	public int close(int closeCondition) {
		// Only the view is cleaned up; the document and its blocks are left as they are. Because
		// Throwable is caught, an Error raised inside cleanup is also turned into the return value
		// 1 instead of reaching the caller.
		try {
			documentView.cleanup();
			return 0;
		} catch (Throwable ex) {
			LOG.error(this, ex);
			return 1;
		}
	}

	/**
	 * Reruns only the LegacyDocumentHeadRelatedInformationValidator whose first associated field
	 * is suppId. Each run is initialized, validated and cleaned up on the copy, so no state
	 * carries over between calls. The second argument to validate is passed as null.
	 */
	public void topBlockBeanChanged(Object topBlockBeanCopy) {
		// The master block's validator list is scanned in full on every header change, so every
		// validator of that type whose first field is suppId would run. createSdrnmasBlock adds
		// exactly one such validator.
		for (Validator validator : sdrnmasBlock.getValidators()) {
			// The instanceof test comes first, so the array index is taken only for that validator
			// type. The constant is the receiver of equals, so a null first field name fails the
			// match instead of throwing.
			if (validator instanceof LegacyDocumentHeadRelatedInformationValidator && PROPERTY_SUPP_ID.equals(validator.getAssociatedFieldNames()[0])) {
				validator.initialize(sdrnmasBlock.getValueContexts());
				validator.validate(topBlockBeanCopy, null);
				validator.cleanup();
			}
		}
	}

	/**
	 * Always returns null. An open request with neither a source compound view nor sample beans
	 * does nothing, and so does any other context type.
	 */
	public ValueContext action(ValueContext valueContext) {
		if (valueContext instanceof OpenDocumentActionValueContext) {
			OpenDocumentActionValueContext openDocumentActionValueContext = (OpenDocumentActionValueContext) valueContext;
			Character todoType = openDocumentActionValueContext.getTodoType();
			// When a context carries both a source compound view and sample beans, the compound
			// view wins and the sample beans are ignored. The sample beans are used only when the
			// view is null.
			if (openDocumentActionValueContext.getSourceCompoundView() != null) {
				document.openDocument(openDocumentActionValueContext.getSourceCompoundView(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
			} else if (openDocumentActionValueContext.getSourceSampleBeans() != null) {
				document.openDocument(openDocumentActionValueContext.getSourceSampleBeans(), openDocumentActionValueContext.getSourcePosition(), openDocumentActionValueContext.isOpenForEdit(), todoType);
			}
		} else if (valueContext instanceof AddDocumentActionValueContext) {
			// The add branch reads only the source compound view and passes it straight to
			// addDocument. Unlike the open branch there is no null test, so a null view reaches
			// the document as it is.
			AddDocumentActionValueContext addDocumentActionValueContext = (AddDocumentActionValueContext) valueContext;
			document.addDocument(addDocumentActionValueContext.getSourceCompoundView());
		}
		return null;
	}

	private Block createSdrnmasBlock() {
		// The master block is created with a null DBT argument, as are the three transfer blocks
		// in getBlocks. Each of the six sub-blocks passes its own DBT class instead.
		Block block = new Block(Sdrnmas.class, null) ;

		// The variable is initialized with the home's org, loc, charset, user and app code before
		// it goes to the defaults applier. The applier therefore sees populated values.
		ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getCharset(), applicationHome.getUserId(), applicationHome.getAppCode());
		block.setDefaultsApplier(new SdrnmasDefaultsApplier(applicationHomeVariable));

		// Each transform support is a separate registration for one PQMarks lookup named after a
		// header id field, covering location, organisation, user, department, employee, project,
		// terms, trade, transport, purchase categories and both address sets. A new id column
		// needs its own line here.
		block.addTransformSupport(PQMarks.EpLoc_Name());
		block.addTransformSupport(PQMarks.EpOrg_Name());
		block.addTransformSupport(PQMarks.EpUser_Name());
		block.addTransformSupport(PQMarks.EpDept_Name());
		block.addTransformSupport(PQMarks.EpEmp_Name());
		block.addTransformSupport(PQMarks.Projmas_Name());
		block.addTransformSupport(PQMarks.EpTerm_Name());
		block.addTransformSupport(PQMarks.Trade_Name());
		block.addTransformSupport(PQMarks.Transport_Name());
		block.addTransformSupport(PQMarks.Purtype_Name());
		block.addTransformSupport(PQMarks.Purcat1_Name());
		block.addTransformSupport(PQMarks.Purcat2_Name());
		block.addTransformSupport(PQMarks.Purcat3_Name());
		block.addTransformSupport(PQMarks.Mlvessel_Name());
		block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
		block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
		// The field name contAccId is passed to this support explicitly. The clearing and
		// other-charge blocks call the no-argument form, and their field is named contAcc.
		block.addTransformSupport(PQMarks.Accmas_ContAccName("contAccId"));
		block.addTransformSupport(PQMarks.Paytype_Name());

		// The SystemConstantMarks supports cover the header flag fields: status, print,
		// consignment, tax, transaction and tax-only. The GlanaDtl supports that follow cover all
		// ten analysis codes.
		block.addTransformSupport(SystemConstantMarks.Docstatus_StatusFlg());
		block.addTransformSupport(SystemConstantMarks._PrintFlg());
		block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
		block.addTransformSupport(SystemConstantMarks._TaxFlg());
		block.addTransformSupport(SystemConstantMarks._TransactionFlg());
		block.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());

		// LOV beans must be registered before the validators below, because several validators
		// fetch their source with block.getLOVBean under the same field name. If a registration
		// moved after its validator, that validator would receive whatever getLOVBean returns for
		// an unregistered field.
		block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIEREDIT());
		block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
		block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
		block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
		block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
		block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
		block.registerLOVBean("currId", LOVBeanMarks.CURR());
		block.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());
		block.registerLOVBean("purtypeId", LOVBeanMarks.PURTYPE());
		block.registerLOVBean("purcat1Id", LOVBeanMarks.PURCAT1());
		block.registerLOVBean("purcat2Id", LOVBeanMarks.PURCAT2());
		block.registerLOVBean("purcat3Id", LOVBeanMarks.PURCAT3());
		block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
		block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
		block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
		// Delivery country and zone reuse the billing COUNTRY and ZONE lists. Delivery city and
		// state get their own DCITY and DSTATE lists.
		block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
		block.registerLOVBean("cityId", LOVBeanMarks.CITY());
		block.registerLOVBean("dcityId", LOVBeanMarks.DCITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
		block.registerLOVBean("dstateId", LOVBeanMarks.DSTATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
		block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
		block.registerLOVBean("dlyAddrKey", LOVBeanMarks.LOCFORORGX());
		// attnTo draws on the supplier contact list. dlyAddrKey uses LOCFORORGX, the only
		// location-based list registered on the header.
		block.registerLOVBean("attnTo", LOVBeanMarks.SUPPLIERCONTACT());
		block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
		block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
		block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
		block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
		block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
		block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
		block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
		block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
		block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
		block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
		block.registerLOVBean("contAccId", LOVBeanMarks.ACCMASCONTEDIT());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());

		// The remark LOV is registered only for an exact "Y". A null or any other REMARKLOV value
		// leaves remark as free text; every block follows this rule.
		if ("Y".equals(remarklovSetting)) {
			block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
		}

		// Several of these fields are also required by the NotNullValidators below: orgId, locId,
		// discNum and taxRate. The user cannot type them, so code such as the defaults applier, an
		// automator or a calculator has to fill them before validation passes.
		block.registerReadOnlyFieldName("orgId");
		block.registerReadOnlyFieldName("locId");
		block.registerReadOnlyFieldName("statusFlg");
		block.registerReadOnlyFieldName("userId");
		block.registerReadOnlyFieldName("discNum");
		block.registerReadOnlyFieldName("vouPostKey");
        block.registerReadOnlyFieldName("totalQty");
        block.registerReadOnlyFieldName("totalVolumn");
        block.registerReadOnlyFieldName("totalWeight");
        block.registerReadOnlyFieldName("totalRetail");
		block.registerReadOnlyFieldName("grantTotal");
		block.registerReadOnlyFieldName("beforeDisc");
		block.registerReadOnlyFieldName("totalDisc");
		block.registerReadOnlyFieldName("totalNet");
		block.registerReadOnlyFieldName("totalTax");
		block.registerReadOnlyFieldName("homeTotalNet");
		block.registerReadOnlyFieldName("homeTotalTax");
		block.registerReadOnlyFieldName("homeGrandTotal");
        block.registerReadOnlyFieldName("taxRate");

		// A null SUPPNAME leaves name editable. Any value other than "N" makes it read-only.
		String suppname = BusinessUtility.getAppSetting(applicationHome, "SUPPNAME");
		if (suppname != null) {
			if (!"N".equals( suppname)) {
				block.registerReadOnlyFieldName("name");
			}
		}
		// MODIFYDUEDATE works the other way round: only an exact "N" locks dlyDate, and null
		// leaves it editable.
		String modifyduedateSetting = BusinessUtility.getAppSetting(applicationHome, "MODIFYDUEDATE");
		if (modifyduedateSetting != null) {
			if ("N".equals(modifyduedateSetting)) {
				block.registerReadOnlyFieldName("dlyDate");
			}
		}

		// Nine header fields are required. suppId is required here and is also checked against
		// Supplier just below, so two validators cover that one field.
		block.addValidator(new NotNullValidator("locId", 2));
		block.addValidator(new NotNullValidator("orgId", 2));
		block.addValidator(new NotNullValidator("docDate", 2));
		block.addValidator(new NotNullValidator("taxId", 2));
		block.addValidator(new NotNullValidator("taxRate", 2));
		block.addValidator(new NotNullValidator("currId", 2));
		block.addValidator(new NotNullValidator("currRate", 2));
		block.addValidator(new NotNullValidator("discNum", 2));
		block.addValidator(new NotNullValidator("suppId", 2));

		// Supplier validation uses the suppId LOV, so the check and the lookup list draw on the
		// same source.
		block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[] {"suppId"}, block.getLOVBean("suppId"), 2));
		block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
		block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId"}, block.getLOVBean("deptId"), 2));
		block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId"}, block.getLOVBean("empId"), 2));
		block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"taxId"}, block.getLOVBean("taxId"), 2));
		// The currency is checked as the pair orgId and currId against EpCurr, and no LOV bean is
		// passed. The lookup therefore includes the header's organisation, while the currId LOV
		// registered above stays a separate list.
		block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] {"orgId", "currId"}, 2));
		block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[] {"marking"}, block.getLOVBean("marking"), 2));
		block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[] {"termId"}, block.getLOVBean("termId"), 2));
		// Checks contAccId against Accmas by mapping it onto that entity's accId column.
		block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId"}, new String[] {"contAccId"}, block.getLOVBean("contAccId"), 2));

		// Vessel, trade and transport are checked without a LOV bean, even though each has a LOV
		// registered above. Their validation is set up from the entity class and field name alone.
		block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
		block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
		block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
		// purtypeId is the one header id checked by a custom validator rather than a
		// ForeignDatabaseValidator. The purchase category ids beside it use plain single-field
		// checks.
		block.addValidator(new CustomizePurtypeIdValidator());
		block.addValidator(new ForeignDatabaseValidator(Purcat1.class, "purcat1Id", 2));
		block.addValidator(new ForeignDatabaseValidator(Purcat2.class, "purcat2Id", 2));
		block.addValidator(new ForeignDatabaseValidator(Purcat3.class, "purcat3Id", 2));

		// The billing city, state, country and zone fields are each checked on their own field
		// against the matching master table, without a LOV bean.
		block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
		block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
		block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
		block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));

		// Delivery address fields are validated against the same master tables as the billing
		// ones, with each d-prefixed field mapped onto the entity's column.
		block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpState.class,"stateId", "dstateId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class,"zoneId", "dzoneId", 2));
        // payId is checked against Paytype by field name only. The payId LOV registered above is
        // not passed in.
        block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
		// With VALIDATEANA "Y", analysis codes 1 to 9 are checked against GlanaDtl for this org.
		// Code 10 is checked against CashflowCode instead. The same rule is repeated in the line,
		// clearing and other-charge blocks.
		if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
			// The organisation id is read from applicationHome while the block is being built.
			// Each analysis validator therefore stays bound to that organisation for the life of
			// this application instance.
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
			block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
		}
		// DocDateValidator and the supplier-related validator are the last two validators added to
		// the master block, after every table and analysis check.
		block.addValidator(new DocDateValidator());
		// This is the validator that topBlockBeanChanged finds by its first field, suppId.
		// Changing this field name breaks that lookup.
		block.addValidator(new LegacyDocumentHeadRelatedInformationValidator("suppId", null, null));

		// Automators are registered in the order shown. City and state each have separate
		// automators for billing and delivery, while country and zone have none on the header.
		block.addAutomator(AutomatorMarks.CityIdAutomator());
		block.addAutomator(AutomatorMarks.DcityIdAutomator());
		block.addAutomator(AutomatorMarks.StateIdAutomator());
		block.addAutomator(AutomatorMarks.DstateIdAutomator());
		// The header uses the purchase-document variants of the currency, supplier, bill-address
		// and delivery-address automators. The line block uses the plain CurrIdAutomator instead.
		block.addAutomator(AutomatorMarks.CurrIdAutomatorForPurDocument());
		block.addAutomator(AutomatorMarks.TaxIdAutomator());
		block.addAutomator(AutomatorMarks.DocDateAutomator());
		block.addAutomator(AutomatorMarks.TermIdAutomator());
		block.addAutomator(AutomatorMarks.RefDateAutomator());
		block.addAutomator(AutomatorMarks.DiscChrAutomator());
		block.addAutomator(AutomatorMarks.SuppIdAutomatorForDocument());
		// The customised supplier automator is added after the standard one, so it runs on the
		// values the standard one has set.
		block.addAutomator(new CustomizeSuppIdAutomator());
		block.addAutomator(AutomatorMarks.EmpIdAutomator());
		block.addAutomator(AutomatorMarks.MarkingAutomator());
		block.addAutomator(AutomatorMarks.BillAddrKeyAutomatorForPurDocument());
		block.addAutomator(AutomatorMarks.DlyAddrKeyAutomatorForPurDocument());

		// The customised xcurr automator is the last automator added unconditionally, so only the
		// optional postal code automators can follow it.
		block.addAutomator(new CustomizeXcurrIdAutomator());

		// Postal code lookup needs POSTALCONT "Y" and a POSTALURL longer than 8 characters. A
		// null, empty or short URL (for example 8 characters) skips it. Billing and delivery
		// addresses each get their own automator.
		if ("Y".equals(BusinessUtility.getSetting("POSTALCONT"))) {
			String postalUrlSetting = BusinessUtility.getSetting("POSTALURL");
			if (postalUrlSetting != null && postalUrlSetting.length() > 8) {
				block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "postalcode", "address1"));
				block.addAutomator(AutomatorMarks.PostalcodeAutomator(postalUrlSetting, "dpostalcode", "daddress1"));
			}
		}

		// Group labels come from the bundle, which the constructor assigns before any create
		// method runs. ResourceBundle.getString throws MissingResourceException for an absent key,
		// so a missing SDRNN_GROUP key stops construction.
		block.registerFormGroup("sdrnnGroup1", this.bundle.getString("SDRNN_GROUP_1"));
		block.registerFormGroup("sdrnnGroup2", this.bundle.getString("SDRNN_GROUP_2"));
		block.registerFormGroup("sdrnnGroup3", this.bundle.getString("SDRNN_GROUP_3"));
		block.registerFormGroup("sdrnnGroup4", this.bundle.getString("SDRNN_GROUP_4"));
		block.registerFormGroup("sdrnnGroup5", this.bundle.getString("SDRNN_GROUP_5"));
		block.registerFormGroup("sdrnnGroup6", this.bundle.getString("SDRNN_GROUP_6"));
		block.registerFormGroup("sdrnnGroup7", this.bundle.getString("SDRNN_GROUP_7"));

		// Each pair is laid out side by side on the form, for example currId beside currRate.
		block.registerFormPair("currId", "currRate");
		block.registerFormPair("discChr", "discNum");
		block.registerFormPair("taxId", "taxRate");
		block.registerFormPair("suppId", "name");
		block.registerFormPair("dlyAddrKey", "daddrName");
		block.registerFormPair("billAddrKey", "addrName");

		// HEADCOLFOCUS is read through the application-level lookup keyed by applicationHome.
		// Settings such as VALIDATEANA and POSTALCONT use the one-argument getSetting instead.
		String fieldName = BusinessUtility.getAppSetting(applicationHome, "HEADCOLFOCUS");
		// A blank or whitespace-only HEADCOLFOCUS is ignored. Otherwise the trimmed name is used.
		if (fieldName != null && fieldName.trim().length() != 0) {
			block.setRequestFocusFieldName(fieldName.trim());
		}
		block.setRequestFocusFieldName("suppId");

		return block;
	}

	private Block createSdrnlineBlock() {
		// Lines are stored through SdrnlineDBT. The constructor attaches this block under the
		// master whatever the settings.
		Block block = new Block(Sdrnline.class, SdrnlineDBT.class);

		// The same calculator instance is added to the block and given to the defaults applier.
		// New lines take their line number from the current maximum, so both must share one
		// instance.
		Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
		block.addCalculator(maxLineNoCalculator);
		block.setDefaultsApplier(new SdrnlineDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		// Every sub-block except the tax block sets a duplicate resetter of its own type.
		block.setDuplicateResetter(new SdrnlineDuplicateResetter());

		block.addTransformSupport(PQMarks.Storemas_Name());
		block.addTransformSupport(PQMarks.StkmasAttr1_Name());
		block.addTransformSupport(PQMarks.StkmasAttr2_Name());
		block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
		block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
		block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
		block.addTransformSupport(PQMarks.Accmas_AccName());
		block.addTransformSupport(PQMarks.Stkhs_Name());
		block.addTransformSupport(PQMarks.Dlytype_Name());
		block.addTransformSupport(PQMarks.Dlycode_Name());
		block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
		block.addTransformSupport(PQMarks.Projmas_Name());
		block.addTransformSupport(PQMarks.EpDept_Name());
		block.addTransformSupport(PQMarks.Stkuom_UomName());
		block.addTransformSupport(PQMarks.Stkuom_UomIdName());
		block.addTransformSupport(PQMarks.Stkmas_BrandId());
		block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
		block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
		block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
		block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
		block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
		block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
		block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
		block.addTransformSupport(PQMarks.Stkmas_Cat8Id());

		block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
		block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
		block.addTransformSupport(PQMarks.Stkmas_NameLang());
		// The transform support pool is built from TmpQtydtl with the lineMsg and colorMap names.
		// The kit block sets up the same pool with the same two names.
		block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {"lineMsg", "colorMap"}));
		// Line type, unit-weight UOM, completion flag and the kit price and quantity flags come
		// from system constants rather than PQMarks lookups.
		block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
		block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
		block.addTransformSupport(SystemConstantMarks._CompleteFlg());

		block.addTransformSupport(SystemConstantMarks.Kitmas_KitPriceFlg());
		block.addTransformSupport(SystemConstantMarks.Kitmas_KitQtyFlg());

		block.registerLOVBean("accId", LOVBeanMarks.ACCMASEDIT());
		block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
		block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
		block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
		block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
		block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
		block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
		// The pluId LOV and the PluIdValidator below both name PLUMASPURSUPP, so the picker and
		// the check refer to the same list.
		block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
		block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());

		// UOMLOV "N" switches the uom LOV to the stock-referenced purchase list. The UOM validator
		// chosen below follows the same test.
		String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
		// For example, UOMLOV "N" picks PURUOMREFSTK, while an unset UOMLOV or "Y" falls back to
		// STKUOM. The null test adds nothing beyond what the equals call already decides.
		if (uomlovSetting != null && "N".equals(uomlovSetting)) {
			block.registerLOVBean("uom", LOVBeanMarks.PURUOMREFSTK());
		} else {
			block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
		}
		block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
		block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
		block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
		block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
		block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
		block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
		// Store picking uses the location-limited STOREMASLOC list. The Storemas validator further
		// down is given STOREMAS instead, so the picker and the check name different lists.
		block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
		block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
		block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
		block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
		block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
		block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
		block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
		block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
		block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
		block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
		block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
		block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
		block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());

		if ("Y".equals(remarklovSetting)) {
			block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
		}

		// These record keys tie a line to its master, reference and trace rows, and all are locked
		// here. The kit block locks mainRecKey and masRecKey but not recKey, refRecKey or
		// traceRecKey.
		block.registerReadOnlyFieldName("recKey");
		block.registerReadOnlyFieldName("mainRecKey");
		block.registerReadOnlyFieldName("masRecKey");
		block.registerReadOnlyFieldName("refRecKey");
		block.registerReadOnlyFieldName("traceRecKey");
		block.registerReadOnlyFieldName("uomId");
		block.registerReadOnlyFieldName("discNum");

		// A null DISABLEUOMRATIO leaves uomRatio editable, and any value but "N" locks it.
		// DISABLESTKQTY, by contrast, needs an exact "Y".
		String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
		if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
			block.registerReadOnlyFieldName("uomRatio");
		}
		// disableStkQty was read once in the constructor and is shared by the line and kit blocks,
		// so both lock stkQty together or neither does.
		if ("Y".equals(this.disableStkQty)) {
			block.registerReadOnlyFieldName("stkQty");
		}

		block.registerReadOnlyFieldName("taxRate");

		block.registerReadOnlyFieldName("stkattr1Id");
		block.registerReadOnlyFieldName("stkattr2Id");
		block.registerReadOnlyFieldName("stkattr3Id");
		block.registerReadOnlyFieldName("stkattr4Id");
		block.registerReadOnlyFieldName("stkattr5Id");
		block.registerReadOnlyFieldName("srcCode");
		block.registerReadOnlyFieldName("srcLocId");
		block.registerReadOnlyFieldName("srcDocId");
		block.registerReadOnlyFieldName("srcRecKey");
		block.registerReadOnlyFieldName("srcLineRecKey");
		block.registerReadOnlyFieldName("oriRecKey");
		// The line totals, the home-currency line totals and the price-book fields are locked from
		// entry. lineTotalNet, lineTax and lineTotalWithTax also feed the master totals through
		// the linked calculators at the end of this method.
		block.registerReadOnlyFieldName("lineTotal");
		block.registerReadOnlyFieldName("lineTotalAftdisc");
		block.registerReadOnlyFieldName("lineTax");
		block.registerReadOnlyFieldName("lineTotalNet");
		block.registerReadOnlyFieldName("lineTotalWithTax");
		block.registerReadOnlyFieldName("pbCode");
		block.registerReadOnlyFieldName("pbPrice");
		block.registerReadOnlyFieldName("retailNetPrice");
		block.registerReadOnlyFieldName("completeFlg");
		block.registerReadOnlyFieldName("srcQty");
		block.registerReadOnlyFieldName("homeLineTax");
		block.registerReadOnlyFieldName("homeLineTotalNet");
		block.registerReadOnlyFieldName("homeLineTotalWithTax");
		block.registerReadOnlyFieldName("skuId");

		// UOMREFSTK is read before the validators so the UOM branch further down can test it. The
		// kit block reads the setting again for itself.
		String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

		block.addValidator(new NotNullValidator("name", 2));
		block.addValidator(new NotNullValidator("uomQty", 2));
		// stkQty is required even when DISABLESTKQTY "Y" makes it read-only. In that case it has
		// to be filled by code, such as the stock quantity automator registered below, rather than
		// typed.
		block.addValidator(new NotNullValidator("stkQty", 2));
		block.addValidator(new NotNullValidator("listPrice", 2));
		block.addValidator(new NotNullValidator("discNum", 2));
		block.addValidator(new NotNullValidator("netPrice", 2));
		block.addValidator(new NotNullValidator("unitWeight", 2));
		block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
		block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
		block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
		block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId"}, block.getLOVBean("deptId"), 2));
		block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId"}, block.getLOVBean("empId"), 2));
		block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
		block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", LOVBeanMarks.STOREMAS(), 2));

		// UOM validators are added only when UOMREFSTK is "N" or "S". Null or any other value adds
		// none, and the uom is then not checked here.
		if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
			// Traced cases: UOMREFSTK "S" with UOMLOV "N" adds CustomizeUomValidator plus the
			// no-argument CustomizeUomForeignDatabaseValidator. UOMREFSTK "N" with UOMLOV unset
			// adds the uom-field CustomizeUomForeignDatabaseValidator plus the no-argument one.
			// Either way, two UOM validators are added.
			if (uomlovSetting != null && "N".equals(uomlovSetting)) {
				block.addValidator(new CustomizeUomValidator());
			} else {
				block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
			}
			block.addValidator(new CustomizeUomForeignDatabaseValidator());
		}

		// The account and tax ids are checked with the LOV beans registered for them above. The
		// kit block has neither field check.
		block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId"},block.getLOVBean("accId"), 2));
		block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"taxId"}, block.getLOVBean("taxId"), 2));
		block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
		block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
		block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
		// Attributes 1 and 2 are checked as a pair with stkId against the stock-specific tables.
		// Attributes 3 to 5 pair the value with its attribute id in the detail tables. The
		// attribute ids themselves are then checked on their own further down.
		block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[] {"stkId", "stkattr1"}, 2));
		block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[] {"stkId", "stkattr2"}, 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[] {"stkattr3Id", "stkattr3"}, 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[] {"stkattr4Id", "stkattr4"}, 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[] {"stkattr5Id", "stkattr5"}, 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
		String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");

		// With STKMASCUST "N", refStkId must exist as a supplier stock code (stkIdSupp) in
		// StkmasSupp.
		if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
			block.addValidator(new ForeignDatabaseValidator(StkmasSupp.class, "stkIdSupp", "refStkId", 2));
		}

		if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
			block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
		}

		// These validators compare line values against the master Sdrnmas. pluId and stkId take
		// extra flags, while storeId uses the default form.
		block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sdrnmas.class, "pluId", false, true));
		block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sdrnmas.class, "stkId", false, true));
		block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sdrnmas.class, "storeId"));

		block.addAutomator(AutomatorMarks.StkIdAutomatorForDocument());
		// The customised stock automator follows the standard one, so it works from the name,
		// price and UOM values already filled in.
		block.addAutomator(new CustomizeStkIdAutomator());
		// The remaining automators follow a fixed order: PLU, then prices and discount, then UOM
		// quantity, UOM, ratio and stock quantity, then tax, currency, line type, name, the five
		// attributes and finally the reference stock id.
		block.addAutomator(AutomatorMarks.PluIdAutomatorForDocument());
		block.addAutomator(AutomatorMarks.ListPriceAutomator());
		block.addAutomator(AutomatorMarks.DiscChrAutomator());
		block.addAutomator(AutomatorMarks.NetPriceAutomator());
		block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
		block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
		block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
		block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
		// Tax and currency automators are registered only in the line block. The kit block has
		// neither, which matches its lack of tax and currency validation.
		block.addAutomator(AutomatorMarks.TaxIdAutomator());
		block.addAutomator(AutomatorMarks.CurrIdAutomator());
		block.addAutomator(AutomatorMarks.LineTypeAutomatorForDocument());
		block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
		block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
		block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
		block.addAutomator(AutomatorMarks.Stkattr3Automator());
		block.addAutomator(AutomatorMarks.Stkattr4Automator());
		block.addAutomator(AutomatorMarks.Stkattr5Automator());
		block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

		// With STKNAMEUOM "Y", tooltips show the stock name and mark uom in red when it differs
		// from uomId. Otherwise only the name column gets a tooltip. Remark always gets one.
		if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
		  block.addToolTipSwitch(new StkNameToolTipSwitch());
		  block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
		} else {
		  block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
		}
		block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));

		// Line totals roll up into the master: lineTotalNet into totalNet, lineTax into totalTax
		// and lineTotalWithTax into grantTotal. Those master fields are read-only for that reason.
		block.addCalculator(new LinkedValueCalculator("lineTotalNet", Sdrnmas.class, "totalNet", bundle.getString("STRING_TOTAL_NET")));
		block.addCalculator(new LinkedValueCalculator("lineTax", Sdrnmas.class, "totalTax", bundle.getString("STRING_TOTAL_TAX")));
		block.addCalculator(new LinkedValueCalculator("lineTotalWithTax", Sdrnmas.class, "grantTotal", bundle.getString("STRING_GRAND_TOTAL")));

		// COLFOCUS is passed exactly as the application-level lookup returns it, with none of the
		// blank test or trimming applied to the header's HEADCOLFOCUS.
		block.setRequestFocusFieldName(BusinessUtility.getAppSetting(applicationHome, "COLFOCUS"));

		return block;
    }

	private Block createSdrnlineKitBlock() {
        // Mirrors the line block, except that storeId is required. It has no accounting, tax or
        // analysis fields and no linked totals, so kit rows never change master totals.
        Block block = new Block(SdrnlineKit.class, SdrnlineKitDBT.class);

        // The kit block creates its own MaxCalculator and gives it to its defaults applier. Kit
        // line numbers are therefore taken from the kit rows' lineNo values, not from the parent
        // line block's.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SdrnlineKitDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new SdrnlineKitDuplicateResetter());

        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
		block.addTransformSupport(PQMarks.Stkuom_UomName());
		block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkmas_BrandId());
        block.addTransformSupport(PQMarks.Stkmas_Cat1Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat2Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat3Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat4Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat5Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat6Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat7Id());
        block.addTransformSupport(PQMarks.Stkmas_Cat8Id());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[] {"lineMsg", "colorMap"}));
        block.addTransformSupport(SystemConstantMarks.Linetypepur_LineType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_UnitWeightUom());
		// The kit block registers only the HS code, PLU, stock, UOM, attribute, store and
		// reference stock lists. The line block's account, department, employee, project, tax,
		// delivery and analysis lists are absent here.
		block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
		block.registerLOVBean("pluId", LOVBeanMarks.PLUMASPURSUPP());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASPURINPUT());

        // UOMLOV is read again here rather than shared with the line block. The same "N" test
        // chooses between PURUOMREFSTK and STKUOM.
        String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
		if (uomlovSetting != null && "N".equals(uomlovSetting)) {
			block.registerLOVBean("uom", LOVBeanMarks.PURUOMREFSTK());
        } else {
	        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        }
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
		block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
		block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
		block.registerLOVBean("refStkId", LOVBeanMarks.STKMASSUPP());

		if ("Y".equals(remarklovSetting)) {
			block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
		}

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("uomId");
        block.registerReadOnlyFieldName("discNum");

		// DISABLEUOMRATIO and DISABLESTKQTY follow the same tests as in the line block, so the two
		// blocks lock uomRatio and stkQty under the same settings.
		String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
		if (disableUomRatio != null && !"N".equals(disableUomRatio)) {
			block.registerReadOnlyFieldName("uomRatio");
		}
		if ("Y".equals(this.disableStkQty)) {
			block.registerReadOnlyFieldName("stkQty");
		}

        block.registerReadOnlyFieldName("taxRate");

        block.registerReadOnlyFieldName("stkattr1Id");
        block.registerReadOnlyFieldName("stkattr2Id");
        block.registerReadOnlyFieldName("stkattr3Id");
        block.registerReadOnlyFieldName("stkattr4Id");
		block.registerReadOnlyFieldName("stkattr5Id");
		block.registerReadOnlyFieldName("srcCode");
		block.registerReadOnlyFieldName("srcLocId");
		block.registerReadOnlyFieldName("srcDocId");
		block.registerReadOnlyFieldName("srcRecKey");
		block.registerReadOnlyFieldName("srcLineRecKey");
		block.registerReadOnlyFieldName("oriRecKey");
		block.registerReadOnlyFieldName("lineTotal");
		block.registerReadOnlyFieldName("lineTotalAftdisc");
		block.registerReadOnlyFieldName("lineTax");
		block.registerReadOnlyFieldName("lineTotalNet");
		block.registerReadOnlyFieldName("lineTotalWithTax");
		block.registerReadOnlyFieldName("pbCode");
		block.registerReadOnlyFieldName("pbPrice");
		block.registerReadOnlyFieldName("retailNetPrice");
		block.registerReadOnlyFieldName("srcQty");
		block.registerReadOnlyFieldName("skuId");

        String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");

        block.addValidator(new NotNullValidator("name", 2));
        block.addValidator(new NotNullValidator("uomQty", 2));
        block.addValidator(new NotNullValidator("stkQty", 2));
        block.addValidator(new NotNullValidator("listPrice", 2));
        block.addValidator(new NotNullValidator("discNum", 2));
        block.addValidator(new NotNullValidator("netPrice", 2));
        block.addValidator(new NotNullValidator("unitWeight", 2));
        block.addValidator(new NotNullValidator("storeId", 2));
		block.addValidator(new PluIdValidator("PLUMASPURSUPP"));
		block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", block.getLOVBean("stkId"), 2));
		block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
		block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", LOVBeanMarks.STOREMAS(), 2));

		// UOM validation repeats the line block's branching exactly, using this method's own
		// copies of UOMREFSTK and UOMLOV.
		if ("N".equals(uomRefStkSetting) || "S".equals(uomRefStkSetting)) {
			if (uomlovSetting != null && "N".equals(uomlovSetting)) {
				block.addValidator(new CustomizeUomValidator());
			} else {
        		block.addValidator(new CustomizeUomForeignDatabaseValidator("uom"));
			}
            block.addValidator(new CustomizeUomForeignDatabaseValidator());
		}

        // Delivery type, zone and code are checked here even though this block registers no LOV
        // for dlytypeId, dlyzoneId or dlycodeId.
        block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
        block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
        block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[] {"stkId", "stkattr1"}, 2));
        block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[] {"stkId", "stkattr2"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[] {"stkattr3Id", "stkattr3"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[] {"stkattr4Id", "stkattr4"}, 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[] {"stkattr5Id", "stkattr5"}, 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
		block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));

		String stkMasCustSetting = BusinessUtility.getSetting("STKMASCUST");
		if (stkMasCustSetting != null && "N".equals(stkMasCustSetting)) {
        	block.addValidator(new ForeignDatabaseValidator(StkmasSupp.class, "stkIdSupp", "refStkId", 2));
        }

        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sdrnmas.class, "pluId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sdrnmas.class, "stkId", false, true));
        block.addValidator(new LegacyDocumentLineRelatedInformationValidator(Sdrnmas.class, "storeId"));

        // The kit automator chain matches the line block's, except that CustomizeStkIdAutomator,
        // TaxIdAutomator and CurrIdAutomator are left out.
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
        block.addAutomator(AutomatorMarks.RefStkIdAutomatorForDocument());

        if ("Y".equals(BusinessUtility.getSetting("STKNAMEUOM"))) {
          block.addToolTipSwitch(new StkNameToolTipSwitch());
          block.addToolTipSwitch(new ColumnValueCompareToolTipSwitch("uom", "uomId", null, null, Color.RED));
        } else {
          block.addToolTipSwitch(new ColumnValueToolTipSwitch("name"));
        }

		block.addToolTipSwitch(new ColumnValueToolTipSwitch("remark"));
        
        return block;
    }

	private Block createSdrnrefBlock() {
        Block block =  new Block(Sdrnref.class, SdrnrefDBT.class);

        // Reference rows get their own MaxCalculator, shared with SdrnrefDefaultsApplier,
        // following the same pattern as the line block.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SdrnrefDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
		block.setDuplicateResetter(new SdrnrefDuplicateResetter());

        // docrefId has a LOV and the CustomizeDocrefIdAutomator but no validator. This block adds
        // no validators of any kind, so nothing here checks docrefId against a table.
        block.registerLOVBean("docrefId", LOVBeanMarks.DOCREFMAS());
        if ("Y".equals(remarklovSetting)) {
        	block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        block.addAutomator(new CustomizeDocrefIdAutomator());

        // These two master keys are the only fields this method registers as read-only.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");

        return block;
    }

	private Block createSdrntaxBlock() {
        // The tax block has no MaxCalculator and no duplicate resetter. Its defaults applier, set
        // below, is built without a line-number calculator.
        Block block = new Block(Sdrntax.class, SdrntaxDBT.class);

        // Here accId holds a supplier. It uses the supplier LOV and is validated against Supplier
        // by mapping accId onto suppId.
        block.registerLOVBean("accId", LOVBeanMarks.SUPPLIEREDIT());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // taxSign gets its display from the Taxdtl system constant, and it is required by a
        // validator below.
        block.addTransformSupport(SystemConstantMarks.Taxdtl_TaxSign());

        block.setDefaultsApplier(new SdrntaxDefaultsApplier(new ApplicationHomeVariable(applicationHome)));

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        // The tax rate and the x-currency amounts and rate are locked from entry. xamt, xsrcAmt
        // and xcurrRate are the target fields of the x-currency automators below.
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("xamt");
        block.registerReadOnlyFieldName("xsrcAmt");
        block.registerReadOnlyFieldName("xcurrRate");

        // Tax rows need a tax id, a reference date and a tax sign. Unlike the master, this block
        // requires no currency or rate field.
        block.addValidator(new NotNullValidator("taxId", 2));
        block.addValidator(new NotNullValidator("refDate", 2));
        block.addValidator(new NotNullValidator("taxSign", 2));
        block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[] {"suppId"}, new String[] {"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"taxId"}, block.getLOVBean("taxId"), 2));
		// The currency is checked as the orgId and currId pair against EpCurr, the same rule the
		// master and other-charge blocks use.
		block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] {"orgId", "currId"}, 2));

        // Each amount is paired with its home value through currRate (currAmt to amt, srcCurrAmt
        // to srcAmt) and through xcurrRate for the x fields. Changing the currency, the rate or
        // the amount recomputes the other side.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("accId", "accName", "currId", "currRate"));
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currAmt", "amt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "srcCurrAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrRateAutomator("srcCurrAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currAmt", "currRate", "amt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("srcCurrAmt", "currRate", "srcAmt"));
		block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currAmt", "xamt"));
		block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "srcCurrAmt", "xsrcAmt"));
		block.addAutomator(AutomatorMarks.XcurrRateAutomator("currAmt", "xcurrRate", "xamt"));
		block.addAutomator(AutomatorMarks.XcurrRateAutomator("srcCurrAmt", "xcurrRate", "xsrcAmt"));
		block.addAutomator(AutomatorMarks.XcurrAmtAutomator("currAmt", "xcurrRate", "xamt"));
		block.addAutomator(AutomatorMarks.XcurrAmtAutomator("srcCurrAmt", "xcurrRate", "xsrcAmt"));
		// The tax automator is attached once per trigger field, so a change to any of these fields
		// recalculates the tax.
		block.addAutomator(AutomatorMarks.TaxXAutomator("currId"));
		block.addAutomator(AutomatorMarks.TaxXAutomator("currRate"));
		block.addAutomator(AutomatorMarks.TaxXAutomator("taxId"));
		block.addAutomator(AutomatorMarks.TaxXAutomator("taxRate"));
		block.addAutomator(AutomatorMarks.TaxXAutomator("srcCurrAmt"));
		block.addAutomator(AutomatorMarks.TaxXAutomator("xcurrRate"));

		// Field calculators give the four amount columns their totals, with labels from the
		// bundle. The two CustomCalculators add further totals, named currTotalAmt and
		// homeTotalAmt, on the recKey and currRate fields.
		block.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
		block.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
		block.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT")));
		block.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT")));
        block.addCalculator(new CustomCalculator("recKey", bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"), "currTotalAmt"));
        block.addCalculator(new CustomCalculator("currRate", bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"), "homeTotalAmt"));

        return block;
    }

	/**
	 * Clearing rows have no defaults applier and almost every field is read-only. Only the clearing
	 * amount clrCurrOpenAmt is meant to change, and a currAmt automator turns it into clrOpenAmt;
	 * the item's own open amounts stay read-only.
	 */
	private Block createSdrnclrBlock() {
        // Clearing rows are stored through SdrnclrDBT. Unlike the line, kit, reference and
        // other-charge blocks, this block gets no MaxCalculator.
        Block block = new Block(Sdrnclr.class, SdrnclrDBT.class);

        block.setDuplicateResetter(new SdrnclrDuplicateResetter());

        // Name lookups cover the Csaccmas account, the Accmas reference and control accounts,
        // department, employee, project, source code and all ten analysis codes.
        block.addTransformSupport(PQMarks.Csaccmas_AccNamenoflg());
        block.addTransformSupport(PQMarks.Accmas_RefName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());

        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("dtlRecKey");
        block.registerReadOnlyFieldName("itemDate");
        block.registerReadOnlyFieldName("accId");
        block.registerReadOnlyFieldName("description");
        block.registerReadOnlyFieldName("itemRef");
        block.registerReadOnlyFieldName("currId");
        block.registerReadOnlyFieldName("currRate");
        block.registerReadOnlyFieldName("currCr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("currDr");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("clrOpenAmt");
        block.registerReadOnlyFieldName("currOpenAmt");
        block.registerReadOnlyFieldName("openAmt");
        block.registerReadOnlyFieldName("gainlossAmt");
        block.registerReadOnlyFieldName("refId");
        block.registerReadOnlyFieldName("empId");
        block.registerReadOnlyFieldName("projId");
        block.registerReadOnlyFieldName("deptId");
        block.registerReadOnlyFieldName("anaId1");
        block.registerReadOnlyFieldName("anaId2");
        block.registerReadOnlyFieldName("anaId3");
        block.registerReadOnlyFieldName("anaId4");
        block.registerReadOnlyFieldName("anaId5");
        block.registerReadOnlyFieldName("anaId6");
        block.registerReadOnlyFieldName("anaId7");
        block.registerReadOnlyFieldName("anaId8");
        block.registerReadOnlyFieldName("anaId9");
        block.registerReadOnlyFieldName("anaId10");
        block.registerReadOnlyFieldName("srcCode");
        block.registerReadOnlyFieldName("srcDocId");
        block.registerReadOnlyFieldName("srcLocId");
        block.registerReadOnlyFieldName("srcRecKey");
        block.registerReadOnlyFieldName("contAcc");
        block.registerReadOnlyFieldName("clrCurrRate");

        // accId and currRate are required although both are registered read-only above, so a
        // clearing row must arrive with them already filled.
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("currRate", 2));

        // Analysis validation follows VALIDATEANA as in the other blocks, even though anaId1 to
        // anaId10 are all read-only here.
        if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
        	block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
        	block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
        	block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
        	block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
        	block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
        	block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
        	block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
        	block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
        	block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
        	block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
        }

        block.addAutomator(AutomatorMarks.CurrAmtAutomator("clrCurrOpenAmt", "currRate", "clrOpenAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currOpenAmt", "currRate", "openAmt"));

        // The field calculators total the clearing amount and the item's open amount across
        // clearing rows, with labels from the bundle.
        block.addCalculator(CalculatorMarks.FieldCalculator("clrCurrOpenAmt", bundle.getString("CALCULATOR_CLR_CURR_OPEN_AMT")));
        block.addCalculator(CalculatorMarks.FieldCalculator("currOpenAmt", bundle.getString("CALCULATOR_CURR_OPEN_AMT")));

        return block;
    }

	private Block createSdrnotherBlock() {
        Block block =  new Block(Sdrnother.class, SdrnotherDBT.class);

        // Other-charge rows number themselves with their own MaxCalculator, which is shared with
        // SdrnotherDefaultsApplier.
        Calculator maxLineNoCalculator = CalculatorMarks.MaxCalculator("lineNo");
        block.addCalculator(maxLineNoCalculator);
        block.setDefaultsApplier(new SdrnotherDefaultsApplier(new ApplicationHomeVariable(applicationHome), maxLineNoCalculator));
        block.setDuplicateResetter(new SdrnotherDuplicateResetter());

        block.addTransformSupport(PQMarks.Csaccmas_AccName());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Paytype_Name());
        block.addTransformSupport(PQMarks.Accmas_ContAccName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId1Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId2Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId3Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId4Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId5Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId6Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId7Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId8Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId9Name());
        block.addTransformSupport(PQMarks.GlanaDtl_AnaId10Name());
        // The Csmas name lookup and the Nrinother account type constant back csId and accType;
        // both fields are checked or required further down.
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(SystemConstantMarks.Nrinother_AccType());

        // Here accId is a customer or supplier account from CSACCMAS2. It is validated against
        // Csaccmas by mapping accId onto csId, while contAcc is checked against Accmas.
        block.registerLOVBean("accId", LOVBeanMarks.CSACCMAS2());
        block.registerLOVBean("termId", LOVBeanMarks.TERMSUPP());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPTEDIT());
        block.registerLOVBean("empId", LOVBeanMarks.EMPEDIT());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAXACTIVE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        // contAcc uses the same control-account list as the header's contAccId, and it is
        // validated against Accmas accId below.
        block.registerLOVBean("contAcc", LOVBeanMarks.ACCMASCONTEDIT());
        block.registerLOVBean("payId", LOVBeanMarks.PAYTYPE());
        block.registerLOVBean("anaId1", LOVBeanMarks.GLANAID01());
        block.registerLOVBean("anaId2", LOVBeanMarks.GLANAID02());
        block.registerLOVBean("anaId3", LOVBeanMarks.GLANAID03());
        block.registerLOVBean("anaId4", LOVBeanMarks.GLANAID04());
        block.registerLOVBean("anaId5", LOVBeanMarks.GLANAID05());
        block.registerLOVBean("anaId6", LOVBeanMarks.GLANAID06());
        block.registerLOVBean("anaId7", LOVBeanMarks.GLANAID07());
        block.registerLOVBean("anaId8", LOVBeanMarks.GLANAID08());
        block.registerLOVBean("anaId9", LOVBeanMarks.GLANAID09());
        block.registerLOVBean("anaId10", LOVBeanMarks.GLANAID10());
        // csId has its own CSMAS list and is checked further down against Csmas as the pair csId
        // and orgId.
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());

        if ("Y".equals(remarklovSetting)) {
            block.registerLOVBean("remark", LOVBeanMarks.EPREMARK());
        }

        // dr, cr, srcAmt and their x counterparts are locked from entry. The automators below
        // derive them from currDr, currCr and currSrcAmt through currRate and xcurrRate.
        block.registerReadOnlyFieldName("mainRecKey");
        block.registerReadOnlyFieldName("masRecKey");
        block.registerReadOnlyFieldName("dr");
        block.registerReadOnlyFieldName("cr");
        block.registerReadOnlyFieldName("srcAmt");
        block.registerReadOnlyFieldName("taxRate");
        block.registerReadOnlyFieldName("xcr");
        block.registerReadOnlyFieldName("xdr");
        block.registerReadOnlyFieldName("xsrcAmt");

        // accType is required. AccTypeAutomatorForDocument, registered last, is the automator that
        // takes accId and names accType as its field.
        block.addValidator(new NotNullValidator("accType", 2));
        block.addValidator(new NotNullValidator("accId", 2));
        block.addValidator(new NotNullValidator("description", 2));
        block.addValidator(new NotNullValidator("currRate", 2));
        // Project, department and employee use the same LOV-backed checks as in the header and
        // line blocks.
        block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", block.getLOVBean("projId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[] {"deptId"}, block.getLOVBean("deptId"), 2));
        block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[] {"empId"}, block.getLOVBean("empId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Csaccmas.class, new String[] {"csId"}, new String[] {"accId"}, block.getLOVBean("accId"), 2));
        block.addValidator(new ForeignDatabaseValidator(Accmas.class, new String[] {"accId"}, new String[] {"contAcc"}, block.getLOVBean("contAcc"), 2));
		block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[] {"orgId", "currId"}, 2));
		block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[] {"termId"}, block.getLOVBean("termId"), 2));
		block.addValidator(new ForeignDatabaseValidator(Paytype.class, "payId", 2));
        block.addValidator(new ForeignDatabaseValidator(Csmas.class, new String[] {"csId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[] {"taxId"}, block.getLOVBean("taxId"), 2));

		if ("Y".equals(BusinessUtility.getSetting("VALIDATEANA"))) {
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID01", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID02", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID03", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID04", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID05", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID06", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID07", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID08", applicationHome.getOrgId()));
			block.addValidator(new AnalysisCodeDatabaseValidator(GlanaDtl.class, 2, "GLANAID09", applicationHome.getOrgId()));
			block.addValidator(new ForeignDatabaseValidator(CashflowCode.class, "code", "anaId10", block.getLOVBean("anaId10"), 2));
		}

		// The custom tax, currency and rate automators come first, so the standard Dr/Cr and
		// source-amount automators below work on their results.
		block.addAutomator(new CustomizeTaxIdAutomator());
        block.addAutomator(new CustomizeOtherTaxIdAutomator());
        block.addAutomator(new CustomizeTaxRateAutomator());
        block.addAutomator(new CustomizeCurrIdAutomator());
        block.addAutomator(new CustomizeCurrRateAutomator());
        // Debit and credit use the customised CurrAmtAutomator. The source amount uses the
        // standard CurrRate, CurrId and CurrAmt automators with the same currRate field.
        block.addAutomator(new CustomizeCurrAmtAutomator("currDr", "currRate", "dr"));
        block.addAutomator(new CustomizeCurrAmtAutomator("currCr", "currRate", "cr"));
        block.addAutomator(AutomatorMarks.CurrCrAutomator());
        block.addAutomator(AutomatorMarks.CurrDrAutomator());
        block.addAutomator(AutomatorMarks.CurrRateAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("currId", "currRate", "currSrcAmt", "srcAmt"));
        block.addAutomator(AutomatorMarks.CurrAmtAutomator("currSrcAmt", "currRate", "srcAmt"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currDr", "xcurrRate", "xdr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currCr", "xcurrRate", "xcr"));
        block.addAutomator(AutomatorMarks.XcurrRateAutomator("currSrcAmt", "xcurrRate", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.XcurrAmtAutomator("currSrcAmt", "xcurrRate", "xsrcAmt"));
        // The x-currency automators cover currDr, currCr and currSrcAmt. XcurrIdAutomator is
        // registered once with no arguments and then three more times, once for each amount pair.
        block.addAutomator(AutomatorMarks.XcurrCrAutomator());
        block.addAutomator(AutomatorMarks.XcurrDrAutomator());
        block.addAutomator(AutomatorMarks.XcurrIdAutomator());
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currCr", "xcr"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currDr", "xdr"));
        block.addAutomator(AutomatorMarks.XcurrIdAutomator("currId", "xcurrRate", "currSrcAmt", "xsrcAmt"));
        block.addAutomator(AutomatorMarks.AccTypeAutomatorForDocument("accId", "", "accType"));

        // Field calculators total the debit and credit columns, in both transaction and home
        // currency.
        block.addCalculator(CalculatorMarks.FieldCalculator("currDr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("dr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("currCr"));
        block.addCalculator(CalculatorMarks.FieldCalculator("cr"));
        return block;
    }
	/**
	 * Shared by all instances. close is the only method here that writes to it.
	 */
	private static final Log LOG = LogFactory.getLog(SDRNN.class);
    private final ResourceBundle bundle;
    /**
     * Built in the constructor and added to the document as a value context. The application-level
     * setting lookups are keyed by it.
     */
    private final ApplicationHome applicationHome;
    /**
     * Only topBlockBeanChanged reads this constant. The validator, LOV and form pair in
     * createSdrnmasBlock spell the name as a literal, so all of them must change together.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";

    /**
     * Each block is created once by its create method and kept whether or not the constructor
     * attaches it. getBlocks returns all seven.
     */
    private final Block sdrnmasBlock;
    private final Block sdrnlineBlock;
    private final Block sdrnlineKitBlock;
    private final Block sdrntaxBlock;
    private final Block sdrnrefBlock;
    private final Block sdrnclrBlock;
    private final Block sdrnotherBlock;
    /**
     * Rooted at sdrnmasBlock. The action method opens and adds documents through it.
     */
    private final Document document;
    private final View documentView;
	/**
	 * Raw REMARKLOV value, possibly null. Every create method except the clearing one registers
	 * the remark LOV only when this equals "Y".
	 */
	private final String remarklovSetting;
	/**
	 * Raw DISABLESTKQTY value, possibly null. Only the line and kit blocks read it.
	 */
	private final String disableStkQty;

	/**
	 * With no source home, the constructor falls back to EpbSharedObjects for charset, location,
	 * organisation and user.
	 */
	public SDRNN() {
		this(null);
	}

	public SDRNN(ApplicationHome sourceApplicationHome) {
        // The bundle must be loaded before any create method runs, because those methods call
        // bundle.getString for form-group and calculator labels.
        this.bundle = ResourceBundle.getBundle("sdrnn", BundleControl.getAppBundleControl());
		// The app code is always the class simple name, so settings looked up by app code use
		// "SDRNN" whichever caller opens this.
		this.applicationHome = new ApplicationHome(SDRNN.class.getSimpleName(),
			sourceApplicationHome == null ? EpbSharedObjects.getCharset() : sourceApplicationHome.getCharset(),
			sourceApplicationHome == null ? EpbSharedObjects.getLocId() : sourceApplicationHome.getLocId(),
			sourceApplicationHome == null ? EpbSharedObjects.getOrgId() : sourceApplicationHome.getOrgId(),
			sourceApplicationHome == null ? EpbSharedObjects.getUserId() : sourceApplicationHome.getUserId());
		
        // KITITEM and MASTAX are tested again when the import and stock actions are installed, so
        // they are held in locals. MASREF is tested only for the sub-block wiring.
        String kititemSetting = BusinessUtility.getSetting("KITITEM");
        String taxSetting = BusinessUtility.getSetting("MASTAX");
        String refSetting = BusinessUtility.getSetting("MASREF");
		this.remarklovSetting = BusinessUtility.getSetting("REMARKLOV");
		this.disableStkQty = BusinessUtility.getSetting("DISABLESTKQTY");

		// The create methods read remarklovSetting and disableStkQty, so both fields must be
		// assigned above this line. If the block creation moves earlier, those reads see null: the
		// remark LOV is never registered and stkQty stays editable.
		this.sdrnmasBlock = createSdrnmasBlock();
        this.sdrnlineBlock = createSdrnlineBlock();
		this.sdrnlineKitBlock = createSdrnlineKitBlock();
		this.sdrntaxBlock = createSdrntaxBlock();
        this.sdrnrefBlock = createSdrnrefBlock();
		this.sdrnclrBlock = createSdrnclrBlock();
		this.sdrnotherBlock = createSdrnotherBlock();
        // Line, other-charge and clearing blocks are always attached to the master. Tax, reference
        // and kit blocks depend on settings, so code that looks up those blocks by parent must
        // allow for them being absent.
        sdrnmasBlock.addSubBlock(sdrnlineBlock);
        // MASTAX disables the tax block only when it is exactly "N". A null or any other value
        // keeps it.
        if (taxSetting == null || !"N".equals(taxSetting)) {
            // When present, the tax block is attached straight after the line block, ahead of the
            // reference, other-charge and clearing blocks.
            sdrnmasBlock.addSubBlock(sdrntaxBlock);
		}
        // MASREF follows the MASTAX rule. For example, "N" leaves the reference block out, while
        // "Y" or an unset value attaches it.
        if (refSetting == null || !"N".equals(refSetting)) {
            sdrnmasBlock.addSubBlock(sdrnrefBlock);
		}

        // The kit block hangs under the line block, not the master, so kit rows belong to a single
        // line.
        if (kititemSetting == null || !"N".equals(kititemSetting)) {
            sdrnlineBlock.addSubBlock(sdrnlineKitBlock);
		}

		// The other-charge and clearing blocks are added after the optional ones, so their
		// position among the master's sub-blocks changes with the settings.
		sdrnmasBlock.addSubBlock(sdrnotherBlock);
		// Clearing is attached last, so it is the master's final sub-block in every configuration.
		sdrnmasBlock.addSubBlock(sdrnclrBlock);

		// Registering this class as listener is what makes topBlockBeanChanged run. Adding
		// applicationHome as a value context exposes org, loc and user values to validators and
		// automators.
		document = new Document(sdrnmasBlock);
		document.addDocumentListener(this);
		document.addValueContext(applicationHome);

		// field privileges

		SdrnnSecurityControl securityControl = new SdrnnSecurityControl();
	    // Price and total fields are bound to privilege codes. Purchase amounts use PURPRICE,
	    // retail amounts RETAILPRICE, and the list price LISTPRICE. A new money field needs its
	    // own entry here to be covered.
	    securityControl.registerPrivilege("discNum", "PURPRICE");
	    securityControl.registerPrivilege("discChr", "PURPRICE");
	    securityControl.registerPrivilege("beforeDisc", "PURPRICE");
	    securityControl.registerPrivilege("totalDisc", "PURPRICE");
	    securityControl.registerPrivilege("totalNet", "PURPRICE");
	    securityControl.registerPrivilege("totalTax", "PURPRICE");
	    securityControl.registerPrivilege("totalRetail", "RETAILPRICE");
	    securityControl.registerPrivilege("grantTotal", "PURPRICE");
	    securityControl.registerPrivilege("totalAftdisc", "PURPRICE");

	    securityControl.registerPrivilege("listPrice", "LISTPRICE");
	    securityControl.registerPrivilege("netPrice", "PURPRICE");
	    securityControl.registerPrivilege("retailNetPrice", "RETAILPRICE");
	    securityControl.registerPrivilege("lineTotal", "PURPRICE");
	    securityControl.registerPrivilege("lineTotalAftdisc", "PURPRICE");
	    securityControl.registerPrivilege("lineTotalNet", "PURPRICE");
	    securityControl.registerPrivilege("lineTax", "PURPRICE");
	    securityControl.registerPrivilege("pbPrice", "PURPRICE");
	    securityControl.registerPrivilege("homeTotalNet", "PURPRICE");
	    securityControl.registerPrivilege("homeTotalTax", "PURPRICE");
	    securityControl.registerPrivilege("homeGrandTotal", "PURPRICE");
	    securityControl.registerPrivilege("lineTotalWithTax", "PURPRICE");
	    securityControl.registerPrivilege("amtSpell", "PURPRICE");
	    securityControl.registerPrivilege("homeLineTax", "PURPRICE");
	    securityControl.registerPrivilege("homeLineTotalNet", "PURPRICE");
	    securityControl.registerPrivilege("homeLineTotalWithTax", "PURPRICE");

	    // The control is attached before the view is built, so the view is created from a document
	    // that already carries its privileges.
	    document.setSecurityControl(securityControl);

		// One config instance is shared by the view builder and every action below, so all of them
		// read the same app properties.
		Properties appConfig = ConfigUtility.loadAppConfig(this, true);

		// documentView is final and assigned here, once the document tree, listener, value context
		// and security control are complete. Every installer call below uses it.
		documentView = DocumentViewBuilder.buildDocumentView(document, appConfig);

        // Each function group receives a fixed array of function indexes. These arrays alone
        // decide which entries the menus offer, so editing them changes the menus.
        DocumentTransitionFunctionGroup documentTransitionFunctionGroup = new DocumentTransitionFunctionGroup(documentView, new int[] {0, 1, 2, 3, 4, 5, 19, 11, 12, 13});
		DocumentViewBuilder.installMenu(documentView, documentTransitionFunctionGroup.getName(), documentTransitionFunctionGroup.getActions());

		DocumentHelperFunctionGroup documentHelperFunctionGroup = new DocumentHelperFunctionGroup(documentView, new int[] {1, 4, 7, 9, 10, 11, 12, 13, 14, 16, 18, 30});
		DocumentViewBuilder.installMenu(documentView, documentHelperFunctionGroup.getName(), documentHelperFunctionGroup.getActions());

		DocumentBatchFunctionGroup documentBatchFunctionGroup = new DocumentBatchFunctionGroup(documentView, new int[] {0, 14});
		DocumentViewBuilder.installMenu(documentView, documentBatchFunctionGroup.getName(), documentBatchFunctionGroup.getActions());

		// The shortcut and chat room components are installed on the master block with false as
		// the last argument. Default input, the separator and the transfer actions use true.
		DocumentViewBuilder.installComponents(documentView, sdrnmasBlock, new DocumentShortcutFunctionGroup(documentView).getActions(), false);
		DocumentViewBuilder.installComponent(documentView, sdrnmasBlock, new OpenChatRoomAction(documentView, sdrnmasBlock, applicationHome.getAppCode()), false);
		// Installed on the master block but given the line block, so default input fills line
		// rows.
		DocumentViewBuilder.installComponent(documentView, sdrnmasBlock, new DefaultInputAction(documentView, sdrnlineBlock, appConfig, "SDRNN"), true);

		// TRANSFER is read three times, with indexes 1, 2 and 3, through the lookup keyed by app
		// code, location and organisation. For example, trans1 "Y", trans2 "N" and trans3 unset
		// install the separator and only TransferFromSinvAction.
		String trans1 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 1);
		String trans2 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 2);
		String trans3 = BusinessUtility.getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), "TRANSFER", 3);

		// A null TRANSFER setting counts as "not N", so the separator is installed even though no
		// transfer action follows. Each transfer action below needs an exact "Y".
		if (!"N".equals(trans1) || !"N".equals(trans2) || !"N".equals(trans3)) {
			DocumentViewBuilder.installComponent(documentView, sdrnmasBlock, null, true);
		}

		if ("Y".equals( trans1)) {
			DocumentViewBuilder.installComponent(documentView, sdrnmasBlock, new TransferFromSinvAction(documentView, sdrnmasBlock, appConfig), true);
		}

		if ("Y".equals( trans2)) {
			DocumentViewBuilder.installComponent(documentView, sdrnmasBlock, new TransferFromSdrnrAction(documentView, sdrnmasBlock, appConfig), true);
		}

		if ("Y".equals( trans3)) {
			// TransferFromArapdtlAction is the only transfer action built without the master
			// block, although it is still installed on that block.
			DocumentViewBuilder.installComponent(documentView, sdrnmasBlock, new TransferFromArapdtlAction(documentView, appConfig), true);
		}

		// Import actions are always installed for the line and other-charge blocks, and for the
		// tax and kit blocks only when those are attached. The reference and clearing blocks get
		// none.
		DocumentViewBuilder.installComponent(documentView, sdrnlineBlock, new PushImportDocumentLineAction(documentView, sdrnmasBlock, appConfig, "SDRNMAS", sdrnmasBlock, sdrnlineBlock));
		// Must use the same MASTAX test as the sub-block wiring above. Otherwise an import action
		// would be installed on a block that is not part of the document.
		if (taxSetting == null || !"N".equals(taxSetting)) {
        	DocumentViewBuilder.installComponent(documentView, sdrntaxBlock, new PushImportDocumentLineAction(documentView, sdrnmasBlock, appConfig, "SDRNMAS", sdrnmasBlock, sdrntaxBlock));
		}
		// Uses the same KITITEM test as the sub-block wiring. The import source here is the line
		// block, because kit rows are children of a line rather than of the master.
		if (kititemSetting == null || !"N".equals(kititemSetting)) {
            DocumentViewBuilder.installComponent(documentView, sdrnlineKitBlock, new PushImportDocumentLineAction(documentView, sdrnlineBlock, appConfig, "SDRNMAS", sdrnmasBlock, sdrnlineKitBlock));
		}
		DocumentViewBuilder.installComponent(documentView, sdrnotherBlock, new PushImportDocumentLineAction(documentView, sdrnmasBlock, appConfig, "SDRNMAS", sdrnmasBlock, sdrnotherBlock));

		// Each Action instance is installed both as a component and as a menu item. Both places
		// therefore share one Swing Action and its enabled state.
		Action stockQuantityActionForLine = new StockQuantityAction(documentView, sdrnlineBlock);
		Action displayStockInfoAction = new DisplayStockInfoAction(documentView, sdrnlineBlock);

		DocumentViewBuilder.installComponent(documentView, sdrnlineBlock, stockQuantityActionForLine);
		DocumentViewBuilder.installComponent(documentView, sdrnlineBlock, displayStockInfoAction);

		DocumentViewBuilder.installMenuItem(documentView, sdrnlineBlock, new Action[] {stockQuantityActionForLine});
		DocumentViewBuilder.installMenuItem(documentView, sdrnlineBlock, new Action[] {displayStockInfoAction});

		if (kititemSetting == null || !"N".equals(kititemSetting)) {

			// Kit rows get separate action instances bound to sdrnlineKitBlock. They are installed
			// only when KITITEM attaches that block.
			Action stockQuantityActionForKit = new StockQuantityAction(documentView, sdrnlineKitBlock);
			Action displayStockInfoActionForKit = new DisplayStockInfoAction(documentView, sdrnlineKitBlock);

			DocumentViewBuilder.installComponent(documentView, sdrnlineKitBlock, stockQuantityActionForKit);
			DocumentViewBuilder.installComponent(documentView, sdrnlineKitBlock, displayStockInfoActionForKit);

			DocumentViewBuilder.installMenuItem(documentView, sdrnlineKitBlock, new Action[] {stockQuantityActionForKit});
			DocumentViewBuilder.installMenuItem(documentView, sdrnlineKitBlock, new Action[] {displayStockInfoActionForKit});
		}

        // Clearing rows are mostly read-only and come from elsewhere. Manual insert and duplicate
        // are switched off for that block.
        DocumentViewBuilder.setInsertLineActionAvailable(documentView, sdrnclrBlock, false);
        DocumentViewBuilder.setDuplicateLineActionAvailable(documentView, sdrnclrBlock, false);

        // One calculate action instance serves as both the component and the menu item on the
        // other-charge block, in the same way as the stock actions.
        Action sdrnotherCalculateAction  = new SdrnotherCalculateAction(documentView, sdrnotherBlock);
        DocumentViewBuilder.installComponent(documentView, sdrnotherBlock, sdrnotherCalculateAction, true);
        DocumentViewBuilder.installMenuItem(documentView, sdrnotherBlock, new Action[] {sdrnotherCalculateAction});
		// Editing during approval is allowed only when APPROVINGEDIT is exactly "Y". A null or any
		// other value forbids it.
		DocumentViewBuilder.setModifyWhileApprovingAllowed(documentView, "Y".equals(BusinessUtility.getSetting("APPROVINGEDIT")));
    }
}
