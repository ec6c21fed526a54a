/*
 * Converts between short legacy language codes and java.util.Locale values in both directions.
 * toLocale matches the code exactly against the LEGACY_CHARSET constants and falls back to
 * Locale.ROOT. toCharset mostly looks only at the locale's language, consulting the country just
 * for English and Chinese, and falls back to "eng". Each listed code survives a round trip, e.g.
 * "km" becomes en_KH and en_KH maps back to "km", while an unknown code such as "xx" becomes ROOT
 * and comes back as "eng".
 */
package com.bririren.framework;

import java.util.Locale;

public class LocaleAdapter {

    public static synchronized Locale toLocale(
            final String legacyCharset) {
        
        // Comparisons call equals on the constant, so a null code does not throw and, like any
        // unrecognized or differently cased code such as "ENG", yields Locale.ROOT.
        if (LocaleAdapter.LEGACY_CHARSET_ENG.equals(legacyCharset)) {
            return Locale.ENGLISH;
        } else if (LocaleAdapter.LEGACY_CHARSET_JA.equals(legacyCharset)) {
            return Locale.JAPANESE;
        } else if (LocaleAdapter.LEGACY_CHARSET_KO.equals(legacyCharset)) {
            return Locale.KOREAN;
        } else if (LocaleAdapter.LEGACY_CHARSET_TH.equals(legacyCharset)) {
            return LocaleAdapter.LOCALE_TH;
        } else if (LocaleAdapter.LEGACY_CHARSET_VN.equals(legacyCharset)) {
            return LocaleAdapter.LOCALE_VI;
        } else if (LocaleAdapter.LEGACY_CHARSET_ZHS.equals(legacyCharset)) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (LocaleAdapter.LEGACY_CHARSET_ZHT.equals(legacyCharset)) {
            return Locale.TRADITIONAL_CHINESE;
        } else if (LocaleAdapter.LEGACY_CHARSET_KM.equals(legacyCharset)) {
            return LOCALE_KM;
        } else if (LocaleAdapter.LEGACY_CHARSET_NL.equals(legacyCharset)) {
            return LOCALE_NL;
        } else if (LocaleAdapter.LEGACY_CHARSET_PT.equals(legacyCharset)) {
            return LOCALE_PT;
        } else if (LocaleAdapter.LEGACY_CHARSET_MY.equals(legacyCharset)) {
            return LOCALE_MY;
        } else {
            return Locale.ROOT;
        }
    }

    /**
     * A null locale throws NullPointerException at the first getLanguage call; a locale whose
     * language matches no branch, including Locale.ROOT with its empty language, returns "eng".
     */
    public static synchronized String toCharset(
            final Locale newLocale) {
        
        // English is tested first, so en_KH is caught here by its country and returns "km"; any
        // other English locale, such as en_US, returns "eng".
        if (newLocale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            if (LocaleAdapter.LOCALE_KM.getCountry().equals(newLocale.getCountry())) {
                return LocaleAdapter.LEGACY_CHARSET_KM;
            } else {
                return LocaleAdapter.LEGACY_CHARSET_ENG;
            }
        } else if (newLocale.getLanguage().equals(LocaleAdapter.LOCALE_KM.getLanguage())) {
            return LocaleAdapter.LEGACY_CHARSET_KM;
        } else if (newLocale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
            return LocaleAdapter.LEGACY_CHARSET_JA;
        } else if (newLocale.getLanguage().equals(Locale.KOREAN.getLanguage())) {
            return LocaleAdapter.LEGACY_CHARSET_KO;
        } else if (newLocale.getLanguage().equals(LOCALE_TH.getLanguage())) {
            return LocaleAdapter.LEGACY_CHARSET_TH;
        } else if (newLocale.getLanguage().equals(LocaleAdapter.LOCALE_VI.getLanguage())) {
            return LocaleAdapter.LEGACY_CHARSET_VN;
        } else if (newLocale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            // Only the country TW, taken from Locale.TRADITIONAL_CHINESE, selects "zht"; zh_CN,
            // zh_HK or plain zh all fall to "zhs".
            if (Locale.TRADITIONAL_CHINESE.getCountry().equals(newLocale.getCountry())) {
                return LocaleAdapter.LEGACY_CHARSET_ZHT;
            } else{
                return LocaleAdapter.LEGACY_CHARSET_ZHS;
            }
        } else if (newLocale.getLanguage().equals(LocaleAdapter.LOCALE_NL.getLanguage())) {
            return LocaleAdapter.LEGACY_CHARSET_NL;
        } else if (newLocale.getLanguage().equals(LocaleAdapter.LOCALE_PT.getLanguage())) {
            return LocaleAdapter.LEGACY_CHARSET_PT;
        } else if (newLocale.getLanguage().equals(LocaleAdapter.LOCALE_MY.getLanguage())) {
            return LocaleAdapter.LEGACY_CHARSET_MY;
        } else {
            return LocaleAdapter.LEGACY_CHARSET_ENG;
        }
    }
    
    /**
     * Codes are not always language tags: "vn" pairs with language vi and "my" with language ms.
     */
    public static final String LEGACY_CHARSET_ENG = "eng";
    public static final String LEGACY_CHARSET_JA = "ja";
    public static final String LEGACY_CHARSET_KO = "ko";
    public static final String LEGACY_CHARSET_TH = "th";
    public static final String LEGACY_CHARSET_VN = "vn";
    public static final String LEGACY_CHARSET_ZHS = "zhs";
    public static final String LEGACY_CHARSET_ZHT = "zht";
    public static final String LEGACY_CHARSET_KM = "km";
    public static final String LEGACY_CHARSET_NL = "nl";
    public static final String LEGACY_CHARSET_PT = "pt";
    public static final String LEGACY_CHARSET_MY = "my";

    public static final Locale LOCALE_TH = new Locale("th");
    public static final Locale LOCALE_VI = new Locale("vi");
    /**
     * Uses English as the language with country KH, which is why toCharset checks the country
     * before treating an English locale as plain "eng".
     */
    public static final Locale LOCALE_KM = new Locale("en", "KH");
    /**
     * Locale normalizes case, so this is language nl with country NL, and toCharset matches any
     * Dutch locale to it by language.
     */
    public static final Locale LOCALE_NL = new Locale("NL", "nl");
    public static final Locale LOCALE_PT = new Locale("pt", "PT");
    public static final Locale LOCALE_MY = new Locale("ms", "MY");
}
