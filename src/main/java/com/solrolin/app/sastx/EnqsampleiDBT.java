/*
 * Builds the parameterised SQL and bind values for a document enquiry by ANDing several criteria
 * together. The fixed criteria are organisation, status 'E', a document-date window and the stock
 * ID of the selected filter bean. Customer and currency criteria come from CustomView's context
 * and apply only when non-empty. For non-admin users, location and user-control clauses are added
 * as well. The resulting SQL and parameter array go into fields inherited from
 * DatabaseBufferingThread. The constructor sets the history window from the MAXHISTORY setting,
 * falling back to 90 days.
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

public class EnqsampleiDBT extends DatabaseBufferingThread {

    /**
     * If the filter bean or application home is missing, setup returns without assigning
     * preparedStatementSQL or its parameters.
     */
    @Override
    public void setup() {
        try {
            // The selected filter bean is looked up in the input view builder's context; it
            // supplies the stock ID used below.
            Object selectedFilterBean = ValueContextUtility.findValueIn(this.getValueContexts(), "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            // Corresponds to the ApplicationHome instance.
            ApplicationHome applicationHome = this.findApplicationHome();
            if (null == applicationHome || null == selectedFilterBean) {
                return;
            }
            String userId = applicationHome.getUserId();
            String orgId = applicationHome.getOrgId();
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
            // These two values come from CustomView's getContextValue. When either is null or
            // empty, its criterion is left out, so clearing the customer or currency widens the
            // enquiry.
            String custId = (String) ValueContextUtility.findValueIn(this.getValueContexts(), CustomView.VALUE_ID_CUST_ID, CustomView.CONTEXT_NAME, false);
            String currId = (String) ValueContextUtility.findValueIn(this.getValueContexts(), CustomView.VALUE_ID_CURR_ID, CustomView.CONTEXT_NAME, false);
            CriteriaItem criteriaItem;
            if (null != custId && custId.length() != 0) {
                criteriaItem = new CriteriaItem(PROPERTY_CUST_ID, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(custId);
                mandatoryCriteriaItems.add(criteriaItem);
            }          
            if (null != currId && currId.length() != 0) {
                criteriaItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(currId);
                mandatoryCriteriaItems.add(criteriaItem);
            }          
            
            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            mandatoryCriteriaItems.add(criteriaItem);
            
            criteriaItem = new CriteriaItem("statusFlg", Character.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue('E');
            mandatoryCriteriaItems.add(criteriaItem);
            
            // Keeps documents dated on or after today minus dayOfHistory days. With the default of
            // 90, a document dated 91 days ago is excluded and one dated 90 days ago is kept.
            Date date = BusinessUtility.today();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, -dayOfHistory);
            criteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            criteriaItem.setKeyWord(">=");
            criteriaItem.setValue(calendar.getTime());
            mandatoryCriteriaItems.add(criteriaItem);
            
            criteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
            criteriaItem.setKeyWord("=");
            // Reads the stkId property from the filter bean by reflection. If the property is
            // missing or not a String, the exception lands in the catch below and the SQL is not
            // built.
            criteriaItem.setValue((String) PropertyUtils.getProperty(selectedFilterBean, PROPERTY_STK_ID));
            mandatoryCriteriaItems.add(criteriaItem);

            // Location restriction applies only to non-admin users when the DOCLOCCONT setting
            // equals "Y". The raw SQL fragment takes two bind values in order: the user ID, then
            // the app code "SAMPLEI".
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {
                criteriaItem = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
                criteriaItem.addValue(userId);
                criteriaItem.addValue("SAMPLEI");
                mandatoryCriteriaItems.add(criteriaItem);
            }
            // <editor-fold defaultstate="collapsed" desc="For SAST..">
            if (!BusinessUtility.isAdmin(userId)) {
                String userControlSQL = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(
                        new ApplicationHomeVariable(applicationHome), "ENQSAMPLEI");     // Remove the "AND " first //
                if (userControlSQL != null && userControlSQL.length() != 0) {
                    // The first "AND " is removed from the clause so that it can stand alone as a
                    // criterion, since toSQLWithAnds adds the joining ANDs itself.
                    criteriaItem = new CriteriaItem(userControlSQL.replaceFirst("AND ", ""));
                    mandatoryCriteriaItems.add(criteriaItem);
                }
                // A fresh wrapper with its home app code set to SAMPLEIN is used here; the one
                // passed at 551 keeps its own code.
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                applicationHomeVariable.setHomeAppCode("SAMPLEIN");
                String userAccessControlSQL = EpbCommonQueryUtility.getUserAccessControlClause(applicationHomeVariable); // SAMPLEIN is used as the host app.
                if (userAccessControlSQL != null && userAccessControlSQL.length() != 0) {
                    criteriaItem = new CriteriaItem(userAccessControlSQL);
                    mandatoryCriteriaItems.add(criteriaItem);
                }
            }   // End
            // </editor-fold>
            
            // Lift mandatory criteria items from the list to the array.
            CriteriaItem[] criteriaItems = new CriteriaItem[mandatoryCriteriaItems.size()];
            // Copies the criteria in insertion order, which is also the order their bind values
            // are added to the parameter list.
            int index = 0;
            for (CriteriaItem ci : mandatoryCriteriaItems) {
                criteriaItems[index] = ci;
                index++;
            }
            List<Object> feedBackParameters = new ArrayList<Object>();
            this.local = false;
            // toSQLWithAnds appends each criterion's bind values to feedBackParameters in criteria
            // order. If the caller gave no order items, the fixed ordering is document date,
            // document ID, line number and line record key.
            this.preparedStatementSQL = SQLUtility.toSQLWithAnds(this.getTemplateClass(), null,
                    criteriaItems, feedBackParameters) + (this.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{
                        PROPERTY_DOC_DATE,
                        PROPERTY_DOC_ID,
                        PROPERTY_LINE_NO,
                        PROPERTY_LINE_REC_KEY
                    }, new boolean[]{false}) : SQLUtility.toOrderBy(this.getOrderItems()));
            // The parameters are snapshotted into an array before the working list is cleared, so
            // clearing does not empty the statement parameters.
            this.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        } catch (Throwable th) {
            LOG.error("error setting up", th);
        }
    }
    /**
     * The logger.
     */
    private static final Log LOG = LogFactory.getLog(EnqsampleiDBT.class);
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ORG_ID = "orgId";
        
    /**
     * Days of history used when MAXHISTORY is unset or unparsable.
     */
    private static final int DEF_MAX_DAY_OF_HISTORY = 90;
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;

    /**
     * Creates new EnqsampleiDBT.
     *
     * @param block the Block instance that holds the enquiry entities.
     */
    public EnqsampleiDBT(Block block) {
        super(block);
        try {
            // Parses the trimmed MAXHISTORY setting. A null setting or non-numeric text throws and
            // is caught, resetting the window to 90. A setting of " 30 " gives 30 days.
            String s = BusinessUtility.getSetting("MAXHISTORY");
            dayOfHistory = Integer.parseInt(s.trim());
        } catch (Throwable th) {
            dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }
}
