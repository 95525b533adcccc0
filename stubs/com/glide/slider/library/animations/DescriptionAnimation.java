// Stand-in for GlideSlider's DescriptionAnimation (com.glide.slider.library.animations), which no registry
// here serves: the app's slides carry no description, so there is nothing to animate.
package com.glide.slider.library.animations;

public class DescriptionAnimation implements BaseAnimationInterface {
}
