/*
 * Prints the current date in the dd-MMM-yyyy pattern that `MoomentsApi.getBalance` uses to parse
 * expiry, showing the default locale's month abbreviation.
 */
package com.bririren.epbcrm.mooments;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TestMoomentsApi
{
    public static void main(String[] args)
    {
        try
        {
            String expiry = "14-Oct-2021";
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
            System.out.println("date:"+yyyyMMddSimpleDateFormat.format(new Date()));
        }
        catch (Throwable thrl)
        {
            System.out.println(thrl);
        }
    }
}
