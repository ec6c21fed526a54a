/*
 * Loads stock-master rows that match a search text into the given table, on its own thread. run
 * waits 200 ms and then builds three WHERE clauses: organisation scope, an optional STK_ID IN list
 * taken from the selected lines, and an upper-cased LIKE across code, name, attribute and category
 * columns. EpbApplicationUtility assembles these into SQL for ITEMGINPUT, and the table's
 * EpbTableModel runs it. The static cleaning flag is shared by all instances: while one thread
 * cleans up the model after a failure, the others wait before building and before querying.
 */
package com.solrolin.app.ginputx.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.List;
import java.util.TreeSet;
import java.util.logging.Logger;

import javax.swing.JTable;

public class StkmasRetrieverThread extends Thread {
    
    /**
     * Static, so every instance sees it. It is set only in the failure path and reset in its
     * finally; waiting threads poll it every 200 ms.
     */
    private static boolean cleaning = false;
    private final JTable stkmasTable;
    private final String filterString;
    private final boolean wrapWildcard;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final boolean showSelectedOnly;
    private final List<LineBean> selectedLineBeanList;

    public StkmasRetrieverThread(JTable stkmasTable, String filterString, boolean wrapWildcard, ApplicationHomeVariable applicationHomeVariable, boolean showSelectedOnly, List<LineBean> selectedLineBeanList) {
        super("StkmasRetrieverThread");
        this.stkmasTable = stkmasTable;
        this.filterString = filterString;
        this.wrapWildcard = wrapWildcard;
        this.applicationHomeVariable = applicationHomeVariable;
        this.showSelectedOnly = showSelectedOnly;
        this.selectedLineBeanList = selectedLineBeanList;
    }
    
    
    @Override
    public void run() {
        try {
            this.sleep(200L);
            
            while (cleaning)
                this.sleep(200L);
            
            String inClause = "";
            // The list is built only when showSelectedOnly is on and lines exist. The TreeSet
            // sorts and removes duplicates, so lines A, B, A give "STK_ID IN ('A', 'B') ", and an
            // id O'K is written as 'O''K'.
            if (showSelectedOnly && selectedLineBeanList.size() > 0) {
                TreeSet<String> stkIds = new TreeSet<String>();
                for (LineBean lineBean : selectedLineBeanList) {
                    stkIds.add(lineBean.getStkId());
                }
                inClause = inClause + "STK_ID IN ('";
                String[] stkIdsArray = new String[stkIds.size()];
                stkIds.toArray(stkIdsArray);
                for (int i = 0; i < stkIdsArray.length; i++) {
                    inClause = inClause + stkIdsArray[i].replace("'", "''") + ((i != stkIdsArray.length - 1) ? "', '" : "') ");
                }
            }
            // With no IN list the clause becomes 1=1, which filters nothing but keeps three
            // entries in the clause array.
            if ("".equals(inClause)) {
                inClause = "\b" + "1=1";
            } else {
                inClause = "\b" + inClause;
            }

            // Keeps rows with no org, the home org, or any MAS_ORG_ID that EP_ORG lists for the
            // home org.
            String orgIdClause = "\b(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' ))";
            // single quotes are doubled so the filter text stays inside the SQL literal
            String escapedFilter = filterString.toUpperCase().replace("'", "''");
            // With wrapWildcard, each space becomes % and the text is enclosed in %, so "red box"
            // becomes %RED%BOX% and matches "RED PLASTIC BOX". Without it the upper-cased text is
            // used as the whole pattern.
            String val = wrapWildcard ? "%" + escapedFilter.replaceAll(" ", "%") + "%" : escapedFilter;
            
            // A row matches when any one of these columns matches. UNIT_WEIGHT and VOLUMN are
            // selected but not searched.
            String addClause = "\b(UPPER(STK_ID) LIKE '" + val + "' " +
                    "OR UPPER(NAME) LIKE '" + val + "' " +
                    "OR UPPER(MODEL) LIKE '" + val + "' " +
                    "OR UPPER(UOM_ID) LIKE '" + val + "' " +
                    "OR UPPER(STKATTR1_ID) LIKE '" + val + "' " +
                    "OR UPPER(STKATTR2_ID) LIKE '" + val + "' " +
                    "OR UPPER(STKATTR3_ID) LIKE '" + val + "' " +
                    "OR UPPER(STKATTR4_ID) LIKE '" + val + "' " +
                    "OR UPPER(STKATTR5_ID) LIKE '" + val + "' " +
                    "OR UPPER(UNIT_WEIGHT_UOM) LIKE '" + val + "' " +
                    "OR UPPER(BRAND_ID) LIKE '" + val + "' " +
                    "OR UPPER(CAT1_ID) LIKE '" + val + "' " +
                    "OR UPPER(CAT2_ID) LIKE '" + val + "' " +
                    "OR UPPER(CAT3_ID) LIKE '" + val + "' " +
                    "OR UPPER(CAT4_ID) LIKE '" + val + "' " +
                    "OR UPPER(CAT5_ID) LIKE '" + val + "' " +
                    "OR UPPER(CAT6_ID) LIKE '" + val + "' " +
                    "OR UPPER(CAT7_ID) LIKE '" + val + "' " +
                    "OR UPPER(CAT8_ID) LIKE '" + val + "')";
            
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                "ITEMGINPUT",
                new String[] {
                    "STK_ID",
                    "NAME",
                    "MODEL",
                    "UOM_ID",
                    "STKATTR1_ID",
                    "STKATTR2_ID",
                    "STKATTR3_ID",
                    "STKATTR4_ID",
                    "STKATTR5_ID",
                    "UNIT_WEIGHT",
                    "UNIT_WEIGHT_UOM",
                    "VOLUMN",
                    "BRAND_ID",
                    "CAT1_ID",
                    "CAT2_ID",
                    "CAT3_ID",
                    "CAT4_ID",
                    "CAT5_ID",
                    "CAT6_ID",
                    "CAT7_ID",
                    "CAT8_ID",
                    "LINE_TYPE",
                    "REC_KEY"
                },
                new String[] {
                    orgIdClause,
                    inClause,
                    addClause
                },
                new String[] {
                    null,
                    null,
                    null
                },
                new Object[] {
                    null,
                    null,
                    null
                },
                null,
                null,
                new String[] {"STK_ID"},
                new boolean[] {true}
            );
            
            // Checked again because building the SQL takes time, during which another thread may
            // have begun a cleanup.
            while (cleaning)
                this.sleep(200L);
            
            ( (EpbTableModel)(stkmasTable.getModel()) ).query(sql);
            
        } catch (Throwable throwable) {
            
            // Only the first failing thread cleans up; a thread that fails while cleaning is set
            // returns without touching the model. A null filterString also ends up here, through
            // toUpperCase.
            if (cleaning)
                return;
            cleaning = true;
            
            try {
                System.err.println(throwable);
                ((EpbTableModel)stkmasTable.getModel()).cleanUp();
            } catch (Throwable throwable2) {
                java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable2.getMessage(), throwable2);
                EpbExceptionMessenger.showExceptionMessage(throwable2);
            } finally {
                // The reset sits in finally so that waiting threads resume even when cleanUp
                // itself throws.
                cleaning = false;
            }
        }
                
        
    }
}
