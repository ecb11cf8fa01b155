/*
 * Shows a two-button screen. The negative button replaces it with BackupFragment and the positive
 * button with RestoreFragment, both through replaceFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NavigationFragment extends Fragment {
    public DialogButtonsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DialogButtonsBinding.inflate(layoutInflater, viewGroup);

        this.binding.negativeButton.setOnClickListener(new OpenFirstClickListener(this));
        this.binding.positiveButton.setOnClickListener(new OpenSecondClickListener(this));

        this.binding.negativeButton.setClickable(true);
        // Focus starts on the negative button, which is the backup choice.
        this.binding.negativeButton.requestFocus();
        this.binding.positiveButton.setClickable(true);

        return this.binding.rootLayout;
    }

    @Override
    public final void k() {
        super.k();
    }

    /**
     * Each listener passes a new fragment instance on every click, so each navigation starts from
     * a new object.
     */
    final void replaceFragment(Fragment fragment) {
        A()
                .a()
                .b(fragment)
                .a()
                .d();
    }
}
