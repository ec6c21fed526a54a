/*
 * Holds report file paths and a default result set in static fields shared by every caller, and
 * turns a result set into an XML file that it opens as a JRXmlDataSource. All methods are
 * synchronized on the class, so a conversion never runs while another thread changes the stored
 * values. xmlJasperDataSource falls back to the values given earlier to setResultSet and
 * setXmlDatasourceFilePath when its arguments are null. A caller passing nulls must call those
 * setters first.
 */
package com.ep.epbjasper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.data.JRXmlDataSource;

/**
 * Feeds a query result to a report through XML: the rows of the result set are written to the
 * report's XML data file (ROOT/ROW elements, one element per column, named by its label) and read
 * back as a JRXmlDataSource with the select expression /ROOT/ROW.
 */
public final class EpbJasper {

    /**
     * Selects every ROW element directly under ROOT, which is the structure xmlJasperDataSource
     * writes, so each result-set row becomes one report record.
     */
    public static final String ROW_SELECT_EXPRESSION = "/ROOT/ROW";

    private static String compiledJasperFilePath;
    private static String xmlJasperFilePath;
    private static String xmlDatasourceFilePath;
    /**
     * Default rows used when xmlJasperDataSource is given a null result set. They are read but
     * never closed here, so the caller keeps ownership.
     */
    private static ResultSet resultSet;

    private EpbJasper() {
    }

    public static synchronized void setCompiledJasperFilePath(String path) {
        compiledJasperFilePath = path;
    }

    public static synchronized String getCompiledJasperFilePath() {
        return compiledJasperFilePath;
    }

    public static synchronized void setXmlJasperFilePath(String path) {
        xmlJasperFilePath = path;
    }

    public static synchronized String getXmlJasperFilePath() {
        return xmlJasperFilePath;
    }

    public static synchronized void setXmlDatasourceFilePath(String path) {
        xmlDatasourceFilePath = path;
    }

    public static synchronized void setResultSet(ResultSet rs) {
        resultSet = rs;
    }

    /**
     * Writes the rows of the result set to the XML file and returns the data source over it.
     */
    public static synchronized JRXmlDataSource xmlJasperDataSource(ResultSet rs, String xmlPath) throws Exception {
        // A null argument falls back to the stored default, while a non-null argument wins for
        // this call only and does not replace the stored value.
        ResultSet rows = rs == null ? resultSet : rs;
        String path = xmlPath == null ? xmlDatasourceFilePath : xmlPath;
        Writer writer = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8);
        try {
            writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ROOT>\n");
            // With no rows at all the file still gets an empty ROOT element, so the data source
            // opens and simply yields no records.
            if (rows != null) {
                ResultSetMetaData metaData = rows.getMetaData();
                while (rows.next()) {
                    writer.write("<ROW>");
                    for (int i = 1; i <= metaData.getColumnCount(); i++) {
                        // Element names are the upper-cased column labels, so an alias amt becomes
                        // the element AMT and report fields must use the upper-case name.
                        String name = metaData.getColumnLabel(i).toUpperCase();
                        Object value = rows.getObject(i);
                        // SQL NULL is written as an empty element rather than omitted, so every
                        // row carries every column.
                        writer.write("<" + name + ">" + escape(value == null ? "" : value.toString()) + "</" + name + ">");
                    }
                    writer.write("</ROW>\n");
                }
            }
            writer.write("</ROOT>\n");
        } finally {
            // Closing before dataSource runs flushes the writer, so the data source reads the
            // complete file.
            writer.close();
        }
        return dataSource(path);
    }

    private static JRXmlDataSource dataSource(String path) throws JRException {
        return new JRXmlDataSource(new File(path), ROW_SELECT_EXPRESSION);
    }

    /**
     * Replaces the four markup characters with entities, so a<b & c becomes a&lt;b &amp; c. Every
     * other character passes through unchanged and is encoded by the UTF-8 writer.
     */
    private static String escape(String text) {
        StringBuilder escaped = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '&':
                    escaped.append("&amp;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
