/*
 * Turns a stock id into its name or model, and a source code into its application name, for
 * display, caching each answer. The constructor prepares two STKMAS queries on the engine's shared
 * connection. getConvertedValueString picks a statement and a cache from the column name, keyed
 * only by the row's STK_ID, and falls back to the cell's original text when no row matches.
 * close(), also run from finalize, closes the prepared statements.
 */
package com.solrolin.app.fgrn.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonSysUtility;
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
 * 將貨品代碼轉換為名稱或型號，將來源代碼轉換為名稱，並快取查詢結果。
 * 
 */
public class InvqtyRenderingConvertor implements RenderingConvertor {

	/**
	 * These stay null if preparing fails, and a lookup through a null statement is reported and
	 * returns null.
	 */
	private PreparedStatement nameStatement = null;
	private PreparedStatement modelStatement = null;

	
	/**
	 * close() walks this list; it is filled only after both prepares succeed.
	 */
	private final List<PreparedStatement> preparedStatements = new ArrayList<>();

	// stkId->model
	private final Map<String, String> stkIdToModelMapping = new HashMap<>();

	// stkId->name
	private final Map<String, String> stkIdToNameMapping = new HashMap<>();

	//srcCode->srcCodeName
	private final Map<String, String> srcCodeToSrcCodeNameMapping = new HashMap<>();	
	
	/**
	 * close() runs after super.finalize() when the collector reclaims the instance.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		this.close();
	}

	/**
	 * Only the column-aware overload is implemented; this one always throws.
	 */
	@Override
	public String getConvertedValueString(Object originalValue, Map<String, Object> referenceMap, Map<String, Object> parameterMap) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public String getConvertedValueString(String columnName, Object originalValue, Map<String, Object> referenceMap, Map<String, Object> parameterMap) {
		ResultSet resultSet = null;
		try {
			// A null or empty cell returns "" before any lookup.
			if (originalValue == null || originalValue.toString().length() == 0) {
				return "";
			}
			
			String stkId = (String) referenceMap.get("STK_ID");
			String srcCode = (String) referenceMap.get("SRC_CODE");

			PreparedStatement statement = null;
			String primaryKeyValue = null;
			String secondaryKeyValue = null;
			Map<String, String> cachedValues = null;
			
			// NAME and MODEL keep separate caches keyed by STK_ID alone, so one id gets two
			// independent entries. The cell value only serves as the fallback text.
			if ("NAME".equals(columnName)) {
				cachedValues = this.stkIdToNameMapping;
				statement = nameStatement;
				primaryKeyValue = (stkId == null) ? "" : stkId;
				secondaryKeyValue = null;
			} else if ("MODEL".equals(columnName)) {
				cachedValues = this.stkIdToModelMapping;
				statement = modelStatement;
				primaryKeyValue = (stkId == null) ? "" : stkId;
				secondaryKeyValue = null;
			} else if ("SRC_CODE_NAME".equals(columnName)) {
				//來源代碼的名稱
				String result = null;
				// containsKey caches even a null name from getAppName, and a null SRC_CODE is a
				// valid HashMap key.
				if (srcCodeToSrcCodeNameMapping.containsKey(srcCode)) {
					result = srcCodeToSrcCodeNameMapping.get(srcCode);
				}else {
					result = EpbCommonSysUtility.getAppName("", srcCode);
					srcCodeToSrcCodeNameMapping.put(srcCode, result);
				}
				return result;
			}else {
				// Unrecognised columns return null without a query.
				return null;
			}
			
			// Stored values are never null, so any cached stock id is answered here without a
			// query.
			if (cachedValues.get(primaryKeyValue) != null) {
				return cachedValues.get(primaryKeyValue);
			}
			
			statement.setString(1, primaryKeyValue);
			if (secondaryKeyValue != null) {
				statement.setString(2, secondaryKeyValue);
			}
			
			// With no result set, or an empty one, the cell text is cached; a stock id missing
			// from STKMAS therefore shows as the original value.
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
					// Only the first row's first column is used, and a SQL NULL is cached as "".
					String result = resultSet.getString(1);
					result = (result == null) ? "" : result;
					cachedValues.put(primaryKeyValue, result);
					return result;
				}
			}
		} catch (Throwable ex) {
			// A failure returns null without caching, so the same stock id queries again on the
			// next call.
			Logger.getLogger(this.getClass().getName()).
					log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
			EpbExceptionMessenger.showExceptionMessage(ex);
		} finally {
			// The result set is closed on every path, while the statements stay open for reuse.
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
	 * The loop stops at the first close that throws.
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
	 * Both statements are registered only after both prepares succeed; a failure is printed and
	 * leaves the list empty.
	 */
	public InvqtyRenderingConvertor() {
		super();
		try {
			Connection conn = Engine.getSharedConnection();
			nameStatement = conn.prepareStatement(
					"SELECT NAME FROM STKMAS WHERE STK_ID = ?");
			modelStatement = conn.prepareStatement(
					"SELECT MODEL FROM STKMAS WHERE STK_ID = ?");


			this.preparedStatements.add(nameStatement);
			this.preparedStatements.add(modelStatement);
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}
}
