/*
 * Opens a JDBC connection to a Bacula catalog database and runs the query that lists one job's
 * files as a FileInfoStream. The constructor connects at once, and openFileInfoStream needs that
 * open connection. close releases the connection and sets conn to null, so a second close (for
 * example from finalize) does nothing.
 */
package de.renlelia.bacula;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public class BaculaDatabase {
    
    public Connection conn;

    public BaculaDatabase(String driverName, String url, String user, String password) {
        // load the database driver
        try {
            // The driver class is loaded and instantiated by name; any failure, including a failed
            // connect, is rethrown unchecked.
            Class<?> klass = Class.forName(driverName);
            @SuppressWarnings("deprecation")
            Driver driver = (Driver)klass.newInstance();
            Properties info = new Properties();
            info.setProperty("user", user);
            info.setProperty("password", password);
            this.conn = driver.connect(url, info);
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    @Override
    protected void finalize() throws Throwable {
        this.close();
        super.finalize();
    }
    
    public void close() {
        if (this.conn == null)
            return;
        try {
            this.conn.close();
        }
        catch (SQLException e) { /* ignore */ }
        finally {
            conn = null;
        }
    }
    
    public FileInfoStream openFileInfoStream(long jobId, String prefix) throws SQLException {
        String sql = 
                "SELECT Path.Path, Filename.Name, File.LStat\n" +
                "FROM File, Filename, Path\n" +
                "WHERE Filename.FilenameId = File.FilenameId\n" +
                "AND File.JobId = ?\n" +
                "AND Path.PathId = File.PathId\n" +
                ( prefix != null ? "AND Path.Path LIKE ?\n" : "" ) +
                "ORDER BY Path.Path DESC";
        PreparedStatement stm = this.conn.prepareStatement(sql);
        stm.setLong(1, jobId);
        // The second placeholder exists only when prefix is non-null; prefix "/var" binds
        // "/var/%", matching rows whose Path starts with "/var/".
        if (prefix != null)
            stm.setString(2, prefix + "/%");
        ResultSet rs = stm.executeQuery();
        return new FileInfoStream(rs);
    }
    
}
