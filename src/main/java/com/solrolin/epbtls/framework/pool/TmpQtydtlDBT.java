/*
 * Prepares a query for the TmpQtydtl rows of the current user and site after a remote trace call
 * has filled them for a given record key. setup reads the recKey criterion and resolves the
 * application context. It calls traceQtydtl and checks that the response is both responsive and
 * positive. Only then does it set the superclass query fields. If any step fails it returns early
 * and leaves those fields untouched.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TmpQtydtlDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TmpQtydtlDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String USER_ID = "userId";
    private static final String SITE_NUM = "siteNum";
    private static final String VALUE_ID_LINK_APP_ID = "linkAppCode";

    @Override
    public void setup() {
        Object recKeyObject = null;
        // Only the first criterion named recKey is used.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                recKeyObject = criteriaItem.getValue();
                break;
            }
        }
        // A missing or negative key stops setup, while zero is allowed through.
        if (recKeyObject == null || ((BigDecimal) recKeyObject).compareTo(BigDecimal.ZERO) < 0) {
            return;
        }
        final ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        final String linkAppCode = (String) super.findValue(VALUE_ID_LINK_APP_ID);
        final String charset = applicationHome.getCharset();
        final String userId = applicationHome.getUserId();
        // A non-blank linked app code overrides the application's own code; blank or whitespace
        // falls back.
        final String appCode = linkAppCode == null || linkAppCode.trim().length() == 0 ? applicationHome.getAppCode() : linkAppCode;
        final String siteNum = EpbSharedObjects.getSiteNum();
        // The key is sent as its string form; for example, a BigDecimal of 12345 becomes "12345".
        final Properties responseProperties = EPBRemoteFunctionCall.traceQtydtl(charset, userId, appCode, recKeyObject.toString());
        if (!EPBRemoteFunctionCall.isResponsive(responseProperties, false) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties, false)) {
            return;
        }
        final List<Object> feedBackParameters = new ArrayList<>();
        final List<CriteriaItem> criteriaItems = new ArrayList<>();
        // The query filters on user and site only, not on the record key.
        CriteriaItem userIdCriteriaItem = new CriteriaItem(USER_ID, String.class);
        userIdCriteriaItem.setKeyWord("=");
        userIdCriteriaItem.setValue(userId);
        criteriaItems.add(userIdCriteriaItem);
        CriteriaItem siteNumCriteriaItem = new CriteriaItem(SITE_NUM, String.class);
        siteNumCriteriaItem.setKeyWord("=");
        siteNumCriteriaItem.setValue(siteNum);
        criteriaItems.add(siteNumCriteriaItem);
        super.local = false;
        // SQLUtility fills feedBackParameters with the bound values while building the SQL, so it
        // must run before the parameters are copied out.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(TmpQtydtl.class, null, criteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The lists are cleared only after toArray has copied the parameters into a new array.
        feedBackParameters.clear();
        criteriaItems.clear();
    }

    public TmpQtydtlDBT(Block block) {
        super(block);
    }
}
