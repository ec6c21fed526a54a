// Stand-in for the TSCB QR payment service constants.
package com.bririren.epbqrpay.tscbpay;

public class TscbTransContants {
}
