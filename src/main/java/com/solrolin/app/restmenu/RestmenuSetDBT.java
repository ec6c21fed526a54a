/*
 * Builds the prepared SELECT and its bound parameters for RestmenuSet rows. If the searching block
 * found in the master context holds RestmenuSet, rows are limited to the home organisation and the
 * user's criteria are added with AND, or with OR in generic mode. For any other searching block,
 * set lines are read for one parent menu by matching its menuId against refMenuId, together with
 * the orgId criterion. Each path fills preparedStatementSQL, preparedStatementParameters and
 * local.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.RestmenuSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * &lt;RestmenuSetDBT&gt; is responsible for forming SQL for RestmenuSet.
 *
 */
public class RestmenuSetDBT
        extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Block searchingBlock =
                (Block) super.findValueIn(
                        "searchingBlock",
                        Master.CONTEXT_NAME_MASTER,
                        false);
        // The Class objects are compared by identity, so only an exact RestmenuSet template
        // selects the master query; any other template, or a null one, selects the detail query.
        if (searchingBlock.getTemplateClass() == RestmenuSet.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome homeVariable = super.findApplicationHome();
        Boolean genericMode =
                (Boolean) super.findValueIn(
                        "genericMode",
                        Master.CONTEXT_NAME_MASTER,
                        false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        // The home's org id becomes a required equality on orgId with nulls excluded. When no home
        // is found, CriteriaItem.NEVER_TRUE forms the mandatory clause instead.
        if (homeVariable != null) {
            List<CriteriaItem> items = new ArrayList<CriteriaItem>();
            CriteriaItem item = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            item.setKeyWord("=");
            item.setValue(homeVariable.getOrgId());
            item.setIncludingNull(false);
            items.add(item);
            CriteriaItem[] items1 = items.toArray(new CriteriaItem[]{});
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    items1, feedBackParameters);
            // The temporary list and array are emptied once the clause and its parameter exist;
            // neither is read afterwards.
            items.clear();
            Arrays.fill(items1, null);
        } else {
            mandatoryClause =
                    SQLUtility.toClauseWithAnds(
                            new CriteriaItem[]{CriteriaItem.NEVER_TRUE},
                            feedBackParameters);
        }
        String criteriaClause;
        // A null genericMode is treated as false. Both clause builders append to the same
        // feedBackParameters, and the mandatory clause comes first, matching its position in the
        // joined WHERE text.
        if ((genericMode != null) && genericMode) {
            criteriaClause =
                    SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            criteriaClause =
                    SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String mainSQL =
                SQLUtility.connectClausesWithAnds(
                        new String[]{mandatoryClause, criteriaClause});
        // The block's order items decide the ORDER BY; with none, rows sort by menuId then recKey.
        super.preparedStatementSQL =
                SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, mainSQL) +
                (super.getOrderItems().length == 0 ?
                        SQLUtility.toOrderBy(
                                new String[]{PROPERTY_MENU_ID, PROPERTY_REC_KEY},
                                new boolean[]{})
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters are copied to an array before the list is cleared, so the stored array
        // keeps its values.
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private void setupForDetail() {
        // Both items start as NEVER_TRUE, so the query still receives two items when the menuId or
        // orgId criterion is absent; if a field appears more than once, the last one is used.
        CriteriaItem masterCI = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem item : super.getCriteriaItems()) {
            if (PROPERTY_MENU_ID.equals(item.getFieldName())) {
                // The menuId criterion is turned into refMenuId equal to the same value, since a
                // set line keeps its parent menu in refMenuId. For example, menuId M01 becomes
                // refMenuId = M01; the original keyword is not carried over.
                CriteriaItem item0 = new CriteriaItem(PROPERTY_REF_MENU_ID, String.class);
                item0.setKeyWord("=");
                item0.setValue(item.getValue());
                masterCI = item0;
            } else if (PROPERTY_ORG_ID.equals(item.getFieldName())) {
                orgIdItem = item;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Other criteria and genericMode do not affect the detail query, which sorts by recKey
        // unless order items are given.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                        super.getEffectiveTemplateClass(), null,
                        new CriteriaItem[]{masterCI, orgIdItem},
                        feedBackParameters) +
                (super.getOrderItems().length == 0 ?
                        SQLUtility.toOrderBy(
                                new String[]{PROPERTY_REC_KEY},
                                new boolean[]{})
                        : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        feedBackParameters.clear();
    }

    private static final Log LOG =
            LogFactory.getLog(RestmenuSetDBT.class);

    private static final String PROPERTY_MENU_ID = "menuId";
    private static final String PROPERTY_REF_MENU_ID = "refMenuId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_ORG_ID = "orgId";

    /**
     * Creates a new instance of &lt;RestmenuSetDBT&gt;.
     */
    public RestmenuSetDBT(Block block) {
        super(block);
    }
}
