/*
 * Builds the prepared SQL text and bound parameters for this buffering database thread: rows whose
 * suppId, currId and orgId equal those of the input action's destination bean and whose docDate
 * lies within a window of recent days. The constructor reads that window once from the MAXHISTORY
 * setting. setup ANDs the fixed conditions with optional location, stock and role-based access
 * conditions, appends an ordering, and writes the inherited preparedStatementSQL and
 * preparedStatementParameters fields. Errors raised in setup are logged and not propagated.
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

    /* internal constants definition */
    private static final Log LOG = LogFactory.getLog(HisgrDBT.class);
    /**
     * The NAME OF PROPERTY: docDate.
     */
    private static final String PROPERTY_DOC_DATE = "docDate";
    /**
     * The Name Of Property: docId.
     */
    private static final String PROPERTY_DOC_ID = "docId";
    /**
     * The Name Of Property: lineNo.
     */
    private static final String PROPERTY_LINE_NO = "lineNo";
    /**
     * The Name Of Property: lineRecKey.
     */
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    /**
     * The Name Of Property: stkId.
     */
    private static final String PROPERTY_STK_ID = "stkId";
    /**
     * The Name Of Property: suppId.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";
    /**
     * The Name Of Property: currId.
     */
    private static final String PROPERTY_CURR_ID = "currId";
    /**
     * The Name Of Property: orgId.
     */
    private static final String PROPERTY_ORG_ID = "orgId";
    /**
     * The Default Of MAX_DAY_OF_HISTORY.
     */
    private static final int DEF_MAX_DAY_OF_HISTORY = 90;

    /**
     * member variables
     */
    private int dayOfHistory = DEF_MAX_DAY_OF_HISTORY;

    public HisgrDBT(Block block) {
        super(block);
        try {
            // An absent setting fails at trim and a non-numeric one at parseInt; both leave the
            // 90-day default. " 45 " becomes a 45-day window. A negative number is not rejected
            // and would move the cutoff past today.
            dayOfHistory = Integer.parseInt(BusinessUtility.getSetting("MAXHISTORY").trim());
        } catch (Throwable exception) {
            dayOfHistory = DEF_MAX_DAY_OF_HISTORY;
        }
    }

    /**
     * Order of additions to conditionList: supplier, currency and organisation equalities, date
     * cutoff, then location, stock and access conditions where they apply. toSQLWithAnds ANDs them
     * and collects the values to bind into the list it is given.
     */
    @Override
    public void setup() {
        try {
            // obtain destination bean
            final Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            //get user id
            final ApplicationHome applicationHome = super.findApplicationHome();        
            // If no application home is found this dereference throws, and the catch at the end
            // handles it.
            final String userId = applicationHome.getUserId();

            final List<CriteriaItem> conditionList = new ArrayList<CriteriaItem>();

            final CriteriaItem suppEqItem = new CriteriaItem(PROPERTY_SUPP_ID, String.class);
            suppEqItem.setKeyWord("=");
            // The supplier is compared as the String that BeanUtils.getProperty returns. A null
            // destination bean, or one lacking suppId, throws and stops setup.
            suppEqItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID));
            conditionList.add(suppEqItem);

            final CriteriaItem currEqItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            currEqItem.setKeyWord("=");
            currEqItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID));
            conditionList.add(currEqItem);

            final CriteriaItem orgEqItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgEqItem.setKeyWord("=");
            orgEqItem.setValue(BeanUtils.getProperty(destinationBean, PROPERTY_ORG_ID));
            conditionList.add(orgEqItem);

            final Date now = BusinessUtility.today();
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            // Subtracting dayOfHistory from BusinessUtility.today() gives the cutoff; with 90,
            // documents from the last 90 calendar days pass, counted across month and year
            // boundaries.
            calendar.add(Calendar.DAY_OF_MONTH, -dayOfHistory);

            final CriteriaItem docDateGtEItem = new CriteriaItem(PROPERTY_DOC_DATE, Date.class);
            docDateGtEItem.setKeyWord(">=");
            docDateGtEItem.setValue(calendar.getTime());
            conditionList.add(docDateGtEItem);

            // security control
            final String docLocCont = BusinessUtility.getSetting("DOCLOCCONT");
            // Location filtering applies only to non-admin users when DOCLOCCONT equals "Y"
            // exactly. Its one placeholder takes userId, so only locations listed for that user in
            // EP_USER_LOC match.
            if (!BusinessUtility.isAdmin(userId) && "Y".equals(docLocCont)) {
                final CriteriaItem locationItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                locationItem.addValue(userId);
                conditionList.add(locationItem);
            }

            // take over the stkId criterion from the search criteria, if any
            CriteriaItem stkEqItem = CriteriaItem.NEVER_TRUE;
            CriteriaItem[] criteria = super.getCriteriaItems();
            // The first criterion named stkId, if any, is turned into an equality on its value
            // regardless of its original keyword. NEVER_TRUE is overwritten before being added, so
            // no stkId criterion means no stock condition at all.
            for (CriteriaItem c : criteria) {
                if (PROPERTY_STK_ID.equals(c.getFieldName())) {
                    stkEqItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                    stkEqItem.setKeyWord("=");
                    stkEqItem.setValue(c.getValue());
                    conditionList.add(stkEqItem);
                    break;
                }
            }

            // Role-based Security
            if (!BusinessUtility.isAdmin(userId)) {
                ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
                ahv.setHomeAppCode("GRN");
                final String sql = EpbCommonQueryUtility.getUserAccessControlClause(ahv);
                // A null or empty clause returned for the GRN code is skipped; otherwise the raw
                // fragment is added as a condition unchanged.
                if (sql != null && sql.length() != 0) {
                    final CriteriaItem criterion = new CriteriaItem(sql);
                    conditionList.add(criterion);
                }
            }

            final CriteriaItem items[] = new CriteriaItem[conditionList.size()];
            int index = 0;
            for (CriteriaItem c : conditionList) {
                items[index] = c;
                index++;
            }

            final List<Object> list = new ArrayList<Object>();
            super.local = false;
            // Without caller order items, the default order is docDate, docId, lineNo, lineRecKey
            // with the one flag false. With them, the caller's order is used instead.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, items, list) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = list.toArray();
            // Clearing the list is harmless because toArray already copied the values into a new
            // array.
            list.clear();
        } catch (Throwable th) {
            // Because the error is only logged, a failure before the assignments above keeps the
            // statement fields at their previous values.
            LOG.error("error setting up", th);
        }
    }
}
