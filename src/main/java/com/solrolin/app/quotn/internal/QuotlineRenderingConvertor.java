/*
 * Turns quotation-line column values into display text for a view. For a name column it picks a
 * prepared query, a cache for that column and one or two keys from the row, then returns the
 * cached or queried name, or the raw value when no row matches. LINE_DISC and LINE_MARGIN are
 * computed from the row's quantity and prices. The margin uses a currency rate read from the
 * Quotmas entity named by MAIN_REC_KEY and cached per key. The constructor prepares all statements
 * once, every cell reuses them, and close, also run from finalize, releases them.
 */
package com.solrolin.app.quotn.internal;

import com.bririren.pst.entity.Quotmas;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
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
 * Holds one prepared statement and one cache map for each name column. The statements are bound to
 * the engine's shared connection and registered in preparedStatements so that close can release
 * them together.
 */
public class QuotlineRenderingConvertor implements RenderingConvertor {
    
    /**
     * Prepares every lookup query up front, so each rendered cell only binds keys and executes. If
     * a prepare throws, the catch only prints the trace. The fields after the failing one stay
     * null and are never added to preparedStatements.
     */
    public QuotlineRenderingConvertor() {
        try {
            Connection connection = Engine.getSharedConnection();
            storeNameStatement = connection.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
            accNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            projNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            hsNameStatement = connection.prepareStatement("SELECT NAME FROM STKHS WHERE HS_ID = ?");
            dlycodeNameStatement = connection.prepareStatement("SELECT NAME FROM DLYCODE WHERE DLYCODE_ID = ?");
            dlytypeNameStatement = connection.prepareStatement("SELECT NAME FROM DLYTYPE WHERE DLYTYPE_ID = ?");
            dlyzoneNameStatement = connection.prepareStatement("SELECT NAME FROM EP_ZONE WHERE ZONE_ID = ?");
            stkattr1NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            stkattr2NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            stkattr3NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ?");
            stkattr4NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?");
            stkattr5NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?");
            uomNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            uomIdNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            purAccNameStatement = connection.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
            purUomNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            purUomIdNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            assortmentIdNameStatement = connection.prepareStatement("SELECT NAME FROM ASSORTMENT WHERE ASSORTMENT_ID = ?");
            empNameStatement = connection.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            // close walks this list, so a statement that is prepared but not added here is never
            // closed by it.
            preparedStatements.add(storeNameStatement);
            preparedStatements.add(accNameStatement);
            preparedStatements.add(projNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(hsNameStatement);
            preparedStatements.add(dlycodeNameStatement);
            preparedStatements.add(dlytypeNameStatement);
            preparedStatements.add(dlyzoneNameStatement);
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(uomIdNameStatement);
            preparedStatements.add(purAccNameStatement);
            preparedStatements.add(purUomNameStatement);
            preparedStatements.add(purUomIdNameStatement);
            preparedStatements.add(assortmentIdNameStatement);
            preparedStatements.add(empNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }
    
    @Override
    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        // Only the column-aware overload below is supported. Without a column name no lookup can
        // be chosen, so this one always throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        ResultSet resultSet = null;
        
        try {
            // Checked first, so empty cells never reach number parsing or the database.
            if (value == null || value.toString().length() == 0) {
                return "";
            }
            
            
            // ORG_ID is the second bind for account, department, supplier and employee lookups. It
            // is also part of the cache key, together with the first key.
            String orgId = (String) parameterMap.get("ORG_ID");
            String accId = (String) columnToValueMapping.get("ACC_ID");
            String projId = (String) columnToValueMapping.get("PROJ_ID");
            String deptId = (String) columnToValueMapping.get("DEPT_ID");
            String hsId = (String) columnToValueMapping.get("HS_ID");
            String dlytypeId = (String) columnToValueMapping.get("DLYTYPE_ID");
            String dlycodeId = (String) columnToValueMapping.get("DLYCODE_ID");
            String dlyzoneId = (String) columnToValueMapping.get("DLYZONE_ID");
            String storeId = (String) columnToValueMapping.get("STORE_ID");
            String uom = (String) columnToValueMapping.get("UOM");
            String uomId = (String) columnToValueMapping.get("UOM_ID");
            String purAccId = (String) columnToValueMapping.get("PUR_ACC_ID");
            String purUom = (String) columnToValueMapping.get("PUR_UOM");
            String purUomId = (String) columnToValueMapping.get("PUR_UOM_ID");
            String stkId = (String) columnToValueMapping.get("STK_ID");
            String stkattr3Id = (String) columnToValueMapping.get("STKATTR3_ID");
            String stkattr4Id = (String) columnToValueMapping.get("STKATTR4_ID");
            String stkattr5Id = (String) columnToValueMapping.get("STKATTR5_ID");
            String stkattr1 = (String) columnToValueMapping.get("STKATTR1");
            String stkattr2 = (String) columnToValueMapping.get("STKATTR2");
            String stkattr3 = (String) columnToValueMapping.get("STKATTR3");
            String stkattr4 = (String) columnToValueMapping.get("STKATTR4");
            String stkattr5 = (String) columnToValueMapping.get("STKATTR5");
            String assortmentId = (String) columnToValueMapping.get("ASSORTMENT_ID");
            String empId = (String) columnToValueMapping.get("EMP_ID");
            // Numeric row values may arrive as formatted text, so commas are stripped before
            // parsing: "1,234.50" becomes 1234.50. A missing quantity or price counts as zero,
            // while a missing MAIN_REC_KEY stays null. Text that still isn't a number throws
            // NumberFormatException, which is caught below, and the cell renders as null.
            BigDecimal recKey = columnToValueMapping.get("MAIN_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("MAIN_REC_KEY").toString().replaceAll(",", ""));
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", ""));
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", ""));
            BigDecimal costPrice = columnToValueMapping.get("COST_PRICE") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("COST_PRICE").toString().replaceAll(",", ""));
            // The branch chosen below sets these four. key2 stays null for single-bind queries,
            // which also tells the code further down to bind only parameter 1 and to use the plain
            // key as the cache key.
            Map<String, String> mapping = null;
            PreparedStatement preparedStatement = null;
            String key = "";
            String key2 = null;
            
            if ("STORE_NAME".equals(column)) {
                mapping = storeIdToStoreNameMapping;
                preparedStatement = storeNameStatement;
                key = storeId == null ? "" : storeId;
            } else if ("ACC_NAME".equals(column)) {
                mapping = accIdToAccNameMapping;
                preparedStatement = accNameStatement;
                key = accId == null ? "" : accId;
                key2 = orgId;
            } else if ("PROJ_NAME".equals(column)) {
                mapping = projIdToProjNameMapping;
                preparedStatement = projNameStatement;
                key = projId == null ? "" : projId;
            } else if ("DEPT_NAME".equals(column)) {
                mapping = deptIdToDeptNameMapping;
                preparedStatement = deptNameStatement;
                key = deptId == null ? "" : deptId;
                key2 = orgId;
            } else if ("HS_NAME".equals(column)) {
                mapping = hsIdToHsNameMapping;
                preparedStatement = hsNameStatement;
                key = hsId == null ? "" : hsId;
            } else if ("DLYTYPE_NAME".equals(column)) {
                mapping = dlytypeIdToDlytypeNameMapping;
                preparedStatement = dlytypeNameStatement;
                key = dlytypeId == null ? "" : dlytypeId;
            } else if ("DLYCODE_NAME".equals(column)) {
                mapping = dlycodeIdToDlycodeNameMapping;
                preparedStatement = dlycodeNameStatement;
                key = dlycodeId == null ? "" : dlycodeId;
            } else if ("DLYZONE_NAME".equals(column)) {
                mapping = dlyzoneIdToDlyzoneNameMapping;
                preparedStatement = dlyzoneNameStatement;
                key = dlyzoneId == null ? "" : dlyzoneId;
            } else if ("STKATTR1_NAME".equals(column)) {
                mapping = stkattr1IdToStkattr1NameMapping;
                preparedStatement = stkattr1NameStatement;
                key = stkattr1 == null ? "" : stkattr1;
                // Attributes 1 and 2 are scoped to the stock item: the attribute value binds first
                // and STK_ID second, in the query's parameter order.
                key2 = stkId == null ? "" : stkId;
            } else if ("STKATTR2_NAME".equals(column)) {
                mapping = stkattr2IdToStkattr2NameMapping;
                preparedStatement = stkattr2NameStatement;
                key = stkattr2 == null ? "" : stkattr2;
                key2 = stkId == null ? "" : stkId;
            } else if ("STKATTR3_NAME".equals(column)) {
                mapping = stkattr3IdToStkattr3NameMapping;
                preparedStatement = stkattr3NameStatement;
                // For attributes 3 to 5, the attribute's own ID binds first and the attribute
                // value second.
                key = stkattr3Id == null ? "" : stkattr3Id;
                key2 = stkattr3 == null ? "" : stkattr3;
            } else if ("STKATTR4_NAME".equals(column)) {
                mapping = stkattr4IdToStkattr4NameMapping;
                preparedStatement = stkattr4NameStatement;
                key = stkattr4Id == null ? "" : stkattr4Id;
                key2 = stkattr4 == null ? "" : stkattr4;
            } else if ("STKATTR5_NAME".equals(column)) {
                mapping = stkattr5IdToStkattr5NameMapping;
                preparedStatement = stkattr5NameStatement;
                key = stkattr5Id == null ? "" : stkattr5Id;
                key2 = stkattr5 == null ? "" : stkattr5;
            } else if ("UOM_NAME".equals(column)) {
                mapping = uomToUomNameMapping;
                preparedStatement = uomNameStatement;
                // When UOM is absent, UOM_NAME uses UOM_ID as its key rather than the empty string
                // the other branches use.
                key = uom == null ? uomId : uom;
            } else if ("UOM_ID_NAME".equals(column)) {
                mapping = uomIdToUomIdNameMapping;
                preparedStatement = uomIdNameStatement;
                key = uomId == null ? "" : uomId;
            } else if ("PUR_ACC_NAME".equals(column)) {
                mapping = purAccIdToPurAccNameMapping;
                preparedStatement = purAccNameStatement;
                key = purAccId == null ? "" : purAccId;
                key2 = orgId;
            } else if ("PUR_UOM_NAME".equals(column)) {
                mapping = purUomToPurUomNameMapping;
                preparedStatement = purUomNameStatement;
                key = purUom == null ? "" : purUom;
            } else if ("PUR_UOM_ID_NAME".equals(column)) {
                mapping = purUomIdToPurUomIdNameMapping;
                preparedStatement = purUomIdNameStatement;
                key = purUomId == null ? "" : purUomId;
            } else if ("ASSORTMENT_NAME".equals(column)) {
                mapping = assortmentToAssortmentNameMapping;
                preparedStatement = assortmentIdNameStatement;
                key = assortmentId == null ? "" : assortmentId;
            } else if ("EMP_NAME".equals(column)) {
                mapping = empIdToEmpNameMapping;
                preparedStatement = empNameStatement;
                key = empId == null ? "" : empId;
                key2 = orgId;
            } else if ("LINE_DISC".equals(column)) {
                // The discount is quantity times the gap between list and net price, rounded to 6
                // places before formatting. For example, qty 3, list 10.00 and net 8.50 give 3 ×
                // 1.50 = 4.500000. The branch returns directly, so the cache step below is
                // skipped.
                String lineDist = EpbSharedObjects.getLineTotalFormat().format((uomQty.multiply((listPrice.subtract(netPrice)))).setScale(6, RoundingMode.HALF_UP));
                mapping = null;
                preparedStatement = null;
                key = "";
                key2 = null;
                return lineDist;
            } else if ("LINE_MARGIN".equals(column)) {
                // The rate defaults to 1, so the cost is used unconverted when there is no record
                // key or no Quotmas entity. A missing entity is not cached, so it is looked up
                // again for the next cell.
                BigDecimal currRate = BigDecimal.ONE;
                if (recKey != null) {
                    // Once a rate is found it is cached, so the other lines with the same record
                    // key need no further entity lookup.
                    if (recKeyToCurrRateNameMapping.containsKey(recKey)) {
                        currRate = recKeyToCurrRateNameMapping.get(recKey);
                    } else {
                        Quotmas quotmas = (Quotmas) EpbApplicationUtility.findEntityBeanWithRecKey(Quotmas.class, recKey);
                        if (quotmas != null) {
                            currRate = quotmas.getCurrRate();
                            recKeyToCurrRateNameMapping.put(recKey, currRate);
                        }
                    }
                }
                // Margin percent = qty × (net − cost ÷ rate) × 100 ÷ (qty × net), with cost ÷ rate
                // at 6 places and the result at 2. For example, qty 2, net 10, cost 14 and rate 2
                // give a cost of 7.000000, then 2 × 3 × 100 = 600, and 600 ÷ 20 = 30.00. A zero
                // quantity or net price returns "0" rather than dividing by zero. A zero rate
                // makes the first division throw, and the catch turns that into null.
                String lineMargin = uomQty.compareTo(BigDecimal.ZERO) != 0 && netPrice.compareTo(BigDecimal.ZERO) != 0 ? EpbSharedObjects.getLineTotalFormat().format((uomQty.multiply((netPrice.subtract((costPrice.divide(currRate, 6, RoundingMode.HALF_UP))))).multiply(new BigDecimal("100")).divide(uomQty.multiply(netPrice), 2, RoundingMode.HALF_UP))) : "0";
                mapping = null;
                preparedStatement = null;
                key = "";
                key2 = null;
                return lineMargin;
            } else {
                // Columns this convertor does not know render as null.
                return null;
            }
            
            // Two-key lookups are cached under the first key's length, a colon, then both keys, so
            // different splits cannot collide. Keys A1 and ORG give "2:A1ORG". AB and 1 give
            // "2:AB1", while A and B1 give "1:AB1". Single-key lookups use the key itself.
            String cacheKey = key2 == null ? key : key.length() + ":" + key + key2;
            // A name that was found blank or missing is cached as a non-null string, so it is
            // served from here without another query.
            if (mapping.get(cacheKey) != null) {
                return mapping.get(cacheKey);
            }
            
            // The parameters are rebound on every cache miss because one statement serves all
            // cells of this column.
            preparedStatement.setString(1, key);
            
            if (key2 != null) {
                preparedStatement.setString(2, key2);
            }
            
            // execute returns true when the query produced a result set. Only the first row's NAME
            // is used.
            if (preparedStatement.execute()) {
                resultSet = preparedStatement.getResultSet();
                
                if (resultSet != null && resultSet.next()) {
                    String valueString = resultSet.getString(1);
                    // A null NAME is cached as an empty string, so later cells with the same key
                    // skip the query.
                    valueString = valueString == null ? "" : valueString;
                    mapping.put(cacheKey, valueString);
                    return valueString;
                }
            }
            
            // With no matching row, the raw cell value is shown and cached, so an unknown code
            // renders as itself.
            String valueString = value == null ? "" : value.toString();
            mapping.put(cacheKey, valueString);
            return valueString;
        } catch (Throwable t) {
            // Failures are logged at the configured level and reported to the user, then fall
            // through to return null.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // The result set is closed on every exit, including the early returns. The prepared
            // statement stays open for reuse.
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        
        return null;
    }
    
    /**
     * Closes the statements in preparedStatements and leaves the caches as they are. An exception
     * from one close ends the loop and is only printed, so the statements after it in the list are
     * not closed.
     */
    public void close() {
        try {
            for (PreparedStatement preparedStatement : preparedStatements) {
                preparedStatement.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    /**
     * Each statement is prepared in the constructor and stays null until then. Only
     * getConvertedValueString executes them.
     */
    private PreparedStatement storeNameStatement = null;
    private PreparedStatement accNameStatement = null;
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement hsNameStatement = null;
    private PreparedStatement dlycodeNameStatement = null;
    private PreparedStatement dlytypeNameStatement = null;
    private PreparedStatement dlyzoneNameStatement = null;
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement uomIdNameStatement = null;
    private PreparedStatement purAccNameStatement = null;
    private PreparedStatement purUomNameStatement = null;
    private PreparedStatement purUomIdNameStatement = null;
    private PreparedStatement assortmentIdNameStatement = null;
    private PreparedStatement empNameStatement = null;
    /**
     * Registry of the prepared statements, read only by close.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<>();
    /**
     * Name caches, one per column, keyed as built in getConvertedValueString. They live as long as
     * this convertor and are never cleared.
     */
    private final Map<String, String> storeIdToStoreNameMapping = new HashMap<String, String>();
    private final Map<String, String> accIdToAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> hsIdToHsNameMapping = new HashMap<String, String>();
    private final Map<String, String> dlycodeIdToDlycodeNameMapping = new HashMap<String, String>();
    private final Map<String, String> dlytypeIdToDlytypeNameMapping = new HashMap<String, String>();
    private final Map<String, String> dlyzoneIdToDlyzoneNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> purAccIdToPurAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> purUomToPurUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> purUomIdToPurUomIdNameMapping = new HashMap<String, String>();
    private final Map<String, String> assortmentToAssortmentNameMapping = new HashMap<String, String>();
    /**
     * Currency rate per MAIN_REC_KEY, filled only when the Quotmas entity is found.
     */
    private final Map<BigDecimal, BigDecimal> recKeyToCurrRateNameMapping = new HashMap<BigDecimal, BigDecimal>();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
}
