/*
 * Declares one static method that turns an XML string into a Map, returning null as written.
 */
package com.bririren.epbcrm.utl;

import java.util.Map;

/**
* xml工具类
*/
public class XmlUtil {
    public static Map readStringXmlOut(String xml) {
        return null;
    }
}
