package com.solrolin.app.woclrn.internal;

/**
 * Shows the names behind the codes of the quality check grid, as the quality check application (IQC) shows them.
 */
public class QcmasRenderingConvertor extends com.solrolin.app.iqc.internal.QcmasRenderingConvertor {
}
