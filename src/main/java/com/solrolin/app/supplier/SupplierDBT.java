/*
 * Builds the SQL, bind values and local flag that the DatabaseBufferingThread base uses to search
 * Supplier rows. A mandatory clause holds the home organisation filter, plus a supplier-category
 * restriction for the user when one exists. It is ANDed with the block's criteria, joined by OR in
 * generic mode and by AND otherwise. Unlike the detail-capable loaders, it always queries
 * Supplier.class directly, and its default order is suppId alone.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SupplierDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String mandatoryClause;
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem;
            criteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(applicationHome.getOrgId());
            criteriaItem.setIncludingNull(false);
            criteriaItems.add(criteriaItem);
            
            // restrict to the supplier categories the user may see
            String userControlSQL = EpbCommonQueryUtility.getUserControlSupplierCatClause(new ApplicationHomeVariable(applicationHome), "SUPPLIER");
            // A null or empty restriction means no category limit applies, so only the orgId
            // criterion goes into the mandatory clause.
            if (userControlSQL != null && userControlSQL.length() != 0) {
                // replaceFirst removes the first "AND " in the text so that it can stand as one
                // raw criterion inside the AND-joined clause. For example, "AND X IN (1)" becomes
                // "X IN (1)".
                criteriaItems.add(new CriteriaItem(userControlSQL.replaceFirst("AND ", "")));
            }
            
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // With no application home there is no organisation or user to restrict by, so
            // NEVER_TRUE stands in for the whole mandatory clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        String preloadedClause;
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        // The mandatory clause is ANDed with the block's criteria even in generic mode, so OR
        // joining never widens results past the organisation and category limits.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        // When the block has no order items, rows are sorted by suppId with no direction flags.
        // Otherwise the block's order items are used alone.
        super.preparedStatementSQL = SQLUtility.toSQL(Supplier.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {PROPERTY_SUPP_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters are copied into a new array before the list is cleared, in the order the
        // two clauses were built.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(SupplierDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_SUPP_ID = "suppId";

    public SupplierDBT(Block block) {
        super(block);
    }
}
