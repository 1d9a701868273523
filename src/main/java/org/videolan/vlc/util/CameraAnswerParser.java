/*
 * Reads camera XML answers into beans in two steps: parse turns the stream into a tree of Node
 * elements, each with its name, its joined text and its children, and each public reader then
 * finds elements by name, ignoring case, and fills CameraResponse, CameraInfoResponse, MediaFile,
 * ResolutionGroup or OptionEntry. Only readCurrentValues keeps state; it replaces currentValues on
 * each call. A number that does not parse becomes 0, and so does a date; the list readers pass a
 * failed parse on to the caller.
 */
package org.videolan.vlc.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import camera.CameraCommands;
import model.CameraInfoResponse;
import model.CameraResponse;
import model.MediaFile;
import model.OptionEntry;
import model.ResolutionEntry;
import model.ResolutionGroup;

/**
 * The camera XML answers read into the app's beans. Novatek: {@code <Function><Cmd>N</Cmd><Status>0</Status>
 * [<Value>v</Value>][<String>s</String>]</Function>}; the file list (3015) {@code <LIST><ALLFile><File><NAME>
 * <FPATH>A:\CARDV\...<SIZE><TIME>yyyy/MM/dd HH:mm:ss<ATTR></File>...}; the menus (3031) {@code <LIST><Item><Cmd>
 * <MenuList><Option><Index><Id>...}; the options (3030) {@code <LIST><Item><Type><Index><Name>...}. Mstar
 * directory pages: {@code <DCIM><file><name>/SD/Normal/F/x.MP4</name><format>mov</format><size><attr>
 * <time>yyyy-MM-dd HH:mm:ss</time></file>...}.
 */
public class CameraAnswerParser {
    /** The current values of the last 3014 answer read by readCurrentValues(): command → index. */
    public HashMap<String, String> currentValues = new HashMap<>();

    /** An element: its name, its text and its child elements. */
    private static class Node {
        final String name;
        /**
         * Starts empty so that TEXT events can be appended without a null check; an element with
         * no text reads as "".
         */
        String text = "";
        final List<Node> children = new ArrayList<>();

        Node(String name) {
            this.name = name;
        }

        /**
         * Looks only at direct children and returns the first match, trimmed; it returns null when
         * there is none, and parseLong and parseTime turn that null into 0.
         */
        String get(String child) {
            for (Node n : children) {
                if (n.name.equalsIgnoreCase(child)) {
                    return n.text.trim();
                }
            }
            return null;
        }

        /** The elements named so (null: all) at any depth, in document order. */
        List<Node> all(String name, List<Node> out) {
            // Walks depth first, adding each node before its descendants, so the result is in
            // document order; readCurrentValues relies on this to pair each Cmd with the Status
            // after it.
            for (Node n : children) {
                if (name == null || n.name.equalsIgnoreCase(name)) {
                    out.add(n);
                }
                n.all(name, out);
            }
            return out;
        }
    }

    /**
     * open is the stack of elements not yet closed; the nameless root is never popped, so top
     * always exists, even for the START_DOCUMENT event the loop starts on.
     */
    private static Node parse(XmlPullParser parser) throws Exception {
        Node root = new Node("");
        List<Node> open = new ArrayList<>();
        open.add(root);
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            Node top = open.get(open.size() - 1);
            if (event == XmlPullParser.START_TAG) {
                Node n = new Node(parser.getName());
                top.children.add(n);
                open.add(n);
            } else if (event == XmlPullParser.END_TAG) {
                open.remove(open.size() - 1);
            } else if (event == XmlPullParser.TEXT) {
                // Text goes to the innermost open element, so "<A>x<B>y</B>z</A>" gives A the text
                // "xz" and B the text "y".
                top.text += parser.getText();
            }
        }
        return root;
    }

    private static Node parse(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // Reads the bytes as UTF-8; readCurrentValues gives a Reader instead, so no encoding is
        // set there.
        parser.setInput(in, "UTF-8");
        return parse(parser);
    }

    /** A command's answer; null when it is not XML. */
    public CameraResponse parseResponse(InputStream in) {
        try {
            Node root = parse(in);
            CameraResponse response = new CameraResponse();
            // Searches the whole tree, so Cmd may be at any depth; when it is absent, the value is
            // null.
            response.setCmd(first(root, "Cmd"));
            response.setStatus(first(root, "Status"));
            return response;
        } catch (Exception e) {
            // Any failure, XML or I/O, gives null, so callers must check for null before reading
            // the status.
            return null;
        }
    }

    /** A query's answer: status, Value and String; null when it is not XML. */
    public CameraInfoResponse parseInfo(InputStream in) {
        try {
            Node root = parse(in);
            CameraInfoResponse response = new CameraInfoResponse();
            response.setCmd(first(root, "Cmd"));
            response.setStatus(first(root, "Status"));
            response.setValue(first(root, "Value"));
            response.setData(first(root, "String"));
            return response;
        } catch (Exception e) {
            return null;
        }
    }

    /** Reads the current values (3014) into currentValues: each Cmd with the Status after it. */
    public void readCurrentValues(String xml) {
        // The map is replaced before parsing, so after a failure it holds only the pairs read
        // before it and none from an earlier answer.
        currentValues = new HashMap<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            String cmd = null;
            // Example: "<Cmd>2002</Cmd><Status>1</Status>" puts "2002" → "1". A Status with no Cmd
            // before it is skipped, and a repeated Cmd overwrites the earlier value.
            for (Node n : parse(parser).all(null, new ArrayList<>())) {
                if (n.name.equalsIgnoreCase("Cmd")) {
                    cmd = n.text.trim();
                } else if (n.name.equalsIgnoreCase("Status") && cmd != null) {
                    currentValues.put(cmd, n.text.trim());
                    cmd = null;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /** Mstar directory page: name (path), size, time, format. */
    public List<MediaFile> parseMstarFiles(InputStream in) throws Exception {
        List<MediaFile> files = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        for (Node n : parse(in).all("file", new ArrayList<>())) {
            String path = n.get("name");
            MediaFile file = new MediaFile();
            // Keeps the text after the last '/': "/SD/Normal/F/x.MP4" gives "x.MP4"; a path with
            // no '/' is kept whole, since -1 + 1 = 0. A file with no name element throws here.
            file.setName(path.substring(path.lastIndexOf('/') + 1));
            file.path = path;
            file.filePath = path;
            file.size = parseLong(n.get("size"));
            file.dateTime = n.get("time");
            file.time = file.dateTime;
            file.timeMillis = parseTime(format, file.dateTime);
            // A file is a picture when its format is jpeg or its path ends in .JPG, in any case.
            file.isPicture = "jpeg".equalsIgnoreCase(n.get("format")) || path.toUpperCase(Locale.US).endsWith(".JPG");
            file.isPhoto = file.isPicture;
            files.add(file);
        }
        return files;
    }

    /** Novatek file list (3015): the files with their download URL on the camera. */
    public List<MediaFile> parseFileList(InputStream in) throws Exception {
        List<MediaFile> files = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        for (Node n : parse(in).all("File", new ArrayList<>())) {
            String path = n.get("FPATH");
            MediaFile file = new MediaFile();
            file.setName(n.get("NAME"));
            file.path = path;
            file.filePath = path;
            // Drops everything up to the first ':' and turns backslashes into slashes:
            // "A:\CARDV\MOVIE\x.MP4" gives baseHttpUrl + "/CARDV/MOVIE/x.MP4". With no ':', the
            // whole path is kept.
            file.setUrl(CameraCommands.baseHttpUrl + path.substring(path.indexOf(':') + 1).replace('\\', '/'));
            file.size = parseLong(n.get("SIZE"));
            file.dateTime = n.get("TIME");
            file.time = file.dateTime;
            file.timeMillis = parseTime(format, file.dateTime);
            // A missing or non-numeric ATTR becomes 0, and the same value is copied into type and
            // storageType.
            file.fileType = (int) parseLong(n.get("ATTR"));
            file.type = file.fileType;
            file.storageType = file.fileType;
            // Uses the name that setName stored from NAME, so a file without NAME throws here.
            file.isPicture = file.name.toUpperCase(Locale.US).endsWith(".JPG");
            file.isPhoto = file.isPicture;
            files.add(file);
        }
        return files;
    }

    /** The menus (3031): each setting with its options. */
    public List<ResolutionGroup> parseMenus(InputStream in) throws Exception {
        List<ResolutionGroup> groups = new ArrayList<>();
        for (Node item : parse(in).all("Item", new ArrayList<>())) {
            List<ResolutionEntry> entries = new ArrayList<>();
            // Finds Options at any depth under the Item; the Index text becomes the entry id, and
            // the Id text becomes its name.
            for (Node option : item.all("Option", new ArrayList<>())) {
                entries.add(new ResolutionEntry((int) parseLong(option.get("Index")), option.get("Id")));
            }
            // The group's id is the setting's Cmd, or 0 when that is missing or not a number.
            groups.add(new ResolutionGroup((int) parseLong(item.get("Cmd")), entries));
        }
        return groups;
    }

    /** The options (3030): type, index and name of each. */
    public List<OptionEntry> parseOptions(InputStream in) throws Exception {
        List<OptionEntry> options = new ArrayList<>();
        for (Node item : parse(in).all("Item", new ArrayList<>())) {
            // A missing Type or Index becomes 0, while a missing Name stays null.
            options.add(new OptionEntry((int) parseLong(item.get("Type")), (int) parseLong(item.get("Index")), item.get("Name")));
        }
        return options;
    }

    /** The commands the camera supports (3002). */
    public List<Integer> parseCommands(InputStream in) throws Exception {
        List<Integer> ids = new ArrayList<>();
        // Every Cmd element at any depth is counted; one whose text is not a number is added as 0,
        // not skipped.
        for (Node n : parse(in).all("Cmd", new ArrayList<>())) {
            ids.add((int) parseLong(n.text.trim()));
        }
        return ids;
    }

    private static String first(Node root, String name) {
        List<Node> found = root.all(name, new ArrayList<>());
        return found.isEmpty() ? null : found.get(0).text.trim();
    }

    /**
     * A null value or a non-number (an NPE or a NumberFormatException) gives 0; callers that cast
     * to int keep only the low 32 bits.
     */
    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long parseTime(SimpleDateFormat format, String time) {
        try {
            // Null text, or text not in the given pattern, gives 0, the same as the epoch.
            return format.parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
