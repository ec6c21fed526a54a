/*
 * Converts an array of CriteriaItem filters into a flat string, and parses that string back into
 * CriteriaItem objects typed from a template class. Each simple item becomes a triple
 * field^keyword^value; triples are joined by ^ and multi-value lists by `. Dates use the
 * yyyy-MM-dd pattern in both directions. Every method is static synchronized on the class, so
 * calls to the shared SimpleDateFormat are serialized. No escaping is applied, so field names or
 * values that contain ^ or ` split into extra tokens when parsed.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.StyleConvertor;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ParameterStringBuilder {
    
    private static final Log LOG = LogFactory.getLog(ParameterStringBuilder.class);
    
    private static final java.text.SimpleDateFormat LEGACY_DATE_FORMAT = new java.text.SimpleDateFormat("yyyy-MM-dd");

    private static final String EMPTY_STRING = "";
    private static final String LEVEL_1_SEPARATOR = "^";
    private static final String LEVEL_2_SEPARATOR = "`";
    // regex form of LEVEL_1_SEPARATOR for String.split
    private static final String LEVEL_1_SEPARATOR_STUPID = "\\^";
    
    /**
     * Composed items are skipped entirely. Worked example: a field F with keyword " IN " and
     * values 1, 2, 3, followed by a field G with " IS NULL ", yields F^ IN ^1`2`3^G^ IS NULL ^,
     * with the field names converted to database style. Keywords keep their surrounding spaces,
     * and the IS NULL triple ends in an empty value token, so every item still produces three
     * tokens.
     */
    public synchronized static String buildParameterString(CriteriaItem[] criteriaItems){
        StringBuilder stringBuilder = new StringBuilder();
        for(CriteriaItem criteriaItem : criteriaItems){
            if(!criteriaItem.isComposed()){
                // A separator goes before every triple except the first, so the output never
                // starts with ^.
                if(stringBuilder.length() != 0){
                    stringBuilder.append(LEVEL_1_SEPARATOR);
                }
                stringBuilder.append(StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName()));
                stringBuilder.append(LEVEL_1_SEPARATOR);
                stringBuilder.append(criteriaItem.getKeyWord());
                stringBuilder.append(LEVEL_1_SEPARATOR);
                if(" BETWEEN ".equals(criteriaItem.getKeyWord())
                        || " IN ".equals(criteriaItem.getKeyWord())
                        || " NOT IN ".equals(criteriaItem.getKeyWord())){
                    StringBuilder innerStringBuilder = new StringBuilder();
                    Object[] valuesCopy = criteriaItem.getValuesCopy();
                    for (Object valueCopy : valuesCopy) {
                        if(innerStringBuilder.length() != 0){
                            innerStringBuilder.append(LEVEL_2_SEPARATOR);
                        }
                        innerStringBuilder.append(getStringValue(valueCopy));
                    }
                    Arrays.fill(valuesCopy, null);
                    stringBuilder.append(innerStringBuilder);
                }
                else if(" IS NULL ".equals(criteriaItem.getKeyWord())
                        || " IS NOT NULL ".equals(criteriaItem.getKeyWord())){
                    stringBuilder.append(EMPTY_STRING);
                }
                else{
                    stringBuilder.append(getStringValue(criteriaItem.getValue()));
                }
            }
        }
        return stringBuilder.toString();
    }
    
    /**
     * Parses the format produced by buildParameterString. Tokens are taken in threes by position
     * (i % 3): the first creates a CriteriaItem, the second sets its keyword and the third sets
     * its value. If the token count is not divisible by three, the last item is left without a
     * keyword or value. Property types come from templateClass's bean descriptors; fields not
     * found there, or every field when templateClass is null, are treated as String. Any Throwable
     * is logged and the items built so far are returned. Null or empty input returns an empty
     * list.
     */
    public synchronized static List<CriteriaItem> toReportCriteriaItems(String parameterString, Class templateClass){
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        
        try{
            if(parameterString == null || parameterString.isEmpty()){
                return criteriaItems;
            }
            
            Map<String, Class> fieldNameToType = new HashMap<String, Class>();
                    
            if(templateClass != null){
                PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(templateClass);
                for(PropertyDescriptor propertyDescriptor : propertyDescriptors){
                    fieldNameToType.put(propertyDescriptor.getName(), propertyDescriptor.getPropertyType());
                }
            }
            
            // The -1 limit keeps trailing empty tokens, so a final IS NULL triple still yields its
            // empty third token instead of being cut to two.
            String[] level1Tokens = parameterString.split(LEVEL_1_SEPARATOR_STUPID, -1);
            for(int i = 0; i < level1Tokens.length; i ++){
                String level1Token = level1Tokens[i];
                if(i % 3 == 0){
                    String fieldName = StyleConvertor.toJavaStyle(level1Token);
                    Class type = fieldNameToType.containsKey(fieldName) ?
                            fieldNameToType.get(fieldName) : String.class;
                    CriteriaItem criteriaItem = new CriteriaItem(fieldName, type);
                    criteriaItems.add(criteriaItem);
                }
                else if(i % 3 == 1){
                    CriteriaItem criteriaItem = criteriaItems.get(criteriaItems.size() - 1);
                    criteriaItem.setKeyWord(level1Token);
                }
                else if(i % 3 == 2){
                    CriteriaItem criteriaItem = criteriaItems.get(criteriaItems.size() - 1);
                    String fieldName = criteriaItem.getFieldName();
                    Class type = fieldNameToType.containsKey(fieldName) ?
                            fieldNameToType.get(fieldName) : String.class;
                    // A value that contains ` is split and each part is added with addValue; for
                    // an Integer field, "1`2" gives two Integers. A token without ` is stored with
                    // setValue, and that includes a one-element IN list.
                    if(level1Token.contains(LEVEL_2_SEPARATOR)){
                        String[] values = level1Token.split(LEVEL_2_SEPARATOR, -1);
                        for (String value : values) {
                            Object properValue = toProperValue(value, type);
                            criteriaItems.get(criteriaItems.size() - 1).addValue(properValue);
                        }
                        Arrays.fill(values, null);
                    }
                    else{
                        Object properValue = toProperValue(level1Token, type);
                        criteriaItems.get(criteriaItems.size() - 1).setValue(properValue);
                    }
                }
            }
            
            fieldNameToType.clear();
            
        }
        catch(Throwable throwable){
            LOG.error("error converting to report criteria items", throwable);
        }
        
        return criteriaItems;
    }
    
    /**
     * Null becomes an empty string and dates are formatted as yyyy-MM-dd, which toProperValue
     * parses back. Other objects use toString.
     */
    private synchronized static String getStringValue(Object object){
        if(null == object){
            return EMPTY_STRING;
        }
        if(object instanceof java.util.Date){
            return LEGACY_DATE_FORMAT.format((java.util.Date) object);
        }
        return object.toString();
    }
    
    /**
     * Empty input stays an empty string for String targets but becomes null for every other type.
     * Primitive number types map to their wrappers, so int with "42" yields Integer 42. A number
     * or date that does not parse, such as "abc", returns null instead of throwing. For Character,
     * the first character after trimming is used; a blank string throws there, and
     * toReportCriteriaItems catches it. Any other type returns the string unchanged.
     */
    private synchronized static Object toProperValue(String stringValue, Class targetType){
        if(targetType == String.class){
            return stringValue;
        }
        
        if(stringValue == null || stringValue.length() == 0){
            return null;
        }
        
        Class numberType = targetType.isPrimitive() ? MethodUtils.getPrimitiveWrapper(targetType) : targetType;
        if(numberType != null && Number.class.isAssignableFrom(numberType)){
            try{
                return numberType.getConstructor(String.class).newInstance(stringValue);
            }
            catch(Throwable throwable){
                return null;
            }
        }
        if(java.util.Date.class.isAssignableFrom(targetType)){
            try{
                return LEGACY_DATE_FORMAT.parseObject(stringValue);
            }
            catch(Throwable throwable){
                return null;
            }
        }
        if(Character.class.isAssignableFrom(targetType)){
            return new Character(stringValue.trim().charAt(0));
        }
        return stringValue;
    }
}
