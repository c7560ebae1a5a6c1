/*
 * Base for ad media: stores an asset's URL and a type code, either MEDIA_TYPE_IMAGE or
 * MEDIA_TYPE_VIDEO, which the subclass constructor chooses.
 */
package unnamed;

public abstract class MediaAsset {
    
    public static final int MEDIA_TYPE_IMAGE = 0;
    
    public static final int MEDIA_TYPE_VIDEO = 1;
    
    private int type;
    
    private String url;
    
    protected MediaAsset(int type, String url) {
        this.type = type;
        this.url = url;
    }
    
    public int getType() {
        return type;
    }
    
    public String getUrl() {
    	return url;
    }
}
