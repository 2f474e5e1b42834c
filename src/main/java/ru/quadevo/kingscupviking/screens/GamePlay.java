/*
 * Runs one round of a card game in a fragment: it loads card definitions from a JSON file,
 * shuffles a queue of indices into them, and steps through that queue as the player taps the
 * on-screen deck. Each tap does one of two steps, chosen by mIsBackVisible and blocked while
 * alreadyRunning is set: a flip that reveals the next card's front, or a fly-away that dismisses
 * it and advances the turn. The animators' end listeners clear those flags so the next tap is
 * accepted. Card texts are string resources looked up by name through reflection, and a first-run
 * tutorial replays the same tap handlers.
 */
package ru.quadevo.kingscupviking.screens;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ru.quadevo.kingscupviking.ActivityHolder;
import ru.quadevo.kingscupviking.AppOptions;
import ru.quadevo.kingscupviking.Environment;
import ru.quadevo.kingscupviking.InterstitialAdManager;
import ru.quadevo.kingscupviking.R;
import ru.quadevo.kingscupviking.StringFromFile;
import ru.quadevo.kingscupviking.TransactionManager;
import ru.quadevo.kingscupviking.database.AppDatabase;
import ru.quadevo.kingscupviking.entities.Card;
import ru.quadevo.kingscupviking.entities.Player;
import ru.quadevo.kingscupviking.gson.GsonHandler;

public class GamePlay extends Fragment implements MediaPlayer.OnCompletionListener {
	/**
	 * Suit codes compared against Card.getSuit(); hearts and diamonds draw their value in red, the
	 * other two in black.
	 */
	private final static int CARD_DIAMONDS = 1, CARD_HEARTS = 2, CARD_SPADES = 3, CARD_CROSSES = 4;

	@BindView(R.id.cardInstructionButton) ImageButton cardInstructionButton;
	@BindView(R.id.cardDesc) TextView cardDesc;
	@BindView(R.id.playerName) TextView playerNameText;
	@BindView(R.id.cardTitle) TextView cardTitle;
	@BindView(R.id.cardsCount) TextView cardsCount;
	@BindView(R.id.drawsText) TextView drawText;
	/**
	 * Both corners of the card front get the same icon and value, so these lists are always
	 * updated together.
	 */
	@BindViews({R.id.cardIconTop, R.id.cardIconBottom}) List<ImageView> cardIcons;
	@BindViews({R.id.cardValueTop, R.id.cardValueBottom}) List<TextView> cardValues;
	/**
	 * Listed from deckCard5 down, so index 0 is deckCard5; the five indices 0 to 4 are the range
	 * curCard moves through.
	 */
	@BindViews({R.id.deckCard5, R.id.deckCard4, R.id.deckCard3, R.id.deckCard2, R.id.deckCard1}) List<View> deckOnBoard;
	@BindView(R.id.uiLayout) View uiLayout;
	@BindView(R.id.deck) View deckView;
	@BindView(R.id.buttonSwitchMusic) ImageButton buttonSwitchMusic;
	@BindView(R.id.buttonToMenu) View menuButton;
	@BindView(R.id.cardFront) View mCardFrontLayout;
	@BindView(R.id.vikingPopup) View vikingPopup;
	@BindView(R.id.deckCard5) View firstCard;
	private AlertDialog pauseDialog;
	private AlertDialog gameOverDialog;
	/**
	 * True means the next tap flips a card face up; false means a front is showing and the next
	 * tap dismisses it.
	 */
	private boolean mIsBackVisible = true;
	private AnimatorSet cardFlipBackToRight;
	private AnimatorSet cardFlipFrontToLeft;
	private AnimatorSet cardFlyAway;
	private AnimatorSet vikingFlyIn;
	private AnimatorSet vikingFlyOut;
	private AnimatorSet fadeIn;
	private AnimatorSet deckFlyIn;
	private InterstitialAd interstitialAd;
	/**
	 * Counts dismissed cards; taken modulo the player count, it picks whose name is shown.
	 */
	private int turn;
	/**
	 * Index into deckOnBoard of the back view that the next flip animates; wraps from 4 to 0.
	 */
	private int curCard;
	/**
	 * Index into deck of the card currently on the front face, taken from the head of deckQueue at
	 * each flip.
	 */
	private int curCardID;
	private int maxCards;
	private Boolean nicknames = false;
	private ActivityHolder parentActivity;
	private List<Player> players = new ArrayList<>();
	private List<Card> deck = new ArrayList<>();
	/**
	 * Shuffled deck indices not yet drawn; each flip removes the head, so its size is the number
	 * of cards left.
	 */
	private List<Integer> deckQueue = new ArrayList<>();
	/**
	 * Highest index in deckOnBoard; also the remaining-card count at or below which flipped backs
	 * stop being shown again.
	 */
	private final int maxCardsOnBoard = 4;
	/**
	 * Set when a flip or fly-away starts and cleared by that animation's end listener, so taps
	 * during an animation are ignored.
	 */
	private boolean alreadyRunning = false;
	private final int cardsToAd = 5;
	private Unbinder unbinder;

	@OnClick(R.id.buttonToMenu)
	void toMenu() {
		// pauseDialog is built in startGame, which runs in onCreateView before any click can reach
		// this handler.
		pauseDialog.show();
	}

	@OnClick({R.id.vikingPopup, R.id.dismissVikingPopup})
	void onViking() {
		// A tap while the fly-out is already playing is ignored instead of restarting it.
		if (!vikingFlyOut.isRunning()) {
			vikingFlyOut.setTarget(vikingPopup);
			vikingFlyOut.start();
		}
	}

	@OnClick(R.id.popupDisableAd)
	void onDisableAd() {
		parentActivity.buyDisableAd();
		// The popup is dismissed right after the purchase flow is started.
		onViking();
	}

	@OnClick({R.id.deckCard1, R.id.deckCard2, R.id.deckCard3, R.id.deckCard4, R.id.deckCard5})
	void onCardBack() {
		processFlip();
	}

	@OnClick(R.id.buttonSwitchMusic)
	void onMusicSwitch() {
		boolean isMusic = parentActivity.isMusicEnabled();
		switchMusic(!isMusic);
		// The toggled state is stored so the next onCreateView restores it through switchMusic.
		AppOptions.setMusicSettings(getContext(), !isMusic);
	}

	@OnClick(R.id.cardInstructionButton)
	void showInstruction() {
		final AlertDialog instruction = new AlertDialog.Builder(getContext()).create();
		@SuppressLint("InflateParams") View viewInstruction = getLayoutInflater().inflate(R.layout.card_instruction_dialog, null);
		instruction.setCancelable(true);

		instruction.setView(viewInstruction);

		viewInstruction.findViewById(R.id.dialogButtonExit)
			.setOnClickListener(v -> instruction.dismiss());

		TextView title = viewInstruction.findViewById(R.id.cardTitle);
		TextView desc = viewInstruction.findViewById(R.id.cardInstruction);

		// curCardID is the card from the most recent flip; the button is disabled until a flip
		// ends.
		Card card = deck.get(curCardID);
		String instructionTxt = card.getInstruction();
		String titleTxt = card.getTitle();

		// Cards with no instruction open nothing; if a name lookup fails the dialog still shows
		// with the layout's own text.
		if (instructionTxt != null) {
			try {
				title.setText(getIdFromResourceName(R.string.class, titleTxt));
				desc.setText(getIdFromResourceName(R.string.class, instructionTxt));
			} catch (NoSuchFieldException | IllegalAccessException e) {
				e.printStackTrace();
			}
			instruction.show();
		}
	}

	/**
	 * Reads the static int field of R.string with this name, which is why getInt takes null; a
	 * name with no matching string throws NoSuchFieldException.
	 */
	private int getIdFromResourceName(Class<R.string> classOfResource, String fieldName) throws NoSuchFieldException, IllegalAccessException {
		return classOfResource.getField(fieldName).getInt(null);
	}

	private void processFlip() {
		// Flip step: the head of the queue becomes the current card, and its front is filled in
		// while the flip animation plays.
		if (mIsBackVisible) { //Происходит анимация нижней карты
			if (!alreadyRunning) {
				alreadyRunning = true;
				playSound(R.raw.card_swap);
				playFlipAnim();
				curCardID = deckQueue.get(0);
				deckQueue.remove(0);
				updateCardFront(curCardID);
			}
		} else {
			//Происходит анимация карты на передней плоскости
			if (!alreadyRunning) {
				alreadyRunning = true;
				// On a dismiss tap with nothing left, the last card stays up and the game-over
				// dialog opens; alreadyRunning stays true, so later taps do nothing until
				// startGame resets it.
				if (deckQueue.size() == 0) {
					gameOverDialog();
				} else {
					playSound(R.raw.slide);
					playOutAnim();
					turn++;
					curCard++;
					// The next flip uses the following back view, for example curCard 4 becomes 5
					// and wraps to 0.
					if (curCard > maxCardsOnBoard)
						curCard = 0;
				}
			}
		}
		// Runs on every tap, including ignored ones, so the counter and name always match the
		// current state.
		updateUI();
	}

	private void showInterstitialAd() {
		// Fires when the number of drawn cards is a multiple of cardsToAd: with 52 cards and 47
		// left, 52 - 47 = 5 and 5 % 5 == 0, so a loaded ad shows.
		if (!Environment.isAdDisabled())
			if ((maxCards - deckQueue.size()) % cardsToAd == 0)
				if (interstitialAd.isLoaded())
					interstitialAd.show();
	}

	private void playSound(int resource) {
		// Each sound gets its own player, which onCompletion releases once playback ends.
		MediaPlayer mp = MediaPlayer.create(getContext(), resource);
		mp.setOnCompletionListener(this);
		mp.start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}

	private void updateCardFront(int cardID) {
		Card card = deck.get(cardID);
		try {
			int description = getIdFromResourceName(R.string.class, card.getDescription());
			int title = getIdFromResourceName(R.string.class, card.getTitle());

			cardDesc.setText(description);
			cardTitle.setText(title);
		} catch (Exception e) {
			Log.e("UpdateCardFront", "Ошибка при получении id ресурса из его имени: ", e);
		}

		for (TextView cardValue : cardValues) {
			// Red for hearts and diamonds, black for every other suit code.
			if ((card.getSuit() == CARD_HEARTS) || (card.getSuit() == CARD_DIAMONDS))
				cardValue.setTextColor(getResources().getColor(R.color.red_cards));
			else
				cardValue.setTextColor(getResources().getColor(R.color.black_cards));
			cardValue.setText(card.getValue());
		}

		for (ImageView image : cardIcons) {
			// A J hides both suit icons; other values show them, and an unknown suit code keeps
			// whatever drawable was already set.
			if (card.getValue().equals("J")) {
				image.setVisibility(View.INVISIBLE);
				continue;
			}
			image.setVisibility(View.VISIBLE);

			switch (card.getSuit()) {
				case CARD_DIAMONDS:
					image.setImageDrawable(getResources().getDrawable(R.drawable.diamond_card));
					break;
				case CARD_SPADES:
					image.setImageDrawable(getResources().getDrawable(R.drawable.spades_card));
					break;
				case CARD_HEARTS:
					image.setImageDrawable(getResources().getDrawable(R.drawable.heart_card));
					break;
				case CARD_CROSSES:
					image.setImageDrawable(getResources().getDrawable(R.drawable.cross_card));
					break;
				default:
					break;
			}
		}
	}

	private void playFlipAnim() {
		// The back at curCard turns away while the front layout turns in, both animating at the
		// same time.
		cardFlipBackToRight.setTarget(deckOnBoard.get(curCard));
		cardFlipFrontToLeft.setTarget(mCardFrontLayout);
		cardFlipBackToRight.start();
		cardFlipFrontToLeft.start();
	}

	private void playOutAnim() {
		cardFlyAway.setTarget(mCardFrontLayout);
		cardFlyAway.start();
	}

	private void updateUI() {
		// Shows cards left over total, for example "47/52".
		cardsCount.setText(deckQueue.size() + "/" + maxCards);

		if (nicknames) {
			// With three players, turn 7 picks index 1; names longer than 12 characters keep the
			// first 12 plus "...", so 14 characters become 12 plus the ellipsis.
			int playerNumber = turn % players.size();
			String playerName = players.get(playerNumber).getName();
			if (playerName.length() > 12)
				playerName = playerName.substring(0, 12) + "...";
			playerNameText.setText(playerName);
		}
	}

	private void createGameOverDialog() {
		gameOverDialog = new AlertDialog.Builder(getContext()).create();
		@SuppressLint("InflateParams") View viewGameOver = getLayoutInflater().inflate(R.layout.game_over_dialog, null);
		// Not cancelable, so the player has to choose either restart or give up.
		gameOverDialog.setCancelable(false);

		gameOverDialog.setView(viewGameOver);

		viewGameOver.findViewById(R.id.dialogButtonRestart)
			.setOnClickListener(v -> {
				// At game over the queue is empty, so startGame refills and reshuffles it for a
				// full new deck.
				startGame();
				gameOverDialog.dismiss();
			});
		viewGameOver.findViewById(R.id.dialogButtonGiveUp)
			.setOnClickListener(v -> {
				toMainMenu();
				gameOverDialog.dismiss();
			});
	}

	private void gameOverDialog() {
		gameOverDialog.show();
	}

	private void playStartAnimations() {
		deckFlyIn.setTarget(deckView);
		deckFlyIn.start();

		fadeIn.setTarget(uiLayout);
		fadeIn.start();
	}

	private float getRandomRotation() {
		// Returns an angle from -10 up to but not including 10 degrees.
		return (new Random().nextFloat() * 20f - 10f);
	}

	private void createPauseDialog() {
		if (pauseDialog == null) {
			pauseDialog = new AlertDialog.Builder(getContext()).create();
			@SuppressLint("InflateParams") View dialogPause = getLayoutInflater().inflate(R.layout.pause_dialog, null);
			pauseDialog.setCancelable(true);

			pauseDialog.setView(dialogPause);
			dialogPause.findViewById(R.id.dialogButtonResume)
				.setOnClickListener(v -> pauseDialog.dismiss());
			dialogPause.findViewById(R.id.dialogButtonExit)
				.setOnClickListener(v -> {
					toMainMenu();
					pauseDialog.dismiss();
				});
		}
	}

	private void startGame() {
		int i;

		if (nicknames)
			players = AppDatabase.getDataBase(getContext()).PlayerDao().getAllSync();

		mIsBackVisible = true;
		alreadyRunning = false;

		turn = 0;
		curCard = 0;

		if (pauseDialog == null)
			createPauseDialog();

		if (gameOverDialog == null)
			createGameOverDialog();

		for (View cardView : deckOnBoard) {
			cardView.setRotation(getRandomRotation());
			// Restores every back to full opacity, since the flip end listener leaves some hidden
			// near the end of the deck.
			cardView.setAlpha(1f);
		}

		// Raising from the last index down leaves index 0 on top, which is the back that curCard 0
		// flips first.
		for (i = deckOnBoard.size() - 1; i >= 0; i--)
			deckOnBoard.get(i).bringToFront();

		mCardFrontLayout.bringToFront();
		// The front sits above the backs but stays transparent until the first flip animates it
		// in.
		mCardFrontLayout.setAlpha(0f);
		vikingPopup.setVisibility(View.INVISIBLE);
		cardInstructionButton.setEnabled(false);

		maxCards = deck.size();

		// The queue is only refilled when empty, as on the first start or after a finished game.
		if (deckQueue.size() == 0) //Refill the queue when it is empty
			for (i = 0; i < maxCards; i++)
				deckQueue.add(i);

		int index;
		int temp;

		// Swaps each position with a random one from the whole range, for example i = 0 with index
		// 7 exchanges the first and eighth entries.
		for (i = 0; i < maxCards; i++) {
			index = new Random().nextInt(maxCards);
			temp = deckQueue.get(index);
			deckQueue.set(index, deckQueue.get(i));
			deckQueue.set(i, temp);
		}

		updateUI();

		playStartAnimations();
	}

	private void toMainMenu() {
		parentActivity.getSupportFragmentManager().popBackStack();
	}

	private void vikingPopupAnimation() {
		vikingPopup.setVisibility(View.VISIBLE);
		vikingPopup.setPivotX(0f);
		// The pivot is set to the left edge and the view's bottom coordinate before the fly-in
		// starts.
		vikingPopup.setPivotY(vikingPopup.getBottom());
		vikingFlyIn.setTarget(vikingPopup);
		vikingFlyIn.start();
	}

	private void initializeAd() {
		// The ad object comes from a shared manager, so the listener set here is cleared again in
		// onDestroyView.
		interstitialAd = InterstitialAdManager.getInstance(getContext());
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				try {
					vikingPopupAnimation();
					// The next ad is requested on close so it can already be loaded when the next
					// fifth card comes up.
					interstitialAd.loadAd(new AdRequest.Builder().build());
				} catch (Exception e) {
					Log.d("OnAdClosed", "onAdClosed Failed");
				}
			}
		});
	}

	private void switchMusic(boolean enabled) {
		if (enabled) {
			parentActivity.resumeMusic();
			buttonSwitchMusic.setImageDrawable(getResources().getDrawable(R.drawable.ic_music_enabled));
		} else {
			parentActivity.pauseMusic();
			buttonSwitchMusic.setImageDrawable(getResources().getDrawable(R.drawable.ic_music_disabled));
		}
		// Saves the new state on the activity, which onMusicSwitch reads on the next toggle.
		parentActivity.setMusicEnabled(enabled);
	}

	private void startTutorial() {
		List<TapTarget> tutorialList = new ArrayList<>();
		Rect deckPos = new Rect();
		// A 20-pixel square starting at the deck's centre, used as the target for the two deck
		// steps.
		deckPos.set(deckView.getWidth() / 2, deckView.getHeight() / 2,
			deckView.getWidth() / 2 + 20, deckView.getHeight() / 2 + 20);

		tutorialList.add(TapTarget.forView(playerNameText, getString(R.string.tutorial_player_name_title_string))
			.id(0));
		tutorialList.add(TapTarget.forBounds(deckPos, getString(R.string.tutorial_card_reveal_title_string), getString(R.string.tutorial_card_reveal_desc_string))
				.id(1));
		tutorialList.add(TapTarget.forView(cardInstructionButton, getString(R.string.tutorial_card_instruction))
			.id(2));
		tutorialList.add(TapTarget.forBounds(deckPos, getString(R.string.tutorial_card_dismiss_string), getString(R.string.tutorial_card_dismiss_desc_string))
				.id(3));
		tutorialList.add(TapTarget.forView(menuButton, getString(R.string.tutorial_complete_title_string), getString(R.string.tutorial_complete_desc_string))
				.id(4));

		for (TapTarget target : tutorialList) {
			target.transparentTarget(true)
				.outerCircleColor(R.color.red_cards);
		}

		// Steps 1 and 3 call onCardBack so the tutorial flips and then dismisses a real card; step
		// 2 opens the instruction dialog for the card it just flipped.
		TapTargetSequence sequence = new TapTargetSequence(parentActivity)
			.targets(tutorialList)
			.listener(new TapTargetSequence.Listener() {
				@Override
				public void onSequenceFinish() {
					// Finishing marks the tutorial as seen and replaces this fragment with the
					// main menu.
					AppOptions.setSeenTutorial(getContext(), true);
					TransactionManager.translateFragment(parentActivity, false, true, R.id.content_frame,
						new MainMenu());
				}

				@Override
				public void onSequenceStep(TapTarget tapTarget, boolean b) {
					switch (tapTarget.id()) {
						case 0:
							break;
						case 1:
						case 3:
							onCardBack();
							break;
						case 2:
							showInstruction();
						default:
							break;
					}
				}

				@Override
				public void onSequenceCanceled(TapTarget tapTarget) {
				}
			});
		// Tapping outside a target moves on to the next step instead of ending the sequence.
		sequence.continueOnCancel(true);
		sequence.start();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The host activity must be an ActivityHolder, or this cast throws.
		parentActivity = (ActivityHolder) getActivity();

		loadAnimations();
		// Animators and cards load once per fragment instance, before any view exists, and are
		// reused if the view is recreated.
		loadCards();
	}

	@SuppressLint("CheckResult")
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.gameplay_screen, container, false);
		unbinder = ButterKnife.bind(this, view);
		Bundle data = getArguments();
		// Without arguments nicknames stays false, so the name and draws text are hidden and
		// updateUI never sets the name.
		if (data == null) {
			playerNameText.setVisibility(View.INVISIBLE);
			drawText.setVisibility(View.INVISIBLE);
		} else {
			nicknames = data.getBoolean("nicknames", false);
		}
		// These calls come after binding because each one uses bound views.
		changeCameraDistance();
		initializeAd();
		switchMusic(AppOptions.getMusicSettings(getContext()));
		startGame();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pauses the card, deck and fade animators so their end listeners do not fire against
		// views that are about to be unbound.
		pauseAnimations();
		// The shared interstitial outlives this fragment, so it must not keep the listener.
		interstitialAd.setAdListener(null);
		unbinder.unbind();
	}

	private void changeCameraDistance() {
		float distance = 8000;
		// Scaling by density keeps the perspective of the rotation-based flips similar across
		// screens; for example, a density of 2 gives 16000.
		float scale = getResources().getDisplayMetrics().density * distance;
		mCardFrontLayout.setCameraDistance(scale);
		for (View view : deckOnBoard)
			view.setCameraDistance(scale);
	}

	private void loadAnimations() {
		// Each set is inflated once and given a target with setTarget just before every start.
		cardFlipBackToRight = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.out_animation);
		cardFlipFrontToLeft = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.in_animation);
		cardFlyAway = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.fly_away_animation);
		deckFlyIn = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.deck_fly_in);
		fadeIn = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.fade_in_animation);
		vikingFlyIn = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.popup_viking_fly_in);
		vikingFlyOut = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.popup_viking_fly_out);

		cardFlipFrontToLeft.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				int i;
				View v = deckOnBoard.get(curCard);
				// The flipped back returns to full opacity only while more than four cards remain;
				// with four or fewer it is left as the flip ended it.
				if (deckQueue.size() > maxCardsOnBoard) //Show the current card again while enough cards remain
					v.setAlpha(1f);
				// Restacking puts the just-used back at the bottom and curCard + 1 on top; with
				// curCard 2 the order from top is 3, 4, 0, 1, then 2.
				for (i = curCard - 1; i >= 0; i--) //Raise the cards to the left
					deckOnBoard.get(i).bringToFront();
				for (i = deckOnBoard.size() - 1; i >= curCard; i--) {
					View cardView = deckOnBoard.get(i);
					if (cardView == v) { //Set random rotation for current card and raise the cards to the right
						v.setRotation(getRandomRotation());
						v.setRotationY(0f);
					} else
						deckOnBoard.get(i).bringToFront();
				}
				mCardFrontLayout.bringToFront();
				// Now the front is up, the next tap dismisses it, and the instruction button is
				// usable only while a front is showing.
				mIsBackVisible = false;
				alreadyRunning = false;
				cardInstructionButton.setEnabled(true);
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});

		cardFlyAway.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				mIsBackVisible = true;
				alreadyRunning = false;
				cardInstructionButton.setEnabled(false);

				// The ad check runs only after the card has left the screen and the next tap is
				// already allowed.
				showInterstitialAd();
			}

			@Override
			public void onAnimationCancel(Animator animator) {
			}

			@Override
			public void onAnimationRepeat(Animator animator) {
			}
		});

		deckFlyIn.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				// The tutorial begins only after the deck has arrived and only if it has not been
				// seen before.
				if (!AppOptions.getSeenTutorial(getContext()))
					startTutorial();
			}

			@Override
			public void onAnimationCancel(Animator animator) {
			}

			@Override
			public void onAnimationRepeat(Animator animator) {
			}
		});
	}

	private void pauseAnimations() {
		cardFlipBackToRight.pause();
		cardFlipFrontToLeft.pause();
		cardFlyAway.pause();
		deckFlyIn.pause();
		fadeIn.pause();
	}

	private void loadCards() {
		// Card list parsed from the JSON file; the integers in deckQueue are positions in this
		// list.
		deck = GsonHandler.getList(StringFromFile.loadStringFromFile(getContext(), "cards.json"), Card.class);
	}
}
