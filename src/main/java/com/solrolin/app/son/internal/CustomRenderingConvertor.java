package com.solrolin.app.son.internal;

import com.bririren.pst.entity.Somas;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Turns raw sales-order column values into display names, mostly by looking up a name table
 * through one prepared statement per column kind and caching each answer per key for the life of
 * this object. The caches never expire, so a name changed in the database after the first lookup
 * keeps showing its old value until a new instance is built.
 */
public class CustomRenderingConvertor implements RenderingConvertor{
    @Override
    public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        ResultSet resultSet = null;
        try {
            if (value == null || value.toString().length() == 0) { return ""; }
            
            final String orgId = (String) parameterMap.get("ORG_ID");
            final String storeId = (String) columnToValueMapping.get("STORE_ID");
            final String projId = (String) columnToValueMapping.get("PROJ_ID");
            final String deptId = (String) columnToValueMapping.get("DEPT_ID"); 
            final String accId = (String) columnToValueMapping.get("ACC_ID");
            final String hsId = (String) columnToValueMapping.get("HS_ID");
            final String dlytypeId = (String) columnToValueMapping.get("DLYTYPE_ID");
            final String dlycodeId = (String) columnToValueMapping.get("DLYCODE_ID");
            final String dlyzoneId = (String) columnToValueMapping.get("DLYZONE_ID");
            final String stkId = (String) columnToValueMapping.get("STK_ID");
            final String stkattr1Id = (String) columnToValueMapping.get("STKATTR1_ID");
            final String stkattr1 = (String) columnToValueMapping.get("STKATTR1");
            final String stkattr2Id = (String) columnToValueMapping.get("STKATTR2_ID");
            final String stkattr2 = (String) columnToValueMapping.get("STKATTR2");
            final String stkattr3Id = (String) columnToValueMapping.get("STKATTR3_ID");
            final String stkattr3 = (String) columnToValueMapping.get("STKATTR3");
            
            final String stkattr4Id = (String) columnToValueMapping.get("STKATTR4_ID");
            final String stkattr4 = (String) columnToValueMapping.get("STKATTR4");
            final String stkattr5Id = (String) columnToValueMapping.get("STKATTR5_ID");
            final String stkattr5 = (String) columnToValueMapping.get("STKATTR5");
            final String uom = (String) columnToValueMapping.get("UOM");
            final String purUom = (String) columnToValueMapping.get("PUR_UOM");
            final String purAccId = (String) columnToValueMapping.get("PUR_ACC_ID");
            final String assortmentId = (String) columnToValueMapping.get("ASSORTMENT_ID");
            final String empId = (String) columnToValueMapping.get("EMP_ID");
            final String uomId = (String) columnToValueMapping.get("UOM_ID");
            final String termId = (String) columnToValueMapping.get("TERM_ID");
            final String srcCode = (String) columnToValueMapping.get("SRC_CODE");
            final String payId = (String) columnToValueMapping.get("PAY_METHOD");
            // Thousands separators are stripped before parsing, so "1,234.50" becomes 1234.50. A
            // missing MAIN_REC_KEY stays null, which skips the currency-rate lookup in
            // LINE_MARGIN. The numeric fields below default to zero instead.
            final BigDecimal recKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("MAIN_REC_KEY").toString().replaceAll(",", ""));
            final BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));
            final BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", ""));
            final BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
            final BigDecimal costPrice = columnToValueMapping.get("COST_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("COST_PRICE").toString().replaceAll(",", ""));
            
            final Map<String, String> mapping;
            final PreparedStatement preparedStatement;
            final String key;
            final String key2;
            if ("STORE_NAME".equals(column)) {
                mapping = storeIdToStoreNameMapping;
                preparedStatement = storeNameStatement;
                key = storeId == null ? "" : storeId;
                key2 = null;
            } else if("STKATTR1_NAME".equals(column)) {
                mapping = stkattr1IdToStkattr1NameMapping;
                preparedStatement = stkattr1NameStatement;
                // For stock attributes 1 and 2 the second key is the stock id, while attributes 3
                // to 5 use their attribute id. Both keys together form the cache key, so two
                // stocks sharing one attribute code keep separate cached names.
                key = stkattr1 == null ? "" : stkattr1;
                key2 = stkId == null ? "" : stkId;
            } else if("STKATTR2_NAME".equals(column)) {
                mapping = stkattr2IdToStkattr2NameMapping;
                preparedStatement = stkattr2NameStatement;
                key = stkattr2 == null ? "" : stkattr2;
                key2 = stkId == null ? "" : stkId;
            } else if("STKATTR3_NAME".equals(column)) {
                mapping = stkattr3IdToStkattr3NameMapping;
                preparedStatement = stkattr3NameStatement;
                key = stkattr3 == null ? "" : stkattr3;
                key2 = stkattr3Id == null ? "" : stkattr3Id;
            } else if("STKATTR4_NAME".equals(column)) {
                mapping = stkattr4IdToStkattr4NameMapping;
                preparedStatement = stkattr4NameStatement;
                key = stkattr4 == null ? "" : stkattr4;
                key2 = stkattr4Id == null ? "" : stkattr4Id;
            } else if("STKATTR5_NAME".equals(column)) {
                mapping = stkattr5IdToStkattr5NameMapping;
                preparedStatement = stkattr5NameStatement;
                key = stkattr5 == null ? "" : stkattr5;
                key2 = stkattr5Id == null ? "" : stkattr5Id;
            }  else if ("PROJ_NAME".equals(column)) {
                mapping = projIdToProjNameMapping;
                preparedStatement = projNameStatement;
                key = projId == null ? "" : projId;
                key2 = null;
            } else if ("DEPT_NAME".equals(column)) {
                mapping = deptIdToDeptNameMapping;
                preparedStatement = deptNameStatement;
                key = deptId == null ? "" : deptId;
                // The organisation id from the parameter map scopes the department, account,
                // supplier, term and employee queries. It is also part of the cache key.
                key2 = orgId;
            }else if ("ACC_NAME".equals(column)) {
                mapping = accIdToAccNameMapping;
                preparedStatement = accNameStatement;
                key = accId == null ? "" : accId;
                key2 = orgId;
            } else if ("UOM_NAME".equals(column)) {
                mapping = uomToUomNameMapping;
                preparedStatement = uomNameStatement;
                // Falls back to UOM_ID when UOM is absent. Unlike the other branches, this key can
                // still be null, and a null key is passed to the query as is.
                key = uom == null ? uomId : uom;
                key2 = null;
            }else if("PUR_UOM_NAME".equals(column)) {
                mapping = purUomToPurUomNameMapping;
                preparedStatement = purUomNameStatement;
                key = purUom == null ? "" : purUom;
                key2 = null;
            } else if ("PUR_ACC_NAME".equals(column)) {
                mapping = purAccIdToPurAccNameMapping;
                preparedStatement = purAccNameStatement;
                key = purAccId == null ? "" : purAccId;
                key2 = orgId;
            }
             else if ("HS_NAME".equals(column)) {
                mapping = hsIdToHsNameMapping;
                preparedStatement = hsNameStatement;
                key = hsId == null ? "" : hsId;
                key2 = null;
            }
           else if ("DLYTYPE_NAME".equals(column)) {
                mapping = dlytypeIdToDlytypeNameMapping;
                preparedStatement = dlytypeNameStatement;
                key = dlytypeId == null ? "" : dlytypeId;
                key2 = null;
            }  else if ("DLYCODE_NAME".equals(column)) {
                mapping = dlycodeIdToDlycodeNameMapping;
                preparedStatement = dlycodeNameStatement;
                key = dlycodeId == null ? "" : dlycodeId;
                key2 = null;
            } else if ("DLYZONE_NAME".equals(column)) {
                mapping = dlyzoneIdToDlyzoneNameMapping;
                preparedStatement = dlyzoneNameStatement;
                key = dlyzoneId == null ? "" : dlyzoneId;
                key2 = null;
            }  else if ("ASSORTMENT_NAME".equals(column)) {
                mapping = assortmentToAssortmentNameMapping;
                preparedStatement = assortmentIdNameStatement;
                key = assortmentId == null ? "" : assortmentId;
                key2 = null;
            } else if ("TERM_NAME".equals(column)) {
                mapping = termIdToTearmNameMapping;
                preparedStatement = termNameStatement;
                key = termId == null ? "" : termId;
                key2 = orgId;
            } else if ("PAY_METHOD_NAME".equals(column)) {
                mapping = payIdToPayNameMapping;
                preparedStatement = payNameStatement;
                key = payId == null ? "" : payId;
                key2 = null;
            } else if ("EMP_NAME".equals(column)) {
                mapping = empIdToEmpNameMapping;
                preparedStatement = empNameStatement;
                key = empId == null ? "" : empId;
                key2 = orgId;
            } else if ("SRC_CODE_NAME".equals(column)) {
                // Application names are fetched through the common utility, not a prepared
                // statement, and are cached by source code. A null source code is cached under a
                // null key.
                final String srcCodeName;
                if (srcCodeToSrcCodeNameMapping.containsKey(srcCode)) {
                    srcCodeName = srcCodeToSrcCodeNameMapping.get(srcCode);
                }
                else {
                    srcCodeName = EpbCommonSysUtility.getAppName("", srcCode);
                    srcCodeToSrcCodeNameMapping.put(srcCode, srcCodeName);
                }
                
                mapping = null;
                preparedStatement = null;
                key = null;
                key2 = null;
                
                return srcCodeName;
            } else if ("LINE_DISC".equals(column)) {
                // Discount equals quantity times (list minus net), rounded to 6 places before
                // formatting. For example, 3 × (10.00 − 8.50) = 4.500000.
                final String lineDist = EpbSharedObjects.getLineTotalFormat().format(uomQty.multiply(listPrice.subtract(netPrice)).setScale(6, RoundingMode.HALF_UP));
                
                mapping = null;
                preparedStatement = null;
                key = "";
                key2 = null;
                
                return lineDist;
            } else if ("LINE_MARGIN".equals(column)) {
                // Cost is held in base currency while net price is in the order currency, so cost
                // is divided by the order header's rate. The rate defaults to 1 when there is no
                // header key or no header is found. A missing header is not cached and is looked
                // up again on every call.
                BigDecimal currRate = BigDecimal.ONE;
                
                if (recKey != null) {
                    if (recKeyToCurrRateNameMapping.containsKey(recKey)) {
                        currRate = recKeyToCurrRateNameMapping.get(recKey);
                    }
                    else {
                        final Somas somas = (Somas) EpbApplicationUtility.findEntityBeanWithRecKey(Somas.class, recKey);
                        
                        if (somas != null) {
                            currRate = somas.getCurrRate();
                            recKeyToCurrRateNameMapping.put(recKey, currRate);
                        }                        
                    }                    
                }
                
                
                // Margin percent = qty × (net − cost/rate) × 100 / (qty × net), rounded to 2
                // places. For example, with qty 2, net 10, cost 16 and rate 2, this gives 2 × (10
                // − 8) × 100 / 20 = 20.00. A zero quantity or net price returns "0" and avoids
                // dividing by zero. A zero currency rate would throw and fall back to the raw
                // value.
                final String lineMargin = uomQty.compareTo(BigDecimal.ZERO) != 0 && netPrice.compareTo(BigDecimal.ZERO) != 0 ? EpbSharedObjects.getLineTotalFormat().format(uomQty.multiply(netPrice.subtract(costPrice.divide(currRate, 6, RoundingMode.HALF_UP))).multiply(new BigDecimal("100")).divide(uomQty.multiply(netPrice), 2, RoundingMode.HALF_UP)) : "0";
                
                mapping = null;
                preparedStatement = null;
                key = "";
                key2 = null;
                
                return lineMargin;
            } else {
                return value == null ? null : value.toString();
            }
            
            // A cached empty string counts as a hit, but a cached null does not.
            final String cacheKey = key2 == null ? key : key + "\u0000" + key2;
            if (mapping.get(cacheKey) != null) {
                return mapping.get(cacheKey);
            }
            
            // Each statement is shared across calls and its parameters are overwritten on every
            // call. This means the method must not run on two threads at once.
            preparedStatement.setString(1, key);
            
            if (key2 != null) {
                preparedStatement.setString(2, key2);
            }
            
            // When no result set is produced, or no row matches, the raw value is cached and
            // returned. An unknown id therefore shows as itself, and the database is not queried
            // for it again.
            if (!preparedStatement.execute()) {
                final String valueString = value == null ? "" : value.toString();
                        
                mapping.put(cacheKey, valueString);
                
                return valueString;
            }
            
            resultSet = preparedStatement.getResultSet();
            
            // Only the first row is read. A NULL name is cached as an empty string.
            if (resultSet != null && resultSet.next()) {
                final String string = resultSet.getString(1);
                final String smoothedString = string == null ? "" : string;
                
                mapping.put(cacheKey, smoothedString);
                
                return smoothedString;
            }
            else {
                final String valueString = value == null ? "" : value.toString();
                
                mapping.put(cacheKey, valueString);
                
                return valueString;
            }
        }
        catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            
            return value == null ? null : value.toString();
        }
        finally {
            // Only the result set is closed here. The prepared statements stay open for reuse
            // until close() is called.
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            }
            catch (Throwable ex) {
                ex.printStackTrace();
            }            
        }
    }
    
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }
    
    /**
     * Closes every statement built in the constructor. The first failure stops the loop, so the
     * statements after it stay open.
     */
    public void close() {
        try {
            for (PreparedStatement pstmt : preparedStatements) {
                pstmt.close();
            }
        }
        catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    
    public CustomRenderingConvertor() {
        try {
            // All statements are prepared on the engine's shared connection, and this class never
            // closes that connection. If preparing fails partway, the error is only printed, and
            // the statements not yet prepared stay null. The list used by close() is filled only
            // after all of them succeed.
            final Connection conn = Engine.getSharedConnection();
            
            this.storeNameStatement = conn.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
            this.stkattr1NameStatement = conn.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            this.stkattr2NameStatement = conn.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            this.stkattr3NameStatement = conn.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ?");
            this.stkattr4NameStatement = conn.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?");
            this.stkattr5NameStatement = conn.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ?");
            this.projNameStatement = conn.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            this.deptNameStatement = conn.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            this.accNameStatement = conn.prepareStatement("SELECT ACC_NAME FROM ACCCUSTSUPP WHERE ACC_ID = ? AND ORG_ID = ?");
            this.uomNameStatement = conn.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            this.purUomNameStatement = conn.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            this.purAccNameStatement = conn.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
            this.hsNameStatement = conn.prepareStatement("SELECT NAME FROM STKHS WHERE HS_ID = ?");
            this.dlycodeNameStatement = conn.prepareStatement("SELECT NAME FROM DLYCODE WHERE DLYCODE_ID = ?");
            this.dlytypeNameStatement = conn.prepareStatement("SELECT NAME FROM DLYTYPE WHERE DLYTYPE_ID = ?");
            this.dlyzoneNameStatement = conn.prepareStatement("SELECT NAME FROM EP_ZONE WHERE ZONE_ID = ?");
            this.assortmentIdNameStatement = conn.prepareStatement("SELECT NAME FROM ASSORTMENT WHERE ASSORTMENT_ID = ?");
            this.termNameStatement = conn.prepareStatement("SELECT NAME FROM EP_TERM WHERE TERM_ID = ? AND ORG_ID = ?");
            this.payNameStatement = conn.prepareStatement("SELECT NAME FROM PAYTYPE WHERE PAY_ID = ?");
            this.empNameStatement = conn.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
        
            // This list must hold every statement prepared above, because close() releases only
            // what is in it.
            preparedStatements.add(this.storeNameStatement);
            preparedStatements.add(this.stkattr1NameStatement);
            preparedStatements.add(this.stkattr2NameStatement);
            preparedStatements.add(this.stkattr3NameStatement);
            preparedStatements.add(this.stkattr4NameStatement);
            preparedStatements.add(this.stkattr5NameStatement);
            preparedStatements.add(this.projNameStatement);
            preparedStatements.add(this.deptNameStatement);
            preparedStatements.add(this.accNameStatement);
            preparedStatements.add(this.uomNameStatement);
            preparedStatements.add(this.purUomNameStatement);
            preparedStatements.add(this.purAccNameStatement);
            preparedStatements.add(this.hsNameStatement);
            preparedStatements.add(this.dlycodeNameStatement);
            preparedStatements.add(this.dlytypeNameStatement);
            preparedStatements.add(this.dlyzoneNameStatement);
            preparedStatements.add(this.assortmentIdNameStatement);
            preparedStatements.add(this.termNameStatement);
            preparedStatements.add(this.payNameStatement);
            preparedStatements.add(this.empNameStatement);
        }
        catch (Throwable ex) {
            ex.printStackTrace();
        }
        
    }
    
    
    
    private PreparedStatement storeNameStatement = null;
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement accNameStatement = null;
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement purUomNameStatement = null;
    private PreparedStatement purAccNameStatement = null;
    private PreparedStatement hsNameStatement = null;
    private PreparedStatement dlycodeNameStatement = null;
    private PreparedStatement dlytypeNameStatement = null;
    private PreparedStatement dlyzoneNameStatement = null;
    private PreparedStatement assortmentIdNameStatement = null;
    private PreparedStatement termNameStatement  = null;
    private PreparedStatement payNameStatement = null;
    private PreparedStatement empNameStatement = null;
    
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    private final Map<String, String> storeIdToStoreNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> accIdToAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> purUomToPurUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> purAccIdToPurAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> hsIdToHsNameMapping = new HashMap<String, String>();
    private final Map<String, String> dlycodeIdToDlycodeNameMapping = new HashMap<String, String>();
    private final Map<String, String> dlytypeIdToDlytypeNameMapping = new HashMap<String, String>();
    private final Map<String, String> dlyzoneIdToDlyzoneNameMapping = new HashMap<String, String>();
    private final Map<String, String> assortmentToAssortmentNameMapping = new HashMap<String, String>();
    private final Map<String, String> termIdToTearmNameMapping = new HashMap<String, String>();
    private final Map<String, String> srcCodeToSrcCodeNameMapping = new HashMap<String, String>();
    private final Map<String, String> payIdToPayNameMapping = new HashMap<String, String>();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    private final Map<BigDecimal, BigDecimal> recKeyToCurrRateNameMapping = new HashMap<BigDecimal, BigDecimal>();
}
