/*
 * Builds the filtered, ordered query that a buffering thread runs to list history document lines
 * for one stock item chosen in an input view. The constructor fixes how many days back the history
 * reaches. setup then gathers conditions from the selected filter bean, the custom view context
 * and the application home. It turns them into SQL with bound parameters and stores both on
 * inherited fields for the thread to execute. setup needs the value contexts and application home
 * to be reachable, and does nothing without them.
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

public class HiscrnDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(HiscrnDBT.class);
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ORG_ID = "orgId";
    /**
     * Days of history used when the MAXHISTORY setting cannot be read or parsed.
     */
    private static final int DEF_MAX_DAY_OF_HISTORY = 90;
    
    /**
     * Window length in days for the document date condition; set once in the constructor and read
     * by every setup call.
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
    
    public HiscrnDBT(Block block) {
        super(block);
        try {
            String string = BusinessUtility.getSetting("MAXHISTORY");
            // A missing setting causes a NullPointerException on trim, and text such as "abc"
            // causes a NumberFormatException; both land in the catch and keep 90. A value of " 30
            // " is trimmed and parsed to 30.
            this.dayOfHistory = Integer.parseInt(string.trim());
        } catch (Throwable t) {
            this.dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }
    
    public void setup() {
        try {
            Object selectedFilterBean = ValueContextUtility.findValueIn(super.getValueContexts(), "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            ApplicationHome home = super.findApplicationHome();
            // Without a home or a selected row there is nothing to filter by, so the inherited SQL
            // and parameter fields keep whatever values they held.
            if (home == null || selectedFilterBean == null) {
                return;
            }
            String userId = home.getUserId();
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList();
            
            String custId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "custId", CustomView.CONTEXT_NAME, false);
            String currId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "currId", CustomView.CONTEXT_NAME, false);
            
            // Customer and currency conditions are optional: a null or empty value from the custom
            // view adds no condition.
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
                // The organisation condition is always added, using the organisation of the
                // current home.
                CriteriaItem item = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                item.setKeyWord("=");
                item.setValue(home.getOrgId());
                mandatoryCriteriaItems.add(item);
                
                
                
                java.util.Date today = BusinessUtility.today();
                Calendar cal = Calendar.getInstance();
                cal.setTime(today);
                // Calendar carries the subtraction into earlier months and years. With
                // dayOfHistory 90, the bound is 90 days before BusinessUtility.today(), and only
                // documents dated on or after it match.
                cal.add(Calendar.DAY_OF_MONTH, -this.dayOfHistory);
                
                item = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
                java.util.Date tday = cal.getTime();
                item.setKeyWord(">=");
                item.setValue(tday);
                mandatoryCriteriaItems.add(item);
            }
            
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // Location limiting applies only to non-admin users and only when DOCLOCCONT is
            // exactly "Y"; a null setting fails the equals check.
            if(!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {                        
                    CriteriaItem item = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
                    // Values are added in placeholder order: the first ? takes the user id and the
                    // second takes the app code.
                    item.addValue(userId);
                    item.addValue("CRN");                    
                    mandatoryCriteriaItems.add(item);
            }            

            {
                CriteriaItem item = new CriteriaItem(PROPERTY_STK_ID, String.class);
                item.setKeyWord("=");
                // If the bean has no readable stkId property, PropertyUtils throws, the rest of
                // setup is skipped and the error is logged.
                item.setValue((String) PropertyUtils.getProperty(selectedFilterBean, "stkId"));
                mandatoryCriteriaItems.add(item);
            }
            
            // check User Customer Relation ship.
            if (!BusinessUtility.isAdmin(userId)) {
                String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(home), "HISCRN");
                if(userControlSQL != null && userControlSQL.length() != 0) {
                    // replaceFirst drops the first "AND " in the returned clause so the text can
                    // stand as its own condition in the list.
                    mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));                    
                }
                
                // A separate home variable carries the CRNN app code, so the variable already
                // passed for the customer clause is not changed.
                ApplicationHomeVariable homeVariable = new ApplicationHomeVariable(home);
                homeVariable.setHomeAppCode("CRNN");
                
                String appControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(homeVariable);
                if(appControlSQL != null && appControlSQL.length() != 0) {
                    mandatoryCriteriaItems.add(new CriteriaItem(appControlSQL));
                }                
            }
            
            
            
            // Copies the list into an array in the same order, which keeps bound values aligned
            // with their placeholders.
            CriteriaItem[] mandatoryCriteriaItemsArray = new CriteriaItem[mandatoryCriteriaItems.size()];
            int c = 0;
            for (CriteriaItem item : mandatoryCriteriaItems) {
                mandatoryCriteriaItemsArray[c] = item;
                c++;
            }
            
            // toSQLWithAnds fills this list with the bind values of the conditions it writes into
            // the SQL.
            List<Object> feedBackParameters = new ArrayList();
            super.local = false;
            // When no sort columns are chosen, rows are ordered by document date, document id,
            // line number and line record key, passed with a single false flag. Otherwise the
            // chosen order items are used.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, mandatoryCriteriaItemsArray, feedBackParameters)
                    + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {
                PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY
            }, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            // Clearing does not affect the parameters, because toArray already copied them into a
            // new array.
            feedBackParameters.clear();
        } catch (Throwable t) {
            // Any failure above is only logged, so setup never throws to its caller.
            LOG.error("error setting up", t);
        }
    }
}
