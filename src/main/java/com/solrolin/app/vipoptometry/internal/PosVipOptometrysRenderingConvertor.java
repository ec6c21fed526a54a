/*
 * Turns id columns into display names for the ORG_NAME, EMP_NAME, SHOP_NAME, VIP_NAME and
 * SELF8_NAME columns, using five lookup queries prepared once on the shared connection in the
 * constructor. getConvertedValueString picks a cache map and a statement by column, then builds a
 * cache key from the id, adding the organization id for employees. It answers from the map when it
 * can, or else runs the query and stores the first name found. On a miss it stores the incoming
 * value itself, so later calls with the same key skip the database. close releases the statements
 * and is also called from finalize.
 */
package com.solrolin.app.vipoptometry.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class PosVipOptometrysRenderingConvertor implements RenderingConvertor {
    /**
     * Calls close after the superclass finalizer, so the statements are also closed when the
     * instance is collected.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }

    /**
     * This three-argument overload always throws; only the four-argument overload converts values.
     */
    @Override
    public String getConvertedValueString(Object o, Map<String, Object> map, Map<String, Object> map1) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns the cached or queried name for the five known columns, an empty string for a null or
     * empty value, and null for any other column or on failure.
     */
    @Override
    public String getConvertedValueString(String column, Object value, Map<String, Object> additionColumns, Map<String, Object> additionArguments) {
        ResultSet resultSet = null;

        PreparedStatement statement = null;
        Map<String, String> mapping;
        String key;
        String subkey;

        try {
            // The value is checked only for emptiness and is not the lookup key, which comes from
            // additionColumns. It does become the fallback result when no row is found.
            if (null == value || 0 == value.toString().length()) {
                return ""; //can't convert empty value
            }

            // The caller must supply the ids in additionColumns under ORG_ID, EMP_ID, SHOP_ID,
            // VIP_ID and SELF8_ID, and a missing id is looked up as an empty key. A non-String
            // entry throws ClassCastException, which the catch below turns into null.
            String orgId = (String) (additionColumns.get(COLUMN_NAME_ORGANIZATION_ID));
            String empId = (String) (additionColumns.get(COLUMN_NAME_EMP_ID));
            String shopId = (String) (additionColumns.get(COLUMN_NAME_SHOP_ID));
            String vipId = (String) (additionColumns.get(COLUMN_NAME_VIP_ID));
            String self8Id = (String) (additionColumns.get(COLUMN_NAME_SELF8_ID));

            if (COLUMN_ORGANIZATION_NAME.equals(column)) {
                mapping = orgIdToOrgNameMapping;
                statement = orgNameStatement;
                key = (null == orgId ? "" : orgId);
                subkey = null;
            } else if (COLUMN_EMPLOYEE_NAME.equals(column)) {
                // The employee query binds two parameters, so employee cache entries are keyed by
                // employee and organization together.
                mapping = empIdToEmpNameMapping;
                statement = empNameStatement;
                key = (null == empId ? "" : empId);
                subkey = (null == orgId ? "" : orgId);
            }else if (COLUMN_SHOP_NAME.equals(column)) {
                mapping = shopIdToShopNameMapping;
                statement = shopNameStatement;
                key = (null == shopId ? "" : shopId);
                subkey = null;
            }else if (COLUMN_VIP_NAME.equals(column)) {
                mapping = vipIdToVipNameMapping;
                statement = vipNameStatement;
                key = (null == vipId ? "" : vipId);
                subkey = null;
            }else if (COLUMN_ONE_SELF_NAME8.equals(column)) {
                mapping = self8IdToSelf8NameMapping;
                statement = self8NameStatement;
                key = (null == self8Id ? "" : self8Id);
                subkey = null;
            } else {
                return null;
            }

            // Joins key and subkey with a backspace character. For example, EMP_ID E01 with ORG_ID
            // O1 gives E01\bO1, so it cannot collide with E0 and 1O1; the other columns use the
            // bare id.
            String mappingKey = key + (null == subkey ? "" : "\b" + subkey);

            // A cached entry, including a fallback stored after an earlier miss, is returned
            // without touching the database.
            if (mapping.containsKey(mappingKey)) {
                return mapping.get(mappingKey);
            } else {
                // Position 1 is the id in all five queries, and only the employee query takes a
                // second parameter, the organization id.
                statement.setString(1, key);

                if (null != subkey) {
                    statement.setString(2, subkey);
                }

                System.out.println(statement.toString());

                // Only the first column of the first row is read, and a null name is cached and
                // returned as an empty string.
                if (statement.execute()) {
                    resultSet = statement.getResultSet();

                    if (null != resultSet) {
                        if (resultSet.next()) {
                            String name = resultSet.getString(1);
                            name = (null == name ? "" : name);

                            mapping.put(mappingKey, name);

                            return name;
                        }
                    }
                }

                // value cannot be null here because of the early return, so its toString is cached
                // and returned. For example, VIP_NAME with value X and no matching VIP row yields
                // X on this call and every later one for that id.
                value = (null == value ? "" : value.toString());
                mapping.put(mappingKey, (String) value);

                return (String) value;
            }
        } catch (Throwable throwable) {
            // Any failure, such as a statement left null by a failed constructor, is logged at the
            // global level and shown through the exception messenger, and the call returns null;
            // nothing is cached in that case.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        } finally {
            // Only the result set is closed here; the statement stays open for reuse until close.
            try {
                if (null != resultSet) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Close the <code>PreparedStatements</code> held by
     * this instance.
     */
    public void close() {
        // The whole loop sits inside one try, so an exception from one close ends the loop and is
        // printed.
        try {
            for (PreparedStatement l_statement : preparedStatements) {
                l_statement.close();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Adds the statements to preparedStatements only after all five are prepared. If any prepare
     * throws, the error is printed, the list stays empty, and the later statement fields stay
     * null.
     */
    public PosVipOptometrysRenderingConvertor() {
        try {
            Connection connection = Engine.getSharedConnection();

            orgNameStatement = connection.prepareStatement("SELECT NAME FROM EP_ORG WHERE ORG_ID = ?");

            empNameStatement = connection.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");

            shopNameStatement = connection.prepareStatement("SELECT SHOP_NAME FROM POS_SHOP_MAS WHERE SHOP_ID = ?");

            vipNameStatement = connection.prepareStatement("SELECT NAME FROM POS_VIP_MAS WHERE VIP_ID = ?");

            self8NameStatement = connection.prepareStatement("SELECT NAME FROM VIP_SELFMAS8 WHERE SELF8_ID = ?");

            preparedStatements.add(orgNameStatement);
            preparedStatements.add(empNameStatement);
            preparedStatements.add(shopNameStatement);
            preparedStatements.add(vipNameStatement);
            preparedStatements.add(self8NameStatement);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    /*
     * the following are the statements which should be closed in the close() method.
     */
    private PreparedStatement orgNameStatement = null;
    private PreparedStatement empNameStatement = null;
    private PreparedStatement shopNameStatement = null;
    private PreparedStatement vipNameStatement = null;
    private PreparedStatement self8NameStatement = null;
    /**
     * Filled by the constructor in the order org, emp, shop, vip, self8; close iterates over this
     * list.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Each cache grows by one entry per distinct key for the life of the instance and is never
     * cleared, so a name cached once is not read from the database again.
     */
    private final Map<String, String> orgIdToOrgNameMapping = new HashMap<String, String>();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    private final Map<String, String> shopIdToShopNameMapping = new HashMap<String, String>();
    private final Map<String, String> vipIdToVipNameMapping = new HashMap<String, String>();
    private final Map<String, String> self8IdToSelf8NameMapping = new HashMap<String, String>();
    
    /*
     * Below are the column name constants
     */
    private static final String COLUMN_NAME_ORGANIZATION_ID = "ORG_ID";
    private static final String COLUMN_NAME_EMP_ID = "EMP_ID";
    private static final String COLUMN_NAME_SHOP_ID = "SHOP_ID";
    private static final String COLUMN_NAME_VIP_ID = "VIP_ID";
    private static final String COLUMN_NAME_SELF8_ID = "SELF8_ID";
    /**
     * These values of the column argument select the lookup to run; any other column makes the
     * converter return null.
     */
    private static final String COLUMN_ORGANIZATION_NAME = "ORG_NAME";
    private static final String COLUMN_EMPLOYEE_NAME = "EMP_NAME";
    private static final String COLUMN_SHOP_NAME = "SHOP_NAME";
    private static final String COLUMN_VIP_NAME = "VIP_NAME";
    private static final String COLUMN_ONE_SELF_NAME8 = "SELF8_NAME";
}
