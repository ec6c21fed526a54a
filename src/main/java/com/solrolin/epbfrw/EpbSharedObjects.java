/*
 * A process-wide static store with no instances. Every field is volatile, so a value set on one
 * thread, for example at launch, is seen by reads on other threads. Nothing groups related
 * updates, though, so a reader may see some values set and others not yet set. Setters accept any
 * value, null included, without checks. Getters return the stored object itself, so all callers
 * share the same format instances. Formats start with defaults, while the session fields start
 * null, zero or false until the launcher sets them.
 */
package com.solrolin.epbfrw;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;

/**
 * The values shared by the whole session: the site, the home (database) name, the log-in user,
 * org, location and charset, the database type and its connection settings, the web service
 * addresses, the shell frame and its desktop, and the number and date formats. The shell's
 * LaunchUtility (and the *Test starters) set them; every application reads them.
 */
public final class EpbSharedObjects {

    /**
     * Null until setSiteNum is called; the same holds for the other string and object fields of
     * the session.
     */
    private static volatile String siteNum;
    private static volatile String dbId;
    private static volatile String homeName;
    /**
     * Reads as 0 until setDbType is called, which is the value getDbType describes as local
     * PostgreSQL.
     */
    private static volatile int dbType;
    /**
     * According to getDbType, used only when dbType is negative.
     */
    private static volatile DatabaseConfig databaseConfig;
    private static volatile String transferWsdl;
    private static volatile String commonWsdl;
    private static volatile File applicationLaunchPath;

    private static volatile String userId;
    /**
     * Stored as given; nothing here encodes or decodes it.
     */
    private static volatile String encodedPassword;
    private static volatile String orgId;
    private static volatile String locId;
    private static volatile String charset;

    private static volatile JFrame shellFrame;
    private static volatile JDesktopPane applicationDesktop;
    /**
     * A single slot: setting a new wizard replaces the previous one.
     */
    private static volatile EpbApplication wizard;
    /**
     * Starts true until setShowDebugMessage changes it.
     */
    private static volatile boolean showDebugMessage = true;
    /**
     * Starts at 500. The setter does no range check, so zero or negative values are stored as they
     * are.
     */
    private static volatile int maxLineNumberForPage = 500;

    /**
     * Group separators and exactly two decimals: 1234.5 prints as "1,234.50".
     */
    private static volatile DecimalFormat amountFormat = new DecimalFormat("#,##0.00");
    /**
     * Always six decimals, for exchange rates.
     */
    private static volatile DecimalFormat currencyRateFormat = new DecimalFormat("#,##0.000000");
    /**
     * No decimals: 1234 prints as "1,234".
     */
    private static volatile DecimalFormat lineNumberFormat = new DecimalFormat("#,##0");
    private static volatile DecimalFormat lineTotalFormat = new DecimalFormat("#,##0.00");
    private static volatile DecimalFormat lineTotalTaxFormat = new DecimalFormat("#,##0.00");
    /**
     * Up to four decimals with trailing zeros dropped: 1.5 prints as "1.5" and 3 as "3".
     * uomRateFormat uses the same pattern.
     */
    private static volatile DecimalFormat quantityFormat = new DecimalFormat("#,##0.####");
    private static volatile DecimalFormat taxRateFormat = new DecimalFormat("#,##0.00");
    /**
     * Always four decimals: 1.5 prints as "1.5000". unitPriceFormat uses the same pattern.
     */
    private static volatile DecimalFormat unitCostFormat = new DecimalFormat("#,##0.0000");
    private static volatile DecimalFormat unitPriceFormat = new DecimalFormat("#,##0.0000");
    private static volatile DecimalFormat uomRateFormat = new DecimalFormat("#,##0.####");
    /**
     * Four-digit year, then two-digit month and day, joined by hyphens.
     */
    private static volatile SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The date pattern plus a 24-hour time with seconds.
     */
    private static volatile SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Only static members; no instances.
     */
    private EpbSharedObjects() {
    }

    public static String getSiteNum() {
        return siteNum;
    }

    public static void setSiteNum(String siteNum) {
        EpbSharedObjects.siteNum = siteNum;
    }

    public static String getDbId() {
        return dbId;
    }

    public static void setDbId(String dbId) {
        EpbSharedObjects.dbId = dbId;
    }

    public static String getHomeName() {
        return homeName;
    }

    public static void setHomeName(String homeName) {
        EpbSharedObjects.homeName = homeName;
    }

    /**
     * Negative: the connection preset in DB_TYPE.xml; 0: local PostgreSQL named after the home;
     * positive: local Oracle XE.
     */
    public static int getDbType() {
        // Returns the value as set; no range is enforced.
        return dbType;
    }

    public static void setDbType(int dbType) {
        EpbSharedObjects.dbType = dbType;
    }

    public static DatabaseConfig getDatabaseConfig() {
        // Null until setDatabaseConfig is called.
        return databaseConfig;
    }

    public static void setDatabaseConfig(DatabaseConfig databaseConfig) {
        EpbSharedObjects.databaseConfig = databaseConfig;
    }

    public static String getTransferWsdl() {
        return transferWsdl;
    }

    public static void setTransferWsdl(String transferWsdl) {
        EpbSharedObjects.transferWsdl = transferWsdl;
    }

    public static String getCommonWsdl() {
        return commonWsdl;
    }

    public static void setCommonWsdl(String commonWsdl) {
        EpbSharedObjects.commonWsdl = commonWsdl;
    }

    public static File getApplicationLaunchPath() {
        return applicationLaunchPath;
    }

    public static void setApplicationLaunchPath(File applicationLaunchPath) {
        EpbSharedObjects.applicationLaunchPath = applicationLaunchPath;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        EpbSharedObjects.userId = userId;
    }

    public static String getEncodedPassword() {
        return encodedPassword;
    }

    public static void setEncodedPassword(String encodedPassword) {
        EpbSharedObjects.encodedPassword = encodedPassword;
    }

    public static String getOrgId() {
        return orgId;
    }

    public static void setOrgId(String orgId) {
        EpbSharedObjects.orgId = orgId;
    }

    public static String getLocId() {
        return locId;
    }

    public static void setLocId(String locId) {
        EpbSharedObjects.locId = locId;
    }

    public static String getCharset() {
        return charset;
    }

    public static void setCharset(String charset) {
        // Stored as given; there is no check that it names a valid charset.
        EpbSharedObjects.charset = charset;
    }

    public static JFrame getShellFrame() {
        return shellFrame;
    }

    public static void setShellFrame(JFrame shellFrame) {
        EpbSharedObjects.shellFrame = shellFrame;
    }

    public static JDesktopPane getApplicationDesktop() {
        return applicationDesktop;
    }

    public static void setApplicationDesktop(JDesktopPane applicationDesktop) {
        EpbSharedObjects.applicationDesktop = applicationDesktop;
    }

    public static EpbApplication getWizard() {
        return wizard;
    }

    public static void setWizard(EpbApplication wizard) {
        // Passing null empties the slot.
        EpbSharedObjects.wizard = wizard;
    }

    public static boolean isShowDebugMessage() {
        return showDebugMessage;
    }

    public static void setShowDebugMessage(boolean showDebugMessage) {
        EpbSharedObjects.showDebugMessage = showDebugMessage;
    }

    public static int getMaxLineNumberForPage() {
        return maxLineNumberForPage;
    }

    public static void setMaxLineNumberForPage(int maxLineNumberForPage) {
        // Later callers of the getter see the new limit at once.
        EpbSharedObjects.maxLineNumberForPage = maxLineNumberForPage;
    }

    public static DecimalFormat getAmountFormat() {
        return amountFormat;
    }

    public static void setAmountFormat(DecimalFormat amountFormat) {
        // Every later reader gets the new object. Passing null makes the getter return null.
        EpbSharedObjects.amountFormat = amountFormat;
    }

    public static DecimalFormat getCurrencyRateFormat() {
        return currencyRateFormat;
    }

    public static void setCurrencyRateFormat(DecimalFormat currencyRateFormat) {
        EpbSharedObjects.currencyRateFormat = currencyRateFormat;
    }

    public static DecimalFormat getLineNumberFormat() {
        return lineNumberFormat;
    }

    public static void setLineNumberFormat(DecimalFormat lineNumberFormat) {
        EpbSharedObjects.lineNumberFormat = lineNumberFormat;
    }

    public static DecimalFormat getLineTotalFormat() {
        return lineTotalFormat;
    }

    public static void setLineTotalFormat(DecimalFormat lineTotalFormat) {
        EpbSharedObjects.lineTotalFormat = lineTotalFormat;
    }

    public static DecimalFormat getLineTotalTaxFormat() {
        return lineTotalTaxFormat;
    }

    public static void setLineTotalTaxFormat(DecimalFormat lineTotalTaxFormat) {
        EpbSharedObjects.lineTotalTaxFormat = lineTotalTaxFormat;
    }

    public static DecimalFormat getQuantityFormat() {
        return quantityFormat;
    }

    public static void setQuantityFormat(DecimalFormat quantityFormat) {
        EpbSharedObjects.quantityFormat = quantityFormat;
    }

    public static DecimalFormat getTaxRateFormat() {
        return taxRateFormat;
    }

    public static void setTaxRateFormat(DecimalFormat taxRateFormat) {
        EpbSharedObjects.taxRateFormat = taxRateFormat;
    }

    public static DecimalFormat getUnitCostFormat() {
        return unitCostFormat;
    }

    public static void setUnitCostFormat(DecimalFormat unitCostFormat) {
        EpbSharedObjects.unitCostFormat = unitCostFormat;
    }

    public static DecimalFormat getUnitPriceFormat() {
        return unitPriceFormat;
    }

    public static void setUnitPriceFormat(DecimalFormat unitPriceFormat) {
        EpbSharedObjects.unitPriceFormat = unitPriceFormat;
    }

    public static DecimalFormat getUomRateFormat() {
        return uomRateFormat;
    }

    public static void setUomRateFormat(DecimalFormat uomRateFormat) {
        EpbSharedObjects.uomRateFormat = uomRateFormat;
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    public static void setDateFormat(SimpleDateFormat dateFormat) {
        // Replaces the date format for every later reader, like the number format setters.
        EpbSharedObjects.dateFormat = dateFormat;
    }

    public static SimpleDateFormat getDateTimeFormat() {
        return dateTimeFormat;
    }

    public static void setDateTimeFormat(SimpleDateFormat dateTimeFormat) {
        EpbSharedObjects.dateTimeFormat = dateTimeFormat;
    }
}
