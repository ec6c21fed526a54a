/*
 * Fills a document line's selling price fields (list price, discount text, discount number and net
 * price) whenever the configured source property changes, which is stkId by default. action reads
 * the customer, employee, sale type, currency, document date, line type, stock and quantity
 * properties from the bean. It stops early unless the source value, customer, stock id and
 * document date are present. It then asks EpSalespbutl.getSellingPrice for a price, using the
 * organisation and location held by the ApplicationHome found in initialize. Each returned value
 * is copied only into properties the bean actually has, and any exception is logged without
 * rethrowing.
 */
package com.solrolin.app.foimp;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeXAutomatorForDocument implements Automator{
    private static final Log LOG = LogFactory.getLog(CustomizeXAutomatorForDocument.class);
    /**
     * Name of the property whose change triggers pricing; only its presence and non-empty text
     * form are checked, and its value is not passed to the price lookup.
     */
    private final String xFieldName;
    private static final String STK_ID = "stkId";
    private static final String custIdFieldName = "custId";
    private static final String stkIdFieldName = "stkId";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String uomQtyFieldName = "uomQty";
    private static final String stkQtyFieldName = "stkQty";
    private static final String lineTypeFieldName = "lineType";
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    private static final String listPriceFieldName = "listPrice";
    private static final String discChrFieldName = "discChr";
    private static final String discNumFieldName = "discNum";
    private static final String netPriceFieldName = "netPrice";
    private static final String currIdFieldName = "currId";
    private static final String docDateFieldName = "docDate";
    private static final String stringEMPTY = "";
    private static final String stringY = "Y";
    private static final String currRateFieldName = "currRate";
    private static final String empIdFieldName = "empId";
    private static final String saletypeIdFieldName = "saletypeId";
    private final static String EMPTY = "";
    private ApplicationHome applicationHome;

    public CustomizeXAutomatorForDocument() {
        super();
        this.xFieldName = STK_ID;
    }

    /**
     * Lets another property, for example the customer id, trigger repricing instead of the stock
     * id.
     */
    public CustomizeXAutomatorForDocument(final String xFieldName) {
        this.xFieldName = xFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return this.xFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {
            listPriceFieldName,
            discChrFieldName,
            discNumFieldName,
            netPriceFieldName
        };
    }

    @Override
    public void initialize(ValueContext[] paramArrayOfValueContext) {
        // Must run before action, which reads organisation and location ids from this object;
        // otherwise action fails with a NullPointerException that is only logged.
        applicationHome = ValueContextUtility.findApplicationHome(paramArrayOfValueContext);
    }

    @Override
    public void action(Object paramObject, ValueContext[] paramArrayOfValueContext) {
        Connection conn = null;
        PreparedStatement psmt = null;
        ResultSet rs = null;
        try {
            // Every property below is read unconditionally, so the bean must expose all of them. A
            // missing property throws NoSuchMethodException and a value of another type throws
            // ClassCastException; either way, no price field is written.
            Object x = PropertyUtils.getProperty(paramObject, xFieldName);
            String custId = (String) PropertyUtils.getProperty(paramObject, custIdFieldName);
            String empId = (String) PropertyUtils.getProperty(paramObject, empIdFieldName);
            String saletypeId = (String) PropertyUtils.getProperty(paramObject, saletypeIdFieldName);
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(paramObject, currRateFieldName);
            String currId = (String) PropertyUtils.getProperty(paramObject, currIdFieldName);
            java.util.Date docDate = (java.util.Date) PropertyUtils.getProperty(paramObject, docDateFieldName);
            // lineType is a Character turned into text by concatenation, so 'S' becomes "S", and a
            // null value becomes the text null instead of a null reference.
            String lineType = ((Character) PropertyUtils.getProperty(paramObject, lineTypeFieldName))+"";
            String stkId = (String) PropertyUtils.getProperty(paramObject, stkIdFieldName);
            String stkattr1 = (String) PropertyUtils.getProperty(paramObject, stkattr1FieldName);
            String stkattr2 = (String) PropertyUtils.getProperty(paramObject, stkattr2FieldName);
            String stkattr3 = (String) PropertyUtils.getProperty(paramObject, stkattr3FieldName);
            String stkattr4 = (String) PropertyUtils.getProperty(paramObject, stkattr4FieldName);
            String stkattr5 = (String) PropertyUtils.getProperty(paramObject, stkattr5FieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(paramObject, uomQtyFieldName);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(paramObject, uomRatioFieldName);
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(paramObject, stkQtyFieldName);
            String uom = (String) PropertyUtils.getProperty(paramObject, uomFieldName);
            // Read after the getters and used only for its keys, to guard the four writes at the
            // end.
            Map propMap = PropertyUtils.describe(paramObject);

            String appHomeOrgId = applicationHome.getOrgId();
            String appHomeLocId = applicationHome.getLocId();

            // The source value is checked through its text form, so a number 0 passes as "0" while
            // null or an empty string returns before any lookup. empId, saletypeId, the currency
            // fields and the quantities may still be null here and are passed through as they are.
            if(x == null || (x+"").length() == 0 || (custId == null || custId.length() == 0) || (stkId == null || stkId.length() == 0) || docDate == null){
                return;
            }

            // The six null arguments follow stkId in the parameter list, and the final true is a
            // flag whose meaning is defined by EpSalespbutl. The organisation and location come
            // from the application, not from the bean.
            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(appHomeOrgId,
                                                                             appHomeLocId,
                                                                             empId,
                                                                             custId,
                                                                             docDate,
                                                                             saletypeId,
                                                                             currId,
                                                                             currRate,
                                                                             lineType,
                                                                             stkId,
                                                                             null,
                                                                             null,
                                                                             null,
                                                                             null,
                                                                             null,
                                                                             null,
                                                                             uomQty,
                                                                             uom,
                                                                             uomRatio,
                                                                             stkQty,
                                                                             true);

            // A null result from getSellingPrice would throw here and be logged, leaving all four
            // fields unchanged. Otherwise each field is set independently, so a bean with only
            // netPrice receives just that value.
            if (propMap.containsKey(listPriceFieldName)){
                PropertyUtils.setProperty(paramObject, listPriceFieldName, sellingPriceBean.getListPrice());
            }
            if (propMap.containsKey(discChrFieldName)){
                PropertyUtils.setProperty(paramObject, discChrFieldName, sellingPriceBean.getDiscChr());
            }
            if (propMap.containsKey(discNumFieldName)){
                PropertyUtils.setProperty(paramObject, discNumFieldName, sellingPriceBean.getDiscNum());
            }
            if (propMap.containsKey(netPriceFieldName)){
                PropertyUtils.setProperty(paramObject, netPriceFieldName, sellingPriceBean.getNetPrice());
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }finally{
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(psmt);
            LocalPersistence.closeConnection(conn);
        }
    }

    @Override
    public void cleanup(){
    }
}
