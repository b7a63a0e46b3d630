/*
 * Collects settings for an i_2 request, and a() builds one by filling each unset value from the
 * defaults in b, the target's ImageView or the context. The lifecycle, size resolver and scale all
 * depend on the target d, so d must be set before a() for the view to drive them. The second
 * constructor copies an existing i_2 into these fields, turning headers and tags back into mutable
 * forms.
 */
package h7;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import okhttp3.Headers;

import app.text.MediaUtils;

import v1.h0_2;
import v1.x_2;

public final class h_2 {

    public final Context a;
    public c_2 b;
    public Object c;
    public j7.a_2 d;
    public final List e;
    public final Headers.Builder f;
    public final Map g;
    public final boolean h;
    public final boolean i;
    public final fa.f_2 j;
    public x_2 k_2;
    public i7.i_2 l;
    public i7.g_2 m;

    /**
     * Starts with the defaults from l7.g_2.a, no data or target, an empty list e and both flags
     * true.
     */
    public h_2(Context context) {
        a = context;
        b = l7.g_2.a;
        c = null;
        d = null;
        e = CollectionsKt.emptyList();
        f = null;
        g = null;
        h = true;
        i = true;
        j = null;
        k_2 = null;
        l = null;
        m = null;
    }

    public final i_2 a() {
        Object data = c;
        // Null data becomes the placeholder k.b, so the built request never holds null data.
        Object requestData = data == null ? k.b : data;
        j7.a_2 target = d;
        c_2 defaults = b;
        Bitmap.Config config = defaults.g;
        i7.d_2 precision = defaults.f;
        k7.a_2 transitionFactory = defaults.e;
        Headers.Builder headersBuilder = f;
        Headers headers;
        if (headersBuilder != null) {
            headers = headersBuilder.build();
        } else {
            headers = null;
        }
        // When there is no headers builder, or the build returns null, the headers fall back to
        // l7.i_2.c.
        if (headers == null) {
            headers = l7.i_2.c;
        } else {
            Bitmap.Config[] configs = l7.i_2.a;
        }
        // Tags and parameters each copy their map through l7.e_2.g; when unset they fall back to
        // the shared instances q_2.b and n_2.e.
        Map tagMap = g;
        q_2 tags;
        if (tagMap != null) {
            tags = new q_2(l7.e_2.g(tagMap));
        } else {
            tags = null;
        }
        q_2 resolvedTags = tags == null ? q_2.b : tags;
        boolean allowHardware = b.h;
        c_2 options = b;
        b_2 memoryCachePolicy = options.i;
        b_2 diskCachePolicy = options.j;
        b_2 networkCachePolicy = options.k;
        oo.x_2 interceptorDispatcher = options.a;
        oo.x_2 fetcherDispatcher = options.b;
        oo.x_2 decoderDispatcher = options.c;
        oo.x_2 transformationDispatcher = options.d;
        x_2 lifecycle = this.k_2;
        Context appContext = a;
        // With no lifecycle set, the search starts from the target view's context if a target
        // exists, else from the builder's context. A context that is neither h0_2 nor
        // ContextWrapper ends with g_2.b, and so does an owner returning a null lifecycle. For a
        // ContextWrapper around an h0_2, one unwrap step reaches it.
        if (lifecycle == null) {
            j7.a_2 currentTarget = d;
            Context lookupContext;
            if (currentTarget instanceof j7.a_2) {
                lookupContext = currentTarget.e.getContext();
            } else {
                lookupContext = appContext;
            }
            // Walks the context wrappers until a lifecycle owner is found
            while (true) {
                if (lookupContext instanceof h0_2) {
                    lifecycle = ((h0_2) lookupContext).getLifecycle();
                } else {
                    if (lookupContext instanceof ContextWrapper) {
                        lookupContext = ((ContextWrapper) lookupContext).getBaseContext();
                        continue;
                    }
                    lifecycle = null;
                }
                if (lifecycle == null) {
                    lifecycle = g_2.b;
                }
                break;
            }
        }
        i7.i_2 sizeResolver = this.l;
        // A CENTER or MATRIX view gets an i7.e_2 and other scale types an i7.f_2 bound to the
        // view. With no target, the resolver is an i7.c_2 over the context.
        if (sizeResolver == null) {
            j7.a_2 currentTarget = d;
            if (currentTarget instanceof j7.a_2) {
                ImageView view = currentTarget.e;
                ImageView.ScaleType scaleType = view.getScaleType();
                if (scaleType != ImageView.ScaleType.CENTER && scaleType != ImageView.ScaleType.MATRIX) {
                    sizeResolver = new i7.f_2(view);
                } else {
                    i7.h_2 size = i7.h_2.c;
                    sizeResolver = new i7.e_2();
                }
            } else {
                sizeResolver = new i7.c_2(appContext);
            }
        }
        i7.g_2 scale = this.m;
        // Scale types whose l7.h_2 mapping is 1 to 4 give FIT and all others FILL, so a null scale
        // type, mapped to -1, gives FILL. When MediaUtils.isNotNull rejects the view, the scale is
        // FIT.
        if (scale == null) {
            j7.a_2 currentTarget = d;
            if (!(currentTarget instanceof j7.a_2)) {
                currentTarget = null;
            }
            ImageView view;
            if (currentTarget != null) {
                view = currentTarget.e;
            } else {
                view = null;
            }
            if (MediaUtils.isNotNull(view)) {
                Bitmap.Config[] configs = l7.i_2.a;
                ImageView.ScaleType scaleType = view.getScaleType();
                int mappedScaleType;
                if (scaleType == null) {
                    mappedScaleType = -1;
                } else {
                    mappedScaleType = l7.h_2.$EnumSwitchMapping$1[scaleType.ordinal()];
                }
                if (mappedScaleType != 1 && mappedScaleType != 2 && mappedScaleType != 3 && mappedScaleType != 4) {
                    scale = i7.g_2.FILL;
                } else {
                    scale = i7.g_2.FIT;
                }
            } else {
                scale = i7.g_2.FIT;
            }
        }
        fa.f_2 parametersBuilder = this.j;
        n_2 parameters;
        if (parametersBuilder != null) {
            parameters = new n_2(l7.e_2.g(parametersBuilder.a));
        } else {
            parameters = null;
        }
        n_2 resolvedParameters = parameters == null ? n_2.e : parameters;
        d_2 defined = new d_2();
        // allowHardware comes from the defaults b while h and i come from this builder, and b
        // itself is passed as the last argument.
        return new i_2(appContext, requestData, target, config, precision, this.e, transitionFactory, headers,
                resolvedTags, h, allowHardware, false, i, memoryCachePolicy, diskCachePolicy, networkCachePolicy,
                interceptorDispatcher, fetcherDispatcher, decoderDispatcher, transformationDispatcher, lifecycle,
                sizeResolver, scale, resolvedParameters, defined, b);
    }

    public h_2(i_2 request, Context context) {
        a = context;
        b = request.z;
        c = request.b;
        d = request.c;
        e = request.f;
        // Headers and tags become new mutable copies, so editing them here leaves the source
        // request's values unchanged.
        f = request.h.newBuilder();
        g = MapsKt.toMutableMap(request.i.a);
        h = request.j;
        i = request.m;
        n_2 parameters = request.x;
        j = new fa.f_2(parameters);
        // Lifecycle and sizing only carry over when the context is the same
        if (request.a == context) {
            k_2 = request.u;
            l = request.v;
            m = request.w;
            return;
        }
        k_2 = null;
        l = null;
        m = null;
    }
}
