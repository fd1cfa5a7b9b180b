/*
 * Runs the stub game's Main on scripted input lines and checks what the DeathSound mod makes it
 * print. In that output, "X hears" is a sound sent to player X on the server and "client plays" is
 * a sound on the client. Registration runs once, in Main's static initializer, so all tests share
 * it, while each play call starts with no players.
 */
package com.Evbefen.DeathSound;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.client.main.Main;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class DeadSoundTest {
    private static final String SOUND = " deathsound:death_sound\n";

    /**
     * Lines are joined with newlines for Main's Scanner, and output is decoded as UTF-8 so the ☠
     * marks survive.
     */
    private static String play(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
        System.setOut(new PrintStream(out, true, UTF_8));
        try {
            Main.main(new String[0]);
        } finally {
            // Restored in finally, so a run that throws still leaves later output on the console.
            System.setOut(console);
        }
        return out.toString(UTF_8);
    }

    @Test
    void loadingRegistersTheDeathSound() {
        play();
        // get throws unless the entry exists, so equality also shows that registration ran.
        assertEquals(ForgeRegistries.SOUND_EVENTS.get("deathsound:death_sound"), DeadSound.DEATH_SOUND.get());
    }

    @Test
    void testsoundPlaysToThePlayerAndNothingFromTheConsole() {
        // Steve's line runs with him as the source; the bare line runs with no entity, returns 1
        // and plays nothing.
        assertEquals("Steve hears" + SOUND + "/testsound returned 1\n/testsound returned 1\n",
                play("join Steve", "Steve /testsound", "/testsound"));
    }

    @Test
    void aPlayersDeathPlaysOnceToEachOnlinePlayerAndAMobsToNoOne() {
        String out = play("join Steve", "join Alex", "die Zombie", "die Steve");
        // startsWith shows that the Zombie line printed nothing.
        assertTrue(out.startsWith("Steve hears" + SOUND + "Alex hears" + SOUND + "client plays"), out);
    }

    @Test
    void theDeathScreenPlaysTheSoundAndRestylesTheCause() {
        String out = play("join Alex", "die Alex fell out of the world");
        assertTrue(out.contains("client plays" + SOUND + "death screen shows ☠ Alex fell out of the world ☠ [RED, BOLD]\n"
                + "chat shows ☠ Alex fell out of the world ☠ [RED, BOLD]\n"), out);
    }

    @Test
    void chatRestylesOnlyDeathLines() {
        // A literal "fell out of the world" stays plain, although the translated death message
        // with that text is restyled in the previous test.
        assertEquals("""
                chat shows ☠ Alex was shot by Skeleton ☠ [RED, BOLD]
                chat shows Alex: I died []
                chat shows <Alex> I drowned []
                chat shows Steve died of old age []
                chat shows ☠ Alex drowned ☠ [RED, BOLD]
                chat shows Steve fell out of the world []
                """, play("chat Alex was shot by Skeleton", "chat Alex: I died", "chat <Alex> I drowned",
                "chat Steve died of old age", "chat ☠ Alex drowned ☠", "chat Steve fell out of the world"));
    }
}
