/*
 * Builds the prepared SELECT for the Foldermas rows shown in a block. setup joins two clauses: a
 * forced clause that limits rows to the home organisation, and the block's own criteria. It then
 * appends an ORDER BY and stores the SQL, its bind parameters and the local-query flag in the
 * DatabaseBufferingThread superclass fields.
 */
package com.solrolin.app.foldermas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Foldermas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FoldermasDBT extends DatabaseBufferingThread {
    
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Boolean genericMode = (Boolean) super.findValueIn(
                "genericMode",
                Master.CONTEXT_NAME_MASTER,
                false);
        
        // One list collects the bind values for both clauses. The forced clause is built first and
        // placed first in the WHERE, so the order of the parameters matches the order of the
        // placeholders.
        final List<Object> parameters = new ArrayList<>();
        final String forcedClause;
        if (applicationHome != null) {
            final List<CriteriaItem> criteriaItems = new ArrayList<>();
            final CriteriaItem orgIdItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
            orgIdItem.setKeyWord("=");
            orgIdItem.setValue(applicationHome.getOrgId());
            orgIdItem.setIncludingNull(false);
            criteriaItems.add(orgIdItem);
            final CriteriaItem[] criteriaItemsArray = criteriaItems.toArray(new CriteriaItem[0]);
            forcedClause = SQLUtility.toClauseWithAnds(criteriaItemsArray, parameters);
            criteriaItems.clear();
            Arrays.fill(criteriaItemsArray, null);
        } else {
            // With no application home, the forced clause is built from CriteriaItem.NEVER_TRUE
            // instead of an orgId filter.
            forcedClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        
        final String providedClause;
        // Generic mode joins the block's criteria with OR; otherwise they are joined with AND.
        // Either way the result is ANDed with the forced clause, so with criteria A and B in
        // generic mode a row must match the home orgId and also A or B.
        if (genericMode != null && genericMode.booleanValue()) {
            providedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            providedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        final String whereClause = SQLUtility.connectClausesWithAnds(new String[]{forcedClause, providedClause});
        
        // When the block supplies no order items, rows are sorted by sortNum and then by folderId.
        super.preparedStatementSQL = SQLUtility.toSQL(
                Foldermas.class, null, whereClause) + ((super.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[]{PROPERTY_SORT_NUM, PROPERTY_FOLDER_ID}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }
    
    @SuppressWarnings("deprecation")
    public FoldermasDBT(Block block) {
        super(block);
    }
    
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_FOLDER_ID = "folderId";
    private static final String PROPERTY_SORT_NUM = "sortNum";
    
    private static final Log LOG = LogFactory.getLog(FoldermasDBT.class);
}
