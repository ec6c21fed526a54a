/*
 * Prepares the SQL text and parameters for a buffered database read, restricting rows to the
 * current organisation, permitted status flags, and the destination bean's customer, currency and
 * tax. setup takes the application home and the bean from the transfer-action context, and
 * getMandatoryCriteriaItems converts them into fixed conditions. setup then combines those
 * conditions with the block's own criteria and an ordering, and stores the result in the inherited
 * local, preparedStatementSQL and preparedStatementParameters fields. A missing context object, or
 * a failure while building the conditions, leaves those fields untouched.
 */
package com.solrolin.app.invn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnInvFromQuotDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnInvFromQuotDBT.class);
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    /**
     * Property names looked up reflectively on the destination bean.
     */
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_TAX_RATE = "taxRate";

    public TrnInvFromQuotDBT(Block block) {
        super(block);
    }

    /**
     * Bind values are appended in two stages, first from the fixed conditions and then from the
     * block's criteria, matching the order in which the two clauses are connected.
     */
    @Override
    public void setup() {
        ApplicationHome applicationHome = findApplicationHome();
        Object dtoObj = findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);

        if (applicationHome == null || dtoObj == null) {
            return;
        }
        List<Object> parameters = new ArrayList();
        List items = getMandatoryCriteriaItems(applicationHome, dtoObj);
        if (items == null) {
            return;
        }
        String mandatoryClause = items == null || items.isEmpty() ? null : SQLUtility.toClauseWithAnds((CriteriaItem[]) items.toArray(new CriteriaItem[0]), parameters);
        if (items != null && !items.isEmpty()) {
            items.clear();
        }
        String customCriteriaClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), parameters);
        String conjuncted = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, customCriteriaClause});
        super.local = false;
        // With no order items on the block, rows sort by docDate, docId, lineNo, using flags
        // false, true, true in toOrderBy. Any order items the block provides are used instead.
        super.preparedStatementSQL = (SQLUtility.toSQL(getTemplateClass(), null, conjuncted) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate", "docId", "lineNo"}, new boolean[]{false, true, true}) : SQLUtility.toOrderBy(getOrderItems())));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    /**
     * Builds, in order, the organisation, status, customer, currency and tax conditions. Any
     * Throwable, such as an unreadable bean property, is logged and turned into null, which makes
     * setup return without a query.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object dtoObj) {
        try {
            List retValue = new ArrayList();

            String TRNINACTIVEDOC = BusinessUtility.getAppSetting(applicationHome, "TRNINACTIVEDOC");
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            String locId = applicationHome.getLocId();

            CriteriaItem c = new CriteriaItem("ORG_ID = ? ");
            c.addValue(orgId);
            retValue.add(c);

            // The status filter depends on the application setting: exactly "N" keeps status E
            // only, while any other value, null included, allows E or F.
            if ("N".equals(TRNINACTIVEDOC)) {
                c = new CriteriaItem("STATUS_FLG = ? ");
                c.addValue("E");
                retValue.add(c);
            } else {
                c = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                c.addValue("E");
                c.addValue("F");
                retValue.add(c);
            }
            
            String custId = BeanUtils.getProperty(dtoObj, PROPERTY_CUST_ID);
            // The subquery accepts the bean's customer and its direct children within the
            // organisation: for custId C1, rows of C1 and of any customer with parent C1 qualify.
            // custId fills the first two placeholders and orgId the third.
            c = new CriteriaItem("CUST_ID IN "
                    + "(SELECT CUST_ID FROM CUSTOMER WHERE (CUST_ID = ? "
                    + "OR PARENT_CUST_ID = ?) AND ORG_ID = ?)");
            c.addValue(custId);
            c.addValue(custId);
            c.addValue(orgId);
            retValue.add(c);
            
            String currId = BeanUtils.getProperty(dtoObj, PROPERTY_CURR_ID);
            c = new CriteriaItem("CURR_ID = ? ");
            c.addValue(currId);
            retValue.add(c);
            
            String taxId = BeanUtils.getProperty(dtoObj, PROPERTY_TAX_ID);
            c = new CriteriaItem("TAX_ID = ? ");
            c.addValue(taxId);
            retValue.add(c);

            return retValue;
        } catch (Throwable ex) {
            LOG.error("error getting mandatory criteria items", ex);
        }
        return null;
    }
}
