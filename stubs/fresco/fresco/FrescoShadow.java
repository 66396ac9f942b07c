// Stand-in for the device's native code under Robolectric (the host cannot load Fresco's native libraries, so a picture
// that Fresco fetches never arrives): a shadow of Fresco's ImagePipelineConfig that has the pipeline keep the fetched
// bytes in Java buffers and resize them in Java (Fresco's own Java memory and transcoder), as where native code is off.
package fresco;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ImagePipelineConfig.class)
public class FrescoShadow {
    @Implementation
    protected int getMemoryChunkType() {
        return MemoryChunkType.BUFFER_MEMORY;
    }

    @Implementation
    protected Integer getImageTranscoderType() {
        return ImageTranscoderType.JAVA_TRANSCODER;
    }
}
