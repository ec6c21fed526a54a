/*
 * Builds the prepared SQL and parameters for reading Pomas rows of one supplier and organisation.
 * setup takes the suppId and orgId criteria from the block and adds a statusFlg filter when a
 * recKey criterion appears. It ANDs the three together with SQLUtility.toSQLWithAnds and appends
 * an ORDER BY.
 */
package com.solrolin.app.apageenq;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pomas;

import java.util.ArrayList;
import java.util.List;

public class PomasDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_ORG_ID = "orgId";

    private static final String DOC_DATE = "docDate";
    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Each slot starts as NEVER_TRUE, so a slot left unmatched by the block's criteria is
        // still passed into the WHERE clause.
        CriteriaItem suppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem statusFlgCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_SUPP_ID.equals(criteriaItem.getFieldName())) {
                suppIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (REC_KEY.equals(criteriaItem.getFieldName())) {
                statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
                statusFlgCriteriaItem.setKeyWord("=");
                statusFlgCriteriaItem.setValue(new Character('E'));
            }
        }

        super.local = false;
        super.preparedStatementSQL
                = SQLUtility.toSQLWithAnds(
                        Pomas.class,
                        null,
                        new CriteriaItem[]{suppIdCriteriaItem, orgIdCriteriaItem, statusFlgCriteriaItem},
                        feedBackParameters)
                + (super.getOrderItems().length == 0
                        ? SQLUtility.toOrderBy(new String[]{DOC_DATE, REC_KEY}, new boolean[]{false, true})
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        // The feedback list now holds the values toSQLWithAnds bound, which become the statement
        // parameters. toArray copies them, so the clear below does not affect them.
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    public PomasDBT(Block block) {
        super(block);
    }

}
