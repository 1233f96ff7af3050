/*
 * Bundles six two-argument callbacks into one Function2, picked by kind, with target holding what
 * each branch needs. Kind 0 handles a lesson-play request inside PlayerActivity, and kind 2 turns
 * a voice-upload request into a launch of RecordFileUploadActivity. Kind 3 builds a Dialog from a
 * stored block. Kind 1 is a counting step that compares an element with the same-keyed one in
 * target's context and checks which job an emission belongs to. Kind 4 and the default search a
 * character sequence for the next delimiter and return its start and length. The casts of p1, p2
 * and target must fit the branch, or a ClassCastException follows.
 */
package app.player.actions;

import android.app.Dialog;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.jallarel.web.JallaRelHolder;
import media.MediaInfo;
import kr.co.selrifen.hybridfunction.PlayLessonFunction;
import kr.co.selrifen.hybridfunction.VoiceUploadFunction;
import kr.co.selrifen.ui.player.PlayerActivity;
import kr.co.selrifen.ui.recorder.RecordActivity;
import kr.co.selrifen.ui.recorder.RecordFileUploadActivity;

/**
 * Two-argument callbacks, selected by kind.
 */
public final class PlaybackRequestHandler implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. Every value other than 0 to 4 takes the default char-array
     * branch.
     */
    public final int kind;
    /**
     * Holds PlayerActivity for kind 0, an object with field y for kind 1, and RecordActivity for
     * kind 2. It holds the Dialog-building block for kind 3, a List of String delimiters for kind
     * 4 and a char array otherwise.
     */
    public final Object target;

    public PlaybackRequestHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                JallaRelHolder info = (JallaRelHolder) p1;
                PlayLessonFunction.Request request = (PlayLessonFunction.Request) p2;
                boolean resumed = PlayerActivity.isResumed;
                PlayerActivity activity = (PlayerActivity) this.target;
                kd.m_2.e(activity, "this$0");
                kd.m_2.e(info, "info");
                kd.m_2.e(request, "request");
                // A null controller or a null current item gives a null current lesson id for the
                // comparison below.
                String lessonId = request.getLessonId();
                PlayerController controller = activity.playerController;
                MediaInfo current;
                String currentLessonId;
                if (controller != null && (current = controller.currentItem) != null) {
                    currentLessonId = current.lessonId;
                } else {
                    currentLessonId = null;
                }
                // When kd.m_2.a accepts the requested and current ids, nothing new is started and
                // only the overlay is closed below.
                if (!kd.m_2.a(lessonId, currentLessonId)) {
                    MediaInfo found = null;
                    PlayerController controller1 = activity.playerController;
                    if (controller1 != null) {
                        ArrayList playList = controller1.playList;
                        if (playList != null) {
                            // The first playlist entry whose lessonId passes the same check is
                            // taken, and later duplicates are ignored. A null controller or
                            // playList leaves found null.
                            for (Object item : playList) {
                                if (kd.m_2.a(((MediaInfo) item).lessonId, request.getLessonId())) {
                                    found = (MediaInfo) item;
                                    break;
                                }
                            }
                        }
                    }
                    // Type 0 entries play in the player and type 2 entries only show a fixed
                    // message dialog. Every other type opens its mediaUrl instead.
                    if (found != null) {
                        int type = found.type;
                        if (type == 0) {
                            activity.playLessonItem(found, false);
                        } else if (type == 2) {
                            PlayerDialog dialog = PlayerActivity.createDefaultDialog(activity,
                                    "최종 평가는 PC 에서 풀어보기가 가능합니다.",
                                    new bg.r_2(4), 2);
                            if (dialog != null) {
                                dialog.show();
                            }
                        } else {
                            activity.openUrl2(found.mediaUrl);
                        }
                    } else {
                        // No playlist entry matches the requested id, so a fixed message dialog is
                        // shown and playback is left as it is.
                        PlayerDialog dialog = PlayerActivity.createDefaultDialog(activity,
                                "해당 강의를 찾을 수 없습니다.",
                                new bg.r_2(5), 2);
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
                // The overlay is closed on every path, including when the requested lesson is
                // already current. vc.s_2.a is returned as the callback's value.
                activity.closeOverlay(true);
                return vc.s_2.a;
            }
            case 1: {
                int count = (Integer) p1;
                zc.f_2 element = (zc.f_2) p2;
                zc.g_2 key = element.getKey();
                // The element stored under the same key in target's context is fetched, to be
                // compared with the element passed in.
                zc.f_2 collectElement = ((fg.r_2) this.target).y.K(key);
                if (key == bg.u_2.y) {
                    bg.y0_2 collectJob = (bg.y0_2) collectElement;
                    bg.y0_2 job = (bg.y0_2) element;
                    Object emissionParent = null;
                    // Walk up through scope coroutines to the job that owns the emission.
                    while (job != null) {
                        // The walk stops at collectJob or at the first job that is not a gg.r_2. A
                        // gg.r_2 with no parent handle ends the walk with emissionParent still
                        // null.
                        if (job == collectJob || !(job instanceof gg.r_2)) {
                            emissionParent = job;
                            break;
                        }
                        gg.r_2 scopeCoroutine = (gg.r_2) job;
                        bg.k_2 parentHandle = (bg.k_2) bg.g1_2.y.get(scopeCoroutine);
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // Any mismatch, including a null emissionParent when collectJob is non-null,
                    // throws IllegalStateException with the message below.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A passing check adds one only when collectJob exists. With both null, the
                    // count is returned unchanged.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 2: {
                JallaRelHolder info = (JallaRelHolder) p1;
                VoiceUploadFunction.Request request = (VoiceUploadFunction.Request) p2;
                int initialState = RecordActivity.INITIAL_STATE;
                RecordActivity activity = (RecordActivity) this.target;
                kd.m_2.e(activity, "this$0");
                kd.m_2.e(info, "info");
                kd.m_2.e(request, "request");
                // The overlay is closed before the upload screen is launched, on every request.
                activity.closeOverlay(true);
                Intent intent = new Intent(activity, RecordFileUploadActivity.class);
                // Subject id, subject title, title and open flag come from the request. The file
                // path and recorded length come from the activity, the length as a decimal string
                // of recordedSeconds, so 75 becomes "75".
                intent.putExtra("extraSubjectId", request.getSubjectId());
                intent.putExtra("extraSubjectName", request.getSubjectTitle());
                intent.putExtra("extraTitle", request.getTitle());
                intent.putExtra("extraOpenYn", request.getOpenYn());
                intent.putExtra("extraFilePath", activity.getOutputFile().getAbsolutePath());
                intent.putExtra("extraPlayTime", String.valueOf(activity.recordedSeconds));
                // The intent is started through the activity's recordPermissionLauncher, not by
                // startActivity.
                activity.recordPermissionLauncher.launch(intent);
                return vc.s_2.a;
            }
            case 3: {
                k.e_2 builder = (k.e_2) p1;
                jd.b_2 unused = (jd.b_2) p2;
                // The second argument is null-checked but otherwise ignored. The result is
                // whatever the stored block returns for the builder, cast to Dialog.
                jd.b_2 block = (jd.b_2) this.target;
                kd.m_2.e(block, "$block");
                kd.m_2.e(builder, "builder");
                kd.m_2.e(unused, "<unused var>");
                return (Dialog) block.invoke(builder);
            }
            case 4: {
                CharSequence sequence = (CharSequence) p1;
                int startIndex = (Integer) p2;
                kd.m_2.e(sequence, "$this$DelimitedRangesSequence");
                List strings = (List) this.target;
                vc.h_2 match;
                search: {
                    // With exactly one delimiter, the search is left to yf.k_2.g0, and a negative
                    // index from it means no match.
                    if (strings.size() == 1) {
                        String single = (String) wc.m_2.h0(strings);
                        int index = yf.k_2.g0(sequence, single, startIndex, 4);
                        if (index >= 0) {
                            match = new vc.h_2(Integer.valueOf(index), single);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is raised to 0. The range built from it,
                        // sequence.length() and 1 supplies last and step, and each loop handles
                        // index == last before stopping.
                        int index = startIndex >= 0 ? startIndex : 0;
                        od.a_2 indices = new od.c_2(index, sequence.length(), 1);
                        boolean isString = sequence instanceof String;
                        int step = indices.z;
                        int last = indices.y;
                        // Both loops do the same scan. A String sequence uses yf.s_2.W for the
                        // check at each index, and any other CharSequence uses yf.k_2.n0.
                        if (isString) {
                            if (step > 0 && index <= last || step < 0 && last <= index) {
                                while (true) {
                                    // At each index the delimiters are tried in list order and the
                                    // first accepted one wins. If two delimiters match at the same
                                    // place, the earlier one in the list is reported.
                                    Iterator iterator = strings.iterator();
                                    String found = null;
                                    while (iterator.hasNext()) {
                                        String candidate = (String) iterator.next();
                                        if (yf.s_2.W(0, index, candidate.length(), candidate, (String) sequence, false)) {
                                            found = candidate;
                                            break;
                                        }
                                    }
                                    if (found != null) {
                                        match = new vc.h_2(Integer.valueOf(index), found);
                                        break search;
                                    }
                                    // Reaching last without an accepted delimiter ends the scan
                                    // with match null.
                                    if (index == last) {
                                        break;
                                    }
                                    index += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                Iterator iterator = strings.iterator();
                                String found = null;
                                while (iterator.hasNext()) {
                                    String candidate = (String) iterator.next();
                                    if (yf.k_2.n0(candidate, 0, sequence, index, candidate.length(), false)) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                if (found != null) {
                                    match = new vc.h_2(Integer.valueOf(index), found);
                                    break search;
                                }
                                if (index == last) {
                                    break;
                                }
                                index += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                Object result = null;
                // The matched string is reduced to its length, so a match (4, "ab") is returned as
                // the pair (4, 2). No match returns null.
                if (match != null) {
                    Integer length = ((String) match.y).length();
                    result = new vc.h_2(match.x, length);
                }
                return result;
            }
            default: {
                CharSequence sequence = (CharSequence) p1;
                int startIndex = (Integer) p2;
                kd.m_2.e(sequence, "$this$DelimitedRangesSequence");
                // The char-array search is left to yf.k_2.h0. A found index is paired with length
                // 1, since each delimiter is a single char, and a negative index gives null.
                int index = yf.k_2.h0(sequence, (char[]) this.target, startIndex, false);
                Object result = null;
                if (index >= 0) {
                    result = new vc.h_2(Integer.valueOf(index), Integer.valueOf(1));
                }
                return result;
            }
        }
    }
}
