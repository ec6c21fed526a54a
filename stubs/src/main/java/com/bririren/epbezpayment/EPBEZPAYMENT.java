// Stand-in for the EZ payment terminal client (no terminal here: nothing is paid).
package com.bririren.epbezpayment;

import com.yankey.ezpayment.core.EZPayment;

public class EPBEZPAYMENT {

    /**
     * Connects the terminal; there is none here, so the POS goes on without it.
     */
    public boolean init(EZPayment ezPayment, String terminalId) {
        return false;
    }
}
