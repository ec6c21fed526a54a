/*
 * Defines a stock ageing enquiry: a master block of Storeageenq rows with a sub-block of InvAgeDtl
 * rows loaded through InvAgeDtlDBT. Field initializers build the two blocks. The constructor then
 * links them, wraps them in an Enquiry and sets field privileges, then builds the view and
 * configures its criteria, search action and toolbar and menu actions. As a ValueContext the class
 * answers the mandatoryCriteriaItems lookup with site, user and org filters and dispatches
 * goto-enquiry actions, while close releases the view and the compound components built in the
 * constructor.
 */
package com.solrolin.app.storeageenq;

import com.bririren.beans.InvAgeDtl;
import com.bririren.beans.Storeageenq;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STOREAGEENQ extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(STOREAGEENQ.class);
    /**
     * Looked up by key in createStoreageenqBlock for the calculator labels;
     * ResourceBundle.getString throws MissingResourceException for an absent key, which would
     * abort construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "storeageenq", BundleControl.getAppBundleControl());
    /**
     * Captures charset, location, org and user ids from EpbSharedObjects when the instance is
     * created; the block factories and getMandatoryCriteriaItems read location, org and user from
     * here.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(
            STOREAGEENQ.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Field initializers run in textual order, so these factories already see bundle and
     * applicationHome; declaring the blocks above those fields would leave them null when the
     * factories run.
     */
    private final Block storeageenqBlock = createStoreageenqBlock();
    private final Block invAgeDtlBlock = createInvAgeDtlBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Stays null when the AUTO_PREPARE_REPORT setting is Y, which is why close checks it.
     */
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // A new array on each call, master block first and detail block second.
        return new Block[]{this.storeageenqBlock, this.invAgeDtlBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Cleanup runs the view first, then the optional prepare-report component, then the search
        // component. Any Throwable stops the remaining steps, is logged and reported as NO_OPTION,
        // while YES_OPTION signals a completed close.
        try {
            enquiryView.cleanup();
            if (prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }
            // Assigned on every constructor path, so no null check is needed here.
            searchCriteriaCompoundComponent.cleanup();
            return JOptionPane.YES_OPTION;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the id mandatoryCriteriaItems yields a value, a newly built list on each call;
        // every other id returns null.
        if ("mandatoryCriteriaItems".equals(valueId)
                || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only GotoEnquiryActionValueContext is dispatched, to gotoEnquiry; any other context type
        // gets null.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Builds three equality criteria whose field names match ones InvAgeDtlDBT picks out: siteNum
     * from EpbSharedObjects, and userId and orgId from applicationHome. For example, with site 2,
     * user U1 and org O1 the list is siteNum = 2, userId = U1, orgId = O1, in that order.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem siteNumCriteriaItem = new CriteriaItem(
                "siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);

        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId",
                String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId",
                String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    private Block createStoreageenqBlock() {
        // The master block loads Storeageenq rows through StoreageenqDBT; its dynamic title
        // builder receives the SEGFORMAT value of the INVSEG app setting for this location and
        // org.
        Block block = new Block(Storeageenq.class, StoreageenqDBT.class);
        String setting = BusinessUtility.getAppSetting(
                "INVSEG", applicationHome.getLocId(), applicationHome.getOrgId(), "SEGFORMAT");
        block.setDynamicTitleBuilder(new StoreageenqDynamicTitleBuilder(setting));

        // Registers the PQMarks and SystemConstantMarks transforms for this block; the detail
        // block registers its own shorter set.
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(PQMarks.InvSegmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Skumas_Model());
        block.addTransformSupport(PQMarks.Skumas_Name());
        
        block.addTransformSupport(SystemConstantMarks.Storeageenq_AttrFlg());
        block.addTransformSupport(SystemConstantMarks.Storeageenq_RptType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_AbcType());    
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType()); 
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());

        String crossOrgTrnSetting = BusinessUtility.getSetting("CROSSORGTRN");
        // CROSSORGTRN equal to Y selects the STOREMASNOORG store lookup; any other value,
        // including null, selects STOREMAS, and "Y".equals handles a null setting without an
        // exception.
        if ("Y".equals(crossOrgTrnSetting)) {
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASNOORG());
        }else{
            block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        }
        // Each remaining field gets a fixed lookup; suppId and lastGrSuppId share SUPPLIER, and
        // lastGrCurrId and lastDoCurrId share CURR.
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVENQ());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        block.registerLOVBean("segId", LOVBeanMarks.INVSEGMAS());
        block.registerLOVBean("lastGrSuppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("lastGrCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("lastDoCustId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("lastDoCurrId", LOVBeanMarks.CURR());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());
        
        // One field calculator per column, each labelled from the bundle: openQty and openValue,
        // then ageQty and ageVal for buckets 1 through 13, 28 in all. Adding a bucket needs a
        // calculator and bundle key here, and a new ageVal column also needs a STKVALUE privilege
        // in the constructor to be covered like the others.
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "openQty", bundle.getString("CALCULATOR_TOTAL_OPEN_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "openValue", bundle.getString("CALCULATOR_TOTAL_OPEN_VALUE")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageQty1", bundle.getString("CALCULATOR_TOTAL_AGE_QTY1")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageVal1", bundle.getString("CALCULATOR_TOTAL_AGE_VAL1")));

        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageQty2", bundle.getString("CALCULATOR_TOTAL_AGE_QTY2")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageVal2", bundle.getString("CALCULATOR_TOTAL_AGE_VAL2")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageQty3", bundle.getString("CALCULATOR_TOTAL_AGE_QTY3")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageVal3", bundle.getString("CALCULATOR_TOTAL_AGE_VAL3")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageQty4", bundle.getString("CALCULATOR_TOTAL_AGE_QTY4")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageVal4", bundle.getString("CALCULATOR_TOTAL_AGE_VAL4")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageQty5", bundle.getString("CALCULATOR_TOTAL_AGE_QTY5")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageVal5", bundle.getString("CALCULATOR_TOTAL_AGE_VAL5")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageQty6", bundle.getString("CALCULATOR_TOTAL_AGE_QTY6")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageVal6", bundle.getString("CALCULATOR_TOTAL_AGE_VAL6")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageQty7", bundle.getString("CALCULATOR_TOTAL_AGE_QTY7")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageVal7", bundle.getString("CALCULATOR_TOTAL_AGE_VAL7")));
         block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageQty8", bundle.getString("CALCULATOR_TOTAL_AGE_QTY8")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageVal8", bundle.getString("CALCULATOR_TOTAL_AGE_VAL8")));
         block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageQty9", bundle.getString("CALCULATOR_TOTAL_AGE_QTY9")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageVal9", bundle.getString("CALCULATOR_TOTAL_AGE_VAL9")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageQty10", bundle.getString("CALCULATOR_TOTAL_AGE_QTY10")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageVal10", bundle.getString("CALCULATOR_TOTAL_AGE_VAL10")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageQty11", bundle.getString("CALCULATOR_TOTAL_AGE_QTY11")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageVal11", bundle.getString("CALCULATOR_TOTAL_AGE_VAL11")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageQty12", bundle.getString("CALCULATOR_TOTAL_AGE_QTY12")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageVal12", bundle.getString("CALCULATOR_TOTAL_AGE_VAL12")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageQty13", bundle.getString("CALCULATOR_TOTAL_AGE_QTY13")));
        block.addCalculator(CalculatorMarks.FieldCalculator(
                "ageVal13", bundle.getString("CALCULATOR_TOTAL_AGE_VAL13")));
        // StockImageIndicationSwitch is set on the master block only.
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    private Block createInvAgeDtlBlock() {
        // The detail block loads InvAgeDtl rows through InvAgeDtlDBT and registers seven
        // transforms, including Invmove_Name, which the master lacks; it has no lookups or
        // calculators.
        Block block = new Block(InvAgeDtl.class, InvAgeDtlDBT.class);
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
        return null;
    }

    /**
     * Runs after the field initializers, so both blocks exist. The detail block is attached before
     * the Enquiry wraps the master block, and the security control is set before the view is built
     * from the enquiry and the app config.
     */
    public STOREAGEENQ() {
        /* build blocks */
        this.storeageenqBlock.addSubBlock(this.invAgeDtlBlock);

        /* build enquiry,setup default hints, and config enquiry */
        this.enquiry = new Enquiry(storeageenqBlock);
        // Adding this instance makes its getContextValue and action methods reachable as a
        // ValueContext of the enquiry.
        this.enquiry.addValueContext(applicationHome);
        this.enquiry.addValueContext(STOREAGEENQ.this);
        // The default hints name the same five fields that InvAgeDtlDBT filters on.
        this.storeageenqBlock.registerDefaultHints(new String[]{
                    "stkId",
                    "storeId",
                    "siteNum",
                    "orgId",
                    "userId"
                });

        /* security control */
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Value-bearing fields are tied to privilege codes: openValue, ageVal1 to ageVal13,
        // unitStkCost, unitCost and stdCost to STKVALUE, and trnUnitCost and trnStkValue to
        // TRNSTKVALUE; openQty and the ageQty columns get none.
        securityControl.registerPrivilege("openValue", "STKVALUE");
        securityControl.registerPrivilege("ageVal1", "STKVALUE");
        securityControl.registerPrivilege("ageVal2", "STKVALUE");
        securityControl.registerPrivilege("ageVal3", "STKVALUE");
        securityControl.registerPrivilege("ageVal4", "STKVALUE");
        securityControl.registerPrivilege("ageVal5", "STKVALUE");
        securityControl.registerPrivilege("ageVal6", "STKVALUE");
        securityControl.registerPrivilege("ageVal7", "STKVALUE");
        securityControl.registerPrivilege("ageVal8", "STKVALUE");
        securityControl.registerPrivilege("ageVal9", "STKVALUE");
        securityControl.registerPrivilege("ageVal10", "STKVALUE");
        securityControl.registerPrivilege("ageVal11", "STKVALUE");
        securityControl.registerPrivilege("ageVal12", "STKVALUE");
        securityControl.registerPrivilege("ageVal13", "STKVALUE");
        securityControl.registerPrivilege("unitStkCost", "STKVALUE");
        securityControl.registerPrivilege("trnUnitCost", "TRNSTKVALUE");
        securityControl.registerPrivilege("trnStkValue", "TRNSTKVALUE");
        securityControl.registerPrivilege("unitCost", "STKVALUE");
        securityControl.registerPrivilege("stdCost", "STKVALUE");
        this.enquiry.setSecurityControl(securityControl);

        /* build enquiry view */
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(
                this.enquiry, ConfigUtility.loadAppConfig(STOREAGEENQ.this, true));

        /* preloaded criteria items */
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // The preloaded criteria start rptType and attrFlg at 'A', statusFlg at null, asat at
        // today's date and storeId at the location's default store.
        CriteriaItem rptTypeCriteriaItem = new CriteriaItem(
                "rptType", Character.class);
        rptTypeCriteriaItem.setKeyWord("=");
        rptTypeCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(rptTypeCriteriaItem);
    
        CriteriaItem attrFlgCriteriaItem = new CriteriaItem(
                "attrFlg", Character.class);
        attrFlgCriteriaItem.setKeyWord("=");
        attrFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(attrFlgCriteriaItem);
        
          CriteriaItem stautsFlgCriteriaItem = new CriteriaItem(
                "statusFlg", Character.class);
        stautsFlgCriteriaItem.setKeyWord("=");
        // statusFlg is preloaded with a null value but still added, so the criterion is present
        // with no value.
        stautsFlgCriteriaItem.setValue(null);
        preloadedCriteriaItems.add(stautsFlgCriteriaItem);
        
        
        
        CriteriaItem asatCriteriaItem = new CriteriaItem(
                "asat", Date.class);
        asatCriteriaItem.setKeyWord("=");
        // BusinessUtility.today is read once here, so a view left open past midnight keeps the
        // earlier date as its default.
        asatCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(asatCriteriaItem);
        
        CriteriaItem storeIdCriteriaItem = new CriteriaItem(
                "storeId", String.class);
        storeIdCriteriaItem.setKeyWord("=");
        // The default store is looked up from the location id in applicationHome.
        storeIdCriteriaItem.setValue(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
        preloadedCriteriaItems.add(storeIdCriteriaItem);

        // Installs these defaults on the view before the keyword limits and accessibility settings
        // below refer to the same fields.
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        /* add key word limit */
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "asat", new String[]{"="});
        // asat, rptType, attrFlg, statusFlg and segId accept only the = keyword; stkType also
        // accepts <>.
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "attrFlg", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "statusFlg", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "segId", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(this.enquiryView, "stkType",  new String[]{"=", "<>"});
        // Marks these criteria fields accessible with the flag true; the userId, orgId and siteNum
        // filters are not in this list.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(this.enquiryView, true, new String[]{
                    "asat",
                    "rptType",
                    "attrFlg",
                    "segId",
                    "storeId",
                    "stkId",
                    "brandId",
                    "cat1Id",
                    "cat2Id",
                    "cat3Id",
                    "cat4Id",
                    "cat5Id",
                    "cat6Id",
                    "cat7Id",
                    "cat8Id",
                    "suppId",
                    "suppliercatId",
                    "stkType",
                    "statusFlg"
                });
        // Fixes the search style at 1 and hides the control that would switch it.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);

        /* compound search criteria */
        EnquiryViewBuilder.installCriteriaComponent(
                this.enquiryView,
                this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        /* Prepare Report Action */
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        // With AUTO_PREPARE_REPORT equal to Y the search action is a QueryReportAction built with
        // true and no prepare-report component is installed. Any other value, including null,
        // installs a PrepareReportCompoundComponent for Storeageenq and uses the flag false. Both
        // branches must assign the final field.
        if ("Y".equals(autoPrepareReport)) {
            // Left null in this branch; close then skips it and cleans only the view and the
            // search component.
            this.prepareReportCompoundComponent = null;
            /* Custmize Query Report Action */
            EnquiryViewBuilder.customizeSearchAction(
                    this.enquiryView,
                    new QueryReportAction(this.enquiry, true));
        } else {
            this.prepareReportCompoundComponent = new PrepareReportCompoundComponent(this.enquiryView, Storeageenq.class);
            EnquiryViewBuilder.installCriteriaComponent(
                    this.enquiryView,
                    this.prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(
                    this.enquiryView,
                    new QueryReportAction(this.enquiry, false));
        }

        /* install bi, tb, sb */
        EnquiryViewBuilder.installComponent(
                this.enquiryView,
                storeageenqBlock,
                new BIShortCutPanel(this.enquiryView, STOREAGEENQ.this, true));
        // The print action is installed on the master block with the extra flag false, unlike the
        // BI shortcut panel above, which uses the three-argument form.
        EnquiryViewBuilder.installComponent(
                this.enquiryView,
                storeageenqBlock,
                new PrintDynamicReportAction(this.enquiryView, STOREAGEENQ.this, storeageenqBlock),
                false);
        // One StockQuantityAction instance serves as both the menu item and the document-view
        // component of the master block.
        Action stockQuantityAction = new StockQuantityAction(this.enquiryView, storeageenqBlock);
        EnquiryViewBuilder.installMenuItem(
                this.enquiryView, storeageenqBlock, new Action[]{stockQuantityAction});
        DocumentViewBuilder.installComponent(
                this.enquiryView, storeageenqBlock, stockQuantityAction);

        // The detail block gets its own StockQuantityAction instance bound to invAgeDtlBlock,
        // installed the same two ways.
        Action stockQuantityActionForDtl = new StockQuantityAction(this.enquiryView, invAgeDtlBlock);
        EnquiryViewBuilder.installMenuItem(
                this.enquiryView, invAgeDtlBlock, new Action[]{stockQuantityActionForDtl});
        DocumentViewBuilder.installComponent(
                this.enquiryView, invAgeDtlBlock, stockQuantityActionForDtl);
        
    }
}
