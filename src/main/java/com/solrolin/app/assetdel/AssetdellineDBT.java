/*
 * Builds the detail-line query for the Assetdelline entity, tied to one master record. setup looks
 * for a recKey criterion among the block's criteria and turns its value into a masRecKey equality
 * filter. It then stores the generated SQL and its parameters for the DatabaseBufferingThread base
 * to run.
 */
package com.solrolin.app.assetdel;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetdelline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetdellineDBT extends DatabaseBufferingThread {

    /** Creates a new instance of AssetdellineDBT */
    public AssetdellineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> parameterList = new ArrayList<Object>();

        // Without a recKey criterion the filter stays CriteriaItem.NEVER_TRUE instead of a master
        // key match; because of the break, only the first recKey criterion is used.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        this.local = false;
        // Rows are ordered by lineNo unless the block supplies its own order items.
        this.preparedStatementSQL =
            SQLUtility.toSQLWithAnds(
                Assetdelline.class, // entityClass
                null, // entityClassAliasName
                new CriteriaItem[]{masRecKeyCriteriaItem}, // criteriaItems
                parameterList // parameterList
                )
            + (super.getOrderItems().length == 0
              ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[]{})
              : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the collected parameters, so clearing the list afterwards leaves
        // preparedStatementParameters intact.
        this.preparedStatementParameters = parameterList.toArray();

        parameterList.clear();
    }

    private final static Log LOG = LogFactory.getLog(AssetdellineDBT.class);
    private final static String REC_KEY = "recKey";
    private final static String MAS_REC_KEY = "masRecKey";
    private final static String LINE_NO = "lineNo";
}
