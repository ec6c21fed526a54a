// Stand-in for JACOB's Variant (a COM VARIANT value; Windows COM automation). It only holds the
// value given; a Variant never holds a COM object here, so toDispatch fails.
package com.jacob.com;

public class Variant {

    private final Object value;

    public Variant(boolean value) {
        this.value = Boolean.valueOf(value);
    }

    public Variant(int value) {
        this.value = Integer.valueOf(value);
    }

    public Variant(Object value) {
        this.value = value;
    }

    public Dispatch toDispatch() {
        throw new ComFailException("COM automation is not available here");
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
