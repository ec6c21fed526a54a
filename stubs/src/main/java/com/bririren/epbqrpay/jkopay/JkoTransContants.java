// Stand-in for the JKO Pay QR payment service constants.
package com.bririren.epbqrpay.jkopay;

public class JkoTransContants {
}
