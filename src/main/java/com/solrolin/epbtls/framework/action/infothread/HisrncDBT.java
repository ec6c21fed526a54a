/*
 * Prepares the SQL for a buffering thread that reads a customer's document lines within a recent
 * date window. It filters by the customer, currency and organisation held on the input action's
 * destination bean. Non-admin users are further restricted by location, when enabled, and by an
 * access-control clause. An optional stock filter is taken from the caller's criteria. setup
 * assembles the conditions and stores the AND-joined SQL and its matching bound values in
 * inherited fields.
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

public class HisrncDBT extends DatabaseBufferingThread {
    
    private final static Log LOG = LogFactory.getLog(HisrncDBT.class);
    private final static String PROPERTY_DOC_DATE = "docDate";
    private final static String PROPERTY_DOC_ID = "docId";
    private final static String PROPERTY_LINE_NO = "lineNo";
    private final static String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private final static String PROPERTY_STK_ID = "stkId";
    private final static String PROPERTY_CUST_ID = "custId";
    private final static String PROPERTY_CURR_ID = "currId";
    private final static String PROPERTY_ORG_ID = "orgId";
    private final static int DEF_MAX_DAY_OF_HISTORY = 90;
    /**
     * Window length in days, defaulting to 90 when MAXHISTORY is absent or unparseable.
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
    
    public HisrncDBT(Block block) {
        super(block);
        try {
            // trim() on a missing setting throws, and parseInt rejects non-numeric text. The catch
            // turns both cases into the 90-day default.
            dayOfHistory =
                    Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        } catch (Throwable ex) {
            dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }
    
    @Override
    public void setup() {
        try {
            // All three identity filters depend on this bean. A failure reading it or its
            // properties is caught at the end of setup and logged, and no SQL is set by this call.
            Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            ApplicationHome applicationHome = super.findApplicationHome();
            String userId = applicationHome.getUserId();
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_CUST_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_CUST_ID));
            mandatoryCriteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID));
            mandatoryCriteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_ORG_ID));
            mandatoryCriteriaItems.add(criteriaItem);
            // docDate must be on or after today minus dayOfHistory days. With the default of 90,
            // the earliest included date is 90 calendar days before today.
            java.util.Date today = BusinessUtility.today();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(today);
            calendar.add(Calendar.DATE, -dayOfHistory);
            criteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            criteriaItem.setKeyWord(">=");
            criteriaItem.setValue(calendar.getTime());
            mandatoryCriteriaItems.add(criteriaItem);
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // For non-admin users with DOCLOCCONT set to "Y", rows are limited to locations listed
            // for the user in EP_USER_LOC. Unlike the app-code subqueries, this one binds just the
            // user id.
            if(!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)){
                criteriaItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC "+
"WHERE EP_USER_LOC.USER_ID = ?)");
                criteriaItem.addValue(userId) ;
                mandatoryCriteriaItems.add(criteriaItem);
            }
            
            criteriaItem = CriteriaItem.NEVER_TRUE;
            // Only the first stkId criterion from the caller is turned into an equality filter. If
            // the caller gives no stkId, no stock condition is added.
            for (CriteriaItem criteriaItem0 : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem0.getFieldName())) {
                    criteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                    criteriaItem.setKeyWord("=");
                    criteriaItem.setValue(criteriaItem0.getValue());
                    mandatoryCriteriaItems.add(criteriaItem);
                    break;
                }
            }
              // Non-admin users additionally get the access-control clause for home app code RNCN,
              // skipped when it comes back null or empty.
              if (!BusinessUtility.isAdmin(userId)) {
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                applicationHomeVariable.setHomeAppCode("RNCN");
                String userAccessControlClause = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable);
                if ((userAccessControlClause != null) && (userAccessControlClause.length() != 0)) {
                    mandatoryCriteriaItems.add(new CriteriaItem(userAccessControlClause));
                }
            }
            CriteriaItem[] finalCriteriaItems = new CriteriaItem[mandatoryCriteriaItems.size()];
            int i = 0;
            for (CriteriaItem criteriaItem0 : mandatoryCriteriaItems) {
                finalCriteriaItems[i] = criteriaItem0;
                i++;
            }
            List<Object> feedBackParameters = new ArrayList<Object>();
            super.local = false;
            // Bound values are gathered in placeholder order as the WHERE clause is built. Without
            // caller order items, the fixed ordering is docDate, docId, lineNo, lineRecKey.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, finalCriteriaItems, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            // Clearing is done only after toArray has copied the values into
            // preparedStatementParameters.
            feedBackParameters.clear();
        } catch (Throwable ex) {
            LOG.error("error setting up", ex);
        }
    }
}
