/*
 * Passes its field name and mask format to MaskRendererDelegate and adds no behaviour of its own.
 */
package com.solrolin.epbtls.framework.delegate;

public class MaskFieldRendererDelegate extends MaskRendererDelegate {
    
    public MaskFieldRendererDelegate(final String boundFieldName, final String maskFormat) {
        super(boundFieldName, maskFormat);
    }
}
