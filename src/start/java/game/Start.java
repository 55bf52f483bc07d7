/*
 * Starts the app under Robolectric from its launcher activity, follows each started activity to
 * the game screen, then makes the calls that Lua would make on game.SDK, one a line from the file
 * named by -Dcalls: the method's name, then whole-number handles, or the rest of the line as one
 * string. The README gives the command.
 */
package game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            System.out.println("start " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            String[] call = line.trim().split(" ", 2);
            String rest = call.length > 1 ? call[1] : "";
            for (Method method : SDK.class.getMethods()) {
                if (method.getName().equals(call[0])) {
                    Class<?>[] types = method.getParameterTypes();
                    Object[] args = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        args[i] = types[i] == int.class ? (Object) Integer.parseInt(rest.split(" +")[i]) : rest;
                    }
                    try {
                        Object result = method.invoke(null, args);
                        if (result != null) {
                            System.out.println("returned " + result);
                        }
                    } catch (InvocationTargetException e) {
                        System.out.println("threw " + e.getCause());
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                System.out.println("start " + started.getComponent().getClassName());
            }
        }
    }
}
