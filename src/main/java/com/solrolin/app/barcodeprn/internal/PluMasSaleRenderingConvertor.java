/*
 * Supplies display values for the STKATTR1REF1, BAR_CODE1 and BAR_CODE2 columns by looking them up
 * in the database for the row's STK_ID. The constructor prepares one statement per column on the
 * engine's shared connection. Each getConvertedValueString call rebinds parameters on the matching
 * statement, reads the first column of the first row, and records the result in a per-column map
 * keyed by stock id. Statements stay open across calls until close releases them, and finalize
 * also calls close.
 */
package com.solrolin.app.barcodeprn.internal;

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
 *
 * Rendering Convertor Class
 */
public class PluMasSaleRenderingConvertor implements RenderingConvertor {

  /**
   * Runs close after the superclass finalizer, so the prepared statements are released when the
   * object is collected.
   */
  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    close();
  }

  /**
   * Function for obtaining the converted value string
   * @param column
   * @param value
   *            Value
   * @param columnToValueMapping
   *                            Column to Value mapping
   * @param parameterMap
   *                    Parameter Map
   * @return String
   */
  @Override
  public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
    PreparedStatement ps = null;
    Map<String, String> stkIdToAttrMapping = null;
    ResultSet rs = null;
    String key = null;
    String rtnValue = null;

    try {
      // STK_ID and STKATTR1 come from the current row's values; a null stock id is bound and
      // cached as an empty string.
      String stkId = (String) columnToValueMapping.get("STK_ID");
      String stkattr1 = (String) columnToValueMapping.get("STKATTR1");

      if ("STKATTR1REF1".equals(column)) {
        ps = stkattr1ref1Statement;
        stkIdToAttrMapping = stkIdToStkattr1Ref1Mapping;
        // The cache key is the stock id alone, even though this query also filters on STKATTR1.
        key = (stkId == null ? "" : stkId);
        ps.setString(1, key);
        ps.setString(2, (stkattr1 == null ? "" : stkattr1));
      } else if ("BAR_CODE1".equals(column)) {
        ps = barcode1Statement;
        stkIdToAttrMapping = stkIdToBarcode1Mapping;
        key = (stkId == null ? "" : stkId);
        ps.setString(1, key);
      } else if ("BAR_CODE2".equals(column)) {
        ps = barcode2Statement;
        stkIdToAttrMapping = stkIdToBarcode2Mapping;
        key = (stkId == null ? "" : stkId);
        ps.setString(1, key);
      } else {
        // Any other column name is not handled here and yields null.
        return null;
      }
      
      System.out.println(ps.toString());
      // execute returns false when the statement produced no result set; in that case, and below
      // when no row matches, the incoming value's text (or an empty string for null) is returned
      // and cached.
      if (!ps.execute()) {
        String rtnValueX = (value == null ? "" : value.toString());
        stkIdToAttrMapping.put(key, rtnValueX);
        return rtnValueX;
      }

      rs = ps.getResultSet();
      if (rs == null || !rs.next()) {
        String rtnValueX = (value == null ? "" : value.toString());
        stkIdToAttrMapping.put(key, rtnValueX);
        return rtnValueX;
      } else {
        // Only the first column of the first row is used; a database NULL becomes an empty string.
        rtnValue = rs.getString(1);
        rtnValue = (rtnValue == null ? "" : rtnValue);
        stkIdToAttrMapping.put(key, rtnValue);
        return rtnValue;
      }
    } catch (Throwable ex) {
      Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
      // Errors are logged and shown to the user, and null is returned.
      return null;
    } finally {
      // Only the result set is closed; the statement is kept for reuse by later calls.
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
      } catch (Throwable ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
    * Function for obtaining the converted value string
    * @param value
    *            Value
    * @param columnToValueMapping
    *                            Column to Value mapping
    * @param parameterMap
    *                    Parameter Map
    * @return String
    */
  @Override
  public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
    // Only the column-aware overload is implemented; this one always throws.
    throw new UnsupportedOperationException("Not supported yet.");
  }

  /**
   * Function for closing the prepared statements
   */
  public void close() {
    try {
      // Closes each statement the constructor managed to add to the list.
      for (PreparedStatement ps : preparedStatements) {
        ps.close();
      }
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Constructor of PluMasSaleRenderingConvertor, default constructor
   */
  public PluMasSaleRenderingConvertor() {
    // Field initializers run before this body even though they are declared below it, so the list
    // exists when statements are added; if preparation fails, the exception is printed and the
    // remaining statements stay null and unlisted.
    try {
      Connection sharedConnection = Engine.getSharedConnection();
      stkattr1ref1Statement = sharedConnection.prepareStatement("SELECT STKATTR1_REF1 FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ");
      barcode1Statement = sharedConnection.prepareStatement("SELECT BAR_CODE1 FROM STKMAS WHERE STK_ID = ? ");
      barcode2Statement = sharedConnection.prepareStatement("SELECT BAR_CODE2 FROM STKMAS WHERE STK_ID = ? ");

      preparedStatements.add(stkattr1ref1Statement);
      preparedStatements.add(barcode1Statement);
      preparedStatements.add(barcode2Statement);
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
  }
  private PreparedStatement stkattr1ref1Statement = null;
  private PreparedStatement barcode1Statement = null;
  private PreparedStatement barcode2Statement = null;
  private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
  private final Map<String, String> stkIdToStkattr1Ref1Mapping = new HashMap<String, String>();
  private final Map<String, String> stkIdToBarcode1Mapping = new HashMap<String, String>();
  private final Map<String, String> stkIdToBarcode2Mapping = new HashMap<String, String>();
}
