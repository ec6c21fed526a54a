/*
 * Sets up an enquiry screen over Enqwfnodetask records. It builds a block that loads rows through
 * EnqwfnodetaskDBT and adds display transforms and lookup lists, wraps the block in an Enquiry,
 * and builds the view from the loaded app config. The view gets a fixed search style and a
 * compound search-criteria component. The instance registers itself as a value context, so code
 * that walks the enquiry's contexts can call getMandatoryCriteriaItems to get the org filter for
 * every query.
 */
package com.solrolin.app.enqwfnodetask;

import com.bririren.beans.Enqwfnodetask;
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
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ENQWFNODETASK extends AbstractApplication
        implements ValueContext {

    private static final Log LOG =
            LogFactory.getLog(ENQWFNODETASK.class);
    /**
     * Holds the charset, location, org and user ids read from EpbSharedObjects at construction.
     * Its org id later feeds the mandatory filter.
     */
    private final ApplicationHome applicationHome =
            new ApplicationHome(
            ENQWFNODETASK.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    /**
     * Field initializers run in textual order, so this block must stay declared before enquiry,
     * which is built from it.
     */
    private final Block enqshoppricechgBlock =
            createEnqwfnodetaskBlock();
    private final Enquiry enquiry =
            new Enquiry(enqshoppricechgBlock);
    private final com.bririren.framework.View enquiryView;
    private final com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Value contexts and security control are attached to the enquiry before the view is built
     * from it. The criteria component is created from the finished view and kept in a field so
     * close can clean it up.
     */
    public ENQWFNODETASK() {
        enquiry.addValueContext(applicationHome);
        // Registering this object lets code that walks the enquiry's value contexts reach
        // getMandatoryCriteriaItems and getContextValue.
        enquiry.addValueContext(this);
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        enquiryView =
                EnquiryViewBuilder.buildEnquiryView(enquiry,
                ConfigUtility.loadAppConfig(this, true));
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, (searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView)));
    }

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public com.bririren.framework.View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{
            enqshoppricechgBlock
        };
    }

    /**
     * Returns 0 when both cleanups finish, and 1 after logging any throwable. If the view cleanup
     * throws, the criteria component is not cleaned up.
     */
    @Override
    public int close(int closeCondition) {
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
        return getClass().getName();
    }

    /**
     * Only the name "mandatoryCriteriaItems" yields a value, a new list from
     * getMandatoryCriteriaItems. Any other name, including null, gives null, because equals is
     * called on the literal.
     */
    @Override
    public Object getContextValue(String contextItemName) {
        if ("mandatoryCriteriaItems".equals(contextItemName)) {
            return getMandatoryCriteriaItems();
        } else if ("mandatoryCriteriaItems".equals(contextItemName)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Builds a fresh list on each call, holding one item whose single placeholder is bound to the
     * home's org id. For example, org id "01" matches rows whose ORG_ID is '01', NULL or empty.
     * Callers may clear the returned list without affecting later calls.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> mandatoryCriteriaItems
                = new ArrayList<CriteriaItem>();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = ''");
        orgIdCriteriaItem.addValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }

    /**
     * Binds the block to Enqwfnodetask beans loaded by EnqwfnodetaskDBT. It then registers
     * transforms for the names and flag values shown in the results, and lookup lists keyed by
     * property name.
     */
    private Block createEnqwfnodetaskBlock() {
        final Block block = new Block(
                Enqwfnodetask.class,
                EnqwfnodetaskDBT.class);

        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Wftype_Name());
        block.addTransformSupport(PQMarks.Wffunc_Name());
        block.addTransformSupport(PQMarks.Wffunc_NodeFuncName());
        block.addTransformSupport(PQMarks.Wffunc_TaskFuncName());
        block.addTransformSupport(PQMarks.EpUser_TaskUserName());
        block.addTransformSupport(SystemConstantMarks.Wfmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._AutoFlg());
        block.addTransformSupport(SystemConstantMarks._AmtContFlg());
        block.addTransformSupport(SystemConstantMarks._SysFlg());                
        block.addTransformSupport(SystemConstantMarks.Wfnode_NodeType());        
        block.addTransformSupport(SystemConstantMarks.WfnodeTask_MustFlg());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_LocFlg());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_SrcType());
        block.addTransformSupport(SystemConstantMarks.WfmasNode_AmtCtrlType());
        

        // nodeFuncId and taskFuncId share the WFFUNC list, just as userId and taskUserId share the
        // EPUSER list.
        block.registerLOVBean("orgId", LOVBeanMarks.ORGSELF());
        block.registerLOVBean("userId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("nodeId", LOVBeanMarks.WFNODE());        
        block.registerLOVBean("takeId", LOVBeanMarks.WFTASK());        
        block.registerLOVBean("nodeFuncId", LOVBeanMarks.WFFUNC());        
        block.registerLOVBean("taskFuncId", LOVBeanMarks.WFFUNC());        
        block.registerLOVBean("taskUserId", LOVBeanMarks.EPUSER());
        block.registerLOVBean("typeId", LOVBeanMarks.WFTYPE());
        
        return block;
    }
}
