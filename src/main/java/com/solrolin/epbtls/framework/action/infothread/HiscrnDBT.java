/*
 * Builds the SQL text and bind parameters for a buffered query of document lines for one customer,
 * currency and organisation, with all three taken from the destinationBean in the input action's
 * value context. The constructor sets the length of the docDate look-back window. setup gathers
 * equality, date, location, stock and access-control criteria into a list, then turns them into a
 * WHERE clause and ORDER BY. It stores the results in the inherited preparedStatementSQL and
 * preparedStatementParameters fields, which are assigned only when every step succeeds.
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
public class HiscrnDBT extends DatabaseBufferingThread {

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
     * Days subtracted from today to form the docDate lower bound; the constructor sets it and each
     * setup call reads it.
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
    
    /**
     * Creates a new instance of HiscrnDBT
     * @param block block instance to which the DatabaseBufferingThread instance is attached
     */
    public HiscrnDBT(Block block) {
        super(block);
        try{
            // For example, a MAXHISTORY value of "60" gives a 60-day window; a missing setting
            // throws on trim and unparsable text throws on parseInt, and both cases return to 90.
            dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        }catch(Throwable t){
            dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }

    public void setup() {

        try {
            Object destinationBean;
            // A null result or a bean missing custId, currId or orgId makes the
            // BeanUtils.getProperty calls below throw, which ends setup through the final catch.
            destinationBean = ValueContextUtility.findValueIn(getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);

            ApplicationHome applicationHome = findApplicationHome();
            String currentUserId = applicationHome.getUserId();
            List<CriteriaItem> itemsList = new ArrayList<CriteriaItem>();

            String basedPropertyName = null;

            // Customer, currency and organisation are each matched with "=" against the bean's
            // property read as a string.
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
            // Calendar.add handles month and year rollover, so a window of 90 puts the bound 90
            // calendar days before BusinessUtility.today(), keeping that value's time of day.
            Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            cal.add(Calendar.DATE, -dayOfHistory);
            
            CriteriaItem documentDateStartCriteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            documentDateStartCriteriaItem.setKeyWord(">=");
            documentDateStartCriteriaItem.setValue(cal.getTime());
            itemsList.add(documentDateStartCriteriaItem);            
            
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");
            // Restricts by location only for non-admin users, and only when DOCLOCCONT equals "Y"
            // exactly; null or any other text leaves locations unrestricted.
            if (!BusinessUtility.isAdmin(currentUserId)&& "Y".equals(docloccont)) {

                CriteriaItem ci = new CriteriaItem("LOC_ID IN " + "(" + "SELECT EP_USER_LOC.LOC_ID " + "FROM EP_USER_LOC " + "WHERE EP_USER_LOC.USER_ID = ?" + ")");
                // Binds the user id to the single ? so only locations this user has in EP_USER_LOC
                // qualify.
                ci.addValue(currentUserId);               
                itemsList.add(ci);
                
            }
            
            // The loop takes the value of the first block criterion whose field is stkId and adds
            // an equality test on it, then stops; if none matches, no stock filter is added and
            // this initial value is not put in the list.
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
                // App code CRNN selects the access-control clause; a null or empty clause adds no
                // criterion.
                ahv.setHomeAppCode("CRNN");
                String authClause = EpbCommonQueryUtility.getUserAccessControlClause(ahv);
                if(authClause != null && authClause.length() != 0){
                    itemsList.add(new CriteriaItem(authClause));
                }
            }
            
            // The array keeps the list's order, so criteria go to toSQLWithAnds in the order they
            // were built.
            CriteriaItem[] criteriaItems = new CriteriaItem[itemsList.size()];
            int counter = 0;
            for (CriteriaItem i : itemsList) {
                criteriaItems[counter] = i;
                counter += 1;
            }

            List<Object> feedBackParameters = new ArrayList<Object>();
            local = false;
            // An empty order list falls back to sorting by docDate, docId, lineNo and lineRecKey,
            // passing one false flag for the four columns; otherwise the block's own order items
            // are used.
            preparedStatementSQL = SQLUtility.toSQLWithAnds(getTemplateClass(), null, criteriaItems, feedBackParameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(getOrderItems()));
            preparedStatementParameters = feedBackParameters.toArray();

            // The parameter array is a separate copy made by toArray, so clearing the list here
            // does not empty preparedStatementParameters.
            feedBackParameters.clear();
        } catch (Throwable t) {
            // Errors are only logged; setup returns normally and the statement fields are left as
            // they were before the call.
            LOG.error("error setting up", t);
        }
    }
}
