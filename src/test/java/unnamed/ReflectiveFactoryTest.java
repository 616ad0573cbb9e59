package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Start.call;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectiveFactoryTest {
    public static class Failing {
        public Failing() {
            throw new IllegalStateException();
        }
    }

    public abstract static class Shape {
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void kindZeroCallsTheConstructor() throws Exception {
        assertEquals(List.of(), new ReflectiveFactory(0, ArrayList.class.getConstructor()).create());
        assertTrue(assertThrows(RuntimeException.class, new ReflectiveFactory(0, Failing.class.getConstructor())::create)
                .getCause() instanceof IllegalStateException);
        assertTrue(assertThrows(RuntimeException.class, new ReflectiveFactory(0, Shape.class.getConstructor())::create)
                .getMessage().contains("ReflectiveFactoryTest$Shape()"));
    }

    @Test
    public void otherKindsSkipTheConstructor() {
        assertTrue(new ReflectiveFactory(1, Failing.class).create() instanceof Failing);
    }

    @Test
    public void keyReplyReachesOnResponse() throws Exception {
        List<Boolean> responses = new ArrayList<>();
        ReplyHandler replies = new ReflectiveFactory(1, new ReflectiveFactory(1, (KeyEventHandler) responses::add));
        replies.handleReply(new JSONObject("{\"handled\":true}"));
        replies.handleReply(null);
        replies.handleReply(new JSONObject("{}"));
        assertEquals(List.of(true, false, false), responses);
    }

    @Test
    public void storageChannel() {
        Start.launch(folder.getRoot());
        Map<String, ?> tree = Map.of("treeUri", Start.TREE);
        Object[] picked = call("openTree", Map.of());
        assertEquals("busy", call("openTree", Map.of())[0]);
        Start.pick(true);
        assertEquals(Start.TREE, picked[0]);
        assertEquals(true, call("hasAccess", tree)[0]);
        assertEquals(true, call("release", tree)[0]);
        assertEquals(false, call("hasAccess", tree)[0]);
        Object[] cancelled = call("openTree", Map.of());
        Start.pick(false);
        assertNull(cancelled[0]);

        String uri = (String) call("ensureFolder", Map.of("uri", Start.TREE, "name", "notes"))[0];
        call("write", Map.of("uri", uri, "name", "a.txt", "mimeType", "text/plain", "bytes", "first".getBytes()));
        String doc = (String) call("write", Map.of("uri", uri, "name", "a.txt", "mimeType", "text/plain", "bytes", "2nd".getBytes()))[0];
        assertEquals(List.of(Map.of("uri", doc, "name", "a.txt", "isDirectory", false)), call("list", Map.of("uri", uri))[0]);
        assertArrayEquals("2nd".getBytes(), (byte[]) call("read", Map.of("uri", doc))[0]);
        Map<String, ?> renamed = Map.of("uri", call("rename", Map.of("uri", doc, "name", "b.txt"))[0]);
        assertEquals(true, call("delete", renamed)[0]);
        assertEquals("notImplemented", call("format", Map.of())[0]);
        shadowOf(Start.activity.getApplication()).checkActivities(true);
        call("openTree", Map.of());
        assertEquals("saf_error", call("openTree", Map.of())[0]);
    }
}
