/*
 * Fills a bean from master data once its skuId property is set. action takes the organisation id
 * from the application home found among the value contexts. It then loads the SKUMAS row for that
 * SKU and copies its line type, name, model, stock id, attribute ids and values, and unit into the
 * bean. Using the row's stock id, it next loads the STKMAS row and adds a model fallback, unit
 * weight, weight unit, volume and HS fields. Each write is guarded by whether the bean has that
 * property, and any lookup that does not return exactly one row ends the method early.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.Stkmas;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class SkuIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(SkuIdAutomator.class);
    /**
     * These constants are bean property names, used both to declare the targets and as keys into
     * the describe map in action.
     */
    private static final String stkIdFieldName = "stkId";
    private static final String nameFieldName = "name";
    private static final String modelFieldName = "model";
    private static final String uomIdFieldName = "uomId";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String lineTypeFieldName = "lineType";
    private static final String stkattr1IdFieldName = "stkattr1Id";
    private static final String stkattr2IdFieldName = "stkattr2Id";
    private static final String stkattr3IdFieldName = "stkattr3Id";
    private static final String stkattr4IdFieldName = "stkattr4Id";
    private static final String stkattr5IdFieldName = "stkattr5Id";
    private static final String pluIdFieldName = "pluId";
    private static final String skuIdFieldName = "skuId";
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    private static final String refStkIdFieldName = "refStkId";
    private static final String accIdFieldName = "accId";
    private static final String taxIdFieldName = "taxId";
    private static final String taxRateFieldName = "taxRate";
    private static final String remarkFieldName = "remark";
    private static final String unitWeightFieldName = "unitWeight";
    private static final String unitWeightUomFieldName = "unitWeightUom";
    private static final String volumnFieldName = "volumn";
    private static final String hsIdFieldName = "hsId";
    private static final String hsNameFieldName = "hsName";
    private static final String ref1FieldName = "ref1";
    private static final String ref2FieldName = "ref2";
    private static final String ref3FieldName = "ref3";
    private static final String ref4FieldName = "ref4";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final String YES = "Y";
    private static final Character NONSTOCK = new Character('M');
    private static final Character CHARGE = new Character('P');
    private static final Character TITLE = new Character('T');
    private static final Character NONSTOCKWITHCODE = new Character('N');
    private static final Character PACKAGE = new Character('Z');
    /**
     * ZERO is written in place of a null unit weight or volume, and ONE is the fixed unit ratio.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;

    public SkuIdAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return skuIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Declares the output properties; action writes only those the target bean has, as shown
        // by its describe map.
        return new String[]{pluIdFieldName,
                    skuIdFieldName,
                    stkIdFieldName,
                    nameFieldName,
                    modelFieldName,
                    lineTypeFieldName,
                    uomFieldName,
                    uomRatioFieldName,
                    uomIdFieldName,
                    stkattr1FieldName,
                    stkattr1IdFieldName,
                    stkattr2FieldName,
                    stkattr2IdFieldName,
                    stkattr3FieldName,
                    stkattr3IdFieldName,
                    stkattr4FieldName,
                    stkattr4IdFieldName,
                    stkattr5FieldName,
                    stkattr5IdFieldName,
                    unitWeightFieldName,
                    unitWeightUomFieldName,
                    volumnFieldName,
                    refStkIdFieldName,
                    accIdFieldName,
                    taxIdFieldName,
                    taxRateFieldName,
                    ref1FieldName,
                    ref2FieldName,
                    ref3FieldName,
                    ref4FieldName,
                    remarkFieldName,
                    hsIdFieldName,
                    hsNameFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // The organisation id from the application home limits both master-data queries below.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            // The property read and describe run before the empty check, so a bean without a skuId
            // property throws here and the error is logged instead of being skipped.
            String skuId = (String) PropertyUtils.getProperty(target, skuIdFieldName);
            Map meta = PropertyUtils.describe(target);
            String orgId = applicationHome.getOrgId();
            // A null or empty skuId leaves the bean untouched.
            if (skuId == null || skuId.length() == 0) {
                return;
            }
            // Rows with no organisation (ORG_ID null or '') match alongside the current
            // organisation's own rows, so a SKU defined both globally and for this organisation
            // returns two rows.
            List<Object> entities = LocalPersistence.getResultList(
                    Skumas.class,
                    "SELECT * FROM SKUMAS WHERE SKU_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
                    new Object[]{skuId, orgId});
            // Any result other than exactly one row stops here; in the two-row case above, nothing
            // is written to the bean.
            if (entities.isEmpty() || entities.size() != 1) {
                return;
            }
            Skumas skumas = (Skumas) entities.get(0);
            // Each copy is guarded separately, so a bean can carry any subset of these properties
            // and still be filled.
            if (meta.containsKey(lineTypeFieldName)) {
                PropertyUtils.setProperty(target, lineTypeFieldName, skumas.getLineType());
            }
            if (meta.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(target, nameFieldName, skumas.getName());
            }
            if (meta.containsKey(modelFieldName)) {
                PropertyUtils.setProperty(target, modelFieldName, skumas.getModel());
            }
            if (meta.containsKey(pluIdFieldName)) {
                // pluId receives the skuId that was entered, not a column of the row.
                PropertyUtils.setProperty(target, pluIdFieldName, skuId);
            }
            if (meta.containsKey(stkIdFieldName)) {
                PropertyUtils.setProperty(target, stkIdFieldName, skumas.getStkId());
            }
            if (meta.containsKey(stkattr1IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr1IdFieldName, skumas.getStkattr1Id());
            }
            if (meta.containsKey(stkattr2IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr2IdFieldName, skumas.getStkattr2Id());
            }
            if (meta.containsKey(stkattr3IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr3IdFieldName, skumas.getStkattr3Id());
            }
            if (meta.containsKey(stkattr4IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr4IdFieldName, skumas.getStkattr4Id());
            }
            if (meta.containsKey(stkattr5IdFieldName)) {
                PropertyUtils.setProperty(target, stkattr5IdFieldName, skumas.getStkattr5Id());
            }
            if (meta.containsKey(stkattr1FieldName)) {
                PropertyUtils.setProperty(target, stkattr1FieldName, skumas.getStkattr1());
            }
            if (meta.containsKey(stkattr2FieldName)) {
                PropertyUtils.setProperty(target, stkattr2FieldName, skumas.getStkattr2());
            }
            if (meta.containsKey(stkattr3FieldName)) {
                PropertyUtils.setProperty(target, stkattr3FieldName, skumas.getStkattr3());
            }
            if (meta.containsKey(stkattr4FieldName)) {
                PropertyUtils.setProperty(target, stkattr4FieldName, skumas.getStkattr4());
            }
            if (meta.containsKey(stkattr5FieldName)) {
                PropertyUtils.setProperty(target, stkattr5FieldName, skumas.getStkattr5());
            }          
            if (meta.containsKey(stkIdFieldName)) {
                PropertyUtils.setProperty(target, stkIdFieldName, skumas.getStkId());
            } 
            if(meta.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(target, nameFieldName, skumas.getName());
            }
            if (meta.containsKey(uomIdFieldName)) {
                PropertyUtils.setProperty(target, uomIdFieldName, skumas.getUomId());
            }
            if (meta.containsKey(uomFieldName)) {
                // uom is also given the unit id, so both uom properties end up holding the same
                // value.
                PropertyUtils.setProperty(target, uomFieldName, skumas.getUomId());
            }
            if (meta.containsKey(uomRatioFieldName)) {
                // The ratio is always set to ONE, whatever unit the row has.
                PropertyUtils.setProperty(target, uomRatioFieldName, ONE);
            }
            // The second lookup uses the stock id from the SKU row and the same organisation rule
            // as the first query.
            entities = LocalPersistence.getResultList(
                    Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
                    new Object[]{skumas.getStkId(), orgId});
            // Returning here keeps every SKUMAS value already written, so the bean can be left
            // partly filled.
            if (entities.isEmpty() || entities.size() != 1) {
                return;
            }
            Stkmas stkmas = (Stkmas) entities.get(0);
            // Model was already set from the SKU row above; the stock model replaces it only when
            // the SKU row's model is null or empty.
            if (meta.containsKey(modelFieldName) && (skumas.getModel() == null || skumas.getModel().length() == 0)) {
                PropertyUtils.setProperty(target, modelFieldName, stkmas.getModel());
            }
            if (meta.containsKey(unitWeightFieldName)) {
                // A null weight is written as ZERO, so a stock row with no weight gives the bean 0
                // instead of null; volume below follows the same rule.
                PropertyUtils.setProperty(target, unitWeightFieldName, stkmas.getUnitWeight() == null ? ZERO : stkmas.getUnitWeight());
            }
            if (meta.containsKey(unitWeightUomFieldName)) {
                PropertyUtils.setProperty(target, unitWeightUomFieldName, stkmas.getUnitWeightUom());
            }
            if (meta.containsKey(volumnFieldName)) {
                PropertyUtils.setProperty(target, volumnFieldName, stkmas.getVolumn() == null ? ZERO : stkmas.getVolumn());
            }
            if (meta.containsKey(hsIdFieldName)) {
                PropertyUtils.setProperty(target, hsIdFieldName, stkmas.getHsId());
            }
            if (meta.containsKey(hsNameFieldName)) {
                PropertyUtils.setProperty(target, hsNameFieldName, stkmas.getHsName());
            }

        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
