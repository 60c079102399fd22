/*
 * Command-line entry point that reads a job's files from a MySQL Bacula catalog and has
 * SizeAggregator print each directory's summed size as "size<TAB>path" lines.
 */
package de.renlelia.bacula;

import java.sql.SQLException;

public class BaculaSizesMain {
    
    public static void main(String[] args) {
        if (args.length < 4) {
            System.err.println("Usage: BaculaSizesMain <dbName> <user> <password> <jobId> [<prefix> [<maxDepth>]]");
            System.exit(1);
        }
        String dbName = args[0];
        String user = args[1];
        String password = args[2];
        long jobId = Long.parseLong(args[3]);
        String prefix = (args.length >= 5) ? args[4] : ""; 
        // A maxDepth of -1 means no depth limit; otherwise anything deeper than the prefix plus
        // maxDepth counts toward its ancestor at that depth.
        int maxDepth = (args.length >= 6) ? Integer.parseInt(args[5]) : -1;
        
        BaculaDatabase db = new BaculaDatabase("com.mysql.jdbc.Driver", "jdbc:mysql://" + System.getProperty("bacula.dbhost", "db.example") + "/" + dbName, user, password);
        try {
            FileInfoStream fis = db.openFileInfoStream(jobId, prefix);
            try {
                SizeAggregator sa = new SizeAggregator(prefix, maxDepth);
                FileInfo fi;
                while ( (fi = fis.next()) != null )
                    sa.process(fi.path, (fi.state.getType() == '-') ?  fi.state.st_size : 0);
                sa.close();
            } finally {
                fis.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }
    
}
