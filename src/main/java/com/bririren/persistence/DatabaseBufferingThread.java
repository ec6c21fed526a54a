/*
 * Runs a subclass-configured SQL query on a BufferingThread worker and delivers the results to its
 * listeners through fireBufferLoaded. Each doHeavyJob first calls setup(), which fills in the SQL,
 * the parameters and the local flag for that run. A paginatable thread only counts rows, wrapping
 * the SQL in a COUNT subquery, and fires a single array of that many null slots. Otherwise each
 * row becomes a new template-class bean, filled from the columns whose converted names match bean
 * properties, and the beans are fired in batches of 50. The local paths use a JDBC shared
 * connection, and the remote paths read compressed serialized objects through SERVER_DATA_FILTER.
 */
package com.bririren.persistence;

import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;

import java.io.Closeable;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.InflaterInputStream;

import javax.activation.DataHandler;
import javax.swing.JOptionPane;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class DatabaseBufferingThread extends BufferingThread {
	
	private static final Log LOG = LogFactory.getLog(DatabaseBufferingThread.class);
	
	/**
	 * Reading a string equal to this marker from the remote stream stops queryRemote's read loop.
	 */
	private static final String END_MARK = "";
	
	/**
	 * Lets deserialization accept classes under the java, javax.sql and oracle packages and their
	 * subpackages, while the trailing !* rejects every other class; both remote paths set it
	 * before their first readObject.
	 */
	public static final ObjectInputFilter SERVER_DATA_FILTER = 
		ObjectInputFilter.Config.createFilter("java.**;javax.sql.**;oracle.**;!*");
	
	/**
	 * Set by setup(); if it is still null after setup, doHeavyJob returns without counting or
	 * querying, and getCountSQL embeds it as a subquery.
	 */
	protected String preparedStatementSQL;
	/**
	 * Local paths bind these in order to placeholders 1..n after SQLUtility.toProperParameter, and
	 * remote paths pass the array unchanged; null binds nothing.
	 */
	protected Object[] preparedStatementParameters;
	
	/**
	 * Chooses the JDBC path when true and the remote data source path when false; setup() may
	 * change it before each run.
	 */
	protected boolean local = true;
	
	public DatabaseBufferingThread(Block block) {
		super(block);
	}

	/**
	 * Runs at the start of every doHeavyJob and must set preparedStatementSQL,
	 * preparedStatementParameters and local for that run.
	 */
	public abstract void setup();
	
	/**
	 * calls setup() first, then stops if an exit is scheduled or no SQL was set;
	 * otherwise counts (when paginatable) or queries, either locally or remotely;
	 */
	@Override
	public final void doHeavyJob() {
		
		setup();
		
		// Checked after setup() so that an exit scheduled while setup ran skips all database work.
		if (super.isScheduledExit())
			return;
		
		if (preparedStatementSQL == null)
			return;
		
		if (LOG.isDebugEnabled()) {
			LOG.debug("SQL: " + preparedStatementSQL);
			if (preparedStatementParameters != null) {
				for (int i = 0; i < preparedStatementParameters.length; i++)
					LOG.debug("parameter " + i + ": " + preparedStatementParameters[i]);
			}
		}
		
		// A paginatable thread fetches only the row count here, never the rows themselves.
		if (super.isPaginatable()) {
			if (local)
				countLocal();
			else
				countRemote();
		} else {
			if (local)
				queryLocal();
			else
				queryRemote();
		}
		
	}
	
	@Override
	public void cleanup() {
		// only for subclass
	}
	
	private void countLocal() {
		
		Connection connection = null;
		PreparedStatement countPreparedStatement = null;
		ResultSet resultSet = null;
		
		try {
			
			connection = LocalPersistence.getSharedConnection();
			if (connection == null) {
				if (LOG.isDebugEnabled())
					LOG.debug("can not get connection");
				return;
			}
			
			String countingSQL = getCountSQL();
			if (LOG.isDebugEnabled())
				LOG.debug("Counting-SQL: " + countingSQL);
			
			countPreparedStatement = 
				connection.prepareStatement(countingSQL, 
						ResultSet.TYPE_FORWARD_ONLY, 
						ResultSet.CONCUR_READ_ONLY);
			if (preparedStatementParameters != null) {
				for (int i = 0; i < preparedStatementParameters.length; i++) {
					Object parameter = preparedStatementParameters[i];
					// JDBC parameter indexes start at 1, hence i + 1.
					countPreparedStatement.setObject(i + 1, SQLUtility.toProperParameter(parameter));
				}
			}
			resultSet = countPreparedStatement.executeQuery();
			// COUNT(*) without GROUP BY yields exactly one row, so a single next() reaches the
			// count.
			resultSet.next();
			int count = resultSet.getInt(1);
			LocalPersistence.closeResultSet(resultSet);
			if (LOG.isDebugEnabled())
				LOG.debug("Count: " + count);
			// The count is sent as an array's length, not as row data: a count of 120 fires an
			// Object[120] whose slots are all null.
			super.fireBufferLoaded(new Object[count]);
			
		} catch (Exception ex) {
			LOG.error("error counting from local", ex);
			
		} finally {
			LocalPersistence.closeResultSet(resultSet);
			LocalPersistence.closeStatement(countPreparedStatement);
			LocalPersistence.closeConnection(connection);
		}
		
	}
	
	private void countRemote() {
		
		ObjectInputStream serverObjectInputStream = null;
		
		try {
			
			RemoteDataSource remoteDataSource = getRemoteDataSource();
			if (remoteDataSource == null) {
				if (LOG.isDebugEnabled())
					LOG.debug("can not get remote data source");
				return;
			}
			
			String countingSQL = getCountSQL();
			if (LOG.isDebugEnabled())
				LOG.debug("Counting-SQL: " + countingSQL);
			
			DataHandler serverDataHandler = 
				remoteDataSource.getDataHandler(countingSQL, preparedStatementParameters);
			if (serverDataHandler == null || serverDataHandler.getInputStream() == null) {
				if (LOG.isDebugEnabled())
					LOG.debug("streaming failed on tcp/ip");
				return;
			}
			// The server data is deflated and then serialized, so the stream is inflated before
			// ObjectInputStream reads it.
			serverObjectInputStream = 
				new ObjectInputStream(new InflaterInputStream(serverDataHandler.getInputStream()));
			serverObjectInputStream.setObjectInputFilter(SERVER_DATA_FILTER);
			// The count reply must be an OracleCachedRowSet; any other type fails the cast, and
			// that exception is caught and logged below.
			OracleCachedRowSet oracleCachedRowSet = 
				(OracleCachedRowSet) serverObjectInputStream.readObject();
			oracleCachedRowSet.next();
			int count = oracleCachedRowSet.getInt(1);
			if (LOG.isDebugEnabled())
				LOG.debug("Count: " + count);
			super.fireBufferLoaded(new Object[count]);
			
		} catch (Exception ex) {
			LOG.error("error counting from remote", ex);
			
		} finally {
			closeIO(serverObjectInputStream);
		}
		
	}
	
	private void queryLocal() {
		
		Connection connection = null;
		PreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		
		try {
			
			connection = LocalPersistence.getSharedConnection();
			if (connection == null) {
				if (LOG.isDebugEnabled())
					LOG.debug("can not get connection");
				return;
			}
			preparedStatement = connection.prepareStatement(
					preparedStatementSQL, 
					ResultSet.TYPE_FORWARD_ONLY, 
					ResultSet.CONCUR_READ_ONLY);
			if (preparedStatementParameters != null) {
				for (int i = 0; i < preparedStatementParameters.length; i++) {
					Object parameter = preparedStatementParameters[i];
					preparedStatement.setObject(i + 1, SQLUtility.toProperParameter(parameter));
				}
			}
			resultSet = preparedStatement.executeQuery();
			// One batch array is refilled after each fire, so a listener that keeps the reference
			// will see its contents overwritten by later rows.
			Object[] buffer = new Object[50];
			int bufferIndex = 0;
			Map descriptionMap = null;
			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
			// Checking the exit flag before next() stops the query between rows without reading
			// further.
			while (!super.isScheduledExit() && resultSet.next()) {
				Object bean = super
					.getEffectiveTemplateClass().newInstance();
				// Described once from the first bean; every bean has the same class, so the
				// property set does not change between rows.
				descriptionMap = descriptionMap == null ? 
					PropertyUtils.describe(bean) : descriptionMap;
				for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
					String columnName = resultSetMetaData.getColumnName(i + 1);
					// Columns with no matching bean property are skipped.
					String fieldName = StyleConvertor.toJavaStyle(columnName);
					if (descriptionMap.containsKey(fieldName)) {
						Object value = resultSet.getObject(i + 1);
						// A null goes straight to the property through PropertyUtils, while
						// BeanUtils converts a non-null value to the property's type first.
						if (value == null)
							PropertyUtils.setProperty(bean, fieldName, value);
						else {
							BeanUtils.setProperty(bean, fieldName, value);
						}
					}
				}
				buffer[bufferIndex++] = bean;
				// With 120 rows the batch fires at rows 50 and 100, leaving 20 beans for the tail
				// handling below.
				if (!super.isScheduledExit() && bufferIndex == 50) {
					super.fireBufferLoaded(buffer);
					bufferIndex = 0;
				}
			}
			if (bufferIndex != 0) {
				// The tail is copied into an exact-length array, so a 20-row remainder fires as an
				// Object[20] and not the 50-slot buffer.
				Object[] trimmedBuffer = new Object[bufferIndex];
				System.arraycopy(buffer, 0, trimmedBuffer, 0, bufferIndex);
				if (!super.isScheduledExit())
					super.fireBufferLoaded(trimmedBuffer);
				// Clearing both arrays drops this thread's references to the beans once they have
				// been delivered.
				Arrays.fill(trimmedBuffer, null);
			}
			Arrays.fill(buffer, null);
			
		} catch (Exception ex) {
			LOG.error("error querying from local", ex);
			
		} finally {
			LocalPersistence.closeResultSet(resultSet);
			LocalPersistence.closeStatement(preparedStatement);
			LocalPersistence.closeConnection(connection);
		}
		
	}
	
	private void queryRemote() {
		
		ObjectInputStream serverObjectInputStream = null;
		
		try {
			
			RemoteDataSource remoteDataSource = getRemoteDataSource();
			if (remoteDataSource == null) {
				if (LOG.isDebugEnabled())
					LOG.debug("can not get remote data source");
				return;
			}
			DataHandler serverDataHandler = 
				remoteDataSource.getDataHandler(preparedStatementSQL, preparedStatementParameters);
			if (serverDataHandler == null || 
					serverDataHandler.getInputStream() == null) {
				if (LOG.isDebugEnabled())
					LOG.debug("streaming failed on tcp/ip");
				return;
			}
			Object[] buffer = new Object[50];
			int bufferIndex = 0;
			Map descriptionMap = null;
			serverObjectInputStream = 
				new ObjectInputStream(new InflaterInputStream(serverDataHandler.getInputStream()));
			serverObjectInputStream.setObjectInputFilter(SERVER_DATA_FILTER);
			// Stops on the end marker or a scheduled exit; a read failure such as the stream
			// ending without the marker escapes as an exception and is logged.
			while (!super.isScheduledExit()) {
				Object serverObject = serverObjectInputStream.readObject();
				if (serverObject instanceof String) {
					// an empty string ends the stream, any other string is a server trace
					if (END_MARK.equals(serverObject))
						break;
					else {
						// Any other string is shown as an error dialog, and reading then continues
						// with the next object.
						JOptionPane.showMessageDialog(
								null, serverObject, "server trace", JOptionPane.ERROR_MESSAGE);
					}
				} else if (serverObject instanceof OracleCachedRowSet) {
					OracleCachedRowSet oracleCachedRowSet = (OracleCachedRowSet) serverObject;
					ResultSetMetaData resultSetMetaData = oracleCachedRowSet.getMetaData();
					// Rows from successive row sets share buffer and bufferIndex, so one batch can
					// span two row sets.
					while (!super.isScheduledExit() && oracleCachedRowSet.next()) {
						Object bean = super
							.getEffectiveTemplateClass().newInstance();
						descriptionMap = descriptionMap == null ? 
							PropertyUtils.describe(bean) : descriptionMap;
						for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
							String columnName = resultSetMetaData.getColumnName(i + 1);
							String fieldName = StyleConvertor.toJavaStyle(columnName);
							if (descriptionMap.containsKey(fieldName)) {
								Object value = oracleCachedRowSet.getObject(i + 1);
								if (value == null)
									PropertyUtils.setProperty(bean, fieldName, value);
								else {
									BeanUtils.setProperty(bean, fieldName, value);
								}
							}
						}
						buffer[bufferIndex++] = bean;
						if (!super.isScheduledExit() && bufferIndex == 50) {
							super.fireBufferLoaded(buffer);
							bufferIndex = 0;
						}
					}
				}
			}
			if (bufferIndex != 0) {
				Object[] trimmedBuffer = new Object[bufferIndex];
				System.arraycopy(buffer, 0, trimmedBuffer, 0, bufferIndex);
				if (!super.isScheduledExit()) {
					super.fireBufferLoaded(trimmedBuffer);
				}
				Arrays.fill(trimmedBuffer, null);
			}
			Arrays.fill(buffer, null);
			if (descriptionMap != null)
				descriptionMap.clear();
			
		} catch (Exception ex) {
			LOG.error("error querying from remote", ex);
			
		} finally {
			closeIO(serverObjectInputStream);
		}
		
	}
	
	private RemoteDataSource getRemoteDataSource() {
		
		try {
			// Loads the class named by the remoteDataSourceClassName system property and creates a
			// new instance on each call; a missing property, an unknown class or a wrong type is
			// caught, logged and turned into null, which makes callers return early.
			Class remoteDataSourceClass = 
				Class.forName(System.getProperty("remoteDataSourceClassName"));
			return (RemoteDataSource) remoteDataSourceClass.newInstance();
			
		} catch (Exception ex) {
			LOG.error("error getting remote data source", ex);
			return null;
		}
		
	}
	
	/**
	 * Null is ignored and close failures are only logged, so cleanup in finally never throws.
	 */
	private void closeIO(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ex) {
				LOG.error("error closing IO", ex);
			}
		}
	}

	private String getCountSQL() {
		// For example, "SELECT A FROM T" becomes "SELECT COUNT(*) FROM (SELECT A FROM T)
		// SUBQUERY", so the count reuses the same parameters in the same order.
		return "SELECT COUNT(*) FROM (" + preparedStatementSQL + ") SUBQUERY";
	}

	public final String getPreparedStatementSQL() {
		return preparedStatementSQL;
	}

	public final Object[] getPreparedStatementParameters() {
		return preparedStatementParameters;
	}

	public final boolean isLocal() {
		return local;
	}
	
}
