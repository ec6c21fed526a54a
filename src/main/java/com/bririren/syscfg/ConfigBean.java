/*
 * Base class for the config tree nodes. It keeps the description that is shown and leaves the
 * folder and file base name to each subclass; together the two locate the node's properties files.
 */
package com.bririren.syscfg;

/**
 * One node of the configuration tree: the common config, an application's config or a library's
 * config. The description is what the tree shows.
 */
abstract class ConfigBean {

    private final String description;

    ConfigBean(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The folder of the package the config's files stand in: ConfigUtility's common, app or lib
     * folder name.
     */
    abstract String getFolderName();

    /**
     * The base name of the config's files, e.g. "common" for common_en.properties.
     */
    abstract String getFileBaseName();

    @Override
    public String toString() {
        return description;
    }
}
