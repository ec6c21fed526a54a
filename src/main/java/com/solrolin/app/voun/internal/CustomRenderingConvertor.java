package com.solrolin.app.voun.internal;

/**
 * Shows the names behind the codes of the voucher grids.
 */
public class CustomRenderingConvertor extends com.solrolin.app.sinvn.internal.DocumentLineRenderingConvertor {
}
