/*
 * Expects arguments holding an "images" string list and an int "position". The pager adapter makes
 * one ImageView per page, and Glide loads the string into it. A page-change listener keeps the "n
 * of total" label in step with the pager.
 */
package com.fentalin.madancollection.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fentalin.madancollection.R;

import java.util.ArrayList;

// Shows the images of its arguments full screen, one a page, opening at "position".
public class SlideshowDialogFragment extends DialogFragment {

    ArrayList<String> images;
    ViewPager viewPager;
    TextView lblCount;

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so that it takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slideshow, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        lblCount = view.findViewById(R.id.lbl_count);
        // newInstance sets no arguments, so callers must supply a Bundle with both keys, or this
        // line throws NullPointerException.
        images = getArguments().getStringArrayList("images");
        viewPager.setAdapter(new SlidePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        int position = getArguments().getInt("position");
        // Passing false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(position, false);
        // The label is set here as well, because the listener fires only when the page changes,
        // not for page 0 at the start.
        showCount(position);
        return view;
    }

    private void showCount(int position) {
        // The zero-based position is shown one-based: position 0 of 5 images reads "1 of 5".
        lblCount.setText((position + 1) + " of " + images.size());
    }

    class SlidePagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // Glide is tied to this fragment, so loads stop with its lifecycle.
            Glide.with(SlideshowDialogFragment.this).load(images.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so identity is the match.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view of a page the pager has let go.
            container.removeView((View) object);
        }
    }
}
