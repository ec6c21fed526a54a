/*
 * Builds the query that loads Plumas rows for a block. setup joins three filters into one WHERE
 * clause: the user's organisation taken from the ApplicationHome, an optional category clause from
 * UserAccessControl, and the block's own criteria. It then appends an ordering. The SQL text, its
 * parameter array and the local-query flag are left in inherited fields.
 */
package com.solrolin.app.plumas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.Plumas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PlumasDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(PlumasDBT.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_PLU_ID = "pluId";

    /** Creates a new instance of PlumasDBT */
    public PlumasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        //find the user identity
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        String orgIdOnlyClause;
        // One list collects the parameters of both the organisation clause and the block criteria,
        // so their order follows the order in which the clauses are built and then joined.
        List<Object> orgIdOnlyparameters = new ArrayList<Object>();
        if (applicationHome != null) {
            List<CriteriaItem> orgIdOnlyCriteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem orgIdOnly = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdOnly.setKeyWord("=");
            orgIdOnly.setValue(applicationHome.getOrgId());
            orgIdOnly.setIncludingNull(false);
            orgIdOnlyCriteriaItems.add(orgIdOnly);
            // The category restriction is added only when a non-null, non-empty clause comes back;
            // it is wrapped as a raw CriteriaItem and ANDed with the organisation filter.
            String categoryClause = UserAccessControl.getStkRefCatClause(applicationHome, "PLUMAS");
            if (categoryClause != null && categoryClause.length() != 0) {
                orgIdOnly = new CriteriaItem(categoryClause);
                orgIdOnlyCriteriaItems.add(orgIdOnly);
            }
            CriteriaItem[] orgIdOnlyCriteria = orgIdOnlyCriteriaItems.toArray(new CriteriaItem[0]);
            orgIdOnlyClause = SQLUtility.toClauseWithAnds(orgIdOnlyCriteria, orgIdOnlyparameters);
            orgIdOnlyCriteriaItems.clear();
            Arrays.fill(orgIdOnlyCriteria, null);
        } else {
            //no user identity found, return nothing
            orgIdOnlyClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, orgIdOnlyparameters);
        }
        String genericClause;
        // A null genericMode counts as false. In generic mode any one block criterion may match
        // (OR); otherwise all must match (AND).
        if (genericMode != null && genericMode) {
            genericClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), orgIdOnlyparameters);
        } else {
            genericClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), orgIdOnlyparameters);
        }
        // The organisation clause sits outside the generic clause and is ANDed with it, so OR mode
        // never reaches rows of another organisation.
        String finalClause = SQLUtility.connectClausesWithAnds(new String[]{orgIdOnlyClause, genericClause});
        // Without explicit order items from the block, rows are ordered by pluId alone.
        this.preparedStatementSQL = SQLUtility.toSQL(Plumas.class, null, finalClause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_PLU_ID}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        this.preparedStatementParameters = orgIdOnlyparameters.toArray();
        super.local = Master.isLocalQuery();
        orgIdOnlyparameters.clear();
    }
}
