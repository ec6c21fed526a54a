/*
 * Assembles the SQL and parameters for the inherited buffering query that lists document lines
 * matching one stock item, customer, currency and organization within a recent date window.
 * Construction reads the window length from MAXHISTORY. Each setup() call rebuilds the criteria
 * from the destination bean, the caller's criteria and the user's rights, then stores SQL and
 * parameters in the inherited fields for the superclass to run.
 */
package com.solrolin.app.sochgn.ginputb2b;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputAction;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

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
    private static final int DEF_MAX_DAY_OF_HISTORY = 90;
    /**
     * Length of the docDate window in days: 90 unless MAXHISTORY holds an integer.
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;

    public HissoDBT(Block coupledBlock) {
        super(coupledBlock);
        try {
            // A lookup that throws, a null setting failing at trim, or non-numeric text all
            // restore the 90-day default.
            dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        } catch (Throwable t) {
            dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }

    public void setup() {
        // All errors here are logged and swallowed, so a missing destination bean property leaves
        // preparedStatementSQL and preparedStatementParameters unchanged.
        try {
            // prepare
            final Object destinationBean
                    = ValueContextUtility.findValueIn(
                            super.getValueContexts(),
                            // id of the receiving bean
                            "destinationBean",
                            // binding
                            InputAction.CONTEXT_NAME_INPUT_ACTION,
                            // is in value list
                            false);
            // The user id drives the admin check and the EP_USER_LOC binding below.
            final ApplicationHome applicationHome = super.findApplicationHome();
            final String userId = applicationHome.getUserId();
            // cust id
            CriteriaItem custIdCriteriaItem = new CriteriaItem(PROPERTY_CUST_ID, String.class);
            custIdCriteriaItem.setKeyWord("=");
            custIdCriteriaItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_CUST_ID));
            // curr id
            CriteriaItem currIdCriteriaItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            currIdCriteriaItem.setKeyWord("=");
            // custId, currId and orgId are taken as strings from the destination bean and matched
            // with "=".
            currIdCriteriaItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID));
            // org id
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_ORG_ID));
            // doc date
            final Date today = BusinessUtility.today();
            final Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            // Only lines on or after today minus the window pass; the default setting shifts the
            // cutoff back 90 days.
            cal.add(Calendar.DATE, -dayOfHistory);
            CriteriaItem docDateCriteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(cal.getTime());
            // loc cont
            CriteriaItem locIdCriteriaItem = new CriteriaItem("1=1");
            final String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // Non-admin users are restricted to LOC_ID values tied to them in EP_USER_LOC only
            // when DOCLOCCONT is exactly "Y"; otherwise the parameterless 1=1 stays.
            if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {
                locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                locIdCriteriaItem.addValue(userId);
            }
            // get stk id
            CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
            // Stops at the first stkId criterion and forces "=" on its value; with no such
            // criterion, the stock slot holds NEVER_TRUE.
            for (CriteriaItem ci : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(ci.getFieldName())) {
                    stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                    stkIdCriteriaItem.setKeyWord("=");
                    stkIdCriteriaItem.setValue(ci.getValue());
                    break;
                }
            }
            // composite; bind to super.preparedStatementSQL
            final List<Object> feedBackParameters = new ArrayList<Object>();
            super.local = false;
            // The criteria go in the order stock, customer, currency, date, organization,
            // location. Caller order items override the default sort on docDate, docId, lineNo and
            // lineRecKey.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                    super.getTemplateClass(),
                    null,
                    new CriteriaItem[]{stkIdCriteriaItem, custIdCriteriaItem, currIdCriteriaItem, docDateCriteriaItem, orgIdCriteriaItem, locIdCriteriaItem},
                    feedBackParameters) + (super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[]{false})
                    : SQLUtility.toOrderBy(super.getOrderItems()));
            // bind to super.preparedStatementParameters
            super.preparedStatementParameters = feedBackParameters.toArray();
            // Clearing runs after toArray has copied the values, so the stored array keeps them.
            feedBackParameters.clear();
        } catch (Throwable t) {
            LOG.error("error setting up", t);
        }
    }
}
