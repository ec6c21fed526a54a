/*
 * Translates between short legacy language codes such as "ja" or "zht" and java.util.Locale
 * values, in both directions. The two static methods are independent lookups that share the code
 * constants and the extra Locale constants declared at the end. A round trip is not always the
 * identity, because toCharset falls back to "eng" for any unmatched language.
 */
package com.bririren.framework;

import java.util.Locale;

public class LocaleAdapter {
    
    /**
     * The legacy codes are matched exactly and case-sensitively; "vn" pairs with the Locale
     * language "vi", and "km" with the locale en_KH.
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
    
    /**
     * Checks the code against each constant in turn with constant.equals(charset). A null or
     * unknown code therefore matches nothing and yields Locale.ROOT rather than an exception.
     */
    public static synchronized Locale toLocale(final String charset) {
        if (LEGACY_CHARSET_ENG.equals(charset)) {
            return Locale.ENGLISH;
        } else if (LEGACY_CHARSET_JA.equals(charset)) {
            return Locale.JAPANESE;
        } else if (LEGACY_CHARSET_KO.equals(charset)) {
            return Locale.KOREAN;
        } else if (LEGACY_CHARSET_TH.equals(charset)) {
            return LOCALE_TH;
        } else if (LEGACY_CHARSET_VN.equals(charset)) {
            return LOCALE_VI;
        } else if (LEGACY_CHARSET_ZHS.equals(charset)) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (LEGACY_CHARSET_ZHT.equals(charset)) {
            return Locale.TRADITIONAL_CHINESE;
        } else if (LEGACY_CHARSET_KM.equals(charset)) {
            return LOCALE_KM; 
        } else if (LEGACY_CHARSET_NL.equals(charset)) {
            return LOCALE_NL; 
        } else if (LEGACY_CHARSET_PT.equals(charset)) {
            return LOCALE_PT;    
        } else {
            return Locale.ROOT;
        }
    }
    
    /**
     * Decides mainly by language, using the country only for English and Chinese. The locale must
     * not be null, because getLanguage is called on it at once. Any language not listed, including
     * the empty language of Locale.ROOT, maps to "eng".
     */
    public static synchronized String toCharset(final Locale locale) {
        // English is split by country first: new Locale("en", "KH") has country KH, which equals
        // LOCALE_KM's country, so it gives "km", while Locale.US gives "eng".
        if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            if (LOCALE_KM.getCountry().equals(locale.getCountry())) {
                return LEGACY_CHARSET_KM;
            } else {
                return LEGACY_CHARSET_ENG;
            }
        } else if (locale.getLanguage().equals(LOCALE_KM.getLanguage())) {
            return LEGACY_CHARSET_KM;
        } else if (locale.getLanguage().equals(Locale.JAPANESE.getLanguage())) {
            return LEGACY_CHARSET_JA;
        } else if (locale.getLanguage().equals(Locale.KOREAN.getLanguage())) {
            return LEGACY_CHARSET_KO;
        } else if (locale.getLanguage().equals(LOCALE_TH.getLanguage())) {
            return LEGACY_CHARSET_TH;
        } else if (locale.getLanguage().equals(LOCALE_VI.getLanguage())) {
            return LEGACY_CHARSET_VN;
        } else if (locale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            // Only the country of TRADITIONAL_CHINESE (TW) gives "zht"; zh_CN, zh_HK or plain "zh"
            // all give "zhs".
            if (Locale.TRADITIONAL_CHINESE.getCountry().equals(
                    locale.getCountry())) {
                return LEGACY_CHARSET_ZHT;
            } else {
                return LEGACY_CHARSET_ZHS;
            }
        } else if (locale.getLanguage().equals(LOCALE_NL.getLanguage())) {
            return LEGACY_CHARSET_NL;
        } else if (locale.getLanguage().equals(LOCALE_PT.getLanguage())) {
            return LEGACY_CHARSET_PT;    
        } else {
            return LEGACY_CHARSET_ENG;
        }
    }
    
    public static final Locale LOCALE_TH = new Locale("th");
    public static final Locale LOCALE_VI = new Locale("vi");
    public static final Locale LOCALE_KM = new Locale("en", "KH");
    /**
     * The Locale constructor lowercases the language and uppercases the country, so this locale
     * has language "nl" and country "NL", which is what the "nl" language check in toCharset
     * relies on.
     */
    public static final Locale LOCALE_NL = new Locale("NL", "nl");
    public static final Locale LOCALE_PT = new Locale("pt", "PT");
    
}
