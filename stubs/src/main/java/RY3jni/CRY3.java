// Stand-in for the native library of the RY3 USB security key (dongle). No key is ever found:
// every call fails, so whatever is checked against the key stays unsatisfied.
package RY3jni;

public class CRY3 {

    /**
     * Error code returned by every call: no device.
     */
    public static final int ERROR_NO_DEVICE = -1;

    /**
     * Reports that no key of the vendor is attached (count 0).
     */
    public int RY3_Find(char[] vendorId, int[] count) {
        if (count != null && count.length > 0) {
            count[0] = 0;
        }
        return ERROR_NO_DEVICE;
    }

    public int RY3_Open(int index) {
        return ERROR_NO_DEVICE;
    }

    public int RY3_Close(boolean reset) {
        return ERROR_NO_DEVICE;
    }

    public int RY3_GetHardID(char[] hardwareId) {
        return ERROR_NO_DEVICE;
    }

    public int RY3_GenRandom(int length, byte[] random) {
        return ERROR_NO_DEVICE;
    }

    public int RY3_GetFreeSize(int[] freeSize) {
        if (freeSize != null && freeSize.length > 0) {
            freeSize[0] = 0;
        }
        return ERROR_NO_DEVICE;
    }

    public int RY3_LEDControl(int control) {
        return ERROR_NO_DEVICE;
    }

    /**
     * Refuses the pin (a retry count other than 0).
     */
    public int RY3_VerifyDevPin(char[] developerPin, int[] retryTimes) {
        if (retryTimes != null && retryTimes.length > 0) {
            retryTimes[0] = -1;
        }
        return ERROR_NO_DEVICE;
    }

    public int RY3_Read(int offset, byte[] data, int length) {
        return ERROR_NO_DEVICE;
    }

    public int RY3_Write(int offset, byte[] data, int length) {
        return ERROR_NO_DEVICE;
    }
}
