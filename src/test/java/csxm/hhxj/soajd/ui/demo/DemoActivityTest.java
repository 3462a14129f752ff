/*
 * Runs DemoActivity under Robolectric to check that its layout shows the app name first and that
 * its methods act as their name prefixes say. The second test finds methods by reflection and
 * sends System.out to a buffer. It counts output lines, returned dates and wrapped failures, and
 * restores the stream in a finally block.
 */
package csxm.hhxj.soajd.ui.demo;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import csxm.hhxj.soajd.R;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {
    @Test
    public void opensWithItsLayout() {
        DemoActivity a = Robolectric.buildActivity(DemoActivity.class).setup().get();
        // The first child of the content frame is the inflated layout root, and the root's first
        // child must show the app name.
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(a.getString(R.string.app_name), ((TextView) root.getChildAt(0)).getText().toString());
    }

    @Test
    public void callsDoWhatTheySay() throws Exception {
        // Built without setup, so no lifecycle callbacks run before the methods are called.
        DemoActivity a = Robolectric.buildActivity(DemoActivity.class).get();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        System.setOut(new PrintStream(out, true));
        int dates = 0, failures = 0;
        try {
            for (Method m : DemoActivity.class.getDeclaredMethods()) {
                String n = m.getName();
                if (n.startsWith("printHello")) {
                    // Called with a null receiver and one null argument, so these methods must be
                    // static and take a single parameter.
                    m.invoke(null, (Object) null);
                } else if (n.startsWith("checkTimeFlow") || n.startsWith("spin")) {
                    m.invoke(a);
                } else if (m.getReturnType() == Date.class) {
                    long before = System.currentTimeMillis();
                    Date d = (Date) m.invoke(a);
                    // Two calls must give distinct Date objects, not one shared instance.
                    assertNotSame(d, m.invoke(a));
                    // The time must fall between the moment before the call and the moment after
                    // it.
                    assertTrue(d.getTime() >= before && d.getTime() <= System.currentTimeMillis());
                    dates++;
                } else if (n.startsWith("throwFailure")) {
                    try {
                        m.invoke(a);
                        fail(n);
                    } catch (InvocationTargetException e) {
                        assertEquals(RuntimeException.class, e.getCause().getClass());
                        // The cause chain must be a RuntimeException wrapping an exception whose
                        // message is Failed.
                        assertEquals("Failed", e.getCause().getCause().getMessage());
                        failures++;
                    }
                }
            }
        } finally {
            System.setOut(old);
        }
        String text = out.toString();
        // A limit of -1 keeps trailing empty pieces, so pieces minus one equals the match count,
        // here nine Hello lines.
        assertEquals(9, text.split("Hello\n", -1).length - 1);
        assertEquals(8, text.split("(Ok, time still moving forward|Time stood still!)\n", -1).length - 1);
        // 9 Hello lines plus 8 time lines give 17, so no other line may be printed.
        assertEquals(17, text.split("\n").length);
        assertEquals(6, dates);
        assertEquals(3, failures);
    }
}
