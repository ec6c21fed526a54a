/*
 * Builds an enquiry screen over MRP shortage rows. It has a master block of shortage rows and two
 * detail sub-blocks, one for alternative items and one for alternative-detail documents, all wired
 * into an Enquiry and a view made by EnquiryViewBuilder. The constructor registers this object as
 * a value context, so the master block's loader, MrpmasShortageDBT, can find it and take the
 * mandatory organisation, site, user and optional location filters from getMandatoryCriteriaItems.
 * The view then gets preloaded search criteria, keyword limits, a report-style search, and actions
 * and menu items for each block. close releases the view and both compound components, returning 0
 * on success and 1 on any throwable.
 */
package com.solrolin.app.mrpshortage;

import com.bririren.beans.MrpAlt;
import com.bririren.beans.MrpmasShortage;
import com.bririren.beans.MrpmasShortageAltdtl;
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
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.pool.TransformSupportPoolBeanMarks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MRPSHORTAGE extends AbstractApplication implements ValueContext {
    private static final Log LOG = LogFactory.getLog(MRPSHORTAGE.class);
    
    /**
     * Holds the session's charset, location, organisation and user taken from EpbSharedObjects. It
     * is added to the Enquiry as a value context, and getMandatoryCriteriaItems reads its
     * organisation, user and location.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MRPSHORTAGE.class.getSimpleName(),EpbSharedObjects.getCharset(),EpbSharedObjects.getLocId(),EpbSharedObjects.getOrgId(),EpbSharedObjects.getUserId());
    /**
     * The three blocks are created in field initialisers, which run before the constructor body,
     * so the constructor can link them as soon as it starts.
     */
    private final Block mrpmasShortageBlock = createMrpmasShortageBlock();
    private final Block mrpAltBlock = createMrpAltBlock();
    private final Block mrpmasShortageAltdtlBlock = createMrpmasShortageAltdtlBlock();
    /**
     * These final fields are assigned once in the constructor, after the blocks are linked,
     * because each depends on what was built before it.
     */
    private final Enquiry enquiry;
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /** Creates a new instance of MRPSHORTAGE */
    public MRPSHORTAGE() {
        // Both detail blocks are attached to the master block, and only the master block is passed
        // to the Enquiry below.
        mrpmasShortageBlock.addSubBlock(mrpAltBlock);
        mrpmasShortageBlock.addSubBlock(mrpmasShortageAltdtlBlock);
        
        enquiry = new Enquiry(mrpmasShortageBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this instance makes getContextValue and action reachable through the
        // Enquiry. MrpmasShortageDBT also scans its value contexts for an MRPSHORTAGE instance to
        // get the mandatory filters.
        enquiry.addValueContext(this);
        mrpmasShortageBlock.registerDefaultHints(new String [] {"stkId","siteNum","userId"});
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        // Every later EnquiryViewBuilder call customises this view, so it must be built before the
        // criteria and actions are installed.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry,ConfigUtility.loadAppConfig(this, true));
        
        prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView,MrpmasShortage.class);
        // One set collects all preloaded criteria. Only purDate gets a starting value. The other
        // fields start empty, with "=" except for name, which uses " LIKE " padded with spaces.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem preloadedCriteriaItem;
        preloadedCriteriaItem = new CriteriaItem("purDate",Date.class);
        preloadedCriteriaItem.setKeyWord("<=");
        // purDate is preloaded with "<=" and today's date, so the first search covers rows dated
        // today or earlier.
        preloadedCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(preloadedCriteriaItem);

        preloadedCriteriaItem = new CriteriaItem("stkId",String.class);
        preloadedCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(preloadedCriteriaItem);
        
        preloadedCriteriaItem = new CriteriaItem("name",String.class);
        preloadedCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(preloadedCriteriaItem);
        
        preloadedCriteriaItem = new CriteriaItem("stkType",String.class);
        preloadedCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(preloadedCriteriaItem);

        preloadedCriteriaItem = new CriteriaItem("source",String.class);
        preloadedCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(preloadedCriteriaItem);
        
        preloadedCriteriaItem = new CriteriaItem("brandId",String.class);
        preloadedCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(preloadedCriteriaItem);
        
        preloadedCriteriaItem = new CriteriaItem("cat1Id",String.class);
        preloadedCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(preloadedCriteriaItem);
        
        preloadedCriteriaItem = new CriteriaItem("cat2Id",String.class);
        preloadedCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(preloadedCriteriaItem);
        
        preloadedCriteriaItem = new CriteriaItem("cat3Id",String.class);
        preloadedCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(preloadedCriteriaItem);
        
        preloadedCriteriaItem = new CriteriaItem("cat4Id",String.class);
        preloadedCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(preloadedCriteriaItem);
        
        preloadedCriteriaItem = new CriteriaItem("cat5Id",String.class);
        preloadedCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(preloadedCriteriaItem);
        
        preloadedCriteriaItem = new CriteriaItem("cat6Id",String.class);
        preloadedCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(preloadedCriteriaItem);
        
        preloadedCriteriaItem = new CriteriaItem("cat7Id",String.class);
        preloadedCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(preloadedCriteriaItem);
        
        preloadedCriteriaItem = new CriteriaItem("cat8Id",String.class);
        preloadedCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(preloadedCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // Each field here is limited to one operator. prCategory, poCategory and qtyType are
        // limited even though they are not preloaded above.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "purDate", new String[] {"<="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "stkType", new String[] {"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "source", new String[] {"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "prCategory", new String[] {"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "poCategory", new String[] {"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "qtyType", new String[] {"="});
        // The accessible fields include the preloaded ones plus poCategory, prCategory, qtyType,
        // leadTime and statusFlg.
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[] {"purDate","stkId","name","stkType","source","brandId","cat1Id","cat2Id","cat3Id","cat4Id","cat5Id","cat6Id","cat7Id","cat8Id","poCategory","prCategory","qtyType","leadTime","statusFlg"});
        
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The search criteria component is kept in a field so that close can clean it up. It is
        // installed before the search action is replaced and before the report component is
        // installed.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // Searching runs through QueryReportAction on this Enquiry, not through the view's default
        // search.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry));
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        // The master block gets goto-enquiry, print, generate and stock-quantity actions. Each
        // detail block gets its own CustomizeStockQuantityAction. The alternative-detail block
        // also gets a view-source action with "WON", "woRecKey" and "locId".
        Action gotoEnquiryAction = new GotoEnquiryAction(enquiryView, mrpmasShortageBlock);
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, mrpmasShortageBlock);
        Action stockQuantityActionForMasBlock = new StockQuantityAction(enquiryView, mrpmasShortageBlock);
        Action stockQuantityActionForMrpaltBlock = new CustomizeStockQuantityAction(enquiryView, mrpAltBlock);
        Action stockQuantityActionForAltdtlBlock = new CustomizeStockQuantityAction(enquiryView, mrpmasShortageAltdtlBlock);
        Action viewSourceActionForWo = new ViewSourceAction(enquiryView, mrpmasShortageAltdtlBlock, 0, "WON", "woRecKey", "locId", null);
        Action generateAction = new GenerateAction(enquiryView, mrpmasShortageBlock);
        // Every action installed here as a component is also added as a menu item on the same
        // block below. The BI shortcut panel is installed only as a component.
        EnquiryViewBuilder.installComponent(enquiryView, mrpmasShortageBlock, new BIShortCutPanel(enquiryView, this, true));
        EnquiryViewBuilder.installComponent(enquiryView, mrpmasShortageBlock, gotoEnquiryAction);
        EnquiryViewBuilder.installComponent(enquiryView, mrpmasShortageBlock, printDynamicReportAction);
        EnquiryViewBuilder.installComponent(enquiryView, mrpmasShortageBlock, generateAction);
        EnquiryViewBuilder.installComponent(enquiryView, mrpmasShortageBlock, stockQuantityActionForMasBlock);
        EnquiryViewBuilder.installComponent(enquiryView, mrpAltBlock, stockQuantityActionForMrpaltBlock);
        EnquiryViewBuilder.installComponent(enquiryView, mrpmasShortageAltdtlBlock, stockQuantityActionForAltdtlBlock);
        EnquiryViewBuilder.installComponent(enquiryView, mrpmasShortageAltdtlBlock, viewSourceActionForWo);
        
        // Multi-selection is switched on only for the master block.
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, mrpmasShortageBlock, true);
        EnquiryViewBuilder.installMenuItem(enquiryView, mrpmasShortageBlock, new Action[]{gotoEnquiryAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, mrpmasShortageBlock, new Action[]{printDynamicReportAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, mrpmasShortageBlock, new Action[]{generateAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, mrpmasShortageBlock, new Action[]{stockQuantityActionForMasBlock});
        EnquiryViewBuilder.installMenuItem(enquiryView, mrpAltBlock, new Action[]{stockQuantityActionForMrpaltBlock});
        EnquiryViewBuilder.installMenuItem(enquiryView, mrpmasShortageAltdtlBlock, new Action[]{stockQuantityActionForAltdtlBlock});
        EnquiryViewBuilder.installMenuItem(enquiryView, mrpmasShortageAltdtlBlock, new Action[]{viewSourceActionForWo});
    }
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    /**
     * Returns a new array on each call, with the master block first and then the two detail blocks
     * in the order they were attached.
     */
    public Block[] getBlocks() {
        return new Block[] {mrpmasShortageBlock,mrpAltBlock,mrpmasShortageAltdtlBlock};
    }
    
    /**
     * Cleans up the view, then the report component, then the search component. If any step
     * throws, the later steps are skipped, the throwable is logged and 1 is returned.
     * closeCondition is not read.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            prepareReportCompoundComponent.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            MRPSHORTAGE.LOG.error(MRPSHORTAGE.this, throwable);
            return 1;
        }
    }
    
    /**
     * The context name is the fully qualified class name.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" returns a value: a new list from
     * getMandatoryCriteriaItems. Any other id returns null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId) || "mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Only a GotoEnquiryActionValueContext is passed on, to gotoEnquiry. Any other context returns
     * null.
     */
    public ValueContext action(ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext)valueContext);
        } else {
            return null;
        }
    }
    
    /**
     * Builds a new list on each call. It always holds orgId, siteNum and userId, each with "=".
     * locId is added only when the MRPLOC setting under MRPCN for the current location and
     * organisation is "Y". For example, a setting of "N" or null gives three items, and "Y" gives
     * four.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem criteriaItem;
        
        criteriaItem = new CriteriaItem("orgId",String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("siteNum",Integer.class);
        criteriaItem.setKeyWord("=");
        // The site number is boxed as an Integer to match the Integer type declared for this
        // criteria item.
        criteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("userId",String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getUserId());
        mandatoryCriteriaItems.add(criteriaItem);
        
        String locId= applicationHome.getLocId();
        String mrplocSetting = BusinessUtility.getAppSetting("MRPCN", applicationHome.getLocId(), applicationHome.getOrgId(), "MRPLOC");
        // Comparing as "Y".equals(...) means a null setting simply skips the location filter.
        if ("Y".equals(mrplocSetting)) {
            criteriaItem = new CriteriaItem("locId",String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(locId);
            mandatoryCriteriaItems.add(criteriaItem);
        }
        return mandatoryCriteriaItems;
    }
    
    /**
     * The master block uses MrpmasShortage beans loaded by MrpmasShortageDBT. Transform supports
     * add names for codes such as brand, categories, user, location, unit, supplier and store,
     * plus labels for system-constant fields. LOV beans back the lookup fields.
     */
    private Block createMrpmasShortageBlock() {
        Block block = new Block(MrpmasShortage.class,MrpmasShortageDBT.class);
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Stkcat1_Name());
        block.addTransformSupport(PQMarks.Stkcat2_Name());
        block.addTransformSupport(PQMarks.Stkcat3_Name());
        block.addTransformSupport(PQMarks.Stkcat4_Name());
        block.addTransformSupport(PQMarks.Stkcat5_Name());
        block.addTransformSupport(PQMarks.Stkcat6_Name());
        block.addTransformSupport(PQMarks.Stkcat7_Name());
        block.addTransformSupport(PQMarks.Stkcat8_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        
        block.addTransformSupport(SystemConstantMarks.Mrpmas_StkType());
        block.addTransformSupport(SystemConstantMarks._AltFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Stkmas_PoCategory());
        block.addTransformSupport(SystemConstantMarks.Stkmas_PrCategory());
        block.addTransformSupport(SystemConstantMarks.MrpmasShortage_QtyType());
        block.addTransformSupport(SystemConstantMarks.Stkmas_StatusFlg());
        
        block.registerLOVBean("stkId", LOVBeanMarks.ITEMMAS());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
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
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        
        block.setIndicationSwitch(new StockImageIndicationSwitch());
        return block;
    }
    
    /**
     * The alternative-item block is loaded by MrpAltDBT. Its transform support pool fills the
     * listed quantity and colour fields through TmpQtydtl, and it adds stock names and unit names.
     */
    private Block createMrpAltBlock() {
        Block block = new Block(MrpAlt.class, MrpAltDBT.class);
        block.setupTransformSupportPool(TransformSupportPoolBeanMarks.TmpQtydtl(new String[]{"atdQty", "atpQty", "colorMap", "docBackorderQty", "docLocatedQty", "docReservedQty", "incomingQty"}));
        
        block.addTransformSupport(PQMarks.Stkmas_RefStkName());
        block.addTransformSupport(PQMarks.Stkuom_Name());

        block.setIndicationSwitch(new StockImageIndicationSwitch());
        
        return block;
    }
    
    /**
     * The alternative-detail block is loaded by MrpmasShortageAltdtlBT. It adds user, location and
     * document-status names.
     */
    private Block createMrpmasShortageAltdtlBlock() {
        Block block = new Block(MrpmasShortageAltdtl.class, MrpmasShortageAltdtlBT.class);
        
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(SystemConstantMarks.Docstatuslock_StatusFlg());

        block.setIndicationSwitch(new StockImageIndicationSwitch());
        
        return block;
    }
    
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }

}
