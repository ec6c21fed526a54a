package com.solrolin.app.fgr;

import com.bririren.beans.WfStatus;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WfStatusDBT  extends DatabaseBufferingThread{
    private static final String RECORD_KEY = "recKey";

    @Override
    public void setup() {
        // builds the criteria item on the source record key from the "recKey" criteria;
        // without such a criteria nothing matches

        //this is the list which contains the parameters used
        List<Object> parameters = new ArrayList<Object>();
        // Defaults to a criterion that matches nothing, so a query without a "recKey" criterion
        // returns no rows instead of every row.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem item : super.getCriteriaItems()){
            if(RECORD_KEY.equals(item.getFieldName())){
                masRecKeyCriteriaItem = new CriteriaItem("SRC_REC_KEY = ?");
                masRecKeyCriteriaItem.addValue(item.getValue());
                // Only the first "recKey" criterion is used; any later duplicates are ignored.
                break;
            }
        }

        // put the given criteriaitem into "where"
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                WfStatus.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                parameters);
        // Without caller-supplied ordering, rows are sorted by record key.
        super.preparedStatementSQL += (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(
                new String[]{RECORD_KEY},
                new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // Parameters must be captured before the list is cleared, since they bind to the
        // placeholders built above.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    public WfStatusDBT(Block block){
        super(block);
    }
}
