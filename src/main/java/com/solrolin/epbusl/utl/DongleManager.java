/*
 * Wraps the JNI CRY3 interface to a hardware dongle. Each instance method creates its own CRY3 and
 * copies vendorId into a 32-char zero-padded buffer. It calls RY3_Find and goes on only when the
 * found flag is 1. It then opens the device, performs one operation and closes it in finally,
 * ignoring close errors. Failures are logged and returned as null, false or -1 instead of being
 * thrown. getEpbHwKey combines getHardwareId and readFromLowerSpace over two vendor IDs into one
 * key string.
 */
package com.solrolin.epbusl.utl;

import RY3jni.CRY3;

import com.solrolin.epbglb.EpbGlobalSetting;

import java.lang.reflect.Field;
import java.util.logging.Logger;

public class DongleManager {

    /**
     * Written into the key for any part that could be read under neither vendor ID.
     */
    private static final String NOKEY = "NOKEY";

    /**
     * ledControl maps these to RY3_LEDControl codes: LED_ON is 1, LED_OFF is 2 and LED_WINK is 3.
     */
    public static enum LedControl {
        LED_ON,
        LED_OFF,
        LED_WINK
    };

    /**
     * Builds "hardwareId@#$lowerSpace". Both vendor IDs are always queried for each part, and
     * every read opens and closes the device on its own. With no device present the result is
     * "NOKEY@#$NOKEY".
     */
    public String getEpbHwKey() {
        try {
            //read hardware info
            String hardwareId = getHardwareId("00000000");
            String fallbackHardwareId = getHardwareId("89234A31");
            // Prefers the first vendor ID's value, then the second's, then NOKEY.
            hardwareId = hardwareId == null ? fallbackHardwareId == null ? NOKEY : fallbackHardwareId : hardwareId;

            //read lower space
            String lowerSpace = readFromLowerSpace("00000000", 0, 40);
            // Reads 40 bytes from the start of the device's data area.
            String fallbackLowerSpace = readFromLowerSpace("89234A31", 0, 40);
            lowerSpace = lowerSpace == null ? fallbackLowerSpace == null ? NOKEY : fallbackLowerSpace : lowerSpace;
            String epbHwKey = hardwareId + "@#$" + lowerSpace;
            return epbHwKey;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            return null;
        }
    }

    /**
     * 是否找到指定 vendorId 的硬件
     *
     * @param vendorId
     * @return
     */
    public boolean findHardware(String vendorId) {
        try {
            CRY3 cry3 = new CRY3();
            char[] vendor_id = vendorId.toCharArray();
            char[] vendor_id_array = new char[32];
            int[] fount = new int[1];
            // Shorter IDs are padded with '\0'. An ID longer than 32 chars makes arraycopy throw,
            // which the catch turns into false.
            System.arraycopy(vendor_id, 0, vendor_id_array, 0, vendor_id.length);
            cry3.RY3_Find(vendor_id_array, fount);
            int founc = fount[0];
            // Only a found flag of exactly 1 counts as present.
            if (founc == 1) {
                return true;
            }
            return false;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * 取得硬件 Hardware Id
     *
     *
     * @param vendorId 取得硬件 Hardware Id
     * @return 硬件没开或找不到，返回 null
     */
    public String getHardwareId(String vendorId) {
        CRY3 cry3 = null;
        try {
            cry3 = new CRY3();
            char[] vendor_id = vendorId.toCharArray();
            char[] vendor_id_array = new char[32];
            int[] fount = new int[1];
            System.arraycopy(vendor_id, 0, vendor_id_array, 0, vendor_id.length);
            cry3.RY3_Find(vendor_id_array, fount);
            int founc = fount[0];
            if (founc != 1) {
                return null;
            }
            // The device is opened only after a successful find, yet finally still closes cry3
            // when the find fails, because cry3 is already non-null.
            cry3.RY3_Open(1);
            char[] hardwareId = new char[16];
            cry3.RY3_GetHardID(hardwareId);
            // The string always has length 16, including any '\0' the call leaves in the buffer.
            String hardwareId_String = new String(hardwareId);
            return hardwareId_String;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            return null;
        } finally {
            //close
            if (cry3 != null) {
                try {
                    // Close errors are swallowed so they cannot replace the value being returned.
                    cry3.RY3_Close(true);
                } catch (Throwable t) {
                }
            }
        }
    }

    /**
     * 取得硬件随机数
     *
     * @param vendorId 取得硬件随机数
     * @param lengthLimit 硬件随机数长度范围 1-16
     * @return 硬件没开或找不到，返回 null
     */
    public String generateRandom(String vendorId, int lengthLimit) {
        CRY3 cry3 = null;
        try {
            //find device
            cry3 = new CRY3();
            char[] vendor_id = vendorId.toCharArray();
            char[] vendor_id_array = new char[32];
            int[] fount = new int[1];
            System.arraycopy(vendor_id, 0, vendor_id_array, 0, vendor_id.length);
            cry3.RY3_Find(vendor_id_array, fount);
            int founc = fount[0];
            if (founc != 1) {
                return null;
            }
            //open device
            cry3.RY3_Open(1);
            //generate random
            lengthLimit = lengthLimit > 16 ? 16 : lengthLimit <= 0 ? 1 : lengthLimit;
            byte[] randomLength = new byte[lengthLimit];
            cry3.RY3_GenRandom(lengthLimit, randomLength);
            // The random bytes are decoded with the platform charset, so the string's length may
            // differ from lengthLimit.
            String randomLength_String = new String(randomLength);
            return randomLength_String;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            return null;
        } finally {
            //close
            if (cry3 != null) {
                try {
                    cry3.RY3_Close(true);
                } catch (Throwable t) {
                }
            }
        }
    }

    public int getFreeSpaceInKb(String vendorId) {
        CRY3 cry3 = null;
        try {
            cry3 = new CRY3();
            char[] vendor_id = vendorId.toCharArray();
            char[] vendor_id_array = new char[32];
            int[] fount = new int[1];
            System.arraycopy(vendor_id, 0, vendor_id_array, 0, vendor_id.length);
            cry3.RY3_Find(vendor_id_array, fount);
            int founc = fount[0];
            if (founc != 1) {
                // -1 stands for no device or any failure, which keeps it distinct from a real 0
                // KB.
                return -1;
            }
            //open device
            cry3.RY3_Open(1);
            int[] freeSpace = new int[1];
            cry3.RY3_GetFreeSize(freeSpace);
            int freeSpace0 = freeSpace[0];
            // Integer division truncates: 7168 bytes gives 7, and anything under 1024 bytes gives
            // 0.
            freeSpace0 = freeSpace0 / 1024;
            return freeSpace0;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            return -1;
        } finally {
            //close
            if (cry3 != null) {
                try {
                    cry3.RY3_Close(true);
                } catch (Throwable t) {
                }
            }
        }
    }

    public boolean ledControl(String vendorId, LedControl ledControl) {
        CRY3 cry3 = null;
        try {
            cry3 = new CRY3();
            char[] vendor_id = vendorId.toCharArray();
            char[] vendor_id_array = new char[32];
            int[] fount = new int[1];
            System.arraycopy(vendor_id, 0, vendor_id_array, 0, vendor_id.length);
            cry3.RY3_Find(vendor_id_array, fount);
            int founc = fount[0];
            if (founc != 1) {
                return false;
            }
            //open device
            cry3.RY3_Open(1);
            // A null or unmatched value falls back to code 1, the same as LED_ON.
            int ledControl0 = LedControl.LED_ON.equals(ledControl) ? 1 : LedControl.LED_OFF.equals(ledControl) ? 2 : LedControl.LED_WINK.equals(ledControl) ? 3 : 1;
            cry3.RY3_LEDControl(ledControl0);
            // true means only that the call returned without throwing; its outcome is not checked
            // here.
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            return false;
        } finally {
            //close
            if (cry3 != null) {
                try {
                    cry3.RY3_Close(true);
                } catch (Throwable t) {
                }
            }
        }
    }

    public boolean verifyDeveloperPin(String vendorId, String developerPin) {
        CRY3 cry3 = null;
        try {
            cry3 = new CRY3();
            char[] vendor_id = vendorId.toCharArray();
            char[] vendor_id_array = new char[32];
            int[] fount = new int[1];
            System.arraycopy(vendor_id, 0, vendor_id_array, 0, vendor_id.length);
            cry3.RY3_Find(vendor_id_array, fount);
            int founc = fount[0];
            if (founc != 1) {
                return false;
            }
            //open device
            cry3.RY3_Open(1);
            char[] developerPin_array = new char[30];
            int[] retryTimes = new int[4];
            // Copies the PIN into a 30-char zero-padded buffer. A longer PIN makes arraycopy
            // throw, and the method then returns false.
            System.arraycopy(developerPin.toCharArray(), 0, developerPin_array, 0, developerPin.length());
            cry3.RY3_VerifyDevPin(developerPin_array, retryTimes);
            int retryTimes0 = retryTimes[0];
            // The PIN counts as verified only when the call leaves retryTimes[0] at 0.
            return retryTimes0 == 0;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            return false;
        } finally {
            //close
            if (cry3 != null) {
                try {
                    cry3.RY3_Close(true);
                } catch (Throwable t) {
                }
            }
        }
    }

    /**
     * 写数据到设备, 最大长度7168
     *
     * @param vendorId
     * @param offset
     * @param information
     * @return
     */
    public boolean writeToLowerSpace(String vendorId, int offset, String information) {
        CRY3 cry3 = null;
        try {
            cry3 = new CRY3();
            char[] vendor_id = vendorId.toCharArray();
            char[] vendor_id_array = new char[32];
            int[] fount = new int[1];
            System.arraycopy(vendor_id, 0, vendor_id_array, 0, vendor_id.length);
            cry3.RY3_Find(vendor_id_array, fount);
            int founc = fount[0];
            if (founc != 1) {
                return false;
            }
            //open device
            cry3.RY3_Open(1);
            // Clamps offset into 0..7167, so the data area is treated as 7168 bytes long.
            offset = offset < 0 ? 0 : offset > 7167 ? 7167 : offset;
            byte[] informationByteArray = information.getBytes("UTF-8");
            // Writes only what fits before byte 7168. For example, offset 7000 with 500 UTF-8
            // bytes writes 168 and drops the rest, which may cut a multibyte character.
            int len = 7168 - offset;
            len = Math.min(informationByteArray.length, len);
            byte[] informationByteArray2 = new byte[len];
            System.arraycopy(informationByteArray, 0, informationByteArray2, 0, len);
            cry3.RY3_Write(offset, informationByteArray2, len);
            // true once RY3_Write returns without throwing.
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            return false;
        } finally {
            //close
            if (cry3 != null) {
                try {
                    cry3.RY3_Close(true);
                } catch (Throwable t) {
                }
            }
        }
    }

    /**
     * Reads up to readLength bytes from the clamped offset, cut off at byte 7168. For example,
     * offset 7150 with readLength 40 reads 18 bytes. A negative readLength makes the array
     * allocation throw, and the method returns null.
     */
    public String readFromLowerSpace(String vendorId, int offset, int readLength) {
        CRY3 cry3 = null;
        try {
            cry3 = new CRY3();
            char[] vendor_id = vendorId.toCharArray();
            char[] vendor_id_array = new char[32];
            int[] fount = new int[1];
            System.arraycopy(vendor_id, 0, vendor_id_array, 0, vendor_id.length);
            cry3.RY3_Find(vendor_id_array, fount);
            int founc = fount[0];
            if (founc != 1) {
                return null;
            }
            //open device
            cry3.RY3_Open(1);
            offset = offset < 0 ? 0 : offset > 7167 ? 7167 : offset;
            int len = 7168 - offset;
            len = Math.min(readLength, len);
            byte[] information = new byte[len];
            cry3.RY3_Read(offset, information, len);
            // The bytes are decoded with the platform default charset.
            String information_String = new String(information);
            return information_String;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            return null;
        } finally {
            //close
            if (cry3 != null) {
                try {
                    cry3.RY3_Close(true);
                } catch (Throwable t) {
                }
            }
        }
    }

    /**
     * Uses reflection to append a directory to the class loader's private usr_paths array, which
     * lets native library loads search there. It then prints the hardware key. The path is changed
     * before any CRY3 is created in this run.
     */
    public static void main(String[] args) throws Throwable {
        Field usr_paths = ClassLoader.class.getDeclaredField("usr_paths");
        usr_paths.setAccessible(true);
        String[] paths = (String[]) usr_paths.get(null);
        String[] tmp = new String[paths.length + 1];
        System.arraycopy(paths, 0, tmp, 0, paths.length);
        tmp[paths.length] = "C:\\EPBrowser\\EPB\\Shell\\lib";
        usr_paths.set(null, tmp);

        DongleManager dm = new DongleManager();
        System.out.println(dm.getEpbHwKey());
    }
}
