// Stand-in for the JiaLian card payment terminal client (no terminal here: nothing is paid).
package com.bririren.epbunionpay.jialian;

public class Epbjlpay {
}
