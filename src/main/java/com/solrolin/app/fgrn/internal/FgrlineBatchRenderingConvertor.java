/*
 * Turns a unit code on a row into its display name for the UOM_NAME and UOM_ID_NAME columns, and
 * caches each answer per column. The constructor prepares two STKUOM queries on the engine's
 * shared connection. getConvertedValueString picks a statement and a cache by column name, takes
 * the key from the row's reference map, and checks the cache before it queries. A unit with no
 * matching row shows the cell's original text. close(), also run from finalize, closes the
 * registered statements but not the connection.
 */
package com.solrolin.app.fgrn.internal;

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
 * 將單位代碼轉換為單位名稱，並快取查詢結果。
 * 
 */
public class FgrlineBatchRenderingConvertor implements RenderingConvertor {

	/**
	 * A lookup through a statement left null because preparing failed throws inside the try, so
	 * the call is reported and returns null.
	 */
	private PreparedStatement uomNameStatement = null;	
	private PreparedStatement uomIdNameStatement = null;

	/**
	 * close() walks this list; it stays empty unless every prepare in the constructor succeeds.
	 */
	private final List<PreparedStatement> preparedStatements = new ArrayList<>();
	
	// uomId->uomIdName
	private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<>();

	// uom->uomName
	private final Map<String, String> uomToUomNameMapping = new HashMap<>();	

	/**
	 * super.finalize() runs before close(), so the statements are released when the collector
	 * reclaims an instance that no caller closed.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		this.close();
	}

	/**
	 * Only the overload that takes a column name is implemented; this one always throws.
	 */
	@Override
	public String getConvertedValueString(Object originalValue, Map<String, Object> referenceMap, Map<String, Object> parameterMap) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public String getConvertedValueString(String columnName, Object originalValue, Map<String, Object> referenceMap, Map<String, Object> parameterMap) {
		
		ResultSet resultSet = null;
		
		try {
			// A null or empty cell renders as "" without touching the cache or the database.
			if (originalValue == null || originalValue.toString().length() == 0) {
				return "";
			}
			
			String uom = (String) referenceMap.get("UOM");
			String uomId = (String) referenceMap.get("UOM_ID");
			
			PreparedStatement statement = null;
			String primaryKeyValue = null;
			String secondaryKeyValue = null;
			Map<String, String> cachedValues = null;
			
			// Each column has its own cache, so a key answered for UOM_NAME does not answer
			// UOM_ID_NAME. A missing reference value becomes the key "".
			if ("UOM_NAME".equals(columnName)) {
				//uom的名稱
				cachedValues = uomToUomNameMapping;
				statement = uomNameStatement;
				primaryKeyValue = (uom == null) ? "" : uom;
				secondaryKeyValue = null;
			}else if ("UOM_ID_NAME".equals(columnName)) {
				//uomId的名稱
				cachedValues = uomIdToUomIdNameMapping;
				statement = uomIdNameStatement;
				primaryKeyValue = (uomId == null) ? "" : uomId;
				secondaryKeyValue = null;
			}else {
				return null;
			}
			
			// Stored values are never null, because every put below stores either the cell text or
			// a query result mapped from null to "". A present key is therefore always a hit.
			if (cachedValues.get(primaryKeyValue) != null) {
				return cachedValues.get(primaryKeyValue);
			}
			
			statement.setString(1, primaryKeyValue);
			if (secondaryKeyValue != null) {
				statement.setString(2, secondaryKeyValue);
			}
			
			// A false result means no result set. Like an empty result set, this caches and
			// returns the cell text; for example, a unit code with no STKUOM row shows as the code
			// itself.
			if (statement.execute() == false) {
				/*
				 * 找不到資料
				 */
				String result = (originalValue == null) ? "" : originalValue.toString();
				cachedValues.put(primaryKeyValue, result);
				return result;
			} else {
				resultSet = statement.getResultSet();
				if (resultSet == null || resultSet.next() == false) {
					/*
					 * 找不到資料
					 */
					String result = (originalValue == null) ? "" : originalValue.toString();
					cachedValues.put(primaryKeyValue, result);
					return result;
				} else {
					// Only the first row's first column is used, and a SQL NULL name is cached as
					// "".
					String result = resultSet.getString(1);
					result = (result == null) ? "" : result;
					cachedValues.put(primaryKeyValue, result);
					return result;
				}
			}
		} catch (Throwable ex) {
			// A failure is logged and shown through the messenger, and the method returns null.
			// Nothing is cached, so the next call with the same key queries again.
			Logger.getLogger(this.getClass().getName()).
					log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
			EpbExceptionMessenger.showExceptionMessage(ex);
		} finally {
			// The result set is closed on every path, including the early returns, while the
			// statement stays open for later calls.
			try {
				if (resultSet != null) {
					resultSet.close();
					resultSet = null;
				}
			} catch (Throwable ex) {
				ex.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * The loop stops at the first close that throws, so statements after it in the list stay open.
	 */
	public void close() {
		try {
			for (PreparedStatement ps : this.preparedStatements) {
				ps.close();
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Both statements are added to the list only after both prepare calls succeed. If either
	 * throws, the error is printed and the instance is still built.
	 */
	public FgrlineBatchRenderingConvertor() {
		try {
			Connection conn = Engine.getSharedConnection();
			uomNameStatement = conn.prepareStatement(
					"SELECT NAME FROM STKUOM WHERE UOM_ID = ?");			
			uomIdNameStatement = conn.prepareStatement(
					"SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
			this.preparedStatements.add(uomNameStatement);
			this.preparedStatements.add(uomIdNameStatement);
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}
}
