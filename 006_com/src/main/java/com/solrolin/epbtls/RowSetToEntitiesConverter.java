/*
 * Turns the rows of an Oracle cached row set into a list of new instances of a given class,
 * filling each instance through its setters by reflection. First it maps each non-static declared
 * field to two things: a column label, made with StyleConvertor.toDatabaseStyle and upper-cased,
 * and the setter named set plus the capitalised field name. Then, for every row, it creates an
 * instance and converts each column whose label matches into that setter's parameter type. When
 * the row set is not null it is closed on every path, and any failure is logged, shown to the user
 * and returned as an empty list.
 */
package com.solrolin.epbtls;

import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import oracle.jdbc.rowset.OracleCachedRowSet;

class RowSetToEntitiesConverter {
    
    /**
     * Returns one entity per row, in row-set order, and a null row set or class gives an empty
     * list at once. Because the whole body sits under one catch, a single bad row or column yields
     * an empty list rather than a partial one.
     */
    List makeEntitiesFromRowSet(OracleCachedRowSet oracleCachedRowSet, Class prototype) {
        try {
            if (oracleCachedRowSet == null || prototype == null) {
                return new ArrayList();
            }
            // Keys are upper-cased, and so are the labels looked up below, so column labels match
            // regardless of case.
            Map<String, Method> columnLabelToSetterMethodMapping = new HashMap();
            for (Field field : prototype.getDeclaredFields()) {
                // Static fields are skipped, so constants need no setter.
                if (Modifier.isStatic(field.getModifiers())){
                    continue;
                }                
                String columnLabel = StyleConvertor.toDatabaseStyle(field.getName());
                // For example, field stkId gives setStkId, and a one-letter field x gives setX.
                String setterMethodName = "set" + field.getName().substring(0, 1).toUpperCase() + (field.getName().length() > 1 ? field.getName().substring(1) : "");
                // getDeclaredMethod needs an exact parameter-type match and sees only methods
                // declared on this class, not inherited ones. When no such setter exists it throws
                // NoSuchMethodException, which the catch turns into an empty result, so every
                // non-static field needs one.
                Method setterMethod = prototype.getDeclaredMethod(setterMethodName, field.getType());
                if (setterMethod != null) {
                    columnLabelToSetterMethodMapping.put(columnLabel.toUpperCase(), setterMethod);
                }
            }
            List entityInstanceList = new ArrayList();
            while (oracleCachedRowSet.next()) {
                // newInstance needs an accessible no-argument constructor; fields with no matching
                // column keep whatever that constructor sets.
                Object entityInstance = prototype.newInstance();
                for (int i = 1; i <= oracleCachedRowSet.getMetaData().getColumnCount(); i++) {
                    String columnLabel = oracleCachedRowSet.getMetaData().getColumnLabel(i);
                    Method setterMethod = columnLabelToSetterMethodMapping.get(columnLabel.toUpperCase());
                    if (setterMethod != null) {
                        // Parameter types are compared by identity, so only the wrapper types
                        // listed here are handled; a primitive int or long setter falls through to
                        // the RuntimeException.
                        if (setterMethod.getParameterTypes()[0] == String.class) {
                            setterMethod.invoke(entityInstance, oracleCachedRowSet.getString(columnLabel));
                        } else if (setterMethod.getParameterTypes()[0] == Date.class) {
                            // getTimestamp keeps the time of day as well as the date, and a SQL
                            // NULL passes null to the setter.
                            Date dateTime = oracleCachedRowSet.getTimestamp(columnLabel);
                            setterMethod.invoke(entityInstance, dateTime);
                        } else if (setterMethod.getParameterTypes()[0] == Character.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            // Only a one-character string becomes a Character: "Y" gives 'Y',
                            // while "" or "AB" give null.
                            setterMethod.invoke(entityInstance, stringValue == null ? null : stringValue.length() == 1 ? stringValue.charAt(0) : null);
                        } else if (setterMethod.getParameterTypes()[0] == BigDecimal.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            // Numbers are read as strings and parsed, so a SQL NULL or an empty
                            // string gives null. A value that does not parse throws
                            // NumberFormatException, and through the catch that empties the whole
                            // result.
                            setterMethod.invoke(entityInstance, stringValue == null ? null : (stringValue.length() == 0 ? null : new BigDecimal(stringValue)));
                        } else if (setterMethod.getParameterTypes()[0] == BigInteger.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            setterMethod.invoke(entityInstance, stringValue == null ? null : (stringValue.length() == 0 ? null : new BigInteger(stringValue)));
                        } else if (setterMethod.getParameterTypes()[0] == Double.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            setterMethod.invoke(entityInstance, stringValue == null ? null : (stringValue.length() == 0 ? null : new Double(stringValue)));
                        } else if (setterMethod.getParameterTypes()[0] == Float.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            setterMethod.invoke(entityInstance, stringValue == null ? null : (stringValue.length() == 0 ? null : new Float(stringValue)));
                        } else if (setterMethod.getParameterTypes()[0] == Long.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            setterMethod.invoke(entityInstance, stringValue == null ? null : (stringValue.length() == 0 ? null : new Long(stringValue)));
                        } else if (setterMethod.getParameterTypes()[0] == Integer.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            setterMethod.invoke(entityInstance, stringValue == null ? null : (stringValue.length() == 0 ? null : new Integer(stringValue)));
                        } else if (setterMethod.getParameterTypes()[0] == Short.class) {
                            String stringValue = oracleCachedRowSet.getString(columnLabel);
                            setterMethod.invoke(entityInstance, stringValue == null ? null : (stringValue.length() == 0 ? null : new Short(stringValue)));
                        } else {
                            throw new RuntimeException("Data type not catered:" + setterMethod.getParameterTypes()[0]);
                        }
                    }
                }
                entityInstanceList.add(entityInstance);
            }
            return entityInstanceList;
            
        } catch (Throwable throwable) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new ArrayList();
        } finally {
            // This runs on success and failure alike, so the caller cannot reuse the row set
            // afterwards. A failure to close is reported but does not change the returned list.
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
