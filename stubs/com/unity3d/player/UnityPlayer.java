// Stand-in for the Unity engine's player (com.unity3d.player.UnityPlayer; the engine is served by no registry):
// the view the game draws into, and the Java -> game message channel. UnitySendMessage records every message
// (game object, method, text) in `messages`, where the start driver and the tests read what reached the game,
// and logs it.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    /** Every message sent to the game, in order: {gameObject, methodName, message}. */
    public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<String[]>());

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        messages.add(new String[]{gameObject, methodName, message});
        Log.i("Unity", "UnitySendMessage(" + gameObject + ", " + methodName + ", " + message + ")");
    }
}
