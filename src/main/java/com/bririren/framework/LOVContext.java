/*
 * Exposes an LOV's advanced-search flag and its id to other code through the ValueContext lookup.
 * Only classes in this package can change them, through the package-private setters.
 */
package com.bririren.framework;

public final class LOVContext implements ValueContext {

    public static final String CONTEXT_NAME_LOV_CONTEXT = LOVContext.class.getName();
    public static final String VALUE_ID_ADVANCED_SEARCH = "advancedSearch";
    public static final String VALUE_ID_EPB_LOV_ID = "epbLovId";

    private boolean advancedSearch = false;
    private String epbLovId;

    @Override
    public String getConextName() {
        return CONTEXT_NAME_LOV_CONTEXT;
    }

    @Override
    public Object getContextValue(final String valueId) {
        if (VALUE_ID_ADVANCED_SEARCH.equals(valueId)) {
            return advancedSearch;
        } else if (VALUE_ID_EPB_LOV_ID.equals(valueId)) {
            return epbLovId;
        }
        return null;
    }

    boolean isAdvancedSearch() {
        return advancedSearch;
    }

    void setAdvancedSearch(boolean advancedSearch) {
        this.advancedSearch = advancedSearch;
    }

    /**
     * The id of the list of values the context belongs to.
     */
    public String getEpbLovId() {
        return epbLovId;
    }

    void setEpbLovId(String epbLovId) {
        this.epbLovId = epbLovId;
    }

    
}
