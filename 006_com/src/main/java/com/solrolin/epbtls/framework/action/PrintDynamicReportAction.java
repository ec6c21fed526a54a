/*
 * Prints a report filtered by the criteria of an enquiry or master view. The application home is
 * looked up from the view's value contexts; for any other view kind none is found and the action
 * does nothing. After a PRINT privilege check at the home's location, actionPerformed merges
 * mandatory criteria, read from a separate value context, with the view's current criteria. It
 * rewrites field names so they are qualified by the report block's template class name and turns
 * the criteria into a WHERE clause with positional parameters. It also builds a report parameter
 * map from equality criteria plus user, organization and location values, then opens the online
 * report dialog with no template class.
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

public class PrintDynamicReportAction extends AbstractAction {    
    /**
     * Key under which actionPerformed reads a List of CriteriaItem from the mandatory-criteria
     * value context.
     */
    public static final String VALUE_ID_MANDATORY_CRITERIA_ITEMS = "mandatoryCriteriaItems";
    public PrintDynamicReportAction(final View compoundView, final ValueContext mandatoryCriteriaItemsValueContext, final Block reportDataBlock) {
        this.compoundView = compoundView;
        this.mandatoryCriteriaItemsValueContext = mandatoryCriteriaItemsValueContext;
        // Only the block's template class simple name is kept; it becomes the prefix of every
        // non-composed field in the generated SQL.
        this.reportDataBlockTemplateName = reportDataBlock.getTemplateClass().getSimpleName();
        postInit();
    }    
    
    @Override
    public void actionPerformed(ActionEvent e) {
        final ApplicationHome applicationHome = getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        final boolean hasPrintAction = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_PRINT);
        if (!hasPrintAction) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }        
        // A LinkedHashSet keeps mandatory items ahead of the view's items in clause order and
        // drops items equal to one already added.
        final Set<CriteriaItem> criteriaItems = new LinkedHashSet<>();
        // The list is emptied after its items are copied, so mandatory criteria are consumed by
        // one print and must be placed in the context again before the next one.
        final List<CriteriaItem> mandatoryCriteriaItems = (List<CriteriaItem>) mandatoryCriteriaItemsValueContext.getContextValue(VALUE_ID_MANDATORY_CRITERIA_ITEMS);
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            criteriaItems.addAll(mandatoryCriteriaItems);
            mandatoryCriteriaItems.clear();
        }
        final Set<CriteriaItem> preloadedCriteriaItems;
        if (EnquiryViewBuilder.isEnquiryView(compoundView)) {
            preloadedCriteriaItems = EnquiryViewBuilder.getCurrentCriteriaItems(compoundView);
        } else if (MasterViewBuilder.isMasterView(compoundView)) {
            preloadedCriteriaItems = MasterViewBuilder.getCurrentCriteriaItems(compoundView);
        } else {            
            preloadedCriteriaItems = null;
        }
        if (preloadedCriteriaItems != null && !preloadedCriteriaItems.isEmpty()) {
            criteriaItems.addAll(preloadedCriteriaItems);
            // The set returned by the view builder is cleared once its items are copied into
            // criteriaItems.
            preloadedCriteriaItems.clear();
        }
        final CriteriaItem[] convertedCriteriaItems = getConvertedCriteriaItems(criteriaItems);        
        final List<Object> reportWhereClauseParameters = new ArrayList<>();
        // With no criteria the clause is the empty string. Otherwise it is " WHERE " followed by
        // the converted items joined by toClauseWithAnds, which also appends the bind values to
        // reportWhereClauseParameters in order. That list is later passed to the dialog as an
        // array.
        final String reportWhereClauseSQL = criteriaItems.isEmpty() ? EMPTY_STRING : WHERE + SQLUtility.toClauseWithAnds(convertedCriteriaItems, reportWhereClauseParameters);
        final Map<String, Object> reportParameterMap = new HashMap<>();
        // Uses the unconverted items, so keys are the bare field names in database style, not the
        // qualified ones. Only non-composed items with the "=" keyword become report parameters.
        for (CriteriaItem criteriaItem : criteriaItems) {
            if (!criteriaItem.isComposed() && "=".equals(criteriaItem.getKeyWord())) {
                reportParameterMap.put(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()), criteriaItem.getValue());
            }
        }
        
        final String reportWhereParameterString = ParameterStringBuilder.buildParameterString(convertedCriteriaItems);
        final String userId = applicationHome.getUserId();
        final String orgId = applicationHome.getOrgId();
        final String locId = applicationHome.getLocId();
        // These fixed keys are put after the criteria values, so they replace any criteria entry
        // with the same key.
        reportParameterMap.put("P_USER_ID", userId);
        reportParameterMap.put("P_ORG_ID", orgId);
        reportParameterMap.put("P_LOC_ID", locId);
        reportParameterMap.put("P_RPT_WHERE_PARAMETER", reportWhereParameterString);
        reportParameterMap.put("P_CHARSET", applicationHome.getCharset());
        // Display names are looked up from the ids, one query each, and passed alongside the ids.
        final String userName = EpbCommonQueryUtility.getUserName(userId);
        final String orgName = EpbCommonQueryUtility.getOrgName(orgId);
        final String locName = EpbCommonQueryUtility.getLocName(locId);
        reportParameterMap.put("P_USER_NAME", userName);
        reportParameterMap.put("P_ORG_NAME", orgName);
        reportParameterMap.put("P_LOC_NAME", locName);
        // Both collections are cleared once the clause, its parameters and the parameter string
        // have been built; nothing read after this point uses them.
        criteriaItems.clear();
        Arrays.fill(convertedCriteriaItems, null);
        LOG.debug("reportWhereClauseSQL: " + reportWhereClauseSQL);
        LOG.debug("reportWhereClauseParameters: " + reportWhereClauseParameters);
        LOG.debug("reportParameterMap: " + reportParameterMap);
        OnlineReportView.showOnlineReportDialog((String) getValue(Action.NAME), applicationHome, null, reportWhereClauseSQL, reportWhereClauseParameters.toArray(), reportParameterMap);
    }        
    
    private void postInit() {
        final String name = bundle.getString("ACTION_PRINT_DYNAMIC_REPORT");
        final Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"));
        putValue(NAME, name);
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
        putValue(SMALL_ICON, icon);
    }    
    /**
     * Returns null when the view is neither an enquiry nor a master view. The context array is
     * emptied after the search, and the home found in it is returned.
     */
    private ApplicationHome getApplicationHome() {
        final ValueContext[] valueContexts = getValueContexts();
        if (valueContexts == null) {
            return null;
        }
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);        
        Arrays.fill(valueContexts, null);
        return applicationHome;        
    }
    private ValueContext[] getValueContexts() {
        if (EnquiryViewBuilder.isEnquiryView(compoundView)) {
            return EnquiryViewBuilder.getValueContexts(compoundView);
        } else if (MasterViewBuilder.isMasterView(compoundView)) {
            return MasterViewBuilder.getValueContexts(compoundView);
        } 
        return null;
    }
    
    /**
     * Builds a new CriteriaItem for each item and keeps the set's order. A composed item keeps its
     * SQL, while any other item gets a field name qualified by the template name, for example
     * "SalesOrder" and "docId" give "SalesOrder.docId". Display name, null handling, keyword,
     * value and the list of values are then copied across.
     */
    private CriteriaItem[] getConvertedCriteriaItems(final Set<CriteriaItem> criteriaItems) {
        final List<CriteriaItem> convertedCriteriaItems = new ArrayList<>();
        for (CriteriaItem criteriaItem : criteriaItems) {
            final CriteriaItem convertedCriteriaItem;
            if (criteriaItem.isComposed()) {
                convertedCriteriaItem = new CriteriaItem(criteriaItem.getComposedSQL());
            } else {
                convertedCriteriaItem = new CriteriaItem(reportDataBlockTemplateName + DOT + criteriaItem.getFieldName(), criteriaItem.getType());
            }
            convertedCriteriaItem.setDisplayName(criteriaItem.getDisplayName());
            convertedCriteriaItem.setIncludingNull(criteriaItem.isIncludingNull());
            convertedCriteriaItem.setKeyWord(criteriaItem.getKeyWord());
            convertedCriteriaItem.setValue(criteriaItem.getValue());
            // The values are copied into the new item one by one, then the copy array is nulled.
            final Object[] valuesCopy = criteriaItem.getValuesCopy();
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
    
    private void doLegacy(final ApplicationHome applicationHome) {
        final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        applicationHomeVariable.setHomeAppCode(applicationHome.getAppCode());
        applicationHomeVariable.setHomeCharset(applicationHome.getCharset());
        applicationHomeVariable.setHomeOrgId(applicationHome.getOrgId());
        applicationHomeVariable.setHomeLocId(applicationHome.getLocId());
        applicationHomeVariable.setHomeUserId(applicationHome.getUserId());
        Map<String, Object> parameters = new HashMap<String, Object>();
        Map<String, Object> repParameters = new HashMap<String, Object>();
        parameters.put("HOME_VARIABLE", applicationHomeVariable);
        Integer siteNum = new Integer(EpbSharedObjects.getSiteNum());
        repParameters.put("P_STR_WHERE", siteNum);
        parameters.put("REP_PARM_MAPS", repParameters);                        
        EpbApplicationUtility.callEpbApplication("EPRPTOL", parameters, false, applicationHomeVariable);
    }
    
    private static final Log LOG = LogFactory.getLog(PrintDynamicReportAction.class);
    private static final String DOT = ".";
    private static final String EMPTY_STRING = "";
    private static final String WHERE = " WHERE ";
    private static final String PRIVILEGE_PRINT = "PRINT";
    /**
     * Shares the "epbtls" bundle and bundle control with PrintDocumentReportAction; postInit reads
     * the action name from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final View compoundView;
    private final ValueContext mandatoryCriteriaItemsValueContext;
    private final String reportDataBlockTemplateName;    
}
