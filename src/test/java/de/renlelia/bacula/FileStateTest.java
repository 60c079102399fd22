/*
 * Decodes sample LStat strings and checks the file type and size taken from their third and eighth
 * fields.
 */
package de.renlelia.bacula;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileStateTest {
    
    @Test
    public void decode64() {
        // The eighth field BAA is 1*64*64 = 4096 in Base64 digits.
        FileState file = FileState.decode64("gB Po IGk B Po Po A BAA BAA I BlU/EA BlU/EA BlU/EA A A B");
        assertEquals('-', file.getType());
        assertEquals(4096, file.st_size);
        FileState dir = FileState.decode64("gB Po EHt B Po Po A BAA BAA I BlU/EA BlU/EA BlU/EA A A B");
        assertEquals('d', dir.getType());
        FileState link = FileState.decode64("gB X KH/ B Po Po A O BAA B BqbTcA BqbTcA BqbTcA A A B");
        assertEquals('l', link.getType());
        assertEquals(14, link.st_size);
        // A leading minus makes the field negative.
        FileState negative = FileState.decode64("gB Po IGk B Po Po A -BAA BAA I BlU/EA BlU/EA BlU/EA A A B");
        assertEquals(-4096, negative.st_size);
    }
    
}
