/*
 * Fills a line bean from the stock master when its stock id is set. action reads the bean's
 * properties with commons-beanutils and looks up the STKMAS row for the stock id. It copies master
 * values only into properties the bean actually has. Attribute values and the current pluId are
 * captured first, because they feed the PLU and SKU lookups at the end. Prices are skipped for
 * some application codes, and the master name may later be replaced by a name resolved from the
 * PLU and SKU. Exceptions are logged and swallowed, so earlier writes stay on the bean.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds only constant property names and no per-bean state, so one instance can serve any number
 * of beans; initialize and cleanup do nothing.
 */
class StkIdAutomator implements Automator {

  private final static Log LOG = LogFactory.getLog(StkIdAutomator.class);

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
  private final String stdCostFieldName="stdCost";
  private final String pluIdFieldName="pluId";
  private final String skuIdFieldName="skuId";
  private final String orgIdFieldName="orgId";
  private final String stkattr1FieldName="stkattr1";
  private final String stkattr2FieldName="stkattr2";
  private final String stkattr3FieldName="stkattr3";
  private final String stkattr4FieldName="stkattr4";
  private final String stkattr5FieldName="stkattr5";
  private final String vipPointCoefFieldName = "vipPointCoef";
  private static final String stringEMPTY = "";

  StkIdAutomator() {
  }

  public String getSourceFieldName() {
    return stkIdFieldName;
  }

  /**
   * Lists the properties action may write; stkattr1 to stkattr5 and orgId are only read, so they
   * are not listed.
   */
  public String[] getTargetFieldNames() {
    String[] sourceFieldNames = new String[]{lineTypeFieldName, stkFlgFieldName, stkattr1IdFieldName, stkattr2IdFieldName, stkattr3IdFieldName, stkattr4IdFieldName, stkattr5IdFieldName,
      listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName,
      retailListPriceFieldName, retailDiscChrFieldName, retailDiscNumFieldName, retailNetPriceFieldName,
      retailMinPriceFieldName, nameFieldName, uomIdFieldName, uomFieldName, modelFieldName, brandIdFieldName,pluIdFieldName,skuIdFieldName,stdCostFieldName,vipPointCoefFieldName};
    return sourceFieldNames;
  }

  public void initialize(ValueContext[] ctx) {
  }

  public void action(Object vo, ValueContext[] ctx) {
    try {
      // describe builds a map keyed by the bean's readable property names, and every containsKey
      // check below uses it so that beans lacking a property are skipped rather than failing in
      // getProperty or setProperty.
      Map oriPropMap = PropertyUtils.describe(vo);
      ApplicationHome ah = ValueContextUtility.findApplicationHome(ctx);
      String stkId = (String) PropertyUtils.getProperty(vo, stkIdFieldName);
      // Attribute values default to empty so that a bean without attribute properties still passes
      // five non-null strings to the PLU and SKU lookups.
      String stkattr1=stringEMPTY;
      String stkattr2=stringEMPTY;
      String stkattr3=stringEMPTY;
      String stkattr4=stringEMPTY;
      String stkattr5=stringEMPTY;
      String oriPluId="";
      // A present but null attribute becomes the empty string, and any other value is turned into
      // text with toString.
      if (oriPropMap.containsKey(stkattr1FieldName)) {
        if(PropertyUtils.getProperty(vo, stkattr1FieldName) != null) 
            stkattr1 = PropertyUtils.getProperty(vo, stkattr1FieldName).toString();
        else {
            stkattr1 = "";
        }
      }
      if (oriPropMap.containsKey(stkattr2FieldName)) {
        if(PropertyUtils.getProperty(vo, stkattr2FieldName) != null) 
            stkattr2 = PropertyUtils.getProperty(vo, stkattr2FieldName).toString();
        else {
            stkattr2 = "";
        }
      }
      if (oriPropMap.containsKey(stkattr3FieldName)) {
        if(PropertyUtils.getProperty(vo, stkattr3FieldName) != null)
            stkattr3 = PropertyUtils.getProperty(vo, stkattr3FieldName).toString();
        else {
            stkattr3 = "";
        }
      }
      if (oriPropMap.containsKey(stkattr4FieldName)) {
        if(PropertyUtils.getProperty(vo, stkattr4FieldName) != null)
            stkattr4 = PropertyUtils.getProperty(vo, stkattr4FieldName).toString();
        else {
            stkattr4 = "";
        }
      }
      if (oriPropMap.containsKey(stkattr5FieldName)) {
        if(PropertyUtils.getProperty(vo, stkattr5FieldName) != null)
            stkattr5 = PropertyUtils.getProperty(vo, stkattr5FieldName).toString();
        else {
            stkattr5 = "";
        }
      }  
      // Read before anything writes pluId, so the PLU lookup receives the bean's previous PLU.
      if(oriPropMap.containsKey(pluIdFieldName))
      {
        oriPluId=(String) PropertyUtils.getProperty(vo, pluIdFieldName);
      }
      // A null or empty stock id ends action with the bean untouched, since the reads above change
      // nothing.
      if (stkId == null || stkId.length() == 0) {
        return;
      }
      // Parameterised query on the stock id; if no row matches, action returns without writing
      // anything.
      Stkmas p = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
              Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
      if (p == null) {
        return;
      }
      boolean isSetPrice = true;
      // Uses startsWith, not equals: an app code such as POSCAM01 starts with POSCAM, so
      // isSetPrice becomes false and the list, net, minimum, retail and standard cost fields keep
      // the values already on the bean.
      if (ah.getAppCode().startsWith("POSCAM") || ah.getAppCode().startsWith("POSRDISC")
          || ah.getAppCode().startsWith("SHOPRDISC")) {
        isSetPrice = false;
      }
      // From here, each master value is written only when the bean has the matching property.
      if (oriPropMap.containsKey(lineTypeFieldName)) {
        PropertyUtils.setProperty(vo, lineTypeFieldName, p.getLineType());
      }
      if (oriPropMap.containsKey(stkFlgFieldName)) {
        PropertyUtils.setProperty(vo, stkFlgFieldName, p.getLineType());
      }
      if (oriPropMap.containsKey(stkattr1IdFieldName)) {
        PropertyUtils.setProperty(vo, stkattr1IdFieldName, p.getStkattr1Id());
      }
      if (oriPropMap.containsKey(stkattr2IdFieldName)) {
        PropertyUtils.setProperty(vo, stkattr2IdFieldName, p.getStkattr2Id());
      }
      if (oriPropMap.containsKey(stkattr3IdFieldName)) {
        PropertyUtils.setProperty(vo, stkattr3IdFieldName, p.getStkattr3Id());
      }
      if (oriPropMap.containsKey(stkattr4IdFieldName)) {
        PropertyUtils.setProperty(vo, stkattr4IdFieldName, p.getStkattr4Id());
      }
      if (oriPropMap.containsKey(stkattr5IdFieldName)) {
        PropertyUtils.setProperty(vo, stkattr5IdFieldName, p.getStkattr5Id());
      }
      if (isSetPrice) {
        if (oriPropMap.containsKey(listPriceFieldName)) {
          PropertyUtils.setProperty(vo, listPriceFieldName, p.getListPrice());
        }
        if (oriPropMap.containsKey(discChrFieldName)) {
          PropertyUtils.setProperty(vo, discChrFieldName, p.getDiscChr());
        }
        if (oriPropMap.containsKey(discNumFieldName)) {
          PropertyUtils.setProperty(vo, discNumFieldName, p.getDiscNum());
        }
        if (oriPropMap.containsKey(netPriceFieldName)) {
          PropertyUtils.setProperty(vo, netPriceFieldName, p.getNetPrice());
        }
        if (oriPropMap.containsKey(minPriceFieldName)) {
          PropertyUtils.setProperty(vo, minPriceFieldName, p.getMinPrice());
        }
        if (oriPropMap.containsKey(retailListPriceFieldName)) {
          PropertyUtils.setProperty(vo, retailListPriceFieldName, p.getRetailListPrice());
        }
        if (oriPropMap.containsKey(retailDiscChrFieldName)) {
          PropertyUtils.setProperty(vo, retailDiscChrFieldName, p.getRetailDiscChr());
        }
        if (oriPropMap.containsKey(retailDiscNumFieldName)) {
          PropertyUtils.setProperty(vo, retailDiscNumFieldName, p.getRetailDiscNum());
        }
        if (oriPropMap.containsKey(retailNetPriceFieldName)) {
          PropertyUtils.setProperty(vo, retailNetPriceFieldName, p.getRetailNetPrice());
        }
        if (oriPropMap.containsKey(retailMinPriceFieldName)) {
          PropertyUtils.setProperty(vo, retailMinPriceFieldName, p.getRetailMinPrice());
        }
        if (oriPropMap.containsKey(stdCostFieldName)) {
          PropertyUtils.setProperty(vo,stdCostFieldName,p.getStdCost());
        }
      }
      // The master name is written first, and the stock name lookup near the end may overwrite it.
      if (oriPropMap.containsKey(nameFieldName)) {
        PropertyUtils.setProperty(vo, nameFieldName, p.getName());
      }
      if (oriPropMap.containsKey(uomIdFieldName)) {
        PropertyUtils.setProperty(vo, uomIdFieldName, p.getUomId()); 
      }
      if (oriPropMap.containsKey(uomFieldName)) {
        PropertyUtils.setProperty(vo, uomFieldName, p.getUomId());
      }
      if (oriPropMap.containsKey(modelFieldName)) {
        PropertyUtils.setProperty(vo, modelFieldName, p.getModel());
      }
      if (oriPropMap.containsKey(brandIdFieldName)) {
        PropertyUtils.setProperty(vo, brandIdFieldName, p.getBrandId());
      }
      if (oriPropMap.containsKey(vipPointCoefFieldName)) {
        PropertyUtils.setProperty(vo, vipPointCoefFieldName, p.getVipPointCoef());
      }
      String pluRet="";
      String skuRet="";
      // The org id comes from the bean's orgId when present and non-empty; otherwise, for example
      // when orgId is null, it falls back to EpbSharedObjects.getOrgId().
      if(oriPropMap.containsKey(pluIdFieldName)) {
          String orgId=stringEMPTY;
          if(oriPropMap.containsKey(orgIdFieldName))
          {
              orgId=(String) PropertyUtils.getProperty(vo,orgIdFieldName);
          }
          if(orgId==null||orgId.length()==0)
          {
              orgId=EpbSharedObjects.getOrgId();
          }
          // Inputs are the stock id, the five attribute strings read before any write, and the
          // bean's previous pluId.
          pluRet=BusinessUtility.getPluId(orgId, stkId,stkattr1,stkattr2,stkattr3,stkattr4,stkattr5,oriPluId);
          PropertyUtils.setProperty(vo,pluIdFieldName,pluRet);
      }
      // Uses the same org id fallback as the pluId block, resolved again because each block stands
      // alone.
      if(oriPropMap.containsKey(skuIdFieldName)) {
          String orgId=stringEMPTY;
          if(oriPropMap.containsKey(orgIdFieldName))
          {
              orgId=(String) PropertyUtils.getProperty(vo,orgIdFieldName);
          }
          if(orgId==null||orgId.length()==0)
          {
              orgId=EpbSharedObjects.getOrgId();
          }
          skuRet=EpPluUtility.getSkuId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
          PropertyUtils.setProperty(vo,skuIdFieldName,skuRet);
      }
      // Uses the application home's org id rather than the bean's. pluRet and skuRet are empty
      // strings when the bean lacks those properties. Only a non-empty result replaces the master
      // name set earlier.
      if(oriPropMap.containsKey(nameFieldName) ) {
          String stkName=EpPluUtility.getStkName(ah.getOrgId(), stkId, pluRet,skuRet,false);
          if(stkName!=null&&stkName.length()!=0)
              PropertyUtils.setProperty(vo,nameFieldName,stkName);
      }
    } catch (Exception e) {
      // Exceptions from bean access or lookups are only logged, and properties set before the
      // failure keep their new values.
      LOG.error("error in action", e);
    }

  }

  public void cleanup() {
  }
}
