/*
 * Stand-in for the application server EPB_AP_WS (and its transfer service), which is not in this
 * source: the settings it runs with, read from the client's launch files.
 */
package com.bririren.ap.standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Where the stand-in listens and which database it works on, read from the launch files the
 * client reads (the launch folder is the client's working folder):
 * <ul>
 * <li>the address: EPB_URL of Setting.xml (in the parent of the launch folder), else "wsdl" of
 * ap.properties (in the launch folder); the address is that URL without its query ("?wsdl");</li>
 * <li>the transfer service address: TRANS_URL of Setting.xml, if any;</li>
 * <li>the database: as the client connects (persistence.properties of the launch folder when the
 * client has written it; else DB_TYPE.xml when it names a connection; else the local PostgreSQL
 * database named after HOME of Setting.xml, as the user running the stand-in).</li>
 * </ul>
 */
final class StandInSettings {

    private final String applicationServerAddress;
    private final String transferServiceAddress;
    private final String jdbcUrl;
    private final Properties jdbcProperties;

    private StandInSettings(String applicationServerAddress, String transferServiceAddress, String jdbcUrl, Properties jdbcProperties) {
        this.applicationServerAddress = applicationServerAddress;
        this.transferServiceAddress = transferServiceAddress;
        this.jdbcUrl = jdbcUrl;
        this.jdbcProperties = jdbcProperties;
    }

    String getApplicationServerAddress() {
        return applicationServerAddress;
    }

    /**
     * Null when Setting.xml gives no transfer service.
     */
    String getTransferServiceAddress() {
        return transferServiceAddress;
    }

    String getJdbcUrl() {
        return jdbcUrl;
    }

    Properties getJdbcProperties() {
        return jdbcProperties;
    }

    static StandInSettings read(File launchFolder) throws Exception {
        File homeFolder = launchFolder.getAbsoluteFile().getParentFile();
        File settingFile = new File(homeFolder, "Setting.xml");
        if (!settingFile.exists()) {
            throw new IOException("no Setting.xml in " + homeFolder);
        }
        Document setting = parse(settingFile);
        String home = getSimpleNodeValue(setting, "HOME");

        String wsdl = getSimpleNodeValue(setting, "EPB_URL");
        if (wsdl.isEmpty()) {
            Properties apProperties = load(new File(launchFolder, "ap.properties"));
            wsdl = apProperties.getProperty("wsdl", "").trim();
        }
        if (wsdl.isEmpty()) {
            throw new IOException("no application server address: neither EPB_URL in " + settingFile + " nor wsdl in ap.properties of " + launchFolder);
        }
        String transferWsdl = getSimpleNodeValue(setting, "TRANS_URL");

        Properties persistence = load(new File(launchFolder, "persistence.properties"));
        if (persistence.isEmpty()) {
            persistence = readDatabaseType(homeFolder, home);
        }
        String vendor = persistence.getProperty("vendor", "postgres").trim().toLowerCase();
        String serverName = persistence.getProperty("serverName", "localhost").trim();
        String portNumber = persistence.getProperty("portNumber", "").trim();
        String databaseName = persistence.getProperty("databaseName", home).trim();
        String user = persistence.getProperty("user", "").trim();
        String password = persistence.getProperty("password", "");
        if (vendor.startsWith("oracle")) {
            throw new IOException("the stand-in works on PostgreSQL only, persistence vendor is " + vendor);
        }
        if (databaseName.isEmpty()) {
            throw new IOException("no database name: HOME of " + settingFile + " is empty");
        }
        String jdbcUrl = "jdbc:postgresql://" + (serverName.isEmpty() ? "localhost" : serverName) + ":" + (portNumber.isEmpty() ? "5432" : portNumber) + "/" + databaseName
                + "?stringtype=unspecified&ApplicationName=EPB_AP_STANDIN";
        Properties jdbcProperties = new Properties();
        jdbcProperties.setProperty("user", user.isEmpty() ? System.getProperty("user.name", "") : user);
        if (password != null && !password.isEmpty()) {
            jdbcProperties.setProperty("password", password);
        }
        return new StandInSettings(toAddress(wsdl), transferWsdl.isEmpty() ? null : toAddress(transferWsdl), jdbcUrl, jdbcProperties);
    }

    /**
     * The connection of DB_TYPE.xml (beside Setting.xml, or one folder up) when its DB_TYPE is
     * negative; else the local PostgreSQL database named after the home.
     */
    private static Properties readDatabaseType(File homeFolder, String home) throws Exception {
        Properties properties = new Properties();
        File dbTypeFile = new File(homeFolder, "DB_TYPE.xml");
        if (!dbTypeFile.exists() && homeFolder.getParentFile() != null) {
            dbTypeFile = new File(homeFolder.getParentFile(), "DB_TYPE.xml");
        }
        int dbType = 0;
        Document dbTypeDocument = null;
        if (dbTypeFile.exists()) {
            dbTypeDocument = parse(dbTypeFile);
            try {
                dbType = Integer.parseInt(getSimpleNodeValue(dbTypeDocument, "DB_TYPE"));
            } catch (NumberFormatException ex) {
                dbType = 0;
            }
        }
        if (dbType < 0) {
            properties.setProperty("vendor", getSimpleNodeValue(dbTypeDocument, "VENDOR"));
            properties.setProperty("serverName", getSimpleNodeValue(dbTypeDocument, "SERVER_NAME"));
            properties.setProperty("portNumber", getSimpleNodeValue(dbTypeDocument, "PORT_NUMBER"));
            properties.setProperty("databaseName", getSimpleNodeValue(dbTypeDocument, "DATABASE_NAME"));
            properties.setProperty("user", getSimpleNodeValue(dbTypeDocument, "USER"));
            properties.setProperty("password", getSimpleNodeValue(dbTypeDocument, "PASSWORD"));
        } else if (dbType == 0) {
            properties.setProperty("vendor", "postgres");
            properties.setProperty("serverName", "localhost");
            properties.setProperty("portNumber", "5432");
            properties.setProperty("databaseName", home);
        } else {
            properties.setProperty("vendor", "oracle");
        }
        return properties;
    }

    /**
     * "http://localhost:9080/EPB_AP_EPB/EPB_AP?wsdl" -> "http://localhost:9080/EPB_AP_EPB/EPB_AP".
     */
    private static String toAddress(String wsdl) throws IOException {
        URL url = new URL(wsdl.trim());
        return new URL(url.getProtocol(), url.getHost(), url.getPort(), url.getPath()).toString();
    }

    private static Properties load(File file) throws IOException {
        Properties properties = new Properties();
        if (file.exists()) {
            InputStream inputStream = new FileInputStream(file);
            try {
                properties.load(inputStream);
            } finally {
                inputStream.close();
            }
        }
        return properties;
    }

    private static Document parse(File file) throws Exception {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return documentBuilderFactory.newDocumentBuilder().parse(file);
    }

    private static String getSimpleNodeValue(Document document, String tagName) {
        NodeList nodeList = document.getElementsByTagName(tagName);
        if (nodeList.getLength() == 0) {
            return "";
        }
        String value = nodeList.item(0).getTextContent();
        return value == null ? "" : value.trim();
    }
}
