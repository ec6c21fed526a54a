/*
 * Builds the SQL text and bound parameters for a buffered read of history rows for one stock item,
 * limited to a recent window of document dates. The constructor fixes how many days that window
 * spans. setup then reads optional customer and currency filters from the CustomView context, the
 * org and user from the application home, and the stock id from the selected filter bean. It adds
 * a date cutoff and, for non-admin users, location, customer-category and access-control clauses
 * tied to the RNC, HISRNC and RNCN codes, and stores the result in the inherited
 * preparedStatementSQL and preparedStatementParameters fields.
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

public class HisrncDBT extends DatabaseBufferingThread{

    private static final Log LOG = LogFactory.getLog(HisrncDBT.class);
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
     * Days before today that the docDate cutoff reaches back; fixed per instance by the
     * constructor.
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;

    public HisrncDBT(Block block) {
        super(block);
        // The setting is trimmed before parsing, so " 30 " gives 30. A null or non-numeric setting
        // makes trim or parseInt throw, and the catch falls back to 90.
        try {
            this.dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        } catch (Throwable exception) {
            this.dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }

    /**
     * When the home or the filter bean is missing, or any step throws, the inherited SQL and
     * parameter fields are left untouched, because the Throwable is only logged.
     */
    @Override
    public void setup() {
        try {
            Object inputBean = ValueContextUtility.findValueIn(super.getValueContexts(), "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            ApplicationHome home = super.findApplicationHome();
            if (home != null && inputBean != null) {
                String userId = home.getUserId();
                List<CriteriaItem> criteriaItemList = new ArrayList<CriteriaItem>();
                // Both values are optional. A null or empty value adds no filter, so the query is
                // then not narrowed by customer or currency.
                String custId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), PROPERTY_CUST_ID, CustomView.CONTEXT_NAME, false);
                String currId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), PROPERTY_CURR_ID, CustomView.CONTEXT_NAME, false);
                if (custId!=null&&custId.length()!=0){
                    CriteriaItem custIdCriteriaItem = new CriteriaItem(PROPERTY_CUST_ID, String.class);
                    custIdCriteriaItem.setKeyWord("=");
                    custIdCriteriaItem.setValue(custId);
                    criteriaItemList.add(custIdCriteriaItem);
                }
                if (currId!=null&&currId.length()!=0){
                    CriteriaItem currIdCriteriaItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
                    currIdCriteriaItem.setKeyWord("=");
                    currIdCriteriaItem.setValue(currId);
                    criteriaItemList.add(currIdCriteriaItem);
                }
                CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                orgIdCriteriaItem.setKeyWord("=");
                orgIdCriteriaItem.setValue(home.getOrgId());
                criteriaItemList.add(orgIdCriteriaItem);
                // DOC DATE
                Date today = BusinessUtility.today();
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(today);
                // Moves today back dayOfHistory days; with 90, only rows whose docDate is on or
                // after today minus 90 days are selected.
                endCalendar.add(Calendar.DATE, -this.dayOfHistory);
                CriteriaItem docDateCriteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
                docDateCriteriaItem.setKeyWord(">=");
                docDateCriteriaItem.setValue(endCalendar.getTime());
                criteriaItemList.add(docDateCriteriaItem);
                
                // The location subquery is added only for non-admin users and only when DOCLOCCONT
                // is exactly "Y"; comparing from the constant side treats a null setting as off.
                String docloccont = com.bririren.persistence.utl.BusinessUtility.getSetting("DOCLOCCONT");
                if (!com.bririren.persistence.utl.BusinessUtility.isAdmin(userId)) {
                    if ("Y".equals(docloccont)) {
                        CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
                        // Values must follow placeholder order: the user id binds to F.user_id,
                        // then RNC binds to G.app_code.
                        locIdCriteriaItem.addValue(userId);
                        locIdCriteriaItem.addValue("RNC");
                        criteriaItemList.add(locIdCriteriaItem);
                    }
                }
                // STK_ID
                CriteriaItem stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue((String) PropertyUtils.getProperty(inputBean, PROPERTY_STK_ID));
                criteriaItemList.add(stkIdCriteriaItem);
                if (!BusinessUtility.isAdmin(userId)) {
                    String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(home), "HISRNC");
                    if (!(userControlSQL==null||userControlSQL.length()==0)){
                        // The returned clause starts with "AND ", which is stripped once so it can
                        // be passed as a standalone raw criterion.
                        criteriaItemList.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
                    }
                    // A fresh ApplicationHomeVariable with its home app code set to RNCN, so the
                    // access-control clause is built for that code.
                    ApplicationHomeVariable regApplicationHomeVariable = new ApplicationHomeVariable(home);
                    regApplicationHomeVariable.setHomeAppCode("RNCN");
                    String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(regApplicationHomeVariable);
                    if (!(userAccessControlSQL==null||userAccessControlSQL.length()==0)){
                        criteriaItemList.add(new CriteriaItem(userAccessControlSQL));
                    }
                    }
                CriteriaItem[] criteriaItems = new CriteriaItem[criteriaItemList.size()];
                int index = 0;
                for (CriteriaItem item : criteriaItemList) {
                    criteriaItems[index] = item;
                    ++index;
                }
                List<Object> feedBackParameters = new ArrayList<Object>();
                super.local = false;
                // With no caller-supplied order items, the default ordering keys are docDate,
                // docId, lineNo, lineRecKey; any caller order replaces this default entirely.
                super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, criteriaItems, feedBackParameters) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
                super.preparedStatementParameters = feedBackParameters.toArray();
                // toArray has already copied the values, so clearing the list leaves
                // preparedStatementParameters intact.
                feedBackParameters.clear();
            }
        } catch (Throwable ex) {
            LOG.error("error setting up", ex);
        }
    }
}
