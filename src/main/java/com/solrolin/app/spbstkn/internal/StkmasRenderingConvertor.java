/*
 * Turns an ID column of a stock-master row into its display text by looking the ID up in the
 * database and caching the answer per column. The constructor prepares one parameterized query per
 * supported output column on the engine's shared connection and registers each in a list.
 * getConvertedValueString picks the query and cache that belong to the requested column, returns a
 * cached value when present, and otherwise runs the query and stores what it finds. close releases
 * the registered queries and is also called from finalize.
 */
package com.solrolin.app.spbstkn.internal;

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

public class StkmasRenderingConvertor implements RenderingConvertor {

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		this.close();
	}

	/**
	 * This overload is not implemented; callers must use the form that names the designated
	 * column.
	 */
	public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	/**
	 * The lookup key comes from columnToValueMapping, not from inputObject. inputObject only
	 * decides the empty case and serves as the fallback text when the query yields no row. Returns
	 * null for an unknown column or on any failure.
	 */
	public String getConvertedValueString(String designatedColumnName, Object inputObject, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
		ResultSet resultSet = null;
		
		try {
			// A null or empty input returns "" before any lookup, so empty cells never reach the
			// database.
			if (inputObject == null || inputObject.toString().length() == 0) {
				return "";
			}
			
			// Keys are read under fixed column names and cast to String; a non-String value throws
			// ClassCastException, which the catch below turns into a null result.
			final String orgId = (String) columnToValueMapping.get("ORG_ID");
            final String brandId = (String) columnToValueMapping.get("BRAND_ID");
            final String cat1Id = (String) columnToValueMapping.get("CAT1_ID");
            final String cat2Id = (String) columnToValueMapping.get("CAT2_ID");
            final String cat3Id = (String) columnToValueMapping.get("CAT3_ID");
            final String cat4Id = (String) columnToValueMapping.get("CAT4_ID");
            final String cat5Id = (String) columnToValueMapping.get("CAT5_ID");
            final String cat6Id = (String) columnToValueMapping.get("CAT6_ID");
            final String cat7Id = (String) columnToValueMapping.get("CAT7_ID");
            final String cat8Id = (String) columnToValueMapping.get("CAT8_ID");
            final String stkId = (String) columnToValueMapping.get("STK_ID");

            Map<String, String> columnToMapping = null;
            PreparedStatement statement = null;
            String keyValue = null;
            String additionalKeyValue = null;

            // Each branch selects the cache and statement pair for one output column. A missing ID
            // becomes "" so it can still serve as a cache key and query parameter. STK_NAME, MODEL
            // and UOM_ID all key on STK_ID but keep separate caches because they read different
            // columns.
            if ("ORG_NAME".equals(designatedColumnName)) {
                columnToMapping = this.orgIdToOrgNameMapping;
                statement = this.orgNameStatement;
                keyValue = orgId == null ? "" : orgId;
            } else if ("BRAND_NAME".equals(designatedColumnName)) {
                columnToMapping = this.brandIdTobrandNameMapping;
                statement = this.brandNameStatement;
                keyValue = brandId == null ? "" : brandId;
            } else if ("CAT1_NAME".equals(designatedColumnName)) {
                columnToMapping = this.cat1IdToCat1NameMapping;
                statement = this.cat1NameStatement;
                keyValue = cat1Id == null ? "" : cat1Id;
            } else if ("CAT2_NAME".equals(designatedColumnName)) {
                columnToMapping = this.cat2tIdToCat2NameMapping;
                statement = this.cat2NameStatement;
                keyValue = cat2Id == null ? "" : cat2Id;
            } else if ("CAT3_NAME".equals(designatedColumnName)) {
                columnToMapping = this.cat3IdToCat3NameMapping;
                statement = this.cat3NameStatement;
                keyValue = cat3Id == null ? "" : cat3Id;
            } else if ("CAT4_NAME".equals(designatedColumnName)) {
                columnToMapping = this.cat4IdToCat4NameMapping;
                statement = this.cat4NameStatement;
                keyValue = cat4Id == null ? "" : cat4Id;
            } else if ("CAT5_NAME".equals(designatedColumnName)) {
                columnToMapping = this.cat5IdToCat5NameMapping;
                statement = this.cat5NameStatement;
                keyValue = cat5Id == null ? "" : cat5Id;
            } else if ("CAT6_NAME".equals(designatedColumnName)) {
                columnToMapping = this.cat6IdToCat6NameMapping;
                statement = this.cat6NameStatement;
                keyValue = cat6Id == null ? "" : cat6Id;
            } else if ("CAT7_NAME".equals(designatedColumnName)) {
                columnToMapping = this.cat7IdToCat7NameMapping;
                statement = this.cat7NameStatement;
                keyValue = cat7Id == null ? "" : cat7Id;
            } else if ("CAT8_NAME".equals(designatedColumnName)) {
                columnToMapping = this.cat8IdToCat8NameMapping;
                statement = this.cat8NameStatement;
                keyValue = cat8Id == null ? "" : cat8Id;
            } else if ("STK_NAME".equals(designatedColumnName)) {
                columnToMapping = this.stkIdToStkNameMapping;
                statement = this.stkNameStatement;
                keyValue = stkId == null ? "" : stkId;
            } else if ("MODEL".equals(designatedColumnName)) {
            	columnToMapping = this.stkIdToModelMapping;
                statement = this.modelStatement;
                keyValue = stkId == null ? "" : stkId;
            } else if ("UOM_ID".equals(designatedColumnName)) {
            	columnToMapping = this.stkIdToUomIdMapping;
                statement = this.uomIdStatement;
                keyValue = stkId == null ? "" : stkId;
            } else {
                // Unrecognized columns return null without touching any cache or statement.
                return null;
            }

            // Stored values are never null, so any stored entry, including "", counts as a hit.
            // Example: a second CAT1_NAME request with CAT1_ID "A" returns the first call's result
            // without a query.
            if (columnToMapping.get(keyValue) != null) {
                return columnToMapping.get(keyValue);
            }
            
			// Statements are reused across calls, so binding here replaces the ID bound by the
			// previous lookup.
			statement.setString(1, keyValue);
			
			if (additionalKeyValue != null) {
				statement.setString(2, additionalKeyValue);
			}
			
			// Prints the SQL statement for debugging
			System.out.println(statement.toString());

			// When execute reports no result set, the input text itself is cached and returned as
			// the fallback.
			if (!statement.execute()) {
				final String outputValue = (inputObject == null)?"":inputObject.toString();
				columnToMapping.put(keyValue, outputValue);
				return outputValue;
			} else {
				resultSet = statement.getResultSet();
				// No matching row also falls back to the input text. For example, a BRAND_ID
				// absent from STKBRAND yields the cell's original value, and that value is cached.
				if (resultSet == null || !resultSet.next()) {
					final String outputValue = (inputObject == null)?"":inputObject.toString();
					columnToMapping.put(keyValue, outputValue);
					return outputValue;
				} else {
					// Only the first column of the first row is read; a database NULL is cached
					// and returned as "".
					final String string = resultSet.getString(1);
					final String outputValue = (string == null)?"":string;
					columnToMapping.put(keyValue, outputValue);
					return outputValue;
				}
			}
		} catch (Throwable throwable) {
			// The failure is logged at the global logging level and then shown to the user.
			// Nothing is cached on this path, so the next call with the same ID queries again.
			Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
			EpbExceptionMessenger.showExceptionMessage(throwable);
			return null;
		} finally {
			// The result set is closed on every path; it is still null on cached and early
			// returns. The statements themselves stay open for reuse.
			try {
				if (resultSet != null) {
					resultSet.close();
					resultSet = null;
				}
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
	}

	/**
	 * Closes each statement registered by the constructor; the caches are left as they are.
	 */
	public void close() {
		try {
			for (PreparedStatement statement : this.preparedStatements) {
				statement.close();
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * Every query is prepared on Engine's shared connection, which this class never closes. The
	 * list is filled only after all thirteen prepares succeed, so a failure during preparation
	 * leaves it empty and the exception is only printed.
	 */
	public StkmasRenderingConvertor() {
		try {
			final Connection connection = Engine.getSharedConnection();

			this.orgNameStatement = connection.prepareStatement("SELECT NAME FROM EP_ORG WHERE ORG_ID = ?");
			this.brandNameStatement = connection.prepareStatement("SELECT NAME FROM STKBRAND WHERE BRAND_ID = ?");
			this.cat1NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT1 WHERE CAT1_ID = ?");
			this.cat2NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT2 WHERE CAT2_ID = ?");
			this.cat3NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT3 WHERE CAT3_ID = ?");
			this.cat4NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT4 WHERE CAT4_ID = ?");
			this.cat5NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT5 WHERE CAT5_ID = ?");
			this.cat6NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT6 WHERE CAT6_ID = ?");
			this.cat7NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT7 WHERE CAT7_ID = ?");
			this.cat8NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT8 WHERE CAT8_ID = ?");
			this.stkNameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS WHERE STK_ID = ?");
			this.modelStatement = connection.prepareStatement("SELECT MODEL FROM STKMAS WHERE STK_ID = ?");
			this.uomIdStatement = connection.prepareStatement("SELECT UOM_ID FROM STKMAS WHERE STK_ID = ?");
			
			// Registering the statements in preparedStatements lets close release them all in one
			// loop.
			this.preparedStatements.add(this.orgNameStatement);
			this.preparedStatements.add(this.brandNameStatement);
			this.preparedStatements.add(this.cat1NameStatement);
			this.preparedStatements.add(this.cat2NameStatement);
			this.preparedStatements.add(this.cat3NameStatement);
			this.preparedStatements.add(this.cat4NameStatement);
			this.preparedStatements.add(this.cat5NameStatement);
			this.preparedStatements.add(this.cat6NameStatement);
			this.preparedStatements.add(this.cat7NameStatement);
			this.preparedStatements.add(this.cat8NameStatement);
			this.preparedStatements.add(this.stkNameStatement);
			this.preparedStatements.add(this.modelStatement);
			this.preparedStatements.add(this.uomIdStatement);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	/**
	 * Each statement is set once by the constructor and reused for every lookup of its column.
	 */
	private PreparedStatement orgNameStatement = null;
	private PreparedStatement brandNameStatement = null;
	private PreparedStatement cat1NameStatement = null;
	private PreparedStatement cat2NameStatement = null;
	private PreparedStatement cat3NameStatement = null;
	private PreparedStatement cat4NameStatement = null;
	private PreparedStatement cat5NameStatement = null;
	private PreparedStatement cat6NameStatement = null;
	private PreparedStatement cat7NameStatement = null;
	private PreparedStatement cat8NameStatement = null;
	private PreparedStatement stkNameStatement = null;
	private PreparedStatement modelStatement = null;
	private PreparedStatement uomIdStatement = null;
	private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
	/**
	 * These are per-column caches keyed by ID, holding the looked-up text or the fallback. They
	 * belong to this instance and are plain HashMaps, so concurrent calls on one instance need
	 * outside locking.
	 */
	private final Map<String, String> orgIdToOrgNameMapping = new HashMap<String, String>();
	private final Map<String, String> brandIdTobrandNameMapping = new HashMap<String, String>();
	private final Map<String, String> cat1IdToCat1NameMapping = new HashMap<String, String>();
	private final Map<String, String> cat2tIdToCat2NameMapping =  new HashMap<String, String>();
	private final Map<String, String> cat3IdToCat3NameMapping = new HashMap<String, String>();
	private final Map<String, String> cat4IdToCat4NameMapping = new HashMap<String, String>();
	private final Map<String, String> cat5IdToCat5NameMapping = new HashMap<String, String>();
	private final Map<String, String> cat6IdToCat6NameMapping = new HashMap<String, String>();
	private final Map<String, String> cat7IdToCat7NameMapping = new HashMap<String, String>();
	private final Map<String, String> cat8IdToCat8NameMapping = new HashMap<String, String>();
	private final Map<String, String> stkIdToStkNameMapping = new HashMap<String, String>();
	private final Map<String, String> stkIdToModelMapping = new HashMap<String, String>();
	private final Map<String, String> stkIdToUomIdMapping = new HashMap<String, String>();
}
