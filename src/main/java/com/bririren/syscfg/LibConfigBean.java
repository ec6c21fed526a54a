/*
 * Keeps a library config node's id and a file base name made from its code, and places its files
 * in the lib folder.
 */
package com.bririren.syscfg;

import com.bririren.framework.ConfigUtility;

/**
 * The config of one library (an EP_APP row without an APP_URL): its id, the base name of its
 * bundle (the app code, lower case, as the library's bundle files are named) and the description
 * the tree shows.
 */
class LibConfigBean extends ConfigBean {

    private final String libId;
    private final String baseName;

    LibConfigBean(String libId, String libCode, String description) {
        super(description);
        this.libId = libId;
        // A null code gives an empty base name; a code of "Core " gives "core".
        this.baseName = libCode == null ? "" : libCode.trim().toLowerCase();
    }

    public String getLibId() {
        return libId;
    }

    public String getBaseName() {
        return baseName;
    }

    @Override
    String getFolderName() {
        return ConfigUtility.LIB_FOLDER_NAME;
    }

    @Override
    String getFileBaseName() {
        return baseName;
    }
}
