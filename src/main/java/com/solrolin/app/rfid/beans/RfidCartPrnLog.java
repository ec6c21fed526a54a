/*
 * Adds nothing to RfidCart except its own serialVersionUID, so it carries the same fields under a
 * type of its own.
 */
package com.solrolin.app.rfid.beans;

import com.bririren.pst.entity.RfidCart;

/**
 * A printed RFID tag (RFID_CART_PRN_LOG): the same columns as a cart tag (tag id, sequence and
 * count, stock item and source line), kept as the log of what was printed.
 */
public class RfidCartPrnLog extends RfidCart {

    private static final long serialVersionUID = 1L;
}
