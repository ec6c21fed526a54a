package com.bririren.app.zpos.utl;

import com.bririren.app.xpos.utl.Xposlinedist;

/**
 * A discount distribution line of the running ZPOS document: the POS distribution record
 * ({@link Xposlinedist}).
 */
public class Zposlinedist extends Xposlinedist {
}
