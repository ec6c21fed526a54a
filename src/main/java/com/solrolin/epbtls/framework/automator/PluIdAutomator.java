/*
 * Fills a form bean's stock, price and attribute fields from the PLU entered in its pluId
 * property. action reads pluId, plus orgId and locId where the bean has them, through reflection.
 * Blank organisation and location values fall back to the shared session values from
 * EpbSharedObjects before the PLU is looked up with EpPluallutl.getPluInvutl. Each PluBean value
 * is copied only into properties the bean actually exposes, so one class serves beans with
 * differing field sets. initialize and cleanup do nothing, and no state is kept between calls
 * apart from the constant field names. An exception is logged and leaves the fields written before
 * it in place.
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

/**
 * Populates stock related fields from the PLU entered in pluId.
 */
class PluIdAutomator implements Automator{
    
    /**
     * @return pluId field name
     */
    @Override
    public String getSourceFieldName() {
        return pluIdFieldName;
    }
    
    /**
     * Defines the relation between PluBean and the bean that this Automator is to be attached to.
     */
    @Override
    public String[] getTargetFieldNames() {
        // Names reported to the framework as the fields filled from pluId; action writes each of
        // these only when the bean has a property of that name.
        return new String[]{
            stkIdFieldName, 
            nameFieldName, 
            modelFieldName, 
            lineTypeFieldName, 
            stkFlgFieldName, 
            listPriceFieldName, 
            discChrFieldName, 
            discNumFieldName, 
            netPriceFieldName, 
            uomIdFieldName, 
            uomFieldName, 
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
            vipPointCoefFieldName,
        };
    }
    
    /**
     * No implementation is necessary.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }
    
    /**
     * Get PluBean and then populate the target fields with the corresponding PluBean properties.
     */
    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // pluId is read without a presence check, so a bean lacking that property throws here
            // and only a log entry results.
            String pluId = (String)PropertyUtils.getProperty(target, pluIdFieldName);
            // describe returns the bean's readable properties keyed by name; its key set is used
            // below to test which optional fields this bean has before reading or writing them.
            Map beanProperties = PropertyUtils.describe(target);
            // orgId starts as "" and locId as null, but both end up treated alike: an empty or
            // null value is replaced by the shared session value further down.
            String orgId = "";
            if (beanProperties.containsKey(orgIdFieldName)){
                orgId = (String)PropertyUtils.getProperty(target, orgIdFieldName);
            }
            String locId = null;
            if (beanProperties.containsKey(locIdFieldName)){
                locId = (String)PropertyUtils.getProperty(target, locIdFieldName);
            }
            
            // A blank PLU means there is nothing to look up, and every field is left untouched.
            if (pluId == null || pluId.length()==0) return;
            
            if (orgId == null || orgId.length()==0){
                orgId = EpbSharedObjects.getOrgId();
            }
            
            if (locId == null || locId.length()==0){
                locId = EpbSharedObjects.getLocId();
            }
            // The lookup uses the resolved organisation, location and PLU; a null result or one
            // with a blank stkId stops here with no field changed.
            PluBean pluBean = EpPluallutl.getPluInvutl(orgId, locId, pluId, "N");
            if (pluBean == null) return;
            if (pluBean.getStkId() == null || pluBean.getStkId().length() == 0) return;
            
            if (beanProperties.containsKey(lineTypeFieldName)){
                // The first character of the PLU's line type is autoboxed to Character. An empty
                // or null line type throws here, the exception is logged, and none of the later
                // fields are set.
                PropertyUtils.setProperty(target, lineTypeFieldName, pluBean.getLineType().charAt(0));
            }
            
            // stkFlg is filled from the same first character of getLineType, not from a separate
            // PluBean property.
            if (beanProperties.containsKey(stkFlgFieldName)){
                PropertyUtils.setProperty(target, stkFlgFieldName, pluBean.getLineType().charAt(0));
            }
            
            // Attribute ids and names are copied as they are, nulls included, overwriting whatever
            // the bean held.
            if (beanProperties.containsKey(stkattr1IdFieldName)){
                PropertyUtils.setProperty(target, stkattr1IdFieldName, pluBean.getStkattr1Id());
            }
            
            if (beanProperties.containsKey(stkattr2IdFieldName)){
                PropertyUtils.setProperty(target, stkattr2IdFieldName, pluBean.getStkattr2Id());
            }
            
            if (beanProperties.containsKey(stkattr3IdFieldName)){
                PropertyUtils.setProperty(target, stkattr3IdFieldName, pluBean.getStkattr3Id());
            }
            
            if (beanProperties.containsKey(stkattr4IdFieldName)){
                PropertyUtils.setProperty(target, stkattr4IdFieldName, pluBean.getStkattr4Id());
            }
            
            if (beanProperties.containsKey(stkattr5IdFieldName)){
                PropertyUtils.setProperty(target, stkattr5IdFieldName, pluBean.getStkattr5Id());
            }
            
            if (beanProperties.containsKey(stkattr1FieldName)){
                PropertyUtils.setProperty(target, stkattr1FieldName, pluBean.getStkattr1());
            }
            
            if (beanProperties.containsKey(stkattr2FieldName)){
                PropertyUtils.setProperty(target, stkattr2FieldName, pluBean.getStkattr2());
            }
            
            if (beanProperties.containsKey(stkattr3FieldName)){
                PropertyUtils.setProperty(target, stkattr3FieldName, pluBean.getStkattr3());
            }
            
            if (beanProperties.containsKey(stkattr4FieldName)){
                PropertyUtils.setProperty(target, stkattr4FieldName, pluBean.getStkattr4());
            }
            
            if (beanProperties.containsKey(stkattr5FieldName)){
                PropertyUtils.setProperty(target, stkattr5FieldName, pluBean.getStkattr5());
            }
            
            // List price and discount fields are always overwritten when present, unlike netPrice
            // below.
            if (beanProperties.containsKey(listPriceFieldName)){
                PropertyUtils.setProperty(target, listPriceFieldName, pluBean.getListPrice());
            }
            
            if (beanProperties.containsKey(discChrFieldName)){
                PropertyUtils.setProperty(target, discChrFieldName, pluBean.getDiscChr());
            }
            
            if (beanProperties.containsKey(discNumFieldName)){
                PropertyUtils.setProperty(target, discNumFieldName, pluBean.getDiscNum());
            }
            
            if (beanProperties.containsKey(netPriceFieldName)){
                // An existing net price is kept unless the PLU moves the line to a different
                // item; a null one is filled from the PLU.
                Object oldStkId = beanProperties.containsKey(stkIdFieldName) ? PropertyUtils.getProperty(target, stkIdFieldName) : null;
                // The old stkId must be read before stkId is overwritten further down; if that
                // write came first, old and new would always match and the item-change test could
                // not fire. Example: a netPrice of 12.50 with old stkId "A" and PLU stkId "B" is
                // replaced; with old stkId "B" it keeps 12.50; with an old stkId of "", or a bean
                // without stkId, it is kept unless netPrice is null.
                if (PropertyUtils.getProperty(target, netPriceFieldName)==null
                        || (oldStkId != null && !"".equals(oldStkId) && !pluBean.getStkId().equals(oldStkId))){
                    PropertyUtils.setProperty(target, netPriceFieldName, pluBean.getNetPrice());
                }
            }
            
            // minPrice and the retail price fields are copied whenever the bean has them, although
            // they are not named in getTargetFieldNames.
            if (beanProperties.containsKey(minPriceFieldName)){
                PropertyUtils.setProperty(target, minPriceFieldName, pluBean.getMinPrice());
            }
            
            if (beanProperties.containsKey(retailListPriceFieldName)){
                PropertyUtils.setProperty(target, retailListPriceFieldName, pluBean.getRetailListPrice());
            }
            
            if (beanProperties.containsKey(retailDiscChrFieldName)){
                PropertyUtils.setProperty(target, retailDiscChrFieldName, pluBean.getRetailDiscChr());
            }
            
            if (beanProperties.containsKey(retailDiscNumFieldName)){
                PropertyUtils.setProperty(target, retailDiscNumFieldName, pluBean.getRetailDiscNum());
            }
            
            if (beanProperties.containsKey(retailNetPriceFieldName)){
                PropertyUtils.setProperty(target, retailNetPriceFieldName, pluBean.getRetailNetPrice());
            }
            
            if (beanProperties.containsKey(retailMinPriceFieldName)){
                PropertyUtils.setProperty(target, retailMinPriceFieldName, pluBean.getRetailMinPrice());
            }
            
            // stkId is written only after the netPrice check has used its previous value.
            if (beanProperties.containsKey(stkIdFieldName)){
                PropertyUtils.setProperty(target, stkIdFieldName, pluBean.getStkId());
            }
            
            if (beanProperties.containsKey(nameFieldName)){
                PropertyUtils.setProperty(target, nameFieldName, pluBean.getName());
            }
            
            if (beanProperties.containsKey(uomIdFieldName)){
                PropertyUtils.setProperty(target, uomIdFieldName, pluBean.getUomId());
            }
            
            if (beanProperties.containsKey(modelFieldName)){
                PropertyUtils.setProperty(target, modelFieldName, pluBean.getModel());
            }
            
            if (beanProperties.containsKey(vipPointCoefFieldName)){
                PropertyUtils.setProperty(target, vipPointCoefFieldName, pluBean.getVipPointCoef());
            }
            
        } catch (Exception ex) {
            // Any reflection, cast or lookup exception ends up here. Fields already set stay set,
            // and the caller gets no signal.
            LOG.error("error in action", ex);
        }
    }
    
    /**
     * No implementation is necessary.
     */
    @Override
    public void cleanup() {
    }
    
    /**
     * These names must match the bean's property names exactly, because PropertyUtils resolves
     * them by name. For an optional field, a mismatch makes containsKey fail, so that field is
     * silently skipped.
     */
    private static final Log LOG = LogFactory.getLog(PluIdAutomator.class);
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
    /**
     * netPrice is the only field with a keep-unless-the-item-changed rule.
     */
    private final String netPriceFieldName = "netPrice";
    private final String minPriceFieldName = "minPrice";
    private final String retailListPriceFieldName = "retailListPrice";
    private final String retailDiscChrFieldName = "retailDiscChr";
    private final String retailDiscNumFieldName = "retailDiscNum";
    private final String retailNetPriceFieldName = "retailNetPrice";
    private final String retailMinPriceFieldName = "retailMinPrice";
    
    private final String vipPointCoefFieldName = "vipPointCoef";
}
