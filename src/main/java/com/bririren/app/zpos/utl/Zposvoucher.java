package com.bririren.app.zpos.utl;

import com.bririren.app.xpos.utl.Xposvoucher;

/**
 * A voucher of the running ZPOS document: the POS voucher record ({@link Xposvoucher}).
 */
public class Zposvoucher extends Xposvoucher {
}
