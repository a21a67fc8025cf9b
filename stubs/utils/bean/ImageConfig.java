// Stand-in for the image compressor's ImageConfig (not served here): source, output and the size limits of one image.
package utils.bean;

public class ImageConfig {
    public String srcPath;
    public String outPath;
    public int compressWidth = 720;
    public int compressHeight = 1280;
    /** In KB. */
    public int compressSize = 200;

    public static ImageConfig getDefaultConfig(String srcPath, String outPath) {
        ImageConfig config = new ImageConfig();
        config.srcPath = srcPath;
        config.outPath = outPath;
        return config;
    }
}
