/*
 * Fills supplier-related fields on a sales-order or quotation row from its purchase account id.
 * action reads org, location, customer and document date from the value contexts, picks the
 * AUTOPRICE setting by app code, and reads the destination bean's properties. It then queries
 * SUPPLIER for the account's name and currency and writes results back only to properties the bean
 * really has. These are the name, currency, exchange rate and, when auto-pricing applies, price,
 * discount and net price. getTargetFieldNames lists every field action may write, and
 * getSourceFieldName names the purAccId field it is keyed to.
 */
package com.solrolin.app.son.ginputb2b;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizePurAccIdAutomator implements Automator {

    public CustomizePurAccIdAutomator() {
    }

    /**
     * Names purAccId as the source field; action itself reads that value from the destination
     * bean, not from the value contexts.
     */
    public String getSourceFieldName() {
        return purAccIdFieldName;
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * Any Throwable raised along the way is logged and swallowed, so a failure partway through
     * leaves fields written before it in place. The finally block closes the result set, statement
     * and shared connection whether or not the lookup ran.
     */
    public void action(Object destinationObject, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement stmt = null;
        ResultSet rst = null;

        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String orgId = applicationHome.getOrgId();
            String locId = (String) ValueContextUtility.findValue(valueContexts, locIdFieldName);
            String custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
            Date docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
            String appCode = applicationHome.getAppCode();
            // SON and SOCHGN read the SON AUTOPRICE setting, QUOTN and QUOTCHGN read the QUOTN
            // one, and every other app code gets "N". The result is stored in the instance field
            // and reassigned on each call before it is used.
            if ("SON".equals(appCode) || "SOCHGN".equals(appCode)) {
                autoPriceSetting = BusinessUtility.getAppSetting("SON", applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPRICE");
            } else if ("QUOTN".equals(appCode) || "QUOTCHGN".equals(appCode)) {
                autoPriceSetting = BusinessUtility.getAppSetting("QUOTN", applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPRICE");
            } else {
                autoPriceSetting = "N";
            }

            // describe returns the bean's readable properties; the containsKey checks below use
            // this map so that only existing properties are set.
            Map propertyMap = PropertyUtils.describe(destinationObject);

            String purAccId = (String) PropertyUtils.getProperty(destinationObject, purAccIdFieldName);

            String purDiscChr = (String) PropertyUtils.getProperty(destinationObject, "purDiscChr");
            BigDecimal purDiscNum = (BigDecimal) PropertyUtils.getProperty(destinationObject, "purDiscNum");
            boolean isUpdatePrice = true;
            // When only the text discount is present, the numeric discount is derived from it and
            // auto-pricing is skipped later, so the supplied discount is not overwritten by a
            // looked-up one. This runs before the app-code check below, so it applies to any app
            // code.
            if (purDiscNum == null && purDiscChr != null && purDiscChr.length() != 0) {
                PropertyUtils.setProperty(destinationObject, "purDiscNum", Calculator.getNetDiscount(purDiscChr));
                isUpdatePrice = false;
            }
            // Only the eight sales-order and quotation codes continue. SO, SOCHG, QUOT and QUOTCHG
            // pass here, but their auto-price setting was set to "N" above, so for them only name,
            // currency and rate are filled.
            if (!("SO".equals(appCode) || "SON".equals(appCode) || "SOCHG".equals(appCode) || "SOCHGN".equals(appCode) || "QUOT".equals(appCode) || "QUOTN".equals(appCode) || "QUOTCHG".equals(appCode) || "QUOTCHGN".equals(appCode))) {
                return;
            }

            // These stay empty when no supplier row matches, so the name and currency properties
            // are then set to "".
            String accName = "";
            String currId = "";
            // Both org id and purchase account id must be non-empty; otherwise nothing past the
            // discount step is written.
            if (orgId != null && orgId.length() != 0 && purAccId != null && purAccId.length() != 0) {
                connection = LocalPersistence.getSharedConnection();
                LocalPersistence.closeResultSet(rst);
                LocalPersistence.closeStatement(stmt);

                // Bound parameters filter on supplier id and org id; only the first matching row
                // is read.
                stmt = connection.prepareStatement("SELECT NAME, CURR_ID FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                stmt.setObject(1, purAccId);
                stmt.setObject(2, orgId);
                rst = stmt.executeQuery();
                if (rst.next()) {
                    accName = rst.getString(1);
                    currId = rst.getString(2);
                }

                if (propertyMap.containsKey(purAccNameFieldName)) {
                    PropertyUtils.setProperty(destinationObject, purAccNameFieldName, accName);
                }

                if (propertyMap.containsKey(purCurrIdFieldName)) {
                    // The previous currency is kept so that the rate is refreshed only when the
                    // currency changes. For example, "USD" replaced by "USD" keeps the rate, while
                    // "USD" replaced by "HKD" fetches a new one. A null lookup currency is
                    // compared as "".
                    String oriCurrId = (String) PropertyUtils.getProperty(destinationObject, purCurrIdFieldName);
                    PropertyUtils.setProperty(destinationObject, purCurrIdFieldName, currId);

                    if (propertyMap.containsKey(purCurrRateFieldName) && !(currId == null ? stringEMPTY : currId).equals(oriCurrId)) {
                        BigDecimal currRate;    // do currRate update, it always use P
                        // A rate is fetched for the document date, or for the current date when
                        // docDate is null; with no currency the rate is 1.
                        if (orgId != null && orgId.length() != 0 && currId != null && currId.length() != 0) {
                            currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new Date() : docDate, new Character('P'));
                        } else {
                            currRate = BigDecimal.ONE;
                        }
                        PropertyUtils.setProperty(destinationObject, purCurrRateFieldName, currRate);
                    }
                }
                // Price lookup needs both a discount that was not just derived from purDiscChr and
                // an AUTOPRICE setting of "Y".
                if (isUpdatePrice && "Y".equals(autoPriceSetting)) {
                    String plupriceSetting = "Y";
                    // Each stock property is read twice, once for the null test and once for its
                    // value, and a null becomes "" before the price lookup.
                    String stkId = PropertyUtils.getProperty(destinationObject, stkIdFieldName) == null ? stringEMPTY : PropertyUtils.getProperty(destinationObject, stkIdFieldName).toString();
                    String stkattr1 = PropertyUtils.getProperty(destinationObject, stkattr1FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(destinationObject, stkattr1FieldName).toString();
                    String stkattr2 = PropertyUtils.getProperty(destinationObject, stkattr2FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(destinationObject, stkattr2FieldName).toString();
                    String stkattr3 = PropertyUtils.getProperty(destinationObject, stkattr3FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(destinationObject, stkattr3FieldName).toString();
                    String stkattr4 = PropertyUtils.getProperty(destinationObject, stkattr4FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(destinationObject, stkattr4FieldName).toString();
                    String stkattr5 = PropertyUtils.getProperty(destinationObject, stkattr5FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(destinationObject, stkattr5FieldName).toString();
                    // lineType + "" below turns the Character into the String form the price
                    // lookup takes.
                    Character lineType = (Character) PropertyUtils.getProperty(destinationObject, lineTypeFieldName);
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(destinationObject, uomQtyFieldName);
                    String uom = (String) PropertyUtils.getProperty(destinationObject, uomFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(destinationObject, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationObject, stkQtyFieldName);
                    PurchasePriceBean purchasePriceBean;
                    if (stringY.equals(plupriceSetting)) {
                        // The looked-up list price, text discount, numeric discount and net price
                        // are then copied into whichever of those four properties the bean has.
                        purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, purAccId, null, docDate, currId, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, custId, true);
                    } else {
                        purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, purAccId, null, docDate, currId, lineType + "", stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty, custId, true);
                    }
                    if (propertyMap.containsKey(purPriceFieldName)) {
                        PropertyUtils.setProperty(destinationObject, purPriceFieldName, purchasePriceBean.getListPrice());
                    }

                    if (propertyMap.containsKey(purDiscChrFieldName)) {
                        PropertyUtils.setProperty(destinationObject, purDiscChrFieldName, purchasePriceBean.getDiscChr());
                    }

                    if (propertyMap.containsKey(purDiscNumFieldName)) {
                        PropertyUtils.setProperty(destinationObject, purDiscNumFieldName, purchasePriceBean.getDiscNum());
                    }

                    if (propertyMap.containsKey(purNetPriceFieldName)) {
                        PropertyUtils.setProperty(destinationObject, purNetPriceFieldName, purchasePriceBean.getNetPrice());
                    }
                }
            }

        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rst);
            LocalPersistence.closeStatement(stmt);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * These seven properties are the only ones action writes after the supplier lookup; purDiscNum
     * is also written earlier when it is derived from purDiscChr.
     */
    public String[] getTargetFieldNames() {
        return new String[]{
                    purAccNameFieldName,
                    purCurrIdFieldName,
                    purCurrRateFieldName,
                    purPriceFieldName,
                    purDiscChrFieldName,
                    purDiscNumFieldName,
                    purNetPriceFieldName
                };
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizePurAccIdAutomator.class);
    private static final String orgIdFieldName = "orgId";
    private static final String custIdFieldName = "custId";
    private static final String locIdFieldName = "locId";
    private static final String docDateFieldName = "docDate";
    private static final String stkIdFieldName = "stkId";
    private static final String lineTypeFieldName = "lineType";
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String stkQtyFieldName = "stkQty";
    private static final String uomQtyFieldName = "uomQty";
    private static final String purPriceFieldName = "purPrice";
    private static final String purDiscChrFieldName = "purDiscChr";
    private static final String purNetPriceFieldName = "purNetPrice";
    private static final String purDiscNumFieldName = "purDiscNum";
    /**
     * Stands in for null when strings are compared or passed to the price lookup.
     */
    private static final String stringEMPTY = "";
    private static final String stringY = "Y";
    private static final String purAccIdFieldName = "purAccId";
    private static final String purAccNameFieldName = "purAccName";
    private static final String purCurrIdFieldName = "purCurrId";
    private static final String purCurrRateFieldName = "purCurrRate";
    /**
     * Instance state shared between calls, but reassigned at the start of every action call before
     * it is read.
     */
    private String autoPriceSetting = "N";
}
