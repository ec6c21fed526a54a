/*
 * Builds the query for the current user's cart rows. Two criteria are ANDed: the home's
 * organisation ID and its user ID. The SQL and bind values go into the inherited
 * prepared-statement fields, ordered by recKey unless the caller supplied order items.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * DBT for EpCart.
 *
 */
public class EpCartDBT extends DatabaseBufferingThread {

    /**
     * Returns without building SQL when no application home can be found.
     */
    @Override
    public void setup() {
        try {
            // Corresponds to the ApplicationHome instance.
            ApplicationHome applicationHome = this.findApplicationHome();
            if (applicationHome == null) {
                return;
            }
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            CriteriaItem criteriaItem2 = new CriteriaItem(PROPERTY_USER_ID, String.class);
            criteriaItem2.setKeyWord("=");
            criteriaItem2.setValue(applicationHome.getUserId());
            List<Object> feedBackParameters = new ArrayList<Object>();
            this.local = false;
            // Bind values are collected in criteria order, organisation then user, so the
            // parameter array lines up with the placeholders in the generated WHERE clause.
            this.preparedStatementSQL = SQLUtility.toSQLWithAnds(this.getTemplateClass(), null,
                    new CriteriaItem[]{criteriaItem, criteriaItem2}, feedBackParameters) + (this.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{
                    PROPERTY_REC_KEY,}, new boolean[]{true}) : SQLUtility.toOrderBy(this.getOrderItems()));
            // The parameters are copied into an array before the working list is cleared.
            this.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();

        } catch (Throwable th) {
            // Errors are logged and swallowed, so callers get no exception from setup.
            LOG.error("error setting up", th);
        }
    }
    /**
     * The logger.
     */
    private static final Log LOG = LogFactory.getLog(EpCartDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_USER_ID = "userId";
    private static final String PROPERTY_REC_KEY = "recKey";

    /**
     * Creates new EpCartDBT.
     *
     * @param block the Block instance that holds EpCart entities.
     */
    public EpCartDBT(Block block) {
        // The block holds the cart entities; no query is built until setup runs.
        super(block);
    }
}
