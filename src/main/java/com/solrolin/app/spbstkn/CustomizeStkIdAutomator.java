/*
 * Fills a stock line bean from the stock master when its stock id is entered, copying attributes,
 * prices, cost, names, units and a computed PLU id. Only properties the bean really has are
 * written; others are skipped. initialize stores the application home, and action needs it both
 * for the DEFPRICE setting and for the price lookups, so initialize must run first. An empty stock
 * id or an unmatched one leaves the bean untouched. Any exception is logged and swallowed, so a
 * failure partway leaves the properties already written in place.
 */
package com.solrolin.app.spbstkn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeStkIdAutomator implements Automator {
    
    /**
     * Used only to log exceptions that action catches.
     */
    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);

    /**
     * stkId is the source property. Of the constants below, stkattr1 to stkattr5 and orgId are
     * only read as inputs for the PLU id and are not declared as targets.
     */
    private final String stkIdFieldName = "stkId";
    private final String stkFlgFieldName = "stkFlg";
    private final String stkattr1IdFieldName = "stkattr1Id";
    private final String stkattr2IdFieldName = "stkattr2Id";
    private final String stkattr3IdFieldName = "stkattr3Id";
    private final String stkattr4IdFieldName = "stkattr4Id";
    private final String stkattr5IdFieldName = "stkattr5Id";
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String minPriceFieldName = "minPrice";
    private final String nameFieldName = "name";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String modelFieldName = "model";
    private final String stdCostFieldName = "stdCost";
    private final String pluIdFieldName = "pluId";
    private final String orgIdFieldName = "orgId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String vipPointCoefFieldName = "vipPointCoef";
    private final String ref1FieldName = "ref1";
    private final String ref2FieldName = "ref2";
    private final String ref3FieldName = "ref3";
    private final String ref4FieldName = "ref4";
    private final String qty1FieldName = "qty1";
    
    /**
     * Default text for a missing or null attribute and the starting orgId; any empty orgId is
     * later replaced by the shared org id.
     */
    private final String stringEMPTY = "";
    
    /**
     * Null until initialize runs; action passes it to the DEFPRICE setting lookup and wraps it for
     * both price queries.
     */
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
            stkFlgFieldName,
            stkattr1IdFieldName,
            stkattr2IdFieldName,
            stkattr3IdFieldName,
            stkattr4IdFieldName,
            stkattr5IdFieldName,
            listPriceFieldName,
            discChrFieldName,
            discNumFieldName,
            netPriceFieldName,
            minPriceFieldName,
            nameFieldName,
            ref1FieldName,
            ref2FieldName,
            ref3FieldName,
            ref4FieldName,
            uomIdFieldName,
            uomFieldName,
            modelFieldName,
            pluIdFieldName,
            stdCostFieldName,
            qty1FieldName,
            vipPointCoefFieldName
        };
    }

    /**
     * Keeps no state besides the application home.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // Both values come from the value contexts and are only passed on to the price lookup.
            // A value of the wrong type fails the cast and is caught below.
            String currId = (String) ValueContextUtility.findValue(valueContexts, "currId");
            Date docDate = (Date)ValueContextUtility.findValue(valueContexts, "docDate");
            // The described map serves purely as a presence check, so the same automator works on
            // beans that lack some target properties.
            Map meta = PropertyUtils.describe(target);
            
            // Read without a presence check, so a bean with no stkId property throws here and the
            // error is only logged.
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);

            // The attribute texts are captured before any write, for use in the PLU id; a missing
            // property or a null value both give an empty string, and a non-string value goes
            // through toString, e.g. Integer 5 becomes "5".
            String stkattr1 = meta.containsKey(stkattr1FieldName) ? (PropertyUtils.getProperty(target, stkattr1FieldName) != null ? PropertyUtils.getProperty(target, stkattr1FieldName).toString() : stringEMPTY) : stringEMPTY;
            String stkattr2 = meta.containsKey(stkattr2FieldName) ? (PropertyUtils.getProperty(target, stkattr2FieldName) != null ? PropertyUtils.getProperty(target, stkattr2FieldName).toString() : stringEMPTY) : stringEMPTY;
            String stkattr3 = meta.containsKey(stkattr3FieldName) ? (PropertyUtils.getProperty(target, stkattr3FieldName) != null ? PropertyUtils.getProperty(target, stkattr3FieldName).toString() : stringEMPTY) : stringEMPTY;
            String stkattr4 = meta.containsKey(stkattr4FieldName) ? (PropertyUtils.getProperty(target, stkattr4FieldName) != null ? PropertyUtils.getProperty(target, stkattr4FieldName).toString() : stringEMPTY) : stringEMPTY;
            String stkattr5 = meta.containsKey(stkattr5FieldName) ? (PropertyUtils.getProperty(target, stkattr5FieldName) != null ? PropertyUtils.getProperty(target, stkattr5FieldName).toString() : stringEMPTY) : stringEMPTY;

            // 場合一: 清空 Stk Id 字段
            if (stkId == null || stkId.length() == 0) {
                // Returning without clearing means values filled for an earlier stock id remain on
                // the bean.
                return;
            }
            // 場合二, 三: 有輸入 Stk Id 字段
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                Stkmas.class,
                "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                Arrays.asList(new Object[]{stkId}));

            // 場合二: 查無結果
            if (stkmas == null) {
                // An unknown stock id is not reported; the bean keeps its current values.
                return ;
            }
                           
            // 場合三: 有結果
            if (meta.containsKey(stkFlgFieldName)) {
                // stkFlg takes the stock master's line type.
                PropertyUtils.setProperty(target, stkFlgFieldName, stkmas.getLineType());
            }
            if (meta.containsKey(stkattr1IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr1IdFieldName, stkmas.getStkattr1Id());
            }
            if (meta.containsKey(stkattr2IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr2IdFieldName, stkmas.getStkattr2Id());
            }
            if (meta.containsKey(stkattr3IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr3IdFieldName, stkmas.getStkattr3Id());
            }
            if (meta.containsKey(stkattr4IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr4IdFieldName, stkmas.getStkattr4Id());
            }
            if (meta.containsKey(stkattr5IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr5IdFieldName, stkmas.getStkattr5Id());
            }
            // Only the setting value "A" selects the general selling price query; any other value,
            // including null, selects the retail price query. Both calls pass the currency, the
            // entered and the matched stock id, a quantity of one and the document date.
            String defpriceSetting = BusinessUtility.getAppSetting(applicationHome, "DEFPRICE");
            if("A".equals(defpriceSetting)){
                final SellingPriceBean stkSellingPriceBean = EpbCommonQueryUtility.getStkSelliingPrice(new ApplicationHomeVariable(applicationHome), null, currId, stkId, stkmas.getStkId(), null, null, null, null, null, BigDecimal.ONE, docDate);
                // If the query returns null, the first setter here throws; the attribute ids set
                // above stay and the remaining fields are skipped.
                if (meta.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(target, listPriceFieldName, stkSellingPriceBean.getListPrice());
                }
                if (meta.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(target, discChrFieldName, stkSellingPriceBean.getDiscChr());
                }
                if (meta.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(target, discNumFieldName, stkSellingPriceBean.getDiscNum());
                }
                if (meta.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(target, netPriceFieldName, stkSellingPriceBean.getNetPrice());
                }
                if (meta.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(target, minPriceFieldName, stkSellingPriceBean.getMinPrice());
                }
            }else{
                final SellingPriceBean stkRetailSellingPriceBean =  EpbCommonQueryUtility.getStkRetailSelliingPrice(new ApplicationHomeVariable(applicationHome), null, currId, stkId, stkmas.getStkId(), null, null, null, null, null, BigDecimal.ONE, docDate);
                if (meta.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(target, listPriceFieldName, stkRetailSellingPriceBean.getListPrice());
                }
                if (meta.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(target, discChrFieldName, stkRetailSellingPriceBean.getDiscChr());
                }
                if (meta.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(target, discNumFieldName, stkRetailSellingPriceBean.getDiscNum());
                }
                if (meta.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(target, netPriceFieldName, stkRetailSellingPriceBean.getNetPrice());
                }
                if (meta.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(target, minPriceFieldName, stkRetailSellingPriceBean.getMinPrice());
                }
            }
            
            // Cost, name, units, model and references come straight from the stock master row.
            if (meta.containsKey(stdCostFieldName)) {
                PropertyUtils.setProperty(target, stdCostFieldName, stkmas.getStdCost());
            }
            if (meta.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(target, nameFieldName, stkmas.getName());
            }

            if (meta.containsKey(uomIdFieldName)) {
                PropertyUtils.setProperty(target, uomIdFieldName, stkmas.getUomId());
            }
            if (meta.containsKey(uomFieldName)) {
                // uom receives the same stock master uomId as uomId itself.
                PropertyUtils.setProperty(target, uomFieldName, stkmas.getUomId());
            }
            if (meta.containsKey(modelFieldName)) {
                PropertyUtils.setProperty(target, modelFieldName, stkmas.getModel());
            }

            if (meta.containsKey(ref1FieldName)) {
                PropertyUtils.setProperty(target, ref1FieldName, stkmas.getRef1());
            }
            if (meta.containsKey(ref2FieldName)) {
                PropertyUtils.setProperty(target, ref2FieldName, stkmas.getRef2());
            }
            if (meta.containsKey(ref3FieldName)) {
                PropertyUtils.setProperty(target, ref3FieldName, stkmas.getRef3());
            }
            if (meta.containsKey(ref4FieldName)) {
                PropertyUtils.setProperty(target, ref4FieldName, stkmas.getRef4());
            }

            if (meta.containsKey(vipPointCoefFieldName)) {
                PropertyUtils.setProperty(target, vipPointCoefFieldName, stkmas.getVipPointCoef() );
            }
            
            if (meta.containsKey(qty1FieldName)) {
                // qty1 is filled with the stock master's rounding quantity.
                PropertyUtils.setProperty(target, qty1FieldName, stkmas.getRoundQty());
            }
            
            if (meta.containsKey(pluIdFieldName)) {
                // The bean's own orgId wins when present and non-empty; otherwise the shared org
                // id is used.
                String orgId = stringEMPTY;
                if (meta.containsKey(orgIdFieldName)) {
                    orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
                }
                if (orgId == null || orgId.length() == 0) {
                    orgId = EpbSharedObjects.getOrgId();
                }
                // The PLU id is built from the entered stkId and the attribute texts read at the
                // start, not from the stkattrNId values just written.
                PropertyUtils.setProperty(target, pluIdFieldName, BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null));
            }
        } catch (Exception ex) {
            // Errors are only logged; the caller sees no failure and keeps whatever was already
            // set.
            LOG.error("error in action", ex);
        }
    }

    /**
     * Holds nothing that needs releasing.
     */
    @Override
    public void cleanup() {
    }
}
