// Stand-in for Fresco's native libraries ("imagepipeline", "native-imagetranscoder") under Robolectric, as ShadowRTMPDeliver
// is for the RTMP ones: a shadow of ImagePipelineConfig that keeps fetched images in Fresco's Java buffers (memory-type-java)
// and resizes them with its Java transcoder. With ShadowPreverificationHelper, the pictures the app loads from the network
// reach its SimpleDraweeViews.
package roomsock;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ImagePipelineConfig.class)
public class ShadowImagePipelineConfig {
    @Implementation
    protected int getMemoryChunkType() {
        return MemoryChunkType.BUFFER_MEMORY;
    }

    @Implementation
    protected Integer getImageTranscoderType() {
        return ImageTranscoderType.JAVA_TRANSCODER;
    }
}
