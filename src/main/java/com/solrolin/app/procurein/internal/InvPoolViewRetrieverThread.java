/*
 * Searches INV_POOL_VIEW in the background for the home organisation, matching the filter text
 * case-insensitively against twelve columns, and sorts the rows by PLU_ID. After a 200 ms pause
 * that lets the caller interrupt a superseded search, the rows replace the contents of the list
 * handed in by the caller. An empty filter just empties that list.
 */
package com.solrolin.app.procurein.internal;

import com.bririren.pst.entity.InvPoolView;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.jdesktop.swingx.JXTable;

public class InvPoolViewRetrieverThread extends Thread {
    
    /**
     * Owned by the caller and changed in place, so whatever is bound to it sees the new rows.
     */
    private final List<InvPoolView> invPoolViewList;
    private final JXTable invPoolViewTable;
    private final String filterString;
    private final boolean wrapWildcard;
    private final ApplicationHomeVariable applicationHomeVariable;
    
    @Override
    public void run() {
        try {
            // short delay so that a newer request can interrupt this one
            Thread.sleep(200L);
            
            // A null or empty filter clears the list without a query.
            if (filterString == null || filterString.length() == 0) {
                invPoolViewList.clear();
                return;
            }
            
            // For example, "red cup" with wrapWildcard becomes "%RED%CUP%", matching values that
            // contain RED followed later by CUP. Without wrapping the pattern is "RED CUP", and
            // only % or _ typed by the user act as wildcards.
            final String fuzzString = wrapWildcard ? ("%" + filterString.toUpperCase().replaceAll(" ", "%") + "%") : filterString.toUpperCase();
            final List<InvPoolView> resultList = EpbApplicationUtility.getEntityBeanResultList(InvPoolView.class,
                    "SELECT * FROM INV_POOL_VIEW WHERE (ORG_ID = ? ) AND (UPPER(PLU_ID) LIKE ? OR UPPER(STK_ID) LIKE ? OR UPPER(NAME) LIKE ? OR UPPER(MODEL) LIKE ? OR UPPER(STKATTR1) LIKE ? OR UPPER(STKATTR2) LIKE ? OR UPPER(STKATTR3) LIKE ? OR UPPER(STKATTR4) LIKE ? OR UPPER(STKATTR5) LIKE ? OR UPPER(UOM) LIKE ? OR UPPER(UOM_ID) LIKE ? OR UPPER(STORE_ID) LIKE ? ) ORDER BY PLU_ID ASC",
                    Arrays.asList(new Object[] {applicationHomeVariable.getHomeOrgId(), fuzzString, fuzzString, fuzzString, fuzzString, fuzzString, fuzzString, fuzzString, fuzzString, fuzzString, fuzzString, fuzzString, fuzzString}));
            
            // The list is cleared only after the query succeeds, so a failed query leaves the
            // previous results in place.
            invPoolViewList.clear();
            invPoolViewList.addAll(resultList);
        } catch (Throwable t) {
            // An interrupt during the sleep means a newer search replaced this one, so it is only
            // noted on stderr.
            if (t instanceof InterruptedException) {
                System.err.println("cancelled by InterruptedException -- InvPoolViewRetrieverThread");
                return;
            }
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    public InvPoolViewRetrieverThread(List<InvPoolView> invPoolViewList, JXTable invPoolViewTable, String filterString, boolean wrapWildcard, ApplicationHomeVariable applicationHomeVariable) {
        // The fixed name makes these threads easy to pick out in logs and thread dumps.
        super("InvPoolViewRetrieverThread");
        this.invPoolViewList = invPoolViewList;
        this.invPoolViewTable = invPoolViewTable;
        this.filterString = filterString;
        this.wrapWildcard = wrapWildcard;
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
