/*
 * Builds a shop task enquiry screen: a master block of ShopTaskList rows with six sub-blocks
 * (electric, water and washing usage submissions, Dpos, stock takes and chat lines), each paired
 * with a DBT class that writes its SQL. The constructor links the sub-blocks to the master, wraps
 * the master in an Enquiry, and registers the application home and this object as value contexts.
 * It then builds the view from the app config, preloads a status criterion, and installs actions,
 * some of them only when the user holds a privilege. ShopTaskListDBT finds this object among its
 * value contexts and calls getMandatoryCriteriaItems, so non-admin users are limited to their
 * assigned locations. close releases the view and the criteria component.
 */
package com.solrolin.app.shoptasklist;

import com.bririren.beans.Dpos;
import com.bririren.beans.ElectricUsageSubmit;
import com.bririren.beans.EpbChatLine;
import com.bririren.beans.ShopStockTake;
import com.bririren.beans.ShopTaskList;
import com.bririren.beans.WashingUsageSubmit;
import com.bririren.beans.WaterUsageSubmit;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.OpenChatRoomAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SHOPTASKLIST extends AbstractApplication implements ValueContext {
        
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    /**
     * Builds a new array on each call, with the master block first and the six sub-blocks after
     * it.
     */
    public Block[] getBlocks() {
        return new Block[]{shopTaskListBlock,electricUsageSubmitBlock,washingUsageSubmitBlock,waterUsageSubmitBlock,
            dposBlock,shopStockTakeBlock, 
            epbChatLineBlock};
    }
    
    /**
     * Returns 0 when both cleanups finish and 1 when either throws. If enquiryView.cleanup throws,
     * the criteria component's cleanup is skipped.
     */
    public int close(int closeCondition) {
        try {
            
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable e) {
            LOG.error(this, e);
            return 1;
        }
    }
    
    /**
     * Returns the fully qualified class name, for example
     * com.solrolin.app.shoptasklist.SHOPTASKLIST.
     */
    public String getConextName() {
        return getClass().getName();
    }
    
    /**
     * Answers only the "mandatoryCriteriaItems" id, and builds a fresh list on each call. Any
     * other id returns null.
     */
    public Object getContextValue(String valueId) {
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    public ValueContext action(ValueContext valueContext) {
        return null;
    }
    
    /**
     * Builds a new list on each call, so callers may clear it, as ShopTaskListDBT does. For an
     * admin the list is empty. For any other user it holds one SQL fragment whose single ? is
     * bound to that user's id.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String userId = applicationHome.getUserId();
        // non-admin users only see tasks of the locations assigned to them
        if (!BusinessUtility.isAdmin(userId)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN  "
                    + "(SELECT LOC_ID FROM EP_USER_LOC "
                    + "WHERE USER_ID = ?)");
            locIdCriteriaItem.addValue(userId);
            mandatoryCriteriaItems.add(locIdCriteriaItem);
        }
        return mandatoryCriteriaItems;
    }
    
    /**
     * Configures the master block: display transforms for shop, org, location, user and property
     * names and for status, type, mode and force-message constants, plus LOV lookups on six
     * fields. userId and ackUserId share the same USER lookup.
     */
    private Block createShopTaskListBlock() {
        Block block = new Block(ShopTaskList.class, ShopTaskListDBT.class);
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.EpUser_AckUserName());
        block.addTransformSupport(PQMarks.Propertymas_RefPropertyName());
        block.addTransformSupport(SystemConstantMarks.Epbstatus_StatusFlg());
        block.addTransformSupport(SystemConstantMarks.ShopTask_TaskType());
        block.addTransformSupport(SystemConstantMarks.ShopTask_TaskMode());
        block.addTransformSupport(SystemConstantMarks._ForceMsgFlg());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("refPropertyId", LOVBeanMarks.PROPERTYMAS());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("ackUserId", LOVBeanMarks.USER());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOPCROSSORG());
        block.registerLOVBean("locId", LOVBeanMarks.LOCASSIGNCROSSORG());
        return block;
    }
    
    /**
     * Sets up the electric usage block. Its transform list is the same as the water and washing
     * blocks; only the bean and DBT class differ.
     */
    private Block createElectricUsageSubmitBlock() {
        Block block = new Block(ElectricUsageSubmit.class, ElectricUsageSubmitDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Propertymas_Name());
        block.addTransformSupport(PQMarks.Propertymas_RefPropertyName());
        block.addTransformSupport(SystemConstantMarks.Weusage_WeType());
        return block;
    }

    /**
     * Sets up the water usage block, with the same transforms as the electric and washing blocks.
     */
    private Block createWaterUsageSubmitBlock() {
        Block block = new Block(WaterUsageSubmit.class, WaterUsageSubmitDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Propertymas_Name());
        block.addTransformSupport(PQMarks.Propertymas_RefPropertyName());
        block.addTransformSupport(SystemConstantMarks.Weusage_WeType());
        return block;
    }
    
    /**
     * Sets up the washing usage block, with the same transforms as the electric and water blocks.
     */
    private Block createWashingUsageSubmitBlock() {
        Block block = new Block(WashingUsageSubmit.class, WashingUsageSubmitDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Propertymas_Name());
        block.addTransformSupport(PQMarks.Propertymas_RefPropertyName());
        block.addTransformSupport(SystemConstantMarks.Weusage_WeType());
        return block;
    }    
    
    /**
     * Sets up the Dpos block, which shows location, org and creator names.
     */
    private Block createDposBlock() {
        Block block = new Block(Dpos.class, DposDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        return block;
    }

    /**
     * Sets up the stock take block, which adds UOM, store, shop and stock item name transforms to
     * the location, org and creator names.
     */
    private Block createShopStockTakeBlock() {
        Block block = new Block(ShopStockTake.class, ShopStockTakeDBT.class);
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.Stkuom_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.PosShopMas_ShopName());
        block.addTransformSupport(PQMarks.Stkmas_NameLang());
        return block;
    }
    
    /**
     * Sets up the chat line block, with the creator name and three chat constant decodes.
     */
    private Block createEpbChatLineBlock() {
        Block block = new Block(EpbChatLine.class, EpbChatLineDBT.class);
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(SystemConstantMarks.EpbChatLine_ChatType());
        block.addTransformSupport(SystemConstantMarks.EpbChatLine_RefChatType());
        block.addTransformSupport(SystemConstantMarks.EpbChatLine_Type());
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(SHOPTASKLIST.class);
    /**
     * Built from the shared session values (charset, location, org, user) when the object is
     * created. Field initializers run before the constructor body, so this is ready when the
     * constructor registers it as a value context.
     */
    private final ApplicationHome applicationHome
		= new ApplicationHome(
                SHOPTASKLIST.class.getSimpleName(), 
                EpbSharedObjects.getCharset(), 
                EpbSharedObjects.getLocId(), 
                EpbSharedObjects.getOrgId(), 
                EpbSharedObjects.getUserId());
    /**
     * Each block is created by a field initializer, so all seven exist before the constructor
     * links them. The create methods read no instance state, so the order of these fields does not
     * matter.
     */
    private final Block shopTaskListBlock = createShopTaskListBlock();
    private final Block electricUsageSubmitBlock = createElectricUsageSubmitBlock();
    private final Block waterUsageSubmitBlock = createWaterUsageSubmitBlock();
    private final Block washingUsageSubmitBlock = createWashingUsageSubmitBlock();
    private final Block dposBlock = createDposBlock();
    private final Block shopStockTakeBlock = createShopStockTakeBlock();
    private final Block epbChatLineBlock = createEpbChatLineBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    /**
     * The sub-blocks are linked to the master before the Enquiry and view are built from it.
     */
    public SHOPTASKLIST() {        
        shopTaskListBlock.addSubBlock(electricUsageSubmitBlock);
        shopTaskListBlock.addSubBlock(waterUsageSubmitBlock);
        shopTaskListBlock.addSubBlock(dposBlock);
        shopTaskListBlock.addSubBlock(shopStockTakeBlock);
        shopTaskListBlock.addSubBlock(epbChatLineBlock);
        shopTaskListBlock.addSubBlock(washingUsageSubmitBlock);
        enquiry = new Enquiry(shopTaskListBlock);
        // ShopTaskListDBT scans its value contexts for a SHOPTASKLIST instance. If none is found,
        // it applies no mandatory location clause, so registering this object is what keeps the
        // per-user filter in effect.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // Builds the view from the application config that ConfigUtility.loadAppConfig loads for
        // this object.
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // Preloads the criterion statusFlg = 'A' as the search the view starts with.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The assignment inside the call stores the component so that close can clean it up later.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));        
        // Adds the chat room action to the master block, keyed by this application's code.
        EnquiryViewBuilder.installComponent(enquiryView, shopTaskListBlock,
                new OpenChatRoomAction(enquiryView, shopTaskListBlock, applicationHome.getAppCode()),false);
        EnquiryViewBuilder.installComponent(enquiryView, shopTaskListBlock,null,false);
        // Checks the CONFIRM privilege for the current user at the current location. The confirm
        // button and menu item are installed only when it is granted.
        boolean confirmPri=BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SHOPTASKLIST", "CONFIRM");
        if(confirmPri) {
            Action confirmAction=new ConfirmAction(enquiryView,shopTaskListBlock);
            MasterViewBuilder.installComponent(enquiryView, shopTaskListBlock,confirmAction,false);
            MasterViewBuilder.installMenuItem(enquiryView, shopTaskListBlock,new Action[]{confirmAction});
            EnquiryViewBuilder.installComponent(enquiryView, shopTaskListBlock,null,false);
        }
        // Checks the CHANGE privilege in the same way. The change-status button and menu item
        // exist only when it is granted.
        boolean changeStatusPri=BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "SHOPTASKLIST", "CHANGE");
        if(changeStatusPri){
            Action changeStatusAction=new ChangeStatusAction(enquiryView,shopTaskListBlock);
            MasterViewBuilder.installComponent(enquiryView, shopTaskListBlock,changeStatusAction,false);
            MasterViewBuilder.installMenuItem(enquiryView, shopTaskListBlock,new Action[]{changeStatusAction});
        }        
        // usage type flag: 0 electric, 1 water, 2 washing
        Action electricEditAction=new EditAction(enquiryView,electricUsageSubmitBlock,0);
        MasterViewBuilder.installComponent(enquiryView, electricUsageSubmitBlock,electricEditAction,false);
        MasterViewBuilder.installMenuItem(enquiryView, electricUsageSubmitBlock,new Action[]{electricEditAction});        
        Action waterEditAction=new EditAction(enquiryView,waterUsageSubmitBlock,1);
        MasterViewBuilder.installComponent(enquiryView, waterUsageSubmitBlock,waterEditAction,false);
        MasterViewBuilder.installMenuItem(enquiryView, waterUsageSubmitBlock,new Action[]{waterEditAction});
        Action washingEditAction=new EditAction(enquiryView,washingUsageSubmitBlock,2);
        MasterViewBuilder.installComponent(enquiryView, washingUsageSubmitBlock,washingEditAction,false);
        MasterViewBuilder.installMenuItem(enquiryView, washingUsageSubmitBlock,new Action[]{washingEditAction});        
        // Gives the stock take block a stock quantity button and a matching menu item.
        Action stockQuantityActionForKit=new StockQuantityAction(enquiryView,shopStockTakeBlock);
        MasterViewBuilder.installComponent(enquiryView, shopStockTakeBlock, stockQuantityActionForKit);
        MasterViewBuilder.installMenuItem(enquiryView, shopStockTakeBlock, new Action[]{stockQuantityActionForKit});
        // The download action is built with the master block, but it is installed as a button and
        // menu item on the chat line block.
        Action downloadPictureAction = new DownloadPictureAction(enquiryView,shopTaskListBlock);
        MasterViewBuilder.installComponent(enquiryView, epbChatLineBlock, downloadPictureAction);
        MasterViewBuilder.installMenuItem(enquiryView, epbChatLineBlock, new Action[]{downloadPictureAction});         
    }
}
