/*
 * Runs a print-report action from an enquiry or master view. It finds the application home in the
 * view's value contexts, checks the user's PRINT privilege, and then gathers criteria items from a
 * value context and from the view's current search. Plain field names in those items are qualified
 * with the report data block's template class name. The items then become an SQL WHERE clause with
 * bound parameters, plus display strings, and are merged with user, organisation and location
 * details into one parameter map for the online report dialog. When the view is in generic search
 * mode, the view's criteria are joined with OR into the clause instead of with AND.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MasterViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OnlineReportView;
import com.solrolin.epbtls.framework.ParameterStringBuilder;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Action used to print a dynamic report.
 */
public class PrintDynamicReportAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(PrintDynamicReportAction.class);
    private static final String DOT = ".";
    private static final String EMPTY_STRING = "";
    /**
     * Padded with a space on both sides so it can be prefixed directly onto a generated clause,
     * e.g. " WHERE " + "a = ?" gives " WHERE a = ?".
     */
    private static final String WHERE = " WHERE ";
    /*
     * Value IDs
     */
    public static final String VALUE_ID_MANDATORY_CRITERIA_ITEMS = "mandatoryCriteriaItems";
    /*
     * Privileges
     */
    private static final String PRIVILEGE_PRINT = "PRINT";
    /*
     * Instance variables
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Decides where the application home and the current search criteria come from; only enquiry
     * and master views supply them.
     */
    private final View compoundView;
    /**
     * Holds the list stored under VALUE_ID_MANDATORY_CRITERIA_ITEMS; each print empties the list
     * it reads from here.
     */
    private final ValueContext mandatoryCriteriaItemsValueContext;
    /**
     * Only the simple name of the block's template class is kept; it prefixes every plain field
     * name in the converted criteria, so the block itself is not retained.
     */
    private final String reportDataBlockTemplateName;
    /**
     * When true, the view's criteria stay out of the SQL WHERE clause and the equality parameters
     * in non-generic mode, yet still appear in P_RPT_WHERE_PARAMETER and P_RPT_CRITERIA; the
     * generic branch ignores it.
     */
    private final boolean excludePreloadedCriteriaItems;

    /**
     * Same as the four-argument constructor with excludePreloadedCriteriaItems false;
     * reportDataBlock must be non-null and have a template class, since its name is read here.
     */
    public PrintDynamicReportAction(View compoundView, ValueContext mandatoryCriteriaItemsValueContext, Block reportDataBlock) {
        this.compoundView = compoundView;
        this.mandatoryCriteriaItemsValueContext = mandatoryCriteriaItemsValueContext;
        this.reportDataBlockTemplateName = reportDataBlock.getTemplateClass().getSimpleName();
        this.excludePreloadedCriteriaItems = false;
        postInit();
    }

    public PrintDynamicReportAction(View compoundView, ValueContext mandatoryCriteriaItemsValueContext, Block reportDataBlock, boolean excludePreloadedCriteriaItems) {
        this.compoundView = compoundView;
        this.mandatoryCriteriaItemsValueContext = mandatoryCriteriaItemsValueContext;
        this.reportDataBlockTemplateName = reportDataBlock.getTemplateClass().getSimpleName();
        this.excludePreloadedCriteriaItems = excludePreloadedCriteriaItems;
        postInit();
    }

    /**
     * Each invocation rebuilds every criteria set and parameter map from scratch, so one print
     * carries nothing into the next except what the value context and the view still hold.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Get ApplicationHome from valueContexts.
        ApplicationHome applicationHome = getApplicationHome();
        // Null when compoundView is neither an enquiry nor a master view, or when no home is found
        // among its contexts; the action then returns without showing any message.
        if (applicationHome == null) {
            return;
        }
        // Checks the PRINT privilege for this user, location and application code, all taken from
        // the home just found.
        boolean checkPrivilege = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_PRINT);
        if (!checkPrivilege) {
            // The dialog is titled with the action's localized name set in postInit.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // 1. Gather criteria items
        Set<CriteriaItem> criteriaItems = new LinkedHashSet<CriteriaItem>();
        // Feeds P_RPT_CRITERIA, the readable criteria string; in either branch it collects the
        // mandatory items here and the view's items later.
        Set<CriteriaItem> rptCriteriaItems = new LinkedHashSet<CriteriaItem>();
        // Feeds P_RPT_WHERE_PARAMETER; in generic mode it holds only the mandatory items,
        // otherwise the mandatory items plus the view's items.
        Set<CriteriaItem> reportWhereParameterCriteriaItems = new LinkedHashSet<CriteriaItem>();
        // 1st part: Get From mandatoryCriteriaItemsValueContext.
        List<CriteriaItem> mandatoryCriteriaItems = (List<CriteriaItem>) mandatoryCriteriaItemsValueContext.getContextValue(VALUE_ID_MANDATORY_CRITERIA_ITEMS);
        // The sets are LinkedHashSets, so the mandatory items come first and keep their order, and
        // an item equal to one already present is dropped; this order fixes the order of the
        // generated clause and its parameter list.
        if ((mandatoryCriteriaItems != null) && (!mandatoryCriteriaItems.isEmpty())) {
            criteriaItems.addAll(mandatoryCriteriaItems);
            rptCriteriaItems.addAll(mandatoryCriteriaItems);
            // The list read from the context is emptied once it is copied, so those mandatory
            // items are not picked up again from the same list by a later print.
            mandatoryCriteriaItems.clear();
        }
        // 2nd part: Get from QueryView.
        boolean boolGenericSearch;
        Set<CriteriaItem> preloadedCriteriaItems;
        // Enquiry is tested before master here and everywhere else, so the view kind is judged the
        // same way in each step; any other view gives no view criteria and non-generic mode.
        if (EnquiryViewBuilder.isEnquiryView(compoundView)) {
            preloadedCriteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(compoundView);
            boolGenericSearch = EnquiryViewBuilder.boolGenericSearch(compoundView);
        } else if (MasterViewBuilder.isMasterView(compoundView)) {
            preloadedCriteriaItems = MasterViewBuilder.getCurrentCriteriaItems(compoundView);
            boolGenericSearch = MasterViewBuilder.boolGenericSearch(compoundView);
        } else {
            preloadedCriteriaItems = null;
            boolGenericSearch = false;
        }
        if (boolGenericSearch) {
            List<Object> genericClauseParameters = new ArrayList<Object>();
            String genericSql = null;
            // In generic mode the parameter string describes only the mandatory items; the view's
            // items go into the OR fragment instead.
            reportWhereParameterCriteriaItems.addAll(criteriaItems);
            if ((preloadedCriteriaItems != null) && (!preloadedCriteriaItems.isEmpty())) {
                // The view's items are converted and joined with OR by SQLUtility into one
                // fragment, and their values are collected in genericClauseParameters.
                genericSql = SQLUtility.toClauseWithOrs(getConvertedCriteriaItems(preloadedCriteriaItems), genericClauseParameters);
                // The set from the view is emptied after use.
                preloadedCriteriaItems.clear();
            }

            // 2. Generate where clause and parameters
            CriteriaItem[] convertedCriteriaItems = getConvertedCriteriaItems(criteriaItems);
            CriteriaItem[] convertedreportWhereParameterCriteriaItems = getConvertedCriteriaItems(reportWhereParameterCriteriaItems);
            List<Object> reportWhereClauseParameters = new ArrayList<Object>();
            // Only the mandatory items form the AND part here; an empty set yields an empty string
            // rather than a bare WHERE.
            String reportWhereClauseSQL = criteriaItems.isEmpty() ? EMPTY_STRING : WHERE + SQLUtility.toClauseWithAnds(convertedCriteriaItems, reportWhereClauseParameters);
            // Example: mandatory item x and view items a, b give " WHERE <x> AND (<a OR b>)", with
            // x's values followed by those of a and b, matching left-to-right clause order; with
            // no mandatory items it gives " WHERE  (<a OR b>)".
            if ((genericSql != null) && (genericSql.length() != 0)) {
                if ((reportWhereClauseSQL != null) && (reportWhereClauseSQL.length() != 0)) {
                    reportWhereClauseSQL += " AND (" + genericSql + ")";
                    reportWhereClauseParameters.addAll(genericClauseParameters);
                } else {
                    reportWhereClauseSQL = WHERE + " (" + genericSql + ")";
                    reportWhereClauseParameters.addAll(genericClauseParameters);
                }
            }

            Map<String, Object> reportParameterMap = new HashMap<String, Object>();
            // Add the equality criteria as parameters with value.
            for (CriteriaItem criteriaItem : criteriaItems) {
                // Composed items have no single field, and only '=' items carry one value to pass
                // on, so only those become named parameters keyed by the field name in database
                // style; in generic mode this covers the mandatory items only.
                if (!criteriaItem.isComposed() && "=".equals(criteriaItem.getKeyWord())) {
                    reportParameterMap.put(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()), criteriaItem.getValue());
                }
            }

            // Pass the criteria as a parameter string
            String reportWhereParameterString = ParameterStringBuilder.buildParameterString(convertedreportWhereParameterCriteriaItems);
            // The view's criteria are fetched again here for the display string instead of reusing
            // the set read above, which was emptied after use.
            Set<CriteriaItem> preloadedRptCriteriaItems;
            // 2nd part: Get from QueryView.
            if (EnquiryViewBuilder.isEnquiryView(compoundView)) {
                preloadedRptCriteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(compoundView);
            } else if (MasterViewBuilder.isMasterView(compoundView)) {
                preloadedRptCriteriaItems = MasterViewBuilder.getCurrentCriteriaItems(compoundView);
            } else {
                preloadedRptCriteriaItems = null;
            }

            if ((preloadedRptCriteriaItems != null) && (!preloadedRptCriteriaItems.isEmpty())) {
                rptCriteriaItems.addAll(preloadedRptCriteriaItems);
                preloadedRptCriteriaItems.clear();
            }
            CriteriaItem[] convertedRptCriteriaItems = getConvertedCriteriaItems(rptCriteriaItems);
            // An empty converted array gives an empty string instead of calling the builder.
            String reportRptCriteriaString = convertedRptCriteriaItems.length == 0 ? EMPTY_STRING : ParameterStringBuilder.buildParameterString(convertedRptCriteriaItems);
            rptCriteriaItems.clear();
            // Drops the references held by the converted array once the string is built.
            Arrays.fill(convertedRptCriteriaItems, null);

            // 3. Construct parameters
            String userId = applicationHome.getUserId();
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            // These fixed keys are put after the equality criteria, so a criterion whose
            // database-style name matches one of them is overwritten.
            reportParameterMap.put("P_USER_ID", userId);
            reportParameterMap.put("P_ORG_ID", orgId);
            reportParameterMap.put("P_LOC_ID", locId);
            reportParameterMap.put("P_RPT_WHERE_PARAMETER", reportWhereParameterString);

            // The charset comes straight from the application home.
            reportParameterMap.put("P_CHARSET", applicationHome.getCharset());

            // Generate P_USER_NAME and P_ORG_NAME and P_LOC_NAME
            String userName = EpbCommonQueryUtility.getUserName(userId);
            String orgName = EpbCommonQueryUtility.getOrgName(orgId);
            String locName = EpbCommonQueryUtility.getLocName(locId);
            // Display names are looked up by ID, so each print makes three queries.
            reportParameterMap.put("P_USER_NAME", userName);
            reportParameterMap.put("P_ORG_NAME", orgName);
            reportParameterMap.put("P_LOC_NAME", locName);

            reportParameterMap.put("P_RPT_CRITERIA", reportRptCriteriaString);

            // Clears the working set and the converted array once the clause and parameters have
            // been built from them.
            criteriaItems.clear();
            Arrays.fill(convertedCriteriaItems, null);

            LOG.debug("reportWhereClauseSQL: " + reportWhereClauseSQL);
            LOG.debug("reportWhereClauseParameters: " + reportWhereClauseParameters);
            LOG.debug("reportParameterMap: " + reportParameterMap);

            // The title is the action name; the parameter list is turned into an array in the same
            // order as the clause's placeholders.
            OnlineReportView.showOnlineReportDialog((String) getValue(Action.NAME), applicationHome, null, reportWhereClauseSQL, reportWhereClauseParameters.toArray(), reportParameterMap);
        } else {
            // Non-generic mode: every collected item is joined with AND into a single clause.
            reportWhereParameterCriteriaItems.addAll(criteriaItems);
            if ((preloadedCriteriaItems != null) && (!preloadedCriteriaItems.isEmpty())) {
                // With the flag set, the view's items are left out of the SQL and the equality map
                // but still reach the two description strings.
                if (!excludePreloadedCriteriaItems) {
                    criteriaItems.addAll(preloadedCriteriaItems);
                }
                // Added whatever the flag, so P_RPT_WHERE_PARAMETER always describes the view's
                // search here.
                reportWhereParameterCriteriaItems.addAll(preloadedCriteriaItems);
                preloadedCriteriaItems.clear();
            }
            // 2. Generate where clause and parameters
            CriteriaItem[] convertedCriteriaItems = getConvertedCriteriaItems(criteriaItems);
            CriteriaItem[] convertedreportWhereParameterCriteriaItems = getConvertedCriteriaItems(reportWhereParameterCriteriaItems);
            List<Object> reportWhereClauseParameters = new ArrayList<Object>();
            // An empty set yields an empty string, so no WHERE keyword is sent.
            String reportWhereClauseSQL = criteriaItems.isEmpty() ? EMPTY_STRING : WHERE + SQLUtility.toClauseWithAnds(convertedCriteriaItems, reportWhereClauseParameters);
            Map<String, Object> reportParameterMap = new HashMap<String, Object>();

            // Add the equality criteria as parameters with value.
            for (CriteriaItem criteriaItem : criteriaItems) {
                // Unlike the generic branch, this loop also sees the view's '=' items unless they
                // were excluded.
                if (!criteriaItem.isComposed() && "=".equals(criteriaItem.getKeyWord())) {
                    reportParameterMap.put(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()), criteriaItem.getValue());
                }
            }
            // Pass the criteria as a parameter string
            String reportWhereParameterString = ParameterStringBuilder.buildParameterString(convertedreportWhereParameterCriteriaItems);
            // Fetched again from the view for the display string, as in the generic branch,
            // because the set read above was emptied.
            Set<CriteriaItem> preloadedRptCriteriaItems;
            // 2nd part: Get from QueryView.
            if (EnquiryViewBuilder.isEnquiryView(compoundView)) {
                preloadedRptCriteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(compoundView);
            } else if (MasterViewBuilder.isMasterView(compoundView)) {
                preloadedRptCriteriaItems = MasterViewBuilder.getCurrentCriteriaItems(compoundView);
            } else {
                preloadedRptCriteriaItems = null;
            }

            if ((preloadedRptCriteriaItems != null) && (!preloadedRptCriteriaItems.isEmpty())) {
                rptCriteriaItems.addAll(preloadedRptCriteriaItems);
                preloadedRptCriteriaItems.clear();
            }
            CriteriaItem[] convertedRptCriteriaItems = getConvertedCriteriaItems(rptCriteriaItems);
            // An empty converted array again gives an empty string instead of calling the builder.
            String reportRptCriteriaString = convertedRptCriteriaItems.length == 0 ? EMPTY_STRING : ParameterStringBuilder.buildParameterString(convertedRptCriteriaItems);
            rptCriteriaItems.clear();
            Arrays.fill(convertedRptCriteriaItems, null);

            // 3. Construct parameters
            String userId = applicationHome.getUserId();
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            reportParameterMap.put("P_USER_ID", userId);
            reportParameterMap.put("P_ORG_ID", orgId);
            reportParameterMap.put("P_LOC_ID", locId);
            // As above, these fixed keys overwrite any equality parameter with the same name.
            reportParameterMap.put("P_RPT_WHERE_PARAMETER", reportWhereParameterString);
            reportParameterMap.put("P_CHARSET", applicationHome.getCharset());

            // Generate P_USER_NAME and P_ORG_NAME and P_LOC_NAME
            String userName = EpbCommonQueryUtility.getUserName(userId);
            String orgName = EpbCommonQueryUtility.getOrgName(orgId);
            String locName = EpbCommonQueryUtility.getLocName(locId);
            reportParameterMap.put("P_USER_NAME", userName);
            reportParameterMap.put("P_ORG_NAME", orgName);
            reportParameterMap.put("P_LOC_NAME", locName);

            reportParameterMap.put("P_RPT_CRITERIA", reportRptCriteriaString);

            criteriaItems.clear();
            Arrays.fill(convertedCriteriaItems, null);

            LOG.debug("reportWhereClauseSQL: " + reportWhereClauseSQL);
            LOG.debug("reportWhereClauseParameters: " + reportWhereClauseParameters);
            LOG.debug("reportParameterMap: " + reportParameterMap);

            // Same dialog call as the generic branch; only the clause and the parameters' contents
            // differ.
            OnlineReportView.showOnlineReportDialog((String) getValue(Action.NAME), applicationHome, null, reportWhereClauseSQL, reportWhereClauseParameters.toArray(), reportParameterMap);
        }
    }

    /**
     * Called last by both constructors; the name, short and long descriptions all share the
     * localized action name, which also titles the privilege dialog and the report dialog.
     */
    private void postInit() {
        String name = bundle.getString("ACTION_PRINT_DYNAMIC_REPORT");
        // The icon is loaded from the classpath relative to the class's own resources.
        Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"));
        putValue(Action.NAME, name);
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.SMALL_ICON, icon);
    }

    /**
     * Returns null when the view kind is not recognised; otherwise it returns whatever
     * ValueContextUtility finds among the view's contexts. The slots of the returned array are
     * nulled after the lookup.
     */
    private ApplicationHome getApplicationHome() {
        ValueContext[] valueContexts = getValueContexts();
        if (valueContexts == null) {
            return null;
        }
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }

    /**
     * A view that is neither kind yields null, which makes actionPerformed stop before the
     * privilege check.
     */
    private ValueContext[] getValueContexts() {
        if (EnquiryViewBuilder.isEnquiryView(compoundView)) {
            return EnquiryViewBuilder.getValueContexts(compoundView);
        } else if (MasterViewBuilder.isMasterView(compoundView)) {
            return MasterViewBuilder.getValueContexts(compoundView);
        } else {
            return null;
        }
    }

    /**
     * Builds new items rather than changing the inputs, so the items in the view and in the
     * context keep their unqualified names; output order follows the set's iteration order.
     */
    private CriteriaItem[] getConvertedCriteriaItems(Set<CriteriaItem> criteriaItems) {
        List<CriteriaItem> convertedCriteriaItems = new ArrayList<CriteriaItem>();
        for (CriteriaItem criteriaItem : criteriaItems) {
            CriteriaItem convertedCriteriaItem;
            // Composed criteria keep their SQL; plain ones are qualified with the report data block name.
            if (criteriaItem.isComposed()) {
                // A composed item is rebuilt from its SQL alone, without the block prefix.
                convertedCriteriaItem = new CriteriaItem(criteriaItem.getComposedSQL());
            } else {
                // Example: template class OrderBlock and field docNo give the name
                // "OrderBlock.docNo", keeping the original type.
                convertedCriteriaItem = new CriteriaItem(reportDataBlockTemplateName + DOT + criteriaItem.getFieldName(), criteriaItem.getType());
            }
            // Display name, null handling, keyword and value are carried over so the SQL and the
            // readable strings match the source item.
            convertedCriteriaItem.setDisplayName(criteriaItem.getDisplayName());
            convertedCriteriaItem.setIncludingNull(criteriaItem.isIncludingNull());
            convertedCriteriaItem.setKeyWord(criteriaItem.getKeyWord());
            convertedCriteriaItem.setValue(criteriaItem.getValue());
            // Any extra values are copied one at a time in order, and the copy array is then
            // cleared.
            Object[] valuesCopy = criteriaItem.getValuesCopy();
            if (valuesCopy != null) {
                for (Object copy : valuesCopy) {
                    convertedCriteriaItem.addValue(copy);
                }
                Arrays.fill(valuesCopy, null);
            }
            convertedCriteriaItems.add(convertedCriteriaItem);
        }
        // An empty input set returns an empty array, which callers test by its length.
        return convertedCriteriaItems.toArray(new CriteriaItem[0]);
    }

    @SuppressWarnings("unused")
    private void doLegacy(ApplicationHome applicationHome) {

        // Copies the app code, charset, organisation, location and user from the application home
        // into the variable bean.
        ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeAppCode(applicationHome.getAppCode());
        applicationHomeVariable.setHomeCharset(applicationHome.getCharset());
        applicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
        applicationHomeVariable.setHomeLocId(applicationHome.getLocId());
        applicationHomeVariable.setHomeUserId(applicationHome.getUserId());

        Map<String, Object> parameters = new HashMap<String, Object>();
        Map<String, Object> repParameters = new HashMap<String, Object>();

        parameters.put("HOME_VARIABLE", applicationHomeVariable);
        // The site number from the shared objects is boxed and passed as P_STR_WHERE.
        Integer siteNum = new Integer(EpbSharedObjects.getSiteNum());

        repParameters.put("P_STR_WHERE", siteNum);
        parameters.put("REP_PARM_MAPS", repParameters);
        // The variable bean goes both inside the parameter map under HOME_VARIABLE and as a
        // separate argument.
        EpbApplicationUtility.callEpbApplication("EPRPTOL", parameters, false, applicationHomeVariable);
    }
}
