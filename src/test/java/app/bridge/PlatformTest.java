/*
 * Uses DispatchAdapter as a bridge to platform pieces: a one-way binder call carrying telemetry, a
 * JSON channel message, a window layout subscription on a fake extension component, and JSON
 * serialization with custom encoders. Each test records what its callbacks see in heard and
 * compares it with the expected list.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Point;
import android.os.*;
import channels.*;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;
import encoding.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.function.Consumer;
import kotlin.jvm.internal.ClassReference;
import layout.ConsumerSubscription;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import remote.*;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    private final List<Object> heard = new ArrayList<>();

    @Test
    public void telemetrySentAsOneWayTransaction() {
        // A local Binder runs onTransact on the calling thread, so heard is filled by the time
        // accept returns. enforceInterface fails the call unless the parcel starts with the
        // "telemetry" token.
        Binder binder = new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("telemetry");
                return heard.addAll(List.of(code, flags, data.readInt(), TelemetryData.CREATOR.createFromParcel(data).zaa()));
            }
        };
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        new DispatchAdapter(new TelemetryData(3, null), 0).accept(new RemoteClient(new RemoteService(binder, "telemetry")), done);
        // Expected in order: transaction code 1, the one-way flag, the int read before the data,
        // and the value 3 given to TelemetryData.
        assertEquals(List.of(1, IBinder.FLAG_ONEWAY, 1, 3), heard);
        assertTrue(done.getTask().isSuccessful());
    }

    @Test
    public void channelMessageReachesHandler() {
        Reply reply = new Reply() {};
        new DispatchAdapter((ChannelHandler) (message, r) -> heard.addAll(List.of(message.toString(), r)), 0)
                .handleBuffer(ByteBuffer.wrap("{\"a\":1}".getBytes()), reply);
        // The bytes are decoded to JSON whose text matches the input, and the same reply object is
        // passed on.
        assertEquals(List.of("{\"a\":1}", reply), heard);
    }

    /** A window layout component as a device's extension offers it. */
    public static class Component {
        public Consumer<Object> consumer;

        public void addWindowLayoutInfoListener(Activity activity, Consumer<Object> consumer) {
            this.consumer = consumer;
        }

        public void removeWindowLayoutInfoListener(Consumer<Object> consumer) {
            // Only the registered consumer clears the slot, so unsubscribing must hand back that
            // same consumer.
            if (consumer.equals(this.consumer)) {
                this.consumer = null;
            }
        }
    }

    @Test
    public void layoutValuesReachCallbackUntilUnsubscribed() throws Exception {
        Component component = new Component();
        ConsumerSubscription subscription = new DispatchAdapter(getClass().getClassLoader())
                .registerWindowLayoutListener(component, new ClassReference(String.class), Robolectric.buildActivity(Activity.class).get(), heard::add);
        component.consumer.accept("folded");
        assertEquals(List.of("folded"), heard);
        subscription.unsubscribe();
        assertNull(component.consumer);
    }

    @Test
    public void serializeUsesEncodersAndSkipsNullsWhenAsked() {
        Map<Class<?>, Encoder> encoders = Map.of(Point.class, (value, writer) -> writer.add("x", ((Point) value).x).add("label", null));
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("list", List.of(1, "two"));
        value.put("none", null);
        value.put("point", new Point(4, 0));
        // LinkedHashMap fixes the key order. With true, the null "none" entry and the encoder's
        // null label are dropped; with false, both appear as null.
        assertEquals("{\"list\":[1,\"two\"],\"point\":{\"x\":4}}", new DispatchAdapter(new JsonEncoderConfig(encoders, Map.of(), null, true), 0).serialize(value));
        assertEquals("{\"list\":[1,\"two\"],\"none\":null,\"point\":{\"x\":4,\"label\":null}}",
                new DispatchAdapter(new JsonEncoderConfig(encoders, Map.of(), null, false), 0).serialize(value));
    }
}
