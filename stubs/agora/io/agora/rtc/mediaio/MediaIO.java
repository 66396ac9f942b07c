// Stand-in for Agora's media I/O types (the SDK is native code): the buffer type and pixel format the app names.
package io.agora.rtc.mediaio;

public class MediaIO {

    public enum BufferType {
        TEXTURE(3);

        private final int value;

        BufferType(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    public enum PixelFormat {
        TEXTURE_2D(10);

        private final int value;

        PixelFormat(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }
}
