/*
 * Builds the parameterised SQL query, with its bound values, for the history lines of one stock
 * item picked in a filter view. It is limited to the current organisation, to recent document
 * dates, and optionally to one currency. A day count read in the constructor sets the date window.
 * For non-admin users, setup also adds location, supplier-control and access-control clauses, then
 * writes the statement and parameters into the inherited preparedStatementSQL and
 * preparedStatementParameters fields. No customer criterion is taken from the custom view here.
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

public class HispoDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(HispoDBT.class); 
    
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
     * Window length in days, fixed at construction time from MAXHISTORY or 90 as a fallback.
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;

    public HispoDBT(Block block) {
        super(block);
        try {
            // A null setting or non-numeric text throws here and leaves the 90-day default in
            // place.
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
            // If either value is missing the method returns at once, and no statement is built.
            if (applicationHome == null || selectedFilterBean == null) {
                return;
            }
            String userId = applicationHome.getUserId();
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
            String currId = (String) ValueContextUtility.findValueIn(getValueContexts(), "currId", CustomView.CONTEXT_NAME, false);
            // The currency filter is optional: a null or empty currId adds nothing.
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
            // Subtracts the day count from today. For example, 30 gives a cutoff 30 days ago, and
            // documents dated on or after it are kept.
            calendar.add(Calendar.DATE, -dayOfHistory);
            CriteriaItem docDateCriteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(calendar.getTime());
            mandatoryCriteriaItems.add(docDateCriteriaItem);
            
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // The location subquery applies only to non-admin users when DOCLOCCONT equals "Y"
            // exactly. A null setting simply skips it.
            if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem(""
                    + "LOC_ID IN ("
                    + "SELECT loc_id "
                    + "FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G "
                    + "WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?"
                    + ")");
                // Bound to the subquery's two placeholders in order, user id and then application
                // code, so reordering these calls would swap the values.
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("PO");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            }
            
            CriteriaItem stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
            stkIdCriteriaItem.setKeyWord("=");
            // A bean without a readable stkId property throws, and the catch below logs the error.
            stkIdCriteriaItem.setValue((String) PropertyUtils.getProperty(selectedFilterBean, PROPERTY_STK_ID));
            mandatoryCriteriaItems.add(stkIdCriteriaItem);
            
            if (!BusinessUtility.isAdmin(userId)) {
                // The supplier control clause is fetched for the HISPO key. The first "AND " in it
                // is removed before it is wrapped as a criterion of its own.
                String userControlSQL = EpbCommonQueryUtility.getUserControlSupplierCatRefSupplierClause(new ApplicationHomeVariable(applicationHome), "HISPO");
                if (userControlSQL != null && userControlSQL.length() != 0) {
                    mandatoryCriteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
                }
                
                // A new ApplicationHomeVariable carries the PON home app code so that the object
                // used for the supplier clause is not changed.
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                applicationHomeVariable.setHomeAppCode("PON");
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
            // feedBackParameters is filled as the criteria are turned into SQL. The default
            // ordering on date, id, line number and line record key applies only when no order
            // items are set.
            preparedStatementSQL = SQLUtility.toSQLWithAnds(getTemplateClass(), null, criteriaItems, feedBackParameters)
                    + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(getOrderItems()));
            preparedStatementParameters = feedBackParameters.toArray();
            // The parameters were already copied out by toArray, so clearing the list does not
            // empty them.
            feedBackParameters.clear();
        } catch (Throwable t) {
            // Errors are logged and swallowed, so earlier statement values stay in place.
            LOG.error("error setting up", t); 
        }
    }

}
