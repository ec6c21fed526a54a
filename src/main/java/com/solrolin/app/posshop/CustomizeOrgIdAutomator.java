/*
 * Refreshes a bean's organisation-dependent fields as an automator whose source is orgId,
 * rewriting five targets through bean properties. With an empty orgId every target is blanked;
 * otherwise both reference currencies take the org's home currency, a location not found under the
 * org is cleared with storeId, and a missing or unmatched tax id is replaced by the org's default
 * output tax when one exists. No state is kept between calls.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpTax;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeOrgIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeOrgIdAutomator.class);
    private static final String orgIdFieldName  = "orgId";
    private static final String locIdFieldName  = "locId";
    private static final String taxIdFieldName  = "taxId";
    private static final String storeIdFieldName  = "storeId";
    private static final String refCurrId1FieldName = "refCurrId1";
    private static final String refCurrId2FieldName = "refCurrId2";
    private static final String EMPTY = "";

    public String getSourceFieldName() {
        return orgIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
            locIdFieldName
            ,storeIdFieldName
            ,taxIdFieldName
            ,refCurrId1FieldName
            ,refCurrId2FieldName
        };
    }

    /**
     * Nothing is prepared here; action does its lookups afresh on each call.
     */
    public void initialize(ValueContext[] vc) {
       
    }

    public void action(Object bean, ValueContext[] vc) {
        try {
            // Properties are read and written by name through PropertyUtils, so the bean must
            // expose String properties with these names; a missing one throws and ends the action
            // in the catch below.
            String orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            //orgid 为null或空，所有其他字段置空
            if(orgId == null || orgId.length()==0){
                PropertyUtils.setProperty(bean, locIdFieldName, EMPTY);
                PropertyUtils.setProperty(bean, storeIdFieldName, EMPTY);
                PropertyUtils.setProperty(bean, taxIdFieldName, EMPTY);
                PropertyUtils.setProperty(bean, refCurrId1FieldName, EMPTY);
                PropertyUtils.setProperty(bean, refCurrId2FieldName, EMPTY);
            }else{
                //refCurrId1 refCurrId2 取当前行orgid的本位币
                String currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                // Both currency fields get the same value; for example org A with home currency X
                // gives refCurrId1 = refCurrId2 = X.
                PropertyUtils.setProperty(bean, refCurrId1FieldName, currId);
                PropertyUtils.setProperty(bean, refCurrId2FieldName, currId);
                //locid不为null或空，判断是否是当前行orgid下的有效的locid，不是置空
                String oriLocId = (String) PropertyUtils.getProperty(bean, locIdFieldName);
                if(oriLocId != null && oriLocId.length()!=0){
                    // The location must exist with this exact org; a locId that exists only under
                    // another org counts as not found.
                    List tempLoc = LocalPersistence.getResultList(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? AND ORG_ID = ?", new Object[]{oriLocId, orgId});
                    if(tempLoc==null || tempLoc.isEmpty()){
                        PropertyUtils.setProperty(bean, locIdFieldName, EMPTY);
                        // storeId is cleared together with locId, while an empty locId leaves
                        // storeId as it was.
                        PropertyUtils.setProperty(bean, storeIdFieldName, EMPTY);
                    }
                }
                //taxId不为null或空，判断是否是当前行orgid下的有效的taxId，不是设置当前行orgid下的默认税码
                String oriTaxId = (String) PropertyUtils.getProperty(bean, taxIdFieldName);
                if(oriTaxId != null && oriTaxId.length()!=0){
                    List tempTax = LocalPersistence.getResultList(EpTax.class,"SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", new Object[]{oriTaxId, orgId});
                    if(tempTax==null || tempTax.isEmpty()){
                        // The field is blanked first, so it stays empty when the org has no
                        // default output tax or that tax has a null or empty id.
                        PropertyUtils.setProperty(bean, taxIdFieldName, EMPTY);
                        //设置当前行orgi的默认税率
                        EpTax defautOutTax = EpbCommonQueryUtility.getDefaultOutTax(orgId);
                        if(defautOutTax!=null){
                            String taxId = defautOutTax.getTaxId();
                            if(taxId != null && !EMPTY.equals(taxId)){
                                PropertyUtils.setProperty(bean, taxIdFieldName, taxId);
                            }
                            
                        }
                        
                    }
                }else{
                    // An empty or null taxId is handled like an unmatched one: cleared, then
                    // filled from the org's default output tax.
                    PropertyUtils.setProperty(bean, taxIdFieldName, EMPTY);
                    //设置当前行orgi的默认税率
                    EpTax defautOutTax = EpbCommonQueryUtility.getDefaultOutTax(orgId);
                    if(defautOutTax!=null){
                        String taxId = defautOutTax.getTaxId();
                        if(taxId != null && !EMPTY.equals(taxId)){
                            PropertyUtils.setProperty(bean, taxIdFieldName, taxId);
                        }

                    }
                }
            }
            
        } catch (Throwable ex) {
            // Any failure is logged and swallowed, so fields already set before it keep their new
            // values.
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
    
}
