/*
 * Adds no members of its own. The private constructor means no instance is created outside this
 * class.
 */
package com.bririren.app.xpos.utl;

import com.solrolin.app.posn.util.EpbPosStringParser;

/**
 * The receipt text helpers of the POS screens ({@link EpbPosStringParser}) under the XPOS name.
 */
public class XposStringParser extends EpbPosStringParser {

    private XposStringParser() {
    }
}
