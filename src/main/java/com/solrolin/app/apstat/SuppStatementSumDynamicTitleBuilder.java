/*
 * Supplies column titles for the summary block's aging fields. It reads the current user's
 * SAGE_SEG rows for APSTAT and maps the n-th row's SEG_NAME to key "ageN" and, prefixed with the
 * bundle's LABEL_CURR text in parentheses, to key "currAgeN".
 */
package com.solrolin.app.apstat;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DynamicTitleBuilder;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.sql.RowSet;

public class SuppStatementSumDynamicTitleBuilder implements DynamicTitleBuilder {

    public SuppStatementSumDynamicTitleBuilder() {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public Map<String, String> buildTitles(Set<CriteriaItem> criteriaItems) {
        // Any failure is logged, shown to the user through EpbExceptionMessenger, and turned into
        // a null result.
        try {
            // Example: with LABEL_CURR "Curr" and a segment named "1-30", the currAge title
            // becomes "(Curr) 1-30".
            String currPrefix = "(" + bundle.getString("LABEL_CURR") + ") ";
            Map<String, String> dynamicTitles = new HashMap<String, String>();

            // aging segment names defined per user for this application
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT SEG, SEG_NAME FROM SAGE_SEG WHERE SITE_NUM = ? AND USER_ID = ? AND APP_CODE = 'APSTAT'  ORDER BY TO_NUMBER(SEG) ASC", new Object[]{EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId()});
            // No row sets gives null; row sets that hold no rows give an empty map instead.
            if (rowSets == null || rowSets.isEmpty()) {
                return null;
            }
            // The counter runs across all row sets, so the keys follow row order, not SEG values:
            // segments 1, 2 and 10 become age1, age2 and age3.
            int i = 0;
            for (RowSet rowSet : rowSets) {
                while (rowSet.next()) {
                    i++;
                    String title = (String) rowSet.getObject("SEG_NAME");
                    dynamicTitles.put("age" + i, title);
                    dynamicTitles.put("currAge" + i, currPrefix + title);

                }
            }
            rowSets.clear();
            return dynamicTitles;
        } catch (Throwable ex) {
            Logger.getLogger(SuppStatementSumDynamicTitleBuilder.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }
    /**
     * Declared last, but field initializers run during construction, so the bundle is set before
     * buildTitles can be called.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("apstat", BundleControl.getAppBundleControl());
}
