/*
 * Assembles the stock take plan enquiry application. During field initialisation it creates a plan
 * block and a temp block. The constructor then nests the temp block under the plan block, builds
 * an Enquiry over the plan block, adds the application home as value context and sets default
 * security control. The enquiry view is built from the loaded app config, and a single Start Take
 * action is installed into both the view's components and its menu. Closing the application cleans
 * up that view.
 */
package com.solrolin.app.stktake3;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Scanner;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.Stktakeplan;
import com.bririren.pst.entity.Stktaketmp;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class STKTAKE extends AbstractApplication{
    private static final Log LOG = LogFactory.getLog(STKTAKE.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("stktake", BundleControl.getAppBundleControl());
    /**
     * Built from the shared org, location, charset and user when the object is created, and later
     * added as a value context to the enquiry.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(STKTAKE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }
    private final Scanner scanner = new StktaketmpScanner();    
    /**
     * Both blocks are created during field initialisation, before the constructor body runs, so
     * they already exist when the constructor links them.
     */
    private final Block stktakeplanBlock = createStktakeplanBlock();
    private final Block stktaketmpBlock = createStktaketmpBlock();
    
    private final Enquiry enquiry;
    private final View enquiryView;

    public STKTAKE() {
        // Makes temp rows a sub-block of plan rows; the enquiry is rooted at the plan block only.
        stktakeplanBlock.addSubBlock(stktaketmpBlock);        
        enquiry = new Enquiry(stktakeplanBlock);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        Properties configSp = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, configSp);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // One action instance is passed to both the component and menu installers, so its name and
        // enabled state are shared between them. It receives the same config used to build the
        // view.
        Action startTakeAction = new StartTakeAction(enquiryView, stktakeplanBlock, configSp);        
        EnquiryViewBuilder.installComponents(enquiryView, stktakeplanBlock, new Action[] {startTakeAction}, true);
        EnquiryViewBuilder.installMenuItem(enquiryView, stktakeplanBlock, new Action[] {startTakeAction});        
    }
    
    @Override
    public View getApplicationView() {
        return enquiryView;
    }
    
    /**
     * Returns a new array on each call, with the plan block first and the temp block second.
     */
    public Block[] getBlocks() {
        return new Block[] {stktakeplanBlock, stktaketmpBlock};
    }

    @Override
    public int close(int condition) {
        try {
            enquiryView.cleanup();
            return 0;
        } catch (Throwable t) {
            LOG.error(this, t);
            return 1;
        }
    }
    
    private Block createStktakeplanBlock() {
        Block result = new Block(Stktakeplan.class, StktakeplanDBT.class);
        
        // The three plan code fields and the org and location names get transform support,
        // presumably for display.
        result.addTransformSupport(SystemConstantMarks.Stktakeplan_StatusFlg());
        result.addTransformSupport(SystemConstantMarks.Stktakeplan_TakeMethod());
        result.addTransformSupport(SystemConstantMarks.Stktakeplan_TakeType());
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.addTransformSupport(PQMarks.EpLoc_Name());
        
        result.registerLOVBean("orgId", LOVBeanMarks.ORG());
        result.registerLOVBean("locId", LOVBeanMarks.LOC());
        // takeId and refTakeId use the same plan LOV, so a reference take is picked from the same
        // plan list.
        result.registerLOVBean("takeId", LOVBeanMarks.STKTAKEPLAN());
        result.registerLOVBean("refTakeId", LOVBeanMarks.STKTAKEPLAN());
        result.registerLOVBean("createUserId", LOVBeanMarks.USER());
        result.registerLOVBean("lastupdateUserId", LOVBeanMarks.USER());        
        
        return result;
    }

    private Block createStktaketmpBlock() {
        Block result = new Block(Stktaketmp.class, StktaketmpDBT.class);
        
        return result;
    }
}
