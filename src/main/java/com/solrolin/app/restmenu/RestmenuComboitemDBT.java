/*
 * Builds the SQL select and bound parameters for combo item rows before the buffering thread runs
 * its query. setup picks one of two paths from the master's searching block. When that block's
 * template is RestmenuComboitem itself, rows are searched directly, limited to the current
 * organisation and the user's criteria. Otherwise they are read as children of one combo group,
 * using only the refMenuId, orgId and groupNo criteria. Both paths set preparedStatementSQL,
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
import com.bririren.pst.entity.RestmenuComboitem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings({"AccessingNonPublicFieldOfAnotherObject"})
public class RestmenuComboitemDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // searchingBlock has to be present in the master context, since its template class is read
        // straight away.
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == RestmenuComboitem.class) {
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
        // Without an application home, the mandatory clause is built from CriteriaItem.NEVER_TRUE
        // instead of an organisation filter.
        if (applicationHome != null) {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

            CriteriaItem ci = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            ci.setKeyWord("=");
            ci.setValue(applicationHome.getOrgId());
            ci.setIncludingNull(false);
            criteriaItems.add(ci);

            // The criteria list and array are needed only to build the clause; both are emptied
            // right after.
            CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            mandatoryClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{
                        CriteriaItem.NEVER_TRUE
                    },
                    parameters);
        }
        // genericMode true joins the user's criteria with OR, so any one may match; otherwise all
        // must match. Both clauses append to the same parameters list, mandatory first, matching
        // their order in globalClause.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        globalClause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause,
                    preloadedClause
                });
        // With no user ordering, rows sort by menuId and then recKey; an empty boolean array is
        // passed for the sort flags.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, globalClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            PROPERTY_MENU_ID,
            PROPERTY_REC_KEY
        }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    private void setupForDetail() {
        // Each criterion starts as NEVER_TRUE, so if the caller leaves out any of refMenuId, orgId
        // or groupNo, the ANDed query finds nothing. If a field name appears twice, the later item
        // wins.
        CriteriaItem refMenuIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem groupNoCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_REF_MENU_ID.equals(criteriaItem.getFieldName())) {
                refMenuIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_GROUP_NO.equals(criteriaItem.getFieldName())) {
                groupNoCriteriaItem = criteriaItem;
            }
        }

        List<Object> parameters = new ArrayList<Object>();

        // Only the three located criteria reach the SQL; any other caller criteria are dropped
        // here. The default order is recKey alone.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(),
                null,
                new CriteriaItem[]{
                    refMenuIdCriteriaItem,
                    orgIdCriteriaItem,
                    groupNoCriteriaItem
                },
                parameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            PROPERTY_REC_KEY
        }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(RestmenuComboitemDBT.class);
    private final static String PROPERTY_MENU_ID = "menuId";
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_ORG_ID = "orgId";
    private final static String PROPERTY_REF_MENU_ID = "refMenuId";
    private final static String PROPERTY_GROUP_NO = "groupNo";

    public RestmenuComboitemDBT(final Block block) {
        super(block);
    }
}
