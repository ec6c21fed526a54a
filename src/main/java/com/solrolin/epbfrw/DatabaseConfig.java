/*
 * A mutable holder of seven connection settings, all strings, with no validation. Every field is
 * null until its setter is called. EpbSharedObjects keeps one shared instance through
 * setDatabaseConfig.
 */
package com.solrolin.epbfrw;

/**
 * Connection settings of a database preset in DB_TYPE.xml (used when DB_TYPE is negative).
 */
public class DatabaseConfig {

    private String vendor;
    private String serverName;
    private String serviceName;
    /**
     * Kept as text, so a caller that needs a number has to parse it.
     */
    private String portNumber;
    private String databaseName;
    private String user;
    /**
     * Stored exactly as given; nothing here encodes or decodes it.
     */
    private String password;

    /**
     * Leaves every setting null; fill them with the setters.
     */
    public DatabaseConfig() {
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(String portNumber) {
        this.portNumber = portNumber;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
