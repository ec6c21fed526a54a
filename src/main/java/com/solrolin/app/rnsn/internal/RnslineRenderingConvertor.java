/*
 * Turns a line's raw cell values into display text by looking up codes and names in the database,
 * with the answer chosen by the column name. The constructor prepares every indexed query once on
 * the engine's shared connection. getConvertedValueString then either runs one of those statements
 * through a shared key-and-cache step, or, for brand and category names, loads entity beans
 * through EpbApplicationUtility, with the stock master rows held in one cache for all of them.
 * close, which finalize also reaches, closes the statements. No cache is ever cleared, so an
 * instance keeps giving the first answer it saw for a key.
 */
package com.solrolin.app.rnsn.internal;

import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Resolves display values for line columns: each column name picks a prepared query and a
 * per-column cache, and the first column of the first row found becomes the shown text. One
 * instance keeps its statements and caches for its whole life, so repeated rows cost one query per
 * distinct key.
 */
public class RnslineRenderingConvertor implements RenderingConvertor {

    /**
     * When the collector finalizes an instance, its prepared statements are closed. Object's own
     * finalize does nothing and does not throw, so close is always reached here.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }

    
    /**
     * Resolves one cell. The lookup key comes from valuesMap, and from constantMap for ORG_ID, not
     * from value. value only decides whether the cell is empty, and it becomes the fallback text
     * when an indexed query finds no row. Results: "" for an empty cell, null for an unknown
     * column, and null after any caught failure. For brand and category names, null means the
     * stock item, its id or the target row is missing.
     */
    @Override
    public String getConvertedValueString(final String columnName, final Object value, final Map<String, Object> valuesMap, final Map<String, Object> constantMap) {
        // Declared outside the try so the finally block can close it. Only the shared
        // indexed-query path ever assigns it.
        ResultSet resultSet = null;
        try {
            // An empty cell never touches the database or the caches, whatever the column.
            if (value == null || value.toString().length() == 0) {
                return "";
            }
            // ORG_ID is the only value read from constantMap, and only ACC_NAME and DEPT_NAME use
            // it. Like the casts below, a non-String value here throws ClassCastException; the
            // catch turns that into a null return.
            final String orgId = (String) constantMap.get("ORG_ID");
            // Every row field is read on every call, though each branch uses at most two. An
            // absent key yields null, which each branch replaces with "".
            final String storeId = (String) valuesMap.get("STORE_ID");
            final String accId = (String) valuesMap.get("ACC_ID");
            final String projId = (String) valuesMap.get("PROJ_ID");
            final String deptId = (String) valuesMap.get("DEPT_ID");
            final String hsId = (String) valuesMap.get("HS_ID");
            final String dlytypeId = (String) valuesMap.get("DLYTYPE_ID");
            final String dlycodeId = (String) valuesMap.get("DLYCODE_ID");
            final String dlyzoneId = (String) valuesMap.get("DLYZONE_ID");
            final String stkattr1Id = (String) valuesMap.get("STKATTR1_ID");
            final String stkattr2Id = (String) valuesMap.get("STKATTR2_ID");
            final String stkattr3Id = (String) valuesMap.get("STKATTR3_ID");
            final String stkattr4Id = (String) valuesMap.get("STKATTR4_ID");
            final String stkattr5Id = (String) valuesMap.get("STKATTR5_ID");
            final String stkattr1 = (String) valuesMap.get("STKATTR1");
            final String stkattr2 = (String) valuesMap.get("STKATTR2");
            final String stkattr3 = (String) valuesMap.get("STKATTR3");
            final String stkattr4 = (String) valuesMap.get("STKATTR4");
            final String stkattr5 = (String) valuesMap.get("STKATTR5");
            final String uom = (String) valuesMap.get("UOM");
            final String uomId = (String) valuesMap.get("UOM_ID");
            final String assortmentId = (String) valuesMap.get("ASSORTMENT_ID");
            // STK_ID is the main key for the brand and category id columns, the only key for brand
            // and category names, and the sub key for attributes 1 and 2.
            final String stkId = (String) valuesMap.get("STK_ID");
            // These four are final and left unassigned here. Java's definite-assignment rule
            // forces every branch that does not return to set all four before the shared lookup
            // below uses them.
            final Map<String, String> map;
            final PreparedStatement statement;
            final String mainKey;
            final String subKey;
            if ("STORE_NAME".equals(columnName)) {
                map = storeIdToStoreNameMapping;
                statement = storeNameStatement;
                // Missing key fields become "" so the cache key and the bound parameter are never
                // null.
                mainKey = (storeId == null) ? "" : storeId;
                subKey = null;
            } else if ("ACC_NAME".equals(columnName)) {
                map = accIdToAccNameMapping;
                statement = accNameStatement;
                mainKey = (accId == null) ? "" : accId;
                // Example: ACC_ID "A1" with ORG_ID "O1" binds "A1" then "O1" to the two
                // placeholders. The cache key is "A1\bO1", so the same account under another
                // organisation is cached apart.
                subKey = (orgId == null) ? "" : orgId;
            } else if ("PROJ_NAME".equals(columnName)) {
                map = projIdToProjNameMapping;
                statement = projNameStatement;
                mainKey = (projId == null) ? "" : projId;
                subKey = null;
            } else if ("DEPT_NAME".equals(columnName)) {
                map = deptIdToDeptNameMapping;
                statement = deptNameStatement;
                mainKey = (deptId == null) ? "" : deptId;
                // Department names are scoped by organisation in the same way as account names:
                // DEPT_ID fills the first placeholder and ORG_ID the second.
                subKey = (orgId == null) ? "" : orgId;
            } else if ("HS_NAME".equals(columnName)) {
                map = hsIdToHsNameMapping;
                statement = hsNameStatement;
                mainKey = (hsId == null) ? "" : hsId;
                subKey = null;
            } else if ("DLYTYPE_NAME".equals(columnName)) {
                map = dlytypeIdToDlytypeNameMapping;
                statement = dlytypeNameStatement;
                mainKey = (dlytypeId == null) ? "" : dlytypeId;
                subKey = null;
            } else if ("DLYCODE_NAME".equals(columnName)) {
                map = dlycodeIdToDlycodeNameMapping;
                statement = dlycodeNameStatement;
                mainKey = (dlycodeId == null) ? "" : dlycodeId;
                subKey = null;
            } else if ("DLYZONE_NAME".equals(columnName)) {
                map = dlyzoneIdToDlyzoneNameMapping;
                statement = dlyzoneNameStatement;
                // DLYZONE_ID is bound to the ZONE_ID column of EP_ZONE, since the column names
                // differ between the row and the table.
                mainKey = (dlyzoneId == null) ? "" : dlyzoneId;
                subKey = null;
            } else if ("STKATTR1_NAME".equals(columnName)) {
                map = stkattr1IdToStkattr1NameMapping;
                statement = stkattr1NameStatement;
                // Attributes 1 and 2 are keyed by attribute value plus stock id, since their name
                // table is per stock item; attributes 3 to 5 below use attribute id plus attribute
                // value instead.
                mainKey = (stkattr1 == null) ? "" : stkattr1;
                // The order matters. mainKey fills the first placeholder (STKATTR1) and subKey the
                // second (STK_ID), matching the prepared SQL.
                subKey = (stkId == null) ? "" : stkId;
            } else if ("STKATTR2_NAME".equals(columnName)) {
                map = stkattr2IdToStkattr2NameMapping;
                statement = stkattr2NameStatement;
                mainKey = (stkattr2 == null) ? "" : stkattr2;
                subKey = (stkId == null) ? "" : stkId;
            } else if ("STKATTR3_NAME".equals(columnName)) {
                map = stkattr3IdToStkattr3NameMapping;
                statement = stkattr3NameStatement;
                // Here mainKey is the attribute id and subKey the attribute value, matching the
                // order STKATTR3_ID = ? AND STKATTR3 = ? in the prepared query.
                mainKey = (stkattr3Id == null) ? "" : stkattr3Id;
                subKey = (stkattr3 == null) ? "" : stkattr3;
            } else if ("STKATTR4_NAME".equals(columnName)) {
                map = stkattr4IdToStkattr4NameMapping;
                statement = stkattr4NameStatement;
                mainKey = (stkattr4Id == null) ? "" : stkattr4Id;
                subKey = (stkattr4 == null) ? "" : stkattr4;
            } else if ("STKATTR5_NAME".equals(columnName)) {
                map = stkattr5IdToStkattr5NameMapping;
                statement = stkattr5NameStatement;
                mainKey = (stkattr5Id == null) ? "" : stkattr5Id;
                subKey = (stkattr5 == null) ? "" : stkattr5;
            }else if ("UOM_NAME".equals(columnName)) {
                // UOM_NAME and UOM_ID_NAME run the same query but read different row fields and
                // keep separate caches, so one cached name never answers the other column.
                map = uomToUomNameMapping;
                statement = uomNameStatement;
                // The row's UOM value is bound to the table's UOM_ID column, the same column that
                // UOM_ID_NAME binds its own row field to.
                mainKey = (uom == null) ? "" : uom;
                subKey = null;
            }else if ("UOM_ID_NAME".equals(columnName)) {
                map = uomIdToUomIdNameMapping;
                statement = uomIdNameStatement;
                mainKey = (uomId == null) ? "" : uomId;
                subKey = null;
            }else if ("ASSORTMENT_NAME".equals(columnName)) {
                map = assortmentToAssortmentNameMapping;
                // An assortment name is looked up by ASSORTMENT_ID alone, with no sub key.
                statement = assortmentIdNameStatement;
                mainKey = (assortmentId == null) ? "" : assortmentId;
                subKey = null;
            }else if ("BRAND_ID".equals(columnName)) {
                // BRAND_ID reads STKMAS through its own statement and cache, apart from
                // stkIdToStkmasMapping. Showing both BRAND_ID and BRAND_NAME for one stock item
                // therefore reads STKMAS twice. A stock item with a null brand column shows "",
                // while a missing stock item shows the cell value.
                map = stkIdTobrandIdMapping;
                statement = brandIdStatement;
                mainKey = (stkId == null) ? "" : stkId;
                subKey = null;
            } else if ("BRAND_NAME".equals(columnName)) {
                // The name branches return directly. They skip the shared cache step and its
                // fallback to value, so a failed lookup shows null rather than the cell's own
                // text.
                final String brandName;
                // A missing or empty stock id returns null and stores nothing, so no "" key ever
                // enters the name caches.
                if (stkId != null && !"".equals(stkId)) {
                    // containsKey is checked instead of a null test so a cached null (stock item
                    // or brand not found) is not fetched again.
                    if (stkIdToBrandNameMapping.containsKey(stkId)) {
                        brandName = stkIdToBrandNameMapping.get(stkId);
                    } else {
                        final Stkmas stkmas;
                        // The stock master row is cached apart from the name caches and shared by
                        // brand and all eight category names, so one stock id reads STKMAS at most
                        // once for all of them.
                        if (stkIdToStkmasMapping.containsKey(stkId)) {
                            stkmas = stkIdToStkmasMapping.get(stkId);
                        } else {
                            // The code treats a null result as "no such stock item".
                            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                            // A missing stock item is cached as null too, so it is not fetched
                            // again.
                            stkIdToStkmasMapping.put(stkId, stkmas);
                        }
                        // A stock item with no brand id yields null without a second query.
                        if (stkmas != null && stkmas.getBrandId() != null && !"".equals(stkmas.getBrandId())) {
                            // Brand rows are not cached by brand id. Two stock items of the same
                            // brand each run this query once, and later calls are then answered
                            // from the per-stock cache.
                            final Stkbrand stkbrand = (Stkbrand) EpbApplicationUtility.getSingleEntityBeanResult(Stkbrand.class, "SELECT * FROM STKBRAND WHERE BRAND_ID = ?", Arrays.asList(stkmas.getBrandId()));
                            brandName = (stkbrand == null) ? null : stkbrand.getName();
                        } else {
                            brandName = null;
                        }
                        // The result, null included, is stored under the stock id, so any later
                        // call for this id returns from the containsKey check without a query.
                        stkIdToBrandNameMapping.put(stkId, brandName);
                    }
                } else {
                    brandName = null;
                }
                return brandName;
            } else if ("CAT1_ID".equals(columnName)) {
                map = stkIdToCat1IdMapping;
                statement = cat1IdStatement;
                mainKey = (stkId == null) ? "" : stkId;
                subKey = null;
            } else if ("CAT1_NAME".equals(columnName)) {
                // Example: the first CAT1_NAME for stock "S1" reads STKMAS and then STKCAT1, two
                // queries. A later CAT2_NAME for "S1" finds the stock master cached and reads only
                // STKCAT2.
                final String cat1Name;
                if (stkId != null && !"".equals(stkId)) {
                    if (stkIdToCat1NameMapping.containsKey(stkId)) {
                        cat1Name = stkIdToCat1NameMapping.get(stkId);
                    } else {
                        final Stkmas stkmas;
                        if (stkIdToStkmasMapping.containsKey(stkId)) {
                            stkmas = stkIdToStkmasMapping.get(stkId);
                        } else {
                            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                            stkIdToStkmasMapping.put(stkId, stkmas);
                        }
                        if (stkmas != null && stkmas.getCat1Id() != null && !"".equals(stkmas.getCat1Id())) {
                            final Stkcat1 stkcat1 = (Stkcat1) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat1.class, "SELECT * FROM STKCAT1 WHERE CAT1_ID = ?", Arrays.asList(stkmas.getCat1Id()));
                            cat1Name = (stkcat1 == null) ? null : stkcat1.getName();
                        } else {
                            cat1Name = null;
                        }
                        stkIdToCat1NameMapping.put(stkId, cat1Name);
                    }
                } else {
                    cat1Name = null;
                }
                return cat1Name;
            } else if ("CAT2_ID".equals(columnName)) {
                // Categories 2 to 8 repeat the category 1 pair. The _ID column goes through a
                // prepared statement, and the _NAME column goes through the shared stock master
                // cache plus that level's STKCATn table.
                map = stkIdToCat2IdMapping;
                statement = cat2IdStatement;
                mainKey = (stkId == null) ? "" : stkId;
                subKey = null;
            } else if ("CAT2_NAME".equals(columnName)) {
                final String cat2Name;
                if (stkId != null && !"".equals(stkId)) {
                    if (stkIdToCat2NameMapping.containsKey(stkId)) {
                        cat2Name = stkIdToCat2NameMapping.get(stkId);
                    } else {
                        final Stkmas stkmas;
                        if (stkIdToStkmasMapping.containsKey(stkId)) {
                            stkmas = stkIdToStkmasMapping.get(stkId);
                        } else {
                            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                            stkIdToStkmasMapping.put(stkId, stkmas);
                        }
                        if (stkmas != null && stkmas.getCat2Id() != null && !"".equals(stkmas.getCat2Id())) {
                            // Each category level has its own table and name cache, so a miss at
                            // one level never affects another level's answer for the same stock
                            // id.
                            final Stkcat2 stkcat2 = (Stkcat2) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat2.class, "SELECT * FROM STKCAT2 WHERE CAT2_ID = ?", Arrays.asList(stkmas.getCat2Id()));
                            cat2Name = (stkcat2 == null) ? null : stkcat2.getName();
                        } else {
                            cat2Name = null;
                        }
                        stkIdToCat2NameMapping.put(stkId, cat2Name);
                    }
                } else {
                    cat2Name = null;
                }
                return cat2Name;
            } else if ("CAT3_ID".equals(columnName)) {
                map = stkIdToCat3IdMapping;
                statement = cat3IdStatement;
                mainKey = (stkId == null) ? "" : stkId;
                subKey = null;
            } else if ("CAT3_NAME".equals(columnName)) {
                final String cat3Name;
                if (stkId != null && !"".equals(stkId)) {
                    if (stkIdToCat3NameMapping.containsKey(stkId)) {
                        cat3Name = stkIdToCat3NameMapping.get(stkId);
                    } else {
                        final Stkmas stkmas;
                        if (stkIdToStkmasMapping.containsKey(stkId)) {
                            stkmas = stkIdToStkmasMapping.get(stkId);
                        } else {
                            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                            stkIdToStkmasMapping.put(stkId, stkmas);
                        }
                        if (stkmas != null && stkmas.getCat3Id() != null && !"".equals(stkmas.getCat3Id())) {
                            final Stkcat3 stkcat3 = (Stkcat3) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat3.class, "SELECT * FROM STKCAT3 WHERE CAT3_ID = ?", Arrays.asList(stkmas.getCat3Id()));
                            cat3Name = (stkcat3 == null) ? null : stkcat3.getName();
                        } else {
                            cat3Name = null;
                        }
                        stkIdToCat3NameMapping.put(stkId, cat3Name);
                    }
                } else {
                    cat3Name = null;
                }
                return cat3Name;
            } else if ("CAT4_ID".equals(columnName)) {
                map = stkIdToCat4IdMapping;
                statement = cat4IdStatement;
                mainKey = (stkId == null) ? "" : stkId;
                subKey = null;
            } else if ("CAT4_NAME".equals(columnName)) {
                final String cat4Name;
                if (stkId != null && !"".equals(stkId)) {
                    if (stkIdToCat4NameMapping.containsKey(stkId)) {
                        cat4Name = stkIdToCat4NameMapping.get(stkId);
                    } else {
                        final Stkmas stkmas;
                        if (stkIdToStkmasMapping.containsKey(stkId)) {
                            stkmas = stkIdToStkmasMapping.get(stkId);
                        } else {
                            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                            stkIdToStkmasMapping.put(stkId, stkmas);
                        }
                        if (stkmas != null && stkmas.getCat4Id() != null && !"".equals(stkmas.getCat4Id())) {
                            final Stkcat4 stkcat4 = (Stkcat4) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat4.class, "SELECT * FROM STKCAT4 WHERE CAT4_ID = ?", Arrays.asList(stkmas.getCat4Id()));
                            cat4Name = (stkcat4 == null) ? null : stkcat4.getName();
                        } else {
                            cat4Name = null;
                        }
                        stkIdToCat4NameMapping.put(stkId, cat4Name);
                    }
                } else {
                    cat4Name = null;
                }
                return cat4Name;
            } else if ("CAT5_ID".equals(columnName)) {
                map = stkIdToCat5IdMapping;
                statement = cat5IdStatement;
                mainKey = (stkId == null) ? "" : stkId;
                subKey = null;
            } else if ("CAT5_NAME".equals(columnName)) {
                final String cat5Name;
                if (stkId != null && !"".equals(stkId)) {
                    if (stkIdToCat5NameMapping.containsKey(stkId)) {
                        cat5Name = stkIdToCat5NameMapping.get(stkId);
                    } else {
                        final Stkmas stkmas;
                        if (stkIdToStkmasMapping.containsKey(stkId)) {
                            stkmas = stkIdToStkmasMapping.get(stkId);
                        } else {
                            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                            stkIdToStkmasMapping.put(stkId, stkmas);
                        }
                        if (stkmas != null && stkmas.getCat5Id() != null && !"".equals(stkmas.getCat5Id())) {
                            final Stkcat5 stkcat5 = (Stkcat5) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat5.class, "SELECT * FROM STKCAT5 WHERE CAT5_ID = ?", Arrays.asList(stkmas.getCat5Id()));
                            cat5Name = (stkcat5 == null) ? null : stkcat5.getName();
                        } else {
                            cat5Name = null;
                        }
                        stkIdToCat5NameMapping.put(stkId, cat5Name);
                    }
                } else {
                    cat5Name = null;
                }
                return cat5Name;
            } else if ("CAT6_ID".equals(columnName)) {
                map = stkIdToCat6IdMapping;
                statement = cat6IdStatement;
                mainKey = (stkId == null) ? "" : stkId;
                subKey = null;
            } else if ("CAT6_NAME".equals(columnName)) {
                final String cat6Name;
                if (stkId != null && !"".equals(stkId)) {
                    if (stkIdToCat6NameMapping.containsKey(stkId)) {
                        cat6Name = stkIdToCat6NameMapping.get(stkId);
                    } else {
                        final Stkmas stkmas;
                        if (stkIdToStkmasMapping.containsKey(stkId)) {
                            stkmas = stkIdToStkmasMapping.get(stkId);
                        } else {
                            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                            stkIdToStkmasMapping.put(stkId, stkmas);
                        }
                        if (stkmas != null && stkmas.getCat6Id() != null && !"".equals(stkmas.getCat6Id())) {
                            final Stkcat6 stkcat6 = (Stkcat6) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat6.class, "SELECT * FROM STKCAT6 WHERE CAT6_ID = ?", Arrays.asList(stkmas.getCat6Id()));
                            cat6Name = (stkcat6 == null) ? null : stkcat6.getName();
                        } else {
                            cat6Name = null;
                        }
                        stkIdToCat6NameMapping.put(stkId, cat6Name);
                    }
                } else {
                    cat6Name = null;
                }
                return cat6Name;
            } else if ("CAT7_ID".equals(columnName)) {
                map = stkIdToCat7IdMapping;
                statement = cat7IdStatement;
                mainKey = (stkId == null) ? "" : stkId;
                subKey = null;
            } else if ("CAT7_NAME".equals(columnName)) {
                final String cat7Name;
                if (stkId != null && !"".equals(stkId)) {
                    if (stkIdToCat7NameMapping.containsKey(stkId)) {
                        cat7Name = stkIdToCat7NameMapping.get(stkId);
                    } else {
                        final Stkmas stkmas;
                        if (stkIdToStkmasMapping.containsKey(stkId)) {
                            stkmas = stkIdToStkmasMapping.get(stkId);
                        } else {
                            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                            stkIdToStkmasMapping.put(stkId, stkmas);
                        }
                        if (stkmas != null && stkmas.getCat7Id() != null && !"".equals(stkmas.getCat7Id())) {
                            final Stkcat7 stkcat7 = (Stkcat7) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat7.class, "SELECT * FROM STKCAT7 WHERE CAT7_ID = ?", Arrays.asList(stkmas.getCat7Id()));
                            cat7Name = (stkcat7 == null) ? null : stkcat7.getName();
                        } else {
                            cat7Name = null;
                        }
                        stkIdToCat7NameMapping.put(stkId, cat7Name);
                    }
                } else {
                    cat7Name = null;
                }
                return cat7Name;
            } else if ("CAT8_ID".equals(columnName)) {
                map = stkIdToCat8IdMapping;
                statement = cat8IdStatement;
                mainKey = (stkId == null) ? "" : stkId;
                subKey = null;
            } else if ("CAT8_NAME".equals(columnName)) {
                final String cat8Name;
                if (stkId != null && !"".equals(stkId)) {
                    if (stkIdToCat8NameMapping.containsKey(stkId)) {
                        cat8Name = stkIdToCat8NameMapping.get(stkId);
                    } else {
                        final Stkmas stkmas;
                        if (stkIdToStkmasMapping.containsKey(stkId)) {
                            stkmas = stkIdToStkmasMapping.get(stkId);
                        } else {
                            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                            stkIdToStkmasMapping.put(stkId, stkmas);
                        }
                        if (stkmas != null && stkmas.getCat8Id() != null && !"".equals(stkmas.getCat8Id())) {
                            final Stkcat8 stkcat8 = (Stkcat8) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat8.class, "SELECT * FROM STKCAT8 WHERE CAT8_ID = ?", Arrays.asList(stkmas.getCat8Id()));
                            cat8Name = (stkcat8 == null) ? null : stkcat8.getName();
                        } else {
                            cat8Name = null;
                        }
                        stkIdToCat8NameMapping.put(stkId, cat8Name);
                    }
                } else {
                    cat8Name = null;
                }
                return cat8Name;
            } else {
                // Column names are matched case-sensitively with equals. Any name not listed, such
                // as one in lower case, returns null before any cache or query.
                return null;
            }
            // cache key: main key, plus "\b" and sub key when there is one
            final String key = mainKey + ((subKey == null) ? "" : ("\b" + subKey));
            // This path only ever stores non-null strings, so a hit here is always a string, never
            // a cached null.
            if (map.containsKey(key)) {
                return map.get(key);
            }

            // prepare statement parameter
            statement.setString(1, mainKey);
            // Only the two-parameter queries get a second value. Setting it on a one-parameter
            // query would fail and land in the catch below.
            if (subKey != null) {
                statement.setString(2, subKey);
            }
            // Every uncached lookup writes the statement's text to standard output. What that text
            // shows is up to the driver's toString.
            System.out.println(statement.toString());
            //execute
            if (!statement.execute() ||
                    (resultSet = statement.getResultSet()) == null ||
                    !resultSet.next()) {
                // The null branch here cannot be taken, because a null value has already returned
                // "" at the top.
                final String tmpValue = (value == null) ? "" : value.toString();
                // The fallback is cached under the key, so a key with no row is queried only once
                // per instance.
                map.put(key, tmpValue);
                return tmpValue;
            }

            // get data
            final String resolved = resultSet.getString(1);
            // A null name from the database is shown and cached as "", unlike the entity-based
            // name columns, which keep null.
            final String resultValue = (resolved == null) ? "" : resolved;

            // update mapping
            map.put(key, resultValue);

            // output
            return resultValue;
        } catch (Throwable throwable) {
            // The failure is logged at the level from the global setting, handed to the exception
            // messenger, and turned into null. Nothing is cached on this path, so the same key is
            // tried again on the next call.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        } finally {
            // The result set is closed on every path, so the reused statement can run again on the
            // next call.
            try {
                // The finally block runs after every return in the try as well, including the
                // direct brand and category returns. Those never set resultSet, so nothing is
                // closed for them.
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable throwable) {
                // A close failure is only printed. It is not rethrown, so the value already chosen
                // by the try or the catch is still returned.
                throwable.printStackTrace();
            }
        }
    }

    
    /**
     * Closes every statement that was prepared. One failure stops the loop, so statements after it
     * stay open. Calling this again repeats the close calls on statements already closed.
     */
    public void close() {
        try {
            for (PreparedStatement stmt : preparedStatements) {
                // The statements are closed in the order they were added in the constructor. The
                // shared connection itself is never closed here.
                stmt.close();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    
    /**
     * Prepares all queries once on the engine's shared connection. The statements are not added to
     * the close list until every prepare succeeds, so a failure part way through leaves the close
     * list empty, and any statement that failed to prepare stays null.
     */
    public RnslineRenderingConvertor() {
        // Every Throwable is caught and printed, so the constructor never throws. An instance is
        // built even when some statements could not be prepared.
        try {
            // All statements come from the one connection returned by Engine.getSharedConnection
            // and depend on it staying open while this instance is used.
            final Connection con = Engine.getSharedConnection();
            {
                storeNameStatement = con.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
                // The two-placeholder queries are account, department and attributes 1 to 5. These
                // are exactly the branches that set a non-null subKey. Adding a placeholder to any
                // other query also needs a subKey in its lookup branch.
                accNameStatement = con.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
                projNameStatement = con.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
                deptNameStatement = con.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
                hsNameStatement = con.prepareStatement("SELECT NAME FROM STKHS WHERE HS_ID = ?");
                dlycodeNameStatement = con.prepareStatement("SELECT NAME FROM DLYCODE WHERE DLYCODE_ID = ?");
                dlytypeNameStatement = con.prepareStatement("SELECT NAME FROM DLYTYPE WHERE DLYTYPE_ID = ?");
                // The zone query filters on ZONE_ID, fed by the row's DLYZONE_ID.
                dlyzoneNameStatement = con.prepareStatement("SELECT NAME FROM EP_ZONE WHERE ZONE_ID = ?");
                stkattr1NameStatement = con.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
                stkattr2NameStatement = con.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
                stkattr3NameStatement = con.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ?");
                stkattr4NameStatement = con.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?");
                stkattr5NameStatement = con.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?");
                uomNameStatement = con.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
                // This has the same SQL as uomNameStatement but is a separate object. Each UOM
                // column therefore binds its own parameter and has its own cache.
                uomIdNameStatement = con.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
                assortmentIdNameStatement = con.prepareStatement("SELECT NAME FROM ASSORTMENT WHERE ASSORTMENT_ID = ?");
                // The id queries return a raw STKMAS column. A null column is shown and cached as
                // "", and a missing stock item falls back to the cell value.
                brandIdStatement = con.prepareStatement("SELECT BRAND_ID FROM STKMAS WHERE STK_ID = ?");
                cat1IdStatement = con.prepareStatement("SELECT CAT1_ID FROM STKMAS WHERE STK_ID = ?");
                cat2IdStatement = con.prepareStatement("SELECT CAT2_ID FROM STKMAS WHERE STK_ID = ?");
                cat3IdStatement = con.prepareStatement("SELECT CAT3_ID FROM STKMAS WHERE STK_ID = ?");
                cat4IdStatement = con.prepareStatement("SELECT CAT4_ID FROM STKMAS WHERE STK_ID = ?");
                cat5IdStatement = con.prepareStatement("SELECT CAT5_ID FROM STKMAS WHERE STK_ID = ?");
                cat6IdStatement = con.prepareStatement("SELECT CAT6_ID FROM STKMAS WHERE STK_ID = ?");
                cat7IdStatement = con.prepareStatement("SELECT CAT7_ID FROM STKMAS WHERE STK_ID = ?");
                cat8IdStatement = con.prepareStatement("SELECT CAT8_ID FROM STKMAS WHERE STK_ID = ?");
            }

            // The order here does not matter to lookups; the list exists only so close can reach
            // each statement.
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
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Java runs these field initializers before the constructor body, wherever they appear in the
     * class. The null defaults therefore never overwrite the statements the constructor prepares.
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
    private PreparedStatement assortmentIdNameStatement = null;

    /**
     * One statement for each stock master column that is shown as a raw id: the brand id and
     * category ids 1 to 8.
     */
    private PreparedStatement brandIdStatement = null;
    private PreparedStatement cat1IdStatement = null;
    private PreparedStatement cat2IdStatement = null;
    private PreparedStatement cat3IdStatement = null;
    private PreparedStatement cat4IdStatement = null;
    private PreparedStatement cat5IdStatement = null;
    private PreparedStatement cat6IdStatement = null;
    private PreparedStatement cat7IdStatement = null;
    private PreparedStatement cat8IdStatement = null;
    /**
     * Initialised before the constructor body runs, so the adds there never meet a null list.
     * close is its only reader.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Each map is keyed by mainKey, or by mainKey, "\b" and subKey. Keys and values are never
     * null, and the maps grow for the life of the instance.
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
    /**
     * Kept separate from uomToUomNameMapping, so a UOM_ID_NAME answer is never served for UOM_NAME
     * even when both would bind the same key.
     */
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> assortmentToAssortmentNameMapping = new HashMap<String, String>();


    /**
     * Keyed by stock id as given. A missing STK_ID is stored under "", holding the fallback cell
     * value for that case.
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
     * Keyed only by non-empty stock ids. Values may be null, meaning the stock item, its id or the
     * named row was not found, and containsKey is what tells that apart from an id not yet looked
     * up.
     */
    private final Map<String, String> stkIdToCat1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToBrandNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat5NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat6NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat7NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat8NameMapping = new HashMap<String, String>();

    /**
     * Holds null for stock ids that were looked up and not found, so containsKey, not get, tells a
     * cached miss from an unseen id.
     */
    private final Map<String, Stkmas> stkIdToStkmasMapping = new HashMap<String, Stkmas>();


    /**
     * Only the four-argument form resolves values. This overload throws
     * UnsupportedOperationException on every call, so callers must pass the column name.
     */
    @Override
    public String getConvertedValueString(final Object o, final Map<String, Object> map, final Map<String, Object> map1) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
