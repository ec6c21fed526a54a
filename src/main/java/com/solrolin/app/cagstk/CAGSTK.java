/*
 * Builds an enquiry screen over a single block of Cysku rows, whose database reads are done by
 * CyskuDBT, and installs export, purge and transfer actions on the view. The constructor registers
 * both the ApplicationHome and this instance as value contexts on the enquiry, which lets CyskuDBT
 * find this object among its contexts and ask it for mandatory criteria. getContextValue offers
 * the same list under the "mandatoryCriteriaItems" key and returns null for any other key. close
 * cleans up the view and reports 0 when that succeeds and 1 when it throws.
 */
package com.solrolin.app.cagstk;

import com.bririren.beans.Cysku;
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
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CAGSTK extends AbstractApplication implements ValueContext{
    private static final Log LOG = LogFactory.getLog(CAGSTK.class);

    private final ApplicationHome applicationHome;
    private final Block cyskuBlock;
    private final Enquiry enquiry;
    private final View enquiryView;

    public CAGSTK() {
        applicationHome = new ApplicationHome(CAGSTK.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        cyskuBlock = createCyskuBlock();
        enquiry = new Enquiry(cyskuBlock);
        enquiry.addValueContext(applicationHome);
        // CyskuDBT looks for a CAGSTK among its value contexts, so without this registration it
        // gets no mandatory criteria list.
        enquiry.addValueContext(this);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The set is handed over empty and cleared afterwards, so nothing is preloaded as criteria
        // here.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // All three actions are given the same view and the same index of -1 that is passed to
        // installComponent.
        EnquiryViewBuilder.installComponent(enquiryView, -1, new Export2Action(enquiryView, -1, applicationHome, cyskuBlock));
        EnquiryViewBuilder.installComponent(enquiryView, -1, new PurgeAction(enquiryView, -1, applicationHome));
        EnquiryViewBuilder.installComponent(enquiryView, -1, new TransferAction(enquiryView, -1, applicationHome));        
    }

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
        return new Block[]{cyskuBlock};
    }

    @Override
    public int close(int closeCondition) {
        // Any Throwable from cleanup is logged rather than thrown, and the caller receives 1
        // instead of 0.
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable th) {
            LOG.error(this, th);
        }
        return 1;
    }

    @Override
    public String getConextName() {
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String string) {
        if ("mandatoryCriteriaItems".equals(string)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    @Override
    public ValueContext action(ValueContext vc) {
        return null;
    }   
    
    /**
     * A new empty list is built on each call, so CyskuDBT finds no mandatory criteria, and its
     * clear() only empties this fresh copy.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        return mandatoryCriteriaItems;
    }       
    
    /**
     * The block reads its rows through CyskuDBT and gets the ITEMMAS list-of-values bean for its
     * skuCode field.
     */
    private Block createCyskuBlock() {
        Block result = new Block(Cysku.class, CyskuDBT.class);
        result.registerLOVBean("skuCode", LOVBeanMarks.ITEMMAS());
        return result;
    }       
    
}
