/*
 * Runs a stock trace enquiry over two linked levels: TmpTraceHead rows in a head block, with
 * TmpTraceLine rows in a sub-block beneath it, each loaded by its own database buffering thread
 * class. Field initialisers create the application home and both blocks before the constructor
 * body runs, and the constructor then nests the line block, builds the Enquiry and its view, and
 * preloads a locId filter. The class registers itself as a value context, so TmpTraceHeadDBT can
 * find it to ask for mandatory criteria. Through action(), a goto-enquiry request re-queries the
 * view for one master record key.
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

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TRACEX extends AbstractApplication implements ValueContext{

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{
                    tmpTraceHeadBlock,
                    tmpTraceLineBlock,};
    }

    /**
     * Returns 0 after the view is cleaned up; any Throwable from cleanup is logged and turned into
     * 1 rather than thrown to the caller.
     */
    public int close(int closeCondition) {
        try{
            enquiryView.cleanup();
            return 0;
        }catch(Throwable throwable){
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * Gives the fully qualified class name, com.solrolin.app.tracex.TRACEX, as this context's
     * name.
     */
    public String getConextName() {
        return this.getClass().getName();
    }

    /**
     * Only the id mandatoryCriteriaItems is answered; every other id yields null.
     */
    public Object getContextValue(String valueId) {
        if("mandatoryCriteriaItems".equals(valueId)){
            return this.getMandatoryCriteriaItems();
        }else{
            return null;
        }
    }

    /**
     * Only GotoEnquiryActionValueContext is handled, and gotoEnquiry itself always returns null,
     * so every call of this method returns null.
     */
    public ValueContext action(ValueContext valueContext) {
        if(valueContext instanceof GotoEnquiryActionValueContext){
            return this.gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }else{
            return null;
        }
    }

    /**
     * Each call builds a new empty list, so TmpTraceHeadDBT may clear the list it gets without
     * affecting later queries, and it adds no clause because the list is empty.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        return mandatoryCriteriaItems;
    }

    /**
     * Head block: display transforms for the five stock attribute names and for the status and
     * line-type constants, plus a stock master value list on stkId.
     */
    private Block createTmpTraceHeadBlock(){
        Block block = new Block(TmpTraceHead.class, TmpTraceHeadDBT.class);
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
          block.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());

        block.registerLOVBean("stkId", LOVBeanMarks.STKMAS());
        return block;
    }

    /**
     * Line block: same transforms as the head block, but no value list.
     */
    private Block createTmpTraceLineBlock(){
        Block block = new Block(TmpTraceLine.class, TmpTraceLineDBT.class);
        
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(SystemConstantMarks.Enqdoc_StatusFlg());
         block.addTransformSupport(SystemConstantMarks.Enqdoc_LineType());
        return block;
    }

    // re-queries the enquiry for the lines belonging to the source record
    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context){
        // Without a source object there is no key to filter on, so nothing is queried.
        final Object bean = context.getSrcObject();
        if(bean == null) return null;
        BigInteger masRecKey = null;
        try{
            // recKey may come back as BigInteger or BigDecimal; a BigDecimal is truncated, so 12.7
            // gives 12, and any other type leaves masRecKey null, which is still used as the
            // criterion value. recKey is read up to three times, and a failure on any read is
            // logged and ends the method without querying.
            masRecKey = PropertyUtils.getProperty(bean, "recKey") instanceof BigInteger ? (BigInteger)PropertyUtils.getProperty(bean, "recKey") :
                (PropertyUtils.getProperty(bean, "recKey") instanceof BigDecimal ? ((BigDecimal)PropertyUtils.getProperty(bean, "recKey")).toBigInteger() : null);
        }catch(Exception ex){
            LOG.error("error getting properties", ex);
            return null;
        }

        final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem ci;
        ci = new CriteriaItem("masRecKey", BigInteger.class);
        ci.setKeyWord("=");
        ci.setValue(masRecKey);
        criteriaItems.add(ci);
        // The single masRecKey = value criterion is handed to queryWithPreloaded, and the set is
        // emptied afterwards because this method does not use it again.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
        return null;
    }

    private String getSourceAppCode(){
        return "TRACEX";
    }

    /**
     * Field order matters: applicationHome is declared before the blocks and all three are set
     * before the constructor body, which relies on them.
     */
    private static final Log LOG = LogFactory.getLog(TRACEX.class);
    private final ApplicationHome applicationHome = new ApplicationHome(
            TRACEX.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block tmpTraceHeadBlock = this.createTmpTraceHeadBlock();
    private final Block tmpTraceLineBlock = this.createTmpTraceLineBlock();
    private final Enquiry enquiry;
    private final View enquiryView;

    public TRACEX() {
        // The line block must be nested before the Enquiry is built on the head block, so that the
        // Enquiry is built on the finished block tree.
        tmpTraceHeadBlock.addSubBlock(tmpTraceLineBlock);
        enquiry = new Enquiry(tmpTraceHeadBlock);
        // Both contexts are added so framework lookups, including TmpTraceHeadDBT's search for
        // this class, can reach them.
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        // Every query is limited to the user's current location by a preloaded locId = criterion
        // taken from applicationHome.
        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(criteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
       // The stock quantity action and the view-source action are each installed twice, as a
       // component and as a menu item, with a new action instance each time. The view-source
       // action is passed the field names appCode, masRecKey and locId.
       EnquiryViewBuilder.installComponent(enquiryView, -1, new StockQuantityAction(enquiryView, -1));
        EnquiryViewBuilder.installComponent(enquiryView, 0,
                                            new ViewSourceAction(enquiryView, 0, 3,
                                                                 "appCode", "masRecKey", "locId"));
       EnquiryViewBuilder.installMenuItem(enquiryView, -1, new Action[]{new StockQuantityAction(enquiryView, -1)});
        EnquiryViewBuilder.installMenuItem(enquiryView, 0,
                                            new Action[]{new ViewSourceAction(enquiryView, 0, 3,
                                                                 "appCode", "masRecKey", "locId")});

    }
}
