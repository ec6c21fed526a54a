/*
 * Turns raw cell values of a report row into display text by looking up names and stock attributes
 * in database tables, and caches each answer per key. The constructor prepares one SELECT for each
 * supported column on the connection from Engine.getSharedConnection and registers it for closing.
 * getConvertedValueString then uses the target column name to pick a statement, its cache map and
 * the key values from the same row, and returns the cached or queried text. Statements are reused
 * across calls, so close belongs after the last conversion. Unknown columns, failures and lookups
 * that find no row fall back to the cell's own text.
 */
package com.solrolin.app.pon.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Implements RenderingConvertor with fixed database lookups. Each instance holds its own
 * statements and caches, so cached answers are shared only among cells converted by the same
 * instance.
 */
public class CustomRenderingConvertor implements RenderingConvertor {
   /**
    * Prepares every lookup up front, so each conversion only binds parameters and executes a
    * statement that is already compiled.
    */
   public CustomRenderingConvertor() {
      try {
         Connection connection = Engine.getSharedConnection();
         this.storeNameStatement = connection.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
         // The STKATTRn statements take the attribute code first and a scoping key second.
         // STKATTR1 and STKATTR2 are scoped by STK_ID, and STKATTR3 to STKATTR5 by their
         // STKATTRn_ID, which matches the parameter choice in getConvertedValueString.
         this.stkattr1NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
         this.stkattr2NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
         this.stkattr3NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ?");
         this.stkattr4NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?");
         this.stkattr5NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ?");
         this.projNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
         this.deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
         this.accNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCCUSTSUPP WHERE ACC_ID = ? AND ORG_ID = ?");
         this.hsNameStatement = connection.prepareStatement("SELECT NAME FROM STKHS WHERE HS_ID = ?");
         this.dlycodeNameStatement = connection.prepareStatement("SELECT NAME FROM DLYCODE WHERE DLYCODE_ID = ?");
         this.dlytypeNameStatement = connection.prepareStatement("SELECT NAME FROM DLYTYPE WHERE DLYTYPE_ID = ?");
         this.dlyzoneNameStatement = connection.prepareStatement("SELECT NAME FROM EP_ZONE WHERE ZONE_ID = ?");
         this.uomNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
         // Runs the same SQL as uomNameStatement, but it is bound from the row's UOM_ID instead of
         // UOM and has its own cache, so the two columns never share entries.
         this.uomIdNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
         this.assortmentIdNameStatement = connection.prepareStatement("SELECT NAME FROM ASSORTMENT WHERE ASSORTMENT_ID = ?");
         // The brand, CATn, name, model and UOM_ID statements all read one STKMAS field for the
         // row's STK_ID, so their results are stock-item values rather than lookups in a separate
         // name table.
         this.brandIdStatement = connection.prepareStatement("SELECT BRAND_ID FROM STKMAS WHERE STK_ID = ?");
         this.cat1IdStatement = connection.prepareStatement("SELECT CAT1_ID FROM STKMAS WHERE STK_ID = ?");
         this.cat2IdStatement = connection.prepareStatement("SELECT CAT2_ID FROM STKMAS WHERE STK_ID = ?");
         this.cat3IdStatement = connection.prepareStatement("SELECT CAT3_ID FROM STKMAS WHERE STK_ID = ?");
         this.cat4IdStatement = connection.prepareStatement("SELECT CAT4_ID FROM STKMAS WHERE STK_ID = ?");
         this.cat5IdStatement = connection.prepareStatement("SELECT CAT5_ID FROM STKMAS WHERE STK_ID = ?");
         this.cat6IdStatement = connection.prepareStatement("SELECT CAT6_ID FROM STKMAS WHERE STK_ID = ?");
         this.cat7IdStatement = connection.prepareStatement("SELECT CAT7_ID FROM STKMAS WHERE STK_ID = ?");
         this.cat8IdStatement = connection.prepareStatement("SELECT CAT8_ID FROM STKMAS WHERE STK_ID = ?");
         this.stkNameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS WHERE STK_ID = ?");
         this.stkModelStatement = connection.prepareStatement("SELECT MODEL FROM STKMAS WHERE STK_ID = ?");
         this.uomIdStatement = connection.prepareStatement("SELECT UOM_ID FROM STKMAS WHERE STK_ID = ?");
         this.vipNameStatement = connection.prepareStatement("SELECT NAME FROM POS_VIP_MAS WHERE VIP_ID = ?");
         this.shopNameStatement = connection.prepareStatement("SELECT SHOP_NAME FROM POS_SHOP_MAS WHERE SHOP_ID = ?");
         // Registration comes only after all thirty prepares. If any prepareStatement throws, none
         // of the statements is added to the list, and close then has nothing to release.
         this.preparedStatements.add(this.storeNameStatement);
         this.preparedStatements.add(this.stkattr1NameStatement);
         this.preparedStatements.add(this.stkattr2NameStatement);
         this.preparedStatements.add(this.stkattr3NameStatement);
         this.preparedStatements.add(this.stkattr4NameStatement);
         this.preparedStatements.add(this.stkattr5NameStatement);
         this.preparedStatements.add(this.projNameStatement);
         this.preparedStatements.add(this.deptNameStatement);
         this.preparedStatements.add(this.accNameStatement);
         this.preparedStatements.add(this.hsNameStatement);
         this.preparedStatements.add(this.dlycodeNameStatement);
         this.preparedStatements.add(this.dlytypeNameStatement);
         this.preparedStatements.add(this.dlyzoneNameStatement);
         this.preparedStatements.add(this.uomNameStatement);
         this.preparedStatements.add(this.uomIdNameStatement);
         this.preparedStatements.add(this.assortmentIdNameStatement);
         this.preparedStatements.add(this.brandIdStatement);
         this.preparedStatements.add(this.cat1IdStatement);
         this.preparedStatements.add(this.cat2IdStatement);
         this.preparedStatements.add(this.cat3IdStatement);
         this.preparedStatements.add(this.cat4IdStatement);
         this.preparedStatements.add(this.cat5IdStatement);
         this.preparedStatements.add(this.cat6IdStatement);
         this.preparedStatements.add(this.cat7IdStatement);
         this.preparedStatements.add(this.cat8IdStatement);
         this.preparedStatements.add(this.stkNameStatement);
         this.preparedStatements.add(this.stkModelStatement);
         this.preparedStatements.add(this.uomIdStatement);
         this.preparedStatements.add(this.vipNameStatement);
         this.preparedStatements.add(this.shopNameStatement);
      } catch (Throwable throwable) {
         // Construction never fails outward. After an error, the statement fields not yet assigned
         // stay null, and a conversion that reaches one of them throws inside
         // getConvertedValueString, which then returns the raw cell text.
         throwable.printStackTrace();
      }

   }

   /**
    * Returns display text for one cell. column names the target column and value is the cell's own
    * value, while the lookup keys come from columnToValueMapping (the same row), with ORG_ID
    * falling back to parameterMap. The cell value is never bound into a query; it only decides the
    * empty case and serves as the fallback text.
    */
   public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
      ResultSet resultSet = null;

      try {
         // A null or empty cell yields an empty string without touching the caches or the
         // database, and this holds even for columns the method does not convert.
         if (value != null && value.toString().length() != 0) {
            // ORG_ID is taken from the row first, then from the parameter map, then "". For
            // example, a row without ORG_ID, with parameter ORG_ID "01", binds "01" for DEPT_NAME
            // and ACC_NAME, the only columns that use it.
            String orgId = (String)(columnToValueMapping.get("ORG_ID") == null ? parameterMap.get("ORG_ID") == null ? "" : (String)parameterMap.get("ORG_ID") : (String)columnToValueMapping.get("ORG_ID"));
            // Each cast requires the row to hold these keys as Strings. A value of another type
            // throws ClassCastException, which the outer catch turns into the raw cell text.
            String storeId = (String)columnToValueMapping.get("STORE_ID");
            String projId = (String)columnToValueMapping.get("PROJ_ID");
            String deptId = (String)columnToValueMapping.get("DEPT_ID");
            String accId = (String)columnToValueMapping.get("ACC_ID");
            String hsId = (String)columnToValueMapping.get("HS_ID");
            String dlytypeId = (String)columnToValueMapping.get("DLYTYPE_ID");
            String dlycodeId = (String)columnToValueMapping.get("DLYCODE_ID");
            String dlyzoneId = (String)columnToValueMapping.get("DLYZONE_ID");
            String stkId = (String)columnToValueMapping.get("STK_ID");
            String stkattr1Id = (String)columnToValueMapping.get("STKATTR1_ID");
            String stkattr1 = (String)columnToValueMapping.get("STKATTR1");
            String stkattr2Id = (String)columnToValueMapping.get("STKATTR2_ID");
            String stkattr2 = (String)columnToValueMapping.get("STKATTR2");
            String stkattr3Id = (String)columnToValueMapping.get("STKATTR3_ID");
            String stkattr3 = (String)columnToValueMapping.get("STKATTR3");
            String stkattr4Id = (String)columnToValueMapping.get("STKATTR4_ID");
            String stkattr4 = (String)columnToValueMapping.get("STKATTR4");
            String stkattr5Id = (String)columnToValueMapping.get("STKATTR5_ID");
            String stkattr5 = (String)columnToValueMapping.get("STKATTR5");
            String uom = (String)columnToValueMapping.get("UOM");
            String uomId = (String)columnToValueMapping.get("UOM_ID");
            String assortmentId = (String)columnToValueMapping.get("ASSORTMENT_ID");
            String vipId = (String)columnToValueMapping.get("VIP_ID");
            String shopId = (String)columnToValueMapping.get("SHOP_ID");
            // The branch chain sets these four together: the column's cache, its prepared
            // statement, the first bind value and the second bind value. The second bind value
            // stays null for single-parameter queries, and that also decides the shape of the
            // cache key.
            Map<String, String> targetMapping;
            PreparedStatement targetStatement;
            String statementFirstParameter;
            String statementSecondParameter;
            if ("STORE_NAME".equals(column)) {
               targetMapping = this.storeIdToStoreNameMapping;
               targetStatement = this.storeNameStatement;
               // Missing keys become "" rather than null, so the query still runs and its answer
               // is cached under the empty key.
               statementFirstParameter = storeId == null ? "" : storeId;
               statementSecondParameter = null;
            } else if ("STKATTR1_NAME".equals(column)) {
               targetMapping = this.stkattr1IdToStkattr1NameMapping;
               targetStatement = this.stkattr1NameStatement;
               // Because the scope is the row's STK_ID, the same attribute code can resolve to
               // different names for different stock items.
               statementFirstParameter = stkattr1 == null ? "" : stkattr1;
               statementSecondParameter = stkId == null ? "" : stkId;
            } else if ("STKATTR2_NAME".equals(column)) {
               targetMapping = this.stkattr2IdToStkattr2NameMapping;
               targetStatement = this.stkattr2NameStatement;
               statementFirstParameter = stkattr2 == null ? "" : stkattr2;
               statementSecondParameter = stkId == null ? "" : stkId;
            } else if ("STKATTR3_NAME".equals(column)) {
               targetMapping = this.stkattr3IdToStkattr3NameMapping;
               targetStatement = this.stkattr3NameStatement;
               // STKATTR3 to STKATTR5 are scoped by the row's matching STKATTRn_ID instead of
               // STK_ID.
               statementFirstParameter = stkattr3 == null ? "" : stkattr3;
               statementSecondParameter = stkattr3Id == null ? "" : stkattr3Id;
            } else if ("STKATTR4_NAME".equals(column)) {
               targetMapping = this.stkattr4IdToStkattr4NameMapping;
               targetStatement = this.stkattr4NameStatement;
               statementFirstParameter = stkattr4 == null ? "" : stkattr4;
               statementSecondParameter = stkattr4Id == null ? "" : stkattr4Id;
            } else if ("STKATTR5_NAME".equals(column)) {
               targetMapping = this.stkattr5IdToStkattr5NameMapping;
               targetStatement = this.stkattr5NameStatement;
               statementFirstParameter = stkattr5 == null ? "" : stkattr5;
               statementSecondParameter = stkattr5Id == null ? "" : stkattr5Id;
            } else if ("PROJ_NAME".equals(column)) {
               targetMapping = this.projIdToProjNameMapping;
               targetStatement = this.projNameStatement;
               statementFirstParameter = projId == null ? "" : projId;
               statementSecondParameter = null;
            } else if ("DEPT_NAME".equals(column)) {
               targetMapping = this.deptIdToDeptNameMapping;
               targetStatement = this.deptNameStatement;
               statementFirstParameter = deptId == null ? "" : deptId;
               // Department and account names are the only lookups scoped by organisation, so only
               // their cache keys include orgId.
               statementSecondParameter = orgId;
            } else if ("ACC_NAME".equals(column)) {
               targetMapping = this.accIdToAccNameMapping;
               targetStatement = this.accNameStatement;
               statementFirstParameter = accId == null ? "" : accId;
               statementSecondParameter = orgId;
            } else if ("UOM_NAME".equals(column)) {
               targetMapping = this.uomToUomNameMapping;
               targetStatement = this.uomNameStatement;
               // UOM_NAME and UOM_ID_NAME run the same query but read different row keys, UOM and
               // UOM_ID.
               statementFirstParameter = uom == null ? "" : uom;
               statementSecondParameter = null;
            } else if ("UOM_ID_NAME".equals(column)) {
               targetMapping = this.uomIdToUomIdNameMapping;
               targetStatement = this.uomIdNameStatement;
               statementFirstParameter = uomId == null ? "" : uomId;
               statementSecondParameter = null;
            } else if ("HS_NAME".equals(column)) {
               targetMapping = this.hsIdToHsNameMapping;
               targetStatement = this.hsNameStatement;
               statementFirstParameter = hsId == null ? "" : hsId;
               statementSecondParameter = null;
            } else if ("DLYTYPE_NAME".equals(column)) {
               targetMapping = this.dlytypeIdToDlytypeNameMapping;
               targetStatement = this.dlytypeNameStatement;
               statementFirstParameter = dlytypeId == null ? "" : dlytypeId;
               statementSecondParameter = null;
            } else if ("DLYCODE_NAME".equals(column)) {
               targetMapping = this.dlycodeIdToDlycodeNameMapping;
               targetStatement = this.dlycodeNameStatement;
               statementFirstParameter = dlycodeId == null ? "" : dlycodeId;
               statementSecondParameter = null;
            } else if ("DLYZONE_NAME".equals(column)) {
               targetMapping = this.dlyzoneIdToDlyzoneNameMapping;
               targetStatement = this.dlyzoneNameStatement;
               statementFirstParameter = dlyzoneId == null ? "" : dlyzoneId;
               statementSecondParameter = null;
            } else if ("ASSORTMENT_NAME".equals(column)) {
               targetMapping = this.assortmentToAssortmentNameMapping;
               targetStatement = this.assortmentIdNameStatement;
               statementFirstParameter = assortmentId == null ? "" : assortmentId;
               statementSecondParameter = null;
            } else if ("BRAND_ID".equals(column)) {
               // From here through UOM_ID, the result is a STKMAS field for the row's stock item,
               // so all these columns depend on STK_ID being present in the row.
               targetMapping = this.stkIdTobrandIdMapping;
               targetStatement = this.brandIdStatement;
               statementFirstParameter = stkId == null ? "" : stkId;
               statementSecondParameter = null;
            } else if ("CAT1_ID".equals(column)) {
               targetMapping = this.stkIdToCat1IdMapping;
               targetStatement = this.cat1IdStatement;
               statementFirstParameter = stkId == null ? "" : stkId;
               statementSecondParameter = null;
            } else if ("CAT2_ID".equals(column)) {
               targetMapping = this.stkIdToCat2IdMapping;
               targetStatement = this.cat2IdStatement;
               statementFirstParameter = stkId == null ? "" : stkId;
               statementSecondParameter = null;
            } else if ("CAT3_ID".equals(column)) {
               targetMapping = this.stkIdToCat3IdMapping;
               targetStatement = this.cat3IdStatement;
               statementFirstParameter = stkId == null ? "" : stkId;
               statementSecondParameter = null;
            } else if ("CAT4_ID".equals(column)) {
               targetMapping = this.stkIdToCat4IdMapping;
               targetStatement = this.cat4IdStatement;
               statementFirstParameter = stkId == null ? "" : stkId;
               statementSecondParameter = null;
            } else if ("CAT5_ID".equals(column)) {
               targetMapping = this.stkIdToCat5IdMapping;
               targetStatement = this.cat5IdStatement;
               statementFirstParameter = stkId == null ? "" : stkId;
               statementSecondParameter = null;
            } else if ("CAT6_ID".equals(column)) {
               targetMapping = this.stkIdToCat6IdMapping;
               targetStatement = this.cat6IdStatement;
               statementFirstParameter = stkId == null ? "" : stkId;
               statementSecondParameter = null;
            } else if ("CAT7_ID".equals(column)) {
               targetMapping = this.stkIdToCat7IdMapping;
               targetStatement = this.cat7IdStatement;
               statementFirstParameter = stkId == null ? "" : stkId;
               statementSecondParameter = null;
            } else if ("CAT8_ID".equals(column)) {
               targetMapping = this.stkIdToCat8IdMapping;
               targetStatement = this.cat8IdStatement;
               statementFirstParameter = stkId == null ? "" : stkId;
               statementSecondParameter = null;
            } else if ("STK_NAME".equals(column)) {
               targetMapping = this.stkIdToNameMapping;
               targetStatement = this.stkNameStatement;
               statementFirstParameter = stkId == null ? "" : stkId;
               statementSecondParameter = null;
            } else if ("STK_MODEL".equals(column)) {
               targetMapping = this.stkIdToModelMapping;
               targetStatement = this.stkModelStatement;
               statementFirstParameter = stkId == null ? "" : stkId;
               statementSecondParameter = null;
            } else if ("UOM_ID".equals(column)) {
               targetMapping = this.stkIdToUomIdMapping;
               targetStatement = this.uomIdStatement;
               statementFirstParameter = stkId == null ? "" : stkId;
               statementSecondParameter = null;
            } else if ("VIP_NAME".equals(column)) {
               targetMapping = this.vipIdToNameMapping;
               targetStatement = this.vipNameStatement;
               statementFirstParameter = vipId == null ? "" : vipId;
               statementSecondParameter = null;
            } else {
               // Any column outside the supported set is passed through as the cell's text. value
               // is already known to be non-null here, so the null branch is never taken.
               if (!"SHOP_NAME".equals(column)) {
                  return value == null ? null : value.toString();
               }

               targetMapping = this.shopIdToNameMapping;
               targetStatement = this.shopNameStatement;
               statementFirstParameter = shopId == null ? "" : shopId;
               statementSecondParameter = null;
            }

            // A non-null entry under the first parameter alone counts as a hit. For
            // single-parameter columns this is exactly the stored key, so cached names are served
            // without building the combined key.
            if (targetMapping.get(statementFirstParameter) != null) {
               return (String)targetMapping.get(statementFirstParameter);
            } else {
               // cache key joins both parameters with a backspace separator
               String combinedKey = statementFirstParameter + (statementSecondParameter == null ? "" : "\b" + statementSecondParameter);
               // For example, DEPT_NAME with DEPT_ID "D1" and orgId "O1" uses the key "D1\bO1",
               // while STORE_NAME with STORE_ID "S1" uses just "S1". A present key that holds null
               // records an earlier miss, and the query is skipped.
               if (targetMapping.containsKey(combinedKey)) {
                  // For a remembered miss, the current cell's own text is returned, so two cells
                  // with the same key can show different text. A stored name is returned
                  // unchanged.
                  return targetMapping.get(combinedKey) == null ? (value == null ? "" : value.toString()) : (String)targetMapping.get(combinedKey);
               } else {
                  // Parameters are rebound on every call because the statement is reused.
                  // Single-parameter statements have only position 1, so position 2 is set only
                  // when a second value exists.
                  targetStatement.setString(1, statementFirstParameter);
                  if (statementSecondParameter != null) {
                     targetStatement.setString(2, statementSecondParameter);
                  }

                  // The statement's toString is printed to standard output for every key that is
                  // not yet cached.
                  System.out.println(targetStatement.toString());
                  // execute returns false when the statement yields no result set. The current
                  // cell text is then cached as the answer, so later cells with the same key get
                  // this first cell's text rather than their own.
                  if (!targetStatement.execute()) {
                     statementSecondParameter = value == null ? "" : value.toString();
                     targetMapping.put(combinedKey, statementSecondParameter);
                     return statementSecondParameter;
                  } else {
                     // The result set is kept in the outer variable so that the finally block can
                     // close it after the return value is chosen.
                     resultSet = targetStatement.getResultSet();
                     // Only the first column of the first row is used, and any further rows are
                     // ignored.
                     if (resultSet != null && resultSet.next()) {
                        statementSecondParameter = resultSet.getString(1);
                        // When the row's column is SQL NULL, "" is cached and returned. Unlike a
                        // missing row, this blanks the cell for this key and for every later cell
                        // with the same key.
                        String returnValue = statementSecondParameter == null ? "" : statementSecondParameter;
                        targetMapping.put(combinedKey, returnValue);
                        return returnValue;
                     } else {
                        // When no row is found, the miss is cached as null and the raw cell value is
                        // returned, so a later cell with the same key gets its own value back.
                        statementSecondParameter = value == null ? "" : value.toString();
                        targetMapping.put(combinedKey, null);
                        return statementSecondParameter;
                     }
                  }
               }
            }
         } else {
            return "";
         }
      } catch (Throwable throwable) {
         // Any failure, such as a null statement, a cast error or an SQLException, is logged at
         // the level from EpbGlobalSetting and reported through EpbExceptionMessenger. Nothing is
         // cached for that key, so the next cell with the same key runs the query again.
         Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
         EpbExceptionMessenger.showExceptionMessage(throwable);
         // The cell falls back to its own text, so a failed lookup shows the raw value instead of
         // an error marker.
         return value == null ? null : value.toString();
      } finally {
         // The result set is closed on every exit path and is skipped when it was never opened, as
         // in cached returns and fallbacks. The prepared statement itself stays open for later
         // calls.
         try {
            if (resultSet != null) {
               resultSet.close();
               resultSet = null;
            }
         } catch (Throwable closeThrowable) {
            closeThrowable.printStackTrace();
         }

      }
   }

   /**
    * Finalization releases the statements if close was never called explicitly. Under JDBC,
    * closing an already closed Statement has no effect, so an explicit close before finalization
    * does not conflict with this call.
    */
   @Override
   protected void finalize() throws Throwable {
      super.finalize();
      this.close();
   }

   /**
    * Closes the registered statements in registration order. The loop sits inside one try, so an
    * exception from one close ends the loop and leaves the statements after it unclosed. After
    * close, any uncached conversion throws on its closed statement and falls back to the raw cell
    * text, while cached keys still answer.
    */
   public void close() {
      try {
         Iterator<PreparedStatement> iterator = this.preparedStatements.iterator();

         while(iterator.hasNext()) {
            PreparedStatement stmt = iterator.next();
            stmt.close();
         }
      } catch (Throwable throwable) {
         throwable.printStackTrace();
      }

   }

   /**
    * Each prepared lookup stays null until the constructor assigns it. Each is used by exactly one
    * column branch in getConvertedValueString and is reused there, not closed.
    */
   private PreparedStatement storeNameStatement = null;
   private PreparedStatement stkattr1NameStatement = null;
   private PreparedStatement stkattr2NameStatement = null;
   private PreparedStatement stkattr3NameStatement = null;
   private PreparedStatement stkattr4NameStatement = null;
   private PreparedStatement stkattr5NameStatement = null;
   private PreparedStatement projNameStatement = null;
   private PreparedStatement deptNameStatement = null;
   private PreparedStatement accNameStatement = null;
   private PreparedStatement hsNameStatement = null;
   private PreparedStatement dlycodeNameStatement = null;
   private PreparedStatement dlytypeNameStatement = null;
   private PreparedStatement dlyzoneNameStatement = null;
   private PreparedStatement uomNameStatement = null;
   private PreparedStatement uomIdNameStatement = null;
   private PreparedStatement assortmentIdNameStatement = null;
   private PreparedStatement brandIdStatement = null;
   private PreparedStatement cat1IdStatement = null;
   private PreparedStatement cat2IdStatement = null;
   private PreparedStatement cat3IdStatement = null;
   private PreparedStatement cat4IdStatement = null;
   private PreparedStatement cat5IdStatement = null;
   private PreparedStatement cat6IdStatement = null;
   private PreparedStatement cat7IdStatement = null;
   private PreparedStatement cat8IdStatement = null;
   private PreparedStatement stkNameStatement = null;
   private PreparedStatement stkModelStatement = null;
   private PreparedStatement uomIdStatement = null;
   private PreparedStatement vipNameStatement = null;
   private PreparedStatement shopNameStatement = null;
   /**
    * Holds the statements that close releases. It is filled only after every prepare has
    * succeeded.
    */
   private final List<PreparedStatement> preparedStatements = new ArrayList<>();
   /**
    * Per-column caches that live as long as the instance and are never cleared or bounded. A key
    * maps to the looked-up text, to the cell text stored after an execute without a result set, or
    * to null for a query that found no row. The key is the first parameter alone, or the first
    * joined with the second.
    */
   private final Map<String, String> storeIdToStoreNameMapping = new HashMap<>();
   private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<>();
   private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<>();
   private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<>();
   private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<>();
   private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<>();
   private final Map<String, String> projIdToProjNameMapping = new HashMap<>();
   private final Map<String, String> deptIdToDeptNameMapping = new HashMap<>();
   private final Map<String, String> accIdToAccNameMapping = new HashMap<>();
   private final Map<String, String> hsIdToHsNameMapping = new HashMap<>();
   private final Map<String, String> dlycodeIdToDlycodeNameMapping = new HashMap<>();
   private final Map<String, String> dlytypeIdToDlytypeNameMapping = new HashMap<>();
   private final Map<String, String> dlyzoneIdToDlyzoneNameMapping = new HashMap<>();
   private final Map<String, String> uomToUomNameMapping = new HashMap<>();
   private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<>();
   private final Map<String, String> assortmentToAssortmentNameMapping = new HashMap<>();
   /**
    * These caches are keyed by stock id and hold STKMAS field values such as brand, category,
    * name, model and unit id, not names from separate tables.
    */
   private final Map<String, String> stkIdTobrandIdMapping = new HashMap<>();
   private final Map<String, String> stkIdToCat1IdMapping = new HashMap<>();
   private final Map<String, String> stkIdToCat2IdMapping = new HashMap<>();
   private final Map<String, String> stkIdToCat3IdMapping = new HashMap<>();
   private final Map<String, String> stkIdToCat4IdMapping = new HashMap<>();
   private final Map<String, String> stkIdToCat5IdMapping = new HashMap<>();
   private final Map<String, String> stkIdToCat6IdMapping = new HashMap<>();
   private final Map<String, String> stkIdToCat7IdMapping = new HashMap<>();
   private final Map<String, String> stkIdToCat8IdMapping = new HashMap<>();
   private final Map<String, String> stkIdToNameMapping = new HashMap<>();
   private final Map<String, String> stkIdToModelMapping = new HashMap<>();
   private final Map<String, String> stkIdToUomIdMapping = new HashMap<>();
   private final Map<String, String> vipIdToNameMapping = new HashMap<>();
   private final Map<String, String> shopIdToNameMapping = new HashMap<>();
}
