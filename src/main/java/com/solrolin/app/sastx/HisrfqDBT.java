/*
 * Builds the SQL and bound parameters for a history query over request-for-quotation lines of one
 * stock item. The constructor fixes the number of days back, and setup reads the selected filter
 * bean and the application home, collects organisation, date and stock filters, and stores the
 * statement on the parent DatabaseBufferingThread.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HisrfqDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(HisrfqDBT.class);
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private int dayOfHistory;
    private static final int DEF_MAX_DAY_OF_HISTORY = 90;

    /**
     * MAXHISTORY is parsed the same way as elsewhere: any parse failure or missing setting keeps
     * the 90-day default.
     */
    public HisrfqDBT(Block block) {
        super(block);
        dayOfHistory = DEF_MAX_DAY_OF_HISTORY;

        try {
            dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        } catch (Throwable ex) {
            dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }

    public void setup() {
        try {

            //find applicationHome and get user id
            Object info = ValueContextUtility.findValueIn(this.getValueContexts(), "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            ApplicationHome applicationHome = this.findApplicationHome();
            // Without an application home or a selected filter bean, setup leaves the statement
            // fields untouched.
            if (applicationHome == null || info == null) {
                return;
            }
            String userId = applicationHome.getUserId();

            //init criteria items of criteria
            List<CriteriaItem> criteriaItemList = new ArrayList<CriteriaItem>();

            CriteriaItem criteriaItem;

            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            // The organisation comes from the logged-in application home, not from the filter
            // bean.
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItemList.add(criteriaItem);
            Date today = BusinessUtility.today();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(today);
            // Cutoff date is today minus dayOfHistory days; with 90, only documents dated within
            // the last 90 days qualify.
            calendar.add(Calendar.DATE, -dayOfHistory);
            criteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            criteriaItem.setKeyWord(">=");
            criteriaItem.setValue(calendar.getTime());
            criteriaItemList.add(criteriaItem);
            criteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
            criteriaItem.setKeyWord("=");
            // A stkId that is not a String throws ClassCastException here, which the outer catch
            // logs.
            criteriaItem.setValue((String) PropertyUtils.getProperty(info, "stkId"));
            criteriaItemList.add(criteriaItem);

            //translate the criteria
            CriteriaItem[] criteriaItems = new CriteriaItem[criteriaItemList.size()];
            int i = 0;
            // Copies in insertion order (organisation, date, stock), which is the order the bound
            // parameters follow.
            for (CriteriaItem ci : criteriaItemList) {
                criteriaItems[i] = ci;
                i++;
            }
            List<Object> params = new ArrayList<Object>();
            this.local = false;
            this.preparedStatementSQL = SQLUtility.toSQLWithAnds(getTemplateClass(), null, criteriaItems, params)
                    + (this.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(this.getOrderItems()));
            this.preparedStatementParameters = params.toArray();
            params.clear();
        } catch (Throwable ex) {
            // Errors are logged and swallowed, so callers see no exception and the earlier
            // statement fields remain.
            LOG.error("error setting up", ex);
        }

    }
}
