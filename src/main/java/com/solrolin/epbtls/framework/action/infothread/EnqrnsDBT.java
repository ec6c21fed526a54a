/*
 * Builds the SQL text and bind parameters for a buffered query of document lines that belong to
 * one supplier, currency and organisation, read by setup from the destinationBean in the input
 * action's value context. The constructor fixes how many days back the docDate window reaches.
 * setup collects criteria into a list, adds location and access-control restrictions only for
 * non-admin users, and copies in a stkId filter taken from the block's own criteria. The resulting
 * clause with its ORDER BY goes into the inherited preparedStatementSQL and
 * preparedStatementParameters fields, so setup must run before those fields are used.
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
public class EnqrnsDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(EnqrnsDBT.class);
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final int DEF_MAX_DAY_OF_HISTORY = 90;
    
    
    /**
     * Number of days the docDate lower bound lies before today; it is set once in the constructor
     * and read by every setup call.
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
    
    /**
     * Creates a new instance of EnqrnsDBT
     * @param block block instance to which the DatabaseBufferingThread instance is attached
     */
    public EnqrnsDBT(Block block) {
        super(block);
        try{
            // A MAXHISTORY setting of " 30 " trims and parses to 30; a null setting or non-numeric
            // text throws, and the catch falls back to the 90-day default.
            dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        }catch(Throwable t){
            dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }

    public void setup() {

        try {
            Object destinationBean;
            // If no bean is found, or the bean lacks suppId, currId or orgId, the
            // BeanUtils.getProperty calls below throw and the catch at the end logs the failure.
            destinationBean = ValueContextUtility.findValueIn(getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);

            ApplicationHome applicationHome = findApplicationHome();
            String currentUserId = applicationHome.getUserId();
            List<CriteriaItem> itemsList = new ArrayList<CriteriaItem>();

            String basedPropertyName = null;

            // The three equality filters take the bean's supplier, currency and organisation
            // properties as strings, so only rows matching all three are returned.
            basedPropertyName = PROPERTY_SUPP_ID;
            CriteriaItem suppIdCriteriaItem = new CriteriaItem(PROPERTY_SUPP_ID, String.class);
            suppIdCriteriaItem.setKeyWord("=");
            suppIdCriteriaItem.setValue(BeanUtils.getProperty(destinationBean, basedPropertyName));
            itemsList.add(suppIdCriteriaItem);
            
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
            // Calendar.add rolls across month and year boundaries, so with the default of 90 the
            // bound is 90 calendar days before BusinessUtility.today(), keeping that value's time
            // of day.
            Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            cal.add(Calendar.DATE, -dayOfHistory);
            
            CriteriaItem documentDateStartCriteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            documentDateStartCriteriaItem.setKeyWord(">=");
            documentDateStartCriteriaItem.setValue(cal.getTime());
            itemsList.add(documentDateStartCriteriaItem);            
            
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // The location restriction applies only when the user is not an admin and DOCLOCCONT
            // is exactly "Y"; any other value, including null, skips it.
            if (!BusinessUtility.isAdmin(currentUserId)&& "Y".equals(docloccont)) {
                CriteriaItem ci = new CriteriaItem("LOC_ID IN " + "(" 
                        + "SELECT EP_USER_LOC.LOC_ID " 
                        + "FROM EP_USER_LOC " 
                        + "WHERE EP_USER_LOC.USER_ID = ?" 
                        + ")");
                // This one bound value fills the single ? in the subquery, limiting rows to
                // locations listed for this user in EP_USER_LOC.
                ci.addValue(currentUserId);               
                itemsList.add(ci);                
            }
            
            // Only the first block criterion named stkId is used, and only its value is kept, as
            // an equality test; with none present no stock filter is added, and this initial value
            // never enters the list.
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
                ahv.setHomeAppCode("RNSN");
                // Access-control clause for app code RNSN; a null or empty result adds nothing.
                String authClause = EpbCommonQueryUtility.getUserAccessControlClause(ahv);
                if(authClause != null && authClause.length() != 0){
                    itemsList.add(new CriteriaItem(authClause));
                }
            }
            
            // Copies the list into an array in insertion order, so the criteria reach
            // toSQLWithAnds in the order they were added above.
            CriteriaItem[] criteriaItems = new CriteriaItem[itemsList.size()];
            int counter = 0;
            for (CriteriaItem i : itemsList) {
                criteriaItems[counter] = i;
                counter += 1;
            }

            List<Object> feedBackParameters = new ArrayList<Object>();
            local = false;
            // With no order items, rows are sorted by docDate, docId, lineNo and lineRecKey, with
            // a single false flag passed for those four columns; otherwise the block's own order
            // items decide the sort.
            preparedStatementSQL = SQLUtility.toSQLWithAnds(getTemplateClass(), null, criteriaItems, feedBackParameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(getOrderItems()));
            preparedStatementParameters = feedBackParameters.toArray();

            // toArray has already copied the values into a new array, so clearing the list leaves
            // preparedStatementParameters intact.
            feedBackParameters.clear();
        } catch (Throwable t) {
            // Any failure is logged and setup returns normally, so preparedStatementSQL and
            // preparedStatementParameters keep whatever they held before.
            LOG.error("error setting up", t);
        }
    }
}
