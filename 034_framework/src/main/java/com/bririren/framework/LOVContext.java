package com.bririren.framework;

/**
 * Value context that reports whether the LOV is in advanced-search mode; false until it is set
 * within the package.
 */
public final class LOVContext implements ValueContext {

    public static final String CONTEXT_NAME_LOV_CONTEXT = LOVContext.class.getName();
    public static final String VALUE_ID_ADVANCED_SEARCH = "advancedSearch";

    private boolean advancedSearch = false;

    @Override
    public String getConextName() {
        return CONTEXT_NAME_LOV_CONTEXT;
    }

    @Override
    public Object getContextValue(final String valueId) {
        if (VALUE_ID_ADVANCED_SEARCH.equals(valueId)) {
            return advancedSearch;
        }
        return null;
    }

    boolean isAdvancedSearch() {
        return advancedSearch;
    }

    void setAdvancedSearch(boolean advancedSearch) {
        this.advancedSearch = advancedSearch;
    }

    
}
