/*
 * Renders hidden fields with the password renderer's fixed eight-character mask.
 */
package com.solrolin.epbtls.framework.delegate;

public class HiddenFieldRendererDelegate extends PasswordRendererDelegate {

    public HiddenFieldRendererDelegate(final String boundFieldName) {
        super(boundFieldName);
    }
}
