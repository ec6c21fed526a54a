/*
 * Converts code values on a report row into display text by looking them up in master tables. The
 * constructor prepares one SQL statement per supported column on the engine's shared connection.
 * getConvertedValueString uses the requested column name to pick a statement, a cache map and one
 * or two keys. It returns a cached answer when there is one, and otherwise runs the query and
 * caches the result. Analysis-name columns are resolved through EpbCommonSysUtility instead and
 * cached the same way. The caches live as long as the instance, so repeated keys across rows cost
 * no query; close() releases the statements and finalize calls it as a fallback.
 */
package com.solrolin.app.prnn.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * It convert the FK value of PR_LINE into textual form for report printing.
 */
public class PrlineRenderingConvertor implements RenderingConvertor {

    /**
     * Runs close() when the collector reclaims the instance, as a fallback for callers that never
     * call it. Closing an already closed JDBC statement has no effect, so an earlier explicit
     * close does no harm here.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        
        this.close();
    }

    /**
     * Returns the display text for column pname of the row pdatum. The lookup keys come from
     * pdatum and parameters, not from pvalue: pvalue only gates the lookup and is the fallback
     * text when nothing is found. Returns "" for a null or empty pvalue, and null for an unhandled
     * column or any failure.
     */
    public String getConvertedValueString(String pname, Object pvalue, Map<String, Object> pdatum, Map<String, Object> parameters) {
        // Declared outside the try so the finally block can close it on every return path.
        java.sql.ResultSet rs = null;
        try {
            
            // An empty cell skips every lookup: pvalue "" with pname STORE_NAME returns "" even
            // when STORE_ID is set.
            if (pvalue == null || pvalue.toString().length() == 0) {
                return "";
            }
            java.sql.PreparedStatement stmt = null;
            // Each branch of the chain below points these two at one cache map and its matching
            // statement, which the shared query path after the chain then uses.
            Map<String, String> statementMap = null;
            
            
            // key1 fills the first placeholder. key2 stays null unless the chosen statement has a
            // second placeholder; that decides both whether parameter 2 is bound and whether the
            // cache key is compound.
            String key1 = "";
            String key2 = null;
            
            //parameter
            String orgId = (String) parameters.get("ORG_ID");
            
            //pr line value
            String storeId = (String) pdatum.get("STORE_ID");
            String projId = (String) pdatum.get("PROJ_ID");
            String deptId = (String) pdatum.get("DEPT_ID");
            String stkattr1 = (String) pdatum.get("STKATTR1_ID");
            String stkattr2 = (String) pdatum.get("STKATTR2_ID");
            String stkattr3 = (String) pdatum.get("STKATTR3_ID");
            String stkattr4 = (String) pdatum.get("STKATTR4_ID");
            String stkattr5 = (String) pdatum.get("STKATTR5_ID");
            
            // STKATTRn_ID and STKATTRn are separate row columns. Attributes 1 and 2 are keyed by
            // STKATTRn with STK_ID, and attributes 3 to 5 by STKATTRn_ID with STKATTRn, matching
            // the two placeholders of each statement.
            String stkattrstk1 = (String) pdatum.get("STKATTR1");
            String stkattrstk2 = (String) pdatum.get("STKATTR2");
            String stkattrstk3 = (String) pdatum.get("STKATTR3");
            String stkattrstk4 = (String) pdatum.get("STKATTR4");
            String stkattrstk5 = (String) pdatum.get("STKATTR5");
            
            // UOM feeds UOM_NAME and UOM_ID feeds UOM_ID_NAME. Both are looked up in STKUOM by
            // UOM_ID, but through separate statements and separate caches.
            String uom = (String) pdatum.get("UOM");
            String uomId = (String) pdatum.get("UOM_ID");
            String assortmentId = (String) pdatum.get("ASSORTMENT_ID");
               
            String anaId1 = (String) pdatum.get("ANA_ID1");
            String anaId2 = (String) pdatum.get("ANA_ID2");
            String anaId3 = (String) pdatum.get("ANA_ID3");
            String anaId4 = (String) pdatum.get("ANA_ID4");
            String anaId5 = (String) pdatum.get("ANA_ID5");
            String anaId6 = (String) pdatum.get("ANA_ID6");
            String anaId7 = (String) pdatum.get("ANA_ID7");
            String anaId8 = (String) pdatum.get("ANA_ID8");
            String anaId9 = (String) pdatum.get("ANA_ID9");
            String anaId10 = (String) pdatum.get("ANA_ID10");
            
            // STK_ID keys the brand and category lookups and is the second key of attributes 1 and
            // 2.
            String stkId = (String) pdatum.get("STK_ID");
            
            //Determine which pr line column need to convert
            
            if ("STORE_NAME".equals(pname)) {

                // A null id becomes "" rather than a null key, so it is still bound and cached.
                // For example, a missing STORE_ID queries for an empty id and, when no row
                // matches, returns the pvalue text.
                statementMap = storeIdToStoreNameMapping;
                stmt = storeNameStatement;

                key1 = storeId == null ? "" : storeId;
                
            } else if ("PROJ_NAME".equals(pname)) {
                
                statementMap = projIdToProjNameMapping;
                stmt = projNameStatement;

                key1 = projId == null ? "" : projId;

            } else if ("DEPT_NAME".equals(pname)) {
                
                statementMap = deptIdToDeptNameMapping;
                stmt = deptNameStatement;

                key1 = deptId == null ? "" : deptId;
                // Department names are scoped by the ORG_ID report parameter, which is bound as
                // the second placeholder and is part of the cache key. Unlike the other keys, it
                // is used as given, without a null-to-empty default.
                key2 = orgId;

            } else if ("STKATTR1_NAME".equals(pname)) {

                statementMap = stkattr1IdToStkattr1NameMapping;
                stmt = stkattr1NameStatement;

                // Attribute 1 binds the row's STKATTR1 value first and STK_ID second, in the order
                // of the STKMAS_ATTR1 placeholders.
                key1 = stkattrstk1 == null ? "" : stkattrstk1;
                key2 = stkId == null ? "" : stkId;

            } else if ("STKATTR2_NAME".equals(pname)) {

                statementMap = stkattr2IdToStkattr2NameMapping;
                stmt = stkattr2NameStatement;
                key1 = stkattrstk2 == null ? "" : stkattrstk2;
                key2 = stkId == null ? "" : stkId;

            } else if ("STKATTR3_NAME".equals(pname)) {

                statementMap = stkattr3IdToStkattr3NameMapping;
                stmt = stkattr3NameStatement;
                
                // Attribute 3 binds STKATTR3_ID first and STKATTR3 second, in the order of the
                // STKATTR3_DTL placeholders; swapping them would match each value against the
                // other column.
                key1 = stkattr3 == null ? "" : stkattr3;
                key2 = stkattrstk3 == null ? "" : stkattrstk3;

            } else if ("STKATTR4_NAME".equals(pname)) {
                
                statementMap = stkattr4IdToStkattr4NameMapping;
                stmt = stkattr4NameStatement;

                key1 = stkattr4 == null ? "" : stkattr4;
                key2 = stkattrstk4 == null ? "" : stkattrstk4;

            } else if ("STKATTR5_NAME".equals(pname)) {

                statementMap = stkattr5IdToStkattr5NameMapping;
                stmt = stkattr5NameStatement;

                key1 = stkattr5 == null ? "" : stkattr5;
                key2 = stkattrstk5 == null ? "" : stkattrstk5;

            } else if ("UOM_NAME".equals(pname)) {

                // The two UOM branches never share cache entries, so the same code seen under both
                // columns is queried once for each.
                statementMap = uomToUomNameMapping;
                stmt = uomNameStatement;

                key1 = uom == null ? "" : uom;

            } else if ("UOM_ID_NAME".equals(pname)) {

                statementMap = uomIdToUomIdNameMapping;
                stmt = uomIdNameStatement;

                key1 = uomId == null ? "" : uomId;

            } else if ("ASSORTMENT_NAME".equals(pname)) {

                statementMap = assortmentToAssortmentNameMapping;
                stmt = assortmentIdNameStatement;

                key1 = assortmentId == null ? "" : assortmentId;

            } else if ("BRAND_ID".equals(pname)) {
                
                // BRAND_ID and the CAT columns return a code column of STKMAS for the row's STK_ID
                // rather than a name. When no row matches, the fallback is still the pvalue text.
                statementMap = stkIdTobrandIdMapping;
                stmt = brandIdStatement;

                key1 = stkId == null ? "" : stkId;

            } else if ("CAT1_ID".equals(pname)) {
                
                statementMap = stkIdToCat1IdMapping;
                stmt = cat1IdStatement;
                key1 = stkId == null ? "" : stkId;

            } else if ("CAT2_ID".equals(pname)) {

                statementMap = stkIdToCat2IdMapping;
                stmt = cat2IdStatement;
                key1 = stkId == null ? "" : stkId;

            } else if ("CAT3_ID".equals(pname)) {

                statementMap = stkIdToCat3IdMapping;
                stmt = cat3IdStatement;
                key1 = stkId == null ? "" : stkId;

            } else if ("CAT4_ID".equals(pname)) {

                statementMap = stkIdToCat4IdMapping;
                stmt = cat4IdStatement;
                key1 = stkId == null ? "" : stkId;

            } else if ("CAT5_ID".equals(pname)) {

                statementMap = stkIdToCat5IdMapping;
                stmt = cat5IdStatement;
                key1 = stkId == null ? "" : stkId;

            } else if ("CAT6_ID".equals(pname)) {

                statementMap = stkIdToCat6IdMapping;
                stmt = cat6IdStatement;
                key1 = stkId == null ? "" : stkId;

            } else if ("CAT7_ID".equals(pname)) {
                statementMap = stkIdToCat7IdMapping;
                stmt = cat7IdStatement;
                key1 = stkId == null ? "" : stkId;

            } else if ("CAT8_ID".equals(pname)) {
                statementMap = stkIdToCat8IdMapping;
                stmt = cat8IdStatement;
                key1 = stkId == null ? "" : stkId;

            } else if ("ANA_NAME1".equals(pname)) {
                // The analysis-name branches never reach the shared query path. stmt stays null
                // and each branch returns either from its own cache or from
                // EpbCommonSysUtility.getAnaName.
                statementMap = anaId1ToAnaName1Mapping;
                stmt = null;
                key1 = anaId1 == null ? "" : anaId1;
                key2 = orgId;
                // A hit returns the stored text without calling getAnaName again; this cache is
                // keyed by key1 alone.
                if (anaId1ToAnaName1Mapping.containsKey(key1)) {

                    return anaId1ToAnaName1Mapping.get(key1);
                } else {
                    // getAnaName receives the raw anaId1, which may be null, while the cache uses
                    // "" for a null id. Each analysis branch passes its own GLANAIDnn code.
                    String name = EpbCommonSysUtility.getAnaName(orgId, anaId1, "GLANAID01");
                    // A null or empty name is replaced by the id itself before caching. So an id
                    // X1 with no name stores and returns X1, and later calls for X1 skip
                    // getAnaName.
                    anaId1ToAnaName1Mapping.put(key1, (name == null || "".equals(name))? key1:name);
                    return (name == null || "".equals(name))? key1:name;
                }                
            } else if ("ANA_NAME2".equals(pname)) {
                statementMap = anaId2ToAnaName2Mapping;
                stmt = null;
                key1 = anaId2 == null ? "" : anaId2;
                key2 = orgId;
                if (anaId2ToAnaName2Mapping.containsKey(key1)) {

                    return anaId2ToAnaName2Mapping.get(key1);
                } else {
                    String name = EpbCommonSysUtility.getAnaName(orgId, anaId2, "GLANAID02");
                    anaId2ToAnaName2Mapping.put(key1, (name == null || "".equals(name))? key1:name);
                    return (name == null || "".equals(name))? key1:name;
                }
                
                
            } else if ("ANA_NAME3".equals(pname)) {
                statementMap = anaId3ToAnaName3Mapping;
                stmt = null;
                key1 = anaId3 == null ? "" : anaId3;
                key2 = orgId;
                if (anaId3ToAnaName3Mapping.containsKey(key1)) {

                    return anaId3ToAnaName3Mapping.get(key1);
                } else {
                    String name = EpbCommonSysUtility.getAnaName(orgId, anaId3, "GLANAID03");
                    anaId3ToAnaName3Mapping.put(key1, (name == null || "".equals(name))? key1:name);
                    return (name == null || "".equals(name))? key1:name;
                }
            } else if ("ANA_NAME4".equals(pname)) {
                statementMap = anaId4ToAnaName4Mapping;
                stmt = null;
                key1 = anaId4 == null ? "" : anaId4;
                key2 = orgId;
                if (anaId4ToAnaName4Mapping.containsKey(key1)) {

                    return anaId4ToAnaName4Mapping.get(key1);
                } else {
                    String name = EpbCommonSysUtility.getAnaName(orgId, anaId4, "GLANAID04");
                    anaId4ToAnaName4Mapping.put(key1, (name == null || "".equals(name))? key1:name);
                    return (name == null || "".equals(name))? key1:name;
                }
            } else if ("ANA_NAME5".equals(pname)) {
                statementMap = anaId5ToAnaName5Mapping;
                stmt = null;
                key1 = anaId5 == null ? "" : anaId5;
                key2 = orgId;
                if (anaId5ToAnaName5Mapping.containsKey(key1)) {

                    return anaId5ToAnaName5Mapping.get(key1);
                } else {
                    String name = EpbCommonSysUtility.getAnaName(orgId, anaId5, "GLANAID05");
                    anaId5ToAnaName5Mapping.put(key1, (name == null || "".equals(name))? key1:name);
                    return (name == null || "".equals(name))? key1:name;
                }
                
            } else if ("ANA_NAME6".equals(pname)) {
                statementMap = anaId6ToAnaName6Mapping;
                stmt = null;
                key1 = anaId6 == null ? "" : anaId6;
                key2 = orgId;
                if (anaId6ToAnaName6Mapping.containsKey(key1)) {

                    return anaId6ToAnaName6Mapping.get(key1);
                } else {
                    String name = EpbCommonSysUtility.getAnaName(orgId, anaId6, "GLANAID06");
                    anaId6ToAnaName6Mapping.put(key1, (name == null || "".equals(name))? key1:name);
                    return (name == null || "".equals(name))? key1:name;
                }
            } else if ("ANA_NAME7".equals(pname)) {
                statementMap = anaId7ToAnaName7Mapping;
                stmt = null;
                key1 = anaId7 == null ? "" : anaId7;
                key2 = orgId;
                if (anaId7ToAnaName7Mapping.containsKey(key1)) {

                    return anaId7ToAnaName7Mapping.get(key1);
                } else {
                    String name = EpbCommonSysUtility.getAnaName(orgId, anaId7, "GLANAID07");
                    anaId7ToAnaName7Mapping.put(key1, (name == null || "".equals(name))? key1:name);
                    return (name == null || "".equals(name))? key1:name;
                }
            } else if ("ANA_NAME8".equals(pname)) {
                statementMap = anaId8ToAnaName8Mapping;
                stmt = null;
                key1 = anaId8 == null ? "" : anaId8;
                key2 = orgId;
                if (anaId8ToAnaName8Mapping.containsKey(key1)) {

                    return anaId8ToAnaName8Mapping.get(key1);
                } else {
                    String name = EpbCommonSysUtility.getAnaName(orgId, anaId8, "GLANAID08");
                    anaId8ToAnaName8Mapping.put(key1, (name == null || "".equals(name))? key1:name);
                    return (name == null || "".equals(name))? key1:name;
                }
            } else if ("ANA_NAME9".equals(pname)) {
                statementMap = anaId9ToAnaName9Mapping;
                stmt = null;
                key1 = anaId9 == null ? "" : anaId9;
                key2 = orgId;
                if (anaId9ToAnaName9Mapping.containsKey(key1)) {

                    return anaId9ToAnaName9Mapping.get(key1);
                } else {
                    String name = EpbCommonSysUtility.getAnaName(orgId, anaId9, "GLANAID09");
                    anaId9ToAnaName9Mapping.put(key1, (name == null || "".equals(name))? key1:name);
                    return (name == null || "".equals(name))? key1:name;
                }
            } else if ("ANA_NAME10".equals(pname)) {
                statementMap = anaId10ToAnaName10Mapping;
                stmt = null;
                key1 = anaId10 == null ? "" : anaId10;
                key2 = orgId;
                if (anaId10ToAnaName10Mapping.containsKey(key1)) {

                    return anaId10ToAnaName10Mapping.get(key1);
                } else {
                    // The last analysis branch follows the same pattern with GLANAID10; a new
                    // analysis column needs its own map, id variable and branch in this form.
                    String name = EpbCommonSysUtility.getAnaName(orgId, anaId10, "GLANAID10");
                    anaId10ToAnaName10Mapping.put(key1, (name == null || "".equals(name))? key1:name);
                    return (name == null || "".equals(name))? key1:name;
                }
            } else {

                // An unhandled column returns null before any cache read or query, the same value
                // the catch block returns on failure, so callers cannot tell the two apart.
                return null;
            }

            // A cached entry is read before any query, and every stored value is non-null, so a
            // key is queried at most once per instance. The cache key is key1 together with key2
            // whenever key2 is bound into the query.
            String cacheKey = key2 == null ? key1 : key1 + "\0" + key2;
            // Compound keys are joined with "\0" so that different splits stay distinct: key1 A
            // with key2 BC gives A\0BC, while key1 AB with key2 C gives AB\0C.
            if (statementMap.get(cacheKey) != null) {
                String result = statementMap.get(cacheKey);
                return result;
            } else {
                // The reused statement keeps its parameters between calls, so each call binds them
                // again. key2 is set only by branches whose statement has a second placeholder.
                stmt.setString(1, key1);
                if (key2 != null) {
                    stmt.setString(2, key2);
                }
                // execute() returns false when the first result is not a result set; the pvalue
                // text is then cached as the answer for these keys.
                if (!stmt.execute()) {
                    String realResult = pvalue == null ? "" : pvalue.toString();
                    statementMap.put(cacheKey, realResult);
                    return realResult;
                } else {
                    rs = stmt.getResultSet();
                    // Only the first row and first column are read. A SQL NULL in that column
                    // caches "", which the non-null cache check then serves as a hit.
                    if (rs != null && rs.next()) {
                        String result = rs.getString(1);
                        String realResult = result == null ? "" : result;
                        statementMap.put(cacheKey, realResult);
                        return realResult;
                    } else {
                        // No matching row falls back to the pvalue text, and that text is cached.
                        // A later call with the same keys therefore returns it without querying,
                        // even if that call's pvalue differs.
                        String realResult = pvalue == null ? "" : pvalue.toString();
                        statementMap.put(cacheKey, realResult);
                        return realResult;
                    }

                }
            }
            
        } catch (Throwable t) {
            
            // Failures such as a statement left null by a failed constructor, or one already
            // closed by close(), land here. Each is logged at the global level and shown to the
            // user, and the method returns null.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            
            return null;
            
        } finally {
            
            // Only the result set is closed here; the prepared statement stays open for later
            // calls until close().
            try {
                
                if (rs != null) {
                    
                    rs.close();
                    rs = null;
                }                
            } catch (Throwable t) {
                
                t.printStackTrace();
            }
        }
    }
    
    /**
     * Only the overload that takes a column name is implemented; this form always throws.
     */
    public String getConvertedValueString(Object pvalue, Map<String, Object> pdatum, Map<String, Object> parameters) {
        
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * Closes the statements the constructor registered but keeps the caches. After close, cached
     * entries and the analysis-name columns still resolve, while other uncached lookups return
     * null through the catch block.
     */
    public void close() {
        
        try {
            for (java.sql.PreparedStatement ps : preparedStatements) {
                
                ps.close();
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Prepares every lookup statement once, so each later lookup is just a bind and execute. The
     * list is filled only after all prepares succeed: if any prepare throws, the error is printed,
     * the remaining fields stay null, the list stays empty and close() closes nothing.
     */
    public PrlineRenderingConvertor() {
        
        try {
            
            // The statements are tied to this shared connection; the instance neither opens nor
            // closes it.
            java.sql.Connection con = Engine.getSharedConnection();

            storeNameStatement = con.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
            projNameStatement = con.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            deptNameStatement = con.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");

            stkattr1NameStatement = con.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            stkattr2NameStatement = con.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            stkattr3NameStatement = con.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ?");
            stkattr4NameStatement = con.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?");
            stkattr5NameStatement = con.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?");

            uomNameStatement = con.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            // Same SQL as uomNameStatement, kept as a separate statement so UOM_NAME and
            // UOM_ID_NAME each own one.
            uomIdNameStatement = con.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            assortmentIdNameStatement = con.prepareStatement("SELECT NAME FROM ASSORTMENT WHERE ASSORTMENT_ID = ?");
            brandIdStatement = con.prepareStatement("SELECT BRAND_ID FROM STKMAS WHERE STK_ID = ?");

            cat1IdStatement = con.prepareStatement("SELECT CAT1_ID FROM STKMAS WHERE STK_ID = ?");
            cat2IdStatement = con.prepareStatement("SELECT CAT2_ID FROM STKMAS WHERE STK_ID = ?");
            cat3IdStatement = con.prepareStatement("SELECT CAT3_ID FROM STKMAS WHERE STK_ID = ?");
            cat4IdStatement = con.prepareStatement("SELECT CAT4_ID FROM STKMAS WHERE STK_ID = ?");
            cat5IdStatement = con.prepareStatement("SELECT CAT5_ID FROM STKMAS WHERE STK_ID = ?");
            cat6IdStatement = con.prepareStatement("SELECT CAT6_ID FROM STKMAS WHERE STK_ID = ?");
            cat7IdStatement = con.prepareStatement("SELECT CAT7_ID FROM STKMAS WHERE STK_ID = ?");
            cat8IdStatement = con.prepareStatement("SELECT CAT8_ID FROM STKMAS WHERE STK_ID = ?");

            // Registration order has no effect on lookups; the list only drives close().
            preparedStatements.add(storeNameStatement);
            preparedStatements.add(projNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(uomIdNameStatement);
            preparedStatements.add(assortmentIdNameStatement);
            preparedStatements.add(brandIdStatement);

            preparedStatements.add(cat1IdStatement);
            preparedStatements.add(cat2IdStatement);
            preparedStatements.add(cat3IdStatement);
            preparedStatements.add(cat4IdStatement);
            preparedStatements.add(cat5IdStatement);
            preparedStatements.add(cat6IdStatement);
            preparedStatements.add(cat7IdStatement);
            preparedStatements.add(cat8IdStatement);
            
        } catch (Throwable t) {
            
            t.printStackTrace();
        }
    }
    /**
     * Each statement stays null until the constructor prepares it, and is paired with one cache
     * map through the matching pname branch.
     */
    private java.sql.PreparedStatement storeNameStatement = null;
    private java.sql.PreparedStatement projNameStatement = null;
    private java.sql.PreparedStatement deptNameStatement = null;
    
    private java.sql.PreparedStatement stkattr1NameStatement = null;
    private java.sql.PreparedStatement stkattr2NameStatement = null;
    private java.sql.PreparedStatement stkattr3NameStatement = null;
    private java.sql.PreparedStatement stkattr4NameStatement = null;
    private java.sql.PreparedStatement stkattr5NameStatement = null;
    
    private java.sql.PreparedStatement uomNameStatement = null;
    private java.sql.PreparedStatement uomIdNameStatement = null;
    private java.sql.PreparedStatement assortmentIdNameStatement = null;
    
    private java.sql.PreparedStatement brandIdStatement = null;
    private java.sql.PreparedStatement cat1IdStatement = null;
    private java.sql.PreparedStatement cat2IdStatement = null;
    private java.sql.PreparedStatement cat3IdStatement = null;
    private java.sql.PreparedStatement cat4IdStatement = null;
    private java.sql.PreparedStatement cat5IdStatement = null;
    private java.sql.PreparedStatement cat6IdStatement = null;
    private java.sql.PreparedStatement cat7IdStatement = null;
    private java.sql.PreparedStatement cat8IdStatement = null;
    
    /**
     * Holds every prepared statement for close(); the analysis lookups own no statement and are
     * not in it.
     */
    private final List<java.sql.PreparedStatement> preparedStatements = new ArrayList<java.sql.PreparedStatement>();
    
    /**
     * Per-column caches from lookup key to display text. Values are never null and entries are
     * never removed, so each map grows with the distinct keys this instance sees.
     */
    private final Map<String, String> storeIdToStoreNameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    /**
     * Keyed by DEPT_ID and ORG_ID joined with "\0".
     */
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    
    /**
     * Keyed by two values joined with "\0": STKATTRn and STK_ID for attributes 1 and 2, and
     * STKATTRn_ID and STKATTRn for 3 to 5.
     */
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
    
    /**
     * Keyed by UOM_ID, while uomToUomNameMapping below is keyed by the UOM column; both hold
     * STKUOM names.
     */
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<String, String>();    
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> assortmentToAssortmentNameMapping = new HashMap<String, String>();
    
    /**
     * Keyed by STK_ID alone; the values are STKMAS code columns, not names.
     */
    private final Map<String, String> stkIdTobrandIdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat1IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat2IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat3IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat4IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat5IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat6IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat7IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat8IdMapping = new HashMap<String, String>();
    
    /**
     * Filled only by the analysis branches. Each is keyed by the analysis id with null stored as
     * "", and holds the id itself when no name was found.
     */
    private final Map<String, String> anaId1ToAnaName1Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId2ToAnaName2Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId3ToAnaName3Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId4ToAnaName4Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId5ToAnaName5Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId6ToAnaName6Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId7ToAnaName7Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId8ToAnaName8Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId9ToAnaName9Mapping = new HashMap<String, String>();
    private final Map<String, String> anaId10ToAnaName10Mapping = new HashMap<String, String>();
    
}
