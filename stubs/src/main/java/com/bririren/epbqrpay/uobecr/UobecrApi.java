// Stand-in for the UOB ECR card payment terminal client (no terminal here: nothing is paid).
package com.bririren.epbqrpay.uobecr;

public class UobecrApi {
}
