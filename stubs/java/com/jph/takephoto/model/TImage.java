// Stand-in for the TakePhoto library: one picked image, held as a local file path.
package com.jph.takephoto.model;

public class TImage {
    private final String compressPath;

    /**
     * Keeps only the compressed path; the library's TImage also keeps the original path.
     */
    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
