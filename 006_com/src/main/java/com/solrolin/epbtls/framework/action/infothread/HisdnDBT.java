/*
 * Sets up a buffered query for document lines of the custId, currId and orgId on the input
 * action's destinationBean, dated within MAXHISTORY days of today. Unlike a plain user-location
 * check, its location filter goes through the user's roles for app code "DN". setup gathers all
 * filters, then sorting, into preparedStatementSQL and preparedStatementParameters. Failures are
 * logged rather than thrown.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputAction;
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

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HisdnDBT extends DatabaseBufferingThread {
    
    public HisdnDBT(Block block) {
        super(block);
        try {
            // Trimmed MAXHISTORY is parsed once. Any exception keeps 90 days.
            dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        } catch (Throwable ex) {
            dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }
    
    @Override
    public void setup() {
        try {
            // Throwables from here down are caught at the end and logged, so no exception leaves
            // setup.
            Object destinationBean = ValueContextUtility.findValueIn(getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            ApplicationHome applicationHome = this.findApplicationHome();
            String userId = applicationHome.getUserId();

            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<>();
            CriteriaItem criteriaItem1 = new CriteriaItem(PROPERTY_CUST_ID, String.class);
            criteriaItem1.setKeyWord("=");
            criteriaItem1.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_CUST_ID));
            mandatoryCriteriaItems.add(criteriaItem1);
            CriteriaItem criteriaItem2 = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            criteriaItem2.setKeyWord("=");
            criteriaItem2.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID));
            mandatoryCriteriaItems.add(criteriaItem2);
            CriteriaItem criteriaItem3 = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem3.setKeyWord("=");
            criteriaItem3.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_ORG_ID));
            mandatoryCriteriaItems.add(criteriaItem3);
            
            // Subtracting dayOfHistory days from today gives the ">=" bound on docDate. With 90,
            // documents up to 90 days old pass.
            Date date = BusinessUtility.today();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, -dayOfHistory);
            CriteriaItem criteriaItem4 = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            criteriaItem4.setKeyWord(">=");
            criteriaItem4.setValue(calendar.getTime());
            mandatoryCriteriaItems.add(criteriaItem4);
            
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // For non-admin users with DOCLOCCONT set to "Y", LOC_ID must be a location linked to
            // one of the user's roles for app code "DN". The subquery has two placeholders, filled
            // in order with userId and then "DN".
            if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {
                CriteriaItem criteriaItem5 = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
                criteriaItem5.addValue(userId);
                criteriaItem5.addValue("DN");
                mandatoryCriteriaItems.add(criteriaItem5);
            }
            CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
            // Takes the value of the first stkId criterion from the block and always compares it
            // with "=". When the block has no stkId criterion, no stock filter is applied.
            for (CriteriaItem criteriaItem : getCriteriaItems()) {
                if (!PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    continue;
                }
                stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(criteriaItem.getValue());
                mandatoryCriteriaItems.add(stkIdCriteriaItem);
                break;
            }
            
            // Non-admin users also get the access-control clause for home app code "DNN", added
            // only if it is non-empty.
            if (!BusinessUtility.isAdmin(userId)) {
                ApplicationHomeVariable homeVariable = new ApplicationHomeVariable(applicationHome);
                homeVariable.setHomeAppCode("DNN");
                String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(homeVariable);
                if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
                    mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
                }
            }
            
            CriteriaItem[] nullableCriteriaItems = new CriteriaItem[mandatoryCriteriaItems.size()];
            int counter = 0;
            for (CriteriaItem item : mandatoryCriteriaItems) {
                nullableCriteriaItems[counter] = item;
                counter++;
            }
            
            List<Object> feedBackParameters = new ArrayList<>();
            local = false;
            // The bound values come back through feedBackParameters. With no order items, the rows
            // sort by docDate, docId, lineNo and lineRecKey with one false flag.
            preparedStatementSQL =
                    SQLUtility.toSQLWithAnds(getTemplateClass(), null, nullableCriteriaItems, feedBackParameters) +
                    (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(getOrderItems()));
            preparedStatementParameters = feedBackParameters.toArray();
            // Clearing is safe because toArray already produced an independent array.
            feedBackParameters.clear();
        } catch (Throwable ex) {
            LOG.error("error setting up", ex);
        }
    }
    
    private static final Log LOG = LogFactory.getLog(HisdnDBT.class);
    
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
     * Accepted history length in days, set in the constructor.
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
    
}
