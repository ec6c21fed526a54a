/*
 * Builds the parameterised SQL that lists document lines for the supplier, currency and
 * organisation of the bean being edited, within a recent date window, and optionally for one stock
 * item. The constructor fixes the window length in days. setup gathers equality filters from the
 * destination bean, a date cutoff, optional location and access-control clauses and a stock filter
 * taken from the caller's criteria. It turns them into SQL through SQLUtility, leaving the text in
 * preparedStatementSQL and the bound values in preparedStatementParameters.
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

public class HisgrDBT extends DatabaseBufferingThread {
    
    /* static fields - belongs to class
    ---------------------------------- */    
    private static final Log LOG = LogFactory.getLog(HisgrDBT.class);
   
    
    /* static final fields - belongs to class
    --------------------------------------- */    
    private final static String PROPERTY_DOC_DATE = "docDate";
    private final static String PROPERTY_DOC_ID = "docId";
    private final static String PROPERTY_LINE_NO = "lineNo";
    private final static String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private final static String PROPERTY_STK_ID = "stkId";
    private final static String PROPERTY_SUPP_ID = "suppId";
    private final static String PROPERTY_CURR_ID = "currId";
    private final static String PROPERTY_ORG_ID = "orgId";
    /**
     * Window length used whenever MAXHISTORY cannot be parsed.
     */
    private final static int DEF_MAX_DAY_OF_HISTORY = 90;
   
    
    /* instance field - belongs to inst
    ---------------------------------*/    
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;        
    
    /* constructor
    ---------------------------------*/
    public HisgrDBT(Block block) {
        super(block);
        try {
            // A missing setting makes trim fail and non-numeric text makes parseInt fail; either
            // way the catch keeps 90 days, while " 45 " becomes 45.
            this.dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        } catch (Throwable t) {
            this.dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }    
    }
    
    public void setup() {
        try {
            // If this lookup yields no bean, the getProperty calls below throw and control jumps
            // to the logging catch.
            Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            ApplicationHome applicationHome = super.findApplicationHome();
            String userId = applicationHome.getUserId();
            List<CriteriaItem> mandatorCriteriaItems = new ArrayList();
            
            // Three equality filters copy the supplier, currency and organisation straight from
            // the destination bean, so matching rows must share all three.
            CriteriaItem custIdCriteriaItem = new CriteriaItem(PROPERTY_SUPP_ID, String.class);
            custIdCriteriaItem.setKeyWord("=");
            custIdCriteriaItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID));
            mandatorCriteriaItems.add(custIdCriteriaItem);
                    
            CriteriaItem currIdCriteriaItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            currIdCriteriaItem.setKeyWord("=");
            currIdCriteriaItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID));
            mandatorCriteriaItems.add(currIdCriteriaItem);
            
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_ORG_ID));
            mandatorCriteriaItems.add(orgIdCriteriaItem);                        
            
            Date today = BusinessUtility.today();
            Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            // Calendar.add rolls over month and year ends: today 15 March in a non-leap year minus
            // 30 days gives 13 February, and only rows dated on or after that pass the >= filter.
            cal.add(Calendar.DAY_OF_MONTH, -dayOfHistory);
            CriteriaItem docDateCriteriaItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            docDateCriteriaItem.setKeyWord(">=");
            docDateCriteriaItem.setValue(cal.getTime());
            mandatorCriteriaItems.add(docDateCriteriaItem);
            // restrict to the user's locations when document location control is on
            String docloccont= BusinessUtility.getSetting("DOCLOCCONT");
            // Applies only to non-administrators and only when the setting is exactly "Y"; a null
            // or "y" setting skips it.
            if (!BusinessUtility.isAdmin(userId) &&("Y".equals(docloccont))) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                // Fills the one ? in the subquery with the current user id.
                locIdCriteriaItem.addValue(userId);
                mandatorCriteriaItems.add(locIdCriteriaItem);
            }

            CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
            // Takes the value of the first caller criterion named stkId into a new equality filter
            // and stops; other caller criteria are not used, since null is passed as extra
            // criteria below.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (!PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    continue;
                }
                stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(criteriaItem.getValue());
                mandatorCriteriaItems.add(stkIdCriteriaItem);
                break;
            }            
                        
            // For non-administrators, the access-control clause built for the GRN application code
            // is appended as raw criteria when it is neither null nor empty.
            if (!BusinessUtility.isAdmin(userId)) {
                ApplicationHomeVariable preference = new ApplicationHomeVariable(applicationHome);
                preference.setHomeAppCode("GRN");
                String accessControlQuery = EpbCommonQueryUtility.getUserAccessControlClause(preference);
                if (accessControlQuery != null && accessControlQuery.length() != 0) {                    
                    mandatorCriteriaItems.add(new CriteriaItem(accessControlQuery));
                }
            }
            
            // Same order as the list, which is the order the items are combined in.
            CriteriaItem[] mandatorCriteriaItemsArray = new CriteriaItem[mandatorCriteriaItems.size()];
            int i = 0;
            for (CriteriaItem ci : mandatorCriteriaItems) {
                mandatorCriteriaItemsArray[i] = ci;
                i++;
            }
            
            List feedBackParameters = new ArrayList();
            super.local = false;
            // All items are combined with AND while their values are gathered into
            // feedBackParameters; the default ordering is document date, document id, line number
            // and line record key unless the caller supplied order items.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                    super.getTemplateClass(),
                    null, //no more criteria items
                    mandatorCriteriaItemsArray,
                    feedBackParameters) + 
                    (super.getOrderItems().length == 0 ? 
                            SQLUtility.toOrderBy(new String[] {PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[] {false}) :
                            SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            // The parameters array is a separate copy, so this clear does not empty it.
            feedBackParameters.clear();
        } catch (Throwable t) {
            // Errors are logged and not rethrown; whatever was already assigned stays as it is.
            LOG.error("error setting up", t);
        }
    }
}
