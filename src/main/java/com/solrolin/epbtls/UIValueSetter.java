/*
 * Copies values from an entity's getters into matching Swing components held in an application
 * object's fields, using reflection. First it collects the application's public declared fields
 * that hold text fields, combo boxes, text areas or date pickers, keyed by the field name with the
 * component-type suffix cut off. Then it calls each declared entity method whose name starts with
 * "get", lower-cases the first letter of the rest of the name, and writes the value into the
 * component stored under that key. Getters with no matching component are skipped. A reflection or
 * set failure is logged and shown, and it stops the whole copy.
 */
package com.solrolin.epbtls;

import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

class UIValueSetter {
    void setValueToUI(Object entityInstance, Object application) {
        // reflection mechanism
        Map<String, Object> fieldNameToFieldInstanceMapping = new HashMap<String, Object>();
        // getDeclaredFields returns only this class's own fields, not inherited ones.
        Field[] fields = application.getClass().getDeclaredFields();
        for (Field field : fields) {
            Object fieldInstance = null;
            // Only public fields are read; setAccessible is never called.
            if (Modifier.isPublic(field.getModifiers())) {
                try {
                    fieldInstance = field.get(application);
                } catch (Exception ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    return;
                }
                if (fieldInstance instanceof JTextField || fieldInstance instanceof JComboBox || fieldInstance instanceof JTextArea || fieldInstance instanceof JXDatePicker) {
                    String name = field.getName();
                    try {
                        if (fieldInstance instanceof JTextField) {
                            // For example "customerNameTextField" becomes "customerName". The cut
                            // is at the first occurrence of the suffix; if the suffix is absent,
                            // indexOf gives -1, substring throws, and the field is skipped.
                            name = name.substring(0, name.indexOf("TextField"));
                        } else if (fieldInstance instanceof JComboBox) {
                            name = name.substring(0, name.indexOf("ComboBox"));
                        } else if (fieldInstance instanceof JTextArea) {
                            name = name.substring(0, name.indexOf("TextArea"));
                        } else if (fieldInstance instanceof JXDatePicker) {
                            name = name.substring(0, name.indexOf("DatePicker"));
                        }
                    } catch (IndexOutOfBoundsException ex) {
                        System.out.println("invalid variable name: \"" + name + "\"");
                        continue;
                    }
                    // Two fields that reduce to the same key, such as nameTextField and
                    // nameComboBox, overwrite each other, so only one of them receives a value.
                    fieldNameToFieldInstanceMapping.put(name, fieldInstance);
                }
            }
        }
        System.out.println(fieldNameToFieldInstanceMapping.keySet());
        Method[] methods = entityInstance.getClass().getDeclaredMethods();
        for (Method method : methods) {
            String methodName = method.getName();
            // Every declared method with this prefix is invoked with no arguments; one that needs
            // arguments throws and ends the whole copy.
            if (methodName.startsWith("get")) {
                Object returnValue = null;
                try {
                    returnValue = method.invoke(entityInstance);
                } catch (Exception ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    return;
                }
                String name = methodName.substring(3);
                // For example "getCustomerName" gives "CustomerName" and then "customerName",
                // matching the keys built above.
                name = name.substring(0, 1).toLowerCase() + (name.length() > 1 ? name.substring(1) : "");
                Object applicationFieldInstance = fieldNameToFieldInstanceMapping.get(name);
                if (applicationFieldInstance == null) {
                    System.out.println("no ui component for \"" + name + "\"");
                    continue;
                }
                try {
                    // Non-null values are shown as their toString text. The date picker instead
                    // casts the value to Date, and a value of any other type throws a
                    // ClassCastException, which is caught below.
                    if (applicationFieldInstance instanceof JTextField) {
                        ((JTextField) applicationFieldInstance).setText(returnValue == null ? null : returnValue.toString());
                    } else if (applicationFieldInstance instanceof JComboBox) {
                        ((JComboBox) applicationFieldInstance).setSelectedItem(returnValue == null ? null : returnValue.toString());
                    } else if (applicationFieldInstance instanceof JTextArea) {
                        ((JTextArea) applicationFieldInstance).setText(returnValue == null ? null : returnValue.toString());
                    } else if (applicationFieldInstance instanceof JXDatePicker) {
                        ((JXDatePicker) applicationFieldInstance).setDate(returnValue == null ? null : (Date) returnValue);
                    }
                } catch (Exception ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    // Returning here leaves any components already filled with their new values,
                    // while the rest keep their old ones.
                    return;
                }
            }
        }
    }
}
