// Stand-in for the JL Pay QR payment service client (no service here: nothing is paid).
package com.bririren.epbqrpay.jlpay;

public class Epbqrpay {
}
