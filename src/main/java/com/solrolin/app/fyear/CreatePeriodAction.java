/*
 * Creates fiscal periods for the selected fiscal year record and then copies the result into the
 * local database. act reads orgId, fyear, recKey and the start and end dates from the selected
 * bean by reflection. It checks that the year exists locally, runs the period date query and asks
 * for confirmation. It then has the web service create the periods and finally runs
 * performSynchronization. That method pulls the FYEAR row and its FPERIOD and FWEEK children from
 * the remote side and writes all of them on one connection, in one transaction.
 */
package com.solrolin.app.fyear;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.Fweek;
import com.bririren.pst.entity.Fyear;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CreatePeriodAction extends SingleSelectAction {

    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            ApplicationHome appHome = super.getApplicationHome();
            if (appHome == null) {
                return;
            }

            String orgId = null;
            Short fyear = null;
            BigDecimal recKey = null;
            Date startDate = null;
            Date endDate = null;
            try {
                orgId = (String) PropertyUtils.getProperty(bean, "orgId");
                fyear = (Short) PropertyUtils.getProperty(bean, "fyear");
                // recKey may arrive as a BigInteger, which is converted through its decimal
                // string, or as a BigDecimal. Any other non-null type throws ClassCastException,
                // which the catch below logs before returning. A null recKey passes here but later
                // fails on toString in the outer try.
                recKey = (PropertyUtils.getProperty(bean, "recKey") instanceof BigInteger) ? new BigDecimal(PropertyUtils.getProperty(bean, "recKey").toString()) : (BigDecimal) PropertyUtils.getProperty(bean, "recKey");
                startDate = (Date) PropertyUtils.getProperty(bean, "startDate");
                endDate = (Date) PropertyUtils.getProperty(bean, "endDate");
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            //check fyear exists
            boolean isFyearExists = checkFyearExists(orgId, fyear);
            if (!isFyearExists) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_FYEAR_NO_EXISTS"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            //check fperiod exists
            checkFperiodExists(orgId, startDate, endDate);

            //prompt to proceed
            int returnValue = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_CREATE_FISCAL_PERIOD"), (String) this.getValue(NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Anything other than an explicit Yes aborts, including closing the dialog.
            if (JOptionPane.YES_OPTION != returnValue) {
                return;
            }
            
            //create financial year
            String charset = appHome.getCharset();
            String siteNum = EpbSharedObjects.getSiteNum();
            String userId = appHome.getUserId();
            // Both fyear and recKey are sent as strings. If either is null, toString throws and
            // the outer catch shows the exception.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCreateFPeriod(charset, siteNum, orgId, fyear.toString(), recKey.toString(), userId);
            // A null reply means the service could not be reached. A non-null reply whose message
            // ID is not OK carries the server's explanation, which is shown formatted.
            if (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) {
                if (returnValueManager == null) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                } else {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
            }

            //perform synchronization
            if (!performSynchronization(recKey.toString())) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_SYN"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SUCCEEDED"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        } catch (Throwable throwable) {
            // Logs at the level chosen by EpbGlobalSetting and also shows the exception to the
            // user, unlike the property read failure above, which is only logged.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns true when at least one FYEAR row matches both the year and the organisation. Any
     * exception gives false.
     */
    private boolean checkFyearExists(String orgId, Short fyear) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            String sql = "SELECT FYEAR FROM FYEAR WHERE FYEAR = ? AND ORG_ID = ?";
            ps = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, fyear);
            ps.setObject(2, orgId);
            resultSet = ps.executeQuery();
            return resultSet.next();
        } catch (Throwable throwable) {
            return false;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Dates are compared as yyyyMMdd strings, which sort in date order, with both bounds
     * inclusive. A row matches when its start date or its end date falls inside the range for the
     * same organisation. For example, for the range 20240101 to 20241231, a period of 20231201 to
     * 20240131 matches, but a period of 20231201 to 20250131 does not, because neither of its ends
     * lies inside the range.
     */
    private boolean checkFperiodExists(String orgId, Date startDate, Date endDate) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet resultSet = null;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // A null start or end date makes format throw, and the catch below turns that into
            // false.
            String sStartDate = sdf.format(startDate);
            String sEndDate = sdf.format(endDate);

            connection = LocalPersistence.getSharedConnection();
            String sql = "SELECT FYEAR, FPERIOD FROM FPERIOD WHERE "
                    + "((TO_CHAR(START_DATE, 'yyyyMMdd') >= ? AND TO_CHAR(START_DATE, 'yyyyMMdd') <= ?) OR "
                    + "(TO_CHAR(END_DATE, 'yyyyMMdd') >= ? AND TO_CHAR(END_DATE, 'yyyyMMdd') <= ?)) "
                    + "AND ORG_ID = ?";
            ps = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, sStartDate);
            ps.setObject(2, sEndDate);
            ps.setObject(3, sStartDate);
            ps.setObject(4, sEndDate);
            ps.setObject(5, orgId);
            resultSet = ps.executeQuery();
            if (resultSet.next()) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            System.err.println("----" + throwable.getMessage());
            return false;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * A fresh connection with auto-commit off makes the three steps commit together or not at all.
     * The year row goes first, then its periods and weeks, which are found by MAS_REC_KEY equal to
     * the same recKey.
     */
    private boolean performSynchronization(String recKeyString) {
        Connection con = null;
        try {
            con = LocalPersistence.getNewConnection();
            con.setAutoCommit(false);

            //sync top block
            Object topBlockRecordObject = performBlockSynchronization(Fyear.class, recKeyString, con);
            if (topBlockRecordObject == null) {
                con.rollback();
                return false;
            }

            //sync mid block
            Object midBlockRecordObject = performSubBlockSynchronization(Fperiod.class, recKeyString, con);
            // The boolean result is boxed into Object here, so Boolean.TRUE.equals is true only
            // when the step returned true.
            if (!Boolean.TRUE.equals(midBlockRecordObject)) {
                con.rollback();
                return false;
            }

            //sync sub block
            Object subBlockRecordObject = performSubBlockSynchronization(Fweek.class, recKeyString, con);
            if (!Boolean.TRUE.equals(subBlockRecordObject)) {
                con.rollback();
                return false;
            }

            //commit
            con.commit();

            return true;
        } catch (Throwable t) {
            LOG.error("error performing synchronization", t);
            // Reached when commit or a step outside the helpers' own catches throws; the rollback
            // goes through LocalPersistence, and the finally block always closes the connection.
            LocalPersistence.rollbackConnection(con);
            return false;
        } finally {
            LocalPersistence.closeConnection(con);
        }
    }

    /**
     * Loads one row by REC_KEY from the table named after the class, turns it into a new instance
     * of that class and merges or persists it on the given connection. Each column is mapped to a
     * property through StyleConvertor and set with BeanUtils, which converts the value to the
     * property's type. Returns the bean on success, or null when no rowset list comes back, when
     * the count of rowsets is not one, when the rowset has no row, or when anything throws.
     */
    private Object performBlockSynchronization(Class clz, String recKeyString, Connection con) {
        try {
            //construct sql string
            String sql = "SELECT * FROM " + StyleConvertor.toDatabaseStyle(clz.getSimpleName()) + " WHERE REC_KEY = " + recKeyString;

            //obtain pulled rowset
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSets == null) {
                return null;
            } else if (rowSets.size() != 1) {
                rowSets.clear(); //cleanup
                return null;
            }

            //build new top block record
            RowSet rowSet = rowSets.remove(0);
            // Only the first row is read, which is enough when REC_KEY matches a single row.
            if (!rowSet.next()) {
                return null;
            }
            Object topBlockRecord = clz.newInstance();
            ResultSetMetaData md = rowSet.getMetaData();
            for (int index = 1, i = md.getColumnCount(); index <= i; index++) {
                String columnName = md.getColumnName(index);
                String fieldName = StyleConvertor.toJavaStyle(columnName);
                Object object = rowSet.getObject(columnName);
                BeanUtils.setProperty(topBlockRecord, fieldName, object);
            }

            //merge or persist pulled record
            List toBePersistedList = new ArrayList();
            toBePersistedList.add(topBlockRecord);
            boolean success = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(toBePersistedList, con);
            toBePersistedList.clear(); //cleanup

            //return
            return success ? topBlockRecord : null;
        } catch (Throwable t) {
            LOG.error("error performing block synchronization", t);
            return null;
        }
    }

    /**
     * Loads every row whose MAS_REC_KEY equals the given key, across all returned rowsets, and
     * persists them as new instances of the given class in one call. Returns false on a null
     * rowset list or on any exception. Otherwise it returns whatever the persist call reports.
     */
    private boolean performSubBlockSynchronization(Class clz, String recKeyString, Connection con) {
        try {
            //construct sql string
            String sql = "SELECT * FROM " + StyleConvertor.toDatabaseStyle(clz.getSimpleName()) + " WHERE MAS_REC_KEY = " + recKeyString;

            //obtain pulled rowset
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            //return false for no record is also deemed success
            if (rowSets == null) {
                return false;
            }

            //treverse each rowset and populating bean of clz
            Map<String, String> columnNameFieldNameMap = new HashMap(); //same for each loop, populate for the first time only
            List toBePersistedList = new ArrayList();

            for (RowSet rowSet : rowSets) {
                //obtain and store column name-field name map if map is empty
                if (columnNameFieldNameMap.isEmpty()) {
                    ResultSetMetaData md = rowSet.getMetaData();
                    for (int index = 1, i = md.getColumnCount(); index <= i; index++) {
                        String columnName = md.getColumnName(index);
                        String fieldName = StyleConvertor.toJavaStyle(columnName);
                        columnNameFieldNameMap.put(columnName, fieldName);
                    }
                }

                //populate bean and notate for persistent
                while (rowSet.next()) {
                    Object aBeanSubRecordBean = clz.newInstance();
                    // The map is a HashMap, so properties are set in no fixed order; each one is
                    // set on its own, so the order does not change the result.
                    for (String aColumnName : columnNameFieldNameMap.keySet()) {
                        String aFieldName = columnNameFieldNameMap.get(aColumnName);
                        Object object = rowSet.getObject(aColumnName);
                        BeanUtils.setProperty(aBeanSubRecordBean, aFieldName, object);
                    }
                    toBePersistedList.add(aBeanSubRecordBean);
                }
            }
            //cleanup
            columnNameFieldNameMap.clear();
            rowSets.clear();

            //persist pulled record
            boolean success = EpbApplicationUtility.persistEntityBeanWithRecKey(toBePersistedList, con);

            //cleanup
            toBePersistedList.clear();

            //return
            return success;

        } catch (Throwable t) {
            LOG.error("error performing sub block synchronization", t);
            return false;
        }
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_CREATE_FISCAL_PERIOD"));
    }

    private static final Log LOG = LogFactory.getLog(CreatePeriodAction.class);
    /**
     * Loads the fyear bundle through the application bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("fyear", BundleControl.getAppBundleControl());

    /**
     * postInit reads bundle, which is set when field initialisers run right after super returns,
     * so it has to run after the superclass constructor.
     */
    public CreatePeriodAction(View view, Block block) {
        super(view, block);
        postInit();
    }
}
