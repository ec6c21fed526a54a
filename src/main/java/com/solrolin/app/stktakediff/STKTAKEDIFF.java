/*
 * Enquiry application over stock-take lock rows, with their temp detail rows attached as a
 * sub-block. The constructor builds and links both blocks and wraps the master in an Enquiry whose
 * value contexts are the application home and this object. It then applies field-level cost and
 * price privileges, builds the view from the stored configuration and installs three actions:
 * stock quantity, go to enquiry and generate. As a ValueContext, the object answers the
 * mandatoryCriteriaItems request with an organisation filter. close tears the view down.
 */
package com.solrolin.app.stktakediff;

import com.bririren.beans.Stktakelocks;
import com.bririren.beans.Stktaketmp;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The main class of enquiry application STKTAKEDIFF
 * The source to bean against is Stktakelocks.
 * 
 */
public class STKTAKEDIFF extends AbstractApplication implements ValueContext {

    /**
     * return application home
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    /**
     * Get the application view which is shown within the workspace
     */
    public View getApplicationView() {
        return this.enquiryView;
    }

    /**
     * Return all blocks available
     */
    @Override
    public Block[] getBlocks() {
        // The master block comes first, then its sub-block.
        return new Block[] {stktakelocksBlock, stktaketmpBlock};
    }

    /**
     * Closes the application
     */
    public int close(int closeCondition) {
        // Returns 0 when the view cleans up and 1 when cleanup throws; the error is logged rather
        // than rethrown.
        try {
            this.enquiryView.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }
    
    @Override
    public String getConextName() {
        return this.getClass().getName();
    }
    
    @Override
    public Object getContextValue(String valueID) {
        // Only the mandatoryCriteriaItems id is answered; every other id, including null, yields
        // null.
        Object value = null;
        if ("mandatoryCriteriaItems".equals(valueID)) {
            value = getMandatoryCriteriaItems();
        }
        return value;
    }

    /**
     * Create the stktakelocks block.
     */
    @SuppressWarnings("unchecked")
    private Block createStktakelocksBlock() {
        // The locks block reads through StktakelocksDBT. Transform supports, LOV beans keyed by
        // field name, field calculators and the stock image indication switch are all registered
        // on it before it is returned.
        Block pkBlock = new Block(Stktakelocks.class,StktakelocksDBT.class);
        
        pkBlock.addTransformSupport(PQMarks.EpEmp_Name());
        pkBlock.addTransformSupport(PQMarks.EpZone_Name());
        pkBlock.addTransformSupport(PQMarks.EpOrg_Name());
        pkBlock.addTransformSupport(PQMarks.Stktakeplan_Name());
        pkBlock.addTransformSupport(PQMarks.Storemas_Name());
        pkBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        pkBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        pkBlock.addTransformSupport(PQMarks.Stkbrand_Name());
        pkBlock.addTransformSupport(PQMarks.Stkcat1_Name());
        pkBlock.addTransformSupport(PQMarks.Stkcat2_Name());
        pkBlock.addTransformSupport(PQMarks.Stkcat3_Name());
        pkBlock.addTransformSupport(PQMarks.Stkcat4_Name());
        pkBlock.addTransformSupport(PQMarks.Stkcat5_Name());
        pkBlock.addTransformSupport(PQMarks.Stkcat6_Name());
        pkBlock.addTransformSupport(PQMarks.Stkcat7_Name());
        pkBlock.addTransformSupport(PQMarks.Stkcat8_Name());
        
        pkBlock.addTransformSupport(SystemConstantMarks.Stktakelock_Qtycompare());
        pkBlock.addTransformSupport(SystemConstantMarks.Stktakeplan_StatusFlg());
        
        pkBlock.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        pkBlock.registerLOVBean("empId", LOVBeanMarks.EMP());
        pkBlock.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        pkBlock.registerLOVBean("orgId", LOVBeanMarks.ORG());
        pkBlock.registerLOVBean("takeId", LOVBeanMarks.STKTAKEPLANSTATUS());
        pkBlock.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
        pkBlock.registerLOVBean("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        pkBlock.registerLOVBean("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        pkBlock.registerLOVBean("stkattr3", LOVBeanMarks. STKATTR3DTLALL());
        pkBlock.registerLOVBean("stkattr4", LOVBeanMarks. STKATTR4DTLALL());
        pkBlock.registerLOVBean("stkattr5", LOVBeanMarks. STKATTR5DTLALL());
        pkBlock.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        pkBlock.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        pkBlock.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        pkBlock.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        pkBlock.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        pkBlock.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        pkBlock.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        pkBlock.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        pkBlock.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        
        
        // Each calculator targets one numeric field of the lock row and takes its caption from the
        // bundle; finalDiffValue and the two diff amount fields are also privilege-guarded in the
        // constructor.
        pkBlock.addCalculator(CalculatorMarks.FieldCalculator("finalQty", bundle.getString("CALCULATOR_FINAL_TAKE_QTY")));
        pkBlock.addCalculator(CalculatorMarks.FieldCalculator("finalDiffQty", bundle.getString("CALCULATOR_FINAL_DIFF_QTY")));
        
        pkBlock.addCalculator(CalculatorMarks.FieldCalculator("finalDiffValue", bundle.getString("CALCULATOR_FINAL_DIFF_VALUE")));
        
        pkBlock.addCalculator(CalculatorMarks.FieldCalculator("finalDiffListAmt", bundle.getString("CALCULATOR_FINAL_DIFF_LIST_AMT")));
        pkBlock.addCalculator(CalculatorMarks.FieldCalculator("finalDiffRetailAmt", bundle.getString("CALCULATOR_FINAL_DIFF_RETAIL_AMT")));
        
        pkBlock.setIndicationSwitch(new StockImageIndicationSwitch());
        return pkBlock;
    }

    /**
     * Create the stktaketmp block.
     */
    @SuppressWarnings("unchecked")
    private Block createInvStktaketmpBlock() {
        // The temp block reads through StktaketmpDBT and registers only transform supports: no LOV
        // beans, calculators or indication switch.
        Block pkBlock = new Block(Stktaketmp.class,StktaketmpDBT.class);
        
        pkBlock.addTransformSupport(PQMarks.EpOrg_Name());
        pkBlock.addTransformSupport(PQMarks.Stktakeplan_Name());
        pkBlock.addTransformSupport(PQMarks.Storemas_Name());
        pkBlock.addTransformSupport(PQMarks.Stkmas_Name());
        pkBlock.addTransformSupport(PQMarks.StkmasAttr1_Name());
        pkBlock.addTransformSupport(PQMarks.StkmasAttr2_Name());
        pkBlock.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        pkBlock.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        pkBlock.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        pkBlock.addTransformSupport(PQMarks.EpEmp_Name());
        pkBlock.addTransformSupport(PQMarks.EpZone_Name());
        
        
        return pkBlock;
    }

    /**
     * Create mandatory criteria items.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
    	
        // A new list is built on every call, holding one raw SQL condition whose placeholder is
        // bound to the organisation id of this application's home.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        
        CriteriaItem locIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        locIdCriteriaItem.addValue(this.applicationHome.getOrgId());
        mandatoryCriteriaItems.add(locIdCriteriaItem);

        return mandatoryCriteriaItems;
    }
	
	
    public STKTAKEDIFF() {
    	
        // Field initialisers, including applicationHome and bundle, run before this body, so the
        // block builders and the store query below can use them.
        stktakelocksBlock       = createStktakelocksBlock();
    	stktaketmpBlock       = createInvStktaketmpBlock();
        
        
    	// The temp block is attached beneath the locks block, and the Enquiry below is built on
    	// the locks block alone.
    	stktakelocksBlock.addSubBlock(stktaketmpBlock);
    	

        enquiry  = new Enquiry(stktakelocksBlock);
    	
        stktakelocksBlock.setPaginationAllowed(false);
        // Registering this object as a value context exposes getContextValue, and with it the
        // organisation filter, to the enquiry.
        enquiry.addValueContext(this.applicationHome);
        enquiry.addValueContext(this);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Cost fields are tied to the COSTPRICE privilege, and the list and retail price fields
        // with their diff amounts to PRICE.
        securityControl.registerPrivilege("unitCost", "COSTPRICE");
        securityControl.registerPrivilege("finalDiffValue", "COSTPRICE");
        securityControl.registerPrivilege("listPrice", "PRICE");
        securityControl.registerPrivilege("retailListPrice", "PRICE");
        securityControl.registerPrivilege("finalDiffListAmt", "PRICE");
        securityControl.registerPrivilege("finalDiffRetailAmt", "PRICE");
        enquiry.setSecurityControl(securityControl);
        // The layout comes from the saved configuration for this application; search style 1 is
        // fixed and the user cannot switch style.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));        
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The store criterion is preloaded with the default store of the current location, and
        // statusFlg is preloaded with 'A', both as equality tests.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHome.getLocId());
        CriteriaItem criteriaItem = null;
        // set store id
        criteriaItem = new CriteriaItem("storeId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(storeId);
        preloadedCriteriaItems.add(criteriaItem);
        // set status flg
        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(criteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.installComponent(enquiryView, stktakelocksBlock, new BIShortCutPanel(enquiryView, this));
        Action stockQuantityAction = new StockQuantityAction(enquiryView, stktakelocksBlock);
        Action gotoEnquiryAction = new GotoEnquiryAction(enquiryView, stktakelocksBlock);
        // The locks block is passed as both block arguments, and GenerateAction reads its last
        // temp file when fired.
        Action generateAction = new GenerateAction(enquiryView, stktakelocksBlock, this.applicationHome, stktakelocksBlock);
        
        // Each action is installed both as a component and as its own menu item, in the same
        // order: go to enquiry, generate, stock quantity.
        EnquiryViewBuilder.installComponent(enquiryView, stktakelocksBlock, gotoEnquiryAction);
        EnquiryViewBuilder.installComponent(enquiryView, stktakelocksBlock, generateAction);
        EnquiryViewBuilder.installComponent(enquiryView, stktakelocksBlock, stockQuantityAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, stktakelocksBlock, new Action[] {gotoEnquiryAction });
        EnquiryViewBuilder.installMenuItem(enquiryView, stktakelocksBlock, new Action[] {generateAction });
        EnquiryViewBuilder.installMenuItem(enquiryView, stktakelocksBlock, new Action[] {stockQuantityAction });
        
    }
    
    
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("stktakediff", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(STKTAKEDIFF.class);
    /**
     * Built once from the shared session values, with the simple class name STKTAKEDIFF as the
     * application code plus charset, location, organisation and user.
     */
    private final ApplicationHome applicationHome   = new ApplicationHome(
        STKTAKEDIFF.class.getSimpleName(),
        EpbSharedObjects.getCharset(),
        EpbSharedObjects.getLocId(),
        EpbSharedObjects.getOrgId(),
        EpbSharedObjects.getUserId());
    
    private final Block stktakelocksBlock;
    private final Block stktaketmpBlock;
    
    
    
    private final Enquiry enquiry;
    private final View enquiryView;
}
