// Stand-in for ksoap2 (not on Maven Central): only the members this project calls.
package org.ksoap2.serialization;

/** A simple value parsed from a response: its text, or null for xsi:nil (shown as "null"). */
public class SoapPrimitive {
    private final String value;

    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
