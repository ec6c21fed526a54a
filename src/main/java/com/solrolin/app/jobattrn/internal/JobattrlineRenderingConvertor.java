/*
 * Turns raw id columns of a row into display names: getConvertedValueString chooses a lookup by
 * the requested column name, reads the ids it needs from refObjs (and the org id from metaData),
 * and returns the NAME column of the first row from one of fourteen prepared statements. Each
 * lookup checks its own per-instance HashMap first, so once a key has been resolved it is served
 * from memory for the life of the object. When a lookup finds no row, the input text is cached and
 * returned instead. The constructor prepares every statement on the shared connection before any
 * lookup can run, and close, also called from finalize, releases them.
 */
package com.solrolin.app.jobattrn.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Holds fourteen prepared statements and fourteen caches as instance state, so one instance is
 * meant to be reused across many cells; nothing in the shown code ever clears a cache, so entries
 * live as long as the object.
 */
public class JobattrlineRenderingConvertor implements RenderingConvertor {

    /**
     * Runs close when the object is collected, so the statements are released even if no caller
     * closed them; closing an already closed JDBC statement has no effect, so an earlier explicit
     * close does no harm here.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }
    

    /**
     * Every supported column follows the same steps: normalise the ids to non-null strings, build
     * a cache key, return a cached name if there is one, otherwise bind the ids, run the query,
     * and cache and return either the first NAME value or the input text. Unknown column names
     * fall through and get null.
     */
    public String getConvertedValueString(String columnName, Object inputData, Map<String, Object> refObjs, Map<String, Object> metaData) {
        // Declared outside the try so the finally block can close whichever result set a branch
        // opened; at most one branch runs per call, so at most one result set needs closing.
        ResultSet rs = null;
        
        try {
            
            
            // Empty or missing input returns "" at once, without touching the caches or the
            // database. For example, inputData "" with columnName PROJ_NAME yields "" even if the
            // project id has a known name.
            if (inputData == null || inputData.toString().length() == 0) {
                return "";

            } else {
                
                // Only the org id comes from metaData; every other id comes from refObjs. Each
                // value is cast to String, so a non-String value in either map throws
                // ClassCastException, which the catch-all below turns into a null return.
                String orgId = (String) metaData.get("ORG_ID");
                String projId = (String) refObjs.get("PROJ_ID");
                String deptId = (String) refObjs.get("DEPT_ID");
                
                // These ids are only used by the STKATTR3–5 lookups and their TO_ forms, where
                // each one is paired with an attribute value.
                String stkattr1Id = (String) refObjs.get("STKATTR1_ID");
                String stkattr2Id = (String) refObjs.get("STKATTR2_ID");
                String stkattr3Id = (String) refObjs.get("STKATTR3_ID");
                String stkattr4Id = (String) refObjs.get("STKATTR4_ID");
                String stkattr5Id = (String) refObjs.get("STKATTR5_ID");
                
                // Attribute values: the first two are paired with the stock id, and the last three
                // with their matching STKATTRn_ID.
                String stkattr1 = (String) refObjs.get("STKATTR1");
                String stkattr2 = (String) refObjs.get("STKATTR2");
                String stkattr3 = (String) refObjs.get("STKATTR3");
                String stkattr4 = (String) refObjs.get("STKATTR4");
                String stkattr5 = (String) refObjs.get("STKATTR5");
                
                // Target-side attribute values, read only by the TO_STKATTRn_NAME branches.
                String toStkattr1 = (String) refObjs.get("TO_STKATTR1");
                String toStkattr2 = (String) refObjs.get("TO_STKATTR2");
                String toStkattr3 = (String) refObjs.get("TO_STKATTR3");
                String toStkattr4 = (String) refObjs.get("TO_STKATTR4");
                String toStkattr5 = (String) refObjs.get("TO_STKATTR5");
                
                // UOM and UOM_ID go to two separate lookups that run the same query text but keep
                // separate caches.
                String uom = (String) refObjs.get("UOM");
                String uomId= (String) refObjs.get("UOM_ID");
                String stkId= (String) refObjs.get("STK_ID");
                
                // Cache key is the project id alone, with null and "" sharing one entry. For
                // example, the first call with PROJ_ID "P01" runs the query and stores the name,
                // and every later call with "P01" returns the stored name without a query.
                if ("PROJ_NAME".equals(columnName)) {
                    
                    String id = projId == null ? "" : projId;
                   
                    // containsKey is checked rather than get, so a cached empty name "" still
                    // counts as a hit and avoids another query.
                    if (projIdToProjNameMapping.containsKey(id)) {
                        return projIdToProjNameMapping.get(id);
                    }
                    
                    // Binding replaces the previous parameter value on the shared statement, so
                    // each call must bind before execute; no other parameter is left over because
                    // this query has only one.
                    projNameStatement.setString(1, id);
                    
                    // Writes the statement's toString to standard output before each query; what
                    // that text contains depends on the JDBC driver.
                    System.out.println(projNameStatement.toString());
                    
                    // execute returns false only when the first result is an update count rather
                    // than a result set. In that case the input text is used as the name, and it
                    // is cached just like a real name.
                    if (!projNameStatement.execute()) {
                        String name = inputData == null ? "" : inputData.toString();
                        
                        projIdToProjNameMapping.put(id, name);
                        
                        return name;
                        
                    } else {
                        // The result set is kept in rs so the finally block closes it after the
                        // return value has been computed.
                        rs = projNameStatement.getResultSet();
                        
                        // Only the first row is read; any further rows that match the id are
                        // ignored.
                        if (rs != null && rs.next()) {
                            String name = rs.getString(1);

                            // getString returns null for an SQL NULL, so a NULL name is normalised
                            // to "" and cached, which is different from the no-row case that
                            // returns the input text.
                            name = name == null ? "" : name;
                        
                            projIdToProjNameMapping.put(id, name);
                            
                            return name;
                            
                        } else {
                            // No row matched, so the cell's own text is shown. The cache is keyed
                            // only by the id, so a later call with the same id but different input
                            // text gets this first text back.
                            String name = inputData == null ? "" : inputData.toString();
                        
                            projIdToProjNameMapping.put(id, name);
                            
                            return name;
                        
                        }

                    }
                } else if ("DEPT_NAME".equals(columnName)) {

                    // The department name depends on both the department and the organisation. For
                    // example, deptId "D1" and orgId "O1" give the key "D1\bO1", while a null
                    // orgId gives just "D1", which keeps the two cases apart in the cache.
                    String id = deptId == null ? "" : deptId;
                    // the org id is part of the cache key, separated by a backspace character
                    String combinedId = id + (orgId == null ? "" : '\b' + orgId);
                   
                    // A hit here skips both parameter bindings, so a null orgId is only bound when
                    // the key has not been seen before.
                    if (deptIdToDeptNameMapping.containsKey(combinedId)) {
                        return deptIdToDeptNameMapping.get(combinedId);
                    }
                    
                    // Unlike the key, the org id is bound as is, including when it is null.
                    deptNameStatement.setString(1, id);
                    deptNameStatement.setString(2, orgId);
                    
                    System.out.println(deptNameStatement.toString());
                    
                    // In this branch and the ones below, the local id is reused to hold the result
                    // name; the cache key was already built, so overwriting id does not change
                    // which entry is written.
                    if (!deptNameStatement.execute()) {
                        id = inputData == null ? "" : inputData.toString();
                        
                        deptIdToDeptNameMapping.put(combinedId, id);
                        
                        return id;
                        
                    } else {
                        // Same read as the project branch: the first row's NAME is used, an SQL
                        // NULL becomes "", and the result is stored under the combined key.
                        rs = deptNameStatement.getResultSet();
                        
                        if (rs != null && rs.next()) {
                            id = rs.getString(1);

                            id = id == null ? "" : id;
                        
                            deptIdToDeptNameMapping.put(combinedId, id);
                            
                            return id;
                            
                        } else {
                            // No matching department in that organisation, so the input text is
                            // cached under the combined key and returned.
                            id = inputData == null ? "" : inputData.toString();
                        
                            deptIdToDeptNameMapping.put(combinedId, id);
                            
                            return id;
                        
                        }

                    }
       
                    
                } else if ("STKATTR1_NAME".equals(columnName)) {
                    
                    // The attribute value is paired with the stock id from refObjs. For example,
                    // STKATTR1 "RED" and STK_ID "S9" give the key "RED\bS9", and the query binds
                    // "RED" and then "S9".
                    String id = stkattr1 == null ? "" : stkattr1;
                    String id2 = stkId == null ? "" : stkId;
                    // id2 has already been normalised to a non-null string, so the backspace
                    // separator is always added here, even when both parts are empty, which gives
                    // the key "\b".
                    String combinedId = id + (id2 == null ? "" : '\b' + id2);
                   
                    // This cache is separate from the TO_STKATTR1 cache, although both use the
                    // same table and the same kind of key.
                    if (stkattr1IdToStkattr1NameMapping.containsKey(combinedId)) {
                        return stkattr1IdToStkattr1NameMapping.get(combinedId);
                    }
                    
                    // The parameter order matches the query: the attribute value first, then the
                    // stock id.
                    stkattr1NameStatement.setString(1, id);
                    stkattr1NameStatement.setString(2, id2);
                    
                    System.out.println(stkattr1NameStatement.toString());
                    
                    // The fallback and result handling below match the department branch exactly;
                    // only the statement and the cache differ.
                    if (!stkattr1NameStatement.execute()) {
                        id = inputData == null ? "" : inputData.toString();
                        
                        stkattr1IdToStkattr1NameMapping.put(combinedId, id);
                        
                        return id;
                        
                    } else {
                        rs = stkattr1NameStatement.getResultSet();
                        
                        // The first row wins; an attribute value defined more than once for a
                        // stock would only show its first name.
                        if (rs != null && rs.next()) {
                            id = rs.getString(1);

                            id = id == null ? "" : id;
                        
                            stkattr1IdToStkattr1NameMapping.put(combinedId, id);
                            
                            return id;
                            
                        } else {
                            // The input text is cached under the attribute and stock key when the
                            // stock has no such attribute row.
                            id = inputData == null ? "" : inputData.toString();
                        
                            stkattr1IdToStkattr1NameMapping.put(combinedId, id);
                            
                            return id;
                        
                        }

                    }  
                } else if ("STKATTR2_NAME".equals(columnName)) {
                    
                    // Same pattern as STKATTR1, but against the STKATTR2 statement and cache,
                    // still keyed by the attribute value and the stock id.
                    String id = stkattr2 == null ? "" : stkattr2;
                    String id2 = stkId == null ? "" : stkId;
                    String combinedId = id + (id2 == null ? "" : '\b' + id2);
                   
                    if (stkattr2IdToStkattr2NameMapping.containsKey(combinedId)) {
                        return stkattr2IdToStkattr2NameMapping.get(combinedId);
                    }
                    
                    stkattr2NameStatement.setString(1, id);
                    stkattr2NameStatement.setString(2, id2);
                    
                    System.out.println(stkattr2NameStatement.toString());
                    
                    if (!stkattr2NameStatement.execute()) {
                        id = inputData == null ? "" : inputData.toString();
                        
                        stkattr2IdToStkattr2NameMapping.put(combinedId, id);
                        
                        return id;
                        
                    } else {
                        rs = stkattr2NameStatement.getResultSet();
                        
                        if (rs != null && rs.next()) {
                            id = rs.getString(1);

                            id = id == null ? "" : id;
                        
                            stkattr2IdToStkattr2NameMapping.put(combinedId, id);
                            
                            return id;
                            
                        } else {
                            id = inputData == null ? "" : inputData.toString();
                        
                            stkattr2IdToStkattr2NameMapping.put(combinedId, id);
                            
                            return id;
                        
                        }

                    }  
                } else if ("STKATTR3_NAME".equals(columnName)) {
                    
                    // From this attribute on, the key pairs the attribute's own id with its value
                    // rather than with the stock id. For example, STKATTR3_ID "A3" and STKATTR3
                    // "L" give the key "A3\bL", bound in that order to STKATTR3_ID and STKATTR3.
                    String id = stkattr3Id == null ? "" : stkattr3Id;
                    String id2 = stkattr3 == null ? "" : stkattr3;
                    // Both parts are non-null here, so the key always contains the separator; an
                    // empty id and an empty value give "\b".
                    String combinedId = id + (id2 == null ? "" : '\b' + id2);
                   
                    if (stkattr3IdToStkattr3NameMapping.containsKey(combinedId)) {
                        return stkattr3IdToStkattr3NameMapping.get(combinedId);
                    }
                    
                    stkattr3NameStatement.setString(1, id);
                    stkattr3NameStatement.setString(2, id2);
                    
                    System.out.println(stkattr3NameStatement.toString());
                    
                    if (!stkattr3NameStatement.execute()) {
                        id = inputData == null ? "" : inputData.toString();
                        
                        stkattr3IdToStkattr3NameMapping.put(combinedId, id);
                        
                        return id;
                        
                    } else {
                        rs = stkattr3NameStatement.getResultSet();
                        
                        if (rs != null && rs.next()) {
                            id = rs.getString(1);

                            id = id == null ? "" : id;
                        
                            stkattr3IdToStkattr3NameMapping.put(combinedId, id);
                            
                            return id;
                            
                        } else {
                            id = inputData == null ? "" : inputData.toString();
                        
                            stkattr3IdToStkattr3NameMapping.put(combinedId, id);
                            
                            return id;
                        
                        }

                    } 
                } else if ("STKATTR4_NAME".equals(columnName)) {
                    
                    // Same id-and-value key as STKATTR3, using the attribute-4 id, the attribute-4
                    // value, and the attribute-4 statement and cache.
                    String id = stkattr4Id == null ? "" : stkattr4Id;
                    String id2 = stkattr4 == null ? "" : stkattr4;
                    String combinedId = id + (id2 == null ? "" : '\b' + id2);
                   
                    if (stkattr4IdToStkattr4NameMapping.containsKey(combinedId)) {
                        return stkattr4IdToStkattr4NameMapping.get(combinedId);
                    }
                    
                    stkattr4NameStatement.setString(1, id);
                    stkattr4NameStatement.setString(2, id2);
                    
                    System.out.println(stkattr4NameStatement.toString());
                    
                    if (!stkattr4NameStatement.execute()) {
                        id = inputData == null ? "" : inputData.toString();
                        
                        stkattr4IdToStkattr4NameMapping.put(combinedId, id);
                        
                        return id;
                        
                    } else {
                        rs = stkattr4NameStatement.getResultSet();
                        
                        if (rs != null && rs.next()) {
                            id = rs.getString(1);

                            id = id == null ? "" : id;
                        
                            stkattr4IdToStkattr4NameMapping.put(combinedId, id);
                            
                            return id;
                            
                        } else {
                            id = inputData == null ? "" : inputData.toString();
                        
                            stkattr4IdToStkattr4NameMapping.put(combinedId, id);
                            
                            return id;
                        
                        }

                    } 
                } else if ("STKATTR5_NAME".equals(columnName)) {
                    
                    // Same id-and-value key as STKATTR3, using the attribute-5 id, the attribute-5
                    // value, and the attribute-5 statement and cache.
                    String id = stkattr5Id == null ? "" : stkattr5Id;
                    String id2 = stkattr5 == null ? "" : stkattr5;
                    String combinedId = id + (id2 == null ? "" : '\b' + id2);
                   
                    if (stkattr5IdToStkattr5NameMapping.containsKey(combinedId)) {
                        return stkattr5IdToStkattr5NameMapping.get(combinedId);
                    }
                    
                    stkattr5NameStatement.setString(1, id);
                    stkattr5NameStatement.setString(2, id2);
                    
                    System.out.println(stkattr5NameStatement.toString());
                    
                    if (!stkattr5NameStatement.execute()) {
                        id = inputData == null ? "" : inputData.toString();
                        
                        stkattr5IdToStkattr5NameMapping.put(combinedId, id);
                        
                        return id;
                        
                    } else {
                        rs = stkattr5NameStatement.getResultSet();
                        
                        if (rs != null && rs.next()) {
                            id = rs.getString(1);

                            id = id == null ? "" : id;
                        
                            stkattr5IdToStkattr5NameMapping.put(combinedId, id);
                            
                            return id;
                            
                        } else {
                            id = inputData == null ? "" : inputData.toString();
                        
                            stkattr5IdToStkattr5NameMapping.put(combinedId, id);
                            
                            return id;
                        
                        }

                    } 
                } else if ("UOM_NAME".equals(columnName)) {
                    
                    // Looked up by the UOM value from refObjs, which is bound as the UOM_ID
                    // parameter of the query; the key has no second part.
                    String id = uom == null ? "" : uom;
                   
                    // Written to uomToUomNameMapping, not to the UOM_ID_NAME map, so the same unit
                    // code asked for under both columns is queried once for each.
                    if (uomToUomNameMapping.containsKey(id)) {
                        return uomToUomNameMapping.get(id);
                    }
                    
                    // The single parameter is the UOM value, with null already turned into "".
                    uomNameStatement.setString(1, id);
                    
                    System.out.println(uomNameStatement.toString());
                    
                    if (!uomNameStatement.execute()) {
                        String name = inputData == null ? "" : inputData.toString();
                        
                        uomToUomNameMapping.put(id, name);
                        
                        return name;
                        
                    } else {
                        rs = uomNameStatement.getResultSet();
                        
                        if (rs != null && rs.next()) {
                            String name = rs.getString(1);

                            name = name == null ? "" : name;
                        
                            uomToUomNameMapping.put(id, name);
                            
                            return name;
                            
                        } else {
                            String name = inputData == null ? "" : inputData.toString();
                        
                            uomToUomNameMapping.put(id, name);
                            
                            return name;
                        
                        }

                    }

                     
                } else if ("UOM_ID_NAME".equals(columnName)) {
                    
                    // Reads UOM_ID from refObjs and runs the same query text as UOM_NAME, through
                    // its own statement and cache.
                    String id = uomId == null ? "" : uomId;
                   
                    // A hit requires the same UOM_ID seen before under this column only; entries
                    // stored for UOM_NAME are not consulted.
                    if (uomIdToUomIdNameMapping.containsKey(id)) {
                        return uomIdToUomIdNameMapping.get(id);
                    }
                    
                    uomIdNameStatement.setString(1, id);
                    
                    System.out.println(uomIdNameStatement.toString());
                    
                    if (!uomIdNameStatement.execute()) {
                        String name = inputData == null ? "" : inputData.toString();
                        
                        uomIdToUomIdNameMapping.put(id, name);
                        
                        return name;
                        
                    } else {
                        rs = uomIdNameStatement.getResultSet();
                        
                        if (rs != null && rs.next()) {
                            String name = rs.getString(1);

                            name = name == null ? "" : name;
                        
                            uomIdToUomIdNameMapping.put(id, name);
                            
                            return name;
                            
                        } else {
                            String name = inputData == null ? "" : inputData.toString();
                        
                            uomIdToUomIdNameMapping.put(id, name);
                            
                            return name;
                        
                        }

                    }

                     
                } else if ("TO_STKATTR1_NAME".equals(columnName)) {
                    
                    // Uses the target-side attribute value with the same stock id as the source
                    // side. For example, TO_STKATTR1 "BLUE" with STK_ID "S9" gives the key
                    // "BLUE\bS9" in the twoStkattr1 cache.
                    String id = toStkattr1 == null ? "" : toStkattr1;
                    String id2 = stkId == null ? "" : stkId;
                    String combinedId = id + (id2 == null ? "" : '\b' + id2);
                   
                    if (twoStkattr1IdToStkattr1NameMapping.containsKey(combinedId)) {
                        return twoStkattr1IdToStkattr1NameMapping.get(combinedId);
                    }
                    
                    twoStkattr1NameStatement.setString(1, id);
                    twoStkattr1NameStatement.setString(2, id2);
                    
                    System.out.println(twoStkattr1NameStatement.toString());
                    
                    if (!twoStkattr1NameStatement.execute()) {
                        id = inputData == null ? "" : inputData.toString();
                        
                        twoStkattr1IdToStkattr1NameMapping.put(combinedId, id);
                        
                        return id;
                        
                    } else {
                        rs = twoStkattr1NameStatement.getResultSet();
                        
                        if (rs != null && rs.next()) {
                            id = rs.getString(1);

                            id = id == null ? "" : id;
                        
                            twoStkattr1IdToStkattr1NameMapping.put(combinedId, id);
                            
                            return id;
                            
                        } else {
                            id = inputData == null ? "" : inputData.toString();
                        
                            twoStkattr1IdToStkattr1NameMapping.put(combinedId, id);
                            
                            return id;
                        
                        }

                    }  
                } else if ("TO_STKATTR2_NAME".equals(columnName)) {
                    
                    // Same as TO_STKATTR1, but for the second attribute: the target value plus the
                    // stock id, through the twoStkattr2 statement and cache.
                    String id = toStkattr2 == null ? "" : toStkattr2;
                    String id2 = stkId == null ? "" : stkId;
                    String combinedId = id + (id2 == null ? "" : '\b' + id2);
                   
                    if (twoStkattr2IdToStkattr2NameMapping.containsKey(combinedId)) {
                        return twoStkattr2IdToStkattr2NameMapping.get(combinedId);
                    }
                    
                    twoStkattr2NameStatement.setString(1, id);
                    twoStkattr2NameStatement.setString(2, id2);
                    
                    System.out.println(twoStkattr2NameStatement.toString());
                    
                    if (!twoStkattr2NameStatement.execute()) {
                        id = inputData == null ? "" : inputData.toString();
                        
                        twoStkattr2IdToStkattr2NameMapping.put(combinedId, id);
                        
                        return id;
                        
                    } else {
                        rs = twoStkattr2NameStatement.getResultSet();
                        
                        if (rs != null && rs.next()) {
                            id = rs.getString(1);

                            id = id == null ? "" : id;
                        
                            twoStkattr2IdToStkattr2NameMapping.put(combinedId, id);
                            
                            return id;
                            
                        } else {
                            id = inputData == null ? "" : inputData.toString();
                        
                            twoStkattr2IdToStkattr2NameMapping.put(combinedId, id);
                            
                            return id;
                        
                        }

                    }  
                } else if ("TO_STKATTR3_NAME".equals(columnName)) {
                    
                    // Pairs the source-side STKATTR3_ID with the target-side value, so both
                    // TO_STKATTR3 and STKATTR3 depend on the same STKATTR3_ID in refObjs.
                    String id = stkattr3Id == null ? "" : stkattr3Id;
                    String id2 = toStkattr3 == null ? "" : toStkattr3;
                    String combinedId = id + (id2 == null ? "" : '\b' + id2);
                   
                    if (twoStkattr3IdToStkattr3NameMapping.containsKey(combinedId)) {
                        return twoStkattr3IdToStkattr3NameMapping.get(combinedId);
                    }
                    
                    twoStkattr3NameStatement.setString(1, id);
                    twoStkattr3NameStatement.setString(2, id2);
                    
                    System.out.println(twoStkattr3NameStatement.toString());
                    
                    if (!twoStkattr3NameStatement.execute()) {
                        id = inputData == null ? "" : inputData.toString();
                        
                        twoStkattr3IdToStkattr3NameMapping.put(combinedId, id);
                        
                        return id;
                        
                    } else {
                        rs = twoStkattr3NameStatement.getResultSet();
                        
                        if (rs != null && rs.next()) {
                            id = rs.getString(1);

                            id = id == null ? "" : id;
                        
                            twoStkattr3IdToStkattr3NameMapping.put(combinedId, id);
                            
                            return id;
                            
                        } else {
                            id = inputData == null ? "" : inputData.toString();
                        
                            twoStkattr3IdToStkattr3NameMapping.put(combinedId, id);
                            
                            return id;
                        
                        }

                    } 
                } else if ("TO_STKATTR4_NAME".equals(columnName)) {
                    
                    // Pairs the source-side STKATTR4_ID with the TO_STKATTR4 value, following the
                    // TO_STKATTR3 key layout.
                    String id = stkattr4Id == null ? "" : stkattr4Id;
                    String id2 = toStkattr4 == null ? "" : toStkattr4;
                    String combinedId = id + (id2 == null ? "" : '\b' + id2);
                   
                    if (twoStkattr4IdToStkattr4NameMapping.containsKey(combinedId)) {
                        return twoStkattr4IdToStkattr4NameMapping.get(combinedId);
                    }
                    
                    twoStkattr4NameStatement.setString(1, id);
                    twoStkattr4NameStatement.setString(2, id2);
                    
                    System.out.println(twoStkattr4NameStatement.toString());
                    
                    if (!twoStkattr4NameStatement.execute()) {
                        id = inputData == null ? "" : inputData.toString();
                        
                        twoStkattr4IdToStkattr4NameMapping.put(combinedId, id);
                        
                        return id;
                        
                    } else {
                        rs = twoStkattr4NameStatement.getResultSet();
                        
                        if (rs != null && rs.next()) {
                            id = rs.getString(1);

                            id = id == null ? "" : id;
                        
                            twoStkattr4IdToStkattr4NameMapping.put(combinedId, id);
                            
                            return id;
                            
                        } else {
                            id = inputData == null ? "" : inputData.toString();
                        
                            twoStkattr4IdToStkattr4NameMapping.put(combinedId, id);
                            
                            return id;
                        
                        }

                    } 
                } else if ("TO_STKATTR5_NAME".equals(columnName)) {
                    
                    // Pairs the source-side STKATTR5_ID with the TO_STKATTR5 value, following the
                    // TO_STKATTR3 key layout.
                    String id = stkattr5Id == null ? "" : stkattr5Id;
                    String id2 = toStkattr5 == null ? "" : toStkattr5;
                    String combinedId = id + (id2 == null ? "" : '\b' + id2);
                   
                    if (twoStkattr5IdToStkattr5NameMapping.containsKey(combinedId)) {
                        return twoStkattr5IdToStkattr5NameMapping.get(combinedId);
                    }
                    
                    twoStkattr5NameStatement.setString(1, id);
                    twoStkattr5NameStatement.setString(2, id2);
                    
                    System.out.println(twoStkattr5NameStatement.toString());
                    
                    if (!twoStkattr5NameStatement.execute()) {
                        id = inputData == null ? "" : inputData.toString();
                        
                        twoStkattr5IdToStkattr5NameMapping.put(combinedId, id);
                        
                        return id;
                        
                    } else {
                        rs = twoStkattr5NameStatement.getResultSet();
                        
                        if (rs != null && rs.next()) {
                            id = rs.getString(1);

                            id = id == null ? "" : id;
                        
                            twoStkattr5IdToStkattr5NameMapping.put(combinedId, id);
                            
                            return id;
                            
                        } else {
                            id = inputData == null ? "" : inputData.toString();
                        
                            twoStkattr5IdToStkattr5NameMapping.put(combinedId, id);
                            
                            return id;
                        
                        }

                    } 
                }
                
                // Reached only when columnName matches none of the fourteen names; null is
                // returned and nothing is cached or queried.
                return null;
                
            }

        } catch (Throwable t) {
            // Any failure while reading the maps, binding or querying ends up here. It is logged
            // at the level from EpbGlobalSetting and then passed to EpbExceptionMessenger, and
            // nothing is cached, so the same key is queried again on the next call.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);

            // An error gives null, the same as an unknown column, so callers cannot tell the two
            // cases apart by the return value alone.
            return null;

        } finally {
            
            // Runs after the return value has been computed in every path, so the result set
            // opened by a lookup branch is closed before the caller sees the name.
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
     * Closes the statements in the order the constructor registered them; the caches are left
     * untouched, so already resolved keys still return names after close.
     */
    public void close() {
        
        try {
            // Goes through the registration list rather than the fields, so a statement counts
            // here only if the constructor got as far as adding it.
            for(PreparedStatement stm : this.preparedStatements) {
                stm.close();
            }                
        } catch (Throwable t) {
            t.printStackTrace();
        }        
        
    }


    /**
     * The three-argument form always throws UnsupportedOperationException; only the form that
     * takes a column name does any conversion.
     */
    public String getConvertedValueString(Object arg0, Map<String, Object> arg1, Map<String, Object> arg2) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
/**
 * Prepares all fourteen statements on the connection returned by Engine.getSharedConnection and
 * then registers them for close. Any failure is only printed, so construction still succeeds and
 * later lookups that reach a null statement fail inside getConvertedValueString's catch-all.
 */
public JobattrlineRenderingConvertor() {
        try {
            // All statements share this one connection; this class never closes the connection
            // itself, only its own statements.
            Connection conn = Engine.getSharedConnection();
            
            // Each query selects a single NAME column, which is why the lookups read column 1.
            // Parameter counts are one for projects and units and two for the rest, matching the
            // setString calls in each branch.
            this.projNameStatement = conn.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            this.deptNameStatement = conn.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            
            this.stkattr1NameStatement = conn.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            this.stkattr2NameStatement = conn.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            this.stkattr3NameStatement = conn.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ?");
            this.stkattr4NameStatement = conn.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?");
            this.stkattr5NameStatement = conn.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?");
            
            // The two unit statements have identical SQL text but are separate objects, each
            // serving its own column branch.
            this.uomNameStatement = conn.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            this.uomIdNameStatement = conn.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            
            // The twoStkattr statements repeat the source-side queries one for one, so the TO_
            // branches run the same SQL against separate statement objects and separate caches.
            this.twoStkattr1NameStatement = conn.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            this.twoStkattr2NameStatement = conn.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            this.twoStkattr3NameStatement = conn.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ?");
            this.twoStkattr4NameStatement = conn.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?");
            this.twoStkattr5NameStatement = conn.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?");
            
            
            // Registration happens only after every prepare has succeeded; if any prepare throws,
            // this list stays empty and close has nothing to close.
            preparedStatements.add(projNameStatement);
            preparedStatements.add(deptNameStatement);
            
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
            
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(uomIdNameStatement);
            
            preparedStatements.add(twoStkattr1NameStatement);
            preparedStatements.add(twoStkattr2NameStatement);
            preparedStatements.add(twoStkattr3NameStatement);
            preparedStatements.add(twoStkattr4NameStatement);
            preparedStatements.add(twoStkattr5NameStatement);
            
    
        } catch (Throwable t) {
            t.printStackTrace();
        }        

    }
    
    
    /**
     * Each statement field is assigned once in the constructor and then reused for every lookup of
     * its column, with new parameters bound on each cache miss.
     */
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    
    /**
     * The first two attribute statements bind an attribute value and a stock id; the last three
     * bind an attribute id and an attribute value.
     */
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    
    /**
     * Used by the UOM_NAME and UOM_ID_NAME branches in that order.
     */
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement uomIdNameStatement = null;
    
    /**
     * Target-side counterparts of the five attribute statements, each with the same SQL as its
     * source-side twin.
     */
    private PreparedStatement twoStkattr1NameStatement = null;
    private PreparedStatement twoStkattr2NameStatement = null;
    private PreparedStatement twoStkattr3NameStatement = null;
    private PreparedStatement twoStkattr4NameStatement = null;
    private PreparedStatement twoStkattr5NameStatement = null;
    
    
    
    /**
     * Holds the fourteen statements in registration order purely so close can release them; no
     * lookup reads from it.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    
    
    /**
     * Project names keyed by the project id, with null stored as "".
     */
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    /**
     * Department names keyed by the department id joined to the org id with a backspace, or by the
     * department id alone when the org id is null.
     */
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    
    /**
     * The attribute 1 and 2 caches are keyed by attribute value, a backspace, then the stock id.
     */
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    /**
     * The attribute 3 to 5 caches are keyed by attribute id, a backspace, then the attribute
     * value.
     */
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
    
    /**
     * Filled by the UOM_ID_NAME branch, while uomToUomNameMapping below is filled by UOM_NAME;
     * keys are the raw unit strings with null stored as "".
     */
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    
    /**
     * Target-side caches, keyed like their source-side twins but kept apart, so the same key may
     * be resolved once here and once there.
     */
    private final Map<String, String> twoStkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> twoStkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> twoStkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> twoStkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> twoStkattr5IdToStkattr5NameMapping = new HashMap<String, String>();

}
