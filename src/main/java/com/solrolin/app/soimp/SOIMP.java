/*
 * Builds a maintenance screen over a single block of TmpSpmas rows and returns it to the framework
 * as this application's view. Field initialisers run first: the ApplicationHome, then the block
 * from createTmpSpmasBlock, then the Enquiry wrapping that block. createTmpSpmasBlock attaches
 * defaults, display transforms, lookup lists, automators and validators, some of them only under
 * configuration settings. The constructor registers the value contexts, builds the view, restricts
 * searches to appCode "SON" and the current org, and installs four actions that all share the same
 * view and block. Through getContextValue the enquiry can also fetch the mandatory criteria, which
 * add the importing user.
 */
package com.solrolin.app.soimp;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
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
import com.bririren.pst.entity.Crmcampaign;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Dlycode;
import com.bririren.pst.entity.Dlytype;
import com.bririren.pst.entity.EpCity;
import com.bririren.pst.entity.EpCountry;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpState;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Salescat1;
import com.bririren.pst.entity.Salescat2;
import com.bririren.pst.entity.Salescat3;
import com.bririren.pst.entity.Sbookmas;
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
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.TmpSpmas;
import com.bririren.pst.entity.Trade;
import com.bririren.pst.entity.Transport;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.validator.CustomizeSaletypeIdValidator;
import com.solrolin.epbtls.framework.validator.CustomizeUomValidator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves both as the application entry point and as a ValueContext registered on its own enquiry,
 * so the framework can call back into getContextValue and action.
 */
public class SOIMP extends AbstractApplication implements ValueContext {

    /**
     * Used only by close, to record a failed view cleanup.
     */
    private static final Log LOG = LogFactory.getLog(SOIMP.class);
    /**
     * Must stay declared above tmpSpmasBlock: field initialisers run in textual order, and
     * createTmpSpmasBlock reads applicationHome for the defaults applier and for app settings, so
     * moving it below would hand that method a null. Org, location, user and charset all come from
     * EpbSharedObjects at construction time.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(SOIMP.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * The one block in this application; the enquiry, the view and every action below receive this
     * same instance, so rows they touch are shared.
     */
    private final Block tmpSpmasBlock = createTmpSpmasBlock();
    private final Enquiry enquiry = new Enquiry(tmpSpmasBlock);
    /**
     * Assigned once in the constructor, after the value contexts are registered, because the view
     * is built from the enquiry.
     */
    private final View enquiryView;

    public SOIMP() {
        // The enquiry is given two contexts: the ApplicationHome, and this object, whose
        // getContextValue supplies the "mandatoryCriteriaItems" list.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());

        // Config//
        final Properties clientConfig = ConfigUtility.loadAppConfig(this, true);
        // clientConfig is loaded once and also passed to ImportAction below, so the view and the
        // import share the same settings.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, clientConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Two equality filters, appCode = "SON" and orgId = the current org, are preloaded into
        // the view's search. Unlike the mandatory criteria, these do not filter on the importing
        // user.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem preloadedItem;
        preloadedItem = new CriteriaItem("appCode", String.class);
        preloadedItem.setKeyWord("=");
        preloadedItem.setValue("SON");
        preloadedCriteriaItems.add(preloadedItem);
        preloadedItem = new CriteriaItem("orgId", String.class);
        preloadedItem.setKeyWord("=");
        preloadedItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(preloadedItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Hides the control for switching search style, so users stay on the style set just above.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);

        // Each action receives the same view and block. ImportAction also gets clientConfig and
        // the ApplicationHome, and GenAction and PurgeAction get the ApplicationHome too.
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, tmpSpmasBlock);
        final Action importAction = new ImportAction(enquiryView, clientConfig, tmpSpmasBlock, applicationHome);
        final Action genAction = new GenAction(enquiryView, applicationHome, tmpSpmasBlock);
        final Action purgeAction = new PurgeAction(enquiryView, tmpSpmasBlock, applicationHome);

        // Button //
        EnquiryViewBuilder.installComponent(enquiryView, tmpSpmasBlock, importAction);
        // Every action is installed twice, here as a component and below as a menu item. Each menu
        // item gets its own one-element array rather than one shared array of all four.
        EnquiryViewBuilder.installComponent(enquiryView, tmpSpmasBlock, genAction);
        EnquiryViewBuilder.installComponent(enquiryView, tmpSpmasBlock, purgeAction);
        EnquiryViewBuilder.installComponent(enquiryView, tmpSpmasBlock, stockQuantityAction);

        // Menu //
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpSpmasBlock, new Action[]{importAction});
        // One call per action, in the same order as the buttons: import, gen, purge, stock
        // quantity.
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpSpmasBlock, new Action[]{genAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpSpmasBlock, new Action[]{purgeAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpSpmasBlock, new Action[]{stockQuantityAction});
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    /**
     * Builds a new one-element array on each call; the element is always the same tmpSpmasBlock.
     */
    @Override
    public Block[] getBlocks() {
        return new Block[]{ tmpSpmasBlock };
    }

    /**
     * closeCondition is not read. Returns 0 when the view cleanup finishes and 1 when it throws
     * anything, including Errors. The failure is logged with this object as the message, so
     * callers only see the code.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    /**
     * Uses getClass(), so a subclass reports its own fully qualified name, not SOIMP's.
     */
    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the key "mandatoryCriteriaItems" is answered, with a freshly built list each time. Any
     * other key, including null, gives null.
     */
    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext is dispatched, to gotoEnquiry. Every other kind of
     * context gets null.
     */
    @Override
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Returns three equality criteria: orgId, impUserId and appCode "SON". impUserId holds the
     * current user, so rows imported by other users of the same org stay out of results. Values
     * are read from applicationHome on each call, and callers get a new list they can modify.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem criteriaItem;
        criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("impUserId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("appCode", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue("SON");
        mandatoryCriteriaItems.add(criteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Runs from a field initialiser, so it executes before the constructor body and before enquiry
     * exists. It may only use fields declared above tmpSpmasBlock. TmpSpmasDBT is passed with the
     * entity class when the block is made.
     */
    private Block createTmpSpmasBlock() {
        Block block = new Block(TmpSpmas.class, TmpSpmasDBT.class);
        // The defaults applier sees applicationHome through an ApplicationHomeVariable wrapper, so
        // row defaults follow the same org, location and user as the rest of the screen.
        block.setDefaultsApplier(new TmpSpmasDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        // Transform supports for the sales-side fields come first. The marks after the "Import in
        // Pur" comment cover the purchase-side fields such as purAccName and the purchase UOM
        // names.
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpCity_Name());
        block.addTransformSupport(PQMarks.EpCountry_Name());
        block.addTransformSupport(PQMarks.EpCity_DcityName());
        block.addTransformSupport(PQMarks.EpCountry_DcountryName());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.Dlycode_Name());
        block.addTransformSupport(PQMarks.Dlytype_Name());
        block.addTransformSupport(PQMarks.EpZone_DlyzoneName());
        block.addTransformSupport(PQMarks.EpState_DstateName());
        block.addTransformSupport(PQMarks.EpZone_DzoneName());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Stkhs_Name());
        block.addTransformSupport(PQMarks.EpUser_ImpUserName());
        block.addTransformSupport(PQMarks.Projmas_LineProjName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Purcat1_Name());
        block.addTransformSupport(PQMarks.Purcat2_Name());
        block.addTransformSupport(PQMarks.Purcat3_Name());
        block.addTransformSupport(PQMarks.Purtype_Name());
        block.addTransformSupport(PQMarks.EpState_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.EpTerm_Name());
        block.addTransformSupport(PQMarks.Trade_Name());
        block.addTransformSupport(PQMarks.Transport_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Mlvessel_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.Marking_Name());
        block.addTransformSupport(PQMarks.Epappcharset_AppName());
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
        block.addTransformSupport(PQMarks.Sbookmas_Name());
        block.addTransformSupport(PQMarks.Crmcampaign_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_RefStkName());
        block.addTransformSupport(PQMarks.Saletype_Name());
        block.addTransformSupport(PQMarks.Salescat1_Name());
        block.addTransformSupport(PQMarks.Salescat2_Name());
        block.addTransformSupport(PQMarks.Salescat3_Name());
        // Add on for Import in Pur
        block.addTransformSupport(PQMarks.DeliveryTimelot_Timeframe());
        block.addTransformSupport(PQMarks.Supplier_PurAccName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomName());
        block.addTransformSupport(PQMarks.Stkuom_PurUomIdName());
        // These three transforms come from SystemConstantMarks rather than PQMarks: the tax flag,
        // line type and e-invoice type.
        block.addTransformSupport(SystemConstantMarks._TaxFlg());
        block.addTransformSupport(SystemConstantMarks.Linetypesd_LineType());
        block.addTransformSupport(SystemConstantMarks.Posmas_EinvType());

        // Each call binds a block field to a lookup list. Several fields share one list: countryId
        // and dcountryId both use COUNTRY, and impUserId and userId both use USER. uom, uomId,
        // purUom and purUomId all use STKUOM.
        block.registerLOVBean("accId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("bookId", LOVBeanMarks.SBOOKMAS());
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("saletypeId", LOVBeanMarks.SALETYPE());
        block.registerLOVBean("salescat1Id", LOVBeanMarks.SALESCAT1());
        block.registerLOVBean("salescat2Id", LOVBeanMarks.SALESCAT2());
        block.registerLOVBean("salescat3Id", LOVBeanMarks.SALESCAT3());
        block.registerLOVBean("campaignId", LOVBeanMarks.CRMCAMPAIGN());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("countryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("dcountryId", LOVBeanMarks.COUNTRY());
        block.registerLOVBean("cityId", LOVBeanMarks.CITY());
        block.registerLOVBean("dcityId", LOVBeanMarks.CITY());
        block.registerLOVBean("stateId", LOVBeanMarks.STATE());
        block.registerLOVBean("dstateId", LOVBeanMarks.STATE());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("dzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("hsId", LOVBeanMarks.STKHS());
        block.registerLOVBean("impUserId", LOVBeanMarks.USER());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("lineProjId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("marking", LOVBeanMarks.MARKING());
        // The item lookups use the sales-input variants, PLUMASSALECUST and STKMASSALESINPUT. The
        // stkId validator further down reuses the STKMASSALESINPUT clause.
        block.registerLOVBean("pluId", LOVBeanMarks.PLUMASSALECUST());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASSALESINPUT());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        block.registerLOVBean("stkattr1Id", LOVBeanMarks.STKATTR1());
        block.registerLOVBean("stkattr2Id", LOVBeanMarks.STKATTR2());
        block.registerLOVBean("stkattr3Id", LOVBeanMarks.STKATTR3());
        block.registerLOVBean("stkattr4Id", LOVBeanMarks.STKATTR4());
        block.registerLOVBean("stkattr5Id", LOVBeanMarks.STKATTR5());
        block.registerLOVBean("tradeId", LOVBeanMarks.TRADE());
        block.registerLOVBean("transportId", LOVBeanMarks.TRANSPORT());
        block.registerLOVBean("taxId", LOVBeanMarks.INPUTTAX());
        block.registerLOVBean("termId", LOVBeanMarks.TERMCUST());
        block.registerLOVBean("vslId", LOVBeanMarks.MLVESSEL());
        block.registerLOVBean("dlycodeId", LOVBeanMarks.DLYCODE());
        block.registerLOVBean("dlytypeId", LOVBeanMarks.DLYTYPE());
        block.registerLOVBean("dlyzoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASLOC());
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
        // Add on for UOM Related control
        block.registerLOVBean("uom", LOVBeanMarks.STKUOM());
        // Both UOM fields use the same STKUOM list. The uom validators further down apply only
        // when the UOMREFSTK setting is "N".
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("timeslotId", LOVBeanMarks.TIMESLOT());
        // Add on for Import in Pur
        block.registerLOVBean("purUom", LOVBeanMarks.STKUOM());
        block.registerLOVBean("purUomId", LOVBeanMarks.STKUOM());
        // purAccId uses the SUPPLIEREDIT list, and the supplier validator below uses the same
        // list's additional clause.
        block.registerLOVBean("purAccId", LOVBeanMarks.SUPPLIEREDIT());

        // The first group of automators works on the document's default field names (price,
        // discount, UOM, quantity, tax, names, attributes). The group after the purchase comment
        // reuses the same kinds on pur-prefixed fields.
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.PluIdAutomator());
        block.addAutomator(AutomatorMarks.ListPriceAutomator());
        block.addAutomator(AutomatorMarks.DiscChrAutomator());
        block.addAutomator(AutomatorMarks.NetPriceAutomator());
        block.addAutomator(AutomatorMarks.UomQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomAutomatorForDocument());
        block.addAutomator(AutomatorMarks.UomRatioAutomatorForDocument());
        block.addAutomator(AutomatorMarks.StkQtyAutomatorForDocument());
        block.addAutomator(AutomatorMarks.TaxIdAutomator());
        block.addAutomator(AutomatorMarks.NameAutomatorForDocumentLine());
        block.addAutomator(AutomatorMarks.Stkattr1AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr2AutomatorForDocument());
        block.addAutomator(AutomatorMarks.Stkattr3Automator());
        block.addAutomator(AutomatorMarks.Stkattr4Automator());
        block.addAutomator(AutomatorMarks.Stkattr5Automator());
        // CustomizeAccIdAutomator is application-specific and added after all the AutomatorMarks
        // ones.
        block.addAutomator(new CustomizeAccIdAutomator());
        //Purchase order
        // Add on for Import in Pur
        block.addAutomator(AutomatorMarks.ListPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.DiscChrAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        block.addAutomator(AutomatorMarks.NetPriceAutomator("purPrice", "purDiscChr", "purDiscNum", "purNetPrice"));
        // The UOM quantity, ratio and stock quantity automators share the field triple purUomQty,
        // purUomRatio, purStkQty. UomAutomator also takes purUom and purUomId.
        block.addAutomator(AutomatorMarks.UomQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomAutomator("purUom", "purUomRatio", "purUomId", "purUomQty", "purStkQty"));
        block.addAutomator(AutomatorMarks.UomRatioAutomator("purUomQty", "purUomRatio", "purStkQty"));
        block.addAutomator(AutomatorMarks.StkQtyAutomator("purUomQty", "purUomRatio", "purStkQty"));
        // The supplier automator is given purAccId with purAccName, purCurrId and purCurrRate. The
        // currency automator after it works on purCurrId and purCurrRate, the same pair the
        // supplier one is given.
        block.addAutomator(AutomatorMarks.SuppIdAutomator("purAccId", "purAccName", "purCurrId", "purCurrRate"));
        block.addAutomator(AutomatorMarks.CurrIdAutomator("purCurrId", "purCurrRate"));

        // docDate is the only field always required. Everything inside the following if depends on
        // the VALIDATE setting. Every validator here passes 2 as its last argument.
        block.addValidator(new NotNullValidator("docDate", 2));
        // Read once, when the block is built. The checks are skipped only when the value is
        // exactly "N". A null setting, "Y", or lowercase "n" all turn them on.
        String validateSetting = BusinessUtility.getAppSetting(applicationHome, "VALIDATE");
        if (!"N".equals(validateSetting)) {
            block.addValidator(new NotNullValidator("orgId", 2));
            block.addValidator(new NotNullValidator("locId", 2));
            block.addValidator(new NotNullValidator("currId", 2));
            block.addValidator(new NotNullValidator("accId", 2));
            // When entity and block field names differ, the entity's key names come first and the
            // block's after. Here Customer's custId and orgId are matched against the block's
            // accId and orgId.
            block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, new String[]{"accId", "orgId"}, 2));
            // With a single name, the block field and entity field share that name. The
            // three-argument form on the next line maps Projmas.projId onto the block's
            // lineProjId, so the header and line project are checked against the same table.
            block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", 2));
            block.addValidator(new ForeignDatabaseValidator(Projmas.class, "projId", "lineProjId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpDept.class, new String[]{"deptId", "orgId"}, 2));
            block.addValidator(new ForeignDatabaseValidator(EpEmp.class, new String[]{"empId", "orgId"}, 2));
            block.addValidator(new ForeignDatabaseValidator(EpTax.class, new String[]{"orgId", "taxId"}, 2));
            block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, 2));
            block.addValidator(new ForeignDatabaseValidator(Marking.class, new String[]{"marking", "orgId"}, 2));
            // The extra clause limits the match to terms whose TYPE is 'A' or 'C'. A termId that
            // exists only with another type fails validation.
            block.addValidator(new ForeignDatabaseValidator(EpTerm.class, new String[]{"termId", "orgId"}, "TYPE IN ('A','C')", 2));
            block.addValidator(new ForeignDatabaseValidator(Mlvessel.class, "vslId", 2));
            block.addValidator(new ForeignDatabaseValidator(Trade.class, "tradeId", 2));
            block.addValidator(new ForeignDatabaseValidator(Transport.class, "transportId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", 2));
            // The delivery-address fields dcityId, dstateId, dcountryId and dzoneId are checked
            // against the same tables as their plain counterparts, by mapping each one onto the
            // entity's own id field.
            block.addValidator(new ForeignDatabaseValidator(EpCity.class, "cityId", "dcityId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpState.class, "stateId", "dstateId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpCountry.class, "countryId", "dcountryId", 2));
            block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dzoneId", 2));
            // The clause comes from the STKMASSALESINPUT list registered on stkId. A stock code
            // passes only if that list's filter would also offer it.
            block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", "stkId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKMASSALESINPUT()), 2));
            block.addValidator(new ForeignDatabaseValidator(Stkhs.class, "hsId", 2));
            block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
            // if UOMREFSTK is N, use customized uom related validators
            String uomRefStkSetting = BusinessUtility.getSetting("UOMREFSTK");
            // Unlike VALIDATE, these two come from BusinessUtility.getSetting, without the
            // application home. Both are read once, at block build time.
            String uomlovSetting = BusinessUtility.getSetting("UOMLOV");
            // The UOM checks are added only when UOMREFSTK is exactly "N". Example: UOMREFSTK "N"
            // with UOMLOV "N" gives two CustomizeUomValidators plus Stkuom checks on uomId and
            // purUomId. UOMREFSTK "N" with any other UOMLOV gives Stkuom checks on uom, purUom,
            // uomId and purUomId. Any other UOMREFSTK adds none of these.
            if (uomRefStkSetting!=null && "N".equals(uomRefStkSetting))
            {
                if (uomlovSetting!=null &&"N".equals(uomlovSetting))
                {
                    // The no-argument form covers the sales UOM fields. The second instance is
                    // pointed at stkId and purUom for the purchase side.
                    block.addValidator(new CustomizeUomValidator());
                    // Add on for Import in Pur
                    block.addValidator(new CustomizeUomValidator("stkId", "purUom"));
                } else {
                    block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
                    // Add on for Import in Pur
                    block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUom", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
                }
                // Added in both UOMLOV branches, so uomId and purUomId are always checked against
                // Stkuom whenever UOMREFSTK is "N".
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "uomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
                // Add on for Import in Pur
                block.addValidator(new ForeignDatabaseValidator(Stkuom.class, "uomId", "purUomId", BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.STKUOM()), 2));
            }

            block.addValidator(new ForeignDatabaseValidator(Dlytype.class, "dlytypeId", 2));
            // dlyzoneId is matched against EpZone's zoneId, like zoneId and dzoneId above.
            block.addValidator(new ForeignDatabaseValidator(EpZone.class, "zoneId", "dlyzoneId", 2));
            block.addValidator(new ForeignDatabaseValidator(Dlycode.class, "dlycodeId", 2));
            // These are keyed by pairs. A stkattr1 or stkattr2 value passes only if it exists for
            // that block's stkId, and stkattr3 to stkattr5 only within their own attribute id.
            block.addValidator(new ForeignDatabaseValidator(StkmasAttr1.class, new String[]{"stkId", "stkattr1"}, 2));
            block.addValidator(new ForeignDatabaseValidator(StkmasAttr2.class, new String[]{"stkId", "stkattr2"}, 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr3Dtl.class, new String[]{"stkattr3Id", "stkattr3"}, 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr4Dtl.class, new String[]{"stkattr4Id", "stkattr4"}, 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr5Dtl.class, new String[]{"stkattr5Id", "stkattr5"}, 2));
            // These check the attribute ids themselves, separately from the pair checks above.
            block.addValidator(new ForeignDatabaseValidator(Stkattr1.class, "stkattr1Id", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr2.class, "stkattr2Id", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr3.class, "stkattr3Id", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr4.class, "stkattr4Id", 2));
            block.addValidator(new ForeignDatabaseValidator(Stkattr5.class, "stkattr5Id", 2));
            block.addValidator(new ForeignDatabaseValidator(EpLoc.class, "locId", 2));
            block.addValidator(new ForeignDatabaseValidator(Sbookmas.class, "bookId", 2));
            // Add on for Import
            block.addValidator(new ForeignDatabaseValidator(Crmcampaign.class, "campaignId", 2));
            // saletypeId gets a custom validator instead of a foreign-key check.
            block.addValidator(new CustomizeSaletypeIdValidator());
            block.addValidator(new ForeignDatabaseValidator(Salescat1.class, "salescat1Id", 2));
            block.addValidator(new ForeignDatabaseValidator(Salescat2.class, "salescat2Id", 2));
            block.addValidator(new ForeignDatabaseValidator(Salescat3.class, "salescat3Id", 2));
            // Add on for Import in Pur
            block.addValidator(new ForeignDatabaseValidator(Supplier.class, new String[]{"orgId", "suppId"}, new String[]{"orgId", "purAccId"}, BusinessUtility.getValidatorAdditionalClause(applicationHome, LOVBeanMarks.SUPPLIEREDIT()), 2));
            // purCurrId is checked against EpCurr together with orgId, matching how currId is
            // checked.
            block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"orgId", "currId"}, new String[]{"orgId", "purCurrId"}, 2));
            // Added last, after all field-level checks in this branch. Like them, it is absent
            // when VALIDATE is "N".
            block.addValidator(new CustomizeSomasValidator());
        }
        // Registered whether or not validation is on. Of the discount fields, only discNum is made
        // read-only; purDiscNum stays editable.
        block.registerReadOnlyFieldName("discNum");
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    private ValueContext gotoEnquiry(final GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }
}
