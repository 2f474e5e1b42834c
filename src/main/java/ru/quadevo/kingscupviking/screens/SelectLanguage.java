/*
 * Lets the user choose the app language from a list read from languages.json. loadLanguages parses
 * the file with GsonHandler, shows the entries in a snapping DiscreteScrollView and scrolls to the
 * current language. A language is applied either through the accept button, which uses the
 * position tracked in curSelected, or by tapping an item through the adapter callback. Both paths
 * store the locale with LocaleManager and restart ActivityHolder in a cleared task. When the
 * stored language option is empty, the back-to-menu button is hidden.
 */
package ru.quadevo.kingscupviking.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.List;

import ru.quadevo.kingscupviking.ActivityHolder;
import ru.quadevo.kingscupviking.LocaleManager;
import ru.quadevo.kingscupviking.R;
import ru.quadevo.kingscupviking.StringFromFile;
import ru.quadevo.kingscupviking.adapters.AdapterCallback;
import ru.quadevo.kingscupviking.adapters.LanguageAdapter;
import ru.quadevo.kingscupviking.entities.Language;
import ru.quadevo.kingscupviking.gson.GsonHandler;

public class SelectLanguage extends Fragment implements AdapterCallback {

    @BindView(R.id.languageList)
    DiscreteScrollView languageListView;
    @BindView(R.id.buttonToMenu)
    ImageButton toMenu;

    /**
     * Position of the item currently in focus, updated by the item-changed listener. It is 0 until
     * the first change event.
     */
    private int curSelected;
    private List<Language> languageList;

    private ActivityHolder parentActivity;

    private Unbinder unbinder;

    /**
     * Read in onCreateView before loadLanguages, which compares each language code against it.
     */
    private String curLang;

    @OnClick(R.id.buttonToMenu)
    void onToMenu() {
        parentActivity.getSupportFragmentManager().popBackStack();
    }

    @OnClick(R.id.buttonAcceptLanguage)
    void onLanguageAccept() {
        setNewLanguage(languageList.get(curSelected).getLanguageCode());
    }

    // Saves the new locale and restarts the activity in a fresh task so it is applied.
    private void setNewLanguage(String language) {
        LocaleManager.setNewLocale(getContext(), language);
        // NEW_TASK together with CLEAR_TASK removes the existing activities from the task, so the
        // whole UI is rebuilt under the new locale. The current activity is also finished.
        startActivity(new Intent(parentActivity.getApplicationContext(), ActivityHolder.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        parentActivity.finish();
    }

    private void loadLanguages() {
        String languagesJson = StringFromFile.loadStringFromFile(getContext(), "languages.json");
        languageList = GsonHandler.getList(languagesJson, Language.class);
        languageListView.setItemTransformer(
                new ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .setMaxScale(1.3f)
                        .build()
        );
        languageListView.setSlideOnFling(true);
        // Sets the fling threshold to 1000, so only flings above that value move the list by more
        // than one item.
        languageListView.setSlideOnFlingThreshold(1000);
        // Fires when the list settles on an item, so the accept button applies whichever language
        // is in focus, not the one last tapped.
        languageListView.addOnItemChangedListener((holder, adapterPosition) ->
            curSelected = adapterPosition
        );
        languageListView.setAdapter(new LanguageAdapter(languageList, this));
        // The loop does not break, so if a code appears twice, the last match wins. If nothing
        // matches, for example when curLang is empty, the list stays at its start.
        int i = 0;
        for (Language lang : languageList) {
            if (curLang.equals(lang.getLanguageCode())) {
                languageListView.scrollToPosition(i);
            }
            i++;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parentActivity = (ActivityHolder) getActivity();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.choose_language, container, false);
        unbinder = ButterKnife.bind(this, root);

        curLang = LocaleManager.getLanguageOption(getContext());

        // Hiding the back button leaves accepting a language as the only way off this screen.
        if (curLang.equals("")) {
            toMenu.setVisibility(View.INVISIBLE);
        }

        loadLanguages();

        return root;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears languageListView and toMenu, so loadLanguages and the click handlers
        // must not run after this.
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public <T> void onElementClicked(T element) {
        setNewLanguage(((Language) element).getLanguageCode());
    }

    @Override
    public <T> void onElementDeleteClicked(T element) {

    }
}
