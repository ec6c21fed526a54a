/*
 * Turns codes on a line row into display names for store, option, the five stock attributes, unit
 * and source code, and caches each answer per column. The constructor prepares nine statements on
 * the engine's shared connection and registers them for close(). getConvertedValueString maps the
 * column name to a statement, a cache and one or two key values taken from the row's reference
 * map, with ORG_ID taken from the parameter map. It then checks a composite cache key before
 * querying. Source-code names come from EpbCommonSysUtility rather than a statement and have their
 * own cache. Rows with no match show the original cell text.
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
 * 將明細行中的代碼（倉庫、選項、屬性、單位、來源代碼）轉換為名稱，並快取查詢結果。
 * 
 */
public class FgrlineRenderingConvertor implements RenderingConvertor {

	/**
	 * A statement stays null if an earlier prepare in the constructor throws, and a lookup through
	 * it ends in the catch block and returns null.
	 */
	private PreparedStatement storeNameStatement = null;
	private PreparedStatement optNameStatement = null;
	private PreparedStatement stkattr1NameStatement = null;
	private PreparedStatement stkattr2NameStatement = null;
	private PreparedStatement stkattr3NameStatement = null;
	private PreparedStatement stkattr4NameStatement = null;
	private PreparedStatement stkattr5NameStatement = null;	
	private PreparedStatement uomNameStatement = null;	
	private PreparedStatement uomIdNameStatement = null;
	
	/**
	 * Filled in the constructor's prepare order, and only after all nine prepares succeed.
	 */
	private final List<PreparedStatement> preparedStatements = new ArrayList<>();

	// storeId->storeName
	private final Map<String, String> storeIdToStoreNameMapping = new HashMap<>();

	// optId,orgId->optName
	private final Map<String, String> optIdToOptNameMapping = new HashMap<>();

	// stkattr1,stkId->stkattr1Name
	private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<>();

	// stkattr2,stkId->stkattr2Name
	private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<>();

	// stkattr3Id,stkattr3->stkattr3Name
	private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<>();
	
	// stkattr4Id,stkattr4->stkattr4Name
	private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<>();
	
	// stkattr5Id,stkattr5->stkattr5Name
	private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<>();
	
	// uomId->uomIdName
	private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<>();

	// uom->uomName
	private final Map<String, String> uomToUomNameMapping = new HashMap<>();
	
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
			// A null or empty cell returns "" before any key is read.
			if (originalValue == null || originalValue.toString().length() == 0) {
				return "";
			}
			// orgId is used only as the second key of the OPT_NAME lookup.
			String orgId = (String) parameterMap.get("ORG_ID");
			
			String storeId = (String) referenceMap.get("STORE_ID");
			String optId = (String) referenceMap.get("OPT_ID");
			String stkattr3Id = (String) referenceMap.get("STKATTR3_ID");
			String stkattr4Id = (String) referenceMap.get("STKATTR4_ID");
			String stkattr5Id = (String) referenceMap.get("STKATTR5_ID");			

			String stkattr1 = (String) referenceMap.get("STKATTR1");
			String stkattr2 = (String) referenceMap.get("STKATTR2");
			String stkattr3 = (String) referenceMap.get("STKATTR3");
			String stkattr4 = (String) referenceMap.get("STKATTR4");
			String stkattr5 = (String) referenceMap.get("STKATTR5");		

			String uom = (String) referenceMap.get("UOM");
			String uomId = (String) referenceMap.get("UOM_ID");
			String stkId = (String) referenceMap.get("STK_ID");	
			
			String srcCode = (String) referenceMap.get("SRC_CODE");

			PreparedStatement statement = null;
			String primaryKeyValue = null;
			String secondaryKeyValue = null;
			Map<String, String> cachedValues = null;
			
			// Attributes 1 and 2 pair the attribute code with STK_ID, while attributes 3 to 5 pair
			// the attribute id with the code. Each order matches the parameter order of the SQL
			// prepared in the constructor.
			if ("STORE_NAME".equals(columnName)) {
				cachedValues = this.storeIdToStoreNameMapping;
				statement = storeNameStatement;
				primaryKeyValue = (storeId == null) ? "" : storeId;
				secondaryKeyValue = null;
			} else if ("OPT_NAME".equals(columnName)) {
				cachedValues = this.optIdToOptNameMapping;
				statement = optNameStatement;
				primaryKeyValue = (optId == null) ? "" : optId;
				secondaryKeyValue = orgId;
			} else if ("STKATTR1_NAME".equals(columnName)) {
				cachedValues = this.stkattr1IdToStkattr1NameMapping;
				statement = stkattr1NameStatement;
				primaryKeyValue = (stkattr1 == null) ? "" : stkattr1;
				secondaryKeyValue = (stkId == null) ? "" : stkId;
			} else if ("STKATTR2_NAME".equals(columnName)) {
				cachedValues = this.stkattr2IdToStkattr2NameMapping;
				statement = stkattr2NameStatement;
				primaryKeyValue = (stkattr2 == null) ? "" : stkattr2;
				secondaryKeyValue = (stkId == null) ? "" : stkId;
			} else if ("STKATTR3_NAME".equals(columnName)) {
				cachedValues = this.stkattr3IdToStkattr3NameMapping;
				statement = stkattr3NameStatement;
				primaryKeyValue = (stkattr3Id == null) ? "" : stkattr3Id;
				secondaryKeyValue = (stkattr3 == null) ? "" : stkattr3;
			} else if ("STKATTR4_NAME".equals(columnName)) {
				cachedValues = this.stkattr4IdToStkattr4NameMapping;
				statement = stkattr4NameStatement;
				primaryKeyValue = (stkattr4Id == null) ? "" : stkattr4Id;
				secondaryKeyValue = (stkattr4 == null) ? "" : stkattr4;
			} else if ("STKATTR5_NAME".equals(columnName)) {
				cachedValues = this.stkattr5IdToStkattr5NameMapping;
				statement = stkattr5NameStatement;
				primaryKeyValue = (stkattr5Id == null) ? "" : stkattr5Id;
				secondaryKeyValue = (stkattr5 == null) ? "" : stkattr5;
			}else if ("UOM_NAME".equals(columnName)) {
				//uom的名稱
				cachedValues = uomToUomNameMapping;
				// This binds the row's UOM value into the same UOM_ID query that UOM_ID_NAME uses.
				statement = uomNameStatement;
				primaryKeyValue = (uom == null) ? "" : uom;
				secondaryKeyValue = null;
			}else if ("UOM_ID_NAME".equals(columnName)) {
				//uomId的名稱
				cachedValues = uomIdToUomIdNameMapping;
				statement = uomIdNameStatement;
				primaryKeyValue = (uomId == null) ? "" : uomId;
				secondaryKeyValue = null;
			}else if ("SRC_CODE_NAME".equals(columnName)) {
				//來源代碼的名稱
				String result = null;
				// containsKey means a null name from getAppName is still cached and not fetched
				// again. The key is the raw SRC_CODE value, which may be null because HashMap
				// allows a null key.
				if (srcCodeToSrcCodeNameMapping.containsKey(srcCode)) {
					result = srcCodeToSrcCodeNameMapping.get(srcCode);
				}else {
					result = EpbCommonSysUtility.getAppName("", srcCode);
					srcCodeToSrcCodeNameMapping.put(srcCode, result);
				}
				return result;
				
			} else {
				// Unrecognised columns return null without a query.
				return null;
			}
			
			
			// The two values are joined with a backspace. For example, STKATTR1 "RED" with STK_ID
			// "A01" gives "RED\bA01", and "AB"+"C" stays apart from "A"+"BC" as long as neither
			// value contains a backspace. Single-key lookups use the primary value alone.
			String cachedKey = primaryKeyValue + ((secondaryKeyValue == null) ? "" : "\b" + secondaryKeyValue);
			// Stored values are never null, so a present key always yields a usable name.
			if (cachedValues.containsKey(cachedKey)) {
				return cachedValues.get(cachedKey);
			}
				
			// Parameters are rebound on the shared statement on every cache miss, and the unit and
			// store lookups bind only the first one.
			statement.setString(1, primaryKeyValue);
			if (secondaryKeyValue != null) {
				statement.setString(2, secondaryKeyValue);
			}
			
			// The statement's text form is printed to standard output on each cache miss, and
			// cache hits print nothing.
			System.out.println(statement.toString());
			// A false result means no result set. Like an empty result set, this caches the cell
			// text under the composite key.
			if (statement.execute() == false) {
				/*
				 * 找不到資料
				 */
				String result = (originalValue == null) ? "" : originalValue.toString();
				cachedValues.put(cachedKey, result);
				return result;
			} else {
				resultSet = statement.getResultSet();
				if (resultSet == null || resultSet.next() == false) {
					/*
					 * 找不到資料
					 */
					String result = (originalValue == null) ? "" : originalValue.toString();
					cachedValues.put(cachedKey, result);
					return result;
				} else {
					// Only the first row's first column is used, and a SQL NULL name is cached as
					// "".
					String result = resultSet.getString(1);
					result = (result == null) ? "" : result;
					cachedValues.put(cachedKey, result);
					return result;
				}
			}
		} catch (Throwable ex) {
			// Failures are logged and shown to the user, and the method returns null without
			// caching, so the same key queries again next time.
			Logger.getLogger(this.getClass().getName()).
					log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
			EpbExceptionMessenger.showExceptionMessage(ex);
		} finally {
			// The result set is closed on every path, while the statement stays open for reuse.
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
	 * The loop stops at the first close that throws, and the remaining statements are left open.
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
	 * All nine statements are added to the list only after every prepare succeeds. If any prepare
	 * throws, none are registered and close() then releases nothing.
	 */
	public FgrlineRenderingConvertor() {
		super();
		try {
			Connection conn = Engine.getSharedConnection();
			storeNameStatement = conn.prepareStatement(
					"SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
			optNameStatement = conn.prepareStatement(
					"SELECT DESCRIPTION FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?");

			// Attribute 1 and 2 names depend on the stock item, so both take the code first and
			// STK_ID second.
			stkattr1NameStatement = conn.prepareStatement(
					"SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
			stkattr2NameStatement = conn.prepareStatement(
					"SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
			// Attributes 3 to 5 take the attribute id first and the code second.
			stkattr3NameStatement = conn.prepareStatement(
					"SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ?");
			stkattr4NameStatement = conn.prepareStatement(
					"SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?");
			stkattr5NameStatement = conn.prepareStatement(
					"SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?");			
			// Both unit statements share this SQL; UOM_NAME binds the row's UOM value and
			// UOM_ID_NAME binds its UOM_ID value.
			uomNameStatement = conn.prepareStatement(
					"SELECT NAME FROM STKUOM WHERE UOM_ID = ?");			
			uomIdNameStatement = conn.prepareStatement(
					"SELECT NAME FROM STKUOM WHERE UOM_ID = ?");

			this.preparedStatements.add(storeNameStatement);
			this.preparedStatements.add(optNameStatement);
			this.preparedStatements.add(stkattr1NameStatement);
			this.preparedStatements.add(stkattr2NameStatement);
			this.preparedStatements.add(stkattr3NameStatement);
			this.preparedStatements.add(stkattr4NameStatement);
			this.preparedStatements.add(stkattr5NameStatement);
			this.preparedStatements.add(uomNameStatement);
			this.preparedStatements.add(uomIdNameStatement);
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
	}
}
