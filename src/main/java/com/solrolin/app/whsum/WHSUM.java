/*
 * Builds a warehouse-summary enquiry screen from a master block of Whsum rows and a detail block
 * of Whsumdtl rows, paired with WhsumDBT and WhsumdtlDBT. Field initializers create the bundle,
 * the application home and both blocks first. The constructor then links the detail block under
 * the master, wraps the master in an Enquiry and builds a view with preset criteria, a criteria
 * component, a shortcut panel and goto actions. The class also serves the enquiry as a
 * ValueContext that supplies an organization condition. close releases the view and the criteria
 * component and reports the outcome as 0 or 1.
 */
package com.solrolin.app.whsum;

import com.bririren.beans.Whsum;
import com.bririren.beans.Whsumdtl;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.storeasat.GotoEnquiryAction;

public class WHSUM extends AbstractApplication implements ValueContext{
    
    @Override
    public ApplicationHome getApplicationHome(){
        return applicationHome;
    }
    
    @Override
    public View getApplicationView(){
        return enquiryView;
    }
    
    @Override
    public Block[] getBlocks(){
        return new Block[] {whsumBlock, whsumdtlBlock};
    }
    
    @Override
    public int close(int closeCondition){
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
        return 0;
    }
    
    // value context

    @Override
    public String getConextName() {
        // Uses the runtime class's fully qualified name, so a subclass reports its own name rather
        // than WHSUM's.
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }
    
    /**
     * Builds a fresh one-element list on each call, so a caller that changes the list cannot
     * affect later calls. The single item is the raw condition "ORG_ID = ?", whose one bind value
     * is the organization id held by applicationHome.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // ORG
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }
    
    /**
     * Sets up the master block with the PQMarks and SystemConstantMarks transform supports, LOV
     * beans keyed by property names such as orgId, cat1Id and stkattr1, two field calculators and
     * a StockImageIndicationSwitch. It reads bundle, so it can only run after bundle is
     * initialized.
     */
    private Block createWhsumBlock(){
        Block block = new Block(Whsum.class,WhsumDBT.class);
        
        block.addTransformSupport(PQMarks.EpOrg_Name());
        
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Whmas_Name());
        
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        
        
        block.addTransformSupport(SystemConstantMarks.Stkmas_CostType());
        
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        
        block.registerLOVBean("orgId", LOVBeanMarks.ORG());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        
        block.registerLOVBean("cat1Id", LOVBeanMarks.STKCAT1());
        
        block.registerLOVBean("cat2Id", LOVBeanMarks.STKCAT2());
        
        block.registerLOVBean("cat3Id", LOVBeanMarks.STKCAT3());
        
        block.registerLOVBean("cat4Id", LOVBeanMarks.STKCAT4());
        
        block.registerLOVBean("cat5Id", LOVBeanMarks.STKCAT5());
        
        block.registerLOVBean("cat6Id", LOVBeanMarks.STKCAT6());
        
        block.registerLOVBean("cat7Id", LOVBeanMarks.STKCAT7());
        
        block.registerLOVBean("cat8Id", LOVBeanMarks.STKCAT8());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("whId", LOVBeanMarks.WHMAS());
        block.registerLOVBean("stkattr1", LOVBeanMarks.STKMASATTR1());
        block.registerLOVBean("stkattr2", LOVBeanMarks.STKMASATTR2());
        block.registerLOVBean("stkattr3", LOVBeanMarks.STKATTR3DTL());
        block.registerLOVBean("stkattr4", LOVBeanMarks.STKATTR4DTL());
        block.registerLOVBean("stkattr5", LOVBeanMarks.STKATTR5DTL());
        
        // Calculators are added for stkQty and stkValue only. A missing CALCULATOR_STK_QTY or
        // CALCULATOR_STK_VALUE key makes ResourceBundle.getString throw MissingResourceException
        // while the object is being created.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_STK_QTY")));
        block.addCalculator(CalculatorMarks.FieldCalculator("stkValue", bundle.getString("CALCULATOR_STK_VALUE")));
        
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }

    /**
     * Repeats the master's transform supports and adds Whzonemas_Name, but registers none of the
     * master's LOV beans, calculators or indication switch.
     */
    private Block createWhsumdtlBlock(){
        Block block = new Block(Whsumdtl.class,WhsumdtlDBT.class);
        
        block.addTransformSupport(PQMarks.EpOrg_Name());
        
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        
        block.addTransformSupport(PQMarks.Stkuom_UomName());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        block.addTransformSupport(PQMarks.Whmas_Name());
        
        
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
                
        
        block.addTransformSupport(PQMarks.Whzonemas_Name());
        block.addTransformSupport(SystemConstantMarks.Stkmas_CostType());
        
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(WHSUM.class);
    // resource
    private final ResourceBundle bundle = ResourceBundle.getBundle("whsum",BundleControl.getAppBundleControl());
    
    private final ApplicationHome applicationHome = new ApplicationHome(WHSUM.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());        
     
    private final Block whsumBlock = createWhsumBlock();
        
    private final Block whsumdtlBlock = createWhsumdtlBlock();
         
    private final Enquiry enquiry;
    private final View enquiryView;
    /**
     * Assigned inside the installCriteriaComponent call in the constructor, which satisfies the
     * final field's single assignment; close calls cleanup on it.
     */
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /**
     * Runs after every field initializer, so both blocks already exist when the detail block is
     * attached under the master; the Enquiry itself receives only the master block.
     */
    public WHSUM(){
        // inter-block actions
            whsumBlock.addSubBlock(whsumdtlBlock);
            
            // enquiry        
            enquiry = new Enquiry(whsumBlock);
            // Both the application home and this object are registered as value contexts;
            // getContextValue here answers for this object.
            enquiry.addValueContext(applicationHome);
            enquiry.addValueContext(this);
                    
            // security control
            DefaultSecurityControl securityControl = new DefaultSecurityControl();
            // Ties the stkValue field to the STKVALUE privilege, and the control is set on the
            // enquiry before the view is built from it.
            securityControl.registerPrivilege("stkValue", "STKVALUE");
            enquiry.setSecurityControl(securityControl);
            // view
            enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

            // search style
            EnquiryViewBuilder.setSearchStyle(enquiryView, 1);        
            
            // predefined search fields
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();            
            
            // name
            CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
            // LIKE is given with a space on each side, while the other preset items use bare
            // operators such as "=" and "<>".
            nameCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(nameCriteriaItem);
            
            // model            
            CriteriaItem modelCriteriaItem = new CriteriaItem("model", String.class);
            modelCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(modelCriteriaItem);
            
            // organization
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
            orgIdCriteriaItem.setKeyWord("=");
            // Preset to the current organization id, the same id that getMandatoryCriteriaItems
            // binds to its ORG_ID condition.
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            preloadedCriteriaItems.add(orgIdCriteriaItem);
            
            // Presets stkQty <> 0 using BigDecimal.ZERO, so the preset search asks for rows whose
            // quantity is not zero.
            CriteriaItem stkQtyCriteriaItem = new CriteriaItem("stkQty", BigDecimal.class);
            stkQtyCriteriaItem.setKeyWord("<>");
            stkQtyCriteriaItem.setValue(BigDecimal.ZERO);
            preloadedCriteriaItems.add(stkQtyCriteriaItem);
            
            // The four items are held in a HashSet, so iterating it does not follow the order in
            // which they were added above.
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
            
            // hide switching search style button
            EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
            
            // search criteria compound component
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));            
            

            // The shortcut panel is installed on the master block only and receives this object
            // along with the view.
            EnquiryViewBuilder.installComponent(enquiryView, whsumBlock, new BIShortCutPanel(enquiryView, this));

            // actions
            Action stockQuantityActionForWhsum = new StockQuantityAction(enquiryView, whsumBlock);
            // One GotoEnquiryAction is made per block. Each Action instance below is installed
            // both as a component and as a menu item for its block, so both entries share one
            // Action object.
            Action gotoEnquiryActionForWhsum = new GotoEnquiryAction(enquiryView, whsumBlock);
            

            Action gotoEnquiryActionForWhsumdtl = new GotoEnquiryAction(enquiryView, whsumdtlBlock);
            
            // components
            EnquiryViewBuilder.installComponent(enquiryView, whsumBlock, gotoEnquiryActionForWhsum);
            // StockQuantityAction is installed only on the master block; the detail block gets
            // only its goto-enquiry action.
            EnquiryViewBuilder.installComponent(enquiryView, whsumBlock, stockQuantityActionForWhsum);
            EnquiryViewBuilder.installComponent(enquiryView, whsumdtlBlock, gotoEnquiryActionForWhsumdtl);
            
            // menu items
            EnquiryViewBuilder.installMenuItem(enquiryView, whsumBlock, new Action[] {gotoEnquiryActionForWhsum});
            // Each installMenuItem call passes a one-element array, so every action is installed
            // through a call of its own.
            EnquiryViewBuilder.installMenuItem(enquiryView, whsumBlock, new Action[] {stockQuantityActionForWhsum});
            EnquiryViewBuilder.installMenuItem(enquiryView, whsumdtlBlock, new Action[] {gotoEnquiryActionForWhsumdtl});
    }
    

}
