/*
 * Returns rows either from the transfer service, which sends them serialized and compressed and
 * has them unpacked here, or, when no address is set, from the application server through
 * EpbWebServiceConsumer.
 */
package com.bririren.trans;

import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.OracleCachedRowSetDecompressor;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Transfer service channel 4: reads rows from the server database (online enquiries).
 */
public class EPB_Trans_Client4 {

    /**
     * The rows of sql as read on the server, or null when the call failed. Without a transfer
     * service address the application server runs the query.
     */
    public OracleCachedRowSet fGet_Recordset(String wsdl, String sql) {
        try {
            if (!TransferServicePort.isConfigured(wsdl)) {
                return new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(sql, 0, 0);
            }
            byte[] compressedByteArray = TransferServicePort.open(wsdl).getRecordset(CGlobal.m_DB_ID, sql);
            // Decompression turns the reply bytes back into the row set that the service built.
            return OracleCachedRowSetDecompressor.decompressOracleCachedRowSet(compressedByteArray);
        } catch (Throwable throwable) {
            LOG.error("error getting record set", throwable);
            return null;
        }
    }

    private static final Log LOG = LogFactory.getLog(EPB_Trans_Client4.class);
}
