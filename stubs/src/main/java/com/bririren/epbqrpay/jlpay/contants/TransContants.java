// Stand-in for the JL Pay QR payment service constants.
package com.bririren.epbqrpay.jlpay.contants;

public class TransContants {
}
