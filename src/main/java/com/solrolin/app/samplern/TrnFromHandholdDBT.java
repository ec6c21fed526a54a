/*
 * Builds the query behind the transfer dialog's list. An optional mandatory clause is joined by
 * AND with the user's criteria, rows are selected from the block's template class, and they are
 * ordered by docId unless the block supplies its own order. Values for both clauses are gathered
 * in one list while the clauses are built, then copied into the inherited statement parameters.
 * The mandatory list is always empty here, so only the user's criteria filter the rows.
 */
package com.solrolin.app.samplern;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Buffers the TrnFromHandhold rows offered by the transfer dialog.
 */
public class TrnFromHandholdDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnFromHandholdDBT.class);

    public TrnFromHandholdDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // destinationBean is fetched before the null check and is only handed to
        // getMandatoryCriteriaItems, which does not use it.
        Object destinationBean = super.findValueIn(TransferAction.VALUE_ID_DESTINATION_BEAN, TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // Without a user identity nothing is offered.
        if (applicationHome == null) {
            // Returning here leaves preparedStatementSQL and preparedStatementParameters as they
            // were, with nothing built for this run.
            return;
        }
        List<Object> parameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        // Mandatory values are bound before the user's criteria, in the order of their placeholders.
        String mandatoryClause = mandatoryItems.isEmpty() ? null : SQLUtility.toClauseWithAnds(mandatoryItems.toArray(new CriteriaItem[0]), parameters);
        String customCriteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        String conjuncted = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, customCriteriaClause});
        super.local = false;
        // The user's ordering, when the block has any, replaces the docId default entirely.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, conjuncted)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    /**
     * Always returns a new empty list, so no mandatory condition is added and the two parameters
     * go unused.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        return new ArrayList<CriteriaItem>();
    }
}
