/*
 * Pulls data out of plain text by substring search: parseVars reads var entries into a map, and
 * splitList cuts semicolon-terminated items into a list. Both add to the caller's collection and
 * return how many items they added; they return 0 without reading the text when that collection is
 * null.
 */
package http;

import java.util.List;
import java.util.Map;

public class ScriptVarParser {
	private static final String VAR_KEY = "var";
	private static final String VALUE_START = "=\"";
	private static final String VALUE_END = "\";\r\n";

	public static int parseVars(String script, Map<String, String> vars) {
		if (vars == null) {
			return 0;
		}

		int count = 0;
		// For var x="5";\r\n the key is the trimmed text between var and =" (x), and the value is
		// the trimmed text between =" and ";\r\n (5); the search then resumes after the
		// terminator.
		int startIndex = script.indexOf(VAR_KEY, 0);
		while (startIndex >= 0) {
			int endKeyIndex = script.indexOf(VALUE_START, startIndex); 
			int endIndex = script.indexOf(VALUE_END, startIndex);
			// Stops at the first entry whose =" or terminator is missing or out of order, such as
			// a line ending in LF alone.
			if (startIndex >= endKeyIndex || endKeyIndex >= endIndex) {
				break;
			}  
			
			String key = script.substring(
				startIndex + VAR_KEY.length(), endKeyIndex).trim();
			String value = script.substring(
				endKeyIndex + VALUE_START.length(), endIndex).trim();
			
			vars.put(key, value);
			
			count++;

			startIndex = script.indexOf(
				VAR_KEY, endIndex + VALUE_END.length());
		}

		return count;
	}
	
	public static int splitList(String list, List<String> result) {
		if (result == null) {
			return 0;
		}

		int count = 0;
		int from = 0;
		// Text after the last ';' is dropped and blank items are skipped: "a; ;b;c" yields a and
		// b, count 2.
		int to = list.indexOf(";", from);
		while (to >= 0 && from <= to) {
			String item = list.substring(from, to).trim();
			if (item.length() != 0) {
				result.add(item);
				count++;
			}
			from = to + 1;
			to = list.indexOf(";", from);
		}
		
		return count;
	}
}
