/*
 * Builds the query a buffering thread uses to load the assortment lines of one master record. The
 * recKey criterion the thread was given becomes a masRecKey = value condition on GorderAssortment.
 * Rows are ordered by lineNo and then recKey unless the thread already carries order items. setup
 * stores the SQL and its parameters in the superclass fields preparedStatementSQL and
 * preparedStatementParameters.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.GorderAssortment;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GorderAssortmentDBT extends DatabaseBufferingThread {

    public GorderAssortmentDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> parameters = new ArrayList<>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem[] ciGiven = super.getCriteriaItems();

        // Only the first recKey criterion is used, because the loop breaks after it. When there is
        // none, the condition stays CriteriaItem.NEVER_TRUE.
        for (CriteriaItem ci : ciGiven) {
            if (REC_KEY.equals(ci.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");

                masRecKeyCriteriaItem.setValue(ci.getValue());
                // A null or negative key, for example -1, makes setup return before any SQL or
                // parameters are assigned.
                if (ci.getValue() == null) {
                    return ;
                } else {
                    if (((BigDecimal)ci.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                        return ;
                    }
                }
                break;
            }
        }

        super.local = false ;
        // toSQLWithAnds appends the criterion's bind values to parameters. The default ordering is
        // used only when getOrderItems is empty.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(GorderAssortment.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, parameters) + (super.getOrderItems().length == 0 ? ( SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY},new boolean[0])) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();

        // toArray copies into a new array, so clearing the list afterwards leaves
        // preparedStatementParameters intact.
        parameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(GorderAssortmentDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
}
