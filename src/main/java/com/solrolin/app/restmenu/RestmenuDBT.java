/*
 * Builds the SQL and parameters for the main menu query that the buffering thread runs. The where
 * clause ANDs two parts. The first holds criteria supplied by a RESTMENU value context plus a
 * filter on the home organisation. The second holds the user's own criteria. Rows are always
 * selected from the Restmenu table and ordered by menuId unless the user chose an order.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Restmenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings({"AccessingNonPublicFieldOfAnotherObject"})
public class RestmenuDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        String mandatoryClause;
        String preloadedClause;
        String globalClause;
        List<Object> parameters = new ArrayList<Object>();
        if (applicationHome != null) {
            // The org criterion is appended to the list returned by the RESTMENU context, and that
            // list is cleared once the clause is built.
            List<CriteriaItem> criteriaItems = this.getMandatoryCriteriaItems();

            CriteriaItem ci = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getOrgId());
            ci.setIncludingNull(false);
            criteriaItems.add(ci);

            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // With no application home, the mandatory part is built from CriteriaItem.NEVER_TRUE,
            // and no organisation filter is added.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{
                        CriteriaItem.NEVER_TRUE
                    },
                    parameters);
        }
        // genericMode true ORs the user's criteria together; otherwise they are ANDed. Parameters
        // keep appending to one list in clause order.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        globalClause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause,
                    preloadedClause
                });
        // Unlike the combo item and modifier queries, the table here is fixed to Restmenu rather
        // than the effective template class. Without user ordering, rows sort by menuId alone.
        super.preparedStatementSQL = SQLUtility.toSQL(Restmenu.class, null, globalClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            PROPERTY_MENU_ID
        }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    // Returns the mandatory criteria of the first RESTMENU among the value contexts, in array
    // order, or null when there is none.
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof RESTMENU) {
                return ((RESTMENU) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    private static final Log LOG = LogFactory.getLog(RestmenuDBT.class);
    private final static String PROPERTY_ORG_ID = "orgId";
    private final static String PROPERTY_MENU_ID = "menuId";

    public RestmenuDBT(final Block block) {
        super(block);
    }
}
