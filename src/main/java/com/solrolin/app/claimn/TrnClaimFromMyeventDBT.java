/*
 * Loads the rows for the claim transfer action. setup composes one parameterized SELECT and stores
 * it, with its parameter values, in the inherited preparedStatementSQL and
 * preparedStatementParameters fields. The WHERE clause ANDs two mandatory conditions with the
 * user's criteria. The mandatory conditions are the signed-in organization and the employee id
 * taken from the transfer's destination bean.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Database buffering thread for TrnClaimFromMyevent transfer action
 */
public class TrnClaimFromMyeventDBT
        extends DatabaseBufferingThread {

    /**
     * Event date
     */
    private static final String EVENT_DATE = "eventDate";
    /**
     * Employee id
     */
    private static final String PROPERTY_EMP_ID = "empId";

    /**
     * Does nothing unless both the application home and the destination bean are found, so the
     * inherited statement fields stay untouched.
     */
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn(
                "destinationBean",
                TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);

        if (applicationHome != null && destinationBean != null) {
            // Both toClauseWithAnds calls append to this one list. Mandatory values come first,
            // which matches the mandatory clause being listed first when the clauses are joined,
            // so each ? lines up with its value.
            List<Object> feedBackParameters = new ArrayList<Object>();
            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(
                    applicationHome, destinationBean);
            String mandatoryClause;
            if (mandatoryCriteriaItems != null
                    && !mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = SQLUtility.toClauseWithAnds(
                        mandatoryCriteriaItems.toArray(
                        new CriteriaItem[]{}), feedBackParameters);
                mandatoryCriteriaItems.clear();
            } else {
                mandatoryClause = null;
            }
            String preloadedClause = SQLUtility.toClauseWithAnds(
                    super.getCriteriaItems(), feedBackParameters);
            String combinedClause = SQLUtility.connectClausesWithAnds(
                    new String[]{mandatoryClause, preloadedClause});
            super.local = false;
            // With no user sort, rows are ordered by empId then eventDate, using the flags true
            // and false. Otherwise the user's order items apply.
            super.preparedStatementSQL = SQLUtility.toSQL(
                    super.getTemplateClass(), null, combinedClause) +
                    (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                    new String[]{PROPERTY_EMP_ID, EVENT_DATE},
                    new boolean[]{true, false})
                    : SQLUtility.toOrderBy(
                    super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            // toArray copied the values into a new array, so clearing the list leaves the stored
            // parameters intact.
            feedBackParameters.clear();
        }
    }
    /**
     * The shared class logger; getMandatoryCriteriaItems writes failures to it.
     */
    private static final Log LOG = LogFactory.getLog(TrnClaimFromMyeventDBT.class);

    /**
     * Gets the mandatory criteria items (organization and employee of the destination bean).
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(
            ApplicationHome applicationHome, Object destinationBean) {
        // Any Throwable, such as a destination bean without an empId property, is logged and
        // turned into null. setup then drops the mandatory clause.
        try {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem(
                    "ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);

            // A null empId is still added as the bound value of the EMP_ID condition.
            String empId = (String) BeanUtils.getProperty(
                    destinationBean, PROPERTY_EMP_ID);

            CriteriaItem empIdCriteriaItem = new CriteriaItem(
                    "EMP_ID = ? ");
            empIdCriteriaItem.addValue(empId);
            criteriaItems.add(empIdCriteriaItem);

            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }

    /**
     * Constructor
     */
    public TrnClaimFromMyeventDBT(Block destinationBlock) {
        super(destinationBlock);
    }
}
