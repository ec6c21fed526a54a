/*
 * Plain mutable holder: the getters and setters read and write the three fields with no checks, so
 * the key, the value and the config may each be null until set.
 */
package com.bririren.syscfg;

/**
 * One row of the property table: a key and its value in the config it belongs to. Rows are
 * compared by identity, so each row stands for itself in the set of edited rows.
 */
class PropertyBean {

    private String key;
    private String value;
    /**
     * The config this row's key belongs to; it stays null until setConfigBean is called.
     */
    private ConfigBean configBean;

    /**
     * Package-private, so only code of this package creates rows.
     */
    PropertyBean() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ConfigBean getConfigBean() {
        return configBean;
    }

    public void setConfigBean(ConfigBean configBean) {
        this.configBean = configBean;
    }
}
