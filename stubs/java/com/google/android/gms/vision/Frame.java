// Stand-in for Google Play services' com.google.android.gms.vision.Frame (play-services-vision, 11.x line): an image
// handed to a Detector, with its metadata.
package com.google.android.gms.vision;

import android.graphics.ImageFormat;

import java.nio.ByteBuffer;

public class Frame {
    private final Metadata metadata;

    private Frame(Metadata metadata) {
        this.metadata = metadata;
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
    }

    public static class Builder {
        private final Metadata metadata = new Metadata();
        private ByteBuffer data;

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
            metadata.width = width;
            metadata.height = height;
            metadata.format = format;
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
            if (data == null) {
                throw new IllegalStateException("Missing image data.  Call setImageData to specify the image");
            }
            // The built Frame keeps only a copy of the metadata and drops the image buffer, unlike
            // the library's Frame, which carries the image data to the detector.
            return new Frame(new Metadata(metadata));
        }
    }
}
