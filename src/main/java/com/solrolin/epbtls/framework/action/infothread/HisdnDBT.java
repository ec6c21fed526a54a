/*
 * Builds the SQL text and bind parameters for a buffered query of document lines for one customer,
 * currency and organisation, read from the destinationBean in the input action's value context.
 * The constructor decides how far back the docDate window reaches. setup collects criteria into a
 * list; for non-admin users it adds a role-based location restriction when DOCLOCCONT is "Y", plus
 * an access-control clause. It also copies a stkId filter from the block's criteria, then writes
 * the WHERE clause, ORDER BY and parameters into the inherited preparedStatementSQL and
 * preparedStatementParameters fields.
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

/**
 * DatabaseBufferingThread for history card.
 */
public class HisdnDBT extends DatabaseBufferingThread {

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
     * Length in days of the docDate look-back window; it is fixed in the constructor and used by
     * every setup call.
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
    
    /**
     * Creates a new instance of HisdnDBT
     * @param block block instance to which the DatabaseBufferingThread instance is attached
     */
    public HisdnDBT(Block block) {
        super(block);
        try{
            // A MAXHISTORY of " 45" trims and parses to 45; a null setting or non-numeric text
            // throws, and the catch restores the 90-day default.
            dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        }catch(Throwable t){
            dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }

    public void setup() {

        try {
            Object destinationBean;
            // If this lookup yields null or a bean without custId, currId or orgId, the property
            // reads below throw and the final catch logs it.
            destinationBean = ValueContextUtility.findValueIn(getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);

            ApplicationHome applicationHome = findApplicationHome();
            String currentUserId = applicationHome.getUserId();
            List<CriteriaItem> itemsList = new ArrayList<CriteriaItem>();

            String basedPropertyName = null;

            // The bean's customer, currency and organisation values become "=" criteria, so only
            // rows matching all three are returned.
            basedPropertyName = PROPERTY_CUST_ID;
            CriteriaItem custIdCriteriaItem = new CriteriaItem(PROPERTY_CUST_ID, String.class);
            custIdCriteriaItem.setKeyWord("=");
            custIdCriteriaItem.setValue(BeanUtils.getProperty(destinationBean, basedPropertyName));
            itemsList.add(custIdCriteriaItem);
            
            basedPropertyName = PROPERTY_CURR_ID;
            CriteriaItem currIdCriteriaItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            currIdCriteriaItem.setKeyWord("=");
            currIdCriteriaItem.setValue(BeanUtils.getProperty(destinationBean, basedPropertyName));
            itemsList.add(currIdCriteriaItem);    
            
            basedPropertyName = PROPERTY_ORG_ID;
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(BeanUtils.getProperty(destinationBean, basedPropertyName));
            itemsList.add(orgIdCriteriaItem);
            
            //add another range due to the user specified history period
            //current date for docDate
            Date today = BusinessUtility.today();
            // Calendar.add rolls over month and year ends, so a window of 90 sets the bound 90
            // calendar days before BusinessUtility.today(), keeping that value's time of day.
            Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            cal.add(Calendar.DATE, -dayOfHistory);
            
            CriteriaItem documentDateStartCriteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            documentDateStartCriteriaItem.setKeyWord(">=");
            documentDateStartCriteriaItem.setValue(cal.getTime());
            itemsList.add(documentDateStartCriteriaItem);            
            
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // Applies only to non-admin users when DOCLOCCONT is exactly "Y"; a null or different
            // value skips the location restriction.
            if (!BusinessUtility.isAdmin(currentUserId)&& "Y".equals(docloccont)) {

                CriteriaItem ci = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
                // Values bind to the subquery's placeholders in the order added: the user id fills
                // F.user_id, then "DN" fills G.app_code, so swapping these two lines would break
                // the match.
                ci.addValue(currentUserId);
                ci.addValue("DN");
                itemsList.add(ci);
                
            }
            
            // Only the first block criterion with field name stkId contributes, as an equality
            // test on its value; without one no stock filter is added, and this initial value is
            // never placed in the list.
            CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
            //add item criteria item if specified
            for(CriteriaItem ci : getCriteriaItems()){
                if(PROPERTY_STK_ID.equals(ci.getFieldName())){    
                    stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                    stkIdCriteriaItem.setKeyWord("=");
                    stkIdCriteriaItem.setValue(ci.getValue());
                    itemsList.add(stkIdCriteriaItem);
                    break;
                }
            }
            
            //add auth clause to the criteria item list            
            if(!BusinessUtility.isAdmin(currentUserId)){
                ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
                // App code DNN selects the access-control clause; a null or empty clause adds
                // nothing.
                ahv.setHomeAppCode("DNN");
                String authClause = EpbCommonQueryUtility.getUserAccessControlClause(ahv);
                if(authClause != null && authClause.length() != 0){
                    itemsList.add(new CriteriaItem(authClause));
                }
            }
            
            // Copying keeps insertion order, so toSQLWithAnds receives the criteria in the
            // sequence built above.
            CriteriaItem[] criteriaItems = new CriteriaItem[itemsList.size()];
            int counter = 0;
            for (CriteriaItem i : itemsList) {
                criteriaItems[counter] = i;
                counter += 1;
            }

            List<Object> feedBackParameters = new ArrayList<Object>();
            local = false;
            // When the block supplies no order items, rows sort by docDate, docId, lineNo and
            // lineRecKey, with a single false flag passed for the four columns; otherwise the
            // block's order items apply.
            preparedStatementSQL = SQLUtility.toSQLWithAnds(getTemplateClass(), null, criteriaItems, feedBackParameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(getOrderItems()));
            preparedStatementParameters = feedBackParameters.toArray();

            // toArray already produced an independent array, so clearing the list does not affect
            // preparedStatementParameters.
            feedBackParameters.clear();
        } catch (Throwable t) {
            // Any failure is logged and swallowed, so preparedStatementSQL and
            // preparedStatementParameters keep their earlier values.
            LOG.error("error setting up", t);
        }
    }
}
