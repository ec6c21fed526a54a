/*
 * Reads and writes per-block display settings stored as string values in a java.util.Properties
 * object. Block-level keys are the block name, a dot and a token. Per-field titles and widths use
 * the block name, the field name and the token, joined by dots. Lists are packed into one value:
 * commas separate items, colons separate groups or name/value pairs, semicolons separate named
 * sections, and a slash splits each table template. Each get method parses the format its matching
 * update method writes, and remove methods drop the key. The is methods classify an existing key
 * by its shape. Every method except getIntProperty is static synchronized, so they all share the
 * class lock.
 */
package com.bririren.framework;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;

public class PropertyUtility {    
    
    /**
     * Widths equal to this value count as the default and are not written by updateColumnWidths.
     */
    public static final int JRE_DEFAULT_COLUMN_WIDTH = 75;
    
    /**
     * Key suffix tokens, appended after the block name and a dot, or after block name, field name
     * and dots for titles and widths.
     */
    public static final String TK_BLOCK = "block";
    public static final String TK_WIDTH = "width";
    public static final String TK_TITLE = "title";    
    public static final String TK_SEQUENCE = "sequence";
    public static final String TK_SORTINGS = "sortings";
    public static final String TK_CRITERIAS = "criterias";    
    public static final String TK_FORM = "form";    
    public static final String TK_CALCULATIONS = "calculations";
    public static final String TK_REQUIRED = "required";    
    public static final String TK_TABLE_TEMPLATES = "tableTemplates";
    public static final String TK_CRITERIA_TEMPLATES = "criteriaTemplates";
    public static final String TK_LOV_SIZE = "lovSize";
    public static final String TK_DIVIDER = "divider";
    public static final String TK_FREEZE = "freeze";
    
    /**
     * Sort direction codes stored after a colon in sortings values; any code other than ASC reads
     * back as descending.
     */
    public static final String ASC = "A";
    public static final String DESC = "D";
    
    public static final String COLON = ":";
    public static final String SEMI_COLON = ";";
    
    public static final String SLASH = "/";
    public static final String SEPARATOR = ".";
    public static final String SUB_SEPARATOR = ",";
    
    /**
     * Lowercases only the first character, so "CustomerName" becomes "customerName", and a name
     * that already starts in lowercase is returned unchanged; the string must not be empty.
     */
    public static synchronized String fixPropertyName(String propertyName) {
        if (Character.isLowerCase(propertyName.charAt(0))) {
            return propertyName;
        }
        return Character.toLowerCase(propertyName.charAt(0)) + propertyName.substring(1);
    }
    
    /**
     * Matches per-field title keys of one block, such as "orders.name.title" for block "orders".
     */
    public static synchronized boolean isColumnTitleProperty(String blockName, String key) {
        return key.startsWith(blockName + SEPARATOR) && key.endsWith(SEPARATOR + TK_TITLE);
    }
    
    /**
     * Matches title keys of any block, since only the suffix is checked.
     */
    public static synchronized boolean isColumnTitleProperty(String key) {
        return key.endsWith(SEPARATOR + TK_TITLE);
    }
    
    public static synchronized boolean isColumnWidthProperty(String blockName, String key) {
        return key.startsWith(blockName + SEPARATOR) && key.endsWith(SEPARATOR + TK_WIDTH);
    }
    
    public static synchronized boolean isColumnSequence(String blockName, String key) {
        return key.startsWith(blockName + SEPARATOR) && key.endsWith(SEPARATOR + TK_SEQUENCE);
    }
    
    public static synchronized boolean isColumnSortings(String blockName, String key) {
        return key.startsWith(blockName + SEPARATOR) && key.endsWith(SEPARATOR + TK_SORTINGS);
    }
    
    public static synchronized boolean isCriteriaSequence(String blockName, String key) {
        return key.startsWith(blockName + SEPARATOR) && key.endsWith(SEPARATOR + TK_CRITERIAS);
    }
    
    public static synchronized boolean isFormSequence(String blockName, String key) {
        return key.startsWith(blockName + SEPARATOR) && key.endsWith(SEPARATOR + TK_FORM);
    }
    
    public static synchronized boolean isCalculationSequence(String blockName, String key) {
        return key.startsWith(blockName + SEPARATOR) && key.endsWith(SEPARATOR + TK_CALCULATIONS);
    }
    
    /**
     * Exact match, unlike the per-field tests, because the description key carries no field name.
     */
    public static synchronized boolean isBlockDescription(String blockName, String key) {        
        return key.equals(blockName + SEPARATOR + TK_BLOCK);
    }
    
    public static synchronized boolean isRequiredFields(String blockName, String key) {
        return key.startsWith(blockName + SEPARATOR) && key.endsWith(SEPARATOR + TK_REQUIRED);
    }
    
    /**
     * Only the presence of the key is checked, so an empty stored value still counts.
     */
    public static synchronized boolean containsColumnSequence(Properties properties, String blockName) {    
        return properties.containsKey(blockName + SEPARATOR + TK_SEQUENCE);
    }
    
    public static synchronized boolean containsCalculationSequence(Properties properties, String blockName) {
        return properties.containsKey(blockName + SEPARATOR + TK_CALCULATIONS);
    }
    
    public static synchronized boolean containsColumnSortings(Properties properties, String blockName) {    
        return properties.containsKey(blockName + SEPARATOR + TK_SORTINGS);
    }
    
    public static synchronized boolean containsCriteriaSequence(Properties properties, String blockName) {
        return properties.containsKey(blockName + SEPARATOR + TK_CRITERIAS);
    }
    
    public static synchronized boolean containsFormSequence(Properties properties, String blockName) {
        return properties.containsKey(blockName + SEPARATOR + TK_FORM);        
    }
    
    public static synchronized boolean containsRequiredFields(Properties properties, String blockName) {
        return properties.containsKey(blockName + SEPARATOR + TK_REQUIRED);        
    }
    
    public static synchronized String getBlockDescription(Properties properties, String blockName) {
        return properties.getProperty(blockName + SEPARATOR + TK_BLOCK);
    }
    
    /**
     * An absent key gives an empty array, but an empty stored value gives one element holding "",
     * because makeColumnSequence splits with a negative limit.
     */
    public static synchronized String[] getColumnSequence(Properties properties, String blockName) {
        String columnSequence = properties.getProperty(blockName + SEPARATOR + TK_SEQUENCE);
        return makeColumnSequence(columnSequence);        
    }
    
    public static synchronized LinkedHashMap<String, Boolean> getColumnSortings(Properties properties, String blockName) {
        String columnSortings = properties.getProperty(blockName + SEPARATOR + TK_SORTINGS);
        return makeColumnSortings(columnSortings);
    }
    
    /**
     * Scans every key in the properties and keys the result by the part between "orders." and the
     * last ".title".
     */
    public static synchronized Map<String, String> getColumnTitles(Properties properties, String blockName) {
        Map<String, String> columnTitles = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            if (isColumnTitleProperty(blockName, key)) {
                columnTitles.put(parseFieldNameFromColumnTitleProperty(blockName, key), properties.getProperty(key));
            }
        }
        return columnTitles;
    }
    
    /**
     * Merges titles from all blocks, and the result keys keep the block prefix, so
     * "orders.name.title" yields the key "orders.name".
     */
    public static synchronized Map<String, String> getColumnTitles(Properties properties) {
        Map<String, String> columnTitles = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            if (isColumnTitleProperty(key)) {
                columnTitles.put(parseFieldNameFromColumnTitleProperty(key), properties.getProperty(key));
            }
        }
        return columnTitles;
    }
    
    /**
     * Each matching value must be a decimal integer; otherwise Integer.parseInt throws
     * NumberFormatException, and the exception leaves this method.
     */
    public static synchronized Map<String, Integer> getColumnWidths(Properties properties, String blockName) {
        Map<String, Integer> columnWidths = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            if (isColumnWidthProperty(blockName, key)) {
                columnWidths.put(parseFieldNameFromColumnWidthProperty(blockName, key), 
                        Integer.parseInt(properties.getProperty(key)));
            }
        }
        return columnWidths;
    }
    
    /**
     * Parses the format updateCriteriaSequence writes: colons split groups and commas split
     * columns, so "a,b:c" yields {{"a","b"},{"c"}}. A missing key gives an empty array, and an
     * empty value gives one group holding a single empty string.
     */
    public static synchronized String[][] getCriteriaSequence(Properties properties, String blockName) {
        String property = properties.getProperty(blockName + SEPARATOR + TK_CRITERIAS);
        if (property == null) {
            return new String[0][0];
        }
        String[] groups = property.split(COLON, -1);
        String[][] criteriaSequence = new String[groups.length][];
        for (int i = 0; i < criteriaSequence.length; i++) {
            String group = groups[i];
            String[] columns = group.split(SUB_SEPARATOR, -1);
            criteriaSequence[i] = columns;
        }
        return criteriaSequence;
    }
    
    /**
     * Accepts two formats, told apart by whether the value contains a semicolon. Entries are
     * sorted by group id, and the legacy format yields a single entry under the empty-string id.
     */
    public synchronized static TreeMap<String, List<String>> getFormSequences(Properties properties, String blockName) {
        TreeMap<String, List<String>> formSequences = new TreeMap<>();
        String property = properties.getProperty(blockName + PropertyUtility.SEPARATOR + TK_FORM);
        if (property == null || property.isEmpty()) {            
            return formSequences;
        }
        if (!property.contains(SEMI_COLON)) {
            // legacy format: column groups interleaved into a single default sequence
            String[] columnGroups = property.split(COLON, -1);
            String[][] legacyFormSequence = new String[columnGroups.length][];            
            int maxLength = -1;
            for (int i = 0; i < legacyFormSequence.length; i++) {
                String group = columnGroups[i];
                String[] columns = group.split(SUB_SEPARATOR, -1);
                maxLength = Math.max(maxLength, columns.length);
                legacyFormSequence[i] = columns;
            }
            List<String> formSequence = new ArrayList<>();
            // Reads column by column across the groups: "a,b:c" gives groups {a,b} and {c},
            // maxLength 2, and the sequence a, c, b; a group that runs out is skipped in later
            // passes.
            for (int i = 0; i < maxLength; i++) {
                for (String[] columns : legacyFormSequence) {
                    if (i < columns.length) {
                        formSequence.add(columns[i]);
                    }
                }
            }
            formSequences.put("", formSequence);
        } else {
            // Grouped format as written by updateFormSequences: "g1:a,b;g2:c;" gives g1 -> [a, b]
            // and g2 -> [c]. Empty sections, such as the one after the trailing semicolon, are
            // skipped, and a group with an empty list is not added.
            String[] formGroups = property.split(SEMI_COLON, -1);
            for (String formGroup : formGroups) {
                if (!formGroup.isEmpty()) {                        
                    String[] pair = formGroup.split(COLON, -1);
                    String groupId = pair[0];
                    String formSequence = pair[1];
                    if (!formSequence.isEmpty()) {
                        // The new ArrayList makes the list resizable, since Arrays.asList returns
                        // a fixed-size view.
                        formSequences.put(groupId, new ArrayList<>(Arrays.asList(formSequence.split(SUB_SEPARATOR, -1))));
                    }
                }
            }
        }
        return formSequences;
    }
    
    /**
     * A missing key gives an empty array; the values come back in stored order, split at commas.
     */
    public static synchronized String[] getCalculationSequence(Properties properties, String blockName) {        
        String calculationSequence = properties.getProperty(blockName + SEPARATOR + TK_CALCULATIONS);        
        return calculationSequence == null ? new String[0] : calculationSequence.split(SUB_SEPARATOR, -1);
    }
    
    /**
     * The TreeSet sorts the names and collapses duplicates, so "b,a,b" reads as [a, b].
     */
    public static synchronized TreeSet<String> getRequiredFields(Properties properties, String blockName) {
        TreeSet<String> fieldNameSet = new TreeSet<>();
        String requiredFields = properties.getProperty(blockName + SEPARATOR + TK_REQUIRED);
        if (requiredFields == null) {
            return fieldNameSet;
        }
        String[] fieldNameArray = requiredFields.split(SUB_SEPARATOR, -1);
        for (String fieldName : fieldNameArray) {
            fieldNameSet.add(fieldName);
        }
        Arrays.fill(fieldNameArray, null);
        return fieldNameSet;
    }
    
    /**
     * Joins the columns with commas, so {"a","b","c"} becomes "a,b,c", replacing any earlier
     * sequence for the block.
     */
    public static synchronized void updateColumnSequence(Properties properties, String blockName, String[] columnSequence) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String column : columnSequence) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(SUB_SEPARATOR);
            }
            stringBuilder.append(column);
        }
        properties.setProperty(blockName + SEPARATOR + TK_SEQUENCE, stringBuilder.toString());
    }
    
    public static synchronized void removeColumnSequence(Properties properties, String blockName) {
        properties.remove(blockName + SEPARATOR + TK_SEQUENCE);
    }
    
    /**
     * Writes one key per field in the map and does not remove titles of fields that are not in it.
     */
    public static synchronized void updateColumnTitles(Properties properties, String blockName, Map<String, String> columnTitles) {
        for (String fieldName : columnTitles.keySet()) {
            String columnTitle = columnTitles.get(fieldName);
            properties.setProperty(blockName + SEPARATOR + fieldName + SEPARATOR + TK_TITLE, columnTitle);
        }                 
    }
    
    /**
     * Writes only widths that differ from JRE_DEFAULT_COLUMN_WIDTH; a width of 75 writes nothing
     * for that field.
     */
    public static synchronized void updateColumnWidths(Properties properties, String blockName, Map<String, Integer> columnWidths) {
        for (String fieldName : columnWidths.keySet()) {
            int columnWidth = columnWidths.get(fieldName);
            if (columnWidth != JRE_DEFAULT_COLUMN_WIDTH) {
                properties.setProperty(blockName + SEPARATOR + fieldName + SEPARATOR + TK_WIDTH, 
                        Integer.toString(columnWidth));
            }
        }
    }
    
    /**
     * The LinkedHashMap's insertion order becomes the stored order, so {a=true, b=false} becomes
     * "a:A,b:D".
     */
    public static synchronized void updateColumnSortings(Properties properties, String blockName, LinkedHashMap<String, Boolean> columnSortings) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String column : columnSortings.keySet()) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(SUB_SEPARATOR);
            }
            stringBuilder.append(column).append(COLON).
                    append(columnSortings.get(column) ? ASC : DESC);
        }
        properties.setProperty(blockName + SEPARATOR + TK_SORTINGS, stringBuilder.toString());
    }
    
    /**
     * Inverse of getCriteriaSequence: {{"a","b"},{"c"}} is written as "a,b:c".
     */
    public static synchronized void updateCriteriaSequence(Properties properties, String blockName, String[][] criteriaSequence) {
        StringBuilder outterStringBuilder = new StringBuilder();
        for (String[] columns : criteriaSequence) {
            if (outterStringBuilder.length() != 0) {
                outterStringBuilder.append(COLON);
            }
            StringBuilder innserStringBuilder = new StringBuilder();
            for (String column : columns) {
                if (innserStringBuilder.length() != 0) {
                    innserStringBuilder.append(SUB_SEPARATOR);
                }
                innserStringBuilder.append(column);
            }
            outterStringBuilder.append(innserStringBuilder);
        }
        properties.setProperty(blockName + SEPARATOR + TK_CRITERIAS, outterStringBuilder.toString());
    }
    
    /**
     * Writes the grouped format getFormSequences reads, so {g1=[a, b], g2=[c]} becomes
     * "g1:a,b;g2:c;". Groups with empty lists are left out, and an empty map writes just ";",
     * which reads back as an empty map.
     */
    public synchronized static void updateFormSequences(Properties properties, String blockName, TreeMap<String, List<String>> formSequences) {
        StringBuilder outterStringBuilder = new StringBuilder();
        for (String groupId : formSequences.keySet()) {
            List<String> formSequence = formSequences.get(groupId);
            if (formSequence.isEmpty()) {
                continue;
            }
            if (outterStringBuilder.length() != 0) {
                outterStringBuilder.append(SEMI_COLON);
            }
            outterStringBuilder.append(groupId);
            outterStringBuilder.append(COLON);
            StringBuilder innerStringBuilder = new StringBuilder();
            boolean firstField = true;
            for (String fieldName : formSequence) {                   
                if (!firstField) {
                    innerStringBuilder.append(SUB_SEPARATOR);
                }
                firstField = false;
                // A null or empty name still keeps its comma slot, so [a, null, b] is written as
                // "a,,b" and reads back with an empty string in the middle.
                if (fieldName != null && !fieldName.isEmpty()) {
                    innerStringBuilder.append(fieldName);
                }
            }
            outterStringBuilder.append(innerStringBuilder.toString());
        }
        // trailing semicolon marks the grouped (non-legacy) format
        outterStringBuilder.append(SEMI_COLON);
        properties.setProperty(blockName + SEPARATOR + TK_FORM, outterStringBuilder.toString());
    }
    
    public static synchronized void removeCriteriaSequence(Properties properties, String blockName) {
        properties.remove(blockName + SEPARATOR + TK_CRITERIAS);        
    }
    
    public static synchronized void removeFormSequence(Properties properties, String blockName) {
        properties.remove(blockName + SEPARATOR + TK_FORM);        
    }
    
    /**
     * Comma-joined in array order, replacing any previous value for the block.
     */
    public static synchronized void updateCalculationSequence(Properties properties, String blockName, String[] calculations) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String calculation : calculations) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(SUB_SEPARATOR);
            }
            stringBuilder.append(calculation);
        }
        properties.setProperty(blockName + SEPARATOR + TK_CALCULATIONS, stringBuilder.toString());
    }
    
    public static synchronized void removeCalculationSequence(Properties properties, String blockName) {
        properties.remove(blockName + SEPARATOR + TK_CALCULATIONS);
    }
    
    /**
     * The set's sorted iteration order decides the stored order.
     */
    public static synchronized void updateRequiredFields(Properties properties, String blockName, TreeSet<String> requiredFields) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String requiredField : requiredFields) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(SUB_SEPARATOR);
            }
            stringBuilder.append(requiredField);
        }
        properties.setProperty(blockName + SEPARATOR + TK_REQUIRED, stringBuilder.toString());
    }
    
    public static synchronized void removeRequiredFields(Properties properties, String blockName) {
        properties.remove(blockName + SEPARATOR + TK_REQUIRED);
    }
    
    /**
     * Strips the "block." prefix and the last ".title" suffix: for block "orders", the key
     * "orders.customer.name.title" gives "customer.name". It expects a key that passed
     * isColumnTitleProperty.
     */
    public static synchronized String parseFieldNameFromColumnTitleProperty(String blockName, String key) {
        return key.substring((blockName + SEPARATOR).length(), key.lastIndexOf(SEPARATOR + TK_TITLE));
    }
    
    /**
     * Keeps everything before the last ".title", including the block prefix.
     */
    public static synchronized String parseFieldNameFromColumnTitleProperty(String key) {
        return key.substring(0, key.lastIndexOf(SEPARATOR + TK_TITLE));
    }
    
    /**
     * Same slicing as the title parser, using the ".width" suffix.
     */
    public static synchronized String parseFieldNameFromColumnWidthProperty(String blockName, String key) {        
        return key.substring((blockName + SEPARATOR).length(), key.lastIndexOf(SEPARATOR + TK_WIDTH));
    }
        
    static synchronized boolean isTableTemplates(String blockName, String key) {
        return key.startsWith(blockName + SEPARATOR) && key.endsWith(SEPARATOR + TK_TABLE_TEMPLATES);
    }
    
    /**
     * The stored location of the divider between a block and its sub-blocks, or -1.
     */
    public static synchronized int getDividerLocation(Properties properties, String blockName) {
        // An absent, blank or non-numeric value falls back to -1 through getIntProperty.
        return getIntProperty(properties, blockName + SEPARATOR + TK_DIVIDER, -1);
    }

    public static synchronized void updateDividerLocation(Properties properties, String blockName, int dividerLocation) {
        properties.setProperty(blockName + SEPARATOR + TK_DIVIDER, Integer.toString(dividerLocation));
    }

    public static synchronized boolean isDividerLocation(String blockName, String key) {
        return key.equals(blockName + SEPARATOR + TK_DIVIDER);
    }

    /**
     * The number of frozen leading columns of a block's table, or 0.
     */
    public static synchronized int getFreezedColumnCount(Properties properties, String blockName) {
        // An absent, blank or non-numeric value falls back to 0 through getIntProperty.
        return getIntProperty(properties, blockName + SEPARATOR + TK_FREEZE, 0);
    }

    public static synchronized void updateFreezedColumnCount(Properties properties, String blockName, int freezedColumnCount) {
        properties.setProperty(blockName + SEPARATOR + TK_FREEZE, Integer.toString(freezedColumnCount));
    }

    public static synchronized boolean isFreezedColumnCount(String blockName, String key) {
        return key.equals(blockName + SEPARATOR + TK_FREEZE);
    }

    /**
     * Trims before parsing, so " 3 " reads as 3; a null, blank or unparseable value yields the
     * default instead of throwing.
     */
    private static int getIntProperty(Properties properties, String key, int defaultValue) {
        final String value = properties.getProperty(key);
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    static synchronized boolean isLOVSize(String blockName, String key) {
        return key.startsWith(blockName + SEPARATOR) && key.endsWith(SEPARATOR + TK_LOV_SIZE);
    }
    
    /**
     * Reads semicolon-separated sections, each of the form "name:sequence/sortings", so
     * "wide:a,b/a:A" gives template "wide" with columns [a, b] and column a ascending. A section
     * missing the colon or the slash is skipped.
     */
    static synchronized List<TableTemplate> getTableTemplates(Properties properties, String blockName) {
        List<TableTemplate> tableTemplates = new ArrayList<>();
        String tableTamplatesPropertyValue = properties.getProperty(blockName + SEPARATOR + TK_TABLE_TEMPLATES);        
        if (tableTamplatesPropertyValue == null) {
            return tableTemplates;
        }
        String[] sections = tableTamplatesPropertyValue.split(SEMI_COLON, -1);        
        for (String section : sections) {
            int limit = 2;
            // A limit of 2 splits only at the first colon, so the colons inside the sortings part
            // stay in the value.
            String[] nameValuePair = section.split(COLON, limit);
            if (nameValuePair.length >= limit) {
                String templateName = nameValuePair[0];
                String[] sequenceSortingsPair = nameValuePair[1].split(SLASH, -1);
                if (sequenceSortingsPair.length >= limit) {
                    String sequence = sequenceSortingsPair[0];
                    String sortings = sequenceSortingsPair[1];
                    String[] columnSequence = makeColumnSequence(sequence);
                    LinkedHashMap<String, Boolean> columnSortings = makeColumnSortings(sortings);
                    TableTemplate tableTemplate = new TableTemplate(templateName, 
                            columnSequence, 
                            columnSortings);
                    tableTemplates.add(tableTemplate);
                }
            }
        }
        Arrays.fill(sections, null);
        return tableTemplates;        
    }
    
    /**
     * Parses "width,height", so "640,480" becomes 640 by 480. An absent or blank value returns the
     * shared DEFAULT_LOV_SIZE object itself, not a copy. A value that is non-numeric or has no
     * comma throws.
     */
    static synchronized Dimension getLOVSize(Properties properties, String blockName) {
        String lovSizePropertyValue = properties.getProperty(blockName + SEPARATOR + TK_LOV_SIZE);
        if (lovSizePropertyValue == null || lovSizePropertyValue.trim().isEmpty()) {
            return DEFAULT_LOV_SIZE;
        }
        String[] sections = lovSizePropertyValue.split(SUB_SEPARATOR, -1);
        Dimension dimension = new Dimension(
                Integer.parseInt(sections[0]),
                Integer.parseInt(sections[1]));
        Arrays.fill(sections, null);
        return dimension;
    }
    
    /**
     * Writes the format getTableTemplates reads, with templates joined by semicolons; template
     * "wide" with columns [a, b] and {a=true} becomes "wide:a,b/a:A".
     */
    static synchronized void updateTableTemplates(Properties properties, String blockName, List<TableTemplate> tableTemplates) {
        StringBuilder stringBuilder = new StringBuilder();
        for (TableTemplate tableTemplate : tableTemplates) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(SEMI_COLON);
            }
            // Reuses the single-value writers on a scratch Properties, so the sequence and
            // sortings are encoded exactly as under their own keys. Each call leaves exactly one
            // key, whose value is read as the only element of the key set.
            Properties tempProperties = new Properties();
            PropertyUtility.updateColumnSequence(tempProperties, blockName, tableTemplate.getColumnSequence());
            String columnSequencePropertyValue = tempProperties.getProperty((String) tempProperties.keySet().toArray()[0]);
            // The clear is required so that the next lookup finds only the sortings key.
            tempProperties.clear();
            PropertyUtility.updateColumnSortings(tempProperties, blockName, tableTemplate.getColumnSortings());
            String columnSortingsPropertyValue = tempProperties.getProperty((String) tempProperties.keySet().toArray()[0]);
            tempProperties.clear();
            stringBuilder.append(tableTemplate.getTemplateName()).
                    append(COLON).
                    append(columnSequencePropertyValue).
                    append(SLASH).
                    append(columnSortingsPropertyValue);
        }
        properties.setProperty(blockName + SEPARATOR + TK_TABLE_TEMPLATES, stringBuilder.toString());
    }
    
    /**
     * Stored as "width,height", the form getLOVSize parses.
     */
    static synchronized void updateLOVSize(Properties properties, String blockName, Dimension dimension) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.
                append(dimension.width).
                append(SUB_SEPARATOR).
                append(dimension.height);
        properties.setProperty(blockName + SEPARATOR + TK_LOV_SIZE, stringBuilder.toString());
    }
    
    /**
     * Null yields an empty array; the negative split limit keeps trailing empty items, so "a,,"
     * gives three elements.
     */
    private static synchronized String[] makeColumnSequence(String columnSequence) {
        return columnSequence == null ? new String[0] : columnSequence.split(SUB_SEPARATOR, -1);
    }
    
    /**
     * Drops any pair that does not split into exactly two tokens at the colon; the map keeps the
     * stored order and holds true only for the ASC code, so "a:A,b:D" gives {a=true, b=false}.
     */
    private static synchronized LinkedHashMap<String, Boolean> makeColumnSortings(String columnSortings) {
        if (columnSortings == null) {
            return new LinkedHashMap<>();
        }
        LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
        String[] pairs = columnSortings.split(SUB_SEPARATOR, -1);
        for (String pair : pairs) {
            String[] tokens = pair.split(COLON, -1);
            if (tokens.length == 2) {
                map.put(tokens[0], ASC.equals(tokens[1]));
            }
            Arrays.fill(tokens, null);
        }
        Arrays.fill(pairs, null);
        return map;
    }
    
    /**
     * Returned by getLOVSize when no size is stored.
     */
    private static final Dimension DEFAULT_LOV_SIZE = new Dimension(500, 400);
}
