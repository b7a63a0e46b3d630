package com.google.android.gms.cloudmessaging;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Stand-in for Play cloud messaging's request channel (not served here): with no Play services to
 * answer, every request fails with SERVICE_NOT_AVAILABLE.
 */
public class Rpc {
    public final Context context;

    public Rpc(Context context) {
        this.context = context;
    }

    public Task<Bundle> send(Bundle data) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
