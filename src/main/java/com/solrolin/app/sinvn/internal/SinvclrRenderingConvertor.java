package com.solrolin.app.sinvn.internal;

/**
 * Shows the names behind the codes of the invoice clearing grid.
 */
public class SinvclrRenderingConvertor extends DocumentLineRenderingConvertor {
}
