/*
 * Reacts to a change of unit quantity, or of another configured source such as the ratio, on a
 * purchase document line. action recomputes stock quantity from unit quantity and ratio. When the
 * QTYPRICE application setting is "Y", it also fetches a fresh purchase price through EpPurpbutl
 * and writes list price, discount and net price onto the bean. Quantity, ratio and stock quantity
 * property names are configurable; unit, stock id, attributes, supplier and currency use fixed
 * names. The document date comes from initialize, or else from the bean, and failures are logged
 * rather than thrown.
 */
package com.solrolin.app.quotn;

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

class CustomizePurUomQtyAutomatorForDocument implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizePurUomQtyAutomatorForDocument.class);
    private static final String stkIdFieldName = "stkId";
    private static final String lineTypeFieldName = "lineType";
    private final String UOM_QTY = "uomQty";
    private final String STK_QTY = "stkQty";
    private final String UOM_RATIO ="uomRatio";
    private static final String uomFieldName = "purUom";
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    private final String listPriceFieldName = "purPrice";
    private final String discChrFieldName = "purDiscChr";
    private final String discNumFieldName = "purDiscNum";
    private final String netPriceFieldName = "purNetPrice";
    private static final String suppIdFieldName = "purAccId";
    private static final String purCurrIdFieldName = "purCurrId";
    private static final String docDateFieldName = "docDate";
    private static final String EMPTY = "";
    private static final String YES = "Y";
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * Filled by initialize; if still null at pricing time, it is taken from the bean and reused by
     * later calls on this instance.
     */
    private Date docDate;
    protected final String uomRatioFieldName;
    protected final String stkQtyFieldName;
    protected final String uomQtyFieldName;
    private final String sourceFieldName;

    /**
     * Uses the unit-quantity property itself as the triggering source.
     */
    public CustomizePurUomQtyAutomatorForDocument(String purUomQty, String purUomRatio, String purStkQty) {
        this(purUomQty, purUomQty, purUomRatio, purStkQty);
    }

    /**
     * As the three-name form, but triggered by a change of sourceField (for example the ratio)
     * instead of the unit quantity.
     */
    public CustomizePurUomQtyAutomatorForDocument(String sourceField, String purUomQty, String purUomRatio, String purStkQty) {
        sourceFieldName = sourceField;
        uomQtyFieldName = purUomQty;
        uomRatioFieldName = purUomRatio;
        stkQtyFieldName = purStkQty;
    }

    /**
     * Default names: source and quantity are "uomQty", with "uomRatio" and "stkQty".
     */
    public CustomizePurUomQtyAutomatorForDocument() {
        sourceFieldName = UOM_QTY;
        uomQtyFieldName=UOM_QTY;
        stkQtyFieldName = STK_QTY;
        uomRatioFieldName =UOM_RATIO;
    }

    @Override
    public String getSourceFieldName() {
        return sourceFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{stkQtyFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }

    @Override
    public void action(Object object, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String newUom = (String) PropertyUtils.getProperty(object, uomFieldName);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(object, uomRatioFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(object, uomQtyFieldName);
            String stkId = (String) PropertyUtils.getProperty(object, stkIdFieldName);
            String stkattr1 = PropertyUtils.getProperty(object, stkattr1FieldName) == null ? EMPTY : PropertyUtils.getProperty(object, stkattr1FieldName).toString();
            String stkattr2 = PropertyUtils.getProperty(object, stkattr2FieldName) == null ? EMPTY : PropertyUtils.getProperty(object, stkattr2FieldName).toString();
            String stkattr3 = PropertyUtils.getProperty(object, stkattr3FieldName) == null ? EMPTY : PropertyUtils.getProperty(object, stkattr3FieldName).toString();
            String stkattr4 = PropertyUtils.getProperty(object, stkattr4FieldName) == null ? EMPTY : PropertyUtils.getProperty(object, stkattr4FieldName).toString();
            String stkattr5 = PropertyUtils.getProperty(object, stkattr5FieldName) == null ? EMPTY : PropertyUtils.getProperty(object, stkattr5FieldName).toString();
            // The bean's lineType must be a Character or null; any other type fails the cast and
            // ends in the logged catch.
            Character lineType = (Character) PropertyUtils.getProperty(object, lineTypeFieldName);
            Map objectMap = PropertyUtils.describe(object);

            // Stock quantity is recomputed only when both quantity and ratio are set, and it is
            // written without checking that the property exists.
            if (uomQty != null && uomRatio != null) {
                BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                PropertyUtils.setProperty(object, stkQtyFieldName, stkQty);
            }


            // Re-pricing is skipped for any value other than "Y", including a missing setting,
            // since YES.equals accepts null.
            String qtyPriceSetting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICE");
            if (YES.equals(qtyPriceSetting)) {
                String suppId = (String) PropertyUtils.getProperty(object, suppIdFieldName);
                String purCurrId = (String) PropertyUtils.getProperty(object, purCurrIdFieldName);
                // Prefers the context date, then the bean's docDate if present, otherwise null.
                docDate = docDate == null ? (objectMap.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(object, docDateFieldName) : null) : docDate;
                // lineType is turned into a string by concatenation. The stock-quantity argument
                // is recomputed, or becomes 1 when quantity or ratio is null; for example, a null
                // quantity prices as stock quantity 1.
                PurchasePriceBean priceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(),
                        applicationHome.getLocId(), suppId, EMPTY, docDate, purCurrId, lineType + EMPTY,
                        stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                        uomQty, newUom, uomRatio, (uomQty == null || uomRatio == null ? ONE : Calculator.getStkQty(uomQty, uomRatio, stkId)), "", true);
                // Only price properties the bean exposes are written.
                if (objectMap.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(object, listPriceFieldName, priceBean.getListPrice());
                }
                if (objectMap.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(object, discChrFieldName, priceBean.getDiscChr());
                }
                if (objectMap.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(object, discNumFieldName, priceBean.getDiscNum());
                }
                if (objectMap.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(object, netPriceFieldName, priceBean.getNetPrice());
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stmt);
            LocalPersistence.closeConnection(conn);
        }
    }


    @Override
    public void cleanup() {
    }   
}
