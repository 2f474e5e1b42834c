/*
 * The pager adapter is built in onCreateView over the string array read there. It inflates one
 * TextView page per position and removes the page when the pager lets it go. The menu button pops
 * the fragment back stack. Views are bound with the view and unbound when it is destroyed.
 */
package ru.quadevo.kingscupviking.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ru.quadevo.kingscupviking.R;

/**
 * Pages through the game's rules, one page per item of the instruction_pages array.
 */
public class InstructionScreen extends Fragment {
    @BindView(R.id.viewPager)
    ViewPager pager;

    private Unbinder unbinder;

    @OnClick(R.id.buttonToMenu)
    void toMenu() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.instruction_screen, container, false);
        unbinder = ButterKnife.bind(this, root);

        // Read once per view; its length fixes the page count.
        String[] pages = getResources().getStringArray(R.array.instruction_pages);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is its own key, since instantiateItem returns the view it added.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated unattached and then added by hand, because instantiateItem must add its
                // page to container itself.
                TextView page = (TextView) inflater.inflate(R.layout.instruction_page, container, false);
                page.setText(pages[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages are rebuilt from the array when needed, so removing one loses nothing.
                container.removeView((View) object);
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }
}
