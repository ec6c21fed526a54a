/*
 * Builds the SQL and parameters that this DatabaseBufferingThread runs to load EpEditlog rows,
 * choosing one of two query shapes in setup. When the searching block lists EpEditlog records
 * itself, the query is limited to logs whose REC_KEY belongs to a SUPPLIER of the current
 * organisation, combined with the user's criteria. Otherwise only rows matching a recKey criterion
 * from the parent are loaded. Both paths set preparedStatementSQL and preparedStatementParameters
 * together from one feedBackParameters list, so parameters follow the order of the clauses built.
 */
package com.solrolin.app.supplier;

import com.bririren.beans.EpEditlog;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpEditlogDBT extends DatabaseBufferingThread {

    public EpEditlogDBT(Block block) {
        super(block);
    }

    public void setup() {
        final Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);

        // The searching block's template class picks the shape; any other class takes the detail
        // path.
        if (searchingBlock.getTemplateClass() == EpEditlog.class) {
            setupForMaster();
        } else {
            setupForDetail();
        }
    }

    private void setupForMaster() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);

        final List<Object> feedBackParameters = new ArrayList<Object>();

        final String mandatoryClause;
        // Without an application home there is no org id to filter on, so CriteriaItem.NEVER_TRUE
        // takes the place of the supplier restriction.
        if (applicationHome != null) {
            final List<CriteriaItem> subCriteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem subCriteriaItem = new CriteriaItem("REC_KEY IN (SELECT REC_KEY FROM SUPPLIER WHERE ORG_ID =?)");
            subCriteriaItem.addValue(applicationHome.getOrgId());
            subCriteriaItems.add(subCriteriaItem);
            final CriteriaItem[] mandatoryCriteriaItems = subCriteriaItems.toArray(new CriteriaItem[] {});
            // The org id is added to feedBackParameters before any user criteria, matching the
            // mandatory clause's place first in the combined clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems, feedBackParameters);


            subCriteriaItems.clear();
            Arrays.fill(mandatoryCriteriaItems, null);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        }

        final String preloadedClause;
        // In generic mode the user's criteria are joined with OR, so any one is enough; otherwise
        // all must hold. Either way the result is ANDed with the mandatory clause, so the
        // organisation limit still applies.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        super.local = false;
        // With no user ordering, rows are sorted by createDate; the empty boolean array gives no
        // direction flags for that column.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{EpEditlogDBT.CREATE_DATE}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    private void setupForDetail() {
        final List<Object> feedBackParameters = new ArrayList<Object>();

        // Stays NEVER_TRUE when the parent supplies no recKey criterion; otherwise the first
        // recKey criterion found is used and any later ones are ignored.
        CriteriaItem mandatoryCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (EpEditlogDBT.PROPERTY_REC_KEY.equals(criteriaItem.getFieldName())) {
                mandatoryCriteriaItem = criteriaItem;
                break;
            }
        }

        super.local = false;
        // Only that single criterion filters the detail rows; no organisation limit is added on
        // this path.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpEditlog.class, null, new CriteriaItem[]{mandatoryCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{EpEditlogDBT.CREATE_DATE}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }
    private final static Log LOG = LogFactory.getLog(EpEditlogDBT.class);

    private static final String PROPERTY_REC_KEY = "recKey";

    private static final String CREATE_DATE = "createDate";

    
}
