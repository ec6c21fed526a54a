/*
 * Recomputes PLU, SKU and name when the bean's stkattr1 changes. For two stock application codes,
 * it also uses PLU inventory data to refresh the five attribute ids. action resolves the org id
 * from the bean or the shared objects, reads all five attribute values, and writes pluId and skuId
 * only where the bean has them. The PLU computed there is the key for the inventory lookup, so
 * that lookup never runs for a bean without a pluId property. Failures of any kind are logged and
 * swallowed.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.beans.PluBean;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class Stkattr1Automator implements Automator {
    private final static Log LOG=LogFactory.getLog(Stkattr1Automator.class);
    private final String orgIdFieldName="orgId";
    private final String stkIdFieldName="stkId";
    private final static String nameFieldName="name";
    private final String stkattr1FieldName="stkattr1";
    private final String stkattr2FieldName="stkattr2";
    private final String stkattr3FieldName="stkattr3";
    private final String stkattr4FieldName="stkattr4";
    private final String stkattr5FieldName="stkattr5";
    private final String pluIdFieldName="pluId";
    private final String skuIdFieldName="skuId";
    
    private final String stkattr1IdFieldName="stkattr1Id";
    private final String stkattr2IdFieldName="stkattr2Id";
    private final String stkattr3IdFieldName="stkattr3Id";
    private final String stkattr4IdFieldName="stkattr4Id";
    private final String stkattr5IdFieldName="stkattr5Id";
    /**
     * pluId is an instance field, but action works on a local of the same name, so no PLU is
     * carried over from a previous bean or shared between threads.
     */
    private String pluId;
    private static final String EMPTY="";
    Stkattr1Automator()
    {
        
    }
    @Override
    public String getSourceFieldName() {
        return stkattr1FieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // The attribute ids are listed as targets even though they are written only for app codes
        // PPBSTK and PPBSTKN.
        return new String[]{pluIdFieldName,nameFieldName,stkattr1IdFieldName,stkattr2IdFieldName,stkattr3IdFieldName,stkattr4IdFieldName,stkattr5IdFieldName,skuIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] initCtx) {
    }

    @Override
    public void action(Object vo, ValueContext[] actionCtx) {
        try
        {
            // Property-name map used by every containsKey check, so absent properties are neither
            // read nor written through it.
            Map oriPropMap=PropertyUtils.describe(vo);
            String stkId=(String) PropertyUtils.getProperty(vo,stkIdFieldName);
            // Read before pluId is rewritten, so the PLU lookup receives the bean's previous PLU.
            String oriPluId="";
            if(oriPropMap.containsKey(pluIdFieldName))
            {
                oriPluId=(String)PropertyUtils.getProperty(vo,pluIdFieldName);
            }
            // A null or empty stock id stops action before any write.
            if(stkId==null||stkId.length()==0)
                return;
            String stkattr1,stkattr2,stkattr3,stkattr4,stkattr5;
            String orgId=EMPTY;
            String skuId=EMPTY;
            String pluId=null;
            if(oriPropMap.containsKey(orgIdFieldName))
            {
                orgId=(String) PropertyUtils.getProperty(vo,orgIdFieldName);
            }
            if(orgId==null||orgId.length()==0)
            {
                orgId= EpbSharedObjects.getOrgId();
            }
            // Attribute values are read only when a PLU or SKU must be computed.
            if(oriPropMap.containsKey(pluIdFieldName)|| oriPropMap.containsKey(skuIdFieldName))
            {
                // Unlike the pluId and skuId checks, these reads do not consult oriPropMap, so a
                // bean lacking any stkattr property makes getProperty throw and action ends in the
                // catch block; null values become empty strings.
                stkattr1=PropertyUtils.getProperty(vo, stkattr1FieldName)==null?EMPTY:PropertyUtils.getProperty(vo, stkattr1FieldName).toString();
                stkattr2=PropertyUtils.getProperty(vo, stkattr2FieldName)==null?EMPTY:PropertyUtils.getProperty(vo, stkattr2FieldName).toString();
                stkattr3=PropertyUtils.getProperty(vo, stkattr3FieldName)==null?EMPTY:PropertyUtils.getProperty(vo, stkattr3FieldName).toString();
                stkattr4=PropertyUtils.getProperty(vo, stkattr4FieldName)==null?EMPTY:PropertyUtils.getProperty(vo, stkattr4FieldName).toString();
                stkattr5=PropertyUtils.getProperty(vo, stkattr5FieldName)==null?EMPTY:PropertyUtils.getProperty(vo, stkattr5FieldName).toString();
                if(oriPropMap.containsKey(pluIdFieldName))
                {
                    pluId=BusinessUtility.getPluId(orgId, stkId,stkattr1,stkattr2,stkattr3,stkattr4,stkattr5,oriPluId);
                    PropertyUtils.setProperty(vo,pluIdFieldName,pluId);
                }
                if(oriPropMap.containsKey(skuIdFieldName))
                {
                    skuId=EpPluUtility.getSkuId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    PropertyUtils.setProperty(vo,skuIdFieldName,skuId);
                }
            }
            // Requires pluId as well as name. skuId stays EMPTY here when the bean has no skuId
            // property, and only a non-empty stock name replaces the current name.
            if(oriPropMap.containsKey(pluIdFieldName)&&oriPropMap.containsKey(nameFieldName) )
            {
                String stkName=EpPluUtility.getStkName(orgId, stkId, pluId,skuId,false);
                if(stkName!=null&&stkName.length()!=0)
                    PropertyUtils.setProperty(vo,nameFieldName,stkName);
            }
            ApplicationHome ah=ValueContextUtility.findApplicationHome(actionCtx);
            String appCode=ah.getAppCode();
            String locId="";
            String usrId="";
            // Exact matches only: PPBSTK and PPBSTKN go on to the inventory lookup, while PPBSTK2,
            // for example, returns here with PLU, SKU and name already written.
            if(!"PPBSTK".equals(appCode)&&!"PPBSTKN".equals(appCode))
                return;
            locId=ah.getLocId();
            usrId=ah.getUserId();
            //Begin Call Get Plu Inv Info
            if(pluId==null||pluId.length()==0)
                return;
            // Location and user come from the application home, and the org id from the resolution
            // above.
            PluBean p=EpPluUtility.getPluinvutl(orgId, locId, usrId, pluId);
            // If there is no PLU record, or the record has no stock id, every present attribute id
            // is cleared to the empty string rather than left with its old value.
            if(p==null||p.getStkId()==null||p.getStkId().length()==0) {
                if(oriPropMap.containsKey(stkattr1IdFieldName))
                    PropertyUtils.setProperty(vo, stkattr1IdFieldName, EMPTY);
                if(oriPropMap.containsKey(stkattr2IdFieldName))
                    PropertyUtils.setProperty(vo, stkattr2IdFieldName, EMPTY);
                if(oriPropMap.containsKey(stkattr3IdFieldName))
                    PropertyUtils.setProperty(vo, stkattr3IdFieldName, EMPTY);
                if(oriPropMap.containsKey(stkattr4IdFieldName))
                    PropertyUtils.setProperty(vo, stkattr4IdFieldName, EMPTY);
                if(oriPropMap.containsKey(stkattr5IdFieldName))
                    PropertyUtils.setProperty(vo, stkattr5IdFieldName, EMPTY);
                return;
            }
            // Otherwise each present attribute id takes its value from the PLU record.
            if(oriPropMap.containsKey(stkattr1IdFieldName))
            {
                PropertyUtils.setProperty(vo, stkattr1IdFieldName, p.getStkattr1Id());
            }
            if(oriPropMap.containsKey(stkattr2IdFieldName))
            {
                PropertyUtils.setProperty(vo,stkattr2IdFieldName, p.getStkattr2Id());
            }
            if(oriPropMap.containsKey(stkattr3IdFieldName))
            {
                PropertyUtils.setProperty(vo,stkattr3IdFieldName, p.getStkattr3Id());
            }
            if(oriPropMap.containsKey(stkattr4IdFieldName))
            {
                PropertyUtils.setProperty(vo,stkattr4IdFieldName, p.getStkattr4Id());
            }
            if(oriPropMap.containsKey(stkattr5IdFieldName))
            {
                PropertyUtils.setProperty(vo, stkattr5IdFieldName,p.getStkattr5Id());
            }
        }
        catch(Throwable t)
        {
            // Catches Throwable, so errors as well as exceptions are logged and dropped, and
            // writes made before the failure remain.
            LOG.error("error in action",t);
        }
    }

    @Override
    public void cleanup() {
        
    }
}
