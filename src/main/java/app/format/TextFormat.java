/*
 * Text helpers: unescape turns backslash escapes into characters, logChunked splits long messages
 * across Android log entries, and formatJson re-indents JSON character by character with tabs,
 * without parsing it.
 */
package app.format;

import android.util.Log;

/**
 * Json 文本格式化器
 */
public class TextFormat {
  /*按缩进层级追加制表符*/
  private static void appendIndent(StringBuilder buff,int count){
    for (int i = 0; i < count; i++) {
      buff.append('\t');
    }
  }

  public static String unescape(String text) {
    int lastPos = 0;
    char ch;
    int len = text.length();
    StringBuffer buf = new StringBuffer(len);
    while (lastPos < len) {
      ch = text.charAt(lastPos++);
      if (ch == '\\') {
        ch = text.charAt(lastPos++);
        if (ch == 'u') {
          // Unicode escape sequence
          int value = 0;
          // Four hex digits build the code unit; for "00e9" value goes 0, 0, 14, then 14*16+9 =
          // 233.
          for (int i = 0; i < 4; i++) {
            ch = text.charAt(lastPos++);
            switch (ch) {
              case '0':
              case '1':
              case '2':
              case '3':
              case '4':
              case '5':
              case '6':
              case '7':
              case '8':
              case '9':
                value = (value << 4) + ch - '0';
                break;
              case 'a':
              case 'b':
              case 'c':
              case 'd':
              case 'e':
              case 'f':
                value = (value << 4) + 10 + ch - 'a';
                break;
              case 'A':
              case 'B':
              case 'C':
              case 'D':
              case 'E':
              case 'F':
                value = (value << 4) + 10 + ch - 'A';
                break;
              default:
                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
            }
          }
          buf.append((char) value);
        } else {
          // Any other escaped character, such as 'b', a quote or a backslash, is kept as itself
          // without the backslash.
          if (ch == 't')
            ch = '\t';
          else if (ch == 'r')
            ch = '\r';
          else if (ch == 'n')
            ch = '\n';
          else if (ch == 'f')
            ch = '\f';
          buf.append(ch);
        }
      } else {
        buf.append(ch);
      }
    }
    return buf.toString();
  }

  /**
   * 将过长的日志分段输出，每段长度为 2001 减去 tag 的长度
   */
  public static void logChunked(String tag, String msg){
    // With tag "b" the segment is 2000 characters, so a 4500-character message gives two
    // 2000-character error entries, then 500 at debug level.
    int segmentSize = 2001 - tag.length();
    while (msg.length() > segmentSize) {
      Log.e(tag, msg.substring(0, segmentSize));
      msg = msg.substring(segmentSize);
    }
    Log.d(tag, msg);
  }
  /*json格式化*/
  public static String formatJson(String jsonStr) {
    // Null or empty input gives an empty string, not null.
    if (jsonStr == null || "".equals(jsonStr)) return "";
    StringBuilder sb = new StringBuilder();
    char last = '\0';
    char current = '\0';
    int indent = 0;
    for (int i = 0; i < jsonStr.length(); i++) {
      last = current;
      current = jsonStr.charAt(i);
      switch (current) {
        // An opening bracket ends its line and indents the next line one tab deeper.
        case '{':
        case '[':
          sb.append(current);
          sb.append('\n');
          indent++;
          appendIndent(sb, indent);
          break;
        case '}':
        case ']':
          // A closing bracket goes on its own line, one level shallower than its contents.
          sb.append('\n');
          indent--;
          appendIndent(sb, indent);
          sb.append(current);
          break;
        case ',':
          sb.append(current);
          // Quotes are not tracked, so commas and brackets inside string values also break lines;
          // only a comma right after a backslash stays inline.
          if (last != '\\') {
            sb.append('\n');
            appendIndent(sb, indent);
          }
          break;
        default:
          sb.append(current);
      }
    }
    return sb.toString();
  }

}
