/*
 * Builds the SQL and parameter array the buffering superclass uses to load Arapdtl rows. setup
 * scans the incoming criteria, keeps the orgId one as given, turns a suppId one into an accId test
 * and joins both with AND. A slot with no matching criterion stays CriteriaItem.NEVER_TRUE. Values
 * that SQLUtility appends to params become preparedStatementParameters, in the order they were
 * appended.
 */
package com.solrolin.app.myprocurement;

import com.bririren.beans.Arapdtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ArapdtlDBT extends DatabaseBufferingThread {
    
    public void setup() {
        List<Object> params = new ArrayList<Object>();      
        CriteriaItem dateCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;      
        // The loop has no break, so when a field name repeats, the last matching criterion wins.
        for (CriteriaItem eachCriteriaItem : getCriteriaItems()) {
            if (PROPERTY_ORG_ID.equals(eachCriteriaItem.getFieldName())) {
                orgIdCriteriaItem = eachCriteriaItem;
            } else
            if (PROPERTY_SUPP_ID.equals(eachCriteriaItem.getFieldName())) {
                // the supplier is matched through the account id column
                dateCriteriaItem = new CriteriaItem(PROPERTY_ACC_ID, String.class);
                // The keyword is forced to "=" whatever keyword the supplier criterion carried;
                // only its value is copied.
                dateCriteriaItem.setKeyWord("=");
                dateCriteriaItem.setValue(eachCriteriaItem.getValue());
            }
        }        
        local = false;
        // Order items from the caller, when there are any, replace the default ordering by docDate
        // with flag false.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(
                Arapdtl.class,
                null,
                new CriteriaItem[]{dateCriteriaItem, orgIdCriteriaItem},
                params)
                +
                (getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(
                    new String[]{PROPERTY_DOC_DATE},
                    new boolean[]{false}) :
                    SQLUtility.toOrderBy(
                    getOrderItems()));
        preparedStatementParameters = params.toArray();
        // toArray has already copied the values into a new array, so clearing the list leaves the
        // prepared parameters intact.
        params.clear();
    }
    private final static Log LOG = LogFactory.getLog(ArapdtlDBT.class);
    private final static String PROPERTY_DOC_DATE = "docDate";
    private final static String PROPERTY_SUPP_ID = "suppId";
    private final static String PROPERTY_ACC_ID = "accId";
    private final static String PROPERTY_ORG_ID = "orgId";

    public ArapdtlDBT(Block parentBlock) {
        super(parentBlock);
    }
}
