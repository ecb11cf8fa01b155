/*
 * Holds a list of fragments together with nested groups of the same shape and a list of
 * ViewModelStore objects, forming a tree; the references are final but the lists are stored as
 * given.
 */
package unnamed;

import android.arch.lifecycle.ViewModelStore;
import android.support.v4.app.Fragment;

import java.util.List;

public final class FragmentGroup {
    final List<Fragment> fragments;
    final List<FragmentGroup> children;
    final List<ViewModelStore> transitions;

    FragmentGroup(List<Fragment> asFragments, List<FragmentGroup> children, List<ViewModelStore> transitions) {
        this.fragments = asFragments;
        this.children = children;
        this.transitions = transitions;
    }
}
