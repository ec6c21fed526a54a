/*
 * Presents stock records as a searchable Swing enquiry with import and delete actions. The class
 * builds one block, with defaults, lookup lists, two name-filling automators, two validators and a
 * read-only createDate field. It wraps that block in an Enquiry whose value contexts are the
 * application home and this object, then builds the view and installs the two actions. During
 * query setup, AppleStkDBT finds this object among the value contexts to read its mandatory
 * criteria, which is why it also implements ValueContext.
 */
package com.solrolin.app.applestk;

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
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.AppleStk;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class APPLESTK extends AbstractApplication implements ValueContext {

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[] {appleStkBlock};
    }

    /**
     * Cleans up the view and returns 0 on success. Any Throwable is logged and reported as 1
     * instead of being thrown, so the caller only sees the status code.
     */
    public int close(int closeCondition) {
        try {
            enquiryView.cleanup();
        } catch (Throwable th) {
            LOG.error(this, th);
            return 1;
        }
        return 0;
    }

    public String getConextName() {
        return getClass().getName();
    }

    /**
     * Only the key "mandatoryCriteriaItems" is answered; any other name gives null.
     */
    public Object getContextValue(String name) {
        if ("mandatoryCriteriaItems".equals(name)) {
            return getMandatoryCriteriaItems();
        }
        return null;
    }

    public ValueContext action(ValueContext actionContext) {
        if (actionContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) actionContext);
        }
        return null;
    }

    /**
     * Returns a fresh, empty list on every call, so AppleStkDBT finds nothing to add and uses a
     * null mandatory clause. AppleStkDBT clears the list after use, so a shared list would not
     * survive.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        return mandatoryCriteriaItems;
    }

    /**
     * Called from a field initializer, so it runs before the constructor body and relies on
     * applicationHome already being set.
     */
    private Block createAppleStkBlock() {
        Block block = new Block(AppleStk.class, AppleStkDBT.class);

        block.setDefaultsApplier(new AppleStkDefaultsApplier(
                new ApplicationHomeVariable(applicationHome)));
        block.addTransformSupport(PQMarks.EpUser_ImpUserName());
        block.registerLOVBean("shopId", LOVBeanMarks.POSSHOP());
        block.registerLOVBean("prodId", LOVBeanMarks.PRODMAS());
        block.registerLOVBean("impUserId", LOVBeanMarks.USER());
        // Each automator fills a display name from a typed id: shopId into shopName, and prodId
        // into prodName.
        block.addAutomator(new CustomizeShopIdAutomator());
        block.addAutomator(new CustomizeProdIdAutomator());
        // Checks shopId against PosShopMas, and impUserId against the userId of EpUser.
        block.addValidator(new ForeignDatabaseValidator(PosShopMas.class, new String[]{"shopId"}, 2));
        block.addValidator(new ForeignDatabaseValidator(EpUser.class, "userId", "impUserId", 2));
        // createDate is filled by AppleStkDefaultsApplier, so the user cannot edit it.
        block.registerReadOnlyFieldName("createDate");

        return block;
    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext gotoEnquiryActionValueContext) {
        return null;
    }
    // Static Fields
    private static final Log LOG = LogFactory.getLog(APPLESTK.class);
    /**
     * Field initializers run in declaration order, so applicationHome must stay above
     * appleStkBlock, and appleStkBlock above enquiry.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(APPLESTK.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(),
            EpbSharedObjects.getUserId());
    private final Block appleStkBlock = createAppleStkBlock();
    private final Enquiry enquiry = new Enquiry(appleStkBlock);
    private final View enquiryView;

    /**
     * The value contexts and security control are added before the view is built, so the view is
     * built from an enquiry that already has them.
     */
    public APPLESTK() {
        enquiry.addValueContext(applicationHome);
        enquiry.addValueContext(this);
        enquiry.setSecurityControl(new DefaultSecurityControl());
        Properties clientConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, clientConfig);
        // Fixes the search style to 1 and, further down, hides the switch between styles.
        // ImportAction sets the same style again before it re-queries.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        // Both actions get the same view and block, so each can refresh the rows it changes. Each
        // is installed both as a component and as a menu item.
        Action importAction = new ImportAction(enquiryView, clientConfig, appleStkBlock, applicationHome);
        Action deleteAction = new ApplestkDeleteAction(enquiryView, appleStkBlock);
        EnquiryViewBuilder.installComponent(enquiryView, appleStkBlock, importAction);
        EnquiryViewBuilder.installComponent(enquiryView, appleStkBlock, deleteAction);
        EnquiryViewBuilder.installMenuItem(enquiryView, appleStkBlock, new Action[] {importAction});
        EnquiryViewBuilder.installMenuItem(enquiryView, appleStkBlock, new Action[] {deleteAction});
    }

}
