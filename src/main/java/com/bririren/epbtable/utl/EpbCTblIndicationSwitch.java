/*
 * Supplies a per-row colour and hint, plus a cleanup hook.
 */
package com.bririren.epbtable.utl;

import java.awt.Color;

public interface EpbCTblIndicationSwitch {

    Color getIndicationColor(Object singleton);

    String getIndicationHint(Object singleton);

    void cleanup();

}
