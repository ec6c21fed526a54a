/*
 * Builds the query behind the WON transfer list. setup needs both the application home and the
 * destination bean from the transfer action context; without either, or if building the fixed
 * conditions fails, it returns with no SQL set. The fixed conditions from
 * getMandatoryCriteriaItems and the user's criteria are each turned into an AND clause that feeds
 * one shared parameter list, so placeholders and values stay in step, and the two clauses are then
 * joined with AND.
 */
package com.solrolin.app.worptn;

import com.bririren.beans.TrnWorptFromWo;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the TrnWorptFromWo rows a transfer may take into the current document: the user's criteria and the fixed ones (home organisation, the user's locations under DOCLOCCONT, posted status).
 */
public class TrnWorptFromWoDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnWorptFromWoDBT.class);

    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // Without the home or the document being filled nothing can be offered.
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        // A null list means a settings lookup threw; the error was already logged, and no query is
        // set up.
        if (mandatoryCriteriaItems == null) {
            return;
        }
        final String mandatoryClause = mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()
                ? null
                : SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        // This must follow the fixed clause, because both calls append to feedBackParameters and
        // the values must come in the same order as their placeholders in the joined SQL.
        final String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // When the block has no order items, rows sort by docDate, docId and lineNo, and docDate
        // takes a different direction flag from the other two.
        super.preparedStatementSQL = SQLUtility.toSQL(TrnWorptFromWo.class, null, clause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docDate", "docId", "lineNo"}, new boolean[]{false, true, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome, final Object destinationBean) {
        try {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // These items carry SQL text with their own placeholders, so the names here are
            // database columns, not bean properties as in the block's criteria.
            final CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(orgIdCriteriaItem);
            // Under DOCLOCCONT a user who is not an administrator sees only the locations assigned to him.
            if ("Y".equals(BusinessUtility.getSetting("DOCLOCCONT")) && !BusinessUtility.isAdmin(applicationHome.getUserId())) {
                // The subquery holds one placeholder, bound to the home user id.
                final CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
                locIdCriteriaItem.addValue(applicationHome.getUserId());
                criteriaItems.add(locIdCriteriaItem);
            }
            // Posted documents only; TRNINACTIVDOC other than "N" also offers completed ones.
            final CriteriaItem statusFlgCriteriaItem;
            // For example, with TRNINACTIVDOC "N" the clause is STATUS_FLG = ? with one value;
            // otherwise it is STATUS_FLG IN (?, ?) with E and F in that order.
            if ("N".equals(BusinessUtility.getSetting("TRNINACTIVDOC"))) {
                statusFlgCriteriaItem = new CriteriaItem("STATUS_FLG = ?");
                statusFlgCriteriaItem.addValue("E");
            } else {
                statusFlgCriteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?)");
                statusFlgCriteriaItem.addValue("E");
                statusFlgCriteriaItem.addValue("F");
            }
            criteriaItems.add(statusFlgCriteriaItem);
            return criteriaItems;
        } catch (Throwable throwable) {
            // Any failure, such as a settings or admin lookup throwing, is logged and turned into
            // null, which setup treats as nothing to load.
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }

    public TrnWorptFromWoDBT(final Block block) {
        super(block);
    }
}
