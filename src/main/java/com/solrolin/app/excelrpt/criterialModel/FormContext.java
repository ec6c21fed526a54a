/*
 * Holds one form's column settings as public mutable fields: component types, value lists,
 * code-to-text constants, null-parameter flags, the table data and column names. The renderer
 * reads the component-type, LOV and constants maps through the instance in FormGlobal.
 */
package com.solrolin.app.excelrpt.criterialModel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FormContext {
    
    /**
     * Keyed by database-style column name, and holding FormConstants codes.
     */
    public Map<String, Character> colToComponettypeMapping;
    /**
     * Maps a column to the identifier passed to FormUtility.getLovBean when rendering its value.
     */
    public Map<String, String> colToLovMapping;
    /**
     * For each column, an insertion-ordered map from stored code to the text shown in select and
     * radio cells.
     */
    public Map<String, LinkedHashMap<String, String>> colToConstantsMapping;
    public Map<String, Character> colToParamIsNullMapping;
    public Object[][] dataArray;
    public String[] tableColumnNames;
    public Map<String, String> tableColToNameMapping = new HashMap<>();
    public Map<String, String> tableColToKeywordMapping = new HashMap<>();
    public Map<Integer, String> colToColumnNameMapping = new HashMap<>();
    public Map<String, Integer> colToWidthMapping = new HashMap<>();
    public Map<String, String> colToConstantMapping = new HashMap<>();
    public Map<String, String> valueToDescriptionMapping = new HashMap<>();
    
    /**
     * Replaces every field with a new empty map or zero-length array; anyone still holding an old
     * map keeps its old contents.
     */
    public void formContextInit() {
        
        this.colToComponettypeMapping = new HashMap<>();
        this.colToLovMapping = new HashMap<>();
        this.colToConstantsMapping = new HashMap<>();
        this.colToParamIsNullMapping = new HashMap<>();
        this.dataArray = new Object[0][0];
        this.tableColumnNames = new String[0];
        this.tableColToNameMapping = new HashMap<>();
        this.tableColToKeywordMapping = new HashMap<>();
        this.colToColumnNameMapping = new HashMap<>();
        this.colToWidthMapping = new HashMap<>();
        this.colToConstantMapping = new HashMap<>();
        this.valueToDescriptionMapping = new HashMap<>();
        
    }
    
    /**
     * Every field is assigned by its initializer or here, then formContextInit replaces it again,
     * so a new context always ends up with the containers created by that method.
     */
    public FormContext() {
        
        this.colToComponettypeMapping = new HashMap<>();
        this.colToLovMapping = new HashMap<>();
        this.colToConstantsMapping = new HashMap<>();
        this.colToParamIsNullMapping = new HashMap<>();
        this.dataArray = new Object[0][0];
        this.tableColumnNames = new String[0];
        this.tableColToNameMapping = new HashMap<>();
        this.tableColToKeywordMapping = new HashMap<>();
        this.colToColumnNameMapping = new HashMap<>();
        this.colToWidthMapping = new HashMap<>();
        this.colToConstantMapping = new HashMap<>();
        this.valueToDescriptionMapping = new HashMap<>();
        formContextInit();
    }
}
