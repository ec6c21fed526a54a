/*
 * Maps the aging column keys age1, age2 and so on, together with currAge1, currAge2 and so on, to
 * segment names read from SAGE_SEG for the current site and user. The keys are numbered in segment
 * order. It returns null when no row set comes back or when any error occurs, after logging and
 * showing the error.
 */
package com.solrolin.app.apage;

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

/**
 * Builds the titles of the aging columns from the user's SAGE_SEG segment names.
 */
public class SageItemDynamicTitleBuilder implements DynamicTitleBuilder {

    private final ResourceBundle bundle = ResourceBundle.getBundle("apage", BundleControl.getAppBundleControl());
    private final String setting;

    public SageItemDynamicTitleBuilder(String setting) {
        this.setting = setting;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public Map<String, String> buildTitles(Set<CriteriaItem> criteriaItems) {
        try {
            // With a label Curr and a segment name Over 90, the matching currAge key gets the
            // title (Curr) Over 90.
            String currPrefix = "(" + bundle.getString("LABEL_CURR") + ") ";
            // Segments sort numerically, so "10" follows "9".
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT SEG, SEG_NAME FROM SAGE_SEG WHERE SITE_NUM = ? AND USER_ID = ? AND APP_CODE = 'APAGE' ORDER BY TO_NUMBER(SEG) ASC",
                    new Object[]{EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId()});
            // Only a missing or empty row-set list gives null; a row set with no rows still yields
            // an empty map.
            if (rowSets == null || rowSets.isEmpty()) {
                return null;
            }
            Map<String, String> dynamicTitles = new HashMap<>();
            // The counter runs across all row sets, so keys stay consecutive, and the first row
            // becomes age1 whatever its SEG value.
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
            Logger.getLogger(SageItemDynamicTitleBuilder.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return null;
    }
}
