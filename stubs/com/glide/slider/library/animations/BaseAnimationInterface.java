// Stand-in for GlideSlider's BaseAnimationInterface (com.glide.slider.library.animations), which no registry
// here serves: the type of the animation SliderLayout.setCustomAnimation takes.
package com.glide.slider.library.animations;

public interface BaseAnimationInterface {
}
