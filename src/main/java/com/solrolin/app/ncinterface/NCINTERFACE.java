/*
 * Sets up the log enquiry application: one block over EpbNcLog rows, loaded by EpbNcLogDBT, drives
 * an enquiry view with lookup lists and code-to-name transforms for source codes, stores, zones
 * and supplier categories. The constructor registers this instance as a value context so the
 * loader can ask it for mandatory criteria, and it preloads a status filter of 'A'. It also
 * installs two actions on the block: viewing a log's source document and sending the selected
 * logs. close releases the view.
 */
package com.solrolin.app.ncinterface;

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
import com.bririren.pst.entity.EpbNcLog;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 接口公司 application class
 */
public class NCINTERFACE extends AbstractApplication implements ValueContext{

    private static final Log LOG = LogFactory.getLog(NCINTERFACE.class);

    private final ApplicationHome applicationHome = new ApplicationHome(NCINTERFACE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

    //Application-specific entity home instances (data blocks)
    private Block epbNcLogBlock = createEpbNcLogBlock();

    private final Enquiry enquiry;
    private final View enquiryView;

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
        return new Block[]{
            epbNcLogBlock
        };
    }

    /**
     * Returns 0 when the view is cleaned up and 1 after logging any Throwable, so a failed cleanup
     * never escapes to the caller.
     */
    @Override
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();

            return 0;
        } catch (Throwable tw) {
            LOG.error(this, tw);
            return 1;
        }
    }

    private Block createEpbNcLogBlock() {
        // Rows are EpbNcLog entities fetched through EpbNcLogDBT; each registerLOVBean ties a
        // field to a lookup list, and stores and zones each have two fields on the same list.
        final Block block = new Block(EpbNcLog.class, EpbNcLogDBT.class);

         //Transform support
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Storemas_StoreName2());
        block.addTransformSupport(PQMarks.EpZone_Name());
        block.addTransformSupport(PQMarks.EpZone_Name2());
        block.addTransformSupport(PQMarks.Suppliercat_Name());
        block.addTransformSupport(SystemConstantMarks.EpbNcLog_StatusFlg());

        //LOV support
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPALLCHARSET());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("storeId2", LOVBeanMarks.STOREMASALL());
        block.registerLOVBean("zoneId", LOVBeanMarks.ZONE());
        block.registerLOVBean("zoneId2", LOVBeanMarks.ZONE());
        block.registerLOVBean("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        return block;
    }

    public NCINTERFACE() {
        enquiry = new Enquiry(epbNcLogBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object lets EpbNcLogDBT find it among the value contexts and call
        // getMandatoryCriteriaItems.
        enquiry.addValueContext(this);
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        enquiry.setSecurityControl(securityControl);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        final Set<CriteriaItem> cririaItemSet = new HashSet<CriteriaItem>();
        // Preloads the criterion statusFlg = 'A', so the enquiry starts filtered to that status;
        // NcinterfaceAction sets a log back to 'A' when its post fails.
        final CriteriaItem statusCI = new CriteriaItem("statusFlg", Character.class);
        statusCI.setKeyWord("=");
        statusCI.setValue(new Character('A'));
        cririaItemSet.add(statusCI);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, cririaItemSet);
        cririaItemSet.clear();

        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.setMultiSelectionVisible(enquiryView, epbNcLogBlock, true);
        // The source action reads srcCode, srcRecKey and srcLocId from the chosen row; both
        // actions are added to the block as components and as menu items.
        final Action viewSrcAction = new ViewSourceAction(
                enquiryView, epbNcLogBlock, 3,
                "srcCode", "srcRecKey", "srcLocId");
        final Action ncAction = new NcinterfaceAction(enquiryView, epbNcLogBlock);
        EnquiryViewBuilder.installComponent(enquiryView, epbNcLogBlock, viewSrcAction);
        EnquiryViewBuilder.installComponent(enquiryView, epbNcLogBlock, ncAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, epbNcLogBlock, new Action[]{viewSrcAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, epbNcLogBlock, new Action[]{ncAction});
    }

    @Override
    public String getConextName() {
        return this.getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Only the key mandatoryCriteriaItems is answered; any other key gets null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
            return getMandatoryCriteriaItems();
        } else {
            return null;
        }
    }

    /**
     * Returns a new, empty list on every call, so callers may clear it freely and no mandatory
     * filter is added to the query.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        final List<CriteriaItem> criteriaItemList = new ArrayList<CriteriaItem>();
        return criteriaItemList;
    }

}
