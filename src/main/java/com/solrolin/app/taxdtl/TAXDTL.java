/*
 * Builds an enquiry screen over tax detail records: one block carries the lookups, validators,
 * pick lists and calculators, and the view is wired with toolbar buttons and menu items. Field
 * initializers build the block before the constructor body runs, so they depend on the fields
 * declared above it. The constructor registers the application home and this object as value
 * contexts, preloads search criteria, and installs actions chosen by the export setting and the
 * user's import and delete privileges. This object then answers context lookups with the org
 * filter, and close releases the view and the search component.
 */
package com.solrolin.app.taxdtl;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Taxdtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.sinvn.CustomCalculator;

public class TAXDTL extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(TAXDTL.class);
    /**
     * Must stay declared above taxdtlBlock, because createTaxdtlBlock reads calculator labels from
     * it while fields are still being initialized; moving it lower would leave it null at that
     * point.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());
    /**
     * Also read by createTaxdtlBlock during field initialization, so it too must come before
     * taxdtlBlock; it supplies the user, location and org for privilege checks, app settings and
     * the org filter.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(TAXDTL.class
            .getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Runs before the constructor body, in declaration order, so the block already exists when the
     * enquiry is built on the next line.
     */
    private final Block taxdtlBlock = createTaxdtlBlock();
    private final Enquiry enquiry = new Enquiry(taxdtlBlock);
    private final View enquiryView;
    /**
     * Assigned inline at the installCriteriaComponent call so the final field is set once; close
     * later cleans it up.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public TAXDTL() {
        // Adding this object as a context makes its getContextValue and action methods reachable
        // from the enquiry alongside the application home.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        taxdtlBlock.registerDefaultHints("description", "taxRef", "taxRef1", "taxRef2", "taxRef3", "taxRef4",
                "remark", "cancelFlg", "timeStamp", "taxType", "taxId", "taxRate", "currAmt", "amt", "srcCurrAmt", "srcAmt", "currId", "currRate", "taxSign", "taxInvNo", "returnId", "cancelSrcDocDate",
                "refDate", "lastupdate", "lastupdateUserId", "taxInvNo");
        // Loaded once and used twice: to build the view and to build the import action.
        Properties clientConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, clientConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The brace block only scopes the two criteria variables. The date criterion starts as on
        // or after today's date, while the description LIKE criterion is given no value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>(); {
            CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(BusinessUtility.today());
            preloadedCriteriaItems.add(docDateCriteriaItem);
            CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
            descriptionCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(descriptionCriteriaItem);
        }
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Installing this compound component replaces the style switch hidden on the line above.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Both settings are read per application home; exportType is passed only to the two
        // standard export actions.
        String exportMethod = BusinessUtility.getAppSetting(applicationHome, "EXPORTMETHOD");
        String exportType = BusinessUtility.getAppSetting(applicationHome, "EXPORTTYPE");
        Action taxdtlEditAction = new TaxdtlEditAction(enquiryView, taxdtlBlock);
        Action viewSourceRefSrcCodeAction = new ViewSourceAction(enquiryView, taxdtlBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action viewSourceVoucherAction = new ViewSourceAction(enquiryView, taxdtlBlock, 1, (String) null);
        Action export3Action = new TaxdtlExport3Action(enquiryView, taxdtlBlock);
        Action exportAction = new TaxdtlExportAction(enquiryView, taxdtlBlock, exportType);
        Action export2Action = new TaxdtlExport2Action(enquiryView, taxdtlBlock, exportType);
        Action generalExportAction = new TaxdtlGeneralExportAction(enquiryView, taxdtlBlock);
        // These stay null unless the matching privilege check passes, and a null action is skipped
        // when buttons and menu items are installed.
        Action importAction = null;
        Action deleteAction = null;
        // Each check uses the current user, location and application code, with the privilege
        // names IMPORT and DELETE.
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "IMPORT")) {
            importAction = new ImportAction(enquiryView, clientConfig, taxdtlBlock);
        }
        if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "DELETE")) {
            deleteAction = new DeleteAction(enquiryView, taxdtlBlock);
        }
        // Toolbar order is the shortcut panel, edit, the two view-source actions, the export
        // choice, then import and delete when granted.
        EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, new BIShortCutPanel(enquiryView, this));
        EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, taxdtlEditAction);
        EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, viewSourceRefSrcCodeAction);
        EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, viewSourceVoucherAction);
        // export method "B" shows no export actions, "C" and "D" one each, any other the two standard ones
        if (!"B".equals(exportMethod)) {
            if ("C".equals(exportMethod)) {
                EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, export3Action);
            } else if ("D".equals(exportMethod)) {
                EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, generalExportAction);
            } else {
                EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, exportAction);
                EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, export2Action);
            }
        }
        if (importAction != null) {
            EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, importAction);
        }
        if (deleteAction != null) {
            EnquiryViewBuilder.installComponent(enquiryView, taxdtlBlock, deleteAction);
        }
        // Menu items repeat the toolbar choices except the shortcut panel, so a change to the
        // export selection must be made in both places. With no setting, exportMethod is null,
        // "B".equals(null) and the other tests are false, and the two standard exports are
        // installed.
        EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock, taxdtlEditAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock, viewSourceRefSrcCodeAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock, viewSourceVoucherAction);
        if (!"B".equals(exportMethod)) {
            if ("C".equals(exportMethod)) {
                EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock, export3Action);
            } else if ("D".equals(exportMethod)) {
                EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock, generalExportAction);
            } else {
                EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock, exportAction);
                EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock, export2Action);
            }
        }
        if (importAction != null) {
            EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock, importAction);
        }
        if (deleteAction != null) {
            EnquiryViewBuilder.installMenuItem(enquiryView, taxdtlBlock, deleteAction);
        }
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{taxdtlBlock};
    }

    /**
     * Returns 0 when both cleanups succeed and 1 if either throws; if the view cleanup throws, the
     * search component is not cleaned up.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
        return 0;
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the key "mandatoryCriteriaItems" is answered, with the org filter; any other key yields
     * null.
     */
    public Object getContextValue(String string) {
        if ("mandatoryCriteriaItems".equals(string)) {
            return this.getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Only a goto-enquiry context is handled, by gotoEnquiry; any other context yields null.
     */
    public ValueContext action(ValueContext vc) {
        if (vc instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) vc);
        }
        return null;
    }

    /**
     * A criteria item with orgId as key word "=" and value as applicationHome.getOrgId();
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls.
        List<CriteriaItem> retValue = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem ci_2 = new CriteriaItem("orgId", String.class);
        ci_2.setKeyWord("=");
        ci_2.setValue(orgId);
        retValue.add(ci_2);
        return retValue;
    }

    private Block createTaxdtlBlock() {
        // The block binds the Taxdtl entity to the TaxdtlDBT class.
        Block retValue = new Block(Taxdtl.class, TaxdtlDBT.class);
        ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        // New records get their defaults from an applier that reads the application home through
        // this wrapper.
        retValue.setDefaultsApplier(new TaxdtlDefaultsApplier(ahv));

        // Each transform support adds a display lookup, such as currency, tax, location and source
        // code names, or system-constant values for account type, tax type and the cancel and
        // tax-only flags.
        retValue.addTransformSupport(PQMarks.EpCurr_Name());
        retValue.addTransformSupport(PQMarks.EpTax_Name());
        retValue.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        retValue.addTransformSupport(PQMarks.EpLoc_Name());
        retValue.addTransformSupport(PQMarks.EpLoc_SrcLocName());
        retValue.addTransformSupport(SystemConstantMarks.Vouline_AccType());
        retValue.addTransformSupport(SystemConstantMarks.Taxdtl_TaxType());
        retValue.addTransformSupport(SystemConstantMarks._CancelFlg());
        retValue.addTransformSupport(SystemConstantMarks._TaxOnlyFlg());
        // taxId and refDate must not be null. Tax and currency are checked against their tables by
        // a key that includes orgId, so a tax or currency id is accepted only within the same org.
        retValue.addValidator(new NotNullValidator("taxId", 2));
        retValue.addValidator(new NotNullValidator("refDate", 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"taxId", "orgId"}, 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        retValue.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        // Pick lists for the account, currency and tax fields.
        retValue.registerLOVBean("accId", LOVBeanMarks.CSMAS());
        retValue.registerLOVBean("currId", LOVBeanMarks.CURR());
        retValue.registerLOVBean("taxId", LOVBeanMarks.TAX());


        // All four location fields share one list.
        retValue.registerLOVBean("locId", LOVBeanMarks.LOCOFORG());
        retValue.registerLOVBean("srcLocId", LOVBeanMarks.LOCOFORG());
        retValue.registerLOVBean("vouLocId", LOVBeanMarks.LOCOFORG());
        retValue.registerLOVBean("cancelSrcLocId", LOVBeanMarks.LOCOFORG());

        retValue.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());


        // Labels come from the taxdtl bundle; a missing key makes getString throw
        // MissingResourceException, so the block cannot be built.
        retValue.addCalculator(CalculatorMarks.FieldCalculator("currAmt", bundle.getString("CALCULATOR_CURR_AMT")));
        retValue.addCalculator(CalculatorMarks.FieldCalculator("amt", bundle.getString("CALCULATOR_AMT")));
        retValue.addCalculator(CalculatorMarks.FieldCalculator("srcCurrAmt", bundle.getString("CALCULATOR_SRC_CURR_AMT")));
        retValue.addCalculator(CalculatorMarks.FieldCalculator("srcAmt", bundle.getString("CALCULATOR_SRC_AMT")));
        // srcCurrAmt and srcAmt each end up with two calculators: a plain field calculator added
        // above and this custom one, whose third argument names currTotalAmt or homeTotalAmt.
        retValue.addCalculator(new CustomCalculator("srcCurrAmt", bundle.getString("CALCULATOR_TOTAL_INV_CURRAMT"),"currTotalAmt"));
        retValue.addCalculator(new CustomCalculator("srcAmt", bundle.getString("CALCULATOR_TOTAL_INV_HOMEAMT"),"homeTotalAmt"));

        return retValue;
    }

    /**
     * Takes the goto context passed on by action and returns null to it.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext vc) {
        return null;
    }
}
