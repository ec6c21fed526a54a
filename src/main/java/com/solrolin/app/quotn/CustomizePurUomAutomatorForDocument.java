/*
 * Reacts to a change of unit of measure on a purchase document line. action looks up the matching
 * UOM_VIEW row for the line's stock id, unit and unit id, writes the unit ratio and recomputed
 * stock quantity, and re-prices the line through EpPurpbutl only when the ratio actually changed.
 * Property names for unit, unit id, ratio, unit quantity and stock quantity come from the
 * constructor, or default to the plain names. The document date comes from initialize, falling
 * back to the bean's own docDate. Optional targets are written only when the bean exposes them,
 * and errors are logged rather than thrown.
 */
package com.solrolin.app.quotn;

import com.bririren.beans.UomView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizePurUomAutomatorForDocument implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizePurUomAutomatorForDocument.class);
    private final String UOM = "uom";
    private final String UOM_ID = "uomId";
    private final String UOM_RATIO = "uomRatio";
    private final String UOM_QTY = "uomQty";
    private final String STK_QTY = "stkQty";
    private final String lineTypeFieldName = "lineType";
    private final String stkIdFieldName = "stkId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String listPriceFieldName = "purPrice";
    private final String discChrFieldName = "purDiscChr";
    private final String discNumFieldName = "purDiscNum";
    private final String netPriceFieldName = "purNetPrice";
    private final String suppIdFieldName = "purAccId";
    private static final String purCurrIdFieldName = "purCurrId";
    private final String docDateFieldName = "docDate";
    private static final String EMPTY = "";
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final String STOCKITEM = "S";
    /**
     * Set by initialize; when still null, the first re-pricing call fills it from the bean and the
     * value is kept for later calls on this instance.
     */
    private Date docDate;
    private final String uomFieldName;
    private final String uomIdFieldName;
    private final String uomRatioFieldName;
    private final String uomQtyFieldName;
    private final String stkQtyFieldName;

    /**
     * Arguments are taken in the order unit, ratio, unit id, unit quantity, stock quantity, which
     * differs from the field declaration order.
     */
    public CustomizePurUomAutomatorForDocument(String purUom, String purUomRatio,
            String purUomId, String purUomQty, String purStkQty) {
        uomFieldName = purUom;
        uomRatioFieldName = purUomRatio;
        uomIdFieldName = purUomId;
        uomQtyFieldName = purUomQty;
        stkQtyFieldName = purStkQty;
    }

    public CustomizePurUomAutomatorForDocument() {
        uomFieldName = UOM;
        uomIdFieldName = UOM_ID;
        uomRatioFieldName = UOM_RATIO;
        uomQtyFieldName = UOM_QTY;
        stkQtyFieldName = STK_QTY;
    }

    @Override
    public String getSourceFieldName() {
        return uomFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{uomIdFieldName, uomRatioFieldName, stkQtyFieldName, uomIdFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // May yield null, in which case action falls back to the bean's docDate.
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }

    @Override
    public void action(Object object, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            // Used throughout as a presence test for optional properties.
            Map meta = PropertyUtils.describe(object);
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String newUom = (String) PropertyUtils.getProperty(object, uomFieldName);
            String newUomId = (String) PropertyUtils.getProperty(object, uomIdFieldName);
            String stkId = (String) PropertyUtils.getProperty(object, stkIdFieldName);
            String lineType;
            // A bean without a ratio property is treated as a stock line with type "S".
            if (meta.containsKey(uomRatioFieldName)) {
                lineType = PropertyUtils.getProperty(object, lineTypeFieldName) + EMPTY; // + EMPTY - convert character to string safely
            } else {
                lineType = STOCKITEM;
            }
            // A null attribute becomes an empty string before being passed to the price lookup.
            String stkattr1 = PropertyUtils.getProperty(object, stkattr1FieldName) == null ? EMPTY : PropertyUtils.getProperty(object, stkattr1FieldName).toString();
            String stkattr2 = PropertyUtils.getProperty(object, stkattr2FieldName) == null ? EMPTY : PropertyUtils.getProperty(object, stkattr2FieldName).toString();
            String stkattr3 = PropertyUtils.getProperty(object, stkattr3FieldName) == null ? EMPTY : PropertyUtils.getProperty(object, stkattr3FieldName).toString();
            String stkattr4 = PropertyUtils.getProperty(object, stkattr4FieldName) == null ? EMPTY : PropertyUtils.getProperty(object, stkattr4FieldName).toString();
            String stkattr5 = PropertyUtils.getProperty(object, stkattr5FieldName) == null ? EMPTY : PropertyUtils.getProperty(object, stkattr5FieldName).toString();

            // If unit, unit id or stock id is blank, only the ratio is reset to 1; stock quantity
            // and prices are left as they were.
            if (newUom == null || newUom.length() == 0 || newUomId == null || newUomId.length() == 0 || stkId == null || stkId.length() == 0) {
                if (meta.containsKey(uomRatioFieldName)) {
                    PropertyUtils.setProperty(object, uomRatioFieldName, ONE);
                }
                return;
            }

            // Ordered by sort_num, so the lowest-sorted match wins when several rows fit.
            final List<Object> result = LocalPersistence.getResultList(UomView.class,
                    "SELECT * FROM UOM_VIEW WHERE STK_ID = ? AND UOM = ? AND UOM_ID = ? order by sort_num",
                    new Object[]{stkId, newUom, newUomId});
            // No matching row is handled like blank input: the ratio resets to 1 and nothing else
            // changes.
            if (result == null || result.isEmpty()) {
                if (meta.containsKey(uomRatioFieldName)) {
                    PropertyUtils.setProperty(object, uomRatioFieldName, ONE);
                }
                return;
            }
            final UomView uomView = (UomView) result.get(0);
            result.clear();

            // The bean's current ratio must be read before it is overwritten below. Without a
            // ratio property, both sides default to 1, so such beans are never re-priced here.
            BigDecimal ratioBefore = !meta.containsKey(uomRatioFieldName) ? ONE : (BigDecimal) PropertyUtils.getProperty(object, uomRatioFieldName);
            BigDecimal ratioAfter = !meta.containsKey(uomRatioFieldName) ? ONE : uomView.getUomRatio();
            ratioBefore = ratioBefore == null ? ONE : ratioBefore;
            ratioAfter = ratioAfter == null ? ONE : ratioAfter;
            // compareTo ignores scale, so a change from 12 to 12.000 does not count as new, while
            // a change from 1 to 12 triggers re-pricing.
            boolean isFreshPrice = ratioBefore.compareTo(ratioAfter) != 0;

            if (meta.containsKey(uomRatioFieldName)) {
                PropertyUtils.setProperty(object, uomRatioFieldName, uomView.getUomRatio());
            }

            // The unit-quantity property is read unconditionally; if the bean lacks it,
            // PropertyUtils throws and the catch logs the error.
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(object, uomQtyFieldName);
            BigDecimal uomRatio = uomView.getUomRatio();
            // Uses the view's ratio even when the bean has no ratio property and ratioAfter was
            // defaulted to 1.
            BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            if (meta.containsKey(stkQtyFieldName)) {
                PropertyUtils.setProperty(object, stkQtyFieldName, stkQty);
            }

            // With an unchanged ratio, only the stock quantity is refreshed and the existing
            // prices are kept.
            if (!isFreshPrice) {
                return;
            }
            String suppId = (String) PropertyUtils.getProperty(object, suppIdFieldName);
            String purCurrId = (String) PropertyUtils.getProperty(object, purCurrIdFieldName);
            // Prefers the context date, then the bean's docDate if present, otherwise null.
            docDate = docDate == null ? (meta.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(object, docDateFieldName) : null) : docDate;

            // The price lookup receives the new unit, the view ratio and the stock quantity just
            // computed, with empty strings in the two blank slots.
            PurchasePriceBean priceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(),
                    applicationHome.getLocId(), suppId, EMPTY, docDate, purCurrId, lineType,
                    stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, newUom, uomRatio, stkQty, EMPTY, true);
            // Each price part is written only if the bean has the matching property.
            if (meta.containsKey(listPriceFieldName)) {
                PropertyUtils.setProperty(object, listPriceFieldName, priceBean.getListPrice());
            }
            if (meta.containsKey(discChrFieldName)) {
                PropertyUtils.setProperty(object, discChrFieldName, priceBean.getDiscChr());
            }
            if (meta.containsKey(discNumFieldName)) {
                PropertyUtils.setProperty(object, discNumFieldName, priceBean.getDiscNum());
            }
            if (meta.containsKey(netPriceFieldName)) {
                PropertyUtils.setProperty(object, netPriceFieldName, priceBean.getNetPrice());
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
