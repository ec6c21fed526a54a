// Stand-in for the EZ payment terminal client (no terminal here: nothing is paid).
package com.bririren.epbezpayment;

public class EPBEZPAYMENT {
}
