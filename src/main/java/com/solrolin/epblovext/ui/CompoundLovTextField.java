/*
 * Builds a GeneralLov for one table cell, using the inherited table model, row, column name, LOV
 * ID, home settings and online flag. The search starts from the cell's current value, and one
 * extra parameter comes from a named field of an entity object.
 */
package com.solrolin.epblovext.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epblov.ui.AbstractLov;
import com.solrolin.epblovext.GeneralLov;

import java.util.Map;

public class CompoundLovTextField extends TableModelRowParameterLovTextField {
    
    private final String fieldName;
    private Object entityInstance;
    
    
    @Override
    public AbstractLov getLov() {
        final Map<String, Object> mapping = super.getEpbTableModel().getColumnToValueMapping(super.getRow());
        // A missing cell value becomes an empty string, so the LOV never starts its search with
        // the text "null".
        String val = mapping.get(super.getColumnName()) == null?"":mapping.get(super.getColumnName()).toString();
        GeneralLov lov = new GeneralLov(EpbSharedObjects.getShellFrame(), true, super.getApplicationHomeVariable().getHomeCharset(), super.getApplicationHomeVariable().getHomeOrgId(), super.getApplicationHomeVariable().getHomeLocId(), super.getLovId(), val, super.isOnline());
        Object value = EpbBeansUtility.parse(entityInstance, fieldName);
        // A null field value is likewise passed as an empty string.
        String otherPara = value == null?"":value.toString();
        lov.addOtherPrameter(otherPara);
        return lov;
    }
    
    public CompoundLovTextField(String lovId, ApplicationHomeVariable applicationHomeVariable, String columnName, String fieldName, Object entityInstance) {
        // Callers that omit the flag get online set to false.
        this(lovId, applicationHomeVariable, columnName, fieldName, entityInstance, false);
    }
    
    public CompoundLovTextField(String lovId, ApplicationHomeVariable applicationHomeVariable, String columnName, String fieldName, Object entityInstance, boolean online) {
        super(lovId, applicationHomeVariable, columnName, online);
        this.fieldName = fieldName;
        this.entityInstance = entityInstance;
    }
}
