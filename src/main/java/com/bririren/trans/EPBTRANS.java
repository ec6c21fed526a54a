package com.bririren.trans;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * Service endpoint interface of the transfer service (the address is TRANS_URL of Setting.xml).
 * It moves data between the server database and the sites: tasks queued for a site, large task
 * batches, row sets read on the server, home files and posted interface data.
 */
@WebService(name = "EPB_TRANS", targetNamespace = "http://trans.bririren.com/")
public interface EPBTRANS {

    /**
     * Posts one zipped interface document (XML); returns the reply document (/IF/RESULT/STATUS).
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    String transData(
        @WebParam(name = "password", targetNamespace = "") String password,
        @WebParam(name = "db_id", targetNamespace = "") String dbId,
        @WebParam(name = "charSet", targetNamespace = "") String charSet,
        @WebParam(name = "data", targetNamespace = "") byte[] data);

    /**
     * Hands out the tasks queued for a site; returns how many were sent, -1 on failure.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    int findTask(
        @WebParam(name = "db_id", targetNamespace = "") String dbId,
        @WebParam(name = "home", targetNamespace = "") String home,
        @WebParam(name = "siteNum", targetNamespace = "") String siteNum,
        @WebParam(name = "userId", targetNamespace = "") String userId);

    /**
     * Opens a large task batch; returns 1 when it is open.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    int beginTask(
        @WebParam(name = "db_id", targetNamespace = "") String dbId,
        @WebParam(name = "home", targetNamespace = "") String home,
        @WebParam(name = "siteNum", targetNamespace = "") String siteNum,
        @WebParam(name = "userId", targetNamespace = "") String userId,
        @WebParam(name = "bigTaskKey", targetNamespace = "") String bigTaskKey);

    /**
     * Hands out the next task of a batch; returns 1 for a task, 0 when none is left.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    int getNextTask(
        @WebParam(name = "db_id", targetNamespace = "") String dbId,
        @WebParam(name = "home", targetNamespace = "") String home,
        @WebParam(name = "siteNum", targetNamespace = "") String siteNum,
        @WebParam(name = "userId", targetNamespace = "") String userId,
        @WebParam(name = "bigTaskKey", targetNamespace = "") String bigTaskKey);

    /**
     * Closes a large task batch; returns 1 when it is closed.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    int endTask(
        @WebParam(name = "db_id", targetNamespace = "") String dbId,
        @WebParam(name = "home", targetNamespace = "") String home,
        @WebParam(name = "siteNum", targetNamespace = "") String siteNum,
        @WebParam(name = "userId", targetNamespace = "") String userId,
        @WebParam(name = "bigTaskKey", targetNamespace = "") String bigTaskKey);

    /**
     * Runs a query on the server database; returns its rows as one OracleCachedRowSet, serialized
     * and deflated.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    byte[] getRecordset(
        @WebParam(name = "db_id", targetNamespace = "") String dbId,
        @WebParam(name = "sql", targetNamespace = "") String sql);

    /**
     * Rebuilds the home file settings (the files the sites download); returns true when done.
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    boolean homeFileSetting(
        @WebParam(name = "db_id", targetNamespace = "") String dbId,
        @WebParam(name = "home", targetNamespace = "") String home);
}
