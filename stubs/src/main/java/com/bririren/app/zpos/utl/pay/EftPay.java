// Stand-in for the EFT card payment terminal of ZPOS (no terminal here: nothing is paid).
package com.bririren.app.zpos.utl.pay;

public class EftPay {
}
