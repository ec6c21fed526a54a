/*
 * Holds one static, mutable reference to the open screen's EpbPosLogic, and the private
 * constructor prevents instances.
 */
package com.solrolin.app.sacollect.internal;

/**
 * State shared by the sales collection screen and its helpers: the collection logic of the open
 * screen (set when the screen opens).
 */
public class EpbPosGloabl {

    public static EpbPosLogic epbPoslogic;

    private EpbPosGloabl() {
    }
}
