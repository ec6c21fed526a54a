/*
 * Builds a two-level enquiry screen over trace header records and their nested trace lines, backed
 * by TmpTraceHead and TmpTraceLine beans. The constructor nests the line block under the head
 * block, wraps the head block in an Enquiry that has the application home and this object as value
 * contexts, builds the view, presets a location criterion and installs one action on each block.
 * As a ValueContext it offers the mandatory criteria list. As an action target it accepts
 * goto-enquiry requests, which preset appCode, locId and docId criteria from the source object and
 * run the query at once.
 */
package com.solrolin.app.tracex;

import com.bririren.beans.TmpTraceHead;
import com.bririren.beans.TmpTraceLine;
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
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TRACEX extends AbstractApplication implements ValueContext {
    
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    
    public View getApplicationView() {
        return enquiryView;
    }
    
    public Block[] getBlocks() {
        return new Block[]{
            this.tmpTraceHeadBlock, this.tmpTraceLineBlock
        };
    }
    
    /**
     * The condition argument is not consulted; cleanup failures of any kind are logged and
     * reported as 1 instead of being thrown, and 0 means the view was cleaned up.
     */
    public int close(int condition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }
    
    public String getConextName() {
        return this.getClass().getName();
    }
    
    /**
     * Only the "mandatoryCriteriaItems" key is answered; every other id yields null.
     */
    public Object getContextValue(String id) {
        if ("mandatoryCriteriaItems".equals(id)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }
    
    /**
     * Every path returns null, because gotoEnquiry itself returns null on success as well as on
     * failure.
     */
    public ValueContext action(ValueContext context) {
        if (context instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) context);
        } else {
            return null;
        }
    }
    
    /**
     * A new empty list is made on each call, so the head query never gets a mandatory clause from
     * here. TmpTraceHeadDBT clears whatever it receives, which only touches this throwaway copy.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> result = new ArrayList<CriteriaItem>();
        return result;
    }
    
    /**
     * Loads rows through TmpTraceHeadDBT and registers value lists for stkId, currId and accId.
     * The line block built below has the same transform supports but no value lists.
     */
    private Block createTmpTraceHeadBlock() {
        final Block result = new Block(TmpTraceHead.class, TmpTraceHeadDBT.class);
        result.addTransformSupport(PQMarks.StkmasAttr1_Name());
        result.addTransformSupport(PQMarks.StkmasAttr2_Name());
        result.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        result.addTransformSupport(PQMarks.Epappcharset_AppName());
        result.addTransformSupport(PQMarks.Accmas_AccName());
        result.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        result.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());
        result.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        result.registerLOVBean("currId", LOVBeanMarks.CURR());
        result.registerLOVBean("accId", LOVBeanMarks.ACCMAS());
        return result;
    }

    private Block createTmpTraceLineBlock() {
        final Block result = new Block(TmpTraceLine.class, TmpTraceLineDBT.class);
        result.addTransformSupport(PQMarks.StkmasAttr1_Name());
        result.addTransformSupport(PQMarks.StkmasAttr2_Name());
        result.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        result.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        result.addTransformSupport(PQMarks.Epappcharset_AppName());
        result.addTransformSupport(PQMarks.Accmas_AccName());
        result.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
        result.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());
        return result;
    }
    
    /**
     * A null source object ends the request without querying. A failed property read or a
     * non-String property value is caught, logged and also ends it, before any criteria reach the
     * view.
     */
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        try {
            final Object srcObject = context.getSrcObject();
            if (srcObject == null) {
                return null;
            }
            Set<CriteriaItem> preloadCriteriaItem = new HashSet<CriteriaItem>();
            CriteriaItem ci = new CriteriaItem("appCode", String.class);
            ci.setKeyWord("=");
            ci.setValue((String)PropertyUtils.getProperty(srcObject, "appCode"));
            preloadCriteriaItem.add(ci);
            ci = new CriteriaItem("locId", String.class);
            ci.setKeyWord("=");
            ci.setValue((String)PropertyUtils.getProperty(srcObject, "locId"));
            preloadCriteriaItem.add(ci);
            ci = new CriteriaItem("docId", String.class);
            ci.setKeyWord("=");
            ci.setValue((String)PropertyUtils.getProperty(srcObject, "docId"));
            preloadCriteriaItem.add(ci);
            
            // The criteria are registered as preloaded before the query runs with the same set.
            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadCriteriaItem);
            EnquiryViewBuilder.queryWithPreloaded(enquiryView, preloadCriteriaItem);
            preloadCriteriaItem.clear();
            return null;
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return null;
        }
    }
    
    private static final Log LOG = LogFactory.getLog(TRACEX.class);
    /**
     * Field initializers run in declaration order before the constructor body, so applicationHome
     * and both blocks already exist when the constructor links them.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(TRACEX.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    private final Block tmpTraceHeadBlock = createTmpTraceHeadBlock();
    private final Block tmpTraceLineBlock = createTmpTraceLineBlock();
    
    private final Enquiry enquiry;
    private final View enquiryView;
    
    public TRACEX() {
        
        // The nesting is done before the Enquiry is created on the head block, so that enquiry
        // covers the lines as well.
        this.tmpTraceHeadBlock.addSubBlock(this.tmpTraceLineBlock);
        
        this.enquiry = new Enquiry(this.tmpTraceHeadBlock);
        this.enquiry.addValueContext(applicationHome);
        // TmpTraceHeadDBT searches its value contexts for a TRACEX instance to fetch mandatory
        // criteria, and this registration is the only place a TRACEX is added here.
        this.enquiry.addValueContext(this);
        this.enquiry.setSecurityControl(new DefaultSecurityControl());
        
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        
        // The user's location from the application home is preset as an equality criterion. Unlike
        // gotoEnquiry, nothing is queried here.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        CriteriaItem ci = new CriteriaItem("locId", String.class);
        ci.setKeyWord("=");
        ci.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(ci);
        EnquiryViewBuilder.setPreloadedCriteriaItems(this.enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        // The switcher is hidden, so the screen stays in the search style chosen above.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        
        final Action stockQtyAction = new StockQuantityAction(enquiryView, tmpTraceHeadBlock);
        // The property names appCode, masRecKey and locId are passed to the view-source action
        // bound to the line block.
        final Action viewSrcAction = new ViewSourceAction(enquiryView, tmpTraceLineBlock, 3, "appCode", "masRecKey", "locId");
        
        // Each action object is shared by its block's component and menu item, and for lines also
        // by double-click, so one instance serves every trigger.
        EnquiryViewBuilder.installComponent(enquiryView, tmpTraceHeadBlock, stockQtyAction);
        EnquiryViewBuilder.installComponent(enquiryView, tmpTraceLineBlock, viewSrcAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpTraceHeadBlock, new Action[] {stockQtyAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, tmpTraceLineBlock, new Action[] {viewSrcAction});
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, tmpTraceLineBlock, viewSrcAction);
    }
}
