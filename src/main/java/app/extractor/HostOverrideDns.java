/*
 * An OkHttp Dns that answers one decoded hostname with one fixed decoded address and sends every
 * other name to Dns.SYSTEM. The same class doubles as an events.Consumer2 whose branch is picked
 * by the kind given at construction.
 */
package app.extractor;

import android.os.SystemClock;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

import events.Consumer2;
import strings.StringDecoder;

public final class HostOverrideDns implements Dns, Consumer2 {
    /**
     * Selects the accept branch: 1 takes the first branch and any other value takes the default
     * branch. lookup ignores it.
     */
    public final int kind;

    public HostOverrideDns(int kind) {
        this.kind = kind;
    }

    /**
     * Both branches cast the event to TimedEvent, so passing any other type throws
     * ClassCastException whatever kind is.
     */
    @Override // events.Consumer2
    public void accept(Object e) {
        switch (this.kind) {
            case 1:
                final TimedEvent t1 = (TimedEvent) e;
                StringDecoder.decode(-2860715985013876L, StringDecoder.table);
                StringDecoder.decode(-2860741754817652L, StringDecoder.table);
                t1.toString();
                return;
            default:
                final TimedEvent t2 = (TimedEvent) e;
                SystemClock.uptimeMillis();
                final long start = t2.timestamp;
                StringDecoder.decode(-2860797589392500L, StringDecoder.table);
                StringDecoder.decode(-2860823359196276L, StringDecoder.table);
                t2.toString();
                StringDecoder.decode(-2860892078673012L, StringDecoder.table);
                return;
        }
    }

    @Override // okhttp3.Dns
    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
        final List<InetAddress> addresses = new ArrayList<>();
        // TextUtils.equals compares by content and tolerates null. Only an exact, case-sensitive
        // match on the decoded name takes the pinned branch.
        if (!TextUtils.equals(hostname, StringDecoder.decode(-2834752907709556L, StringDecoder.table))) {
            return Dns.SYSTEM.lookup(hostname);
        }
        // A failure inside InetAddress.getByName surfaces as UnknownHostException from lookup,
        // just as a system-resolver failure would.
        addresses.add(InetAddress.getByName(StringDecoder.decode(-2834817332218996L, StringDecoder.table)));
        return addresses;
    }
}
