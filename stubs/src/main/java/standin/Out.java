// Stand-in host: the player's screen and speakers as standard-output lines.
package standin;

public final class Out {
    private Out() {}

    /** Prints one line the player would see or hear, such as "[chat] ..." or "[sound] fnaf:x". */
    public static synchronized void line(String text) {
        System.out.println(text);
        System.out.flush();
    }
}
