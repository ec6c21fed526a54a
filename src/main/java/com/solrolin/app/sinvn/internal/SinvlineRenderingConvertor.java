package com.solrolin.app.sinvn.internal;

/**
 * Shows the names behind the codes of the invoice line grid.
 */
public class SinvlineRenderingConvertor extends DocumentLineRenderingConvertor {
}
