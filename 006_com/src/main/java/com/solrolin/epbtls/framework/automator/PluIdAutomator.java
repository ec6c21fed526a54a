/*
 * Looks up a PLU code entered on a bean and copies the matching stock record's details onto the
 * bean. action reads pluId, orgId and locId by reflection, falling back to the shared session org
 * and location when the bean has none, and fetches a PluBean through EpPluUtility for the current
 * user. If the returned record has a stock id, each field the bean actually has is overwritten
 * from it, so one automator serves beans of different shapes. Failed lookups return quietly, and
 * exceptions are logged.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.beans.PluBean;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.EpPluUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds no state beyond constant property names, so one instance can serve any number of beans.
 */
class PluIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(PluIdAutomator.class);
    /**
     * A property is written only when describe reports it on the bean, so names absent from a
     * given bean are skipped.
     */
    private final String stkIdFieldName = "stkId";
    private final String nameFieldName = "name";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String modelFieldName = "model";
    private final String lineTypeFieldName = "lineType";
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
    private final String retailListPriceFieldName = "retailListPrice";
    private final String retailDiscChrFieldName = "retailDiscChr";
    private final String retailDiscNumFieldName = "retailDiscNum";
    private final String retailNetPriceFieldName = "retailNetPrice";
    private final String retailMinPriceFieldName = "retailMinPrice";
    private final String vipPointCoefFieldName = "vipPointCoef";

    public String getSourceFieldName() {
        return this.pluIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
                this.stkIdFieldName,
                this.nameFieldName,
                this.modelFieldName,
                this.lineTypeFieldName,
                this.stkFlgFieldName,
                this.listPriceFieldName,
                this.discChrFieldName,
                this.discNumFieldName,
                this.netPriceFieldName,
                this.uomIdFieldName,
                this.uomFieldName,
                this.stkattr1FieldName,
                this.stkattr1IdFieldName,
                this.stkattr2FieldName,
                this.stkattr2IdFieldName,
                this.stkattr3FieldName,
                this.stkattr3IdFieldName,
                this.stkattr4FieldName,
                this.stkattr4IdFieldName,
                this.stkattr5FieldName,
                this.stkattr5IdFieldName,
                this.vipPointCoefFieldName
        };
    }

    /**
     * No setup is needed; all work happens per call in action.
     */
    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * All reads and writes go by property name through Commons BeanUtils, so the bean's class is
     * never referenced directly.
     */
    public void action(Object object, ValueContext[] valueContexts) {
        try {
            // This read comes before describe, so a bean without a pluId property throws here and
            // the catch ends the call.
            String pluId = (String) PropertyUtils.getProperty(object, this.pluIdFieldName);
            Map map = PropertyUtils.describe(object);
            // orgId starts empty and locId starts null, but both cases are treated alike below and
            // replaced by the shared session value.
            String orgId = "";
            if (map.containsKey(orgIdFieldName)) {
                orgId = (String) PropertyUtils.getProperty(object, orgIdFieldName);
            }
            String locId = null;
            if (map.containsKey(locIdFieldName)) {
                locId = (String) PropertyUtils.getProperty(object, locIdFieldName);
            }
            // A blank PLU code leaves nothing to look up, so the bean is left unchanged.
            if (pluId == null || pluId.length() == 0) {
                return;
            }
            // Example: a line with an empty orgId uses the org held in EpbSharedObjects; the
            // location falls back the same way.
            if (orgId == null || orgId.length() == 0) {
                orgId = EpbSharedObjects.getOrgId();
            }
            if (locId == null || locId.length() == 0) {
                locId = EpbSharedObjects.getLocId();
            }
            String userId = EpbSharedObjects.getUserId();

            // The lookup takes org, location, user and PLU code. A null result, or a record with a
            // blank stock id, counts as no match, and nothing is written.
            PluBean pluBean = EpPluUtility.getPluinvutl(orgId, locId, userId, pluId);
            if (pluBean == null || pluBean.getStkId() == null || pluBean.getStkId().length() == 0) {
                return;
            }
            // Only the first character of the record's line type is stored, as a Character, and
            // lineType and stkFlg both receive that same character.
            if (map.containsKey(lineTypeFieldName)) {
                PropertyUtils.setProperty(object, this.lineTypeFieldName, pluBean.getLineType().charAt(0));
            }
            if (map.containsKey(stkFlgFieldName)) {
                PropertyUtils.setProperty(object, this.stkFlgFieldName, pluBean.getLineType().charAt(0));
            }
            // Attribute ids and attribute values are copied independently, each under its own
            // property check.
            if (map.containsKey(this.stkattr1IdFieldName)) {
                PropertyUtils.setProperty(object, this.stkattr1IdFieldName, pluBean.getStkattr1Id());
            }
            if (map.containsKey(this.stkattr2IdFieldName)) {
                PropertyUtils.setProperty(object, this.stkattr2IdFieldName, pluBean.getStkattr2Id());
            }
            if (map.containsKey(this.stkattr3IdFieldName)) {
                PropertyUtils.setProperty(object, this.stkattr3IdFieldName, pluBean.getStkattr3Id());
            }
            if (map.containsKey(this.stkattr4IdFieldName)) {
                PropertyUtils.setProperty(object, this.stkattr4IdFieldName, pluBean.getStkattr4Id());
            }
            if (map.containsKey(this.stkattr5IdFieldName)) {
                PropertyUtils.setProperty(object, this.stkattr5IdFieldName, pluBean.getStkattr5Id());
            }
            if (map.containsKey(this.stkattr1FieldName)) {
                PropertyUtils.setProperty(object, this.stkattr1FieldName, pluBean.getStkattr1());
            }
            if (map.containsKey(this.stkattr2FieldName)) {
                PropertyUtils.setProperty(object, this.stkattr2FieldName, pluBean.getStkattr2());
            }
            if (map.containsKey(this.stkattr3FieldName)) {
                PropertyUtils.setProperty(object, this.stkattr3FieldName, pluBean.getStkattr3());
            }
            if (map.containsKey(this.stkattr4FieldName)) {
                PropertyUtils.setProperty(object, this.stkattr4FieldName, pluBean.getStkattr4());
            }
            if (map.containsKey(this.stkattr5FieldName)) {
                PropertyUtils.setProperty(object, this.stkattr5FieldName, pluBean.getStkattr5());
            }
            // List price, discount text and discount number are always replaced from the record
            // when the bean has them.
            if (map.containsKey(this.listPriceFieldName)) {
                PropertyUtils.setProperty(object, this.listPriceFieldName, pluBean.getListPrice());
            }
            if (map.containsKey(this.discChrFieldName)) {
                PropertyUtils.setProperty(object, this.discChrFieldName, pluBean.getDiscChr());
            }
            if (map.containsKey(this.discNumFieldName)) {
                PropertyUtils.setProperty(object, this.discNumFieldName, pluBean.getDiscNum());
            }
            // Unlike the other prices, netPrice is filled only when the bean has none, so a net
            // price already on the bean survives the lookup.
            if (map.containsKey(this.netPriceFieldName)) {
                if (PropertyUtils.getProperty(object, this.netPriceFieldName) == null) {
                    PropertyUtils.setProperty(object, this.netPriceFieldName, pluBean.getNetPrice());
                }
            }

            // minPrice and the retail price set, unlike netPrice, always overwrite when the
            // property exists.
            if (map.containsKey(this.minPriceFieldName)) {
                PropertyUtils.setProperty(object, this.minPriceFieldName, pluBean.getMinPrice());
            }

            if (map.containsKey(this.retailListPriceFieldName)) {
                PropertyUtils.setProperty(object, retailListPriceFieldName, pluBean.getRetailListPrice());
            }
            if (map.containsKey(this.retailDiscChrFieldName)) {
                PropertyUtils.setProperty(object, retailDiscChrFieldName, pluBean.getRetailDiscChr());
            }
            if (map.containsKey(this.retailDiscNumFieldName)) {
                PropertyUtils.setProperty(object, retailDiscNumFieldName, pluBean.getRetailDiscNum());
            }
            if (map.containsKey(this.retailNetPriceFieldName)) {
                PropertyUtils.setProperty(object, retailNetPriceFieldName, pluBean.getRetailNetPrice());
            }
            if (map.containsKey(this.retailMinPriceFieldName)) {
                PropertyUtils.setProperty(object, retailMinPriceFieldName, pluBean.getRetailMinPrice());
            }

            // The lookup above has already guaranteed that the stock id written here is non-blank.
            if (map.containsKey(this.stkIdFieldName)) {
                PropertyUtils.setProperty(object, this.stkIdFieldName, pluBean.getStkId());
            }
            if (map.containsKey(this.nameFieldName)) {
                PropertyUtils.setProperty(object, this.nameFieldName, pluBean.getName());
            }

            if (map.containsKey(this.uomIdFieldName)) {
                PropertyUtils.setProperty(object, this.uomIdFieldName, pluBean.getUomId());
            }
            // Both uomId and uom receive the record's UOM id.
            if (map.containsKey(this.uomFieldName)) {
                PropertyUtils.setProperty(object, this.uomFieldName, pluBean.getUomId());
            }

            if (map.containsKey(this.modelFieldName)) {
                PropertyUtils.setProperty(object, this.modelFieldName, pluBean.getModel());
            }

            if (map.containsKey(this.vipPointCoefFieldName)) {
                PropertyUtils.setProperty(object, this.vipPointCoefFieldName, pluBean.getVipPointCoef());
            }
        } catch (Exception ex) {
            // Any failure stops the copy at that point and is logged; fields written before it
            // keep their new values.
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }

}
