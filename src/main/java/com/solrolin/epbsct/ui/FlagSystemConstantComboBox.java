/*
 * Offers the two flag values Y and N, shown as Yes and No in that order, with an empty first item
 * when null values are allowed.
 */
package com.solrolin.epbsct.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Combo box of a Y/N flag.
 */
public class FlagSystemConstantComboBox extends AbstractSystemConstantComboBox {

    private static final long serialVersionUID = 1L;

    private final ApplicationHomeVariable applicationHomeVariable;

    public FlagSystemConstantComboBox(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
        // Reloads only after the field is set, since the parent constructor loads nothing.
        reload();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    @Override
    protected Map<String, String> loadValueToValueNameMapping() {
        Map<String, String> mapping = new LinkedHashMap<String, String>();
        mapping.put("Y", "Yes");
        mapping.put("N", "No");
        return mapping;
    }
}
