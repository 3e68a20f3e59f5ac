package com.garvolia.ui.util;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.garvolia.ui.activities.choosecar.InventoryFilterActivity;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ApplicationVersionSignature;

/**
 * Loads images as bitmaps with the disk cache turned off.
 */
public class GlideUtil {

	public static void loadImage(FragmentActivity activity, String imageUrl, int sizePx, ImageView imageView) {
		// ARGB_8888 uses 4 bytes per pixel, so a sizePx of 200 needs about 160,000 bytes per
		// image.
		DrawableTypeRequest request = (DrawableTypeRequest) Glide.with(activity).ॱ(String.class).load(imageUrl);
		// Turn the request into a bitmap request
		BitmapTypeRequest bitmapRequest = new BitmapTypeRequest<>(request, request.streamModelLoader,
				request.fileDescriptorModelLoader, request.optionsApplier);
		RequestManager.ˎ();
		((BitmapTypeRequest) bitmapRequest)
				.ˏ(sizePx).ˎ(sizePx).ˊ(sizePx).format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
	}

	public static void loadResourceImage(Context context, int resource, int sizePx, ImageView imageView) {
		RequestManager manager = Glide.with(context);
		Integer resourceId = resource;
		// The signature ties the cache key to the installed app version, so cached resource images
		// are replaced after an app update.
		DrawableTypeRequest request = (DrawableTypeRequest) ((DrawableTypeRequest) manager.ॱ(Integer.class)
				.signature(ApplicationVersionSignature.obtain(manager.context))).load(resourceId);
		// Turn the request into a bitmap request
		BitmapTypeRequest bitmapRequest = new BitmapTypeRequest<>(request, request.streamModelLoader,
				request.fileDescriptorModelLoader, request.optionsApplier);
		RequestManager.ˎ();
		((BitmapTypeRequest) bitmapRequest)
				.ˏ(sizePx).ˎ(sizePx).ˊ(sizePx).format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
	}

	/**
	 * Unlike the other loaders, no size is applied, so the image loads at its own dimensions.
	 */
	public static void loadFilterImage(InventoryFilterActivity fragment, String imageUrl, ImageView imageView) {
		DrawableTypeRequest request = (DrawableTypeRequest) Glide.with(fragment).ॱ(String.class).load(imageUrl);
		// Turn the request into a bitmap request
		BitmapTypeRequest bitmapRequest = new BitmapTypeRequest<>(request, request.streamModelLoader,
				request.fileDescriptorModelLoader, request.optionsApplier);
		RequestManager.ˎ();
		((BitmapTypeRequest) bitmapRequest)
				.format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
	}
}
