/*
 * Serves prepared-statement row sets as data handlers by passing the SQL and parameters to the
 * remote function call, either whole or limited to an index range.
 */
package com.solrolin.epbtls.framework;

import com.bririren.persistence.RemoteDataSource;
import com.bririren.rfc.EPBRemoteFunctionCall;

import javax.activation.DataHandler;

public class DefaultRemoteDataSource implements RemoteDataSource {

    @Override
    public DataHandler getDataHandler(String preparedStatementSQL, Object[] preparedStatementParameters) {
        return EPBRemoteFunctionCall.pullRowSetStream(preparedStatementSQL, preparedStatementParameters);
    }

    @Override
    public DataHandler getDataHandler(String preparedStatementSQL, Object[] preparedStatementParameters, int startIndex, int endIndex) {
        return EPBRemoteFunctionCall.pullRowSetStream(preparedStatementSQL, preparedStatementParameters, startIndex, endIndex);
    }
}
