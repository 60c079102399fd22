/*
 * Turns the catalog query's ResultSet into FileInfo objects one row at a time, decoding the third
 * column with FileState.decode64; close, also run by finalize, releases the ResultSet once.
 */
package de.renlelia.bacula;

import java.sql.ResultSet;
import java.sql.SQLException;

public class FileInfoStream {

    private ResultSet rs;
    
    public FileInfoStream(ResultSet rs) {
        this.rs = rs;
    }
    
    @Override
    protected void finalize() throws Throwable {
        this.close();
        super.finalize();
    }
    
    public void close() {
        if (rs == null)
            return;
        try {
            rs.close();
        }
        catch (SQLException e) { /* ignore */ }
        finally {
            rs = null;
        }
    }
    
    public FileInfo next() throws SQLException {
        // Returns null once rows run out, which ends the caller's loop.
        if (!rs.next())
            return null;
        return new FileInfo(rs.getString(1), rs.getString(2), FileState.decode64(rs.getString(3)));
    }
    
}
