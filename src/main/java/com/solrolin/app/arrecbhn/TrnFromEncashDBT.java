/*
 * Builds the SQL that loads candidate lines for the transfer. setup gathers fixed conditions from
 * the application home and the destination bean, then joins them with the user's criteria. It
 * stores the statement text and its parameters in the inherited preparedStatementSQL and
 * preparedStatementParameters. The order in which clauses are built matters: both clauses append
 * their bind values to one shared list, which must follow the placeholders from left to right.
 */
package com.solrolin.app.arrecbhn;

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
 * Lists the still open lines of effective encashment documents (NRENCASHLINE) of the home organisation in
 * the currency of the document being edited, narrowed by the user's criteria.
 */
public class TrnFromEncashDBT extends DatabaseBufferingThread {

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // Without an application home or a destination bean, the inherited SQL fields are left as
        // they were.
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        // The correlated EXISTS ties each line to its header through MAIN_REC_KEY, and the org id
        // is its only bind value.
        CriteriaItem masCriteriaItem = new CriteriaItem("EXISTS (SELECT 1 FROM NRENCASHMAS M WHERE M.REC_KEY = TRN_FROM_NRENCASH.MAIN_REC_KEY AND M.ORG_ID = ? AND M.STATUS_FLG = 'E')");
        masCriteriaItem.addValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(masCriteriaItem);
        // Lines with a zero open amount in document currency are never offered.
        mandatoryCriteriaItems.add(new CriteriaItem("CURR_OPEN_AMT != 0"));
        try {
            Object currId = PropertyUtils.getProperty(destinationBean, "currId");
            // A blank destination currency drops the currency filter, so lines in every currency
            // appear. If reading the currency fails, the error is logged and the query goes on
            // without the filter.
            if (currId != null && currId.toString().length() != 0) {
                CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ?");
                currIdCriteriaItem.addValue(currId);
                mandatoryCriteriaItems.add(currIdCriteriaItem);
            }
        } catch (Throwable throwable) {
            LOG.error("error reading the destination currency", throwable);
        }
        // Mandatory values enter feedBackParameters first, matching their placeholders ahead of
        // the preloaded clause. For example, org O1 and currency USD give parameters O1, USD, then
        // the user's values.
        String mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        mandatoryCriteriaItems.clear();
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        super.local = false;
        // Without user ordering, rows sort by itemDate, mainRecKey and lineNo, passed with a
        // single true flag.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause}))
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"itemDate", "mainRecKey", "lineNo"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The list is cleared only after toArray has copied its contents, so the stored parameters
        // are unaffected.
        feedBackParameters.clear();
    }

    public TrnFromEncashDBT(Block block) {
        super(block);
    }

    private static final Log LOG = LogFactory.getLog(TrnFromEncashDBT.class);
}
