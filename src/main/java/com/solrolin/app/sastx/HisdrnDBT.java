/*
 * Builds the filtered, ordered query that a buffering thread runs to list history document lines
 * for one selected stock item. The constructor reads the history length from a setting. setup
 * collects conditions from the filter bean chosen in the input view, from customer and currency
 * values in the custom view, and from the application home. Non-admin users also get location and
 * access-control conditions. The generated SQL and its bound values go into inherited fields the
 * thread uses to run the query, so setup must be called before that happens.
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

public class HisdrnDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(HisdrnDBT.class);
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ORG_ID = "orgId";
    /**
     * Number of history days used when MAXHISTORY cannot be turned into an integer.
     */
    private static final int DEF_MAX_DAY_OF_HISTORY = 90;
    
    /**
     * How far back, in days, the document date condition reaches; decided in the constructor and
     * read on every setup.
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
    
    public HisdrnDBT(Block block) {
        super(block);
        try {
            String string = BusinessUtility.getSetting("MAXHISTORY");
            // A missing MAXHISTORY throws on trim and a non-numeric one throws on parse; the catch
            // then keeps 90. A setting of "120" gives 120.
            this.dayOfHistory = Integer.parseInt(string.trim());
        } catch (Throwable t) {
            this.dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }
    
    public void setup() {
        try {
            Object selectedFilterBean = ValueContextUtility.findValueIn(super.getValueContexts(), "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            ApplicationHome home = super.findApplicationHome();
            // No home or no selected row means no query can be built, so the inherited fields stay
            // as they were.
            if (home == null || selectedFilterBean == null) {
                return;
            }
            String userId = home.getUserId();
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList();
            
            String custId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "custId", CustomView.CONTEXT_NAME, false);
            String currId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "currId", CustomView.CONTEXT_NAME, false);
            
            // Customer and currency conditions are added only when the custom view supplies a
            // non-empty value.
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
                // Every query is limited to the organisation of the current home.
                CriteriaItem item = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                item.setKeyWord("=");
                item.setValue(home.getOrgId());
                mandatoryCriteriaItems.add(item);
                
                
                
                java.util.Date today = BusinessUtility.today();
                Calendar cal = Calendar.getInstance();
                cal.setTime(today);
                // Calendar handles month and year borders when going back. With dayOfHistory 90,
                // the lower bound is 90 days before BusinessUtility.today(), and older documents
                // are left out.
                cal.add(Calendar.DAY_OF_MONTH, -this.dayOfHistory);
                
                item = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
                java.util.Date tday = cal.getTime();
                item.setKeyWord(">=");
                item.setValue(tday);
                mandatoryCriteriaItems.add(item);
            }
            
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // The location subquery is added for non-admin users only, and only when DOCLOCCONT is
            // "Y"; null or any other value skips it.
            if(!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {                        
                    CriteriaItem item = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
                    // Bind values follow placeholder order: the user id fills the first ? and the
                    // DRN app code fills the second.
                    item.addValue(userId);
                    item.addValue("DRN");                    
                    mandatoryCriteriaItems.add(item);
            }            

            {
                CriteriaItem item = new CriteriaItem(PROPERTY_STK_ID, String.class);
                item.setKeyWord("=");
                // PropertyUtils throws when stkId cannot be read from the bean, which skips the
                // remaining steps and reaches the catch.
                item.setValue((String) PropertyUtils.getProperty(selectedFilterBean, "stkId"));
                mandatoryCriteriaItems.add(item);
            }
            
            // check User Customer Relation ship.
            if (!BusinessUtility.isAdmin(userId)) {
                String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(home), "HISDRN");
                if(userControlSQL != null && userControlSQL.length() != 0) {
                    // Dropping the first "AND " in the returned text lets the clause be used as a
                    // standalone condition.
                    mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));                    
                }
                
                // Uses its own home variable with app code DRNN, so the variable built for the
                // HISDRN customer clause is left unchanged.
                ApplicationHomeVariable homeVariable = new ApplicationHomeVariable(home);
                homeVariable.setHomeAppCode("DRNN");
                
                String appControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(homeVariable);
                if(appControlSQL != null && appControlSQL.length() != 0) {
                    mandatoryCriteriaItems.add(new CriteriaItem(appControlSQL));
                }                
            }
            
            
            
            // Copies the conditions into an array in the order they were added, preserving
            // placeholder order.
            CriteriaItem[] mandatoryCriteriaItemsArray = new CriteriaItem[mandatoryCriteriaItems.size()];
            int c = 0;
            for (CriteriaItem item : mandatoryCriteriaItems) {
                mandatoryCriteriaItemsArray[c] = item;
                c++;
            }
            
            // toSQLWithAnds appends the bind values here while it writes each condition into the
            // SQL.
            List<Object> feedBackParameters = new ArrayList();
            super.local = false;
            // With no chosen order items, rows sort by document date, document id, line number and
            // line record key, passed with a single false flag. Otherwise the chosen order items
            // are used.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, mandatoryCriteriaItemsArray, feedBackParameters)
                    + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {
                PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY
            }, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            // The parameter array was already copied by toArray, so clearing the list leaves it
            // intact.
            feedBackParameters.clear();
        } catch (Throwable t) {
            // Any failure is logged and swallowed; callers of setup never see an exception.
            LOG.error("error setting up", t);
        }
    }
}
