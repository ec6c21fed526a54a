package com.solrolin.app.appprioverview;

import com.bririren.beans.UserRight;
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
import com.bririren.pst.entity.EpAppPrivilege;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The entry point of application APPPRIOVERVIEW
 */
public class APPPRIOVERVIEW extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(APPPRIOVERVIEW.class);
    /**
     * Built once per instance from the shared charset, location, organisation and user ids at
     * construction time, so later changes to those shared values are not seen by this application.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(APPPRIOVERVIEW.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /*
     * blocks for master-detail table, please ref entity class for related entity name
     */
    private final Block epAppPrivilegeBlock = createEpAppPrivilegeBlock();
    /**
     * Initialised after epAppPrivilegeBlock because instance fields initialise in declaration
     * order; the constructor then nests this block under the master, so both must exist before the
     * constructor body runs.
     */
    private final Block userRightBlock = createUserRightBlock();
    /*
     * enquiry for normal data manipulation
     */
    private final Enquiry enquiry;
    private final View enquiryView;

    /**
     * Constructs a new <code>APPPRIOVERVIEW</code> instance.
     */
    public APPPRIOVERVIEW() {
        /*
        * Detail block should be put as a sub block of the master block
        */
        this.epAppPrivilegeBlock.addSubBlock(userRightBlock);

        /*
        * Create an enquiry by enquiry blocks
        */
        
        this.enquiry = new Enquiry(this.epAppPrivilegeBlock);
        // Registering the application home lets the enquiry resolve the charset, location,
        // organisation and user values held by it.
        this.enquiry.addValueContext(this.applicationHome);
        
        /*
        * Generate a view by enquiry with application configuration
        */
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(this.enquiry, ConfigUtility.loadAppConfig(this, true));

        /*
        * Set the search style and hide the switch between search styles
        */
        EnquiryViewBuilder.setSearchStyle(this.enquiryView, 1);
        // Runs after setSearchStyle, so the user stays on search style 1 with no control to change
        // it.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(this.enquiryView, false);
    }

    /* 
     * Must implements from AbstractApplication
     * return the application home of this app
     */
    @Override
    public ApplicationHome getApplicationHome() {
        return this.applicationHome;
    }

    /* 
     * Must implements from AbstractApplication
     * return the view to be installed to framework
     */
    @Override
    public View getApplicationView() {
        return this.enquiryView;
    }

    /* 
     * Must implements from AbstractApplication
     * Return the blocks for save action, the master block is the first, following by details.
     */
    @Override
    public Block[] getBlocks() {
        // The order matters: the master block comes first and its detail follows, as the save
        // action expects.
        return new Block[]{this.epAppPrivilegeBlock, this.userRightBlock};
    }

    //Closing method
    @Override
    public int close(int closeCondition) {
        try {
            this.enquiryView.cleanup();
            return 0;
        } catch (Throwable ex) {
            // Any failure during cleanup, including errors, is logged and reported as 1 instead of
            // being thrown; 0 means the view was cleaned up.
            LOG.error(this, ex);
            return 1;
        }
    }

    /* 
     * Must implements from ValueContext
     */
    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    /* 
     * Must implements from ValueContext
     */
    @Override
    public Object getContextValue(String string) {
        // Only the key "mandatoryCriteriaItems" is answered; any other key, including null, yields
        // null.
        if ("mandatoryCriteriaItems".equals(string)) {
            return this.getMandatoryCriteriaItems();
        }
        return null;
    }

    /**
     * Returns the mandatory {@link CriteriaItem}s.
     *
     * @return list of {@link CriteriaItem}s
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        // A new empty list is returned on each call, so no criteria are mandatory and callers may
        // modify the list without affecting later calls.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
        return mandatoryCriteriaItems;
    }

    /**
     * Create block for EP_APP_PRIVILEGE table
     *
     * @return the block of EpAppPrivilege
     */
    private Block createEpAppPrivilegeBlock() {
        Block block = new Block(EpAppPrivilege.class, EpAppPrivilegeDBT.class);
        
        block.addTransformSupport(PQMarks.EpApp_AppName());
        
        // The master block and the user right block both use the same list of values for appCode.
        block.registerLOVBean("appCode", LOVBeanMarks.EPAPPALL());
        
        return block;
    }

    /**
     * Create block for USER_RIGHT table
     *
     * @return the block of UserRight
     */
    private Block createUserRightBlock() {
        Block block = new Block(UserRight.class, UserRightDBT.class);
        
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.EpApp_AppName());
        block.addTransformSupport(PQMarks.EpRole_Name());
        block.addTransformSupport(PQMarks.Storemas_Name());
        
        block.registerLOVBean("locId", LOVBeanMarks.LOC());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("appCode", LOVBeanMarks.EPAPPALL());
        block.registerLOVBean("roleId", LOVBeanMarks.ROLE());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        
        return block;
    }
}
