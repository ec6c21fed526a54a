/*
 * A single-selection action that checks a privilege, builds a shopId filter for the selected bean
 * and opens the online report dialog with it. The filter is passed twice: once as a WHERE clause
 * with bound parameters for the query, and once inside a parameter map. That map also carries the
 * report file, user, organisation, location and charset, with their looked-up names. Nothing
 * happens without an application home, a bean or a shop id.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OnlineReportView;
import com.solrolin.epbtls.framework.ParameterStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Prints the shop label report (the report file named by the LABELRPTFILE setting) for the
 * selected shop, gated by the PRINT privilege.
 */
public class CustomizeReportAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(CustomizeReportAction.class);
    private static final String PRIVILEGE_PRINT = "PRINT";
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String WHERE = " WHERE ";
    /**
     * Supplies the action label and the no-privilege message from the posshop bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posshop", BundleControl.getAppBundleControl());
    private final String reportFile;
    private final String templateName;

    public CustomizeReportAction(View compoundView, Block block, String reportFile) {
        super(compoundView, block);
        this.reportFile = reportFile;
        // Used to qualify the shopId field name in the report criteria.
        this.templateName = block.getTemplateClass().getSimpleName();
        putValue(Action.NAME, bundle.getString("ACTION_PRINT_LABEL"));
        // The tooltip repeats the action label.
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
    }

    @Override
    public void act(Object bean) {
        ApplicationHome applicationHome = getApplicationHome();
        if (applicationHome == null || bean == null) {
            return;
        }
        // The privilege is looked up for the current user, location and application code; without
        // it a message box explains and nothing prints.
        if (!EpbApplicationUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRIVILEGE_PRINT)) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_ON_ACTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        try {
            String shopId = (String) PropertyUtils.getProperty(bean, PROPERTY_SHOP_ID);
            if (shopId == null || shopId.length() == 0) {
                return;
            }
            // With a template class named PosShopMas, the field becomes PosShopMas.shopId.
            CriteriaItem shopIdItem = new CriteriaItem(templateName + "." + PROPERTY_SHOP_ID, String.class);
            shopIdItem.setKeyWord("=");
            shopIdItem.setValue(shopId);
            CriteriaItem[] criteriaItems = new CriteriaItem[]{shopIdItem};
            List<Object> whereClauseParameters = new ArrayList<Object>();
            // toClauseWithAnds fills whereClauseParameters with the values bound in the clause
            // while returning the clause text that follows the WHERE prefix.
            String whereClauseSQL = WHERE + SQLUtility.toClauseWithAnds(criteriaItems, whereClauseParameters);
            Map<String, Object> parameterMap = new HashMap<String, Object>();
            parameterMap.put("SHOP_ID", shopId);
            parameterMap.put("P_RPT_FILE", reportFile);
            parameterMap.put("P_USER_ID", applicationHome.getUserId());
            parameterMap.put("P_ORG_ID", applicationHome.getOrgId());
            parameterMap.put("P_LOC_ID", applicationHome.getLocId());
            parameterMap.put("P_CHARSET", applicationHome.getCharset());
            // User, organisation and location names are looked up from their ids on every print.
            parameterMap.put("P_USER_NAME", EpbCommonQueryUtility.getUserName(applicationHome.getUserId()));
            parameterMap.put("P_ORG_NAME", EpbCommonQueryUtility.getOrgName(applicationHome.getOrgId()));
            parameterMap.put("P_LOC_NAME", EpbCommonQueryUtility.getLocName(applicationHome.getLocId()));
            // A readable form of the same criteria, separate from the SQL clause.
            parameterMap.put("P_RPT_WHERE_PARAMETER", ParameterStringBuilder.buildParameterString(criteriaItems));
            // The dialog gets the clause, its parameter array and the map, titled with the action
            // label.
            OnlineReportView.showOnlineReportDialog((String) getValue(Action.NAME), applicationHome, null, whereClauseSQL, whereClauseParameters.toArray(), parameterMap);
        } catch (Throwable throwable) {
            // Any failure, including a missing shopId property, is logged instead of reaching the
            // caller.
            LOG.error("error printing label", throwable);
        }
    }
}
