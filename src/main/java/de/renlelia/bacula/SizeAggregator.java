/*
 * Sums sizes per directory from a stream of paths and prints each directory's total once it is
 * finished. pathSize works as a stack: index i holds the running total for lastPath's depth-i
 * ancestor. Each new path pops, prints and folds into the parent every level it does not share
 * with lastPath. A subtree's paths must therefore arrive together, and close must be called last.
 */
package de.renlelia.bacula;

import java.util.ArrayList;
import java.util.List;

public class SizeAggregator {
    
    private static class Path {
        
        private String[] splitPath;
        private int length;
        
        /**
         * Collapsing repeated slashes and stripping one leading and one trailing slash turns
         * "//a//b/" into [a, b]; "" or "/" gives zero components, printed as "/". A non-negative
         * maxLength caps length, while splitPath keeps every component.
         */
        public Path(String path, int maxLength) {
            // normalize/sanitize path
            path = path.replaceAll("//+", "/");
            path = path.replaceFirst("^/", "");
            path = path.replaceFirst("/$", "");
            // split path - methods below rely upon splitPath[] containing interior path string
            splitPath = (path.length() > 0) ? path.split("/") : new String[0];
            length = splitPath.length;
            if (maxLength >= 0 && maxLength < length)
                length = maxLength;
        }
        
        public Path(String path) {
            this(path, -1);
        }
        
        public int getLength() {
            return length;
        }
        
        public int commonLength(Path otherPath) {
            int max = (length < otherPath.length) ? length : otherPath.length;
            int common = 0;
            while (common < max && splitPath[common].equals(otherPath.splitPath[common]))
                ++common;
            return common;
        }
        
        /**
         * A negative argument counts from the end, clamped at 0, so cut(-1) drops the last
         * component; only length changes.
         */
        public void cut(int i) {
            if (i < 0) {
                i = length + i;
                if (i < 0)
                    i = 0;
            }
            length = i;
        }
        
        @Override
        public String toString() {
            if (length == 0)
                return "/";
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length; ++i)
                sb.append('/').append(splitPath[i]);
            return sb.toString();
        }
        
    }
    
    private Path lastPath;
    private List<Long> pathSize;
    private int prefixLength;
    private int limitLength;
    
    public SizeAggregator(String prefix, int maxDepth) {
        lastPath = new Path(prefix);
        prefixLength = lastPath.getLength();
        pathSize = new ArrayList<Long>(1);
        while (pathSize.size() <= prefixLength)
            pathSize.add(0L);
        limitLength = -1;
        if (maxDepth >= 0)
            limitLength = lastPath.getLength() + maxDepth;
    }
    
    public void process(String path, long size) {
        Path newPath = new Path(path, limitLength);
        // With prefix "/a", "/a/b" of size 5 leaves the stack [0,0,5]. Then "/a" of size 3 shares
        // one component, so reduceTo(1) prints "5 /a/b" and leaves [0,5], and adding 3 makes
        // [0,8], which close prints as "8 /a".
        reduceTo(lastPath.commonLength(newPath));
        int newLength = newPath.getLength();
        // Levels between the shared ancestor and the new depth start at zero, so they are still
        // printed later.
        while (pathSize.size() <= newLength)
            pathSize.add(0L);
        pathSize.set(newLength, pathSize.get(newLength) + size);
        lastPath = newPath;
    }
    
    public void close() {
        reduceTo(prefixLength);
        printLine(lastPath, pathSize.get(prefixLength));
    }

    private void reduceTo(int pathLength) {
        // Each pass prints the deepest level, adds it to the parent and removes it, keeping
        // pathSize one longer than lastPath's length.
        for (int length = lastPath.getLength(); length > pathLength; length = lastPath.getLength()) {
            long size = pathSize.get(length);
            printLine(lastPath, size);
            if (length > 0)
                pathSize.set(length - 1, pathSize.get(length - 1) + size);
            pathSize.remove(length);
            lastPath.cut(-1);
        }
    }

    private void printLine(Path path, long size) {
        System.out.print(size);
        System.out.print("\t");
        System.out.println(path.toString());
    }
    
}
