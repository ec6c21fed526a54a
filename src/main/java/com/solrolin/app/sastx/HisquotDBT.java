/*
 * Builds the parameterised SQL query, with its bound values, that lists history lines for a single
 * stock item chosen in a filter view. Results are restricted to the user's organisation and to
 * documents no older than a configured number of days. Customer and currency filters from the
 * custom view are added only when present. For non-admin users, setup adds location,
 * customer-control and access-control restrictions, then stores the SQL and bound values in the
 * inherited preparedStatementSQL and preparedStatementParameters fields.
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

public class HisquotDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(HisquotDBT.class); 
    
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ORG_ID = "orgId";
    
    private static final int DEF_MAX_DAY_OF_HISTORY = 90;
    
    /**
     * Days of history allowed. It is set once in the constructor, so later changes to MAXHISTORY
     * do not reach an existing instance.
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;

    public HisquotDBT(Block block) {
        super(block);
        try {
            // Surrounding spaces are trimmed, so " 60 " yields 60. A missing setting or text that
            // is not a number throws, and the catch keeps 90.
            this.dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        } catch (Throwable t) {
            this.dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }

    @Override
    public void setup() {
        try {
            Object selectedFilterBean = ValueContextUtility.findValueIn(getValueContexts(), "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            ApplicationHome applicationHome = super.findApplicationHome();
            // Returning here leaves the statement fields untouched when there is no application
            // home or filter bean.
            if (applicationHome == null || selectedFilterBean == null) {
                return;
            }
            String userId = applicationHome.getUserId();
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
            String custId = (String) ValueContextUtility.findValueIn(getValueContexts(), "custId", CustomView.CONTEXT_NAME, false);
            String currId = (String) ValueContextUtility.findValueIn(getValueContexts(), "currId", CustomView.CONTEXT_NAME, false);
            // Each of customer and currency becomes an equality criterion only when it is
            // non-empty, so blanks widen the query.
            if (custId != null && custId.length() != 0) {
                CriteriaItem custIdCriteriaItem = new CriteriaItem(PROPERTY_CUST_ID, String.class);
                custIdCriteriaItem.setKeyWord("=");
                custIdCriteriaItem.setValue(custId);
                mandatoryCriteriaItems.add(custIdCriteriaItem);
            }
            if (currId != null && currId.length() != 0) {
                CriteriaItem currIdCriteriaItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
                currIdCriteriaItem.setKeyWord("=");
                currIdCriteriaItem.setValue(currId);
                mandatoryCriteriaItems.add(currIdCriteriaItem);
            }
            // The organisation criterion is always present, whatever the custom view supplies.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(applicationHome.getOrgId());
            mandatoryCriteriaItems.add(orgIdCriteriaItem);
            
            /**
             * Filter out documents out of max day of history.
             */
            Date date = BusinessUtility.today();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // With dayOfHistory 90 the cutoff is today minus 90 days. The >= keyword includes
            // documents dated exactly on the cutoff.
            calendar.add(Calendar.DATE, -dayOfHistory);
            CriteriaItem docDateCriteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(calendar.getTime());
            mandatoryCriteriaItems.add(docDateCriteriaItem);
            
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // Location filtering needs a non-admin user and a DOCLOCCONT setting of exactly "Y".
            // Putting the literal first makes a null setting fall through safely.
            if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem(""
                    + "LOC_ID IN ("
                    + "SELECT loc_id "
                    + "FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G "
                    + "WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?"
                    + ")");
                // The order matters: the user id fills the first placeholder of the subquery and
                // the application code fills the second.
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("QUOT");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            }
            
            CriteriaItem stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
            stkIdCriteriaItem.setKeyWord("=");
            // The stock id comes from the filter bean by reflection. A missing property throws and
            // ends setup in the catch below.
            stkIdCriteriaItem.setValue((String) PropertyUtils.getProperty(selectedFilterBean, PROPERTY_STK_ID));
            mandatoryCriteriaItems.add(stkIdCriteriaItem);
            
            if (!BusinessUtility.isAdmin(userId)) {
                String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "HISQUOT");
                if (userControlSQL != null && userControlSQL.length() != 0) {
                    // Strips the first "AND " in the customer control clause so that it can stand
                    // alone as a criterion.
                    mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
                }
                
                // A new ApplicationHomeVariable is created so that setting QUOTN as home app code
                // does not alter the object used for the customer clause.
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                applicationHomeVariable.setHomeAppCode("QUOTN");
                String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
                if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
                    mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
                }
            }
            
            // Copies the criteria into an array, keeping the order in which they were added.
            CriteriaItem[] criteriaItems = new CriteriaItem[mandatoryCriteriaItems.size()];
            int index = 0;
            for (CriteriaItem criteriaItem : mandatoryCriteriaItems) {
                criteriaItems[index] = criteriaItem;
                index++;
            }
            List<Object> feedBackParameters = new ArrayList<Object>();
            local = false;
            // toSQLWithAnds collects the bound values into feedBackParameters. With no configured
            // order items, a fixed ordering on date, document id, line number and line record key
            // is appended.
            preparedStatementSQL = SQLUtility.toSQLWithAnds(getTemplateClass(), null, criteriaItems, feedBackParameters)
                    + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(getOrderItems()));
            preparedStatementParameters = feedBackParameters.toArray();
            // Safe to clear because toArray already produced a separate array for
            // preparedStatementParameters.
            feedBackParameters.clear();
        } catch (Throwable t) {
            // Failures are logged, not rethrown, so the statement fields keep their previous
            // values.
            LOG.error("error setting up", t); 
        }
    }

}
