/*
 * Sends a SQL string to the web service and turns the compressed bytes it returns into an
 * OracleCachedRowSet. Unlike the dialog-based calls, it runs straight through in this method with
 * no progress dialog, and returns null on any failure.
 */
package com.solrolin.epbwsc;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbwsc.util.OracleCachedRowSetDecompressor;

import java.util.TimeZone;
import java.util.logging.Logger;

import oracle.jdbc.rowset.OracleCachedRowSet;

class GetOracleCachedRowSetPerformer {

    OracleCachedRowSet consumeGetOracleCachedRowSet(final String sql, final int maxRows, final int absolute) {
        if (EpbWebServiceConsumer.epbWebService == null) {
            return null;
        }
        try {
            // The client's default time zone id is sent along with the database id, sql, maxRows
            // and absolute.
            final byte[] compressedByteArray = EpbWebServiceConsumer.port.getOracleCachedRowSetByteArray(EpbSharedObjects.getDbId(), TimeZone.getDefault().getID(), sql, maxRows, absolute);
            // A null reply yields null rather than a decompression attempt.
            if (compressedByteArray == null) {
                return null;
            }
            final OracleCachedRowSet oracleCachedRowSet = OracleCachedRowSetDecompressor.decompressOracleCachedRowSet(compressedByteArray);
            return oracleCachedRowSet;
        } catch (Throwable e) {
            Logger.getLogger(EpbWebServiceConsumer.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            return null;
        }
    }
}
