/*
 * Buffered database reader that prepares one SQL query for history rows tied to the stock picked
 * in the input view. The constructor fixes how many days back to look. setup() finds the selected
 * filter bean and application home in the value contexts and builds AND-ed criteria: organisation
 * equals the user's org, document date on or after today minus that many days, and stock id equals
 * the bean's stkId. It then stores the SQL text and its bound parameters on the superclass fields.
 * If either lookup is missing, it returns without setting them.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputViewBuilder;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HisgrDBT  extends DatabaseBufferingThread {
 private static final Log LOG = LogFactory.getLog(HisgrDBT.class);
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ORG_ID = "orgId";
    
    private static final int DEF_MAX_DAY_OF_HISTORY = 90;
    
    /**
     * Number of days before BusinessUtility.today() that the docDate filter reaches back.
     */
    private int dayOfHistory ;
    
    public HisgrDBT(Block block) {
                super(block);
        
                // Any failure to read or parse MAXHISTORY, including a missing setting or
                // non-numeric text, falls back to 90; a value such as " 30 " is trimmed and gives
                // 30.
                try {
            dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        } catch (Throwable t) {
            dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
                
            }

    public void setup() {

        List<CriteriaItem> mandatoryCriteriaItems;
        List<Object> feedBackParameters;
        try {
            Object selectedFilterBean = ValueContextUtility.findValueIn(super.getValueContexts(), "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            ApplicationHome appHome = super.findApplicationHome();
            if (appHome == null || selectedFilterBean == null) {
                return;
            }

            String userId = appHome.getUserId();
            mandatoryCriteriaItems = new ArrayList<CriteriaItem>();

            CriteriaItem ciOrgId = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            ciOrgId.setKeyWord("=");
            ciOrgId.setValue(appHome.getOrgId());
            mandatoryCriteriaItems.add(ciOrgId);
            
            
            // With dayOfHistory 90 and today being day 100 of the year, the lower bound becomes
            // day 10; Calendar rolls back across month and year ends.
            Date date = BusinessUtility.today();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, -dayOfHistory);
            
            CriteriaItem ciDocDate = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            ciDocDate.setKeyWord(">=");
            ciDocDate.setValue(calendar.getTime());
            mandatoryCriteriaItems.add(ciDocDate);
           
            
            CriteriaItem  ciStkId = new CriteriaItem (PROPERTY_STK_ID, String.class);
            ciStkId.setKeyWord("=");
            // A non-String stkId throws ClassCastException here, which the outer catch logs,
            // leaving the query unset.
            ciStkId.setValue((String)PropertyUtils.getProperty(selectedFilterBean, PROPERTY_STK_ID));
	 
            mandatoryCriteriaItems.add(ciStkId);
		
		  
                    // The SQL builder takes an array, so the list is copied in insertion order,
                    // which fixes the order of bound parameters.
                    CriteriaItem[] s = new CriteriaItem[mandatoryCriteriaItems.size()];
                    int i = 0;
                    for (CriteriaItem ci : mandatoryCriteriaItems) {
                        s[i] = ci;
                        i++;
                    }
            feedBackParameters = new ArrayList<Object>();
	    // off line
	    super.local = false;
            // toSQLWithAnds appends each criterion's value to feedBackParameters in the order of
            // its placeholders. When the view supplies no sort order, rows are ordered by date,
            // document, line number and line key; otherwise the view's order items are used.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, s, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {
                    PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY
                }, new boolean[] {
                    false
                }) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            // toArray has already produced a separate array, so clearing the list does not empty
            // the stored parameters.
            feedBackParameters.clear();
        } catch (Throwable t) {
            // Errors are logged and not rethrown, so the thread continues with whatever SQL state
            // was set before the failure.
            LOG.error("error setting up", t);
        }
    }

    }
