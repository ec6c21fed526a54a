/*
 * Builds the same single-criterion stock-ID query as StkmasAltDBT for its own template class.
 * setup() only sets local, preparedStatementSQL and preparedStatementParameters and runs nothing
 * itself.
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

public class StkmasRetDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(StkmasRetDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_REC_KEY = "recKey";

    public StkmasRetDBT(Block coupledBlock) {
        super(coupledBlock);
    }

    public void setup() {
        try {
            //fetch the filterBean
            Object filterBean = ValueContextUtility.findValueIn(super.getValueContexts(), "selectedFilterBean", InputViewBuilder.CONTEXT_NAME_INPUT_VIEW_BUILDER, false);
            ApplicationHome home = super.findApplicationHome();
            // With no application home or filter bean, the method leaves the statement fields as
            // they were and returns.
            if (home == null || filterBean == null) {
                return;
            }
            CriteriaItem ci_1 = new CriteriaItem(PROPERTY_STK_ID, String.class);
            ci_1.setKeyWord("=");
            // A non-String stkId makes this cast throw; the catch below logs it and setup ends
            // without setting the SQL.
            ci_1.setValue((String) PropertyUtils.getProperty(filterBean, PROPERTY_STK_ID));
            List<Object> feedBackParameters = new ArrayList<Object>();
            super.local = false;
            // When getOrderItems() is empty the statement falls back to ordering by recKey with
            // the flag true; otherwise it uses the configured items.
            super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(),
                    null, new CriteriaItem[]{ci_1}, feedBackParameters)
                    + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            // The parameter array is a separate copy, so clearing the list here leaves
            // preparedStatementParameters intact.
            feedBackParameters.clear();
        } catch (Throwable thrl) {
            LOG.error("error setting up", thrl);
        }
    }
}
