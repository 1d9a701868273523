/*
 * Collects OkHttp's log lines for one exchange into a shared buffer, pretty-printing JSON lines,
 * and writes the whole block to Timber when the response end marker arrives.
 */
package app.format;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

/**
 * Okhttp 日志记录,连接 Timber 日志系统
 * todo 需要考虑多线程问题
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
  private static final String tag = "b";
  private StringBuilder buffer = new StringBuilder();

  @Override
  public void log(String message) {
    // A new request line starts a fresh block; "--> END" only closes the request part, so it keeps
    // accumulating.
    if (message.startsWith("--> ") && !message.startsWith("--> END")) {
      buffer.setLength(0);
    }

    if ((message.startsWith("{") && message.endsWith("}")) || (message.startsWith("[") && message.endsWith("]"))) {
      message = TextFormat.formatJson(message);
    }

    buffer.append(message.concat("\n"));
    if (message.startsWith("<-- END HTTP")) {
      String text = buffer.toString();
      Timber.tag(tag).e(text);
    }
  }
}
