/*
 * Runs when the selection toolbar has slid out: it hides the toolbar, shows the fragment's title
 * bar and slides that back in over 200 ms.
 */
package com.quavatec.backgroundchanger.feature.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

class SlideOutEndListener extends AnimatorListenerAdapter {

    final LibraryListFragment fragment;

    SlideOutEndListener(LibraryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Reads the binding when the animation ends, so the fragment's view must still exist at
        // that point.
        fragment.binding.toolbarLayout.setVisibility(View.INVISIBLE);
        fragment.binding.titleLayout.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInDown)
                .duration(200)
                .playOn(fragment.binding.titleLayout);
    }
}
