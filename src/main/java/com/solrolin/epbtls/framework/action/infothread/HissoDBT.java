/*
 * Assembles the prepared SQL and bind values for a buffered query of rows for the destination
 * bean's customer, currency and organisation within a window of recent days. The constructor sets
 * the window from MAXHISTORY. setup collects criteria in a fixed order, adds role-based location
 * and access-control clauses for non-admin users, keeps only a stkId criterion from the base
 * criteria, and stores the rendered SQL and parameters in the inherited fields. Any failure inside
 * setup is logged rather than thrown.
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

public class HissoDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(HissoDBT.class);
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ORG_ID = "orgId";
    /**
     * Days of history used when MAXHISTORY is absent or not a number.
     */
    private static final int DEF_MAX_DAY_OF_HISTORY = 90;
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;

    /**
     * MAXHISTORY is trimmed before parsing; any exception, such as from a value like "ninety",
     * resets the window to 90 days.
     */
    public HissoDBT(Block block) {
        super(block);
        try {
            dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        } catch (Throwable t) {
            dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }
    
    public void setup() {
        // Restrict to the destination's customer, currency and organisation within the history window
        try {
            // A null result here makes the BeanUtils.getProperty calls throw, which the catch at
            // the end of setup logs.
            Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            ApplicationHome ah = super.findApplicationHome();
            String userId = ah.getUserId();
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem custItem = new CriteriaItem(PROPERTY_CUST_ID, String.class);
            custItem.setKeyWord("=");
            custItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_CUST_ID));
            criteriaItems.add(custItem);
            CriteriaItem currItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            currItem.setKeyWord("=");
            currItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID));
            criteriaItems.add(currItem);
            CriteriaItem orgItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgItem.setKeyWord("=");
            orgItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_ORG_ID));
            criteriaItems.add(orgItem);
            // The cutoff date is today moved back dayOfHistory days; with 90, a row dated exactly
            // 90 days ago still matches because the test is >=.
            Date today = BusinessUtility.today();
            Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            cal.add(Calendar.DATE, -dayOfHistory);
            CriteriaItem dateItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            dateItem.setKeyWord(">=");
            dateItem.setValue(cal.getTime());
            criteriaItems.add(dateItem);
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // The location filter applies only when the user is not an admin and DOCLOCCONT is
            // exactly "Y".
            if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {
                CriteriaItem locIdItem = new CriteriaItem(new StringBuilder()
                    .append("LOC_ID IN (")
                    .append("SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G ")
                    .append("WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?")
                    .append(")")
                    .toString());
                // Values bind to the placeholders in order, the user id and then "SO", so only
                // locations from this user's EP_USER_LOC_ROLE rows whose role is tied to that code
                // in EP_ROLE_APP remain.
                locIdItem.addValue(userId);
                locIdItem.addValue("SO");
                criteriaItems.add(locIdItem);
            }
            // Special handling for stkId
            CriteriaItem stkCriteriaItem = CriteriaItem.NEVER_TRUE;
            // Copies the value of the first base criterion named stkId into a new equality test;
            // other base criteria are ignored, and with none present no stock filter is added.
            for (CriteriaItem aCriteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(aCriteriaItem.getFieldName())) {
                    stkCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                    stkCriteriaItem.setKeyWord("=");
                    stkCriteriaItem.setValue(aCriteriaItem.getValue());
                    criteriaItems.add(stkCriteriaItem);
                    break;
                }
            }
            // Add user access control
            if (!BusinessUtility.isAdmin(userId)) {
                ApplicationHomeVariable ahv = new ApplicationHomeVariable(ah);
                ahv.setHomeAppCode("SON");
                String uacl = EpbCommonQueryUtility.getUserAccessControlClause(ahv);
                // An empty or null clause leaves the criteria unchanged.
                if (uacl != null && uacl.length() != 0) {
                    criteriaItems.add(new CriteriaItem(uacl));
                }
            }
            CriteriaItem[] finalCriteriaItem = new CriteriaItem[criteriaItems.size()];
            int index = 0;
            for (CriteriaItem aCriteriaItem : criteriaItems) {
                finalCriteriaItem[index] = aCriteriaItem;
                index++;
            }
            List<Object> feedback = new ArrayList<Object>();
            super.local = false;
            // When getOrderItems is empty, rows sort by docDate, docId, lineNo and lineRecKey;
            // otherwise only the caller's order is used.
            super.preparedStatementSQL =
                    SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, finalCriteriaItem, feedback) +
                    (super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID,
                        PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[]{false})
                    : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedback.toArray();
            // toArray returned a copy, so clearing feedback keeps the stored parameters.
            feedback.clear();
        } catch (Throwable t) {
            // A failure is only logged, and setup does not assign the SQL fields if it happened
            // before them.
            LOG.error("error setting up", t);
        }
    }
}
