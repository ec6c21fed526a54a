/*
 * Turns cell values of report rows into display text, chosen by column name. Code columns are
 * resolved to names or stock master fields through prepared SQL lookups. DIFF_ columns are
 * computed from the row's recorded and actual quantities and prices. The constructor prepares
 * every lookup statement once on the engine's shared connection. getConvertedValueString then
 * picks a statement and a per-column cache for the column, builds the query parameters from the
 * row map (taking ORG_ID from the parameter map when the row lacks it), and caches each answer so
 * a repeated key is answered from memory. close, also reached from finalize, releases the
 * statements.
 */
package com.solrolin.app.invtaken.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Implements RenderingConvertor, so the rendering side calls getConvertedValueString once per
 * cell. One instance owns thirty prepared statements and thirty-one caches; the statements are
 * created up front and the caches fill lazily.
 */
public class CustomRenderingConvertor implements RenderingConvertor
{
	/**
	 * Returns the display string for one cell. column selects the branch; value is the cell's own
	 * value, used for the empty check and as fallback text; columnToValueMapping is the whole row,
	 * where lookup keys are read; parameterMap is consulted only for ORG_ID. The result is "" for
	 * an empty value, a formatted number for DIFF_ columns, looked-up text for name and attribute
	 * columns, and value.toString() for any other column or after an error.
	 */
	public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap)
	{
		// Declared outside the try so the finally block can close the result set of whichever
		// lookup ran.
		ResultSet resultSet = null;

		try
		{
			// Empty cells return before any lookup or arithmetic: a null value, or one whose
			// toString is empty, yields "", even for DIFF_ columns whose result does not use value
			// itself.
			if (value == null || value.toString().length() == 0)
			{
				return "";
			}
			else
			{
				// ORG_ID is taken from the row first, then from parameterMap, else "". It is never
				// null, so the DEPT_NAME and STORE_NAME branches always bind a second parameter.
				String orgId = columnToValueMapping.get("ORG_ID") == null ? (parameterMap.get("ORG_ID") == null ? "" : (String)parameterMap.get("ORG_ID")) : (String)columnToValueMapping.get("ORG_ID");
				// Row values are cast to String; a value of another type throws ClassCastException
				// here, and the catch turns that into the value.toString() fallback. A missing key
				// gives null, which the branches below replace with "" before binding.
				String projId = (String)columnToValueMapping.get("PROJ_ID");
				String deptId = (String)columnToValueMapping.get("DEPT_ID");
				String stkId = (String)columnToValueMapping.get("STK_ID");
				String stkattr1 = (String)columnToValueMapping.get("STKATTR1");
				String stkattr2 = (String)columnToValueMapping.get("STKATTR2");
				String stkattr3Id = (String)columnToValueMapping.get("STKATTR3_ID");
				String stkattr3 = (String)columnToValueMapping.get("STKATTR3");
				String stkattr4Id = (String)columnToValueMapping.get("STKATTR4_ID");
				String stkattr4 = (String)columnToValueMapping.get("STKATTR4");
				String stkattr5Id = (String)columnToValueMapping.get("STKATTR5_ID");
				String stkattr5 = (String)columnToValueMapping.get("STKATTR5");
				String uom = (String)columnToValueMapping.get("UOM");
				String srcCode = (String)columnToValueMapping.get("SRC_CODE");
				String brandId = (String)columnToValueMapping.get("BRAND_ID");
				String cat1Id = (String)columnToValueMapping.get("CAT1_ID");
				String cat2Id = (String)columnToValueMapping.get("CAT2_ID");
				String cat3Id = (String)columnToValueMapping.get("CAT3_ID");
				String cat4Id = (String)columnToValueMapping.get("CAT4_ID");
				String cat5Id = (String)columnToValueMapping.get("CAT5_ID");
				String cat6Id = (String)columnToValueMapping.get("CAT6_ID");
				String cat7Id = (String)columnToValueMapping.get("CAT7_ID");
				String cat8Id = (String)columnToValueMapping.get("CAT8_ID");
				String storeId = (String)columnToValueMapping.get("STORE_ID");
				String whId = (String)columnToValueMapping.get("WH_ID");

				// Each lookup branch sets these four together: the cache for that column, the
				// statement to run on a miss, the first bind value and, for two-placeholder
				// queries only, the second. key2 staying null marks a one-placeholder statement
				// and decides below whether parameter 2 is bound.
				Map<String, String> mapping;
				PreparedStatement preparedStatement;
				String key;
				String key2;

				// Branches match the exact, case-sensitive column name, and the first match wins.
				if ("STKATTR1_NAME".equals(column))
				{
					mapping = stkattr1IdToStkattr1NameMapping;
					preparedStatement = stkattr1NameStatement;
					// STKATTR1 and STKATTR2 names are scoped to the stock item, so the stock id is
					// the second part of both the cache key and the query.
					key = stkattr1 == null ? "" : stkattr1;
					key2 = stkId == null ? "" : stkId;
				}
				else if ("STKATTR2_NAME".equals(column))
				{
					mapping = stkattr2IdToStkattr2NameMapping;
					preparedStatement = stkattr2NameStatement;
					key = stkattr2 == null ? "" : stkattr2;
					key2 = stkId == null ? "" : stkId;
				}
				else if ("STKATTR3_NAME".equals(column))
				{
					// Attributes 3 to 5 pair the attribute value with the row's matching
					// STKATTRn_ID column instead of the stock id.
					mapping = stkattr3IdToStkattr3NameMapping;
					preparedStatement = stkattr3NameStatement;
					key = stkattr3 == null ? "" : stkattr3;
					key2 = stkattr3Id == null ? "" : stkattr3Id;
				}
				else if ("STKATTR4_NAME".equals(column))
				{
					mapping = stkattr4IdToStkattr4NameMapping;
					preparedStatement = stkattr4NameStatement;
					key = stkattr4 == null ? "" : stkattr4;
					key2 = stkattr4Id == null ? "" : stkattr4Id;
				}
				else if ("STKATTR5_NAME".equals(column))
				{
					mapping = stkattr5IdToStkattr5NameMapping;
					preparedStatement = stkattr5NameStatement;
					key = stkattr5 == null ? "" : stkattr5;
					key2 = stkattr5Id == null ? "" : stkattr5Id;
				}
				else if ("PROJ_NAME".equals(column))
				{
					mapping = projIdToProjNameMapping;
					// PROJ_NAME, UOM_NAME and WH_NAME are one-part lookups, so their cache key is
					// the id alone.
					preparedStatement = projNameStatement;
					key = projId == null ? "" : projId;
					key2 = null;
				}
				else if ("DEPT_NAME".equals(column))
				{
					mapping = deptIdToDeptNameMapping;
					preparedStatement = deptNameStatement;
					key = deptId == null ? "" : deptId;
					key2 = orgId;
				}
				else if ("UOM_NAME".equals(column))
				{
					mapping = uomToUomNameMapping;
					preparedStatement = uomNameStatement;
					key = uom == null ? "" : uom;
					key2 = null;
				}
				else if ("STORE_NAME".equals(column))
				{
					mapping = storeIdToStoreNameMapping;
					preparedStatement = storeNameStatement;
					key = storeId == null ? "" : storeId;
					key2 = orgId;
				}
				else if ("DIFF_UOM_QTY".equals(column))
				{
					// Commas are stripped so grouped text such as "1,200" parses, and a missing
					// entry counts as 0. With UOM_QTY "1,200" and ACT_UOM_QTY "1,150" the result
					// is 1150 - 1200 = -50, formatted with the shared quantity format. Text that
					// is still not numeric throws NumberFormatException and ends in the catch.
					BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", ""));
					BigDecimal actUomQty = columnToValueMapping.get("ACT_UOM_QTY") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("ACT_UOM_QTY").toString().replaceAll(",", ""));
					BigDecimal diffUomQty = actUomQty.subtract(uomQty);

					return EpbSharedObjects.getQuantityFormat().format(diffUomQty);
				}
				else if ("DIFF_STK_QTY".equals(column))
				{
					BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
					BigDecimal actStkQty = columnToValueMapping.get("ACT_STK_QTY") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("ACT_STK_QTY").toString().replaceAll(",", ""));
					BigDecimal diffStkQty = actStkQty.subtract(stkQty);

					return EpbSharedObjects.getQuantityFormat().format(diffStkQty);
				}
				else if ("DIFF_VALUE".equals(column))
				{
					// The value difference is (ACT_STK_QTY - STK_QTY) * COST_PRICE, for example (8
					// - 10) * 2.50 = -5.00 before formatting, and it uses the amount format rather
					// than the quantity format.
					BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
					BigDecimal actStkQty = columnToValueMapping.get("ACT_STK_QTY") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("ACT_STK_QTY").toString().replaceAll(",", ""));
					BigDecimal costPrice = columnToValueMapping.get("COST_PRICE") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("COST_PRICE").toString().replaceAll(",", ""));
					BigDecimal diffStkQty = actStkQty.subtract(stkQty);
					BigDecimal diffValue = diffStkQty.multiply(costPrice);

					return EpbSharedObjects.getAmountFormat().format(diffValue);
				}
				else if ("DIFF_RETAIL_AMT".equals(column))
				{
					// Same shape as DIFF_VALUE but priced at RETAIL_NET_PRICE; a missing price
					// makes the result 0.
					BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
					BigDecimal actStkQty = columnToValueMapping.get("ACT_STK_QTY") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("ACT_STK_QTY").toString().replaceAll(",", ""));
					BigDecimal retailPrice = columnToValueMapping.get("RETAIL_NET_PRICE") == null ? new BigDecimal("0") : new BigDecimal(columnToValueMapping.get("RETAIL_NET_PRICE").toString().replaceAll(",", ""));
					BigDecimal diffStkQty = actStkQty.subtract(stkQty);
					BigDecimal diffRetailAmt = diffStkQty.multiply(retailPrice);

					return EpbSharedObjects.getAmountFormat().format(diffRetailAmt);
				}
				else if ("SRC_CODE_NAME".equals(column))
				{
					// Source code names are not read through a prepared statement: they come from
					// EpbCommonSysUtility.getAppName and are cached by the bare srcCode, which may
					// be null because HashMap accepts a null key.
					String srcCodeName;

					if (srcCodeToSrcCodeNameMapping.containsKey(srcCode))
					{
						srcCodeName = srcCodeToSrcCodeNameMapping.get(srcCode);
					}
					else
					{
						srcCodeName = EpbCommonSysUtility.getAppName("", srcCode);
						srcCodeToSrcCodeNameMapping.put(srcCode, srcCodeName);
					}

					mapping = null;
					preparedStatement = null;
					key = null;
					key2 = null;

					return srcCodeName;
				}
				else if ("NAME".equals(column))
				{
					// NAME, MODEL, BRAND_ID and CAT1_ID to CAT8_ID each read one column of STKMAS
					// by stock id into a separate cache, so one stock id costs one query per such
					// column.
					mapping = stkIdToNameMapping;
					preparedStatement = stkNameStatement;
					key = stkId == null ? "" : stkId;
					key2 = null;
				}
				else if ("MODEL".equals(column))
				{
					mapping = stkIdToModelMapping;
					preparedStatement = stkModelStatement;
					key = stkId == null ? "" : stkId;
					key2 = null;
				}
				else if ("BRAND_ID".equals(column))
				{
					mapping = stkIdToBrandIdMapping;
					preparedStatement = brandStatement;
					key = stkId == null ? "" : stkId;
					key2 = null;
				}
				else if ("CAT1_ID".equals(column))
				{
					mapping = stkIdToCat1IdMapping;
					preparedStatement = cat1Statement;
					key = stkId == null ? "" : stkId;
					key2 = null;
				}
				else if ("CAT2_ID".equals(column))
				{
					mapping = stkIdToCat2IdMapping;
					preparedStatement = cat2Statement;
					key = stkId == null ? "" : stkId;
					key2 = null;
				}
				else if ("CAT3_ID".equals(column))
				{
					mapping = stkIdToCat3IdMapping;
					preparedStatement = cat3Statement;
					key = stkId == null ? "" : stkId;
					key2 = null;
				}
				else if ("CAT4_ID".equals(column))
				{
					mapping = stkIdToCat4IdMapping;
					preparedStatement = cat4Statement;
					key = stkId == null ? "" : stkId;
					key2 = null;
				}
				else if ("CAT5_ID".equals(column))
				{
					mapping = stkIdToCat5IdMapping;
					preparedStatement = cat5Statement;
					key = stkId == null ? "" : stkId;
					key2 = null;
				}
				else if ("CAT6_ID".equals(column))
				{
					mapping = stkIdToCat6IdMapping;
					preparedStatement = cat6Statement;
					key = stkId == null ? "" : stkId;
					key2 = null;
				}
				else if ("CAT7_ID".equals(column))
				{
					mapping = stkIdToCat7IdMapping;
					preparedStatement = cat7IdStatement;
					key = stkId == null ? "" : stkId;
					key2 = null;
				}
				else if ("CAT8_ID".equals(column))
				{
					mapping = stkIdToCat8IdMapping;
					preparedStatement = cat8Statement;
					key = stkId == null ? "" : stkId;
					key2 = null;
				}
				else if ("BRAND_NAME".equals(column))
				{
					// BRAND_NAME and the CATn_NAME columns resolve the row's own BRAND_ID or
					// CATn_ID value, not one fetched by the branches above.
					mapping = brandIdToBrandNameMapping;
					preparedStatement = brandNameStatement;
					key = brandId == null ? "" : brandId;
					key2 = null;
				}
				else if ("CAT1_NAME".equals(column))
				{
					mapping = cat1IdToCat1NameMapping;
					preparedStatement = cat1NameStatement;
					key = cat1Id == null ? "" : cat1Id;
					key2 = null;
				}
				else if ("CAT2_NAME".equals(column))
				{
					mapping = cat2IdToCat2NameMapping;
					preparedStatement = cat2NameStatement;
					key = cat2Id == null ? "" : cat2Id;
					key2 = null;
				}
				else if ("CAT3_NAME".equals(column))
				{
					mapping = cat3IdToCat3NameMapping;
					preparedStatement = cat3NameStatement;
					key = cat3Id == null ? "" : cat3Id;
					key2 = null;
				}
				else if ("CAT4_NAME".equals(column))
				{
					mapping = cat4IdToCat4NameMapping;
					preparedStatement = cat4NameStatement;
					key = cat4Id == null ? "" : cat4Id;
					key2 = null;
				}
				else if ("CAT5_NAME".equals(column))
				{
					mapping = cat5IdToCat5NameMapping;
					preparedStatement = cat5NameStatement;
					key = cat5Id == null ? "" : cat5Id;
					key2 = null;
				}
				else if ("CAT6_NAME".equals(column))
				{
					mapping = cat6IdToCat6NameMapping;
					preparedStatement = cat6NameStatement;
					key = cat6Id == null ? "" : cat6Id;
					key2 = null;
				}
				else if ("CAT7_NAME".equals(column))
				{
					mapping = cat7IdToCat7NameMapping;
					preparedStatement = cat7NameStatement;
					key = cat7Id == null ? "" : cat7Id;
					key2 = null;
				}
				else if ("CAT8_NAME".equals(column))
				{
					mapping = cat8IdToCat8NameMapping;
					preparedStatement = cat8NameStatement;
					key = cat8Id == null ? "" : cat8Id;
					key2 = null;
				}
				else if ("WH_NAME".equals(column))
				{
					mapping = whIdToWhNameMapping;
					preparedStatement = whNameStatement;
					key = whId == null ? "" : whId;
					key2 = null;
				}
				else
				{
					// Columns not listed above pass through as text; value is non-null here, so
					// this returns its toString.
					return value == null ? null : value.toString();
				}

				// cache key; '\b' separates the two lookup parts
				String combinedKey = key + (key2 == null ? "" : '\b' + key2);

				// Any cached entry, whether a found name or an earlier fallback, is returned
				// without touching the database.
				if (mapping.containsKey(combinedKey))
				{
					return mapping.get(combinedKey);
				}
				// Parameters are rebound on every miss because one statement object serves all
				// rows of its column; parameter 2 is bound only when key2 is set, matching the
				// two-placeholder queries.
				preparedStatement.setString(1, key);
				if (key2 != null)
				{
					preparedStatement.setString(2, key2);
				}
				// Every database lookup prints the statement's toString to standard output; what
				// that text shows depends on the JDBC driver.
				System.out.println( preparedStatement.toString() );
				// execute returns false when the statement yields no result set; the row's own
				// value then becomes the cached answer for this key.
				if (!preparedStatement.execute())
				{
					String valueString = value == null ? "" : value.toString();
					mapping.put(combinedKey, valueString);
					return valueString;
				}
				resultSet = preparedStatement.getResultSet();
				// No matching row also falls back to the cell's value, and that value is cached,
				// so later rows with the same key get this row's value rather than their own.
				if (resultSet == null || !resultSet.next())
				{
					String valueString = value == null ? "" : value.toString();
					mapping.put(combinedKey, valueString);
					return valueString;
				}
				// Only the first column of the first row is read; a database NULL becomes "" and
				// is cached like any other name.
				String string = resultSet.getString(1);
				String smoothedString = string == null ? "" : string;
				mapping.put(combinedKey, smoothedString);
				return smoothedString;
			}
		}
		catch (Throwable throwable)
		{
			// Errors are logged at the configured level and shown to the user through
			// EpbExceptionMessenger, then the cell falls back to its raw text. Nothing is cached
			// on this path, so the same key is tried again on the next call.
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return value == null ? null : value.toString();
		}
		finally
		{
			try
			{
				// Runs on every return path, including cache hits where resultSet is still null; a
				// close failure is only printed and does not replace the method's return value.
				if (resultSet != null)
				{
					resultSet.close();
					resultSet = null;
				}
			}
			catch (Throwable throwable)
			{
				throwable.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Calls close when the object is collected, so statements are released even if no caller
	 * invokes close; this relies on finalization, which the JVM may run late or not at all.
	 */
	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
		this.close();
	}
	
	/**
	 * Closes each statement registered in preparedStatements, leaving the shared connection they
	 * came from open. One try wraps the whole loop, so the first statement whose close throws ends
	 * it after printing the trace. After close, cache hits still answer, but misses fail on the
	 * closed statements and fall back to the raw value.
	 */
	public void close()
	{
		try {
			for (PreparedStatement pstmt: preparedStatements) {
				pstmt.close();
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * One statement per lookup column, prepared once in the constructor and reused for every row.
	 * A field stays null if preparing it, or any statement before it, failed.
	 */
	private PreparedStatement stkattr1NameStatement = null;
	private PreparedStatement stkattr2NameStatement = null;
	private PreparedStatement stkattr3NameStatement = null;
	private PreparedStatement stkattr4NameStatement = null;
	private PreparedStatement stkattr5NameStatement = null;
	private PreparedStatement projNameStatement = null;
	private PreparedStatement deptNameStatement = null;
	private PreparedStatement uomNameStatement = null;
	private PreparedStatement stkNameStatement = null;
	private PreparedStatement stkModelStatement = null;
	private PreparedStatement brandStatement = null;
	private PreparedStatement cat1Statement = null;
	private PreparedStatement cat2Statement = null;
	private PreparedStatement cat3Statement = null;
	private PreparedStatement cat4Statement = null;
	private PreparedStatement cat5Statement = null;
	private PreparedStatement cat6Statement = null;
	private PreparedStatement cat7IdStatement = null;
	private PreparedStatement cat8Statement = null;
	private PreparedStatement brandNameStatement = null;
	private PreparedStatement cat1NameStatement = null;
	private PreparedStatement cat2NameStatement = null;
	private PreparedStatement cat3NameStatement = null;
	private PreparedStatement cat4NameStatement = null;
	private PreparedStatement cat5NameStatement = null;
	private PreparedStatement cat6NameStatement = null;
	private PreparedStatement cat7NameStatement = null;
	private PreparedStatement cat8NameStatement = null;
	private PreparedStatement storeNameStatement = null;
	private PreparedStatement whNameStatement = null;
	/**
	 * Holds the statements for close(). It is filled only after all thirty prepares succeed, so a
	 * constructor failure leaves it empty and close then releases nothing.
	 */
	private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
	
	/**
	 * Per-column caches from lookup key (two-part keys joined with '\b') to display text. They
	 * grow for the life of the instance and are never cleared. They are plain HashMaps, so
	 * concurrent calls would need outside synchronization.
	 */
	private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
	private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
	private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
	private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
	private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
	private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
	private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
	private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
	/**
	 * Unlike the other caches, this one is keyed by the bare srcCode and filled from getAppName
	 * rather than from a statement.
	 */
	private final Map<String, String> srcCodeToSrcCodeNameMapping = new HashMap<String, String>();
	private final Map<String, String> stkIdToNameMapping = new HashMap<String, String>();
	private final Map<String, String> stkIdToModelMapping = new HashMap<String, String>();
	private final Map<String, String> stkIdToBrandIdMapping = new HashMap<String, String>();
	private final Map<String, String> stkIdToCat1IdMapping = new HashMap<String, String>();
	private final Map<String, String> stkIdToCat2IdMapping = new HashMap<String, String>();
	private final Map<String, String> stkIdToCat3IdMapping = new HashMap<String, String>();
	private final Map<String, String> stkIdToCat4IdMapping = new HashMap<String, String>();
	private final Map<String, String> stkIdToCat5IdMapping = new HashMap<String, String>();
	private final Map<String, String> stkIdToCat6IdMapping = new HashMap<String, String>();
	private final Map<String, String> stkIdToCat7IdMapping = new HashMap<String, String>();
	private final Map<String, String> stkIdToCat8IdMapping = new HashMap<String, String>();
	private final Map<String, String> brandIdToBrandNameMapping = new HashMap<String, String>();
	private final Map<String, String> cat1IdToCat1NameMapping = new HashMap<String, String>();
	private final Map<String, String> cat2IdToCat2NameMapping = new HashMap<String, String>();
	private final Map<String, String> cat3IdToCat3NameMapping = new HashMap<String, String>();
	private final Map<String, String> cat4IdToCat4NameMapping = new HashMap<String, String>();
	private final Map<String, String> cat5IdToCat5NameMapping = new HashMap<String, String>();
	private final Map<String, String> cat6IdToCat6NameMapping = new HashMap<String, String>();
	private final Map<String, String> cat7IdToCat7NameMapping = new HashMap<String, String>();
	private final Map<String, String> cat8IdToCat8NameMapping = new HashMap<String, String>();
	private final Map<String, String> storeIdToStoreNameMapping = new HashMap<String, String>();
	private final Map<String, String> whIdToWhNameMapping = new HashMap<String, String>();


	/**
	 * Prepares all lookups on Engine.getSharedConnection() with ? placeholders, so key values are
	 * bound as parameters rather than spliced into the SQL. A failure is printed, not thrown, so
	 * the object is still created. A cache miss whose statement is null then throws
	 * NullPointerException on setString, which getConvertedValueString turns into the raw-value
	 * fallback.
	 */
	public CustomRenderingConvertor()
	{
		try
		{
			Connection connection = Engine.getSharedConnection();

			// The five attribute queries and the DEPT_ID and STORE_ID queries take two
			// placeholders. Their branches must set key2, and all other branches must leave it
			// null, or binding fails.
			stkattr1NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
			stkattr2NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
			stkattr3NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ?");
			stkattr4NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?");
			stkattr5NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ?");
			projNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
			deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
			uomNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
			stkNameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS WHERE STK_ID = ?");
			stkModelStatement = connection.prepareStatement("SELECT MODEL FROM STKMAS WHERE STK_ID = ?");
			brandStatement = connection.prepareStatement("SELECT BRAND_ID FROM STKMAS WHERE STK_ID = ?");
			cat1Statement = connection.prepareStatement("SELECT CAT1_ID FROM STKMAS WHERE STK_ID = ?");
			cat2Statement = connection.prepareStatement("SELECT CAT2_ID FROM STKMAS WHERE STK_ID = ?");
			cat3Statement = connection.prepareStatement("SELECT CAT3_ID FROM STKMAS WHERE STK_ID = ?");
			cat4Statement = connection.prepareStatement("SELECT CAT4_ID FROM STKMAS WHERE STK_ID = ?");
			cat5Statement = connection.prepareStatement("SELECT CAT5_ID FROM STKMAS WHERE STK_ID = ?");
			cat6Statement = connection.prepareStatement("SELECT CAT6_ID FROM STKMAS WHERE STK_ID = ?");
			cat7IdStatement = connection.prepareStatement("SELECT CAT7_ID FROM STKMAS WHERE STK_ID = ?");
			cat8Statement = connection.prepareStatement("SELECT CAT8_ID FROM STKMAS WHERE STK_ID = ?");
			brandNameStatement = connection.prepareStatement("SELECT NAME FROM STKBRAND WHERE BRAND_ID = ?");
			cat1NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT1 WHERE CAT1_ID = ?");
			cat2NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT2 WHERE CAT2_ID = ?");
			cat3NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT3 WHERE CAT3_ID = ?");
			cat4NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT4 WHERE CAT4_ID = ?");
			cat5NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT5 WHERE CAT5_ID = ?");
			cat6NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT6 WHERE CAT6_ID = ?");
			cat7NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT7 WHERE CAT7_ID = ?");
			cat8NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT8 WHERE CAT8_ID = ?");
			storeNameStatement = connection.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ? AND ORG_ID = ?");
			whNameStatement = connection.prepareStatement("SELECT NAME FROM WHMAS WHERE WH_ID = ?");
			
			// collected so that close() can release them
			preparedStatements.add(stkattr1NameStatement);
			preparedStatements.add(stkattr2NameStatement);
			preparedStatements.add(stkattr3NameStatement);
			preparedStatements.add(stkattr4NameStatement);
			preparedStatements.add(stkattr5NameStatement);
			preparedStatements.add(projNameStatement);
			preparedStatements.add(deptNameStatement);
			preparedStatements.add(uomNameStatement);
			preparedStatements.add(stkNameStatement);
			preparedStatements.add(stkModelStatement);
			preparedStatements.add(brandStatement);
			preparedStatements.add(cat1Statement);
			preparedStatements.add(cat2Statement);
			preparedStatements.add(cat3Statement);
			preparedStatements.add(cat4Statement);
			preparedStatements.add(cat5Statement);
			preparedStatements.add(cat6Statement);
			preparedStatements.add(cat7IdStatement);
			preparedStatements.add(cat8Statement);
			preparedStatements.add(brandNameStatement);
			preparedStatements.add(cat1NameStatement);
			preparedStatements.add(cat2NameStatement);
			preparedStatements.add(cat3NameStatement);
			preparedStatements.add(cat4NameStatement);
			preparedStatements.add(cat5NameStatement);
			preparedStatements.add(cat6NameStatement);
			preparedStatements.add(cat7NameStatement);
			preparedStatements.add(cat8NameStatement);
			preparedStatements.add(storeNameStatement);
			preparedStatements.add(whNameStatement);
		}
		catch (Throwable throwable)
		{
			throwable.printStackTrace();
		}
	}
}
