// Stand-in for the HTTP client package http.* (not served; the shape of OkHttp 3): a thin replacement with the
// members this project calls, handing on to OkHttp 4.12 (okhttp3). This class: the call-back of a call.
package http;

import java.io.IOException;

public interface ResponseCallback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response);
}
