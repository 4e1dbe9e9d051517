/*
 * Runs the plugin end to end on the stub server: each test passes console lines to Bukkit.run,
 * captures everything it prints and checks the chat and reply lines. Each line is a sender name,
 * then a slash command or chat text with placeholders. The config file is deleted before every
 * test. A test may call console more than once, and data saved in one run is read back in the
 * next.
 */
package org.privalia.papiadditions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PAPIadditionsTest {
    private static final Path CONFIG = Paths.get("plugins/PAPI-Additions/config.yml");

    @BeforeEach
    void removeConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    /**
     * Joins the lines with newlines so that run reads one entry per line. It captures System.out
     * through a UTF-8 stream so the Cyrillic replies and § codes survive, and the finally restores
     * the real stream even if run throws.
     */
    private static String console(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Bukkit.run(new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    @Test
    void enableWritesDefaultConfig() throws Exception {
        console();
        assertEquals("variables: {}", Files.readAllLines(CONFIG).get(0));
    }

    @Test
    void changeItemFillsTheHeldSlotOfThePlayer() throws Exception {
        // The bare "Alex" line makes Alex join first, which echoes an empty chat line. The console
        // can then give him a bow, and dr.max gives 384, the bow's maximum durability.
        assertEquals("<Alex> \n[CONSOLE] §8Заменнено на bow у игрока Alex успешно!\n<Alex> 384\n",
                console("Alex", "CONSOLE /papia changeitem Alex bow", "Alex %papi-a_dr.max%"));
    }

    @Test
    void globalVariablesAreKeptAcrossRestartsUntilRemoved() throws Exception {
        // The second console call starts a fresh plugin, so reading g back proves it was saved.
        // After rmvar the placeholder is replaced with empty text, not left as it was.
        console("Steve /papia setvar g hi there");
        assertEquals("[Steve] §8Переменная g равна hi there\n[Steve] §8Переменная удаленна\n<Steve> .\n[Steve] §8Переменная x пустая\n",
                console("Steve /papia getvar g", "Steve /papia rmvar g", "Steve %papi-a_var.g%.", "Steve /papia getvar x"));
    }

    @Test
    void playerVariablesBelongToTheirSender() throws Exception {
        assertEquals("[Steve] §8Переменная STR a была заменнена на 5\n[Steve] §8Переменная b равна 7   . Name:Steve\n[Alex] §8Переменная a пустая\n",
                console("Steve /papia setplvar a 5", "Steve /papia setplvar hide b 7", "Steve /papia getplvar b", "Alex /papia getplvar a"));
    }

    @Test
    void durabilityIsSetAndReadOnTheHeldItem() throws Exception {
        assertTrue(console("Steve /papia changeitem Steve bow", "Steve /papia setdr Steve 100", "Steve /papia getdr Steve")
                .endsWith("установленна!\n[Steve] §8Прочьность 100/384\n"));
    }

    @Test
    void unknownSubcommandIsRefused() throws Exception {
        assertTrue(console("Steve /papia frob").startsWith("[Steve] §c§l ❌ Нет такой комманды!"));
    }

    @Test
    void placeholdersFillVariablesAndDurability() throws Exception {
        // The expected "hi DNF 5 DNF 0 noitem" comes from: c belongs to Steve, so Alex's own pl.c
        // is DNF while other.Steve.c gives 5. Alex holds nothing, so dr.max is 0 and dr.now is
        // noitem.
        assertTrue(console("Steve /papia setvar g hi", "Steve /papia setplvar c 5",
                "Alex %papi-a_var.g% %papi-a_var.pl.c% %papi-a_var.pl.other.Steve.c% %papi-a_var.x% %papi-a_dr.max% %papi-a_dr.now%")
                .endsWith("<Alex> hi DNF 5 DNF 0 noitem\n"));
    }
}
