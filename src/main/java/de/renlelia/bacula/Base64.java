package de.renlelia.bacula;

/** Bacula's Base64 digits: A-Z, a-z, 0-9, + and /.
 */
public class Base64 {
    
    /** The value of each Base64 digit, indexed by the char. */
    protected static final int[] base64_map = new int[128];
    
    static {
        // Every digit is ASCII, so 128 slots hold them all; any other ASCII char reads as 0.
        String digits = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < digits.length(); ++i)
            base64_map[digits.charAt(i)] = i;
    }
    
}
