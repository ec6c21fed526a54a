/*
 * Turns each row of an Oracle cached row set into a new instance of a given entity class, filling
 * it in through the class's setters using reflection. First it maps the upper-cased names of
 * @Column fields to their setters. Then, for every row, it looks up each column label in that map
 * and converts the column value to the setter's parameter type. Any failure is logged and shown,
 * and an empty list is returned in place of partial results. The row set, when not null, is closed
 * afterwards whatever the outcome.
 */
package com.solrolin.epbtls;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.persistence.Column;

import oracle.jdbc.rowset.OracleCachedRowSet;

/**
 * Assistant class which help convert RowSet to entity bean.
 *
 */
class RowSetToEntitiesConverter {

    /**
     * Constructor.
     */
    RowSetToEntitiesConverter() {
    }

    /**
     * Converts a row set to an array list of entity beans.<br>
     * Some assumptions and rules are made:<br>
     * 1.the entity beans must use "javax.persistence.Column" annotation to identify table column<br>
     * 2.the setter methods of the fields of the entity beans must use camel case with beginning capitalized letter<br>
     * If unsuccessful, returns an empty list.
     * 
     * @param oracleCachedRowSet
     * @param prototype
     */
    List makeEntitiesFromRowSet(OracleCachedRowSet oracleCachedRowSet, Class prototype) {
        // One try covers the whole conversion, so a single bad row or field discards every bean
        // built so far.
        try {
            //guard conditions
            if (oracleCachedRowSet == null || prototype == null) {
                // The finally block below still runs on this return.
                return new ArrayList();
            }

            //construct column label name to setter method mapping
            Map<String, Method> columnLabelToSetterMethodMapping = new HashMap<String, Method>();
            // Only fields declared directly on the prototype class are examined; inherited fields
            // are not.
            for (Field field : prototype.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column != null) {
                    String columnLabel = column.name();
                    
                    //bypass those non-database-residing fields
                    if (columnLabel == null) {
                        continue;
                    }
                    
                    // The setter name is "set" plus the field name with its first letter
                    // capitalised. For example, field docDate gives setDocDate, and field x gives
                    // setX.
                    String setterMethodName = "set" + field.getName().substring(0, 1).toUpperCase() + ((field.getName().length() > 1) ? field.getName().substring(1) : "");
                    Method setterMethod = prototype.getDeclaredMethod(setterMethodName, field.getType());
                    if (setterMethod != null) {
                        // Keys are upper-cased, and lookups upper-case the row label too, so
                        // matching ignores case. For example, @Column(name="doc_date") matches the
                        // label DOC_DATE.
                        columnLabelToSetterMethodMapping.put(columnLabel.toUpperCase(), setterMethod);
                    }
                }
            }

            //clearly, the number of rows of the row set is unknown, thus an array list is the best collection type to represent it
            //the retrieved row set actually represents entity beans
            List entityInstanceList = new ArrayList();

            //populate entity beans
            while (oracleCachedRowSet.next()) {
                // Each row needs a fresh instance, so the prototype must have an accessible
                // no-argument constructor.
                Object entityInstance = prototype.newInstance();

                //populate fields
                for (int i = 1; i <= oracleCachedRowSet.getMetaData().getColumnCount(); i++) {
                    // Column indexes in the row set metadata start at 1.
                    String columnLabel = oracleCachedRowSet.getMetaData().getColumnLabel(i);

                    // Columns without a mapped setter are ignored, and fields without a matching
                    // column keep their default values.
                    Method setterMethod = columnLabelToSetterMethodMapping.get(columnLabel.toUpperCase());

                    if (setterMethod != null) {
                        // Types are compared by identity, so a setter taking a primitive such as
                        // int does not match Integer and falls through to the exception at the
                        // end.
                        if (setterMethod.getParameterTypes()[0] == String.class) {
                            setterMethod.invoke(entityInstance, oracleCachedRowSet.getString(columnLabel));
                        } else if (setterMethod.getParameterTypes()[0] == Date.class) {
                            // A timestamp is read so that the time of day is kept in the Date.
                            Date dateTime = oracleCachedRowSet.getTimestamp(columnLabel);
                            setterMethod.invoke(entityInstance, dateTime);
                        } else if (setterMethod.getParameterTypes()[0] == Character.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            // Only a string of exactly one character becomes a Character. Null,
                            // empty and longer values all become null.
                            setterMethod.invoke(entityInstance, (stringValue == null) ? null : (stringValue.length() == 1) ? stringValue.charAt(0) : null);
                        } else if (setterMethod.getParameterTypes()[0] == BigDecimal.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            // Null and empty strings both become null. Otherwise the text is
                            // parsed, and an unparsable number throws, which ends the conversion
                            // with an empty list. The numeric branches below follow the same rule.
                            setterMethod.invoke(entityInstance, (stringValue == null) ? null : (stringValue.length() == 0) ? null : new BigDecimal(stringValue));
                        } else if (setterMethod.getParameterTypes()[0] == BigInteger.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            setterMethod.invoke(entityInstance, (stringValue == null) ? null : (stringValue.length() == 0) ? null : new BigInteger(stringValue));
                        } else if (setterMethod.getParameterTypes()[0] == Double.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            setterMethod.invoke(entityInstance, (stringValue == null) ? null : (stringValue.length() == 0) ? null : new Double(stringValue));
                        } else if (setterMethod.getParameterTypes()[0] == Float.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            setterMethod.invoke(entityInstance, (stringValue == null) ? null : (stringValue.length() == 0) ? null : new Float(stringValue));
                        } else if (setterMethod.getParameterTypes()[0] == Long.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            setterMethod.invoke(entityInstance, (stringValue == null) ? null : (stringValue.length() == 0) ? null : new Long(stringValue));
                        } else if (setterMethod.getParameterTypes()[0] == Integer.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            setterMethod.invoke(entityInstance, (stringValue == null) ? null : (stringValue.length() == 0) ? null : new Integer(stringValue));
                        } else if (setterMethod.getParameterTypes()[0] == Short.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            setterMethod.invoke(entityInstance, (stringValue == null) ? null : (stringValue.length() == 0) ? null : new Short(stringValue));
                        } else {
                            // An unsupported setter type is thrown here and caught below, so the
                            // caller gets an empty list.
                            throw new RuntimeException("Data type not catered:" + setterMethod.getParameterTypes()[0]);
                        }
                    }
                }

                //for a successfully populated bean, add it into the list
                entityInstanceList.add(entityInstance);
            }

            //return entity instance list
            return entityInstanceList;
        } catch (Throwable throwable) {
            // Logs and shows the failure, then returns an empty list, so callers cannot tell a
            // failure apart from a row set with no rows.
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new ArrayList();
        } finally {
            // Closing runs after either return. A close failure is logged and shown but does not
            // change the list already returned.
            try {
                if (oracleCachedRowSet != null) {
                    oracleCachedRowSet.close();
                }
            } catch (SQLException sqle) {
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), sqle.getMessage(), sqle);
                EpbExceptionMessenger.showExceptionMessage(sqle);
            }
        }
    }
}
