/*
 * Builds and launches a report from the search criteria currently applied to an enquiry or master
 * view. actionPerformed looks up the ApplicationHome from the view's value contexts and does
 * nothing without one. If OLRPT is Y, it merges the mandatory criteria from the supplied context
 * with the view's current ones, rewrites each to point at the report data block, and turns them
 * into a WHERE clause, bind values and a named-parameter map for the online report dialog.
 * Otherwise it calls the legacy EPRPTOL application.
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OnlineReportView;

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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PrintDynamicReportAction extends AbstractAction {

    private void postInit() {
        String name = bundle.getString("ACTION_PRINT_DYNAMIC_REPORT");
        Icon icon =
                new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"));
        putValue(Action.NAME, name);
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.SMALL_ICON, icon);
    }
    private static final Log LOG = LogFactory.getLog(PrintDynamicReportAction.class);
    /**
     * Key under which the mandatory context must publish a List of CriteriaItem; a value of any
     * other type fails the cast in actionPerformed.
     */
    public static final String VALUE_ID_MANDATORY_CRITERIA_ITEMS =
            "mandatoryCriteriaItems";
    private static final String DOT = ".";
    private static final String EMPTY_STRING = "";
    private static final String WHERE = " WHERE ";
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final View compoundView;
    private final ValueContext mandatoryCriteriaItemsValueContext; // mandatory: i.e. the client project must have this context
    /**
     * Simple class name of the report data block's template, used as the column prefix in
     * getConvertedCriteriaItems; only the name is kept, not the block.
     */
    private final String reportDataBlockTemplateName;

    public PrintDynamicReportAction(View compoundView,
                                    ValueContext mandatoryCriteriaItemsValueContext,
                                    Block reportDataBlock) {
        this.compoundView = compoundView;
        this.mandatoryCriteriaItemsValueContext =
                mandatoryCriteriaItemsValueContext;
        this.reportDataBlockTemplateName = reportDataBlock.getTemplateClass().getSimpleName();
        postInit();
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        ApplicationHome applicationHome = getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        String onlineReportSetting = EpbCommonQueryUtility.getSetting("OLRPT");
        if (!"Y".equals(onlineReportSetting)) {
            doLegacy(applicationHome);
            return;
        }
        // The set keeps insertion order, so mandatory items come first, then the view's, and an
        // item equal to one already added is kept once. This order fixes the order of the AND
        // terms and of the bind values, so the two stay aligned.
        Set<CriteriaItem> criteriaItems = new LinkedHashSet<CriteriaItem>();
        List<CriteriaItem> mandatoryCriteriaItems = (List<CriteriaItem>) mandatoryCriteriaItemsValueContext.getContextValue(
                VALUE_ID_MANDATORY_CRITERIA_ITEMS);
        // add the mandatory
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            criteriaItems.addAll(mandatoryCriteriaItems);
            // Emptying the context's list consumes the mandatory items; a later click sees them
            // only if the client project fills the list again.
            mandatoryCriteriaItems.clear();
        }
        // add the additional
        Set<CriteriaItem> preloadedCriteriaItems;
        if (EnquiryViewBuilder.isEnquiryView(compoundView)) {
            preloadedCriteriaItems =
                    EnquiryViewBuilder.getCurrentCriteriaItems(compoundView);
        } else if (MasterViewBuilder.isMasterView(compoundView)) {
            preloadedCriteriaItems =
                    MasterViewBuilder.getCurrentCriteriaItems(compoundView);
        } else {
            preloadedCriteriaItems = null;
        }
        if (preloadedCriteriaItems != null && !preloadedCriteriaItems.isEmpty()) {
            criteriaItems.addAll(preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
        }
        CriteriaItem[] convertedCriteriaItems =
                getConvertedCriteriaItems(criteriaItems);
        List<Object> reportWhereClauseParameters = new ArrayList<Object>();
        // With no criteria the clause is the empty string and the report runs unfiltered.
        // Otherwise it is " WHERE " followed by what toClauseWithAnds builds from the converted
        // items, with reportWhereClauseParameters passed in to collect the values to bind.
        String reportWhereClauseSQL =
                criteriaItems.isEmpty() ? EMPTY_STRING
                : WHERE + SQLUtility.toClauseWithAnds(
                convertedCriteriaItems,
                reportWhereClauseParameters);
        Map<String, Object> reportParameterMap = new HashMap<String, Object>();
        // Reads the unconverted items, so keys are the bare field names in database style without
        // the block prefix. Items with any other keyword, and composed SQL, appear only in the
        // WHERE clause.
        for (CriteriaItem criteriaItem : criteriaItems) {
            // only plain equality criteria also become report parameters
            if (!criteriaItem.isComposed() &&
                "=".equals(criteriaItem.getKeyWord())) {
                reportParameterMap.put(
                        StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()),
                        criteriaItem.getValue());
            }
        }
        // add logger info to the report
        String userId = applicationHome.getUserId();
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        // Fixed keys for the signed-in user, organisation and location, plus their names looked up
        // below; a criteria field whose database-style name equals one of these keys is
        // overwritten.
        reportParameterMap.put("P_USER_ID", userId);
        reportParameterMap.put("P_ORG_ID", orgId);
        reportParameterMap.put("P_LOC_ID", locId);
        String userName = EpbCommonQueryUtility.getUserName(userId);
        String orgName = EpbCommonQueryUtility.getOrgName(orgId);
        String locName = EpbCommonQueryUtility.getLocName(locId);
        reportParameterMap.put("P_USER_NAME", userName);
        reportParameterMap.put("P_ORG_NAME", orgName);
        reportParameterMap.put("P_LOC_NAME", locName);
        // Both collections are cleared only after the clause and map are built; the dialog
        // receives the clause string, a fresh array of bind values and the map.
        criteriaItems.clear();
        Arrays.fill(convertedCriteriaItems, null);
        LOG.debug("reportWhereClauseSQL: " + reportWhereClauseSQL);
        LOG.debug("reportWhereClauseParameters: " +
                  reportWhereClauseParameters);
        LOG.debug("reportParameterMap: " + reportParameterMap);
        // No template class is passed here; the dialog is given the clause, its bind values as an
        // array, and the parameter map.
        OnlineReportView.showOnlineReportDialog((String) getValue(Action.NAME),
                                                applicationHome,
                                                null,
                                                reportWhereClauseSQL,
                                                reportWhereClauseParameters.
                toArray(),
                                                reportParameterMap);
    }

    // find the application home among the view's value contexts
    private ApplicationHome getApplicationHome() {
        // Null when the view is neither enquiry nor master, in which case actionPerformed returns
        // without doing anything.
        ValueContext[] valueContexts = getValueContexts();
        if (valueContexts == null) {
            return null;
        }
        ApplicationHome applicationHome =
                ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }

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
     * Each non-composed item is rebuilt with its field qualified by the template name and keeps
     * its type; for example, field amount with template OrderLine becomes OrderLine.amount.
     * Composed items keep their own SQL. Display name, null inclusion, keyword, single value and
     * every entry of the multi-value copy are carried over, so only the column reference changes.
     */
    private CriteriaItem[] getConvertedCriteriaItems(Set<CriteriaItem> criteriaItems) {
        List<CriteriaItem> convertedCriteriaItems =
                new ArrayList<CriteriaItem>();
        for (CriteriaItem criteriaItem : criteriaItems) {
            // approximate the prefix by using report data block
            CriteriaItem convertedCriteriaItem;
            if (criteriaItem.isComposed()) {
                convertedCriteriaItem =
                        new CriteriaItem(criteriaItem.getComposedSQL());
            } else {
                convertedCriteriaItem =
                        new CriteriaItem(reportDataBlockTemplateName + DOT +
                                         criteriaItem.getFieldName(),
                                         criteriaItem.getType());
            }
            convertedCriteriaItem.setDisplayName(criteriaItem.getDisplayName());
            convertedCriteriaItem.setIncludingNull(criteriaItem.isIncludingNull());
            convertedCriteriaItem.setKeyWord(criteriaItem.getKeyWord());
            convertedCriteriaItem.setValue(criteriaItem.getValue());
            Object[] valuesCopy = criteriaItem.getValuesCopy();
            if (valuesCopy != null) {
                for (Object copy : valuesCopy) {
                    convertedCriteriaItem.addValue(copy);
                }
                Arrays.fill(valuesCopy, null);
            }
            convertedCriteriaItems.add(convertedCriteriaItem);
        }
        return convertedCriteriaItems.toArray(new CriteriaItem[0]);
    }

    /**
     * Copies the home's app code, charset, org, location and user into an ApplicationHomeVariable,
     * which goes both into the map under HOME_VARIABLE and as its own argument. The site number is
     * passed as P_STR_WHERE inside REP_PARM_MAPS; no criteria from the view are used on this path.
     */
    private void doLegacy(ApplicationHome applicationHome) {
        ApplicationHomeVariable applicationHomeVariable =
                new ApplicationHomeVariable();
        applicationHomeVariable.setHomeAppCode(applicationHome.getAppCode());
        applicationHomeVariable.setHomeCharset(applicationHome.getCharset());
        applicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
        applicationHomeVariable.setHomeLocId(applicationHome.getLocId());
        applicationHomeVariable.setHomeUserId(applicationHome.getUserId());
        Map<String, Object> parameters = new HashMap<String, Object>();
        Map<String, Object> repParameters = new HashMap<String, Object>();
        parameters.put("HOME_VARIABLE", applicationHomeVariable);
        Integer siteNum =
                new Integer(EpbSharedObjects.getSiteNum());
        repParameters.put("P_STR_WHERE", siteNum);
        parameters.put("REP_PARM_MAPS", repParameters);
        EpbApplicationUtility.callEpbApplication("EPRPTOL", parameters, false, applicationHomeVariable);
    }
}
