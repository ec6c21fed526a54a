/*
 * Builds a WhatsApp notification log enquiry screen over a master log block with a parameter
 * sub-block, and manages that screen's lifecycle. The constructor wires the blocks into an
 * Enquiry, adds the application context and security control, and builds the view from the loaded
 * app config. It then preloads two search criteria (message date equal to today and status equal
 * to WabalogDBT.PENDING) before installing the compound criteria component. The enquiry view and
 * the criteria component are cleaned up together in close.
 */
package com.solrolin.app.wabalog;

import com.bririren.beans.Wabalog;
import com.bririren.beans.WhatsappNotificationParam;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Whatsapp Notification Log
 */
public class WABALOG extends AbstractApplication {

    private static final Log LOG = LogFactory.getLog(WABALOG.class);
    /**
     * Field initializers run in declaration order before the constructor body, so this context and
     * both blocks already exist when the constructor links and uses them.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(WABALOG.class.getSimpleName(),
            EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(),
            EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block wabalogBlock = createWabalogBlock();
    private final Block whatsappNotificationParamBlock = createWhatsappNotificationParamBlock();
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public WABALOG() {
        // Linking the parameter block under the log block must happen before the Enquiry is built
        // from the log block.
        wabalogBlock.addSubBlock(whatsappNotificationParamBlock);
        enquiry = new Enquiry(wabalogBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        
        // These criteria are handed to the view before the criteria component is installed on the
        // next lines.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        CriteriaItem msgDateCriteriaItem = new CriteriaItem("msgDate", Date.class);
        msgDateCriteriaItem.setKeyWord("=");
        msgDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(msgDateCriteriaItem);
        
        CriteriaItem statusCriteriaItem = new CriteriaItem("status", String.class);
        statusCriteriaItem.setKeyWord("=");
        // Uses the shared constant, so the preloaded value matches the status string WabalogDBT
        // holds.
        statusCriteriaItem.setValue(WabalogDBT.PENDING);
        preloadedCriteriaItems.add(statusCriteriaItem);
        
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The final field is assigned inside the call; close dereferences it, so it must be set by
        // the end of the constructor.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

    }

    @Override
    public int close(int closeCondition) {
        // Returns 0 when both cleanups finish and 1 if either throws; if the view cleanup throws,
        // the criteria component is not cleaned up.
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
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        // Builds a new array on each call, with the master log block first and its parameter
        // sub-block second.
        return new Block[]{wabalogBlock, whatsappNotificationParamBlock};
    }

    /**
     * Registers display transforms from PQ and system-constant marks, then attaches LOV beans to
     * the smsId, createUserId, orgId and srcCode fields; WabalogDBT is passed as the block's
     * database class.
     */
    private Block createWabalogBlock() {
        Block block = new Block(Wabalog.class, WabalogDBT.class);
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.Epbsms_Message());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.EpUser_CreateUserName());
        block.addTransformSupport(SystemConstantMarks.Wabalog_Status());
        block.addTransformSupport(SystemConstantMarks.EpbChatLine_ChatType());
        
        block.registerLOVBean("smsId", LOVBeanMarks.EPBSMS());
        block.registerLOVBean("createUserId", LOVBeanMarks.USER());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("srcCode", LOVBeanMarks.EPAPPCHARSET());

        return block;
    }

    private Block createWhatsappNotificationParamBlock() {
        // Apart from its bean type and WhatsappNotificationParamDBT as its query class, this block
        // gets no transforms or LOV beans.
        Block block = new Block(WhatsappNotificationParam.class, WhatsappNotificationParamDBT.class);
        
        return block;
    }

}
