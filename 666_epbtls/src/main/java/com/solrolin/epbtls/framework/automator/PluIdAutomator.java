/*
 * Fills an item line from a lookup keyed by its PLU id. When the id is set, it resolves the
 * organisation and location, fetches a PluBean through EpPluallutl.getPluInvutl, and copies that
 * bean's stock, attribute, price and descriptive values onto the line. Each write is guarded by a
 * check against one PropertyUtils.describe snapshot, so the same automator serves beans with
 * different field sets. The property names are fixed, and the reported target list names fewer
 * fields than action may write.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class PluIdAutomator implements Automator {

    private static final transient Log LOG = LogFactory.getLog(PluIdAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String nameFieldName = "name";
    private final String uomIdFieldName = "uomId";
    private final String modelFieldName = "model";
    private final String lineTypeFieldName = "lineType";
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
    private final String retailListPriceFieldName = "retailListPrice";
    private final String retailDiscChrFieldName = "retailDiscChr";
    private final String retailDiscNumFieldName = "retailDiscNum";
    private final String retailNetPriceFieldName = "retailNetPrice";
    private final String retailMinPriceFieldName = "retailMinPrice";

    @Override
    public String getSourceFieldName() {
        return pluIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
            stkIdFieldName, lineTypeFieldName, netPriceFieldName,
            stkattr1FieldName, stkattr1IdFieldName,
            stkattr2FieldName, stkattr2IdFieldName,
            stkattr3FieldName, stkattr3IdFieldName,
            stkattr4FieldName, stkattr4IdFieldName,
            stkattr5FieldName, stkattr5IdFieldName
        };
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            // Unlike locId, orgId is read without a describe check; PropertyUtils throws for an
            // unknown property, which sends control to the catch below with nothing written.
            String pluId = (String) PropertyUtils.getProperty(bean, pluIdFieldName);
            String orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            // describe yields a map keyed by the bean's readable property names; it is taken once,
            // before any write, and every containsKey test below uses it.
            Map properties = PropertyUtils.describe(bean);
            String locId = null;
            if(properties.containsKey(locIdFieldName)) {
                locId = (String) PropertyUtils.getProperty(bean, locIdFieldName);
            }
            if (pluId == null || pluId.length() == 0) {
                return;
            } else {
                // A blank organisation or location on the line falls back to the shared values
                // from EpbSharedObjects, so a line holding only a PLU id can still be resolved.
                if (orgId == null || orgId.length() == 0) {
                    orgId = EpbSharedObjects.getOrgId();
                }
                if (locId == null || locId.length() == 0) {
                    locId = EpbSharedObjects.getLocId();
                }
                PluBean pluBean = EpPluallutl.getPluInvutl(orgId, locId, pluId, "Y");
                // A missing result, or one without a stock id, leaves the line unchanged; the
                // non-empty stock id guaranteed here is what the net price comparison below calls
                // equals on.
                if (pluBean == null || pluBean.getStkId() == null || pluBean.getStkId().length() == 0) {
                    return;
                }
                if (properties.containsKey(lineTypeFieldName)) {
                    // Only the first character of the PluBean line type is stored, so a line type
                    // of "AB" becomes 'A'.
                    PropertyUtils.setProperty(bean, lineTypeFieldName, pluBean.getLineType().charAt(0));
                }
                // Attribute ids and values are copied as returned, nulls included, replacing
                // whatever the line held.
                if (properties.containsKey(stkattr1IdFieldName)) {
                    PropertyUtils.setProperty(bean, stkattr1IdFieldName, pluBean.getStkattr1Id());
                }
                if (properties.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(bean, stkattr2IdFieldName, pluBean.getStkattr2Id());
                }
                if (properties.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(bean, stkattr3IdFieldName, pluBean.getStkattr3Id());
                }
                if (properties.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(bean, stkattr4IdFieldName, pluBean.getStkattr4Id());
                }
                if (properties.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(bean, stkattr5IdFieldName, pluBean.getStkattr5Id());
                }
                if (properties.containsKey(stkattr1FieldName)) {
                    PropertyUtils.setProperty(bean, stkattr1FieldName, pluBean.getStkattr1());
                }
                if (properties.containsKey(stkattr2FieldName)) {
                    PropertyUtils.setProperty(bean, stkattr2FieldName, pluBean.getStkattr2());
                }
                if (properties.containsKey(stkattr3FieldName)) {
                    PropertyUtils.setProperty(bean, stkattr3FieldName, pluBean.getStkattr3());
                }
                if (properties.containsKey(stkattr4FieldName)) {
                    PropertyUtils.setProperty(bean, stkattr4FieldName, pluBean.getStkattr4());
                }
                if (properties.containsKey(stkattr5FieldName)) {
                    PropertyUtils.setProperty(bean, stkattr5FieldName, pluBean.getStkattr5());
                }
                // List price and discount fields are always replaced from the lookup, unlike net
                // price below.
                if (properties.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(bean, listPriceFieldName, pluBean.getListPrice());
                }
                if (properties.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(bean, discChrFieldName, pluBean.getDiscChr());
                }
                if (properties.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(bean, discNumFieldName, pluBean.getDiscNum());
                }
				// netPrice is only filled when still null or when the line moves to a different
				// item, so a price the user already set for this item is not overwritten.
				if (properties.containsKey(netPriceFieldName)) {
					// oldStkId must be read here, before stkId is overwritten further down; that
					// order is what lets the comparison see the line's previous item.
					Object oldStkId = properties.containsKey(stkIdFieldName) ? PropertyUtils.getProperty(bean, stkIdFieldName) : null;
					// Example: net price 9.50 is set and oldStkId is "A1". A lookup returning
					// stock "A1" keeps 9.50, while one returning "B2" replaces it. When oldStkId
					// is null or empty, only a null net price causes a write.
					if (PropertyUtils.getProperty(bean, netPriceFieldName) == null
							|| (oldStkId != null && !"".equals(oldStkId) && !pluBean.getStkId().equals(oldStkId))) {
						PropertyUtils.setProperty(bean, netPriceFieldName, pluBean.getNetPrice());
					}
                }
				// Minimum and retail prices have no such guard and are always taken from the
				// lookup.
				if (properties.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(bean, minPriceFieldName, pluBean.getMinPrice());
                }
                if (properties.containsKey(retailListPriceFieldName)) {
                    PropertyUtils.setProperty(bean, retailListPriceFieldName, pluBean.getRetailListPrice());
                }
                if (properties.containsKey(retailDiscChrFieldName)) {
                    PropertyUtils.setProperty(bean, retailDiscChrFieldName, pluBean.getRetailDiscChr());
                }
                if (properties.containsKey(retailDiscNumFieldName)) {
                    PropertyUtils.setProperty(bean, retailDiscNumFieldName, pluBean.getRetailDiscNum());
                }
                if (properties.containsKey(retailNetPriceFieldName)) {
                    PropertyUtils.setProperty(bean, retailNetPriceFieldName, pluBean.getRetailNetPrice());
                }
                if (properties.containsKey(retailMinPriceFieldName)) {
                    PropertyUtils.setProperty(bean, retailMinPriceFieldName, pluBean.getRetailMinPrice());
                }
                if (properties.containsKey(stkIdFieldName)) {
                    PropertyUtils.setProperty(bean, stkIdFieldName, pluBean.getStkId());
                }
                if (properties.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(bean, nameFieldName, pluBean.getName());
                }
                if (properties.containsKey(uomIdFieldName)) {
                    PropertyUtils.setProperty(bean, uomIdFieldName, pluBean.getUomId());
                }
                if (properties.containsKey(modelFieldName)) {
                    PropertyUtils.setProperty(bean, modelFieldName, pluBean.getModel());
                }
            }
        } catch (Exception ex) {
            // Any exception stops the copy partway and is only logged, so fields already written
            // keep their new values while later ones keep their old ones.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
