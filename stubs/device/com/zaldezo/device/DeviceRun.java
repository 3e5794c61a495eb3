package com.zaldezo.device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The start command's entry (./start): boots the app on the device stand-in, then performs the steps
 * read from the file named by -Ddevice.steps (one step a line), printing the screen after each.
 * Steps: tap ID[:N] | type ID TEXT | code ID MOBILE (types the SMS code the server last sent to MOBILE)
 * | back | grant | deny | pick FILE | frame | shot FILE.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceRun {

    @Test
    public void run() throws Exception {
        Device device = Device.boot();
        System.out.println("> boot\n" + device.describe());
        String steps = System.getProperty("device.steps");
        List<String> lines = steps == null ? List.of() : Files.readAllLines(new File(steps).toPath());
        File cwd = new File(System.getProperty("device.cwd", "."));
        for (String line : lines) {
            if (line.isBlank()) continue;
            String[] word = line.trim().split(" ", 3);
            switch (word[0]) {
                case "tap": device.tap(word[1]); break;
                case "type": device.type(word[1], word.length > 2 ? word[2] : ""); break;
                case "code": device.type(word[1], com.zaldezo.server.StubServer.lastSms(word[2])); break;
                case "back": device.back(); break;
                case "grant": device.answerPermissions(true); break;
                case "deny": device.answerPermissions(false); break;
                case "pick": device.pick(file(cwd, word[1])); break;
                case "frame": device.frame(); break;
                case "shot": device.shot(file(cwd, word[1])); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            System.out.println("> " + line + "\n" + device.describe());
        }
    }

    private static File file(File cwd, String name) {
        File file = new File(name);
        return file.isAbsolute() ? file : new File(cwd, name);
    }
}
