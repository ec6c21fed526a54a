/*
 * Keeps the old class name usable by extending the action-package ViewSourceAction and passing all
 * constructor arguments through unchanged, with no added behavior.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.View;

/**
 * This class is deprecated. Use com.solrolin.epbtls.framework.action.ViewSourceAction
 * instead.
 */
@Deprecated
public class ViewSourceAction extends com.solrolin.epbtls.framework.action.ViewSourceAction{
        
    public ViewSourceAction(View conpoundView, int blockViewIndex, int type, String sourceAppCode) {
        super(conpoundView, blockViewIndex, type, sourceAppCode);
    }
    
}
