/*
 * Sets up the query for an enquiry panel that lists earlier sales order lines for one stock item.
 * setup combines the receiving document's organisation, an optional filter on the user's locations
 * and the stock code from the incoming criteria into one AND-joined clause. It stores the SQL and
 * the values bound in clause order in the inherited fields. When the user chose no order, rows are
 * sorted by document date and id.
 */
package com.solrolin.app.quotn.ginputb2b;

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

/**
 * Lists the purchase side of earlier sales order lines of the input row's stock item, in the receiving
 * document's organisation (and, for users other than admin with DOCLOCCONT on, their assigned
 * locations), newest first.
 */
public class EnqsopurDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(EnqsopurDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";

    public EnqsopurDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        try {
            // The receiving header comes from the input action's context and is looked up outside
            // any value list.
            Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            ApplicationHome applicationHome = super.findApplicationHome();
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdCriteriaItem.setKeyWord("=");
            // The organisation is the header's orgId read as text; when there is no header it
            // falls back to the user's organisation.
            orgIdCriteriaItem.setValue(destinationBean == null ? applicationHome.getOrgId() : BeanUtils.getProperty(destinationBean, PROPERTY_ORG_ID));
            criteriaItems.add(orgIdCriteriaItem);
            if (!BusinessUtility.isAdmin(applicationHome.getUserId()) && "Y".equals(BusinessUtility.getSetting("DOCLOCCONT"))) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT EP_USER_LOC.LOC_ID FROM EP_USER_LOC WHERE EP_USER_LOC.USER_ID = ?)");
                locIdCriteriaItem.addValue(applicationHome.getUserId());
                criteriaItems.add(locIdCriteriaItem);
            }
            // NEVER_TRUE is kept when no stkId criterion arrives from the framework, so the stock
            // filter is always present in the clause.
            CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
            // The loop stops at the first stkId criterion and keeps only its value, always
            // compared with "=".
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                    stkIdCriteriaItem.setKeyWord("=");
                    stkIdCriteriaItem.setValue(criteriaItem.getValue());
                    break;
                }
            }
            criteriaItems.add(stkIdCriteriaItem);
            List<Object> feedbackValues = new ArrayList<Object>();
            super.local = false;
            // Values are appended in criteria order (organisation, the user id when location
            // control applies, stock code), matching the placeholders.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, criteriaItems.toArray(new CriteriaItem[0]), feedbackValues)
                    + (super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_DOC_ID}, new boolean[]{false, false})
                    : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedbackValues.toArray();
            feedbackValues.clear();
        } catch (Throwable throwable) {
            // A failure is logged and the inherited SQL fields are left as they were.
            LOG.error("error setting up", throwable);
        }
    }
}
