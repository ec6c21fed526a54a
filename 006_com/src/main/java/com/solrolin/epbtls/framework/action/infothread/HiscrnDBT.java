/*
 * Prepares the query for a buffered lookup of document lines for one custId, currId and orgId,
 * taken from the input action's destinationBean and limited to recent document dates. The history
 * length comes from MAXHISTORY when the object is built. setup adds location and access-control
 * filters for non-admin users and an optional stkId filter. It turns the list into SQL with bound
 * parameters and the default or chosen sort order.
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

public class HiscrnDBT extends DatabaseBufferingThread {
    
    public HiscrnDBT(Block block) {
        super(block);
        // A missing or non-numeric MAXHISTORY leaves the window at DEF_MAX_DAY_OF_HISTORY, which
        // is 90. The value is trimmed before parsing.
        try {
            dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        } catch (Throwable ex) {
            dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }
    
    @Override
    public void setup() {
        // Every error is caught and logged, so a bad bean or setting leaves the prepared SQL and
        // parameters as they were.
        try {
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
            
            // Counting back dayOfHistory days sets the earliest docDate accepted. With 30,
            // anything older than 30 days before today is excluded.
            Date date = BusinessUtility.today();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, -dayOfHistory);
            CriteriaItem criteriaItem4 = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            criteriaItem4.setKeyWord(">=");
            criteriaItem4.setValue(calendar.getTime());
            mandatoryCriteriaItems.add(criteriaItem4);
            
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // Non-admin users see only rows whose LOC_ID is listed for their userId, and only
            // while DOCLOCCONT equals "Y". Admins and other setting values skip this filter.
            if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {
                CriteriaItem criteriaItem5 = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                criteriaItem5.addValue(userId);
                mandatoryCriteriaItems.add(criteriaItem5);
            }
            CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
            // The loop stops at the first stkId criterion. It copies only that criterion's value
            // into a new "=" filter. Other block criteria are not applied.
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
            
            // The non-admin access clause uses home app code "CRNN". An empty or null clause adds
            // nothing.
            if (!BusinessUtility.isAdmin(userId)) {
                ApplicationHomeVariable homeVariable = new ApplicationHomeVariable(applicationHome);
                homeVariable.setHomeAppCode("CRNN");
                String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(homeVariable);
                if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
                    mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlSQL));
                }
            }
            
            // The array keeps the list order for the SQL builder.
            CriteriaItem[] nullableCriteriaItems = new CriteriaItem[mandatoryCriteriaItems.size()];
            int counter = 0;
            for (CriteriaItem item : mandatoryCriteriaItems) {
                nullableCriteriaItems[counter] = item;
                counter++;
            }
            
            List<Object> feedBackParameters = new ArrayList<>();
            local = false;
            // The builder fills feedBackParameters with the bound values. Without order items, the
            // sort is docDate, docId, lineNo, lineRecKey with a single false flag.
            preparedStatementSQL =
                    SQLUtility.toSQLWithAnds(getTemplateClass(), null, nullableCriteriaItems, feedBackParameters) +
                    (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(getOrderItems()));
            preparedStatementParameters = feedBackParameters.toArray();
            // The parameters were already copied by toArray, so clearing the list does not empty
            // them.
            feedBackParameters.clear();
        } catch (Throwable ex) {
            LOG.error("error setting up", ex);
        }
    }
    
    private static final Log LOG = LogFactory.getLog(HiscrnDBT.class);
    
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
     * Window in days behind today, fixed in the constructor from MAXHISTORY, defaulting to 90.
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
}
