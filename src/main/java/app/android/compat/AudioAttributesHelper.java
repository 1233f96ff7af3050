/*
 * Sets spatialization options on an AudioAttributes.Builder the caller owns; each call changes
 * that builder in place and returns nothing, so the caller still builds the attributes afterwards.
 */
package app.android.compat;

import android.media.AudioAttributes;

public abstract class AudioAttributesHelper {

    public static void applySpatializationBehavior(AudioAttributes.Builder builder,
                                                      int spatializationBehavior) {

        builder.setSpatializationBehavior(spatializationBehavior);
    }

    public static void applyContentSpatialized(AudioAttributes.Builder builder, boolean contentSpatialized) {

        builder.setIsContentSpatialized(contentSpatialized);
    }

}
