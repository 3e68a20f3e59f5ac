// Stand-in for Google Play services' com.google.android.gms.vision.Frame (play-services-vision, 11.x line): an image
// handed to a Detector, with its metadata.
package com.google.android.gms.vision;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;

import java.nio.ByteBuffer;

public class Frame {
    public static final int ROTATION_0 = 0;
    public static final int ROTATION_90 = 1;
    public static final int ROTATION_180 = 2;
    public static final int ROTATION_270 = 3;

    private final Metadata metadata;
    private final ByteBuffer data;
    private final Bitmap bitmap;

    private Frame(Metadata metadata, ByteBuffer data, Bitmap bitmap) {
        this.metadata = metadata;
        this.data = data;
        this.bitmap = bitmap;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /** The image's luminance plane (the leading width*height bytes of NV21/YV12/NV16 data). */
    public ByteBuffer getGrayscaleImageData() {
        return data;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Metadata {
        private int width;
        private int height;
        private int id;
        private long timestampMillis;
        private int rotation;
        private int format = -1;

        public Metadata() {
        }

        public Metadata(Metadata metadata) {
            width = metadata.width;
            height = metadata.height;
            id = metadata.id;
            timestampMillis = metadata.timestampMillis;
            rotation = metadata.rotation;
            format = metadata.format;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public long getTimestampMillis() {
            return timestampMillis;
        }

        public int getRotation() {
            return rotation;
        }

        public int getFormat() {
            return format;
        }
    }

    public static class Builder {
        private final Metadata metadata = new Metadata();
        private ByteBuffer data;
        private Bitmap bitmap;

        public Builder() {
        }

        public Builder setImageData(ByteBuffer data, int width, int height, int format) {
            if (data == null) {
                throw new IllegalArgumentException("Null image data supplied.");
            }
            if (data.capacity() < width * height) {
                throw new IllegalArgumentException("Invalid image data size.");
            }
            if (format != ImageFormat.NV16 && format != ImageFormat.NV21 && format != ImageFormat.YV12) {
                throw new IllegalArgumentException("Unsupported image format: " + format);
            }
            this.data = data;
            this.bitmap = null;
            metadata.width = width;
            metadata.height = height;
            metadata.format = format;
            return this;
        }

        public Builder setBitmap(Bitmap image) {
            this.bitmap = image;
            this.data = null;
            metadata.width = image.getWidth();
            metadata.height = image.getHeight();
            metadata.format = -1;
            return this;
        }

        public Builder setId(int id) {
            metadata.id = id;
            return this;
        }

        public Builder setTimestampMillis(long timestampMillis) {
            metadata.timestampMillis = timestampMillis;
            return this;
        }

        public Builder setRotation(int rotation) {
            metadata.rotation = rotation;
            return this;
        }

        public Frame build() {
            if (data == null && bitmap == null) {
                throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to"
                        + " specify the image");
            }
            return new Frame(new Metadata(metadata), data, bitmap);
        }
    }
}
