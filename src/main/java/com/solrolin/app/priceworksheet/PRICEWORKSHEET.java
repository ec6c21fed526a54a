/*
 * Assembles the price worksheet screen: one master block of price worksheets with three read-side
 * sub-blocks for worksheet info, store attributes and edit logs. Each block pairs an entity class
 * with the buffering thread that loads it, and the master block also gets defaults, lookups,
 * validators and a row colour rule. The constructor links the sub-blocks, wraps them in a Master
 * with the application home as a value context and a privilege check, then builds the view from
 * the app config and adds stock quantity and view-source actions. The class also serves as a value
 * context that hands out the mandatory organisation filter.
 */
package com.solrolin.app.priceworksheet;

import com.bririren.beans.EpEditlog;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.NotNullValidator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.pst.entity.PriceWorksheet;
import com.bririren.pst.entity.PriceWorksheetInfo;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Field initializers run in declaration order before the constructor body, so applicationHome
 * exists before the block factories that read it are called.
 */
public class PRICEWORKSHEET extends AbstractApplication implements ValueContext {
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return masterView;
    }

    /**
     * Order of the array is master block first, then the sub-blocks, and a new array is returned
     * on each call.
     */
    public Block[] getBlocks() {
        return new Block[] {
                   priceWorksheetBlock,
                   priceWorksheetInfoBlock,
                   invStoreAttrBlock,
                   epEditlogBlock
               };
    }

    /**
     * Returns 0 when the view cleans up and 1 when any Throwable is thrown, which is logged;
     * closeCondition is not read.
     */
    public int close(int closeCondition) {
        try {
            masterView.cleanup();
            return 0;
        } catch (Throwable th) {
            LOG.error(this, th);
            return 1;
        }
    }

    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id "mandatoryCriteriaItems" is answered; any other id, including null, gives null.
     */
    @Override
    public Object getContextValue(String id) {
        if ("mandatoryCriteriaItems".equals(id)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Builds a fresh list on each call with one item, orgId "=" the home organisation id, so
     * callers can change it without affecting later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

        CriteriaItem orgCriteriaItem = new CriteriaItem("orgId", String.class);
        orgCriteriaItem.setKeyWord("=");
        orgCriteriaItem.setValue(applicationHome.getOrgId());
        criteriaItems.add(orgCriteriaItem);
        
        return criteriaItems;
    }

    /**
     * The master block: transform supports add display names and system-constant labels to the
     * code fields, and the validators check that stkId is present and that each code exists in its
     * own table.
     */
    private Block createPriceWorksheetBlock() {
        Block block = new Block(PriceWorksheet.class, PriceWorksheetDBT.class);
        block.setDefaultsApplier(new PriceWorksheetDefaultsApplier(new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkbrand_Name());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpCurr_Name());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(PQMarks.EpUser_LastupdateUserName());
        block.addTransformSupport(SystemConstantMarks.PriceWorksheet_Type());
        block.addTransformSupport(SystemConstantMarks.PriceWorksheet_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._AgencyFlg());
        block.addTransformSupport(SystemConstantMarks.Rfpmas_RfpType());

        block.addValidator(new NotNullValidator("stkId", 2));
        
        block.addValidator(new ForeignDatabaseValidator(EpOrg.class, "orgId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkmas.class, "stkId", 2));
        block.addValidator(new ForeignDatabaseValidator(Stkbrand.class, "brandId", 2));
        // Customer and currency are checked on the pair of their id and orgId, so a code that
        // exists only under another organisation fails.
        block.addValidator(new ForeignDatabaseValidator(Customer.class, new String[]{"custId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpCurr.class, new String[]{"currId", "orgId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(Storemas.class, "storeId", 2));
        // Automators and LOV beans are keyed by field name; createUserId and lastupdateUserId
        // share the same user list.
        block.addAutomator(AutomatorMarks.StkIdAutomator());
        block.addAutomator(AutomatorMarks.CurrIdAutomator());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("brandId", LOVBeanMarks.STKBRAND());
        block.registerLOVBean("custId", LOVBeanMarks.CUSTOMER());
        block.registerLOVBean("currId", LOVBeanMarks.CURR());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());
        // orgId is set by the defaults applier and cannot be edited afterwards, and uomId is
        // read-only as well.
        block.registerReadOnlyFieldName("orgId");
        block.registerReadOnlyFieldName("uomId");
        // Row indication wraps the status-based colour rule in a stock image switch.
        block.setIndicationSwitch(new StockImageIndicationSwitch(new PriceWorksheetColorSwitch()));
        return block;
    }

    /**
     * Info sub-block with its own defaults applier and no extra transforms or validators.
     */
    private Block createPriceWorksheetInfoBlock() {
        Block block = new Block(PriceWorksheetInfo.class, PriceWorksheetInfoDBT.class);
        block.setDefaultsApplier(new PriceWorksheetInfoDefaultsApplier());

        return block;
    }

    /**
     * Store attribute sub-block; its rows are loaded by stock id and organisation visibility, and
     * the transforms add stock, store and attribute names and a status label.
     */
    private Block createInvStoreAttrBlock() {
        Block block = new Block(InvStoreAttr.class, InvStoreAttrDBT.class);
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(SystemConstantMarks.InvStoreAttr_StatusFlg());
        return block;
    }
    
    /**
     * Edit-log sub-block with no extra setup; the query shape is chosen inside its buffering
     * thread.
     */
    private Block createEpEditlogBlock() {
        Block block = new Block(EpEditlog.class, EpEditlogDBT.class);
        return block;
    }

    private static final Log LOG = LogFactory.getLog(PRICEWORKSHEET.class);
    /**
     * Built from the shared session values for charset, location, organisation and user, under
     * this class's simple name.
     */
    private final ApplicationHome applicationHome =
        new ApplicationHome(PRICEWORKSHEET.class.getSimpleName(),
                            EpbSharedObjects.getCharset(),
                            EpbSharedObjects.getLocId(),
                            EpbSharedObjects.getOrgId(),
                            EpbSharedObjects.getUserId());
    private final Block priceWorksheetBlock = createPriceWorksheetBlock();
    private final Block priceWorksheetInfoBlock = createPriceWorksheetInfoBlock();
    /**
     * Assigned in the constructor rather than inline; the other blocks are already created by
     * their initializers before the constructor body runs.
     */
    private final Block epEditlogBlock;
    private final Block invStoreAttrBlock = createInvStoreAttrBlock();
    private final Master master;
    private final View masterView;

    /**
     * Sub-blocks must be attached before the Master is created so the Master sees the whole tree;
     * the view is then built from that Master.
     */
    public PRICEWORKSHEET() {
        epEditlogBlock = createEpEditlogBlock();
        priceWorksheetBlock.addSubBlock(priceWorksheetInfoBlock);
        priceWorksheetBlock.addSubBlock(invStoreAttrBlock);
        priceWorksheetBlock.addSubBlock(epEditlogBlock);
        master = new Master(priceWorksheetBlock);
        // Adds the application home as a value context, so that values such as the organisation id
        // can be found from the Master.
        master.addValueContext(applicationHome);
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        // Registers the privilege "PURPRICE" under the name "purPrice" with the security control,
        // which is then set on the Master.
        securityControl.registerPrivilege("purPrice", "PURPRICE");
        master.setSecurityControl(securityControl);
        //Load in the configurations
        Properties appConfig = ConfigUtility.loadAppConfig(this, true);        
        masterView = MasterViewBuilder.buildMasterView(master, appConfig);
        MasterViewBuilder.setSearchStyle(masterView, 1);
        //StandardModificationAdaptor
        MasterViewBuilder.setStandardModificationEnabled(masterView, epEditlogBlock, false);
        MasterViewBuilder.setStandardModificationEnabled(masterView, invStoreAttrBlock, false);
        //Duplicate Button
        MasterViewBuilder.setDuplicateActionAvailable(masterView, priceWorksheetInfoBlock, false);
        //StockQuantityAction, ViewSourceAction
        Action stockQuantityAction = new StockQuantityAction(masterView, priceWorksheetBlock);
        // A second stock quantity action works on the info block, separate from the one on the
        // master block.
        Action stockQuantity2Action = new StockQuantityAction(masterView, priceWorksheetInfoBlock);
        Action viewSourceAction = new ViewSourceAction(masterView, priceWorksheetBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        // Each action is installed as a component and also added as a menu item on the same block,
        // so both share one Action instance.
        MasterViewBuilder.installComponent(masterView, priceWorksheetBlock, viewSourceAction);
        MasterViewBuilder.installComponent(masterView, priceWorksheetBlock, stockQuantityAction);
        MasterViewBuilder.installComponent(masterView, priceWorksheetInfoBlock, stockQuantity2Action);
        MasterViewBuilder.installMenuItem(masterView, priceWorksheetBlock, new Action[]{viewSourceAction});
        MasterViewBuilder.installMenuItem(masterView, priceWorksheetBlock, new Action[]{stockQuantityAction});
        MasterViewBuilder.installMenuItem(masterView, priceWorksheetInfoBlock, new Action[]{stockQuantity2Action});               
    }
}
