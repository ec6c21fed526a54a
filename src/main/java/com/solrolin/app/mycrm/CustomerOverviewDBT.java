/*
 * Builds the main customer overview query when setup runs. The block's criteria are joined with
 * AND, or with OR in generic mode, and access filters from getMandatoryCriteriaItems are then
 * ANDed on. Both clause builders append to one shared parameter list, so the bind values follow
 * the order in which their placeholders appear. The finished SQL and values are left in inherited
 * fields for the base thread. For non-admin users a raw SQL customer-category clause from
 * EpbCommonQueryUtility is added.
 */
package com.solrolin.app.mycrm;

import com.bririren.beans.CustomerOverview;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds the customer overview query from the user's criteria plus access filters that are always
 * applied.
 */
public class CustomerOverviewDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(CustomerOverviewDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_CUST_ID = "custId";

    public CustomerOverviewDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // The flag is read from the master context; a stored value that is not a Boolean would
        // fail this cast.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        List<Object> feedBackParameters = new java.util.ArrayList<Object>();
        String criteriaClause;
        // A null flag counts as false, so criteria are joined with AND unless generic mode is
        // explicitly on.
        if (genericMode != null && genericMode) {
            criteriaClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);

        } else {
            criteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        // These filters are ANDed onto the user's criteria, so generic-mode ORs can never widen
        // results beyond the permitted org and customer categories.
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);

        String mandatoryCriteriaItemsClause;

        // An empty list occurs when DOCORGCONT is "Y" and no category clause applies, either
        // because the user is an admin or because the clause came back empty.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Parameters are appended after the user criteria's parameters, matching the order of
            // the clauses joined below.
            mandatoryCriteriaItemsClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // toArray has already copied the items into a new array, so clearing the list leaves
            // the clause built above unaffected.
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryCriteriaItemsClause = null;
        }


        // A null mandatory clause is passed when there are no access filters.
        String clause = SQLUtility.connectClausesWithAnds(new String[]{criteriaClause, mandatoryCriteriaItemsClause});

        super.local = false;
        // With no requested order, rows are sorted by customer id.
        super.preparedStatementSQL = SQLUtility.toSQL(CustomerOverview.class, null, clause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_CUST_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is a separate copy taken before the shared list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns an org filter unless the DOCORGCONT setting is "Y", plus a customer-category filter
     * for non-admin users. Admins get at most the org filter.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> mandatoryCriteriaList = new ArrayList<>();
        // Org and user both come from the current application home. The org becomes the filter
        // value and the user decides admin status.
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        String docOrgContFlag;
        // Only the exact string "Y" turns the org filter off; null, empty or lowercase values all
        // become "N".
        String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        if ("Y".equals(docOrgContSetting)) {
            docOrgContFlag = "Y";
        } else {
            docOrgContFlag = "N";
        }

        // Example: with DOCORGCONT unset the flag is "N", so an item orgId = home org is added and
        // rows of other orgs never appear.
        if (!"Y".equals(docOrgContFlag)) {
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(orgId);
            mandatoryCriteriaList.add(criteriaItem);
        }
        boolean isAdminUser = EpbCommonQueryUtility.isAdmin(userId);
        // Admins skip the category lookup entirely.
        if (isAdminUser) {
            return mandatoryCriteriaList;
        }
        // This is raw SQL text fetched for the CUSTOMER_OVERVIEW key.
        String userControlCustomerCatRefCustomerClause = EpbCommonQueryUtility.getUserControlCustomerCatRefCustomerClause(new ApplicationHomeVariable(applicationHome), "CUSTOMER_OVERVIEW");

        // A null or empty clause adds nothing, leaving only the org filter, if any.
        if (!(userControlCustomerCatRefCustomerClause == null || userControlCustomerCatRefCustomerClause.length() == 0)) {
            // The leading "AND " is stripped because the clause becomes a standalone criteria item
            // joined by the SQL utility.
            mandatoryCriteriaList.add(new CriteriaItem(userControlCustomerCatRefCustomerClause.replaceFirst("AND ", "")));
        }
        return mandatoryCriteriaList;
    }

}
