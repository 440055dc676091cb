/*
 * Each static method updates one view from one value. The color and filter methods do nothing when
 * the value is null, while the image and animation methods always set visibility. Both filter
 * methods install a RangeInputFilter with a lower bound of 0 and an upper bound taken from the
 * given value.
 */
package com.lorbevel.esell.mobile.view.binding;

import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.util.RangeInputFilter;

/**
 * Static helpers that set images, animations, colors and input filters on views.
 */
public final class BindingAdapters {

	/**
	 * Assigned once in the static initializer. The methods are static and do not use it.
	 */
	public final static BindingAdapters INSTANCE;

	public static final void bindImage(ImageView imageView, int imageRes) {
		// -1 stands for "no image": the view is hidden
		if (imageRes == -1) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setImageResource(imageRes);
			imageView.setVisibility(View.VISIBLE);
		}
	}

	public static final void bindAnimation(LottieAnimationView imageView, Boolean isLoading) {
		// Only Boolean true shows and plays the animation. Both false and null hide it.
		if (Intrinsics.areEqual(isLoading, Boolean.valueOf(true))) {
			imageView.setVisibility(View.VISIBLE);
			imageView.playAnimation();
		} else {
			imageView.setVisibility(View.GONE);
		}
	}

	public static final void bindFloatFilter(EditText view, Float filter, String limitType, Boolean validate) {
		// the filter is only set when validate is absent or true
		if (filter != null && ((validate == null || Intrinsics.areEqual(validate, Boolean.valueOf(true))))) {
			RangeInputFilter rangeFilter = new RangeInputFilter(0.0f, Float.valueOf(filter.floatValue()), view, limitType);
			// setFilters replaces the whole filter array, so any earlier filter on this view is
			// dropped.
			view.setFilters(new InputFilter[]{rangeFilter});
		}
	}

	public static final void bindAmountFilter(EditText view, String filter, String limitType) {
		if (filter != null) {
			// Commas are stripped before parsing, so "1,250.50" gives an upper bound of 1250.5.
			// Text that still is not a number makes parseFloat throw NumberFormatException.
			RangeInputFilter rangeFilter = new RangeInputFilter(0.0f, Float.valueOf(Float.parseFloat(StringsKt.replace(filter, ",", "", false))), view, limitType);
			view.setFilters(new InputFilter[]{rangeFilter});
		}
	}

	public static final void bindBackgroundColor(View view, Integer backgroundColor) {
		if (backgroundColor != null) {
			// The Integer is a color resource id, resolved against the view's context.
			view.setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundColor));
		}
	}

	public static final void bindStatusColor(View view, String status) {
		if (status != null) {
			// Matching ignores case, and any other status leaves the background as it was.
			if (StringsKt.equals(status, "unpaid", true)) {
				view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorRed));
			} else if (StringsKt.equals(status, "partial", true)) {
				view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorYellow));
			} else if (StringsKt.equals(status, "paid", true)) {
				view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.colorGreen));
			}
		}
	}

	private BindingAdapters() {
	}

	static {
		BindingAdapters instance = new BindingAdapters();
		INSTANCE = instance;
	}
}
