/*
 * Adds only a constructor that hands the view and client configuration straight to
 * TransferFromCogsaccuAction1, which carries all of the transfer behaviour.
 */
package com.solrolin.app.jvn;

import com.bririren.framework.View;

import java.util.Properties;

/**
 * The transfer of accumulated cost of goods sold into the journal, under the name the journal
 * application installs it by; the transfer itself is TransferFromCogsaccuAction1's.
 */
class TransferFromCogsaccuAction extends TransferFromCogsaccuAction1 {

    public TransferFromCogsaccuAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig);
    }
}
