package a4;

import app.subtitle.SubtitleCue;
import app.subtitle.SubtitleLoader;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The SAMI subtitle of one media item: its source (a file path or a URL), the text once fetched
 * and the cues SubtitleLoader parsed from it.
 */
public final class LoaderState {
    public final String source;
    public final ArrayList<SubtitleCue> cues = new ArrayList<>();
    public String text;

    public LoaderState(String source) {
        this.source = source;
    }

    public static void storeText(LoaderState state, String text) {
        state.text = text;
    }

    /** Reads and parses the source off the main thread; callback gets whether any cue came out. */
    public void load(Function1 callback) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new SubtitleLoader(this, callback, null));
    }

    /**
     * The text of the cue shown at position (null before the first cue) and the start of the
     * next cue, 0 when none follows.
     */
    public Pair<String, Long> cueAt(long position) {
        String text = null;
        for (SubtitleCue cue : cues) {
            if (cue.startTime > position) {
                return new Pair<>(text, cue.startTime);
            }
            text = cue.text;
        }
        return new Pair<>(text, 0L);
    }
}
