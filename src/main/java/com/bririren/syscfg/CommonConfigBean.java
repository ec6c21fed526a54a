/*
 * Places the shared config node in the common folder, under the common base name from
 * ConfigUtility; its only state is the description.
 */
package com.bririren.syscfg;

import com.bririren.framework.ConfigUtility;

/**
 * The common config of a package: the settings every application shares.
 */
class CommonConfigBean extends ConfigBean {

    CommonConfigBean(String description) {
        super(description);
    }

    @Override
    String getFolderName() {
        return ConfigUtility.COMMON_FOLDER_NAME;
    }

    @Override
    String getFileBaseName() {
        return ConfigUtility.COMMON_BASE_NAME;
    }
}
