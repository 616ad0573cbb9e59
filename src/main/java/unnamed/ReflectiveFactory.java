/*
 * One object that plays three roles chosen by the caller, each reading the untyped value field
 * differently. As a Supplier, create builds an instance from a Constructor or Class. As a
 * MethodCallHandler, it treats value as a StorageHandler and maps storage-document method names
 * onto content-resolver calls or StorageHandler helpers. As a ReplyHandler, it treats value as
 * another ReflectiveFactory whose own value is a KeyEventHandler. Only create looks at kind, so
 * the value passed to the constructor must match the role the object is used in, or the casts
 * throw ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReflectiveFactory implements Supplier, MethodCallHandler, ReplyHandler {
    /**
     * Selector used only by create: 0 means value is a Constructor, anything else means value is a
     * Class.
     */
    public final int kind;
    /**
     * Payload whose required type depends on the role in use; onMethodCall and handleReply cast it
     * without checking kind.
     */
    public final Object value;

    public ReflectiveFactory(int kind, Object obj) {
        this.kind = kind;
        this.value = obj;
    }

    /**
     * Kind 0 expects value to be a Constructor called with no arguments. Any other kind expects a
     * Class and goes through Gson's UnsafeAllocator.
     */
    @Override
    public Object create() {
        int i = this.kind;
        Object obj = this.value;
        switch (i) {
            case 0:
                Constructor constructor = (Constructor) obj;
                Object instance = null;
                try {
                    // A null argument array is accepted by Constructor.newInstance as an empty
                    // argument list, so only no-arg constructors succeed here.
                    instance = constructor.newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    Errors.report("Failed to invoke constructor '", ReflectionUtils.constructorToString(constructor), "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // The wrapped cause is the exception thrown inside the constructor itself, not
                    // the reflection wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
                // Stays null if the InstantiationException branch returns normally instead of
                // throwing.
                return instance;
            default:
                Class cls = (Class) obj;
                try {
                    // Allocates the object without running any constructor, so fields keep their
                    // default values.
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e4) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        // Every call needs value to be a StorageHandler with a usable activity; any failure below,
        // including this cast, is turned into a saf_error reply by the outer catch.
        StorageHandler storageHandler = (StorageHandler) this.value;
        Activity activity = storageHandler.activity;
        try {
            String method = call.method;
            int hashCode = method.hashCode();
            boolean released = false;
            // The switch narrows by String.hashCode and each case then confirms with equals, so a
            // name that only collides on the hash breaks out and reaches notImplemented.
            switch (hashCode) {
                case -1335458389:
                    if (method.equals("delete")) {
                        Uri uri = StorageHandler.getUriArgument(call, "uri");
                        Boolean valueOf = Boolean.valueOf(DocumentsContract.deleteDocument(activity.getContentResolver(), uri));
                        result.success(valueOf);
                        return;
                    }                    break;
                case -934594754:
                    if (method.equals("rename")) {
                        String newUri = storageHandler.renameDocument(call);
                        result.success(newUri);
                        return;
                    }                    break;
                case -803710818:
                    // Reports true only when a persisted grant matches treeUri and carries both
                    // read and write permission; a read-only grant or no grants at all give false.
                    if (method.equals("hasAccess")) {
                        Uri treeUri = StorageHandler.getUriArgument(call, "treeUri");
                        List<UriPermission> perms = activity.getContentResolver().getPersistedUriPermissions();
                        if (!perms.isEmpty()) {
                            Iterator<UriPermission> it = perms.iterator();
                            while (it.hasNext()) {
                                UriPermission p = it.next();
                                if (UriUtils.areEqual(p.getUri(), treeUri) && p.isWritePermission() && p.isReadPermission()) {
                                    released = true;
                                    break;
                                }
                            }
                        }
                        Boolean ok = Boolean.valueOf(released);
                        result.success(ok);
                        return;
                    }                    break;
                case -504637176:
                    if (method.equals("openTree")) {
                        // Only one folder picker may be pending at a time, because the single
                        // pendingResult slot holds the caller's result until the picker finishes.
                        if (storageHandler.pendingResult != null) {
                            result.error("busy", "\u0645\u0646\u062a\u0642\u064a \u0627\u0644\u0645\u062c\u0644\u062f \u0645\u0641\u062a\u0648\u062d \u0628\u0627\u0644\u0641\u0639\u0644", null);
                            return;
                        }
                        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        intent.addFlags(67);
                        activity.startActivityForResult(intent, 23280);
                        // The result is not answered here; leaving it in pendingResult makes later
                        // openTree calls fail with busy until it is cleared.
                        storageHandler.pendingResult = result;
                        return;
                    }                    break;
                case 3322014:
                    if (method.equals("list")) {
                        ArrayList list = storageHandler.listChildren(call);
                        result.success(list);
                        return;
                    }                    break;
                case 3496342:
                    if (method.equals("read")) {
                        byte[] bytes = storageHandler.readDocument(call);
                        result.success(bytes);
                        return;
                    }                    break;
                case 113399775:
                    if (method.equals("write")) {
                        String writtenUri = storageHandler.writeDocument(call);
                        result.success(writtenUri);
                        return;
                    }                    break;
                case 578616908:
                    if (method.equals("ensureFolder")) {
                        String folderUri = storageHandler.ensureFolder(call);
                        result.success(folderUri);
                        return;
                    }                    break;
                case 1090594823:
                    if (method.equals("release")) {
                        Uri treeUri = StorageHandler.getUriArgument(call, "treeUri");
                        int flags = 3;
                        try {
                            activity.getContentResolver().releasePersistableUriPermission(treeUri, flags);
                            released = true;
                        } catch (SecurityException e) {
                            released = false;
                        }
                        Boolean ok = Boolean.valueOf(released);
                        result.success(ok);
                        return;
                    }                    break;
            }
            // Reached for unknown method names and for hash matches whose equals check failed.
            result.notImplemented();
        } catch (Throwable e) {
            // Some exceptions carry no message, so the simple class name is used instead, e.g. a
            // bare NullPointerException is sent as "NullPointerException".
            String msg = e.getMessage();
            if (msg == null) {
                Class<?> cls = e.getClass();
                msg = cls.getSimpleName();
            }
            result.error("saf_error", msg, null);
        }
    }

    @Override
    public void handleReply(Object reply) {
        ReflectiveFactory outer = (ReflectiveFactory)this.value;
        // Defaults to false when the reply is null or cannot be unpacked, so the KeyEventHandler
        // is always told something.
        boolean handled = false;
        if (reply != null) {
            try {
                handled = ((JSONObject)reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventHandler)outer.value).onResponse(handled);
    }
}
