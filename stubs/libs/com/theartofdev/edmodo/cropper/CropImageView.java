// Stand-in for the Android-Image-Cropper library (not served by any registry): only the
// Guidelines option that CropImage.ActivityBuilder accepts; no cropping view is provided.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    private CropImageView() {
    }
}
