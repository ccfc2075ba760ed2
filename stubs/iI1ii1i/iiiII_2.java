// Stand-in for the obfuscated HTTP client library iI1ii1i (not served; the shape of OkHttp 3): a thin replacement
// with the members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: a call (Call).
package iI1ii1i;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class iiiII_2 {
    final ii111ii1 client;
    final i1ii1II request;
    Call call;
    boolean canceled;

    iiiII_2(ii111ii1 client, i1ii1II request) {
        this.client = client;
        this.request = request;
    }

    iiiII_2(ii111ii1 client, i1ii1II request, Call call) {
        this(client, request);
        this.call = call;
    }

    synchronized Call okCall() throws IOException {
        if (call == null) {
            call = client.client.newCall(request.toOkHttp());
            if (canceled) {
                call.cancel();
            }
        }
        return call;
    }

    public i1ii1II request() {
        return request;
    }

    public i1i11I11 execute() throws IOException {
        return new i1i11I11(okCall().execute());
    }

    // enqueue: the callback runs on OkHttp's thread
    public void iI1IIII(final iI1ii1i_2 callback) {
        final Call c;
        try {
            c = okCall();
        } catch (IOException e) {
            new Thread(() -> callback.ii11I1Ii(iiiII_2.this, e)).start();
            return;
        }
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.ii11I1Ii(iiiII_2.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.iI1IIII(iiiII_2.this, new i1i11I11(response));
            }
        });
    }

    public synchronized void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
