/*
 * Declares how a caller gets a query's rows as a DataHandler, whole or as one page, and which
 * class provides them is chosen at run time. Implementations need supply only the whole-result
 * method, since paging has a default.
 */
package com.bririren.persistence;

import javax.activation.DataHandler;

/**
 * Where RemotePersistence and DatabaseBufferingThread get the rows of a query run on the
 * server: a deflate-compressed stream of serialized row sets ended by an empty string. The
 * class to use is named by the system property "remoteDataSourceClassName".
 */
public interface RemoteDataSource {

    DataHandler getDataHandler(String preparedStatementSQL, Object[] preparedStatementParameters);

    /**
     * Only the rows startIndex..endIndex of the result (a page). A source that cannot page streams
     * the whole result.
     */
    default DataHandler getDataHandler(String preparedStatementSQL, Object[] preparedStatementParameters, int startIndex, int endIndex) {
        // The default ignores startIndex and endIndex, so a source that does not override it
        // returns every row even when a page is asked for.
        return getDataHandler(preparedStatementSQL, preparedStatementParameters);
    }
}
