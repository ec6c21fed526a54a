/*
 * Fills a bean's stock-related properties from the STKMAS record whose STK_ID matches the bean's
 * stkId. action first reads the bean's current attribute values and PLU. It stops when stkId is
 * empty or no record is found. Otherwise it copies each record value into the matching bean
 * property where one exists, and finally derives pluId through BusinessUtility.getPluId. The
 * automator holds no per-call state: initialize and cleanup do nothing, and getTargetFieldNames
 * lists the properties action may write.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StkIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(StkIdAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String lineTypeFieldName = "lineType";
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
    private final String retailListPriceFieldName = "retailListPrice";
    private final String retailDiscChrFieldName = "retailDiscChr";
    private final String retailDiscNumFieldName = "retailDiscNum";
    private final String retailNetPriceFieldName = "retailNetPrice";
    private final String retailMinPriceFieldName = "retailMinPrice";
    private final String nameFieldName = "name";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String modelFieldName = "model";
    private final String brandIdFieldName = "brandId";
    private final String stdCostFieldName = "stdCost";
    private final String pluIdFieldName = "pluId";
    private final String orgIdFieldName = "orgId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String vipPointCoefFieldName = "vipPointCoef";
    /**
     * This is the fallback for absent or null attribute values and for a bean without a pluId
     * property.
     */
    private static final String stringEMPTY = "";

    StkIdAutomator() {
    }

    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    /**
     * orgId and the stkattrN values are only read, never written, so they are left out of this
     * list.
     */
    public String[] getTargetFieldNames() {
        return new String[]{
                    lineTypeFieldName, stkFlgFieldName, stkattr1IdFieldName, stkattr2IdFieldName, stkattr3IdFieldName, stkattr4IdFieldName, stkattr5IdFieldName,
                    listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName,
                    retailListPriceFieldName, retailDiscChrFieldName, retailDiscNumFieldName, retailNetPriceFieldName, retailMinPriceFieldName,
                    nameFieldName, uomIdFieldName, uomFieldName, modelFieldName, brandIdFieldName, pluIdFieldName, stdCostFieldName,
                    vipPointCoefFieldName
                };
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // describe lists the bean's readable properties. Every containsKey check below uses
            // this single snapshot, so a property the bean lacks is skipped instead of making
            // setProperty throw.
            Map sourceBeanMap = PropertyUtils.describe(target);
            // The value is cast to String, so a stkId of another type throws ClassCastException,
            // which the catch below logs.
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // Each attribute value is read from stkattrN when the bean has it; otherwise an empty
            // string goes to the PLU lookup.
            String stkattr1 = sourceBeanMap.containsKey(stkattr1FieldName) && PropertyUtils.getProperty(target, stkattr1FieldName) != null
                    ? PropertyUtils.getProperty(target, stkattr1FieldName).toString() : stringEMPTY;
            String stkattr2 = sourceBeanMap.containsKey(stkattr2FieldName) && PropertyUtils.getProperty(target, stkattr2FieldName) != null
                    ? PropertyUtils.getProperty(target, stkattr2FieldName).toString() : stringEMPTY;
            String stkattr3 = sourceBeanMap.containsKey(stkattr3FieldName) && PropertyUtils.getProperty(target, stkattr3FieldName) != null
                    ? PropertyUtils.getProperty(target, stkattr3FieldName).toString() : stringEMPTY;
            String stkattr4 = sourceBeanMap.containsKey(stkattr4FieldName) && PropertyUtils.getProperty(target, stkattr4FieldName) != null
                    ? PropertyUtils.getProperty(target, stkattr4FieldName).toString() : stringEMPTY;
            String stkattr5 = sourceBeanMap.containsKey(stkattr5FieldName) && PropertyUtils.getProperty(target, stkattr5FieldName) != null
                    ? PropertyUtils.getProperty(target, stkattr5FieldName).toString() : stringEMPTY;
            // The PLU is captured before any write, so getPluId receives the value the bean held
            // on entry rather than the one this method sets at the end.
            String oriPluId = sourceBeanMap.containsKey(pluIdFieldName) ? (String) PropertyUtils.getProperty(target, pluIdFieldName) : stringEMPTY;
            // An empty or null stkId leaves the bean untouched, because every read above has no
            // side effect.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            // Looks up one STKMAS row by STK_ID. When no row is found the result is null and the
            // call ends with no property changed.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
            if (stkmas == null) {
                return;
            }
            if (sourceBeanMap.containsKey(lineTypeFieldName)) {
                PropertyUtils.setProperty(target, lineTypeFieldName, stkmas.getLineType());
            }
            // stkFlg also takes the record's line type, so both flag properties agree once a stock
            // code is chosen.
            if (sourceBeanMap.containsKey(stkFlgFieldName)) {
                PropertyUtils.setProperty(target, stkFlgFieldName, stkmas.getLineType());
            }
            if (sourceBeanMap.containsKey(stkattr1IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr1IdFieldName, stkmas.getStkattr1Id());
            }
            if (sourceBeanMap.containsKey(stkattr2IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr2IdFieldName, stkmas.getStkattr2Id());
            }
            if (sourceBeanMap.containsKey(stkattr3IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr3IdFieldName, stkmas.getStkattr3Id());
            }
            if (sourceBeanMap.containsKey(stkattr4IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr4IdFieldName, stkmas.getStkattr4Id());
            }
            if (sourceBeanMap.containsKey(stkattr5IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr5IdFieldName, stkmas.getStkattr5Id());
            }
            // Prices, discounts and the standard cost are copied exactly as stored, for both the
            // standard and the retail sets, with no conversion here.
            if (sourceBeanMap.containsKey(listPriceFieldName)) {
                PropertyUtils.setProperty(target, listPriceFieldName, stkmas.getListPrice());
            }
            if (sourceBeanMap.containsKey(discChrFieldName)) {
                PropertyUtils.setProperty(target, discChrFieldName, stkmas.getDiscChr());
            }
            if (sourceBeanMap.containsKey(discNumFieldName)) {
                PropertyUtils.setProperty(target, discNumFieldName, stkmas.getDiscNum());
            }
            if (sourceBeanMap.containsKey(netPriceFieldName)) {
                PropertyUtils.setProperty(target, netPriceFieldName, stkmas.getNetPrice());
            }
            if (sourceBeanMap.containsKey(minPriceFieldName)) {
                PropertyUtils.setProperty(target, minPriceFieldName, stkmas.getMinPrice());
            }
            if (sourceBeanMap.containsKey(retailListPriceFieldName)) {
                PropertyUtils.setProperty(target, retailListPriceFieldName, stkmas.getRetailListPrice());
            }
            if (sourceBeanMap.containsKey(retailDiscChrFieldName)) {
                PropertyUtils.setProperty(target, retailDiscChrFieldName, stkmas.getRetailDiscChr());
            }
            if (sourceBeanMap.containsKey(retailDiscNumFieldName)) {
                PropertyUtils.setProperty(target, retailDiscNumFieldName, stkmas.getRetailDiscNum());
            }
            if (sourceBeanMap.containsKey(retailNetPriceFieldName)) {
                PropertyUtils.setProperty(target, retailNetPriceFieldName, stkmas.getRetailNetPrice());
            }
            if (sourceBeanMap.containsKey(retailMinPriceFieldName)) {
                PropertyUtils.setProperty(target, retailMinPriceFieldName, stkmas.getRetailMinPrice());
            }
            if (sourceBeanMap.containsKey(stdCostFieldName)) {
                PropertyUtils.setProperty(target, stdCostFieldName, stkmas.getStdCost());
            }
            if (sourceBeanMap.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(target, nameFieldName, stkmas.getName());
            }
            if (sourceBeanMap.containsKey(uomIdFieldName)) {
                PropertyUtils.setProperty(target, uomIdFieldName, stkmas.getUomId());
            }
            // Both uom and uomId receive the record's unit id.
            if (sourceBeanMap.containsKey(uomFieldName)) {
                PropertyUtils.setProperty(target, uomFieldName, stkmas.getUomId());
            }
            if (sourceBeanMap.containsKey(modelFieldName)) {
                PropertyUtils.setProperty(target, modelFieldName, stkmas.getModel());
            }
            if (sourceBeanMap.containsKey(brandIdFieldName)) {
                PropertyUtils.setProperty(target, brandIdFieldName, stkmas.getBrandId());
            }
            if (sourceBeanMap.containsKey(vipPointCoefFieldName)) {
                PropertyUtils.setProperty(target, vipPointCoefFieldName, stkmas.getVipPointCoef());
            }
            // This step runs last, after every other copy. orgId comes from the bean when it has a
            // non-empty orgId property; a null or zero-length value falls back to
            // EpbSharedObjects.getOrgId().
            if (sourceBeanMap.containsKey(pluIdFieldName)) {
                String orgId = stringEMPTY;
                if (sourceBeanMap.containsKey(orgIdFieldName)) {
                    orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
                }
                if (orgId == null || orgId.length() == 0) {
                    orgId = EpbSharedObjects.getOrgId();
                }
                // The attribute values passed here are the ones read on entry, turned into Strings
                // by toString. For example, an Integer 5 becomes 5, and a null becomes the empty
                // fallback.
                PropertyUtils.setProperty(target, pluIdFieldName, BusinessUtility.getPluId(orgId,
                        stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, oriPluId));
            }
        } catch (Exception ex) {
            // Any failure is logged and swallowed. Properties already written keep their new
            // values, and the later steps, including the PLU, are skipped.
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
