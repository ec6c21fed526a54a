/*
 * A private constructor keeps other classes from creating it; it only inherits
 * EpbPosStringParser's members.
 */
package com.bririren.app.zpos.utl;

import com.solrolin.app.posn.util.EpbPosStringParser;

/**
 * The receipt text helpers of the POS screens ({@link EpbPosStringParser}) under the ZPOS name.
 */
public class ZposStringParser extends EpbPosStringParser {

    private ZposStringParser() {
    }
}
