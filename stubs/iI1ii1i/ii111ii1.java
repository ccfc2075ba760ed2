// Stand-in for the obfuscated HTTP client library iI1ii1i (not served; the shape of OkHttp 3): a thin replacement
// with the members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: the client (OkHttpClient).
package iI1ii1i;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ii111ii1 {
    final OkHttpClient client;

    public ii111ii1() {
        this(new OkHttpClient());
    }

    ii111ii1(OkHttpClient client) {
        this.client = client;
    }

    // newCall
    public iiiII_2 IiiiIII(i1ii1II request) {
        return new iiiII_2(this, request);
    }

    // newBuilder
    public ii11I1Ii_2 ii1ii11i() {
        return new ii11I1Ii_2(client.newBuilder());
    }

    // dispatcher
    public Dispatcher iiiiiii1() {
        return new Dispatcher();
    }

    /** The calls waiting (II1III1) and running (I11II11) on this client. */
    public final class Dispatcher {
        List<iiiII_2> wrap(List<okhttp3.Call> calls) {
            List<iiiII_2> list = new ArrayList<>();
            for (okhttp3.Call call : calls) {
                Object tag = call.request().tag(i1ii1II.class);
                list.add(new iiiII_2(ii111ii1.this, tag instanceof i1ii1II ? (i1ii1II) tag : null, call));
            }
            return list;
        }

        public List<iiiII_2> II1III1() {
            return wrap(client.dispatcher().queuedCalls());
        }

        public List<iiiII_2> I11II11() {
            return wrap(client.dispatcher().runningCalls());
        }
    }

    public static class ii11I1Ii_2 {
        final OkHttpClient.Builder builder;

        public ii11I1Ii_2() {
            this(new OkHttpClient.Builder());
        }

        ii11I1Ii_2(OkHttpClient.Builder builder) {
            this.builder = builder;
        }

        // connect timeout
        public ii11I1Ii_2 i1iiiiiI(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        // read timeout
        public ii11I1Ii_2 ii1ii1i(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        // write timeout
        public ii11I1Ii_2 i111i1ii(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public ii11I1Ii_2 iIIiIIi1(Proxy proxy) {
            builder.proxy(proxy);
            return this;
        }

        public ii111ii1 ii11I1Ii() {
            return new ii111ii1(builder.build());
        }
    }
}
