package com.bririren.persistence;

import javax.activation.DataHandler;

/**
 * Where RemotePersistence and DatabaseBufferingThread get the rows of a query run on the
 * server: a deflate-compressed stream of serialized row sets ended by an empty string. The
 * class to use is named by the system property "remoteDataSourceClassName".
 */
public interface RemoteDataSource {

    DataHandler getDataHandler(String preparedStatementSQL, Object[] preparedStatementParameters);
}
