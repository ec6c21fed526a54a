/*
 * Copies the values shown in an application object's public Swing fields into an entity object
 * through reflection. It first maps property names to the entity's own no-argument getters. It
 * then walks the application's declared fields and, for each public JTextField, JComboBox,
 * JTextArea or JXDatePicker, cuts the component suffix off the field name to find the matching
 * property. It reads the component's value, converts it to the getter's return type and passes it
 * to EpbBeansUtility.inject. Fields are handled one at a time, so a failure that returns early
 * leaves the earlier fields already set on the entity.
 */
package com.solrolin.epbtls;

import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

class EntityValueSetter {
    
    /**
     * The application's field names must equal an entity property name plus the component suffix,
     * such as custIdTextField for the getter getCustId.
     */
    void setValueToEntity (Object application, Object entityInstance) {
        
        Map<String, Method> entityFieldNameToMethodMapping = new HashMap<String, Method>();
        
        // getDeclaredMethods returns only methods declared on the entity's own class, so getters
        // inherited from a superclass are never mapped and their fields are skipped.
        Method[] methods = entityInstance.getClass().getDeclaredMethods();
        
        for (Method method : methods) {
            String methodName = method.getName();
            // Every declared no-argument method whose name starts with "get" followed by more
            // characters is keyed by dropping its first three characters and lower-casing the
            // next one. For example, getCustId gives custId.
            if (methodName.startsWith("get") && methodName.length() > 3 && method.getParameterTypes().length == 0) {
                String fieldName = methodName.substring(3);
                fieldName = fieldName.substring(0, 1).toLowerCase() + (fieldName.length() > 1 ? fieldName.substring(1) : "");
                entityFieldNameToMethodMapping.put(fieldName, method);
            }
        }
        
        System.out.println(entityFieldNameToMethodMapping.keySet());
        
        Field[] fields = application.getClass().getDeclaredFields();
        
        for (Field field : fields) {
            Object fieldInstance = null;
            // Non-public fields are ignored entirely, and setAccessible is never called.
            if (Modifier.isPublic(field.getModifiers())) {
                
                try {
                    fieldInstance = field.get(application);
                } catch (Exception ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    // A failed read abandons every remaining field, not just this one.
                    return;
                }
                
                if (fieldInstance instanceof JTextField || fieldInstance instanceof JComboBox || fieldInstance instanceof JTextArea || fieldInstance instanceof JXDatePicker) {
                    
                    String name = field.getName();
                    
                    try {
                        if (fieldInstance instanceof JTextField) {
                            // The name is cut at the first occurrence of the suffix, so
                            // custIdTextField gives custId. A missing suffix makes indexOf return
                            // -1, and substring then throws StringIndexOutOfBoundsException, which
                            // the catch below handles.
                            name = name.substring(0, name.indexOf("TextField"));
                        } else if (fieldInstance instanceof JComboBox) {
                            name = name.substring(0, name.indexOf("ComboBox"));
                        } else if (fieldInstance instanceof JTextArea) {
                            name = name.substring(0, name.indexOf("TextArea"));
                        } else if (fieldInstance instanceof JXDatePicker) {
                            name = name.substring(0, name.indexOf("DatePicker"));
                        }
                    } catch (IndexOutOfBoundsException ex) {
                        // the field name lacks the expected suffix: report it and skip the field
                        EpbSimpleMessenger.showSimpleMessage("invalid variable name: \"" + name + "\"");
                        System.out.println("invalid variable name: \"" + name + "\"");
                        continue;
                    }
                    
                    // A component with no matching getter is skipped without any message.
                    Method method = entityFieldNameToMethodMapping.get(name);
                    
                    if (method != null) {
                        // The type is compared by identity below, so primitive return types such
                        // as int or char match no branch and only produce the unhandled-type
                        // message.
                        Class entityFieldType = method.getReturnType();
                        Object valueOnUI = null;
                        if (fieldInstance instanceof JTextField) {
                            valueOnUI = ((JTextField)(fieldInstance)).getText();
                        } else if (fieldInstance instanceof JTextArea) {
                            valueOnUI = ((JTextArea)(fieldInstance)).getText();
                        } else if (fieldInstance instanceof JComboBox) {
                            // For the String-cast branches below, the selected item must be a
                            // String. Any other item type throws ClassCastException, which ends
                            // the whole copy.
                            valueOnUI = ((JComboBox)(fieldInstance)).getSelectedItem();
                        } else if (fieldInstance instanceof JXDatePicker) {
                            valueOnUI = ((JXDatePicker)(fieldInstance)).getDate();
                        }
                        
                        try {
                            if (entityFieldType == BigDecimal.class) {
                                // A null or empty text becomes null, while "12.50" becomes 12.50.
                                // Text that is not a number throws NumberFormatException, which is
                                // caught below.
                                BigDecimal value = valueOnUI == null || ((String)valueOnUI).equals("") ? null : new BigDecimal((String) valueOnUI);
                                EpbBeansUtility.inject(entityInstance, name, value);
                            } else if (entityFieldType == BigInteger.class) {
                                BigInteger value = valueOnUI == null || ((String)valueOnUI).equals("") ? null : new BigInteger((String) valueOnUI);
                                EpbBeansUtility.inject(entityInstance, name, value);
                            } else if (entityFieldType == Integer.class) {
                                Integer value = valueOnUI == null || ((String)valueOnUI).equals("")  ? null : new Integer((String) valueOnUI);
                                EpbBeansUtility.inject(entityInstance, name, value);
                            } else if (entityFieldType == Date.class) {
                                // Only a date picker yields a Date here. A text field bound to a
                                // Date property supplies a String, and the cast fails.
                                Date value = valueOnUI == null ? null : (Date)valueOnUI;
                                EpbBeansUtility.inject(entityInstance, name, value);
                            } else if (entityFieldType == Character.class) {
                                // Only the first character is kept, so "AB" is stored as 'A'.
                                Character value = valueOnUI == null || ((String)valueOnUI).equals("")  ? null : new Character(((String)valueOnUI).charAt(0));
                                EpbBeansUtility.inject(entityInstance, name, value);
                            } else if (entityFieldType == String.class) {
                                // An empty text is stored as an empty String rather than null,
                                // unlike the numeric branches.
                                String value = (String)valueOnUI;
                                EpbBeansUtility.inject(entityInstance, name, value);
                            } else {
                                // Unsupported types only produce a message, and the loop moves on
                                // to the next field.
                                EpbSimpleMessenger.showSimpleMessage("Un-handled entity field type: \"" + entityFieldType + "\"");
                            }
                        } catch (Exception ex) {
                            System.out.println("field to set: " + name);
                            System.out.println("valueOnUI: " + valueOnUI);
                            
                            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                            EpbExceptionMessenger.showExceptionMessage(ex);
                            // A conversion or injection failure stops the copy, leaving the fields
                            // set so far on the entity and the rest untouched.
                            return;
                        }
                        
                        
                    }
                }
            }
        }
    }
    
}
