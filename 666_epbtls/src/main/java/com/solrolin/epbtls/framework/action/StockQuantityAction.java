/*
 * Opens the stock-quantity application for the selected row by passing all of that row's values,
 * keyed by database-style column name, along with the stock column to use. act needs a non-null
 * bean and an application home, and a column whose name contains STK_ID and holds non-blank text.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StockQuantityAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        if (bean == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        Set<String> stkColumnNameCandidates = new HashSet<String>();
        Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
        try {
            Map description = PropertyUtils.describe(bean);
            // Every property goes into the mapping under its converted column name. Only those
            // whose column name contains STK_ID and whose value is a String that is non-blank
            // after trimming become candidates. For example, a value of " " is excluded.
            for (Object key : description.keySet()) {
                String fieldName = (String) key;
                Object value = description.get(key);
                String columnName = StyleConvertor.toDatabaseStyle(fieldName);

                columnToValueMapping.put(columnName, value);
                if (columnName.contains(COLUMN_NAME_STK_ID) && value instanceof String && !((String) value).trim().isEmpty()) {
                    stkColumnNameCandidates.add(columnName);
                }
            }
            description.clear();
            // With no stock column there is nothing to look up, so the application is not called.
            if (stkColumnNameCandidates.isEmpty()) {
                return;
            }
            String stkColumnName;
            // Both branches take the first element of the set's array, so with several candidates
            // the choice follows HashSet iteration order.
            if (stkColumnNameCandidates.size() == 1) {
                stkColumnName = (String) stkColumnNameCandidates.toArray()[0];
            } else {
                stkColumnName = (String) stkColumnNameCandidates.toArray()[0];
            }
            Map parameterMap = new HashMap();
            parameterMap.put("COLUMN_TO_VALUE_MAPPING", columnToValueMapping);
            parameterMap.put("STK_COLUMN_NAME", stkColumnName);
            // The application receives the full column-to-value map and the chosen stock column
            // name, plus home settings copied from the current application home.
            EpbApplicationUtility.callEpbApplication("STKQTYX", parameterMap, new ApplicationHomeVariable(applicationHome));
            parameterMap.clear();
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        } finally {
            // Both working collections are emptied on every exit, including failures that were
            // logged.
            stkColumnNameCandidates.clear();
            columnToValueMapping.clear();
        }
    }

    private void postInit() {
        String name = bundle.getString("ACTION_STOCK_QUANTITY");
        Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/pack16_2.png"));

        putValue(NAME, name);
        putValue(SHORT_DESCRIPTION, getValue(NAME));
        putValue(LONG_DESCRIPTION, getValue(NAME));
        putValue(SMALL_ICON, icon);
    }
    private static final Log LOG = LogFactory.getLog(StockQuantityAction.class);
    private static final String COLUMN_NAME_STK_ID = "STK_ID";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    public StockQuantityAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        postInit();
    }
}
