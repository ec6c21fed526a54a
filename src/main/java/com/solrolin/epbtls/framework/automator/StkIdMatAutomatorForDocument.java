/*
 * Fills a document line from the stock master when its stkIdMat property is edited, but only for
 * eight listed application codes. initialize must run first. It caches the customer, currency,
 * rate, date, employee and sale-type values from the value contexts into fields. action later
 * passes those fields to the selling-price lookup, so they are shared by every action call until
 * initialize runs again. When no STKMAS record matches, action marks the line NONSTOCK unless it
 * is TITLE or PACKAGE. When a record matches, it copies the line type, and if the bean has a model
 * property it also copies model, name, unit and a computed net price.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StkIdMatAutomatorForDocument implements Automator {

    private static final Log LOG = LogFactory.getLog(StkIdMatAutomatorForDocument.class);
    private final String stkIdMatFieldName = "stkIdMat";
    private final String descriptionFieldName = "description";
    private final String modelFieldName = "model";
    private final String uomIdFieldName = "uomId";
    private final String qtyFieldName = "qty";
    private final String lineTypeFieldName = "lineType";
    private final String priceFieldName = "price";
    private final String custIdFieldName = "custId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private final String empIdFieldName = "empId";
    private final String saletypeIdFieldName = "saletypeId";
    private final String stringEMPTY = "";
    private static final Character NONSTOCK = new Character('M');
    private static final Character TITLE = new Character('T');
    private static final Character PACKAGE = new Character('Z');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * These fields are set only by initialize and stay null until it runs.
     */
    private String custId;
    private String currId;
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId;

    StkIdMatAutomatorForDocument() {
    }

    public String getSourceFieldName() {
        return stkIdMatFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{descriptionFieldName, modelFieldName, lineTypeFieldName, priceFieldName, qtyFieldName, uomIdFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
    }

    public void action(Object target, ValueContext[] valueContexts) {
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            // The value is read before describe, so a non-String value throws ClassCastException
            // here, before the app code is checked.
            String stkId = (String) PropertyUtils.getProperty(target, stkIdMatFieldName);
            Map sourceBeanMap = PropertyUtils.describe(target);
            String appCode = applicationHome.getAppCode();
            // Any other application code leaves the bean unchanged.
            if ("QUOT".equals(appCode) || "QUOTN".equals(appCode)
                    || "SO".equals(appCode) || "SON".equals(appCode)
                    || "QUOTCHG".equals(appCode) || "QUOTCHGN".equals(appCode)
                    || "SOCHG".equals(appCode) || "SOCHGN".equals(appCode)) {
                // An empty or null stkIdMat skips the query and takes the same path as an unknown
                // stock code.
                Stkmas stkmas = stkId == null || stkId.length() == 0
                        ? null : (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
                if (stkmas == null || stkmas.getStkId() == null || stkmas.getStkId().length() == 0) {
                    // lineType is read without a containsKey guard. A null value matches neither
                    // TITLE nor PACKAGE, so it becomes NONSTOCK.
                    Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
                    if (!(TITLE.equals(lineType) || PACKAGE.equals(lineType))) {
                        PropertyUtils.setProperty(target, lineTypeFieldName, NONSTOCK);
                    }
                } else {
                    if (sourceBeanMap.containsKey(lineTypeFieldName)) {
                        PropertyUtils.setProperty(target, lineTypeFieldName, stkmas.getLineType());
                    }
                    // Description, unit and price are written only inside this block, so a bean
                    // without a model property gets only its line type.
                    if (sourceBeanMap.containsKey(modelFieldName)) {
                        PropertyUtils.setProperty(target, modelFieldName, stkmas.getModel());
                        if (sourceBeanMap.containsKey(descriptionFieldName)) {
                            PropertyUtils.setProperty(target, descriptionFieldName, stkmas.getName());
                        }
                        if (sourceBeanMap.containsKey(uomIdFieldName)) {
                            PropertyUtils.setProperty(target, uomIdFieldName, stkmas.getUomId());
                        }
                        // qty must be a BigDecimal property on the bean. It is passed as both the
                        // unit quantity and the stock quantity with a ratio of one; for example,
                        // qty 3 gives uomQty 3, stkQty 3 and ratio 1.
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, qtyFieldName);
                        BigDecimal uomRatio = bigDecimalONE;
                        BigDecimal stkQty = uomQty;
                        // The call combines the organisation and location from ApplicationHome
                        // with the values cached by initialize. The line type is turned into a
                        // String by concatenation with an empty string.
                        SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(),
                                applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, stkmas.getLineType() + "", stkmas.getStkId(), uomQty, null, uomRatio, stkQty, true);
                        // Only the net price from the lookup result is used.
                        if (sourceBeanMap.containsKey(priceFieldName)) {
                            PropertyUtils.setProperty(target, priceFieldName, sellingPriceBean.getNetPrice());
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Failures are logged and swallowed, and properties already written keep their new
            // values.
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
