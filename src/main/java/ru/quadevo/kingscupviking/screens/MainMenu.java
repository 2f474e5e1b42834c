/*
 * The main menu screen, as a Fragment. ButterKnife binds its views and click handlers in
 * onCreateView. Each button does one of three things: it replaces the content frame with another
 * screen through TransactionManager, toggles music, or starts the ad-removal purchase on the
 * hosting ActivityHolder. When the view is created, the screen applies the stored music setting,
 * hides the buy button if ads are disabled, and shows a two-step tap-target tutorial until it is
 * marked as seen. It then starts an endlessly scrolling background. Every handler depends on
 * parentActivity being set in onCreate.
 */
package ru.quadevo.kingscupviking.screens;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import ru.quadevo.kingscupviking.ActivityHolder;
import ru.quadevo.kingscupviking.AppOptions;
import ru.quadevo.kingscupviking.Environment;
import ru.quadevo.kingscupviking.R;
import ru.quadevo.kingscupviking.TransactionManager;

public class MainMenu extends Fragment {
    @BindView(R.id.quickStartButton)
    View quickStartButton;
    @BindView(R.id.addPlayersButton)
    View addPlayerButton;
    @BindView(R.id.imageBackground)
    ImageView back1;
    @BindView(R.id.imageBackground2)
    ImageView back2;
    @BindView(R.id.buttonSwitchMusic)
    ImageButton buttonSwitchMusic;
    @BindView(R.id.disableAdButton)
    TextView disableAdButton;

    /**
     * Cast from getActivity in onCreate, so this fragment must be hosted by an ActivityHolder.
     */
    private ActivityHolder parentActivity;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Created anew each time the view is created. onDestroyView pauses it.
     */
    private ValueAnimator animator;

    @OnClick(R.id.addPlayersButton)
    void onAddPlayer() {
        boolean tutorialSeen = AppOptions.getSeenTutorial(getContext());
        // Passes the stored tutorial-seen flag as the second argument, where the other navigation
        // buttons always pass true.
        TransactionManager.translateFragment(parentActivity, tutorialSeen, true, R.id.content_frame, new AddPlayerScreen());
    }

    @OnClick(R.id.chooseLanguageButton)
    void onSelectLanguage() {
        TransactionManager.translateFragment(parentActivity, true, true, R.id.content_frame, new SelectLanguage());
    }

    @OnClick(R.id.quickStartButton)
    void onQuickStart() {
        TransactionManager.translateFragment(parentActivity, true, true, R.id.content_frame, new GamePlay());
    }

    @OnClick(R.id.toInstructionButton)
    void toInstructionsClick() {
        TransactionManager.translateFragment(parentActivity, true, true, R.id.content_frame, new InstructionScreen());
    }

    @OnClick(R.id.disableAdButton)
    void onDisable() {
        parentActivity.buyDisableAd();
    }

    @OnClick(R.id.buttonSwitchMusic)
    void onMusicSwitch() {
        // Reads the current state from the activity rather than from preferences, applies the
        // opposite, then saves it. For example, if music is on, switchMusic(false) pauses playback
        // and shows the disabled icon, and false is stored.
        boolean currentMusicSetting = parentActivity.isMusicEnabled();
        switchMusic(!currentMusicSetting);
        AppOptions.setMusicSettings(getContext(), !currentMusicSetting);
    }

    /**
     * Keeps playback, the button icon and the activity's flag in step. The flag is set last, after
     * play or pause.
     */
    private void switchMusic(boolean option) {
        if (option) {
            parentActivity.resumeMusic();
            buttonSwitchMusic.setImageDrawable(getResources().getDrawable(R.drawable.ic_music_enabled));
        } else {
            parentActivity.pauseMusic();
            buttonSwitchMusic.setImageDrawable(getResources().getDrawable(R.drawable.ic_music_disabled));
        }

        parentActivity.setMusicEnabled(option);
    }

    // Slides the two background images side by side so the background scrolls in an endless loop.
    private void startBackgroundAnimation() {
        // The value runs linearly from 0 to 1 every 3 seconds and restarts at 0, so each cycle
        // moves the images by exactly one width.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(3000L);
        animator.addUpdateListener(animation -> {
            float valueAnimated = (float) animation.getAnimatedValue();
            // Width is read on every frame, so the shift follows the current layout size. Before
            // layout the width is 0, which leaves back1 at 0 and back2 at 1.
            float width = back1.getWidth();
            float translationX = width * valueAnimated;
            back1.setTranslationX(translationX);
            // back2 sits one width to the left of back1, overlapping it by one pixel. With a width
            // of 1080 at value 0.5, back1 is at 540 and back2 at 540 - 1080 + 1 = -539.
            back2.setTranslationX(translationX - width + 1);
        });
        animator.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parentActivity = (ActivityHolder) getActivity();
    }

    private void initMusic() {
        boolean musicOn = AppOptions.getMusicSettings(getContext());
        switchMusic(musicOn);
    }

    public void disableBuyButton() {
        // INVISIBLE keeps the button's space in the layout, so the other views do not shift.
        disableAdButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Highlights quick start and then add players. Neither step can be dismissed by tapping
     * outside, because cancelable is false. Finishing the sequence opens the add-players screen
     * through onAddPlayer, while the step and cancel callbacks do nothing.
     */
    private void startTutorial() {
        TapTarget quickStart = TapTarget.forView(
                quickStartButton,
                getString(R.string.tutorial_quick_start_string),
                getString(R.string.tutorial_quick_start_desc_string))
                .transparentTarget(true)
                .cancelable(false)
                .outerCircleColor(R.color.red_cards);
        TapTarget addPlayers = TapTarget.forView(
                addPlayerButton,
                getString(R.string.tutorial_add_players_title_string),
                getString(R.string.tutorial_add_players_desc_string))
                .transparentTarget(true)
                .cancelable(false)
                .outerCircleColor(R.color.red_cards);
        new TapTargetSequence(parentActivity)
                .targets(quickStart, addPlayers)
                .listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {
                        onAddPlayer();
                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) { }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) { }
                })
                .start();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.main_menu, container, false);
        unbinder = ButterKnife.bind(this, root);

        // Runs after binding because switchMusic sets the icon on buttonSwitchMusic.
        initMusic();

        if (Environment.isAdDisabled()) {
            disableBuyButton();
        }

        if (!AppOptions.getSeenTutorial(getContext())) {
            startTutorial();
        }

        // Started last, after binding, because its update listener reads back1 and back2.
        startBackgroundAnimation();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Paused before unbind, because the update listener reads back1 and back2, which unbind
        // sets to null.
        animator.pause();

        unbinder.unbind();
    }
}
