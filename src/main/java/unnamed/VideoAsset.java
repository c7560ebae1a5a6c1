/*
 * A video media asset: records its URL under MEDIA_TYPE_VIDEO and keeps the width and height given
 * by the parser, 0 when the response omits them.
 */
package unnamed;

public class VideoAsset extends MediaAsset {
    
    private int width;
    private int height;
    
    public VideoAsset(String url, int width, int height) {
        super(MEDIA_TYPE_VIDEO, url);
        this.width = width;
        this.height = height;
    }

}
