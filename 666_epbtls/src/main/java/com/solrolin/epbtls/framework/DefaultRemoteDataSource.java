/*
 * Serves rows for a prepared SQL statement and its parameters by delegating to
 * EPBRemoteFunctionCall.pullRowSetStream, returning its DataHandler unchanged.
 */
package com.solrolin.epbtls.framework;

import com.bririren.persistence.RemoteDataSource;
import com.bririren.rfc.EPBRemoteFunctionCall;

import javax.activation.DataHandler;

/**
 * Default implementation of {@link RemoteDataSource}.
 */
public class DefaultRemoteDataSource implements RemoteDataSource {

    public DataHandler getDataHandler(String preparedStatementSQL, Object[] preparedStatementParameters) {
        return EPBRemoteFunctionCall.pullRowSetStream(preparedStatementSQL, preparedStatementParameters);
    }
}
