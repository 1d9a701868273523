/*
 * Carries one request's status code, or ERROR_CODE on failure, plus its body text.
 */
package http;

public class HttpResult {
	public static final int HTTP_OK = 200;
	public static final int ERROR_CODE = -1;

	public int statusCode;
	public String body;
}
