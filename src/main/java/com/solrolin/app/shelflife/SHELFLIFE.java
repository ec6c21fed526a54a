/*
 * Builds a shelf-life enquiry screen from three blocks: a parent over ShelfLifeBuf records and two
 * child blocks over ShelfLifeCheckTask and ShelfLifeCheckTaskBuf records, each read by its own
 * database buffering thread class. The constructor links the children under the parent and wraps
 * the parent in an Enquiry that takes values from the application home and from this object. It
 * then builds the view from the loaded client config and preloads org, location and status
 * filters. This object also acts as a value context, handing ShelfLifeBufDBT a mandatory org
 * filter. close() cleans up the view and search component and reports whether that worked.
 */
package com.solrolin.app.shelflife;

import com.bririren.beans.ShelfLifeBuf;
import com.bririren.beans.ShelfLifeCheckTask;
import com.bririren.beans.ShelfLifeCheckTaskBuf;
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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SHELFLIFE extends AbstractApplication implements ValueContext {
    
    private static final Log LOG = LogFactory.getLog(SHELFLIFE.class);    
    
    /**
     * Captures the shared charset, location, org and user id when the instance is built; every org
     * or location filter below reads its value from here rather than from the shared objects.
     */
    private        final ApplicationHome                 applicationHome = new ApplicationHome(
                                                                        SHELFLIFE.class.getSimpleName(), 
                                                                        EpbSharedObjects.getCharset(), 
                                                                        EpbSharedObjects.getLocId(), 
                                                                        EpbSharedObjects.getOrgId(), 
                                                                        EpbSharedObjects.getUserId()
                                                                    );

    /**
     * Field initializers run in declaration order before the constructor body, so all three blocks
     * exist by the time the constructor links them and hands the parent to the Enquiry.
     */
    private        final Block                           shelfLifeBufBlock = createShelfLifeBufBlock();
    
    private        final Block                           shelfLifeCheckTaskBlock = createShelfLifeCheckTaskBlock();
    
    private        final Block                           shelfLifeCheckTaskBufBlock = createShelfLifeCheckTaskBufBlock();
    
    private        final Enquiry                         enquiry;
    
    private        final View                            enquiryView;
    
    private        final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    /**
     * Returns a new array on each call, listing the parent block first and then the two child
     * blocks.
     */
    public Block[] getBlocks() {
        return new Block[]{
            shelfLifeBufBlock,
            shelfLifeCheckTaskBlock,
            shelfLifeCheckTaskBufBlock
        };
    }
    
    /**
     * Returns YES_OPTION only when both cleanups finish; any Throwable is logged and turns the
     * answer into NO_OPTION. If the view cleanup throws, the search component cleanup is skipped.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return JOptionPane.YES_OPTION;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return JOptionPane.NO_OPTION;
        }
    }
    
    public String getConextName() {
        return getClass().getName();
    }
    
    /**
     * Answers only the "mandatoryCriteriaItems" id and returns null for every other id, so any new
     * context value needs its own branch here.
     */
    public Object getContextValue(
        String valueId
    ) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    /**
     * Builds a new list on each call. ShelfLifeBufDBT clears the list after turning it into SQL,
     * so a shared list would be empty on the next query.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }
    
    /**
     * The parent block gets seven PQMarks transforms, the status-flag constant transform and LOV
     * beans on seven fields (orgId, stkId, storeId, suppId, srcCode, locId, uomId).
     */
    private Block createShelfLifeBufBlock() {
        Block block = new Block(ShelfLifeBuf.class, ShelfLifeBufDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.ShelfLifeBuf_StatusFlg());        
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("suppId", LOVBeanMarks.SUPPLIER());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGN());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        return block;
    }
    /**
     * The child blocks get the same seven PQMarks transforms as the parent, but no status
     * transform and no LOV beans.
     */
    private Block createShelfLifeCheckTaskBlock() {
        Block block = new Block(ShelfLifeCheckTask.class, ShelfLifeCheckTaskDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        
        return block;
    }
    private Block createShelfLifeCheckTaskBufBlock() {
        Block block = new Block(ShelfLifeCheckTaskBuf.class, ShelfLifeCheckTaskBufDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        
        return block;
    }

    public SHELFLIFE() {
        // The child buffering threads filter on srcLineRecKey, using the first recKey criterion
        // they find among their block's criteria.
        shelfLifeBufBlock.addSubBlock(shelfLifeCheckTaskBlock);
        shelfLifeBufBlock.addSubBlock(shelfLifeCheckTaskBufBlock);

        enquiry = new Enquiry(shelfLifeBufBlock);
        // Adding this object as a value context matters: ShelfLifeBufDBT searches its value
        // contexts for a SHELFLIFE to fetch the mandatory org filter.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);                
        
        // The config must be loaded before the view is built, because the builder takes it as
        // input.
        Properties clientConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, clientConfig);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // The org filter is also returned by getMandatoryCriteriaItems. ShelfLifeBufDBT ANDs that
        // copy into the query even when generic mode joins the block's other criteria with ORs.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
                
        // The status filter is typed Character to match the statusFlg field and is preset to 'E'.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
                
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        
         // -------------------------- General Simple Search --------------------------        
        searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView);
        // Installs the general simple-search component; its cleanup happens in close().
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent);
        
        // Create related actions
        final Action viewSourceAction = new ViewSourceAction(enquiryView, shelfLifeBufBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // Stock quantity is offered only on the parent block, while every block gets its own
        // view-source action.
        final Action stockQuantityAction = new StockQuantityAction(enquiryView, shelfLifeBufBlock);
        
        // Install buttons for stock quantity and view source
        EnquiryViewBuilder.installComponent(enquiryView, shelfLifeBufBlock, stockQuantityAction);
        // Each action is installed twice, as a component and as a menu item, so both entry points
        // call the same Action instance.
        EnquiryViewBuilder.installComponent(enquiryView, shelfLifeBufBlock, viewSourceAction);
                        
        // Install menu items for stock quantity and view source
        EnquiryViewBuilder.installMenuItem(enquiryView, shelfLifeBufBlock, new Action[]{stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, shelfLifeBufBlock, new Action[]{viewSourceAction});
        
        // The child blocks reuse the parent's view-source setup with the same srcCode, srcRecKey
        // and srcLocId field names, bound to their own block.
        final Action viewSourceActionTask = new ViewSourceAction(enquiryView, shelfLifeCheckTaskBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, shelfLifeCheckTaskBlock, viewSourceActionTask);
        EnquiryViewBuilder.installMenuItem(enquiryView, shelfLifeCheckTaskBlock, new Action[]{viewSourceActionTask});
        
        final Action viewSourceActionBuf = new ViewSourceAction(enquiryView, shelfLifeCheckTaskBufBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        EnquiryViewBuilder.installComponent(enquiryView, shelfLifeCheckTaskBufBlock, viewSourceActionBuf);
        EnquiryViewBuilder.installMenuItem(enquiryView, shelfLifeCheckTaskBufBlock, new Action[]{viewSourceActionBuf});
    }
}
