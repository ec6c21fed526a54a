/*
 * Prepares the query a buffering thread runs to load temporary quantity detail rows. setup reads
 * the record key from the thread's criteria and asks a remote function to trace quantities for
 * that key. Only when that call answers positively does it build a parameterised SQL statement
 * that filters TmpQtydtl by the current user and site. The SQL and its parameters reach the parent
 * through inherited fields, so setup has to run before the parent executes the query, and every
 * early return skips setting them.
 */
package com.solrolin.epbtls.framework.pool;

import com.bririren.beans.TmpQtydtl;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TmpQtydtlDBT extends DatabaseBufferingThread {

    public TmpQtydtlDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // Only the first criteria item named recKey is used; without one there is nothing to
        // trace, so setup stops.
        Object recKeyObject = null;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                recKeyObject = criteriaItem.getValue();
                break;
            }
        }
        if (recKeyObject == null) {
            return;
        }

        // The charset, user and application code all come from the application home, so a missing
        // home also ends setup.
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }

        String charset = applicationHome.getCharset();
        String userId = applicationHome.getUserId();
        String appCode = applicationHome.getAppCode();
        String siteNum = EpbSharedObjects.getSiteNum();

        // remote call fills the temporary quantity detail table for this user and site
        Properties responseProperties = EPBRemoteFunctionCall.traceQtydtl(charset, userId, appCode, recKeyObject.toString());
        // An unresponsive call or a negative answer stops setup before any SQL or parameters are
        // set.
        if (!EPBRemoteFunctionCall.isResponsive(responseProperties, false) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, false)) {
            return;
        }

        // toSQLWithAnds fills this list with the values for the statement's placeholders, and the
        // list then becomes the parameter array.
        List<Object> feedBackParameters = new ArrayList<>();

        List<CriteriaItem> criteriaItems = new ArrayList<>();

        // Both criteria use equality, so the statement selects rows whose userId is the current
        // user and whose siteNum is the shared site number, joined with AND.
        CriteriaItem userIdCriteriaItem = new CriteriaItem(USER_ID, String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(userId);
        criteriaItems.add(userIdCriteriaItem);

        CriteriaItem siteNumCriteriaItem = new CriteriaItem(SITE_NUM, String.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(siteNum);
        criteriaItems.add(siteNumCriteriaItem);

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(TmpQtydtl.class, null, criteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
        criteriaItems.clear();
    }

    private static final Log LOG = LogFactory.getLog(TmpQtydtlDBT.class);

    private static final String REC_KEY = "recKey";
    private static final String USER_ID = "userId";
    private static final String SITE_NUM = "siteNum";
}
