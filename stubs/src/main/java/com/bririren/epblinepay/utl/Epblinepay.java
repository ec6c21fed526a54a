// Stand-in for the LINE Pay payment service client (no service here: nothing is paid).
package com.bririren.epblinepay.utl;

public class Epblinepay {
}
