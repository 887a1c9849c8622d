/*
 * Moves and resizes a view while also animating its scale and rotation, with both animations
 * starting at the same moment.
 */
package com.quavatec.backgroundchanger.ui;

import android.transition.ChangeBounds;
import android.transition.ChangeTransform;
import android.transition.TransitionSet;

/**
 * Transition set using the ChangeBounds and ChangeTransform transitions
 */

public class BoundsTransitionSet extends TransitionSet {
    public BoundsTransitionSet(){
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds())
                .addTransition(new ChangeTransform());
    }
}
