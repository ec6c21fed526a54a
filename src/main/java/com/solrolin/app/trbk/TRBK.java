/*
 * Sets up an enquiry screen over the TempGlTrbk block, seeds its search criteria from the current
 * fiscal period and application settings, and answers value requests from the framework. Field
 * initializers build the ApplicationHome, the block and the Enquiry in declaration order. The
 * constructor then builds the view, preloads criteria, restricts operators and installs the
 * search, report and source-view actions. gotoEnquiry turns another bean's accId, deptId, csId,
 * year and period properties into criteria, prepares the report remotely, and queries the view
 * only when that call succeeds. close releases the view and the criteria components the
 * constructor created.
 */
package com.solrolin.app.trbk;

import com.bririren.beans.TempGlTrbk;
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
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.BIShortCutPanel;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.ParameterStringBuilder;
import com.solrolin.epbtls.framework.action.PrepareReportCompoundComponent;
import com.solrolin.epbtls.framework.action.PrintDynamicReportAction;
import com.solrolin.epbtls.framework.action.QueryReportAction;
import com.solrolin.epbtls.framework.action.SearchCriteriaCompoundComponent;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The application class.
 *
 */
public class TRBK extends AbstractApplication implements ValueContext {

    /**
     * Gets the instance of ApplicationHome of this application.
     * <p/>Never returns <tt>null</tt>.
     */
    public ApplicationHome getApplicationHome() {
        // Built in the field initializer from the shared charset, location, org and user, so it is
        // set before the constructor body runs.
        return applicationHome;
    }

    /**
     * Gets the main view of this application.
     * <p/>Never returns <tt>null</tt>.
     */
    public View getApplicationView() {
        // Assigned once in the constructor by EnquiryViewBuilder.
        return enquiryView;
    }

    /**
     * Gets the blocks involved by this application.
     * <p/>Never returns <tt>null</tt>.
     */
    public Block[] getBlocks() {
        // Builds a new one-element array on each call, so callers never share or alter the field
        // itself.
        return new Block[]{
                    tempGlTrbkBlock
                };
    }

    /**
     * Cleans up self, for reclaiming memory.
     */
    public int close(final int closeCondition) {
        // Returns 0 when every cleanup succeeds and 1 if any of them throws; the error is logged
        // and not rethrown.
        try {
            enquiryView.cleanup();
            // This component is null when AUTO_PREPARE_REPORT was "Y" at construction, so it is
            // cleaned up only when it was created.
            if (prepareReportCompoundComponent != null) {
                prepareReportCompoundComponent.cleanup();
            }
            searchCriteriaCompoundComponent.cleanup();
            return 0;
        } catch (Throwable throwable) {
            LOG.error(this, throwable);
            return 1;
        }
    }

    public String getConextName() {
        return getClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Both branches reach the same outcome: only the exact id "mandatoryCriteriaItems" gets a
        // value (a new list from getMandatoryCriteriaItems), and every other id, null included,
        // gets null.
        if ("mandatoryCriteriaItems".equals(valueId)) {
        } else {
            if ("mandatoryCriteriaItems".equals(valueId)) {
            } else {
                return null;
            }
        }

        return getMandatoryCriteriaItems();
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only goto-enquiry requests are handled; any other context type is ignored and null is
        // returned.
        if (valueContext instanceof GotoEnquiryActionValueContext) {
            return gotoEnquiry((GotoEnquiryActionValueContext) valueContext);
        } else {
            return null;
        }
    }

    /**
     * Returns a new list on each call holding three "=" filters: the org id and user id from
     * applicationHome, and the site number from the shared objects.
     */
    public List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(this.applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        CriteriaItem siteNumCriteriaItem = new CriteriaItem("siteNum", Integer.class);
        siteNumCriteriaItem.setKeyWord("=");
        // The site number is boxed into an Integer to match the Integer type declared for this
        // criteria item.
        siteNumCriteriaItem.setValue(new Integer(EpbSharedObjects.getSiteNum()));
        mandatoryCriteriaItems.add(siteNumCriteriaItem);

        CriteriaItem userIdCriteriaItem = new CriteriaItem("userId", String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(this.applicationHome.getUserId());
        mandatoryCriteriaItems.add(userIdCriteriaItem);

        return mandatoryCriteriaItems;
    }

    private Block createTempGlTrbkBlock() {
        // Called from a field initializer, so it must not depend on fields declared after
        // tempGlTrbkBlock.
        Block block = new Block(TempGlTrbk.class, TempGlTrbkDBT.class);

        //add Transform Display Support
        block.addTransformSupport(PQMarks.EpDept_Name());
        // Each transform support lets a stored code or flag in the block be shown through its
        // named lookup or system constant.
        block.addTransformSupport(PQMarks.Accmas_AccName());
        block.addTransformSupport(PQMarks.Projmas_Name());
        block.addTransformSupport(PQMarks.Csmas_Name());
        block.addTransformSupport(PQMarks.EpEmp_Name());
        block.addTransformSupport(PQMarks.Acccat1_Name());
        block.addTransformSupport(PQMarks.Acccat2_Name());
        block.addTransformSupport(PQMarks.Acccat3_Name());
        block.addTransformSupport(PQMarks.EpUser_Name());
        block.addTransformSupport(SystemConstantMarks._OpenFlg());
        block.addTransformSupport(SystemConstantMarks.Accmas_AccType());
        block.addTransformSupport(SystemConstantMarks.Accmas_Accindex());
        block.addTransformSupport(SystemConstantMarks.TempGlTrbk_DrcrFlg());
        block.addTransformSupport(SystemConstantMarks.TempGlTrbk_LineType());
        block.addTransformSupport(SystemConstantMarks._LowLevelFlg());
        block.addTransformSupport(SystemConstantMarks._DaytotalFlg());
        block.addTransformSupport(SystemConstantMarks._PagecontFlg());
        block.addTransformSupport(SystemConstantMarks._InclMthclose());
        block.addTransformSupport(SystemConstantMarks.TempGlTrbk_RptType());

        //add LOVBean
        block.registerLOVBean("accId", LOVBeanMarks.ACCMASALL());
        // Each registration binds a block property to a list-of-values picker; storeId and
        // fgStoreId share the same store picker.
        block.registerLOVBean("csId", LOVBeanMarks.CSMAS());
        block.registerLOVBean("deptId", LOVBeanMarks.DEPT());
        block.registerLOVBean("empId", LOVBeanMarks.EMP());
        block.registerLOVBean("projId", LOVBeanMarks.PROJMAS());
        block.registerLOVBean("cat1Id", LOVBeanMarks.ACCCAT1());
        block.registerLOVBean("cat2Id", LOVBeanMarks.ACCCAT2());
        block.registerLOVBean("cat3Id", LOVBeanMarks.ACCCAT3());
        block.registerLOVBean("userId", LOVBeanMarks.USER());
        block.registerLOVBean("storeId", LOVBeanMarks.STOREMAS());
        block.registerLOVBean("fgStoreId", LOVBeanMarks.STOREMAS());

        return block;

    }

    private ValueContext gotoEnquiry(GotoEnquiryActionValueContext context) {
        // A null source object ends the request at once, with no remote call and no query.
        Object bean = context.getSrcObject();
        if (bean == null) {
            return null;
        }

        String accId = null;
        String deptId = null;
        String csId = null;
        String fromYear = null;
        String fromPeriod = null;
        String toYear = null;
        String toPeriod = null;

        try {
            // describe returns a map keyed by the bean's readable property names, so each property
            // below is read only if the bean exposes it, and absent ones stay null.
            Map meta = PropertyUtils.describe(bean);

            if (meta.containsKey("accId")) {
                // The casts assume String properties; a property of another type raises
                // ClassCastException, which the catch below logs before returning null.
                accId = (String) PropertyUtils.getProperty(bean, "accId");
            }

            if (meta.containsKey("deptId")) {
                deptId = (String) PropertyUtils.getProperty(bean, "deptId");
            }

            if (meta.containsKey("csId")) {
                csId = (String) PropertyUtils.getProperty(bean, "csId");
            }

            if (meta.containsKey("fromYear")) {
                fromYear = (String) PropertyUtils.getProperty(bean, "fromYear");
            }

            if (meta.containsKey("toYear")) {
                toYear = (String) PropertyUtils.getProperty(bean, "toYear");
            }

            if (meta.containsKey("fromPeriod")) {
                fromPeriod = (String) PropertyUtils.getProperty(bean, "fromPeriod");
            }

            if (meta.containsKey("toPeriod")) {
                toPeriod = (String) PropertyUtils.getProperty(bean, "toPeriod");
            }
        } catch (Exception ex) {
            //error getting properties
            LOG.error("error getting properties", ex);
            return null;
        }
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();


        // Null and empty values add no criterion, so the query is filtered only by what the source
        // bean actually carried.
        if (accId != null && accId.length() > 0) {
            CriteriaItem accIdcriteriaItem = new CriteriaItem("accId", String.class);
            accIdcriteriaItem.setKeyWord("=");
            accIdcriteriaItem.setValue(accId);
            criteriaItems.add(accIdcriteriaItem);
        }
        if (csId != null && csId.length() > 0) {
            CriteriaItem csIdcriteriaItem = new CriteriaItem("csId", String.class);
            csIdcriteriaItem.setKeyWord("=");
            csIdcriteriaItem.setValue(csId);
            criteriaItems.add(csIdcriteriaItem);
        }
        if (deptId != null && deptId.length() > 0) {
            CriteriaItem deptIdcriteriaItem = new CriteriaItem("deptId", String.class);
            deptIdcriteriaItem.setKeyWord("=");
            deptIdcriteriaItem.setValue(deptId);
            criteriaItems.add(deptIdcriteriaItem);
        }
        if (fromYear != null && fromYear.length() != 0) {
            CriteriaItem fromYearcriteriaItem = new CriteriaItem("fromYear", String.class);
            fromYearcriteriaItem.setKeyWord("=");
            fromYearcriteriaItem.setValue(fromYear);
            criteriaItems.add(fromYearcriteriaItem);
        }
        if (toYear != null && toYear.length() != 0) {
            CriteriaItem toYearcriteriaItem = new CriteriaItem("toYear", String.class);
            toYearcriteriaItem.setKeyWord("=");
            toYearcriteriaItem.setValue(toYear);
            criteriaItems.add(toYearcriteriaItem);
        }
        if (fromPeriod != null && fromPeriod.length() != 0) {
            CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fromPeriod", Integer.class);
            fromPeriodCriteriaItem.setKeyWord("=");
            // Periods arrive as strings but the criteria are typed Integer, so for example "3"
            // becomes the Integer 3.
            fromPeriodCriteriaItem.setValue(Integer.parseInt(fromPeriod));
            criteriaItems.add(fromPeriodCriteriaItem);
        }
        if (toPeriod != null && toPeriod.length() != 0) {
            CriteriaItem toPeriodCriteriaItem = new CriteriaItem("toPeriod", Integer.class);
            toPeriodCriteriaItem.setKeyWord("=");
            toPeriodCriteriaItem.setValue(Integer.parseInt(toPeriod));
            criteriaItems.add(toPeriodCriteriaItem);
        }


        // The collected criteria are flattened into one parameter string for the remote call;
        // their order follows HashSet iteration.
        String parameterString = ParameterStringBuilder.buildParameterString(criteriaItems.toArray(new CriteriaItem[0]));
        LOG.debug("parameterString: " + parameterString);
        // Asks the server to prepare the report under the name "TRBK" for this org, location and
        // user before any rows are queried.
        Properties responseProperties = EPBRemoteFunctionCall.prepareReport(applicationHome.getCharset(), "TRBK",
                applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), parameterString);
        // If the server does not answer, or answers negatively, the view is left untouched.
        if (!EPBRemoteFunctionCall.isResponsive(responseProperties, true) ||
                !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, true)) {
            return null;
        }
        // Runs the query with the collected criteria, then stores the same criteria as the view's
        // preloaded values.
        EnquiryViewBuilder.queryWithPreloaded(enquiryView, criteriaItems);
        EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, criteriaItems);
        criteriaItems.clear();

        // Always returns null; the visible effect of a goto request is the query run on the view.
        return null;
    }
    private static final Log LOG = LogFactory.getLog(TRBK.class);
    /**
     * Resource bundle used for action labels such as ACTION_VIEW_VON.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("trbk", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome = new ApplicationHome(TRBK.class.getSimpleName(), EpbSharedObjects.getCharset(),
            EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    
    /**
     * Must stay declared above enquiry, because field initializers run in textual order and the
     * Enquiry constructor receives this block.
     */
    private final Block tempGlTrbkBlock = createTempGlTrbkBlock();
    private final Enquiry enquiry = new Enquiry(tempGlTrbkBlock);
    /**
     * The final view and component fields are assigned in the constructor; both branches of the
     * AUTO_PREPARE_REPORT check must set prepareReportCompoundComponent.
     */
    private final View enquiryView;
    private final PrepareReportCompoundComponent prepareReportCompoundComponent;
    private final SearchCriteriaCompoundComponent searchCriteriaCompoundComponent;

    public TRBK() {
        // Registers applicationHome and this object as value contexts of the enquiry; this object
        // answers through getContextValue and action.
        this.enquiry.addValueContext(applicationHome);
        this.enquiry.addValueContext(this);

        //query control
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        this.enquiry.setSecurityControl(securityControl);

        //builds the view
        this.enquiryView = EnquiryViewBuilder.buildEnquiryView(enquiry, ConfigUtility.loadAppConfig(this, true));

        //preloaded criteria items
        if (true) {
            // The block always runs; it collects the default criteria shown when the screen opens.
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();

            // Read before the period lookup; it is used further down to choose the inclMthclose
            // default.
            String moncloseSetting = BusinessUtility.getAppSetting(applicationHome, "MONCLOSE");
            Fperiod fperiod = BusinessUtility.getCurrFperiod(applicationHome.getOrgId());
            //pre load from and to year and period
            if (fperiod != null) {
                // When a current fiscal period exists, both ends of the range are set to it, so
                // with period 5 the defaults are fromPeriod = toPeriod = 5 in the same fiscal
                // year.
                CriteriaItem fromYearCriteriaItem = new CriteriaItem("fromYear", String.class);
                fromYearCriteriaItem.setKeyWord("=");
                fromYearCriteriaItem.setValue(fperiod.getFyear().toString());

                preloadedCriteriaItems.add(fromYearCriteriaItem);

                CriteriaItem toYearCriteriaItem = new CriteriaItem("toYear", String.class);
                toYearCriteriaItem.setKeyWord("=");
                toYearCriteriaItem.setValue(fperiod.getFyear().toString());
                preloadedCriteriaItems.add(toYearCriteriaItem);

                CriteriaItem fromPeriodCriteriaItem = new CriteriaItem("fromPeriod", Integer.class);
                fromPeriodCriteriaItem.setKeyWord("=");
                // The period is narrowed to short and then boxed as an Integer to match the
                // Integer criteria type.
                fromPeriodCriteriaItem.setValue(new Integer(fperiod.getFperiod().shortValue()));
                preloadedCriteriaItems.add(fromPeriodCriteriaItem);

                CriteriaItem toPeriodCriteriaItem = new CriteriaItem("toPeriod", Integer.class);
                toPeriodCriteriaItem.setKeyWord("=");
                toPeriodCriteriaItem.setValue(new Integer(fperiod.getFperiod().shortValue()));
                preloadedCriteriaItems.add(toPeriodCriteriaItem);
            }

            String pagelineSetting = BusinessUtility.getAppSetting(applicationHome, "PAGELINE");
            // pageline is preloaded only for a non-empty setting; otherwise the criterion starts
            // blank.
            if (pagelineSetting != null && pagelineSetting.length() != 0) {
                CriteriaItem pagelineCriteriaItem = new CriteriaItem("pageline", String.class);
                pagelineCriteriaItem.setKeyWord("=");
                pagelineCriteriaItem.setValue(pagelineSetting);

                preloadedCriteriaItems.add(pagelineCriteriaItem);
            }

            // lowLevelFlg always starts as 'Y'.
            CriteriaItem lowLevelFlgCriteriaItem = new CriteriaItem("lowLevelFlg", Character.class);
            lowLevelFlgCriteriaItem.setKeyWord("=");
            lowLevelFlgCriteriaItem.setValue(new Character('Y'));
            preloadedCriteriaItems.add(lowLevelFlgCriteriaItem);
            CriteriaItem inclMthcloseCriteriaItem = new CriteriaItem("inclMthclose", Character.class);
            inclMthcloseCriteriaItem.setKeyWord("=");
            // Only an exact "Y" setting gives 'Y'; a null, empty or any other MONCLOSE value gives
            // 'N'.
            inclMthcloseCriteriaItem.setValue("Y".equals(moncloseSetting) ? new Character('Y') : new Character('N'));
            preloadedCriteriaItems.add(inclMthcloseCriteriaItem);



            EnquiryViewBuilder.setPreloadedCriteriaItems(enquiryView, preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
        }

        //limits the keywords of these criteria items to "="
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "accindex", new String[]{"="});
        // Each listed criterion accepts only the "=" operator, which matches the "=" keyword used
        // by every criterion this class builds.
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "lineType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toYear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "toPeriod", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "pagecontFlg", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fromYear", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "fromPeriod", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "daytotalFlg", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "lowLevelFlg", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "inclMthclose", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "rptType", new String[]{"="});
        EnquiryViewBuilder.addKeyWordLimit(enquiryView, "pageline", new String[]{"="});

        //sets the visibility of criteria item
        EnquiryViewBuilder.setCriteriaItemsAccessibility(enquiryView, true,
                new String[]{"fromYear", "fromPeriod", "toYear", "toPeriod",
                    "lowLevelFlg",
                    "accId", "csId", "empId", "projId", "deptId", "lineType",
                    "acclevel", "accindex", "daytotalFlg", "pagecontFlg",
                    "inclMthclose",
                    "cat1Id", "cat2Id", "cat3Id", "pageline", "rptType"});

        // The user cannot switch the search style; it is fixed to style 1.
        EnquiryViewBuilder.setSwitchingSearchStyleVisible(enquiryView, false);
        EnquiryViewBuilder.setSearchStyle(enquiryView, 1);
        // The assignment inside the call sets the final field and installs the same component that
        // close later cleans up.
        EnquiryViewBuilder.installCriteriaComponent(enquiryView, searchCriteriaCompoundComponent = new SearchCriteriaCompoundComponent(enquiryView));
        // With "Y", the search action prepares the report itself and no separate prepare component
        // is created; the boolean passed to QueryReportAction carries that choice.
        String autoPrepareReport = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "AUTO_PREPARE_REPORT");
        if ("Y".equals(autoPrepareReport)) {
            prepareReportCompoundComponent = null;
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, true));
        } else {
            // In manual mode a prepare-report component is added beside the search criteria, and
            // the search action is built with false.
            prepareReportCompoundComponent = new PrepareReportCompoundComponent(enquiryView, TempGlTrbk.class);
            EnquiryViewBuilder.installCriteriaComponent(enquiryView, prepareReportCompoundComponent);
            EnquiryViewBuilder.customizeSearchAction(enquiryView, new QueryReportAction(enquiry, false));
        }


        //setup actions

        EnquiryViewBuilder.installComponent(enquiryView, tempGlTrbkBlock,
                new BIShortCutPanel(enquiryView, this));

        // Opens the source record for the selected row, using the "VOUN" source and the vouRecKey
        // and srcLocId columns; the label comes from the bundle.
        Action viewSourceActionForVoun = new ViewSourceAction(enquiryView, tempGlTrbkBlock, 0,
                "VOUN", "vouRecKey", "srcLocId",
                bundle.getString("ACTION_VIEW_VON"));
        Action printDynamicReportAction = new PrintDynamicReportAction(enquiryView, this, tempGlTrbkBlock);

        // The same Action instances back both the installed components and the menu items below,
        // so they share one enabled state.
        EnquiryViewBuilder.installComponent(enquiryView, tempGlTrbkBlock, viewSourceActionForVoun);
        EnquiryViewBuilder.installComponent(enquiryView, tempGlTrbkBlock, printDynamicReportAction);

        //menu
        EnquiryViewBuilder.installMenuItem(enquiryView, tempGlTrbkBlock, new Action[]{viewSourceActionForVoun});
        EnquiryViewBuilder.installMenuItem(enquiryView, tempGlTrbkBlock, new Action[]{printDynamicReportAction});



    }
}
