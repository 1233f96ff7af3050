/*
 * Zero-argument provider whose kind, fixed at construction, picks one of six results for the
 * player activity. Kind 0 and the default branch both set the network setting to ALL before
 * loading. Kind 0 loads the subject's lesson from the intent extras, or the playlist for other
 * play types. The default branch loads info for the current item. Kinds 1 and 3 return shared
 * repository instances created on first use under a lock, kind 2 returns the file repository, and
 * kind 4 returns the subtitle sizes.
 */
package app.player.actions;

import com.alrelix.android.ebs.R;

import app.database.AppComponent;
import db.HolderLock;
import kr.co.selrifen.ui.player.PlayerActivity;
import locks.RepositoryLock;
import media.MediaInfo;
import app.bridge2.PopupViewModel;
import app.sync.ArchiveRepositoryHolder;
import app.sync.SingletonRepository;
import network.NetworkType;

public final class PlayerMenuProvider implements kotlin.jvm.functions.Function0 {

    /**
     * Values 0 to 4 select the matching cases; any other value runs the default branch.
     */
    public final int kind;
    public final PlayerActivity activity;

    public PlayerMenuProvider(PlayerActivity playerActivity, int i) {
        this.kind = i;
        this.activity = playerActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                boolean z = PlayerActivity.isResumed;
                PlayerActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");

                PopupViewModel viewModel = activity.getViewModel();
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData liveData = viewModel.dataNetworkSetting;
                    if (liveData != null)
                        liveData.setValue(NetworkType.ALL);
                }
                // Only the subject play type reads the extras; every other type loads the playlist
                // with a null argument.
                if (activity.playType == PlayerType.TYPE_SUBJECT) {

                    String subjectId = activity.getIntent().getStringExtra("extraSubjectId");
                    // Each missing extra becomes an empty string, so the activity fields are never
                    // set to null here.
                    if (subjectId == null) {
                        subjectId = "";
                    }
                    activity.subjectId = subjectId;
                    subjectId = activity.getIntent().getStringExtra("extraSubjectApplyId");
                    if (subjectId == null)
                        subjectId = "";
                    activity.subjectApplyId = subjectId;
                    String quality = activity.getIntent().getStringExtra("extraQuality");
                    if (quality == null) {
                        quality = "";
                    }
                    activity.quality = quality;
                    // The extras are stored on the activity first, and loadLesson receives them
                    // along with the lessonId the activity already has.
                    activity.loadLesson(activity.subjectId, activity.subjectApplyId, quality, activity.lessonId);
                } else {
                    activity.loadPlaylist(null);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                PlayerActivity activity = this.activity;
                boolean z2 = PlayerActivity.isResumed;
                AppComponent component = activity.appComponent;
                // Calling getClass throws NullPointerException when appComponent is null, before
                // any lock is taken.
                component.getClass();
                HolderLock lock = ArchiveRepositoryHolder.lock;
                ArchiveRepositoryHolder holder = ArchiveRepositoryHolder.instance;
                // The unlocked read skips the lock once an instance exists; the second read inside
                // the lock keeps two threads from each creating one.
                if (holder == null) {
                    synchronized (lock) {
                        holder = ArchiveRepositoryHolder.instance;
                        if (holder == null) {
                            holder = new ArchiveRepositoryHolder(component);
                            ArchiveRepositoryHolder.instance = holder;
                        }
                    }
                }
                return holder;
            }
            case 2:
                boolean z3 = PlayerActivity.isResumed;
                return this.activity.appComponent.getFileRepository();
            case 3: {
                return getSingleton();
            }
            case 4: {
                boolean z5 = PlayerActivity.isResumed;
                PlayerActivity activity = this.activity;
                // Six entries: index 0 repeats size 3, so indexes 1 to 5 map to sizes 1 to 5.
                return new Float[]{new Float(activity.getResources().getDimension(R.dimen.player_subtitle_size_3)), new Float(activity.getResources().getDimension(R.dimen.player_subtitle_size_1)), new Float(activity.getResources().getDimension(R.dimen.player_subtitle_size_2)), new Float(activity.getResources().getDimension(R.dimen.player_subtitle_size_3)), new Float(activity.getResources().getDimension(R.dimen.player_subtitle_size_4)), new Float(activity.getResources().getDimension(R.dimen.player_subtitle_size_5))};
            }
            default:
                PlayerActivity activity2 = this.activity;
                PopupViewModel viewModel2 = activity2.getViewModel();
                if (viewModel2 != null) {
                    androidx.lifecycle.MutableLiveData liveData2 = viewModel2.dataNetworkSetting;
                    if (liveData2 != null)
                        liveData2.setValue(NetworkType.ALL);
                }
                PlayerController    con = activity2.playerController;
                MediaInfo   info = con != null ? con.currentItem : null;
                // Throws when there is no controller or no current item, so this kind needs an
                // item already loaded.
                kotlin.jvm.internal.Intrinsics.checkNotNull(info);
                String applyId = activity2.subjectApplyId;

                QueueUpdateCallback queueUpdateCallback = new QueueUpdateCallback(info,activity2);
                // The loader runs in the activity scope.
                // queueUpdateCallback receives its outcome for this item.
                activity2.loadLessonInfo(queueUpdateCallback, info, applyId);

                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Same check-lock-recheck creation as kind 1, here for SingletonRepository; appComponent is
     * checked for null the same way.
     */
    private final Object getSingleton() {
            PlayerActivity  ctx = this.activity;
            boolean         z = PlayerActivity.isResumed;
            AppComponent        provider = ctx.appComponent;
            provider.getClass();
            RepositoryLock lock = SingletonRepository.lock;
            SingletonRepository instance = SingletonRepository.instance;
            if (instance == null) {
                synchronized (lock) {
                    SingletonRepository instance2 = SingletonRepository.instance;
                    if (instance2 == null) {
                        instance2 = new SingletonRepository(provider);
                        SingletonRepository.instance = instance2;
                    }
                    // Holds whichever instance the locked read found or made, so the return below
                    // is never null.
                    instance = instance2;
                }
            }
            return instance;
        }
}
