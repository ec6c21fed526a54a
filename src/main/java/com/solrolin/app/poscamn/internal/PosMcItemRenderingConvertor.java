/*
 * Shows the MC name for a row's sub MC id, and does so only for the SUB_MC_NAME column. The
 * constructor prepares one lookup query on the engine's shared connection and records it in a list
 * that close releases; finalize also calls close. Each result is cached by sub MC id plus org id.
 * When there is no result set or no row, the incoming value's text is cached and returned instead,
 * so a key already in the cache never runs the query again.
 */
package com.solrolin.app.poscamn.internal;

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

public class PosMcItemRenderingConvertor implements RenderingConvertor {

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }

    @Override
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> rowData, Map<String, Object> parameter) {
        ResultSet _result_set = null;
        try {
            // Null or empty values return "" before any lookup, so they never reach the cache or
            // the query.
            if (value == null || value.toString().length() == 0) {
                return "";
            }
            // ORG_ID comes from the caller's parameters and SUB_MC_ID from the row, not from
            // value; value is only used as fallback text.
            final String _org_id = (String) parameter.get("ORG_ID");
            final String _sub_mc_id = (String) rowData.get("SUB_MC_ID");
            if ("SUB_MC_NAME".equals(columnName)) {
                final Map<String, String> _mapping = this.subMcIdToSubMcNameMapping;
                final PreparedStatement _st = this.subMcNameStatement;
                String _sub_mc_id_string = _sub_mc_id == null ? "" : _sub_mc_id;
                String _org_id_string = _org_id;
                // cache key: sub MC id, plus the org id after a backspace separator when present
                _sub_mc_id_string += (_org_id_string == null ? "" : '\b' + _org_id_string);
                // For example, a row with SUB_MC_ID "A1" and ORG_ID "01" is keyed as "A1\b01", and
                // a later call with the same pair returns the stored text at once.
                if (_mapping.containsKey(_sub_mc_id_string)) {
                    return _mapping.get(_sub_mc_id_string);
                }
                _st.setString(1, _sub_mc_id == null ? "" : _sub_mc_id);
                // When the org id is null the second parameter is bound to SQL NULL, so no row
                // matches.
                if (_org_id != null) {
                    _st.setString(2, _org_id);
                } else {
                    _st.setNull(2, java.sql.Types.VARCHAR);
                }
                System.out.println(_st.toString());
                // When execute returns false there is no result set, so value's text is cached as
                // the name and the fallback sticks for this key.
                if (!_st.execute()) {
                    value = value == null ? "" : value.toString();
                    _mapping.put(_sub_mc_id_string, value.toString());
                    return value.toString();
                }
                _result_set = _st.getResultSet();
                // No matching row also falls back to value's text, which is cached for this key.
                if (_result_set == null || !_result_set.next()) {
                    value = value == null ? "" : value.toString();
                    _mapping.put(_sub_mc_id_string, value.toString());
                    return value.toString();
                }
                // A null MC_NAME is cached and returned as "" rather than falling back to value.
                String _rtn = _result_set.getString(1);
                _rtn = _rtn == null ? "" : _rtn;
                _mapping.put(_sub_mc_id_string, _rtn);
                return _rtn;
            }
            // Any column other than SUB_MC_NAME yields null.
            return null;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        } finally {
            // The result set is closed here on every path once fetched, while the prepared
            // statement stays open for reuse.
            try {
                if (_result_set != null) {
                    _result_set.close();
                    _result_set = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public String getConvertedValueString(Object value, Map<String, Object> rowData, Map<String, Object> parameter) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Releases the statements recorded by the constructor; exceptions are printed rather than
     * thrown, so it can run from finalize.
     */
    public void close() {
        try {
            for (PreparedStatement _st: this.preparedStatements) {
                _st.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * If preparing fails, the error is only printed and subMcNameStatement stays null, so a later
     * uncached SUB_MC_NAME lookup fails inside the catch and returns null.
     */
    public PosMcItemRenderingConvertor() {
        try {
            final Connection c = Engine.getSharedConnection();
            subMcNameStatement = c.prepareStatement("SELECT MC_NAME FROM POS_MC_CODE WHERE MC_ID = ? AND ORG_ID = ?");
            this.preparedStatements.add(subMcNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private PreparedStatement subMcNameStatement = null;
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Holds either the name or the fallback text for each key and is never cleared during the
     * instance's life.
     */
    private final Map<String, String> subMcIdToSubMcNameMapping = new HashMap<String, String>();
}
