/*
 * Adds one public docMark string, unset until assigned, to the inherited header fields.
 */
package com.bririren.app.zpos.utl;

import com.bririren.app.xpos.utl.Xposmas;

/**
 * Header of the running ZPOS document: the POS document header ({@link Xposmas}) and the
 * document mark of ZPOS.
 */
public class Zposmas extends Xposmas {

    public String docMark;
}
