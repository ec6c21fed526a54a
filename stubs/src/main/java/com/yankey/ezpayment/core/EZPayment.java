// Stand-in for the EZ payment terminal library (no terminal here: nothing is paid).
package com.yankey.ezpayment.core;

public class EZPayment {
}
