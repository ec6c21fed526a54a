/*
 * Prepares the SQL statement and parameters for loading organisation rows, in the same two modes
 * as the column rows. A direct search of the organisation block uses the user's criteria in AND or
 * OR form. Any other searching block means a detail load limited to one impId. The SQL, the
 * parameters and the local-query flag are left in the superclass fields.
 */
package com.solrolin.app.epbimpsetup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpbimpsetupOrg;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbimpsetupOrgDBT extends DatabaseBufferingThread {

    /**
     * The searching block must be present in the master context, since its template class decides
     * the mode without a null check.
     */
    public void setup() {
        Block searchingBlock = (Block) super.findValueIn("searchingBlock", Master.CONTEXT_NAME_MASTER, false);
        if (searchingBlock.getTemplateClass() == EpbimpsetupOrg.class) {
            this.setupForMaster();
        } else {
            this.setupForDetail();
        }
    }

    private void setupForMaster() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        List<Object> parameters = new ArrayList<Object>();
        String clause1;
        // A found application home adds no restriction; a missing one forces NEVER_TRUE, so
        // nothing is returned.
        if (applicationHome != null) {
            clause1 = null;
        } else {
            clause1 = SQLUtility.toClauseWithAnds(new CriteriaItem[] {CriteriaItem.NEVER_TRUE}, parameters);
        }
        String clause2;
        // With genericMode TRUE any one matching criterion is enough; a null or FALSE value
        // requires all of them.
        if ((genericMode != null) && genericMode) {
            clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), parameters);
        } else {
            clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        }
        String clause = SQLUtility.connectClausesWithAnds(new String[] {clause1, clause2});
        // The default order of impId then recKey groups rows by setup.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, clause) + ((super.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[] {PROPERTY_IMP_ID, PROPERTY_REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        super.local = Master.isLocalQuery();
        parameters.clear();
    }

    /**
     * The first impId criterion becomes the only filter; when there is none the NEVER_TRUE default
     * yields an empty detail list.
     */
    private void setupForDetail() {
        CriteriaItem latestFormReferenceCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_IMP_ID.equals(criteriaItem.getFieldName())) {
                latestFormReferenceCriteriaItem = criteriaItem;
                break;
            }
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // The default recKey order lists one setup's organisation rows in key order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getEffectiveTemplateClass(), null, new CriteriaItem[] {latestFormReferenceCriteriaItem}, feedBackParameters) + ((super.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[] {PROPERTY_REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        super.local = Master.isLocalQuery();
        // Clearing happens after toArray has copied the values into the prepared parameters.
        feedBackParameters.clear();
    }

    private static final Log LOG = LogFactory.getLog(EpbimpsetupOrgDBT.class);

    private static final String PROPERTY_IMP_ID = "impId";
    private static final String PROPERTY_REC_KEY = "recKey";

    /** Creates a new instance of EpbimpsetupOrgDBT */
    public EpbimpsetupOrgDBT(Block block) {
        super(block);
    }

}
