/*
 * Builds an enquiry screen over Mallftpfile rows and wires the actions that export them. Field
 * initializers create the application home, the block and the enquiry in that order, before the
 * constructor body runs. The constructor then configures the enquiry, builds its view, preloads
 * the doc date and shop criteria and restricts their operators. It also installs the pull-report
 * search and the two file actions on the block. close later tears down the view and the criteria
 * component that the constructor created.
 */
package com.solrolin.app.mallftpfile;

import com.bririren.beans.Mallftpfile;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.ReportBufferingThread;
import com.solrolin.epbtls.framework.action.PullReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MALLFTPFILE extends AbstractApplication {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return enquiryView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[]{this.mallftpfileBlock};
    }

    /**
     * Returns 0 when both cleanups succeed and 1 when either throws; the error is logged, not
     * rethrown. If the view cleanup throws, the criteria component is not cleaned up.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable ex) {
            LOG.error(this, ex);
            return 1;
        }
    }

    private Block createMallftpfileBlock() {
        // One block holds the Mallftpfile records pulled through ReportBufferingThread. The
        // transform supports add the user, shop and org name lookups named by their marks, and
        // shopId gets the POS shop list of values.
        Block result = new Block(Mallftpfile.class, ReportBufferingThread.class);
        result.addTransformSupport(PQMarks.EpUser_Name());
        result.addTransformSupport(PQMarks.PosShopMas_ShopName());
        result.addTransformSupport(PQMarks.EpOrg_Name());
        result.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        return result;
    }

    /**
     * Logger for this class
     */
    private static final Log LOG = LogFactory.getLog(MALLFTPFILE.class);
    /**
     * Carries the charset, location, org and user from the shared session objects; it is used as
     * the enquiry's value context and as the location filter for the shop query below.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(MALLFTPFILE.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Must be declared above enquiry, because field initializers run in textual order and the
     * Enquiry is built from this block.
     */
    private final Block mallftpfileBlock = createMallftpfileBlock();
    private final Enquiry enquiry = new Enquiry(mallftpfileBlock);
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    /**
     * Creates a new instance of MALLFTPFILE
     */
    public MALLFTPFILE() {
        enquiry.setPaginationAllowed(false);
        enquiry.addValueContext(applicationHome);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        // Pagination, value context and security control are set on the enquiry before the view is
        // built from it and the loaded app config.
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem> ();
        // The date criterion starts as "= today".
        final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
        docDateCriteriaItem.setKeyWord("=");
        docDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);

        final CriteriaItem shopIdCriteriaItem = new CriteriaItem("shopId", String.class);
        shopIdCriteriaItem.setKeyWord("=");

        // The first shop found for the current location becomes the default shop; when the
        // location has no shop, the shopId criterion is still preloaded with "=" but no value.
        List<Object> posShopMass = LocalPersistence.getResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ? ", new Object[]{applicationHome.getLocId()});
        if (posShopMass != null && !posShopMass.isEmpty()) {
            PosShopMas posShopMas = ((PosShopMas) (posShopMass.get(0)));
            shopIdCriteriaItem.setValue(posShopMas.getShopId());
        }
        preloadedCriteriaItems.add(shopIdCriteriaItem);
        posShopMass.clear();
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        // The date may be searched with "=" or " BETWEEN " (spaces kept as given), while the shop
        // allows only "="; both criteria stay accessible on the screen.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "docDate", new String[]{"=", " BETWEEN "});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "shopId", new String[]{"="});
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true, new String[]{"docDate", "shopId"});

        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // The component is kept in a field so close can clean it up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // The search button pulls the report through the enquiry instead of running the default
        // search.
        EnquiryViewBuilder.customizeSearchAction(enquiryView, new PullReportAction(enquiry));

        final Action mallgenfiletoftpAction = new MallgenfiletoftpAction(this.mallftpfileBlock, this.applicationHome, this.mallftpfileBlock);
        final Action exportAction = new MallexportfileAction(this.mallftpfileBlock, this.applicationHome, this.mallftpfileBlock);

        // Each action is offered twice on the block, once as an installed component and once as a
        // menu item.
        EnquiryViewBuilder.installComponent(enquiryView, mallftpfileBlock, mallgenfiletoftpAction);
        EnquiryViewBuilder.installComponent(enquiryView, mallftpfileBlock, exportAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, mallftpfileBlock, new Action[]{mallgenfiletoftpAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, mallftpfileBlock, new Action[]{exportAction});

    }
}
