package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.teachapp.mystudent.MainActivity;

import device.FolderDocumentsProvider;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Serves folder DIR as the device's storage, picks it through the channel and lists it. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static final String TREE = DocumentsContract.buildTreeDocumentUri(FolderDocumentsProvider.AUTHORITY, "/").toString();

    static MainActivity activity;

    static void launch(File folder) {
        FolderDocumentsProvider.root = folder;
        ProviderInfo info = new ProviderInfo();
        info.authority = FolderDocumentsProvider.AUTHORITY;
        info.exported = info.grantUriPermissions = true;
        info.readPermission = info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(FolderDocumentsProvider.class).create(info);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Calls MainActivity's channel; reply[0] gets the value, the error code or "notImplemented". */
    static Object[] call(String method, Map<String, ?> arguments) {
        MethodCall call = new MethodCall();
        call.method = method;
        call.arguments = arguments;
        Object[] reply = new Object[1];
        activity.storageChannel.onMethodCall(call, (MethodResult) Proxy.newProxyInstance(Start.class.getClassLoader(),
                new Class<?>[] {MethodResult.class}, (sink, answer, values) -> reply[0] = values == null ? answer.getName() : values[0]));
        return reply;
    }

    static void pick(boolean picked) {
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(),
                picked ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().setData(Uri.parse(TREE)));
    }

    @Test
    public void start() {
        launch(new File(System.getProperty("folder")));
        Object[] picked = call("openTree", Map.of());
        pick(true);
        System.out.println("openTree: " + picked[0]);
        System.out.println("list: " + call("list", Map.of("uri", picked[0]))[0]);
    }
}
