// Stand-in for the UnionPay payment terminal client without its own window (no terminal here: nothing is paid).
package com.bririren.epbunionpay;

public class Epbnouiunionpay {
}
