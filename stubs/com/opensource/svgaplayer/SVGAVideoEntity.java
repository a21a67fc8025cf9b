// Stand-in for SVGAPlayer's SVGAVideoEntity (not served here): a decoded animation, known only by its frame count.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int frames;

    SVGAVideoEntity(int frames) {
        this.frames = frames;
    }

    public int getFrames() {
        return frames;
    }
}
