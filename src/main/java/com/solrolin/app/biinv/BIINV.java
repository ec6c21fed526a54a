/*
 * Builds an inventory enquiry screen over one block of Biinv rows loaded through BiinvDBT, and
 * exposes it through the AbstractApplication accessors. The constructor first fixes the
 * cross-organisation mode, then builds the block, the Enquiry and its View. It then seeds default
 * criteria, restricts operators, lays out the criteria panel and installs the search, report,
 * shortcut and stock-quantity components. Because the enquiry registers this object as a
 * ValueContext, the framework can ask it for mandatory criteria (site number and user) through
 * getContextValue. close releases the view and both compound components, which are kept as fields
 * for that purpose.
 */
package com.solrolin.app.biinv;

import com.bririren.beans.Biinv;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves as both the application shell and a ValueContext consulted by its own enquiry.
 */
public class BIINV extends AbstractApplication implements ValueContext {
    
    private static final Log LOG = LogFactory.getLog(BIINV.class);
    /**
     * Field initialisers run before the constructor body, so the application name, charset,
     * location, organisation and user from the shared session are already available when crossorg
     * is computed.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(BIINV.class.getSimpleName(), 
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    private final Block biinvBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Holds only "Y" or "N", fixed once in the constructor and read both by the criteria setup and
     * by createBiinvBlock to pick LOVs.
     */
    private final String crossorg ;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;


    public BIINV() {
        super();
        // A DOCORGCONT setting of "Y" forces cross-organisation mode whatever the application
        // says. Otherwise only an application CROSSORG value of exactly "Y" enables it, and a
        // missing setting (null) or any other value gives "N".
        if (!"Y".equals(BusinessUtility.getSetting("DOCORGCONT"))) {
            crossorg = "Y".equals(BusinessUtility.getAppSetting(applicationHome, "CROSSORG")) ? "Y" : "N";
        }else{
            crossorg="Y";
        }
        // Must follow the crossorg assignment, because createBiinvBlock reads crossorg; called
        // earlier it would see null and always register the single-organisation LOVs.
        biinvBlock = createBiinvBlock();
        enquiry = new Enquiry(biinvBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object lets the enquiry resolve context values such as
        // mandatoryCriteriaItems from getContextValue below.
        enquiry.addValueContext(this);
        // set up default security control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Links the stdCost field to the COSTPRICE privilege, so the security control attached
        // here governs that cost column for the current user.
        securityControl.registerPrivilege("stdCost", "COSTPRICE");
        enquiry.setSecurityControl(securityControl);
        // The view depends on the fully configured enquiry, including its security control, so it
        // is built only after those steps.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, Biinv.class);
        // Set up preloaded criteria items
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // Period
        final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        // With the same today() value added twice, the default range is a single day, e.g. today
        // BETWEEN today.
        docDateCriteriaItem.setKeyWord(" BETWEEN ");
        docDateCriteriaItem.addValue(BusinessUtility.today());
        docDateCriteriaItem.addValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        //Organization
        if (!"Y".equals(crossorg)) {
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
       
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        }
        //Store
        final CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
        storeIdCriteriaItem.setKeyWord("=");
        // The default store is looked up from the login location rather than the organisation.
        storeIdCriteriaItem.setValue(EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId()));
        preloadedCriteriaItems.add(storeIdCriteriaItem);        
        //Report Type
        final CriteriaItem rptTypeCriteriaItem = new CriteriaItem("rptType", Character.class);
        rptTypeCriteriaItem.setKeyWord("=");
        // Report type starts as 'A' and total computation as 'N'; both are later limited to "=" so
        // users can change only the value.
        rptTypeCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(rptTypeCriteriaItem);
        // Compute Total Flag (Y/N)
        final CriteriaItem computeTotalFlgCriteriaItem = new CriteriaItem("computeTotalFlg", Character.class);
        computeTotalFlgCriteriaItem.setKeyWord("=");
        computeTotalFlgCriteriaItem.setValue(new Character('N'));
        preloadedCriteriaItems.add(computeTotalFlgCriteriaItem);
        // set to EnquiryView
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Set up keyword limits
        // docDate limited to BETWEEN
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[]{" BETWEEN "});
        // Report Type limited to "="
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
        // Compute Total Flag limited to "="
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "computeTotalFlg", new String[]{"="});
        // Customize Criteria Layout
        EnquiryViewBuilder.setCriteriaItemsAccessibility(
            enquiryView, true, new String[]{
                "statusFlg", "rptType", "orgId",
                "storeId", "stkId",
                "suppId", "brandId",
                "cat1Id", "cat2Id", "cat3Id", "cat4Id",
                "cat5Id", "cat6Id", "cat7Id", "cat8Id",
                "storetypeId", "storecat1Id", "storecat2Id", "storecat3Id",
            "docDate", "zoneId", "computeTotalFlg", "ref1",
                "ref2", "psegId", "stkType"
            });
        // Fixes the criteria panel to search style 1 and hides the control that would let users
        // switch styles.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        // Search Components
        // Basic
        EnquiryViewBuilder.installCriteriaComponent(
            enquiryView,
            searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Replaces the view's default search with QueryReportAction, so pressing search runs the
        // report query instead of a plain block query.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));
        // Prepare Report
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
        // Short cut panel
        EnquiryViewBuilder.installComponent(enquiryView, biinvBlock, new BIShortCutPanel(enquiryView, this, true));
        // Utilities
        // Stock Quantity
        Action stockQuantityAction = new StockQuantityAction(enquiryView, biinvBlock);
        // The same action instance is installed as a block component and as a menu item, so both
        // entry points share one action and its enabled state.
        EnquiryViewBuilder.installComponent(enquiryView, biinvBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, biinvBlock, new Action[]{stockQuantityAction});
    }   
    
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
        return new Block[]{biinvBlock};
    }

    @Override
    public int close(final int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            prepareReportCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            // Any Throwable, errors included, is logged here and never propagated to the caller.
            LOG.error(this, throwable);
            return 1;
        }
    }

    @Override
	public String getConextName() {
		// The context name is the fully qualified class name, so it stays unique per application
		// class.
		return getClass().getName();
	}
    
    /**
     * Answers only the "mandatoryCriteriaItems" key and returns null for every other id, which
     * lets other registered contexts supply those values.
     */
    public Object getContextValue(String valueId) {
		if ("mandatoryCriteriaItems".equals(valueId)) {
			return getMandatoryCriteriaItems();
		} else {
			return null;
		}
	}

    public ValueContext action(ValueContext valueContext) {
		// Only GotoEnquiryActionValueContext requests are routed to gotoEnquiry; any other context
		// type gets null.
		if (valueContext instanceof GotoEnquiryActionValueContext) {
			return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
		} else {
			return null;
		}
	}
    
    public List<CriteriaItem> getMandatoryCriteriaItems() {
		// Builds a fresh list on every call, so callers may change it without affecting later
		// queries.
		List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

		CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
		siteNumCriteriaItem.setKeyWord("=");
		// Restricts every query to the current site number and, below, to the login user, both
		// with "=".
		siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
		mandatoryCriteriaItems.add(siteNumCriteriaItem);

		CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
		userIdCriteriaItem.setKeyWord("=");
		userIdCriteriaItem.setValue(applicationHome.getUserId());
		mandatoryCriteriaItems.add(userIdCriteriaItem);

		return mandatoryCriteriaItems;
	}
    
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext valueContext) {
        return null;
    }
    // <editor-fold defaultstate="collapsed" desc="Component Creator">
    private Block createBiinvBlock() {
        // The block pairs the Biinv bean with BiinvDBT, which the enquiry uses to load rows.
        Block block = new Block(Biinv.class, BiinvDBT.class);

        // Transform supports let coded columns such as organisation, store, category, supplier,
        // brand, user and SKU show looked-up names, while the SystemConstantMarks entries below
        // map report type, total flag, status and stock type codes.
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Storecat1_Name());
        block.addTransformSupport(PQMarks.Storecat2_Name());
        block.addTransformSupport(PQMarks.Storecat3_Name());
        block.addTransformSupport(PQMarks.Storecat4_Name());
        block.addTransformSupport(PQMarks.Storecat5_Name());
        block.addTransformSupport(PQMarks.Storecat6_Name());
        block.addTransformSupport(PQMarks.Storecat7_Name());
        block.addTransformSupport(PQMarks.Storecat8_Name());
        block.addTransformSupport(PQMarks.EpZone_Name());

        block.addTransformSupport(PQMarks.Supplier_Name());

        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());

        block.addTransformSupport(PQMarks.Storetype_Name());


        block.addTransformSupport(PQMarks.EpUser_Name());

      
        block.addTransformSupport(PQMarks.Skumas_Model());
        block.addTransformSupport(PQMarks.Skumas_Name());
        block.addTransformSupport(SystemConstantMarks.Biinv_RptType());
        block.addTransformSupport(SystemConstantMarks._ComputeTotalFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.Wipcost_StkType());
     
        // choose LOVs according to the cross-organisation setting
        if(!"Y".equals(crossorg)){
	        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
	        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
	        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
	        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
	        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
	        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
	        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
	        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
	        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
	        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
	        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
	        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
	        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
	
	        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        }else{
        	 	block.registerLOVBean("orgId",LOVBeanMarks.ORGVIEW());
	            block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEWCROSSORG());
	            block.registerLOVBean("stkId", LOVBeanMarks.ITEMMASCROSSORG());
	            block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIERCROSSORG());
	            block.registerLOVBean("brandId", LOVBeanMarks.STKBRANDCROSSORG());
	            block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1CROSSORG());
	            block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2CROSSORG());
	            block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3CROSSORG());
	            block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4CROSSORG());
	            block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5CROSSORG());
	            block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6CROSSORG());
	            block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7CROSSORG());
	            block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8CROSSORG());
	            block.registerLOVBean("zoneId", LOVBeanMarks.ZONECROSSORG());
        }	
        // Store type, store categories, stock attributes, user, price segment and SKU lists are
        // shared by both modes.
        block.registerLOVBean("storetypeId", LOVBeanMarks.STORETYPE());
        block.registerLOVBean("storecat1Id", LOVBeanMarks.STORECAT1());
        block.registerLOVBean("storecat2Id", LOVBeanMarks.STORECAT2());
        block.registerLOVBean("storecat3Id", LOVBeanMarks.STORECAT3());
        block.registerLOVBean("storecat4Id", LOVBeanMarks.STORECAT4());
        block.registerLOVBean("storecat5Id", LOVBeanMarks.STORECAT5());
        block.registerLOVBean("storecat6Id", LOVBeanMarks.STORECAT6());
        block.registerLOVBean("storecat7Id", LOVBeanMarks.STORECAT7());
        block.registerLOVBean("storecat8Id", LOVBeanMarks.STORECAT8());

        block.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());

        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("psegId", LOVBeanMarks.SEGPRICE());
        block.registerLOVBean("skuId", LOVBeanMarks.SKUMAS());

        // Registers a field calculator for each of the eight quantity and value columns, so the
        // view can compute figures for them.
        block.addCalculator(CalculatorMarks.FieldCalculator("OStkQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("OStkValue"));
        block.addCalculator(CalculatorMarks.FieldCalculator("drQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("drValue"));
        block.addCalculator(CalculatorMarks.FieldCalculator("crQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("crValue"));
        block.addCalculator(CalculatorMarks.FieldCalculator("CStkQty"));
        block.addCalculator(CalculatorMarks.FieldCalculator("CStkValue"));

        // Set last, after the columns and transforms are registered, to drive the stock image
        // indication for the block's rows.
        block.setIndicationSwitch(new StockImageIndicationSwitch());

        return block;
    }
    
    
    // </editor-fold>   

}
