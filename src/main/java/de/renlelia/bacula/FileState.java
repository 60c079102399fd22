package de.renlelia.bacula;

/** The stat of a file as Bacula records it in File.LStat.
 */
public class FileState {
    
    public long st_mode;
    public long st_size;
    
    /** Decodes an LStat: st_dev st_ino st_mode st_nlink st_uid st_gid st_rdev st_size and more. */
    public static FileState decode64(String lstat) {
        Base64Parser parser = new Base64Parser(lstat);
        long[] fields = new long[8];
        // A short LStat leaves the remaining fields 0, and fields past the eighth are never read.
        for (int i = 0; i < fields.length && parser.hasNext(); ++i)
            fields[i] = parser.next();
        FileState state = new FileState();
        // In LStat order, st_mode is the third field and st_size the eighth.
        state.st_mode = fields[2];
        state.st_size = fields[7];
        return state;
    }
    
    /** The file-type letter of ls -l, from the S_IFMT bits of st_mode. */
    public char getType() {
        // Octal literals; the mask keeps the value within int range, so the cast loses nothing.
        switch ((int)(st_mode & 0170000)) {
            case 0100000: return '-';
            case 0040000: return 'd';
            case 0120000: return 'l';
            case 0020000: return 'c';
            case 0060000: return 'b';
            case 0010000: return 'p';
            case 0140000: return 's';
            default: return '?';
        }
    }
    
    @Override
    public String toString() {
        return "FileState [type=" + getType() + ", st_mode=" + Long.toOctalString(st_mode) + ", st_size=" + st_size + "]";
    }
    
}
