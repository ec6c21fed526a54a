package com.solrolin.epbett.util;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.PlumasOrgPrice;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.SkumasOrgPrice;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasPrice;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

public class EpbCommonQueryUtility {

    private static final BigDecimal ZERO = BigDecimal.ZERO;
    
    /**
     * Resolves one selling price by trying up to six sources in a fixed order and returning the
     * first that yields a row: A PLUMAS_ORG_PRICE, B SKUMAS_ORG_PRICE, C SKUMAS, D STKMAS_PRICE,
     * then STKMAS_LOC (retail only), then STKMAS. Each source is gated by its own "Y" setting,
     * with a separate setting set for retail and non-retail, so reordering the blocks changes
     * which price wins. uomRatio is accepted but not read here. The returned bean always has
     * non-null list, net and min prices and disc number.
     */
    private SellingPriceBean doGetStkSellingPrice(ApplicationHomeVariable applicationHomeVariable, String custId,String currId, String skuId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomRatio, Date docDate, boolean isRetail){
        try{
            // Settings are read through a copy whose app code is forced to "ORG", so the caller's
            // home variable keeps its own app code and the lookups use the organisation-level
            // values.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("ORG");
            SellingPriceBean sellingPriceBean = new SellingPriceBean();
            
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // The original app code is kept before the copy is read, because it picks the settings
            // branch below and is passed as the app code for the direct BusinessUtility lookups.
            String oriAppCode = applicationHomeVariable.getHomeAppCode();

            String plumasorgprice = null;
            String cPlumaslocSetting = null;
            String cPlumasOrgSetting = null;
            String ePlumasSetting = null;
            String dStkmasOrgSetting = null;
            String fStkmasPriceSetting = null;
            
            String retail2PlumasorgpriceSetting = null;
            String retailPlumasOrgSetting = null;
            String retailPlumasSetting = null;
            String retailStkmasOrgSetting = null;
            String retailStkmaslocSetting = null;
            String retailStkmasPriceSetting = null;
                                    
            // Barcode printing reads most settings under its own app code rather than "ORG", never
            // uses CPLUMASLOC, and makes the retail flags for B, C, D and the STKMAS step equal to
            // the non-retail ones. Only 2PLUMASORGPRICE and FSTKMASLOC differ between modes.
            if("BARCODEPRN".equals(oriAppCode)){

                plumasorgprice = getAppSetting(modifiedApplicationHomeVariable, "PLUMASORGPRICE");
                // Hard-coded "N" for barcode printing. The variable is not read later in this
                // method either way.
                cPlumaslocSetting = "N";
                cPlumasOrgSetting = BusinessUtility.getAppSetting(oriAppCode, modifiedApplicationHomeVariable.getHomeLocId(), modifiedApplicationHomeVariable.getHomeOrgId(), "CPLUMASORG");
                ePlumasSetting = BusinessUtility.getAppSetting(oriAppCode, modifiedApplicationHomeVariable.getHomeLocId(), modifiedApplicationHomeVariable.getHomeOrgId(), "EPLUMAS");
                dStkmasOrgSetting = BusinessUtility.getAppSetting(oriAppCode, modifiedApplicationHomeVariable.getHomeLocId(), modifiedApplicationHomeVariable.getHomeOrgId(), "DSTKMASORG");
                fStkmasPriceSetting = BusinessUtility.getAppSetting(oriAppCode, modifiedApplicationHomeVariable.getHomeLocId(), modifiedApplicationHomeVariable.getHomeOrgId(), "FSTKMASPRICE");

                retail2PlumasorgpriceSetting = getAppSetting(modifiedApplicationHomeVariable, "2PLUMASORGPRICE");
                retailPlumasOrgSetting = cPlumasOrgSetting;
                retailPlumasSetting = ePlumasSetting;
                retailStkmasOrgSetting = dStkmasOrgSetting;
                retailStkmaslocSetting = BusinessUtility.getAppSetting(oriAppCode, modifiedApplicationHomeVariable.getHomeLocId(), modifiedApplicationHomeVariable.getHomeOrgId(), "FSTKMASLOC");
                retailStkmasPriceSetting = fStkmasPriceSetting;
            }else{
                // Other callers read every flag through the "ORG" copy, so retail and non-retail
                // each have their own setting for every source.
                plumasorgprice = getAppSetting(modifiedApplicationHomeVariable, "PLUMASORGPRICE");
                cPlumaslocSetting = getAppSetting(modifiedApplicationHomeVariable, "CPLUMASLOC");
                cPlumasOrgSetting = getAppSetting(modifiedApplicationHomeVariable, "CPLUMASORG");
                ePlumasSetting = getAppSetting(modifiedApplicationHomeVariable, "EPLUMAS");
                dStkmasOrgSetting = getAppSetting(modifiedApplicationHomeVariable, "DSTKMASORG");
                fStkmasPriceSetting = getAppSetting(modifiedApplicationHomeVariable, "FSTKMASPRICE");

                retail2PlumasorgpriceSetting = getAppSetting(modifiedApplicationHomeVariable, "2PLUMASORGPRICE");
                retailPlumasOrgSetting = getAppSetting(modifiedApplicationHomeVariable, "3PLUMASORG");
                retailPlumasSetting = getAppSetting(modifiedApplicationHomeVariable, "4PLUMAS");
                retailStkmasOrgSetting = getAppSetting(modifiedApplicationHomeVariable, "BSTKMASORG");
                retailStkmaslocSetting = getAppSetting(modifiedApplicationHomeVariable, "CSTKMASLOC");
                retailStkmasPriceSetting = getAppSetting(modifiedApplicationHomeVariable, "CSTKMASPRICE");
            }

            // bound values for the stock attribute filters, in the order they appear in the queries
            List<Object> stkattrParams = new ArrayList<Object>();
            // An attribute counts as a filter only when it is non-null, not blank after trimming,
            // and not "*". The same test builds the "?" placeholders in each query, so this list
            // and those placeholders stay in step. For example, attributes "RED", "", "*", null,
            // "L" give two values, "RED" then "L", and placeholders only for STKATTR1 and
            // STKATTR5. If the two tests differ, parameters bind to the wrong columns.
            for(String stkattr : new String[]{stkattr1, stkattr2, stkattr3, stkattr4, stkattr5}){
                if(stkattr != null && !"".equals(stkattr.trim()) && !"*".equals(stkattr)){
                    stkattrParams.add(stkattr);
                }
            }
            
                // A. PLU org price
                if((!isRetail && "Y".equals(plumasorgprice)) || (isRetail && "Y".equals(retail2PlumasorgpriceSetting))){
                    // Parameter order must match the SQL below: STK_ID, then the attribute values
                    // in attribute order, then ORG_ID.
                    List<Object> plumasParams = new ArrayList<Object>();
                    plumasParams.add(stkId);
                    plumasParams.addAll(stkattrParams);
                    plumasParams.add(orgId);
                    List<Object> plumasIds = LocalPersistence.getResultList(Plumas.class, 
                            "SELECT A.PLU_ID FROM PLUMAS A WHERE (A.STK_ID = ? " +
                            ((stkattr1 != null && !"".equals(stkattr1.trim()) && !"*".equals(stkattr1)) ?  ("AND (A.STKATTR1 = ? OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ") : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") +
                            ((stkattr2 != null && !"".equals(stkattr2.trim()) && !"*".equals(stkattr2)) ? ("AND (A.STKATTR2 = ? OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") +    
                            ((stkattr3 != null && !"".equals(stkattr3.trim()) && !"*".equals(stkattr3)) ? ("AND (A.STKATTR3 = ? OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +       
                            ((stkattr4 != null && !"".equals(stkattr4.trim()) && !"*".equals(stkattr4)) ? ("AND (A.STKATTR4 = ? OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +         
                            ((stkattr5 != null && !"".equals(stkattr5.trim()) && !"*".equals(stkattr5)) ? ("AND (A.STKATTR5 = ? OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") +                          
                            "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?))"
                            , plumasParams.toArray());
                    // The price query always matches skuId directly, and also matches every PLU
                    // found for the stock and attributes. With no PLUs the IN clause is left out
                    // entirely, because an empty "IN ()" is not valid SQL.
                    StringBuilder sb = new StringBuilder();
                    List<Object> plumasOrgPriceParams = new ArrayList<Object>();
                    plumasOrgPriceParams.add(skuId);
                    if(!plumasIds.isEmpty()){
                        sb.append(" OR PLU_ID IN (");
                        int index = 0;
                        for(Object o : plumasIds){
                            if(index > 0){
                                sb.append(",");
                            }
                            sb.append("?");
                            // One bound parameter is added per PLU id, in the same order as the
                            // placeholders written into the IN list.
                            plumasOrgPriceParams.add(((Plumas) o).getPluId());
                            index ++;
                        }
                        sb.append(")");
                    }
                    // orgId and docDate are added after the IN-list values because they fill the
                    // ORG_ID and EFFECTIVE_DATE placeholders that follow it in the SQL.
                    plumasOrgPriceParams.add(orgId);
                    plumasOrgPriceParams.add(docDate);
                    List<PlumasOrgPrice> plumasOrgPrices = EpbApplicationUtility.getEntityBeanResultList(PlumasOrgPrice.class,
                            "SELECT * FROM PLUMAS_ORG_PRICE WHERE (PLU_ID = ? " + sb.toString() +") AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND (EFFECTIVE_DATE IS NULL OR EFFECTIVE_DATE <= ?) " +
                                "ORDER BY EFFECTIVE_DATE DESC"
                            ,plumasOrgPriceParams);
                    
                    // Rows come newest effective date first. A row whose id equals skuId is
                    // preferred over the others, even when it is older. If no row matches, the
                    // newest row is used. Where rows with a null EFFECTIVE_DATE fall in this order
                    // depends on the database.
                    if(plumasOrgPrices != null && !plumasOrgPrices.isEmpty()){
                        PlumasOrgPrice plumasOrgPrice = new PlumasOrgPrice();
                        boolean isFindPluId = false;
                        findPlumasPluId:
                        if(skuId != null && !"".equals(skuId)){
                            for(PlumasOrgPrice plumasOrgPriceLoop : plumasOrgPrices){
                                // This assumes every returned row has a non-null PLU_ID.
                                if(plumasOrgPriceLoop.getPluId().equals(skuId)){
                                    plumasOrgPrice = plumasOrgPriceLoop;
                                    isFindPluId = true;
                                    break findPlumasPluId;
                                }
                            }
                        }
                        if(!isFindPluId){
                            plumasOrgPrice = plumasOrgPrices.get(0);
                        }
                        sellingPriceBean.setListPrice(isRetail ? plumasOrgPrice.getRetailListPrice() : plumasOrgPrice.getListPrice());
                        sellingPriceBean.setNetPrice(isRetail ? plumasOrgPrice.getRetailNetPrice() : plumasOrgPrice.getNetPrice());
                        sellingPriceBean.setDiscNum(isRetail ? plumasOrgPrice.getRetailDiscNum() : plumasOrgPrice.getDiscNum());
                        String discChr = isRetail ? plumasOrgPrice.getRetailDiscChr() : plumasOrgPrice.getDiscChr();
                        // A blank discount text is replaced by the disc number plus "%". This runs
                        // before the disc number gets its null default, so a null disc number
                        // gives the text "null%".
                        discChr = (discChr == null || discChr.trim().length() == 0) ? sellingPriceBean.getDiscNum() + "%" : discChr;   // discount text must end with %
                        // Text that does not end in "%" is replaced entirely by the number form.
                        // For example, discChr "10" with discNum 10 becomes "10%".
                        discChr = discChr.endsWith("%") ? discChr : sellingPriceBean.getDiscNum() + "%";
                        sellingPriceBean.setDiscChr(discChr);
                        sellingPriceBean.setMinPrice(isRetail ? plumasOrgPrice.getRetailMinPrice() : plumasOrgPrice.getMinPrice());
                        sellingPriceBean.setPriceBookAppCode("PLUMAS_ORG_PRICE");
                        sellingPriceBean.setPbCode("PLUMAS_ORG_PRICE");
                        sellingPriceBean.setEffectiveDate(plumasOrgPrice.getEffectiveDate());
                        
                        // Nulls are filled after the fields are copied so each field is defaulted
                        // independently: prices become zero and the disc number takes the system
                        // default. This same sequence closes every source block.
                        sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? ZERO : sellingPriceBean.getListPrice());
                        sellingPriceBean.setDiscNum(sellingPriceBean.getDiscNum() == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
                        sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice());
                        sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());

                        return sellingPriceBean;
                    }
                }
                
                // B. SKU org price
                if((!isRetail && "Y".equals(cPlumasOrgSetting)) || (isRetail && "Y".equals(retailPlumasOrgSetting))){
                    List<Object> skumasParams = new ArrayList<Object>();
                    skumasParams.add(stkId);
                    skumasParams.addAll(stkattrParams);
                    skumasParams.add(orgId);
                    List<Object> skuIds = LocalPersistence.getResultList(Skumas.class, 
                            "SELECT A.SKU_ID FROM SKUMAS A WHERE (A.STK_ID = ? " +
                            ((stkattr1 != null && !"".equals(stkattr1.trim()) && !"*".equals(stkattr1)) ?  ("AND (A.STKATTR1 = ? OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ") : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") +
                            ((stkattr2 != null && !"".equals(stkattr2.trim()) && !"*".equals(stkattr2)) ? ("AND (A.STKATTR2 = ? OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") +    
                            ((stkattr3 != null && !"".equals(stkattr3.trim()) && !"*".equals(stkattr3)) ? ("AND (A.STKATTR3 = ? OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +       
                            ((stkattr4 != null && !"".equals(stkattr4.trim()) && !"*".equals(stkattr4)) ? ("AND (A.STKATTR4 = ? OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +         
                            ((stkattr5 != null && !"".equals(stkattr5.trim()) && !"*".equals(stkattr5)) ? ("AND (A.STKATTR5 = ? OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") +                          
                            "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?))"
                            , skumasParams.toArray());
                    StringBuilder sb = new StringBuilder();
                    List<Object> skumasOrgPriceParams = new ArrayList<Object>();
                    // As in A, skuId itself always matches, and the matching SKU ids are appended
                    // only when there are any.
                    skumasOrgPriceParams.add(skuId);
                    if(!skuIds.isEmpty()){
                        sb.append(" OR SKU_ID IN (");
                        int index = 0;
                        for(Object o : skuIds){
                            if(index > 0){
                                sb.append(",");
                            }
                            sb.append("?");
                            skumasOrgPriceParams.add(((Skumas) o).getSkuId());
                            index ++;
                        }
                        sb.append(")");
                    }
                    skumasOrgPriceParams.add(orgId);
                    skumasOrgPriceParams.add(docDate);
                    List<SkumasOrgPrice> skumasOrgPrices = EpbApplicationUtility.getEntityBeanResultList(SkumasOrgPrice.class,
                            "SELECT * FROM SKUMAS_ORG_PRICE WHERE (SKU_ID = ? " + sb.toString() +") AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND (EFFECTIVE_DATE IS NULL OR EFFECTIVE_DATE <= ?) " +
                                "ORDER BY EFFECTIVE_DATE DESC"
                            ,skumasOrgPriceParams);
                    
                    // Rows with a matching SKU id win over newer rows for other SKUs; otherwise
                    // the newest row is used.
                    if(skumasOrgPrices != null && !skumasOrgPrices.isEmpty()){
                        SkumasOrgPrice skumasOrgPrice = new SkumasOrgPrice();
                        boolean isFindPluId = false;
                        findSkumasSkuId:
                        if(skuId != null && !"".equals(skuId)){
                            for(SkumasOrgPrice plumasOrgPriceLoop : skumasOrgPrices){
                                if(plumasOrgPriceLoop.getSkuId().equals(skuId)){
                                    skumasOrgPrice = plumasOrgPriceLoop;
                                    isFindPluId = true;
                                    break findSkumasSkuId;
                                }
                            }
                        }
                        if(!isFindPluId){
                            skumasOrgPrice = skumasOrgPrices.get(0);
                        }
                        sellingPriceBean.setListPrice(isRetail ? skumasOrgPrice.getRetailListPrice() : skumasOrgPrice.getListPrice());
                        sellingPriceBean.setNetPrice(isRetail ? skumasOrgPrice.getRetailNetPrice() : skumasOrgPrice.getNetPrice());
                        sellingPriceBean.setDiscNum(isRetail ? skumasOrgPrice.getRetailDiscNum() : skumasOrgPrice.getDiscNum());
                        String discChr = isRetail ? skumasOrgPrice.getRetailDiscChr() : skumasOrgPrice.getDiscChr();
                        discChr = (discChr == null || discChr.trim().length() == 0) ? sellingPriceBean.getDiscNum() + "%" : discChr;   // discount text must end with %
                        discChr = discChr.endsWith("%") ? discChr : sellingPriceBean.getDiscNum() + "%";
                        sellingPriceBean.setDiscChr(discChr);
                        sellingPriceBean.setMinPrice(isRetail ? skumasOrgPrice.getRetailMinPrice() : skumasOrgPrice.getMinPrice());
                        sellingPriceBean.setPriceBookAppCode("SKUMAS_ORG_PRICE");
                        sellingPriceBean.setPbCode("SKUMAS_ORG_PRICE");
                        sellingPriceBean.setEffectiveDate(skumasOrgPrice.getEffectiveDate());
                        
                        sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? ZERO : sellingPriceBean.getListPrice());
                        sellingPriceBean.setDiscNum(sellingPriceBean.getDiscNum() == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
                        sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice());
                        sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());

                        return sellingPriceBean;
                    }
                }
                
                // C. Skumas
                if((!isRetail && "Y".equals(ePlumasSetting)) || (isRetail && "Y".equals(retailPlumasSetting))){
                    String sql = "SELECT * FROM SKUMAS WHERE (SKU_ID = ? OR (STK_ID = ? " +
                            ((stkattr1 != null && !"".equals(stkattr1.trim()) && !"*".equals(stkattr1)) ?  ("AND (STKATTR1 = ? OR STKATTR1 IS NULL OR STKATTR1 = ''  OR STKATTR1 = '*') ") : "AND (STKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*') ") +
                            ((stkattr2 != null && !"".equals(stkattr2.trim()) && !"*".equals(stkattr2)) ? ("AND (STKATTR2 = ? OR STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ") : "AND (STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ") +    
                            ((stkattr3 != null && !"".equals(stkattr3.trim()) && !"*".equals(stkattr3)) ? ("AND (STKATTR3 = ? OR STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ") : "AND (STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ") +       
                            ((stkattr4 != null && !"".equals(stkattr4.trim()) && !"*".equals(stkattr4)) ? ("AND (STKATTR4 = ? OR STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ") : "AND (STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ") +         
                            ((stkattr5 != null && !"".equals(stkattr5.trim()) && !"*".equals(stkattr5)) ? ("AND (STKATTR5 = ? OR STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ") : "AND (STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ") +                          
                            ")) AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) " +
                            (isRetail ? "AND RETAIL_NET_PRICE != 0 " : "AND NET_PRICE != 0 ");
                    // Parameter order is SKU_ID, STK_ID, the attribute values, then ORG_ID,
                    // matching the placeholders in the SQL.
                    List<Object> skumasPriceParams = new ArrayList<Object>();
                    skumasPriceParams.add(skuId);
                    skumasPriceParams.add(stkId);
                    skumasPriceParams.addAll(stkattrParams);
                    skumasPriceParams.add(orgId);
                    List<Skumas> skumases = EpbApplicationUtility.getEntityBeanResultList(Skumas.class, sql, skumasPriceParams);
                    
                    if(skumases != null && !skumases.isEmpty()){
                        Skumas skumas = new Skumas();
                        boolean isFindPluId = false;
                        findSkumasLoop:
                        if(skuId != null && !"".equals(skuId)){
                            for(Skumas plumasLoop : skumases){
                                if(plumasLoop.getSkuId().equals(skuId)){
                                    skumas = plumasLoop;
                                    isFindPluId = true;
                                    break findSkumasLoop;
                                }
                            }
                        }
                        if(!isFindPluId){
                            skumas = skumases.get(0);
                        }
                        sellingPriceBean.setListPrice(isRetail ? skumas.getRetailListPrice() : skumas.getListPrice());
                        sellingPriceBean.setNetPrice(isRetail ? skumas.getRetailNetPrice() : skumas.getNetPrice());
                        sellingPriceBean.setDiscNum(isRetail ? skumas.getRetailDiscNum() : skumas.getDiscNum());
                        String discChr = isRetail ? skumas.getRetailDiscChr() : skumas.getDiscChr();
                        discChr = (discChr == null || discChr.trim().length() == 0) ? sellingPriceBean.getDiscNum() + "%" : discChr;   // discount text must end with %
                        discChr = discChr.endsWith("%") ? discChr : sellingPriceBean.getDiscNum() + "%";
                        sellingPriceBean.setDiscChr(discChr);
                        sellingPriceBean.setMinPrice(isRetail ? skumas.getRetailMinPrice() : skumas.getMinPrice());
                        // SKUMAS rows carry no effective date, so none is set here.
                        sellingPriceBean.setPriceBookAppCode("SKUMAS");
                        sellingPriceBean.setPbCode("SKUMAS");
                        
                        sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? ZERO : sellingPriceBean.getListPrice());
                        sellingPriceBean.setDiscNum(sellingPriceBean.getDiscNum() == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
                        sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice());
                        sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());

                        return sellingPriceBean;
                    }
                }
                
                // D. Stkmas price
                if((!isRetail && "Y".equals(dStkmasOrgSetting)) || (isRetail && "Y".equals(retailStkmasOrgSetting))){
                    // The organisation must match exactly here, with no null or blank fallback.
                    // Only rows effective on or before docDate are kept, newest first. A null
                    // docDate matches no rows.
                    String sql = "SELECT * FROM STKMAS_PRICE WHERE ORG_ID = ? AND STK_ID = ? AND ? >= EFT_DATE ORDER BY EFT_DATE DESC ";
                    List<StkmasPrice> stkmasPrices = EpbApplicationUtility.getEntityBeanResultList(StkmasPrice.class, sql, Arrays.asList(new Object[]{orgId, stkId, docDate}));
                    
                    // The newest effective row is used as-is; no SKU preference applies at stock
                    // level.
                    if(stkmasPrices != null && stkmasPrices.size() >= 1){
                        StkmasPrice stkmasPrice = stkmasPrices.get(0);
                        sellingPriceBean.setListPrice(isRetail ? stkmasPrice.getRetailListPrice() : stkmasPrice.getListPrice());
                        sellingPriceBean.setNetPrice(isRetail ? stkmasPrice.getRetailNetPrice() : stkmasPrice.getNetPrice());
                        sellingPriceBean.setDiscNum(isRetail ? stkmasPrice.getRetailDiscNum() : stkmasPrice.getDiscNum());
                        String discChr = isRetail ? stkmasPrice.getRetailDiscChr() : stkmasPrice.getDiscChr();
                        discChr = (discChr == null || discChr.trim().length() == 0) ? sellingPriceBean.getDiscNum() + "%" : discChr;   // discount text must end with %
                        discChr = discChr.endsWith("%") ? discChr : sellingPriceBean.getDiscNum() + "%";
                        sellingPriceBean.setDiscChr(discChr);
                        sellingPriceBean.setMinPrice(isRetail ? stkmasPrice.getRetailMinPrice() : stkmasPrice.getMinPrice());
                        sellingPriceBean.setPriceBookAppCode("STKPRICE");
                        sellingPriceBean.setPbCode("STKPRICE");
                        sellingPriceBean.setEffectiveDate(stkmasPrice.getEftDate());
                        
                        sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? ZERO : sellingPriceBean.getListPrice());
                        sellingPriceBean.setDiscNum(sellingPriceBean.getDiscNum() == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
                        sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice());
                        sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());

                        return sellingPriceBean;
                    }
                }
                
                // Stkmas loc: highest retail net price at the home location
                if(isRetail && "Y".equals(retailStkmaslocSetting)){
                    String sql = "SELECT * FROM STKMAS_LOC WHERE LOC_ID = ? AND STK_ID = ? ORDER BY RETAIL_NET_PRICE DESC ";
                    List<StkmasLoc> stkmasLocs = EpbApplicationUtility.getEntityBeanResultList(StkmasLoc.class, sql, Arrays.asList(new Object[]{locId, stkId}));
                    
                    if(stkmasLocs != null && stkmasLocs.size() >= 1){
                        StkmasLoc stkmasPrice = stkmasLocs.get(0);
                        // The location row holds no list price or discount, so its net price is
                        // also used as the list price and the discount is the system default.
                        BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                        sellingPriceBean.setListPrice(stkmasPrice.getRetailNetPrice());
                        sellingPriceBean.setNetPrice(stkmasPrice.getRetailNetPrice());
                        sellingPriceBean.setDiscNum(defDiscNum);
                        sellingPriceBean.setDiscChr(defDiscNum + "%");
                        sellingPriceBean.setMinPrice(stkmasPrice.getRetailMinPrice());
                        sellingPriceBean.setPriceBookAppCode("STKMAS_LOC");
                        sellingPriceBean.setPbCode("STKMAS_LOC");
                        
                        sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? ZERO : sellingPriceBean.getListPrice());
                        sellingPriceBean.setDiscNum(sellingPriceBean.getDiscNum() == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
                        sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice());
                        sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());

                        return sellingPriceBean;
                    }
                }
                // Stkmas: the stock master's own prices
                if((!isRetail && "Y".equals(fStkmasPriceSetting)) || (isRetail && "Y".equals(retailStkmasPriceSetting))){
                    // This matches a stock row for no organisation, for the home organisation, or
                    // for that organisation's master organisation. getSingleEntityBeanResult
                    // expects one row, so if several of these match, the outcome depends on that
                    // helper.
                    String sql = "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))";
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, sql, Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
                    
                    if(stkmas != null){
                        sellingPriceBean.setListPrice(isRetail ? stkmas.getRetailListPrice() : stkmas.getListPrice());
                        sellingPriceBean.setNetPrice(isRetail ? stkmas.getRetailNetPrice() : stkmas.getNetPrice());
                        sellingPriceBean.setDiscNum(isRetail ? stkmas.getRetailDiscNum() : stkmas.getDiscNum());
                        String discChr = isRetail ? stkmas.getRetailDiscChr() : stkmas.getDiscChr();
                        discChr = (discChr == null || discChr.trim().length() == 0) ? sellingPriceBean.getDiscNum() + "%" : discChr;   // discount text must end with %
                        discChr = discChr.endsWith("%") ? discChr : sellingPriceBean.getDiscNum() + "%";
                        sellingPriceBean.setDiscChr(discChr);
                        sellingPriceBean.setMinPrice(isRetail ? stkmas.getRetailMinPrice() : stkmas.getMinPrice());
                        sellingPriceBean.setPriceBookAppCode("STKMAS");
                        sellingPriceBean.setPbCode("STKMAS");
                        
                        sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? ZERO : sellingPriceBean.getListPrice());
                        sellingPriceBean.setDiscNum(sellingPriceBean.getDiscNum() == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
                        sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice());
                        sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());

                        return sellingPriceBean;
                    }
                }
            // No source was enabled or none found a row, so the bean is still empty and every
            // field, including the discount text, gets its default.
            sellingPriceBean.setListPrice(sellingPriceBean.getListPrice() == null ? ZERO : sellingPriceBean.getListPrice());
            sellingPriceBean.setDiscNum(sellingPriceBean.getDiscNum() == null ? EpbCommonSysUtility.getDefDiscNum() : sellingPriceBean.getDiscNum());
            sellingPriceBean.setDiscChr(sellingPriceBean.getDiscChr() == null ? EpbCommonSysUtility.getDefDiscChr() : sellingPriceBean.getDiscChr());
            sellingPriceBean.setNetPrice(sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice());
            sellingPriceBean.setMinPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());
            return sellingPriceBean;
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            System.out.println("----" + t);
        }
        // This fallback is reached only after an error and matches the defaults of the no-source
        // case: zero prices and the system default discount.
        SellingPriceBean sellingPriceBean = new SellingPriceBean();
        sellingPriceBean.setListPrice(ZERO);
        sellingPriceBean.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        sellingPriceBean.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        sellingPriceBean.setNetPrice(ZERO);
        sellingPriceBean.setMinPrice(ZERO);
        return sellingPriceBean;
    }
}
