/*
 * Builds, in setup, the parameterised query this buffering thread runs. Customer, currency and
 * organisation come from the input action's destination bean, and the stock ID comes from the
 * thread's criteria items. A location restriction applies only to non-admin users when DOCLOCCONT
 * is "Y". The five items are ANDed by SQLUtility, an ORDER BY is appended, and the SQL and bind
 * values are stored in DatabaseBufferingThread fields.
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

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EnqsoDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        try {
            // The filter values are read from the input action's destination bean, which has to be
            // in the value contexts already.
            Object viewBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            ApplicationHome home = super.findApplicationHome();
            String userId = home.getUserId();
            // Items are placed by index (0, 1, 3, 4, then 2), so each slot's position is fixed by
            // its index, not by when it is written.
            CriteriaItem[] myCriteriaItems = new CriteriaItem[5];

            CriteriaItem custIdCriteriaItem = new CriteriaItem(PROPERTY_CUST_ID, String.class);
            custIdCriteriaItem.setKeyWord("=");
            // BeanUtils.getProperty gives back a String, matching the item's declared String.class
            // type.
            custIdCriteriaItem.setValue(BeanUtils.getProperty(viewBean, PROPERTY_CUST_ID));
            myCriteriaItems[0] = custIdCriteriaItem;

            CriteriaItem currIdCriteriaItem = new CriteriaItem(PROPERTY_CURR_ID, String.class);
            currIdCriteriaItem.setKeyWord("=");
            currIdCriteriaItem.setValue(BeanUtils.getProperty(viewBean, PROPERTY_CURR_ID));
            myCriteriaItems[1] = currIdCriteriaItem;

            CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdCriteriaItem.setKeyWord("=");
            orgIdCriteriaItem.setValue(BeanUtils.getProperty(viewBean, PROPERTY_ORG_ID));
            myCriteriaItems[3] = orgIdCriteriaItem;

            // "1=1" is true for all rows; it keeps slot 4 occupied without filtering when no
            // location rule is needed.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("1=1");
            String docloccont = BusinessUtility.getSetting("DOCLOCCONT");

            // "Y".equals(docloccont) treats a missing setting as off rather than throwing.
            if (!BusinessUtility.isAdmin(userId) && "Y".equals(docloccont)) {
                locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                // Binds userId to the subquery's single ?, so only locations assigned to the user
                // in EP_USER_LOC are returned.
                locIdCriteriaItem.addValue(userId);
            }
            myCriteriaItems[4] = locIdCriteriaItem;

            // CriteriaItem.NEVER_TRUE remains when no stkId criterion is present; duplicates are
            // ignored after the first because of the break.
            CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
            for(CriteriaItem criteriaItem : super.getCriteriaItems()){
                if(PROPERTY_STK_ID.equals(criteriaItem.getFieldName())){
                    stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                    stkIdCriteriaItem.setKeyWord("=");
                    stkIdCriteriaItem.setValue(criteriaItem.getValue());
                    break;
                }
            }
            myCriteriaItems[2] = stkIdCriteriaItem;

            List<Object> feedbackValues = new ArrayList<Object>();
            super.local = false;
            // toSQLWithAnds fills feedbackValues with the values to bind, later stored as the
            // statement parameters.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, myCriteriaItems, feedbackValues);
            // ordering
            super.preparedStatementSQL += (super.getOrderItems().length == 0)
                    ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID, PROPERTY_LINE_NO, PROPERTY_LINE_REC_KEY},
                    new boolean[]{false})
                    : SQLUtility.toOrderBy(super.getOrderItems());

            // List.toArray produces a new array, so the following clear leaves the stored
            // parameters intact.
            super.preparedStatementParameters = feedbackValues.toArray();
            feedbackValues.clear();
        } catch (Throwable throwable) {
            // Failures are only logged; fields set before the error keep their values and the rest
            // stay unset.
            LOG.error("error setting up", throwable);
        }
    }

    private static final Log LOG = LogFactory.getLog(EnqsoDBT.class);
    /**
     * Default sort columns, taken only when no order items were supplied.
     */
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_LINE_REC_KEY = "lineRecKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ORG_ID = "orgId";

    public EnqsoDBT(Block coupledBlock) {
        super(coupledBlock);
    }
}
