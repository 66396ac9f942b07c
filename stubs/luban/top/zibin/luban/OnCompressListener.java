// Stand-in for Luban's OnCompressListener (top.zibin.luban, not served): progress of one compression, on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
