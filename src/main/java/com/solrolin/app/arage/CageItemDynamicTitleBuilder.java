/*
 * Produces column titles from the current user's aging segments for the ARAGE app at the current
 * site. buildTitles reads the CAGE_SEG rows in numeric SEG order and numbers them from 1. The nth
 * row sets "age" n to its SEG_NAME, and "currAge" n to the same name behind a localized currency
 * label. It returns null when no row sets come back or when any error occurs, after logging the
 * error and showing it to the user.
 */
package com.solrolin.app.arage;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.DynamicTitleBuilder;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.sql.RowSet;

/**
 * Builds the titles of the aging columns from the user's CAGE_SEG segment names.
 */
public class CageItemDynamicTitleBuilder implements DynamicTitleBuilder {
    /**
     * LABEL_CURR must exist in the "arage" bundle, or getString throws and buildTitles returns
     * null.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("arage", BundleControl.getAppBundleControl());
    private static final SimpleDateFormat yyyyMMSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
    private String setting;

    public CageItemDynamicTitleBuilder(String setting) {
        this.setting = setting;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public Map<String, String> buildTitles(Set<CriteriaItem> criteriaItems) {
        try {
            Map<String, String> dynamicTitles;
            List<RowSet> rowSets;
            int i;
            String title;
            String currPrefix;
            // If LABEL_CURR were "Curr", the prefix would be "(Curr) " with a trailing space
            // before the segment name.
            currPrefix = "("+bundle.getString("LABEL_CURR")+") ";
            dynamicTitles = new HashMap<>();
            
            // TO_NUMBER makes segment "10" sort after "9", where a text sort would put it after
            // "1", so the age numbers follow the numeric segment order.
            rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT SEG, SEG_NAME FROM CAGE_SEG WHERE SITE_NUM = ? AND USER_ID = ? AND APP_CODE = 'ARAGE' "
            + " ORDER BY TO_NUMBER(SEG) ASC", new Object[]{EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId()});
            
            if (rowSets != null && !rowSets.isEmpty()) {
                            // The counter is set once, outside the loop, so numbering continues
                            // across row sets instead of restarting in each one.
                            i = 0;
                            
                            for (RowSet rowSet : rowSets) {
                                
                               
                                while (rowSet.next()) {
                                    i++;
                                    title = (String) rowSet.getObject("SEG_NAME");
                                    // With rows "0-30" then "31-60", this gives age1 "0-30",
                                    // currAge1 "(Curr) 0-30", then age2 "31-60".
                                    dynamicTitles.put("age" + i, title);
                                    dynamicTitles.put("currAge" + i, currPrefix + title);
                                }
                            }
                            
            } else {
                         // A null or empty list yields null, while row sets that hold no rows
                         // yield an empty map.
                         return null;
            }
           
            rowSets.clear();
            return dynamicTitles;
        } catch (Throwable ex) {
            // Catches any Throwable, including SQL failures, a missing bundle key, or a non-String
            // SEG_NAME, and falls through to return null.
            Logger.getLogger(CageItemDynamicTitleBuilder.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return null;
    }

    /**
     * Tests month tokens from "-01" to "-12" in order and replaces the first that matches with its
     * English abbreviation, so "-03" becomes "-Mar". Null, empty and unmatched values come back
     * unchanged.
     */
    private String toMon(String yearMonth) {
        if (yearMonth == null || yearMonth.length() == 0) {
            return yearMonth;
        }else if(yearMonth.contains("-01")){
            return yearMonth.replace("-01", "-Jan");
        }else if(yearMonth.contains("-02")){
            return yearMonth.replace("-02", "-Feb");
        }else if(yearMonth.contains("-03")){
            return yearMonth.replace("-03", "-Mar");
        }else if(yearMonth.contains("-04")){
            return yearMonth.replace("-04", "-Apr");
        }else if(yearMonth.contains("-05")){
            return yearMonth.replace("-05", "-May");
        }else if(yearMonth.contains("-06")){
            return yearMonth.replace("-06", "-Jun");
        }else if(yearMonth.contains("-07")){
            return yearMonth.replace("-07", "-Jul");
        }else if(yearMonth.contains("-08")){
            return yearMonth.replace("-08", "-Aug");
        }else if(yearMonth.contains("-09")){
            return yearMonth.replace("-09", "-Sep");
        }else if(yearMonth.contains("-10")){
            return yearMonth.replace("-10", "-Oct");
        }else if(yearMonth.contains("-11")){
            return yearMonth.replace("-11", "-Nov");
        }else if(yearMonth.contains("-12")){
            return yearMonth.replace("-12", "-Dec");
        }
        return yearMonth;
    }
    
}
