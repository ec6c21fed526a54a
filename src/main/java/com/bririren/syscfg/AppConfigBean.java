/*
 * Holds the fixed identity of one application's config node and places its files in the app
 * folder, under a name made from the trimmed, lower-cased app code.
 */
package com.bririren.syscfg;

import com.bririren.framework.ConfigUtility;

/**
 * The config of one application (an EP_APP row with an APP_URL): its id, code, name, the class
 * its URL names, and the description the tree shows.
 */
class AppConfigBean extends ConfigBean {

    private final String appId;
    private final String appCode;
    private final String appName;
    private final String appURL;

    AppConfigBean(String appId, String appCode, String appName, String appURL, String description) {
        super(description);
        this.appId = appId;
        this.appCode = appCode;
        // A null name becomes an empty string, so callers can use the name without a null check.
        this.appName = appName == null ? "" : appName;
        this.appURL = appURL;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppURL() {
        return appURL;
    }

    @Override
    String getFolderName() {
        return ConfigUtility.APP_FOLDER_NAME;
    }

    @Override
    String getFileBaseName() {
        // Example: an app code of " POS " gives the base name "pos".
        return appCode.trim().toLowerCase();
    }
}
