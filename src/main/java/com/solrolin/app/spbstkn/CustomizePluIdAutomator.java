/*
 * Fills in stock, attribute, unit and price properties on a target bean from the PLU code it
 * carries. `initialize` stores the application home from the value contexts, and `action` needs it
 * afterwards. `action` reads `pluId` from the target and resolves the organisation and location,
 * taking them from the target or else from the home. It then loads the PLU record and fetches a
 * selling price through one of two queries, chosen by the `DEFPRICE` setting. Each property is
 * written only when the target exposes it, and any exception is logged rather than thrown.
 */
package com.solrolin.app.spbstkn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizePluIdAutomator implements Automator {

    /**
     * Bean property names. They are used both in the source and target lists and as keys into the
     * `PropertyUtils.describe` map, so each must match the target's property names exactly.
     */
    private final String stkIdFieldName = "stkId";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String stkFlgFieldName = "stkFlg";
    private final String stkattr1IdFieldName = "stkattr1Id";
    private final String stkattr2IdFieldName = "stkattr2Id";
    private final String stkattr3IdFieldName = "stkattr3Id";
    private final String stkattr4IdFieldName = "stkattr4Id";
    private final String stkattr5IdFieldName = "stkattr5Id";
    private final String pluIdFieldName = "pluId";
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String minPriceFieldName = "minPrice";
    private final String vipPointCoefFieldName = "vipPointCoef";
    /**
     * Set by `initialize` and null before it. `action` uses it for the org and location fallback,
     * the `DEFPRICE` lookup and the price-query context.
     */
    private ApplicationHome applicationHome;
    private final static Log LOG = LogFactory.getLog(CustomizePluIdAutomator.class);

    /**
     * The automator is keyed on the `pluId` property of the target.
     */
    @Override
    public String getSourceFieldName() {
        return pluIdFieldName;
    }

    /**
     * `minPrice` is not listed here, although `action` writes it when the target has it. `orgId`
     * and `locId` are only read.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{stkIdFieldName,stkFlgFieldName,listPriceFieldName,discChrFieldName,discNumFieldName,netPriceFieldName, uomIdFieldName, uomFieldName,
                    stkattr1FieldName,stkattr1IdFieldName,
                    stkattr2FieldName,stkattr2IdFieldName,
                    stkattr3FieldName,stkattr3IdFieldName,
                    stkattr4FieldName,stkattr4IdFieldName,
                    stkattr5FieldName,stkattr5IdFieldName,
                    vipPointCoefFieldName
                };   
    }

    /**
     * Must run before `action`, which calls methods on `applicationHome` without a null check.
     */
    @Override
    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
    }

    @Override
    public void action(Object target, ValueContext[] vcs) {
        try {
            // Both values are cast straight from the contexts and are only passed on to the price
            // query. A wrong type throws `ClassCastException`, which the catch below logs.
            String currId = (String) ValueContextUtility.findValue(vcs, "currId");
            Date docDate = (Date) ValueContextUtility.findValue(vcs, "docDate");
            String pluId = (String) PropertyUtils.getProperty(target, pluIdFieldName);
            // The map is used only to test which properties the target has, so a target without,
            // say, `stkattr3` simply skips that copy.
            Map targetProperties = PropertyUtils.describe(target);

            // `srcOrgId` starts as "" and `srcLocId` as null. The empty checks below treat both
            // the same way.
            String srcOrgId = "";
            if (targetProperties.containsKey(orgIdFieldName)) {
                srcOrgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            }
            String srcLocId = null;
            if (targetProperties.containsKey(locIdFieldName)) {
                srcLocId = (String) PropertyUtils.getProperty(target, locIdFieldName);
            }

            // No PLU means the method returns before any lookup, and the target stays untouched.
            if (pluId == null || pluId.length() == 0) {
                return;
            }

            // For example, a target whose `orgId` is null or "" gets the home's org id, and
            // `locId` falls back the same way.
            if (srcOrgId == null || srcOrgId.length() == 0) {
                srcOrgId = applicationHome.getOrgId();
            }
            if (srcLocId == null || srcLocId.length() == 0) {
                srcLocId = applicationHome.getLocId();
            }

            PluBean pluBean = EpPluallutl.getPluInvutl(srcOrgId, srcLocId, pluId, "N");//Plu Bean
            // A PLU with no stock id writes nothing to the target.
            if (pluBean == null || pluBean.getStkId() == null || pluBean.getStkId().length() == 0) {
                return;
            }
            if (targetProperties.containsKey(stkFlgFieldName)) {
                // Only the first character of the line type is stored. An empty line type throws
                // here, the catch logs it, and no later property is set.
                PropertyUtils.setProperty(target, stkFlgFieldName, pluBean.getLineType().charAt(0));
            }
            // Attribute ids and attribute values are copied as separate property pairs, ids first.
            if (targetProperties.containsKey(stkattr1IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr1IdFieldName, pluBean.getStkattr1Id());
            }
            if (targetProperties.containsKey(stkattr2IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr2IdFieldName, pluBean.getStkattr2Id());
            }
            if (targetProperties.containsKey(stkattr3IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr3IdFieldName, pluBean.getStkattr3Id());
            }
            if (targetProperties.containsKey(stkattr4IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr4IdFieldName, pluBean.getStkattr4Id());
            }
            if (targetProperties.containsKey(stkattr5IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr5IdFieldName, pluBean.getStkattr5Id());
            }
            if (targetProperties.containsKey(stkattr1FieldName)) {
                PropertyUtils.setProperty(target, stkattr1FieldName, pluBean.getStkattr1());
            }
            if (targetProperties.containsKey(stkattr2FieldName)) {
                PropertyUtils.setProperty(target, stkattr2FieldName, pluBean.getStkattr2());
            }
            if (targetProperties.containsKey(stkattr3FieldName)) {
                PropertyUtils.setProperty(target, stkattr3FieldName, pluBean.getStkattr3());
            }
            if (targetProperties.containsKey(stkattr4FieldName)) {
                PropertyUtils.setProperty(target, stkattr4FieldName, pluBean.getStkattr4());
            }
            if (targetProperties.containsKey(stkattr5FieldName)) {
                PropertyUtils.setProperty(target, stkattr5FieldName, pluBean.getStkattr5());
            }
            SellingPriceBean sellingPriceBean = null;
            // Only the exact value "A" picks `getStkSelliingPrice`. Any other value, null
            // included, picks the retail query.
            String setting = BusinessUtility.getAppSetting(applicationHome, "DEFPRICE");
            if ("A".equals(setting)) {
                // Both queries get the same arguments: a null second argument, the PLU's stock id
                // and five attributes, a quantity of `BigDecimal.ONE` and `docDate`. Both then
                // copy the same five price properties.
                sellingPriceBean = EpbCommonQueryUtility.getStkSelliingPrice(new ApplicationHomeVariable(applicationHome), null, currId, pluId, pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(), BigDecimal.ONE, docDate);
                if (targetProperties.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                }
                if (targetProperties.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                }
                if (targetProperties.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                }
                if (targetProperties.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                }
                if (targetProperties.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                }
            } else {
                // The retail branch, whose copying mirrors the branch above.
                sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(new ApplicationHomeVariable(applicationHome), null, currId, pluId, pluBean.getStkId(), pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(), BigDecimal.ONE, docDate);
                if (targetProperties.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                }
                if (targetProperties.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                }
                if (targetProperties.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                }
                if (targetProperties.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                }
                if (targetProperties.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                }
            }
            // `stkId` and the unit fields are written after the price step. If a price query
            // throws, those fields stay unset while attribute fields already written remain.
            if (targetProperties.containsKey(stkIdFieldName)) {
                PropertyUtils.setProperty(target, stkIdFieldName, pluBean.getStkId());
            }
            // `uom` and `uomId` both receive the PLU's unit id.
            if (targetProperties.containsKey(uomFieldName)) {
                PropertyUtils.setProperty(target, uomFieldName, pluBean.getUomId());
            }

            if (targetProperties.containsKey(uomIdFieldName)) {
                PropertyUtils.setProperty(target, uomIdFieldName, pluBean.getUomId());
            }
            // Copies the PLU's VIP point coefficient as it is.
            if (targetProperties.containsKey(vipPointCoefFieldName)) {
                PropertyUtils.setProperty(target, vipPointCoefFieldName, pluBean.getVipPointCoef());
            }


        } catch (Exception ex) {
            // Every failure ends here and is swallowed. The caller gets no signal, and any
            // properties set before the failure keep their new values.
            LOG.error("error in action", ex);
        }
    }

    /**
     * Nothing to release, since the only state is the home reference set in `initialize`.
     */
    @Override
    public void cleanup() {
    }
}
