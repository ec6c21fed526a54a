/*
 * Sets up a single-block enquiry over posted stock movement lines. The constructor builds the
 * block with its name lookups, lookup lists and calculators. It wraps the block in an enquiry
 * whose value contexts are the session home and this application, then builds the view with
 * preloaded criteria and row actions. Because the application is itself a value context, another
 * enquiry can hand it a source row; action turns that row into equality criteria plus a date bound
 * and runs the search. close releases the view and the criteria component.
 */
package com.solrolin.app.storedtl;

import com.bririren.beans.Storedtl;
import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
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
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.StockQuantityAction;
import com.solrolin.epbtls.framework.action.ViewSourceAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.util.Date;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Enquiry of stock movement details (STOREDTL): the posted movement lines of the organisation,
 * with their source documents. STOREASAT opens it for one as-at row through
 * {@link GotoEnquiryActionValueContext}; the lines of that stock item, store and attributes up to
 * the as-at date are then searched at once. Users with the ADJDATE privilege can move the posting
 * date of a line.
 */
public class STOREDTL extends AbstractApplication implements ValueContext {

    private static final Log LOG = LogFactory.getLog(STOREDTL.class);
    /**
     * Properties copied from a source row into equality criteria. Each name must be a readable
     * property of that row; any the row lacks are skipped.
     */
    private static final String[] GOTO_PROPERTY_NAMES = new String[]{
        "orgId", "storeId", "stkId", "stkattr1", "stkattr2", "stkattr3", "stkattr4", "stkattr5"
    };

    private final ResourceBundle bundle = ResourceBundle.getBundle("storedtl", BundleControl.getAppBundleControl());
    /**
     * The home carries the session's charset, location, organisation and user under the name
     * STOREDTL, the class's simple name.
     */
    private final ApplicationHome applicationHome = new ApplicationHome(STOREDTL.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final Block storedtlBlock;
    private final Enquiry enquiry;
    private final View enquiryView;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public STOREDTL() {
        storedtlBlock = createStoredtlBlock();
        enquiry = new Enquiry(storedtlBlock);
        enquiry.addValueContext(applicationHome);
        // Registering this object as a context is what lets goto-enquiry requests reach action.
        enquiry.addValueContext(this);

        // Ties fields to privileges: stdCost needs STDCOST, while unitStkCost and stkValue both
        // need STKVALUE.
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("stdCost", "STDCOST");
        securityControl.registerPrivilege("unitStkCost", "STKVALUE");
        securityControl.registerPrivilege("stkValue", "STKVALUE");
        enquiry.setSecurityControl(securityControl);

        final Properties appConfig = ConfigUtility.loadAppConfig(this, true);
        enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, appConfig);
        // The search style is fixed and the switch is hidden, so users keep the style set here.
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));

        // The search starts at the home organisation; stock ids are matched with LIKE.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        // Only the organisation criterion gets a value, the home organisation. The stock and store
        // criteria start empty for the user to fill.
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        preloadedCriteriaItems.add(orgIdCriteriaItem);
        final CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        // The spaces are part of the LIKE keyword, whereas the = keywords have none.
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        final CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
        storeIdCriteriaItem.setKeyWord("=");
        preloadedCriteriaItems.add(storeIdCriteriaItem);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
        preloadedCriteriaItems.clear();

        final Action stockQuantityAction = new StockQuantityAction(enquiryView, storedtlBlock);
        // The three column names tell the action which fields of the selected line identify its
        // source document.
        final Action viewSourceAction = new ViewSourceAction(enquiryView, storedtlBlock, 3, "srcCode", "srcRecKey", "locId");
        final Action adjInvDateAction = new AdjInvDateAction(enquiryView, -1);
        EnquiryViewBuilder.installComponent(enquiryView, storedtlBlock, stockQuantityAction);
        EnquiryViewBuilder.installComponent(enquiryView, storedtlBlock, viewSourceAction);
        EnquiryViewBuilder.installComponent(enquiryView, storedtlBlock, adjInvDateAction);
        // The same action objects back both the installed components and the menu items, so a
        // change to an action's enabled state shows in both places.
        EnquiryViewBuilder.installMenuItem(enquiryView, storedtlBlock, new Action[]{stockQuantityAction, viewSourceAction, adjInvDateAction});
        // Double-clicking a line opens its source document.
        EnquiryViewBuilder.setDoubleClickTriggeredAction(enquiryView, storedtlBlock, viewSourceAction);
    }

    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    public View getApplicationView() {
        return enquiryView;
    }

    public Block[] getBlocks() {
        return new Block[]{storedtlBlock};
    }

    /**
     * The close condition is not consulted. 0 means both cleanups ran; any failure is logged and
     * reported as 1, and the criteria component is then skipped if the view's cleanup threw.
     */
    public int close(final int closeCondition) {
        try {
            enquiryView.cleanup();
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    /**
     * The fully qualified class name, com.solrolin.app.storedtl.STOREDTL.
     */
    public String getConextName() {
        return getClass().getName();
    }

    /**
     * This context publishes no values: every id yields null.
     */
    public Object getContextValue(final String valueId) {
        return null;
    }

    /**
     * Only goto-enquiry requests are handled; every request returns null.
     */
    public ValueContext action(final ValueContext valueContext) {
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        }
        return null;
    }

    /**
     * Searches the lines of the source row: same organisation, store, stock item and attributes
     * (a property the row does not have is skipped), dated on or before its as-at date.
     */
    private void gotoEnquiry(final GotoEnquiryActionValueContext context) {
        // A request without a source row does nothing and leaves the current results untouched.
        final Object bean = context.getSrcObject();
        if (bean == null) {
            return;
        }
        final Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        // Each present, non-null property becomes an = criterion. For example, a row with orgId,
        // storeId and stkId set and all five attributes null gives three criteria.
        for (String propertyName : GOTO_PROPERTY_NAMES) {
            final Object value = readProperty(bean, propertyName);
            if (value == null) {
                continue;
            }
            // The criterion is typed as String whatever the property's Java type is.
            final CriteriaItem criteriaItem = new CriteriaItem(propertyName, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(value);
            criteriaItems.add(criteriaItem);
        }
        final Object asatDate = readProperty(bean, "asatDate");
        // A missing or non-Date asatDate adds no date bound, so lines of every date match the
        // other criteria.
        if (asatDate instanceof Date) {
            final CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate", Date.class);
            docDateCriteriaItem.setKeyWord("<=");
            docDateCriteriaItem.setValue(asatDate);
            criteriaItems.add(docDateCriteriaItem);
        }
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        criteriaItems.clear();
    }

    private static Object readProperty(final Object bean, final String propertyName) {
        try {
            // Checking readability first turns an absent property into null without an exception.
            // A failing getter is logged and also gives null, so one bad property never aborts the
            // search.
            return PropertyUtils.isReadable(bean, propertyName) ? PropertyUtils.getProperty(bean, propertyName) : null;
        } catch (Exception ex) {
            LOG.error("error reading " + propertyName, ex);
            return null;
        }
    }

    private Block createStoredtlBlock() {
        // StoredtlDBT loads the rows. The transform supports added next turn codes and flags in
        // each row into names and display texts.
        final Block block = new Block(Storedtl.class, StoredtlDBT.class);
        block.addTransformSupport(SystemConstantMarks.Stkmas_Source());
        block.addTransformSupport(SystemConstantMarks.Invpostmas_StatusFlg());
        block.addTransformSupport(SystemConstantMarks._TrueFlg());
        block.addTransformSupport(SystemConstantMarks.Stkmas_Type());
        block.addTransformSupport(SystemConstantMarks._ConsignmentFlg());
        block.addTransformSupport(PQMarks.Storemas_Name());
        block.addTransformSupport(PQMarks.Stkmas_Name());
        block.addTransformSupport(PQMarks.StkmasAttr1_Name());
        block.addTransformSupport(PQMarks.StkmasAttr2_Name());
        block.addTransformSupport(PQMarks.Stkattr3Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr4Dtl_Name());
        block.addTransformSupport(PQMarks.Stkattr5Dtl_Name());
        block.addTransformSupport(PQMarks.Invmove_Name());
        block.addTransformSupport(PQMarks.Epappcharset_SrcCodeName());
        block.addTransformSupport(PQMarks.Supplier_Name());
        block.addTransformSupport(PQMarks.Storemas_ToStoreName());
        block.addTransformSupport(PQMarks.Customer_Name());
        block.addTransformSupport(PQMarks.EpDept_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Invtrntype_Name());
        block.addTransformSupport(PQMarks.EpOrg_Name());
        block.addTransformSupport(PQMarks.EpLoc_Name());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(PQMarks.Stkuom_UomIdName());
        // Lookup lists for the fields in which users enter stock, store, unit and organisation
        // values.
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMASVIEW());
        block.registerLOVBean("uomId", LOVBeanMarks.STKUOM());
        block.registerLOVBean("orgId", LOVBeanMarks.ORGVIEW());
        block.registerLOVBean("stkId", LOVBeanMarks.STKMASINVENQ());
        // Totals the stkQty field over the loaded lines.
        block.addCalculator(CalculatorMarks.FieldCalculator("stkQty", bundle.getString("CALCULATOR_STK_QTY")));
        // the standard cost total is cost times quantity of each line
        block.addCalculator(new CustomCalculator("stdCost", bundle.getString("CALCULATOR_STD_COST")));
        return block;
    }
}
