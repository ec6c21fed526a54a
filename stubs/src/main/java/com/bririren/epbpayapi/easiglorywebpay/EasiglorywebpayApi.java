// Stand-in for the Easiglory web payment service client (no service here: nothing is paid).
package com.bririren.epbpayapi.easiglorywebpay;

public class EasiglorywebpayApi {
}
