/*
 * Prepares the SQL and parameters that load the line rows of one header. The header key is taken
 * from the criteria and used as a masRecKey condition, and the rows are ordered by recKey unless
 * order items are given.
 */
package com.solrolin.app.xdocn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Xdocline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Xdocline rows of the record named by the "recKey" criterion (matched on masRecKey).
 */
public class XdoclineDBT extends DatabaseBufferingThread {

    private static final String KEY = "recKey";
    private static final String PARENT_KEY = "masRecKey";

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // With no key criterion the condition stays NEVER_TRUE and no rows are loaded.
        CriteriaItem parentCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion counts and all other criteria are ignored. Its value is
        // passed on unchanged as a BigInteger-typed masRecKey = condition.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (KEY.equals(criteriaItem.getFieldName())) {
                parentCriteriaItem = new CriteriaItem(PARENT_KEY, BigInteger.class);
                parentCriteriaItem.setKeyWord("=");
                parentCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds collects the condition's parameters into feedBackParameters, which becomes
        // the statement's parameter array below.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Xdocline.class, null, new CriteriaItem[]{parentCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public XdoclineDBT(final Block block) {
        super(block);
    }
}
