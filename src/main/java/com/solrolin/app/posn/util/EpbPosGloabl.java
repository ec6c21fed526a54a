package com.solrolin.app.posn.util;

/**
 * The older spelling of {@link EpbPosGlobal}, still used by the POSN screens: the same constants
 * and the same shared {@code epbPoslogic}, inherited, not copied.
 */
public class EpbPosGloabl extends EpbPosGlobal {
}
