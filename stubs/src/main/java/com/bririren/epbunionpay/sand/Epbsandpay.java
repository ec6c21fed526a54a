// Stand-in for the Sand card payment terminal client (no terminal here: nothing is paid).
package com.bririren.epbunionpay.sand;

public class Epbsandpay {
}
