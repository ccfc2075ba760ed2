/*
 * Mutable holder for one HTTP exchange that HttpClientManager fills: status code, reason message,
 * and the response either as text in content or as raw bytes in body, depending on the calling
 * method.
 */
package app.log.format;

import app.lib.support.text.IntentKeys.StringDecoder;
import app.lib.support.text.IntentKeys.StringDecoder2;

public class HttpResult {
   /**
    * Stays 500 when no response was stored, e.g. when a blocking call throws before setCode.
    */
   public int code = 500;
   public String message= "";
   public String content= "";
   /**
    * Null unless a method that reads bytes sets it.
    */
   public byte[] body;
   /**
    * HttpClientManager never sets it, so it reads 0 unless set elsewhere.
    */
   public long timeMillis = 0;

	public int getCode() {
		return code;
	}

	public long getTimeMillis() {
		return timeMillis;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}
	public void setCode(int code) {
		this.code = code;
	}

	public byte[] getBody() {
		return body;
	}
	public void setContent(String content) {
		this.content = content;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	public String getContent() {
		return content;
	}

	public String getMessage() {
		return message;
	}

	@Override
    public String toString() {
        // Includes content, code, timeMillis and message, but not body.
        return StringDecoder.resolveString(new byte[] {}, 205) + content + '\'' +
            StringDecoder.resolveString(new byte[] {}, 77) + code +
            StringDecoder.resolveString(new byte[] {}, 13) + timeMillis +
            StringDecoder2.decode(new byte[] {}, 65) + message + '\'' +
            '}';
    }
}
