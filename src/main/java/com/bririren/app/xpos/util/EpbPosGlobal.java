package com.bririren.app.xpos.util;

/**
 * Process-wide state of the XPOS screens. The codes are those of the POSN screens
 * ({@link com.solrolin.app.posn.util.EpbPosGlobal}, inherited); the running document logic is the
 * XPOS one, so it is held here under the same name.
 */
public class EpbPosGlobal extends com.solrolin.app.posn.util.EpbPosGlobal {

    /**
     * Set when the XPOS screen starts.
     */
    public static EpbPosLogic epbPoslogic;
}
