/*
 * Prints a report for the single selected row, filtered by that row's project ID. act checks for
 * an application home, a selection and the user's print privilege. It then builds one "="
 * criterion on projId, copies it with the block's template class name prefixed to the field, and
 * turns the copy into a WHERE clause with bound parameters. The raw criterion, the user,
 * organization and location IDs and names, the charset and a readable parameter string go into the
 * report parameter map. The clause, its parameters and the map are handed to the online report
 * dialog, titled with this action's name.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OnlineReportView;
import com.solrolin.epbtls.framework.ParameterStringBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizePrintReportAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(CustomizePrintReportAction.class);
    private static final String DOT = ".";
    private static final String EMPTY_STRING = "";
    private static final String WHERE = " WHERE ";
    private static final String PRIVILEGE_PRINT = "PRINT";
    public static final String VALUE_ID_MANDATORY_CRITERIA_ITEMS = "mandatoryCriteriaItems";
    
    private static final String PROPERTIES_PROJ_ID = "projId";
    
    /**
     * Simple name of the block's template class, prefixed to field names in
     * getConvertedCriteriaItems; for example, a template class named Projnote turns projId into
     * Projnote.projId.
     */
    private final String reportDataBlockTemplateName;
    private final ResourceBundle bundle = ResourceBundle.getBundle("projnote", BundleControl.getAppBundleControl());

    @Override
    public void act(Object bean) {
        // check applicationHome
        ApplicationHome applicationHome = getApplicationHome();
        // Without an application home there is no user, location or application code to check the
        // privilege against, so nothing happens.
        if (applicationHome == null) {
            return;
        }

        // check singleSelection
        if (bean == null) {
            return;
        }

        // check privilege to perform print action
        boolean isCheck = EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_PRINT);
        // A user without the PRINT privilege gets an information dialog titled with the action's
        // name, and no report is shown.
        if (!isCheck) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        String projId = null;
        // A failed property read is logged and leaves projId null, which the next check turns into
        // a silent return.
        try {
            projId = (String)PropertyUtils.getProperty(bean, PROPERTIES_PROJ_ID);
        } catch (Throwable thr) {
            LOG.error("error CustomizePrintReportAction",thr);
        }
        
        if ((projId== null) || (projId.isEmpty())) {
            return;
        }
        
        // LinkedHashSet keeps criteria in insertion order, which fixes the order of the WHERE
        // terms and so the order of the bound parameters.
        Set<CriteriaItem> criteriaItems = new LinkedHashSet<CriteriaItem>();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        // The criterion uses the bean's own property name; the template prefix is added only on
        // the converted copy used for SQL.
        CriteriaItem projIdItem = new CriteriaItem(PROPERTIES_PROJ_ID,String.class);
        
        projIdItem.setKeyWord("=");
        projIdItem.setValue(projId);
        preloadedCriteriaItems.add(projIdItem);
        
        // Moves the preloaded items into the ordered set and empties the preloaded set.
        if (preloadedCriteriaItems != null && !preloadedCriteriaItems.isEmpty()) {
            criteriaItems.addAll(preloadedCriteriaItems);
            preloadedCriteriaItems.clear();
        }
        CriteriaItem[] convertedCriteriaItems = getConvertedCriteriaItems(criteriaItems);

        // query the data to report through datasource type.
        List<Object> reportWhereClauseParameters = new ArrayList<Object>();
        // With criteria present, the clause starts with " WHERE " and toClauseWithAnds appends
        // each bound value to reportWhereClauseParameters; an empty set gives an empty clause and
        // no parameters. Here the single projId item yields one term and one parameter equal to
        // projId.
        String reportWhereClauseSQL = criteriaItems.isEmpty() ? EMPTY_STRING : WHERE + SQLUtility.toClauseWithAnds(convertedCriteriaItems, reportWhereClauseParameters);
        Map<String, Object> reportParameterMap = new HashMap<String, Object>();
        // Only plain equality criteria become report parameters, keyed by the database-style form
        // of the unprefixed field name; composed criteria carry SQL rather than one field, so they
        // are skipped.
        for (CriteriaItem criteriaItem : criteriaItems) {
            if (criteriaItem.isComposed()) {
                continue;
            }
            if ("=".equals(criteriaItem.getKeyWord())) {
                // put the db parameter into map
                reportParameterMap.put(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()), criteriaItem.getValue());
            }
        }

        // Built from the converted items, so any field names in it carry the template prefix.
        String reportWhereParameterString = ParameterStringBuilder.buildParameterString(convertedCriteriaItems);

        // basic business parameters initialize
        String userId = applicationHome.getUserId();
        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        reportParameterMap.put("P_USER_ID", userId);
        reportParameterMap.put("P_ORG_ID", orgId);
        reportParameterMap.put("P_LOC_ID", locId);
        reportParameterMap.put("P_RPT_WHERE_PARAMETER", reportWhereParameterString);
        reportParameterMap.put("P_CHARSET", applicationHome.getCharset());
        // get the name of user, organization, location
        // put into the report parameter map
        String userName = EpbCommonQueryUtility.getUserName(userId);
        String orgName = EpbCommonQueryUtility.getOrgName(orgId);
        String locName = EpbCommonQueryUtility.getLocName(locId);
        reportParameterMap.put("P_USER_NAME", userName);
        reportParameterMap.put("P_ORG_NAME", orgName);
        reportParameterMap.put("P_LOC_NAME", locName);

        // clear the temporary variables
        criteriaItems.clear();
        // The clause string and parameter list were already built from these, so emptying the
        // temporary set and array does not affect them.
        Arrays.fill(convertedCriteriaItems, null);

        LOG.debug("reportWhereClauseSQL: " + reportWhereClauseSQL);
        LOG.debug("reportWhereClauseParameters: " + reportWhereClauseParameters);
        LOG.debug("reportParameterMap: " + reportParameterMap);

        // start the report window
        OnlineReportView.showOnlineReportDialog((String) getValue(Action.NAME), applicationHome, null, reportWhereClauseSQL, reportWhereClauseParameters.toArray(), reportParameterMap);
    }

    /**
     * Takes the menu text from the bundle, reuses it as the short and long description, and loads
     * the print icon from the classpath.
     */
    private void postInit() {
        String menuItemName = bundle.getString("ACTION_PRINT_DYNAMIC_REPORT");
        Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"));
        this.putValue(Action.NAME, menuItemName);
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.SMALL_ICON, icon);
    }

    /**
     * The block must have a template class, whose simple name is read before postInit runs.
     */
    public CustomizePrintReportAction(View compoundView, Block block) {
        super(compoundView, block);
        this.reportDataBlockTemplateName = block.getTemplateClass().getSimpleName();
        postInit();
    }

    /**
     * Builds new items so the originals keep their unprefixed field names. A composed item keeps
     * its SQL; any other item gets the template name plus a dot before its field name. Display
     * name, null handling, keyword, value and extra values are then carried over.
     */
    private CriteriaItem[] getConvertedCriteriaItems(Set<CriteriaItem> criteriaItems) {
        List<CriteriaItem> convertedCriteriaItems = new ArrayList<CriteriaItem>();
        for (CriteriaItem criteriaItem : criteriaItems) {
            CriteriaItem convertedCriteriaItem;
            if (criteriaItem.isComposed()) {
                convertedCriteriaItem = new CriteriaItem(criteriaItem.getComposedSQL());
            } else {
                convertedCriteriaItem = new CriteriaItem(reportDataBlockTemplateName + DOT + criteriaItem.getFieldName(), criteriaItem.getType());
            }

            convertedCriteriaItem.setDisplayName(criteriaItem.getDisplayName());
            convertedCriteriaItem.setIncludingNull(criteriaItem.isIncludingNull());
            convertedCriteriaItem.setKeyWord(criteriaItem.getKeyWord());
            convertedCriteriaItem.setValue(criteriaItem.getValue());

            // Extra values, if there are any, are added one at a time, and the array is then
            // filled with nulls.
            Object[] tmp = criteriaItem.getValuesCopy();
            if (tmp != null) {
                for (Object t : tmp) {
                    convertedCriteriaItem.addValue(t);
                }
                // we should arrange the garbage
                Arrays.fill(tmp, null);
            }
            convertedCriteriaItems.add(convertedCriteriaItem);
        }
        return convertedCriteriaItems.toArray(new CriteriaItem[]{});
    }
}
