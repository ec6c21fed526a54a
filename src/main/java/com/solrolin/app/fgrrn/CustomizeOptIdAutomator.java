/*
 * Fills in a line's pricing and description when its optId property changes. initialize captures
 * the application home and the supplier, currency and document-date values from the value
 * contexts. action later combines those with the line's own refStkId and quantity properties to
 * ask GetOspbutl.getOsPrice for a PurchasePriceBean, copies the bean's discount and price values
 * onto the target, then copies the DESCRIPTION column of the matching OPTMAS row. initialize has
 * to run before action, since action reads applicationHome and the three captured values. Writes
 * go only to properties the target exposes, and any failure is logged rather than thrown.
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

class CustomizeOptIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeOptIdAutomator.class);
    /**
     * These are bean property names read from or written to the target through PropertyUtils;
     * suppId, currId and docDate are instead looked up in the value contexts during initialize.
     */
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
     * These are set by initialize, and every later action call reads them unchanged.
     */
    private ApplicationHome applicationHome;
    private String masSuppId;
    private String masCurrId;
    private Date masDocDate;

    public String getSourceFieldName() {
        return optIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{descriptionFieldName,
                    discChrFieldName,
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
            String optId = (String) PropertyUtils.getProperty(targetObject, optIdFieldName);
            // describe yields the target's readable property names, and the containsKey checks
            // below use it so that properties the target lacks are skipped instead of making
            // setProperty throw.
            Map map = PropertyUtils.describe(targetObject);

            // A null or empty optId clears only description; the discount and price fields keep
            // whatever they already held.
            if (optId == null || optId.length() == 0) {
                if (map.containsKey(descriptionFieldName)) {
                    PropertyUtils.setProperty(targetObject, descriptionFieldName, null);
                }
                return;
            }
            // getProperty throws if the target has no such property, and the casts throw on other
            // types; either case lands in the catch block before anything has been written.
            String refStkId = (String) PropertyUtils.getProperty(targetObject, refStkIdFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(targetObject, uomQtyFieldName);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(targetObject, uomRatioFieldName);
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(targetObject, stkQtyFieldName);
            PurchasePriceBean bean = GetOspbutl.getOsPrice(masOrgId, masLocId, masSuppId, masDocDate, masCurrId, optId, refStkId, uomQty, uomRatio, stkQty);
            
            // Prices are written before the description query, so when no OPTMAS row matches (the
            // early return below) the target keeps the new prices but its old description.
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
            conn = LocalPersistence.getSharedConnection();
            // The row is matched on both optId and the organisation from applicationHome, and only
            // the first row returned is read.
            pstm = conn.prepareStatement("SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pstm.setObject(1, optId);
            pstm.setObject(2, masOrgId);
            if (!(rs = pstm.executeQuery()).next()) {
                return;
            }
            String description = rs.getString("DESCRIPTION");
            if (map.containsKey(this.descriptionFieldName)) {
                PropertyUtils.setProperty(targetObject, this.descriptionFieldName, description);
            }

        } catch (Throwable ex) {
            // Throwable is caught, so any failure, including a missing property or a failed query,
            // is logged and not rethrown; fields already written stay written.
            LOG.error("error in action", ex);
        } finally {
            // This runs on every path, including the early returns, and closes the three resources
            // in reverse order of opening; each may still be null if the method returned or failed
            // before opening it.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pstm);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }
}
