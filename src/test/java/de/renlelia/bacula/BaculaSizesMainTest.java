/*
 * Runs BaculaSizesMain end to end and compares all it prints: a size, a tab and a path per line,
 * children before parents.
 */
package de.renlelia.bacula;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** Runs BaculaSizesMain against job 1 of stubs/bacula-catalog.sql, loaded on the local server.
 */
public class BaculaSizesMainTest {
    
    private static String run(String... args) {
        System.setProperty("bacula.dbhost", "localhost");
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflushing stream, so the buffer holds every printed line; finally restores System.out
        // even when main throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            BaculaSizesMain.main(args);
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }
    
    @Test
    public void wholeJob() {
        // Sizes add up the subtree: /home/bob 3100 holds docs 3000, /home is 3100 plus 500, and /
        // is 3600 plus 300.
        assertEquals("3000\t/home/bob/docs\n3100\t/home/bob\n500\t/home/bob-old\n3600\t/home\n300\t/etc\n3900\t/\n",
                run("bacula", "bacula", "bacula", "1"));
    }
    
    @Test
    public void prefix() {
        // /home/bob-old is left out, so the prefix matches whole path components.
        assertEquals("3000\t/home/bob/docs\n3100\t/home/bob\n", run("bacula", "bacula", "bacula", "1", "/home/bob"));
        assertEquals("0\t/nothing\n", run("bacula", "bacula", "bacula", "1", "/nothing"));
    }
    
    @Test
    public void maxDepth() {
        assertEquals("3600\t/home\n300\t/etc\n3900\t/\n", run("bacula", "bacula", "bacula", "1", "", "1"));
        assertEquals("3100\t/home/bob\n500\t/home/bob-old\n3600\t/home\n", run("bacula", "bacula", "bacula", "1", "/home", "1"));
    }
    
}
