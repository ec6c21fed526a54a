// Stand-in for the JKO Pay QR payment service client (no service here: nothing is paid).
package com.bririren.epbqrpay.jkopay;

public class Jkopay {
}
