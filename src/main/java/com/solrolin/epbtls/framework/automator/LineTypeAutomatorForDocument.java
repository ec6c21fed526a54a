/*
 * Resets a document line to a blank line when its lineType changes: stock identity, units,
 * attributes, prices, account and tax fields are set to empty strings, zero, one, null or the
 * system default discount. Every write is guarded by a describe() snapshot of the entity's
 * properties, so fields the entity lacks are skipped, and nothing at all happens unless both stkId
 * and lineType exist. TITLE and PACKAGE line types are kept, and every other value, including
 * null, becomes NONSTOCK. initialize and cleanup do nothing, so instances keep no state between
 * calls.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class LineTypeAutomatorForDocument implements Automator {

    private static final Log LOG = LogFactory.getLog(LineTypeAutomatorForDocument.class);
    /**
     * Bean property names handled through PropertyUtils; each must match the entity's accessor
     * names, or its reset is skipped by the presence checks.
     */
    private final String stkIdFieldName = "stkId";
    private final String nameFieldName = "name";
    private final String modelFieldName = "model";
    private final String lineTypeFieldName = "lineType";
    private final String pluIdFieldName = "pluId";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String uomRatioFieldName = "uomRatio";
    private final String uomQtyFieldName = "uomQty";
    private final String stkQtyFieldName = "stkQty";
    private final String stkattr1IdFieldName = "stkattr1Id";
    private final String stkattr2IdFieldName = "stkattr2Id";
    private final String stkattr3IdFieldName = "stkattr3Id";
    private final String stkattr4IdFieldName = "stkattr4Id";
    private final String stkattr5IdFieldName = "stkattr5Id";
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
    private final String refStkIdFieldName = "refStkId";
    private final String accIdFieldName = "accId";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private final String pbCodeFieldName = "pbCode";
    private final String pbPriceFieldName = "pbPrice";
    private final String pbRemarkFieldName = "pbRemark";
    private final String unitWeightFieldName = "unitWeight";
    private final String unitWeightUomFieldName = "unitWeightUom";
    private final String volumnFieldName = "volumn";
    
    /**
     * Reset values. Strings are blanked to an empty string rather than null, while taxRate and
     * pbPrice are set to null below.
     */
    private static final String stringEMPTY = "";
    /**
     * Line-type code written for any line whose type is neither TITLE nor PACKAGE.
     */
    private static final Character NONSTOCK = new Character('M');
    private static final Character TITLE = new Character('T');
    private static final Character PACKAGE = new Character('Z');
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    @Override
    public String getSourceFieldName() {
        return lineTypeFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Fields this automator may change after a lineType change. The pbCode, pbRemark and
        // pbPrice resets below are not among these names.
        return new String[]{stkIdFieldName, nameFieldName, modelFieldName, pluIdFieldName, listPriceFieldName, discChrFieldName,
                            discNumFieldName, netPriceFieldName, minPriceFieldName, uomQtyFieldName, uomFieldName, uomRatioFieldName,
                            stkQtyFieldName, uomIdFieldName, stkattr1FieldName, stkattr1IdFieldName, stkattr2FieldName, stkattr2IdFieldName,
                            stkattr3FieldName, stkattr3IdFieldName, stkattr4FieldName, stkattr4IdFieldName, stkattr5FieldName, stkattr5IdFieldName, unitWeightFieldName, unitWeightUomFieldName, volumnFieldName, refStkIdFieldName, accIdFieldName,
                            taxIdFieldName, taxRateFieldName};
    }

    @Override
    public void initialize(ValueContext[] parameters) {
    }

    @Override
    public void action(Object entity, ValueContext[] parameters) {
        try {
            Map source = PropertyUtils.describe(entity);
            // Both properties are required. Entities without a stock id are left untouched, even
            // if their lineType changed.
            if (source.containsKey(stkIdFieldName) && source.containsKey(lineTypeFieldName)){
                // The line type is captured before any writes, so the TITLE and PACKAGE test below
                // sees the value the user chose. A value that is not a Character throws and is
                // only logged.
                Character lineType = (Character)PropertyUtils.getProperty(entity, lineTypeFieldName);
                if (source.containsKey(pluIdFieldName)) {
                    PropertyUtils.setProperty(entity, pluIdFieldName, stringEMPTY);
                }
                if (source.containsKey(stkIdFieldName)) {
                    PropertyUtils.setProperty(entity, stkIdFieldName, stringEMPTY);
                }
                if (source.containsKey(modelFieldName)) {
                    PropertyUtils.setProperty(entity, modelFieldName, stringEMPTY);
                }
                // For example, T and Z stay as they are, while S or null is replaced by M. This
                // happens after stkId is cleared, so the line cannot keep a stock type without a
                // stock id.
                if (!TITLE.equals(lineType) && !PACKAGE.equals(lineType)){
                    PropertyUtils.setProperty(entity, lineTypeFieldName, NONSTOCK);
                }
                // uomQty, uomRatio and stkQty are all reset to one, so the quantities stay
                // consistent: 1 unit × ratio 1 = 1 stock unit.
                if (source.containsKey(uomQtyFieldName)) {
                    PropertyUtils.setProperty(entity, uomQtyFieldName, bigDecimalONE);
                }
                if (source.containsKey(uomFieldName)) {
                    PropertyUtils.setProperty(entity, uomFieldName, stringEMPTY);
                }
                if (source.containsKey(uomRatioFieldName)) {
                    PropertyUtils.setProperty(entity, uomRatioFieldName, bigDecimalONE);
                }
                if (source.containsKey(uomIdFieldName)) {
                    PropertyUtils.setProperty(entity, uomIdFieldName, stringEMPTY);
                }
                if (source.containsKey(stkQtyFieldName)) {
                    PropertyUtils.setProperty(entity, stkQtyFieldName, bigDecimalONE);
                }
                if (source.containsKey(unitWeightUomFieldName)) {
                    PropertyUtils.setProperty(entity, unitWeightUomFieldName, stringEMPTY);
                }
                // Weight and volume are reset to zero rather than null, so later sums over lines
                // still get a number.
                if (source.containsKey(unitWeightFieldName)) {
                    PropertyUtils.setProperty(entity, unitWeightFieldName, bigDecimalZERO);
                }
                if (source.containsKey(volumnFieldName)) {
                    PropertyUtils.setProperty(entity, volumnFieldName, bigDecimalZERO);
                }
                // listPrice, netPrice and minPrice are all zeroed, so no price from the previous
                // stock item carries over.
                if (source.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(entity, listPriceFieldName, bigDecimalZERO);
                }
                if (source.containsKey(discChrFieldName)) {
                    // The discount character and number come from system defaults rather than
                    // fixed constants, so they follow the configured default discount.
                    PropertyUtils.setProperty(entity, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                }
                if (source.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(entity, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                }
                if (source.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(entity, netPriceFieldName, bigDecimalZERO);
                }
                if (source.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(entity, minPriceFieldName, bigDecimalZERO);
                }
                // The five attribute values and their ids are blanked separately, because an
                // entity may expose only one of each pair.
                if (source.containsKey(stkattr1FieldName)) {
                    PropertyUtils.setProperty(entity, stkattr1FieldName, stringEMPTY);
                }
                if (source.containsKey(stkattr2FieldName)) {
                    PropertyUtils.setProperty(entity, stkattr2FieldName, stringEMPTY);
                }
                if (source.containsKey(stkattr3FieldName)) {
                    PropertyUtils.setProperty(entity, stkattr3FieldName, stringEMPTY);
                }
                if (source.containsKey(stkattr4FieldName)) {
                    PropertyUtils.setProperty(entity, stkattr4FieldName, stringEMPTY);
                }
                if (source.containsKey(stkattr5FieldName)) {
                    PropertyUtils.setProperty(entity, stkattr5FieldName, stringEMPTY);
                }
                if (source.containsKey(stkattr1IdFieldName)) {
                    PropertyUtils.setProperty(entity, stkattr1IdFieldName, stringEMPTY);
                }
                if (source.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(entity, stkattr2IdFieldName, stringEMPTY);
                }
                if (source.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(entity, stkattr3IdFieldName, stringEMPTY);
                }
                if (source.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(entity, stkattr4IdFieldName, stringEMPTY);
                }
                if (source.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(entity, stkattr5IdFieldName, stringEMPTY);
                }
                // The reference stock id and account id are blanked along with the stock id, so no
                // link to the previous item remains.
                if (source.containsKey(refStkIdFieldName)) {
                    PropertyUtils.setProperty(entity, refStkIdFieldName, stringEMPTY);
                }
                if (source.containsKey(accIdFieldName)) {
                    PropertyUtils.setProperty(entity, accIdFieldName, stringEMPTY);
                }
                // The tax id is blanked and the tax rate is set to null below, not to zero, so an
                // empty rate can be told apart from a real zero rate.
                if (source.containsKey(taxIdFieldName)) {
                    PropertyUtils.setProperty(entity, taxIdFieldName, stringEMPTY);
                }
                if (source.containsKey(taxRateFieldName)) {
                    PropertyUtils.setProperty(entity, taxRateFieldName, null);
                }
                // Price-book code, remark and price are reset too; the price goes to null like
                // taxRate.
                if (source.containsKey(pbCodeFieldName)) {
                    PropertyUtils.setProperty(entity, pbCodeFieldName, stringEMPTY);
                }
                if (source.containsKey(pbRemarkFieldName)) {
                    PropertyUtils.setProperty(entity, pbRemarkFieldName, stringEMPTY);
                }
                if (source.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(entity, pbPriceFieldName, null);
                }
            
            }
        } catch (Exception ex) {
            // Any reflection failure is logged and swallowed. Setters that already ran stay
            // applied, so an entity can be left partly reset.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
