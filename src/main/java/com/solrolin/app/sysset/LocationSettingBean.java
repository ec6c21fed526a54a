/*
 * Extends the main setting row with a fixed location and that location's own value. One bean thus
 * carries both the inherited setting properties and the per-location override and its on/off
 * state.
 */
package com.solrolin.app.sysset;

/**
 * One location row under the selected main setting. The main setting's properties (app code,
 * set id, set no, set string, rec key) are copied in by name; location id and name are fixed at
 * construction. On save the bean is copied into EP_APP_SETTING_LOC, whose LOC_ID and SET_STRING
 * are then set from the location id and the location setting.
 */
public class LocationSettingBean extends MainSettingBean {

    /**
     * Final and set only by the constructor, so a bean always stays tied to one location.
     */
    private final String locationId;
    private final String locationName;
    /**
     * Starts false, so a new bean shows no override until the flag is set.
     */
    private boolean locationSettingEnabled;
    private String locationSetting;

    public LocationSettingBean(String locationId, String locationName) {
        // A location row has no translated set name, so getSetNameLang always returns null here.
        super(null);
        this.locationId = locationId;
        this.locationName = locationName;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public boolean isLocationSettingEnabled() {
        return locationSettingEnabled;
    }

    public void setLocationSettingEnabled(boolean locationSettingEnabled) {
        this.locationSettingEnabled = locationSettingEnabled;
    }

    public String getLocationSetting() {
        return locationSetting;
    }

    public void setLocationSetting(String locationSetting) {
        this.locationSetting = locationSetting;
    }
}
