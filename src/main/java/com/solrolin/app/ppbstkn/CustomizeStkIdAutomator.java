/*
 * Fills stock fields on a bean from the STKMAS row whose STK_ID equals the bean's stkId. action
 * reads and writes bean properties by name through commons-beanutils, loads one Stkmas entity, and
 * copies its values into whichever target properties the bean exposes. The unit of measure is the
 * purchase UOM with a looked-up ratio when one is set, otherwise the base UOM with ratio one. A
 * PLU id is built from an org id, the stock id and the five attribute values the bean held before
 * the call. The constructor flag decides whether price and discount fields are copied, and any
 * failure is logged instead of thrown.
 */
package com.solrolin.app.ppbstkn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Its only state is the final name constants and the deflistprice flag, so each call to action
 * works on local values alone.
 */
class CustomizeStkIdAutomator implements Automator {

    private final static Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    /**
     * Each constant is a bean property name passed to PropertyUtils, and a bean must use these
     * exact names for a value to be read or written.
     */
    private final String stkIdFieldName = "stkId";
    private final String stkFlgFieldName = "stkFlg";
    private final String stkattr1IdFieldName = "stkattr1Id";
    private final String stkattr2IdFieldName = "stkattr2Id";
    private final String stkattr3IdFieldName = "stkattr3Id";
    private final String stkattr4IdFieldName = "stkattr4Id";
    private final String stkattr5IdFieldName = "stkattr5Id";
    private final String nameFieldName = "name";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String uomRatioFieldName = "ratio";
    private final String modelFieldName = "model";
    private final String pluIdFieldName = "pluId";
    private final String orgIdFieldName = "orgId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    /**
     * Serves as the default for absent or null attributes and as the starting orgId, which then
     * falls back to the shared org id.
     */
    private final static String stringEMPTY = "";
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String ref1FieldName = "ref1";
    private final String ref2FieldName = "ref2";
    private final String ref3FieldName = "ref3";
    private final String ref4FieldName = "ref4";
    private final String qty1FieldName = "qty1";
    /**
     * When true, action also copies listPrice, discChr, discNum and netPrice; when false those
     * properties are left as they were.
     */
    private final boolean deflistprice;

    public CustomizeStkIdAutomator(boolean deflistprice) {
        this.deflistprice = deflistprice;
    }

    @Override
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Lists the properties action may fill; action skips each one the bean lacks, except uom,
        // which is written whenever a Stkmas row is found.
        String[] result = new String[]{
            stkFlgFieldName,
            stkattr1IdFieldName,
            stkattr2IdFieldName,
            stkattr3IdFieldName,
            stkattr4IdFieldName,
            stkattr5IdFieldName,
            nameFieldName,
            uomIdFieldName,
            uomFieldName,
            ref1FieldName,
            ref2FieldName,
            ref3FieldName,
            ref4FieldName,
            modelFieldName,
            pluIdFieldName,
            listPriceFieldName,
            discChrFieldName,
            discNumFieldName,
            qty1FieldName,
            netPriceFieldName
        };
        return result;
    }

    @Override
    public void initialize(ValueContext[] arg0) {
    }

    @Override
    public void action(Object t, ValueContext[] vctxArray) {
        try {
            // The map is used only for containsKey checks, so beans of different classes can pass
            // through here and only the properties they have are touched.
            Map<String, Object> props = PropertyUtils.describe(t);
            // A stkId that is not a String throws ClassCastException here, which the catch below
            // logs.
            String stkId = (String) PropertyUtils.getProperty(t, stkIdFieldName);
            String stkattr1, stkattr2, stkattr3, stkattr4, stkattr5;
            // The attribute values are read before the stkattr*Id properties are overwritten
            // below, so the PLU lookup uses the bean's values as they were on entry. Each
            // attribute is read only when the bean has it. A null value or a missing property
            // becomes an empty string.
            stkattr1 = (props.containsKey(stkattr1FieldName) && PropertyUtils.getProperty(t, stkattr1FieldName) != null) ? PropertyUtils.getProperty(t, stkattr1FieldName).toString() : stringEMPTY;
            stkattr2 = (props.containsKey(stkattr2FieldName) && PropertyUtils.getProperty(t, stkattr2FieldName) != null) ? PropertyUtils.getProperty(t, stkattr2FieldName).toString() : stringEMPTY;
            stkattr3 = (props.containsKey(stkattr3FieldName) && PropertyUtils.getProperty(t, stkattr3FieldName) != null) ? PropertyUtils.getProperty(t, stkattr3FieldName).toString() : stringEMPTY;
            stkattr4 = (props.containsKey(stkattr4FieldName) && PropertyUtils.getProperty(t, stkattr4FieldName) != null) ? PropertyUtils.getProperty(t, stkattr4FieldName).toString() : stringEMPTY;
            stkattr5 = (props.containsKey(stkattr5FieldName) && PropertyUtils.getProperty(t, stkattr5FieldName) != null) ? PropertyUtils.getProperty(t, stkattr5FieldName).toString() : stringEMPTY;

            if (stkId == null || stkId.length() == 0) {
                // nothing to fill in when the stock id is empty
                return;
            }
            // The stock id is bound as a parameter rather than joined into the SQL text.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            // With no matching row the bean is left unchanged.
            if (stkmas == null) {
                return;
            }
            // Every copy is guarded by containsKey, because setProperty on a property the bean
            // does not have would throw and stop the remaining copies.
            if (props.containsKey(stkFlgFieldName)) {
                PropertyUtils.setProperty(t, stkFlgFieldName, stkmas.getLineType());
            }
            if (props.containsKey(stkattr1IdFieldName)) {
                PropertyUtils.setProperty(t, stkattr1IdFieldName, stkmas.getStkattr1Id());
            }
            if (props.containsKey(stkattr2IdFieldName)) {
                PropertyUtils.setProperty(t, stkattr2IdFieldName, stkmas.getStkattr2Id());
            }
            if (props.containsKey(stkattr3IdFieldName)) {
                PropertyUtils.setProperty(t, stkattr3IdFieldName, stkmas.getStkattr3Id());
            }
            if (props.containsKey(stkattr4IdFieldName)) {
                PropertyUtils.setProperty(t, stkattr4IdFieldName, stkmas.getStkattr4Id());
            }
            if (props.containsKey(stkattr5IdFieldName)) {
                PropertyUtils.setProperty(t, stkattr5IdFieldName, stkmas.getStkattr5Id());
            }
            if (props.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(t, nameFieldName, stkmas.getName());
            }
            if (props.containsKey(uomIdFieldName)) {
                PropertyUtils.setProperty(t, uomIdFieldName, stkmas.getUomId());
            }
            // The ratio lookup always uses the shared org id, even when the bean carries its own
            // orgId.
            String origId = EpbSharedObjects.getOrgId();
            // prefer the purchase UOM with its ratio, otherwise the base UOM with ratio one
            if (stkmas.getPuomId() != null && !"".equals(stkmas.getPuomId())) {
                // uom and ratio are written without a containsKey check; if the bean lacks either,
                // setProperty throws, the catch logs it, and every field after this step stays
                // unwritten while the earlier ones keep their new values.
                PropertyUtils.setProperty(t, uomFieldName, stkmas.getPuomId());
                // The ratio links the stock's base UOM to its purchase UOM for this org.
                BigDecimal value = EpbCommonQueryUtility.getUomRatio(origId, stkmas.getStkId(), stkmas.getUomId(), stkmas.getPuomId());
                PropertyUtils.setProperty(t, uomRatioFieldName, value);
            } else {
                PropertyUtils.setProperty(t, uomFieldName, stkmas.getUomId());
                // Ratio one means quantities need no conversion, since the line is already in the
                // base UOM.
                PropertyUtils.setProperty(t, uomRatioFieldName, BigDecimal.ONE);
            }
            if (props.containsKey(modelFieldName)) {
                PropertyUtils.setProperty(t, modelFieldName, stkmas.getModel());
            }
            if (props.containsKey(ref1FieldName)) {
                PropertyUtils.setProperty(t, ref1FieldName, stkmas.getRef1());
            }
            if (props.containsKey(ref2FieldName)) {
                PropertyUtils.setProperty(t, ref2FieldName, stkmas.getRef2());
            }
            if (props.containsKey(ref3FieldName)) {
                PropertyUtils.setProperty(t, ref3FieldName, stkmas.getRef3());
            }
            if (props.containsKey(ref4FieldName)) {
                PropertyUtils.setProperty(t, ref4FieldName, stkmas.getRef4());
            }
            if (props.containsKey(qty1FieldName)) {
                // qty1 takes the stock's rounding quantity.
                PropertyUtils.setProperty(t, qty1FieldName, stkmas.getRoundQty());
            }
            // orgId is the bean's own value when present and non-empty, otherwise the shared org
            // id; for example, a bean whose orgId is null or "" gets the shared org id.
            if (props.containsKey(pluIdFieldName)) {
                String orgId = stringEMPTY;
                if (props.containsKey(orgIdFieldName)) {
                    orgId = (String) PropertyUtils.getProperty(t, orgIdFieldName);
                }
                if (orgId == null || orgId.length() == 0) {
                    orgId = EpbSharedObjects.getOrgId();
                }
                // The attribute arguments are the values captured on entry, before the stkattr*Id
                // properties above were overwritten.
                PropertyUtils.setProperty(t, pluIdFieldName, BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null));
            }
            // The four price fields are copied only when deflistprice is set, each still guarded
            // by containsKey.
            if (deflistprice) {
                if (props.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(t, listPriceFieldName, stkmas.getListPrice());
                }
                if (props.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(t, discChrFieldName, stkmas.getDiscChr());
                }
                if (props.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(t, discNumFieldName, stkmas.getDiscNum());
                }
                if (props.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(t, netPriceFieldName, stkmas.getNetPrice());
                }
            }
        } catch (Exception ex) {
            // Reflection, lookup and cast failures all end here, so the caller sees a normal
            // return, and any properties already written keep their new values.
            LOG.error("error in action", ex);
        }
    }

    /**
     * No resources are held between calls, so there is nothing to release.
     */
    @Override
    public void cleanup() {
    }
}
