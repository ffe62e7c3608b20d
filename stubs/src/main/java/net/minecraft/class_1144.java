// Stand-in for Minecraft 1.20.1: net.minecraft.client.sound.SoundManager (prints what plays; a one-shot sound lasts 100 ticks).
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_1144 {
    public static final int ONE_SHOT_TICKS = 100;
    /** Playing instances and the client ticks each has left (-1: until stopped). */
    private final Map<class_1113, Integer> playing = new IdentityHashMap<>();

    public void method_4873(class_1113 sound) { // play
        standin.Out.line("[sound] " + sound.getId());
        playing.put(sound, sound.isRepeatable() ? -1 : ONE_SHOT_TICKS);
    }

    public void method_4870(class_1113 sound) { playing.remove(sound); } // stop

    /** Stops every playing instance of the sound id (all sounds when null), as a stop-sound packet asks. */
    public void stopSounds(class_2960 id) { playing.keySet().removeIf(sound -> id == null || id.equals(sound.getId())); }

    public boolean method_4877(class_1113 sound) { return playing.containsKey(sound); } // isPlaying

    /** Host entry, once per client tick: one-shot sounds run out. */
    public void tick() {
        playing.replaceAll((sound, left) -> left > 0 ? left - 1 : left);
        playing.values().removeIf(left -> left == 0);
    }
}
