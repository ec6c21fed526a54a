/*
 * Copies a stock item's master attributes from STKMAS onto a bean whenever the bean's stock id is
 * used as the source field. action reads the stock id, loads the single matching Stkmas row, and
 * asks PropertyUtils which properties the bean exposes. It then writes each listed attribute the
 * bean has: line type, attributes, brand, categories, unit, model, the sales and retail price
 * groups, pack quantity, weights and volume. The bean is left unchanged on a blank or unknown
 * stock id. A failure stops the copy part way and is only logged.
 */
package com.solrolin.app.skumas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Copies stock master attributes onto the target when the stock id changes.
 */
class CustomizeStkIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    /**
     * These strings serve both as the names reported to the framework and as the property names
     * passed to PropertyUtils, so renaming one changes both uses.
     */
    private final String stkIdFieldName = "stkId";
    private final String lineTypeFieldName = "lineType";
    private final String stkattr1IdFieldName = "stkattr1Id";
    private final String stkattr2IdFieldName = "stkattr2Id";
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
    private final String uomIdFieldName = "uomId";
    private final String modelFieldName = "model";
    private final String brandIdFieldName = "brandId";
    private final String cat1IdFieldName = "cat1Id";
    private final String cat2IdFieldName = "cat2Id";
    private final String cat3IdFieldName = "cat3Id";
    private final String cat4IdFieldName = "cat4Id";
    private final String cat5IdFieldName = "cat5Id";
    private final String cat6IdFieldName = "cat6Id";
    private final String cat7IdFieldName = "cat7Id";
    private final String cat8IdFieldName = "cat8Id";
    private final String packQtyFieldName = "packQty";
    private final String unitWeightFieldName = "unitWeight";
    private final String unitWeightUomFieldName = "unitWeightUom";
    private final String grossWeightFieldName = "grossWeight";
    private final String volumnFieldName = "volumn";
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Every name here has a matching guarded block in action, and every block's name appears
        // here. Adding a field therefore needs a constant, an entry in this array and a block in
        // action.
        return new String[]{lineTypeFieldName, stkattr1IdFieldName, stkattr2IdFieldName, brandIdFieldName, cat1IdFieldName,
                    cat2IdFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName,
                    retailListPriceFieldName, retailDiscChrFieldName, retailDiscNumFieldName, retailNetPriceFieldName,
                    retailMinPriceFieldName, cat3IdFieldName, uomIdFieldName, cat4IdFieldName,
                    modelFieldName, cat6IdFieldName, cat7IdFieldName, cat8IdFieldName, packQtyFieldName, unitWeightFieldName, unitWeightUomFieldName,
                    grossWeightFieldName, volumnFieldName, cat5IdFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
    }

    @Override
    public void action(Object targetElement, ValueContext[] valueContexts) {
        try {
            final String stkId = (String) PropertyUtils.getProperty(targetElement, stkIdFieldName);
            // A blank stock id means no lookup and no change to the target.
            if (stkId == null || stkId.length() == 0) {
                return;
            }

            // The stock id is passed as a one-element bound parameter list, and the result is
            // taken as a single Stkmas or null.
            final Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            // An unknown stock id returns before any write, so attributes copied earlier for
            // another stock stay on the target.
            if (stkmas == null) {
                return;
            }

            // only properties the target actually has are set
            Map descriptorMap = PropertyUtils.describe(targetElement);

            // Each block below writes the master's value even when it is null, so a null brand on
            // the master clears the target's brand. The model block is the sole exception.
            if (descriptorMap.containsKey(lineTypeFieldName)) {
                PropertyUtils.setProperty(targetElement, lineTypeFieldName, stkmas.getLineType());
            }

            if (descriptorMap.containsKey(stkattr1IdFieldName)) {
                PropertyUtils.setProperty(targetElement, stkattr1IdFieldName, stkmas.getStkattr1Id());
            }

            if (descriptorMap.containsKey(stkattr2IdFieldName)) {
                PropertyUtils.setProperty(targetElement, stkattr2IdFieldName, stkmas.getStkattr2Id());
            }

            if (descriptorMap.containsKey(brandIdFieldName)) {
                PropertyUtils.setProperty(targetElement, brandIdFieldName, stkmas.getBrandId());
            }

            if (descriptorMap.containsKey(cat1IdFieldName)) {
                PropertyUtils.setProperty(targetElement, cat1IdFieldName, stkmas.getCat1Id());
            }

            if (descriptorMap.containsKey(cat2IdFieldName)) {
                PropertyUtils.setProperty(targetElement, cat2IdFieldName, stkmas.getCat2Id());
            }

            if (descriptorMap.containsKey(cat3IdFieldName)) {
                PropertyUtils.setProperty(targetElement, cat3IdFieldName, stkmas.getCat3Id());
            }

            if (descriptorMap.containsKey(uomIdFieldName)) {
                PropertyUtils.setProperty(targetElement, uomIdFieldName, stkmas.getUomId());
            }

            if (descriptorMap.containsKey(cat4IdFieldName)) {
                PropertyUtils.setProperty(targetElement, cat4IdFieldName, stkmas.getCat4Id());
            }

            // Model is copied only when the master's model is non-empty. For example, a master
            // model of "" with a target model of "X100" leaves "X100" in place.
            if (descriptorMap.containsKey(modelFieldName)) {
                if (stkmas.getModel() != null && stkmas.getModel().length() != 0) {
                    PropertyUtils.setProperty(targetElement, modelFieldName, stkmas.getModel());
                }
            }

            // The sales price values are copied one by one as stored. Net price is not derived
            // here from list price and discount, so the target's values agree with each other only
            // as far as the master row's do.
            if (descriptorMap.containsKey(listPriceFieldName)) {
                PropertyUtils.setProperty(targetElement, listPriceFieldName, stkmas.getListPrice());
            }

            if (descriptorMap.containsKey(discChrFieldName)) {
                PropertyUtils.setProperty(targetElement, discChrFieldName, stkmas.getDiscChr());
            }

            if (descriptorMap.containsKey(discNumFieldName)) {
                PropertyUtils.setProperty(targetElement, discNumFieldName, stkmas.getDiscNum());
            }

            if (descriptorMap.containsKey(netPriceFieldName)) {
                PropertyUtils.setProperty(targetElement, netPriceFieldName, stkmas.getNetPrice());
            }

            if (descriptorMap.containsKey(minPriceFieldName)) {
                PropertyUtils.setProperty(targetElement, minPriceFieldName, stkmas.getMinPrice());
            }

            // The retail group mirrors the sales group with its own properties. Each property is
            // checked separately, so a target may receive one group and not the other.
            if (descriptorMap.containsKey(retailListPriceFieldName)) {
                PropertyUtils.setProperty(targetElement, retailListPriceFieldName, stkmas.getRetailListPrice());
            }

            if (descriptorMap.containsKey(retailDiscChrFieldName)) {
                PropertyUtils.setProperty(targetElement, retailDiscChrFieldName, stkmas.getRetailDiscChr());
            }

            if (descriptorMap.containsKey(retailDiscNumFieldName)) {
                PropertyUtils.setProperty(targetElement, retailDiscNumFieldName, stkmas.getRetailDiscNum());
            }

            if (descriptorMap.containsKey(retailNetPriceFieldName)) {
                PropertyUtils.setProperty(targetElement, retailNetPriceFieldName, stkmas.getRetailNetPrice());
            }

            if (descriptorMap.containsKey(retailMinPriceFieldName)) {
                PropertyUtils.setProperty(targetElement, retailMinPriceFieldName, stkmas.getRetailMinPrice());
            }

            // cat5 is written here, after the price groups, while the other categories come
            // earlier. Each write is independent, so the order of blocks matters only when one of
            // them fails.
            if (descriptorMap.containsKey(cat5IdFieldName)) {
                PropertyUtils.setProperty(targetElement, cat5IdFieldName, stkmas.getCat5Id());
            }

            if (descriptorMap.containsKey(cat6IdFieldName)) {
                PropertyUtils.setProperty(targetElement, cat6IdFieldName, stkmas.getCat6Id());
            }

            if (descriptorMap.containsKey(cat7IdFieldName)) {
                PropertyUtils.setProperty(targetElement, cat7IdFieldName, stkmas.getCat7Id());
            }

            if (descriptorMap.containsKey(cat8IdFieldName)) {
                PropertyUtils.setProperty(targetElement, cat8IdFieldName, stkmas.getCat8Id());
            }

            // Pack and weight values are copied without unit conversion. unitWeightUom travels
            // alongside, so unitWeight keeps the unit it was stored in.
            if (descriptorMap.containsKey(packQtyFieldName)) {
                PropertyUtils.setProperty(targetElement, packQtyFieldName, stkmas.getPackQty());
            }

            if (descriptorMap.containsKey(unitWeightFieldName)) {
                PropertyUtils.setProperty(targetElement, unitWeightFieldName, stkmas.getUnitWeight());
            }

            if (descriptorMap.containsKey(unitWeightUomFieldName)) {
                PropertyUtils.setProperty(targetElement, unitWeightUomFieldName, stkmas.getUnitWeightUom());
            }

            if (descriptorMap.containsKey(grossWeightFieldName)) {
                PropertyUtils.setProperty(targetElement, grossWeightFieldName, stkmas.getGrossWeight());
            }

            if (descriptorMap.containsKey(volumnFieldName)) {
                PropertyUtils.setProperty(targetElement, volumnFieldName, stkmas.getVolumn());
            }
        } catch (Exception ex) {
            // Only Exception is caught here, whereas the bin and zone automators catch Throwable,
            // so an Error leaves this method. A failed write, such as a type mismatch in
            // setProperty, skips the remaining blocks and keeps those already written.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
