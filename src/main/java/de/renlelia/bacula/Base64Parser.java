/*
 * Reads space-separated signed numbers, one per next call, from a Bacula-style base64 string.
 */
package de.renlelia.bacula;

/** A Base64 parser specialized for Bacula streams.
 */
public class Base64Parser extends Base64 {
    
    private final char[] encoded;
    private int pos;
    
    public Base64Parser(String encoded) {
        this.encoded = encoded.toCharArray();
        pos = 0;
    }
    
    private void skipSpaces() {
        while (pos < encoded.length && encoded[pos] == ' ')
            ++pos;
    }
    
    public boolean hasNext() {
        skipSpaces();
        return (pos < encoded.length);
    }
    
    /**
     * Each character shifts the value left six bits and adds its base64_map entry, so characters
     * c1 c2 give map[c1]*64 + map[c2]; a leading '-' negates the result. next expects hasNext to
     * have returned true.
     */
    public long next() {
        long val = 0;
        boolean neg = false;
        skipSpaces();
        if (encoded[pos] == '-') {
            neg = true;
            ++pos;
        }
        while (pos < encoded.length && encoded[pos] != ' ')
            val = (val << 6) + base64_map[encoded[pos++]];
        if (neg) val = -val;
        return val;
    }
    
}
