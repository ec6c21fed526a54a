/*
 * Launches the split dialog on its own, without a surrounding application. It uses a bean with key
 * zero, quantity 10 and the current time as its date, and ignores the keys the dialog returns.
 */
package com.solrolin.epbtls.internal.customize;

import com.bririren.beans.Enqpo;
import com.bririren.framework.ApplicationHome;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class SplitMain {    
    
    public static void main(String[] args) {
        ApplicationHome applicationHome = new ApplicationHome("ENQPO", "eng", "03", "04", "Admin");
        Enqpo beanCopyToUpdate = new Enqpo();
        beanCopyToUpdate.setRecKey(BigInteger.ZERO);
        beanCopyToUpdate.setUomQty(new BigDecimal(10));
        beanCopyToUpdate.setExpDlyDate(new Date());
        SplitLineTableView.showDialog(applicationHome, beanCopyToUpdate);
    }
}
