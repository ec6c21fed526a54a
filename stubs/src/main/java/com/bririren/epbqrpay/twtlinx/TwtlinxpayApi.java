// Stand-in for the TW Tlinx QR payment service client (no service here: nothing is paid).
package com.bririren.epbqrpay.twtlinx;

public class TwtlinxpayApi {
}
