/*
 * Holds one catalog row: directory path, file name and decoded state; only the state is fixed
 * after construction.
 */
package de.renlelia.bacula;

public class FileInfo {
    
    public String path;
    public String name;
    public final FileState state;
    
    public FileInfo(String path, String name, FileState state) {
        this.path = path;
        this.name = name;
        this.state = state;
    }

    @Override
    public String toString() {
        return "FileInfo [path=" + path + ", name=" + name + ", state=" + state + "]";
    }
    
}
