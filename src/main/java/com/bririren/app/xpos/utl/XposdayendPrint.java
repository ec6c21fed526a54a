package com.bririren.app.xpos.utl;

import com.bririren.app.zpos.utl.ZposdayendPrint;

/**
 * The day-end report print of the POS screens ({@link ZposdayendPrint}: the day-close document of
 * a terminal, printed from its print model) under the XPOS name.
 */
public class XposdayendPrint extends ZposdayendPrint {
}
