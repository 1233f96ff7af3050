package app.player.actions;

import kr.co.selrifen.ui.player.PlayerActivity;

/**
 * Coroutine block that advances the controller to its next item.
 */
public final class RefreshPlayerJob extends bd.h_2 implements jd.c_2 {
    public final PlayerActivity activity;

    public RefreshPlayerJob(PlayerActivity playerActivity, zc.c_2 continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        return new RefreshPlayerJob(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.A(obj);
        PlayerController    con = this.activity.playerController;
        // Returns null when there is no controller, otherwise what nextItem$default yields with a
        // null argument and flag 2.
        if (con != null)
            return PlayerController.findNextItem(con, null, 2);
        return null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshPlayerJob) create(obj, (zc.c_2) obj2)).invokeSuspend(vc.s_2.a);
    }
}
