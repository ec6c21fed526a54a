/*
 * Mutable static fields, so every reader sees the last assignment; until the shell sets them they
 * hold the defaults shown.
 */
package com.bririren.trans;

/**
 * The settings the transfer-service clients share, filled by the shell at start from Setting.xml
 * (database id, home, transfer service address), DB_TYPE.xml and the site.
 */
public class CGlobal {

    /**
     * Sent as db_id on every transfer-service call made by this package's clients.
     */
    public static String m_DB_ID = "EPB";
    public static String m_HOME = "";
    public static String m_TRANS_URL = "";
    public static String m_SITE_NUM = "";
    public static int m_DB_TYPE = 0;

    private CGlobal() {
    }
}
