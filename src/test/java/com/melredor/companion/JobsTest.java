package com.melredor.companion;

import static org.junit.jupiter.api.Assertions.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/**
 * Each script in src/test/resources/jobs is typed into a fresh console, as a player would. "> " lines are input,
 * "args: " the launcher's arguments, "config: " a line of config/companion-common.toml; every other line must be
 * printed, in that order, and a line "!text" means text is not printed before the next expected line.
 */
class JobsTest {

    static Stream<Path> scripts() throws Exception {
        return Files.list(Path.of("src/test/resources/jobs")).sorted();
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("scripts")
    void job(Path script) throws Exception {
        Path dir = Files.createTempDirectory("game");
        Files.createDirectories(dir.resolve("config"));
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "host.Console"));
        StringBuilder input = new StringBuilder(), config = new StringBuilder();
        List<String> expected = new ArrayList<>();
        for (String line : Files.readAllLines(script)) {
            if (line.startsWith("> ")) input.append(line.substring(2)).append('\n');
            else if (line.startsWith("args: ")) cmd.add(line.substring(6));
            else if (line.startsWith("config: ")) config.append(line.substring(8)).append('\n');
            else if (!line.isBlank() && !line.startsWith("#")) expected.add(line);
        }
        Files.writeString(dir.resolve("config/companion-common.toml"), config);
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        p.getOutputStream().write(input.toString().getBytes(StandardCharsets.UTF_8));
        p.getOutputStream().close();
        String all = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        List<String> out = all.lines().filter(l -> !l.startsWith("> ")).toList();

        expected.add(null); // the end of the output
        for (int i = 0, at = 0, from = 0, last = 0; i < expected.size(); i++) {
            String e = expected.get(i);
            if (e != null && e.startsWith("!")) continue;
            while (at < out.size() && (e == null || !out.get(at).contains(e))) at++;
            if (e != null && at == out.size()) fail("Expected after line " + from + ": " + e + "\n" + all);
            List<String> between = out.subList(from, at);
            for (String a : expected.subList(last, i)) // the "!" lines since the previous expected line
                if (between.stream().anyMatch(l -> l.contains(a.substring(1)))) fail("Not expected: " + a + "\n" + all);
            from = ++at;
            last = i + 1;
        }
    }
}
