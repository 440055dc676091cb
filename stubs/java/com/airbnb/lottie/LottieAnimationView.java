// Stands in for com.airbnb.lottie.LottieAnimationView of the Lottie library (not served): the view
// BindingAdapters.bindAnimation shows and starts. It draws its image; playAnimation redraws it.
package com.airbnb.lottie;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class LottieAnimationView extends AppCompatImageView {

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
        invalidate();
    }
}
