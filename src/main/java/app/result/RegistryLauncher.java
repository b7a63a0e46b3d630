/*
 * Starts a result contract through an activity result registry under a string key. launch2 looks
 * the key up in the registry's key-to-code map, appends the key to the registry's list, then hands
 * the code, contract and input to the registry's b method; if that throws, the key is taken off
 * the list and the exception rethrown. unregister forwards the key to the registry's f method.
 */
package app.result;

import i.ResultContract;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class RegistryLauncher extends ResultLauncher {
    /**
     * Only picks the switch branch in launch2; both branches run the same steps.
     */
    public final int requestCode;
    public final ActivityResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public RegistryLauncher(ActivityResultRegistry activityResultRegistry, String str, ResultContract resultContract, int i) {
        this.requestCode = i;
        this.registry = activityResultRegistry;
        this.key = str;
        this.contract = resultContract;
    }

    public void unregister() {
        this.registry.f(this.key);
    }

    @Override // app.result.ResultLauncher
    public final void launch2(Object obj) {
        switch (this.requestCode) {
            case 0: {
                ActivityResultRegistry activityRegistry = this.registry;
                LinkedHashMap keyToCode = activityRegistry.b;
                ArrayList arrayList = activityRegistry.d;
                String str = this.key;
                Object code = keyToCode.get(str);
                ResultContract resultContract = this.contract;
                // An unregistered key has no code, so launch fails here before the list is
                // touched.
                if (code == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + resultContract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                // Map values are read as Number and narrowed to int.
                int intValue = ((Number) code).intValue();
                // Recorded before dispatch; the catch removes one occurrence again so a throwing
                // dispatch leaves the list as it was.
                arrayList.add(str);
                try {
                    activityRegistry.b(intValue, resultContract, obj);
                    return;
                } catch (Exception e) {
                    arrayList.remove(str);
                    throw e;
                }
            }
            // Same steps as case 0; only the order the two collections are fetched differs.
            default: {
                ActivityResultRegistry activityRegistry2 = this.registry;
                ArrayList arrayList2 = activityRegistry2.d;
                LinkedHashMap keyToCode2 = activityRegistry2.b;
                String str2 = this.key;
                Object code2 = keyToCode2.get(str2);
                ResultContract resultContract2 = this.contract;
                if (code2 == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + resultContract2 + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                int intValue2 = ((Number) code2).intValue();
                arrayList2.add(str2);
                try {
                    activityRegistry2.b(intValue2, resultContract2, obj);
                    return;
                } catch (Exception e2) {
                    arrayList2.remove(str2);
                    throw e2;
                }
            }
        }
    }
}
