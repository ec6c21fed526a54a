/*
 * On macOS, builds report file paths under the application launch directory's "report" folder and
 * prints a report or opens a cash drawer by running lpr through /bin/sh. Each public method first
 * checks isMacOS and returns null or does nothing on other systems. callLprPrinter picks at most
 * one lpr command, quoting the printer and file names with quoteShellArg, and hands it to
 * fRunAppWaitMAC, which copies the command's standard output to the console and waits for it to
 * end.
 */
package com.bririren.app.xpos.utl;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MacPrinter {
    
    private static final Log LOG = LogFactory.getLog(MacPrinter.class);
    /**
     * Example: with launch path /app and fileName r.txt on a system whose separator is "/", the
     * result is /app/report/r.txt; fileName is appended as given, with no check that the file
     * exists.
     */
    public static String getMacReportFileName(String fileName){
        MacPrinter invoker = new MacPrinter();
        if(!isMacOS()){
            return null;
        }
        File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
        String sourcePath = applicationLaunchPath.getPath()+System.getProperty("file.separator")+"report"+System.getProperty("file.separator");
        String filePath = sourcePath +fileName;
        return filePath;
    }
    public static void callLprPrinter(String printerName,String printReportFileName,boolean isPrint,boolean isOpenDrawer){
        MacPrinter invoker = new MacPrinter();
        if(!isMacOS()){
            return;
        }
        // Four print variants come from two choices: a null or empty printerName leaves out -P so
        // lpr uses its default destination, and isOpenDrawer adds the drawer options; the page
        // options are the same in all four.
        String printFileCmd = "";
        if(isPrint){
            if(printerName==null||printerName.length()==0){
                if(isOpenDrawer){
                    printFileCmd ="lpr -o \"CashDrawerSetting\"=1OpenDrawer1 -o PeripheralSetting=1Activate -o cpi=14 -o lpi=10 -o page-top=0 -o page-bottom=0 -o page-left=0 -o page-right=0 -o printDensity=1Minus2 -o DocCutType=2FullCutDoc "+quoteShellArg(printReportFileName);
                }else{
                    printFileCmd ="lpr -o cpi=14 -o lpi=10 -o page-top=0 -o page-bottom=0 -o page-left=0 -o page-right=0 -o printDensity=1Minus2 -o DocCutType=2FullCutDoc "+quoteShellArg(printReportFileName);
                }
            }else{
                if(isOpenDrawer){
                    printFileCmd ="lpr -P "+quoteShellArg(printerName)+" -o \"CashDrawerSetting\"=1OpenDrawer1 -o PeripheralSetting=1Activate -o cpi=14 -o lpi=10 -o page-top=0 -o page-bottom=0 -o page-left=0 -o page-right=0 -o printDensity=1Minus2 -o DocCutType=2FullCutDoc "+quoteShellArg(printReportFileName);
                }else{
                    printFileCmd ="lpr -P "+quoteShellArg(printerName)+" -o cpi=14 -o lpi=10 -o page-top=0 -o page-bottom=0 -o page-left=0 -o page-right=0 -o printDensity=1Minus2 -o DocCutType=2FullCutDoc "+quoteShellArg(printReportFileName);
                }
            }
        }
        // The drawer-only command is built just when isPrint is false, since a print with
        // isOpenDrawer already carries the drawer options, so one lpr run handles both.
        String openDrawerCmd ="";
        if(!isPrint&&isOpenDrawer){
            if(printerName==null||printerName.length()==0){
                openDrawerCmd ="lpr  -o \"CashDrawerSetting\"=1OpenDrawer1 -o PeripheralSetting=1Activate";
            }else{
                openDrawerCmd ="lpr -P "+quoteShellArg(printerName)+" -o \"CashDrawerSetting\"=1OpenDrawer1 -o PeripheralSetting=1Activate";
            }
        }
        System.out.println("--printFileCmd:"+printFileCmd);
        System.out.println("--openDrawerCmd:"+openDrawerCmd);
        // With both flags false, no command runs, although the two empty command strings are still
        // printed above.
        if(isPrint){
            invoker.fRunAppWaitMAC(printFileCmd);
        }
        if(!isPrint&&isOpenDrawer){
            invoker.fRunAppWaitMAC(openDrawerCmd);
        }
    }
    public static boolean isMacOS() {
        String osName = System.getProperty("os.name");
        // A substring match, so any os.name containing "Mac OS X" counts as macOS.
        if (osName.indexOf("Mac OS X") >= 0) {
            return true;
        } else {
            return false;
        }
    }

    // Wraps a value in single quotes so /bin/sh treats it as one literal argument
    private static String quoteShellArg(String value) {
        // Each embedded single quote becomes '\'' (close, escaped quote, reopen), so O'Brien turns
        // into 'O'\''Brien'; a null value becomes 'null' through String.valueOf.
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    /**
     * Passing the whole string to /bin/sh -c lets the shell split the options and strip the
     * quotes; failures are logged and never thrown to the caller.
     */
    private void fRunAppWaitMAC(String sCommand) {
        Process child = null;
        try {
            String[] cmd = { "/bin/sh", "-c", sCommand };
            child = Runtime.getRuntime().exec(cmd);
            InputStreamReader inputStr = new InputStreamReader(
                    child.getInputStream());

            BufferedReader br = new BufferedReader(inputStr);
            String temp = "";
            // Standard output is read to its end before waitFor, so the child is not left stalled
            // on a full output pipe; standard error is never read.
            while ((temp = br.readLine()) != null) {
                System.out.println(temp);
            }
            br.close();
            inputStr.close();

            try {
                // Wait for the application to terminate, then destroy it
                child.waitFor();
            } catch (InterruptedException e) {
                e.printStackTrace();
                LOG.error("error fRunAppWaitMAC", e);
            }

        } catch (IOException e) {
            e.printStackTrace();
            LOG.error("error fRunAppWaitMAC", e);
        } finally {

            try {
                // Runs on every path, even after a normal exit; if exec threw, child is still
                // null, and the resulting exception is caught and logged here.
                child.destroy();
            } catch (Exception e) {
                LOG.error("error fRunAppWaitMAC", e);
            }
        }
    }
}
