/*
 * Builds an enquiry screen over two linked record blocks: a master block of Unicodebuf records and
 * a detail block of Unicodebufdtl rows, which is attached as the master's sub-block. The
 * constructor fixes the order of setup. It builds the blocks first, then the enquiry and its view,
 * and only then the preset criteria and actions, because each builder call needs the finished
 * view. Both applicationHome and this instance are registered as value contexts, so the enquiry
 * can ask for "mandatoryCriteriaItems". That list always restricts results to the current user's
 * orgId. close tears down the view and the criteria component, returning 0 on success and 1 if
 * either step throws.
 */
package com.solrolin.app.unicodelog;

import com.bririren.beans.Unicodebuf;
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
import com.bririren.pst.entity.Unicodebufdtl;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Also serves as a ValueContext that the enquiry can query by id, because the constructor
 * registers it.
 */
public class UNICODELOG extends AbstractApplication implements ValueContext {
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
        return new Block[] {unicodebufBlock, unicodebufdtlBlock};
    }
    
    @Override
    public int close(int closeCondition) {
        // The view is cleaned up before the criteria component. If the view cleanup throws, the
        // criteria component is never cleaned up; the error is logged and 1 is returned.
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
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
    public Object getContextValue(String valueId) {
        // Only the id "mandatoryCriteriaItems" is answered. Any other id, including null, gives
        // null, since the literal's equals is false for null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A new list is built on every call, holding one item, "orgId = home's org". Callers may
        // change it without affecting later calls.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // mandatory orgId
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }
    
    private Block createUnicodebufBlock() {
        // Master block: the transform supports and LOV beans attach lookups to orgId, stkId,
        // storeId and srcCode, plus the two Unicodebuf flag constants.
        Block block = new Block(Unicodebuf.class, UnicodebufDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(SystemConstantMarks.Unicodebuf_IoFlg());
        block.addTransformSupport(SystemConstantMarks.Unicodebuf_StatusFlg());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPP());
        return block;
    }
    
    private Block createUnicodebufdtlBlock() {
        // Detail block: new rows are seeded by a defaults applier that receives REC_KEY_REF.
        // Not-null validators guard masRecKey and unicodeId.
        Block block = new Block(Unicodebufdtl.class, UnicodebufdtlDBT.class);
        block.setDefaultsApplier(new UnicodebufdtlDefaultsApplier(REC_KEY_REF));
        block.addValidator(new NotNullValidator("masRecKey", 2));
        block.addValidator(new NotNullValidator("unicodeId", 2));
        return block;
    }
    
    private static final Log LOG = LogFactory.getLog(UNICODELOG.class);
    /**
     * Evaluated once when the class loads, so every UNICODELOG instance in the same class loader
     * gives its detail defaults applier the same value.
     */
    private static final long REC_KEY_REF = System.currentTimeMillis();
    /**
     * Field initializers run before the constructor body, so applicationHome is already set when
     * the constructor reads getOrgId for the preset criteria.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(UNICODELOG.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block unicodebufBlock;
    private final Block unicodebufdtlBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;
    
    public UNICODELOG() {
        // The blocks must exist, and the detail block must be linked as a sub-block, before the
        // Enquiry is built on the master block.
        unicodebufBlock = createUnicodebufBlock();
        unicodebufdtlBlock = createUnicodebufdtlBlock();
        // block relationship
        unicodebufBlock.addSubBlock(unicodebufdtlBlock);
        // user interface
        this.enquiry = new Enquiry(unicodebufBlock);
        this.enquiry.addValueContext(applicationHome);
        this.enquiry.addValueContext(this);
        // Loaded once and shared by the view builder and Import2Action.
        Properties clientConfig = ConfigUtility.loadAppConfig(this, true);
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, clientConfig);
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // mandatory preset criteria: orgId
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        // presetting criteria: statusFlg is in effect
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
        // The assignment inside the argument stores the component in the final field that close
        // later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(this.enquiryView, this.searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(this.enquiryView));
        // action setup
        Action viewSourceAction = new ViewSourceAction(this.enquiryView, unicodebufBlock, 3, "srcCode", "srcRecKey", "srcLocId");
        Action stockQuantityAction = new StockQuantityAction(this.enquiryView, unicodebufBlock);
        // Stock quantity and view source go on the master block both as components and as menu
        // items. Import, delete and scan go on the detail block as components only.
        EnquiryViewBuilder.installComponent(this.enquiryView, unicodebufBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, unicodebufBlock, viewSourceAction);
        EnquiryViewBuilder.installMenuItem(this.enquiryView, unicodebufBlock, new Action[] {stockQuantityAction});
        EnquiryViewBuilder.installMenuItem(this.enquiryView, unicodebufBlock, new Action[] {viewSourceAction});
        Action importAction = new Import2Action(this.enquiryView, clientConfig, unicodebufBlock, unicodebufdtlBlock);
        Action deleteAction = new UnicodebufdtlDeleteAction(this.enquiryView, unicodebufdtlBlock);
        // Built on the master block, unlike the other two detail-side actions.
        Action scanAction = new UnicodebufdtlScanAction(this.enquiryView, unicodebufBlock);
        EnquiryViewBuilder.installComponent(this.enquiryView, unicodebufdtlBlock, importAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, unicodebufdtlBlock, deleteAction);
        EnquiryViewBuilder.installComponent(this.enquiryView, unicodebufdtlBlock, scanAction);
    }
}
