// Stand-in for GlideSlider's SliderLayout (com.glide.slider.library), which no registry here serves:
// shows its slides one at a time, moves to the next every few seconds while attached, with a dot
// indicator on top. No swiping; the transformer only chooses whether a new slide fades in.
package com.glide.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.glide.slider.library.animations.BaseAnimationInterface;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {
    public enum Transformer {
        Default, Accordion
    }

    public enum PresetIndicators {
        Center_Bottom(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        final int gravity;

        PresetIndicators(int gravity) {
            this.gravity = gravity;
        }
    }

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final List<View> slideViews = new ArrayList<>();
    private final FrameLayout slideHolder;
    private final PagerIndicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            if (!slides.isEmpty()) {
                setCurrentPosition((current + 1) % slides.size(), true);
            }
        }
    };
    private Transformer transformer = Transformer.Default;
    private long duration = 4000;
    private boolean autoCycle = true;
    private int current = -1;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slideHolder = new FrameLayout(context);
        addView(slideHolder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new PagerIndicator(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, PresetIndicators.Center_Bottom.gravity));
    }

    public void setPresetTransformer(Transformer t) {
        transformer = t == null ? Transformer.Default : t;
    }

    public void setPresetIndicator(PresetIndicators p) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = p.gravity;
        indicator.setLayoutParams(lp);
    }

    public void setCustomAnimation(BaseAnimationInterface a) {
        // the app's slides carry no description to animate
    }

    public void setDuration(long ms) {
        duration = ms;
        scheduleNext();
    }

    public PagerIndicator getPagerIndicator() {
        return indicator;
    }

    public void addSlider(BaseSliderView slide) {
        slides.add(slide);
        slideViews.add(slide.getView());
        indicator.setItemCount(slides.size());
        if (current < 0) {
            setCurrentPosition(0, false);
        }
        scheduleNext();
    }

    public void setCurrentPosition(int position, boolean smooth) {
        if (position < 0 || position >= slides.size()) {
            return;
        }
        View view = slideViews.get(position);
        if (position != current || view.getParent() == null) {
            slideHolder.removeAllViews();
            slideHolder.addView(view);
            if (smooth && transformer != Transformer.Default) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(300).start();
            }
        }
        current = position;
        indicator.setCurrentItem(position);
        scheduleNext();
    }

    public int getCurrentPosition() {
        return current;
    }

    public void stopAutoCycle() {
        autoCycle = false;
        handler.removeCallbacks(nextSlide);
    }

    /** (Re)starts the wait for the next slide, only while cycling, attached and with slides to show. */
    private void scheduleNext() {
        handler.removeCallbacks(nextSlide);
        if (autoCycle && isAttachedToWindow() && slides.size() > 1 && duration > 0) {
            handler.postDelayed(nextSlide, duration);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }
}
