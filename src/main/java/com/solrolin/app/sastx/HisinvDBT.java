/*
 * Builds the parameterised SQL query, with its bound values, that reads history lines for the one
 * stock item chosen in a filter view. Results are limited to the current organisation and to a
 * window of recent document dates. The constructor fixes the window length from the MAXHISTORY
 * setting. setup gathers criteria from the value contexts and the application home, adds location
 * and access restrictions for non-admin users, and stores the statement and parameters in the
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

public class HisinvDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(HisinvDBT.class); 
    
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
     * Days back from today that a document date may lie. It is read once per instance, so a
     * changed MAXHISTORY setting only affects instances built later.
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;

    public HisinvDBT(Block block) {
        super(block);
        try {
            // Whitespace is trimmed, so " 30 " gives 30. A null setting or non-numeric text
            // throws, and the catch falls back to 90 days.
            this.dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        } catch (Throwable t) {
            this.dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }

    @Override
    public void setup() {
        try {
            // Without the filter bean there is no stock id to filter on, so setup returns below
            // and leaves the statement fields unchanged.
            Object selectedFilterBean = ValueContextUtility.findValueIn(getValueContexts(), "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            ApplicationHome applicationHome = super.findApplicationHome();
            if (applicationHome == null || selectedFilterBean == null) {
                return;
            }
            String userId = applicationHome.getUserId();
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
            String custId = (String) ValueContextUtility.findValueIn(getValueContexts(), "custId", CustomView.CONTEXT_NAME, false);
            String currId = (String) ValueContextUtility.findValueIn(getValueContexts(), "currId", CustomView.CONTEXT_NAME, false);
            // A blank or missing customer or currency id adds no criterion, so the query then
            // spans all customers or currencies.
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
            // With dayOfHistory 90 the cutoff is today minus 90 days. The >= keyword keeps
            // documents dated on the cutoff itself, and a value of 0 keeps only documents dated
            // today or later.
            calendar.add(Calendar.DATE, -dayOfHistory);
            CriteriaItem docDateCriteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(calendar.getTime());
            mandatoryCriteriaItems.add(docDateCriteriaItem);
            
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // Location filtering needs a non-admin user and a DOCLOCCONT value of exactly "Y".
            // Calling equals on the literal keeps a null setting from throwing.
            if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem(""
                    + "LOC_ID IN ("
                    + "SELECT loc_id "
                    + "FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G "
                    + "WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?"
                    + ")");
                // These values bind the subquery's placeholders in order, user id first and then
                // application code, so their order must match the SQL text.
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("INV");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            }
            
            CriteriaItem stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
            stkIdCriteriaItem.setKeyWord("=");
            // The stock id is read reflectively from the filter bean. If there is no readable
            // stkId property, the exception reaches the catch below and no statement is built.
            stkIdCriteriaItem.setValue((String) PropertyUtils.getProperty(selectedFilterBean, PROPERTY_STK_ID));
            mandatoryCriteriaItems.add(stkIdCriteriaItem);
            
            if (!BusinessUtility.isAdmin(userId)) {
                String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "HISINV");
                if (userControlSQL != null && userControlSQL.length() != 0) {
                    // replaceFirst removes the first "AND " in the clause, so a clause that opens
                    // with that connector can stand as a criterion of its own.
                    mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
                }
                
                // A separate ApplicationHomeVariable is used so that setting the home app code
                // leaves the one given to the customer control call unchanged.
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                applicationHomeVariable.setHomeAppCode("INVN");
                String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
                if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
                    mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
                }
            }
            
            CriteriaItem[] criteriaItems = new CriteriaItem[mandatoryCriteriaItems.size()];
            int index = 0;
            for (CriteriaItem criteriaItem : mandatoryCriteriaItems) {
                criteriaItems[index] = criteriaItem;
                index++;
            }
            List<Object> feedBackParameters = new ArrayList<Object>();
            local = false;
            // toSQLWithAnds fills feedBackParameters with the values to bind. With no configured
            // order items, rows are sorted on document date, document id, line number and line
            // record key.
            preparedStatementSQL = SQLUtility.toSQLWithAnds(getTemplateClass(), null, criteriaItems, feedBackParameters)
                    + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(getOrderItems()));
            preparedStatementParameters = feedBackParameters.toArray();
            // toArray has already copied the values into a new array, so clearing the list leaves
            // preparedStatementParameters intact.
            feedBackParameters.clear();
        } catch (Throwable t) {
            // Any failure is logged and not rethrown, so the statement fields keep whatever values
            // they held before.
            LOG.error("error setting up", t); 
        }
    }

}
