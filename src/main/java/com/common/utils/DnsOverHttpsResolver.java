/*
 * Resolves host names for OkHttp by trying the system resolver first. Only when that throws
 * UnknownHostException does it query a DNS-over-HTTPS endpoint for the name. The JSON reply is
 * read into HostResolveResult with the shared Gson, and the data text of each answer becomes an
 * InetAddress. Errors during the fallback are printed and swallowed, and if no address comes out
 * the original system exception is rethrown, so callers see the same failure either way.
 */
package com.common.utils;

import app.extractor.HostOverrideDns;

import jsoninternal.ClassRegistry;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.JsonParseException;

import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import strings.StringDecoder;

public final class DnsOverHttpsResolver implements Dns {
    public static DnsOverHttpsResolver instance;
    /**
     * Is the dedicated client for the fallback query and is shared by all lookups on this
     * instance. Its own host lookups go through HostOverrideDns, not this resolver.
     */
    public final OkHttpClient client = new OkHttpClient.Builder()
            .dns(new HostOverrideDns(0))
            .build();
    public final Gson gson = new Gson();

    static {
        StringDecoder.init(-2835272598752372L);
    }

    /**
     * Builds a GET request, the Request.Builder default, whose URL has a scheme, a host, one path
     * segment and one query parameter carrying the name being resolved. HttpUrl percent-encodes
     * that value.
     */
    public static Request buildRequest(String str) {
        Request.Builder newCall = new Request.Builder();
        HttpUrl.Builder baseUrl = new HttpUrl.Builder();
        String[] strArr = StringDecoder.table;
        return newCall
                .url(baseUrl
                        .scheme(StringDecoder.decode(-2834950476205172L, strArr))
                        .host(StringDecoder.decode(-2834976246008948L, strArr))
                        .addPathSegment(StringDecoder.decode(-2835040670518388L, strArr))
                        .addQueryParameter(StringDecoder.decode(-2835075030256756L, strArr), str)
                        .build())
                .build();
    }

    /**
     * Returns the system answer whenever it succeeds. The HTTPS query runs only after an
     * UnknownHostException, and it runs synchronously on the calling thread.
     */
    @Override
    public final List lookup(String str) {
        try {
            String[] strArr = StringDecoder.table;
            List list = null;
            try {
                Dns dns = Dns.SYSTEM;
                return dns.lookup(str);
            } catch (UnknownHostException unknownHostException) {
                // The system resolver failed, so ask the HTTPS resolver instead.
                try {
                    try {
                        String string = FirebasePerfOkHttpClient.execute(this.client.newCall(
                                buildRequest(str))).body().string();
                        try {
                            StringDecoder.decode(-2835096505093236L, strArr);
                            StringDecoder.decode(-2835105095027828L, strArr);
                            Gson gson = this.gson;
                            Class<HostResolveResult> cls = HostResolveResult.class;
                            // Gson returns null for an empty body, so getStatus below would throw
                            // NullPointerException. The outer catch prints it and list stays null.
                            Object fromJson = gson.fromJson(string, HostResolveResult.class);
                            // Casts through the class registered for HostResolveResult in
                            // ClassRegistry when there is one, otherwise through HostResolveResult
                            // itself.
                            Class cls2 = (Class) ClassRegistry.instances.get(HostResolveResult.class);
                            HostResolveResult hostResolveResult =
                                    (HostResolveResult) (cls2 != null ? cls2 : cls).cast(fromJson);
                            // Status 0 is the DNS no-error code. Any other status, or an answer
                            // list that is null or empty, leaves list null.
                            if (hostResolveResult.getStatus() == 0) {
                                List answer = hostResolveResult.getAnswer();
                                if (answer != null && !answer.isEmpty()) {
                                    ArrayList arrayList = new ArrayList();
                                    for (HostResolveResult.Answer item :
                                            (List<HostResolveResult.Answer>) answer) {
                                        // getByName is given the record text; records whose data
                                        // does not resolve (such as aliases) are skipped.
                                        InetAddress byName;
                                        try {
                                            // An IP literal in the record is parsed without a
                                            // network query.
                                            byName = InetAddress.getByName(item.getData());
                                        } catch (UnknownHostException skipped) {
                                            continue;
                                        }
                                        StringDecoder.decode(-2835182404439156L, strArr);
                                        StringDecoder.decode(-2835190994373748L, strArr);
                                        StringDecoder.decode(-2835221059144820L, strArr);
                                        Objects.toString(byName);
                                        arrayList.add(byName);
                                    }
                                    // list is set only when at least one record converted, so an
                                    // answer made up entirely of skipped records counts as a
                                    // failure.
                                    if (!arrayList.isEmpty()) {
                                        list = arrayList;
                                    }
                                }
                            }
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                // Every fallback failure ends here with list null, so callers receive the system
                // resolver's own UnknownHostException.
                if (list == null) {
                    throw unknownHostException;
                }
                StringBuilder strb = new StringBuilder();
                for (InetAddress inetAddress : (List<InetAddress>) list) {
                    strb.append(inetAddress.toString());
                    strb.append(StringDecoder.decode(-2834851691957364L, strArr));
                }
                strb.delete(strb.length() - 2, strb.length());
                StringDecoder.decode(-2834864576859252L, strArr);
                StringDecoder.decode(-2834873166793844L, strArr);
                return list;
            } catch (Exception e) {
                throw e;
            }
        } catch (Throwable th) {
            // Lets the checked UnknownHostException escape unchanged and unwrapped, even though it
            // is caught as Throwable.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so this throws the original object as it is. The method never returns
        // normally.
        throw (T) thrown;
    }
}
