package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EpTodoDBT extends DatabaseBufferingThread {

    /**
     * Set up sql and sql parameters.
     */
    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Object todoType = super.findValueIn("todoType", TodoPanel.CONTEXT_NAME_TODO_PANEL, false);
        final Object todoPeriod = super.findValueIn("todoPeriod", TodoPanel.CONTEXT_NAME_TODO_PANEL, false);
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // All three context values are required; if any is missing, the inherited SQL and
        // parameters are left untouched.
        if (applicationHome == null || todoType == null || todoPeriod == null) {
            return;
        }
        //parameters list
        final List<Object> feedBackParameters = new ArrayList<Object>();

        final String mandatoryTodoTypeClause;
        {
            final String customUserId = applicationHome.getUserId();
            final String customOrgId = applicationHome.getOrgId();
            // Only the exact setting value "Y" adds the source organisation filter; any other
            // value, including null, leaves it out.
            final String orgBasedOnSetting = EpbCommonQueryUtility.getSetting("TODOORG");
            // As with the period below, the type is compared by reference with Integer.valueOf's
            // boxed instance, and unmatched values fall to the NEVER_TRUE branch.
            if (Integer.valueOf(0) == todoType) {
                //own
                final StringBuilder sb = new StringBuilder();
                // Lists entries whose user, or sender when USER_ID is null, is the current user or
                // a user whose agent is the current user, plus rows matched through LEAVEDTL while
                // SYSDATE lies inside the leave window. The window compares 12-character
                // YYYYMMDDHH24MI strings: a START_TIME of 930 is padded by LPAD to 0930 and
                // appended to the start date's YYYYMMDD.
                sb.append("(NVL(USER_ID, FROM_USER_ID) = ? OR NVL(USER_ID, FROM_USER_ID) IN (SELECT USER_ID FROM EP_USER WHERE AGENT_USER_ID = ?) OR USER_ID IN (SELECT AGENT_USER_ID FROM LEAVEDTL WHERE USER_ID = EP_TODO.USER_ID AND TO_CHAR(SYSDATE,'YYYYMMDDHH24MI') >= TO_CHAR(START_DATE,'YYYYMMDD') || LPAD(START_TIME,4,'0') AND TO_CHAR(SYSDATE,'YYYYMMDDHH24MI') <= TO_CHAR(END_DATE,'YYYYMMDD') || LPAD(END_TIME,4,'0')))");
                // Both placeholders in the text above take the user id, in that order.
                feedBackParameters.add(customUserId);
                feedBackParameters.add(customUserId);
                if ("Y".equals(orgBasedOnSetting)) {
                    sb.append(" AND SRC_ORG_ID = ?");
                    feedBackParameters.add(customOrgId);
                }
                mandatoryTodoTypeClause = sb.toString();
            } else if (Integer.valueOf(1) == todoType) {
                //team members
                final StringBuilder sb = new StringBuilder();
                // The team view lists entries of users in any team whose TEAM_USER_ID is the
                // current user.
                sb.append("USER_ID IN (SELECT USER_ID FROM WFTEAM_USER WHERE TEAM_ID IN (SELECT TEAM_ID FROM WFTEAM WHERE TEAM_USER_ID = ?))");
                feedBackParameters.add(customUserId);
                if ("Y".equals(orgBasedOnSetting)) {
                    sb.append(" AND SRC_ORG_ID = ?");
                    feedBackParameters.add(customOrgId);
                }
                mandatoryTodoTypeClause = sb.toString();
            } else {
                final List<CriteriaItem> items = new ArrayList<CriteriaItem>();
                items.add(CriteriaItem.NEVER_TRUE);
                mandatoryTodoTypeClause = SQLUtility.toClauseWithAnds(
                        items.toArray(new CriteriaItem[0]), feedBackParameters);
                items.clear();
            }
        }

        final String mandatoryTodoPeriodClause;
        {
            final Date today = BusinessUtility.today();
            // One Calendar is reused, so each derivation resets it to today first; without the
            // reset, tomorrow would be computed from a week or month ago.
            final Calendar calendar = Calendar.getInstance();
            final List<CriteriaItem> items = new ArrayList<CriteriaItem>();
            if (Integer.valueOf(0) == todoPeriod) {
                //from today on
                //TODO_DATE >= @TODAY
                final CriteriaItem todoDateItem = new CriteriaItem(PROPERTY_TODO_DATE, Date.class);
                todoDateItem.setKeyWord(">=");
                todoDateItem.setValue(today);
                items.add(todoDateItem);
            } else if (Integer.valueOf(1) == todoPeriod) {
                //last week
                //TODO_DATE between @LAST_WEEK_TODAY and @TOMORROW
                calendar.setTime(today);
                // E.g. with today on a Wednesday this gives the previous Wednesday, and the range
                // runs to Thursday, tomorrow.
                calendar.add(Calendar.WEEK_OF_YEAR, -1);
                final Date lastWeekToday = calendar.getTime();
                calendar.setTime(today);
                calendar.add(Calendar.DATE, 1);
                final Date tomorrow = calendar.getTime();
                final CriteriaItem todoDateItem = new CriteriaItem(PROPERTY_TODO_DATE, Date.class);
                todoDateItem.setKeyWord(" BETWEEN ");
                todoDateItem.addValue(lastWeekToday);
                todoDateItem.addValue(tomorrow);
                items.add(todoDateItem);
            } else if (Integer.valueOf(2) == todoPeriod) {
                //last month
                //TODO_DATE between @LAST_MONTH_TODAY and @TOMORROW
                calendar.setTime(today);
                // Calendar clamps the day, so a 31st steps back to the last day of a shorter
                // previous month, such as the 30th.
                calendar.add(Calendar.MONTH, -1);
                final Date lastMonthToday = calendar.getTime();
                calendar.setTime(today);
                calendar.add(Calendar.DATE, 1);
                final Date tomorrow = calendar.getTime();
                final CriteriaItem todoDateItem = new CriteriaItem(PROPERTY_TODO_DATE, Date.class);
                todoDateItem.setKeyWord(" BETWEEN ");
                todoDateItem.addValue(lastMonthToday);
                todoDateItem.addValue(tomorrow);
                items.add(todoDateItem);
            } else if (Integer.valueOf(3) == todoPeriod) {
                //any
            } else {
                //nothing
                items.add(CriteriaItem.NEVER_TRUE);
            }
            // The type parameters were appended first and these date values follow, matching the
            // order of the two mandatory clauses in the SQL.
            mandatoryTodoPeriodClause = SQLUtility.toClauseWithAnds(
                    items.toArray(new CriteriaItem[0]), feedBackParameters);
            items.clear();
        }

        //complete mandatory clause
        final String mandatoryClause = SQLUtility.connectClausesWithAnds(new String[]{
                mandatoryTodoTypeClause,
                mandatoryTodoPeriodClause
        });
        //preloaded clause
        //if generic mode, '&' should be replaced by '|'
        final String preloadedClause;
        // Block criteria values follow the mandatory ones in feedBackParameters, just as their
        // clause follows in the SQL.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        //complete clause
        //mandatory clause + preloaded clause
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{
                mandatoryClause,
                preloadedClause});
        super.local = false;
        //prepare sql
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(
                new String[]{PROPERTY_REC_KEY}, new boolean[]{false})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        //prepare parameters
        super.preparedStatementParameters = feedBackParameters.toArray();
        //housekeeping
        feedBackParameters.clear();
    }
    /**
     * Property name constants.
     */
    private static final String PROPERTY_REC_KEY = "recKey";//NOI18N
    private static final String PROPERTY_TODO_DATE = "todoDate";//NOI18N

    /**
     * Constructs DBT with given block.
     *
     * @param block provided block.
     */
    public EpTodoDBT(Block block) {
        super(block);
    }
}
