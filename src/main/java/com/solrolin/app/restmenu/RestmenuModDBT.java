/*
 * Builds the SQL select and bound parameters for menu modifier rows before the buffering thread
 * runs its query. setup picks one of two paths from the master's searching block. When that
 * block's template is RestmenuMod itself, modifiers are searched directly, limited to the current
 * organisation and the user's criteria. Otherwise they are read as children of one menu, using
 * only the menuId and orgId criteria. Both paths set preparedStatementSQL,
 * preparedStatementParameters and local on the superclass, and the parameter list is filled in the
 * same order the clauses are joined.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.RestmenuMod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings({"AccessingNonPublicFieldOfAnotherObject"})
public class RestmenuModDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // searchingBlock has to be present in the master context, since its template class is read
        // straight away.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == RestmenuMod.class) {
            this.setupForMaster();
        } else {
            this.setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        String mandatoryClause;
        String preloadedClause;
        String globalClause;
        List<Object> parameters = new ArrayList<Object>();
        // The org criterion always uses "=" and excludes nulls, so rows with no orgId never match.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            CriteriaItem ci = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getOrgId());
            ci.setIncludingNull(false);
            criteriaItems.add(ci);

            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            // The criteria list and array are needed only to build the clause; both are emptied
            // right after.
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // With no application home, the mandatory clause is built from CriteriaItem.NEVER_TRUE
            // instead of an organisation filter.
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{
                        CriteriaItem.NEVER_TRUE
                    },
                    parameters);
        }
        // genericMode true ORs the user's criteria so any one may match; otherwise all must match.
        // The mandatory parameters come first in the shared list, matching the clause order.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        globalClause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause,
                    preloadedClause
                });
        // Without user ordering, rows sort by menuId and then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, globalClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            PROPERTY_MENU_ID,
            PROPERTY_REC_KEY
        }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        // Both criteria start as NEVER_TRUE, so leaving out either menuId or orgId gives a query
        // that finds nothing. A repeated field name keeps the later item.
        CriteriaItem menuIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_MENU_ID.equals(criteriaItem.getFieldName())) {
                menuIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            }
        }

        List<Object> parameters = new ArrayList<Object>();

        // Only the two located criteria reach the SQL; the default order is recKey alone.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(),
                null,
                new CriteriaItem[]{
                    menuIdCriteriaItem,
                    orgIdCriteriaItem
                },
                parameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            PROPERTY_REC_KEY
        }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(RestmenuModDBT.class);
    private final static String PROPERTY_MENU_ID = "menuId";
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_ORG_ID = "orgId";

    public RestmenuModDBT(final Block block) {
        super(block);
    }
}
