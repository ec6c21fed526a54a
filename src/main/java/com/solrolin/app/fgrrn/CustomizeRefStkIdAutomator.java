/*
 * Recomputes a line's discount and price fields from GetOspbutl.getOsPrice when its refStkId
 * property changes. It uses the supplier, currency and document date captured by initialize
 * together with the line's optId, refStkId and quantity properties. initialize must run before
 * action, because action reads applicationHome and those captured values. No database query is
 * made and description is not touched; writes go only to properties the target exposes, and any
 * failure is logged.
 */
package com.solrolin.app.fgrrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.GetOspbutl;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeRefStkIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeRefStkIdAutomator.class);
    private final String optIdFieldName = "optId";
    private final String descriptionFieldName = "description";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String listPriceFieldName = "listPrice";
    private final String netPriceFieldName = "netPrice";
    private final String refStkIdFieldName = "refStkId";
    private final String uomQtyFieldName = "uomQty";
    private final String uomRatioFieldName = "uomRatio";
    private final String stkQtyFieldName = "stkQty";
    private final String currIdFieldName = "currId";
    private final String suppIdFieldName = "suppId";
    private final String docDateFieldName = "docDate";
    /**
     * This is set by initialize, then read unchanged by each action call.
     */
    private ApplicationHome applicationHome;
    private String masSuppId;
    private String masCurrId;
    private Date masDocDate;

    public String getSourceFieldName() {
        return refStkIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{discChrFieldName,
                    discNumFieldName,
                    listPriceFieldName,
                    netPriceFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        masSuppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
        masCurrId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        masDocDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }

    public void action(Object targetObject, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement pstm = null;
        ResultSet rs = null;
        try {
            String masOrgId = applicationHome.getOrgId();
            String masLocId = applicationHome.getLocId();
            // optId is passed to the price lookup as it stands and may be null or empty here; only
            // refStkId is required.
            String optId = (String) PropertyUtils.getProperty(targetObject, optIdFieldName);
            String refStkId = (String) PropertyUtils.getProperty(targetObject, refStkIdFieldName);
            Map map = PropertyUtils.describe(targetObject);
            // A null or empty refStkId returns before any lookup, so the four price fields keep
            // their previous values and nothing is cleared.
            if (refStkId == null || refStkId.length() == 0) {
                return;
            }
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(targetObject, uomQtyFieldName);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(targetObject, uomRatioFieldName);
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(targetObject, stkQtyFieldName);
            // The bean's values are copied field by field below, each only if describe listed that
            // property on the target.
            PurchasePriceBean bean = GetOspbutl.getOsPrice(masOrgId, masLocId, masSuppId, masDocDate, masCurrId, optId, refStkId, uomQty, uomRatio, stkQty);

            if (map.containsKey(this.discChrFieldName)) {
                PropertyUtils.setProperty(targetObject, this.discChrFieldName, bean.getDiscChr());
            }
            if (map.containsKey(this.discNumFieldName)) {
                PropertyUtils.setProperty(targetObject, this.discNumFieldName, bean.getDiscNum());
            }
            if (map.containsKey(this.listPriceFieldName)) {
                PropertyUtils.setProperty(targetObject, this.listPriceFieldName, bean.getListPrice());
            }
            if (map.containsKey(this.netPriceFieldName)) {
                PropertyUtils.setProperty(targetObject, this.netPriceFieldName, bean.getNetPrice());
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pstm);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }
}
