/*
 * Fills option-related fields on a web bean whenever its optId changes, using OPTMAS, ROUTEOPT and
 * SUPPLIER lookups and the GetOspbutl pricing helpers. initialize must run before action, because
 * it stores the application home and the header's stock, document date, plan quantity and route
 * that action reads. action works in stages. It copies the OPTMAS columns for the option, then
 * takes the supplier and currency from the route, and last fills the price. Each stage can end the
 * method early. Every write to an optional bean property is guarded by the property map taken from
 * the bean.
 */
package com.solrolin.app.won;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.GetOspbutl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The source field is optId. The targets are the fields action may overwrite; the same lookups
 * also write convertRate.
 */
class CustomizeOptIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeOptIdAutomator.class);
    private static final String optIdFieldName = "optId";
    private static final String descriptionFieldName = "description";
    private static final String optTypeFieldName = "optType";
    private static final String remarkFieldName = "remark";
    private static final String suppIdFieldName = "suppId";
    private static final String suppNameFieldName = "suppName";
    private static final String currIdFieldName = "currId";
    private static final String stkIdFieldName = "stkId";
    private static final String docDateFieldName = "docDate";
    private static final String planQtyFieldName = "planQty";
    private static final String routeIdFieldName = "routeId";
    private static final String priceFieldName = "price";
    private static final String convertRateFieldName = "convertRate";
    private static final String ref1FieldName = "ref1";
    private static final String ref2FieldName = "ref2";
    private static final String ref3FieldName = "ref3";
    private static final String ref4FieldName = "ref4";
    private static final String pbCodeFieldName = "pbCode";
    private static final String pbPriceFieldName = "pbPrice";
    private static final String pbRemarkFieldName = "pbRemark";
    private static final String EMPTY = "";

    public String getSourceFieldName() {
        return optIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
                    descriptionFieldName,
                    optTypeFieldName,
                    remarkFieldName,
                    ref1FieldName,
                    ref2FieldName,
                    ref3FieldName,
                    ref4FieldName,
                    priceFieldName,
                    suppIdFieldName,
                    suppNameFieldName,
                    currIdFieldName,
                    pbCodeFieldName,
                    pbPriceFieldName
                };
    }

    /**
     * Reads the application home and the four header values from the value contexts and keeps them
     * in fields for every later action call. A cast fails if a context holds a value of another
     * type.
     */
    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
        masStkId = (String)ValueContextUtility.findValue(vcs, stkIdFieldName);
        masDocDate = (Date)ValueContextUtility.findValue(vcs, docDateFieldName);
        masPlanQty = (BigDecimal)ValueContextUtility.findValue(vcs, planQtyFieldName);
        masRouteId = (String)ValueContextUtility.findValue(vcs, routeIdFieldName);
    }

    /**
     * Takes a new shared connection on each call and closes it in the finally block, together with
     * whichever result set and statement are open at that point. Any Throwable is logged and
     * swallowed. Fields written before the failure stay on the bean, so a failed call can leave it
     * partly filled.
     */
    public void action(Object webBean, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet rst = null;
        try {
            final String optId = (String)PropertyUtils.getProperty(webBean, optIdFieldName);
            final String orgId = applicationHome.getOrgId();
            // This property map is used only for its keys, as the list of properties this bean
            // exposes. Checking against it lets the same automator serve beans that lack some of
            // the target fields.
            Map properties = PropertyUtils.describe(webBean);
            // With a null or empty optId, the description is cleared and optType is set to 'I'.
            // Supplier and price fields are left as they were.
            if (optId == null || optId.length() == 0) {
                if (properties.containsKey(descriptionFieldName)) {
                    PropertyUtils.setProperty(webBean, descriptionFieldName, null);
                }
                if (properties.containsKey(optTypeFieldName)) {
                    PropertyUtils.setProperty(webBean, optTypeFieldName, Character.valueOf('I'));
                }
                return;
            }
            con = LocalPersistence.getSharedConnection();
            // Both the option id and the organisation id must match, so an option from another
            // organisation counts as not found.
            stmt = con.prepareStatement("SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stmt.setObject(1, optId);
            stmt.setObject(2, orgId);
            rst = stmt.executeQuery();
            String description;
            String optType;
            String remark;
            String ref1;
            String ref2;
            String ref3;
            String ref4;
            // Only the first matching row is used. The column values are copied to the bean as
            // they come, nulls included.
            if (rst.next()) {
                //description
                description = rst.getString("DESCRIPTION");
                if (properties.containsKey(descriptionFieldName)) {
                    PropertyUtils.setProperty(webBean, descriptionFieldName, description);
                }
                //optType
                optType = rst.getString("OPT_TYPE");
                if (properties.containsKey(optTypeFieldName)) {
                    // Only the first character of OPT_TYPE is stored, because the bean property
                    // takes a Character.
                    PropertyUtils.setProperty(webBean, optTypeFieldName, Character.valueOf(optType.charAt(0)));
                }
                //remark
                remark = rst.getString("REMARK");
                if (properties.containsKey(remarkFieldName)) {
                    PropertyUtils.setProperty(webBean, remarkFieldName, remark);
                }
                //ref1
                ref1 = rst.getString("REF1");
                if (properties.containsKey(ref1FieldName)) {
                    PropertyUtils.setProperty(webBean, ref1FieldName, ref1);
                }
                //ref2
                ref2 = rst.getString("REF2");
                if (properties.containsKey(ref2FieldName)) {
                    PropertyUtils.setProperty(webBean, ref2FieldName, ref2);
                }
                //ref3
                ref3 = rst.getString("REF3");
                if (properties.containsKey(ref3FieldName)) {
                    PropertyUtils.setProperty(webBean, ref3FieldName, ref3);
                }
                //ref4
                ref4 = rst.getString("REF4");
                if (properties.containsKey(ref4FieldName)) {
                    PropertyUtils.setProperty(webBean, ref4FieldName, ref4);
                }
            } else {
                if (properties.containsKey(optTypeFieldName)) {
                    PropertyUtils.setProperty(webBean, optTypeFieldName, Character.valueOf('I'));
                }
                return;
            }
            // Closes the first query before stmt and rst are reassigned. Otherwise the
            // reassignment would orphan them, and the finally block could no longer close them.
            LocalPersistence.closeResultSet(rst);
            LocalPersistence.closeStatement(stmt);
            //routeopt - suppId, currId
            stmt = con.prepareStatement("SELECT SUPP_ID, CURR_ID FROM ROUTEOPT WHERE OPT_ID = ? AND ROUTE_ID = ? " +
                    " AND SUPP_ID IS NOT NULL AND LENGTH(SUPP_ID) != 0", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stmt.setObject(1, optId);
            stmt.setObject(2, masRouteId);
            rst = stmt.executeQuery();
            if (rst.next()) {
                //suppId
                String optSuppId = rst.getString("SUPP_ID");
                String optCurrId = rst.getString("CURR_ID");
                // These two writes have no property-map guard, so the bean must expose suppId and
                // currId. If it does not, the exception ends the call through the catch block.
                PropertyUtils.setProperty(webBean, suppIdFieldName, optSuppId);
                PropertyUtils.setProperty(webBean, currIdFieldName, optCurrId);
                // The rate is fetched only when the route names a currency, using the header
                // document date. When no route row exists, convertRate keeps whatever value the
                // bean already had.
                if (optCurrId != null && optCurrId.length() > 0) {
                    BigDecimal currRate = BusinessUtility.getCurrRate(orgId, optCurrId, masDocDate, 'P');
                    PropertyUtils.setProperty(webBean, convertRateFieldName, currRate);
                }
            }
            //price
            String suppId = (String)PropertyUtils.getProperty(webBean, suppIdFieldName);
            String currId = (String)PropertyUtils.getProperty(webBean, currIdFieldName);
            BigDecimal convertRate = (BigDecimal)PropertyUtils.getProperty(webBean, convertRateFieldName);
            // A missing or zero rate ends the call before pricing. This check also protects the
            // divisions below from an ArithmeticException.
            if (convertRate == null || convertRate.compareTo(BigDecimal.ZERO) == 0) {
                return;
            }
            // Without a complete supplier and currency, getSuppInfo chooses the supplier. With
            // both present, getOsPrice prices that supplier.
            if (suppId == null || suppId.length() == 0 || currId == null || currId.length() == 0) {
                final SuppInfoBean suppInfoBean = GetOspbutl.getSuppInfo(orgId,
                        applicationHome.getLocId(),
                        masDocDate,
                        optId,
                        masStkId,
                        masPlanQty.divide(convertRate, 2, RoundingMode.HALF_UP),
                        convertRate,
                        masPlanQty);
                // A null result leaves supplier and price fields unchanged. The other branch
                // resets them to zero and empty instead.
                if (suppInfoBean != null) {
                    String pbSuppId = suppInfoBean.getSuppId();
                    if (properties.containsKey(suppIdFieldName)) {
                        PropertyUtils.setProperty(webBean, suppIdFieldName, pbSuppId);
                    }
                    if (properties.containsKey(suppNameFieldName)) {
                        // Closes the route query before its variables are reused for the supplier
                        // name lookup.
                        LocalPersistence.closeResultSet(rst);
                        LocalPersistence.closeStatement(stmt);
                        stmt = con.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        stmt.setObject(1, pbSuppId);
                        stmt.setObject(2, orgId);
                        rst = stmt.executeQuery();
                        // If no supplier row matches, suppName keeps its previous value.
                        if (rst.next()) {
                            final String suppName = rst.getString("NAME");
                            PropertyUtils.setProperty(webBean, suppNameFieldName, suppName);
                        }
                    }
                    if (properties.containsKey(currIdFieldName)) {
                        PropertyUtils.setProperty(webBean, currIdFieldName, suppInfoBean.getCurrId());
                    }
                    if (properties.containsKey(priceFieldName)) {
                        PropertyUtils.setProperty(webBean, priceFieldName, suppInfoBean.getNetPrice());
                    }
                    if (properties.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(webBean, pbCodeFieldName, suppInfoBean.getPbCode());
                    }
                    if (properties.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(webBean, pbPriceFieldName, suppInfoBean.getPbPrice());
                    }
                }
            } else {
                final PurchasePriceBean purchasePriceBean = GetOspbutl.getOsPrice(orgId,
                        applicationHome.getLocId(),
                        suppId,
                        masDocDate,
                        currId,
                        optId,
                        masStkId,
                        masPlanQty.divide(convertRate, 2, RoundingMode.HALF_UP),
                        convertRate,
                        masPlanQty);
                // When getOsPrice finds no price, the price fields are reset to zero and the code
                // and remark fields to empty strings, so values from an earlier option do not
                // remain.
                if (purchasePriceBean == null) {
                    if (properties.containsKey(priceFieldName)) {
                        PropertyUtils.setProperty(webBean, priceFieldName, BigDecimal.ZERO);
                    }
                    if (properties.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(webBean, pbCodeFieldName, EMPTY);
                    }
                    if (properties.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(webBean, pbPriceFieldName, BigDecimal.ZERO);
                    }
                    if (properties.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(webBean, pbRemarkFieldName, EMPTY);
                    }
                } else {
                    if (properties.containsKey(priceFieldName)) {
                        PropertyUtils.setProperty(webBean, priceFieldName, purchasePriceBean.getNetPrice());
                    }
                    if (properties.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(webBean, pbCodeFieldName, purchasePriceBean.getPbCode());
                    }
                    if (properties.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(webBean, pbPriceFieldName, purchasePriceBean.getPbPrice());
                    }
                    if (properties.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(webBean, pbRemarkFieldName, purchasePriceBean.getPbHeaderRemark());
                    }
                }
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rst);
            LocalPersistence.closeStatement(stmt);
            LocalPersistence.closeConnection(con);
        }
    }

    public void cleanup() {
    }
    /**
     * Set by initialize and read by action. They are not cleared in between, so each action call
     * sees the values from the latest initialize.
     */
    private ApplicationHome applicationHome;
    private String masStkId;
    private Date masDocDate;
    private BigDecimal masPlanQty;
    private String masRouteId;
}
