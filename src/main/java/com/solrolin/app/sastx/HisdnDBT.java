/*
 * Builds the filtered, ordered query that a buffering thread runs to list history document lines
 * for one stock item selected in an input view. The constructor reads how many days of history to
 * include. setup combines conditions from the selected filter bean, the custom view context and
 * the application home, plus access rules for non-admin users. It writes the resulting SQL and its
 * bound values into inherited fields that the thread executes afterwards. setup relies on the
 * value contexts and home being available and leaves those fields alone when they are not.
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
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HisdnDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(HisdnDBT.class);
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ORG_ID = "orgId";
    /**
     * Fallback number of days when MAXHISTORY is absent or not a whole number.
     */
    private static final int DEF_MAX_DAY_OF_HISTORY = 90;
    
    /**
     * Number of days back from today that the document date condition allows; fixed at
     * construction and reused by each setup.
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
    
    public HisdnDBT(Block block) {
        super(block);
        try {
            String string = BusinessUtility.getSetting("MAXHISTORY");
            // A null setting throws on trim and non-numeric text throws on parse; either way the
            // catch restores 90. Text such as "60" yields 60.
            this.dayOfHistory = Integer.parseInt(string.trim());
        } catch (Throwable t) {
            this.dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }
    
    public void setup() {
        try {
            Object selectedFilterBean = ValueContextUtility.findValueIn(super.getValueContexts(), "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            ApplicationHome home = super.findApplicationHome();
            // Returns early without touching the SQL or parameter fields when there is no home or
            // no selected row.
            if (home == null || selectedFilterBean == null) {
                return;
            }
            String userId = home.getUserId();
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList();
            
            String custId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "custId", CustomView.CONTEXT_NAME, false);
            String currId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "currId", CustomView.CONTEXT_NAME, false);
            
            // The customer and currency filters come from the custom view and are skipped when
            // null or empty.
            if (custId != null && custId.length() != 0) {
                CriteriaItem item = new CriteriaItem(PROPERTY_CUST_ID, String.class);
                item.setKeyWord("=");
                item.setValue(custId);
                mandatoryCriteriaItems.add(item);
            }
            if (currId != null && currId.length() != 0) {
                CriteriaItem item = new CriteriaItem(PROPERTY_CURR_ID, String.class);
                item.setKeyWord("=");
                item.setValue(currId);
                mandatoryCriteriaItems.add(item);
            }
            
            
            {
                // The organisation of the current home is always required.
                CriteriaItem item = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                item.setKeyWord("=");
                item.setValue(home.getOrgId());
                mandatoryCriteriaItems.add(item);
                
                
                
                java.util.Date today = BusinessUtility.today();
                Calendar cal = Calendar.getInstance();
                cal.setTime(today);
                // Subtracting whole days lets Calendar roll back across month and year ends. With
                // dayOfHistory 90, documents older than 90 days before BusinessUtility.today() are
                // excluded by the >= condition.
                cal.add(Calendar.DAY_OF_MONTH, -this.dayOfHistory);
                
                item = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
                java.util.Date tday = cal.getTime();
                item.setKeyWord(">=");
                item.setValue(tday);
                mandatoryCriteriaItems.add(item);
            }
            
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // Only non-admin users get the location subquery, and only when DOCLOCCONT equals "Y";
            // a null setting does not match.
            if(!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {                        
                    CriteriaItem item = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
                    // The order of addValue calls matches the two placeholders: user id first,
                    // then the DN app code.
                    item.addValue(userId);
                    item.addValue("DN");                    
                    mandatoryCriteriaItems.add(item);
            }            

            {
                CriteriaItem item = new CriteriaItem(PROPERTY_STK_ID, String.class);
                item.setKeyWord("=");
                // A bean without a readable stkId makes PropertyUtils throw, which ends setup at
                // this point and is logged below.
                item.setValue((String) PropertyUtils.getProperty(selectedFilterBean, "stkId"));
                mandatoryCriteriaItems.add(item);
            }
            
            // check User Customer Relation ship.
            if (!BusinessUtility.isAdmin(userId)) {
                String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(home), "HISDN");
                if(userControlSQL != null && userControlSQL.length() != 0) {
                    // The first "AND " in the returned clause is removed so the clause can be a
                    // condition of its own.
                    mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));                    
                }
                
                // A fresh home variable takes the DNN app code, so the variable used for the HISDN
                // customer clause keeps its own code.
                ApplicationHomeVariable homeVariable = new ApplicationHomeVariable(home);
                homeVariable.setHomeAppCode("DNN");
                
                String appControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(homeVariable);
                if(appControlSQL != null && appControlSQL.length() != 0) {
                    mandatoryCriteriaItems.add(new CriteriaItem(appControlSQL));
                }                
            }
            
            
            
            // Copies conditions into an array in list order, so their bind values stay in step
            // with the placeholders.
            CriteriaItem[] mandatoryCriteriaItemsArray = new CriteriaItem[mandatoryCriteriaItems.size()];
            int c = 0;
            for (CriteriaItem item : mandatoryCriteriaItems) {
                mandatoryCriteriaItemsArray[c] = item;
                c++;
            }
            
            // Receives the bind values of each condition from toSQLWithAnds, in the order their
            // placeholders appear.
            List<Object> feedBackParameters = new ArrayList();
            super.local = false;
            // If no order items are chosen, rows sort by document date, document id, line number
            // and line record key, passed with a single false flag. Otherwise the chosen order
            // items decide the sort.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, mandatoryCriteriaItemsArray, feedBackParameters)
                    + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {
                PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY
            }, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            // Safe to clear because toArray already produced an independent array of the values.
            feedBackParameters.clear();
        } catch (Throwable t) {
            // All failures, checked or not, are logged and swallowed here.
            LOG.error("error setting up", t);
        }
    }
}
