/*
 * Prepares the query for a buffering thread that loads rows of its template class for the stock ID
 * chosen in the input view's filter bean. setup() does not run a query itself; it only fills the
 * inherited fields local, preparedStatementSQL and preparedStatementParameters.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputViewBuilder;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkmasAltDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(StkmasAltDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";

    public StkmasAltDBT(Block coupledBlock) {
        super(coupledBlock);
    }

    public void setup() {
        try {
            //fetch the filterBean
            Object filterBean = ValueContextUtility.findValueIn(super.getValueContexts(), "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            ApplicationHome home = super.findApplicationHome();
            // If the application home or the filter bean is missing, setup returns before touching
            // any of the statement fields.
            if (home == null || filterBean == null) {
                return;
            }
            CriteriaItem ci_1 = new CriteriaItem(PROPERTY_STK_ID, String.class);
            ci_1.setKeyWord("=");
            // The stkId property must be a String or the cast fails; that error is caught below
            // and only logged.
            ci_1.setValue((String) PropertyUtils.getProperty(filterBean, PROPERTY_STK_ID));
            List<Object> feedBackParameters = new ArrayList<Object>();
            super.local = false;
            // Without explicit order items, rows are ordered by recKey with the flag true;
            // otherwise the block's own order items decide.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(),
                    null, new CriteriaItem[]{ci_1}, feedBackParameters)
                    + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            // toArray has already copied the values into a new array, so clearing the list does
            // not empty the statement parameters.
            feedBackParameters.clear();
        } catch (Throwable thrl) {
            LOG.error("error setting up", thrl);
        }
    }
}
