// Stand-in for the ZJ UnionPay payment terminal client (no terminal here: nothing is paid).
package com.bririren.epbunionpay;

public class Epbzjunionpay {
}
