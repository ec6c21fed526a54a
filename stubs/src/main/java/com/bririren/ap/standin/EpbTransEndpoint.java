/*
 * Stand-in for the transfer service of the application server EPB_AP_WS, which is not in this
 * source: its SOAP endpoint.
 */
package com.bririren.ap.standin;

import com.bririren.trans.EPBTRANS;

import java.sql.Connection;

import javax.jws.WebService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The transfer service. The sites this stand-in serves all work on its own database, so no task
 * is ever queued for them: finding tasks hands out none and a task batch is empty. Queries run on
 * the database; posting interface documents and rebuilding home files are not available.
 */
@WebService(serviceName = "EPB_TRANSService", portName = "EPB_TRANSPort", targetNamespace = "http://trans.bririren.com/", endpointInterface = "com.bririren.trans.EPBTRANS")
public class EpbTransEndpoint implements EPBTRANS {

    private final StandInDatabase database;

    EpbTransEndpoint(StandInDatabase database) {
        this.database = database;
    }

    @Override
    public String transData(String password, String dbId, String charSet, byte[] data) {
        String message = StandInException.notAvailable("Posting interface data").getMessage();
        LOG.info(message);
        return "<IF><RESULT><STATUS>E</STATUS><MESSAGE>" + message + "</MESSAGE></RESULT></IF>";
    }

    @Override
    public int findTask(String dbId, String home, String siteNum, String userId) {
        return 0;
    }

    @Override
    public int beginTask(String dbId, String home, String siteNum, String userId, String bigTaskKey) {
        return 1;
    }

    @Override
    public int getNextTask(String dbId, String home, String siteNum, String userId, String bigTaskKey) {
        return 0;
    }

    @Override
    public int endTask(String dbId, String home, String siteNum, String userId, String bigTaskKey) {
        return 1;
    }

    @Override
    public byte[] getRecordset(String dbId, String sql) {
        try {
            Connection connection = database.open();
            try {
                return RowSetFactory.toCompressedObject(RowSetFactory.query(connection, sql, null, -1, -1, 0));
            } finally {
                connection.rollback();
                connection.close();
            }
        } catch (Throwable throwable) {
            LOG.error("getRecordset failed: " + sql, throwable);
            return null;
        }
    }

    @Override
    public boolean homeFileSetting(String dbId, String home) {
        LOG.info(StandInException.notAvailable("Rebuilding home files").getMessage());
        return false;
    }

    private static final Log LOG = LogFactory.getLog(EpbTransEndpoint.class);
}
