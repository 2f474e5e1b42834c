/*
 * Wraps one fragment transaction on the activity's support fragment manager, used to swap whole
 * screens inside a container.
 */
package ru.quadevo.kingscupviking;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class TransactionManager {
    /**
     * Replaces the content of containerId with fragment. With addToBackStack the replaced screen
     * comes back on popBackStack(); animate fades between the two screens.
     */
    public static void translateFragment(FragmentActivity activity, boolean addToBackStack, boolean animate,
                                         int containerId, Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (animate)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(containerId, fragment);
        if (addToBackStack)
            transaction.addToBackStack(null);
        // commit runs the change later on the main thread, not at once, and throws if the activity
        // has already saved its state.
        transaction.commit();
    }
}
