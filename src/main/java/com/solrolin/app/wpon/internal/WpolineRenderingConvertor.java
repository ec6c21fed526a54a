package com.solrolin.app.wpon.internal;

/**
 * Shows the names behind the codes of the work purchase order line grid.
 */
public class WpolineRenderingConvertor extends com.solrolin.app.sinvn.internal.DocumentLineRenderingConvertor {
}
