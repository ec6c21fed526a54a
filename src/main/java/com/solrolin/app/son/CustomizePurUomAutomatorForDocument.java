/*
 * Fills in a purchase line's unit-of-measure details when its uom field changes, then prices the
 * line again if the conversion ratio changed. initialize must run first, because it takes the
 * document date from the value contexts. action reads the bean by property name, looks up the
 * stock item's conversion in UOM_VIEW, and writes the ratio and the stock quantity. Only when the
 * ratio changes does it ask EpPurpbutl for a purchase price and copy back the list price,
 * discounts and net price. Every write is skipped when the bean lacks that property, and any
 * failure is logged rather than thrown.
 */
package com.solrolin.app.son;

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
     * Set by initialize and kept across action calls; once filled from a bean inside action, it
     * also serves later beans of this instance until initialize runs again.
     */
    private Date docDate;
    /**
     * Bean property names for the uom group; the no-argument constructor uses uom, uomId,
     * uomRatio, uomQty and stkQty, while the other constructor lets a document supply its own
     * names.
     */
    private final String uomFieldName;
    private final String uomIdFieldName;
    private final String uomRatioFieldName;
    private final String uomQtyFieldName;
    private final String stkQtyFieldName;

    public CustomizePurUomAutomatorForDocument() {
        uomFieldName = UOM;
        uomIdFieldName = UOM_ID;
        uomRatioFieldName = UOM_RATIO;
        uomQtyFieldName = UOM_QTY;
        stkQtyFieldName = STK_QTY;
    }

    /**
     * Parameters come in the order uom, ratio, id, quantity, stock quantity, which is not the
     * order the fields are declared in, so callers must follow this signature.
     */
    public CustomizePurUomAutomatorForDocument(String purUom, String purUomRatio, String purUomId, String purUomQty, String purStkQty) {
        uomFieldName = purUom;
        uomRatioFieldName = purUomRatio;
        uomIdFieldName = purUomId;
        uomQtyFieldName = purUomQty;
        stkQtyFieldName = purStkQty;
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
        // Null when no context holds docDate; action then falls back to the bean's own docDate
        // property.
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The described property map is used only to test which properties the bean has, so
            // the same automator works on beans that lack ratio, stock quantity or price fields.
            Map<String, Object> props = PropertyUtils.describe(target);
            ApplicationHome h = ValueContextUtility.findApplicationHome(valueContexts);

            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
            String uomId = (String) PropertyUtils.getProperty(target, uomIdFieldName);
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // Beans without a ratio property are priced as stock items; otherwise the line type is
            // concatenated with an empty string, so a null line type becomes the text null.
            String lineType = props.containsKey(uomRatioFieldName) ? PropertyUtils.getProperty(target, lineTypeFieldName) + EMPTY : STOCKITEM;
            // Missing attribute values reach the price lookup as empty strings rather than null.
            String stkattr1 = PropertyUtils.getProperty(target, stkattr1FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr1FieldName).toString();
            String stkattr2 = PropertyUtils.getProperty(target, stkattr2FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr2FieldName).toString();
            String stkattr3 = PropertyUtils.getProperty(target, stkattr3FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr3FieldName).toString();
            String stkattr4 = PropertyUtils.getProperty(target, stkattr4FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr4FieldName).toString();
            String stkattr5 = PropertyUtils.getProperty(target, stkattr5FieldName) == null ? "" : PropertyUtils.getProperty(target, stkattr5FieldName).toString();

            // Without a uom, a uom id and a stock item, no conversion can be found, so the ratio
            // is reset to 1 and the stock quantity and prices are left as they were.
            if (uom == null || uom.length() == 0 || uomId == null || uomId.length() == 0 || stkId == null || stkId.length() == 0) {
                if (props.containsKey(uomRatioFieldName)) {
                    PropertyUtils.setProperty(target, uomRatioFieldName, ONE);
                }
                return;
            }

            List<Object> rl = LocalPersistence.getResultList(UomView.class, "SELECT * FROM UOM_VIEW WHERE STK_ID = ? AND UOM = ? AND UOM_ID = ? order by sort_num", new Object[]{stkId, uom, uomId});
            if (rl == null || rl.isEmpty()) {
                if (props.containsKey(uomRatioFieldName)) {
                    PropertyUtils.setProperty(target, uomRatioFieldName, ONE);
                }
                return;
            }

            // Several rows may match; only the first by sort_num is used, and the list is cleared
            // after taking it.
            UomView uv = (UomView) rl.get(0);
            rl.clear();

            // A price fetch is needed only when the ratio really changes. Nulls count as 1, and
            // compareTo ignores scale, so a stored 12 against a looked-up 12.00 fetches nothing,
            // while 1 against 12 does. A bean without a ratio property compares 1 with 1 and is
            // never priced again.
            BigDecimal oriUomRatio = props.containsKey(uomRatioFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName) : ONE;
            BigDecimal newUomRatio = props.containsKey(uomRatioFieldName) ? uv.getUomRatio() : ONE;
            boolean fetchPrice = (oriUomRatio == null ? ONE : oriUomRatio).compareTo((newUomRatio == null ? ONE : newUomRatio)) != 0;

            if (props.containsKey(uomRatioFieldName)) {
                PropertyUtils.setProperty(target, uomRatioFieldName, uv.getUomRatio());
            }

            // Stock quantity is worked out from the looked-up ratio even when the bean has no
            // ratio property to store it in.
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
            BigDecimal uomRatio = uv.getUomRatio();
            BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);

            if (props.containsKey(stkQtyFieldName)) {
                PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
            }

            // With the ratio unchanged, the stock quantity is refreshed but the existing prices
            // are kept.
            if (!fetchPrice) {
                return;
            }

            String suppId = (String) PropertyUtils.getProperty(target, suppIdFieldName);
            String purCurrId = (String) PropertyUtils.getProperty(target, purCurrIdFieldName);
            // The context date takes priority; if it is null, the bean's docDate is used and
            // stored in the field, so it also serves later beans handled by this instance.
            docDate = docDate == null ? (props.containsKey("docDate") ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null) : docDate;

            // The lookup gets organisation and location from the application home, plus supplier,
            // currency, date, item, attributes and the quantity in both units; the two empty
            // strings and the true flag are fixed values.
            PurchasePriceBean priceBean = EpPurpbutl.getPurchasePrice(h.getOrgId(), h.getLocId(),
                    suppId, EMPTY, docDate,
                    purCurrId, lineType, stkId,
                    stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                    uomQty, uom, uomRatio, stkQty, EMPTY, true);

            // Each returned price part is copied only to properties the bean has.
            if (props.containsKey(listPriceFieldName)) {
                PropertyUtils.setProperty(target, listPriceFieldName, priceBean.getListPrice());
            }

            if (props.containsKey(discChrFieldName)) {
                PropertyUtils.setProperty(target, discChrFieldName, priceBean.getDiscChr());
            }

            if (props.containsKey(discNumFieldName)) {
                PropertyUtils.setProperty(target, discNumFieldName, priceBean.getDiscNum());
            }

            if (props.containsKey(netPriceFieldName)) {
                PropertyUtils.setProperty(target, netPriceFieldName, priceBean.getNetPrice());
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, such as reading stkId or uomQty from a bean
            // that lacks them; by then the ratio or stock quantity may already have been written,
            // so the bean can be left partly updated.
            LOG.error("error in action", e);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() {
    }
}
