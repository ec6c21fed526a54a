/*
 * Turns a unit-of-measure code from a row into its display name by querying STKUOM, caching each
 * answer per target column. The constructor prepares two lookup statements on the connection
 * returned by Engine.getSharedConnection. The four-argument getConvertedValueString picks a
 * statement and cache by column name, answers from the cache when it can, and otherwise queries
 * and caches the name or falls back to the original value. close releases the statements and is
 * also called from finalize.
 */
package com.solrolin.app.rncn.internal;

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

public class RnclineBatchRenderingConvertor implements RenderingConvertor {

    /**
     * Without a column name no lookup can be chosen, so this overload only throws
     * UnsupportedOperationException.
     */
    public String getConvertedValueString(Object originalValue, Map<String, Object> pkValueMappingModel, Map<String, Object> additionalValueMappingModel) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }
    
    /**
     * Returns "" for a null or empty value, and null for any column other than UOM_NAME or
     * UOM_ID_NAME or on any error; UOM_NAME uses the row's UOM key and UOM_ID_NAME its UOM_ID key,
     * each bound as the query's UOM_ID parameter.
     */
    public String getConvertedValueString(String columnName, Object originalValue, Map<String, Object> pkValueMappingModel, Map<String, Object> additionalValueMappingModel) {
        ResultSet resultSet = null;

        try {
            if (originalValue == null || originalValue.toString().length() == 0) {
                return "";
            }
            String uom = (String) pkValueMappingModel.get("UOM");
            String uomId = (String) pkValueMappingModel.get("UOM_ID");

            Map<String, String> targetMapping = null;
            PreparedStatement targetStatement = null;
            String firstParam = null;
            String secondParam = null;

            if ("UOM_NAME".equals(columnName)) {
                targetMapping = this.uomToUomNameMapping;
                targetStatement = this.uomNameStatement;
                // A row without a UOM key is looked up and cached under an empty code rather than
                // skipped.
                firstParam = uom == null ? "" : uom;
            } else if ("UOM_ID_NAME".equals(columnName)) {
                targetMapping = this.uomIdToUomIdNameMapping;
                targetStatement = this.uomIdNameStatement;
                firstParam = uomId == null ? "" : uomId;
            } else {
                return null;
            }

            // Every stored entry is non-null, so a hit means an earlier lookup finished; for
            // example a second row with UOM "PCS" returns the cached name without touching the
            // database.
            if (targetMapping.get(firstParam) != null) {
                return targetMapping.get(firstParam);
            }
            targetStatement.setString(1, firstParam);
            if (secondParam != null) {
                targetStatement.setString(2, secondParam);
            }
            // execute gives false when no result set is produced; the original value is then
            // cached and shown as the name.
            if (!targetStatement.execute()) {
                String smoothedOriginalValue = originalValue == null ? "" : originalValue.toString();
                targetMapping.put(firstParam, smoothedOriginalValue);
                return smoothedOriginalValue;
            }
            resultSet = targetStatement.getResultSet();
            if (resultSet == null || !resultSet.next()) {
                String smoothedOriginalValue = originalValue == null ? "" : originalValue.toString();
                targetMapping.put(firstParam, smoothedOriginalValue);
                return smoothedOriginalValue;
            }
            String retrivedString = resultSet.getString(1);
            // A NULL NAME is cached and returned as "".
            String smoothedString = retrivedString == null ? "" : retrivedString;
            targetMapping.put(firstParam, smoothedString);
            return smoothedString;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        } finally {
            // Only the result set is closed here; the statements stay open for reuse by later
            // calls.
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable t1) {
                t1.printStackTrace();
            }
        }
    }
    

    /**
     * An exception from one close ends the loop, so any later statements in the list stay open.
     */
    public void close() {
        try {
            for (PreparedStatement ps : this.preparedStatements) {
                ps.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * If preparing fails the error is only printed; the statement fields stay null, and each later
     * lookup then fails inside getConvertedValueString and returns null.
     */
    public RnclineBatchRenderingConvertor() {
        try {
            Connection conn = Engine.getSharedConnection();
            this.uomNameStatement = conn.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            this.uomIdNameStatement = conn.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            this.preparedStatements.add(this.uomNameStatement);
            this.preparedStatements.add(this.uomIdNameStatement);

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement uomIdNameStatement = null;
    /**
     * Collects both statements so close can release them together.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
}
