// Stand-in for Luban's CompressionPredicate (top.zibin.luban, not served): which paths to compress.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
