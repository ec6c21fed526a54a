/*
 * Builds the SQL and bound parameters a buffering thread uses to load FormMeta rows. setup joins a
 * location clause with a clause built from the thread's criteria items, appends an ORDER BY, and
 * stores the results in the inherited preparedStatementSQL, preparedStatementParameters and local
 * fields. It has only one path and names FormMeta.class directly rather than the effective
 * template class.
 */
package com.solrolin.app.formsetup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.FormMeta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FormMetaDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(FormMetaDBT.class);

    private static final String PROPERTY_FORM_ID = "formId";

    /**
     * Creates a new instance of FormMetaDBT
     */
    public FormMetaDBT(Block masterBlock) {
        super(masterBlock);
    }

    /**
     * Sets up the query related properties according to the criteria items defined in this thread.
     */
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final List<Object> parameters = new ArrayList<Object>();
        String clauseLocation;
        // With an application home, the location clause comes from the items in the local list;
        // without one, it is built from CriteriaItem.NEVER_TRUE alone.
        if (applicationHome != null) {
            final List<CriteriaItem> applicationHomeLimitationCriteriaItems = new ArrayList<CriteriaItem>();
            
            final CriteriaItem[] items = applicationHomeLimitationCriteriaItems.toArray(new CriteriaItem[0]);
            clauseLocation = SQLUtility.toClauseWithAnds(items, parameters);
            applicationHomeLimitationCriteriaItems.clear();
            Arrays.fill(items, null);
        } else {
            clauseLocation = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameters);
        }
        String clauseExtra;
        // A null genericMode counts as false; true joins the criteria items with OR, otherwise
        // they are joined with AND.
        if ((genericMode != null) && genericMode) {
            clauseExtra = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            clauseExtra = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{clauseLocation, clauseExtra});
        // Rows sort by form ID unless the caller set order items, which then replace it.
        super.preparedStatementSQL = SQLUtility.toSQL(FormMeta.class, null, clause) + (
                super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[]{
                                         FormMetaDBT.PROPERTY_FORM_ID}, new boolean[0]) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        // The copied array survives the clear of the list below.
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

}
