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

	/**
	 * placeholderResId is shown while loading and when the URL is missing or fails to load.
	 */
	public static void loadImage(FragmentActivity activity, String imageUrl, int placeholderResId, ImageView imageView) {
		DrawableTypeRequest request = (DrawableTypeRequest) Glide.with(activity).from(String.class).load(imageUrl);
		// Turn the request into a bitmap request
		BitmapTypeRequest bitmapRequest = request.asBitmap();
		bitmapRequest
				.fallback(placeholderResId).placeholder(placeholderResId).error(placeholderResId).format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
	}

	public static void loadResourceImage(Context context, int resource, int placeholderResId, ImageView imageView) {
		RequestManager manager = Glide.with(context);
		Integer resourceId = resource;
		// The signature ties the cache key to the installed app version, so cached resource images
		// are replaced after an app update.
		DrawableTypeRequest request = (DrawableTypeRequest) ((DrawableTypeRequest) manager.from(Integer.class)
				.signature(ApplicationVersionSignature.obtain(context))).load(resourceId);
		// Turn the request into a bitmap request
		BitmapTypeRequest bitmapRequest = request.asBitmap();
		bitmapRequest
				.fallback(placeholderResId).placeholder(placeholderResId).error(placeholderResId).format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
	}

	/**
	 * Unlike the other loaders, no placeholder is applied.
	 */
	public static void loadFilterImage(InventoryFilterActivity fragment, String imageUrl, ImageView imageView) {
		DrawableTypeRequest request = (DrawableTypeRequest) Glide.with(fragment).from(String.class).load(imageUrl);
		// Turn the request into a bitmap request
		BitmapTypeRequest bitmapRequest = request.asBitmap();
		bitmapRequest
				.format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
	}
}
