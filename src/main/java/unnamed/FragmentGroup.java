package unnamed;

import android.support.v4.app.Fragment;

import java.util.List;

public final class FragmentGroup {
    final List<Fragment> fragments;
    final List<FragmentGroup> children;
    final List<RetainedStore> transitions;

    FragmentGroup(List<Fragment> asFragments, List<FragmentGroup> children, List<RetainedStore> transitions) {
        this.fragments = asFragments;
        this.children = children;
        this.transitions = transitions;
    }
}
